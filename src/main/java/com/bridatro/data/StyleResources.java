/*
 * Holds 102 fixed int constants for named styles and themes, with no methods or state. The values
 * are distinct and form the unbroken run 2131361792 through 2131361893. Fields are ordered by name
 * in case-sensitive character order, which is why ActionBar (2131361880) opens the list while
 * Widget (2131361792), the lowest value, sits near the end.
 */
package com.bridatro.data;

/**
 * Being static final ints initialised from literals, these are compile-time constants that javac
 * copies into every class reading them, so an edited number needs those readers rebuilt as well.
 */
public final class StyleResources {
    /**
     * The six ActionBar names hold 2131361880 to 2131361885, but not in listing order:
     * ActionBarItem and ActionBarText take 2131361881 and 2131361882, ahead of ActionBarHomeItem
     * at 2131361883.
     */
    public static final int ActionBar = 2131361880;
    public static final int ActionBarHomeItem = 2131361883;
    public static final int ActionBarHomeLogo = 2131361884;
    public static final int ActionBarItem = 2131361881;
    public static final int ActionBarProgressBar = 2131361885;
    public static final int ActionBarText = 2131361882;
    /**
     * DialogWindowTitle_Sherlock is followed by its _Light twin at the next number, 2131361843
     * then 2131361844.
     */
    public static final int DialogWindowTitle_Sherlock = 2131361843;
    public static final int DialogWindowTitle_Sherlock_Light = 2131361844;
    public static final int ListMenuItem = 2131361886;
    public static final int MenuLabelStyle = 2131361889;
    public static final int SettingsActivityHeaderTextView = 2131361888;
    public static final int SettingsActivityItem = 2131361887;
    /**
     * Names beginning Sherlock___ sort after SettingsActivityItem and before SubmitButton; for
     * ActionBar, ActionMode and ActivityChooserView the Sherlock___Widget_ entry is one below its
     * Widget_Sherlock_ counterpart, e.g. Sherlock___Widget_ActionBar 2131361793 and
     * Widget_Sherlock_ActionBar 2131361794.
     */
    public static final int Sherlock___TextAppearance_Small = 2131361863;
    /**
     * The four Sherlock___Theme entries run 2131361866 to 2131361869 in the order plain, Light,
     * DarkActionBar, Dialog, not in the name order used for the listing.
     */
    public static final int Sherlock___Theme = 2131361866;
    public static final int Sherlock___Theme_DarkActionBar = 2131361868;
    public static final int Sherlock___Theme_Dialog = 2131361869;
    public static final int Sherlock___Theme_Light = 2131361867;
    public static final int Sherlock___Widget_ActionBar = 2131361793;
    public static final int Sherlock___Widget_ActionMode = 2131361814;
    public static final int Sherlock___Widget_ActivityChooserView = 2131361822;
    public static final int Sherlock___Widget_Holo_DropDownItem = 2131361833;
    public static final int Sherlock___Widget_Holo_ListView = 2131361830;
    public static final int Sherlock___Widget_Holo_Spinner = 2131361827;
    public static final int SubmitButton = 2131361890;
    public static final int SubmitButtonCheck = 2131361893;
    public static final int SubmitButtonConfirm = 2131361892;
    public static final int TabButton = 2131361891;
    /**
     * TextAppearance_Sherlock_ names cover 2131361845 to 2131361865 except 2131361863, which is
     * Sherlock___TextAppearance_Small; every name ending _Inverse sits one above the same name
     * without it, e.g. Widget_ActionBar_Title 2131361846 and Widget_ActionBar_Title_Inverse
     * 2131361847.
     */
    public static final int TextAppearance_Sherlock_DialogWindowTitle = 2131361861;
    public static final int TextAppearance_Sherlock_Light_DialogWindowTitle = 2131361862;
    public static final int TextAppearance_Sherlock_Light_Small = 2131361865;
    public static final int TextAppearance_Sherlock_Light_Widget_PopupMenu_Large = 2131361856;
    public static final int TextAppearance_Sherlock_Light_Widget_PopupMenu_Small = 2131361858;
    public static final int TextAppearance_Sherlock_Small = 2131361864;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Menu = 2131361845;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Subtitle = 2131361848;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Subtitle_Inverse = 2131361849;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Title = 2131361846;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Title_Inverse = 2131361847;
    public static final int TextAppearance_Sherlock_Widget_ActionMode_Subtitle = 2131361852;
    public static final int TextAppearance_Sherlock_Widget_ActionMode_Subtitle_Inverse = 2131361853;
    public static final int TextAppearance_Sherlock_Widget_ActionMode_Title = 2131361850;
    public static final int TextAppearance_Sherlock_Widget_ActionMode_Title_Inverse = 2131361851;
    public static final int TextAppearance_Sherlock_Widget_DropDownItem = 2131361860;
    public static final int TextAppearance_Sherlock_Widget_PopupMenu = 2131361854;
    public static final int TextAppearance_Sherlock_Widget_PopupMenu_Large = 2131361855;
    public static final int TextAppearance_Sherlock_Widget_PopupMenu_Small = 2131361857;
    public static final int TextAppearance_Sherlock_Widget_TextView_SpinnerItem = 2131361859;
    /**
     * The ten Theme_Sherlock names take 2131361870 to 2131361879; Light_NoActionBar (2131361874)
     * is listed before NoActionBar (2131361873) because names, not numbers, set the order.
     */
    public static final int Theme_Sherlock = 2131361870;
    public static final int Theme_Sherlock_Dialog = 2131361878;
    public static final int Theme_Sherlock_ForceOverflow = 2131361875;
    public static final int Theme_Sherlock_Light = 2131361871;
    public static final int Theme_Sherlock_Light_DarkActionBar = 2131361872;
    public static final int Theme_Sherlock_Light_DarkActionBar_ForceOverflow = 2131361877;
    public static final int Theme_Sherlock_Light_Dialog = 2131361879;
    public static final int Theme_Sherlock_Light_ForceOverflow = 2131361876;
    public static final int Theme_Sherlock_Light_NoActionBar = 2131361874;
    public static final int Theme_Sherlock_NoActionBar = 2131361873;
    /**
     * Widget holds 2131361792, the smallest value in the class, and the Widget_Sherlock_ names
     * after it fill most of 2131361794 to 2131361842.
     */
    public static final int Widget = 2131361792;
    public static final int Widget_Sherlock_ActionBar = 2131361794;
    public static final int Widget_Sherlock_ActionBar_Solid = 2131361795;
    public static final int Widget_Sherlock_ActionBar_TabBar = 2131361802;
    public static final int Widget_Sherlock_ActionBar_TabText = 2131361805;
    public static final int Widget_Sherlock_ActionBar_TabView = 2131361799;
    public static final int Widget_Sherlock_ActionButton = 2131361808;
    public static final int Widget_Sherlock_ActionButton_CloseMode = 2131361810;
    public static final int Widget_Sherlock_ActionButton_Overflow = 2131361812;
    public static final int Widget_Sherlock_ActionMode = 2131361815;
    public static final int Widget_Sherlock_ActivityChooserView = 2131361823;
    public static final int Widget_Sherlock_Button_Small = 2131361825;
    public static final int Widget_Sherlock_DropDownItem_Spinner = 2131361834;
    /**
     * Most Widget_Sherlock_Light_ entries are one above the same name without Light, e.g.
     * ActionButton 2131361808 and Light_ActionButton 2131361809, but Light_ActionBar (2131361796)
     * and Light_ActionBar_Solid (2131361797) both follow the plain pair 2131361794 and 2131361795;
     * each _Inverse entry is one above its Light form.
     */
    public static final int Widget_Sherlock_Light_ActionBar = 2131361796;
    public static final int Widget_Sherlock_Light_ActionBar_Solid = 2131361797;
    public static final int Widget_Sherlock_Light_ActionBar_Solid_Inverse = 2131361798;
    public static final int Widget_Sherlock_Light_ActionBar_TabBar = 2131361803;
    public static final int Widget_Sherlock_Light_ActionBar_TabBar_Inverse = 2131361804;
    public static final int Widget_Sherlock_Light_ActionBar_TabText = 2131361806;
    public static final int Widget_Sherlock_Light_ActionBar_TabText_Inverse = 2131361807;
    public static final int Widget_Sherlock_Light_ActionBar_TabView = 2131361800;
    public static final int Widget_Sherlock_Light_ActionBar_TabView_Inverse = 2131361801;
    public static final int Widget_Sherlock_Light_ActionButton = 2131361809;
    public static final int Widget_Sherlock_Light_ActionButton_CloseMode = 2131361811;
    public static final int Widget_Sherlock_Light_ActionButton_Overflow = 2131361813;
    public static final int Widget_Sherlock_Light_ActionMode = 2131361816;
    public static final int Widget_Sherlock_Light_ActionMode_Inverse = 2131361817;
    public static final int Widget_Sherlock_Light_ActivityChooserView = 2131361824;
    public static final int Widget_Sherlock_Light_Button_Small = 2131361826;
    public static final int Widget_Sherlock_Light_DropDownItem_Spinner = 2131361835;
    public static final int Widget_Sherlock_Light_ListPopupWindow = 2131361819;
    public static final int Widget_Sherlock_Light_ListView_DropDown = 2131361832;
    public static final int Widget_Sherlock_Light_PopupMenu = 2131361821;
    public static final int Widget_Sherlock_Light_PopupWindow_ActionMode = 2131361837;
    public static final int Widget_Sherlock_Light_ProgressBar = 2131361839;
    public static final int Widget_Sherlock_Light_ProgressBar_Horizontal = 2131361841;
    public static final int Widget_Sherlock_Light_Spinner_DropDown_ActionBar = 2131361829;
    public static final int Widget_Sherlock_ListPopupWindow = 2131361818;
    public static final int Widget_Sherlock_ListView_DropDown = 2131361831;
    public static final int Widget_Sherlock_PopupMenu = 2131361820;
    public static final int Widget_Sherlock_PopupWindow_ActionMode = 2131361836;
    public static final int Widget_Sherlock_ProgressBar = 2131361838;
    public static final int Widget_Sherlock_ProgressBar_Horizontal = 2131361840;
    public static final int Widget_Sherlock_Spinner_DropDown_ActionBar = 2131361828;
    /**
     * Widget_Sherlock_TextView_SpinnerItem, at 2131361842, is the highest Widget_Sherlock_ value;
     * the run goes on with the DialogWindowTitle_Sherlock pair.
     */
    public static final int Widget_Sherlock_TextView_SpinnerItem = 2131361842;
}
