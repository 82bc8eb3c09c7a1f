/*
 * Abstract ViewDataBinding for a color disk screen. The constructor keeps final references to its
 * custom board, color picker, ruler and preset list views, plus its bars, buttons and value
 * labels. Subclasses implement setters for a MainViewModel and a ColorFragmentViewModel. No
 * binding logic lives here. The view references are set once, while the two view model fields are
 * public and mutable.
 */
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

public abstract class FragmentColorDiskBinding extends ViewDataBinding {
	public final OperationBoardView diskBoard;
	public final AppCompatImageView ivPreview;
	public final AppCompatImageButton diskAddColorButton;
	public final View vStatusBar;
	public final ConstraintLayout clTopBar;
	public final ConstraintLayout clBottomBar;
	public final ColorPickerView colorPicker;
	/**
	 * This is the framework android.widget GridLayout, not an androidx one.
	 */
	public final GridLayout diskCells;
	public final AppCompatImageButton diskPrimaryButton;
	public final AppCompatImageButton diskSecondaryButton;
	public final LinearLayoutCompat diskMoreButton;
	public final LinearLayoutCompat llBottomConsole;
	public final ConstraintLayout clPowerOn;
	public final LinearLayoutCompat llPowerOff;
	public final RulerView diskRuler;
	public final WithoutConflictRecyclerView diskPresetList;
	public final AppCompatTextView tvHue;
	public final AppCompatTextView tvIntensity;
	public final AppCompatTextView tvSaturation;
	public final AppCompatTextView tvDiskFunctionTitle;
	public final AppCompatTextView tvDiskFunctionValue;
	/**
	 * colorPreview is typed as a plain View, so only View methods are available on it without a
	 * cast.
	 */
	public final View colorPreview;
	
	/**
	 * This class never assigns these fields; they start null.
	 */
	public MainViewModel mainViewModel;
	public ColorFragmentViewModel colorFragmentViewModel;
	
	/**
	 * localFieldCount goes to ViewDataBinding and is the number of observable fields the subclass
	 * watches. Every view argument is stored without checks, so a null passed in stays null for
	 * the binding's life.
	 */
	public FragmentColorDiskBinding(Object bindingComponent, View root, int localFieldCount, OperationBoardView diskBoard, AppCompatImageView ivPreview, AppCompatImageButton diskAddColorButton, View vStatusBar, ConstraintLayout clTopBar, ConstraintLayout clBottomBar, ColorPickerView colorPicker, GridLayout diskCells, AppCompatImageButton diskPrimaryButton, AppCompatImageButton diskSecondaryButton, LinearLayoutCompat diskMoreButton, LinearLayoutCompat llBottomConsole, ConstraintLayout clPowerOn, LinearLayoutCompat llPowerOff, RulerView diskRuler, WithoutConflictRecyclerView diskPresetList, AppCompatTextView tvHue, AppCompatTextView tvIntensity, AppCompatTextView tvSaturation, AppCompatTextView tvDiskFunctionTitle, AppCompatTextView tvDiskFunctionValue, View colorPreview) {
		super(bindingComponent, root, localFieldCount);
		this.diskBoard = diskBoard;
		this.ivPreview = ivPreview;
		this.diskAddColorButton = diskAddColorButton;
		this.vStatusBar = vStatusBar;
		this.clTopBar = clTopBar;
		this.clBottomBar = clBottomBar;
		this.colorPicker = colorPicker;
		this.diskCells = diskCells;
		this.diskPrimaryButton = diskPrimaryButton;
		this.diskSecondaryButton = diskSecondaryButton;
		this.diskMoreButton = diskMoreButton;
		this.llBottomConsole = llBottomConsole;
		this.clPowerOn = clPowerOn;
		this.llPowerOff = llPowerOff;
		this.diskRuler = diskRuler;
		this.diskPresetList = diskPresetList;
		this.tvHue = tvHue;
		this.tvIntensity = tvIntensity;
		this.tvSaturation = tvSaturation;
		this.tvDiskFunctionTitle = tvDiskFunctionTitle;
		this.tvDiskFunctionValue = tvDiskFunctionValue;
		this.colorPreview = colorPreview;
	}
	
	/**
	 * The two view models have separate setters, so each can be supplied or replaced on its own.
	 */
	public abstract void setMainViewModel(MainViewModel mainViewModel);
	public abstract void setColorFragmentViewModel(ColorFragmentViewModel colorFragmentViewModel);
}
