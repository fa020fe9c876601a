/*
 * Holds final references to the views of the activity_conversation_list_a2 layout, along with
 * static factories that either inflate that layout or bind an existing view to it. Each public
 * factory that takes no component argument passes DataBindingUtil.getDefaultComponent() to a
 * deprecated overload. That overload does the real work through ViewDataBinding and casts the
 * result to this type. ConversationListAltBindingImpl resolves the views from the inflated tree
 * and hands them to the protected constructor, whose parameter order decides which view lands in
 * which field.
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

public abstract class ConversationListAltBinding extends ViewDataBinding {
    /**
     * The Impl fills this field from the view with id concsv_rel1. Every field below likewise
     * holds whichever view the Impl passes in the matching constructor position.
     */
    @androidx.annotation.NonNull
    public final RelativeLayout conversationLayout;
    @androidx.annotation.NonNull
    public final ImageView avatarImage;
    @androidx.annotation.NonNull
    public final ImageView secondAvatarImage;
    @androidx.annotation.NonNull
    public final RelativeLayout conversationPanel;
    @androidx.annotation.NonNull
    public final EditText messageInput;
    @androidx.annotation.NonNull
    public final ImageView titleBackground;
    @androidx.annotation.NonNull
    public final ImageView emojiButton;
    @androidx.annotation.NonNull
    public final RelativeLayout contentLayout;
    @androidx.annotation.NonNull
    public final ImageView infoBackButton;
    @androidx.annotation.NonNull
    public final ImageView infoImage;
    @androidx.annotation.NonNull
    public final TextView statusBarSpacer;
    @androidx.annotation.NonNull
    public final TextView titleText;
    @androidx.annotation.NonNull
    public final RelativeLayout inputLayout;
    @androidx.annotation.NonNull
    public final RecyclerView messageList;
    @androidx.annotation.NonNull
    public final RelativeLayout noticeLayout;
    @androidx.annotation.NonNull
    public final TextView sendButton;
    /**
     * Unlike the other fields, this one is not looked up by id: the Impl takes it from slot 0 of
     * the mapped bindings, which holds the layout's root.
     */
    @androidx.annotation.NonNull
    public final RelativeLayout rootLayout;

    /**
     * Arguments are assigned to fields strictly by position. Because several parameters share the
     * RelativeLayout or ImageView type, swapping two of them, such as contentLayout and
     * inputLayout, still compiles but binds the wrong views. The Impl passes 0 for
     * localFieldCount.
     */
    protected ConversationListAltBinding(Object obj, View root, int localFieldCount, RelativeLayout conversationLayout, ImageView avatarImage, ImageView secondAvatarImage, RelativeLayout conversationPanel, EditText messageInput, ImageView titleBackground, ImageView emojiButton, RelativeLayout contentLayout, ImageView infoBackButton, ImageView infoImage, TextView statusBarSpacer, TextView titleText, RelativeLayout inputLayout, RecyclerView messageList, RelativeLayout noticeLayout, TextView sendButton, RelativeLayout rootLayout) {
        super(obj, root, localFieldCount);
        this.conversationLayout = conversationLayout;
        this.avatarImage = avatarImage;
        this.secondAvatarImage = secondAvatarImage;
        this.conversationPanel = conversationPanel;
        this.messageInput = messageInput;
        this.titleBackground = titleBackground;
        this.emojiButton = emojiButton;
        this.contentLayout = contentLayout;
        this.infoBackButton = infoBackButton;
        this.infoImage = infoImage;
        this.statusBarSpacer = statusBarSpacer;
        this.titleText = titleText;
        this.inputLayout = inputLayout;
        this.messageList = messageList;
        this.noticeLayout = noticeLayout;
        this.sendButton = sendButton;
        this.rootLayout = rootLayout;
    }

    /**
     * When attachToParent is true, the inflated root is added to viewGroup; viewGroup may be null.
     */
    @androidx.annotation.NonNull
    public static ConversationListAltBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view tree that already exists instead of inflating a new one, using the default
     * component.
     */
    public static ConversationListAltBinding bindView(@androidx.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Both inflate paths that take a parent end here. inflateInternal returns a general
     * ViewDataBinding, which is cast to this type, and obj is the DataBindingComponent typed as
     * Object.
     */
    @Deprecated
    @androidx.annotation.NonNull
    public static ConversationListAltBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean attachToParent, @androidx.annotation.Nullable Object obj) {
        return (ConversationListAltBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_conversation_list_a2, viewGroup, attachToParent, obj);
    }

    /**
     * Inflates with no parent and never attaches, going through the overload that takes a
     * component.
     */
    @androidx.annotation.NonNull
    public static ConversationListAltBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static ConversationListAltBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable Object obj) {
        return (ConversationListAltBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_conversation_list_a2, null, false, obj);
    }

    /**
     * This is the target of bindView, and the layout id tells ViewDataBinding.bind which binding
     * to create for the view.
     */
    @Deprecated
    public static ConversationListAltBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object obj) {
        return (ConversationListAltBinding) ViewDataBinding.bind(obj, view, R.layout.activity_conversation_list_a2);
    }
}
