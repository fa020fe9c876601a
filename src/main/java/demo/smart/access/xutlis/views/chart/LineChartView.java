/*
 * Builds line charts from lists of label–value pairs. addLineData turns each list into a data set
 * with points at x = list index and records the x-axis labels. render hands the pending sets to
 * the chart, styles them from the shared palette and animates. Unlike the bar view, render empties
 * the pending list after use, so each render shows only the sets added since the previous one,
 * while labels persist until clear().
 */
package demo.smart.access.xutlis.views.chart;

import android.content.Context;
import android.util.AttributeSet;

import app.R;
import app.permission.ResUtils;

import demo.smart.access.xutlis.views.MPChart.data.Entry;
import demo.smart.access.xutlis.views.MPChart.data.LineData;
import demo.smart.access.xutlis.views.MPChart.data.LineDataSet;
import demo.smart.access.xutlis.views.chart.charts.LineChart;
import demo.smart.access.xutlis.views.chart.components.AxisBase;
import demo.smart.access.xutlis.views.chart.components.Description;
import demo.smart.access.xutlis.views.chart.components.Legend;
import demo.smart.access.xutlis.views.chart.components.XAxis;
import demo.smart.access.xutlis.views.chart.formatter.ValueFormatter;
import demo.smart.access.xutlis.views.chart.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class LineChartView extends LineChart {
    private Context context;

    private String axisSuffix = "";
    private List<ILineDataSet> dataSets = new ArrayList<>();
    private List<String> labels = new ArrayList<>();


    public LineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LineChartView(Context context) {
        this(context, null);
    }

    public LineChartView render(int duration) {
        List<ILineDataSet> iLineDataSets = new ArrayList<>();
        // The sets are copied before the field is cleared at the end of this method, so the chart
        // keeps them.
        iLineDataSets.addAll(dataSets);

        LineData lineData = new LineData(iLineDataSets);

        XAxis xAxis = getXAxis();
        xAxis.setGranularity(1f);
        xAxis.setYOffset(7f);

        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getAxisLabel(float value, AxisBase axis) {
                try {
                    // A fractional value is truncated to pick the label index, and an index past
                    // the list falls back to the value as text.
                    return labels.get((int) value);
                } catch (Exception e) {
                    e.printStackTrace();
                    return "" +value;
                }
            }
        });

        for (int i = 0; i < iLineDataSets.size(); i++) {
            LineDataSet set = (LineDataSet) iLineDataSets.get(i);
            set.setLineWidth(2f);
            set.setCircleRadius(3.5f);
                // The line, points and highlight of set i all share palette entry i.
                set.setColor(ResUtils.getColor(ColorTemplate.getColor(i)));
                set.setCircleColor(ResUtils.getColor(ColorTemplate.getColor(i)));
                set.setHighLightColor(ResUtils.getColor(ColorTemplate.getColor(i)));
        }
        super.setData(lineData);
        // After this, rendering again without addLineData passes an empty list and the chart shows
        // no lines.
        dataSets.clear();
        animateY(duration);
        return this;
    }

    @Override
    public void clear() {
        labels.clear();
        dataSets.clear();
        // With both lists empty, this renders an empty chart.
        render(1);
    }

    private void init(Context context) {
        this.context = context;

        Description description = new Description();
        description.setText("");
        description.setTextColor(ResUtils.getColor(R.color.lightgray));
        description.setTextSize(10f);
        setDescription(description);

        setNoDataText("暂未获取到数据");
        setNoDataTextColor(ResUtils.getColor(R.color.deepskyblue));

        setAutoScaleMinMaxEnabled( true );
        setScaleYEnabled( false );
        getAxisRight().setDrawGridLines(false);
        getXAxis().setDrawGridLines(false);
        getAxisRight().setDrawAxisLine(false);
        getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        getAxisRight().setDrawLabels(false);
        setDrawBorders(false);
        getAxisLeft().setGridColor(ResUtils.getColor(R.color.gray_de));

        getAxisLeft().setValueFormatter(new ValueFormatter() {
            @Override
            public String getAxisLabel(float value, AxisBase axis) {
                // This truncates like the bar view, so 3.9 with suffix "h" shows "3h".
                return (int) value + axisSuffix;
            }
        });

        getLegend().setForm(Legend.LegendForm.LINE);
        getLegend().setWordWrapEnabled(true);

    }



    public LineChartView addLineData(List<LabeledValue> datas, String label) {
        List<Entry> values = new ArrayList<>();
        // A longer list replaces all labels. A shorter or equal one keeps the current labels,
        // which then name its points by index.
        if (datas.size() > labels.size()) {
            labels.clear();
            for (int i = 0; i < datas.size(); i++) {
                labels.add(datas.get(i).getLabel());
            }
        }

        for (int i = 0; i < datas.size(); i++) {
            // Point x is the list index, so sets of different lengths align from x = 0.
            values.add(new Entry(i, datas.get(i).getValue()));
        }
        dataSets.add(new LineDataSet(values, label));
        return this;
    }

    public LineChartView setAxisSuffix(String axisSuffix) {
        this.axisSuffix = axisSuffix;
        return this;
    }
}
