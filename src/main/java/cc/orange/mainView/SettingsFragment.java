/*
 * Runs the settings screen: it shows the user's profile from the server and sends edits for name,
 * account, password, push and teen-mode settings, account deletion and logout. Each edit goes
 * through the same pattern: build a JSON body with Gson, enqueue a call with the stored token,
 * show a loading indicator, then reload the profile through loadUserInfo on a zero result code.
 * loadUserInfo is the single place that fills the views, caches profile fields in preferences and
 * publishes login-UI events. EventBus links the fragment to the rest of the app: it reloads on a
 * "getsus" string, resets on a logged-out IsLoginsEntity and sizes a spacer from a sticky
 * HightEntity. Registration happens in onCreateView and ends in onDestroyView, so events arrive
 * only while the view binding exists.
 */
package cc.orange.mainView;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import cc.orange.R;
import cc.orange.base.BaseFragment;
import cc.orange.binding.SettingsBinding;
import cc.orange.entity.BaseEntity;
import cc.orange.entity.HightEntity;
import cc.orange.entity.IsLoginsEntity;
import cc.orange.entity.LoginsEntity;
import cc.orange.entity.MsgLoginUI3Entity;
import cc.orange.entity.SuerInfosEntity;
import cc.orange.entity.UpDataPasPostEntity;
import cc.orange.entity.UpdataUserPostEntity;
import cc.orange.http.ApiService;
import cc.orange.utils.MessageUtils;
import cc.orange.utils.popup.AccountExistsDialog;
import cc.orange.utils.popup.EditDialog;
import cc.orange.utils.popup.NicknameDialog;
import cc.orange.utils.popup.PhotoPicker;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.xcheng.retrofit.RetrofitFactory;
import com.xcheng.retrofit.Call;
import com.xcheng.retrofit.DefaultCallback;
import com.xcheng.retrofit.HttpError;

import app.permission.SpUtils;

import com.google.gson.Gson;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements OnClickListener so one onClick handles every row and image that initViews wires to
 * this, dispatching by view id.
 */
public class SettingsFragment extends BaseFragment implements View.OnClickListener {

