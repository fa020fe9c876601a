package cc.orange.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cc.orange.utils.CircleImageView;

/**
 * Base binding for activity_a12_info. It exposes each view with an id as a final public field,
 * including the CircleImageView from cc.orange.utils, and it declares no variables.
 */
public abstract class A12InfoBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final ImageView face1TitleBack;
    @androidx.annotation.NonNull
    public final TextView infoMsgSend;
    @androidx.annotation.NonNull
    public final CircleImageView infomsgImg1;
    @androidx.annotation.NonNull
    public final ImageView infomsgSetimg;
    @androidx.annotation.NonNull
    public final EditText infosEdit;
    @androidx.annotation.NonNull
    public final RelativeLayout msgRel1;
    @androidx.annotation.NonNull
    public final RelativeLayout msgRel2;
    @androidx.annotation.NonNull
    public final RelativeLayout msgRel3;
    @androidx.annotation.NonNull
    public final TextView msgText1;
    @androidx.annotation.NonNull
    public final ImageView msginfoBack;
    @androidx.annotation.NonNull
    public final RelativeLayout msginfoRel2;
    @androidx.annotation.NonNull
    public final RelativeLayout msginfoRel3;
    @androidx.annotation.NonNull
    public final TextView msginfoText1;
    @androidx.annotation.NonNull
    public final TextView msglistTitle;
    @androidx.annotation.NonNull
    public final TextView msglistTitle2s;

    /**
     * A12InfoBindingImpl passes views in this parameter order, taken from its mapBindings slots. A
     * change in order or count here must be mirrored there, and each type must match the view
     * declared in the layout, or the cast fails.
     */
    protected A12InfoBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView face1TitleBack
            , TextView infoMsgSend
            , CircleImageView infomsgImg1
            , ImageView infomsgSetimg
            , EditText infosEdit
            , RelativeLayout msgRel1
            , RelativeLayout msgRel2
            , RelativeLayout msgRel3
            , TextView msgText1
            , ImageView msginfoBack
            , RelativeLayout msginfoRel2
            , RelativeLayout msginfoRel3
            , TextView msginfoText1
            , TextView msglistTitle
            , TextView msglistTitle2s
    ) {
        // The observed-field count comes from the subclass. A12InfoBindingImpl passes 0, so
        // nothing is observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.face1TitleBack = face1TitleBack;
        this.infoMsgSend = infoMsgSend;
        this.infomsgImg1 = infomsgImg1;
        this.infomsgSetimg = infomsgSetimg;
        this.infosEdit = infosEdit;
        this.msgRel1 = msgRel1;
        this.msgRel2 = msgRel2;
        this.msgRel3 = msgRel3;
        this.msgText1 = msgText1;
        this.msginfoBack = msginfoBack;
        this.msginfoRel2 = msginfoRel2;
        this.msginfoRel3 = msginfoRel3;
        this.msginfoText1 = msginfoText1;
        this.msglistTitle = msglistTitle;
        this.msglistTitle2s = msglistTitle2s;
    }

    /**
     * Inflates {@code activity_a12_info} and binds its views with the default binding component.
     *
     * @param inflater      the inflater to use to inflate the view.
     * @param parent        an optional view to be the parent of the
     *                      generated hierarchy.
     * @param attachToRoot  {@code true} to attach the newly inflated view hierarchy to {@code parent},
     *                      {@code false} otherwise.
     * @return a new instance of the generated view type binding class.
     */
    @androidx.annotation.NonNull
    public static A12InfoBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
        boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component.
        return inflate(inflater, parent, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds an already inflated {@code activity_a12_info} hierarchy with the default binding component.
     *
     * @param view  The view representing the view hierarchy root.
     * @return a new instance of the generated view type binding class.
     */
    public static A12InfoBinding bind(@androidx.annotation.NonNull View view) {
        // Uses the default component, so it behaves like the two-argument bind.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates {@code activity_a12_info} and binds its views with the given binding component.
     *
     * @param inflater      the inflater to use to inflate the view.
     * @param parent        an optional view to be the parent of the
     *                      generated hierarchy.
     * @param attachToRoot  {@code true} to attach the newly inflated view hierarchy to {@code parent},
     *                      {@code false} otherwise.
     * @param component     the component
     * @return a new instance of the generated view type binding class.
     */
    @Deprecated
    @androidx.annotation.NonNull
    public static A12InfoBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
        boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        // Casting to A12InfoBinding holds because the layout id decides the binding type. When
        // attachToRoot is true, the inflated root is added to parent and the binding is still
        // returned.
        return (A12InfoBinding)ViewDataBinding.inflateInternal(inflater, cc.orange.R.layout.activity_a12_info, parent, attachToRoot, component);
    }

    /**
     * Inflates {@code activity_a12_info} without a parent and binds its views with the default binding component.
     *
     * @param inflater the inflater to use to inflate the view.
     * @return a new instance of the generated view type binding class.
     */
    @androidx.annotation.NonNull
    public static A12InfoBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Uses the default component and passes no parent.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates {@code activity_a12_info} without a parent and binds its views with the given binding component.
     *
     * @param inflater  the inflater to use to inflate the view.
     * @param component the component
     * @return a new instance of the generated view type binding class.
     */
    @Deprecated
    @androidx.annotation.NonNull
    public static A12InfoBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        // With no parent and attachToRoot false, the root's layout attributes are not turned into
        // LayoutParams until the caller adds it to a container.
        return (A12InfoBinding)ViewDataBinding.inflateInternal(inflater, cc.orange.R.layout.activity_a12_info, null, false, component);
    }

    /**
     * Binds an already inflated {@code activity_a12_info} hierarchy with the given binding component.
     *
     * @param view  The view representing the view hierarchy root.
     * @param component the component
     * @return a new instance of the generated view type binding class.
     */
    @Deprecated
    public static A12InfoBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        // The binding class comes from the activity_a12_info id given here. The view should be
        // that layout's root, or its ids will not match the expected views.
        return (A12InfoBinding)bind(component, view, cc.orange.R.layout.activity_a12_info);
    }
}
