/*
 * Loading dialog with no bound behaviour: it inflates the loading layout, cannot be cancelled by
 * back or outside touch, and is shared as one lazily created instance.
 */
package com.valmelor.colbor.ui.dialog;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.valmelor.colbor.base.BaseFragment;

import app.res.LayoutIds;
import app.res.StyleResources;

import app.databinding.ViewBindingBase;

public class LoadingDialog extends BaseFragment<ViewBindingBase> {


    public static String TAG = "LoadingDialog";

    private static volatile LoadingDialog mInstance;

    /**
     * Double-checked locking on the volatile field creates the instance once; every later call,
     * from any thread, returns that same object.
     */
    public static LoadingDialog newInstance() {
        if(mInstance == null) {
            synchronized (LoadingDialog.class) {
                if(mInstance == null) {
                    mInstance = new LoadingDialog();
                }
            }
        }
        return mInstance;
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.dialog_loading;
    }

    @Override
    public void initView() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(false);
        setStyle(DialogFragment.STYLE_NORMAL, StyleResources.GeneralDialog);
    }

}
