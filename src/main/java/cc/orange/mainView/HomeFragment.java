/*
 * Shows the chat list of type "0": onCreateView inflates the layout, initViews binds HomeAdapter
 * to dataList and wires two click targets, loadChatList fetches the rows, then the fragment
 * registers with EventBus. Each successful load replaces dataList, may raise a system notification
 * with the unread total, and posts that total as a HomeTotalNumEntity. Sticky events bring user
 * info, kept in suerInfo where it drives msgRel2's visibility and the notification check, along
 * with refresh requests and a header height. onResume and onPause report the page's start and end
 * to PageMonitor.
 */
package cc.orange.mainView;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.RequiresApi;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import cc.orange.R;
import cc.orange.adapter.HomeAdapter;
import cc.orange.base.BaseFragment;
import cc.orange.binding.FragmentHomeBinding;
import cc.orange.entity.ChatListEntity;
import cc.orange.entity.HightEntity;
import cc.orange.entity.HomeTotalNumEntity;
import cc.orange.entity.LoginsEntity;
import cc.orange.entity.SuerInfosEntity;
import cc.orange.entity.UpdataUserPostEntity;
import cc.orange.http.ApiService;
import cc.orange.utils.MessageUtils;
import cc.orange.utils.NotificationHelper;
import cc.orange.utils.NotificationUtils;
import cc.orange.utils.PermissionUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.xcheng.retrofit.RetrofitFactory;
import com.xcheng.retrofit.Call;
import com.xcheng.retrofit.DefaultCallback;
import com.xcheng.retrofit.HttpError;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;
import app.monitor.PageMonitor;

public class HomeFragment extends BaseFragment implements View.OnClickListener {
    private FragmentHomeBinding binding;
    /**
     * One list shared with the adapter for the fragment's whole life; reloads clear and refill it
     * in place.
     */
    private List<ChatListEntity.Data.DataList> dataList = new ArrayList<>();
    private HomeAdapter adapter;
    /**
     * Null until a code-0 user-info event arrives; loadChatList and the permission callback check
     * it before use.
     */
    private SuerInfosEntity suerInfo;
    public HomeFragment() {
        // Required empty public constructor
    }
    /**
     * Like FaceFragment's version, this replaces dataList with the server's list, so a recreated
     * view or a reload started alongside cannot leave rows twice. "0" matches the type_t "0" used
     * on item tap.
     */
    private void loadChatList(){
        //获取聊天列表
        RetrofitFactory.create(ApiService.class).chatList(getToken(), "0").enqueue(new DefaultCallback<ChatListEntity>() {
            @Override
            public void onStart(Call<ChatListEntity> call) {
                showLoading(getActivity());
            }
            @Override
            public void onError(Call<ChatListEntity> call, HttpError error) {
                dismissLoading();
            }
            @RequiresApi(api = Build.VERSION_CODES.O)
            @Override
            public void onSuccess(Call<ChatListEntity> call, ChatListEntity entity) {
                dismissLoading();
                if (entity.getCode() == 0){
                    dataList.clear();
                    dataList.addAll(entity.getData().getDataList());
                    adapter.notifyDataSetChanged();
                    // Without user info yet, no notification is shown; the total is still posted.
                    if (entity.getData().getTotalNum()>0 && suerInfo != null && suerInfo.getData() != null){
                        boolean notificationsOn = NotificationUtils.isNotificationEnabled(getActivity());
                        // A system notification needs both the user's flag "1" and notifications
                        // enabled. Example: totalNum 3 with both true shows a notification whose
                        // text is "3".
                        if (suerInfo.getData().getNewsRemind().equals("1") && notificationsOn ){
                            NotificationHelper.showNotification(getActivity(),""+entity.getData().getTotalNum());
                        }
                    }
                    // Posted on every code-0 response, even when the total is 0, so listeners can
                    // clear a badge.
                    EventBus.getDefault().post(new HomeTotalNumEntity(entity.getData().getTotalNum()));
                } else {
                    MessageUtils.showToast(entity.getMsg());
                }

            }
        });
    }

