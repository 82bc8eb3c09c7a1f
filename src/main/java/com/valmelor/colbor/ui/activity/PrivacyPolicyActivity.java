/*
 * Shows the privacy policy in a WebView that follows the activity's lifecycle. The toolbar's back
 * button closes the screen, and the WebView is destroyed when the activity is.
 */
package com.valmelor.colbor.ui.activity;

import app.databinding.LanguagesWebPageBinding;
import app.res.LayoutIds;

import com.valmelor.colbor.base.BaseActivity;
import com.valmelor.colbor.viewmodel.PrivacyPolicyViewModel;

public class PrivacyPolicyActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return LayoutIds.activity_privacy_policy;
    }

    /**
     * Registering mWebView as an observer lets it receive this activity's lifecycle events, which
     * requires the view to implement LifecycleObserver.
     */
    @Override
    public void initView() {
        //添加视图View的生命周期观察者
        getLifecycle().addObserver(((LanguagesWebPageBinding) mBinding).mWebView);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        ((LanguagesWebPageBinding) mBinding).mToolbar.setNavigationOnClickListener(v -> {
            finish();
        });
    }

    @Override
    public Class<PrivacyPolicyViewModel> getViewModel() {
        return PrivacyPolicyViewModel.class;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //销毁WebView
        ((LanguagesWebPageBinding) mBinding).mWebView.destroy();
    }

}
