/*
 * Keeps the color page's UI state, two lists of function models (an adjust list and a disk list,
 * each with its own selected index), in a LiveData and turns user input into light commands. Each
 * update method reads the current page model, changes its seek bar and preset objects in place,
 * sets it again so observers redraw, then passes the new value to a sync step. The sync steps
 * write hue, saturation or intensity into the current device or group held by MainViewModel.
 * Unless the current scene is a demo, they then send an HSI command through ControlPackage.
 * setColorPageModel must run before any method that reads the stored value.
 */
package com.valmelor.colbor.viewmodel;

import android.content.Context;
import android.graphics.Color;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.valmelor.colbor.base.BaseViewModel;
import com.valmelor.colbor.ble.agreement.ControlPackage;
import com.valmelor.colbor.model.ColorPageModel;
import com.valmelor.colbor.model.DeviceModel;
import com.valmelor.colbor.model.FunctionModel;
import com.valmelor.colbor.model.GroupModel;
import com.valmelor.colbor.model.IndicatingSeekBarModel;
import com.valmelor.colbor.model.LightConfigureModel;
import com.valmelor.colbor.model.MainPageModel;
import com.valmelor.colbor.model.PresetValueModel;
import com.valmelor.colbor.model.enumerate.BottomConsoleType;
import com.valmelor.colbor.model.enumerate.FunctionType;
import com.valmelor.colbor.model.enumerate.LightConfigureModeType;

import java.util.List;

import app.res.StringResources;

public class ColorFragmentViewModel extends BaseViewModel {

    /**
     * Holds the page state for the whole class. Update methods change objects inside its current
     * value and then set the same instance again; that second set is what notifies observers, so
     * without it views would not redraw.
     */
    private final MutableLiveData<ColorPageModel> mColorPageModel = new MutableLiveData<>();

    /**
     * Picks the bottom console from the disk list's selected function: ColorGrid only for a
     * ColorGrid function, SeekBar for every other type. The disk index must lie within the disk
     * list or get() throws.
     */
    public BottomConsoleType getBottomConsoleType(ColorPageModel colorPageModel) {
        List<FunctionModel> diskFunctionModels = colorPageModel.getDiskFunctionModels();
        FunctionModel functionModel = diskFunctionModels.get(colorPageModel.getDiskSelectFunctionIndex());
        BottomConsoleType bottomConsoleType = BottomConsoleType.SeekBar;
        if (functionModel.getFunctionType() == FunctionType.ColorGrid) {
            bottomConsoleType = BottomConsoleType.ColorGrid;
        }
        return bottomConsoleType;
    }

    /**
     * Builds a preview color from the adjust list's HUE and SAT seek bar values. If a type appears
     * twice, the later entry wins; a missing type stays 0. Brightness is fixed at 1, so DIM never
     * affects the preview.
     */
    public int getColor(ColorPageModel colorPageModel) {
        List<FunctionModel> functionModels = colorPageModel.getAdjustFunctionModels();
        int hue = 0;
        int sat = 0;
        for (int i = 0; i < functionModels.size(); i++) {
            FunctionModel functionModel = functionModels.get(i);
            if (functionModel.getFunctionType() == FunctionType.HUE) {
                hue = functionModel.getSeekBarModel().getValue();
            } else if (functionModel.getFunctionType() == FunctionType.SAT) {
                sat = functionModel.getSeekBarModel().getValue();
            }
        }

        // Hue goes in as degrees and saturation is scaled from percent to 0..1, e.g. hue 120 and
        // sat 50 give {120, 0.5, 1}. The float cast matters: integer 50/100 would be 0 and the
        // result would be white.
        return Color.HSVToColor(new float[]{hue, ((float) sat/100), 1});
    }

    /**
     * Exposed read-only for observers; all writes go through setColorPageModel.
     */
    public LiveData<ColorPageModel> getColorPageModel() {
        return mColorPageModel;
    }

    /**
     * Snapshot of the current value. It is null until setColorPageModel has run, and every update
     * method dereferences it without a check.
     */
    public ColorPageModel getColorPageModelValue() {
        return mColorPageModel.getValue();
    }

