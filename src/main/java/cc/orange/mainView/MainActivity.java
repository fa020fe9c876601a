package cc.orange.mainView;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.DisplayCutout;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowInsets;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import cc.orange.R;
import cc.orange.base.BaseActivity;
import cc.orange.binding.ActivityMainBinding;
import cc.orange.entity.HightEntity;
import cc.orange.entity.HomeTotalNumEntity;
import cc.orange.entity.IsLoginsEntity;
import cc.orange.utils.MessageUtils;
import cc.orange.utils.PermissionUtils;
import cc.orange.utils.ProgressDialogHelper;
import cc.orange.utils.StatusBarUtil;

import com.amap.api.location.AMapLocationClient;
import com.xuexiang.xupdate.XUpdate;
import com.xuexiang.xupdate._XUpdate;
import com.xuexiang.xupdate.service.OnFileDownloadListener;
import com.xuexiang.xupdate.utils.FileUtils;

import app.permission.SpUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import app.monitor.PageMonitor;

public class MainActivity extends BaseActivity implements View.OnClickListener {

    private FragmentListAdapter pagerAdapter;

    private ActivityMainBinding binding;

    private List<Fragment> fragments = new ArrayList<>();

    private SpUtils preferences;

    private boolean isLoggedIn = false;

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // 检测是否存在刘海
            try {
                WindowInsets windowInsets = getWindow().getDecorView().getRootWindowInsets();
                if (windowInsets != null) {
                    displayCutout = windowInsets.getDisplayCutout();
                }
            } catch (Exception e) {
                // 获取失败时按无刘海处理
            }
            if (displayCutout != null) {
                EventBus.getDefault().postSticky(new HightEntity(getNotchHeight()));
            } else {
                EventBus.getDefault().postSticky(new HightEntity(StatusBarUtil.getStatusBarHeight(this)));
            }

        } else {
            EventBus.getDefault().postSticky(new HightEntity(StatusBarUtil.getStatusBarHeight(this)));
        }
    }

    private DisplayCutout displayCutout = null;

    private int getNotchHeight() {
        return displayCutout.getSafeInsetTop();
    }

    private void downloadApk(String apkUrl) {
        PermissionUtils.requestExternalStoragePermission(this, new PermissionUtils.PermissionCallback() {
            @Override
            public void onGranted() {
                XUpdate.newBuild(MainActivity.this)
                        .supportBackgroundUpdate(true)
                        .apkCacheDir(FileUtils.getExtDownloadsPath())
                        .build().download(apkUrl, new OnFileDownloadListener() {
                            @Override
                            public void onProgress(float progress, long total) {
                                ProgressDialogHelper.setProgress(Math.round(progress * 100));
                            }

                            @Override
                            public void onStart() {
                                ProgressDialogHelper.show(MainActivity.this, "下载进度", false);

                            }

                            @Override
                            public boolean onCompleted(File apkFile) {

                                ProgressDialogHelper.dismiss();
                                // 下载完成后手动启动安装
                                MessageUtils.showToast("apk下载完毕，文件路径：" + apkFile.getPath());
                                _XUpdate.startInstallApk(MainActivity.this, FileUtils.getFileByPath(apkFile.getPath()));
                                return false;
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                ProgressDialogHelper.dismiss();
                                MessageUtils.showToast("出错了，请稍后重试");
                            }
                        });

            }
        });

    }

    private void showUpdateDialog(String apkUrl) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("");
        builder.setMessage("发现新版本！请点击确定下载更新");
        builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // 确定按钮点击事件的处理

                downloadApk(apkUrl);
            }
        });
        builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * 设置选中页对应的Tab图标
     *
     * @param position 选中的页面位置
     */
    private void switchTab(int position) {
        binding.homeTabIcon.setVisibility(View.VISIBLE);
        binding.msgTabIcon.setVisibility(View.VISIBLE);
        binding.mineTabIcon.setVisibility(View.VISIBLE);
        binding.homeTabIconSelected.setVisibility(View.GONE);
        binding.msgTabIconSelected.setVisibility(View.GONE);
        binding.mineTabIconSelected.setVisibility(View.GONE);
        if (position == 0) {
            binding.homeTabIcon.setVisibility(View.GONE);
            binding.homeTabIconSelected.setVisibility(View.VISIBLE);
        }
        if (position == 1) {
            binding.msgTabIcon.setVisibility(View.GONE);
            binding.msgTabIconSelected.setVisibility(View.VISIBLE);
        }
        if (position == 2) {
            binding.mineTabIcon.setVisibility(View.GONE);
            binding.mineTabIconSelected.setVisibility(View.VISIBLE);
        }
    }

    private long lastBackPressTime;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUploadEvent(String event) {
        if (event.contains("uploa_")) {
            String[] parts = event.split("_", 2);
            showUpdateDialog(parts[1]);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.home_rel1:
                switchTab(0);
                binding.viewPager.setCurrentItem(0);
                break;
            case R.id.home_rel2:
                switchTab(1);
                binding.viewPager.setCurrentItem(1);
                break;
            case R.id.home_rel3:
                switchTab(2);
                binding.viewPager.setCurrentItem(2);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
//        变量赋值绑定视图
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        preferences = new SpUtils();
        isLoggedIn = preferences.getBoolean("isLogin_hr", false);
        binding.homeTab.setOnClickListener(this);
        binding.msgTab.setOnClickListener(this);
        binding.mineTab.setOnClickListener(this);
        switchTab(1);
        AMapLocationClient.updatePrivacyShow(this, true, true);
        AMapLocationClient.updatePrivacyAgree(this, true);
        fragments.add(new HomeFragment());
        fragments.add(new TreeHoleFragment());
        fragments.add(new MessageFragment());
        pagerAdapter = new FragmentListAdapter(this, fragments);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.setOffscreenPageLimit(3);
//        ViewPager2页面滚动监听
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixel) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixel);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                switchTab(position);
            }

        });
        binding.viewPager.setCurrentItem(1);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if ((System.currentTimeMillis() - lastBackPressTime) > 1500) {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                lastBackPressTime = System.currentTimeMillis();
            } else {
                // 退出应用
                System.exit(0);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        PageMonitor.pageEnd(this, this.getLocalClassName());
    }

    @Override
    protected void onResume() {
        super.onResume();
        PageMonitor.pageStart(this, this.getLocalClassName());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateTotalNum(HomeTotalNumEntity event) {
        if (event.getTotalNum() > 0) {
            binding.unreadBadge.setVisibility(View.VISIBLE);
            binding.unreadCount.setText(event.getTotalNum() + "");
        } else {
            binding.unreadBadge.setVisibility(View.GONE);
            binding.unreadCount.setText("");
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onLoginStateChanged(IsLoginsEntity entity) {
        isLoggedIn = entity.isLogins();
        preferences.put("isLogin_hr", isLoggedIn);
    }


}
