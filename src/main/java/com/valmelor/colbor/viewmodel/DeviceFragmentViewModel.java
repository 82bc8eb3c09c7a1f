/*
 * Builds the data models behind a light-control screen's tabbed pages (intensity, CCT, gel, color
 * and effects), each page being a list of FunctionModel items that wrap a seek bar, color, gel or
 * police-light indicator plus optional preset values. Every builder reads its starting values from
 * MainViewModel, taking the current device when isDeviceOrGroupValue is true and the current group
 * otherwise. getFragmentList runs all five page builders, stores the results in the shared control
 * page map of DeviceDataSource under the device key or group id, and on later calls for that key
 * hands the stored models to the fragments instead. The product color count decides which pages
 * appear, and getTabName and setPageChangePosition index the same per-count page order. LiveData
 * fields carry the bottom switch index and per-page sub-page positions for observers.
 */
package com.valmelor.colbor.viewmodel;

import android.content.Context;
import android.graphics.Color;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.valmelor.colbor.base.BaseViewModel;
import com.valmelor.colbor.ble.DeviceDataSource;
import com.valmelor.colbor.model.CctModePageModel;
import com.valmelor.colbor.model.ColorPageModel;
import com.valmelor.colbor.model.DeviceModel;
import com.valmelor.colbor.model.EffectModel;
import com.valmelor.colbor.model.EffectPageModel;
import com.valmelor.colbor.model.EffectRandomConfigModel;
import com.valmelor.colbor.model.FunctionModel;
import com.valmelor.colbor.model.GelPageModel;
import com.valmelor.colbor.model.GroupModel;
import com.valmelor.colbor.model.IndicatingColorModel;
import com.valmelor.colbor.model.IndicatingGelModel;
import com.valmelor.colbor.model.IndicatingPoliceLightModel;
import com.valmelor.colbor.model.IndicatingSeekBarModel;
import com.valmelor.colbor.model.IntPageModel;
import com.valmelor.colbor.model.PresetValueModel;
import com.valmelor.colbor.model.enumerate.DeviceColorNumber;
import com.valmelor.colbor.model.enumerate.EffectRandomType;
import com.valmelor.colbor.model.enumerate.EffectType;
import com.valmelor.colbor.model.enumerate.FunctionType;
import com.valmelor.colbor.model.enumerate.PoliceLightType;
import com.valmelor.colbor.model.page.ControlPageModel;
import com.valmelor.colbor.ui.fragment.CctModeFragment;
import com.valmelor.colbor.ui.fragment.ColorFragment;
import com.valmelor.colbor.ui.fragment.EffectFragment;
import com.valmelor.colbor.ui.fragment.GelFragment;
import com.valmelor.colbor.ui.fragment.IntFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import app.res.StringResources;

import config.EffectResources;
import config.EffectRandomConfigLoader;

/**
 * Apart from its four LiveData fields the class holds no state; each builder creates new model
 * objects per call, so separate calls share model instances only through the DeviceDataSource
 * cache that getFragmentList fills.
 */
public class DeviceFragmentViewModel extends BaseViewModel {

    /**
     * Starts with no value, so getValue returns null until setBottomSwitchIndex runs;
     * setPageChangePosition is what writes it, and the values it maps to are 0 to 3.
     */
    private final MutableLiveData<Integer> bottomSwitchIndex = new MutableLiveData<>();
    /**
     * These three page positions start at 0 and change only through their int setters, so they
     * never hold null; since the setters use setValue, writes must come from the main thread.
     */
    private final MutableLiveData<Integer> cctSwitchPagePosition = new MutableLiveData<>(0);
    private final MutableLiveData<Integer> colorSwitchPagePosition = new MutableLiveData<>(0);
    private final MutableLiveData<Integer> effectSwitchPagePosition = new MutableLiveData<>(0);

    public DeviceFragmentViewModel() {
    }

    /**
     * Produces the hue, saturation and intensity sliders of the color-adjust list in that order.
     * Each slider uses multiple 1 and no minimum, so progress equals the value: hue spans 0 to
     * 360, saturation and intensity 0 to 100. Images are read at indexes 0, 1 and 2 of the
     * color-adjust image lists, which therefore need at least three entries or get throws
     * IndexOutOfBoundsException.
     */
    private List<FunctionModel> createColorAdjustFunctionModels(Context context, int hue, int sat, int dim) {
        IndicatingSeekBarModel indicatingSeekBarModel1 = new IndicatingSeekBarModel();
        // The localized pattern receives the hue as its single format argument; the saturation and
        // intensity titles below are built the same way from their own patterns.
        indicatingSeekBarModel1.setTitle(String.format(context.getString(StringResources.hue3), hue));
        indicatingSeekBarModel1.setValue(hue);
        indicatingSeekBarModel1.setMultiple(1);
        indicatingSeekBarModel1.setMax(360);
        indicatingSeekBarModel1.setProgress(hue);
        // Only the hue slider is flagged selected, making it the active control when the adjust
        // list first shows.
        indicatingSeekBarModel1.setSelect(true);

        IndicatingSeekBarModel indicatingSeekBarModel2 = new IndicatingSeekBarModel();
        indicatingSeekBarModel2.setTitle(String.format(context.getString(StringResources.saturation3), sat));
        indicatingSeekBarModel2.setUnit("%");
        indicatingSeekBarModel2.setValue(sat);
        indicatingSeekBarModel2.setMultiple(1);
        indicatingSeekBarModel2.setMax(100);
        indicatingSeekBarModel2.setProgress(sat);

        IndicatingSeekBarModel indicatingSeekBarModel3 = new IndicatingSeekBarModel();
        indicatingSeekBarModel3.setTitle(String.format(context.getString(StringResources.intensity2), dim));
        indicatingSeekBarModel3.setUnit("%");
        indicatingSeekBarModel3.setValue(dim);
        indicatingSeekBarModel3.setMultiple(1);
        indicatingSeekBarModel3.setMax(100);
        indicatingSeekBarModel3.setProgress(dim);

        FunctionModel functionModel1 = new FunctionModel();
        functionModel1.setFunctionType(FunctionType.HUE);
        functionModel1.setItemType(FunctionModel.ITEM_FUNCTION_SEEKBAR);
        functionModel1.setNormalImage(EffectResources.colorAdjustFunctionNormalImages.get(0));
        functionModel1.setSelectedImage(EffectResources.colorAdjustFunctionSelectedImages.get(0));
        functionModel1.setSeekBarModel(indicatingSeekBarModel1);

        FunctionModel functionModel2 = new FunctionModel();
        functionModel2.setFunctionType(FunctionType.SAT);
        functionModel2.setItemType(FunctionModel.ITEM_FUNCTION_SEEKBAR);
        functionModel2.setNormalImage(EffectResources.colorAdjustFunctionNormalImages.get(1));
        functionModel2.setSelectedImage(EffectResources.colorAdjustFunctionSelectedImages.get(1));
        functionModel2.setSeekBarModel(indicatingSeekBarModel2);

        FunctionModel functionModel3 = new FunctionModel();
        functionModel3.setFunctionType(FunctionType.DIM);
        functionModel3.setItemType(FunctionModel.ITEM_FUNCTION_SEEKBAR);
        functionModel3.setNormalImage(EffectResources.colorAdjustFunctionNormalImages.get(2));
        functionModel3.setSelectedImage(EffectResources.colorAdjustFunctionSelectedImages.get(2));
        functionModel3.setSeekBarModel(indicatingSeekBarModel3);
        // Intensity is the only item in this list given presets, at 25, 50 and 75 percent.
        functionModel3.setPresetValueModels(new ArrayList<>(Arrays.asList(new PresetValueModel("25%", 25, false), new PresetValueModel("50%", 50, false), new PresetValueModel("75%", 75, false))));

        // Copying into a new ArrayList gives callers a resizable list, unlike the fixed-size view
        // that Arrays.asList returns.
        return new ArrayList<>(Arrays.asList(functionModel1, functionModel2, functionModel3));
    }

