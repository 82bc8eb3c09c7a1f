/*
 * A fragment panel for adjusting light effects, with a horizontal effect list, a vertical function
 * list with seek bars, two preset-value grids, an operation board, a ruler, a range seek bar and
 * two radio groups. User input is forwarded to EffectFragmentViewModel, which rebuilds the shared
 * EffectPageModel; the page-model observer in initData then pushes that model back into every
 * control. initViewModel must run before initView and initData, since both dereference the view
 * models. Boolean flags shared between listeners and observers mark which control caused a change,
 * so that the feedback it produces is ignored instead of being re-applied.
 */
package com.valmelor.colbor.ui.fragment;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.valmelor.colbor.base.BaseDataFragment;
import com.valmelor.colbor.manager.CenterLayoutManager;
import com.valmelor.colbor.model.DeviceModel;
import com.valmelor.colbor.model.EffectModel;
import com.valmelor.colbor.model.EffectPageModel;
import com.valmelor.colbor.model.FunctionModel;
import com.valmelor.colbor.model.GroupModel;
import com.valmelor.colbor.model.IndicatingSeekBarModel;
import com.valmelor.colbor.model.LightConfigureModel;
import com.valmelor.colbor.model.MainPageModel;
import com.valmelor.colbor.model.PresetValueModel;
import com.valmelor.colbor.model.base.BaseIndicatingModel;
import com.valmelor.colbor.model.enumerate.EffectRandomType;
import com.valmelor.colbor.model.enumerate.EffectType;
import com.valmelor.colbor.model.enumerate.FunctionType;
import com.valmelor.colbor.model.enumerate.LightConfigureModeType;
import com.valmelor.colbor.model.enumerate.PoliceLightType;
import com.valmelor.colbor.ui.adapter.EffectRvAdapter;
import com.valmelor.colbor.ui.adapter.FunctionRvAdapter;
import com.valmelor.colbor.ui.adapter.PresetValueRvAdapter;
import com.valmelor.colbor.ui.dialog.EffectAllDialog;
import com.valmelor.colbor.ui.dialog.EffectHsiDialog;
import com.valmelor.colbor.ui.widget.seekbar.OnRangeChangedListener;
import com.valmelor.colbor.ui.widget.seekbar.RangeSeekBar;
import com.valmelor.colbor.viewmodel.DeviceFragmentViewModel;
import com.valmelor.colbor.viewmodel.EffectFragmentViewModel;
import com.valmelor.colbor.viewmodel.MainViewModel;

import app.databinding.EffectPanelBinding;
import app.res.Dimens;
import app.res.LayoutIds;
import app.res.ViewIds;

import java.util.ArrayList;
import java.util.List;

public class EffectFragment extends BaseDataFragment<EffectPanelBinding> implements View.OnClickListener, View.OnLongClickListener {

    /**
     * Bundle key under which newInstance stores the page model; initView reads it back only when
     * the constructor field is null.
     */
    private static final String EFFECT_PAGE_MODEL = "effectPageModel";

    /**
     * Null when the no-arg constructor was used, in which case initView falls back to the argument
     * bundle.
     */
    private final EffectPageModel effectPageModel;

    private EffectFragmentViewModel mEffectFragmentViewModel;

    private MainViewModel mMainViewModel;

    private DeviceFragmentViewModel mDeviceFragmentViewModel;

    private EffectRvAdapter mEffectRvAdapter;

    private FunctionRvAdapter mFunctionRvAdapter;

    private GridLayoutManager mPresetValueGridLayoutManager;

    private PresetValueRvAdapter mPresetValueRvAdapter;

    private PresetValueRvAdapter mRatePresetValueRvAdapter;

    /**
     * True from the start of a function seek-bar drag until it stops. While set, the page observer
     * does not resubmit the function list, and the ruler listener treats scale changes as
     * programmatic.
     */
    private boolean functionSeekBarChanged = false;

    /**
     * Set by an effect click so the ruler scale callback that follows is ignored. The ruler
     * listener clears it, together with the next two flags.
     */
    private boolean effectSeekBarChanged = false;

