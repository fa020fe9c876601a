package cc.orange.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import cc.orange.R;
import cc.orange.entity.ChatListEntity;

/**
 * One row per conversation: the peer's avatar, remark (or name), the newest message, its time and the
 * unread count, hidden at 0.
 */
public class HomeAdapter extends BaseQuickAdapter<ChatListEntity.Data.DataList, BaseViewHolder> {

    /**
     * Every row inflates item_home_chat. BaseQuickAdapter holds the list as the adapter's data.
     */
    public HomeAdapter(List<ChatListEntity.Data.DataList> data) {
        super(R.layout.item_home_chat, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ChatListEntity.Data.DataList item) {
        // A non-empty remark wins. A null or empty remark falls back to the name.
        holder.setText(R.id.item_home_name, TextUtils.isEmpty(item.getRemarkName()) ? item.getName() : item.getRemarkName());
        // Type "1" marks a picture message, so its row shows the [图片] label instead of the chat
        // text. Every other type, null included, shows the text.
        holder.setText(R.id.item_home_chat, "1".equals(item.getInformationType()) ? "[图片]" : item.getChat());
        holder.setText(R.id.item_home_time, item.getCreateTime());
        holder.setText(R.id.item_home_unread, String.valueOf(item.getUnreadNum()));
        // The count text is set even when it is hidden. A count of 0 or below hides the badge.
        holder.setGone(R.id.item_home_unread, item.getUnreadNum() <= 0);
        // Sex 1 falls back to icon_login_img3 and any other value to icon_login_img4. The fallback
        // shows only when the load fails.
        RequestOptions options = new RequestOptions().error(item.getSex() == 1 ? R.drawable.icon_login_img3 : R.drawable.icon_login_img4);
        // Loading into the row's ImageView replaces any earlier Glide request on that view, so a
        // recycled row doesn't show the previous user's avatar.
        Glide.with(getContext()).load(item.getHeadPhoto()).apply(options).into((ImageView) holder.getView(R.id.item_home_img));
    }
}
