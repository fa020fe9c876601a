/*
 * Binds the views of the main activity layout to typed fields and has no data expressions. A
 * static table gives each view id a slot number. The public constructor has the base class walk
 * the inflated tree into an array of that size. The private constructor then casts each slot into
 * the superclass's view fields and keeps slot 0 as the root. With no variables or observed fields,
 * the dirty flag is the only state: invalidateAll sets it and requests a rebind, and
 * executeBindings only clears it.
 */
package cc.orange.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    /**
     * Null because the layout has no included layouts for mapBindings to expand.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Numbering starts at 1 because mapBindings puts the root view in slot 0. Slots 1 to 13
        // are each used exactly once in the constructor below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(cc.orange.R.id.home_framel, 1);
        sViewsWithIds.put(cc.orange.R.id.home_btn, 2);
        sViewsWithIds.put(cc.orange.R.id.home_rel1, 3);
        sViewsWithIds.put(cc.orange.R.id.home_img1, 4);
        sViewsWithIds.put(cc.orange.R.id.home_img1_1, 5);
        sViewsWithIds.put(cc.orange.R.id.item_nums_rel, 6);
        sViewsWithIds.put(cc.orange.R.id.item_nums, 7);
        sViewsWithIds.put(cc.orange.R.id.home_rel2, 8);
        sViewsWithIds.put(cc.orange.R.id.home_img2, 9);
        sViewsWithIds.put(cc.orange.R.id.home_img2_1, 10);
        sViewsWithIds.put(cc.orange.R.id.home_rel3, 11);
        sViewsWithIds.put(cc.orange.R.id.home_img3, 12);
        sViewsWithIds.put(cc.orange.R.id.home_img3_1, 13);
    }

    @NonNull
    private final RelativeLayout rootView;

    private long mDirtyFlags;

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // 14 is the 13 id slots plus the root, so the array has indices 0 to 13.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 14, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order. For
        // example, home_btn is slot 2 and becomes the first view argument, a LinearLayout. A view
        // of another type in the layout throws ClassCastException here.
        super(bindingComponent, view, 0
            , (LinearLayout) bindings[2]
            , (ViewPager2) bindings[1]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (ImageView) bindings[9]
            , (ImageView) bindings[10]
            , (ImageView) bindings[12]
            , (ImageView) bindings[13]
            , (RelativeLayout) bindings[3]
            , (RelativeLayout) bindings[8]
            , (RelativeLayout) bindings[11]
            , (TextView) bindings[7]
            , (RelativeLayout) bindings[6]
            );
        // Any nonzero value means bindings are pending. invalidateAll below replaces it at once
        // with 0x1.
        this.mDirtyFlags = -1L;
        this.rootView = (RelativeLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // No views are touched here because the layout has no expressions. The lock keeps this
        // write from interleaving with hasPendingBindings and invalidateAll.
        synchronized(this) {
                mDirtyFlags = 0L;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns false because no observable fields are registered (localFieldCount is 0), so no
     * field change can trigger a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
