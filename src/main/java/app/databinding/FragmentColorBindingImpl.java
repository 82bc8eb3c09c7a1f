/*
 * Binds a frame layout that hosts three included color pages and shows at most one of them, chosen
 * by the device view model's page-position LiveData. Three of the setters store a view model, set
 * a dirty bit in pendingFlags and request a rebind. executeBindings then takes and clears those
 * bits under a lock, pushes the main and color view models into all three includes, sets their
 * root visibilities and finally runs each include's own bindings. Change callbacks from the
 * includes and the LiveData arrive through onFieldChange, which maps each local field id to one
 * dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.valmelor.colbor.viewmodel.ColorFragmentViewModel;
import com.valmelor.colbor.viewmodel.DeviceFragmentViewModel;
import com.valmelor.colbor.viewmodel.MainViewModel;

public class FragmentColorBindingImpl extends FragmentColorBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Sized 4 to match the binding slots: the root plus three includes.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The root view at index 0 contains the three included layouts, which mapBindings places
        // in binding slots 1, 2 and 3.
        sIncludes.setIncludes(0, new String[] { "fragment_color_adjust", "fragment_color_disk", "fragment_color_camera" }, new int[] { 1, 2, 3 }, new int[] { app.res.LayoutIds.fragment_color_adjust, app.res.LayoutIds.fragment_color_disk, app.res.LayoutIds.fragment_color_camera });
        // No other views carry ids, so the root and the three includes are the only entries
        // mapBindings fills.
        sViewsWithIds = null;
    }

    public final FrameLayout rootLayout;
    /**
     * Dirty bits: 0x1, 0x2 and 0x8 come from the includes, 0x4 from the page-position LiveData,
     * 0x10, 0x20 and 0x40 from the device, color and main view model setters, and 0x100 from
     * invalidateAll. The -1 start is overwritten by invalidateAll in the constructor.
     */
    public long pendingFlags = -1;
    public FragmentColorBindingImpl(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 4, sIncludes, sViewsWithIds));
    }

    public FragmentColorBindingImpl(DataBindingComponent component,
                                  View view,
                                  Object[] bindings) {
        // Slot 1 is cast to ColorFragmentBinding, slot 3 to ColorAdjustBinding and slot 2 to
        // FragmentColorDiskBinding, so reordering the includes breaks these casts.
        super(component, view, 4, (ColorFragmentBinding) bindings[1], (ColorAdjustBinding) bindings[3], (FragmentColorDiskBinding) bindings[2]);
        // Linking each include as contained routes its rebind requests through this binding, so
        // they run in this binding's executeBindings pass.
        setContainedBinding(mColorPage);
        setContainedBinding(mColorToolbar);
        setContainedBinding(mColorGrid);
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the tag mapBindings used to find the root; setRootTag then marks the view as
        // owned by this binding.
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Sets the full-invalidation bit so the first pass computes visibility and pushes all view
        // models, even if every one is still null.
        invalidateAll();
    }

    /**
     * A fieldId of 0 means every property of the include changed; only that case sets bit 0x1 and
     * returns true, which makes the framework request a rebind. Any other id returns false.
     */
    public final boolean onAdjustChanged(ColorFragmentBinding binding, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    pendingFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    /**
     * Same pattern for local field 1, setting bit 0x2.
     */
    public final boolean onDiskChanged(FragmentColorDiskBinding binding, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    pendingFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    /**
     * Same pattern for the ColorAdjustBinding include on local field 3, setting bit 0x8.
     */
    public final boolean onCameraChanged(ColorAdjustBinding binding, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    pendingFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }

    /**
     * Fires when the page-position LiveData emits; bit 0x4 is part of mask 0x114, so the next pass
     * recomputes which include is visible.
     */
    private boolean onColorSwitchChanged(LiveData liveData, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    pendingFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onAdjustChanged((ColorFragmentBinding) object, fieldId);
            case 1 :
                return onDiskChanged((FragmentColorDiskBinding) object, fieldId);
            case 2 :
                return onColorSwitchChanged((LiveData) object, fieldId);
            case 3 :
                return onCameraChanged((ColorAdjustBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passes the owner to each include too; without an owner the LiveData registered in
        // executeBindings is not observed, and page switches would not update visibility.
        super.setLifecycleOwner(lifecycleOwner);
        mColorPage.setLifecycleOwner(lifecycleOwner);
        mColorGrid.setLifecycleOwner(lifecycleOwner);
        mColorToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setColorFragmentViewModel(ColorFragmentViewModel ColorFragmentViewModel) {
        // Stores the model and marks bit 0x20; notifyPropertyChanged tells observers of this
        // binding about the variable, and requestRebind schedules executeBindings, which forwards
        // the model to all three includes.
        this.mColorFragmentViewModel = ColorFragmentViewModel;
        synchronized(this) {
            pendingFlags |= 0x20L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setDeviceFragmentViewModel(DeviceFragmentViewModel deviceFragmentViewModel) {
        // Bit 0x10 falls in mask 0x114, so a new device model makes the next pass re-read its
        // page-position LiveData and re-register the observer on slot 2.
        this.mDeviceFragmentViewModel = deviceFragmentViewModel;
        synchronized(this) {
            pendingFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setSelectedFlag(Boolean SelectedFlag) {
        // Only stores the value: no dirty bit, notification or rebind follows, and executeBindings
        // does not read it.
        this.mSelectedFlag = SelectedFlag;
    }

    @Override
    public void setMainViewModel(MainViewModel MainViewModel) {
        // Bit 0x40 falls in mask 0x140, which forwards the main model to all three includes on the
        // next pass.
        this.mMainViewModel = MainViewModel;
        synchronized(this) {
            pendingFlags |= 0x40L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Copying and zeroing the flags inside the lock means setters called during this pass mark
        // bits for a later pass instead of being lost.
        long pendingFlags = 0;
        synchronized(this) {
            pendingFlags = this.pendingFlags;
            this.pendingFlags = 0;
        }
        // The fields are read once into locals, so the whole pass uses one consistent set of view
        // models.
        DeviceFragmentViewModel deviceFragmentViewModel = mDeviceFragmentViewModel;
        ColorFragmentViewModel ColorFragmentViewModel = mColorFragmentViewModel;
        MainViewModel MainViewModel = mMainViewModel;
        Integer colorSwitchPagePositionGet = null;
        LiveData colorSwitchPagePosition = null;
        int colorPageVisibility = 0;
        int colorToolbarVisibility = 0;
        int colorGridVisibility = 0;

        // Mask 0x114 means invalidateAll, a device-model change or a LiveData emission.
        if ((pendingFlags & 0x114L) != 0) {
                if (deviceFragmentViewModel != null) {
                    // read deviceFragmentViewModel.colorSwitchPagePosition
                    colorSwitchPagePosition = deviceFragmentViewModel.getColorSwitchPagePosition();
                }
                // Called even with null, so switching to a null device model drops the observer on
                // the old LiveData.
                updateLiveDataRegistration(2, colorSwitchPagePosition);


                if (colorSwitchPagePosition != null) {
                    // read deviceFragmentViewModel.colorSwitchPagePosition.getValue()
                    colorSwitchPagePositionGet = (Integer) colorSwitchPagePosition.getValue();
                }

                // only the include matching the page position (0 adjust, 1 disk, 2 camera) is shown
                int pagePosition = safeUnbox(colorSwitchPagePositionGet);
                // safeUnbox turns a null Integer into 0, so a missing model, LiveData or value
                // shows the include at position 0. Example: a value of 2 makes showColorToolbar
                // true and the other two false; a value of 3 or more, or a negative one, hides all
                // three.
                boolean showColorGrid = pagePosition == 1;
                boolean showColorPage = pagePosition == 0;
                boolean showColorToolbar = pagePosition == 2;
            // These bits mark the chosen branch on the local copy only; the field was already
            // cleared above.
            if((pendingFlags & 0x114L) != 0) {
                if(showColorGrid) {
                        pendingFlags |= 0x4000L;
                }
                else {
                        pendingFlags |= 0x2000L;
                }
            }
            if((pendingFlags & 0x114L) != 0) {
                if(showColorPage) {
                        pendingFlags |= 0x1000L;
                }
                else {
                        pendingFlags |= 0x800L;
                }
            }
            if((pendingFlags & 0x114L) != 0) {
                if(showColorToolbar) {
                        pendingFlags |= 0x400L;
                }
                else {
                        pendingFlags |= 0x200L;
                }
            }
                // GONE rather than INVISIBLE, so hidden includes take no space in the frame
                // layout.
                colorGridVisibility = showColorGrid ? View.VISIBLE : View.GONE;
                colorPageVisibility = showColorPage ? View.VISIBLE : View.GONE;
                colorToolbarVisibility = showColorToolbar ? View.VISIBLE : View.GONE;
        }

        if ((pendingFlags & 0x140L) != 0) {
            // Mask 0x140 means invalidateAll or setMainViewModel; all three includes get the same
            // instance, possibly null.
            this.mColorPage.setMainViewModel(MainViewModel);
            this.mColorToolbar.setMainViewModel(MainViewModel);
            this.mColorGrid.setMainViewModel(MainViewModel);
        }
        if ((pendingFlags & 0x120L) != 0) {
            // Mask 0x120 means invalidateAll or setColorFragmentViewModel; mColorToolbar takes the
            // model through setColorViewModel, the other two through setColorFragmentViewModel.
            this.mColorPage.setColorFragmentViewModel(ColorFragmentViewModel);
            this.mColorToolbar.setColorViewModel(ColorFragmentViewModel);
            this.mColorGrid.setColorFragmentViewModel(ColorFragmentViewModel);
        }
        if ((pendingFlags & 0x114L) != 0) {
            // Visibility is set on each include's root view, since the include has no separate
            // container in this layout.
            this.mColorPage.getRoot().setVisibility(colorPageVisibility);
            this.mColorToolbar.getRoot().setVisibility(colorToolbarVisibility);
            this.mColorGrid.getRoot().setVisibility(colorGridVisibility);
        }
        // Runs after the new values were pushed above, so each include binds them in this same
        // pass.
        ViewDataBinding.executeBindingsOn(this.mColorPage);
        ViewDataBinding.executeBindingsOn(this.mColorGrid);
        ViewDataBinding.executeBindingsOn(this.mColorToolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding or any include has some, so a pending-bindings
        // check does not skip work when only an include is dirty.
        synchronized(this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        if (mColorPage.hasPendingBindings()) {
            return true;
        }
        if (mColorGrid.hasPendingBindings()) {
            return true;
        }
        if (mColorToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, since 0x100 alone selects every branch in executeBindings.
            pendingFlags = 0x100L;
        }
        // Each include is invalidated too, so it rebinds fully when run from executeBindings.
        mColorPage.invalidateAll();
        mColorGrid.invalidateAll();
        mColorToolbar.invalidateAll();
        requestRebind();
    }

}