    private SettingsBinding binding;
    /**
     * Cached copy of the "isLogin_hr" preference; onClick re-reads it before acting, and
     * onLoginStateChanged sets it false on logout.
     */
    private boolean isLoggedIn = false;
    /**
     * Last profile response with code 0; stays null until the first load succeeds, so the click
     * cases that read its data return early while it is null.
     */
    private SuerInfosEntity userInfo;
    private SpUtils prefs;
    private boolean showingServerState; // loadUserInfo is setting the push switch

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_a12_set, container, false);
        prefs = new SpUtils();
        // Reads the login flag before initViews and loadUserInfo run; the profile request is sent
        // whether or not this flag is set.
        isLoggedIn = prefs.getBoolean("isLogin_hr", false);
        initViews();
        loadUserInfo();
        // Registered after the views are built, because a sticky HightEntity already posted is
        // delivered during register and onHeightChanged needs the binding.
        EventBus.getDefault().register(this);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with the register in onCreateView, so no subscriber runs against a view that has
        // been torn down.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfoRefresh(String event) {
        // Only the exact string "getsus" triggers a reload; any other String event is ignored.
        if (event.equals("getsus")) {
            loadUserInfo();
        }
    }

    /**
     * Fetches the profile with the stored token and applies it to the views, the switches and the
     * preference cache; several other methods call it after a successful change, so it is the
     * single point where the screen is refreshed from the server.
     */
    private void loadUserInfo() {
        RetrofitFactory.create(ApiService.class).getSuserInfo(getToken()).enqueue(new DefaultCallback<SuerInfosEntity>() {
            @Override
            public void onStart(Call<SuerInfosEntity> call) {
                showLoading(getActivity());
            }
            @Override
            public void onError(Call<SuerInfosEntity> call, HttpError error) {
                dismissLoading();
                // A failed request is reported the same way as an empty address or a nonzero code:
                // MsgLoginUI3Entity(true).
                EventBus.getDefault().post(new MsgLoginUI3Entity(true));
            }
            @Override
            public void onSuccess(Call<SuerInfosEntity> call, SuerInfosEntity response) {
                dismissLoading();
                // Posted as sticky before the code check, so later subscribers get the latest
                // response even when its code is nonzero.
                EventBus.getDefault().postSticky(response);
                if (response.getCode() == 0) {
                    userInfo =response;
                    // TextUtils.isEmpty treats both null and "" as empty, so either value posts
                    // true, and any other address posts false.
                    if (TextUtils.isEmpty(response.getData().getAddress())) {
                        EventBus.getDefault().post(new MsgLoginUI3Entity(true));
                    } else {
                        EventBus.getDefault().post(new MsgLoginUI3Entity(false));
                    }
                    RequestOptions options = new RequestOptions();
                    // The error placeholder depends on sex: 1 selects icon_a12set_img2 and any
                    // other value selects icon_a12set_img3; it shows only when the head-photo load
                    // fails.
                    options.error(response.getData().getSex() == 1 ? R.drawable.icon_a12set_img2 : R.drawable.icon_a12set_img3);
                    //头像
                    if (getActivity() != null) {
                        Glide.with(getActivity()).load(response.getData().getHeadPhoto())
                                .apply(options).into(binding.avatarImage);
                    }
                    // The string "1" checks the teen-mode switch and every other value unchecks
                    // it; this sets the view only, and no update is sent.
                    if(response.getData().getIsTeenagers().equals("1"))
                    {
                        binding.teenModeSwitch.setChecked(true);
                    }    else {
                        binding.teenModeSwitch.setChecked(false);
                    }
                    // Raising the flag around the push-switch update keeps the listener from
                    // initViews from sending the server's own value back as a change.
                    showingServerState = true;
                    if(response.getData().getNewsRemind().equals("1")){
                        binding.pushSwitch.setChecked(true);
                    } else {
                        binding.pushSwitch.setChecked(false);
                    }
                    showingServerState = false;
                    binding.arrowImage.setVisibility(View.VISIBLE);
                    binding.nameText.setText(response.getData().getName());
                    // Caches profile fields under fixed preference keys for use outside this
                    // screen; sex is stored as text, e.g. 1 becomes "1".
                    SpUtils spUtils=new SpUtils();
                    spUtils.put("url_addres",response.getData().getAddress());
                    spUtils.put("url_sex",response.getData().getSex()+"");
                    spUtils.put("url_age",response.getData().getAge());
                    spUtils.put("name_hr",response.getData().getName());
                    spUtils.put("openid_hr",response.getData().getOpenId());
                    spUtils.put("url_hr",response.getData().getHeadPhoto());
                } else {
                    EventBus.getDefault().post(new MsgLoginUI3Entity(true));
                    MessageUtils.showToast(response.getMsg());
                }
            }
        });
    }
    /**
     * The body sets only the name; because Gson omits null fields by default, the other fields of
     * UpdataUserPostEntity are left out of the JSON.
     */
    private void updateName(String name) {
        UpdataUserPostEntity updataUserPostEntity = new UpdataUserPostEntity();
        updataUserPostEntity.setName(name);
        Gson gson = new Gson();
        String json = gson.toJson(updataUserPostEntity);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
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
            public void onSuccess(Call<LoginsEntity> call, LoginsEntity response) {
                dismissLoading();
                if (response.getCode() == 0) {
                    MessageUtils.showToast("设置成功");
                    // The reload is asynchronous, so the name text and userInfo are also updated
                    // right away; this shows the new name before the fresh profile arrives.
                    loadUserInfo();
                    binding.nameText.setText(name);
                    userInfo.getData().setName(name);
                } else {
                    MessageUtils.showToast(response.getMsg());
                }
            }
        });
    }

    /**
     * Sends the new password under the current token; on success the profile is reloaded, and on a
     * nonzero code the server's message is shown as a toast.
     */
    private void updatePassword(String password) {
        UpDataPasPostEntity updataUserPostEntity = new UpDataPasPostEntity(password);
        Gson gson = new Gson();
        String json = gson.toJson(updataUserPostEntity);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        RetrofitFactory.create(ApiService.class).updatePass(getToken(),body).enqueue(new DefaultCallback<BaseEntity>() {
            @Override
            public void onStart(Call<BaseEntity> call) {
                showLoading(getActivity());
            }
            @Override
            public void onError(Call<BaseEntity> call, HttpError error) {
                dismissLoading();
            }
            @Override
            public void onSuccess(Call<BaseEntity> call, BaseEntity response) {
                dismissLoading();
                if (response.getCode() == 0) {
                    MessageUtils.showToast("修改成功");
                    loadUserInfo();
                } else {
                    MessageUtils.showToast(response.getMsg());
                }
            }
        });
    }

    /**
     * Asks the server to delete the account; only a zero code clears local state, while errors and
     * nonzero codes leave the user logged in.
     */
    private void deleteAccount() {
        RetrofitFactory.create(ApiService.class).deleteUser(getToken()).enqueue(new DefaultCallback<BaseEntity>() {
            @Override
            public void onStart(Call<BaseEntity> call) {
                showLoading(getActivity());
            }
            @Override
            public void onError(Call<BaseEntity> call, HttpError error) {
                dismissLoading();
            }
            @Override
            public void onSuccess(Call<BaseEntity> call, BaseEntity response) {
                dismissLoading();
                if (response.getCode() == 0) {
                    SpUtils spUtils=new SpUtils();
                    // Clearing every preference also removes "isLogin_hr", so the next onClick
                    // treats the user as logged out and opens the login screen.
                    spUtils.clear();
                    EventBus.getDefault().post(new IsLoginsEntity(false));
                    MessageUtils.showToast("账号注销成功");
                    binding.nameText.setText("请先登录");
                    binding.arrowImage.setVisibility(View.GONE);
                    if (getActivity() == null) return; // the screen has been left: no image to load
                    onLoginStateChanged(new IsLoginsEntity(false));
                    Glide.with(getActivity()).load(R.drawable.icon_login_img3).into(binding.avatarImage);
                } else {
                    MessageUtils.showToast(response.getMsg());
                }
            }
        });
    }

    /**
     * Sets the title-bar look, routes the listed views to onClick, and installs the push-switch
     * listener; this must run before loadUserInfo sets the switches.
     */
    private void initViews() {
        binding.titleBackground.setBackgroundResource(R.drawable.icon_a1_titleback);
        binding.titleText.setTextColor(getResources().getColor(R.color.white));
        binding.chevronImage.setImageResource(R.drawable.icon_a12set_img4);
        binding.dotImage.setImageResource(R.drawable.icon_a12set_img7);
        binding.redDotImage.setImageResource(R.drawable.icon_a12set_img5);
        binding.avatarImage.setOnClickListener(this);
        binding.arrowImage.setOnClickListener(this);
        binding.accountLayout.setOnClickListener(this);
        binding.passwordLayout.setOnClickListener(this);
        binding.privacyLayout.setOnClickListener(this);
        binding.logoutLayout.setOnClickListener(this);
        binding.serviceLayout.setOnClickListener(this);
        binding.agreementLayout.setOnClickListener(this);
        binding.permissionLayout.setOnClickListener(this);
        binding.versionText.setOnClickListener(this);
        binding.teenModeLayout.setOnClickListener(this);
        binding.pushSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // This also fires when loadUserInfo sets the switch from server data; only the
                // user's own changes are sent as a push-setting update.
                if (!showingServerState) {
                    updateSetting(isChecked,1);
                }
            }
        });
        //未成年人模式开关只能通过点击所在行切换
         binding.teenModeSwitch.setClickable(false);
    }

    /**
     * Sticky, so the last HightEntity posted before registration is still delivered; a height of 0
     * or less keeps the spacer's layout height unchanged.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onHeightChanged(HightEntity event) {
        Log.v("---->3", event.getHight() + "");
        if (event.getHight() > 0) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, event.getHight());
            binding.statusBarSpacer.setLayoutParams(params);
        }
    }

    /**
     * A logged-out event resets the header to the logged-out state without any server call; a
     * logged-in event reloads the profile to show the avatar and name.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginStateChanged(IsLoginsEntity event) {
        if (!event.isLogins()) {
            isLoggedIn = false;
            binding.arrowImage.setVisibility(View.GONE);
            binding.nameText.setText("请先登录");
            Glide.with(getActivity()).load(R.drawable.icon_login_img3).into(binding.avatarImage);
        } else{
        //  显示头像，用户名
            loadUserInfo();
        }
    }

    /**
     * Every click first re-reads the login flag, so a login or logout done on another screen after
     * onCreateView is seen here.
     */
    @Override
    public void onClick(View v) {
        isLoggedIn = prefs.getBoolean("isLogin_hr", false);
        // When not logged in, every view except the one with id msg_rel2 is redirected to
        // A12LoginActivity instead of handling the click.
        if (!isLoggedIn && v.getId() != R.id.msg_rel2) {
            binding.arrowImage.setVisibility(View.GONE);
            MessageUtils.showToast("请先登录");
            startActivity(new Intent(getActivity(), A12LoginActivity.class));
            return;
        }
        switch (v.getId()) {
            case R.id.set_a12_rel1:
                // The dialogs in these cases read userInfo.getData(), so they wait until a profile
                // has loaded.
                if (userInfo == null) {
                    return;
                }
                //账号
                showEditDialog(1);
                break;
            case R.id.set_a12_rel2:
                if (userInfo == null) {
                    return;
                }
                // Setting a password needs an existing account name; with an empty or null user
                // name only a toast is shown.
                if (!TextUtils.isEmpty(userInfo.getData().getUserName())) {
                    //密码
                    showEditDialog(2);
                } else {
                    MessageUtils.showToast("请先设置账号");
                }
                break;
            case R.id.set_a12_rel5:
                // Turning teen mode off happens at once: the switch flips before the request is
                // sent. Turning it on goes through showVerifyDialog, and the switch changes only
                // after the server accepts.
                if (binding.teenModeSwitch.isChecked()) {
                    //关闭
                    binding.teenModeSwitch.setChecked(false);
                    updateSetting(false,2);
                } else {
                    //未成年人模式
                    showVerifyDialog();
                }
                break;
            case R.id.set_a12_rel6://退出登录
                // Type 2 is logout; the same dialog with type 1 confirms account deletion.
                showAccountDialog(2);
                break;
            case R.id.set_a12_rel7:
                startActivity(new Intent(getActivity(), A12ConveKFActivity.class));
                break;
            case R.id.set_a12_rel8:
                // This case and the two below open fixed agreement pages in WebViewActivity, each
                // with its own title.
                WebViewActivity.start2(getActivity(),"用户协议","http://203.0.113.10:8081/system/xy/detail?code=xieyi70");
                //用户协议
                break;
            case R.id.set_a12_rel9:
                WebViewActivity.start2(getActivity(),"应用权限说明","http://203.0.113.10:8081/system/xy/detail?code=yingyong70");
                //应用权限说明
                break;
            case R.id.set_a12_rel3:
                WebViewActivity.start2(getActivity(),"隐私政策","http://203.0.113.10:8081/system/xy/detail?code=yonghu70");
                //隐私政策
                break;
            case R.id.set_text2:
                if (userInfo == null) {
                    return;
                }
                //名称编辑
                NicknameDialog.show(getActivity(), userInfo.getData().getName(), binding.statusBarSpacer, new NicknameDialog.NicknameCallback() {
                    @Override
                    public void onConfirm(String newName) {
                        updateName(newName);
                    }
                    @Override
                    public void onCancel() {
                    }
                });
                break;
        }
    }

    /**
     * Type 1 edits the account and type 2 edits the password. The current user name is passed in,
     * so userInfo must be non-null; both callers check this first.
     */
    private void showEditDialog(final int type) {
        EditDialog.show(getActivity(), type, userInfo.getData().getUserName(), binding.statusBarSpacer, new EditDialog.EditDialogCallback() {
            @Override
            public void onConfirm(String username, String password) {
                // Type 2 sends only the password; every other type sends both user name and
                // password through updateAccount.
                if (type == 2) {
                    updatePassword(password);
                } else {
                    updateAccount(username, password);
                }
            }
            @Override
            public void onDelete(String username) {
                // The delete action in the edit dialog does not delete right away; it opens the
                // confirmation dialog with type 1.
                showAccountDialog(1);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * Sets the account name and password in one update call; on success the profile is reloaded so
     * the new user name becomes available to the password row.
     */
    private void updateAccount(String username, String psw) {
        UpdataUserPostEntity updataUserPostEntity = new UpdataUserPostEntity();
        updataUserPostEntity.setUserName(username);
        updataUserPostEntity.setPassWord(psw);
        Gson gson = new Gson();
        String json = gson.toJson(updataUserPostEntity);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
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
            public void onSuccess(Call<LoginsEntity> call, LoginsEntity response) {
                dismissLoading();
                if (response.getCode() == 0) {
                    MessageUtils.showToast("设置成功");
                    loadUserInfo();
                } else {
                    // When the server message contains the "already registered" text, an extra
                    // dialog appears whose confirm reopens the account editor; the message toast
                    // below is shown in both cases.
                    if (response.getMsg().contains("此账号已经被注册")) {
                        AccountExistsDialog.show(getActivity(), binding.statusBarSpacer, new AccountExistsDialog.AccountExistsCallback() {
                            @Override
                            public void onConfirm(String account) {
                                showEditDialog(1);
                            }
                            @Override
                            public void onCancel() {
                            }
                        });
                    }
                    MessageUtils.showToast(response.getMsg());
                }
            }
        });
    }

     // 退出登录弹窗 1--删除账号   2-- 退出登录
    private void showAccountDialog(final int type) {
        // Builds the confirmation for deletion (type 1) or logout (any other type), with a message
        // chosen by type.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("");
        if(type==1){
            builder.setMessage("确定要注销账号吗？账号注销后，您的所有信息将被清除");
        }
        else{
            builder.setMessage("确定要退出登录吗？");
        }
        // The confirming action sits on the negative button, and the positive button only closes
        // the dialog.
        builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if(type==1){
                    deleteAccount();
                }
                else{
                    // Logout is local only: preferences are cleared, a logged-out event is posted,
                    // and the header is reset, with no server call.
                    SpUtils spUtils=new SpUtils();
                    spUtils.clear();
                    EventBus.getDefault().post(new IsLoginsEntity(false));
                    binding.nameText.setText("请先登录");
                    binding.arrowImage.setVisibility(View.GONE);
                    Glide.with(getActivity()).load(R.drawable.icon_login_img3).into(binding.avatarImage);
                    MessageUtils.showToast("账号已退出");
                    onLoginStateChanged(new IsLoginsEntity(false));
                }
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
     * Teen mode is turned on only when the picker reports the selection "2"; any other selection,
     * or cancel, leaves the switch and the server unchanged.
     */
    private void showVerifyDialog() {
        PhotoPicker.show(getActivity(), binding.statusBarSpacer, new PhotoPicker.PhotoPickerCallback() {
            @Override
            public void onSelected(String type) {
                if (type.equals("2")) {
                    updateSetting(true,2);
                }
            }
            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * type 1 sets newsRemind and type 2 sets isTeenagers. Only the chosen field is set, e.g.
     * (true, 1) sends newsRemind "1".
     */
    private void updateSetting(boolean isChecked,int type){
        // Only one of the two fields is set per call, so with Gson's default of omitting nulls the
        // body carries just that field.
        UpdataUserPostEntity updataUserPostEntity = new UpdataUserPostEntity();
        if(type==1)
        {
            //修改推送
            updataUserPostEntity.setNewsRemind(isChecked ? "1" : "0");
        }
        else{
            //修改未成年
            updataUserPostEntity.setIsTeenagers(isChecked ? "1" : "0");
        }
        Gson gson = new Gson();
        String json = gson.toJson(updataUserPostEntity);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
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
            public void onSuccess(Call<LoginsEntity> call, LoginsEntity response) {
                dismissLoading();
                if (response.getCode() == 0) {
                    MessageUtils.showToast("设置成功");
                    loadUserInfo();
                    // On success only the teen-mode switch is set here, e.g. (true, 2) checks it.
                    // For type 1 the push switch already shows the user's tap, and the reload
                    // above sets it again while the guard flag is raised.
                    if(type==2){
                        binding.teenModeSwitch.setChecked(isChecked);
                    }
                } else {
                    MessageUtils.showToast(response.getMsg());
                }
            }
        });
    }
}
