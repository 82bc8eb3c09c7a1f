/*
 * Holds two separate hue and saturation selections for a dialog. The first is set from the adjust
 * seek bars or the color picker view. The second is sampled from an image and then shifted by two
 * camera seek bars. Each input writes hue and saturation into LiveData and then recomputes the
 * packed color through ColorUtil; nothing is recomputed until both values exist. On the image
 * path, the picture listener must fire before the camera seek bars do anything, because it stores
 * the base hue and saturation and the reference bar positions that the camera listeners compare
 * progress against.
 */
package com.valmelor.colbor.viewmodel;

import android.widget.SeekBar;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.valmelor.colbor.base.BaseViewModel;
import com.valmelor.colbor.ui.widget.ColorPickerView;
import com.valmelor.colbor.ui.widget.ImageGrabColorView;
import com.valmelor.colbor.utils.ColorUtil;

public class EffectHsiDialogViewModel extends BaseViewModel {
    /**
     * Page index for the pick-color switch; it starts at 0 and changes only through
     * setSwitchPickColorPage.
     */
    private final MutableLiveData<Integer> switchPickColorPage = new MutableLiveData<>(0);
    private final MutableLiveData<Integer> hue = new MutableLiveData<>();
    private final MutableLiveData<Integer> sat = new MutableLiveData<>();
    private final MutableLiveData<Integer> color = new MutableLiveData<>();
    private final MutableLiveData<Integer> cameraHue = new MutableLiveData<>();
    private final MutableLiveData<Integer> cameraSat = new MutableLiveData<>();
    private final MutableLiveData<Integer> cameraColor = new MutableLiveData<>();
    /**
     * Base hue from the last image sample. Camera seek bar offsets are always added to this value
     * rather than to the previously adjusted hue, so several drags replace each other instead of
     * piling up.
     */
    public int currentCameraHue = 0;
    public int currentCameraSat = 0;
    /**
     * Camera seek bar position that stands for the sampled value with zero offset; progress minus
     * this position gives the diff.
     */
    private final MutableLiveData<Integer> sbCameraHueValue = new MutableLiveData<>();
    private final MutableLiveData<Integer> sbCameraSatValue = new MutableLiveData<>();
    private final MutableLiveData<Integer> cameraHueDiff = new MutableLiveData<>();
    private final MutableLiveData<Integer> cameraSatDiff = new MutableLiveData<>();

    public final SeekBar.OnSeekBarChangeListener sbAdjustHueChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Android passes fromUser as false for programmatic setProgress calls, so setting a
            // bar from an observer does not write hue back into this model.
            if (fromUser) {
                // Hue must be written first, because setColor reads the hue LiveData and setValue
                // applies at once.
                setHue(progress);
                setColor();
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    };

    public final SeekBar.OnSeekBarChangeListener sbAdjustSatChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (fromUser) {
                setSat(progress);
                setColor();
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    };

    public final SeekBar.OnSeekBarChangeListener sbCameraHueChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (fromUser) {
                Integer value = sbCameraHueValue.getValue();
                // Until an image has been sampled there is no reference position, so drags are
                // ignored.
                if (value == null) {
                    return;
                }
                // Example: sampled hue 200 gives reference position 5; dragging to progress 8
                // gives diff 3 and camera hue 203.
                int diff = progress - value;
                int hue = currentCameraHue + diff;
                setCameraHueDiff(diff);
                setCameraHue(hue);
                setCameraColor();
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    };

    public final SeekBar.OnSeekBarChangeListener sbCameraSatChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (fromUser) {
                Integer value = sbCameraSatValue.getValue();
                // Same rule as the hue bar: without a sampled image, saturation drags do nothing.
                if (value == null) {
                    return;
                }
                // Example: sampled saturation 98 gives reference position 8; dragging to progress
                // 6 gives diff -2 and camera saturation 96.
                int diff = progress - value;
                int sat = currentCameraSat + diff;
                setCameraSatDiff(diff);
                setCameraSat(sat);
                setCameraColor();
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    };

    /**
     * The picker's rgbColor argument is ignored. The color is rebuilt from the int-cast hue and
     * saturation through ColorUtil, so it goes through the same conversion as the seek bar path.
     */
    public final ColorPickerView.OnColorPickedListener colorPickedListener = (rgbColor, hue, sat) -> {
        setHue((int) hue);
        setSat((int) sat);
        setColor();
    };

