/*
 * Holds the single image view of the QR code layout. A subclass passes it in alongside the
 * arguments forwarded to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class QrCodeBinding extends ViewDataBinding {

    public final AppCompatImageView codeImage;

    public QrCodeBinding(Object bindingComponent, View root, int localFieldCount
        , AppCompatImageView codeImage) {
        super(bindingComponent, root, localFieldCount);
        this.codeImage = codeImage;
    }
}
