/*
 * Holds a static palette of colour resource ids that every chart view indexes by data set or slice
 * position.
 */
package demo.smart.access.xutlis.views.chart;

import app.R;

public class ColorTemplate {

    public static int[] colors = {
            R.color.blue8c,
            R.color.ffd28c, R.color.red8e, R.color.peru,
            R.color.lawngreen, R.color.lightpink, R.color.cornflowerblue, R.color.darkkhaki,
            R.color.darkseagreen, R.color.lightsalmon, R.color.seagreen, R.color.mediumslateblue,
    };

    // Indexes past the end of the palette get a random palette entry.
    public static int getColor(int index) {
        // Because of the random fallback, a set past the palette can change colour between
        // renders, and a negative index throws.
        return colors[index >= colors.length ? (int) (Math.random() * colors.length) : index];
    }

    public static void setColors(int[] colors) {
        ColorTemplate.colors = colors;
    }
}
