/*
 * Keeps the effect page's state in LiveData and turns user actions into model changes and light
 * commands. The update methods read the single EffectPageModel, change its CCT or HSI effect lists
 * in place, and publish the same instance again through setEffectPageModel so observers redraw.
 * Unless the current scene is a demo scene, they then refresh the current device's
 * LightConfigureModel through syncLightConfigure and call ControlPackage for either the current
 * device or the current group, as chosen by MainViewModel.isDeviceOrGroupValue(). One effect index
 * is shared by both lists, and each effect keeps its own selected function index.
 * setEffectPageModel has to run before the other methods, because most of them dereference its
 * value.
 */
package com.valmelor.colbor.viewmodel;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.res.StringResources;
import app.res.ViewIds;

import com.valmelor.colbor.base.BaseViewModel;
import com.valmelor.colbor.ble.agreement.ControlPackage;
import com.valmelor.colbor.ble.queue.CommandQueue;
import com.valmelor.colbor.model.DeviceModel;
import com.valmelor.colbor.model.EffectModel;
import com.valmelor.colbor.model.EffectPageModel;
import com.valmelor.colbor.model.FunctionModel;
import com.valmelor.colbor.model.GroupModel;
import com.valmelor.colbor.model.IndicatingColorModel;
import com.valmelor.colbor.model.IndicatingSeekBarModel;
import com.valmelor.colbor.model.LightConfigureModel;
import com.valmelor.colbor.model.MainPageModel;
import com.valmelor.colbor.model.PresetValueModel;
import com.valmelor.colbor.model.base.BaseIndicatingModel;
import com.valmelor.colbor.model.enumerate.BottomConsoleType;
import com.valmelor.colbor.model.enumerate.EffectRandomType;
import com.valmelor.colbor.model.enumerate.EffectType;
import com.valmelor.colbor.model.enumerate.FunctionType;
import com.valmelor.colbor.model.enumerate.LightConfigureModeType;
import com.valmelor.colbor.model.enumerate.PoliceLightType;
import com.valmelor.colbor.utils.LogUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The view model holds no views and no MainViewModel. Each method that talks to a light receives
 * MainViewModel as a parameter, along with a Context for its caption strings.
 */
public class EffectFragmentViewModel extends BaseViewModel {

    /**
     * The page state that every method shares. Its lists and models are changed in place, and the
     * same instance is then set again to notify observers. The value is null until
     * setEffectPageModel is first called.
     */
    private final MutableLiveData<EffectPageModel> mEffectPageModel = new MutableLiveData<>();
    /**
     * The function last chosen for display. Only setFunctionModel and selectHsiFunction write it,
     * and no method in this class reads it back.
     */
    private final MutableLiveData<FunctionModel> mFunctionModel = new MutableLiveData<>();

    /**
     * Resolves the selected effect from the list of the current mode, using the shared effect
     * index. Indexing the HSI list with a position chosen in the CCT list, or the other way round,
     * relies on both lists keeping matching positions.
     */
    private EffectModel getEffectModel() {
        EffectPageModel effectPageModel = getEffectPageModelValue();
        List<EffectModel> effectModels = effectPageModel.isHsiMode() ? effectPageModel.getHsiEffectModels() : effectPageModel.getCctEffectModels();
        return effectModels.get(effectPageModel.getSelectEffectIndex());
    }

    /**
     * Static form of the lookup that takes the page model as an argument and goes one step
     * further, to the selected function of the selected effect. getFunctionTitle, getFunctionValue
     * and getBottomConsoleType use it, so they can answer for any page model a caller passes in.
     */
    private static FunctionModel getFunctionModel(EffectPageModel effectPageModel) {
        List<EffectModel> effectModels = effectPageModel.isHsiMode() ? effectPageModel.getHsiEffectModels() : effectPageModel.getCctEffectModels();
        EffectModel effectModel = effectModels.get(effectPageModel.getSelectEffectIndex());
        return effectModel.getFunctionModels().get(effectModel.getSelectFunctionIndex());
    }

    /**
     * Reads the colour model of function 0 of the selected effect in the HSI list, whatever the
     * current mode. HSI effects are therefore expected to keep their colour function first. The
     * object returned is the live model, so its setters change the page state directly.
     */
    private static IndicatingColorModel getIndicatingColorModel(EffectPageModel effectPageModel) {
        int effectIndex = effectPageModel.getSelectEffectIndex();
        EffectModel effectModel = effectPageModel.getHsiEffectModels().get(effectIndex);
        FunctionModel functionModel = effectModel.getFunctionModels().get(0);
        return functionModel.getColorModel();
    }

    // Applies the intensity to the first DIM function of every effect in the list
    private void updateModeAllEffectIntensity(Context context, List<EffectModel> effectModels, int intensity, boolean isHsiMode) {
        for (int i = 0; i < effectModels.size(); i++) {
            EffectModel effectModel = effectModels.get(i);
            // Clearing the effect's preset index here, together with deselecting its DIM presets
            // below, means a freely set intensity shows no preset as chosen.
            effectModel.setPresetValueIndex(-1);
            List<FunctionModel> functionModels = effectModel.getFunctionModels();
            for (int j = 0; j < functionModels.size(); j++) {
                FunctionModel functionModel = functionModels.get(j);
                if (functionModel.getFunctionType() != FunctionType.DIM) {
                    continue;
                }

                IndicatingSeekBarModel indicatingSeekBarModel = functionModel.getSeekBarModel();
                indicatingSeekBarModel.setProgress(intensity);
                // The stored value is progress times the seek bar's multiple. With a multiple of
                // 1, intensity 40 gives value 40 and a title ending in 40%.
                int value = indicatingSeekBarModel.getMultiple() * intensity;
                indicatingSeekBarModel.setValue(value);
                String dimTitle = context.getString(StringResources.dim) + " " + value + "%";
                String intensityTitle = context.getString(StringResources.intensity) + " " + value + "%";
                // HSI Beacon effects keep the dim caption while other HSI effects get the
                // intensity caption. Every CCT effect uses the dim caption.
                if (isHsiMode) {
                    if (effectModel.getEffectType() == EffectType.Beacon) {
                        indicatingSeekBarModel.setTitle(dimTitle);
                    } else {
                        indicatingSeekBarModel.setTitle(intensityTitle);
                    }
                } else {
                    indicatingSeekBarModel.setTitle(dimTitle);
                }

                // The DIM presets are cleared because the new intensity need not match any of
                // them.
                List<PresetValueModel> presetValueModels = functionModel.getPresetValueModels();
                for (int k = 0; k < presetValueModels.size(); k++) {
                    presetValueModels.get(k).setSelected(false);
                }
                // The loop stops at the first DIM function, so in an effect with several DIM
                // functions only the first is updated.
                break;
            }
        }
    }

    /**
     * Exposed as read-only LiveData so views can observe it while only this class publishes.
     */
    public LiveData<EffectPageModel> getEffectPageModel() {
        return mEffectPageModel;
    }

    /**
     * Returns the stored instance itself. Changes made through it reach observers only once
     * setEffectPageModel is called with it.
     */
    public EffectPageModel getEffectPageModelValue() {
        return mEffectPageModel.getValue();
    }

    public LiveData<FunctionModel> getFunctionModel() {
        return mFunctionModel;
    }

    /**
     * Turns a position among all functions into a position among the unlocked ones by subtracting
     * each locked function at or before it. With functions [locked, A, locked, B], board position
     * 3 finds locks at 2 and 0 and returns 1, which is B's place among the visible functions. A
     * lock at the given position itself is subtracted too.
     * getOperationBoardPositionFromFunctionPosition performs the reverse mapping.
     */
    public int getFunctionPositionFromOperationBoardPosition(int operationBoardPosition) {
        EffectPageModel pageModel = getEffectPageModelValue();
        List<EffectModel> effectModels = pageModel.isHsiMode() ? pageModel.getHsiEffectModels() : pageModel.getCctEffectModels();
        EffectModel effectModel = effectModels.get(pageModel.getSelectEffectIndex());

        List<FunctionModel> functionModels = effectModel.getFunctionModels();

        for (int i = operationBoardPosition; i >= 0; i--) {
            if (functionModels.get(i).isLock()) {
                operationBoardPosition--;
            }
        }

        return operationBoardPosition;
    }

    /**
     * Returns the selected function's seek-bar title, or an empty string when that function has no
     * seek bar.
     */
    public String getFunctionTitle(EffectPageModel effectPageModel) {
        FunctionModel functionModel = getFunctionModel(effectPageModel);
        BaseIndicatingModel baseIndicatingModel = functionModel.getSeekBarModel();
        return baseIndicatingModel != null ? baseIndicatingModel.getTitle() : "";
    }

    /**
     * Returns 0 when the selected function has no seek bar, so callers always get a number.
     */
    public int getFunctionValue(EffectPageModel effectPageModel) {
        FunctionModel functionModel = getFunctionModel(effectPageModel);
        IndicatingSeekBarModel baseIndicatingModel = functionModel.getSeekBarModel();
        return baseIndicatingModel != null ? baseIndicatingModel.getValue() : 0;
    }

    /**
     * Only Beacon, HUEAndSAT and Rate functions get a console of their own. CCT, DIM, GR and any
     * other type keep the SeekBar default.
     */
    public BottomConsoleType getBottomConsoleType(EffectPageModel pageModel) {
        FunctionModel functionModel = getFunctionModel(pageModel);
        BottomConsoleType bottomConsoleType = BottomConsoleType.SeekBar;
        if (functionModel.getFunctionType() == FunctionType.Beacon) {
            bottomConsoleType = BottomConsoleType.Beacon;
        } else if (functionModel.getFunctionType() == FunctionType.HUEAndSAT) {
            bottomConsoleType = BottomConsoleType.HUEAndSAT;
        } else if (functionModel.getFunctionType() == FunctionType.Rate) {
            bottomConsoleType = BottomConsoleType.Rate;
        }
        return bottomConsoleType;
    }

    /**
     * Maps an index among unlocked functions back to the full function list by counting unlocked
     * entries until the requested one is reached. With functions [locked, A, locked, B], position
     * 1 returns 3. A position past the unlocked count ends the loop without a break and returns
     * the last index, and an empty list returns -1.
     */
    public int getOperationBoardPositionFromFunctionPosition(int functionPosition) {
        EffectModel effectModel = getEffectModel();

        int ret_position = -1;

        int displayFunctionIndex = -1;

        for (FunctionModel functionModel : effectModel.getFunctionModels()) {

            ret_position++;

            if (functionModel.isLock()) {
                continue;
            }

            displayFunctionIndex++;

            if (displayFunctionIndex == functionPosition) {
                break;
            }
        }
        return ret_position;
    }

