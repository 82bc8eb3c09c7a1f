/*
 * Holds a second table of named int identifiers, one per element name, which other code reads by
 * static access such as ViewIds.toolbar. Every value is distinct, and the values increase strictly
 * in declaration order. That order is the character-code order of the names: capitals sort before
 * the underscore, and the underscore sorts before lower-case letters. Several names differ only in
 * case or in camel-case versus underscore spelling, and each such spelling is its own field with
 * its own number. There are no methods; the only state is the shared static fields, which are
 * initialised when the class is first used.
 */
package app.res;

/**
 * Abstract with no abstract members, so it serves only as a holder for static fields, and, like
 * LayoutIds, its non-final fields cannot be used as switch case labels. The two tables never
 * overlap: the highest value here, 2131297111, lies below the lowest LayoutIds value, 2131492892,
 * so no number from one table can equal a number from the other.
 */
public abstract class ViewIds {
    /**
     * This upper-case name is a different field from the lower-case operationBoardView further
     * down, which holds 2131296808, 528 higher, because Java names are case-sensitive. It is
     * declared first because a capital O has a lower character code than any lower-case letter.
     */
    public static int OperationBoardView = 2131296280;
    public static int action_deviceListFragment_to_deviceFragment = 2131296350;
    public static int alwaysHide = 2131296367;
    public static int alwaysShow = 2131296368;
    public static int alwaysShowAfterTouch = 2131296369;
    public static int appCompatImageView = 2131296375;
    public static int appCompatImageView2 = 2131296376;
    public static int appCompatTextView = 2131296377;
    public static int appbar = 2131296378;
    public static int bottom = 2131296393;
    public static int bottom_nav = 2131296394;
    /**
     * btnAddColor through btnSetupGroup come before btn_add_device because the capitals A and S
     * have lower codes than the underscore. Values 2131296399 to 2131296416 then run without a gap
     * through btn_save_language, giving 18 entries.
     */
    public static int btnAddColor = 2131296399;
    public static int btnAddFixtures = 2131296400;
    public static int btnPickAColor = 2131296401;
    public static int btnSetupGroup = 2131296402;
    public static int btn_add_device = 2131296403;
    public static int btn_agree = 2131296404;
    public static int btn_album = 2131296405;
    public static int btn_color = 2131296406;
    public static int btn_confirm = 2131296407;
    public static int btn_disagree = 2131296408;
    public static int btn_effect = 2131296409;
    public static int btn_effect_switch = 2131296410;
    public static int btn_navigation_add_fixtures = 2131296411;
    public static int btn_negative = 2131296412;
    public static int btn_pick = 2131296413;
    public static int btn_police_light = 2131296414;
    public static int btn_positive = 2131296415;
    public static int btn_save_language = 2131296416;
    public static int cb_agree = 2131296423;
    public static int cell_8 = 2131296424;
    public static int center = 2131296425;
    public static int circularProgressBar = 2131296437;
    /**
     * The cl_ entries form one unbroken run from 2131296438 to 2131296467, so there are 2131296467
     * - 2131296438 + 1 = 30 of them, one per step.
     */
    public static int cl_activate_nfc = 2131296438;
    public static int cl_adjust_color = 2131296439;
    public static int cl_adjust_hue = 2131296440;
    public static int cl_adjust_sat = 2131296441;
    public static int cl_bottom = 2131296442;
    public static int cl_camera_color = 2131296443;
    public static int cl_camera_hue = 2131296444;
    public static int cl_camera_int = 2131296445;
    public static int cl_camera_sat = 2131296446;
    public static int cl_cct_adjust = 2131296447;
    public static int cl_cct_mode_camera = 2131296448;
    public static int cl_cct_mode_camera_cct = 2131296449;
    public static int cl_cct_mode_camera_color = 2131296450;
    public static int cl_cct_mode_camera_dim = 2131296451;
    public static int cl_cct_mode_camera_gr = 2131296452;
    public static int cl_color_adjust = 2131296453;
    public static int cl_color_camera = 2131296454;
    public static int cl_color_disk = 2131296455;
    public static int cl_create_config_file = 2131296456;
    public static int cl_delete_scene = 2131296457;
    public static int cl_developer_environment = 2131296458;
    public static int cl_fan_mode = 2131296459;
    public static int cl_firmware_update = 2131296460;
    public static int cl_function_color = 2131296461;
    public static int cl_function_police_light = 2131296462;
    public static int cl_function_seekbar = 2131296463;
    public static int cl_operationBoardView = 2131296464;
    public static int cl_rename_scene = 2131296465;
    public static int cl_share_scene = 2131296466;
    public static int cl_sync_all_devices_to_nfc = 2131296467;
    public static int colorPickerView = 2131296475;
    public static int constraintLayout = 2131296480;
    public static int cp_view = 2131296489;
    /**
     * These two adjacent values, 2131296508 and 2131296509, are separate from
     * action_deviceListFragment_to_deviceFragment near the top, which holds 2131296350, even
     * though that longer name contains both of them.
     */
    public static int deviceFragment = 2131296508;
    public static int deviceListFragment = 2131296509;
    public static int drawerLayout = 2131296526;
    public static int dsl_tb_scenes = 2131296528;
    public static int et_hue = 2131296543;
    public static int et_name = 2131296544;
    public static int et_sta = 2131296545;
    public static int fixturesFragment = 2131296563;
    public static int fixtures_nav_graph = 2131296564;
    public static int gelView = 2131296571;
    public static int gridLayout = 2131296578;
    public static int groupFragment = 2131296579;
    /**
     * iBtnAddFixtures to iBtnNavigation (2131296590 to 2131296594) sort ahead of ib_effect_expand
     * because a capital B precedes a lower-case b. The two spellings are distinct fields with
     * distinct values.
     */
    public static int iBtnAddFixtures = 2131296590;
    public static int iBtnCreateScene = 2131296591;
    public static int iBtnModifyDevice = 2131296592;
    public static int iBtnModifyScene = 2131296593;
    public static int iBtnNavigation = 2131296594;
    public static int ib_effect_expand = 2131296595;
    public static int ib_power_button = 2131296596;
    public static int ib_shutdown_button = 2131296597;
    public static int imageGrabColorView = 2131296604;
    public static int imgBtnSelectAll = 2131296605;
    public static int img_btn_album = 2131296606;
    public static int img_btn_back = 2131296607;
    public static int img_btn_camera_power = 2131296608;
    public static int img_btn_fixtures_more = 2131296609;
    public static int img_btn_group_locate = 2131296610;
    public static int img_btn_group_more = 2131296611;
    public static int img_btn_more = 2131296612;
    public static int img_btn_nfc = 2131296613;
    public static int img_btn_scan_qr = 2131296614;
    public static int img_btn_select_all = 2131296615;
    public static int img_btn_setting = 2131296616;
    public static int img_btn_switch = 2131296617;
    /**
     * These camel-case include names have no numeric link to the underscore names in LayoutIds.
     * For example, includeDialogEffectHsiAdjust here is 2131296619, while
     * LayoutIds.include_dialog_effect_hsi_adjust is 2131492957. Reading one table's field where
     * the other's is expected therefore yields an unrelated number.
     */
    public static int includeDialogEffectHsiAdjust = 2131296619;
    public static int includeDialogEffectHsiCamera = 2131296620;
    public static int includeDialogEffectHsiDisk = 2131296621;
    public static int includeFragmentCctModeAdjust = 2131296622;
    public static int includeFragmentCctModeCamera = 2131296623;
    public static int includeFragmentColorAdjust = 2131296624;
    public static int includeFragmentColorCamera = 2131296625;
    public static int includeFragmentColorDisk = 2131296626;
    /**
     * ivCode is 2131296635 and ivPower is 2131296637, so 2131296636 belongs to no field in this
     * table. The iv_ run that follows is contiguous from 2131296638 to 2131296664.
     */
    public static int ivCode = 2131296635;
    public static int ivPower = 2131296637;
    public static int iv_activate_nfc = 2131296638;
    public static int iv_album = 2131296639;
    public static int iv_camera_color = 2131296640;
    public static int iv_camera_picker_focus = 2131296641;
    public static int iv_cct_adjust = 2131296642;
    public static int iv_cct_camera = 2131296643;
    public static int iv_cct_mode_camera_color_cct = 2131296644;
    public static int iv_cct_mode_camera_picker_focus = 2131296645;
    public static int iv_checkbox = 2131296646;
    public static int iv_close = 2131296647;
    public static int iv_color_adjust = 2131296648;
    public static int iv_color_camera = 2131296649;
    public static int iv_color_circle = 2131296650;
    public static int iv_create_config_file = 2131296651;
    public static int iv_delete_scene = 2131296652;
    public static int iv_effect_cct = 2131296653;
    public static int iv_effect_hsi = 2131296654;
    public static int iv_fan_mode = 2131296655;
    public static int iv_firmware_update = 2131296656;
    public static int iv_fixtures_locate = 2131296657;
    public static int iv_grey_circle = 2131296658;
    public static int iv_nfc_scan = 2131296659;
    public static int iv_nfc_state = 2131296660;
    public static int iv_rename_scene = 2131296661;
    public static int iv_share_scene = 2131296662;
    public static int iv_sync_all_devices_to_nfc = 2131296663;
    public static int iv_tab_back = 2131296664;
    public static int language_content = 2131296668;
    public static int left = 2131296670;
    /**
     * Four near-identical names carry four different values: imgBtnSelectAll is 2131296605,
     * img_btn_select_all is 2131296615, llSelectAll is 2131296679 and ll_select_all is 2131296700.
     */
    public static int llSelectAll = 2131296679;
    public static int ll_bottom = 2131296680;
    public static int ll_camera_color = 2131296681;
    public static int ll_camera_sb = 2131296682;
    public static int ll_cct = 2131296683;
    public static int ll_cct_mode_camera_cct = 2131296684;
    public static int ll_cct_mode_camera_sb = 2131296685;
    public static int ll_color = 2131296686;
    public static int ll_disk_setting_box = 2131296687;
    public static int ll_edit = 2131296688;
    public static int ll_effect = 2131296689;
    public static int ll_effect_select = 2131296690;
    public static int ll_hue = 2131296691;
    public static int ll_new_fixtures = 2131296692;
    public static int ll_new_group = 2131296693;
    public static int ll_nfc_new_fixtures = 2131296694;
    public static int ll_operating_platform = 2131296695;
    public static int ll_performance_mode = 2131296696;
    public static int ll_power_console = 2131296697;
    public static int ll_power_operating_platform = 2131296698;
    public static int ll_quiet_mode = 2131296699;
    public static int ll_select_all = 2131296700;
    public static int ll_shutdown_console = 2131296701;
    public static int ll_shutdown_operating_platform = 2131296702;
    public static int ll_smart_mode = 2131296703;
    public static int ll_sta = 2131296704;
    public static int main = 2131296714;
    public static int main_content = 2131296715;
    public static int nav_device_list = 2131296778;
    public static int nav_graph = 2131296779;
    public static int nav_host_main = 2131296781;
    public static int nav_view = 2131296782;
    public static int nsv_language = 2131296801;
    public static int number = 2131296802;
    /**
     * The lower-case counterpart of OperationBoardView holds 2131296808 against that field's
     * 2131296280. Code that mixes up the two spellings compiles without complaint but refers to a
     * different identifier.
     */
    public static int operationBoardView = 2131296808;
    public static int other = 2131296809;
    public static int previewView = 2131296831;
    public static int pv_camera = 2131296834;
    public static int pv_cct_mode_camera = 2131296835;
    public static int range = 2131296837;
    public static int rb_btn_language_auto = 2131296839;
    public static int rb_btn_language_en = 2131296840;
    public static int rb_btn_language_zh = 2131296841;
    public static int rb_color_random = 2131296842;
    public static int rb_color_title = 2131296843;
    public static int rb_control_blue_white = 2131296844;
    public static int rb_control_red_blue = 2131296845;
    public static int rb_control_red_blue_white = 2131296846;
    public static int rb_control_red_white = 2131296847;
    public static int rg_hsi_color = 2131296851;
    public static int rg_language = 2131296852;
    public static int rg_police_light = 2131296853;
    public static int right = 2131296854;
    public static int rootLayout = 2131296858;
    public static int rulerView = 2131296863;
    /**
     * rvDeviceList, at 2131296864, precedes the rv_ names because the capital D sorts before the
     * underscore. The rv_ entries continue without a gap up to rv_scan_device at 2131296872.
     */
    public static int rvDeviceList = 2131296864;
    public static int rv_all_effect = 2131296865;
    public static int rv_effect = 2131296866;
    public static int rv_fixtures = 2131296867;
    public static int rv_function = 2131296868;
    public static int rv_group = 2131296869;
    public static int rv_preset_value = 2131296870;
    public static int rv_rate_preset_value = 2131296871;
    public static int rv_scan_device = 2131296872;
    public static int sb_adjust_hue = 2131296876;
    public static int sb_adjust_sat = 2131296877;
    public static int sb_camera_hue = 2131296878;
    public static int sb_camera_int = 2131296879;
    public static int sb_camera_sat = 2131296880;
    public static int sb_cct_mode_camera_cct = 2131296881;
    public static int sb_cct_mode_camera_dim = 2131296882;
    public static int sb_cct_mode_camera_gr = 2131296883;
    public static int sb_function = 2131296884;
    public static int sb_int = 2131296885;
    public static int sb_rate = 2131296886;
    public static int scrollView = 2131296892;
    public static int setting_content = 2131296921;
    public static int showWhenTouch = 2131296928;
    public static int single = 2131296930;
    public static int srl_fixtures = 2131296958;
    public static int srl_group = 2131296959;
    public static int sw_developer_environment = 2131296974;
    public static int sw_sync_all_devices_to_nfc = 2131296975;
    public static int tabs_device = 2131296977;
    public static int tabs_fixtures = 2131296978;
    public static int tabs_group = 2131296979;
    public static int tabs_scene = 2131296980;
    /**
     * After tabs_scene at 2131296980, the values jump by 36 to 2131297016 here. The strict
     * increase and the name ordering still hold across the gap.
     */
    public static int toolbar = 2131297016;
    public static int top = 2131297017;
    /**
     * tvAdjustHue and tvAdjustSat (2131297028 and 2131297029) are separate from tv_adjust_hue and
     * tv_adjust_sat (2131297032 and 2131297033). The tv_ run then continues without a gap up to
     * tv_wait_device at 2131297079.
     */
    public static int tvAdjustHue = 2131297028;
    public static int tvAdjustSat = 2131297029;
    public static int tv_about = 2131297030;
    public static int tv_activate_nfc = 2131297031;
    public static int tv_adjust_hue = 2131297032;
    public static int tv_adjust_sat = 2131297033;
    public static int tv_camera_color_hue = 2131297034;
    public static int tv_camera_color_hue2 = 2131297035;
    public static int tv_camera_color_sat = 2131297036;
    public static int tv_camera_color_sat2 = 2131297037;
    public static int tv_camera_hue = 2131297038;
    public static int tv_camera_int = 2131297039;
    public static int tv_camera_sat = 2131297040;
    public static int tv_cct_mode_camera_cct = 2131297041;
    public static int tv_cct_mode_camera_cct2 = 2131297042;
    public static int tv_cct_mode_camera_color_cct = 2131297043;
    public static int tv_cct_mode_camera_dim = 2131297044;
    public static int tv_cct_mode_camera_gr = 2131297045;
    public static int tv_check_for_update = 2131297046;
    public static int tv_content = 2131297047;
    public static int tv_create_config_file = 2131297048;
    public static int tv_current_version = 2131297049;
    public static int tv_delete_scene = 2131297050;
    public static int tv_disk_hue = 2131297051;
    public static int tv_disk_int = 2131297052;
    public static int tv_disk_sat = 2131297053;
    public static int tv_download_link = 2131297054;
    public static int tv_fan_mode = 2131297055;
    public static int tv_fan_mode_title = 2131297056;
    public static int tv_firmware_update = 2131297057;
    public static int tv_firmware_version = 2131297058;
    public static int tv_fixtures_name = 2131297059;
    public static int tv_group_name = 2131297060;
    public static int tv_int = 2131297061;
    public static int tv_language = 2131297062;
    public static int tv_message = 2131297063;
    public static int tv_name = 2131297064;
    public static int tv_negative = 2131297065;
    public static int tv_nfc_tip = 2131297066;
    public static int tv_ota_update = 2131297067;
    public static int tv_privacy_policy = 2131297068;
    public static int tv_rate_title = 2131297069;
    public static int tv_rename_scene = 2131297070;
    public static int tv_scene_id = 2131297071;
    public static int tv_scene_name = 2131297072;
    public static int tv_share_scene = 2131297073;
    public static int tv_support = 2131297074;
    public static int tv_sync_all_devices_to_nfc = 2131297075;
    public static int tv_title = 2131297076;
    public static int tv_upgrade_tips = 2131297077;
    public static int tv_value = 2131297078;
    public static int tv_wait_device = 2131297079;
    /**
     * The order view, viewGelViewBg, view_2, and later viewfinderView follows character codes: G
     * comes before the underscore, and the underscore comes before f. That is why viewfinderView
     * comes after view_line.
     */
    public static int view = 2131297086;
    public static int viewGelViewBg = 2131297087;
    public static int view_2 = 2131297088;
    public static int view_camera_shadow_bg = 2131297089;
    public static int view_disk_color = 2131297090;
    public static int view_line = 2131297091;
    public static int viewfinderView = 2131297098;
    public static int vp2_device = 2131297101;
    public static int vp2_fixtures = 2131297102;
    public static int vp2_group = 2131297103;
    public static int vp2_scene = 2131297104;
    public static int web_view = 2131297105;
    /**
     * This is the final and highest value, 2131297111, six above web_view. It is the bound used
     * when comparing this table's range with that of LayoutIds.
     */
    public static int wrap_content = 2131297111;
}
