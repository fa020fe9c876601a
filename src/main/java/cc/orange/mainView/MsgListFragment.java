/*
 * Shows the user's chat list in a RecyclerView above two tappable rows, and reacts to EventBus
 * events. onCreateView binds the layout, wires the adapter and clicks, and loads chatList with
 * type "0". Only then does it register for events, and onDestroyView unregisters. User info, the
 * status bar height and the string "home_refres" arrive as sticky main-thread subscriptions that
 * update the views or reload the list. A list row opens the conversation screen, while the two
 * rows share onClick, which needs the isLogin_hr flag.
 */
package cc.orange.mainView;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import cc.orange.R;
import cc.orange.adapter.A12HomeAdapter;
import cc.orange.base.BaseFragment;
import cc.orange.binding.MsgListBinding;
import cc.orange.entity.ChatListEntity;
import cc.orange.entity.HightEntity;
import cc.orange.entity.LoginsEntity;
import cc.orange.entity.SuerInfosEntity;
import cc.orange.entity.UpdataUserPostEntity;
import cc.orange.http.ApiService;
import cc.orange.utils.MessageUtils;
import cc.orange.utils.NotificationUtils;
import cc.orange.utils.PermissionUtils;

import com.xcheng.retrofit.Call;
import com.xcheng.retrofit.DefaultCallback;
import com.xcheng.retrofit.HttpError;
import com.xcheng.retrofit.RetrofitFactory;

import app.permission.SpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Page 0 of MainA21Activity: the chat list of the second skin, with the reminder row and the notice
 * row. Taps need a login, as on TreeHoleFragment, and go to A12LoginActivity without one.
 */
public class MsgListFragment extends BaseFragment implements View.OnClickListener {
    private MsgListBinding binding;
    private A12HomeAdapter adapter;
    /**
     * The adapter was given this same list object, so loadChatList must clear and refill it, not
     * replace it.
     */
    private List<ChatListEntity.Data.DataList> dataList = new ArrayList<>();
    /**
     * Stays null until a user-info event with code 0 arrives. The notice click checks it.
     */
    private SuerInfosEntity suerInfo;

    /**
     * On code 0 it replaces the rows and refreshes the adapter. Any other code shows msg as a
     * toast. A network error only hides the loading view and keeps the old rows.
     */
    private void loadChatList() {
        RetrofitFactory.create(ApiService.class).chatList(getToken(), "0").enqueue(new DefaultCallback<ChatListEntity>() {
            @Override
            public void onStart(Call<ChatListEntity> call) {
                showLoading(getActivity());
            }
            @Override
            public void onError(Call<ChatListEntity> call, HttpError error) {
                dismissLoading();
            }
            @Override
            public void onSuccess(Call<ChatListEntity> call, ChatListEntity entity) {
                dismissLoading();
                if (entity.getCode() == 0) {
                    dataList.clear();
                    dataList.addAll(entity.getData().getDataList());
                    adapter.notifyDataSetChanged();
                } else {
                    MessageUtils.showToast(entity.getMsg());
                }
            }
        });
    }

    private void initViews() {
        binding.titleBackground.setBackgroundResource(R.drawable.icon_a1_titleback);
        binding.titleText.setTextColor(getResources().getColor(R.color.white));
        adapter = new A12HomeAdapter(dataList);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(adapter);
        // All extras are strings: the womanId, the remark name when one is set or else the name,
        // spareStatus, and type_t "0".
        adapter.setOnItemClickListener((a, view, position) -> {
            ChatListEntity.Data.DataList row = dataList.get(position);
            Intent intent = new Intent(getActivity(), A12ConversationListActivity.class);
            intent.putExtra("uid", "" + row.getWomanId());
            intent.putExtra("u_name", "" + (TextUtils.isEmpty(row.getRemarkName()) ? row.getName() : row.getRemarkName()));
            intent.putExtra("u_spare", "" + row.getSpareStatus());
            intent.putExtra("type_t", "0");
            startActivity(intent);
            // Clears the unread count only in the local row, after the screen starts. The next
            // loadChatList replaces it with the server's value.
            row.setUnreadNum(0);
            adapter.notifyDataSetChanged();
        });
        binding.messageLayout.setOnClickListener(this);
        binding.footerLayout.setOnClickListener(this);
    }