    /**
     * Maps the Beacon function's police-light type to a radio button id. Any type not matched by
     * the first three tests, including null, selects the red-white button.
     */
    public int getPoliceLightCheckedId(FunctionModel functionModel) {
        PoliceLightType policeLightType = functionModel.getPoliceLightModel().getPoliceLightType();
        int rb_id;
        if (policeLightType == PoliceLightType.BlueWhite) {
            rb_id = ViewIds.rb_control_blue_white;
        } else if (policeLightType == PoliceLightType.RedBlue) {
            rb_id = ViewIds.rb_control_red_blue;
        } else if (policeLightType == PoliceLightType.RedBlueWhite) {
            rb_id = ViewIds.rb_control_red_blue_white;
        } else {
            rb_id = ViewIds.rb_control_red_white;
        }
        return rb_id;
    }

    /**
     * Publishes the HUEAndSAT function of the selected effect as the current function. The loop
     * does not stop early, so with several such functions the last one wins, and with none the
     * previous value is kept.
     */
    public void selectHsiFunction() {
        EffectModel effectModel = getEffectModel();
        List<FunctionModel> functionModelList = effectModel.getFunctionModels();
        for (int i = 0; i < functionModelList.size(); i++) {
            FunctionModel functionModel = functionModelList.get(i);
            if (functionModel.getFunctionType() == FunctionType.HUEAndSAT) {
                setFunctionModel(functionModel);
            }
        }
    }

    /**
     * LiveData.setValue notifies observers even when the same instance is passed again, which is
     * how the in-place updates in this class reach the views. Like any setValue call, it must run
     * on the main thread.
     */
    public void setEffectPageModel(EffectPageModel effectPageModel) {
        mEffectPageModel.setValue(effectPageModel);
    }

    public void setFunctionModel(FunctionModel functionModel) {
        mFunctionModel.setValue(functionModel);
    }

    /**
     * Only the mode flag changes. The shared effect index and each effect's function index are
     * reused, so the effect at the same position in the other list becomes current.
     */
    public void switchMode(boolean isHsiMode) {
        EffectPageModel effectPageModel = getEffectPageModelValue();
        effectPageModel.setHsiMode(isHsiMode);
        setEffectPageModel(effectPageModel);
    }

    /**
     * Copies the selected effect of the current mode into the device's LightConfigureModel: the
     * configure mode, the effect type, and one field for each function type found. Beacon effects
     * read only their Beacon, DIM and Rate functions. Other HSI effects read HUEAndSAT, DIM and
     * Rate, and other CCT effects read CCT, DIM, Rate and GR. A random flag is only ever set to
     * true here, never back to false. Callers in this class run it only when
     * isDeviceOrGroupValue() is true.
     */
    public void syncLightConfigure(DeviceModel deviceModel, EffectPageModel effectPageModel) {
        LightConfigureModel mLightModel = deviceModel.getLightConfigureModel();

        if (effectPageModel.isHsiMode()) {
            List<EffectModel> list = effectPageModel.getHsiEffectModels();
            EffectModel effectModel = list.get(effectPageModel.getSelectEffectIndex());
            mLightModel.setConfigureMode(LightConfigureModeType.LightConfigureModeHSIEffect.getValue());

            EffectType effectType = effectModel.getEffectType();
            mLightModel.setEffectType(effectType.getValue());
            List<FunctionModel> functionModels = effectModel.getFunctionModels();

            // The Beacon submode is the police-light type's value, so a Beacon effect needs a
            // police-light model on its Beacon function.
            if (effectType == EffectType.Beacon) {
                for (int i = 0; i < functionModels.size(); i++) {
                    FunctionModel functionModel = functionModels.get(i);
                    if (functionModel.getFunctionType() == FunctionType.Beacon) {
                        mLightModel.setSubmode(functionModel.getPoliceLightModel().getPoliceLightType().getValue());
                    } else if (functionModel.getFunctionType() == FunctionType.DIM) {
                        IndicatingSeekBarModel indicatingSeekBarModel = functionModel.getSeekBarModel();
                        // The DIM random flag is raised when the seek bar's isRandom() is true,
                        // and the stored value is copied either way, so the configure model holds
                        // both.
                        if (indicatingSeekBarModel.isRandom()) {
                            mLightModel.setRandomDIM(true);
                        }
                        mLightModel.setDim(indicatingSeekBarModel.getValue());
                    } else if (functionModel.getFunctionType() == FunctionType.Rate) {
                        IndicatingSeekBarModel indicatingSeekBarModel = functionModel.getSeekBarModel();
                        if (indicatingSeekBarModel.isRandom()) {
                            mLightModel.setRandomRate(true);
                        }
                        mLightModel.setRate(indicatingSeekBarModel.getValue());
                    }
                }
            } else {
                for (int i = 0; i < functionModels.size(); i++) {
                    FunctionModel functionModel = functionModels.get(i);
                    if (functionModel.getFunctionType() == FunctionType.HUEAndSAT) {
                        IndicatingColorModel indicatingColorModel = functionModel.getColorModel();
                        // A random colour model raises the hue and saturation flags together, and
                        // the stored hue and saturation are still copied.
                        if (indicatingColorModel.isRandom()) {
                            mLightModel.setRandomHUE(true);
                            mLightModel.setRandomSaturation(true);
                        }
                        mLightModel.setHue(indicatingColorModel.getHue());
                        mLightModel.setSaturation(indicatingColorModel.getSat());
                    } else if (functionModel.getFunctionType() == FunctionType.DIM) {
                        IndicatingSeekBarModel indicatingSeekBarModel = functionModel.getSeekBarModel();
                        if (indicatingSeekBarModel.isRandom()) {
                            mLightModel.setRandomDIM(true);
                        }
                        mLightModel.setDim(indicatingSeekBarModel.getValue());
                    } else if (functionModel.getFunctionType() == FunctionType.Rate) {
                        IndicatingSeekBarModel indicatingSeekBarModel = functionModel.getSeekBarModel();
                        if (indicatingSeekBarModel.isRandom()) {
                            mLightModel.setRandomRate(true);
                        }
                        mLightModel.setRate(indicatingSeekBarModel.getValue());
                    }
                }
            }
        } else {
            List<EffectModel> list = effectPageModel.getCctEffectModels();
            EffectModel effectModel = list.get(effectPageModel.getSelectEffectIndex());
            mLightModel.setConfigureMode(LightConfigureModeType.LightConfigureModeCCTEffect.getValue());
            EffectType effectType = effectModel.getEffectType();
            mLightModel.setEffectType(effectType.getValue());
            List<FunctionModel> functionModels = effectModel.getFunctionModels();
            if (effectType == EffectType.Beacon) {
                for (int i = 0; i < functionModels.size(); i++) {
                    FunctionModel functionModel = functionModels.get(i);
                    if (functionModel.getFunctionType() == FunctionType.Beacon) {
                        mLightModel.setSubmode(functionModel.getPoliceLightModel().getPoliceLightType().getValue());
                    } else if (functionModel.getFunctionType() == FunctionType.DIM) {
                        IndicatingSeekBarModel indicatingSeekBarModel = functionModel.getSeekBarModel();
                        if (indicatingSeekBarModel.isRandom()) {
                            mLightModel.setRandomDIM(true);
                        }
                        mLightModel.setDim(indicatingSeekBarModel.getValue());
                    } else if (functionModel.getFunctionType() == FunctionType.Rate) {
                        IndicatingSeekBarModel indicatingSeekBarModel = functionModel.getSeekBarModel();
                        if (indicatingSeekBarModel.isRandom()) {
                            mLightModel.setRandomRate(true);
                        }
                        mLightModel.setRate(indicatingSeekBarModel.getValue());
                    }
                }
            } else {
                // Non-Beacon CCT effects are the only ones read for CCT and GR functions.
                for (int i = 0; i < functionModels.size(); i++) {
                    FunctionModel functionModel = functionModels.get(i);
                    IndicatingSeekBarModel indicatingSeekBarModel = functionModel.getSeekBarModel();
                    if (functionModel.getFunctionType() == FunctionType.CCT) {
                        if (indicatingSeekBarModel.isRandom()) {
                            mLightModel.setRandomCCT(true);
                        }
                        mLightModel.setCct(indicatingSeekBarModel.getValue());
                    } else if (functionModel.getFunctionType() == FunctionType.DIM) {
                        if (indicatingSeekBarModel.isRandom()) {
                            mLightModel.setRandomDIM(true);
                        }
                        mLightModel.setDim(indicatingSeekBarModel.getValue());
                    } else if (functionModel.getFunctionType() == FunctionType.Rate) {
                        if (indicatingSeekBarModel.isRandom()) {
                            mLightModel.setRandomRate(true);
                        }
                        mLightModel.setRate(indicatingSeekBarModel.getValue());
                    } else if (functionModel.getFunctionType() == FunctionType.GR) {
                        mLightModel.setGr(indicatingSeekBarModel.getValue());
                    }
                }
            }
        }
    }

    /**
     * Pushes one intensity into every effect of both modes, so changing effect or mode keeps the
     * same brightness. The CCT list must be present, while a null HSI list is skipped. The page
     * model is published once, at the end.
     */
    public void syncUpdateIntensity(Context context, int intensity) {
        EffectPageModel effectPageModel = getEffectPageModelValue();

        List<EffectModel> effectModels = effectPageModel.getCctEffectModels();
        updateModeAllEffectIntensity(context, effectModels, intensity, false);

        List<EffectModel> hsiEffectModels = effectPageModel.getHsiEffectModels();
        if (hsiEffectModels != null) {
            updateModeAllEffectIntensity(context, hsiEffectModels, intensity, true);
        }

        setEffectPageModel(effectPageModel);
    }

