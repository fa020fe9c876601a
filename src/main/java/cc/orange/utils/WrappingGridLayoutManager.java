/*
 * Lets a grid take the size of its content: onMeasure measures every item through the recycler,
 * then sets the size along the orientation to the sum of the first item of each row or column, and
 * the size across it to the first item's size. An EXACTLY spec replaces either result, and the
 * final size is stored for the getters. Vertical scrolling is always refused.
 */
package cc.orange.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class WrappingGridLayoutManager extends GridLayoutManager {

    /**
     * Last size set by onMeasure and read back through the getters; 0 until the first measure.
     */
    private int measuredWidth = 0;
    private int measuredHeight = 0;
    /**
     * Scratch array that measureChild fills with the width and height including margins. It is
     * shared by all items, so a child that fails or is skipped leaves the previous item's values
     * in it.
     */
    private int[] measuredDimension = new int[2];

    public WrappingGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public WrappingGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);

        int width = 0;
        int height = 0;

        int itemCount = getItemCount();
        int span = getSpanCount();

        // Example, vertical with span 3 and 7 items: rows start at items 0, 3 and 6, so the height
        // is the sum of those three heights and the width is item 0's width.
        for (int i = 0; i < itemCount; i++) {
            measureChild(recycler, i,
                    View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED),
                    measuredDimension);

            // 0 为横向
            if (getOrientation() == HORIZONTAL) {
                if (i % span == 0) {
                    width = width + measuredDimension[0];
                }
                if (i == 0) {
                    height = measuredDimension[1];
                }
            } else {
                if (i % span == 0) {
                    height = height + measuredDimension[1];
                }
                if (i == 0) {
                    width = measuredDimension[0];
                }
            }
        }
        // Only EXACTLY replaces the computed size; the other modes fall through and do nothing, so
        // AT_MOST does not cap it.
        switch (widthMode) {
            case View.MeasureSpec.EXACTLY:
                width = widthSize;
            case View.MeasureSpec.AT_MOST:
            case View.MeasureSpec.UNSPECIFIED:
        }
        switch (heightMode) {
            case View.MeasureSpec.EXACTLY:
                height = heightSize;
            case View.MeasureSpec.AT_MOST:
            case View.MeasureSpec.UNSPECIFIED:
        }

        setMeasuredHeight(height);
        setMeasuredWidth(width);

        setMeasuredDimension(width, height);
    }

    /**
     * Gets or creates the view for position, measures it against the given specs minus the
     * manager's padding, and hands it back to the recycler afterwards. Positions past the item
     * count are skipped, and exceptions are printed and swallowed.
     */
    private void measureChild(RecyclerView.Recycler recycler, int position, int widthSpec, int heightSpec, int[] measuredDimension) {
        if (position >= getItemCount()) {
            return;
        }
        try {
            View view = recycler.getViewForPosition(position);
            if (view != null) {
                RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();

                int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec,
                        getPaddingLeft() + getPaddingRight(),
                        p.width);
                int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec,
                        getPaddingTop() + getPaddingBottom(), p.height);

                view.measure(childWidthSpec, childHeightSpec);

                // Measured size plus margins
                measuredDimension[0] = view.getMeasuredWidth() + p.leftMargin + p.rightMargin;
                measuredDimension[1] = view.getMeasuredHeight() + p.bottomMargin + p.topMargin;

                // Recycle the view since we do not need it any more
                recycler.recycleView(view);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getMeasuredHeight() {
        return measuredHeight;
    }

    public int getMeasuredWidth() {
        return measuredWidth;
    }

    public void setMeasuredHeight(int measuredHeight) {
        this.measuredHeight = measuredHeight;
    }

    public void setMeasuredWidth(int measuredWidth) {
        this.measuredWidth = measuredWidth;
    }

    /**
     * Always false, so the grid never scrolls vertically.
     */
    @Override
    public boolean canScrollVertically() {
        return false;
    }

}
