/*
 * Serializable holder for a title, a unit string, three flags and a random-effect state, read and
 * written only through plain getters and setters with no checks. Each boolean setter drops the
 * "is" prefix of its field, for example setRandom writes isRandom.
 */
package com.valmelor.colbor.model.base;

import com.valmelor.colbor.model.enumerate.EffectRandomType;

import java.io.Serializable;

public class BaseIndicatingModel implements Serializable {

    private String title;

    private String unit;

    private boolean isRandom = false;

    private boolean isSelect = false;

    private boolean isLastItem = false;

    /**
     * Starts as EffectRandomTypeUnselected, not EffectRandomTypeNone, so a new instance reports
     * code 2 until a setter changes it.
     */
    private EffectRandomType effectRandomType = EffectRandomType.EffectRandomTypeUnselected;

    public EffectRandomType getEffectRandomType() {
        return effectRandomType;
    }

    public String getTitle() {
        return title;
    }

    public String getUnit() {
        return unit;
    }

    public boolean isLastItem() {
        return isLastItem;
    }

    public boolean isRandom() {
        return isRandom;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setEffectRandomType(EffectRandomType effectRandomType) {
        this.effectRandomType = effectRandomType;
    }

    public void setLastItem(boolean lastItem) {
        isLastItem = lastItem;
    }

    public void setRandom(boolean random) {
        isRandom = random;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
