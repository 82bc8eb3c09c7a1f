/*
 * Wraps a single list of Serializable items as the configure-page data; the constructor and setter
 * keep the caller's list reference, so later changes to that list show through the getter.
 */
package com.valmelor.colbor.model.page;

import java.io.Serializable;
import java.util.List;

public class ControlPageModel {

    private List<Serializable> ConfigurePageData;

    public ControlPageModel(List<Serializable> configurePageData) {
        this.ConfigurePageData = configurePageData;
    }

    public List<Serializable> getConfigurePageData() {
        return ConfigurePageData;
    }

    public void setConfigurePageData(List<Serializable> configurePageData) {
        ConfigurePageData = configurePageData;
    }

    @Override
    public String toString() {
        // The text depends on each element's own toString, and a null list prints as null.
        return "ControlPageModel{" +
                "ConfigurePageData=" + ConfigurePageData +
                '}';
    }

}
