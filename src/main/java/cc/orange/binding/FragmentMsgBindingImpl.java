/*
 * Fills the FragmentMsgBinding view fields from an inflated fragment layout with 23 identified
 * views and no data expressions. A static table assigns each id a slot. mapBindings walks the tree
 * into a 24-slot array, and the private constructor casts each slot into the superclass parameter
 * it belongs to. The dirty flag is the only mutable state. invalidateAll sets it and asks for a
 * rebind, executeBindings clears it, and hasPendingBindings reads it under the same lock.
 */
package cc.orange.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cc.orange.R;
import cc.orange.utils.CircleImageView;

public class FragmentMsgBindingImpl extends FragmentMsgBinding {

    /**
     * Null because the layout has no included layouts to expand.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Ids get slots 1 to 23 because slot 0 holds the root; each slot appears exactly once in
        // the constructor's argument list.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.msg_rel1, 1);
        sViewsWithIds.put(R.id.msglist_title, 2);
        sViewsWithIds.put(R.id.msg_rel2, 3);
        sViewsWithIds.put(R.id.msg_edit_img1, 4);
        sViewsWithIds.put(R.id.msg_text1, 5);
        sViewsWithIds.put(R.id.msg_s_img1, 6);
        sViewsWithIds.put(R.id.msg_tet3, 7);
        sViewsWithIds.put(R.id.msg_rel3, 8);
        sViewsWithIds.put(R.id.msg_switch1, 9);
        sViewsWithIds.put(R.id.msg_rel4, 10);
        sViewsWithIds.put(R.id.msg_rel5, 11);
        sViewsWithIds.put(R.id.msg_rel6, 12);
        sViewsWithIds.put(R.id.msg_rel7, 13);
        sViewsWithIds.put(R.id.msg_text2, 14);
        sViewsWithIds.put(R.id.msg_rel8, 15);
        sViewsWithIds.put(R.id.msg_rel9, 16);
        sViewsWithIds.put(R.id.msg_logs_switch2, 17);
        sViewsWithIds.put(R.id.msg_rel10, 18);
        sViewsWithIds.put(R.id.msg_rel11, 19);
        sViewsWithIds.put(R.id.msg_rel12, 20);
        sViewsWithIds.put(R.id.msg_rel13, 21);
        sViewsWithIds.put(R.id.msg_rel14, 22);
        sViewsWithIds.put(R.id.msg_rel15, 23);
    }

    @NonNull
    private final RelativeLayout rootView;

    private long mDirtyFlags;

    public FragmentMsgBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // 24 is the 23 id slots plus the root slot.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 24, sIncludes, sViewsWithIds));
    }
    private FragmentMsgBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order. For example,
        // msg_logs_switch2 is slot 17 and goes in second, cast to Switch; msglist_title is slot 2
        // and goes in last as a TextView. A view of a different class in the layout throws
        // ClassCastException.
        super(bindingComponent, view, 0
            , (ImageView) bindings[4]
            , (Switch) bindings[17]
            , (RelativeLayout) bindings[1]
            , (RelativeLayout) bindings[18]
            , (RelativeLayout) bindings[19]
            , (RelativeLayout) bindings[20]
            , (RelativeLayout) bindings[21]
            , (RelativeLayout) bindings[22]
            , (RelativeLayout) bindings[23]
            , (RelativeLayout) bindings[3]
            , (RelativeLayout) bindings[8]
            , (RelativeLayout) bindings[10]
            , (RelativeLayout) bindings[11]
            , (RelativeLayout) bindings[12]
            , (RelativeLayout) bindings[13]
            , (RelativeLayout) bindings[15]
            , (RelativeLayout) bindings[16]
            , (CircleImageView) bindings[6]
            , (Switch) bindings[9]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[14]
            , (TextView) bindings[2]
            );
        // Any nonzero value means pending; invalidateAll below replaces it with 0x1.
        this.mDirtyFlags = -1L;
        // The root must be a RelativeLayout, or this cast throws.
        this.rootView = (RelativeLayout) bindings[0];
        this.rootView.setTag(null);
        // Stores this binding on the root view so the binding can later be found from the view.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Clearing is all that happens, because no expressions exist to evaluate.
        synchronized(this) {
                mDirtyFlags = 0L;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        // True from construction or invalidateAll until executeBindings runs; the lock pairs with
        // the writes.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables; the value is dropped and true is returned for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Called outside the lock so the base class schedules executeBindings without holding this
        // binding's monitor.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (localFieldCount is 0), so this is never a reason to
        // rebind.
        return false;
    }

}
