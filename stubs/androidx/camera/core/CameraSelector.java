// Stand-in for CameraX (androidx.camera.core.CameraSelector), which Maven Central does not serve here.
// The camera is a device: with no camera to choose, the selector only carries the callers' choice.
package androidx.camera.core;

/** Chooses the camera by the direction its lens faces. */
public final class CameraSelector {
    public static final int LENS_FACING_BACK = 1;

    private CameraSelector() {
    }

    public static final class Builder {
        public Builder requireLensFacing(int lensFacing) {
            return this;
        }

        public CameraSelector build() {
            return new CameraSelector();
        }
    }
}
