/*
 * Holds two image views and a name text view for one device list item, plus a DeviceModel variable
 * that concrete subclasses fill through setDeviceModel.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.valmelor.colbor.model.DeviceModel;

public abstract class DeviceItemBinding extends ViewDataBinding {

    public final AppCompatImageView imageFirst;
    public final AppCompatImageView imageSecond;
    public final AppCompatTextView nameLabel;
    /**
     * Public and non-final, so code that writes it directly skips setDeviceModel and anything a
     * subclass does there.
     */
    public DeviceModel mDeviceModel;
    public DeviceItemBinding(Object component,
                             View view,
                             int bindingFieldsCount,
                             AppCompatImageView imageFirst,
                             AppCompatImageView imageSecond,
                             AppCompatTextView nameLabel) {
        super(component, view, bindingFieldsCount);
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.nameLabel = nameLabel;
    }
    public abstract void setDeviceModel(DeviceModel deviceModel);
}
