/*
 * Pairs the index of the selected function with the list of FunctionModel items shown on a gel
 * page. The no-arg constructor leaves the index at 0 and the list null, and either constructor or
 * setter stores the caller's list reference, not a copy.
 */
package com.valmelor.colbor.model;

import java.io.Serializable;
import java.util.List;

public class GelPageModel implements Serializable {
    private int selectFunctionIndex;
    private List<FunctionModel> functionModels;

    public GelPageModel() {
    }

    /**
     * Stores both values as given, with no check that the index lies within the list.
     */
    public GelPageModel(int selectFunctionIndex, List<FunctionModel> functionModels) {
        this.selectFunctionIndex = selectFunctionIndex;
        this.functionModels = functionModels;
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
}
