package com.valmelor.colbor.model;

import java.util.List;

/**
 * The saved favourite colours (ARGB ints), kept as JSON.
 */
public class HsiColorModel {

    private final List<Integer> colorList;

    public HsiColorModel(List<Integer> colorList) {
        this.colorList = colorList;
    }

    public List<Integer> getColorList() {
        return colorList;
    }
}
