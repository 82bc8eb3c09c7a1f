/*
 * Firmware-update progress and result states that can travel through an Android Parcel, where each
 * is written as nothing but its ordinal int.
 */
package com.valmelor.colbor.model.enumerate;

import android.os.Parcel;
import android.os.Parcelable;

public enum OTAType implements Parcelable {

    LatestFirmware, // Current FW is latest

    NetworkFailure, // Network problem

    Connecting,
    ConnectionFailed,
    EnterOTAFail,
    Disconnected,
    ServicesDiscovering,
    EnableNotifications,

    AppDeviceReady,
    OTADeviceReady,

    StartOTAUpgrade,
    StartFrameSendFinish,
    StartFrameSendFailed,

    DataFrameSendFinish,
    DataFrameSendFailed,

    EndFrameSendFinish,
    EndFrameSendFailed,

    UpgradingSuccess,
    UpgradingFailure;

    public static final Creator<OTAType> CREATOR = new Creator<OTAType>() {
        @Override
        public OTAType createFromParcel(Parcel in) {
            // Decodes by indexing values() with the stored ordinal, so reordering, adding or
            // removing constants changes what an already-written parcel turns into; an int outside
            // the range throws ArrayIndexOutOfBoundsException.
            return OTAType.values()[in.readInt()];
        }

        @Override
        public OTAType[] newArray(int size) {
            return new OTAType[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.ordinal());
    }
}
