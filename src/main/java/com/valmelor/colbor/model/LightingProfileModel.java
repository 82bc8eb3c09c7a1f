/*
 * Names a saved lighting profile and holds the list of LightConfigureModel entries for its lights.
 * It is parceled as the name followed by a typed list.
 */
package com.valmelor.colbor.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class LightingProfileModel implements Parcelable{
    private String recordName;
    private List<LightConfigureModel> peripherals;

    public LightingProfileModel() {
    }

    public List<LightConfigureModel> getPeripherals() {
        return peripherals;
    }

    public String getRecordName() {
        return recordName;
    }

    public void setPeripherals(List<LightConfigureModel> peripherals) {
        this.peripherals = peripherals;
    }

    public void setRecordName(String recordName) {
        this.recordName = recordName;
    }

    @Override
    public String toString() {
        return "LightConfigure{" +
                "recordName='" + recordName + '\'' +
                ", peripherals=" + peripherals +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.recordName);
        // writeTypedList writes the element count and then each element through its writeToParcel,
        // or -1 for a null list.
        dest.writeTypedList(this.peripherals);
    }

    public LightingProfileModel(Parcel in) {
        this.recordName = in.readString();
        // Builds a new ArrayList through LightConfigureModel.CREATOR, or null when -1 was written,
        // so an empty list stays empty and a null list stays null.
        this.peripherals = in.createTypedArrayList(LightConfigureModel.CREATOR);
    }

    public static final Creator<LightingProfileModel> CREATOR = new Creator<LightingProfileModel>() {
        @Override
        public LightingProfileModel createFromParcel(Parcel source) {
            return new LightingProfileModel(source);
        }

        @Override
        public LightingProfileModel[] newArray(int size) {
            return new LightingProfileModel[size];
        }
    };
}
