/*
 * Activity callback that lets a light row open its edit dialog, given the item and its position.
 */
package com.valmelor.colbor.ui.fragment;

import com.valmelor.colbor.model.DeviceModel;

public interface FixturesListener {
    void showModifyDeviceDialog(DeviceModel model, int position);
}
