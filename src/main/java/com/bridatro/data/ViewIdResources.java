/*
 * Holds 90 fixed int constants, one per name, with no methods or state; PageActivity passes
 * webview to findViewById. The distinct values leave gaps, covering 2130968576 to 2130968577,
 * 2130968581 to 2130968637, 2130968741, 2130968756 to 2130968758, 2130968811, 2130968854 and
 * 2130968857 to 2130968881.
 */
package com.bridatro.data;

/**
 * Names are in case-sensitive character order, where uppercase sorts before lowercase and before
 * the underscore, so actionBar precedes actionbar_actions and listMode precedes list_item_content.
 */
public final class ViewIdResources {
    /**
     * The abs__ entries share words with later names at other numbers: abs__title is 2130968611
     * while title is 2130968854, and abs__icon 2130968610 differs from icon 2130968868, so the two
     * families are not interchangeable.
     */
    public static final int abs__action_bar = 2130968618;
    public static final int abs__action_bar_container = 2130968617;
    public static final int abs__action_bar_subtitle = 2130968601;
    public static final int abs__action_bar_title = 2130968600;
    public static final int abs__action_context_bar = 2130968619;
    public static final int abs__action_menu_divider = 2130968592;
    public static final int abs__action_menu_presenter = 2130968593;
    public static final int abs__action_mode_bar = 2130968622;
    public static final int abs__action_mode_bar_stub = 2130968621;
    public static final int abs__action_mode_close_button = 2130968604;
    public static final int abs__activity_chooser_view_content = 2130968605;
    public static final int abs__checkbox = 2130968614;
    public static final int abs__content = 2130968613;
    public static final int abs__default_activity_button = 2130968608;
    public static final int abs__expand_activities_button = 2130968606;
    public static final int abs__home = 2130968590;
    public static final int abs__icon = 2130968610;
    public static final int abs__image = 2130968607;
    public static final int abs__imageButton = 2130968602;
    public static final int abs__list_item = 2130968609;
    public static final int abs__progress_circular = 2130968594;
    public static final int abs__progress_horizontal = 2130968595;
    public static final int abs__radio = 2130968616;
    public static final int abs__shortcut = 2130968615;
    public static final int abs__split_action_bar = 2130968620;
    public static final int abs__textButton = 2130968603;
    public static final int abs__title = 2130968611;
    public static final int abs__titleDivider = 2130968612;
    public static final int abs__up = 2130968591;
    /**
     * actionBar holds 2130968881, the largest value in the class, and is a different constant from
     * abs__action_bar at 2130968618.
     */
    public static final int actionBar = 2130968881;
    public static final int actionbar_actions = 2130968631;
    public static final int actionbar_btn_layout = 2130968635;
    /**
     * The actionbar_ ids share 2130968624 to 2130968637 with line_above, separator and line_below,
     * numbered unlike the name order: actionbar_home at 2130968625 comes before actionbar_actions
     * at 2130968631.
     */
    public static final int actionbar_home = 2130968625;
    public static final int actionbar_home_bg = 2130968627;
    public static final int actionbar_home_btn = 2130968628;
    public static final int actionbar_home_is_back = 2130968630;
    public static final int actionbar_home_logo = 2130968626;
    public static final int actionbar_item = 2130968636;
    public static final int actionbar_progress = 2130968632;
    public static final int actionbar_text = 2130968637;
    public static final int actionbar_title = 2130968633;
    public static final int caption = 2130968861;
    public static final int cell = 2130968871;
    public static final int content = 2130968756;
    public static final int content_placeholder = 2130968757;
    public static final int disableHome = 2130968589;
    public static final int disclosure = 2130968864;
    /**
     * emptyLayout begins the unbroken run 2130968857 to 2130968881 that ends at actionBar; title
     * at 2130968854 sits just below it with a two-number gap.
     */
    public static final int emptyLayout = 2130968857;
    public static final int enabledCheckbox = 2130968870;
    public static final int fling = 2130968596;
    public static final int grabberImageView = 2130968869;
    public static final int homeAsUp = 2130968586;
    public static final int icon = 2130968868;
    public static final int image = 2130968858;
    public static final int imageButton = 2130968866;
    public static final int inputFieldContent = 2130968872;
    public static final int label = 2130968741;
    public static final int line_above = 2130968624;
    public static final int line_below = 2130968634;
    public static final int listMode = 2130968582;
    public static final int list_item_content = 2130968860;
    /**
     * none, normal and wrap_content (2130968576, 2130968577, 2130968581) are the lowest values,
     * below the listMode-to-disableHome block at 2130968582 to 2130968589.
     */
    public static final int none = 2130968576;
    public static final int normal = 2130968577;
    public static final int picker = 2130968877;
    public static final int placeholder = 2130968874;
    public static final int prefix = 2130968875;
    public static final int progressBar1 = 2130968865;
    public static final int screen = 2130968623;
    public static final int separator = 2130968629;
    public static final int showCustom = 2130968588;
    public static final int showHome = 2130968585;
    public static final int showTitle = 2130968587;
    public static final int slide = 2130968597;
    public static final int slideLeft = 2130968599;
    public static final int slideRight = 2130968598;
    public static final int submit_button = 2130968758;
    public static final int tabMode = 2130968583;
    public static final int tabsLayout = 2130968879;
    public static final int tabsText = 2130968880;
    public static final int text = 2130968859;
    public static final int text1 = 2130968862;
    public static final int text2 = 2130968863;
    public static final int textView = 2130968867;
    public static final int title = 2130968854;
    public static final int useLogo = 2130968584;
    public static final int valueCheckBox = 2130968873;
    public static final int valueEditText = 2130968876;
    public static final int valueTextView = 2130968878;
    /**
     * Read by PageActivity.onCreate, which casts the found view to WebView before loading the page
     * address into it.
     */
    public static final int webview = 2130968811;
    public static final int wrap_content = 2130968581;
}