    /**
     * Applies a state reported for a CCT effect. It first spreads the intensity over all effects,
     * then finds the first CCT effect whose type value equals effectType, selects it through
     * updateEffect and marks it started. It then copies the CCT, rate, GR and police-light values
     * into that effect's unlocked functions. If no effect matches, only the intensity change is
     * published, and the only commands sent are the ones updateEffect sends.
     */
    public void updateCctLightConfigure(MainViewModel mainViewModel, Context context, int effectType, int cct, boolean isCctRandom, int intensity, boolean isIntensityRandom, int rate, boolean isRateRandom, int gr, int policeLight) {
        syncUpdateIntensity(context, intensity);

        EffectPageModel effectPageModel = getEffectPageModelValue();

        List<EffectModel> effectModels = effectPageModel.getCctEffectModels();


        for (int i = 0; i < effectModels.size(); i++) {
            EffectModel effectModel = effectModels.get(i);
            if (effectModel.getEffectType().getValue() != effectType) {
                continue;
            }

            // 启动效果
            updateEffect(mainViewModel, i);
            // This flag is set after updateEffect, because updateEffect clears it while switching
            // effects. If the matching effect is already selected, updateEffect returns at once
            // and only this flag changes.
            effectPageModel.setStartEffect(true);

            List<FunctionModel> functionModels = effectModel.getFunctionModels();

            for (int j = 0; j < functionModels.size(); j++) {
                FunctionModel functionModel = functionModels.get(j);
                if (functionModel.isLock()) {
                    continue;
                }

                // The police-light type is chosen by comparing each enum constant's value with
                // policeLight; a value that matches nothing leaves the type unchanged. A Beacon
                // effect also hides the effect mode switch and skips the seek-bar handling below.
                if (functionModel.getFunctionType() == FunctionType.Beacon) {
                    PoliceLightType[] policeLightTypes = PoliceLightType.values();
                    for (int k = 0; k < policeLightTypes.length; k++) {
                        PoliceLightType policeLightType = policeLightTypes[k];
                        if (policeLightType.getValue() == policeLight) {
                            functionModel.getPoliceLightModel().setPoliceLightType(policeLightType);
                        }
                    }

                    mainViewModel.setShowEffectModeSwitch(false);
                    continue;
                }

                IndicatingSeekBarModel indicatingSeekBarModel = functionModel.getSeekBarModel();
                List<PresetValueModel> presetValueModels = functionModel.getPresetValueModels();
                if (functionModel.getFunctionType() == FunctionType.CCT) {
                    // Progress is worked back from the Kelvin value with integer division. For
                    // example, cct 5650 with minimum 2700 and multiple 100 gives progress 29,
                    // while the stored value stays 5650.
                    indicatingSeekBarModel.setProgress((cct - indicatingSeekBarModel.getMinValue()) / indicatingSeekBarModel.getMultiple());
                    indicatingSeekBarModel.setValue(cct);

                    String cctTitle = String.format(context.getString(StringResources.cct2), cct);
                    // Presets change only when the seek bar's isRandom() is true. A random CCT
                    // selects preset 0 and clears the rest, and a fixed CCT clears them all.
                    // Otherwise the preset selection is left as it was, and only the title is set.
                    if (indicatingSeekBarModel.isRandom()) {
                        if (isCctRandom) {
                            cctTitle = context.getString(StringResources.cct) + " " + context.getString(StringResources.random);
                            for (int k = 0; k < presetValueModels.size(); k++) {
                                if (k == 0) {
                                    presetValueModels.get(k).setSelected(true);
                                } else {
                                    presetValueModels.get(k).setSelected(false);
                                }
                            }
                        } else {
                            for (int k = 0; k < presetValueModels.size(); k++) {
                                presetValueModels.get(k).setSelected(false);
                            }
                        }
                    }

                    indicatingSeekBarModel.setTitle(cctTitle);
                } else if (functionModel.getFunctionType() == FunctionType.Rate) {
                    // Rate levels start at 1 while progress starts at 0, so rate 1 maps to
                    // progress 0 and the title reads Lv.1.
                    indicatingSeekBarModel.setProgress(rate - 1);
                    indicatingSeekBarModel.setValue(rate);

                    String rateTitle = context.getString(StringResources.rate) + " Lv." + rate;
                    if (indicatingSeekBarModel.isRandom()) {
                        if (isRateRandom) {
                            rateTitle = context.getString(StringResources.rate) + " " + context.getString(StringResources.random);

                            for (int k = 0; k < presetValueModels.size(); k++) {
                                if (k == 0) {
                                    presetValueModels.get(k).setSelected(true);
                                } else {
                                    presetValueModels.get(k).setSelected(false);
                                }
                            }
                        } else {
                            for (int k = 0; k < presetValueModels.size(); k++) {
                                presetValueModels.get(k).setSelected(false);
                            }
                        }
                    }

                    indicatingSeekBarModel.setTitle(rateTitle);
                } else if (functionModel.getFunctionType() == FunctionType.GR) {
                    // GR is centred at progress 10. For example, gr -3 gives progress 7 and the
                    // title G3, gr 4 gives progress 14 and R4, and gr 0 shows the plain number.
                    indicatingSeekBarModel.setProgress(gr + 10);
                    indicatingSeekBarModel.setValue(gr);

                    String grTitle;
                    if (gr < 0) {
                        grTitle = context.getString(StringResources.gr) + "  G" + Math.abs(gr);
                    } else if (gr > 0) {
                        grTitle = context.getString(StringResources.gr) + "  R" + gr;
                    } else {
                        grTitle = context.getString(StringResources.gr) + "  " + gr;
                    }
                    indicatingSeekBarModel.setTitle(grTitle);
                }
            }

            // Only the first matching effect is updated.
            break;
        }

        setEffectPageModel(effectPageModel);
    }

    /**
     * Selects a new effect by index in both lists, stops any running effect and sends an all-zero
     * three-element effect list to the device or group. The same index is written to the CCT list
     * and to the HSI list.
     */
    public void updateEffect(MainViewModel mainViewModel, int newSelectEffectIndex) {
        EffectPageModel effectPageModel = getEffectPageModelValue();

        int oldSelectEffectIndex = effectPageModel.getSelectEffectIndex();
        if (oldSelectEffectIndex == newSelectEffectIndex) {
            // 如果影调没有变，或者变调到了同一个影调，则直接返回
            return;
        }

        effectPageModel.setSelectEffectIndex(newSelectEffectIndex);
        // The queue length is lowered to 3 only when an effect was running before the switch;
        // updateEffectSwitch uses 4 while an effect runs.
        if (effectPageModel.isStartEffect()) {
            CommandQueue.getInstance().setMaxLength(3);
        }
        effectPageModel.setStartEffect(false);

        {
            // Every CCT effect gets its select flag, true only at the new index, so exactly one
            // position is marked when the index is inside the list.
            List<EffectModel> effectModels = effectPageModel.getCctEffectModels();

            for (int i = 0; i < effectModels.size(); i++) {
                EffectModel effectModel = effectModels.get(i);
                effectModel.setSelect(newSelectEffectIndex == i);
            }
        }

        {
            // The HSI list may be null and is then skipped; otherwise it is marked at the same
            // position as the CCT list.
            List<EffectModel> effectModels = effectPageModel.getHsiEffectModels();
            if (effectModels != null) {
                for (int i = 0; i < effectModels.size(); i++) {
                    EffectModel effectModel = effectModels.get(i);
                    effectModel.setSelect(newSelectEffectIndex == i);
                }
            }
        }

        setEffectPageModel(effectPageModel);

        // The device and group are fetched before the demo check but used only after it, so a demo
        // scene gets the model update without any light command.
        MainPageModel mainPageModel = mainViewModel.getMainPageModelValue();
        DeviceModel mDeviceModel = mainPageModel.getCurrentDevice();
        GroupModel mGroupModel = mainPageModel.getCurrentGroup();

        if (mainPageModel.getCurrentScene().isDemoScene()) {
            return;
        }

        // syncLightConfigure runs only for a single device; for a group, only the command below is
        // sent.
        if (mainViewModel.isDeviceOrGroupValue()) {
            syncLightConfigure(mDeviceModel, effectPageModel);
        }

        if (mainViewModel.isDeviceOrGroupValue()) {
            ControlPackage.getInstance().setSingleLightEffect(mainPageModel.getCurrentScene().getSceneId(), mDeviceModel.getAddress(), new ArrayList<>(Arrays.asList(0, 0, 0)));
        } else {
            ControlPackage.getInstance().setGroupLightEffect(mainPageModel.getCurrentScene().getSceneId(), mGroupModel.getGroupId(), new ArrayList<>(Arrays.asList(0, 0, 0)));
        }
    }

