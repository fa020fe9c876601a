/*
 * Runs a sign-in screen with three panels, loginRel4, loginRel1 and loginRel6, and shows one at a
 * time by toggling visibility: a start panel with guest login, a phone-and-password panel, and a
 * profile panel for nickname, age, city and gender. Guest login, the Wx info event and password
 * login each turn a Gson-built JSON body into a Retrofit call; a reply with code 0 stores the
 * token and login flag through SpUtils and posts IsLoginsEntity on EventBus. The profile panel
 * fills the city from an IP lookup or an AMap fix, with a fixed fallback city, and updateProfile
 * submits it and closes the page. Guest and password login require agreementState to be 1.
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
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;

import androidx.core.content.ContextCompat;

import cc.orange.R;
import cc.orange.base.BaseActivity;
import cc.orange.binding.ActivityLoginBinding;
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
import cc.orange.utils.StatusBarUtil;
import cc.orange.utils.popup.AccountExistsDialog;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.xcheng.retrofit.RetrofitFactory;
import com.xcheng.retrofit.Call;
import com.xcheng.retrofit.DefaultCallback;
import com.xcheng.retrofit.HttpError;

import app.monitor.Gender;
import app.monitor.PageMonitor;
import app.monitor.Platform;
import app.monitor.UserInfo;
import app.permission.AppConfig;
import app.permission.PhoneUtils;
import app.permission.SpUtils;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseActivity implements View.OnClickListener {
    private ActivityLoginBinding binding;
    /**
     * Starts at the int default 0, so the user must tap the agreement circle once before guest or
     * password login; only the loginImg2Circle click changes it.
     */
    private int agreementState; //0 未同意   1同意协议

    /**
     * Index 0 is coarse and index 1 is fine; checkLocationPermission reads them by index and
     * onRequestPermissionsResult checks only result 0, so keep this order.
     */
    private static final String[] locationPermissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION};

    /**
     * Created anew on each startLocation call; null until the first call.
     */
    public AMapLocationListener locationListener;
    public AMapLocationClient locationClient = null;
    public AMapLocationClientOption locationOption = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initView and before any EventBus event arrives, because
        // every handler reads views through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        // Paired with the unregister call in onDestroy; keep the two in step.
        EventBus.getDefault().register(this);
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Ends the page record that onResume starts, under the same local class name.
        PageMonitor.pageEnd(LoginActivity.this, getLocalClassName());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the city only while the profile panel is showing, so coming back to it, for
        // example from the settings page, re-runs the IP lookup.
        if (binding.loginRel6.getVisibility() == View.VISIBLE) {
            locateByIp();
        }
        PageMonitor.pageStart(LoginActivity.this, getLocalClassName());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 322 is the request code passed in checkLocationPermission; other codes are ignored here.
        if (requestCode == 322) {
            // Only the first result is checked, which is coarse location given the array order; a
            // granted fine permission alone does not pass this test.
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {//位置权限没有授予
                new AlertDialog.Builder(LoginActivity.this)
                        .setTitle("定位权限")
                        .setMessage("定位权限不可用")
                        .setPositiveButton("立即开启", (dialog, which) -> {
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.setData(Uri.fromParts("package", getPackageName(), null));
                            // Opens this app's details page in system settings so the user can
                            // grant location there.
                            startActivityForResult(intent, 123);  //该页面直接跳转到应用信息页
                        })

                        .setNegativeButton("取消", (dialog, which) -> {
                            Toast.makeText(getApplicationContext(), "没有获得权限，定位功能无法使用！", Toast.LENGTH_SHORT).show();
                        })
                        .setCancelable(false)
                        .show();
            } else {
                // Permission granted, so the device fix can start immediately.
                startLocation();
            }
        }
    }

    //校验昵称、年龄、地址与性别
    private boolean validateProfile() {
        // Checks run in a fixed order: nickname, age, address, gender; the first failure shows its
        // toast and returns false, so only one message appears per tap.
        if (TextUtils.isEmpty(binding.loginEdit3.getText().toString().trim())) {
            MessageUtils.showToast("请填写昵称");
            return false;
        }
        if (TextUtils.isEmpty(binding.loginEdit4.getText().toString().trim())) {
            MessageUtils.showToast("请填写年龄");
            return false;
        }
        // An address that contains the substring "定位" counts as not filled, the same as an empty
        // one.
        if (TextUtils.isEmpty(binding.loginEdit6.getText().toString().trim()) || binding.loginEdit6.getText().toString().trim().contains("定位")) {
            MessageUtils.showToast("请填写地址");
            return false;
        }
        // Gender counts as chosen when either check image is not GONE; the gender taps always make
        // one VISIBLE and the other GONE, so both GONE means no tap yet.
        if (binding.loginImg11.getVisibility() != View.GONE || binding.loginImg21.getVisibility() != View.GONE) {
            return true;
        } else {
            MessageUtils.showToast("请选择性别");
            return false;
        }
    }

    //根据IP获取地理定位
    private void locateByIp() {
        // Asks the server for the city tied to the caller's IP, sending the saved token and the
        // app key.
        ApiService apiService = RetrofitFactory.create(ApiService.class);
        Call<MoABEntity> call = apiService.getIpAddresDetail(getToken(),
                "huawei", "约陌同城视频交友", AppConfig.getAppKey());
        call.enqueue(new DefaultCallback<MoABEntity>() {
            @Override
            public void onStart(Call<MoABEntity> call) {
            }

            @Override
            public void onSuccess(Call<MoABEntity> call, MoABEntity result) {
                Log.v("---->okhttp", result.getData().toString());
                // A successful lookup writes the city to both the address field and the
                // "url_addres" preference, so the field and the stored value match.
                binding.loginEdit6.setText("" + result.getData().getCity());
                SpUtils spUtils = new SpUtils();
                spUtils.put("url_addres", "" + result.getData().getCity());
            }

            @Override
            public void onError(Call<MoABEntity> call, HttpError error) {
                MessageUtils.showToast("定位失败，请重试");
                // On failure the fixed city "北京" is used instead, so validateProfile's address
                // check still passes afterwards.
                binding.loginEdit6.setText("北京");
                SpUtils spUtils = new SpUtils();
                spUtils.put("url_addres", "北京");
            }
        });
    }

    //获取地理定位

    private void startLocation() {
        try {
            // 声明定位回调监听器
            locationListener = new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation aMapLocation) {
                    // A null callback is ignored and leaves the field as it was; error code 0
                    // means the fix succeeded.
                    if (aMapLocation != null) {
                        if (aMapLocation.getErrorCode() == 0) {
                            Log.e("---->locat", "address:" + aMapLocation.getAddress() + ", getCity:"
                                    + aMapLocation.getCity() + ", getProvince:" + aMapLocation.getProvince() +
                                    ", getDistrict:" + aMapLocation.getDistrict());
                            binding.loginEdit6.setText(aMapLocation.getCity() + "");
                            SpUtils spUtils = new SpUtils();
                            spUtils.put("url_addres", aMapLocation.getCity() + "");
                        } else {
                            //定位失败
                            Log.e("---->AmapError", "location Error, ErrCode:"
                                    + aMapLocation.getErrorCode() + ", errInfo:"
                                    + aMapLocation.getErrorInfo());
                            MessageUtils.showToast("定位失败，请检查相应权限");
                            // A failed fix falls back to the same fixed city as the IP lookup's
                            // error path.
                            binding.loginEdit6.setText("北京");
                            SpUtils spUtils = new SpUtils();
                            spUtils.put("url_addres", "北京");
                        }
                    }
                }
            };
            // 初始化定位
            locationClient = new AMapLocationClient(LoginActivity.this);
            // 设置定位回调监听
            locationClient.setLocationListener(locationListener);
            //初始化定位参数
            locationOption = new AMapLocationClientOption();
            //设置定位模式
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置是否返回地址信息
            locationOption.setNeedAddress(true);
            // The SignIn purpose, together with the latest-result and no-cache settings below,
            // asks the AMap client for a single fresh fix.
            locationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
            //单次定位最新结果
            locationOption.setOnceLocationLatest(true);
            //关闭缓存机制
            locationOption.setLocationCacheEnable(false);
            //给定位客户端对象设置定位参数
            locationClient.setLocationOption(locationOption);
            //启动定位
            locationClient.stopLocation();
            // stopLocation is called first so the request starts from a stopped state.
            locationClient.startLocation();
        } catch (Exception e) {
            // Any exception while setting up the client is printed and swallowed, and the address
            // field is left unchanged.
            e.printStackTrace();
        }
    }

    /**
     * Either coarse or fine permission is enough to start a fix; otherwise both are requested
     * together under code 322 and the answer arrives in onRequestPermissionsResult.
     */
    private void checkLocationPermission() {
        int haveAccessCoarseLocationPermission = ContextCompat.checkSelfPermission(
                LoginActivity.this, locationPermissions[0]);
        int haveAccessFineLocationPermission = ContextCompat.checkSelfPermission(
                LoginActivity.this, locationPermissions[1]);

        if (haveAccessCoarseLocationPermission == PackageManager.PERMISSION_GRANTED
                || haveAccessFineLocationPermission == PackageManager.PERMISSION_GRANTED) {
            startLocation();
        } else {
            //申请定位权限
            ActivityCompat.requestPermissions(LoginActivity.this, locationPermissions,
                    322);
        }
    }

    private void initView() {
        // The title view's height is set to the status bar height, so the content below starts
        // under the status bar.
        RelativeLayout.LayoutParams layoutParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                StatusBarUtil.getStatusBarHeight(this));

        binding.loginTitle.setLayoutParams(layoutParam);
        // setFlags replaces all paint flags, which is why anti-aliasing is turned back on in the
        // next line.
        binding.loginTxt9.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        binding.loginTxt9.getPaint().setAntiAlias(true);
        binding.loginRel5.setOnClickListener(this);
        binding.loginTxt9.setOnClickListener(this);
        binding.loginTxt1.setOnClickListener(this);
        binding.loginTxt2.setOnClickListener(this);
        binding.loginImg2Circle.setOnClickListener(this);
        binding.loginTxt8.setOnClickListener(this);
        binding.loginTxt17.setOnClickListener(this);
        binding.loginImg1.setOnClickListener(this);
        binding.loginImg2.setOnClickListener(this);
        // Tapping the address field runs the IP lookup again instead of opening the keyboard flow.
        binding.loginEdit6.setOnClickListener(this);

        //设置超链接文字
        binding.loginText1.setText(buildAgreementText(this, "<font color=\"#666666\">登录即同意<font " +
                "><a href= http://203.0.113.10:8081/system/xy/detail?code=xieyi70>《用户服务协议》</a ></font>和<font " +
                "><a href=http://203.0.113.10:8081/system/xy/detail?code=yonghu70>《隐私权政策》</a ></font></font>"));
        // Without LinkMovementMethod the spans from buildAgreementText would not receive taps.
        binding.loginText1.setMovementMethod(LinkMovementMethod.getInstance());

    }


    /**
     * 更新个人性别等资料
     */
    private void updateProfile(String sex, String age, String address, String nameHr) {
        // The head photo follows sex: "1" gives "img_1", and any other value, including "-1",
        // gives "img_0".
        UpdataUserPostEntity postEntity = new UpdataUserPostEntity();
        postEntity.setAge(age);
        postEntity.setAddress(address);
        postEntity.setSex(sex);
        postEntity.setName(nameHr);
        postEntity.setHeadPhoto(sex.equals("1") ? "img_1" : "img_0");
        com.google.gson.Gson gson = new com.google.gson.Gson();
        String json = gson.toJson(postEntity);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        ApiService apiService = RetrofitFactory.create(ApiService.class);
        Call<LoginsEntity> call = apiService.updateUser(getToken(), body);
        call.enqueue(new DefaultCallback<LoginsEntity>() {
            @Override
            public void onStart(Call<LoginsEntity> call) {
                // Loading is shown when the call starts and hidden in both onSuccess and onError,
                // so no path leaves it on screen.
                showLoading(LoginActivity.this);
            }

            @Override
            public void onSuccess(Call<LoginsEntity> call, LoginsEntity result) {
                dismissLoading();
                // Only code 0 stores the profile, sets the login flag, posts IsLoginsEntity(true)
                // and closes the page; any other code shows the server message and keeps the form
                // open.
                if (result.getCode() == 0) {
                    SpUtils spUtils = new SpUtils();
                    spUtils.put("isLogin_hr", true);
                    spUtils.put("name_hr", nameHr);
                    spUtils.put("url_addres", address);
                    spUtils.put("url_sex", sex);
                    spUtils.put("url_age", age);
                    EventBus.getDefault().post(new IsLoginsEntity(true));
                    finish();
                } else {
                    MessageUtils.showToast(result.getMsg());
                }
            }

            @Override
            public void onError(Call<LoginsEntity> call, HttpError error) {
                // A network error only hides the loading view; no message is shown and the form
                // stays as filled.
                dismissLoading();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_edit6:
                locateByIp();
                break;
            case R.id.login_img1:      //对应女生
                // Picking female stores "img_1" as the head image and shows loginImg21; the submit
                // handler later maps a visible loginImg21 to sex "1".
                SpUtils spUtils = new SpUtils();
                spUtils.put("url_hr", "img_1");
                binding.loginImg21.setVisibility(View.VISIBLE);
                binding.loginImg11.setVisibility(View.GONE);
                break;
            case R.id.login_img2:      //对应男生
                SpUtils spUtils2 = new SpUtils();
                // Picking male stores "img_0" and shows loginImg11, which the submit handler maps
                // to sex "0".
                spUtils2.put("url_hr", "img_0");
                binding.loginImg11.setVisibility(View.VISIBLE);
                binding.loginImg21.setVisibility(View.GONE);
                break;


            case R.id.login_img2_cicl:
                // Each tap flips the state and swaps the checked and unchecked images, so the
                // image shown always matches agreementState.
                if (agreementState == 0) {
                    agreementState = 1;
                    binding.loginImg1Circle.setVisibility(View.VISIBLE);
                    binding.loginImg3.setVisibility(View.GONE);
                } else {
                    agreementState = 0;
                    binding.loginImg1Circle.setVisibility(View.GONE);
                    binding.loginImg3.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.login_rel5: //游客登录
                if (agreementState == 1) {
                    // Guest login reuses the Wx login call: both the openid and the nickname
                    // suffix come from the clock, read in two separate calls, with head "img_1"
                    // and sex "1".
                    loginByWechat((System.currentTimeMillis()) + "", "测试" + (System.currentTimeMillis()), "img_1", "1");
                } else {
                    MessageUtils.showToast("请先了解并同意用户协议");
                }
                break;
            case R.id.login_txt9:
                // Moves from the start panel to the password panel, showing back and hiding next.
                binding.loginRel4.setVisibility(View.GONE);
                binding.loginRel1.setVisibility(View.VISIBLE);
                binding.loginRel6.setVisibility(View.GONE);

                binding.loginTxt1.setVisibility(View.VISIBLE);
                binding.loginTxt2.setVisibility(View.INVISIBLE);
                break;
            case R.id.login_txt1: //返回
                // Back closes the page from the start panel; from the password or profile panel it
                // returns to the start panel and shows loginRelClick1 again.
                if (binding.loginRel4.getVisibility() == View.VISIBLE) {
                    finish();
                } else if (binding.loginRel1.getVisibility() == View.VISIBLE) {
                    binding.loginRel4.setVisibility(View.VISIBLE);
                    binding.loginRel1.setVisibility(View.GONE);
                    binding.loginRel6.setVisibility(View.GONE);

                    binding.loginTxt1.setVisibility(View.INVISIBLE);
                    binding.loginTxt2.setVisibility(View.INVISIBLE);

                    binding.loginRelClick1.setVisibility(View.VISIBLE);
                } else if (binding.loginRel6.getVisibility() == View.VISIBLE) {
                    binding.loginRel4.setVisibility(View.VISIBLE);
                    binding.loginRel1.setVisibility(View.GONE);
                    binding.loginRel6.setVisibility(View.GONE);

                    binding.loginTxt1.setVisibility(View.INVISIBLE);
                    binding.loginTxt2.setVisibility(View.INVISIBLE);
                    binding.loginRelClick1.setVisibility(View.VISIBLE);
                }

                break;
            case R.id.login_txt2:
                // Next does anything only from the password panel, where it opens the profile
                // panel; from any other panel the tap is ignored.
                if (binding.loginRel1.getVisibility() == View.VISIBLE) {
                    binding.loginRel6.setVisibility(View.VISIBLE);
                    binding.loginRel1.setVisibility(View.GONE);
                    binding.loginRel4.setVisibility(View.GONE);

                    binding.loginTxt1.setVisibility(View.VISIBLE);
                    binding.loginTxt2.setVisibility(View.INVISIBLE);

                    binding.loginRelClick1.setVisibility(View.GONE);


                }
                break;
            case R.id.login_txt17://提交资料
                if (validateProfile()) {
                    String sexItem;
                    // A visible loginImg21 gives "1" and a visible loginImg11 gives "0"; "-1" is
                    // sent only when neither is VISIBLE.
                    if (binding.loginImg21.getVisibility() == View.VISIBLE) {
                        sexItem = 1 + "";
                    } else if (binding.loginImg11.getVisibility() == View.VISIBLE) {
                        sexItem = 0 + "";  //0 男
                    } else {
                        sexItem = -1 + "";
                    }
                    updateProfile(sexItem, binding.loginEdit4.getText().toString().trim(),
                            binding.loginEdit6.getText().toString().trim(), binding.loginEdit3.getText().toString().trim());

                }
                break;
            case R.id.login_txt8://账号密码登录
                // Checks run in order (agreement, both fields filled, phone format), and each
                // failure returns from onClick before any request is sent.
                if (agreementState != 1) {
                    MessageUtils.showToast("请先了解并同意用户协议");
                    return;
                }
                String account = binding.loginEdit1.getText().toString().trim();
                String psw = binding.loginEdit2.getText().toString().trim();
                if (TextUtils.isEmpty(account) || TextUtils.isEmpty(psw)) {
                    MessageUtils.showToast("请填写账号密码");
                    return;
                }
                if (!PhoneUtils.isValidPhone(account)) {
                    MessageUtils.showToast("请输入正确手机号");
                    return;
                }
                loginByPassword(account, psw);
                // loginRelClick1 is hidden as soon as the request is queued, before its reply
                // arrives.
                binding.loginRelClick1.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Parses the HTML, copies it into a mutable builder, and swaps each URLSpan for a LinkSpan so
     * taps open the in-app page instead of the raw link.
     */
    public static CharSequence buildAgreementText(Context context, String text) {
        Spanned html = Html.fromHtml(text);
        SpannableStringBuilder builder = new SpannableStringBuilder(html);
        // The spans are gathered into an array before the loop, so removing and adding spans
        // inside it does not disturb the iteration.
        URLSpan[] spans = builder.getSpans(0, html.length(), URLSpan.class);
        for (URLSpan node : spans) {
            linkAgreementSpan(context, builder, node);
        }
        return builder;
    }

    /**
     * Keeps the old span's start, end and flags and puts a LinkSpan over the same range; on tap
     * the href picks the page: "yonghu" opens the privacy page, "xieyi" the service agreement, and
     * any other href does nothing.
     */
    public static void linkAgreementSpan(final Context context, SpannableStringBuilder builder, URLSpan node) {
        int start = builder.getSpanStart(node);
        int end = builder.getSpanEnd(node);
        int flag = builder.getSpanFlags(node);
        LinkSpan clickable = new LinkSpan() {
            @Override
            public void onClick(View view) {
                //按链接打开对应协议页面
                if (node.getURL().contains("yonghu")) {
                    WebViewActivity.start2(context, "隐私政策", "http://203.0.113.10:8081/system/xy/detail?code=yonghu70");
                } else if (node.getURL().contains("xieyi")) {
                    WebViewActivity.start2(context, "服务协议", "http://203.0.113.10:8081/system/xy/detail?code=xieyi70");
                }
            }
        };
        // The URLSpan is removed first, so only the LinkSpan reacts to a tap on that text.
        builder.removeSpan(node);
        builder.setSpan(clickable, start, end, flag);
    }

    @Subscribe(threadMode = ThreadMode.MAIN) //获取wx登录返回
    public void onWxInfoEvent(WxInfoEntity entity) {
        // Only entities with sex 0 log in; inside this branch the ternary always yields "1", which
        // loginByWechat then reports as female.
        if (entity.getSex() == 0) {
            loginByWechat(entity.getOpenid(), entity.getNickname(), entity.getHeadimgurl(), entity.getSex() == 0 ? "1" : "0");
        }
    }

    //显示 UI3，否则关闭页面
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgLoginUI3Event(MsgLoginUI3Entity entity) {
        // A true flag opens the profile panel and starts the IP lookup for the city; false closes
        // the page.
        if (entity.isShowUI3()) {
            binding.loginRel4.setVisibility(View.GONE);
            binding.loginRel1.setVisibility(View.GONE);
            binding.loginRel6.setVisibility(View.VISIBLE);

            binding.loginTxt1.setVisibility(View.VISIBLE);
            binding.loginTxt2.setVisibility(View.INVISIBLE);

            locateByIp();
        } else {
            finish();
        }
    }

    /**
     * @param openid    微信标识
     * @param nickname  昵称
     * @param headimage 头像
     * @param sex       性别
     */
    private void loginByWechat(String openid, String nickname, String headimage, String sex) {
        // Sends the login body without a token and, on code 0, saves the returned token, the login
        // flag, nickname, openid and head image, then posts IsLoginsEntity(true) and the string
        // "home_refres" on EventBus; the page stays open.
        LoginPostEntity postEntity = new LoginPostEntity(openid, nickname, sex, headimage);
        com.google.gson.Gson gson = new com.google.gson.Gson();
        String json = gson.toJson(postEntity);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        ApiService apiService = RetrofitFactory.create(ApiService.class);
        Call<LoginsEntity> call = apiService.login(body);
        call.enqueue(new DefaultCallback<LoginsEntity>() {
            @Override
            public void onStart(Call<LoginsEntity> call) {
                showLoading(LoginActivity.this);
            }

            @Override
            public void onSuccess(Call<LoginsEntity> call, LoginsEntity result) {
                dismissLoading();
                if (result.getCode() == 0) {
                    //保存token和登录状态
                    SpUtils spUtils = new SpUtils();
                    spUtils.put("token_hr", result.getData());
                    spUtils.put("isLogin_hr", true);
                    spUtils.put("name_hr", nickname);
                    spUtils.put("openid_hr", openid);  //保存微信标识
                    spUtils.put("url_hr", headimage); //保存头像
                    MessageUtils.showToast("登录成功");
                    EventBus.getDefault().post(new IsLoginsEntity(true));
                    EventBus.getDefault().post("home_refres");

                    // The nickname is copied into the profile form so the user need not type it
                    // again.
                    binding.loginEdit3.setText(nickname);
                    binding.loginRelClick1.setVisibility(View.GONE);
                    UserInfo userInfo = UserInfo.create();// 上报用户信息
                    userInfo.setName(nickname);
                    userInfo.setPlatform(Platform.WEIXIN);
                    // Sex "0" is reported as male and anything else as female, so the guest
                    // login's "1" reports female.
                    userInfo.setGender(sex.equals("0") ? Gender.MALE : Gender.FEMALE);
                    PageMonitor.login(openid, userInfo);
                } else {
                    MessageUtils.showToast(result.getMsg());
                }
            }

            @Override
            public void onError(Call<LoginsEntity> call, HttpError error) {
                dismissLoading();
                MessageUtils.showToast("出错了，请稍后重试");
            }
        });
    }

    /**
     * 账号密码登录
     */
    private void loginByPassword(String account, String password) {
        LoginPswPostEntity postEntity = new LoginPswPostEntity(account, password);
        com.google.gson.Gson gson = new com.google.gson.Gson();
        String json = gson.toJson(postEntity);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        ApiService apiService = RetrofitFactory.create(ApiService.class);
        // Uses the separate userLogin endpoint, with the phone number and password in the body.
        Call<LoginsEntity> call = apiService.userLogin(body);
        call.enqueue(new DefaultCallback<LoginsEntity>() {
            @Override
            public void onStart(Call<LoginsEntity> call) {
                showLoading(LoginActivity.this);
            }

            @Override
            public void onSuccess(Call<LoginsEntity> call, LoginsEntity result) {
                dismissLoading();
                if (result.getCode() == 0) {
                    //保存token和登录状态
                    SpUtils spUtils = new SpUtils();
                    // Only the token and login flag are saved here; name, openid and head image
                    // are left as they were.
                    spUtils.put("token_hr", result.getData());
                    spUtils.put("isLogin_hr", true);
                    MessageUtils.showToast("登录成功");
                    EventBus.getDefault().post(new IsLoginsEntity(true));
                    EventBus.getDefault().post("home_refres");

                    UserInfo userInfo = UserInfo.create();// 上报用户信息
                    // The account is reported as both the user id and the name, with gender fixed
                    // to male.
                    userInfo.setName(account);
                    userInfo.setPlatform(Platform.WEIXIN);
                    userInfo.setGender(Gender.MALE);
                    PageMonitor.login(account, userInfo);
                } else {
                    // When the message says the account is already registered, a dialog anchored
                    // to the account field is shown and confirming it clears both fields; the
                    // server message is shown as a toast on every failure, including this one.
                    if (result.getMsg().contains("此账号已经被注册")) {  //账号已被注册
                        AccountExistsDialog.show(LoginActivity.this, binding.loginEdit1,
                                new AccountExistsDialog.AccountExistsCallback() {
                                    @Override
                                    public void onConfirm(String account) {

                                        binding.loginEdit1.setText("");
                                        binding.loginEdit2.setText("");
                                    }

                                    @Override
                                    public void onCancel() {
                                    }
                                });

                    }
                    MessageUtils.showToast(result.getMsg());

                }
            }

            @Override
            public void onError(Call<LoginsEntity> call, HttpError error) {
                // As in updateProfile, a network error only hides the loading view.
                dismissLoading();
            }
        });
    }

}
