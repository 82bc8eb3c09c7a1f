/*
 * Turns BLE scan results into device records. parseData takes the manufacturer data stored under
 * the last non-zero manufacturer ID and accepts it only when that ID's low four bits are 0xE; byte
 * 7 then picks the packet kind. Kind 1 fills a full DeviceModel from status bytes, merges
 * per-model preset data and any stored custom name, and adds the model through
 * DeviceDataSource.addDevice. Kind 6 fills only identity and hardware fields and goes to
 * addOtaDevice; other kinds and short packets are dropped.
 */
package com.valmelor.colbor.ble.agreement;

import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.util.SparseArray;

import com.valmelor.colbor.ble.DeviceDataSource;
import com.valmelor.colbor.model.DeviceModel;
import com.valmelor.colbor.model.LightConfigureModel;
import com.valmelor.colbor.model.LightPresetData;
import com.valmelor.colbor.model.enumerate.DeviceColorNumber;
import com.valmelor.colbor.model.enumerate.LightConfigureModeType;
import com.valmelor.colbor.utils.DataTypeUtil;
import com.valmelor.colbor.utils.OperatorUtil;
import com.valmelor.colbor.utils.SysConvertUtil;

import java.util.List;

import config.EffectRandomConfigLoader;

/**
 * 搜索报告解析
 */
public class ReportPackage extends PackageManager {

