/*
 * Abstract binding for the main activity layout that only holds its bottom navigation view and
 * fragment container, both assigned once in the constructor from views the subclass looks up.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class MainActivityBaseBinding extends ViewDataBinding {
    public final BottomNavigationView bottomNavigation;
    public final FragmentContainerView navDeviceList;

    public MainActivityBaseBinding(Object dataBindingComponent, View view, int i, 
                                    BottomNavigationView bottomNav2, FragmentContainerView navDeviceList2) {
        super(dataBindingComponent, view, i);
        this.bottomNavigation = bottomNav2;
        this.navDeviceList = navDeviceList2;
    }
}
