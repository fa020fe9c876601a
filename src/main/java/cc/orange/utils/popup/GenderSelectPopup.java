/*
 * Shows a full-width sheet at the bottom of an activity with two choice labels and a cancel label,
 * and reports the pick through a Listener. showGenderSelectPopup builds one PopupWindow into
 * static fields only when none exists, then shows it and dims the activity. It then wires the
 * three labels and calls onShow last. Each label reports a fixed literal string and dismisses the
 * sheet. The dismiss listener restores full opacity and nulls the shared fields, so the next call
 * inflates again. The Context must be an Activity because it is cast to one for dimming.
 */
package cc.orange.utils.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import cc.orange.R;

public class GenderSelectPopup {

    /**
     * onShow fires once all wiring is done; each of the other three callbacks receives a fixed
     * literal string, never the label text.
     */
    public interface Listener{
        void onShow();
        void onMenPicked(String gender);
        void onWomenPicked(String gender);
        void onCancel(String gender);
    }

    /**
     * Created when shown and cleared at dismiss, so each showing inflates the view with its own
     * context and no activity is kept after it.
     */
    private static PopupWindow popupWindow;

    /**
     * Inflated layout of the current showing; it is nulled together with popupWindow, which is why
     * creation requires both fields to be null.
     */
    private static View contentView ;

    /**
     * men and women are display labels only; a call while the sheet is still showing reuses the
     * same window and view.
     */
    public static void showGenderSelectPopup(final Context context, View rootView,
                                             final Listener listener,
                                             final String men, final String women){

        if(popupWindow == null && contentView == null){
            contentView= LayoutInflater.from(context).inflate(R.layout.item_popu_select,null);
            //PopupWindow窗体
            popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        }
        // These settings are reapplied on every call; the background drawable with
        // outside-touchable and focusable lets a tap outside or the back key close the sheet.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);

        //PopupWindow位置，在整个页面的底部
        popupWindow.showAtLocation(rootView, Gravity.BOTTOM,0,0);
        // Alpha 0.5 halves the activity window's opacity behind the sheet; the dismiss listener
        // sets it back to 1.
        setWindowAlpha(0.5f, (Activity) context);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1f, (Activity)context);
                popupWindow = null;
                contentView = null;
            }
        });

        // The labels are wired after the dismiss listener is set, so every exit path, including an
        // outside tap, restores alpha and clears the fields.
        TextView item_popu_men = contentView.findViewById(R.id.item_popu_men);
        // Labels are set on every call. The callbacks receive fixed strings, not these labels.
        item_popu_men.setText(men);
        item_popu_men.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, so the static fields are still set while it
                // runs.
                listener.onMenPicked("男");
                popupWindow.dismiss();
            }
        });
        TextView item_popu_women = contentView.findViewById(R.id.item_popu_women);
        item_popu_women.setText(women);
        item_popu_women.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onWomenPicked("女");
                popupWindow.dismiss();
            }
        });
        TextView item_popu_cancle = contentView.findViewById(R.id.item_popu_cancle);
        item_popu_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCancel("请选择");
                popupWindow.dismiss();
            }
        });
        // Called last, after the sheet is visible and every handler is attached.
        listener.onShow();
    }

    /**
     * 控制窗口的背景，
     * @param alpha
     * @param activity
     */
    public static void setWindowAlpha(float alpha, Activity activity) {
        // Reads the window's current attributes, changes only alpha, and writes them back; the new
        // alpha takes effect only once setAttributes is called.
        WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
        layoutParams.alpha = alpha;
        activity.getWindow().setAttributes(layoutParams);
    }
}