    /**
     * Title of the disk list's selected function, or an empty string when that function has no
     * seek bar model.
     */
    public String getDiskFunctionTitle(ColorPageModel colorPageModel) {
        List<FunctionModel> functionModels = colorPageModel.getDiskFunctionModels();
        FunctionModel functionModel = functionModels.get(colorPageModel.getDiskSelectFunctionIndex());
        IndicatingSeekBarModel indicatingSeekBarModel = functionModel.getSeekBarModel();

        String result = "";
        if (indicatingSeekBarModel != null) {
            result = indicatingSeekBarModel.getTitle();
        }

        return result;
    }

    /**
     * Seek bar value of the disk-selected function as text, e.g. 75 becomes "75". Falls back to
     * "0" when the function has no seek bar model.
     */
    public String getDiskFunctionValue(ColorPageModel colorPageModel) {
        List<FunctionModel> functionModels = colorPageModel.getDiskFunctionModels();
        FunctionModel functionModel = functionModels.get(colorPageModel.getDiskSelectFunctionIndex());
        IndicatingSeekBarModel indicatingSeekBarModel = functionModel.getSeekBarModel();

        String result = "0";
        if (indicatingSeekBarModel != null) {
            result = "" + indicatingSeekBarModel.getValue();
        }

        return result;
    }

    /**
     * Same as getDiskFunctionTitle, but reads the adjust list and its own selected index.
     */
    public String getFunctionTitle(ColorPageModel colorPageModel) {
        List<FunctionModel> functionModels = colorPageModel.getAdjustFunctionModels();
        FunctionModel functionModel = functionModels.get(colorPageModel.getAdjustSelectFunctionIndex());
        IndicatingSeekBarModel indicatingSeekBarModel = functionModel.getSeekBarModel();

        String result = "";
        if (indicatingSeekBarModel != null) {
            result = indicatingSeekBarModel.getTitle();
        }

        return result;
    }

    /**
     * Adjust-list counterpart of getDiskFunctionValue, with the same "0" fallback.
     */
    public String getFunctionValue(ColorPageModel colorPageModel) {
        List<FunctionModel> functionModels = colorPageModel.getAdjustFunctionModels();
        FunctionModel functionModel = functionModels.get(colorPageModel.getAdjustSelectFunctionIndex());
        IndicatingSeekBarModel indicatingSeekBarModel = functionModel.getSeekBarModel();

        String result = "0";
        if (indicatingSeekBarModel != null) {
            result = "" + indicatingSeekBarModel.getValue();
        }

        return result;
    }

    /**
     * LiveData.setValue must be called on the main thread. Every update method ends here, so each
     * one carries the same requirement.
     */
    public void setColorPageModel(ColorPageModel colorPageModel) {
        mColorPageModel.setValue(colorPageModel);
    }

    /**
     * Switches the device's light configuration to HSI mode and copies the value of every HUE, SAT
     * and DIM entry in the list. Other types are skipped, and a type absent from the list keeps
     * its previous configured value. Entries of those three types must have a seek bar model.
     */
    public void syncLightConfigure(DeviceModel deviceModel, List<FunctionModel> functionModels) {
        LightConfigureModel lightConfigureModel = deviceModel.getLightConfigureModel();

        lightConfigureModel.setConfigureMode(LightConfigureModeType.LightConfigureModeHSI.getValue());
        for (int m = 0; m < functionModels.size(); m++) {
            FunctionModel item = functionModels.get(m);
            IndicatingSeekBarModel indicatingSeekBarModel = item.getSeekBarModel();
            if (item.getFunctionType() == FunctionType.HUE) {
                lightConfigureModel.setHue(indicatingSeekBarModel.getValue());
            } else if (item.getFunctionType() == FunctionType.SAT) {
                lightConfigureModel.setSaturation(indicatingSeekBarModel.getValue());
            } else if (item.getFunctionType() == FunctionType.DIM) {
                lightConfigureModel.setDim(indicatingSeekBarModel.getValue());
            }
        }
    }

