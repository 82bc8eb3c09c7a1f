/*
 * Holds a gel indicator's CCT, the packed ARGB color shown for it, and whether the GR function is
 * on.
 */
package com.valmelor.colbor.model;

import android.graphics.Color;

import com.valmelor.colbor.model.base.BaseIndicatingModel;

public class IndicatingGelModel extends BaseIndicatingModel {
    private int cct;

    private int color;

    /**
     * 是否启用 GR 功能 true 启用，false 关闭
     */
    private boolean isUseGel;

    public int getCct() {
        return cct;
    }

    public int getColor() {
        return color;
    }

    public boolean isUseGel() {
        return isUseGel;
    }

    public void setCct(int cct) {
        this.cct = cct;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setIsUseGel(boolean useGel) {
        isUseGel = useGel;
    }

    /**
     * Uses the same HSV conversion with full value and sat/100 as the saturation. Only the
     * resulting color is kept, since this class has no hue or sat fields.
     */
    public void setColor(int hue, int sat) {
        color = Color.HSVToColor(new float[]{(float)hue, (float)sat / 100, 1});
    }
}
