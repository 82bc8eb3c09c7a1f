/*
 * Dialog whose buttons report one of three choices: new fixtures, new fixtures over NFC, or a new
 * group. The layout's bound ClickProxy forwards each choice to the optional OnDialogButtonListener
 * and then dismisses, while the close action only dismisses. The activity-scoped MainViewModel is
 * fetched in initViewModel and handed to the binding in initView, so that order of calls is
 * needed.
 */
package com.valmelor.colbor.ui.dialog;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.valmelor.colbor.base.BaseFragment;
import com.valmelor.colbor.viewmodel.MainViewModel;

import app.res.LayoutIds;
import app.res.StyleResources;

import app.databinding.AddFixturesDialogBinding;

public class AddFixturesDialog extends BaseFragment<AddFixturesDialogBinding> {

    public static String TAG = "AddFixturesDialog";

    private MainViewModel mMainViewModel;
    private OnDialogButtonListener listener;

    public static AddFixturesDialog newInstance() {
        return new AddFixturesDialog();
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.dialog_add_fixtures;
    }

    @Override
    public void initView() {
        mBinding.setViewModel(mMainViewModel);
        mBinding.setClickProxy(new ClickProxy());
    }

    @Override
    public void initViewModel() {
        mMainViewModel = getActivityScopeViewModel(MainViewModel.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, StyleResources.GeneralDialog);
    }

    /**
     * Returns this so it can be chained after newInstance; set it before the dialog is shown,
     * because with a null listener each choice only dismisses.
     */
    public AddFixturesDialog setOnDialogButtonListener(OnDialogButtonListener listener) {
        this.listener = listener;
        return this;
    }

    public class ClickProxy {

        public void addFixturesClick(){
            if(listener != null){
                listener.onClickNewFixtures();
            }
            dismiss();
        }

        public void addNfcFixturesClick(){
            if(listener != null){
                listener.onClickNfcNewFixtures();
            }
            dismiss();
        }

        public void closeClick(){
            dismiss();
        }

        public void newGroupClick(){
            if(listener != null) {
                listener.onClickNewGroup();
            }
            dismiss();
        }

    }

    public interface OnDialogButtonListener{

        void onClickNfcNewFixtures();

        void onClickNewFixtures();

        void onClickNewGroup();

    }

}