    /**
     * 更新强度
     */
    public void syncUpdateIntensity(Context context, int intensity) {
        // Sets every DIM entry in both lists to the given intensity, refreshes its formatted title
        // and clears its preset selection, so no preset stays highlighted for a directly set
        // value. Only page state changes here: nothing is written to the device or group and no
        // command is sent.
        ColorPageModel colorPageModel = getColorPageModelValue();

        List<FunctionModel> functionModels = colorPageModel.getAdjustFunctionModels();
        for (int i = 0; i < functionModels.size(); i++) {
            FunctionModel functionModel = functionModels.get(i);
            if (functionModel.getFunctionType() == FunctionType.DIM) {
                IndicatingSeekBarModel indicatingSeekBarModel = functionModel.getSeekBarModel();
                indicatingSeekBarModel.setProgress(intensity);
                indicatingSeekBarModel.setValue(intensity);
                indicatingSeekBarModel.setTitle(String.format(context.getString(StringResources.intensity2), intensity));
                List<PresetValueModel> PresetValueModels = functionModel.getPresetValueModels();
                for (int j = 0; j < PresetValueModels.size(); j++) {
                    PresetValueModel PresetValueModel = PresetValueModels.get(j);
                    PresetValueModel.setSelected(false);
                }
            }
        }

        // The disk list gets the same change, so both DIM controls show one value.
        functionModels = colorPageModel.getDiskFunctionModels();
        for (int i = 0; i < functionModels.size(); i++) {
            FunctionModel functionModel = functionModels.get(i);
            if (functionModel.getFunctionType() == FunctionType.DIM) {
                IndicatingSeekBarModel indicatingSeekBarModel = functionModel.getSeekBarModel();
                indicatingSeekBarModel.setProgress(intensity);
                indicatingSeekBarModel.setValue(intensity);
                indicatingSeekBarModel.setTitle(String.format(context.getString(StringResources.intensity2), intensity));
                List<PresetValueModel> PresetValueModels = functionModel.getPresetValueModels();
                for (int j = 0; j < PresetValueModels.size(); j++) {
                    PresetValueModel PresetValueModel = PresetValueModels.get(j);
                    PresetValueModel.setSelected(false);
                }
            }
        }

        // Set again so observers see the edits made above.
        setColorPageModel(colorPageModel);
    }

    /**
     * Applies a drag on the disk list's selected seek bar. Progress and value are stored for any
     * function type. Only a DIM function also gets a new title, loses its preset highlight and is
     * mirrored into the adjust list's DIM entries.
     */
    public void updateDiskFunctionSeekBar(MainViewModel mainViewModel, Context context, int progress) {
        ColorPageModel colorPageModel = getColorPageModelValue();

        List<FunctionModel> functionModels = colorPageModel.getDiskFunctionModels();
        FunctionModel functionModel = functionModels.get(colorPageModel.getDiskSelectFunctionIndex());
        IndicatingSeekBarModel seekBarModel = functionModel.getSeekBarModel();
        seekBarModel.setProgress(progress);
        seekBarModel.setValue(progress);
        if (functionModel.getFunctionType() == FunctionType.DIM) {
            seekBarModel.setTitle(String.format(context.getString(StringResources.intensity2), progress));

            List<PresetValueModel> PresetValueModels = functionModel.getPresetValueModels();
            for (int size = 0; size < PresetValueModels.size(); size++) {
                PresetValueModel PresetValueModel = PresetValueModels.get(size);
                PresetValueModel.setSelected(false);
            }

            // Mirror into the adjust list so its DIM control matches the disk one.
            List<FunctionModel> functionModels1 = colorPageModel.getAdjustFunctionModels();
            for (int k = 0; k < functionModels1.size(); k++) {
                FunctionModel functionModel1 = functionModels1.get(k);
                if (functionModel1.getFunctionType() == FunctionType.DIM) {
                    IndicatingSeekBarModel seekBarModel1 = functionModel1.getSeekBarModel();
                    seekBarModel1.setProgress(progress);
                    seekBarModel1.setValue(progress);
                    seekBarModel1.setTitle(String.format(context.getString(StringResources.intensity2), progress));

                    PresetValueModels = functionModel1.getPresetValueModels();
                    for (int m = 0; m < PresetValueModels.size(); m++) {
                        PresetValueModel PresetValueModel = PresetValueModels.get(m);
                        PresetValueModel.setSelected(false);
                    }
                }
            }
        }

        // Page state is published first; the sync that follows handles the device or group fields
        // and the command.
        setColorPageModel(colorPageModel);

        // The disk list and its selected function go to syncDiskData, which stores the value only
        // for DIM.
        syncDiskData(mainViewModel, progress, functionModels, functionModel);
    }

