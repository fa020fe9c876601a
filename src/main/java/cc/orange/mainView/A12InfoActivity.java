/*
 * Shows a chat partner's profile and offers block, complaint, clear-history, remark and start-chat
 * actions. onCreate chooses the data source from "typs_where": 1 fetches the profile with
 * loadUserDetail, and any other value reads a parcel from the "note_int" bundle; both paths end in
 * initViews, which needs userInfo to be set. entryType also picks which id each request sends,
 * getUserId for 1 and getId otherwise. The block, complaint, clear and remark actions each post a
 * JSON body through ApiService and show a loading indicator from onStart until the reply. Results
 * reach A12ConversationListActivity as EventBus strings: "conver_finish" after a block, and
 * "remarke_" plus the text after a remark is saved.
 */
package cc.orange.mainView;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import app.permission.SpUtils;

import cc.orange.R;
import cc.orange.base.BaseActivity;
import cc.orange.binding.A12InfoBinding;
import cc.orange.entity.BaseEntity;
import cc.orange.entity.HightEntity;
import cc.orange.entity.NoteExtrEntity;
import cc.orange.http.ApiService;
import cc.orange.utils.MessageUtils;
import cc.orange.utils.StatusBarUtil;
import cc.orange.utils.popup.TsInputPopup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.xcheng.retrofit.RetrofitFactory;
import com.xcheng.retrofit.Call;
import com.xcheng.retrofit.DefaultCallback;
import com.xcheng.retrofit.HttpError;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class A12InfoActivity extends BaseActivity implements View.OnClickListener {
    
    private A12InfoBinding infoBinding;
    private SpUtils commonHelper;
    /**
     * Set from the parcel in onCreate or by a successful loadUserDetail; initViews, onClick and
     * every request builder read it.
     */
    private NoteExtrEntity userInfo;
    /**
     * 1 when A12ConversationListActivity opened this screen (it passes typs_where 1); 0 when the
     * extra is absent.
     */
    private int entryType;
    
    /**
     * On code 0 this screen finishes and posts "conver_finish", so an open conversation screen
     * closes too and back navigation skips both. Any other code keeps the screen open and shows
     * the server's message.
     */
    private void blockUser() {
        StringBuilder jsonBuilder = new StringBuilder();
        // The same id rule is used by clearChat, submitComplaint, saveRemark and the start-chat
        // intent.
        jsonBuilder.append("{\"blockUserId\": \"").append(entryType == 1 ? userInfo.getData().getUserId() : userInfo.getData().getId()).append("\"}");
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),
                jsonBuilder.toString());
        RetrofitFactory.create(ApiService.class).blockAdd(getToken(), requestBody).enqueue(new DefaultCallback<BaseEntity>() {
            
            @Override
            public void onStart(Call<BaseEntity> call) {
                showLoading(A12InfoActivity.this);
            }
            
            @Override
            public void onSuccess(Call<BaseEntity> call, BaseEntity response) {
                dismissLoading();
                if (response.getCode() == 0) {
                    MessageUtils.showToast("拉黑成功");
                    finish();
                    EventBus.getDefault().post("conver_finish");
                } else {
                    MessageUtils.showToast(response.getMsg());
                }
            }
            
            @Override
            public void onError(Call<BaseEntity> call, HttpError error) {
                dismissLoading();
            }
        });
        
    }
    
    /**
     * Runs straight from a row tap, with no confirmation. The screen stays open, and an open
     * conversation screen sees the change only on its next fetch.
     */
    private void clearChat() {
        StringBuilder jsonBuilder = new StringBuilder();
        jsonBuilder.append(" { \"sendUserId\": \"").append(entryType == 1 ? userInfo.getData().getUserId() : userInfo.getData().getId()).append("\"")
                .append(", \"sendSpareStatus\": \"").append(userInfo.getData().getSpareStatus()).append("\"")
                .append("}");
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),
                jsonBuilder.toString());
        RetrofitFactory.create(ApiService.class).chatRemove(getToken(), requestBody).enqueue(new DefaultCallback<BaseEntity>() {
            
            @Override
            public void onStart(Call<BaseEntity> call) {
                showLoading(A12InfoActivity.this);
            }
            
            @Override
            public void onSuccess(Call<BaseEntity> call, BaseEntity response) {
                dismissLoading();
                if (response.getCode() == 0) {
                    MessageUtils.showToast("消息已清空");
                } else {
                    MessageUtils.showToast(response.getMsg());
                }
            }
            
            @Override
            public void onError(Call<BaseEntity> call, HttpError error) {
                dismissLoading();
            }
        });
        
    }
    
    /**
     * Needs a non-null userInfo, so on the fetch path it runs only after a successful
     * loadUserDetail.
     */
    private void initViews() {
        infoBinding.face1TitleBack.setBackgroundResource(R.drawable.icon_a1_titleback);
        infoBinding.infoMsgSend.setBackgroundResource(R.drawable.shape_login_a12_btn);
        infoBinding.infoMsgSend.setTextColor(getResources().getColor(R.color.white));
        infoBinding.msglistTitle2s.setTextColor(getResources().getColor(R.color.white));
        infoBinding.msginfoText1.setTextColor(getResources().getColor(R.color.white));
        infoBinding.msginfoBack.setBackgroundResource(R.drawable.icon_back_img1);
        infoBinding.msginfoBack.setOnClickListener(this);
        infoBinding.msginfoText1.setOnClickListener(this);
        infoBinding.msginfoRel2.setOnClickListener(this);
        infoBinding.msginfoRel3.setOnClickListener(this);
        infoBinding.infoMsgSend.setOnClickListener(this);
        infoBinding.infosEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            
            }
            
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            
            }
            
            @Override
            public void afterTextChanged(Editable s) {
            
            }
        });
        // The header starts at the status bar height. A positive HightEntity replaces it, a sticky
        // one posted before the profile loaded as well.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, StatusBarUtil.getStatusBarHeight(this));
        infoBinding.msglistTitle.setLayoutParams(params);
        HightEntity height = EventBus.getDefault().getStickyEvent(HightEntity.class);
        if (height != null) onHeightEvent(height);
        
        // Sex 0 picks icon_msginfo_img2, and any other value picks icon_msginfo_img1.
        infoBinding.infomsgSetimg.setImageResource(userInfo.getData().getSex() == 0 ? R.drawable.icon_msginfo_img2 : R.drawable.icon_msginfo_img1);
        // The remark name wins over the real name, the same order onClick uses for the "u_name"
        // extra.
        if (!TextUtils.isEmpty(userInfo.getData().getRemarkName())) {
            infoBinding.msgText1.setText(userInfo.getData().getRemarkName());
        } else {
            infoBinding.msgText1.setText(userInfo.getData().getName());
        }
        
        BaseRequestOptions<RequestOptions> requestOptions = new RequestOptions();
        // When the load fails the error drawable depends on headPhoto: "img_1" gives
        // icon_login_img3, any other non-empty value gives icon_login_img4, and an empty or null
        // value gives icon_login_img3.
        if (!TextUtils.isEmpty(userInfo.getData().getHeadPhoto())) {
            requestOptions.error(userInfo.getData().getHeadPhoto().equals("img_1") ? R.drawable.icon_login_img3 :
                    R.drawable.icon_login_img4);
        } else {
            requestOptions.error(R.drawable.icon_login_img3);
        }
        
        Glide.with(this).load(userInfo.getData().getHeadPhoto()).apply(requestOptions).into(infoBinding.infomsgImg1);
    }
    
    /**
     * The negative button is the one labelled 确定 and runs blockUser; the positive one, labelled
     * 取消, does nothing beyond closing the dialog.
     */
    private void showBlockDialog() {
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
     * Called from the complaint popup's onSubmit. The content goes through JSONObject.quote, so
     * quotes and line breaks in it are escaped; this method does not check for empty text.
     */
    private void submitComplaint(String content) {
        StringBuilder jsonBuilder = new StringBuilder();
        jsonBuilder.append(" { \"complaintUserId\": \"").append(entryType == 1 ? userInfo.getData().getUserId() : userInfo.getData().getId()).append("\"")
                .append(", \"complaintContent\": ").append(JSONObject.quote(content))
                .append("}");
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),
                jsonBuilder.toString());
        RetrofitFactory.create(ApiService.class).complaintAdd(getToken(), requestBody).enqueue(new DefaultCallback<BaseEntity>() {
            
            @Override
            public void onStart(Call<BaseEntity> call) {
                showLoading(A12InfoActivity.this);
            }
            
            @Override
            public void onSuccess(Call<BaseEntity> call, BaseEntity response) {
                dismissLoading();
                if (response.getCode() == 0) {
                    MessageUtils.showToast("投诉成功");
                } else {
                    MessageUtils.showToast(response.getMsg());
                }
            }
            
            @Override
            public void onError(Call<BaseEntity> call, HttpError error) {
                dismissLoading();
            }
        });
    }
    
    /**
     * A non-empty trimmed remark, such as "  Amy " becoming "Amy", is saved instead of leaving.
     * saveRemark finishes when a reply arrives; on a network error the screen stays, so a second
     * back press tries again.
     */
    @Override
    public void onBackPressed() {
        String remark = infoBinding.infosEdit.getText().toString().trim();
        if (TextUtils.isEmpty(remark)) {
            super.onBackPressed();
        } else {
            saveRemark(remark);
        }
    }
    
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.info_msg_send) {
            Intent intent = new Intent(this, A12ConversationListActivity.class);
            // The "" + prefix turns each value, numeric or not, into a String, which
            // A12ConversationListActivity reads with getStringExtra.
            intent.putExtra("uid", "" + (entryType == 1 ? userInfo.getData().getUserId() : userInfo.getData().getId()));
            intent.putExtra("u_name", "" + (TextUtils.isEmpty(userInfo.getData().getRemarkName()) ? userInfo.getData().getName() :
                    userInfo.getData().getRemarkName()));
            intent.putExtra("u_spare", "" + userInfo.getData().getSpareStatus());
            intent.putExtra("type_t","0");
            startActivity(intent);
        } else if (id == R.id.msginfo_back) {
            // Follows the same rule as onBackPressed, but with an empty remark it calls finish
            // directly.
            String remark = infoBinding.infosEdit.getText().toString().trim();
            if (TextUtils.isEmpty(remark)) {
                finish();
            } else {
                saveRemark(remark);
            }
        } else if (id == R.id.msginfo_text1) {
            showBlockDialog();
        } else if (id == R.id.msginfo_rel2) {
            // The popup is anchored to the send button; onShow needs no action here.
            TsInputPopup.showTsInputPopup(this, infoBinding.infoMsgSend, new TsInputPopup.Listener() {
                @Override
                public void onSubmit(String content) {
                    submitComplaint(content);
                }
                
                @Override
                public void onShow() {
                
                }
            });
        } else if (id == R.id.msginfo_rel3) {
            clearChat();
        }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        commonHelper = new SpUtils();
        infoBinding = DataBindingUtil.setContentView(this, R.layout.activity_a12_info);
        // Any value other than 1, including a missing extra, takes the parcel path.
        entryType = getIntent().getIntExtra("typs_where", 0);
        if (entryType == 1) {
            String uid = getIntent().getStringExtra("uids");
            String spareStatus = getIntent().getStringExtra("spares");
            loadUserDetail(uid, spareStatus);
        } else {
            Bundle bundle = getIntent().getBundleExtra("note_int");
            // The bundle must hold a NoteExtrEntity under "note_b"; initViews runs at once because
            // no fetch is needed.
            userInfo = bundle.getParcelable("note_b");
            initViews();
        }
        // Registering delivers any sticky HightEntity straight away. On the fetch path initViews
        // later resets the header to the status bar height, which is why it applies the sticky
        // event again itself.
        EventBus.getDefault().register(this);
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    
    /**
     * The remark goes through JSONObject.quote and the other values are inserted raw; the key
     * names match what the server expects, spelling included.
     */
    private void saveRemark(String remark) {
        StringBuilder jsonBuilder = new StringBuilder();
        jsonBuilder.append("{\"remarksContent\": ").append(JSONObject.quote(remark))
                .append(",\"remarksUser\": \"").append(entryType == 1 ? userInfo.getData().getUserId() : userInfo.getData().getId()).append("\"")
                .append(",\"ramarksSpareStatus\": \"").append(userInfo.getData().getSpareStatus()).append("\"")
                .append("}");
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),
                jsonBuilder.toString());
        RetrofitFactory.create(ApiService.class).addAndEdit(getToken(), requestBody).enqueue(new DefaultCallback<BaseEntity>() {
            
            @Override
            public void onStart(Call<BaseEntity> call) {
                showLoading(A12InfoActivity.this);
            }
            
            @Override
            public void onSuccess(Call<BaseEntity> call, BaseEntity response) {
                dismissLoading();
                if (response.getCode() == 0) {
                    MessageUtils.showToast("修改成功");
                    // A12ConversationListActivity splits this on the first underscore and shows
                    // the rest as its title.
                    EventBus.getDefault().post("remarke_" + remark);
                } else {
                    MessageUtils.showToast(response.getMsg());
                }
                // Runs for code 0 and for non-zero codes alike, so the screen closes after any
                // server reply; only onError keeps it open.
                finish();
            }
            
            @Override
            public void onError(Call<BaseEntity> call, HttpError error) {
                dismissLoading();
            }
        });
    }
    
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onHeightEvent(HightEntity event) {
        // Zero or negative heights are ignored, leaving the status bar height that initViews set.
        if (event.getHight() > 0) {
            RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, event.getHight());
            infoBinding.msglistTitle.setLayoutParams(p);
        }
    }
    
    /**
     * Sends uid and spareStatus as given, null if the extras were missing. A non-zero code leaves
     * userInfo null and the views unfilled, and only the toast reports it.
     */
    private void loadUserDetail(String uid, String spareStatus) {
        RetrofitFactory.create(ApiService.class).getUserDetail(getToken(), uid, spareStatus).enqueue(new DefaultCallback<NoteExtrEntity>() {
            
            @Override
            public void onStart(Call<NoteExtrEntity> call) {
                showLoading(A12InfoActivity.this);
            }
            
            @Override
            public void onSuccess(Call<NoteExtrEntity> call, NoteExtrEntity detailEntity) {
                dismissLoading();
                if (detailEntity.getCode() == 0) {
                    userInfo = detailEntity;
                    initViews();
                } else {
                    MessageUtils.showToast(detailEntity.getMsg());
                }
            }
            
            @Override
            public void onError(Call<NoteExtrEntity> call, HttpError error) {
                dismissLoading();
            }
        });
    }
}
