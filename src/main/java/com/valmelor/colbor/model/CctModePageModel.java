/*
 * Serializable state of one page: a fixed list of function models plus the index of the chosen
 * one, which can change while the list reference stays the same.
 */
package com.valmelor.colbor.model;

import java.io.Serializable;
import java.util.List;

/**
 * The CCT page: its functions (CCT, GR, DIM) and the selected one.
 */
public class CctModePageModel implements Serializable {

    /**
     * An index into functionModels; the setter accepts any int, so callers keep it in bounds.
     */
    private int selectFunctionIndex;
    private final List<FunctionModel> functionModels;

    public CctModePageModel(int selectFunctionIndex, List<FunctionModel> functionModels) {
        this.selectFunctionIndex = selectFunctionIndex;
        this.functionModels = functionModels;
    }

    public int getSelectFunctionIndex() {
        return selectFunctionIndex;
    }

    public void setSelectFunctionIndex(int selectFunctionIndex) {
        this.selectFunctionIndex = selectFunctionIndex;
    }

    public List<FunctionModel> getFunctionModels() {
        return functionModels;
    }
}
