/*
 * Wires the views of one inflated layout into the FaceFragmentBinding fields and keeps a single
 * dirty flag that is never turned into view updates. The public constructor has mapBindings fill a
 * 26-slot array using the id-to-slot table from the static block. The private constructor casts
 * each slot, hands the views to the superclass, registers the binding on the root and calls
 * invalidateAll. After that, invalidateAll sets the flag, executeBindings clears it and
 * hasPendingBindings reports it, each under the object's own lock.
 */
package cc.orange.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * FaceFragmentBinding 的绑定实现类
 *
 * 功能：
 *   1. 按 ID 找到布局中的控件并交给父类保存
 *   2. 管理脏标记
 */
public class FaceFragmentBindingImpl extends FaceFragmentBinding {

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
        // Slots 1 to 25 are each used once, and slot 0 is left for the root layout read in the
        // private constructor. A slot number here must match the cast at that index in the private
        // constructor: face1_card1 goes to slot 8, and bindings[8] is cast to CardView there, so
        // moving it without changing the cast throws ClassCastException or hands over the wrong
        // view.
        sViewsWithIds = new SparseIntArray();
        // 参数1：控件的 resource ID（R.id.xxx）
        // 参数2：该控件在绑定数组中的索引

        sViewsWithIds.put(cc.orange.R.id.msglist_rel1, 1);              // 索引=1（RelativeLayout）
        sViewsWithIds.put(cc.orange.R.id.face1_title_back, 2);          // 索引=2（ImageView）
        sViewsWithIds.put(cc.orange.R.id.msglist_title, 3);             // 索引=3（TextView）
        sViewsWithIds.put(cc.orange.R.id.msglist_title2, 4);            // 索引=4（TextView）
        sViewsWithIds.put(cc.orange.R.id.face1_rel0, 5);                // 索引=5（RelativeLayout）
        sViewsWithIds.put(cc.orange.R.id.face1_text1, 6);               // 索引=6（TextView）
        sViewsWithIds.put(cc.orange.R.id.face1_rel4, 7);                // 索引=7（ConstraintLayout）
        sViewsWithIds.put(cc.orange.R.id.face1_card1, 8);               // 索引=8（CardView）
        sViewsWithIds.put(cc.orange.R.id.face1_img1, 9);                // 索引=9（ImageView）
        sViewsWithIds.put(cc.orange.R.id.face1_rel2, 10);               // 索引=10（RelativeLayout）
        sViewsWithIds.put(cc.orange.R.id.face1_text2, 11);              // 索引=11（TextView）
        sViewsWithIds.put(cc.orange.R.id.face1_rel1, 12);               // 索引=12（RelativeLayout）
        sViewsWithIds.put(cc.orange.R.id.face1_rel3, 13);               // 索引=13（RelativeLayout）
        sViewsWithIds.put(cc.orange.R.id.face1_a5_rel4, 14);            // 索引=14（ConstraintLayout）
        sViewsWithIds.put(cc.orange.R.id.face1_a5_rel3, 15);            // 索引=15（RelativeLayout）
        sViewsWithIds.put(cc.orange.R.id.layou_rals2, 16);              // 索引=16（RelativeLayout）
        // msg_rel3 is slot 17 here but slot 5 in FragmentHomeBindingImpl; each class keeps its own
        // table, so slot numbers only need to agree within one class.
        sViewsWithIds.put(cc.orange.R.id.msg_rel3, 17);                 // 索引=17（NestedScrollView）
        sViewsWithIds.put(cc.orange.R.id.msg_rel4, 18);                 // 索引=18（RelativeLayout）
        sViewsWithIds.put(cc.orange.R.id.home_img12, 19);               // 索引=19（ImageView）
        sViewsWithIds.put(cc.orange.R.id.msg_text2, 20);                // 索引=20（TextView）
        sViewsWithIds.put(cc.orange.R.id.msg_text3, 21);                // 索引=21（TextView）
        sViewsWithIds.put(cc.orange.R.id.home_recycler, 22);            // 索引=22（RecyclerView）
        sViewsWithIds.put(cc.orange.R.id.shell_retur, 23);              // 索引=23（TextView）
        sViewsWithIds.put(cc.orange.R.id.shell_shellike, 24);           // 索引=24（TextView）
        // Slot 25 is the highest in use, which is why the public constructor asks for 26 slots;
        // adding slot 26 means raising that length to 27.
        sViewsWithIds.put(cc.orange.R.id.shell_recives, 25);            // 索引=25（TextView）
    }

    // 脏标记（非零表示有待处理的绑定）
    private long dirtyFlags = -1L;

    /**
     * 布局的根节点（RelativeLayout）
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
    public FaceFragmentBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent,
                               @androidx.annotation.NonNull View view) {
        // The array is complete before the private constructor runs, so every cast there sees its
        // final content.
        this(bindingComponent, view,
                ViewDataBinding.mapBindings(bindingComponent, view, 26,
                        sIncludes, sViewsWithIds));
        // 参数 26：绑定数组的长度
    }

    /*
     * 清除所有脏标记
     */
    @Override
    protected void executeBindings() {
        // No expressions are bound, so running the bindings only clears the flag; the lock pairs
        // with the ones in hasPendingBindings and invalidateAll so a write on one thread is seen
        // on another.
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
        synchronized (this) {
            // Any non-zero value counts as pending, including the starting -1, so a new binding
            // reports true until executeBindings has run once.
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
    private FaceFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The leading 0 is the count of observed fields, matching onFieldChange handling none. The
        // other arguments are positional, and many neighbours share a type (RelativeLayout,
        // TextView), so swapping two of them compiles and binds the wrong view.
        super(bindingComponent, view, 0, (RelativeLayout) bindings[15], (ConstraintLayout) bindings[14],
                (CardView) bindings[8], (ImageView) bindings[9], (RelativeLayout) bindings[5],
                (RelativeLayout) bindings[12], (RelativeLayout) bindings[10], (RelativeLayout) bindings[13],
                (ConstraintLayout) bindings[7], (TextView) bindings[6], (TextView) bindings[11],
                (ImageView) bindings[2], (ImageView) bindings[19], (RecyclerView) bindings[22],
                (RelativeLayout) bindings[16], (NestedScrollView) bindings[17], (RelativeLayout) bindings[18],
                (TextView) bindings[20], (TextView) bindings[21], (RelativeLayout) bindings[1],
                (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[25],
                (TextView) bindings[23], (TextView) bindings[24]);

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
     * 布局中没有定义变量，这个方法总是返回 true，不做其他操作
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The value never reaches dirtyFlags or requestRebind, so no work is scheduled.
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
        // With no observed fields, returning false tells the base class no rebind is needed.
        return false;
    }
}
