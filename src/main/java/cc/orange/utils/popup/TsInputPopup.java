/*
 * Shows a centered text-entry dialog over an activity and delivers the trimmed input to a Listener
 * when it is non-empty. showTsInputPopup lazily creates one PopupWindow held in static fields,
 * shows it, and dims the activity to alpha 0.3. It then wires a send label, a cancel label and a
 * close image, and finally calls onShow. All three close paths call dismiss, whose listener resets
 * opacity and nulls both static fields, so the next call inflates a new layout. The Context passed
 * in must be an Activity, because it is cast to one when setting alpha.
 */
package cc.orange.utils.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cc.orange.R;

public class TsInputPopup {

    /**
     * Created when shown and cleared at dismiss, so each showing inflates the view with its own
     * context and no activity is kept after it.
     */
    private static PopupWindow popupWindow ;

    /**
     * Inflated layout of the current showing; it is set and cleared together with popupWindow, so
     * the null check covers both.
     */
    private static View contentView ;

    /**
     * onShow follows the wiring of all handlers; onSubmit is given the trimmed text only if it is
     * non-empty.
     */
    public interface Listener{
        void onShow();
        void onSubmit(String text);
    }

    /**
     * A second call while the dialog is still showing skips creation and reuses the same window
     * and view.
     */
    public static void showTsInputPopup(final Context context, View rootView, final Listener listener){

        if(popupWindow == null && contentView == null) {
            contentView = LayoutInflater.from(context).inflate(R.layout.item_ts_popup, null);
            //PopupWindow窗体
            popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
            // Applied on every call; focusable gives the EditText keyboard input, and
            // outside-touchable with a background lets an outside tap dismiss the dialog.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);

            //PopupWindow位置，在整个页面的中间
            popupWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);
            // Alpha 0.3 dims the activity; onDismiss restores 1 whichever way the dialog closes.
            setWindowAlpha(0.3f, (Activity) context);
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setWindowAlpha(1f, (Activity) context);
                    popupWindow = null;
                    contentView = null;
                }
            });

            ImageView item_disc_rel2 = contentView.findViewById(R.id.item_disc_rel2);
            final EditText item_disc_popup_eidt1 = contentView.findViewById(R.id.item_disc_popup_eidt1);
            TextView item_pop_text1 = contentView.findViewById(R.id.item_disc_popup_text1);
            TextView item_pop_text2 = contentView.findViewById(R.id.item_disc_popup_text2);
            //发    送
            item_pop_text2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // For example, "  ok " is sent as "ok", and whitespace-only input becomes "",
                    // which returns early and keeps the dialog open.
                    String text = item_disc_popup_eidt1.getText().toString().trim();
                    if (TextUtils.isEmpty(text)) {
                        return;
                    }
                    // The field is not cleared here; the next showing inflates a fresh view.
                    popupWindow.dismiss();
                    // Runs after dismiss, so the static fields may already be null; only the
                    // captured listener is used here.
                    listener.onSubmit(text);
                }
            });

            //取消
            item_pop_text1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });
            // Closes like the cancel label, without notifying the listener.
            item_disc_rel2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });
            listener.onShow();
        }

        /**
         * 控制窗口的背景，
         * @param alpha
         * @param activity
         */
    public static void setWindowAlpha(float alpha, Activity activity) {
        // Sets the activity window's alpha through its attributes; the change applies only when
        // the attributes are written back with setAttributes.
        WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
        layoutParams.alpha = alpha;
        activity.getWindow().setAttributes(layoutParams);
    }
}
