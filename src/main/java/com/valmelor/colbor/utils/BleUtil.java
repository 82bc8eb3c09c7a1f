/*
 * Builds hex-text frames for a firmware update over Bluetooth LE and writes them to one GATT
 * characteristic. It also turns on notifications for that characteristic and maps OTAType values
 * to status text. Each frame builder assembles a hex payload, puts the header from LinkLayerHeader
 * in front of it, and passes the result to sendCmd for writing. The status strings describe the
 * order of steps: sendOtaCmd, then sendStartFrameCmd, then sendDataFrameCmd for each partition,
 * then sendEndFrameCmd. The methods are static and keep no state, so timing between writes is up
 * to the caller.
 */
package com.valmelor.colbor.utils;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;

import com.valmelor.colbor.model.DeviceModel;
import com.valmelor.colbor.model.OTAFileModel;
import com.valmelor.colbor.model.enumerate.OTAType;

/**
 * Lint's Bluetooth permission check is turned off for the whole class, so every caller must
 * already hold the runtime Bluetooth permissions before using these GATT calls.
 */
@SuppressLint("MissingPermission")
public class BleUtil {

    /**
     * 构造 Lora 数据链路层报头
     *
     * @param device     产品信息
     * @param frameType  固件帧类型
     * @param dataLength 数据的十六进制字符长度
     * @return Lora 数据链路层报头
     */
    private static String LinkLayerHeader(DeviceModel device, String frameType, int dataLength) {
        // The header fields are hex text in this order: network ID (0 for frame type 92), one
        // random byte, 0333, the device address, 02, then the frame type. The ID and the address
        // both pass through SwapPositionUtil.swapSubstrings.
        StringBuilder linkLayer = new StringBuilder();
        linkLayer.append(SwapPositionUtil.swapSubstrings(
                SysConvertUtil.decToHexZeros("%04x", frameType.equals("92") ? 0 : device.getNetworkID())))
                .append(RandomUtil.hexString(1)).append("0333")
                .append(SwapPositionUtil.swapSubstrings(device.getAddress()))
                .append("02").append(frameType);
        // Halving the character count turns the link-layer and payload lengths into a byte count.
        // For example, a 22-character link layer with a 20-character payload gives (22+20)/2 = 21,
        // written as 15. The 1E prefix and the length byte itself are not counted.
        return Constant.LINK_HEADER_1E + SysConvertUtil.decToHexZeros("%02x", (linkLayer.length() + dataLength) / 2) + linkLayer.toString().toUpperCase();
    }

    /**
     * 启用蓝牙关键特征通知
     *
     * @return 是否成功
     */
    public static boolean enableIndicateNotification(BluetoothGatt bluetoothGatt) {
        // Returns false when the device has no service with the expanded F000 UUID; otherwise it
        // returns the result of setCharacteristicNotification.
        BluetoothGattService bluetoothGattService = bluetoothGatt.getService(UuidUtil.convert16To128(Constant.SERVICE_UUID));
        if (bluetoothGattService == null) {
            return false;
        }
        return setCharacteristicNotification(bluetoothGatt,
                bluetoothGattService.getCharacteristic(UuidUtil.convert16To128(Constant.CHARACTERISTIC_UUID)));
    }

