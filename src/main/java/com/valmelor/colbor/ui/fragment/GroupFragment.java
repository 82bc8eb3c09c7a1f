/*
 * Hosts two GroupIntFragment pages in a ViewPager2, with tabs labelled intensity and white. Page
 * scrolling is reported to the activity-scoped MainViewModel: a drag hides the bottom console and
 * returning to idle shows it again. Selecting the second page while BleManager is scanning calls
 * send5600CctCommand.
 */
package com.valmelor.colbor.ui.fragment;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayoutMediator;
import com.valmelor.colbor.base.BaseDataFragment;
import com.valmelor.colbor.ble.BleManager;
import com.valmelor.colbor.ui.adapter.GroupVp2Adapter;
import com.valmelor.colbor.utils.LogUtil;
import com.valmelor.colbor.viewmodel.MainViewModel;

import app.databinding.MainTabsBinding;
import app.res.LayoutIds;
import app.res.StringResources;

import java.util.ArrayList;
import java.util.Arrays;

public class GroupFragment extends BaseDataFragment<MainTabsBinding> {
    private MainViewModel mMainViewModel;

    public static GroupFragment newInstance() {
        return new GroupFragment();
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.fragment_group;
    }

    @Override
    public void initView() {
        initVp2Adapter();
    }

    @Override
    public void initViewModel() {
        mMainViewModel = getActivityScopeViewModel(MainViewModel.class);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
    }

    /**
     * 初始化Vp2Adapter
     */
    private void initVp2Adapter() {
        // 创建adapter
        GroupVp2Adapter groupVp2Adapter = new GroupVp2Adapter(this);
        // 设置fragment
        groupVp2Adapter.setFragmentList(new ArrayList<>(Arrays.asList(GroupIntFragment.newInstance(), GroupIntFragment.newInstance())));
        mBinding.viewPager.setAdapter(groupVp2Adapter);
        mBinding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                // The settling state is ignored, so the console stays hidden from the drag until
                // the pager goes idle.
                if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                    mMainViewModel.setShowBottomConsole(false);
                } else if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    mMainViewModel.setShowBottomConsole(true);
                }
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Page 1 is the tab labelled white. The command is sent only while a BLE scan is
                // running.
                if (position == 1 && BleManager.getInstance().isScanning()) {
                    LogUtil.i("群组 send5600CctCommand");
                    mMainViewModel.send5600CctCommand();

                }
            }
        });
        // TabLayoutMediator tabMediator
        new TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager, (tab, position) -> {
            // Position 0 is labelled intensity and every other position white.
            tab.setText(getString(position == 0
                    ? StringResources.intensity
                    : StringResources.white));
        }).attach();
    }
}
