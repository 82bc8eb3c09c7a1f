/*
 * Pairs each view's attribute table, an int[] of attribute identifiers, with int index fields
 * whose names begin with that table's name. Element i of a table is the attribute that index i
 * selects. A reader takes the index field and looks it up in the matching array, so each index
 * must stay below its array's length and follow the array's element order. Fields without an
 * initializer hold 0 by Java's default, so each table's first attribute has no explicit value.
 * Neither the arrays nor the indices are final, and array elements can be written through the
 * shared references.
 */
package app.res;

public abstract class StyleableResources {
    /**
     * Thirteen ascending attribute identifiers, with the thirteen index fields below running 0 to
     * 12 in the same order. For example, CircularProgress_progress is 4, which selects 2130969527,
     * and CircularProgress_timeVisible is 12, the last element, 2130970043.
     */
    public static int[] CircularProgress = {2130968633, 2130968634, 2130969094, 2130969378, 2130969527, 2130969530,
            2130969531, 2130969758, 2130969796, 2130969996, 2130970041, 2130970042, 2130970043};
    /**
     * Has no initializer, so it holds 0 and selects the first element, 2130968633.
     */
    public static int CircularProgress_annulusColor;
    public static int CircularProgress_annulusWidth = 1;
    public static int CircularProgress_fontFamily = 2;
    public static int CircularProgress_max = 3;
    public static int CircularProgress_progress = 4;
    public static int CircularProgress_progressColor = 5;
    public static int CircularProgress_progressTextSize = 6;
    public static int CircularProgress_startAngle = 7;
    public static int CircularProgress_sweepAngle = 8;
    public static int CircularProgress_textColor = 9;
    public static int CircularProgress_time = 10;
    public static int CircularProgress_timeTextSize = 11;
    public static int CircularProgress_timeVisible = 12;

    public static int[] ColorAverageView = {2130968832, 2130968918};
    public static int ColorAverageView_colorList;
    public static int ColorAverageView_cornerRadius = 1;

    public static int[] ColorPickerView = {2130969144, 2130969609};
    public static int ColorPickerView_hue;
    public static int ColorPickerView_saturation = 1;

    public static int[] GelView = {2130968652, 2130968750, 2130969171};
    public static int GelView_backgroundColor;
    public static int GelView_centerCircleRadius = 1;
    public static int GelView_innerAndOuterCirclesDistance = 2;

    /**
     * Its first element, 2130968652, is the same identifier as GelView's first element. Both
     * tables put their backgroundColor index at 0, so that one attribute is read at the same
     * position in either table.
     */
    public static int[] OperationBoardView = {2130968652, 2130968788, 2130969177, 2130969478};
    public static int OperationBoardView_backgroundColor;
    public static int OperationBoardView_circleArcColor = 1;
    public static int OperationBoardView_isSwitchOption = 2;
    public static int OperationBoardView_option = 3;

