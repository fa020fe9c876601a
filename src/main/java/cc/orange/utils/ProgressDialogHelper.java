/*
 * Keeps one static horizontal progress dialog for downloads. Callers show it, set a maximum, then
 * feed progress. Any update that reaches the maximum dismisses the dialog and clears the field, so
 * later updates do nothing.
 */
package cc.orange.utils;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import cc.orange.R;

public class ProgressDialogHelper {
	private ProgressDialogHelper() {
		throw new UnsupportedOperationException("cannot be instantiated");
	}

	private static ProgressDialog dialog;

	@SuppressLint("NewApi")
	public static void show(Context ctx, String msg, boolean showMegabytes) {
		// Because dismiss() clears the field first, a fresh dialog is built on every call with the
		// given context.
		dismiss();
		if (dialog == null) {
			dialog = new ProgressDialog(ctx);
			dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
			Drawable linearDrawable = ctx.getResources().getDrawable(R.drawable.progressbar_horizontal_red);
			dialog.setProgressDrawable(linearDrawable);
			dialog.setCancelable(false);
			if (showMegabytes) {
				dialog.setProgressNumberFormat("%2dMB/%1dMB");
			}
		}
		if (!TextUtils.isEmpty(msg)) {
			dialog.setMessage(msg);
		}
		dialog.show();
	}

	public static void updateProgress(long dlCurrentPosition) {
		if (dialog == null) {
			return;
		}
		// Bytes become whole megabytes, e.g. 5,242,880 becomes 5; a total under one megabyte gives
		// a maximum of 0, so the first update dismisses the dialog.
		dialog.setProgress((int) (dlCurrentPosition/1024/1024));

		if(dialog.getProgress() >= dialog.getMax()) {
			dialog.dismiss();
			dialog = null;
		}
	}
	
	public static void setTotalSize(long total) {
		if (dialog != null) {
			dialog.setMax((int) (total / 1024 / 1024));
		}
	}

	public static void dismiss() {
		if(dialog != null) {
			dialog.dismiss();
			dialog = null;
		}
	}

	public static void setProgress(int progress) {
		if (dialog == null) {
			return;
		}
		dialog.setProgress(progress);

		if(dialog.getProgress() >= dialog.getMax()) {
			dialog.dismiss();
			dialog = null;
		}
	}

	public static void setTotalAndProgress(long dlTotal, long dlCurrentPosition) {
		if(dialog == null) {
			return;
		}
		// The maximum is set only on the first report, at position 0, and later calls leave it as
		// it is.
		if(dlCurrentPosition == 0) {
			dialog.setMax((int) (dlTotal / 1024 / 1024));
		}
		dialog.setProgress((int) (dlCurrentPosition / 1024 / 1024));

		if(dialog.getProgress()>= dialog.getMax()) {
			dialog.dismiss();
			dialog = null;
		}
	}
}
