/*
 * Shows a centered card for one note, with the author's avatar, display name and content, and a
 * reply action. showNoteInfo inflates a single PopupWindow into static fields when none exists,
 * shows it, and dims the activity to alpha 0.3. It then fills the card from entity.getData() and
 * wires the reply label and a close image. The reply label passes the note id to the Listener and
 * dismisses the card. Dismissal restores opacity and nulls the static fields. The Context must be
 * an Activity, and entity and its getData() result must be non-null, since both are dereferenced
 * directly.
 */
package cc.orange.utils.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cc.orange.R;
import cc.orange.entity.NoteExtrEntity;
import cc.orange.utils.CircleImageView;

import com.bumptech.glide.Glide;

public class NoteInfoPopup {

    /**
     * onShow runs once the card is filled and wired; onReply receives the id of the note being
     * shown.
     */
    public interface Listener{
        void onShow();
        void onReply(String noteId);
    }

    /**
     * Created when shown and cleared at dismiss, so each showing inflates the view with its own
     * context and no activity is kept after it.
     */
    private static PopupWindow popupWindow ;

    /**
     * Layout of the current card; it is paired with popupWindow in the creation check and cleared
     * alongside it.
     */
    private static View contentView ;

    /**
     * A call while a card is still showing reuses the same view and overwrites its contents with
     * the new entity.
     */
    public static void showNoteInfo(final Context context, final NoteExtrEntity entity, View rootView,final Listener listener){

        if(popupWindow == null && contentView == null){
            contentView =  LayoutInflater.from(context).inflate(R.layout.item_shakeinfo_popup,null);
            //PopupWindow窗体
            popupWindow=new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // The background drawable with focusable and outside-touchable lets a tap outside the card
        // or the back key dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);

        //PopupWindow位置，在整个页面的中间
        popupWindow.showAtLocation(rootView, Gravity.CENTER,0,0);
        // Alpha 0.3 dims the activity behind the card until onDismiss resets it to 1.
        setWindowAlpha(0.3f, (Activity) context);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1f, (Activity)context);
                popupWindow = null;
                contentView = null;
            }
        });

        ImageView item_disc_rel2 = contentView.findViewById(R.id.item_disc_rel2);
        TextView item_pop_text2 = contentView.findViewById(R.id.item_disc_popup_text2);
        TextView item_disc_rel1_text2 = contentView.findViewById(R.id.item_disc_rel1_text2);
        TextView item_disc_rel1_text3 = contentView.findViewById(R.id.item_disc_rel1_text3);
        CircleImageView item_shinfo_img = contentView.findViewById(R.id.item_shinfo_img);
        // A sex value of 1 selects one avatar drawable; any other value, such as 0 or 2, selects
        // the other.
        Glide.with(context).load(entity.getData().getSex() == 1 ?
                R.drawable.icon_login_img3 : R.drawable.icon_login_img4)
                .into(item_shinfo_img);
        // The remark name is used whenever it is non-null, even if empty; only null falls back to
        // the plain name.
        item_disc_rel1_text2.setText(entity.getData().getRemarkName() == null ?
                entity.getData().getName() : entity.getData().getRemarkName());
        item_disc_rel1_text3.setText(entity.getData().getNoteContent());
        //评    论
        item_pop_text2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, and entity is captured by the closure, so the
                // id sent is the one displayed.
                listener.onReply(entity.getData().getNoteId());
                popupWindow.dismiss();
            }
        });
        // Closes the card without notifying the listener.
        item_disc_rel2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        listener.onShow();
    }

    /**
     * 控制窗口的背景，
     * @param alpha
     * @param activity
     */
    public static void setWindowAlpha(float alpha, Activity activity) {
        // Copies nothing new: it edits alpha on the window's own attributes object and calls
        // setAttributes so the window manager applies it.
        WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
        layoutParams.alpha = alpha;
        activity.getWindow().setAttributes(layoutParams);
    }
}
