/*
 * Process-wide facade over three Bluetooth helpers: scanning, advertising and OTA firmware
 * updates. getInstance lazily creates the singleton with double-checked locking on a volatile
 * field. init must run with the Application before any other method, because every other method
 * dereferences a helper that init creates. Calls are forwarded unchanged, except that
 * startAdvertising ignores a null key.
 */
package com.valmelor.colbor.ble;

import android.app.Application;

import com.valmelor.colbor.ble.advertiser.BleAdvertiseListener;
import com.valmelor.colbor.ble.advertiser.BleAdvertiser;
import com.valmelor.colbor.ble.ota.BleOTA;
import com.valmelor.colbor.ble.ota.BleOTACallback;
import com.valmelor.colbor.ble.scan.BleScan;
import com.valmelor.colbor.model.DeviceModel;

public class BleManager {
    private BleScan mBleScan;
    private BleAdvertiser mBleAdvertiser;
    private BleOTA mBleOta;

    /**
     * volatile ensures that other threads see a fully constructed instance once the double-checked
     * lock publishes it.
     */
    private static volatile BleManager mInstance;

    public static BleManager getInstance() {
        if (mInstance == null) {
            synchronized (BleManager.class) {
                if (mInstance == null) {
                    mInstance = new BleManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * Calling init again builds fresh helpers, while listeners and callbacks registered earlier
     * through this manager stay on the previous helper objects.
     */
    public void init(Application context) {
        mBleScan = new BleScan(context);
        mBleAdvertiser = new BleAdvertiser(context);
        mBleOta = new BleOTA(context);
    }

    /**
     * @description：开始扫描
     */
    public void startScan() {
        mBleScan.startScan();
    }

    /**
     * @description：结束扫描
     */
    public void stopScan() {
        mBleScan.stopScan();
    }

    /**
     * @description：开始广播
     */
    public void startAdvertising(String key) {
        // A null key is ignored, so this call then neither starts advertising nor triggers any
        // advertise callback.
        if (key != null) {
            mBleAdvertiser.startAdvertising(key);
        }
    }

    /**
     * @description：结束广播
     */
    public void stopAdvertising() {
        mBleAdvertiser.stopAdvertising();
    }

    /**
     * @description：是否在广播
     */
    public boolean isAdvertise() {
        return mBleAdvertiser.isAdvertise();
    }

    /**
     * @description：是否在扫描
     */
    public boolean isScanning() {
        return mBleScan.isScanning();
    }

    /**
     * @description: ota 连接设备
     */
    public void connectDevice(DeviceModel model) {
        // These OTA methods only delegate to the helper created in init and add no checks of their
        // own.
        mBleOta.connectDevice(model);
    }

    /**
     * @description: ota 请求设备的 OTA 信息
     */
    public void requestOtaInfo(DeviceModel model) {
        mBleOta.requestOtaInfo(model);
    }

    /**
     * @description: ota 下载 OTA 固件
     */
    public void downloadOtaFirmware(DeviceModel model) {
        mBleOta.downloadOtaFirmware(model);
    }

    /**
     * @description: ota 开始升级的数据
     */
    public void startOtaUpgrade() {
        mBleOta.startOtaUpgrade();
    }

    /**
     * @description: ota 断开设备连接
     */
    public void disconnectDevice() {
        mBleOta.disconnectDevice();
    }

    /**
     * @description: ota 解析升级文件
     */
    public void parseFile() {
        mBleOta.parseFile();
    }

    /**
     * @description: 实现 BleAdvertise 结果回调
     */
    public void setBleAdvertiseListener(BleAdvertiseListener listener) {
        // BaseActivity calls this from each onCreate with a weak wrapper around its listener.
        mBleAdvertiser.setBleAdvertiseListener(listener);
    }

    /**
     * @description: 实现 BleOTA 结果回调
     */
    public void setBleOtaCallback(BleOTACallback callback) {
        mBleOta.setBleOtaCallback(callback);
    }

}
