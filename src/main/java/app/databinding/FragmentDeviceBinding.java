/*
 * Binds a device screen to two view models and a click proxy. Three page pickers (cct, color and
 * effect) swap each icon between a selected and a normal drawable based on a page-position
 * LiveData. A bottom-index LiveData decides which of the three picker rows is visible. Setters and
 * LiveData callbacks only OR bits into mDirtyFlags and request a rebind; executeBindings later
 * snapshots and clears those bits, recomputes only the values whose masks overlap them, and pushes
 * the results to the views. Image clicks go through BindingClickListener into onClick, which
 * forwards a fixed page number to the clickProxy current at that moment, and every read or write
 * of mDirtyFlags inside a method happens while synchronized on the binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.valmelor.colbor.ui.fragment.DeviceFragment;
import com.valmelor.colbor.viewmodel.DeviceFragmentViewModel;
import com.valmelor.colbor.viewmodel.MainViewModel;

import callback.BindingClickListener;
import app.res.DrawableResources;
import app.res.ViewIds;

/**
 * Acts as its own click handler, so each listener built in the constructor calls back into onClick
 * with its source id.
 */
public class FragmentDeviceBinding extends DeviceFragmentBinding implements BindingClickListener.ClickHandler {

    /**
     * No included layouts, so mapBindings receives null for this argument.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views located by their id rather than by a binding tag, with the slot each fills in the
     * bindings array: 11 to 15, after the root at 0 and the tagged views at 1 to 10.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ViewIds.tabs_device, 11);
        sViewsWithIds.put(ViewIds.view_line, 12);
        sViewsWithIds.put(ViewIds.vp2_device, 13);
        sViewsWithIds.put(ViewIds.cl_bottom, 14);
        sViewsWithIds.put(ViewIds.iv_tab_back, 15);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    // listeners
    public final View.OnClickListener effectSwitchPage0Listener;
    public final View.OnClickListener cctSwitchPage0Listener;
    public final View.OnClickListener effectSwitchPage1Listener;
    public final View.OnClickListener colorSwitchPage1Listener;
    public final View.OnClickListener colorSwitchPage0Listener;
    public final View.OnClickListener colorSwitchPage2Listener;
    public final View.OnClickListener cctSwitchPage1Listener;

    /**
     * Inflation entry point: mapBindings walks root and fills a 16-entry array, slots 0 to 15,
     * which the three-argument constructor then unpacks.
     */
    public FragmentDeviceBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    /**
     * The 5 passed up is the number of LiveData observation slots; updateLiveDataRegistration uses
     * ids 0 to 4 and onFieldChange switches on the same ids. The array indices must match the
     * slots mapBindings assigned, or a cast fails or the wrong view is bound.
     */
    public FragmentDeviceBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
            , (ConstraintLayout) bindings[14]
            , (AppCompatImageView) bindings[2]
            , (AppCompatImageView) bindings[3]
            , (AppCompatImageView) bindings[5]
            , (AppCompatImageView) bindings[7]
            , (AppCompatImageView) bindings[6]
            , (AppCompatImageView) bindings[9]
            , (AppCompatImageView) bindings[10]
            , (AppCompatImageView) bindings[15]
            , (LinearLayoutCompat) bindings[1]
            , (LinearLayoutCompat) bindings[4]
            , (LinearLayoutCompat) bindings[8]
            , (TabLayout) bindings[11]
            , (View) bindings[12]
            , (ViewPager2) bindings[13]
        );
        // Clearing each bound view's tag removes the marker mapBindings used to find it;
        // setRootTag then stores this binding on the root view so it can be looked up from there.
        this.ivCctPage0.setTag(null);
        this.ivCctPage1.setTag(null);
        this.ivColorPage0.setTag(null);
        this.ivColorPage2.setTag(null);
        this.ivColorPage1.setTag(null);
        this.ivEffectPage0.setTag(null);
        this.ivEffectPage1.setTag(null);
        this.llCctSwitch.setTag(null);
        this.llColorSwitch.setTag(null);
        this.llEffectSwitch.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);

        // listeners
        this.effectSwitchPage0Listener = new BindingClickListener(this, 6);
        // The second argument is the source id passed back to onClick. Ids 1 to 7 must stay in
        // step with its switch cases.
        this.cctSwitchPage0Listener = new BindingClickListener(this, 1);
        this.effectSwitchPage1Listener = new BindingClickListener(this, 7);
        this.colorSwitchPage1Listener = new BindingClickListener(this, 4);
        this.colorSwitchPage0Listener = new BindingClickListener(this, 3);
        this.colorSwitchPage2Listener = new BindingClickListener(this, 5);
        this.cctSwitchPage1Listener = new BindingClickListener(this, 2);
        // Last step of construction: sets mDirtyFlags to the single full-refresh bit 0x100,
        // replacing its all-ones starting value, and schedules the first pass, in which every
        // branch of executeBindings runs.
        invalidateAll();
    }

    /**
     * True while any dirty bit is set, that is, after any setter, LiveData change or invalidateAll
     * and until executeBindings clears the flags.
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
     * Forces a full refresh: 0x100 is part of every mask that guards a view-model read, and of the
     * listener check. Overwriting rather than ORing loses nothing, because 0x100 alone already
     * selects all of those branches.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * Called when a registered LiveData fires; localFieldId is the slot given to
     * updateLiveDataRegistration: 0 cct page, 1 effect page, 2 color page, 3
     * isShowEffectModeSwitch, 4 bottomSwitchIndex. Returning true makes the base class request a
     * rebind; an unknown slot returns false and schedules nothing.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCctSwitchPage((LiveData) object, fieldId);
            case 1 :
                return onChangeEffectSwitchPage((LiveData) object, fieldId);
            case 2 :
                return onChangeColorSwitchPage((LiveData) object, fieldId);
            case 3 :
                return onChangeShowEffectModeSwitch((LiveData) object, fieldId);
            case 4 :
                return onChangeEffectSwitchPage0((LiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Each onChange method turns a whole-value change (fieldId 0) into one dirty bit: 0x1 here,
     * then 0x2, 0x4, 0x8 and 0x10 in the methods below. Any other fieldId is ignored and returns
     * false.
     */
    public final boolean onChangeCctSwitchPage(LiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeEffectSwitchPage(LiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeColorSwitchPage(LiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeShowEffectModeSwitch(LiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles slot 4, which holds bottomSwitchIndex. Its bit 0x10 appears only in masks 0x1b8 and
     * 0x130, so a change re-evaluates row visibility and leaves the page icons alone.
     */
    public final boolean onChangeEffectSwitchPage0(LiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Values are computed in the first half and written to views in the second. Each write is
     * guarded by the same mask as its computation, so a view is touched only when one of its
     * inputs changed.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change arriving while views are
        // being updated sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start as null, 0 or false and keep those defaults when their branch is skipped.
        // The write blocks test the same masks, so the default of a skipped computation is never
        // written to a view.
        java.lang.Integer bottomSwitchIndexGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> liveDataBottomSwitchIndex = null;
        androidx.lifecycle.LiveData<java.lang.Integer> liveDataCctSwitchPage = null;
        int boxInt2 = 0;
        DeviceFragmentViewModel deviceViewModel = this.deviceViewModel;
        java.lang.Integer cctSwitchPageGetValue = null;
        android.graphics.drawable.Drawable drawableCallGetContextLoadAppCompatResourcesGetDrawableIntInt = null;
        android.graphics.drawable.Drawable drawableCallGetContextLoadAppCompatResourcesGetDrawableIntInt1 = null;
        android.graphics.drawable.Drawable drawableCallGetContextLoadAppCompatResourcesGetDrawableIntInt2 = null;
        int viewBottomSwitchIndex = 0;
        android.graphics.drawable.Drawable drawableCallGetContextLoadAppCompatResourcesGetDrawableIntInt3 = null;
        int boxInt3 = 0;
        boolean boxIntBottomSwitchIndexGetValue3 = false;
        boolean activitySetupViewIsShowEffectModeSwitchGetValue = false;
        java.lang.Integer colorSwitchPaeGetValue = null;
        int viewShowEffectModeSwitch = 0;
        MainViewModel activitySetupView = this.mainViewModel;
        android.graphics.drawable.Drawable drawableCallGetContextLoadAppCompatResourcesGetDrawableIntInt4 = null;
        android.graphics.drawable.Drawable drawableCallGetContextLoadAppCompatResourcesGetDrawableIntInt5 = null;
        android.graphics.drawable.Drawable drawableCallGetContextLoadAppCompatResourcesGetDrawableIntInt6 = null;
        java.lang.Integer effectSwitchPaeGetValue1 = null;
        androidx.lifecycle.LiveData<java.lang.Integer> liveDataEffectSwitchPage = null;
        int viewShowEffectModeSwitch2 = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> liveDataIsShowEffectModeSwitch = null;
        int viewShowEffectModeSwitch3 = 0;
        java.lang.Boolean effectSwitchPage0GetValue = null;
        int boxInt4 = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> liveDataColorSwitchPage = null;

        // 0x1bf is the union of every input bit except 0x40 (clickProxy), so a pass caused only by
        // setClickProxy skips all value reads.
        if ((dirtyFlags & 0x1bfL) != 0) {

            // 0x121 is full refresh 0x100, a new deviceViewModel 0x20, or a cct page change 0x1.
            // Example: position 0 gives ivCctPage0 its selected drawable and ivCctPage1 its normal
            // one; position 1 reverses that; any other value leaves both normal, and a missing
            // value unboxes to 0, so it selects page 0.
            if ((dirtyFlags & 0x121L) != 0) {
                if(deviceViewModel!=null) {
                    // read deviceViewModel.cctSwitchPagePosition
                    liveDataCctSwitchPage = deviceViewModel.getCctSwitchPagePosition();
                }
                // With a null deviceViewModel the LiveData stays null; registering null drops any
                // observer from an earlier view model.
                updateLiveDataRegistration(0, liveDataCctSwitchPage);


                if (liveDataCctSwitchPage != null) {
                    // read deviceViewModel.cctSwitchPagePosition.getValue()
                    cctSwitchPageGetValue = liveDataCctSwitchPage.getValue();
                }


                // read safeUnbox(deviceViewModel.cctSwitchPagePosition.getValue())
                boxInt2 = ViewDataBinding.safeUnbox(cctSwitchPageGetValue);
                // read safeUnbox(deviceViewModel.cctSwitchPagePosition.getValue()) == 0
                boolean boxIntCctSwitchPagePositionGetValue0 = ((boxInt2) == (0));
                // read safeUnbox(deviceViewModel.cctSwitchPagePosition.getValue()) == 1
                boolean boxIntCctSwitchPagePositionGetValue1 = ((boxInt2) == (1));
                if((dirtyFlags & 0x121L) != 0) {
                    if(boxIntCctSwitchPagePositionGetValue0) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x121L) != 0) {
                    if(boxIntCctSwitchPagePositionGetValue1) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }


                    // read safeUnbox(deviceViewModel.cctSwitchPagePosition.getValue()) == 0 ? @drawable/btn_peripheral_detial_pick_color0_selected : @drawable/btn_peripheral_detial_pick_color0_normal
                    drawableCallGetContextLoadAppCompatResourcesGetDrawableIntInt2 = AppCompatResources.getDrawable(ivCctPage0.getContext(), boxIntCctSwitchPagePositionGetValue0 ? DrawableResources.btn_peripheral_detial_pick_color0_selected : DrawableResources.btn_peripheral_detial_pick_color0_normal)
                ;
                // read safeUnbox(deviceViewModel.cctSwitchPagePosition.getValue()) == 1 ? @drawable/btn_peripheral_detial_pick_color2_selected : @drawable/btn_peripheral_detial_pick_color2_normal
                drawableCallGetContextLoadAppCompatResourcesGetDrawableIntInt6 = AppCompatResources.getDrawable(ivCctPage1.getContext(), boxIntCctSwitchPagePositionGetValue1 ? DrawableResources.btn_peripheral_detial_pick_color2_selected : DrawableResources.btn_peripheral_detial_pick_color2_normal)
                ;
            }
            // Same pattern for the effect page: 0x122 covers full refresh, a new deviceViewModel
            // and effect page changes (0x2). Position 0 selects ivEffectPage0's icon and 1 selects
            // ivEffectPage1's, which uses the color1 drawable pair.
            if ((dirtyFlags & 0x122L) != 0) {
                if(deviceViewModel!=null) {
                    // read deviceViewModel.effectSwitchPagePosition
                    liveDataEffectSwitchPage = deviceViewModel.getEffectSwitchPagePosition();
                }
                updateLiveDataRegistration(1, liveDataEffectSwitchPage);


                if (liveDataEffectSwitchPage != null) {
                    // read deviceViewModel.effectSwitchPagePosition.getValue()
                    effectSwitchPaeGetValue1 = liveDataEffectSwitchPage.getValue();
                }


                // read safeUnbox(deviceViewModel.effectSwitchPagePosition.getValue())
                viewShowEffectModeSwitch2 = ViewDataBinding.safeUnbox(effectSwitchPaeGetValue1);
                // read safeUnbox(deviceViewModel.effectSwitchPagePosition.getValue()) == 0
                boolean boxIntEffectSwitchPagePositionGetValue0 = ((viewShowEffectModeSwitch2) == (0));
                // read safeUnbox(deviceViewModel.effectSwitchPagePosition.getValue()) == 1
                boolean boxIntEffectSwitchPagePositionGetValue1 = ((viewShowEffectModeSwitch2) == (1));
                if((dirtyFlags & 0x122L) != 0) {
                    if(boxIntEffectSwitchPagePositionGetValue0) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
                if((dirtyFlags & 0x122L) != 0) {
                    if(boxIntEffectSwitchPagePositionGetValue1) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }


                    // read safeUnbox(deviceViewModel.effectSwitchPagePosition.getValue()) == 0 ? @drawable/btn_peripheral_detial_pick_color0_selected : @drawable/btn_peripheral_detial_pick_color0_normal
                    drawableCallGetContextLoadAppCompatResourcesGetDrawableIntInt = AppCompatResources.getDrawable(ivEffectPage0.getContext(), boxIntEffectSwitchPagePositionGetValue0 ? DrawableResources.btn_peripheral_detial_pick_color0_selected : DrawableResources.btn_peripheral_detial_pick_color0_normal)
                ;
                // read safeUnbox(deviceViewModel.effectSwitchPagePosition.getValue()) == 1 ? @drawable/btn_peripheral_detial_pick_color1_selected : @drawable/btn_peripheral_detial_pick_color1_normal
                drawableCallGetContextLoadAppCompatResourcesGetDrawableIntInt4 = AppCompatResources.getDrawable(ivEffectPage1.getContext(), boxIntEffectSwitchPagePositionGetValue1 ? DrawableResources.btn_peripheral_detial_pick_color1_selected : DrawableResources.btn_peripheral_detial_pick_color1_normal)
                ;
            }
            // The color picker has three icons. Position 0, 1 or 2 selects exactly one of
            // ivColorPage0, ivColorPage1 and ivColorPage2; any other value, such as 3 or -1,
            // leaves all three normal.
            if ((dirtyFlags & 0x124L) != 0) {
                if(deviceViewModel!=null) {
                    // read deviceViewModel.colorSwitchPagePosition
                    liveDataColorSwitchPage = deviceViewModel.getColorSwitchPagePosition();
                }
                updateLiveDataRegistration(2, liveDataColorSwitchPage);


                if (liveDataColorSwitchPage != null) {
                    // read deviceViewModel.colorSwitchPagePosition.getValue()
                    colorSwitchPaeGetValue = liveDataColorSwitchPage.getValue();
                }


                // read safeUnbox(deviceViewModel.colorSwitchPagePosition.getValue())
                viewShowEffectModeSwitch = ViewDataBinding.safeUnbox(colorSwitchPaeGetValue);
                // read safeUnbox(deviceViewModel.colorSwitchPagePosition.getValue()) == 0
                boolean boxIntColorSwitchPageGetValue0 = ((viewShowEffectModeSwitch) == (0));
                // read safeUnbox(deviceViewModel.colorSwitchPagePosition.getValue()) == 2
                boolean boxIntColorSwitchPageGetValue2 = ((viewShowEffectModeSwitch) == (2));
                // read safeUnbox(deviceViewModel.colorSwitchPagePosition.getValue()) == 1
                boolean boxIntColorSwitchPageGetValue1 = ((viewShowEffectModeSwitch) == (1));
                if((dirtyFlags & 0x124L) != 0) {
                    if(boxIntColorSwitchPageGetValue0) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                if((dirtyFlags & 0x124L) != 0) {
                    if(boxIntColorSwitchPageGetValue2) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                if((dirtyFlags & 0x124L) != 0) {
                    if(boxIntColorSwitchPageGetValue1) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read safeUnbox(deviceViewModel.colorSwitchPagePosition.getValue()) == 0 ? @drawable/btn_peripheral_detial_pick_color0_selected : @drawable/btn_peripheral_detial_pick_color0_normal
                    drawableCallGetContextLoadAppCompatResourcesGetDrawableIntInt3 = AppCompatResources.getDrawable(ivColorPage0.getContext(), boxIntColorSwitchPageGetValue0 ? DrawableResources.btn_peripheral_detial_pick_color0_selected : DrawableResources.btn_peripheral_detial_pick_color0_normal)
                ;
                // read safeUnbox(deviceViewModel.colorSwitchPagePosition.getValue()) == 2 ? @drawable/btn_peripheral_detial_pick_color2_selected : @drawable/btn_peripheral_detial_pick_color2_normal
                drawableCallGetContextLoadAppCompatResourcesGetDrawableIntInt5 = AppCompatResources.getDrawable(ivColorPage2.getContext(), boxIntColorSwitchPageGetValue2 ? DrawableResources.btn_peripheral_detial_pick_color2_selected : DrawableResources.btn_peripheral_detial_pick_color2_normal)
                ;
                // read safeUnbox(deviceViewModel.colorSwitchPagePosition.getValue()) == 1 ? @drawable/btn_peripheral_detial_pick_color1_selected : @drawable/btn_peripheral_detial_pick_color1_normal
                drawableCallGetContextLoadAppCompatResourcesGetDrawableIntInt1 = AppCompatResources.getDrawable(ivColorPage1.getContext(), boxIntColorSwitchPageGetValue1 ? DrawableResources.btn_peripheral_detial_pick_color1_selected : DrawableResources.btn_peripheral_detial_pick_color1_normal)
                ;
            }
            // The bottom index drives row visibility: 1 shows llCctSwitch, 2 shows llColorSwitch
            // and 3 allows llEffectSwitch; every other value, including a null one unboxed to 0,
            // hides all rows. 0x1b8 also includes the mainViewModel bit 0x80 and the
            // isShowEffectModeSwitch bit 0x8, because the effect row depends on them as well.
            if ((dirtyFlags & 0x1b8L) != 0) {
                if(deviceViewModel!=null) {
                    // read deviceViewModel.bottomSwitchIndex
                    liveDataBottomSwitchIndex = deviceViewModel.getBottomSwitchIndex();
                }
                updateLiveDataRegistration(4, liveDataBottomSwitchIndex);


                if (liveDataBottomSwitchIndex != null) {
                    // read deviceViewModel.bottomSwitchIndex.getValue()
                    bottomSwitchIndexGetValue = liveDataBottomSwitchIndex.getValue();
                }


                // read safeUnbox(deviceViewModel.bottomSwitchIndex.getValue())
                boxInt3 = ViewDataBinding.safeUnbox(bottomSwitchIndexGetValue);
                // read safeUnbox(deviceViewModel.bottomSwitchIndex.getValue()) == 3
                boxIntBottomSwitchIndexGetValue3 = ((boxInt3) == (3));
                // Bit 0x400 records index == 3 for this pass only, and it is the gate checked
                // right after this block before mainViewModel is consulted.
                if((dirtyFlags & 0x1b8L) != 0) {
                    if(boxIntBottomSwitchIndexGetValue3) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                // Only a full refresh, a new deviceViewModel or a bottom-index change (0x130) can
                // alter the cct and color rows, so a mainViewModel or isShowEffectModeSwitch
                // change skips this part.
                if ((dirtyFlags & 0x130L) != 0) {
                    // read safeUnbox(deviceViewModel.bottomSwitchIndex.getValue()) == 2
                    boolean boxIntBottomSwitchIndexGetValue2 = ((boxInt3) == (2));
                    // read safeUnbox(deviceViewModel.bottomSwitchIndex.getValue()) == 1
                    boolean boxIntBottomSwitchIndexGetValue1 = ((boxInt3) == (1));
                    if((dirtyFlags & 0x130L) != 0) {
                        if(boxIntBottomSwitchIndexGetValue2) {
                                dirtyFlags |= 0x40000000L;
                        }
                        else {
                                dirtyFlags |= 0x20000000L;
                        }
                    }
                    if((dirtyFlags & 0x130L) != 0) {
                        if(boxIntBottomSwitchIndexGetValue1) {
                                dirtyFlags |= 0x400000L;
                        }
                        else {
                                dirtyFlags |= 0x200000L;
                        }
                    }


                    // read safeUnbox(deviceViewModel.bottomSwitchIndex.getValue()) == 2 ? View.VISIBLE : View.GONE
                    viewBottomSwitchIndex = boxIntBottomSwitchIndexGetValue2 ? View.VISIBLE : View.GONE;
                    // read safeUnbox(deviceViewModel.bottomSwitchIndex.getValue()) == 1 ? View.VISIBLE : View.GONE
                    boxInt4 = boxIntBottomSwitchIndexGetValue1 ? View.VISIBLE : View.GONE;
                }
            }
        }
        // isShowEffectModeSwitch is read and observed only while the bottom index is 3; with a
        // null mainViewModel or a null value it unboxes to false.
        if ((dirtyFlags & 0x400L) != 0) {
            if(activitySetupView!=null) {
                // read activitySetupView.isShowEffectModeSwitch
                liveDataIsShowEffectModeSwitch = activitySetupView.isShowEffectModeSwitch();
            }
            updateLiveDataRegistration(3, liveDataIsShowEffectModeSwitch);


            if (liveDataIsShowEffectModeSwitch != null) {
                // read activitySetupView.isShowEffectModeSwitch.getValue()
                effectSwitchPage0GetValue = liveDataIsShowEffectModeSwitch.getValue();
            }


            // read safeUnbox(activitySetupView.isShowEffectModeSwitch.getValue())
            activitySetupViewIsShowEffectModeSwitchGetValue = ViewDataBinding.safeUnbox(effectSwitchPage0GetValue);
        }
        // Final effect-row visibility requires both conditions. Index 3 with true gives VISIBLE;
        // index 3 with false or null, or index 2 with true, gives GONE.
        if ((dirtyFlags & 0x1b8L) != 0) {
            // the effect switch is only shown on bottom page 3
            if (!boxIntBottomSwitchIndexGetValue3) {
                activitySetupViewIsShowEffectModeSwitchGetValue = false;
            }
            if((dirtyFlags & 0x1b8L) != 0) {
                if(activitySetupViewIsShowEffectModeSwitchGetValue) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }

            viewShowEffectModeSwitch3 = activitySetupViewIsShowEffectModeSwitchGetValue ? View.VISIBLE : View.GONE;
        }
        // Listeners are attached only on a full refresh. They call onClick, which reads
        // clickProxy at click time, so a new clickProxy needs no re-attachment.
        if ((dirtyFlags & 0x100L) != 0) {

            this.ivCctPage0.setOnClickListener(this.cctSwitchPage0Listener);
            this.ivCctPage1.setOnClickListener(this.cctSwitchPage1Listener);
            this.ivColorPage0.setOnClickListener(this.colorSwitchPage0Listener);
            this.ivColorPage2.setOnClickListener(this.colorSwitchPage2Listener);
            this.ivColorPage1.setOnClickListener(this.colorSwitchPage1Listener);
            this.ivEffectPage0.setOnClickListener(this.effectSwitchPage0Listener);
            this.ivEffectPage1.setOnClickListener(this.effectSwitchPage1Listener);
        }
        // Icons are set only when their group's mask matched, so a change to one page position
        // leaves the other groups' icons untouched.
        if ((dirtyFlags & 0x121L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.ivCctPage0, drawableCallGetContextLoadAppCompatResourcesGetDrawableIntInt2);
            ImageViewBindingAdapter.setImageDrawable(this.ivCctPage1, drawableCallGetContextLoadAppCompatResourcesGetDrawableIntInt6);
        }
        if ((dirtyFlags & 0x124L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.ivColorPage0, drawableCallGetContextLoadAppCompatResourcesGetDrawableIntInt3);
            ImageViewBindingAdapter.setImageDrawable(this.ivColorPage2, drawableCallGetContextLoadAppCompatResourcesGetDrawableIntInt5);
            ImageViewBindingAdapter.setImageDrawable(this.ivColorPage1, drawableCallGetContextLoadAppCompatResourcesGetDrawableIntInt1);
        }
        if ((dirtyFlags & 0x122L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.ivEffectPage0, drawableCallGetContextLoadAppCompatResourcesGetDrawableIntInt);
            ImageViewBindingAdapter.setImageDrawable(this.ivEffectPage1, drawableCallGetContextLoadAppCompatResourcesGetDrawableIntInt4);
        }
        // llCctSwitch and llColorSwitch use mask 0x130, the same as their computed visibility;
        // llEffectSwitch below uses the wider 0x1b8.
        if ((dirtyFlags & 0x130L) != 0) {

            this.llCctSwitch.setVisibility(boxInt4);
            this.llColorSwitch.setVisibility(viewBottomSwitchIndex);
        }
        if ((dirtyFlags & 0x1b8L) != 0) {

            llEffectSwitch.setVisibility(viewShowEffectModeSwitch3);
        }
    }
    /**
     * Stores the proxy and marks 0x40. No mask in executeBindings contains 0x40, so the rebind
     * requested here writes nothing to views.
     */
    @Override
    public void setClickProxy(@Nullable DeviceFragment.ClickProxy ClickProxy) {
        this.clickProxy = ClickProxy;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    /**
     * Bit 0x20 is in every deviceViewModel mask, so swapping or clearing the view model makes the
     * next pass read all four of its LiveData again and move each registration to the new
     * instance, or to none when it is null.
     */
    @Override
    public void setDeviceFragmentViewModel(@Nullable DeviceFragmentViewModel DeviceViewModel) {
        this.deviceViewModel = DeviceViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    /**
     * Bit 0x80 appears only in 0x1b8, so a new mainViewModel re-evaluates the effect row alone,
     * and its flag is read only if the bottom index is 3.
     */
    @Override
    public void setMainViewModel(@Nullable MainViewModel MainViewModel) {
        this.mainViewModel = MainViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        // clickProxy is read into a local once, so a single click uses a single proxy throughout;
        // with no proxy set, the click is dropped.
        DeviceFragment.ClickProxy clickProxy = this.clickProxy;

        // Source ids map to calls: 1 and 2 pass pages 0 and 1 to cctSwitchPageClick; 3, 4 and 5
        // pass 0, 1 and 2 to colorSwitchPageClick; 6 and 7 pass 0 and 1 to effectSwitchPageClick.
        // Any unlisted id does nothing.
        switch(sourceId) {
            case 1: {
                boolean clickProxyJavaLangObjectNull = false;
                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {
                    clickProxy.cctSwitchPageClick(0);
                }
                break;
            }
            case 2: {
                boolean clickProxyJavaLangObjectNull_1 = false;
                clickProxyJavaLangObjectNull_1 = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull_1) {
                    clickProxy.cctSwitchPageClick(1);
                }
                break;
            }
            case 3: {
                boolean clickProxyJavaLangObjectNull_2 = false;
                clickProxyJavaLangObjectNull_2 = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull_2) {
                    clickProxy.colorSwitchPageClick(0);
                }
                break;
            }
            case 4: {
                boolean clickProxyJavaLangObjectNull_3 = false;
                clickProxyJavaLangObjectNull_3 = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull_3) {
                    clickProxy.colorSwitchPageClick(1);
                }
                break;
            }
            case 5: {
                boolean clickProxyJavaLangObjectNull_4 = false;
                clickProxyJavaLangObjectNull_4 = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull_4) {
                    clickProxy.colorSwitchPageClick(2);
                }
                break;
            }
            case 6: {
                boolean clickProxyJavaLangObjectNull_5 = false;
                clickProxyJavaLangObjectNull_5 = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull_5) {
                    clickProxy.effectSwitchPageClick(0);
                }
                break;
            }
            case 7: {
                boolean clickProxyJavaLangObjectNull_6 = false;
                clickProxyJavaLangObjectNull_6 = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull_6) {
                    clickProxy.effectSwitchPageClick(1);
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
