/*
 * Holds the new-group page state in one LiveData and builds a group from the devices the user
 * selects. setPageInitData fills the page model first, from the scene and device list in the
 * intent. The toggle methods update per-device selection and the "new group" and "select all"
 * flags, then store the same model again so observers refresh. createGroup picks an unused random
 * ID and merges the selected devices' capabilities into a GroupModel. insertGroup sends the
 * membership commands and saves that group, except in a demo scene.
 */
package com.valmelor.colbor.viewmodel;

import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.valmelor.colbor.base.BaseViewModel;
import com.valmelor.colbor.ble.agreement.ManagedPackage;
import com.valmelor.colbor.model.DeviceModel;
import com.valmelor.colbor.model.GroupModel;
import com.valmelor.colbor.model.ScanDeviceModel;
import com.valmelor.colbor.model.SceneModel;
import com.valmelor.colbor.model.page.NewGroupPageModel;
import com.valmelor.colbor.utils.RandomUtil;

import java.util.ArrayList;
import java.util.List;

import app.res.StringResources;

import data.SceneDataSource;
import data.DeviceListLoader;

public class NewGroupViewModel extends BaseViewModel
{
    /**
     * Raw LiveData that holds a NewGroupPageModel, which getNewGroupPageModelValue casts back. It
     * stays empty until setPageInitData succeeds.
     */
    private final MutableLiveData newGroupPageModel = new MutableLiveData();
    /**
     * Persistence target for new groups, used by insertGroup after the group commands are sent.
     */
    private final SceneDataSource mDataSource = new DeviceListLoader();

