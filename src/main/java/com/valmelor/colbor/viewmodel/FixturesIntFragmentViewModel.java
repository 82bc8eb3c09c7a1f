/*
 * View model whose constructor and setPageInitData both have empty bodies, so it holds no state.
 */
package com.valmelor.colbor.viewmodel;

import android.content.Context;

import com.valmelor.colbor.base.BaseViewModel;

public class FixturesIntFragmentViewModel extends BaseViewModel {

    public FixturesIntFragmentViewModel() {
    }

    public void setPageInitData(Context context, MainViewModel mainViewModel) {
    }
}
