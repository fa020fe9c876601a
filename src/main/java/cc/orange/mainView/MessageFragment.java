/*
 * This fragment is the profile and settings screen for the signed-in user. When its view is
 * created it registers with EventBus, reads the stored login flag, wires every row to one click
 * handler and requests the profile from the server. Each edit (name, account and password,
 * password only, the two switches) is sent as JSON through an ApiService call with the token, and
 * a success reloads the profile. loadUserInfo is the one place that fills the UI, caches the
 * profile in userInfo and writes profile fields to SpUtils. Logout and account deletion clear
 * SpUtils and post IsLoginsEntity(false), which this fragment also receives.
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
import cc.orange.binding.FragmentMsgBinding;
import cc.orange.entity.BaseEntity;
import cc.orange.entity.HightEntity;
import cc.orange.entity.HomeTotalNumEntity;
import cc.orange.entity.IsLoginsEntity;
import cc.orange.entity.LoginsEntity;
import cc.orange.entity.MsgLoginUI3Entity;
import cc.orange.entity.SuerInfosEntity;
import cc.orange.entity.UpDataPasPostEntity;
import cc.orange.entity.UpdataUserPostEntity;
import cc.orange.http.ApiService;
import cc.orange.utils.MessageUtils;
import cc.orange.utils.popup.AccountEditor;
import cc.orange.utils.popup.AccountExistsDialog;
import cc.orange.utils.popup.NameEditor;
import cc.orange.utils.popup.PhotoPicker;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.xcheng.retrofit.RetrofitFactory;
import com.xcheng.retrofit.Call;
import com.xcheng.retrofit.DefaultCallback;
import com.xcheng.retrofit.HttpError;

import app.permission.core.common.util.VersionUtils;
import app.permission.SpUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements View.OnClickListener itself, so every clickable row shares the single onClick method,
 * which branches on the view id.
 */
