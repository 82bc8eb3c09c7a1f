package com.valmelor.colbor.utils;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * Colour of a camera frame or picture, taken as the average of its pixels.
 */
public class BitmapUtil {

    /**
     * The colour temperature of the average colour, kept within min..max.
     */
    public static Integer getCctFromBitmap(Bitmap bitmap, int min, int max) {
        int color = averageColor(bitmap);
        double cct = ColorUtil.calculateColorTemperature(Color.red(color), Color.green(color), Color.blue(color));
        return (int) Math.max(min, Math.min(max, Math.round(cct)));
    }

    /**
     * The average colour as {hue 0..360, saturation 0..1, value 0..1}.
     */
    public static float[] getBitmapPixelsHsv(Bitmap bitmap) {
        float[] hsv = new float[3];
        Color.colorToHSV(averageColor(bitmap), hsv);
        return hsv;
    }

    private static int averageColor(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        long r = 0, g = 0, b = 0;
        for (int pixel : pixels) {
            r += Color.red(pixel);
            g += Color.green(pixel);
            b += Color.blue(pixel);
        }
        int n = Math.max(1, pixels.length);
        return Color.rgb((int) (r / n), (int) (g / n), (int) (b / n));
    }
}
