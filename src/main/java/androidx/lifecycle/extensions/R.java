package androidx.lifecycle.extensions;

public final class R {
    private R() {
    }

    public static final class anim {
        private anim() {
        }

        public static int fragment_fast_out_extra_slow_in = 2130772014;
    }

    public static final class attr {
        private attr() {
        }

        public static int alpha = 2130968634;
        public static int font = 2130969152;
        public static int fontProviderAuthority = 2130969154;
        public static int fontProviderCerts = 2130969155;
        public static int fontProviderFetchStrategy = 2130969156;
        public static int fontProviderFetchTimeout = 2130969157;
        public static int fontProviderPackage = 2130969158;
        public static int fontProviderQuery = 2130969159;
        public static int fontStyle = 2130969161;
        public static int fontVariationSettings = 2130969162;
        public static int fontWeight = 2130969163;
        public static int ttcIndex = 2130970031;
    }

    public static final class color {
        private color() {
        }

        public static int notification_action_color_filter = 2131100524;
        public static int notification_icon_bg_color = 2131100525;
        public static int ripple_material_light = 2131100550;
        public static int secondary_text_default_material_light = 2131100554;
    }

    public static final class dimen {
        private dimen() {
        }

        public static int compat_button_inset_horizontal_material = 2131165333;
        public static int compat_button_inset_vertical_material = 2131165334;
        public static int compat_button_padding_horizontal_material = 2131165335;
        public static int compat_button_padding_vertical_material = 2131165336;
        public static int compat_control_corner_material = 2131165337;
        public static int compat_notification_large_icon_max_height = 2131165338;
        public static int compat_notification_large_icon_max_width = 2131165339;
        public static int notification_action_icon_size = 2131166060;
        public static int notification_action_text_size = 2131166061;
        public static int notification_big_circle_margin = 2131166062;
        public static int notification_content_margin_start = 2131166063;
        public static int notification_large_icon_height = 2131166064;
        public static int notification_large_icon_width = 2131166065;
        public static int notification_main_column_padding_top = 2131166066;
        public static int notification_media_narrow_margin = 2131166067;
        public static int notification_right_icon_size = 2131166068;
        public static int notification_right_side_padding_top = 2131166069;
        public static int notification_small_icon_background_padding = 2131166070;
        public static int notification_small_icon_size_as_large = 2131166071;
        public static int notification_subtext_size = 2131166072;
        public static int notification_top_pad = 2131166073;
        public static int notification_top_pad_large_text = 2131166074;
    }

    public static final class drawable {
        private drawable() {
        }

        public static int notification_action_background = 2131231580;
        public static int notification_bg = 2131231581;
        public static int notification_bg_low = 2131231582;
        public static int notification_bg_low_normal = 2131231583;
        public static int notification_bg_low_pressed = 2131231584;
        public static int notification_bg_normal = 2131231585;
        public static int notification_bg_normal_pressed = 2131231586;
        public static int notification_icon_background = 2131231587;
        public static int notification_template_icon_bg = 2131231589;
        public static int notification_template_icon_low_bg = 2131231590;
        public static int notification_tile_bg = 2131231591;
        public static int notify_panel_notification_icon_bg = 2131231592;
    }

    public static final class id {
        private id() {
        }

        public static int accessibility_action_clickable_span = 2131361809;
        public static int accessibility_custom_action_0 = 2131361810;
        public static int accessibility_custom_action_1 = 2131361811;
        public static int accessibility_custom_action_10 = 2131361812;
        public static int accessibility_custom_action_11 = 2131361813;
        public static int accessibility_custom_action_12 = 2131361814;
        public static int accessibility_custom_action_13 = 2131361815;
        public static int accessibility_custom_action_14 = 2131361816;
        public static int accessibility_custom_action_15 = 2131361817;
        public static int accessibility_custom_action_16 = 2131361818;
        public static int accessibility_custom_action_17 = 2131361819;
        public static int accessibility_custom_action_18 = 2131361820;
        public static int accessibility_custom_action_19 = 2131361821;
        public static int accessibility_custom_action_2 = 2131361822;
        public static int accessibility_custom_action_20 = 2131361823;
        public static int accessibility_custom_action_21 = 2131361824;
        public static int accessibility_custom_action_22 = 2131361825;
        public static int accessibility_custom_action_23 = 2131361826;
        public static int accessibility_custom_action_24 = 2131361827;
        public static int accessibility_custom_action_25 = 2131361828;
        public static int accessibility_custom_action_26 = 2131361829;
        public static int accessibility_custom_action_27 = 2131361830;
        public static int accessibility_custom_action_28 = 2131361831;
        public static int accessibility_custom_action_29 = 2131361832;
        public static int accessibility_custom_action_3 = 2131361833;
        public static int accessibility_custom_action_30 = 2131361834;
        public static int accessibility_custom_action_31 = 2131361835;
        public static int accessibility_custom_action_4 = 2131361836;
        public static int accessibility_custom_action_5 = 2131361837;
        public static int accessibility_custom_action_6 = 2131361838;
        public static int accessibility_custom_action_7 = 2131361839;
        public static int accessibility_custom_action_8 = 2131361840;
        public static int accessibility_custom_action_9 = 2131361841;
        public static int action_container = 2131361855;
        public static int action_divider = 2131361857;
        public static int action_image = 2131361858;
        public static int action_text = 2131361865;
        public static int actions = 2131361866;
        public static int async = 2131361905;
        public static int blocking = 2131361990;
        public static int chronometer = 2131362227;
        public static int dialog_button = 2131362634;
        public static int forever = 2131362899;
        public static int fragment_container_view_tag = 2131362902;
        public static int icon = 2131362996;
        public static int icon_group = 2131363014;
        public static int info = 2131363093;
        public static int italic = 2131363110;
        public static int line1 = 2131363318;
        public static int line3 = 2131363320;
        public static int normal = 2131363576;
        public static int notification_background = 2131363579;
        public static int notification_main_column = 2131363580;
        public static int notification_main_column_container = 2131363581;
        public static int right_icon = 2131363866;
        public static int right_side = 2131363867;
        public static int tag_accessibility_actions = 2131364133;
        public static int tag_accessibility_clickable_spans = 2131364134;
        public static int tag_accessibility_heading = 2131364135;
        public static int tag_accessibility_pane_title = 2131364136;
        public static int tag_screen_reader_focusable = 2131364140;
        public static int tag_transition_group = 2131364142;
        public static int tag_unhandled_key_event_manager = 2131364143;
        public static int tag_unhandled_key_listeners = 2131364144;
        public static int text = 2131364155;
        public static int text2 = 2131364157;
        public static int time = 2131364234;
        public static int title = 2131364237;
        public static int visible_removing_fragment_view_tag = 2131364720;
    }

