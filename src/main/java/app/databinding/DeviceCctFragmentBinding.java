/*
 * Declares the abstract binding for the device CCT screen. It holds two included bindings and a
 * set of bindable variables, and a concrete subclass implements every setter and the rebinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.valmelor.colbor.viewmodel.CctModeFragmentViewModel;
import com.valmelor.colbor.viewmodel.DeviceFragmentViewModel;
import com.valmelor.colbor.viewmodel.MainViewModel;

public abstract class DeviceCctFragmentBinding extends ViewDataBinding {

  /**
   * Passed in by the subclass constructor and final, so it stays fixed for the binding's lifetime.
   */
  public final CctModeBinding includeOperatingPlatform;

  public final CctModeFragmentBinding includeCamera;

  public MainViewModel mainViewModel;

  public DeviceFragmentViewModel deviceViewModel;

  public CctModeFragmentViewModel cctModeViewModel;

  /**
   * All variables are public and start null. Only this one has a getter here.
   */
  public Boolean cctModeEnabled;

  public Integer brightnessValue;

  public Integer cctValue;

  public Integer hueValue;

  public Integer saturationValue;

  public Integer minCctValue;

  public Integer maxCctValue;

  public DeviceCctFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CctModeBinding includeOperatingPlatform, CctModeFragmentBinding includeCamera) {
    // The base class receives only the number of observable slots the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.includeOperatingPlatform = includeOperatingPlatform;
    this.includeCamera = includeCamera;
  }

  /**
   * Abstract, so storing the value and requesting a rebind are left to the subclass.
   */
  public abstract void setMainViewModel(MainViewModel mainViewModel);

  public abstract void setDeviceViewModel(DeviceFragmentViewModel deviceViewModel);

  public abstract void setCctModeViewModel(CctModeFragmentViewModel cctModeViewModel);

  public abstract void setCctModeEnabled(Boolean cctModeEnabled);

  public abstract void setCameraCct(Integer brightnessValue);

  public abstract void setCctValue(Integer cctValue);

  public abstract void setHueValue(Integer hueValue);

  public abstract void setSaturationValue(Integer saturationValue);

  public abstract void setMinCctValue(Integer minCctValue);

  public abstract void setMaxCctValue(Integer maxCctValue);

  /**
   * Returns the field as it stands, so it is null until a setter or a direct assignment fills it.
   */
  public Boolean getCctModeEnabled() {
    return cctModeEnabled;
  }
}
