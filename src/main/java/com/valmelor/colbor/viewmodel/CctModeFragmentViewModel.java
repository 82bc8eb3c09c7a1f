/*
 * Keeps the state of the colour-temperature page in LiveData and keeps its CCT, GR and DIM
 * sliders, preset chips and selected function in step with user input and with values reported
 * from elsewhere. The slider and preset handlers rewrite the seek bar of the selected
 * FunctionModel and publish the page model again. They then pass the slider progress to the
 * private syncData, which writes intensity back to the MainViewModel's current device or group.
 * Unless the current scene is a demo scene, syncData also sends CCT, intensity or GR commands
 * through the ControlPackage singleton. MainViewModel.isDeviceOrGroupValue() picks the target:
 * true takes the device path and false the group path. Every method that reads the page model
 * expects setCctModePageModel to have stored a non-null value first.
 */
package com.valmelor.colbor.viewmodel;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.valmelor.colbor.base.BaseViewModel;
import com.valmelor.colbor.ble.agreement.ControlPackage;
import com.valmelor.colbor.model.CctModePageModel;
import com.valmelor.colbor.model.DeviceModel;
import com.valmelor.colbor.model.FunctionModel;
import com.valmelor.colbor.model.GroupModel;
import com.valmelor.colbor.model.IndicatingSeekBarModel;
import com.valmelor.colbor.model.LightConfigureModel;
import com.valmelor.colbor.model.MainPageModel;
import com.valmelor.colbor.model.PresetValueModel;
import com.valmelor.colbor.model.base.BaseIndicatingModel;
import com.valmelor.colbor.model.enumerate.FunctionType;
import com.valmelor.colbor.model.enumerate.LightConfigureModeType;

import java.util.List;

import app.res.StringResources;

public class CctModeFragmentViewModel extends BaseViewModel {
    /**
     * Holds the page state. The methods change the stored object in place and then set it again so
     * that observers are notified.
     */
    private final MutableLiveData<CctModePageModel> mCctModePageModel = new MutableLiveData<>();

    public LiveData<CctModePageModel> getCctModePageModel() {
        return mCctModePageModel;
    }

    public CctModePageModel getCctModePageModelValue() {
        return mCctModePageModel.getValue();
    }

    /**
     * Reads the seek bar of the function at the selected index and returns an empty string when
     * that function has no seek bar. An index out of range throws from List.get.
     */
    public String getFunctionTitle(CctModePageModel cctModePageModel) {
        List<FunctionModel> functionModels = cctModePageModel.getFunctionModels();
        BaseIndicatingModel seekBarModel = functionModels.get(cctModePageModel.getSelectFunctionIndex()).getSeekBarModel();
        return seekBarModel != null ? seekBarModel.getTitle() : "";
    }

    public String getFunctionValue(CctModePageModel cctModePageModel) {
        List<FunctionModel> functionModels = cctModePageModel.getFunctionModels();
        IndicatingSeekBarModel seekBarModel = functionModels.get(cctModePageModel.getSelectFunctionIndex()).getSeekBarModel();
        // Adding "" turns the int value into its decimal text. "0" is returned when there is no
        // seek bar.
        return seekBarModel != null ? seekBarModel.getValue() + "" : "0";
    }

    public void setCctModePageModel(CctModePageModel cctModePageModel) {
        mCctModePageModel.setValue(cctModePageModel);
    }

