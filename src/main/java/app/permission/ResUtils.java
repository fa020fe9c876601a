package app.permission;

import androidx.core.content.ContextCompat;

import app.common.AppContext;

/**
 * Resource look-ups through the context registered with AppContext.
 */
public class ResUtils {

    public static int getColor(int colorResId) {
        return ContextCompat.getColor(AppContext.getContext(), colorResId);
    }
}
