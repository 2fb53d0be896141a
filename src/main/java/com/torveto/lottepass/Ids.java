/*
 * Holds int constants that name view and other resource ids, for code that looks elements up by
 * name. Every field is a static final literal, so the compiler copies its value into each caller,
 * and callers only see a change after they are recompiled. No two fields share a value, so they
 * can serve together as distinct case labels in a single switch.
 */
package com.torveto.lottepass;

/**
 * The class is final with only static fields, so it holds no instance state. Java still supplies
 * an implicit public constructor because none is declared.
 */
public final class Ids {
  /**
   * Up to wrap_content the values rise in declaration order, with gaps. For example,
   * action_divider is 2131296314 and the next field, action_image, is 2131296316. A neighbour's
   * value plus an offset therefore does not give the next id.
   */
  public static final int action_bar = 2131296305;

  public static final int action_bar_activity_content = 2131296306;

  public static final int action_bar_container = 2131296307;

  public static final int action_bar_root = 2131296308;

  public static final int action_bar_spinner = 2131296309;

  public static final int action_bar_subtitle = 2131296310;

  public static final int action_bar_title = 2131296311;

  public static final int action_container = 2131296312;

  public static final int action_context_bar = 2131296313;

  public static final int action_divider = 2131296314;

  public static final int action_image = 2131296316;

  public static final int action_menu_divider = 2131296317;

  public static final int action_menu_presenter = 2131296318;

  public static final int action_mode_bar = 2131296319;

  public static final int action_mode_bar_stub = 2131296320;

  public static final int action_mode_close_button = 2131296321;

  public static final int action_settings = 2131296323;

  public static final int action_text = 2131296324;

  public static final int actions = 2131296338;

  public static final int activity_chooser_view_content = 2131296339;

  public static final int add = 2131296340;

  public static final int alertTitle = 2131296344;

  public static final int async = 2131296361;

  public static final int auto_flash_off = 2131296364;

  public static final int auto_flash_on = 2131296365;

  public static final int blocking = 2131296426;

  public static final int bottom = 2131296428;

  /**
   * button1 through button4 happen to be consecutive, 2131296555 to 2131296558, but buttonPanel
   * jumps to 2131296561. Arithmetic that works inside this run fails right after it.
   */
  public static final int button1 = 2131296555;

  public static final int button2 = 2131296556;

  public static final int button3 = 2131296557;

  public static final int button4 = 2131296558;

  public static final int buttonPanel = 2131296561;

  public static final int buttons_layout = 2131296563;

  public static final int checkbox = 2131296611;

  public static final int chronometer = 2131296617;

  public static final int close = 2131296635;

  public static final int content = 2131296652;

  public static final int contentPanel = 2131296653;

  public static final int custom = 2131296666;

  public static final int customPanel = 2131296667;

  public static final int decor_content_parent = 2131296679;

  public static final int default_activity_button = 2131296680;

  public static final int edit_query = 2131296750;

  public static final int end = 2131296756;

  public static final int expand_activities_button = 2131296787;

  public static final int expanded_menu = 2131296788;

  public static final int flash_off = 2131296836;

  public static final int flash_on = 2131296837;

  public static final int forever = 2131296842;

  public static final int four_wheel = 2131296849;

  public static final int group_divider = 2131296891;

  public static final int guide_line_bottom_layout = 2131296903;

  public static final int guide_line_layout = 2131296904;

  public static final int guide_line_left_layout = 2131296905;

  public static final int guide_line_right_layout = 2131296906;

  public static final int guide_line_top_layout = 2131296907;

  public static final int home = 2131296923;

  public static final int icon = 2131296947;

  public static final int icon_group = 2131296949;

  public static final int image = 2131296960;

  public static final int info = 2131296990;

  public static final int italic = 2131296997;

  public static final int jumin = 2131297066;

  public static final int kind_text = 2131297072;

  public static final int left = 2131297087;

  /**
   * line1 is 2131297100 and line3 is 2131297102, and no field here holds 2131297101. So a value
   * lying between two fields need not belong to any constant in this class.
   */
  public static final int line1 = 2131297100;

  public static final int line3 = 2131297102;

