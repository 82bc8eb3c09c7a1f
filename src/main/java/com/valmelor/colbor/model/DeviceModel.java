/*
 * Holds the state of one scanned lighting device: it is built either from a Bluetooth LE
 * ScanResult, which goes to the OTADeviceModel superclass, or rebuilt from a Parcel. Inside this
 * class, fields change only through the constructors, the setters and decrementFlag, so other code
 * fills in packet, colour, firmware and configuration values through the setters. writeToParcel
 * and the Parcel constructor form a matched pair: the superclass segment comes first on both
 * sides, then every field in one fixed order. Any field added here must be written and read at the
 * same position, or every later read returns the wrong value.
 */
package com.valmelor.colbor.model;

import android.bluetooth.le.ScanResult;
import android.os.Parcel;
import android.os.Parcelable;

import com.valmelor.colbor.model.enumerate.FanModeType;

/**
 * Being Parcelable, the object can cross Android component boundaries; the static CREATOR at the
 * bottom is what the framework uses to rebuild it.
 */
public class DeviceModel extends OTADeviceModel implements Parcelable {
    //-------------ad11----------设备编号
    private String key;
    //----------0x11----------
    private int networkID;
    /**
     * Sent with writeInt like networkID, so both go through the Parcel as full 32-bit values.
     */
    private int packetType;
    //--------0x12--设备个性化数值----
    private String address;
    /**
     * Written with writeString, so a null address survives a Parcel round trip as null.
     */
    private int groupID;
    private int modelID;
    private String modelName;
    //---------ad15--------
    private int productStatus;
    private int productColorCount;


    //--------0x14--效果灯操作同步数值----
    private int battery;
    /**
     * Despite its name this is an int code, written and read with writeInt like the other effect
     * values.
     */
    private int lightEffectName;
    private int lightEffectRate;
    private int lightEffectMode;
    private int hue;
    private int saturation;
    private int intensity;
    /**
     * Not limited here to the minimum/maximum CCT fields below; any int passed to setCct is
     * stored.
     */
    private int cct;

    //----------0x17---------
    private int hardware;
    private int firmware;

    //----------补加---------- 风扇模式
    private int fanMode;
    //----------补加----------当前是否为不亮灯的模式
    private boolean isOnOffMachine = true;
    //----------补加----------
    private boolean isSelected;
    //----------补加---------当Flag大于0可直接删除
    private int deleteFlag = 10;
    //----------补加---------
    private String deviceName;
    //------------补加---------效果灯支持随机开启
    private boolean isEffectRandom;
    //------------随机效果灯版本号
    private int effectRandomVersion;
    //----------补加---------设备的相关数据
    private int gr;
    /**
     * The boolean flags from here to findTheLight each travel through the Parcel as one byte, 1
     * for true and 0 for false.
     */
    private boolean hasGR;
    private boolean hasGrForCctMode;
    private boolean effectDisable;
    private boolean findTheLight;

    //设备的最小色温和最大色温
    private int minimumCctValue = 2700;
    /**
     * The 2700 and 6500 defaults hold only for objects built from a ScanResult; the Parcel
     * constructor overwrites both with the values that were written.
     */
    private int maximumCctValue = 6500;

    //双色温的数值倍数
    private int cctMultiple;



    //添加设备时新增的module
    private LightPresetData lightPresetData;
    /**
     * The three nested models may be null; writeParcelable and readParcelable carry a null through
     * a round trip.
     */
    private OTAInfoResponseModel otaInfoResponseModel;
    private LightConfigureModel lightConfigureModel;

    /**
     * Apart from fanMode, which starts at the SmartMode value, every field keeps its declared
     * default: ints 0, strings and models null, isOnOffMachine true, deleteFlag 10, CCT range 2700
     * to 6500.
     */
    public DeviceModel(ScanResult scanRecord) {
        super(scanRecord);
        fanMode = FanModeType.SmartMode.getValue();
    }

    /**
     * Counts down by one per call and stops at zero: from the initial 10, the tenth call reaches 0
     * and any later call leaves it at 0. A value set to zero or below through setDeleteFlag is
     * never changed here.
     */
    public void decrementFlag() {
        if (deleteFlag > 0) {
            deleteFlag--;
        }
    }

    public String getAddress() {
        return address;
    }

    public int getBattery() {
        return battery;
    }

    public int getCct() {
        return cct;
    }

    public int getCctMultiple() {
        return cctMultiple;
    }

