package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.valmelor.colbor.model.DeviceModel;

/**
 * View holder for a device row with brightness controls. The bound DeviceModel is kept in mDevice,
 * which is not final, so it can change after construction.
 */
public abstract class DeviceDetailBinding
  extends ViewDataBinding
{
  public final AppCompatImageView leftIcon;
  public final AppCompatImageView rightIcon;
  public final AppCompatImageView powerIcon;
  public final AppCompatSeekBar brightnessSeekBar;
  public final AppCompatTextView brightnessText;
  public final View divider;
  public DeviceModel mDevice;
  
  public DeviceDetailBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView leftIcon, AppCompatImageView rightIcon, AppCompatImageView powerIcon, AppCompatSeekBar brightnessSeekBar, AppCompatTextView brightnessText, View divider)
  {
    super(bindingComponent, root, localFieldCount);
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.powerIcon = powerIcon;
    this.brightnessSeekBar = brightnessSeekBar;
    this.brightnessText = brightnessText;
    this.divider = divider;
  }
  
  /**
   * This is the only declared way to supply a device; subclasses implement it.
   */
  public abstract void setDevice(DeviceModel device);
}
