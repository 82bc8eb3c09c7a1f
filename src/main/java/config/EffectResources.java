package config;

import com.valmelor.colbor.model.enumerate.EffectType;

import java.util.Arrays;
import java.util.List;

import app.res.DrawableResources;
import app.res.StringResources;

/**
 * Icons and names of the control functions and effects, and the effects each colour count offers.
 * The effect lists are indexed by EffectType.getValue(); unused values hold 0.
 */
public class EffectResources {

    /** CCT, DIM, Rate, GR. */
    public static final List<Integer> cctFunctionNormalImages = Arrays.asList(DrawableResources.btn_control_cct_normal, DrawableResources.btn_control_intensity_normal, DrawableResources.btn_control_rate_normal, DrawableResources.btn_control_gm_normal);
    public static final List<Integer> cctFunctionSelectedImages = Arrays.asList(DrawableResources.btn_control_cct_selected, DrawableResources.btn_control_intensity_selected, DrawableResources.btn_control_rate_selected, DrawableResources.btn_control_gm_selected);

    /** Colour, DIM, Rate. */
    public static final List<Integer> hsiFunctionNormalImages = Arrays.asList(DrawableResources.btn_control_hsi_normal, DrawableResources.btn_control_intensity_normal, DrawableResources.btn_control_rate_normal);
    public static final List<Integer> hsiFunctionSelectedImages = Arrays.asList(DrawableResources.btn_control_hsi_selected, DrawableResources.btn_control_intensity_selected, DrawableResources.btn_control_rate_selected);

    /** Police light colours, DIM, Rate. */
    public static final List<Integer> policeLightFunctionNormalImages = Arrays.asList(DrawableResources.btn_control_beacon_normal, DrawableResources.btn_control_intensity_normal, DrawableResources.btn_control_rate_normal);
    public static final List<Integer> policeLightFunctionSelectedImages = Arrays.asList(DrawableResources.btn_control_beacon_selected, DrawableResources.btn_control_intensity_selected, DrawableResources.btn_control_rate_selected);

    /** Hue, saturation, DIM. */
    public static final List<Integer> colorAdjustFunctionNormalImages = Arrays.asList(DrawableResources.btn_control_hue_normal, DrawableResources.btn_control_saturation_normal, DrawableResources.btn_control_intensity_normal);
    public static final List<Integer> colorAdjustFunctionSelectedImages = Arrays.asList(DrawableResources.btn_control_hue_selected, DrawableResources.btn_control_saturation_selected, DrawableResources.btn_control_intensity_selected);

    /** Colour grid, DIM. */
    public static final List<Integer> colorDiskFunctionNormalImages = Arrays.asList(DrawableResources.btn_control_preset_color_normal, DrawableResources.btn_control_intensity_normal);
    public static final List<Integer> colorDiskFunctionSelectedImages = Arrays.asList(DrawableResources.btn_control_preset_color_selected, DrawableResources.btn_control_intensity_selected);

    public static final List<Integer> effectNameResIds = Arrays.asList(0, 0, 0,
            StringResources.fire, StringResources.pulsing, StringResources.faultyBulb, StringResources.strobe,
            StringResources.lightning, 0, StringResources.fireworks, StringResources.tv, StringResources.party,
            StringResources.beacon, StringResources.welding, StringResources.explosion, StringResources.sos,
            0, 0, 0, StringResources.cctChase);
    public static final List<Integer> effectNormalImages = Arrays.asList(0, 0, 0,
            DrawableResources.btn_peripheral_detail_light_effect_fire_normal, DrawableResources.btn_peripheral_detail_light_effect_pulsing_normal,
            DrawableResources.btn_peripheral_detail_light_effect_faulty_bulb_normal, DrawableResources.btn_peripheral_detail_light_effect_strobe_normal,
            DrawableResources.btn_peripheral_detail_light_effect_lightning_normal, 0, DrawableResources.btn_peripheral_detail_light_effect_fireworks_normal,
            DrawableResources.btn_peripheral_detail_light_effect_tv_normal, DrawableResources.btn_peripheral_detail_light_effect_party_normal,
            DrawableResources.btn_peripheral_detail_light_effect_beacon_normal, DrawableResources.btn_peripheral_detail_light_effect_welding_normal,
            DrawableResources.btn_peripheral_detail_light_effect_explosion_normal, DrawableResources.btn_peripheral_detail_light_effect_sos_normal,
            0, 0, 0, DrawableResources.btn_peripheral_detail_light_effect_chase_normal);
    public static final List<Integer> effectSelectedImages = Arrays.asList(0, 0, 0,
            DrawableResources.btn_peripheral_detail_light_effect_fire_selected, DrawableResources.btn_peripheral_detail_light_effect_pulsing_selected,
            DrawableResources.btn_peripheral_detail_light_effect_faulty_bulb_selected, DrawableResources.btn_peripheral_detail_light_effect_strobe_selected,
            DrawableResources.btn_peripheral_detail_light_effect_lightning_selected, 0, DrawableResources.btn_peripheral_detail_light_effect_fireworks_selected,
            DrawableResources.btn_peripheral_detail_light_effect_tv_selected, DrawableResources.btn_peripheral_detail_light_effect_party_selected,
            DrawableResources.btn_peripheral_detail_light_effect_beacon_selected, DrawableResources.btn_peripheral_detail_light_effect_welding_selected,
            DrawableResources.btn_peripheral_detail_light_effect_explosion_selected, DrawableResources.btn_peripheral_detail_light_effect_sos_selected,
            0, 0, 0, DrawableResources.btn_peripheral_detail_light_effect_chase_selected);

    /** Battery levels 0 to 4. */
    public static final List<Integer> batteryIcons = Arrays.asList(DrawableResources.icon_power_0, DrawableResources.icon_power_1, DrawableResources.icon_power_2, DrawableResources.icon_power_3, DrawableResources.icon_power_4);

    /** White-only effects for 1-colour lights. */
    public static final List<EffectType> singleColorEffectTypes = Arrays.asList(EffectType.Fire, EffectType.Pulsing,
            EffectType.FaultyBulb, EffectType.Strobe, EffectType.Lightning, EffectType.Fireworks, EffectType.Welding,
            EffectType.Explosion, EffectType.SOS);
    /** 2-colour (bi-colour CCT) lights add TV and the CCT chase. */
    public static final List<EffectType> doubleColorEffectTypes = Arrays.asList(EffectType.Fire, EffectType.Pulsing,
            EffectType.FaultyBulb, EffectType.Strobe, EffectType.Lightning, EffectType.Fireworks, EffectType.TV,
            EffectType.Welding, EffectType.Explosion, EffectType.SOS, EffectType.CCTChase);
    /**
     * 5-colour lights add the colour effects, party and police lights. The police lights (Beacon)
     * stand at index 4: the effect page hides the CCT/HSI switch for that position.
     */
    public static final List<EffectType> fiveColorEffectTypes = Arrays.asList(EffectType.Fire, EffectType.Pulsing,
            EffectType.FaultyBulb, EffectType.Strobe, EffectType.Beacon, EffectType.Lightning, EffectType.Fireworks,
            EffectType.TV, EffectType.Party, EffectType.Welding, EffectType.Explosion, EffectType.SOS,
            EffectType.CCTChase);
}
