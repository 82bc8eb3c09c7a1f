/*
 * Maps an inflated layout's root view to its generated binding object. A static table, filled once
 * at class load, turns each LayoutIds resource id into a local id from 1 to 60. getDataBinder
 * looks the id up, rejects an untagged view, and sends ids 1 to 50 to bindFirstGroup and ids 51 to
 * 60 to bindSecondGroup. Each branch accepts only the exact tag string for its own layout and
 * throws on any other tag, so the view must come from that layout. Unknown layout ids give null,
 * and the base adapters mapper is reported as the only dependency.
 */
package com.valmelor.colbor;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.res.LayoutIds;

import app.databinding.AboutBinding;
import app.databinding.MainControlFragmentBinding;
import app.databinding.GroupTabsBinding;
import app.databinding.FunctionPoliceLightBinding;
import app.databinding.DialogEffectHsiBindingImpl;
import app.databinding.FragmentCctModeBinding;
import app.databinding.GroupIntBinding;
import app.databinding.FunctionSeekBarBindingImpl;
import app.databinding.LanguageBinding;
import app.databinding.FanModeDialogBindingImpl;
import app.databinding.CctModeFragmentBindingImpl;
import app.databinding.IntFunctionPanelBinding;
import app.databinding.GroupItemBindingImpl;
import app.databinding.MainActivityBindingImpl;
import app.databinding.GeneralDialogBindingImpl;
import app.databinding.ColorPageBindingImpl;
import app.databinding.FixturesBindingImpl;
import app.databinding.PresetValueBindingImpl;
import app.databinding.NewGroupBindingImpl;
import app.databinding.RootLayoutBindingImpl;
import app.databinding.FragmentColorBindingImpl;
import app.databinding.GroupBinding;
import app.databinding.ScanDeviceItemBindingImpl;
import app.databinding.WebViewBinding;
import app.databinding.ModifyFixturesDialogBinding;
import app.databinding.ColorCameraFragmentBinding;
import app.databinding.EffectHsiDialogBindingImpl;
import app.databinding.DeviceItemBindingImpl;
import app.databinding.ScanCameraBindingImpl;
import app.databinding.FragmentColorDiskBindingImpl;
import app.databinding.IncludeDialogEffectHsiCameraBindingImpl;
import app.databinding.ItemSceneGroupBindingImpl;
import app.databinding.ScanDeviceBinding;
import app.databinding.ModifyHueAndSatDialogBindingImpl;
import app.databinding.FragmentDeviceBinding;
import app.databinding.IncludeDialogEffectHsiDiskBindingImpl;
import app.databinding.SceneTabsBinding;
import app.databinding.SettingBindingImpl;
import app.databinding.RootLayoutBinding;
import app.databinding.WebPageBindingImpl;
import app.databinding.ModifySceneDialogBinding;
import app.databinding.MainActivityBaseBindingImpl;
import app.databinding.EffectItemBinding;
import app.databinding.EffectNfcBinding;
import app.databinding.EffectFragmentBinding;
import app.databinding.EffectDetailBindingImpl;
import app.databinding.FixturesTabsBindingImpl;
import app.databinding.DeviceDetailBindingImpl;
import app.databinding.UpgradeProgressBindingImpl;
import app.databinding.AgreementBindingImpl;
import app.databinding.QrCodeBindingImpl;
import app.databinding.FragmentFixturesIntBinding;
import app.databinding.ItemFunctionColorBinding;
import app.databinding.FunctionItemBindingImpl;
import app.databinding.DialogAddFixturesBinding;
import app.databinding.EditDialogBindingImpl;
import app.databinding.SingleDialogBindingImpl;
import app.databinding.AllEffectBinding;
import app.databinding.GelFragmentBindingImpl;
import app.databinding.ModifyGroupDialogBindingImpl;

