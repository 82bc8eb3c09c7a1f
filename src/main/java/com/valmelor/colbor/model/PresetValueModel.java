/*
 * Serializable preset entry pairing a display title with its numeric value and a selection mark.
 */
package com.valmelor.colbor.model;

import java.io.Serializable;

/**
 * One preset button under a function, e.g. "25%" with value 25.
 */
public class PresetValueModel implements Serializable {

    private final String title;
    private final int value;
    /**
     * Only the selection is mutable; title and value are fixed at construction.
     */
    private boolean isSelected;

    public PresetValueModel(String title, int value, boolean isSelected) {
        this.title = title;
        this.value = value;
        this.isSelected = isSelected;
    }

    public String getTitle() {
        return title;
    }

    public int getValue() {
        return value;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
