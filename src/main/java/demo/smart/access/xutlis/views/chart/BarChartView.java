/*
 * Builds grouped bar charts from lists of label–value pairs. addBarData turns each list into a
 * data set with bars at x = list index and records the x-axis labels. render wraps all stored sets
 * in one chart data object, colours them from the shared palette, sizes the bars and animates.
 * With more than one set, the bars are grouped side by side so each label index owns one group.
 * Axis text comes from two formatters that read the labels list and the suffix each time the chart
 * draws.
 */
package demo.smart.access.xutlis.views.chart;

import android.content.Context;
import android.util.AttributeSet;

import app.R;
import app.permission.ResUtils;

import demo.smart.access.xutlis.views.MPChart.data.BarData;
import demo.smart.access.xutlis.views.MPChart.data.BarDataSet;
import demo.smart.access.xutlis.views.MPChart.data.BarEntry;
import demo.smart.access.xutlis.views.chart.charts.BarChart;
import demo.smart.access.xutlis.views.chart.components.AxisBase;
import demo.smart.access.xutlis.views.chart.components.Description;
import demo.smart.access.xutlis.views.chart.components.Legend;
import demo.smart.access.xutlis.views.chart.components.XAxis;
import demo.smart.access.xutlis.views.chart.formatter.ValueFormatter;
import demo.smart.access.xutlis.views.chart.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Data sets pile up through addBarData and are all drawn on each render; they stay until clear()
 * clears them, so a second render redraws earlier sets too.
 */
public class BarChartView extends BarChart {
    private Context context;
    private String axisSuffix = "";
    /**
     * Shared by every data set: bar x index i is labelled labels.get(i).
     */
    private List<String> labels = new ArrayList<>();
    private List<IBarDataSet> dataSets = new ArrayList<>();

    public BarChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BarChartView(Context context) {
        this(context, null);
    }

    public BarChartView render(int duration) {

        List<IBarDataSet> iBarDataSets = new ArrayList<>();
        iBarDataSets.addAll(dataSets);

        BarData barData = new BarData(iBarDataSets);

        XAxis xAxis = getXAxis();
        xAxis.setYOffset(7f);

        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getAxisLabel(float value, AxisBase axis) {
                try {
                    // Casting truncates, so a grouped label centred at 0.5 reads labels.get(0). An
                    // index past the list throws and falls back to the raw value as text, such as
                    // "5.0".
                    return labels.get((int) value);
                } catch (Exception e) {
                    e.printStackTrace();
                    return "" + value;
                }
            }
        });


        // Ends as the largest getEntryCount() over all sets.
        int maxWidth = 0;

        for (int i = 0; i < iBarDataSets.size(); i++) {
            BarDataSet dataSet = (BarDataSet) iBarDataSets.get(i);
            if (maxWidth <= dataSet.getEntryCount())
                maxWidth = dataSet.getEntryCount();
            // Set i takes palette entry i, turned from a colour resource id into a colour value.
            dataSet.setColor(ResUtils.getColor(ColorTemplate.getColor(i)));
            dataSet.setHighLightColor(ResUtils.getColor(R.color.halfTransparent));
        }

        super.setData(barData);
        // With two sets this is 0.85 / 2 − 0.03 = 0.395. If getGroupWidth returns count × (bar
        // width + bar space) + group space, a group spans 2 × (0.395 + 0.03) + 0.15 = 1.0, so
        // group k fills x from k to k + 1. With no sets the float division gives infinity rather
        // than throwing.
        float barWidth = 0.85f / barData.getDataSets().size()-0.03f;
        barData.setBarWidth( barWidth );
        if (barData.getDataSets().size() > 1) {
            getXAxis().setCenterAxisLabels(true);
            getXAxis().setAxisMinimum(0f);
            // The axis ends at group width × the longest set's entry count, for example 1.0 × 5 =
            // 5 for five labels.
            getXAxis().setAxisMaximum(0 + barData.getGroupWidth( 0.15f, 0.03f ) * maxWidth);
            // Groups start at 0 with the same 0.15 and 0.03 spacings used for the axis maximum
            // above, so the two must change together.
            groupBars(0f, 0.15f, 0.03f);
        }
        animateY(duration);
        return this;
    }

    @Override
    public void clear() {
        labels.clear();
        dataSets.clear();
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

        getXAxis().setGranularity(1f);
        getXAxis().setCenterAxisLabels(false);
        getAxisLeft().setValueFormatter(new ValueFormatter() {
            @Override
            public String getAxisLabel(float value, AxisBase axis) {

                // The cast truncates, so 12.7 with suffix "%" shows "12%". The suffix is read on
                // each draw, so setAxisSuffix takes effect at the next redraw.
                return (int) value + axisSuffix;
            }

        });
        getAxisLeft().setGridColor(ResUtils.getColor(R.color.gray_de));
        getLegend().setForm(Legend.LegendForm.CIRCLE);
        getLegend().setWordWrapEnabled(true);
    }


    public BarChartView addBarData(List<LabeledValue> datas, String label) {
        List<BarEntry> values = new ArrayList<>();
        // Labels are replaced only by a longer list. After sets of 3 and then 5 entries the 5
        // labels stay, and a later set of 4 keeps them and is named by index.
        if (datas.size() > labels.size()) {
            labels.clear();
            for (int i = 0; i < datas.size(); i++) {
                    labels.add(datas.get(i).getLabel());
            }
        }
        for (int i = 0; i < datas.size(); i++) {
            values.add(new BarEntry(i,  datas.get(i).getValue()));

        }
        // An empty list still adds an empty set, which counts toward the bar-width division.
        dataSets.add(new BarDataSet(values, label));

        return this;
    }

    public BarChartView setAxisSuffix(String axisSuffix) {
        this.axisSuffix = axisSuffix;
        return this;
    }

}
