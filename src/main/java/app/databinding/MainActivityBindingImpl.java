/*
 * Binds the main activity layout to a MainViewModel and a click proxy. Setters and observed
 * LiveData changes record bits in mDirtyFlags, and executeBindings later reads and clears those
 * bits to choose which views to refresh. Four view-model LiveData values (device-or-group toggle,
 * fan mode, drawer state and page model) are registered as local fields 0, 1, 3 and 4, so their
 * changes come back through onFieldChange. An included binding is carried along: invalidation,
 * pending checks, the lifecycle owner, the proxy and the view model are forwarded to
 * toolbarBinding. Menu button clicks reach onClick by source id and go to the proxy or the view
 * model.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.valmelor.colbor.model.DeviceModel;
import com.valmelor.colbor.model.GroupModel;
import com.valmelor.colbor.model.MainPageModel;
import com.valmelor.colbor.model.SceneModel;
import com.valmelor.colbor.ui.BindingAdapters;
import com.valmelor.colbor.ui.activity.MainActivity;
import com.valmelor.colbor.viewmodel.MainViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class MainActivityBindingImpl extends MainActivityBinding implements callback.BindingClickListener.ClickHandler {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root, at index 0, includes one layout, which lands in binding slot 10. The size 15
        // matches the slot count passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"navigation_view"},
            new int[] {10},
            new int[] {app.res.LayoutIds.navigation_view});
        // Maps the views found by id to slots 11–14. No binding expression in this class updates
        // these views; they are only handed to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(app.res.ViewIds.main_content, 11);
        sViewsWithIds.put(app.res.ViewIds.appbar, 12);
        sViewsWithIds.put(app.res.ViewIds.toolbar, 13);
        sViewsWithIds.put(app.res.ViewIds.nav_host_main, 14);
    }
    // views
    public final androidx.appcompat.widget.AppCompatTextView subtitleText;
    /**
     * deviceActions and sceneActions are shown in turn, driven by the page model's
     * sceneSwitchToDevice flag.
     */
    public final androidx.appcompat.widget.LinearLayoutCompat deviceActions;
    public final androidx.appcompat.widget.LinearLayoutCompat sceneActions;
    // listeners
    public final android.view.View.OnClickListener modifySceneListener;
    /**
     * Each listener carries the source id that onClick switches on. btnMenu4 sends 1 (drawer),
     * btnMenu1 sends 2 (add fixtures), btnMenu3 sends 3 (modify scene) and btnMenu2 sends 4
     * (modify device or group).
     */
    public final android.view.View.OnClickListener modifyDeviceOrGroupListener;
    public final android.view.View.OnClickListener drawerListener;
    public final android.view.View.OnClickListener addFixturesListener;

    public MainActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Fills a 15-slot array with every tagged view, id-mapped view and include; the
        // three-argument constructor then casts each slot to its type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public MainActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 5 reserves observer slots 0–4, the ids used by
        // updateLiveDataRegistration and onFieldChange below.
        super(bindingComponent, root, 5
            , (com.google.android.material.appbar.AppBarLayout) bindings[12]
            , (com.valmelor.colbor.ui.custom.DrawerLayoutCustom) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.fragment.app.FragmentContainerView) bindings[14]
            , (app.databinding.NavigationViewBinding) bindings[10]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[13]
            );
        // The views found by binding tag have their tags reset once mapped. setRootTag then marks
        // the root with this binding.
        this.drawerLayout.setTag(null);
        this.btnMenu1.setTag(null);
        this.btnMenu2.setTag(null);
        this.btnMenu3.setTag(null);
        this.btnMenu4.setTag(null);
        this.ivLogo.setTag(null);
        this.ivAvatar.setTag(null);
        this.subtitleText = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.subtitleText.setTag(null);
        this.deviceActions = (androidx.appcompat.widget.LinearLayoutCompat) bindings[3];
        this.deviceActions.setTag(null);
        this.sceneActions = (androidx.appcompat.widget.LinearLayoutCompat) bindings[6];
        this.sceneActions.setTag(null);
        // Makes toolbarBinding a child of this binding, so the child's rebind requests are routed
        // through this one.
        setContainedBinding(this.toolbarBinding);
        setRootTag(root);
        // listeners
        modifySceneListener = new callback.BindingClickListener(this, 3);
        modifyDeviceOrGroupListener = new callback.BindingClickListener(this, 4);
        drawerListener = new callback.BindingClickListener(this, 1);
        addFixturesListener = new callback.BindingClickListener(this, 2);
        // Leaves only 0x80 set. That bit is part of every mask that reads source data, so the
        // first pass computes every view and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, because 0x80 alone already selects every branch that
                // any other pending bit would.
                mDirtyFlags = 0x80L;
        }
        // The included binding is invalidated with this one, so a full refresh reaches its views
        // too.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also reports the child's pending work, so a caller waiting on this binding waits on the
        // included one as well.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case ids match the updateLiveDataRegistration slots in executeBindings. Returning
        // true makes ViewDataBinding request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeDeviceOrGroup((androidx.lifecycle.LiveData) object, fieldId);
            case 1 :
                return onChangeFanMode((androidx.lifecycle.LiveData) object, fieldId);
            case 2 :
                return onChangeNavigationView((app.databinding.NavigationViewBinding) object, fieldId);
            case 3 :
                return onChangeDrawerState((androidx.lifecycle.LiveData) object, fieldId);
            case 4 :
                return onChangeMainPageModel((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    /**
     * LiveData and whole-object changes arrive with fieldId 0. Any other id leaves the flags alone
     * and returns false, so no rebind is requested.
     */
    public final boolean onChangeNavigationView(app.databinding.NavigationViewBinding NavigationView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x8, which feeds the drawer switch through mask 0xc8.
     */
    public final boolean onChangeDrawerState(androidx.lifecycle.LiveData drawerState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x2, which refreshes the ivLogo image through mask 0xc2.
     */
    public final boolean onChangeFanMode(androidx.lifecycle.LiveData fanMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x1, which is in both 0xc1 (avatar visibility) and 0xd1 (subtitle), because the
     * subtitle can show the device or the group name.
     */
    public final boolean onChangeDeviceOrGroup(androidx.lifecycle.LiveData deviceOrGroup, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x10, which refreshes the action rows, the power image and the subtitle.
     */
    public final boolean onChangeMainPageModel(androidx.lifecycle.LiveData mainPageModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded so the included binding observes its LiveData under the same lifecycle owner
        // as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setClickProxy(com.valmelor.colbor.ui.activity.MainActivity.ClickProxy ClickProxy) {
        this.clickProxy = ClickProxy;
        synchronized(this) {
            // In executeBindings only the forward to toolbarBinding (mask 0xa0) uses this bit.
            // onClick reads the field directly at click time.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setViewModel(com.valmelor.colbor.viewmodel.MainViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x40 is in every view-model mask (0xc1, 0xc2, 0xc8, 0xd1, 0xd0, 0xc0), so a new view
            // model causes every LiveData to be read and registered again.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so a change that lands during this pass sets
            // fresh bits and schedules another pass.
            mDirtyFlags = 0;
        }
        // The locals start at the values used when a source is missing: false, 0 or null.
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsDeviceOrGroupValue = false;
        LiveData viewModelIsDeviceOrGroup = null;
        Boolean viewModelIsDeviceOrGroupValue = null;
        MainActivity.ClickProxy clickProxy = this.clickProxy;
        LiveData viewModelFanMode = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelFanModeValue = 0;
        LiveData viewModelMainPageModel = null;
        MainViewModel viewModel = this.viewModel;
        MainPageModel viewModelMainPageModelValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelDrawerStateValue = false;
        LiveData viewModelDrawerState = null;
        boolean viewModelMainPageModelSceneSwitchToDevice = false;
        int ivAvatarAndroidViewVISIBLEViewModelIsDeviceOrGroupViewVISIBLEViewGONE = 0;
        String viewModelMainPageModelCurrentGroupGroupName = null;
        String stringFormatHashViewModelMainPageModelCurrentDeviceDeviceName = null;
        String viewModelMainPageModelCurrentDeviceDeviceName = null;
        String stringFormatAtViewModelMainPageModelCurrentSceneSceneName = null;
        DeviceModel viewModelMainPageModelCurrentDevice = null;
        GroupModel viewModelMainPageModelCurrentGroup = null;
        SceneModel viewModelMainPageModelCurrentScene = null;
        int deviceActionsAndroidViewGONEViewModelMainPageModelSceneSwitchToDeviceViewVISIBLEViewGONE = 0;
        int sceneActionsAndroidViewVISIBLEViewGONE = 0;
        String subtitleTextValue = null;

        // 0xdb is the union of the source bits read below: 0x1, 0x2, 0x8, 0x10, 0x40 and 0x80.
        if ((dirtyFlags & 0xdbL) != 0) {


            if ((dirtyFlags & 0xc1L) != 0) {
                    if (viewModel != null) {
                        viewModelIsDeviceOrGroup = viewModel.isDeviceOrGroup();
                    }
                    // Registering in slot 0 replaces any LiveData observed there before, so
                    // swapping view models drops the old observer. A null LiveData just clears the
                    // slot.
                    updateLiveDataRegistration(0, viewModelIsDeviceOrGroup);


                    if (viewModelIsDeviceOrGroup != null) {
                        viewModelIsDeviceOrGroupValue = (Boolean) viewModelIsDeviceOrGroup.getValue();
                    }

                    // safeUnbox turns a null Boolean into false, so a missing view model or an
                    // unset value hides ivAvatar.
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsDeviceOrGroupValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsDeviceOrGroupValue);
                if((dirtyFlags & 0xc1L) != 0) {
                    // These bits mark the chosen branch in the local copy only (0x200 for true,
                    // 0x100 for false) and are never written back to mDirtyFlags.
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsDeviceOrGroupValue) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0x800L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsDeviceOrGroupValue) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }

                    ivAvatarAndroidViewVISIBLEViewModelIsDeviceOrGroupViewVISIBLEViewGONE = androidxDatabindingViewDataBindingSafeUnboxViewModelIsDeviceOrGroupValue ? android.view.View.VISIBLE : android.view.View.GONE;
            }

            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        viewModelFanMode = viewModel.getFanMode();
                    }
                    updateLiveDataRegistration(1, viewModelFanMode);

                    // A missing view model, LiveData or value unboxes to 0 before it reaches
                    // fanModeImageSrc.
                    androidxDatabindingViewDataBindingSafeUnboxViewModelFanModeValue = ViewDataBinding.safeUnbox(viewModelFanMode != null ? (Integer) viewModelFanMode.getValue() : null);
            }

            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        viewModelDrawerState = viewModel.isDrawerState();
                    }
                    updateLiveDataRegistration(3, viewModelDrawerState);

                    // The drawer state becomes false when the view model, the LiveData or its
                    // value is absent.
                    androidxDatabindingViewDataBindingSafeUnboxViewModelDrawerStateValue = ViewDataBinding.safeUnbox(viewModelDrawerState != null ? (Boolean) viewModelDrawerState.getValue() : null);
            }
            // 0xd1 adds 0x1 to the page-model bits because the subtitle also depends on
            // isDeviceOrGroup.
            if ((dirtyFlags & 0xd1L) != 0) {

                    if (viewModel != null) {
                        viewModelMainPageModel = viewModel.getMainPageModel();
                    }
                    updateLiveDataRegistration(4, viewModelMainPageModel);


                    if (viewModelMainPageModel != null) {
                        viewModelMainPageModelValue = (MainPageModel) viewModelMainPageModel.getValue();
                    }


                    if (viewModelMainPageModelValue != null) {
                        // With no page-model value, sceneSwitchToDevice stays false. That selects
                        // the scene subtitle and shows deviceActions.
                        viewModelMainPageModelSceneSwitchToDevice = viewModelMainPageModelValue.isSceneSwitchToDevice();
                    }
                if((dirtyFlags & 0xd1L) != 0) {
                    // Marks 0x800 (true) or 0x400 (false) so the later blocks fetch only the names
                    // the chosen subtitle needs.
                    if(viewModelMainPageModelSceneSwitchToDevice) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0xd0L) != 0) {
                    if(viewModelMainPageModelSceneSwitchToDevice) {
                            dirtyFlags |= 0x28000L;
                    }
                    else {
                            dirtyFlags |= 0x14000L;
                    }
                }
                if((dirtyFlags & 0xd0L) != 0) {
                        // Example: sceneSwitchToDevice true gives deviceActions GONE and
                        // sceneActions VISIBLE; false gives the reverse.
                        deviceActionsAndroidViewGONEViewModelMainPageModelSceneSwitchToDeviceViewVISIBLEViewGONE = viewModelMainPageModelSceneSwitchToDevice ? android.view.View.GONE : android.view.View.VISIBLE;
                        sceneActionsAndroidViewVISIBLEViewGONE = viewModelMainPageModelSceneSwitchToDevice ? android.view.View.VISIBLE : android.view.View.GONE;
                }
            }
        }

        // Runs when the page-model block above picked a branch.
        if ((dirtyFlags & 0xc00L) != 0) {
            if ((dirtyFlags & 0x800L) != 0) {
                    if (viewModel != null) {
                        viewModelIsDeviceOrGroup = viewModel.isDeviceOrGroup();
                    }
                    // In the device branch, isDeviceOrGroup is read and registered again, so a
                    // pass triggered only by the page model still observes it.
                    updateLiveDataRegistration(0, viewModelIsDeviceOrGroup);

                    // If the LiveData is null, this falls back to the value already read in the
                    // first block.
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsDeviceOrGroupValue = ViewDataBinding.safeUnbox(viewModelIsDeviceOrGroup != null ? (Boolean) viewModelIsDeviceOrGroup.getValue() : viewModelIsDeviceOrGroupValue);
                if((dirtyFlags & 0xc1L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsDeviceOrGroupValue) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0x800L) != 0) {
                    // Selects the name to fetch: 0x2000 for the device name when isDeviceOrGroup
                    // is true, 0x1000 for the group name when it is false.
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsDeviceOrGroupValue) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
            }
            if ((dirtyFlags & 0x400L) != 0) {
                    if (viewModel != null) {
                        viewModelMainPageModel = viewModel.getMainPageModel();
                    }
                    updateLiveDataRegistration(4, viewModelMainPageModel);

                    if (viewModelMainPageModel != null) {
                        viewModelMainPageModelValue = (MainPageModel) viewModelMainPageModel.getValue();
                    }

                    if (viewModelMainPageModelValue != null) {
                        viewModelMainPageModelCurrentScene = viewModelMainPageModelValue.getCurrentScene();
                    }

                    // String concatenation turns a missing scene into "@ null". A scene named
                    // Party gives "@ Party".
                    stringFormatAtViewModelMainPageModelCurrentSceneSceneName = "@ " + (viewModelMainPageModelCurrentScene != null ? viewModelMainPageModelCurrentScene.getSceneName() : null);
            }
        }

        if ((dirtyFlags & 0x3000L) != 0) {
                if (viewModel != null) {
                    viewModelMainPageModel = viewModel.getMainPageModel();
                }
                // Re-registers slot 4 and reads the page model again before looking up the group
                // or device name.
                updateLiveDataRegistration(4, viewModelMainPageModel);

                if (viewModelMainPageModel != null) {
                    viewModelMainPageModelValue = (MainPageModel) viewModelMainPageModel.getValue();
                }

            if ((dirtyFlags & 0x1000L) != 0) {
                    if (viewModelMainPageModelValue != null) {
                        viewModelMainPageModelCurrentGroup = viewModelMainPageModelValue.getCurrentGroup();
                    }

                    if (viewModelMainPageModelCurrentGroup != null) {
                        viewModelMainPageModelCurrentGroupGroupName = viewModelMainPageModelCurrentGroup.getGroupName();
                    }
            }
            if ((dirtyFlags & 0x2000L) != 0) {
                    if (viewModelMainPageModelValue != null) {
                        viewModelMainPageModelCurrentDevice = viewModelMainPageModelValue.getCurrentDevice();
                    }

                    if (viewModelMainPageModelCurrentDevice != null) {
                        viewModelMainPageModelCurrentDeviceDeviceName = viewModelMainPageModelCurrentDevice.getDeviceName();
                    }
            }
        }

        // Example: isDeviceOrGroup true with a device named Lamp gives "# Lamp"; false with a
        // group named Stage gives "# Stage". The result is null outside the device branch.
        stringFormatHashViewModelMainPageModelCurrentDeviceDeviceName = (dirtyFlags & 0x800L) != 0 ? "# " + (androidxDatabindingViewDataBindingSafeUnboxViewModelIsDeviceOrGroupValue ? viewModelMainPageModelCurrentDeviceDeviceName : viewModelMainPageModelCurrentGroupGroupName) : null;
        // Uses the device or group text when sceneSwitchToDevice is true, otherwise the scene
        // text. It stays null when no page-model bit is set, and the setText below is skipped in
        // that case.
        subtitleTextValue = (dirtyFlags & 0xd1L) != 0 ? (viewModelMainPageModelSceneSwitchToDevice ? stringFormatHashViewModelMainPageModelCurrentDeviceDeviceName : stringFormatAtViewModelMainPageModelCurrentSceneSceneName) : null;

        if ((dirtyFlags & 0xc8L) != 0) {
            // Applied on a drawer-state change, a new view model or a full invalidation (0xc8).
            BindingAdapters.drawerLayoutSwitchState(this.drawerLayout, androidxDatabindingViewDataBindingSafeUnboxViewModelDrawerStateValue);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // The listener fields are final, so they are attached only on a full invalidation.
            this.btnMenu1.setOnClickListener(addFixturesListener);
            this.btnMenu2.setOnClickListener(modifyDeviceOrGroupListener);
            this.btnMenu3.setOnClickListener(modifySceneListener);
            this.btnMenu4.setOnClickListener(drawerListener);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            BindingAdapters.fanModeImageSrc(this.ivLogo, androidxDatabindingViewDataBindingSafeUnboxViewModelFanModeValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            this.ivAvatar.setVisibility(ivAvatarAndroidViewVISIBLEViewModelIsDeviceOrGroupViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            // ivAvatar is updated twice: its visibility from isDeviceOrGroup above, and here
            // powerImage, which receives the whole page model and may receive null.
            BindingAdapters.powerImage(this.ivAvatar, viewModelMainPageModelValue);
            this.deviceActions.setVisibility(deviceActionsAndroidViewGONEViewModelMainPageModelSceneSwitchToDeviceViewVISIBLEViewGONE);
            this.sceneActions.setVisibility(sceneActionsAndroidViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xd1L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, subtitleTextValue);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            // Forwarded to the included binding only when the proxy changed or on a full
            // invalidation (0xa0).
            toolbarBinding.setClickProxy(clickProxy);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // Forwarded on a new view model or a full invalidation (0xc0).
            toolbarBinding.setViewModel(viewModel);
        }
        // Runs the included binding's pending bindings in this same pass, after its variables were
        // set above.
        executeBindingsOn(toolbarBinding);
    }

    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Source 1 (btnMenu4) sets the view model's drawer state to true instead of touching
            // the layout directly. A null view model ignores the click.
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.valmelor.colbor.viewmodel.MainViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // The view model was copied to a local, so the null check and the call see the
                // same object even if the setter runs in between.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.setDrawerState(true);
                }
                break;
            }
            // Sources 2–4 (btnMenu1, btnMenu3 and btnMenu2) go to the click proxy and are dropped
            // while it is null.
            case 2: {
                // localize variables for thread safety
                // clickProxy
                com.valmelor.colbor.ui.activity.MainActivity.ClickProxy clickProxy = this.clickProxy;
                // clickProxy != null
                boolean clickProxyJavaLangObjectNull = false;



                // The proxy is read once into a local, so the null check and the call act on the
                // same proxy.
                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {




                    clickProxy.addFixtures();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // clickProxy
                com.valmelor.colbor.ui.activity.MainActivity.ClickProxy clickProxy = this.clickProxy;
                // clickProxy != null
                boolean clickProxyJavaLangObjectNull = false;



                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {




                    clickProxy.modifyScene();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // clickProxy
                com.valmelor.colbor.ui.activity.MainActivity.ClickProxy clickProxy = this.clickProxy;
                // clickProxy != null
                boolean clickProxyJavaLangObjectNull = false;



                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {




                    clickProxy.modifyDeviceOrGroup();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isDeviceOrGroup
        flag 1 (0x2L): viewModel.fanMode
        flag 2 (0x4L): navigationView
        flag 3 (0x8L): viewModel.drawerState
        flag 4 (0x10L): viewModel.mainPageModel
        flag 5 (0x20L): clickProxy
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): viewModel.isDeviceOrGroup is false
        flag 9 (0x200L): viewModel.isDeviceOrGroup is true
        flag 10 (0x400L): viewModel.mainPageModel.sceneSwitchToDevice is false
        flag 11 (0x800L): viewModel.mainPageModel.sceneSwitchToDevice is true
        flag 12 (0x1000L): viewModel.mainPageModel.currentGroup.groupName
        flag 13 (0x2000L): viewModel.mainPageModel.currentDevice.deviceName
        flag 14 (0x4000L), flag 16 (0x10000L): viewModel.mainPageModel.sceneSwitchToDevice is false
        flag 15 (0x8000L), flag 17 (0x20000L): viewModel.mainPageModel.sceneSwitchToDevice is true
    flag mapping end*/
}
