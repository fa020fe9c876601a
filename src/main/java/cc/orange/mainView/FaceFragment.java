/*
 * Builds a chat-list screen with a second panel for posting short text: onCreateView inflates the
 * layout, initViews styles it and binds the adapter to dataList, then a collect call and a
 * chat-list load start and the fragment registers with EventBus. dataList is shared by the
 * adapter, the item and reply taps and every reload, which clears and refills it before notifying
 * the adapter. User info arrives as a sticky SuerInfosEntity event and is kept in suerInfo, which
 * the notification tip and the permission callback read. onClick routes taps to the
 * notification-permission flow, panel switching, a text popup that posts through sendHole, or the
 * collect-and-reload call.
 */
package cc.orange.mainView;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.RequiresApi;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import cc.orange.R;
import cc.orange.adapter.A12HomeAdapter;
import cc.orange.base.BaseFragment;
import cc.orange.binding.FaceFragmentBinding;
import cc.orange.entity.ChatListEntity;
import cc.orange.entity.LoginsEntity;
import cc.orange.entity.SuerInfosEntity;
import cc.orange.entity.UpdataUserPostEntity;
import cc.orange.http.ApiService;
import cc.orange.utils.MessageUtils;
import cc.orange.utils.NotificationUtils;
import cc.orange.utils.PermissionUtils;
import cc.orange.utils.popup.ShakeInputPopup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.xcheng.retrofit.RetrofitFactory;
import com.xcheng.retrofit.Call;
import com.xcheng.retrofit.DefaultCallback;
import com.xcheng.retrofit.HttpError;

import app.permission.SpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

import org.json.JSONObject;

public class FaceFragment extends BaseFragment implements View.OnClickListener{

    /**
     * Assigned in onCreateView; every view access in this class runs after that, from initViews,
     * clicks or event handlers.
     */
    private FaceFragmentBinding binding;
    private A12HomeAdapter adapter;
    /**
     * The same list instance is handed to the adapter and never reassigned, so clearing or filling
     * it and then calling notifyDataSetChanged is how rows change.
     */
    private List<ChatListEntity.Data.DataList> dataList = new ArrayList<>();
    /**
     * Stays null until the first user-info event with code 0; each reader checks it and its data
     * for null first.
     */
    private SuerInfosEntity suerInfo;

    private SpUtils spUtils;
    public FaceFragment() {
        // Required empty public constructor
    }


