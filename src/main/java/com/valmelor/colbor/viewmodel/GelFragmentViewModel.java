/*
 * Backs a gel page. The GelPageModel lives in LiveData; when the user drags the selected
 * function's seek bar, picks a preset or picks a gel, the model is edited in place and
 * republished, and the change is copied into the current device or group held by MainViewModel.
 * Outside a demo scene, a combined CCT and intensity command then goes out through ControlPackage.
 * For a single device, its light configuration is first switched to CCT mode. The page-model
 * methods expect setGelPageModel to have run first, because they use the stored value without a
 * null check.
 */
package com.valmelor.colbor.viewmodel;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.valmelor.colbor.base.BaseViewModel;
import com.valmelor.colbor.ble.agreement.ControlPackage;
import com.valmelor.colbor.model.DeviceModel;
import com.valmelor.colbor.model.FunctionModel;
import com.valmelor.colbor.model.GelPageModel;
import com.valmelor.colbor.model.GroupModel;
import com.valmelor.colbor.model.IndicatingGelModel;
import com.valmelor.colbor.model.IndicatingSeekBarModel;
import com.valmelor.colbor.model.LightConfigureModel;
import com.valmelor.colbor.model.MainPageModel;
import com.valmelor.colbor.model.PresetValueModel;
import com.valmelor.colbor.model.base.BaseIndicatingModel;
import com.valmelor.colbor.model.enumerate.FunctionType;
import com.valmelor.colbor.model.enumerate.LightConfigureModeType;

import java.util.List;

import app.res.StringResources;

public class GelFragmentViewModel extends BaseViewModel {

    private final MutableLiveData<GelPageModel> mGelPageModel;

    public GelFragmentViewModel() {
        mGelPageModel = new MutableLiveData<>();
    }

