/*
 * Holds one public, non-final static raw resource id read by name.
 */
package com.king.camera.scan;

public abstract class ScanRawIds {

    public static int camera_scan_beep = 2131886080;

}
