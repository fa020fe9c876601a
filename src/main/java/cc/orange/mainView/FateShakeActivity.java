/*
 * Lets the user drop a typed note into a pool, or draw one out and then start a chat with its
 * writer. onCreate binds the four note buttons and the back image, then fetches the profile into
 * userInfo. onClick uses that sex value to refuse some buttons; otherwise it opens the input
 * popup, which ends in postNote, or calls extractNote. A successful draw stores the reply in
 * noteInfo and shows a popup whose reply action calls startConversation, which reads noteInfo
 * again to fill the chat screen's extras. Age, city and sex for posting and drawing come from
 * SpUtils keys, not from the profile.
 */
package cc.orange.mainView;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import cc.orange.R;
import cc.orange.base.BaseActivity;
import cc.orange.binding.FateShakeBinding;
import cc.orange.entity.BaseEntity;
import cc.orange.entity.HightEntity;
import cc.orange.entity.MsgLoginUI3Entity;
import cc.orange.entity.NoteExtrEntity;
import cc.orange.entity.SuerInfosEntity;
import cc.orange.http.ApiService;
import cc.orange.utils.MessageUtils;
import cc.orange.utils.popup.InputPopup;
import cc.orange.utils.popup.NoteInfoPopup;

import app.permission.SpUtils;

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
 * 缘拾界面，针对于 男女生的 放纸条、捡纸条、聊天进入逻辑
 */
public class FateShakeActivity extends BaseActivity implements View.OnClickListener {

    private FateShakeBinding binding;
    /**
     * Null until loadUserInfo gets code 0. While it is null, onClick applies no sex check and
     * every note button goes ahead.
     */
    private SuerInfosEntity userInfo;
    /**
     * Set only by a successful extractNote. startConversation's success path reads its id, names
     * and spare status, so a conversation can only open after a draw has succeeded.
     */
    private NoteExtrEntity noteInfo;


    /**
     * Both place-note buttons open this same popup. The sex sent with the note is the stored
     * "url_sex" value, not whichever button was tapped.
     */
    private void showNoteInputPopup() {
        InputPopup.showInputPopup(this, binding.backImage, new InputPopup.Listener() {
            @Override
            public void onShow() {

            }

            @Override
            public void onSubmit(String content) {
                SpUtils spUtils = new SpUtils();
                postNote(spUtils.getString("url_age"),spUtils.getString("url_addres"),spUtils.getString("url_sex"),content);

            }
        });

    }

    /**
     * Loads the current user's profile so onClick can check sex. A failed call shows no toast. It
     * only passes MsgLoginUI3Entity(true) to EventBus.getDefault().post.
     */
    private void loadUserInfo() {
        RetrofitFactory.create(ApiService.class).getSuserInfo(getToken())
                .enqueue(new DefaultCallback<SuerInfosEntity>() {
                    @Override
                    public void onStart(Call<SuerInfosEntity> call) {
                        showLoading(FateShakeActivity.this);
                    }

                    @Override
                    public void onSuccess(Call<SuerInfosEntity> call, SuerInfosEntity data) {
                        dismissLoading();
                        // Only code 0 stores the profile. Any other code leaves userInfo as it
                        // was, so the sex checks stay off if it was still null.
                        if (data.getCode() == 0) {
                            userInfo = data;
                        } else {
                            MessageUtils.showToast(data.getMsg());
                        }
                    }

                    @Override
                    public void onError(Call<SuerInfosEntity> call, HttpError t) {
                        dismissLoading();
                        EventBus.getDefault().post(new MsgLoginUI3Entity(true));
                    }
                });
    }

