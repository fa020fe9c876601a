/*
 * Shows a customer-service chat that keeps itself current by polling. loadMessages fetches the
 * whole conversation and replaces the list. On success or failure it schedules refreshHandler to
 * call it again ten seconds later, so one request chain runs until onDestroy removes the pending
 * message. sendMessage posts typed text as JSON and, only on server success, appends it locally
 * until the next poll replaces the list. onCreate must bind the layout and build the adapter
 * before the first load, since the callbacks use both; EventBus strings let other screens close
 * this one or retitle it.
 */
package cc.orange.mainView;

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
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import cc.orange.R;
import cc.orange.adapter.MsgCon4KFAdapter;
import cc.orange.base.BaseActivity;
import cc.orange.binding.KfA2Binding;
import cc.orange.entity.BaseEntity;
import cc.orange.entity.KFChatListEntity;
import cc.orange.http.ApiService;
import cc.orange.utils.KeyboardHeightWatcher;
import cc.orange.utils.MessageUtils;
import cc.orange.utils.StatusBarUtil;
import cc.orange.utils.ui.DensityUtil;
import cc.orange.utils.ui.EmojiPanel;

import com.xcheng.retrofit.RetrofitFactory;
import com.xcheng.retrofit.Call;
import com.xcheng.retrofit.DefaultCallback;
import com.xcheng.retrofit.HttpError;

import app.permission.SpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;
import app.monitor.PageMonitor;

public class A12ConveKFActivity extends BaseActivity implements View.OnClickListener {
    private KfA2Binding binding;

