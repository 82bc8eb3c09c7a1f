package app.res;

/**
 * Colour entries, in the same form as the other holders: public static ints, pinned by the build's
 * stable-ids file to these values.
 */
public abstract class ColorRes {
    public static int coral_orange = 2131100672;
    public static int graphite_grey = 2131100673;
    public static int pitch_black70 = 2131100674;
    public static int silver_grey = 2131100675;
    public static int white = 2131100676;
}
