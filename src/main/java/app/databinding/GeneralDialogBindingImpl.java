/*
 * Binds a two-button layout to a click proxy. The constructor maps six views, wraps both buttons
 * in click listeners with source ids 1 and 2, and invalidates so that the first executeBindings
 * attaches the listeners. Clicks land in onClick, which calls negativeClick or positiveClick on
 * whichever proxy is set at that moment. No LiveData or observable field is registered, so
 * onFieldChange has nothing to handle.
 */
package app.databinding;

import android.view.View;

public class GeneralDialogBindingImpl extends GeneralDialogBinding implements callback.BindingClickListener.ClickHandler {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the views found by id to binding slots 3–5. Slots 0–2 are found through binding
        // tags, which the constructor clears afterwards.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(app.res.ViewIds.tv_message, 3);
        sViewsWithIds.put(app.res.ViewIds.view, 4);
        sViewsWithIds.put(app.res.ViewIds.view_2, 5);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout dialogRoot;
    // listeners
    public final android.view.View.OnClickListener negativeListener;
    public final android.view.View.OnClickListener positiveListener;

    public GeneralDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 6 is the length of the bindings array, covering slots 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public GeneralDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because this binding observes no data fields.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            );
        this.negativeButton.setTag(null);
        this.positiveButton.setTag(null);
        this.dialogRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.dialogRoot.setTag(null);
        // Tags the root view with this binding so the binding can be looked up from the view
        // later.
        setRootTag(root);
        // listeners
        negativeListener = new callback.BindingClickListener(this, 1);
        positiveListener = new callback.BindingClickListener(this, 2);
        // Runs after the field initializer for mDirtyFlags, so its value replaces the initial
        // all-ones mask.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2, which executeBindings needs in order to attach the button
                // listeners.
                mDirtyFlags = 0x2L;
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
        // The switch is empty, so every call returns false and never triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }



    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Accepts only variable id 4, the same id that setClickProxy notifies. Any other id
        // returns false and changes nothing.
        if (4 == variableId) {
            setClickProxy((com.valmelor.colbor.ui.dialog.GeneralDialog.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickProxy(com.valmelor.colbor.ui.dialog.GeneralDialog.ClickProxy ClickProxy) {
        this.clickProxy = ClickProxy;
        synchronized(this) {
            // Bit 0x1 only keeps hasPendingBindings true until the next pass. executeBindings does
            // not test it, because the listeners read clickProxy at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setter call during this pass
            // marks fresh bits instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // The listeners are fixed final objects, so they are attached only when 0x2 is set, that
        // is after invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {
            this.negativeButton.setOnClickListener(negativeListener);
            this.positiveButton.setOnClickListener(positiveListener);
        }
    }

    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // clickProxy != null
                boolean clickProxyJavaLangObjectNull = false;
                // clickProxy
                com.valmelor.colbor.ui.dialog.GeneralDialog.ClickProxy clickProxy = this.clickProxy;



                // The proxy is read once into a local, so the null check and the call see the same
                // object. A null proxy makes the click a no-op.
                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {




                    clickProxy.negativeClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // clickProxy != null
                boolean clickProxyJavaLangObjectNull = false;
                // clickProxy
                com.valmelor.colbor.ui.dialog.GeneralDialog.ClickProxy clickProxy = this.clickProxy;



                // Same pattern as source 1, but calls positiveClick.
                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {




                    clickProxy.positiveClick();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickProxy
        flag 1 (0x2L): null
    flag mapping end*/
}
