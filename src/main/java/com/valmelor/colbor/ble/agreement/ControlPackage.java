package com.valmelor.colbor.ble.agreement;

import com.valmelor.colbor.utils.SysConvertUtil;
import com.valmelor.colbor.utils.UuidUtil;

import java.util.Collections;
import java.util.List;

/**
 * Builds linked-control commands for all lamps, one group or one lamp. Every payload is built as
 * the value fields first, then a two-byte command code ending in 02, then the target header, and
 * then goes through completeDataHex and UuidUtil.splice to sendCommand. Field widths come from the
 * format patterns. %02x holds 0-255 and %04x holds 0-65535; larger or negative values print more
 * digits and shift every later field.
 */
public class ControlPackage extends PackageManager {

    private static volatile ControlPackage mInstance;

    public static ControlPackage getInstance() {
        if (mInstance == null) {
            synchronized (ControlPackage.class) {
                if (mInstance == null) {
                    mInstance = new ControlPackage();
                }
            }
        }
        return mInstance;
    }

    private ControlPackage() {
    }

    /**
     * 参数拼接:将参数列表倒序后拼接为十六进制字符串
     *
     * @param params 参数列表
     * @return 十六进制字符串
     */
    private String reverseToTwoDigitHex(List<Integer> params) {
        StringBuilder result = new StringBuilder();
        // Reverses the caller's list in place, so the list comes back reversed, and passing the
        // same list twice alternates its order. Each entry becomes two hex digits: [1, 2, 16]
        // gives "100201". An empty list gives an empty string.
        Collections.reverse(params);
        for (Integer param : params) {
            result.append(SysConvertUtil.decToHexZeros("%02x", param));
        }
        return result.toString();
    }

    /**
     * 设置所有灯 联动 色温
     *
     * @param dimmingTemplateId 调光模版 ID
     * @param mode              模式
     * @param cct               色温
     */
    public void setAllCct(int dimmingTemplateId, int mode, int cct) {
        StringBuilder data = new StringBuilder();
        // mode and cct are added, not joined, into one four-digit field. For example, mode 0 and
        // cct 5600 give 15e0. Small cct values are not scaled here, unlike in the other cct
        // setters.
        data.append(SysConvertUtil.decToHexZeros("%04x", mode + cct));
        // The group and single cct setters use this same command code.
        data.append("0302");
        data.append(allLinkPacketHeaderHex(SysConvertUtil.decToHexZeros("%04x", dimmingTemplateId), "33"));
        sendCommand(UuidUtil.splice(completeDataHex(data.toString())));
    }

    /**
     * 设置所有灯 联动 色温 亮度
     *
     * @param dimmingTemplateId 调光模版 ID
     * @param cct               色温
     * @param fixedCoefficient  固定值
     * @param proportionality   比例系数
     * @param Int               亮度
     */
    public void setAllCctAndInt(int dimmingTemplateId, int cct, int fixedCoefficient, int proportionality, int Int) {
        StringBuilder data = new StringBuilder();
        // Brightness is sent times ten: Int 50 becomes 500, which is 01f4. Int must stay at or
        // below 6553 to fit four digits.
        data.append(SysConvertUtil.decToHexZeros("%04x", Int * 10));
        // A cct at or below 1000 is scaled: cct 32 with proportionality 100 and fixedCoefficient 0
        // gives 3200, which is 0c80. A cct above 1000 is sent unchanged.
        data.append(SysConvertUtil.decToHexZeros("%04x", cct <= 1000 ? cct * proportionality + fixedCoefficient : cct));
        // Brightness comes before cct in the string, and both come before this code and the
        // header.
        data.append("0C02");
        data.append(allLinkPacketHeaderHex(SysConvertUtil.decToHexZeros("%04x", dimmingTemplateId), "33"));
        sendCommand(UuidUtil.splice(completeDataHex(data.toString())));
    }

    /**
     * 设置所有灯 联动 风扇模式
     *
     * @param dimmingTemplateId 调光模版 ID
     * @param data              风扇模式
     */
    public void setAllFanMode(int dimmingTemplateId, int data) {
        StringBuilder code = new StringBuilder();
        // Fan mode takes one byte, 0-255.
        code.append(SysConvertUtil.decToHexZeros("%02x", data));
        code.append("0902");
        code.append(allLinkPacketHeaderHex(SysConvertUtil.decToHexZeros("%04x", dimmingTemplateId), "33"));
        sendCommand(UuidUtil.splice(completeDataHex(code.toString())));
    }

    /**
     * 设置所有灯 联动 GM
     *
     * @param dimmingTemplateId 调光模版 ID
     * @param GM                GM
     */
    public void setAllGm(int dimmingTemplateId, int GM) {
        StringBuilder data = new StringBuilder();
        // GM takes one byte, 0-255.
        data.append(SysConvertUtil.decToHexZeros("%02x", GM));
        data.append("1102");
        data.append(allLinkPacketHeaderHex(SysConvertUtil.decToHexZeros("%04x", dimmingTemplateId), "33"));
        sendCommand(UuidUtil.splice(completeDataHex(data.toString())));
    }

