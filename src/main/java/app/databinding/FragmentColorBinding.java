/*
 * Declares a fragment binding made of three nested bindings: the color page, the adjust toolbar
 * and the color disk. It also has four variables: the main, device-fragment and color-fragment
 * view models and a selection flag. Subclasses supply the setters, and getSelectedFlag reads the
 * stored flag field.
 */
package app.databinding;

import android.view.View;

public abstract class FragmentColorBinding extends androidx.databinding.ViewDataBinding {

  public final ColorFragmentBinding mColorPage;

  public final ColorAdjustBinding mColorToolbar;

  public final FragmentColorDiskBinding mColorGrid;

  public com.valmelor.colbor.viewmodel.MainViewModel mMainViewModel;

  public com.valmelor.colbor.viewmodel.DeviceFragmentViewModel mDeviceFragmentViewModel;

  public com.valmelor.colbor.viewmodel.ColorFragmentViewModel mColorFragmentViewModel;

  public java.lang.Boolean mSelectedFlag;

  public FragmentColorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ColorFragmentBinding colorPage, ColorAdjustBinding colorToolbar,
      FragmentColorDiskBinding colorGrid) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mColorPage = colorPage;
    this.mColorToolbar = colorToolbar;
    this.mColorGrid = colorGrid;
  }

  public abstract void setColorFragmentViewModel(
      com.valmelor.colbor.viewmodel.ColorFragmentViewModel ColorFragmentViewModel);

  public abstract void setDeviceFragmentViewModel(
      com.valmelor.colbor.viewmodel.DeviceFragmentViewModel DeviceFragmentViewModel);

  public abstract void setSelectedFlag(java.lang.Boolean SelectedFlag);

  public abstract void setMainViewModel(
      com.valmelor.colbor.viewmodel.MainViewModel MainViewModel);

  /**
   * Returns the field as it is, which is null until a value has been assigned.
   */
  public java.lang.Boolean getSelectedFlag() {
    return mSelectedFlag;
  }
}
