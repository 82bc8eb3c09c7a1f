/*
 * Indicator model that carries only one PoliceLightType value, which stays null until
 * setPoliceLightType is called.
 */
package com.valmelor.colbor.model;

import com.valmelor.colbor.model.base.BaseIndicatingModel;
import com.valmelor.colbor.model.enumerate.PoliceLightType;

public class IndicatingPoliceLightModel extends BaseIndicatingModel {
    private PoliceLightType policeLightType;

    public PoliceLightType getPoliceLightType() {
        return policeLightType;
    }

    public void setPoliceLightType(PoliceLightType policeLightType) {
        this.policeLightType = policeLightType;
    }
}
