package com.google.android.material;

/**
 * Holds the int id of each drawable resource, used wherever a drawable is looked up by id. Every
 * id shares the 0x7f07 high half, so the low 16 bits set them apart and must stay unique. The
 * numbering has gaps (0x7f07005b is followed by 0x7f070067, and 0x7f0700cf by 0x7f070342), so an
 * id can never be worked out from a neighbour by adding an offset.
 */
public final class R {

    public static final class drawable {

        // aapt resource value: 0x7F070006
        public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070006;

        // aapt resource value: 0x7F070007
        public static final int abc_action_bar_item_background_material = 0x7f070007;

        // aapt resource value: 0x7F070008
        public static final int abc_btn_borderless_material = 0x7f070008;

        // aapt resource value: 0x7F070009
        public static final int abc_btn_check_material = 0x7f070009;

        // aapt resource value: 0x7F07000A
        public static final int abc_btn_check_material_anim = 0x7f07000a;

        // aapt resource value: 0x7F07000B
        public static final int abc_btn_check_to_on_mtrl_000 = 0x7f07000b;

        // aapt resource value: 0x7F07000C
        public static final int abc_btn_check_to_on_mtrl_015 = 0x7f07000c;

        // aapt resource value: 0x7F07000D
        public static final int abc_btn_colored_material = 0x7f07000d;

        // aapt resource value: 0x7F07000E
        public static final int abc_btn_default_mtrl_shape = 0x7f07000e;

        // aapt resource value: 0x7F07000F
        public static final int abc_btn_radio_material = 0x7f07000f;

        // aapt resource value: 0x7F070010
        public static final int abc_btn_radio_material_anim = 0x7f070010;

        // aapt resource value: 0x7F070011
        public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f070011;

        // aapt resource value: 0x7F070012
        public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f070012;

        // aapt resource value: 0x7F070013
        public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f070013;

        // aapt resource value: 0x7F070014
        public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f070014;

        // aapt resource value: 0x7F070015
        public static final int abc_cab_background_internal_bg = 0x7f070015;

        // aapt resource value: 0x7F070016
        public static final int abc_cab_background_top_material = 0x7f070016;

        // aapt resource value: 0x7F070017
        public static final int abc_cab_background_top_mtrl_alpha = 0x7f070017;

        // aapt resource value: 0x7F070018
        public static final int abc_control_background_material = 0x7f070018;

        // aapt resource value: 0x7F070019
        public static final int abc_dialog_material_background = 0x7f070019;

        // aapt resource value: 0x7F07001A
        public static final int abc_edit_text_material = 0x7f07001a;

        // aapt resource value: 0x7F07001B
        public static final int abc_ic_ab_back_material = 0x7f07001b;

        // aapt resource value: 0x7F07001C
        public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f07001c;

        // aapt resource value: 0x7F07001D
        public static final int abc_ic_clear_material = 0x7f07001d;

        // aapt resource value: 0x7F07001E
        public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f07001e;

        // aapt resource value: 0x7F07001F
        public static final int abc_ic_go_search_api_material = 0x7f07001f;

        // aapt resource value: 0x7F070020
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f070020;

        // aapt resource value: 0x7F070021
        public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f070021;

        // aapt resource value: 0x7F070022
        public static final int abc_ic_menu_overflow_material = 0x7f070022;

        // aapt resource value: 0x7F070023
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f070023;

        // aapt resource value: 0x7F070024
        public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f070024;

        // aapt resource value: 0x7F070025
        public static final int abc_ic_menu_share_mtrl_alpha = 0x7f070025;

        // aapt resource value: 0x7F070026
        public static final int abc_ic_search_api_material = 0x7f070026;

        // aapt resource value: 0x7F070027
        public static final int abc_ic_star_black_16dp = 0x7f070027;

        // aapt resource value: 0x7F070028
        public static final int abc_ic_star_black_36dp = 0x7f070028;

