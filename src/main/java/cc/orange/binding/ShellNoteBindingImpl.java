/*
 * Binds the activity_shell_note layout. sViewsWithIds places msg_rel1, msglist_title and
 * msginfo_back in slots 1 to 3, and mapBindings fills a four-slot array with the root at slot 0.
 * The private constructor passes slots 1, 3 and 2 to ShellNoteBinding and keeps the root in a
 * private field. A single dirty flag is set by invalidateAll and cleared by executeBindings, which
 * writes nothing to the views.
 */
package cc.orange.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cc.orange.R;

/**
 * Maps activity_shell_note onto ShellNoteBinding's constructor, which takes three views
 * besides the root.
 */
public class ShellNoteBindingImpl extends ShellNoteBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.msg_rel1, 1);
        sViewsWithIds.put(R.id.msglist_title, 2);
        sViewsWithIds.put(R.id.msginfo_back, 3);
    }
    // views
    @androidx.annotation.NonNull
    private final RelativeLayout rootLayout;

    public ShellNoteBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Asks mapBindings for four slots: the root plus the three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 3 (msginfo_back, cast to ImageView) is passed before slot 2 (msglist_title, cast to
     * TextView) to match the parameter types of the base constructor.
     */
    private ShellNoteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[1]
            , (ImageView) bindings[3]
            , (TextView) bindings[2]
            );
        // Slot 0 is cast to RelativeLayout. A root of another type would throw ClassCastException.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * A nonzero value means a rebind is pending. -1 is replaced by 1 in the constructor and by 0
     * in executeBindings.
     */
    private long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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

    /**
     * Keeps nothing and returns true for any id and value.
     */
    @Override
    public boolean setVariable(int localFieldId, @androidx.annotation.Nullable Object variable) {
        return true;
    }

    /**
     * Returns false, so no field change schedules a rebind.
     */
    @Override
    protected boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
