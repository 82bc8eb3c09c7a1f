/*
 * A dialog that cannot be cancelled and shows the privacy policy text, loaded from an asset picked
 * by system language. A checkbox keeps isAgree in step with its checked state. The agree button
 * reports that state to the listener and closes the dialog only when it is checked. The disagree
 * button closes the dialog and then notifies the listener.
 */
package com.valmelor.colbor.ui.dialog;

import android.content.res.AssetManager;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.hjq.language.MultiLanguages;
import com.valmelor.colbor.base.BaseFragment;
import com.valmelor.colbor.utils.LogUtil;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import app.res.ViewIds;
import app.res.LayoutIds;
import app.res.StyleResources;

import app.databinding.BaseDialogBinding;

public class PrivacyPolicyDialog extends BaseFragment<BaseDialogBinding> implements View.OnClickListener {

    public static String TAG = "PrivacyPolicyDialog";

    private OnClickListener listener;
    /**
     * Mirrors the checkbox and starts false, so agreeing without ticking it reports false.
     */
    private boolean isAgree = false;

    public static PrivacyPolicyDialog newInstance() {
        return new PrivacyPolicyDialog();
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.dialog_privacy_policy;
    }

    @Override
    public void initView() {
        // The asset is read synchronously while the view is being set up.
        mBinding.messageText.setText(loadPrivacyPolicyFromAssets());
        mBinding.negativeButton.setOnClickListener(this);
        mBinding.positiveButton.setOnClickListener(this);
        mBinding.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> isAgree = isChecked);
    }

    public String loadPrivacyPolicyFromAssets() {
        AssetManager assetManager = requireActivity().getApplication().getAssets();
        InputStream inputStream;
        try {
            // Only the language code "zh" selects the Chinese file; every other language gets the
            // English one.
            if(MultiLanguages.getSystemLanguage(requireContext()).getLanguage().equals("zh")) {
                inputStream = assetManager.open("PrivacyPolicyZh.txt");
            }else {
                inputStream = assetManager.open("PrivacyPolicyEn.txt");
            }
            // The buffer is sized by available() and filled by a single read call, so the text is
            // whatever that one read returns.
            int size = inputStream.available();
            byte[] buffer = new byte[size];
            inputStream.read(buffer);
            inputStream.close();
            return new String(buffer, StandardCharsets.UTF_8);
        }
        catch (IOException e) {
            // On IOException the error is logged and an empty string is returned, so the dialog
            // shows no text.
            LogUtil.e("异常消息：" + e);
            return "";
        }
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == ViewIds.btn_disagree) {
            // The listener is used without a null check, so setOnDialogButtonListener must be
            // called before a button is tapped.
            dismiss();
            listener.onDisagreeClick();
        }else if(v.getId() == ViewIds.btn_agree){
            // The listener hears every agree tap, even with the box unchecked; in that case the
            // dialog stays open.
            listener.onAgreeClick(isAgree);
            if(isAgree) {
                dismiss();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back presses and outside taps do not close the dialog, so only the two buttons can.
        setCancelable(false);
        setStyle(DialogFragment.STYLE_NORMAL, StyleResources.GeneralDialog);
    }

    //链式调用
    public PrivacyPolicyDialog setOnDialogButtonListener(final OnClickListener onClickListener) {
        this.listener = onClickListener;
        return this;
    }

    public interface OnClickListener {
        void onAgreeClick(boolean isAgree);
        void onDisagreeClick();
    }

}