        // aapt resource value: 0x7F070029
        public static final int abc_ic_star_black_48dp = 0x7f070029;

        // aapt resource value: 0x7F07002A
        public static final int abc_ic_star_half_black_16dp = 0x7f07002a;

        // aapt resource value: 0x7F07002B
        public static final int abc_ic_star_half_black_36dp = 0x7f07002b;

        // aapt resource value: 0x7F07002C
        public static final int abc_ic_star_half_black_48dp = 0x7f07002c;

        // aapt resource value: 0x7F07002D
        public static final int abc_ic_voice_search_api_material = 0x7f07002d;

        // aapt resource value: 0x7F07002E
        public static final int abc_item_background_holo_dark = 0x7f07002e;

        // aapt resource value: 0x7F07002F
        public static final int abc_item_background_holo_light = 0x7f07002f;

        // aapt resource value: 0x7F070030
        public static final int abc_list_divider_material = 0x7f070030;

        // aapt resource value: 0x7F070031
        public static final int abc_list_divider_mtrl_alpha = 0x7f070031;

        // aapt resource value: 0x7F070032
        public static final int abc_list_focused_holo = 0x7f070032;

        // aapt resource value: 0x7F070033
        public static final int abc_list_longpressed_holo = 0x7f070033;

        // aapt resource value: 0x7F070034
        public static final int abc_list_pressed_holo_dark = 0x7f070034;

        // aapt resource value: 0x7F070035
        public static final int abc_list_pressed_holo_light = 0x7f070035;

        // aapt resource value: 0x7F070036
        public static final int abc_list_selector_background_transition_holo_dark = 0x7f070036;

        // aapt resource value: 0x7F070037
        public static final int abc_list_selector_background_transition_holo_light = 0x7f070037;

        // aapt resource value: 0x7F070038
        public static final int abc_list_selector_disabled_holo_dark = 0x7f070038;

        // aapt resource value: 0x7F070039
        public static final int abc_list_selector_disabled_holo_light = 0x7f070039;

        // aapt resource value: 0x7F07003A
        public static final int abc_list_selector_holo_dark = 0x7f07003a;

        // aapt resource value: 0x7F07003B
        public static final int abc_list_selector_holo_light = 0x7f07003b;

        // aapt resource value: 0x7F07003C
        public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f07003c;

        // aapt resource value: 0x7F07003D
        public static final int abc_popup_background_mtrl_mult = 0x7f07003d;

        // aapt resource value: 0x7F07003E
        public static final int abc_ratingbar_indicator_material = 0x7f07003e;

        // aapt resource value: 0x7F07003F
        public static final int abc_ratingbar_material = 0x7f07003f;

        // aapt resource value: 0x7F070040
        public static final int abc_ratingbar_small_material = 0x7f070040;

        // aapt resource value: 0x7F070041
        public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f070041;

        // aapt resource value: 0x7F070042
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f070042;

        // aapt resource value: 0x7F070043
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f070043;

        // aapt resource value: 0x7F070044
        public static final int abc_scrubber_primary_mtrl_alpha = 0x7f070044;

        // aapt resource value: 0x7F070045
        public static final int abc_scrubber_track_mtrl_alpha = 0x7f070045;

        // aapt resource value: 0x7F070046
        public static final int abc_seekbar_thumb_material = 0x7f070046;

        // aapt resource value: 0x7F070047
        public static final int abc_seekbar_tick_mark_material = 0x7f070047;

        // aapt resource value: 0x7F070048
        public static final int abc_seekbar_track_material = 0x7f070048;

        // aapt resource value: 0x7F070049
        public static final int abc_spinner_mtrl_am_alpha = 0x7f070049;

        // aapt resource value: 0x7F07004A
        public static final int abc_spinner_textfield_background_material = 0x7f07004a;

        // aapt resource value: 0x7F07004B
        public static final int abc_switch_thumb_material = 0x7f07004b;

        // aapt resource value: 0x7F07004C
        public static final int abc_switch_track_mtrl_alpha = 0x7f07004c;