    /**
     * Moves the disk selection to index and flags only the seek bar at that position as selected;
     * entries without a seek bar are skipped. An out-of-range index clears every flag here without
     * error, but later getters that use the stored index would throw.
     */
    public void updateDiskOperationBoardView(int index) {
        ColorPageModel colorPageModel = getColorPageModelValue();

        List<FunctionModel> functionModels = colorPageModel.getDiskFunctionModels();
        colorPageModel.setDiskSelectFunctionIndex(index);
        for (int i = 0; i < functionModels.size(); i++) {
            FunctionModel functionModel = functionModels.get(i);
            if (functionModel.getSeekBarModel() != null) {
                functionModel.getSeekBarModel().setSelect(index == i);
            }
        }

        setColorPageModel(colorPageModel);
    }

    /**
     * Applies a tap on a preset of the disk-selected function. The presets behave like radio
     * buttons: only the one at index stays selected.
     */
    public void updateDiskPresetValue(MainViewModel mainViewModel, Context context, int index) {
        ColorPageModel colorPageModel = getColorPageModelValue();

        List<FunctionModel> functionModels = colorPageModel.getDiskFunctionModels();
        FunctionModel functionModel = functionModels.get(colorPageModel.getDiskSelectFunctionIndex());
        List<PresetValueModel> PresetValueModels = functionModel.getPresetValueModels();
        for (int i = 0; i < PresetValueModels.size(); i++) {
            PresetValueModels.get(i).setSelected(index == i);
        }
        IndicatingSeekBarModel indicatingSeekBarModel = functionModel.getSeekBarModel();
        // Read after the selection loop, so an invalid index throws only after every flag has been
        // changed. Example: preset values 25, 50, 100 with index 1 give value 50, and a DIM
        // function then gets progress 50 and a title formatted with 50.
        int value = PresetValueModels.get(index).getValue();
        if (functionModel.getFunctionType() == FunctionType.DIM) {
            indicatingSeekBarModel.setProgress(value);
            indicatingSeekBarModel.setValue(value);
            indicatingSeekBarModel.setTitle(String.format(context.getString(StringResources.intensity2), value));
        }

        // The adjust list's DIM entries take the same value and drop their preset highlight,
        // keeping both panels in step.
        List<FunctionModel> functionModels1 = colorPageModel.getAdjustFunctionModels();
        for (int j = 0; j < functionModels1.size(); j++) {
            FunctionModel functionModel1 = functionModels1.get(j);
            if (functionModel1.getFunctionType() == FunctionType.DIM) {
                IndicatingSeekBarModel seekBarModel1 = functionModel1.getSeekBarModel();
                seekBarModel1.setProgress(value);
                seekBarModel1.setValue(value);
                seekBarModel1.setTitle(String.format(context.getString(StringResources.intensity2), value));

                PresetValueModels = functionModel1.getPresetValueModels();
                for (int m = 0; m < PresetValueModels.size(); m++) {
                    PresetValueModel PresetValueModel = PresetValueModels.get(m);
                    PresetValueModel.setSelected(false);
                }
            }
        }

        setColorPageModel(colorPageModel);

        // syncDiskData receives the preset's value, not the index.
        syncDiskData(mainViewModel, value, functionModels, functionModel);
    }

