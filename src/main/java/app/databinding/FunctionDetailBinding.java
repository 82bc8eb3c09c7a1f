/*
 * Abstract data-binding base for a layout of five views, each held in a final field and assigned
 * once in the constructor after the ViewDataBinding call, plus a mutable functionModel variable
 * that concrete subclasses handle through setFunctionModel.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.valmelor.colbor.model.FunctionModel;
import com.valmelor.colbor.ui.widget.ColorAverageView;

public abstract class FunctionDetailBinding extends ViewDataBinding{
	
	
	public final ColorAverageView colorAverageView;
	public final ConstraintLayout constraintContainer;
	public final androidx.appcompat.widget.AppCompatImageView ivIcon;
	public final androidx.appcompat.widget.AppCompatTextView tvName;
	public final View vDivider;
	/**
	 * Not final and never assigned here, so it is null until code outside this class sets it.
	 */
	public FunctionModel functionModel;

	
	

	public FunctionDetailBinding(Object bindingComponent, View root, int localFieldCount
		,ColorAverageView colorAverageView
		,ConstraintLayout constraintContainer
		,androidx.appcompat.widget.AppCompatImageView ivIcon
		,androidx.appcompat.widget.AppCompatTextView tvName
		,View vDivider
		) {
		super(bindingComponent, root, localFieldCount);
	
		this.colorAverageView = colorAverageView;
		this.constraintContainer = constraintContainer;
		this.ivIcon = ivIcon;
		this.tvName = tvName;
		this.vDivider = vDivider;
	}

	
	public abstract void setFunctionModel(FunctionModel functionModel);
}
