/*
 * Binds an HSI color-disk panel to one view model. Hue, saturation and color LiveData feed the
 * disk widget, two labels and a color swatch, while a plain view-model field supplies the disk's
 * pick listener. Changes are recorded as bits in mDirtyFlags under a lock and applied later by
 * executeBindings, which touches only the views whose inputs changed. Clicks on the add button and
 * on the settings box come back through onClick, which forwards them to whatever clickProxy is set
 * at that moment.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.GridLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.google.android.material.imageview.ShapeableImageView;
import com.valmelor.colbor.ui.BindingAdapters;
import com.valmelor.colbor.ui.dialog.EffectHsiDialog;
import com.valmelor.colbor.ui.widget.ColorPickerView;
import com.valmelor.colbor.viewmodel.EffectHsiDialogViewModel;

import callback.BindingClickListener;
import app.res.StringResources;
import app.res.ViewIds;

public class IncludeDialogEffectHsiDiskBindingImpl extends IncludeDialogEffectHsiDiskBinding implements BindingClickListener.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Views located by id take slots 7 to 9, after the root at 0 and the tagged views at 1 to
        // 6.
        sViewsWithIds.put(ViewIds.cl_color_disk, 7);
        sViewsWithIds.put(ViewIds.gridLayout, 8);
        sViewsWithIds.put(ViewIds.cell_8, 9);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    // listeners
    public final View.OnClickListener hsiDialogListener;
    public final View.OnClickListener llDiskSettingListener;

    public IncludeDialogEffectHsiDiskBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills ten slots, 0 to 9, before the three-argument constructor casts them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public IncludeDialogEffectHsiDiskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the LiveData slot count: 0 for color, 1 for saturation and 2 for hue, the ids used
        // by updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (AppCompatImageButton) bindings[6]
            , (View) bindings[9]
            , (ConstraintLayout) bindings[7]
            , (ColorPickerView) bindings[5]
            , (GridLayout) bindings[8]
            , (LinearLayoutCompat) bindings[2]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[4]
            , (ShapeableImageView) bindings[1]
        );
        this.btnAddColor.setTag(null);
        this.diskView.setTag(null);
        this.llDiskSettingBox.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvHue.setTag(null);
        this.tvSaturation.setTag(null);
        this.ivColor.setTag(null);
        setRootTag(root);

        // listeners
        this.hsiDialogListener = new BindingClickListener(this, 2);
        // Source id 1 is the settings box and id 2 is the add-color button; onClick switches on
        // these ids.
        this.llDiskSettingListener = new BindingClickListener(this, 1);
        // Replaces the all-ones starting flags with the full-refresh bit 0x20 and schedules the
        // first pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 0x20 is in every mask of executeBindings, so the next pass re-reads all three LiveData and
     * the pick listener and reattaches both click listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A whole-value change (fieldId 0) on slot 0, 1 or 2 sets bit 0x1, 0x2 or 0x4 and returns
        // true so that a rebind follows; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeColor((LiveData) object, fieldId);
            case 1 :
                return onChangeSaturation((LiveData) object, fieldId);
            case 2 :
                return onChangeHue((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeColor(LiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSaturation(LiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHue(LiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bits are 0x1 color, 0x2 saturation, 0x4 hue, 0x8 new view model, 0x10 new click proxy and
     * 0x20 full refresh. Taking and clearing them under the lock lets changes arriving during the
     * pass schedule another one.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stringsHue = null;
        java.lang.String stringsSaturationH;
        java.lang.String stringsSaturation = null;
        int shapeableImageViewColorSolidColor = 0;
        java.lang.Integer viewModelColorGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> liveDataColor = null;
        androidx.lifecycle.LiveData<java.lang.Integer> liveDataHue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> liveDataSat = null;
        int boxInt2 = 0;
        int boxInt = 0;
        ColorPickerView.OnColorPickedListener viewModelColorPickedListener = null;
        EffectHsiDialogViewModel viewModel = this.viewModel;
        java.lang.Integer hueGetValue = null;
        java.lang.Integer viewModelSatGetValue = null;
        int boxInt3 = 0;

        // 0x2f excludes only 0x10, so setting the click proxy alone reads nothing.
        if ((dirtyFlags & 0x2fL) != 0) {

            // colorPickedListener is a plain field, not LiveData, so replacing it on the same view
            // model is not observed; it is re-read only on a new view model or a full refresh
            // (0x28).
            if ((dirtyFlags & 0x28L) != 0) {
                if(viewModel!=null) {
                    // read viewModel.colorPickedListener
                    viewModelColorPickedListener = viewModel.colorPickedListener;
                }
            }
            // With a null view model each LiveData stays null, its registration is dropped and its
            // value unboxes to 0.
            if ((dirtyFlags & 0x29L) != 0) {
                if(viewModel!=null) {
                    // read viewModel.color
                    liveDataColor = viewModel.getColor();
                }
                updateLiveDataRegistration(0, liveDataColor);


                if (liveDataColor != null) {
                    // read viewModel.color.getValue()
                    viewModelColorGetValue = liveDataColor.getValue();
                }


                // read safeUnbox(viewModel.color.getValue())
                boxInt = ViewDataBinding.safeUnbox(viewModelColorGetValue);
                shapeableImageViewColorSolidColor = boxInt;
            }
            // Example: saturation 40 gives the disk 40 and the label the saturation2 string
            // followed by " 40%". The label concatenates the boxed value, so a null saturation
            // prints as " null%" while the disk receives 0.
            if ((dirtyFlags & 0x2aL) != 0) {
                if(viewModel!=null) {
                    // read viewModel.sat
                    liveDataSat = viewModel.getSat();
                }
                updateLiveDataRegistration(1, liveDataSat);


                if (liveDataSat != null) {
                    // read viewModel.sat.getValue()
                    viewModelSatGetValue = liveDataSat.getValue();
                }


                // read safeUnbox(viewModel.sat.getValue())
                boxInt2 = ViewDataBinding.safeUnbox(viewModelSatGetValue);
                // read tvSaturation.getResources().getString(@string/saturation2) + " " + viewModel.sat.getValue()
                stringsSaturationH = tvSaturation.getResources().getString(StringResources.saturation2) + " " + viewModelSatGetValue;
                // read tvSaturation.getResources().getString(@string/saturation2) + " " + viewModel.sat.getValue() + "%"
                stringsSaturation = stringsSaturationH + "%";
            }
            // Hue follows the same pattern without a percent sign: hue 200 yields the hue2 string
            // followed by " 200".
            if ((dirtyFlags & 0x2cL) != 0) {
                if(viewModel!=null) {
                    // read viewModel.hue
                    liveDataHue = viewModel.getHue();
                }
                updateLiveDataRegistration(2, liveDataHue);


                if (liveDataHue != null) {
                    // read viewModel.hue.getValue()
                    hueGetValue = liveDataHue.getValue();
                }


                // read safeUnbox(viewModel.hue.getValue())
                boxInt3 = ViewDataBinding.safeUnbox(hueGetValue);
                // read tvHue.getResources().getString(@string/hue2) + " " + viewModel.hue.getValue()
                stringsHue = tvHue.getResources().getString(StringResources.hue2) + " " + hueGetValue;
            }
        }
        // Listeners are attached only on a full refresh. onClick reads clickProxy at click
        // time, so a new proxy needs no re-attachment.
        if ((dirtyFlags & 0x20L) != 0) {

            this.btnAddColor.setOnClickListener(this.hsiDialogListener);
            this.llDiskSettingBox.setOnClickListener(this.llDiskSettingListener);
        }
        // Each write block uses its computation's mask, so a hue change touches only the disk's
        // hue and tvHue.
        if ((dirtyFlags & 0x2cL) != 0) {

            this.diskView.setHue(boxInt3);
            TextViewBindingAdapter.setText(this.tvHue, stringsHue);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            this.diskView.setOnColorPickedListener(viewModelColorPickedListener);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            this.diskView.setSaturation(boxInt2);
            TextViewBindingAdapter.setText(this.tvSaturation, stringsSaturation);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // The swatch receives the unboxed color int, which is 0 when the value is missing.
            BindingAdapters.shapeableImageViewBg(this.ivColor, shapeableImageViewColorSolidColor);
        }
    }
    /**
     * Bit 0x10 is in no mask of executeBindings, so the rebind requested here updates no view.
     */
    @Override
    public void setClickProxy(@Nullable EffectHsiDialog.ClickProxy ClickProxy) {
        this.clickProxy = ClickProxy;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    /**
     * Bit 0x8 is in every view-model mask, so a new or null view model re-reads all three LiveData
     * and the pick listener and moves the observers; the click listeners stay attached.
     */
    @Override
    public void setViewModel(@Nullable EffectHsiDialogViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        // The proxy is read once per click, and with none set the click is ignored. Id 1 calls
        // llDiskSettingBoxClick, id 2 calls diskAddColorToGridHsi, and any other id does nothing.
        EffectHsiDialog.ClickProxy clickProxy = this.clickProxy;

        switch(sourceId) {
            case 1: {
                boolean clickProxyJavaLangObjectNull = false;
                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {
                    clickProxy.llDiskSettingBoxClick();
                }
                break;
            }
            case 2: {
                boolean clickProxyJavaLangObjectNull_1 = false;
                clickProxyJavaLangObjectNull_1 = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull_1) {
                    clickProxy.diskAddColorToGridHsi();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