    /**
     * 设置所有灯 联动 HSI 模式
     *
     * @param dimmingTemplateId 调光模版 ID
     * @param hue               色调
     * @param sat               饱和度
     * @param Int               亮度
     */
    public void setAllHsiMode(int dimmingTemplateId, int hue, int sat, int Int) {
        StringBuilder code = new StringBuilder();
        // The field order is brightness, saturation, hue. For example, Int 50, sat 100 and hue 360
        // give 01f4, 64, 0168 before the code 0702.
        code.append(SysConvertUtil.decToHexZeros("%04x", Int * 10));
        code.append(SysConvertUtil.decToHexZeros("%02x", sat));
        code.append(SysConvertUtil.decToHexZeros("%04x", hue));
        code.append("0702");
        code.append(allLinkPacketHeaderHex(SysConvertUtil.decToHexZeros("%04x", dimmingTemplateId), "33"));
        sendCommand(UuidUtil.splice(completeDataHex(code.toString())));
    }

    /**
     * 设置所有灯 联动 色调
     *
     * @param dimmingTemplateId 调光模版 ID
     * @param hue               色调
     */
    public void setAllHue(int dimmingTemplateId, int hue) {
        StringBuilder code = new StringBuilder();
        // Hue takes two bytes, so 360 fits as 0168. Saturation takes only one byte.
        code.append(SysConvertUtil.decToHexZeros("%04x", hue));
        code.append("0402");
        code.append(allLinkPacketHeaderHex(SysConvertUtil.decToHexZeros("%04x", dimmingTemplateId), "33"));
        sendCommand(UuidUtil.splice(completeDataHex(code.toString())));
    }

    /**
     * 设置所有灯 联动 亮度
     *
     * @param dimmingTemplateId 调光模版 ID
     * @param Int               亮度
     */
    public void setAllInt(int dimmingTemplateId, int Int) {
        StringBuilder code = new StringBuilder();
        // Scaled by ten as in setAllCctAndInt. Int 100 becomes 1000, which is 03e8.
        code.append(SysConvertUtil.decToHexZeros("%04x", Int * 10));
        code.append("0602");
        code.append(allLinkPacketHeaderHex(SysConvertUtil.decToHexZeros("%04x", dimmingTemplateId), "33"));
        sendCommand(UuidUtil.splice(completeDataHex(code.toString())));
    }

    /**
     * 设置所有灯 联动 光曲线
     *
     * @param dimmingTemplateId 调光模版 ID
     * @param collectionId      光曲线集合 ID
     */
    public void setAllLightCurve(int dimmingTemplateId, String collectionId) {
        StringBuilder data = new StringBuilder();
        // collectionId is appended as given, with no formatting or check, so it must already be
        // hex text of the width the lamp expects.
        data.append(collectionId);
        data.append("0D02");
        data.append(allLinkPacketHeaderHex(SysConvertUtil.decToHexZeros("%04x", dimmingTemplateId), "33"));
        sendCommand(UuidUtil.splice(completeDataHex(data.toString())));
    }

    /**
     * 设置所有灯 联动 灯光效果
     *
     * @param dimmingTemplateId 调光模版 ID
     * @param effectCode        灯光效果代码
     */
    public void setAllLightEffect(int dimmingTemplateId, List<Integer> effectCode) {
        StringBuilder code = new StringBuilder();
        // This reverses effectCode in place, so the caller sees the list reversed after the call.
        String param = reverseToTwoDigitHex(effectCode);
        code.append(param);
        code.append("0202");
        code.append(allLinkPacketHeaderHex(SysConvertUtil.decToHexZeros("%04x", dimmingTemplateId), "33"));
        sendCommand(UuidUtil.splice(completeDataHex(code.toString())));
    }

    /**
     * 设置所有灯 联动 灯光效果模式
     *
     * @param dimmingTemplateId 调光模版 ID
     * @param mode              模式
     */
    public void setAllLightEffectMode(int dimmingTemplateId, String mode) {
        StringBuilder data = new StringBuilder();
        // mode is appended as given and must already be hex text.
        data.append(mode);
        data.append("0A02");
        data.append(allLinkPacketHeaderHex(SysConvertUtil.decToHexZeros("%04x", dimmingTemplateId), "33"));
        sendCommand(UuidUtil.splice(completeDataHex(data.toString())));
    }

