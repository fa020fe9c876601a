package cc.orange.utils.popup;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;

import cc.orange.R;

/**
 * The tree hole's guide, shown once a message has been thrown in. Confirm hands over the choice:
 * "1" to pick replies up now, "0" to only close the guide; cancel closes it unanswered.
 */
public class GuideDialog {

    public interface GuideDialogListener {
        void onConfirm(String str);
        void onCancel();
    }

    /** Shows once the anchor is attached: the screen may ask from onCreate, before its window exists. */
    public static void showGuideDialog(final Activity activity, final View anchor, final GuideDialogListener listener) {
        anchor.post(new Runnable() {
            @Override
            public void run() {
                show(activity, anchor, listener);
            }
        });
    }

    private static void show(Activity activity, View anchor, final GuideDialogListener listener) {
        final PopupWindow popupWindow = Popups.open(activity, R.layout.item_guide_popup, anchor);
        View contentView = popupWindow.getContentView();
        contentView.findViewById(R.id.guide_pick).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                listener.onConfirm("1");
            }
        });
        contentView.findViewById(R.id.guide_later).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                listener.onConfirm("0");
            }
        });
        contentView.findViewById(R.id.guide_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                listener.onCancel();
            }
        });
    }
}
