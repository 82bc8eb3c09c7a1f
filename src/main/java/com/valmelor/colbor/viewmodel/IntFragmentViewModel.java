/*
 * Backs an intensity page whose function slot 0 holds the intensity seek bar and its presets. Seek
 * bar progress is the raw level. The displayed value and title are progress times the seek bar's
 * multiple, while the device or group and the setSingleInt and setGroupInt commands get the raw
 * progress. The page model sits in a raw MutableLiveData, so getIntPageModelValue casts it and
 * getIntPageModel returns a raw LiveData.
 */
package com.valmelor.colbor.viewmodel;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.valmelor.colbor.base.BaseViewModel;
import com.valmelor.colbor.ble.agreement.ControlPackage;
import com.valmelor.colbor.model.DeviceModel;
import com.valmelor.colbor.model.FunctionModel;
import com.valmelor.colbor.model.GroupModel;
import com.valmelor.colbor.model.IndicatingSeekBarModel;
import com.valmelor.colbor.model.IntPageModel;
import com.valmelor.colbor.model.LightConfigureModel;
import com.valmelor.colbor.model.MainPageModel;
import com.valmelor.colbor.model.PresetValueModel;
import com.valmelor.colbor.model.base.BaseIndicatingModel;
import com.valmelor.colbor.model.enumerate.LightConfigureModeType;

import java.util.List;

import app.res.StringResources;

public class IntFragmentViewModel extends BaseViewModel {

    private final MutableLiveData mIntPageModel;

    public IntFragmentViewModel() {
        mIntPageModel = new MutableLiveData();
    }

    /**
     * Stores the raw, unmultiplied progress as the intensity. The main page model is republished
     * before the demo check, so demo scenes still update the UI but send nothing.
     */
    private void syncData(MainViewModel mainViewModel, int progress) {
        MainPageModel mainPageModel = mainViewModel.getMainPageModelValue();
        DeviceModel deviceModel = mainPageModel.getCurrentDevice();
        GroupModel groupModel = mainPageModel.getCurrentGroup();
        if (mainViewModel.isDeviceOrGroupValue()) {
            deviceModel.setIntensity(progress);
        } else {
            groupModel.setIntensity(progress);
        }
        mainViewModel.setMainPageModel(mainPageModel);
        if (mainPageModel.getCurrentScene().isDemoScene()) {
            return;
        }
        if (mainViewModel.isDeviceOrGroupValue()) {
            // Only the single-device path updates the light configuration, switching it to DIM
            // mode.
            syncLightConfigure(deviceModel, progress);
            ControlPackage.getInstance().setSingleInt(mainPageModel.getCurrentScene().getSceneId(), deviceModel.getAddress(), progress);
        } else {
            ControlPackage.getInstance().setGroupInt(mainPageModel.getCurrentScene().getSceneId(), groupModel.getGroupId(), progress);
        }
    }

    /**
     * Reads the selected function index, whereas the update methods always use slot 0.
     */
    public String getFunctionTitle(IntPageModel intPageModel) {
        BaseIndicatingModel functionIndicatingModel = intPageModel.getFunctionModels().get(intPageModel.getSelectFunctionIndex()).getSeekBarModel();
        return functionIndicatingModel == null ? "" : functionIndicatingModel.getTitle();
    }

    public String getFunctionValue(IntPageModel intPageModel) {
        String value = "0";
        List<FunctionModel> functionModelList = intPageModel.getFunctionModels();
        IndicatingSeekBarModel functionIndicatingModel = functionModelList.get(intPageModel.getSelectFunctionIndex()).getSeekBarModel();
        if (functionIndicatingModel != null) {
            value = functionIndicatingModel.getValue() + "";
        }
        return value;
    }

    public LiveData getIntPageModel() {
        return mIntPageModel;
    }

    public IntPageModel getIntPageModelValue() {
        return (IntPageModel) mIntPageModel.getValue();
    }

