/*
 * Drives a color-temperature page with two modes: sliders and presets that edit the current device
 * or group through view models, and a back-camera picker that estimates a color temperature from
 * live frames. The flags isPageDataChanged, functionSeekBarChanged and isRulerSlide are shared by
 * the listeners and observers so that a change made on this page is not pushed back into the
 * widget that made it. Camera use follows a fixed order: initCamera fills mCameraProvider,
 * bindPreview starts analysis and sets isPauseAnalysis to true, and the pick button, page switch
 * or onPause clear the flag, shut the executor and unbind. Frames are analysed on a worker thread
 * and results reach the UI only through mHandler on the main thread.
 */
package com.valmelor.colbor.ui.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Size;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.Toaster;
import com.valmelor.colbor.base.BaseDataFragment;
import com.valmelor.colbor.model.CctModePageModel;
import com.valmelor.colbor.model.DeviceModel;
import com.valmelor.colbor.model.FunctionModel;
import com.valmelor.colbor.model.GroupModel;
import com.valmelor.colbor.model.IndicatingSeekBarModel;
import com.valmelor.colbor.model.enumerate.LightConfigureModeType;
import com.valmelor.colbor.ui.adapter.FunctionRvAdapter;
import com.valmelor.colbor.ui.adapter.PresetValueRvAdapter;
import com.valmelor.colbor.utils.BitmapUtil;
import com.valmelor.colbor.utils.ColorUtil;
import com.valmelor.colbor.viewmodel.CctModeFragmentViewModel;
import com.valmelor.colbor.viewmodel.DeviceFragmentViewModel;
import com.valmelor.colbor.viewmodel.MainViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.res.LayoutIds;
import app.res.StringResources;
import app.res.ViewIds;

import app.databinding.DeviceCctFragmentBinding;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Acts as the listener for the three camera seek bars, the pick and power buttons and their long
 * presses, so onClick, onLongClick and onProgressChanged each dispatch on the view id.
 */
public class CctModeFragment extends BaseDataFragment<DeviceCctFragmentBinding> implements SeekBar.OnSeekBarChangeListener, View.OnClickListener, View.OnLongClickListener {
    /**
     * CCT模式页面模型键值
     */
    private static final String CCT_MODE_PAGE_MODEL = "cctModePageModel";
    /**
     * 相机更新色温消息码
     */
    private static final int MSG_CAMERA_UPDATE_CCT = 1;

    /**
     * 是否停止图片分析
     */
    private boolean isPauseAnalysis = false;
    /**
     * 拾取色温，默认6500K
     */
    private int mCameraCct = 6500;
    /**
     * 色温SeekBar的基准值，默认5
     */
    private int mSbCameraCctValue = 5;

    /**
     * Model passed to the constructor; null when the no-argument constructor was used, in which
     * case initView reads the copy stored in the arguments.
     */
    private final CctModePageModel cctModePageModel;
    private DeviceFragmentViewModel mDeviceFragmentViewModel;
    private MainViewModel mMainViewModel;
    private CctModeFragmentViewModel mCctModeFragmentViewModel;
    private FunctionRvAdapter mFunctionRvAdapter;
    private PresetValueRvAdapter mPresetValueRvAdapter;

    /**
     * A new single-thread executor is created on every bindPreview call and shut down each time
     * analysis stops, so it is only valid while isPauseAnalysis is true.
     */
    private ExecutorService mExecutor;
    /**
     * Future from ProcessCameraProvider.getInstance, kept so the listener in initCamera can read
     * its result.
     */
    private ListenableFuture<ProcessCameraProvider> mCameraProviderFuture;
    /**
     * Stays null until the provider future completes successfully; onResume and the page-switch
     * observer check for null before binding.
     */
    private ProcessCameraProvider mCameraProvider;
    /**
     * Kept so the page-model observer can change the span count to match the size of the selected
     * function's preset list.
     */
    private GridLayoutManager mPresetValueGridLayoutManager;

    /**
     * 页面数据是否被修改过
     */
    private boolean isPageDataChanged = false;
    /**
     * 页面功能seekbar是否发生了修改
     */
    private boolean functionSeekBarChanged = false;
    /**
     * 是否滑动了色尺
     */
    private boolean isRulerSlide = false;

