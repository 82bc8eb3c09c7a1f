// Stand-in for ZXingLite (com.king.zxing), which Maven Central does not serve here.
package com.king.zxing;

import com.google.zxing.DecodeHintType;

import java.util.Map;

/** How a frame is decoded: the zxing hints, and whether the whole frame or its centre is read. */
public class DecodeConfig {
    private Map<DecodeHintType, ?> hints;
    private boolean fullAreaScan;

    public DecodeConfig setHints(Map<DecodeHintType, ?> hints) {
        this.hints = hints;
        return this;
    }

    public Map<DecodeHintType, ?> getHints() {
        return hints;
    }

    /** True reads the whole frame; false only its centre square, four fifths of the short side. */
    public DecodeConfig setFullAreaScan(boolean fullAreaScan) {
        this.fullAreaScan = fullAreaScan;
        return this;
    }

    public boolean isFullAreaScan() {
        return fullAreaScan;
    }
}
