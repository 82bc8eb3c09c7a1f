/*
 * Settings page. It links to the language, privacy, support and about pages, and it shows
 * developer-only switches and an NFC download-link action when the caller passes
 * DEVELOPER_ENVIRONMENT_VISIBLE. The switches read their state from SpUtil and write it back
 * there. The NFC action works through foreground dispatch: onStart gets the adapter, onResume
 * routes tag intents back to this activity, and onPause stops that. onNewIntent hands a tag intent
 * to SettingViewModel only while the NFC dialog is flagged as shown.
 */
package com.valmelor.colbor.ui.activity;

import android.app.PendingIntent;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.view.View;

import com.hjq.toast.Toaster;
import com.valmelor.colbor.base.BaseActivity;
import com.valmelor.colbor.ble.DeviceDataSource;
import com.valmelor.colbor.model.enumerate.NfcOperationType;
import com.valmelor.colbor.ui.dialog.NfcDialog;
import com.valmelor.colbor.utils.Constant;
import com.valmelor.colbor.utils.LogUtil;
import com.valmelor.colbor.utils.SpUtil;
import com.valmelor.colbor.viewmodel.SettingViewModel;

import app.databinding.SettingBinding;
import app.res.LayoutIds;
import app.res.StringResources;
import app.res.ViewIds;

public class SettingActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Set in onStart, which runs before onResume, so onResume and onClick see the current adapter
     * or null on hardware without NFC.
     */
    private NfcAdapter mNfcAdapter;

    @Override
    public int getLayoutId() {
        return LayoutIds.activity_setting;
    }

    @Override
    public Class<SettingViewModel> getViewModel() {
        return SettingViewModel.class;
    }

    @Override
    public void initData() {
        // A missing extra defaults to false, which hides all three developer rows.
        boolean useDevelopmentTool = getIntent().getBooleanExtra("DEVELOPER_ENVIRONMENT_VISIBLE", false);
        ((SettingBinding) mBinding).llDeveloperEnvironment.setVisibility(useDevelopmentTool ? View.VISIBLE : View.GONE);
        ((SettingBinding) mBinding).tvDownloadLink.setVisibility(useDevelopmentTool ? View.VISIBLE : View.GONE);
        ((SettingBinding) mBinding).llSyncAllDevicesToNfc.setVisibility(useDevelopmentTool ? View.VISIBLE : View.GONE);
        // The switches are loaded from preferences only when their rows are visible; otherwise
        // they keep their layout defaults.
        if (useDevelopmentTool) {
            // 获得本地配置-开发者环境开关
            ((SettingBinding) mBinding).switchDeveloperEnvironment.setChecked(SpUtil.getBoolean(mContext, Constant.SP_DEVELOPER_ENVIRONMENT, false));
            // 获得本地配置-同步所有设备到NFC开关
            ((SettingBinding) mBinding).switchSyncAllDevicesToNfc.setChecked(SpUtil.getBoolean(mContext, Constant.SP_SYNC_ALL_DEVICES_TO_NFC, false));
        }
    }

    @Override
    public void initListener() {
        // 返回键
        ((SettingBinding) mBinding).toolbar.setNavigationOnClickListener(v -> finish());

        // 语言切换
        ((SettingBinding) mBinding).tvLanguage.setOnClickListener(this);
        // 隐私政策
        ((SettingBinding) mBinding).tvPrivacyPolicy.setOnClickListener(this);
        // 服务支持
        ((SettingBinding) mBinding).tvSupport.setOnClickListener(this);
        // 关于我们
        ((SettingBinding) mBinding).tvAbout.setOnClickListener(this);
        // 下载链接
        ((SettingBinding) mBinding).tvDownloadLink.setOnClickListener(this);

        // 开发者环境 开关
        ((SettingBinding) mBinding).switchDeveloperEnvironment.setOnCheckedChangeListener((v, checked) -> {
            // The preference is written before DeviceDataSource is told to switch, so the stored
            // flag already holds the new value when that call runs.
            SpUtil.putBoolean(mContext, Constant.SP_DEVELOPER_ENVIRONMENT, checked);
            DeviceDataSource.getInstance().switchDeveloperEnvironment();
        });
        // 同步所有设备到NFC 开关
        ((SettingBinding) mBinding).switchSyncAllDevicesToNfc.setOnCheckedChangeListener((v, checked) -> {
            SpUtil.putBoolean(mContext, Constant.SP_SYNC_ALL_DEVICES_TO_NFC, checked);
        });
    }

    @Override
    public void initView() {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == ViewIds.tv_language) {
            // 语言选择
            jumpActivity(LanguageActivity.class);
        } else if(id == ViewIds.tv_privacy_policy) {
            // 隐私政策
            jumpActivity(PrivacyPolicyActivity.class);
        } else if(id == ViewIds.tv_support) {
            // 服务支持
            jumpActivity(SupportActivity.class);
        } else if(id == ViewIds.tv_about) {
            // 关于我们
            jumpActivity(AboutActivity.class);
        } else if(id == ViewIds.tv_download_link) {
            // 下载链接
            if(mNfcAdapter == null) {
                // Without NFC hardware the dialog is never opened, so the view model's NFC state
                // stays untouched.
                Toaster.show(getString(StringResources.nfcIsNotAvailable));
                return;
            }
            if(!mNfcAdapter.isEnabled()) {
                Toaster.show(getString(StringResources.pleaseEnableNfc));
                return;
            }
            ((SettingViewModel) mViewModel).setShowNfcDialog(true);
            NfcDialog.newInstance().setNfcOperationType(NfcOperationType.downloadLink).show(getSupportFragmentManager(), NfcDialog.TAG);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // 只有在显示NFC弹窗时才处理
        if (((SettingViewModel) mViewModel).getShowNfcDialogValue()) {
            ((SettingViewModel) mViewModel).setUseNfc(true);
            // NFC 标签靠近时通过 onNewIntent() 传入
            ((SettingViewModel) mViewModel).setNfcIntent(intent);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Foreground dispatch must be turned off while the activity is paused; it is turned on
        // again in onResume.
        if (mNfcAdapter != null) {
            // 前台停止分发
            mNfcAdapter.disableForegroundDispatch(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mNfcAdapter != null) {
            // 设置 intent 的跳转行为
            // 指定PendingIntent的可变性
            int flags = PendingIntent.FLAG_MUTABLE;
            PendingIntent pendingIntent = PendingIntent.getActivity(
                    this, 0, new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), flags
            );
            // 前台拦截系统的 intent 分发机制
            mNfcAdapter.enableForegroundDispatch(this, pendingIntent, null, null);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The adapter is looked up again on each start. Both branches below only log; onClick
        // gives the user-facing messages.
        mNfcAdapter = NfcAdapter.getDefaultAdapter(this);
        if (mNfcAdapter == null) {
            // 如果该设备没有 NFC 模块，则进行提示
            LogUtil.i("NFC is not available");
        } else {
            // 如果 NFC 模块没有打开，则进行提示
            if (!mNfcAdapter.isEnabled()) {
                LogUtil.i("NFC not supported");
            }
        }
    }

}
