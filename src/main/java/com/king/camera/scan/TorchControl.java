/*
 * Contract to switch the torch on or off and read its state.
 */
package com.king.camera.scan;

public interface TorchControl {

    void enableTorch(boolean enabled);

    boolean isTorchEnabled();
}