    private boolean presetValueChanged = false;

    private boolean operationBoardChanged = false;

    /**
     * Set whenever this fragment itself triggers a model update. The next main-page emission is
     * then skipped once, so its intensity is not synced back over the change.
     */
    private boolean isPageDataChanged = false;

    /**
     * Set when the user drags the ruler. The next page-model emission then leaves the ruler
     * untouched and clears the flag, so the ruler is not reset under the finger.
     */
    private boolean isRulerSlide = false;

    public EffectFragment(EffectPageModel effectPageModel) {
        super();
        this.effectPageModel = effectPageModel;
    }

    /**
     * Used when the framework re-creates the fragment; the page model then comes from the
     * arguments bundle.
     */
    public EffectFragment() {
        this.effectPageModel = null;
    }

    private void createEffectRvAdapter(final List<EffectModel> effectModels) {
        // Change animations are turned off so that notifyItemChanged redraws rows in place without
        // a cross-fade.
        SimpleItemAnimator itemAnimator = (DefaultItemAnimator) mBinding.effectList.getItemAnimator();
        if (itemAnimator != null) {
            itemAnimator.setSupportsChangeAnimations(false);
        }
        CenterLayoutManager layoutManager = new CenterLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
        mBinding.effectList.setLayoutManager(layoutManager);
        mEffectRvAdapter = new EffectRvAdapter();
        mEffectRvAdapter.submitList(effectModels);
        // Adds a dp_22 right gap after every effect item except the last.
        mBinding.effectList.addItemDecoration(new EffectRvAdapterItemDecoration((int) getResources().getDimension(Dimens.dp_22)));
        mBinding.effectList.setAdapter(mEffectRvAdapter);
        // The flag is raised before the update so the ruler scale change it causes is not taken as
        // a user slide. The effect-mode switch is shown for every position except 4.
        mEffectRvAdapter.setOnItemClickListener((adapter, view, position) -> {
            effectSeekBarChanged = true;
            mEffectFragmentViewModel.updateEffect(mMainViewModel, position);
            mMainViewModel.setShowEffectModeSwitch(position != 4);
        });
    }

