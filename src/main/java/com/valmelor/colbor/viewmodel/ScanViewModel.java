/*
 * Holds the page state for choosing devices to add to a scene. setPageInitData builds the
 * candidate list from the intent: three fixed sample devices for a demo scene, otherwise known
 * devices outside that scene's network. The toggle methods keep the "add device" and "select all"
 * flags in line with per-device selection, then store the model again. addDeviceToScene sends the
 * Bluetooth membership commands for the selection, and getSelectDevices returns the selected
 * DeviceModels.
 */
package com.valmelor.colbor.viewmodel;

import android.bluetooth.le.ScanResult;
import android.content.Intent;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.valmelor.colbor.base.BaseViewModel;
import com.valmelor.colbor.ble.DeviceDataSource;
import com.valmelor.colbor.ble.agreement.ManagedPackage;
import com.valmelor.colbor.model.DeviceModel;
import com.valmelor.colbor.model.ScanDeviceModel;
import com.valmelor.colbor.model.enumerate.DeviceColorNumber;
import com.valmelor.colbor.model.page.ScanPageModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ScanViewModel extends BaseViewModel
{
    private final MutableLiveData<ScanPageModel> scanPageModel = new MutableLiveData<>();

    /**
     * 添加所选设备到场景
     */
    public void addDeviceToScene()
    {
        ScanPageModel scanPageModel = getScanPageModelValue();
        int sceneId = scanPageModel.getSceneId();
        // With select-all on, one command adds every device to the scene instead of one command
        // per address. This method does not check for a demo scene.
        if (scanPageModel.isSelectAllDevices())
        {
            ManagedPackage.getInstance().addAllDevicesToTheCluster(sceneId);
        } else
        {
            List<ScanDeviceModel> deviceList = scanPageModel.getScanDevices();
            for (ScanDeviceModel device : deviceList)
            {
                if (device.isSelected())
                {
                    DeviceModel deviceModel = device.getDeviceModel();
                    // Each selected device is sent separately by address, in list order.
                    ManagedPackage.getInstance().addSingleDevicesToTheCluster(sceneId, deviceModel.getAddress());
                }
            }
        }
    }

    /**
     * 获取演示场景的设备集合
     *
     * @return 添加/移除场景的演示设备集合
     */
    public List<ScanDeviceModel> getDemoSceneData()
    {
        // Sample devices have no scan result and use single-letter addresses. They differ in color
        // count (single, double, five), and only R has both GR flags set.
        DeviceModel M = new DeviceModel((ScanResult) null);
        M.setKey("M Lumina");
        M.setModelName("Lumina");
        M.setAddress("M");
        M.setCct(2700);
        M.setProductColorCount(DeviceColorNumber.Single.getValue());
        M.setDeviceName("Lumina M");
        M.setCctMultiple(50);
        DeviceModel B = new DeviceModel((ScanResult) null);
        B.setKey("B Lumina");
        B.setModelName("Lumina");
        B.setAddress("B");
        B.setCct(2700);
        B.setProductColorCount(DeviceColorNumber.Double.getValue());
        B.setDeviceName("Lumina B");
        B.setCctMultiple(50);
        DeviceModel R = new DeviceModel((ScanResult) null);
        R.setKey("R Lumina");
        R.setModelName("Lumina");
        R.setAddress("R");
        R.setCct(2700);
        R.setProductColorCount(DeviceColorNumber.Five.getValue());
        R.setCctMultiple(50);
        R.setDeviceName("Lumina R");
        R.setHasGR(true);
        R.setHasGrForCctMode(true);
        // Wrapped in a new ArrayList, so the result can be changed, and each call returns fresh
        // unselected devices.
        return new ArrayList<>(Arrays.asList(new ScanDeviceModel(false, M), new ScanDeviceModel(false, B), new ScanDeviceModel(false, R)));
    }

    public LiveData<ScanPageModel> getScanPageModel()
    {
        return scanPageModel;
    }

    public ScanPageModel getScanPageModelValue()
    {
        return scanPageModel.getValue();
    }

    /**
     * 获得所选设备
     *
     * @return 所选设备
     */
    public List<DeviceModel> getSelectDevices()
    {
        // Builds a new list of selected devices in display order; it is empty when nothing is
        // selected.
        List<ScanDeviceModel> scanDevices = getScanPageModelValue().getScanDevices();
        List<DeviceModel> deviceModels = new ArrayList<>();
        for (ScanDeviceModel device : scanDevices)
        {
            if (device.isSelected())
            {
                DeviceModel deviceModel = device.getDeviceModel();
                deviceModels.add(deviceModel);
            }
        }
        return deviceModels;
    }

    public void setPageInitData(Intent intent)
    {
        // A missing demo flag defaults to true, so an intent without extras shows the sample
        // devices. A missing scene ID defaults to -1.
        boolean isDemoScene = intent.getBooleanExtra("IS_DEMO_SCENE", true);
        int sceneId = intent.getIntExtra("SCENE_ID", -1);
        List<ScanDeviceModel> scanDevices = new ArrayList<>();
        if (isDemoScene)
        {
            scanDevices.addAll(getDemoSceneData());
        } else
        {
            List<DeviceModel> deviceList = DeviceDataSource.getInstance().getDeviceList();
            for (DeviceModel deviceModel : deviceList)
            {
                // Devices already in this scene are left out. For example, with scene 7, a device
                // in network 3 is offered and one in network 7 is not.
                if (deviceModel.getNetworkID() != sceneId)
                {
                    scanDevices.add(new ScanDeviceModel(false, deviceModel));
                }
            }
        }

        setScanPageModel(new ScanPageModel(isDemoScene, sceneId, scanDevices));
    }

    public void setScanPageModel(ScanPageModel scanPageModel)
    {
        this.scanPageModel.setValue(scanPageModel);
    }

    public void updateSelectAllDevicesState()
    {
        ScanPageModel scanPageModel = getScanPageModelValue();
        List<ScanDeviceModel> scanDevices = scanPageModel.getScanDevices();
        for (ScanDeviceModel device : scanDevices)
        {
            // Every device takes the opposite of the current select-all flag. The flag itself is
            // flipped only after the "add device" flag reads it too.
            device.setSelected(!scanPageModel.isSelectAllDevices());
        }
        scanPageModel.setAddDevice(!scanPageModel.isSelectAllDevices());
        scanPageModel.setSelectAllDevices(!scanPageModel.isSelectAllDevices());
        setScanPageModel(scanPageModel);
    }

    public void updateSelectDevices(int position)
    {
        ScanPageModel scanPageModel = getScanPageModelValue();
        List<ScanDeviceModel> scanDevices = scanPageModel.getScanDevices();
        // Toggles the row at the given position, which must be a valid index.
        scanDevices.get(position).setSelected(!scanDevices.get(position).isSelected());
        boolean isCheckedItems = false;
        for (ScanDeviceModel device : scanDevices)
        {
            if (device.isSelected())
            {
                isCheckedItems = true;
                break;
            }
        }
        // The add action is enabled when at least one device is selected.
        scanPageModel.setAddDevice(isCheckedItems);
        boolean isAllItems = true;
        for (ScanDeviceModel device : scanDevices)
        {
            if (!device.isSelected())
            {
                isAllItems = false;
                break;
            }
        }
        // Select-all is true only when no device is left unselected.
        scanPageModel.setSelectAllDevices(isAllItems);
        setScanPageModel(scanPageModel);
    }
}
