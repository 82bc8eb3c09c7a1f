// Stand-in for CameraX (androidx.camera.core.Preview), which Maven Central does not serve here.
// There is no camera stream, so the preview draws nothing.
package androidx.camera.core;

/** The camera preview use case, drawn by a SurfaceProvider such as a PreviewView. */
public final class Preview extends UseCase {

    private Preview() {
    }

    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
    }

    /** The view side of a preview. */
    public interface SurfaceProvider {
    }

    public static final class Builder {
        public Preview build() {
            return new Preview();
        }
    }
}