    /**
     * Must run after binding is inflated and before loadChatList, whose success callback calls
     * adapter.notifyDataSetChanged.
     */
    private void initViews() {
        adapter = new HomeAdapter(dataList);
        binding.homeRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.homeRecycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), ConversationListActivity.class);
                intent.putExtra("uid",""+dataList.get(position).getWomanId());
                intent.putExtra("u_name",""+(TextUtils.isEmpty(dataList.get(position).getRemarkName())?dataList.get(position).getName():dataList.get(position).getRemarkName()));
                intent.putExtra("u_spare",""+dataList.get(position).getSpareStatus());
                // Type "0" matches the chatList argument in loadChatList; u_name prefers the
                // remark name when it is non-empty.
                intent.putExtra("type_t","0");
                startActivity(intent);
                dataList.get(position).setUnreadNum(0);
                adapter.notifyDataSetChanged();
            }
        });
        // Only these two views are wired; onClick handles their ids.
        binding.msgRel2.setOnClickListener(this);
        binding.msgRel4.setOnClickListener(this);
    }

    //开启聊天消息提醒
    private void updateNewsRemind() {
        UpdataUserPostEntity entity = new UpdataUserPostEntity();
        entity.setNewsRemind("1");
        String str = new com.google.gson.Gson().toJson(entity);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), str);
        RetrofitFactory.create(ApiService.class).updateUser(getToken(), body)
                .enqueue(new DefaultCallback<LoginsEntity>() {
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
                            if (suerInfo != null && suerInfo.getData() != null) {
                                suerInfo.getData().setNewsRemind("1");
                                MessageUtils.showToast("已开启聊天消息提醒");
                                EventBus.getDefault().post("getsus");
                            }
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // On grant with user info, the update and the list reload start together; the reload
            // does not wait for the update's response.
            case R.id.msg_rel2: //消息通知
                PermissionUtils.requestNotificationPermission(getActivity(), new PermissionUtils.PermissionCallback() {
                    @RequiresApi(api = Build.VERSION_CODES.O)
                    @Override
                    public void onGranted() {
                        if (suerInfo != null && suerInfo.getData() != null) {
                            suerInfo.getData().getNewsRemind().equals("1");
                            updateNewsRemind();
                            dataList.clear();
                            loadChatList();
                        } else {
                            binding.msgRel2.setVisibility(View.GONE);
                        }
                    }
                });
                break;
            // Opens the notes screen with no extras.
            case R.id.msg_rel4:
                startActivity(new Intent(getActivity(), ConverNotesFActivity.class));
                break;
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,R.layout.fragment_home,container, false);
        initViews();
        loadChatList();
        // Registered after initViews because the event handlers use binding and adapter. It is
        // undone in onDestroyView, so a recreated view registers again.
        EventBus.getDefault().register(this);
        return binding.getRoot();
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
    @Override
    public void onPause() {
        // pageEnd is reported only while the fragment is visible; onResume reports pageStart every
        // time. Both use this.toString() as the key, so start and end match for one instance.
        if (!isHidden()) {
            PageMonitor.pageEnd(getActivity().getApplicationContext(),this.toString());
        }
        super.onPause();
    }
    @Override
    public void onResume() {
        super.onResume();
        PageMonitor.pageStart(getActivity().getApplicationContext(),this.toString());
    }

    // 用户信息
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onUserInfoEvent(SuerInfosEntity suerInf) {
        if (suerInf.getCode() == 0) {
            Log.v("----okhttps",""+suerInf);
            suerInfo = suerInf;
            // Read here once, so the visibility below reflects the system setting at the time the
            // user info arrives.
            boolean notificationsOn = NotificationUtils.isNotificationEnabled(getActivity());

            Log.v("----okhttps2",""+notificationsOn);

            if (suerInf != null && suerInf.getData() != null) {
                // The same visibility rule as FaceFragment.refreshNewsRemindView, applied to msgRel2.
                // It is hidden only for "1" with notifications enabled.
                if (suerInf.getData().getNewsRemind().equals("0")) {
                    binding.msgRel2.setVisibility(View.VISIBLE);
                } else if (suerInf.getData().getNewsRemind().equals("1") && notificationsOn) {
                    binding.msgRel2.setVisibility(View.GONE);
                } else {
                    binding.msgRel2.setVisibility(View.VISIBLE);
                }
            } else {
                binding.msgRel2.setVisibility(View.GONE);
            }
        }
    }
    /**
     * Any String event reaches this handler, but only "home_refres" reloads; "getsus" from
     * updateNewsRemind is ignored here.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(String refresh) {
        if (refresh.equals("home_refres")) {
            dataList.clear();
            loadChatList();
        }
    }
    // 信息高度
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onHeightEvent(HightEntity hight) {
        // Non-positive heights are ignored and the current layout is kept. Example: 120 makes
        // faceTitle1 full width and 120 px tall. The new params replace any
        // rules or margins faceTitle1 had.
        if (hight.getHight()> 0){
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, hight.getHight());
            binding.faceTitle1.setLayoutParams(layoutParams);
        }
    }
}
