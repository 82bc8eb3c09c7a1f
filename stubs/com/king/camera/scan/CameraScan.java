// Stand-in for CameraScan (com.king.camera.scan, part of ZXingLite), which Maven Central does not
// serve here. It implements the first commit's ScanCamera (start/release) and TorchControl (torch) and runs on the
// CameraX stand-in, whose frames come only from ProcessCameraProvider.supplyFrame.
package com.king.camera.scan;

import android.content.Intent;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.ComponentActivity;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;

import com.google.common.util.concurrent.ListenableFuture;
import com.king.camera.scan.analyze.Analyzer;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Binds a preview and an analysis to the activity and reports what the analyzer finds. */
public class CameraScan<T> implements ScanCamera, TorchControl {
    /** The intent extra that carries a scanned text back to the caller. */
    public static final String SCAN_RESULT = "SCAN_RESULT";

    private final ComponentActivity activity;
    private final PreviewView previewView;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ProcessCameraProvider cameraProvider;
    private ToneGenerator toneGenerator;
    private Analyzer<T> analyzer;
    private OnScanResultCallback<T> callback;
    private volatile boolean analyzeImage = true;
    private boolean playBeep;
    private boolean torchEnabled;

    public CameraScan(ComponentActivity activity, PreviewView previewView) {
        this.activity = activity;
        this.previewView = previewView;
    }

    /** The scanned text in a result intent, or null. */
    public static String parseScanResult(Intent data) {
        return data == null ? null : data.getStringExtra(SCAN_RESULT);
    }

    public CameraScan<T> setAnalyzer(Analyzer<T> analyzer) {
        this.analyzer = analyzer;
        return this;
    }

    public CameraScan<T> setOnScanResultCallback(OnScanResultCallback<T> callback) {
        this.callback = callback;
        return this;
    }

    /** False stops the analysis of frames, true resumes it. */
    public CameraScan<T> setAnalyzeImage(boolean analyze) {
        analyzeImage = analyze;
        return this;
    }

    /** Whether a beep sounds when something is found. */
    public CameraScan<T> setPlayBeep(boolean playBeep) {
        this.playBeep = playBeep;
        return this;
    }

    /** Starts the camera: the back camera's preview and frame analysis, bound to the activity. */
    @Override
    public void startCamera() {
        ListenableFuture<ProcessCameraProvider> future = ProcessCameraProvider.getInstance(activity);
        future.addListener(() -> {
            try {
                cameraProvider = future.get();
            } catch (ExecutionException | InterruptedException e) {
                return;
            }
            Preview preview = new Preview.Builder().build();
            preview.setSurfaceProvider(previewView.getSurfaceProvider());
            ImageAnalysis imageAnalysis = new ImageAnalysis.Builder()
                    .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST).build();
            imageAnalysis.setAnalyzer(executor, this::analyze);
            CameraSelector cameraSelector = new CameraSelector.Builder()
                    .requireLensFacing(CameraSelector.LENS_FACING_BACK).build();
            cameraProvider.unbindAll();
            cameraProvider.bindToLifecycle(activity, cameraSelector, preview, imageAnalysis);
        }, ContextCompat.getMainExecutor(activity));
    }

    /** Releases the camera. */
    @Override
    public void releaseCamera() {
        analyzeImage = false;
        if (cameraProvider != null) {
            cameraProvider.unbindAll();
        }
        executor.shutdown();
        if (toneGenerator != null) {
            toneGenerator.release();
        }
    }

    /** Turns the torch on or off; there is no torch here, so only the state is kept. */
    @Override
    public void enableTorch(boolean enabled) {
        torchEnabled = enabled;
    }

    @Override
    public boolean isTorchEnabled() {
        return torchEnabled;
    }

    private void analyze(ImageProxy image) {
        if (analyzeImage && analyzer != null) {
            AnalyzeResult<T> result = analyzer.analyze(image);
            if (result != null) {
                mainHandler.post(() -> onFound(result));
            }
        }
        image.close();
    }

    private void onFound(AnalyzeResult<T> result) {
        // A frame analysed before the analysis was stopped can still report; it is dropped.
        if (!analyzeImage || callback == null) {
            return;
        }
        if (playBeep) {
            if (toneGenerator == null) {
                toneGenerator = new ToneGenerator(AudioManager.STREAM_MUSIC, ToneGenerator.MAX_VOLUME);
            }
            toneGenerator.startTone(ToneGenerator.TONE_PROP_BEEP);
        }
        callback.onScanResultCallback(result);
    }

    public interface OnScanResultCallback<T> {
        void onScanResultCallback(AnalyzeResult<T> result);
    }
}
