/*
 * Serializable state of a page with two independent function lists, each paired with its own
 * selected index. The indices change through setters, while the list references stay the ones
 * given to the constructor.
 */
package com.valmelor.colbor.model;

import java.io.Serializable;
import java.util.List;

/**
 * The colour page: the adjust functions (hue, saturation, DIM) and the colour disk functions
 * (grid, DIM), each list with its selected index.
 */
public class ColorPageModel implements Serializable {

    /**
     * Index into adjustFunctionModels; the setter accepts any int, so callers keep it in bounds.
     */
    private int adjustSelectFunctionIndex;
    /**
     * Index into diskFunctionModels, kept apart from the adjust index so each list remembers its
     * own choice.
     */
    private int diskSelectFunctionIndex;
    /**
     * Stored as given, not copied, so changes to the caller's lists show through the getters.
     */
    private final List<FunctionModel> adjustFunctionModels;
    private final List<FunctionModel> diskFunctionModels;

    public ColorPageModel(int adjustSelectFunctionIndex, int diskSelectFunctionIndex, List<FunctionModel> adjustFunctionModels, List<FunctionModel> diskFunctionModels) {
        this.adjustSelectFunctionIndex = adjustSelectFunctionIndex;
        this.diskSelectFunctionIndex = diskSelectFunctionIndex;
        this.adjustFunctionModels = adjustFunctionModels;
        this.diskFunctionModels = diskFunctionModels;
    }

    public int getAdjustSelectFunctionIndex() {
        return adjustSelectFunctionIndex;
    }

    public void setAdjustSelectFunctionIndex(int adjustSelectFunctionIndex) {
        this.adjustSelectFunctionIndex = adjustSelectFunctionIndex;
    }

    public int getDiskSelectFunctionIndex() {
        return diskSelectFunctionIndex;
    }

    public void setDiskSelectFunctionIndex(int diskSelectFunctionIndex) {
        this.diskSelectFunctionIndex = diskSelectFunctionIndex;
    }

    public List<FunctionModel> getAdjustFunctionModels() {
        return adjustFunctionModels;
    }

    public List<FunctionModel> getDiskFunctionModels() {
        return diskFunctionModels;
    }
}
