/*
 * Wraps a DeviceModel found in a scan with two flags: whether it is selected, and findTheLight.
 * The two-argument constructor sets the selection and the device but leaves findTheLight false.
 * The no-argument one leaves the device null and both flags false.
 */
package com.valmelor.colbor.model;

public class ScanDeviceModel {

    private boolean isSelected, findTheLight;
    private DeviceModel deviceModel;

    public ScanDeviceModel() {}

    public ScanDeviceModel(boolean isSelected, DeviceModel deviceModel) {
        this.isSelected = isSelected;
        this.deviceModel = deviceModel;
    }

    public DeviceModel getDeviceModel() {
        return deviceModel;
    }

    public boolean isFindTheLight() {
        return findTheLight;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setDeviceModel(DeviceModel deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setFindTheLight(boolean findTheLight) {
        this.findTheLight = findTheLight;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public String toString() {
        return "ScanDeviceModel{" +
                "isSelected=" + isSelected +
                ", deviceModel=" + deviceModel +
                ", findTheLight=" + findTheLight +
                '}';
    }
}
