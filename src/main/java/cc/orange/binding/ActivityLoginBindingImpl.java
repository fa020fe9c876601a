/*
 * Concrete holder for activity_login. Its static table maps each layout id to a slot, mapBindings
 * walks the inflated tree into a 43-slot array, and the private constructor hands those slots to
 * the parent in its fixed parameter order. The layout has no variables or observed fields, so the
 * dirty-flag methods only track whether a rebind is pending; executeBindings just clears the
 * flags. Construction ends with setRootTag and invalidateAll, which register the holder on the
 * root and schedule one empty binding pass.
 */
package cc.orange.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cc.orange.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding  {

    /**
     * Null because the layout includes no other layouts that need their own holders.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array mapBindings returns; slot 0 is reserved for the
     * root, so ids start at 1.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Example: login_title gets slot 1, so bindings[1] is passed as the loginTitle argument in
        // the constructor below.
        sViewsWithIds.put(R.id.login_title, 1);
        sViewsWithIds.put(R.id.login_txt1, 2);
        sViewsWithIds.put(R.id.login_txt2, 3);
        sViewsWithIds.put(R.id.login_rel1, 4);
        sViewsWithIds.put(R.id.login_txt3, 5);
        sViewsWithIds.put(R.id.login_rel2, 6);
        sViewsWithIds.put(R.id.login_txt4, 7);
        sViewsWithIds.put(R.id.login_txt5, 8);
        sViewsWithIds.put(R.id.login_edit1, 9);
        sViewsWithIds.put(R.id.login_rel3, 10);
        sViewsWithIds.put(R.id.login_txt6, 11);
        sViewsWithIds.put(R.id.login_txt7, 12);
        sViewsWithIds.put(R.id.login_edit2, 13);
        sViewsWithIds.put(R.id.login_txt8, 14);
        sViewsWithIds.put(R.id.login_rel4, 15);
        sViewsWithIds.put(R.id.login_rel5, 16);
        sViewsWithIds.put(R.id.login_txt9, 17);
        sViewsWithIds.put(R.id.login_rel6, 18);
        sViewsWithIds.put(R.id.login_txt10, 19);
        sViewsWithIds.put(R.id.login_point1, 20);
        sViewsWithIds.put(R.id.login_img1, 21);
        sViewsWithIds.put(R.id.login_img11, 22);
        sViewsWithIds.put(R.id.login_img2, 23);
        sViewsWithIds.put(R.id.login_img21, 24);
        sViewsWithIds.put(R.id.login_rel7, 25);
        sViewsWithIds.put(R.id.login_txt11, 26);
        sViewsWithIds.put(R.id.login_txt12, 27);
        sViewsWithIds.put(R.id.login_edit3, 28);
        sViewsWithIds.put(R.id.login_rel8, 29);
        sViewsWithIds.put(R.id.login_txt13, 30);
        sViewsWithIds.put(R.id.login_txt14, 31);
        sViewsWithIds.put(R.id.login_edit4, 32);
        sViewsWithIds.put(R.id.login_rel9, 33);
        sViewsWithIds.put(R.id.login_txt15, 34);
        sViewsWithIds.put(R.id.login_txt16, 35);
        sViewsWithIds.put(R.id.login_edit6, 36);
        sViewsWithIds.put(R.id.login_txt17, 37);
        // The id logins_rel_click1 fills slot 38, which becomes loginRelClick1; login_img1_cicl
        // (39) and login_img2_cicl (41) feed loginImg1Circle and loginImg2Circle.
        sViewsWithIds.put(R.id.logins_rel_click1, 38);
        sViewsWithIds.put(R.id.login_img1_cicl, 39);
        sViewsWithIds.put(R.id.login_img3, 40);
        sViewsWithIds.put(R.id.login_img2_cicl, 41);
        sViewsWithIds.put(R.id.login_text1, 42);
    }
    /**
     * The root RelativeLayout, taken from slot 0; it has no id in the table and is kept only to
     * clear its tag.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 43 covers slot 0 for the root plus the 42 mapped ids; a new id added to the
        // table beyond slot 42 would need a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked; each cast turns a slot into the parent's
        // parameter type, so a layout whose view type changed throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[28]
            , (android.widget.EditText) bindings[32]
            , (android.widget.TextView) bindings[36]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[33]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.RelativeLayout) bindings[38]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's layout tag, which the holder no longer needs once the views are
        // mapped.
        this.mboundView0.setTag(null);
        // Stores this holder on the root view so a later lookup or bind on that view returns it.
        setRootTag(root);
        // Marks the holder dirty and schedules the first pass; mDirtyFlags already holds all ones
        // from its initializer, which runs after the super call and before this body.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 exists because the layout has no variables; any nonzero value means a
                // pass is pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the instance lock so a value written on another thread by
            // invalidateAll or executeBindings is seen consistently.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so the value is ignored, nothing is stored, and true is
        // returned for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions to evaluate, so a pass only resets the flags, and hasPendingBindings
            // returns false afterward.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
