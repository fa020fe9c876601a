/*
 * Shows a one-to-one chat with the user whose id arrives as the "uid" extra, polls the
 * conversation from the server, and sends text or picture messages. The extras read in onCreate go
 * into every list request and every send. loadChat rebuilds chatList in place from each reply and
 * keeps polling every 10 seconds through refreshHandler. After any send reply, sendChat cancels
 * the queued poll and fetches again 100 ms later. A picture goes from the picker to
 * onActivityResult, then uploadImage, then sendChat with type 1 carrying the returned URL. An
 * EventBus subscriber, held from onCreate to onDestroy, lets other screens close this one or
 * change its title.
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
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import cc.orange.R;
import cc.orange.adapter.MsgConAdapter;
import cc.orange.base.BaseActivity;
import cc.orange.binding.ConversationListBinding;
import cc.orange.entity.BaseEntity;
import cc.orange.entity.BaseStrEntity;
import cc.orange.entity.ConveListEntity;
import cc.orange.entity.ConveListEntity.Data.Lists;
import cc.orange.http.ApiService;
import cc.orange.utils.KeyboardHeightWatcher;
import cc.orange.utils.KeyboardUtils;
import cc.orange.utils.MessageUtils;
import cc.orange.utils.PermissionUtils;
import cc.orange.utils.StatusBarUtil;
import cc.orange.utils.ui.DensityUtil;
import cc.orange.utils.ui.EmojiPanel;

import com.donkingliang.imageselector.utils.ImageSelector;
import com.xcheng.retrofit.RetrofitFactory;
import com.xcheng.retrofit.Call;
import com.xcheng.retrofit.DefaultCallback;
import com.xcheng.retrofit.HttpError;

import app.monitor.PageMonitor;

import app.permission.core.common.util.AppInfo;
import app.permission.core.common.util.VersionUtils;

import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConversationListActivity extends BaseActivity implements View.OnClickListener {
    private ConversationListBinding binding;
    /**
     * Shared by reference with the adapter built in setupViews, so every change must happen in
     * place and be followed by a notify call.
     */
    private List<Lists> chatList = new ArrayList<>();
    /**
     * These three are read once in onCreate. If an extra is missing the field is null, and
     * StringBuilder writes it as the text null inside the JSON bodies.
     */
    private String womanId;
    private String spareStatus;
    private String chatType;
    private MsgConAdapter adapter;
    /**
     * Each message 0 fetches the list again; the reply empties it first, so it replaces the
     * contents instead of being appended.
     */
    private Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            loadChat();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_conversation_list);
        // The extras used are uid, u_name, u_spare and type_t. Only u_name is not kept in a field,
        // since it is used just for the title.
        womanId = getIntent().getStringExtra("uid");
        String u_name = getIntent().getStringExtra("u_name");
        spareStatus = getIntent().getStringExtra("u_spare");
        chatType = getIntent().getStringExtra("type_t");
        binding.titleText.setText(u_name);
        binding.emojiImage.setOnClickListener(this);
        watchKeyboard();
        // setupViews creates adapter before loadChat starts, because the reply callback calls
        // adapter methods. Registration comes last and is undone in onDestroy.
        setupViews();
        loadChat();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This cancels a queued poll and stops event delivery. A request still in flight is kept
        // from rescheduling by the isDestroyed() checks.
        refreshHandler.removeMessages(0);
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        PageMonitor.pageEnd(this, this.getLocalClassName());
    }

    @Override
    protected void onResume() {
        super.onResume();
        PageMonitor.pageStart(this, this.getLocalClassName());
    }

    /**
     * The method runs on the main thread for every String posted on the default bus, so the two
     * checks below choose the events it acts on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String event) {
        // It posts "home_refres" before closing, just as onBackPressed does.
        if (event.equals("conver_finish")) {
            EventBus.getDefault().post("home_refres");
            finish();
        }
        // The match uses contains, not startsWith, and it is a separate if rather than else-if, so
        // any event containing the word is handled.
        if (event.contains("remarke")) {
            // The title becomes the part after the first "_". For example, "remarke_abc" shows
            // "abc" and "remarke_a_b" shows "a_b". An event with no "_" throws.
            String[] result = event.split("_", 2);
            binding.titleText.setText(result[1]);
        }
    }

    private void loadChat() {
        // The three values are wrapped in quotes by hand and are not escaped, unlike the chat text
        // in sendChat, which goes through JSONObject.quote.
        StringBuilder stringBuilder = new StringBuilder("{\"sendSpareStatus\":\"");
        stringBuilder.append(spareStatus);
        stringBuilder.append("\",\"womanId\":\"");
        stringBuilder.append(womanId);
        stringBuilder.append("\",\"type\":\"");
        stringBuilder.append(chatType);
        stringBuilder.append("\"}");
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), stringBuilder.toString());
        RetrofitFactory.create(ApiService.class).findChat(getToken(), body).enqueue(new DefaultCallback<ConveListEntity>() {
            @Override
            public void onStart(Call<ConveListEntity> call) {
            }

            @Override
            public void onError(Call<ConveListEntity> call, HttpError error) {
                dismissLoading();
                // The error path uses the same guard as the reply path, so a failed poll keeps
                // polling once the list has content.
                if (chatList.size() > 0 && !refreshHandler.hasMessages(0) && !isDestroyed()) {
                    refreshHandler.sendEmptyMessageDelayed(0, 10 * 1000);
                }
            }

            @Override
            public void onSuccess(Call<ConveListEntity> call, ConveListEntity response) {
                dismissLoading();
                if (response.getCode() == 0) {
                    chatList.clear();
                    chatList.addAll(response.getData().getList());
                    // The order is reversed before the placeholder is inserted. For example, a
                    // server list [c, b, a] becomes [a, b, c] and then [placeholder, a, b, c].
                    Collections.reverse(chatList);
                    // Placeholder entry at the head of the list
                    Lists lists = new Lists();
                    lists.setId(-112);
                    chatList.add(0, lists);
                    // The peer's name and photo come from each reply, while womanId comes from the
                    // intent.
                    adapter.setUserInfo(response.getData().getName(), response.getData().getPhoto(), womanId);
                    adapter.notifyDataSetChanged();
                    // The placeholder makes the size at least 1 after any successful reply, so ">
                    // 1" means at least one real message. With [placeholder, a, b, c] the list
                    // scrolls to position 3.
                    if (chatList.size() > 1) {
                        binding.conversationList.smoothScrollToPosition(adapter.getItemCount() - 1);
                    }
                } else {
                    MessageUtils.showToast(response.getMsg());
                }
                // The next poll is scheduled only from a reply, and only while the list is
                // non-empty, so only a first load that fails ends polling until sendChat schedules
                // another. A poll already pending is not doubled, and none starts after onDestroy.
                if (chatList.size() > 0 && !refreshHandler.hasMessages(0) && !isDestroyed()) {
                    refreshHandler.sendEmptyMessageDelayed(0, 10 * 1000);
                }
            }
        });
    }


    public void watchKeyboard() {
        KeyboardHeightWatcher.attach(this, new KeyboardHeightWatcher.KeyboardListener() {
            @Override
            public void onKeyboardShown(int keyboardHeight) {
                // Only the shown event changes the layout. When the keyboard hides, the panel
                // keeps 0 dp until the emoji button reopens it.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.panelLayout.getLayoutParams();
                // The keyboard opening collapses the emoji panel area to 0 dp.
                layoutParams.height = DensityUtil.dpToPx(0);
                binding.panelLayout.setLayoutParams(layoutParams);
            }

            @Override
            public void onKeyboardHidden(int keyboardHeight) {
            }
        });
    }


    private void setupViews() {
        // The spacer is sized to the status bar at full width, so the title bar sits below it.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, StatusBarUtil.getStatusBarHeight(this));
        binding.statusBarSpacer.setLayoutParams(params);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.conversationList.setLayoutManager(linearLayoutManager);
        adapter = new MsgConAdapter(chatList);
        binding.conversationList.setAdapter(adapter);
        TextWatcher mTextWatcher = new TextWatcher() {
            private int selectionStart;
            private int selectionEnd;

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
        binding.sendButton.addTextChangedListener(mTextWatcher);
        // Send ignores empty input, then sends, hides the keyboard and clears the field. The field
        // is cleared before the server answers, and nothing is added locally; the message shows up
        // through the refresh that sendChat triggers.
        binding.sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String text = binding.messageEdit.getText().toString();
                if (TextUtils.isEmpty(text)) {
                    return;
                }
                // informationType 0 marks text. uploadImage passes 1 with an image URL.
                sendChat(womanId, text, 0);
                toggleKeyboard(false);
                binding.messageEdit.setText("");
            }
        });
        // The back arrow finishes without posting "home_refres", unlike onBackPressed and the
        // "conver_finish" event.
        binding.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.infoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The info screen gets typs_where 1 plus this chat's peer id and spare status
                // under the keys uids and spares.
                Intent intent = new Intent(ConversationListActivity.this, InfoMsgActivity.class);
                intent.putExtra("typs_where", 1);
                intent.putExtra("uids", womanId);
                intent.putExtra("spares", spareStatus);
                startActivity(intent);
            }
        });
        binding.pictureImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openImagePicker();
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Here the panel is built over messageEdit and placed in panelLayout. removeAllViews
            // first keeps repeated taps from stacking panels, and 230 dp opens the area that
            // onKeyboardShown sets back to 0.
            case R.id.input_panel_emoji_btn:
                toggleKeyboard(false);
                EmojiPanel emojiPanel = new EmojiPanel(this, binding.rootLayout, "123", binding.messageEdit);
                binding.panelLayout.removeAllViews();
                binding.panelLayout.addView(emojiPanel.getView());
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.panelLayout.getLayoutParams();
                layoutParams.height = DensityUtil.dpToPx(230);
                binding.panelLayout.setLayoutParams(layoutParams);
                break;
            default:
                break;
        }
    }

    private void openImagePicker() {
        // The keyboard is hidden before the permission request so it does not cover the permission
        // prompt or the picker.
        KeyboardUtils.hideKeyboard(ConversationListActivity.this, binding.infoImage);
        PermissionUtils.requestStoragePermission(this, new PermissionUtils.PermissionCallback() {
            @Override
            public void onGranted() {
                // The picker allows a single image with no camera or crop. Request code 233 is the
                // one onActivityResult checks.
                ImageSelector.builder().useCamera(false).setCrop(false).setSingle(true).canPreview(true).setMaxSelectCount(1).setViewImage(true).start(ConversationListActivity.this, 233);
            }
        });
    }


    public void toggleKeyboard(boolean open) {
        // When opening, focus comes first so showSoftInput has a focused target. When closing, the
        // window token hides the keyboard and focus is then cleared.
        InputMethodManager imm = (InputMethodManager) getApplication().getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            if (open) {
                binding.messageEdit.requestFocus();
                imm.showSoftInput(binding.messageEdit, 0);
            } else {
                imm.hideSoftInputFromWindow(binding.messageEdit.getWindowToken(), 0);
                binding.messageEdit.clearFocus();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // super runs first and finishes the screen, then "home_refres" is posted for whichever
        // screen listens for it.
        super.onBackPressed();
        EventBus.getDefault().post("home_refres");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A non-null data with code 233 is treated as a pick. Only the first path is used, since
        // the picker was limited to one image.
        if (requestCode == 233 && data != null) {
            ArrayList<String> images = data.getStringArrayListExtra(
                    "select_result");
            uploadImage(images.get(0));
        }
    }

    public void uploadImage(String imagePath) {
        // The map goes to upload as it is. If building the body throws, a toast shows and the
        // request is still sent, with an empty map.
        IdentityHashMap<String, RequestBody> params = new IdentityHashMap<>();
        try {
            File file = new File(imagePath);
            RequestBody requestBody =
                    RequestBody.create(MediaType.parse("image/jpeg"), file);
            params.put("file\"; filename=\"adfas.png", requestBody);
        } catch (Exception e) {
            MessageUtils.showToast("图片格式出错，请重试或联系管理员");
            e.printStackTrace();
        }
        RetrofitFactory.create(ApiService.class).upload(getToken(), params).enqueue(new DefaultCallback<BaseStrEntity>() {
            @Override
            public void onStart(Call<BaseStrEntity> call) {
                // The loading indicator is shown here and dismissed on error or a non-zero code.
                // After a successful upload, sendChat's reply dismisses it.
                showLoading(ConversationListActivity.this);
            }

            @Override
            public void onError(Call<BaseStrEntity> call, HttpError error) {
                dismissLoading();
            }

            @Override
            public void onSuccess(Call<BaseStrEntity> call, BaseStrEntity response) {
                // On code 0 the loading indicator stays up and the returned URL is sent as a type
                // 1 message. sendChat's reply then dismisses the indicator.
                if (response.getCode() == 0) {
                    showToast("上传成功");
                    String url = response.getData();
                    sendChat(womanId, url, 1);
                } else {
                    dismissLoading();
                    MessageUtils.showToast(response.getMsg());
                }
            }
        });
    }

    /**
     * Apart from chat, every value is written between hand-placed quotes. For example, chat a"b
     * with type 0 gives "chat":"a\"b" and "informationType":"0".
     */
    private void sendChat(String womanId, String chat, int type) {
        StringBuilder stringBuilder = new StringBuilder("{\"womanId\":\"");
        stringBuilder.append(womanId);
        stringBuilder.append("\",\"chat\":");
        stringBuilder.append(JSONObject.quote(chat));
        stringBuilder.append(",\"sendSpareStatus\":\"");
        stringBuilder.append(spareStatus);
        stringBuilder.append("\",\"packageName\":\"");
        stringBuilder.append(AppInfo.getPackageName());
        // The channel is a fixed value, while the package name and version come from the running
        // app.
        stringBuilder.append("\",\"channel\":\"huawei\",\"version\":\"");
        stringBuilder.append(VersionUtils.getVersionName());
        stringBuilder.append("\",\"informationType\":\"");
        stringBuilder.append(type);
        stringBuilder.append("\",\"type\":\"");
        stringBuilder.append(chatType);
        stringBuilder.append("\"}");
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), stringBuilder.toString());
        RetrofitFactory.create(ApiService.class).saveChat(getToken(), body).enqueue(new DefaultCallback<BaseEntity>() {
            @Override
            public void onStart(Call<BaseEntity> call) {

            }

            @Override
            public void onError(Call<BaseEntity> call, HttpError error) {
                dismissLoading();
            }

            @Override
            public void onSuccess(Call<BaseEntity> call, BaseEntity response) {
                dismissLoading();
                // A non-zero code only shows a toast. The refresh below still runs, so the list
                // shows what the server actually saved.
                if (response.getCode() != 0) {
                    MessageUtils.showToast(response.getMsg());
                }
                // Removing first means a queued 10 s poll and this quick one never both run. The
                // 100 ms fetch also restarts polling if it had stopped. A transport error skips
                // this, so no refresh follows a failed send.
                refreshHandler.removeMessages(0);
                refreshHandler.sendEmptyMessageDelayed(0, 100);
            }
        });
    }
}