/**
 * Keeps no instance state; every method reads only the static layoutIds table and its own
 * arguments, so any number of instances behave the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids start at 1, not 0, because SparseIntArray.get returns 0 for a missing key and
   * getDataBinder treats any result not above 0 as an unknown layout; the minus one in the group
   * split also relies on this starting value.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYLANGUAGE = 2;

  private static final int LAYOUT_ACTIVITYMAIN = 3;

  private static final int LAYOUT_ACTIVITYNEWGROUP = 4;

  private static final int LAYOUT_ACTIVITYPRIVACYPOLICY = 5;

  private static final int LAYOUT_ACTIVITYQRCODESCAN = 6;

  private static final int LAYOUT_ACTIVITYSCAN = 7;

  private static final int LAYOUT_ACTIVITYSETTING = 8;

  private static final int LAYOUT_ACTIVITYSTART = 9;

  private static final int LAYOUT_ACTIVITYSUPPORT = 10;

  private static final int LAYOUT_ACTIVITYUPGRADE = 11;

  private static final int LAYOUT_DIALOGADDFIXTURES = 12;

  private static final int LAYOUT_DIALOGEDIT = 13;

  private static final int LAYOUT_DIALOGEFFECTALL = 14;

  private static final int LAYOUT_DIALOGEFFECTHSI = 15;

  private static final int LAYOUT_DIALOGFANMODE = 16;

  private static final int LAYOUT_DIALOGGENERAL = 17;

  private static final int LAYOUT_DIALOGLOADING = 18;

  private static final int LAYOUT_DIALOGMODIFYFIXTURES = 19;

  private static final int LAYOUT_DIALOGMODIFYGROUP = 20;

  private static final int LAYOUT_DIALOGMODIFYHUEANDSAT = 21;

  private static final int LAYOUT_DIALOGMODIFYSCENE = 22;

  private static final int LAYOUT_DIALOGNFC = 23;

  private static final int LAYOUT_DIALOGPRIVACYPOLICY = 24;

  private static final int LAYOUT_DIALOGQRCODE = 25;

  private static final int LAYOUT_DIALOGSINGLE = 26;

  private static final int LAYOUT_FRAGMENTCCTMODE = 27;

  private static final int LAYOUT_FRAGMENTCCTMODEADJUST = 28;

  private static final int LAYOUT_FRAGMENTCCTMODECAMERA = 29;

  private static final int LAYOUT_FRAGMENTCOLOR = 30;

  private static final int LAYOUT_FRAGMENTCOLORADJUST = 31;

  private static final int LAYOUT_FRAGMENTCOLORCAMERA = 32;

  private static final int LAYOUT_FRAGMENTCOLORDISK = 33;

  private static final int LAYOUT_FRAGMENTDEVICE = 34;

  private static final int LAYOUT_FRAGMENTDEVICELIST = 35;

  private static final int LAYOUT_FRAGMENTEFFECT = 36;

  private static final int LAYOUT_FRAGMENTFIXTURES = 37;

  private static final int LAYOUT_FRAGMENTFIXTURESINT = 38;

  private static final int LAYOUT_FRAGMENTGEL = 39;

  private static final int LAYOUT_FRAGMENTGROUP = 40;

  private static final int LAYOUT_FRAGMENTGROUPINT = 41;

  private static final int LAYOUT_FRAGMENTINT = 42;

  private static final int LAYOUT_FRAGMENTSCENEFIXTURES = 43;

  private static final int LAYOUT_FRAGMENTSCENEGROUP = 44;

  private static final int LAYOUT_INCLUDEDIALOGEFFECTHSIADJUST = 45;

  private static final int LAYOUT_INCLUDEDIALOGEFFECTHSICAMERA = 46;

  private static final int LAYOUT_INCLUDEDIALOGEFFECTHSIDISK = 47;

  private static final int LAYOUT_ITEMEFFECT = 48;

  private static final int LAYOUT_ITEMEFFECTALL = 49;

  private static final int LAYOUT_ITEMFIXTURES = 50;

  private static final int LAYOUT_ITEMFUNCTIONCOLOR = 51;

  private static final int LAYOUT_ITEMFUNCTIONGEL = 52;

  private static final int LAYOUT_ITEMFUNCTIONPOLICELIGHT = 53;

  private static final int LAYOUT_ITEMFUNCTIONSEEKBAR = 54;

  private static final int LAYOUT_ITEMGROUP = 55;

  private static final int LAYOUT_ITEMPRESETVALUE = 56;

  private static final int LAYOUT_ITEMSCAN = 57;

  private static final int LAYOUT_ITEMSCENEFIXTURES = 58;

  private static final int LAYOUT_ITEMSCENEGROUP = 59;

  /**
   * The last local id, handled by bindSecondGroup. A new layout would take 61, and (61 - 1) / 50 =
   * 1 still routes it to bindSecondGroup, so its case must be added there; from 101 on, the
   * quotient 2 has no branch and getDataBinder would return null.
   */
  private static final int LAYOUT_NAVIGATIONVIEW = 60;

  /**
   * Maps each layout resource id to its local id; the initial capacity of 60 equals the number of
   * entries the static block puts. Being public static final fixes the reference, not the
   * contents.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(60);

  static {
    // Runs once when the class is initialised, before any lookup. Each resource id must be
    // distinct: if two LayoutIds fields held the same value, the later put would replace the
    // earlier one and the first layout would lose its binding.
    layoutIds.put(LayoutIds.activity_about, LAYOUT_ACTIVITYABOUT);
    layoutIds.put(LayoutIds.activity_language, LAYOUT_ACTIVITYLANGUAGE);
    layoutIds.put(LayoutIds.activity_main, LAYOUT_ACTIVITYMAIN);
    layoutIds.put(LayoutIds.activity_new_group, LAYOUT_ACTIVITYNEWGROUP);
    layoutIds.put(LayoutIds.activity_privacy_policy, LAYOUT_ACTIVITYPRIVACYPOLICY);
    layoutIds.put(LayoutIds.activity_qrcode_scan, LAYOUT_ACTIVITYQRCODESCAN);
    layoutIds.put(LayoutIds.activity_scan, LAYOUT_ACTIVITYSCAN);
    layoutIds.put(LayoutIds.activity_setting, LAYOUT_ACTIVITYSETTING);
    layoutIds.put(LayoutIds.activity_start, LAYOUT_ACTIVITYSTART);
    layoutIds.put(LayoutIds.activity_support, LAYOUT_ACTIVITYSUPPORT);
    layoutIds.put(LayoutIds.activity_upgrade, LAYOUT_ACTIVITYUPGRADE);
    layoutIds.put(LayoutIds.dialog_add_fixtures, LAYOUT_DIALOGADDFIXTURES);
    layoutIds.put(LayoutIds.dialog_edit, LAYOUT_DIALOGEDIT);
    layoutIds.put(LayoutIds.dialog_effect_all, LAYOUT_DIALOGEFFECTALL);
    layoutIds.put(LayoutIds.dialog_effect_hsi, LAYOUT_DIALOGEFFECTHSI);
    layoutIds.put(LayoutIds.dialog_fan_mode, LAYOUT_DIALOGFANMODE);
    layoutIds.put(LayoutIds.dialog_general, LAYOUT_DIALOGGENERAL);
    layoutIds.put(LayoutIds.dialog_loading, LAYOUT_DIALOGLOADING);
    layoutIds.put(LayoutIds.dialog_modify_fixtures, LAYOUT_DIALOGMODIFYFIXTURES);
    layoutIds.put(LayoutIds.dialog_modify_group, LAYOUT_DIALOGMODIFYGROUP);
    layoutIds.put(LayoutIds.dialog_modify_hue_and_sat, LAYOUT_DIALOGMODIFYHUEANDSAT);
    layoutIds.put(LayoutIds.dialog_modify_scene, LAYOUT_DIALOGMODIFYSCENE);
    layoutIds.put(LayoutIds.dialog_nfc, LAYOUT_DIALOGNFC);
    layoutIds.put(LayoutIds.dialog_privacy_policy, LAYOUT_DIALOGPRIVACYPOLICY);
    layoutIds.put(LayoutIds.dialog_qrcode, LAYOUT_DIALOGQRCODE);
    layoutIds.put(LayoutIds.dialog_single, LAYOUT_DIALOGSINGLE);
    layoutIds.put(LayoutIds.fragment_cct_mode, LAYOUT_FRAGMENTCCTMODE);
    layoutIds.put(LayoutIds.fragment_cct_mode_adjust, LAYOUT_FRAGMENTCCTMODEADJUST);
    layoutIds.put(LayoutIds.fragment_cct_mode_camera, LAYOUT_FRAGMENTCCTMODECAMERA);
    layoutIds.put(LayoutIds.fragment_color, LAYOUT_FRAGMENTCOLOR);
    layoutIds.put(LayoutIds.fragment_color_adjust, LAYOUT_FRAGMENTCOLORADJUST);
    layoutIds.put(LayoutIds.fragment_color_camera, LAYOUT_FRAGMENTCOLORCAMERA);
    layoutIds.put(LayoutIds.fragment_color_disk, LAYOUT_FRAGMENTCOLORDISK);
    layoutIds.put(LayoutIds.fragment_device, LAYOUT_FRAGMENTDEVICE);
    layoutIds.put(LayoutIds.fragment_device_list, LAYOUT_FRAGMENTDEVICELIST);
    layoutIds.put(LayoutIds.fragment_effect, LAYOUT_FRAGMENTEFFECT);
    layoutIds.put(LayoutIds.fragment_fixtures, LAYOUT_FRAGMENTFIXTURES);
    layoutIds.put(LayoutIds.fragment_fixtures_int, LAYOUT_FRAGMENTFIXTURESINT);
    layoutIds.put(LayoutIds.fragment_gel, LAYOUT_FRAGMENTGEL);
    layoutIds.put(LayoutIds.fragment_group, LAYOUT_FRAGMENTGROUP);
    layoutIds.put(LayoutIds.fragment_group_int, LAYOUT_FRAGMENTGROUPINT);
    layoutIds.put(LayoutIds.fragment_int, LAYOUT_FRAGMENTINT);
    layoutIds.put(LayoutIds.fragment_scene_fixtures, LAYOUT_FRAGMENTSCENEFIXTURES);
    layoutIds.put(LayoutIds.fragment_scene_group, LAYOUT_FRAGMENTSCENEGROUP);
    layoutIds.put(LayoutIds.include_dialog_effect_hsi_adjust, LAYOUT_INCLUDEDIALOGEFFECTHSIADJUST);
    layoutIds.put(LayoutIds.include_dialog_effect_hsi_camera, LAYOUT_INCLUDEDIALOGEFFECTHSICAMERA);
    layoutIds.put(LayoutIds.include_dialog_effect_hsi_disk, LAYOUT_INCLUDEDIALOGEFFECTHSIDISK);
    layoutIds.put(LayoutIds.item_effect, LAYOUT_ITEMEFFECT);
    layoutIds.put(LayoutIds.item_effect_all, LAYOUT_ITEMEFFECTALL);
    layoutIds.put(LayoutIds.item_fixtures, LAYOUT_ITEMFIXTURES);
    layoutIds.put(LayoutIds.item_function_color, LAYOUT_ITEMFUNCTIONCOLOR);
    layoutIds.put(LayoutIds.item_function_gel, LAYOUT_ITEMFUNCTIONGEL);
    layoutIds.put(LayoutIds.item_function_police_light, LAYOUT_ITEMFUNCTIONPOLICELIGHT);
    layoutIds.put(LayoutIds.item_function_seekbar, LAYOUT_ITEMFUNCTIONSEEKBAR);
    layoutIds.put(LayoutIds.item_group, LAYOUT_ITEMGROUP);
    layoutIds.put(LayoutIds.item_preset_value, LAYOUT_ITEMPRESETVALUE);
    layoutIds.put(LayoutIds.item_scan, LAYOUT_ITEMSCAN);
    layoutIds.put(LayoutIds.item_scene_fixtures, LAYOUT_ITEMSCENEFIXTURES);
    layoutIds.put(LayoutIds.item_scene_group, LAYOUT_ITEMSCENEGROUP);
    // The table now holds 60 entries, one per local id; a layout whose resource id is not put here
    // is never bound by this mapper, whatever tag its view carries.
    layoutIds.put(LayoutIds.navigation_view, LAYOUT_NAVIGATIONVIEW);
  }

  /**
   * Builds a new list on every call holding exactly one entry, a fresh instance of the base
   * adapters DataBinderMapperImpl; nothing from this class's own table is included.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Binds a single root view. Resource ids absent from layoutIds give null without touching the
   * view; a mapped id with an untagged view throws RuntimeException; a mapped id with a wrong tag
   * throws IllegalArgumentException from the group method. Example: activity_about maps to 1, so a
   * view tagged layout/activity_about_0 yields an AboutBinding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // SparseIntArray.get returns 0 when the key is missing, so an unmapped resource id reads as 0
    // here.
    int localizedLayoutId = layoutIds.get(layoutId);
    // Only positive local ids are real entries; 0 means an unknown layout and falls through to
    // return null.
    if(localizedLayoutId > 0) {
      // Only a view of a mapped layout has its tag read; unmapped ids return before getTag is
      // called.
      final Object tag = view.getTag();
      // A null tag is rejected here with its own message; without this check it would reach a
      // group method, fail the string comparison and be reported as an invalid tag with Received:
      // null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Splits the local ids into blocks of fifty. Worked through: id 1 gives 0 / 50 = 0, id 50
      // gives 49 / 50 = 0, id 51 gives 50 / 50 = 1 and id 60 gives 59 / 50 = 1. Any quotient other
      // than 0 or 1 matches no case and the method returns null.
      switch((localizedLayoutId - 1) / 50) {
        case 0:  {
          // Local ids 1 to 50, activity_about through item_fixtures.
          return bindFirstGroup(bindingComponent, view, localizedLayoutId, tag);
        }
        case 1:  {
          // Local ids 51 to 60, item_function_color through navigation_view.
          return bindSecondGroup(bindingComponent, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for any resource id not in layoutIds and for a quotient with no case; callers
    // receive null rather than an exception.
    return null;
  }

  /**
   * This overload never builds a binding: it returns null for a null or empty array and for an
   * unmapped layout, and for a mapped layout it only checks that the first view carries a tag,
   * throwing RuntimeException if not, then returns null. No layout is sent to a group method from
   * here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // The length check comes first so views[0] below cannot go out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload; an unmapped id yields 0.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; tags on the other views are ignored.
      final Object tag = views[0].getTag();
      // Same null-tag check and message as the single-view overload, so an untagged first view
      // fails the same way.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here with null, mapped layout or not.
    return null;
  }

  /**
   * Returns 0 for every tag, including null, so no tag string is turned back into a layout id by
   * this class.
   */
  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  /**
   * Returns null for every id; this mapper supplies no names for BR ids.
   */
  @Override
  public String convertBrIdToString(int id) {
    return null;
  }

  /**
   * Handles local ids 1 to 50; layoutId here is a local id from layoutIds, not a resource id. It
   * is public, so it can be called without getDataBinder's checks: a resource id or any number
   * outside 1 to 50 matches no case and gives null, and a null tag fails the comparison and throws
   * IllegalArgumentException.
   */
  public final ViewDataBinding bindFirstGroup(DataBindingComponent bindingComponent, View view, int layoutId,
      Object tag) {
    // Each case puts the literal first in equals, so a tag that is null or not a String compares
    // false instead of throwing NullPointerException.
    switch(layoutId) {
      // Pattern shared by every case below: the tag must be exactly layout/ plus the layout name
      // plus _0; a match builds that layout's binding from the component and the view, and
      // anything else throws IllegalArgumentException naming the layout and echoing the received
      // tag.
      case  LAYOUT_ACTIVITYABOUT: {
        // The comparison is exact and case-sensitive; a tag with a different suffix, such as _1
        // instead of _0, also throws.
        if ("layout/activity_about_0".equals(tag)) {
          return new AboutBinding(bindingComponent, view);
        }
        // Throwing here rather than breaking out of the switch means a wrong tag for a known
        // layout never reaches the final return null.
        throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLANGUAGE: {
        if ("layout/activity_language_0".equals(tag)) {
          return new LanguageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_language is invalid. Received: " + tag);
      }
      // activity_main builds MainActivityBindingImpl; fragment_device_list below builds
      // MainActivityBaseBindingImpl, a different class despite the similar name.
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new MainActivityBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNEWGROUP: {
        if ("layout/activity_new_group_0".equals(tag)) {
          return new NewGroupBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_group is invalid. Received: " + tag);
      }
      // activity_privacy_policy builds WebViewBinding and activity_support builds WebPageBindingImpl.
      // These are separate classes, so each case must keep its own.
      case  LAYOUT_ACTIVITYPRIVACYPOLICY: {
        if ("layout/activity_privacy_policy_0".equals(tag)) {
          return new WebViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_privacy_policy is invalid. Received: " + tag);
      }
      // activity_qrcode_scan builds ScanCameraBindingImpl and activity_scan builds
      // ScanDeviceBinding; item_scan in bindSecondGroup builds ScanDeviceItemBindingImpl.
      case  LAYOUT_ACTIVITYQRCODESCAN: {
        if ("layout/activity_qrcode_scan_0".equals(tag)) {
          return new ScanCameraBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_qrcode_scan is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSCAN: {
        if ("layout/activity_scan_0".equals(tag)) {
          return new ScanDeviceBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_scan is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTING: {
        if ("layout/activity_setting_0".equals(tag)) {
          return new SettingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      }
      // activity_start builds RootLayoutBinding, whereas dialog_loading below builds
      // RootLayoutBindingImpl; the class names differ only by the suffix.
      case  LAYOUT_ACTIVITYSTART: {
        if ("layout/activity_start_0".equals(tag)) {
          return new RootLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_start is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSUPPORT: {
        if ("layout/activity_support_0".equals(tag)) {
          return new WebPageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_support is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUPGRADE: {
        if ("layout/activity_upgrade_0".equals(tag)) {
          return new UpgradeProgressBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_upgrade is invalid. Received: " + tag);
      }
      // From here to dialog_single the cases cover the dialog layouts, local ids 12 to 26, all
      // kept in the first block.
      case  LAYOUT_DIALOGADDFIXTURES: {
        if ("layout/dialog_add_fixtures_0".equals(tag)) {
          return new DialogAddFixturesBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_add_fixtures is invalid. Received: " + tag);
      }
      // dialog_edit builds EditDialogBindingImpl, dialog_general builds GeneralDialogBindingImpl
      // and dialog_single builds SingleDialogBindingImpl.
      case  LAYOUT_DIALOGEDIT: {
        if ("layout/dialog_edit_0".equals(tag)) {
          return new EditDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGEFFECTALL: {
        if ("layout/dialog_effect_all_0".equals(tag)) {
          return new AllEffectBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_effect_all is invalid. Received: " + tag);
      }
      // dialog_effect_hsi builds DialogEffectHsiBindingImpl, while
      // include_dialog_effect_hsi_adjust further down builds EffectHsiDialogBindingImpl, a name
      // with the same words reordered.
      case  LAYOUT_DIALOGEFFECTHSI: {
        if ("layout/dialog_effect_hsi_0".equals(tag)) {
          return new DialogEffectHsiBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_effect_hsi is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFANMODE: {
        if ("layout/dialog_fan_mode_0".equals(tag)) {
          return new FanModeDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fan_mode is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGGENERAL: {
        if ("layout/dialog_general_0".equals(tag)) {
          return new GeneralDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_general is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLOADING: {
        if ("layout/dialog_loading_0".equals(tag)) {
          return new RootLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_loading is invalid. Received: " + tag);
      }
      // The four dialog_modify layouts build ModifyFixturesDialogBinding,
      // ModifyGroupDialogBindingImpl, ModifyHueAndSatDialogBindingImpl and
      // ModifySceneDialogBinding; only two carry the Impl suffix.
      case  LAYOUT_DIALOGMODIFYFIXTURES: {
        if ("layout/dialog_modify_fixtures_0".equals(tag)) {
          return new ModifyFixturesDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_modify_fixtures is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGMODIFYGROUP: {
        if ("layout/dialog_modify_group_0".equals(tag)) {
          return new ModifyGroupDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_modify_group is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGMODIFYHUEANDSAT: {
        if ("layout/dialog_modify_hue_and_sat_0".equals(tag)) {
          return new ModifyHueAndSatDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_modify_hue_and_sat is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGMODIFYSCENE: {
        if ("layout/dialog_modify_scene_0".equals(tag)) {
          return new ModifySceneDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_modify_scene is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGNFC: {
        if ("layout/dialog_nfc_0".equals(tag)) {
          return new EffectNfcBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_nfc is invalid. Received: " + tag);
      }
      // dialog_privacy_policy builds AgreementBindingImpl, distinct from the WebViewBinding used
      // for activity_privacy_policy.
      case  LAYOUT_DIALOGPRIVACYPOLICY: {
        if ("layout/dialog_privacy_policy_0".equals(tag)) {
          return new AgreementBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_privacy_policy is invalid. Received: " + tag);
      }
      // dialog_qrcode builds QrCodeBindingImpl, not the ScanCameraBindingImpl used for
      // activity_qrcode_scan.
      case  LAYOUT_DIALOGQRCODE: {
        if ("layout/dialog_qrcode_0".equals(tag)) {
          return new QrCodeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_qrcode is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSINGLE: {
        if ("layout/dialog_single_0".equals(tag)) {
          return new SingleDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_single is invalid. Received: " + tag);
      }
      // The three cct mode layouts, local ids 27 to 29, build FragmentCctModeBinding,
      // MainControlFragmentBinding and CctModeFragmentBindingImpl in that order.
      case  LAYOUT_FRAGMENTCCTMODE: {
        if ("layout/fragment_cct_mode_0".equals(tag)) {
          return new FragmentCctModeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cct_mode is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCCTMODEADJUST: {
        if ("layout/fragment_cct_mode_adjust_0".equals(tag)) {
          return new MainControlFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cct_mode_adjust is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCCTMODECAMERA: {
        if ("layout/fragment_cct_mode_camera_0".equals(tag)) {
          return new CctModeFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cct_mode_camera is invalid. Received: " + tag);
      }
      // The four color layouts, local ids 30 to 33, build FragmentColorBindingImpl,
      // ColorPageBindingImpl, ColorCameraFragmentBinding and FragmentColorDiskBindingImpl.
      case  LAYOUT_FRAGMENTCOLOR: {
        if ("layout/fragment_color_0".equals(tag)) {
          return new FragmentColorBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_color is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOLORADJUST: {
        if ("layout/fragment_color_adjust_0".equals(tag)) {
          return new ColorPageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_color_adjust is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOLORCAMERA: {
        if ("layout/fragment_color_camera_0".equals(tag)) {
          return new ColorCameraFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_color_camera is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOLORDISK: {
        if ("layout/fragment_color_disk_0".equals(tag)) {
          return new FragmentColorDiskBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_color_disk is invalid. Received: " + tag);
      }
      // fragment_device builds FragmentDeviceBinding, while the next case, fragment_device_list,
      // builds MainActivityBaseBindingImpl.
      case  LAYOUT_FRAGMENTDEVICE: {
        if ("layout/fragment_device_0".equals(tag)) {
          return new FragmentDeviceBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_device is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDEVICELIST: {
        if ("layout/fragment_device_list_0".equals(tag)) {
          return new MainActivityBaseBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_device_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEFFECT: {
        if ("layout/fragment_effect_0".equals(tag)) {
          return new EffectFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_effect is invalid. Received: " + tag);
      }
      // fragment_fixtures builds FixturesTabsBindingImpl, whereas fragment_scene_fixtures below
      // builds FixturesBindingImpl.
      case  LAYOUT_FRAGMENTFIXTURES: {
        if ("layout/fragment_fixtures_0".equals(tag)) {
          return new FixturesTabsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_fixtures is invalid. Received: " + tag);
      }
      // The three _int fragments build FragmentFixturesIntBinding, GroupIntBinding and
      // IntFunctionPanelBinding.
      case  LAYOUT_FRAGMENTFIXTURESINT: {
        if ("layout/fragment_fixtures_int_0".equals(tag)) {
          return new FragmentFixturesIntBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_fixtures_int is invalid. Received: " + tag);
      }
      // fragment_gel builds GelFragmentBindingImpl, while item_function_gel in bindSecondGroup
      // builds FunctionItemBindingImpl.
      case  LAYOUT_FRAGMENTGEL: {
        if ("layout/fragment_gel_0".equals(tag)) {
          return new GelFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gel is invalid. Received: " + tag);
      }
      // fragment_group builds GroupTabsBinding, fragment_group_int builds GroupIntBinding and
      // fragment_scene_group builds GroupBinding.
      case  LAYOUT_FRAGMENTGROUP: {
        if ("layout/fragment_group_0".equals(tag)) {
          return new GroupTabsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_group is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGROUPINT: {
        if ("layout/fragment_group_int_0".equals(tag)) {
          return new GroupIntBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_group_int is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINT: {
        if ("layout/fragment_int_0".equals(tag)) {
          return new IntFunctionPanelBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_int is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSCENEFIXTURES: {
        if ("layout/fragment_scene_fixtures_0".equals(tag)) {
          return new FixturesBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_scene_fixtures is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSCENEGROUP: {
        if ("layout/fragment_scene_group_0".equals(tag)) {
          return new GroupBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_scene_group is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEDIALOGEFFECTHSIADJUST: {
        if ("layout/include_dialog_effect_hsi_adjust_0".equals(tag)) {
          return new EffectHsiDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_dialog_effect_hsi_adjust is invalid. Received: " + tag);
      }
      // The camera and disk variants build IncludeDialogEffectHsiCameraBindingImpl and
      // IncludeDialogEffectHsiDiskBindingImpl, names that follow their layouts, unlike the adjust
      // variant above.
      case  LAYOUT_INCLUDEDIALOGEFFECTHSICAMERA: {
        if ("layout/include_dialog_effect_hsi_camera_0".equals(tag)) {
          return new IncludeDialogEffectHsiCameraBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_dialog_effect_hsi_camera is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEDIALOGEFFECTHSIDISK: {
        if ("layout/include_dialog_effect_hsi_disk_0".equals(tag)) {
          return new IncludeDialogEffectHsiDiskBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_dialog_effect_hsi_disk is invalid. Received: " + tag);
      }
      // item_effect builds EffectDetailBindingImpl, and item_effect_all builds EffectItemBinding. The
      // numbering of the class names runs opposite to the layout order.
      case  LAYOUT_ITEMEFFECT: {
        if ("layout/item_effect_0".equals(tag)) {
          return new EffectDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_effect is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEFFECTALL: {
        if ("layout/item_effect_all_0".equals(tag)) {
          return new EffectItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_effect_all is invalid. Received: " + tag);
      }
      // item_fixtures builds DeviceDetailBindingImpl, while item_scene_fixtures in bindSecondGroup
      // builds DeviceItemBindingImpl.
      case  LAYOUT_ITEMFIXTURES: {
        if ("layout/item_fixtures_0".equals(tag)) {
          return new DeviceDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_fixtures is invalid. Received: " + tag);
      }
    }
    // Reached only when layoutId matches none of ids 1 to 50, for instance 51 passed directly;
    // getDataBinder never gets here, since its quotient 0 comes only from ids 1 to 50, all of
    // which have a case.
    return null;
  }

  /**
   * Handles local ids 51 to 60 with the same tag rule as bindFirstGroup; a layoutId below 51 or
   * above 60 matches no case and gives null.
   */
  public final ViewDataBinding bindSecondGroup(DataBindingComponent bindingComponent, View view, int layoutId,
      Object tag) {
    // Room remains in this block for local ids 61 to 100 before getDataBinder's split would need a
    // third method.
    switch(layoutId) {
      // item_function_color builds ItemFunctionColorBinding and item_function_gel builds
      // FunctionItemBindingImpl; the gel item's class name does not contain the word gel.
      case  LAYOUT_ITEMFUNCTIONCOLOR: {
        if ("layout/item_function_color_0".equals(tag)) {
          return new ItemFunctionColorBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_function_color is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFUNCTIONGEL: {
        if ("layout/item_function_gel_0".equals(tag)) {
          return new FunctionItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_function_gel is invalid. Received: " + tag);
      }
      // item_function_police_light builds FunctionPoliceLightBinding and item_function_seekbar
      // builds FunctionSeekBarBindingImpl.
      case  LAYOUT_ITEMFUNCTIONPOLICELIGHT: {
        if ("layout/item_function_police_light_0".equals(tag)) {
          return new FunctionPoliceLightBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_function_police_light is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFUNCTIONSEEKBAR: {
        if ("layout/item_function_seekbar_0".equals(tag)) {
          return new FunctionSeekBarBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_function_seekbar is invalid. Received: " + tag);
      }
      // item_group builds GroupItemBindingImpl, and item_scene_group builds ItemSceneGroupBindingImpl.
      case  LAYOUT_ITEMGROUP: {
        if ("layout/item_group_0".equals(tag)) {
          return new GroupItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_group is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRESETVALUE: {
        if ("layout/item_preset_value_0".equals(tag)) {
          return new PresetValueBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_preset_value is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSCAN: {
        if ("layout/item_scan_0".equals(tag)) {
          return new ScanDeviceItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_scan is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSCENEFIXTURES: {
        if ("layout/item_scene_fixtures_0".equals(tag)) {
          return new DeviceItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_scene_fixtures is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSCENEGROUP: {
        if ("layout/item_scene_group_0".equals(tag)) {
          return new ItemSceneGroupBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_scene_group is invalid. Received: " + tag);
      }
      // navigation_view builds SceneTabsBinding; at local id 60 it is the highest id in the table
      // and the last case of this block.
      case  LAYOUT_NAVIGATIONVIEW: {
        if ("layout/navigation_view_0".equals(tag)) {
          return new SceneTabsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for navigation_view is invalid. Received: " + tag);
      }
    }
    // Reached only for a layoutId outside 51 to 60; from getDataBinder this cannot happen, since
    // quotient 1 comes only from ids 51 to 100 and the table holds none above 60.
    return null;
  }

}
