/*
 * Holds int constants that name drawable resources, so other code can refer to each one by name.
 * Every field is static final with a literal value, which makes it a compile-time constant: the
 * compiler copies the number into each place it is used, so a changed value only takes effect once
 * those callers are recompiled. No two fields share a value, so any of them can appear together as
 * case labels in one switch.
 */
package com.torveto.lottepass;

/**
 * The class is final and has only static members, so there is nothing to subclass and nothing to
 * keep per instance. With no constructor declared, Java still supplies an implicit public one.
 */
public final class Drawables {
  /**
   * From here down to tooltip_frame_light the values rise in declaration order, but they are not
   * contiguous. For example, abc_btn_check_material is 2131230840 and the next field is
   * 2131230842. Each constant must therefore be looked up by name, never worked out by adding an
   * offset to a neighbour.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230837;

  public static final int abc_action_bar_item_background_material = 2131230838;

  public static final int abc_btn_borderless_material = 2131230839;

  public static final int abc_btn_check_material = 2131230840;

  public static final int abc_btn_check_to_on_mtrl_000 = 2131230842;

  public static final int abc_btn_check_to_on_mtrl_015 = 2131230843;

  public static final int abc_btn_colored_material = 2131230844;

  public static final int abc_btn_default_mtrl_shape = 2131230845;

  public static final int abc_btn_radio_material = 2131230846;

  public static final int abc_btn_radio_to_on_mtrl_000 = 2131230848;

  public static final int abc_btn_radio_to_on_mtrl_015 = 2131230849;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230850;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230851;

  public static final int abc_cab_background_internal_bg = 2131230852;

  public static final int abc_cab_background_top_material = 2131230853;

  public static final int abc_cab_background_top_mtrl_alpha = 2131230854;

  public static final int abc_control_background_material = 2131230855;

  public static final int abc_dialog_material_background = 2131230856;

  public static final int abc_edit_text_material = 2131230857;

  public static final int abc_ic_ab_back_material = 2131230858;

  public static final int abc_ic_arrow_drop_right_black_24dp = 2131230859;

  public static final int abc_ic_clear_material = 2131230860;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230861;

  public static final int abc_ic_go_search_api_material = 2131230862;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230863;

  public static final int abc_ic_menu_cut_mtrl_alpha = 2131230864;

  public static final int abc_ic_menu_overflow_material = 2131230865;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230866;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230867;

  public static final int abc_ic_menu_share_mtrl_alpha = 2131230868;

  public static final int abc_ic_search_api_material = 2131230869;

  public static final int abc_ic_star_black_16dp = 2131230870;

  public static final int abc_ic_star_black_36dp = 2131230871;

  public static final int abc_ic_star_black_48dp = 2131230872;

  public static final int abc_ic_star_half_black_16dp = 2131230873;

  public static final int abc_ic_star_half_black_36dp = 2131230874;

  public static final int abc_ic_star_half_black_48dp = 2131230875;

  public static final int abc_ic_voice_search_api_material = 2131230876;

  public static final int abc_item_background_holo_dark = 2131230877;

  public static final int abc_item_background_holo_light = 2131230878;

  public static final int abc_list_divider_material = 2131230879;

  public static final int abc_list_divider_mtrl_alpha = 2131230880;

  public static final int abc_list_focused_holo = 2131230881;

  public static final int abc_list_longpressed_holo = 2131230882;

  public static final int abc_list_pressed_holo_dark = 2131230883;

  public static final int abc_list_pressed_holo_light = 2131230884;

  public static final int abc_list_selector_background_transition_holo_dark = 2131230885;

  public static final int abc_list_selector_background_transition_holo_light = 2131230886;

  public static final int abc_list_selector_disabled_holo_dark = 2131230887;

  public static final int abc_list_selector_disabled_holo_light = 2131230888;

  public static final int abc_list_selector_holo_dark = 2131230889;

  public static final int abc_list_selector_holo_light = 2131230890;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230891;

  public static final int abc_popup_background_mtrl_mult = 2131230892;

  public static final int abc_ratingbar_indicator_material = 2131230893;

  public static final int abc_ratingbar_material = 2131230894;

  public static final int abc_ratingbar_small_material = 2131230895;

  public static final int abc_scrubber_control_off_mtrl_alpha = 2131230896;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230897;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230898;

  public static final int abc_scrubber_primary_mtrl_alpha = 2131230899;

  public static final int abc_scrubber_track_mtrl_alpha = 2131230900;

  public static final int abc_seekbar_thumb_material = 2131230901;

  public static final int abc_seekbar_tick_mark_material = 2131230902;

  public static final int abc_seekbar_track_material = 2131230903;

  public static final int abc_spinner_mtrl_am_alpha = 2131230904;

  public static final int abc_spinner_textfield_background_material = 2131230905;

  public static final int abc_switch_thumb_material = 2131230906;

  public static final int abc_switch_track_mtrl_alpha = 2131230907;

  public static final int abc_tab_indicator_material = 2131230908;

  public static final int abc_tab_indicator_mtrl_alpha = 2131230909;

  public static final int abc_text_cursor_material = 2131230910;

  public static final int abc_text_select_handle_left_mtrl_dark = 2131230911;

  public static final int abc_text_select_handle_left_mtrl_light = 2131230912;

  public static final int abc_text_select_handle_middle_mtrl_dark = 2131230913;

  public static final int abc_text_select_handle_middle_mtrl_light = 2131230914;

  public static final int abc_text_select_handle_right_mtrl_dark = 2131230915;

  public static final int abc_text_select_handle_right_mtrl_light = 2131230916;

  public static final int abc_textfield_activated_mtrl_alpha = 2131230917;

  public static final int abc_textfield_default_mtrl_alpha = 2131230918;

  public static final int abc_textfield_search_activated_mtrl_alpha = 2131230919;

  public static final int abc_textfield_search_default_mtrl_alpha = 2131230920;

  public static final int abc_textfield_search_material = 2131230921;

  public static final int abc_vector_test = 2131230922;

  /**
   * The value jumps from 2131230922 on the line above to 2131230973 here, a gap of 51. This is
   * further proof that the constants are not dense indexes.
   */
  public static final int bg_head = 2131230973;

