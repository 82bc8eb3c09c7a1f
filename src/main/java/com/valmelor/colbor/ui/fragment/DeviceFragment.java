/*
 * Hosts a tabbed ViewPager2 whose pages and tab labels come from the fragment-scoped view model,
 * while the activity-scoped MainViewModel carries state shared with other screens. Page drags hide
 * the bottom console until scrolling settles, and each selected page is reported to the fragment
 * view model together with the main view model. The scene switch button and the system back press
 * both flip the sceneSwitchToDevice flag in the shared MainPageModel before leaving this screen.
 */
package com.valmelor.colbor.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayoutMediator;
import com.valmelor.colbor.base.BaseDataFragment;
import com.valmelor.colbor.model.MainPageModel;
import com.valmelor.colbor.ui.adapter.DeviceVp2Adapter;
import com.valmelor.colbor.viewmodel.DeviceFragmentViewModel;
import com.valmelor.colbor.viewmodel.MainViewModel;

import java.util.ArrayList;

import androidx.navigation.Navigation;

import app.res.ViewIds;
import app.res.LayoutIds;

import app.databinding.DeviceFragmentBinding;

public class DeviceFragment extends BaseDataFragment<DeviceFragmentBinding> {

    /**
     * Shared with the hosting activity, so changes made here are visible to other fragments using
     * the same activity-scoped instance.
     */
    private MainViewModel mMainViewModel;
    private DeviceFragmentViewModel mDeviceFragmentViewModel;

    public static DeviceFragment newInstance() {
        return new DeviceFragment();
    }

    /**
     * Bound into the layout through data binding, so the layout supplies the position passed to
     * each method.
     */
    public class ClickProxy {
        public void cctSwitchPageClick(int position) {
            mDeviceFragmentViewModel.setCctSwitchPagePosition(position);
        }
        public void colorSwitchPageClick(int position) {
            mDeviceFragmentViewModel.setColorSwitchPagePosition(position);
        }
        public void effectSwitchPageClick(int position) {
            mDeviceFragmentViewModel.setEffectSwitchPagePosition(position);
        }
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.fragment_device;
    }

    @Override
    public void initView() {
        // Uses the view lifecycle rather than the fragment's, so LiveData bindings stop when the
        // view is destroyed. Both view models must already be set by initViewModel, or null is
        // bound.
        mBinding.setLifecycleOwner(getViewLifecycleOwner());
        mBinding.setMainViewModel(mMainViewModel);
        mBinding.setDeviceFragmentViewModel(mDeviceFragmentViewModel);
        mBinding.setClickProxy(new ClickProxy());

        initVp2Adapter();
    }

    @Override
    public void initData() {
        // While gels are shown, lift the gel layer and the pager above their siblings
        mMainViewModel.isShowGel().observe(getViewLifecycleOwner(), showGel -> {
            // With showGel true the gel layer gets z 1 and the pager z 2, so the pager still draws
            // above the gels; false resets both to 0.
            mBinding.gelLayout.setZ(showGel ? 1 : 0);
            mBinding.viewPager.setZ(showGel ? 2 : 0);
        });
    }

    @Override
    public void initListener() {
        mBinding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                // Settling states are ignored, so the console stays hidden from the first drag
                // until the pager is fully idle.
                if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                    mMainViewModel.setShowBottomConsole(false);
                } else if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    mMainViewModel.setShowBottomConsole(true);
                }
            }

            @Override
            public void onPageSelected(int position) {
                mDeviceFragmentViewModel.setPageChangePosition(mMainViewModel, position);
            }
        });
        mBinding.sceneSwitchButton.setOnClickListener(v -> {
            MainPageModel mainPageModel = mMainViewModel.getMainPageModelValue();
            mainPageModel.setSceneSwitchToDevice(!mainPageModel.isSceneSwitchToDevice());
            mMainViewModel.setMainPageModel(mainPageModel);
            Navigation.findNavController(
                    requireActivity(),
                    ViewIds.nav_host_main)
                      .popBackStack();
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created enabled, so it takes back presses ahead of callbacks registered earlier.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                MainPageModel mainPageModel = mMainViewModel.getMainPageModelValue();
                mainPageModel.setSceneSwitchToDevice(!mainPageModel.isSceneSwitchToDevice());
                mMainViewModel.setMainPageModel(mainPageModel);
                // Disabling before re-dispatching stops this callback from catching its own back
                // press again, letting the next handler perform the actual back navigation.
                setEnabled(false);
                requireActivity().getOnBackPressedDispatcher().onBackPressed();
            }
        };
        // Tied to the view lifecycle owner, so the callback is removed when this fragment's view
        // is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), callback);
    }

    @Override
    public void initViewModel() {
        mMainViewModel = getActivityScopeViewModel(MainViewModel.class);
        mDeviceFragmentViewModel = getFragmentScopeViewModel(DeviceFragmentViewModel.class);
    }

    private void initVp2Adapter() {
        // The same MainViewModel is passed to the tab-name lookup below, so tab labels follow the
        // same state that produced the page list.
        ArrayList<Fragment> fragments = mDeviceFragmentViewModel.getFragmentList(
                mContext,
                mMainViewModel);
        DeviceVp2Adapter deviceVp2Adapter = new DeviceVp2Adapter(this);
        deviceVp2Adapter.setFragmentList(fragments);
        mBinding.viewPager.setAdapter(deviceVp2Adapter);
        // attach() binds tabs to the pager's current adapter, so it must come after setAdapter.
        new TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager, (tab, position) -> {
            tab.setText(mDeviceFragmentViewModel.getTabName(
                    mContext,
                    mMainViewModel,
                    position));
        }).attach();
    }
}
