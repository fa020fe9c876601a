/*
 * Opens the account popup from its layout, fills the title and account field from type and
 * userName, and wires its submit, delete and cancel buttons to an AccountEditorCallback. Every
 * handler dismisses the popup before it calls back, and at most one callback fires per popup.
 */
package cc.orange.utils.popup;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import cc.orange.R;

/**
 * Type 1 sets the account name and password; type 2 changes the password of the given account,
 * whose name is shown and cannot be edited. Both fields must be filled before submitting. The
 * delete row hands the account to the caller's account deletion.
 */
public class AccountEditor {

    public interface AccountEditorCallback {
        void onSubmit(String account, String password);
        void onDeleteAccount(String account);
        void onDismiss();
    }

    public static void show(Activity activity, int type, String userName, View anchor, final AccountEditorCallback callback) {
        final PopupWindow popupWindow = Popups.open(activity, R.layout.item_account_editor_popup, anchor);
        View contentView = popupWindow.getContentView();
        TextView title = contentView.findViewById(R.id.account_title);
        final EditText accountEdit = contentView.findViewById(R.id.account_edit);
        final EditText passwordEdit = contentView.findViewById(R.id.account_password);
        // Any type other than 2, not only 1, gets the set-account title and an editable account
        // field.
        title.setText(type == 2 ? R.string.i7_change_password : R.string.i7_set_account);
        // The given name is put in the field for every type; only type 2 locks it against editing.
        accountEdit.setText(userName);
        accountEdit.setEnabled(type != 2);
        contentView.findViewById(R.id.account_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both values are trimmed first, so a field holding only spaces counts as empty.
                String account = accountEdit.getText().toString().trim();
                String password = passwordEdit.getText().toString().trim();
                // Returning before dismiss keeps the popup open for correction, and no callback
                // runs.
                if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password)) {
                    return;
                }
                popupWindow.dismiss();
                callback.onSubmit(account, password);
            }
        });
        contentView.findViewById(R.id.account_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // Delete makes no emptiness check: it passes the trimmed account field as it
                // stands, which may be empty.
                callback.onDeleteAccount(accountEdit.getText().toString().trim());
            }
        });
        contentView.findViewById(R.id.account_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                callback.onDismiss();
            }
        });
    }
}
