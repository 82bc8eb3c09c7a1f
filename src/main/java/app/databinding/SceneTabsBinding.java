/*
 * Binds the main screen's scene header: a scene info line and a scene name line taken from the
 * view model's current scene, plus six buttons whose taps go to MainActivity.ClickProxy. The
 * setters store their variable, set a dirty bit and request a rebind. executeBindings registers
 * the main page LiveData as observed field 0, so its value changes return through onFieldChange
 * and set bit 1. The dirty bits are 1 for the LiveData, 2 for the click proxy, 4 for the view
 * model and 8 for a full rebind. Higher bits are set within a pass to choose between demo and
 * normal text.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.valmelor.colbor.model.MainPageModel;
import com.valmelor.colbor.model.SceneModel;
import com.valmelor.colbor.ui.activity.MainActivity;
import com.valmelor.colbor.viewmodel.MainViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.BindingClickListener;
import app.res.StringResources;
import app.res.ViewIds;

public class SceneTabsBinding extends NavigationViewBinding implements BindingClickListener.ClickHandler {
    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    public final LinearLayoutCompat mboundView0;
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback4;
    public final View.OnClickListener mCallback5;
    /**
     * Each listener carries the id that onClick switches on: mCallback1 is 5, mCallback2 is 4,
     * mCallback3 is 1, mCallback4 is 6, mCallback5 is 3 and mCallback6 is 2, not the numbers in
     * their names.
     */
    public final View.OnClickListener mCallback6;
    public long mDirtyFlags;

    public SceneTabsBinding(DataBindingComponent dataBindingComponent, View view) {
        // Twelve slots: slot 0 is the root LinearLayoutCompat, slots 1 to 8 are located by binding
        // tags, and slots 9 to 11 come from the id table in the static block.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 12, sIncludes, sViewsWithIds));
    }

    public SceneTabsBinding(DataBindingComponent dataBindingComponent, View view, Object[] objectArr) {
        // localFieldCount 1 reserves the observed slot used for the main page LiveData; the
        // argument order must match the superclass constructor's parameter order exactly.
        super(dataBindingComponent, view, 1, (MaterialButton) objectArr[7], (DslTabLayout) objectArr[9], (AppCompatImageButton) objectArr[1], (AppCompatImageButton) objectArr[8], (AppCompatImageButton) objectArr[2], (AppCompatImageButton) objectArr[3], (AppCompatImageButton) objectArr[4], (TabLayout) objectArr[10], (AppCompatTextView) objectArr[6], (AppCompatTextView) objectArr[5], (ViewPager2) objectArr[11]);
        this.mDirtyFlags = -1;
        this.addFixturesButton.setTag(null);
        this.createSceneButton.setTag(null);
        this.modifySceneButton.setTag(null);
        this.nfcAddSceneButton.setTag(null);
        this.scanQrButton.setTag(null);
        this.settingButton.setTag(null);
        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) objectArr[0];
        this.mboundView0 = linearLayoutCompat;
        linearLayoutCompat.setTag(null);
        this.sceneInfoText.setTag(null);
        this.sceneNameText.setTag(null);
        setRootTag(view);
        // Through the buttons each callback is attached to in executeBindings, id 1 is create
        // scene, 2 is NFC add scene, 3 is scan QR, 4 is settings, 5 is add fixtures and 6 is
        // modify scene.
        this.mCallback4 = new BindingClickListener(this, 6);
        this.mCallback2 = new BindingClickListener(this, 4);
        this.mCallback6 = new BindingClickListener(this, 2);
        this.mCallback1 = new BindingClickListener(this, 5);
        this.mCallback5 = new BindingClickListener(this, 3);
        this.mCallback3 = new BindingClickListener(this, 1);
        // invalidateAll narrows the initial -1 to bit 8, so the first pass attaches the listeners
        // and sets both texts.
        invalidateAll();
    }

    @Override 
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override 
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override 
    public boolean setVariable(int i, Object obj) {
        // Ids 4 and 43 match the ids the setters report through notifyPropertyChanged; other ids
        // return false.
        if (4 == i) {
            setClickProxy((MainActivity.ClickProxy) obj);
        } else if (43 != i) {
            return false;
        } else {
            setViewModel((MainViewModel) obj);
        }
        return true;
    }

    @Override
    public void setClickProxy(MainActivity.ClickProxy clickProxy) {
        this.mClickProxy = clickProxy;
        synchronized (this) {
            // Bit 2 lies outside both the text mask 0xd and the listener bit 8, so a new proxy
            // changes no view; the proxy is read only when a button is tapped.
            this.mDirtyFlags = 2L | this.mDirtyFlags;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setViewModel(MainViewModel mainViewModel) {
        this.mViewModel = mainViewModel;
        synchronized (this) {
            // Bit 4 is inside mask 0xd, so a new view model makes the next pass re-read its
            // LiveData and rewrite both texts.
            this.mDirtyFlags = 4L | this.mDirtyFlags;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override 
    public boolean onFieldChange(int i, Object obj, int i2) {
        if (i == 0) {
            return onChangeMainPageModel((LiveData) obj, i2);
        }
        return false;
    }

    private boolean onChangeMainPageModel(LiveData<MainPageModel> liveData, int i) {
        // Only field id 0, the LiveData value-change event, sets bit 1; returning true lets the
        // superclass schedule a rebind.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override 
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        MainViewModel mainViewModel = this.mViewModel;
        // Mask 0xd covers bits 1, 4 and 8, meaning a LiveData change, a new view model or a full
        // rebind.
        long viewModelDirty = dirtyFlags & 0xdL;
        boolean isShareScene = false;
        String sceneInfo = null;
        SceneModel currentScene;
        boolean isDemoScene;
        if (viewModelDirty != 0L) {
            LiveData<MainPageModel> liveData;
            if (mainViewModel != null) {
                liveData = mainViewModel.getMainPageModel();
            } else {
                liveData = null;
            }
            // Passing null unregisters slot 0, so a removed view model no longer drives this
            // binding.
            updateLiveDataRegistration(0, liveData);
            MainPageModel mainPageModel = liveData != null ? liveData.getValue() : null;
            currentScene = mainPageModel != null ? mainPageModel.getCurrentScene() : null;
            isDemoScene = currentScene != null ? currentScene.isDemoScene() : false;
            if (viewModelDirty != 0L) {
                // Demo adds 0x220 and non-demo adds 0x110, and only 0x10 and 0x100 are tested
                // below, so the SSID and scene name labels are built only for non-demo scenes.
                dirtyFlags |= isDemoScene ? 544L : 272L;
            }
        } else {
            isDemoScene = false;
            currentScene = null;
        }
        // Example: a non-demo scene with id 7 gives "SSID: 7"; with no current scene the id falls
        // back to 0, which gives "SSID: 0".
        String sceneIdLabel = (dirtyFlags & 0x10L) != 0L ? "SSID: " + (currentScene != null ? currentScene.getSceneId() : 0) : null;
        long sceneNameDirty = dirtyFlags & 0x100L;
        String sceneNameLabel;
        if (sceneNameDirty != 0L) {
            String sceneName;
            if (currentScene != null) {
                isShareScene = currentScene.isShareScene();
                sceneName = currentScene.getSceneName();
            } else {
                sceneName = null;
            }
            if (sceneNameDirty != 0L) {
                dirtyFlags |= isShareScene ? 128L : 64L;
            }
            String sharedSuffix = isShareScene ? this.sceneNameText.getResources().getString(StringResources.shared) : "";
            // Example: a scene named Hall gives "@ Hall" when unshared and "@ Hall" plus the
            // shared string when shared; a null name concatenates as "@ null".
            sceneNameLabel = "@ " + sceneName + sharedSuffix;
        } else {
            sceneNameLabel = null;
        }
        long textDirty = dirtyFlags & 0xdL;
        if (textDirty != 0L) {
            // A demo scene shows its introduction and a fixed name instead of the scene's own data
            sceneInfo = isDemoScene ? this.sceneInfoText.getResources().getString(StringResources.demoSceneIntroduction) : sceneIdLabel;
            if (isDemoScene) {
                sceneNameLabel = "@ " + this.sceneNameText.getResources().getString(StringResources.demoScene);
            }
        } else {
            // No text is written when textDirty is 0, so the label's value does not matter on this
            // path.
            sceneNameLabel = null;
        }
        // Bit 8 comes from invalidateAll, so the six listeners are attached once per full rebind.
        if ((dirtyFlags & 8L) != 0L) {
            this.addFixturesButton.setOnClickListener(this.mCallback1);
            this.createSceneButton.setOnClickListener(this.mCallback3);
            this.modifySceneButton.setOnClickListener(this.mCallback4);
            this.nfcAddSceneButton.setOnClickListener(this.mCallback6);
            this.scanQrButton.setOnClickListener(this.mCallback5);
            this.settingButton.setOnClickListener(this.mCallback2);
        }
        if (textDirty != 0L) {
            TextViewBindingAdapter.setText(this.sceneInfoText, sceneInfo);
            TextViewBindingAdapter.setText(this.sceneNameText, sceneNameLabel);
        }
    }

    @Override
    public final void onClick(int i, View view) {
        // Each case calls one ClickProxy method and does nothing while the proxy is null; any
        // other id is ignored.
        switch (i) {
            case 1:
                MainActivity.ClickProxy clickProxy = this.mClickProxy;
                if (clickProxy != null) {
                    clickProxy.createScene();
                    return;
                }
                return;
            case 2:
                MainActivity.ClickProxy clickProxy2 = this.mClickProxy;
                if (clickProxy2 != null) {
                    clickProxy2.nfcAddScene();
                    return;
                }
                return;
            case 3:
                MainActivity.ClickProxy clickProxy3 = this.mClickProxy;
                if (clickProxy3 != null) {
                    clickProxy3.scanQr();
                    return;
                }
                return;
            case 4:
                MainActivity.ClickProxy clickProxy4 = this.mClickProxy;
                if (clickProxy4 != null) {
                    clickProxy4.jumpSettingPage();
                    return;
                }
                return;
            case 5:
                MainActivity.ClickProxy clickProxy5 = this.mClickProxy;
                if (clickProxy5 != null) {
                    clickProxy5.addFixtures();
                    return;
                }
                return;
            case 6:
                MainActivity.ClickProxy clickProxy6 = this.mClickProxy;
                if (clickProxy6 != null) {
                    clickProxy6.modifyScene();
                    return;
                }
                return;
            default:
                return;
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slots 9 to 11 must match the casts in the second constructor: DslTabLayout, TabLayout
        // and ViewPager2, in that order.
        sparseIntArray.put(ViewIds.dsl_tb_scenes, 9);
        sparseIntArray.put(ViewIds.tabs_scene, 10);
        sparseIntArray.put(ViewIds.vp2_scene, 11);
    }
}
