/*
 * Request asking for firmware information. It carries a class string, an opcode and a nested Obj
 * with model, hardware version and state strings. The one-argument constructor fills in a fixed
 * class string and opcode 1, while the three-argument constructor sets every field from its
 * arguments. Field names keep their underscores, while the accessors use camel case.
 */
package com.valmelor.colbor.model;

public class OTAInfoRequestModel {

    private String class_str;
    private int opcode;
    private Obj obj ;

    /**
     * Fills class_str with the fixed constant and opcode with 1; obj is stored as given, null
     * included.
     */
    public OTAInfoRequestModel(Obj obj) {
        class_str = "com.synco.app.framework.trans.bean.Production";
        opcode = 1;
        this.obj = obj ;
    }

    public OTAInfoRequestModel(String class_str, int opcode, Obj obj) {
        this.class_str = class_str;
        this.opcode = opcode;
        this.obj = obj;
    }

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
        return "Production{" +
                "class_str='" + class_str + '\'' +
                ", opcode=" + opcode +
                ", obj=" + obj +
                '}';
    }

    /**
     * Holds the three payload strings exactly as passed; none is checked for null or empty.
     */
    public static class Obj {
        private String modle ;
        private String hardware_version ;
        private String state ;

        public Obj(String modle, String hardware_version, String state) {
            this.modle = modle;
            this.hardware_version = hardware_version;
            this.state = state;
        }

        public String getHardwareVersion() {
            return hardware_version;
        }

        public String getModle() {
            return modle;
        }

        public String getState() {
            return state;
        }

        public void setHardwareVersion(String hardware_version) {
            this.hardware_version = hardware_version;
        }

        public void setModle(String modle) {
            this.modle = modle;
        }

        public void setState(String state) {
            this.state = state;
        }

        @Override
        public String toString() {
            return "Obj{" +
                    "modle='" + modle + '\'' +
                    ", hardware_version='" + hardware_version + '\'' +
                    ", state='" + state + '\'' +
                    '}';
        }
    }
}
