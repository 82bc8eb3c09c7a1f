/*
 * Binds the effect HSI dialog layout. It passes the dialog view model, the click proxy and four
 * Boolean enable flags into three included page bindings, and shows only the page chosen by the
 * view model's switchPickColorPage LiveData. Taps on the confirm button and the three tab icons go
 * to the click proxy. Each setter records a bit in dirtyFlags and requests a rebind;
 * executeBindings later snapshots and clears those bits under the same lock, applies only the
 * groups whose bits are set, then runs the included bindings. The constructor calls invalidateAll,
 * which sets the full-rebind bit 0x800, so the first pass applies everything.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import callback.BindingClickListener;
import app.res.DrawableResources;
import app.res.LayoutIds;
import app.res.ViewIds;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;

import com.google.android.material.button.MaterialButton;
import com.valmelor.colbor.ui.dialog.EffectHsiDialog;
import com.valmelor.colbor.viewmodel.EffectHsiDialogViewModel;
import com.valmelor.colbor.viewmodel.MainViewModel;

/**
 * Implements BindingClickListener.ClickHandler so that each of the four listeners built in the
 * constructor calls back into onClick with its own source id.
 */
public class DialogEffectHsiBindingImpl extends EffectHsiDialogBinding implements BindingClickListener.ClickHandler {

    /**
     * Describes the three included layouts. They sit inside the view at slot 1 of the bindings
     * array and fill slots 6, 7 and 8, in the same order as the names and layout ids given.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // The total of 10 must match the count passed to mapBindings, since the constructor reads
        // slots 0 to 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(
            1,
            new String[]{"include_dialog_effect_hsi_adjust", "include_dialog_effect_hsi_disk", "include_dialog_effect_hsi_camera"},
            new int[]{6, 7, 8},
            new int[]{LayoutIds.include_dialog_effect_hsi_adjust, LayoutIds.include_dialog_effect_hsi_disk, LayoutIds.include_dialog_effect_hsi_camera});
        sViewsWithIds = new SparseIntArray();
        // Puts the ll_color view in slot 9, which the super constructor receives as the
        // LinearLayoutCompat.
        sViewsWithIds.put(ViewIds.ll_color, 9);
    }

    /**
     * The ConstraintLayout from slot 1 that holds the three included pages.
     */
    public final ConstraintLayout rootLayout;
    /**
     * Bits of pending changes, guarded by synchronized(this): 0x1, 0x2 and 0x8 for the camera,
     * adjust and disk includes, 0x4 for the switchPickColorPage LiveData, 0x10 intensityEnabled,
     * 0x20 saturationEnabled, 0x40 the view model, 0x80 brightnessEnabled, 0x200 hueEnabled, 0x400
     * the click proxy and 0x800 a full rebind.
     */
    public long dirtyFlags = -1L;
    /**
     * Each listener forwards to onClick with a fixed source id; executeBindings attaches them to
     * views only on a full rebind.
     */
    public final View.OnClickListener circleClickListener;
    public final View.OnClickListener confirmClickListener;
    public final View.OnClickListener cameraClickListener;
    public final View.OnClickListener adjustClickListener;

    public DialogEffectHsiBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated view tree and fills a 10-slot array using the two tables
        // above; the three-argument constructor then casts the slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public DialogEffectHsiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of local observable fields, matching ids 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4, (MaterialButton) bindings[2], (IncludeDialogEffectHsiAdjustBinding) bindings[6],
            (EffectHsiDialogBindingBase) bindings[8], (IncludeDialogEffectHsiDiskBinding) bindings[7],
            (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[5], (AppCompatImageView) bindings[4],
            (LinearLayoutCompat) bindings[9], (FrameLayout) bindings[0]);

        // mapBindings found these views through their binding tags; the tags are cleared once the
        // views are captured.
        this.confirmButton.setTag(null);
        // Makes each include a contained binding, so a rebind the include requests is routed
        // through this binding.
        setContainedBinding(this.hueControl);
        setContainedBinding(this.saturationControl);
        setContainedBinding(this.intensityControl);
        this.closeIcon.setTag(null);
        this.resetIcon.setTag(null);
        this.helpIcon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.rootFrame.setTag(null);

