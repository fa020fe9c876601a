/*
 * Renders TableItem rows for a RecyclerView, each inflated from view_table_item. A header item
 * shows the label fields and the text 占比, while a data item shows its name, three amounts to two
 * decimals and its first amount's share of total. The public flags, labels, column count and total
 * are plain fields that TableView writes before calling notifyDataSetChanged, and every bind reads
 * them again. Taps go to a TableClickListener, with the header row filtered out and positions
 * shifted so they index the data rows alone.
 */
package demo.smart.access.xutlis.views.table;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import smart.access.app.base.R;
import smart.access.app.base.util.ResUtils;

import java.text.DecimalFormat;
import java.util.List;

public class TableAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference and not copied, so rows follow changes to the caller's list once a notify
     * is issued.
     */
    private List<TableItem> items;
    private Context context;
    private TableClickListener listener;
    /**
     * Widest row as found by TableView: 4 shows all amount columns, 3 shows the second one, and
     * any other value leaves those views as inflated.
     */
    public int columnCount = 0;
    /**
     * Divisor for the percent column; TableView stores here the sum of each item's first amount,
     * replaced by 1 when that sum is zero.
     */
    public double total = 0.0;//总额
    //显示头 默认显示
    public boolean showHeader = true;
    //是否显示占比
    public boolean showPercent = true;
    //是否显示返回键
    public boolean showBack = false;
    //标题
    public String labelType = "类型";
    public String labelCount = "数量";
    public String labelCount2 = "数量2";
    public String labelCount3 = "数量3";
    //头背景颜色
    public int headerColor;
    public TableAdapter(Context context, List<TableItem> items) {
        this.context = context;
        this.items = items;
        //头背景颜色
        headerColor = ResUtils.getColor(R.color.cadetblue);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TableViewHolder viewHolder = (TableViewHolder)holder;
        TableItem item = items.get(position);
        //指定字段是否显示
        applyColumnVisibility(viewHolder, position);
        //应用行颜色
        applyRowColors(viewHolder,item);
        //设置数量小数点格式
        DecimalFormat decimalFormat = new DecimalFormat("######0.00");
        if(item.isHeader()){
            viewHolder.text1.setText(labelType);
            viewHolder.text2.setText(labelCount);
            viewHolder.text3.setText(labelCount2);
            viewHolder.text4.setText(labelCount3);
            //百分比设置
            viewHolder.percentText.setText("占比");
        }else{
            viewHolder.text1.setText(item.getName());
            // The ######0.00 pattern always prints two decimals and at least one integer digit, so
            // 3.14159 shows as 3.14 and 0.5 as 0.50.
            viewHolder.text2.setText(decimalFormat.format(item.getAmount()));
            viewHolder.text3.setText(decimalFormat.format(item.getAmount2()));
            viewHolder.text4.setText(decimalFormat.format(item.getAmount3()));

            //百分比设置
            if(total==0){
                viewHolder.percentText.setText("0%");
            }else{
                // Share of the first amount only, scaled to percent: amount 25 with total 200
                // gives 25*100/200 = 12.5, shown as 12.50%.
                viewHolder.percentText.setText(decimalFormat.format(item.getAmount()*100/total)+"%");
            }

        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_table_item,parent,false);
        return new TableViewHolder(view);
    }
    /**
     * Inner, non-static holder, so its click handlers read the adapter's current listener and
     * showHeader at tap time rather than at creation.
     */
    class TableViewHolder extends RecyclerView.ViewHolder{
        public View spaceView1,spaceView2;
        public ImageView backImage;
        public LinearLayout rowLayout;
        public TextView text1, text2, text3, text4,percentText;
        public TableViewHolder(View itemView) {
            super(itemView);
            //Space
            spaceView1 = itemView.findViewById(R.id.space_table_1);
            spaceView2 = itemView.findViewById(R.id.space_table_2);

            //返回按钮
            backImage = itemView.findViewById(R.id.iv_table_back);
            //根布局
            rowLayout = itemView.findViewById(R.id.ll_table);
            //文本
            text1 = itemView.findViewById(R.id.tv_table_item1);
            text2 = itemView.findViewById(R.id.tv_table_item2);
            text3 = itemView.findViewById(R.id.tv_table_item3);
            text4 = itemView.findViewById(R.id.tv_table_item4);
            //百分比
            percentText = itemView.findViewById(R.id.tv_table_itempercent);

            //点击事件
            backImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(listener!=null){
                        listener.onBackClick();
                    }
                }
            });
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Any exception from the position lookup or from the listener is printed and
                    // swallowed, so a tap does not crash the list.
                    try{
                        if(listener!=null){
                            //表头行不回调，显示表头时位置减一
                            if(!showHeader||getAdapterPosition()!=0){
                                // With a header shown, position 0 is skipped and later positions
                                // drop by one; tapping position 3 reports 2, matching the index in
                                // TableView.getTableList.
                                listener.onItemClick(view,showHeader?getAdapterPosition()-1:getAdapterPosition());
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });
        }
    }
    public void setListener(TableClickListener listener){
        this.listener = listener;
    }
    //指定字段是否显示
    private void applyColumnVisibility(TableViewHolder viewHolder, int position){

        // Four columns reveal both spacers and the third and fourth text views; three columns
        // reveal only the first spacer and the third text view.
        if(columnCount==4){
            viewHolder.spaceView1.setVisibility(View.VISIBLE);
            viewHolder.spaceView2.setVisibility(View.VISIBLE);
            viewHolder.text3.setVisibility(View.VISIBLE);
            viewHolder.text4.setVisibility(View.VISIBLE);
        }else{
            if(columnCount==3){
                viewHolder.spaceView1.setVisibility(View.VISIBLE);
                viewHolder.text3.setVisibility(View.VISIBLE);
            }
        }

        // Both branches set visibility explicitly, so toggling showPercent followed by a notify
        // updates rows already on screen.
        if(showPercent){
            viewHolder.percentText.setVisibility(View.VISIBLE);
        }else{
            viewHolder.percentText.setVisibility(View.GONE);
        }
        // 只有第一行显示返回按钮
        if(showBack&&position==0){
            // Whenever showHeader is on, position 0 is the header row, so the back button sits in
            // the header.
            viewHolder.backImage.setVisibility(View.VISIBLE);
        }else{
            viewHolder.backImage.setVisibility(View.GONE);
        }
    }

    /**
     * Header rows get headerColor with whitesmoke text, and data rows get a whitesmoke background
     * with gray text. Both branches set every color because holders are reused across header and
     * data positions.
     */
    private void applyRowColors(TableViewHolder viewHolder, TableItem item){
        if(item.isHeader()){
            viewHolder.rowLayout.setBackgroundColor(headerColor);
            viewHolder.text1.setTextColor(ResUtils.getColor(R.color.whitesmoke));
            viewHolder.text2.setTextColor(ResUtils.getColor(R.color.whitesmoke));
            viewHolder.text3.setTextColor(ResUtils.getColor(R.color.whitesmoke));
            viewHolder.text4.setTextColor(ResUtils.getColor(R.color.whitesmoke));
            viewHolder.percentText.setTextColor(ResUtils.getColor(R.color.whitesmoke));
        }else{
            viewHolder.rowLayout.setBackgroundColor(ResUtils.getColor(R.color.whitesmoke));
            viewHolder.text1.setTextColor(ResUtils.getColor(R.color.gray));
            viewHolder.text2.setTextColor(ResUtils.getColor(R.color.gray));
            viewHolder.text3.setTextColor(ResUtils.getColor(R.color.gray));
            viewHolder.text4.setTextColor(ResUtils.getColor(R.color.gray));
            viewHolder.percentText.setTextColor(ResUtils.getColor(R.color.gray));
        }
    }


}