    /**
     * Used by newInstance; the model is held in a final field.
     */
    public CctModeFragment(CctModePageModel cctModePageModel) {
        this.cctModePageModel = cctModePageModel;
    }

    /**
     * Used when the system recreates the fragment, which calls the no-argument constructor; the
     * model is then restored from the arguments.
     */
    public CctModeFragment() {
        this.cctModePageModel = null;
    }

    /**
     * The model goes to the constructor and is also stored in the arguments under
     * CCT_MODE_PAGE_MODEL. initView reads the field, or the arguments after a restore.
     */
    public static CctModeFragment newInstance(CctModePageModel cctModePageModel) {
        // Build the fragment with the model, then also store it in the arguments so it survives
        // recreation.
        CctModeFragment cctModeFragment = new CctModeFragment(cctModePageModel);
        Bundle args = new Bundle();
        args.putSerializable(CCT_MODE_PAGE_MODEL, cctModePageModel);
        cctModeFragment.setArguments(args);
        return cctModeFragment;
    }

    /**
     * 相机图像分析
     */
    private void bindPreview() {
        // 开始图片分析
        isPauseAnalysis = true;

        // The preview and the analysis are bound together below, so the user sees the same frames
        // that are being measured.
        Preview preview = new Preview.Builder().build();

        // Only the back lens is requested.
        final CameraSelector cameraSelector = new CameraSelector.Builder().requireLensFacing(CameraSelector.LENS_FACING_BACK).build();

        // KEEP_ONLY_LATEST drops frames that arrive while one is still being analysed, so slow
        // analysis never builds a queue.
        ImageAnalysis imageAnalysis = new ImageAnalysis.Builder()
                // 图片大小
                .setTargetResolution(new Size(640, 480))
                // 背压策略
                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                .build();

        // 创建线程池
        mExecutor = Executors.newSingleThreadExecutor();
        // 获取色温
        imageAnalysis.setAnalyzer(mExecutor, image -> {
            // Frames still delivered after analysis was stopped are closed without work; closing
            // is required or the analyzer stops receiving frames.
            if (!isPauseAnalysis) {
                // 关闭图片分析
                image.close();
                return;
            }
            // 获取设备
            DeviceModel device = mMainViewModel.getMainPageModelValue().getCurrentDevice();
            // 获取组
            GroupModel group = mMainViewModel.getMainPageModelValue().getCurrentGroup();
            // 获取最小色温值
            int min = mMainViewModel.isDeviceOrGroupValue() ? device.getMinimumCctValue() : group.getMinimumCctValue();
            // 获取最大色温值
            int max = mMainViewModel.isDeviceOrGroupValue() ? device.getMaximumCctValue() : group.getMaximumCctValue();
            // 获取图片色温
            Message msg = new Message();
            // The result goes through the main-thread handler because the binding must be updated
            // on the UI thread, not on the executor thread.
            msg.what = MSG_CAMERA_UPDATE_CCT;
            // The estimate is bounded by the current device's CCT range, or the group's when
            // isDeviceOrGroupValue is false.
            msg.obj = BitmapUtil.getCctFromBitmap(image.toBitmap(), min, max);
            // 发送消息
            mHandler.sendMessage(msg);
            // 关闭图片分析
            image.close();
        });

        // 设置预览
        preview.setSurfaceProvider(mBinding.includeCamera.previewView.getSurfaceProvider());

        // 解绑所有相机
        mCameraProvider.unbindAll();
        // 绑定相机
        mCameraProvider.bindToLifecycle(this, cameraSelector, imageAnalysis, preview);

    }

