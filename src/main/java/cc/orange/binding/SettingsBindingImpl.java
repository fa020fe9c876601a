/*
 * Concrete binding for the settings layout: twenty-five ids map to slots 1 to 25, each slot is
 * cast and passed to the SettingsBinding constructor, and slot 0 is kept as the private root
 * RelativeLayout. The layout has no variables, so setVariable stores nothing and onFieldChange
 * never reports a change. dirtyFlags is read and written under the object's lock. invalidateAll
 * sets it and requests a rebind, executeBindings clears it, and hasPendingBindings reports whether
 * it is non-zero.
 */
package cc.orange.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cc.orange.R;
import cc.orange.utils.CircleImageView;

public class SettingsBindingImpl extends SettingsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    // view ids mapped to their index in the bindings array
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // Each id's slot number must match the index its cast uses in the constructor below.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.msglist_rel1, 1);
        viewsWithIds.put(R.id.face1_title_back, 2);
        viewsWithIds.put(R.id.msglist_title, 3);
        viewsWithIds.put(R.id.msglist_title2, 4);
        viewsWithIds.put(R.id.set_handimg_rel, 5);
        viewsWithIds.put(R.id.set_img1, 6);
        viewsWithIds.put(R.id.set_img1_a5, 7);
        viewsWithIds.put(R.id.set_text1, 8);
        viewsWithIds.put(R.id.set_text2, 9);
        viewsWithIds.put(R.id.set_text3, 10);
        viewsWithIds.put(R.id.set_a12_line1, 11);
        viewsWithIds.put(R.id.set_a12_rel1, 12);
        viewsWithIds.put(R.id.sett_rel2_img1, 13);
        viewsWithIds.put(R.id.set_a12_rel2, 14);
        viewsWithIds.put(R.id.sett_rel2_img2, 15);
        viewsWithIds.put(R.id.set_a12_rel3, 16);
        viewsWithIds.put(R.id.sett_rel2_img3, 17);
        viewsWithIds.put(R.id.set_a12_rel4, 18);
        viewsWithIds.put(R.id.set_a12_switch1, 19);
        viewsWithIds.put(R.id.set_a12_rel5, 20);
        viewsWithIds.put(R.id.set_a12_switch2, 21);
        viewsWithIds.put(R.id.set_a12_rel6, 22);
        viewsWithIds.put(R.id.set_a12_rel7, 23);
        viewsWithIds.put(R.id.set_a12_rel8, 24);
        viewsWithIds.put(R.id.set_a12_rel9, 25);
    }

    // views
    @NonNull
    private final RelativeLayout rootLayout;
    // non-zero while a rebind is pending
    private long dirtyFlags = -1L;

    public SettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 26 is the array size: 25 table slots plus slot 0 for the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, includedLayouts, viewsWithIds));
    }

    private SettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order. Slot 2 comes first as an
        // ImageView and slot 1 second. The row layouts run 12, 14, 16, 18, 20, then 22 to 25, and
        // the switches at slots 19 and 21 follow them. Slots 6 and 7 must be the app's
        // CircleImageView, and slot 9 is cast to ImageView. A view of another type in the layout
        // throws ClassCastException here.
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (RelativeLayout) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (LinearLayout) bindings[11]
                , (RelativeLayout) bindings[12]
                , (RelativeLayout) bindings[14]
                , (RelativeLayout) bindings[16]
                , (RelativeLayout) bindings[18]
                , (RelativeLayout) bindings[20]
                , (RelativeLayout) bindings[22]
                , (RelativeLayout) bindings[23]
                , (RelativeLayout) bindings[24]
                , (RelativeLayout) bindings[25]
                , (Switch) bindings[19]
                , (Switch) bindings[21]
                , (RelativeLayout) bindings[5]
                , (CircleImageView) bindings[6]
                , (CircleImageView) bindings[7]
                , (TextView) bindings[8]
                , (ImageView) bindings[9]
                , (TextView) bindings[10]
                , (ImageView) bindings[13]
                , (ImageView) bindings[15]
                , (ImageView) bindings[17]
        );
        // Slot 0 is absent from the id table and holds the root view. Its tag is cleared before
        // setRootTag marks the root for this binding.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first pass. Until it runs, hasPendingBindings returns true.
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
            // Any non-zero value counts as pending, including the initial -1.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting the flag under the lock and requesting the rebind after it keeps
            // requestRebind outside the synchronized block.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
