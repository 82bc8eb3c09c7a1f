/*
 * Lets the user pick a hue and saturation from a slider grid, a color disk, the back camera feed
 * or a gallery image, and on confirm pushes the chosen pair into the effect view model. The dialog
 * view model holds the working hue and saturation, and the effect view model's function model
 * seeds them whenever it emits. A queue of saved colors is kept in SharedPreferences as Gson JSON
 * and drawn into two parallel grids: tapping a cell loads its color, and dragging it out of its
 * cell deletes it. The camera provider arrives asynchronously from initCamera, and bindPreview and
 * unbindPreview use it. Frame analysis then posts camera hue and saturation until unbindPreview
 * runs.
 */
package com.valmelor.colbor.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Size;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.Toaster;
import com.valmelor.colbor.base.BaseBottomSheetFragment;
import com.valmelor.colbor.model.FunctionModel;
import com.valmelor.colbor.model.HsiColorModel;
import com.valmelor.colbor.model.IndicatingColorModel;
import com.valmelor.colbor.utils.BitmapUtil;
import com.valmelor.colbor.utils.ColorUtil;
import com.valmelor.colbor.utils.Constant;
import com.valmelor.colbor.utils.LogUtil;
import com.valmelor.colbor.utils.SpUtil;
import com.valmelor.colbor.utils.UnitConverter;
import com.valmelor.colbor.viewmodel.EffectFragmentViewModel;
import com.valmelor.colbor.viewmodel.EffectHsiDialogViewModel;
import com.valmelor.colbor.viewmodel.MainViewModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.databinding.EffectHsiDialogBinding;

import app.res.DrawableResources;
import app.res.LayoutIds;
import app.res.StringResources;
import app.res.StyleResources;

/**
 * Bottom sheet fragment. The binding flags intensityEnabled, brightnessEnabled, saturationEnabled
 * and hueEnabled carry the camera and image state between the click handlers; intensityEnabled is
 * true only between bindPreview and unbindPreview.
 */
public class EffectHsiDialog extends BaseBottomSheetFragment<EffectHsiDialogBinding> {
    public static String TAG = "EffectHsiDialog";
    private MainViewModel mMainViewModel;
    private EffectFragmentViewModel mEffectFragmentViewModel;
    private EffectHsiDialogViewModel mEffectHsiDialogViewModel;
    /**
     * Parallel cell arrays: index i in both shows colorList.get(i), so the two grids always
     * display the same queue.
     */
    private View[] gridCells, diskGridCells;
    /**
     * In-memory copy of the persisted queue, replaced in initColorGrid; every mutation is followed
     * by saveColorList and updateGridCells so that storage and both grids stay in step.
     */
    private List<Integer> colorList = new ArrayList<>();
    private ExecutorService mExecutor;
    private ProcessCameraProvider mCameraProvider;
    /**
     * Raw future from ProcessCameraProvider.getInstance, so its result needs the cast in
     * initCamera.
     */
    private ListenableFuture mCameraProviderFuture;
    /**
     * Shared by every CellTouchListener rather than held per cell, so only one floating drag copy
     * can exist at a time across both grids.
     */
    private boolean isCreatedView = false;

    public EffectHsiDialog() { }

    public static EffectHsiDialog newInstance() {
        return new EffectHsiDialog();
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.dialog_effect_hsi;
    }

    @Override
    public void initViewModel() {
        mMainViewModel = getActivityScopeViewModel(MainViewModel.class);
        mEffectFragmentViewModel = getActivityScopeViewModel(EffectFragmentViewModel.class);
        mEffectHsiDialogViewModel = getFragmentScopeViewModel(EffectHsiDialogViewModel.class);
    }

    @Override
    public void initViewObservable() {
        // Each emission overwrites the working hue and saturation, so the controls start from the
        // effect's current color and follow later changes to it.
        mEffectFragmentViewModel.getFunctionModel().observe(getViewLifecycleOwner(), (functionModel) -> {
            IndicatingColorModel colorModel = functionModel.getColorModel();
            mEffectHsiDialogViewModel.setHue(colorModel.getHue());
            mEffectHsiDialogViewModel.setSat(colorModel.getSat());
            mEffectHsiDialogViewModel.setColor();
        });
    }

