/*
 * Base plain fragment that inflates a data-binding layout, then runs initViewModel, initView,
 * initData and initListener from onCreateView, in that order. Helpers fetch ViewModels scoped to
 * the activity, the application, this fragment or its parent fragment through a per-instance scope
 * object. The binding and context fields are public. The binding is cleared in onDestroyView.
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
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import scope.ViewModelScope;

public abstract class BaseDataFragment<V extends ViewDataBinding> extends Fragment {
    public V mBinding;
    /**
     * 上下文
     */
    public Context mContext;
    private final ViewModelScope mViewModelScope = new ViewModelScope();

    /**
     * @description：获取activity页面跟当前界面共享数据的ViewModel
     */
    public  <T extends ViewModel> T getActivityScopeViewModel(final Class<T> modelClass) {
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
        // requireParentFragment throws when this fragment has no parent fragment.
        return mViewModelScope.getFragmentScopeViewModel(requireParentFragment(), modelClass);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // mContext is null before onAttach and is never cleared afterward.
        this.mContext = context;
    }
    public abstract int getLayoutId();

    public void initViewModel() {
    }

    public abstract void initView();

    public abstract void initData();

    public abstract void initListener();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Unlike the bottom-sheet and dialog bases, no lifecycle owner is set on this binding, so
        // LiveData expressions in the layout are not observed automatically.
        mBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        // initViewModel runs first so the three abstract hooks can use the ViewModels.
        initViewModel();
        initView();
        initData();
        initListener();
        return mBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this point mBinding is null, so code running after the view is destroyed must not
        // use it.
        mBinding.unbind();
        mBinding = null;
    }
}
