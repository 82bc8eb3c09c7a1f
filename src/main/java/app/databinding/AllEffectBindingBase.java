/*
 * Abstract data-binding base that keeps the one RecyclerView a subclass passes in, after handing
 * the binding component, root and local-field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AllEffectBindingBase extends ViewDataBinding{
	
	
	public final RecyclerView rvAllEffect;

	
	

	public AllEffectBindingBase(Object bindingComponent, View root, int localFieldCount
		,RecyclerView rvAllEffect
		) {
		super(bindingComponent, root, localFieldCount);
	
		this.rvAllEffect = rvAllEffect;
	}
}
