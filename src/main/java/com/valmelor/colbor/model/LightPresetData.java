/*
 * Carries a product's preset capabilities: name, battery, OTA and NFC support, fan mode and random
 * effect versions, GR support, whether scene effects are disabled, and a nested CCT range. It is
 * built only from a Parcel, since no other constructor exists, and it writes itself back in the
 * same order. hasGR and effectDisable are Boolean objects that may be null and travel as a
 * three-state byte. The range is parceled as a nested CctRange.
 */
package com.valmelor.colbor.model;

import android.os.Parcel;
import android.os.Parcelable;

public class LightPresetData implements Parcelable{
    /** 产品名称 **/
    private String name;
    /** 是否支持电池 **/
    private boolean hasBattery;
    /** 风扇档位版本 **/
    private int fanModeVersion;
    /** 场景模式下的随机模式的版本 **/
    private int effectRandomVersion;
    /** 是否支持GR（光通信） **/
    private Boolean hasGR;
    /** 是否支持 OTA **/
    private boolean otaEnable;
    /** 是否支持 NFC **/
    private boolean nfcEnable;
    /** 场景模式下的各活动效果是否被禁用 **/
    private Boolean effectDisable;
    /** 色温范围 **/
    private CctRange cctRange;

    /**
     * Must read in writeToParcel's order: name, hasBattery, fanModeVersion, effectRandomVersion,
     * hasGR, otaEnable, nfcEnable, effectDisable, cctRange.
     */
    public LightPresetData(Parcel parcel){
        this.name = parcel.readString();
        this.hasBattery = parcel.readByte() != 0;
        this.fanModeVersion = parcel.readInt();
        this.effectRandomVersion = parcel.readInt();
        byte tmpHasGR = parcel.readByte();
        // Decodes the three-state byte: 0 gives null, 1 gives true, and any other value, such as
        // the 2 that writeToParcel writes, gives false.
        this.hasGR = tmpHasGR == 0 ? null : tmpHasGR == 1;
        this.otaEnable = parcel.readByte() != 0;
        this.nfcEnable = parcel.readByte() != 0;
        byte tmpEffectDisable = parcel.readByte();
        this.effectDisable = tmpEffectDisable == 0 ? null : tmpEffectDisable == 1;
        // Rebuilds the range through CctRange.CREATOR using its class loader. A range that was
        // null when written comes back as null.
        this.cctRange = parcel.readParcelable(CctRange.class.getClassLoader());
    }

    public CctRange getCctRange() {
        return cctRange;
    }

    public int getEffectRandomVersion() {
        return effectRandomVersion;
    }

    public int getFanModeVersion() {
        return fanModeVersion;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns a Boolean that is null when byte 0 arrived in the Parcel and no setter has run
     * since. Unboxing it into a boolean without a null check then throws NullPointerException.
     */
    public Boolean isEffectDisable() {
        return effectDisable;
    }

    public boolean isHasBattery() {
        return hasBattery;
    }

    public Boolean isHasGR() {
        return hasGR;
    }

    public boolean isNfcEnable() {
        return nfcEnable;
    }

    public boolean isOtaEnable() {
        return otaEnable;
    }

    public void setCctRange(CctRange cctRange) {
        this.cctRange = cctRange;
    }

    /**
     * Takes a primitive, so effectDisable is never null after this call. Unlike setHasGR, this
     * setter cannot put the field back to null.
     */
    public void setEffectDisable(boolean effectDisable) {
        this.effectDisable = effectDisable;
    }

    public void setEffectRandomVersion(int effectRandomVersion) {
        this.effectRandomVersion = effectRandomVersion;
    }

    public void setFanModeVersion(int fanModeVersion) {
        this.fanModeVersion = fanModeVersion;
    }

    public void setHasBattery(boolean hasBattery) {
        this.hasBattery = hasBattery;
    }

    public void setHasGR(Boolean hasGR) {
        this.hasGR = hasGR;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNfcEnable(boolean nfcEnable) {
        this.nfcEnable = nfcEnable;
    }

    public void setOtaEnable(boolean otaEnable) {
        this.otaEnable = otaEnable;
    }

    @Override
    public String toString() {
        return "LightPresetData{" +
                "name='" + name + '\'' +
                ", hasBattery=" + hasBattery +
                ", fanModeVersion=" + fanModeVersion +
                ", effectRandomVersion=" + effectRandomVersion +
                ", hasGR=" + hasGR +
                ", otaEnable=" + otaEnable +
                ", nfcEnable=" + nfcEnable +
                ", effectDisable=" + effectDisable +
                ", cctRange=" + cctRange +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeByte(this.hasBattery ? (byte) 1 : (byte) 0);
        dest.writeInt(this.fanModeVersion);
        dest.writeInt(this.effectRandomVersion);
        // Encodes the nullable Boolean as 0 for null, 1 for true and 2 for false. For example,
        // hasGR false writes 2, which the Parcel constructor reads back as false.
        dest.writeByte((byte) (this.hasGR == null ? 0 : this.hasGR ? 1 : 2));
        dest.writeByte(this.otaEnable ? (byte) 1 : (byte) 0);
        dest.writeByte(this.nfcEnable ? (byte) 1 : (byte) 0);
        dest.writeByte((byte) (this.effectDisable == null ? 0 : this.effectDisable ? 1 : 2));
        // Writes the range's class name and then its own fields, or a null marker when cctRange is
        // null.
        dest.writeParcelable(this.cctRange, flags);
    }

    public static final Creator<LightPresetData> CREATOR = new Creator<LightPresetData>() {
        @Override
        public LightPresetData createFromParcel(Parcel source) {
            return new LightPresetData(source);
        }

        @Override
        public LightPresetData[] newArray(int size) {
            return new LightPresetData[size];
        }
    };

    /**
     * Nested CCT range with a minimum, a maximum and a step, parceled as three ints in the order
     * minimum, maximum, step even though maximumValue is declared first. Like the outer class, it
     * has only a Parcel constructor.
     */
    public static class CctRange implements Parcelable {
        private int maximumValue;

        private int minimumValue;

        private int step;

        public CctRange(Parcel parcel){
            this.minimumValue = parcel.readInt();
            this.maximumValue = parcel.readInt();
            this.step = parcel.readInt();
        }

        public int getMaximumValue() {
            return maximumValue;
        }

        public int getMinimumValue() {
            return minimumValue;
        }

        public int getStep() {
            return step;
        }

        public void setMaximumValue(int maximumValue) {
            this.maximumValue = maximumValue;
        }

        public void setMinimumValue(int minimumValue) {
            this.minimumValue = minimumValue;
        }

        public void setStep(int step) {
            this.step = step;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order must stay minimum, maximum, step to match the Parcel constructor.
            dest.writeInt(this.minimumValue);
            dest.writeInt(this.maximumValue);
            dest.writeInt(this.step);
        }

        public static final Creator<CctRange> CREATOR = new Creator<CctRange>() {
            @Override
            public CctRange createFromParcel(Parcel source) {
                return new CctRange(source);
            }

            @Override
            public CctRange[] newArray(int size) {
                return new CctRange[size];
            }
        };
    }
}