    /**
     * Produces the color-disk list: a color grid item followed by an intensity slider. The slider
     * mirrors the one in createColorAdjustFunctionModels but is not flagged selected, and the two
     * items take their images from indexes 0 and 1 of the color-disk image lists.
     */
    private List<FunctionModel> createColorDiskFunctionModels(Context context, int dim) {
        IndicatingSeekBarModel indicatingSeekBarModel = new IndicatingSeekBarModel();
        indicatingSeekBarModel.setTitle(String.format(context.getString(StringResources.intensity2), dim));
        indicatingSeekBarModel.setUnit("%");
        indicatingSeekBarModel.setValue(dim);
        indicatingSeekBarModel.setMultiple(1);
        indicatingSeekBarModel.setMax(100);
        indicatingSeekBarModel.setProgress(dim);

        FunctionModel colorGridFunctionModel = new FunctionModel();
        // The grid item is given no item type, seek bar model or presets here, so FunctionModel's
        // own defaults stand for those.
        colorGridFunctionModel.setFunctionType(FunctionType.ColorGrid);
        colorGridFunctionModel.setNormalImage(EffectResources.colorDiskFunctionNormalImages.get(0));
        colorGridFunctionModel.setSelectedImage(EffectResources.colorDiskFunctionSelectedImages.get(0));

        FunctionModel dimFunctionModel = new FunctionModel();
        dimFunctionModel.setFunctionType(FunctionType.DIM);
        dimFunctionModel.setItemType(FunctionModel.ITEM_FUNCTION_SEEKBAR);
        dimFunctionModel.setNormalImage(EffectResources.colorDiskFunctionNormalImages.get(1));
        dimFunctionModel.setSelectedImage(EffectResources.colorDiskFunctionSelectedImages.get(1));
        dimFunctionModel.setSeekBarModel(indicatingSeekBarModel);
        dimFunctionModel.setPresetValueModels(new ArrayList<>(Arrays.asList(new PresetValueModel("25%", 25, false), new PresetValueModel("50%", 50, false), new PresetValueModel("75%", 75, false))));

        return new ArrayList<>(Arrays.asList(colorGridFunctionModel, dimFunctionModel));
    }

    /**
     * Builds the CCT-mode controls of one effect: CCT, dim, rate and GR sliders. Random presets
     * and random flags are added only when a random config exists for the effect, isEffectRandom
     * is true and effectRandomVersion is 1, and then only for values whose config type equals
     * EffectRandomTypeUnselected. Lock rules then disable the rate or CCT control depending on
     * effect type, version and color count, and the list is trimmed by color count and the GR flag
     * before selection is assigned.
     */
    private List<FunctionModel> getCctModeFunctionModels(Context context, int colorCount, int cct, int minCct, int maxCct, int multiple, int dim, boolean isHasGrForCctMode, boolean isEffectRandom, int effectRandomVersion, EffectType effectType) {
        // The config is looked up by the effect's numeric value and may be null; every random
        // check below tests for null first, so a missing config just yields no random entries.
        EffectRandomConfigModel randomConfigModel = EffectRandomConfigLoader.getEffectRandomConfig(context, effectType.getValue());
        List<PresetValueModel> cctValueModels = new ArrayList<>();
        if (randomConfigModel != null && isEffectRandom && effectRandomVersion == 1) {
            if (randomConfigModel.getCctValueType() == EffectRandomType.EffectRandomTypeUnselected.getValue()) {
                // Added before the fixed presets so the random choice is listed first; it carries
                // 0 as its value.
                cctValueModels.add(new PresetValueModel(context.getString(StringResources.random), 0, false));
            }
        }
        // The three fixed CCT presets follow any random entry and match the 3200K, 4300K and 5600K
        // presets of the CCT page.
        cctValueModels.add(new PresetValueModel("3200K", 3200, false));
        cctValueModels.add(new PresetValueModel("4300K", 4300, false));
        cctValueModels.add(new PresetValueModel("5600K", 5600, false));
        List<PresetValueModel> dimValueModels = new ArrayList<>();
        if (randomConfigModel != null && isEffectRandom && effectRandomVersion == 1) {
            if (randomConfigModel.getDimValueType() == EffectRandomType.EffectRandomTypeUnselected.getValue()) {
                dimValueModels.add(new PresetValueModel(context.getString(StringResources.random), 0, false));
            }
        }
        dimValueModels.add(new PresetValueModel("25%", 25, false));
        dimValueModels.add(new PresetValueModel("50%", 50, false));
        dimValueModels.add(new PresetValueModel("75%", 75, false));
        // Rate gets no fixed presets, so this list is either empty or holds only the random entry;
        // when empty, the rate item is left without a preset list.
        List<PresetValueModel> rateValueModels = new ArrayList<>();
        if (randomConfigModel != null && isEffectRandom && effectRandomVersion == 1) {
            if (randomConfigModel.getRateValueType() == EffectRandomType.EffectRandomTypeUnselected.getValue()) {
                rateValueModels.add(new PresetValueModel(context.getString(StringResources.random), 0, false));
            }
        }
        List<PresetValueModel> grValueModels = new ArrayList<>();
        // Reset carries 10, the GR progress that stands for a gr of 0 under the progress = gr + 10
        // mapping used in setCctPageInitData.
        grValueModels.add(new PresetValueModel(context.getString(StringResources.reset), 10, false));
        // Unlike the CCT page these titles are concatenated rather than formatted; rate always
        // starts at Lv.1 and GR at 0 whatever the device's state, while the CCT and dim titles
        // show the passed values.
        String cctTitle = context.getString(StringResources.cct) + " " + cct + "K";
        String dimTitle = context.getString(StringResources.dim) + " " + dim + "%";
        String rateTitle = context.getString(StringResources.rate) + " " + "Lv.1";
        String grTitle = context.getString(StringResources.gr) + " " + "0";
        String cctLockTitle = context.getString(StringResources.cct) + " " + context.getString(StringResources.lock);
        String rateLockTitle = context.getString(StringResources.rate) + " " + context.getString(StringResources.lock);
        IndicatingSeekBarModel cctIndicatingSeekBarModel = new IndicatingSeekBarModel();
        cctIndicatingSeekBarModel.setTitle(cctTitle);
        cctIndicatingSeekBarModel.setUnit("K");
        cctIndicatingSeekBarModel.setValue(cct);
        cctIndicatingSeekBarModel.setMultiple(multiple);
        cctIndicatingSeekBarModel.setMinValue(minCct);
        // Slider steps are CCT units divided by multiple, offset from minCct. With minCct 2700,
        // maxCct 6500 and multiple 100, max is 38 and a cct of 5600 gives progress 29. A multiple
        // of 0 makes this integer division throw ArithmeticException.
        cctIndicatingSeekBarModel.setMax((maxCct - minCct) / multiple);
        // A cct of 0 maps to progress 0 instead of the negative offset (0 - minCct) / multiple
        // would give.
        cctIndicatingSeekBarModel.setProgress(cct != 0 ? (cct - minCct) / multiple : 0);
        if (randomConfigModel != null && isEffectRandom && effectRandomVersion == 1) {
            if (randomConfigModel.getCctValueType() == EffectRandomType.EffectRandomTypeUnselected.getValue()) {
                cctIndicatingSeekBarModel.setRandom(true);
            }
        }
        IndicatingSeekBarModel dimIndicatingSeekBarModel = new IndicatingSeekBarModel();
        dimIndicatingSeekBarModel.setTitle(dimTitle);
        dimIndicatingSeekBarModel.setUnit("%");
        dimIndicatingSeekBarModel.setValue(dim);
        dimIndicatingSeekBarModel.setMultiple(1);
        dimIndicatingSeekBarModel.setMax(100);
        dimIndicatingSeekBarModel.setProgress(dim);
        if (randomConfigModel != null && isEffectRandom && effectRandomVersion == 1) {
            if (randomConfigModel.getDimValueType() == EffectRandomType.EffectRandomTypeUnselected.getValue()) {
                dimIndicatingSeekBarModel.setRandom(true);
            }
        }
        IndicatingSeekBarModel rateIndicatingSeekBarModel = new IndicatingSeekBarModel();
        rateIndicatingSeekBarModel.setTitle(rateTitle);
        rateIndicatingSeekBarModel.setUnit("Lv.");
        // Value 1 pairs with progress 0, matching the Lv.1 title; a max of 4 gives five positions.
        rateIndicatingSeekBarModel.setValue(1);
        rateIndicatingSeekBarModel.setMultiple(1);
        rateIndicatingSeekBarModel.setMax(4);
        rateIndicatingSeekBarModel.setProgress(0);
        if (randomConfigModel != null && isEffectRandom && effectRandomVersion == 1) {
            if (randomConfigModel.getRateValueType() == EffectRandomType.EffectRandomTypeUnselected.getValue()) {
                rateIndicatingSeekBarModel.setRandom(true);
            }
        }
        // GR holds value 0 at progress 10 of a 0 to 20 range, the same centered encoding as the
        // CCT page where progress is gr + 10, so the ends stand for -10 and +10.
        IndicatingSeekBarModel grIndicatingSeekBarModel = new IndicatingSeekBarModel();
        grIndicatingSeekBarModel.setTitle(grTitle);
        grIndicatingSeekBarModel.setValue(0);
        grIndicatingSeekBarModel.setMultiple(1);
        grIndicatingSeekBarModel.setMax(20);
        grIndicatingSeekBarModel.setProgress(10);
        FunctionModel cctFunctionModel = new FunctionModel();
        cctFunctionModel.setFunctionType(FunctionType.CCT);
        cctFunctionModel.setItemType(FunctionModel.ITEM_FUNCTION_SEEKBAR);
        cctFunctionModel.setNormalImage(EffectResources.cctFunctionNormalImages.get(0));
        cctFunctionModel.setSelectedImage(EffectResources.cctFunctionSelectedImages.get(0));
        cctFunctionModel.setPresetValueModels(cctValueModels);
        FunctionModel dimFunctionModel = new FunctionModel();
        dimFunctionModel.setFunctionType(FunctionType.DIM);
        dimFunctionModel.setItemType(FunctionModel.ITEM_FUNCTION_SEEKBAR);
        dimFunctionModel.setNormalImage(EffectResources.cctFunctionNormalImages.get(1));
        dimFunctionModel.setSelectedImage(EffectResources.cctFunctionSelectedImages.get(1));
        dimFunctionModel.setPresetValueModels(dimValueModels);
        FunctionModel rateFunctionModel = new FunctionModel();
        rateFunctionModel.setFunctionType(FunctionType.Rate);
        rateFunctionModel.setItemType(FunctionModel.ITEM_FUNCTION_SEEKBAR);
        rateFunctionModel.setNormalImage(EffectResources.cctFunctionNormalImages.get(2));
        rateFunctionModel.setSelectedImage(EffectResources.cctFunctionSelectedImages.get(2));
        if (!rateValueModels.isEmpty()) {
            rateFunctionModel.setPresetValueModels(rateValueModels);
        }
        FunctionModel grFunctionModel = new FunctionModel();
        grFunctionModel.setFunctionType(FunctionType.GR);
        grFunctionModel.setItemType(FunctionModel.ITEM_FUNCTION_SEEKBAR);
        grFunctionModel.setNormalImage(EffectResources.cctFunctionNormalImages.get(3));
        grFunctionModel.setSelectedImage(EffectResources.cctFunctionSelectedImages.get(3));
        grFunctionModel.setPresetValueModels(grValueModels);

        // Under version 1, SOS locks rate and CCTChase locks CCT for every color count. Otherwise
        // single-color locks rate for SOS; double-color locks rate for SOS and CCT for CCTChase or
        // TV; five-color locks rate for SOS or Party and CCT for CCTChase. A locked control's
        // title becomes its name followed by the lock text. A CCT lock on a single-color device
        // has no visible effect because the CCT item is dropped below.
        if (effectRandomVersion == 1) {
            if (effectType == EffectType.SOS) {
                rateFunctionModel.setLock(true);
                rateIndicatingSeekBarModel.setTitle(rateLockTitle);
            } else if (effectType == EffectType.CCTChase) {
                cctFunctionModel.setLock(true);
                cctIndicatingSeekBarModel.setTitle(cctLockTitle);
            }
        } else {
            if (colorCount == DeviceColorNumber.Single.getValue()) {
                if (effectType == EffectType.SOS) {
                    rateFunctionModel.setLock(true);
                    rateIndicatingSeekBarModel.setTitle(rateLockTitle);
                }
            } else if (colorCount == DeviceColorNumber.Double.getValue()) {
                if (effectType == EffectType.SOS) {
                    rateFunctionModel.setLock(true);
                    rateIndicatingSeekBarModel.setTitle(rateLockTitle);
                } else if (effectType == EffectType.CCTChase || effectType == EffectType.TV) {
                    cctFunctionModel.setLock(true);
                    cctIndicatingSeekBarModel.setTitle(cctLockTitle);
                }
            } else if (colorCount == DeviceColorNumber.Five.getValue()) {
                if (effectType == EffectType.SOS || effectType == EffectType.Party) {
                    rateFunctionModel.setLock(true);
                    rateIndicatingSeekBarModel.setTitle(rateLockTitle);
                } else if (effectType == EffectType.CCTChase) {
                    cctFunctionModel.setLock(true);
                    cctIndicatingSeekBarModel.setTitle(cctLockTitle);
                }
            }
        }

        cctFunctionModel.setSeekBarModel(cctIndicatingSeekBarModel);
        dimFunctionModel.setSeekBarModel(dimIndicatingSeekBarModel);
        rateFunctionModel.setSeekBarModel(rateIndicatingSeekBarModel);
        grFunctionModel.setSeekBarModel(grIndicatingSeekBarModel);

        List<FunctionModel> functionModels = new ArrayList<>();
        // Single-color devices get no CCT item, so their list starts with dim; GR is appended last
        // only when isHasGrForCctMode is true, giving two to four items.
        if (colorCount != DeviceColorNumber.Single.getValue()) {
            functionModels.add(cctFunctionModel);
        }
        functionModels.add(dimFunctionModel);
        functionModels.add(rateFunctionModel);
        if (isHasGrForCctMode) {
            functionModels.add(grFunctionModel);
        }
        // The first unlocked item gets its slider selected and the final item is flagged last.
        // Example: a double-color device outside version 1 running CCTChase with GR yields CCT
        // (locked), dim, rate, GR, so dim is selected and GR is last. Every item had its seek bar
        // model attached above, so getSeekBarModel is non-null here.
        boolean isSelect = false;
        for (int i = 0; i < functionModels.size(); i++) {
            FunctionModel functionModel = functionModels.get(i);
            if (!functionModel.isLock() && !isSelect) {
                functionModel.getSeekBarModel().setSelect(true);
                isSelect = true;
            }
            if (i == functionModels.size() - 1) {
                functionModel.getSeekBarModel().setLastItem(true);
            }
        }
        return functionModels;
    }

