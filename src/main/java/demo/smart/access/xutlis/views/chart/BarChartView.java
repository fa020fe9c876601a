package demo.smart.access.xutlis.views.chart;

import android.content.Context;
import android.util.AttributeSet;

import app.R;
import app.permission.ResUtils;

import demo.smart.access.xutlis.views.MPChart.data.BarData;
import demo.smart.access.xutlis.views.MPChart.data.BarDataSet;
import demo.smart.access.xutlis.views.MPChart.data.BarEntry;
import demo.smart.access.xutlis.views.chart.charts.BarLineChartBase;
import demo.smart.access.xutlis.views.chart.components.AxisBase;
import demo.smart.access.xutlis.views.chart.components.Description;
import demo.smart.access.xutlis.views.chart.components.Legend;
import demo.smart.access.xutlis.views.chart.components.XAxis;
import demo.smart.access.xutlis.views.chart.formatter.ValueFormatter;
import demo.smart.access.xutlis.views.chart.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Data sets pile up through addBarData and are all drawn on each render; they stay until f()
 * clears them, so a second render redraws earlier sets too.
 */
public class BarChartView extends BarLineChartBase {
    private Context context;
    private String axisSuffix = "";
    private List<String> labels = new ArrayList<>();
    private List<IBarDataSet> dataSets = new ArrayList<>();

    public BarChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BarChartView(Context context) {
        super(context, null);
    }

    public BarChartView render(int duration) {

        List<IBarDataSet> iBarDataSets = new ArrayList<>();
        iBarDataSets.addAll(dataSets);

        BarData barData = new BarData(iBarDataSets);

        XAxis xAxis = getXAxis();
        xAxis.a(7f);

        xAxis.a(new ValueFormatter() {
            @Override
            public String a(float value, AxisBase axis) {
                try {
                    // The X value is truncated to an index into labels; past the end, e.g. 3.0
                    // with three labels, it falls back to the text "3.0".
                    return labels.get((int) value);
                } catch (Exception e) {
                    e.printStackTrace();
                    return "" + value;
                }
            }
        });


        // Ends as the largest x0() over all sets.
        int maxWidth = 0;

        for (int i = 0; i < iBarDataSets.size(); i++) {
            // Safe only because addBarData adds nothing but BarDataSet instances.
            BarDataSet dataSet = (BarDataSet) iBarDataSets.get(i);
            if (maxWidth <= dataSet.x0())
                maxWidth = dataSet.x0();
            // Colour follows set position; from the thirteenth set on, ColorTemplate picks
            // randomly.
            dataSet.i(ResUtils.getColor(ColorTemplate.getColor(i)));
            dataSet.j(ResUtils.getColor(R.color.halfTransparent));
        }

        super.setData(barData);
        // With n sets, n*(width+0.03)+0.15 equals 1, e.g. n=2 gives width 0.395 and 2*0.425+0.15 =
        // 1.
        float barWidth = 0.85f / barData.f().size()-0.03f;
        barData.b( barWidth );
        // Grouping and the axis range are set only with two or more sets.
        if (barData.f().size() > 1) {
            getXAxis().b(true);
            getXAxis().h(0f);
            getXAxis().f(0 + barData.b( 0.15f, 0.03f ) * maxWidth);
            a(0f, 0.15f, 0.03f);
        }
        b(duration);
        return this;
    }

    @Override
    public void f() {
        // Empties both lists, so the chart renders with no data sets.
        labels.clear();
        dataSets.clear();
        render(1);
    }

    private void init(Context context) {
        this.context = context;

        Description description = new Description();
        description.a("");
        description.a(ResUtils.getColor(R.color.lightgray));
        description.c(10f);
        setDescription(description);

        setNoDataText("暂未获取到数据");
        setNoDataTextColor(ResUtils.getColor(R.color.deepskyblue));
        setAutoScaleMinMaxEnabled( true );
        setScaleYEnabled( false );
        getAxisRight().d(false);
        
        getXAxis().d(false);
        getAxisRight().e(false);

        getXAxis().a(XAxis.XAxisPosition.BOTTOM);
        getAxisRight().c(false);
        
        setDrawBorders(false);

        getXAxis().i(1f);
        getXAxis().b(false);
        getAxisLeft().a(new ValueFormatter() {
            @Override
            public String a(float value, AxisBase axis) {

                // The cast truncates, so 2.9 shows as "2" plus the suffix; the suffix is read at
                // each draw, so setAxisSuffix takes effect on the next redraw.
                return (int) value + axisSuffix;
            }

        });
        getAxisLeft().d(ResUtils.getColor(R.color.gray_de));
        getLegend().a(Legend.LegendForm.CIRCLE);
        getLegend().c(true);
    }


    public BarChartView addBarData(List<LabeledValue> datas, String label) {
        List<BarEntry> values = new ArrayList<>();
        // Labels are replaced only by a longer list; a shorter list keeps the earlier labels.
        if (datas.size() > labels.size()) {
            labels.clear();
            for (int i = 0; i < datas.size(); i++) {
                    labels.add(datas.get(i).getLabel());
            }
        }
        for (int i = 0; i < datas.size(); i++) {
            // Entry x is the list position, which the X-axis formatter uses as the label index.
            values.add(new BarEntry(i,  datas.get(i).getValue()));

        }
        BarDataSet set1 = new BarDataSet(values, label);
        dataSets.add(set1);

        return this;
    }

    public BarChartView setAxisSuffix(String axisSuffix) {
        this.axisSuffix = axisSuffix;
        return this;
    }

}
