/*
 * Text-entry dialog with a title, a prefilled edit field, and confirm and cancel buttons. Chained
 * setters store the title, initial text, button labels and listeners in fields that initView
 * copies into the binding, so they take effect only if set before the view is built. Confirm
 * passes the entered text to the positive listener and dismisses; empty input shows a toast and
 * keeps the dialog open.
 */
package com.valmelor.colbor.ui.dialog;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.hjq.toast.Toaster;
import com.valmelor.colbor.base.BaseFragment;

import app.res.LayoutIds;
import app.res.StringResources;
import app.res.StyleResources;

import app.databinding.EditDialogBinding;

public class EditDialog extends BaseFragment<EditDialogBinding> {

    public static String TAG = "EditDialog";

    private String title;
    private String positiveText;
    private String negativeText;
    private OnClickListener positiveListener;
    private OnClickListener negativeListener;
    private String editText;

    public EditDialog(){

    }

    public static EditDialog newInstance() {
        return new EditDialog();
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.dialog_edit;
    }

    @Override
    public void initView() {
        mBinding.setClickProxy(new ClickProxy());
        mBinding.setSceneName(title);
        mBinding.setEditText(editText);
        mBinding.setConfirmText(positiveText);
        mBinding.setCancelText(negativeText);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, StyleResources.GeneralDialog);
    }

    public EditDialog setEditText(String editText) {
        this.editText = editText;
        return this;
    }

    /**
     * Replaces only the listener; the button label stays whatever was last set, or null if none
     * was.
     */
    public EditDialog setNegativeButton(OnClickListener listener) {
        this.negativeListener = listener;
        return this;
    }

    public EditDialog setPositiveButton(OnClickListener listener) {
        this.positiveListener = listener;
        return this;
    }

    public EditDialog setTitle(String title) {
        this.title = title;
        return this;
    }


    public EditDialog setNegativeButton(String text, OnClickListener listener) {
        this.negativeText = text;
        this.negativeListener = listener;
        return this;
    }

    public EditDialog setPositiveButton(String text, OnClickListener listener) {
        this.positiveText = text;
        this.positiveListener = listener;
        return this;
    }

    public class ClickProxy {

        public void closeText(){
            // Only clears the field; the dialog stays open.
            mBinding.editText.setText("");
        }

        public void negativeClick() {
            if(negativeListener != null){
                // The cancel listener always receives an empty string, whatever the field holds.
                negativeListener.onClick("");
            }
            dismiss();
        }

        public void positiveClick() {
            // A null Editable returns without dismissing; otherwise, for example, entering
            // "Studio" calls the positive listener with "Studio" and then closes the dialog.
            if(mBinding.editText.getText() == null){
                return;
            }
            String string = mBinding.editText.getText().toString();

            if(string.isEmpty()){
                Toaster.show(StringResources.pleaseEnterText);
            } else {
                if(positiveListener != null){
                    positiveListener.onClick(string);
                }
                dismiss();
            }
        }

    }

}