    public static final class integer {
        private integer() {
        }

        public static int status_bar_notification_info_maxnum = 2131427398;
    }

    public static final class layout {
        private layout() {
        }

        public static int custom_dialog = 2131558476;
        public static int notification_action = 2131558654;
        public static int notification_action_tombstone = 2131558655;
        public static int notification_template_custom_big = 2131558662;
        public static int notification_template_icon_group = 2131558663;
        public static int notification_template_part_chronometer = 2131558667;
        public static int notification_template_part_time = 2131558668;
    }

    public static final class string {
        private string() {
        }

        public static int status_bar_notification_info_overflow = 2131952871;
    }

    public static final class style {
        private style() {
        }

        public static int TextAppearance_Compat_Notification = 2132017688;
        public static int TextAppearance_Compat_Notification_Info = 2132017689;
        public static int TextAppearance_Compat_Notification_Line2 = 2132017691;
        public static int TextAppearance_Compat_Notification_Time = 2132017694;
        public static int TextAppearance_Compat_Notification_Title = 2132017696;
        public static int Widget_Compat_NotificationActionContainer = 2132018056;
        public static int Widget_Compat_NotificationActionText = 2132018057;
    }

    public static final class styleable {
        private styleable() {
        }

        public static int ColorStateListItem_alpha = 3;
        public static int ColorStateListItem_android_alpha = 1;
        public static int ColorStateListItem_android_color = 0;
        public static int ColorStateListItem_android_lStar = 2;
        public static int ColorStateListItem_lStar = 4;
        public static int FontFamilyFont_android_font = 0;
        public static int FontFamilyFont_android_fontStyle = 2;
        public static int FontFamilyFont_android_fontVariationSettings = 4;
        public static int FontFamilyFont_android_fontWeight = 1;
        public static int FontFamilyFont_android_ttcIndex = 3;
        public static int FontFamilyFont_font = 5;
        public static int FontFamilyFont_fontStyle = 6;
        public static int FontFamilyFont_fontVariationSettings = 7;
        public static int FontFamilyFont_fontWeight = 8;
        public static int FontFamilyFont_ttcIndex = 9;
        public static int FontFamily_fontProviderAuthority = 0;
        public static int FontFamily_fontProviderCerts = 1;
        public static int FontFamily_fontProviderFetchStrategy = 2;
        public static int FontFamily_fontProviderFetchTimeout = 3;
        public static int FontFamily_fontProviderPackage = 4;
        public static int FontFamily_fontProviderQuery = 5;
        public static int FontFamily_fontProviderSystemFontFamily = 6;
        public static int FragmentContainerView_android_name = 0;
        public static int FragmentContainerView_android_tag = 1;
        public static int Fragment_android_id = 1;
        public static int Fragment_android_name = 0;
        public static int Fragment_android_tag = 2;
        public static int GradientColorItem_android_color = 0;
        public static int GradientColorItem_android_offset = 1;
        public static int GradientColor_android_centerColor = 7;
        public static int GradientColor_android_centerX = 3;
        public static int GradientColor_android_centerY = 4;
        public static int GradientColor_android_endColor = 1;
        public static int GradientColor_android_endX = 10;
        public static int GradientColor_android_endY = 11;
        public static int GradientColor_android_gradientRadius = 5;
        public static int GradientColor_android_startColor = 0;
        public static int GradientColor_android_startX = 8;
        public static int GradientColor_android_startY = 9;
        public static int GradientColor_android_tileMode = 6;
        public static int GradientColor_android_type = 2;
        public static int[] ColorStateListItem = {
                16843173, 16843551, 16844359, 2130968634,
                2130969286
        };
        public static int[] FontFamily = {
                2130969154, 2130969155, 2130969156, 2130969157,
                2130969158, 2130969159, 2130969160
        };
        public static int[] FontFamilyFont = {
                16844082, 16844083, 16844095, 16844143,
                16844144, 2130969152, 2130969161, 2130969162,
                2130969163, 2130970031
        };
        public static int[] Fragment = {
                16842755, 16842960, 16842961
        };
        public static int[] FragmentContainerView = {
                16842755, 16842961
        };
        public static int[] GradientColor = {
                16843165, 16843166, 16843169, 16843170,
                16843171, 16843172, 16843265, 16843275,
                16844048, 16844049, 16844050, 16844051
        };
        public static int[] GradientColorItem = {
                16843173, 16844052
        };
    }
}
