/*
 * Describes how one light is configured within a saved profile: configuration mode, device name,
 * color count, model ID, hue, saturation, dim, CCT, gr, effect type, rate, submode and fan mode. A
 * random flag sits beside hue, saturation, dim, CCT and rate. Objects are filled through setters
 * or rebuilt from a Parcel, and LightingProfileModel parcels a list of them through CREATOR.
 * writeToParcel and the Parcel constructor must agree on field order and types, and toString lists
 * every field.
 */
package com.valmelor.colbor.model;

import android.os.Parcel;
import android.os.Parcelable;

public class LightConfigureModel implements Parcelable {
    /**
     * 灯配置模式
     */
    private int configureMode;

    /**
     * 设备名称
     */
    private String peripheralName;

    /**
     * 灯珠色彩数
     */
    private int colorCount;

    /**
     * 型号
     */
    private int modelID;

    /**
     * 色相 HUE
     */
    private int hue;

    /**
     * Each isRandom flag sits beside the value it belongs to and is parceled right after it.
     * Setting the flag does not alter the stored value, which is kept either way.
     */
    private boolean isRandomHUE;

    /**
     * 饱和度 Saturation
     */
    private int saturation;

    private boolean isRandomSaturation;

    /**
     * 亮度 Dim
     */
    private int dim;

    private boolean isRandomDIM;

    /**
     * 色温 CCT
     */
    private int cct;

    private boolean isRandomCCT;

    /**
     * GR Gel Red 色彩定义
     */
    private int gr;

    /**
     * Effect Type
     */
    private int effectType;

    /**
     * Rate 活动速率
     */
    private int rate;

    private boolean isRandomRate;

    /**
     * 子模式
     */
    private int submode;

    /**
     * 风扇档位
     */
    private int fanMode;

    /**
     * Leaves every int at 0, every flag false and peripheralName null.
     */
    public LightConfigureModel() {
    }

    public int getCct() {
        return cct;
    }

    public int getColorCount() {
        return colorCount;
    }

    public int getConfigureMode() {
        return configureMode;
    }

    public int getDim() {
        return dim;
    }

    public int getEffectType() {
        return effectType;
    }

    public int getFanMode() {
        return fanMode;
    }

    public int getGr() {
        return gr;
    }

    public int getHue() {
        return hue;
    }

    public int getModelID() {
        return modelID;
    }

    public String getPeripheralName() {
        return peripheralName;
    }

    public int getRate() {
        return rate;
    }

    public int getSaturation() {
        return saturation;
    }

    public int getSubmode() {
        return submode;
    }

    public boolean isRandomCCT() {
        return isRandomCCT;
    }

    public boolean isRandomDIM() {
        return isRandomDIM;
    }

    public boolean isRandomHUE() {
        return isRandomHUE;
    }

    public boolean isRandomRate() {
        return isRandomRate;
    }

    public boolean isRandomSaturation() {
        return isRandomSaturation;
    }

    public void setCct(int cct) {
        this.cct = cct;
    }

    public void setColorCount(int colorCount) {
        this.colorCount = colorCount;
    }

    public void setConfigureMode(int configureMode) {
        this.configureMode = configureMode;
    }

    public void setDim(int dim) {
        this.dim = dim;
    }

    public void setEffectType(int effectType) {
        this.effectType = effectType;
    }

    public void setFanMode(int fanMode) {
        this.fanMode = fanMode;
    }

    public void setGr(int gr) {
        this.gr = gr;
    }

    public void setHue(int hue) {
        this.hue = hue;
    }

    public void setModelID(int modelID) {
        this.modelID = modelID;
    }

    public void setPeripheralName(String peripheralName) {
        this.peripheralName = peripheralName;
    }

    public void setRandomCCT(boolean randomCCT) {
        isRandomCCT = randomCCT;
    }

    public void setRandomDIM(boolean randomDIM) {
        isRandomDIM = randomDIM;
    }

    public void setRandomHUE(boolean randomHUE) {
        isRandomHUE = randomHUE;
    }

    public void setRandomRate(boolean randomRate) {
        isRandomRate = randomRate;
    }

