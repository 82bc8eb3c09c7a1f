/*
 * A bottom-sheet menu of actions for a scene. Each tap forwards to the single registered listener
 * and then dismisses the sheet, even when no listener is set. The NFC sync entry is shown only
 * when a stored preference flag is true. The activity-scoped MainViewModel is bound to the layout.
 */
package com.valmelor.colbor.ui.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.valmelor.colbor.base.BaseBottomSheetFragment;
import com.valmelor.colbor.utils.Constant;
import com.valmelor.colbor.utils.SpUtil;
import com.valmelor.colbor.viewmodel.MainViewModel;

import app.res.LayoutIds;
import app.res.StyleResources;

import app.databinding.ModifySceneDialogBaseBinding;

/**
 * 修改场景的弹窗
 *
 */
public class ModifySceneDialog extends BaseBottomSheetFragment<ModifySceneDialogBaseBinding> {

    public static String TAG = "ModifySceneDialog";

    private OnClickListener listener;
    /**
     * Set in initViewModel. initView passes it to the layout, which receives null if initViewModel
     * has not run first.
     */
    private MainViewModel mMainViewModel;

    public ModifySceneDialog() {}

    public static ModifySceneDialog newInstance() {
        return new ModifySceneDialog();
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.dialog_modify_scene;
    }

    @Override
    public void initView() {
        mBinding.setViewModel(mMainViewModel);
        mBinding.setClickProxy(new ClickProxy());
        // The preference is read once when the view is set up and defaults to false when the key
        // is absent, so the NFC row starts hidden.
        mBinding.syncNfcLayout.setVisibility(SpUtil.getBoolean(mContext, Constant.SP_SYNC_ALL_DEVICES_TO_NFC, false) ? View.VISIBLE : View.GONE);

    }

    /**
     * Every handler follows the same order: notify the listener if present, then dismiss.
     */
    public class ClickProxy {
        //点击临时分享
        public void temporarilyShare(){
            if(listener!=null){
                listener.onTemporarilyShare();
            }
            dismiss();
        }
        //点击重命名场景
        public void renameScene(){
            if(listener!=null){
                listener.onRenameScene();
            }
            dismiss();
        }
        //点击删除场景
        public void deleteScene(){
            if(listener!=null){
                listener.onDeleteScene();
            }
            dismiss();
        }
        //点击创建配置文件
        public void createAConfigFile(){
            if(listener!=null){
                listener.onCreateAConfigFile();
            }
            dismiss();
        }
        // 点击同步所有设备到NFC标签内
        public void syncAllDevicesToNfc() {
            if(listener != null) {
                listener.syncAllDevicesToNfc();
            }
            dismiss();
        }
    }

    @Override
    public void initViewModel() {
        mMainViewModel = getActivityScopeViewModel(MainViewModel.class);
    }

    //链式调用
    public ModifySceneDialog setOnClickListener(final OnClickListener listener) {
        // Replaces any earlier listener and returns this so calls can chain onto newInstance().
        this.listener = listener;
        return this;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called in onCreate so the style is in place before the dialog is built.
        setStyle(DialogFragment.STYLE_NORMAL, StyleResources.EffectHsiDialog);
    }

    /**
     * Each tap calls exactly one of these methods, just before the sheet closes.
     */
    public interface OnClickListener {
        void onTemporarilyShare();
        void onRenameScene();
        void onDeleteScene();
        void onCreateAConfigFile();

        void syncAllDevicesToNfc();
    }
}
