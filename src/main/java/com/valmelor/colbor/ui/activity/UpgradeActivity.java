/*
 * Runs a BLE firmware upgrade and shows its progress. Once the view is bound, initData registers
 * this activity as the OTA callback, parses the file and starts the upgrade. Progress callbacks
 * update UpgradeActivityViewModel on the UI thread. A finish callback or an UpgradingFailure type
 * change clears the OTA state in DeviceDataSource, shows a toast and closes the page.
 */
package com.valmelor.colbor.ui.activity;

import android.view.KeyEvent;

import com.hjq.toast.Toaster;
import com.valmelor.colbor.base.BaseActivity;
import com.valmelor.colbor.ble.BleManager;
import com.valmelor.colbor.ble.DeviceDataSource;
import com.valmelor.colbor.ble.ota.BleOTACallback;
import com.valmelor.colbor.model.DeviceModel;
import com.valmelor.colbor.model.enumerate.OTAType;
import com.valmelor.colbor.viewmodel.UpgradeActivityViewModel;

import app.databinding.UpgradeBinding;
import app.res.LayoutIds;
import app.res.StringResources;

/**
 * BLE升级页面
 */
public class UpgradeActivity extends BaseActivity implements BleOTACallback {

    @Override
    public int getLayoutId() {
        return LayoutIds.activity_upgrade;
    }

    @Override
    public Class<UpgradeActivityViewModel> getViewModel() {
        return UpgradeActivityViewModel.class;
    }

    @Override
    public void initData() {
        // The callback is registered before the upgrade starts, so early progress and failure
        // events reach this page.
        BleManager.getInstance().setBleOtaCallback(this);
        BleManager.getInstance().parseFile();
        BleManager.getInstance().startOtaUpgrade();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        ((UpgradeBinding) mBinding).setLifecycleOwner(this);
        ((UpgradeBinding) mBinding).setViewModel((UpgradeActivityViewModel) mViewModel);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back press is consumed and handed to pageBack instead of
        // closing the page.
        if(keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            pageBack();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    private void pageBack() {

    }

    @Override
    public void onOtaProgress(int progress, int time) {
        // Callbacks are moved to the UI thread before the view model and views are touched.
        runOnUiThread(() -> {
            ((UpgradeActivityViewModel) mViewModel).setProgress(progress);
            ((UpgradeActivityViewModel) mViewModel).setTime(time);
            ((UpgradeActivityViewModel) mViewModel).setTimeVisible(progress != 0);
        });
    }

    @Override
    public void onOtaFinish(DeviceModel otaDevice) {
        runOnUiThread(() -> finishTip(getString(StringResources.upgradingSuccess)));
    }

    @Override
    public void onOtaTypeChange(DeviceModel otaDevice) {
        runOnUiThread(() -> {
            // Only a failure type ends the page; every other type change is ignored here.
            if (otaDevice.getOtaType() == OTAType.UpgradingFailure) {
                // 模组升级失败
                finishTip(getString(StringResources.upgradingFailure));
            }
        });
    }


    private void finishTip(String str) {
        // The OTA entry is deleted before the page closes, on both the success and the failure
        // path.
        DeviceDataSource.getInstance().deleteOta();
        Toaster.show(str);
        finish();
    }

}
