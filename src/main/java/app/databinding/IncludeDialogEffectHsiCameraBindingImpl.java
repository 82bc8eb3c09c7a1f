/*
 * Binds a dialog layout (camera preview, hue and saturation labels, two seek bars, a color sample
 * and three buttons) to a view model's seven LiveData values, three Boolean flags and a click
 * proxy. Each setter or LiveData change ORs a bit into dirtyFlags and requests a rebind.
 * executeBindings() then takes the flags, reads only the inputs whose bits are set, derives texts,
 * visibilities, a drawable and colors, and writes only the views those bits cover. LiveData
 * observers are attached during that pass, and their changes return through onFieldChange() as
 * more dirty bits. Clicks on three views all go through onClick(), which forwards them to whatever
 * click proxy is current.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.valmelor.colbor.ui.BindingAdapters;
import com.valmelor.colbor.ui.dialog.EffectHsiDialog;
import com.valmelor.colbor.ui.widget.ImageGrabColorView;
import com.valmelor.colbor.viewmodel.EffectHsiDialogViewModel;

import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.BindingClickListener;
import androidx.appcompat.content.res.AppCompatResources;
import app.res.ColorRes;
import app.res.DrawableResources;
import app.res.StringResources;
import app.res.ViewIds;

public class IncludeDialogEffectHsiCameraBindingImpl extends EffectHsiDialogBindingBase implements BindingClickListener.ClickHandler {

    /**
     * The layout has no included sub-layouts, so mapBindings() gets null here.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no bound expression, mapped to their slots (19 to 22) in the
     * bindings array so the base class still gets fields for them.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.cl_color_camera, 19);
        sViewsWithIds.put(ViewIds.ll_camera_sb, 20);
        sViewsWithIds.put(ViewIds.cl_camera_hue, 21);
        sViewsWithIds.put(ViewIds.cl_camera_sat, 22);
    }

    /**
     * Each of the three listeners carries a source id (2, 3 or 1, set in the constructor) that
     * onClick() switches on.
     */
    public final View.OnClickListener pickColorClickListener;
    public final View.OnClickListener albumClickListener;
    public final View.OnClickListener ivAlbumClickListener;
    public final ConstraintLayout rootLayout;
    // Bit mask of the bindings that still have to be executed.
    public long dirtyFlags = -1L;

    /**
     * mapBindings() walks the inflated tree into a 23-slot array: tagged views fill slots 0 to 18
     * and sViewsWithIds fills 19 to 22.
     */
    public IncludeDialogEffectHsiCameraBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 23, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration() in executeBindings(), so
        // slot 0 is sbCameraSatValue, 1 is cameraSatDiff, and so on to 6. Returning true makes the
        // base class schedule a rebind; unknown slots return false and are ignored.
        switch (localFieldId) {
            case 0:
                return onChangeSbCameraSatValue((LiveData) object, fieldId);
            case 1:
                return onChangeSatDiffInternal((LiveData) object, fieldId);
            case 2:
                return onChangeCameraColor((LiveData) object, fieldId);
            case 3:
                return onChangeCameraHueDiff((LiveData) object, fieldId);
            case 4:
                return onChangeCameraHue((LiveData) object, fieldId);
            case 5:
                return onChangeCameraSat((LiveData) object, fieldId);
            case 6:
                return onChangeSbCameraHueValue((LiveData) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setClickProxy(EffectHsiDialog.ClickProxy clickProxy) {
        // Bit 0x400 is not part of any mask that executeBindings() tests. The listeners read
        // clickProxy only when a click arrives, so a new proxy takes effect without rebinding any
        // view.
        this.clickProxy = clickProxy;
        synchronized (this) {
            dirtyFlags |= 1024;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setViewModel(EffectHsiDialogViewModel effectHsiDialogViewModel) {
        // Bit 0x200 is in every mask that reads the view model, so the next pass re-reads all
        // seven LiveData values, moves the observers to the new instances and reapplies the seek
        // bar and color-pick listeners.
        this.viewModel = effectHsiDialogViewModel;
        synchronized (this) {
            dirtyFlags |= 512;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setHueEnabled(Boolean bool) {
        // Stores into sbEnabled. Its bit 0x1000 is tested only by the mask 0x3000, which enables
        // or disables both seek bars together.
        this.sbEnabled = bool;
        synchronized (this) {
            dirtyFlags |= 4096;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    /**
     * Stores isCamera under bit 0x800, which drives the camera/album views, icon and background in
     * executeBindings().
     */
    @Override
    public void setSatEnabled(Boolean bool) {
        this.isCamera = bool;
        synchronized (this) {
            dirtyFlags |= 2048;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setGrabEnabled(Boolean bool) {
        // Stores into pickMode. Its bit 0x100 drives the save button text, the preview, grab icon
        // and divider visibility, and the clRoot and llAdjustSat visibility.
        this.pickMode = bool;
        synchronized (this) {
            dirtyFlags |= 256;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void setColorEnabled(Boolean bool) {
        this.showHint = bool;
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means work is waiting, including derived bits left by a setter that ran
        // after the last pass.
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2000 is part of every mask executeBindings() tests. This one bit makes the next pass
            // recompute and apply every value, including the click listeners, which are set under
            // 0x2000 alone.
            this.dirtyFlags = 8192L;
        }
        requestRebind();
    }

    public IncludeDialogEffectHsiCameraBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 7 tells the base class how many LiveData slots to track, matching localFieldId 0 to
        // 6 in onFieldChange(). Each cast takes the view from the slot that mapBindings() filled
        // for it.
        super(bindingComponent, view, 7, (MaterialButton) bindings[18], (MaterialButton) bindings[17], (ConstraintLayout) bindings[12], (LinearLayoutCompat) bindings[21], (LinearLayoutCompat) bindings[22], (ConstraintLayout) bindings[19], (ImageGrabColorView) bindings[5], (AppCompatImageView) bindings[16], (ShapeableImageView) bindings[13], (AppCompatImageView) bindings[6], (LinearLayoutCompat) bindings[2], (LinearLayoutCompat) bindings[20], (PreviewView) bindings[1], (AppCompatSeekBar) bindings[8], (AppCompatSeekBar) bindings[10], (AppCompatTextView) bindings[14], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[15], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[9], (View) bindings[11]);
        // Clearing the tags that the layout used to mark bound views, so that only app code sets
        // tags on these views from here on.
        this.btnCancel.setTag(null);
        this.btnSave.setTag(null);
        this.clRoot.setTag(null);
        this.imageView.setTag(null);
        this.ivPickerTarget.setTag(null);
        this.ivColorSample.setTag(null);
        this.ivGrabIcon.setTag(null);
        this.llAdjustSat.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.previewView.setTag(null);
        this.sbHue.setTag(null);
        this.sbSat.setTag(null);
        this.tvLabel1.setTag(null);
        this.tvLabel2.setTag(null);
        this.tvLabel3.setTag(null);
        this.tvLabel4.setTag(null);
        this.tvLabel5.setTag(null);
        this.tvLabel6.setTag(null);
        this.vDivider.setTag(null);
        setRootTag(view);
        this.pickColorClickListener = new BindingClickListener(this, 2);
        this.albumClickListener = new BindingClickListener(this, 3);
        this.ivAlbumClickListener = new BindingClickListener(this, 1);
        // Called last, after the views and listeners exist, so the first executeBindings() pass
        // sets every view and registers every observer.
        invalidateAll();
    }

    /**
     * fieldId 0 is the data binding id for a change of the whole value, which is the only kind
     * LiveData reports. Any other id is ignored. Bit 0x1 reapplies the saturation seek bar
     * progress.
     */
    public final boolean onChangeSbCameraSatValue(LiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Bit 0x2 re-reads the saturation difference and rebuilds the tvLabel6 text.
     */
    public final boolean onChangeSatDiffInternal(LiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Bit 0x4 recolors ivColorSample and the llAdjustSat background.
     */
    public final boolean onChangeCameraColor(LiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Bit 0x8 re-reads the hue difference and rebuilds the tvLabel5 text.
     */
    public final boolean onChangeCameraHueDiff(LiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    /**
     * Bit 0x10 rebuilds the hue texts in tvLabel1 and tvLabel2.
     */
    public final boolean onChangeCameraHue(LiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        return true;
    }

    /**
     * Bit 0x20 rebuilds the saturation percentage texts in tvLabel3 and tvLabel4.
     */
    public final boolean onChangeCameraSat(LiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        return true;
    }

    /**
     * Bit 0x40 reapplies the hue seek bar progress.
     */
    public final boolean onChangeSbCameraHueValue(LiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        return true;
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // Source 1 is ivPickerTarget, 2 is btnSave and 3 is btnCancel, as wired at the end of
        // executeBindings(). A click that arrives while clickProxy is null is dropped.
        if (sourceId == 1) {
            EffectHsiDialog.ClickProxy clickProxy = this.clickProxy;
            if (clickProxy != null) {
                clickProxy.ivAlbumClick();
            }
        } else if (sourceId == 2) {
            EffectHsiDialog.ClickProxy clickProxy2 = this.clickProxy;
            if (clickProxy2 != null) {
                clickProxy2.btnPickColorClick();
            }
        } else if (sourceId == 3) {
            EffectHsiDialog.ClickProxy clickProxy3 = this.clickProxy;
            if (clickProxy3 != null) {
                clickProxy3.btnAlbumClick();
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirty;
        // Read and clear in one locked step. A setter or LiveData change that lands while executeBindings() runs
        // sets its bit again and is handled on the next pass instead of being lost.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The fields are copied into locals once, so the whole pass works from one snapshot even
        // if a setter runs meanwhile.
        Boolean pickMode = this.pickMode;
        EffectHsiDialogViewModel viewModel = this.viewModel;
        Boolean isCamera = this.isCamera;
        Boolean sbEnabled = this.sbEnabled;
        // 0x2900 is pickMode (0x100), isCamera (0x800) or a full rebind (0x2000). The clRoot and
        // llAdjustSat visibility depends on both flags.
        long pickModeDirty = dirty & 0x2900L;
        // 8 is View.GONE and 0 is View.VISIBLE, the two values every visibility below uses.
        int goneVisibility = 8;
        boolean pickModeValue;
        int pickModeVisibility;
        String btnSaveText;
        if (pickModeDirty != 0L) {
            pickModeValue = ViewDataBinding.safeUnbox(pickMode);
            if (pickModeDirty != 0L) {
                // These extra bits exist only in the local dirty value and record which branch was
                // taken. 0x40000 and 0x4000000, set when pickMode is false or null, make the later
                // isCamera block compute cameraVisibility and notCameraVisibility.
                if (pickModeValue) {
                    dirty |= 0x8080000L;
                } else {
                    dirty |= 0x4040000L;
                }
            }
            if ((dirty & 0x2100L) != 0L) {
                dirty |= pickModeValue ? 8592031744L : 4296015872L;
            }
            if ((dirty & 0x2100L) != 0L) {
                // The preview, grab icon and divider show only in pick mode. A null pickMode
                // unboxes to false and hides them.
                if (pickModeValue) {
                    pickModeVisibility = 0;
                } else {
                    pickModeVisibility = 8;
                }
                // btnSave reads "pick" in pick mode and "retry" otherwise, looked up through the
                // button's resources.
                btnSaveText = btnSave.getResources().getString(pickModeValue ? StringResources.pick : StringResources.retry);
            } else {
                pickModeVisibility = 0;
                btnSaveText = null;
            }
        } else {
            pickModeValue = false;
            pickModeVisibility = 0;
            btnSaveText = null;
        }
        Integer satDiff;
        int satDiffPositive;
        SeekBar.OnSeekBarChangeListener sbCameraHueChangeListener;
        ImageGrabColorView.OnPictureColorListener pictureColorListener;
        String tvLabel2Text;
        String tvLabel3Text;
        Integer hueDiff;
        int hueDiffPositive;
        String tvLabel4Text;
        String tvLabel1Text;
        int sbSatProgress;
        int sbHueProgress;
        SeekBar.OnSeekBarChangeListener sbCameraSatChangeListener;
        int cameraColorValue;
        // 0x227f covers the seven LiveData bits, the view model bit 0x200 and a full rebind. Each
        // inner test then reads only the value whose own bit is set.
        if ((0x227fL & dirty) != 0L) {
            // The listeners are plain fields on the view model, so they are re-read only when the
            // view model changes or on a full rebind. A null view model leaves them null, which
            // removes them from the views.
            if ((dirty & 0x2200L) != 0L && viewModel != null) {
                sbCameraSatChangeListener = viewModel.sbCameraSatChangeListener;
                sbCameraHueChangeListener = viewModel.sbCameraHueChangeListener;
                pictureColorListener = viewModel.pictureColorListener;
            } else {
                pictureColorListener = null;
                sbCameraSatChangeListener = null;
                sbCameraHueChangeListener = null;
            }
            if ((dirty & 0x2201L) != 0L) {
                LiveData sbCameraSatValue;
                if (viewModel != null) {
                    sbCameraSatValue = viewModel.getSbCameraSatValue();
                } else {
                    sbCameraSatValue = null;
                }
                // Registers this binding as an observer of the LiveData in slot 0, replacing any
                // earlier one. Passing null only unregisters, so a missing view model stops
                // updates without failing.
                updateLiveDataRegistration(0, sbCameraSatValue);
                Integer value;
                if (sbCameraSatValue != null) {
                    value = (Integer) sbCameraSatValue.getValue();
                } else {
                    value = null;
                }
                // A missing LiveData or a null value both give progress 0.
                if (value != null) {
                    sbSatProgress = value;
                } else {
                    sbSatProgress = 0;
                }
            } else {
                sbSatProgress = 0;
            }
            long satDiffDirty = dirty & 0x2202L;
            if (satDiffDirty != 0L) {
                LiveData cameraSatDiff;
                if (viewModel != null) {
                    cameraSatDiff = viewModel.getCameraSatDiff();
                } else {
                    cameraSatDiff = null;
                }
                updateLiveDataRegistration(1, cameraSatDiff);
                if (cameraSatDiff != null) {
                    satDiff = (Integer) cameraSatDiff.getValue();
                } else {
                    satDiff = null;
                }
                // safeUnbox turns null into 0, so a missing difference counts as not positive. For
                // example 5 is positive, and 0 and -3 are not.
                if (ViewDataBinding.safeUnbox(satDiff) > 0) {
                    satDiffPositive = 1;
                } else {
                    satDiffPositive = 0;
                }
                // 0x2000000 or 0x1000000 picks which of the two saturation difference texts the
                // 0x3000000 block builds further down.
                if (satDiffDirty != 0L) {
                    if (satDiffPositive != 0) {
                        dirty |= 0x2000000L;
                    } else {
                        dirty |= 0x1000000L;
                    }
                }
            } else {
                satDiff = null;
                satDiffPositive = 0;
            }
            if ((dirty & 0x2204L) != 0L) {
                LiveData cameraColor;
                if (viewModel != null) {
                    cameraColor = viewModel.getCameraColor();
                } else {
                    cameraColor = null;
                }
                updateLiveDataRegistration(2, cameraColor);
                // A null color unboxes to 0, which is handed on to the background adapters as is.
                cameraColorValue = ViewDataBinding.safeUnbox(cameraColor != null ? (Integer) cameraColor.getValue() : null);
            } else {
                cameraColorValue = 0;
            }
            long hueDiffDirty = dirty & 0x2208L;
            if (hueDiffDirty != 0L) {
                LiveData cameraHueDiff;
                if (viewModel != null) {
                    cameraHueDiff = viewModel.getCameraHueDiff();
                } else {
                    cameraHueDiff = null;
                }
                updateLiveDataRegistration(3, cameraHueDiff);
                if (cameraHueDiff != null) {
                    hueDiff = (Integer) cameraHueDiff.getValue();
                } else {
                    hueDiff = null;
                }
                // Same rule as the saturation difference: 0x20000 is set for a positive value,
                // 0x10000 otherwise, and the hue text block reads them.
                if (ViewDataBinding.safeUnbox(hueDiff) > 0) {
                    hueDiffPositive = 1;
                } else {
                    hueDiffPositive = 0;
                }
                if (hueDiffDirty != 0L) {
                    if (hueDiffPositive != 0) {
                        dirty |= 0x20000L;
                    } else {
                        dirty |= 0x10000L;
                    }
                }
            } else {
                hueDiff = null;
                hueDiffPositive = 0;
            }
            if ((dirty & 0x2210L) != 0L) {
                LiveData cameraHue;
                if (viewModel != null) {
                    cameraHue = viewModel.getCameraHue();
                } else {
                    cameraHue = null;
                }
                updateLiveDataRegistration(4, cameraHue);
                Integer value;
                if (cameraHue != null) {
                    value = (Integer) cameraHue.getValue();
                } else {
                    value = null;
                }
                int hueValue;
                if (value != null) {
                    hueValue = value;
                } else {
                    hueValue = 0;
                }
                // Both labels get the same text, for example hue 120 gives the hue2 string
                // followed by " 120".
                tvLabel2Text = tvLabel2.getResources().getString(StringResources.hue2) + " " + hueValue;
                tvLabel1Text = tvLabel1.getResources().getString(StringResources.hue2) + " " + hueValue;
            } else {
                tvLabel1Text = null;
                tvLabel2Text = null;
            }
            if ((dirty & 0x2220L) != 0L) {
                LiveData cameraSat;
                if (viewModel != null) {
                    cameraSat = viewModel.getCameraSat();
                } else {
                    cameraSat = null;
                }
                updateLiveDataRegistration(5, cameraSat);
                Integer value;
                if (cameraSat != null) {
                    value = (Integer) cameraSat.getValue();
                } else {
                    value = null;
                }
                int satValue;
                if (value != null) {
                    satValue = value;
                } else {
                    satValue = 0;
                }
                // For example saturation 45 gives the saturation2 string followed by " 45%" in
                // both labels. A null value shows " 0%".
                String tvLabel3Base = tvLabel3.getResources().getString(StringResources.saturation2) + " " + satValue;
                String tvLabel4Base = tvLabel4.getResources().getString(StringResources.saturation2) + " " + satValue;
                tvLabel3Text = tvLabel3Base + "%";
                tvLabel4Text = tvLabel4Base + "%";
            } else {
                tvLabel3Text = null;
                tvLabel4Text = null;
            }
            if ((dirty & 0x2240L) != 0L) {
                LiveData sbCameraHueValue;
                if (viewModel != null) {
                    sbCameraHueValue = viewModel.getSbCameraHueValue();
                } else {
                    sbCameraHueValue = null;
                }
                updateLiveDataRegistration(6, sbCameraHueValue);
                Integer value;
                if (sbCameraHueValue != null) {
                    value = (Integer) sbCameraHueValue.getValue();
                } else {
                    value = null;
                }
                if (value != null) {
                    sbHueProgress = value;
                } else {
                    sbHueProgress = 0;
                }
            } else {
                sbHueProgress = 0;
            }
        } else {
            hueDiff = null;
            cameraColorValue = 0;
            tvLabel1Text = null;
            sbCameraHueChangeListener = null;
            sbCameraSatChangeListener = null;
            sbHueProgress = 0;
            pictureColorListener = null;
            sbSatProgress = 0;
            tvLabel4Text = null;
            satDiff = null;
            tvLabel3Text = null;
            satDiffPositive = 0;
            hueDiffPositive = 0;
            tvLabel2Text = null;
        }
        // 0x2800 is the isCamera bit or a full rebind. A null isCamera counts as false.
        long isCameraDirty = dirty & 0x2800L;
        int clRootBackgroundColor;
        Drawable pickerDrawable;
        int cameraVisibility;
        if (isCameraDirty != 0L) {
            boolean isCameraValue = ViewDataBinding.safeUnbox(isCamera);
            if (isCameraDirty != 0L) {
                dirty |= isCameraValue ? 2147516416L : 1073758208L;
            }
            if ((dirty & 0x42800L) != 0L) {
                dirty |= isCameraValue ? 8388608L : 4194304L;
            }
            if ((dirty & 0x4000000L) != 0L) {
                dirty |= isCameraValue ? 536870912L : 268435456L;
            }
            // The picker target shows the camera icon in camera mode and the album icon otherwise.
            pickerDrawable = AppCompatResources.getDrawable(ivPickerTarget.getContext(),
                    isCameraValue ? DrawableResources.btn_peripheral_detail_camera : DrawableResources.btn_peripheral_detail_album);
            if (isCameraValue) {
                cameraVisibility = 0;
            } else {
                cameraVisibility = 8;
            }
            ConstraintLayout layout;
            int backgroundColorRes;
            // Camera mode darkens clRoot with the pitch_black70 color, and other modes use a
            // transparent tint. The resolved color int is applied as a background tint further
            // down.
            if (isCameraValue) {
                layout = clRoot;
                backgroundColorRes = ColorRes.pitch_black70;
            } else {
                layout = clRoot;
                backgroundColorRes = android.R.color.transparent;
            }
            clRootBackgroundColor = ViewDataBinding.getColorFromResource(layout, backgroundColorRes);
        } else {
            pickerDrawable = null;
            clRootBackgroundColor = 0;
            cameraVisibility = 0;
        }
        boolean seekBarsEnabled;
        // A null sbEnabled counts as false and disables both seek bars.
        if ((dirty & 0x3000L) != 0L) {
            seekBarsEnabled = ViewDataBinding.safeUnbox(sbEnabled);
        } else {
            seekBarsEnabled = false;
        }
        String hueDiffPlainText;
        String hueDiffText;
        // Builds both possible hue difference texts, for example 12 gives " +12", while -4 gives "
        // -4" and 0 gives "  0" (two leading spaces).
        if ((dirty & 0x30000L) != 0L) {
            int hueDiffValue;
            if (hueDiff != null) {
                hueDiffValue = hueDiff;
            } else {
                hueDiffValue = 0;
            }
            if ((dirty & 0x20000L) != 0L) {
                hueDiffText = " +" + hueDiffValue;
            } else {
                hueDiffText = null;
            }
            if ((dirty & 0x10000L) != 0L) {
                hueDiffPlainText = "  " + hueDiffValue;
            } else {
                hueDiffPlainText = null;
            }
        } else {
            hueDiffPlainText = null;
            hueDiffText = null;
        }
        int notCameraVisibility;
        // This block runs when pickMode is false. It reads isCamera even when only pickMode
        // changed, because the isCamera block above was then skipped and left cameraVisibility at
        // its default of 0.
        if ((dirty & 0x4040000L) != 0L) {
            boolean isCameraValue = ViewDataBinding.safeUnbox(isCamera);
            if ((dirty & 0x2800L) != 0L) {
                dirty |= isCameraValue ? 2147516416L : 1073758208L;
            }
            if ((dirty & 0x42800L) != 0L) {
                dirty |= isCameraValue ? 8388608L : 4194304L;
            }
            if ((dirty & 0x4000000L) != 0L) {
                dirty |= isCameraValue ? 536870912L : 268435456L;
            }
            if ((dirty & 0x40000L) != 0L) {
                if (isCameraValue) {
                    cameraVisibility = 0;
                } else {
                    cameraVisibility = 8;
                }
            }
            // The reverse of cameraVisibility: the saturation panel is hidden in camera mode and
            // shown otherwise.
            if ((dirty & 0x4000000L) != 0L) {
                if (isCameraValue) {
                    notCameraVisibility = 8;
                } else {
                    notCameraVisibility = 0;
                }
            } else {
                notCameraVisibility = 0;
            }
        } else {
            notCameraVisibility = 0;
        }
        String satDiffPlainText;
        String satDiffPlusText;
        // Same pattern as the hue difference: a positive 7 gives " +7", and -2 gives "  -2".
        if ((dirty & 0x3000000L) != 0L) {
            int satDiffValue;
            if (satDiff != null) {
                satDiffValue = satDiff;
            } else {
                satDiffValue = 0;
            }
            if ((dirty & 0x2000000L) != 0L) {
                satDiffPlusText = " +" + satDiffValue;
            } else {
                satDiffPlusText = null;
            }
            satDiffPlainText = (dirty & 0x1000000L) != 0L ? "  " + satDiffValue : null;
        } else {
            satDiffPlainText = null;
            satDiffPlusText = null;
        }
        long hueLabelMask = dirty & 0x2208L;
        // The three-way compare gives a non-zero result whenever any hueDiff, viewModel or
        // full-rebind bit is set. Only then is tvLabel5 rebuilt.
        int hueLabelDirty = hueLabelMask < 0L ? -1 : hueLabelMask == 0L ? 0 : 1;
        String hueLabelText;
        if (hueLabelDirty != 0) {
            // A difference of zero or less uses the plain text. For example a hueDiff of 0 gives
            // the hue string followed by "  0".
            if (hueDiffPositive == 0) {
                hueDiffText = hueDiffPlainText;
            }
            hueLabelText = tvLabel5.getResources().getString(StringResources.hue) + hueDiffText;
        } else {
            hueLabelText = null;
        }
        long visibilityDirty = 0x2900L & dirty;
        int llAdjustSatVisibility;
        int clRootVisibility;
        if (visibilityDirty != 0L) {
            // In pick mode llAdjustSat is hidden and clRoot is shown. Otherwise isCamera decides:
            // camera mode hides llAdjustSat and shows clRoot, and album mode does the reverse.
            llAdjustSatVisibility = !pickModeValue ? notCameraVisibility : goneVisibility;
            clRootVisibility = pickModeValue ? 0 : cameraVisibility;
        } else {
            clRootVisibility = 0;
            llAdjustSatVisibility = 0;
        }
        long satLabelMask = dirty & 0x2202L;
        int satLabelDirty = satLabelMask < 0L ? -1 : satLabelMask == 0L ? 0 : 1;
        String satLabelText;
        if (satLabelDirty != 0) {
            // For example satDiff 5 gives the saturation string followed by " +5", and -5 gives
            // the saturation string followed by "  -5".
            String satDiffText = satDiffPositive != 0 ? satDiffPlusText : satDiffPlainText;
            satLabelText = tvLabel6.getResources().getString(StringResources.saturation) + satDiffText;
        } else {
            satLabelText = null;
        }
        // The listeners are set only on a full rebind, because they are final and look up
        // clickProxy when a click arrives.
        if ((0x2000L & dirty) != 0L) {
            btnCancel.setOnClickListener(albumClickListener);
            btnSave.setOnClickListener(pickColorClickListener);
            ivPickerTarget.setOnClickListener(ivAlbumClickListener);
        }
        // btnCancel and imageView follow isCamera directly here, while clRoot's visibility is set
        // separately below because it also depends on pickMode.
        if ((dirty & 0x2800L) != 0L) {
            this.btnCancel.setVisibility(cameraVisibility);
            this.clRoot.setBackgroundTintList(Converters.convertColorToColorStateList(clRootBackgroundColor));
            this.imageView.setVisibility(cameraVisibility);
            ImageViewBindingAdapter.setImageDrawable(this.ivPickerTarget, pickerDrawable);
        }
        // One pickMode-derived visibility drives the grab icon, the preview and the divider
        // together.
        if ((0x2100L & dirty) != 0L) {
            TextViewBindingAdapter.setText(this.btnSave, btnSaveText);
            this.ivGrabIcon.setVisibility(pickModeVisibility);
            this.previewView.setVisibility(pickModeVisibility);
            this.vDivider.setVisibility(pickModeVisibility);
        }
        if (visibilityDirty != 0L) {
            this.clRoot.setVisibility(clRootVisibility);
            this.llAdjustSat.setVisibility(llAdjustSatVisibility);
        }
        // Reapplied when the view model changes, so stale listeners from an earlier view model are
        // replaced, or cleared if it is null.
        if ((dirty & 0x2200L) != 0L) {
            this.imageView.setOnPictureColorListener(pictureColorListener);
            this.sbHue.setOnSeekBarChangeListener(sbCameraHueChangeListener);
            this.sbSat.setOnSeekBarChangeListener(sbCameraSatChangeListener);
        }
        // The same color int colors both the sample swatch and the saturation panel.
        if ((dirty & 0x2204L) != 0L) {
            BindingAdapters.shapeableImageViewBg(this.ivColorSample, cameraColorValue);
            BindingAdapters.llBg(this.llAdjustSat, cameraColorValue);
        }
        // The progress values come from the sb* LiveData, while the labels come from the separate
        // hue and saturation LiveData values.
        if ((dirty & 0x2240L) != 0L) {
            SeekBarBindingAdapter.setProgress(this.sbHue, sbHueProgress);
        }
        // Both seek bars always share one enabled state.
        if ((0x3000L & dirty) != 0L) {
            BindingAdapters.seekBarEnabled(this.sbHue, seekBarsEnabled);
            BindingAdapters.seekBarEnabled(this.sbSat, seekBarsEnabled);
        }
        if ((dirty & 0x2201L) != 0L) {
            SeekBarBindingAdapter.setProgress(this.sbSat, sbSatProgress);
        }
        // The two hue labels always receive the same text.
        if ((dirty & 0x2210L) != 0L) {
            TextViewBindingAdapter.setText(this.tvLabel1, tvLabel1Text);
            TextViewBindingAdapter.setText(this.tvLabel2, tvLabel2Text);
        }
        // The two saturation labels always receive the same text.
        if ((dirty & 0x2220L) != 0L) {
            TextViewBindingAdapter.setText(this.tvLabel3, tvLabel3Text);
            TextViewBindingAdapter.setText(this.tvLabel4, tvLabel4Text);
        }
        if (hueLabelDirty != 0) {
            TextViewBindingAdapter.setText(this.tvLabel5, hueLabelText);
        }
        if (satLabelDirty != 0) {
            TextViewBindingAdapter.setText(this.tvLabel6, satLabelText);
        }
    }
}
