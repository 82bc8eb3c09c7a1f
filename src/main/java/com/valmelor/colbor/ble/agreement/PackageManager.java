/*
 * Shared hex framing helpers: subclasses build a payload with one of the header methods, finish it
 * with completeDataHex and hand it to sendCommand.
 */
package com.valmelor.colbor.ble.agreement;

import com.valmelor.colbor.ble.advertiser.CommandManager;
import com.valmelor.colbor.utils.RandomUtil;
import com.valmelor.colbor.utils.SysConvertUtil;

public class PackageManager {

    /**
     * 补全数据包:追加数据长度与类型
     */
    public String completeDataHex(String deviceHexString) {
        // Appends the payload size in bytes (hex characters divided by two) as a two-digit field,
        // then "1E"; for example, a 20-character payload gets a length of 10.
        return deviceHexString + SysConvertUtil.decToHexZeros("%02x", deviceHexString.length() / 2) + "1E";
    }

    /**
     * 全链接发送
     */
    public String allLinkPacketHeaderHex(String deviceAddress, String linkAddress) {
        // Each call inserts a fresh RandomUtil value, so two otherwise identical commands still
        // differ in that field.
        return "FF" + "FF" + linkAddress + "83" + RandomUtil.hexString(1) + deviceAddress;
    }

    /**
     * key链接发送
     */
    public String groupLinkPacketHeaderHex(String deviceAddress, String linkAddress, String linkABNKey) {
        return linkABNKey + linkAddress + "83" + RandomUtil.hexString(1) + deviceAddress;
    }

    /**
     * 单设备链接发送
     */
    public String singleLinkPacketHeaderHex(String deviceAddress, String linkAddress, String linkABNKey) {
        // Same layout as the key-link header, but with "03" in place of "83".
        return linkABNKey + linkAddress + "03" + RandomUtil.hexString(1) + deviceAddress;
    }

    /**
     * 发送数据方式
     */
    public void sendCommand(String bleCommond) {
        CommandManager.getInstance().executeTask(bleCommond);
    }

}