    /**
     * Applies a drag on the adjust list's selected seek bar. The title format depends on the type:
     * hue3, saturation3 or intensity2. Only a DIM change clears presets and is copied to the disk
     * list's DIM entries.
     */
    public void updateFunctionSeekBar(MainViewModel mainViewModel, Context context, int progress) {
        ColorPageModel colorPageModel = getColorPageModelValue();

        List<FunctionModel> functionModels = colorPageModel.getAdjustFunctionModels();
        FunctionModel functionModel = functionModels.get(colorPageModel.getAdjustSelectFunctionIndex());
        IndicatingSeekBarModel seekBarModel = functionModel.getSeekBarModel();
        seekBarModel.setProgress(progress);
        seekBarModel.setValue(progress);
        if (functionModel.getFunctionType() == FunctionType.HUE) {
            seekBarModel.setTitle(String.format(context.getString(StringResources.hue3), progress));
        } else if (functionModel.getFunctionType() == FunctionType.SAT) {
            seekBarModel.setTitle(String.format(context.getString(StringResources.saturation3), progress));
        } else if (functionModel.getFunctionType() == FunctionType.DIM) {
            seekBarModel.setTitle(String.format(context.getString(StringResources.intensity2), progress));

            List<PresetValueModel> PresetValueModels = functionModel.getPresetValueModels();
            for (int size = 0; size < PresetValueModels.size(); size++) {
                PresetValueModel PresetValueModel = PresetValueModels.get(size);
                PresetValueModel.setSelected(false);
            }

            // Mirror into the disk list, as updateDiskFunctionSeekBar does in the other direction.
            List<FunctionModel> functionModels1 = colorPageModel.getDiskFunctionModels();
            for (int k = 0; k < functionModels1.size(); k++) {
                FunctionModel functionModel1 = functionModels1.get(k);
                if (functionModel1.getFunctionType() == FunctionType.DIM) {
                    IndicatingSeekBarModel seekBarModel1 = functionModel1.getSeekBarModel();
                    seekBarModel1.setProgress(progress);
                    seekBarModel1.setValue(progress);
                    seekBarModel1.setTitle(String.format(context.getString(StringResources.intensity2), progress));

                    PresetValueModels = functionModel1.getPresetValueModels();
                    for (int m = 0; m < PresetValueModels.size(); m++) {
                        PresetValueModel PresetValueModel = PresetValueModels.get(m);
                        PresetValueModel.setSelected(false);
                    }
                }
            }
        }

        setColorPageModel(colorPageModel);

        // Passes the adjust list so syncData can read hue, saturation and intensity by position.
        syncData(mainViewModel, progress, functionModels, functionModel);
    }

    /**
     * Writes hue and saturation to the adjust list's HUE and SAT entries. It then stores them on
     * the current device or group and sends an HSI command that keeps the stored intensity.
     */
    public void updateHueAndSat(MainViewModel mainViewModel, Context context, int hue, int sat) {
        ColorPageModel colorPageModel = getColorPageModelValue();

        List<FunctionModel> functionModels = colorPageModel.getAdjustFunctionModels();
        for (int i = 0; i < functionModels.size(); i++) {
            FunctionModel functionModel = functionModels.get(i);
            IndicatingSeekBarModel indicatingSeekBarModel = functionModel.getSeekBarModel();
            if (functionModel.getFunctionType() == FunctionType.HUE) {
                indicatingSeekBarModel.setProgress(hue);
                indicatingSeekBarModel.setValue(hue);
                indicatingSeekBarModel.setTitle(String.format(context.getString(StringResources.hue3), hue));
            } else if (functionModel.getFunctionType() == FunctionType.SAT) {
                indicatingSeekBarModel.setProgress(sat);
                indicatingSeekBarModel.setValue(sat);
                indicatingSeekBarModel.setTitle(String.format(context.getString(StringResources.saturation3), sat));
            }
        }

        setColorPageModel(colorPageModel);

        MainPageModel mainPageModel = mainViewModel.getMainPageModelValue();
        DeviceModel deviceModel = mainPageModel.getCurrentDevice();
        GroupModel groupModel = mainPageModel.getCurrentGroup();

        // In a demo scene only the page changes; the device or group keeps its old values and no
        // command goes out. The main page model is read above but is not set again anywhere in
        // this method.
        if (mainPageModel.getCurrentScene().isDemoScene()) {
            return;
        }

        // True selects the current device, false the current group. Only the device path also
        // rewrites a light configuration.
        if (mainViewModel.isDeviceOrGroupValue()) {
            deviceModel.setHue(hue);
            deviceModel.setSaturation(sat);
            syncLightConfigure(deviceModel, hue, sat, deviceModel.getIntensity());
            ControlPackage.getInstance().setSingleHsiMode(mainPageModel.getCurrentScene().getSceneId(), deviceModel.getAddress(), hue, sat, deviceModel.getIntensity());
        } else {
            groupModel.setHue(hue);
            groupModel.setSaturation(sat);
            ControlPackage.getInstance().setGroupHsiMode(mainPageModel.getCurrentScene().getSceneId(), groupModel.getGroupId(), hue, sat, groupModel.getIntensity());
        }
    }