    private void createFunctionRvAdapter(final List<FunctionModel> functionModels) {
        SimpleItemAnimator itemAnimator = (DefaultItemAnimator) mBinding.thumbList.getItemAnimator();
        if (itemAnimator != null) {
            itemAnimator.setSupportsChangeAnimations(false);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mBinding.thumbList.setLayoutManager(layoutManager);
        mFunctionRvAdapter = new FunctionRvAdapter(functionModels);
        mBinding.thumbList.setAdapter(mFunctionRvAdapter);
        // The tapped function model is stored in the activity-scoped view model before the HSI
        // dialog opens.
        mFunctionRvAdapter.addOnItemChildClickListener(ViewIds.btn_color, (adapter, view, position) -> {
            mEffectFragmentViewModel.setFunctionModel(adapter.getItem(position));
            EffectHsiDialog dialog = EffectHsiDialog.newInstance();
            dialog.show(getChildFragmentManager(), EffectHsiDialog.TAG);
        });
        mFunctionRvAdapter.setOnSeekBarChangeListener(new FunctionRvAdapter.SeekBarChangeListener() {

            @Override
            public void onSeekBarChanged(SeekBar seekBar, int itemPosition, int progress, boolean fromUser) {
                // Only user-driven progress reaches the view model, and only the dragged row is
                // redrawn, because the whole list is not resubmitted while functionSeekBarChanged
                // is set.
                if (fromUser) {
                    mEffectFragmentViewModel.updateFunctionSeekBar(mMainViewModel, mContext, progress);
                    mFunctionRvAdapter.notifyItemChanged(itemPosition);
                }
            }

            @Override
            public void onSeekBarStart(SeekBar seekBar, int itemPosition) {
                // Marks the touched row as the selected function of the current effect, taken from
                // the HSI or CCT list according to the mode. Only rows that have a seek-bar model
                // get their select state set, so exactly that row is highlighted.
                functionSeekBarChanged = true;
                EffectPageModel effectPageModel = mEffectFragmentViewModel.getEffectPageModelValue();
                List<EffectModel> effectModels = effectPageModel.isHsiMode() ? effectPageModel.getHsiEffectModels() : effectPageModel.getCctEffectModels();
                EffectModel effectModel = effectModels.get(effectPageModel.getSelectEffectIndex());
                effectModel.setSelectFunctionIndex(itemPosition);
                List<FunctionModel> functionModels = effectModel.getFunctionModels();
                for (int index = 0; index < functionModels.size(); index++) {
                    FunctionModel functionModel = functionModels.get(index);
                    BaseIndicatingModel seekBarModel = functionModel.getSeekBarModel();
                    if (seekBarModel != null) {
                        seekBarModel.setSelect(itemPosition == index);
                        mFunctionRvAdapter.notifyItemChanged(index);
                    }
                }
                // The same instance is set again so that LiveData observers run and the rest of
                // the panel follows the new selection.
                mEffectFragmentViewModel.setEffectPageModel(effectPageModel);
            }

            @Override
            public void onSeekBarStop(SeekBar seekBar) {
                functionSeekBarChanged = false;
            }

        });
    }

    private void createPresetValueRvAdapter(final List<PresetValueModel> presetValueModels) {
        SimpleItemAnimator itemAnimator = (DefaultItemAnimator) mBinding.filterList.getItemAnimator();
        if (itemAnimator != null) {
            itemAnimator.setSupportsChangeAnimations(false);
        }
        // One column per preset keeps all presets in a single row. The list must not be empty,
        // because GridLayoutManager rejects a span count below 1.
        mPresetValueGridLayoutManager = new GridLayoutManager(mContext, presetValueModels.size());
        mBinding.filterList.setLayoutManager(mPresetValueGridLayoutManager);
        mPresetValueRvAdapter = new PresetValueRvAdapter();
        mPresetValueRvAdapter.submitList(presetValueModels);
        mBinding.filterList.setAdapter(mPresetValueRvAdapter);
        // Raises presetValueChanged so the ruler callback caused by the preset is ignored, then
        // redraws only the tapped cell.
        mPresetValueRvAdapter.setOnItemClickListener((adapter, view, position) -> {
            presetValueChanged = true;
            mEffectFragmentViewModel.updatePresetValue(mMainViewModel, mContext, position);
            mPresetValueRvAdapter.notifyItemChanged(position);
        });
    }

    /**
     * Single-column list for Rate presets. It starts empty and is filled by the page observer only
     * while the selected function is of type Rate; clicks use the same updatePresetValue path as
     * the main grid.
     */
    private void createRatePresetValueRvAdapter() {
        SimpleItemAnimator itemAnimator = (DefaultItemAnimator) mBinding.presetList.getItemAnimator();
        if (itemAnimator != null) {
            itemAnimator.setSupportsChangeAnimations(false);
        }
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 1);
        mBinding.presetList.setLayoutManager(layoutManager);
        mRatePresetValueRvAdapter = new PresetValueRvAdapter();
        mBinding.presetList.setAdapter(mRatePresetValueRvAdapter);
        mRatePresetValueRvAdapter.setOnItemClickListener((adapter, view, position) -> {
            presetValueChanged = true;
            mEffectFragmentViewModel.updatePresetValue(mMainViewModel, mContext, position);
            mRatePresetValueRvAdapter.notifyItemChanged(position);
        });
    }

    private void initOperatingPlatform() {
        // Board changes set their flag before updating, for the same ruler-suppression reason as
        // the list clicks.
        mBinding.operationBoard.setOnOptionChangeListener(position -> {
            operationBoardChanged = true;
            mEffectFragmentViewModel.updateOperationBoardView(position);
        });
        mBinding.rulerView.setOnScaleChangeListener(value -> {
            // Scale changes caused by other controls only reset the flags; only a real ruler slide updates the value
            if (functionSeekBarChanged || effectSeekBarChanged || presetValueChanged || operationBoardChanged) {
                effectSeekBarChanged = false;
                presetValueChanged = false;
                operationBoardChanged = false;
            } else {
                // Marks a genuine ruler slide, so the page observer will not write the value back
                // into the ruler.
                isRulerSlide = true;
                mEffectFragmentViewModel.updateFunctionSeekBar(mMainViewModel, mContext, value);
            }
        });
    }

