/*
 * Holds integer identifiers for themes and for text and view styles, one public static int per
 * style, read by field name. Nothing here is final, so the values are not compile-time constants,
 * and an assignment elsewhere changes them for every reader.
 */
package app.res;

public abstract class StyleResources {
    // 主题名称
    public static int Base_Theme_BleLight = 2132017240;
    public static int Theme_COLBORStudio = 2132017733;
    /**
     * Its value is lower than that of the field just above it, so values in this class do not
     * follow listing order, and position says nothing about a number.
     */
    public static int Theme_App_Starting = 2132017710;

    // 样式名称
    public static int bottomSheetStyleWrapper = 2132018302;

    // 自定义样式
    public static int AboutRoundedStyle = 2132017152;
    /**
     * From CircleStyle to LanguageMaterialRadioButton the values are consecutive, 2132017446 to
     * 2132017453. After that they jump, so the run can't be extended by counting.
     */
    public static int CircleStyle = 2132017446;
    public static int EffectHsiDialog = 2132017447;
    public static int FontLight = 2132017448;
    public static int FontMedium = 2132017449;
    public static int GeneralDialog = 2132017450;
    public static int GeneralDialogExternallyClickable = 2132017451;
    public static int GridCellStyle = 2132017452;
    public static int LanguageMaterialRadioButton = 2132017453;
    public static int RoundedStyle = 2132017488;
    public static int SettingAppCompatTextView = 2132017506;
    public static int TabItemText = 2132017567;
    public static int TextLightGrey13 = 2132017693;
    public static int TextLightGrey15 = 2132017694;
    public static int TextLightOrange15 = 2132017695;
    public static int TextLightWhite15 = 2132017696;
    public static int TextMediumCoralOrange15 = 2132017697;
    public static int TextMediumSilverGrey15 = 2132017698;
    public static int TextMediumSilverGrey20 = 2132017699;
    public static int TextMediumWhite15 = 2132017700;
    public static int TextMediumWhite18 = 2132017701;
    public static int TextMediumWhite20 = 2132017702;
    public static int TextRegularGraphiteGrey13 = 2132017703;
    public static int TextRegularGrey11 = 2132017704;
    public static int TextRegularGrey13 = 2132017705;
    public static int TextRegularGrey7 = 2132017706;
    public static int TextRegularOrange11 = 2132017707;
    public static int TextRegularWhite11 = 2132017708;
    public static int TextRegularWhite13 = 2132017709;
}