    /**
     * 设置所有灯 联动 灯光效果节凑率
     *
     * @param dimmingTemplateId 调光模版 ID
     * @param rate              节凑率
     */
    public void setAllLightEffectRate(int dimmingTemplateId, String rate) {
        StringBuilder data = new StringBuilder();
        // rate is appended as given and must already be hex text.
        data.append(rate);
        data.append("0B02");
        data.append(allLinkPacketHeaderHex(SysConvertUtil.decToHexZeros("%04x", dimmingTemplateId), "33"));
        sendCommand(UuidUtil.splice(completeDataHex(data.toString())));
    }

    /**
     * 设置所有灯 联动 开关状态
     *
     * @param dimmingTemplateId 调光模版 ID
     * @param state             开关状态,true -> 开启;false -> 关闭
     */
    public void setAllOnOffState(int dimmingTemplateId, boolean state) {
        StringBuilder data = new StringBuilder();
        // On is encoded as 02 and off as 01.
        if (state) {
            data.append("02");
        } else {
            data.append("01");
        }
        data.append("0102");
        data.append(allLinkPacketHeaderHex(SysConvertUtil.decToHexZeros("%04x", dimmingTemplateId), "33"));
        sendCommand(UuidUtil.splice(completeDataHex(data.toString())));
    }

    /**
     * 设置所有灯 联动 随机模式
     *
     * @param dimmingTemplateId 调光模版 ID
     * @param randomMode        随机模式
     */
    public void setAllParamRandom(int dimmingTemplateId, int randomMode) {
        StringBuilder code = new StringBuilder();
        // The random mode takes one byte, 0-255.
        code.append(SysConvertUtil.decToHexZeros("%02x", randomMode));
        code.append("1302");
        code.append(allLinkPacketHeaderHex(SysConvertUtil.decToHexZeros("%04x", dimmingTemplateId), "33"));
        sendCommand(UuidUtil.splice(completeDataHex(code.toString())));
    }

    /**
     * 设置所有灯 联动 上电模式
     *
     * @param dimmingTemplateId 调光模版 ID
     * @param mode              模式
     */
    public void setAllPowerMode(int dimmingTemplateId, String mode) {
        StringBuilder data = new StringBuilder();
        // The power mode is appended as given and must already be hex text.
        data.append(mode);
        data.append("0802");
        data.append(allLinkPacketHeaderHex(SysConvertUtil.decToHexZeros("%04x", dimmingTemplateId), "33"));
        sendCommand(UuidUtil.splice(completeDataHex(data.toString())));
    }

    /**
     * 设置所有灯 联动 响应类型
     *
     * @param dimmingTemplateId 调光模版 ID
     * @param responseType      响应类型
     */
    public void setAllResponseType(int dimmingTemplateId, String responseType) {
        StringBuilder data = new StringBuilder();
        // responseType is appended as given and must already be hex text.
        data.append(responseType);
        data.append("0E02");
        data.append(allLinkPacketHeaderHex(SysConvertUtil.decToHexZeros("%04x", dimmingTemplateId), "33"));
        sendCommand(UuidUtil.splice(completeDataHex(data.toString())));
    }

    /**
     * 设置所有灯 联动 饱和度
     *
     * @param dimmingTemplateId 调光模版 ID
     * @param sat               饱和度
     */
    public void setAllSat(int dimmingTemplateId, int sat) {
        StringBuilder code = new StringBuilder();
        // Saturation takes one byte, so values of 0-255 fit. 100 becomes 64.
        code.append(SysConvertUtil.decToHexZeros("%02x", sat));
        code.append("0502");
        code.append(allLinkPacketHeaderHex(SysConvertUtil.decToHexZeros("%04x", dimmingTemplateId), "33"));
        sendCommand(UuidUtil.splice(completeDataHex(code.toString())));
    }

    /**
     * 设置组 联动 色温
     *
     * @param dimmingTemplateId 调光模版 ID
     * @param groupId           组 ID
     * @param cct               色温
     * @param fixedCoefficient  固定值
     * @param proportionality   比例系数
     */
    public void setGroupCct(int dimmingTemplateId, int groupId, int cct, int fixedCoefficient, int proportionality) {
        StringBuilder data = new StringBuilder();
        // Uses the same cct scaling as setAllCctAndInt, with no mode added. cct 5600 is sent as
        // 15e0.
        data.append(SysConvertUtil.decToHexZeros("%04x", cct <= 1000 ? cct * proportionality + fixedCoefficient : cct));
        data.append("0302");
        // groupId is formatted to four hex digits before it goes into the group header, so it must
        // be 0-65535.
        data.append(groupLinkPacketHeaderHex(SysConvertUtil.decToHexZeros("%04x", dimmingTemplateId), "33", SysConvertUtil.decToHexZeros("%04x", groupId)));
        sendCommand(UuidUtil.splice(completeDataHex(data.toString())));
    }

