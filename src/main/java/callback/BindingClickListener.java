package callback;

import android.view.View;

/**
 * Click listener the generated bindings attach to their views: it hands the click to the binding
 * with the source id the binding gave it, and the binding calls its click proxy.
 */
public final class BindingClickListener implements View.OnClickListener {

    public interface ClickHandler {
        void onClick(int sourceId, View view);
    }

    private final ClickHandler mHandler;
    private final int mSourceId;

    public BindingClickListener(ClickHandler handler, int sourceId) {
        mHandler = handler;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        mHandler.onClick(mSourceId, view);
    }
}
