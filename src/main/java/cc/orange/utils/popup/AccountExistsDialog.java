package cc.orange.utils.popup;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import cc.orange.R;

/**
 * Tells the user that the account name is already registered. Confirm hands the shown message to
 * the callback so the caller can let the user enter another account; cancel only closes.
 */
public class AccountExistsDialog {

    public interface AccountExistsCallback {
        void onConfirm(String message);
        void onCancel();
    }

    public static void show(Activity activity, View anchor, final AccountExistsCallback callback) {
        final PopupWindow popupWindow = Popups.open(activity, R.layout.item_account_exists_popup, anchor);
        View contentView = popupWindow.getContentView();
        final TextView text = contentView.findViewById(R.id.exists_text);
        contentView.findViewById(R.id.exists_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                callback.onConfirm(text.getText().toString());
            }
        });
        contentView.findViewById(R.id.exists_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                callback.onCancel();
            }
        });
    }
}
