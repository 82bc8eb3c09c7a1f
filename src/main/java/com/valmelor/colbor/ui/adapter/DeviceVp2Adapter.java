package com.valmelor.colbor.ui.adapter;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager2 pages, one fragment each, in the order of the list given to setFragmentList.
 * FixturesVp2Adapter, GroupVp2Adapter and SceneVp2Adapter are this adapter under their callers'
 * names.
 */
public class DeviceVp2Adapter extends FragmentStateAdapter {
    private final List<Fragment> fragments = new ArrayList<>();

    public DeviceVp2Adapter(Fragment fragment) {
        super(fragment);
    }

    public DeviceVp2Adapter(FragmentActivity activity) {
        super(activity);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setFragmentList(List<? extends Fragment> fragmentList) {
        fragments.clear();
        fragments.addAll(fragmentList);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
