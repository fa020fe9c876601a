/*
 * Declares the binding type for activity_conversation_list and the static factories callers use to
 * get one. Each factory that takes no component argument supplies
 * DataBindingUtil.getDefaultComponent() and forwards to a deprecated overload. That overload calls
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout id and casts the result.
 * A subclass resolves the views and passes them to the protected constructor by position, so the
 * argument order alone decides which view each field holds.
 */
package cc.orange.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cc.orange.R;

/**
 * References to the views of R.layout.activity_conversation_list, including its root as
 * titleLayout. Every field is final and set exactly once.
 */
public abstract class ConversationListBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final RelativeLayout inputBox;
    @androidx.annotation.NonNull
    public final ImageView pictureImage;
    @androidx.annotation.NonNull
    public final ImageView avatarImage;
    @androidx.annotation.NonNull
    public final ImageView infoImage;
    @androidx.annotation.NonNull
    public final TextView titleText;
    @androidx.annotation.NonNull
    public final RelativeLayout panelLayout;
    @androidx.annotation.NonNull
    public final EditText messageEdit;
    @androidx.annotation.NonNull
    public final ImageView emojiImage;
    @androidx.annotation.NonNull
    public final RelativeLayout titleBar;
    @androidx.annotation.NonNull
    public final ImageView backImage;
    @androidx.annotation.NonNull
    public final RelativeLayout inputLayout;
    @androidx.annotation.NonNull
    public final RecyclerView conversationList;
    @androidx.annotation.NonNull
    public final RelativeLayout bottomLayout;
    @androidx.annotation.NonNull
    public final TextView sendButton;
    @androidx.annotation.NonNull
    public final RelativeLayout rootLayout;
    @androidx.annotation.NonNull
    public final TextView statusBarSpacer;
    @androidx.annotation.NonNull
    public final RelativeLayout titleLayout;

    /**
     * There are seven RelativeLayout, five ImageView and three TextView parameters. Passing two of
     * the same type in swapped order, such as titleBar and inputLayout, compiles without error but
     * leaves each field holding the other's view. localFieldCount goes to ViewDataBinding before
     * any field is assigned.
     */
    protected ConversationListBinding(Object obj, View root, int localFieldCount, RelativeLayout inputBox, ImageView pictureImage, ImageView avatarImage, ImageView infoImage, TextView titleText, RelativeLayout panelLayout, EditText messageEdit, ImageView emojiImage, RelativeLayout titleBar, ImageView backImage, RelativeLayout inputLayout, RecyclerView conversationList, RelativeLayout bottomLayout, TextView sendButton, RelativeLayout rootLayout, TextView statusBarSpacer, RelativeLayout titleLayout) {
        super(obj, root, localFieldCount);
        this.inputBox = inputBox;
        this.pictureImage = pictureImage;
        this.avatarImage = avatarImage;
        this.infoImage = infoImage;
        this.titleText = titleText;
        this.panelLayout = panelLayout;
        this.messageEdit = messageEdit;
        this.emojiImage = emojiImage;
        this.titleBar = titleBar;
        this.backImage = backImage;
        this.inputLayout = inputLayout;
        this.conversationList = conversationList;
        this.bottomLayout = bottomLayout;
        this.sendButton = sendButton;
        this.rootLayout = rootLayout;
        this.statusBarSpacer = statusBarSpacer;
        this.titleLayout = titleLayout;
    }

    /**
     * Inflates activity_conversation_list and adds the result to viewGroup only when
     * attachToParent is true; viewGroup may be null.
     */
    @androidx.annotation.NonNull
    public static ConversationListBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Creates the binding for a view that has already been inflated, without inflating again,
     * using the default component.
     */
    public static ConversationListBinding bindView(@androidx.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The inflate paths that take a parent meet here, and the ViewDataBinding returned by
     * inflateInternal is cast to this type. obj is the DataBindingComponent, typed as Object.
     */
    @Deprecated
    @androidx.annotation.NonNull
    public static ConversationListBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean attachToParent, @androidx.annotation.Nullable Object obj) {
        return (ConversationListBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_conversation_list, viewGroup, attachToParent, obj);
    }

    /**
     * Inflates with no parent and no attaching, passing the default component to the overload
     * below.
     */
    @androidx.annotation.NonNull
    public static ConversationListBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Hard-codes a null parent and false for attachToParent, so the returned root is never added
     * to a ViewGroup.
     */
    @Deprecated
    @androidx.annotation.NonNull
    public static ConversationListBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable Object obj) {
        return (ConversationListBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_conversation_list, null, false, obj);
    }

    /**
     * bindView ends here. Passing the layout id lets ViewDataBinding.bind choose the binding for
     * activity_conversation_list.
     */
    @Deprecated
    public static ConversationListBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object obj) {
        return (ConversationListBinding) ViewDataBinding.bind(obj, view, R.layout.activity_conversation_list);
    }
}
