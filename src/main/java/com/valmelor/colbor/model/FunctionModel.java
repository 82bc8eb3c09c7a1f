/*
 * Describes one adjustable function within an effect: the itemType selects which of four
 * indicating models, a seek bar, colour, police light or gel, the item uses. It also holds a lock
 * flag, normal and selected image values, a FunctionType and a list of preset values. Nothing here
 * ties itemType to the model that is set: all four models can be set or left null independently.
 * Serialising succeeds only if each non-null referenced model and preset is also serialisable.
 */
package com.valmelor.colbor.model;

import com.valmelor.colbor.model.enumerate.FunctionType;

import java.io.Serializable;
import java.util.List;

/**
 * 效果灯功能项数据模型
 */
public class FunctionModel implements Serializable {

    /**
     * The four item kinds are numbered 1 to 4; itemType defaults to 0, which matches none of them
     * until setItemType is called.
     */
    public static final int ITEM_FUNCTION_SEEKBAR = 0x01;
    public static final int ITEM_FUNCTION_COLOR = 0x02;
    public static final int ITEM_FUNCTION_POLICE_LIGHT = 0x03;
    public static final int ITEM_FUNCTION_GEL = 0x04;

    private int itemType;

    /**
     * Starts unlocked; only setLock changes it.
     */
    private boolean isLock = false;

    private int normalImage, selectedImage;
    private IndicatingSeekBarModel seekBarModel;
    private IndicatingColorModel colorModel;
    private IndicatingPoliceLightModel policeLightModel;
    private IndicatingGelModel gelModel;

    private FunctionType functionType;


    /**
     * Null until setPresetValueModels is called; the stored reference is the caller's list, not a
     * copy.
     */
    private List<PresetValueModel> presetValueModels;

    public IndicatingColorModel getColorModel() {
        return colorModel;
    }

    public FunctionType getFunctionType() {
        return functionType;
    }

    public IndicatingGelModel getGelModel() {
        return gelModel;
    }

    public int getItemType() {
        return itemType;
    }

    public int getNormalImage() {
        return normalImage;
    }

    public IndicatingPoliceLightModel getPoliceLightModel() {
        return policeLightModel;
    }

    public List<PresetValueModel> getPresetValueModels() {
        return presetValueModels;
    }

    public IndicatingSeekBarModel getSeekBarModel() {
        return seekBarModel;
    }

    public int getSelectedImage() {
        return selectedImage;
    }

    public boolean isLock() {
        return isLock;
    }

    public void setColorModel(IndicatingColorModel colorModel) {
        this.colorModel = colorModel;
    }

    public void setFunctionType(FunctionType functionType) {
        this.functionType = functionType;
    }

    public void setGelModel(IndicatingGelModel gelModel) {
        this.gelModel = gelModel;
    }

    /**
     * Any int is stored, including values outside the four constants above.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setLock(boolean lock) {
        isLock = lock;
    }

    public void setNormalImage(int normalImage) {
        this.normalImage = normalImage;
    }

    public void setPoliceLightModel(IndicatingPoliceLightModel policeLightModel) {
        this.policeLightModel = policeLightModel;
    }

    public void setPresetValueModels(List<PresetValueModel> presetValueModels) {
        this.presetValueModels = presetValueModels;
    }

    public void setSeekBarModel(IndicatingSeekBarModel seekBarModel) {
        this.seekBarModel = seekBarModel;
    }

    public void setSelectedImage(int selectedImage) {
        this.selectedImage = selectedImage;
    }

    @Override
    public String toString() {
        // Leaves out isLock, gelModel and functionType, so two objects that print the same may
        // still differ in those fields.
        return "FunctionModel{" +
                "itemType=" + itemType +
                ", normalImage=" + normalImage +
                ", selectedImage=" + selectedImage +
                ", seekBarModel=" + seekBarModel +
                ", colorModel=" + colorModel +
                ", policeLightModel=" + policeLightModel +
                ", presetValueModels=" + presetValueModels +
                '}';
    }
}
