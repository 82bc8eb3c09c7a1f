// Stand-in for CameraScan (com.king.camera.scan, part of ZXingLite), which Maven Central does not
// serve here.
package com.king.camera.scan.analyze;

import androidx.camera.core.ImageProxy;

import com.king.camera.scan.AnalyzeResult;

/** Looks for something in a camera frame. */
public interface Analyzer<T> {

    /** The result found in the frame, or null when there is none; the caller closes the frame. */
    AnalyzeResult<T> analyze(ImageProxy image);
}