    /**
     * 初始化功能Adapter
     */
    private void createFunctionRvAdapter() {
        // 创建功能模型集合
        List<FunctionModel> functionModels = mCctModeFragmentViewModel.getCctModePageModelValue().getFunctionModels();
        // 获取条目动画
        SimpleItemAnimator itemAnimator = (DefaultItemAnimator) mBinding.includeOperatingPlatform.rvFunction.getItemAnimator();
        // Turning off change animations stops rows from flashing when notifyItemChanged is called
        // during a drag.
        if (itemAnimator != null) {
            itemAnimator.setSupportsChangeAnimations(false);
        }

        // 创建布局管理者
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        // 设置布局管理者
        mBinding.includeOperatingPlatform.rvFunction.setLayoutManager(linearLayoutManager);
        // 创建Adapter
        mFunctionRvAdapter = new FunctionRvAdapter(functionModels);
        // 设置Adapter
        mBinding.includeOperatingPlatform.rvFunction.setAdapter(mFunctionRvAdapter);

        // SeekBar监听器
        mFunctionRvAdapter.setOnSeekBarChangeListener(new FunctionRvAdapter.SeekBarChangeListener() {
            // A drag has started: the ruler listener and the page-model observer now hold back
            // until onSeekBarStop clears the flag.
            @Override
            public void onSeekBarStart(SeekBar seekBar, int position) {
                // While true, the ruler's scale listener returns early and the function adapter
                // list is not resubmitted.
                functionSeekBarChanged = true;
                // 更新操作台UI
                mCctModeFragmentViewModel.updateOperationBoardView(position);
                // 刷新所有功能条目
                for (int i = 0; i < functionModels.size(); i++) {
                    // Every row is redrawn, because selecting a function changes more than the row
                    // being dragged.
                    mFunctionRvAdapter.notifyItemChanged(i);
                }
            }

            // Only user drags are forwarded; programmatic progress changes would otherwise loop
            // back into the view model.
            @Override
            public void onSeekBarChanged(SeekBar seekBar, int position, int progress, boolean fromUser) {
                // 如果事件由用户触发，则更新功能Seekbar的值
                if (fromUser) {
                    // Marks the next main page model emission as this page's own change so that
                    // initData skips it once.
                    isPageDataChanged = true;
                    mCctModeFragmentViewModel.updateFunctionSeekBar(mMainViewModel, mContext, progress);
                    mFunctionRvAdapter.notifyItemChanged(position);
                }
            }

            // Ends the drag window opened in onSeekBarStart.
            @Override
            public void onSeekBarStop(SeekBar seekBar) {
                functionSeekBarChanged = false;
            }
        });
    }

    /**
     * 初始化预置值Adapter
     */
    private void createPresetValueRvAdapter() {
        // 创建预置值模型集合
        List presetValueModels = mCctModeFragmentViewModel.getCctModePageModelValue().getFunctionModels().get(0).getPresetValueModels();
        // 获取条目动画
        SimpleItemAnimator itemAnimator = (DefaultItemAnimator) mBinding.includeOperatingPlatform.rvPresetValue.getItemAnimator();
        // Same reason as in createFunctionRvAdapter: no change animation on repeated
        // notifications.
        if (itemAnimator != null) {
            itemAnimator.setSupportsChangeAnimations(false);
        }
        // One column per preset gives a single row of presets; the first function's list must not
        // be empty, because GridLayoutManager rejects a span count below one.
        mPresetValueGridLayoutManager = new GridLayoutManager(mContext, presetValueModels.size());
        // 设置布局管理者
        mBinding.includeOperatingPlatform.rvPresetValue.setLayoutManager(mPresetValueGridLayoutManager);
        // 创建Adapter
        mPresetValueRvAdapter = new PresetValueRvAdapter();
        // 提交数据集
        mPresetValueRvAdapter.submitList(presetValueModels);
        // 设置Adapter
        mBinding.includeOperatingPlatform.rvPresetValue.setAdapter(mPresetValueRvAdapter);

        // 条目点击监听器
        mPresetValueRvAdapter.setOnItemClickListener((holder, view, position) -> {
            // Marks the next main page model emission as self-caused so its intensity is not
            // re-synced.
            isPageDataChanged = true;
            // 更新预置值
            mCctModeFragmentViewModel.updatePresetValue(mMainViewModel, mContext, position);

        });
    }

    /**
     * 初始化相机
     */
    private void initCamera() {
        // 相机提供者
        mCameraProviderFuture = ProcessCameraProvider.getInstance(mContext);
        // 添加监听
        mCameraProviderFuture.addListener(() -> {
            // On failure the exception is ignored and mCameraProvider stays null, so later binding
            // checks simply do nothing.
            try {
                mCameraProvider = mCameraProviderFuture.get();
            } catch (ExecutionException | InterruptedException ignored) {
            }
        }, ContextCompat.getMainExecutor(mContext));
    }

