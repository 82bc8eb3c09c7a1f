/*
 * Immutable holder for one image frame's width, height and rotation, all set once by the
 * constructor; the public final fields and the getters give the same values, and toString prints
 * all three.
 */
package com.king.camera.scan;

/**
 * 当前需要扫码时图像帧的使用数据
 */
public class FrameMetadata {

    public final int width;
    public final int height;
    public final int rotation;

    /**
     * Stores the three values exactly as given, with no range or sign check.
     */
    public FrameMetadata(int width, int height, int rotation) {
        this.width = width;
        this.height = height;
        this.rotation = rotation;
    }

    /**
     * 旋转角度
     */
    public int getRotation() {
        return rotation;
    }

    /**
     * 获取图像宽度
     */
    public int getWidth() {
        return width;
    }

    /**
     * 获取图像高度
     */
    public int getHeight() {
        return height;
    }

    @Override
    public String toString() {
        return "FrameMetadata{" +
                "width=" + width +
                ", height=" + height +
                ", rotation=" + rotation +
                '}';
    }
}
