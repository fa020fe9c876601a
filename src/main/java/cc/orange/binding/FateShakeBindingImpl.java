/*
 * Concrete binding for the fate shake layout: it maps ten ids to slots 1 to 10, casts each slot to
 * the type the base constructor expects and keeps slot 0 as the private root RelativeLayout. No
 * variables or observed fields exist, so setVariable and onFieldChange do nothing. invalidateAll
 * sets dirtyFlags and requests a rebind, and executeBindings only clears it. hasPendingBindings
 * reads the flag under the same lock.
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

public class FateShakeBindingImpl extends FateShakeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    // view ids mapped to their index in the bindings array
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // Slot numbers here are what the constructor indexes into, so renumbering an id means
        // updating its cast below.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.fs_title, 1);
        viewsWithIds.put(R.id.fs_back, 2);
        viewsWithIds.put(R.id.fs_img1, 3);
        viewsWithIds.put(R.id.fs_img2, 4);
        viewsWithIds.put(R.id.fs_img3, 5);
        viewsWithIds.put(R.id.fs_rel3, 6);
        viewsWithIds.put(R.id.fs_rel4, 7);
        viewsWithIds.put(R.id.fs_img4, 8);
        viewsWithIds.put(R.id.fs_rel5, 9);
        viewsWithIds.put(R.id.fs_rel6, 10);
    }

    // views
    @NonNull
    private final RelativeLayout rootLayout;
    // non-zero while a rebind is pending
    private long dirtyFlags = -1L;

    public FateShakeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 11 is the array size: ten id slots plus slot 0 for the root. It must grow with the
        // table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includedLayouts, viewsWithIds));
    }

    private FateShakeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // fs_back (2) goes first to backImage and fs_title (1) last to statusBarSpacer.
        // femaleNotesLayout takes fs_img4 at index 8, while the four containers take fs_rel3 to
        // fs_rel6.
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (ImageView) bindings[3]
                , (ImageView) bindings[4]
                , (RelativeLayout) bindings[5]
                , (RelativeLayout) bindings[8]
                , (RelativeLayout) bindings[6]
                , (RelativeLayout) bindings[7]
                , (RelativeLayout) bindings[9]
                , (RelativeLayout) bindings[10]
                , (TextView) bindings[1]
        );
        // Slot 0 is the root and is absent from the id table. Its tag is cleared before setRootTag
        // marks the root for this binding.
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
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value marks a rebind as pending. requestRebind is called outside the
            // lock.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
