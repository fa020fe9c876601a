/*
 * Builds a FragmentMsgListBinding from an inflated fragment_msg_list tree, with no data
 * expressions to evaluate. A static table maps 23 view ids to slots 1 to 23. mapBindings fills a
 * 24-slot array with the root in slot 0, and the private constructor casts each slot into the
 * superclass field at its parameter position. A single dirty flag records whether a binding pass
 * is pending: invalidateAll sets it and requests a rebind, and executeBindings clears it.
 */
package cc.orange.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cc.orange.R;
import cc.orange.utils.CircleImageView;

public class FragmentMsgListBindingImpl extends FragmentMsgListBinding {

    /**
     * Null because no included layouts need expanding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot numbers reflect table order, not field order; each of 1 to 23 is used once in the
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.msglist_rel1, 1);
        sViewsWithIds.put(R.id.msglist_title, 2);
        sViewsWithIds.put(R.id.msglist_rel2, 3);
        sViewsWithIds.put(R.id.msglist_rel3, 4);
        sViewsWithIds.put(R.id.msglist_rel3s_1, 5);
        sViewsWithIds.put(R.id.msglist_text4, 6);
        sViewsWithIds.put(R.id.msglist_text3, 7);
        sViewsWithIds.put(R.id.msglist_rel3s_2, 8);
        sViewsWithIds.put(R.id.msglist_rel3s_3, 9);
        sViewsWithIds.put(R.id.msglist_text1, 10);
        sViewsWithIds.put(R.id.msglist_text2, 11);
        sViewsWithIds.put(R.id.msglist_rel3_1, 12);
        sViewsWithIds.put(R.id.msglist_rel31_1, 13);
        sViewsWithIds.put(R.id.msglist_rel31_2, 14);
        sViewsWithIds.put(R.id.msglist_text5, 15);
        sViewsWithIds.put(R.id.msglist_text6, 16);
        sViewsWithIds.put(R.id.home_hend1, 17);
        sViewsWithIds.put(R.id.home_hend1_1, 18);
        sViewsWithIds.put(R.id.home_hend2, 19);
        sViewsWithIds.put(R.id.msglist_rel4, 20);
        sViewsWithIds.put(R.id.msglist_rel5, 21);
        sViewsWithIds.put(R.id.msglist_text7, 22);
        sViewsWithIds.put(R.id.msglist_img1, 23);
    }

    @NonNull
    private final RelativeLayout rootView;

    private long mDirtyFlags;

    public FragmentMsgListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // 24 covers the root slot plus the 23 id slots.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 24, sIncludes, sViewsWithIds));
    }
    private FragmentMsgListBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Casts follow the superclass parameter order. For example, msglist_rel3_1 is slot 12 and
        // becomes the eighth argument, the LinearLayout msglistRel31, and msglist_img1, slot 23,
        // becomes the fourth, a CircleImageView. A mismatched view type throws ClassCastException.
        super(bindingComponent, view, 0
            , (ImageView) bindings[17]
            , (ImageView) bindings[18]
            , (ImageView) bindings[19]
            , (CircleImageView) bindings[23]
            , (RelativeLayout) bindings[1]
            , (RelativeLayout) bindings[3]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[12]
            , (RelativeLayout) bindings[13]
            , (RelativeLayout) bindings[14]
            , (RelativeLayout) bindings[5]
            , (RelativeLayout) bindings[8]
            , (RelativeLayout) bindings[9]
            , (RelativeLayout) bindings[20]
            , (RelativeLayout) bindings[21]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (TextView) bindings[22]
            , (TextView) bindings[2]
            );
        // Nonzero marks bindings pending; invalidateAll below replaces this with 0x1.
        this.mDirtyFlags = -1L;
        this.rootView = (RelativeLayout) bindings[0];
        // Clears the root's plain tag before setRootTag links the view to this binding.
        this.rootView.setTag(null);
        setRootTag(view);
        // Sets the flag so the first rebind request runs executeBindings once.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Only the flag changes; no views are written because the layout has no expressions.
        synchronized(this) {
                mDirtyFlags = 0L;
        }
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared; the value is not kept, and every id yields true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // False because no observable fields were registered, so field changes never trigger a
        // rebind.
        return false;
    }

}
