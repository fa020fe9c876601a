package cc.orange.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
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
			// A toast is made and shown on the main thread, so a call from any other thread is
			// posted there.
			new Handler(Looper.getMainLooper()).post(() -> showToast(msg));
			return;
		}
		if (toast != null) {
			toast.cancel();
		}
		toast = Toast.makeText(AppContext.getContext(), msg, Toast.LENGTH_SHORT);
		toast.show();
	}

	@SuppressWarnings("deprecation")
	public static void showToastWithDrawable(final String msg, Drawable drawable) {
		if (msg == null) {
			return;
		}

		boolean isMainThread = Looper.myLooper() == Looper.getMainLooper();
		if (!isMainThread) {
			new Handler(Looper.getMainLooper()).post(() -> showToastWithDrawable(msg, drawable));
			return;
		}
		if (toast != null) {
			toast.cancel();
        }
		toast = Toast.makeText(AppContext.getContext(), msg, Toast.LENGTH_SHORT);
		// The image is appended after the text; the deprecated setView() is why warnings are
		// suppressed.
		LinearLayout toastView = textToastView(msg);
		ImageView imageView = new ImageView(AppContext.getContext());
		imageView.setImageDrawable(drawable);
		toastView.addView(imageView);
		toast.setView(toastView);
		toast.show();
	}

	public static void showToastWithBitmap(final String msg, Bitmap bitmap) {
		if (msg == null) {
			return;
		}

		boolean isMainThread = Looper.myLooper() == Looper.getMainLooper();
		if (!isMainThread) {
			new Handler(Looper.getMainLooper()).post(() -> showToastWithBitmap(msg, bitmap));
			return;
		}
		if (toast != null) {
			toast.cancel();
		}
		toast = Toast.makeText(AppContext.getContext(), msg, Toast.LENGTH_SHORT);
		LinearLayout toastView = textToastView(msg);
		ImageView imageView = new ImageView(AppContext.getContext());
		imageView.setImageBitmap(bitmap);
		toastView.addView(imageView);
		toast.setView(toastView);
		toast.show();
	}

	/**
	 * A text toast has no view of its own once the app targets Android 11 or later (getView() is
	 * null), so the image toasts put the text in a LinearLayout of their own.
	 */
	private static LinearLayout textToastView(String msg) {
		LinearLayout toastView = new LinearLayout(AppContext.getContext());
		TextView textView = new TextView(AppContext.getContext());
		textView.setText(msg);
		toastView.addView(textView);
		return toastView;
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
