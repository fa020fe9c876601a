/*
 * Concrete binding for activity_conversation_list_a2: it finds its views in the inflated tree and
 * tracks only a dirty flag, because it binds no variables. The public constructor has mapBindings
 * fill a 17-slot array, with the root in slot 0 and the 16 ids from viewIdMap in slots 1 to 16.
 * The private constructor then casts each slot to the base-class field it belongs to. Construction
 * ends with invalidateAll, which marks the binding dirty and requests a rebind, and
 * executeBindings then only clears the flag. Every read and write of dirtyFlags holds the instance
 * lock.
 */
package cc.orange.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cc.orange.R;

public class ConversationListAltBindingImpl extends ConversationListAltBinding {
    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * All bits are set initially, so hasPendingBindings() stays true until executeBindings() resets the flags to 0.
     */
    private long dirtyFlags = -1;

    // View ids mapped to their index in the bindings array
    static {
        viewIdMap.put(R.id.msg_rel1, 1);
        viewIdMap.put(R.id.face1_title_back, 2);
        viewIdMap.put(R.id.msglist_title, 3);
        viewIdMap.put(R.id.msginfo_back, 4);
        viewIdMap.put(R.id.msglist_title2s, 5);
        viewIdMap.put(R.id.msginfo_img1, 6);
        viewIdMap.put(R.id.talk_msg_notice, 7);
        viewIdMap.put(R.id.talk_edits2, 8);
        viewIdMap.put(R.id.conv_img2, 9);
        viewIdMap.put(R.id.concsv_rel1, 10);
        viewIdMap.put(R.id.edit_btn, 11);
        viewIdMap.put(R.id.input_panel_emoji_btn, 12);
        viewIdMap.put(R.id.talk_send, 13);
        viewIdMap.put(R.id.conv_img3, 14);
        viewIdMap.put(R.id.conver_rel1, 15);
        viewIdMap.put(R.id.talk_msg_list, 16);
    }

    public ConversationListAltBindingImpl(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The size 17 must be greater than the largest index in viewIdMap, which is 16, because
        // slot 0 is kept for the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, includedLayouts, viewIdMap));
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
            // Only bit 1 is set. requestRebind() is called outside the lock.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Slots follow the parameter order of ConversationListAltBinding, not id order. For example,
     * obj[10] (concsv_rel1) is the first view argument and becomes conversationLayout, while
     * obj[1] (msg_rel1) becomes contentLayout.
     */
    private ConversationListAltBindingImpl(DataBindingComponent bindingComponent, View root, Object[] obj) {
        super(bindingComponent, root, 0, (RelativeLayout) obj[10], (ImageView) obj[9], (ImageView) obj[14], (RelativeLayout) obj[15], (EditText) obj[11], (ImageView) obj[2], (ImageView) obj[12], (RelativeLayout) obj[1], (ImageView) obj[4], (ImageView) obj[6], (TextView) obj[3], (TextView) obj[5], (RelativeLayout) obj[8], (RecyclerView) obj[16], (RelativeLayout) obj[7], (TextView) obj[13], (RelativeLayout) obj[0]);
        // Clears the root's tag once mapBindings has read it, then setRootTag links this binding
        // to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last so that every field is assigned before a rebind is requested.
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
