/* Stand-in for the chart library renamed into this package (not served by any registry): only the members the chart views call. */
package demo.smart.access.xutlis.views.MPChart.data;

import java.util.List;

/** The data sets of one chart. */
public class ChartData<T> {
    protected final List<T> dataSets;

    public ChartData(List<T> dataSets) {
        this.dataSets = dataSets;
    }

    public List<T> getDataSets() {
        return dataSets;
    }
}