        // Links the root view back to this binding so it can be found again from the view.
        setRootTag(root);
        // The second argument is the source id that onClick switches on. 1 is
        // confirm, 2 the adjust page, 3 the circle page and 4 the camera page.
        this.circleClickListener = new BindingClickListener(this, 3);
        this.confirmClickListener = new BindingClickListener(this, 1);
        this.cameraClickListener = new BindingClickListener(this, 4);
        this.adjustClickListener = new BindingClickListener(this, 2);
        // Replaces the initial all-ones flags with the full-rebind bit and schedules the first
        // executeBindings, which attaches the listeners and applies every variable.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeIncludeCamera((EffectHsiDialogBindingBase) object, fieldId);
            case 1:
                return onChangeIncludeAdjust((IncludeDialogEffectHsiAdjustBinding) object, fieldId);
            case 2:
                return onChangeSwitchPickColorPage((LiveData<Integer>) object, fieldId);
            case 3:
                return onChangeIncludeDisk((IncludeDialogEffectHsiDiskBinding) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.hueControl.setLifecycleOwner(lifecycleOwner);
        this.intensityControl.setLifecycleOwner(lifecycleOwner);
        this.saturationControl.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setClickProxy(EffectHsiDialog.ClickProxy clickProxy) {
        this.clickProxy = clickProxy;
        synchronized (this) {
            // 0x400 only reaches clickFlag (mask 0xC00), which pushes the proxy into the three
            // included bindings.
            dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setEffectHsiViewModel(EffectHsiDialogViewModel effectHsiViewModel) {
        this.effectHsiViewModel = effectHsiViewModel;
        synchronized (this) {
            // 0x40 feeds both reqFlags (0x844) and modelFlag (0x840). A new view model re-reads
            // the page LiveData and is also pushed into the includes.
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setHueEnabled(Boolean hueEnabled) {
        this.hueEnabled = hueEnabled;
        synchronized (this) {
            // 0x200 only reaches hueFlag (0xA00), which forwards the value to
            // saturationControl.setHueEnabled.
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setSaturationEnabled(Boolean saturationEnabled) {
        this.saturationEnabled = saturationEnabled;
        synchronized (this) {
            // 0x20 is read by brightnessFlag (0x820), which passes saturationEnabled to
            // saturationControl.setSatEnabled.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setIntensityEnabled(Boolean intensityEnabled) {
        this.intensityEnabled = intensityEnabled;
        synchronized (this) {
            // 0x10 is read by flagFlag (0x810), which passes the value to
            // saturationControl.setGrabEnabled.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void setBrightnessEnabled(Boolean brightnessEnabled) {
        this.brightnessEnabled = brightnessEnabled;
        synchronized (this) {
            // 0x80 is read by colorFlag (0x880), which passes the value to
            // saturationControl.setColorEnabled.
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setMainViewModel(MainViewModel mainViewModel) {
        // Only stores the model: no bit is set, no rebind is requested, and executeBindings never
        // reads this field.
        this.mainViewModel = mainViewModel;
    }

    /**
     * Bit 0x4 is in reqFlags, so a new page value reruns the page-visibility step.
     */
    public final boolean onChangeSwitchPickColorPage(LiveData<Integer> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2, like 0x1 and 0x8 below, matches none of the masks in executeBindings. Returning
     * true still schedules a pass, and that pass only runs the includes' own pending work.
     */
    public final boolean onChangeIncludeAdjust(IncludeDialogEffectHsiAdjustBinding includeBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg) {
        switch (sourceId) {
            case 1: {
                EffectHsiDialog.ClickProxy clickProxy = this.clickProxy;
                if (clickProxy != null) {
                    clickProxy.btnConfirmClick();
                }
                return;
            }
            case 2: {
                EffectHsiDialog.ClickProxy clickProxy = this.clickProxy;
                if (clickProxy != null) {
                    clickProxy.switchColorAdjustPage();
                }
                return;
            }
            case 3: {
                EffectHsiDialog.ClickProxy clickProxy = this.clickProxy;
                if (clickProxy != null) {
                    clickProxy.switchColorCirclePage();
                }
                return;
            }
            case 4: {
                EffectHsiDialog.ClickProxy clickProxy = this.clickProxy;
                if (clickProxy != null) {
                    clickProxy.switchColorCameraPage();
                }
            }
        }
    }

    public final boolean onChangeIncludeCamera(EffectHsiDialogBindingBase includeBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeIncludeDisk(IncludeDialogEffectHsiDiskBinding includeBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }

        // Variables are read into locals once, so the whole pass works on one snapshot.
        Boolean hueEnabled = this.hueEnabled;
        Boolean brightnessEnabled = this.brightnessEnabled;
        EffectHsiDialogViewModel effectHsiViewModel = this.effectHsiViewModel;
        Boolean saturationEnabled = this.saturationEnabled;
        Boolean intensityEnabled = this.intensityEnabled;
        EffectHsiDialog.ClickProxy clickProxy = this.clickProxy;

        // Each mask joins one variable's bit with 0x800, so a full rebind runs every group.
        // reqFlags also holds 0x4, so either a new view model or a new LiveData value redoes the
        // page step.
        long reqFlags = dirty & 0x844L;
        long hueFlag = dirty & 0xA00L;
        long clickFlag = dirty & 0xC00L;
        long modelFlag = dirty & 0x840L;
        long brightnessFlag = dirty & 0x820L;
        long flagFlag = dirty & 0x810L;
        long colorFlag = dirty & 0x880L;

        int closeVisible = 0;
        Drawable resetDrawable = null;
        int resetVisible = 0;
        Drawable closeDrawable = null;
        Drawable helpDrawable = null;
        int helpVisible = 0;

        // Only the page picked by switchPickColorPage is shown and its tab icon highlighted
        if (reqFlags != 0L) {
            LiveData<Integer> switchLiveData = effectHsiViewModel != null ? effectHsiViewModel.getSwitchPickColorPage() : null;
            // Registering under slot 2 replaces any LiveData observed earlier in that slot, and a
            // null view model unregisters it.
            updateLiveDataRegistration(2, switchLiveData);
            // safeUnbox turns a null model or unset value into 0. Example: 0 highlights closeIcon
            // and shows hueControl; 1 helpIcon and intensityControl; 2 resetIcon and
            // saturationControl; any other value leaves all pages GONE and all icons normal.
            int position = ViewDataBinding.safeUnbox(switchLiveData != null ? (Integer) switchLiveData.getValue() : null);
            boolean isReset = position == 2;
            boolean isClose = position == 0;
            boolean isHelp = position == 1;
            if (reqFlags != 0L) {
                dirty |= isReset ? 0x820000L : 0x410000L;
            }
            if ((dirty & 0x844L) != 0L) {
                dirty |= isClose ? 0x82000L : 0x41000L;
            }
            if ((dirty & 0x844L) != 0L) {
                dirty |= isHelp ? 0x208000L : 0x104000L;
            }
            resetDrawable = AppCompatResources.getDrawable(resetIcon.getContext(),
                isReset ? DrawableResources.btn_peripheral_detial_pick_color2_selected : DrawableResources.btn_peripheral_detial_pick_color2_normal);
            resetVisible = isReset ? View.VISIBLE : View.GONE;
            closeDrawable = isClose
                ? AppCompatResources.getDrawable(closeIcon.getContext(), DrawableResources.btn_peripheral_detial_pick_color0_selected)
                : AppCompatResources.getDrawable(closeIcon.getContext(), DrawableResources.btn_peripheral_detial_pick_color0_normal);
            closeVisible = isClose ? View.VISIBLE : View.GONE;
            helpDrawable = AppCompatResources.getDrawable(helpIcon.getContext(),
                isHelp ? DrawableResources.btn_peripheral_detial_pick_color1_selected : DrawableResources.btn_peripheral_detial_pick_color1_normal);
            helpVisible = isHelp ? View.VISIBLE : View.GONE;
        }

        if (reqFlags != 0L) {
            // Pages follow the icons: hueControl goes with closeIcon, saturationControl with
            // resetIcon, and intensityControl with helpIcon.
            this.hueControl.getRoot().setVisibility(closeVisible);
            this.saturationControl.getRoot().setVisibility(resetVisible);
            this.intensityControl.getRoot().setVisibility(helpVisible);
            ImageViewBindingAdapter.setImageDrawable(this.closeIcon, closeDrawable);
            ImageViewBindingAdapter.setImageDrawable(this.resetIcon, resetDrawable);
            ImageViewBindingAdapter.setImageDrawable(this.helpIcon, helpDrawable);
        }
        // Listeners are final, so they are attached only on a full rebind. closeIcon goes to the
        // adjust page (id 2), resetIcon to the camera page (id 4) and helpIcon to the circle page
        // (id 3).
        if ((dirty & 0x800L) != 0L) {
            this.confirmButton.setOnClickListener(this.confirmClickListener);
            this.closeIcon.setOnClickListener(this.adjustClickListener);
            this.resetIcon.setOnClickListener(this.cameraClickListener);
            this.helpIcon.setOnClickListener(this.circleClickListener);
        }
        if (clickFlag != 0L) {
            this.hueControl.setClickProxy(clickProxy);
            this.saturationControl.setClickProxy(clickProxy);
            this.intensityControl.setClickProxy(clickProxy);
        }
        if (modelFlag != 0L) {
            this.hueControl.setViewModel(effectHsiViewModel);
            this.saturationControl.setViewModel(effectHsiViewModel);
            this.intensityControl.setViewModel(effectHsiViewModel);
        }
        // The four enable flags go only to saturationControl; hueControl and intensityControl get
        // just the proxy and the view model.
        if (hueFlag != 0L) {
            this.saturationControl.setHueEnabled(hueEnabled);
        }
        if (brightnessFlag != 0L) {
            this.saturationControl.setSatEnabled(saturationEnabled);
        }
        if (flagFlag != 0L) {
            this.saturationControl.setGrabEnabled(intensityEnabled);
        }
        if (colorFlag != 0L) {
            this.saturationControl.setColorEnabled(brightnessEnabled);
        }
        // Included bindings run last, so the variables set above apply in this same pass; an
        // include with no pending work does nothing.
        ViewDataBinding.executeBindingsOn(this.hueControl);
        ViewDataBinding.executeBindingsOn(this.intensityControl);
        ViewDataBinding.executeBindingsOn(this.saturationControl);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.hueControl.hasPendingBindings()) return true;
        if (this.intensityControl.hasPendingBindings()) return true;
        if (this.saturationControl.hasPendingBindings()) return true;
        return false;
    }

    @Override
    public void invalidateAll() {
        // 0x800 marks every binding of this layout as dirty
        synchronized (this) {
            dirtyFlags = 0x800L;
        }
        // Included bindings are invalidated too, so the executeBindingsOn calls in the next pass
        // re-run all their bindings.
        this.hueControl.invalidateAll();
        this.intensityControl.invalidateAll();
        this.saturationControl.invalidateAll();
        requestRebind();
    }
}