    /**
     * 获取 OTA 类型信息
     *
     * @param type OTA 类型
     * @return OTA 类型信息
     */
    public static String getOTATypeInfo(OTAType type) {
        switch (type) {
            case NetworkFailure:
                return "网络错误，请稍后重试";
            case LatestFirmware:
                return "设备固件已经是最新版本";
            case Connecting:
                return "连接中...";
            case Disconnected:
                return "连接已断开";
            case ConnectionFailed:
                return "连接失败，请稍后重试";
            case EnableNotifications:
                return "发现服务，开启通知中...";
            case ServicesDiscovering:
                return "连接成功，发现服务中...";
            case AppDeviceReady:
                return "App 已准备好，可以发命令了";
            case OTADeviceReady:
                return "OTA 已准备好，可以升级了";
            case StartOTAUpgrade:
                return "开始 OTA 升级，发送起始帧命令";
            case EnterOTAFail:
                return "进入 OTA 模式失败，请稍后重试";
            case StartFrameSendFinish:
                return "起始帧发送完成，开始发送数据帧";
            case StartFrameSendFailed:
                return "起始帧发送失败，重新发送";
            case DataFrameSendFinish:
                return "数据帧发送完成，开始发送结束帧";
            case DataFrameSendFailed:
                return "数据帧发送失败，重新发送";
            case EndFrameSendFinish:
                return "结束帧发送完成，准备断开连接";
            case EndFrameSendFailed:
                return "结束帧发送失败，重新发送";
            case UpgradingSuccess:
                return "升级成功";
            case UpgradingFailure:
                return "升级失败，请稍后重试";
            default:
                return "未知状态";
        }
    }
    /**
     * 发送命令操作
     *
     * @param gatt    蓝牙服务
     * @param command 命令
     */
    public static void sendCmd(BluetoothGatt gatt, String command) {
        // The service and characteristic are looked up on every call, so this works only after
        // service discovery. If either is missing, it logs and sends nothing.
        BluetoothGattService service = gatt.getService(UuidUtil.convert16To128(Constant.SERVICE_UUID));
        if (service != null) {
            BluetoothGattCharacteristic characteristic = service.getCharacteristic(UuidUtil.convert16To128(Constant.CHARACTERISTIC_UUID));
            if (characteristic != null) {
                //特征写入类型默认为 BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT
                //例如 BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE 就代表不需要蓝牙端的响应
                characteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
                characteristic.setValue(SysConvertUtil.hexStringToBytes(command));
                // The result of writeCharacteristic is not returned, so callers learn about
                // completion only through the gatt's BluetoothGattCallback.
                gatt.writeCharacteristic(characteristic);
            } else {
                LogUtil.e("未找到特征");
            }
        } else {
            LogUtil.e("未找到服务");
        }
    }

    /**
     * 发送数据帧命令
     *
     * @param gatt           蓝牙服务
     * @param device         产品信息
     * @param otaFileModel   OTA 升级文件模型
     * @param index          当前发送帧的索引
     * @param partitionIndex 分区索引
     */
    public static void sendDataFrameCmd(BluetoothGatt gatt, DeviceModel device, OTAFileModel otaFileModel, int index, int partitionIndex) {
        int dLen;//片段长度
        // partitionIndex chooses which chunk of the file is sent, while index is the sequence
        // number written into the frame.
        byte[] d = otaFileModel.getPartitionBytes().get(partitionIndex);
        dLen = d.length;
        // The payload holds the frame type, the sequence number, its one's complement (index 3
        // gives 03 then fc), the chunk length, the chunk bytes, and a CRC16-XMODEM computed over
        // the chunk bytes only.
        String PayLoad = Constant.F_DATA //帧类型
                + SysConvertUtil.decToHexZeros("%02x", index)//帧序号
                + SysConvertUtil.decToHexZeros("%02x", (~index & 0xff))//帧序号取反
                + SwapPositionUtil.swapSubstrings(SysConvertUtil.decToHexZeros("%04x", dLen))//数据长度
                + SysConvertUtil.bytesToHexString(d) //数据
                + SwapPositionUtil.swapSubstrings(SysConvertUtil.decToHexZeros("%04x", CrcUtil.crc16Xmodem(d, d.length)));//校准(本次数据的 crc16 校验)
        int payloadLength = PayLoad.length();
        // payloadLength is measured in hex characters, and LinkLayerHeader halves it into bytes.
        PayLoad = LinkLayerHeader(device, "92", payloadLength) + PayLoad;
        sendCmd(gatt, PayLoad);
    }

