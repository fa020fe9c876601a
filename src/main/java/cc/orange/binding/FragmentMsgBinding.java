/*
 * Declares typed references to the views of the fragment_msg layout, plus static factories that
 * inflate that layout or bind an already inflated tree. Overloads without a component argument
 * take DataBindingUtil.getDefaultComponent() and forward to deprecated overloads. Those call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.fragment_msg and cast the
 * result to FragmentMsgBinding. Because the class is abstract, a concrete subclass passes the
 * found views to the protected constructor, which stores each one in a final field for the
 * binding's life.
 */
package cc.orange.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cc.orange.utils.CircleImageView;

/**
 * Abstract, so instances come from the factories through a subclass and never from direct
 * construction.
 */
public abstract class FragmentMsgBinding extends ViewDataBinding {

    /**
     * The first view argument of the constructor, right after localFieldCount.
     */
    @androidx.annotation.NonNull

    public final ImageView topIcon;
    /**
     * This and newsRemindSwitch are both Switch, so swapping them anywhere positional compiles but
     * toggles the other setting.
     */
    @androidx.annotation.NonNull

    public final Switch teenModeSwitch;
    /**
     * rowLayout1 to rowLayout15 are fifteen fields of one type, assigned in numeric order by the
     * constructor.
     */
    @androidx.annotation.NonNull

    public final RelativeLayout rowLayout1;
    @androidx.annotation.NonNull

    public final RelativeLayout rowLayout2;
    @androidx.annotation.NonNull

    public final RelativeLayout rowLayout3;
    @androidx.annotation.NonNull

    public final RelativeLayout rowLayout4;
    @androidx.annotation.NonNull

    public final RelativeLayout rowLayout5;
    @androidx.annotation.NonNull

    public final RelativeLayout rowLayout6;
    @androidx.annotation.NonNull

    public final RelativeLayout rowLayout7;
    @androidx.annotation.NonNull

    public final RelativeLayout rowLayout8;
    @androidx.annotation.NonNull

    public final RelativeLayout rowLayout9;
    @androidx.annotation.NonNull

    public final RelativeLayout rowLayout10;
    @androidx.annotation.NonNull

    public final RelativeLayout rowLayout11;
    @androidx.annotation.NonNull

    public final RelativeLayout rowLayout12;
    @androidx.annotation.NonNull

    public final RelativeLayout rowLayout13;
    @androidx.annotation.NonNull

    public final RelativeLayout rowLayout14;
    @androidx.annotation.NonNull

    public final RelativeLayout rowLayout15;
    /**
     * A CircleImageView from cc.orange.utils rather than a plain ImageView, so the argument at
     * this position must be of that type.
     */
    @androidx.annotation.NonNull

    public final CircleImageView avatarImage;
    /**
     * Placed after avatarImage in argument order, far from teenModeSwitch, which is the second
     * view argument.
     */
    @androidx.annotation.NonNull

    public final Switch newsRemindSwitch;
    /**
     * setAccountText, nameText, versionText and statusBarSpacer are the last four arguments, in
     * that order.
     */
    @androidx.annotation.NonNull

    public final TextView setAccountText;
    @androidx.annotation.NonNull

    public final TextView nameText;
    @androidx.annotation.NonNull

    public final TextView versionText;
    @androidx.annotation.NonNull

    public final TextView statusBarSpacer;
    /**
     * Arguments are matched by position. rowLayout1 to rowLayout15 and the four TextViews
     * are runs of one type, so a shifted argument binds a neighbouring view without error.
     * localFieldCount goes to ViewDataBinding unchanged.
     */
    protected FragmentMsgBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView topIcon
        , Switch teenModeSwitch
        , RelativeLayout rowLayout1
        , RelativeLayout rowLayout2
        , RelativeLayout rowLayout3
        , RelativeLayout rowLayout4
        , RelativeLayout rowLayout5
        , RelativeLayout rowLayout6
        , RelativeLayout rowLayout7
        , RelativeLayout rowLayout8
        , RelativeLayout rowLayout9
        , RelativeLayout rowLayout10
        , RelativeLayout rowLayout11
        , RelativeLayout rowLayout12
        , RelativeLayout rowLayout13
        , RelativeLayout rowLayout14
        , RelativeLayout rowLayout15
        , CircleImageView avatarImage
        , Switch newsRemindSwitch
        , TextView setAccountText
        , TextView nameText
        , TextView versionText
        , TextView statusBarSpacer
    ) {
        // Runs before any field is assigned, so the superclass is fully set up before the view
        // references exist.
        super(bindingComponent, root, localFieldCount);
        this.topIcon = topIcon;
        this.teenModeSwitch = teenModeSwitch;
        this.rowLayout1 = rowLayout1;
        this.rowLayout2 = rowLayout2;
        this.rowLayout3 = rowLayout3;
        this.rowLayout4 = rowLayout4;
        this.rowLayout5 = rowLayout5;
        this.rowLayout6 = rowLayout6;
        this.rowLayout7 = rowLayout7;
        this.rowLayout8 = rowLayout8;
        this.rowLayout9 = rowLayout9;
        this.rowLayout10 = rowLayout10;
        this.rowLayout11 = rowLayout11;
        this.rowLayout12 = rowLayout12;
        this.rowLayout13 = rowLayout13;
        this.rowLayout14 = rowLayout14;
        this.rowLayout15 = rowLayout15;
        this.avatarImage = avatarImage;
        this.newsRemindSwitch = newsRemindSwitch;
        this.setAccountText = setAccountText;
        this.nameText = nameText;
        this.versionText = versionText;
        this.statusBarSpacer = statusBarSpacer;
    }

    @androidx.annotation.NonNull
    public static FragmentMsgBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // root receives the inflated tree only when attachToRoot is true; otherwise it only
        // supplies layout params.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }


    /**
     * view must be the root of an already inflated fragment_msg tree.
     */
    public static FragmentMsgBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static FragmentMsgBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object bindingComponent) {
        // The cast throws ClassCastException if the binding made for fragment_msg is not a
        // FragmentMsgBinding.
        return (FragmentMsgBinding) ViewDataBinding.inflateInternal(inflater, cc.orange.R.layout.fragment_msg, root, attachToRoot, bindingComponent);
    }


    @androidx.annotation.NonNull
    public static FragmentMsgBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Same as inflating with no parent, so the returned root is unattached.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static FragmentMsgBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object bindingComponent) {
        // root is null and attachToRoot is false, so the returned root stays unattached until the
        // caller adds it.
        return (FragmentMsgBinding) ViewDataBinding.inflateInternal(inflater, cc.orange.R.layout.fragment_msg, null, false, bindingComponent);
    }


    @Deprecated
    public static FragmentMsgBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object bindingComponent) {
        // Uses the given component instead of the default one, and casts the binding created for
        // view to FragmentMsgBinding.
        return (FragmentMsgBinding) ViewDataBinding.bind(bindingComponent, view, cc.orange.R.layout.fragment_msg);
    }
}
