/*
 * Base dialog fragment that inflates a data-binding layout, sets the fragment as lifecycle owner,
 * and then runs initViewModel, initView and initViewObservable from onCreateView, in that order.
 * It offers helpers for activity-, application- and fragment-scoped ViewModels, but has no
 * parent-fragment helper. The binding is valid only between onCreateView and onDestroyView.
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
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModel;

import scope.ViewModelScope;

public abstract class BaseFragment<V extends ViewDataBinding> extends DialogFragment {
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
        // requireActivity throws if the fragment is not attached.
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
        // With the lifecycle owner set, LiveData bound in the layout refreshes the views on its
        // own.
        mBinding.setLifecycleOwner(this);
        // Both initViewModel and initViewObservable are optional overrides, and initView is the
        // only required hook.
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
        // mBinding is nulled here, so later access throws.
        mBinding.unbind();
        mBinding = null;
    }
}
