/*
 * Holds the state of one light group as a Parcelable: its id and name, the current hue,
 * saturation, intensity and CCT output, an on/off flag, capability flags with their version
 * numbers, the fan mode, a find-the-light flag, a selection flag, and the CCT limits and multiple.
 * A group comes from one of two constructors. The twelve-argument constructor copies the
 * capabilities and fills the output values with fixed starting values. The Parcel constructor
 * restores every field. The empty constructor leaves every field at its Java default.
 * writeToParcel and the Parcel constructor must handle the fields in exactly the same order and
 * with the same types.
 */
package com.valmelor.colbor.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.valmelor.colbor.model.enumerate.FanModeType;

public class GroupModel implements Parcelable{
    /**
     * Lets Android rebuild GroupModel objects from a Parcel. createFromParcel hands the whole
     * Parcel to the Parcel constructor, and newArray only allocates an array of nulls.
     */
    public static final Creator<GroupModel> CREATOR = new Creator<GroupModel>() {
        @Override
        public GroupModel createFromParcel(Parcel in) {
            return new GroupModel(in);
        }

        @Override
        public GroupModel[] newArray(int size) {
            return new GroupModel[size];
        }
    };

    /** 组号 **/
    private int     groupId;

    /** 组名 **/
    private String groupName;

    /** 产品灯灯珠数 **/
    private int     productColorCount;

    /** 色相 **/
    private int     hue;

    /** 饱和度 **/
    private int     saturation;

    /** 亮度 **/
    private int     intensity;

    /** CCT色温 **/
    private int     cct;

    /** 组内灯 on off **/
    private boolean isOnOffMachine;

    /** 是否支持GR（光通信） **/
    private boolean hasGR;

    /** 光通信在CCT色温模式下是否可用 **/
    private boolean hasGrForCctMode;

    /**
     * Selection flag that no other field here depends on. It is written to and read from the
     * Parcel, so a group keeps its selected state when parceled, but the twelve-argument
     * constructor leaves it false.
     */
    private boolean isSelected;

    /** 场景模式下的各活动效果是否被禁用 **/
    private boolean    effectDisable;

    /** 是否支持场景模式下的随机模式 **/
    private boolean    isEffectRandom;

    /** 是否支持场景模式下的随机模式的版本 **/
    private int effectRandomVersion;

    /** 风扇档位 **/
    private int     fanMode;

    /** 风扇档位版本 **/
    private int     fanModeVersion;

    /** 寻灯 **/
    private boolean findTheLight;

    /**
     * The lower and upper CCT limits and the CCT multiple are only stored. Nothing in this class
     * clamps cct to them or relates them to each other.
     */
    private int minimumCctValue;
    private int maximumCctValue;
    private int cctMultiple;

    /**
     * Leaves every int at 0, every boolean false and groupName null, so unlike the twelve-argument
     * constructor it sets no starting intensity, cct, on/off or fan mode value.
     */
    public GroupModel() {
    }

    public int getCct() {
        return cct;
    }

    public int getCctMultiple() {
        return cctMultiple;
    }

    public int getEffectRandomVersion() {
        return effectRandomVersion;
    }

    public int getFanMode() {
        return fanMode;
    }

    public int getFanModeVersion() {
        return fanModeVersion;
    }

    public int getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public int getHue() {
        return hue;
    }

    public int getIntensity() {
        return intensity;
    }

    public int getMaximumCctValue() {
        return maximumCctValue;
    }

    public int getMinimumCctValue() {
        return minimumCctValue;
    }

    public int getProductColorCount() {
        return productColorCount;
    }

    public int getSaturation() {
        return saturation;
    }

    public boolean isEffectDisable() {
        return effectDisable;
    }

    public boolean isEffectRandom() {
        return isEffectRandom;
    }

    public boolean isFindTheLight() {
        return findTheLight;
    }

    public boolean isHasGR() {
        return hasGR;
    }

    public boolean isHasGrForCctMode() {
        return hasGrForCctMode;
    }

