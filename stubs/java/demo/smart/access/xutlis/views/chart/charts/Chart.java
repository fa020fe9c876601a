/* Stand-in for the chart library renamed into this package (not served by any registry): only the members the chart views call, drawn plainly. */
package demo.smart.access.xutlis.views.chart.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import demo.smart.access.xutlis.views.MPChart.data.ChartData;
import demo.smart.access.xutlis.views.MPChart.data.DataSet;
import demo.smart.access.xutlis.views.chart.components.Description;
import demo.smart.access.xutlis.views.chart.components.Legend;

/**
 * A view that keeps its data and draws it, or the no-data text when there is none. Animations are
 * not played: the chart is drawn at once.
 */
public abstract class Chart extends View {
    protected ChartData<?> data;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Description description = new Description();
    private final Legend legend = new Legend();
    private String noDataText = "No chart data available.";
    private int noDataTextColor = Color.rgb(247, 189, 51);

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(ChartData<?> data) {
        this.data = data;
        invalidate();
    }

    public ChartData<?> getData() {
        return data;
    }

    public void clear() {
        data = null;
        invalidate();
    }

    public void animateY(int durationMillis) {
        invalidate();
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public String getNoDataText() {
        return noDataText;
    }

    public void setNoDataTextColor(int color) {
        noDataTextColor = color;
    }

    /** True without data, or when no set has an entry. */
    public boolean isEmpty() {
        if (data == null) return true;
        for (Object set : data.getDataSets()) {
            if (((DataSet<?>) set).getEntryCount() > 0) return false;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setStyle(Paint.Style.FILL);
        if (isEmpty()) {
            paint.setColor(noDataTextColor);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(36f);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        drawData(canvas);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(description.getTextColor());
        paint.setTextSize(description.getTextSize() * getResources().getDisplayMetrics().density);
        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(description.getText(), getWidth() - 4f, getHeight() - 4f, paint);
    }

    protected abstract void drawData(Canvas canvas);
}
