/*
 * Shows the support page in a WebView taken from the WebPageBinding layout. The WebView follows
 * the activity lifecycle and is destroyed with it.
 */
package com.valmelor.colbor.ui.activity;

import com.valmelor.colbor.base.BaseActivity;
import com.valmelor.colbor.viewmodel.SupportViewModel;

import app.databinding.WebPageBinding;
import app.res.LayoutIds;

public class SupportActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return LayoutIds.activity_support;
    }

    @Override
    public Class<SupportViewModel> getViewModel() {
        return SupportViewModel.class;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        ((WebPageBinding) mBinding).toolbar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    public void initView() {
        // Registering the WebView as an observer lets it receive the activity's lifecycle events
        // without extra calls here.
        getLifecycle().addObserver(((WebPageBinding) mBinding).webView);

    }

    @Override
    public void onDestroy() {
        // The WebView is destroyed after the base class has finished its own teardown.
        super.onDestroy();
        ((WebPageBinding) mBinding).webView.destroy();
    }


}
