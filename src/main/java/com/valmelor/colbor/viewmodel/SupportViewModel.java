/*
 * Empty view model; it adds no members beyond BaseViewModel.
 */
package com.valmelor.colbor.viewmodel;

import com.valmelor.colbor.base.BaseViewModel;

public class SupportViewModel extends BaseViewModel
{
}
