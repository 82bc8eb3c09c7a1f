package com.valmelor.colbor.ble.advertiser;

import android.bluetooth.le.AdvertiseSettings;

/**
 * Receives the result of each advertising start made by BleAdvertiser.
 */
public interface BleAdvertiseListener {

    /**
     * 广播成功
     *
     * @param settingsInEffect 广播设置
     */
    void onStartSuccess(AdvertiseSettings settingsInEffect);

    /**
     * 广播失败
     *
     * @param errorCode 错误代码
     */
    void onStartFailure(int errorCode);

}
