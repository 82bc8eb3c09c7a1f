/*
 * Declares the abstract binding for the settings screen. It holds nine final view references: app
 * bar, toolbar, scroll container, root layout, save button, and a radio group with three radio
 * buttons.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;

/**
 * Has no bindable variables or setters, so the save button and the radio choice are handled
 * outside this class.
 */
public abstract class SettingsBinding extends ViewDataBinding {

  public final AppBarLayout appBarLayout;

  public final MaterialButton saveButton;

  public final ConstraintLayout rootLayout;

  public final NestedScrollView scrollView;

  public final MaterialRadioButton radioFirst;

  public final MaterialRadioButton radioSecond;

  public final MaterialRadioButton radioThird;

  public final RadioGroup radioGroup;

  public final MaterialToolbar toolbar;

  public SettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, MaterialButton saveButton, ConstraintLayout rootLayout,
      NestedScrollView scrollView, MaterialRadioButton radioFirst, MaterialRadioButton radioSecond,
      MaterialRadioButton radioThird, RadioGroup radioGroup, MaterialToolbar toolbar) {
    // Only the observable-slot count goes to the base class. Each view is stored once in a final
    // field that cannot be reassigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.saveButton = saveButton;
    this.rootLayout = rootLayout;
    this.scrollView = scrollView;
    this.radioFirst = radioFirst;
    this.radioSecond = radioSecond;
    this.radioThird = radioThird;
    this.radioGroup = radioGroup;
    this.toolbar = toolbar;
  }
}
