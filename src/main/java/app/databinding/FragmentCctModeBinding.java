/*
 * Binds the CCT mode fragment layout, whose FrameLayout root wraps two included bindings. It
 * forwards the main and CCT mode view models to both includes. It forwards the mode flag and the
 * brightness, CCT, hue, saturation and CCT range values to includeCamera only, and shows one
 * include at a time based on the device view model's cctSwitchPagePosition LiveData. Setters
 * record bits in dirtyFlags and request a rebind; executeBindings snapshots and clears them,
 * applies the matching groups and then runs both includes. invalidateAll in the constructor sets
 * the full-rebind bit 0x2000, so the first pass applies every value.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.res.LayoutIds;

import com.valmelor.colbor.viewmodel.CctModeFragmentViewModel;
import com.valmelor.colbor.viewmodel.DeviceFragmentViewModel;
import com.valmelor.colbor.viewmodel.MainViewModel;

/**
 * Binds the CCT mode fragment. It shows either the adjust include (includeOperatingPlatform) or the
 * camera include (includeCamera), chosen by the device view model's page position.
 */
public class FragmentCctModeBinding extends DeviceCctFragmentBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Both includes sit directly in the root view at slot 0 and fill slots 1 and 2, in the
        // order of the names and layout ids.
        sIncludes.setIncludes(
            0,
            new String[]{"fragment_cct_mode_adjust", "fragment_cct_mode_camera"},
            new int[]{1, 2},
            new int[]{LayoutIds.fragment_cct_mode_adjust, LayoutIds.fragment_cct_mode_camera});
        // Only the root and the includes are captured, so no id table is needed.
        sViewsWithIds = null;
    }

    public final FrameLayout frameRoot;
    /**
     * Bits of pending changes, guarded by synchronized(this): 0x1 includeCamera, 0x2 the page
     * LiveData, 0x4 includeOperatingPlatform, 0x8 cctModeViewModel, 0x10 minCctValue, 0x20
     * cctModeEnabled, 0x40 deviceViewModel, 0x80 the value from setCameraCct, 0x100 maxCctValue,
     * 0x200 saturationValue, 0x400 hueValue, 0x800 cctValue, 0x1000 mainViewModel and 0x2000 a
     * full rebind.
     */
    public long dirtyFlags = -1L;

    public FragmentCctModeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public FragmentCctModeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the local observable field count, matching ids 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3, (CctModeBinding) bindings[1], (CctModeFragmentBinding) bindings[2]);
        // Contained bindings route their own rebind requests through this binding.
        setContainedBinding(this.includeOperatingPlatform);
        setContainedBinding(this.includeCamera);
        this.frameRoot = (FrameLayout) bindings[0];
        this.frameRoot.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeIncludeCamera((CctModeFragmentBinding) object, fieldId);
            case 1:
                return onChangeCctSwitchPagePosition((LiveData<Integer>) object, fieldId);
            case 2:
                return onChangeIncludeAdjust((CctModeBinding) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passes the owner to both includes so LiveData they observe follows the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.includeOperatingPlatform.setLifecycleOwner(lifecycleOwner);
        this.includeCamera.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setCameraCct(Integer brightnessValue) {
        // The value is stored in brightnessValue, and bit 0x80 feeds brightnessFlag, so it reaches
        // includeCamera through setBrightness.
        this.brightnessValue = brightnessValue;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setCctValue(Integer cctValue) {
        this.cctValue = cctValue;
        synchronized (this) {
            dirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setCctModeViewModel(CctModeFragmentViewModel cctModeViewModel) {
        this.cctModeViewModel = cctModeViewModel;
        synchronized (this) {
            // 0x8 is read by receiveFlag (0x2008), which sends the model to both includes.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setDeviceViewModel(DeviceFragmentViewModel deviceViewModel) {
        this.deviceViewModel = deviceViewModel;
        synchronized (this) {
            // 0x40 is part of reqFlags (0x2042), so a new device view model re-registers the page
            // LiveData and redoes visibility.
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setCctModeEnabled(Boolean cctModeEnabled) {
        this.cctModeEnabled = cctModeEnabled;
        synchronized (this) {
            // 0x20 feeds positionFlag (0x2020), which passes the flag to includeCamera.setPowerOn.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setHueValue(Integer hueValue) {
        this.hueValue = hueValue;
        synchronized (this) {
            dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void setSaturationValue(Integer saturationValue) {
        this.saturationValue = saturationValue;
        synchronized (this) {
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void setMinCctValue(Integer minCctValue) {
        this.minCctValue = minCctValue;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public void setMaxCctValue(Integer maxCctValue) {
        this.maxCctValue = maxCctValue;
        synchronized (this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public void setMainViewModel(MainViewModel mainViewModel) {
        this.mainViewModel = mainViewModel;
        synchronized (this) {
            // 0x1000 reaches both includes through modelFlag (0x3000), as setViewModel on
            // includeCamera and setMainViewModel on includeOperatingPlatform.
            dirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    /**
     * Bit 0x2 lies in reqFlags, so a new page position reruns the visibility step.
     */
    private boolean onChangeCctSwitchPagePosition(LiveData<Integer> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bits 0x1 and 0x4 match no mask in executeBindings. Returning true still schedules a pass,
     * whose executeBindingsOn calls let the include apply its own pending work.
     */
    public final boolean onChangeIncludeCamera(CctModeFragmentBinding includeBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeIncludeAdjust(CctModeBinding includeBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirty;
        // Takes and clears the bits under the lock, so changes made during the pass set new bits
        // and cause another pass.
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }

        CctModeFragmentViewModel cctModeViewModel = this.cctModeViewModel;
        Integer minCctValue = this.minCctValue;
        Boolean cctModeEnabled = this.cctModeEnabled;
        DeviceFragmentViewModel deviceViewModel = this.deviceViewModel;
        Integer brightnessValue = this.brightnessValue;
        Integer maxCctValue = this.maxCctValue;
        Integer saturationValue = this.saturationValue;
        Integer hueValue = this.hueValue;
        Integer cctValue = this.cctValue;
        MainViewModel mainViewModel = this.mainViewModel;

        // Each mask pairs one setter's bit with the full-rebind bit 0x2000. For example,
        // setHueValue sets 0x400, and only hueFlag fires, forwarding the hue to includeCamera.
        long reqFlags = dirty & 0x2042L;
        long brightnessFlag = dirty & 0x2080L;
        long maxFlag = dirty & 0x2100L;
        long saturationFlag = dirty & 0x2200L;
        long hueFlag = dirty & 0x2400L;
        long cctFlag = dirty & 0x2800L;
        // modelFlag and receiveFlag reach both includes, while the other masks feed includeCamera
        // only.
        long modelFlag = dirty & 0x3000L;
        long receiveFlag = dirty & 0x2008L;
        long positionFlag = dirty & 0x2020L;
        long minFlag = dirty & 0x2010L;

        int controlVisible = 0;
        int headerVisible = 0;
        // Only the page picked by cctSwitchPagePosition is shown
        if (reqFlags != 0L) {
            LiveData<Integer> cctSwitchPagePositionLiveData = deviceViewModel != null ? deviceViewModel.getCctSwitchPagePosition() : null;
            // Registration slot 1 swaps the observed LiveData when the device view model changes,
            // and a null view model unregisters it.
            updateLiveDataRegistration(1, cctSwitchPagePositionLiveData);

            // A null model or unset value unboxes to 0, so the adjust page (includeOperatingPlatform)
            // is shown. A value other than 0 or 1 hides both pages.
            int position = ViewDataBinding.safeUnbox(cctSwitchPagePositionLiveData != null
                ? (Integer) cctSwitchPagePositionLiveData.getValue() : null);
            // Example: position 1 makes includeCamera VISIBLE and includeOperatingPlatform GONE;
            // position 0 does the reverse.
            boolean isHeaderPage = position == 1;
            boolean isControlPage = position == 0;
            if (reqFlags != 0L) {
                dirty |= isHeaderPage ? 0x20000L : 0x10000L;
            }
            if ((dirty & 0x2042L) != 0L) {
                dirty |= isControlPage ? 0x8000L : 0x4000L;
            }
            headerVisible = isHeaderPage ? View.VISIBLE : View.GONE;
            controlVisible = isControlPage ? View.VISIBLE : View.GONE;
        }

        if (modelFlag != 0L) {
            this.includeOperatingPlatform.setMainViewModel(mainViewModel);
            this.includeCamera.setViewModel(mainViewModel);
        }
        if (receiveFlag != 0L) {
            this.includeOperatingPlatform.setCctModeViewModel(cctModeViewModel);
            this.includeCamera.setCctViewModel(cctModeViewModel);
        }
        if (reqFlags != 0L) {
            // Only the include roots' visibility changes; both includes keep receiving values
            // while hidden.
            this.includeOperatingPlatform.getRoot().setVisibility(controlVisible);
            this.includeCamera.getRoot().setVisibility(headerVisible);
        }
        if (positionFlag != 0L) {
            this.includeCamera.setPowerOn(cctModeEnabled);
        }
        if (brightnessFlag != 0L) {
            this.includeCamera.setBrightness(brightnessValue);
        }
        if (cctFlag != 0L) {
            this.includeCamera.setTemperature(cctValue);
        }
        if (hueFlag != 0L) {
            this.includeCamera.setHue(hueValue);
        }
        if (saturationFlag != 0L) {
            this.includeCamera.setSaturation(saturationValue);
        }
        // minCctValue and maxCctValue are forwarded as given; nothing here compares them with each
        // other or with cctValue.
        if (minFlag != 0L) {
            this.includeCamera.setMinCct(minCctValue);
        }
        if (maxFlag != 0L) {
            this.includeCamera.setMaxCct(maxCctValue);
        }
        // Includes run last so the variables set above apply in this same pass; an include with no
        // pending work does nothing.
        ViewDataBinding.executeBindingsOn(this.includeOperatingPlatform);
        ViewDataBinding.executeBindingsOn(this.includeCamera);
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's bits first, then each include, so pending work inside either
        // include also counts.
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.includeOperatingPlatform.hasPendingBindings()) return true;
        if (this.includeCamera.hasPendingBindings()) return true;
        return false;
    }

    @Override
    public void invalidateAll() {
        // 0x2000 marks every binding of this layout as dirty
        synchronized (this) {
            dirtyFlags = 0x2000L;
        }
        // Both includes are invalidated too, so the next pass re-runs all of their bindings.
        this.includeOperatingPlatform.invalidateAll();
        this.includeCamera.invalidateAll();
        requestRebind();
    }
}