    /**
     * Toggles the started flag of the selected effect and sends commands for the new state.
     * Stopping sends the all-zero effect list. Starting sends the effect with its rate and then
     * the current value of each parameter, or a random code where random is selected, so the
     * commands match what the page shows.
     */
    public void updateEffectSwitch(MainViewModel mainViewModel) {
        EffectPageModel effectPageModel = getEffectPageModelValue();
        EffectModel effectModel = effectPageModel.isHsiMode() ? effectPageModel.getHsiEffectModels().get(effectPageModel.getSelectEffectIndex()) : effectPageModel.getCctEffectModels().get(effectPageModel.getSelectEffectIndex());
        List<FunctionModel> functionModels = effectModel.getFunctionModels();
        // The toggle is published before the demo check, so the page switch changes even in a demo
        // scene.
        effectPageModel.setStartEffect(!effectPageModel.isStartEffect());
        setEffectPageModel(effectPageModel);

        MainPageModel mainPageModel = mainViewModel.getMainPageModelValue();
        DeviceModel mDeviceModel = mainPageModel.getCurrentDevice();
        GroupModel mGroupModel = mainPageModel.getCurrentGroup();

        if (mainPageModel.getCurrentScene().isDemoScene()) {
            return;
        }

        if (mainViewModel.isDeviceOrGroupValue()) {
            syncLightConfigure(mDeviceModel, effectPageModel);
        }

        // Stopping lowers the queue length to 3 and sends the same all-zero effect list as
        // updateEffect.
        if (!effectPageModel.isStartEffect()) {
            CommandQueue.getInstance().setMaxLength(3);

            if (mainViewModel.isDeviceOrGroupValue()) {
                ControlPackage.getInstance().setSingleLightEffect(mainPageModel.getCurrentScene().getSceneId(), mDeviceModel.getAddress(), new ArrayList<>(Arrays.asList(0, 0, 0)));
            } else {
                ControlPackage.getInstance().setGroupLightEffect(mainPageModel.getCurrentScene().getSceneId(), mGroupModel.getGroupId(), new ArrayList<>(Arrays.asList(0, 0, 0)));
            }
        } else {
            // Starting raises the queue length to 4 before the effect and parameter commands below
            // are issued.
            CommandQueue.getInstance().setMaxLength(4);

            // Beacon effects are read by fixed positions. Function 0 gives the police-light type,
            // function 1 the intensity progress and function 2 the rate progress, so the list sent
            // is [type value, rate progress + 1, police value]. Reordering a Beacon effect's
            // functions changes what is sent.
            if (effectModel.getEffectType() == EffectType.Beacon) {
                if (mainViewModel.isDeviceOrGroupValue()) {
                    ControlPackage.getInstance().setSingleLightEffect(mainPageModel.getCurrentScene().getSceneId(), mDeviceModel.getAddress(), new ArrayList<>(Arrays.asList(effectModel.getEffectType().getValue(), functionModels.get(2).getSeekBarModel().getProgress() + 1, functionModels.get(0).getPoliceLightModel().getPoliceLightType().getValue())));
                    ControlPackage.getInstance().setSingleInt(mainPageModel.getCurrentScene().getSceneId(), mDeviceModel.getAddress(), functionModels.get(1).getSeekBarModel().getProgress());
                } else {
                    ControlPackage.getInstance().setGroupLightEffect(mainPageModel.getCurrentScene().getSceneId(), mGroupModel.getGroupId(), new ArrayList<>(Arrays.asList(effectModel.getEffectType().getValue(), functionModels.get(2).getSeekBarModel().getProgress() + 1, functionModels.get(0).getPoliceLightModel().getPoliceLightType().getValue())));
                    ControlPackage.getInstance().setGroupInt(mainPageModel.getCurrentScene().getSceneId(), mGroupModel.getGroupId(), functionModels.get(1).getSeekBarModel().getProgress());
                }
            } else {
                // Each Rate function sends the effect command. When its seek bar's isRandom() is
                // true and preset 0 is selected, a fourth element 3 is appended; for example, rate
                // progress 4 sends [type, 5, 0, 3].
                for (int i = 0; i < functionModels.size(); i++) {
                    FunctionModel functionModel = functionModels.get(i);
                    if (functionModel.getFunctionType() == FunctionType.Rate) {
                        if (mainViewModel.isDeviceOrGroupValue()) {
                            if (functionModel.getSeekBarModel().isRandom() && functionModel.getPresetValueModels().get(0).isSelected()) {
                                ControlPackage.getInstance().setSingleLightEffect(mainPageModel.getCurrentScene().getSceneId(), mDeviceModel.getAddress(), new ArrayList<>(Arrays.asList(effectModel.getEffectType().getValue(), functionModel.getSeekBarModel().getProgress() + 1, 0, 3)));
                            } else {
                                ControlPackage.getInstance().setSingleLightEffect(mainPageModel.getCurrentScene().getSceneId(), mDeviceModel.getAddress(), new ArrayList<>(Arrays.asList(effectModel.getEffectType().getValue(), functionModel.getSeekBarModel().getProgress() + 1, 0)));
                            }
                        } else {
                            if (functionModel.getSeekBarModel().isRandom() && functionModel.getPresetValueModels().get(0).isSelected()) {
                                ControlPackage.getInstance().setGroupLightEffect(mainPageModel.getCurrentScene().getSceneId(), mGroupModel.getGroupId(), new ArrayList<>(Arrays.asList(effectModel.getEffectType().getValue(), functionModel.getSeekBarModel().getProgress() + 1, 0, 3)));
                            } else {
                                ControlPackage.getInstance().setGroupLightEffect(mainPageModel.getCurrentScene().getSceneId(), mGroupModel.getGroupId(), new ArrayList<>(Arrays.asList(effectModel.getEffectType().getValue(), functionModel.getSeekBarModel().getProgress() + 1, 0)));
                            }
                        }
                    }
                }

                // A second pass sends the parameters after the effect command. For seek-bar
                // functions, random is recognised by preset 0 being selected; for HUEAndSAT, it is
                // recognised by the colour model's random type being EffectRandomTypeSelected.
                for (int i = 0; i < functionModels.size(); i++) {
                    FunctionModel functionModel = functionModels.get(i);
                    if (functionModel.getFunctionType() == FunctionType.CCT) {
                        if (mainViewModel.isDeviceOrGroupValue()) {
                            if (functionModel.getSeekBarModel().isRandom() && functionModel.getPresetValueModels().get(0).isSelected()) {
                                ControlPackage.getInstance().setSingleParamRandom(mainPageModel.getCurrentScene().getSceneId(), mDeviceModel.getAddress(), 1);
                            } else {
                                ControlPackage.getInstance().setSingleCct(mainPageModel.getCurrentScene().getSceneId(), mDeviceModel.getAddress(), functionModel.getSeekBarModel().getProgress(), mDeviceModel.getMinimumCctValue(), mDeviceModel.getCctMultiple());
                            }
                        } else {
                            if (functionModel.getSeekBarModel().isRandom() && functionModel.getPresetValueModels().get(0).isSelected()) {
                                ControlPackage.getInstance().setGroupParamRandom(mainPageModel.getCurrentScene().getSceneId(), mGroupModel.getGroupId(), 1);
                            } else {
                                ControlPackage.getInstance().setGroupCct(mainPageModel.getCurrentScene().getSceneId(), mGroupModel.getGroupId(), functionModel.getSeekBarModel().getProgress(), mGroupModel.getMinimumCctValue(), mGroupModel.getCctMultiple());
                            }
                        }
                    } else if (functionModel.getFunctionType() == FunctionType.HUEAndSAT) {
                        if (mainViewModel.isDeviceOrGroupValue()) {
                            // Hue and saturation are decided separately on the same condition. A
                            // random colour sends param-random codes 4 and then 5, and a fixed
                            // colour sends hue and then saturation.
                            if (functionModel.getColorModel().isRandom() && functionModel.getColorModel().getEffectRandomType() == EffectRandomType.EffectRandomTypeSelected) {
                                ControlPackage.getInstance().setSingleParamRandom(mainPageModel.getCurrentScene().getSceneId(), mDeviceModel.getAddress(), 4);
                            } else {
                                ControlPackage.getInstance().setSingleHue(mainPageModel.getCurrentScene().getSceneId(), mDeviceModel.getAddress(), functionModel.getColorModel().getHue());
                            }
                            if (functionModel.getColorModel().isRandom() && functionModel.getColorModel().getEffectRandomType() == EffectRandomType.EffectRandomTypeSelected) {
                                ControlPackage.getInstance().setSingleParamRandom(mainPageModel.getCurrentScene().getSceneId(), mDeviceModel.getAddress(), 5);
                            } else {
                                ControlPackage.getInstance().setSingleSat(mainPageModel.getCurrentScene().getSceneId(), mDeviceModel.getAddress(), functionModel.getColorModel().getSat());
                            }
                        } else {
                            if (functionModel.getColorModel().isRandom() && functionModel.getColorModel().getEffectRandomType() == EffectRandomType.EffectRandomTypeSelected) {
                                ControlPackage.getInstance().setGroupParamRandom(mainPageModel.getCurrentScene().getSceneId(), mGroupModel.getGroupId(), 4);
                            } else {
                                ControlPackage.getInstance().setGroupHue(mainPageModel.getCurrentScene().getSceneId(), mGroupModel.getGroupId(), functionModel.getColorModel().getHue());
                            }
                            if (functionModel.getColorModel().isRandom() && functionModel.getColorModel().getEffectRandomType() == EffectRandomType.EffectRandomTypeSelected) {
                                ControlPackage.getInstance().setGroupParamRandom(mainPageModel.getCurrentScene().getSceneId(), mGroupModel.getGroupId(), 5);
                            } else {
                                ControlPackage.getInstance().setGroupSat(mainPageModel.getCurrentScene().getSceneId(), mGroupModel.getGroupId(), functionModel.getColorModel().getSat());
                            }
                        }
                    } else if (functionModel.getFunctionType() == FunctionType.DIM) {
                        if (mainViewModel.isDeviceOrGroupValue()) {
                            if (functionModel.getSeekBarModel().isRandom() && functionModel.getPresetValueModels().get(0).isSelected()) {
                                // DIM random uses code 6 in HSI mode and 3 in CCT mode; a fixed
                                // DIM sends the seek-bar progress as the intensity.
                                ControlPackage.getInstance().setSingleParamRandom(mainPageModel.getCurrentScene().getSceneId(), mDeviceModel.getAddress(), effectPageModel.isHsiMode() ? 6 : 3);
                            } else {
                                ControlPackage.getInstance().setSingleInt(mainPageModel.getCurrentScene().getSceneId(), mDeviceModel.getAddress(), functionModel.getSeekBarModel().getProgress());
                            }
                        } else {
                            if (functionModel.getSeekBarModel().isRandom() && functionModel.getPresetValueModels().get(0).isSelected()) {
                                ControlPackage.getInstance().setGroupParamRandom(mainPageModel.getCurrentScene().getSceneId(), mGroupModel.getGroupId(), effectPageModel.isHsiMode() ? 6 : 3);
                            } else {
                                ControlPackage.getInstance().setGroupInt(mainPageModel.getCurrentScene().getSceneId(), mGroupModel.getGroupId(), functionModel.getSeekBarModel().getProgress());
                            }
                        }
                    } else if (functionModel.getFunctionType() == FunctionType.GR) {
                        // Encoded as in updateFunctionSeekBar: progress - 10, +n as 0x40 | n, else 0x80 | n.
                        int gr = functionModel.getSeekBarModel().getProgress() - 10;
                        // With progress 13, gr is 3 and grValue is 0x43, and progress 7 gives
                        // 0x83. Progress 10 gives 0, which takes the second branch and yields
                        // 0x80.
                        int grValue = gr > 0 ? 0x40 | gr : 0x80 | Math.abs(gr);
                        if (mainViewModel.isDeviceOrGroupValue()) {
                            ControlPackage.getInstance().setSingleGm(mainPageModel.getCurrentScene().getSceneId(), mDeviceModel.getAddress(), grValue);
                        } else {
                            ControlPackage.getInstance().setGroupGm(mainPageModel.getCurrentScene().getSceneId(), mGroupModel.getGroupId(), grValue);
                        }
                    }
                }
            }
        }
    }

