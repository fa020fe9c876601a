package cc.orange.utils;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.q;

public class ScollLinearLayoutManager extends LinearLayoutManager {

    /**
     * A larger value gives a slower scroll. The default is 25, and it can be replaced through
     * setScrollSpeedOffset.
     */
    private float scrollSpeed = 25F;// 保存 Manager 控制的 RecyclerView 的上下文
    private Context context;


    public ScollLinearLayoutManager(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void a(RecyclerView recyclerView, RecyclerView.b0 state, int position) {
        RecyclerView.a0 smoothScroller = new q(recyclerView.getContext()) {

            @Override
            public PointF a(int targetPosition) {
                // 用来处理目标位置
                return ScollLinearLayoutManager.this.a(targetPosition);
            }

            @Override
            protected float a(DisplayMetrics displayMetrics) {
                // 用来控制滑动的速度
                return scrollSpeed / displayMetrics.density;
            }
        };
        smoothScroller.d(position);
        b(smoothScroller);
    }

    /**
     * 设置滑动的速度偏移
     */
    public void setScrollSpeedOffset(float speedOffset) {
        // Replaces the current speed rather than adding to it. For example, an offset of 10 on
        // density 3 gives 10 + 0.9 = 10.9.
        scrollSpeed = speedOffset + (context.getResources().getDisplayMetrics().density * 0.3F);
    }

}
