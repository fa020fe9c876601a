/*
 * Login and profile screen: once the agreement checkbox is on, the user signs in by phone number
 * and password or by the social login request, and after a MsgLoginUI3Entity event fills in
 * nickname, age, city and gender to update the profile. Each network call turns an entity into a
 * Gson JSON body and enqueues it through the Retrofit ApiService, showing the loading dialog in
 * onStart and dismissing it in onSuccess or onError. Results are saved under SpUtils keys such as
 * token_hr, isLogin_hr and url_addres and announced on the EventBus, which the activity joins in
 * onCreate and leaves in onDestroy. The city field is filled by the AMap location client or by an
 * IP lookup, with a fixed default city on failure.
 */
package cc.orange.mainView;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;

import androidx.core.content.ContextCompat;

import cc.orange.R;
import cc.orange.base.BaseActivity;
import cc.orange.binding.ActivityA12LoginBinding;
import cc.orange.entity.IsLoginsEntity;
import cc.orange.entity.LoginPostEntity;
import cc.orange.entity.LoginPswPostEntity;
import cc.orange.entity.LoginsEntity;
import cc.orange.entity.MoABEntity;
import cc.orange.entity.MsgLoginUI3Entity;
import cc.orange.entity.UpdataUserPostEntity;
import cc.orange.entity.WxInfoEntity;
import cc.orange.http.ApiService;
import cc.orange.utils.LinkSpan;
import cc.orange.utils.MessageUtils;
import cc.orange.utils.popup.AccountExistsDialog;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.google.gson.Gson;
import com.xcheng.retrofit.RetrofitFactory;
import com.xcheng.retrofit.Call;
import com.xcheng.retrofit.DefaultCallback;
import com.xcheng.retrofit.HttpError;

