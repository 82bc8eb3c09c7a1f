/*
 * Runs a color page for the current device or group: a hue and saturation picker, two function
 * boards with rulers and preset lists, a saved grid of favorite colors, and a camera or gallery
 * color sampler, all feeding ColorFragmentViewModel and MainViewModel. initView binds the three
 * view models and builds the adapters, so it needs initViewModel first, and the adapters must
 * exist before the page-model observer in initData calls submitList on them. Observers repaint the
 * picker, boards and lists whenever the shared models change. Flags such as isPageDataChanged,
 * isRulerSlide and presetValueChanged are set just before this page pushes an update, so the
 * observer that fires in response skips the step that would send the value back. CameraX is bound
 * while the pager position is 2, sampled pixels reach the main thread through mHandler, and the
 * camera is unbound on page change, pause or the pick button.
 */
package com.valmelor.colbor.ui.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Size;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.Toaster;
import com.valmelor.colbor.base.BaseDataFragment;
import com.valmelor.colbor.model.ColorPageModel;
import com.valmelor.colbor.model.DeviceModel;
import com.valmelor.colbor.model.FunctionModel;
import com.valmelor.colbor.model.GroupModel;
import com.valmelor.colbor.model.HsiColorModel;
import com.valmelor.colbor.model.IndicatingSeekBarModel;
import com.valmelor.colbor.model.LightConfigureModel;
import com.valmelor.colbor.model.MainPageModel;
import com.valmelor.colbor.model.enumerate.LightConfigureModeType;
import com.valmelor.colbor.ui.adapter.FunctionRvAdapter;
import com.valmelor.colbor.ui.adapter.PresetValueRvAdapter;
import com.valmelor.colbor.ui.dialog.ModifyHueAndSatDialog;
import com.valmelor.colbor.utils.ColorUtil;
import com.valmelor.colbor.utils.Constant;
import com.valmelor.colbor.utils.LogUtil;
import com.valmelor.colbor.utils.SpUtil;
import com.valmelor.colbor.utils.UnitConverter;
import com.valmelor.colbor.viewmodel.ColorFragmentViewModel;
import com.valmelor.colbor.viewmodel.DeviceFragmentViewModel;
import com.valmelor.colbor.viewmodel.MainViewModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.res.ColorRes;
import app.res.DrawableResources;
import app.res.LayoutIds;
import app.res.StringResources;
import app.res.ViewIds;

import app.databinding.FragmentColorBinding;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.Preview;
import androidx.core.content.ContextCompat;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * Besides being a fragment, it is the click, long-click and seek-bar listener for most toolbar and
 * board buttons, and it tells them apart by view id in onClick, onLongClick and onProgressChanged.
 */
