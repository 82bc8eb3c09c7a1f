/*
 * Keeps a fixed table of named int identifiers that other code reads by static access, such as
 * LayoutIds.activity_main, with no methods and no per-instance state. Every value is distinct, and
 * the values rise strictly in declaration order, which is also the character-code order of the
 * names. They come in separate runs with gaps between them. The fields are shared class state, set
 * once when the class is first initialised, so every reader in the process sees the same numbers.
 */
package app.res;

/**
 * Being abstract with no abstract members, the class is not instantiated directly; callers only
 * read its static fields. Because the fields are not final, they are not compile-time constants
 * and cannot serve as switch case labels. No lookup from a number back to a name is provided, so
 * one would have to scan the fields.
 */
public abstract class LayoutIds {
    public static int activity_about = 2131492892;
    public static int activity_language = 2131492893;
    public static int activity_main = 2131492894;
    public static int activity_new_group = 2131492895;
    public static int activity_privacy_policy = 2131492896;
    public static int activity_qrcode_scan = 2131492897;
    public static int activity_scan = 2131492898;
    public static int activity_setting = 2131492899;
    public static int activity_start = 2131492900;
    public static int activity_support = 2131492901;
    public static int activity_upgrade = 2131492902;
    /**
     * The sequence restarts here after a jump of 20 (2131492902 to 2131492922), so an identifier
     * in one run cannot be computed by adding an offset to one from another run.
     */
    public static int dialog_add_fixtures = 2131492922;
    public static int dialog_edit = 2131492923;
    public static int dialog_effect_all = 2131492924;
    public static int dialog_effect_hsi = 2131492925;
    public static int dialog_fan_mode = 2131492926;
    public static int dialog_general = 2131492927;
    public static int dialog_loading = 2131492928;
    public static int dialog_modify_fixtures = 2131492929;
    public static int dialog_modify_group = 2131492930;
    public static int dialog_modify_hue_and_sat = 2131492931;
    public static int dialog_modify_scene = 2131492932;
    public static int dialog_nfc = 2131492933;
    public static int dialog_privacy_policy = 2131492934;
    public static int dialog_qrcode = 2131492935;
    public static int dialog_single = 2131492936;
    public static int fragment_cct_mode = 2131492937;
    public static int fragment_cct_mode_adjust = 2131492938;
    public static int fragment_cct_mode_camera = 2131492939;
    public static int fragment_color = 2131492940;
    public static int fragment_color_adjust = 2131492941;
    public static int fragment_color_camera = 2131492942;
    public static int fragment_color_disk = 2131492943;
    public static int fragment_device = 2131492944;
    public static int fragment_device_list = 2131492945;
    public static int fragment_effect = 2131492946;
    public static int fragment_fixtures = 2131492947;
    public static int fragment_fixtures_int = 2131492948;
    public static int fragment_gel = 2131492949;
    public static int fragment_group = 2131492950;
    public static int fragment_group_int = 2131492951;
    public static int fragment_int = 2131492952;
    public static int fragment_scene_fixtures = 2131492953;
    public static int fragment_scene_group = 2131492954;
    public static int include_dialog_effect_hsi_adjust = 2131492957;
    public static int include_dialog_effect_hsi_camera = 2131492958;
    public static int include_dialog_effect_hsi_disk = 2131492959;
    public static int item_effect = 2131492960;
    public static int item_effect_all = 2131492961;
    public static int item_fixtures = 2131492962;
    public static int item_function_color = 2131492963;
    public static int item_function_gel = 2131492964;
    public static int item_function_police_light = 2131492965;
    public static int item_function_seekbar = 2131492966;
    public static int item_group = 2131492967;
    public static int item_preset_value = 2131492968;
    public static int item_scan = 2131492969;
    public static int item_scene_fixtures = 2131492970;
    public static int item_scene_group = 2131492971;
    /**
     * The last two entries stand apart from the rest: 2131493023 is 52 above item_scene_group, and
     * 2131493039 is 16 higher again.
     */
    public static int navigation_view = 2131493023;
    public static int recyclerview_loading_view = 2131493039;
}