    /**
     * 设置组 联动 色温 亮度
     *
     * @param dimmingTemplateId 调光模版 ID
     * @param groupId           组 ID
     * @param cct               色温
     * @param fixedCoefficient  固定值
     * @param proportionality   比例系数
     * @param Int               亮度
     */
    public void setGroupCctAndInt(int dimmingTemplateId, int groupId, int cct, int fixedCoefficient, int proportionality, int Int) {
        StringBuilder data = new StringBuilder();
        // Brightness times ten comes first, then the scaled cct, then the code and the group
        // header.
        data.append(SysConvertUtil.decToHexZeros("%04x", Int * 10));
        data.append(SysConvertUtil.decToHexZeros("%04x", cct <= 1000 ? cct * proportionality + fixedCoefficient : cct));
        data.append("0C02");
        data.append(groupLinkPacketHeaderHex(SysConvertUtil.decToHexZeros("%04x", dimmingTemplateId), "33", SysConvertUtil.decToHexZeros("%04x", groupId)));
        sendCommand(UuidUtil.splice(completeDataHex(data.toString())));
    }

    /**
     * 设置组 联动 风扇模式
     *
     * @param dimmingTemplateId 调光模版 ID
     * @param groupId           组 ID
     * @param data              风扇模式
     */
    public void setGroupFanMode(int dimmingTemplateId, int groupId, int data) {
        StringBuilder code = new StringBuilder();
        // One byte for fan mode, followed by the group header.
        code.append(SysConvertUtil.decToHexZeros("%02x", data));
        code.append("0902");
        code.append(groupLinkPacketHeaderHex(SysConvertUtil.decToHexZeros("%04x", dimmingTemplateId), "33", SysConvertUtil.decToHexZeros("%04x", groupId)));
        sendCommand(UuidUtil.splice(completeDataHex(code.toString())));
    }

    /**
     * 设置组 联动 GM
     *
     * @param dimmingTemplateId 调光模版 ID
     * @param groupId           组 ID
     * @param GM                GM
     */
    public void setGroupGm(int dimmingTemplateId, int groupId, int GM) {
        StringBuilder data = new StringBuilder();
        // One byte for GM, followed by the group header.
        data.append(SysConvertUtil.decToHexZeros("%02x", GM));
        data.append("1102");
        data.append(groupLinkPacketHeaderHex(SysConvertUtil.decToHexZeros("%04x", dimmingTemplateId), "33", SysConvertUtil.decToHexZeros("%04x", groupId)));
        sendCommand(UuidUtil.splice(completeDataHex(data.toString())));
    }

    /**
     * 设置组 联动 HSI 模式
     *
     * @param dimmingTemplateId 调光模版 ID
     * @param groupId           组 ID
     * @param hue               色调
     * @param sat               饱和度
     * @param Int               亮度
     */
    public void setGroupHsiMode(int dimmingTemplateId, int groupId, int hue, int sat, int Int) {
        StringBuilder code = new StringBuilder();
        // Same field order and widths as setAllHsiMode. Only the header differs.
        code.append(SysConvertUtil.decToHexZeros("%04x", Int * 10));
        code.append(SysConvertUtil.decToHexZeros("%02x", sat));
        code.append(SysConvertUtil.decToHexZeros("%04x", hue));
        code.append("0702");
        code.append(groupLinkPacketHeaderHex(SysConvertUtil.decToHexZeros("%04x", dimmingTemplateId), "33", SysConvertUtil.decToHexZeros("%04x", groupId)));
        sendCommand(UuidUtil.splice(completeDataHex(code.toString())));
    }

    /**
     * 设置组 联动 色调
     *
     * @param dimmingTemplateId 调光模版 ID
     * @param groupId           组 ID
     * @param hue               色调
     */
    public void setGroupHue(int dimmingTemplateId, int groupId, int hue) {
        StringBuilder code = new StringBuilder();
        // Two bytes for hue, followed by the group header.
        code.append(SysConvertUtil.decToHexZeros("%04x", hue));
        code.append("0402");
        code.append(groupLinkPacketHeaderHex(SysConvertUtil.decToHexZeros("%04x", dimmingTemplateId), "33", SysConvertUtil.decToHexZeros("%04x", groupId)));
        sendCommand(UuidUtil.splice(completeDataHex(code.toString())));
    }

    /**
     * 设置组 联动 亮度
     *
     * @param dimmingTemplateId 调光模版 ID
     * @param groupId           组 ID
     * @param Int               亮度
     */
    public void setGroupInt(int dimmingTemplateId, int groupId, int Int) {
        StringBuilder code = new StringBuilder();
        // Brightness is scaled by ten, and Int must stay at or below 6553.
        code.append(SysConvertUtil.decToHexZeros("%04x", Int * 10));
        code.append("0602");
        code.append(groupLinkPacketHeaderHex(SysConvertUtil.decToHexZeros("%04x", dimmingTemplateId), "33", SysConvertUtil.decToHexZeros("%04x", groupId)));
        sendCommand(UuidUtil.splice(completeDataHex(code.toString())));
    }

