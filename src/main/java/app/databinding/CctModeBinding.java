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

/**
 * View references are final and fixed at construction. Only the two view model fields can change
 * afterwards.
 */
public abstract class CctModeBinding extends ViewDataBinding{
	
	
	public final OperationBoardView operationBoard;
	public final androidx.appcompat.widget.AppCompatImageView ivTopImage;
	public final ConstraintLayout constraintContainer;
	public final androidx.appcompat.widget.AppCompatImageView ivLeftIcon;
	public final androidx.appcompat.widget.AppCompatImageView ivRightIcon;
	public final androidx.appcompat.widget.AppCompatImageButton btnBack;
	public final WithoutConflictImageView ivNoConflict;
	public final androidx.appcompat.widget.LinearLayoutCompat linearControls;
	public final RulerView rulerView;
	public final RecyclerView rvMain;
	public final WithoutConflictRecyclerView rvNoConflict;
	public final androidx.appcompat.widget.AppCompatTextView tvTitle;
	public final androidx.appcompat.widget.AppCompatTextView tvSubtitle;
	/**
	 * Assigned through the abstract setters below; the constructor leaves both view model fields
	 * unassigned.
	 */
	public CctModeFragmentViewModel cctModeViewModel;
	public MainViewModel mainViewModel;

	
	

	/**
	 * Argument order must match the order the subclass passes views in. Swapping the three
	 * AppCompatImageView or two AppCompatTextView arguments would still compile but bind the wrong
	 * view.
	 */
	public CctModeBinding(Object bindingComponent, View root, int localFieldCount
		,OperationBoardView operationBoard
		,androidx.appcompat.widget.AppCompatImageView ivTopImage
		,ConstraintLayout constraintContainer
		,androidx.appcompat.widget.AppCompatImageView ivLeftIcon
		,androidx.appcompat.widget.AppCompatImageView ivRightIcon
		,androidx.appcompat.widget.AppCompatImageButton btnBack
		,WithoutConflictImageView ivNoConflict
		,androidx.appcompat.widget.LinearLayoutCompat linearControls
		,RulerView rulerView
		,RecyclerView rvMain
		,WithoutConflictRecyclerView rvNoConflict
		,androidx.appcompat.widget.AppCompatTextView tvTitle
		,androidx.appcompat.widget.AppCompatTextView tvSubtitle
		) {
		super(bindingComponent, root, localFieldCount);
	
		this.operationBoard = operationBoard;
		this.ivTopImage = ivTopImage;
		this.constraintContainer = constraintContainer;
		this.ivLeftIcon = ivLeftIcon;
		this.ivRightIcon = ivRightIcon;
		this.btnBack = btnBack;
		this.ivNoConflict = ivNoConflict;
		this.linearControls = linearControls;
		this.rulerView = rulerView;
		this.rvMain = rvMain;
		this.rvNoConflict = rvNoConflict;
		this.tvTitle = tvTitle;
		this.tvSubtitle = tvSubtitle;
	}

	
	public abstract void setCctModeViewModel(CctModeFragmentViewModel cctModeViewModel);
	
	public abstract void setMainViewModel(MainViewModel mainViewModel);
}