    private void bindClickListeners() {
        binding.backImage.setOnClickListener(this);//返回
        binding.container3.setOnClickListener(this);//放男生纸条
        binding.container4.setOnClickListener(this);
        binding.container5.setOnClickListener(this);
        binding.container6.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A note button is refused only when userInfo is loaded and its sex matches: fs_rel3 and
        // fs_rel6 refuse sex 1, and fs_rel4 and fs_rel5 refuse sex 0. For example, with sex 1
        // loaded, tapping fs_rel4 draws a note, while tapping fs_rel3 only shows a toast.
        switch (v.getId()) {
            case R.id.fs_back:
                finish();
                break;
            case R.id.fs_rel3://放男生纸条
                if(userInfo!=null&&userInfo.getData().getSex()==1){
                    MessageUtils.showToast("男生只能放男生纸条");
                } else{
                    showNoteInputPopup();//放纸条确认弹框
                }

                break;
            case R.id.fs_rel4://抽男生
                if(userInfo!=null&&userInfo.getData().getSex()==0){
                    MessageUtils.showToast("女生只能抽男生纸条");
                } else{
                    SpUtils spUtils = new SpUtils();
                    extractNote(spUtils.getString("url_age"),spUtils.getString("url_addres"),spUtils.getString("url_sex"));
                }
                break;
            case R.id.fs_rel5://放女生纸条
                if(userInfo!=null&&userInfo.getData().getSex()==0){
                    MessageUtils.showToast("女生只能放女生纸条");
                } else{
                    showNoteInputPopup();//放纸条确认弹框
                }
                break;
            case R.id.fs_rel6://抽女生
                if(userInfo!=null&&userInfo.getData().getSex()==1){
                    MessageUtils.showToast("男生只能抽女生纸条");
                } else{
                    SpUtils spUtils = new SpUtils();
                    extractNote(spUtils.getString("url_age"),spUtils.getString("url_addres"),spUtils.getString("url_sex"));
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_fate_shake);
        // Listeners are live before loadUserInfo returns, so a tap in that window passes the sex
        // checks because userInfo is still null.
        bindClickListeners();//绑定点击监听
        loadUserInfo();//请求，获取性别
        // register(this) is paired with unregister(this) in onDestroy. Keep the two together.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Sends {"id":"<id>"} with id inserted without escaping, so "42" gives {"id":"42"}. On code 0
     * the chat screen's uid extra is taken from noteInfo, not from this argument.
     */
    private void startConversation(String id){
        StringBuffer toJosn = new StringBuffer();
        toJosn.append("{");
        toJosn.append("\"id\":");
        toJosn.append("\"" + id + "\"");
        toJosn.append("}");
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), toJosn.toString());
        RetrofitFactory.create(ApiService.class).reply(getToken(),requestBody)
                .enqueue(new DefaultCallback<BaseEntity>() {
                    @Override
                    public void onStart(Call<BaseEntity> call) {
                        showLoading(FateShakeActivity.this);
                    }

                    @Override
                    public void onSuccess(Call<BaseEntity> call, BaseEntity data) {
                        dismissLoading();
                        if (data.getCode() == 0) {
                            Intent intent = new Intent(FateShakeActivity.this, ConversationListActivity.class);
                            intent.putExtra("uid",noteInfo.getData().getId()+"");
                            // The chat title uses the remark name and falls back to the plain name
                            // when the remark is null or empty.
                            intent.putExtra("u_name",TextUtils.isEmpty(noteInfo.getData().getRemarkName())?noteInfo.getData().getName()+"":noteInfo.getData().getRemarkName()+"");
                            intent.putExtra("u_spare",noteInfo.getData().getSpareStatus()+"");
                            intent.putExtra("type_t","0");
                            startActivity(intent);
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
     * Sticky, so registering in onCreate delivers the last posted height at once. A height of zero
     * or less leaves the spacer's layout height unchanged.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onHeightEvent(HightEntity entity){//状态栏高度
        if(entity.getHight()>0) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, entity.getHight());
            binding.statusBarSpacer.setLayoutParams(params);
        }
    }


    /**
     * Age, city and sex are wrapped in quotes without escaping. Only content goes through
     * JSONObject.quote, so quotes or line breaks typed by the user still give valid JSON. Example:
     * age 20, city A, sex 1 and content say "hi" give
     * {"age":"20","city":"A","sex":"1","content":"say \"hi\""}.
     */
    private void postNote(String age,String city,String sex,String content) {//放纸条
        StringBuffer toJosn = new StringBuffer();
        toJosn.append("{");
        toJosn.append("\"age\":");
        toJosn.append("\"" + age + "\"");
        toJosn.append(",\"city\":");
        toJosn.append("\"" + city + "\"");
        toJosn.append(",\"sex\":");
        toJosn.append("\"" + sex + "\"");
        toJosn.append(",\"content\":");
        toJosn.append(JSONObject.quote(content));
        toJosn.append("}");
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), toJosn.toString());
        RetrofitFactory.create(ApiService.class).NoteAdd(getToken(),requestBody)
                .enqueue(new DefaultCallback<BaseEntity>() {
                    @Override
                    public void onStart(Call<BaseEntity> call) {
                        showLoading(FateShakeActivity.this);
                    }

                    @Override
                    public void onSuccess(Call<BaseEntity> call, BaseEntity data) {
                        dismissLoading();
                        if (data.getCode() == 0) {
                            MessageUtils.showToast("已投入纸条");
                        } else {
                            MessageUtils.showToast(data.getMsg());
                        }
                    }

                    @Override
                    public void onError(Call<BaseEntity> call, HttpError t) {
                        MessageUtils.showToast("出错了，请稍后重试");
                        dismissLoading();
                    }
                });
    }

    /**
     * Asks for a note of the opposite sex. sex must be non-null, because equals is called on it.
     */
    private void extractNote(String age,String city,String sex) {//抽纸条
        StringBuffer toJosn = new StringBuffer();
        toJosn.append("{");
        toJosn.append("\"age\":");
        toJosn.append("\"" + age + "\"");
        toJosn.append(",\"city\":");
        toJosn.append("\"" + city + "\"");
        // Exactly "1" maps to "0", and every other value, such as "0" or "2", maps to "1".
        toJosn.append(",\"sex\":");
        //与性别相反。比如男生抽女生
        toJosn.append(sex.equals("1")?"\"" + 0 + "\"":"\"" + 1 + "\"");
        toJosn.append("}");
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), toJosn.toString());
        RetrofitFactory.create(ApiService.class).NoteExtract(getToken(),requestBody)
                .enqueue(new DefaultCallback<NoteExtrEntity>() {
                    @Override
                    public void onStart(Call<NoteExtrEntity> call) {
                        showLoading(FateShakeActivity.this);
                    }

                    @Override
                    public void onSuccess(Call<NoteExtrEntity> call, NoteExtrEntity data) {
                        dismissLoading();
                        if (data.getCode() == 0) {
                            // Stored before the popup opens, so that the popup's reply path can
                            // read it in startConversation.
                            noteInfo = data;
                            showReplyDialog(data);
                        } else {
                            MessageUtils.showToast(data.getMsg());
                        }
                    }

                    @Override
                    public void onError(Call<NoteExtrEntity> call, HttpError t) {
                        dismissLoading();
                        MessageUtils.showToast("出错了，请稍后重试");
                    }
                });
    }

    /**
     * The uid that the popup hands to onReply becomes the id in the reply request.
     */
    private void showReplyDialog(NoteExtrEntity entity){//抽纸条弹框
        NoteInfoPopup.showNoteInfo(this, entity, binding.backImage, new NoteInfoPopup.Listener() {
            @Override
            public void onShow() {

            }

            @Override
            public void onReply(String uid) {//聊天
                startConversation(uid);
            }
        });
    }
}
