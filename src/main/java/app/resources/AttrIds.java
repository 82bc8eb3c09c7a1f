package app.resources;

/**
 * Attribute ids read by theme.ThemeOverlayUtils (appcompat's theme and material's
 * materialThemeOverlay). The build pins them to these values, like the other holders here.
 */
public abstract class AttrIds {
  public static int materialThemeOverlay = 2130969368;
  public static int theme = 2130970016;
}
