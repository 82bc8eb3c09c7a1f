// Stand-in for ZXingLite (com.king.zxing), which Maven Central does not serve here.
// Decoding and encoding are done by zxing core.
package com.king.zxing.util;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeWriter;
import com.king.zxing.DecodeFormatManager;

import java.util.EnumMap;
import java.util.Map;

/** Reads codes from pictures and draws QR codes. */
public final class CodeUtils {

    private CodeUtils() {
    }

    /** The text of the QR code in the picture, or null when there is none. */
    public static String parseQRCode(Bitmap bitmap) {
        Result result = parseCodeResult(bitmap, DecodeFormatManager.QR_CODE_HINTS);
        return result == null ? null : result.getText();
    }

    /** The code zxing finds in the picture with these hints, or null. */
    public static Result parseCodeResult(Bitmap bitmap, Map<DecodeHintType, ?> hints) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        try {
            return new MultiFormatReader().decode(binaryBitmap, hints);
        } catch (NotFoundException e) {
            return null;
        }
    }

    /** A size x size QR code of the content, black on white, or null when it cannot be encoded. */
    public static Bitmap createQRCode(String content, int size) {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
        } catch (WriterException e) {
            return null;
        }
        int[] pixels = new int[size * size];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888);
    }
}
