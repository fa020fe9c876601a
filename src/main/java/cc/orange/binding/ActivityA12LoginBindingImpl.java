/*
 * Concrete binding for activity_a12_login. It tells mapBindings which view ids to look for,
 * receives the found views as an array, and passes them, cast to their types, to
 * ActivityA12LoginBinding's constructor. The static table sViewsWithIds gives each id a slot, and
 * slot 0 holds the root. After construction the binding tracks a single dirty flag: invalidateAll
 * sets it and requests a rebind, and executeBindings only clears it, so this class never writes to
 * any view.
 */
package cc.orange.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cc.orange.R;

public class ActivityA12LoginBindingImpl extends ActivityA12LoginBinding {

    /**
     * Null, so no included layouts are registered, and mapBindings resolves only the ids listed in
     * sViewsWithIds.
     */
    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps a view id to its slot in the bindings array. Slots start at 1 because slot 0 is the
        // root, and the forty ids use slots 1 through 40. Adding a view means mapping its id to
        // slot 41, raising the count passed to mapBindings from 41 to 42, and casting bindings[41]
        // in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.login_a12_rel11, 1);
        sViewsWithIds.put(R.id.login_a12_rel2, 2);
        sViewsWithIds.put(R.id.login_a12_text1, 3);
        sViewsWithIds.put(R.id.login_a12_rel22, 4);
        sViewsWithIds.put(R.id.login_rel6, 5);
        sViewsWithIds.put(R.id.login_point1, 6);
        sViewsWithIds.put(R.id.login_img1, 7);
        sViewsWithIds.put(R.id.login_img1_1, 8);
        sViewsWithIds.put(R.id.login_img2, 9);
        sViewsWithIds.put(R.id.login_img2_1, 10);
        sViewsWithIds.put(R.id.login_rel7, 11);
        sViewsWithIds.put(R.id.login_edit3, 12);
        sViewsWithIds.put(R.id.login_txt12, 13);
        sViewsWithIds.put(R.id.login_txt11, 14);
        sViewsWithIds.put(R.id.login_rel8, 15);
        sViewsWithIds.put(R.id.login_edit4, 16);
        sViewsWithIds.put(R.id.login_txt14, 17);
        sViewsWithIds.put(R.id.login_txt13, 18);
        sViewsWithIds.put(R.id.login_rel9, 19);
        sViewsWithIds.put(R.id.login_edit6, 20);
        sViewsWithIds.put(R.id.login_txt16, 21);
        sViewsWithIds.put(R.id.login_txt15, 22);
        sViewsWithIds.put(R.id.login_txt10, 23);
        sViewsWithIds.put(R.id.login_txt17, 24);
        sViewsWithIds.put(R.id.login_a12_rel33, 25);
        sViewsWithIds.put(R.id.login_rel1, 26);
        sViewsWithIds.put(R.id.login_txt3, 27);
        sViewsWithIds.put(R.id.login_rel2, 28);
        sViewsWithIds.put(R.id.login_txt4, 29);
        sViewsWithIds.put(R.id.login_txt5, 30);
        sViewsWithIds.put(R.id.login_edit1, 31);
        sViewsWithIds.put(R.id.login_rel3, 32);
        sViewsWithIds.put(R.id.login_txt6, 33);
        sViewsWithIds.put(R.id.login_txt7, 34);
        sViewsWithIds.put(R.id.login_edit2, 35);
        sViewsWithIds.put(R.id.login_txt8, 36);
        sViewsWithIds.put(R.id.logins_rel_click1, 37);
        sViewsWithIds.put(R.id.icon_alogin_a2_img3, 38);
        sViewsWithIds.put(R.id.login_a12_img1, 39);
        sViewsWithIds.put(R.id.login_a12_text2, 40);
    }

    /**
     * mapBindings walks root and returns an array of 41 entries, one for each of slots 0 through
     * 40. The private constructor then unpacks that array.
     */
    public ActivityA12LoginBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast reads the slot that sViewsWithIds gave the view's id. For example, login_edit1
     * maps to 31, so bindings[31] becomes loginEdit1View, and icon_alogin_a2_img3 maps to 38, so
     * bindings[38] becomes iconAloginA2Layout. If a slot holds a different view type, the cast
     * throws ClassCastException. The argument order must follow the base constructor's parameters.
     */
    private ActivityA12LoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[38]
            , (RelativeLayout) bindings[0]
            , (ImageView) bindings[39]
            , (RelativeLayout) bindings[1]
            , (RelativeLayout) bindings[2]
            , (RelativeLayout) bindings[4]
            , (RelativeLayout) bindings[25]
            , (TextView) bindings[3]
            , (TextView) bindings[40]
            , (EditText) bindings[31]
            , (EditText) bindings[35]
            , (EditText) bindings[12]
            , (EditText) bindings[16]
            , (TextView) bindings[20]
            , (ImageView) bindings[7]
            , (ImageView) bindings[8]
            , (ImageView) bindings[9]
            , (ImageView) bindings[10]
            , (ImageView) bindings[6]
            , (RelativeLayout) bindings[26]
            , (RelativeLayout) bindings[28]
            , (RelativeLayout) bindings[32]
            , (RelativeLayout) bindings[5]
            , (RelativeLayout) bindings[11]
            , (RelativeLayout) bindings[15]
            , (RelativeLayout) bindings[19]
            , (TextView) bindings[23]
            , (TextView) bindings[14]
            , (TextView) bindings[13]
            , (TextView) bindings[18]
            , (TextView) bindings[17]
            , (TextView) bindings[22]
            , (TextView) bindings[21]
            , (TextView) bindings[24]
            , (TextView) bindings[27]
            , (TextView) bindings[29]
            , (TextView) bindings[30]
            , (TextView) bindings[33]
            , (TextView) bindings[34]
            , (TextView) bindings[36]
            , (RelativeLayout) bindings[37]
            );
        // Clears the root view's tag so the tag slot is free. setRootTag then stores this binding
        // on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that the first pass through executeBindings runs.
        invalidateAll();
    }
    /**
     * A nonzero value means a rebind is pending. The initializer value -1 is overwritten by
     * invalidateAll at the end of the constructor, so afterwards only 1 and 0 occur.
     */
    private long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags between invalidateAll and executeBindings. requestRebind is
        // called only after the lock is released.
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
     * Stores nothing and returns true for any id and any value.
     */
    @Override
    public boolean setVariable(int localFieldId, @androidx.annotation.Nullable Object variable) {
        return true;
    }

    /**
     * Returns false, so no field change ever causes a rebind; the base was given a local field
     * count of 0.
     */
    @Override
    protected boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the dirty flag, so afterwards hasPendingBindings reports false. The views keep
     * whatever the layout set.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