    /**
     * 确认Group ID是否已存在
     *
     * @param mGroupList Group集合
     * @param groupId    准备验证的Group ID
     * @return 验证结果，true已存在，false新的ID
     */
    private boolean isGroupIdExists(List<GroupModel> mGroupList, int groupId)
    {
        // A null list counts as no groups, so any ID is reported as free.
        if (mGroupList != null)
        {
            for (GroupModel group : mGroupList)
            {
                if (group.getGroupId() == groupId)
                {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Create a Group
     *
     * @return GroupModel
     */
    public GroupModel createGroup(Context mContext)
    {
        List<GroupModel> mGroupList = getNewGroupPageModelValue().getSceneModel().getGroupList();
        int groupId;
        do
        {
            // Generate a random group ID
            groupId = Integer.parseInt(RandomUtil.hexString(2), 16);
        } while (isGroupIdExists(mGroupList, groupId));
        // The name is the localized group word plus one more than the current group count. For
        // example, 3 groups give suffix 4, and a null list gives suffix 1.
        String groupName = mContext.getString(StringResources.group) + " " + ((mGroupList != null ? mGroupList.size() : 0) + 1);
        List<ScanDeviceModel> scanDevices = getNewGroupPageModelValue().getScanDevices();
        // These start values are the fullest capability set. Each selected device can only lower
        // the color count and versions, clear hasGR, hasGrForCctMode and isEffectRandom, set
        // isEffectDisable, and raise cctMultiple. It can also widen the CCT range: devices with
        // 3000 and 2200 minimums end at 2200. With no device selected, these defaults are returned
        // unchanged.
        int ColorNumber = 5;
        boolean hasGR = true;
        boolean hasGrForCctMode = true;
        boolean isEffectDisable = false;
        boolean isEffectRandom = true;
        int effectRandomVersion = 1;
        int fanModeVersion = 1;
        int minimumCctValue = 2700;
        int maximumCctValue = 6500;
        int cctMultiple = 50;
        for (int i = 0; i < scanDevices.size(); i++)
        {
            ScanDeviceModel scanDeviceModel = scanDevices.get(i);
            if (scanDeviceModel.isSelected())
            {
                DeviceModel deviceModel = scanDeviceModel.getDeviceModel();
                int deviceColorNumber = deviceModel.getProductColorCount();
                // Keeps the smallest color count, so devices with 5 and 2 colors yield a group
                // with 2.
                if (deviceColorNumber < ColorNumber)
                {
                    ColorNumber = deviceColorNumber;
                }
                // One selected device without the feature turns the group flag off. A later device
                // with the feature never turns it back on.
                if (!deviceModel.isHasGR())
                {
                    hasGR = deviceModel.isHasGR();
                }
                if (!deviceModel.isHasGrForCctMode())
                {
                    hasGrForCctMode = deviceModel.isHasGrForCctMode();
                }
                // Any selected device without effects disables them for the whole group.
                if (deviceModel.isEffectDisable())
                {
                    isEffectDisable = deviceModel.isEffectDisable();
                }
                if (!deviceModel.isEffectRandom())
                {
                    isEffectRandom = deviceModel.isEffectRandom();
                }
                if (deviceModel.getEffectRandomVersion() < effectRandomVersion)
                {
                    effectRandomVersion = deviceModel.getEffectRandomVersion();
                }
                // The fan-mode version and the three CCT checks below are applied only when a
                // device has light preset data. Devices without it leave these group values at the
                // defaults.
                if (deviceModel.getLightPresetData() != null)
                {
                    if (deviceModel.getLightPresetData().getFanModeVersion() < fanModeVersion)
                    {
                        fanModeVersion = deviceModel.getLightPresetData().getFanModeVersion();
                    }
                }
                if (deviceModel.getLightPresetData() != null)
                {
                    if (deviceModel.getMinimumCctValue() < minimumCctValue)
                    {
                        minimumCctValue = deviceModel.getMinimumCctValue();
                    }
                }
                if (deviceModel.getLightPresetData() != null)
                {
                    // The maximum is raised rather than limited, so the group range covers the
                    // widest device.
                    if (deviceModel.getMaximumCctValue() > maximumCctValue)
                    {
                        maximumCctValue = deviceModel.getMaximumCctValue();
                    }
                }
                if (deviceModel.getLightPresetData() != null)
                {
                    if (deviceModel.getCctMultiple() > cctMultiple)
                    {
                        cctMultiple = deviceModel.getCctMultiple();
                    }
                }
            }
        }
        // The ID is unused in the current group list when it is built. Nothing is sent or saved
        // until insertGroup is called.
        return new GroupModel(groupId, groupName, ColorNumber, hasGR, hasGrForCctMode, isEffectDisable, isEffectRandom, effectRandomVersion, fanModeVersion, minimumCctValue, maximumCctValue, cctMultiple);
    }

    public LiveData getNewGroupPageModel()
    {
        return newGroupPageModel;
    }

    public NewGroupPageModel getNewGroupPageModelValue()
    {
        return (NewGroupPageModel) newGroupPageModel.getValue();
    }

    public void insertGroup(Context context, GroupModel newGroup)
    {
        NewGroupPageModel newGroupPageModel = getNewGroupPageModelValue();
        int networkId = newGroupPageModel.getSceneModel().getSceneId();
        // Demo scenes skip both the Bluetooth commands and the save, so the group exists only in
        // memory.
        if (!newGroupPageModel.getSceneModel().isDemoScene())
        {
            // With select-all on, a single network-wide command replaces one command per device.
            if (newGroupPageModel.isSelectAllDevices())
            {
                ManagedPackage.getInstance().addAllDevicesToTheGroup(networkId, newGroup.getGroupId());
            } else
            {
                List<ScanDeviceModel> scanDevices = newGroupPageModel.getScanDevices();
                for (ScanDeviceModel scanDevice : scanDevices)
                {
                    if (scanDevice.isSelected())
                    {
                        DeviceModel deviceModel = scanDevice.getDeviceModel();
                        // Each selected device is addressed by its address within the scene's
                        // network ID.
                        ManagedPackage.getInstance().addSingleDevicesToTheGroup(networkId, deviceModel.getAddress(), newGroup.getGroupId());
                    }
                }
            }
            // Saved under the scene ID, which serves as the network ID for both the commands and
            // storage.
            mDataSource.saveGroup(context, networkId, newGroup);
        }
    }

    public void setNewGroupPageModel(NewGroupPageModel newGroupPageModel)
    {
        this.newGroupPageModel.setValue(newGroupPageModel);
    }

    public void setPageInitData(Intent intent)
    {
        // Reads the scene and device list from the "SCENE" and "DEVICE_LIST" extras.
        SceneModel sceneModel = intent.getParcelableExtra("SCENE");
        List<DeviceModel> deviceList = intent.getParcelableArrayListExtra("DEVICE_LIST");
        List<ScanDeviceModel> scanDevices = new ArrayList<>();
        // If either extra is missing, the method returns without setting the model, and the
        // getters that read it then have no value.
        if (sceneModel == null || deviceList == null)
        {
            return;
        }
        for (int i = 0; i < deviceList.size(); i++)
        {
            DeviceModel deviceModel = deviceList.get(i);
            // Only devices whose network ID equals the scene ID are offered, and all start
            // unselected.
            if (sceneModel.getSceneId() == deviceModel.getNetworkID())
            {
                scanDevices.add(new ScanDeviceModel(false, deviceModel));
            }
        }
        setNewGroupPageModel(new NewGroupPageModel(sceneModel, scanDevices));
    }

    public void updateSelectAllDevicesState()
    {
        NewGroupPageModel newGroupPageModel = getNewGroupPageModelValue();
        List<ScanDeviceModel> scanDevices = newGroupPageModel.getScanDevices();
        for (ScanDeviceModel device : scanDevices)
        {
            // Each device takes the opposite of the current select-all flag. The flag is flipped
            // last, after these reads.
            device.setSelected(!newGroupPageModel.isSelectAllDevices());
        }
        // The "new group" flag follows the new selection: it is true when everything was just
        // selected and false when everything was cleared.
        newGroupPageModel.setNewGroup(!newGroupPageModel.isSelectAllDevices());
        newGroupPageModel.setSelectAllDevices(!newGroupPageModel.isSelectAllDevices());
        setNewGroupPageModel(newGroupPageModel);
    }

    public void updateSelectDevices(int scenePosition)
    {
        NewGroupPageModel newGroupPageModel = getNewGroupPageModelValue();
        List<ScanDeviceModel> scanDevices = newGroupPageModel.getScanDevices();
        // Flips one row; the position must be a valid index into the device list.
        scanDevices.get(scenePosition).setSelected(!scanDevices.get(scenePosition).isSelected());
        boolean isCheckedItems = false;
        for (ScanDeviceModel device : scanDevices)
        {
            if (device.isSelected())
            {
                isCheckedItems = true;
                break;
            }
        }
        // Group creation is enabled when at least one device is selected.
        newGroupPageModel.setNewGroup(isCheckedItems);
        boolean isAllItems = true;
        for (ScanDeviceModel device : scanDevices)
        {
            if (!device.isSelected())
            {
                isAllItems = false;
                break;
            }
        }
        // Select-all is true only when every device is selected. Clearing one row after select-all
        // therefore turns it off.
        newGroupPageModel.setSelectAllDevices(isAllItems);
        // Stores the same, mutated model again so observers are notified.
        setNewGroupPageModel(newGroupPageModel);
    }
}
