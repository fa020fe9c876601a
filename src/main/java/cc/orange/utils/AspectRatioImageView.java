/*
 * Sizes an ImageView so its height follows the drawable's intrinsic aspect ratio at whatever width
 * the parent offers, and falls back to normal ImageView measuring when no drawable is set.
 */
package cc.orange.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

@SuppressLint("AppCompatCustomView")
public class AspectRatioImageView extends ImageView {
    public AspectRatioImageView(Context context) {
        super(context);
    }

    public AspectRatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable resource = getDrawable();
        if (resource != null) {
            int width = View.MeasureSpec.getSize(widthMeasureSpec);
            // Height is rounded up, e.g. width 1080 with a 400x300 drawable gives
            // ceil(1080*300/400) = 810.
            int height = (int) Math.ceil((float) width * resource.getIntrinsicHeight() / resource.getIntrinsicWidth());
            setMeasuredDimension(width, height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
