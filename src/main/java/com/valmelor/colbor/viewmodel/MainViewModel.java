/*
 * Keeps the main screen's scene, device and group state as LiveData and turns user actions into
 * model edits and Bluetooth lighting commands. The methods share one MainPageModel held in
 * mainPageModel. Each reads it, changes it in place, sends commands through ControlPackage only
 * when the current scene is not the demo scene, and then sets it back so observers redraw.
 * setPageInitData must run first, because nearly every method dereferences that model; it places a
 * demo scene at list position 0 ahead of the saved scenes. A real scene's devices are the
 * DeviceDataSource devices whose network ID equals the scene ID, and lighting profiles move in and
 * out as Gson JSON files.
 */
package com.valmelor.colbor.viewmodel;

import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.hjq.toast.Toaster;
import com.valmelor.colbor.base.BaseViewModel;
import com.valmelor.colbor.ble.DeviceDataSource;
import com.valmelor.colbor.ble.agreement.ControlPackage;
import com.valmelor.colbor.ble.agreement.ManagedPackage;
import com.valmelor.colbor.model.DeviceModel;
import com.valmelor.colbor.model.GroupModel;
import com.valmelor.colbor.model.LightConfigureModel;
import com.valmelor.colbor.model.LightingProfileModel;
import com.valmelor.colbor.model.MainPageModel;
import com.valmelor.colbor.model.SceneModel;
import com.valmelor.colbor.model.enumerate.DeviceColorNumber;
import com.valmelor.colbor.model.enumerate.EffectType;
import com.valmelor.colbor.model.enumerate.FanModeType;
import com.valmelor.colbor.model.enumerate.LightConfigureModeType;
import com.valmelor.colbor.utils.FileUtil;
import com.valmelor.colbor.utils.LogUtil;
import com.valmelor.colbor.utils.RandomUtil;
import com.valmelor.colbor.utils.Constant;
import com.valmelor.colbor.utils.SpUtil;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import app.res.StringResources;

import data.DeviceListLoader;
import data.SceneDataSource;

/**
 * Device methods pick the demo device list or the filtered device list by the current scene's demo
 * flag. Group methods always use the current scene's own group list, in demo and real scenes
 * alike.
 */
public class MainViewModel extends BaseViewModel {
    /**
     * Single shared page model. Methods hand the same mutated instance back through
     * setMainPageModel, and setValue notifies observers even when the instance is unchanged, which
     * is what makes the in-place edits visible.
     */
    private final MutableLiveData<MainPageModel> mainPageModel = new MutableLiveData<>();
    /**
     * Intensity shown on the device console. It is written from user input, and from the newly
     * selected device whenever selection moves to another powered device.
     */
    private final MutableLiveData<Integer> mAllDeviceInt = new MutableLiveData<>(0);
    /**
     * Group counterpart of mAllDeviceInt.
     */
    private final MutableLiveData<Integer> mAllGroupInt = new MutableLiveData<>(0);
    /**
     * Console title, computed by updateDeviceOperationBoardName from the board index and the
     * selected device.
     */
    private final MutableLiveData<String> mOperationBoardName = new MutableLiveData<>();
    /**
     * Device console mode. Value 1 means all fixtures: intensity edits go to every device with one
     * setAllInt, and selection resets leave devices alone. updateDeviceOperationBoardIndex treats
     * 0 as a step back and 2 as a step forward among powered devices, and any other value as
     * select all.
     */
    private final MutableLiveData<Integer> mOperationBoardIndex = new MutableLiveData<>(0);
    /**
     * Group console mode with the same meanings, read by the group methods.
     */
    private final MutableLiveData<Integer> mGroupOperationBoardIndex = new MutableLiveData<>(0);
    /**
     * Selected position in the active device list, which is the demo list in the demo scene and
     * the filtered device list otherwise. Scene changes reset it to 0, and deletions at or before
     * it shift it down by one.
     */
    private final MutableLiveData<Integer> mDeviceListItemPosition = new MutableLiveData<>(0);
    /**
     * Selected position in the current scene's group list, kept the same way as the device
     * position.
     */
    private final MutableLiveData<Integer> mGroupListItemPosition = new MutableLiveData<>(0);
    private final MutableLiveData<Boolean> mDrawerState = new MutableLiveData<>(true);
    /**
     * Aggregate power flag. Single-device toggles set it to whether any device is on, while the
     * all-devices toggle writes the requested state directly.
     */
    private final MutableLiveData<Boolean> mAllDeviceOnOffMachineState = new MutableLiveData<>();
    /**
     * Group counterpart of mAllDeviceOnOffMachineState.
     */
    private final MutableLiveData<Boolean> mAllGroupOnOffMachineState = new MutableLiveData<>();
    private final MutableLiveData<Boolean> isShowBottomConsole = new MutableLiveData<>(true);
    private final MutableLiveData<Boolean> isShowEffectModeSwitch = new MutableLiveData<>(true);
    /**
     * True while the console targets a device and false for a group. updateCurrentDevice and
     * updateCurrentGroup set it, and updateSingleDeviceOrGroupOnOffState branches on it.
     */
    private final MutableLiveData<Boolean> isDeviceOrGroup = new MutableLiveData<>(true);
    private final MutableLiveData<Boolean> isShowGel = new MutableLiveData<>();
    private final MutableLiveData<Intent> mNfcIntent = new MutableLiveData<>();
    private final MutableLiveData<Boolean> isUseNfc = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> isShowNfcDialog = new MutableLiveData<>(false);
    /**
     * Fan mode of the device or group the console targets, copied on focus and on each fan-mode
     * change.
     */
    private final MutableLiveData<Integer> fanMode = new MutableLiveData<>();
    /**
     * Profile entry published when an imported peripheral has the current device's model ID.
     */
    private final MutableLiveData<LightConfigureModel> lightConfigureModel = new MutableLiveData<>();
    /**
     * Persistence for saved scenes, groups and devices. Device inserts and group updates or
     * deletes skip it while the demo scene is current.
     */
    private final SceneDataSource mDataSource = new DeviceListLoader();


    /**
     * Draws a random ID from two random bytes (0..65535) and redraws while a scene already uses it.
     * This happens only when both sceneId is 0 and sceneName is null; a given nonzero ID is kept
     * as is.
     */
    private SceneModel createScene(Context context, List<SceneModel> sceneList, boolean requireSendCommand, int sceneId, String sceneName) {
        if (sceneId == 0 && sceneName == null) {
            int networkId = 0;
            do {
                networkId = Integer.parseInt(RandomUtil.hexString(2), 16);
            } while (isSceneIdExists(networkId));
            sceneId = networkId;
        }
        // Without a name, the new scene is named with the scene string plus the list size taken
        // before it is appended, and that size counts the demo entry. With the demo scene and two
        // saved scenes, the new one gets 3. A null list gives 1.
        if (sceneName == null) sceneName = context.getString(StringResources.scene) + " " + (sceneList != null ? sceneList.size() : 1);
        // The first argument is false here, where setPageInitData passes true for the demo entry
        // it builds.
        return new SceneModel(false, requireSendCommand, sceneId, sceneName);
    }

    /**
     * Builds the export payload by adding each real device's LightConfigureModel to peripherals,
     * in device list order; the demo list is not read. If a device's getLightConfigureModel
     * returns null, that null is added as is, and receiveLightingProfile rejects a file holding a
     * null entry.
     */
    private static LightingProfileModel getLightingProfileModel(MainPageModel mainPageModel) {
        List<DeviceModel> deviceList = mainPageModel.getDeviceList();
        List<LightConfigureModel> peripherals = new ArrayList<>();
        for (int j = 0; j < deviceList.size(); j++) {
            DeviceModel deviceModel = deviceList.get(j);
            LightConfigureModel configureModel = deviceModel.getLightConfigureModel();
            peripherals.add(configureModel);
        }
        LightingProfileModel lightingProfileModel = new LightingProfileModel();
        lightingProfileModel.setPeripherals(peripherals);
        return lightingProfileModel;
    }

