/*
 * Declares an empty abstract base class with no members.
 */
package com.valmelor.colbor.ble.ota;

public abstract class BleOtaBase {

}