    /**
     * Handles a drag on the selected function's seek bar in the current mode. It updates the
     * function's progress, value and title, clears its presets, publishes, and for DIM also writes
     * the intensity into the current device or group. Outside demo scenes it then syncs the device
     * configure model and sends the matching command: CCT and DIM always, Rate only while an
     * effect runs, and GR with the 0x40/0x80 encoding.
     */
    public void updateFunctionSeekBar(MainViewModel mainViewModel, Context context, int progress) {
        EffectPageModel effectPageModel = getEffectPageModelValue();
        List<EffectModel> effectModels = effectPageModel.isHsiMode() ? effectPageModel.getHsiEffectModels() : effectPageModel.getCctEffectModels();
        EffectModel effectModel = effectModels.get(effectPageModel.getSelectEffectIndex());
        int oldFunctionModelIndex = effectModel.getSelectFunctionIndex();
        List<FunctionModel> functionModels = effectModel.getFunctionModels();

        FunctionModel functionModel = functionModels.get(oldFunctionModelIndex);
        IndicatingSeekBarModel indicatingSeekBarModel = functionModel.getSeekBarModel();
        List<PresetValueModel> presetValueModels = functionModel.getPresetValueModels();
        indicatingSeekBarModel.setProgress(progress);
        if (functionModel.getFunctionType() == FunctionType.CCT) {
            // Kelvin value = progress × multiple + minimum. For example, progress 30 with multiple
            // 100 and minimum 2700 gives 5700 and a title ending in 5700K.
            int value = (progress * indicatingSeekBarModel.getMultiple()) + indicatingSeekBarModel.getMinValue();
            indicatingSeekBarModel.setValue(value);
            String cctTitle = context.getString(StringResources.cct) + " " + value + "K";
            indicatingSeekBarModel.setTitle(cctTitle);
        } else if (functionModel.getFunctionType() == FunctionType.DIM) {
            // DIM is shared across effects. The function at the selected function index of every
            // CCT and HSI effect receives the same progress, so the DIM function must sit at the
            // same index in every effect. Each of those effects also has its preset index cleared
            // and its presets deselected.
            List<EffectModel> list = effectPageModel.getCctEffectModels();
            for (int j = 0; j < list.size(); j++) {
                EffectModel _effectModel = list.get(j);
                _effectModel.setPresetValueIndex(-1);
                FunctionModel _functionModel = _effectModel.getFunctionModels().get(oldFunctionModelIndex);
                List<PresetValueModel> _presetValueModels = _functionModel.getPresetValueModels();
                IndicatingSeekBarModel _indicatingSeekBarModel = _functionModel.getSeekBarModel();
                _indicatingSeekBarModel.setProgress(progress);
                int value = progress * _indicatingSeekBarModel.getMultiple();
                _indicatingSeekBarModel.setValue(value);
                String intensityTitle = context.getString(StringResources.dim) + " " + value + "%";
                _indicatingSeekBarModel.setTitle(intensityTitle);
                for (int k = 0; k < _presetValueModels.size(); k++) {
                    _presetValueModels.get(k).setSelected(false);
                }
            }

            list = effectPageModel.getHsiEffectModels();
            if (list != null) {
                for (int j = 0; j < list.size(); j++) {
                    EffectModel _effectModel = list.get(j);
                    _effectModel.setPresetValueIndex(-1);
                    FunctionModel _functionModel = _effectModel.getFunctionModels().get(oldFunctionModelIndex);
                    List<PresetValueModel> _presetValueModels = _functionModel.getPresetValueModels();
                    IndicatingSeekBarModel _indicatingSeekBarModel = _functionModel.getSeekBarModel();
                    _indicatingSeekBarModel.setProgress(progress);
                    int value = progress * _indicatingSeekBarModel.getMultiple();
                    _indicatingSeekBarModel.setValue(value);
                    // HSI effects get the intensity caption here whatever their type, while the
                    // CCT list above uses the dim caption.
                    String intensityTitle = context.getString(StringResources.intensity) + " " + value + "%";
                    _indicatingSeekBarModel.setTitle(intensityTitle);
                    for (int k = 0; k < _presetValueModels.size(); k++) {
                        _presetValueModels.get(k).setSelected(false);
                    }
                }
            }
        } else if (functionModel.getFunctionType() == FunctionType.Rate) {
            // Rate value = progress × multiple + 1. For example, progress 4 with multiple 1 gives
            // Lv.5, the same level that is sent below as progress + 1.
            int value = progress * indicatingSeekBarModel.getMultiple() + 1;
            indicatingSeekBarModel.setValue(value);
            String rateTitle = context.getString(StringResources.rate) + " Lv." + value;
            indicatingSeekBarModel.setTitle(rateTitle);
        } else if (functionModel.getFunctionType() == FunctionType.GR) {
            // The stored value is the distance from the centre without its sign. Progress 6 stores
            // 4 with title G4, and progress 14 stores 4 with title R4, so only the title tells
            // green from red.
            int value = progress - 10;
            String grTitle;
            if (value < 0) {
                value = Math.abs(value);
                grTitle = context.getString(StringResources.gr) + "  G" + value;
            } else if (value > 0) {
                grTitle = context.getString(StringResources.gr) + "  R" + value;
            } else {
                grTitle = context.getString(StringResources.gr) + " " + value;
            }
            indicatingSeekBarModel.setValue(value);
            indicatingSeekBarModel.setTitle(grTitle);
        }


        // DIM presets were already cleared in every effect above. Other types clear only the
        // selected function's presets, and that list may be null.
        if (functionModel.getFunctionType() != FunctionType.DIM) {
            if (presetValueModels != null) {
                for (int i = 0; i < presetValueModels.size(); i++) {
                    presetValueModels.get(i).setSelected(false);
                }
            }
        }

        setEffectPageModel(effectPageModel);

        MainPageModel mainPageModel = mainViewModel.getMainPageModelValue();
        DeviceModel mDeviceModel = mainPageModel.getCurrentDevice();
        GroupModel mGroupModel = mainPageModel.getCurrentGroup();

        // The intensity is stored as raw progress in the device or group, and the main page model
        // is published again. This runs before the demo check, so it also happens in demo scenes.
        if (functionModel.getFunctionType() == FunctionType.DIM) {
            if (mainViewModel.isDeviceOrGroupValue()) {
                mDeviceModel.setIntensity(progress);
            } else {
                mGroupModel.setIntensity(progress);
            }

            mainViewModel.setMainPageModel(mainPageModel);
        }

        if (mainPageModel.getCurrentScene().isDemoScene()) {
            return;
        }

        if (mainViewModel.isDeviceOrGroupValue()) {
            syncLightConfigure(mDeviceModel, effectPageModel);
        }

        // CCT sends the progress together with the target's minimum CCT and multiple, not the
        // Kelvin value computed above.
        if (functionModel.getFunctionType() == FunctionType.CCT) {
            if (mainViewModel.isDeviceOrGroupValue()) {
                ControlPackage.getInstance().setSingleCct(mainPageModel.getCurrentScene().getSceneId(), mDeviceModel.getAddress(), progress, mDeviceModel.getMinimumCctValue(), mDeviceModel.getCctMultiple());
            } else {
                ControlPackage.getInstance().setGroupCct(mainPageModel.getCurrentScene().getSceneId(), mGroupModel.getGroupId(), progress, mGroupModel.getMinimumCctValue(), mGroupModel.getCctMultiple());
            }
        } else if (functionModel.getFunctionType() == FunctionType.DIM) {
            if (mainViewModel.isDeviceOrGroupValue()) {
                ControlPackage.getInstance().setSingleInt(mainPageModel.getCurrentScene().getSceneId(), mDeviceModel.getAddress(), progress);
            } else {
                ControlPackage.getInstance().setGroupInt(mainPageModel.getCurrentScene().getSceneId(), mGroupModel.getGroupId(), progress);
            }
        } else if (functionModel.getFunctionType() == FunctionType.Rate) {
            // A rate change reaches the light only while an effect is started. Beacon effects add
            // function 0's police type as the third element; other effects send 0 there.
            if (effectPageModel.isStartEffect()) {
                if (effectModel.getEffectType() == EffectType.Beacon) {
                    if (mainViewModel.isDeviceOrGroupValue()) {
                        ControlPackage.getInstance().setSingleLightEffect(mainPageModel.getCurrentScene().getSceneId(), mDeviceModel.getAddress(), new ArrayList<>(Arrays.asList(effectModel.getEffectType().getValue(), progress + 1, functionModels.get(0).getPoliceLightModel().getPoliceLightType().getValue())));
                    } else {
                        ControlPackage.getInstance().setGroupLightEffect(mainPageModel.getCurrentScene().getSceneId(), mGroupModel.getGroupId(), new ArrayList<>(Arrays.asList(effectModel.getEffectType().getValue(), progress + 1, functionModels.get(0).getPoliceLightModel().getPoliceLightType().getValue())));
                    }
                } else {
                    if (mainViewModel.isDeviceOrGroupValue()) {
                        ControlPackage.getInstance().setSingleLightEffect(mainPageModel.getCurrentScene().getSceneId(), mDeviceModel.getAddress(), new ArrayList<>(Arrays.asList(effectModel.getEffectType().getValue(), progress + 1, 0)));
                    } else {
                        ControlPackage.getInstance().setGroupLightEffect(mainPageModel.getCurrentScene().getSceneId(), mGroupModel.getGroupId(), new ArrayList<>(Arrays.asList(effectModel.getEffectType().getValue(), progress + 1, 0)));
                    }
                }
            }
        } else if (functionModel.getFunctionType() == FunctionType.GR) {
            // The same GR encoding as in updateEffectSwitch; here progress 10 also yields 0x80.
            int value = progress - 10;
            int mGrValue;
            if (value > 0) {
                mGrValue = 0x40 | value;
            } else {
                mGrValue = (0x80) | Math.abs(value);
            }

            if (mainViewModel.isDeviceOrGroupValue()) {
                ControlPackage.getInstance().setSingleGm(mainPageModel.getCurrentScene().getSceneId(), mDeviceModel.getAddress(), mGrValue);
            } else {
                ControlPackage.getInstance().setGroupGm(mainPageModel.getCurrentScene().getSceneId(), mGroupModel.getGroupId(), mGrValue);
            }
        }
    }

    /**
     * Switches the random mode of the selected HSI colour function, using the HSI list and the
     * selected function whatever the current mode. It returns without any change when the list or
     * the colour model is null, and commands are sent only while an effect is started.
     */
    public void updateHsiColorRandom(MainViewModel mainViewModel, EffectRandomType effectRandomType) {
        EffectPageModel effectPageModel = getEffectPageModelValue();
        List<EffectModel> effectModels = effectPageModel.getHsiEffectModels();
        if (effectModels == null) {
            return;
        }

        int oldSelectEffectIndex = effectPageModel.getSelectEffectIndex();
        EffectModel effectModel = effectModels.get(oldSelectEffectIndex);
        int oldSelectFunctionModelIndex = effectModel.getSelectFunctionIndex();
        List<FunctionModel> functionModels = effectModel.getFunctionModels();
        FunctionModel functionModel = functionModels.get(oldSelectFunctionModelIndex);
        IndicatingColorModel indicatingColorModel = functionModel.getColorModel();
        if (indicatingColorModel == null) {
            return;
        }

        EffectRandomType oldEffectRandomType = indicatingColorModel.getEffectRandomType();
        if (oldEffectRandomType == effectRandomType) {
            // 随机数之间没有改变
            return;
        }

        indicatingColorModel.setEffectRandomType(effectRandomType);

        // The change is published before the demo and started checks, so the page shows the new
        // random mode in every case.
        setEffectPageModel(effectPageModel);

        MainPageModel mainPageModel = mainViewModel.getMainPageModelValue();
        DeviceModel mDeviceModel = mainPageModel.getCurrentDevice();
        GroupModel mGroupModel = mainPageModel.getCurrentGroup();

        if (mainPageModel.getCurrentScene().isDemoScene()) {
            return;
        }

        if (effectPageModel.isStartEffect()) {
            if (mainViewModel.isDeviceOrGroupValue()) {
                syncLightConfigure(mDeviceModel, effectPageModel);
            }

            if (mainViewModel.isDeviceOrGroupValue()) {
                // Selected random sends param-random codes 4 and 5; otherwise the stored hue and
                // saturation are sent.
                if (effectRandomType == EffectRandomType.EffectRandomTypeSelected) {
                    ControlPackage.getInstance().setSingleParamRandom(mainPageModel.getCurrentScene().getSceneId(), mDeviceModel.getAddress(), 4);
                    ControlPackage.getInstance().setSingleParamRandom(mainPageModel.getCurrentScene().getSceneId(), mDeviceModel.getAddress(), 5);
                } else {
                    ControlPackage.getInstance().setSingleHue(mainPageModel.getCurrentScene().getSceneId(), mDeviceModel.getAddress(), indicatingColorModel.getHue());
                    ControlPackage.getInstance().setSingleSat(mainPageModel.getCurrentScene().getSceneId(), mDeviceModel.getAddress(), indicatingColorModel.getSat());
                }
            } else {
                if (effectRandomType == EffectRandomType.EffectRandomTypeSelected) {
                    ControlPackage.getInstance().setGroupParamRandom(mainPageModel.getCurrentScene().getSceneId(), mGroupModel.getGroupId(), 4);
                    ControlPackage.getInstance().setGroupParamRandom(mainPageModel.getCurrentScene().getSceneId(), mGroupModel.getGroupId(), 5);
                } else {
                    ControlPackage.getInstance().setGroupHue(mainPageModel.getCurrentScene().getSceneId(), mGroupModel.getGroupId(), indicatingColorModel.getHue());
                    ControlPackage.getInstance().setGroupSat(mainPageModel.getCurrentScene().getSceneId(), mGroupModel.getGroupId(), indicatingColorModel.getSat());
                }
            }
        }
    }