        // aapt resource value: 0x7F07004D
        public static final int abc_tab_indicator_material = 0x7f07004d;

        // aapt resource value: 0x7F07004E
        public static final int abc_tab_indicator_mtrl_alpha = 0x7f07004e;

        // aapt resource value: 0x7F07004F
        public static final int abc_text_cursor_material = 0x7f07004f;

        // aapt resource value: 0x7F070050
        public static final int abc_text_select_handle_left_mtrl_dark = 0x7f070050;

        // aapt resource value: 0x7F070051
        public static final int abc_text_select_handle_left_mtrl_light = 0x7f070051;

        // aapt resource value: 0x7F070052
        public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f070052;

        // aapt resource value: 0x7F070053
        public static final int abc_text_select_handle_middle_mtrl_light = 0x7f070053;

        // aapt resource value: 0x7F070054
        public static final int abc_text_select_handle_right_mtrl_dark = 0x7f070054;

        // aapt resource value: 0x7F070055
        public static final int abc_text_select_handle_right_mtrl_light = 0x7f070055;

        // aapt resource value: 0x7F070056
        public static final int abc_textfield_activated_mtrl_alpha = 0x7f070056;

        // aapt resource value: 0x7F070057
        public static final int abc_textfield_default_mtrl_alpha = 0x7f070057;

        // aapt resource value: 0x7F070058
        public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f070058;

        // aapt resource value: 0x7F070059
        public static final int abc_textfield_search_default_mtrl_alpha = 0x7f070059;

        // aapt resource value: 0x7F07005A
        public static final int abc_textfield_search_material = 0x7f07005a;

        // aapt resource value: 0x7F07005B
        public static final int abc_vector_test = 0x7f07005b;

        // aapt resource value: 0x7F070067
        public static final int avd_hide_password = 0x7f070067;

        // aapt resource value: 0x7F070068
        public static final int avd_show_password = 0x7f070068;

        // aapt resource value: 0x7F07008B
        public static final int btn_checkbox_checked_mtrl = 0x7f07008b;

        // aapt resource value: 0x7F07008C
        public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f07008c;

        // aapt resource value: 0x7F07008D
        public static final int btn_checkbox_unchecked_mtrl = 0x7f07008d;

        // aapt resource value: 0x7F07008E
        public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f07008e;

        // aapt resource value: 0x7F07008F
        public static final int btn_radio_off_mtrl = 0x7f07008f;

        // aapt resource value: 0x7F070090
        public static final int btn_radio_off_to_on_mtrl_animation = 0x7f070090;

        // aapt resource value: 0x7F070091
        public static final int btn_radio_on_mtrl = 0x7f070091;

        // aapt resource value: 0x7F070092
        public static final int btn_radio_on_to_off_mtrl_animation = 0x7f070092;

        // aapt resource value: 0x7F07009A
        public static final int design_fab_background = 0x7f07009a;

        // aapt resource value: 0x7F07009B
        public static final int design_ic_visibility = 0x7f07009b;

        // aapt resource value: 0x7F07009C
        public static final int design_ic_visibility_off = 0x7f07009c;

        // aapt resource value: 0x7F07009D
        public static final int design_password_eye = 0x7f07009d;

        // aapt resource value: 0x7F07009E
        public static final int design_snackbar_background = 0x7f07009e;

        // aapt resource value: 0x7F0700C2
        public static final int ic_clock_black_24dp = 0x7f0700c2;

        // aapt resource value: 0x7F0700C9
        public static final int ic_keyboard_black_24dp = 0x7f0700c9;

        // aapt resource value: 0x7F0700CC
        public static final int ic_mtrl_checked_circle = 0x7f0700cc;

        // aapt resource value: 0x7F0700CD
        public static final int ic_mtrl_chip_checked_black = 0x7f0700cd;

        // aapt resource value: 0x7F0700CE
        public static final int ic_mtrl_chip_checked_circle = 0x7f0700ce;

