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
    public void setAllControlsVisiblity(int topCon, int bottomCon, int startBtn, int loadingPro, int posterImg, int bottomPro, int retryLayout) {
        topContainer.setVisibility(INVISIBLE);
        bottomContainer.setVisibility(INVISIBLE);
        startButton.setVisibility(startBtn);
        loadingProgressBar.setVisibility(loadingPro);
        posterImageView.setVisibility(posterImg);
        bottomProgressBar.setVisibility(GONE);
        mRetryLayout.setVisibility(retryLayout);
    }

    @Override
    public void updateStartImage() {
        // replayTextView shows only on auto-complete. In the error branch the image of startButton is left unchanged.
        if (state == STATE_PLAYING) {
            startButton.setVisibility(INVISIBLE);
            startButton.setImageResource(R.drawable.icon_hf_img17);
            replayTextView.setVisibility(GONE);

        } else if (state == STATE_ERROR) {
            startButton.setVisibility(INVISIBLE);
            replayTextView.setVisibility(GONE);

        } else if (state == STATE_AUTO_COMPLETE) {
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
        // Nothing is hidden in the normal, error or auto-complete state. Otherwise the hiding is posted so it runs after
        // the current message.
        if (!(state == STATE_NORMAL ||
                state == STATE_ERROR ||
                state == STATE_AUTO_COMPLETE)) {
            post(() -> {
                bottomContainer.setVisibility(INVISIBLE);
                topContainer.setVisibility(INVISIBLE);
                startButton.setVisibility(INVISIBLE);
                if (clarityPopWindow != null) {
                    clarityPopWindow.dismiss();
                }
                // bottomProgressBar is kept on the tiny screen.
                if (screen != SCREEN_TINY) {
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