    /**
     * HSI counterpart of updateCctLightConfigure. It spreads the intensity, selects and starts the
     * first HSI effect whose type value equals effectType, and copies the police-light, hue,
     * saturation and rate values into its unlocked functions. No command is sent beyond what
     * updateEffect sends.
     */
    public void updateHsiLightConfigure(MainViewModel mainViewModel, Context context, int effectType, int hue, boolean isHueRandom, int saturation, boolean isSatRandom, int intensity, boolean isIntensityRandom, int rate, boolean isRateRandom, int policeLight) {
        syncUpdateIntensity(context, intensity);
        EffectPageModel effectPageModel = getEffectPageModelValue();
        // Logs the started flag as it stood before this call changes it.
        LogUtil.i("开启 HSI 灯效：" + effectPageModel.isStartEffect());

        List<EffectModel> effectModels = effectPageModel.getHsiEffectModels();

        for (int i = 0; i < effectModels.size(); i++) {
            EffectModel effectModel = effectModels.get(i);
            if (effectModel.getEffectType().getValue() != effectType) {
                continue;
            }

            // 启动效果
            updateEffect(mainViewModel, i);
            effectPageModel.setStartEffect(true);

            List<FunctionModel> functionModels = effectModel.getFunctionModels();

            for (int j = 0; j < functionModels.size(); j++) {
                FunctionModel functionModel = functionModels.get(j);
                if (functionModel.isLock()) {
                    continue;
                }

                if (functionModel.getFunctionType() == FunctionType.Beacon) {
                    PoliceLightType[] policeLightTypes = PoliceLightType.values();
                    for (int k = 0; k < policeLightTypes.length; k++) {
                        PoliceLightType policeLightType = policeLightTypes[k];
                        if (policeLightType.getValue() == policeLight) {
                            functionModel.getPoliceLightModel().setPoliceLightType(policeLightType);
                        }
                    }

                    mainViewModel.setShowEffectModeSwitch(false);
                    continue;
                }

                if (functionModel.getFunctionType() == FunctionType.HUEAndSAT) {
                    String hueAndSaturation = context.getString(StringResources.hue2) + hue + "    " + context.getString(StringResources.saturation2) + saturation + "%";
                    // getIndicatingColorModel reads function 0 of the selected HSI effect. After
                    // updateEffect(i), that is effect i, so the model written is the matched
                    // effect's colour model when its colour function is first. The title shows the
                    // hue and then the saturation with a percent sign.
                    IndicatingColorModel indicatingColorModel = getIndicatingColorModel(effectPageModel);
                    indicatingColorModel.setTitle(hueAndSaturation);
                    indicatingColorModel.setHue(hue);
                    indicatingColorModel.setSat(saturation);

                    indicatingColorModel.setColor(hue, saturation);

                    // 随机数从 hsb 的色彩值向随机模式转换
                    if (indicatingColorModel.isRandom()) {
                        if (isHueRandom || isSatRandom) {
                            indicatingColorModel.setEffectRandomType(EffectRandomType.EffectRandomTypeSelected);
                        }
                    }
                    continue;
                }

                // Rate is handled as in updateCctLightConfigure: progress is rate - 1, and preset
                // 0 marks random when the seek bar's isRandom() is true.
                if (functionModel.getFunctionType() == FunctionType.Rate) {
                    IndicatingSeekBarModel indicatingSeekBarModel = functionModel.getSeekBarModel();
                    List<PresetValueModel> presetValueModels = functionModel.getPresetValueModels();
                    indicatingSeekBarModel.setProgress(rate - 1);
                    indicatingSeekBarModel.setValue(rate);

                    String rateTitle = context.getString(StringResources.rate) + " Lv." + rate;

                    if (indicatingSeekBarModel.isRandom()) {
                        if (isRateRandom) {
                            rateTitle = context.getString(StringResources.rate) + " " + context.getString(StringResources.random);

                            for (int k = 0; k < presetValueModels.size(); k++) {
                                if (k == 0) {
                                    presetValueModels.get(k).setSelected(true);
                                } else {
                                    presetValueModels.get(k).setSelected(false);
                                }
                            }
                        } else {
                            for (int k = 0; k < presetValueModels.size(); k++) {
                                presetValueModels.get(k).setSelected(false);
                            }
                        }
                    }

                    indicatingSeekBarModel.setTitle(rateTitle);
                }
            }

            break;
        }

        setEffectPageModel(effectPageModel);
    }

    /**
     * Applies a picked colour to the first function of the selected HSI effect, leaves random mode
     * and publishes. Outside demo scenes it sends hue and then saturation to the device or group,
     * whether or not an effect is started.
     */
    public void updateIndicatingColorModel(MainViewModel mainViewModel, int hue, int saturation) {
        EffectPageModel effectPageModel = getEffectPageModelValue();
        IndicatingColorModel indicatingColorModel = getIndicatingColorModel(effectPageModel);
        indicatingColorModel.setHue(hue);
        indicatingColorModel.setSat(saturation);

        indicatingColorModel.setColor(hue, saturation);

        // Picking a colour always sets the random type to unselected, so the next
        // updateEffectSwitch sends the fixed hue and saturation.
        indicatingColorModel.setEffectRandomType(EffectRandomType.EffectRandomTypeUnselected);

        setEffectPageModel(effectPageModel);

        MainPageModel mainPageModel = mainViewModel.getMainPageModelValue();
        DeviceModel mDeviceModel = mainPageModel.getCurrentDevice();
        GroupModel mGroupModel = mainPageModel.getCurrentGroup();

        if (mainPageModel.getCurrentScene().isDemoScene()) {
            return;
        }

        if (mainViewModel.isDeviceOrGroupValue()) {
            syncLightConfigure(mDeviceModel, effectPageModel);
        }

        if (mainViewModel.isDeviceOrGroupValue()) {
            ControlPackage.getInstance().setSingleHue(mainPageModel.getCurrentScene().getSceneId(), mDeviceModel.getAddress(), hue);
            ControlPackage.getInstance().setSingleSat(mainPageModel.getCurrentScene().getSceneId(), mDeviceModel.getAddress(), saturation);
        } else {
            ControlPackage.getInstance().setGroupHue(mainPageModel.getCurrentScene().getSceneId(), mGroupModel.getGroupId(), hue);
            ControlPackage.getInstance().setGroupSat(mainPageModel.getCurrentScene().getSceneId(), mGroupModel.getGroupId(), saturation);
        }
    }

    /**
     * Selects a function by its position among the unlocked functions. The position is converted
     * to a full-list index, stored as the effect's selected function, and only that function's
     * seek bar is marked selected. mFunctionModel is not changed.
     */
    public void updateOperationBoardView(int functionPosition) {

        int operationBoardPosition = getOperationBoardPositionFromFunctionPosition(functionPosition);

        EffectPageModel effectPageModel = getEffectPageModelValue();
        List<EffectModel> effectModels = effectPageModel.isHsiMode() ? effectPageModel.getHsiEffectModels() : effectPageModel.getCctEffectModels();

        EffectModel effectModel = effectModels.get(effectPageModel.getSelectEffectIndex());

        List<FunctionModel> functionModels = effectModel.getFunctionModels();

        effectModel.setSelectFunctionIndex(operationBoardPosition);

        for (int i = 0; i < functionModels.size(); i++) {
            FunctionModel old_functionModel = functionModels.get(i);
            // Functions without a seek bar are skipped, so they never carry the selected mark even
            // when their index is chosen.
            if (old_functionModel.getSeekBarModel() == null) {
                continue;
            }

            old_functionModel.getSeekBarModel().setSelect(operationBoardPosition == i);
        }

        setEffectPageModel(effectPageModel);
    }

    /**
     * Changes the police-light type of the selected Beacon function. The CCT list is used whatever
     * the current mode, and nothing happens unless the selected function is of Beacon type.
     */
    public void updatePoliceLight(MainViewModel mainViewModel, PoliceLightType policeLightType) {
        EffectPageModel effectPageModel = getEffectPageModelValue();
        int oldSelectEffectIndex = effectPageModel.getSelectEffectIndex();
        EffectModel effectModel = effectPageModel.getCctEffectModels().get(oldSelectEffectIndex);
        List<FunctionModel> functionModels = effectModel.getFunctionModels();
        FunctionModel functionModel = functionModels.get(effectModel.getSelectFunctionIndex());

        if (functionModel.getFunctionType() != FunctionType.Beacon) {
            return;
        }
        functionModel.getPoliceLightModel().setPoliceLightType(policeLightType);

        setEffectPageModel(effectPageModel);

        // 控制灯光
        MainPageModel mainPageModel = mainViewModel.getMainPageModelValue();
        DeviceModel mDeviceModel = mainPageModel.getCurrentDevice();
        GroupModel mGroupModel = mainPageModel.getCurrentGroup();
        if (mainPageModel.getCurrentScene().isDemoScene()) {
            return;
        }
        // The new type reaches the light only while an effect is running. It is sent inside the
        // effect command of each Rate function, together with that function's rate progress + 1.
        if (effectPageModel.isStartEffect()) {
            if (mainViewModel.isDeviceOrGroupValue()) {
                syncLightConfigure(mDeviceModel, effectPageModel);
            }

            for (int i = 0; i < functionModels.size(); i++) {
                FunctionModel _functionModel = functionModels.get(i);
                if (_functionModel.getFunctionType() == FunctionType.Rate) {
                    if (mainViewModel.isDeviceOrGroupValue()) {
                        ControlPackage.getInstance().setSingleLightEffect(mainPageModel.getCurrentScene().getSceneId(), mDeviceModel.getAddress(), new ArrayList<>(Arrays.asList(effectModel.getEffectType().getValue(), _functionModel.getSeekBarModel().getProgress() + 1, policeLightType.getValue())));
                    } else {
                        ControlPackage.getInstance().setGroupLightEffect(mainPageModel.getCurrentScene().getSceneId(), mGroupModel.getGroupId(), new ArrayList<>(Arrays.asList(effectModel.getEffectType().getValue(), _functionModel.getSeekBarModel().getProgress() + 1, policeLightType.getValue())));
                    }
                }
            }
        }
    }

