/*
 * A one-button dialog that cannot be cancelled. Callers set the message, button text and listener
 * through chained setters before it is shown. initView copies them into the binding, and a tap
 * notifies the listener and then dismisses.
 */
package com.valmelor.colbor.ui.dialog;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.valmelor.colbor.base.BaseFragment;

import app.res.LayoutIds;
import app.res.StyleResources;

import app.databinding.DialogSingleBinding;

/**
 * 单个按钮的弹窗
 *
 */
public class SingleDialog extends BaseFragment<DialogSingleBinding> {
    private OnClickListener positiveListener;
    /**
     * setMessage's value is bound as the layout's title, and positiveText as its content.
     */
    private String message;
    private String positiveText;

    public static String TAG ="SingleDialog";

    public static SingleDialog newInstance() {
        return new SingleDialog();
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.dialog_single;
    }

    @Override
    public void initView() {
        mBinding.setClickProxy(new ClickProxy());
        // Both values are read only here, so setters called after the view exists do not change
        // what is shown.
        mBinding.setTitle(message);
        mBinding.setContent(positiveText);
    }

    public class ClickProxy {
        public void positiveClick() {
            // A null listener is allowed; the dialog still dismisses.
            if (positiveListener != null) {
                positiveListener.onClick();
            }
            dismiss();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back presses and outside taps do not close the dialog, so only the button can.
        setCancelable(false);
        setStyle(DialogFragment.STYLE_NORMAL, StyleResources.GeneralDialog);
    }

    //链式调用
    public SingleDialog setMessage(final String msg) {
        this.message = msg;
        return this;
    }

    //链式调用
    public SingleDialog setPositiveButton(final OnClickListener onClickListener) {
        // Leaves positiveText as it was, which is null unless the two-argument overload set it.
        this.positiveListener = onClickListener;
        return this;
    }

    //链式调用
    public SingleDialog setPositiveButton(final String positive, final OnClickListener onClickListener) {
        this.positiveText = positive;
        this.positiveListener = onClickListener;
        return this;
    }

}
