/*
 * Describes one device found in a Bluetooth LE scan for a firmware update: its shown name, MAC
 * address, signal strength, time last seen, the BluetoothDevice, an optional GATT connection, an
 * update type and a status message. It is built from a ScanResult or rebuilt from a Parcel, and
 * writeToParcel writes fields in the same order the Parcel constructor reads them. The gatt field
 * is never written to the Parcel, so a copy passed through a Parcel has a null gatt.
 */
package com.valmelor.colbor.model;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.os.Parcel;
import android.os.Parcelable;

import com.valmelor.colbor.model.enumerate.OTAType;

public class OTADeviceModel implements Parcelable {

    private String realName, macAddress, otaMsg;
    private int rssi;
    private long lastUpdateDate;
    private BluetoothDevice device;
    private BluetoothGatt gatt;
    private OTAType otaType;

    /**
     * A null scanResult leaves every field at its default: null name and address, 0 rssi and 0
     * time. Otherwise the name starts as the fallback and is replaced only when the scan record
     * exists and reports a non-empty name. For example, a result with no advertised name keeps
     * "Unknown device".
     */
    public OTADeviceModel(ScanResult scanResult) {
        if (scanResult != null) {
            this.realName = "Unknown device";
            device = scanResult.getDevice();
            ScanRecord scanRecord = scanResult.getScanRecord();
            if (scanRecord != null && scanRecord.getDeviceName() != null && !scanRecord.getDeviceName().isEmpty()) {
                this.realName = scanRecord.getDeviceName();
            }
            macAddress = device.getAddress();
            rssi = scanResult.getRssi();
            // Stamped with the current wall-clock time in milliseconds when the object is created
            // from a scan.
            lastUpdateDate = System.currentTimeMillis();
        }
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, and changing either order
     * without the other would shift every later value. otaType is read as a Parcelable, so OTAType
     * must implement Parcelable.
     */
    public OTADeviceModel(Parcel in) {
        realName = in.readString();
        macAddress = in.readString();
        rssi = in.readInt();
        lastUpdateDate = in.readLong();
        device = in.readParcelable(BluetoothDevice.class.getClassLoader());
        otaType = in.readParcelable(OTAType.class.getClassLoader());
        otaMsg = in.readString();
    }

    public static final Creator<OTADeviceModel> CREATOR = new Creator<OTADeviceModel>() {
        @Override
        public OTADeviceModel createFromParcel(Parcel in) {
            return new OTADeviceModel(in);
        }

        @Override
        public OTADeviceModel[] newArray(int size) {
            return new OTADeviceModel[size];
        }
    };

    public BluetoothDevice getDevice() {
        return device;
    }

    public BluetoothGatt getGatt() {
        return gatt;
    }

    public long getLastUpdateDate() {
        return lastUpdateDate;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public String getOtaMsg() {
        return otaMsg;
    }

    public OTAType getOtaType() {
        return otaType;
    }

    public String getRealName() {
        return realName;
    }

    public int getRssi() {
        return rssi;
    }

    public void setDevice(BluetoothDevice device) {
        this.device = device;
    }

    public void setGatt(BluetoothGatt gatt) {
        this.gatt = gatt;
    }

    public void setLastUpdateDate(long lastUpdateDate) {
        this.lastUpdateDate = lastUpdateDate;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public void setOtaMsg(String otaMsg) {
        this.otaMsg = otaMsg;
    }

    public void setOtaType(OTAType otaType) {
        this.otaType = otaType;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(realName);
        dest.writeString(macAddress);
        dest.writeInt(rssi);
        dest.writeLong(lastUpdateDate);
        dest.writeParcelable(device, flags);
        dest.writeParcelable(otaType, flags);
        dest.writeString(otaMsg);
    }
}
