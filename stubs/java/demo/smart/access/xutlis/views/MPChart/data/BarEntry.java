/* Stand-in for the chart library renamed into this package (not served by any registry): only the members the chart views call. */
package demo.smart.access.xutlis.views.MPChart.data;

public class BarEntry extends Entry {
    public BarEntry(float x, float y) {
        super(x, y);
    }
}
