package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.res.ViewIds;

public class AllEffectBinding extends AllEffectBindingBase{
	
	
	
	

	/**
	 * Starts at -1, all bits set, so the binding counts as dirty before the first invalidateAll(). executeBindings() clears
	 * it to 0, and hasPendingBindings() reports any non-zero value.
	 */
	public long mDirtyFlags=-1;

	// views

	public final ConstraintLayout mainContainer;
	public static final ViewDataBinding.IncludedLayouts sIncludes;
	public static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
			// The id maps to slot 1, which must match the bindings[1] cast below. Slot 0 is the
			// root container, and the 2 passed below is the slot count.
			sViewsWithIds.put(ViewIds.rv_all_effect, 1);
		
	}

	public AllEffectBinding(DataBindingComponent bindingComponent, View root,Object[] bindings){
		super(bindingComponent, root, 
			0
			
			,(RecyclerView) bindings[1] 
			
			);
	
		this.mainContainer = (ConstraintLayout)bindings[0];
		this.mainContainer.setTag(null);
		
		
		setRootTag(root);
		invalidateAll();
	}

	public AllEffectBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent,root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
	}


	
	
	

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// This binding has no observed local fields (count 0), so no change is ever reported.
		return false;
	}

	@Override
	public void executeBindings() {
		synchronized(this) {
				mDirtyFlags=0;
		}
		
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if(mDirtyFlags!=0){
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// The flag is set under the lock before requestRebind() runs outside it.
			mDirtyFlags=1;
		}
		requestRebind();
	}

}