    public void setRandomSaturation(boolean randomSaturation) {
        isRandomSaturation = randomSaturation;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    public void setSaturation(int saturation) {
        this.saturation = saturation;
    }

    public void setSubmode(int submode) {
        this.submode = submode;
    }

    @Override
    public String toString() {
        // Lists every field, including the random flags, under the label PeripheralsBean rather
        // than the class name.
        return "PeripheralsBean{" +
                "configureMode=" + configureMode +
                ", peripheralName='" + peripheralName + '\'' +
                ", colorCount=" + colorCount +
                ", modelID=" + modelID +
                ", hue=" + hue +
                ", isRandomHUE=" + isRandomHUE +
                ", saturation=" + saturation +
                ", isRandomSaturation=" + isRandomSaturation +
                ", dim=" + dim +
                ", isRandomDIM=" + isRandomDIM +
                ", cct=" + cct +
                ", isRandomCCT=" + isRandomCCT +
                ", gr=" + gr +
                ", effectType=" + effectType +
                ", rate=" + rate +
                ", isRandomRate=" + isRandomRate +
                ", submode=" + submode +
                ", fanMode=" + fanMode +
                '}';
    }

    /**
     * Returns 0, reporting no file descriptors in the parceled data.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcel layout is configureMode, peripheralName, colorCount and modelID, then hue,
     * saturation, dim and cct each followed by its random byte, then gr, effectType, rate and its
     * random byte, submode and fanMode. That makes 12 ints, 1 string and 5 flag bytes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.configureMode);
        dest.writeString(this.peripheralName);
        dest.writeInt(this.colorCount);
        dest.writeInt(this.modelID);
        dest.writeInt(this.hue);
        // Each flag is one byte, 1 or 0, and is read back as true for any nonzero byte.
        dest.writeByte(this.isRandomHUE ? (byte) 1 : (byte) 0);
        dest.writeInt(this.saturation);
        dest.writeByte(this.isRandomSaturation ? (byte) 1 : (byte) 0);
        dest.writeInt(this.dim);
        dest.writeByte(this.isRandomDIM ? (byte) 1 : (byte) 0);
        dest.writeInt(this.cct);
        dest.writeByte(this.isRandomCCT ? (byte) 1 : (byte) 0);
        dest.writeInt(this.gr);
        dest.writeInt(this.effectType);
        dest.writeInt(this.rate);
        dest.writeByte(this.isRandomRate ? (byte) 1 : (byte) 0);
        dest.writeInt(this.submode);
        dest.writeInt(this.fanMode);
    }

    /**
     * Reads in writeToParcel's order. Nothing in the Parcel marks which field a value belongs to,
     * so reading out of order assigns values to the wrong fields, and a new field must be added at
     * the same position in both methods.
     */
    public LightConfigureModel(Parcel in) {
        this.configureMode = in.readInt();
        this.peripheralName = in.readString();
        this.colorCount = in.readInt();
        this.modelID = in.readInt();
        this.hue = in.readInt();
        this.isRandomHUE = in.readByte() != 0;
        this.saturation = in.readInt();
        this.isRandomSaturation = in.readByte() != 0;
        this.dim = in.readInt();
        this.isRandomDIM = in.readByte() != 0;
        this.cct = in.readInt();
        this.isRandomCCT = in.readByte() != 0;
        this.gr = in.readInt();
        this.effectType = in.readInt();
        this.rate = in.readInt();
        this.isRandomRate = in.readByte() != 0;
        this.submode = in.readInt();
        this.fanMode = in.readInt();
    }

    /**
     * Rebuilds each element of LightingProfileModel's typed list. createFromParcel delegates to
     * the Parcel constructor.
     */
    public static final Creator<LightConfigureModel> CREATOR = new Creator<LightConfigureModel>() {
        @Override
        public LightConfigureModel createFromParcel(Parcel source) {
            return new LightConfigureModel(source);
        }

        @Override
        public LightConfigureModel[] newArray(int size) {
            return new LightConfigureModel[size];
        }
    };
}
