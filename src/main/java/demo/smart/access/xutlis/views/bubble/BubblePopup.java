/*
 * Shows a content view inside a BubbleView as a focusable popup placed beside an anchor view, with
 * the bubble's arrow pointing back at the anchor. Content is set first through setContentLayout or
 * a setBubbleContent overload. show, showAbove and showAnchored then read the anchor's screen
 * position, pick the animation style and arrow side, and compute x and y through fitWidth, clampX
 * and clampY, which measure the content unconstrained. The width field remembers the requested
 * width, so a shrink that fitWidth makes for one showing is undone on the next. Calling a show
 * method while the popup is up dismisses it instead.
 */
package demo.smart.access.xutlis.views.bubble;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.ColorRes;

import app.R;
import app.permission.ScreenUtil;
import demo.smart.access.xutlis.views.bubble.BubbleView.Direction;

public class BubblePopup extends PopupWindow {

    private final Context context;
    private BubbleView contentView;
    /** The constructor's or setSize's width, which each showing starts from before fitWidth. */
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;

    /**
     * Window sizes start as wrap-content. Clipping is turned off so the window may extend past the
     * screen edge, which clampX allows by up to 20 px on the left. The transparent background lets
     * only the drawn bubble show.
     */
    public BubblePopup(Context context) {
        super();
        this.context = context;
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(false);
        setClippingEnabled(false);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Inflated with no parent, so the layout root's own layout params are not applied; the view is
     * then wrapped as in setBubbleContent(View). This or a setBubbleContent overload must run
     * before any show call, since showing measures the content and sets the arrow on it.
     */
    public BubblePopup setContentLayout(int layoutResId) {
        View contentView = LayoutInflater.from(context)
                .inflate(layoutResId, null);
        setBubbleContent(contentView);
        return this;
    }

    /**
     * 显示在上面
     */
    public void showAbove(View anchor) {
        show(anchor, Gravity.TOP);
    }

    /**
     * 显示
     */
    public void show(View anchor, int gravity) {
        // An arrow offset of 0 makes showAnchored use the offset h that it computes itself.
        showAnchored(anchor, gravity, 0);
    }

    /**
     * 夹钳x
     */
    private int clampX(int x) {
        // clamp to screen width
        if (x + measureWidth() > ScreenUtil.getScreenWidth())
            return ScreenUtil.getScreenWidth() - measureWidth();
        // requested x position is good
        return (x < -20 ? -20 : x);
    }

    /**
     * 装内容
     */
    public BubblePopup setBubbleContent(View content) {
        // Resource 0 leaves BubbleView's fill at its default white.
        contentView = new BubbleView(context, 0);
        contentView.setBackgroundColor(Color.TRANSPARENT);
        contentView.addView(content);
        setContentView(contentView);
        return this;
    }

    /**
     * Keeps a side-placed popup on screen by shrinking the window width rather than moving it. For
     * LEFT, x is the anchor x minus the content width, so anchor x 100 and content 300 give -200;
     * the width becomes 100 and the popup starts at 0. Otherwise, an anchor right edge of 900 on a
     * 1080 screen with content 300 gives width 180. The returned x is where the window should
     * start.
     */
    private int fitWidth(int x, int gravity) {
        if (gravity == Gravity.LEFT) {
            // fit inside left bounds
            if (x < 0) {
                setWidth(x + measureWidth());
                return 0;
            }
        } else {
            // fit inside right bounds
            if (x + measureWidth() > ScreenUtil.getScreenWidth())
                setWidth(ScreenUtil.getScreenWidth() - x);
        }
        return x;
    }

    public BubblePopup setBubbleContent(View contentView, @ColorRes int bgResID) {
        this.contentView = new BubbleView(context, bgResID);
        this.contentView.setBackgroundColor(Color.TRANSPARENT);
        this.contentView.addView(contentView);
        setContentView(this.contentView);
        return this;
    }

    /**
     * 度量宽度
     */
    private int measureWidth() {
        // Unspecified specs give the content's natural size, whatever window width was set
        // earlier, so the value does not shrink after fitWidth.
        getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        return getContentView().getMeasuredWidth();
    }

    /**
     * 设置大小
     */
    public void setSize(int w, int h) {
        // Stored in width as well, so later showings start from this size.
        width = w;
        setWidth(w);
        setHeight(h);
    }

    /**
     * 显示锚定
     */
    public void showAnchored(View anchor, int gravity, float arrowOffset) {
        // Gravity chooses one of the four bubble animations; any other value keeps the current
        // animation style.
        if (gravity == Gravity.LEFT) {
            setAnimationStyle(R.style.Pop_bubble_anim_left);
        } else if (gravity == Gravity.RIGHT) {
            setAnimationStyle(R.style.Pop_bubble_anim_right);
        } else if (gravity == Gravity.TOP) {
            setAnimationStyle(R.style.Pop_bubble_anim_top);
        } else if (gravity == Gravity.BOTTOM) {
            setAnimationStyle(R.style.Pop_bubble_anim_bottom);
        }

        // The arrow sits on the side opposite the gravity, facing the anchor: a popup left of the
        // anchor has its arrow on the right.
        Direction direction = Direction.LEFT;

        float h = 0;
        int x = 0;
        int y = 0;

        int[] xy = new int[2];
        anchor.getLocationOnScreen(xy);

        // A call made while the popup is shown only dismisses it, so repeated calls from the same
        // anchor toggle the popup.
        if (!isShowing()) {
            // Undoes a shrink that fitWidth made for an earlier showing.
            setWidth(width);

            // anchor with (VERTICAL) gravity
            if (gravity == Gravity.LEFT) {
                direction = Direction.RIGHT;

                // For side placements the arrow offset is the anchor height, and y starts half an
                // anchor height above the anchor's top.
                h = anchor.getHeight();
                x = fitWidth(xy[0] - measureWidth(), Gravity.LEFT);
                y = clampY(xy[1] - (anchor.getHeight() / 2));
            } else if (gravity == Gravity.RIGHT) {
                direction = Direction.LEFT;

                h = anchor.getHeight();
                x = fitWidth(xy[0] + anchor.getWidth(), Gravity.RIGHT);
                y = clampY(xy[1] - (anchor.getHeight() / 2));
            } else if (gravity == Gravity.BOTTOM) {
                direction = Direction.TOP;

                // The popup starts 30 px left of the anchor, putting the centre at width/2 + 30.
                // If it is pushed either way, h follows the shift: anchor x 1000, width 80, popup
                // width 400, screen 1080 gives popup x 680 and h = 40 + 320 = 360.
                h = (clampX(xy[0] - 30) == (xy[0] - 30)) ? anchor.getWidth() / 2 + 30 : (anchor.getWidth() / 2) + (xy[0] - clampX(xy[0] - 30));
                // clampX moves the popup left when its measured width would run past the screen's
                // right edge, so that it ends at that edge; otherwise it keeps x no further left
                // than -20.
                x = clampX(xy[0] - 30);
                y = clampY(xy[1] + anchor.getHeight());
            } else if (gravity == Gravity.TOP) {
                direction = Direction.BOTTOM;

                h = (clampX(xy[0] - 30) == (xy[0] - 30)) ? anchor.getWidth() / 2 + 30 : (anchor.getWidth() / 2) + (xy[0] - clampX(xy[0] - 30));
                x = clampX(xy[0] - 30);
                // Placing the popup's top one measured height above the anchor puts its bottom on
                // the anchor's top edge.
                y = clampY(xy[1] - measureHeight());
            }

            // setup arrow
            if (arrowOffset == 0) {
                contentView.setArrow(direction, h);
            } else {
                contentView.setArrow(direction, arrowOffset);
            }

            // All four branches show at the same absolute screen position. A gravity outside the
            // four shows nothing, although the arrow has already been set.
            if (gravity == Gravity.LEFT) {
                showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
            } else if (gravity == Gravity.RIGHT) {
                showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
            } else if (gravity == Gravity.BOTTOM) {
                showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
            } else if (gravity == Gravity.TOP) {
                showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
            }
        } else {
            dismiss();
        }
    }

    /**
     * 度量高度
     */
    private int measureHeight() {
        getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        return getContentView().getMeasuredHeight();
    }

    /**
     * 夹钳y
     */
    private int clampY(int y) {
        // Keeps the popup's top at least 60 px down the screen; there is no limit at the bottom.
        if (y < 60) return 60;
        return y;
    }
}
