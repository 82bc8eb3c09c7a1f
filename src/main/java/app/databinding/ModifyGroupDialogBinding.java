package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.valmelor.colbor.ui.dialog.ModifyGroupDialog;

/**
 * Base for the group edit dialog. It holds final references to its views and the three variables a
 * subclass binds. A setter implementation must store the value, set a dirty bit and request a
 * rebind before the views change.
 */
public abstract class ModifyGroupDialogBinding extends ViewDataBinding {
	public final ConstraintLayout clAddGroup;
	public final ConstraintLayout clEditGroup;
	public final ConstraintLayout clDeleteGroup;
	public final AppCompatImageView ivGroupIcon;
	public final AppCompatImageView ivGroupEdit;
	public final AppCompatImageView ivGroupDelete;
	public final LinearLayoutCompat llGroupList;
	public final AppCompatTextView tvTitle;
	public final AppCompatTextView tvSubtitle;
	public final AppCompatTextView tvCancel;
	public final AppCompatTextView tvConfirm;
	public final AppCompatTextView tvHint;
	public final View vDivider;
	
	public ModifyGroupDialog.ClickProxy mClickProxy;
	public String mGroupName;
	/**
	 * The index is boxed, so "no index" can be represented by null.
	 */
	public Integer mGroupIndex;
	
	/**
	 * localFieldCount is the number of observable slots the subclass will register. The view
	 * arguments must follow the subclass's bindings array order.
	 */
	public ModifyGroupDialogBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout clAddGroup, ConstraintLayout clEditGroup, ConstraintLayout clDeleteGroup, AppCompatImageView ivGroupIcon, AppCompatImageView ivGroupEdit, AppCompatImageView ivGroupDelete, LinearLayoutCompat llGroupList, AppCompatTextView tvTitle, AppCompatTextView tvSubtitle, AppCompatTextView tvCancel, AppCompatTextView tvConfirm, AppCompatTextView tvHint, View vDivider) {
		super(bindingComponent, root, localFieldCount);
		this.clAddGroup = clAddGroup;
		this.clEditGroup = clEditGroup;
		this.clDeleteGroup = clDeleteGroup;
		this.ivGroupIcon = ivGroupIcon;
		this.ivGroupEdit = ivGroupEdit;
		this.ivGroupDelete = ivGroupDelete;
		this.llGroupList = llGroupList;
		this.tvTitle = tvTitle;
		this.tvSubtitle = tvSubtitle;
		this.tvCancel = tvCancel;
		this.tvConfirm = tvConfirm;
		this.tvHint = tvHint;
		this.vDivider = vDivider;
	}
	
	public abstract void setClickProxy(ModifyGroupDialog.ClickProxy clickProxy);
	
	public abstract void setGroupName(String groupName);
	public abstract void setGroupIndex(Integer groupIndex);
}