    /**
     * Builds the HSI-mode controls of one effect: a hue-and-saturation color indicator, a dim
     * slider and a rate slider, always in that order. Random entries use the same gating as
     * getCctModeFunctionModels but key on the intensity, hue and rate config types. Outside
     * version 1, only five-color devices get any locks.
     */
    private List<FunctionModel> getHsiModeFunctionModels(Context context, int colorCount, int hue, int sat, int dim, boolean isEffectRandom, int effectRandomVersion, EffectType effectType) {
        EffectRandomConfigModel randomConfigModel = EffectRandomConfigLoader.getEffectRandomConfig(context, effectType.getValue());
        List<PresetValueModel> dimValueModels = new ArrayList<>();
        if (randomConfigModel != null && isEffectRandom && effectRandomVersion == 1) {
            if (randomConfigModel.getIntensityValueType() == EffectRandomType.EffectRandomTypeUnselected.getValue()) {
                dimValueModels.add(new PresetValueModel(context.getString(StringResources.random), 0, false));
            }
        }
        dimValueModels.add(new PresetValueModel("25%", 25, false));
        dimValueModels.add(new PresetValueModel("50%", 50, false));
        dimValueModels.add(new PresetValueModel("75%", 75, false));
        List<PresetValueModel> rateValueModels = new ArrayList<>();
        if (randomConfigModel != null && isEffectRandom && effectRandomVersion == 1) {
            if (randomConfigModel.getRateValueType() == EffectRandomType.EffectRandomTypeUnselected.getValue()) {
                rateValueModels.add(new PresetValueModel(context.getString(StringResources.random), 0, false));
            }
        }
        // The title shows both values separated by four spaces, with a percent sign after
        // saturation only.
        String hueAndSatTitle = context.getString(StringResources.hue2) + hue + "    " + context.getString(StringResources.saturation2) + sat + "%";
        String dimTitle = context.getString(StringResources.intensity) + " " + dim + "%";
        String rateTitle = context.getString(StringResources.rate) + " " + "Lv.1";
        String hueLockTitle = context.getString(StringResources.hue) + " " + context.getString(StringResources.lock);
        String rateLockTitle = context.getString(StringResources.rate) + " " + context.getString(StringResources.lock);
        IndicatingColorModel indicatingColorModel = new IndicatingColorModel();
        indicatingColorModel.setTitle(hueAndSatTitle);
        indicatingColorModel.setUnit("%");
        indicatingColorModel.setHue(hue);
        indicatingColorModel.setSat(sat);
        indicatingColorModel.setColor(hue, sat);
        // Only the hue config type is checked; saturation has no separate random flag, and the
        // indicator is also tagged with the Unselected random type.
        if (randomConfigModel != null && isEffectRandom && effectRandomVersion == 1) {
            if (randomConfigModel.getHueValueType() == EffectRandomType.EffectRandomTypeUnselected.getValue()) {
                indicatingColorModel.setRandom(true);
                indicatingColorModel.setEffectRandomType(EffectRandomType.EffectRandomTypeUnselected);
            }
        }
        IndicatingSeekBarModel dimIndicatingSeekBarModel = new IndicatingSeekBarModel();
        dimIndicatingSeekBarModel.setTitle(dimTitle);
        dimIndicatingSeekBarModel.setUnit("%");
        dimIndicatingSeekBarModel.setValue(dim);
        dimIndicatingSeekBarModel.setMultiple(1);
        dimIndicatingSeekBarModel.setMax(100);
        dimIndicatingSeekBarModel.setProgress(dim);
        if (randomConfigModel != null && isEffectRandom && effectRandomVersion == 1) {
            if (randomConfigModel.getIntensityValueType() == EffectRandomType.EffectRandomTypeUnselected.getValue()) {
                dimIndicatingSeekBarModel.setRandom(true);
            }
        }
        IndicatingSeekBarModel rateIndicatingSeekBarModel = new IndicatingSeekBarModel();
        rateIndicatingSeekBarModel.setTitle(rateTitle);
        rateIndicatingSeekBarModel.setUnit("Lv.");
        rateIndicatingSeekBarModel.setValue(1);
        rateIndicatingSeekBarModel.setMultiple(1);
        rateIndicatingSeekBarModel.setMax(4);
        rateIndicatingSeekBarModel.setProgress(0);
        // Rate is the fixed last entry of this list, so its last-item flag is set directly rather
        // than in a loop as in the CCT builder.
        rateIndicatingSeekBarModel.setLastItem(true);
        if (randomConfigModel != null && isEffectRandom && effectRandomVersion == 1) {
            if (randomConfigModel.getRateValueType() == EffectRandomType.EffectRandomTypeUnselected.getValue()) {
                rateIndicatingSeekBarModel.setRandom(true);
            }
        }
        FunctionModel colorFunctionModel = new FunctionModel();
        colorFunctionModel.setFunctionType(FunctionType.HUEAndSAT);
        colorFunctionModel.setItemType(FunctionModel.ITEM_FUNCTION_COLOR);
        colorFunctionModel.setNormalImage(EffectResources.hsiFunctionNormalImages.get(0));
        colorFunctionModel.setSelectedImage(EffectResources.hsiFunctionSelectedImages.get(0));
        FunctionModel dimFunctionModel = new FunctionModel();
        dimFunctionModel.setFunctionType(FunctionType.DIM);
        dimFunctionModel.setItemType(FunctionModel.ITEM_FUNCTION_SEEKBAR);
        dimFunctionModel.setNormalImage(EffectResources.hsiFunctionNormalImages.get(1));
        dimFunctionModel.setSelectedImage(EffectResources.hsiFunctionSelectedImages.get(1));
        dimFunctionModel.setPresetValueModels(dimValueModels);
        FunctionModel rateFunctionModel = new FunctionModel();
        rateFunctionModel.setFunctionType(FunctionType.Rate);
        rateFunctionModel.setItemType(FunctionModel.ITEM_FUNCTION_SEEKBAR);
        rateFunctionModel.setNormalImage(EffectResources.hsiFunctionNormalImages.get(2));
        rateFunctionModel.setSelectedImage(EffectResources.hsiFunctionSelectedImages.get(2));
        if (!rateValueModels.isEmpty()) {
            rateFunctionModel.setPresetValueModels(rateValueModels);
        }
        // Under version 1, SOS locks rate and CCTChase locks the color indicator; otherwise the
        // same happens only on five-color devices, where Party also locks rate. A locked color
        // indicator is forced to saturation 100 and retitled as a hue lock.
        if (effectRandomVersion == 1) {
            if (effectType == EffectType.SOS) {
                rateFunctionModel.setLock(true);
                rateIndicatingSeekBarModel.setTitle(rateLockTitle);
            } else if (effectType == EffectType.CCTChase) {
                colorFunctionModel.setLock(true);
                indicatingColorModel.setSat(100);
                indicatingColorModel.setTitle(hueLockTitle);
            }
        } else {
            if (colorCount == DeviceColorNumber.Five.getValue()) {
                if (effectType == EffectType.SOS || effectType == EffectType.Party) {
                    rateFunctionModel.setLock(true);
                    rateIndicatingSeekBarModel.setTitle(rateLockTitle);
                } else if (effectType == EffectType.CCTChase) {
                    colorFunctionModel.setLock(true);
                    indicatingColorModel.setSat(100);
                    indicatingColorModel.setTitle(hueLockTitle);
                }
            }
        }
        // At most one item is locked above and dim is never among them, so exactly one control
        // ends up selected: the color indicator when it is free, otherwise dim.
        if (!colorFunctionModel.isLock()) {
            indicatingColorModel.setSelect(true);
        } else if (!dimFunctionModel.isLock()) {
            dimIndicatingSeekBarModel.setSelect(true);
        } else if (!rateFunctionModel.isLock()) {
            rateIndicatingSeekBarModel.setSelect(true);
        }

        colorFunctionModel.setColorModel(indicatingColorModel);
        dimFunctionModel.setSeekBarModel(dimIndicatingSeekBarModel);
        rateFunctionModel.setSeekBarModel(rateIndicatingSeekBarModel);

        List<FunctionModel> functionModels = new ArrayList<>();
        functionModels.add(colorFunctionModel);
        functionModels.add(dimFunctionModel);
        functionModels.add(rateFunctionModel);
        return functionModels;
    }

