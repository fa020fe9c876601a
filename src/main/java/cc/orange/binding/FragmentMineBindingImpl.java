/*
 * Builds the concrete fragment_mine binding. The public constructor has
 * ViewDataBinding.mapBindings walk the inflated root and put each view whose id appears in
 * sViewsWithIds into a 43-slot array. The private constructor then casts those slots into the
 * FragmentMineBinding fields and keeps slot 0, the root, as rootLayout. No variables or observable
 * fields are wired, so the only mutable state is mDirtyFlags, guarded by the instance lock and
 * cleared by executeBindings without touching any view.
 */
package cc.orange.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import cc.orange.utils.CircleImageView;

public class FragmentMineBindingImpl extends FragmentMineBinding {

    /**
     * Null, so mapBindings has no included layouts to resolve.
     */
    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;

    // maps view ids to their index in the bindings array
    static {
        sIncludes = null;
        // Each id gets a distinct slot from 1 to 42, and the private constructor must read the
        // same slot for each view. Renumbering one entry means changing the matching index there
        // as well.
        sViewsWithIds = new SparseIntArray();
        // mine_img1_1 takes slot 1 and mine_img1 slot 2; the private constructor routes them to
        // mineImg1Alt and mineImg1.
        sViewsWithIds.put(cc.orange.R.id.mine_img1_1, 1);
        sViewsWithIds.put(cc.orange.R.id.mine_img1, 2);
        sViewsWithIds.put(cc.orange.R.id.mine_text1, 3);
        sViewsWithIds.put(cc.orange.R.id.mine_text2, 4);
        sViewsWithIds.put(cc.orange.R.id.mine_img2_1, 5);
        sViewsWithIds.put(cc.orange.R.id.mine_img2, 6);
        sViewsWithIds.put(cc.orange.R.id.disc_item_rel2, 7);
        sViewsWithIds.put(cc.orange.R.id.disc_item_rel3, 8);
        sViewsWithIds.put(cc.orange.R.id.mine_line1, 9);
        sViewsWithIds.put(cc.orange.R.id.mine_rel1, 10);
        sViewsWithIds.put(cc.orange.R.id.mine_text4, 11);
        sViewsWithIds.put(cc.orange.R.id.mine_rel2, 12);
        sViewsWithIds.put(cc.orange.R.id.mine_text5, 13);
        sViewsWithIds.put(cc.orange.R.id.mine_rel3, 14);
        sViewsWithIds.put(cc.orange.R.id.mine_text6, 15);
        sViewsWithIds.put(cc.orange.R.id.mine_rel4, 16);
        sViewsWithIds.put(cc.orange.R.id.mine_text7, 17);
        sViewsWithIds.put(cc.orange.R.id.mine_text8, 18);
        sViewsWithIds.put(cc.orange.R.id.mine_text9, 19);
        sViewsWithIds.put(cc.orange.R.id.mine_text10, 20);
        sViewsWithIds.put(cc.orange.R.id.mine_text11, 21);
        sViewsWithIds.put(cc.orange.R.id.mine_rel5, 22);
        sViewsWithIds.put(cc.orange.R.id.mine_img3, 23);
        sViewsWithIds.put(cc.orange.R.id.mine_rel8, 24);
        sViewsWithIds.put(cc.orange.R.id.mine_img6, 25);
        sViewsWithIds.put(cc.orange.R.id.mine_rel6, 26);
        sViewsWithIds.put(cc.orange.R.id.mine_img4, 27);
        sViewsWithIds.put(cc.orange.R.id.mine_rel7, 28);
        sViewsWithIds.put(cc.orange.R.id.mine_img5, 29);
        sViewsWithIds.put(cc.orange.R.id.setting_cardview, 30);
        sViewsWithIds.put(cc.orange.R.id.setting_click10, 31);
        sViewsWithIds.put(cc.orange.R.id.setting_click9, 32);
        sViewsWithIds.put(cc.orange.R.id.mine_switch, 33);
        sViewsWithIds.put(cc.orange.R.id.setting_click1, 34);
        sViewsWithIds.put(cc.orange.R.id.setting_click2, 35);
        sViewsWithIds.put(cc.orange.R.id.setting_click3, 36);
        sViewsWithIds.put(cc.orange.R.id.setting_click4, 37);
        sViewsWithIds.put(cc.orange.R.id.setting_text4, 38);
        sViewsWithIds.put(cc.orange.R.id.setting_click5, 39);
        sViewsWithIds.put(cc.orange.R.id.setting_click6, 40);
        sViewsWithIds.put(cc.orange.R.id.setting_click7, 41);
        sViewsWithIds.put(cc.orange.R.id.setting_click11, 42);
    }

