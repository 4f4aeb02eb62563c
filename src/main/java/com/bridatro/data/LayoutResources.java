/*
 * Holds 47 fixed int constants, one per layout name, and nothing else; PageActivity passes
 * activity_page to setContentView. Unlike the colour, style and view-id classes, the values rise
 * in the same order as the names, from 2130903040 to 2130903122, with gaps such as 2130903062 to
 * 2130903065.
 */
package com.bridatro.data;

public final class LayoutResources {
    /**
     * The 20 abs__ names fill 2130903040 to 2130903059 without a gap, and actionbar and
     * actionbar_item continue at 2130903060 and 2130903061.
     */
    public static final int abs__action_bar_home = 2130903040;
    public static final int abs__action_bar_tab = 2130903041;
    public static final int abs__action_bar_tab_bar_view = 2130903042;
    public static final int abs__action_bar_title_item = 2130903043;
    public static final int abs__action_menu_item_layout = 2130903044;
    public static final int abs__action_menu_layout = 2130903045;
    public static final int abs__action_mode_bar = 2130903046;
    public static final int abs__action_mode_close_item = 2130903047;
    public static final int abs__activity_chooser_view = 2130903048;
    public static final int abs__activity_chooser_view_list_item = 2130903049;
    public static final int abs__dialog_title_holo = 2130903050;
    public static final int abs__list_menu_item_checkbox = 2130903051;
    public static final int abs__list_menu_item_icon = 2130903052;
    public static final int abs__list_menu_item_layout = 2130903053;
    public static final int abs__list_menu_item_radio = 2130903054;
    public static final int abs__popup_menu_item_layout = 2130903055;
    public static final int abs__screen_action_bar = 2130903056;
    public static final int abs__screen_action_bar_overlay = 2130903057;
    public static final int abs__screen_simple = 2130903058;
    public static final int abs__screen_simple_overlay_action_mode = 2130903059;
    public static final int actionbar = 2130903060;
    public static final int actionbar_item = 2130903061;
    public static final int activity_content = 2130903066;
    public static final int activity_details = 2130903067;
    /**
     * PageActivity inflates this layout, fetches ViewIdResources.webview from it and casts the
     * result to WebView, so the layout must contain a WebView under that id or onCreate fails.
     */
    public static final int activity_page = 2130903081;
    public static final int activity_presenter_collection = 2130903083;
    public static final int activity_single_presenter = 2130903090;
    public static final int details_header_view = 2130903102;
    public static final int empty_layout = 2130903104;
    public static final int list_menu_item = 2130903105;
    public static final int list_menu_layout = 2130903106;
    public static final int list_menu_section = 2130903107;
    public static final int listitem_simple_1 = 2130903108;
    public static final int loading_layout = 2130903109;
    public static final int menu_button_layout = 2130903110;
    public static final int menu_sort_item = 2130903111;
    /**
     * The presenter_view layouts take the unbroken run 2130903112 to 2130903116, one number per
     * name in name order.
     */
    public static final int presenter_view = 2130903112;
    public static final int presenter_view_action = 2130903113;
    public static final int presenter_view_checkbox = 2130903114;
    public static final int presenter_view_edittext = 2130903115;
    public static final int presenter_view_textview = 2130903116;
    public static final int sherlock_spinner_dropdown_item = 2130903117;
    public static final int sherlock_spinner_item = 2130903118;
    public static final int tab_menu_layout = 2130903119;
    public static final int tabs_bg = 2130903120;
    public static final int template_main = 2130903121;
    public static final int template_sherlock_main = 2130903122;
}
