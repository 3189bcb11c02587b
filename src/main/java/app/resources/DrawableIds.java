/*
 * Holds named integer identifiers as public static final int constants, and has no methods. Some
 * constants get their value in the declaration itself and the rest are blank finals assigned once
 * in the static initializer below, so a name's value may be found in either place. Values rise by
 * one in declaration order within each name group, and no two names share a value. Code elsewhere
 * reads these fields by name instead of repeating the raw numbers.
 */
package app.resources;

/**
 * Final, with only static state, so it serves purely as a namespace and is not meant to be
 * subclassed or to carry instance data.
 */
public final class DrawableIds {

    /**
     * A blank final: its value, 2131230739, is set in the static block. Because it is not a
     * compile-time constant, each read goes through the field at run time and first triggers
     * initialization of this class.
     */
    public static final int abc_ab_share_pack_mtrl_alpha;
    /**
     * An initializer in the declaration makes this a compile-time constant, so javac copies
     * 2131230740 directly into every class that reads it. Changing the value therefore requires
     * recompiling those classes, not just this one.
     */
    public static final int abc_action_bar_item_background_material = 2131230740;
    public static final int abc_btn_borderless_material;
    public static final int abc_btn_check_material;
    public static final int abc_btn_check_material_anim;
    /**
     * Shows the one-step sequence across both styles: abc_btn_check_material is 2131230742 and
     * abc_btn_check_material_anim is 2131230743 (both set in the static block), then this inline
     * 2131230744 and the next inline 2131230745.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230744;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230745;
    public static final int abc_btn_colored_material;
    public static final int abc_btn_default_mtrl_shape;
    public static final int abc_btn_radio_material;
    public static final int abc_btn_radio_material_anim;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230750;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230751;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230752;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230753;
    public static final int abc_cab_background_internal_bg;
    public static final int abc_cab_background_top_material;
    public static final int abc_cab_background_top_mtrl_alpha;
    public static final int abc_control_background_material = 2131230757;
    public static final int abc_dialog_material_background;
    public static final int abc_edit_text_material;
    public static final int abc_ic_ab_back_material;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230761;
    public static final int abc_ic_clear_material = 2131230762;
    public static final int abc_ic_commit_search_api_mtrl_alpha;
    public static final int abc_ic_go_search_api_material = 2131230764;
    public static final int abc_ic_menu_copy_mtrl_am_alpha;
    public static final int abc_ic_menu_cut_mtrl_alpha;
    public static final int abc_ic_menu_overflow_material = 2131230767;
    public static final int abc_ic_menu_paste_mtrl_am_alpha;
    public static final int abc_ic_menu_selectall_mtrl_alpha;
    public static final int abc_ic_menu_share_mtrl_alpha;
    public static final int abc_ic_search_api_material = 2131230771;
    public static final int abc_ic_star_black_16dp = 2131230772;
    public static final int abc_ic_star_black_36dp = 2131230773;
    public static final int abc_ic_star_black_48dp = 2131230774;
    public static final int abc_ic_star_half_black_16dp = 2131230775;
    public static final int abc_ic_star_half_black_36dp = 2131230776;
    public static final int abc_ic_star_half_black_48dp = 2131230777;
    public static final int abc_ic_voice_search_api_material = 2131230778;
    public static final int abc_item_background_holo_dark = 2131230779;
    public static final int abc_item_background_holo_light = 2131230780;
    public static final int abc_list_divider_material = 2131230781;
    /**
     * Assigned 2131230782 in the static block, which closes the gap between its inline neighbours
     * abc_list_divider_material at 2131230781 and abc_list_focused_holo at 2131230783.
     */
    public static final int abc_list_divider_mtrl_alpha;
    public static final int abc_list_focused_holo = 2131230783;
    public static final int abc_list_longpressed_holo = 2131230784;
    public static final int abc_list_pressed_holo_dark = 2131230785;
    public static final int abc_list_pressed_holo_light = 2131230786;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230787;
    public static final int abc_list_selector_background_transition_holo_light = 2131230788;
    public static final int abc_list_selector_disabled_holo_dark = 2131230789;
    public static final int abc_list_selector_disabled_holo_light = 2131230790;
    public static final int abc_list_selector_holo_dark = 2131230791;
    public static final int abc_list_selector_holo_light = 2131230792;
    /**
     * This and the next four names take 2131230793 to 2131230797 in the static block, just before
     * the inline scrubber run that starts at 2131230798.
     */
    public static final int abc_menu_hardkey_panel_mtrl_mult;
    public static final int abc_popup_background_mtrl_mult;
    public static final int abc_ratingbar_indicator_material;
    public static final int abc_ratingbar_material;
    public static final int abc_ratingbar_small_material;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230798;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230799;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230800;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230801;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230802;
    public static final int abc_seekbar_thumb_material;
    public static final int abc_seekbar_tick_mark_material;
    public static final int abc_seekbar_track_material;
    public static final int abc_spinner_mtrl_am_alpha;
    public static final int abc_spinner_textfield_background_material;
    public static final int abc_switch_thumb_material;
    public static final int abc_switch_track_mtrl_alpha;
    public static final int abc_tab_indicator_material;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230811;
    public static final int abc_text_cursor_material;
    public static final int abc_text_select_handle_left_mtrl_dark;
    public static final int abc_text_select_handle_left_mtrl_light;
    public static final int abc_text_select_handle_middle_mtrl_dark;
    public static final int abc_text_select_handle_middle_mtrl_light;
    public static final int abc_text_select_handle_right_mtrl_dark;
    public static final int abc_text_select_handle_right_mtrl_light;
    public static final int abc_textfield_activated_mtrl_alpha;
    public static final int abc_textfield_default_mtrl_alpha;
    public static final int abc_textfield_search_activated_mtrl_alpha;
    public static final int abc_textfield_search_default_mtrl_alpha;
    public static final int abc_textfield_search_material;
    /**
     * 2131230824 ends the unbroken run that starts at 2131230739, 86 values in all. The next
     * constant jumps by 96 to 2131230920, so numbers between the groups belong to no name here.
     */
    public static final int abc_vector_test = 2131230824;
    /**
     * The btn_ group holds eight consecutive inline values, 2131230920 through 2131230927.
     */
    public static final int btn_checkbox_checked_mtrl = 2131230920;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230921;
    public static final int btn_checkbox_unchecked_mtrl = 2131230922;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230923;
    public static final int btn_radio_off_mtrl = 2131230924;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230925;
    public static final int btn_radio_on_mtrl = 2131230926;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230927;
    /**
     * The notification group holds twelve consecutive values, 2131231225 through 2131231236, all
     * declared inline.
     */
    public static final int notification_action_background = 2131231225;
    public static final int notification_bg = 2131231226;
    public static final int notification_bg_low = 2131231227;
    public static final int notification_bg_low_normal = 2131231228;
    public static final int notification_bg_low_pressed = 2131231229;
    public static final int notification_bg_normal = 2131231230;
    public static final int notification_bg_normal_pressed = 2131231231;
    public static final int notification_icon_background = 2131231232;
    public static final int notification_template_icon_bg = 2131231233;
    public static final int notification_template_icon_low_bg = 2131231234;
    public static final int notification_tile_bg = 2131231235;
    public static final int notify_panel_notification_icon_bg = 2131231236;
    /**
     * The tooltip pair, 2131231267 and 2131231268, are the highest values in the class.
     */
    public static final int tooltip_frame_dark = 2131231267;
    public static final int tooltip_frame_light = 2131231268;