    /**
     * Handles a tap on preset presetValueIndex of the selected function. The preset becomes a
     * progress id; the title, value and progress are updated; the preset selection is toggled; and
     * the model is published. For DIM the intensity is also stored in the device or group, and
     * outside demo scenes the command is sent. When the seek bar's isRandom() is true, preset 0
     * acts as a random slot: tapping it keeps the current progress and turns random on or off.
     */
    public void updatePresetValue(MainViewModel mainViewModel, Context context, int presetValueIndex) {
        EffectPageModel effectPageModel = getEffectPageModelValue();

        EffectModel effectModel = getEffectModel();
        List<FunctionModel> functionModels = effectModel.getFunctionModels();

        FunctionModel functionModel = functionModels.get(effectModel.getSelectFunctionIndex());
        IndicatingSeekBarModel indicatingSeekBarModel = functionModel.getSeekBarModel();

        List<PresetValueModel> presetValueModels = functionModel.getPresetValueModels();

        int id;
        // For CCT, the preset holds a Kelvin value that is converted to progress; for example,
        // 5600 with minimum 2700 and multiple 100 gives 29. Other types use the preset value
        // directly as progress.
        if (functionModel.getFunctionType() == FunctionType.CCT) {
            id = (presetValueModels.get(presetValueIndex).getValue() - indicatingSeekBarModel.getMinValue()) / indicatingSeekBarModel.getMultiple();
        } else {
            id = presetValueModels.get(presetValueIndex).getValue();
        }

        // The random slot's own value is ignored and the current progress is kept, so the value
        // and title stay at the current position.
        if (indicatingSeekBarModel.isRandom() && presetValueIndex == 0) {
            id = indicatingSeekBarModel.getProgress();
        }

        if (functionModel.getFunctionType() == FunctionType.CCT) {
            int value = id * indicatingSeekBarModel.getMultiple() + indicatingSeekBarModel.getMinValue();

            indicatingSeekBarModel.setValue(value);
            String cctTitle = context.getString(StringResources.cct) + " " + value + "K";
            // The selection is read before it is toggled further down. An unselected random slot
            // is about to become selected, so the title shows random and the progress is left
            // alone.
            if (indicatingSeekBarModel.isRandom() && presetValueIndex == 0 && !presetValueModels.get(presetValueIndex).isSelected()) {
                cctTitle = context.getString(StringResources.cct) + " " + context.getString(StringResources.random);
            } else {
                indicatingSeekBarModel.setProgress(id);
            }

            indicatingSeekBarModel.setTitle(cctTitle);
        } else if (functionModel.getFunctionType() == FunctionType.DIM) {
            // A DIM preset is applied to every DIM function of every effect in both lists, each
            // with its own multiple, so the intensity stays the same across effects.
            List<EffectModel> effectModelList = effectPageModel.getCctEffectModels();
            if (effectModelList != null) {
                for (int j = 0; j < effectModelList.size(); j++) {
                    EffectModel _effectModel = effectModelList.get(j);
                    List<FunctionModel> _functionModelList = _effectModel.getFunctionModels();

                    for (int k = 0; k < _functionModelList.size(); k++) {
                        FunctionModel _functionModel = _functionModelList.get(k);
                        if (_functionModel.getFunctionType() == FunctionType.DIM) {
                            List<PresetValueModel> _presetValueModels = _functionModel.getPresetValueModels();

                            IndicatingSeekBarModel _indicatingSeekBarModel = _functionModel.getSeekBarModel();
                            int value = id * _indicatingSeekBarModel.getMultiple();
                            _indicatingSeekBarModel.setValue(value);
                            String intensityTitle = context.getString(StringResources.dim) + " " + value + "%";
                            if (indicatingSeekBarModel.isRandom() && presetValueIndex == 0 && !_presetValueModels.get(presetValueIndex).isSelected()
                                    && _indicatingSeekBarModel.isRandom()) {
                                intensityTitle = context.getString(StringResources.dim) + " " + context.getString(StringResources.random);
                            } else {
                                _indicatingSeekBarModel.setProgress(id);
                            }

                            _indicatingSeekBarModel.setTitle(intensityTitle);

                            // The code treats a 4-entry preset list as having one extra leading
                            // slot compared with a 3-entry list, and shifts indexes between them.
                            // Tapping index 2 in a 4-entry list selects index 1 in 3-entry lists,
                            // and tapping index 1 in a 3-entry list selects index 2 in 4-entry
                            // lists. Tapping index 0 of a 4-entry list selects nothing in 3-entry
                            // lists and sets their preset index to -1.
                            if(presetValueModels.size()==4){
                                for (int i = 0; i < _presetValueModels.size(); i++) {
                                    // Tapping the random slot while it is selected clears the
                                    // selected entries instead, which turns random off.
                                    if (indicatingSeekBarModel.isRandom() && presetValueIndex == 0 && _presetValueModels.get(i).isSelected()) {
                                        _presetValueModels.get(i).setSelected(false);
                                    }else{
                                        if(_presetValueModels.size()==3){
                                            _effectModel.setPresetValueIndex(presetValueIndex - 1);
                                            _presetValueModels.get(i).setSelected(presetValueIndex - 1 == i);
                                        }else{
                                            _effectModel.setPresetValueIndex(presetValueIndex);
                                            _presetValueModels.get(i).setSelected(presetValueIndex == i);
                                        }
                                    }


                                }
                            }else{
                                for (int i = 0; i < _presetValueModels.size(); i++) {
                                    if(_presetValueModels.size()==4){
                                        _effectModel.setPresetValueIndex(presetValueIndex + 1);
                                        _presetValueModels.get(i).setSelected(presetValueIndex + 1 == i);
                                    }else{
                                        _effectModel.setPresetValueIndex(presetValueIndex);
                                        _presetValueModels.get(i).setSelected(presetValueIndex == i);
                                    }


                                }
                            }

                        }
                    }
                }
            }

            // The HSI list is treated the same way, but it may be null, and the random caption
            // here does not require the target seek bar's isRandom().
            effectModelList = effectPageModel.getHsiEffectModels();
            if (effectModelList != null) {
                for (int j = 0; j < effectModelList.size(); j++) {
                    EffectModel _effectModel = effectModelList.get(j);
                    List<FunctionModel> _functionModelList = _effectModel.getFunctionModels();

                    for (int k = 0; k < _functionModelList.size(); k++) {
                        FunctionModel _functionModel = _functionModelList.get(k);
                        if (_functionModel.getFunctionType() == FunctionType.DIM) {
                            List<PresetValueModel> _presetValueModels = _functionModel.getPresetValueModels();

                            IndicatingSeekBarModel _indicatingSeekBarModel = _functionModel.getSeekBarModel();
                            int value = id * _indicatingSeekBarModel.getMultiple();
                            _indicatingSeekBarModel.setValue(value);
                            String intensityTitle = context.getString(StringResources.intensity) + " " + value + "%";
                            String dimTitle = context.getString(StringResources.dim) + " " + value + "%";
                            if (indicatingSeekBarModel.isRandom() && presetValueIndex == 0 && !_presetValueModels.get(presetValueIndex).isSelected()) {
                                intensityTitle = context.getString(StringResources.intensity) + " " + context.getString(StringResources.random);
                            } else {
                                _indicatingSeekBarModel.setProgress(id);
                            }

                            // In the HSI list, Beacon effects use the dim caption and other
                            // effects the intensity caption; the random caption replaces only the
                            // intensity caption.
                            if (_effectModel.getEffectType() == EffectType.Beacon) {
                                _indicatingSeekBarModel.setTitle(dimTitle);
                            } else {
                                _indicatingSeekBarModel.setTitle(intensityTitle);
                            }

                            if(presetValueModels.size()==4){
                                for (int i = 0; i < _presetValueModels.size(); i++) {
                                    if (indicatingSeekBarModel.isRandom() && presetValueIndex == 0 && _presetValueModels.get(i).isSelected()) {
                                        _presetValueModels.get(i).setSelected(false);
                                    }else{
                                        if(_presetValueModels.size()==3){
                                            _effectModel.setPresetValueIndex(presetValueIndex - 1);
                                            _presetValueModels.get(i).setSelected(presetValueIndex - 1 == i);
                                        }else{
                                            _effectModel.setPresetValueIndex(presetValueIndex);
                                            _presetValueModels.get(i).setSelected(presetValueIndex == i);
                                        }
                                    }
                                }
                            }else{
                                for (int i = 0; i < _presetValueModels.size(); i++) {
                                    if(_presetValueModels.size()==4){
                                        _effectModel.setPresetValueIndex(presetValueIndex + 1);
                                        _presetValueModels.get(i).setSelected(presetValueIndex + 1 == i);
                                    }else{
                                        _effectModel.setPresetValueIndex(presetValueIndex);
                                        _presetValueModels.get(i).setSelected(presetValueIndex == i);
                                    }
                                }
                            }

                        }
                    }
                }
            }


        } else if (functionModel.getFunctionType() == FunctionType.Rate) {
            // Rate value = progress × multiple + 1, as in updateFunctionSeekBar; for example, a
            // preset of 4 with multiple 1 gives Lv.5.
            int value = id * indicatingSeekBarModel.getMultiple() + 1;
            indicatingSeekBarModel.setValue(value);
            String rateTitle = context.getString(StringResources.rate) + " Lv." + value;
            if (indicatingSeekBarModel.isRandom() && presetValueIndex == 0 && !presetValueModels.get(presetValueIndex).isSelected()) {
                rateTitle = context.getString(StringResources.rate) + " " + context.getString(StringResources.random);
            } else {
                indicatingSeekBarModel.setProgress(id);
            }

            indicatingSeekBarModel.setTitle(rateTitle);
        } else if (functionModel.getFunctionType() == FunctionType.GR) {
            // GR presets are progress positions centred at 10. Preset 13 stores 3 with title R3,
            // and preset 7 stores 3 with title G3.
            int value = id - 10;
            String grTitle;
            if (value < 0) {
                value = Math.abs(value);
                grTitle = context.getString(StringResources.gr) + "  G" + value;
            } else if (value > 0) {
                grTitle = context.getString(StringResources.gr) + "  R" + value;
            } else {
                grTitle = context.getString(StringResources.gr) + " " + value;
            }
            indicatingSeekBarModel.setValue(value);
            indicatingSeekBarModel.setTitle(grTitle);

            indicatingSeekBarModel.setProgress(id);
        }


        // The selected function's non-DIM presets are toggled here. GR is excluded, so tapping a
        // GR preset leaves the selection as it was.
        if (functionModel.getFunctionType() != FunctionType.DIM) {
            for (int i = 0; i < presetValueModels.size(); i++) {

                if (functionModel.getFunctionType() != FunctionType.GR) {
                    if (indicatingSeekBarModel.isRandom() && presetValueIndex == 0 && presetValueModels.get(i).isSelected()) {
                        presetValueModels.get(i).setSelected(false);
                    } else {
                        presetValueModels.get(i).setSelected(presetValueIndex == i);
                    }
                }

            }
        }
        setEffectPageModel(effectPageModel);

        MainPageModel mainPageModel = mainViewModel.getMainPageModelValue();
        DeviceModel mDeviceModel = mainPageModel.getCurrentDevice();
        GroupModel mGroupModel = mainPageModel.getCurrentGroup();

        // The device or group intensity takes the preset's own value; for the random slot this
        // differs from the progress id used above.
        if (functionModel.getFunctionType() == FunctionType.DIM) {
            if (mainViewModel.isDeviceOrGroupValue()) {
                mDeviceModel.setIntensity(presetValueModels.get(presetValueIndex).getValue());
            } else {
                mGroupModel.setIntensity(presetValueModels.get(presetValueIndex).getValue());
            }

            mainViewModel.setMainPageModel(mainPageModel);
        }

        if (mainPageModel.getCurrentScene().isDemoScene()) {
            return;
        }

        if (mainViewModel.isDeviceOrGroupValue()) {
            syncLightConfigure(mDeviceModel, effectPageModel);
        }

        if (functionModel.getFunctionType() == FunctionType.CCT) {
            if (mainViewModel.isDeviceOrGroupValue()) {
                // The selection is read after the toggle, so a newly selected random slot sends
                // code 1 for CCT; anything else sends the progress id.
                if (indicatingSeekBarModel.isRandom() && presetValueIndex == 0 && presetValueModels.get(presetValueIndex).isSelected()) {
                    ControlPackage.getInstance().setSingleParamRandom(mainPageModel.getCurrentScene().getSceneId(), mDeviceModel.getAddress(), 1);
                } else {
                    ControlPackage.getInstance().setSingleCct(mainPageModel.getCurrentScene().getSceneId(), mDeviceModel.getAddress(), id, mDeviceModel.getMinimumCctValue(), mDeviceModel.getCctMultiple());
                }
            } else {
                if (indicatingSeekBarModel.isRandom() && presetValueIndex == 0 && presetValueModels.get(presetValueIndex).isSelected()) {
                    ControlPackage.getInstance().setGroupParamRandom(mainPageModel.getCurrentScene().getSceneId(), mGroupModel.getGroupId(), 1);
                } else {
                    ControlPackage.getInstance().setGroupCct(mainPageModel.getCurrentScene().getSceneId(), mGroupModel.getGroupId(), id, mGroupModel.getMinimumCctValue(), mGroupModel.getCctMultiple());
                }
            }
        } else if (functionModel.getFunctionType() == FunctionType.DIM) {
            if (mainViewModel.isDeviceOrGroupValue()) {
                if (indicatingSeekBarModel.isRandom() && presetValueIndex == 0 && presetValueModels.get(presetValueIndex).isSelected()) {
                    // DIM random uses code 6 in HSI mode and 3 in CCT mode, as in
                    // updateEffectSwitch.
                    if (effectPageModel.isHsiMode()) {
                        ControlPackage.getInstance().setSingleParamRandom(mainPageModel.getCurrentScene().getSceneId(), mDeviceModel.getAddress(), 6);
                    } else {
                        ControlPackage.getInstance().setSingleParamRandom(mainPageModel.getCurrentScene().getSceneId(), mDeviceModel.getAddress(), 3);
                    }
                } else {
                    ControlPackage.getInstance().setSingleInt(mainPageModel.getCurrentScene().getSceneId(), mDeviceModel.getAddress(), id);
                }
            } else {
                if (indicatingSeekBarModel.isRandom() && presetValueIndex == 0 && presetValueModels.get(presetValueIndex).isSelected()) {
                    if (effectPageModel.isHsiMode()) {
                        ControlPackage.getInstance().setGroupParamRandom(mainPageModel.getCurrentScene().getSceneId(), mGroupModel.getGroupId(), 6);
                    } else {
                        ControlPackage.getInstance().setGroupParamRandom(mainPageModel.getCurrentScene().getSceneId(), mGroupModel.getGroupId(), 3);
                    }
                } else {
                    ControlPackage.getInstance().setGroupInt(mainPageModel.getCurrentScene().getSceneId(), mGroupModel.getGroupId(), id);
                }
            }
        } else if (functionModel.getFunctionType() == FunctionType.Rate) {
            if (effectPageModel.isStartEffect()) {
                if (mainViewModel.isDeviceOrGroupValue()) {
                    // Rate is sent only while an effect is started. A selected random slot sends
                    // [type, id + 1, 0, 3], even for Beacon; otherwise Beacon effects add function
                    // 0's police type, and other effects send 0 there.
                    if (indicatingSeekBarModel.isRandom() && presetValueIndex == 0 && presetValueModels.get(presetValueIndex).isSelected()) {
                        ControlPackage.getInstance().setSingleLightEffect(mainPageModel.getCurrentScene().getSceneId(), mDeviceModel.getAddress(), new ArrayList<>(Arrays.asList(effectModel.getEffectType().getValue(), id + 1, 0, 3)));
                    } else if (effectModel.getEffectType() == EffectType.Beacon) {
                        ControlPackage.getInstance().setSingleLightEffect(mainPageModel.getCurrentScene().getSceneId(), mDeviceModel.getAddress(), new ArrayList<>(Arrays.asList(effectModel.getEffectType().getValue(), id + 1, functionModels.get(0).getPoliceLightModel().getPoliceLightType().getValue())));
                    } else {
                        ControlPackage.getInstance().setSingleLightEffect(mainPageModel.getCurrentScene().getSceneId(), mDeviceModel.getAddress(), new ArrayList<>(Arrays.asList(effectModel.getEffectType().getValue(), id + 1, 0)));
                    }
                } else {
                    if (indicatingSeekBarModel.isRandom() && presetValueIndex == 0 && presetValueModels.get(presetValueIndex).isSelected()) {
                        ControlPackage.getInstance().setGroupLightEffect(mainPageModel.getCurrentScene().getSceneId(), mGroupModel.getGroupId(), new ArrayList<>(Arrays.asList(effectModel.getEffectType().getValue(), id + 1, 0, 3)));
                    } else if (effectModel.getEffectType() == EffectType.Beacon) {
                        ControlPackage.getInstance().setGroupLightEffect(mainPageModel.getCurrentScene().getSceneId(), mGroupModel.getGroupId(), new ArrayList<>(Arrays.asList(effectModel.getEffectType().getValue(), id + 1, functionModels.get(0).getPoliceLightModel().getPoliceLightType().getValue())));
                    } else {
                        ControlPackage.getInstance().setGroupLightEffect(mainPageModel.getCurrentScene().getSceneId(), mGroupModel.getGroupId(), new ArrayList<>(Arrays.asList(effectModel.getEffectType().getValue(), id + 1, 0)));
                    }
                }
            }
        } else if (functionModel.getFunctionType() == FunctionType.GR) {
            // The same GR encoding as the other senders: preset 13 gives 0x43, and preset 7 gives
            // 0x83.
            id = id - 10;
            int mGrValue;
            if (id > 0) {
                mGrValue = 0x40 | id;
            } else {
                mGrValue = (0x80) | Math.abs(id);
            }

            if (mainViewModel.isDeviceOrGroupValue()) {
                ControlPackage.getInstance().setSingleGm(mainPageModel.getCurrentScene().getSceneId(), mDeviceModel.getAddress(), mGrValue);
            } else {
                ControlPackage.getInstance().setGroupGm(mainPageModel.getCurrentScene().getSceneId(), mGroupModel.getGroupId(), mGrValue);
            }
        }
    }

