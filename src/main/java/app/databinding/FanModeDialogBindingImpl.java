/*
 * Binds a fan-mode dialog: four views get click listeners that forward to a
 * FanModeDialog.ClickProxy, and the visibility of autoModeLayout follows a speed value. The
 * setters store a value, OR a dirty bit and request a rebind. executeBindings() takes a snapshot
 * of the mask and clears it. It attaches the listeners only when the initial-pass bit 0x4 is set,
 * and sets the visibility when 0x1 or 0x4 is set. Each listener is a BindingClickListener carrying
 * a source id from 1 to 4, which onClick routes to a proxy method using the proxy held at click
 * time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.valmelor.colbor.ui.dialog.FanModeDialog;

/**
 * Implementation of the {@link FanModeDialogBinding} class.
 * This class defines click listeners and manages binding updates for fan mode selection.
 */
public class FanModeDialogBindingImpl extends FanModeDialogBinding implements callback.BindingClickListener.ClickHandler {


    /**
     * Both are null: there are no included layouts and no views looked up by ID alone.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll() overwrites it with 0x4 before any pass.
     * Bits: 0x1 speedValue, 0x2 clickProxy, 0x4 initial pass.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;
    /**
     * Each listener sends its id back to onClick. They are created once in the constructor and
     * reused on later passes.
     */
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback4;
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback2;

    /**
     * Maps the root and four child views into a five-slot array.
     */
    public FanModeDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root,5, sIncludes, sViewsWithIds));
    }
    public FanModeDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                  Object[] bindings) {
        // Local field count 0: nothing observable is registered, so onFieldChange has no field to
        // report.
        super(bindingComponent, root, 0,
                (androidx.appcompat.widget.AppCompatImageView) bindings[4], (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2], (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
        );
        this.modeIcon.setTag(null);
        this.autoModeLayout.setTag(null);
        this.manualModeLayout.setTag(null);
        this.fanSpeedLayout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new callback.BindingClickListener(this, 3);
        mCallback4 = new callback.BindingClickListener(this, 4);
        mCallback1 = new callback.BindingClickListener(this, 1);
        mCallback2 = new callback.BindingClickListener(this, 2);
        // Runs last so that all four listeners exist before the first pass attaches them.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int index, Object target, int setApi) {
        // With no observed fields, every change report is ignored.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 4 is the click proxy and 13 the speed value; any other id returns false. A
        // value of the wrong type fails its cast with ClassCastException.
        if (4 == variableId) {
            setClickProxy((FanModeDialog.ClickProxy) variable);
        } else if (13 == variableId) {
            setFanModeVersion((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickProxy(FanModeDialog.ClickProxy clickProxy) {
        // onClick reads this.clickProxy at click time, so a new proxy takes effect without
        // rewiring listeners; executeBindings() has no block keyed on 0x2.
        this.clickProxy = clickProxy;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setFanModeVersion(Integer speedValue) {
        // Bit 0x1 makes the next pass recompute the visibility of autoModeLayout.
        this.speedValue = speedValue;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg) {
        // A null proxy turns every click into a no-op.
        switch(sourceId) {
            case 1: {
                // clickProxy::smartMode()
                FanModeDialog.ClickProxy clickProxy = this.clickProxy;
                if (clickProxy != null) {
                    clickProxy.smartMode();
                }
                break;
            }
            case 2: {
                // clickProxy::quietMode()
                FanModeDialog.ClickProxy clickProxy = this.clickProxy;
                if (clickProxy != null) {
                    clickProxy.quietMode();
                }
                break;
            }
            case 3: {
                // clickProxy::performanceMode()
                FanModeDialog.ClickProxy clickProxy = this.clickProxy;
                if (clickProxy != null) {
                    clickProxy.performanceMode();
                }
                break;
            }
            case 4: {
                // clickProxy::closeClick()
                FanModeDialog.ClickProxy clickProxy = this.clickProxy;
                if (clickProxy != null) {
                    clickProxy.closeClick();
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local variables initialization
        boolean modelSpeedValueIsZero = false;
        Integer modelSpeedValue = speedValue;
        int modelSpeedValueIsZeroInt0 = 0;

        // Condition checks
        if ((dirtyFlags & 0x5L) != 0) {
            // A null speed unboxes to 0. 8 is View.GONE, so speed 0 hides autoModeLayout and any
            // other speed makes it visible with 0.
            modelSpeedValueIsZero = ViewDataBinding.safeUnbox(modelSpeedValue) == 0;
            if ((dirtyFlags & 0x5L) != 0) {
                if (modelSpeedValueIsZero) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            modelSpeedValueIsZeroInt0 = (modelSpeedValueIsZero) ? 8 : 0;
        }

        // Event listener setup
        if ((dirtyFlags & 0x4L) != 0) {
            // Mapping of views to proxy methods: fanSpeedLayout to smartMode, manualModeLayout to
            // quietMode, autoModeLayout to performanceMode, and modeIcon to closeClick.
            this.modeIcon.setOnClickListener(mCallback4);
            this.autoModeLayout.setOnClickListener(mCallback3);
            this.manualModeLayout.setOnClickListener(mCallback2);
            this.fanSpeedLayout.setOnClickListener(mCallback1);
        }

        // Visibility update
        if ((dirtyFlags & 0x5L) != 0) {
            this.autoModeLayout.setVisibility(modelSpeedValueIsZeroInt0);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first pass clears 0x4.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning rather than OR-ing drops the initial -1, so only listener wiring runs
            // first; autoModeLayout keeps its layout visibility until setFanModeVersion sets 0x1.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

}
