/*
 * Holds a tab strip and a ViewPager2 from an inflated layout as final fields; the constructor
 * passes its first three arguments to ViewDataBinding and stores the two views.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class TabsPagerBinding
  extends ViewDataBinding
{
  public final TabLayout tabLayout;
  public final ViewPager2 viewPager;
  
  public TabsPagerBinding(Object bindingComponent, View root, int localFieldCount, TabLayout tabLayout, ViewPager2 viewPager)
  {
    super(bindingComponent, root, localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}