    /**
     * 更新配置参数
     */
    public void updateLightConfigure(Context context, int hue, int sat) {
        // Refreshes only the HUE and SAT controls from the given values. Unlike updateHueAndSat,
        // it touches no device or group and sends nothing.
        ColorPageModel colorPageModel = getColorPageModelValue();

        List<FunctionModel> functionModels = colorPageModel.getAdjustFunctionModels();
        for (int i = 0; i < functionModels.size(); i++) {
            FunctionModel functionModel = functionModels.get(i);
            IndicatingSeekBarModel indicatingSeekBarModel = functionModel.getSeekBarModel();
            if (functionModel.getFunctionType() == FunctionType.HUE) {
                indicatingSeekBarModel.setProgress(hue);
                indicatingSeekBarModel.setValue(hue);
                indicatingSeekBarModel.setTitle(String.format(context.getString(StringResources.hue3), hue));
            } else if (functionModel.getFunctionType() == FunctionType.SAT) {
                indicatingSeekBarModel.setProgress(sat);
                indicatingSeekBarModel.setValue(sat);
                indicatingSeekBarModel.setTitle(String.format(context.getString(StringResources.saturation3), sat));
            }
        }

        setColorPageModel(colorPageModel);
    }

    /**
     * Adjust-list twin of updateDiskOperationBoardView: it stores the index and flags only the
     * matching seek bar as selected.
     */
    public void updateOperationBoardView(int index) {
        ColorPageModel colorPageModel = getColorPageModelValue();

        List<FunctionModel> functionModels = colorPageModel.getAdjustFunctionModels();
        colorPageModel.setAdjustSelectFunctionIndex(index);
        for (int i = 0; i < functionModels.size(); i++) {
            FunctionModel functionModel = functionModels.get(i);
            if (functionModel.getSeekBarModel() != null) {
                functionModel.getSeekBarModel().setSelect(index == i);
            }
        }

        setColorPageModel(colorPageModel);
    }

    /**
     * Adjust-list twin of updateDiskPresetValue. It selects one preset, applies its value to a DIM
     * seek bar, copies the value to the disk list's DIM entries and then syncs.
     */
    public void updatePresetValue(MainViewModel mainViewModel, Context context, int index) {
        ColorPageModel colorPageModel = getColorPageModelValue();

        List<FunctionModel> functionModels = colorPageModel.getAdjustFunctionModels();
        FunctionModel functionModel = functionModels.get(colorPageModel.getAdjustSelectFunctionIndex());
        List<PresetValueModel> PresetValueModels = functionModel.getPresetValueModels();
        for (int size = 0; size < PresetValueModels.size(); size++) {
            PresetValueModels.get(size).setSelected(index == size);
        }
        IndicatingSeekBarModel indicatingSeekBarModel = functionModel.getSeekBarModel();
        // As in the disk version, an out-of-range index throws here after every preset flag has
        // already been changed.
        int value = PresetValueModels.get(index).getValue();
        if (functionModel.getFunctionType() == FunctionType.DIM) {
            indicatingSeekBarModel.setProgress(value);
            indicatingSeekBarModel.setValue(value);
            indicatingSeekBarModel.setTitle(String.format(context.getString(StringResources.intensity2), value));
        }

        List<FunctionModel> functionModels1 = colorPageModel.getDiskFunctionModels();
        for (int j = 0; j < functionModels1.size(); j++) {
            FunctionModel functionModel1 = functionModels1.get(j);
            if (functionModel1.getFunctionType() == FunctionType.DIM) {
                IndicatingSeekBarModel seekBarModel1 = functionModel1.getSeekBarModel();
                seekBarModel1.setProgress(value);
                seekBarModel1.setValue(value);
                seekBarModel1.setTitle(String.format(context.getString(StringResources.intensity2), value));

                PresetValueModels = functionModel1.getPresetValueModels();
                for (int m = 0; m < PresetValueModels.size(); m++) {
                    PresetValueModel PresetValueModel = PresetValueModels.get(m);
                    PresetValueModel.setSelected(false);
                }
            }
        }

        setColorPageModel(colorPageModel);

        // syncData uses the preset's value for whichever type the selected function has.
        syncData(mainViewModel, value, functionModels, functionModel);
    }

