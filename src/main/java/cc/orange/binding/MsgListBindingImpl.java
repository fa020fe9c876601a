/*
 * Concrete binding for fragment_a12_msg_list; it finds its views once and then keeps only a dirty
 * flag, because no variables are bound. mapBindings fills a 13-slot array, with the root in slot 0
 * and the 12 ids of viewIdMap in slots 1 to 12. The private constructor casts those slots into
 * MsgListBinding's fields and keeps the root for itself. Construction ends by marking the binding
 * dirty and requesting a rebind, and the rebind only clears the flag under the instance lock.
 */
package cc.orange.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cc.orange.R;

public class MsgListBindingImpl extends MsgListBinding {
    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * -1 sets every bit, so hasPendingBindings() reports pending work from construction until
     * executeBindings() clears it.
     */
    private long dirtyFlags = -1;
    /**
     * Kept in this class because MsgListBinding's constructor has no parameter for the root; it
     * comes from slot 0 of the mapped array.
     */
    @androidx.annotation.NonNull
    private final RelativeLayout rootLayout;

    // View ids mapped to their index in the bindings array
    static {
        viewIdMap.put(R.id.msglist_rel1, 1);
        viewIdMap.put(R.id.face1_title_back, 2);
        viewIdMap.put(R.id.msglist_title, 3);
        viewIdMap.put(R.id.msglist_title2, 4);
        viewIdMap.put(R.id.msg_rel2, 5);
        viewIdMap.put(R.id.msg_text1, 6);
        viewIdMap.put(R.id.msg_rel3, 7);
        viewIdMap.put(R.id.msg_rel4, 8);
        viewIdMap.put(R.id.home_img12, 9);
        viewIdMap.put(R.id.msg_text2, 10);
        viewIdMap.put(R.id.msg_text3, 11);
        viewIdMap.put(R.id.home_recycler, 12);
    }

    /**
     * 13 is one slot for the root plus the 12 ids, whose indices run from 1 to 12.
     */
    public MsgListBindingImpl(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includedLayouts, viewIdMap));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 1 is set. The lock is released before requestRebind() is called.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * A slot whose view has a different type than its parameter makes the cast throw
     * ClassCastException during construction. For example, obj[7] must be a NestedScrollView.
     */
    private MsgListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] obj) {
        // Slots are picked per parameter, not in id order. For example, obj[2] (face1_title_back)
        // becomes titleBackground and obj[12] (home_recycler) becomes recyclerView.
        super(bindingComponent, root, 0, (ImageView) obj[2], (ImageView) obj[9], (RecyclerView) obj[12], (RelativeLayout) obj[5], (NestedScrollView) obj[7], (RelativeLayout) obj[8], (TextView) obj[6], (TextView) obj[10], (TextView) obj[11], (RelativeLayout) obj[1], (TextView) obj[3], (TextView) obj[4]);
        this.rootLayout = (RelativeLayout) obj[0];
        // Clears the root's tag after mapBindings has read it, and setRootTag then attaches this
        // binding to the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called only after every field, rootLayout included, has been assigned.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object obj) {
        return true;
    }
}
