/*
 * Bottom sheet of actions for a group: delete, fan mode and rename. Chained setters store the
 * group name and integer fan mode, and initView passes them to the binding. Each action calls the
 * matching OnClickListener method when a listener is set, then dismisses.
 */
package com.valmelor.colbor.ui.dialog;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.valmelor.colbor.base.BaseBottomSheetFragment;

import app.res.LayoutIds;
import app.res.StyleResources;

import app.databinding.ModifyGroupDialogBinding;

public class ModifyGroupDialog extends BaseBottomSheetFragment<ModifyGroupDialogBinding> {

    public static String TAG = "ModifyGroupDialog";

    /**
     * Optional; when null, every action only closes the sheet.
     */
    private OnClickListener listener;
    private String title;
    private int fanMode;

    public ModifyGroupDialog() {

    }

    public static ModifyGroupDialog newInstance() {
        return new ModifyGroupDialog();
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.dialog_modify_group;
    }

    @Override
    public void initView() {
        mBinding.setClickProxy(new ClickProxy());
        // Set once when the view is built; the title field feeds the binding's groupName variable.
        mBinding.setGroupName(title);
        mBinding.setFanMode(fanMode);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, StyleResources.EffectHsiDialog);
    }

    /**
     * Takes the numeric fan mode and returns this for chaining; call it before showing the sheet.
     */
    public ModifyGroupDialog setFanModeName(int fanMode) {
        this.fanMode = fanMode;
        return this;
    }

    public ModifyGroupDialog setOnClickListener(OnClickListener listener) {
        this.listener = listener;
        return this;
    }

    public ModifyGroupDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public class ClickProxy {

        public void deleteGroup(){
            if (listener != null) {
                listener.onDeleteGroup();
            }
            dismiss();
        }

        public void fanMode(){
            if (listener != null) {
                listener.onFanMode();
            }
            dismiss();
        }

        public void renameGroup(){
            if (listener != null) {
                listener.onRenameGroup();
            }
            dismiss();
        }

    }

    /**
     * The callbacks take no arguments, so the caller must track which group the sheet was opened
     * for.
     */
    public interface OnClickListener {

        void onDeleteGroup();

        void onFanMode();

        void onRenameGroup();

    }

}
