/*
 * Hosts a two-page ViewPager2 whose pages are both FixturesIntFragment instances, with tab titles
 * supplied by a TabLayoutMediator. The page-change callback shows or hides the bottom console
 * through the activity-scoped MainViewModel while the pager is dragged or settled. Selecting the
 * second page while BleManager is scanning calls send5600CctCommand. The callbacks use
 * mMainViewModel, which is assigned only in initViewModel.
 */
package com.valmelor.colbor.ui.fragment;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayoutMediator;
import com.valmelor.colbor.base.BaseDataFragment;
import com.valmelor.colbor.ble.BleManager;
import com.valmelor.colbor.ui.adapter.FixturesVp2Adapter;
import com.valmelor.colbor.utils.LogUtil;
import com.valmelor.colbor.viewmodel.MainViewModel;

import java.util.ArrayList;

import app.databinding.TabsPagerBinding;
import app.res.LayoutIds;
import app.res.StringResources;

/**
 * 操作面板
 */
public class FixturesFragment extends BaseDataFragment<TabsPagerBinding> {
    /**
     * Shared with the child pages because both fetch it with activity scope.
     */
    private MainViewModel mMainViewModel;

    private void initVp2Adapter() {
        FixturesVp2Adapter adapter = new FixturesVp2Adapter(this);
        ArrayList<Fragment> list = new ArrayList<>();
        list.add(FixturesIntFragment.newInstance());
        list.add(FixturesIntFragment.newInstance());
        adapter.setFragmentList(list);
        mBinding.viewPager.setAdapter(adapter);
        mBinding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                // Dragging hides the bottom console and idle shows it again; the settling state
                // between them changes nothing.
                if (state == ViewPager2.SCROLL_STATE_DRAGGING){
                    mMainViewModel.setShowBottomConsole(false);
                } else if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    mMainViewModel.setShowBottomConsole(true);
                }
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Fires only for the second page and only while BLE scanning is active; the first
                // page sends nothing.
                if (position == 1 && BleManager.getInstance().isScanning()){
                    LogUtil.i("设备 send5600CctCommand");
                    mMainViewModel.send5600CctCommand();
                }
            }
        });

        // Position 0 gets the intensity title and every other position gets the white title.
        new TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager, (tab, position) -> {
            tab.setText(getString(position == 0? StringResources.intensity: StringResources.white));
        }).attach();
    }


    public static FixturesFragment newInstance() {
        return new FixturesFragment();
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.fragment_fixtures;
    }

    @Override
    public void initView() {
        initVp2Adapter();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViewModel() {
        mMainViewModel = getActivityScopeViewModel(MainViewModel.class);
    }

    @Override
    public void initListener() {

    }
}
