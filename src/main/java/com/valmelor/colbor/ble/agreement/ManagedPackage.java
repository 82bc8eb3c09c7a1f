/*
 * Builds group and cluster management commands and queues them for sending. Each method joins a
 * four-digit ID field, an operation code and a link header from PackageManager. completeDataHex
 * then appends length and type, UuidUtil.splice reshapes the result, and sendCommand passes it on.
 * Broadcast variants use the all-link header with device address "0000"; single-device variants
 * put the target address in the key field of the single-link header.
 */
package com.valmelor.colbor.ble.agreement;

import com.valmelor.colbor.utils.SysConvertUtil;
import com.valmelor.colbor.utils.UuidUtil;

/**
 * 组管理包
 */
public class ManagedPackage extends PackageManager {

    /**
     * Volatile so the double-checked lock in getInstance cannot publish a partly built instance to
     * another thread.
     */
    private static volatile ManagedPackage mInstance = null;

    private ManagedPackage() {
    }

    /**
     * The outer null test skips locking once the instance exists; the inner test stops two threads
     * that both passed the outer one from creating two instances.
     */
    public static ManagedPackage getInstance() {
        if (mInstance == null) {
            synchronized (ManagedPackage.class) {
                if (mInstance == null) {
                    mInstance = new ManagedPackage();
                }
            }
        }
        return mInstance;
    }

    /**
     * 全部添加新设备到集群
     */
    public void addAllDevicesToTheCluster(int manageID) {
        //广播
        String groupHex = completeDataHex(SysConvertUtil.decToHexZeros("%04x", manageID)
                + "01"
                + allLinkPacketHeaderHex("0000", "13"));
        // Operation "01" with device address "0000" forms the cluster broadcast, and the given ID
        // fills the leading four-digit field.
        sendCommand(UuidUtil.splice(groupHex));
    }

    /**
     * 全部添加新设备到组
     */
    public void addAllDevicesToTheGroup(int deviceID,int groupID) {
        String groupHex = completeDataHex(SysConvertUtil.decToHexZeros("%04x", groupID)
                + "03"
                + allLinkPacketHeaderHex(SysConvertUtil.decToHexZeros("%04x", deviceID), "13"));
        sendCommand(UuidUtil.splice(groupHex));
    }

    /**
     * 单个添加新设备到集群
     */
    public void addSingleDevicesToTheCluster(int groupID,String address) {
        // Single-device form of the cluster add: the address goes in the key field, so the header
        // carries "03" where the broadcast header carries "83".
        String groupHex = completeDataHex(SysConvertUtil.decToHexZeros("%04x", groupID)
                + "01"
                + singleLinkPacketHeaderHex("0000", "13", address));
        sendCommand(UuidUtil.splice(groupHex));
    }

    /**
     * 单个添加新设备到组
     */
    public void addSingleDevicesToTheGroup(int deviceID,String address,int groupID) {
        String groupHex = completeDataHex(SysConvertUtil.decToHexZeros("%04x", groupID)
                + "03"
                + singleLinkPacketHeaderHex(SysConvertUtil.decToHexZeros("%04x", deviceID), "13", address));
        sendCommand(UuidUtil.splice(groupHex));
    }

    /**
     * 删除所有设备
     */
    public void deleteAllDevicesInTheGroup(int deviceID,int groupID) {
        String groupHex = completeDataHex(SysConvertUtil.decToHexZeros("%04x", groupID)
                + "04"
                + allLinkPacketHeaderHex(SysConvertUtil.decToHexZeros("%04x", deviceID), "13"));
        sendCommand(UuidUtil.splice(groupHex));
    }

    /**
     * 从集群中删除设备
     */
    public void deleteSingleDevicesInTheCluster(int deviceID,String address) {
        // No ID field precedes code "02" here, so this payload, and the length that
        // completeDataHex appends, is two bytes shorter than in the other commands.
        String groupHex = completeDataHex("02"
                + singleLinkPacketHeaderHex(SysConvertUtil.decToHexZeros("%04x", deviceID), "13",address));
        sendCommand(UuidUtil.splice(groupHex));
    }

    /**
     * 从组中删除设备
     */
    public void deleteSingleDevicesInTheGroup(int deviceID,String address,int groupID) {
        String groupHex = completeDataHex(SysConvertUtil.decToHexZeros("%04x", groupID)
                + "04"
                + singleLinkPacketHeaderHex(SysConvertUtil.decToHexZeros("%04x", deviceID), "13",address));
        sendCommand(UuidUtil.splice(groupHex));
    }

    /**
     * 所有设备强制加入集群
     */
    public void forcedSharingAllDevices(int groupID) {
        //广播
        String groupHex = completeDataHex(SysConvertUtil.decToHexZeros("%04x", groupID)
                + "05"
                + allLinkPacketHeaderHex("0000", "13"));
        sendCommand(UuidUtil.splice(groupHex));
    }

    /**
     * 具体设备强制加入集群
     */
    public void forcedSharingSingleDevices(int groupID,String address) {
        String groupHex = completeDataHex(SysConvertUtil.decToHexZeros("%04x", groupID)
                + "05"
                + singleLinkPacketHeaderHex("0000", "13",address));
        sendCommand(UuidUtil.splice(groupHex));
    }
}