public class MessageFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Null until loadUserInfo gets a response with code 0. The edit handlers in onClick return
     * early while it is null, because showEditDialog and NameEditor read fields from it.
     */
    private SuerInfosEntity userInfo;
    private SpUtils prefs;
    private FragmentMsgBinding binding;
    /**
     * Read again from the "isLogin_hr" preference on each click and set false by
     * onLoginStateChanged. It defaults to false when the key is absent.
     */
    private boolean isLoggedIn = false;  // Track login state locally

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the root view and the container
        // attaches it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_msg, container, false);

        // Registration here is paired with the unregister in onDestroyView, so a recreated view
        // registers again and gets the sticky events. Subscribers can receive events from the
        // moment the view is created.
        EventBus.getDefault().register(this);
        prefs = new SpUtils();
        isLoggedIn = prefs.getBoolean("isLogin_hr", false);
        setListeners();
        // Runs whether or not the user is logged in. An error or a nonzero code still reaches the
        // UI, because those paths post MsgLoginUI3Entity(true).
        loadUserInfo();
        return binding.getRoot();
    }

    // Set up all click listeners and UI initial state
    private void setListeners() {
        // Every row and icon below uses this fragment as its listener, so adding a row means
        // adding both a listener here and a case in onClick.
        binding.topIcon.setOnClickListener(this);
        binding.rowLayout11.setOnClickListener(this);
        binding.rowLayout8.setOnClickListener(this);

        binding.setAccountText.setOnClickListener(this);
        binding.rowLayout10.setOnClickListener(this);
        binding.rowLayout12.setOnClickListener(this);
        binding.rowLayout15.setOnClickListener(this);
        binding.rowLayout14.setOnClickListener(this);
        binding.rowLayout2.setOnClickListener(this);
        binding.rowLayout3.setOnClickListener(this);
        binding.rowLayout4.setOnClickListener(this);
        binding.rowLayout5.setOnClickListener(this);
        binding.rowLayout6.setOnClickListener(this);
        binding.rowLayout7.setOnClickListener(this);

        // Set app version text
        binding.versionText.setText("v" + VersionUtils.getVersionName());

        // Listen for sound switch changes
        binding.newsRemindSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                updateSetting(isChecked, 1);
            }
        });

        // Disable the push switch from manual toggle, must use dialog
        binding.teenModeSwitch.setClickable(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering after the view is gone means non-sticky events posted meanwhile are lost.
        // HightEntity is sticky, so it is delivered again when a new view registers.
        EventBus.getDefault().unregister(this);
    }

    // Handle general click interactions (e.g., profile editing, navigation)
    @Override
    public void onClick(View v) {
        // Re-reading the preference on every click means a login finished in LoginActivity takes
        // effect without recreating the view.
        isLoggedIn = prefs.getBoolean("isLogin_hr", false);
        // Every id except msg_rel2 sends a logged-out user to LoginActivity. msg_rel2 has its own
        // case below.
        if (!isLoggedIn && v.getId() != R.id.msg_rel2) {
            binding.topIcon.setVisibility(View.GONE);
            MessageUtils.showToast("请先登录");
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            startActivity(intent);
            return;
        }

        switch (v.getId()) {
            case R.id.msg_tet3:
                if (userInfo==null){
                    return;
                }
                showEditDialog(1);
                break;

            case R.id.msg_rel6:
                showClearMessagesDialog();
                break;

            case R.id.msg_rel4:
                if (userInfo==null){
                    return;
                }
                // A password change (editor type 2) is offered only once an account name exists.
                // Otherwise the user is told to set the account first.
                if (!TextUtils.isEmpty(userInfo.getData().getUserName())){
                    showEditDialog(2);
                }else {
                    MessageUtils.showToast("请先设置账号");
                }

                break;
            case R.id.msg_rel5:
                boolean state = userInfo != null && userInfo.getData().getSpareStatus().equals("1");
                break;

            case R.id.msg_rel2:
                isLoggedIn = prefs.getBoolean("isLogin_hr", false);
                // When the user is already logged in, this row does nothing.
                if (!isLoggedIn) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.msg_edit_img1:
                if (userInfo==null){
                    return;
                }
                // The current name pre-fills the editor. A submitted name goes to updateName,
                // which sends the request and updates the text after success.
                NameEditor.show(getActivity(),userInfo.getData().getName(),binding.statusBarSpacer, new NameEditor.NameEditorCallback() {
                    @Override
                    public void onSubmit(String newName) {
                        updateName(newName);
                    }

                    @Override
                    public void onDismiss() {

                    }
                });

                break;

            case R.id.msg_rel10:
                // Type 2 is the logout confirmation and type 1, below, is the account deletion
                // confirmation.
                showAccountDialog(2);
                break;

            case R.id.msg_rel11:
                showAccountDialog(1);
                break;

            case R.id.msg_rel8:
                Intent recIntent = new Intent(getActivity(), RecycleBinActivity.class);
                startActivity(recIntent);
                break;

            case R.id.msg_rel9:
                // If teenager protection is enabled, prompt to turn off; otherwise show age verification
                if (binding.teenModeSwitch.isChecked()) {
                    binding.teenModeSwitch.setChecked(false);
                    updateSetting(binding.teenModeSwitch.isChecked(), 2);
                } else {
                    showVerifyDialog();
                }
                break;

            case R.id.msg_rel12:
                WebViewActivity.start2(getActivity(), "隐私政策", "http://203.0.113.10:8081/system/xy/detail?code=yonghu70");
                break;

            case R.id.msg_rel13:
                startActivity(new Intent(getActivity(), Conver4KFActivity.class));
                break;

            case R.id.msg_rel14:
                WebViewActivity.start2(getActivity(), "用户协议", "http://203.0.113.10:8081/system/xy/detail?code=xieyi70");
                break;

            case R.id.msg_rel15:
                WebViewActivity.start2(getActivity(), "应用权限说明", "http://203.0.113.10:8081/system/xy/detail?code=yingyong70");
                break;

        }
    }

    // Update the nickname via API
    private void updateName(String name) {
        // Only the name is set on the request entity. The same entity type carries the account,
        // password and switch fields in other methods.
        UpdataUserPostEntity userEntity = new UpdataUserPostEntity();
        userEntity.setName(name);
        Gson gson = new Gson();
        String nickJson = gson.toJson(userEntity);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), nickJson);
        // Update name on server
        RetrofitFactory.create(ApiService.class).updateUser(getToken(), body).enqueue(new DefaultCallback<LoginsEntity>() {
            @Override
            public void onStart(Call<LoginsEntity> retrofitCall) {
                showLoading(getActivity());
            }

            @Override
            public void onError(Call<LoginsEntity> retrofitCall, HttpError apiError) {
                dismissLoading();
            }

            @Override
            public void onSuccess(Call<LoginsEntity> retrofitCall, LoginsEntity loginInfo) {
                dismissLoading();
                // A code of 0 is success. Any other code shows the server's message and leaves the
                // UI unchanged.
                if (loginInfo.getCode() == 0) {
                    MessageUtils.showToast("设置成功");
                    // The reload is asynchronous, so the name text and cached userInfo are updated
                    // right away. userInfo is non-null here because the name editor opens only
                    // after the null check in onClick.
                    loadUserInfo();
                    binding.nameText.setText(name);
                    userInfo.getData().setName(name);
                } else {
                    MessageUtils.showToast(loginInfo.getMsg());
                }

            }
        });
    }

    // Update the password via API
    private void updatePassword(String password) {
        // The new password goes to the entity constructor, which is then serialized the same way
        // as the other requests.
        UpDataPasPostEntity passEntity = new UpDataPasPostEntity(password);
        Gson gson = new Gson();
        String passJson = gson.toJson(passEntity);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), passJson);
        // Update password on server
        RetrofitFactory.create(ApiService.class).updatePass(getToken(), body).enqueue(new DefaultCallback<BaseEntity>() {
            @Override
            public void onStart(Call<BaseEntity> retrofitCall) {
                showLoading(getActivity());
            }

            @Override
            public void onError(Call<BaseEntity> retrofitCall, HttpError apiError) {
                dismissLoading();
            }

            @Override
            public void onSuccess(Call<BaseEntity> retrofitCall, BaseEntity entity) {
                dismissLoading();
                if (entity.getCode() == 0) {
                    MessageUtils.showToast("修改成功");
                    // Reloading the profile here refreshes the cached userInfo and the preferences
                    // written by loadUserInfo.
                    loadUserInfo();

                } else {
                    MessageUtils.showToast(entity.getMsg());
                }
            }
        });
    }

    /**
     * Type 2 sends only the password through updatePassword. Any other type sends both account and
     * password through updateAccountCredentials. The current account name pre-fills the editor, so
     * userInfo must be non-null before this is called.
     */
    private void showEditDialog(final int type) {
        AccountEditor.show(getActivity(), type, userInfo.getData().getUserName(), binding.statusBarSpacer, new AccountEditor.AccountEditorCallback() {
            @Override
            public void onSubmit(String account, String password) {
                if (type == 2) {
                    updatePassword(password);
                } else {
                    updateAccountCredentials(account, password);  // Pass both account and password
                }
            }

            @Override
            public void onDeleteAccount(String email) {
                // The editor's delete action ignores the email argument and opens the deletion
                // confirmation, which is type 1.
                showAccountDialog(1);
            }

            @Override
            public void onDismiss() {
                // Handle dialog closure event
            }
        });
    }

    /**
     * Type 1 asks to confirm account deletion. Any other value asks to confirm logout.
     */
    private void showAccountDialog(final int type) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("");

        if (type==1){
            builder.setMessage("确定要注销账号吗？账号注销后，您的所有信息将被清除");
        }else {
            builder.setMessage("确定要退出登录吗？");
        }


        // The confirm text is on the negative button and the cancel text on the positive button.
        // The action therefore follows the listener attached, not the button role.
        builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (type == 1) {
                    deleteAccount();
                }else {
                    // Logout is local only: no server call is made, all preferences are cleared,
                    // and the logged-out state is broadcast.
                    SpUtils spUtils =new SpUtils();
                    spUtils.clear();
                    EventBus.getDefault().post(new IsLoginsEntity(false));
                    binding.nameText.setText("请先登录");
                    binding.topIcon.setVisibility(View.GONE);
                    Glide.with(getActivity()).load(R.drawable.icon_login_img3).into(binding.avatarImage);
                    MessageUtils.showToast("账号已退出");

                    // The post above already reaches this fragment's own subscriber on the main
                    // thread, so onLoginStateChanged runs twice. Both runs set the same logged-out
                    // UI.
                    onLoginStateChanged(new IsLoginsEntity(false));
                }

            }
        });

        builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cancel and close the dialog
            }
        });

        AlertDialog accountDialog = builder.create();
        accountDialog.show();
    }

    private void deleteAccount() {

        // The account is deleted on the server first. Local data is cleared only when the response
        // code is 0. Any other code just dismisses the loading view.
        RetrofitFactory.create(ApiService.class).deleteUser(getToken()).enqueue(new DefaultCallback<BaseEntity>() {
            @Override
            public void onStart(Call<BaseEntity> call) {
                showLoading(getActivity());
            }

            @Override
            public void onError(Call<BaseEntity> call, HttpError apiError) {
                dismissLoading();
            }

            @Override
            public void onSuccess(Call<BaseEntity> call, BaseEntity entity) {
                dismissLoading();
                if (entity.getCode() == 0) {
                    SpUtils spUtils = new SpUtils();
                    spUtils.clear();
                    EventBus.getDefault().post(new IsLoginsEntity(false));
                    MessageUtils.showToast("账号注销成功");
                    binding.nameText.setText("请先登录");
                    binding.topIcon.setVisibility(View.GONE);
                    if (getActivity() == null) return; // the screen has been left: no image to load
                    onLoginStateChanged(new IsLoginsEntity(false));
                    Glide.with(getActivity()).load(R.drawable.icon_login_img3).into(binding.avatarImage);
                }
            }
        });

    }


    // Update account credentials (account name and password) via API
    private void updateAccountCredentials(String account, String password) {
        // Both the account name and the password go in one updateUser request.
        UpdataUserPostEntity userEntity = new UpdataUserPostEntity();
        userEntity.setUserName(account);  // Use as userName
        userEntity.setPassWord(password);

        Gson gson = new Gson();
        String credentialsJson = gson.toJson(userEntity);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), credentialsJson);

        // Update account name and password on server
        RetrofitFactory.create(ApiService.class).updateUser(getToken(), body).enqueue(new DefaultCallback<LoginsEntity>() {
            @Override
            public void onStart(Call<LoginsEntity> retrofitCall) {
                showLoading(getActivity());
            }

            @Override
            public void onError(Call<LoginsEntity> retrofitCall, HttpError apiError) {
                dismissLoading();
            }

            @Override
            public void onSuccess(Call<LoginsEntity> retrofitCall, LoginsEntity loginInfo) {
                dismissLoading();
                if (loginInfo.getCode() == 0) {
                    MessageUtils.showToast("设置成功");
                    loadUserInfo();
                } else {
                    // When the message contains the text meaning the account is already
                    // registered, AccountExistsDialog is shown, and confirming it reopens the
                    // account editor with type 1. The server message is shown as a toast in both
                    // branches.
                    if (loginInfo.getMsg().contains("此账号已经被注册")) {

                        AccountExistsDialog.show(getActivity(), binding.statusBarSpacer, new AccountExistsDialog.AccountExistsCallback() {


                            @Override
                            public void onConfirm(String submittedData) {
                                showEditDialog(1);
                            }

                            @Override
                            public void onCancel() {
                                // Handle when the dialog is dismissed without submitting data
                            }
                        });
                    }
                    MessageUtils.showToast(loginInfo.getMsg());
                }

            }
        });
    }


    // Show age verification dialog for enabling teenager protection mode
    private void showVerifyDialog() {
        // The picker returns its choice as a string. Only "2" turns on teen mode; any other value,
        // or a cancel, leaves the switch unchecked.
        PhotoPicker.show(getActivity(), binding.statusBarSpacer, new PhotoPicker.PhotoPickerCallback() {
            @Override
            public void onSelected(String age) {
                if (age.equals("2")) {
                    updateSetting(true, 2);
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

    // Clear all unread message counters
    private void showClearMessagesDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("");
        builder.setMessage("确定要清空所有未读消息吗？");

        builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Clearing is done only by posting a zero total to other subscribers. No server
                // call is made and this fragment does nothing else.
                EventBus.getDefault().post(new HomeTotalNumEntity(0));
                MessageUtils.showToast("消息已清空");
            }
        });

        builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cancel
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    // Update user's settings: sound notification or teenager protection
    private void updateSetting(boolean isEnabled, int type) {
        // Type 1 sets the news reminder flag and any other type sets the teenager flag. Both are
        // sent as "1" or "0", the same values loadUserInfo compares with "1".
        UpdataUserPostEntity userEntity = new UpdataUserPostEntity();
        if (type == 1) {
            userEntity.setNewsRemind(isEnabled ? "1" : "0");
        } else {
            userEntity.setIsTeenagers(isEnabled ? "1" : "0");
        }
        Gson gson = new Gson();
        String settingJson = gson.toJson(userEntity);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), settingJson);
        // Update the setting on the server
        RetrofitFactory.create(ApiService.class).updateUser(getToken(), body).enqueue(new DefaultCallback<LoginsEntity>() {
            @Override
            public void onStart(Call<LoginsEntity> retrofitCall) {
                showLoading(getActivity());
            }

            @Override
            public void onError(Call<LoginsEntity> retrofitCall, HttpError apiError) {
                dismissLoading();
                // Restores the teen switch to its state before the request. For example, a failed
                // enable (true) leaves the switch unchecked.
                if (type == 2) binding.teenModeSwitch.setChecked(!isEnabled);
            }

            @Override
            public void onSuccess(Call<LoginsEntity> retrofitCall, LoginsEntity loginInfo) {
                dismissLoading();
                if (loginInfo.getCode() == 0) {
                    MessageUtils.showToast("设置成功");
                    // The reload sets both switches again from the server values, so the UI ends
                    // up matching what the server stored.
                    loadUserInfo();
                    if(type==2) {
                        // The switch is set only after the server accepts the change. On failure
                        // it returns to the state it had before the request.
                        binding.teenModeSwitch.setChecked(isEnabled);
                        // Posts "Teenagers_true" or "Teenagers_false" to other subscribers. This
                        // fragment's own String subscriber also receives it but ignores anything
                        // other than "getsus".
                        EventBus.getDefault().post("Teenagers_"+isEnabled);
                    }
                } else {
                    if (type == 2) binding.teenModeSwitch.setChecked(!isEnabled);
                    MessageUtils.showToast(loginInfo.getMsg());
                }

            }
        });
    }

    // Load user info from server and update UI
    private void loadUserInfo() {

        // Request user profile from server
        RetrofitFactory.create(ApiService.class).getSuserInfo(getToken()).enqueue(new DefaultCallback<SuerInfosEntity>() {
            @Override
            public void onStart(Call<SuerInfosEntity> call) {
                // Every load shows the loading view. When it runs from another request's success,
                // that request has already dismissed its own loading view.
                showLoading(getActivity());
            }

            @Override
            public void onError(Call<SuerInfosEntity> call, HttpError apiError) {
                dismissLoading();
                // A failed load signals the same as a missing address or a nonzero code:
                // MsgLoginUI3Entity(true).
                EventBus.getDefault().post(new MsgLoginUI3Entity(true));
            }

            @Override
            public void onSuccess(Call<SuerInfosEntity> call, SuerInfosEntity entity) {
                dismissLoading();
                // The sticky post comes before the code check. Failed responses therefore also
                // replace the last stored SuerInfosEntity that later subscribers receive on
                // registration.
                EventBus.getDefault().postSticky(entity); // Sticky broadcast
                if (entity.getCode() == 0) {
                    userInfo = entity;
                    // An empty or null address posts true. Any non-empty address posts false.
                    if (TextUtils.isEmpty(entity.getData().getAddress())) {
                        EventBus.getDefault().post(new MsgLoginUI3Entity(true));
                    } else {
                        EventBus.getDefault().post(new MsgLoginUI3Entity(false));
                    }

                    // Display avatar image (default based on gender)
                    RequestOptions options = new RequestOptions();
                    // The error drawable is used when the head photo fails to load. Sex 1 uses
                    // icon_login_img3 and any other value uses icon_login_img4.
                    options.error(entity.getData().getSex() == 1 ? R.drawable.icon_login_img3 : R.drawable.icon_login_img4);
                    // getActivity is null once the fragment is detached. Only the image load is
                    // skipped, and the binding updates below still run.
                    if (getActivity() != null) {
                        Glide.with(getActivity()).load(entity.getData().getHeadPhoto()).apply(options).into(binding.avatarImage);
                    }

                    // Only the exact string "1" counts as on for either switch. Any other string
                    // turns the switch off.
                    if (entity.getData().getIsTeenagers().equals("1")) {
                        binding.teenModeSwitch.setChecked(true);
                    } else {
                        binding.teenModeSwitch.setChecked(false);
                    }

                    if (entity.getData().getNewsRemind().equals("1")) {
                        binding.newsRemindSwitch.setChecked(true);
                    } else {
                        binding.newsRemindSwitch.setChecked(false);
                    }

                    binding.topIcon.setVisibility(View.VISIBLE);
                    binding.nameText.setText(entity.getData().getName());

                    // Caches profile fields for other screens. Sex is stored as text, for example
                    // 1 becomes "1", and url_hr becomes "img_1" for sex 1 and "img_0" for anything
                    // else.
                    SpUtils spUtils = new SpUtils();
                    spUtils.put("url_addres", entity.getData().getAddress());
                    spUtils.put("url_sex", entity.getData().getSex() + "");
                    spUtils.put("url_age", entity.getData().getAge());
                    spUtils.put("name_hr", entity.getData().getName());
                    spUtils.put("openid_hr", entity.getData().getOpenId());
                    spUtils.put("url_hr", entity.getData().getSex() == 1 ? "img_1" : "img_0");
                } else {
                    EventBus.getDefault().post(new MsgLoginUI3Entity(true));
                    MessageUtils.showToast(entity.getMsg());
                }
            }
        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReloadEvent(String event) {
        // Only the exact string "getsus" reloads the profile. Any other String event, such as the
        // teen mode posts from updateSetting, is ignored.
        if (event.equals("getsus")) {
            // Refresh user info
            loadUserInfo();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void adjustHeaderHeight(HightEntity entity) {
        Log.v("---->3", entity.getHight() + "");
        if (entity.getHight() > 0) {
            // RelativeLayout.LayoutParams only fit if statusBarSpacer's parent is a RelativeLayout.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    entity.getHight());
            // Apply the header height
            binding.statusBarSpacer.setLayoutParams(layoutParams);
        }


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginStateChanged(IsLoginsEntity event) {
        // A logged-out event resets the header to the placeholder name and default avatar. A
        // logged-in event reloads the profile, and loadUserInfo fills the header from the
        // response.
        if (!event.isLogins()) {
            isLoggedIn = false;
            binding.topIcon.setVisibility(View.GONE);
            binding.nameText.setText("请先登录");
            Glide.with(getActivity()).load(R.drawable.icon_login_img3).into(binding.avatarImage);
        } else {
            loadUserInfo();
        }
    }

}
