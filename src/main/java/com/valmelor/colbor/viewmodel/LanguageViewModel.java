/*
 * Keeps the selected language in a plain String field, not LiveData, so nothing is notified when
 * it changes; it is null until first set.
 */
package com.valmelor.colbor.viewmodel;

import com.valmelor.colbor.base.BaseViewModel;

public class LanguageViewModel extends BaseViewModel {

    private String selectLanguage;

    public LanguageViewModel() {

    }

    public String getSelectLanguage() {
        return selectLanguage;
    }

    public void setSelectLanguage(String selectLanguage) {
        this.selectLanguage = selectLanguage;
    }
}