    public final ImageGrabColorView.OnPictureColorListener pictureColorListener = (rgbColor, hue, sat) -> {
        // Store the base values before seeding the bars, because the camera listeners add their
        // diffs to these fields.
        currentCameraHue = hue;
        currentCameraSat = sat;
        // Reference position for the hue bar. Above 355 it becomes hue - 350 (358 gives 8);
        // otherwise it is min(hue, 5) (3 gives 3, 200 gives 5).
        setSbCameraHueValue(hue > 355 ? hue - 350 : Math.min(hue, 5));
        // Same placement for saturation with thresholds 95 and 90: 98 gives 8, 2 gives 2, 50 gives
        // 5.
        setSbCameraSatValue(sat > 95 ? sat - 90 : Math.min(sat, 5));
        // A new sample resets the camera hue and saturation to the raw sampled values, dropping
        // any earlier offset.
        setCameraHue(hue);
        setCameraSat(sat);
        setCameraColor();
    };

    public LiveData<Integer> getCameraColor() {
        return cameraColor;
    }

    public LiveData<Integer> getCameraHue() {
        return cameraHue;
    }

    public LiveData<Integer> getCameraHueDiff() {
        return cameraHueDiff;
    }

    public LiveData<Integer> getCameraSat() {
        return cameraSat;
    }

    public LiveData<Integer> getCameraSatDiff() {
        return cameraSatDiff;
    }

    public LiveData<Integer> getColor() {
        return color;
    }

    public LiveData<Integer> getHue() {
        return hue;
    }

    /**
     * Returns null until a hue has been set, since the hue LiveData starts empty.
     */
    public Integer getHueValue() {
        return hue.getValue();
    }

    public LiveData<Integer> getSat() {
        return sat;
    }

    public Integer getSatValue() {
        return sat.getValue();
    }

    public LiveData<Integer> getSbCameraHueValue() {
        return sbCameraHueValue;
    }

    public LiveData<Integer> getSbCameraSatValue() {
        return sbCameraSatValue;
    }

    public LiveData<Integer> getSwitchPickColorPage() {
        return switchPickColorPage;
    }

    /**
     * Same as setCameraColor but publishes with postValue, so it can run off the main thread. A
     * value sent through postCameraHue or postCameraSat only shows up in getValue after the main
     * thread applies it, so calling this right away still reads the earlier hue or saturation.
     */
    public void postCameraColor() {
        Integer hue = cameraHue.getValue();
        Integer sat = cameraSat.getValue();
        if (hue == null || sat == null) {
            return;
        }
        cameraColor.postValue(ColorUtil.hueAndSatToIntColorNotBlack(hue, sat));
    }

    public void postCameraHue(int value) {
        cameraHue.postValue(value);
    }

    public void postCameraSat(int value) {
        cameraSat.postValue(value);
    }

    /**
     * Uses setValue, so it must run on the main thread. It leaves cameraColor unchanged while
     * either camera hue or saturation is still unset.
     */
    public void setCameraColor() {
        Integer hue = cameraHue.getValue();
        Integer sat = cameraSat.getValue();
        if (hue == null || sat == null) {
            return;
        }
        cameraColor.setValue(ColorUtil.hueAndSatToIntColorNotBlack(hue, sat));
    }

    public void setCameraHue(int value) {
        cameraHue.setValue(value);
    }

    public void setCameraHueDiff(int value) {
        cameraHueDiff.setValue(value);
    }

    public void setCameraSat(int value) {
        cameraSat.setValue(value);
    }

    public void setCameraSatDiff(int value) {
        cameraSatDiff.setValue(value);
    }

    /**
     * Leaves color unchanged until both hue and saturation have been set at least once.
     */
    public void setColor() {
        Integer hue = this.hue.getValue();
        Integer sat = this.sat.getValue();
        if (hue == null || sat == null) {
            return;
        }
        color.setValue(ColorUtil.hueAndSatToIntColorNotBlack(hue, sat));
    }

    public void setHue(int value) {
        hue.setValue(value);
    }

    public void setSat(int value) {
        sat.setValue(value);
    }

    public void setSbCameraHueValue(int value) {
        sbCameraHueValue.setValue(value);
    }

    public void setSbCameraSatValue(int value) {
        sbCameraSatValue.setValue(value);
    }

    public void setSwitchPickColorPage(int value) {
        switchPickColorPage.setValue(value);
    }
}