    /**
     * 发送元器件结束帧命令
     *
     * @param gatt         蓝牙服务
     * @param device       产品信息
     * @param otaFileModel OTA 升级文件模型
     */
    public static void sendEndFrameCmd(BluetoothGatt gatt, DeviceModel device, OTAFileModel otaFileModel) {
        // The payload is F_END, two fixed fields, and a little-endian CRC32 from endCrc32 computed
        // over the first getFileLength() bytes of the whole file.
        String PayLoad = Constant.F_END
                + "00FF0000"
                + "FFFF"
                + SysConvertUtil.bytesToHexString(LittleEndianUtil.intToLittleEndian(CrcUtil.endCrc32(otaFileModel.getFileBytes(), otaFileModel.getFileLength())));
        int payloadLength = PayLoad.length();
        PayLoad = LinkLayerHeader(device, "92", payloadLength) + PayLoad;
        sendCmd(gatt, PayLoad);
    }

    /**
     * 发送 OTA 命令
     *
     * @param gatt   蓝牙服务
     * @param device 产品信息
     */
    public static void sendOtaCmd(BluetoothGatt gatt, DeviceModel device) {
        // This frame is a bare header with frame type 91 and no payload, so its length byte counts
        // only the link layer and it carries the device's real network ID.
        String PayLoad = LinkLayerHeader(device, "91", 0);
        sendCmd(gatt, PayLoad);
    }

    /**
     * 发送起始帧命令
     *
     * @param gatt         蓝牙服务
     * @param device       产品信息
     * @param otaFileModel OTA 升级文件模型
     */
    public static void sendStartFrameCmd(BluetoothGatt gatt, DeviceModel device, OTAFileModel otaFileModel) {
        // The header holds the model (2 bytes), the hardware and firmware versions (1 byte each),
        // the file length and startCrc32 (4 bytes each): 24 hex characters, which is the 12 bytes
        // declared below. All three strings must be decimal integers, or Integer.parseInt throws.
        // startCrc32 covers only the first fileLength & 0xFFFF bytes.
        String otaFrameHead = SwapPositionUtil.swapSubstrings(SysConvertUtil.decToHexZeros("%04x", Integer.parseInt(device.getOtaInfoResponseModel().getObj().getModle())))
                + SysConvertUtil.decToHexZeros("%02x", Integer.parseInt(device.getOtaInfoResponseModel().getObj().getHardwareVersion()))
                + SysConvertUtil.decToHexZeros("%02x", Integer.parseInt(device.getOtaInfoResponseModel().getObj().getFirmwareVersion()))
                + SysConvertUtil.bytesToHexString(LittleEndianUtil.intToLittleEndian(otaFileModel.getFileLength()))
                + SysConvertUtil.bytesToHexString(LittleEndianUtil.intToLittleEndian(CrcUtil.startCrc32(otaFileModel.getFileBytes(), otaFileModel.getFileLength())));
        //crc16 不需要计算到 0100FF 去
        byte[] h = SysConvertUtil.hexStringToBytes(otaFrameHead);
        // The CRC16 covers only the 12 header bytes in h, so F_START, 00FF and the length field
        // are left out. The fixed 12 must change if the header layout changes.
        String PayLoad = Constant.F_START
                + "00FF"
                + SwapPositionUtil.swapSubstrings(SysConvertUtil.decToHexZeros("%04x", 12)) //固定包头长度
                + otaFrameHead
                + SwapPositionUtil.swapSubstrings(SysConvertUtil.decToHexZeros("%04x", CrcUtil.crc16Xmodem(h, h.length)));
        int payloadLength = PayLoad.length();
        PayLoad = LinkLayerHeader(device, "92", payloadLength) + PayLoad;
        sendCmd(gatt, PayLoad);
    }

    /**
     * 设置特征通知
     *
     * @param gatt           蓝牙服务
     * @param characteristic 蓝牙特征
     * @return 是否设置成功
     */
    private static boolean setCharacteristicNotification(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        // The descriptor is written only if enabling notifications locally succeeds.
        if (gatt.setCharacteristicNotification(characteristic, true)) {
            BluetoothGattDescriptor clientConfig = characteristic.getDescriptor(UuidUtil.convert16To128(Constant.DESCRIPTOR_UUID));
            clientConfig.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            // The write finishes asynchronously, so true means it was started, not that the device
            // accepted it; confirmation arrives in onDescriptorWrite.
            return gatt.writeDescriptor(clientConfig);
        }
        return false;
    }
}
