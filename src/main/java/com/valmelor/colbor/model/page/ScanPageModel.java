/*
 * Holds the state of a device-scan page: whether the scene is a demo, the scene id, the scanned
 * device list, and flags for select-all, add-device and add-device success. The no-arg constructor
 * leaves sceneId at 0, every flag false and the list null; the three-arg constructor fills in the
 * scene data and the list and clears the remaining flags.
 */
package com.valmelor.colbor.model.page;

import com.valmelor.colbor.model.ScanDeviceModel;

import java.util.List;

public class ScanPageModel {

    private boolean isDemoScene;

    /**
     * Stays 0 when built with the no-arg constructor; nothing in this class checks it against an
     * existing scene.
     */
    private int sceneId;

    private boolean isSelectAllDevices;
    private boolean isAddDevice;
    private boolean isAddDeviceSuccess;
    /**
     * Kept as supplied and not copied, so the caller and this model share the same list.
     */
    private List<ScanDeviceModel> scanDevices;

    public ScanPageModel() {

    }

    public List<ScanDeviceModel> getScanDevices() {
        return scanDevices;
    }

    public int getSceneId() {
        return sceneId;
    }

    public boolean isAddDevice() {
        return isAddDevice;
    }

    public boolean isAddDeviceSuccess() {
        return isAddDeviceSuccess;
    }

    public boolean isDemoScene() {
        return isDemoScene;
    }

    public boolean isSelectAllDevices() {
        return isSelectAllDevices;
    }

    public void setAddDevice(boolean addDevice) {
        isAddDevice = addDevice;
    }

    public void setAddDeviceSuccess(boolean addDeviceSuccess) {
        isAddDeviceSuccess = addDeviceSuccess;
    }

    public void setDemoScene(boolean demoScene) {
        isDemoScene = demoScene;
    }

    public void setScanDevices(List<ScanDeviceModel> scanDevices) {
        this.scanDevices = scanDevices;
    }

    public void setSceneId(int sceneId) {
        this.sceneId = sceneId;
    }

    public void setSelectAllDevices(boolean selectAllDevices) {
        isSelectAllDevices = selectAllDevices;
    }

    @Override
    public String toString() {
        // Lists every field, with scanDevices rendered through each element's own toString.
        return "ScanPageModel{" +
                "isDemoScene=" + isDemoScene +
                ", sceneId=" + sceneId +
                ", isSelectAllDevices=" + isSelectAllDevices +
                ", isAddDevice=" + isAddDevice +
                ", isAddDeviceSuccess=" + isAddDeviceSuccess +
                ", scanDevices=" + scanDevices +
                '}';
    }

    public ScanPageModel(boolean isDemoScene, int sceneId, List<ScanDeviceModel> scanDevices) {
        this.isDemoScene = isDemoScene;
        this.sceneId = sceneId;
        // isSelectAllDevices, isAddDevice and isAddDeviceSuccess always start false here; only
        // their setters change them afterwards.
        this.isSelectAllDevices = false;
        this.isAddDevice = false;
        this.isAddDeviceSuccess = false;
        this.scanDevices = scanDevices;
    }
}
