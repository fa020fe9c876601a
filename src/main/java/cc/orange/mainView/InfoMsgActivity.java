/*
 * Shows a chat partner's profile and offers block, report, clear chat and open chat, plus a remark
 * that is saved on leaving. onCreate picks the data source by the "typs_where" extra: 1 fetches
 * the profile through loadUserDetail, and any other value reads a parcel from the intent. Either
 * way, bindViews then fills the views and attaches the listeners. Every request names the partner
 * by getUserId() when entryType is 1 and by getId() otherwise, adding the spare status where the
 * endpoint takes it.
 */
package cc.orange.mainView;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import cc.orange.R;
import cc.orange.base.BaseActivity;
import cc.orange.binding.InfoMsgBinding;
import cc.orange.entity.BaseEntity;
import cc.orange.entity.HightEntity;
import cc.orange.entity.NoteExtrEntity;
import cc.orange.http.ApiService;
import cc.orange.utils.MessageUtils;
import cc.orange.utils.StatusBarUtil;
import cc.orange.utils.popup.TsInputPopup;

import com.xcheng.retrofit.RetrofitFactory;
import com.xcheng.retrofit.Call;
import com.xcheng.retrofit.DefaultCallback;
import com.xcheng.retrofit.HttpError;

import org.json.JSONObject;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 消息详情
 */
public class InfoMsgActivity extends BaseActivity implements View.OnClickListener{

    private InfoMsgBinding binding;
    /**
     * For entryType 1 this stays null until loadUserDetail succeeds. Listeners are attached in
     * bindViews, so no click can read it before then.
     */
    private NoteExtrEntity noteInfo;//抽纸条，聊天信息
    private int entryType;//1：根据uid请求用户详情；否则使用传入的纸条信息