  public static final int listMode = 2131297111;

  public static final int list_item = 2131297113;

  public static final int message = 2131297218;

  public static final int multiply = 2131297257;

  public static final int none = 2131297274;

  public static final int normal = 2131297275;

  public static final int notification_background = 2131297280;

  public static final int notification_main_column = 2131297281;

  public static final int notification_main_column_container = 2131297282;

  public static final int ocr = 2131297284;

  public static final int parentPanel = 2131297346;

  public static final int pause = 2131297350;

  public static final int photo_view_layout = 2131297370;

  public static final int progress_circular = 2131297425;

  public static final int progress_horizontal = 2131297426;

  public static final int radio = 2131297439;

  public static final int restart = 2131297455;

  public static final int result_value = 2131297461;

  public static final int result_value1 = 2131297462;

  public static final int right = 2131297489;

  public static final int right_icon = 2131297499;

  public static final int right_side = 2131297501;

  public static final int screen = 2131297535;

  public static final int scrollIndicatorDown = 2131297537;

  public static final int scrollIndicatorUp = 2131297538;

  public static final int scrollView = 2131297539;

  public static final int search_badge = 2131297557;

  public static final int search_bar = 2131297558;

  public static final int search_button = 2131297562;

  public static final int search_close_btn = 2131297564;

  public static final int search_edit_frame = 2131297566;

  public static final int search_go_btn = 2131297569;

  public static final int search_mag_icon = 2131297572;

  public static final int search_plate = 2131297574;

  public static final int search_src_text = 2131297579;

  public static final int search_voice_btn = 2131297584;

  public static final int select_dialog_listview = 2131297589;

  public static final int shortcut = 2131297603;

  public static final int spacer = 2131297636;

  public static final int split_action_bar = 2131297647;

  public static final int src_atop = 2131297651;

  public static final int src_in = 2131297652;

  public static final int src_over = 2131297653;

  public static final int start = 2131297657;

  public static final int submenuarrow = 2131297669;

  public static final int submit_area = 2131297671;

  public static final int tabMode = 2131297684;

  public static final int tag_transition_group = 2131297695;

  public static final int tag_unhandled_key_event_manager = 2131297696;

  public static final int tag_unhandled_key_listeners = 2131297697;

  public static final int text = 2131297708;

  public static final int text2 = 2131297710;

  public static final int textSpacerNoButtons = 2131297714;

  public static final int textSpacerNoTitle = 2131297715;

  public static final int time = 2131297742;

  public static final int title = 2131297752;

  public static final int titleDividerNoCustom = 2131297754;

  public static final int title_template = 2131297763;

  public static final int top = 2131297804;

  public static final int topPanel = 2131297806;

  public static final int two_wheel = 2131298033;

  public static final int uniform = 2131298046;

  public static final int up = 2131298049;

  public static final int wrap_content = 2131298109;

  /**
   * A second rising run starts here. big_box is 2131296422, well below wrap_content at 2131298109
   * on the line above, so this class is not sorted by value as a whole.
   */
  public static final int big_box = 2131296422;

  public static final int black = 2131296425;

  public static final int bottom_left_button = 2131296436;

  public static final int bottom_right_button = 2131296440;

  public static final int camera_button = 2131296565;

  public static final int density = 2131296681;

  public static final int dimension = 2131296701;

  public static final int exit_button = 2131296765;

  public static final int focus_box = 2131296838;

  public static final int guide_line = 2131296901;

  public static final int info_view = 2131296991;

  public static final int kind_layout = 2131297071;

  public static final int kind_title = 2131297073;

  public static final int msg_box = 2131297236;

  /**
   * photo_view (2131297369) and photo_view_layout (2131297370) differ by one and have similar
   * names. Picking the wrong one still compiles, so choose by the exact name.
   */
  public static final int photo_view = 2131297369;

  public static final int preview = 2131297408;

  public static final int result_text = 2131297460;

  public static final int title_layout = 2131297760;

  /**
   * title_text and title_txt are distinct ids, 2131297764 and 2131297765. The spelling decides
   * which element is meant.
   */
  public static final int title_text = 2131297764;

  public static final int title_txt = 2131297765;
}
