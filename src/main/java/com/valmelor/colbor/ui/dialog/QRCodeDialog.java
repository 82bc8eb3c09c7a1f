/*
 * A dialog showing a QR code for the current scene, taken from the shared MainViewModel. The scene
 * id goes through a hex conversion and a substring swap to produce an identifier, and Gson
 * serializes it with the scene name into JSON. The bitmap is built on a single background thread
 * and posted to the UI thread. The executor is shut down in onDestroy.
 */
package com.valmelor.colbor.ui.dialog;

import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.valmelor.colbor.base.BaseFragment;
import com.valmelor.colbor.model.QRCodeModel;
import com.valmelor.colbor.model.SceneModel;
import com.valmelor.colbor.utils.SwapPositionUtil;
import com.valmelor.colbor.utils.SysConvertUtil;
import com.king.zxing.util.CodeUtils;
import com.valmelor.colbor.viewmodel.MainViewModel;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.res.LayoutIds;
import app.res.StyleResources;

import app.databinding.QrCodeBinding;

/**
 * 二维码弹窗
 *
 */
public class QRCodeDialog extends BaseFragment<QrCodeBinding> {
    public static String TAG ="LoadingDialog";
    private MainViewModel mMainViewModel;
    /**
     * A single worker per dialog instance, so generation tasks run one after another off the UI
     * thread.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static QRCodeDialog newInstance() {
        return new QRCodeDialog();
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.dialog_qrcode;
    }

    @Override
    public void initView() {
        // The current scene must be non-null here, otherwise getSceneName throws.
        SceneModel currentSceneModel = mMainViewModel.getMainPageModelValue().getCurrentScene();
        String sceneName = currentSceneModel.getSceneName();
        int sceneId = currentSceneModel.getSceneId();
        // %04x is the Formatter pattern for four lowercase hex digits with zero padding; for
        // example 258 gives "0102". The JSON then carries the swapped-and-reconverted value, not
        // the raw sceneId.
        String hexStrNIdentifier = SysConvertUtil.decToHexZeros("%04x", sceneId);
        String swapStr = SwapPositionUtil.swapSubstrings(hexStrNIdentifier);
        int nIdentifier = SysConvertUtil.hexToDec(swapStr);
        QRCodeModel qrCodeModel = new QRCodeModel(sceneName, nIdentifier);
        String qrCodeContent = new Gson().toJson(qrCodeModel);
        createQRCode(qrCodeContent);
    }

    private void createQRCode(String content) {
        executor.execute(() -> {
            // 400 is the size argument passed to the library.
            Bitmap bitmap = CodeUtils.createQRCode(content,400);
            FragmentActivity activity = getActivity();
            // A null activity means the fragment is no longer attached, so the bitmap is dropped.
            if (activity == null) {
                return;
            }
            activity.runOnUiThread(() -> {
                // The bitmap is set only if the binding still exists when the UI task runs.
                if (mBinding != null) {
                    mBinding.codeImage.setImageBitmap(bitmap);
                }
            });
        });
    }

    //创建ViewModel
    @Override
    public void initViewModel() {
        mMainViewModel = getActivityScopeViewModel(MainViewModel.class);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, StyleResources.GeneralDialogExternallyClickable);
    }

    @Override
    public void onDestroy() {
        // shutdownNow drops queued tasks and tries to interrupt a running one.
        executor.shutdownNow();
        super.onDestroy();
    }
}
