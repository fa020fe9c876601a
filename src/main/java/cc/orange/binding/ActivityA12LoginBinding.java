/*
 * Holds typed references to forty views of the activity_a12_login layout and creates instances in
 * two ways: by inflating that layout, or by wrapping a view tree that already exists. Each factory
 * ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout id
 * cc.orange.R.layout.activity_a12_login, and casts the result to this type. The short overloads
 * fill in DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads that take
 * an explicit component. ActivityA12LoginBindingImpl finds the views by id and hands them to the
 * protected constructor. Every view field is final and is set once there, so callers read the
 * fields directly after creation.
 */
package cc.orange.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for the {@code activity_a12_login} layout.
 */
public abstract class ActivityA12LoginBinding extends ViewDataBinding {
    // views
    @androidx.annotation.NonNull
    public final RelativeLayout iconAloginA2Layout;
    /**
     * Root of the inflated tree. The subclass passes slot 0 of its bindings array here, which is
     * the slot mapBindings reserves for the root.
     */
    @androidx.annotation.NonNull
    public final RelativeLayout rootLayout;
    @androidx.annotation.NonNull
    public final ImageView loginA12Img1View;
    @androidx.annotation.NonNull
    public final RelativeLayout loginA12Rel11Layout;
    @androidx.annotation.NonNull
    public final RelativeLayout loginA12Rel2Layout;
    @androidx.annotation.NonNull
    public final RelativeLayout loginA12Rel22Layout;
    @androidx.annotation.NonNull
    public final RelativeLayout loginA12Rel33Layout;
    @androidx.annotation.NonNull
    public final TextView loginA12Text1View;
    @androidx.annotation.NonNull
    public final TextView loginA12Text2View;
    /**
     * The four EditText fields come from ids login_edit1, login_edit2, login_edit3 and
     * login_edit4, held in slots 31, 35, 12 and 16 of the subclass's array.
     */
    @androidx.annotation.NonNull
    public final EditText loginEdit1View;
    @androidx.annotation.NonNull
    public final EditText loginEdit2View;
    @androidx.annotation.NonNull
    public final EditText loginEdit3View;
    @androidx.annotation.NonNull
    public final EditText loginEdit4View;
    /**
     * Typed TextView, not EditText. The subclass casts slot 20 (id login_edit6) to TextView, so
     * that view must remain a TextView or a subclass of it, or construction throws
     * ClassCastException.
     */
    @androidx.annotation.NonNull
    public final TextView loginEdit6View;
    @androidx.annotation.NonNull
    public final ImageView loginImg1View;
    /**
     * The underscore is kept from id login_img1_1, which sits in slot 8. loginImg2_1View below
     * likewise comes from login_img2_1 in slot 10.
     */
    @androidx.annotation.NonNull
    public final ImageView loginImg1_1View;
    @androidx.annotation.NonNull
    public final ImageView loginImg2View;
    @androidx.annotation.NonNull
    public final ImageView loginImg2_1View;
    @androidx.annotation.NonNull
    public final ImageView loginPoint1View;
    @androidx.annotation.NonNull
    public final RelativeLayout loginRel1Layout;
    @androidx.annotation.NonNull
    public final RelativeLayout loginRel2Layout;
    @androidx.annotation.NonNull
    public final RelativeLayout loginRel3Layout;
    @androidx.annotation.NonNull
    public final RelativeLayout loginRel6Layout;
    @androidx.annotation.NonNull
    public final RelativeLayout loginRel7Layout;
    @androidx.annotation.NonNull
    public final RelativeLayout loginRel8Layout;
    @androidx.annotation.NonNull
    public final RelativeLayout loginRel9Layout;
    @androidx.annotation.NonNull
    public final TextView loginTxt10View;
    @androidx.annotation.NonNull
    public final TextView loginTxt11View;
    @androidx.annotation.NonNull
    public final TextView loginTxt12View;
    @androidx.annotation.NonNull
    public final TextView loginTxt13View;
    @androidx.annotation.NonNull
    public final TextView loginTxt14View;
    @androidx.annotation.NonNull
    public final TextView loginTxt15View;
    @androidx.annotation.NonNull
    public final TextView loginTxt16View;
    @androidx.annotation.NonNull
    public final TextView loginTxt17View;
    @androidx.annotation.NonNull
    public final TextView loginTxt3View;
    @androidx.annotation.NonNull
    public final TextView loginTxt4View;
    @androidx.annotation.NonNull
    public final TextView loginTxt5View;
    @androidx.annotation.NonNull
    public final TextView loginTxt6View;
    @androidx.annotation.NonNull
    public final TextView loginTxt7View;
    @androidx.annotation.NonNull
    public final TextView loginTxt8View;
    /**
     * Last constructor parameter, filled from slot 37 (id logins_rel_click1).
     */
    @androidx.annotation.NonNull
    public final RelativeLayout loginsRelClick1Layout;

