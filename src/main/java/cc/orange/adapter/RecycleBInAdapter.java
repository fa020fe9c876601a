package cc.orange.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import cc.orange.R;
import cc.orange.entity.BlockListEntity;

/**
 * The block list: a row per blocked user with a restore button that reports the row's position.
 */
public class RecycleBInAdapter extends BaseQuickAdapter<BlockListEntity.Data, BaseViewHolder> {

    /**
     * Called when a restore button is clicked, with the row's adapter position at click time.
     */
    public interface OnRecycleBinClickListener {
        void onRestore(int position);
    }

    /**
     * Optional. Clicks do nothing while it is null, and it can be set before or after rows bind
     * because the click reads the field when it fires.
     */
    private OnRecycleBinClickListener listener;

    public RecycleBInAdapter(List<BlockListEntity.Data> data) {
        // Reuses the conversation row layout. The unread badge becomes the restore button, and the
        // message and time fields are blanked.
        super(R.layout.item_home_chat, data);
    }

    public void setListener(OnRecycleBinClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, BlockListEntity.Data item) {
        holder.setText(R.id.item_home_name, item.getName());
        // Blanked on every bind so the row never shows leftover text in those fields.
        holder.setText(R.id.item_home_chat, "");
        holder.setText(R.id.item_home_time, "");
        holder.setText(R.id.item_home_unread, "恢复");
        holder.setGone(R.id.item_home_unread, false);
        // Each bind installs a new listener on the recycled button. The position is read at click
        // time, so it stays correct after rows shift. While a row is being removed it is
        // RecyclerView.NO_POSITION (-1), and onRestore receives that value unchanged.
        holder.getView(R.id.item_home_unread).setOnClickListener(v -> {
            if (listener != null) {
                listener.onRestore(holder.getBindingAdapterPosition());
            }
        });
        // The same avatar fallback as HomeAdapter: sex 1 gets icon_login_img3, any other value
        // icon_login_img4.
        RequestOptions options = new RequestOptions().error(item.getSex() == 1 ? R.drawable.icon_login_img3 : R.drawable.icon_login_img4);
        Glide.with(getContext()).load(item.getHeadPhoto()).apply(options).into((ImageView) holder.getView(R.id.item_home_img));
    }
}
