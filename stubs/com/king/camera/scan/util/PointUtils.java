// Stand-in for CameraScan (com.king.camera.scan, part of ZXingLite), which Maven Central does not
// serve here.
package com.king.camera.scan.util;

import android.graphics.Point;

/** Maps points between an image and a view that shows it. */
public final class PointUtils {

    private PointUtils() {
    }

    /**
     * The view point of an image point when the view shows the image scaled to fill it and
     * centred, cutting off what overflows (the way a camera preview is shown).
     */
    public static Point transform(int x, int y, int srcWidth, int srcHeight, int destWidth, int destHeight) {
        float scale = Math.max((float) destWidth / srcWidth, (float) destHeight / srcHeight);
        float offsetX = (destWidth - srcWidth * scale) / 2;
        float offsetY = (destHeight - srcHeight * scale) / 2;
        return new Point(Math.round(x * scale + offsetX), Math.round(y * scale + offsetY));
    }
}
