// Stand-in for ZXingLite (com.king.zxing), which Maven Central does not serve here.
// Frames are decoded by zxing core.
package com.king.zxing.analyze;

import android.graphics.Bitmap;

import androidx.camera.core.ImageProxy;

import com.google.zxing.Result;
import com.king.camera.scan.AnalyzeResult;
import com.king.camera.scan.FrameMetadata;
import com.king.camera.scan.analyze.Analyzer;
import com.king.zxing.DecodeConfig;
import com.king.zxing.util.CodeUtils;

/** Finds a code in a camera frame as the DecodeConfig says. */
public class QRCodeAnalyzer implements Analyzer<Result> {
    private final DecodeConfig config;

    public QRCodeAnalyzer(DecodeConfig config) {
        this.config = config;
    }

    @Override
    public AnalyzeResult<Result> analyze(ImageProxy image) {
        Bitmap frame = image.toBitmap();
        if (!config.isFullAreaScan()) {
            int side = Math.min(frame.getWidth(), frame.getHeight()) * 4 / 5;
            frame = Bitmap.createBitmap(frame, (frame.getWidth() - side) / 2, (frame.getHeight() - side) / 2, side, side);
        }
        Result result = CodeUtils.parseCodeResult(frame, config.getHints());
        return result == null ? null : new AnalyzeResult<>(new FrameMetadata(frame.getWidth(), frame.getHeight(), 0), result);
    }
}
