/*
 * WebView that applies the app's chosen language through MultiLanguages when built and drives its
 * own setup and teardown from a lifecycle it observes. Nothing loads until that lifecycle's
 * onCreate runs, which configures settings and opens the URL from a string resource; pause, resume
 * and destroy follow the owner.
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

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.hjq.language.MultiLanguages;

import app.res.StringResources;

public final class LanguagesWebView extends WebView implements DefaultLifecycleObserver {

    public LanguagesWebView(Context context) {
        this(context, null);
    }

    public LanguagesWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LanguagesWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Runs at construction, before any page loads, since loading only starts in onCreate.
        MultiLanguages.updateAppLanguage(context);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        WebSettings webSettings = getSettings();
        // A wide viewport together with overview mode lets pages that declare a wide layout be
        // zoomed out to fit the view width.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        webSettings.setJavaScriptEnabled(true);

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
        // The URL is a string resource, so it can differ by locale.
        loadUrl(getContext().getString(StringResources.privacyPolicyUrl));
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        initWebView();
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        // Cache and history are cleared and loading stopped before destroy(), since the WebView
        // must not be used after that call.
        clearCache(true);
        clearHistory();
        stopLoading();
        removeAllViews();
        destroy();
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        // Calls WebView's own no-argument onPause, not this lifecycle method; pauseTimers and
        // resumeTimers act on every WebView in the process, not just this one.
        onPause();
        pauseTimers();
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        onResume();
        resumeTimers();
    }
}
