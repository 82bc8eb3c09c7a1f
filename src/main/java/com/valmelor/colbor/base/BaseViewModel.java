/*
 * Empty abstract ViewModel base that adds no state or behavior of its own.
 */
package com.valmelor.colbor.base;

import androidx.lifecycle.ViewModel;

/**
 * 基类
 */

public abstract class BaseViewModel extends ViewModel {
    public BaseViewModel() {

    }
}
