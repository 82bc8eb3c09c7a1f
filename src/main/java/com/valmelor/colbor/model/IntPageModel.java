/*
 * Serializable holder pairing a list of FunctionModel entries with the index of the selected one.
 */
package com.valmelor.colbor.model;

import java.io.Serializable;
import java.util.List;

public class IntPageModel implements Serializable {
    /** 选中的功能位置 **/
    private int                 selectFunctionIndex;
    private List<FunctionModel> functionModels;

    public IntPageModel() {
    }

    public List<FunctionModel> getFunctionModels() {
        return functionModels;
    }

    public int getSelectFunctionIndex() {
        return selectFunctionIndex;
    }

    public void setFunctionModels(List<FunctionModel> functionModels) {
        this.functionModels = functionModels;
    }

    public void setSelectFunctionIndex(int selectFunctionIndex) {
        this.selectFunctionIndex = selectFunctionIndex;
    }

    /**
     * Stores the list reference as given and does not check that selectFunctionIndex lies within
     * it. Java serialization of this object succeeds only if the list and its elements are
     * serializable.
     */
    public IntPageModel(int selectFunctionIndex, List<FunctionModel> functionModels) {
        this.selectFunctionIndex = selectFunctionIndex;
        this.functionModels = functionModels;
    }
}
