/*
 * Makes smooth scrolling in a RecyclerView run at a speed that can be changed:
 * smoothScrollToPosition builds a LinearSmoothScroller whose time per pixel comes from
 * scrollSpeed, and setScrollSpeedOffset changes that value for later scrolls.
 */
package cc.orange.utils;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearSmoothScroller;

public class ScrollLinearLayoutManager extends LinearLayoutManager {

    /**
     * Milliseconds per density-independent pixel; a larger value scrolls more slowly.
     */
    private float scrollSpeed = 25F;
    private Context context;// 保存 Manager 控制的 RecyclerView 的上下文


    public ScrollLinearLayoutManager(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // Each call builds a new scroller, so it reads the current scrollSpeed.
        RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {

            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                // 用来处理目标位置
                return ScrollLinearLayoutManager.this.computeScrollVectorForPosition(targetPosition);
            }

            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // 用来控制滑动的速度
                return scrollSpeed / displayMetrics.density;
            }
        };
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    /**
     * 设置滑动的速度偏移
     */
    public void setScrollSpeedOffset(float speedOffset) {
        // Example: an offset of 10 on a density-3 screen gives 10.9, which is 10.9 / 3 ≈ 3.6 ms
        // per pixel.
        scrollSpeed = speedOffset + (context.getResources().getDisplayMetrics().density * 0.3F);
    }

}
