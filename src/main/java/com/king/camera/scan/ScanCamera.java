/*
 * Contract to start a scanning camera and later release it.
 */
package com.king.camera.scan;

public interface ScanCamera {

    void startCamera();

    void releaseCamera();

}
