/*
 * Base screen that shows a web page with a title bar and back icon, leaving the page address, a
 * JavaScript bridge object and its name to subclasses. onCreate inflates the layout, colours the
 * status bar, reads the back-finish extra, then calls init before the WebView is configured and
 * the page loaded, so init runs before the bridge getters and loadUrl are used. The toolbar icon
 * and the hardware back key both go through handleBack, which closes the screen or steps back in
 * page history. onDestroy detaches and destroys the WebView before the activity finishes tearing
 * down.
 */
package cn.net.prilanor.base.base;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import cn.net.prilanor.base.R;

import com.jaeger.library.StatusBarUtil;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebBackForwardList;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import cn.net.prilanor.base.statusbar.Logger;

public abstract class BaseJsWebActivity extends AppCompatActivity {

    public WebView webView;
    /**
     * Updated by onReceivedTitle whenever the page reports a usable title.
     */
    public TextView titleView;
    /**
     * Read once from the EXTRA_IS_BACK_FINISH intent extra; when true, back closes the screen
     * without walking page history.
     */
    private boolean finishOnBack;

    public abstract void init();

    public abstract String loadUrl();

    public abstract JsInterface getJsInterface();

    public abstract String getJsInterfaceMappingName();

    /**
     * At history index 0 the first page is showing, so the screen closes; at a later index goBack
     * runs only when canGoBack also agrees.
     */
    private void handleBack() {
        if (finishOnBack) {
            finish();
            return;
        }
        // The history size and current item are only logged; only the current index decides what
        // happens.
        WebBackForwardList webBackForwardList = webView.copyBackForwardList();
        Logger.e("webview.copyBackForwardList().getSize() " + webBackForwardList.getSize());
        Logger.e("webview webBackForwardList.getCurrentItem()" + webBackForwardList.getCurrentItem());
        Logger.e("webview webBackForwardList.getCurrentIndex()" + webBackForwardList.getCurrentIndex());

        if (webBackForwardList.getCurrentIndex() == 0) {
            finish();
        } else if (webView.canGoBack()) {
            webView.goBack();
        }

    }

    @Override
    @SuppressLint("JavascriptInterface")
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_webview);
        setupWindow();
        webView = findViewById(R.id.webview);
        findViewById(R.id.iv_back).setOnClickListener(view -> handleBack());
        titleView = findViewById(R.id.tv_title);
        // Defaults to false when the launching intent omits the extra.
        finishOnBack = getIntent().getBooleanExtra("EXTRA_IS_BACK_FINISH", false);
        // Runs before setupWebView and loadUrl so subclasses can prepare whatever getJsInterface,
        // getJsInterfaceMappingName and loadUrl return.
        init();
        setupWebView();
        webView.loadUrl(loadUrl());
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    private void setupWebView() {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError sslError) {
                // Cancelling aborts the load on any certificate error, so such a page is never
                // shown.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
                return super.shouldOverrideUrlLoading(webView, webResourceRequest);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView webView, String title) {
                super.onReceivedTitle(webView, title);
                // A non-empty title that appears inside the current URL, such as the host name, is
                // skipped and the bar keeps its previous text.
                if (!TextUtils.isEmpty(title) && !webView.getUrl().contains(title)) {
                    titleView.setText(title);
                }
            }
        });
        // Any bridge already registered under the name is removed first; a null from
        // getJsInterface leaves no bridge at all, and the getter is called twice, so it should
        // return the same object each time.
        webView.removeJavascriptInterface(getJsInterfaceMappingName());
        if (null != getJsInterface()) {
            webView.addJavascriptInterface(getJsInterface(), getJsInterfaceMappingName());
        }

        WebSettings settings = webView.getSettings();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Only available from API 21, so older devices keep the WebView default.
            settings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW);//不允许混合内容
        }
        settings.setJavaScriptEnabled(true);//启用JavaScript
        settings.setAllowContentAccess(true);//允许访问内容提供者
        settings.setDomStorageEnabled(true);//DOM Storage
        settings.setAppCacheEnabled(true);//开启H5(APPCache)缓存功能
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);//默认缓存模式
        settings.setAppCachePath(getExternalCacheDir().getAbsolutePath());//设置APPCache存储路径
        settings.setSaveFormData(false);
        settings.setUseWideViewPort(false);
        settings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDisplayZoomControls(false);//禁用放大缩小按钮
        settings.setBuiltInZoomControls(false);//禁用放大缩小按钮
        settings.setAllowFileAccess(true);  //设置可以访问文件
        // Fixed at 100 percent so the system font size setting does not rescale page text.
        settings.setTextZoom(100);//禁止字体缩放
        settings.setLoadsImagesAutomatically(true);//支持自动加载图片
    }

    private void setupWindow() {
        // The light status bar flag exists only from API 23; below that only the colour is
        // applied.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // White matches the light status bar flag above, which draws dark icons.
        StatusBarUtil.setColorNoTranslucent(this, Color.WHITE);
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // Detached from its parent first so it is no longer part of the layout when destroyed.
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }
            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.clearView();
            webView.removeAllViews();
            webView.destroy();
        }
        // Called after the WebView cleanup so that cleanup happens while the activity is still
        // alive.
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed and never reaches super, so handleBack alone decides
        // whether the screen closes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
