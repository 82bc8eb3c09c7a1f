// Stand-in for CameraScan (com.king.camera.scan, part of ZXingLite), which Maven Central does not
// serve here. It carries the analysed frame's size in the first commit's FrameMetadata.
package com.king.camera.scan;

/** What an analyzer found in one frame, with the frame's size. */
public class AnalyzeResult<T> {
    private final FrameMetadata frameMetadata;
    private final T result;

    public AnalyzeResult(FrameMetadata frameMetadata, T result) {
        this.frameMetadata = frameMetadata;
        this.result = result;
    }

    public T getResult() {
        return result;
    }

    public int getImageWidth() {
        return frameMetadata.getWidth();
    }

    public int getImageHeight() {
        return frameMetadata.getHeight();
    }
}