    /**
     * Builds the fixed controls of the Beacon effect: a police-light indicator starting at the
     * red-white pattern, a dim slider with 25, 50 and 75 percent presets, and a rate slider at
     * Lv.1. Nothing here depends on color count or random settings; only dim comes from the device
     * or group.
     */
    private List<FunctionModel> getPoliceLightFunctionModels(Context context, int dim) {
        List<PresetValueModel> presetValueModels = new ArrayList<>();
        presetValueModels.add(new PresetValueModel("25%", 25, false));
        presetValueModels.add(new PresetValueModel("50%", 50, false));
        presetValueModels.add(new PresetValueModel("75%", 75, false));

        String dimTitle = context.getString(StringResources.dim) + " " + dim + "%";
        String rateTitle = context.getString(StringResources.rate) + " " + "Lv.1";

        IndicatingPoliceLightModel mIndicatingPoliceLightModel = new IndicatingPoliceLightModel();
        mIndicatingPoliceLightModel.setPoliceLightType(PoliceLightType.RedWhite);
        // As the first item the police-light indicator is the selected one; neither slider below
        // is flagged selected.
        mIndicatingPoliceLightModel.setSelect(true);

        IndicatingSeekBarModel dimIndicatingSeekBarModel = new IndicatingSeekBarModel();
        dimIndicatingSeekBarModel.setTitle(dimTitle);
        dimIndicatingSeekBarModel.setUnit("%");
        dimIndicatingSeekBarModel.setValue(dim);
        dimIndicatingSeekBarModel.setMultiple(1);
        dimIndicatingSeekBarModel.setMax(100);
        dimIndicatingSeekBarModel.setProgress(dim);

        IndicatingSeekBarModel rateIndicatingSeekBarModel = new IndicatingSeekBarModel();
        rateIndicatingSeekBarModel.setTitle(rateTitle);
        rateIndicatingSeekBarModel.setUnit("Lv.");
        rateIndicatingSeekBarModel.setValue(1);
        rateIndicatingSeekBarModel.setMultiple(1);
        rateIndicatingSeekBarModel.setMax(4);
        rateIndicatingSeekBarModel.setProgress(0);
        // Rate is the last of the three items, hence its last-item flag.
        rateIndicatingSeekBarModel.setLastItem(true);

        FunctionModel colorFunctionModel = new FunctionModel();
        colorFunctionModel.setFunctionType(FunctionType.Beacon);
        colorFunctionModel.setItemType(FunctionModel.ITEM_FUNCTION_POLICE_LIGHT);
        colorFunctionModel.setNormalImage(EffectResources.policeLightFunctionNormalImages.get(0));
        colorFunctionModel.setSelectedImage(EffectResources.policeLightFunctionSelectedImages.get(0));
        colorFunctionModel.setPoliceLightModel(mIndicatingPoliceLightModel);

        FunctionModel dimFunctionModel = new FunctionModel();
        dimFunctionModel.setFunctionType(FunctionType.DIM);
        dimFunctionModel.setItemType(FunctionModel.ITEM_FUNCTION_SEEKBAR);
        dimFunctionModel.setNormalImage(EffectResources.policeLightFunctionNormalImages.get(1));
        dimFunctionModel.setSelectedImage(EffectResources.policeLightFunctionSelectedImages.get(1));
        dimFunctionModel.setSeekBarModel(dimIndicatingSeekBarModel);
        dimFunctionModel.setPresetValueModels(presetValueModels);

        FunctionModel minFunctionModel3 = new FunctionModel();
        minFunctionModel3.setFunctionType(FunctionType.Rate);
        minFunctionModel3.setItemType(FunctionModel.ITEM_FUNCTION_SEEKBAR);
        minFunctionModel3.setNormalImage(EffectResources.policeLightFunctionNormalImages.get(2));
        minFunctionModel3.setSelectedImage(EffectResources.policeLightFunctionSelectedImages.get(2));
        minFunctionModel3.setSeekBarModel(rateIndicatingSeekBarModel);

        List<FunctionModel> functionModels = new ArrayList<>();
        functionModels.add(colorFunctionModel);
        functionModels.add(dimFunctionModel);
        functionModels.add(minFunctionModel3);
        return functionModels;
    }

