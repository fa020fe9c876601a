/*
 * A ScrollView that reports each scroll change to one optional listener, turns off fling, and adds
 * timed smooth scrolling driven by its own Scroller.
 */
package cc.orange.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;
import android.widget.Scroller;

public class ObservableScrollView extends ScrollView {
	private OnScrollChangedListener scrollListener;
	private Scroller scroller;// 处理滚动效果,弹性处理

	public interface OnScrollChangedListener {
		void onScrollChanged(int l, int t, int oldl, int oldt);
	}

	public ObservableScrollView(Context context) {
		this(context, null);
		scroller = new Scroller(context);
	}

	public ObservableScrollView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
		scroller = new Scroller(context);
	}

	public ObservableScrollView(Context context, AttributeSet attrs,
								int defStyle) {
		super(context, attrs, defStyle);
		scroller = new Scroller(context);
	}

	/**
	 * Starting the scroller only records the animation; invalidate() triggers a draw, which calls
	 * computeScroll to move the view.
	 */
	public void smoothScrollTo(int dx, int dy, int duration) { // 平滑滚动，参数为相对当前位置的偏移量
		scroller.startScroll(getScrollX(), getScrollY(), dx, dy,
				duration);
		invalidate();
	}

	public void smoothScrollBy(int x, int y, int duration) {// 平滑滚动到目标位置
		// Converts an absolute target to an offset, e.g. at scrollY 200 a target of 500 becomes an
		// offset of 300.
		smoothScrollTo(x - getScrollX(), y - getScrollY(), duration);
	}

	@Override
	public void computeScroll() {
		// Each frame moves to the scroller's current point and posts another invalidate, repeating
		// until the duration ends.
		if (scroller.computeScrollOffset()) {
			scrollTo(scroller.getCurrX(), scroller.getCurrY());
			postInvalidate();
		}
		super.computeScroll();
	}

	@Override
	public void fling(int velocityY) {
		// 禁用惯性滑动
	}

	@Override
	protected void onScrollChanged(int x, int y, int oldX, int oldY) {
		super.onScrollChanged(x, y, oldX, oldY);
		if (scrollListener != null) {
			scrollListener.onScrollChanged(x, y, oldX, oldY);
		}
	}

	public void setOnObservableScrollViewScrollChanged(
			OnScrollChangedListener scrollChangedListener) {
		this.scrollListener = scrollChangedListener;
	}
}
