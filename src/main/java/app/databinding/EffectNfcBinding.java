/*
 * Concrete binding for an option row with a start icon, end icon, title, status text and progress
 * bar. Each of five setters stores its value, sets one bit in mDirtyFlags and requests a rebind;
 * executeBindings later takes a snapshot of the bits, clears them, and updates only the views
 * whose inputs changed. setVariable sends values arriving by numeric id to the same setters. The
 * second constructor reads the views from an array built by mapBindings and ends with
 * invalidateAll, so the first pass refreshes every view.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;
import app.res.DrawableResources;
import app.res.StringResources;

public class EffectNfcBinding extends EffectOptionBinding {

    /**
     * Null, so mapBindings is given no included layouts.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Null, so mapBindings collects no extra views by id alone.
     */
    public static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final AppCompatTextView statusText;

    /**
     * One bit per input: 0x1 loading, 0x2 title, 0x4 selected, 0x8 checked, 0x10 success, and 0x20
     * for a full refresh. Starting at -1 sets every bit, so the binding reports pending work
     * before the first pass.
     */
    public long mDirtyFlags = -1;

    /**
     * mapBindings fills a six-slot array for this root, and the second constructor reads its views
     * out of that array.
     */
    public EffectNfcBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6,
                sIncludes, sViewsWithIds));
    }

    /**
     * No observable fields are registered, so a field change never triggers a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Returns false for an id it does not handle. A value of the wrong type fails the cast with a
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (23 == variableId) {
            setLoading((Boolean) variable);
        }
        else if (24 == variableId) {
            setVisible((Boolean) variable);
        }
        else if (25 == variableId) {
            setChecked((Boolean) variable);
        }
        else if (32 == variableId) {
            setSuccess((Boolean) variable);
        }
        else if (41 == variableId) {
            setTitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Each setter follows the same order: store the field, set its bit under the lock, notify
     * listeners under the setter's id, then schedule executeBindings.
     */
    @Override
    public void setLoading(@Nullable Boolean loading) {
        this.loading = loading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public void setVisible(@Nullable Boolean selected) {
        this.selected = selected;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setChecked(@Nullable Boolean checked) {
        this.checked = checked;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public void setSuccess(@Nullable Boolean success) {
        this.success = success;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are read and cleared under the same lock the setters use, so a setter that runs
        // during this pass marks its bit for the next pass and the change is kept.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean loading = this.loading;
        String title = this.title;
        Boolean selected = this.selected;
        Boolean checked = this.checked;
        Boolean success = this.success;

        int progressBarVisibility = 0;
        int endIconVisibility = 0;
        boolean selectedReference = false;
        int statusTextVisibility = 0;
        boolean titleNotNull = false;
        int startIconVisibility = 0;
        int titleTextVisibility = 0;
        Drawable statusDrawable = null;
        String titleTextValue = null;
        boolean checkedReference = false;
        boolean successReference = false;
        boolean loadingReference = false;

        // Every mask includes 0x20, so invalidateAll (which sets 32) makes each block recompute. A
        // single change touches one block: setChecked(true) sets 0x8, which matches only the 0x28
        // mask, so only the start icon and the title are shown.
        if ((dirtyFlags & 0x21L) != 0) {
            loadingReference = ViewDataBinding.safeUnbox(loading);
            if ((dirtyFlags & 0x21L) != 0) {
                if(loadingReference) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

            // the progress bar is only visible while loading
            progressBarVisibility = ((loadingReference) ? (0) : (8));
        }
        if ((dirtyFlags & 0x22L) != 0) {
            titleNotNull = title != null;
            if ((dirtyFlags & 0x22L) != 0) {
                if(titleNotNull) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }

            // without a title the notJoinScene text is shown
            titleTextValue = ((titleNotNull) ? (title) : (titleText.getResources().getString(StringResources.notJoinScene)));
        }
        if ((dirtyFlags & 0x24L) != 0) {
            selectedReference = ViewDataBinding.safeUnbox(selected);
            if ((dirtyFlags & 0x24L) != 0) {
                if(selectedReference) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }

            endIconVisibility = ((selectedReference) ? (0) : (8));
            statusTextVisibility = ((selectedReference) ? (0) : (8));
        }
        if ((dirtyFlags & 0x28L) != 0) {
            checkedReference = ViewDataBinding.safeUnbox(checked);
            if ((dirtyFlags & 0x28L) != 0) {
                if(checkedReference) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

            startIconVisibility = ((checkedReference) ? (0) : (8));
            titleTextVisibility = ((checkedReference) ? (0) : (8));
        }
        if ((dirtyFlags & 0x30L) != 0) {
            successReference = ViewDataBinding.safeUnbox(success);
            if ((dirtyFlags & 0x30L) != 0) {
                if(successReference) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }

            // The drawable is loaded with the start icon's context and then replaces the image in
            // that same view.
            statusDrawable = AppCompatResources.getDrawable(startIcon.getContext(), (successReference) ? DrawableResources.icon_nfc_successful : DrawableResources.icon_nfc_failed);
        }

        // The views are written only after every value has been computed, and each write is
        // guarded by the same mask as the block that computed its value.
        if ((dirtyFlags & 0x24L) != 0) {
            this.endIcon.setVisibility(endIconVisibility);
            this.statusText.setVisibility(statusTextVisibility);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.startIcon, statusDrawable);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.startIcon.setVisibility(startIconVisibility);
            this.titleText.setVisibility(titleTextVisibility);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            this.progressBar.setVisibility(progressBarVisibility);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, titleTextValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // 32 is 0x20, the bit that is part of every mask in executeBindings.
                    mDirtyFlags = 32;
        }
        requestRebind();
    }

    /**
     * The array slots are 0 root layout, 1 end icon, 2 status text, 3 progress bar, 4 start icon
     * and 5 title text. The three shared views go to the superclass, and this class keeps the
     * rest.
     */
    public EffectNfcBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            , (AppCompatImageView) bindings[4]
            , (AppCompatTextView) bindings[5]
            );
        // Clearing the tags removes the binding markers that the views carried while mapBindings
        // matched them.
        this.endIcon.setTag(null);
        this.startIcon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusText = (AppCompatTextView) bindings[2];
        this.statusText.setTag(null);
        this.progressBar = (ProgressBar) bindings[3];
        this.progressBar.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Called last so that the first rebind sees every view already assigned.
        invalidateAll();
    }

}
