/*
 * Confirmation dialog with a message and two buttons, configured by chained setters before it is
 * shown. initView writes the message and button labels into the views only where one was set, and
 * otherwise leaves the layout's own text. setCancelable(false) in onCreate means back presses and
 * outside touches do not close it. It ends only through a button, which runs its listener if one
 * is set and then dismisses.
 */
package com.valmelor.colbor.ui.dialog;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.valmelor.colbor.base.BaseFragment;

import app.res.LayoutIds;
import app.res.StyleResources;

import app.databinding.GeneralDialogBinding;

public class GeneralDialog extends BaseFragment<GeneralDialogBinding> {

    public static String TAG = "GeneralDialog";

    private String message;
    private String positiveText;
    private String negativeText;
    private OnClickListener positiveListener;
    private OnClickListener negativeListener;

    public static GeneralDialog newInstance() {
        return new GeneralDialog();
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.dialog_general;
    }

    @Override
    public void initView() {
        mBinding.setClickProxy(new ClickProxy());

        if(message != null) {
            mBinding.messageText.setText(message);
        }

        if(negativeText != null){
            mBinding.negativeButton.setText(negativeText);
        }

        if(positiveText != null){
            mBinding.positiveButton.setText(positiveText);
        }
    }

    /**
     * True only while a Dialog exists and is showing; before creation or after dismissal
     * getDialog() returns null and this returns false.
     */
    public boolean isDialogVisible(){
        return getDialog() != null && getDialog().isShowing();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(false);
        setStyle(DialogFragment.STYLE_NORMAL, StyleResources.GeneralDialog);
    }

    public GeneralDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    /**
     * Sets only the listener, so the button keeps its layout label unless the two-argument
     * overload supplied text.
     */
    public GeneralDialog setNegativeButton(OnClickListener listener) {
        this.negativeListener = listener;
        return this;
    }

    public GeneralDialog setPositiveButton(OnClickListener listener) {
        this.positiveListener = listener;
        return this;
    }


    public GeneralDialog setNegativeButton(String text, OnClickListener listener) {
        this.negativeText = text;
        this.negativeListener = listener;
        return this;
    }

    public GeneralDialog setPositiveButton(String text, OnClickListener listener) {
        this.positiveText = text;
        this.positiveListener = listener;
        return this;
    }

    public class ClickProxy {

        /**
         * Each button calls its no-argument listener if one is set, then dismisses in either case.
         */
        public void negativeClick() {
            if(negativeListener != null){
                negativeListener.onClick();
            }
            dismiss();
        }

        public void positiveClick() {
            if(positiveListener != null){
                positiveListener.onClick();
            }
            dismiss();
        }

    }

}
