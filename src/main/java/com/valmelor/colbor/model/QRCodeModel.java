/*
 * Pairs a name with an int value named ssid, both set at construction and changeable through
 * setters; toString prints both.
 */
package com.valmelor.colbor.model;

public class QRCodeModel {

    private String name;
    private int ssid;

    public QRCodeModel(String name, int ssid) {
        this.name = name;
        this.ssid = ssid;
    }

    public String getName() {
        return name;
    }

    public int getSsid() {
        return ssid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSsid(int ssid) {
        this.ssid = ssid;
    }

    @Override
    public String toString() {
        return "QRCodeModel{" +
                "name='" + name + '\'' +
                ", ssid=" + ssid +
                '}';
    }
}
