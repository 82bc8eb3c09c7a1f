/*
 * Holds NFC setting state as three LiveData values: the latest NFC intent, whether NFC is in use,
 * and whether the NFC dialog should show. Both flags start false. The setters use setValue, so
 * they must run on the main thread.
 */
package com.valmelor.colbor.viewmodel;

import android.content.Intent;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.valmelor.colbor.base.BaseViewModel;

public class SettingViewModel extends BaseViewModel
{
    /**
     * Starts with no value, so observers of getNfcIntent see nothing until setNfcIntent is called.
     */
    private final MutableLiveData<Intent> mNfcIntent = new MutableLiveData<>();
    private final MutableLiveData<Boolean> isUseNfc = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> isShowNfcDialog = new MutableLiveData<>(false);

    public LiveData<Intent> getNfcIntent()
    {
        return mNfcIntent;
    }

    public Boolean getShowNfcDialogValue()
    {
        return isShowNfcDialog.getValue();
    }

    public Boolean getUseNfcValue()
    {
        return isUseNfc.getValue();
    }

    public void setNfcIntent(Intent nfcIntent)
    {
        mNfcIntent.setValue(nfcIntent);
    }

    public void setShowNfcDialog(boolean showNfcDialog)
    {
        isShowNfcDialog.setValue(showNfcDialog);
    }

    public void setUseNfc(boolean useNfc)
    {
        isUseNfc.setValue(useNfc);
    }
}
