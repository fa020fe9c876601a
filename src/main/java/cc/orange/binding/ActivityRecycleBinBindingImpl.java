/*
 * Implements the recycle-bin binding, which has no variables and no expressions. mapBindings walks
 * the inflated tree and fills a seven-slot array: slot 0 is the root RelativeLayout, and slots 1
 * to 6 are the views listed in sViewsWithIds. The private constructor hands those slots to the
 * base class and then marks everything dirty. The rebind that follows only clears the dirty flags,
 * because nothing is bound.
 */
package cc.orange.binding;

import android.view.View;

import androidx.annotation.Nullable;

public class ActivityRecycleBinBindingImpl extends ActivityRecycleBinBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot index in the bindings array. Slot 0 is left for the root,
        // so the array needs 7 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cc.orange.R.id.msg_rel1, 1);
        sViewsWithIds.put(cc.orange.R.id.msglist_title, 2);
        sViewsWithIds.put(cc.orange.R.id.msginfo_back, 3);
        sViewsWithIds.put(cc.orange.R.id.msg_rel2, 4);
        sViewsWithIds.put(cc.orange.R.id.msg_text1, 5);
        sViewsWithIds.put(cc.orange.R.id.recyc_rectclist, 6);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout rootLayout;

    public ActivityRecycleBinBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityRecycleBinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in the base constructor's parameter order, not slot order. For example,
        // titleLayout takes slot 1 (msg_rel1) and clearAllLayout takes slot 4 (msg_rel2).
        // statusBarSpacer takes slot 2 (msglist_title) and backImage takes slot 3 (msginfo_back).
        // The 0 is the count of observable local fields.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag on the root, which mapBindings has already read, and setRootTag then
        // stores this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field initializer has set dirtyFlags to all ones before this body runs.
                // Setting it to 1 keeps it nonzero, so a rebind is still pending.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables; this returns true for any id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind; afterwards hasPendingBindings returns false.
            dirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
