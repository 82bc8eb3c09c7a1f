/*
 * Scans a QR code with the camera, or decodes one from a gallery image, and returns its text to
 * the caller. The base scan activity drives the camera and passes each result from the
 * QRCodeAnalyzer built in createAnalyzer to onScanResultCallback. The album button first checks
 * image-read permission, explaining it in a dialog before requesting it. It then opens a picker,
 * and the picked image is decoded on a single background thread. Both paths finish through
 * quitActivity.
 */
package com.valmelor.colbor.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import app.res.LayoutIds;
import app.res.StringResources;
import app.res.ViewIds;

import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.Toaster;
import com.king.camera.scan.AnalyzeResult;
import com.king.camera.scan.CameraScan;
import com.king.camera.scan.analyze.Analyzer;
import com.king.camera.scan.util.PointUtils;
import com.king.zxing.BarcodeCameraScanActivity;
import com.king.zxing.DecodeConfig;
import com.king.zxing.DecodeFormatManager;
import com.king.zxing.analyze.QRCodeAnalyzer;
import com.king.zxing.util.CodeUtils;
import com.valmelor.colbor.ui.dialog.GeneralDialog;
import com.valmelor.colbor.ui.dialog.OnClickListener;
import com.valmelor.colbor.utils.LogUtil;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class QRCodeScanActivity extends BarcodeCameraScanActivity {

    /**
     * One worker thread decodes picked photos off the main thread. It is shut down in onDestroy,
     * so any task submitted after that would be rejected.
     */
    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();

    @Override
    public int getLayoutId() {
        return LayoutIds.activity_qrcode_scan;
    }

    @Override
    public Analyzer<Result> createAnalyzer() {
        DecodeConfig config = new DecodeConfig();
        // The hints limit decoding to QR codes, and full-area scan decodes the whole frame rather
        // than only the framed region.
        config.setHints(DecodeFormatManager.QR_CODE_HINTS)
                .setFullAreaScan(true);
        return new QRCodeAnalyzer( config);
    }

    @Override
    public void initCameraScan(CameraScan<Result> cameraScan) {
        super.initCameraScan(cameraScan);

        // Plays a beep when a code is recognised.
        cameraScan.setPlayBeep(true);

        findViewById(ViewIds.img_btn_back).setOnClickListener(view -> finish());

        findViewById(ViewIds.img_btn_album).setOnClickListener(view -> {
            // Only READ_MEDIA_IMAGES is checked. When it is missing, the dialog's positive button
            // starts the request, and the album opens only once the permission is granted.
            if (!XXPermissions.isGranted(this, Manifest.permission.READ_MEDIA_IMAGES)) {
                GeneralDialog.newInstance()
                        .setMessage(getString(StringResources.photoPermission))
                        .setPositiveButton(new OnClickListener() {
                            @Override
                            public void onClick() {
                                requestImagePermission();
                            }
                        }).show(getSupportFragmentManager(), GeneralDialog.TAG);
                return;
            }
            openAlbum();
        });
    }

    @Override
    public void onScanResultCallback(AnalyzeResult<Result> result) {
        //停止分析
        getCameraScan().setAnalyzeImage(false);

        //画出成功的结果点
        displayResultPoint(result);

        // The decoded text is returned at once, so the screen closes right after the point is
        // drawn.
        quitActivity(result.getResult().getText());
    }

    //画出成功的结果点
    private void displayResultPoint(AnalyzeResult<Result> result) {
        int imageWidth = result.getImageWidth();
        int imageHeight = result.getImageHeight();

        Result analyseResult = result.getResult();
        ResultPoint[] points = analyseResult.getResultPoints();
        // When there are no points, nothing is drawn. Otherwise the points are averaged: for
        // example, (10,20), (30,20) and (20,40) give (20, 26.67), which truncates to (20, 26).
        // That point is then mapped from image coordinates to viewfinder coordinates.
        if (points.length > 0) {
            float x = 0f;
            float y = 0f;
            for (ResultPoint point : points) {
                x += point.getX();
                y += point.getY();
            }
            x = x / points.length;
            y = y / points.length;
            Point point = PointUtils.transform((int) x, (int) y, imageWidth, imageHeight, viewfinderView.getWidth(), viewfinderView.getHeight());
            viewfinderView.showResultPoints(Collections.singletonList(point));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Shutdown lets an already queued decode finish but accepts no new tasks.
        mExecutor.shutdown();
    }


    //从相册选取二维码图片
    public final ActivityResultLauncher<Intent> mImagePickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        Intent data = result.getData();
        // A cancelled picker, or a result with no data, is ignored and the scanner stays open.
        if (result.getResultCode() == Activity.RESULT_OK && data != null) {
            parsePhoto(data);
        }
    });

    private void parsePhoto(Intent data) {
        try {
            Uri uri = data.getData();
            // The bitmap is loaded on the main thread, and only decoding moves to the worker. Load
            // failures land in the catch below and are only logged.
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
            asyncThread(() -> {
                // Whatever parseQRCode returns is passed on unchecked, so a picture with no
                // readable code still closes the screen with RESULT_OK.
                String result = CodeUtils.parseQRCode(bitmap);
                // The result is handed back to the main thread before setting the result and
                // finishing.
                runOnUiThread(() -> {
                    quitActivity(result);
                });
            });
        } catch (Exception e) {
            LogUtil.e("异常消息：" + e);
        }
    }

    private void asyncThread(Runnable runnable) { //异步线程
        mExecutor.execute(runnable);
    }

    /**
     * 打开相册
     */
    private void openAlbum() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        mImagePickerLauncher.launch(intent);
    }

    /**
     * Both the live scan and the album path end here, returning the text under CameraScan.SCAN_RESULT with
     * RESULT_OK.
     */
    public void quitActivity(String result) {
        Intent intent = new Intent();
        intent.putExtra(CameraScan.SCAN_RESULT, result);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    //请求相册权限
    public void requestImagePermission() {
        XXPermissions.with(this).permission(Manifest.permission.READ_MEDIA_IMAGES).request(new OnPermissionCallback() {

            @Override
            public void onGranted(List<String> permissions, boolean all) {
                // The flag is true only when every requested permission is granted; here that is
                // just the one.
                if (all) {
                    openAlbum();
                }
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                // Only a denial the user has made permanent shows a toast; an ordinary denial does
                // nothing.
                if (never) {
                    Toaster.show(getString(StringResources.cameraPermission));
                }
            }
        });
    }

}
