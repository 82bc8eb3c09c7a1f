/*
 * Stand-in for androidx.databinding.DataBindingComponent (databinding-runtime, not served by the
 * registry). The project passes it along and never calls it: no custom adapters need instances.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
