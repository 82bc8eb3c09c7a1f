// Stand-in for CameraX (androidx.camera.core.ImageAnalysis), which Maven Central does not serve here.
// The camera is a device: frames come only from ProcessCameraProvider.supplyFrame.
package androidx.camera.core;

import android.graphics.Bitmap;
import android.util.Size;

import java.util.concurrent.Executor;

/** Hands camera frames to an analyzer on the analyzer's executor. */
public final class ImageAnalysis extends UseCase {
    public static final int STRATEGY_KEEP_ONLY_LATEST = 0;

    private Executor executor;
    private Analyzer analyzer;

    private ImageAnalysis() {
    }

    public void setAnalyzer(Executor executor, Analyzer analyzer) {
        this.executor = executor;
        this.analyzer = analyzer;
    }

    /** Passes one frame to the analyzer, if one is set; the analyzer closes it. */
    public void deliver(Bitmap frame) {
        Analyzer target = analyzer;
        if (target != null) {
            executor.execute(() -> target.analyze(new ImageProxy(frame)));
        }
    }

    public interface Analyzer {
        void analyze(ImageProxy image);
    }

    /** Resolution and backpressure have no meaning without a camera, so the builder keeps none. */
    public static final class Builder {
        public Builder setTargetResolution(Size resolution) {
            return this;
        }

        public Builder setBackpressureStrategy(int strategy) {
            return this;
        }

        public ImageAnalysis build() {
            return new ImageAnalysis();
        }
    }
}
