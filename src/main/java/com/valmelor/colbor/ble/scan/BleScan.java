/*
 * Runs at most one low-latency BLE scan at a time, using the application context, with isScanning
 * guarding startScan and stopScan so repeated calls do nothing. Single results and batched results
 * both go through the same callback into ReportPackage.parseData. A failed scan clears the flag so
 * a later startScan can try again.
 */
package com.valmelor.colbor.ble.scan;

import android.annotation.SuppressLint;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;

import com.valmelor.colbor.ble.agreement.ReportPackage;
import com.valmelor.colbor.utils.LogUtil;

import java.util.List;

/**
 * Scans for the lights' advertisements and hands every result to ReportPackage.parseData, which
 * keeps the lights' reports and drops the rest.
 */
@SuppressLint("MissingPermission")
public class BleScan {

    private final Context mContext;
    /**
     * Fetched again on each startScan and kept so stopScan stops the scanner the callback was
     * registered with.
     */
    private BluetoothLeScanner mScanner;
    private boolean isScanning = false;

    /**
     * One callback instance serves both start and stop, because stopScan must pass the same object
     * to end this scan.
     */
    private final ScanCallback mScanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            ReportPackage.parseData(mContext, result);
        }

        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            for (ScanResult result : results) {
                ReportPackage.parseData(mContext, result);
            }
        }

        @Override
        public void onScanFailed(int errorCode) {
            LogUtil.e("扫描失败：" + errorCode);
            // After a failure no scan is running, so clearing the flag lets the next startScan
            // retry instead of returning early.
            isScanning = false;
        }
    };

    public BleScan(Application context) {
        mContext = context;
    }

    /**
     * Does nothing while a scan runs or while Bluetooth is off (no scanner).
     */
    public void startScan() {
        if (isScanning) return;
        BluetoothAdapter adapter = ((BluetoothManager) mContext.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        // getBluetoothLeScanner returns null while Bluetooth is off, which the next check relies
        // on.
        mScanner = adapter.getBluetoothLeScanner();
        if (mScanner == null) return;
        ScanSettings settings = new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build();
        // A null filter list delivers every advertisement, so the sorting happens in parseData.
        mScanner.startScan(null, settings, mScanCallback);
        isScanning = true;
    }

    public void stopScan() {
        if (!isScanning) return;
        isScanning = false;
        mScanner.stopScan(mScanCallback);
    }

    public boolean isScanning() {
        return isScanning;
    }
}
