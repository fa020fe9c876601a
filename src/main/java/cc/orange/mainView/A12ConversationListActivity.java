/*
 * Shows the chat with one user and keeps it fresh by polling the server. onCreate reads the peer
 * id, display name, spare status and chat type from the Intent, wires the views, then calls
 * loadChat. Each loadChat reply rebuilds messageList in place, which the adapter shares by
 * reference, and schedules the next fetch through refreshHandler message 0 ten seconds later.
 * sendMessage posts typed text, and its reply swaps any pending tick for one 100 ms away so the
 * new message shows quickly. String events on EventBus close the screen or change its title, and
 * onDestroy drops pending ticks before unregistering.
 */
package cc.orange.mainView;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.monitor.PageMonitor;
import app.permission.core.common.util.AppInfo;
import app.permission.SpUtils;
import app.permission.core.common.util.VersionUtils;

import cc.orange.R;
import cc.orange.adapter.MsgConAdapter;
import cc.orange.base.BaseActivity;
import cc.orange.binding.ConversationListAltBinding;
import cc.orange.entity.BaseEntity;
import cc.orange.entity.ConveListEntity;
import cc.orange.http.ApiService;
import cc.orange.utils.KeyboardHeightWatcher;
import cc.orange.utils.MessageUtils;
import cc.orange.utils.ui.DensityUtil;
import cc.orange.utils.ui.EmojiPanel;

