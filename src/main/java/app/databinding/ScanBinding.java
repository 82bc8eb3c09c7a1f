/*
 * Abstract ViewDataBinding for a scan screen. It keeps final references to the app bar, toolbar,
 * flash button, back icon, bottom bar and history RecyclerView, and declares a setter for a
 * ScanViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.valmelor.colbor.viewmodel.ScanViewModel;

public abstract class ScanBinding extends ViewDataBinding {
	public final AppBarLayout appBar;
	public final MaterialButton btnFlash;
	public final AppCompatImageView ivBack;
	public final LinearLayoutCompat llBottomBar;
	public final RecyclerView recyclerHistory;
	public final MaterialToolbar toolbar;
	
	/**
	 * This class never assigns this field, so it starts null.
	 */
	public ScanViewModel scanViewModel;
	
	/**
	 * The first three arguments go straight to ViewDataBinding, and the view references are fixed
	 * after construction.
	 */
	public ScanBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBar, MaterialButton btnFlash, AppCompatImageView ivBack, LinearLayoutCompat llBottomBar, RecyclerView recyclerHistory, MaterialToolbar toolbar) {
		super(bindingComponent, root, localFieldCount);
		this.appBar = appBar;
		this.btnFlash = btnFlash;
		this.ivBack = ivBack;
		this.llBottomBar = llBottomBar;
		this.recyclerHistory = recyclerHistory;
		this.toolbar = toolbar;
	}
	
	public abstract void setScanViewModel(ScanViewModel scanViewModel);
}
