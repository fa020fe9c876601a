/*
 * A ScrollView that takes over a touch gesture only when the latest move is more vertical than
 * horizontal, so child views keep horizontal swipes. Each event's position is stored so that the
 * next event can be compared with it.
 */
package cc.orange.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * 说明：处理滑动事件冲突的垂直 ScrollView
 */
public class VerticalScrollView extends ScrollView {
    private float lastX = 0;
    private float lastY = 0;

    public VerticalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * touch事件拦截：仅在纵向滑动距离大于横向时拦截
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercept = false;
        //当前触摸坐标
        float x = ev.getX();
        float y = ev.getY();

        switch (ev.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // On a down event the superclass still sees the event and records its start state,
                // but false is returned so children receive the press.
                super.onInterceptTouchEvent(ev);
                intercept = false;
                break;
            case MotionEvent.ACTION_MOVE: {
                //滑动距离
                float dx = x - lastX;
                float dy = y - lastY;
                // For example, dx=3 and dy=10 gives true. With equal distances the result is
                // false, and the child keeps the gesture.
                intercept = Math.abs(dx) < Math.abs(dy);
                break;
            }
            default: {
                intercept = false;
            }
        }
        //记录坐标
        lastX = x;
        lastY = y;
        return intercept;
    }
}