    public boolean isOnOffMachine() {
        return isOnOffMachine;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setCct(int cct) {
        this.cct = cct;
    }

    public void setCctMultiple(int cctMultiple) {
        this.cctMultiple = cctMultiple;
    }

    public void setEffectDisable(boolean effectDisable) {
        this.effectDisable = effectDisable;
    }

    public void setEffectRandom(boolean effectRandom) {
        isEffectRandom = effectRandom;
    }

    public void setEffectRandomVersion(int effectRandomVersion) {
        this.effectRandomVersion = effectRandomVersion;
    }

    public void setFanMode(int fanMode) {
        this.fanMode = fanMode;
    }

    public void setFanModeVersion(int fanModeVersion) {
        this.fanModeVersion = fanModeVersion;
    }

    public void setFindTheLight(boolean findTheLight) {
        this.findTheLight = findTheLight;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setHasGR(boolean hasGR) {
        this.hasGR = hasGR;
    }

    public void setHasGrForCctMode(boolean hasGrForCctMode) {
        this.hasGrForCctMode = hasGrForCctMode;
    }

    public void setHue(int hue) {
        this.hue = hue;
    }

    public void setIntensity(int intensity) {
        this.intensity = intensity;
    }

    public void setMaximumCctValue(int maximumCctValue) {
        this.maximumCctValue = maximumCctValue;
    }

    public void setMinimumCctValue(int minimumCctValue) {
        this.minimumCctValue = minimumCctValue;
    }

    public void setOnOffMachine(boolean onOffMachine) {
        isOnOffMachine = onOffMachine;
    }

    public void setProductColorCount(int productColorCount) {
        this.productColorCount = productColorCount;
    }

    public void setSaturation(int saturation) {
        this.saturation = saturation;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the fields in a fixed order: groupId, groupName, productColorCount, hue,
        // saturation, intensity, cct, then six flags, effectRandomVersion, fanMode,
        // fanModeVersion, findTheLight and the three CCT ints. Adding, removing or reordering a
        // field here without the same change in the Parcel constructor shifts every later read.
        dest.writeInt(this.groupId);
        dest.writeString(this.groupName);
        dest.writeInt(this.productColorCount);
        dest.writeInt(this.hue);
        dest.writeInt(this.saturation);
        dest.writeInt(this.intensity);
        dest.writeInt(this.cct);
        // Each boolean goes out as one byte, 1 for true and 0 for false, and is read back as true
        // for any nonzero byte.
        dest.writeByte(this.isOnOffMachine ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hasGR ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hasGrForCctMode ? (byte) 1 : (byte) 0);
        dest.writeByte(this.effectDisable ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isEffectRandom ? (byte) 1 : (byte) 0);
        dest.writeInt(this.effectRandomVersion);
        dest.writeInt(this.fanMode);
        dest.writeInt(this.fanModeVersion);
        dest.writeByte(this.findTheLight ? (byte) 1 : (byte) 0);
        dest.writeInt(this.minimumCctValue);
        dest.writeInt(this.maximumCctValue);
        dest.writeInt(this.cctMultiple);
    }

    /**
     * Returns 0, reporting no file descriptors in the parceled data.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Takes the group's identity and capabilities from the arguments and starts the output state
     * at fixed values, so a new group begins switched on. isSelected and findTheLight stay false.
     */
    public GroupModel(int groupId, String groupName, int productColorCount,
                      boolean hasGR, boolean hasGrForCctMode, boolean effectDisable, boolean isEffectRandom, int effectRandomVersion, int fanModeVersion,int minimumCctValue, int maximumCctValue, int cctMultiple) {
        this.groupId = groupId;
        this.groupName = groupName;
        this.productColorCount = productColorCount;
        // Starting output is hue 0, saturation 0, intensity 10 and cct 2700, whatever
        // minimumCctValue and maximumCctValue are passed.
        this.hue = 0;
        this.saturation = 0;
        this.intensity = 10;
        this.cct = 2700;
        this.isOnOffMachine = true;
        this.hasGR = hasGR;
        this.hasGrForCctMode = hasGrForCctMode;
        this.effectDisable = effectDisable;
        this.isEffectRandom = isEffectRandom;
        this.effectRandomVersion = effectRandomVersion;
        // Fan mode always starts at the value of FanModeType.SmartMode, independent of the
        // fanModeVersion argument.
        this.fanMode = FanModeType.SmartMode.getValue();
        this.fanModeVersion = fanModeVersion;
        this.minimumCctValue = minimumCctValue;
        this.maximumCctValue = maximumCctValue;
        this.cctMultiple = cctMultiple;
    }

    /**
     * Reads the fields in the order writeToParcel wrote them. For instance, the byte after cct is
     * isOnOffMachine and the next is isSelected, so swapping two reads of the same type would
     * silently exchange their values instead of failing.
     */
    public GroupModel(Parcel in) {
        this.groupId = in.readInt();
        this.groupName = in.readString();
        this.productColorCount = in.readInt();
        this.hue = in.readInt();
        this.saturation = in.readInt();
        this.intensity = in.readInt();
        this.cct = in.readInt();
        this.isOnOffMachine = in.readByte() != 0;
        this.isSelected = in.readByte() != 0;
        this.hasGR = in.readByte() != 0;
        this.hasGrForCctMode = in.readByte() != 0;
        this.effectDisable = in.readByte() != 0;
        this.isEffectRandom = in.readByte() != 0;
        this.effectRandomVersion = in.readInt();
        this.fanMode = in.readInt();
        this.fanModeVersion = in.readInt();
        this.findTheLight = in.readByte() != 0;
        this.minimumCctValue = in.readInt();
        this.maximumCctValue = in.readInt();
        this.cctMultiple = in.readInt();
    }
}
