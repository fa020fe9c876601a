package cc.orange.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

import cc.orange.R;
import cn.jzvd.JzvdStd;

public  class CustomVideoPlayer extends JzvdStd {
    @Override
    public void init(Context context) {
        super.init(context);
        // The two containers and bottomProgressBar are hidden once the base setup has built them.
        bottomContainer.setVisibility(GONE);
        topContainer.setVisibility(GONE);
        bottomProgressBar.setVisibility(GONE);
        posterImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
    }

    public CustomVideoPlayer(Context context) {
        super(context);
    }

    public CustomVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void changeUiToNormal() {
        super.changeUiToNormal();
        bottomContainer.setVisibility(GONE);
        topContainer.setVisibility(GONE);
    }

    @Override
    public void setAllControlsVisiblity(int viewTopStart, int bottomInVisibility, int posterVisibility, int resTopStart, int topInVisibility, int bottomStart, int startLayoutVisibility) {
        topContainer.setVisibility(INVISIBLE);
        bottomContainer.setVisibility(INVISIBLE);
        startButton.setVisibility(posterVisibility);
        loadingProgressBar.setVisibility(resTopStart);
        posterImageView.setVisibility(topInVisibility);
        bottomProgressBar.setVisibility(GONE);
        mRetryLayout.setVisibility(startLayoutVisibility);
    }

    @Override
    public void updateStartImage() {
        // replayTextView shows only when state is 7. In the state == 8 branch the image of startButton is left unchanged.
        if (state == 5) {
            startButton.setVisibility(INVISIBLE);
            startButton.setImageResource(R.drawable.icon_hf_img17);
            replayTextView.setVisibility(GONE);

        } else if (state == 8) {
            startButton.setVisibility(INVISIBLE);
            replayTextView.setVisibility(GONE);

        } else if (state == 7) {
            startButton.setVisibility(VISIBLE);
            startButton.setImageResource(R.drawable.icon_hf_img17);
            replayTextView.setVisibility(VISIBLE);

        } else {
            startButton.setImageResource(R.drawable.icon_hf_img17);
            replayTextView.setVisibility(GONE);
        }
    }

    @Override
    public void dissmissControlView() {
        // Nothing is hidden when state is 0, 8 or 7. Otherwise the hiding is posted so it runs after
        // the current message.
        if (!(state == 0 ||
                state == 8 ||
                state == 7)) {
            post(() -> {
                bottomContainer.setVisibility(INVISIBLE);
                topContainer.setVisibility(INVISIBLE);
                startButton.setVisibility(INVISIBLE);
                if (clarityPopWindow != null) {
                    clarityPopWindow.dismiss();
                }
                // bottomProgressBar is kept when screen is 2.
                if (screen != 2) {
                    bottomProgressBar.setVisibility(GONE);
                }
            });
        }
    }

    @Override
    public void onClickUiToggle() {
        super.onClickUiToggle();
        Log.i("JZVD", "click blank");
        startButton.performClick();
        // The containers are hidden after the base handling and the click on startButton, so whatever those showed
        // does not stay visible.
        bottomContainer.setVisibility(GONE);
        topContainer.setVisibility(GONE);
    }
}
