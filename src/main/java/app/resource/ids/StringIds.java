/*
 * Maps string names to fixed int values, one public static final field per name. Fields with an
 * initializer are compile-time constants whose numbers are copied into the code that reads them,
 * so a change here reaches those readers only after they are recompiled. Twelve blank finals take
 * their values in the static initializer and are read from the field at run time. Counting each
 * field at its declared spot, values ascend by one in declaration order with some numbers skipped,
 * and each value appears once.
 */
package app.resource.ids;

/**
 * Final and holding only static fields, so an instance made through the implicit public
 * constructor carries no data.
 */
public final class StringIds {
    /**
     * Lowest value here; the run continues unbroken through abc_toolbar_collapse_description at
     * 2131623962.
     */
    public static final int abc_action_bar_home_description = 2131623936;
    public static final int abc_action_bar_up_description = 2131623937;
    public static final int abc_action_menu_overflow_description = 2131623938;
    public static final int abc_action_mode_done = 2131623939;
    public static final int abc_activity_chooser_view_see_all = 2131623940;
    public static final int abc_activitychooserview_choose_application = 2131623941;
    public static final int abc_capital_off = 2131623942;
    public static final int abc_capital_on = 2131623943;
    public static final int abc_menu_alt_shortcut_label = 2131623944;
    public static final int abc_menu_ctrl_shortcut_label = 2131623945;
    public static final int abc_menu_delete_shortcut_label = 2131623946;
    public static final int abc_menu_enter_shortcut_label = 2131623947;
    public static final int abc_menu_function_shortcut_label = 2131623948;
    public static final int abc_menu_meta_shortcut_label = 2131623949;
    public static final int abc_menu_shift_shortcut_label = 2131623950;
    public static final int abc_menu_space_shortcut_label = 2131623951;
    public static final int abc_menu_sym_shortcut_label = 2131623952;
    public static final int abc_prepend_shortcut_label = 2131623953;
    public static final int abc_search_hint = 2131623954;
    public static final int abc_searchview_description_clear = 2131623955;
    public static final int abc_searchview_description_query = 2131623956;
    public static final int abc_searchview_description_search = 2131623957;
    public static final int abc_searchview_description_submit = 2131623958;
    public static final int abc_searchview_description_voice = 2131623959;
    public static final int abc_shareactionprovider_share_with = 2131623960;
    public static final int abc_shareactionprovider_share_with_application = 2131623961;
    public static final int abc_toolbar_collapse_description = 2131623962;
    /**
     * Jumps from 2131623962 to 2131623966, so 2131623963 through 2131623965 belong to no field in
     * this class.
     */
    public static final int appbar_scrolling_view_behavior = 2131623966;
    /**
     * Skips 2131623967.
     */
    public static final int bottom_sheet_behavior = 2131623968;
    /**
     * First of three consecutive blank finals, assigned 2131623970, 2131623971 and 2131623972 in
     * the static block; chip_text below resumes with the initialized value 2131623973.
     */
    public static final int character_counter_content_description;
    public static final int character_counter_overflowed_content_description;
    public static final int character_counter_pattern;
    public static final int chip_text = 2131623973;
    /**
     * Blank final set to 2131623974; the next two are set to 2131623977 and 2131623978, so no
     * field holds 2131623975 or 2131623976.
     */
    public static final int clear_text_end_icon_content_description;
    public static final int error_icon_content_description;
    public static final int exposed_dropdown_menu_content_description;
    public static final int fab_transformation_scrim_behavior = 2131623979;
    public static final int fab_transformation_sheet_behavior = 2131623980;
    public static final int hide_bottom_view_on_scroll_behavior = 2131623983;
    public static final int icon_content_description = 2131623985;
    public static final int mtrl_badge_numberless_content_description = 2131623986;
    public static final int mtrl_chip_close_icon_content_description;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131623988;
    public static final int mtrl_picker_a11y_next_month = 2131623989;
    public static final int mtrl_picker_a11y_prev_month = 2131623990;
    public static final int mtrl_picker_announce_current_selection = 2131623991;
    public static final int mtrl_picker_cancel = 2131623992;
    public static final int mtrl_picker_confirm = 2131623993;
    public static final int mtrl_picker_date_header_selected = 2131623994;
    public static final int mtrl_picker_date_header_title = 2131623995;
    public static final int mtrl_picker_date_header_unselected = 2131623996;
    /**
     * Blank final (2131623997) placed between the initialized constants 2131623996 and 2131623998.
     */
    public static final int mtrl_picker_day_of_week_column_header;
    public static final int mtrl_picker_invalid_format = 2131623998;
    public static final int mtrl_picker_invalid_format_example = 2131623999;
    public static final int mtrl_picker_invalid_format_use = 2131624000;
    public static final int mtrl_picker_invalid_range = 2131624001;
    public static final int mtrl_picker_navigate_to_year_description;
    public static final int mtrl_picker_out_of_range = 2131624003;
    public static final int mtrl_picker_range_header_only_end_selected = 2131624004;
    public static final int mtrl_picker_range_header_only_start_selected = 2131624005;
    public static final int mtrl_picker_range_header_selected = 2131624006;
    public static final int mtrl_picker_range_header_title = 2131624007;
    public static final int mtrl_picker_range_header_unselected = 2131624008;
    public static final int mtrl_picker_save = 2131624009;
    public static final int mtrl_picker_text_input_date_hint = 2131624010;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131624011;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131624012;
    public static final int mtrl_picker_text_input_day_abbr = 2131624013;
    public static final int mtrl_picker_text_input_month_abbr = 2131624014;
    public static final int mtrl_picker_text_input_year_abbr = 2131624015;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131624016;
    /**
     * This field (2131624017) and mtrl_picker_toggle_to_year_selection (2131624019) are blank
     * finals interleaved with the constant 2131624018.
     */
    public static final int mtrl_picker_toggle_to_day_selection;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131624018;
    public static final int mtrl_picker_toggle_to_year_selection;
    /**
     * Set to 2131624027 in the static block after a gap from 2131624019; path_password_eye then
     * continues at 2131624028.
     */
    public static final int password_toggle_content_description;
    public static final int path_password_eye = 2131624028;
    public static final int path_password_eye_mask_strike_through = 2131624029;
    public static final int path_password_eye_mask_visible = 2131624030;
    public static final int path_password_strike_through = 2131624031;
    /**
     * No field here holds 2131624032 through 2131624041.
     */
    public static final int search_menu_title = 2131624042;
    /**
     * Highest value in the class; 2131624043 to 2131624045 are skipped before it.
     */
    public static final int status_bar_notification_info_overflow = 2131624046;

    // Assigned at class initialization, so these are not compile-time constants
    static {
        // Each of the twelve blank finals must be assigned exactly once in this block or
        // compilation fails. Because they are not constant variables, they cannot appear as switch
        // case labels, and the first read of any of them runs this block if the class is not yet
        // initialized.
        character_counter_content_description = 2131623970;
        character_counter_overflowed_content_description = 2131623971;
        character_counter_pattern = 2131623972;
        clear_text_end_icon_content_description = 2131623974;
        error_icon_content_description = 2131623977;
        exposed_dropdown_menu_content_description = 2131623978;
        mtrl_chip_close_icon_content_description = 2131623987;
        mtrl_picker_day_of_week_column_header = 2131623997;
        mtrl_picker_navigate_to_year_description = 2131624002;
        mtrl_picker_toggle_to_day_selection = 2131624017;
        mtrl_picker_toggle_to_year_selection = 2131624019;
        // Last of the twelve assignments, matching the twelfth field declared without an
        // initializer.
        password_toggle_content_description = 2131624027;
    }
}
