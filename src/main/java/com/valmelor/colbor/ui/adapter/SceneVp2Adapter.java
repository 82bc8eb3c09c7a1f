package com.valmelor.colbor.ui.adapter;

import androidx.fragment.app.FragmentActivity;

/**
 * The pager adapter of the drawer's scene pages (fixtures, groups); it is DeviceVp2Adapter.
 */
public class SceneVp2Adapter extends DeviceVp2Adapter {

    public SceneVp2Adapter(FragmentActivity activity) {
        super(activity);
    }
}