    /**
     * 初始化页面数据
     */
    private void initDefaultValue() {
        // Initial camera CCT is the 6500 default and the CCT base slider position is
        // mSbCameraCctValue, so the first slider move starts from a zero step.
        mBinding.setCameraCct(mCameraCct);
        // Starts enabled so that the camera can be bound when the camera page is shown.
        mBinding.setCctModeEnabled(true);
        mBinding.setCctValue(Color.WHITE);
        mBinding.setHueValue(0);
        mBinding.setSaturationValue(mSbCameraCctValue);
        // The min and max CCT bindings start at 0 and 10; onClick resets them to the same values
        // after a pick.
        mBinding.setMinCctValue(0);
        mBinding.setMaxCctValue(10);
    }

    /**
     * 初始化操作台
     */
    private void initOperatingPlatform() {
        // 设置切换监听器
        mBinding.includeOperatingPlatform.functionOptionBar.setOnOptionChangeListener(position -> {
            // Switching function counts as a local change, so initData skips the next main page
            // model emission.
            isPageDataChanged = true;
            // 更新操作台UI
            mCctModeFragmentViewModel.updateOperationBoardView(position);
        });

        // 设置色尺改变监听器
        mBinding.includeOperatingPlatform.colorRuler.setOnScaleChangeListener(value -> {
            // Ignored during a function seek bar drag, so the ruler being moved by the adapter
            // does not feed back a second update.
            if (functionSeekBarChanged) {
                return;
            }
            isPageDataChanged = true;
            // Tells the page-model observer not to reset the ruler position on the emission this
            // change produces.
            isRulerSlide = true;
            // 更新功能Seekbar的值
            mCctModeFragmentViewModel.updateFunctionSeekBar(mMainViewModel, mContext, value);
        });
    }

    /**
     * The function adapter is created first; both adapters read the page model that initView set
     * just before.
     */
    private void initRvAdapter() {
        // 创建功能Adapter
        createFunctionRvAdapter();
        // 创建预置值Adapter
        createPresetValueRvAdapter();

    }

    @Override
    public int getLayoutId() {
        return LayoutIds.fragment_cct_mode;
    }

