/*
 * Holds two public, non-final static view ids read by name.
 */
package com.king.camera.scan;

public abstract class ScanViewIds {

    public static int ivFlashlight = 2131296636;

    public static int previewView = 2131296831;

}