    /**
     * Builds the single-color intensity page: one dim slider, selected and titled through the
     * intensity pattern, with 25, 50 and 75 percent presets, borrowing index 1 of the CCT image
     * lists for its icons.
     */
    private IntPageModel setIntPageInitData(Context context, MainViewModel mainViewModel) {
        int dim;
        DeviceModel deviceModel = mainViewModel.getMainPageModelValue().getCurrentDevice();
        GroupModel groupModel = mainViewModel.getMainPageModelValue().getCurrentGroup();
        // Both device and group are fetched above, but only the one chosen by isDeviceOrGroupValue
        // is read.
        if (mainViewModel.isDeviceOrGroupValue()) {
            dim = deviceModel.getIntensity();
        } else {
            dim = groupModel.getIntensity();
        }
        IndicatingSeekBarModel dimIndicatingSeekBarModel = new IndicatingSeekBarModel();
        dimIndicatingSeekBarModel.setTitle(String.format(context.getString(StringResources.intensity2), dim));
        dimIndicatingSeekBarModel.setUnit("%");
        dimIndicatingSeekBarModel.setValue(dim);
        dimIndicatingSeekBarModel.setMultiple(1);
        dimIndicatingSeekBarModel.setMax(100);
        dimIndicatingSeekBarModel.setProgress(dim);
        dimIndicatingSeekBarModel.setSelect(true);

        FunctionModel dimFunctionModel = new FunctionModel();
        dimFunctionModel.setFunctionType(FunctionType.DIM);
        dimFunctionModel.setItemType(FunctionModel.ITEM_FUNCTION_SEEKBAR);
        dimFunctionModel.setNormalImage(EffectResources.cctFunctionNormalImages.get(1));
        dimFunctionModel.setSelectedImage(EffectResources.cctFunctionSelectedImages.get(1));
        dimFunctionModel.setSeekBarModel(dimIndicatingSeekBarModel);
        dimFunctionModel.setPresetValueModels(new ArrayList<>(Arrays.asList(new PresetValueModel("25%", 25, false), new PresetValueModel("50%", 50, false), new PresetValueModel("75%", 75, false))));

        // The page holds a one-item list; copying into an ArrayList keeps it resizable, unlike the
        // immutable list from Collections.singletonList.
        return new IntPageModel(0, new ArrayList<>(Collections.singletonList(dimFunctionModel)));
    }

    /**
     * Exposed as read-only LiveData so observers cannot write it; writes go through
     * setBottomSwitchIndex.
     */
    public LiveData<Integer> getBottomSwitchIndex() {
        return bottomSwitchIndex;
    }

    public LiveData<Integer> getCctSwitchPagePosition() {
        return cctSwitchPagePosition;
    }

    /**
     * Returns 0 until setCctSwitchPagePosition runs; the value is never null because it starts at
     * 0 and is only set from an int.
     */
    public Integer getCctSwitchPagePositionValue() {
        return cctSwitchPagePosition.getValue();
    }

    public LiveData<Integer> getColorSwitchPagePosition() {
        return colorSwitchPagePosition;
    }

    public LiveData<Integer> getEffectSwitchPagePosition() {
        return effectSwitchPagePosition;
    }

    /**
     * Returns the pager fragments for the current device or group. All five page models are built
     * on every call but stored only when the control page map has no entry for this key; otherwise
     * fragments are rebuilt from the stored models and the new ones are dropped. Color count then
     * picks the fragments: single gives intensity, double gives CCT and gel, five gives CCT, gel
     * and color, each followed by effects when an effect fragment exists. Any other count returns
     * an empty list.
     */
    public ArrayList<Fragment> getFragmentList(Context context, MainViewModel mainViewModel) {
        ArrayList<Fragment> fragments = new ArrayList<>();
        IntPageModel intPageModel = setIntPageInitData(context, mainViewModel);
        CctModePageModel cctModePageModel = setCctPageInitData(context, mainViewModel);
        GelPageModel gelPageModel = setGelPageInitData(context, mainViewModel);
        ColorPageModel colorPageModel = setColorPageInitData(context, mainViewModel);
        EffectPageModel effectPageModel = setEffectPageInitData(context, mainViewModel);
        IntFragment intFragment = IntFragment.newInstance(intPageModel);
        CctModeFragment cctModeFragment = CctModeFragment.newInstance(cctModePageModel);
        GelFragment gelFragment = GelFragment.newInstance(gelPageModel);
        ColorFragment colorFragment = ColorFragment.newInstance(colorPageModel);
        // setEffectPageInitData returns null when effects are disabled, and the effect fragment is
        // then left out.
        EffectFragment effectFragment = effectPageModel != null ? EffectFragment.newInstance(effectPageModel) : null;
        DeviceModel deviceModel;
        if (mainViewModel.isDeviceOrGroupValue()) {
            deviceModel = mainViewModel.getMainPageModelValue().getCurrentDevice();
            String deviceKey = deviceModel.getKey();
            // The map comes from the DeviceDataSource singleton, so entries written here outlive
            // this call and this view model; this class adds entries and never removes them.
            HashMap<String, ControlPageModel> controlPageDataMap = DeviceDataSource.getInstance().getControlPageDataMap();
            if (controlPageDataMap.isEmpty() || !controlPageDataMap.containsKey(deviceKey)) {
                if (effectPageModel != null) {
                    // Stored order is fixed at intensity, CCT, gel, color, effect, because the
                    // restore branch reads entries back by index 0 to 4 and casts each to its page
                    // type.
                    controlPageDataMap.put(deviceKey, new ControlPageModel(new ArrayList<>(Arrays.asList(intPageModel, cctModePageModel, gelPageModel, colorPageModel, effectPageModel))));
                } else {
                    controlPageDataMap.put(deviceKey, new ControlPageModel(new ArrayList<>(Arrays.asList(intPageModel, cctModePageModel, gelPageModel, colorPageModel))));
                }
            } else {
                ControlPageModel controlPageModel = controlPageDataMap.get(deviceKey);
                // A key mapped to null leaves the freshly built fragments in use without storing
                // anything.
                if (controlPageModel != null) {
                    List<Serializable> configurePageData = controlPageModel.getConfigurePageData();
                    intFragment = IntFragment.newInstance((IntPageModel) configurePageData.get(0));
                    cctModeFragment = CctModeFragment.newInstance((CctModePageModel) configurePageData.get(1));
                    gelFragment = GelFragment.newInstance((GelPageModel) configurePageData.get(2));
                    colorFragment = ColorFragment.newInstance((ColorPageModel) configurePageData.get(3));
                    // A stored list holds five entries only when it included an effect model. With
                    // four, effectFragment keeps the freshly built one, so a device stored while
                    // its effects were disabled but enabled now still gets an effect fragment,
                    // built from new data.
                    if (configurePageData.size() == 5) {
                        effectFragment = EffectFragment.newInstance((EffectPageModel) configurePageData.get(4));
                    }
                }
            }
            // These per-count fragment orders are what getTabName and setPageChangePosition index
            // into, so all three must change together.
            if (deviceModel.getProductColorCount() == DeviceColorNumber.Single.getValue()) {
                fragments.addAll(effectFragment != null ? Arrays.asList(intFragment, effectFragment) : Collections.singletonList(intFragment));
            } else if (deviceModel.getProductColorCount() == DeviceColorNumber.Double.getValue()) {
                fragments.addAll(effectFragment != null ? Arrays.asList(cctModeFragment, gelFragment, effectFragment) : Arrays.asList(cctModeFragment, gelFragment));
            } else if (deviceModel.getProductColorCount() == DeviceColorNumber.Five.getValue()) {
                fragments.addAll(effectFragment != null ? Arrays.asList(cctModeFragment, gelFragment, colorFragment, effectFragment) : Arrays.asList(cctModeFragment, gelFragment, colorFragment));
            }
        } else {
            GroupModel groupModel = mainViewModel.getMainPageModelValue().getCurrentGroup();
            // A group's key is the decimal string of its group id, kept in the same map that holds
            // device keys.
            String groupKey = Integer.toString(groupModel.getGroupId());
            HashMap<String, ControlPageModel> controlPageModelHashMap = DeviceDataSource.getInstance().getControlPageDataMap();
            if (controlPageModelHashMap.isEmpty() || !controlPageModelHashMap.containsKey(groupKey)) {
                if (effectPageModel != null) {
                    controlPageModelHashMap.put(groupKey, new ControlPageModel(new ArrayList<>(Arrays.asList(intPageModel, cctModePageModel, gelPageModel, colorPageModel, effectPageModel))));
                } else {
                    controlPageModelHashMap.put(groupKey, new ControlPageModel(new ArrayList<>(Arrays.asList(intPageModel, cctModePageModel, gelPageModel, colorPageModel))));
                }
            } else {
                ControlPageModel controlPageModel = controlPageModelHashMap.get(groupKey);
                if (controlPageModel != null) {
                    List<Serializable> configurePageData = controlPageModel.getConfigurePageData();
                    intFragment = IntFragment.newInstance((IntPageModel) configurePageData.get(0));
                    cctModeFragment = CctModeFragment.newInstance((CctModePageModel) configurePageData.get(1));
                    gelFragment = GelFragment.newInstance((GelPageModel) configurePageData.get(2));
                    colorFragment = ColorFragment.newInstance((ColorPageModel) configurePageData.get(3));
                    if (configurePageData.size() == 5) {
                        effectFragment = EffectFragment.newInstance((EffectPageModel) configurePageData.get(4));
                    }
                }
            }
            if (groupModel.getProductColorCount() == DeviceColorNumber.Single.getValue()) {
                fragments.addAll(effectFragment != null ? Arrays.asList(intFragment, effectFragment) : Collections.singletonList(intFragment));
            } else if (groupModel.getProductColorCount() == DeviceColorNumber.Double.getValue()) {
                fragments.addAll(effectFragment != null ? Arrays.asList(cctModeFragment, gelFragment, effectFragment) : Arrays.asList(cctModeFragment, gelFragment));
            } else if (groupModel.getProductColorCount() == DeviceColorNumber.Five.getValue()) {
                fragments.addAll(effectFragment != null ? Arrays.asList(cctModeFragment, gelFragment, colorFragment, effectFragment) : Arrays.asList(cctModeFragment, gelFragment, colorFragment));
            }
        }
        return fragments;
    }

