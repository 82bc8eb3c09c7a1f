package com.valmelor.colbor.ble.scan;

/**
 * Told when a setting the scan needs is switched off.
 */
public interface IReceiverCallback {
    void bluetoothClose();

    void locationClose();
}
