/*
 * Abstract data-binding base for a layout of thirteen views and two view-model variables. Each
 * view is kept in a public final field and assigned exactly once in the constructor. Java requires
 * the ViewDataBinding constructor to run first, so the superclass receives bindingComponent, root
 * and localFieldCount before any view field is set. Concrete subclasses build the binding and
 * implement the two abstract setters. Because the view parameters are matched by position, a
 * subclass must pass its views in the same order as the constructor's parameter list.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valmelor.colbor.ui.widget.OperationBoardView;
import com.valmelor.colbor.ui.widget.RulerView;
import com.valmelor.colbor.ui.widget.WithoutConflictImageView;
import com.valmelor.colbor.ui.widget.WithoutConflictRecyclerView;
import com.valmelor.colbor.viewmodel.CctModeFragmentViewModel;
import com.valmelor.colbor.viewmodel.MainViewModel;

public abstract class CctModeBinding extends ViewDataBinding{
	
	
	public final OperationBoardView functionOptionBar;
	public final androidx.appcompat.widget.AppCompatImageView ivTopImage;
	public final ConstraintLayout constraintContainer;
	public final androidx.appcompat.widget.AppCompatImageView ivLeftIcon;
	public final androidx.appcompat.widget.AppCompatImageView ibPowerButton;
	public final androidx.appcompat.widget.AppCompatImageButton ibShutdownButton;
	public final WithoutConflictImageView ivNoConflict;
	public final androidx.appcompat.widget.LinearLayoutCompat linearControls;
	public final RulerView colorRuler;
	public final RecyclerView rvFunction;
	public final WithoutConflictRecyclerView rvPresetValue;
	public final androidx.appcompat.widget.AppCompatTextView tvTitle;
	public final androidx.appcompat.widget.AppCompatTextView tvSubtitle;
	/**
	 * Unlike the view fields, these two are not final and nothing here assigns them, so they stay
	 * null until code outside this class sets them.
	 */
	public CctModeFragmentViewModel cctModeViewModel;
	public MainViewModel mainViewModel;

	
	

	public CctModeBinding(Object bindingComponent, View root, int localFieldCount
		,OperationBoardView functionOptionBar
		,androidx.appcompat.widget.AppCompatImageView ivTopImage
		,ConstraintLayout constraintContainer
		,androidx.appcompat.widget.AppCompatImageView ivLeftIcon
		,androidx.appcompat.widget.AppCompatImageView ibPowerButton
		,androidx.appcompat.widget.AppCompatImageButton ibShutdownButton
		,WithoutConflictImageView ivNoConflict
		,androidx.appcompat.widget.LinearLayoutCompat linearControls
		,RulerView colorRuler
		,RecyclerView rvFunction
		,WithoutConflictRecyclerView rvPresetValue
		,androidx.appcompat.widget.AppCompatTextView tvTitle
		,androidx.appcompat.widget.AppCompatTextView tvSubtitle
		) {
		super(bindingComponent, root, localFieldCount);
	
		this.functionOptionBar = functionOptionBar;
		this.ivTopImage = ivTopImage;
		this.constraintContainer = constraintContainer;
		this.ivLeftIcon = ivLeftIcon;
		this.ibPowerButton = ibPowerButton;
		this.ibShutdownButton = ibShutdownButton;
		this.ivNoConflict = ivNoConflict;
		this.linearControls = linearControls;
		this.colorRuler = colorRuler;
		this.rvFunction = rvFunction;
		this.rvPresetValue = rvPresetValue;
		this.tvTitle = tvTitle;
		this.tvSubtitle = tvSubtitle;
	}

	
	/**
	 * Declared abstract with no default, so each concrete subclass decides how the view model is
	 * stored and how a null argument is handled.
	 */
	public abstract void setCctModeViewModel(CctModeFragmentViewModel cctModeViewModel);
	
	public abstract void setMainViewModel(MainViewModel mainViewModel);
}
