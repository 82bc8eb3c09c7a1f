/*
 * Drives a gel control page: a function list, a preset grid, a ruler, an operation board and a
 * GelView picker, wired to a fragment-scoped GelFragmentViewModel and the activity-scoped
 * MainViewModel. User edits go to the view models, and LiveData observers then refresh the lists
 * and the ruler. initView reads mMainViewModel and builds the adapters, so initViewModel must run
 * before it. The adapters must also exist before a MainPageModel emission reaches refreshAllList.
 * Two one-shot flags stop a local edit from being echoed back by the observer it triggers.
 */
package com.valmelor.colbor.ui.fragment;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.valmelor.colbor.base.BaseDataFragment;
import com.valmelor.colbor.model.FunctionModel;
import com.valmelor.colbor.model.GelPageModel;
import com.valmelor.colbor.model.IndicatingSeekBarModel;
import com.valmelor.colbor.ui.adapter.FunctionRvAdapter;
import com.valmelor.colbor.ui.adapter.PresetValueRvAdapter;
import com.valmelor.colbor.ui.widget.GelView;
import com.valmelor.colbor.viewmodel.GelFragmentViewModel;
import com.valmelor.colbor.viewmodel.MainViewModel;

import app.databinding.FragmentGelBinding;
import app.res.DrawableResources;
import app.res.LayoutIds;
import app.res.ViewIds;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Receives clicks and long clicks for the two listened views and picks its action by view id.
 */
public class GelFragment extends BaseDataFragment<FragmentGelBinding> implements View.OnClickListener, View.OnLongClickListener {
    private MainViewModel mMainViewModel;
    private GelFragmentViewModel mGelFragmentViewModel;
    private FunctionRvAdapter mFunctionRvAdapter;
    private PresetValueRvAdapter mPresetValueRvAdapter;
    /**
     * Null when the no-argument constructor is used, in which case initView reads the model from
     * the arguments instead.
     */
    private final GelPageModel gelPageModel;
    /**
     * Set before each local edit and cleared by the next MainPageModel emission, so that emission
     * refreshes the lists but does not push intensity back into the fragment view model.
     */
    private boolean isPageDataChanged = false;
    /**
     * Set when the ruler is dragged, so the following GelPageModel emission does not write the
     * same value back into the ruler.
     */
    private boolean isRulerSlide = false;
    private static final String GEL_PAGE_MODEL = "gelPageModel";

    public GelFragment(GelPageModel gelPageModel) {
        this.gelPageModel = gelPageModel;
    }

    /**
     * With this constructor the field stays null, so the page model must come from the
     * GEL_PAGE_MODEL argument.
     */
    public GelFragment() {
        this.gelPageModel = null;
    }

    /**
     * Keeps the model both in the field and in the arguments, so either path in initView can find
     * it.
     */
    public static GelFragment newInstance(GelPageModel gelPageModel) {
        GelFragment fragment = new GelFragment(gelPageModel);
        Bundle args = new Bundle();
        // putSerializable requires GelPageModel to be Serializable. initView uses the field, and
        // this argument only after a restore.
        args.putSerializable(GEL_PAGE_MODEL, fragment.gelPageModel);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.fragment_gel;
    }

    @Override
    public void initViewModel() {
        mMainViewModel = getActivityScopeViewModel(MainViewModel.class);
        mGelFragmentViewModel = getFragmentScopeViewModel(GelFragmentViewModel.class);
    }

    @Override
    public void initData() {
        // 观察model的变化
        mMainViewModel.getMainPageModel().observe(getViewLifecycleOwner(),
                mainPageModel -> {
                    // 刷新列表
                    refreshAllList();
                    // A local edit caused this emission, so the intensity it holds is not synced
                    // back. Clearing the flag here means only one emission is skipped.
                    if (isPageDataChanged) {
                        isPageDataChanged = false;
                        return;
                    }
                    int progress;
                    // Intensity comes from the current device or the current group, depending on
                    // which one MainViewModel reports as the value source.
                    if (mMainViewModel.isDeviceOrGroupValue()) {
                        progress = mainPageModel.getCurrentDevice().getIntensity();
                    } else {
                        progress = mainPageModel.getCurrentGroup().getIntensity();
                    }
                    mGelFragmentViewModel.syncUpdateIntensity(mContext, progress);
        });
        mGelFragmentViewModel.getGelPageModel().observe(getViewLifecycleOwner(),
                gelPageModel -> {
                    // Assumes getSelectFunctionIndex is a valid index into the function list.
                    IndicatingSeekBarModel seekBarModel =
                            gelPageModel.getFunctionModels().get(gelPageModel.getSelectFunctionIndex()).getSeekBarModel();
                    // The ruler already shows the value the user dragged to, so it is left alone
                    // this time and the flag is reset.
                    if (isRulerSlide) {
                        isRulerSlide = false;
                    } else {
                        //当前RulerView position
                        mBinding.rulerView.setScaleEndValue(seekBarModel.getMax());
                        mBinding.rulerView.setCurrentValue(seekBarModel.getProgress());
                    }
        });
        mMainViewModel.isShowBottomConsole().observe(getViewLifecycleOwner(),
                isShow -> {
                    // Only a true value acts; false leaves the GelView visibility as it is.
                    if (isShow) {
                        mBinding.gelView.setVisibility(View.GONE);
                    }
        });
    }

