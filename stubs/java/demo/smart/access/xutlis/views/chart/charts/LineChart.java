/* Stand-in for the chart library renamed into this package (not served by any registry): only the members the chart views call, drawn plainly. */
package demo.smart.access.xutlis.views.chart.charts;

import android.content.Context;
import android.util.AttributeSet;

/** A line chart: BarLineChartBase draws LineData as lines. */
public class LineChart extends BarLineChartBase {
    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
