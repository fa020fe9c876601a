package cc.orange.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import cc.orange.R;
import cc.orange.entity.ConveListEntity;

/**
 * The messages of one conversation. The row with id -112 is the header naming the peer; the peer's
 * messages (sent by womanId) show on the left with the peer's photo, one's own on the right. A message of
 * informationType "1" is a picture address.
 */
public class MsgConAdapter extends BaseQuickAdapter<ConveListEntity.Data.Lists, BaseViewHolder> {

    private String name;
    private String photo;
    private String womanId;

    public MsgConAdapter(List<ConveListEntity.Data.Lists> data) {
        super(R.layout.item_msg_row, data);
    }

    public void setUserInfo(String name, String photo, String womanId) {
        this.name = name;
        this.photo = photo;
        this.womanId = womanId;
    }

    @Override
    protected void convert(BaseViewHolder holder, ConveListEntity.Data.Lists item) {
        boolean header = item.getId() == -112;
        boolean fromPeer = String.valueOf(item.getSendUserId()).equals(womanId);
        holder.setGone(R.id.item_msg_notice, !header);
        holder.setText(R.id.item_msg_notice, "你正在和" + name + "聊天");
        holder.setGone(R.id.item_msg_left, header || !fromPeer);
        holder.setGone(R.id.item_msg_right, header || fromPeer);
        if (header) {
            return;
        }
        boolean picture = "1".equals(item.getInformationType());
        int text = fromPeer ? R.id.item_msg_left_text : R.id.item_msg_right_text;
        int pic = fromPeer ? R.id.item_msg_left_pic : R.id.item_msg_right_pic;
        holder.setGone(text, picture);
        holder.setGone(pic, !picture);
        holder.setText(text, item.getChat());
        if (picture) {
            Glide.with(getContext()).load(item.getChat()).into((ImageView) holder.getView(pic));
        }
        if (fromPeer) {
            Glide.with(getContext()).load(photo).apply(new RequestOptions().error(R.drawable.icon_login_img3))
                    .into((ImageView) holder.getView(R.id.item_msg_left_img));
        }
    }
}