    /**
     * isDeviceOrGroupValue true means the current device is the target, false means the current
     * group. The main page model is republished before the demo check, so the UI sees the new
     * intensity even in a demo scene where no command is sent.
     */
    private void syncData(MainViewModel mainViewModel, int progress, List<FunctionModel> functionModelList) {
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
            syncLightConfigure(deviceModel, functionModelList);
            // CCT is always read from the gel model of function slot 0, so the list must not be
            // empty and that slot must carry a gel model.
            ControlPackage.getInstance().setSingleCctAndInt(mainPageModel.getCurrentScene().getSceneId(), deviceModel.getAddress(), functionModelList.get(0).getGelModel().getCct(), deviceModel.getMinimumCctValue(), deviceModel.getCctMultiple(), progress);
        } else {
            ControlPackage.getInstance().setGroupCctAndInt(mainPageModel.getCurrentScene().getSceneId(), groupModel.getGroupId(), functionModelList.get(0).getGelModel().getCct(), groupModel.getMinimumCctValue(), groupModel.getCctMultiple(), progress);
        }
    }

    /**
     * Returns an empty string when the selected function has no seek bar model.
     */
    public String getFunctionTitle(GelPageModel gelPageModel) {
        BaseIndicatingModel functionIndicatingModel = gelPageModel.getFunctionModels().get(gelPageModel.getSelectFunctionIndex()).getSeekBarModel();
        return functionIndicatingModel == null ? "" : functionIndicatingModel.getTitle();
    }

    /**
     * Returns "0" when the selected function has no seek bar model; otherwise returns its value as
     * text.
     */
    public String getFunctionValue(GelPageModel gelPageModel) {
        String value = "0";
        List<FunctionModel> functionModelList = gelPageModel.getFunctionModels();
        IndicatingSeekBarModel functionIndicatingModel = functionModelList.get(gelPageModel.getSelectFunctionIndex()).getSeekBarModel();
        if (functionIndicatingModel != null) {
            value = functionIndicatingModel.getValue() + "";
        }
        return value;
    }

    public LiveData<GelPageModel> getGelPageModel() {
        return mGelPageModel;
    }

    public GelPageModel getGelPageModelValue() {
        return mGelPageModel.getValue();
    }

    public void setGelPageModel(GelPageModel gelPageModel) {
        mGelPageModel.setValue(gelPageModel);
    }

    /**
     * Switches the configuration to CCT mode and sets gr to 0. CCT is taken from the CTBOrCTO
     * functions and dim from the DIM functions in the list, and a later match of the same type
     * overwrites an earlier one. If the list has no function of a type, that field keeps its
     * previous value.
     */
    public void syncLightConfigure(DeviceModel deviceModel, List<FunctionModel> functionModelList) {
        LightConfigureModel lightConfigureModel = deviceModel.getLightConfigureModel();
        lightConfigureModel.setConfigureMode(LightConfigureModeType.LightConfigureModeCCT.getValue());
        for (int index = 0; index < functionModelList.size(); index++) {
            FunctionModel functionModel = functionModelList.get(index);
            if (functionModel.getFunctionType() == FunctionType.CTBOrCTO) {
                lightConfigureModel.setCct(functionModel.getGelModel().getCct());
            } else if (functionModel.getFunctionType() == FunctionType.DIM) {
                lightConfigureModel.setDim(functionModel.getSeekBarModel().getValue());
            }
        }
        lightConfigureModel.setGr(0);
    }

    /**
     * Copies an intensity into every DIM function's seek bar and clears its presets, without
     * touching the device or sending a command. The page model is republished once for each DIM
     * function found, and never if there is none.
     */
    public void syncUpdateIntensity(Context context, int progress) {
        GelPageModel gelPageModel = getGelPageModelValue();
        List<FunctionModel> functionModelList = gelPageModel.getFunctionModels();
        for (int index = 0; index < functionModelList.size(); index++) {
            FunctionModel functionModel = functionModelList.get(index);
            if (functionModel.getFunctionType() == FunctionType.DIM) {
                List<PresetValueModel> presetValueModelList = functionModel.getPresetValueModels();
                for (int index1 = 0; index1 < presetValueModelList.size(); index1++) {
                    PresetValueModel presetValueModel = presetValueModelList.get(index1);
                    presetValueModel.setSelected(false);
                }
                IndicatingSeekBarModel intensitySeekBarModel = functionModel.getSeekBarModel();
                intensitySeekBarModel.setProgress(progress);
                intensitySeekBarModel.setValue(progress);
                // The dim2 string resource is used as a format pattern, with progress as its
                // argument.
                intensitySeekBarModel.setTitle(String.format(context.getString(StringResources.dim2), progress));
                setGelPageModel(gelPageModel);
            }
        }
    }

    /**
     * Acts on the currently selected function, which must have a seek bar model. Every preset is
     * cleared, because the value now comes from the drag. Unlike the intensity page, value equals
     * progress with no multiple.
     */
    public void updateFunctionSeekBar(Context context, MainViewModel mainViewModel, int progress) {
        GelPageModel gelPageModel = getGelPageModelValue();
        List<FunctionModel> functionModelList = gelPageModel.getFunctionModels();
        FunctionModel functionModel = functionModelList.get(gelPageModel.getSelectFunctionIndex());
        List<PresetValueModel> presetValueModelList = functionModel.getPresetValueModels();
        for (int index = 0; index < presetValueModelList.size(); index++) {
            PresetValueModel presetValueModel = presetValueModelList.get(index);
            presetValueModel.setSelected(false);
        }
        IndicatingSeekBarModel intensitySeekBarModel = functionModel.getSeekBarModel();
        intensitySeekBarModel.setProgress(progress);
        intensitySeekBarModel.setValue(progress);
        intensitySeekBarModel.setTitle(String.format(context.getString(StringResources.dim2), progress));
        setGelPageModel(gelPageModel);
        // Sync runs after publishing the page model; for a single device it reads the DIM value
        // just written when the selected function is DIM.
        syncData(mainViewModel, progress, functionModelList);
    }

    /**
     * Writes the name, color and CCT into the slot 0 gel, then sends that CCT together with the
     * intensity already stored on the device or group, not a seek bar value. Unlike syncData, it
     * does not republish the main page model.
     */
    public void updateGel(MainViewModel mainViewModel, String gelName, int gelColor, int cct) {
        GelPageModel gelPageModel = getGelPageModelValue();
        IndicatingGelModel indicatingGelModel = gelPageModel.getFunctionModels().get(0).getGelModel();
        indicatingGelModel.setCct(cct);
        indicatingGelModel.setTitle(gelName);
        indicatingGelModel.setColor(gelColor);
        setGelPageModel(gelPageModel);
        MainPageModel mainPageModel = mainViewModel.getMainPageModelValue();
        DeviceModel deviceModel = mainPageModel.getCurrentDevice();
        GroupModel groupModel = mainPageModel.getCurrentGroup();
        if (mainPageModel.getCurrentScene().isDemoScene()) {
            return;
        }
        if (mainViewModel.isDeviceOrGroupValue()) {
            // The three-argument overload is used, so dim comes from the device's stored intensity
            // rather than from the function list.
            syncLightConfigure(deviceModel, cct, deviceModel.getIntensity());
            ControlPackage.getInstance().setSingleCctAndInt(mainPageModel.getCurrentScene().getSceneId(), deviceModel.getAddress(), cct, deviceModel.getMinimumCctValue(), deviceModel.getCctMultiple(), deviceModel.getIntensity());
        } else {
            ControlPackage.getInstance().setGroupCctAndInt(mainPageModel.getCurrentScene().getSceneId(), groupModel.getGroupId(), cct, groupModel.getMinimumCctValue(), groupModel.getCctMultiple(), groupModel.getIntensity());
        }
    }

    /**
     * Marks only the chosen preset as selected and uses its value as progress. The index must lie
     * within the selected function's preset list, or get throws IndexOutOfBoundsException.
     * Example: presets 25, 50 and 100 with index 1 set the bar, value and title to 50 and send
     * intensity 50.
     */
    public void updatePresetValue(MainViewModel mainViewModel, Context context, int index) {
        GelPageModel gelPageModel = getGelPageModelValue();
        List<FunctionModel> functionModelList = gelPageModel.getFunctionModels();
        FunctionModel functionModel = functionModelList.get(gelPageModel.getSelectFunctionIndex());
        List<PresetValueModel> presetValueModelList = functionModel.getPresetValueModels();
        for (int index1 = 0; index1 < presetValueModelList.size(); index1++) {
            PresetValueModel presetValueModel = presetValueModelList.get(index1);
            presetValueModel.setSelected(index == index1);
        }
        int progress = presetValueModelList.get(index).getValue();
        IndicatingSeekBarModel indicatingSeekBarModel = functionModel.getSeekBarModel();
        indicatingSeekBarModel.setProgress(progress);
        indicatingSeekBarModel.setValue(progress);
        indicatingSeekBarModel.setTitle(String.format(context.getString(StringResources.dim2), progress));
        setGelPageModel(gelPageModel);
        syncData(mainViewModel, progress, functionModelList);
    }

    /**
     * Sets every configuration field directly: CCT mode, the given cct, gr 0 and dim equal to
     * intensity.
     */
    public void syncLightConfigure(DeviceModel deviceModel, int cct, int intensity) {
        LightConfigureModel lightConfigureModel = deviceModel.getLightConfigureModel();
        lightConfigureModel.setConfigureMode(LightConfigureModeType.LightConfigureModeCCT.getValue());
        lightConfigureModel.setCct(cct);
        lightConfigureModel.setGr(0);
        lightConfigureModel.setDim(intensity);
    }
}