    private void initRvAdapter() {
        // Seeds the lists from the first CCT effect and its first function, which requires at
        // least one of each. The page observer replaces these contents on every emission.
        List<EffectModel> effectModels = mEffectFragmentViewModel.getEffectPageModelValue().getCctEffectModels();
        EffectModel firstEffectModel = effectModels.get(0);
        List<FunctionModel> functionModels = firstEffectModel.getFunctionModels();
        FunctionModel firstFunctionModel = functionModels.get(0);
        List<PresetValueModel> presetValueModels = firstFunctionModel.getPresetValueModels();
        createEffectRvAdapter(effectModels);
        createFunctionRvAdapter(functionModels);
        createPresetValueRvAdapter(presetValueModels);
        createRatePresetValueRvAdapter();
    }

    /**
     * Redraws every row of the function list and the main preset grid after an external light
     * configuration has been applied. The rate preset list is not touched.
     */
    private void refreshAllList() {
        for (int i = 0; i < mFunctionRvAdapter.getItemCount(); i++) {
            mFunctionRvAdapter.notifyItemChanged(i);
        }
        for (int i = 0; i < mPresetValueRvAdapter.getItemCount(); i++) {
            mPresetValueRvAdapter.notifyItemChanged(i);
        }
    }

    /**
     * The model is both handed to the constructor and serialized into the arguments, so it is
     * still available if the fragment is re-created through the no-arg constructor.
     */
    public static EffectFragment newInstance(EffectPageModel effectPageModel) {
        EffectFragment fragment = new EffectFragment(effectPageModel);
        Bundle bundle = new Bundle();
        bundle.putSerializable(EFFECT_PAGE_MODEL, effectPageModel);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.fragment_effect;
    }

