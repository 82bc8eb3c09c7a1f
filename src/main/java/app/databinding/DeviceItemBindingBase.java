/*
 * Abstract ViewDataBinding for a list row that keeps two image buttons and a text view passed in
 * at construction. It also holds a public GroupModel field and declares setGroupModel for
 * subclasses to implement.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.valmelor.colbor.model.GroupModel;

public abstract class DeviceItemBindingBase extends ViewDataBinding {
	public final AppCompatImageButton btnDelete;
	public final AppCompatImageButton btnEdit;
	public final AppCompatTextView tvGroupName;

	public GroupModel groupModel;

	/**
	 * The three views are final, so they stay fixed for the binding's life. The first three
	 * arguments go to ViewDataBinding unchanged.
	 */
	public DeviceItemBindingBase(Object bindingComponent, View root, int localFieldCount, AppCompatImageButton btnDelete, AppCompatImageButton btnEdit, AppCompatTextView tvGroupName) {
		super(bindingComponent, root, localFieldCount);
		this.btnDelete = btnDelete;
		this.btnEdit = btnEdit;
		this.tvGroupName = tvGroupName;
	}

	public abstract void setGroupModel(GroupModel groupModel);
}
