/*
 * Binds an effect control panel to two view models. The effect view model supplies an effect page
 * LiveData, and the main view model supplies device-or-group, main page and bottom-console
 * LiveData. Setters and LiveData callbacks set bits in mDirtyFlags under the object's lock and
 * request a rebind. executeBindings then takes and clears those bits, re-reads only the sources
 * whose bits are set, and writes only the view groups whose masks intersect them. The four
 * LiveData sources occupy observer slots 0 to 3, and onFieldChange routes each slot to its own
 * bit.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.valmelor.colbor.model.DeviceModel;
import com.valmelor.colbor.model.EffectModel;
import com.valmelor.colbor.model.EffectPageModel;
import com.valmelor.colbor.model.FunctionModel;
import com.valmelor.colbor.model.GroupModel;
import com.valmelor.colbor.model.IndicatingColorModel;
import com.valmelor.colbor.model.MainPageModel;
import com.valmelor.colbor.model.enumerate.BottomConsoleType;
import com.valmelor.colbor.model.enumerate.EffectRandomType;
import com.valmelor.colbor.ui.BindingAdapters;
import com.valmelor.colbor.ui.widget.OperationBoardView;
import com.valmelor.colbor.ui.widget.RulerView;
import com.valmelor.colbor.ui.widget.WithoutConflictRecyclerView;
import com.valmelor.colbor.ui.widget.seekbar.RangeSeekBar;
import com.valmelor.colbor.viewmodel.EffectFragmentViewModel;
import com.valmelor.colbor.viewmodel.MainViewModel;

import java.util.List;

import app.res.DrawableResources;
import app.res.StringResources;
import app.res.ViewIds;

public class EffectFragmentBinding
  extends EffectPanelBinding
{
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps view ids to binding slots 16 to 32 so mapBindings can find those views; this binding
   * never writes to them, only hands them to the superclass.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  public final ConstraintLayout rateLayout;
  public final ConstraintLayout beaconLayout;
  public final ConstraintLayout seekBarLayout;
  /**
   * Bit meanings are 0x1 device-or-group, 0x2 main page model, 0x4 bottom console, 0x8 effect
   * page, 0x10 effect view model setter, 0x20 main view model setter and 0x40 invalidateAll.
   * Higher bits are added during executeBindings from branch results. The initial -1 is replaced
   * by the constructor's invalidateAll.
   */
  public long mDirtyFlags = -1L;
  public final ConstraintLayout rootLayout;
  
  static
  {
    sViewsWithIds.put(ViewIds.rv_function, 16);
    sViewsWithIds.put(ViewIds.ll_effect_select, 17);
    sViewsWithIds.put(ViewIds.ib_effect_expand, 18);
    sViewsWithIds.put(ViewIds.OperationBoardView, 19);
    sViewsWithIds.put(ViewIds.ib_power_button, 20);
    sViewsWithIds.put(ViewIds.rulerView, 21);
    sViewsWithIds.put(ViewIds.appCompatImageView2, 22);
    sViewsWithIds.put(ViewIds.rv_preset_value, 23);
    sViewsWithIds.put(ViewIds.sb_rate, 24);
    sViewsWithIds.put(ViewIds.rv_rate_preset_value, 25);
    sViewsWithIds.put(ViewIds.btn_police_light, 26);
    sViewsWithIds.put(ViewIds.rg_police_light, 27);
    sViewsWithIds.put(ViewIds.rb_control_red_white, 28);
    sViewsWithIds.put(ViewIds.rb_control_blue_white, 29);
    sViewsWithIds.put(ViewIds.rb_control_red_blue, 30);
    sViewsWithIds.put(ViewIds.rb_control_red_blue_white, 31);
    sViewsWithIds.put(ViewIds.ib_shutdown_button, 32);
  }
  
  public EffectFragmentBinding(DataBindingComponent bindingComponent, View root)
  {
    // 33 slots: slot 0 is the root, slots 1 to 15 are views this binding writes or passes up, and
    // slots 16 to 32 come from sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
  }
  
  public EffectFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // The 4 is the number of LiveData observer slots, matching the ids 0 to 3 used with
    // updateLiveDataRegistration and onFieldChange.
    super(bindingComponent, root, 4, (OperationBoardView)bindings[19], (AppCompatImageView)bindings[22], (MaterialButton)bindings[10], (AppCompatTextView)bindings[1], (MaterialButton)bindings[26], (AppCompatImageButton)bindings[18], (AppCompatImageButton)bindings[20], (AppCompatImageButton)bindings[32], (ConstraintLayout)bindings[17], (LinearLayoutCompat)bindings[3], (LinearLayoutCompat)bindings[4], (LinearLayoutCompat)bindings[15], (MaterialRadioButton)bindings[11], (MaterialRadioButton)bindings[9], (MaterialRadioButton)bindings[29], (MaterialRadioButton)bindings[30], (MaterialRadioButton)bindings[31], (MaterialRadioButton)bindings[28], (RadioGroup)bindings[8], (RadioGroup)bindings[27], (RulerView)bindings[21], (WithoutConflictRecyclerView)bindings[2], (RecyclerView)bindings[16], (WithoutConflictRecyclerView)bindings[23], (WithoutConflictRecyclerView)bindings[25], (RangeSeekBar)bindings[24], (AppCompatTextView)bindings[13], (AppCompatTextView)bindings[6], (AppCompatTextView)bindings[7]);
    // Resets the tag of each view the binding writes to null once it has been mapped.
    this.confirmButton.setTag(null);
    this.headerText.setTag(null);
    this.toolbarLayout.setTag(null);
    this.sizeLayout.setTag(null);
    this.colorLayout.setTag(null);
    this.rootLayout = ((ConstraintLayout)bindings[0]);
    this.rootLayout.setTag(null);
    this.rateLayout = ((ConstraintLayout)bindings[12]);
    this.rateLayout.setTag(null);
    this.beaconLayout = ((ConstraintLayout)bindings[14]);
    this.beaconLayout.setTag(null);
    this.seekBarLayout = ((ConstraintLayout)bindings[5]);
    this.seekBarLayout.setTag(null);
    this.radioOne.setTag(null);
    this.radioTwo.setTag(null);
    this.groupPrimary.setTag(null);
    this.effectList.setTag(null);
    this.valueLabel.setTag(null);
    this.minLabel.setTag(null);
    this.maxLabel.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  /**
   * Handles observer slot 0. A LiveData change arrives with fieldId 0 and sets bit 0x1; any other
   * id returns false and schedules nothing.
   */
  private boolean onDeviceOrGroupChanged(LiveData data, int fieldId)
  {
    if (fieldId == 0) {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x1L;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Same pattern for slot 3, setting bit 0x8.
   */
  public final boolean onEffectPageModelChanged(LiveData data, int fieldId)
  {
    if (fieldId == 0) {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x8L;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Same pattern for slot 1, setting bit 0x2.
   */
  private boolean onMainPageModelChanged(LiveData data, int fieldId)
  {
    if (fieldId == 0) {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x2L;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Same pattern for slot 2, setting bit 0x4.
   */
  private boolean onShowBottomConsoleChanged(LiveData data, int fieldId)
  {
    if (fieldId == 0) {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x4L;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Runs in three phases: compute values from the effect page, then from the main view model's
   * LiveData, then write only the view groups whose masks match the pending bits.
   */
  @Override
  public void executeBindings()
  {
    long dirtyFlags;
    synchronized (this)
    {
      // Taking and clearing the bits under the lock means a change that arrives while views are
      // being written sets fresh bits for another pass instead of being lost.
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    EffectFragmentViewModel effectViewModel = this.effectViewModel;
    MainViewModel mainViewModel = this.mainViewModel;
    // 0x58 combines 0x8, 0x10 and 0x40: a change to the effect page data, a new effect view model,
    // or a full invalidate.
    long effectDirtyFlags = dirtyFlags & 0x58L;
    int selectEffectIndex;
    String startStopText;
    Drawable startStopDrawable;
    int rateVisibility;
    int color;
    int randomVisibility;
    int checkedColorButtonId;
    String hueSatText;
    int beaconVisibility;
    int seekBarVisibility;
    int hueSatVisibility;
    String functionValueText;
    String functionTitle;
    if (effectDirtyFlags != 0L)
    {
      LiveData effectPageModelData;
      if (effectViewModel != null) {
        effectPageModelData = effectViewModel.getEffectPageModel();
      } else {
        effectPageModelData = null;
      }
      // Re-registers slot 3 on every pass so observation follows whatever LiveData the view model
      // now returns; a null LiveData drops the observer.
      updateLiveDataRegistration(3, effectPageModelData);
      EffectPageModel effectPageModel;
      if (effectPageModelData != null) {
        effectPageModel = (EffectPageModel)effectPageModelData.getValue();
      } else {
        effectPageModel = null;
      }
      boolean startEffect;
      List<EffectModel> hsiEffectModels;
      if (effectPageModel != null)
      {
        startEffect = effectPageModel.isStartEffect();
        hsiEffectModels = effectPageModel.getHsiEffectModels();
        selectEffectIndex = effectPageModel.getSelectEffectIndex();
      }
      else
      {
        hsiEffectModels = null;
        selectEffectIndex = 0;
        startEffect = false;
      }
      if (effectDirtyFlags != 0L)
      {
        if (startEffect) {
          dirtyFlags |= 17408L;
        } else {
          dirtyFlags |= 8704L;
        }
      }
      BottomConsoleType bottomConsoleType;
      int functionValue;
      if (effectViewModel != null)
      {
        functionTitle = effectViewModel.getFunctionTitle(effectPageModel);
        functionValue = effectViewModel.getFunctionValue(effectPageModel);
        bottomConsoleType = effectViewModel.getBottomConsoleType(effectPageModel);
      }
      else
      {
        bottomConsoleType = null;
        functionTitle = null;
        functionValue = 0;
      }
      // While an effect is running the header shows the stop text and drawable, otherwise start. A
      // null page model leaves startEffect false, so it shows start.
      startStopText = this.headerText.getResources().getString(startEffect ? StringResources.stop : StringResources.start);
      startStopDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.headerText.getContext(), startEffect ? DrawableResources.btn_peripheral_detail_light_effect_stop : DrawableResources.btn_peripheral_detail_light_effect_start);
      // For example a function value of 75 becomes "75".
      functionValueText = "" + functionValue;
      // Each flag compares against a different enum value, so at most one is true. A null console
      // type makes all four false, and every panel then gets 8.
      boolean isSeekBar = bottomConsoleType == BottomConsoleType.SeekBar;
      boolean isHueAndSat = bottomConsoleType == BottomConsoleType.HUEAndSAT;
      boolean isRate = bottomConsoleType == BottomConsoleType.Rate;
      boolean isBeacon = bottomConsoleType == BottomConsoleType.Beacon;
      if ((dirtyFlags & 0x58L) != 0L)
      {
        if (isSeekBar) {
          dirtyFlags |= 16777216L;
        } else {
          dirtyFlags |= 8388608L;
        }
      }
      if ((dirtyFlags & 0x58L) != 0L)
      {
        if (isHueAndSat) {
          dirtyFlags |= 1048576L;
        } else {
          dirtyFlags |= 524288L;
        }
      }
      if ((dirtyFlags & 0x58L) != 0L)
      {
        if (isRate) {
          dirtyFlags |= 1073741824L;
        } else {
          dirtyFlags |= 536870912L;
        }
      }
      if ((dirtyFlags & 0x58L) != 0L)
      {
        if (isBeacon) {
          dirtyFlags |= 4194304L;
        } else {
          dirtyFlags |= 2097152L;
        }
      }
      EffectModel selectedEffect;
      if (hsiEffectModels != null) {
        // getFromList returns null when the index is outside the list, and then every value
        // derived from the selected effect falls back to its default.
        selectedEffect = (EffectModel)ViewDataBinding.getFromList(hsiEffectModels, selectEffectIndex);
      } else {
        selectedEffect = null;
      }
      // 0 and 8 are View.VISIBLE and View.GONE.
      if (isSeekBar) {
        seekBarVisibility = 0;
      } else {
        seekBarVisibility = 8;
      }
      if (isHueAndSat) {
        hueSatVisibility = 0;
      } else {
        hueSatVisibility = 8;
      }
      if (isRate) {
        rateVisibility = 0;
      } else {
        rateVisibility = 8;
      }
      if (isBeacon) {
        beaconVisibility = 0;
      } else {
        beaconVisibility = 8;
      }
      List<FunctionModel> functionModels;
      if (selectedEffect != null) {
        functionModels = selectedEffect.getFunctionModels();
      } else {
        functionModels = null;
      }
      FunctionModel firstFunction;
      if (functionModels != null) {
        // Only the first function of the selected effect feeds the colour, hue, saturation and
        // random values.
        firstFunction = (FunctionModel)ViewDataBinding.getFromList(functionModels, 0);
      } else {
        firstFunction = null;
      }
      IndicatingColorModel colorModel;
      if (firstFunction != null) {
        colorModel = firstFunction.getColorModel();
      } else {
        colorModel = null;
      }
      EffectRandomType effectRandomType;
      int sat;
      int hue;
      boolean random;
      if (colorModel != null)
      {
        hue = colorModel.getHue();
        effectRandomType = colorModel.getEffectRandomType();
        sat = colorModel.getSat();
        random = colorModel.isRandom();
        color = colorModel.getColor();
      }
      else
      {
        effectRandomType = null;
        hue = 0;
        random = false;
        sat = 0;
        color = 0;
      }
      if ((dirtyFlags & 0x58L) != 0L)
      {
        if (random) {
          dirtyFlags |= 4096L;
        } else {
          dirtyFlags |= 2048L;
        }
      }
      String hueText = this.radioTwo.getResources().getString(StringResources.hue) + ": " + hue;
      boolean randomUnselected = effectRandomType == EffectRandomType.EffectRandomTypeUnselected;
      if (random) {
        randomVisibility = 0;
      } else {
        randomVisibility = 8;
      }
      if ((dirtyFlags & 0x58L) != 0L)
      {
        if (randomUnselected) {
          dirtyFlags |= 67108864L;
        } else {
          dirtyFlags |= 33554432L;
        }
      }
      String hueSpacedText = hueText + "    ";
      // Only the unselected random type checks rb_color_title; any other type, including null,
      // checks rb_color_random.
      if (randomUnselected) {
        checkedColorButtonId = ViewIds.rb_color_title;
      } else {
        checkedColorButtonId = ViewIds.rb_color_random;
      }
      // Example: hue 200 and saturation 60 give the hue label, ": 200", four spaces, the
      // saturation label and ": 60%".
      hueSatText = hueSpacedText + this.radioTwo.getResources().getString(StringResources.saturation) + ": " + sat + "%";
    }
    else
    {
      // These defaults never reach a view, because the writes below check the same 0x58 mask.
      beaconVisibility = 0;
      functionValueText = null;
      hueSatText = null;
      seekBarVisibility = 0;
      hueSatVisibility = 0;
      functionTitle = null;
      startStopText = null;
      rateVisibility = 0;
      selectEffectIndex = 0;
      startStopDrawable = null;
      randomVisibility = 0;
      checkedColorButtonId = 0;
      color = 0;
    }
    boolean isDevice;
    int bottomConsoleVisibility;
    // 0x67 is the union of 0x63 (device-or-group, main page, main view model, invalidate) and 0x64
    // (bottom console, main view model, invalidate).
    if ((dirtyFlags & 0x67L) != 0L)
    {
      long deviceOrGroupDirtyFlags = dirtyFlags & 0x63L;
      if (deviceOrGroupDirtyFlags != 0L)
      {
        LiveData deviceOrGroup;
        if (mainViewModel != null) {
          deviceOrGroup = mainViewModel.isDeviceOrGroup();
        } else {
          deviceOrGroup = null;
        }
        updateLiveDataRegistration(0, deviceOrGroup);
        // safeUnbox turns a null Boolean into false, so a missing LiveData or an unset value is
        // treated as a group.
        isDevice = ViewDataBinding.safeUnbox(deviceOrGroup != null ? (Boolean)deviceOrGroup.getValue() : null);
        if (deviceOrGroupDirtyFlags != 0L)
        {
          // These bits gate the next block: 0x10000000 makes it read the current device and
          // 0x8000000 the current group, so only one of them is read per pass.
          if (isDevice) {
            dirtyFlags |= 0x10000000L;
          } else {
            dirtyFlags |= 0x8000000L;
          }
        }
      }
      else
      {
        isDevice = false;
      }
      long bottomConsoleDirtyFlags = dirtyFlags & 0x64L;
      if (bottomConsoleDirtyFlags != 0L)
      {
        LiveData showBottomConsole;
        if (mainViewModel != null) {
          showBottomConsole = mainViewModel.isShowBottomConsole();
        } else {
          showBottomConsole = null;
        }
        updateLiveDataRegistration(2, showBottomConsole);
        boolean show = ViewDataBinding.safeUnbox(showBottomConsole != null ? (Boolean)showBottomConsole.getValue() : null);
        if (bottomConsoleDirtyFlags != 0L)
        {
          if (show) {
            dirtyFlags |= 256L;
          } else {
            dirtyFlags |= 128L;
          }
        }
        if (!show) {
          bottomConsoleVisibility = 8;
        } else {
          bottomConsoleVisibility = 0;
        }
      }
      else
      {
        bottomConsoleVisibility = 0;
      }
    }
    else
    {
      bottomConsoleVisibility = 0;
      isDevice = false;
    }
    boolean groupOnOffMachine;
    boolean deviceOnOffMachine;
    // Only reached when a 0x63 bit was pending, since only that branch sets these bits. That
    // includes bit 0x2, so a main page change re-reads both isDevice and the page model registered
    // in slot 1.
    if ((dirtyFlags & 0x18000000L) != 0L)
    {
      LiveData mainPageModelData;
      if (mainViewModel != null) {
        mainPageModelData = mainViewModel.getMainPageModel();
      } else {
        mainPageModelData = null;
      }
      updateLiveDataRegistration(1, mainPageModelData);
      MainPageModel mainPageModel;
      if (mainPageModelData != null) {
        mainPageModel = (MainPageModel)mainPageModelData.getValue();
      } else {
        mainPageModel = null;
      }
      if ((dirtyFlags & 0x8000000L) != 0L)
      {
        GroupModel currentGroup;
        if (mainPageModel != null) {
          currentGroup = mainPageModel.getCurrentGroup();
        } else {
          currentGroup = null;
        }
        if (currentGroup != null) {
          groupOnOffMachine = currentGroup.isOnOffMachine();
        } else {
          groupOnOffMachine = false;
        }
      }
      else
      {
        groupOnOffMachine = false;
      }
      if ((dirtyFlags & 0x10000000L) != 0L)
      {
        DeviceModel currentDevice;
        if (mainPageModel != null) {
          currentDevice = mainPageModel.getCurrentDevice();
        } else {
          currentDevice = null;
        }
        if (currentDevice != null) {
          deviceOnOffMachine = currentDevice.isOnOffMachine();
        } else {
          deviceOnOffMachine = false;
        }
      }
      else
      {
        deviceOnOffMachine = false;
      }
    }
    else
    {
      deviceOnOffMachine = false;
      groupOnOffMachine = false;
    }
    long powerDirtyFlags = dirtyFlags & 0x63L;
    int poweredOffVisibility;
    int poweredOnVisibility;
    if (powerDirtyFlags != 0L)
    {
      // a single device reports its own power state, otherwise the current group's
      boolean onOffMachine = isDevice ? deviceOnOffMachine : groupOnOffMachine;
      if (powerDirtyFlags != 0L)
      {
        if (onOffMachine) {
          dirtyFlags |= 327680L;
        } else {
          dirtyFlags |= 163840L;
        }
      }
      // Example: a device that is switched on shows sizeLayout and hides colorLayout. A
      // powered-off or missing device or group does the reverse.
      poweredOffVisibility = onOffMachine ? 8 : 0;
      poweredOnVisibility = onOffMachine ? 0 : 8;
    }
    else
    {
      poweredOnVisibility = 0;
      poweredOffVisibility = 0;
    }
    if ((dirtyFlags & 0x58L) != 0L)
    {
      // setBackgroundTintList exists only from API 21, so on older releases the confirm button
      // keeps its existing tint.
      if (ViewDataBinding.getBuildSdkInt() >= 21) {
        this.confirmButton.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(color));
      }
      androidx.databinding.adapters.TextViewBindingAdapter.setDrawableTop(this.headerText, startStopDrawable);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerText, startStopText);
      this.rateLayout.setVisibility(rateVisibility);
      this.beaconLayout.setVisibility(beaconVisibility);
      this.seekBarLayout.setVisibility(seekBarVisibility);
      this.radioOne.setVisibility(randomVisibility);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.radioTwo, hueSatText);
      androidx.databinding.adapters.RadioGroupBindingAdapter.setCheckedButton(this.groupPrimary, checkedColorButtonId);
      this.groupPrimary.setVisibility(hueSatVisibility);
      BindingAdapters.smoothScrollToPosition(this.effectList, selectEffectIndex);
      // valueLabel and minLabel both receive the function title, and maxLabel receives the numeric
      // value text.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueLabel, functionTitle);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.minLabel, functionTitle);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.maxLabel, functionValueText);
    }
    // Guarded by 0x64, so a device-or-group change alone leaves the toolbar visibility untouched.
    if ((dirtyFlags & 0x64L) != 0L) {
      this.toolbarLayout.setVisibility(bottomConsoleVisibility);
    }
    if ((dirtyFlags & 0x63L) != 0L)
    {
      this.sizeLayout.setVisibility(poweredOnVisibility);
      this.colorLayout.setVisibility(poweredOffVisibility);
    }
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.mDirtyFlags == 0L) {
        return false;
      }
    }
    return true;
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // 64 is bit 0x40, which lies in all three write masks, so one pass rewrites every view
      // group. It replaces any pending bits, since 0x40 already covers each block.
      this.mDirtyFlags = 64L;
    }
    requestRebind();
  }
  
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    // localFieldId is the slot number given to updateLiveDataRegistration; any other id returns
    // false.
    if (localFieldId == 0) {
      return onDeviceOrGroupChanged((LiveData)object, fieldId);
    }
    if (localFieldId == 1) {
      return onMainPageModelChanged((LiveData)object, fieldId);
    }
    if (localFieldId == 2) {
      return onShowBottomConsoleChanged((LiveData)object, fieldId);
    }
    if (localFieldId == 3) {
      return onEffectPageModelChanged((LiveData)object, fieldId);
    }
    return false;
  }
  
  @Override
  public void setEffectViewModel(EffectFragmentViewModel effectViewModel)
  {
    // Bit 0x10 reruns the effect block, which re-reads the new model's page LiveData and moves the
    // slot 3 observer to it. notifyPropertyChanged informs listeners of this variable, and
    // requestRebind schedules executeBindings.
    this.effectViewModel = effectViewModel;
    synchronized (this)
    {
      this.mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }
  
  @Override
  public void setMainViewModel(MainViewModel mainViewModel)
  {
    // Bit 0x20 lies in both 0x63 and 0x64, so the next pass re-reads and re-registers both of the
    // new view model's LiveData sources and, through the device bits, its main page model.
    this.mainViewModel = mainViewModel;
    synchronized (this)
    {
      this.mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(43);
    super.requestRebind();
  }
}
