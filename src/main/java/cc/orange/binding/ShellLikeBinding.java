package cc.orange.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding for activity_shell_like, with one public field per view that has an id. Every field
 * is final and set once in the constructor, so the references cannot be swapped after binding.
 */
public abstract class ShellLikeBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final ImageView homeImg12;
    @androidx.annotation.NonNull
    public final RecyclerView homeRecycler;
    @androidx.annotation.NonNull
    public final RelativeLayout msgRel1;
    @androidx.annotation.NonNull
    public final RelativeLayout msgRel2;
    @androidx.annotation.NonNull
    public final NestedScrollView msgRel3;
    @androidx.annotation.NonNull
    public final RelativeLayout msgRel4;
    @androidx.annotation.NonNull
    public final TextView msgText1;
    @androidx.annotation.NonNull
    public final TextView msgText2;
    @androidx.annotation.NonNull
    public final TextView msgText3;
    @androidx.annotation.NonNull
    public final ImageView msginfoBack;
    @androidx.annotation.NonNull
    public final TextView msglistTitle;
    @androidx.annotation.NonNull
    public final ImageView shellHend1;
    @androidx.annotation.NonNull
    public final ImageView shellHend2;
    @androidx.annotation.NonNull
    public final TextView shellRecives;
    @androidx.annotation.NonNull
    public final TextView shellRetur;
    @androidx.annotation.NonNull
    public final TextView shellShellike;

    /**
     * The parameter order is the contract with ShellLikeBindingImpl, which passes views from its
     * mapBindings array in exactly this order. Reordering, adding or removing a parameter here
     * needs the same change in that call. Each parameter type must also match the view class in
     * the layout, or the cast there fails.
     */
    protected ShellLikeBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView homeImg12
            , RecyclerView homeRecycler
            , RelativeLayout msgRel1
            , RelativeLayout msgRel2
            , NestedScrollView msgRel3
            , RelativeLayout msgRel4
            , TextView msgText1
            , TextView msgText2
            , TextView msgText3
            , ImageView msginfoBack
            , TextView msglistTitle
            , ImageView shellHend1
            , ImageView shellHend2
            , TextView shellRecives
            , TextView shellRetur
            , TextView shellShellike
    ) {
        // _localFieldCount is the number of observed fields. ShellLikeBindingImpl passes 0, so no
        // field listeners are registered for this layout.
        super(_bindingComponent, _root, _localFieldCount);
        this.homeImg12 = homeImg12;
        this.homeRecycler = homeRecycler;
        this.msgRel1 = msgRel1;
        this.msgRel2 = msgRel2;
        this.msgRel3 = msgRel3;
        this.msgRel4 = msgRel4;
        this.msgText1 = msgText1;
        this.msgText2 = msgText2;
        this.msgText3 = msgText3;
        this.msginfoBack = msginfoBack;
        this.msglistTitle = msglistTitle;
        this.shellHend1 = shellHend1;
        this.shellHend2 = shellHend2;
        this.shellRecives = shellRecives;
        this.shellRetur = shellRetur;
        this.shellShellike = shellShellike;
    }

    /**
     * Inflates {@code activity_shell_like} and binds its views with the default binding component.
     *
     * @param inflater      the inflater to use to inflate the view.
     * @param parent        an optional view to be the parent of the
     *                      generated hierarchy.
     * @param attachToRoot  {@code true} to attach the newly inflated view hierarchy to {@code parent},
     *                      {@code false} otherwise.
     * @return a new instance of the generated view type binding class.
     */
    @androidx.annotation.NonNull
    public static ShellLikeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
        boolean attachToRoot) {
        // Delegates to the deprecated overload with the default component, so both routes inflate
        // the same layout the same way.
        return inflate(inflater, parent, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds an already inflated {@code activity_shell_like} hierarchy with the default binding component.
     *
     * @param view  The view representing the view hierarchy root.
     * @return a new instance of the generated view type binding class.
     */
    public static ShellLikeBinding bind(@androidx.annotation.NonNull View view) {
        // Delegates with the default component, the same as the two-argument bind.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates {@code activity_shell_like} and binds its views with the given binding component.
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
    public static ShellLikeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
        boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        // The layout id fixes which binding class is created, which is why the cast to
        // ShellLikeBinding holds. With attachToRoot true, the return value is still the binding,
        // not the parent.
        return (ShellLikeBinding)ViewDataBinding.inflateInternal(inflater, cc.orange.R.layout.activity_shell_like, parent, attachToRoot, component);
    }

    /**
     * Inflates {@code activity_shell_like} without a parent and binds its views with the default binding component.
     *
     * @param inflater the inflater to use to inflate the view.
     * @return a new instance of the generated view type binding class.
     */
    @androidx.annotation.NonNull
    public static ShellLikeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates {@code activity_shell_like} without a parent and binds its views with the given binding component.
     *
     * @param inflater  the inflater to use to inflate the view.
     * @param component the component
     * @return a new instance of the generated view type binding class.
     */
    @Deprecated
    @androidx.annotation.NonNull
    public static ShellLikeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        // A null parent with attachToRoot false means the root's layout attributes have no parent
        // to build LayoutParams from. They are applied only once the root is added to a container.
        return (ShellLikeBinding)ViewDataBinding.inflateInternal(inflater, cc.orange.R.layout.activity_shell_like, null, false, component);
    }

    /**
     * Binds an already inflated {@code activity_shell_like} hierarchy with the given binding component.
     *
     * @param view  The view representing the view hierarchy root.
     * @param component the component
     * @return a new instance of the generated view type binding class.
     */
    @Deprecated
    public static ShellLikeBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        // The layout id passed here, not the view, picks the binding class. The view should be the
        // root of an activity_shell_like hierarchy so the ids resolve.
        return (ShellLikeBinding)bind(component, view, cc.orange.R.layout.activity_shell_like);
    }
}
