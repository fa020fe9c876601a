/*
 * Binds the inflated activity layout for ActivityMainA21Binding. The public constructor has
 * ViewDataBinding.mapBindings walk the root and gather views into a nine-slot array. The private
 * constructor then casts each slot and hands it to the superclass. setVariable stores nothing and
 * no fields are observed, so the only state is mDirtyFlags, which invalidateAll sets,
 * executeBindings clears and hasPendingBindings reads, each under the instance lock.
 */
package cc.orange.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public class ActivityMainA21BindingImpl extends ActivityMainA21Binding {


    /**
     * Null, so mapBindings has no included layouts to resolve.
     */
    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;

    // maps view ids to their index in the bindings array
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots run from 1 to 8 and slot 0 is kept for the root, which is why the array size
        // passed to mapBindings is 9.
        sViewsWithIds.put(cc.orange.R.id.home_framel, 1);
        sViewsWithIds.put(cc.orange.R.id.home_btn, 2);
        sViewsWithIds.put(cc.orange.R.id.home_rel1, 3);
        sViewsWithIds.put(cc.orange.R.id.home_img1, 4);
        sViewsWithIds.put(cc.orange.R.id.home_rel2, 5);
        sViewsWithIds.put(cc.orange.R.id.home_img2, 6);
        sViewsWithIds.put(cc.orange.R.id.home_rel3, 7);
        sViewsWithIds.put(cc.orange.R.id.home_img3, 8);
    }

    /**
     * Starts at -1L, with every bit set, so hasPendingBindings reports true from construction
     * until executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;

    public ActivityMainA21BindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view is written here; clearing the flags is the whole rebind.
            mDirtyFlags = 0;
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough, because hasPendingBindings only checks for a nonzero value.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    private  ActivityMainA21BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in superclass parameter order, not numeric order. Slot 2 (home_btn) is
        // cast to LinearLayout and slot 1 (home_framel) to ViewPager2, so a view of any other type
        // at those ids throws ClassCastException here. The 0 is the count of observed local
        // fields, which matches onFieldChange returning false.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[0]
            , (LinearLayout) bindings[2]
            , (ViewPager2) bindings[1]
            , (ImageView) bindings[4]
            , (ImageView) bindings[6]
            , (ImageView) bindings[8]
            , (RelativeLayout) bindings[3]
            , (RelativeLayout) bindings[5]
            , (RelativeLayout) bindings[7]
            );
        this.rootRelativeLayout.setTag(null);
        setRootTag(root);
       invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {

        // Returns true for every variableId and keeps nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localBindingId, Object object, int fieldId) {
        return false;
    }
}