    /**
     * 匹配数据
     */
    public static void parseData(Context context, ScanResult result) {
        ScanRecord scanRecord = result.getScanRecord();
        if (scanRecord == null) return;
        SparseArray<byte[]> stringArray = scanRecord.getManufacturerSpecificData();
        if (stringArray == null || stringArray.size() == 0) return;

        int key = 0;
        int keyIndex = 0;
        // Only the last non-zero key survives this loop, and keyIndex keeps its position for
        // valueAt. Key 0 is skipped, so if every key is 0 the method returns below.
        for (int i = 0; i < stringArray.size(); i++) {
            int sIndex = stringArray.keyAt(i);
            if (stringArray.keyAt(i) != 0) {
                key = sIndex;
                keyIndex = i;
            }
        }
        if (key == 0) return;

        //key值的低4位,区分场景/搜索报告
        int new_head = OperatorUtil.bitwiseAndOperator(key, 15);
        // Low four bits of the key as hex text; for key 0x123E the nibble is 14, giving "E", the
        // only label handled below.
        String labelStr = SysConvertUtil.decToHexStringUc(new_head);

        DeviceModel deviceModel = new DeviceModel(result);
        // Bytes stored under the chosen key, as ints for the index-based reads that follow.
        int[] intArray = DataTypeUtil.bytesToInts(stringArray.valueAt(keyIndex));

        if (labelStr.equals("E")) {
            // At least eight entries are needed to read the packet kind at index 7.
            if (intArray == null || intArray.length < 8) return;
            switch (intArray[7]) {
                case 1:  //搜索特征
                    {
                        // Fields are read up to index 23, while indexes 24 and 25 are read only if
                        // present, so 24 entries is the minimum for this kind.
                        if (intArray.length < 24) break;
                        //设置网络id
                        deviceModel.setNetworkID(
                                OperatorUtil.firstShiftLeftOrOperation(intArray[1], intArray[0], 8)
                        );
                        //设置包类型
                        deviceModel.setPacketType(OperatorUtil.shiftRightByBitOperator(intArray[4], 4));
                        //设置设备码
                        String addressStr = SysConvertUtil.decToHexZeros("%02x", intArray[6]) +
                                SysConvertUtil.decToHexZeros("%02x", intArray[5]);
                        // Address text puts byte 6 before byte 5, each as two hex digits; two-byte
                        // values below likewise pass the higher index first to
                        // firstShiftLeftOrOperation.
                        deviceModel.setAddress(addressStr);
                        //设置组id
                        deviceModel.setGroupID(
                                OperatorUtil.firstShiftLeftOrOperation(intArray[9], intArray[8], 8)
                        );
                        //设置设备Id
                        int modelId = Integer.parseInt(
                                SysConvertUtil.decToHexStringUc(
                                        OperatorUtil.firstShiftLeftOrOperation(intArray[11], intArray[10], 8)
                                ),
                                16
                        );
                        // Model ID is the two-byte value at indexes 11 and 10, rendered as hex
                        // text and parsed back in base 16. It selects the preset data and, joined
                        // to the address, forms the device key.
                        deviceModel.setModelID(modelId);
                        //设置状态
                        deviceModel.setProductStatus(OperatorUtil.shiftRightByBitOperator(intArray[12], 4));
                        //设备颜色
                        int productColorCount = OperatorUtil.bitwiseAndOperator(intArray[12], 15);
                        deviceModel.setProductColorCount(productColorCount);
                        //设置电量
                        deviceModel.setBattery(intArray[13]);
                        //设置显示效果/名称
                        deviceModel.setLightEffectName(intArray[14]);
                        //设置显示效果/速率
                        deviceModel.setLightEffectRate(intArray[15]);
                        //设置显示效果/模式
                        deviceModel.setLightEffectMode(intArray[16]);
                        //色调
                        deviceModel.setHue(OperatorUtil.firstShiftLeftOrOperation(intArray[18], intArray[17], 8));
                        //饱和度
                        deviceModel.setSaturation(intArray[19]);
                        //亮度
                        int dim = OperatorUtil.firstShiftLeftOrOperation(intArray[21], intArray[20], 8) / 10;
                        // Raw brightness is divided by ten with integer division, so 1000 becomes
                        // 100 and 999 becomes 99.
                        deviceModel.setIntensity(dim);
                        //色温
                        int cct = OperatorUtil.firstShiftLeftOrOperation(intArray[23], intArray[22], 8);
                        deviceModel.setCct(cct);
                        //硬件版本号
                        deviceModel.setHardware((intArray.length > 24 ? intArray[24] : 0));
                        //固件版本号
                        deviceModel.setFirmware((intArray.length > 25 ? intArray[25] : 0));
                        //key值
                        deviceModel.setKey(addressStr + modelId);

                        // Preset data is looked up per model ID; a null result takes the default
                        // branch below.
                        LightPresetData presetData = EffectRandomConfigLoader.loadPresetData(context, modelId);
                        deviceModel.setLightPresetData(presetData);

                        String modelName = null;
                        int DEFAULT_CCT_MULTIPLE = 50;//色温步进默认为 50
                        int DEFAULT_MINIMUM_CCT_VALUE = 2700;//默认最小色温
                        int DEFAULT_MAXIMUM_CCT_VALUE = 6500;//默认最大色温

                        if (presetData != null) {
                            modelName = presetData.getName();
                            deviceModel.setModelName(modelName);

                            int effectRandomVersion = presetData.getEffectRandomVersion();
                            // Random effects are switched on only for a non-zero version; a
                            // version of 0 leaves both effect-random fields untouched.
                            if (effectRandomVersion != 0) {
                                deviceModel.setEffectRandom(true);
                                deviceModel.setEffectRandomVersion(effectRandomVersion);
                            }

                            deviceModel.setHasGR(presetData.isHasGR() != null ? presetData.isHasGR() : false);
                            deviceModel.setEffectDisable(presetData.isEffectDisable() != null ? presetData.isEffectDisable() : false);

                            // An explicit preset flag decides CCT-mode GR. Without one, the result
                            // is false when the color count is at most DeviceColorNumber.Double
                            // and true above it, the same rule the no-preset branch applies.
                            boolean hasGr = true;
                            if (presetData.isHasGR() != null) {
                                hasGr = presetData.isHasGR();
                            } else if (DeviceColorNumber.Double.getValue() >= productColorCount) {
                                hasGr = false;
                            }
                            deviceModel.setHasGrForCctMode(hasGr);
                            // A missing CCT range falls back to 2700 to 6500 in steps of 50, the
                            // same defaults used when there is no preset at all.
                            deviceModel.setMinimumCctValue(presetData.getCctRange() != null ? presetData.getCctRange().getMinimumValue() : DEFAULT_MINIMUM_CCT_VALUE);
                            deviceModel.setMaximumCctValue(presetData.getCctRange() != null ? presetData.getCctRange().getMaximumValue() : DEFAULT_MAXIMUM_CCT_VALUE);
                            deviceModel.setCctMultiple(presetData.getCctRange() != null ? presetData.getCctRange().getStep() : DEFAULT_CCT_MULTIPLE);
                        } else {
                            deviceModel.setHasGR(false);
                            deviceModel.setEffectDisable(false);
                            deviceModel.setHasGrForCctMode(DeviceColorNumber.Double.getValue() < productColorCount);
                            deviceModel.setMinimumCctValue(DEFAULT_MINIMUM_CCT_VALUE);
                            deviceModel.setMaximumCctValue(DEFAULT_MAXIMUM_CCT_VALUE);
                            deviceModel.setCctMultiple(DEFAULT_CCT_MULTIPLE);
                        }

                        //设置名称
                        String name = modelName != null ? (modelName + " " + addressStr) : addressStr;
                        // The default name is the preset model name, a space and the address, or
                        // the address alone. A stored device whose key (address plus model ID)
                        // matches replaces it with its saved name, and the first match wins.
                        List<DeviceModel> deviceModels = new data.DeviceListLoader().loadDevices(context);
                        if (deviceModels != null) {
                            //检测自定义名称
                            for (int j = 0; j < deviceModels.size(); j++) {
                                if (deviceModels.get(j).getKey().equals(deviceModel.getKey())) {
                                    name = deviceModels.get(j).getDeviceName();
                                    break;
                                }
                            }
                        }

                        deviceModel.setDeviceName(name);

                        //设置亮度色温
                        LightConfigureModel configureModel = new LightConfigureModel();
                        configureModel.setPeripheralName(name);
                        configureModel.setModelID(modelId);
                        configureModel.setDim(dim);

                        // Single-color devices get DIM mode without a CCT value; any other color
                        // count gets CCT mode carrying the reported CCT.
                        if (DeviceColorNumber.Single.getValue() == productColorCount) {
                            configureModel.setConfigureMode(LightConfigureModeType.LightConfigureModeDIM.getValue());
                        } else {
                            configureModel.setConfigureMode(LightConfigureModeType.LightConfigureModeCCT.getValue());
                            configureModel.setCct(cct);
                        }
                        deviceModel.setLightConfigureModel(configureModel);

                        // The model is added even when the preset or stored-name lookups found
                        // nothing, so defaults fill those fields.
                        DeviceDataSource.getInstance().addDevice(deviceModel);
                    }
                    break;
                case 6:
                    // This kind reads up to index 10, so 11 entries is the minimum; shorter
                    // packets are dropped without adding a device.
                    if (intArray.length < 11) break;

                    //设置网络id
                    deviceModel.setNetworkID(
                            OperatorUtil.firstShiftLeftOrOperation(intArray[1], intArray[0], 8)
                    );
                    //设置包类型
                    deviceModel.setPacketType(OperatorUtil.shiftRightByBitOperator(intArray[4], 4));
                    //设置设备码
                    String addressStr = SysConvertUtil.decToHexZeros("%02x", intArray[6]) +
                            SysConvertUtil.decToHexZeros("%02x", intArray[5]);
                    // This addressStr is declared at switch scope; the braces around the kind 1
                    // block keep that block's own addressStr from clashing with it.
                    deviceModel.setAddress(addressStr);
                    //设置设备Id
                    int otaModelId = Integer.parseInt(
                            SysConvertUtil.decToHexStringUc(
                                    OperatorUtil.firstShiftLeftOrOperation(intArray[9], intArray[8], 8)
                            ),
                            16
                    );
                    // Here the model ID comes from indexes 9 and 8, not 11 and 10 as in the full
                    // report, and it again feeds the key and preset lookup.
                    deviceModel.setModelID(otaModelId);
                    //硬件版本号
                    deviceModel.setHardware(intArray[10]);
                    //key值
                    deviceModel.setKey(addressStr + otaModelId);
                    deviceModel.setLightPresetData(EffectRandomConfigLoader.loadPresetData(context, otaModelId));

                    // No name, color or configure model is set on these records before they are
                    // handed to addOtaDevice.
                    DeviceDataSource.getInstance().addOtaDevice(deviceModel);

                    break;
                default:
                    break;
            }
        }
    }

}
