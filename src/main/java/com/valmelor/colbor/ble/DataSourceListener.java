/*
 * Callbacks that DeviceDataSource sends when a discovered device is added, updated or removed, or
 * when it is recorded as the device being upgraded.
 */
package com.valmelor.colbor.ble;

import com.valmelor.colbor.model.DeviceModel;

public interface DataSourceListener {
    void addDevice(DeviceModel bleDeviceModel);
    void removeDevice(DeviceModel bleDeviceModel);
    void updateDevice(DeviceModel bleDeviceModel);
    void addOtaDevice(DeviceModel bleDeviceModel);
}
