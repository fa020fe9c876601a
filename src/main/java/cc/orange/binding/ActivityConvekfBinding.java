/*
 * Holds final references to fourteen views of the activity_convekf layout, among them a
 * RecyclerView, an EditText, two ImageViews and seven RelativeLayouts. Instances are created by
 * inflating that layout or by wrapping an existing tree. Every factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with cc.orange.R.layout.activity_convekf
 * and casts the result. The short overloads add DataBindingUtil.getDefaultComponent().
 * ActivityConvekfBindingImpl looks the views up and passes them to the protected constructor.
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
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for the {@code activity_convekf} layout.
 */
public abstract class ActivityConvekfBinding extends ViewDataBinding {
    // views
    @androidx.annotation.NonNull
    public final RelativeLayout concsvRel1Layout;
    @androidx.annotation.NonNull
    public final TextView converListTitle1View;
    @androidx.annotation.NonNull
    public final RelativeLayout converRel1Layout;
    @androidx.annotation.NonNull
    public final EditText editBtnView;
    /**
     * The emoji button ImageView from slot 10 (id input_panel_emoji_btn). This class attaches no
     * listener to it.
     */
    @androidx.annotation.NonNull
    public final ImageView inputPanelEmojiBtnView;
    @androidx.annotation.NonNull
    public final RelativeLayout msgRel1Layout;
    @androidx.annotation.NonNull
    public final ImageView msginfoBackView;
    @androidx.annotation.NonNull
    public final RelativeLayout talkEdits2Layout;
    /**
     * The RecyclerView from slot 13 (id talk_msg_list). This class only holds the reference and
     * sets no adapter or layout manager on it.
     */
    @androidx.annotation.NonNull
    public final RecyclerView talkMsgListView;
    @androidx.annotation.NonNull
    public final RelativeLayout talkMsgNoticeLayout;
    @androidx.annotation.NonNull
    public final TextView talkSendView;
    /**
     * Root of the inflated tree, taken from slot 0. In the parameter order it sits between
     * talkSendView and talktabTopView, not first.
     */
    @androidx.annotation.NonNull
    public final RelativeLayout rootLayout;
    @androidx.annotation.NonNull
    public final TextView talktabTopView;
    @androidx.annotation.NonNull
    public final RelativeLayout titleTalkLayout;

    /**
     * Assigns arguments to fields by position, with no checks. Same-typed parameters, such as the
     * seven RelativeLayouts or the three TextViews, can be swapped without a compile error, so
     * ActivityConvekfBindingImpl must pass them in exactly this order. _localFieldCount is
     * forwarded to ViewDataBinding.
     */
    protected ActivityConvekfBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout concsvRel1Layout
        , TextView converListTitle1View
        , RelativeLayout converRel1Layout
        , EditText editBtnView
        , ImageView inputPanelEmojiBtnView
        , RelativeLayout msgRel1Layout
        , ImageView msginfoBackView
        , RelativeLayout talkEdits2Layout
        , RecyclerView talkMsgListView
        , RelativeLayout talkMsgNoticeLayout
        , TextView talkSendView
        , RelativeLayout rootLayout
        , TextView talktabTopView
        , RelativeLayout titleTalkLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.concsvRel1Layout = concsvRel1Layout;
        this.converListTitle1View = converListTitle1View;
        this.converRel1Layout = converRel1Layout;
        this.editBtnView = editBtnView;
        this.inputPanelEmojiBtnView = inputPanelEmojiBtnView;
        this.msgRel1Layout = msgRel1Layout;
        this.msginfoBackView = msginfoBackView;
        this.talkEdits2Layout = talkEdits2Layout;
        this.talkMsgListView = talkMsgListView;
        this.talkMsgNoticeLayout = talkMsgNoticeLayout;
        this.talkSendView = talkSendView;
        this.rootLayout = rootLayout;
        this.talktabTopView = talktabTopView;
        this.titleTalkLayout = titleTalkLayout;
    }

    /**
     * Inflates into an optional parent using the default component. With a null root, attachToRoot
     * is ignored.
     */
    @androidx.annotation.NonNull
    public static ActivityConvekfBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps an already inflated activity_convekf tree, using the default component.
     */
    public static ActivityConvekfBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Performs the inflation for the three-argument overload through inflateInternal and casts the
     * result to this type.
     */
    @Deprecated
    @androidx.annotation.NonNull
    public static ActivityConvekfBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        return ((ActivityConvekfBinding)ViewDataBinding.inflateInternal(inflater, cc.orange.R.layout.activity_convekf, root, attachToRoot, component));
    }

    /**
     * Inflates without a parent. The caller must attach getRoot() itself.
     */
    @androidx.annotation.NonNull
    public static ActivityConvekfBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Explicit-component form of the parentless inflate. It passes a null parent and attachToRoot
     * false.
     */
    @Deprecated
    @androidx.annotation.NonNull
    public static ActivityConvekfBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        return ((ActivityConvekfBinding)ViewDataBinding.inflateInternal(inflater, cc.orange.R.layout.activity_convekf, null, false, component));
    }

    /**
     * Explicit-component form of bind. The component is passed before the view.
     */
    @Deprecated
    public static ActivityConvekfBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        return ((ActivityConvekfBinding)ViewDataBinding.bind(component, view, cc.orange.R.layout.activity_convekf));
    }
}
