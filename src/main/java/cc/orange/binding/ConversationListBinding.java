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
 * rootLayout. Every field is final and set exactly once.
 */
public abstract class ConversationListBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final RelativeLayout toolbarLayout;
    @androidx.annotation.NonNull
    public final ImageView backImage;
    @androidx.annotation.NonNull
    public final ImageView avatarImage;
    @androidx.annotation.NonNull
    public final ImageView menuImage;
    @androidx.annotation.NonNull
    public final TextView titleText;
    @androidx.annotation.NonNull
    public final RelativeLayout searchLayout;
    @androidx.annotation.NonNull
    public final EditText searchEditText;
    @androidx.annotation.NonNull
    public final ImageView clearImage;
    @androidx.annotation.NonNull
    public final RelativeLayout listHeaderLayout;
    @androidx.annotation.NonNull
    public final ImageView addImage;
    @androidx.annotation.NonNull
    public final RelativeLayout emptyLayout;
    @androidx.annotation.NonNull
    public final RecyclerView conversationList;
    @androidx.annotation.NonNull
    public final RelativeLayout bottomLayout;
    @androidx.annotation.NonNull
    public final TextView unreadText;
    @androidx.annotation.NonNull
    public final RelativeLayout loadingLayout;
    @androidx.annotation.NonNull
    public final TextView hintText;
    @androidx.annotation.NonNull
    public final RelativeLayout rootLayout;

    /**
     * Views are positional. Eight RelativeLayouts and five ImageViews share types here, so the
     * compiler does not catch a reordered argument list in the calling subclass. The order must
     * stay in step with that call.
     */
    protected ConversationListBinding(Object obj, View root, int localFieldCount, RelativeLayout toolbarLayout, ImageView backImage, ImageView avatarImage, ImageView menuImage, TextView titleText, RelativeLayout searchLayout, EditText searchEditText, ImageView clearImage, RelativeLayout listHeaderLayout, ImageView addImage, RelativeLayout emptyLayout, RecyclerView conversationList, RelativeLayout bottomLayout, TextView unreadText, RelativeLayout loadingLayout, TextView hintText, RelativeLayout rootLayout) {
        super(obj, root, localFieldCount);
        this.toolbarLayout = toolbarLayout;
        this.backImage = backImage;
        this.avatarImage = avatarImage;
        this.menuImage = menuImage;
        this.titleText = titleText;
        this.searchLayout = searchLayout;
        this.searchEditText = searchEditText;
        this.clearImage = clearImage;
        this.listHeaderLayout = listHeaderLayout;
        this.addImage = addImage;
        this.emptyLayout = emptyLayout;
        this.conversationList = conversationList;
        this.bottomLayout = bottomLayout;
        this.unreadText = unreadText;
        this.loadingLayout = loadingLayout;
        this.hintText = hintText;
        this.rootLayout = rootLayout;
    }

    @androidx.annotation.NonNull
    public static ConversationListBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Delegates with the default binding component in place of an explicit one.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public static ConversationListBinding bindView(@androidx.annotation.NonNull View view) {
        // Binds an already inflated view. bind is told the layout is
        // R.layout.activity_conversation_list.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static ConversationListBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean attachToParent, @androidx.annotation.Nullable Object obj) {
        // The cast relies on this layout id producing a ConversationListBinding and throws
        // ClassCastException otherwise.
        return (ConversationListBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_conversation_list, viewGroup, attachToParent, obj);
    }

    @androidx.annotation.NonNull
    public static ConversationListBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static ConversationListBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable Object obj) {
        // No parent and no attach, so the returned root is left for the caller to place.
        return (ConversationListBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_conversation_list, null, false, obj);
    }

    @Deprecated
    public static ConversationListBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object obj) {
        // The cast assumes the view belongs to activity_conversation_list. This layout is distinct
        // from activity_conversation_list_a2, which ConversationListAltBinding uses.
        return (ConversationListBinding) ViewDataBinding.bind(obj, view, R.layout.activity_conversation_list);
    }
}