    /**
     * Selects the preset at index, clears the others and returns its raw value. It does not move
     * the seek bar or publish, so the new selection shows up only on the next publish.
     */
    public int getPresetValue(int index) {
        IntPageModel intPageModel = getIntPageModelValue();
        FunctionModel functionModel = intPageModel.getFunctionModels().get(0);
        List<PresetValueModel> presetValueModelList = functionModel.getPresetValueModels();
        for (int index1 = 0; index1 < presetValueModelList.size(); index1++) {
            PresetValueModel presetValueModel = presetValueModelList.get(index1);
            presetValueModel.setSelected(index == index1);
        }
        return presetValueModelList.get(index).getValue();
    }

    public void setIntPageModel(IntPageModel intPageModel) {
        mIntPageModel.setValue(intPageModel);
    }

    public void syncLightConfigure(DeviceModel deviceModel, int progress) {
        LightConfigureModel lightConfigureModel = deviceModel.getLightConfigureModel();
        lightConfigureModel.setConfigureMode(LightConfigureModeType.LightConfigureModeDIM.getValue());
        lightConfigureModel.setDim(progress);
    }

    /**
     * Value is set to progress with no multiple, unlike updateFunctionSeekBar. Nothing is sent to
     * the device.
     */
    public void syncUpdateIntensity(Context context, int progress) {
        IntPageModel intPageModel = getIntPageModelValue();
        FunctionModel functionModel = intPageModel.getFunctionModels().get(0);
        IndicatingSeekBarModel intensitySeekBarModel = functionModel.getSeekBarModel();
        intensitySeekBarModel.setProgress(progress);
        intensitySeekBarModel.setValue(progress);
        intensitySeekBarModel.setTitle(String.format(context.getString(StringResources.intensity2), progress));
        List<PresetValueModel> presetValueModelList = functionModel.getPresetValueModels();
        for (int index = 0; index < presetValueModelList.size(); index++) {
            PresetValueModel presetValueModel = presetValueModelList.get(index);
            presetValueModel.setSelected(false);
        }
        setIntPageModel(intPageModel);
    }

    public void updateFunctionSeekBar(Context context, MainViewModel mainViewModel, int progress) {
        IntPageModel intPageModel = getIntPageModelValue();
        FunctionModel functionModel = intPageModel.getFunctionModels().get(0);
        IndicatingSeekBarModel intensitySeekBarModel = functionModel.getSeekBarModel();
        intensitySeekBarModel.setProgress(progress);
        // Example: with multiple 10 and progress 5, the value and title show 50, while syncData
        // later sends intensity 5.
        intensitySeekBarModel.setValue(intensitySeekBarModel.getMultiple() * progress);
        intensitySeekBarModel.setTitle(String.format(context.getString(StringResources.intensity2), intensitySeekBarModel.getMultiple() * progress));
        List<PresetValueModel> presetValueModelList = functionModel.getPresetValueModels();
        for (int index = 0; index < presetValueModelList.size(); index++) {
            PresetValueModel presetValueModel = presetValueModelList.get(index);
            presetValueModel.setSelected(false);
        }
        setIntPageModel(intPageModel);
        syncData(mainViewModel, progress);
    }

    /**
     * Preset values are in progress units. Example: preset 8 with multiple 10 puts the bar at 8,
     * shows 80 as value and title, and sends 8. The index must lie within the preset list.
     */
    public void updatePresetValue(MainViewModel mainViewModel, Context context, int index) {
        IntPageModel intPageModel = getIntPageModelValue();
        FunctionModel functionModel = intPageModel.getFunctionModels().get(0);
        List<PresetValueModel> presetValueModelList = functionModel.getPresetValueModels();
        for (int i = 0; i < presetValueModelList.size(); i++) {
            PresetValueModel presetValueModel = presetValueModelList.get(i);
            presetValueModel.setSelected(index == i);
        }
        IndicatingSeekBarModel intensitySeekBarModel = functionModel.getSeekBarModel();
        int value = presetValueModelList.get(index).getValue();
        intensitySeekBarModel.setProgress(value);
        intensitySeekBarModel.setValue(value * intensitySeekBarModel.getMultiple());
        intensitySeekBarModel.setTitle(String.format(context.getString(StringResources.intensity2), value * intensitySeekBarModel.getMultiple()));
        setIntPageModel(intPageModel);
        syncData(mainViewModel, value);
    }
}
