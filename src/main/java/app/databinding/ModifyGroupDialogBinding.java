/*
 * Abstract ViewDataBinding for a group edit dialog. It holds final references to the dialog's
 * option rows, icons, group list container, labels and divider, and declares setters for a click
 * proxy, a group name and an index passed through setFanMode.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.valmelor.colbor.ui.dialog.ModifyGroupDialog;

public abstract class ModifyGroupDialogBinding extends ViewDataBinding {
	public final ConstraintLayout clDeleteScene;
	public final ConstraintLayout clFanMode;
	public final ConstraintLayout clRenameScene;
	public final AppCompatImageView ivGroupIcon;
	public final AppCompatImageView ivGroupEdit;
	public final AppCompatImageView ivGroupDelete;
	public final LinearLayoutCompat llGroupList;
	public final AppCompatTextView tvTitle;
	public final AppCompatTextView tvFanMode;
	public final AppCompatTextView tvCancel;
	public final AppCompatTextView tvConfirm;
	public final AppCompatTextView tvGroupName;
	public final View vDivider;
	
	/**
	 * These fields are public and mutable, and this class never assigns them, so they start null.
	 */
	public ModifyGroupDialog.ClickProxy clickProxy;
	public String groupName;
	public Integer groupIndex;
	
	/**
	 * The first three arguments go to ViewDataBinding unchanged. The views are stored unchecked
	 * and stay fixed for the binding's life.
	 */
	public ModifyGroupDialogBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout clDeleteScene, ConstraintLayout clFanMode, ConstraintLayout clRenameScene, AppCompatImageView ivGroupIcon, AppCompatImageView ivGroupEdit, AppCompatImageView ivGroupDelete, LinearLayoutCompat llGroupList, AppCompatTextView tvTitle, AppCompatTextView tvFanMode, AppCompatTextView tvCancel, AppCompatTextView tvConfirm, AppCompatTextView tvGroupName, View vDivider) {
		super(bindingComponent, root, localFieldCount);
		this.clDeleteScene = clDeleteScene;
		this.clFanMode = clFanMode;
		this.clRenameScene = clRenameScene;
		this.ivGroupIcon = ivGroupIcon;
		this.ivGroupEdit = ivGroupEdit;
		this.ivGroupDelete = ivGroupDelete;
		this.llGroupList = llGroupList;
		this.tvTitle = tvTitle;
		this.tvFanMode = tvFanMode;
		this.tvCancel = tvCancel;
		this.tvConfirm = tvConfirm;
		this.tvGroupName = tvGroupName;
		this.vDivider = vDivider;
	}
	
	public abstract void setClickProxy(ModifyGroupDialog.ClickProxy clickProxy);
	
	public abstract void setGroupName(String groupName);
	/**
	 * setFanMode takes a boxed Integer named groupIndex, so it can receive null.
	 */
	public abstract void setFanMode(Integer groupIndex);
}