    /**
     * 设置组 联动 光曲线
     *
     * @param dimmingTemplateId 调光模版 ID
     * @param groupId           组 ID
     * @param collectionId      光曲线集合 ID
     */
    public void setGroupLightCurve(int dimmingTemplateId, int groupId, String collectionId) {
        StringBuilder data = new StringBuilder();
        // collectionId is appended as given, with no formatting or length check.
        data.append(collectionId);
        data.append("0D02");
        data.append(groupLinkPacketHeaderHex(SysConvertUtil.decToHexZeros("%04x", dimmingTemplateId), "33", SysConvertUtil.decToHexZeros("%04x", groupId)));
        sendCommand(UuidUtil.splice(completeDataHex(data.toString())));
    }

    /**
     * 设置组 联动 灯光效果
     *
     * @param dimmingTemplateId 调光模版 ID
     * @param groupId           组 ID
     * @param effectCode        灯光效果代码
     */
    public void setGroupLightEffect(int dimmingTemplateId, int groupId, List<Integer> effectCode) {
        StringBuilder code = new StringBuilder();
        // This reverses effectCode in place, as in setAllLightEffect.
        String param = reverseToTwoDigitHex(effectCode);
        code.append(param);
        code.append("0202");
        code.append(groupLinkPacketHeaderHex(SysConvertUtil.decToHexZeros("%04x", dimmingTemplateId), "33", SysConvertUtil.decToHexZeros("%04x", groupId)));
        sendCommand(UuidUtil.splice(completeDataHex(code.toString())));
    }

    /**
     * 设置组 联动 灯光效果模式
     *
     * @param dimmingTemplateId 调光模版 ID
     * @param groupId           组 ID
     * @param mode              模式
     */
    public void setGroupLightEffectMode(int dimmingTemplateId, int groupId, String mode) {
        StringBuilder data = new StringBuilder();
        // mode is appended as given, with no formatting or length check.
        data.append(mode);
        data.append("0A02");
        data.append(groupLinkPacketHeaderHex(SysConvertUtil.decToHexZeros("%04x", dimmingTemplateId), "33", SysConvertUtil.decToHexZeros("%04x", groupId)));
        sendCommand(UuidUtil.splice(completeDataHex(data.toString())));
    }

    /**
     * 设置组 联动 灯光效果节凑率
     *
     * @param dimmingTemplateId 调光模版 ID
     * @param groupId           组 ID
     * @param rate              节凑率
     */
    public void setGroupLightEffectRate(int dimmingTemplateId, int groupId, String rate) {
        StringBuilder data = new StringBuilder();
        // rate is appended as given, with no formatting or length check.
        data.append(rate);
        data.append("0B02");
        data.append(groupLinkPacketHeaderHex(SysConvertUtil.decToHexZeros("%04x", dimmingTemplateId), "33", SysConvertUtil.decToHexZeros("%04x", groupId)));
        sendCommand(UuidUtil.splice(completeDataHex(data.toString())));
    }

    /**
     * 设置组 联动 开关状态
     *
     * @param dimmingTemplateId 调光模版 ID
     * @param groupId           组 ID
     * @param state             开关状态,true -> 开启;false -> 关闭
     */
    public void setGroupOnOffState(int dimmingTemplateId, int groupId, boolean state) {
        StringBuilder data = new StringBuilder();
        // 02 for on, 01 for off, then the code 0102.
        if (state) {
            data.append("02");
        } else {
            data.append("01");
        }
        data.append("0102");
        data.append(groupLinkPacketHeaderHex(SysConvertUtil.decToHexZeros("%04x", dimmingTemplateId), "33", SysConvertUtil.decToHexZeros("%04x", groupId)));
        sendCommand(UuidUtil.splice(completeDataHex(data.toString())));
    }

    /**
     * 设置组 联动 随机模式
     *
     * @param dimmingTemplateId 调光模版 ID
     * @param groupId           组 ID
     * @param randomMode        随机模式
     */
    public void setGroupParamRandom(int dimmingTemplateId, int groupId, int randomMode) {
        StringBuilder code = new StringBuilder();
        // One byte for the random mode, followed by the group header.
        code.append(SysConvertUtil.decToHexZeros("%02x", randomMode));
        code.append("1302");
        code.append(groupLinkPacketHeaderHex(SysConvertUtil.decToHexZeros("%04x", dimmingTemplateId), "33", SysConvertUtil.decToHexZeros("%04x", groupId)));
        sendCommand(UuidUtil.splice(completeDataHex(code.toString())));
    }