    /**
     * Handles the Rate console. For a Rate function it sets the progress and title but leaves the
     * stored value unchanged. It clears every preset of the selected function whatever its type,
     * publishes, and sends rate + 1 only while an effect is started.
     */
    public void updateRate(MainViewModel mainViewModel, Context context, int rate) {
        EffectPageModel effectPageModel = getEffectPageModelValue();
        List<EffectModel> effectModels = effectPageModel.isHsiMode() ? effectPageModel.getHsiEffectModels() : effectPageModel.getCctEffectModels();
        EffectModel effectModel = effectModels.get(effectPageModel.getSelectEffectIndex());
        int oldFunctionModelIndex = effectModel.getSelectFunctionIndex();
        List<FunctionModel> functionModels = effectModel.getFunctionModels();

        FunctionModel functionModel = functionModels.get(oldFunctionModelIndex);
        IndicatingSeekBarModel indicatingSeekBarModel = functionModel.getSeekBarModel();
        List<PresetValueModel> presetValueModels = functionModel.getPresetValueModels();
        if (functionModel.getFunctionType() == FunctionType.Rate) {
            // The title level is rate × multiple + 1; for example, rate 4 with multiple 1 shows
            // Lv.5 and sends 5 below.
            String rateTitle = context.getString(StringResources.rate) + " Lv." + (rate * indicatingSeekBarModel.getMultiple() + 1);
            indicatingSeekBarModel.setTitle(rateTitle);
            indicatingSeekBarModel.setProgress(rate);
        }

        if (presetValueModels != null) {
            for (int i = 0; i < presetValueModels.size(); i++) {
                presetValueModels.get(i).setSelected(false);
            }
        }

        setEffectPageModel(effectPageModel);

        MainPageModel mainPageModel = mainViewModel.getMainPageModelValue();
        DeviceModel mDeviceModel = mainPageModel.getCurrentDevice();
        GroupModel mGroupModel = mainPageModel.getCurrentGroup();

        if (mainPageModel.getCurrentScene().isDemoScene()) {
            return;
        }

        if (mainViewModel.isDeviceOrGroupValue()) {
            syncLightConfigure(mDeviceModel, effectPageModel);
        }

        // Nothing is sent when the selected function is not of Rate type, although the device
        // configure model is still synced above.
        if (functionModel.getFunctionType() == FunctionType.Rate) {
            if (effectPageModel.isStartEffect()) {
                if (effectModel.getEffectType() == EffectType.Beacon) {
                    if (mainViewModel.isDeviceOrGroupValue()) {
                        ControlPackage.getInstance().setSingleLightEffect(mainPageModel.getCurrentScene().getSceneId(), mDeviceModel.getAddress(), new ArrayList<>(Arrays.asList(effectModel.getEffectType().getValue(), rate + 1, functionModels.get(0).getPoliceLightModel().getPoliceLightType().getValue())));
                    } else {
                        ControlPackage.getInstance().setGroupLightEffect(mainPageModel.getCurrentScene().getSceneId(), mGroupModel.getGroupId(), new ArrayList<>(Arrays.asList(effectModel.getEffectType().getValue(), rate + 1, functionModels.get(0).getPoliceLightModel().getPoliceLightType().getValue())));
                    }
                } else {
                    if (mainViewModel.isDeviceOrGroupValue()) {
                        ControlPackage.getInstance().setSingleLightEffect(mainPageModel.getCurrentScene().getSceneId(), mDeviceModel.getAddress(), new ArrayList<>(Arrays.asList(effectModel.getEffectType().getValue(), rate + 1, 0)));
                    } else {
                        ControlPackage.getInstance().setGroupLightEffect(mainPageModel.getCurrentScene().getSceneId(), mGroupModel.getGroupId(), new ArrayList<>(Arrays.asList(effectModel.getEffectType().getValue(), rate + 1, 0)));
                    }
                }
            }
        }
    }
}
