/*
 * Binds the fixture dialog's five clickable rows, their visibility, a fan-mode label, a version
 * label and a title label. Each setter stores its value in a field, sets one bit in mDirtyFlags,
 * notifies a property id and requests a rebind. A change to the main page model LiveData sets bit
 * 0x1 through onFieldChange. executeBindings takes and clears the bits under a lock and recomputes
 * only the views whose inputs changed, using the masks in the flag mapping. Clicks go through
 * BindingClickListener instances to onClick, which forwards each one to the ClickProxy held at
 * that moment.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import callback.BindingClickListener;
import com.valmelor.colbor.model.MainPageModel;
import com.valmelor.colbor.model.SceneModel;
import com.valmelor.colbor.ui.BindingAdapters;
import com.valmelor.colbor.ui.dialog.ModifyFixturesDialog;
import com.valmelor.colbor.viewmodel.MainViewModel;
import app.res.StringResources;
import app.res.ViewIds;

public class ModifyFixturesDialogBinding extends ModifyFixturesBinding implements BindingClickListener.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of the views that have no bound expression to slots 10 to 21; slots 0 to 9 are
     * located by tag.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.view_line, 10);
        sViewsWithIds.put(ViewIds.ll_bottom, 11);
        sViewsWithIds.put(ViewIds.iv_fan_mode, 12);
        sViewsWithIds.put(ViewIds.tv_fan_mode_title, 13);
        sViewsWithIds.put(ViewIds.iv_activate_nfc, 14);
        sViewsWithIds.put(ViewIds.tv_activate_nfc, 15);
        sViewsWithIds.put(ViewIds.iv_firmware_update, 16);
        sViewsWithIds.put(ViewIds.tv_firmware_update, 17);
        sViewsWithIds.put(ViewIds.iv_rename_scene, 18);
        sViewsWithIds.put(ViewIds.tv_rename_scene, 19);
        sViewsWithIds.put(ViewIds.iv_delete_scene, 20);
        sViewsWithIds.put(ViewIds.tv_delete_scene, 21);
    }
    // views
    public final ConstraintLayout mboundView0;
    /**
     * Slot 6 text view. Its visibility follows the selectedFlag field, together with labelSixth.
     */
    public final AppCompatTextView mFanModeTitle;
    // click listeners
    public final View.OnClickListener mCallback8;
    public final View.OnClickListener mCallback6;
    public final View.OnClickListener mCallback4;
    public final View.OnClickListener mCallback7;
    public final View.OnClickListener mCallback5;

    /**
     * Builds the 22-slot view array from the inflated root.
     */
    public ModifyFixturesDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    /**
     * The 1 given to the superclass is the single LiveData observer slot, used for the main page
     * model. The casts must follow the slot order set by the id map and the tags.
     */
    public ModifyFixturesDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[4]
            , (ConstraintLayout) bindings[9]
            , (ConstraintLayout) bindings[2]
            , (ConstraintLayout) bindings[5]
            , (ConstraintLayout) bindings[8]
            , (AppCompatImageView) bindings[14]
            , (AppCompatImageView) bindings[20]
            , (AppCompatImageView) bindings[12]
            , (AppCompatImageView) bindings[16]
            , (AppCompatImageView) bindings[18]
            , (LinearLayoutCompat) bindings[11]
            , (AppCompatTextView) bindings[15]
            , (AppCompatTextView) bindings[21]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[13]
            , (AppCompatTextView) bindings[17]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[19]
            , (AppCompatTextView) bindings[1]
            , (View) bindings[10]
        );
        // Clears the binding tags on the tag-located views once they have been found.
        this.layoutAdjust.setTag(null);
        this.layoutDisk.setTag(null);
        this.layoutCamera.setTag(null);
        this.layoutFirst.setTag(null);
        this.layoutSecond.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mFanModeTitle = (AppCompatTextView) bindings[6];
        this.mFanModeTitle.setTag(null);
        this.labelThird.setTag(null);
        this.labelSixth.setTag(null);
        this.labelEighth.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new BindingClickListener(this, 4);
        // Each callback carries the source id that onClick switches on: mCallback8 has 1
        // (fanMode), mCallback6 has 2 (activateNfc), mCallback5 has 3 (firmwareUpdate), mCallback4
        // has 4 (renameFixtures) and mCallback7 has 5 (deleteFixtures). The number in a field's
        // name is not its id.
        mCallback8 = new BindingClickListener(this, 1);
        mCallback6 = new BindingClickListener(this, 2);
        mCallback7 = new BindingClickListener(this, 5);
        mCallback5 = new BindingClickListener(this, 3);
        // Full rebind, so the first pass attaches the listeners and fills every bound view.
        invalidateAll();
    }

    /**
     * Sets only 0x200. Every mask in executeBindings includes this bit, so all views and the click
     * listeners are bound again.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    /**
     * True while any flag bit is still set, that is, until the next executeBindings pass clears
     * them.
     */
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
     * Only observer slot 0, the main page model, is handled; any other slot reports no change.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMainPageModel((LiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Marks bit 0x1 for field id 0 of the main page model LiveData. Returning true lets the caller
     * schedule a rebind.
     */
    private boolean onChangeMainPageModel(LiveData MainViewModelMainPageModelLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x40 is part of no mask in executeBindings. onClick reads clickProxy at click time, so a
     * new proxy takes effect on the next click without any view change.
     */
    @Override
    public void setClickProxy(ModifyFixturesDialog.ClickProxy ClickProxy) {
        this.clickProxy = ClickProxy;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * Bit 0x80 feeds BindingAdapters.fanModeName for labelThird. A null id unboxes to 0 first.
     */
    @Override
    public void setFanMode(Integer iconId) {
        this.iconResId = iconId;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    /**
     * Stores the argument in subtitle and sets bit 0x100. executeBindings writes "1.0." plus that
     * value into labelSixth, so "5" shows "1.0.5" and null shows "1.0.null".
     */
    @Override
    public void setTitle(String title) {
        this.subtitle = title;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    /**
     * Sets bit 0x2, which makes the next pass re-read the main page model and its current scene's
     * share state.
     */
    @Override
    public void setViewModel(MainViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    /**
     * Stores into selectedFlag with bit 0x10. That field drives the visibility of mFanModeTitle
     * and labelSixth, and null counts as false, giving GONE.
     */
    @Override
    public void setEnabledFlag(Boolean enabled) {
        this.selectedFlag = enabled;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    /**
     * Stores into enabledFlag with bit 0x8, which controls layoutAdjust's visibility; null gives
     * GONE.
     */
    @Override
    public void setVisibleFlag(Boolean visible) {
        this.enabledFlag = visible;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    /**
     * Stores into visibleFlag with bit 0x4, which controls layoutFirst's visibility; null gives
     * GONE.
     */
    @Override
    public void setSelectedFlag(Boolean selected) {
        this.visibleFlag = selected;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    /**
     * Stores into title with bit 0x20. That field becomes labelEighth's text, and null falls back
     * to the demoScene string.
     */
    @Override
    public void setSubtitle(String subtitle) {
        this.title = subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    /**
     * Dispatches on the source id carried by the BindingClickListener. A click before any proxy is
     * set, or with an id outside 1 to 5, does nothing.
     */
    @Override
    public final void onClick(int sourceId, View view) {
        ModifyFixturesDialog.ClickProxy clickProxy;
        switch(sourceId) {
            case 1: {
                clickProxy = this.clickProxy;
                if (clickProxy != null) {
                    clickProxy.fanMode();
                }
                break;
            }
            case 2: {
                clickProxy = this.clickProxy;
                if (clickProxy != null) {
                    clickProxy.activateNfc();
                }
                break;
            }
            case 3: {
                clickProxy = this.clickProxy;
                if (clickProxy != null) {
                    clickProxy.firmwareUpdate();
                }
                break;
            }
            case 4: {
                clickProxy = this.clickProxy;
                if (clickProxy != null) {
                    clickProxy.renameFixtures();
                }
                break;
            }
            case 5: {
                clickProxy = this.clickProxy;
                if (clickProxy != null) {
                    clickProxy.deleteFixtures();
                }
                break;
            }
        }
    }

    /**
     * Each block runs only when its input's own bit or the full-rebind bit 0x200 is set. Views
     * tied to unchanged inputs are left untouched.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step; changes made during the pass set fresh
        // bits and trigger another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MainViewModel viewModel = this.viewModel;
        LiveData<MainPageModel> viewModelMainPageModelLiveData = null;
        Boolean visibleFlag = this.visibleFlag;
        Boolean enabledFlag = this.enabledFlag;
        MainPageModel viewModelMainPageModelValue = null;
        Boolean selectedFlag = this.selectedFlag;
        int viewModelMainPageModelCurrentSceneShareSceneViewGONEViewVISIBLE = 0;
        int visibleFlagViewVISIBLEViewGONE = 0;
        String title = this.title;
        int iconResIdInt0Int = 0;
        Integer iconResId = this.iconResId;
        int enabledFlagViewVISIBLEViewGONE = 0;
        String subtitle = this.subtitle;
        boolean visibleFlagInt1 = false;
        boolean enabledFlagBoolean = false;
        boolean selectedFlagBoolean = false;
        boolean titleNotNull = false;
        SceneModel viewModelMainPageModelCurrentScene = null;
        String subtitleString101VersionPrefixSubtitle = null;
        boolean viewModelMainPageModelGetCurrentSceneIsShareScene = false;
        String titleBooleanTrueLabelEighthAndroidStringDemoSceneTitle = null;
        int selectedFlagViewVISIBLEViewGONE = 0;

        // A null anywhere along view model, LiveData, value and current scene leaves the share
        // flag false, so layoutDisk stays VISIBLE. A shared scene hides it with GONE.
        if ((dirtyFlags & 0x203L) != 0) {



                if (viewModel != null) {
                    // read viewModel.mainPageModel
                    viewModelMainPageModelLiveData = viewModel.getMainPageModel();
                }
            // Registers as observer slot 0, so later changes arrive at onChangeMainPageModel.
            updateLiveDataRegistration(0, viewModelMainPageModelLiveData);


            if (viewModelMainPageModelLiveData != null) {
                // read viewModel.mainPageModel.getValue()
                viewModelMainPageModelValue = viewModelMainPageModelLiveData.getValue();
            }


            if (viewModelMainPageModelValue != null) {
                // read viewModel.mainPageModel.getValue().getCurrentScene()
                viewModelMainPageModelCurrentScene = viewModelMainPageModelValue.getCurrentScene();
            }


            if (viewModelMainPageModelCurrentScene != null) {
                // read viewModel.mainPageModel.getValue().getCurrentScene().isShareScene()
                viewModelMainPageModelGetCurrentSceneIsShareScene = viewModelMainPageModelCurrentScene.isShareScene();
            }
            // The outcome bits are kept only in the local copy; the visibility below is computed
            // from the boolean itself.
            if ((dirtyFlags & 0x203L) != 0) {
                if(viewModelMainPageModelGetCurrentSceneIsShareScene) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }


                // read viewModel.mainPageModel.getValue().getCurrentScene().isShareScene() ? View.GONE : View.VISIBLE
                viewModelMainPageModelCurrentSceneShareSceneViewGONEViewVISIBLE = ((viewModelMainPageModelGetCurrentSceneIsShareScene) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x204L) != 0) {



                // A null flag unboxes to false, which gives GONE for layoutFirst.
                visibleFlagInt1 = ViewDataBinding.safeUnbox(visibleFlag);
                if ((dirtyFlags & 0x204L) != 0) {
                    if(visibleFlagInt1) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                visibleFlagViewVISIBLEViewGONE = ((visibleFlagInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x208L) != 0) {



                enabledFlagBoolean = ViewDataBinding.safeUnbox(enabledFlag);
                if ((dirtyFlags & 0x208L) != 0) {
                    if(enabledFlagBoolean) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                enabledFlagViewVISIBLEViewGONE = ((enabledFlagBoolean)?(android.view.View.VISIBLE):(android.view.View.GONE));
        }
        if ((dirtyFlags & 0x210L) != 0) {



                selectedFlagBoolean = ViewDataBinding.safeUnbox(selectedFlag);
                if ((dirtyFlags & 0x210L) != 0) {
                    if(selectedFlagBoolean) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                selectedFlagViewVISIBLEViewGONE = ((selectedFlagBoolean)?(android.view.View.VISIBLE):(android.view.View.GONE));
        }

        // Example: title "Studio" shows "Studio" in labelEighth, while a null title shows the
        // demoScene string read from labelEighth's resources.
        if ((dirtyFlags & 0x220L) != 0) {



            titleNotNull = title != null;

            if ((dirtyFlags & 0x220L) != 0) {
                if(titleNotNull) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }


                // title, or the demo scene name when no title is set
                titleBooleanTrueLabelEighthAndroidStringDemoSceneTitle = (titleNotNull) ? (title) : (labelEighth.getResources().getString(StringResources.demoScene));
        }
        if ((dirtyFlags & 0x300L) != 0) {



                // Plain string concatenation, so a null subtitle yields "1.0.null" rather than
                // failing.
                subtitleString101VersionPrefixSubtitle = ("1.0." + subtitle);
        }
        if ((dirtyFlags & 0x280L) != 0) {



                iconResIdInt0Int = ViewDataBinding.safeUnbox(iconResId);
        }
        // Listeners are attached only on a full rebind. The constructor's invalidateAll ensures
        // the first pass does it: layoutCamera goes to fanMode, layoutAdjust to activateNfc,
        // layoutDisk to deleteFixtures, layoutFirst to firmwareUpdate and layoutSecond to
        // renameFixtures.
        if ((dirtyFlags & 0x200L) != 0) {

            this.layoutAdjust.setOnClickListener(mCallback6);
            this.layoutDisk.setOnClickListener(mCallback7);
            this.layoutCamera.setOnClickListener(mCallback8);
            this.layoutFirst.setOnClickListener(mCallback5);
            this.layoutSecond.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x208L) != 0) {

            this.layoutAdjust.setVisibility(enabledFlagViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x203L) != 0) {

            this.layoutDisk.setVisibility(viewModelMainPageModelCurrentSceneShareSceneViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x204L) != 0) {

            this.layoutFirst.setVisibility(visibleFlagViewVISIBLEViewGONE);
        }
        // labelSixth also gets its text from the 0x300 block below, so its visibility and its
        // content come from different setters.
        if ((dirtyFlags & 0x210L) != 0) {

            this.mFanModeTitle.setVisibility(selectedFlagViewVISIBLEViewGONE);
            this.labelSixth.setVisibility(selectedFlagViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x280L) != 0) {

            // Passes the unboxed fan-mode value to the app's binding adapter, which decides the
            // text shown in labelThird.
            BindingAdapters.fanModeName(this.labelThird, iconResIdInt0Int);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelSixth, subtitleString101VersionPrefixSubtitle);
        }
        if ((dirtyFlags & 0x220L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelEighth, titleBooleanTrueLabelEighthAndroidStringDemoSceneTitle);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel.mainPageModel
        0x2L: viewModel
        0x4L: visibleFlag
        0x8L: enabledFlag
        0x10L: selectedFlag
        0x20L: title
        0x40L: clickProxy
        0x80L: iconResId
        0x100L: subtitle
        0x200L: rebind everything
        higher bits: outcome of the conditions evaluated in executeBindings
    */
}