    public int getDeleteFlag() {
        return deleteFlag;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public int getEffectRandomVersion() {
        return effectRandomVersion;
    }

    public int getFanMode() {
        return fanMode;
    }

    public int getFirmware() {
        return firmware;
    }

    public int getGr() {
        return gr;
    }

    public int getGroupID() {
        return groupID;
    }

    public int getHardware() {
        return hardware;
    }

    public int getHue() {
        return hue;
    }

    public int getIntensity() {
        return intensity;
    }

    public String getKey() {
        return key;
    }

    public LightConfigureModel getLightConfigureModel() {
        return lightConfigureModel;
    }

    public int getLightEffectMode() {
        return lightEffectMode;
    }

    public int getLightEffectName() {
        return lightEffectName;
    }

    public int getLightEffectRate() {
        return lightEffectRate;
    }

    public LightPresetData getLightPresetData() {
        return lightPresetData;
    }

    public int getMaximumCctValue() {
        return maximumCctValue;
    }

    public int getMinimumCctValue() {
        return minimumCctValue;
    }

    public int getModelID() {
        return modelID;
    }

    public String getModelName() {
        return modelName;
    }

    public int getNetworkID() {
        return networkID;
    }

    public OTAInfoResponseModel getOtaInfoResponseModel() {
        return otaInfoResponseModel;
    }

    public int getPacketType() {
        return packetType;
    }

    public int getProductColorCount() {
        return productColorCount;
    }

    public int getProductStatus() {
        return productStatus;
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

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBattery(int battery) {
        this.battery = battery;
    }

    public void setCct(int cct) {
        this.cct = cct;
    }

    public void setCctMultiple(int cctMultiple) {
        this.cctMultiple = cctMultiple;
    }

    /**
     * Stores the value as given, with no range check; decrementFlag afterwards counts down only
     * from a positive value.
     */
    public void setDeleteFlag(int deleteFlag) {
        this.deleteFlag = deleteFlag;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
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

    public void setFindTheLight(boolean findTheLight) {
        this.findTheLight = findTheLight;
    }

    public void setFirmware(int firmware) {
        this.firmware = firmware;
    }

    public void setGr(int gr) {
        this.gr = gr;
    }

    public void setGroupID(int groupID) {
        this.groupID = groupID;
    }

    public void setHardware(int hardware) {
        this.hardware = hardware;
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

    public void setKey(String key) {
        this.key = key;
    }

    public void setLightConfigureModel(LightConfigureModel lightConfigureModel) {
        this.lightConfigureModel = lightConfigureModel;
    }

    public void setLightEffectMode(int lightEffectMode) {
        this.lightEffectMode = lightEffectMode;
    }

    public void setLightEffectName(int lightEffectName) {
        this.lightEffectName = lightEffectName;
    }

    public void setLightEffectRate(int lightEffectRate) {
        this.lightEffectRate = lightEffectRate;
    }

    public void setLightPresetData(LightPresetData lightPresetData) {
        this.lightPresetData = lightPresetData;
    }

    public void setMaximumCctValue(int maximumCctValue) {
        this.maximumCctValue = maximumCctValue;
    }

    public void setMinimumCctValue(int minimumCctValue) {
        this.minimumCctValue = minimumCctValue;
    }

    public void setModelID(int modelID) {
        this.modelID = modelID;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public void setNetworkID(int networkID) {
        this.networkID = networkID;
    }

    public void setOnOffMachine(boolean onOffMachine) {
        isOnOffMachine = onOffMachine;
    }

    public void setOtaInfoResponseModel(OTAInfoResponseModel otaInfoResponseModel) {
        this.otaInfoResponseModel = otaInfoResponseModel;
    }

    public void setPacketType(int packetType) {
        this.packetType = packetType;
    }

    public void setProductColorCount(int productColorCount) {
        this.productColorCount = productColorCount;
    }

    public void setProductStatus(int productStatus) {
        this.productStatus = productStatus;
    }

    public void setSaturation(int saturation) {
        this.saturation = saturation;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * Prints only this class's fields, not the superclass state; the nested models appear through
     * their own toString, or as "null".
     */
    @Override
    public String toString() {
        return "DeviceModel{" +
                "key='" + key + '\'' +
                ", networkID=" + networkID +
                ", packetType=" + packetType +
                ", address='" + address + '\'' +
                ", groupID=" + groupID +
                ", modelID=" + modelID +
                ", modelName='" + modelName + '\'' +
                ", productStatus=" + productStatus +
                ", productColorCount=" + productColorCount +
                ", battery=" + battery +
                ", lightEffectName=" + lightEffectName +
                ", lightEffectRate=" + lightEffectRate +
                ", lightEffectMode=" + lightEffectMode +
                ", hue=" + hue +
                ", saturation=" + saturation +
                ", intensity=" + intensity +
                ", cct=" + cct +
                ", hardware=" + hardware +
                ", firmware=" + firmware +
                ", fanMode=" + fanMode +
                ", isOnOffMachine=" + isOnOffMachine +
                ", isSelected=" + isSelected +
                ", deleteFlag=" + deleteFlag +
                ", deviceName='" + deviceName + '\'' +
                ", isEffectRandom=" + isEffectRandom +
                ", effectRandomVersion=" + effectRandomVersion +
                ", gr=" + gr +
                ", hasGR=" + hasGR +
                ", hasGrForCctMode=" + hasGrForCctMode +
                ", effectDisable=" + effectDisable +
                ", findTheLight=" + findTheLight +
                ", minimumCctValue=" + minimumCctValue +
                ", maximumCctValue=" + maximumCctValue +
                ", cctMultiple=" + cctMultiple +
                ", lightPresetData=" + lightPresetData +
                ", otaInfoResponseModel=" + otaInfoResponseModel +
                ", lightConfigureModel=" + lightConfigureModel +
                '}';
    }

    /**
     * Flatten this object in to a Parcel.
     *
     * @param dest  The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written.
     *              May be 0 or {@link #PARCELABLE_WRITE_RETURN_VALUE}.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass segment must come first because the Parcel constructor calls super(in)
        // before reading anything of its own.
        super.writeToParcel(dest, flags);
        dest.writeString(this.key);
        dest.writeInt(this.networkID);
        dest.writeInt(this.packetType);
        dest.writeString(this.address);
        dest.writeInt(this.groupID);
        dest.writeInt(this.modelID);
        dest.writeString(this.modelName);
        dest.writeInt(this.productStatus);
        dest.writeInt(this.productColorCount);
        dest.writeInt(this.battery);
        dest.writeInt(this.lightEffectName);
        dest.writeInt(this.lightEffectRate);
        dest.writeInt(this.lightEffectMode);
        dest.writeInt(this.hue);
        dest.writeInt(this.saturation);
        dest.writeInt(this.intensity);
        dest.writeInt(this.cct);
        dest.writeInt(this.hardware);
        dest.writeInt(this.firmware);
        dest.writeInt(this.fanMode);
        // Booleans take one byte each; the constructor turns any non-zero byte back into true.
        dest.writeByte(this.isOnOffMachine ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        dest.writeInt(this.deleteFlag);
        dest.writeString(this.deviceName);
        dest.writeByte(this.isEffectRandom ? (byte) 1 : (byte) 0);
        dest.writeInt(this.effectRandomVersion);
        dest.writeInt(this.gr);
        dest.writeByte(this.hasGR ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hasGrForCctMode ? (byte) 1 : (byte) 0);
        dest.writeByte(this.effectDisable ? (byte) 1 : (byte) 0);
        dest.writeByte(this.findTheLight ? (byte) 1 : (byte) 0);
        dest.writeInt(this.minimumCctValue);
        dest.writeInt(this.maximumCctValue);
        dest.writeInt(this.cctMultiple);
        // writeParcelable records the concrete class before the contents, which is why the reading
        // side supplies a class loader.
        dest.writeParcelable(this.lightPresetData, flags);
        dest.writeParcelable(this.otaInfoResponseModel, flags);
        dest.writeParcelable(this.lightConfigureModel, flags);
    }

    /**
     * Every read mirrors the write at the same position in writeToParcel; reordering, adding or
     * removing a field on only one side shifts all later values.
     */
    public DeviceModel(Parcel in) {
        super(in);
        this.key = in.readString();
        this.networkID = in.readInt();
        this.packetType = in.readInt();
        this.address = in.readString();
        this.groupID = in.readInt();
        this.modelID = in.readInt();
        this.modelName = in.readString();
        this.productStatus = in.readInt();
        this.productColorCount = in.readInt();
        this.battery = in.readInt();
        this.lightEffectName = in.readInt();
        this.lightEffectRate = in.readInt();
        this.lightEffectMode = in.readInt();
        this.hue = in.readInt();
        this.saturation = in.readInt();
        this.intensity = in.readInt();
        this.cct = in.readInt();
        this.hardware = in.readInt();
        this.firmware = in.readInt();
        this.fanMode = in.readInt();
        // Read as "byte != 0", so 1 written as true comes back true, and so would any other
        // non-zero byte.
        this.isOnOffMachine = in.readByte() != 0;
        this.isSelected = in.readByte() != 0;
        this.deleteFlag = in.readInt();
        this.deviceName = in.readString();
        this.isEffectRandom = in.readByte() != 0;
        this.effectRandomVersion = in.readInt();
        this.gr = in.readInt();
        this.hasGR = in.readByte() != 0;
        this.hasGrForCctMode = in.readByte() != 0;
        this.effectDisable = in.readByte() != 0;
        this.findTheLight = in.readByte() != 0;
        this.minimumCctValue = in.readInt();
        this.maximumCctValue = in.readInt();
        this.cctMultiple = in.readInt();
        // Each nested model is looked up with the class loader of its declared type; the result is
        // null when null was written.
        this.lightPresetData = in.readParcelable(LightPresetData.class.getClassLoader());
        this.otaInfoResponseModel = in.readParcelable(OTAInfoResponseModel.class.getClassLoader());
        this.lightConfigureModel = in.readParcelable(LightConfigureModel.class.getClassLoader());
    }

    /**
     * createFromParcel hands the whole Parcel to the Parcel constructor, which reads the
     * superclass segment first; newArray only allocates an array of null slots.
     */
    public static final Creator<DeviceModel> CREATOR = new Creator<DeviceModel>() {
        @Override
        public DeviceModel createFromParcel(Parcel source) {
            return new DeviceModel(source);
        }

        @Override
        public DeviceModel[] newArray(int size) {
            return new DeviceModel[size];
        }
    };
}