    /**
     * Copies each argument into its field without any checks. The parameters are positional and
     * many share a type; fourteen are RelativeLayout. Two same-typed arguments swapped by a caller
     * still compile but leave fields pointing at the wrong views, so ActivityA12LoginBindingImpl
     * must keep exactly this order. _localFieldCount is forwarded to ViewDataBinding, and the
     * subclass always passes 0.
     */
    protected ActivityA12LoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout iconAloginA2Layout
        , RelativeLayout rootLayout
        , ImageView loginA12Img1View
        , RelativeLayout loginA12Rel11Layout
        , RelativeLayout loginA12Rel2Layout
        , RelativeLayout loginA12Rel22Layout
        , RelativeLayout loginA12Rel33Layout
        , TextView loginA12Text1View
        , TextView loginA12Text2View
        , EditText loginEdit1View
        , EditText loginEdit2View
        , EditText loginEdit3View
        , EditText loginEdit4View
        , TextView loginEdit6View
        , ImageView loginImg1View
        , ImageView loginImg1_1View
        , ImageView loginImg2View
        , ImageView loginImg2_1View
        , ImageView loginPoint1View
        , RelativeLayout loginRel1Layout
        , RelativeLayout loginRel2Layout
        , RelativeLayout loginRel3Layout
        , RelativeLayout loginRel6Layout
        , RelativeLayout loginRel7Layout
        , RelativeLayout loginRel8Layout
        , RelativeLayout loginRel9Layout
        , TextView loginTxt10View
        , TextView loginTxt11View
        , TextView loginTxt12View
        , TextView loginTxt13View
        , TextView loginTxt14View
        , TextView loginTxt15View
        , TextView loginTxt16View
        , TextView loginTxt17View
        , TextView loginTxt3View
        , TextView loginTxt4View
        , TextView loginTxt5View
        , TextView loginTxt6View
        , TextView loginTxt7View
        , TextView loginTxt8View
        , RelativeLayout loginsRelClick1Layout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconAloginA2Layout = iconAloginA2Layout;
        this.rootLayout = rootLayout;
        this.loginA12Img1View = loginA12Img1View;
        this.loginA12Rel11Layout = loginA12Rel11Layout;
        this.loginA12Rel2Layout = loginA12Rel2Layout;
        this.loginA12Rel22Layout = loginA12Rel22Layout;
        this.loginA12Rel33Layout = loginA12Rel33Layout;
        this.loginA12Text1View = loginA12Text1View;
        this.loginA12Text2View = loginA12Text2View;
        this.loginEdit1View = loginEdit1View;
        this.loginEdit2View = loginEdit2View;
        this.loginEdit3View = loginEdit3View;
        this.loginEdit4View = loginEdit4View;
        this.loginEdit6View = loginEdit6View;
        this.loginImg1View = loginImg1View;
        this.loginImg1_1View = loginImg1_1View;
        this.loginImg2View = loginImg2View;
        this.loginImg2_1View = loginImg2_1View;
        this.loginPoint1View = loginPoint1View;
        this.loginRel1Layout = loginRel1Layout;
        this.loginRel2Layout = loginRel2Layout;
        this.loginRel3Layout = loginRel3Layout;
        this.loginRel6Layout = loginRel6Layout;
        this.loginRel7Layout = loginRel7Layout;
        this.loginRel8Layout = loginRel8Layout;
        this.loginRel9Layout = loginRel9Layout;
        this.loginTxt10View = loginTxt10View;
        this.loginTxt11View = loginTxt11View;
        this.loginTxt12View = loginTxt12View;
        this.loginTxt13View = loginTxt13View;
        this.loginTxt14View = loginTxt14View;
        this.loginTxt15View = loginTxt15View;
        this.loginTxt16View = loginTxt16View;
        this.loginTxt17View = loginTxt17View;
        this.loginTxt3View = loginTxt3View;
        this.loginTxt4View = loginTxt4View;
        this.loginTxt5View = loginTxt5View;
        this.loginTxt6View = loginTxt6View;
        this.loginTxt7View = loginTxt7View;
        this.loginTxt8View = loginTxt8View;
        this.loginsRelClick1Layout = loginsRelClick1Layout;
    }

    /**
     * Inflates into an optional parent. When root is non-null and attachToRoot is true, the new
     * tree is added to root. With a null root, attachToRoot has no effect, and LayoutInflater does
     * not apply the XML root's layout_ attributes because there is no parent to resolve them
     * against.
     */
    @androidx.annotation.NonNull
    public static ActivityA12LoginBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a tree that is already inflated instead of creating a new one. The view must be the
     * root of an activity_a12_login tree, because the library is asked to bind it against that
     * layout id.
     */
    public static ActivityA12LoginBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Performs the actual inflation for the three-argument overload. inflateInternal receives this
     * layout's id, and the cast assumes the library returns an ActivityA12LoginBinding for that
     * id.
     */
    @Deprecated
    @androidx.annotation.NonNull
    public static ActivityA12LoginBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        return ((ActivityA12LoginBinding)ViewDataBinding.inflateInternal(inflater, cc.orange.R.layout.activity_a12_login, root, attachToRoot, component));
    }

    /**
     * Inflates with no parent and without attaching. The caller must therefore place getRoot() in
     * a window or parent itself, for example through setContentView.
     */
    @androidx.annotation.NonNull
    public static ActivityA12LoginBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Explicit-component form of the parentless inflate. It always passes a null parent and
     * attachToRoot false.
     */
    @Deprecated
    @androidx.annotation.NonNull
    public static ActivityA12LoginBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        return ((ActivityA12LoginBinding)ViewDataBinding.inflateInternal(inflater, cc.orange.R.layout.activity_a12_login, null, false, component));
    }

    /**
     * Explicit-component form of bind. Note that ViewDataBinding.bind takes the component first
     * and the view second.
     */
    @Deprecated
    public static ActivityA12LoginBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        return ((ActivityA12LoginBinding)ViewDataBinding.bind(component, view, cc.orange.R.layout.activity_a12_login));
    }
}
