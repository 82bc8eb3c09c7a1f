/*
 * Shows intensity controls for the current device or group: function seek bars, a row of preset
 * values, a ruler and power buttons. The page model comes from the constructor or, after
 * recreation, from the arguments bundle. A fragment-scoped IntFragmentViewModel holds it, while
 * writes go through the activity-scoped MainViewModel. An observer pulls the device's or group's
 * intensity into the page model and the ruler, unless a local edit has set isPageDataChanged, in
 * which case it skips one emission. After every change, refreshAllList rebinds all rows of both
 * lists.
 */
package com.valmelor.colbor.ui.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.DefaultItemAnimator;

import app.databinding.IntFragmentBinding;
import app.res.DrawableResources;
import app.res.LayoutIds;
import app.res.ViewIds;

import com.valmelor.colbor.base.BaseDataFragment;
import com.valmelor.colbor.model.FunctionModel;
import com.valmelor.colbor.model.IntPageModel;
import com.valmelor.colbor.model.MainPageModel;
import com.valmelor.colbor.ui.adapter.FunctionRvAdapter;
import com.valmelor.colbor.ui.adapter.PresetValueRvAdapter;
import com.valmelor.colbor.viewmodel.IntFragmentViewModel;
import com.valmelor.colbor.viewmodel.MainViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 调光页面
 */
public class IntFragment extends BaseDataFragment<IntFragmentBinding> implements View.OnClickListener, View.OnLongClickListener {

    /**
     * Bundle key under which newInstance stores the page model for recreation.
     */
    private static final String INT_PAGE_MODEL = "intPageModel";

    private FunctionRvAdapter mFunctionRvAdapter;

    private PresetValueRvAdapter mPresetValueRvAdapter;

    /**
     * Null when the no-argument constructor is used; initView then reads the model from the
     * arguments.
     */
    private final IntPageModel intPageModel;

    private MainViewModel mMainViewModel;

    private IntFragmentViewModel mIntFragmentViewModel;

    /**
     * Set before a local edit, so the observer skips the next page model emission once and then
     * clears the flag.
     */
    private boolean isPageDataChanged = false;

    public IntFragment(IntPageModel intPageModel) {
        this.intPageModel = intPageModel;
    }

    public IntFragment() {
        this.intPageModel = null;
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.fragment_int;
    }

    @Override
    public void initData() {
        mMainViewModel.getMainPageModel().observe(getViewLifecycleOwner(), pageData -> {
            MainPageModel data = pageData;
            if (isPageDataChanged) {
                isPageDataChanged = false;
                return;
            }
            int intensity;
            // true selects the current device's intensity; false selects the current group's.
            if (mMainViewModel.isDeviceOrGroupValue()) {
                intensity = data.getCurrentDevice().getIntensity();
            } else {
                intensity = data.getCurrentGroup().getIntensity();
            }
            // The intensity is pushed into the page model and the ruler, then both lists are
            // rebound to show it.
            mIntFragmentViewModel.syncUpdateIntensity(mContext, intensity);
            mBinding.rulerView.setCurrentValue(intensity);
            refreshAllList();
        });
    }

    @Override
    public void initView() {
        // Unlike GroupIntFragment, this binding uses the fragment itself as its lifecycle owner.
        mBinding.setLifecycleOwner(this);
        mBinding.setMainViewModel(mMainViewModel);
        mBinding.setIntFragmentViewModel(mIntFragmentViewModel);
        // Must run before initRvAdapter, which reads the page model. If no model was passed in,
        // the arguments must hold one under INT_PAGE_MODEL; a null getArguments() throws here.
        mIntFragmentViewModel.setIntPageModel(intPageModel != null ? intPageModel : (IntPageModel) getArguments().getSerializable(INT_PAGE_MODEL));
        initRvAdapter();
        initOperatingPlatform();
    }

    @Override
    public void initListener() {
        // This fragment handles both clicks and long clicks for these views and dispatches on view
        // id.
        mBinding.onOffIcon.setOnClickListener(this);
        mBinding.backButton.setOnClickListener(this);
        mBinding.onOffIcon.setOnLongClickListener(this);
        mBinding.backButton.setOnLongClickListener(this);
    }

    @Override
    public void initViewModel() {
        mMainViewModel = getActivityScopeViewModel(MainViewModel.class);
        mIntFragmentViewModel = getFragmentScopeViewModel(IntFragmentViewModel.class);
    }

    private void initRvAdapter() {
        createFunctionRvAdapter();
        createPresetValueRvAdapter();
    }

