/*
 * Links the fifteen id-bearing views of the activity_a12_info layout, plus its root
 * RelativeLayout, to the typed fields of A12InfoBinding. mapBindings uses the static id table to
 * fill a 16-slot view array, and the private constructor casts each slot into a field, tags the
 * root and schedules a first rebind. There are no variables or watched fields, so a rebind only
 * resets dirtyFlags.
 */
package cc.orange.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import cc.orange.utils.CircleImageView;

public class A12InfoBindingImpl extends A12InfoBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Gives each layout id its slot in the bindings array, from 1 to 15. Slot 0 is kept for the
     * root, which the constructor reads as bindings[0].
     */
    @androidx.annotation.Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(cc.orange.R.id.msg_rel1, 1);
        viewsWithIds.put(cc.orange.R.id.face1_title_back, 2);
        viewsWithIds.put(cc.orange.R.id.msglist_title, 3);
        viewsWithIds.put(cc.orange.R.id.msginfo_back, 4);
        viewsWithIds.put(cc.orange.R.id.msglist_title2s, 5);
        viewsWithIds.put(cc.orange.R.id.msginfo_text1, 6);
        viewsWithIds.put(cc.orange.R.id.msg_rel2, 7);
        viewsWithIds.put(cc.orange.R.id.infomsg_setimg, 8);
        viewsWithIds.put(cc.orange.R.id.msg_text1, 9);
        viewsWithIds.put(cc.orange.R.id.infomsg_img1, 10);
        viewsWithIds.put(cc.orange.R.id.msg_rel3, 11);
        viewsWithIds.put(cc.orange.R.id.infos_edit, 12);
        viewsWithIds.put(cc.orange.R.id.msginfo_rel2, 13);
        viewsWithIds.put(cc.orange.R.id.msginfo_rel3, 14);
        viewsWithIds.put(cc.orange.R.id.info_msg_send, 15);
    }
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout mboundView0;

    // non-zero while a rebind is pending
    private long dirtyFlags = -1;
    public A12InfoBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 16 is the array size: the root's slot plus the 15 table entries. An id added to
        // viewsWithIds needs this count raised with it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, includes, viewsWithIds));
    }
    private A12InfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast takes the slot fixed in viewsWithIds. For example, bindings[2] holds
        // face1_title_back as an ImageView. If the layout puts a view of another type under that
        // id, the cast throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (CircleImageView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.EditText) bindings[12]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's existing tag before setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
            // dirtyFlags starts at -1, so this reports pending work from construction until
            // executeBindings first runs.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Stores nothing and returns true for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to super is 0, so no observed change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the dirty state only. No view property is written.
            this.dirtyFlags = 0;
        }
    }
}
