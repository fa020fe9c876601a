/*
 * Links the sixteen id-bearing views of the activity_shell_like layout, plus its root
 * RelativeLayout, to the typed fields of ShellLikeBinding. The static id table tells mapBindings
 * where each view goes in a 17-slot array. The private constructor casts those slots into the
 * superclass fields, keeps the root as mboundView0, tags it and schedules a rebind. With no
 * variables or watched fields, executeBindings only clears dirtyFlags.
 */
package cc.orange.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class ShellLikeBindingImpl extends ShellLikeBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Places layout ids in slots 1 to 16, leaving slot 0 for the root that becomes mboundView0.
     */
    @androidx.annotation.Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(cc.orange.R.id.msg_rel1, 1);
        viewsWithIds.put(cc.orange.R.id.msglist_title, 2);
        viewsWithIds.put(cc.orange.R.id.msginfo_back, 3);
        viewsWithIds.put(cc.orange.R.id.msg_rel2, 4);
        viewsWithIds.put(cc.orange.R.id.msg_text1, 5);
        viewsWithIds.put(cc.orange.R.id.msg_rel3, 6);
        viewsWithIds.put(cc.orange.R.id.msg_rel4, 7);
        viewsWithIds.put(cc.orange.R.id.home_img12, 8);
        viewsWithIds.put(cc.orange.R.id.msg_text2, 9);
        viewsWithIds.put(cc.orange.R.id.msg_text3, 10);
        viewsWithIds.put(cc.orange.R.id.home_recycler, 11);
        viewsWithIds.put(cc.orange.R.id.shell_retur, 12);
        viewsWithIds.put(cc.orange.R.id.shell_shellike, 13);
        viewsWithIds.put(cc.orange.R.id.shell_hend1, 14);
        viewsWithIds.put(cc.orange.R.id.shell_hend2, 15);
        viewsWithIds.put(cc.orange.R.id.shell_recives, 16);
    }
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout mboundView0;

    // non-zero while a rebind is pending
    private long dirtyFlags = -1;
    public ShellLikeBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 17 is one root slot plus the 16 ids in viewsWithIds. Adding an id means raising this
        // number as well.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, includes, viewsWithIds));
    }
    private ShellLikeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the id table. For example, bindings[6] is msg_rel3, read as a
        // NestedScrollView rather than a RelativeLayout, and bindings[16] is shell_recives as a
        // TextView. A view of a different type under one of these ids throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (RecyclerView) bindings[11]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // dirtyFlags begins at -1, so this returns true from construction until the first
            // executeBindings resets it.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Keeps nothing and returns true whatever the id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed (count 0 in the super call), so changes never request a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only marks the binding clean. No view is updated.
            this.dirtyFlags = 0;
        }
    }
}