    @Override
    public void initData() {
        mMainViewModel.getMainPageModel().observe(getViewLifecycleOwner(), data -> {
            MainPageModel mainPageModel = data;
            // Consumes the one-shot skip set by this fragment's own updates, so the emission it
            // caused does not overwrite the effect intensity.
            if (isPageDataChanged) {
                isPageDataChanged = false;
                return;
            }
            DeviceModel deviceModel = mainPageModel.getCurrentDevice();
            GroupModel groupModel = mainPageModel.getCurrentGroup();
            // Chooses device or group intensity depending on whether a single device or a group is
            // in focus.
            int intensity = mMainViewModel.isDeviceOrGroupValue() ? deviceModel.getIntensity() : groupModel.getIntensity();
            mEffectFragmentViewModel.syncUpdateIntensity(mContext, intensity);
        });
        mMainViewModel.getLightConfigureModel().observe(getViewLifecycleOwner(), data -> {
            LightConfigureModel lightConfigureModel = data;
            // CCT effect configurations switch the parent to page 0 and HSI effect configurations
            // to page 1. Any other configure mode is ignored.
            if (lightConfigureModel.getConfigureMode() == LightConfigureModeType.LightConfigureModeCCTEffect.getValue()) {
                mDeviceFragmentViewModel.setEffectSwitchPagePosition(0);
                mEffectFragmentViewModel.updateCctLightConfigure(mMainViewModel,
                        mContext,
                        lightConfigureModel.getEffectType(),
                        lightConfigureModel.getCct(),
                        lightConfigureModel.isRandomCCT(),
                        lightConfigureModel.getDim(),
                        lightConfigureModel.isRandomDIM(),
                        lightConfigureModel.getRate(),
                        lightConfigureModel.isRandomRate(),
                        lightConfigureModel.getGr(),
                        lightConfigureModel.getSubmode());
                refreshAllList();
            } else if (lightConfigureModel.getConfigureMode() == LightConfigureModeType.LightConfigureModeHSIEffect.getValue()) {
                mDeviceFragmentViewModel.setEffectSwitchPagePosition(1);
                mEffectFragmentViewModel.updateHsiLightConfigure(mMainViewModel,
                        mContext,
                        lightConfigureModel.getEffectType(),
                        lightConfigureModel.getHue(),
                        lightConfigureModel.isRandomHUE(),
                        lightConfigureModel.getSaturation(),
                        lightConfigureModel.isRandomSaturation(),
                        lightConfigureModel.getDim(),
                        lightConfigureModel.isRandomDIM(),
                        lightConfigureModel.getRate(),
                        lightConfigureModel.isRandomRate(),
                        lightConfigureModel.getSubmode()
                );
                refreshAllList();
            }
        });
        mEffectFragmentViewModel.getEffectPageModel().observe(getViewLifecycleOwner(), data -> {
            EffectPageModel pageModel = data;
            List<EffectModel> effectModels;
            // Arms the one-shot skip of the next main-page emission, which this page change may
            // cause.
            isPageDataChanged = true;
            if (pageModel.isHsiMode()) {
                effectModels = pageModel.getHsiEffectModels();
            } else {
                effectModels = pageModel.getCctEffectModels();
            }
            // For each Beacon effect, checks the radio button matching its Beacon function.
            // RadioGroup.check notifies its listener when the selection changes, so this can lead
            // back into updatePoliceLight.
            for (int effectIndex = 0; effectIndex < effectModels.size(); effectIndex++) {
                EffectModel effectModel = effectModels.get(effectIndex);
                EffectType effectType = effectModel.getEffectType();
                if (effectType == EffectType.Beacon) {
                    List<FunctionModel> functionModels = effectModel.getFunctionModels();
                    for (int functionIndex = 0; functionIndex < functionModels.size(); functionIndex++) {
                        FunctionModel functionModel = functionModels.get(functionIndex);
                        FunctionType functionType = functionModel.getFunctionType();
                        if (functionType == FunctionType.Beacon) {
                            int checkedId = mEffectFragmentViewModel.getPoliceLightCheckedId(functionModel);
                            mBinding.groupSecondary.check(checkedId);
                        }
                    }
                }
            }
            EffectModel effectModel = effectModels.get(pageModel.getSelectEffectIndex());
            List<FunctionModel> functionModels = effectModel.getFunctionModels();
            // Icons are built only for unlocked functions, so board options may not line up with
            // function indices. For example, functions [locked, B, C] give two icons, which makes
            // C function 2 but option 1. The selected function index therefore goes through the
            // view model before setOption.
            List<Bitmap> normalImages = new ArrayList<>();
            List<Bitmap> selectedImages = new ArrayList<>();
            for (int functionIndex = 0; functionIndex < functionModels.size(); functionIndex++) {
                FunctionModel functionModel = functionModels.get(functionIndex);
                if (!functionModel.isLock()) {
                    normalImages.add(BitmapFactory.decodeResource(getResources(), functionModel.getNormalImage()));
                    selectedImages.add(BitmapFactory.decodeResource(getResources(), functionModel.getSelectedImage()));
                }
            }
            int selectFunctionIndex = effectModel.getSelectFunctionIndex();
            FunctionModel functionModel = functionModels.get(selectFunctionIndex);
            IndicatingSeekBarModel seekBarModel = functionModel.getSeekBarModel();
            BaseIndicatingModel colorModel = functionModel.getColorModel();
            mBinding.operationBoard.setIcons(normalImages, selectedImages);
            int optionIndex = mEffectFragmentViewModel.getFunctionPositionFromOperationBoardPosition(selectFunctionIndex);
            mBinding.operationBoard.setOption(optionIndex);
            // Rate functions drive the range seek bar. The ruler is reloaded with max and progress
            // only for other functions, and only when the change did not come from a ruler slide.
            // A Rate emission also clears isRulerSlide.
            if (seekBarModel != null) {
                if (functionModel.getFunctionType() == FunctionType.Rate) {
                    mBinding.rangeSeekBar.setProgress(seekBarModel.getProgress());
                }
                if (isRulerSlide || functionModel.getFunctionType() == FunctionType.Rate) {
                    isRulerSlide = false;
                } else {
                    mBinding.rulerView.setScaleEndValue(seekBarModel.getMax());
                    mBinding.rulerView.setCurrentValue(seekBarModel.getProgress());
                }
            }
            // The minimum label shows the colour model's title when the selected function has one.
            if (colorModel != null) {
                mBinding.minLabel.setText(colorModel.getTitle());
            }
            // Fresh copies are submitted, so the adapters get a new list object on every emission
            // even when the page model reuses its lists.
            mEffectRvAdapter.submitList(new ArrayList<>(effectModels));
            // Skipped during a seek-bar drag; the dragged row is redrawn on its own in
            // onSeekBarChanged.
            if (!functionSeekBarChanged) {
                mFunctionRvAdapter.submitList(new ArrayList<>(functionModels));
            }
            List<PresetValueModel> presetValueModels = functionModel.getPresetValueModels();
            if (presetValueModels != null) {
                if (functionModel.getFunctionType() == FunctionType.Rate) {
                    mRatePresetValueRvAdapter.submitList(new ArrayList<>(presetValueModels));
                } else {
                    // Keeps one column per preset as the preset count changes between functions,
                    // and resets the span count only when it differs.
                    if (presetValueModels.size() != mPresetValueGridLayoutManager.getSpanCount()) {
                        mPresetValueGridLayoutManager.setSpanCount(presetValueModels.size());
                    }
                    mPresetValueRvAdapter.submitList(new ArrayList<>(presetValueModels));
                }
            }
        });
        mDeviceFragmentViewModel.getEffectSwitchPagePosition().observe(getViewLifecycleOwner(), data -> {
            int position = data;
            // Page 1 means HSI mode and any other position means CCT.
            mEffectFragmentViewModel.switchMode(position == 1);
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initListener() {
        mBinding.headerText.setOnClickListener(this);
        mBinding.redoButton.setOnClickListener(this);
        mBinding.resetButton.setOnClickListener(this);
        mBinding.redoButton.setOnLongClickListener(this);
        mBinding.resetButton.setOnLongClickListener(this);
        mBinding.confirmButton.setOnClickListener(this);
        mBinding.undoButton.setOnClickListener(this);
        // Keep the parent from intercepting touches while this area is pressed
        mBinding.sizeLayout.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    break;
                case MotionEvent.ACTION_UP:
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                    break;
                default:
                    break;
            }
            return true;
        });
        mBinding.rangeSeekBar.setOnRangeChangedListener(new OnRangeChangedListener() {

            @Override
            public void onRangeChanged(RangeSeekBar view, float min, float max, boolean isFromUser) {
                // Only the left thumb value is used, rounded to the nearest int; for example, 3.6
                // is sent as rate 4. Programmatic changes from the page observer are ignored.
                if (isFromUser) {
                    mEffectFragmentViewModel.updateRate(mMainViewModel, mContext, Math.round(min));
                }
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {
            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
            }

        });
        // Maps each police-light radio button to its type. Any other id, including the -1 reported
        // when the group is cleared, sends nothing.
        mBinding.groupSecondary.setOnCheckedChangeListener((group, checkedId) -> {
            PoliceLightType type = null;
            if (checkedId == ViewIds.rb_control_red_white) {
                type = PoliceLightType.RedWhite;
            } else if (checkedId == ViewIds.rb_control_blue_white) {
                type = PoliceLightType.BlueWhite;
            } else if (checkedId == ViewIds.rb_control_red_blue) {
                type = PoliceLightType.RedBlue;
            } else if (checkedId == ViewIds.rb_control_red_blue_white) {
                type = PoliceLightType.RedBlueWhite;
            }
            if (type != null) {
                mEffectFragmentViewModel.updatePoliceLight(mMainViewModel, type);
            }
        });
        // The title button means not random and the random button means random; any other id sends
        // nothing.
        mBinding.groupPrimary.setOnCheckedChangeListener((group, checkedId) -> {
            EffectRandomType type = null;
            if (checkedId == ViewIds.rb_color_title) {
                type = EffectRandomType.EffectRandomTypeUnselected;
            } else if (checkedId == ViewIds.rb_color_random) {
                type = EffectRandomType.EffectRandomTypeSelected;
            }
            if (type != null) {
                mEffectFragmentViewModel.updateHsiColorRandom(mMainViewModel, type);
            }
        });
    }

    @Override
    public void initView() {
        mBinding.setLifecycleOwner(this);
        mBinding.setMainViewModel(mMainViewModel);
        mBinding.setEffectViewModel(mEffectFragmentViewModel);
        // The constructor's model takes precedence; otherwise it comes from the arguments, which
        // must then be present. It has to be set before initRvAdapter, which reads the CCT effects
        // from it.
        mEffectFragmentViewModel.setEffectPageModel(effectPageModel != null ? effectPageModel : (EffectPageModel) getArguments().getSerializable(EFFECT_PAGE_MODEL));
        initRvAdapter();
        initOperatingPlatform();
    }

    @Override
    public void initViewModel() {
        // The main and effect view models are activity-scoped, while the device view model is
        // scoped to the required parent fragment.
        mMainViewModel = getActivityScopeViewModel(MainViewModel.class);
        mDeviceFragmentViewModel = getRequireParentFragmentScopeViewModel(DeviceFragmentViewModel.class);
        mEffectFragmentViewModel = getActivityScopeViewModel(EffectFragmentViewModel.class);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == ViewIds.btn_effect_switch) {
            mEffectFragmentViewModel.updateEffectSwitch(mMainViewModel);
        } else if (id == ViewIds.ib_power_button) {
            // The power and shutdown buttons arm the one-shot skip before the on/off update. The
            // first argument tells the two buttons apart, and the second is false for a short
            // press.
            isPageDataChanged = true;
            mMainViewModel.updateSingleDeviceOrGroupOnOffState(false, false);
        } else if (id == ViewIds.ib_shutdown_button) {
            isPageDataChanged = true;
            mMainViewModel.updateSingleDeviceOrGroupOnOffState(true, false);
        } else if (id == ViewIds.btn_color) {
            // Selects the HSI function in the view model before the HSI dialog opens; the expand
            // button opens the full effect dialog instead.
            mEffectFragmentViewModel.selectHsiFunction();
            EffectHsiDialog dialog = EffectHsiDialog.newInstance();
            dialog.show(getChildFragmentManager(), EffectHsiDialog.TAG);
        } else if (id == ViewIds.ib_effect_expand) {
            EffectAllDialog dialog = EffectAllDialog.newInstance();
            dialog.show(getChildFragmentManager(), EffectAllDialog.TAG);
        }
    }