import com.xcheng.retrofit.RetrofitFactory;
import com.xcheng.retrofit.Call;
import com.xcheng.retrofit.DefaultCallback;
import com.xcheng.retrofit.HttpError;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class A12ConversationListActivity extends BaseActivity implements View.OnClickListener {
    
    private ConversationListAltBinding listBinding;
    /**
     * Peer id from the "uid" extra; sent in both request bodies and handed to the adapter and to
     * A12InfoActivity.
     */
    private String womanId;
    private MsgConAdapter msgAdapter;
    /**
     * The adapter holds this same instance, so it is only changed in place with clear, addAll and
     * add, never reassigned; a new list would leave the adapter showing the old rows.
     */
    private List<ConveListEntity.Data.Lists> messageList = new ArrayList<>();
    /**
     * Each tick refetches the list; the reply empties it before adding the complete server list,
     * so the rows stay until then. A no-argument Handler binds to the creating thread's
     * looper, which is the main thread for a field set during activity construction.
     */
    private Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            loadChat();
        }
    };
    /**
     * From the "type_t" extra and sent as "type" in both bodies; A12InfoActivity always passes
     * "0".
     */
    private String chatType;
    /**
     * From the "u_spare" extra; sent as sendSpareStatus and forwarded to A12InfoActivity as
     * "spares".
     */
    private String spareStatus;
    private SpUtils commonHelper;
    
    /**
     * Runs once from onCreate and then on each refreshHandler tick; the reply, not the call,
     * decides whether another tick is queued.
     */
    private void loadChat() {
        StringBuilder jsonBuilder = new StringBuilder();
        // The three values go between quotes as they are, with no escaping, so the body is only
        // valid JSON while they hold no quote or backslash.
        jsonBuilder.append("{\"sendSpareStatus\":\"").append(spareStatus).append("\"")
                .append(",\"womanId\":\"").append(womanId).append("\"")
                .append(",\"type\":\"").append(chatType).append("\"")
                .append("}");
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),
                jsonBuilder.toString());
        
        RetrofitFactory.create(ApiService.class).findChat(getToken(), requestBody).enqueue(new DefaultCallback<ConveListEntity>() {
            
            @Override
            public void onStart(Call<ConveListEntity> call) {
            
            }
            
            @Override
            public void onSuccess(Call<ConveListEntity> call, ConveListEntity response) {
                dismissLoading();
                if (response.getCode() == 0) {
                    // Emptied here, not when the fetch starts, so a second fetch in flight replaces
                    // the list instead of adding to it. Reversing after addAll flips the whole list.
                    messageList.clear();
                    messageList.addAll(response.getData().getList());
                    Collections.reverse(messageList);  //数据反转
                    ConveListEntity.Data.Lists myMessage = new ConveListEntity.Data.Lists();
                    // placeholder item with a marker id at the head of the list
                    myMessage.setId(-112);
                    // Worked example: the server returns [m3, m2, m1], the reversal gives [m1, m2,
                    // m3], and this insert makes it [placeholder, m1, m2, m3].
                    messageList.add(0, myMessage);
                    // The adapter gets the peer's name and photo from this reply together with
                    // womanId.
                    msgAdapter.setUserInfo(response.getData().getName(), response.getData().getPhoto(), womanId);
                    msgAdapter.notifyDataSetChanged();
                    // A size above 1 means there is at least one real message besides the
                    // placeholder; with 3 messages there are 4 items and the scroll goes to
                    // position 3, the newest after the reversal.
                    if (messageList.size() > 1) {
                        listBinding.messageList.smoothScrollToPosition(msgAdapter.getItemCount() - 1);
                    }
                } else {
                    MessageUtils.showToast(response.getMsg());
                }
                // On success the list always holds the placeholder, so polling continues even when
                // there are no messages. A non-zero code or a failure keeps the loaded list, so
                // polling goes on; only a first load that fails ends it. A reload already pending
                // (another fetch's or a send's) is not doubled, and none starts after onDestroy.
                if (messageList.size() > 0 && !refreshHandler.hasMessages(0) && !isDestroyed()) {
                    // Message what 0 is the only code used for ticks, which lets onDestroy and
                    // sendMessage cancel them with removeMessages(0).
                    refreshHandler.sendEmptyMessageDelayed(0, 10000);
                }
            }
            
            @Override
            public void onError(Call<ConveListEntity> call, HttpError error) {
                dismissLoading();
                if (messageList.size() > 0 && !refreshHandler.hasMessages(0) && !isDestroyed()) {
                    refreshHandler.sendEmptyMessageDelayed(0, 10000);
                }
            }
        });
    }
    
    /**
     * Must run before loadChat because the fetch reply calls msgAdapter; onCreate keeps that
     * order.
     */
    private void initViews() {
        listBinding.titleBackground.setBackgroundResource(R.drawable.icon_a1_titleback);
        listBinding.infoBackButton.setBackgroundResource(R.drawable.icon_back_img1);
        listBinding.infoImage.setImageResource(R.drawable.icon_conver_a12_img2);
        listBinding.titleText.setTextColor(getResources().getColor(R.color.white));
        listBinding.sendButton.setTextColor(getResources().getColor(R.color.white));
        listBinding.sendButton.setBackgroundResource(R.drawable.shape_login_a12_btn);
        listBinding.emojiButton.setOnClickListener(this);
        
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        listBinding.messageList.setLayoutManager(layoutManager);
        msgAdapter = new MsgConAdapter(messageList);
        listBinding.messageList.setAdapter(msgAdapter);
        TextWatcher textWatcher = new TextWatcher() {
            private int beforeTextLength;
            private int afterTextLength;
            
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            
            }
            
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            
            }
            
            @Override
            public void afterTextChanged(Editable s) {
            
            }
        };
        listBinding.sendButton.addTextChangedListener(textWatcher);
        listBinding.sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String msg = listBinding.messageInput.getText().toString();
                // Only a zero-length input is skipped; text made only of spaces is not empty to
                // TextUtils.isEmpty and is sent.
                if (TextUtils.isEmpty(msg)) {
                } else {
                    // informationType 0 is the only type this screen ever sends.
                    sendMessage(womanId, msg, 0);
                    setKeyboardVisible(false);
                    // The input is cleared as soon as the request is queued; the reply does not
                    // put the text back.
                    listBinding.messageInput.setText("");
                }
            }
        });
        listBinding.infoBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        listBinding.infoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // typs_where 1 makes A12InfoActivity fetch the profile from uids and spares
                // instead of reading a parcel.
                Intent intent = new Intent(A12ConversationListActivity.this, A12InfoActivity.class);
                intent.putExtra("typs_where", 1);
                intent.putExtra("uids", womanId);
                intent.putExtra("spares", spareStatus);
                startActivity(intent);
            }
        });
    }
    
    /**
     * Each time the keyboard reports shown, conversationPanel is collapsed to 0 height.
     */
    public void watchKeyboard() {
        KeyboardHeightWatcher.attach(this, new KeyboardHeightWatcher.KeyboardListener() {
            @Override
            public void onKeyboardShown(int height) {
            
                // Whenever the keyboard appears, the emoji panel that onClick opened at 230 dp is
                // collapsed, so both never take space at once.
                RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) listBinding.conversationPanel.getLayoutParams();
                p.height = DensityUtil.dpToPx(0.0F);
                listBinding.conversationPanel.setLayoutParams(p);
            }
            
            @Override
            public void onKeyboardHidden(int height) {
            
            }
        });
    }
    
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Only the system back path posts this; the header back button calls finish without it.
        EventBus.getDefault().post("home_refres");
    }
    
    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The emoji button is the only view handled here; every other click is ignored.
        if (id == R.id.input_panel_emoji_btn) {
            setKeyboardVisible(false);
            // A new EmojiPanel, tied to messageInput, is built on each tap; removeAllViews first
            // keeps repeated taps from stacking panels.
            EmojiPanel emojiPanel = new EmojiPanel(A12ConversationListActivity.this, listBinding.rootLayout, "123", listBinding.messageInput);
            listBinding.conversationPanel.removeAllViews();
            listBinding.conversationPanel.addView(emojiPanel.getView());
            RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) listBinding.conversationPanel.getLayoutParams();
            p.height = DensityUtil.dpToPx(230.0F);
            listBinding.conversationPanel.setLayoutParams(p);
        }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        commonHelper = new SpUtils();
        listBinding = DataBindingUtil.setContentView(this, R.layout.activity_conversation_list_a2);
        // Missing extras come back as null from getStringExtra.
        womanId = getIntent().getStringExtra("uid");
        String uName = getIntent().getStringExtra("u_name");
        spareStatus = getIntent().getStringExtra("u_spare");
        chatType = getIntent().getStringExtra("type_t");
        listBinding.titleText.setText(uName);
        listBinding.emojiButton.setOnClickListener(this);
        watchKeyboard();
        initViews();
        loadChat();
        EventBus.getDefault().register(this);
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the pending tick ends polling, and the isDestroyed checks in loadChat's
        // callbacks stop a late reply from starting it again.
        refreshHandler.removeMessages(0);
        EventBus.getDefault().unregister(this);
    }
    
    @Override
    protected void onPause() {
        super.onPause();
        PageMonitor.pageEnd(this, getLocalClassName());
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        PageMonitor.pageStart(this, getLocalClassName());
    }
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String event) {
        // A12InfoActivity posts this after a successful block; this screen asks the home screen to
        // refresh, then closes.
        if (event.equals("conver_finish")) {
            EventBus.getDefault().post("home_refres");
            finish();
        }
        if (event.contains("remarke")) {
            // The limit of 2 keeps underscores inside the name: "remarke_a_b" gives parts[1] =
            // "a_b".
            String[] parts = event.split("_", 2);
            listBinding.titleText.setText(parts[1]);
        }
    }
    
    /**
     * 设置键盘显示或隐藏
     */
    public void setKeyboardVisible(boolean visible) {
        InputMethodManager imm = (InputMethodManager) this.getApplication().getApplicationContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            if (visible) {
                listBinding.messageInput.requestFocus();
                imm.showSoftInput(listBinding.messageInput, 0);
            } else {
                imm.hideSoftInputFromWindow(listBinding.messageInput.getWindowToken(), 0);
                listBinding.messageInput.clearFocus();
            }
        }
    }
    
    /**
     * @param type     消息类型
     */
    private void sendMessage(String toId, String content, int type) {
        StringBuilder jsonBuilder = new StringBuilder();
        jsonBuilder.append("{\"womanId\":\"").append(toId).append("\"")
                .append(",\"chat\":").append(JSONObject.quote(content))
                .append(",\"sendSpareStatus\":\"").append(spareStatus).append("\"")
                .append(",\"packageName\":\"").append(AppInfo.getPackageName()).append("\"")
                .append(",\"channel\":\"").append("huawei").append("\"")
                .append(",\"version\":\"").append(VersionUtils.getVersionName()).append("\"")
                .append(",\"informationType\":\"").append(type).append("\"")
                .append(",\"type\":\"").append(chatType).append("\"")
                .append("}");
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),
                jsonBuilder.toString());
        RetrofitFactory.create(ApiService.class).saveChat(getToken(), requestBody).enqueue(new DefaultCallback<BaseEntity>() {
            
            @Override
            public void onStart(Call<BaseEntity> call) {
            
            }
            
            @Override
            public void onSuccess(Call<BaseEntity> call, BaseEntity response) {
                dismissLoading();
                if (response.getCode() == 0) {
                
                } else {
                    MessageUtils.showToast(response.getMsg());
                }
                // Runs on any reply with a body, code 0 or not; removing first leaves exactly one
                // pending tick, so the list reloads in 100 ms. onError leaves polling as it was.
                refreshHandler.removeMessages(0);
                refreshHandler.sendEmptyMessageDelayed(0, 100);
            }
            
            @Override
            public void onError(Call<BaseEntity> call, HttpError error) {
                dismissLoading();
            }
        });
    }
}