    /**
     * 更新色温模式显示
     */
    public void updateLightConfigure(Context context, int cct, int gr) {
        // Puts CCT and GR values reported from elsewhere into the sliders without sending anything
        // to the light.
        CctModePageModel cctModePageModel = getCctModePageModelValue();
        List<FunctionModel> functionModels = cctModePageModel.getFunctionModels();
        for (int i = 0; i < functionModels.size(); i++) {
            FunctionModel functionModel = functionModels.get(i);
            IndicatingSeekBarModel seekBarModel = functionModel.getSeekBarModel();
            if (functionModel.getFunctionType() == FunctionType.CCT) {
                // Converts the absolute CCT back to a slider step. With minimum 2700 and multiple
                // 100, cct 5600 gives (5600-2700)/100 = 29, and integer division drops any
                // remainder.
                seekBarModel.setProgress((cct - seekBarModel.getMinValue()) / seekBarModel.getMultiple());
                seekBarModel.setValue(cct);
                seekBarModel.setTitle(String.format(context.getString(StringResources.cct2), cct));

                // Clears every CCT preset so that no chip stays highlighted after a value set from
                // outside.
                List<PresetValueModel> presetValueModels = functionModel.getPresetValueModels();
                for (int j = 0; j < presetValueModels.size(); j++) {
                    PresetValueModel presetValueModel = presetValueModels.get(j);
                    presetValueModel.setSelected(false);
                }
            } else if (functionModel.getFunctionType() == FunctionType.GR) {
                // GR is stored with an offset of 10, so gr -3 becomes progress 7 and gr 0 becomes
                // 10.
                seekBarModel.setProgress(gr + 10);
                seekBarModel.setValue(gr);
                // The label shows a negative value as G with its size, a positive value as R, and
                // zero as plain 0. For example, -4 gives "G4" and 6 gives "R6".
                seekBarModel.setTitle(context.getString(StringResources.gr) + "  " + (gr < 0 ?
                        "G" + Math.abs(gr) : (gr > 0 ? "R" + gr : gr)));
            }
        }
        setCctModePageModel(cctModePageModel);
    }

    /**
     * 同步亮度显示
     */
    public void syncUpdateIntensity(Context context, int intensity) {
        // Progress and value are both set straight to intensity here. updateFunctionSeekBar
        // instead multiplies progress by the seek bar multiple to get the value.
        CctModePageModel cctModePageModel = getCctModePageModelValue();
        List<FunctionModel> functionModels = cctModePageModel.getFunctionModels();
        for (int i = 0; i < functionModels.size(); i++) {
            FunctionModel functionModel = functionModels.get(i);
            if (functionModel.getFunctionType() == FunctionType.DIM) {
                IndicatingSeekBarModel seekBarModel = functionModel.getSeekBarModel();
                seekBarModel.setProgress(intensity);
                seekBarModel.setValue(intensity);
                seekBarModel.setTitle(String.format(context.getString(StringResources.dim2), intensity));

                List<PresetValueModel> presetValueModels = functionModel.getPresetValueModels();
                for (int j = 0; j < presetValueModels.size(); j++) {
                    PresetValueModel presetValueModel = presetValueModels.get(j);
                    presetValueModel.setSelected(false);
                }
                // The page is published again inside the loop, once for each DIM entry found.
                // Nothing is published when there is no DIM function.
                setCctModePageModel(cctModePageModel);
            }
        }
    }

    /**
     * 更新功能区的SeekBar
     */
    public void updateFunctionSeekBar(MainViewModel mainViewModel, Context context, int progress) {
        // Handles a user moving the slider of the selected function. It works out the value and
        // title from progress, clears the presets, publishes the page and then sends the change to
        // the light.
        CctModePageModel cctModePageModel = getCctModePageModelValue();
        List<FunctionModel> functionModels = cctModePageModel.getFunctionModels();
        FunctionModel functionModel = functionModels.get(cctModePageModel.getSelectFunctionIndex());
        IndicatingSeekBarModel seekBarModel = functionModel.getSeekBarModel();
        seekBarModel.setProgress(progress);

        int secondSeekValue = 0;
        String secondSeekTitle = "";
        if (functionModel.getFunctionType() == FunctionType.CCT) {
            // CCT value from a step: progress 29 with multiple 100 and minimum 2700 gives
            // 29*100+2700 = 5600.
            secondSeekValue = progress * seekBarModel.getMultiple() + seekBarModel.getMinValue();
            secondSeekTitle = String.format(context.getString(StringResources.cct2), secondSeekValue);
        } else if (functionModel.getFunctionType() == FunctionType.GR) {
            // Progress 7 gives -3, shown as G3, and progress 10 gives 0.
            secondSeekValue = progress - 10;
            secondSeekTitle = context.getString(StringResources.gr) + "  " +
                    (secondSeekValue < 0 ? "G" + Math.abs(secondSeekValue) :
                            (secondSeekValue > 0 ? "R" + secondSeekValue : secondSeekValue));
        } else if (functionModel.getFunctionType() == FunctionType.DIM) {
            // DIM has no minimum offset, so progress 50 with multiple 1 gives 50.
            secondSeekValue = progress * seekBarModel.getMultiple();
            secondSeekTitle = String.format(context.getString(StringResources.dim2), secondSeekValue);
        }
        // A function type other than CCT, GR or DIM ends with value 0 and an empty title.
        seekBarModel.setValue(secondSeekValue);
        seekBarModel.setTitle(secondSeekTitle);

        List<PresetValueModel> presetValueModels = functionModel.getPresetValueModels();
        // This null check lets a function have no presets.
        if (presetValueModels != null) {
            for (int j = 0; j < presetValueModels.size(); j++) {
                PresetValueModel presetValueModel = presetValueModels.get(j);
                presetValueModel.setSelected(false);
            }
        }
        setCctModePageModel(cctModePageModel);
        // Raw progress is passed on, not the computed value. syncData works out each command's
        // arguments from it.
        syncData(mainViewModel, progress, functionModel, functionModels);
    }

