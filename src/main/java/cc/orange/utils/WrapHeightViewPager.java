/*
 * ViewPager whose height follows the current page: pages are registered by index with addPage,
 * setCurrentPage records which one to size by, and onMeasure measures that page with unbounded
 * height and forces the pager to exactly that height. setScrollable(false) stops swiping by
 * consuming touches and declining to intercept them. Index checks compare against the number of
 * pages, so pages are expected under indices 0 to size minus one.
 */
package cc.orange.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class WrapHeightViewPager extends ViewPager {

    private int currentPage;

    /**
     * LinkedHashMap keeps pages in the order added; lookup is by index key, and adding under an
     * existing index replaces that page.
     */
    private HashMap<Integer, View> pageViews = new LinkedHashMap<Integer, View>();
    /**
     * Last measured height of the current page, 0 until a measure pass finds a page.
     */
    private int pageHeight = 0;

    private boolean scrollable = true;

    public WrapHeightViewPager(Context con) {
        super(con);
    }

    public WrapHeightViewPager(Context con, AttributeSet attrs) {
        super(con, attrs);
    }


    public void addPage(View v, int pageIndex) {
        pageViews.put(pageIndex, v);
    }

    public void setCurrentPage(int pageIndex) {
        currentPage = pageIndex;
        // Applies the height measured for the previous page right away; setLayoutParams requests a
        // new layout, whose onMeasure then measures the new page. The cast needs the pager to sit
        // in a LinearLayout.
        if(pageViews.size() > pageIndex) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) getLayoutParams();
            if (params == null) {
                params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, pageHeight);
            } else {
                params.height = pageHeight;
            }
            setLayoutParams(params);
        }
    }

    public boolean isScrollable() {
        return scrollable;
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if(pageViews.size() > currentPage) {
            View view = pageViews.get(currentPage);
            // An UNSPECIFIED height spec lets the page report its full natural height, e.g. 640,
            // which then becomes an EXACTLY 640 spec for the pager.
            view.measure(widthMeasureSpec,View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED));
            pageHeight = view.getMeasuredHeight();
        }
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(pageHeight, View.MeasureSpec.EXACTLY));
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning true claims the touch without calling the ViewPager handler, so no drag
        // happens and the event does not go up to the parent.
        if(!scrollable) {
            return true;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // ViewPager starts and performs a drag while intercepting, so with scrolling off the
        // touches go on to the pages instead.
        return scrollable && super.onInterceptTouchEvent(ev);
    }
}
