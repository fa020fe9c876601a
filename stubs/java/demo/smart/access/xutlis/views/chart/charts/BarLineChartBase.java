/* Stand-in for the chart library renamed into this package (not served by any registry): only the members the chart views call, drawn plainly. */
package demo.smart.access.xutlis.views.chart.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import demo.smart.access.xutlis.views.MPChart.data.BarData;
import demo.smart.access.xutlis.views.MPChart.data.DataSet;
import demo.smart.access.xutlis.views.MPChart.data.Entry;
import demo.smart.access.xutlis.views.MPChart.data.LineDataSet;
import demo.smart.access.xutlis.views.chart.components.AxisBase;
import demo.smart.access.xutlis.views.chart.components.XAxis;

/**
 * Bars (for BarData) or lines (for any other data) on an x axis and a left value axis from 0 to the
 * largest value.
 */
public class BarLineChartBase extends Chart {
    private final XAxis xAxis = new XAxis();
    private final AxisBase axisLeft = new AxisBase();
    /**
     * Never drawn, unlike the library's chart, which shows a right value axis unless that axis is
     * disabled.
     */
    private final AxisBase axisRight = new AxisBase();
    private boolean autoScaleMinMax;
    private boolean scaleYEnabled = true;
    private boolean drawBorders;

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public AxisBase getAxisLeft() {
        return axisLeft;
    }

    public AxisBase getAxisRight() {
        return axisRight;
    }

    /**
     * Stored but never read when drawing, unlike the library's chart, which rescales the y range
     * to the visible entries while scrolling.
     */
    public void setAutoScaleMinMaxEnabled(boolean enabled) {
        autoScaleMinMax = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        scaleYEnabled = enabled;
    }

    /**
     * Stored but never read, unlike the library's chart, which draws a border around the content
     * when this is on.
     */
    public void setDrawBorders(boolean enabled) {
        drawBorders = enabled;
    }

    @Override
    protected void drawData(Canvas canvas) {
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, yLo = 0f, yHi = 0f;
        for (Object o : data.getDataSets()) {
            DataSet<?> set = (DataSet<?>) o;
            for (int j = 0; j < set.getEntryCount(); j++) {
                Entry e = set.getEntryForIndex(j);
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                yLo = Math.min(yLo, e.getY());
                yHi = Math.max(yHi, e.getY());
            }
        }
        if (yHi == yLo) yHi = yLo + 1f;
        float xLo = xAxis.getAxisMinimum(minX - 0.5f), xHi = xAxis.getAxisMaximum(maxX + 0.5f);
        float left = 80f, right = getWidth() - 10f, top = 10f, bottom = getHeight() - 40f;
        float sx = (right - left) / (xHi - xLo), sy = (bottom - top) / (yHi - yLo);
        paint.setTextSize(24f);
        // value axis: five steps with grid lines and labels
        for (int k = 0; k <= 4; k++) {
            float v = yLo + (yHi - yLo) * k / 4f, y = bottom - (v - yLo) * sy;
            if (axisLeft.isDrawGridLinesEnabled()) {
                paint.setColor(axisLeft.getGridColor());
                canvas.drawLine(left, y, right, y, paint);
            }
            paint.setColor(0xff666666);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(axisLeft.getFormattedLabel(v), left - 6f, y, paint);
        }
        // x labels, one per granularity step, moved to the middle of the step when centred
        float g = xAxis.getGranularity();
        paint.setTextAlign(Paint.Align.CENTER);
        for (float v = (float) Math.ceil(xLo / g) * g; v <= xHi; v += g) {
            float pos = xAxis.isCenterAxisLabelsEnabled() ? v + g / 2f : v;
            if (pos <= xHi) {
                canvas.drawText(xAxis.getFormattedLabel(v), left + (pos - xLo) * sx, bottom + 30f, paint);
            }
        }
        for (Object o : data.getDataSets()) {
            DataSet<?> set = (DataSet<?>) o;
            for (int j = 0; j < set.getEntryCount(); j++) {
                Entry e = set.getEntryForIndex(j);
                float x = left + (e.getX() - xLo) * sx, y = bottom - (e.getY() - yLo) * sy;
                float zero = bottom + yLo * sy;
                paint.setColor(set.getColor(j));
                if (data instanceof BarData) {
                    float half = ((BarData) data).getBarWidth() * sx / 2f;
                    canvas.drawRect(x - half, Math.min(y, zero), x + half, Math.max(y, zero), paint);
                } else {
                    LineDataSet line = (LineDataSet) set;
                    if (j > 0) {
                        Entry p = set.getEntryForIndex(j - 1);
                        paint.setStrokeWidth(line.getLineWidth());
                        canvas.drawLine(left + (p.getX() - xLo) * sx, bottom - (p.getY() - yLo) * sy, x, y, paint);
                    }
                    paint.setColor(line.getCircleColor());
                    canvas.drawCircle(x, y, line.getCircleRadius(), paint);
                }
            }
        }
    }
}