    private void createFunctionRvAdapter() {
        List<FunctionModel> functionModels = mIntFragmentViewModel.getIntPageModelValue().getFunctionModels();
        DefaultItemAnimator itemAnimator = (DefaultItemAnimator) mBinding.groupRecyclerView.getItemAnimator();
        if (itemAnimator != null) {
            itemAnimator.setSupportsChangeAnimations(false);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        mBinding.groupRecyclerView.setLayoutManager(linearLayoutManager);
        mFunctionRvAdapter = new FunctionRvAdapter(functionModels);
        // The same list is given to both the constructor and submitList.
        mFunctionRvAdapter.submitList(functionModels);
        mBinding.groupRecyclerView.setAdapter(mFunctionRvAdapter);
        mFunctionRvAdapter.setOnSeekBarChangeListener(new FunctionRvAdapter.SeekBarChangeListener() {
            @Override
            public void onSeekBarChanged(SeekBar seekBar, int functionIndex, int progress, boolean fromUser) {
                // Only user changes on the first function row drive intensity. Other rows and
                // changes made from code are ignored.
                if (fromUser && functionIndex == 0) {
                    isPageDataChanged = true;
                    mIntFragmentViewModel.updateFunctionSeekBar(mContext, mMainViewModel, progress);
                    mBinding.rulerView.setCurrentValue(progress);
                    refreshAllList();
                }
            }

            @Override
            public void onSeekBarStart(SeekBar seekBar, int functionIndex) {

            }

            @Override
            public void onSeekBarStop(SeekBar seekBar) {

            }
        });
    }

    private void createPresetValueRvAdapter() {
        // Presets are taken from the first function only.
        List presetValueModels = mIntFragmentViewModel.getIntPageModelValue().getFunctionModels().get(0).getPresetValueModels();
        DefaultItemAnimator itemAnimator = (DefaultItemAnimator) mBinding.fixtureRecyclerView.getItemAnimator();
        if (itemAnimator != null) {
            itemAnimator.setSupportsChangeAnimations(false);
        }
        // The span count equals the number of presets, so all presets sit in one row. An empty
        // list gives span count 0, which GridLayoutManager rejects with IllegalArgumentException.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, presetValueModels.size());
        mBinding.fixtureRecyclerView.setLayoutManager(gridLayoutManager);
        mPresetValueRvAdapter = new PresetValueRvAdapter();
        mPresetValueRvAdapter.submitList(presetValueModels);
        mBinding.fixtureRecyclerView.setAdapter(mPresetValueRvAdapter);
        mPresetValueRvAdapter.setOnItemClickListener((adapter, view, position) -> {
            isPageDataChanged = true;
            mIntFragmentViewModel.updatePresetValue(mMainViewModel, mContext, position);
            // The ruler shows the preset's own value; for example, tapping position 2 shows
            // getPresetValue(2).
            mBinding.rulerView.setCurrentValue(mIntFragmentViewModel.getPresetValue(position));
            refreshAllList();
        });
    }

    private void initOperatingPlatform() {
        ArrayList<Bitmap> iconNormal = new ArrayList<>(Collections.singletonList(BitmapFactory.decodeResource(getResources(), DrawableResources.btn_control_intensity_normal)));
        ArrayList<Bitmap> iconSelected = new ArrayList<>(Collections.singletonList(BitmapFactory.decodeResource(getResources(), DrawableResources.btn_control_intensity_selected)));
        mBinding.operationBoard.setIcons(iconNormal, iconSelected);
        // Ruler changes go through the same update as the first seek bar. The ruler is not set
        // again because it is the source of the change.
        mBinding.rulerView.setOnScaleChangeListener(scale -> {
            isPageDataChanged = true;
            mIntFragmentViewModel.updateFunctionSeekBar(mContext, mMainViewModel, scale);
            refreshAllList();
        });
    }

    /**
     * Stores the model both in the field and in the arguments, so a fragment recreated through the
     * no-argument constructor can still restore it.
     */
    public static IntFragment newInstance(IntPageModel intPageModel) {
        IntFragment fragment = new IntFragment(intPageModel);
        Bundle bundle = new Bundle();
        bundle.putSerializable(INT_PAGE_MODEL, intPageModel);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void refreshAllList() {
        // Uses each adapter's own item count.
        for (int i = 0; i < mFunctionRvAdapter.getItemCount(); i++) {
            mFunctionRvAdapter.notifyItemChanged(i);
        }
        for (int i = 0; i < mPresetValueRvAdapter.getItemCount(); i++) {
            mPresetValueRvAdapter.notifyItemChanged(i);
        }
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        // The power id passes false and the shutdown id passes true as the first argument, with
        // false as the second. Any other id does nothing.
        if (viewId == ViewIds.ib_power_button) {
            mMainViewModel.updateSingleDeviceOrGroupOnOffState(false, false);
        } else if (viewId == ViewIds.ib_shutdown_button) {
            mMainViewModel.updateSingleDeviceOrGroupOnOffState(true, false);
        }
    }

    @Override
    public boolean onLongClick(View view) {
        int viewId = view.getId();
        // Same mapping as onClick, but with true as the second argument. The press is reported as
        // handled for any view id.
        if (viewId == ViewIds.ib_power_button) {
            mMainViewModel.updateSingleDeviceOrGroupOnOffState(false, true);
        } else if (viewId == ViewIds.ib_shutdown_button) {
            mMainViewModel.updateSingleDeviceOrGroupOnOffState(true, true);
        }
        return true;
    }
}
