/*
 * Declares the view references of activity_kf_a2 as public final fields, plus the static entry
 * points that inflate or bind that layout. The constructor takes the seventeen views in an order
 * unlike the field order and assigns each to its field, so a subclass must pass them positionally
 * in exactly that order. The overloads without a component fetch
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones, which call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_kf_a2 and cast
 * the result.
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
 * Binding 基类，用于操作 activity_kf_a2.xml 布局
 *
 * 作用：
 *   1. 持有布局中带 android:id 的控件的引用
 *   2. 提供 inflate() / bind() 方法
 *   3. 通过公开字段获取控件实例
 */
public abstract class KfA2Binding extends ViewDataBinding {

    // ==================== 控件引用字段 ====================
    // 以下字段与 activity_kf_a2.xml 中的控件对应
    // 通过 Binding 可以直接访问这些控件，无需调用 findViewById

    /**
     * 根布局：对应 <RelativeLayout> 根节点
     */
    @androidx.annotation.NonNull
    public final RelativeLayout rootLayout;

    /**
     * 标题行：对应 android:id="@+id/msg_rel1"
     */
    @androidx.annotation.NonNull
    public final RelativeLayout toolbarRow;

    /**
     * 返回按钮：对应 android:id="@+id/face1_title_back"
     */
    @androidx.annotation.NonNull
    public final ImageView backButton;

    /**
     * 对应 android:id="@+id/msginfo_back"
     */
    @androidx.annotation.NonNull
    public final ImageView msginfoBack;

    /**
     * 对应 android:id="@+id/msginfo_img1"
     */
    @androidx.annotation.NonNull
    public final ImageView titleImage;

    /**
     * 标题文本：对应 android:id="@+id/msglist_title"
     */
    @androidx.annotation.NonNull
    public final TextView nameText;

    /**
     * 对应 android:id="@+id/msglist_title2s"
     */
    @androidx.annotation.NonNull
    public final TextView timeText;

    /**
     * 对应 android:id="@+id/concsv_rel1"
     */
    @androidx.annotation.NonNull
    public final RelativeLayout contentRow;

    /**
     * 消息列表：对应 android:id="@+id/talk_msg_list"
     */
    @androidx.annotation.NonNull
    public final RecyclerView messageList;

    /**
     * 对应 android:id="@+id/talk_edits2"
     */
    @androidx.annotation.NonNull
    public final RelativeLayout inputRow;

    /**
     * 消息编辑框：对应 android:id="@+id/edit_btn"
     */
    @androidx.annotation.NonNull
    public final EditText messageEdit;

    /**
     * 对应 android:id="@+id/conv_img2"
     */
    @androidx.annotation.NonNull
    public final ImageView voiceImage;

    /**
     * 表情按钮：对应 android:id="@+id/input_panel_emoji_btn"
     */
    @androidx.annotation.NonNull
    public final ImageView emojiButton;

    /**
     * 发送按钮：对应 android:id="@+id/talk_send"
     */
    @androidx.annotation.NonNull
    public final TextView sendButton;

    /**
     * 对应 android:id="@+id/conv_img3"
     */
    @androidx.annotation.NonNull
    public final ImageView attachImage;

    /**
     * 对应 android:id="@+id/talk_msg_notice"
     */
    @androidx.annotation.NonNull
    public final RelativeLayout footerRow;

    /**
     * 对应 android:id="@+id/conver_rel1"
     */
    @androidx.annotation.NonNull
    public final RelativeLayout bottomRow;

    /**
     * 受保护的构造器，由生成的实现类调用
     */
    protected KfA2Binding(Object bindingComponent, View root, int localFieldCount,
                          RelativeLayout contentRow,
                          ImageView voiceImage,
                          ImageView attachImage,
                          RelativeLayout bottomRow,
                          EditText messageEdit,
                          ImageView backImage,
                          ImageView emojiButton,
                          RelativeLayout toolbarRow,
                          ImageView msginfoBack,
                          ImageView titleImage,
                          TextView nameText,
                          TextView timeText,
                          RelativeLayout inputRow,
                          RecyclerView messageList,
                          RelativeLayout footerRow,
                          TextView sendButton,
                          RelativeLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        // rootLayout arrives as the last parameter and is exposed as a public field, so callers
        // reach the root through this binding itself.
        this.rootLayout = rootLayout;
        this.toolbarRow = toolbarRow;
        // The parameter is named backImage but fills backButton; KfA2BindingImpl passes the
        // face1_title_back view into it.
        this.backButton = backImage;
        // Seven parameters are ImageView, so the compiler cannot catch two of them swapped; any
        // change here must keep the subclass's argument order in step.
        this.msginfoBack = msginfoBack;
        this.titleImage = titleImage;
        this.nameText = nameText;
        this.timeText = timeText;
        this.contentRow = contentRow;
        // messageList is the only RecyclerView; no adapter or layout manager is set here, so the
        // code using the binding has to attach them.
        this.messageList = messageList;
        this.inputRow = inputRow;
        this.messageEdit = messageEdit;
        this.voiceImage = voiceImage;
        this.emojiButton = emojiButton;
        // sendButton holds the talk_send view, which is a TextView.
        this.sendButton = sendButton;
        this.attachImage = attachImage;
        this.footerRow = footerRow;
        this.bottomRow = bottomRow;
    }

    // ==================== inflate / bind 方法 ====================

    /**
     * 方法1：使用 LayoutInflater 和父容器加载布局
     */
    @androidx.annotation.NonNull
    public static KfA2Binding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component to the four-argument overload, so this path ends in
        // inflateInternal with the same layout id as the others.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * 方法2：绑定已经加载好的根视图
     */
    public static KfA2Binding bind(@androidx.annotation.NonNull View root) {
        // Reuses a view that is already inflated instead of inflating; the layout id passed on in
        // the two-argument bind tells the library which binding to build.
        return bind(root, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * 方法3：完整参数版本1（已废弃）
     */
    @Deprecated
    @androidx.annotation.NonNull
    public static KfA2Binding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
                                      @androidx.annotation.Nullable Object bindingComponent) {
        // The cast succeeds only if the library returns a KfA2Binding for this layout; anything
        // else throws ClassCastException.
        return (KfA2Binding) ViewDataBinding.inflateInternal(inflater, cc.orange.R.layout.activity_kf_a2, root, attachToRoot, bindingComponent);
    }

    /**
     * 方法4：最简版本
     */
    @androidx.annotation.NonNull
    public static KfA2Binding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Chains to the two-argument overload, which inflates with no parent and without
        // attaching.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * 方法5：完整参数版本2（已废弃）
     */
    @Deprecated
    @androidx.annotation.NonNull
    public static KfA2Binding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                      @androidx.annotation.Nullable Object bindingComponent) {
        // With a null parent, LayoutInflater gives the root no LayoutParams from its own layout
        // attributes until it is added to a container.
        return (KfA2Binding) ViewDataBinding.inflateInternal(inflater, cc.orange.R.layout.activity_kf_a2, null, false, bindingComponent);
    }

    /**
     * 方法6：完整参数版本3（已废弃）
     */
    @Deprecated
    public static KfA2Binding bind(@androidx.annotation.NonNull View root, @androidx.annotation.Nullable Object bindingComponent) {
        // ViewDataBinding.bind takes the component first and the view second, the reverse of this
        // method's parameter order.
        return (KfA2Binding) ViewDataBinding.bind(bindingComponent, root, cc.orange.R.layout.activity_kf_a2);
    }
}
