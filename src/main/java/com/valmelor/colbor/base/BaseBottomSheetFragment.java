/*
 * Base bottom-sheet dialog fragment that inflates a data-binding layout, ties the binding to the
 * fragment's lifecycle, and then runs initViewModel, initView and initViewObservable from
 * onCreateView, in that order. Helpers fetch ViewModels scoped to the activity, the application,
 * this fragment or its parent fragment through a per-instance scope object. The binding exists
 * only between onCreateView and onDestroyView.
 */
package com.valmelor.colbor.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import scope.ViewModelScope;

/**
 * 底部弹框
 */

public abstract class BaseBottomSheetFragment<V extends ViewDataBinding> extends BottomSheetDialogFragment {
    protected V mBinding;
    /**
     * 上下文
     */
    protected Context mContext;
    private final ViewModelScope mViewModelScope = new ViewModelScope();

    /**
     * @description：获取activity页面跟当前界面共享数据的ViewModel
     */
    public  <T extends ViewModel> T getActivityScopeViewModel(final Class<T> modelClass) {
        // requireActivity throws when the fragment is not attached, so call this only while
        // attached.
        return mViewModelScope.getActivityScopeViewModel(requireActivity(), modelClass);
    }

    /**
     * @description：获取全局ViewModel
     */
    public <T extends ViewModel> T getApplicationScopeViewModel(final Class<T> modelClass) {
        return mViewModelScope.getApplicationScopeViewModel(modelClass);
    }

    /**
     * @description：获取放在Fragment中的ViewModel
     */
    public <T extends ViewModel> T getFragmentScopeViewModel(final Class<T> modelClass) {
        return mViewModelScope.getFragmentScopeViewModel(this, modelClass);
    }

    /**
     * @description：获取父fragment放在fragment中的ViewModel
     */
    public <T extends ViewModel> T getRequireParentFragmentScopeViewModel(final Class<T> modelClass) {
        // requireParentFragment throws when this fragment is not nested inside another fragment.
        return mViewModelScope.getFragmentScopeViewModel(requireParentFragment(), modelClass);
    }

    public abstract int getLayoutId();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        // Setting the lifecycle owner lets LiveData expressions in the layout update the views
        // automatically.
        mBinding.setLifecycleOwner(this);
        // ViewModels are set up before initView, so view setup can already read them.
        initViewModel();
        initView();
        initViewObservable();
        return mBinding.getRoot();
    }

    public void initViewModel() {

    }

    public abstract void initView();

    public void initViewObservable() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, mBinding is null, so subclasses must not touch it once the view is
        // destroyed.
        mBinding.unbind();
        mBinding = null;
    }

}
