/*
 * A NestedScrollView that passes every scroll position change on to one optional listener, after
 * the base class has handled it.
 */
package cc.orange.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * 滚动
 */
public class ObservableNestedScrollView extends NestedScrollView {

    public interface ScrollListener {
        void onScrollChanged(NestedScrollView nestedScrollView, int x, int y,
                             int oldx, int oldy);
    }

    /**
     * Only one listener is held; setScrollViewListener replaces it, and null stops the forwarding.
     */
    private ScrollListener listener = null;

    public ObservableNestedScrollView(Context context) {
        super(context);
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        if (listener != null) {
            // Passes this view along with the new and old offsets, so one listener can serve
            // several views.
            listener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }

    public void setScrollViewListener(ScrollListener scrollListener) {
        this.listener = scrollListener;
    }

    public ObservableNestedScrollView(Context context, AttributeSet attrs,
                                      int defStyle) {
        super(context, attrs, defStyle);
    }

    public ObservableNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
