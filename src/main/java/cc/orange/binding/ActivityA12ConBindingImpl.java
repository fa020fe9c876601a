/*
 * Links the sixteen id-bearing views of the activity_a12_con layout, plus its root, to the typed
 * fields of ActivityA12ConBinding. mapBindings fills a 17-slot array using the id table, and the
 * private constructor casts every slot into the superclass fields. The root goes in as the last
 * argument and is later reached through rootLayout. After tagging the root, the binding asks for a
 * rebind, which has nothing to set and just resets dirtyFlags.
 */
package cc.orange.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class ActivityA12ConBindingImpl extends ActivityA12ConBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Assigns layout ids to slots 1 through 16. Slot 0 holds the root, which is passed to super as
     * the final argument.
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
        viewsWithIds.put(cc.orange.R.id.msginfo_img1, 6);
        viewsWithIds.put(cc.orange.R.id.talk_msg_notice, 7);
        viewsWithIds.put(cc.orange.R.id.talk_edits2, 8);
        viewsWithIds.put(cc.orange.R.id.conv_img2, 9);
        viewsWithIds.put(cc.orange.R.id.concsv_rel1, 10);
        viewsWithIds.put(cc.orange.R.id.edit_btn, 11);
        viewsWithIds.put(cc.orange.R.id.input_panel_emoji_btn, 12);
        viewsWithIds.put(cc.orange.R.id.talk_send, 13);
        viewsWithIds.put(cc.orange.R.id.conv_img3, 14);
        viewsWithIds.put(cc.orange.R.id.conver_rel1, 15);
        viewsWithIds.put(cc.orange.R.id.talk_msg_list, 16);
    }

    // non-zero while a rebind is pending
    private long dirtyFlags = -1;
    public ActivityA12ConBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 17 counts the root slot plus the 16 entries in viewsWithIds. It must grow whenever the
        // table does.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, includes, viewsWithIds));
    }
    private ActivityA12ConBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the superclass constructor, and each slot must match its
        // id. For example, bindings[16] is talk_msg_list, cast to RecyclerView, and bindings[0] is
        // the root RelativeLayout. A type mismatch in the layout throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.EditText) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[8]
            , (RecyclerView) bindings[16]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // rootLayout is the root passed in from bindings[0]. Its tag is cleared here so that
        // setRootTag can record this binding on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 1 stands for all pending work, since no variables are tracked.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True right after construction because dirtyFlags begins at -1. It stays true until
            // executeBindings sets it to 0.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Accepts every id and keeps no value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so no field change marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flag is the whole rebind, because no view receives a bound value.
            this.dirtyFlags = 0;
        }
    }
}
