/*
 * Displays a web page whose title and URL come from intent extras, in a WebView with JavaScript
 * on, file access off and caching off, and with mixed content blocked on API 21 and later.
 * onCreate inflates the binding, then initViews sizes the bars, configures the settings and
 * clients, wires the back button and finally calls loadPage. loadPage loads the URL only when its
 * scheme is http or https; anything else leaves the WebView empty with only the title shown.
 * start2 builds the intent with "title" and "url", and onResume and onPause report the page to
 * PageMonitor.
 */
package cc.orange.mainView;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import cc.orange.R;
import cc.orange.base.BaseActivity;
import cc.orange.binding.ActivityWebViewBinding;
import cc.orange.utils.StatusBarUtil;
import app.monitor.PageMonitor;

public class WebViewActivity extends BaseActivity {
    private ActivityWebViewBinding binding;
    private CountDownTimer timer;
    private boolean timeUp = false;
    private String url;
    private boolean isRead;

    protected void loadPage() {
        isRead = getIntent().getBooleanExtra("isRead", false);
        url = getIntent().getStringExtra("url");
        binding.tvWebTitle.setText(getIntent().getStringExtra("title"));
        if (isWebUrl(url)) {
            binding.web.loadUrl(url);
        }
    }

    /**
     * Parses only the scheme and compares it ignoring case. "HTTPS" passes, a bare host with no
     * scheme yields a null scheme and fails, and file, content or javascript schemes fail.
     */
    private static boolean isWebUrl(String link) {
        if (link == null) {
            return false;
        }
        String scheme = Uri.parse(link).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    protected void initViews() {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                StatusBarUtil.getStatusBarHeight(this)
        );
        binding.webTitles.setLayoutParams(layoutParams);
        // The cast needs rlTop's parent to be a LinearLayout; the top margin then pushes the bar
        // below the status bar.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) binding.rlTop.getLayoutParams();
        lp.setMargins(0, getStatusBarHeight(), 0, 0);
        binding.rlTop.setLayoutParams(lp);
        WebSettings settings = binding.web.getSettings();
        settings.setLoadWithOverviewMode(true);
        settings.setSaveFormData(true);
        settings.setSupportZoom(false); // false 不缩放
        settings.setBuiltInZoomControls(false); // true：启用 手势缩放功能， false 不启用手势功能
        settings.setDisplayZoomControls(false); // false：不使用webkit自带的缩放控件
        settings.setDatabaseEnabled(true); // 开启 H5 数据库本地存储
        settings.setAllowFileAccess(false); // 不允许访问文件系统
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);    // 不使用缓存
        settings.setUseWideViewPort(true);    // 支持 viewport 标签
        // 180 renders text at 1.8 times its normal size, e.g. 16 px text at about 28.8 px.
        settings.setTextZoom(180);    // 设置文本缩放百分比
        settings.setJavaScriptEnabled(true);    // 启用 JavaScript
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);    // 单列
        settings.setSupportMultipleWindows(true);     // support multiple windows
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);    // 不允许在 https 中加载 http 资源

        }
        settings.setJavaScriptCanOpenWindowsAutomatically(true);    // 允许 JavaScript 打开新窗口
        WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);    // 仅在可调试构建中开启 webView 调试
        binding.web.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }


            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                return super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
            }

        });
        // 设置网络请求事件
        binding.web.setWebViewClient(new WebViewClient() {
            // Each link the page follows is loaded again in this same WebView, so navigation stays
            // inside this activity.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return false;
            }
        });

        timer = new CountDownTimer(10000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                timeUp = true;
            }

        };

        binding.stepBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back steps through the WebView's own history first and closes the activity only
                // when there is nothing left to go back to.
                if (binding.web.canGoBack()) {
                    binding.web.goBack();
                } else finish();
            }
        });
        // Called last, after the settings and clients are attached, so the first page load already
        // uses them.
        loadPage();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_web_view);
        initViews();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // pageEnd and pageStart use the same name from getLocalClassName, so each resume/pause
        // pair brackets one visible period of this page.
        PageMonitor.pageEnd(WebViewActivity.this, getLocalClassName());
    }

    @Override
    protected void onResume() {
        super.onResume();
        PageMonitor.pageStart(WebViewActivity.this, getLocalClassName());
    }

    /**
     * Puts only "title" and "url" into the intent, so loadPage reads isRead as its default, false.
     */
    public static void start2(Context context, String title, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }
}