    /**
     * Returns the tab title at position, in the same per-count order as getFragmentList. For a
     * color count matching none of the three cases the array stays empty and any position throws
     * ArrayIndexOutOfBoundsException, as does a position past the end of a filled array.
     */
    public String getTabName(Context context, MainViewModel mainViewModel, int position) {
        String[] tabNames = new String[0];
        if (mainViewModel.isDeviceOrGroupValue()) {
            DeviceModel deviceModel = mainViewModel.getMainPageModelValue().getCurrentDevice();
            if (deviceModel.getProductColorCount() == DeviceColorNumber.Single.getValue()) {
                tabNames = new String[]{context.getString(StringResources.intensity), context.getString(StringResources.effect)};
            } else if (deviceModel.getProductColorCount() == DeviceColorNumber.Double.getValue()) {
                tabNames = new String[]{context.getString(StringResources.cctMode), context.getString(StringResources.gel), context.getString(StringResources.effect)};
            } else if (deviceModel.getProductColorCount() == DeviceColorNumber.Five.getValue()) {
                tabNames = new String[]{context.getString(StringResources.cctMode), context.getString(StringResources.gel), context.getString(StringResources.color), context.getString(StringResources.effect)};
            }
        } else {
            GroupModel groupModel = mainViewModel.getMainPageModelValue().getCurrentGroup();
            if (groupModel.getProductColorCount() == DeviceColorNumber.Single.getValue()) {
                tabNames = new String[]{context.getString(StringResources.intensity), context.getString(StringResources.effect)};
            } else if (groupModel.getProductColorCount() == DeviceColorNumber.Double.getValue()) {
                tabNames = new String[]{context.getString(StringResources.cctMode), context.getString(StringResources.gel), context.getString(StringResources.effect)};
            } else if (groupModel.getProductColorCount() == DeviceColorNumber.Five.getValue()) {
                tabNames = new String[]{context.getString(StringResources.cctMode), context.getString(StringResources.gel), context.getString(StringResources.color), context.getString(StringResources.effect)};
            }
        }
        return tabNames[position];
    }

    /**
     * LiveData.setValue must run on the main thread, so background callers need to switch threads
     * before calling this.
     */
    public void setBottomSwitchIndex(int index) {
        bottomSwitchIndex.setValue(index);
    }

    /**
     * Builds the CCT page: a CCT slider, an optional GR slider and a dim slider. CCT, its range
     * and step, and dim come from the device or group; GR is read only for a device, while a group
     * always starts at 0.
     */
    public CctModePageModel setCctPageInitData(Context context, MainViewModel mainViewModel) {
        int cct;
        DeviceModel deviceModel = mainViewModel.getMainPageModelValue().getCurrentDevice();
        GroupModel groupModel = mainViewModel.getMainPageModelValue().getCurrentGroup();
        if (mainViewModel.isDeviceOrGroupValue()) {
            cct = deviceModel.getCct();
        } else {
            cct = groupModel.getCct();
        }
        int minCct;
        if (mainViewModel.isDeviceOrGroupValue()) {
            minCct = deviceModel.getMinimumCctValue();
        } else {
            minCct = groupModel.getMinimumCctValue();
        }
        int maxCct = mainViewModel.isDeviceOrGroupValue() ? deviceModel.getMaximumCctValue() : groupModel.getMaximumCctValue();
        int cctMultiple;
        if (mainViewModel.isDeviceOrGroupValue()) {
            cctMultiple = deviceModel.getCctMultiple();
        } else {
            cctMultiple = groupModel.getCctMultiple();
        }
        int gr;
        if (mainViewModel.isDeviceOrGroupValue()) {
            gr = deviceModel.getGr();
        } else {
            gr = 0;
        }
        int dim;
        if (mainViewModel.isDeviceOrGroupValue()) {
            dim = deviceModel.getIntensity();
        } else {
            dim = groupModel.getIntensity();
        }
        boolean isHasGrForCctMode = mainViewModel.isDeviceOrGroupValue() ? deviceModel.isHasGrForCctMode() : groupModel.isHasGrForCctMode();
        String grTitle = "";
        // The title turns the sign into a letter: a gr of -3 reads as G3, 4 reads as R4, and 0
        // reads as 0, each after two spaces.
        if (gr < 0) {
            grTitle = context.getString(StringResources.gr) + "  G" + Math.abs(gr);
        } else if (gr > 0) {
            grTitle = context.getString(StringResources.gr) + "  R" + gr;
        } else {
            grTitle = context.getString(StringResources.gr) + "  " + gr;
        }
        IndicatingSeekBarModel cctIndicatingSeekBarModel = new IndicatingSeekBarModel();
        cctIndicatingSeekBarModel.setTitle(String.format(context.getString(StringResources.cct2), cct));
        cctIndicatingSeekBarModel.setUnit("K");
        cctIndicatingSeekBarModel.setValue(cct);
        cctIndicatingSeekBarModel.setMultiple(cctMultiple);
        cctIndicatingSeekBarModel.setMinValue(minCct);
        // Same CCT mapping as the effect builder: minCct 2700, maxCct 6500 and cctMultiple 50 give
        // max 76, and cct 4300 gives progress 32; a cct of 0 maps to progress 0.
        cctIndicatingSeekBarModel.setMax((maxCct - minCct) / cctMultiple);
        cctIndicatingSeekBarModel.setProgress(cct != 0 ? (cct - minCct) / cctMultiple : 0);
        // CCT is always the first item, so its slider is the selected one.
        cctIndicatingSeekBarModel.setSelect(true);
        IndicatingSeekBarModel grIndicatingSeekBarModel = new IndicatingSeekBarModel();
        grIndicatingSeekBarModel.setTitle(grTitle);
        grIndicatingSeekBarModel.setValue(gr);
        grIndicatingSeekBarModel.setMultiple(1);
        grIndicatingSeekBarModel.setMax(20);
        // Centers gr on the 0 to 20 range: gr -3 gives progress 7, gr 4 gives 14, and 0 sits at
        // 10, the value the Reset preset uses.
        grIndicatingSeekBarModel.setProgress(gr + 10);
        IndicatingSeekBarModel dimIndicatingSeekBarModel = new IndicatingSeekBarModel();
        dimIndicatingSeekBarModel.setTitle(String.format(context.getString(StringResources.dim2), dim));
        dimIndicatingSeekBarModel.setUnit("%");
        dimIndicatingSeekBarModel.setValue(dim);
        dimIndicatingSeekBarModel.setMultiple(1);
        dimIndicatingSeekBarModel.setMax(100);
        dimIndicatingSeekBarModel.setProgress(dim);
        // Dim is the final item whether or not GR is inserted, so it carries the last-item flag.
        dimIndicatingSeekBarModel.setLastItem(true);

        FunctionModel cctFunctionModel = new FunctionModel();
        cctFunctionModel.setFunctionType(FunctionType.CCT);
        cctFunctionModel.setItemType(FunctionModel.ITEM_FUNCTION_SEEKBAR);
        cctFunctionModel.setNormalImage(EffectResources.cctFunctionNormalImages.get(0));
        cctFunctionModel.setSelectedImage(EffectResources.cctFunctionSelectedImages.get(0));
        cctFunctionModel.setSeekBarModel(cctIndicatingSeekBarModel);
        cctFunctionModel.setPresetValueModels(new ArrayList<>(Arrays.asList(new PresetValueModel("3200K", 3200, false), new PresetValueModel("4300K", 4300, false), new PresetValueModel("5600K", 5600, false))));

        FunctionModel grFunctionModel = new FunctionModel();
        grFunctionModel.setFunctionType(FunctionType.GR);
        grFunctionModel.setItemType(FunctionModel.ITEM_FUNCTION_SEEKBAR);
        grFunctionModel.setNormalImage(EffectResources.cctFunctionNormalImages.get(3));
        grFunctionModel.setSelectedImage(EffectResources.cctFunctionSelectedImages.get(3));
        grFunctionModel.setSeekBarModel(grIndicatingSeekBarModel);
        grFunctionModel.setPresetValueModels(new ArrayList<>(Collections.singletonList(new PresetValueModel(context.getString(StringResources.reset), 10, false))));

        FunctionModel functionModel = new FunctionModel();
        functionModel.setFunctionType(FunctionType.DIM);
        functionModel.setItemType(FunctionModel.ITEM_FUNCTION_SEEKBAR);
        functionModel.setNormalImage(EffectResources.cctFunctionNormalImages.get(1));
        functionModel.setSelectedImage(EffectResources.cctFunctionSelectedImages.get(1));
        functionModel.setSeekBarModel(dimIndicatingSeekBarModel);
        functionModel.setPresetValueModels(new ArrayList<>(Arrays.asList(new PresetValueModel("25%", 25, false), new PresetValueModel("50%", 50, false), new PresetValueModel("75%", 75, false))));

        List<FunctionModel> functionModels = new ArrayList<>();
        functionModels.add(cctFunctionModel);
        // GR sits between CCT and dim only when the device or group reports it for CCT mode.
        if (isHasGrForCctMode) {
            functionModels.add(grFunctionModel);
        }
        functionModels.add(functionModel);
        return new CctModePageModel(0, functionModels);
    }