  public static final int btn_close_n = 2131231036;

  public static final int btn_close_p = 2131231037;

  public static final int call_layer_bg = 2131231117;

  public static final int camera_frame = 2131231120;

  public static final int common_cmt = 2131231132;

  public static final int common_cmt1 = 2131231133;

  public static final int common_pointer = 2131231153;

  public static final int confirm = 2131231155;

  public static final int dgb_mc_a00040_textbox = 2131231163;

  public static final int dgb_mc_b00010_timeinfobg = 2131231166;

  public static final int dgb_mc_b00020_photoguide = 2131231167;

  public static final int notification_action_background = 2131231601;

  public static final int notification_bg = 2131231602;

  public static final int notification_bg_low = 2131231603;

  public static final int notification_bg_low_normal = 2131231604;

  public static final int notification_bg_low_pressed = 2131231605;

  public static final int notification_bg_normal = 2131231606;

  public static final int notification_bg_normal_pressed = 2131231607;

  public static final int notification_icon_background = 2131231608;

  public static final int notification_template_icon_bg = 2131231609;

  public static final int notification_template_icon_low_bg = 2131231610;

  public static final int notification_tile_bg = 2131231611;

  public static final int notify_panel_notification_icon_bg = 2131231612;

  public static final int photo_close = 2131231620;

  public static final int pic0 = 2131231621;

  public static final int poto_bu = 2131231630;

  public static final int retry = 2131231731;

  public static final int tooltip_frame_dark = 2131231841;

  public static final int tooltip_frame_light = 2131231842;

  /**
   * The rising run starts again here. close_button is 2131231129, lower than tooltip_frame_light
   * at 2131231842 just above, so code that needs these values in sorted order has to sort them
   * itself.
   */
  public static final int close_button = 2131231129;

  public static final int dgb_mc_a00060_button01 = 2131231164;

  public static final int dgb_mc_a00070_button02 = 2131231165;

  /**
   * search_box_green and search_box_green_ are two separate constants, 2131231752 and 2131231753.
   * The trailing underscore is part of the name, so dropping or adding it still compiles but
   * selects the other drawable.
   */
  public static final int search_box_green = 2131231752;

  public static final int search_box_green_ = 2131231753;

  public static final int search_box_red = 2131231754;
}
