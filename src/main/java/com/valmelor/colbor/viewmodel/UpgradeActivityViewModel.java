/*
 * Exposes upgrade progress, a time value and a time-visibility flag as LiveData, starting at 0, 0
 * and false. setProgress ignores repeats; the other setters always publish.
 */
package com.valmelor.colbor.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.valmelor.colbor.base.BaseViewModel;

public class UpgradeActivityViewModel extends BaseViewModel
{
    private final MutableLiveData progress = new MutableLiveData(0);
    private final MutableLiveData time = new MutableLiveData(0);
    private final MutableLiveData timeVisible = new MutableLiveData(false);

    public LiveData getProgress()
    {
        return progress;
    }

    public LiveData getTime()
    {
        return time;
    }

    public LiveData getTimeVisible()
    {
        return timeVisible;
    }

    public void setProgress(int value)
    {
        Integer liveDataValue = (Integer) getProgress().getValue();
        // The Integer unboxes, so the check compares numbers. A repeated value such as 40 then 40
        // is published once, and a null current value also blocks the update.
        if (liveDataValue == null || liveDataValue == value)
        {
            return;
        }
        progress.setValue(value);
    }

    public void setTime(int value)
    {
        time.setValue(value);
    }

    public void setTimeVisible(boolean visible)
    {
        timeVisible.setValue(visible);
    }
}
