package com.valmelor.colbor.utils;

import android.graphics.Color;

public class ColorUtil {
    /**
     * 根据温度（开尔文）计算颜色
     *
     * @param kelvin 色温
     * @return 颜色值[0] 红色值, [1] 绿色值, [2] 蓝色值
     */
    public static int[] colorWithTemperature(double kelvin) {
        // Works in hundreds of kelvin, so 6500 K becomes 65.
        double temperature = kelvin / 100;

        // 计算红色值
        int red = (int) Math.round(Math.pow(temperature - 60, -0.1332047592) * 329.698727446);
        // pow of a negative base with this exponent gives NaN below 60, which rounds to 0, but
        // this branch overwrites it anyway.
        if (temperature <= 66) {
            red = 255;
        }

        // 计算绿色值
        int green = (int) Math.round(Math.pow(temperature - 60, -0.0755148492) * 288.1221695283);
        if (temperature <= 66) {
            green = (int) Math.round(99.4708025861 * Math.log(temperature) - 161.1195681661);
        }

        // 计算蓝色值
        int blue = 255;
        if (temperature <= 66) {
            // 4000 K gives about 166. At 1900 K or below, the result clamps to 0.
            blue = (int) Math.round(138.5177312231 * Math.log(temperature - 10) - 305.0447927307);
        }

        // 确保值在0到255之间
        red = Math.min(255, Math.max(0, red));
        green = Math.min(255, Math.max(0, green));
        blue = Math.min(255, Math.max(0, blue));

        return new int[]{red, green, blue};
    }

    /**
     * 根据色温获取 Android 的颜色值
     *
     * @param temperature 色温
     * @return Android 的颜色值
     */
    public static int getColorFromTemperature(double temperature) {
        int[] rgb = colorWithTemperature(temperature);
        return Color.rgb(rgb[0], rgb[1], rgb[2]);
    }

    /**
     * 获取颜色的色调值
     *
     * @param rgbIntValue 颜色的整数表示形式
     * @return 色调值（0-360）
     */
    public static int getHue(int rgbIntValue) {
        float[] hsv = new float[3];
        Color.colorToHSV(rgbIntValue, hsv);
        // A hue of 359.6 rounds to 360, so both 0 and 360 can be returned.
        return Math.round(hsv[0]);
    }

    /**
     * 获取颜色的饱和度值
     *
     * @param rgbIntValue 颜色的整数表示形式
     * @return 颜色的饱和度值（0-100）
     */
    public static int getSaturation(int rgbIntValue) {
        float[] hsv = new float[3];
        Color.colorToHSV(rgbIntValue, hsv);
        return Math.round(hsv[1] * 100);
    }

    /**
     * 将色调和饱和度值转换为颜色的整数表示形式
     *
     * @param hue        色调值（0-360）
     * @param saturation 饱和度值（0-100）
     * @return 颜色的整数表示形式
     */
    public static int hueAndSatToIntColorNotBlack(int hue, int saturation) {
        // Value is fixed at 1, so the result is never black whatever the saturation.
        float[] hsv = new float[]{hue, saturation / 100f, 1f};
        return Color.HSVToColor(hsv);
    }

    /**
     * 根据 RGB 颜色值计算色温
     *
     * @param r 红色值
     * @param g 绿色值
     * @param b 蓝色值
     * @return 色温
     */
    public static double calculateColorTemperature(int r, int g, int b) {
        double red = (double) r;
        double green = (double) g;
        double blue = (double) b;

        // CIE标准色彩空间转换
        double X = 2.789 * red + 1.7517 * green + 1.1302 * blue;
        double Y = 1.0 * red + 4.5907 * green + 0.0601 * blue;
        double Z = 0.0 * red + 0.0565 * green + 5.5943 * blue;

        // 计算色温
        double x = X / (X + Y + Z);
        double y = Y / (X + Y + Z);
        // n grows without bound as y nears 0.1858.
        double n = (x - 0.3320) / (0.1858 - y);
        return 437.0 * n * n * n + 3601.0 * n * n + 6831.0 * n + 5517.0;
    }
}
