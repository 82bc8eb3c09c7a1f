/*
 * Bottom sheet of actions for one fixture: activate NFC, delete, fan mode, firmware update and
 * rename. Chained setters store the display values before the sheet is shown. initView copies
 * them, together with the activity-scoped MainViewModel, into the binding, so initViewModel must
 * run first. Each action calls the matching OnClickListener method when a listener is set and then
 * dismisses.
 */
package com.valmelor.colbor.ui.dialog;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.valmelor.colbor.base.BaseBottomSheetFragment;
import com.valmelor.colbor.viewmodel.MainViewModel;

import app.res.LayoutIds;
import app.res.StyleResources;

import app.databinding.ModifyFixturesBinding;

public class ModifyFixturesDialog extends BaseBottomSheetFragment<ModifyFixturesBinding> {

    public static String TAG = "ModifyFixturesDialog";

    private MainViewModel mMainViewModel;
    private OnClickListener listener;
    private String title;
    private String firmwareVersion;
    private boolean isNfcEnable;
    private boolean isOtaEnable;
    private boolean isNewVersionEnable;
    /**
     * These fields are read only once, in initView, so changing them after the sheet is built has
     * no visible effect.
     */
    private int fanMode;

    public ModifyFixturesDialog() {

    }

    public static ModifyFixturesDialog newInstance() {
        return new ModifyFixturesDialog();
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.dialog_modify_fixtures;
    }

    @Override
    public void initView() {
        mBinding.setViewModel(mMainViewModel);
        mBinding.setClickProxy(new ClickProxy());
        // The binding's names differ from the fields: the dialog title goes to subtitle and
        // firmwareVersion to title. The NFC flag goes to visibleFlag, the OTA flag to selectedFlag
        // and the new-version flag to enabledFlag, so a layout change must keep this mapping.
        mBinding.setSubtitle(title);
        mBinding.setFanMode(fanMode);
        mBinding.setVisibleFlag(isNfcEnable);
        mBinding.setSelectedFlag(isOtaEnable);
        mBinding.setEnabledFlag(isNewVersionEnable);
        mBinding.setTitle(firmwareVersion);
    }

    @Override
    public void initViewModel() {
        mMainViewModel = getActivityScopeViewModel(MainViewModel.class);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, StyleResources.EffectHsiDialog);
    }

    /**
     * Takes the integer fan mode, which is stored as is and passed unchanged to the binding.
     */
    public ModifyFixturesDialog setFanModeName(int fanMode) {
        this.fanMode = fanMode;
        return this;
    }

    public ModifyFixturesDialog setFirmwareVersion(String firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
        return this;
    }

    public ModifyFixturesDialog setNewVersionEnable(boolean newVersionEnable) {
        isNewVersionEnable = newVersionEnable;
        return this;
    }

    public ModifyFixturesDialog setNfcEnable(boolean nfcEnable) {
        isNfcEnable = nfcEnable;
        return this;
    }

    /**
     * A null listener is allowed; then every action only dismisses the sheet.
     */
    public ModifyFixturesDialog setOnClickListener(OnClickListener listener) {
        this.listener = listener;
        return this;
    }

    public ModifyFixturesDialog setOtaEnable(boolean otaEnable) {
        isOtaEnable = otaEnable;
        return this;
    }

    public ModifyFixturesDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public class ClickProxy {

        public void activateNfc(){
            if (listener != null) {
                listener.onActivateNfc();
            }
            dismiss();
        }

        public void deleteFixtures(){
            if (listener != null) {
                listener.onDeleteFixtures();
            }
            dismiss();
        }

        public void fanMode(){
            if (listener != null) {
                listener.onFanMode();
            }
            dismiss();
        }

        public void firmwareUpdate(){
            if (listener != null) {
                listener.onFirmwareUpdate();
            }
            dismiss();
        }

        public void renameFixtures(){
            if (listener != null) {
                listener.onRenameFixtures();
            }
            dismiss();
        }

    }

    /**
     * None of the callbacks carries arguments, so the caller must know which fixture opened the
     * sheet.
     */
    public interface OnClickListener {

        void onActivateNfc();

        void onDeleteFixtures();

        void onFanMode();

        void onFirmwareUpdate();

        void onRenameFixtures();

    }

}
