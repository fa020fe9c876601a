package cc.orange.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import app.common.AppContext;

import com.google.android.material.snackbar.Snackbar;

/**
 * One shared toast is kept so that each new message cancels the one still showing instead of
 * queueing behind it.
 */
public class MessageUtils {
	private static Toast toast;
	private static Snackbar snackbar;

	public static void showToast(final String msg) {
		if (msg == null) {
			return;
		}

		boolean isMainThread = Looper.myLooper() == Looper.getMainLooper();
		if (!isMainThread) {
			// A thread with no Looper cannot create a Toast, so one is prepared first; the main
			// thread already has one.
			Looper.prepare();
		}
		if (toast != null) {
			toast.cancel();
		}
		toast = Toast.makeText(AppContext.getContext(), msg, Toast.LENGTH_SHORT);
		toast.show();
		if (!isMainThread) {
			// loop() keeps handling messages on this thread and does not return until this looper
			// quits.
			Looper.loop();
		}
	}

	@SuppressWarnings("deprecation")
	public static void showToastWithDrawable(final String msg, Drawable drawable) {
		if (msg == null) {
			return;
		}

		boolean isMainThread = Looper.myLooper() == Looper.getMainLooper();
		if (!isMainThread) {
			Looper.prepare();
		}
		if (toast != null) {
			toast.cancel();
        }
		toast = Toast.makeText(AppContext.getContext(), msg, Toast.LENGTH_SHORT);
		// The default toast view is cast to LinearLayout so the image is appended after the text;
		// the deprecated getView() is why warnings are suppressed.
		LinearLayout toastView = (LinearLayout) toast.getView();
		ImageView imageCodeProject = new ImageView(AppContext.getContext());
		imageCodeProject.setImageDrawable(drawable);
		toastView.addView(imageCodeProject);
		toast.show();
		if (!isMainThread) {
			Looper.loop();
		}
	}

	public static void showToastWithBitmap(final String msg, Bitmap bitmap) {
		if (msg == null) {
			return;
		}

		boolean isMainThread = Looper.myLooper() == Looper.getMainLooper();
		if (!isMainThread) {
			Looper.prepare();
		}
		if (toast != null) {
			toast.cancel();
		}
		toast = Toast.makeText(AppContext.getContext(), msg, Toast.LENGTH_SHORT);
		LinearLayout toastView = (LinearLayout) toast.getView();
		ImageView imageCodeProject = new ImageView(AppContext.getContext());
		imageCodeProject.setImageBitmap(bitmap);
		toastView.addView(imageCodeProject);
		toast.show();
		if (!isMainThread) {
			Looper.loop();
		}
	}

	public static void showSnackbar(View view, final String msg) {
		snackbar = Snackbar.make(view, msg, Snackbar.LENGTH_SHORT);
		snackbar.show();
	}

	public static void showSnackbarWithAction(View view, final String msg, String actionText,
			View.OnClickListener listener) {
		snackbar = Snackbar.make(view, msg, Snackbar.LENGTH_LONG);
		if (listener == null) {
			// With no listener given, the action falls back to calling dismiss() on whatever the shared
			// snackbar field holds at click time.
			listener = new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					snackbar.dismiss();
				}
			};
		}
		snackbar.setAction(actionText, listener);
		snackbar.show();
	}
}
