/*
 * Concrete binding for a device scan screen that turns one observed page model into three view
 * states. The bottom bar and its button show only when the scan list has devices, and the button
 * text depends on whether devices are being added to a scene. An image shows a selected or
 * unselected checkbox for select-all. The view model supplies a LiveData of the page model, and
 * executeBindings observes it, so each change marks the binding dirty and the next pass recomputes
 * all three states.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.valmelor.colbor.model.ScanDeviceModel;
import com.valmelor.colbor.model.page.ScanPageModel;
import com.valmelor.colbor.viewmodel.ScanViewModel;

import app.res.DrawableResources;
import app.res.StringResources;
import app.res.ViewIds;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import androidx.appcompat.content.res.AppCompatResources;

import java.util.List;

public class ScanDeviceBinding extends ScanBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Bits: 0x1 means the observed page model changed, 0x2 a new view model was set, and 0x4 a
     * full invalidation; -1 starts with every bit set.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the app bar, toolbar and list are looked up by id (slots 4 to 6); slots 0 to 3 are
        // the root and the three views tagged for binding.
        sViewsWithIds.put(ViewIds.appbar, 4);
        sViewsWithIds.put(ViewIds.toolbar, 5);
        sViewsWithIds.put(ViewIds.rv_scan_device, 6);
    }

    public ScanDeviceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public ScanDeviceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, slot 0, which executeBindings fills with the page
        // model LiveData.
        super(bindingComponent, root, 1, (AppBarLayout) bindings[4]
            , (MaterialButton) bindings[3]
            , (AppCompatImageView) bindings[2]
            , (LinearLayoutCompat) bindings[1]
            , (RecyclerView) bindings[6]
            , (MaterialToolbar) bindings[5]
            );
        this.btnFlash.setTag(null);
        this.ivBack.setTag(null);
        this.llBottomBar.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
    public void setScanViewModel(@Nullable com.valmelor.colbor.viewmodel.ScanViewModel ScanViewModel) {
        this.scanViewModel = ScanViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observable slot, so any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeScanPageModel((androidx.lifecycle.LiveData<com.valmelor.colbor.model.page.ScanPageModel>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeScanPageModel(androidx.lifecycle.LiveData<com.valmelor.colbor.model.page.ScanPageModel> ScanPageModel, int fieldId) {
        // Returning true after setting 0x1 tells ViewDataBinding the change matters, which
        // schedules a rebind; other field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
        Drawable checkboxDrawable = null;
        List<ScanDeviceModel> scanPageModelGetValueScanDevices = null;
        String buttonText = null;
        boolean scanPageModelGetValueSelectAllDevices = false;
        boolean scanDevicesEmpty = false;
        LiveData<ScanPageModel> scanViewModelGetScanPageModel = null;
        int bottomVisibility = 0;
        ScanViewModel scanViewModel = this.scanViewModel;
        ScanPageModel scanPageModelGetValue = null;
        boolean scanPageModelGetValueAddDevice = false;

        // Any of the three dirty bits forces a full recompute, since every state depends on the
        // same page model.
        if ((dirtyFlags & 0x7L) != 0) {
            if (scanViewModel != null) {
                scanViewModelGetScanPageModel = scanViewModel.getScanPageModel();
            }
            // Called even when the view model is null. Passing null drops the observer, so a
            // cleared view model no longer drives updates. LiveData is observed only while a
            // lifecycle owner is set on the binding.
            updateLiveDataRegistration(0, scanViewModelGetScanPageModel);

            if (scanViewModelGetScanPageModel != null) {
                scanPageModelGetValue = scanViewModelGetScanPageModel.getValue();
            }

            // With no page model, both flags stay false and the list stays null. The screen then
            // falls back to an unchecked box, the back text and a hidden bottom bar.
            if (scanPageModelGetValue != null) {
                scanPageModelGetValueSelectAllDevices = scanPageModelGetValue.isSelectAllDevices();
                scanPageModelGetValueAddDevice = scanPageModelGetValue.isAddDevice();
                scanPageModelGetValueScanDevices = scanPageModelGetValue.getScanDevices();
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (scanPageModelGetValueSelectAllDevices) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

            if ((dirtyFlags & 0x7L) != 0) {
                if (scanPageModelGetValueAddDevice) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

            // Example: selectAllDevices true picks btn_main_checkbox_selected; addDevice true
            // picks the addToScene text, otherwise back.
            checkboxDrawable = AppCompatResources.getDrawable(ivBack.getContext(), scanPageModelGetValueSelectAllDevices ? DrawableResources.btn_main_checkbox_selected : DrawableResources.btn_main_checkbox_normal);
            buttonText = (scanPageModelGetValueAddDevice ? btnFlash.getResources().getString(StringResources.addToScene) : btnFlash.getResources().getString(StringResources.back));

            // The null test comes first, so size() is never called on a null list. Example: three
            // devices give false and VISIBLE; an empty or null list gives true and GONE.
            scanDevicesEmpty = ((scanPageModelGetValueScanDevices) == (null)) || ((scanPageModelGetValueScanDevices.size()) == (0));
            if ((dirtyFlags & 0x7L) != 0) {
                if (scanDevicesEmpty) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

            // the button and the bottom bar are hidden while no devices were found
            bottomVisibility = (scanDevicesEmpty)?(View.GONE):(View.VISIBLE);
        }
        // Views are written only under the same dirty check as the computation, so the null
        // defaults above are never applied on a pass with no dirty bits.
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.btnFlash, buttonText);
            this.btnFlash.setVisibility(bottomVisibility);
            ImageViewBindingAdapter.setImageDrawable(this.ivBack, checkboxDrawable);
            this.llBottomBar.setVisibility(bottomVisibility);
        }
    }
}
