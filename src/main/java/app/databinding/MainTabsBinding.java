/*
 * Abstract data-binding base that exposes a TabLayout and a ViewPager2 as final fields, assigned
 * once in the constructor after ViewDataBinding receives the binding component, root and
 * local-field count.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class MainTabsBinding extends ViewDataBinding{
	
	
	public final TabLayout tabLayout;
	public final ViewPager2 viewPager;

	
	

	public MainTabsBinding(Object bindingComponent, View root, int localFieldCount
		,TabLayout tabLayout
		,ViewPager2 viewPager
		) {
		super(bindingComponent, root, localFieldCount);
	
		this.tabLayout = tabLayout;
		this.viewPager = viewPager;
	}
}
