/* Stand-in for the chart library renamed into this package (not served by any registry): only the members the chart views call, drawn plainly. */
package demo.smart.access.xutlis.views.chart.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import demo.smart.access.xutlis.views.MPChart.data.PieData;
import demo.smart.access.xutlis.views.MPChart.data.PieDataSet;
import demo.smart.access.xutlis.views.MPChart.data.PieEntry;

/** A pie chart: one slice per entry, a hole with the centre text, values inside or outside. */
public class PieChart extends Chart {
    private boolean drawEntryLabels = true;
    private boolean usePercentValues;
    private float holeRadius = 50f;
    /**
     * Stored but never drawn in this stub, whereas the library draws a translucent ring of this
     * radius, in percent, around the hole.
     */
    private float transparentCircleRadius = 55f;
    private CharSequence centerText = "";

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public boolean isUsePercentValuesEnabled() {
        return usePercentValues;
    }

    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
    }

    public void setCenterText(CharSequence text) {
        centerText = text;
    }

    public CharSequence getCenterText() {
        return centerText;
    }

    /** The text shown for a slice: its share in percent when percent values are on. */
    public String getValueText(int index) {
        PieDataSet set = ((PieData) data).getDataSet();
        float value = set.getEntryForIndex(index).getValue();
        if (usePercentValues) {
            float sum = 0f;
            for (int i = 0; i < set.getEntryCount(); i++) sum += set.getEntryForIndex(i).getValue();
            value = value / sum * 100f;
        }
        return set.getValueFormatter() == null ? String.valueOf(value) : set.getValueFormatter().getFormattedValue(value);
    }

    @Override
    protected void drawData(Canvas canvas) {
        PieDataSet set = ((PieData) data).getDataSet();
        float sum = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) sum += set.getEntryForIndex(i).getValue();
        float r = Math.min(getWidth(), getHeight()) * 0.4f, cx = getWidth() / 2f, cy = getHeight() / 2f;
        RectF oval = new RectF(cx - r, cy - r, cx + r, cy + r);
        float angle = 270f;
        float labelRadius = set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE ? r * 1.15f : r * 0.75f;
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = e.getValue() / sum * 360f;
            paint.setColor(set.getColor(i));
            canvas.drawArc(oval, angle, sweep, true, paint);
            double mid = Math.toRadians(angle + sweep / 2f);
            float tx = cx + (float) Math.cos(mid) * labelRadius, ty = cy + (float) Math.sin(mid) * labelRadius;
            paint.setColor(set.getValueTextColor());
            paint.setTextSize(set.getValueTextSize() * getResources().getDisplayMetrics().density);
            if (set.isDrawValuesEnabled()) canvas.drawText(getValueText(i), tx, ty, paint);
            if (drawEntryLabels && e.getLabel() != null) canvas.drawText(e.getLabel(), tx, ty + paint.getTextSize(), paint);
            angle += sweep;
        }
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx, cy, r * holeRadius / 100f, paint);
        // Drawn dark gray at the last value-text size, unlike the library's own centre-text paint,
        // black and 12 dp by default.
        paint.setColor(Color.DKGRAY);
        canvas.drawText(String.valueOf(centerText), cx, cy, paint);
    }
}
