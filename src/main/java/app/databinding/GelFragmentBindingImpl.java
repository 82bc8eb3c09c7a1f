/*
 * Binds the gel fragment layout to two view models that hand out LiveData. The gel view model
 * supplies the page model behind the two function labels. The main view model supplies flags for
 * the divider and the bottom console, whether a device or a group is current, and the main page
 * model holding that device or group. executeBindings registers each LiveData in one of five
 * observer slots as it reads it, and onFieldChange turns a change in slot n into dirty bit 1 << n.
 * The setters use bits 0x20 and 0x40, and full invalidation uses 0x80. The console views are shown
 * or hidden from the on/off state of the current device or group.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.res.ViewIds;

import com.valmelor.colbor.model.DeviceModel;
import com.valmelor.colbor.model.GelPageModel;
import com.valmelor.colbor.model.GroupModel;
import com.valmelor.colbor.model.MainPageModel;
import com.valmelor.colbor.ui.widget.GelView;
import com.valmelor.colbor.ui.widget.OperationBoardView;
import com.valmelor.colbor.ui.widget.RulerView;
import com.valmelor.colbor.ui.widget.WithoutConflictImageView;
import com.valmelor.colbor.ui.widget.WithoutConflictRecyclerView;
import com.valmelor.colbor.viewmodel.GelFragmentViewModel;
import com.valmelor.colbor.viewmodel.MainViewModel;

public class GelFragmentBindingImpl extends FragmentGelBinding {
  @Nullable
  public static final IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 10 to 15 hold id-only views that are never updated here; 16 is the total slot count
    // given to mapBindings.
    sViewsWithIds.put(ViewIds.rv_function, 10);
    sViewsWithIds.put(ViewIds.rulerView, 11);
    sViewsWithIds.put(ViewIds.appCompatImageView2, 12);
    sViewsWithIds.put(ViewIds.rv_preset_value, 13);
    sViewsWithIds.put(ViewIds.gelView, 14);
    sViewsWithIds.put(ViewIds.ib_shutdown_button, 15);
  }

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout panelLayout;

  public long mDirtyFlags = -1L;

  public GelFragmentBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  public GelFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 5 is the number of LiveData slots observed through updateLiveDataRegistration.
    super(bindingComponent, root, 5
        , (AppCompatImageView) bindings[12]
        , (AppCompatImageView) bindings[5]
        , (GelView) bindings[14]
        , (AppCompatImageView) bindings[7]
        , (AppCompatImageButton) bindings[15]
        , (WithoutConflictImageView) bindings[1]
        , (LinearLayoutCompat) bindings[9]
        , (OperationBoardView) bindings[6]
        , (RulerView) bindings[11]
        , (RecyclerView) bindings[10]
        , (WithoutConflictRecyclerView) bindings[13]
        , (AppCompatTextView) bindings[3]
        , (AppCompatTextView) bindings[4]
        , (View) bindings[8]
        );
    this.secondImage.setTag(null);
    this.thirdImage.setTag(null);
    this.previewImage.setTag(null);
    this.containerLayout.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.panelLayout = (ConstraintLayout) bindings[2];
    this.panelLayout.setTag(null);
    this.operationBoardView.setTag(null);
    this.firstLabel.setTag(null);
    this.secondLabel.setTag(null);
    this.divider.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x80 is in every mask tested against the input bits, so a full invalidation reads and
        // registers every LiveData the current state reaches.
        mDirtyFlags = 0x80L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void setGelViewModel(@Nullable GelFragmentViewModel GelViewModel) {
    this.mGelViewModel = GelViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(16);
    super.requestRebind();
  }

  @Override
  public void setMainViewModel(@Nullable MainViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(43);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Each handler marks its bit only for field id 0, the whole-value change a LiveData reports,
    // and returning true makes the base class schedule a rebind; a slot not listed yields false.
    switch (localFieldId) {
      case 0 :
        return onDeviceOrGroupChanged((LiveData) object, fieldId);
      case 1 :
        return onGelPageModelChanged((LiveData) object, fieldId);
      case 2 :
        return onMainPageModelChanged((LiveData) object, fieldId);
      case 3 :
        return onShowGelChanged((LiveData) object, fieldId);
      case 4 :
        return onShowBottomConsoleChanged((LiveData) object, fieldId);
    }
    return false;
  }
  private boolean onDeviceOrGroupChanged(LiveData ViewModelIsDeviceOrGroup, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onGelPageModelChanged(LiveData GelViewModelGelPageModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onMainPageModelChanged(LiveData ViewModelMainPageModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  public final boolean onShowGelChanged(LiveData ViewModelIsShowGel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onShowBottomConsoleChanged(LiveData ViewModelIsShowBottomConsole,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    GelFragmentViewModel gelViewModel = mGelViewModel;
    MainViewModel viewModel = mViewModel;
    String functionValue = null;
    String functionTitle = null;
    int segmentVisibility = 0;
    boolean showBottomConsole = false;
    boolean deviceOrGroup = false;
    boolean groupOnOffMachine = false;
    boolean deviceOnOffMachine = false;
    int onVisibility = 0;
    int offVisibility = 0;

    // 0xA2 combines the gel page slot bit 0x2, the gel view model bit 0x20 and full invalidation
    // 0x80.
    if ((dirtyFlags & 0xA2L) != 0) {
      LiveData gelPageModelData = (gelViewModel) != null ? gelViewModel.getGelPageModel() : null;
      // Registering in slot 1 replaces any earlier observer there, so swapping the view model
      // moves observation to the new LiveData; a null LiveData removes it.
      updateLiveDataRegistration(1, gelPageModelData);
      GelPageModel gelPageModel = (gelPageModelData) != null ? (GelPageModel) gelPageModelData.getValue() : null;
      if ((gelViewModel) != null) {
        // Labels are derived even when the page model is null; with no gel view model both stay
        // null and the labels are cleared.
        functionValue = gelViewModel.getFunctionValue(gelPageModel);
        functionTitle = gelViewModel.getFunctionTitle(gelPageModel);
      }
    }
    // 0xDD gathers every input that affects the divider or the console views: slots 0, 2, 3 and 4,
    // the main view model and full invalidation.
    if ((dirtyFlags & 0xDDL) != 0) {
      if ((dirtyFlags & 0xC8L) != 0) {
        LiveData showGelData = (viewModel) != null ? viewModel.isShowGel() : null;
        updateLiveDataRegistration(3, showGelData);
        // safeUnbox turns a missing Boolean into false, so a null value hides the divider.
        boolean showGel = safeUnbox((showGelData != null) ? (Boolean) showGelData.getValue() : null);
        if(showGel) {
            dirtyFlags |= 0x2000L;
        }
        else {
            dirtyFlags |= 0x1000L;
        }
        segmentVisibility = showGel ? View.VISIBLE : View.GONE;
      }
      if ((dirtyFlags & 0xD5L) != 0) {
        LiveData showBottomConsoleData = (viewModel) != null ? viewModel.isShowBottomConsole() : null;
        updateLiveDataRegistration(4, showBottomConsoleData);
        showBottomConsole = safeUnbox((showBottomConsoleData != null) ? (Boolean) showBottomConsoleData.getValue() : null);
        if(showBottomConsole) {
            // 0x20000 and 0x80000 are set together and mark that both the on and off visibilities
            // must be computed; they exist only in this local copy.
            dirtyFlags |= 0xA0000L;
        }
        else {
            dirtyFlags |= 0x50000L;
        }
      }
    }
    // the device or group state is only read while the bottom console is shown
    if ((dirtyFlags & 0xA0000L) != 0) {
      LiveData deviceOrGroupData = (viewModel) != null ? viewModel.isDeviceOrGroup() : null;
      updateLiveDataRegistration(0, deviceOrGroupData);
      deviceOrGroup = safeUnbox((deviceOrGroupData != null) ? (Boolean) deviceOrGroupData.getValue() : null);
      if(deviceOrGroup) {
          dirtyFlags |= 0x200L;
      }
      else {
          dirtyFlags |= 0x100L;
      }
    }
    // 0x300 is set only by the block above, so the main page model is observed in slot 2 only
    // while the console is shown; 0x100 reads the current group, 0x200 the current device.
    if ((dirtyFlags & 0x300L) != 0) {
      LiveData mainPageModelData = (viewModel) != null ? viewModel.getMainPageModel() : null;
      updateLiveDataRegistration(2, mainPageModelData);
      MainPageModel mainPageModel = (mainPageModelData) != null ? (MainPageModel) mainPageModelData.getValue() : null;
      if ((dirtyFlags & 0x100L) != 0) {
        GroupModel currentGroup = (mainPageModel) != null ? mainPageModel.getCurrentGroup() : null;
        if (currentGroup != null) {
          groupOnOffMachine = currentGroup.isOnOffMachine();
        }
      }
      if ((dirtyFlags & 0x200L) != 0) {
        DeviceModel currentDevice = (mainPageModel) != null ? mainPageModel.getCurrentDevice() : null;
        if (currentDevice != null) {
          deviceOnOffMachine = currentDevice.isOnOffMachine();
        }
      }
    }
    if ((dirtyFlags & 0xA0000L) != 0) {
      // Example: with the console shown, a device selected and its isOnOffMachine true,
      // onVisibility is VISIBLE and offVisibility GONE; false swaps them, as does a null current
      // device, since the state then stays false.
      boolean onOffMachine = deviceOrGroup ? deviceOnOffMachine : groupOnOffMachine;
      if ((dirtyFlags & 0x20000L) != 0) {
        if(onOffMachine) {
            dirtyFlags |= 0x800L;
        }
        else {
            dirtyFlags |= 0x400L;
        }
      }
      // Inside this block 0x20000 is always set, so onVisibility reduces to VISIBLE when the
      // machine state is on and GONE when it is off.
      onVisibility = ((dirtyFlags & 0x20000L) != 0 && !onOffMachine) ? View.GONE : View.VISIBLE;
      if ((dirtyFlags & 0x80000L) != 0) {
        if(onOffMachine) {
            dirtyFlags |= 0x4000L;
        }
        else {
            dirtyFlags |= 0x8000L;
        }
        offVisibility = onOffMachine ? View.GONE : View.VISIBLE;
      }
    }

    if ((dirtyFlags & 0xD5L) != 0) {
      // with the console hidden everything is gone; otherwise the machine state picks the views
      int boardVisibility = showBottomConsole ? onVisibility : View.GONE;
      int containerVisibility = showBottomConsole ? offVisibility : View.GONE;
      // The three images, the panel and the operation board share one visibility, which is the
      // opposite of the container's while the console is shown.
      this.secondImage.setVisibility(boardVisibility);
      this.thirdImage.setVisibility(boardVisibility);
      this.previewImage.setVisibility(boardVisibility);
      this.containerLayout.setVisibility(containerVisibility);
      this.panelLayout.setVisibility(boardVisibility);
      this.operationBoardView.setVisibility(boardVisibility);
    }
    if ((dirtyFlags & 0xA2L) != 0) {
      TextViewBindingAdapter.setText(this.firstLabel, functionTitle);
      TextViewBindingAdapter.setText(this.secondLabel, functionValue);
    }
    if ((dirtyFlags & 0xC8L) != 0) {
      // The divider follows isShowGel alone.
      this.divider.setVisibility(segmentVisibility);
    }
  }
}
