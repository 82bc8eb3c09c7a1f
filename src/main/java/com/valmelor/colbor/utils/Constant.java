/*
 * Shared string constants. The three UUIDs are 16-bit short forms that BleUtil expands with
 * UuidUtil.convert16To128 to find the GATT service, the characteristic, and the descriptor where
 * ENABLE_NOTIFICATION_VALUE is written. The F_ codes and the 1E prefix are hex text that BleUtil
 * joins into OTA frames. The remaining entries are plain key strings.
 */
package com.valmelor.colbor.utils;

/**
 * 项目公用的常量
 */
public class Constant {
    // 服务 UUID
    public static final String SERVICE_UUID = "F000";
    // 特征 UUID
    public static final String CHARACTERISTIC_UUID = "F001";
    // 描述者 UUID
    public static final String DESCRIPTOR_UUID = "2902";

    /**
     * Each code is two hex characters that begin an OTA payload: sendStartFrameCmd uses F_START,
     * sendDataFrameCmd uses F_DATA, and sendEndFrameCmd uses F_END.
     */
    public static final String F_START = "01";//启动帧
    public static final String F_DATA = "02";//数据帧
    public static final String F_END = "03";//结束帧
    public static final String F_ACK = "04";//正确应答帧
    public static final String F_NAK = "05";//不正确应答帧
    /**
     * Placed at the very start of every header that LinkLayerHeader builds, ahead of the length
     * byte it does not count.
     */
    public static final String LINK_HEADER_1E = "1E";//链路层帧头

    public static final String SP_AGREE_TO_THE_PRIVACY_POLICY = "sp_agree_to_the_privacy_policy";
    public static final String SP_COLOR_QUEUE = "color_queue";
    public static final String SP_DEVELOPER_ENVIRONMENT = "sp_developer_environment";
    public static final String SP_DEVICE_INFO_LIST_JSON_DATA = "sp_device_info_list_json_data";
    public static final String SP_EFFECT_HSI_DIALOG_COLOR_QUEUE = "sp_effect_hsi_dialog_color_queue";
    public static final String SP_IS_EFFECT_HSI_DIALOG_SET_COLOR_QUEUE = "sp_is_effect_hsi_dialog_set_color_queue";
    public static final String SP_IS_SET_COLOR_QUEUE = "is_set_color_queue";
    public static final String SP_SCENE_LIST_JSON_DATA = "sp_scene_list_json_data";
    public static final String SP_SCENE_TAB_INDEX = "sp_scene_tab_index";
    public static final String SP_SYNC_ALL_DEVICES_TO_NFC = "sp_sync_all_devices_to_nfc";
}