public class ColorFragment extends BaseDataFragment<FragmentColorBinding> implements
        View.OnClickListener, SeekBar.OnSeekBarChangeListener, View.OnLongClickListener {

    /**
     * Model handed in through the one-argument constructor; it is null when the system recreates
     * the fragment with the no-argument constructor, and initView then reads it from the
     * arguments.
     */
    private final ColorPageModel colorPageModel;
    // camera
    private ExecutorService mExecutor;
    /**
     * Last color sampled from the camera or picture, stored with value forced to 1 when it comes
     * from the camera handler.
     */
    private int mCameraColor;
    /**
     * True while the camera preview and analysis are bound; bindPreview sets it, and every unbind
     * path clears it. The analyzer drops frames once it turns false.
     */
    private boolean isPauseAnalysis = false;
    /**
     * True while a gallery picture replaces the camera preview, which blocks automatic rebinding
     * on page change and resume.
     */
    private boolean isImageGrabColor = false;
    /**
     * Sampled hue as a whole number, from rounding the HSV hue in mHandler or from the picture
     * listener.
     */
    private int mCameraHue = 0;
    /**
     * Sampled saturation in percent, 0 to 100, from rounding the HSV saturation times 100.
     */
    private int mCameraSat = 0;

    // adjustment area
    private boolean isPageDataChanged = false;
    /**
     * True between onSeekBarStart and onSeekBarStop of a function-list row. While it is set, the
     * page observer does not resubmit the function list, and ruler callbacks are ignored.
     */
    private boolean functionSeekBarChanged = false;
    /**
     * Set by a preset click. The next ruler callback, raised when the preset moves the ruler, is
     * swallowed and the flag is cleared instead of sending a second update.
     */
    private boolean presetValueChanged = false;
    /**
     * Set when the adjust ruler itself caused the update, so the observer does not push the same
     * value back into the ruler while it is being slid.
     */
    private boolean isRulerSlide = false;
    /**
     * Same role as isRulerSlide, for the disk ruler.
     */
    private boolean isDiskRulerSlide = false;

    private MainViewModel mMainViewModel;
    private FunctionRvAdapter mFunctionRvAdapter;
    private PresetValueRvAdapter mPresetValueRvAdapter;
    private PresetValueRvAdapter mDiskPresetValueRvAdapter;

    private DeviceFragmentViewModel mDeviceFragmentViewModel;
    private ColorFragmentViewModel mColorFragmentViewModel;
    /**
     * Null until the future started in initCamera completes on the main executor.
     */
    private ProcessCameraProvider mCameraProvider;

    /**
     * Arguments key under which newInstance stores the page model as a Serializable.
     */
    private static final String COLOR_PAGE_MODEL = "colorPageModel";

    /**
     * Saved favorite colors as ARGB ints, oldest first, shared by both grids and persisted through
     * saveColorList after every change.
     */
    private List<Integer> colorList = new ArrayList<>();
    /**
     * Cells of the adjust-page grid in child order. Their index is the colorList index they show.
     */
    private View[] gridCells;
    /**
     * Cells of the disk grid, indexed like gridCells and painted with the same colors.
     */
    private View[] diskGridCells;
    /**
     * Outer-class flag shared by every CellTouchListener, so at most one floating drag copy exists
     * at a time across both grids.
     */
    private boolean isCreatedView = false;

    /**
     * Keeps the model in a field for immediate use; newInstance also stores it in the arguments so
     * recreation can recover it.
     */
    public ColorFragment(ColorPageModel colorPageModel) {
        this.colorPageModel = colorPageModel;
    }

    /**
     * Used when the system recreates the fragment; colorPageModel stays null and initView falls
     * back to the arguments bundle.
     */
    public ColorFragment() {
        this.colorPageModel = null;
    }

    /**
     * Preferred factory: the model is both passed to the constructor and saved in the arguments,
     * so it survives recreation.
     */
    public static ColorFragment newInstance(ColorPageModel model) {
        ColorFragment fragment = new ColorFragment(model);
        Bundle bundle = new Bundle();
        bundle.putSerializable(COLOR_PAGE_MODEL, model);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.fragment_color;
    }

    @Override
    public void initViewModel() {
        // MainViewModel is activity scoped, DeviceFragmentViewModel comes from the required parent
        // fragment, and ColorFragmentViewModel is private to this fragment; the parent must exist
        // when this runs.
        mMainViewModel = getActivityScopeViewModel(MainViewModel.class);
        mDeviceFragmentViewModel = getRequireParentFragmentScopeViewModel(DeviceFragmentViewModel.class);
        mColorFragmentViewModel = getFragmentScopeViewModel(ColorFragmentViewModel.class);
    }

    @Override
    public void initData() {
        // On each main page model change, the picker and preview follow the current device when
        // isDeviceOrGroupValue is true, otherwise the current group.
        mMainViewModel.getMainPageModel().observe(getViewLifecycleOwner(), given -> {
            MainPageModel pageModel = given;
            DeviceModel deviceValue = pageModel.getCurrentDevice();
            GroupModel groupValue = pageModel.getCurrentGroup();
            int hue = mMainViewModel.isDeviceOrGroupValue() ? deviceValue.getHue() : groupValue.getHue();
            int sat = mMainViewModel.isDeviceOrGroupValue() ? deviceValue.getSaturation() : groupValue.getSaturation();
            // The preview shows hue and saturation at full value; for hue 120 and sat 50 it is HSV
            // (120, 0.5, 1), a pale green.
            mBinding.mColorGrid.colorPicker.setCirclePointLocation(hue, sat);
            ((GradientDrawable) mBinding.mColorGrid.colorPreview.getBackground()).setColor(Color.HSVToColor(new float[]{hue, sat / 100f, 1f}));
            // A change that this page started is only reflected in the picker; the flag is
            // consumed here, so exactly one emission is skipped.
            if (isPageDataChanged) {
                isPageDataChanged = false;
                return;
            }
            int intensity = mMainViewModel.isDeviceOrGroupValue() ? pageModel.getCurrentDevice().getIntensity() : pageModel.getCurrentGroup().getIntensity();
            // For changes that come from elsewhere, the view model takes the intensity of the
            // current device or group.
            mColorFragmentViewModel.syncUpdateIntensity(mContext, intensity);
        });

        mMainViewModel.getLightConfigureModel().observe(getViewLifecycleOwner(), given -> {
            LightConfigureModel m = given;
            // Only HSI-mode light configurations move the picker; other modes leave this page
            // untouched.
            if (m.getConfigureMode() == LightConfigureModeType.LightConfigureModeHSI.getValue()) {
                int hue = m.getHue();
                int sat = m.getSaturation();
                mBinding.mColorGrid.colorPicker.setCirclePointLocation(hue, sat);
                ((GradientDrawable) mBinding.mColorGrid.colorPreview.getBackground()).setColor(Color.HSVToColor(new float[]{hue, sat / 100f, 1f}));
                mColorFragmentViewModel.updateLightConfigure(mContext, hue, sat);
                // Rows of all three lists are redrawn so they show the new configuration.
                refreshAllList();
            }
        });

        // Rebuilds both boards from the page model. Icons are decoded only for unlocked functions,
        // while the selected index is looked up in the full function list.
        mColorFragmentViewModel.getColorPageModel().observe(getViewLifecycleOwner(), given -> {
            ColorPageModel colorPageModel = given;
            List<FunctionModel> functionModels = colorPageModel.getAdjustFunctionModels();
            List<Bitmap> icons = new ArrayList<>();
            List<Bitmap> iconsSelect = new ArrayList<>();
            for (int i = 0; i < functionModels.size(); i++) {
                FunctionModel model = functionModels.get(i);
                if (!model.isLock()) {
                    icons.add(BitmapFactory.decodeResource(getResources(), model.getNormalImage()));
                    iconsSelect.add(BitmapFactory.decodeResource(getResources(), model.getSelectedImage()));
                }
            }
            mBinding.mColorPage.adjustBoard.setIcons(icons, iconsSelect);
            int adjustFunctionIndex = colorPageModel.getAdjustSelectFunctionIndex();
            FunctionModel functionModel = functionModels.get(adjustFunctionIndex);
            IndicatingSeekBarModel seekBarModel = functionModel.getSeekBarModel();
            mBinding.mColorPage.adjustBoard.setOption(adjustFunctionIndex);
            // When the ruler itself produced this update, its value is already right, so only the
            // flag is consumed; otherwise the ruler takes the end value and progress of the
            // selected function.
            if (isRulerSlide) {
                isRulerSlide = false;
            } else {
                mBinding.mColorPage.adjustRuler.setScaleEndValue(seekBarModel.getMax());
                mBinding.mColorPage.adjustRuler.setCurrentValue(seekBarModel.getProgress());
            }

            // Resubmitting during a row drag would rebind rows under the finger, so the list is
            // left alone until onSeekBarStop clears the flag.
            if (!functionSeekBarChanged) {
                mFunctionRvAdapter.submitList(new ArrayList<>(functionModels));
            }
            // A copy is submitted so the adapter sees a new list instance; a function with no
            // presets submits null.
            mPresetValueRvAdapter.submitList(functionModel.getPresetValueModels() != null ? new ArrayList<>(functionModel.getPresetValueModels()) : null);

            List<FunctionModel> diskFunctionModels = colorPageModel.getDiskFunctionModels();
            icons = new ArrayList<>();
            iconsSelect = new ArrayList<>();
            for (int i = 0; i < diskFunctionModels.size(); i++) {
                FunctionModel model = diskFunctionModels.get(i);
                if (!model.isLock()) {
                    icons.add(BitmapFactory.decodeResource(getResources(), model.getNormalImage()));
                    iconsSelect.add(BitmapFactory.decodeResource(getResources(), model.getSelectedImage()));
                }
            }
            mBinding.mColorGrid.diskBoard.setIcons(icons, iconsSelect);
            adjustFunctionIndex = colorPageModel.getDiskSelectFunctionIndex();
            functionModel = diskFunctionModels.get(adjustFunctionIndex);
            seekBarModel = functionModel.getSeekBarModel();
            mBinding.mColorGrid.diskBoard.setOption(adjustFunctionIndex);
            // Same one-shot skip as the adjust ruler; the disk ruler is only updated when the
            // selected disk function has a seek bar model.
            if (isDiskRulerSlide) {
                isDiskRulerSlide = false;
            } else {
                if (seekBarModel != null) {
                    mBinding.mColorGrid.diskRuler.setScaleEndValue(seekBarModel.getMax());
                    mBinding.mColorGrid.diskRuler.setCurrentValue(seekBarModel.getProgress());
                }
            }
            mDiskPresetValueRvAdapter.submitList(functionModel.getPresetValueModels() != null ? new ArrayList<>(functionModel.getPresetValueModels()) : null);
        });

        // Position 2 starts the camera and any other position stops it. Starting needs the camera
        // permission, no running preview, no gallery picture, and the selected flag that the pick
        // button clears.
        mDeviceFragmentViewModel.getColorSwitchPagePosition().observe(getViewLifecycleOwner(), given -> {
            int pos = given;
            if (pos == 2) {
                if (!XXPermissions.isGranted(mContext, Manifest.permission.CAMERA)) {
                    // The permission callback binds the preview itself once every requested
                    // permission is granted.
                    requestCameraPermission();
                    return;
                }
                if (isPauseAnalysis || isImageGrabColor || !mBinding.getSelectedFlag())
                    return;
                bindPreview();
            } else {
                // Leaving the camera position shuts down the analyzer executor and releases every
                // CameraX use case, but only when the camera was running.
                if (isPauseAnalysis) {
                    isPauseAnalysis = false;
                    mExecutor.shutdown();
                    mCameraProvider.unbindAll();
                }
            }
        });
    }

    @Override
    public void initListener() {
        // The adjust buttons, the disk buttons and the power button get both click and long-click
        // handling, and onClick and onLongClick pick the action by view id.
        mBinding.mColorPage.primaryActionButton.setOnClickListener(this);
        mBinding.mColorPage.secondaryActionButton.setOnClickListener(this);
        mBinding.mColorGrid.diskPrimaryButton.setOnClickListener(this);
        mBinding.mColorGrid.diskSecondaryButton.setOnClickListener(this);
        mBinding.mColorPage.primaryActionButton.setOnLongClickListener(this);
        mBinding.mColorPage.secondaryActionButton.setOnLongClickListener(this);
        mBinding.mColorGrid.diskPrimaryButton.setOnLongClickListener(this);
        mBinding.mColorGrid.diskSecondaryButton.setOnLongClickListener(this);
        mBinding.mColorToolbar.pickButton.setOnClickListener(this);
        mBinding.mColorToolbar.albumButton.setOnClickListener(this);
        mBinding.mColorToolbar.imageCloseButton.setOnClickListener(this);
        mBinding.mColorToolbar.powerButton.setOnClickListener(this);
        mBinding.mColorToolbar.powerButton.setOnLongClickListener(this);

        // Adding from the adjust page takes its color from the view model, while the disk page
        // takes it from the picker.
        mBinding.mColorPage.addColorButton.setOnClickListener(v -> addColorToGrid());
        mBinding.mColorGrid.diskAddColorButton.setOnClickListener(v -> diskAddColorToGrid());
        // The more button moves the parent pager to position 1 through the shared view model.
        mBinding.mColorPage.moreButton.setOnClickListener(v -> mDeviceFragmentViewModel.setColorSwitchPagePosition(1));
        mBinding.mColorGrid.diskMoreButton.setOnClickListener(this);

        mBinding.mColorToolbar.hueSeekBar.setOnSeekBarChangeListener(this);
        mBinding.mColorToolbar.satSeekBar.setOnSeekBarChangeListener(this);
        mBinding.mColorToolbar.intensitySeekBar.setOnSeekBarChangeListener(this);

        // Every drag of the color wheel repaints the preview and sends hue, saturation and the
        // current intensity straight to the light.
        mBinding.mColorGrid.colorPicker.setOnColorPickedListener((color, hue, sat) -> {
            ((GradientDrawable) mBinding.mColorGrid.colorPreview.getBackground()).setColor(color);
            mColorFragmentViewModel.syncData(mMainViewModel, (int) hue, (int) sat, currentIntensity());
        });

        // A point picked on a gallery picture becomes the sampled color; the labels, the seek-bar
        // baselines and the light all follow it.
        mBinding.mColorToolbar.pictureView.setOnPictureColorListener((color, hue, sat) -> {
            this.mCameraColor = color;
            mCameraHue = hue;
            mCameraSat = sat;
            mBinding.mColorToolbar.mCameraColorView.setBackgroundColor(mCameraColor);
            String hueText = getString(StringResources.hue) + ": " + mCameraHue;
            String satText = getString(StringResources.saturation) + ": " + mCameraSat + "%";
            mBinding.mColorToolbar.hueLabel.setText(hueText);
            mBinding.mColorToolbar.satLabel.setText(satText);
            // The seek-bar baseline keeps hue within reach: hue 358 gives progress 8, so the bar
            // can subtract up to 8; hue 200 gives 5; hue 3 gives 3, so the result cannot drop
            // below 0.
            if (mCameraHue > 355) {
                mSbCameraHueValue = mCameraHue - 350;
            } else {
                mSbCameraHueValue = Math.min(mCameraHue, 5);
            }
            mBinding.mColorToolbar.hueSeekBar.setProgress(mSbCameraHueValue);
            // Saturation uses the same rule with 95 and 90: sat 98 gives baseline 8, sat 60 gives
            // 5, sat 2 gives 2.
            if (mCameraSat > 95) {
                mSbCameraSatValue = mCameraSat - 90;
            } else {
                mSbCameraSatValue = Math.min(mCameraSat, 5);
            }
            mBinding.mColorToolbar.satSeekBar.setProgress(mSbCameraSatValue);
            // The picked color is sent at once with the current intensity, without waiting for
            // seek-bar changes.
            mColorFragmentViewModel.syncData(mMainViewModel, mCameraHue, mCameraSat, currentIntensity());
        });
    }

    @Override
    public void initView() {
        // Binding the fragment as lifecycle owner lets the layout observe the view models it is
        // given on the next lines.
        mBinding.setLifecycleOwner(this);
        mBinding.setMainViewModel(mMainViewModel);
        mBinding.setDeviceFragmentViewModel(mDeviceFragmentViewModel);
        mBinding.setColorFragmentViewModel(mColorFragmentViewModel);
        // Either source gives the view model its page model before the adapters below read
        // getColorPageModelValue.
        mColorFragmentViewModel.setColorPageModel(colorPageModel != null ? colorPageModel : (ColorPageModel) getArguments().getSerializable(COLOR_PAGE_MODEL));
        // Order matters: default values set the selected flag, the adapters must exist before
        // observers submit lists, the camera future starts early, and the grid needs colorList
        // loaded.
        initDefaultValue();
        initRvAdapter();
        initOperatingPlatform();
        initCamera();
        initColorGrid();
    }

    /**
     * Sets the running flag first so that frames reaching the analyzer are not discarded. A new
     * single-thread executor is created on each call because every stop path shuts the previous
     * one down.
     */
    private void bindPreview() {
        isPauseAnalysis = true;
        Preview preview = new Preview.Builder().build();
        CameraSelector cameraSelector = new CameraSelector.Builder().requireLensFacing(CameraSelector.LENS_FACING_BACK).build();
        // STRATEGY_KEEP_ONLY_LATEST drops frames that arrive while one is still being analyzed, so
        // the sampled color tracks the live view instead of lagging.
        ImageAnalysis imageAnalysis = new ImageAnalysis.Builder().setTargetResolution(new Size(640, 480)).setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST).build();
        mExecutor = Executors.newSingleThreadExecutor();
        imageAnalysis.setAnalyzer(mExecutor, image -> {
            // Frames still queued after the camera was stopped are closed unread; every path
            // closes the image, which ImageAnalysis needs before it delivers the next frame.
            if (!isPauseAnalysis) {
                image.close();
                return;
            }
            Bitmap bitmap = image.toBitmap();
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            //获取屏幕中间点的像素
            int color = bitmap.getPixel(width / 2, height / 2);
            // Rebuilding with Color.rgb discards the alpha of the pixel, leaving only its red,
            // green and blue.
            color = Color.rgb(Color.red(color), Color.green(color), Color.blue(color));
            float[] hsv = new float[3];
            Color.colorToHSV(color, hsv);
            // 发送消息更新UI
            Message message = new Message();
            message.what = MSG_CAMERA_UPDATE_COLOR;
            message.obj = hsv;
            // The analyzer runs on mExecutor, so UI changes are posted to mHandler on the main
            // looper instead of touching views here.
            mHandler.sendMessage(message);
            image.close();
        });
        preview.setSurfaceProvider(mBinding.mColorToolbar.previewView.getSurfaceProvider());
        // Unbinding first keeps only one preview and analysis pair bound to this fragment's
        // lifecycle.
        mCameraProvider.unbindAll();
        mCameraProvider.bindToLifecycle(this, cameraSelector, imageAnalysis, preview);
    }

    /**
     * Pending result of ProcessCameraProvider.getInstance; initCamera reads it in its listener.
     */
    private ListenableFuture<ProcessCameraProvider> mCameraProviderFuture;
    /**
     * The only message code mHandler reacts to; it carries the HSV array from the analyzer.
     */
    private static final int MSG_CAMERA_UPDATE_COLOR = 1;

    /**
     * Runs on the main thread. It only updates the sampled values and labels and does not send
     * them to the light; that happens when the user freezes the color with the pick button.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_CAMERA_UPDATE_COLOR) {
                float[] hsv = (float[]) msg.obj;
                // Rounding gives whole numbers: an HSV of (210.4, 0.456, v) becomes hue 210 and
                // saturation 46, and the shown color is rebuilt at full value whatever the pixel
                // brightness was.
                mCameraHue = Math.round(hsv[0]);
                mCameraSat = Math.round(hsv[1] * 100f);
                mCameraColor = Color.HSVToColor(new float[]{mCameraHue, mCameraSat / 100f, 1f});
                mBinding.mColorToolbar.mCameraColorView.setBackgroundColor(mCameraColor);
                String hueText = getString(StringResources.hue) + ": " + mCameraHue;
                String satText = getString(StringResources.saturation) + ": " + mCameraSat + "%";
                mBinding.mColorToolbar.hueLabel.setText(hueText);
                mBinding.mColorToolbar.satLabel.setText(satText);
            }
        }
    };

    /**
     * The provider arrives asynchronously on the main executor. Until then it is null, and
     * onResume checks for that before binding.
     */
    private void initCamera() {
        mCameraProviderFuture = ProcessCameraProvider.getInstance(mContext);
        mCameraProviderFuture.addListener(() -> {
            try {
                mCameraProvider = mCameraProviderFuture.get();
            } catch (ExecutionException | InterruptedException e) {
                // errors are ignored; mCameraProvider stays null
            }
        }, ContextCompat.getMainExecutor(mContext));
    }

    /**
     * Touch handler for one grid cell: a tap applies the cell's color, and dragging the finger out
     * of the cell lifts a floating copy that deletes the color when released.
     */
    @SuppressLint("ClickableViewAccessibility")
    public class CellTouchListener implements View.OnTouchListener {
        /**
         * Cell index, which is also the index into colorList.
         */
        private final int position;
        private final GestureDetector gestureDetector;
        private View colorCellView;
        /**
         * True for the adjust-page grid, where a tap goes through updateHueAndSat; false for the
         * disk grid, where a tap syncs hue, saturation and intensity.
         */
        private final boolean isAdjust;

        public CellTouchListener(int position, boolean isAdjust) {
            this.position = position;
            this.isAdjust = isAdjust;
            // Taps are recognized by the gesture detector, while dragging is tracked directly in
            // onTouch.
            gestureDetector = new GestureDetector(mContext, new GestureListener());
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // 手势检测
            gestureDetector.onTouchEvent(event);
            // The parent is cast to DeviceFragment so its ViewPager2 swipe can be switched off
            // during a cell gesture; a null parent skips that step.
            DeviceFragment deviceFragment = (DeviceFragment) getParentFragment();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // 按下时禁用ViewPager2滑动
                    if (deviceFragment != null) {
                        deviceFragment.mBinding.viewPager.setUserInputEnabled(false);
                    }
                    // Returning true on down is needed to receive the following move and up
                    // events.
                    return true;
                case MotionEvent.ACTION_MOVE:
                    // 移动时处理View的移动逻辑
                    if (position < colorList.size() && !isCreatedView) {
                        if (isOutsideView(v, event.getRawX(), event.getRawY())) {
                            createColorCellView(v, event.getRawX(), event.getRawY());
                            isCreatedView = true;
                        }
                    } else {
                        if (isCreatedView) {
                            moveColorCellView(event.getRawX(), event.getRawY());
                        }
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // 松开或取消时移除View
                    if (deviceFragment != null) {
                        // 释放ViewPager2滑动
                        deviceFragment.mBinding.viewPager.setUserInputEnabled(true);
                    }
                    // Without a drag copy, release does nothing more, so a plain tap never deletes
                    // a color.
                    removeColorCellView();
                    return true;
            }
            return false;
        }

        /**
         * The copy is added to the activity content frame so it can float above the pager and
         * grids. A null activity means no copy is made and no deletion follows.
         */
        private void createColorCellView(View view, float x, float y) {
            Activity activity = getActivity();
            if (activity == null)
                return;
            FrameLayout rootView = activity.getWindow().getDecorView().findViewById(android.R.id.content);
            // 创建一个新的View
            colorCellView = new View(mContext);
            // The copy is 1.5 times the cell size and offset by 0.75 of the cell size so it is
            // centered on the finger: for a 100 px cell touched at x 500, it is 150 px wide with
            // left margin 425.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((int) (view.getLayoutParams().width * 1.5),
                    (int) (view.getLayoutParams().height * 1.5));
            int leftMargin = (int) (x - view.getWidth() * 0.75);
            int topMargin = (int) (y - view.getHeight() * 0.75);
            layoutParams.leftMargin = leftMargin;
            layoutParams.topMargin = topMargin;
            colorCellView.setLayoutParams(layoutParams);
            // The copy reuses the cell's own background drawable instead of making a new one.
            colorCellView.setBackground(view.getBackground());
            rootView.addView(colorCellView);
        }

        private void moveColorCellView(float x, float y) {
            if (colorCellView != null) {
                // Later moves center the copy on the raw screen point through setX and setY rather
                // than through margins.
                colorCellView.setX(x - colorCellView.getWidth() / 2f);
                colorCellView.setY(y - colorCellView.getHeight() / 2f);
            }
        }

        private void removeColorCellView() {
            if (colorCellView != null) {
                Activity activity = getActivity();
                if (activity == null)
                    return;
                FrameLayout rootView = activity.getWindow().getDecorView().findViewById(android.R.id.content);
                // Clears the shared flag so the next drag, on any cell, can lift a new copy.
                if (isCreatedView) {
                    isCreatedView = false;
                }
                rootView.removeView(colorCellView);
                colorCellView = null;
                // Releasing a lifted copy anywhere removes the dragged color.
                handleCellRelease();
            }
        }

        /**
         * Uses screen coordinates so they match the raw event coordinates; a point exactly on an
         * edge counts as inside.
         */
        private boolean isOutsideView(View view, float x, float y) {
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            int left = location[0];
            int top = location[1];
            int right = left + view.getWidth();
            int bottom = top + view.getHeight();
            return x < left || x > right || y < top || y > bottom;
        }

        /**
         * Removing shifts later colors one slot left; the new list is saved and both grids are
         * repainted. The bounds check covers a cell whose color went away during the drag.
         */
        private void handleCellRelease() {
            if (position < colorList.size()) {
                colorList.remove(position);
                saveColorList(colorList);
                updateGridCells();
            }
        }

        // 添加手势监听器
        public class GestureListener extends GestureDetector.SimpleOnGestureListener {
            private GestureListener() {
            }

            /**
             * A tap on an empty cell does nothing but still consumes the tap.
             */
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (position < colorList.size()) {
                    if (isAdjust) {
                        mColorFragmentViewModel.updateHueAndSat(mMainViewModel, mContext, ColorUtil.getHue(colorList.get(position)), ColorUtil.getSaturation(colorList.get(position)));
                    } else {
                        ((GradientDrawable) mBinding.mColorGrid.colorPreview.getBackground()).setColor(colorList.get(position));
                        mColorFragmentViewModel.syncData(mMainViewModel, ColorUtil.getHue(colorList.get(position)), ColorUtil.getSaturation(colorList.get(position)),
                                currentIntensity());
                    }
                }
                return true;
            }
        }
    }

    /**
     * Called after the pick button toggles the camera. While it runs, the seek bars are off and
     * the live preview shows. When it stops, the last sampled color fills the frame and becomes
     * the new baseline for the seek bars.
     */
    private void setCameraView() {
        isCameraSeekBarEnabled(!isPauseAnalysis);
        mBinding.mColorToolbar.pickButton.setText(getString(isPauseAnalysis ? StringResources.pick : StringResources.retry));
        mBinding.mColorToolbar.previewView.setVisibility(isPauseAnalysis ? View.VISIBLE : View.INVISIBLE);
        mBinding.mColorToolbar.cameraFrame.setVisibility(isPauseAnalysis ? View.GONE : View.VISIBLE);
        mBinding.mColorToolbar.cameraHint.setVisibility(isPauseAnalysis ? View.VISIBLE : View.GONE);
        mBinding.mColorToolbar.cameraOverlay.setVisibility(isPauseAnalysis ? View.VISIBLE : View.GONE);
        mBinding.mColorToolbar.cameraFooter.setVisibility(!isPauseAnalysis ? View.GONE : View.VISIBLE);
        // Freezing the sample moves the sampled values into the value texts, resets the labels to
        // their default strings and paints the frame with the sampled color.
        if (!isPauseAnalysis) {
            String hueText = getString(StringResources.hue) + ": " + mCameraHue;
            String satText = getString(StringResources.saturation) + ": " + mCameraSat + "%";
            mBinding.mColorToolbar.hueValue.setText(hueText);
            mBinding.mColorToolbar.satValue.setText(satText);
            mBinding.mColorToolbar.hueLabel.setText(getString(StringResources.hueDefaultValues));
            mBinding.mColorToolbar.satLabel.setText(getString(StringResources.saturationDefaultValues));
            mBinding.mColorToolbar.cameraFrame.setBackgroundColor(mCameraColor);

            // Same baseline rule as the picture listener: hue above 355 maps to hue minus 350,
            // otherwise to at most 5; saturation uses 95 and 90.
            if (mCameraHue > 355) {
                mSbCameraHueValue = mCameraHue - 350;
            } else {
                mSbCameraHueValue = Math.min(mCameraHue, 5);
            }
            mBinding.mColorToolbar.hueSeekBar.setProgress(mSbCameraHueValue);
            if (mCameraSat > 95) {
                mSbCameraSatValue = mCameraSat - 90;
            } else {
                mSbCameraSatValue = Math.min(mCameraSat, 5);
            }
            mBinding.mColorToolbar.satSeekBar.setProgress(mSbCameraSatValue);
            // The frozen sample is sent to the light with the current intensity.
            mColorFragmentViewModel.syncData(mMainViewModel,
                    mCameraHue, mCameraSat, currentIntensity());
        }
    }

    private void initDefaultValue() {
        // Starts selected so that reaching pager position 2 binds the camera; the pick button
        // clears it when the user stops the camera.
        mBinding.setSelectedFlag(true);
        MainPageModel pageModel = mMainViewModel.getMainPageModelValue();
        DeviceModel deviceValue = pageModel.getCurrentDevice();
        GroupModel groupValue = pageModel.getCurrentGroup();
        int hue = mMainViewModel.isDeviceOrGroupValue() ? deviceValue.getHue() : groupValue.getHue();
        int sat = mMainViewModel.isDeviceOrGroupValue() ? deviceValue.getSaturation() : groupValue.getSaturation();
        mBinding.mColorGrid.colorPicker.setCirclePointLocation(hue, sat);
        ((GradientDrawable) mBinding.mColorGrid.colorPreview.getBackground()).setColor(Color.HSVToColor(new float[]{hue, sat / 100f, 1f}));
        // The adjustment seek bars stay disabled until a color has been frozen or picked from a
        // picture.
        isCameraSeekBarEnabled(false);
    }

    /**
     * The intensity of the light or of the group this page controls; a group page has no current
     * light.
     */
    private int currentIntensity() {
        MainPageModel pageModel = mMainViewModel.getMainPageModelValue();
        // The device is read when isDeviceOrGroupValue is true, otherwise the group; the same
        // choice is used everywhere on this page.
        return mMainViewModel.isDeviceOrGroupValue() ? pageModel.getCurrentDevice().getIntensity() : pageModel.getCurrentGroup().getIntensity();
    }

    /**
     * Seek-bar progress that stands for no change from the sampled hue; the shown hue is
     * mCameraHue plus progress minus this value.
     */
    private int mSbCameraHueValue;
    /**
     * Seek-bar progress that stands for no change from the sampled saturation, used the same way
     * as the hue baseline.
     */
    private int mSbCameraSatValue;

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int id = seekBar.getId();
        if (id == ViewIds.sb_camera_hue) {
            if (fromUser) {
                // Example: sampled hue 120, baseline 5, user drags to 8, so value is 3, the hue
                // becomes 123 and the delta text reads +3. A drag to 2 gives -3, shown after two
                // spaces.
                int value = progress - mSbCameraHueValue;
                int hueValue = mCameraHue + value;
                // The other bar's current offset is kept, so hue and saturation adjustments
                // combine.
                int satValue = mCameraSat + mBinding.mColorToolbar.satSeekBar.getProgress() - mSbCameraSatValue;
                String valueText = getString(StringResources.hue) + (value > 0 ? " +" + value : "  " + value);
                String hueText = getString(StringResources.hue) + ": " + hueValue;
                mBinding.mColorToolbar.hueDeltaText.setText(valueText);
                mBinding.mColorToolbar.hueLabel.setText(hueText);
                mBinding.mColorToolbar.hueValue.setText(hueText);
                int color = Color.HSVToColor(new float[]{hueValue, satValue / 100f, 1f});
                mBinding.mColorToolbar.cameraFrame.setBackgroundColor(color);
                mBinding.mColorToolbar.mCameraColorView.setBackgroundColor(color);
                mColorFragmentViewModel.syncData(mMainViewModel,
                        hueValue, satValue, currentIntensity());
            }
        } else if (id == ViewIds.sb_camera_sat) {
            if (fromUser) {
                int value = progress - mSbCameraSatValue;
                int hueValue = mCameraHue + mBinding.mColorToolbar.hueSeekBar.getProgress() - mSbCameraHueValue;
                int satValue = mCameraSat + value;
                String valueText = getString(StringResources.saturation) + (value > 0 ? " +" + value : "  " + value) + "%";
                String satText = getString(StringResources.saturation) + ": " + satValue + "%";
                mBinding.mColorToolbar.satDeltaText.setText(valueText);
                mBinding.mColorToolbar.satLabel.setText(satText);
                mBinding.mColorToolbar.satValue.setText(satText);
                int color = Color.HSVToColor(new float[]{hueValue, satValue / 100f, 1f});
                mBinding.mColorToolbar.cameraFrame.setBackgroundColor(color);
                mBinding.mColorToolbar.mCameraColorView.setBackgroundColor(color);
                mColorFragmentViewModel.syncData(mMainViewModel,
                        hueValue, satValue, currentIntensity());
            }
        } else if (id == ViewIds.sb_camera_int) {
            // The intensity bar keeps both hue and saturation offsets and sends its own progress
            // as the intensity.
            if (fromUser) {
                int hueValue = mCameraHue + mBinding.mColorToolbar.hueSeekBar.getProgress() - mSbCameraHueValue;
                int satValue = mCameraSat + mBinding.mColorToolbar.satSeekBar.getProgress() - mSbCameraSatValue;
                mColorFragmentViewModel.syncData(mMainViewModel,
                        hueValue, satValue, progress);
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Enables or disables the hue, saturation and intensity bars together.
     */
    public void isCameraSeekBarEnabled(boolean enabled) {
        mBinding.mColorToolbar.hueSeekBar.setEnabled(enabled);
        mBinding.mColorToolbar.satSeekBar.setEnabled(enabled);
        mBinding.mColorToolbar.intensitySeekBar.setEnabled(enabled);
    }

    private void initRvAdapter() {
        createFunctionRvAdapter();
        // The adapters are built from the view model's current page model, so setColorPageModel
        // must already have run.
        createPresetValueRvAdapter();
        createDiskPresetValueRvAdapter();
    }

    private void initColorGrid() {
        // Each cell gets its own listener carrying its index; adjust-grid listeners are built with
        // isAdjust true and disk-grid listeners with false.
        gridCells = new View[mBinding.mColorPage.colorCells.getChildCount()];
        for (int i = 0; i < mBinding.mColorPage.colorCells.getChildCount(); i++) {
            gridCells[i] = mBinding.mColorPage.colorCells.getChildAt(i);
            gridCells[i].setOnTouchListener(new CellTouchListener(i, true));
        }

        diskGridCells = new View[mBinding.mColorGrid.diskCells.getChildCount()];
        for (int i = 0; i < mBinding.mColorGrid.diskCells.getChildCount(); i++) {
            diskGridCells[i] = mBinding.mColorGrid.diskCells.getChildAt(i);
            diskGridCells[i].setOnTouchListener(new CellTouchListener(i, false));
        }
        // The stored flag makes seeding happen only once: if the user later deletes every color,
        // the list stays empty instead of being refilled.
        boolean isSetColorQueue = SpUtil.getBoolean(mContext, Constant.SP_IS_SET_COLOR_QUEUE, false);
        if ((colorList = getColorList()).isEmpty() && !isSetColorQueue) {
            SpUtil.putBoolean(mContext, Constant.SP_IS_SET_COLOR_QUEUE, true);
            // Six fully saturated colors with hues 60 degrees apart, starting at 0.
            colorList.addAll(Arrays.asList(
                    Color.HSVToColor(new float[]{0f, 1f, 1f}),
                    Color.HSVToColor(new float[]{60f, 1f, 1f}),
                    Color.HSVToColor(new float[]{120f, 1f, 1f}),
                    Color.HSVToColor(new float[]{180f, 1f, 1f}),
                    Color.HSVToColor(new float[]{240f, 1f, 1f}),
                    Color.HSVToColor(new float[]{300f, 1f, 1f})
            ));
            saveColorList(colorList);
            updateGridCells();
        } else {
            updateGridCells();
        }
    }

    /**
     * Loops over the adjust grid's child count and paints both grids with the same index, so the
     * disk grid needs at least as many cells as colorCells. Slots past the end of colorList get
     * the empty-cell background.
     */
    private void updateGridCells() {
        for (int i = 0; i < mBinding.mColorPage.colorCells.getChildCount(); i++) {
            if (i < colorList.size()) {
                // One rounded 35 dp drawable is built per color and set on both the adjust and the
                // disk cell.
                GradientDrawable drawable = new GradientDrawable();
                drawable.setShape(GradientDrawable.RECTANGLE);
                drawable.setSize(UnitConverter.dpToPx(mContext, 35f), UnitConverter.dpToPx(mContext, 35f));
                drawable.setCornerRadius(UnitConverter.dpToPx(mContext, 4f));
                drawable.setColor(colorList.get(i));
                gridCells[i].setBackground(drawable);
                diskGridCells[i].setBackground(drawable);
            } else {
                gridCells[i].setBackground(ContextCompat.getDrawable(mContext, DrawableResources.shape_grid_cell_empty_bg));
                diskGridCells[i].setBackground(ContextCompat.getDrawable(mContext, DrawableResources.shape_grid_cell_empty_bg));
            }
        }
    }

    /**
     * Keeps the list at most as long as the disk grid: when full, the oldest color at index 0 is
     * dropped before the new one is appended, so with 6 cells the 7th color pushes out the 1st.
     */
    private void diskAddColorToGrid() {
        if (colorList.size() == mBinding.mColorGrid.diskCells.getChildCount()) {
            colorList.remove(0);
        }
        float hueForColor = mBinding.mColorGrid.colorPicker.getHue();
        float satForColor = mBinding.mColorGrid.colorPicker.getSaturation();
        // The picker saturation is divided by 100 here, so it is in percent; value is fixed at 1.
        colorList.add(Color.HSVToColor(new float[]{hueForColor, satForColor / 100f, 1f}));
        saveColorList(colorList);
        updateGridCells();
    }

    /**
     * Same first-in, first-out cap as the disk version, sized by the adjust grid, with the color
     * taken from the view model's page model.
     */
    private void addColorToGrid() {
        if (colorList.size() == mBinding.mColorPage.colorCells.getChildCount()) {
            colorList.remove(0);
        }
        colorList.add(mColorFragmentViewModel.getColor(mColorFragmentViewModel.getColorPageModelValue()));
        saveColorList(colorList);
        updateGridCells();
    }

    /**
     * Persists the whole list as one JSON string through Gson and HsiColorModel under
     * SP_COLOR_QUEUE, replacing what was stored.
     */
    public void saveColorList(List<Integer> colorList) {
        Gson gson = new Gson();
        HsiColorModel hsiColorModel = new HsiColorModel(colorList);
        String colorJson = gson.toJson(hsiColorModel);
        SpUtil.putString(mContext, Constant.SP_COLOR_QUEUE, colorJson);
    }

    /**
     * No stored string gives a fresh empty list; otherwise the list comes from the stored JSON,
     * and initColorGrid keeps it as colorList and changes it in place.
     */
    public List<Integer> getColorList() {
        String colorJson = SpUtil.getString(mContext, Constant.SP_COLOR_QUEUE, null);
        if (colorJson != null) {
            Gson gson = new Gson();
            HsiColorModel hsiColorModel = gson.fromJson(colorJson, HsiColorModel.class);
            return hsiColorModel.getColorList();
        } else {
            return new ArrayList<>();
        }
    }

    private void initOperatingPlatform() {
        // Changing a board option marks the next page emission as started here, so the intensity
        // sync is skipped for it.
        mBinding.mColorPage.adjustBoard.setOnOptionChangeListener(index -> {
            isPageDataChanged = true;
            mColorFragmentViewModel.updateOperationBoardView(index);
        });
        mBinding.mColorGrid.diskBoard.setOnOptionChangeListener(index -> {
            isPageDataChanged = true;
            mColorFragmentViewModel.updateDiskOperationBoardView(index);
        });
        // A ruler change is treated as a user edit only outside a row drag and outside the echo of
        // a preset click; otherwise it just clears presetValueChanged.
        mBinding.mColorPage.adjustRuler.setOnScaleChangeListener(progress -> {
            if (!functionSeekBarChanged && !presetValueChanged) {
                isPageDataChanged = true;
                isRulerSlide = true;
                mColorFragmentViewModel.updateFunctionSeekBar(mMainViewModel, mContext, progress);
            } else {
                presetValueChanged = false;
            }
        });
        mBinding.mColorGrid.diskRuler.setOnScaleChangeListener(progress -> {
            if (!functionSeekBarChanged && !presetValueChanged) {
                isPageDataChanged = true;
                isDiskRulerSlide = true;
                mColorFragmentViewModel.updateDiskFunctionSeekBar(mMainViewModel, mContext, progress);
            } else {
                presetValueChanged = false;
            }
        });
    }

    /**
     * The function list is a vertical list of rows, each with its own seek bar reported through
     * SeekBarChangeListener.
     */
    private void createFunctionRvAdapter() {
        List<FunctionModel> functionModels = mColorFragmentViewModel.getColorPageModelValue().getAdjustFunctionModels();
        // Change animations are turned off so the frequent notifyItemChanged calls during a drag
        // redraw rows in place instead of cross-fading.
        androidx.recyclerview.widget.SimpleItemAnimator itemAnimator = (androidx.recyclerview.widget.DefaultItemAnimator) mBinding.mColorPage.functionList.getItemAnimator();
        if (itemAnimator != null) {
            itemAnimator.setSupportsChangeAnimations(false);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mBinding.mColorPage.functionList.setLayoutManager(layoutManager);
        mFunctionRvAdapter = new FunctionRvAdapter(functionModels);
        mBinding.mColorPage.functionList.setAdapter(mFunctionRvAdapter);
        mFunctionRvAdapter.setOnSeekBarChangeListener(new FunctionRvAdapter.SeekBarChangeListener() {
            @Override
            public void onSeekBarChanged(SeekBar seekBar, int position, int progress, boolean fromUser) {
                // Only user drags update the selected function; the row is then redrawn to show
                // the new value.
                if (fromUser) {
                    isPageDataChanged = true;
                    mColorFragmentViewModel.updateFunctionSeekBar(mMainViewModel, mContext, progress);
                    mFunctionRvAdapter.notifyItemChanged(position);
                }
            }

            @Override
            public void onSeekBarStart(SeekBar seekBar, int position) {
                // Touching a row selects that function on the board first, so the following
                // progress values apply to it, and redraws every row so the selection shows.
                functionSeekBarChanged = true;
                mColorFragmentViewModel.updateOperationBoardView(position);
                for (int i = 0; i < functionModels.size(); i++) {
                    mFunctionRvAdapter.notifyItemChanged(i);
                }
            }

            @Override
            public void onSeekBarStop(SeekBar seekBar) {
                functionSeekBarChanged = false;
            }
        });
    }

    /**
     * Presets come from the adjust function at index 2 of the list. The grid has one column per
     * preset, so they sit in a single row.
     */
    private void createPresetValueRvAdapter() {
        List functionModels = mColorFragmentViewModel.getColorPageModelValue().getAdjustFunctionModels().get(2).getPresetValueModels();
        androidx.recyclerview.widget.SimpleItemAnimator itemAnimator = (androidx.recyclerview.widget.DefaultItemAnimator) mBinding.mColorPage.presetList.getItemAnimator();
        if (itemAnimator != null) {
            itemAnimator.setSupportsChangeAnimations(false);
        }
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, functionModels.size());
        mBinding.mColorPage.presetList.setLayoutManager(layoutManager);
        mPresetValueRvAdapter = new PresetValueRvAdapter();
        mPresetValueRvAdapter.submitList(functionModels);
        mBinding.mColorPage.presetList.setAdapter(mPresetValueRvAdapter);
        mPresetValueRvAdapter.setOnItemClickListener((adapter, view, position) -> {
            isPageDataChanged = true;
            // Marks the preset change so the ruler callback it triggers is swallowed instead of
            // sending a second update.
            presetValueChanged = true;
            mColorFragmentViewModel.updatePresetValue(mMainViewModel, mContext, position);
        });
    }

    private void createDiskPresetValueRvAdapter() {
        // The disk list takes its initial presets from the disk function at index 1, again one
        // column per preset.
        List functionModels = mColorFragmentViewModel.getColorPageModelValue().getDiskFunctionModels().get(1).getPresetValueModels();
        androidx.recyclerview.widget.SimpleItemAnimator itemAnimator = (androidx.recyclerview.widget.DefaultItemAnimator) mBinding.mColorGrid.diskPresetList.getItemAnimator();
        if (itemAnimator != null) {
            itemAnimator.setSupportsChangeAnimations(false);
        }
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, functionModels.size());
        mBinding.mColorGrid.diskPresetList.setLayoutManager(layoutManager);
        mDiskPresetValueRvAdapter = new PresetValueRvAdapter();
        mDiskPresetValueRvAdapter.submitList(functionModels);
        mBinding.mColorGrid.diskPresetList.setAdapter(mDiskPresetValueRvAdapter);
        mDiskPresetValueRvAdapter.setOnItemClickListener((adapter, view, position) -> {
            isPageDataChanged = true;
            presetValueChanged = true;
            mColorFragmentViewModel.updateDiskPresetValue(mMainViewModel, mContext, position);
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The pick button toggles the camera: a running camera is stopped and the selected flag
        // cleared so page changes do not restart it; otherwise the flag is set and the camera
        // bound.
        if (id == ViewIds.btn_pick) {
            if (!XXPermissions.isGranted(mContext, Manifest.permission.CAMERA)) {
                requestCameraPermission();
                return;
            }
            if (isPauseAnalysis) {
                isPauseAnalysis = false;
                mBinding.setSelectedFlag(false);
                mExecutor.shutdown();
                mCameraProvider.unbindAll();
            } else {
                mBinding.setSelectedFlag(true);
                bindPreview();
            }
            setCameraView();
        } else if (id == ViewIds.iv_album) {
            if (!XXPermissions.isGranted(mContext, Manifest.permission.READ_MEDIA_IMAGES)) {
                requestImagePermission();
                return;
            }
            if (isImageGrabColor) {
                bindPreview();
                isImageGrabColor = false;
                mBinding.mColorToolbar.albumButton.setImageResource(DrawableResources.btn_peripheral_detail_album);
                mBinding.mColorToolbar.previewView.setVisibility(View.VISIBLE);
                mBinding.mColorToolbar.pictureView.setVisibility(View.GONE);
                mBinding.mColorToolbar.pickButton.setVisibility(View.VISIBLE);
                mBinding.mColorToolbar.imageCloseButton.setVisibility(View.GONE);
                mBinding.mColorToolbar.cameraHint.setVisibility(View.VISIBLE);
                mBinding.mColorToolbar.cameraFooter.setVisibility(View.VISIBLE);
                mBinding.mColorToolbar.cameraOverlay.setBackgroundColor(Color.TRANSPARENT);

                isCameraSeekBarEnabled(false);
            } else {
                openAlbum();
            }
        } else if (id == ViewIds.btn_album) {
            if (!XXPermissions.isGranted(mContext, Manifest.permission.READ_MEDIA_IMAGES)) {
                requestImagePermission();
                return;
            }
            openAlbum();
        } else if (id == ViewIds.ll_disk_setting_box) {
            // The dialog's chosen color is applied like a picker change: preview repainted, then
            // hue, saturation and current intensity synced.
            ModifyHueAndSatDialog.newInstance()
                    .setPositiveButton((color, hue, sat) -> {
                        ((GradientDrawable) mBinding.mColorGrid.colorPreview.getBackground()).setColor(color);
                        mColorFragmentViewModel.syncData(mMainViewModel, hue, sat, currentIntensity());
                    })
                    .show(getChildFragmentManager(), ModifyHueAndSatDialog.TAG);
        } else if (id == ViewIds.ib_power_button) {
            isPageDataChanged = true;
            // The second argument is false for a click here and true in onLongClick; the first
            // argument is false for this button and true for ib_shutdown_button.
            mMainViewModel.updateSingleDeviceOrGroupOnOffState(false, false);
        } else if (id == ViewIds.ib_shutdown_button) {
            isPageDataChanged = true;
            mMainViewModel.updateSingleDeviceOrGroupOnOffState(true, false);
        } else if (id == ViewIds.img_btn_camera_power) {
            LogUtil.i("color 点击");
            isPageDataChanged = true;
            // This button passes the negation of the on/off state of the current device or group.
            mMainViewModel.updateSingleDeviceOrGroupOnOffState(!(mMainViewModel.isDeviceOrGroupValue() ? mMainViewModel.getMainPageModelValue().getCurrentDevice().isOnOffMachine() : mMainViewModel.getMainPageModelValue().getCurrentGroup().isOnOffMachine()), false);
        }
    }

    /**
     * Long clicks repeat the power actions with the second argument true; returning true consumes
     * the event so no click follows.
     */
    @Override
    public boolean onLongClick(View v) {
        int id = v.getId();
        if (id == ViewIds.ib_power_button) {
            isPageDataChanged = true;
            mMainViewModel.updateSingleDeviceOrGroupOnOffState(false, true);
        } else if (id == ViewIds.ib_shutdown_button) {
            isPageDataChanged = true;
            mMainViewModel.updateSingleDeviceOrGroupOnOffState(true, true);
        } else if (id == ViewIds.img_btn_camera_power) {
            LogUtil.i("color 长点击");
            isPageDataChanged = true;
            mMainViewModel.updateSingleDeviceOrGroupOnOffState(mMainViewModel.isDeviceOrGroupValue() ? !mMainViewModel.getMainPageModelValue().getCurrentDevice().isOnOffMachine() : !mMainViewModel.getMainPageModelValue().getCurrentGroup().isOnOffMachine(), true);
        }
        return true;
    }

    /**
     * After a grant of every requested permission the preview is bound directly; a toast appears
     * only when the denial is permanent.
     */
    public void requestCameraPermission() {
        XXPermissions.with(this)
                .permission(Manifest.permission.CAMERA)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            bindPreview();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            Toaster.show(getString(StringResources.cameraPermission));
                        }
                    }
                });
    }

    /**
     * Same pattern for the image permission, opening the gallery once it is granted.
     */
    public void requestImagePermission() {
        XXPermissions.with(this)
                .permission(Manifest.permission.READ_MEDIA_IMAGES)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            openAlbum();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            Toaster.show(getString(StringResources.cameraPermission));
                        }
                    }
                });
    }

    /**
     * Registered as a field initializer, so the launcher exists before the fragment is started, as
     * registerForActivityResult requires.
     */
    public final ActivityResultLauncher<Intent> mImagePickerLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {

                @Override
                public void onActivityResult(ActivityResult result) {
                    // A cancelled pick or a result without data leaves the camera and layout as
                    // they were.
                    if (result.getResultCode() != Activity.RESULT_OK) {
                        return;
                    }

                    Intent intent = result.getData();
                    if (intent == null) {
                        return;
                    }
                    Uri selectedImageUri = intent.getData();
                    try {
                        // The picture is decoded before any state changes; an IOException lands in
                        // the catch and leaves the layout unchanged.
                        Bitmap bitmap = MediaStore.Images.Media.getBitmap(mContext.getContentResolver(), selectedImageUri);
                        mCameraProvider.unbindAll();
                        // The camera is unbound and picture mode is entered, which blocks
                        // automatic rebinding until the album button returns to the camera.
                        isPauseAnalysis = false;
                        isImageGrabColor = true;
                        mBinding.mColorToolbar.pictureView.setImageBitmap(bitmap);
                        mBinding.mColorToolbar.pictureView.isImageUpdate(true);
                        mBinding.mColorToolbar.albumButton.setImageResource(DrawableResources.btn_peripheral_detail_camera);
                        mBinding.mColorToolbar.previewView.setVisibility(View.INVISIBLE);
                        mBinding.mColorToolbar.cameraFrame.setVisibility(View.GONE);
                        mBinding.mColorToolbar.pictureView.setVisibility(View.VISIBLE);
                        mBinding.mColorToolbar.pickButton.setVisibility(View.INVISIBLE);
                        mBinding.mColorToolbar.imageCloseButton.setVisibility(View.VISIBLE);
                        mBinding.mColorToolbar.cameraHint.setVisibility(View.GONE);
                        mBinding.mColorToolbar.cameraOverlay.setVisibility(View.VISIBLE);
                        mBinding.mColorToolbar.cameraOverlay.setBackgroundResource(ColorRes.pitch_black70);

                        mBinding.mColorToolbar.cameraFooter.setVisibility(View.GONE);
                        // Seek bars are enabled so a color picked from the picture can be adjusted
                        // with the same baselines.
                        isCameraSeekBarEnabled(true);
                    } catch (IOException e) {
                        LogUtil.e("异常消息：" + e);
                    }
                }
            }
    );

    /**
     * Opens a picker for any image type; the result comes back through mImagePickerLauncher.
     */
    private void openAlbum() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        mImagePickerLauncher.launch(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops a running camera when the fragment pauses; clearing the flag first makes the
        // analyzer drop frames still queued.
        if (isPauseAnalysis) {
            isPauseAnalysis = false;
            mExecutor.shutdown();
            mCameraProvider.unbindAll();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Integer pagerPosition = mDeviceFragmentViewModel.getColorSwitchPagePosition().getValue();
        // Before the parent has published a pager position there is nothing to restore.
        if (pagerPosition == null)
            return;
        // Rebinds only when the provider is ready, nothing is running, no gallery picture is
        // shown, the pager is at position 2 and the user has not stopped the camera.
        if (mCameraProvider != null && !isPauseAnalysis && !isImageGrabColor && (pagerPosition == 2) && mBinding.getSelectedFlag()) {
            bindPreview();
        }
    }

    /**
     * Notifies each row of the three adapters individually so every row rebinds with the new
     * configuration.
     */
    private void refreshAllList() {
        for (int i = 0; i < mFunctionRvAdapter.getItemCount(); i++) {
            mFunctionRvAdapter.notifyItemChanged(i);
        }
        for (int i = 0; i < mPresetValueRvAdapter.getItemCount(); i++) {
            mPresetValueRvAdapter.notifyItemChanged(i);
        }
        for (int i = 0; i < mDiskPresetValueRvAdapter.getItemCount(); i++) {
            mDiskPresetValueRvAdapter.notifyItemChanged(i);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops pending camera messages so the handler no longer updates the binding after the
        // fragment is destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }

}
