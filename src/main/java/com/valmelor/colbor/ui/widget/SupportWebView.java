/*
 * A WebView that shows the app's support page and follows a host lifecycle once registered as its
 * observer. The page is configured and loaded on ON_CREATE, paused and resumed with the host, and
 * cleared and destroyed on ON_DESTROY. The constructor first applies the app's chosen language to
 * the context through MultiLanguages.
 */
package com.valmelor.colbor.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.hjq.language.MultiLanguages;

import app.res.StringResources;

public final class SupportWebView extends WebView implements DefaultLifecycleObserver {

    public SupportWebView(Context context) {
        this(context, null);
    }

    public SupportWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SupportWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        MultiLanguages.updateAppLanguage(context);
    }

    /**
     * Wide viewport with overview mode scales pages laid out for wider screens to fit the view's
     * width, and JavaScript is enabled for the loaded page.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        WebSettings settings = getSettings();
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptEnabled(true);
        //页面在当前WebView内加载，加载错误时不做处理
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            }
        });
        setWebChromeClient(new WebChromeClient());
        loadUrl(getContext().getString(StringResources.supportUrl));
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        initWebView();
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        // this.onPause() resolves to WebView's own no-argument pause, not this observer method, so
        // there is no recursion. The same holds for onResume.
        this.onPause();
        this.pauseTimers();//全局WebView停止加载
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        this.onResume();
        this.resumeTimers();
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        // Cache and history are cleared and loading stopped before destroy(), after which the view
        // cannot be used again.
        clearCache(true);
        clearHistory();
        stopLoading();
        removeAllViews();
        destroy();
    }
}
