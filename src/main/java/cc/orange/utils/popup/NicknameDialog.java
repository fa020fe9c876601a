package cc.orange.utils.popup;

import android.app.Activity;
import android.view.View;

/**
 * The second skin's nickname editor, starting from the current name; only a non-blank, trimmed name
 * is confirmed. It is NameEditor's popup under the callback names its caller uses.
 */
public class NicknameDialog {

    public interface NicknameCallback {
        void onConfirm(String name);
        void onCancel();
    }

    public static void show(Activity activity, String currentName, View anchor, final NicknameCallback callback) {
        NameEditor.show(activity, currentName, anchor, new NameEditor.NameEditorCallback() {
            @Override
            public void onSubmit(String name) {
                callback.onConfirm(name);
            }

            @Override
            public void onDismiss() {
                callback.onCancel();
            }
        });
    }
}
