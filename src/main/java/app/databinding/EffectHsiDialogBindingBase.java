/*
 * Abstract ViewDataBinding for a hue and saturation dialog. The constructor stores the dialog's
 * buttons, layouts, camera preview, color-grab image view, seek bars and labels as final fields.
 * Subclasses implement the abstract setters that supply a view model, a click proxy and four
 * enable flags. The public variable fields next to them carry no logic in this class.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.valmelor.colbor.ui.dialog.EffectHsiDialog;
import com.valmelor.colbor.ui.widget.ImageGrabColorView;
import com.valmelor.colbor.viewmodel.EffectHsiDialogViewModel;

public abstract class EffectHsiDialogBindingBase extends ViewDataBinding {
	public final MaterialButton btnCancel;
	public final MaterialButton btnSave;
	public final ConstraintLayout clRoot;
	public final LinearLayoutCompat llSatBar;
	public final LinearLayoutCompat llHueBar;
	public final ConstraintLayout clColorArea;
	public final ImageGrabColorView imageView;
	public final AppCompatImageView ivPickerTarget;
	public final ShapeableImageView ivColorSample;
	public final AppCompatImageView ivGrabIcon;
	public final LinearLayoutCompat llAdjustSat;
	public final LinearLayoutCompat llAdjustHue;
	/**
	 * PreviewView is the CameraX view that displays a live camera preview.
	 */
	public final PreviewView previewView;
	public final AppCompatSeekBar sbHue;
	public final AppCompatSeekBar sbSat;
	public final AppCompatTextView tvLabel1;
	public final AppCompatTextView tvLabel2;
	public final AppCompatTextView tvLabel3;
	public final AppCompatTextView tvLabel4;
	public final AppCompatTextView tvLabel5;
	public final AppCompatTextView tvLabel6;
	public final View vDivider;
	
	/**
	 * These six fields are public and mutable; this class never assigns them, so they start null.
	 */
	public EffectHsiDialogViewModel viewModel;
	public EffectHsiDialog.ClickProxy clickProxy;
	public Boolean sbEnabled;
	public Boolean isCamera;
	public Boolean pickMode;
	public Boolean showHint;
	
	/**
	 * bindingComponent, root and localFieldCount go to ViewDataBinding unchanged; localFieldCount
	 * is the number of observable fields the subclass tracks. Every view argument is stored
	 * without checks, so a null passed in stays null, and being final, none can be replaced later.
	 */
	public EffectHsiDialogBindingBase(Object bindingComponent, View root, int localFieldCount, MaterialButton btnCancel, MaterialButton btnSave, ConstraintLayout clRoot, LinearLayoutCompat llSatBar, LinearLayoutCompat llHueBar, ConstraintLayout clColorArea, ImageGrabColorView imageView, AppCompatImageView ivPickerTarget, ShapeableImageView ivColorSample, AppCompatImageView ivGrabIcon, LinearLayoutCompat llAdjustSat, LinearLayoutCompat llAdjustHue, PreviewView previewView, AppCompatSeekBar sbHue, AppCompatSeekBar sbSat, AppCompatTextView tvLabel1, AppCompatTextView tvLabel2, AppCompatTextView tvLabel3, AppCompatTextView tvLabel4, AppCompatTextView tvLabel5, AppCompatTextView tvLabel6, View vDivider) {
		super(bindingComponent, root, localFieldCount);
		this.btnCancel = btnCancel;
		this.btnSave = btnSave;
		this.clRoot = clRoot;
		this.llSatBar = llSatBar;
		this.llHueBar = llHueBar;
		this.clColorArea = clColorArea;
		this.imageView = imageView;
		this.ivPickerTarget = ivPickerTarget;
		this.ivColorSample = ivColorSample;
		this.ivGrabIcon = ivGrabIcon;
		this.llAdjustSat = llAdjustSat;
		this.llAdjustHue = llAdjustHue;
		this.previewView = previewView;
		this.sbHue = sbHue;
		this.sbSat = sbSat;
		this.tvLabel1 = tvLabel1;
		this.tvLabel2 = tvLabel2;
		this.tvLabel3 = tvLabel3;
		this.tvLabel4 = tvLabel4;
		this.tvLabel5 = tvLabel5;
		this.tvLabel6 = tvLabel6;
		this.vDivider = vDivider;
	}
	
	/**
	 * Both setters are abstract, so how a view model or click proxy reaches the views is left
	 * entirely to the subclass.
	 */
	public abstract void setViewModel(EffectHsiDialogViewModel viewModel);
	public abstract void setClickProxy(EffectHsiDialog.ClickProxy clickProxy);
	
	/**
	 * The four flag setters take boxed Booleans, so null is a possible argument that an
	 * implementation has to handle.
	 */
	public abstract void setHueEnabled(Boolean hueEnabled);
	public abstract void setSatEnabled(Boolean satEnabled);
	public abstract void setGrabEnabled(Boolean grabEnabled);
	public abstract void setColorEnabled(Boolean colorEnabled);
}
