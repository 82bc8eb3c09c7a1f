/*
 * NFC operation kinds as plain constants, with none as the last entry.
 */
package com.valmelor.colbor.model.enumerate;

public enum NfcOperationType {
    downloadLink,
    syncAllDevicesToNfc,
    activateNfc,
    addDevice,
    addScene,
    none,
}