    public void setCctSwitchPagePosition(int position) {
        cctSwitchPagePosition.setValue(position);
    }

    /**
     * Builds the color page from hue, saturation and intensity as two independent lists, the
     * adjust sliders and the color disk, each with its own dim slider fed the same intensity.
     */
    public ColorPageModel setColorPageInitData(Context context, MainViewModel mainViewModel) {
        int hue, sat, dim;
        DeviceModel deviceModel = mainViewModel.getMainPageModelValue().getCurrentDevice();
        GroupModel groupModel = mainViewModel.getMainPageModelValue().getCurrentGroup();
        hue = mainViewModel.isDeviceOrGroupValue() ? deviceModel.getHue() : groupModel.getHue();
        sat = mainViewModel.isDeviceOrGroupValue() ? deviceModel.getSaturation() : groupModel.getSaturation();
        dim = mainViewModel.isDeviceOrGroupValue() ? deviceModel.getIntensity() : groupModel.getIntensity();
        return new ColorPageModel(0, 0, createColorAdjustFunctionModels(context, hue, sat, dim), createColorDiskFunctionModels(context, dim));
    }

    public void setColorSwitchPagePosition(int position) {
        colorSwitchPagePosition.setValue(position);
    }

    /**
     * Builds the effect page, or returns null when the device or group has effects disabled. The
     * effect types come from a list chosen by color count; an unmatched count yields a page with
     * empty lists. For each non-Beacon type a CCT-mode and an HSI-mode effect model are built,
     * each with its own controls, but the HSI list is attached only for five-color devices.
     */
    public EffectPageModel setEffectPageInitData(Context context, MainViewModel mainViewModel) {
        int colorCount, cct, minCct, maxCct, cctMultiple, hue, sat, dim;
        boolean isHasGrForCctMode, isEffectRandom;
        int effectRandomVersion;
        DeviceModel deviceModel = mainViewModel.getMainPageModelValue().getCurrentDevice();
        GroupModel groupModel = mainViewModel.getMainPageModelValue().getCurrentGroup();
        // The disabled check comes first, so none of the reads below happen when effects are off.
        if (mainViewModel.isDeviceOrGroupValue() ? deviceModel.isEffectDisable() : groupModel.isEffectDisable()) {
            return null;
        }
        colorCount = mainViewModel.isDeviceOrGroupValue() ? deviceModel.getProductColorCount() : groupModel.getProductColorCount();
        cct = mainViewModel.isDeviceOrGroupValue() ? deviceModel.getCct() : groupModel.getCct();
        minCct = mainViewModel.isDeviceOrGroupValue() ? deviceModel.getMinimumCctValue() : groupModel.getMinimumCctValue();
        maxCct = mainViewModel.isDeviceOrGroupValue() ? deviceModel.getMaximumCctValue() : groupModel.getMaximumCctValue();
        cctMultiple = mainViewModel.isDeviceOrGroupValue() ? deviceModel.getCctMultiple() : groupModel.getCctMultiple();
        hue = mainViewModel.isDeviceOrGroupValue() ? deviceModel.getHue() : groupModel.getHue();
        sat = mainViewModel.isDeviceOrGroupValue() ? deviceModel.getSaturation() : groupModel.getSaturation();
        dim = mainViewModel.isDeviceOrGroupValue() ? deviceModel.getIntensity() : groupModel.getIntensity();
        // The effect GR flag comes from isHasGR, a different getter from the isHasGrForCctMode
        // used by the CCT page.
        isHasGrForCctMode = mainViewModel.isDeviceOrGroupValue() ? deviceModel.isHasGR() : groupModel.isHasGR();
        isEffectRandom = mainViewModel.isDeviceOrGroupValue() ? deviceModel.isEffectRandom() : groupModel.isEffectRandom();
        effectRandomVersion = mainViewModel.isDeviceOrGroupValue() ? deviceModel.getEffectRandomVersion() : groupModel.getEffectRandomVersion();
        List<EffectType> effectTypes = new ArrayList<>();
        if (colorCount == DeviceColorNumber.Single.getValue()) {
            effectTypes.addAll(EffectResources.singleColorEffectTypes);
        } else if (colorCount == DeviceColorNumber.Double.getValue()) {
            effectTypes.addAll(EffectResources.doubleColorEffectTypes);
        } else if (colorCount == DeviceColorNumber.Five.getValue()) {
            effectTypes.addAll(EffectResources.fiveColorEffectTypes);
        }
        // Each iteration adds exactly one model to each list, so add(i, ...) always inserts at the
        // current end and acts as an append.
        List<EffectModel> effectModels1 = new ArrayList<>(effectTypes.size());
        List<EffectModel> effectModels2 = new ArrayList<>(effectTypes.size());
        for (int i = 0; i < effectTypes.size(); i++) {
            EffectType effectType = effectTypes.get(i);
            // Beacon uses one model with police-light controls, placed in both lists as the same
            // instance, so a change made through one list shows in the other; it is never marked
            // selected, even at index 0.
            if (effectType == (EffectType.Beacon)) {
                EffectModel effectModel = new EffectModel();
                effectModel.setEffectType(effectType);
                effectModel.setName(context.getString(EffectResources.effectNameResIds.get(effectType.getValue())));
                effectModel.setNormalImage(EffectResources.effectNormalImages.get(effectType.getValue()));
                effectModel.setSelectedImage(EffectResources.effectSelectedImages.get(effectType.getValue()));
                effectModel.setSelect(false);
                effectModel.setFunctionModels(getPoliceLightFunctionModels(context, dim));
                effectModels1.add(i, effectModel);
                effectModels2.add(i, effectModel);
            } else {
                EffectModel effectModel1 = new EffectModel();
                effectModel1.setEffectType(effectType);
                effectModel1.setName(context.getString(EffectResources.effectNameResIds.get(effectType.getValue())));
                effectModel1.setNormalImage(EffectResources.effectNormalImages.get(effectType.getValue()));
                effectModel1.setSelectedImage(EffectResources.effectSelectedImages.get(effectType.getValue()));
                // Only the effect at the head of the type list starts selected.
                effectModel1.setSelect(i == 0);
                List<FunctionModel> cctModeFunctionModels = getCctModeFunctionModels(context, colorCount, cct, minCct, maxCct, cctMultiple, dim, isHasGrForCctMode, isEffectRandom, effectRandomVersion, effectType);
                // Index of the first unlocked control, defaulting to 0. Example: on a double-color
                // device outside version 1, TV locks CCT at index 0, so the index becomes 1.
                int selectFunctionIndex = 0;
                for (int j = 0; j < cctModeFunctionModels.size(); j++) {
                    FunctionModel functionModel = cctModeFunctionModels.get(j);
                    if (!functionModel.isLock()) {
                        selectFunctionIndex = j;
                        break;
                    }
                }
                // The index is stored only for the combinations where CCT can be locked at the
                // head of the list; other effects keep EffectModel's own default. Under version 1
                // a double-color TV effect has no lock, so 0 is stored.
                if (colorCount == DeviceColorNumber.Double.getValue()) {
                    if (effectType == EffectType.CCTChase || effectType == EffectType.TV) {
                        effectModel1.setSelectFunctionIndex(selectFunctionIndex);
                    }
                } else if (colorCount == DeviceColorNumber.Five.getValue()) {
                    if (effectType == EffectType.CCTChase) {
                        effectModel1.setSelectFunctionIndex(selectFunctionIndex);
                    }
                }
                effectModel1.setFunctionModels(cctModeFunctionModels);
                effectModels1.add(i, effectModel1);

                EffectModel effectModel2 = new EffectModel();
                effectModel2.setEffectType(effectType);
                effectModel2.setName(context.getString(EffectResources.effectNameResIds.get(effectType.getValue())));
                effectModel2.setNormalImage(EffectResources.effectNormalImages.get(effectType.getValue()));
                effectModel2.setSelectedImage(EffectResources.effectSelectedImages.get(effectType.getValue()));
                effectModel2.setSelect(i == 0);
                List<FunctionModel> hsiModeFunctionModels = getHsiModeFunctionModels(context, colorCount, hue, sat, dim, isEffectRandom, effectRandomVersion, effectType);
                int selectFunctionIndex2 = 0;
                for (int j = 0; j < hsiModeFunctionModels.size(); j++) {
                    FunctionModel functionModel = hsiModeFunctionModels.get(j);
                    if (!functionModel.isLock()) {
                        selectFunctionIndex2 = j;
                        break;
                    }
                }
                // In the HSI list only CCTChase can lock the color indicator at index 0; when it
                // does, this index is 1.
                if (effectType == EffectType.CCTChase) {
                    effectModel2.setSelectFunctionIndex(selectFunctionIndex2);
                }
                effectModel2.setFunctionModels(hsiModeFunctionModels);
                effectModels2.add(i, effectModel2);
            }
        }
        EffectPageModel mEffectPageModel = new EffectPageModel();
        mEffectPageModel.setCctEffectModes(effectModels1);
        // For single- and double-color devices the HSI models are built but not attached.
        if (colorCount == DeviceColorNumber.Five.getValue()) {
            mEffectPageModel.setHsiEffectModes(effectModels2);
        }
        return mEffectPageModel;
    }

