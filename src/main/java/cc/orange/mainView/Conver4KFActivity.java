/*
 * Runs a support chat screen that polls the server for the whole conversation every 10 seconds and
 * lets the user send text messages or open an emoji panel. onCreate builds the views, attaches the
 * keyboard watcher and starts the first fetch. Each fetch reply, success or error, schedules the
 * next one through refreshHandler, and onDestroy cancels any poll still queued. messageList is
 * shared by reference with the adapter, so both the poll reply and a successful send change it in
 * place and then notify the adapter. A send reads the input, clears the field at once and adds the
 * message locally only when the server answers code 0.
 */
package cc.orange.mainView;

import android.content.Context;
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
import cc.orange.binding.ActivityConvekfBinding;
import cc.orange.entity.BaseEntity;
import cc.orange.entity.KFChatListEntity;
import cc.orange.entity.KFChatListEntity.Data;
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

import app.monitor.PageMonitor;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;
import okhttp3.MediaType;

public class Conver4KFActivity extends BaseActivity implements View.OnClickListener {
    private ActivityConvekfBinding binding;
    private MsgCon4KFAdapter adapter;
    private String userId;
    /**
     * Handed to the adapter in setupViews, so it must be changed in place and never reassigned. A
     * new list object would leave the adapter drawing the old one.
     */
    private List<Data> messageList = new ArrayList<>();
    /**
     * Each message 0 starts one poll cycle. The list is fetched again and the reply empties it
     * first, so the reply replaces the old contents instead of being appended to them.
     */
    private Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            // Any message runs a fetch because the message's what value is not checked. Only what
            // 0 is ever posted.
            super.handleMessage(msg);
            loadMessages();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With ADJUST_PAN the window is shifted up when the soft keyboard opens, instead of being
        // resized.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_convekf);
        binding.converListTitle1View.setText("客服");
        // setupViews must run before loadMessages because the reply callback calls
        // adapter.notifyDataSetChanged(), and adapter is only created in setupViews.
        setupViews();
        watchKeyboard();
        loadMessages();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This removes a queued poll only. A request already in flight still replies, and its
        // isDestroyed() check keeps it from queuing another.
        refreshHandler.removeMessages(0);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // pageEnd here pairs with pageStart in onResume, so each span while the screen is in the
        // foreground is reported under getLocalClassName().
        PageMonitor.pageEnd(this, this.getLocalClassName());
    }

    @Override
    protected void onResume() {
        super.onResume();
        PageMonitor.pageStart(this, this.getLocalClassName());
    }


    /**
     * When opening, focus is requested before showSoftInput, because the keyboard attaches to the
     * focused view. When closing, the window token hides it and focus is then cleared so the field
     * stops holding input.
     */
    public void toggleKeyboard(boolean open) {
        InputMethodManager imm = (InputMethodManager) getApplication().getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            if (open) {
                binding.editBtnView.requestFocus();
                imm.showSoftInput(binding.editBtnView, 0);
            } else {
                imm.hideSoftInputFromWindow(binding.editBtnView.getWindowToken(), 0);
                binding.editBtnView.clearFocus();
            }
        }
    }

    private void loadMessages() {
        // Fetches the whole message list. The error path and the reply path both schedule the next
        // poll 10 000 ms later, so polling goes on after a failure or a non-zero code, until
        // onDestroy.
        RetrofitFactory.create(ApiService.class).getKeFuChat(getToken()).enqueue(new DefaultCallback<KFChatListEntity>() {
            @Override
            public void onStart(Call<KFChatListEntity> call) {
            }

            @Override
            public void onError(Call<KFChatListEntity> call, HttpError error) {
                // Without this guard, a reply arriving after the screen closed would queue a poll
                // that onDestroy's removeMessages has already missed.
                if (!isDestroyed()) {
                    refreshHandler.sendEmptyMessageDelayed(0, 10 * 1000);
                }
            }

            @Override
            public void onSuccess(Call<KFChatListEntity> call, KFChatListEntity response) {
                dismissLoading();
                if (response.getCode() == 0) {
                    messageList.clear();
                    // The server's list is the full history, so clearing first keeps each poll
                    // from duplicating the earlier rows.
                    messageList.addAll(response.getData());
                    adapter.notifyDataSetChanged();
                    // The list scrolls only when there are at least two rows. For example, with 5
                    // messages it scrolls to position 4; a single row is already on screen.
                    if (messageList.size() > 1) {
                        binding.talkMsgListView.smoothScrollToPosition(adapter.getItemCount() - 1);
                    }
                } else {
                    MessageUtils.showToast(response.getMsg());
                }
                if (!isDestroyed()) {
                    refreshHandler.sendEmptyMessageDelayed(0, 10 * 1000);
                }
            }
        });
    }


    public void watchKeyboard() {
        // Only the shown event changes the layout. When the keyboard hides, the panel stays at 0
        // dp until the emoji button sets it again.
        KeyboardHeightWatcher.attach(this, new KeyboardHeightWatcher.KeyboardListener() {
            @Override
            public void onKeyboardShown(int keyboardHeight) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.converRel1Layout.getLayoutParams();
                // The keyboard opening collapses the emoji panel area to 0 dp.
                layoutParams.height = DensityUtil.dpToPx(0);
                binding.converRel1Layout.setLayoutParams(layoutParams);
            }

            @Override
            public void onKeyboardHidden(int keyboardHeight) {
            }
        });
    }


    private void setupViews() {
        // The top spacer gets the status bar's height at full width, so the title sits below the
        // status bar.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, StatusBarUtil.getStatusBarHeight(this));
        binding.talktabTopView.setLayoutParams(params);
        binding.inputPanelEmojiBtnView.setOnClickListener(this);
        binding.msginfoBackView.setOnClickListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.talkMsgListView.setLayoutManager(linearLayoutManager);
        // The adapter is built over the same messageList instance; 1 selects how it shows rows on
        // this screen.
        adapter = new MsgCon4KFAdapter(messageList, 1);
        binding.talkMsgListView.setAdapter(adapter);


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
        binding.talkSendView.addTextChangedListener(mTextWatcher);


        // The send flow ignores empty input, sends the text, hides the keyboard and clears the
        // field. The field is cleared before the server answers, so a failed send does not put the
        // text back.
        binding.talkSendView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is captured in a final local so that sendKefuMessage's callback still
                // has it after the field is cleared below.
                final String text = binding.editBtnView.getText().toString();
                if (TextUtils.isEmpty(text)) {
                    return;
                }
                sendKefuMessage(text);
                toggleKeyboard(false);
                binding.editBtnView.setText("");
            }
        });


    }

    private void sendKefuMessage(final String text) {
        // JSONObject.quote adds the surrounding quotes and escapes the text. For example, He said
        // "hi" becomes {"text":"He said \"hi\""}.
        StringBuilder stringBuilder = new StringBuilder("{\"text\":");
        stringBuilder.append(JSONObject.quote(text));
        stringBuilder.append("}");
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), stringBuilder.toString());
        RetrofitFactory.create(ApiService.class).returnKefu(getToken(), body).enqueue(new DefaultCallback<BaseEntity>() {
            @Override
            public void onStart(Call<BaseEntity> call) {

            }

            @Override
            public void onError(Call<BaseEntity> call, HttpError error) {
                // On a transport error nothing is added to the list, and the text is not put back
                // in the field.
                dismissLoading();
            }

            @Override
            public void onSuccess(Call<BaseEntity> call, BaseEntity response) {
                dismissLoading();
                // On code 0 the sent text is appended locally with classify 0. The next poll's
                // reply clears the list and replaces it with the server's copy.
                if (response.getCode() == 0) {
                    Data data = new Data();
                    data.setText(text);
                    data.setClassify(0);
                    messageList.add(data);
                    adapter.notifyDataSetChanged();
                    if (messageList.size() > 1) {
                        binding.talkMsgListView.smoothScrollToPosition(adapter.getItemCount() - 1);
                    }
                } else {
                    MessageUtils.showToast(response.getMsg());
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Both listeners set up in setupViews, the emoji button and the back arrow, land here;
        // other ids fall through.
        switch (v.getId()) {
            case R.id.input_panel_emoji_btn:
                toggleKeyboard(false);
                // A new panel is built on each tap, so removeAllViews runs first to keep only one
                // panel in the container.
                EmojiPanel emojiPanel = new EmojiPanel(this, binding.rootLayout, "123", binding.editBtnView);
                binding.converRel1Layout.removeAllViews();
                binding.converRel1Layout.addView(emojiPanel.getView());
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.converRel1Layout.getLayoutParams();
                // The container opens to 230 dp for the panel. onKeyboardShown sets it back to 0
                // when the keyboard returns.
                layoutParams.height = DensityUtil.dpToPx(230);
                binding.converRel1Layout.setLayoutParams(layoutParams);
                break;
            case R.id.msginfo_back:
                finish();
                break;
            default:
                break;
        }
    }
}