    /**
     * 设置组 联动 上电模式
     *
     * @param dimmingTemplateId 调光模版 ID
     * @param groupId           组 ID
     * @param mode              模式
     */
    public void setGroupPowerMode(int dimmingTemplateId, int groupId, String mode) {
        StringBuilder data = new StringBuilder();
        // The power mode is appended as given, with no formatting.
        data.append(mode);
        data.append("0802");
        data.append(groupLinkPacketHeaderHex(SysConvertUtil.decToHexZeros("%04x", dimmingTemplateId), "33", SysConvertUtil.decToHexZeros("%04x", groupId)));
        sendCommand(UuidUtil.splice(completeDataHex(data.toString())));
    }

    /**
     * 设置组 联动 响应类型
     *
     * @param dimmingTemplateId 调光模版 ID
     * @param groupId           组 ID
     * @param responseType      响应类型
     */
    public void setGroupResponseType(int dimmingTemplateId, int groupId, String responseType) {
        StringBuilder data = new StringBuilder();
        // responseType is appended as given, with no formatting.
        data.append(responseType);
        data.append("0E02");
        data.append(groupLinkPacketHeaderHex(SysConvertUtil.decToHexZeros("%04x", dimmingTemplateId), "33", SysConvertUtil.decToHexZeros("%04x", groupId)));
        sendCommand(UuidUtil.splice(completeDataHex(data.toString())));
    }

    /**
     * 设置组 联动 饱和度
     *
     * @param dimmingTemplateId 调光模版 ID
     * @param groupId           组 ID
     * @param sat               饱和度
     */
    public void setGroupSat(int dimmingTemplateId, int groupId, int sat) {
        StringBuilder code = new StringBuilder();
        // One byte for saturation, followed by the group header.
        code.append(SysConvertUtil.decToHexZeros("%02x", sat));
        code.append("0502");
        code.append(groupLinkPacketHeaderHex(SysConvertUtil.decToHexZeros("%04x", dimmingTemplateId), "33", SysConvertUtil.decToHexZeros("%04x", groupId)));
        sendCommand(UuidUtil.splice(completeDataHex(code.toString())));
    }

    /**
     * 设置单灯 联动 色温
     *
     * @param dimmingTemplateId 调光模版 ID
     * @param destinationId     单灯目标 ID
     * @param cct               色温
     * @param fixedCoefficient  固定值
     * @param proportionality   比例系数
     */
    public void setSingleCct(int dimmingTemplateId, String destinationId, int cct, int fixedCoefficient, int proportionality) {
        StringBuilder data = new StringBuilder();
        // Same cct scaling as the group and all setters. A cct above 1000 is sent unchanged.
        data.append(SysConvertUtil.decToHexZeros("%04x", cct <= 1000 ? cct * proportionality + fixedCoefficient : cct));
        data.append("0302");
        // destinationId is passed to the header unformatted, so it must already be hex text of the
        // width the header expects.
        data.append(singleLinkPacketHeaderHex(SysConvertUtil.decToHexZeros("%04x", dimmingTemplateId), "33", destinationId));
        sendCommand(UuidUtil.splice(completeDataHex(data.toString())));
    }

    /**
     * 设置单灯 联动 色温 亮度
     *
     * @param dimmingTemplateId 调光模版 ID
     * @param destinationId     单灯目标 ID
     * @param cct               色温
     * @param fixedCoefficient  固定值
     * @param proportionality   比例系数
     * @param Int               亮度
     */
    public void setSingleCctAndInt(int dimmingTemplateId, String destinationId, int cct, int fixedCoefficient, int proportionality, int Int) {
        StringBuilder data = new StringBuilder();
        // Brightness times ten comes first, then the scaled cct, then the code and the single-lamp
        // header.
        data.append(SysConvertUtil.decToHexZeros("%04x", Int * 10));
        data.append(SysConvertUtil.decToHexZeros("%04x", cct <= 1000 ? cct * proportionality + fixedCoefficient : cct));
        data.append("0C02");
        data.append(singleLinkPacketHeaderHex(SysConvertUtil.decToHexZeros("%04x", dimmingTemplateId), "33", destinationId));
        sendCommand(UuidUtil.splice(completeDataHex(data.toString())));
    }

    /**
     * 设置单灯 联动 风扇模式
     *
     * @param dimmingTemplateId 调光模版 ID
     * @param destinationId     单灯目标 ID
     * @param data              风扇模式
     */
    public void setSingleFanMode(int dimmingTemplateId, String destinationId, int data) {
        StringBuilder code = new StringBuilder();
        // One byte for fan mode, followed by the single-lamp header.
        code.append(SysConvertUtil.decToHexZeros("%02x", data));
        code.append("0902");
        code.append(singleLinkPacketHeaderHex(SysConvertUtil.decToHexZeros("%04x", dimmingTemplateId), "33", destinationId));
        sendCommand(UuidUtil.splice(completeDataHex(code.toString())));
    }