    /**
     * Registers four observers tied to the view lifecycle, so they stop when the view is
     * destroyed.
     */
    @Override
    public void initData() {
        // 主页模型已改变
        mMainViewModel.getMainPageModel().observe(getViewLifecycleOwner(), mainPageModel -> {

            // Skips exactly one emission after a local change, then clears the flag, so only
            // outside changes reach syncUpdateIntensity.
            if (isPageDataChanged) {
                isPageDataChanged = false;
                return;
            }
            // 获取总亮度值
            int intensity = mMainViewModel.isDeviceOrGroupValue() ? mainPageModel.getCurrentDevice().getIntensity() : mainPageModel.getCurrentGroup().getIntensity();
            // 更新整体亮度
            mCctModeFragmentViewModel.syncUpdateIntensity(mContext, intensity);
        });

        // 灯具配置模型已改变
        mMainViewModel.getLightConfigureModel().observe(getViewLifecycleOwner(), lightConfigureModel -> {

            // Configuration updates are applied only when they are for the CCT mode; others are
            // ignored on this page.
            if (lightConfigureModel.getConfigureMode() == LightConfigureModeType.LightConfigureModeCCT.getValue()) {
                // 更新灯具配置
                mCctModeFragmentViewModel.updateLightConfigure(mContext, lightConfigureModel.getCct(), lightConfigureModel.getGr());
                // 刷新Adapter
                refreshAllList();
            }
        });

        // Cct模式页面模型已改变
        mCctModeFragmentViewModel.getCctModePageModel().observe(getViewLifecycleOwner(), cctModePageModel -> {
            // 更新功能Adapter
            List<FunctionModel> functionModels = cctModePageModel.getFunctionModels();
            // The icons for every function are decoded again from resources on each page-model
            // emission.
            List<Bitmap> normalIcons = new ArrayList<>();
            List<Bitmap> selectedIcons = new ArrayList<>();
            for (int i = 0; i < functionModels.size(); i++) {
                FunctionModel functionModel = functionModels.get(i);
                Bitmap normalBitmap = BitmapFactory.decodeResource(getResources(), functionModel.getNormalImage());
                normalIcons.add(normalBitmap);
                Bitmap selectedBitmap = BitmapFactory.decodeResource(getResources(), functionModel.getSelectedImage());
                selectedIcons.add(selectedBitmap);
            }

            // The selected index chooses which function's seek bar drives the ruler and whose
            // presets are shown.
            int selectFunctionIndex = cctModePageModel.getSelectFunctionIndex();
            FunctionModel functionModel = functionModels.get(selectFunctionIndex);
            IndicatingSeekBarModel seekBarModel = functionModel.getSeekBarModel();

            mBinding.includeOperatingPlatform.functionOptionBar.setIcons(normalIcons, selectedIcons);
            mBinding.includeOperatingPlatform.functionOptionBar.setOption(selectFunctionIndex);
            // After a ruler slide the ruler already shows the value, so this emission only clears
            // the flag instead of writing the ruler.
            if (isRulerSlide) {
                isRulerSlide = false;
            } else {
                mBinding.includeOperatingPlatform.colorRuler.setScaleEndValue(seekBarModel.getMax());
                mBinding.includeOperatingPlatform.colorRuler.setCurrentValue(seekBarModel.getProgress());
            }
            // During a function seek bar drag the list is not resubmitted, so the bar under the
            // user's finger is left alone.
            if (!functionSeekBarChanged) {
                // 提交数据集
                mFunctionRvAdapter.submitList(functionModels);
            }

            // 更新预置值Adapter
            List presetValueModels = functionModel.getPresetValueModels();
            // 提交数据集
            if (presetValueModels != null) {
                // The span count follows the preset count, for example from 4 to 3 presets, so the
                // presets stay in one row.
                if (presetValueModels.size() != mPresetValueGridLayoutManager.getSpanCount()) {
                    mPresetValueGridLayoutManager.setSpanCount(presetValueModels.size());
                }
                // A fresh copy of the preset list is submitted each time.
                mPresetValueRvAdapter.submitList(new ArrayList<>(presetValueModels));
            }
        });

        // Cct切换页面position
        mDeviceFragmentViewModel.getCctSwitchPagePosition().observe(getViewLifecycleOwner(), integer -> {
            // Position 1 is the camera page; any other position stops analysis if it is running.
            if (integer == 1) {
                // Without the permission the request is made, and its grant callback binds the
                // camera.
                if (!XXPermissions.isGranted(mContext, Manifest.permission.CAMERA)) {
                    requestCameraPermission();
                } else {
                    // Binds only if the provider future has completed, analysis is not already
                    // running and the pick is not frozen.
                    if (mCameraProvider != null && !isPauseAnalysis && mBinding.getCctModeEnabled()) {
                        bindPreview();
                    }
                }
            } else {
                // Stops analysis: the flag first, so late frames and handler messages are
                // discarded, then the executor and the camera binding.
                if (isPauseAnalysis) {
                    // 关闭图片分析
                    isPauseAnalysis = false;
                    // 关闭线程池
                    mExecutor.shutdown();
                    // 解绑相机
                    mCameraProvider.unbindAll();
                }
            }
        });
    }

    /**
     * The power and shutdown buttons get both a click and a long-click listener; the second
     * argument of updateSingleDeviceOrGroupOnOffState separates the two.
     */
    @Override
    public void initListener() {
        mBinding.includeCamera.btnPick.setOnClickListener(this);
        mBinding.includeOperatingPlatform.ibPowerButton.setOnClickListener(this);
        mBinding.includeOperatingPlatform.ibShutdownButton.setOnClickListener(this);
        mBinding.includeCamera.imgBtnCameraPower.setOnClickListener(this);
        mBinding.includeOperatingPlatform.ibPowerButton.setOnLongClickListener(this);
        mBinding.includeOperatingPlatform.ibShutdownButton.setOnLongClickListener(this);
        mBinding.includeCamera.imgBtnCameraPower.setOnLongClickListener(this);
        mBinding.includeCamera.sbCctModeCameraCct.setOnSeekBarChangeListener(this);
        mBinding.includeCamera.sbCctModeCameraGr.setOnSeekBarChangeListener(this);
        mBinding.includeCamera.sbCctModeCameraDim.setOnSeekBarChangeListener(this);
    }

