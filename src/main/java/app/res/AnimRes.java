package app.res;

/**
 * Animation entries, in the same form as the other holders: public static ints, pinned by the
 * build's stable-ids file to these values.
 */
public abstract class AnimRes {
    public static int activity_alpha_in = 2130772032;
    public static int activity_alpha_out = 2130772033;
}