    /**
     * 设置单灯 联动 GM
     *
     * @param dimmingTemplateId 调光模版 ID
     * @param destinationId     单灯目标 ID
     * @param GM                GM
     */
    public void setSingleGm(int dimmingTemplateId, String destinationId, int GM) {
        StringBuilder data = new StringBuilder();
        // One byte for GM, followed by the single-lamp header.
        data.append(SysConvertUtil.decToHexZeros("%02x", GM));
        data.append("1102");
        data.append(singleLinkPacketHeaderHex(SysConvertUtil.decToHexZeros("%04x", dimmingTemplateId), "33", destinationId));
        sendCommand(UuidUtil.splice(completeDataHex(data.toString())));
    }

    /**
     * 设置单灯 联动 HSI 模式
     *
     * @param dimmingTemplateId 调光模版 ID
     * @param destinationId     单灯目标 ID
     * @param hue               色调
     * @param sat               饱和度
     * @param Int               亮度
     */
    public void setSingleHsiMode(int dimmingTemplateId, String destinationId, int hue, int sat, int Int) {
        StringBuilder code = new StringBuilder();
        // Same field order and widths as setAllHsiMode, addressed to one lamp.
        code.append(SysConvertUtil.decToHexZeros("%04x", Int * 10));
        code.append(SysConvertUtil.decToHexZeros("%02x", sat));
        code.append(SysConvertUtil.decToHexZeros("%04x", hue));
        code.append("0702");
        code.append(singleLinkPacketHeaderHex(SysConvertUtil.decToHexZeros("%04x", dimmingTemplateId), "33", destinationId));
        sendCommand(UuidUtil.splice(completeDataHex(code.toString())));
    }

    /**
     * 设置单灯 联动 色调
     *
     * @param dimmingTemplateId 调光模版 ID
     * @param destinationId     单灯目标 ID
     * @param hue               色调
     */
    public void setSingleHue(int dimmingTemplateId, String destinationId, int hue) {
        StringBuilder code = new StringBuilder();
        // Two bytes for hue, followed by the single-lamp header.
        code.append(SysConvertUtil.decToHexZeros("%04x", hue));
        code.append("0402");
        code.append(singleLinkPacketHeaderHex(SysConvertUtil.decToHexZeros("%04x", dimmingTemplateId), "33", destinationId));
        sendCommand(UuidUtil.splice(completeDataHex(code.toString())));
    }

    /**
     * 设置单灯 联动 亮度
     *
     * @param dimmingTemplateId 调光模版 ID
     * @param destinationId     单灯目标 ID
     * @param Int               亮度
     */
    public void setSingleInt(int dimmingTemplateId, String destinationId, int Int) {
        StringBuilder code = new StringBuilder();
        // Brightness is scaled by ten, and Int must stay at or below 6553.
        code.append(SysConvertUtil.decToHexZeros("%04x", Int * 10));
        code.append("0602");
        code.append(singleLinkPacketHeaderHex(SysConvertUtil.decToHexZeros("%04x", dimmingTemplateId), "33", destinationId));
        sendCommand(UuidUtil.splice(completeDataHex(code.toString())));
    }

    /**
     * 设置单灯 联动 光曲线
     *
     * @param dimmingTemplateId 调光模版 ID
     * @param destinationId     单灯目标 ID
     * @param collectionId      光曲线集合 ID
     */
    public void setSingleLightCurve(int dimmingTemplateId, String destinationId, String collectionId) {
        StringBuilder data = new StringBuilder();
        // collectionId is appended as given, and destinationId is passed unformatted.
        data.append(collectionId);
        data.append("0D02");
        data.append(singleLinkPacketHeaderHex(SysConvertUtil.decToHexZeros("%04x", dimmingTemplateId), "33", destinationId));
        sendCommand(UuidUtil.splice(completeDataHex(data.toString())));
    }

    /**
     * 设置单灯 联动 灯光效果
     *
     * @param dimmingTemplateId 调光模版 ID
     * @param destinationId     单灯目标 ID
     * @param effectCode        灯光效果代码
     */
    public void setSingleLightEffect(int dimmingTemplateId, String destinationId, List<Integer> effectCode) {
        StringBuilder code = new StringBuilder();
        // This reverses effectCode in place, so the caller's list order changes.
        String param = reverseToTwoDigitHex(effectCode);
        code.append(param);
        code.append("0202");
        code.append(singleLinkPacketHeaderHex(SysConvertUtil.decToHexZeros("%04x", dimmingTemplateId), "33", destinationId));
        sendCommand(UuidUtil.splice(completeDataHex(code.toString())));
    }

