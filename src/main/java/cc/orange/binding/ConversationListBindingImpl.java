/*
 * Holds typed references to the views of the conversation screen layout, with no data variables or
 * expressions to evaluate. The public constructor has ViewDataBinding.mapBindings walk the root
 * into a 17-slot array using the id table, and the private constructor casts each slot and passes
 * it to the base class. dirtyFlags starts at -1, and invalidateAll sets it to 1 and asks for a
 * rebind. executeBindings only clears it, so hasPendingBindings stays true from construction until
 * the first run.
 */
package cc.orange.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cc.orange.R;

public class ConversationListBindingImpl extends ConversationListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    // view ids mapped to their index in the bindings array
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // Each id gets a fixed slot from 1 to 16. Slot 0 is left out of the table and is the one
        // later cast to the root layout.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.title_talk, 1);
        viewsWithIds.put(R.id.msg_rel1, 2);
        viewsWithIds.put(R.id.msginfo_back, 3);
        viewsWithIds.put(R.id.conver_list_title1, 4);
        viewsWithIds.put(R.id.conve_img1, 5);
        viewsWithIds.put(R.id.talktab_top, 6);
        viewsWithIds.put(R.id.talk_msg_notice, 7);
        viewsWithIds.put(R.id.talk_edits2, 8);
        viewsWithIds.put(R.id.conv_img2, 9);
        viewsWithIds.put(R.id.concsv_rel1, 10);
        viewsWithIds.put(R.id.edit_btn, 11);
        viewsWithIds.put(R.id.input_panel_emoji_btn, 12);
        viewsWithIds.put(R.id.talk_send, 13);
        viewsWithIds.put(R.id.conv_img3, 14);
        viewsWithIds.put(R.id.conver_rel1, 15);
        viewsWithIds.put(R.id.talk_msg_list, 16);
    }

    // non-zero while a rebind is pending
    private long dirtyFlags = -1L;

    public ConversationListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 17 is the array size: the 16 table slots plus slot 0. Adding an id to the table
        // means raising this number as well.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, includedLayouts, viewsWithIds));
    }

    private ConversationListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base-class parameter order, not slot order, so the first is slot 10
        // (concsv_rel1) and the last is slot 1 (title_talk). A view whose type in the layout
        // differs from its cast throws ClassCastException here.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[10]
                , (ImageView) bindings[9]
                , (ImageView) bindings[14]
                , (ImageView) bindings[5]
                , (TextView) bindings[4]
                , (RelativeLayout) bindings[15]
                , (EditText) bindings[11]
                , (ImageView) bindings[12]
                , (RelativeLayout) bindings[2]
                , (ImageView) bindings[3]
                , (RelativeLayout) bindings[8]
                , (RecyclerView) bindings[16]
                , (RelativeLayout) bindings[7]
                , (TextView) bindings[13]
                , (RelativeLayout) bindings[0]
                , (TextView) bindings[6]
                , (RelativeLayout) bindings[1]
        );
        // the root view is held by the base class
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id, but nothing is stored because no variable field exists here to
        // receive it.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing under the lock keeps this write ordered with the reads in
            // hasPendingBindings and the write in invalidateAll.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value marks a rebind as pending. requestRebind is then called outside
            // the lock.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
