// Stand-in for CameraX (androidx.camera.core.ImageProxy), which Maven Central does not serve here.
package androidx.camera.core;

import android.graphics.Bitmap;

/** One frame handed to an ImageAnalysis.Analyzer; here the frame is a bitmap. */
public final class ImageProxy implements AutoCloseable {
    private final Bitmap bitmap;

    ImageProxy(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap toBitmap() {
        return bitmap;
    }

    @Override
    public void close() {
    }
}
