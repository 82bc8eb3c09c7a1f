/*
 * Holds typed references to the views of a camera layout: two image buttons, a root constraint
 * layout, a camera preview view and a viewfinder overlay. The fields are final and set once in the
 * constructor, and the class declares no binding variables or setters.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.king.view.viewfinderview.ViewfinderView;

public abstract class CameraBinding extends ViewDataBinding {

    public final AppCompatImageButton buttonFirst;
    public final AppCompatImageButton buttonSecond;
    public final ConstraintLayout layoutRoot;
    public final PreviewView previewView;
    public final ViewfinderView viewfinderView;

    /**
     * Passes bindingFieldsCount to ViewDataBinding, which sizes its table of observed fields from
     * it, then keeps each view it is handed in the field of the same name.
     */
    public CameraBinding(Object component,
                         View view,
                         int bindingFieldsCount,
                         AppCompatImageButton buttonFirst,
                         AppCompatImageButton buttonSecond, ConstraintLayout layoutRoot, PreviewView previewView, ViewfinderView viewfinderView) {
        super(component, view, bindingFieldsCount);
        this.buttonFirst = buttonFirst;
        this.buttonSecond = buttonSecond;
        this.layoutRoot = layoutRoot;
        this.previewView = previewView;
        this.viewfinderView = viewfinderView;
    }
}