    @Override
    public boolean onLongClick(View view) {
        int id = view.getId();
        if (id == ViewIds.ib_power_button) {
            // Same as the short-press branches, except the second argument is true. Returning true
            // consumes the long press so no click follows it.
            isPageDataChanged = true;
            mMainViewModel.updateSingleDeviceOrGroupOnOffState(false, true);
        } else if (id == ViewIds.ib_shutdown_button) {
            isPageDataChanged = true;
            mMainViewModel.updateSingleDeviceOrGroupOnOffState(true, true);
        }
        return true;
    }

    /**
     * Adds a fixed right offset between horizontal effect items.
     */
    public static class EffectRvAdapterItemDecoration extends RecyclerView.ItemDecoration {

        private final int rightSpace;

        public EffectRvAdapterItemDecoration(int rightSpace) {
            super();
            this.rightSpace = rightSpace;
        }

        @Override
        public void getItemOffsets(@NonNull Rect rect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            if (parent.getAdapter() == null) {
                return;
            }
            // Only the last adapter position gets no gap. For example, with 5 items, positions 0
            // to 3 get rightSpace and position 4 gets 0.
            if (parent.getChildLayoutPosition(view) == parent.getAdapter().getItemCount() - 1) {
                rect.right = 0;
            } else {
                rect.right = rightSpace;
            }
        }

    }

}
