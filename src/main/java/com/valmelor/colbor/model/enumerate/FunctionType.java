/*
 * Control function kinds as plain constants with no codes; only name and ordinal identify them.
 */
package com.valmelor.colbor.model.enumerate;

public enum FunctionType {
    CCT,
    DIM,
    GR,
    CTBOrCTO,
    HUE,
    SAT,
    Rate,
    HUEAndSAT,
    Beacon,
    ColorGrid,
}
