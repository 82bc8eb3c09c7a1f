/*
 * Receives upgrade state changes, progress with remaining seconds, and completion.
 */
package com.valmelor.colbor.ble.ota;

import com.valmelor.colbor.model.DeviceModel;

public interface BleOTACallback {

    void onOtaFinish(DeviceModel deviceModel);

    void onOtaProgress(int progress, int surplus);

    void onOtaTypeChange(DeviceModel deviceModel);

}
