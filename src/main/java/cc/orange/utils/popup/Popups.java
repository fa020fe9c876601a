/*
 * Inflates a layout into a popup as wide as the parent and as tall as its content, and shows it
 * centred over the anchor's window. The activity's dimming follows the popup's lifetime: alpha 0.3
 * once it is shown, and 1 again from the dismiss listener.
 */
package cc.orange.utils.popup;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import cc.orange.R;

/**
 * Opens a centered popup of the given layout over the anchor's window, dimming the activity
 * until it is dismissed.
 */
final class Popups {

    static PopupWindow open(final Activity activity, int layoutId, View anchor) {
        PopupWindow popupWindow = new PopupWindow(LayoutInflater.from(activity).inflate(layoutId, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // With a background set, and the popup focusable and outside-touchable, a touch outside it
        // or the back key dismisses it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
        GenderSelectPopup.setWindowAlpha(0.3f, activity);
        // The dimming is undone here rather than by the caller, so every way the popup closes
        // restores full brightness.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                GenderSelectPopup.setWindowAlpha(1f, activity);
            }
        });
        // The caller gets the popup already shown and may dismiss it itself; the listener still
        // restores the alpha.
        return popupWindow;
    }
}
