/*
 * Shows the user's chat list from the server, a banner asking to turn on chat reminders, and a
 * chain of pointing-hand hints driven by flags kept through SpUtils. onCreate builds the views and
 * an adapter over the shared chatList, then loads chat page 1 and the user info, and registers
 * with EventBus so a sticky "home_refres" reloads the list. Buttons open the first chat, collect
 * chats, post a tree-hole message or switch reminders on. Each of the five server calls shows the
 * loading dialog in onStart and dismisses it in both onError and onSuccess. User actions set the
 * hint flags hand_4, hand_5 and hand_6, and updateGuideHints re-reads them to pick which hint to
 * show.
 */
package cc.orange.mainView;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.RequiresApi;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import cc.orange.R;
import cc.orange.adapter.HomeAdapter;
import cc.orange.base.BaseActivity;
import cc.orange.binding.ShellLikeBinding;
import cc.orange.entity.ChatListEntity;
import cc.orange.entity.LoginsEntity;
import cc.orange.entity.SuerInfosEntity;
import cc.orange.entity.UpdataUserPostEntity;
import cc.orange.http.ApiService;
import cc.orange.utils.MessageUtils;
import cc.orange.utils.NotificationUtils;
import cc.orange.utils.PermissionUtils;
import cc.orange.utils.StatusBarUtil;
import cc.orange.utils.popup.GuideDialog;
import cc.orange.utils.popup.ShakeInputPopup;

