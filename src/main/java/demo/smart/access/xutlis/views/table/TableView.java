/*
 * A LinearLayout that inflates view_table_view_layout, finds its RecyclerView and binds it to a
 * TableAdapter that shares this view's items list. setData rebuilds that list, derives the column
 * count and the total for the adapter, and puts a header item first when headers are on. The
 * fluent setters write adapter fields and request a redraw. The header row is added only inside
 * setData, so setShowHeader must be called before setData for its value to shape the rows.
 */
package demo.smart.access.xutlis.views.table;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import smart.access.app.base.R;

import java.util.ArrayList;
import java.util.List;

public class TableView extends LinearLayout {

    //属性
    private Context context;
    private RecyclerView recyclerView;
    private TableAdapter adapter;
    /**
     * Passed by reference to the adapter, so any change here is what the RecyclerView shows once
     * notified.
     */
    private List<TableItem> items = new ArrayList<>();


    public TableView(Context context) {
        super(context, null);
        initView(context);
    }
    public TableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }
    private void initView(Context context){
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.view_table_view_layout,this,true);
        recyclerView = findViewById(R.id.rv_table);

        //布局页 默认 LinearLayoutManager()
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        //适配器
        adapter = new TableAdapter(context,items);
        recyclerView.setAdapter(adapter);

    }

    public TableAdapter getAdapter(){
        return adapter;
    }
    public RecyclerView getRecyclerView(){
        return recyclerView;
    }

    //---数据
    public TableView setData(List<TableItem> list){
        // A copy first, as list may be items itself or a view of it (getTableList)
        list = new ArrayList<>(list);
        //清空列表
        items.clear();
        //添加数据
        items.addAll(list);
        //计算总额
        double total = 0.0;
        int columnCount = 0;
        //统计
        for(int i=0;i<list.size();i++){
            // Keeps the largest columns value; rows with 2 and 3 columns give 3, so every row lays
            // out for the widest one.
            if(columnCount < list.get(i).getColumns()){
                columnCount = list.get(i).getColumns();
            }

            // Sums only the first amount; rows of 10 and 30 give a total of 40, so the row of 30
            // shows 75.00%.
            total += list.get(i).getAmount();
        }
        //避免除数为0问题
        if(total==0){
            // With a zero sum the divisor becomes 1, so the adapter never divides by zero.
            total = 1;
        }
        adapter.columnCount = columnCount;
        adapter.total = total;
        //如过需要标题则添加
        if(adapter.showHeader){
            TableItem header = new TableItem();
            header.setHeader(true);
            // Inserted after the loop, so the blank header's 0 columns and 0 amount never affect
            // the column count or the total; it shifts the data rows down by one.
            items.add(0,header);
        }
        //--刷新
        adapter.notifyDataSetChanged();
        return this;
    }
    public TableView setListener(TableClickListener listener){
        adapter.setListener(listener);
        return this;
    }
    public TableView setLayoutManager(RecyclerView.LayoutManager layoutManager){
        recyclerView.setLayoutManager(layoutManager);
        return this;
    }

    /**
     *  设置标题的标签文字
     * @param labelType 类型标签
     * @param labelCount 数量标签
     * @return
     */
    public TableView setLabels(String labelType, String labelCount){
        // Labels are read only while a header row is bound, so a notify is enough to repaint them.
        adapter.labelType = labelType;
        adapter.labelCount = labelCount;
        adapter.notifyDataSetChanged();
        return this;
    }
    /**
     * 设置标题的标签文字
     * @param labelType 类型标签
     * @param labelCount 数量标签
     * @param labelCount2 数量标签2
     * @return
     */
    public TableView setLabels(String labelType, String labelCount,String labelCount2){
        adapter.labelType = labelType;
        adapter.labelCount = labelCount;
        adapter.labelCount2 = labelCount2;
        adapter.notifyDataSetChanged();
        return this;
    }

    /**
     * 设置标题的标签文字
     * @param labelType 类型标签
     * @param labelCount 数量标签
     * @param labelCount2 数量标签2
     * @param labelCount3 数量标签3
     * @return
     */
    public TableView setLabels(String labelType, String labelCount,String labelCount2,String labelCount3){
        adapter.labelType = labelType;
        adapter.labelCount = labelCount;
        adapter.labelCount2 = labelCount2;
        adapter.labelCount3 = labelCount3;
        adapter.notifyDataSetChanged();
        return this;
    }
    /**
     * 设置头色
     */
    public TableView setHeaderColor(int color){
        adapter.headerColor = color;
        adapter.notifyDataSetChanged();
        return this;
    }

    /**
     * 是否显示返回
     */
    public TableView setShowBack(boolean show){
        adapter.showBack = show;
        adapter.notifyDataSetChanged();
        return this;
    }
    /**
     * 是否显示返回
     */
    public boolean isShowBack(){
        return adapter.showBack;
    }
    /**
     * 是否显示占比
     */
    public TableView setShowPercent(boolean isShow){
        adapter.showPercent = isShow;
        adapter.notifyDataSetChanged();
        return this;
    }
    /**
     * 是否显示表头
     */
    public TableView setShowHeader(boolean showHeader){
        // Only the flag changes and no notify is sent; the header row is added or left out at the
        // next setData.
        adapter.showHeader = showHeader;
        return this;
    }

    /**
     * 获取表格数据(不含表头)
     */
    public List<TableItem> getTableList(){
        //判断是否显示表头 是 返回去除首项
        if(adapter.showHeader){
            // Returns a live subList view backed by items that skips the header at index 0, so it
            // reflects any later setData.
            return items.subList(1,items.size());
        }else{  //否
            return items;
        }
    }

}
