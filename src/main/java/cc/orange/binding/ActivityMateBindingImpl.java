/*
 * Fills the ActivityMateBinding fields from an inflated activity_mate tree and has no data
 * expressions. A static table assigns each view id a slot. mapBindings collects the views into an
 * array, and the private constructor casts them into the superclass fields. The dirty flag is set
 * by invalidateAll and cleared by executeBindings, which updates no views.
 */
package cc.orange.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cc.orange.R;
import cc.orange.utils.CircleImageView;

public class ActivityMateBindingImpl extends ActivityMateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 is reserved for the root, so ids take 1 to 9; each slot is used once in the
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mate_title, 1);
        sViewsWithIds.put(R.id.mate_rel2, 2);
        sViewsWithIds.put(R.id.mate_img_point, 3);
        sViewsWithIds.put(R.id.mate_img1, 4);
        sViewsWithIds.put(R.id.mate_img2, 5);
        sViewsWithIds.put(R.id.mate_img3, 6);
        sViewsWithIds.put(R.id.mate_text1, 7);
        sViewsWithIds.put(R.id.mate_text2, 8);
        sViewsWithIds.put(R.id.mate_rel1, 9);
    }

    @NonNull
    private final RelativeLayout rootView;

    private long mDirtyFlags;

    public ActivityMateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // 10 is nine id slots plus the root.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, sIncludes, sViewsWithIds));
    }
    private ActivityMateBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Argument order follows the superclass constructor, not slot numbers. For example,
        // mate_rel1 is slot 9 but is the fifth argument, and mate_title, slot 1, is the last. A
        // type mismatch throws ClassCastException.
        super(bindingComponent, view, 0
            , (CircleImageView) bindings[4]
            , (CircleImageView) bindings[5]
            , (ImageView) bindings[6]
            , (ImageView) bindings[3]
            , (RelativeLayout) bindings[9]
            , (RelativeLayout) bindings[2]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[1]
            );
        // Overwritten with 0x1 by invalidateAll below; any nonzero value reports pending bindings.
        this.mDirtyFlags = -1L;
        this.rootView = (RelativeLayout) bindings[0];
        // Clears the plain tag on the root before setRootTag records this binding against the
        // view.
        this.rootView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                // Only resets the flag, so hasPendingBindings returns false until the next
                // invalidateAll.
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
        // No variables exist in this layout; the value is not stored, and the result is true for
        // every id.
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
        return false;
    }

}
