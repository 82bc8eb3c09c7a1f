/*
 * Declares the view references of a device row layout (two icons, a switch image, a brightness
 * seek bar, info text and a divider) plus a DeviceModel variable that concrete subclasses receive
 * through setDevice.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.valmelor.colbor.model.DeviceModel;

public abstract class DeviceDetailBinding
  extends ViewDataBinding
{
  public final AppCompatImageView leftIcon;
  public final AppCompatImageView locateImage;
  public final AppCompatImageView switchImage;
  public final AppCompatSeekBar brightnessSeekBar;
  public final AppCompatTextView deviceInfoText;
  public final View divider;
  /**
   * Unlike the view fields this one is not final, and the constructor never assigns it, so it
   * holds null until something sets it.
   */
  public DeviceModel device;
  
  public DeviceDetailBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView leftIcon, AppCompatImageView locateImage, AppCompatImageView switchImage, AppCompatSeekBar brightnessSeekBar, AppCompatTextView deviceInfoText, View divider)
  {
    super(bindingComponent, root, localFieldCount);
    this.leftIcon = leftIcon;
    this.locateImage = locateImage;
    this.switchImage = switchImage;
    this.brightnessSeekBar = brightnessSeekBar;
    this.deviceInfoText = deviceInfoText;
    this.divider = divider;
  }
  
  /**
   * Left abstract, so each subclass decides how a new device is stored and when the bound views
   * are refreshed from it.
   */
  public abstract void setDevice(DeviceModel device);
}
