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
 * Binding 基类，用于操作 activity_info_msg.xml 布局
 *
 * 作用：
 *   1. 持有布局中带 android:id 的控件的引用
 *   2. 提供 inflate() / bind() 方法
 *   3. 通过公开字段获取控件实例
 */
public abstract class InfoMsgBinding extends ViewDataBinding {

    // ==================== 控件引用字段 ====================
    // 以下字段与 activity_info_msg.xml 中的控件对应
    // 通过 Binding 可以直接访问这些控件，无需调用 findViewById

    /**
     * 对应 android:id="@+id/msg_rel1"
     * 类型：RelativeLayout
     */
    @androidx.annotation.NonNull
    public final RelativeLayout infoMsgPage;

    /**
     * 返回按钮：对应 android:id="@+id/msginfo_back"
     * 类型：ImageView
     */
    @androidx.annotation.NonNull
    public final ImageView msginfoBack;

    /**
     * 标题文本：对应 android:id="@+id/msglist_title"
     * 类型：TextView
     */
    @androidx.annotation.NonNull
    public final TextView msglistTitle;

    /**
     * 对应 android:id="@+id/msg_rel2"
     * 类型：RelativeLayout
     */
    @androidx.annotation.NonNull
    public final RelativeLayout msgRel2;

    /**
     * 对应 android:id="@+id/msg_rel3"
     * 类型：RelativeLayout
     */
    @androidx.annotation.NonNull
    public final RelativeLayout msgRel3;

    /**
     * 对应 android:id="@+id/msg_text1"
     * 类型：TextView
     */
    @androidx.annotation.NonNull
    public final TextView msgText1;

    /**
     * 对应 android:id="@+id/infomsg_img1"
     * 类型：CircleImageView（自定义圆形图片控件）
     */
    @androidx.annotation.NonNull
    public final CircleImageView infomsgImg1;

    /**
     * 对应 android:id="@+id/msginfo_rel2"
     * 类型：RelativeLayout
     */
    @androidx.annotation.NonNull
    public final RelativeLayout msginfoRel2;

    /**
     * 对应 android:id="@+id/msginfo_text1"
     * 类型：TextView
     */
    @androidx.annotation.NonNull
    public final TextView msginfoText1;

    /**
     * 对应 android:id="@+id/msginfo_rel3"
     * 类型：RelativeLayout
     */
    @androidx.annotation.NonNull
    public final RelativeLayout msginfoRel3;

    /**
     * 消息编辑框：对应 android:id="@+id/infos_msg_edit"
     * 类型：EditText
     */
    @androidx.annotation.NonNull
    public final EditText infosMsgEdit;

    /**
     * 对应 android:id="@+id/infomsg_setimg"
     * 类型：ImageView
     */
    @androidx.annotation.NonNull
    public final ImageView infomsgSetimg;

    /**
     * 发送按钮：对应 android:id="@+id/info_msg_send"
     * 类型：TextView
     */
    @androidx.annotation.NonNull
    public final TextView infoMsgSend;

