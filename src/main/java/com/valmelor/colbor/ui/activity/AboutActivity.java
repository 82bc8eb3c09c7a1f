/*
 * Shows the about screen from the activity_about layout with AboutViewModel; its only behaviour is
 * closing the screen when the toolbar's navigation button is tapped.
 */
package com.valmelor.colbor.ui.activity;

import app.databinding.ToolbarHeaderBinding;
import app.res.LayoutIds;

import com.valmelor.colbor.base.BaseActivity;
import com.valmelor.colbor.viewmodel.AboutViewModel;

public class AboutActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return LayoutIds.activity_about;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        ((ToolbarHeaderBinding) mBinding).toolbar.setNavigationOnClickListener(v -> {
            // Ends this screen without setting a result for the caller.
            finish();
        });
    }

    @Override
    public Class<AboutViewModel> getViewModel() {
        return AboutViewModel.class;
    }
}
