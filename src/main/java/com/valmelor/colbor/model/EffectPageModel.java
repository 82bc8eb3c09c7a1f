/*
 * Keeps the state of an effect page: one list of effects for CCT mode and one for HSI mode, the
 * current mode, the selected effect index, and whether an effect is running. A start is recorded
 * against the mode active when setStartEffect is called, so setHsiMode must be set first. Example:
 * setHsiMode(false), setStartEffect(true), then setHsiMode(true) makes isStartEffect false;
 * switching back to false makes it true again.
 */
package com.valmelor.colbor.model;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

public class EffectPageModel implements Serializable {

    private boolean isHsiMode = false;
    private boolean isStartEffect;
    private boolean isCctModeStartEffect, isHsiModeStartEffect;
    private int selectEffectIndex;
    private List<EffectModel> cctEffectModels, hsiEffectModels;

    public List<EffectModel> getCctEffectModels() {
        return cctEffectModels;
    }

    public List<EffectModel> getHsiEffectModels() {
        return hsiEffectModels;
    }

    public int getSelectEffectIndex() {
        return selectEffectIndex;
    }

    public boolean isHsiMode() {
        return isHsiMode;
    }

    /**
     * Returns true only when an effect was started and the current mode matches the mode recorded
     * at start time.
     */
    public boolean isStartEffect() {
        if (!isStartEffect) {
            return false;
        } else if (isHsiMode) {
            return isHsiModeStartEffect;
        } else {
            return isCctModeStartEffect;
        }
    }

    public void setCctEffectModes(List<EffectModel> cctEffectModels) {
        this.cctEffectModels = cctEffectModels;
    }


    public void setHsiEffectModes(List<EffectModel> hsiEffectModes) {
        this.hsiEffectModels = hsiEffectModes;
    }

    public void setHsiMode(boolean hsiMode) {
        isHsiMode = hsiMode;
    }

    public void setSelectEffectIndex(int selectEffectIndex) {
        this.selectEffectIndex = selectEffectIndex;
    }

    /**
     * Passing false clears both per-mode flags; passing true marks only the mode that is current
     * at this moment, reading isHsiMode.
     */
    public void setStartEffect(boolean startEffect) {
        isStartEffect = startEffect;
        if (!isStartEffect) {
            isCctModeStartEffect = false;
            isHsiModeStartEffect = false;
        } else {
            if (isHsiMode) {
                isCctModeStartEffect = false;
                isHsiModeStartEffect = true;
            } else {
                isCctModeStartEffect = true;
                isHsiModeStartEffect = false;
            }
        }

    }

    @Override
    public String toString() {
        // Each list is wrapped in a one-element array, so it prints as "[[...]]", or "[null]" when
        // unset.
        return "EffectPageModel{" +
                "isHsiMode=" + isHsiMode +
                ", isStartEffect=" + isStartEffect +
                ", isCctModeStartEffect=" + isCctModeStartEffect +
                ", isHsiModeStartEffect=" + isHsiModeStartEffect +
                ", selectEffectIndex=" + selectEffectIndex +
                ", cctEffectModels=" + Arrays.toString(new List[]{cctEffectModels}) +
                ", hsiEffectModels=" + Arrays.toString(new List[]{hsiEffectModels}) +
                '}';
    }
}
