/*
 * Exposes the views of the fragment_a12_msg_list layout and static factories that inflate it or
 * bind an existing view to it. The overloads without a component argument add
 * DataBindingUtil.getDefaultComponent() and forward to deprecated overloads, which call
 * ViewDataBinding and cast the result. MsgListBindingImpl resolves the views and passes them to
 * the protected constructor; the root view has no field here and is kept privately by that
 * subclass.
 */
package cc.orange.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cc.orange.R;

public abstract class MsgListBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final ImageView titleBackground;
    @androidx.annotation.NonNull
    public final ImageView homeImage;
    @androidx.annotation.NonNull
    public final RecyclerView recyclerView;
    @androidx.annotation.NonNull
    public final RelativeLayout messageLayout;
    /**
     * The Impl fills this field from the view with id msg_rel3, which must be a NestedScrollView
     * for its cast to work.
     */
    @androidx.annotation.NonNull
    public final NestedScrollView scrollView;
    @androidx.annotation.NonNull
    public final RelativeLayout footerLayout;
    @androidx.annotation.NonNull
    public final TextView noticeText;
    @androidx.annotation.NonNull
    public final TextView noticeTitleText;
    @androidx.annotation.NonNull
    public final TextView noticeDescText;
    @androidx.annotation.NonNull
    public final RelativeLayout titleLayout;
    @androidx.annotation.NonNull
    public final TextView statusBarSpacer;
    @androidx.annotation.NonNull
    public final TextView titleText;

    /**
     * Arguments are assigned in parameter order. With five TextView, three RelativeLayout and two
     * ImageView parameters, swapping two of the same type, such as noticeTitleText and
     * noticeDescText, compiles but binds the wrong views.
     */
    protected MsgListBinding(Object obj, View root, int localFieldCount, ImageView titleBackground, ImageView homeImage, RecyclerView recyclerView, RelativeLayout messageLayout, NestedScrollView scrollView, RelativeLayout footerLayout, TextView noticeText, TextView noticeTitleText, TextView noticeDescText, RelativeLayout titleLayout, TextView statusBarSpacer, TextView titleText) {
        super(obj, root, localFieldCount);
        this.titleBackground = titleBackground;
        this.homeImage = homeImage;
        this.recyclerView = recyclerView;
        this.messageLayout = messageLayout;
        this.scrollView = scrollView;
        this.footerLayout = footerLayout;
        this.noticeText = noticeText;
        this.noticeTitleText = noticeTitleText;
        this.noticeDescText = noticeDescText;
        this.titleLayout = titleLayout;
        this.statusBarSpacer = statusBarSpacer;
        this.titleText = titleText;
    }

    /**
     * Inflates fragment_a12_msg_list; the root joins viewGroup only when attachToParent is true.
     */
    @androidx.annotation.NonNull
    public static MsgListBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds an already inflated view tree of this layout, using the default component.
     */
    public static MsgListBinding bindView(@androidx.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * inflateInternal returns a ViewDataBinding that is cast to MsgListBinding, and obj is the
     * DataBindingComponent.
     */
    @Deprecated
    @androidx.annotation.NonNull
    public static MsgListBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean attachToParent, @androidx.annotation.Nullable Object obj) {
        return (MsgListBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_a12_msg_list, viewGroup, attachToParent, obj);
    }

    /**
     * Inflates with no parent and without attaching.
     */
    @androidx.annotation.NonNull
    public static MsgListBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static MsgListBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable Object obj) {
        return (MsgListBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_a12_msg_list, null, false, obj);
    }

    /**
     * The layout id passed here lets ViewDataBinding.bind produce the binding for
     * fragment_a12_msg_list.
     */
    @Deprecated
    public static MsgListBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object obj) {
        return (MsgListBinding) ViewDataBinding.bind(obj, view, R.layout.fragment_a12_msg_list);
    }
}
