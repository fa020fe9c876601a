package cc.orange.utils.popup;

import android.app.Activity;
import android.view.View;

/**
 * The second skin's account editor: type 1 sets the account name and password, type 2 changes the
 * password of the given account; the delete row hands the account to the caller's deletion. It is
 * AccountEditor's popup under the callback names its caller uses.
 */
public class EditDialog {

    public interface EditDialogCallback {
        void onConfirm(String username, String value);
        void onDelete(String username);
        void onCancel();
    }

    public static void show(Activity activity, int type, String userName, View anchor, final EditDialogCallback callback) {
        AccountEditor.show(activity, type, userName, anchor, new AccountEditor.AccountEditorCallback() {
            @Override
            public void onSubmit(String account, String password) {
                callback.onConfirm(account, password);
            }

            @Override
            public void onDeleteAccount(String account) {
                callback.onDelete(account);
            }

            @Override
            public void onDismiss() {
                callback.onCancel();
            }
        });
    }
}
