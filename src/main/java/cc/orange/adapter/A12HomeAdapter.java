package cc.orange.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import cc.orange.R;
import cc.orange.entity.ChatListEntity;

/**
 * HomeAdapter's rows in the second skin's look: the name in its accent colour and the unread count on its
 * button shape.
 */
public class A12HomeAdapter extends HomeAdapter {

    public A12HomeAdapter(List<ChatListEntity.Data.DataList> data) {
        super(data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ChatListEntity.Data.DataList item) {
        super.convert(holder, item);
        holder.setTextColorRes(R.id.item_home_name, R.color.color_ffff5bf4);
        holder.setBackgroundResource(R.id.item_home_unread, R.drawable.shape_login_a12_btn);
    }
}