    /**
     * 更新预设值
     */
    public void updatePresetValue(MainViewModel mainViewModel, Context context, int position) {
        // Applies the preset at position to the slider of the selected function, then publishes
        // and sends the change just as a slider move does.
        CctModePageModel cctModePageModel = getCctModePageModelValue();
        List<FunctionModel> functionModels = cctModePageModel.getFunctionModels();
        FunctionModel functionModel = functionModels.get(cctModePageModel.getSelectFunctionIndex());
        List<PresetValueModel> presetValueModels = functionModel.getPresetValueModels();
        // GR presets are never marked as selected. For GR the preset value becomes the progress,
        // while the value and title are set to 0 further down.
        if (functionModel.getFunctionType() != FunctionType.GR) {
            for (int i = 0; i < presetValueModels.size(); i++) {
                presetValueModels.get(i).setSelected(position == i);
            }
        }

        IndicatingSeekBarModel seekBarModel = functionModel.getSeekBarModel();
        // CCT presets hold absolute values and are turned into a step: preset 4000 with minimum
        // 2700 and multiple 100 gives 13. DIM and GR preset values are used as progress directly.
        int progress = functionModel.getFunctionType() == FunctionType.CCT ?
                (presetValueModels.get(position).getValue() - seekBarModel.getMinValue()) / seekBarModel.getMultiple()
                : presetValueModels.get(position).getValue();
        seekBarModel.setProgress(progress);

        // The value is worked out again from the step, so a CCT preset that does not fall on a
        // multiple is rounded down: 4050 gives step 13 and value 4000.
        int secondSeekValue = 0;
        String secondSeekTitle = "";
        if (functionModel.getFunctionType() == FunctionType.CCT) {
            secondSeekValue = progress * seekBarModel.getMultiple() + seekBarModel.getMinValue();
            secondSeekTitle = String.format(context.getString(StringResources.cct2), secondSeekValue);
        } else if (functionModel.getFunctionType() == FunctionType.DIM) {
            secondSeekValue = progress * seekBarModel.getMultiple();
            secondSeekTitle = String.format(context.getString(StringResources.dim2), secondSeekValue);
        } else if (functionModel.getFunctionType() == FunctionType.GR) {
            secondSeekValue = 0;
            secondSeekTitle = context.getString(StringResources.gr) + " 0";
        }

        seekBarModel.setValue(secondSeekValue);
        seekBarModel.setTitle(secondSeekTitle);
        setCctModePageModel(cctModePageModel);
        syncData(mainViewModel, progress, functionModel, functionModels);
    }

    /**
     * 更新操作面板的选中项
     */
    public void updateOperationBoardView(int index) {
        // Stores the chosen function index and flags only that function's seek bar as selected.
        // The title and value getters and the slider handlers then act on that function.
        CctModePageModel cctModePageModel = getCctModePageModelValue();
        cctModePageModel.setSelectFunctionIndex(index);
        List<FunctionModel> functionModels = cctModePageModel.getFunctionModels();
        for (int i = 0; i < functionModels.size(); i++) {
            FunctionModel functionModel = functionModels.get(i);
            if (functionModel.getSeekBarModel() != null) {
                functionModel.getSeekBarModel().setSelect(index == i);
            }
        }
        setCctModePageModel(cctModePageModel);
    }

