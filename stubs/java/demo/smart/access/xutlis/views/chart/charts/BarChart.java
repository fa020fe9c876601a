/* Stand-in for the chart library renamed into this package (not served by any registry): only the members the chart views call, drawn plainly. */
package demo.smart.access.xutlis.views.chart.charts;

import android.content.Context;
import android.util.AttributeSet;

import demo.smart.access.xutlis.views.MPChart.data.BarData;

/** A bar chart: BarLineChartBase draws BarData as bars. */
public class BarChart extends BarLineChartBase {
    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Groups the bars of the sets side by side; see BarData.groupBars. */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        ((BarData) data).groupBars(fromX, groupSpace, barSpace);
        invalidate();
    }
}