    private List<KFChatListEntity.Data> messages = new ArrayList<>();
    private MsgCon4KFAdapter adapter;
    private String chatTitle, lastText, draftText;
    private int chatMode;
    private SpUtils utilsHelper;
    /**
     * Created on the main thread with the activity, so handleMessage runs there; any message,
     * whatever its what, triggers a fresh load.
     */
    private Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            loadMessages();
        }
    };

    /**
     * 拉取客服聊天记录，并在10秒后再次拉取
     */
    private void loadMessages() {
         // Each response reschedules the poll, so calling this again while a chain is running
         // would start a second chain.
         RetrofitFactory.create(ApiService.class).getKeFuChat(getToken()).enqueue(new DefaultCallback<KFChatListEntity>() {
            @Override
            public void onStart(Call<KFChatListEntity> call) {

            }

            @Override
            public void onSuccess(Call<KFChatListEntity> call, KFChatListEntity response) {
                dismissLoading();
                // Code 0 means success: the server list replaces the local one, which also drops
                // entries added by sendMessage.
                if (response.getCode() == 0) {
                    messages.clear();
                      messages.addAll(response.getData());
                    adapter.notifyDataSetChanged();
                    // With one message or none there is nothing to scroll; otherwise it scrolls to
                    // the last item, e.g. 5 messages scroll to position 4.
                    if (messages.size() > 1) {
                        binding.messageList.smoothScrollToPosition(adapter.getItemCount() - 1);
                    }
                } else {
                    MessageUtils.showToast(response.getMsg());
                }
                // The isDestroyed check stops a response arriving after onDestroy from restarting
                // the poll that onDestroy cancelled.
                if (!isDestroyed()) {
                    refreshHandler.sendEmptyMessageDelayed(0, 10000);
                }
            }

            @Override
            public void onError(Call<KFChatListEntity> call, HttpError error) {

                // Errors skip dismissLoading but still reschedule, so polling continues through
                // network failures.
                if (!isDestroyed()) {
                    refreshHandler.sendEmptyMessageDelayed(0, 10000);
                }
            }
        });
    }

    private void initViews() {
        binding.rootLayout.setBackgroundColor(getResources().getColor(R.color.color_f7));
        binding.rootLayout.setBackgroundResource(0);
        binding.backButton.setBackgroundResource(R.drawable.icon_a1_titleback);
        binding.msginfoBack.setImageResource(R.drawable.icon_back_img1);
        binding.titleImage.setImageResource(R.drawable.icon_conver_a12_img2);
        binding.timeText.setTextColor(getResources().getColor(R.color.white));
        binding.sendButton.setTextColor(getResources().getColor(R.color.white));
        binding.sendButton.setBackgroundResource(R.drawable.shape_login_a12_btn);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, StatusBarUtil.getStatusBarHeight(this));
        // 将新的布局参数设置给原生View
        binding.nameText.setLayoutParams(layoutParams);

        binding.emojiButton.setOnClickListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.messageList.setLayoutManager(layoutManager);
        adapter = new MsgCon4KFAdapter(messages, 1);
        binding.messageList.setAdapter(adapter);
        TextWatcher watcher = new TextWatcher() {
            private int start;
            private int count;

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
        binding.sendButton.addTextChangedListener(watcher);
        binding.sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = binding.messageEdit.getText().toString();
                // Empty input is ignored. The field is cleared at once, before the server replies,
                // and the text shows in the list only if the send succeeds.
                if (!TextUtils.isEmpty(text)) {
                    sendMessage(text);
                    toggleKeyboard(false);
                    binding.messageEdit.setText("");
                }
            }
        });
        binding.msginfoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void watchKeyboard() {
        KeyboardHeightWatcher.attach(this, new KeyboardHeightWatcher.KeyboardListener() {


            @Override
            public void onKeyboardHidden(int height) {

            }

            @Override
            public void onKeyboardShown(int height) {
                // When the keyboard appears the bottom row collapses to zero height, so an open
                // emoji panel and the keyboard do not take space together.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.bottomRow.getLayoutParams();
                layoutParams.height = DensityUtil.dpToPx(0.0F);
                binding.bottomRow.setLayoutParams(layoutParams);
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Posted after the back navigation so the home screen reloads; conver_finish posts the
        // same string.
        EventBus.getDefault().post("home_refres");
    }


    @Override
    public void onClick(View v) {
        // Opening emoji: the keyboard is hidden first, a new EmojiPanel replaces whatever the
        // bottom row held, and the row is raised to 230 dp. onKeyboardShown later shrinks it back.
        if (v.getId() == R.id.input_panel_emoji_btn) {

            toggleKeyboard(false);
            EmojiPanel emojiPanel = new EmojiPanel(this, binding.rootLayout, "123", binding.messageEdit);
            binding.bottomRow.removeAllViews();
            binding.bottomRow.addView(emojiPanel.getView());
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.bottomRow.getLayoutParams();
            layoutParams.height = DensityUtil.dpToPx(230.0F);
            binding.bottomRow.setLayoutParams(layoutParams);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        utilsHelper = new SpUtils();
        //初始化键盘
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // Binding must be set before initViews, watchKeyboard and loadMessages, which all read it;
        // loadMessages also needs the adapter from initViews.
        binding = DataBindingUtil.setContentView(this, cc.orange.R.layout.activity_kf_a2);
        binding.timeText.setText("客服");
        initViews();
        watchKeyboard();
        loadMessages();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping the pending poll message stops the ten-second chain; a request already in
        // flight is kept from rescheduling by its isDestroyed check.
        refreshHandler.removeMessages(0);

        EventBus.getDefault().unregister(this);

    }

    @Override
    protected void onPause() {
        super.onPause();
        // pageEnd and pageStart are paired through onPause and onResume using the same local class
        // name.
        PageMonitor.pageEnd(this, getLocalClassName());

    }

    @Override
    protected void onResume() {
        super.onResume();
        PageMonitor.pageStart(this, getLocalClassName());

    }

    private void sendMessage(String text) {
        StringBuilder json = new StringBuilder();
        // JSONObject.quote adds the surrounding quotes and escapes the text, so input He said "hi"
        // becomes {"text":"He said \"hi\""}.
        json.append("{").append("\"text\"").append(":").append(JSONObject.quote(text)).append("}");
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json.toString());
         RetrofitFactory.create(ApiService.class).returnKefu(getToken(),requestBody).enqueue(new DefaultCallback<BaseEntity>() {
            @Override
            public void onStart(Call<BaseEntity> call) {

            }

            @Override
            public void onSuccess(Call<BaseEntity> call, BaseEntity response) {
                dismissLoading();
                if (response.getCode() == 0) {
                    KFChatListEntity.Data data = new KFChatListEntity.Data();
                    data.setText(text);
                    // The entry carries only the text and classify 0; the next poll replaces it
                    // with whatever the server returns.
                    data.setClassify(0);
                    messages.add(data);
                    adapter.notifyDataSetChanged();
                    if (messages.size() > 1) {
                        binding.messageList.smoothScrollToPosition(adapter.getItemCount() - 1);
                    }
                } else {
                    MessageUtils.showToast(response.getMsg());
                }
            }

            @Override
            public void onError(Call<BaseEntity> call, HttpError error) {
                // Unlike loadMessages, send errors only dismiss the loading indicator; no toast is
                // shown and the text is already cleared.
                dismissLoading();
            }
        });

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String message) {

        // conver_finish asks this screen to close, telling home to refresh first.
        if (message.equals("conver_finish")) {
            EventBus.getDefault().post("home_refres");
            finish();
        }
        // Any string containing remarke is treated as remarke_<title>: split on underscores, the
        // second piece becomes the title, so remarke_Support shows Support. It needs at least one
        // underscore followed by text.
        if (message.contains("remarke")) {
            String[] parts = message.split("_");
            binding.timeText.setText(parts[1]);

        }

    }

    public void toggleKeyboard(boolean showKeyboard) {
        InputMethodManager imm = (InputMethodManager) getApplication().getApplicationContext().getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Showing requests focus first so the input method targets messageEdit; hiding uses
            // the field's window token, then drops focus.
            if (showKeyboard) {
                binding.messageEdit.requestFocus();
                imm.showSoftInput(binding.messageEdit, 0);
            } else {
                imm.hideSoftInputFromWindow(binding.messageEdit.getWindowToken(), 0);
                binding.messageEdit.clearFocus();
            }
        }
    }
}