    /**
     * initViewModel must have run first, since every binding and call here uses the three view
     * models.
     */
    @Override
    public void initView() {
        mBinding.setLifecycleOwner(this);
        mBinding.setMainViewModel(mMainViewModel);
        mBinding.setDeviceViewModel(mDeviceFragmentViewModel);
        mBinding.setCctModeViewModel(mCctModeFragmentViewModel);
        // 设置Cct模式页面模型
        mCctModeFragmentViewModel.setCctModePageModel(cctModePageModel != null ? cctModePageModel : (CctModePageModel) getArguments().getSerializable(CCT_MODE_PAGE_MODEL));
        // 初始化页面默认值
        initDefaultValue();
        // 初始化RecyclerView的Adapter
        initRvAdapter();
        // 初始化操作台
        initOperatingPlatform();
        // 初始化相机
        initCamera();

    }

    /**
     * Three scopes: MainViewModel is shared with the activity, DeviceFragmentViewModel with the
     * parent fragment, and CctModeFragmentViewModel is this fragment's own.
     */
    @Override
    public void initViewModel() {
        mMainViewModel = getActivityScopeViewModel(MainViewModel.class);
        mDeviceFragmentViewModel = getRequireParentFragmentScopeViewModel(DeviceFragmentViewModel.class);
        mCctModeFragmentViewModel = getFragmentScopeViewModel(CctModeFragmentViewModel.class);
    }

    @Override
    public void onClick(View v) {
        // Each handled id is checked in turn; ids that match none of them do nothing.
        int id = v.getId();
        // The pick button switches between live analysis and a frozen pick, and the permission is
        // checked first.
        if (id == ViewIds.btn_pick) {
            if (!XXPermissions.isGranted(mContext, Manifest.permission.CAMERA)) {
                requestCameraPermission();
            } else {
                // Analysis was running: freezing it keeps the last estimate in mCameraCct and
                // disables CCT mode.
                if (isPauseAnalysis) {
                    // 关闭图片分析
                    isPauseAnalysis = false;
                    mBinding.setCctModeEnabled(false);
                    // 关闭线程池
                    mExecutor.shutdown();
                    // 解绑相机
                    mCameraProvider.unbindAll();
                } else {
                    // Analysis was frozen: it restarts, and the frozen-pick block below is skipped
                    // because bindPreview sets the flag.
                    mBinding.setCctModeEnabled(true);
                    // 开始相机
                    bindPreview();
                }

                // Runs only when the pick was just frozen, and turns mCameraCct into a base
                // position for the camera CCT slider.
                if (!isPauseAnalysis) {
                    // 获取设备
                    DeviceModel device = mMainViewModel.getMainPageModelValue().getCurrentDevice();
                    // 获取组
                    GroupModel group = mMainViewModel.getMainPageModelValue().getCurrentGroup();
                    // 获取最小色温值
                    int min = mMainViewModel.isDeviceOrGroupValue() ? device.getMinimumCctValue() : group.getMinimumCctValue();
                    // 获取最大色温值
                    int max = mMainViewModel.isDeviceOrGroupValue() ? device.getMaximumCctValue() : group.getMaximumCctValue();
                    // 获取色温乘数
                    int cctMultiple = mMainViewModel.isDeviceOrGroupValue() ? device.getCctMultiple() : group.getCctMultiple();
                    // 重置UI
                    mBinding.setHueValue(0);
                    // Resets the min and max CCT bindings to the same 0 and 10 used by
                    // initDefaultValue.
                    mBinding.setMinCctValue(0);
                    mBinding.setMaxCctValue(10);
                    // 拾取色温相对于可调范围起点的偏移
                    int offset;
                    // Near the top of the range the offset is measured from 500 below max. For min
                    // 2700, max 6500 and a pick of 6400: 6400 > 6250, so max becomes 6000 and the
                    // offset is 400.
                    if (mCameraCct > max - 250) {
                        max -= 500;
                        offset = mCameraCct - max;
                    } else {
                        // Otherwise the offset is capped at 250 above min. For min 2700 and a pick
                        // of 3000: min(3000, 2950) − 2700 = 250; for a pick of 2800 it is 100.
                        offset = Math.min(mCameraCct, min + 250) - min;
                    }
                    // Offset over the multiple gives the slider base. With cctMultiple 50, 400
                    // gives 8 and 250 gives 5. cctMultiple must not be zero or this division
                    // throws.
                    mSbCameraCctValue = offset / cctMultiple;
                    mBinding.setSaturationValue(mSbCameraCctValue);

                    // Pushes the picked CCT with the current device or group intensity unchanged.
                    mCctModeFragmentViewModel.syncData(mMainViewModel, mCameraCct, mMainViewModel.isDeviceOrGroupValue() ? device.getIntensity() : group.getIntensity());

                }

            }
        } else if (id == ViewIds.ib_power_button) {
            // Each of the on/off actions marks a local change before updating, so the echo of the
            // update is skipped in initData.
            isPageDataChanged = true;
            mMainViewModel.updateSingleDeviceOrGroupOnOffState(false, false);

        } else if (id == ViewIds.ib_shutdown_button) {
            isPageDataChanged = true;
            mMainViewModel.updateSingleDeviceOrGroupOnOffState(true, false);
        } else if (id == ViewIds.img_btn_camera_power) {
            isPageDataChanged = true;
            // The camera power button sends the opposite of the current device's or group's on/off
            // state.
            mMainViewModel.updateSingleDeviceOrGroupOnOffState(!(mMainViewModel.isDeviceOrGroupValue() ? mMainViewModel.getMainPageModelValue().getCurrentDevice().isOnOffMachine() : mMainViewModel.getMainPageModelValue().getCurrentGroup().isOnOffMachine()), false);
        }
    }

