/*
 * Abstract data-binding base holding six views: a ShapeableImageView, an AppBarLayout, a
 * MaterialToolbar and three AppCompatTextViews. Each is stored in a final field that the
 * constructor assigns exactly once, after the superclass call. It declares no binding variables or
 * setters, so subclasses add only the binding logic.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ToolbarHeaderBinding extends ViewDataBinding{
	
	
	public final ShapeableImageView ivAvatar;
	public final androidx.appcompat.widget.AppCompatTextView tvHeader;
	public final AppBarLayout appBar;
	public final MaterialToolbar toolbar;
	public final androidx.appcompat.widget.AppCompatTextView tvLeft;
	public final androidx.appcompat.widget.AppCompatTextView tvRight;

	
	

	public ToolbarHeaderBinding(Object bindingComponent, View root, int localFieldCount
		,ShapeableImageView ivAvatar
		,androidx.appcompat.widget.AppCompatTextView tvHeader
		,AppBarLayout appBar
		,MaterialToolbar toolbar
		,androidx.appcompat.widget.AppCompatTextView tvLeft
		,androidx.appcompat.widget.AppCompatTextView tvRight
		) {
		super(bindingComponent, root, localFieldCount);
	
		this.ivAvatar = ivAvatar;
		this.tvHeader = tvHeader;
		this.appBar = appBar;
		this.toolbar = toolbar;
		this.tvLeft = tvLeft;
		this.tvRight = tvRight;
	}
}
