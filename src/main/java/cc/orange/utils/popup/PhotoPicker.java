/*
 * Opens a three-button popup whose buttons share one click listener, which closes the popup and
 * then reports by the clicked view's id.
 */
package cc.orange.utils.popup;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;

import cc.orange.R;

/**
 * The age check before teenager mode is turned on: "1" for an adult, "2" for a minor, which turns
 * the mode on in the callers.
 */
public class PhotoPicker {

    public interface PhotoPickerCallback {
        void onSelected(String choice);
        void onCancel();
    }

    public static void show(Activity activity, View anchor, final PhotoPickerCallback callback) {
        final PopupWindow popupWindow = Popups.open(activity, R.layout.item_photo_picker_popup, anchor);
        View contentView = popupWindow.getContentView();
        // One listener serves all three buttons: picker_cancel calls onCancel, picker_teen gives
        // "2", and any other id, here picker_adult, gives "1".
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissal comes first, so the popup is closed whichever callback then runs.
                popupWindow.dismiss();
                if (v.getId() == R.id.picker_cancel) {
                    callback.onCancel();
                } else {
                    callback.onSelected(v.getId() == R.id.picker_teen ? "2" : "1");
                }
            }
        };
        contentView.findViewById(R.id.picker_adult).setOnClickListener(listener);
        contentView.findViewById(R.id.picker_teen).setOnClickListener(listener);
        contentView.findViewById(R.id.picker_cancel).setOnClickListener(listener);
    }
}
