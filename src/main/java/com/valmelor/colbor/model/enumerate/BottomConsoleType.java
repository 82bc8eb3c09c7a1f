/*
 * Lists bottom console kinds with no numeric code; only name and ordinal identify them.
 */
package com.valmelor.colbor.model.enumerate;

public enum BottomConsoleType {
    SeekBar,
    HUEAndSAT,
    Rate,
    Beacon,
    ColorGrid,
}
