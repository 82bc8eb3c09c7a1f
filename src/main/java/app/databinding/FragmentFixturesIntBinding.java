/*
 * Binds the fixtures intensity screen to `MainViewModel` through five LiveData values: operation
 * board name, all-device on/off state, board index, bottom-console visibility and all-device
 * intensity. These values drive two texts, three visibilities and the operation board option. Two
 * image buttons forward clicks and long clicks to the fragment's proxies by action code. Each
 * LiveData change reaches `onFieldChange`, which sets that value's dirty bit and asks for a
 * rebind. `executeBindings` then takes and clears the bits under the lock, re-reads only the
 * values whose bit, view-model bit 128 or full-rebind bit 256 is set, and pushes them to their
 * views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import callback.BindingClickListener;
import callback.OnLongClickListener;
import app.res.StringResources;
import app.res.ViewIds;

import com.valmelor.colbor.ui.fragment.FixturesIntFragment;
import com.valmelor.colbor.ui.widget.OperationBoardView;
import com.valmelor.colbor.ui.widget.RulerView;
import com.valmelor.colbor.ui.widget.WithoutConflictLinearLayout;
import com.valmelor.colbor.viewmodel.MainViewModel;

public class FragmentFixturesIntBinding extends FixturesIntBinding implements OnLongClickListener.LongClickHandler, BindingClickListener.ClickHandler {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final LinearLayoutCompat headerLayout;
    public final View.OnClickListener clickAllOffListener;
    public final View.OnClickListener clickAllOnListener;
    public final View.OnLongClickListener longClickAllOffListener;
    public final View.OnLongClickListener longClickAllOnListener;
    /**
     * Bits: 1 board name, 2 on/off state, 4 board index, 8 bottom console, 16 intensity, 32
     * long-click proxy, 64 click proxy, 128 view model, 256 full rebind.
     */
    public long dirtyFlags;
    /**
     * Each `onChange…` method follows the same rule: only field id 0, the LiveData value itself,
     * sets its bit and returns true; other ids are ignored.
     */
    public final boolean onChangeAllDeviceIntData(LiveData allDeviceIntData, int fieldId) {
        if (fieldId != 0) { return false; }
        synchronized (this) { dirtyFlags |= 16L; }
        return true;
    }

    public final boolean onChangeAllDeviceOnOffData(LiveData allDeviceOnOffData, int fieldId) {
        if (fieldId != 0) { return false; }
        synchronized (this) { dirtyFlags |= 2L; }
        return true;
    }

    public final boolean onChangeShowBottomConsoleData(LiveData showBottomConsoleData, int fieldId) {
        if (fieldId != 0) { return false; }
        synchronized (this) { dirtyFlags |= 8L; }
        return true;
    }

    public final boolean onChangeOperationBoardIndexData(LiveData operationBoardIndexData, int fieldId) {
        if (fieldId != 0) { return false; }
        synchronized (this) { dirtyFlags |= 4L; }
        return true;
    }

    public final boolean onChangeOperationBoardNameData(LiveData operationBoardNameData, int fieldId) {
        if (fieldId != 0) { return false; }
        synchronized (this) { dirtyFlags |= 1L; }
        return true;
    }

    public FragmentFixturesIntBinding(DataBindingComponent bindingComponent, View root) {
        // Fourteen slots: indices 10–13 are found by view id through `sViewsWithIds`, the rest by
        // binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    public FragmentFixturesIntBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 reserves one observable slot per LiveData, matching local ids 0–4 in
        // `onFieldChange`.
        super(bindingComponent, root, 5 , (OperationBoardView) bindings[3], (AppCompatImageView) bindings[13], (AppCompatImageButton) bindings[4], (AppCompatImageButton) bindings[9], (LinearLayoutCompat) bindings[1], (WithoutConflictLinearLayout) bindings[2], (LinearLayoutCompat) bindings[8], (RulerView) bindings[12], (RecyclerView) bindings[11], (SwipeRefreshLayout) bindings[10], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[6]);
        this.dirtyFlags = -1L;
        this.operationBoard.setTag(null);
        this.addButton.setTag(null);
        this.removeButton.setTag(null);
        this.topBar.setTag(null);
        this.conflictLayout.setTag(null);
        this.bottomBar.setTag(null);
        this.headerLayout = (LinearLayoutCompat) bindings[0];
        this.headerLayout.setTag(null);
        this.intensityText.setTag(null);
        this.intensityPercentText.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        // Long-click actions 2 and 4 go to `onLongClick`, and click actions 1 and 3 go to
        // `onClick`; the codes only need to be distinct within each handler.
        this.longClickAllOnListener = new OnLongClickListener(this, 2);
        this.clickAllOnListener = new BindingClickListener(this, 3);
        this.clickAllOffListener = new BindingClickListener(this, 1);
        this.longClickAllOffListener = new OnLongClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0–4 map to name, on/off, index, bottom console and intensity, in the same
        // order as the `updateLiveDataRegistration` calls below.
        switch (localFieldId) {
            case 0 :
                return onChangeOperationBoardNameData((LiveData) object, fieldId);
            case 1 :
                return onChangeAllDeviceOnOffData((LiveData) object, fieldId);
            case 2 :
                return onChangeOperationBoardIndexData((LiveData) object, fieldId);
            case 3 :
                return onChangeShowBottomConsoleData((LiveData) object, fieldId);
            case 4 :
                return onChangeAllDeviceIntData((LiveData) object, fieldId);
        }
        return false;
    }

    @Override
    public void setClickProxy(FixturesIntFragment.ClickProxy clickProxy) {
        this.clickProxy = clickProxy;
        // Bits 64 and 32 are tested by no mask in `executeBindings`, because the handlers read the
        // proxies at event time.
        synchronized (this) { this.dirtyFlags |= 64L; }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLongClickProxy(FixturesIntFragment.LongClickProxy longClickProxy) {
        this.longClickProxy = longClickProxy;
        synchronized (this) { this.dirtyFlags |= 32L; }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public void setViewModel(MainViewModel viewModel) {
        this.viewModel = viewModel;
        // Bit 128 is in every inner mask, so a new view model refetches and re-registers all five
        // LiveData values.
        synchronized (this) { this.dirtyFlags |= 128L; }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        String operationBoardNameDataValue = null;
        int allDeviceOnOffDataBooleanViewVISIBLEViewGONE = 0;
        int operationBoardIndexDataGetOption = 0;
        int showBottomConsoleDataBooleanViewVISIBLEViewGONE = 0;
        String currentDataSetProgressAppCompatTextViewAndroidStringIntensityStringBuilder = null;
        int allDeviceOnOffDataBooleanViewGONEViewVISIBLE = 0;
        java.lang.Boolean allDeviceOnOffDataGetValue = null;
        LiveData operationBoardNameData = null;
        Integer operationBoardIndexDataGetValue = null;
        Integer allDeviceIntDataGetValue = null;
        LiveData allDeviceOnOffData = null;
        LiveData showBottomConsoleData = null;
        String allDeviceIntDataStringStringBuilder = null;
        java.lang.Boolean showBottomConsoleDataGetValue = null;
        LiveData allDeviceIntData = null;
        LiveData operationBoardIndexData = null;
        String stringValueOfAllDeviceIntDataGetValue = null;
        MainViewModel viewModel = this.viewModel;
        // Bits 1, 2, 4, 8 and 16 mark the five observed LiveData values, 128 the view model
        if ((dirtyFlags & 415) != 0) {
            // Each inner mask is 128 | 256 plus one value bit, for example 385 = 256 + 128 + 1 for
            // the board name, so only the changed value is re-read.
            if ((dirtyFlags & 385) != 0) {
                if (viewModel != null) {
                    operationBoardNameData = viewModel.getOperationBoardName();
                }
                // Re-registering under the same local id keeps the observation on whichever
                // LiveData the current view model returns.
                updateLiveDataRegistration(0, operationBoardNameData);
                if (operationBoardNameData != null) {
                    operationBoardNameDataValue = (String) operationBoardNameData.getValue();
                }
            }
            if ((dirtyFlags & 386) != 0) {
                if (viewModel != null) {
                    allDeviceOnOffData = viewModel.getAllDeviceOnOffMachineState();
                }
                updateLiveDataRegistration(1, allDeviceOnOffData);
                if (allDeviceOnOffData != null) {
                    allDeviceOnOffDataGetValue = (java.lang.Boolean) allDeviceOnOffData.getValue();
                }
                // `safeUnbox` turns a null Boolean into false, so an unknown state shows
                // `bottomBar` and hides `conflictLayout`.
                boolean allDeviceOnOff = ViewDataBinding.safeUnbox(allDeviceOnOffDataGetValue);
                allDeviceOnOffDataBooleanViewVISIBLEViewGONE = allDeviceOnOff ? View.VISIBLE : View.GONE;
                allDeviceOnOffDataBooleanViewGONEViewVISIBLE = allDeviceOnOff ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 388) != 0) {
                if (viewModel != null) {
                    operationBoardIndexData = viewModel.getOperationBoardIndex();
                }
                updateLiveDataRegistration(2, operationBoardIndexData);
                if (operationBoardIndexData != null) {
                    operationBoardIndexDataGetValue = (Integer) operationBoardIndexData.getValue();
                }
                // A null index unboxes to 0, which is then passed to `setOption`.
                operationBoardIndexDataGetOption = ViewDataBinding.safeUnbox(operationBoardIndexDataGetValue);
            }
            if ((dirtyFlags & 392) != 0) {
                if (viewModel != null) {
                    showBottomConsoleData = viewModel.isShowBottomConsole();
                }
                updateLiveDataRegistration(3, showBottomConsoleData);
                if (showBottomConsoleData != null) {
                    showBottomConsoleDataGetValue = (java.lang.Boolean) showBottomConsoleData.getValue();
                }
                // A null value unboxes to false, so the top bar is hidden.
                showBottomConsoleDataBooleanViewVISIBLEViewGONE = ViewDataBinding.safeUnbox(showBottomConsoleDataGetValue) ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 400) != 0) {
                if (viewModel != null) {
                    allDeviceIntData = viewModel.getAllDeviceInt();
                }
                updateLiveDataRegistration(4, allDeviceIntData);
                if (allDeviceIntData != null) {
                    allDeviceIntDataGetValue = (Integer) allDeviceIntData.getValue();
                }
                // Example: with value 40 the percent text becomes the `intensity` string, a space
                // and "40", then "%" is appended, and the footer shows "40". A null value is
                // concatenated as the text "null".
                allDeviceIntDataStringStringBuilder = this.intensityPercentText.getResources().getString(StringResources.intensity) + " " + allDeviceIntDataGetValue;
                stringValueOfAllDeviceIntDataGetValue = "" + allDeviceIntDataGetValue;
                currentDataSetProgressAppCompatTextViewAndroidStringIntensityStringBuilder = allDeviceIntDataStringStringBuilder + "%";
            }
        }
        if ((dirtyFlags & 388) != 0) {
            // The operation board only receives a new option when its index, the view model or a
            // full rebind is dirty.
            this.operationBoard.setOption(operationBoardIndexDataGetOption);
        }
        // The listeners are final, so they are attached once, on a full rebind.
        if ((dirtyFlags & 256) != 0) {
            // Add button: a click sends `allDeviceOnOffMachine(false)` through action 1, and a
            // long click sends `(view, false)` through action 2.
            this.addButton.setOnClickListener(this.clickAllOffListener);
            this.addButton.setOnLongClickListener(this.longClickAllOnListener);
            // Remove button: a click sends `allDeviceOnOffMachine(true)` through action 3, and a
            // long click sends `(view, true)` through action 4.
            this.removeButton.setOnClickListener(this.clickAllOnListener);
            this.removeButton.setOnLongClickListener(this.longClickAllOffListener);
        }
        if ((dirtyFlags & 392) != 0) {
            this.topBar.setVisibility(showBottomConsoleDataBooleanViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 386) != 0) {
            this.conflictLayout.setVisibility(allDeviceOnOffDataBooleanViewVISIBLEViewGONE);
            this.bottomBar.setVisibility(allDeviceOnOffDataBooleanViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 385) != 0) {
            // `intensityText` shows the operation board name value, not the intensity number.
            TextViewBindingAdapter.setText(this.intensityText, operationBoardNameDataValue);
        }
        if ((dirtyFlags & 400) != 0) {
            TextViewBindingAdapter.setText(this.intensityPercentText, currentDataSetProgressAppCompatTextViewAndroidStringIntensityStringBuilder);
            TextViewBindingAdapter.setText(this.footerText, stringValueOfAllDeviceIntDataGetValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) { return true; }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Bit 256 is in every mask, so this re-runs every block, including listener attachment.
        synchronized (this) { dirtyFlags = 256; }
        requestRebind();
    }

    @Override
    public final void onClick(int action, View viewIn) {
        // A null click proxy makes the click a no-op; any other action code is ignored.
        switch (action) {
            case 1:
                FixturesIntFragment.ClickProxy clickProxy = this.clickProxy;
                if (clickProxy != null) {
                    clickProxy.allDeviceOnOffMachine(false);
                }
                break;
            case 3:
                FixturesIntFragment.ClickProxy clickProxyOne = this.clickProxy;
                if (clickProxyOne != null) {
                    clickProxyOne.allDeviceOnOffMachine(true);
                }
                break;
        }
    }

    @Override
    public final boolean onLongClick(int action, View viewIn) {
        // The proxy's result is returned so it decides whether the long click is consumed; a null
        // proxy or an unknown code returns false.
        FixturesIntFragment.LongClickProxy longClickProxy;
        switch (action) {
            case 4:
                longClickProxy = this.longClickProxy;
                if (longClickProxy != null) {
                    return longClickProxy.allDeviceOnOffMachine(viewIn , true);
                }
                break;
            case 2:
                longClickProxy = this.longClickProxy;
                if (longClickProxy != null) {
                    return longClickProxy.allDeviceOnOffMachine(viewIn , false);
                }
                break;
        }
        return false;
    }

    static {
        sIncludes = null;
        // Views with ids but no expressions are fetched by id into slots 10–13, matching the casts
        // passed to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.srl_fixtures, 10);
        sViewsWithIds.put(ViewIds.rv_fixtures, 11);
        sViewsWithIds.put(ViewIds.rulerView, 12);
        sViewsWithIds.put(ViewIds.appCompatImageView2, 13);
    }

}