    /**
     * Replaces dataList with the server's list, so the two loads started together in onCreateView
     * cannot leave rows twice. The "1" argument matches the type_t "1" passed when an item is tapped;
     * HomeFragment uses "0" for both.
     */
    private void loadChatList(){
        //获取聊天列表
        RetrofitFactory.create(ApiService.class).chatList(getToken(), "1").enqueue(new DefaultCallback<ChatListEntity>() {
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
                if (entity.getCode() == 0){
                    dataList.clear();
                    dataList.addAll(entity.getData().getDataList());
                    adapter.notifyDataSetChanged();
                } else {
                    MessageUtils.showToast(entity.getMsg());
                }
            }
        });
    }
    /**
     * Decides the tip from newsRemind and the system setting: "0" shows it; "1" with notifications
     * enabled hides it; "1" with notifications off, or any other value, shows it; no user info
     * hides it. Example: newsRemind "1" and notifications disabled gives VISIBLE.
     */
    private void refreshNewsRemindView(){
        boolean notificationsOn = NotificationUtils.isNotificationEnabled(getActivity());
        if (suerInfo != null && suerInfo.getData() != null) {
            if (suerInfo.getData().getNewsRemind().equals("0")) {
                binding.notifyTipLayout.setVisibility(View.VISIBLE);
            } else if (suerInfo.getData().getNewsRemind().equals("1") && notificationsOn) {
                binding.notifyTipLayout.setVisibility(View.GONE);
            } else {
                binding.notifyTipLayout.setVisibility(View.VISIBLE);
            }
        } else {
            binding.notifyTipLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Chains two requests: the chat list is reloaded only after collect answers with code 0. On a
     * non-zero code the server message is toasted, and on an HTTP error only the loading dialog is
     * dismissed, so the list keeps its rows.
     */
    private void collectAndReload(){
        RetrofitFactory.create(ApiService.class).collect(getToken()).enqueue(new DefaultCallback<ChatListEntity>() {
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
                if (entity.getCode() == 0){
                    dataList.clear();
                    loadChatList();
                } else {
                    MessageUtils.showToast(entity.getMsg());
                }
            }
        });
    }
    /**
     * Must run after binding is inflated and before any load response arrives, since the callbacks
     * call adapter.notifyDataSetChanged.
     */
    private void initViews() {
        binding.titleBackground.setBackgroundResource(R.drawable.icon_a1_titleback);
        binding.titleText.setTextColor(getResources().getColor(R.color.white));

        binding.notifyTipText.setTextColor(getResources().getColor(R.color.color_ffff5bf4));
        binding.headerLayout.setBackgroundResource(R.drawable.shape_face1_bb1);
        binding.footerLayout.setVisibility(View.VISIBLE);
        binding.bottomLayout.setVisibility(View.GONE);

        binding.iconImage.setImageResource(R.drawable.icon_a12_msglist_img1);
        binding.replyButton.setBackgroundResource(R.drawable.shape_login_a12_btn);
        binding.replyButton.setTextColor(getResources().getColor(R.color.white));

        // These seven views share this fragment as listener; onClick tells them apart by view id.
        binding.notifyTipLayout.setOnClickListener(this);
        binding.footerLayout.setOnClickListener(this);
        binding.bottomLayout.setOnClickListener(this);
        binding.throwButton.setOnClickListener(this);
        binding.pickButton.setOnClickListener(this);
        binding.buttonLayout.setOnClickListener(this);
        binding.replyButton.setOnClickListener(this);

        //聊天
        adapter = new A12HomeAdapter(dataList);
        binding.listView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.listView.setAdapter(adapter);
        // Tapping a row opens that contact's conversation with the row's id, display name and
        // spare status.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), A12ConversationListActivity.class);
                intent.putExtra("uid",""+dataList.get(position).getWomanId());
                intent.putExtra("u_name",""+dataList.get(position).getName());
                // This put replaces the u_name set on the line above, so the extra carries the
                // remark name when it is non-empty and the plain name otherwise.
                intent.putExtra("u_name",""+(TextUtils.isEmpty(dataList.get(position).getRemarkName())?dataList.get(position).getName():dataList.get(position).getRemarkName()));
                intent.putExtra("u_spare",""+dataList.get(position).getSpareStatus());
                intent.putExtra("type_t","1");
                startActivity(intent);
                // The unread count is zeroed only in the local list, so the row's badge clears at
                // once; the next reload takes whatever the server returns.
                dataList.get(position).setUnreadNum(0);
                adapter.notifyDataSetChanged();
            }
        });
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
                            MessageUtils.showToast("已开启聊天消息提醒");
                            // Every String subscriber receives this, including onRefreshEvent
                            // here, which ignores any value other than "home_refres".
                            EventBus.getDefault().post("getsus");
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only the granted path is handled; with user info present the remind flag is sent to
            // the server, without it the tip is simply hidden.
            case R.id.face1_rel0:
                PermissionUtils.requestNotificationPermission(getActivity(), new PermissionUtils.PermissionCallback() {
                    @RequiresApi(api = Build.VERSION_CODES.O)
                    @Override
                    public void onGranted() {
                        if (suerInfo != null && suerInfo.getData() != null) {
                            suerInfo.getData().getNewsRemind().equals("1");
                            updateNewsRemind();
                        } else {
                            binding.notifyTipLayout.setVisibility(View.GONE);
                        }
                    }
                });
                break;
            // This id and face1_rel3 below do the same thing: swap the tip panel for the list
            // panel.
            case R.id.face1_rel1:
                binding.holeTipLayout.setVisibility(View.GONE);
                binding.listLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.face1_rel3:
                binding.holeTipLayout.setVisibility(View.GONE);
                binding.listLayout.setVisibility(View.VISIBLE);
                break;
            // Opens the text popup; a submitted text goes to sendHole.
            case R.id.shell_shellike:
                showTreeHoleInput(1);
                break;
            // Opens the conversation of the first row, index 0, with type_t "1"; an empty list
            // gives a toast instead. Unlike a row tap, u_name here is always the plain name.
            case R.id.shell_retur:
                if (dataList.size()>0){
                    Intent intent = new Intent(getActivity(), ConversationListActivity.class);
                    intent.putExtra("uid",""+dataList.get(0).getWomanId());
                    intent.putExtra("u_name",""+dataList.get(0).getName());
                    intent.putExtra("u_spare",""+dataList.get(0).getSpareStatus());
                    intent.putExtra("type_t","1");
                    startActivity(intent);
                    dataList.get(0).setUnreadNum(0);
                    adapter.notifyDataSetChanged();
                }else {
                    MessageUtils.showToast(  "暂时还没人回应你");
                }
                break;
            case R.id.shell_recives:
                collectAndReload();
                break;
            case R.id.msg_rel4:
                startActivity(new Intent(getActivity(), A12ConverNotesFActivity.class));
                break;
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        spUtils = new SpUtils();
        binding = DataBindingUtil.inflate(inflater,R.layout.fragment_face_a1,container,false);
        initViews();
        // Both requests run at once and their responses may arrive in either order; the refill in
        // loadChatList keeps the rows from doubling.
        collectAndReload();
        loadChatList();
        // Registration comes after initViews because the event handlers below use binding and
        // adapter. It is undone in onDestroyView, so a recreated view registers again.
        EventBus.getDefault().register(this);
        return binding.getRoot();
    }
    /**
     * Pairs with the register call in onCreateView, so events stop reaching this fragment once its
     * views are gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
    // 发布碎语
    private void sendHole(String content) {
        // JSONObject.quote escapes quotes and control characters in the user's text
        String str = "{\"sendContent\":" + JSONObject.quote(content) + "}";
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), str);
        RetrofitFactory.create(ApiService.class).holeAdd(getToken(), body)
                .enqueue(new DefaultCallback<ChatListEntity>() {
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
                            MessageUtils.showToast("已扔进树洞");
                        } else {
                            MessageUtils.showToast(entity.getMsg());
                        }
                    }
                });
    }

    /**
     * Receives every String event on the main thread. Being sticky, it also gets the last String
     * posted with postSticky as soon as it registers, so a pending "home_refres" triggers a reload
     * right after the view is created.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(String event) {
        if (event.equals("home_refres")) {
            dataList.clear();
            loadChatList();
        }
    }

    /**
     * Sticky delivery lets user info posted before this view existed reach it on registration.
     * Example: sex 1 and name "A" give a male-symbol subtitle "♂ A" and the img3 error avatar; any
     * other sex value gives the female symbol and img4.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onUserInfoEvent(SuerInfosEntity suerInf) {
        // Only code 0 is applied. suerInfo is stored before refreshNewsRemindView, because that method
        // reads the field.
        if (suerInf.getCode() == 0) {
            suerInfo = suerInf;
            RequestOptions options = new RequestOptions();
            options.error(suerInf.getData().getSex() == 1?R.drawable.icon_login_img3: R.drawable.icon_login_img4);
            Glide.with(getActivity()).load(suerInf.getData().getHeadPhoto()).apply(options).into(binding.avatarImage);
            binding.subtitleText.setText(""+((suerInf.getData().getSex()==1)?"♂ ":"♀ ")+suerInf.getData().getName());
            refreshNewsRemindView();
        }
    }

    /**
     * The popup is anchored on iconImage; onShow does nothing and onSubmit forwards the entered
     * text to sendHole.
     */
    private void showTreeHoleInput(int requestCode) {
        ShakeInputPopup.showShakeInputPopup(getActivity(), binding.iconImage, new ShakeInputPopup.Listener() {
            @Override
            public void onShow() {
            }
            @Override
            public void onSubmit(String content) {
                sendHole(content);
            }
        });
    }

}
