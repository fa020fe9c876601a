package cc.orange.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

import cc.orange.R;
import cn.jzvd.y;

public  class CustomVideoPlayer extends y {
    @Override
    public void a(Context context) {
        super.a(context);
        // H, G and R0 are hidden once the base setup has built them.
        H.setVisibility(GONE);
        G.setVisibility(GONE);
        R0.setVisibility(GONE);
        U0.setScaleType(ImageView.ScaleType.FIT_CENTER);
    }

    public CustomVideoPlayer(Context context) {
        super(context);
    }

    public CustomVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void R() {
        super.R();
        H.setVisibility(GONE);
        G.setVisibility(GONE);
    }

    @Override
    public void a(int viewTopStart, int bottomInVisibility, int posterVisibility, int resTopStart, int topInVisibility, int bottomStart, int startLayoutVisibility) {
        G.setVisibility(INVISIBLE);
        H.setVisibility(INVISIBLE);
        A.setVisibility(posterVisibility);
        S0.setVisibility(resTopStart);
        U0.setVisibility(topInVisibility);
        R0.setVisibility(GONE);
        d1.setVisibility(startLayoutVisibility);
    }

    @Override
    public void k0() {
        // Z0 shows only when p is 7. In the p == 8 branch the image of A is left unchanged.
        if (p == 5) {
            A.setVisibility(INVISIBLE);
            A.setImageResource(R.drawable.icon_hf_img17);
            Z0.setVisibility(GONE);

        } else if (p == 8) {
            A.setVisibility(INVISIBLE);
            Z0.setVisibility(GONE);

        } else if (p == 7) {
            A.setVisibility(VISIBLE);
            A.setImageResource(R.drawable.icon_hf_img17);
            Z0.setVisibility(VISIBLE);

        } else {
            A.setImageResource(R.drawable.icon_hf_img17);
            Z0.setVisibility(GONE);
        }
    }

    @Override
    public void d0() {
        // Nothing is hidden when p is 0, 8 or 7. Otherwise the hiding is posted so it runs after
        // the current message.
        if (!(p == 0 ||
                p == 8 ||
                p == 7)) {
            post(() -> {
                H.setVisibility(INVISIBLE);
                G.setVisibility(INVISIBLE);
                A.setVisibility(INVISIBLE);
                if (b1 != null) {
                    b1.dismiss();
                }
                // R0 is kept when q is 2.
                if (q != 2) {
                    R0.setVisibility(GONE);
                }
            });
        }
    }

    @Override
    public void g0() {
        super.g0();
        Log.i("JZVD", "click blank");
        A.performClick();
        // H and G are hidden after the base handling and the click on A, so whatever those showed
        // does not stay visible.
        H.setVisibility(GONE);
        G.setVisibility(GONE);
    }
}
