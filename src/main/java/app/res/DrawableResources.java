/*
 * Holds named integer IDs for drawable images, one public static int field per image, in two
 * groups that each open with a res.drawable marker. Nothing here computes or looks anything up:
 * each field only pairs a name with a fixed value. Across both groups, sorting the names
 * alphabetically also sorts the values in ascending order, though the values skip in places. The
 * fields are not final, so code reads their values at run time rather than having them inlined at
 * compile time.
 */
package app.res;

/**
 * Being abstract, the class cannot be instantiated, and it declares no constructor or methods, so
 * its static fields are its whole surface. Because the fields are not final, Java rejects them as
 * switch case labels, which need constant expressions; callers have to compare against them with
 * if/else chains. Any code that can see the class can also reassign a field, and every later
 * reader then sees the new value.
 */
public abstract class DrawableResources {
    /* res.drawable */
    public static int ic_launcher_background = 0x7f08010d;
    /**
     * The foreground ID is the background ID plus one (0x7f08010d + 1 = 0x7f08010e). The pair also
     * fits the ordering of the second group: the name prefix ic_ sorts after btn_ and before
     * icon_, and these values fall between btn_tab_back (0x7f0800f8) and icon_arrow_right_jupiter
     * (0x7f080117).
     */
    public static int ic_launcher_foreground = 0x7f08010e;