    //开启聊天消息提醒
    private void updateNewsRemind() {
        // Sends newsRemind "1". On code 0 it shows a toast and posts the string "getsus", and it
        // changes neither suerInfo nor the row here.
        UpdataUserPostEntity entity = new UpdataUserPostEntity();
        entity.setNewsRemind("1");
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), new com.google.gson.Gson().toJson(entity));
        RetrofitFactory.create(ApiService.class).updateUser(getToken(), body).enqueue(new DefaultCallback<LoginsEntity>() {
            @Override
            public void onStart(Call<LoginsEntity> call) {
                showLoading(getActivity());
            }
            @Override
            public void onError(Call<LoginsEntity> call, HttpError error) {
                dismissLoading();
            }
            @Override
            public void onSuccess(Call<LoginsEntity> call, LoginsEntity entity) {
                dismissLoading();
                if (entity.getCode() == 0) {
                    MessageUtils.showToast("已开启聊天消息提醒");
                    EventBus.getDefault().post("getsus");
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Every click needs the stored isLogin_hr flag. Without it the user is sent to
        // A12LoginActivity and no click action runs.
        if (!new SpUtils().getBoolean("isLogin_hr", false)) {
            MessageUtils.showToast("请先登录");
            startActivity(new Intent(getActivity(), A12LoginActivity.class));
            return;
        }
        switch (v.getId()) {
            case R.id.msg_rel2: //消息通知
                // The server update runs only after permission is granted and user info with data
                // has arrived. Otherwise the row is hidden instead.
                PermissionUtils.requestNotificationPermission(getActivity(), new PermissionUtils.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        if (suerInfo != null && suerInfo.getData() != null) {
                            updateNewsRemind();
                        } else {
                            binding.messageLayout.setVisibility(View.GONE);
                        }
                    }
                });
                break;
            case R.id.msg_rel4:
                startActivity(new Intent(getActivity(), A12ConverNotesFActivity.class));
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_a12_msg_list, container, false);
        // initViews must run before loadChatList so the adapter exists when the reply arrives.
        // Both must run before register, because sticky events are delivered during register and
        // use binding.
        initViews();
        loadChatList();
        EventBus.getDefault().register(this);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Keeps events from reaching a destroyed view. A later onCreateView registers again and
        // receives any sticky events again.
        EventBus.getDefault().unregister(this);
    }

    // 用户信息: the reminder row hides only for newsRemind "1" with notifications on.
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onUserInfoEvent(SuerInfosEntity suerInf) {
        // A non-zero code is ignored and the previous suerInfo stays. A null newsRemind counts as
        // off, because the literal "1" is the receiver of equals.
        if (suerInf.getCode() == 0) {
            suerInfo = suerInf;
            boolean remindOn = "1".equals(suerInf.getData().getNewsRemind())
                    && NotificationUtils.isNotificationEnabled(getActivity());
            binding.messageLayout.setVisibility(remindOn ? View.GONE : View.VISIBLE);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(String refresh) {
        // Only the exact string "home_refres" reloads the list, and other strings such as "getsus"
        // are ignored. If that string was posted as sticky, registering also delivers it, which
        // reloads the list a second time.
        if (refresh.equals("home_refres")) {
            loadChatList();
        }
    }

    // 信息高度
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onHeightEvent(HightEntity hight) {
        // Heights of 0 or less are ignored. The spacer gets full width and the given pixel height,
        // and the new RelativeLayout params replace its old ones.
        if (hight.getHight() > 0) {
            binding.statusBarSpacer.setLayoutParams(new RelativeLayout.LayoutParams(-1, hight.getHight()));
        }
    }
}