    @Override
    public void initView() {
        // The click proxy and view models must be bound before the flags and grids below are set,
        // because the layout reads them. initColorGrid needs the inflated grid containers.
        mBinding.setMainViewModel(mMainViewModel);
        mBinding.setEffectHsiViewModel(mEffectHsiDialogViewModel);
        mBinding.setClickProxy(new ClickProxy());

        // 相机开关初始化
        initDefault();

        // 初始化相机配置
        initCamera();

        // 初始化色块集合
        initColorGrid();
    }

    /**
     * Forces the sheet to the full display height, expanded and not hideable. The peek height
     * equals the full height, so there is no smaller collapsed size to drag down to.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        // Returns early if the Material bottom sheet container is absent, for example before the
        // dialog has its content.
        FrameLayout bottomSheet = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (bottomSheet == null) {
            return;
        }

        ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
        layoutParams.height = getBottomSheetDialogDefaultHeight();
        bottomSheet.setLayoutParams(layoutParams);
        BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
        behavior.setPeekHeight(layoutParams.height);
        behavior.setHideable(false);
        behavior.setFitToContents(true);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run in onCreate, before the dialog is created, for the theme to apply.
        setStyle(STYLE_NORMAL, StyleResources.EffectHsiDialog);
    }

    private int getBottomSheetDialogDefaultHeight() {
        return getWindowHeight();
    }

    /**
     * Returns the default display's height in pixels. The context is cast to Activity, so this
     * requires the fragment to be attached to an Activity.
     */
    private int getWindowHeight() {
        // 获取Screen的高度
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) requireContext()).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }

    /**
     * Starting flags: intensity false matches the unbound camera, while brightness and hue start
     * true. switchColorCameraPage only binds when intensity and brightness are false and
     * saturation is true.
     */
    private void initDefault() {
        // 相机默认关闭
        mBinding.setIntensityEnabled(false);

        mBinding.setBrightnessEnabled(true);

        mBinding.setSaturationEnabled(false);

        mBinding.setHueEnabled(true);
    }

    private void initCamera() {
        // mCameraProvider stays null until this listener runs on the main thread, and a failed
        // future leaves it null. bindPreview and unbindPreview require it to be set.
        mCameraProviderFuture = ProcessCameraProvider.getInstance(mContext);
        mCameraProviderFuture.addListener(() -> {
            try {
                mCameraProvider = (ProcessCameraProvider) mCameraProviderFuture.get();
            } catch (ExecutionException | InterruptedException ignored) {
            }
        }, ContextCompat.getMainExecutor(mContext));
    }

    private void initColorGrid() {
        // The first child of each container is skipped, so cell i is child i+1; a container with 7
        // children gives 6 cells.
        gridCells = new View[mBinding.hueControl.gridContainer.getChildCount() - 1];

        for (int i = 0; i < mBinding.hueControl.gridContainer.getChildCount() - 1; ++i) {
            gridCells[i] = mBinding.hueControl.gridContainer.getChildAt(i + 1);
            gridCells[i].setOnTouchListener(new CellTouchListener(i, true));
        }

        // 磁盘控件的色块集合
        diskGridCells = new View[mBinding.intensityControl.diskGridContainer.getChildCount() - 1];

        for (int i = 0; i < mBinding.intensityControl.diskGridContainer.getChildCount() - 1; ++i) {
            diskGridCells[i] = mBinding.intensityControl.diskGridContainer.getChildAt(i + 1);
            diskGridCells[i].setOnTouchListener(new CellTouchListener(i, false));
        }

        // 是否已设置预设色块队列
        boolean isSetColorQueue = SpUtil.getBoolean(mContext, Constant.SP_IS_EFFECT_HSI_DIALOG_SET_COLOR_QUEUE, false);

        // 获取色块队列
        colorList = getColorList();

        if (colorList.isEmpty() && !isSetColorQueue) {
            SpUtil.putBoolean(mContext, Constant.SP_IS_EFFECT_HSI_DIALOG_SET_COLOR_QUEUE, true);
            // Six fully saturated, full-value hues at 60-degree steps: red, yellow, green, cyan,
            // blue and magenta.
            colorList.addAll(Arrays.asList(
                    Color.HSVToColor(new float[]{0, 1.0f, 1.0f}),
                    Color.HSVToColor(new float[]{60, 1.0f, 1.0f}),
                    Color.HSVToColor(new float[]{120, 1.0f, 1.0f}),
                    Color.HSVToColor(new float[]{180, 1.0f, 1.0f}),
                    Color.HSVToColor(new float[]{240, 1.0f, 1.0f}),
                    Color.HSVToColor(new float[]{300, 1.0f, 1.0f})
            ));

            // 保存色块队列
            saveColorList(colorList);
            updateGridCells();
        } else {
            updateGridCells();
        }
    }

    /**
     * Per-cell touch handler. A tap loads the cell's color. Dragging past the cell's bounds spawns
     * an enlarged floating copy that follows the finger, and releasing it deletes the color. Empty
     * cells (position at or past the queue size) do neither.
     */
    public class CellTouchListener implements View.OnTouchListener {
        private View colorCellView; // 手指正下方的色块View
        private final int position;
        private final boolean isAdjust;
        private final GestureDetector gestureDetector;

        public CellTouchListener(int position, boolean isAdjust) {
            this.position = position;
            this.isAdjust = isAdjust;
            // Each listener has its own detector, fed every event in onTouch, so taps are
            // recognised even though onTouch consumes the events.
            gestureDetector = new GestureDetector(mContext, new GestureListener());
        }

        // 创建手指正下方的色块View
        private void createColorCellView(View touchedView, float x, float y) {
            ViewGroup rootLayout = mBinding.rootFrame;
            colorCellView = new View(mContext);

            // Scales the cell's declared layout size by 1.5, e.g. a 35 by 35 pixel cell gives a 52
            // by 52 copy.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    (int) (touchedView.getLayoutParams().width * 1.5),
                    (int) (touchedView.getLayoutParams().height * 1.5)
            );
            // Centers the copy horizontally on the finger and lifts it above by 1.25 cell heights
            // plus 24dp so the finger doesn't hide it. With a 40px cell at x=200, the left edge is
            // 170 and the 60px copy spans 170 to 230.
            params.leftMargin = (int) (x - touchedView.getWidth() * 0.75);
            params.topMargin = (int) (y - touchedView.getHeight() * 1.25f - UnitConverter.dpToPx(mContext, 24));

            colorCellView.setLayoutParams(params);
            colorCellView.setBackground(touchedView.getBackground());

            rootLayout.addView(colorCellView);
        }

        // 移动手指正下方的色块View，使其始终跟随手指
        private void moveColorCellView(float x, float y) {
            if (colorCellView != null) {
                // Keeps the copy centered on the finger. With a 60px copy at y=500 and 24dp equal
                // to 72px, the top lands at 500-48-72=380.
                colorCellView.setX(x - colorCellView.getWidth() / 2f);
                colorCellView.setY(y - colorCellView.getHeight() / 1.25f - UnitConverter.dpToPx(mContext, 24));
            }
        }

        // 移除手指正下方的色块View
        private void removeColorCellView() {
            // Only a drag that produced a copy gets this far, so a plain tap or a drag that stayed
            // inside the cell never deletes. Clearing the shared flag lets the next drag create a
            // copy.
            if (colorCellView != null) {
                ViewGroup rootLayout = mBinding.rootFrame;
                if (isCreatedView) {
                    isCreatedView = false;
                }
                rootLayout.removeView(colorCellView);
                colorCellView = null;
                handleCellRelease();
            }
        }

        // 处理手指抬起后色块的操作
        private void handleCellRelease() {
            // Removing at position shifts later colors one slot left; the shorter queue is then
            // persisted and both grids are redrawn.
            if (position < colorList.size()) {
                colorList.remove(position);
                saveColorList(colorList);
                updateGridCells();
            }
        }

        // 检查是否移出当前色块区域
        private boolean isOutsideView(View view, float x, float y) {
            // Compares screen coordinates with the event's raw coordinates; a point exactly on an
            // edge counts as inside.
            int[] viewPosition = new int[2];
            view.getLocationOnScreen(viewPosition);
            int left = viewPosition[0];
            int top = viewPosition[1];
            int right = left + view.getWidth();
            int bottom = top + view.getHeight();

            return (x < left || x > right || y < top || y > bottom);
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // The detector must see every event before the switch returns, or onSingleTapUp would
            // never fire.
            gestureDetector.onTouchEvent(event);

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // While a cell is held, outside touches and back cannot cancel the dialog;
                    // ACTION_UP or ACTION_CANCEL restores this.
                    setCancelable(false);
                    return true;
                // A copy is created once, on the first move outside a filled cell, and only if no
                // copy exists yet. Later moves just reposition it.
                case MotionEvent.ACTION_MOVE:
                    // 创建色块View
                    if (position < colorList.size() && !isCreatedView) {
                        // 是否移出当前色块区域
                        if (isOutsideView(v, event.getRawX(), event.getRawY())) {
                            createColorCellView(v, event.getRawX(), event.getRawY());
                            isCreatedView = true;
                        }
                    } else if (isCreatedView) {
                        // 移动色块View
                        moveColorCellView(event.getRawX(), event.getRawY());
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    setCancelable(true);
                    removeColorCellView();
                    return true;
            }
            // Other actions, such as a second pointer going down, are left unconsumed.
            return false;
        }

        public class GestureListener extends GestureDetector.SimpleOnGestureListener {
            private GestureListener() { }

            @Override
            public boolean onSingleTapUp(@NonNull MotionEvent e) {
                // The bounds check makes taps on empty cells no-ops; setColor rebuilds the
                // displayed color from the new pair.
                if (position < colorList.size()) {
                    // HSV是Hue（色相）、Saturation（饱和度）和Value（亮度）
                    mEffectHsiDialogViewModel.setHue(ColorUtil.getHue(colorList.get(position)));
                    mEffectHsiDialogViewModel.setSat(ColorUtil.getSaturation(colorList.get(position)));
                    mEffectHsiDialogViewModel.setColor();
                }
                return true;
            }
        }
    }

    /**
     * FIFO capped at the hue grid's cell count: when full, the oldest color at index 0 is dropped.
     * Saturation is divided by 100 with value fixed at 1, so hue 200 and saturation 50 store HSV
     * (200, 0.5, 1).
     */
    private void addColorToGrid() {
        // 如果队列满则移除第一个色块
        if (colorList.size() == mBinding.hueControl.gridContainer.getChildCount() - 1) {
            colorList.remove(0);
        }

        colorList.add(
                Color.HSVToColor(new float[]{
                        mEffectHsiDialogViewModel.getHueValue(),
                        mEffectHsiDialogViewModel.getSatValue() / 100.0f,
                        1.0f
                })
        );

        // 保存色块队列
        saveColorList(colorList);
        updateGridCells();
    }

    /**
     * Same queue and cap logic as addColorToGrid, but it reads hue and saturation from the disk
     * view and caps at the disk grid's count.
     */
    private void diskAddColorToGrid() {
        // 如果队列满则移除第一个色块
        if (colorList.size() == mBinding.intensityControl.diskGridContainer.getChildCount() - 1) {
            colorList.remove(0);
        }

        float hueValue = mBinding.intensityControl.diskView.getHue();
        float satValue = mBinding.intensityControl.diskView.getSaturation();

        colorList.add(Color.HSVToColor(new float[]{hueValue, satValue / 100.0f, 1.0f}));
        // 保存色块队列
        saveColorList(colorList);
        updateGridCells();
    }

    /**
     * Loops over the hue grid's count and indexes diskGridCells with the same i, so the disk grid
     * needs at least as many cells. The same drawable is set on both cells, and slots past the
     * queue get the empty background.
     */
    private void updateGridCells() {
        for (int i = 0; i < mBinding.hueControl.gridContainer.getChildCount() - 1; ++i) {
            if (i < colorList.size()) {
                GradientDrawable drawable = new GradientDrawable();
                drawable.setShape(GradientDrawable.RECTANGLE);
                drawable.setSize(UnitConverter.dpToPx(mContext, 35), UnitConverter.dpToPx(mContext, 35));
                drawable.setCornerRadius(UnitConverter.dpToPx(mContext, 4));
                drawable.setColor(colorList.get(i));
                gridCells[i].setBackground(drawable);
                diskGridCells[i].setBackground(drawable);
            } else { // 初始化默认色块
                gridCells[i].setBackground(ContextCompat.getDrawable(mContext, DrawableResources.shape_grid_cell_empty_bg));
                diskGridCells[i].setBackground(ContextCompat.getDrawable(mContext, DrawableResources.shape_grid_cell_empty_bg));
            }
        }
    }

    /**
     * A null preference means nothing was saved yet and yields a new empty list; otherwise it
     * returns the list held by the deserialized model.
     */
    public List<Integer> getColorList() {
        String json = SpUtil.getString(mContext,
                Constant.SP_EFFECT_HSI_DIALOG_COLOR_QUEUE, null);

        if (json != null) {
            HsiColorModel hsiColorModel = new Gson().fromJson(json, HsiColorModel.class);
            return hsiColorModel.getColorList();
        }
        return new ArrayList<>();
    }

    /**
     * Rewrites the whole queue as one JSON string on every call.
     */
    public void saveColorList(List<Integer> list) {
        String json = new Gson().toJson(new HsiColorModel(list));
        SpUtil.putString(mContext, Constant.SP_EFFECT_HSI_DIALOG_COLOR_QUEUE, json);
    }

    /**
     * Handlers bound into the layout through setClickProxy.
     */
    public class ClickProxy {
        public void btnConfirmClick() {
            // Page 0 is the adjust page and page 1 the disk page; any other index is treated as
            // the camera page. Camera values apply only when the camera has already been stopped.
            // A null index applies nothing, but the dialog still dismisses.
            Integer selectedTabIndex = mEffectHsiDialogViewModel.getSwitchPickColorPage().getValue();

            if (selectedTabIndex != null) {
                if (selectedTabIndex != 0 && selectedTabIndex != 1) { // 摄像头相机
                    Integer cameraHue = mEffectHsiDialogViewModel.getCameraHue().getValue();
                    Integer cameraSat = mEffectHsiDialogViewModel.getCameraSat().getValue();

                    if (cameraSat != null && cameraHue != null) {
                        if (!mBinding.getIntensityEnabled()) {
                            mEffectFragmentViewModel.updateIndicatingColorModel(mMainViewModel, cameraHue, cameraSat);
                        }
                    }
                } else {
                    // 获取色相饱和度值
                    Integer hueValue = mEffectHsiDialogViewModel.getHue().getValue();
                    Integer satValue = mEffectHsiDialogViewModel.getSat().getValue();

                    if (satValue != null && hueValue != null) {
                        mEffectFragmentViewModel.updateIndicatingColorModel(mMainViewModel, hueValue, satValue);
                    }
                }
            }
            dismiss();
        }

        // 切换色彩调节页面
        public void switchColorAdjustPage() {
            // Leaving for a non-camera page stops a running camera so frames stop updating the
            // camera values.
            mEffectHsiDialogViewModel.setSwitchPickColorPage(0);

            if (mBinding.getIntensityEnabled()) {
                unbindPreview();
            }
        }

        // 切换色彩拾取圆盘页面
        public void switchColorCirclePage() {
            mEffectHsiDialogViewModel.setSwitchPickColorPage(1);

            if (mBinding.getIntensityEnabled()) {
                unbindPreview();
            }
        }

        // 切换摄像头拾取色彩页面
        public void switchColorCameraPage() {
            // Without permission, binding happens in the grant callback of
            // requestCameraPermission. With permission, it binds only when intensity and
            // brightness are false and saturation is true.
            mEffectHsiDialogViewModel.setSwitchPickColorPage(2);

            if (!XXPermissions.isGranted(mContext, Permission.CAMERA)) {
                requestCameraPermission();
            } else {
                // 打开（绑定）摄像头拾色
                if (!mBinding.getIntensityEnabled() && !mBinding.getBrightnessEnabled() &&
                        mBinding.getSaturationEnabled()) {
                    bindPreview();
                }
            }
        }

        // （开启/关闭）摄像头开关
        public void btnPickColorClick() {
            // Toggles the camera, with brightness mirroring the new state. After stopping, the
            // last camera pair is copied into the current fields and slider values.
            if (!XXPermissions.isGranted(mContext, Permission.CAMERA)) {
                requestCameraPermission();
                return;
            }

            if (mBinding.getIntensityEnabled()) {
                unbindPreview();
                mBinding.setBrightnessEnabled(false);
            } else {
                bindPreview();
                mBinding.setBrightnessEnabled(true);
            }

            if (!mBinding.getIntensityEnabled()) {
                Integer hueValue = mEffectHsiDialogViewModel.getCameraHue().getValue();
                Integer satValue = mEffectHsiDialogViewModel.getCameraSat().getValue();

                // 根据当前摄像头色相饱和度更新 SeekBar 值
                if (hueValue != null && satValue != null) {
                    mEffectHsiDialogViewModel.currentCameraHue = hueValue;
                    mEffectHsiDialogViewModel.currentCameraSat = satValue;
                    // Hue above 355 maps to hue-350 (358 gives 8); otherwise it is capped at 5
                    // (120 gives 5, 3 stays 3).
                    mEffectHsiDialogViewModel.setSbCameraHueValue(hueValue > 355 ?
                            hueValue - 350 : Math.min(hueValue, 5));
                    // Saturation above 95 maps to sat-90 (98 gives 8); otherwise it is capped at 5
                    // (40 gives 5).
                    mEffectHsiDialogViewModel.setSbCameraSatValue(satValue > 95 ?
                            satValue - 90 : Math.min(satValue, 5));
                }
            }
        }

        // 当前设置HSI后并修改值后，单击添加到格子上
        public void addColorToGridHsi() {
            addColorToGrid();
        }

        // 当前设置HSI后并修改值后，单击添加到磁盘格子上
        public void diskAddColorToGridHsi() {
            diskAddColorToGrid();
        }

        // 显示修改色相和饱和度对话框
        public void llDiskSettingBoxClick() {
            // The child dialog's positive button writes both values and rebuilds the color, as a
            // grid tap does.
            ModifyHueAndSatDialog.newInstance()
                    .setPositiveButton((dialog, hu, sat) -> {
                        mEffectHsiDialogViewModel.setHue(hu);
                        mEffectHsiDialogViewModel.setSat(sat);
                        mEffectHsiDialogViewModel.setColor();
                    })
                    .show(getChildFragmentManager(), ModifyHueAndSatDialog.TAG);
        }

        public void ivAlbumClick() {
            if (!XXPermissions.isGranted(mContext, Permission.READ_MEDIA_IMAGES)) { // 权限申请
                requestImagePermission();
                return;
            }

            // With brightness set, the camera is rebound and the saturation flag is cleared
            // instead of opening the gallery.
            if (mBinding.getBrightnessEnabled()) {
                // 重新绑定摄像头预览
                bindPreview();
                mBinding.setSaturationEnabled(false);
            } else {
                // 打开相册
                openAlbum();
            }
        }

        public void btnAlbumClick() {
            if (!XXPermissions.isGranted(mContext, Permission.READ_MEDIA_IMAGES)) { // 权限申请
                requestImagePermission();
                return;
            }

            openAlbum();
        }
    }

    /**
     * Full grant binds the camera at once. Permanent denial shows a toast, and a plain denial does
     * nothing.
     */
    public void requestCameraPermission() {
        XXPermissions.with(this)
                .permission(Permission.CAMERA)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
                        if (allGranted) {
                            // 绑定相机预览
                            bindPreview();
                        }
                    }

                    @Override
                    public void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
                        if (doNotAskAgain) {
                            Toaster.show(getString(StringResources.cameraPermission));
                        }
                    }
                });
    }

    /**
     * Full grant opens the gallery straight away; only a permanent denial shows a toast.
     */
    public void requestImagePermission() {
        XXPermissions.with(this)
                .permission(Permission.READ_MEDIA_IMAGES)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
                        if (allGranted) {
                            openAlbum(); // 打开相册
                        }
                    }

                    @Override
                    public void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
                        if (doNotAskAgain) {
                            Toaster.show(getString(StringResources.cameraPermission));
                        }
                    }
                });
    }

    /**
     * The result arrives in mImagePickerLauncher.
     */
    private void openAlbum() {
        mImagePickerLauncher.launch(
                new Intent(Intent.ACTION_PICK)
                        .setType("image/*")
        );
    }

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment is created. On success it stops the camera, sets the saturation flag and
     * hands the decoded bitmap to the image view.
     */
    public final ActivityResultLauncher<Intent> mImagePickerLauncher = registerForActivityResult(new StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            if (data == null) {
                return;
            }
            Uri uri = data.getData();
            try {
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(mContext.getContentResolver(), uri);
                unbindPreview();
                mBinding.setSaturationEnabled(true);
                mBinding.saturationControl.imageView.setImageBitmap(bitmap);
                mBinding.saturationControl.imageView.isImageUpdate(true);
            } catch (IOException e) {
                // A failed image load is logged and the current state is kept.
                LogUtil.e("异常消息：" + e);
            }
        }
    });

    /**
     * Each call sets the flags, builds a preview and a 640x480 analysis for the back lens, and
     * rebinds both to this fragment's lifecycle. The camera therefore stops on its own when the
     * fragment is destroyed.
     */
    private void bindPreview() {
        // 启用相机开关
        mBinding.setIntensityEnabled(true);
        mBinding.setHueEnabled(true);

        // 创建 Preview 用于相机预览
        Preview preview = new Preview.Builder().build();

        // 使用后置摄像头
        CameraSelector cameraSelector = new CameraSelector.Builder()
                .requireLensFacing(CameraSelector.LENS_FACING_BACK)
                .build();

        // KEEP_ONLY_LATEST drops stale frames while the analyzer is busy, so the posted color
        // tracks the newest frame.
        ImageAnalysis imageAnalysis = new ImageAnalysis.Builder()
                .setTargetResolution(new Size(640, 480))
                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                .build();

        // A new single-thread executor each call keeps frame analysis off the main thread and in
        // order.
        mExecutor = Executors.newSingleThreadExecutor();
        imageAnalysis.setAnalyzer(mExecutor, image -> {
            // Frames that arrive after unbindPreview clears the flag are closed unread. Every
            // frame must be closed, or CameraX stops delivering new ones.
            if (!mBinding.getIntensityEnabled()) {
                image.close();
                return;
            }

            // 获取帧数据
            Bitmap bitmap = image.toBitmap();
            // Hue is rounded and saturation is scaled to a percentage, e.g. 0.456 posts 46. The
            // values are posted because this runs on the analyzer thread.
            float[] colorPixels = BitmapUtil.getBitmapPixelsHsv(bitmap);
            mEffectHsiDialogViewModel.postCameraHue(Math.round(colorPixels[0]));
            mEffectHsiDialogViewModel.postCameraSat(Math.round(colorPixels[1] * 100));
            mEffectHsiDialogViewModel.postCameraColor();

            image.close();
        });

        preview.setSurfaceProvider(mBinding.saturationControl.previewView.getSurfaceProvider());

        // unbindAll first, so repeated calls replace the earlier use cases instead of adding more.
        mCameraProvider.unbindAll();
        mCameraProvider.bindToLifecycle(this, cameraSelector, imageAnalysis, preview);
    }

    /**
     * Clears the flags so any frame still in flight is dropped, shuts the executor to new tasks
     * and detaches every use case.
     */
    private void unbindPreview() {
        // 关闭相机开关
        mBinding.setIntensityEnabled(false);
        mBinding.setHueEnabled(false);
        if (mExecutor != null) {
            mExecutor.shutdown();
        }
        mCameraProvider.unbindAll();
    }
}