    static {
        // Runs once during class initialization, in textual order, before any blank final above
        // can be read. Java requires each blank final to be assigned exactly once on this path, so
        // removing an assignment without giving that field an inline value, or assigning a field
        // twice, is a compile error.
        abc_ab_share_pack_mtrl_alpha = 2131230739;
        // Fills the gap between the inline values 2131230740 and 2131230742, giving
        // abc_btn_borderless_material 2131230741.
        abc_btn_borderless_material = 2131230741;
        abc_btn_check_material = 2131230742;
        abc_btn_check_material_anim = 2131230743;
        abc_btn_colored_material = 2131230746;
        abc_btn_default_mtrl_shape = 2131230747;
        abc_btn_radio_material = 2131230748;
        abc_btn_radio_material_anim = 2131230749;
        abc_cab_background_internal_bg = 2131230754;
        abc_cab_background_top_material = 2131230755;
        abc_cab_background_top_mtrl_alpha = 2131230756;
        abc_dialog_material_background = 2131230758;
        abc_edit_text_material = 2131230759;
        abc_ic_ab_back_material = 2131230760;
        abc_ic_commit_search_api_mtrl_alpha = 2131230763;
        abc_ic_menu_copy_mtrl_am_alpha = 2131230765;
        abc_ic_menu_cut_mtrl_alpha = 2131230766;
        abc_ic_menu_paste_mtrl_am_alpha = 2131230768;
        abc_ic_menu_selectall_mtrl_alpha = 2131230769;
        abc_ic_menu_share_mtrl_alpha = 2131230770;
        abc_list_divider_mtrl_alpha = 2131230782;
        abc_menu_hardkey_panel_mtrl_mult = 2131230793;
        abc_popup_background_mtrl_mult = 2131230794;
        abc_ratingbar_indicator_material = 2131230795;
        abc_ratingbar_material = 2131230796;
        abc_ratingbar_small_material = 2131230797;
        abc_seekbar_thumb_material = 2131230803;
        abc_seekbar_tick_mark_material = 2131230804;
        abc_seekbar_track_material = 2131230805;
        abc_spinner_mtrl_am_alpha = 2131230806;
        abc_spinner_textfield_background_material = 2131230807;
        abc_switch_thumb_material = 2131230808;
        abc_switch_track_mtrl_alpha = 2131230809;
        abc_tab_indicator_material = 2131230810;
        abc_text_cursor_material = 2131230812;
        abc_text_select_handle_left_mtrl_dark = 2131230813;
        abc_text_select_handle_left_mtrl_light = 2131230814;
        abc_text_select_handle_middle_mtrl_dark = 2131230815;
        abc_text_select_handle_middle_mtrl_light = 2131230816;
        abc_text_select_handle_right_mtrl_dark = 2131230817;
        abc_text_select_handle_right_mtrl_light = 2131230818;
        abc_textfield_activated_mtrl_alpha = 2131230819;
        abc_textfield_default_mtrl_alpha = 2131230820;
        abc_textfield_search_activated_mtrl_alpha = 2131230821;
        abc_textfield_search_default_mtrl_alpha = 2131230822;
        // The last value assigned here, 2131230823, is one below the inline abc_vector_test, so
        // the static block and the inline values together cover the whole abc_ range with no gaps.
        abc_textfield_search_material = 2131230823;
    }
}
