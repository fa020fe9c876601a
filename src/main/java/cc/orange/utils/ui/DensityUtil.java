/*
 * Converts dp to whole pixels using the system display density; for example, 10 dp at density 1.5
 * gives 15.
 */
package cc.orange.utils.ui;

import android.content.res.Resources;

public class DensityUtil {

    /**
     * dp 转 px
     */
    public static int dpToPx(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
