/*
 * Binds the new-group screen to NewGroupViewModel through one observed LiveData that holds a
 * NewGroupPageModel. Setting the view model or a change in that LiveData sets a dirty bit and
 * requests a rebind. executeBindings then re-registers the observer, reads the page model and
 * writes the save button's text and visibility, the close button's image and the content layout's
 * visibility. All three flag bits share one mask, so every pass recomputes all four outputs.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.res.DrawableResources;
import app.res.StringResources;
import app.res.ViewIds;
import androidx.appcompat.content.res.AppCompatResources;

public class NewGroupBindingImpl extends NewGroupBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The id table fills slots 4 to 6 of the 7-slot array. Slots 0 to 3 hold the root and the
        // three views that executeBindings writes to.
        sViewsWithIds.put(ViewIds.appbar, 4);
        sViewsWithIds.put(ViewIds.toolbar, 5);
        sViewsWithIds.put(ViewIds.rvDeviceList, 6);
    }

    /**
     * Root view from slot 0. Only its tag is cleared.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;

    public NewGroupBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public NewGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observer slot, used as local field 0 for the page-model LiveData.
        super(bindingComponent, root, 1
                , (com.google.android.material.appbar.AppBarLayout) bindings[4]
                , (com.google.android.material.button.MaterialButton) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (com.google.android.material.appbar.MaterialToolbar) bindings[5]
                );
        this.saveButton.setTag(null);
        this.closeButton.setTag(null);
        this.contentLayout.setTag(null);
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // Called after all views are assigned. Its 0x4 bit is inside the 0x7 mask, so the first
        // pass fills every output.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, since 0x4 alone already opens the single update block.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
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

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observer. Any other id is not handled and returns false.
        switch (localFieldId) {
            case 0 :
                return onNewGroupPageChanged((androidx.lifecycle.LiveData<com.valmelor.colbor.model.page.NewGroupPageModel>) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1 so the next pass re-reads the page model. Other field ids are ignored.
     */
    public final boolean onNewGroupPageChanged(androidx.lifecycle.LiveData<com.valmelor.colbor.model.page.NewGroupPageModel> NewGroupPageLiveData, int fieldId) {
        switch (fieldId) {
            // 0 stands for any change of the observed value
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(com.valmelor.colbor.viewmodel.NewGroupViewModel ViewModel) {
        // Bit 0x2 marks a new view model. The next pass moves the slot 0 observer onto that
        // model's page LiveData.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change made during the pass schedules another
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults apply when the view model, its LiveData or its value is null: false flags, a
        // null list and a size of 0.
        java.lang.String viewModelNewGroupPageModelNewGroupSaveButtonResourcesGetStringStringSetupGroupStringBack = null;
        boolean viewModelNewGroupPageModelNewGroup = false;
        boolean viewModelNewGroupPageModelSelectAllDevices = false;
        com.valmelor.colbor.viewmodel.NewGroupViewModel viewModel = mViewModel;
        int viewModelScanDevicesSizeEqInt0ViewGONEViewVISIBLE = 0;
        LiveData viewModelNewGroupPageModel = null;
        java.util.List<com.valmelor.colbor.model.ScanDeviceModel> viewModelNewGroupPageModelScanDevices = null;
        com.valmelor.colbor.model.page.NewGroupPageModel viewModelNewGroupPageModelGetValue = null;
        Drawable viewModelNewGroupPageModelSelectAllDevicesSelectorAsIsResourcesGetDrawableDrawableLoaderLoadContextDrawableResourcesDrawableBtn_main_checkbox_selectedDrawableResourcesDrawableBtn_main_checkbox_normal = null;
        int viewModelScanDevicesSizeInt0 = 0;
        boolean viewModelScanDevicesSizeEqInt0 = false;

        // Every dirty bit leads here, so each pass recomputes all outputs from the current page
        // model.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.newGroupPageModel
                    viewModelNewGroupPageModel = viewModel.getNewGroupPageModel();
                }
                // Re-registering on each pass keeps the observer on the current view model's
                // LiveData, and drops it when the view model is null.
                updateLiveDataRegistration(0, viewModelNewGroupPageModel);


                // With no LiveData or no value yet, the page model stays null and every output
                // takes its default.
                if (viewModelNewGroupPageModel != null) {
                    // read viewModel.newGroupPageModel.getValue()
                    viewModelNewGroupPageModelGetValue = (com.valmelor.colbor.model.page.NewGroupPageModel) viewModelNewGroupPageModel.getValue();
                }


                if (viewModelNewGroupPageModelGetValue != null) {
                    // read viewModel.newGroupPageModel.getValue().newGroup
                    viewModelNewGroupPageModelNewGroup = viewModelNewGroupPageModelGetValue.isNewGroup();
                    // read viewModel.newGroupPageModel.getValue().selectAllDevices
                    viewModelNewGroupPageModelSelectAllDevices = viewModelNewGroupPageModelGetValue.isSelectAllDevices();
                    // read viewModel.newGroupPageModel.getValue().scanDevices
                    viewModelNewGroupPageModelScanDevices = viewModelNewGroupPageModelGetValue.getScanDevices();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelNewGroupPageModelNewGroup) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelNewGroupPageModelSelectAllDevices) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }



                // read viewModel.newGroupPageModel.getValue().newGroup ? @string/setupGroup : @string/back
                viewModelNewGroupPageModelNewGroupSaveButtonResourcesGetStringStringSetupGroupStringBack = ((viewModelNewGroupPageModelNewGroup) ? (saveButton.getResources().getString(StringResources.setupGroup)) : (saveButton.getResources().getString(StringResources.back)));


                // read viewModel.newGroupPageModel.getValue().selectAllDevices ? @drawable/btn_main_checkbox_selected : @drawable/btn_main_checkbox_normal
                viewModelNewGroupPageModelSelectAllDevicesSelectorAsIsResourcesGetDrawableDrawableLoaderLoadContextDrawableResourcesDrawableBtn_main_checkbox_selectedDrawableResourcesDrawableBtn_main_checkbox_normal = ((viewModelNewGroupPageModelSelectAllDevices) ? (AppCompatResources.getDrawable(closeButton.getContext(), DrawableResources.btn_main_checkbox_selected)) : (AppCompatResources.getDrawable(closeButton.getContext(), DrawableResources.btn_main_checkbox_normal)));


                if (viewModelNewGroupPageModelScanDevices != null) {
                    // read (viewModel.newGroupPageModel.getValue()).scanDevices.size()
                    viewModelScanDevicesSizeInt0 = viewModelNewGroupPageModelScanDevices.size();
                }


                // a missing or empty device list counts as empty
                viewModelScanDevicesSizeEqInt0 = (viewModelScanDevicesSizeInt0) == (0);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelScanDevicesSizeEqInt0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


            // read (viewModel.newGroupPageModel.getValue()).scanDevices.size() == 0 ? View.GONE : View.VISIBLE
            viewModelScanDevicesSizeEqInt0ViewGONEViewVISIBLE = ((viewModelScanDevicesSizeEqInt0) ? (View.GONE) : (View.VISIBLE));
        }
        // Example: newGroup true, selectAllDevices false and three scanned devices give the
        // setupGroup text, the normal checkbox image and VISIBLE for both views. With no view
        // model, the text is the back string, the image is the normal one and both views are GONE.
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.saveButton, viewModelNewGroupPageModelNewGroupSaveButtonResourcesGetStringStringSetupGroupStringBack);
            // The save button and the content layout always get the same visibility.
            this.saveButton.setVisibility(viewModelScanDevicesSizeEqInt0ViewGONEViewVISIBLE);
            // The checkbox image is loaded through AppCompatResources with the close button's
            // context on every pass.
            ImageViewBindingAdapter.setImageDrawable(this.closeButton, viewModelNewGroupPageModelSelectAllDevicesSelectorAsIsResourcesGetDrawableDrawableLoaderLoadContextDrawableResourcesDrawableBtn_main_checkbox_selectedDrawableResourcesDrawableBtn_main_checkbox_normal);
            this.contentLayout.setVisibility(viewModelScanDevicesSizeEqInt0ViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
