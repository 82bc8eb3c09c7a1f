package com.valmelor.colbor.ui.adapter;

import androidx.fragment.app.Fragment;

/**
 * The pager adapter of FixturesFragment; it is DeviceVp2Adapter.
 */
public class FixturesVp2Adapter extends DeviceVp2Adapter {

    public FixturesVp2Adapter(Fragment fragment) {
        super(fragment);
    }
}
