/*
 * Holds three inputs, the click proxy, the group name and the fan mode index, which are set
 * through their setters or through setVariable. Each setter stores its value, sets a dirty bit and
 * schedules a rebind. executeBindings() takes and clears the bits, writes the name text and the
 * fan-mode label under their own masks, and attaches the three prebuilt click listeners only on a
 * full pass. No LiveData is observed. A click travels from a row's BindingClickListener to
 * onClick, which picks the proxy method by the listener's id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.BindingClickListener;
import com.valmelor.colbor.ui.BindingAdapters;
import com.valmelor.colbor.ui.dialog.ModifyGroupDialog;
import app.res.StringResources;
import app.res.ViewIds;

/**
 * Binds the modify-group dialog. It shows the group name and the fan-mode label from groupIndex,
 * and routes three clickable rows through onClick.
 */
public class ModifyGroupDialogBindingImpl extends ModifyGroupDialogBinding implements BindingClickListener.ClickHandler {

    /**
     * Null because there are no included binding layouts; it is passed to mapBindings together
     * with sViewsWithIds.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Supplies slots 6 to 13 of the 14-slot array; the constructor's casts use the same indices.
     */
    public static final SparseIntArray sViewsWithIds;
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    /**
     * The three listeners are created once in the constructor and reused; executeBindings()
     * attaches them to the rows.
     */
    public final View.OnClickListener renameListener;
    public final View.OnClickListener deleteListener;
    public final View.OnClickListener fanModeListener;
    // 0x1 groupName, 0x2 clickProxy, 0x4 groupIndex, 0x8 all
    public long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.view_line, 6);
        sViewsWithIds.put(ViewIds.ll_bottom, 7);
        sViewsWithIds.put(ViewIds.iv_fan_mode, 8);
        sViewsWithIds.put(ViewIds.tv_fan_mode_title, 9);
        sViewsWithIds.put(ViewIds.iv_rename_scene, 10);
        sViewsWithIds.put(ViewIds.tv_rename_scene, 11);
        sViewsWithIds.put(ViewIds.iv_delete_scene, 12);
        sViewsWithIds.put(ViewIds.tv_delete_scene, 13);
    }

    public ModifyGroupDialogBindingImpl(androidx.databinding.DataBindingComponent component, View view) {
        // 14 slots cover indices 0 to 13.
        this(component, view, mapBindings(component, view, 14, sIncludes, sViewsWithIds));
    }
    public ModifyGroupDialogBindingImpl(androidx.databinding.DataBindingComponent component, View view, Object[] binds) {
        // The 0 means no LiveData slots are observed, which matches onFieldChange returning false.
        super(component, view, 0
                , (ConstraintLayout) binds[5]
                , (ConstraintLayout) binds[2]
                , (ConstraintLayout) binds[4]
                , (AppCompatImageView) binds[12]
                , (AppCompatImageView) binds[8]
                , (AppCompatImageView) binds[10]
                , (LinearLayoutCompat) binds[7]
                , (AppCompatTextView) binds[13]
                , (AppCompatTextView) binds[3]
                , (AppCompatTextView) binds[9]
                , (AppCompatTextView) binds[11]
                , (AppCompatTextView) binds[1]
                , (View) binds[6]);
        // Clears the layout tags by which mapBindings found the views at slots 0 to 5.
        this.clDeleteScene.setTag(null);
        this.clFanMode.setTag(null);
        this.clRenameScene.setTag(null);
        this.rootView = (ConstraintLayout) binds[0];
        this.rootView.setTag(null);
        this.tvFanMode.setTag(null);
        this.tvGroupName.setTag(null);
        setRootTag(view);
        // The ids 1, 2 and 3 given here are the cases onClick switches on. Changing one side
        // means changing the other.
        this.renameListener = new BindingClickListener(this, 2);
        this.deleteListener = new BindingClickListener(this, 3);
        this.fanModeListener = new BindingClickListener(this, 1);
        // Schedules the first full pass, which attaches the listeners and fills both texts.
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means a pass is pending; the field starts at -1 until invalidateAll() sets
            // 8.
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 is the all bit, so every guarded block in executeBindings() runs on the next pass, including the
            // listener wiring.
            mDirtyFlags = 8;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int index, Object bind, int prop) {
        // With zero observed slots there is no field change to react to, so this returns false.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The ids 4, 12 and 42 are the ones the setters pass to notifyPropertyChanged. False tells
        // the caller this layout has no such variable, and a value of the wrong type fails its
        // cast with ClassCastException.
        boolean variableSet = true;
        if (4 == variableId) {
            setClickProxy((ModifyGroupDialog.ClickProxy) variable);
        } else if (12 == variableId) {
            setFanMode((Integer) variable);
        } else if (42 == variableId) {
            setGroupName((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickProxy(ModifyGroupDialog.ClickProxy ClickProxy) {
        // No mask in executeBindings() tests bit 0x2; the proxy takes effect through onClick.
        this.clickProxy = ClickProxy;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setFanMode(Integer GroupIndex) {
        // Bit 0x4 is part of mask 0xc, which drives the fan-mode label.
        this.groupIndex = GroupIndex;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setGroupName(String GroupName) {
        // Bit 0x1 is part of mask 0x9, which drives the name text.
        this.groupName = GroupName;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public final void onClick(int index, View view) {
        switch (index) {
            case 1: {
                // clickProxy is read at click time rather than in executeBindings(), so a proxy set later
                // applies to the next click. With no proxy the click does nothing.
                ModifyGroupDialog.ClickProxy ClickProxy = this.clickProxy;
                if (ClickProxy != null) {
                    ClickProxy.fanMode();
                }
                break;
            }
            case 2: {
                ModifyGroupDialog.ClickProxy ClickProxy = this.clickProxy;
                if (ClickProxy != null) {
                    ClickProxy.renameGroup();
                }
                break;
            }
            case 3: {
                ModifyGroupDialog.ClickProxy ClickProxy = this.clickProxy;
                if (ClickProxy != null) {
                    ClickProxy.deleteGroup();
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long mDirtyFlags;
        String groupName;
        Integer groupIndex;
        boolean TriviaDeviceOrGroupNameEmpty;
        String DeviceOrGroupName;
        int getHashCode;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        groupName = this.groupName;
        groupIndex = this.groupIndex;
        // 0x9 is groupName plus the all bit. The flag is true when groupName is non-null. For
        // example, setGroupName(null) makes it false, and the name view then shows the demoScene
        // string.
        if ((mDirtyFlags & 0x9L) != 0) {
            if (groupName != null) {
                TriviaDeviceOrGroupNameEmpty = true;
            } else {
                TriviaDeviceOrGroupNameEmpty = false;
            }
            if ((mDirtyFlags & 0x9L) != 0) {
                if (TriviaDeviceOrGroupNameEmpty) {
                    mDirtyFlags |= 0x20;
                } else {
                    mDirtyFlags |= 0x10;
                }
            }
        } else {
            TriviaDeviceOrGroupNameEmpty = false;
        }
        if ((mDirtyFlags & 0xcL) != 0) {
            // safeUnbox maps a null index to 0, so BindingAdapters.fanModeName always receives an
            // int; setFanMode(null), for example, leads to a call with 0.
            getHashCode = ViewDataBinding.safeUnbox(groupIndex);
        } else {
            getHashCode = 0;
        }
        if ((mDirtyFlags & 0x9L) != 0) {
            if (TriviaDeviceOrGroupNameEmpty) {
                DeviceOrGroupName = groupName;
            } else {
                DeviceOrGroupName = tvGroupName.getResources().getString(StringResources.demoScene);
            }
        } else {
            DeviceOrGroupName = null;
        }
        // Only the all bit attaches the listeners. They are set on the first pass and after each
        // invalidateAll(), not when the proxy changes.
        if ((mDirtyFlags & 0x8L) != 0) {
            this.clDeleteScene.setOnClickListener(this.deleteListener);
            this.clFanMode.setOnClickListener(this.fanModeListener);
            this.clRenameScene.setOnClickListener(this.renameListener);
        }
        if ((mDirtyFlags & 0xcL) != 0) {
            BindingAdapters.fanModeName(this.tvFanMode, getHashCode);
        }
        if ((mDirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.tvGroupName, DeviceOrGroupName);
        }
    }
}