    /**
     * Sends the changes from the slider and preset handlers. DIM progress is stored as intensity
     * on the device or group, and MainViewModel is published before the demo-scene check, so the
     * main page still updates when nothing is sent.
     */
    private void syncData(MainViewModel mainViewModel, int progress, FunctionModel functionModel,
                          List<FunctionModel> functionModels) {
        MainPageModel mainPageModel = mainViewModel.getMainPageModelValue();
        DeviceModel currentDeviceModel = mainPageModel.getCurrentDevice();
        GroupModel currentGroupModel = mainPageModel.getCurrentGroup();

        if (functionModel.getFunctionType() == FunctionType.DIM) {
            if (mainViewModel.isDeviceOrGroupValue()) {
                currentDeviceModel.setIntensity(progress);
            } else {
                currentGroupModel.setIntensity(progress);
            }
            mainViewModel.setMainPageModel(mainPageModel);
        }

        // In a demo scene no command is sent, and on the device path the light configure is not
        // updated.
        if (mainPageModel.getCurrentScene().isDemoScene()) {
            return;
        }

        if (mainViewModel.isDeviceOrGroupValue()) {
            // Only the device path copies all slider values into the device's light configure
            // before sending. The group path has no such step.
            syncLightConfigure(currentDeviceModel, functionModels);
            if (functionModel.getFunctionType() == FunctionType.CCT) {
                // CCT is sent as slider progress, together with the device's minimum CCT value,
                // its CCT multiple and its stored intensity.
                ControlPackage.getInstance().setSingleCctAndInt(mainPageModel.getCurrentScene().getSceneId(),
                        currentDeviceModel.getAddress(), progress, currentDeviceModel.getMinimumCctValue(),
                        currentDeviceModel.getCctMultiple(), currentDeviceModel.getIntensity());
            } else if (functionModel.getFunctionType() == FunctionType.GR) {
                // 正值带0x40标志（R），否则取绝对值带0x80标志（G）
                int gr = progress - 10;
                // GR encoding: progress 13 gives 3, then 3|0x40 = 0x43. Progress 7 gives -3, then
                // 3|0x80 = 0x83. Progress 10 gives 0, which becomes 0x80.
                if (gr > 0) {
                    gr = gr | 0x40;
                } else {
                    gr = Math.abs(gr) | 0x80;
                }
                ControlPackage.getInstance().setSingleGm(mainPageModel.getCurrentScene().getSceneId(),
                        currentDeviceModel.getAddress(), gr);
            } else if (functionModel.getFunctionType() == FunctionType.DIM) {
                // For DIM, the CCT argument is the seek bar value of the first function in the
                // list, so this depends on that entry being the CCT slider.
                ControlPackage.getInstance().setSingleCctAndInt(mainPageModel.getCurrentScene().getSceneId(),
                        currentDeviceModel.getAddress(), functionModels.get(0).getSeekBarModel().getValue(),
                        currentDeviceModel.getMinimumCctValue(), currentDeviceModel.getCctMultiple(), progress);
            }
        } else {
            // Mirrors the device path, using the group ID and the group's CCT parameters, and
            // updates no light configure.
            if (functionModel.getFunctionType() == FunctionType.CCT) {
                ControlPackage.getInstance().setGroupCctAndInt(mainPageModel.getCurrentScene().getSceneId(),
                        currentGroupModel.getGroupId(), progress, currentGroupModel.getMinimumCctValue(),
                        currentGroupModel.getCctMultiple(), currentGroupModel.getIntensity());
            } else if (functionModel.getFunctionType() == FunctionType.GR) {
                // Uses the same 0x40/0x80 GR encoding as the device branch.
                int gr = progress - 10;
                if (gr > 0) {
                    gr = gr | 0x40;
                } else {
                    gr = Math.abs(gr) | 0x80;
                }
                ControlPackage.getInstance().setGroupGm(mainPageModel.getCurrentScene().getSceneId(),
                        currentGroupModel.getGroupId(), gr);
            } else if (functionModel.getFunctionType() == FunctionType.DIM) {
                ControlPackage.getInstance().setGroupCctAndInt(mainPageModel.getCurrentScene().getSceneId(),
                        currentGroupModel.getGroupId(), functionModels.get(0).getSeekBarModel().getValue(),
                        currentGroupModel.getMinimumCctValue(), currentGroupModel.getCctMultiple(), progress);
            }
        }
    }