    public void setEffectSwitchPagePosition(int position) {
        effectSwitchPagePosition.setValue(position);
    }

    /**
     * Builds the gel page: a gel indicator starting at 3000 with white color and a title joined
     * from the ctb and without strings, plus a selected dim slider with 25, 50 and 75 percent
     * presets. Unlike the other pages neither item is given images, and the page model receives 1
     * where the other pages pass 0.
     */
    public GelPageModel setGelPageInitData(Context context, MainViewModel mainViewModel) {
        int dim;
        DeviceModel deviceModel = mainViewModel.getMainPageModelValue().getCurrentDevice();
        GroupModel groupModel = mainViewModel.getMainPageModelValue().getCurrentGroup();
        dim = mainViewModel.isDeviceOrGroupValue() ? deviceModel.getIntensity() : groupModel.getIntensity();
        String ctbOrCtoTitle = context.getString(StringResources.ctb) + " " + context.getString(StringResources.without);
        IndicatingGelModel indicatingGelModel = new IndicatingGelModel();
        // These starting values are fixed rather than read from the device or group; only dim is
        // read.
        indicatingGelModel.setCct(3000);
        indicatingGelModel.setTitle(ctbOrCtoTitle);
        indicatingGelModel.setColor(Color.WHITE);

        IndicatingSeekBarModel dimIndicatingSeekBarModel = new IndicatingSeekBarModel();
        dimIndicatingSeekBarModel.setTitle(String.format(context.getString(StringResources.dim2), dim));
        dimIndicatingSeekBarModel.setUnit("%");
        dimIndicatingSeekBarModel.setValue(dim);
        dimIndicatingSeekBarModel.setMultiple(1);
        dimIndicatingSeekBarModel.setMax(100);
        dimIndicatingSeekBarModel.setProgress(dim);
        dimIndicatingSeekBarModel.setSelect(true);
        FunctionModel ctbOrCtoFunctionModel = new FunctionModel();
        ctbOrCtoFunctionModel.setFunctionType(FunctionType.CTBOrCTO);
        ctbOrCtoFunctionModel.setItemType(FunctionModel.ITEM_FUNCTION_GEL);
        ctbOrCtoFunctionModel.setGelModel(indicatingGelModel);

        FunctionModel dimFunctionModel = new FunctionModel();
        dimFunctionModel.setFunctionType(FunctionType.DIM);
        dimFunctionModel.setItemType(FunctionModel.ITEM_FUNCTION_SEEKBAR);
        dimFunctionModel.setSeekBarModel(dimIndicatingSeekBarModel);
        dimFunctionModel.setPresetValueModels(new ArrayList<>(Arrays.asList(new PresetValueModel("25%", 25, false), new PresetValueModel("50%", 50, false), new PresetValueModel("75%", 75, false))));
        return new GelPageModel(1, new ArrayList<>(Arrays.asList(ctbOrCtoFunctionModel, dimFunctionModel)));
    }

    /**
     * Maps a pager position to the bottom switch index, following the page order of
     * getFragmentList. Single: both positions give 0. Double: CCT (0) gives 1, gel and effects (1,
     * 2) give 0. Five: CCT gives 1, gel 0, color 2, effects 3. Positions outside these cases, or
     * an unmatched color count, leave the index unchanged.
     */
    public void setPageChangePosition(MainViewModel mainViewModel, int position) {
        if (mainViewModel.isDeviceOrGroupValue()) {
            DeviceModel deviceModel = mainViewModel.getMainPageModelValue().getCurrentDevice();
            if (deviceModel.getProductColorCount() == DeviceColorNumber.Single.getValue()) {
                if (position == 0) {
                    setBottomSwitchIndex(0);
                } else if (position == 1) {
                    setBottomSwitchIndex(0);
                }
            } else if (deviceModel.getProductColorCount() == DeviceColorNumber.Double.getValue()) {
                if (position == 0) {
                    setBottomSwitchIndex(1);
                } else if (position == 1) {
                    setBottomSwitchIndex(0);
                } else if (position == 2) {
                    setBottomSwitchIndex(0);
                }
            } else if (deviceModel.getProductColorCount() == DeviceColorNumber.Five.getValue()) {
                if (position == 0) {
                    setBottomSwitchIndex(1);
                } else if (position == 1) {
                    setBottomSwitchIndex(0);
                } else if (position == 2) {
                    setBottomSwitchIndex(2);
                } else if (position == 3) {
                    setBottomSwitchIndex(3);
                }
            }
        } else {
            // The group branch repeats the device table exactly, so both must be kept in step when
            // editing.
            GroupModel groupModel = mainViewModel.getMainPageModelValue().getCurrentGroup();
            if (groupModel.getProductColorCount() == DeviceColorNumber.Single.getValue()) {
                if (position == 0) {
                    setBottomSwitchIndex(0);
                } else if (position == 1) {
                    setBottomSwitchIndex(0);
                }
            } else if (groupModel.getProductColorCount() == DeviceColorNumber.Double.getValue()) {
                if (position == 0) {
                    setBottomSwitchIndex(1);
                } else if (position == 1) {
                    setBottomSwitchIndex(0);
                } else if (position == 2) {
                    setBottomSwitchIndex(0);
                }
            } else if (groupModel.getProductColorCount() == DeviceColorNumber.Five.getValue()) {
                if (position == 0) {
                    setBottomSwitchIndex(1);
                } else if (position == 1) {
                    setBottomSwitchIndex(0);
                } else if (position == 2) {
                    setBottomSwitchIndex(2);
                } else if (position == 3) {
                    setBottomSwitchIndex(3);
                }
            }
        }
    }
}
