/*
 * Holds one untyped MutableLiveData starting at 0, with no accessor.
 */
package com.valmelor.colbor.viewmodel;

import androidx.lifecycle.MutableLiveData;

/**
 * Unlike the other view models here, this class does not extend BaseViewModel.
 */
public class GroupIntFragmentViewModel {

    private final MutableLiveData mOperationBoardIndex;

    public GroupIntFragmentViewModel() {
        mOperationBoardIndex = new MutableLiveData(0);
    }

}