    /**
     * 受保护的构造器，由生成的实现类调用
     *
     * @param bindingComponent 绑定组件
     * @param root 布局根视图
     * @param localFieldCount 局部字段数量
     * @param infoMsgSend 发送按钮
     * @param infomsgImg1 infomsg_img1 图片
     * @param infomsgSetimg infomsg_setimg 图片
     * @param infosMsgEdit 消息编辑框
     * @param msgPage msg_rel1 容器
     * @param msgRel2 msg_rel2 容器
     * @param msgRel3 msg_rel3 容器
     * @param msgText1 msg_text1 文本
     * @param infomsgBack 返回按钮
     * @param msginfoRel2 msginfo_rel2 容器
     * @param msginfoRel3 msginfo_rel3 容器
     * @param msginfoText1 msginfo_text1 文本
     * @param msglistTitle 标题文本
     */
    protected InfoMsgBinding(Object bindingComponent, View root, int localFieldCount,
                             TextView infoMsgSend, CircleImageView infomsgImg1, ImageView infomsgSetimg,
                             EditText infosMsgEdit, RelativeLayout msgPage, RelativeLayout msgRel2,
                             RelativeLayout msgRel3, TextView msgText1, ImageView infomsgBack,
                             RelativeLayout msginfoRel2, RelativeLayout msginfoRel3, TextView msginfoText1,
                             TextView msglistTitle) {
        // 调用父类构造器完成绑定初始化
        super(bindingComponent, root, localFieldCount);

        // 将传入的控件实例赋值给对应的 final 字段
        this.infoMsgPage = msgPage;
        // Parameter names do not always match the fields they fill: msgPage feeds infoMsgPage and
        // infomsgBack feeds msginfoBack. The parameters are in alphabetical order of view id, not
        // field order. Callers must pass views in parameter order. Swapping two arguments of the
        // same type still compiles but binds the wrong control.
        this.msginfoBack = infomsgBack;
        this.msglistTitle = msglistTitle;
        this.msgRel2 = msgRel2;
        this.msgRel3 = msgRel3;
        this.msgText1 = msgText1;
        this.infomsgImg1 = infomsgImg1;
        this.msginfoRel2 = msginfoRel2;
        this.msginfoText1 = msginfoText1;
        this.msginfoRel3 = msginfoRel3;
        this.infosMsgEdit = infosMsgEdit;
        this.infomsgSetimg = infomsgSetimg;
        // All thirteen fields are final and marked NonNull. Each must be assigned exactly once
        // here, and the implementation must pass a non-null view for every one.
        this.infoMsgSend = infoMsgSend;
    }

    //----------------------------------------------------------------------------------------------------------------------
    // inflate / bind 方法
    // ----------------------------------------------------------------------------------------------------------------------

    /**
     * 方法1：使用 LayoutInflater 和父容器加载布局
     *
     * 参数：
     *   - inflater: 布局填充器
     *   - root: 父容器
     *   - attachToRoot: 是否立即添加到父容器
     */
    @androidx.annotation.NonNull
    public static InfoMsgBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                         @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // 调用方法3，并传入默认的绑定组件
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * 方法2：绑定已经加载好的根视图
     *
     * 参数：root 布局的根视图（来自 R.layout.activity_info_msg）
     */
    public static InfoMsgBinding bind(@androidx.annotation.NonNull View root) {
        // 同样使用默认的绑定组件
        return bind(root, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * 方法3：完整参数版本1（已废弃）
     *
     * 参数：
     *   - inflater: 布局填充器
     *   - root: 父容器
     *   - attachToRoot: 是否立即添加
     *   - bindingComponent: 绑定组件
     */
    @Deprecated
    @androidx.annotation.NonNull
    public static InfoMsgBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                         @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
                                         @androidx.annotation.Nullable Object bindingComponent) {
        // R.layout.activity_info_msg 是布局资源的 ID
        return (InfoMsgBinding) ViewDataBinding.inflateInternal(inflater, cc.orange.R.layout.activity_info_msg, root, attachToRoot, bindingComponent);
    }

    /**
     * 方法4：最简版本
     *
     * 只需要 LayoutInflater，不添加到父容器
     *
     * 示例：InfoMsgBinding binding = InfoMsgBinding.inflate(LayoutInflater.from(context));
     */
    @androidx.annotation.NonNull
    public static InfoMsgBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // 调用方法5，使用默认的绑定组件
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * 方法5：完整参数版本2（已废弃）
     *
     * 参数：LayoutInflater 和绑定组件
     */
    @Deprecated
    @androidx.annotation.NonNull
    public static InfoMsgBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                         @androidx.annotation.Nullable Object bindingComponent) {
        // Passing a null parent with attachToRoot false returns a detached root that has no layout
        // params from a container. The caller must add it to a view hierarchy itself.
        return (InfoMsgBinding) ViewDataBinding.inflateInternal(inflater, cc.orange.R.layout.activity_info_msg, null, false, bindingComponent);
    }

    /**
     * 方法6：完整参数版本3（已废弃）
     *
     * 参数：根视图和绑定组件
     */
    @Deprecated
    public static InfoMsgBinding bind(@androidx.annotation.NonNull View root, @androidx.annotation.Nullable Object bindingComponent) {
        // Binds an already inflated view without inflating again. The layout id passed here
        // chooses which binding class is built, so the view must come from activity_info_msg for
        // the cast to hold.
        return (InfoMsgBinding) ViewDataBinding.bind(bindingComponent, root, cc.orange.R.layout.activity_info_msg);
    }
}
