/*
 * Empty view model for the About screen; it adds nothing to BaseViewModel.
 */
package com.valmelor.colbor.viewmodel;

import com.valmelor.colbor.base.BaseViewModel;

public class AboutViewModel extends BaseViewModel {

}
