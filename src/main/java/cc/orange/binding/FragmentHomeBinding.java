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
 * Binding 基类，用于操作 fragment_home.xml 布局
 *
 * 作用：
 * 1. 持有布局中带 android:id 的控件的引用
 * 2. 提供 inflate() / bind() 方法
 * 3. 通过公开字段获取控件实例
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {

    // ==================== 控件引用字段 ====================
    // 以下字段与 fragment_home.xml 中的控件对应
    // 通过 Binding 可以直接访问这些控件，无需调用 findViewById

    /**
     * 对应 android:id="@+id/home_img12"
     * 类型：ImageView
     */
    @androidx.annotation.NonNull
    public final ImageView homeImg12;

    /**
     * 列表：对应 android:id="@+id/home_recycler"
     * 类型：RecyclerView
     */
    @androidx.annotation.NonNull
    public final RecyclerView homeRecycler;

    /**
     * 对应 android:id="@+id/msg_rel2"
     * 类型：RelativeLayout
     */
    @androidx.annotation.NonNull
    public final RelativeLayout msgRel2;

    /**
     * 对应 android:id="@+id/msg_rel3"
     * 类型：NestedScrollView
     */
    @androidx.annotation.NonNull
    public final NestedScrollView msgRel3;

    /**
     * 对应 android:id="@+id/msg_rel4"
     * 类型：RelativeLayout
     */
    @androidx.annotation.NonNull
    public final RelativeLayout msgRel4;

    /**
     * 对应 android:id="@+id/msg_text1"
     * 类型：TextView
     */
    @androidx.annotation.NonNull
    public final TextView msgText1;

    /**
     * 对应 android:id="@+id/msg_text2"
     * 类型：TextView
     */
    @androidx.annotation.NonNull
    public final TextView msgText2;

    /**
     * 对应 android:id="@+id/msg_text3"
     * 类型：TextView
     */
    @androidx.annotation.NonNull
    public final TextView msgText3;

    /**
     * 对应 android:id="@+id/msglist_rel1"
     * 类型：RelativeLayout
     */
    @androidx.annotation.NonNull
    public final RelativeLayout faceRel;

    /**
     * 标题文本：对应 android:id="@+id/msglist_title"
     * 类型：TextView
     */
    @androidx.annotation.NonNull
    public final TextView faceTitle1;

    /**
     * 受保护的构造器，由生成的实现类调用
     *
     * @param bindingComponent 绑定组件
     * @param root 布局根视图
     * @param localFieldCount 局部字段数量
     * @param homeImg12 home_img12 图片
     * @param homeRecycler 列表
     * @param msgRel2 msg_rel2 容器
     * @param msgRel3 msg_rel3 滚动容器
     * @param msgRel4 msg_rel4 容器
     * @param msgText1 msg_text1 文本
     * @param msgText2 msg_text2 文本
     * @param msgText3 msg_text3 文本
     * @param faceRel msglist_rel1 容器
     * @param faceTitle1 标题文本
     */
    protected FragmentHomeBinding(Object bindingComponent, View root, int localFieldCount,
                                  ImageView homeImg12, RecyclerView homeRecycler, RelativeLayout msgRel2,
                                  NestedScrollView msgRel3, RelativeLayout msgRel4, TextView msgText1,
                                  TextView msgText2, TextView msgText3, RelativeLayout faceRel, TextView faceTitle1) {
        // 调用父类构造器完成绑定初始化
        super(bindingComponent, root, localFieldCount);

        // 将传入的控件实例赋值给对应的 final 字段
        this.homeImg12 = homeImg12;
        // Most fields mirror their view ids. faceRel holds msglist_rel1 and faceTitle1 holds
        // msglist_title. Parameters come in alphabetical id order and are assigned by name, so the
        // order of these statements does not matter.
        this.homeRecycler = homeRecycler;
        this.msgRel2 = msgRel2;
        this.msgRel3 = msgRel3;
        this.msgRel4 = msgRel4;
        this.msgText1 = msgText1;
        this.msgText2 = msgText2;
        this.msgText3 = msgText3;
        this.faceRel = faceRel;
        this.faceTitle1 = faceTitle1;
    }

    // ==================== inflate / bind 方法 ====================

    @androidx.annotation.NonNull
    public static FragmentHomeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                              @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, which is null unless
        // DataBindingUtil.setDefaultComponent was called.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must have been inflated from fragment_home. No inflation happens here.
     */
    public static FragmentHomeBinding bind(@androidx.annotation.NonNull View root) {
        return bind(root, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static FragmentHomeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                              @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
                                              @androidx.annotation.Nullable Object bindingComponent) {
        // If attachToRoot is true, the root is added to the parent. If false, the parent only
        // provides layout params.
        return (FragmentHomeBinding) ViewDataBinding.inflateInternal(inflater, cc.orange.R.layout.fragment_home, root, attachToRoot, bindingComponent);
    }

    @androidx.annotation.NonNull
    public static FragmentHomeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // The inflated root is not attached to any parent.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static FragmentHomeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                              @androidx.annotation.Nullable Object bindingComponent) {
        // A null parent means the returned root has no layout params from a container until the
        // caller adds it.
        return (FragmentHomeBinding) ViewDataBinding.inflateInternal(inflater, cc.orange.R.layout.fragment_home, null, false, bindingComponent);
    }

    @Deprecated
    public static FragmentHomeBinding bind(@androidx.annotation.NonNull View root, @androidx.annotation.Nullable Object bindingComponent) {
        // The layout id selects which binding class is created for this root.
        return (FragmentHomeBinding) ViewDataBinding.bind(bindingComponent, root, cc.orange.R.layout.fragment_home);
    }
}
