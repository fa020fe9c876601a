/*
 * Finds the ten views of fragment_home by id and passes them to FragmentHomeBinding, keeping one
 * dirty flag that is cleared without updating any view. The public constructor fills an 11-slot
 * array through mapBindings and the static table, and the private one casts each slot, registers
 * the binding on the root and calls invalidateAll last.
 */
package cc.orange.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * FragmentHomeBinding 的绑定实现类
 *
 * 职责：
 *   1. 按 ID 找到 fragment_home.xml 中的控件并交给父类保存
 *   2. 管理脏标记
 */
public class FragmentHomeBindingImpl extends FragmentHomeBinding {
    // ==================== 常量 ====================

    /**
     * 包含布局标识（没有 include 的布局）
     */
    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * 视图控件ID 映射表
     */
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 10 are each used once and slot 0 is the root, so the largest slot plus one
        // gives the 11 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(cc.orange.R.id.msglist_rel1, 1);               // 1: RelativeLayout
        sViewsWithIds.put(cc.orange.R.id.msglist_title, 2);              // 2: 标题文本
        sViewsWithIds.put(cc.orange.R.id.msg_rel2, 3);                   // 3: RelativeLayout
        sViewsWithIds.put(cc.orange.R.id.msg_text1, 4);                  // 4: 文本 1
        sViewsWithIds.put(cc.orange.R.id.msg_rel3, 5);                   // 5: NestedScrollView
        sViewsWithIds.put(cc.orange.R.id.msg_rel4, 6);                   // 6: RelativeLayout
        sViewsWithIds.put(cc.orange.R.id.home_img12, 7);                 // 7: 图片
        sViewsWithIds.put(cc.orange.R.id.msg_text2, 8);                  // 8: 文本 2
        sViewsWithIds.put(cc.orange.R.id.msg_text3, 9);                  // 9: 文本 3
        // home_recycler lands in slot 10, and bindings[10] is cast to RecyclerView in the private
        // constructor; the two numbers must change together.
        sViewsWithIds.put(cc.orange.R.id.home_recycler, 10);             // 10: RecyclerView 列表
    }

    // 脏标记（非零表示有待处理的绑定）
    private long dirtyFlags = -1L;

    @androidx.annotation.NonNull
    private final RelativeLayout rootLayout;

    /**
     * 构造函数
     */
    public FragmentHomeBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent,
                                   @androidx.annotation.NonNull View view) {
        // 遍历视图树，按 ID 将控件填入数组
        this(bindingComponent, view,
                ViewDataBinding.mapBindings(bindingComponent, view, 11,
                        sIncludes, sViewsWithIds));
    }

    /**
     * Nothing is bound from expressions, so executing the bindings only resets the flag to zero
     * under the lock.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
            return;
        }
    }

    /**
     * Reports true for any non-zero flag, so the starting -1 counts as pending until the first
     * executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    /**
     * Sets the flag under the lock, then asks for a rebind outside it; a later executeBindings
     * sets the flag back to 0.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Accepts any id and value without storing them or touching the flag.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        return true;
    }

    /**
     * localFieldCount is 0, so no field is observed and no change leads to a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * 私有构造函数
     *
     * @param bindingComponent 绑定组件
     * @param view 根视图
     * @param bindings 按 sViewsWithIds 索引填充的控件数组
     */
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Arguments are positional: msg_text1, msg_text2 and msg_text3 are all TextView, so mixing
        // up slots 4, 8 and 9 still compiles but binds the wrong views.
        super(bindingComponent, view,
                0,  // localFieldCount：当前Binding的字段数量
                (ImageView) bindings[7],                  // home_img12
                (RecyclerView) bindings[10],              // home_recycler（RecyclerView 列表）
                (RelativeLayout) bindings[3],             // msg_rel2
                (NestedScrollView) bindings[5],           // msg_rel3
                (RelativeLayout) bindings[6],             // msg_rel4
                (TextView) bindings[4],                   // msg_text1
                (TextView) bindings[8],                   // msg_text2
                (TextView) bindings[9],                   // msg_text3
                (RelativeLayout) bindings[1],             // msglist_rel1
                (TextView) bindings[2]                    // msglist_title
        );

        // 根布局位于 bindings[0]
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);

        // 将本绑定对象记录到根视图的标签中
        setRootTag(view);

        // Runs after every field is set, so the rebind it requests finds a fully built binding.
        invalidateAll();
    }
}