    /* res.drawable */
    public static int bg_control_arrow_down = 0x7f08007a;
    /**
     * Going down the second group, the values increase in the same order as the names. Each of the
     * first five bg_ entries is one more than the line before it.
     */
    public static int bg_control_circle_pad = 0x7f08007b;
    public static int bg_control_scale = 0x7f08007c;
    public static int bg_control_scale_indicator = 0x7f08007d;
    public static int bg_launch = 0x7f08007e;
    public static int bg_main_header = 0x7f08007f;
    public static int bg_periphral_detail_circle_panel = 0x7f080080;
    /**
     * The bg_ run stops at 0x7f080080, and this entry picks up at 0x7f080085, so the four values
     * in between belong to no field here.
     */
    public static int btn_common_arrow_left_venus = 0x7f080085;
    /**
     * In every pair whose names differ only in a trailing normal-style word (spelled here as it
     * stands) versus _selected, the selected ID is the other ID plus one. Here 0x7f080086 + 1 =
     * 0x7f080087.
     */
    public static int btn_control_all_noraml = 0x7f080086;
    public static int btn_control_all_selected = 0x7f080087;
    public static int btn_control_beacon_normal = 0x7f080088;
    public static int btn_control_beacon_selected = 0x7f080089;
    public static int btn_control_blue_white_normal = 0x7f08008a;
    public static int btn_control_blue_white_selected = 0x7f08008b;
    public static int btn_control_cct_normal = 0x7f08008c;
    public static int btn_control_cct_selected = 0x7f08008d;
    public static int btn_control_down_normal = 0x7f08008e;
    public static int btn_control_down_selected = 0x7f08008f;
    /**
     * Unlike its neighbours, this entry has a single ID with no _normal/_selected pair, as do
     * btn_control_jump and btn_control_switch.
     */
    public static int btn_control_gel = 0x7f080090;
    public static int btn_control_gm_normal = 0x7f080091;
    public static int btn_control_gm_selected = 0x7f080092;
    public static int btn_control_hsi_normal = 0x7f080093;
    public static int btn_control_hsi_selected = 0x7f080094;
    public static int btn_control_hue_normal = 0x7f080095;
    public static int btn_control_hue_selected = 0x7f080096;
    public static int btn_control_intensity_normal = 0x7f080097;
    public static int btn_control_intensity_selected = 0x7f080098;
    public static int btn_control_jump = 0x7f080099;
    public static int btn_control_preset_color_normal = 0x7f08009a;
    public static int btn_control_preset_color_selected = 0x7f08009b;
    public static int btn_control_rate_normal = 0x7f08009c;
    public static int btn_control_rate_selected = 0x7f08009d;
    public static int btn_control_red_blue_normal = 0x7f08009e;
    public static int btn_control_red_blue_selected = 0x7f08009f;
    public static int btn_control_red_blue_white_normal = 0x7f0800a0;
    public static int btn_control_red_blue_white_selected = 0x7f0800a1;
    public static int btn_control_red_white_normal = 0x7f0800a2;
    public static int btn_control_red_white_selected = 0x7f0800a3;
    public static int btn_control_saturation_normal = 0x7f0800a4;
    public static int btn_control_saturation_selected = 0x7f0800a5;
    /**
     * This switch pair drops the _normal suffix: the plain name holds 0x7f0800a6, and the
     * _selected name holds the next value, 0x7f0800a7.
     */
    public static int btn_control_switch = 0x7f0800a6;
    public static int btn_control_switch_selected = 0x7f0800a7;
    public static int btn_control_up_normal = 0x7f0800a8;
    public static int btn_control_up_selected = 0x7f0800a9;
    public static int btn_main_add_fixtures = 0x7f0800aa;
    public static int btn_main_add_scene = 0x7f0800ab;
    /**
     * The checkbox entries run in three consecutive values: normal 0x7f0800ac, selected
     * 0x7f0800ad, and selected_transparent 0x7f0800ae.
     */
    public static int btn_main_checkbox_normal = 0x7f0800ac;
    public static int btn_main_checkbox_selected = 0x7f0800ad;
    public static int btn_main_checkbox_selected_transparent = 0x7f0800ae;
    public static int btn_main_close = 0x7f0800af;
    public static int btn_main_create_config_file = 0x7f0800b0;
    public static int btn_main_edit = 0x7f0800b1;
    public static int btn_main_nfc = 0x7f0800b2;
    public static int btn_main_scan = 0x7f0800b3;
    public static int btn_main_setting = 0x7f0800b4;
    public static int btn_main_switch_normal = 0x7f0800b5;
    public static int btn_main_switch_selected = 0x7f0800b6;
    public static int btn_navigation_add_fixtures = 0x7f0800b7;
    public static int btn_navigation_back_to_scene = 0x7f0800b8;
    public static int btn_navigation_edit = 0x7f0800b9;
    public static int btn_navigation_invite = 0x7f0800ba;
    public static int btn_peripheral_detail_add_color = 0x7f0800bb;
    public static int btn_peripheral_detail_album = 0x7f0800bc;
    public static int btn_peripheral_detail_camera = 0x7f0800bd;
    public static int btn_peripheral_detail_fan_mode = 0x7f0800be;
    public static int btn_peripheral_detail_firmware_update = 0x7f0800bf;
    /**
     * Each light effect from beacon to welding has a two-value pair. The single-ID entries expand,
     * start and stop sit at the spots where their names fall alphabetically, which is why start
     * (0x7f0800d5) and stop (0x7f0800d6) come between sos and strobe.
     */
    public static int btn_peripheral_detail_light_effect_beacon_normal = 0x7f0800c0;
    public static int btn_peripheral_detail_light_effect_beacon_selected = 0x7f0800c1;
    public static int btn_peripheral_detail_light_effect_chase_normal = 0x7f0800c2;
    public static int btn_peripheral_detail_light_effect_chase_selected = 0x7f0800c3;
    public static int btn_peripheral_detail_light_effect_expand = 0x7f0800c4;
    public static int btn_peripheral_detail_light_effect_explosion_normal = 0x7f0800c5;
    public static int btn_peripheral_detail_light_effect_explosion_selected = 0x7f0800c6;
    public static int btn_peripheral_detail_light_effect_faulty_bulb_normal = 0x7f0800c7;
    public static int btn_peripheral_detail_light_effect_faulty_bulb_selected = 0x7f0800c8;
    public static int btn_peripheral_detail_light_effect_fire_normal = 0x7f0800c9;
    public static int btn_peripheral_detail_light_effect_fire_selected = 0x7f0800ca;
    public static int btn_peripheral_detail_light_effect_fireworks_normal = 0x7f0800cb;
    public static int btn_peripheral_detail_light_effect_fireworks_selected = 0x7f0800cc;
    public static int btn_peripheral_detail_light_effect_lightning_normal = 0x7f0800cd;
    public static int btn_peripheral_detail_light_effect_lightning_selected = 0x7f0800ce;
    public static int btn_peripheral_detail_light_effect_party_normal = 0x7f0800cf;
    public static int btn_peripheral_detail_light_effect_party_selected = 0x7f0800d0;
    public static int btn_peripheral_detail_light_effect_pulsing_normal = 0x7f0800d1;
    public static int btn_peripheral_detail_light_effect_pulsing_selected = 0x7f0800d2;
    public static int btn_peripheral_detail_light_effect_sos_normal = 0x7f0800d3;
    public static int btn_peripheral_detail_light_effect_sos_selected = 0x7f0800d4;
    public static int btn_peripheral_detail_light_effect_start = 0x7f0800d5;
    public static int btn_peripheral_detail_light_effect_stop = 0x7f0800d6;
    public static int btn_peripheral_detail_light_effect_strobe_normal = 0x7f0800d7;
    public static int btn_peripheral_detail_light_effect_strobe_selected = 0x7f0800d8;
    public static int btn_peripheral_detail_light_effect_tv_normal = 0x7f0800d9;
    public static int btn_peripheral_detail_light_effect_tv_selected = 0x7f0800da;
    public static int btn_peripheral_detail_light_effect_welding_normal = 0x7f0800db;
    public static int btn_peripheral_detail_light_effect_welding_selected = 0x7f0800dc;
    public static int btn_peripheral_detail_nfc = 0x7f0800dd;
    /**
     * The spelling detial sorts after detail ('a' comes before 'i'), so these three colour-picker
     * pairs follow btn_peripheral_detail_nfc at 0x7f0800de through 0x7f0800e3.
     */
    public static int btn_peripheral_detial_pick_color0_normal = 0x7f0800de;
    public static int btn_peripheral_detial_pick_color0_selected = 0x7f0800df;
    public static int btn_peripheral_detial_pick_color1_normal = 0x7f0800e0;
    public static int btn_peripheral_detial_pick_color1_selected = 0x7f0800e1;
    public static int btn_peripheral_detial_pick_color2_normal = 0x7f0800e2;
    public static int btn_peripheral_detial_pick_color2_selected = 0x7f0800e3;
    public static int btn_popup_delete = 0x7f0800e4;
    public static int btn_popup_rename = 0x7f0800e5;
    public static int btn_popup_share = 0x7f0800e6;
    /**
     * The values jump from btn_popup_share (0x7f0800e6) to 0x7f0800eb, skipping four. The scen_
     * entries sort before the scene_ entries because '_' comes before 'e'.
     */
    public static int btn_scen_detail_fixtures_tab_normal = 0x7f0800eb;
    public static int btn_scen_detail_fixtures_tab_selected = 0x7f0800ec;
    public static int btn_scen_detail_group_tab_normal = 0x7f0800ed;
    public static int btn_scen_detail_group_tab_selected = 0x7f0800ee;
    public static int btn_scene_detail_locate_normal = 0x7f0800ef;
    public static int btn_scene_detail_locate_selected = 0x7f0800f0;
    public static int btn_scene_detail_more = 0x7f0800f1;
    public static int btn_scene_preview_add_fixtures = 0x7f0800f2;
    public static int btn_scene_preview_add_fixtures_by_nfc = 0x7f0800f3;
    public static int btn_scene_preview_add_group = 0x7f0800f4;
    public static int btn_scene_preview_locate_normal = 0x7f0800f5;
    public static int btn_scene_preview_locate_selected = 0x7f0800f6;
    public static int btn_scene_preview_more = 0x7f0800f7;
    public static int btn_tab_back = 0x7f0800f8;
    /**
     * After btn_tab_back (0x7f0800f8), the values resume here at 0x7f080117, and
     * icon_control_scale takes 0x7f080119, so 0x7f080118 has no field.
     */
    public static int icon_arrow_right_jupiter = 0x7f080117;
    public static int icon_control_scale = 0x7f080119;
    /**
     * The three navigation fan-mode icons take consecutive values from 0x7f08011a, while the
     * matching peripheral_detail icons further down take 0x7f080121 to 0x7f080123.
     */
    public static int icon_navigation_fanmode_performance = 0x7f08011a;
    public static int icon_navigation_fanmode_quite = 0x7f08011b;
    public static int icon_navigation_fanmode_smart = 0x7f08011c;
    public static int icon_nfc = 0x7f08011d;
    public static int icon_nfc_failed = 0x7f08011e;
    public static int icon_nfc_successful = 0x7f08011f;
    public static int icon_peripheral_detail_color_picker_focus = 0x7f080120;
    public static int icon_peripheral_detail_fan_mode_performance = 0x7f080121;
    public static int icon_peripheral_detail_fan_mode_quite = 0x7f080122;
    public static int icon_peripheral_detail_fan_mode_smart = 0x7f080123;
    public static int icon_peripheral_detail_image_picker_focus = 0x7f080124;
    /**
     * The numbered power icons take five consecutive values from 0x7f080125 to 0x7f080129.
     * icon_power_none follows at 0x7f08012a because digits sort before letters.
     */
    public static int icon_power_0 = 0x7f080125;
    public static int icon_power_1 = 0x7f080126;
    public static int icon_power_2 = 0x7f080127;
    public static int icon_power_3 = 0x7f080128;
    public static int icon_power_4 = 0x7f080129;
    public static int icon_power_none = 0x7f08012a;
    public static int icon_scene_detail_corner = 0x7f08012b;
    public static int layer_division_line = 0x7f08012c;
    public static int layer_seekbar_progress = 0x7f08012d;
    public static int layer_tab_indicator = 0x7f08012e;
    public static int layer_up_down_line = 0x7f08012f;
    /**
     * The selector_ run starts at 0x7f080178, well past the last layer_ entry at 0x7f08012f; every
     * value in that range is unassigned here.
     */
    public static int selector_bottom_nav_item_color = 0x7f080178;
    public static int selector_checkbox_style = 0x7f080179;
    public static int selector_control_blue_white = 0x7f08017a;
    public static int selector_control_red_blue = 0x7f08017b;
    public static int selector_control_red_blue_white = 0x7f08017c;
    public static int selector_control_red_white = 0x7f08017d;
    public static int selector_effect_hue_and_sat = 0x7f08017e;
    public static int selector_effect_seekbar_thumb = 0x7f08017f;
    public static int selector_item_scenes = 0x7f080180;
    public static int selector_language = 0x7f080181;
    public static int selector_privacy_policy = 0x7f080182;
    public static int selector_seekbar_progress = 0x7f080183;
    public static int selector_seekbar_thumb = 0x7f080184;
    /**
     * The shape_ entries continue the selector_ run without a break: selector_seekbar_thumb is
     * 0x7f080184 and this entry is 0x7f080185.
     */
    public static int shape_all_effect_dialog_line = 0x7f080185;
    public static int shape_bottom_console_bg = 0x7f080186;
    public static int shape_button_add_color_bg = 0x7f080187;
    public static int shape_button_rounded_bg = 0x7f080188;
    public static int shape_circle_bg = 0x7f080189;
    /**
     * circle sorts before circular ('e' before 'u'), so shape_circle_bg takes 0x7f080189 and this
     * entry the next value.
     */
    public static int shape_circular_bg = 0x7f08018a;
    public static int shape_edit_box_bg = 0x7f08018b;
    public static int shape_effect_hsi_dialog_bg = 0x7f08018c;
    public static int shape_grey_circle = 0x7f08018d;
    public static int shape_grey_circle_with_border = 0x7f08018e;
    public static int shape_grid_cell_empty_bg = 0x7f08018f;
    public static int shape_half_rounded_corners = 0x7f080190;
    public static int shape_loading_bg = 0x7f080191;
    public static int shape_new_version_text_bg = 0x7f080192;
    public static int shape_preset_value_selected_bg = 0x7f080193;
    public static int shape_preset_value_unselected_bg = 0x7f080194;
    public static int shape_rsb_default_thumb = 0x7f080195;
    public static int shape_seekbar_thumb = 0x7f080196;
    public static int shape_textview_bg = 0x7f080197;
    public static int shape_torus_bg = 0x7f080198;
    public static int shape_vertical_line = 0x7f080199;
    public static int shape_view_scenes_item_bg = 0x7f08019a;
    /**
     * This is the largest value in the class, 0x7f08019b, and it closes the second group.
     */
    public static int shape_yellow_circle_with_border = 0x7f08019b;
}
