/*
 * Stand-in for androidx.databinding.adapters.SeekBarBindingAdapter (databinding-adapters, not
 * served by the registry), with the member the generated bindings call.
 */
package androidx.databinding.adapters;

import android.widget.SeekBar;

public class SeekBarBindingAdapter {

    /** Sets the progress only when it differs, so a drag in progress is not reset. */
    public static void setProgress(SeekBar view, int progress) {
        if (progress != view.getProgress()) {
            view.setProgress(progress);
        }
    }
}
