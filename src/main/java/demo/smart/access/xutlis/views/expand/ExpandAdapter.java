/*
 * Binds the tree's flattened visible rows to a RecyclerView. Each row gets an indent by level, an
 * open or closed arrow and a selection mark. The list it is given is read on each bind, so the
 * owner can refill that same list and call notifyDataSetChanged without making a new adapter. Taps
 * on the arrow area, the select area and the title are passed by adapter position to the
 * ExpandListener that the owner sets. The adapter itself changes no item state.
 */
package demo.smart.access.xutlis.views.expand;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;

import app.R;
import app.permission.UiUtil;

import java.util.List;

public class ExpandAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final int textSize;
    private final int itemHeight;
    /**
     * Controls whether the selection mark column shows at all; when false the mark is invisible on
     * every row.
     */
    private final boolean showCheckBox;
    private final boolean multiSelect;
    public ItemHolder holder = null;
    public boolean showArrow = true;
    /**
     * The rows to show, used directly rather than copied.
     */
    private List<ExpandItem> items;
    /**
     * When false, rows whose child list is non-null get no selection mark, which also blocks
     * select taps on them.
     */
    private boolean allowParentSelect = true;
    private ExpandListener listener;

    public ExpandAdapter(Context context, List<ExpandItem> items, boolean showCheckBox,
                         boolean multiSelect, int textSize, int itemHeight, boolean parentSelectable) {
        this.items = items;
        this.context = context;
        this.showCheckBox = showCheckBox;
        this.multiSelect = multiSelect;
        this.textSize = textSize;
        this.itemHeight = itemHeight;
        this.allowParentSelect = parentSelectable;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ExpandAdapter.ItemHolder holder = (ExpandAdapter.ItemHolder) viewHolder;
        ExpandItem item = items.get(position);
        holder.titleView.setText(item.getTitle());
        ViewGroup.LayoutParams lp = holder.indexView.getLayoutParams();
        // The indent spacer grows 30 dp per level, so a level-2 row gets 60 dp.
        lp.width = UiUtil.dp2px(item.getLevel() * 30);
        holder.indexView.setLayoutParams(lp);

        // A null child list or showArrow off hides the arrow. An empty list still shows it.
        // INVISIBLE keeps the space so titles stay aligned.
        if (item.getChildren() == null || !showArrow) {
            holder.arrowView.setVisibility(View.INVISIBLE);
        } else if (item.isExpanded()) {
            holder.arrowView.setVisibility(View.VISIBLE);
            holder.arrowView.setBackground(ContextCompat.getDrawable(context, R.mipmap.arrow_open));
        } else {
            holder.arrowView.setVisibility(View.VISIBLE);
            holder.arrowView.setBackground(ContextCompat.getDrawable(context, R.mipmap.arrow_close));
        }

        LinearLayout.LayoutParams downParams = (LinearLayout.LayoutParams) holder.downLayout.getLayoutParams();
        // itemHeight is taken as dp, while textSize below uses the TextView default unit, sp.
        downParams.height = UiUtil.dp2px(itemHeight);
        holder.downLayout.setLayoutParams(downParams);

        holder.titleView.setTextSize(textSize);
        // Every branch sets the visibility, because recycled holders keep the previous row's
        // state.
        if (showCheckBox) {
            if (item.isSelected()) {
                holder.selectView.setVisibility(View.VISIBLE);
                holder.selectView.setBackground(ContextCompat.getDrawable(context, R.mipmap.select));
            } else {
                holder.selectView.setVisibility(View.VISIBLE);
                holder.selectView.setBackground(ContextCompat.getDrawable(context, R.mipmap.not_select));
            }
            // A non-null child list marks a parent here, even when the list is empty.
            if (item.getChildren() != null) {
                if (!allowParentSelect) {
                    holder.selectView.setVisibility(View.INVISIBLE);
                } else {
                    holder.selectView.setVisibility(View.VISIBLE);
                }
            } else {
                holder.selectView.setVisibility(View.VISIBLE);
            }
        } else {
            holder.selectView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_expand_item, parent, false);
        return new ExpandAdapter.ItemHolder(view);
    }

    public void setListener(ExpandListener listener) {
        this.listener = listener;
    }

    public interface ExpandListener {
        void onArrowClick(int position);

        void onSelectClick(int position);

        void onItemClick(int position);
    }

    public class ItemHolder extends RecyclerView.ViewHolder {

        private final TextView titleView;
        private final View indexView;
        private final ImageView arrowView;
        private final ImageView selectView;
        private final LinearLayout downLayout;
        private final LinearLayout arrowLayout;
        private final LinearLayout selectLayout;

        public ItemHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_info);
            indexView = itemView.findViewById(R.id.view_index);
            arrowView = itemView.findViewById(R.id.iv_arrow);
            selectView = itemView.findViewById(R.id.iv_select);
            downLayout = itemView.findViewById(R.id.down);
            arrowLayout = itemView.findViewById(R.id.ll_arrow);
            selectLayout = itemView.findViewById(R.id.ll_select);

            arrowLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the data is
                    // being updated, and the listener receives it as is.
                    if (listener != null)
                        listener.onArrowClick(getAdapterPosition());
                }
            });
            selectLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // An invisible mark means selection is off or not allowed for this row, so
                        // the tap is ignored.
                        if (selectView.getVisibility() == View.VISIBLE)
                            listener.onSelectClick(getAdapterPosition());
                    }
                }
            });
            titleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null)
                        listener.onItemClick(getAdapterPosition());
                }
            });
        }
    }
}
