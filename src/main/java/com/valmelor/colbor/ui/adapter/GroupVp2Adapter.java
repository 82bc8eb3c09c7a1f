package com.valmelor.colbor.ui.adapter;

import androidx.fragment.app.Fragment;

/**
 * The pager adapter of GroupFragment; it is DeviceVp2Adapter.
 */
public class GroupVp2Adapter extends DeviceVp2Adapter {

    public GroupVp2Adapter(Fragment fragment) {
        super(fragment);
    }
}
