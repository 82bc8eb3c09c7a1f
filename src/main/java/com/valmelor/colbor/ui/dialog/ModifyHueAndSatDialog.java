/*
 * A dialog that reads a hue and a percentage from two text fields. On confirm it clamps both
 * numbers and turns them into a packed color, using the percentage as HSV saturation with value
 * fixed at 1. It passes that color and the two clamped integers to the registered listener, then
 * closes. Cancel closes without calling the listener.
 */
package com.valmelor.colbor.ui.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.valmelor.colbor.base.BaseFragment;

import app.res.LayoutIds;
import app.res.StyleResources;

import app.databinding.ModifyHueAndSatDialogBinding;

/**
 * 修改HSI颜色数据的弹窗
 *
 */
public class ModifyHueAndSatDialog extends BaseFragment<ModifyHueAndSatDialogBinding> {
    /**
     * Set through setPositiveButton and may stay null; confirm then only dismisses.
     */
    private OnClickListener positiveListener;
    public static String TAG ="ModifyHueAndSatDialog";

    public ModifyHueAndSatDialog() {}

    public static ModifyHueAndSatDialog newInstance() {
        return new ModifyHueAndSatDialog();
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.dialog_modify_hue_and_sat;
    }

    @Override
    public void initView() {
        // The layout binding receives a ClickProxy whose methods handle the cancel and confirm
        // actions.
        mBinding.setClickProxy(new ClickProxy());
    }

    public class ClickProxy {
        //点击取消
        public void negativeClick() {
            dismiss();
        }

        //点击确认
        public void positiveClick() {
            Editable eActualHueText = mBinding.etHue.getText();
            Editable eActualBrightnessText = mBinding.etSaturation.getText();
            // If either getText() returns null, nothing happens and the dialog stays open.
            if(eActualHueText != null && eActualBrightnessText != null) {
                String hueStr = mBinding.etHue.getText().toString();
                String brightnessStr = mBinding.etSaturation.getText().toString();

                // If either field is empty, the result is white: HSV (0, 0, 1) has zero saturation
                // at full value, and both numbers are reported as 0.
                if(hueStr.isEmpty() || brightnessStr.isEmpty()) {
                    if(positiveListener != null) {
                        positiveListener.onClick(Color.HSVToColor(new float[]{0,0,1f}),
                                0,
                                0);
                    }
                }else {
                    // Integer.parseInt throws NumberFormatException for text that is not a base-10
                    // int.
                    int hue = Integer.parseInt(hueStr);
                    int brightness = Integer.parseInt(brightnessStr);

                    // Hue must lie strictly between 0 and 360, otherwise it becomes 0; for example
                    // 360 becomes 0 and 359 is kept.
                    if(hue <= 0 || hue >= 360) {
                        hue = 0;
                    }

                    // A percentage outside 0..100 becomes 0; for example 150 becomes 0, which
                    // yields white.
                    if (brightness < 0 || brightness > 100) {
                        brightness = 0;
                    }

                    if (positiveListener != null) {
                        // Dividing by 100f maps the percentage to HSV's 0..1 range; for example 50
                        // becomes 0.5f.
                        positiveListener.onClick(Color.HSVToColor(new float[]{hue, brightness / 100f, 1f}),
                                hue,
                                brightness);
                    }
                }
                // Reached on both the empty and the parsed path, once both texts are non-null.
                dismiss();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called in onCreate so the style is in place before the dialog is built.
        setStyle(DialogFragment.STYLE_NORMAL, StyleResources.GeneralDialog);
    }

    //链式调用
    public ModifyHueAndSatDialog setPositiveButton(final OnClickListener onClickListener) {
        this.positiveListener = onClickListener;
        return this;
    }

    public interface OnClickListener {
        /**
         * color is the packed ARGB int; actualHue and actualBrightness are the values after
         * clamping.
         */
        void onClick(int color, int actualHue, int actualBrightness);
    }

}
