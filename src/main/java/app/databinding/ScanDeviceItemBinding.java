/*
 * Holds the views of a scanned-device row: an icon, a selection icon and a name text. It also
 * declares the ScanDeviceModel variable, whose setter subclasses implement; the constructor only
 * stores the three views.
 */
package app.databinding;

import android.view.View;

public abstract class ScanDeviceItemBinding extends androidx.databinding.ViewDataBinding {

  public final androidx.appcompat.widget.AppCompatImageView mIconView;

  public final androidx.appcompat.widget.AppCompatImageView mSelectIconView;

  public final androidx.appcompat.widget.AppCompatTextView mNameText;

  /**
   * Model shown by the row. It is null until a value is assigned.
   */
  public com.valmelor.colbor.model.ScanDeviceModel mScanDevice;

  public ScanDeviceItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView iconView,
      androidx.appcompat.widget.AppCompatImageView selectIconView,
      androidx.appcompat.widget.AppCompatTextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mIconView = iconView;
    this.mSelectIconView = selectIconView;
    this.mNameText = nameText;
  }

  public abstract void setScanDevice(
      com.valmelor.colbor.model.ScanDeviceModel ScanDevice);
}
