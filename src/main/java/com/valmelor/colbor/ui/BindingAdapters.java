package com.valmelor.colbor.ui;

import android.content.Context;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.valmelor.colbor.manager.CenterLayoutManager;
import com.valmelor.colbor.model.DeviceModel;
import com.valmelor.colbor.model.MainPageModel;
import com.valmelor.colbor.model.enumerate.PoliceLightType;
import com.valmelor.colbor.ui.custom.DrawerLayoutCustom;
import com.valmelor.colbor.ui.widget.ColorAverageView;
import com.valmelor.colbor.ui.widget.WithoutConflictRecyclerView;

import compat.ColorResolver;

import app.res.ColorResources;
import app.res.DrawableResources;
import app.res.StringResources;
import constants.EffectResources;

/**
 * Static helpers that push model values into views; each takes the target view first.
 */
public class BindingAdapters {

    /**
     * Always acts on the START edge, which follows layout direction: left in LTR, right in RTL.
     */
    public static void drawerLayoutSwitchState(DrawerLayoutCustom v, boolean isOpen) {
        if (isOpen)
            v.openDrawer(GravityCompat.START);
        else
            v.closeDrawer(GravityCompat.START);
    }

    public static void effectImage(TextView v, int resId) {
        v.setCompoundDrawablesWithIntrinsicBounds(null
                , ColorResolver.getDrawable(v.getContext(), resId)
                , null, null);
    }

    /**
     * Mode values follow FanModeType: 0 smart, 1 quiet, 2 performance. Any other value leaves the
     * current image unchanged.
     */
    public static void fanModeImageSrc(AppCompatImageView v, int mode) {
        switch (mode) {
            case 0:
                v.setImageResource(DrawableResources.icon_navigation_fanmode_smart);
                break;
            case 1:
                v.setImageResource(DrawableResources.icon_navigation_fanmode_quite);
                break;
            case 2:
                v.setImageResource(DrawableResources.icon_navigation_fanmode_performance);
                break;
            default:
                break;
        }
    }

    /**
     * Same mapping as fanModeImageSrc; an unknown mode keeps the existing text.
     */
    public static void fanModeName(AppCompatTextView v, int mode) {
        switch (mode) {
            case 0:
                v.setText(StringResources.fanSmartMode);
                break;
            case 1:
                v.setText(StringResources.fanQuiteMode);
                break;
            case 2:
                v.setText(StringResources.fanPerformanceMode);
                break;
            default:
                break;
        }
    }

    public static void llBg(LinearLayoutCompat v, int bg) {
        v.setBackgroundColor(bg);
    }

    /**
     * RedWhite and a null type both reach the final branch, so null gets the red-white colours.
     */
    public static void policeLightColor(ColorAverageView v, PoliceLightType policeLightType) {
        int ids;
        Context context = v.getContext();
        if (policeLightType == PoliceLightType.BlueWhite) {
            ids = ColorResources.controlBlueWhiteArray;
        } else if (policeLightType == PoliceLightType.RedBlue) {
            ids = ColorResources.controlRedBlueArray;
        } else if (policeLightType == PoliceLightType.RedBlueWhite) {
            ids = ColorResources.controlRedBlueWhiteArray;
        } else {
            ids = ColorResources.controlRedWhiteArray;
        }
        v.setColors(context.getResources().getIntArray(ids));
    }

    /**
     * Same branching as policeLightColor, so null gets the red-white title. The result is the type
     * label, a space, then the colour name.
     */
    public static void policeLightTitle(TextView v, PoliceLightType policeLightType) {
        String title;
        Context context = v.getContext();
        if (policeLightType == PoliceLightType.BlueWhite) {
            title = context.getString(StringResources.type) + " " + context.getString(StringResources.blueWhite);
        } else if (policeLightType == PoliceLightType.RedBlue) {
            title = context.getString(StringResources.type) + " " + context.getString(StringResources.redBlue);
        } else if (policeLightType == PoliceLightType.RedBlueWhite) {
            title = context.getString(StringResources.type) + " " + context.getString(StringResources.redBlueWhite);
        } else {
            title = context.getString(StringResources.type) + " " + context.getString(StringResources.redWhite);
        }
        v.setText(title);
    }

    public static void powerImage(AppCompatImageView v, MainPageModel mainPageModel) {
        // Demo scenes, or a page not switched to a device, always show the no-power icon, whatever
        // the battery level.
        if (mainPageModel.getCurrentScene().isDemoScene() || !mainPageModel.isSceneSwitchToDevice()) {
            v.setImageDrawable(ColorResolver.getDrawable(v.getContext(), DrawableResources.icon_power_none));
        } else {
            DeviceModel currentDevice = mainPageModel.getCurrentDevice();
            // With no current device, the previously shown icon stays.
            if (currentDevice == null)
                return;
            int x = currentDevice.getBattery();
            switch (currentDevice.getModelID()) {
                // these models report the icon index directly
                case 20081:
                case 20082:
                case 30081:
                case 30082:
                    // The battery value is used directly as an index, so it must fall within
                    // batteryIcons.
                    v.setImageDrawable(ColorResolver.getDrawable(v.getContext(), EffectResources.batteryIcons.get(x)));
                    break;
                default:
                    // Readings of 0 and 102 show the no-power icon, and 101 shows the lowest-level
                    // icon.
                    if (x == 0 || x == 102) {
                        v.setImageDrawable(ColorResolver.getDrawable(v.getContext(), DrawableResources.icon_power_none));
                    } else if (x == 101) {
                        v.setImageDrawable(ColorResolver.getDrawable(v.getContext(), DrawableResources.icon_power_0));
                    } else {
                        // Other readings map to an index in steps at 15, 40, 65 and 90. For
                        // example, 64 becomes 74 / 25 = 2, and 100 becomes 110 / 25 = 4.
                        x += 10;
                        int y = x / 25;
                        v.setImageDrawable(ColorResolver.getDrawable(v.getContext(), EffectResources.batteryIcons.get(y)));
                    }
                    break;
            }
        }
    }

    /**
     * The flag is inverted: true disables the bar.
     */
    public static void seekBarEnabled(AppCompatSeekBar v, boolean isLight) {
        v.setEnabled(!isLight);
    }

    /**
     * A negative value shows as G plus its magnitude, a positive one as R plus the value, and zero
     * as plain 0. For example, -3 shows G3. Two spaces separate label and value.
     */
    public static void setTextCameraGr(TextView v, int gr) {
        Context context = v.getContext();
        String text;
        if (gr < 0) {
            text = context.getString(StringResources.gr) + "  G" + Math.abs(gr);
        } else if (gr > 0) {
            text = context.getString(StringResources.gr) + "  R" + gr;
        } else {
            text = context.getString(StringResources.gr) + "  " + gr;
        }
        v.setText(text);
    }

    public static void shapeableImageViewBg(ShapeableImageView v, int bg) {
        v.setBackgroundColor(bg);
    }

    /**
     * Only toggles the selected state; what changes on screen depends on the bar's drawables.
     */
    public static void showThumb(SeekBar v, boolean isCheck) {
        v.setSelected(isCheck);
    }

    public static void smoothScrollToPosition(WithoutConflictRecyclerView v, int pos) {
        // The cast throws ClassCastException if another layout manager is set; a null manager is
        // skipped.
        CenterLayoutManager centerLayoutManager = (CenterLayoutManager) v.getLayoutManager();
        if (centerLayoutManager != null) {
            centerLayoutManager.scrollToCenter(v, new RecyclerView.State(), -1, pos);
        }
    }

}
