/*
 * Maps names to fixed int constants, with no methods or state, read only through static fields.
 * The 55 values are distinct and cover 2131165184 through 2131165234 without a gap, plus
 * 2131165260 to 2131165263, so reusing one of these numbers would make two names equal.
 */
package com.bridatro.data;

/**
 * Every field is a static final int set from a literal, so it is a compile-time constant: javac
 * copies the number into each class that reads it, a changed value reaches those classes only
 * after they are recompiled too, and the fields can serve as switch case labels.
 */
public final class ColorResources {
    /**
     * Fields run in name order, not value order: abs__bright_foreground_disabled_holo_dark
     * (2131165188) is listed before abs__bright_foreground_holo_dark (2131165186). Each
     * holo_dark/holo_light pair holds adjacent numbers with the dark one even, e.g. 2131165184 and
     * 2131165185.
     */
    public static final int abs__background_holo_dark = 2131165184;
    public static final int abs__background_holo_light = 2131165185;
    public static final int abs__bright_foreground_disabled_holo_dark = 2131165188;
    public static final int abs__bright_foreground_disabled_holo_light = 2131165189;
    public static final int abs__bright_foreground_holo_dark = 2131165186;
    public static final int abs__bright_foreground_holo_light = 2131165187;
    public static final int abs__bright_foreground_inverse_holo_dark = 2131165190;
    public static final int abs__bright_foreground_inverse_holo_light = 2131165191;
    public static final int abs__holo_blue_light = 2131165192;
    public static final int abs__primary_text_disable_only_holo_dark = 2131165260;
    public static final int abs__primary_text_disable_only_holo_light = 2131165261;
    public static final int abs__primary_text_holo_dark = 2131165262;
    public static final int abs__primary_text_holo_light = 2131165263;
    /**
     * Related names take consecutive numbers out of name order: actionbar_background_start is
     * 2131165195 and actionbar_background_end 2131165196, while actionbar_separator and
     * actionbar_title, listed later, hold the lower 2131165193 and 2131165194.
     */
    public static final int actionbar_background_end = 2131165196;
    public static final int actionbar_background_item_pressed_end = 2131165198;
    public static final int actionbar_background_item_pressed_start = 2131165197;
    public static final int actionbar_background_start = 2131165195;
    public static final int actionbar_line_above = 2131165200;
    public static final int actionbar_line_below = 2131165199;
    public static final int actionbar_separator = 2131165193;
    public static final int actionbar_title = 2131165194;
    public static final int actionbar_title_shadow = 2131165201;
    public static final int black = 2131165219;
    public static final int dark_color = 2131165203;
    public static final int grey = 2131165220;
    public static final int light_color = 2131165204;
    public static final int light_grey = 2131165221;
    public static final int list_selector_center_color = 2131165209;
    public static final int list_selector_end_color = 2131165210;
    public static final int list_selector_start_color = 2131165208;
    public static final int listitem_background = 2131165202;
    public static final int page_control_active_white = 2131165223;
    public static final int page_control_inactive_white = 2131165224;
    public static final int presenter_item_color = 2131165214;
    public static final int presenter_label_validation_error = 2131165215;
    public static final int presenter_label_validation_ok = 2131165216;
    public static final int presenter_selector_center_color = 2131165212;
    public static final int presenter_selector_end_color = 2131165213;
    public static final int presenter_selector_start_color = 2131165211;
    public static final int presenter_view_bottom_line = 2131165217;
    public static final int semi_transparent_white = 2131165222;
    public static final int sliding_tab_text_color_active = 2131165225;
    public static final int sliding_tab_text_color_shadow = 2131165226;
    /**
     * Each submit_button group is numbered start, end, focused_start, focused_end: confirm uses
     * 2131165227 to 2131165230 and check 2131165231 to 2131165234, the top of the unbroken run.
     */
    public static final int submit_button_check_end = 2131165232;
    public static final int submit_button_check_focused_end = 2131165234;
    public static final int submit_button_check_focused_start = 2131165233;
    public static final int submit_button_check_start = 2131165231;
    public static final int submit_button_confirm_end = 2131165228;
    public static final int submit_button_confirm_focused_end = 2131165230;
    public static final int submit_button_confirm_focused_start = 2131165229;
    public static final int submit_button_confirm_start = 2131165227;
    public static final int text_dark_color = 2131165205;
    public static final int text_light_color = 2131165206;
    public static final int text_white_color = 2131165207;
    public static final int white = 2131165218;
}
