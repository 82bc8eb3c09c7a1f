/*
 * Binds the modify-scene dialog: it shows "@ " plus the current scene's name, adds a shared suffix
 * for shared scenes, and routes taps on five action rows to the ClickProxy. setViewModel and
 * setClickProxy store their variable, set a dirty bit and request a rebind. executeBindings then
 * reads the view model's main page LiveData and registers it as observed field 0, so later value
 * changes come back through onFieldChange before the text is rewritten. The dirty bits are 1 for a
 * LiveData change, 2 for the view model, 4 for the click proxy and 8 for a full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import com.valmelor.colbor.model.MainPageModel;
import com.valmelor.colbor.model.SceneModel;
import com.valmelor.colbor.ui.dialog.ModifySceneDialog;
import com.valmelor.colbor.viewmodel.MainViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.BindingClickListener;
import app.res.StringResources;
import app.res.ViewIds;

public class ModifySceneDialogBinding extends ModifySceneDialogBaseBinding implements BindingClickListener.ClickHandler {
    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout mboundView0;
    /**
     * Each listener carries the id that onClick switches on: mCallback1 is 5, mCallback2 is 1,
     * mCallback3 is 4, mCallback4 is 3 and mCallback5 is 2, so the field numbers do not match
     * their ids.
     */
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback4;
    public final View.OnClickListener mCallback5;
    public long mDirtyFlags = -1;

    public ModifySceneDialogBinding(DataBindingComponent dataBindingComponent, View view) {
        // Nineteen slots: slot 0 is the root, slot 1 the scene name text, slots 2 to 6 the five
        // row layouts, and slots 7 to 18 come from the id table in the static block.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 19, sIncludes, sViewsWithIds));
    }

    public ModifySceneDialogBinding(DataBindingComponent dataBindingComponent, View view, Object[] objectArr) {
        // localFieldCount 1 reserves the single observed slot used for the main page LiveData.
        super(dataBindingComponent, view, 1, (ConstraintLayout) objectArr[2], (ConstraintLayout) objectArr[5], (ConstraintLayout) objectArr[4], (ConstraintLayout) objectArr[3], (ConstraintLayout) objectArr[6], (AppCompatImageView) objectArr[9], (AppCompatImageView) objectArr[15], (AppCompatImageView) objectArr[13], (AppCompatImageView) objectArr[11], (AppCompatImageView) objectArr[17], (LinearLayoutCompat) objectArr[8], (AppCompatTextView) objectArr[10], (AppCompatTextView) objectArr[16], (AppCompatTextView) objectArr[14], (AppCompatTextView) objectArr[1], (AppCompatTextView) objectArr[12], (AppCompatTextView) objectArr[18], (View) objectArr[7]);
        this.createConfigLayout.setTag(null);
        this.deleteSceneLayout.setTag(null);
        this.renameSceneLayout.setTag(null);
        this.shareSceneLayout.setTag(null);
        this.syncNfcLayout.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) objectArr[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag(null);
        this.sceneNameText.setTag(null);
        setRootTag(view);
        // Through the listeners attached in executeBindings, id 1 is create config, 2 is share, 3
        // is rename, 4 is delete and 5 is NFC sync.
        this.mCallback1 = new BindingClickListener(this, 5);
        this.mCallback5 = new BindingClickListener(this, 2);
        this.mCallback3 = new BindingClickListener(this, 4);
        this.mCallback4 = new BindingClickListener(this, 3);
        this.mCallback2 = new BindingClickListener(this, 1);
        // invalidateAll replaces the initial -1 with bit 8, so the first pass both attaches the
        // listeners and sets the text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8;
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
        // Ids 4 and 27 are the same ids the setters pass to notifyPropertyChanged; any other id is
        // left unhandled.
        if (4 == i) {
            setClickProxy((ModifySceneDialog.ClickProxy) obj);
        } else if (27 != i) {
            return false;
        } else {
            setViewModel((MainViewModel) obj);
        }
        return true;
    }

    @Override
    public void setClickProxy(ModifySceneDialog.ClickProxy clickProxy) {
        this.mClickProxy = clickProxy;
        synchronized (this) {
            // Bit 4 is in neither the text mask 11 nor the listener mask 8, so a new proxy
            // triggers a pass that changes no view; the listeners read mClickProxy only when
            // tapped.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setViewModel(MainViewModel mainViewModel) {
        this.mViewModel = mainViewModel;
        synchronized (this) {
            // Bit 2 falls inside mask 11, so a new view model makes the next pass re-read its
            // LiveData and rewrite the scene name.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Slot 0 is the only observed field, so changes reported for any other slot are ignored.
        if (i == 0) {
            return onChangeMainPageModel((LiveData) obj, i2);
        }
        return false;
    }

    private boolean onChangeMainPageModel(LiveData<MainPageModel> liveData, int i) {
        // Only field id 0, the LiveData value-change event, marks the text dirty; returning true
        // tells the superclass that a rebind is needed.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        LiveData<MainPageModel> liveData;
        String sceneName;
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String str = null;
        MainViewModel mainViewModel = this.mViewModel;
        // Mask 11 covers bits 1, 2 and 8, meaning a LiveData change, a new view model or a full
        // rebind.
        if ((11 & j) != 0) {
            if (mainViewModel != null) {
                liveData = mainViewModel.getMainPageModel();
            } else {
                liveData = null;
            }
            // Registering a null LiveData drops any earlier observation, so setting the view model
            // to null stops updates from the old one.
            updateLiveDataRegistration(0, liveData);
            MainPageModel mainPageModel = liveData != null ? liveData.getValue() : null;
            SceneModel currentScene = mainPageModel != null ? mainPageModel.getCurrentScene() : null;
            boolean isShareScene = currentScene != null ? currentScene.isShareScene() : false;
            if (currentScene != null) {
                sceneName = currentScene.getSceneName();
            } else {
                sceneName = null;
            }
            if ((11 & j) != 0) {
                j |= isShareScene ? 32L : 16L;
            }
            // Example: a shared scene named Studio gives "@ Studio" followed by the shared string,
            // and an unshared one gives "@ Studio". With no current scene, StringBuilder appends
            // the text null, which gives "@ null".
            String string = isShareScene ? this.sceneNameText.getResources().getString(StringResources.shared) : "";
            StringBuilder sb = new StringBuilder();
            sb.append("@ ");
            sb.append(sceneName);
            str = sb.append(string).toString();
        }
        // Listeners are attached only on a full rebind; they never need replacing because each one
        // calls back into this binding.
        if ((j & 8) != 0) {
            this.createConfigLayout.setOnClickListener(this.mCallback2);
            this.deleteSceneLayout.setOnClickListener(this.mCallback3);
            this.renameSceneLayout.setOnClickListener(this.mCallback4);
            this.shareSceneLayout.setOnClickListener(this.mCallback5);
            this.syncNfcLayout.setOnClickListener(this.mCallback1);
        }
        if ((j & 11) != 0) {
            TextViewBindingAdapter.setText(this.sceneNameText, str);
        }
    }

    @Override
    public final void onClick(int i, View view) {
        // Each id calls one ClickProxy method and does nothing when the proxy is null; an id
        // outside 1 to 5 falls through without any action.
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
                        if (i == 5) {
                            ModifySceneDialog.ClickProxy clickProxy = this.mClickProxy;
                            if (clickProxy != null) {
                                clickProxy.syncAllDevicesToNfc();
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    ModifySceneDialog.ClickProxy clickProxy2 = this.mClickProxy;
                    if (clickProxy2 != null) {
                        clickProxy2.deleteScene();
                        return;
                    }
                    return;
                }
                ModifySceneDialog.ClickProxy clickProxy3 = this.mClickProxy;
                if (clickProxy3 != null) {
                    clickProxy3.renameScene();
                    return;
                }
                return;
            }
            ModifySceneDialog.ClickProxy clickProxy4 = this.mClickProxy;
            if (clickProxy4 != null) {
                clickProxy4.temporarilyShare();
                return;
            }
            return;
        }
        ModifySceneDialog.ClickProxy clickProxy5 = this.mClickProxy;
        if (clickProxy5 != null) {
            clickProxy5.createAConfigFile();
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slots 7 to 18 must match the indexes the second constructor casts; for example, slot 9
        // becomes createConfigIcon and slot 17 becomes syncNfcIcon.
        sparseIntArray.put(ViewIds.view_line, 7);
        sViewsWithIds.put(ViewIds.ll_bottom, 8);
        sViewsWithIds.put(ViewIds.iv_create_config_file, 9);
        sViewsWithIds.put(ViewIds.tv_create_config_file, 10);
        sViewsWithIds.put(ViewIds.iv_share_scene, 11);
        sViewsWithIds.put(ViewIds.tv_share_scene, 12);
        sViewsWithIds.put(ViewIds.iv_rename_scene, 13);
        sViewsWithIds.put(ViewIds.tv_rename_scene, 14);
        sViewsWithIds.put(ViewIds.iv_delete_scene, 15);
        sViewsWithIds.put(ViewIds.tv_delete_scene, 16);
        sViewsWithIds.put(ViewIds.iv_sync_all_devices_to_nfc, 17);
        sViewsWithIds.put(ViewIds.tv_sync_all_devices_to_nfc, 18);
    }
}