import app.monitor.Gender;
import app.monitor.PageMonitor;
import app.monitor.Platform;
import app.monitor.UserInfo;
import app.permission.core.common.util.VersionUtils;
import app.permission.PhoneUtils;
import app.permission.SpUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class A12LoginActivity extends BaseActivity implements View.OnClickListener {

    private ActivityA12LoginBinding binding;
    /**
     * Agreement checkbox state, 1 when checked and 0 otherwise; it starts at 0, so both login
     * buttons only show a toast until the checkbox is toggled on.
     */
    private int agreeState;
    private SpUtils sp;



    /**
     * Coarse permission first, fine second; checkLocationPermission reads them by these indices
     * and requests both with code 322.
     */
    private static final String[] LOCATION_PERMISSIONS = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION};
    /**
     * Created again on each startLocation call, so any earlier client is replaced and not reused.
     */
    public AMapLocationClient locationClient = null;
    public AMapLocationClientOption locationOption = null;
    public AMapLocationListener locationListener;

    /**
     * Checks the fields in a fixed order (nickname, age, address, gender) and shows a toast only
     * for the first failure. The address also fails when it contains the substring 定位, not just
     * when it is blank. Gender counts as missing only when both tick images are GONE.
     */
    private boolean validateProfile() {
        if (TextUtils.isEmpty(binding.loginEdit3View.getText().toString().trim())) {
            MessageUtils.showToast("请填写昵称");
            return false;
        } else if (TextUtils.isEmpty(binding.loginEdit4View.getText().toString().trim())) {
            MessageUtils.showToast("请填写年龄");
            return false;
        } else if (TextUtils.isEmpty(binding.loginEdit6View.getText().toString().trim()) || binding.loginEdit6View.getText().toString().trim().contains("定位")) {
            MessageUtils.showToast("请填写地址");
            return false;

        } else if (binding.loginImg1_1View.getVisibility() == View.GONE && binding.loginImg2_1View.getVisibility() == View.GONE) {
            MessageUtils.showToast("请选择性别");
            return false;
        }

        return true;
    }

    /**
     * Fills the city field from an IP-based lookup. Success writes the returned city both to the
     * field and to the url_addres key; any HTTP error shows a toast and writes the fixed default
     * city to both instead, so the field never stays empty after a call.
     */
    private void locateByIp() {
        RetrofitFactory.create(ApiService.class)
                .getIpAddresDetail(getToken(), "huawei", "约陌同城视频交友", VersionUtils.getVersionName())
                .enqueue(new DefaultCallback<MoABEntity>() {
                    @Override
                    public void onSuccess(Call<MoABEntity> call, MoABEntity response) {

                        // Logs the whole data object before only its city is used.
                        Log.v("---->okhttp", response.getData().toString());
                        // The "" prefix turns a null city into the text "null" rather than
                        // throwing.
                        binding.loginEdit6View.setText("" + response.getData().getCity());
                        new SpUtils().put("url_addres", "" + response.getData().getCity());

                    }

                    @Override
                    public void onError(Call<MoABEntity> call, HttpError error) {
                        MessageUtils.showToast("定位失败，请重试");
                        binding.loginEdit6View.setText("北京");
                        new SpUtils().put("url_addres", "北京");
                    }

                    @Override
                    public void onStart(Call<MoABEntity> call) {

                    }
                });

    }


    /**
     * Starts a single high-accuracy location request with address lookup and no cache. The
     * listener writes the city to the field and url_addres when the error code is 0, and otherwise
     * the fixed default city, the same as the IP lookup. A null location is ignored. Any exception
     * while building or starting the client is only printed, so the field keeps its old text.
     */
    private void startLocation() {
        try {
            locationListener = new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation location) {
                    if (null != location) {
                        if (location.getErrorCode() == 0) {
                            Log.e("---->locat", "address:" + location.getAddress()
                                    + ", getCity:" + location.getCity()
                                    + ", getProvince:" + location.getProvince()
                                    + ", getDistrict:" + location.getDistrict());
                            binding.loginEdit6View.setText("" + location.getCity());
                            new SpUtils().put("url_addres", "" + location.getCity());

                        } else {
                            //错误信息，参考错误码
                            Log.e("---->AmapError", "location Error, ErrCode:"
                                    + location.getErrorCode() + ", errInfo:"
                                    + location.getErrorInfo());
                            MessageUtils.showToast("定位失败，请检查相应权限");
                            binding.loginEdit6View.setText("北京");
                            new SpUtils().put("url_addres", "北京");

                        }

                    }
                }
            };
            locationClient = new AMapLocationClient(this);
            locationClient.setLocationListener(locationListener);
            locationOption = new AMapLocationClientOption();
            // 设置定位模式为高精度模式
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位场景
            locationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
            // Asks the client for a single fix, taking the latest available result.
            locationOption.setOnceLocationLatest(true);
            //设置返回地址信息
            locationOption.setNeedAddress(true);
            //关闭定位缓存
            locationOption.setLocationCacheEnable(false);
            //给定位客户端对象设置定位参数
            locationClient.setLocationOption(locationOption);
            //启动定位
            locationClient.stopLocation();
            // stopLocation runs just before this, so calling startLocation again restarts a
            // request rather than starting a second one.
            locationClient.startLocation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts locating at once when either permission is granted. The system prompt appears only
     * when both are denied, and its answer arrives in onRequestPermissionsResult under code 322.
     */
    private void checkLocationPermission() {
        int permission = ContextCompat.checkSelfPermission(this, LOCATION_PERMISSIONS[0]);
        int permissionLocation = ContextCompat.checkSelfPermission(this, LOCATION_PERMISSIONS[1]);
        if (permission != PackageManager.PERMISSION_GRANTED
                && permissionLocation != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                    this,
                    LOCATION_PERMISSIONS,
                    322
            );
        } else {
            startLocation();
        }
    }

    /**
     * Wires click handling, underlines the text link and styles the two submit buttons and the
     * background. The agreement text is built from HTML so its two links open in-app pages.
     */
    private void initViews() {
        binding.iconAloginA2Layout.setOnClickListener(this);
        binding.loginA12Rel2Layout.setOnClickListener(this);
        binding.loginA12Text1View.setOnClickListener(this);
        binding.loginTxt8View.setOnClickListener(this);
        binding.loginTxt17View.setOnClickListener(this);
        binding.loginImg1View.setOnClickListener(this);
        binding.loginImg2View.setOnClickListener(this);
        binding.loginEdit6View.setOnClickListener(this);

        binding.loginA12Text1View.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        binding.loginA12Text1View.getPaint().setAntiAlias(true);

        binding.loginA12Text2View.setText(toLinkText(this, "<font color=\"#666666\">登录即同意<font >" +
                "<a href= http://203.0.113.10:8081/system/xy/detail?code=xieyi70>《服务协议》</a ></font>和<font >" +
                "<a href=http://203.0.113.10:8081/system/xy/detail?code=yonghu70>《隐私政策》</a ></font></font>"));
        // Without this movement method the spans set by toLinkText would not react to taps.
        binding.loginA12Text2View.setMovementMethod(LinkMovementMethod.getInstance());

        binding.loginTxt8View.setTextColor(getResources().getColor(R.color.white));
        binding.loginTxt8View.setBackgroundResource(R.drawable.shape_login_a12_btn);

        binding.rootLayout.setBackgroundResource(R.drawable.icon_alogin_a1_img1);

        binding.loginTxt17View.setTextColor(getResources().getColor(R.color.white));
        binding.loginTxt17View.setBackgroundResource(R.drawable.shape_login_a12_btn);

    }

    @Override
    public void onClick(View v) {
        // Each case either changes visible state or starts one request; the login cases check
        // agreeState first.
        switch (v.getId()) {
            case R.id.icon_alogin_a2_img3:
                // The tick image's visibility is the source of truth, and agreeState is kept in
                // step with it on every tap.
                if (binding.loginA12Img1View.getVisibility() == View.VISIBLE) {
                    agreeState = 0;
                    binding.loginA12Img1View.setVisibility(View.GONE);
                } else {
                    agreeState = 1;
                    binding.loginA12Img1View.setVisibility(View.VISIBLE);
                }

                break;

            case R.id.login_a12_rel2:
                if (agreeState == 1) {
                    // Uses the current time as the id and in the nickname, with fixed avatar
                    // "img_1" and sex "1".
                    loginWithWx("" + System.currentTimeMillis(), "测试" + System.currentTimeMillis(), "img_1", "1");
                } else {
                    MessageUtils.showToast("请先了解并同意用户协议");
                }
                break;

            case R.id.login_a12_text1:

                // Swaps the first panel for the phone and password panel.
                binding.loginA12Rel11Layout.setVisibility(View.GONE);
                binding.loginA12Rel33Layout.setVisibility(View.VISIBLE);
                break;

            // Tapping the address field starts an IP lookup, not the AMap client.
            case R.id.login_edit6:
                locateByIp();
                break;
            // The two gender images are exclusive: each shows its own tick, hides the other and
            // stores its avatar key (img_1 or img_0) under url_hr.
            case R.id.login_img1:
                binding.loginImg1_1View.setVisibility(View.VISIBLE);
                binding.loginImg2_1View.setVisibility(View.GONE);
                new SpUtils().put("url_hr", "img_1");
                break;

            case R.id.login_img2:
                new SpUtils().put("url_hr", "img_0");
                binding.loginImg2_1View.setVisibility(View.VISIBLE);
                binding.loginImg1_1View.setVisibility(View.GONE);
                break;

            case R.id.login_txt17:

                // validateProfile already required one gender tick, so the nested ternary gives 1
                // or 0 in that case. The arguments are passed as sex, age, address, nickname,
                // matching updateProfile's parameter order.
                if (validateProfile()) {
                    // 性别：选中第一项（女，img_1）为1，选中第二项（男，img_0）为0，都未选为-1
                    updateProfile("" + (binding.loginImg1_1View.getVisibility() == View.VISIBLE ? 1 : binding.loginImg2_1View.getVisibility() == View.VISIBLE ? 0 : -1), binding.loginEdit4View.getText().toString().trim(), binding.loginEdit6View.getText().toString().trim(), binding.loginEdit3View.getText().toString().trim());
                }
                break;

            case R.id.login_txt8:
                if (agreeState == 1) {
                    String mobile = binding.loginEdit1View.getText().toString().trim();
                    String password = binding.loginEdit2View.getText().toString().trim();
                    // Both fields are trimmed before the empty check, so input that is only spaces
                    // counts as empty.
                    if (!TextUtils.isEmpty(mobile) && !TextUtils.isEmpty(password)) {
                        if (PhoneUtils.isValidPhone(mobile)) {
                            loginWithPassword(mobile, password);
                            // The panel is hidden as soon as the request is sent, before any reply
                            // arrives.
                            binding.loginsRelClick1Layout.setVisibility(View.GONE);
                        } else {
                            MessageUtils.showToast("请输入正确手机号");
                        }

                    } else {
                        MessageUtils.showToast("请填写账号密码");
                    }

                } else {
                    MessageUtils.showToast("请先了解并同意用户协议");
                }

                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_a12_login);
        sp = new SpUtils();
        initViews();
        // Registering here is required for onWxInfo and onMsgLoginUI3 to fire; onDestroy
        // unregisters so the bus keeps no finished activity.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only grantResults[0], the coarse permission, decides the outcome. A denial opens a
        // dialog that cannot be dismissed by tapping outside: its first button sends the user to
        // this app's system settings page, the second only shows a toast.
        if (requestCode == 322) {
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                // 权限被拒绝，弹出提示框
                new AlertDialog.Builder(this).setTitle("定位权限")
                        .setMessage("定位权限不可用")
                        .setPositiveButton("立即开启", (dialogInterface, i) -> {
                            // 引导用户到设置中去进行设置
                            Intent intent = new Intent();
                            // The package: URI built from getPackageName() makes the settings
                            // screen open on this app's own details.
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", getPackageName(), null);
                            intent.setData(uri);
                            startActivityForResult(intent, 123);
                        }).setNegativeButton("取消", (dialogInterface, i) -> {
                    Toast.makeText(getApplicationContext(),
                            "没有获得权限，定位功能无法使用！", Toast.LENGTH_SHORT).show();
                }).setCancelable(false).show();
            } else {
                startLocation();
            }
        }
    }

    /**
     * Parses the HTML and swaps every URLSpan for a LinkSpan through bindLinkSpan, so taps open
     * WebViewActivity instead of being handled by the default URL click. The result is a
     * SpannableStringBuilder, since the parsed Spanned cannot have spans removed.
     */
    public static CharSequence toLinkText(final Context context, String html) {
        Spanned htmlSpan = Html.fromHtml(html);
        SpannableStringBuilder spanText = new SpannableStringBuilder(htmlSpan);
        // The array is a snapshot, so removing and adding spans inside the loop does not change
        // what is iterated.
        URLSpan[] spans = spanText.getSpans(0, htmlSpan.length(), URLSpan.class);
        for (URLSpan oldSpan : spans) {
            bindLinkSpan(context, spanText, oldSpan);
        }
        return spanText;
    }

    /**
     * Sends the filled-in profile with the current token. On code 0 it stores login state, name,
     * city, sex and age, posts IsLoginsEntity(true) and closes the screen. Any other code shows
     * the server message, and an HTTP error only dismisses the loading dialog.
     */
    private void updateProfile(String sex, String age, String address, String name) {

        UpdataUserPostEntity postEntity = new UpdataUserPostEntity();
        postEntity.setAge(age);
        postEntity.setAddress(address);
        postEntity.setSex(sex);
        postEntity.setName(name);
        // The avatar is derived from sex: "1" gives img_1, any other value (0 or -1) gives img_0.
        postEntity.setHeadPhoto(sex.equals("1") ? "img_1" : "img_0");
        Gson gson = new Gson();
        String loginPostInfo = gson.toJson(postEntity);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), loginPostInfo);
        RetrofitFactory.create(ApiService.class).updateUser(getToken(), body).enqueue(new DefaultCallback<LoginsEntity>() {
            @Override
            public void onStart(Call<LoginsEntity> call) {
                showLoading(A12LoginActivity.this);
            }

            @Override
            public void onError(Call<LoginsEntity> call, HttpError error) {
                dismissLoading();
            }

            @Override
            public void onSuccess(Call<LoginsEntity> call, LoginsEntity response) {
                dismissLoading();
                if (response.getCode() == 0) {
                    //保存用户数据
                    SpUtils spUtils = new SpUtils();
                    spUtils.put("isLogin_hr", true);
                    spUtils.put("name_hr", name);
                    spUtils.put("url_addres", address);
                    spUtils.put("url_sex", sex);
                    spUtils.put("url_age", age);

                    EventBus.getDefault().post(new IsLoginsEntity(true));
                    // Only this profile path closes the activity on success; both login paths
                    // leave it open.
                    finish();

                } else {
                    MessageUtils.showToast(response.getMsg());
                }
            }
        });
    }

    /**
     * Replaces one URLSpan with a LinkSpan over the same start, end and flags. The URL is matched
     * by substring, "yonghu" checked before "xieyi", and each opens a fixed page title and
     * address; a URL matching neither does nothing when tapped.
     */
    public static void bindLinkSpan(Context context, SpannableStringBuilder spanText, final URLSpan urlSpan) {
        int start = spanText.getSpanStart(urlSpan);
        int end = spanText.getSpanEnd(urlSpan);
        int flags = spanText.getSpanFlags(urlSpan);
        // The old span must go first, or both spans would cover the range and the default URL
        // handling would still fire.
        spanText.removeSpan(urlSpan);
        spanText.setSpan(new LinkSpan() {

            @Override
            public void onClick(View widget) {
                if (urlSpan.getURL().contains("yonghu")) {
                    WebViewActivity.start2(context, "隐私政策", "http://203.0.113.10:8081/system/xy/detail?code=yonghu70");
                } else if (urlSpan.getURL().contains("xieyi")) {
                    WebViewActivity.start2(context, "服务协议", "http://203.0.113.10:8081/system/xy/detail?code=xieyi70");

                }
            }
        }, start, end, flags);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxInfo(WxInfoEntity wxInfoEntity) {
        // Only events whose sex is 0 trigger a login; other events are ignored, so the ternary
        // always yields "1" here.
        if (wxInfoEntity.getSex() == 0) {
            loginWithWx(wxInfoEntity.getOpenid(), wxInfoEntity.getNickname(), wxInfoEntity.getHeadimgurl(), wxInfoEntity.getSex() == 0 ? "1" : "0");
        }
    }

    /**
     * true hides every other panel, shows the profile panel and starts an IP lookup to prefill the
     * city; false closes the activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgLoginUI3(MsgLoginUI3Entity msgLoginUI3Entity) {
        if (msgLoginUI3Entity.isShowUI3()) {
            binding.loginA12Rel11Layout.setVisibility(View.GONE);
            binding.loginA12Rel33Layout.setVisibility(View.GONE);
            binding.loginA12Rel22Layout.setVisibility(View.VISIBLE);
            binding.loginsRelClick1Layout.setVisibility(View.GONE);
            locateByIp();
        } else {
            finish();
        }

    }

    /**
     * Posts the id, nickname, sex and avatar as JSON to the login endpoint. On code 0 it stores
     * the returned data as token_hr along with login state, name, id and avatar, then notifies
     * listeners and the PageMonitor user record. The screen stays open and the nickname is copied
     * into the profile field.
     */
    private void loginWithWx(String openId, String nickName, String headimgurl, String sex) {
        LoginPostEntity postEntity = new LoginPostEntity(openId, nickName, sex, headimgurl);
        Gson gson = new Gson();
        String loginPostInfo = gson.toJson(postEntity);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), loginPostInfo);
        RetrofitFactory.create(ApiService.class).login(body).enqueue(new DefaultCallback<LoginsEntity>() {
            @Override
            public void onStart(Call<LoginsEntity> call) {
                showLoading(A12LoginActivity.this);
            }

            @Override
            public void onError(Call<LoginsEntity> call, HttpError error) {
                dismissLoading();
            }

            @Override
            public void onSuccess(Call<LoginsEntity> call, LoginsEntity response) {
                dismissLoading();
                if (response.getCode() == 0) {
                    //保存用户数据
                    SpUtils spUtils = new SpUtils();
                    spUtils.put("token_hr", response.getData());
                    spUtils.put("isLogin_hr", true);
                    spUtils.put("name_hr", nickName);
                    spUtils.put("openid_hr", openId);
                    spUtils.put("url_hr", headimgurl);
                    MessageUtils.showToast("登录成功");
                    EventBus.getDefault().post(new IsLoginsEntity(true));
                    // A plain String event, separate from IsLoginsEntity, for subscribers that
                    // listen for String.
                    EventBus.getDefault().post("home_refres");

                    binding.loginEdit3View.setText(nickName);
                    binding.loginsRelClick1Layout.setVisibility(View.GONE);

                    UserInfo user = UserInfo.create();
                    user.setName(nickName);
                    user.setPlatform(Platform.WEIXIN);
                    // Sex "0" maps to MALE; any other value, including "1", maps to FEMALE.
                    user.setGender(sex.equals("0") ? Gender.MALE : Gender.FEMALE);

                    PageMonitor.login(openId, user);

                } else {
                    MessageUtils.showToast(response.getMsg());
                }
            }
        });
    }

    /**
     * Same request flow as loginWithWx but with a phone and password body. Success saves only the
     * token and login flag, not a name or id, and reports the phone number as both user id and
     * name.
     */
    private void loginWithPassword(String mobile, String password) {
        LoginPswPostEntity postEntity = new LoginPswPostEntity(mobile, password);
        Gson gson = new Gson();
        String loginPostInfo = gson.toJson(postEntity);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), loginPostInfo);
        RetrofitFactory.create(ApiService.class).userLogin(body).enqueue(new DefaultCallback<LoginsEntity>() {
            @Override
            public void onStart(Call<LoginsEntity> call) {
                showLoading(A12LoginActivity.this);
            }

            @Override
            public void onError(Call<LoginsEntity> call, HttpError error) {
                dismissLoading();
            }

            @Override
            public void onSuccess(Call<LoginsEntity> call, LoginsEntity response) {
                dismissLoading();
                if (response.getCode() == 0) {
                    //保存用户数据
                    SpUtils spUtils = new SpUtils();
                    spUtils.put("token_hr", response.getData());
                    spUtils.put("isLogin_hr", true);
                    MessageUtils.showToast("登录成功");
                    EventBus.getDefault().post(new IsLoginsEntity(true));
                    EventBus.getDefault().post("home_refres");

                    UserInfo user = UserInfo.create();
                    user.setName(mobile);
                    user.setPlatform(Platform.WEIXIN);
                    // Gender is always MALE here, since this request carries no gender.
                    user.setGender(Gender.MALE);
                    PageMonitor.login(mobile, user);

                } else {
                    // A matching server message opens AccountExistsDialog over the phone field;
                    // confirming clears both fields. The message toast below is shown whether or
                    // not the dialog opens.
                    if (response.getMsg().contains("此账号已经被注册")) {
                        AccountExistsDialog.show(A12LoginActivity.this, binding.loginEdit1View, new AccountExistsDialog.AccountExistsCallback() {
                            @Override
                            public void onCancel() {

                            }

                            @Override
                            public void onConfirm(String str) {
                                binding.loginEdit1View.setText("");
                                binding.loginEdit2View.setText("");
                            }

                        });
                    }
                    MessageUtils.showToast(response.getMsg());
                }
            }
        });
    }
}
