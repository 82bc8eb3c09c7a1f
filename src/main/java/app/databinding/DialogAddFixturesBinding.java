/*
 * Binds the add-fixtures dialog layout to the view model and routes its four clickable views to
 * the dialog's ClickProxy. The constructor tags each `BindingClickListener` with an action code,
 * and `onClick` maps that code to a proxy method. The view model's main page LiveData is observed
 * under local field 0. Its changes, a new view model or a full invalidation set dirty bits.
 * `executeBindings` then recomputes whether the current scene is shared and hides `layoutSecond`
 * if so. Dirty bits are 1 for the LiveData, 2 for the view model, 4 for the click proxy and 8 for
 * a full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import callback.BindingClickListener;

import com.valmelor.colbor.model.MainPageModel;
import com.valmelor.colbor.model.SceneModel;
import com.valmelor.colbor.ui.dialog.AddFixturesDialog;
import com.valmelor.colbor.viewmodel.MainViewModel;

public class DialogAddFixturesBinding extends AddFixturesDialogBinding implements BindingClickListener.ClickHandler {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final View.OnClickListener addFixturesClickListener;
    public final View.OnClickListener addNfcClickListener;
    public final View.OnClickListener closeClickListener;
    public final View.OnClickListener newGroupClickListener;
    public final ConstraintLayout rootLayout;
    /**
     * Pending-change bits, read and written only inside `synchronized (this)` blocks so setters on
     * other threads and the binding pass do not lose updates.
     */
    public long dirtyFlags;
    /**
     * Only field id 0, a change of the LiveData's value, sets bit 1 and returns true to ask for a
     * rebind; any other field id is ignored.
     */
    public final boolean onChangeMainPageData(LiveData mainPageData, int fieldId) {
        if (fieldId != 0) { return false; }
        synchronized (this) { dirtyFlags |= 1L; }
        return true;
    }

    public DialogAddFixturesBinding(DataBindingComponent bindingComponent, View root) {
        // `mapBindings` fills a five-slot array with the layout's tagged views; with
        // `sViewsWithIds` null, every slot is found by tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public DialogAddFixturesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root, 4 the close image and 1–3 the three option layouts; the 1 reserves
        // one observable slot for the main page LiveData.
        super(bindingComponent, root, 1 , (AppCompatImageView) bindings[4], (LinearLayoutCompat) bindings[2], (LinearLayoutCompat) bindings[3], (LinearLayoutCompat) bindings[1]);
        this.dirtyFlags = -1L;
        // Clearing the binding tags after mapping stops these views from being mistaken for
        // unbound tagged views later.
        this.imageView.setTag(null);
        this.layoutFirst.setTag(null);
        this.layoutSecond.setTag(null);
        this.layoutThird.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Action codes 1–4 are the keys `onClick` switches on: 1 NFC, 2 add fixtures, 3 new group,
        // 4 close.
        this.newGroupClickListener = new BindingClickListener(this, 3);
        this.addNfcClickListener = new BindingClickListener(this, 1);
        this.addFixturesClickListener = new BindingClickListener(this, 2);
        this.closeClickListener = new BindingClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is registered, so any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeMainPageData((LiveData) object, fieldId);
        }
        return false;
    }

    @Override
    public void setClickProxy(AddFixturesDialog.ClickProxy clickProxy) {
        this.clickProxy = clickProxy;
        // Bit 4 is not in either mask tested by `executeBindings`, because `onClick` reads
        // `clickProxy` when the click happens and a new proxy works without rebinding views.
        synchronized (this) { dirtyFlags |= 4L; }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setViewModel(MainViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) { dirtyFlags |= 2L; }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so a change arriving during this pass
        // sets fresh bits for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        int mainPageDataNullModelGetCurrentSceneIsShareSceneViewGONEViewVISIBLE = 0;
        boolean mainPageDataNullModelGetCurrentSceneIsShareSceneDataBooleanTrue = false;
        MainPageModel mainPageDataNullModel = null;
        LiveData mainPageData = null;
        SceneModel mainPageDataNullModelGetCurrentScene = null;
        MainViewModel viewModel = this.viewModel;
        // Mask 11 covers bits 1, 2 and 8: a new LiveData value, a new view model or a full rebind.
        if ((dirtyFlags & 11) != 0) {
            if (viewModel != null) {
                // Each link of view model, LiveData, model and current scene is null-checked; any
                // null leaves `isShareScene` false, so `layoutSecond` stays visible.
                mainPageData = viewModel.getMainPageModel();
            }
            // Registering the current LiveData under local id 0 is what routes its later changes
            // to `onFieldChange`; calling it on each pass keeps the observation on whichever
            // LiveData the new view model returns.
            updateLiveDataRegistration(0, mainPageData);
            if (mainPageData != null) {
                mainPageDataNullModel = (MainPageModel) mainPageData.getValue();
            }
            if (mainPageDataNullModel != null) {
                mainPageDataNullModelGetCurrentScene = mainPageDataNullModel.getCurrentScene();
            }
            if (mainPageDataNullModelGetCurrentScene != null) {
                mainPageDataNullModelGetCurrentSceneIsShareSceneDataBooleanTrue = mainPageDataNullModelGetCurrentScene.isShareScene();
            }
            // A shared scene hides the new group entry
            mainPageDataNullModelGetCurrentSceneIsShareSceneViewGONEViewVISIBLE = mainPageDataNullModelGetCurrentSceneIsShareSceneDataBooleanTrue ? View.GONE : View.VISIBLE;
        }
        // The listeners are final and never change, so they are attached only on the full-rebind
        // bit 8.
        if ((dirtyFlags & 8) != 0) {
            this.imageView.setOnClickListener(this.closeClickListener);
            this.layoutFirst.setOnClickListener(this.addFixturesClickListener);
            this.layoutSecond.setOnClickListener(this.newGroupClickListener);
            this.layoutThird.setOnClickListener(this.addNfcClickListener);
        }
        if ((dirtyFlags & 11) != 0) {
            this.layoutSecond.setVisibility(mainPageDataNullModelGetCurrentSceneIsShareSceneViewGONEViewVISIBLE);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including 4 from `setClickProxy`, counts as pending.
        synchronized (this) {
            if (dirtyFlags != 0) { return true; }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Setting 8 rather than OR-ing it in replaces all bits, but 8 falls in both masks, so
        // every view is rebound anyway.
        synchronized (this) { dirtyFlags = 8; }
        requestRebind();
    }

    @Override
    public final void onClick(int action, View viewIn) {
        // Each case copies the proxy to a local before the null check; a click before
        // `setClickProxy` does nothing.
        switch (action) {
            case 1:
                AddFixturesDialog.ClickProxy clickProxy = this.clickProxy;
                if (clickProxy != null) {
                    clickProxy.addNfcFixturesClick();
                }
                break;
            case 4:
                AddFixturesDialog.ClickProxy clickProxyThree = this.clickProxy;
                if (clickProxyThree != null) {
                    clickProxyThree.closeClick();
                }
                break;
            case 2:
                AddFixturesDialog.ClickProxy clickProxyOne = this.clickProxy;
                if (clickProxyOne != null) {
                    clickProxyOne.addFixturesClick();
                }
                break;
            case 3:
                AddFixturesDialog.ClickProxy clickProxyTwo = this.clickProxy;
                if (clickProxyTwo != null) {
                    clickProxyTwo.newGroupClick();
                }
                break;
        }
    }

    static {
        // No included layouts and no id-only views, so every mapped view comes from a tag.
        sIncludes = null;
        sViewsWithIds = null;
    }

}
