// Stand-in for CameraX (androidx.camera.core.UseCase), which Maven Central does not serve here.
// The camera is a device: use cases are plain objects that ProcessCameraProvider binds.
package androidx.camera.core;

/** Something a camera provider binds to a lifecycle: a preview or an image analysis. */
public abstract class UseCase {
}
