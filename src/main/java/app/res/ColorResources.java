package app.res;

/**
 * Colour array entries (the police-light colour pairs), in the same form as the other holders:
 * public static ints, pinned by the build's stable-ids file to these values.
 */
public abstract class ColorResources {
    public static int controlBlueWhiteArray = 2130903056;
    public static int controlRedBlueArray = 2130903057;
    public static int controlRedBlueWhiteArray = 2130903058;
    public static int controlRedWhiteArray = 2130903059;
}