    /**
     * 设置单灯 联动 灯光效果模式
     *
     * @param dimmingTemplateId 调光模版 ID
     * @param destinationId     单灯目标 ID
     * @param mode              模式
     */
    public void setSingleLightEffectMode(int dimmingTemplateId, String destinationId, String mode) {
        StringBuilder data = new StringBuilder();
        // mode is appended as given, and destinationId is passed unformatted.
        data.append(mode);
        data.append("0A02");
        data.append(singleLinkPacketHeaderHex(SysConvertUtil.decToHexZeros("%04x", dimmingTemplateId), "33", destinationId));
        sendCommand(UuidUtil.splice(completeDataHex(data.toString())));
    }

    /**
     * 设置单灯 联动 灯光效果节凑率
     *
     * @param dimmingTemplateId 调光模版 ID
     * @param destinationId     单灯目标 ID
     * @param rate              节凑率
     */
    public void setSingleLightEffectRate(int dimmingTemplateId, String destinationId, String rate) {
        StringBuilder data = new StringBuilder();
        // rate is appended as given, and destinationId is passed unformatted.
        data.append(rate);
        data.append("0B02");
        data.append(singleLinkPacketHeaderHex(SysConvertUtil.decToHexZeros("%04x", dimmingTemplateId), "33", destinationId));
        sendCommand(UuidUtil.splice(completeDataHex(data.toString())));
    }

    /**
     * 设置单灯 联动 开关状态
     *
     * @param dimmingTemplateId 调光模版 ID
     * @param destinationId     单灯目标 ID
     * @param state             开关状态,true -> 开启;false -> 关闭
     */
    public void setSingleOnOffState(int dimmingTemplateId, String destinationId, boolean state) {
        StringBuilder data = new StringBuilder();
        // 02 for on, 01 for off, addressed to one lamp.
        if (state) {
            data.append("02");
        } else {
            data.append("01");
        }
        data.append("0102");
        data.append(singleLinkPacketHeaderHex(SysConvertUtil.decToHexZeros("%04x", dimmingTemplateId), "33", destinationId));
        sendCommand(UuidUtil.splice(completeDataHex(data.toString())));
    }

    /**
     * 设置单灯 联动 随机模式
     *
     * @param dimmingTemplateId 调光模版 ID
     * @param destinationId     单灯目标 ID
     * @param randomMode        随机模式
     */
    public void setSingleParamRandom(int dimmingTemplateId, String destinationId, int randomMode) {
        StringBuilder code = new StringBuilder();
        // One byte for the random mode, followed by the single-lamp header.
        code.append(SysConvertUtil.decToHexZeros("%02x", randomMode));
        code.append("1302");
        code.append(singleLinkPacketHeaderHex(SysConvertUtil.decToHexZeros("%04x", dimmingTemplateId), "33", destinationId));
        sendCommand(UuidUtil.splice(completeDataHex(code.toString())));
    }

    /**
     * 设置单灯 联动 上电模式
     *
     * @param dimmingTemplateId 调光模版 ID
     * @param destinationId     单灯目标 ID
     * @param mode              模式
     */
    public void setSinglePowerMode(int dimmingTemplateId, String destinationId, String mode) {
        StringBuilder data = new StringBuilder();
        // The power mode is appended as given, and destinationId is passed unformatted.
        data.append(mode);
        data.append("0802");
        data.append(singleLinkPacketHeaderHex(SysConvertUtil.decToHexZeros("%04x", dimmingTemplateId), "33", destinationId));
        sendCommand(UuidUtil.splice(completeDataHex(data.toString())));
    }

    /**
     * 设置单灯 联动 响应类型
     *
     * @param dimmingTemplateId 调光模版 ID
     * @param destinationId     单灯目标 ID
     * @param responseType      响应类型
     */
    public void setSingleResponseType(int dimmingTemplateId, String destinationId, String responseType) {
        StringBuilder data = new StringBuilder();
        // responseType is appended as given, and destinationId is passed unformatted.
        data.append(responseType);
        data.append("0E02");
        data.append(singleLinkPacketHeaderHex(SysConvertUtil.decToHexZeros("%04x", dimmingTemplateId), "33", destinationId));
        sendCommand(UuidUtil.splice(completeDataHex(data.toString())));
    }

    /**
     * 设置单灯 联动 饱和度
     *
     * @param dimmingTemplateId 调光模版 ID
     * @param destinationId     单灯目标 ID
     * @param sat               饱和度
     */
    public void setSingleSat(int dimmingTemplateId, String destinationId, int sat) {
        StringBuilder code = new StringBuilder();
        // One byte for saturation, followed by the single-lamp header.
        code.append(SysConvertUtil.decToHexZeros("%02x", sat));
        code.append("0502");
        code.append(singleLinkPacketHeaderHex(SysConvertUtil.decToHexZeros("%04x", dimmingTemplateId), "33", destinationId));
        sendCommand(UuidUtil.splice(completeDataHex(code.toString())));
    }

}