    /**
     * 同步灯源配置
     */
    public void syncLightConfigure(DeviceModel deviceModel, List<FunctionModel> functionModels) {
        // Sets CCT mode and copies the current seek bar value of each CCT, GR and DIM function.
        // Other function types are skipped, and DIM is stored as the displayed value rather than
        // progress.
        LightConfigureModel lightConfigureModel = deviceModel.getLightConfigureModel();
        lightConfigureModel.setConfigureMode(LightConfigureModeType.LightConfigureModeCCT.getValue());
        for (int i = 0; i < functionModels.size(); i++) {
            FunctionModel model = functionModels.get(i);
            IndicatingSeekBarModel seekBarModel = model.getSeekBarModel();
            if (model.getFunctionType() == FunctionType.CCT) {
                lightConfigureModel.setCct(seekBarModel.getValue());
            } else if (model.getFunctionType() == FunctionType.GR) {
                lightConfigureModel.setGr(seekBarModel.getValue());
            } else if (model.getFunctionType() == FunctionType.DIM) {
                lightConfigureModel.setDim(seekBarModel.getValue());
            }
        }
    }

    /**
     * 发送数据更新
     */
    public void syncData(MainViewModel mainViewModel, int cct, int intensity) {
        // Used by callers that hold an absolute cct and intensity. It always stores the intensity
        // and publishes MainViewModel, then sends unless the scene is a demo scene. cct is passed
        // on as given.
        MainPageModel mainPageModel = mainViewModel.getMainPageModelValue();
        DeviceModel currentDeviceModel = mainPageModel.getCurrentDevice();
        GroupModel currentGroupModel = mainPageModel.getCurrentGroup();
        if (mainViewModel.isDeviceOrGroupValue()) {
            currentDeviceModel.setIntensity(intensity);
        } else {
            currentGroupModel.setIntensity(intensity);
        }
        mainViewModel.setMainPageModel(mainPageModel);

        if (mainPageModel.getCurrentScene().isDemoScene()) {
            return;
        }

        if (mainViewModel.isDeviceOrGroupValue()) {
            ControlPackage.getInstance().setSingleCctAndInt(mainPageModel.getCurrentScene().getSceneId(),
                    currentDeviceModel.getAddress(), cct, currentDeviceModel.getMinimumCctValue(),
                    currentDeviceModel.getCctMultiple(), intensity);
        } else {
            ControlPackage.getInstance().setGroupCctAndInt(mainPageModel.getCurrentScene().getSceneId(),
                    currentGroupModel.getGroupId(), cct, currentGroupModel.getMinimumCctValue(),
                    currentGroupModel.getCctMultiple(), intensity);
        }
    }

    /**
     * 发送GR数据
     */
    public void syncData(MainViewModel mainViewModel, int gr) {
        // Takes raw GR progress with the offset of 10 and encodes it the same way as the private
        // syncData. Intensity and the page model are left unchanged.
        MainPageModel mainPageModel = mainViewModel.getMainPageModelValue();
        DeviceModel currentDeviceModel = mainPageModel.getCurrentDevice();
        GroupModel currentGroupModel = mainPageModel.getCurrentGroup();

        if (mainPageModel.getCurrentScene().isDemoScene()) {
            return;
        }
        // gr 15 gives 5, which becomes 0x45. gr 10 gives 0, which becomes 0x80.
        int gm = gr - 10;
        if (gm > 0) {
            gm = gm | 0x40;
        } else {
            gm = Math.abs(gm) | 0x80;
        }
        if (mainViewModel.isDeviceOrGroupValue()) {
            ControlPackage.getInstance().setSingleGm(mainPageModel.getCurrentScene().getSceneId(),
                    currentDeviceModel.getAddress(), gm);
        } else {
            ControlPackage.getInstance().setGroupGm(mainPageModel.getCurrentScene().getSceneId(),
                    currentGroupModel.getGroupId(), gm);
        }
    }

    /**
     * 更新灯源配置
     */
    public void syncLightConfigure(MainViewModel mainViewModel, int cct, int gr, int dim) {
        // Stores the given cct, gr and dim in the current device's light configure, only on the
        // device path and outside demo scenes. Nothing is sent or published.
        MainPageModel mainPageModel = mainViewModel.getMainPageModelValue();
        DeviceModel currentDeviceModel = mainPageModel.getCurrentDevice();

        if (mainPageModel.getCurrentScene().isDemoScene()) {
            return;
        }
        if (mainViewModel.isDeviceOrGroupValue()) {
            LightConfigureModel lightConfigureModel = currentDeviceModel.getLightConfigureModel();
            lightConfigureModel.setConfigureMode(LightConfigureModeType.LightConfigureModeCCT.getValue());
            lightConfigureModel.setCct(cct);
            lightConfigureModel.setGr(gr);
            lightConfigureModel.setDim(dim);
        }
    }

}