    /**
     * Drops any pending CCT message so none is handled after the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // A null token removes every callback and message queued on this handler.
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Same actions as onClick for the three on/off buttons, with true as the second argument.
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
            isPageDataChanged = true;
            mMainViewModel.updateSingleDeviceOrGroupOnOffState(mMainViewModel.isDeviceOrGroupValue() ? !mMainViewModel.getMainPageModelValue().getCurrentDevice().isOnOffMachine() : !mMainViewModel.getMainPageModelValue().getCurrentGroup().isOnOffMachine(), true);

        }
        // Returning true consumes the long press, so the click listener does not also fire.
        return true;
    }

    /**
     * Leaving the fragment always releases the camera if analysis is running; onResume binds it
     * again when the conditions still hold.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (isPauseAnalysis) {
            // 关闭图片分析
            isPauseAnalysis = false;
            // 关闭线程池
            mExecutor.shutdown();
            // 解绑相机
            mCameraProvider.unbindAll();
        }
    }

    /**
     * All three camera sliders rebuild the same values: cct = mCameraCct + (CCT slider progress −
     * base) × 50 and gr = GR slider progress − 10.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int id = seekBar.getId();
        if (id == ViewIds.sb_cct_mode_camera_cct) {
            if (fromUser) {
                // Step from the base position. For base 5 and progress 7 the step is 2, the hue
                // binding becomes 100 and, with mCameraCct 5000, cct becomes 5100.
                int step = progress - mSbCameraCctValue;
                mBinding.setHueValue(step * 50);
                int cct = mCameraCct + step * 50;
                // GR progress is shifted by 10, so progress 0 sends −10 and progress 10 sends 0.
                int gr = mBinding.includeCamera.sbCctModeCameraGr.getProgress() - 10;
                int intensity = mMainViewModel.isDeviceOrGroupValue() ? mMainViewModel.getMainPageModelValue().getCurrentDevice().getIntensity() : mMainViewModel.getMainPageModelValue().getCurrentGroup().getIntensity();
                mCctModeFragmentViewModel.syncLightConfigure(mMainViewModel, cct, gr, intensity);
                mBinding.setCameraCct(cct);
                mBinding.setCctValue(ColorUtil.getColorFromTemperature(cct));
                // The same CCT also drives the color swatch through ColorUtil before being synced.
                mCctModeFragmentViewModel.syncData(mMainViewModel, cct, intensity);

            }
        } else if (id == ViewIds.sb_cct_mode_camera_gr) {
            if (fromUser) {
                int cct = mCameraCct + (mBinding.includeCamera.sbCctModeCameraCct.getProgress() - mSbCameraCctValue) * 50;
                // The GR value is shown through the min CCT binding, and the raw progress goes to
                // the one-value syncData overload.
                int gr = progress - 10;
                int intensity = mMainViewModel.isDeviceOrGroupValue() ? mMainViewModel.getMainPageModelValue().getCurrentDevice().getIntensity() : mMainViewModel.getMainPageModelValue().getCurrentGroup().getIntensity();
                mCctModeFragmentViewModel.syncLightConfigure(mMainViewModel, cct, gr, intensity);
                mBinding.setMinCctValue(gr);
                mCctModeFragmentViewModel.syncData(mMainViewModel, progress);
            }
        } else if (id == ViewIds.sb_cct_mode_camera_dim) {
            if (fromUser) {
                int cct = mCameraCct + (mBinding.includeCamera.sbCctModeCameraCct.getProgress() - mSbCameraCctValue) * 50;
                int gr = mBinding.includeCamera.sbCctModeCameraGr.getProgress() - 10;
                // On the dim slider the progress is used as the intensity, in place of the stored
                // device or group value.
                mCctModeFragmentViewModel.syncLightConfigure(mMainViewModel, cct, gr, progress);
                mCctModeFragmentViewModel.syncData(mMainViewModel, cct, progress);
            }
        }
    }

    /**
     * Rebinds only if the provider is ready, analysis is not running, the camera page is showing
     * and CCT mode is enabled.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mCameraProvider != null) {
            if (!isPauseAnalysis) {
                if (mDeviceFragmentViewModel.getCctSwitchPagePositionValue() == 1 && mBinding.getCctModeEnabled()) {
                    bindPreview();
                }
            }
        }

    }

    /**
     * 重新刷新List
     */
    private void refreshAllList() {
        // Notifies every row of both adapters, so their views redraw with the new light
        // configuration.
        for (int i = 0; i < mFunctionRvAdapter.getItemCount(); i++) {
            mFunctionRvAdapter.notifyItemChanged(i);
        }
        for (int i = 0; i < mPresetValueRvAdapter.getItemCount(); i++) {
            mPresetValueRvAdapter.notifyItemChanged(i);
        }
    }