    /**
     * Blocks the partner. On code 0 it finishes and then passes the string "conver_finish" to
     * EventBus.getDefault().post.
     */
    private void blockUser() {//拉黑
        StringBuffer toJosn = new StringBuffer();
        toJosn.append("{");
        toJosn.append("\"blockUserId\": ");
        // Uses the same partner-id choice as the other requests, inserted without escaping, so id
        // 7 gives {"blockUserId": "7"}.
        toJosn.append("\"" +(entryType==1?noteInfo.getData().getUserId():noteInfo.getData().getId())+ "\"");
        toJosn.append("}");
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), toJosn.toString());
        RetrofitFactory.create(ApiService.class).blockAdd(getToken(),requestBody)
                .enqueue(new DefaultCallback<BaseEntity>() {
                    @Override
                    public void onStart(Call<BaseEntity> call) {
                        showLoading(InfoMsgActivity.this);
                    }

                    @Override
                    public void onSuccess(Call<BaseEntity> call, BaseEntity data) {
                        dismissLoading();
                        // Only code 0 closes the screen. Other codes show the server message and
                        // keep the screen open.
                        if (data.getCode() == 0) {
                            MessageUtils.showToast("拉黑成功");
                            finish();
                            EventBus.getDefault().post("conver_finish");
                        } else {
                            MessageUtils.showToast(data.getMsg());
                        }
                    }

                    @Override
                    public void onError(Call<BaseEntity> call, HttpError t) {

                        // A network failure only hides the loading indicator; no message is shown.
                        dismissLoading();
                    }
                });

    }

    /**
     * Runs straight from the tap with no confirmation. On success only a toast appears and the
     * screen stays open.
     */
    private void clearChat() {//删除
        StringBuffer toJosn = new StringBuffer();
        toJosn.append(" { ");
        toJosn.append("\"sendUserId\": ");
        toJosn.append("\"" + (entryType==1?noteInfo.getData().getUserId():noteInfo.getData().getId()) + "\"");
        toJosn.append(", \"sendSpareStatus\": ");
        toJosn.append("\"" + noteInfo.getData().getSpareStatus() + "\"");
        toJosn.append("}");
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), toJosn.toString());
        RetrofitFactory.create(ApiService.class).chatRemove(getToken(),requestBody)
                .enqueue(new DefaultCallback<BaseEntity>() {
                    @Override
                    public void onStart(Call<BaseEntity> call) {
                        showLoading(InfoMsgActivity.this);
                    }

                    @Override
                    public void onSuccess(Call<BaseEntity> call, BaseEntity data) {
                        dismissLoading();
                        if (data.getCode() == 0) {
                            MessageUtils.showToast("消息已清空");
                        } else {
                            MessageUtils.showToast(data.getMsg());
                        }
                    }

                    @Override
                    public void onError(Call<BaseEntity> call, HttpError t) {
                        dismissLoading();
                    }
                });
    }



    /**
     * Must run after noteInfo is set, since it reads noteInfo.getData() throughout. Attaching the
     * listeners here is what makes the action buttons usable.
     */
    private void bindViews() {
        // Starts with the status bar height from StatusBarUtil. onHeightEvent replaces it when a
        // positive height arrives or is already sticky.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, StatusBarUtil.getStatusBarHeight(this));
        binding.msglistTitle.setLayoutParams(params);
        // In the entryType 1 path this runs after register has already applied a sticky height,
        // which the line above would overwrite. Reading the sticky event again restores that
        // height.
        HightEntity height = EventBus.getDefault().getStickyEvent(HightEntity.class);
        if (height != null) onHeightEvent(height);
        binding.msginfoBack.setOnClickListener(this);
        binding.msginfoText1.setOnClickListener(this);//拉黑
        binding.msginfoRel2.setOnClickListener(this);//举报
        binding.msginfoRel3.setOnClickListener(this);//清除聊天
        binding.infoMsgSend.setOnClickListener(this);//发送消息
        // Sex 0 selects icon_msginfo_img2 here and icon_login_img4 below; any other value selects
        // img1 and img3.
        binding.infomsgSetimg.setImageResource(noteInfo.getData().getSex()==0?R.drawable.icon_msginfo_img2:R.drawable.icon_msginfo_img1);
        binding.msgText1.setText(noteInfo.getData().getName());
        if(!TextUtils.isEmpty(noteInfo.getData().getRemarkName())){
            // Because the box is prefilled, leaving without edits still sends the existing remark
            // through saveRemark.
            binding.infosMsgEdit.setText(noteInfo.getData().getRemarkName());
        }
        binding.infomsgImg1.setImageResource(noteInfo.getData().getSex()==0?R.drawable.icon_login_img4:R.drawable.icon_login_img3);
    }

    /**
     * The block action sits on the negative button labelled 确定. The positive button, 取消, only
     * dismisses the dialog.
     */
    private void showBlockConfirm() {//拉黑
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("");
        builder.setMessage("确定要拉黑此人吗？");
        builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                blockUser();
            }
        });
        builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.create().show();
    }


    /**
     * The complaint text goes through JSONObject.quote, so any quotes in it are escaped. The user
     * id is inserted as it is.
     */
    private void submitComplaint(String content){//举报
        StringBuffer toJosn = new StringBuffer();
        toJosn.append(" { ");
        toJosn.append("\"complaintUserId\": ");
        toJosn.append("\"" +(entryType==1?noteInfo.getData().getUserId():noteInfo.getData().getId())+ "\"");
        toJosn.append(", \"complaintContent\": ");
        toJosn.append(JSONObject.quote(content));
        toJosn.append("}");
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), toJosn.toString());
        RetrofitFactory.create(ApiService.class).complaintAdd(getToken(),requestBody)
                .enqueue(new DefaultCallback<BaseEntity>() {
                    @Override
                    public void onStart(Call<BaseEntity> call) {
                        showLoading(InfoMsgActivity.this);
                    }

                    @Override
                    public void onSuccess(Call<BaseEntity> call, BaseEntity data) {
                        dismissLoading();
                        if (data.getCode() == 0) {
                            MessageUtils.showToast("投诉成功");
                        } else {
                            MessageUtils.showToast(data.getMsg());
                        }
                    }

                    @Override
                    public void onError(Call<BaseEntity> call, HttpError t) {
                        dismissLoading();
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // As the back button: an empty remark closes at once, otherwise saveRemark's reply does.
        String remark = binding.infosMsgEdit.getText().toString().trim();
        if(TextUtils.isEmpty(remark)){
            super.onBackPressed();
        }else {
            saveRemark(remark);
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent ;
        switch (v.getId()){
            case R.id.msginfo_back://返回
                // Mirrors onBackPressed, but calls finish() instead of the default back handling.
                String remark = binding.infosMsgEdit.getText().toString().trim();
                if(TextUtils.isEmpty(remark)){
                    finish();
                }else {
                    saveRemark(remark);
                }
                break;
            case R.id.msginfo_text1://拉黑
                showBlockConfirm();
                break;
            case R.id.msginfo_rel2://举报
                // The popup is anchored to the send button, and its submitted text becomes the
                // complaint content.
                TsInputPopup.showTsInputPopup(this, binding.infoMsgSend, new TsInputPopup.Listener() {
                    @Override
                    public void onShow() {

                    }

                    @Override
                    public void onSubmit(String str) {
                        submitComplaint(str);
                    }
                });
                break;
            case R.id.msginfo_rel3://清除聊天
                clearChat();
                break;
            case R.id.info_msg_send://聊天
                // Opens the chat with the same extras FateShakeActivity sends, including type_t
                // "0". The only difference is that uid follows the entryType id choice.
                intent = new Intent(this, ConversationListActivity.class);
                intent.putExtra("uid",(entryType==1?noteInfo.getData().getUserId():noteInfo.getData().getId())+"");
                intent.putExtra("u_name",TextUtils.isEmpty(noteInfo.getData().getRemarkName())?noteInfo.getData().getName()+"":noteInfo.getData().getRemarkName()+"");
                intent.putExtra("u_spare",noteInfo.getData().getSpareStatus()+"");
                intent.putExtra("type_t","0");
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_info_msg);

        // When the extra is missing the value defaults to 0, so the parcel path is taken.
        entryType = getIntent().getIntExtra("typs_where",0);
        if(entryType==1){
            loadUserDetail(getIntent().getStringExtra("uids"),getIntent().getStringExtra("spares"));
        }else {
            // This path needs the "note_int" bundle holding a "note_b" parcel, because bindViews
            // uses noteInfo right away.
            Bundle b = getIntent().getBundleExtra("note_int");
            noteInfo = b.getParcelable("note_b");
            bindViews();
        }

        // Registered after the data source is chosen. In the parcel path bindViews has already
        // applied any sticky height, and registration delivers it again with the same result.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * On success it posts "remarke_" plus the text, so remark abc gives the event "remarke_abc".
     * finish() runs after any server reply, including a non-zero code. A network error leaves the
     * screen open with the text still in the box.
     */
    private void saveRemark(String remark) {//添加/修改备注
        StringBuffer toJosn = new StringBuffer();
        toJosn.append("{");
        toJosn.append("\"remarksContent\": ");
        toJosn.append(JSONObject.quote(remark));
        toJosn.append(",\"remarksUser\": ");
        toJosn.append("\"" + (entryType==1?noteInfo.getData().getUserId():noteInfo.getData().getId()) + "\"");
        toJosn.append(",\"ramarksSpareStatus\": ");
        toJosn.append("\"" + noteInfo.getData().getSpareStatus() + "\"");
        toJosn.append("}");
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), toJosn.toString());
        RetrofitFactory.create(ApiService.class).addAndEdit(getToken(),requestBody)
                .enqueue(new DefaultCallback<BaseEntity>() {
                    @Override
                    public void onStart(Call<BaseEntity> call) {
                        showLoading(InfoMsgActivity.this);
                    }

                    @Override
                    public void onSuccess(Call<BaseEntity> call, BaseEntity data) {
                        dismissLoading();
                        if (data.getCode() == 0) {
                            MessageUtils.showToast("修改成功");
                            EventBus.getDefault().post("remarke_"+remark);

                        } else {
                            MessageUtils.showToast(data.getMsg());
                        }
                        finish();
                    }

                    @Override
                    public void onError(Call<BaseEntity> call, HttpError t) {
                        dismissLoading();
                    }
                });
    }

    /**
     * Delivered sticky on the main thread. A height of zero or less keeps whatever height
     * bindViews set.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onHeightEvent(HightEntity entity){//状态栏高度
        if(entity.getHight()>0) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, entity.getHight());
            binding.msglistTitle.setLayoutParams(params);
        }
    }

    /**
     * For entryType 1. If this fails, bindViews never runs, no listeners are attached, and only the
     * system back key acts.
     */
    private void loadUserDetail(String id,String status){//通过中间者进来的获取详情
        // id and status come from the "uids" and "spares" extras. On a non-zero code only a toast
        // appears and the views stay unbound.
        RetrofitFactory.create(ApiService.class).getUserDetail(getToken(),id,status)
                .enqueue(new DefaultCallback<NoteExtrEntity>() {
                    @Override
                    public void onStart(Call<NoteExtrEntity> call) {
                        showLoading(InfoMsgActivity.this);
                    }

                    @Override
                    public void onSuccess(Call<NoteExtrEntity> call, NoteExtrEntity data) {
                        dismissLoading();
                        // noteInfo must be assigned before bindViews, which reads it from its
                        // first lines.
                        if (data.getCode() == 0) {
                            noteInfo = data;
                            bindViews();
                        } else {
                            MessageUtils.showToast(data.getMsg());
                        }
                    }

                    @Override
                    public void onError(Call<NoteExtrEntity> call, HttpError t) {
                        dismissLoading();
                    }
                });
    }
}
