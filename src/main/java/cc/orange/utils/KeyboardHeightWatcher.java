/*
 * Infers keyboard show and hide from jumps in the window's visible height. A global layout
 * listener on the decor view compares each new visible height with the last one recorded and
 * reports the difference to a KeyboardListener. attach is the entry point; it casts the context to
 * Activity, so it must be given an Activity.
 */
package cc.orange.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;

public class KeyboardHeightWatcher {
    public KeyboardHeightWatcher(final Activity activity) {
        decorView = activity.getWindow().getDecorView();
        // Runs on every layout pass, so most calls see no height change and report nothing.
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            final Rect visibleRect = new Rect();
            decorView.getWindowVisibleDisplayFrame(visibleRect);

            // 获取当前窗口可见内容高度
            final int visibleHeight = visibleRect.height();
            System.out.println(visibleHeight+"");

            // 因为不可能瞬间就变化 200 像素的高度，可以简单的理解为键盘如果出现或隐藏
            if (lastVisibleHeight == 0) {
                // activity 启动后会走到这里来
                lastVisibleHeight = visibleHeight;
                return;
            }

            if (lastVisibleHeight == visibleHeight) {
                // 布局发生变化，但可见内容高度并没有发生变化
            } else if (lastVisibleHeight - visibleHeight > 200) {
                if (listener != null) {
                    listener.onKeyboardShown(lastVisibleHeight - visibleHeight);
                }
                lastVisibleHeight = visibleHeight;
            } else if (visibleHeight - lastVisibleHeight > 200) {
                if (listener != null) {
                    listener.onKeyboardHidden(visibleHeight - lastVisibleHeight);
                }
                lastVisibleHeight = visibleHeight;
            }
        });
    }

    private KeyboardListener listener;

    private void setListener(KeyboardListener listener) {
        this.listener = listener;
    }

    public static void attach(Context context, KeyboardListener listener) {
        Activity activity = (Activity) context;
        new KeyboardHeightWatcher(activity)
                .setListener(listener);
    }

    int lastVisibleHeight;

    public interface KeyboardListener {
        /**
         * 键盘弹出
         *
         * @param keyboardHeight 虚拟键盘高度
         */
        void onKeyboardShown(int keyboardHeight);

        /**
         * 键盘隐藏
         *
         * @param keyboardHeight 虚拟键盘高度
         */
        void onKeyboardHidden(int keyboardHeight);
    }

    private View decorView;
}