    /**
     * Linear scan used by createScene's redraw loop. It includes the demo entry, whose ID is 0,
     * and answers false when no scene list exists.
     */
    private boolean isSceneIdExists(int networkId) {
        MainPageModel mainPageModel = getMainPageModelValue();
        List<SceneModel> sceneList = mainPageModel.getSceneList();
        if (sceneList != null) {
            Iterator<SceneModel> iterator = sceneList.iterator();
            while (iterator.hasNext()) {
                SceneModel scene = iterator.next();
                if (scene.getSceneId() == networkId) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * In the demo scene, the device is dropped from the demo list by equals. In a real scene, only
     * a cluster delete keyed by network ID and address is sent, and the model's device list is not
     * edited by this method.
     */
    public void deleteDevice(DeviceModel deviceModel, int position) {
        MainPageModel mainPageModel = getMainPageModelValue();
        if (mainPageModel.getCurrentScene().isDemoScene()) {
            mainPageModel.getDemoDeviceList().remove(deviceModel);
        } else {
            ManagedPackage.getInstance().deleteSingleDevicesInTheCluster(deviceModel.getNetworkID(),deviceModel.getAddress());
        }
        Integer deviceListItemPosition = getDeviceListItemPositionValue();
        // Keeps the selection on the same device or its predecessor. Example: with 3 selected,
        // deleting position 1 makes the selection 2. Deleting position 3 while 3 is selected also
        // gives 2, and deleting 0 while 0 is selected keeps 0. Deletions after the selection leave
        // it alone.
        if (position <= deviceListItemPosition) {
            setDeviceListItemPosition(deviceListItemPosition == 0 ? 0 : deviceListItemPosition - 1);
        }
        setMainPageModel(mainPageModel);
    }

    /**
     * The group leaves the in-memory list in every scene, but the deletion is persisted under the
     * scene ID only for real scenes. The position adjustment matches deleteDevice.
     */
    public void deleteGroup(Context context, GroupModel groupModel, int position) {
        MainPageModel mainPageModel = getMainPageModelValue();
        SceneModel currentScene = mainPageModel.getCurrentScene();
        currentScene.getGroupList().remove(groupModel);
        if (!currentScene.isDemoScene()) mDataSource.deleteGroup(context, currentScene.getSceneId(), groupModel);
        Integer groupListItemPosition = getGroupListItemPositionValue();
        if (position <= groupListItemPosition) {
            setGroupListItemPosition(groupListItemPosition == 0 ? 0 : groupListItemPosition - 1);
        }
        setMainPageModel(mainPageModel);
    }

    /**
     * Persists the deletion, then removes by position, so position must index the same scene as
     * sceneModel. When the removed entry is at or before the current one, the current index drops
     * by one and is saved to preferences. Example: with current 3, deleting 1 gives index 2, the
     * same scene shifted down; with current 2, deleting 2 selects the scene that was at 1. Either
     * way, refreshDeviceList rebuilds the device list and republishes the model.
     */
    public void deleteScene(Context context, int position, SceneModel sceneModel) {
        MainPageModel mainPageModel = getMainPageModelValue();
        mDataSource.deleteScene(context,sceneModel);
        List<SceneModel> sceneList = mainPageModel.getSceneList();
        sceneList.remove(position);
        if (position <= mainPageModel.getCurrentSceneIndex()) {
            int nextSceneIndex = mainPageModel.getCurrentSceneIndex() - 1;
            SpUtil.putInt(context, Constant.SP_SCENE_TAB_INDEX, nextSceneIndex);
            mainPageModel.setCurrentScene(sceneList.get(nextSceneIndex));
            mainPageModel.setCurrentSceneIndex(nextSceneIndex);
            refreshDeviceList(sceneList.get(nextSceneIndex).getSceneId());
        } else {
            refreshDeviceList(mainPageModel.getCurrentScene().getSceneId());
        }
    }

    /**
     * Compares against the filtered real device list only, so demo devices never count as
     * duplicates. The argument must be non-null because equals is called on it; devices with null
     * addresses simply fail to match.
     */
    public boolean doesTheDeviceListHaveTheSameDevice(String address) {
        List<DeviceModel> deviceList = getMainPageModelValue().getDeviceList();
        if (deviceList.isEmpty()) return false;
        for (int j = 0; j < deviceList.size(); j++) {
            DeviceModel deviceModel = deviceList.get(j);
            if (address.equals(deviceModel.getAddress())) return true;
        }
        return false;
    }

    /**
     * Matches against every scene ID, including the demo entry's 0, so an ID of 0 reports true
     * once setPageInitData has run.
     */
    public boolean doesTheSceneListHaveTheSameScene(int networkId) {
        List<SceneModel> sceneList = getMainPageModelValue().getSceneList();
        if (sceneList.isEmpty()) return false;
        for (int i = 0; i < sceneList.size(); i++) {
            SceneModel sceneModel = sceneList.get(i);
            if (networkId == sceneModel.getSceneId()) return true;
        }
        return false;
    }

    public LiveData<Integer> getAllDeviceInt() {
        return mAllDeviceInt;
    }

    public Integer getAllDeviceIntValue() {
        return mAllDeviceInt.getValue();
    }

    public LiveData<Boolean> getAllDeviceOnOffMachineState() {
        return mAllDeviceOnOffMachineState;
    }

    public LiveData<Integer> getAllGroupInt() {
        return mAllGroupInt;
    }

    public LiveData<Boolean> getAllGroupOnOffMachineState() {
        return mAllGroupOnOffMachineState;
    }

    public LiveData<Integer> getDeviceListItemPosition() {
        return mDeviceListItemPosition;
    }

    public Integer getDeviceListItemPositionValue() {
        return mDeviceListItemPosition.getValue();
    }

    public LiveData<Integer> getFanMode() {
        return fanMode;
    }

    public LiveData<Integer> getGroupListItemPosition() {
        return mGroupListItemPosition;
    }

    public Integer getGroupListItemPositionValue() {
        return mGroupListItemPosition.getValue();
    }

    public LiveData<Integer> getGroupOperationBoardIndex() {
        return mGroupOperationBoardIndex;
    }

    public Integer getGroupOperationBoardIndexValue() {
        return mGroupOperationBoardIndex.getValue();
    }

    public LiveData<LightConfigureModel> getLightConfigureModel() {
        return lightConfigureModel;
    }

    public LiveData<MainPageModel> getMainPageModel() {
        return mainPageModel;
    }

    /**
     * Returns the held instance itself, so callers that change it must pass it to setMainPageModel
     * to notify observers. It is null until setPageInitData runs.
     */
    public MainPageModel getMainPageModelValue() {
        return mainPageModel.getValue();
    }

    public LiveData<Intent> getNfcIntent() {
        return mNfcIntent;
    }

    public LiveData<Integer> getOperationBoardIndex() {
        return mOperationBoardIndex;
    }

    public Integer getOperationBoardIndexValue() {
        return mOperationBoardIndex.getValue();
    }

    public LiveData<String> getOperationBoardName() {
        return mOperationBoardName;
    }

    /**
     * Both NFC flags start false and are only ever set from primitive booleans, so these getters
     * never return null.
     */
    public Boolean getShowNfcDialogValue() {
        return isShowNfcDialog.getValue();
    }

    public Boolean getUseNfcValue() {
        return isUseNfc.getValue();
    }

    /**
     * Renames the passed device in place before anything else, so the new name shows even in the
     * demo scene, where nothing is saved. The model is republished either way.
     */
    public void insertDevice(Context context, DeviceModel deviceModel, String deviceName) {
        deviceModel.setDeviceName(deviceName);
        MainPageModel mainPageModel = getMainPageModelValue();
        if (!mainPageModel.getCurrentScene().isDemoScene()){
            // 真实场景模式-保存设备
            mDataSource.insertDevice(context, deviceModel);
        }
        setMainPageModel(mainPageModel);
    }

    /**
     * The saved tab index and the current index are set to the list size before the append, so
     * they point at the slot the new scene takes. Example: the demo scene plus two saved scenes
     * gives size 3, and the new scene lands at index 3.
     */
    public void insertScene(Context context, boolean requireSendCommand, int sceneId, String sceneName) {
        MainPageModel mainPageModel = getMainPageModelValue();
        List<SceneModel> sceneList = mainPageModel.getSceneList();
        SpUtil.putInt(context, Constant.SP_SCENE_TAB_INDEX, sceneList.size());
        mainPageModel.setCurrentSceneIndex(sceneList.size());

        SceneModel sceneModel = createScene(context, sceneList, requireSendCommand, sceneId, sceneName);
        sceneList.add(sceneModel);
        mainPageModel.setCurrentScene(sceneModel);
        mainPageModel.setSceneList(sceneList);
        // A new scene starts with an empty device list instead of a DeviceDataSource filter.
        mainPageModel.setDeviceList(new ArrayList<>());
        setMainPageModel(mainPageModel);
        // Saves every scene after position 0, leaving the demo entry out of storage; subList is a
        // view of the live list.
        mDataSource.saveSceneList(context, sceneList.subList(1, sceneList.size()));
    }

    public LiveData<Boolean> isDeviceOrGroup() {
        return isDeviceOrGroup;
    }

    public Boolean isDeviceOrGroupValue() {
        return isDeviceOrGroup.getValue();
    }

    public LiveData<Boolean> isDrawerState() {
        return mDrawerState;
    }

    /**
     * Returns true when the active list is empty and false when it holds any device. The active
     * list is the demo devices in the demo scene and the filtered devices otherwise.
     */
    public boolean isSceneHasDevice() {
        MainPageModel mainPageModel = getMainPageModelValue();
        List<DeviceModel> deviceList = mainPageModel.getCurrentScene().isDemoScene() ? mainPageModel.getDemoDeviceList() : mainPageModel.getDeviceList();
        return deviceList.isEmpty();
    }

    public LiveData<Boolean> isShowBottomConsole() {
        return isShowBottomConsole;
    }

    public LiveData<Boolean> isShowEffectModeSwitch() {
        return isShowEffectModeSwitch;
    }

    public LiveData<Boolean> isShowGel() {
        return isShowGel;
    }

    /**
     * Reads the IS_ADD_STATE and GROUP extras. Only a true flag shows the success toast, appends
     * the group to the current scene's list and republishes. Nothing is persisted here, and a
     * false flag leaves the model untouched and unpublished.
     */
    public void newGroupPageResultDataProcessing(Context context, Intent data) {
        MainPageModel mainPageModel = getMainPageModelValue();
        boolean isAdd = data.getBooleanExtra("IS_ADD_STATE", false);
        GroupModel groupModel = data.getParcelableExtra("GROUP");
        if (isAdd) {
            Toaster.show(context.getString(StringResources.addFixturesSuccessTip));
            mainPageModel.getCurrentScene().getGroupList().add(groupModel);
            setMainPageModel(mainPageModel);
        }
    }

    /**
     * Imports a shared profile from the Uri in EXTRA_STREAM and applies it to the current real
     * scene in three passes: parse, check every entry, then send commands. It returns a weighted
     * count of the commands applied. It returns 0 when there is no Uri or the profile is rejected,
     * and a rejection also shows the failure toast.
     */
    public int receiveLightingProfile(Intent intent, Context context) {
        Uri uri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
        if (uri != null) {
            StringBuilder content = new StringBuilder();
            // Lines are concatenated without separators, which does not affect JSON. A read
            // failure is only logged, and whatever was read so far goes to the parser.
            try (InputStream inputStream = context.getContentResolver().openInputStream(uri);
                 BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    content.append(line);
                }
            } catch (Exception e) {
                LogUtil.e("异常消息：" + e);
            }
            MainPageModel mainPageModel = getMainPageModelValue();
            SceneModel currentScene = mainPageModel.getCurrentScene();
            List<DeviceModel> deviceList = mainPageModel.getDeviceList();
            LightingProfileModel lightingProfileModel = null;
            try {
                // Gson returns null for empty input, so an empty file ends up in the rejection
                // branch below. Malformed JSON, whose exception is caught here, ends up there too.
                lightingProfileModel = new Gson().fromJson(content.toString(), LightingProfileModel.class);
            } catch (JsonParseException e) {
                LogUtil.e("异常消息：" + e);
            }
            LogUtil.i("接收灯光配置数据：" + lightingProfileModel);
            List<LightConfigureModel> peripherals = lightingProfileModel == null ? null : lightingProfileModel.getPeripherals();
            // Rejects the whole file before anything is sent if it is not a profile (no JSON
            // object with a peripherals list, or a null entry), if the current scene is the demo
            // scene or if the device count differs. For example, a file with 3 peripherals fails
            // against a scene holding 2 devices.
            if (peripherals == null || peripherals.contains(null) || currentScene.isDemoScene() || peripherals.size() != deviceList.size()) {
                Toaster.show(context.getString(StringResources.importFailureTip));
                return 0;
            }

            // Every peripheral must share a model ID with at least one device, or the whole import
            // fails before anything is sent. Coverage is not checked: peripherals with models A
            // and A pass against devices A and B.
            for (int i = 0; i < peripherals.size(); i++) {
                LightConfigureModel peripheral = peripherals.get(i);
                boolean flag = false;
                for (int i1 = 0; i1 < deviceList.size(); i1++) {
                    DeviceModel deviceModel = deviceList.get(i1);
                    if (peripheral.getModelID() == deviceModel.getModelID()) {
                        flag = true;
                        break;
                    }
                }
                if (!flag) {
                    Toaster.show(context.getString(StringResources.importFailureTip));
                    return 0;
                }
            }
            // Weights per applied entry: DIM 1, CCT 3, HSI 1, and CCT or HSI effect 2 for Beacon
            // and 4 otherwise. A mode matching none of these adds 0 and sends nothing. Example:
            // one CCT entry and one non-Beacon HSI effect entry return 7.
            int lightConfigurationSuccessNumber = 0;
            for (int i = 0; i < peripherals.size(); i++) {
                LightConfigureModel peripheral = peripherals.get(i);
                // When several entries share the focused device's model, the last one published
                // wins.
                if (mainPageModel.getCurrentDevice() != null && peripheral.getModelID() == mainPageModel.getCurrentDevice().getModelID())
                    setLightConfigureModel(peripheral);
                for (int i1 = 0; i1 < deviceList.size(); i1++) {
                    DeviceModel deviceModel = deviceList.get(i1);
                    // Matching is by model ID, not address, and stops at the first match. Two
                    // entries of one model therefore both land on the first device of that model,
                    // the second overwriting the first, and later devices of that model get
                    // nothing.
                    if (peripheral.getModelID() == deviceModel.getModelID()) {
                        if (peripheral.getConfigureMode() == LightConfigureModeType.LightConfigureModeDIM.getValue()) {
                            LogUtil.i("灯光配置文件 亮度");
                            deviceModel.setIntensity(peripheral.getDim());
                            // Commands address the device by the current scene ID and its address,
                            // and the stored intensity is updated before sending.
                            ControlPackage.getInstance().setSingleInt(currentScene.getSceneId(), deviceModel.getAddress(), peripheral.getDim());
                            lightConfigurationSuccessNumber++;
                        } else if (peripheral.getConfigureMode() == LightConfigureModeType.LightConfigureModeCCT.getValue()) {
                            LogUtil.i("灯光配置文件 色温");
                            deviceModel.setCct(peripheral.getCct());
                            // CCT is sent together with dim and converted with the device's
                            // minimum CCT value and CCT multiple. G/M and intensity follow as
                            // separate commands.
                            ControlPackage.getInstance().setSingleCctAndInt(currentScene.getSceneId(), deviceModel.getAddress(), peripheral.getCct(), deviceModel.getMinimumCctValue(), deviceModel.getCctMultiple(), peripheral.getDim());
                            deviceModel.setGr(peripheral.getGr());
                            // G/M 编码：正值带 0x40 标志，负值取绝对值带 0x80 标志
                            int gm = peripheral.getGr();
                            // Example: 5 becomes 0x45 (69) and -5 becomes 0x85 (133); 0 takes the
                            // else branch and becomes 0x80 (128).
                            if (gm > 0) {
                                gm = gm | 0x40;
                            } else {
                                gm = (Math.abs(peripheral.getGr()) | 0x80);
                            }
                            ControlPackage.getInstance().setSingleGm(currentScene.getSceneId(), deviceModel.getAddress(), gm);
                            deviceModel.setIntensity(peripheral.getDim());
                            ControlPackage.getInstance().setSingleInt(currentScene.getSceneId(), deviceModel.getAddress(), peripheral.getDim());
                            lightConfigurationSuccessNumber += 3;
                        } else if (peripheral.getConfigureMode() == LightConfigureModeType.LightConfigureModeHSI.getValue()) {
                            LogUtil.i("灯光配置文件 颜色");
                            deviceModel.setHue(peripheral.getHue());
                            deviceModel.setSaturation(peripheral.getSaturation());
                            deviceModel.setIntensity(peripheral.getDim());
                            // Hue, saturation and dim go out in one command, after all three are
                            // stored on the device.
                            ControlPackage.getInstance().setSingleHsiMode(currentScene.getSceneId(), deviceModel.getAddress(), peripheral.getHue(), peripheral.getSaturation(), peripheral.getDim());
                            lightConfigurationSuccessNumber++;
                        } else if (peripheral.getConfigureMode() == LightConfigureModeType.LightConfigureModeCCTEffect.getValue()) {
                            LogUtil.i("灯光配置文件 CCT 灯效");
                            // Beacon sends effect type, rate and submode, then a plain intensity,
                            // and skips CCT and G/M. Other effects send type, rate and 0, plus a
                            // fourth value of 3 when the rate is random. They then send CCT or
                            // random code 1, then G/M, then intensity or random code 3. Only the
                            // non-Beacon path stores anything on the device, and that is just the
                            // intensity, even when dim is random.
                            if (peripheral.getEffectType() == EffectType.Beacon.getValue()) {
                                ControlPackage.getInstance().setSingleLightEffect(currentScene.getSceneId(), deviceModel.getAddress(), new ArrayList<>(Arrays.asList(peripheral.getEffectType(), peripheral.getRate(), peripheral.getSubmode())));
                                lightConfigurationSuccessNumber++;
                                ControlPackage.getInstance().setSingleInt(currentScene.getSceneId(), deviceModel.getAddress(), peripheral.getDim());
                            } else {
                                if (peripheral.isRandomRate()) {
                                    ControlPackage.getInstance().setSingleLightEffect(currentScene.getSceneId(), deviceModel.getAddress(), new ArrayList<>(Arrays.asList(peripheral.getEffectType(), peripheral.getRate(), 0, 3)));
                                } else
                                    ControlPackage.getInstance().setSingleLightEffect(currentScene.getSceneId(), deviceModel.getAddress(), new ArrayList<>(Arrays.asList(peripheral.getEffectType(), peripheral.getRate(), 0)));
                                if (peripheral.isRandomCCT()) {
                                    ControlPackage.getInstance().setSingleParamRandom(currentScene.getSceneId(), deviceModel.getAddress(), 1);
                                } else {
                                    ControlPackage.getInstance().setSingleCct(currentScene.getSceneId(), deviceModel.getAddress(), peripheral.getCct(), deviceModel.getMinimumCctValue(), deviceModel.getCctMultiple());
                                }
                                // Same G/M encoding as the CCT mode, applied to the entry's G/M
                                // value whether or not CCT is random.
                                int gm = peripheral.getGr();
                                if (gm > 0) {
                                    gm = gm | 0x40;
                                } else {
                                    gm = (Math.abs(peripheral.getGr()) | 0x80);
                                }
                                ControlPackage.getInstance().setSingleGm(currentScene.getSceneId(), deviceModel.getAddress(), gm);
                                lightConfigurationSuccessNumber += 3;
                                deviceModel.setIntensity(peripheral.getDim());
                                if (peripheral.isRandomDIM()) {
                                    ControlPackage.getInstance().setSingleParamRandom(currentScene.getSceneId(), deviceModel.getAddress(), 3);
                                } else {
                                    ControlPackage.getInstance().setSingleInt(currentScene.getSceneId(), deviceModel.getAddress(), peripheral.getDim());
                                }
                            }
                            lightConfigurationSuccessNumber++;
                        } else if (peripheral.getConfigureMode() == LightConfigureModeType.LightConfigureModeHSIEffect.getValue()) {
                            LogUtil.i("灯光配置文件 HSI 灯效");
                            // Intensity is stored before the Beacon check, so unlike the CCT
                            // effect both paths record it on the device. Hue and saturation are
                            // not stored in this mode.
                            deviceModel.setIntensity(peripheral.getDim());
                            if (peripheral.getEffectType() == EffectType.Beacon.getValue()) {
                                ControlPackage.getInstance().setSingleLightEffect(currentScene.getSceneId(), deviceModel.getAddress(), new ArrayList<>(Arrays.asList(peripheral.getEffectType(), peripheral.getRate(), peripheral.getSubmode())));
                                lightConfigurationSuccessNumber++;
                                ControlPackage.getInstance().setSingleInt(currentScene.getSceneId(), deviceModel.getAddress(), peripheral.getDim());
                            } else {
                                if (peripheral.isRandomRate()) {
                                    ControlPackage.getInstance().setSingleLightEffect(currentScene.getSceneId(), deviceModel.getAddress(), new ArrayList<>(Arrays.asList(peripheral.getEffectType(), peripheral.getRate(), 0, 3)));
                                } else
                                    ControlPackage.getInstance().setSingleLightEffect(currentScene.getSceneId(), deviceModel.getAddress(), new ArrayList<>(Arrays.asList(peripheral.getEffectType(), peripheral.getRate(), 0)));
                                // Hue randomness follows the isRandomHUE flag the effect page
                                // stores. Random codes 4, 5 and 6 are used here, against 1 and 3
                                // in the CCT effect.
                                if (peripheral.isRandomHUE()) {
                                    ControlPackage.getInstance().setSingleParamRandom(currentScene.getSceneId(), deviceModel.getAddress(), 4);
                                } else {
                                    ControlPackage.getInstance().setSingleHue(currentScene.getSceneId(), deviceModel.getAddress(), peripheral.getHue());
                                }
                                if (peripheral.isRandomSaturation()) {
                                    ControlPackage.getInstance().setSingleParamRandom(currentScene.getSceneId(), deviceModel.getAddress(), 5);
                                } else {
                                    ControlPackage.getInstance().setSingleSat(currentScene.getSceneId(), deviceModel.getAddress(), peripheral.getSaturation());
                                }
                                lightConfigurationSuccessNumber += 3;
                                if (peripheral.isRandomDIM()) {
                                    ControlPackage.getInstance().setSingleParamRandom(currentScene.getSceneId(), deviceModel.getAddress(), 6);
                                } else {
                                    ControlPackage.getInstance().setSingleInt(currentScene.getSceneId(), deviceModel.getAddress(), peripheral.getDim());
                                }
                            }
                            lightConfigurationSuccessNumber++;
                        }
                        // 只配置第一个型号匹配的设备
                        break;
                    }
                }
            }
            // The model is republished once, after every entry has been applied.
            setMainPageModel(mainPageModel);
            return lightConfigurationSuccessNumber;
        }
        return 0;
    }

    /**
     * Rebuilds the device list from the DeviceDataSource devices whose network ID equals sceneId;
     * a null source gives an empty list. Outside all-fixtures mode, only the first entry of the
     * active list (the demo devices in the demo scene) is left selected. The device position
     * always resets to 0 and the model is republished; groups and the current scene are untouched.
     */
    public void refreshDeviceList(int sceneId){
        MainPageModel mainPageModel = getMainPageModelValue();
        List<DeviceModel> list = DeviceDataSource.getInstance().getDeviceList();
        List<DeviceModel> sceneDeviceList = new ArrayList<>();
        if (list != null) {
            for (DeviceModel deviceModel : list) {
                if (sceneId == deviceModel.getNetworkID()) sceneDeviceList.add(deviceModel);
            }
        }
        mainPageModel.setDeviceList(sceneDeviceList);
        if (getOperationBoardIndexValue() != 1) {
            List<DeviceModel> deviceList = mainPageModel.getCurrentScene().isDemoScene() ? mainPageModel.getDemoDeviceList() : mainPageModel.getDeviceList();
            if (deviceList != null) {
                for (int j = 0; j < deviceList.size(); j++) {
                    DeviceModel deviceModel = deviceList.get(j);
                    deviceModel.setSelected(j == 0);
                }
            }
        }
        setDeviceListItemPosition(0);
        setMainPageModel(mainPageModel);
    }

    /**
     * Shows the success toast only when IS_ADD_STATE is true. The demo scene appends the returned
     * devices to the demo list without duplicate checks. A real scene ignores them and rebuilds
     * its list from DeviceDataSource by scene ID, keeping the old list if that source is null. The
     * model is republished even when nothing was added.
     */
    public void scanPageResultDataProcessing(Context context, Intent data) {
        MainPageModel mainPageModel = getMainPageModelValue();
        boolean isAdd = data.getBooleanExtra("IS_ADD_STATE", false);
        List<DeviceModel> checkedDeviceList = data.getParcelableArrayListExtra("DEVICE_LIST");
        if (isAdd) {
            Toaster.show(context.getString(StringResources.addFixturesSuccessTip));
            if (mainPageModel.getCurrentScene().isDemoScene()) {
                List<DeviceModel> demoDeviceList = mainPageModel.getDemoDeviceList();
                if (checkedDeviceList != null) demoDeviceList.addAll(checkedDeviceList);
                mainPageModel.setDemoDeviceList(demoDeviceList);
            } else {
                List<DeviceModel> list = DeviceDataSource.getInstance().getDeviceList();
                if (list != null) {
                    List<DeviceModel> sceneDeviceModelList = new ArrayList<>();
                    for (DeviceModel deviceModel : list) {
                        if (deviceModel.getNetworkID() == getMainPageModelValue().getCurrentScene().getSceneId())
                            sceneDeviceModelList.add(deviceModel);
                    }
                    mainPageModel.setDeviceList(sceneDeviceModelList);
                }
            }
        }
        setMainPageModel(mainPageModel);
    }

    /**
     * Finds the first scene with this ID and switches to it through updateCurrentScene; an unknown
     * ID changes nothing.
     */
    public void selectScene(Context context, int sceneId) {
        List<SceneModel> sceneList = getMainPageModelValue().getSceneList();
        for (int i = 0; i < sceneList.size(); i++) {
            if (sceneId == sceneList.get(i).getSceneId()) {
                updateCurrentScene(context, i);
                break;
            }
        }
    }

    /**
     * Sends 5600 and 0 through setAllCct to the whole current real scene. No device model or
     * LiveData changes, and the demo scene sends nothing.
     */
    public void send5600CctCommand() {
        MainPageModel mainPageModel = getMainPageModelValue();
        if (!mainPageModel.getCurrentScene().isDemoScene())
            ControlPackage.getInstance().setAllCct(mainPageModel.getCurrentScene().getSceneId(), 5600, 0);
    }

    public void setAllDeviceInt(int intensity) {
        mAllDeviceInt.setValue(intensity);
    }

    public void setAllDeviceOnOffMachineState(boolean onOffMachineState) {
        mAllDeviceOnOffMachineState.setValue(onOffMachineState);
    }

    public void setAllGroupInt(int intensity) {
        mAllGroupInt.setValue(intensity);
    }

    public void setAllGroupOnOffMachineState(boolean onOffMachineState) {
        mAllGroupOnOffMachineState.setValue(onOffMachineState);
    }

    /**
     * Builds a fresh list of three fixed demo devices without scan results. They share model name,
     * 2700 CCT and CCT multiple 50, and differ in key, address and product color count (Single,
     * Double, Five). Only the third sets the GR flags.
     */
    public List<DeviceModel> setDemoSceneData() {
        DeviceModel deviceModel1 = new DeviceModel((ScanResult) null);
        deviceModel1.setKey("M Lumora");
        deviceModel1.setModelName("Lumora");
        deviceModel1.setAddress("M");
        deviceModel1.setCct(2700);
        deviceModel1.setProductColorCount(DeviceColorNumber.Single.getValue());
        deviceModel1.setDeviceName("Lumora M");
        deviceModel1.setCctMultiple(50);
        DeviceModel deviceModel2 = new DeviceModel((ScanResult) null);
        deviceModel2.setKey("B Lumora");
        deviceModel2.setModelName("Lumora");
        deviceModel2.setAddress("B");
        deviceModel2.setCct(2700);
        deviceModel2.setProductColorCount(DeviceColorNumber.Double.getValue());
        deviceModel2.setDeviceName("Lumora B");
        deviceModel2.setCctMultiple(50);
        DeviceModel deviceModel3 = new DeviceModel((ScanResult) null);
        deviceModel3.setKey("R Lumora");
        deviceModel3.setModelName("Lumora");
        deviceModel3.setAddress("R");
        deviceModel3.setCct(2700);
        deviceModel3.setProductColorCount(DeviceColorNumber.Five.getValue());
        deviceModel3.setCctMultiple(50);
        deviceModel3.setDeviceName("Lumora R");
        deviceModel3.setHasGR(true);
        deviceModel3.setHasGrForCctMode(true);
        return new ArrayList<>(Arrays.asList(deviceModel1, deviceModel2, deviceModel3));
    }

    public void setDeviceListItemPosition(int position) {
        mDeviceListItemPosition.setValue(position);
    }

    public void setDeviceOrGroup(boolean deviceOrGroup) {
        isDeviceOrGroup.setValue(deviceOrGroup);
    }

    public void setDrawerState(boolean state) {
        mDrawerState.setValue(state);
    }

    public void setFanMode(int fanMode1) {
        fanMode.setValue(fanMode1);
    }

    public void setGroupListItemPosition(int position) {
        mGroupListItemPosition.setValue(position);
    }

    public void setGroupOperationBoardIndex(int index) {
        mGroupOperationBoardIndex.setValue(index);
    }

    public void setLightConfigureModel(LightConfigureModel model) {
        lightConfigureModel.setValue(model);
    }

    /**
     * Like every setter here, this uses setValue, which notifies observers synchronously and
     * throws when called off the main thread.
     */
    public void setMainPageModel(MainPageModel viewModel) {
        mainPageModel.setValue(viewModel);
    }

    public void setNfcIntent(Intent intent) {
        mNfcIntent.setValue(intent);
    }

    public void setOperationBoardIndex(int index) {
        mOperationBoardIndex.setValue(index);
    }

    public void setOperationBoardName(String operationBoardName) {
        mOperationBoardName.setValue(operationBoardName);
    }

    /**
     * Restores the saved tab index, defaulting to 0, and builds the scene list with a demo scene
     * of ID 0 at position 0 ahead of the saved scenes. The saved index must still fit that list,
     * because the current scene is looked up by it. The demo device list is rebuilt fresh on each
     * call.
     */
    public void setPageInitData(Context context) {
        int initSceneIndex = SpUtil.getInt(context, Constant.SP_SCENE_TAB_INDEX, 0);
        List<SceneModel> list = new ArrayList<>();
        list.add(new SceneModel(true, false, 0, context.getString(StringResources.demoScene)));
        list.addAll(mDataSource.getSceneList(context));

        setMainPageModel(new MainPageModel(initSceneIndex, list.get(initSceneIndex), list, setDemoSceneData()));
    }

    public void setShowBottomConsole(boolean showBottomConsole) {
        this.isShowBottomConsole.setValue(showBottomConsole);
    }

    public void setShowEffectModeSwitch(boolean showEffectModeSwitch) {
        this.isShowEffectModeSwitch.setValue(showEffectModeSwitch);
    }

    public void setShowGel(boolean showGel) {
        isShowGel.setValue(showGel);
    }

    public void setShowNfcDialog(boolean showNfcDialog) {
        isShowNfcDialog.setValue(showNfcDialog);
    }

    public void setUseNfc(boolean useNfc) {
        isUseNfc.setValue(useNfc);
    }

    /**
     * Writes the current real device configurations as JSON to a file named after the scene plus
     * the localized configuration-file label with the .cblc extension, then hands it to FileUtil
     * for sharing.
     */
    public void shareLightingProfile(Context context) {
        MainPageModel mainPageModel = getMainPageModelValue();
        SceneModel currentScene = mainPageModel.getCurrentScene();
        LightingProfileModel lightingProfileModel = getLightingProfileModel(mainPageModel);
        FileUtil.writeDataToFileAndShare(context, new Gson().toJson(lightingProfileModel), currentScene.getSceneName() + " " + context.getString(StringResources.lightConfigureFile) + ".cblc");
    }

    /**
     * In a real scene, power commands go out before the empty-list check. With needSendOnOff the
     * requested state is sent; otherwise only a switch-on is sent. The aggregate flag, the device
     * flags and the intensity command are handled only when the list has devices.
     */
    public void updateAllDeviceOnOffMachineState(boolean allOnOffMachineState, boolean needSendOnOff) {
        MainPageModel mainPageModel = getMainPageModelValue();
        SceneModel sceneModel = mainPageModel.getCurrentScene();
        int sceneId = sceneModel.getSceneId();
        boolean isDemoScene = sceneModel.isDemoScene();
        List<DeviceModel> deviceList;
        if (isDemoScene) deviceList = mainPageModel.getDemoDeviceList();
        else {
            deviceList = mainPageModel.getDeviceList();
            if (needSendOnOff) {
                ControlPackage.getInstance().setAllOnOffState(sceneId, allOnOffMachineState);
            } else {
                if (allOnOffMachineState)
                    ControlPackage.getInstance().setAllOnOffState(sceneId, true);
            }
        }
        if (deviceList.isEmpty()) return;
        setAllDeviceOnOffMachineState(allOnOffMachineState);
        // Picks the first nonzero intensity in list order, or the last device's 0 when all are
        // zero, and gives it to every device when switching on. Example: intensities 0, 40, 70
        // become 40, 40, 40. Switching off keeps the stored intensities and sends 0.
        int deviceIntensity = 0;
        for (int i = 0; i < deviceList.size(); i++) {
            DeviceModel deviceModel = deviceList.get(i);
            deviceIntensity = deviceModel.getIntensity();
            if (deviceModel.getIntensity() != 0) break;
        }
        for (DeviceModel deviceModel : deviceList) {
            deviceModel.setOnOffMachine(allOnOffMachineState);
            if (allOnOffMachineState) deviceModel.setIntensity(deviceIntensity);
        }
        if (!isDemoScene) {
            ControlPackage.getInstance().setAllInt(sceneId, allOnOffMachineState ? deviceIntensity : 0);
        }
        setMainPageModel(mainPageModel);
    }

    /**
     * Same flow as the device version, over the current scene's groups. Power and intensity are
     * sent scene-wide through setAllOnOffState and setAllInt rather than per group. A null or
     * empty group list returns right after the power command.
     */
    public void updateAllGroupOnOffMachineState(boolean allOnOffMachineState,boolean needSendOnOff) {
        MainPageModel mainPageModel = getMainPageModelValue();
        SceneModel sceneModel = mainPageModel.getCurrentScene();
        int sceneId = sceneModel.getSceneId();
        List<GroupModel> groupList = sceneModel.getGroupList();

        if (!sceneModel.isDemoScene()){
            if (needSendOnOff) ControlPackage.getInstance().setAllOnOffState(sceneId,allOnOffMachineState);
            else {
                if (allOnOffMachineState) ControlPackage.getInstance().setAllOnOffState(sceneId,true);
            }
        }
        if (groupList == null || groupList.isEmpty()) return;
        setAllGroupOnOffMachineState(allOnOffMachineState);
        int deviceIntensity = 0;
        for (int i = 0; i < groupList.size(); i++) {
            GroupModel deviceModel = groupList.get(i);
            deviceIntensity = deviceModel.getIntensity();
            if (deviceModel.getIntensity() != 0) break;
        }
        for (GroupModel groupModel : groupList) {
            groupModel.setOnOffMachine(allOnOffMachineState);
            if (allOnOffMachineState) groupModel.setIntensity(deviceIntensity);
        }
        if (!sceneModel.isDemoScene()) {
            ControlPackage.getInstance().setAllInt(sceneId, allOnOffMachineState ? deviceIntensity : 0);
        }
        setMainPageModel(mainPageModel);
    }

    /**
     * Focuses the console on a device: copies its fan mode, marks device mode and stores it as the
     * current device before republishing.
     */
    public void updateCurrentDevice(DeviceModel deviceModel) {
        setFanMode(deviceModel.getFanMode());
        setDeviceOrGroup(true);
        MainPageModel mainPageModel = getMainPageModelValue();
        mainPageModel.setCurrentDevice(deviceModel);
        mainPageModel.setSceneSwitchToDevice(true);
        setMainPageModel(mainPageModel);
    }

    /**
     * Group counterpart. It turns device mode off, so single on/off actions go to this group.
     */
    public void updateCurrentGroup(GroupModel groupModel) {
        setFanMode(groupModel.getFanMode());
        setDeviceOrGroup(false);
        MainPageModel mainPageModel = getMainPageModelValue();
        mainPageModel.setCurrentGroup(groupModel);
        mainPageModel.setSceneSwitchToDevice(true);
        setMainPageModel(mainPageModel);
    }

    /**
     * Persists the tab index and switches scene; newTabIndex must index the scene list. The device
     * list is refiltered by the new scene's ID. Unless the matching board is in all-fixtures mode,
     * the first device and the first group become the only selected ones. Both positions reset to
     * 0 before the model is republished.
     */
    public void updateCurrentScene(Context context,int newTabIndex) {
        SpUtil.putInt(context, Constant.SP_SCENE_TAB_INDEX, newTabIndex);

        MainPageModel mainPageModel = getMainPageModelValue();
        mainPageModel.setCurrentSceneIndex(newTabIndex);
        mainPageModel.setCurrentScene(mainPageModel.getSceneList().get(newTabIndex));

        List<DeviceModel> list = DeviceDataSource.getInstance().getDeviceList();
        List<DeviceModel> sceneDeviceList = new ArrayList<>();
        if (list != null) {
            for (DeviceModel deviceModel : list) {
                if (deviceModel.getNetworkID() == mainPageModel.getSceneList().get(newTabIndex).getSceneId())
                    sceneDeviceList.add(deviceModel);
            }
        }
        mainPageModel.setDeviceList(sceneDeviceList);

        if (getOperationBoardIndexValue() != 1) {
            List<DeviceModel> deviceList = mainPageModel.getCurrentScene().isDemoScene() ? mainPageModel.getDemoDeviceList() : mainPageModel.getDeviceList();
            if (deviceList != null) {
                for (int j = 0; j < deviceList.size(); j++) {
                    DeviceModel deviceModel = deviceList.get(j);
                    deviceModel.setSelected(j == 0);
                }
            }
        }
        if (getGroupOperationBoardIndexValue() != 1) {
            List<GroupModel> groupList = mainPageModel.getSceneList().get(newTabIndex).getGroupList();
            if (groupList != null) {
                for (int j = 0; j < groupList.size(); j++) {
                    GroupModel groupModel = groupList.get(j);
                    groupModel.setSelected(j == 0);
                }
            }
        }

        setDeviceListItemPosition(0);
        setGroupListItemPosition(0);
        setMainPageModel(mainPageModel);
    }

    /**
     * Updates the LiveData and the device's own fan mode. The command is keyed by the device's
     * network ID and address rather than the current scene ID.
     */
    public void updateDeviceFanMode(DeviceModel deviceModel, FanModeType fanModeType) {
        setFanMode(fanModeType.getValue());
        deviceModel.setFanMode(fanModeType.getValue());
        MainPageModel mainPageModel = getMainPageModelValue();
        if (!mainPageModel.getCurrentScene().isDemoScene()) {
            ControlPackage.getInstance().setSingleFanMode(deviceModel.getNetworkID(), deviceModel.getAddress(), fanModeType.getValue());
        }
        setMainPageModel(mainPageModel);
    }

    /**
     * Stores the console value and the selected position first. In all-fixtures mode, every device
     * in the active list gets the intensity, with one scene-wide command in real scenes. Otherwise
     * only the device at position is selected and set, with a single-device command; position must
     * index the active list.
     */
    public void updateDeviceIntensity(int position, int allDeviceIntValue) {
        MainPageModel mainPageModel = getMainPageModelValue();
        int operationBoardIndex = getOperationBoardIndexValue();
        setAllDeviceInt(allDeviceIntValue);
        setDeviceListItemPosition(position);

        if (mainPageModel.getCurrentScene().isDemoScene()) {
            List<DeviceModel> demoDeviceList = mainPageModel.getDemoDeviceList();
            if (operationBoardIndex == 1) {
                for (DeviceModel deviceModel : demoDeviceList) {
                    deviceModel.setIntensity(allDeviceIntValue);
                }
            } else {
                for (int j = 0; j < demoDeviceList.size(); j++) {
                    DeviceModel deviceModel = demoDeviceList.get(j);
                    deviceModel.setSelected(position == j);
                }
                demoDeviceList.get(position).setIntensity(allDeviceIntValue);
            }
        } else {
            List<DeviceModel> deviceList = mainPageModel.getDeviceList();
            if (operationBoardIndex == 1) {
                for (DeviceModel deviceModel : deviceList) {
                    deviceModel.setIntensity(allDeviceIntValue);
                }
                ControlPackage.getInstance().setAllInt(mainPageModel.getCurrentScene().getSceneId(), allDeviceIntValue);
            } else {
                for (int j = 0; j < deviceList.size(); j++) {
                    DeviceModel deviceModel = deviceList.get(j);
                    deviceModel.setSelected(position == j);
                }
                deviceList.get(position).setIntensity(allDeviceIntValue);
                ControlPackage.getInstance().setSingleInt(deviceList.get(position).getNetworkID(), deviceList.get(position).getAddress(), allDeviceIntValue);
            }
        }
        setMainPageModel(mainPageModel);
    }

    /**
     * Flips the power flag of the device at position. In a real scene, the power command follows
     * needSendOnOff as in the other toggles, and intensity then goes out as the stored value when
     * on or 0 when off.
     */
    public void updateDeviceOnOffMachineState(int position,boolean needSendOnOff) {
        MainPageModel mainPageModel = getMainPageModelValue();

        List<DeviceModel> deviceList;
        if (mainPageModel.getCurrentScene().isDemoScene()) {
            deviceList = mainPageModel.getDemoDeviceList();
            DeviceModel deviceModel = deviceList.get(position);
            deviceModel.setOnOffMachine(!deviceModel.isOnOffMachine());
        } else {
            deviceList = mainPageModel.getDeviceList();
            DeviceModel deviceModel = deviceList.get(position);
            deviceModel.setOnOffMachine(!deviceModel.isOnOffMachine());
            if (needSendOnOff)
                ControlPackage.getInstance().setSingleOnOffState(deviceModel.getNetworkID(), deviceModel.getAddress(), deviceModel.isOnOffMachine());
            else {
                if (deviceModel.isOnOffMachine())
                    ControlPackage.getInstance().setSingleOnOffState(deviceModel.getNetworkID(), deviceModel.getAddress(), true);
            }
            ControlPackage.getInstance().setSingleInt(deviceModel.getNetworkID(), deviceModel.getAddress(), deviceModel.isOnOffMachine() ? deviceModel.getIntensity() : 0);
        }

        // In all-fixtures mode, a device just switched on is marked selected; one switched off
        // keeps its flag.
        if (getOperationBoardIndexValue() == 1) {
            if (deviceList.get(position).isOnOffMachine()) {
                deviceList.get(position).setSelected(true);
            }
        } else {
            // Toggling the selected device moves selection to the next powered device after it,
            // wrapping; the loop ends because at least one device is on. Example: four devices,
            // selection 1 switched off, devices 0 and 3 on: the loop checks 2, then picks 3. If
            // the toggled device is the only one on, the loop comes back to it.
            Integer positionIndex = getDeviceListItemPositionValue();
            if (positionIndex == position) {
                int onCount = 0;
                for (DeviceModel model : deviceList) {
                    if (model.isOnOffMachine()) onCount++;
                }
                if (onCount != 0) {
                    Integer nextIndex = positionIndex;
                    DeviceModel deviceModel;
                    do {
                        nextIndex++;
                        if (nextIndex > deviceList.size() - 1) nextIndex = 0;
                        deviceModel = deviceList.get(nextIndex);
                    } while (!deviceModel.isOnOffMachine());

                    if (getOperationBoardIndexValue() == 1) {
                        for (int i = 0; i < deviceList.size(); i++) {
                            deviceList.get(i).setSelected(true);
                        }
                    } else {
                        for (int i = 0; i < deviceList.size(); i++) {
                            deviceList.get(i).setSelected(i == nextIndex);
                        }
                    }
                    setDeviceListItemPosition(nextIndex);
                    setAllDeviceInt(deviceModel.getIntensity());
                }
            } else {
                // Toggling another device moves selection only when exactly one device is on
                // afterwards; that device becomes the selection and sets the console intensity.
                // Example: devices 0 and 2 are on and device 2 is switched off, so selection moves
                // to 0.
                int onCount = 0;
                int onPosition = 0;
                for (int i = 0; i < deviceList.size(); i++) {
                    if (deviceList.get(i).isOnOffMachine()) {
                        onCount++;
                        onPosition = i;
                    }
                }
                if (onCount == 1) {
                    if (deviceList.get(onPosition).isOnOffMachine()) {
                        for (int j = 0; j < deviceList.size(); j++) {
                            deviceList.get(j).setSelected(j == onPosition);
                        }
                        DeviceModel deviceModel = deviceList.get(onPosition);
                        setDeviceListItemPosition(onPosition);
                        setAllDeviceInt(deviceModel.getIntensity());
                    }
                }
            }
        }

        // The aggregate flag is recomputed from the whole list rather than taken from the toggled
        // device.
        boolean isAnyOn = false;
        for (DeviceModel deviceModel : deviceList) {
            if (deviceModel.isOnOffMachine()) {
                isAnyOn = true;
                break;
            }
        }
        setAllDeviceOnOffMachineState(isAnyOn);
        setMainPageModel(mainPageModel);
    }

    /**
     * With one device, selection goes to it and its intensity is shown. With more, index 0 steps
     * back and 2 steps forward to the nearest powered device, wrapping around; any other index
     * marks all devices selected without moving the position. An empty list takes the multi-device
     * path and changes nothing.
     */
    public void updateDeviceOperationBoardIndex(int index) {
        setOperationBoardIndex(index);
        MainPageModel mainPageModel = getMainPageModelValue();
        List<DeviceModel> deviceList = mainPageModel.getCurrentScene().isDemoScene() ? mainPageModel.getDemoDeviceList() : mainPageModel.getDeviceList();
        if (deviceList.size() == 1) {
            setOperationBoardIndex(index);
            setDeviceListItemPosition(0);
            setAllDeviceInt(deviceList.get(0).getIntensity());
        } else {
            Integer positionValue = getDeviceListItemPositionValue();
            DeviceModel deviceModel = null;
            boolean hasPoweredDevice = false;
            for (DeviceModel model : deviceList) {
                if (model != null && model.isOnOffMachine()) hasPoweredDevice = true;
            }
            if ((index == 0 || index == 2) && !hasPoweredDevice) {
                // No powered device to step to, so the selection is kept.
            } else if (index == 0) {
                // Example: three devices at position 0, powered on, off, on. The position goes to
                // -1, wraps to 2, which is on, so 2 is selected. If only the current device is
                // powered, the loop returns to it.
                do {
                    positionValue--;
                    if (positionValue < 0) {
                        positionValue = deviceList.size() - 1;
                    }
                    deviceModel = deviceList.get(positionValue);
                } while (deviceModel == null || !deviceModel.isOnOffMachine());
                for (int j = 0; j < deviceList.size(); j++) {
                    deviceList.get(j).setSelected(j == positionValue);
                }
                setDeviceListItemPosition(positionValue);
                setAllDeviceInt(deviceModel.getIntensity());
            } else if (index == 2) {
                do {
                    positionValue++;
                    if (positionValue > deviceList.size() - 1) {
                        positionValue = 0;
                    }
                    deviceModel = deviceList.get(positionValue);
                } while (deviceModel == null || !deviceModel.isOnOffMachine());
                for (int j = 0; j < deviceList.size(); j++) {
                    deviceList.get(j).setSelected(j == positionValue);
                }
                setDeviceListItemPosition(positionValue);
                setAllDeviceInt(deviceModel.getIntensity());
            } else {
                for (int j = 0; j < deviceList.size(); j++) {
                    deviceList.get(j).setSelected(true);
                }
            }
        }
        setMainPageModel(mainPageModel);
    }

    /**
     * All-fixtures mode shows the all-fixtures string; otherwise the selected device's name from
     * the active list is shown. Only the real list guards the empty case with "", so the demo path
     * needs a valid position.
     */
    public void updateDeviceOperationBoardName(Context context) {
        MainPageModel mainPageModel = getMainPageModelValue();
        Integer position = getDeviceListItemPositionValue();
        String name;
        if (getOperationBoardIndexValue() == 1) {
            name = context.getString(StringResources.allFixtures);
        } else if (mainPageModel.getCurrentScene().isDemoScene()) {
            List<DeviceModel> demoDeviceList = mainPageModel.getDemoDeviceList();
            name = demoDeviceList.get(position).getDeviceName();
        } else {
            List<DeviceModel> deviceList = mainPageModel.getDeviceList();
            name = !deviceList.isEmpty() ? deviceList.get(position).getDeviceName() : "";
        }
        setOperationBoardName(name);
    }

    /**
     * Like updateDeviceIntensity, but driven by the stored position and with no selection changes,
     * so it adjusts whatever is currently targeted.
     */
    public void updateDeviceRulerIntensity(int allDeviceIntValue) {
        MainPageModel mainPageModel = getMainPageModelValue();
        int operationBoardIndex = getOperationBoardIndexValue();
        setAllDeviceInt(allDeviceIntValue);
        if (mainPageModel.getCurrentScene().isDemoScene()) {
            List<DeviceModel> demoDeviceList = mainPageModel.getDemoDeviceList();
            if (operationBoardIndex == 1) {
                for (DeviceModel deviceModel : demoDeviceList) {
                    deviceModel.setIntensity(allDeviceIntValue);
                }
            } else {
                demoDeviceList.get(getDeviceListItemPositionValue()).setIntensity(allDeviceIntValue);
            }
        } else {
            List<DeviceModel> deviceList = mainPageModel.getDeviceList();
            if (operationBoardIndex == 1) {
                for (DeviceModel deviceModel : deviceList) {
                    deviceModel.setIntensity(allDeviceIntValue);
                }
                ControlPackage.getInstance().setAllInt(mainPageModel.getCurrentScene().getSceneId(), allDeviceIntValue);
            } else {
                Integer position = getDeviceListItemPositionValue();
                deviceList.get(position).setIntensity(allDeviceIntValue);
                ControlPackage.getInstance().setSingleInt(deviceList.get(position).getNetworkID(), deviceList.get(position).getAddress(), allDeviceIntValue);
            }
        }
        setMainPageModel(mainPageModel);
    }

    /**
     * Renames in place and persists under the passed sceneId rather than the current scene's ID;
     * saving is skipped in the demo scene.
     */
    public void updateGroup(Context context, int sceneId, GroupModel groupModel,String groupName) {
        groupModel.setGroupName(groupName);
        MainPageModel mainPageModel = getMainPageModelValue();
        if (!mainPageModel.getCurrentScene().isDemoScene()) mDataSource.updateGroup(context, sceneId, groupModel);
        setMainPageModel(mainPageModel);
    }

    /**
     * The group fan command is keyed by the current scene ID and the group ID.
     */
    public void updateGroupFanMode(int position, GroupModel groupModel, FanModeType fanModeType) {
        setFanMode(fanModeType.getValue());
        groupModel.setFanMode(fanModeType.getValue());
        MainPageModel mainPageModel = getMainPageModelValue();
        if (!mainPageModel.getCurrentScene().isDemoScene()) {
            ControlPackage.getInstance().setGroupFanMode(mainPageModel.getCurrentScene().getSceneId(), groupModel.getGroupId(), fanModeType.getValue());
        }
        setMainPageModel(mainPageModel);
    }

    /**
     * Board index 1 sets every group and sends one scene-wide intensity. Otherwise only the group
     * at position is selected and updated. The demo scene sends no commands.
     */
    public void updateGroupIntensity(int position, int allGroupIntValue) {
        MainPageModel mainPageModel = getMainPageModelValue();
        int operationBoardIndex = getGroupOperationBoardIndexValue();
        setAllGroupInt(allGroupIntValue);
        setGroupListItemPosition(position);
        List<GroupModel> currentSceneGroupList = mainPageModel.getCurrentScene().getGroupList();

        if (operationBoardIndex == 1) {
            for (GroupModel groupModel : currentSceneGroupList) {
                groupModel.setIntensity(allGroupIntValue);
            }
            if (!mainPageModel.getCurrentScene().isDemoScene()) ControlPackage.getInstance().setAllInt(mainPageModel.getCurrentScene().getSceneId(), allGroupIntValue);
        } else {
            for (int j = 0; j < currentSceneGroupList.size(); j++) {
                GroupModel groupModel = currentSceneGroupList.get(j);
                groupModel.setSelected(position == j);
            }
            // position must index the current scene's group list.
            currentSceneGroupList.get(position).setIntensity(allGroupIntValue);
            if (!mainPageModel.getCurrentScene().isDemoScene()) ControlPackage.getInstance().setGroupInt(mainPageModel.getCurrentScene().getSceneId(), currentSceneGroupList.get(position).getGroupId(), allGroupIntValue);
        }
        setMainPageModel(mainPageModel);
    }

    /**
     * Flips the passed group's flag and writes it back at position, so it must be the group at
     * that position. Real scenes send power per needSendOnOff, then the group intensity or 0,
     * keyed by scene ID and group ID.
     */
    public void updateGroupOnOffMachineState(GroupModel groupModel, int position, boolean needSendOnOff) {
        groupModel.setOnOffMachine(!groupModel.isOnOffMachine());
        MainPageModel mainPageModel = getMainPageModelValue();
        List<GroupModel> groupList = mainPageModel.getCurrentScene().getGroupList();
        groupList.set(position, groupModel);

        if (!mainPageModel.getCurrentScene().isDemoScene()) {
            if (needSendOnOff)
                ControlPackage.getInstance().setGroupOnOffState(mainPageModel.getCurrentScene().getSceneId(), groupModel.getGroupId(), groupModel.isOnOffMachine());
            else {
                if (groupModel.isOnOffMachine())
                    ControlPackage.getInstance().setGroupOnOffState(mainPageModel.getCurrentScene().getSceneId(), groupModel.getGroupId(), true);
            }
            ControlPackage.getInstance().setGroupInt(mainPageModel.getCurrentScene().getSceneId(), groupModel.getGroupId(), groupModel.isOnOffMachine() ? groupModel.getIntensity() : 0);
        }

        // Same follow-on selection as the device toggle, but it runs in every board mode. In
        // all-fixtures mode every group ends up selected, while the position still moves to the
        // next powered group.
        Integer positionIndex = getGroupListItemPositionValue();
        if (positionIndex == position) {
            int onCount = 0;
            for (GroupModel model : groupList) {
                if (model.isOnOffMachine()) onCount++;
            }
            if (onCount != 0) {
                Integer nextIndex = positionIndex;
                GroupModel groupModel1;
                do {
                    nextIndex++;
                    if (nextIndex > groupList.size() - 1) nextIndex = 0;
                    groupModel1 = groupList.get(nextIndex);
                } while (!groupModel1.isOnOffMachine());

                if (getGroupOperationBoardIndexValue() == 1) {
                    for (int i = 0; i < groupList.size(); i++) {
                        groupList.get(i).setSelected(true);
                    }
                } else {
                    for (int i = 0; i < groupList.size(); i++) {
                        groupList.get(i).setSelected(i == nextIndex);
                    }
                }
                setGroupListItemPosition(nextIndex);
                setAllGroupInt(groupModel1.getIntensity());
            }
        } else {
            int onCount = 0;
            int onPosition = 0;
            for (int i = 0; i < groupList.size(); i++) {
                if (groupList.get(i).isOnOffMachine()) {
                    onCount++;
                    onPosition = i;
                }
            }
            // With exactly one group on afterwards, it becomes the position and the console
            // intensity. It is selected alone, or together with all groups in all-fixtures mode.
            if (onCount == 1) {
                if (getGroupOperationBoardIndexValue() == 1) {
                    for (int i = 0; i < groupList.size(); i++) {
                        groupList.get(i).setSelected(true);
                    }
                } else {
                    for (int i = 0; i < groupList.size(); i++) {
                        groupList.get(i).setSelected(i == onPosition);
                    }
                }
                GroupModel model = groupList.get(onPosition);
                setGroupListItemPosition(onPosition);
                setAllGroupInt(model.getIntensity());
            }
        }

        boolean isAnyOn = false;
        for (GroupModel model : groupList) {
            if (model.isOnOffMachine()) {
                isAnyOn = true;
                break;
            }
        }
        setAllGroupOnOffMachineState(isAnyOn);
        setMainPageModel(mainPageModel);
    }

    /**
     * Stores the index, then returns early without republishing for a single group, or when
     * stepping finds no powered group. Stepping mirrors the device version. Any other index
     * selects all groups and returns without republishing or changing the console intensity.
     */
    public void updateGroupOperationBoardIndex(int index) {
        setGroupOperationBoardIndex(index);
        MainPageModel mainPageModel = getMainPageModelValue();
        List<GroupModel> groupList = mainPageModel.getCurrentScene().getGroupList();
        // An empty list passes this check. Index 0 or 2 then finds no powered group and returns,
        // and other indexes mark nothing and return.
        if (groupList.size() == 1) return;
        if (index == 0 || index == 2) {
            boolean hasPoweredGroup = false;
            for (GroupModel model : groupList) {
                if (model != null && model.isOnOffMachine()) hasPoweredGroup = true;
            }
            if (!hasPoweredGroup) return;
        }
        Integer positionValue = getGroupListItemPositionValue();
        while (true) {
            GroupModel groupModel;
            if (index == 0) {
                positionValue--;
                if (positionValue < 0) {
                    positionValue = groupList.size() - 1;
                }
                groupModel = groupList.get(positionValue);
                if (groupModel != null && groupModel.isOnOffMachine()) {
                    for (int j = 0; j < groupList.size(); j++) {
                        groupList.get(j).setSelected(j == positionValue);
                    }
                    setGroupListItemPosition(positionValue);
                    break;
                }
            } else if (index == 2) {
                positionValue++;
                if (positionValue > groupList.size() - 1) {
                    positionValue = 0;
                }
                groupModel = groupList.get(positionValue);
                if (groupModel != null && groupModel.isOnOffMachine()) {
                    for (int j = 0; j < groupList.size(); j++) {
                        groupList.get(j).setSelected(j == positionValue);
                    }
                    setGroupListItemPosition(positionValue);
                    break;
                }
            } else {
                for (int j = 0; j < groupList.size(); j++) {
                    groupList.get(j).setSelected(true);
                }
                return;
            }
        }
        // The console intensity follows the newly selected group.
        setAllGroupInt(groupList.get(positionValue).getIntensity());
        setMainPageModel(mainPageModel);
    }

    /**
     * Group counterpart of updateDeviceRulerIntensity, using the stored group position. In demo
     * scenes, models are updated and no commands are sent.
     */
    public void updateGroupRulerIntensity(int allGroupIntValue) {
        MainPageModel mainPageModel = getMainPageModelValue();
        int operationBoardIndex = getGroupOperationBoardIndexValue();
        setAllGroupInt(allGroupIntValue);
        List<GroupModel> currentSceneGroupList = mainPageModel.getCurrentScene().getGroupList();
        if (operationBoardIndex == 1) {
            for (GroupModel groupModel : currentSceneGroupList) {
                groupModel.setIntensity(allGroupIntValue);
            }
            if (!mainPageModel.getCurrentScene().isDemoScene()) ControlPackage.getInstance().setAllInt(mainPageModel.getCurrentScene().getSceneId(), allGroupIntValue);
        } else {
            Integer position = getGroupListItemPositionValue();
            currentSceneGroupList.get(position).setIntensity(allGroupIntValue);
            if (!mainPageModel.getCurrentScene().isDemoScene()) ControlPackage.getInstance().setGroupInt(mainPageModel.getCurrentScene().getSceneId(), currentSceneGroupList.get(position).getGroupId(), allGroupIntValue);
        }
        setMainPageModel(mainPageModel);
    }

    /**
     * Renames the current scene in place and writes that object back at the current index. It
     * republishes, then persists through the data source.
     */
    public void updateScene(Context context,String sceneName) {
        MainPageModel mainPageModel = getMainPageModelValue();
        SceneModel currentScene = mainPageModel.getCurrentScene();
        currentScene.setSceneName(sceneName);
        List<SceneModel> sceneList = mainPageModel.getSceneList();
        sceneList.set(mainPageModel.getCurrentSceneIndex(), currentScene);
        mainPageModel.setSceneList(sceneList);
        setMainPageModel(mainPageModel);
        mDataSource.updateScene(context, currentScene);
    }

    /**
     * Targets the current device or the current group according to isDeviceOrGroup, and the chosen
     * one must be non-null. Power goes out per needSendOnOff as in the other toggles, then
     * intensity or 0. Device commands use the device's network ID; group commands use the current
     * scene ID. Aggregate flags and selection are not updated.
     */
    public void updateSingleDeviceOrGroupOnOffState(boolean onOffState, boolean needSendOnOff) {
        MainPageModel mainPageModel = getMainPageModelValue();
        DeviceModel deviceModel = mainPageModel.getCurrentDevice();
        GroupModel groupModel = mainPageModel.getCurrentGroup();
        if (isDeviceOrGroupValue()) {
            deviceModel.setOnOffMachine(onOffState);
            if (!mainPageModel.getCurrentScene().isDemoScene()) {
                if (needSendOnOff)
                    ControlPackage.getInstance().setSingleOnOffState(deviceModel.getNetworkID(), deviceModel.getAddress(), onOffState);
                else {
                    if (onOffState)
                        ControlPackage.getInstance().setSingleOnOffState(deviceModel.getNetworkID(), deviceModel.getAddress(), true);
                }
                ControlPackage.getInstance().setSingleInt(deviceModel.getNetworkID(), deviceModel.getAddress(), onOffState ? deviceModel.getIntensity() : 0);
            }
        } else {
            groupModel.setOnOffMachine(onOffState);
            if (!mainPageModel.getCurrentScene().isDemoScene()) {
                if (needSendOnOff)
                    ControlPackage.getInstance().setGroupOnOffState(mainPageModel.getCurrentScene().getSceneId(), groupModel.getGroupId(), onOffState);
                else {
                    if (onOffState)
                        ControlPackage.getInstance().setGroupOnOffState(mainPageModel.getCurrentScene().getSceneId(), groupModel.getGroupId(), true);
                }
                ControlPackage.getInstance().setGroupInt(mainPageModel.getCurrentScene().getSceneId(), groupModel.getGroupId(), onOffState ? groupModel.getIntensity() : 0);
            }
        }
        setMainPageModel(mainPageModel);
    }

    /**
     * Deletes the current scene and makes the one before it current. Example: when current 3 is
     * removed, index 2, the scene that was before it, becomes current. The deletion is persisted
     * first, then the new index is saved and refreshDeviceList republishes the model.
     */
    public void deleteScene(Context context) {
        MainPageModel mainPageModel = getMainPageModelValue();

        mDataSource.deleteScene(context, mainPageModel.getCurrentScene());
        List<SceneModel> sceneList = mainPageModel.getSceneList();
        sceneList.remove(mainPageModel.getCurrentSceneIndex());
        int nextSceneIndex = mainPageModel.getCurrentSceneIndex() - 1;
        SpUtil.putInt(context, Constant.SP_SCENE_TAB_INDEX, nextSceneIndex);
        mainPageModel.setCurrentScene(sceneList.get(nextSceneIndex));
        mainPageModel.setCurrentSceneIndex(nextSceneIndex);
        refreshDeviceList(mainPageModel.getCurrentScene().getSceneId());
    }
}
