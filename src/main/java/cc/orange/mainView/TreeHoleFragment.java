/*
 * Runs a profile screen inside a fragment: it shows the user's photo and name, switches between
 * two panels by the user's spare status, and shows a banner while chat reminders are off. Data
 * arrives over the default EventBus, which is registered in onCreateView and unregistered in
 * onDestroyView. Sticky user-info and height events reach it as soon as it registers, and the
 * latest user info stays in userInfo for later clicks and string events. Clicks need the
 * isLogin_hr flag; they open other screens or send network updates that, on success, change
 * userInfo and the panels and post strings back on the bus. Three one-time hand hints are shown
 * one at a time by updateHandHints, which reads the hand_1 to hand_3 flags that clicks and
 * responses set.
 */
package cc.orange.mainView;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.databinding.DataBindingUtil;

import cc.orange.R;
import cc.orange.base.BaseFragment;
import cc.orange.binding.FragmentMsgListBinding;
import cc.orange.entity.BaseEntity;
import cc.orange.entity.HightEntity;
import cc.orange.entity.IsLoginsEntity;
import cc.orange.entity.LoginsEntity;
import cc.orange.entity.MsgLoginUI3Entity;
import cc.orange.entity.SuerInfosEntity;
import cc.orange.entity.UpdataUserPostEntity;
import cc.orange.http.ApiService;
import cc.orange.utils.MessageUtils;
import cc.orange.utils.NotificationUtils;
import cc.orange.utils.PermissionUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.xcheng.retrofit.RetrofitFactory;
import com.xcheng.retrofit.Call;
import com.xcheng.retrofit.DefaultCallback;
import com.xcheng.retrofit.HttpError;

import app.permission.SpUtils;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

public class TreeHoleFragment extends BaseFragment implements View.OnClickListener{
    /**
     * Latest user info whose code was 0, taken from the sticky event; it stays null until one
     * arrives, and each use checks it and its data first.
     */
    private SuerInfosEntity userInfo;

