/* Stand-in for the chart library renamed into this package (not served by any registry): only the members the chart views call. */
package demo.smart.access.xutlis.views.chart.interfaces.datasets;

/** A set of line points; LineDataSet is the one kind. */
public interface ILineDataSet {
}
