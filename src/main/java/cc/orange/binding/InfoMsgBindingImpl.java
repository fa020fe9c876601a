package cc.orange.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cc.orange.utils.CircleImageView;

/**
 * InfoMsgBinding 的绑定实现类
 *
 * 功能：
 *   1. 按 ID 找到 activity_info_msg.xml 中的控件并交给父类保存
 *   2. 管理脏标记
 */
public class InfoMsgBindingImpl extends InfoMsgBinding {

    // 没有 include 的布局
    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * ==================== 视图控件ID 映射表 ====================
     *
     * SparseIntArray：专门用于 int -> int 的映射
     * 键：控件的 ID（由 R.id 定义）
     * 值：该控件在 mapBindings 返回数组中的索引
     */
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;

    // 静态初始化块：只在类加载时执行一次
    static {
        // Slot 0 is reserved for the root view, which mapBindings fills. Indices 1–13 here follow
        // this table's own order, not the field order of InfoMsgBinding.
        sViewsWithIds = new SparseIntArray();
        // 参数1：控件的 resource ID（R.id.xxx）
        // 参数2：该控件在绑定数组中的索引

        sViewsWithIds.put(cc.orange.R.id.msg_rel1, 1);        // 索引=1（RelativeLayout）
        // The private constructor reorders these indices into the superclass's alphabetical
        // parameter order. Changing an index here means updating the matching bindings[...] read
        // there.
        sViewsWithIds.put(cc.orange.R.id.msglist_title, 2);   // 标题文本索引=2（TextView）
        sViewsWithIds.put(cc.orange.R.id.msginfo_back, 3);    // 返回按钮索引=3（ImageView）
        sViewsWithIds.put(cc.orange.R.id.msginfo_text1, 4);   // 索引=4（TextView）
        sViewsWithIds.put(cc.orange.R.id.msg_rel2, 5);        // 索引=5（RelativeLayout）
        sViewsWithIds.put(cc.orange.R.id.infomsg_setimg, 6);  // 索引=6（ImageView）
        sViewsWithIds.put(cc.orange.R.id.msg_text1, 7);       // 索引=7（TextView）
        sViewsWithIds.put(cc.orange.R.id.infomsg_img1, 8);    // 索引=8（CircleImageView）
        sViewsWithIds.put(cc.orange.R.id.msg_rel3, 9);        // 索引=9（RelativeLayout）
        sViewsWithIds.put(cc.orange.R.id.infos_msg_edit, 10); // 消息输入框索引=10（EditText）
        sViewsWithIds.put(cc.orange.R.id.msginfo_rel2, 11);   // 索引=11（RelativeLayout）
        sViewsWithIds.put(cc.orange.R.id.msginfo_rel3, 12);   // 索引=12（RelativeLayout）
        sViewsWithIds.put(cc.orange.R.id.info_msg_send, 13);  // 发送按钮索引=13（TextView）
    }

    // 脏标记（非零表示有待处理的绑定）
    private long dirtyFlags = -1L;

    /**
     * 布局的根节点：对应 activity_info_msg.xml 中的 <RelativeLayout>
     */
    @androidx.annotation.NonNull
    private final RelativeLayout rootLayout;

    /**
     * 构造函数：由 Binding 系统在初始化时调用
     *
     * 参数：
     *   - bindingComponent: 绑定组件
     *   - view: 根视图
     */
    public InfoMsgBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent,
                              @androidx.annotation.NonNull View view) {
        // 14 is the highest index, 13, plus one, and covers slot 0 for the root.
        this(bindingComponent, view,
                ViewDataBinding.mapBindings(bindingComponent, view, 14,
                        sIncludes, sViewsWithIds));
        // 参数 14：绑定数组的长度
    }

    /*
     * 清除所有脏标记
     */
    @Override
    protected void executeBindings() {
        // Nothing is bound from data, so a pass only resets the flag to zero.
        synchronized (this) {
            dirtyFlags = 0L;
            return;
        }
    }

    /**
     * 检查是否有待处理的绑定更新
     *
     * 返回值说明：
     * - true：有待处理的更新
     * - false：没有需要处理的更新
     */
    @Override
    public boolean hasPendingBindings() {
        // Any nonzero value counts as pending, including the initial -1.
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    /*
     * 标记为需要刷新并请求重新绑定
     */
    @Override
    public void invalidateAll() {
        // requestRebind runs outside the synchronized block, after the flag is already set.
        synchronized (this) {
            // 设置一个非零值，标记有待处理的更新
            this.dirtyFlags = 0x1L;
        }

        // 请求框架重新执行绑定
        this.requestRebind();
    }

    /**
     * 私有构造函数：实际的初始化逻辑
     *
     * 参数：
     *   - bindingComponent: 绑定组件
     *   - view: 根视图
     *   - bindings: 按 sViewsWithIds 索引填充的控件数组
     */
    private InfoMsgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 使用 super() 调用父类的构造函数来初始化控件字段
        super(bindingComponent, view,
                0,  // localFieldCount
                (TextView) bindings[13],                    // infoMsgSend（发送按钮）
                (CircleImageView) bindings[8],              // infomsgImg1
                (ImageView) bindings[6],                    // infomsgSetimg
                (EditText) bindings[10],                    // infosMsgEdit（消息输入框）
                (RelativeLayout) bindings[1],               // infoMsgPage（msg_rel1）
                (RelativeLayout) bindings[5],               // msgRel2
                (RelativeLayout) bindings[9],               // msgRel3
                (TextView) bindings[7],                     // msgText1
                (ImageView) bindings[3],                    // msginfoBack（返回按钮）
                (RelativeLayout) bindings[11],              // msginfoRel2
                (RelativeLayout) bindings[12],              // msginfoRel3
                (TextView) bindings[4],                     // msginfoText1
                (TextView) bindings[2]                      // msglistTitle（标题文本）
        );

        // 根布局位于 bindings[0]
        this.rootLayout = (RelativeLayout) bindings[0];

        // 清除根布局的标签
        this.rootLayout.setTag(null);

        // 将本绑定对象记录到根视图的标签中
        setRootTag(view);

        // 初始触发一次更新
        invalidateAll();
    }

    // ==================== 数据绑定方法 ====================

    /**
     * 设置布局中的数据绑定变量
     *
     * @param variableId 变量的 id
     * @param variable 变量值
     *
     * activity_info_msg.xml 中没有定义变量，这个方法总是返回 true，不做其他操作
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        return true;
    }

    /**
     * 被观察的字段发生改变时调用
     *
     * @param localFieldId 字段在绑定类中的 ID
     * @param object 包含该字段的对象
     * @param fieldId 字段 ID
     *
     * 没有被观察的字段，直接返回 false
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
