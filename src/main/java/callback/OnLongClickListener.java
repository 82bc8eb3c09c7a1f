package callback;

import android.view.View;

/**
 * Long-click twin of {@link BindingClickListener}: hands the long click to the binding with its
 * source id and returns whether the binding consumed it.
 */
public final class OnLongClickListener implements View.OnLongClickListener {

    public interface LongClickHandler {
        boolean onLongClick(int sourceId, View view);
    }

    private final LongClickHandler mHandler;
    private final int mSourceId;

    public OnLongClickListener(LongClickHandler handler, int sourceId) {
        mHandler = handler;
        mSourceId = sourceId;
    }

    @Override
    public boolean onLongClick(View view) {
        return mHandler.onLongClick(mSourceId, view);
    }
}
