/*
 * Fragment counterpart of BaseActivity. It offers a fast-click guard, a token lookup, toast
 * delegation and a lazily built loading dialog that showLoading opens and that dismissLoading or a
 * 5-second timer closes. Each showLoading call schedules its own timer.
 */
package cc.orange.base;

import android.animation.AnimatorSet;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import cc.orange.R;
import cc.orange.utils.MessageUtils;

import app.permission.SpUtils;

public class BaseFragment extends Fragment {
    private Toast toast;
    private AlertDialog loadingDialog;
    private ImageView loadingImage;
    private AnimationDrawable loadingAnimation;
    private long lastClickTime; // 上次点击的时间
    private AlertDialog progressDialog;
    private ImageView progressImage;
    private AnimatorSet progressAnimator;

    public void cancelToast() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }

    public String getToken() {
        SpUtils spUtils = new SpUtils();
        return spUtils.getString("token_hr", "");
    }

    /**
     * Same 500 ms rule as BaseActivity.isFastClick, but with a lastClickTime per fragment
     * instance, so the activity and each fragment time their clicks separately.
     */
    public synchronized boolean isFastClick() {
        long time = System.currentTimeMillis();
        if (time - lastClickTime < 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflates fragment_base without attaching it to container, leaving attachment to the
        // fragment manager; subclasses replace it by overriding.
        return inflater.inflate(R.layout.fragment_base, container, false);
    }

    public void showToast(String str) {
       MessageUtils.showToast(str);
    }

    /**
     * A null context leaves an unbuilt dialog unbuilt, and the check below then returns. Once
     * built, the dialog keeps its first context and ignores later ones. Unlike the activity
     * version, the window dim keeps the theme default.
     */
    public void showLoading(Context context) {
        if (loadingDialog == null || loadingImage == null) {
            if (context != null) {
                View view = LayoutInflater.from(context).inflate(R.layout.layout_loading_lootom, null, false);
                loadingImage = view.findViewById(R.id.iv_loading);
                loadingDialog = new AlertDialog.Builder(context, R.style.dialog_transparent).create();
                loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        if (loadingImage != null) {
                            loadingImage.clearAnimation();
                        }
                    }
                });
                loadingDialog.setCancelable(true);
                loadingDialog.setView(view);
            }
        }
        // 没有 context 时对话框无法创建
        if (loadingDialog == null || loadingImage == null) {
            return;
        }
        loadingAnimation = (AnimationDrawable) loadingImage.getDrawable();
        loadingAnimation.start();
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        // Each call posts a separate timer on a new Handler and none is removed, so a 5000 ms
        // timer from an earlier call still runs dismissLoading when it fires.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissLoading();
            }
        }, 5000);
    }

    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            if (loadingAnimation != null) {
                loadingAnimation.stop();
            }
            loadingDialog.dismiss();
        }
    }
}
