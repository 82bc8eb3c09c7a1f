/*
 * Describes one selectable lighting effect: its EffectType, display name, normal and selected
 * image values, a selection flag, and a list of FunctionModel items with the index of the chosen
 * function and of the chosen preset value. As a Serializable holder, serialising succeeds only if
 * every non-null object it references, including each FunctionModel in the list, is serialisable
 * too.
 */
package com.valmelor.colbor.model;

import com.valmelor.colbor.model.enumerate.EffectType;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

/**
 * 效果灯数据模型
 */
public class EffectModel implements Serializable {

    private EffectType effectType;

    private String name;
    private int normalImage, selectedImage;
    private boolean isSelect;

    private int selectFunctionIndex;
    /**
     * Starts at -1, which is not an index of any list, whereas selectFunctionIndex starts at 0,
     * the first position.
     */
    private int presetValueIndex = -1;

    /**
     * Null until setFunctionModels is called; the setter keeps the list reference it is given, so
     * later changes to that list are visible here.
     */
    private List<FunctionModel> functionModels;

    public EffectType getEffectType() {
        return effectType;
    }

    public List<FunctionModel> getFunctionModels() {
        return functionModels;
    }

    public String getName() {
        return name;
    }

    public int getNormalImage() {
        return normalImage;
    }

    public int getPresetValueIndex() {
        return presetValueIndex;
    }

    public int getSelectFunctionIndex() {
        return selectFunctionIndex;
    }

    public int getSelectedImage() {
        return selectedImage;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setEffectType(EffectType effectType) {
        this.effectType = effectType;
    }

    public void setFunctionModels(List<FunctionModel> functionModels) {
        this.functionModels = functionModels;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNormalImage(int normalImage) {
        this.normalImage = normalImage;
    }

    public void setPresetValueIndex(int presetValueIndex) {
        this.presetValueIndex = presetValueIndex;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setSelectFunctionIndex(int selectFunctionIndex) {
        this.selectFunctionIndex = selectFunctionIndex;
    }

    public void setSelectedImage(int selectedImage) {
        this.selectedImage = selectedImage;
    }

    @Override
    public String toString() {
        // The list is wrapped in a one-element array, so the output brackets it twice, for example
        // "[[a, b]]", or "[null]" when no list is set.
        return "EffectModel{" +
                "effectType=" + effectType +
                ", name='" + name + '\'' +
                ", normalImage=" + normalImage +
                ", selectedImage=" + selectedImage +
                ", isSelect=" + isSelect +
                ", selectFunctionIndex=" + selectFunctionIndex +
                ", presetValueIndex=" + presetValueIndex +
                ", functionModels=" + Arrays.toString(new List[]{functionModels}) +
                '}';
    }
}
