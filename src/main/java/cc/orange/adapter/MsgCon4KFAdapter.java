package cc.orange.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import cc.orange.R;
import cc.orange.entity.KFChatListEntity;

/**
 * Mode 1: a customer-service conversation, the user's messages (classify 0) on the right and the
 * service's on the left. Mode 3: the one fixed notice row, whatever the data.
 */
public class MsgCon4KFAdapter extends BaseQuickAdapter<KFChatListEntity.Data, BaseViewHolder> {

    private final int mode;

    public MsgCon4KFAdapter(List<KFChatListEntity.Data> data, int mode) {
        super(R.layout.item_msg_row, data);
        this.mode = mode;
    }

    @Override
    protected void convert(BaseViewHolder holder, KFChatListEntity.Data item) {
        boolean notice = mode == 3;
        boolean fromUser = item.getClassify() == 0;
        holder.setGone(R.id.item_msg_notice, !notice);
        holder.setText(R.id.item_msg_notice, "重要通知：请文明聊天，勿轻信他人索要钱财，谨防诈骗。");
        holder.setGone(R.id.item_msg_left, notice || fromUser);
        holder.setGone(R.id.item_msg_right, notice || !fromUser);
        holder.setGone(R.id.item_msg_left_pic, true);
        holder.setGone(R.id.item_msg_right_pic, true);
        holder.setText(fromUser ? R.id.item_msg_right_text : R.id.item_msg_left_text, item.getText());
    }
}
