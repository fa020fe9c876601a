/*
 * Robolectric tests that fill each chart view with labeled values, render it and check the data
 * sets, axis formatters, colours and empty state it ends up with. Each test builds its input with
 * values and calls draw, so the drawing code also runs on the data being checked.
 */
package demo.smart.access.xutlis.views.chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import app.permission.ResUtils;
import demo.smart.access.xutlis.views.MPChart.data.BarData;
import demo.smart.access.xutlis.views.MPChart.data.BarDataSet;
import demo.smart.access.xutlis.views.MPChart.data.LineDataSet;
import demo.smart.access.xutlis.views.MPChart.data.PieData;
import demo.smart.access.xutlis.views.MPChart.data.PieDataSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChartViewsTest {
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
    }

    /**
     * Labels the points "m1", "m2" and so on from their position. For example, values(1, 2, 3)
     * gives m1→1, m2→2 and m3→3, and the x-axis label checks below expect these names.
     */
    private static List<LabeledValue> values(float... v) {
        List<LabeledValue> list = new ArrayList<>();
        for (int i = 0; i < v.length; i++) list.add(new LabeledValue("m" + (i + 1), v[i]));
        return list;
    }

    /**
     * Lays the chart out at 400 by 300 before drawing so it draws onto a real area rather than a
     * zero-size view. The test fails on any exception thrown while drawing.
     */
    private static void draw(View chart) {
        chart.layout(0, 0, 400, 300);
        chart.draw(new Canvas(Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void barChartGroupsSetsWithLabelsAndSuffix() {
        BarChartView chart = new BarChartView(context, null);
        chart.addBarData(values(1, 2, 3), "2023").addBarData(values(4, 5), "2024").setAxisSuffix("元").render(0);
        BarData data = (BarData) chart.getData();
        assertEquals(2, data.getDataSets().size());
        BarDataSet second = (BarDataSet) data.getDataSets().get(1);
        assertEquals(ResUtils.getColor(app.R.color.ffd28c), second.getColor(0));
        // The two asserts agree: two bars of width 0.395 with 0.03 space each, plus a 0.15 group
        // gap, make 2 × 0.425 + 0.15 = 1.0 per group. Three groups therefore span exactly 3 x
        // units.
        assertEquals(0.395f, data.getBarWidth(), 1e-5);
        assertEquals(3f, data.getGroupWidth(0.15f, 0.03f) * 3, 1e-5);
        // grouped: each bar sits inside its group [i, i+1)
        assertEquals(1, (int) ((BarDataSet) data.getDataSets().get(0)).getEntryForIndex(1).getX());
        // The second set's bar at index 1 also has integer x 1, so bars with the same index share
        // one group on the x axis.
        assertEquals(1, (int) second.getEntryForIndex(1).getX());
        assertTrue(chart.getXAxis().isCenterAxisLabelsEnabled());
        // Index 1 maps to the second label, "m2".
        assertEquals("m2", chart.getXAxis().getFormattedLabel(1f));
        // 2.9 is shown as "2元": the fraction is dropped, not rounded (rounding would give 3), and
        // the suffix is appended.
        assertEquals("2元", chart.getAxisLeft().getFormattedLabel(2.9f));
        draw(chart);
        chart.clear();
        // After clear the chart counts as empty again.
        assertTrue(chart.isEmpty());
    }

    @Test
    public void chartsMadeWithOnlyAContextGetTheirSetup() {
        // Charts built with only a context must get the same formatter and no-data text as those
        // built with a context and attributes.
        BarChartView bar = new BarChartView(context).setAxisSuffix("元");
        LineChartView line = new LineChartView(context).setAxisSuffix("%");
        assertEquals("2元", bar.getAxisLeft().getFormattedLabel(2.9f));
        assertEquals("2%", line.getAxisLeft().getFormattedLabel(2.9f));
        assertEquals("暂未获取到数据", bar.getNoDataText());
        assertEquals("暂未获取到数据", line.getNoDataText());
        assertEquals("暂未获取到数据", new PieChartView(context).getNoDataText());
    }

    @Test
    public void lineChartDrawsEachSetInItsColourOnce() {
        LineChartView chart = new LineChartView(context, null);
        chart.addLineData(values(1, 3), "a").addLineData(values(2, 2, 5), "b").render(0);
        assertEquals(2, chart.getData().getDataSets().size());
        LineDataSet b = (LineDataSet) chart.getData().getDataSets().get(1);
        assertEquals(ResUtils.getColor(app.R.color.ffd28c), b.getCircleColor());
        assertEquals(3.5f, b.getCircleRadius(), 0);
        assertEquals("m3", chart.getXAxis().getFormattedLabel(2f));
        draw(chart);
        // A second render with no sets added since the first leaves the chart empty. Each render
        // therefore uses only the sets added after the previous one.
        chart.render(0);
        assertTrue(chart.isEmpty());
    }

    @Test
    public void pieChartShowsPercentSlicesAndMovesManyValuesOutside() {
        PieChartView chart = new PieChartView(context, null);
        chart.addPieData(values(1, 3), "支出").render(0);
        PieDataSet set = ((PieData) chart.getData()).getDataSet();
        assertEquals("支出", chart.getCenterText());
        // Slice 1 holds 3 of the total 4, so its value text is 75.0 %.
        assertEquals("75.0 %", chart.getValueText(1));
        assertEquals(PieDataSet.ValuePosition.INSIDE_SLICE, set.getYValuePosition());
        draw(chart);
        // With eight slices the values move outside the slices and their text takes the cadetblue
        // colour, whereas two slices keep them inside.
        chart.addPieData(values(1, 1, 1, 1, 1, 1, 1, 1), "").render(0);
        set = ((PieData) chart.getData()).getDataSet();
        assertEquals(PieDataSet.ValuePosition.OUTSIDE_SLICE, set.getYValuePosition());
        assertEquals(ResUtils.getColor(app.R.color.cadetblue), set.getValueTextColor());
        chart.clear();
        assertTrue(chart.isEmpty());
        // Drawing a cleared chart must also complete without an exception.
        draw(chart);
    }
}
