/*
 * Opens the nickname popup from its layout, puts the current name in its field, and wires the
 * confirm and cancel buttons to a NameEditorCallback. Each button dismisses the popup before its
 * callback runs.
 */
package cc.orange.utils.popup;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import cc.orange.R;

/**
 * Edits the nickname, starting from the current one; only a non-blank, trimmed name is submitted.
 */
public class NameEditor {

    public interface NameEditorCallback {
        void onSubmit(String name);
        void onDismiss();
    }

    public static void show(Activity activity, String currentName, View anchor, final NameEditorCallback callback) {
        final PopupWindow popupWindow = Popups.open(activity, R.layout.item_name_editor_popup, anchor);
        View contentView = popupWindow.getContentView();
        final EditText nameEdit = contentView.findViewById(R.id.name_edit);
        nameEdit.setText(currentName);
        contentView.findViewById(R.id.name_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed before the check, so "  ab " is submitted as "ab" and a name of only
                // spaces is rejected.
                String name = nameEdit.getText().toString().trim();
                // On an empty name the popup stays open and neither callback runs, so the user can
                // keep typing.
                if (TextUtils.isEmpty(name)) {
                    return;
                }
                popupWindow.dismiss();
                callback.onSubmit(name);
            }
        });
        contentView.findViewById(R.id.name_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                callback.onDismiss();
            }
        });
    }
}