import app.permission.SpUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.xcheng.retrofit.RetrofitFactory;
import com.xcheng.retrofit.Call;
import com.xcheng.retrofit.DefaultCallback;
import com.xcheng.retrofit.HttpError;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShellLikeActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Null until loadUserInfo gets a response with code 0; refreshNewsRemindView is only called
     * right after that assignment, so it reads the field without a null check.
     */
    private SuerInfosEntity userInfo;
    private HomeAdapter adapter;
    /**
     * Adapter positions index straight into this list, so every change is made in place and
     * followed by a notify.
     */
    private List<ChatListEntity.Data.DataList> chatList = new ArrayList<>();
    private ShellLikeBinding binding;

    /**
     * Opened by updateGuideHints once hand_4 is 1 and hand_6 is still 0. Confirming stores hand_6
     * = 1, so the next refresh moves on to the hand_5 hint instead of reopening the dialog. Cancel
     * stores nothing, so the dialog opens again on the next hint refresh.
     */
    private void showGuideDialog() {
        GuideDialog.showGuideDialog(this, binding.getRoot(), new GuideDialog.GuideDialogListener() {
            @Override
            public void onConfirm(String str) {
                SpUtils spUtils = new SpUtils();
                spUtils.put("hand_6", 1);
                updateGuideHints();
                // Only a confirm value of "1" also collects chats, which reloads the list on
                // success; str must not be null here.
                if (str.equals("1")) {
                    collectChats();
                }
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * Requests chat page "1" and replaces chatList with it, so the load onCreate starts and the one
     * a pending "home_refres" starts cannot leave rows twice.
     */
    private void loadChatList() {
        RetrofitFactory.create(ApiService.class).chatList(getToken(), "1").enqueue(new DefaultCallback<ChatListEntity>() {
            @Override
            public void onStart(Call<ChatListEntity> call) {
                showLoading(ShellLikeActivity.this);
            }

            @Override
            public void onError(Call<ChatListEntity> call, HttpError error) {
                dismissLoading();
            }

            @Override
            public void onSuccess(Call<ChatListEntity> call, ChatListEntity response) {
                dismissLoading();
                // Only code 0 touches the list. Any other code shows the server message and keeps
                // the current rows, and a network error only closes the loading dialog.
                if (response.getCode() == 0) {
                    // The adapter was built on this same list instance, so refilling and notifying
                    // is enough. Reassigning chatList would detach it from the adapter.
                    chatList.clear();
                    chatList.addAll(response.getData().getDataList());
                    adapter.notifyDataSetChanged();
                } else {
                    MessageUtils.showToast(response.getMsg());
                }
            }
        });
    }

    /**
     * The banner is hidden only when the server says reminders are on ("1") and the system allows
     * this app's notifications. "0", any other value, or "1" with notifications blocked keeps it
     * visible; e.g. "1" with notifications off in system settings gives VISIBLE.
     */
    private void refreshNewsRemindView() {
        boolean isEnabled = NotificationUtils.isNotificationEnabled(ShellLikeActivity.this);
        if (userInfo.getData().getNewsRemind().equals("0")) {
            binding.msgRel2.setVisibility(View.VISIBLE);
        } else if (userInfo.getData().getNewsRemind().equals("1") && isEnabled) {
            binding.msgRel2.setVisibility(View.GONE);
        } else binding.msgRel2.setVisibility(View.VISIBLE);
    }

    /**
     * On code 0 the list is emptied and page 1 is requested again, so the rows match the server
     * after the collect. Non-zero codes show the server message and keep the list as it was.
     */
    private void collectChats() {
        RetrofitFactory.create(ApiService.class).collect(getToken()).enqueue(new DefaultCallback<ChatListEntity>() {
            @Override
            public void onStart(Call<ChatListEntity> call) {
                showLoading(ShellLikeActivity.this);
            }

            @Override
            public void onError(Call<ChatListEntity> call, HttpError error) {
                dismissLoading();
            }

            @Override
            public void onSuccess(Call<ChatListEntity> call, ChatListEntity response) {
                dismissLoading();
                if (response.getCode() == 0) {
                    chatList.clear();
                    loadChatList();
                } else {
                    MessageUtils.showToast(response.getMsg());
                }
            }
        });
    }

    private void loadUserInfo() {
        RetrofitFactory.create(ApiService.class).getSuserInfo(getToken()).enqueue(new DefaultCallback<SuerInfosEntity>() {

            @Override
            public void onStart(Call<SuerInfosEntity> call) {
                showLoading(ShellLikeActivity.this);
            }

            @Override
            public void onError(Call<SuerInfosEntity> call, HttpError error) {
                dismissLoading();
            }

            @Override
            public void onSuccess(Call<SuerInfosEntity> call, SuerInfosEntity response) {
                dismissLoading();
                // Posted sticky before its code is checked, so subscribers, including ones that
                // register later, get the response even when the code is not 0.
                EventBus.getDefault().postSticky(response);
                if (response.getCode() == 0) {
                    userInfo = response;
                    refreshNewsRemindView();
                } else {
                    MessageUtils.showToast(response.getMsg());
                }
            }
        });
    }

    /**
     * Does nothing unless isLogin_hr is true. With hand_4 = 0, hint 1 bounces. With hand_4 = 1 and
     * hand_6 = 0, both hints are hidden and the guide dialog opens. Otherwise hint 1 is hidden and
     * hint 2 bounces until hand_5 is set, after which both are hidden. E.g. hand_4 = 1, hand_6 =
     * 1, hand_5 = 0 leaves only shellHend2 visible and bouncing.
     */
    private void updateGuideHints() {
        SpUtils spUtils = new SpUtils();
        if (!spUtils.getBoolean("isLogin_hr", false))
            return;
        int hand4 = spUtils.getInt("hand_4", 0);
        if (hand4 == 0) {
            binding.shellHend1.setVisibility(View.VISIBLE);
            startBounceAnimation(binding.shellHend1);
            binding.shellHend2.setVisibility(View.GONE);
            return;
        } else {
            binding.shellHend1.clearAnimation();
            binding.shellHend1.setVisibility(View.GONE);
            // A hand_4 value other than 0 or 1 skips the dialog and falls through to the hand_5
            // check.
            if (spUtils.getInt("hand_6", 0) == 0) {
                if (hand4 == 1) {
                    binding.shellHend2.setVisibility(View.GONE);
                    binding.shellHend1.setVisibility(View.GONE);
                    showGuideDialog();
                    return;
                }
            }
        }
        binding.shellHend1.clearAnimation();
        binding.shellHend1.setVisibility(View.GONE);
        if (spUtils.getInt("hand_5", 0) == 0) {
            binding.shellHend2.setVisibility(View.VISIBLE);
            startBounceAnimation(binding.shellHend2);
            binding.shellHend1.setVisibility(View.GONE);
            return;
        }
        binding.shellHend2.clearAnimation();
        binding.shellHend2.setVisibility(View.GONE);
    }

    /**
     * The bar is sized to the status bar's height. The adapter shares chatList, so later list
     * changes only need a notify.
     */
    private void initViews() {
        int height = StatusBarUtil.getStatusBarHeight(this);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, height);
        binding.msglistTitle.setLayoutParams(layoutParams);
        adapter = new HomeAdapter(chatList);
        binding.homeRecycler.setLayoutManager(new LinearLayoutManager(this));
        binding.homeRecycler.setAdapter(adapter);
        // Opens the tapped chat. The name sent is the remark name when it is non-empty, else the
        // plain name, and the "" + prefix turns each extra into a String, so 42 arrives as "42"
        // and null as "null".
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(ShellLikeActivity.this, ConversationListActivity.class);
                intent.putExtra("uid", "" + chatList.get(position).getWomanId());
                intent.putExtra("u_name", "" + (TextUtils.isEmpty(chatList.get(position).getRemarkName()) ? chatList.get(position).getName() : chatList.get(position).getRemarkName()));
                intent.putExtra("u_spare", "" + chatList.get(position).getSpareStatus());
                intent.putExtra("type_t", "1");
                startActivity(intent);
                // The unread count is cleared only in the local row after the chat is opened, so
                // the row redraws with 0 without a reload.
                chatList.get(position).setUnreadNum(0);
                adapter.notifyDataSetChanged();
            }
        });
        // All six views share onClick, which dispatches on the view id.
        binding.msginfoBack.setOnClickListener(this);
        binding.msgRel2.setOnClickListener(this);
        binding.shellRetur.setOnClickListener(this);
        binding.shellShellike.setOnClickListener(this);
        binding.shellRecives.setOnClickListener(this);
        binding.msgRel4.setOnClickListener(this);
        // Run here so the hints match the stored flags on first display, before any server
        // response arrives.
        updateGuideHints();
    }

    /**
     * Sends a user update with newsRemind "1", built as JSON by Gson from UpdataUserPostEntity. On
     * code 0 it shows a toast, posts "getsus" on EventBus and reloads user info. Other codes and
     * errors only close the loading dialog.
     */
    private void enableChatNotify() {
        UpdataUserPostEntity entity = new UpdataUserPostEntity();
        entity.setNewsRemind("1");
        Gson gson = new Gson();
        String json = gson.toJson(entity);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        RetrofitFactory.create(ApiService.class).updateUser(getToken(), body).enqueue(new DefaultCallback<LoginsEntity>() {
            @Override
            public void onStart(Call<LoginsEntity> call) {
                showLoading(ShellLikeActivity.this);
            }

            @Override
            public void onError(Call<LoginsEntity> call, HttpError error) {
                dismissLoading();
            }

            @Override
            public void onSuccess(Call<LoginsEntity> call, LoginsEntity response) {
                dismissLoading();
                if (response.getCode() == 0) {
                    MessageUtils.showToast("已开启聊天消息提醒");
                    EventBus.getDefault().post("getsus");
                    loadUserInfo(); // the reminder state as the server now holds it, for msgRel2
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.msginfo_back:
                finish();
                break;
            case R.id.shell_retur: {
                // hand_5 is stored and the hints refreshed before the list check, so hint 2 goes
                // away even when the list is empty and only the toast shows.
                SpUtils spUtils = new SpUtils();
                spUtils.put("hand_5", 1);
                updateGuideHints();
                if (chatList.size() <= 0) {
                    MessageUtils.showToast("暂时还没人回应你");
                } else {
                    // Opens row 0 with the same extras a row tap sends, then zeroes its unread
                    // count locally.
                    Intent intent = new Intent(ShellLikeActivity.this, ConversationListActivity.class);
                    intent.putExtra("uid", "" + chatList.get(0).getWomanId());
                    intent.putExtra("u_name", "" + (TextUtils.isEmpty(chatList.get(0).getRemarkName()) ? chatList.get(0).getName() : chatList.get(0).getRemarkName()));
                    intent.putExtra("u_spare", "" + chatList.get(0).getSpareStatus());
                    intent.putExtra("type_t", "1");
                    startActivity(intent);
                    chatList.get(0).setUnreadNum(0);
                    adapter.notifyDataSetChanged();
                }
                break;
            }
            case R.id.msg_rel2:
                // Reminders are switched on only from the granted callback. The server update then
                // reloads user info, which recomputes the banner.
                PermissionUtils.requestNotificationPermission(this, new PermissionUtils.PermissionCallback() {
                    @RequiresApi(api = Build.VERSION_CODES.O)
                    @Override
                    public void onGranted() {
                        if (userInfo != null) userInfo.getData().getNewsRemind().equals("1");
                        enableChatNotify();
                    }
                });
                break;
            case R.id.shell_shellike: {
                SpUtils spUtils = new SpUtils();
                // hand_4 is stored before the popup opens, but this branch does not refresh the
                // hints itself; a tree-hole send's success response does.
                spUtils.put("hand_4", 1);
                showTreeHoleInput(1);
                break;
            }
            case R.id.shell_recives:
                collectChats();
                break;
            case R.id.msg_rel4: {
                Intent intent = new Intent(this, ConverNotesFActivity.class);
                startActivity(intent);
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_shell_like);
        initViews();
        loadChatList();
        loadUserInfo();
        // Sticky events are delivered during register, so onHomeRefreshEvent may run and reload
        // the list before onCreate returns.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate; without it EventBus would keep a reference to this
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    private void sendTreeHoleMessage(String content) {
        // the text is escaped as a JSON string so quotes in it keep the body valid
        String json="{\"sendContent\":"+new Gson().toJson(content)+"}";
        // E.g. the text He said "hi" becomes {"sendContent":"He said \"hi\""}.
        RequestBody requestJson = RequestBody.create(MediaType.parse("application/json"), json);
        RetrofitFactory.create(ApiService.class).holeAdd(getToken(), requestJson).enqueue(new DefaultCallback<ChatListEntity>() {
            @Override
            public void onStart(Call<ChatListEntity> call) {
                showLoading(ShellLikeActivity.this);
            }

            @Override
            public void onError(Call<ChatListEntity> call, HttpError error) {
                dismissLoading();
                MessageUtils.showToast("出错了，请稍后重试");
            }

            @Override
            public void onSuccess(Call<ChatListEntity> call, ChatListEntity response) {
                dismissLoading();
                if (response.getCode() == 0) {
                    MessageUtils.showToast("已扔进树洞");
                } else {
                    MessageUtils.showToast(response.getMsg());
                }
                // Runs for any server response, whatever its code, and picks up the hand_4 stored
                // when the popup was opened; a network error skips it.
                updateGuideHints();
            }
        });
    }

    /**
     * Shows the input popup over the root view and passes the submitted text to
     * sendTreeHoleMessage as given.
     */
    private void showTreeHoleInput(int index) {
        ShakeInputPopup.showShakeInputPopup(
                this,
                binding.getRoot(),
                new ShakeInputPopup.Listener() {
                    @Override
                    public void onSubmit(String text) {
                        sendTreeHoleMessage(text);
                    }

                    @Override
                    public void onShow() {
                    }
                }
        );
    }

    /**
     * Sticky, so a "home_refres" posted before this activity registered is still delivered. The
     * event is not removed here, so each later registration receives it again. Any other String
     * event is ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onHomeRefreshEvent(String msg) {
        if (msg.equals("home_refres")) {
            chatList.clear();
            loadChatList();
        }
    }

    /**
     * Two 1500 ms animators restart each other while the view is visible and attached. The first
     * moves the view 20 px down and back, the second 20 px up and back, so one full cycle takes
     * 3000 ms. A later call on the same view cancels this pair (auto-cancel on the same property),
     * and the tag keeps it from restarting. Adding the listeners after start() still works because
     * the end callback comes later.
     */
    private void startBounceAnimation(View view) {
        // 创建向下弹的动画
        ObjectAnimator animatorDown = ObjectAnimator.ofFloat(view, "translationY", 0f, 20f, 0f);
        // 创建向上弹的动画
        ObjectAnimator animatorUp = ObjectAnimator.ofFloat(view, "translationY", 0f, -20f, 0f);

        // 设置动画持续时间
        animatorDown.setDuration(1500);
        animatorUp.setDuration(1500);
        animatorDown.setAutoCancel(true);
        animatorUp.setAutoCancel(true);
        // Both end listeners compare the tag with animatorDown, so a newer call that overwrites
        // the tag ends this pair's loop.
        view.setTag(animatorDown);

        // 开始动画
        animatorDown.start();

        // 动画完成后启动下一个动画（向上）
        animatorDown.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The loop also stops after the running half ends once the view is no longer
                // VISIBLE or is detached, e.g. when updateGuideHints hides shellHend1.
                if (view.getTag() == animatorDown && view.getVisibility() == View.VISIBLE && view.isAttachedToWindow()) animatorUp.start();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });

        // 动画完成后重新启动第一个动画（向下）
        animatorUp.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (view.getTag() == animatorDown && view.getVisibility() == View.VISIBLE && view.isAttachedToWindow()) animatorDown.start();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }
}
