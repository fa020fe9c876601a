package app.permission;

import app.common.AppContext;

/**
 * Display unit conversion and colours for views.
 */
public class UiUtil {

    public static int dp2px(float dp) {
        float density = AppContext.getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive values to the nearest pixel. For example,
        // 1.5dp at density 3 gives 4.5 + 0.5, which is 5px.
        return (int) (dp * density + 0.5f);
    }

    public static int getColor(int colorResId) {
        return ResUtils.getColor(colorResId);
    }
}
