/*
 * Shows one list of label–value pairs as a pie whose slices display percentages. addPieData builds
 * the single data set and stores it in pieData, replacing any earlier one. render styles that set,
 * colouring slice i from palette entry i, before handing it to the chart and animating. clear()
 * swaps in an empty set and renders it.
 */
package demo.smart.access.xutlis.views.chart;

import android.content.Context;
import android.util.AttributeSet;

import app.R;
import app.permission.ResUtils;

import demo.smart.access.xutlis.views.MPChart.data.PieData;
import demo.smart.access.xutlis.views.MPChart.data.PieDataSet;
import demo.smart.access.xutlis.views.MPChart.data.PieEntry;
import demo.smart.access.xutlis.views.chart.charts.PieChart;
import demo.smart.access.xutlis.views.chart.components.Description;
import demo.smart.access.xutlis.views.chart.components.Legend;
import demo.smart.access.xutlis.views.chart.formatter.PercentFormatter;

import java.util.ArrayList;
import java.util.List;

public class PieChartView extends PieChart {
    private Context context;

    /**
     * Stays null until addPieData or clear() runs; render needs one of them first.
     */
    private PieData pieData;

    public PieChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PieChartView(Context context) {
        this(context, null);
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

        setDrawEntryLabels(true);
        setUsePercentValues(true);
        setHoleRadius( 40f );  //圆的半径
        setTransparentCircleRadius( 43f ); //半透明圆的半径
        getLegend().setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        getLegend().setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);

        getLegend().setDrawInside(true);
        getLegend().setForm(Legend.LegendForm.CIRCLE);
        getLegend().setWordWrapEnabled(true);
        getLegend().setOrientation(Legend.LegendOrientation.VERTICAL);

    }

    @Override
    public void clear() {
        // An empty set gives render a zero-length colour array and no slices.
        pieData = new PieData(new PieDataSet(new ArrayList<PieEntry>(), ""));
        render(1);
    }

    public PieChartView render(int duration) {
        PieDataSet dataSet = (PieDataSet) pieData.getDataSet();
        // There is one colour per slice, so the slice count drives palette use, and slices past
        // the palette get random entries.
        int[] colors = new int[pieData.getDataSet().getEntryCount()];
        for (int i = 0; i < pieData.getDataSet().getEntryCount(); i++) {
            colors[i] = ResUtils.getColor(ColorTemplate.getColor(i));
        }
        // With setUsePercentValues(true) from init, the values reaching this formatter are shares
        // of the total, so 30 out of a 120 total gives 25.
        dataSet.setValueFormatter(new PercentFormatter());
        dataSet.setValueTextSize(10f);
        // Eight or more slices put values outside with white connecting lines, while seven or
        // fewer keep them inside in white text.
        if (dataSet.getEntryCount() > 7) {
            dataSet.setValueTextColor(ResUtils.getColor(R.color.cadetblue));
            dataSet.setValueLineColor(ResUtils.getColor(R.color.white));
            dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);//value位置：饼图内部，还是外部
        } else {
            dataSet.setYValuePosition(PieDataSet.ValuePosition.INSIDE_SLICE);//value位置：饼图内部，还是外部
            dataSet.setValueTextColor(ResUtils.getColor(R.color.white));
        }
        dataSet.setColors(colors);
        dataSet.setSliceSpace(4f);
        dataSet.setSelectionShift(10f);

        pieData.getDataSet().setDrawValues(true);

        super.setData(pieData);
        animateY(duration);
        return this;
    }

    public PieChartView addPieData(List<LabeledValue> datas, String label) {
        // The label goes to the centre text, not to the data set, whose label stays empty.
        setCenterText(label);
        List<PieEntry> values = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            // PieEntry takes the value first, then the label.
            values.add(new PieEntry(datas.get(i).getValue(), datas.get(i).getLabel()));
        }

        PieDataSet dataSet = new PieDataSet(values, "");

        // The whole data object is replaced, so only the last list passed here is drawn.
        pieData = new PieData(dataSet);
        return this;
    }
}
