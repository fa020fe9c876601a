/*
 * Wraps one Dialog built with R.style.dialog_style: showContent attaches a view sized as a
 * fraction of the screen and sets how the dialog may be closed, then show and dismiss open and
 * close it. showContent has to run before show, because it is the only place content is added to
 * the dialog. Back, menu and home key presses are swallowed, so closing is left to code that calls
 * dismiss.
 */
package cc.orange.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import cc.orange.R;

public class CustomDialog {

    protected Dialog dialog;
    protected Context context;

    public CustomDialog(Context ctx) {
        this.context = ctx;
        this.dialog = new Dialog(this.context, R.style.dialog_style);
    }

    /**
     * Reads the display size into dm, then picks the content width and height from dialogLevel;
     * any level other than 1, 6, 91 or 92 falls to the default branch.
     */
    public void showContent(View view, int dialogLevel) {
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);
        // The window gets fixed pixel sizes and a transparent background drawable, so the style's
        // window background does not show around the content.
        WindowManager.LayoutParams lp = this.dialog.getWindow().getAttributes();
        lp.width = 600;
        lp.height = 800;
        this.dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        LinearLayout.LayoutParams params;
        // Width is a fraction of dm.widthPixels, truncated to int: on a 1080 by 2340 screen level
        // 1 gives 756 wide with wrapped height, level 6 gives 972 by 1638 and level 92 gives 864
        // by 1404.
        if(dialogLevel  == 1) {
            params = new LinearLayout.LayoutParams((int)(dm.widthPixels * 0.7f), LinearLayout.LayoutParams.WRAP_CONTENT);
        } else if(dialogLevel  == 6) {
            params = new LinearLayout.LayoutParams((int)(dm.widthPixels * 0.9f), (int)(dm.heightPixels * 0.7f));
        } else if(dialogLevel  == 91) {
            params = new LinearLayout.LayoutParams((int)(dm.widthPixels * 0.8f), LinearLayout.LayoutParams.WRAP_CONTENT);
        } else if(dialogLevel  == 92) {
            params = new LinearLayout.LayoutParams((int)(dm.widthPixels * 0.8f), (int)(dm.heightPixels * 0.6f));
        } else {
            params = new LinearLayout.LayoutParams((int)(dm.widthPixels * 0.9f), LinearLayout.LayoutParams.WRAP_CONTENT);
        }
        this.dialog.getWindow().setAttributes(lp);
        this.dialog.addContentView(view, params);
        // Only level 6 turns off closing on an outside touch; every other level asks for it.
        this.dialog.setCanceledOnTouchOutside(dialogLevel  != 6);
        this.dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true consumes back, menu and home, so the
                // dialog cannot be closed from the keyboard.
                if ((keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_MENU || keyCode == KeyEvent.KEYCODE_HOME)) {
                    return true;
                }
                return false;
            }
        });
        this.dialog.setCancelable(false);
    }

    public boolean isShowing() {
        return this.dialog.isShowing();
    }
    protected View.OnClickListener clickListener;
    public void show() {
        // Skips showing when the context is an Activity that is finishing, since its window is
        // being torn down; a context that is not an Activity is always let through.
        if (this.dialog != null && !((this.context instanceof Activity) && ((Activity) this.context).isFinishing())) {
            this.dialog.show();
        }
    }

    public void dismiss() {
        if (this.dialog != null) {
            this.dialog.dismiss();
        }
    }

    public void setOnClickListener(View.OnClickListener listener){
        this.clickListener = listener;
    }
}