    /**
     * Configures HSI mode from the hue, saturation and intensity already stored on the device, so
     * those fields must be updated before this call for new values to reach the configuration.
     */
    public void syncLightConfigure(DeviceModel deviceModel) {
        LightConfigureModel lightConfigureModel = deviceModel.getLightConfigureModel();
        lightConfigureModel.setConfigureMode(LightConfigureModeType.LightConfigureModeHSI.getValue());
        lightConfigureModel.setHue(deviceModel.getHue());
        lightConfigureModel.setSaturation(deviceModel.getSaturation());
        lightConfigureModel.setDim(deviceModel.getIntensity());
    }

    /**
     * Same as the device-based overload but takes explicit values, so callers can configure
     * without first writing the device fields.
     */
    public void syncLightConfigure(DeviceModel deviceModel, int hue, int sat, int intensity) {
        LightConfigureModel lightConfigureModel = deviceModel.getLightConfigureModel();
        lightConfigureModel.setConfigureMode(LightConfigureModeType.LightConfigureModeHSI.getValue());
        lightConfigureModel.setHue(hue);
        lightConfigureModel.setSaturation(sat);
        lightConfigureModel.setDim(intensity);
    }

    /**
     * Writes all three values to the current device or group at once and publishes the main page
     * model again before the demo check. The stored values therefore change even in a demo scene;
     * only the command is skipped there.
     */
    public void syncData(MainViewModel mainViewModel, int hue, int sat, int intensity) {
        MainPageModel mainPageModel = mainViewModel.getMainPageModelValue();
        DeviceModel deviceModel = mainPageModel.getCurrentDevice();
        GroupModel groupModel = mainPageModel.getCurrentGroup();

        if (mainViewModel.isDeviceOrGroupValue()) {
            deviceModel.setHue(hue);
            deviceModel.setSaturation(sat);
            deviceModel.setIntensity(intensity);
        } else {
            groupModel.setHue(hue);
            groupModel.setSaturation(sat);
            groupModel.setIntensity(intensity);
        }
        mainViewModel.setMainPageModel(mainPageModel);

        if (mainPageModel.getCurrentScene().isDemoScene()) {
            return;
        }

        if (mainViewModel.isDeviceOrGroupValue()) {
            syncLightConfigure(deviceModel, hue, sat, intensity);
            // Reads back from the device fields just written, so these equal the arguments.
            ControlPackage.getInstance().setSingleHsiMode(mainPageModel.getCurrentScene().getSceneId(), deviceModel.getAddress(), deviceModel.getHue(), deviceModel.getSaturation(), deviceModel.getIntensity());
        } else {
            // The group path sends without updating any light configuration.
            ControlPackage.getInstance().setGroupHsiMode(mainPageModel.getCurrentScene().getSceneId(), groupModel.getGroupId(), groupModel.getHue(), groupModel.getSaturation(), groupModel.getIntensity());
        }
    }

