/*
 * Concrete holder for fragment_message. A static table assigns slots 1 to 8 to the view ids,
 * mapBindings collects the inflated views into a 9-slot array, and the private constructor casts
 * the slots into the parent's parameters. Because the layout has no variables or observed fields,
 * the dirty-flag methods only record a pending pass, and executeBindings clears them. The
 * constructor finishes by tagging the root with this holder and scheduling one pass.
 */
package cc.orange.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cc.orange.R;

public class FragmentMessageBindingImpl extends FragmentMessageBinding  {

    /**
     * Null: no included layouts need their own holders.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Id-to-slot table shared by all instances; slot 0 is left for the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Example: msg_title takes slot 1, and bindings[1] becomes the msgTitle argument, seventh
        // in the constructor call.
        sViewsWithIds.put(R.id.msg_title, 1);
        sViewsWithIds.put(R.id.ll_msg_view1, 2);
        sViewsWithIds.put(R.id.ll_msg_view2, 3);
        sViewsWithIds.put(R.id.disc_rel1, 4);
        sViewsWithIds.put(R.id.disc_text4, 5);
        sViewsWithIds.put(R.id.disc_rel2, 6);
        sViewsWithIds.put(R.id.disc_text5, 7);
        sViewsWithIds.put(R.id.vp_message, 8);
    }
    /**
     * The root LinearLayout from slot 0, kept only so its tag can be cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 9 is the root slot plus eight mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields; a view whose type in the layout no longer matches its
        // cast throws ClassCastException during construction.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the root's layout tag once the views are mapped.
        this.mboundView0.setTag(null);
        // Attaches this holder to the root so a lookup on that view returns it.
        setRootTag(root);
        // Replaces the all-ones initial flags with bit 0 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag since the layout has no variables.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag, including the initial all-ones value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist; every id is accepted and the value is discarded.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flags; no expression updates any view.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