    /**
     * 请求相机权限
     */
    public void requestCameraPermission() {
        // Asks for the camera permission only.
        XXPermissions.with(this)
                // 申请单个权限
                .permission(Manifest.permission.CAMERA)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(@NonNull List<String> permissions, boolean all) {
                        // Binds only if every requested permission was granted.
                        if (!all) {
                            return;
                        }
                        bindPreview();
                    }

                    @Override
                    public void onDenied(@NonNull List<String> permissions, boolean never) {
                        // A toast is shown only when the denial is permanent; an ordinary denial
                        // shows nothing.
                        if (never) {
                            Toaster.show(getString(StringResources.cameraPermission));
                        }
                    }
                });
    }

    /**
     * 拾取图片色温的消息机制
     */
    @SuppressLint("HandlerLeak")
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        // Runs on the main looper, so the binding updates made here are on the UI thread.
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_CAMERA_UPDATE_CCT:
                    // A result that arrives after analysis was stopped is dropped, so a frozen
                    // pick is never overwritten.
                    if (isPauseAnalysis) {
                        // 拾取色温
                        mCameraCct = (Integer) msg.obj;
                        // 色温
                        mBinding.setCameraCct(mCameraCct);
                        // 色块
                        mBinding.setCctValue(ColorUtil.getColorFromTemperature(mCameraCct));
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Nothing happens at touch start or end; the camera sliders act only in onProgressChanged.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

}