    /**
     * @param intensity 当前调节项的新值
     */
    private void syncData(MainViewModel mainViewModel, int intensity, List<FunctionModel> functionModels, FunctionModel currentFunctionModel) {
        // The intensity parameter carries the new value of whichever function changed, not
        // necessarily intensity. Only the field matching the current function's type is written;
        // any other type leaves the device or group unchanged but still leads to a command.
        MainPageModel mainPageModel = mainViewModel.getMainPageModelValue();
        DeviceModel deviceModel = mainPageModel.getCurrentDevice();
        GroupModel groupModel = mainPageModel.getCurrentGroup();

        if (mainViewModel.isDeviceOrGroupValue()) {
            if (currentFunctionModel.getFunctionType() == FunctionType.DIM) {
                deviceModel.setIntensity(intensity);
            } else if (currentFunctionModel.getFunctionType() == FunctionType.HUE) {
                deviceModel.setHue(intensity);
            } else if (currentFunctionModel.getFunctionType() == FunctionType.SAT) {
                deviceModel.setSaturation(intensity);
            }
        } else {
            if (currentFunctionModel.getFunctionType() == FunctionType.DIM) {
                groupModel.setIntensity(intensity);
            } else if (currentFunctionModel.getFunctionType() == FunctionType.HUE) {
                groupModel.setHue(intensity);
            } else if (currentFunctionModel.getFunctionType() == FunctionType.SAT) {
                groupModel.setSaturation(intensity);
            }
        }
        mainViewModel.setMainPageModel(mainPageModel);

        if (mainPageModel.getCurrentScene().isDemoScene()) {
            return;
        }

        if (mainViewModel.isDeviceOrGroupValue()) {
            // Copies by type, so the configuration does not depend on the positional order the
            // command below uses.
            syncLightConfigure(deviceModel, functionModels);
            // Hue, saturation and intensity come from list positions 0, 1 and 2, so the list must
            // hold at least three entries in that order, each with a seek bar. The changed type
            // takes the new value instead: e.g. SAT set to 40, with 200 at position 0 and 80 at
            // position 2, sends 200, 40, 80.
            ControlPackage.getInstance().setSingleHsiMode(mainPageModel.getCurrentScene().getSceneId(), deviceModel.getAddress(),
                    currentFunctionModel.getFunctionType() == FunctionType.HUE ? intensity : functionModels.get(0).getSeekBarModel().getValue(),
                    currentFunctionModel.getFunctionType() == FunctionType.SAT ? intensity : functionModels.get(1).getSeekBarModel().getValue(),
                    currentFunctionModel.getFunctionType() == FunctionType.DIM ? intensity : functionModels.get(2).getSeekBarModel().getValue());
        } else {
            ControlPackage.getInstance().setGroupHsiMode(mainPageModel.getCurrentScene().getSceneId(), groupModel.getGroupId(),
                    currentFunctionModel.getFunctionType() == FunctionType.HUE ? intensity : functionModels.get(0).getSeekBarModel().getValue(),
                    currentFunctionModel.getFunctionType() == FunctionType.SAT ? intensity : functionModels.get(1).getSeekBarModel().getValue(),
                    currentFunctionModel.getFunctionType() == FunctionType.DIM ? intensity : functionModels.get(2).getSeekBarModel().getValue());
        }
    }

    /**
     * Disk counterpart of syncData: only a DIM selection is stored. A ColorGrid or other disk
     * function stores nothing, yet a command is still sent.
     */
    private void syncDiskData(MainViewModel mainViewModel, int intensity, List<FunctionModel> functionModels, FunctionModel currentFunctionModel) {
        MainPageModel mainPageModel = mainViewModel.getMainPageModelValue();
        DeviceModel deviceModel = mainPageModel.getCurrentDevice();
        GroupModel groupModel = mainPageModel.getCurrentGroup();

        if (mainViewModel.isDeviceOrGroupValue()) {
            if (currentFunctionModel.getFunctionType() == FunctionType.DIM) {
                deviceModel.setIntensity(intensity);
            }
        } else {
            if (currentFunctionModel.getFunctionType() == FunctionType.DIM) {
                groupModel.setIntensity(intensity);
            }
        }
        mainViewModel.setMainPageModel(mainPageModel);

        // The stored values and the newly published model stay in place in a demo scene; only the
        // command is suppressed.
        if (mainPageModel.getCurrentScene().isDemoScene()) {
            return;
        }

        if (mainViewModel.isDeviceOrGroupValue()) {
            // The no-argument overload reads the device fields, so it must run after the intensity
            // write above.
            syncLightConfigure(deviceModel);
            // The values come from the stored device fields rather than the disk list, so hue and
            // saturation are sent again exactly as last stored.
            ControlPackage.getInstance().setSingleHsiMode(mainPageModel.getCurrentScene().getSceneId(), deviceModel.getAddress(),
                    deviceModel.getHue(),
                    deviceModel.getSaturation(),
                    deviceModel.getIntensity()
                    );
        } else {
            ControlPackage.getInstance().setGroupHsiMode(mainPageModel.getCurrentScene().getSceneId(), groupModel.getGroupId(),
                    groupModel.getHue(),
                    groupModel.getSaturation(),
                    groupModel.getIntensity()
                    );
        }
    }
}
