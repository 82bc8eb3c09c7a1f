// Stand-in for CameraX (androidx.camera.lifecycle.ProcessCameraProvider), which Maven Central does
// not serve here. The camera is a device: binding records the use cases, and frames reach a bound
// ImageAnalysis only when someone supplies a bitmap through supplyFrame (tests do).
package androidx.camera.lifecycle;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.UseCase;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.LinkedHashMap;
import java.util.Map;

/** The one camera provider of the process; use cases stay bound until unbound or their owner ends. */
public final class ProcessCameraProvider {
    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();

    private final Map<UseCase, LifecycleOwner> bound = new LinkedHashMap<>();

    private ProcessCameraProvider() {
    }

    /** A future that has already completed with the provider. */
    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        return Futures.immediateFuture(INSTANCE);
    }

    public void bindToLifecycle(LifecycleOwner owner, CameraSelector cameraSelector, UseCase... useCases) {
        for (UseCase useCase : useCases) {
            bound.put(useCase, owner);
        }
    }

    public void unbindAll() {
        bound.clear();
    }

    /** Gives one frame to every bound ImageAnalysis whose owner has not been destroyed. */
    public void supplyFrame(Bitmap frame) {
        bound.values().removeIf(owner -> owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED);
        for (UseCase useCase : bound.keySet()) {
            if (useCase instanceof ImageAnalysis) {
                ((ImageAnalysis) useCase).deliver(frame);
            }
        }
    }
}
