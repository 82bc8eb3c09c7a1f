/*
 * Holds the main page's state: the scene list, the current scene and its index, the selected
 * device or group, separate real and demo device lists, and a scene-switch flag. Every getter
 * returns the stored reference and every setter replaces it, so a list handed out is shared with
 * the caller, and changes made to it show up here. Nothing ties currentSceneIndex to currentScene
 * or to sceneList, so a caller that changes one must update the others itself.
 */
package com.valmelor.colbor.model;

import java.util.ArrayList;
import java.util.List;

public class MainPageModel {

    private DeviceModel currentDevice;
    private GroupModel currentGroup;
    private boolean isSceneSwitchToDevice;
    private int currentSceneIndex;
    private SceneModel currentScene;
    private List<SceneModel> sceneList;
    private List<DeviceModel> deviceList;
    private List<DeviceModel> demoDeviceList;

    /**
     * Leaves every field at its default, so all three lists stay null and getDeviceList() returns
     * null until a setter is called.
     */
    public MainPageModel() { }

    /**
     * Stores the given scene list and demo list references as they are, but always starts
     * deviceList as a new empty ArrayList. currentDevice and currentGroup stay null and the switch
     * flag stays false.
     */
    public MainPageModel(int currentSceneIndex, SceneModel currentScene, List<SceneModel> sceneList, List<DeviceModel> demoDeviceList) {
        this.currentSceneIndex = currentSceneIndex;
        this.currentScene = currentScene;
        this.sceneList = sceneList;
        this.deviceList = new ArrayList<>();
        this.demoDeviceList = demoDeviceList;
    }

    public DeviceModel getCurrentDevice() {
        return currentDevice;
    }

    public GroupModel getCurrentGroup() {
        return currentGroup;
    }

    public SceneModel getCurrentScene() {
        return currentScene;
    }

    public int getCurrentSceneIndex() {
        return currentSceneIndex;
    }

    public List<DeviceModel> getDemoDeviceList() {
        return demoDeviceList;
    }

    public List<DeviceModel> getDeviceList() {
        return deviceList;
    }

    public List<SceneModel> getSceneList() {
        return sceneList;
    }

    public boolean isSceneSwitchToDevice() {
        return isSceneSwitchToDevice;
    }

    public void setCurrentDevice(DeviceModel currentDevice) {
        this.currentDevice = currentDevice;
    }

    public void setCurrentGroup(GroupModel currentGroup) {
        this.currentGroup = currentGroup;
    }

    public void setCurrentScene(SceneModel currentScene) {
        this.currentScene = currentScene;
    }

    public void setCurrentSceneIndex(int currentSceneIndex) {
        this.currentSceneIndex = currentSceneIndex;
    }

    public void setDemoDeviceList(List<DeviceModel> demoDeviceList) {
        this.demoDeviceList = demoDeviceList;
    }

    public void setDeviceList(List<DeviceModel> deviceList) {
        this.deviceList = deviceList;
    }

    public void setSceneList(List<SceneModel> sceneList) {
        this.sceneList = sceneList;
    }

    public void setSceneSwitchToDevice(boolean sceneSwitchToDevice) {
        isSceneSwitchToDevice = sceneSwitchToDevice;
    }

    @Override
    public String toString() {
        return "MainPageModel{" +
                "currentSceneIndex=" + currentSceneIndex +
                ", currentScene=" + currentScene +
                ", currentDevice=" + currentDevice +
                ", currentGroup=" + currentGroup +
                ", isSceneSwitchToDevice=" + isSceneSwitchToDevice +
                ", sceneList=" + sceneList +
                ", deviceList=" + deviceList +
                ", demoDeviceList=" + demoDeviceList +
                '}';
    }
}
