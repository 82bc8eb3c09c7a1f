/*
 * Carries the state of a new-group page: a scene, the scanned devices, and flags for select-all,
 * new-group and new-group success. The no-arg constructor leaves both references null and every
 * flag false; the two-arg constructor stores the scene and the device list and sets all three
 * flags to false explicitly.
 */
package com.valmelor.colbor.model.page;

import com.valmelor.colbor.model.ScanDeviceModel;
import com.valmelor.colbor.model.SceneModel;

import java.util.List;

public class NewGroupPageModel {

    private SceneModel sceneModel;

    private boolean isSelectAllDevices;
    private boolean isNewGroup;
    private boolean isNewGroupSuccess;
    /**
     * Holds the caller's list as given, and stays null unless set by the two-arg constructor or
     * setScanDevices.
     */
    private List<ScanDeviceModel> scanDevices;

    public NewGroupPageModel() {

    }

    public List<ScanDeviceModel> getScanDevices() {
        return scanDevices;
    }

    public SceneModel getSceneModel() {
        return sceneModel;
    }

    public boolean isNewGroup() {
        return isNewGroup;
    }

    public boolean isNewGroupSuccess() {
        return isNewGroupSuccess;
    }

    public boolean isSelectAllDevices() {
        return isSelectAllDevices;
    }

    public void setNewGroup(boolean newGroup) {
        isNewGroup = newGroup;
    }

    public void setNewGroupSuccess(boolean newGroupSuccess) {
        isNewGroupSuccess = newGroupSuccess;
    }

    public void setScanDevices(List<ScanDeviceModel> scanDevices) {
        this.scanDevices = scanDevices;
    }

    public void setSceneModel(SceneModel sceneModel) {
        this.sceneModel = sceneModel;
    }

    public void setSelectAllDevices(boolean selectAllDevices) {
        isSelectAllDevices = selectAllDevices;
    }

    @Override
    public String toString() {
        // sceneModel is not part of this text; only the three flags and the device list are shown.
        return "NewGroupPageModel{" +
                ", isSelectAllDevices=" + isSelectAllDevices +
                ", isNewGroup=" + isNewGroup +
                ", isNewGroupSuccess=" + isNewGroupSuccess +
                ", scanDevices=" + scanDevices +
                '}';
    }

    public NewGroupPageModel(SceneModel sceneModel, List<ScanDeviceModel> scanDevices) {
        this.sceneModel = sceneModel;
        // These explicit false assignments match the field defaults, so both constructors begin
        // with every flag cleared.
        this.isSelectAllDevices = false;
        this.isNewGroup = false;
        this.isNewGroupSuccess = false;
        this.scanDevices = scanDevices;
    }
}