    private FragmentMsgListBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_msg_list, container, false);
        // Registering delivers any stored sticky SuerInfosEntity and HightEntity at once, so
        // binding must already be set here; onDestroyView undoes this registration.
        EventBus.getDefault().register(this); // 订阅自己的事件
        initListeners();
        return binding.getRoot();
    }

    /**
     * Message 1 runs the hint check again; clicks that open another screen send it after 1000 ms,
     * so the hints reflect the flag the click just set.
     */
    private Handler handler = new Handler(){

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);

            if (msg.what == 1) {
                updateHandHints();
            }
        }
    };


    /**
     * Shows the reminder banner (msglistRel2) unless the profile has reminders on and the app may
     * post notifications. Example: newsRemind "1" with notifications blocked still shows it, "0"
     * always shows it, and with no user info it is hidden. getNewsRemind must not be null here.
     */
    private void refreshNewsRemindView() {
        boolean isOpen = NotificationUtils.isNotificationEnabled(getActivity());
        if (userInfo != null && userInfo.getData() != null) {
            if (userInfo.getData().getNewsRemind().equals("0")) {
                binding.msglistRel2.setVisibility(View.VISIBLE);
            } else if (userInfo.getData().getNewsRemind().equals("1") && isOpen) {
                binding.msglistRel2.setVisibility(View.GONE);
            } else {
                binding.msglistRel2.setVisibility(View.VISIBLE);
            }
        } else {
            binding.msglistRel2.setVisibility(View.GONE);
        }
    }

    /**
     * Shows at most one bobbing hint, checked in order: homeHend1 while hand_1 is 0, then
     * homeHend1Img while hand_2 is 0 (both need msglistRel31 visible), then homeHend2 while hand_3
     * is 0 and msglistRel3 is visible. A flag of 1 means that hint is done, and each hint that is
     * passed over is hidden.
     */
    private void updateHandHints(){
        SpUtils spUtils = new SpUtils();

        boolean login_hr = spUtils.getBoolean("isLogin_hr", false);
        // When logged out, the hints are left as they are.
        if (!login_hr){
            return;
        }
        //先判断第一个
        int hand_1 = spUtils.getInt("hand_1", 0);
        if (hand_1 == 0 && binding.msglistRel31.getVisibility() == View.VISIBLE) {
            binding.homeHend1.setVisibility(View.VISIBLE);
            animateHand(binding.homeHend1);
            //关闭第二个
            binding.homeHend2.setVisibility(View.GONE);
            binding.homeHend1Img.setVisibility(View.GONE);
            // Returning keeps the later hints from showing; setting the others to GONE also stops
            // their bobbing after the current pass, because animateHand only restarts visible
            // views.
            return;
        }else {
            binding.homeHend1.clearAnimation();
            binding.homeHend1.setVisibility(View.GONE);
        }

        int hand_2 = spUtils.getInt("hand_2", 0);
        if (hand_2 == 0 && binding.msglistRel31.getVisibility() == View.VISIBLE) {
            binding.homeHend1Img.setVisibility(View.VISIBLE);
            animateHand(binding.homeHend1Img);
            binding.homeHend2.setVisibility(View.GONE);
            binding.homeHend1.setVisibility(View.GONE);
            return;
        }else {
            binding.homeHend1Img.clearAnimation();
            binding.homeHend1Img.setVisibility(View.GONE);
        }

        int hand_3 = spUtils.getInt("hand_3", 0);
        if (hand_3 == 0 && binding.msglistRel3.getVisibility() == View.VISIBLE) {
            binding.homeHend2.setVisibility(View.VISIBLE);
            binding.homeHend1.setVisibility(View.GONE);
            binding.homeHend1Img.setVisibility(View.GONE);
            animateHand(binding.homeHend2);
            return;
        }else {
            binding.homeHend2.clearAnimation();
            binding.homeHend2.setVisibility(View.GONE);
        }
    }

    /**
     * Runs right after bus registration, so sticky user info may already have set the panels that
     * updateHandHints checks.
     */
    private void initListeners() {
        binding.msglistRel2.setOnClickListener(this);
        binding.msglistRel311.setOnClickListener(this);
        binding.msglistRel312.setOnClickListener(this);
        binding.msglistRel3s1.setOnClickListener(this);
        binding.msglistRel3s2.setOnClickListener(this);
        binding.msglistRel3s3.setOnClickListener(this);
        // Takes taps on this overlay so they don't reach the views beneath it; the listener does
        // nothing else.
        binding.msglistRel5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 只拦截点击
            }
        });
        updateHandHints();

        // Here msglistRel4 and msglistRel5 follow the login flag both ways; onLoginEvent only ever
        // shows them.
        boolean login_hr = new SpUtils().getBoolean("isLogin_hr", false);
        if (login_hr) {
            binding.msglistRel4.setVisibility(View.VISIBLE);
            binding.msglistRel5.setVisibility(View.VISIBLE);
        }else {
            binding.msglistRel4.setVisibility(View.GONE);
            binding.msglistRel5.setVisibility(View.GONE);
        }
    }

    /**
     * Turns chat reminders on at the server by sending newsRemind "1" as JSON with the token. On
     * code 0 it shows a toast and posts "getsus"; it does not change userInfo or the banner, and a
     * failure only closes the loading dialog.
     */
    private void updateNewsRemind() {
        UpdataUserPostEntity entity = new UpdataUserPostEntity();
        entity.setNewsRemind("1");
        String jsonStr = new com.google.gson.Gson().toJson(entity);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonStr);
        RetrofitFactory.create(ApiService.class).updateUser(getToken(),body).enqueue(new DefaultCallback<LoginsEntity>() {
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

    /**
     * 青少年模式开关
     */
    private void toggleSpareStatus() {
        if (userInfo != null && userInfo.getData() != null) {
            String spareSt = userInfo.getData().getSpareStatus();
            // Flips the status: "1" becomes "0", and any other value becomes "1".
            if (spareSt.equals("1")) {
                spareSt = "0";
            }else {
                spareSt = "1";
            }
            // The body is built by hand and carries only spareStatus.
            String jsonStr = "{\"spareStatus\":\"" + spareSt + "\"}";
            RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonStr);
            // A final copy, so the anonymous callback can read it.
            String finalSpareSt = spareSt;
            RetrofitFactory.create(ApiService.class).updateSpareStatus(getToken(),body).enqueue(new DefaultCallback<BaseEntity>() {
                @Override
                public void onStart(Call<BaseEntity> call) {
                    showLoading(getActivity());
                }

                @Override
                public void onError(Call<BaseEntity> call, HttpError error) {
                    dismissLoading();
                    // A failed request posts MsgLoginUI3Entity(true) for other subscribers.
                    EventBus.getDefault().post(new MsgLoginUI3Entity(true));
                }

                @Override
                public void onSuccess(Call<BaseEntity> call, BaseEntity entity) {
                    dismissLoading();
                    // Only code 0 changes the local status and the panels: "0" shows msglistRel31
                    // and "1" shows msglistRel3, the same mapping onUserInfoEvent uses.
                    if (entity.getCode() == 0) {
                        if (finalSpareSt.equals("0")) {
                            userInfo.getData().setSpareStatus(finalSpareSt);
                            binding.msglistRel3.setVisibility(View.GONE);
                            binding.msglistRel31.setVisibility(View.VISIBLE);
                        }else {
                            userInfo.getData().setSpareStatus(finalSpareSt);
                            binding.msglistRel31.setVisibility(View.GONE);
                            binding.msglistRel3.setVisibility(View.VISIBLE);
                        }
                        //发更新信息
                        EventBus.getDefault().post("home_refres");
                    }else {
                        MessageUtils.showToast(entity.getMsg());
                    }
                    // Marks the second hint done whether or not the server accepted the change,
                    // then checks the hints again.
                    SpUtils spUtils = new SpUtils();
                    spUtils.put("hand_2", 1);
                    updateHandHints();
                }
            });
        }
    }

    /**
     * Each click first needs the isLogin_hr flag; without it the user is sent to LoginActivity and
     * the click goes no further.
     */
    @Override
    public void onClick(View v) {
        SpUtils spUtils = new SpUtils();
        boolean login_hr = spUtils.getBoolean("isLogin_hr", false);
        if (!login_hr){
            MessageUtils.showToast("请先登录");
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            startActivity(intent);
            return;
        }
        switch (v.getId()) {
            case R.id.msglist_rel3s_3:{//壳聊
                Intent intent = new Intent(getActivity(), ShellLikeActivity.class);
                startActivity(intent);
                break;
            }
            // Opens the same screen as msglist_rel3s_3 but also marks the first hint done; the
            // delayed message updates the hints after the new screen opens.
            case R.id.msglist_rel31_2:{
                spUtils.put("hand_1", 1);
                Intent intent = new Intent(getActivity(), ShellLikeActivity.class);
                startActivity(intent);
                handler.sendEmptyMessageDelayed(1, 1000);
                break;
            }
            case R.id.msglist_rel3s_1:{//缘摇
                spUtils.put("hand_3", 1);
                Intent intent = new Intent(getActivity(), FateShakeActivity.class);
                startActivity(intent);
                handler.sendEmptyMessageDelayed(1, 1000);
                break;
            }
            // Both buttons toggle the spare status.
            case R.id.msglist_rel31_1:
            case R.id.msglist_rel3s_2:{//家长
                toggleSpareStatus();
                break;
            }
            case R.id.msglist_rel2:{
                // Tapping the banner asks for notification permission; once it is granted,
                // reminders are turned on at the server, or, without user info, the banner is
                // simply hidden.
                PermissionUtils.requestNotificationPermission(getActivity(), new PermissionUtils.PermissionCallback() {
                    @Override
                    @RequiresApi(api = Build.VERSION_CODES.O)
                    public void onGranted() {
                        if (userInfo != null && userInfo.getData() != null) {
                            userInfo.getData().getNewsRemind().equals("1");
                            updateNewsRemind();
                        } else {
                            binding.msglistRel2.setVisibility(View.GONE);
                        }
                    }
                });
                break;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this); // 反注册
    }

    /**
     * Acts only on a login event: it checks the hints again and shows the two logged-in sections.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(IsLoginsEntity entity) {
        if (entity.isLogins()) {
            updateHandHints();
            binding.msglistRel4.setVisibility(View.VISIBLE);
            binding.msglistRel5.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Receives every String posted on the default bus, including this class's own "getsus" and
     * "home_refres", which match neither test. A message containing "Teenagers" or "true" can only
     * turn the status off: with status "1" the flip gives "0" and toggleSpareStatus sends it,
     * while with "0" the flip gives "1" and nothing is sent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String msg) {
        if (userInfo != null && userInfo.getData() != null) {
            if (msg.contains("Teenagers") || msg.contains("true")) {
                String spareSt = userInfo.getData().getSpareStatus();
                if (spareSt.equals("1")) {
                    spareSt = "0";
                }else {
                    spareSt = "1";
                }
                if (spareSt.equals("0")) {//关闭青年模式
                    toggleSpareStatus();
                }
            }
        }
    }

    /**
     * Sticky, so the last posted user info arrives at registration as well as on later posts. A
     * non-zero code is ignored, and userInfo keeps its old value.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)//粘性事件
    public void onUserInfoEvent(SuerInfosEntity entity) {
        if (entity.getCode() == 0) {
            userInfo = entity;
            // The image shown when loading fails depends on sex: 1 picks one drawable, and any
            // other value picks the other.
            RequestOptions options = new RequestOptions().error(entity.getData().getSex() == 1 ? R.drawable.icon_login_img3 : R.drawable.icon_login_img4);
            Glide.with(getActivity()).load(entity.getData().getHeadPhoto()).apply(options).into(binding.msglistImg1);
            binding.msglistText7.setText(entity.getData().getName());

            // Any status other than "0" shows msglistRel3 and marks hints 1 and 2 done, since both
            // of those hints need msglistRel31 to be visible.
            if (entity.getData().getSpareStatus().equals("0")) {//关闭了
                binding.msglistRel3.setVisibility(View.GONE);
                binding.msglistRel31.setVisibility(View.VISIBLE);
            }else {
                binding.msglistRel31.setVisibility(View.GONE);
                binding.msglistRel3.setVisibility(View.VISIBLE);

                //下面提示不要了
                SpUtils spUtils = new SpUtils();
                spUtils.put("hand_1", 1);
                spUtils.put("hand_2", 1);
                updateHandHints();
            }

            // The banner's state depends on the userInfo just stored.
            refreshNewsRemindView();
        }
    }

    /**
     * Sticky height for the title bar; a value of zero or less leaves the layout as it is. The new
     * params fill the parent's width at exactly this height.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)//粘性事件
    public void onHeightEvent(HightEntity entity) {
        Log.v("---->3", entity.getHight() + "");
        if (entity.getHight() > 0) {
            ViewGroup.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, entity.getHight());
            binding.msglistTitle.setLayoutParams(layoutParams);
        }
    }

    /**
     * Bobs the view while it is visible and attached. It moves 20 px down and back over 1500 ms,
     * then 20 px up and back, and each end starts the other animator. A later call on the same
     * view cancels this pair (auto-cancel on the same property), and the tag keeps it from restarting.
     */
    private void animateHand(View handView) {
        // Each animator moves out and back to 0, so the view rests at its starting offset between
        // passes.
        ObjectAnimator moveDownAnimator = ObjectAnimator.ofFloat(handView, "translationY", 0f, 20f, 0f);
        ObjectAnimator moveUpAnimator = ObjectAnimator.ofFloat(handView, "translationY", 0f, -20f, 0f);
        moveDownAnimator.setDuration(1500);
        moveUpAnimator.setDuration(1500);
        moveDownAnimator.setAutoCancel(true);
        moveUpAnimator.setAutoCancel(true);
        handView.setTag(moveDownAnimator);
        moveDownAnimator.start();
        // A listener added after start still gets the end callback, which comes 1500 ms later.
        moveDownAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (handView.getTag() == moveDownAnimator && handView.getVisibility() == View.VISIBLE && handView.isAttachedToWindow()) moveUpAnimator.start();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        moveUpAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (handView.getTag() == moveDownAnimator && handView.getVisibility() == View.VISIBLE && handView.isAttachedToWindow()) moveDownAnimator.start();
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
