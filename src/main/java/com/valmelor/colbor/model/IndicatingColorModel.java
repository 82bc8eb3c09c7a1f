/*
 * Holds a color indicator's hue, saturation and the packed ARGB color shown for them.
 */
package com.valmelor.colbor.model;

import android.graphics.Color;

import com.valmelor.colbor.model.base.BaseIndicatingModel;

public class IndicatingColorModel extends BaseIndicatingModel {
    private int color;

    /**
     * Hue 色相与光谱中所呈现的颜色有关，范围是 0 - 360
     */
    private int hue;

    /**
     * saturation 饱和度，值是范围 0 - 100
     */
    private int sat;

    public int getColor() {
        return color;
    }

    public int getHue() {
        return hue;
    }

    public int getSat() {
        return sat;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setHue(int hue) {
        this.hue = hue;
    }

    public void setSat(int sat) {
        this.sat = sat;
    }

    /**
     * Builds color from HSV with full value, dividing sat by 100 so that 0-100 maps to 0.0-1.0;
     * for example, hue 0 and sat 100 give opaque red 0xFFFF0000. The hue and sat fields are left
     * unchanged.
     */
    public void setColor(int hue, int sat) {
        color = Color.HSVToColor(new float[]{(float)hue, (float)sat / 100, 1});
    }
}
