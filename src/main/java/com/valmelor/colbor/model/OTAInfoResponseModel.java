/*
 * Reply with firmware information for a device: a class string, an opcode and a nested Obj. The
 * Obj holds the name, model, hardware and firmware versions, firmware URL, CRC, description and
 * state. Both the outer type and Obj implement Parcelable so the reply can be passed between
 * Android components, and each writeToParcel writes fields in the same order its Parcel
 * constructor reads them. The no-argument constructor leaves everything null or zero, so fields
 * must be filled through setters before use.
 */
package com.valmelor.colbor.model;

import android.os.Parcel;
import android.os.Parcelable;

public class OTAInfoResponseModel implements Parcelable {

    private String class_str;
    private int opcode;
    private Obj obj;

    public OTAInfoResponseModel() { }

    /**
     * Reads class_str, then opcode, then obj, matching writeToParcel. obj is rebuilt through Obj's
     * CREATOR using Obj's class loader, and comes back null if null was written.
     */
    public OTAInfoResponseModel(Parcel in) {
        class_str = in.readString();
        opcode = in.readInt();
        obj = in.readParcelable(Obj.class.getClassLoader());
    }

    /**
     * Android uses this to rebuild instances from a Parcel and to size arrays of them; it must
     * stay public, static and named CREATOR.
     */
    public static final Creator<OTAInfoResponseModel> CREATOR = new Creator<OTAInfoResponseModel>() {
        @Override
        public OTAInfoResponseModel createFromParcel(Parcel in) {
            return new OTAInfoResponseModel(in);
        }

        @Override
        public OTAInfoResponseModel[] newArray(int size) {
            return new OTAInfoResponseModel[size];
        }
    };

    public String getClassStr() {
        return class_str;
    }

    public Obj getObj() {
        return obj;
    }

    public int getOpcode() {
        return opcode;
    }

    public void setClassStr(String class_str) {
        this.class_str = class_str;
    }

    public void setObj(Obj obj) {
        this.obj = obj;
    }

    public void setOpcode(int opcode) {
        this.opcode = opcode;
    }

    @Override
    public String toString() {
        return "UserInfoResponse {" +
                "class_str='" + class_str + '\'' +
                ", opcode=" + opcode +
                ", obj=" + obj +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(class_str);
        dest.writeInt(opcode);
        // The nested Obj is written inline, so Obj's own writeToParcel order decides the rest of
        // the Parcel layout.
        dest.writeParcelable(obj, flags);
    }

    public static class Obj implements Parcelable {
        private String name ;
        private String modle;
        private String hardware_version;
        private String firmware_version ;
        private String firmware_url ;
        /**
         * The only int in Obj. It is written and read with writeInt/readInt between firmware_url
         * and firmware_description.
         */
        private int firmware_crc ;
        private String firmware_description;
        private String state ;

        public Obj(String name, String modle, String hardware_version, String firmware_version, String firmware_url, int firmware_crc, String firmware_description, String state) {
            this.name = name;
            this.modle = modle;
            this.hardware_version = hardware_version;
            this.firmware_version = firmware_version;
            this.firmware_url = firmware_url;
            this.firmware_crc = firmware_crc;
            this.firmware_description = firmware_description;
            this.state = state;
        }

        /**
         * Makes eight reads in the same order as writeToParcel: seven strings, with the CRC int
         * sixth. Adding a field means adding it at the same position in both methods, or every
         * later field would be misread.
         */
        public Obj(Parcel in) {
            name = in.readString();
            modle = in.readString();
            hardware_version = in.readString();
            firmware_version = in.readString();
            firmware_url = in.readString();
            firmware_crc = in.readInt();
            firmware_description = in.readString();
            state = in.readString();
        }

        public static final Creator<Obj> CREATOR = new Creator<Obj>() {
            @Override
            public Obj createFromParcel(Parcel in) {
                return new Obj(in);
            }

            @Override
            public Obj[] newArray(int size) {
                return new Obj[size];
            }
        };

        public int getFirmwareCrc() {
            return firmware_crc;
        }

        public String getFirmwareDescription() {
            return firmware_description;
        }

        public String getFirmwareUrl() {
            return firmware_url;
        }

        public String getFirmwareVersion() {
            return firmware_version;
        }

        public String getHardwareVersion() {
            return hardware_version;
        }

        public String getModle() {
            return modle;
        }

        public String getName() {
            return name;
        }

        public String getState() {
            return state;
        }

        public void setFirmwareCrc(int crc) {
            this.firmware_crc = crc;
        }

        public void setFirmwareDescription(String description) {
            this.firmware_description = description;
        }

        public void setFirmwareUrl(String url) {
            this.firmware_url = url;
        }

        public void setFirmwareVersion(String version) {
            this.firmware_version = version;
        }

        public void setHardwareVersion(String hardware_version) {
            this.hardware_version = hardware_version;
        }

        public void setModle(String modle) {
            this.modle = modle;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setState(String state) {
            this.state = state;
        }

        @Override
        public String toString() {
            return "ProductionObj{" +
                    "name='" + name + '\'' +
                    ", modle='" + modle + '\'' +
                    ", hardware_version='" + hardware_version + '\'' +
                    ", firmware_version='" + firmware_version + '\'' +
                    ", firmware_url='" + firmware_url + '\'' +
                    ", firmware_crc=" + firmware_crc +
                    ", firmware_description='" + firmware_description + '\'' +
                    ", state='" + state + '\'' +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeString(modle);
            dest.writeString(hardware_version);
            dest.writeString(firmware_version);
            dest.writeString(firmware_url);
            dest.writeInt(firmware_crc);
            dest.writeString(firmware_description);
            dest.writeString(state);
        }
    }
}