        // aapt resource value: 0x7F0700CF
        public static final int ic_mtrl_chip_close_circle = 0x7f0700cf;

        // aapt resource value: 0x7F070342
        public static final int material_cursor_drawable = 0x7f070342;

        // aapt resource value: 0x7F070343
        public static final int material_ic_calendar_black_24dp = 0x7f070343;

        // aapt resource value: 0x7F070344
        public static final int material_ic_clear_black_24dp = 0x7f070344;

        // aapt resource value: 0x7F070345
        public static final int material_ic_edit_black_24dp = 0x7f070345;

        // aapt resource value: 0x7F070346
        public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f070346;

        // aapt resource value: 0x7F070347
        public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f070347;

        // aapt resource value: 0x7F070348
        public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f070348;

        // aapt resource value: 0x7F070349
        public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f070349;

        // aapt resource value: 0x7F07034A
        public static final int material_ic_menu_arrow_down_black_24dp = 0x7f07034a;

        // aapt resource value: 0x7F07034B
        public static final int material_ic_menu_arrow_up_black_24dp = 0x7f07034b;

        // aapt resource value: 0x7F070350
        public static final int mtrl_dialog_background = 0x7f070350;

        // aapt resource value: 0x7F070351
        public static final int mtrl_dropdown_arrow = 0x7f070351;

        // aapt resource value: 0x7F070352
        public static final int mtrl_ic_arrow_drop_down = 0x7f070352;

        // aapt resource value: 0x7F070353
        public static final int mtrl_ic_arrow_drop_up = 0x7f070353;

        // aapt resource value: 0x7F070354
        public static final int mtrl_ic_cancel = 0x7f070354;

        // aapt resource value: 0x7F070355
        public static final int mtrl_ic_error = 0x7f070355;

        // aapt resource value: 0x7F070356
        public static final int mtrl_navigation_bar_item_background = 0x7f070356;

        // aapt resource value: 0x7F070357
        public static final int mtrl_popupmenu_background = 0x7f070357;

        // aapt resource value: 0x7F070358
        public static final int mtrl_popupmenu_background_dark = 0x7f070358;

        // aapt resource value: 0x7F070359
        public static final int mtrl_tabs_default_indicator = 0x7f070359;

        // aapt resource value: 0x7F07035C
        public static final int navigation_empty_icon = 0x7f07035c;

        // aapt resource value: 0x7F07035D
        public static final int notification_action_background = 0x7f07035d;

        // aapt resource value: 0x7F07035E
        public static final int notification_bg = 0x7f07035e;

        // aapt resource value: 0x7F07035F
        public static final int notification_bg_low = 0x7f07035f;

        // aapt resource value: 0x7F070360
        public static final int notification_bg_low_normal = 0x7f070360;

        // aapt resource value: 0x7F070361
        public static final int notification_bg_low_pressed = 0x7f070361;

        // aapt resource value: 0x7F070362
        public static final int notification_bg_normal = 0x7f070362;

        // aapt resource value: 0x7F070363
        public static final int notification_bg_normal_pressed = 0x7f070363;

        // aapt resource value: 0x7F070364
        public static final int notification_icon_background = 0x7f070364;

        // aapt resource value: 0x7F070365
        public static final int notification_template_icon_bg = 0x7f070365;

        // aapt resource value: 0x7F070366
        public static final int notification_template_icon_low_bg = 0x7f070366;

        // aapt resource value: 0x7F070367
        public static final int notification_tile_bg = 0x7f070367;

        // aapt resource value: 0x7F070368
        public static final int notify_panel_notification_icon_bg = 0x7f070368;

        // aapt resource value: 0x7F070434
        public static final int test_custom_background = 0x7f070434;

        // aapt resource value: 0x7F070435
        public static final int tooltip_frame_dark = 0x7f070435;

        // aapt resource value: 0x7F070436
        public static final int tooltip_frame_light = 0x7f070436;
    }
}
