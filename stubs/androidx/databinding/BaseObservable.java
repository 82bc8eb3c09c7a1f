/*
 * Stand-in for androidx.databinding.BaseObservable (databinding-runtime, not served by the
 * registry), with the one member the generated bindings call.
 */
package androidx.databinding;

public class BaseObservable {

    /**
     * Tells property listeners that a bindable property changed. The project registers none
     * (it observes LiveData instead), so there is nobody to tell.
     */
    public void notifyPropertyChanged(int fieldId) {
    }
}
