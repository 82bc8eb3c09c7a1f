package app.databinding;

import android.view.View;
import android.widget.GridLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.valmelor.colbor.ui.widget.ColorPickerView;
import com.valmelor.colbor.ui.widget.OperationBoardView;
import com.valmelor.colbor.ui.widget.RulerView;
import com.valmelor.colbor.ui.widget.WithoutConflictRecyclerView;
import com.valmelor.colbor.viewmodel.ColorFragmentViewModel;
import com.valmelor.colbor.viewmodel.MainViewModel;

/**
 * Base for the color fragment, with one final reference per view and two view model variables.
 * Each field is assigned once here, so a view swapped in at runtime is not reflected.
 */
public abstract class ColorFragmentBinding4 extends ViewDataBinding {
	public final OperationBoardView operationBoard;
	public final AppCompatImageView ivPreview;
	public final AppCompatImageButton btnBack;
	public final View vStatusBar;
	public final ConstraintLayout clTopBar;
	public final ConstraintLayout clBottomBar;
	public final ColorPickerView colorPicker;
	public final GridLayout gridPalette;
	public final AppCompatImageButton btnUndo;
	public final AppCompatImageButton btnRedo;
	public final LinearLayoutCompat llHsi;
	public final LinearLayoutCompat llRgb;
	public final ConstraintLayout clToolbar;
	public final LinearLayoutCompat llColorPanel;
	public final RulerView rulerView;
	public final WithoutConflictRecyclerView recyclerColors;
	public final AppCompatTextView tvLabel1;
	public final AppCompatTextView tvLabel2;
	public final AppCompatTextView tvLabel3;
	public final AppCompatTextView tvLabel4;
	public final AppCompatTextView tvLabel5;
	public final View vSpacer;
	
	/**
	 * Assign these through the setters. The setters are where an implementation sets dirty bits,
	 * and a direct field write skips that, leaving views stale.
	 */
	public MainViewModel mMainViewModel;
	public ColorFragmentViewModel mColorFragmentViewModel;
	
	/**
	 * Many arguments share a type: three Views with the ConstraintLayouts, five text views, and
	 * several buttons and bars. A swapped order still compiles, so it must match the positions the
	 * subclass reads from its bindings array.
	 */
	public ColorFragmentBinding4(Object bindingComponent, View root, int localFieldCount, OperationBoardView operationBoard, AppCompatImageView ivPreview, AppCompatImageButton btnBack, View vStatusBar, ConstraintLayout clTopBar, ConstraintLayout clBottomBar, ColorPickerView colorPicker, GridLayout gridPalette, AppCompatImageButton btnUndo, AppCompatImageButton btnRedo, LinearLayoutCompat llHsi, LinearLayoutCompat llRgb, ConstraintLayout clToolbar, LinearLayoutCompat llColorPanel, RulerView rulerView, WithoutConflictRecyclerView recyclerColors, AppCompatTextView tvLabel1, AppCompatTextView tvLabel2, AppCompatTextView tvLabel3, AppCompatTextView tvLabel4, AppCompatTextView tvLabel5, View vSpacer) {
		super(bindingComponent, root, localFieldCount);
		this.operationBoard = operationBoard;
		this.ivPreview = ivPreview;
		this.btnBack = btnBack;
		this.vStatusBar = vStatusBar;
		this.clTopBar = clTopBar;
		this.clBottomBar = clBottomBar;
		this.colorPicker = colorPicker;
		this.gridPalette = gridPalette;
		this.btnUndo = btnUndo;
		this.btnRedo = btnRedo;
		this.llHsi = llHsi;
		this.llRgb = llRgb;
		this.clToolbar = clToolbar;
		this.llColorPanel = llColorPanel;
		this.rulerView = rulerView;
		this.recyclerColors = recyclerColors;
		this.tvLabel1 = tvLabel1;
		this.tvLabel2 = tvLabel2;
		this.tvLabel3 = tvLabel3;
		this.tvLabel4 = tvLabel4;
		this.tvLabel5 = tvLabel5;
		this.vSpacer = vSpacer;
	}
	
	public abstract void setMainViewModel(MainViewModel mainViewModel);
	public abstract void setColorFragmentViewModel(ColorFragmentViewModel colorFragmentViewModel);
}
