/*
 * Dialog for picking one of three fan modes: performance, quiet or smart. The chosen mode goes to
 * the optional OnDialogButtonListener before dismissal, and the close action only dismisses. The
 * fanModeVersion integer, set through its chained setter before the view is built, is handed to
 * the layout binding in initView.
 */
package com.valmelor.colbor.ui.dialog;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.valmelor.colbor.base.BaseFragment;

import app.res.LayoutIds;
import app.res.StyleResources;

import app.databinding.FanModeDialogBinding;

public class FanModeDialog extends BaseFragment<FanModeDialogBinding> {

    public static String TAG = "AddFixturesDialog";

    private OnDialogButtonListener listener;
    /**
     * Defaults to 0 when setFanModeVersion is never called; in this class it is only passed to the
     * binding.
     */
    private int fanModeVersion;

    public static FanModeDialog newInstance() {
        return new FanModeDialog();
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.dialog_fan_mode;
    }

    @Override
    public void initView() {
        mBinding.setClickProxy(new ClickProxy());
        // Read once here, so later calls to setFanModeVersion do not update a dialog already on
        // screen.
        mBinding.setFanModeVersion(fanModeVersion);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, StyleResources.GeneralDialog);
    }

    public FanModeDialog setFanModeVersion(int fanModeVersion) {
        this.fanModeVersion = fanModeVersion;
        return this;
    }

    /**
     * Without a listener, each mode button only closes the dialog.
     */
    public FanModeDialog setOnDialogButtonListener(OnDialogButtonListener listener) {
        this.listener = listener;
        return this;
    }

    public class ClickProxy {

        public void closeClick(){
            dismiss();
        }

        public void performanceMode(){
            if(listener != null){
                listener.onPerformanceMode();
            }
            dismiss();
        }

        public void quietMode(){
            if(listener != null){
                listener.onQuietMode();
            }
            dismiss();
        }

        public void smartMode() {
            if(listener != null){
                listener.onSmartMode();
            }
            dismiss();
        }

    }

    public interface OnDialogButtonListener{

        void onPerformanceMode();

        void onQuietMode();

        void onSmartMode();

    }

}
