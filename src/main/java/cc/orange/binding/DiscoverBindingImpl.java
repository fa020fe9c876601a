/*
 * Concrete binding for the discover layout: it locates the three views by id, hands them to the
 * base class and keeps the root RelativeLayout in a private field. No variables exist, so
 * setVariable stores nothing and onFieldChange reports no change. dirtyFlags holds the
 * pending-rebind state under the object's lock. invalidateAll raises it and requests a rebind, and
 * executeBindings only lowers it.
 */
package cc.orange.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import cc.orange.R;

public class DiscoverBindingImpl extends DiscoverBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    // view ids mapped to their index in the bindings array
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        // Slots 1 to 3 are fixed here. Slot 0 is not in the table and ends up holding the root.
        viewsWithIds.put(R.id.smartRL, 1);
        viewsWithIds.put(R.id.stroll_frame, 2);
        viewsWithIds.put(R.id.ll_none, 3);
    }

    // views
    @NonNull
    private final RelativeLayout rootLayout;
    // non-zero while a rebind is pending
    private long dirtyFlags = -1L;

    public DiscoverBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the array size: three table slots plus slot 0, which is cast to rootLayout
        // below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
    }

    private DiscoverBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor, so slot 3 (ll_none) comes first, then slot
        // 1 (smartRL), then slot 2 (stroll_frame).
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[3]
                , (SmartRefreshLayout) bindings[1]
                , (RecyclerView) bindings[2]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
            // Nothing is bound, so a run only marks the binding as clean.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value counts as pending, including the initial -1 set before
            // invalidateAll runs.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
