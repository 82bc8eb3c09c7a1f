/*
 * Binds an EffectHsiDialogViewModel and a click proxy to the hue and saturation dialog layout. The
 * view model's color, saturation and hue LiveData are observed under local field ids 0 to 3. Each
 * change sets one dirty bit through onFieldChange, and executeBindings then reads only the values
 * whose bits are set and updates the preview, seek bars and labels. Dirty bits are 0x1 color, 0x2
 * saturation, 0x4 hue for the labels, 0x8 hue for the first seek bar, 0x10 view model, 0x20 click
 * proxy and 0x40 full refresh. mDirtyFlags is read and written under synchronized(this).
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.valmelor.colbor.ui.BindingAdapters;
import com.valmelor.colbor.ui.dialog.EffectHsiDialog;
import com.valmelor.colbor.viewmodel.EffectHsiDialogViewModel;

import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.BindingClickListener;
import app.res.ViewIds;
import app.res.StringResources;

public class EffectHsiDialogBindingImpl extends IncludeDialogEffectHsiAdjustBinding implements BindingClickListener.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Views found by id fill slots 9 to 12 of the 13-slot array from mapBindings; slots 0 to 8
        // are the root and the views that carry bindings.
        sViewsWithIds.put(ViewIds.gridLayout,9);
        sViewsWithIds.put(ViewIds.cell_8,10);
        sViewsWithIds.put(ViewIds.cl_adjust_hue,11);
        sViewsWithIds.put(ViewIds.cl_adjust_sat,12);
    }

    public final ConstraintLayout rootLayout;
    public final View.OnClickListener mCallback1;

    
    public EffectHsiDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    
    public EffectHsiDialogBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The 4 is the number of observed local fields, matching the four cases in onFieldChange.
        // The remaining arguments are cast from their slots in the order the superclass
        // constructor expects.
        super(bindingComponent, root, 4
                ,(androidx.appcompat.widget.AppCompatImageButton) bindings[4]
                ,(View) bindings[10]
                ,(com.google.android.material.imageview.ShapeableImageView) bindings[1]
                ,(androidx.appcompat.widget.LinearLayoutCompat) bindings[11]
                ,(androidx.appcompat.widget.LinearLayoutCompat) bindings[12]
                ,(android.widget.GridLayout) bindings[9]
                ,(androidx.appcompat.widget.AppCompatSeekBar) bindings[6]
                ,(androidx.appcompat.widget.AppCompatSeekBar) bindings[8]
                ,(androidx.appcompat.widget.AppCompatTextView) bindings[2]
                ,(androidx.appcompat.widget.AppCompatTextView) bindings[5]
                ,(androidx.appcompat.widget.AppCompatTextView) bindings[3]
                ,(androidx.appcompat.widget.AppCompatTextView) bindings[7]
                );
        this.closeButton.setTag(null);
        this.colorPreview.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.seekBarFirst.setTag(null);
        this.seekBarSecond.setTag(null);
        this.labelFirst.setTag(null);
        this.labelSecond.setTag(null);
        this.labelThird.setTag(null);
        this.labelFourth.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new BindingClickListener(this, 1);
        // The close button listener is attached only by a bind pass with bit 0x40. This call sets
        // that bit, so the first executeBindings wires the click.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A full refresh sets only 0x40. Every mask in executeBindings includes 0x40, so each
            // block runs.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 2 and 3 are both registered with the result of viewModel.getHue(). Id 2 drives the
        // two hue labels, and id 3 drives the first seek bar's progress.
        switch (localFieldId) {
            case 0 :
                return onChangeColor((LiveData<Integer>) object, fieldId);
            case 1 :
                return onChangeSat((LiveData<Integer>) object, fieldId);
            case 2 :
                return onChangeHue((LiveData<Integer>) object, fieldId);
            case 3 :
                return onChangeHueAlt((LiveData<Integer>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeColor(LiveData<Integer> LiveData, int fieldId) {
        // A fieldId of 0 means the LiveData value itself changed. Any other id is ignored, and
        // returning false tells the binding no rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSat(LiveData<Integer> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeHue(LiveData<Integer> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeHueAlt(LiveData<Integer> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setClickProxy(EffectHsiDialog.ClickProxy clickProxy) {
        this.mClickProxy = clickProxy;
        synchronized(this) {
            // 0x20 appears in no executeBindings mask, so this rebind changes no view. onClick
            // reads mClickProxy at click time instead.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setViewModel(EffectHsiDialogViewModel viewModel) {

        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x10 is in every data mask (0x5f, 0x50 to 0x58). A new view model therefore reloads
            // both listeners, re-registers all four LiveData and refreshes every bound view except
            // the close button listener.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and cleared together under the lock. Changes that arrive during the
            // pass set new bits and request another pass instead of being lost.
            mDirtyFlags = 0;
        }
        int viewModelHueGet1AndroidxAnd16Long = 0;
        LiveData<Integer> viewModelHue = null;
        androidx.appcompat.widget.AppCompatSeekBar.OnSeekBarChangeListener viewModelSbAdjustHueChangeListener = null;
        String viewModelSatGetSTextColorPreviewResourcesAndrObject = null;
        String viewModelSatGetSLabelSecondResourcesAndroidxObject = null;
        String viewModelHueGetSLabelSecondResourcesAndroidxObject = null;
        androidx.appcompat.widget.AppCompatSeekBar.OnSeekBarChangeListener viewModelSbAdjustSatChangeListener = null;
        LiveData<Integer> viewModelSat = null;
        LiveData<Integer> viewModelHue1 = null;
        LiveData<Integer> viewModelColor = null;
        EffectHsiDialogViewModel viewModel = this.mViewModel;
        String viewModelHueGetSLabelFirstResourcesAndroidxObject = null;
        java.lang.Integer viewModelHueGet1 = null;
        java.lang.Integer viewModelSatGet1 = null;
        int viewModelSatGet1Androidx = 0;
        java.lang.Integer viewModelColorGet1 = null;
        int viewModelColorGet1Androidx = 0;
        java.lang.Integer viewModelHueGet = null;

        // 0x5f is the union of the full-refresh, view-model and four LiveData bits. A pass with
        // only 0x20 set skips all reads.
        if (((dirtyFlags & 0x5fL) != 0)) {


            if (((dirtyFlags & 0x50L) != 0)) {

                    // With no view model both listeners stay null, and the seek bars below then
                    // receive a null listener.
                    if (viewModel != null) {
                        // read viewModel.sbAdjustSatChangeListener
                        viewModelSbAdjustSatChangeListener = viewModel.sbAdjustSatChangeListener;
                        // read viewModel.sbAdjustHueChangeListener
                        viewModelSbAdjustHueChangeListener = viewModel.sbAdjustHueChangeListener;
                    }
            }
            if (((dirtyFlags & 0x51L) != 0)) {


                    if (viewModel != null) {
                        // read viewModel.getColor()
                        viewModelColor = viewModel.getColor();
                    }
                    // Registration runs even when the LiveData is null, so switching to a null
                    // view model stops observing the old color. Later value changes call
                    // onFieldChange with id 0.
                    updateLiveDataRegistration(0, viewModelColor);


                    if (viewModelColor != null) {
                        // read viewModel.getColor().getValue()
                        viewModelColorGet1 = viewModelColor.getValue();
                    }


                    // read ViewDataBinding.safeUnbox(viewModel.getColor().getValue())
                    viewModelColorGet1Androidx = ViewDataBinding.safeUnbox(viewModelColorGet1);
            }
            if (((dirtyFlags & 0x52L) != 0)) {


                    if (viewModel != null) {
                        // read viewModel.getSat()
                        viewModelSat = viewModel.getSat();
                    }
                    updateLiveDataRegistration(1, viewModelSat);


                    if (viewModelSat != null) {
                        // read viewModel.getSat().getValue()
                        viewModelSatGet1 = viewModelSat.getValue();
                    }


                    // read ViewDataBinding.safeUnbox(viewModel.getSat().getValue())
                    viewModelSatGet1Androidx = ViewDataBinding.safeUnbox(viewModelSatGet1);


                    // saturation labels, shown as a percentage
                    viewModelSatGetSTextColorPreviewResourcesAndrObject = this.labelThird.getResources().getString(StringResources.saturation2) + " " +  viewModelSatGet1 + "%";
                    // Example: saturation 45 gives the saturation2 string, a space and "45%" for
                    // the third label, and the saturation string with the same suffix for the
                    // fourth. The boxed value is concatenated, so a null value prints as "null%"
                    // while the seek bar below gets 0 from safeUnbox.
                    viewModelSatGetSLabelSecondResourcesAndroidxObject = this.labelFourth.getResources().getString(StringResources.saturation) + " " +  viewModelSatGet1 + "%";
            }
            if (((dirtyFlags & 0x54L) != 0)) {


                    if (viewModel != null) {
                        // read viewModel.getHue()
                        viewModelHue1 = viewModel.getHue();
                    }
                    updateLiveDataRegistration(2, viewModelHue1);


                    if (viewModelHue1 != null) {
                        // read viewModel.getHue().getValue()
                        viewModelHueGet1 = viewModelHue1.getValue();
                    }


                    // Hue labels carry the raw value with no unit; for example, hue 200 gives the
                    // hue string, a space and 200.
                    viewModelHueGetSLabelSecondResourcesAndroidxObject = this.labelSecond.getResources().getString(StringResources.hue) + " " +  viewModelHueGet1 ;
                    viewModelHueGetSLabelFirstResourcesAndroidxObject = this.labelFirst.getResources().getString(StringResources.hue2) + " " +  viewModelHueGet1 ;
            }
            if (((dirtyFlags & 0x58L) != 0)) {


                    if (viewModel != null) {
                        // read viewModel.getHue()
                        viewModelHue = viewModel.getHue();
                    }
                    // Id 3 is tracked apart from id 2, so bit 0x8 updates only the first seek
                    // bar's progress.
                    updateLiveDataRegistration(3, viewModelHue);


                    if (viewModelHue != null) {
                        // read viewModel.getHue().getValue()
                        viewModelHueGet = viewModelHue.getValue();
                    }


                    // read ViewDataBinding.safeUnbox(viewModel.getHue().getValue())
                    viewModelHueGet1AndroidxAnd16Long = ViewDataBinding.safeUnbox(viewModelHueGet);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x40L) != 0) {

            // Only a full refresh attaches this listener, since mCallback1 never changes after
            // construction.
            this.closeButton.setOnClickListener(this.mCallback1);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            // The color int comes from safeUnbox, so an unset color value is passed as 0.
            BindingAdapters.shapeableImageViewBg(this.colorPreview, viewModelColorGet1Androidx);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            // The hue listener goes to the first seek bar and the saturation listener to the
            // second, matching the progress values set below.
            this.seekBarFirst.setOnSeekBarChangeListener(viewModelSbAdjustHueChangeListener);
            this.seekBarSecond.setOnSeekBarChangeListener(viewModelSbAdjustSatChangeListener);
        }
        if ((dirtyFlags & 0x58L) != 0) {

            SeekBarBindingAdapter.setProgress(this.seekBarFirst, viewModelHueGet1AndroidxAnd16Long);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            SeekBarBindingAdapter.setProgress(this.seekBarSecond, viewModelSatGet1Androidx);
            TextViewBindingAdapter.setText(this.labelThird, viewModelSatGetSTextColorPreviewResourcesAndrObject);
            TextViewBindingAdapter.setText(this.labelFourth, viewModelSatGetSLabelSecondResourcesAndroidxObject);
        }
        if ((dirtyFlags & 0x54L) != 0) {

            TextViewBindingAdapter.setText(this.labelFirst, viewModelHueGetSLabelFirstResourcesAndroidxObject);
            TextViewBindingAdapter.setText(this.labelSecond, viewModelHueGetSLabelSecondResourcesAndroidxObject);
        }
    }

    // callback impls
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickProxy
        EffectHsiDialog.ClickProxy clickProxy = mClickProxy;
        // clickProxy != null
        boolean clickProxyJavaLangObjectNull = false;



        // Clicks before setClickProxy, or after it is given null, do nothing. sourceId is not
        // checked because mCallback1, with id 1, is the only click listener this class creates.
        clickProxyJavaLangObjectNull = (clickProxy) != (null);
        if (clickProxyJavaLangObjectNull) {


            clickProxy.addColorToGridHsi();
        }
    }
// dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
