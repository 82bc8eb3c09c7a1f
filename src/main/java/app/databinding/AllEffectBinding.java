package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.e_2;
import androidx.recyclerview.widget.RecyclerView;

import app.res.ViewIds;

public class AllEffectBinding extends AllEffectBindingBase{
	
	
	
	

	/**
	 * Starts at -1, all bits set, so the binding counts as dirty before the first y(). l() clears
	 * it to 0, and x() reports any non-zero value.
	 */
	public long mDirtyFlags=-1;

	// views

	public final ConstraintLayout mainContainer;
	public static final ViewDataBinding.i_2 sIncludes;
	public static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
			// The id maps to slot 1, which must match the bindings[1] cast below. Slot 0 is the
			// root container, and the 2 passed below is the slot count.
			sViewsWithIds.put(ViewIds.rv_all_effect, 1);
		
	}

	public AllEffectBinding(e_2 bindingComponent, View root,Object[] bindings){
		super(bindingComponent, root, 
			0
			
			,(RecyclerView) bindings[1] 
			
			);
	
		this.mainContainer = (ConstraintLayout)bindings[0];
		this.mainContainer.setTag(null);
		
		
		L(root);
		y();
	}

	public AllEffectBinding(e_2 bindingComponent, View root) {
		this(bindingComponent,root, B(bindingComponent, root, 2, sIncludes, sViewsWithIds));
	}


	
	
	

	@Override
	public boolean C(int localFieldId, Object object, int fieldId) {
		// This binding has no observed local fields (count 0), so no change is ever reported.
		return false;
	}

	@Override
	public void l() {
		synchronized(this) {
				mDirtyFlags=0;
		}
		
	}

	@Override
	public boolean x() {
		synchronized(this) {
			if(mDirtyFlags!=0){
				return true;
			}
		}
		return false;
	}

	@Override
	public void y() {
		synchronized(this) {
			// The flag is set under the lock before G() runs outside it.
			mDirtyFlags=1;
		}
		G();
	}

}
