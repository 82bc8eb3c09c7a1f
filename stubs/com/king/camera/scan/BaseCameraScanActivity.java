// Stand-in for CameraScan (com.king.camera.scan, part of ZXingLite), which Maven Central does not
// serve here. Its views are found by the ids of the first commit's ScanViewIds.
package com.king.camera.scan;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;

import com.king.camera.scan.analyze.Analyzer;

/** A screen that shows the camera and scans its frames with the analyzer a subclass creates. */
public abstract class BaseCameraScanActivity<T> extends AppCompatActivity implements CameraScan.OnScanResultCallback<T> {
    protected PreviewView previewView;
    protected View ivFlashlight;
    private CameraScan<T> mCameraScan;
    private final ActivityResultLauncher<String> mCameraPermission = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(), granted -> {
                if (granted) {
                    mCameraScan.startCamera();
                }
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initUI();
    }

    public void initUI() {
        previewView = findViewById(ScanViewIds.previewView);
        ivFlashlight = findViewById(ScanViewIds.ivFlashlight);
        if (ivFlashlight != null) {
            ivFlashlight.setOnClickListener(v -> {
                boolean enabled = !mCameraScan.isTorchEnabled();
                mCameraScan.enableTorch(enabled);
                v.setSelected(enabled);
            });
        }
        mCameraScan = new CameraScan<>(this, previewView);
        initCameraScan(mCameraScan);
        startCamera();
    }

    public abstract int getLayoutId();

    public abstract Analyzer<T> createAnalyzer();

    public void initCameraScan(CameraScan<T> cameraScan) {
        cameraScan.setAnalyzer(createAnalyzer()).setOnScanResultCallback(this);
    }

    public CameraScan<T> getCameraScan() {
        return mCameraScan;
    }

    /** Starts the camera, asking for the camera permission first when it is missing. */
    public void startCamera() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            mCameraScan.startCamera();
        } else {
            mCameraPermission.launch(Manifest.permission.CAMERA);
        }
    }

    @Override
    protected void onDestroy() {
        mCameraScan.releaseCamera();
        super.onDestroy();
    }
}
