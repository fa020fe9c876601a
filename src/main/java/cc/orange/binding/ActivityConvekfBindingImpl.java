/*
 * Concrete binding for activity_convekf. It maps thirteen view ids to slots, lets mapBindings
 * collect the views into a fourteen-entry array with the root in slot 0, and passes them, cast to
 * their types, to ActivityConvekfBinding. A single dirty flag is set by invalidateAll and cleared
 * by executeBindings. executeBindings touches no view, so the views show only what the layout
 * defines.
 */
package cc.orange.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cc.orange.R;

public class ActivityConvekfBindingImpl extends ActivityConvekfBinding  {

    /**
     * Null, so mapBindings resolves no included layouts, only the ids in sViewsWithIds.
     */
    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The thirteen ids take slots 1 through 13, with slot 0 reserved for the root. Any new id
        // needs slot 14 and a count of 15 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_talk, 1);
        sViewsWithIds.put(R.id.msg_rel1, 2);
        sViewsWithIds.put(R.id.msginfo_back, 3);
        sViewsWithIds.put(R.id.conver_list_title1, 4);
        sViewsWithIds.put(R.id.talktab_top, 5);
        sViewsWithIds.put(R.id.talk_msg_notice, 6);
        sViewsWithIds.put(R.id.talk_edits2, 7);
        sViewsWithIds.put(R.id.concsv_rel1, 8);
        sViewsWithIds.put(R.id.edit_btn, 9);
        sViewsWithIds.put(R.id.input_panel_emoji_btn, 10);
        sViewsWithIds.put(R.id.talk_send, 11);
        sViewsWithIds.put(R.id.conver_rel1, 12);
        sViewsWithIds.put(R.id.talk_msg_list, 13);
    }

    /**
     * Asks mapBindings for 14 slots, covering the root plus the thirteen mapped ids.
     */
    public ActivityConvekfBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast uses the slot assigned above. For example, talk_msg_list maps to 13 and becomes
     * talkMsgListView, and edit_btn maps to 9 and becomes editBtnView. A view of another type in a
     * slot throws ClassCastException.
     */
    private ActivityConvekfBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[8]
            , (TextView) bindings[4]
            , (RelativeLayout) bindings[12]
            , (EditText) bindings[9]
            , (ImageView) bindings[10]
            , (RelativeLayout) bindings[2]
            , (ImageView) bindings[3]
            , (RelativeLayout) bindings[7]
            , (RecyclerView) bindings[13]
            , (RelativeLayout) bindings[6]
            , (TextView) bindings[11]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[5]
            , (RelativeLayout) bindings[1]
            );
        // Clears the root's tag so the tag slot is free. setRootTag then records this binding on
        // the root, and invalidateAll schedules the first rebind.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * A nonzero value means a rebind is pending. -1 is overwritten with 1 by the constructor's
     * invalidateAll call, and executeBindings sets it to 0.
     */
    private long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags. requestRebind runs after the lock is released.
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
     * Keeps nothing and returns true for every id and value.
     */
    @Override
    public boolean setVariable(int localFieldId, @androidx.annotation.Nullable Object variable) {
        return true;
    }

    /**
     * Returns false, so no field change triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the flag, which makes hasPendingBindings return false after the pending rebind.
     * It writes nothing to the views.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
