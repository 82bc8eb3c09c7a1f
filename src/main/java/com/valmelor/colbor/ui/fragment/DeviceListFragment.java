/*
 * Uses a nested NavHostFragment found among this fragment's child fragments to drive the bottom
 * navigation bar, so selecting an item navigates inside that host and the highlighted item follows
 * its destinations.
 */
package com.valmelor.colbor.ui.fragment;

import androidx.fragment.app.FragmentManager;
import androidx.navigation.fragment.NavHostFragment;

import com.valmelor.colbor.base.BaseDataFragment;

import androidx.navigation.NavController;

import androidx.navigation.ui.NavigationUI;

import app.res.ViewIds;
import app.res.LayoutIds;

import app.databinding.MainActivityBaseBinding;

public class DeviceListFragment extends BaseDataFragment<MainActivityBaseBinding> {

    public static DeviceListFragment newInstance() {
        return new DeviceListFragment();
    }
    @Override
    public int getLayoutId() {
        return LayoutIds.fragment_device_list;
    }

    @Override
    public void initView() {
        FragmentManager childFragmentManager = getChildFragmentManager();
        NavHostFragment navHostFragment =
                (NavHostFragment) childFragmentManager.findFragmentById(ViewIds.nav_device_list);
        // If the child host is not present when initView runs, the bottom navigation is left
        // unwired.
        if (navHostFragment != null) {
            NavController navController = navHostFragment.getNavController();
            NavigationUI.setupWithNavController(
                    mBinding.bottomNavigation,
                    navController
            );
        }
    }

    /**
     * Nothing is loaded or observed here; all behaviour comes from the navigation wiring in
     * initView.
     */
    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }
}
