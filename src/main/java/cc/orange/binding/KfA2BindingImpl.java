package cc.orange.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * KfA2Binding 的绑定实现类
 *
 * 功能：
 *   1. 按 ID 找到 activity_kf_a2.xml 中的控件并交给父类保存
 *   2. 管理脏标记
 */
public class KfA2BindingImpl extends KfA2Binding {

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
        // Slot 0 receives the root. This class does not keep the root itself; it passes
        // bindings[0] to KfA2Binding as rootLayout.
        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(cc.orange.R.id.msg_rel1, 1);               // 索引=1（RelativeLayout）
        sViewsWithIds.put(cc.orange.R.id.face1_title_back, 2);       // 返回按钮索引=2（ImageView）
        sViewsWithIds.put(cc.orange.R.id.msglist_title, 3);          // 标题文本索引=3（TextView）
        sViewsWithIds.put(cc.orange.R.id.msginfo_back, 4);           // 索引=4（ImageView）
        sViewsWithIds.put(cc.orange.R.id.msglist_title2s, 5);        // 索引=5（TextView）
        sViewsWithIds.put(cc.orange.R.id.msginfo_img1, 6);           // 索引=6（ImageView）
        sViewsWithIds.put(cc.orange.R.id.talk_msg_notice, 7);        // 索引=7（RelativeLayout）
        sViewsWithIds.put(cc.orange.R.id.talk_edits2, 8);            // 索引=8（RelativeLayout）
        sViewsWithIds.put(cc.orange.R.id.conv_img2, 9);              // 索引=9（ImageView）
        sViewsWithIds.put(cc.orange.R.id.concsv_rel1, 10);           // 索引=10（RelativeLayout）
        sViewsWithIds.put(cc.orange.R.id.edit_btn, 11);              // 消息输入框索引=11（EditText）
        sViewsWithIds.put(cc.orange.R.id.input_panel_emoji_btn, 12); // 表情按钮索引=12（ImageView）
        sViewsWithIds.put(cc.orange.R.id.talk_send, 13);             // 发送按钮索引=13（TextView）
        sViewsWithIds.put(cc.orange.R.id.conv_img3, 14);             // 索引=14（ImageView）
        sViewsWithIds.put(cc.orange.R.id.conver_rel1, 15);           // 索引=15（RelativeLayout）
        // 16 is the highest index, so the array length given to mapBindings must be at least 17.
        sViewsWithIds.put(cc.orange.R.id.talk_msg_list, 16);         // 消息列表索引=16（RecyclerView）
    }

    // 脏标记（非零表示有待处理的绑定）
    private long dirtyFlags = -1L;

    /**
     * 构造函数：由 Binding 系统在初始化时调用
     *
     * 参数：
     *   - bindingComponent: 绑定组件
     *   - view: 根视图
     */
    public KfA2BindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent,
                           @androidx.annotation.NonNull View view) {
        // 17 is the highest index, 16, plus one. A new id with index 17 or above needs this
        // raised.
        this(bindingComponent, view,
                ViewDataBinding.mapBindings(bindingComponent, view, 17,
                        sIncludes, sViewsWithIds));
        // 参数 17：绑定数组的长度
    }

    /*
     * 清除所有脏标记
     */
    @Override
    protected void executeBindings() {
        // The layout has no expressions, so clearing the flag is the whole pass.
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
        // The flag starts at -1, so this reports pending work before any invalidateAll.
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
        // The flag is set under the lock, and the rebind is scheduled after the lock is released.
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
    private KfA2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 使用 super() 调用父类的构造函数来初始化控件字段
        super(bindingComponent, view,
                0,  // localFieldCount
                (RelativeLayout) bindings[10],               // contentRow（concsv_rel1）
                (ImageView) bindings[9],                     // voiceImage（conv_img2）
                (ImageView) bindings[14],                    // attachImage（conv_img3）
                (RelativeLayout) bindings[15],               // bottomRow（conver_rel1）
                (EditText) bindings[11],                     // messageEdit（edit_btn）
                (ImageView) bindings[2],                     // backButton（face1_title_back）
                (ImageView) bindings[12],                    // emojiButton（input_panel_emoji_btn）
                (RelativeLayout) bindings[1],                // toolbarRow（msg_rel1）
                (ImageView) bindings[4],                     // msginfoBack（msginfo_back）
                (ImageView) bindings[6],                     // titleImage（msginfo_img1）
                (TextView) bindings[3],                      // nameText（msglist_title）
                (TextView) bindings[5],                      // timeText（msglist_title2s）
                (RelativeLayout) bindings[8],                // inputRow（talk_edits2）
                (RecyclerView) bindings[16],                 // messageList（talk_msg_list）
                (RelativeLayout) bindings[7],                // footerRow（talk_msg_notice）
                (TextView) bindings[13],                     // sendButton（talk_send）
                (RelativeLayout) bindings[0]                 // rootLayout（根布局）
        );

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
     * activity_kf_a2.xml 中没有定义变量，这个方法总是返回 true，不做其他操作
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
