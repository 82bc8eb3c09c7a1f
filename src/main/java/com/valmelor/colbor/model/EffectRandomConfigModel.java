/*
 * Holds six int switches, one per effect parameter that may be randomised: CCT, dimming, rate,
 * hue, saturation and intensity, each documented as 1 when enabled and 0 when not. It is a plain
 * holder with no checks, and unlike the other models here it implements neither Serializable nor
 * Parcelable, so it cannot go through those paths.
 */
package com.valmelor.colbor.model;

/**
 * 效果灯随机配置实体
 */

public class EffectRandomConfigModel {
    /**
     * 色温项 已开启（1）未开启（0）
     */
    private int cctValueType;
    /**
     * 亮度项 已开启（1）未开启（0）
     */
    private int dimValueType;
    /**
     * 效果频率项 已开启（1）未开启（0）
     */
    private int rateValueType;
    /**
     * 色相项 已开启（1）未开启（0）
     */
    private int hueValueType;
    /**
     * 饱和度项 已开启（1）未开启（0）
     */
    private int saturationValueType;
    /**
     * 亮度项 已开启（1）未开启（0）
     */
    private int intensityValueType;

    /**
     * Each getter returns the stored int unchanged; callers cannot assume only 0 or 1, because the
     * setters accept any value.
     */
    public int getCctValueType() {
        return cctValueType;
    }

    public int getDimValueType() {
        return dimValueType;
    }

    public int getHueValueType() {
        return hueValueType;
    }

    public int getIntensityValueType() {
        return intensityValueType;
    }

    public int getRateValueType() {
        return rateValueType;
    }

    public int getSaturationValueType() {
        return saturationValueType;
    }

    /**
     * Accepts any int; nothing in this class limits the switches to 0 and 1.
     */
    public void setCctValueType(int cctValueType) {
        this.cctValueType = cctValueType;
    }

    public void setDimValueType(int dimValueType) {
        this.dimValueType = dimValueType;
    }

    public void setHueValueType(int hueValueType) {
        this.hueValueType = hueValueType;
    }

    public void setIntensityValueType(int intensityValueType) {
        this.intensityValueType = intensityValueType;
    }

    public void setRateValueType(int rateValueType) {
        this.rateValueType = rateValueType;
    }

    public void setSaturationValueType(int saturationValueType) {
        this.saturationValueType = saturationValueType;
    }

    /**
     * The printed label is "LightEffectRandomConfig", not the class name, so log searches must use
     * that text.
     */
    @Override
    public String toString() {
        return "LightEffectRandomConfig{" +
                "cctValueType=" + cctValueType +
                ", dimValueType=" + dimValueType +
                ", rateValueType=" + rateValueType +
                ", hueValueType=" + hueValueType +
                ", saturationValueType=" + saturationValueType +
                ", intensityValueType=" + intensityValueType +
                '}';
    }
}
