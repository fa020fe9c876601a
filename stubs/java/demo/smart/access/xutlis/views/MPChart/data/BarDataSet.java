/* Stand-in for the chart library renamed into this package (not served by any registry): only the members the chart views call. */
package demo.smart.access.xutlis.views.MPChart.data;

import demo.smart.access.xutlis.views.chart.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {
    public BarDataSet(List<BarEntry> values, String label) {
        super(values, label);
    }
}