    // views
    @androidx.annotation.NonNull
    private final RelativeLayout rootLayout;
    /**
     * -1L marks everything dirty, so hasPendingBindings reports true until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public FragmentMineBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 43 slots: the 42 mapped ids plus slot 0 for the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole rebind; no view value is set here.
            mDirtyFlags = 0;
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag counts as pending, including the initial -1L and the 1L from
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flag is set before requestRebind, so hasPendingBindings already reports true
            // while the rebind is scheduled.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    private  FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the FragmentMineBinding parameter order, not slot order: the first two
        // are slots 7 and 8 (disc_item_rel2, disc_item_rel3), then slot 2 for mineImg1. Slot 16
        // (mine_rel4) and slot 30 (setting_cardview) are cast to CardView and slot 33 to Switch,
        // so a different view type at those ids throws ClassCastException. The 0 is the number of
        // observed local fields.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[7]
            , (RelativeLayout) bindings[8]
            , (CircleImageView) bindings[2]
            , (CircleImageView) bindings[1]
            , (ImageView) bindings[6]
            , (ImageView) bindings[5]
            , (ImageView) bindings[23]
            , (ImageView) bindings[27]
            , (ImageView) bindings[29]
            , (ImageView) bindings[25]
            , (LinearLayout) bindings[9]
            , (RelativeLayout) bindings[10]
            , (RelativeLayout) bindings[12]
            , (RelativeLayout) bindings[14]
            , (CardView) bindings[16]
            , (RelativeLayout) bindings[22]
            , (RelativeLayout) bindings[26]
            , (RelativeLayout) bindings[28]
            , (RelativeLayout) bindings[24]
            , (Switch) bindings[33]
            , (TextView) bindings[3]
            , (TextView) bindings[20]
            , (TextView) bindings[21]
            , (TextView) bindings[4]
            , (TextView) bindings[11]
            , (TextView) bindings[13]
            , (TextView) bindings[15]
            , (TextView) bindings[17]
            , (TextView) bindings[18]
            , (TextView) bindings[19]
            , (CardView) bindings[30]
            , (RelativeLayout) bindings[34]
            , (RelativeLayout) bindings[31]
            , (RelativeLayout) bindings[42]
            , (RelativeLayout) bindings[35]
            , (RelativeLayout) bindings[36]
            , (RelativeLayout) bindings[37]
            , (RelativeLayout) bindings[39]
            , (RelativeLayout) bindings[40]
            , (RelativeLayout) bindings[41]
            , (RelativeLayout) bindings[32]
            , (TextView) bindings[38]
            );
        // Slot 0 is the root view found by mapBindings; it is kept in this class rather than in
        // FragmentMineBinding.
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root's tag is cleared first, and then setRootTag(root) associates the root with this
        // binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
       // Runs last, after every field is set, to mark the binding dirty and request its first
       // rebind.
       invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {

        // Returns true for every variableId without storing anything.
        return true;
    }


    @Override
    protected boolean onFieldChange(int localBindingId, Object object, int fieldId) {

        // No local fields are observed, since the superclass was given a count of 0, so no change
        // is ever reported.
        return false;
    }
}