    @Override
    public void initListener() {
        // Both views share this fragment as their listener. onClick and onLongClick decide what to
        // do by comparing the view id.
        mBinding.thirdImage.setOnClickListener(this);
        mBinding.closeButton.setOnClickListener(this);

        mBinding.thirdImage.setOnLongClickListener(this);
        mBinding.closeButton.setOnLongClickListener(this);
    }

    @Override
    public void initView() {
        mBinding.setLifecycleOwner(this);
        mBinding.setMainViewModel(mMainViewModel);
        mBinding.setGelViewModel(mGelFragmentViewModel);

        // A model passed to the constructor wins. Otherwise the one stored by newInstance is used.
        mGelFragmentViewModel.setGelPageModel(gelPageModel != null ? gelPageModel : (GelPageModel) getArguments().getSerializable(GEL_PAGE_MODEL));

        // Both adapters read getGelPageModelValue, so the model must be set on the view model
        // first.
        initRvAdapter();
        initOperatingPlatform();
    }

    /**
     * 创建FunctionRvAdapter
     */
    private void createFunctionRvAdapter() {
        // The adapter gets this list from the current model value. Later changes reach the rows
        // through notifyItemChanged in refreshAllList.
        List<FunctionModel> functionModels = mGelFragmentViewModel.getGelPageModelValue().getFunctionModels();
        //去除recyclerView刷新动画
        SimpleItemAnimator animatorOld =
                (DefaultItemAnimator) mBinding.recyclerView.getItemAnimator();
        if (animatorOld != null) {
            animatorOld.setSupportsChangeAnimations(false);
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mBinding.recyclerView.setLayoutManager(layoutManager);
        mFunctionRvAdapter = new FunctionRvAdapter(functionModels);
        // Tapping btn_color in any row opens the GelView picker.
        mFunctionRvAdapter.addOnItemChildClickListener(ViewIds.btn_color,
                (adapter, view, position) -> mBinding.gelView.setVisibility(View.VISIBLE));
        mFunctionRvAdapter.setOnSeekBarChangeListener(new FunctionRvAdapter.SeekBarChangeListener() {
            @Override
            public void onSeekBarChanged(SeekBar seekBar, int adapterPosition, int progress, boolean fromUser) {
                // Only user drags in row 1 are forwarded. Index 1 is also the function whose
                // presets fill the grid below.
                if (fromUser && adapterPosition == 1) {
                    // Set before the update so the MainPageModel emission it causes skips the
                    // intensity resync.
                    isPageDataChanged = true;
                    mGelFragmentViewModel.updateFunctionSeekBar(mContext, mMainViewModel, progress);
                }
            }

            @Override
            public void onSeekBarStart(SeekBar seekBar, int adapterPosition) {

            }

            @Override
            public void onSeekBarStop(SeekBar seekBar) {

            }
        });
        mBinding.recyclerView.setAdapter(mFunctionRvAdapter);
    }

    /**
     * 创建PresetValueRvAdapter
     */
    private void createPresetValueRvAdapter() {
        // Requires the function list to have at least two entries.
        List presetValueModels =
                mGelFragmentViewModel.getGelPageModelValue().getFunctionModels().get(1).getPresetValueModels();

        //去除recyclerView刷新动画
        SimpleItemAnimator animatorOld =
                (DefaultItemAnimator) mBinding.fixturesRecyclerView.getItemAnimator();
        if (animatorOld != null) {
            animatorOld.setSupportsChangeAnimations(false);
        }

        // The span count equals the number of presets, so they all sit on one row. The list must
        // be non-empty, because GridLayoutManager needs a span count of at least 1.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, presetValueModels.size());
        mBinding.fixturesRecyclerView.setLayoutManager(gridLayoutManager);
        mPresetValueRvAdapter = new PresetValueRvAdapter();
        mPresetValueRvAdapter.submitList(presetValueModels);
        mBinding.fixturesRecyclerView.setAdapter(mPresetValueRvAdapter);
        // position indexes the preset list taken from function 1.
        mPresetValueRvAdapter.setOnItemClickListener((adapter, view, position) -> {
            isPageDataChanged = true;
            mGelFragmentViewModel.updatePresetValue(mMainViewModel, mContext, position);
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initOperatingPlatform() {
        // Each icon list holds the same drawable decoded twice.
        ArrayList<Bitmap> gelBitmaps = new ArrayList<>(
                Arrays.asList(
                        BitmapFactory.decodeResource(getResources(), DrawableResources.btn_control_gel),
                        BitmapFactory.decodeResource(getResources(), DrawableResources.btn_control_gel)
                ));
        ArrayList<Bitmap> icIntensityBitmaps = new ArrayList<>(
                Arrays.asList(
                        BitmapFactory.decodeResource(getResources(), DrawableResources.btn_control_intensity_selected),
                        BitmapFactory.decodeResource(getResources(), DrawableResources.btn_control_intensity_selected)
                ));
        // 设置switchOption为false
        mBinding.operationBoardView.setSwitchOption(false);
        mBinding.operationBoardView.setIcons(gelBitmaps, icIntensityBitmaps);
        // Only option 0 opens the GelView. Other positions are ignored.
        mBinding.operationBoardView.setOnOptionChangeListener(position -> {
            if (position == 0) {
                mBinding.gelView.setVisibility(View.VISIBLE);
            }
        });
        // 设置view触摸事件监听器
        mBinding.divider.setOnTouchListener((v, event) -> {
            // On down, the parent is stopped from intercepting so that the divider receives the
            // up. On up, the GelView is hidden and interception is allowed again. Returning true
            // consumes every event, including move and cancel. A cancel neither hides the GelView
            // nor releases the parent.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    break;
                case MotionEvent.ACTION_UP:
                    mBinding.gelView.setVisibility(View.GONE);
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                    break;
            }
            return true;
        });
        mBinding.gelView.setOnGelClickListener(new GelView.OnGelClickListener() {
            @Override
            public void onClick(String color, int brand, int gear) {
                mGelFragmentViewModel.updateGel(mMainViewModel, color, brand, gear);
                // The lists are refreshed right away, without waiting for an observer, so the rows
                // show the new gel at once.
                refreshAllList();
            }

            @Override
            public void onState(boolean isShowGel) {
                mMainViewModel.setShowGel(isShowGel);
            }
        });
        // Both flags are set, so neither the MainPageModel observer nor the GelPageModel observer
        // echoes this value back.
        mBinding.rulerView.setOnScaleChangeListener(progress -> {
            isPageDataChanged = true;
            isRulerSlide = true;
            mGelFragmentViewModel.updateFunctionSeekBar(mContext, mMainViewModel, progress);
        });
    }

    /**
     * 初始化recyclerView Adapter
     */
    private void initRvAdapter() {
        createFunctionRvAdapter();
        createPresetValueRvAdapter();
    }

    private void refreshAllList() {
        //刷新列表
        for (int i = 0; i < mFunctionRvAdapter.getItemCount(); i++) {
            mFunctionRvAdapter.notifyItemChanged(i);
        }
        for (int i = 0; i < mPresetValueRvAdapter.getItemCount(); i++) {
            mPresetValueRvAdapter.notifyItemChanged(i);
        }
    }

    /**
     * A short press on the power button sends (false, false) and one on the shutdown button sends
     * (true, false). Any other id does nothing.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIds.ib_power_button) {
            isPageDataChanged = true;
            mMainViewModel.updateSingleDeviceOrGroupOnOffState(false, false);
        } else if (id == ViewIds.ib_shutdown_button) {
            isPageDataChanged = true;
            mMainViewModel.updateSingleDeviceOrGroupOnOffState(true, false);
        }
    }

    /**
     * Same as onClick but with the second argument true. Returning true consumes the long press,
     * so no click follows it.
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
        }
        return true;
    }
}