    /**
     * Forty-nine identifiers that rise by exactly one from 2130969560 to 2130969608, so here
     * element i equals 2130969560 plus i. RangeSeekBar_rsb_max at index 15, for instance, selects
     * 2130969575. Index fields run 0 to 48, and rsb_gravity, which has no initializer, takes 0.
     */
    public static int[] RangeSeekBar = {2130969560, 2130969561, 2130969562, 2130969563, 2130969564, 2130969565,
            2130969566, 2130969567, 2130969568, 2130969569, 2130969570, 2130969571, 2130969572, 2130969573, 2130969574,
            2130969575, 2130969576, 2130969577, 2130969578, 2130969579, 2130969580, 2130969581, 2130969582, 2130969583,
            2130969584, 2130969585, 2130969586, 2130969587, 2130969588, 2130969589, 2130969590, 2130969591, 2130969592,
            2130969593, 2130969594, 2130969595, 2130969596, 2130969597, 2130969598, 2130969599, 2130969600, 2130969601,
            2130969602, 2130969603, 2130969604, 2130969605, 2130969606, 2130969607, 2130969608};
    public static int RangeSeekBar_rsb_gravity;
    public static int RangeSeekBar_rsb_indicator_arrow_size = 1;
    public static int RangeSeekBar_rsb_indicator_background_color = 2;
    public static int RangeSeekBar_rsb_indicator_drawable = 3;
    public static int RangeSeekBar_rsb_indicator_height = 4;
    public static int RangeSeekBar_rsb_indicator_margin = 5;
    public static int RangeSeekBar_rsb_indicator_padding_bottom = 6;
    public static int RangeSeekBar_rsb_indicator_padding_left = 7;
    public static int RangeSeekBar_rsb_indicator_padding_right = 8;
    public static int RangeSeekBar_rsb_indicator_padding_top = 9;
    public static int RangeSeekBar_rsb_indicator_radius = 10;
    public static int RangeSeekBar_rsb_indicator_show_mode = 11;
    public static int RangeSeekBar_rsb_indicator_text_color = 12;
    public static int RangeSeekBar_rsb_indicator_text_size = 13;
    public static int RangeSeekBar_rsb_indicator_width = 14;
    public static int RangeSeekBar_rsb_max = 15;
    public static int RangeSeekBar_rsb_min = 16;
    public static int RangeSeekBar_rsb_min_interval = 17;
    public static int RangeSeekBar_rsb_mode = 18;
    public static int RangeSeekBar_rsb_progress_color = 19;
    public static int RangeSeekBar_rsb_progress_default_color = 20;
    public static int RangeSeekBar_rsb_progress_drawable = 21;
    public static int RangeSeekBar_rsb_progress_drawable_default = 22;
    public static int RangeSeekBar_rsb_progress_height = 23;
    public static int RangeSeekBar_rsb_progress_radius = 24;
    public static int RangeSeekBar_rsb_step_auto_bonding = 25;
    public static int RangeSeekBar_rsb_step_color = 26;
    public static int RangeSeekBar_rsb_step_default_color = 27;
    public static int RangeSeekBar_rsb_step_default_drawable = 28;
    public static int RangeSeekBar_rsb_step_drawable = 29;
    public static int RangeSeekBar_rsb_step_height = 30;
    public static int RangeSeekBar_rsb_step_radius = 31;
    public static int RangeSeekBar_rsb_step_switch_bg = 32;
    public static int RangeSeekBar_rsb_step_width = 33;
    public static int RangeSeekBar_rsb_steps = 34;
    public static int RangeSeekBar_rsb_thumb_drawable = 35;
    public static int RangeSeekBar_rsb_thumb_height = 36;
    public static int RangeSeekBar_rsb_thumb_inactivated_drawable = 37;
    public static int RangeSeekBar_rsb_thumb_scale_ratio = 38;
    public static int RangeSeekBar_rsb_thumb_width = 39;
    public static int RangeSeekBar_rsb_tick_mark_gravity = 40;
    public static int RangeSeekBar_rsb_tick_mark_in_range_text_color = 41;
    public static int RangeSeekBar_rsb_tick_mark_layout_gravity = 42;
    public static int RangeSeekBar_rsb_tick_mark_mode = 43;
    public static int RangeSeekBar_rsb_tick_mark_number = 44;
    public static int RangeSeekBar_rsb_tick_mark_text_array = 45;
    public static int RangeSeekBar_rsb_tick_mark_text_color = 46;
    public static int RangeSeekBar_rsb_tick_mark_text_margin = 47;
    public static int RangeSeekBar_rsb_tick_mark_text_size = 48;

    /**
     * Seven ascending identifiers with indices 0 to 6. 2130969611 lies between the second and
     * third elements but is not in the table, so elements are not consecutive and each index must
     * be read from its field.
     */
    public static int[] RulerView = {2130969169, 2130969610, 2130969612, 2130969613, 2130969614, 2130969615, 2130969616};
    public static int RulerView_scaleEndValue = 1;
    public static int RulerView_scaleHeight = 2;
    public static int RulerView_scaleLineColor = 3;
    public static int RulerView_scaleSpace = 4;
    public static int RulerView_scaleStartValue = 5;
    public static int RulerView_scaleStrokeWidth = 6;
    /**
     * Declared after the other RulerView indices but, having no initializer, it holds 0 and
     * selects the first element, 2130969169. Moving this line would not change its index.
     */
    public static int RulerView_initValue;

}
