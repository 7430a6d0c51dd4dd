package com.qualalia.filemanager;

public final class R {
    /**
     * Table of layout resource IDs. Every value shares the top byte 0x7f and the type byte 0x0c. The
     * low 16 bits are an entry index that runs from 0 in character order of the names with no gaps.
     * Each field is a static final int with a constant initializer, so Java copies the number into
     * every class compiled against it. If these values change, every caller must be recompiled with
     * them or it keeps the old IDs.
     */
    public static final class layout {
        /**
         * Names that start with an underscore come before letters because '_' (0x5F) sorts below 'a'
         * (0x61). That is why these three take indices 0, 1 and 2, ahead of every abc_ entry.
         */
        public static final int _loading_layout_empty = 0x7f0c0000;
        public static final int _loading_layout_error = 0x7f0c0001;
        public static final int _loading_layout_loading = 0x7f0c0002;
        /**
         * The abc_ block starts at index 3, right after the three underscore names, and runs without
         * gaps.
         */
        public static final int abc_action_bar_title_item = 0x7f0c0003;
        public static final int abc_action_bar_up_container = 0x7f0c0004;
        public static final int abc_action_menu_item_layout = 0x7f0c0005;
        public static final int abc_action_menu_layout = 0x7f0c0006;
        public static final int abc_action_mode_bar = 0x7f0c0007;
        public static final int abc_action_mode_close_item_material = 0x7f0c0008;
        public static final int abc_activity_chooser_view = 0x7f0c0009;
        /**
         * Indices are hexadecimal, so index 10 is 0x000a and directly follows 0x0009.
         */
        public static final int abc_activity_chooser_view_list_item = 0x7f0c000a;
        public static final int abc_alert_dialog_button_bar_material = 0x7f0c000b;
        public static final int abc_alert_dialog_material = 0x7f0c000c;
        public static final int abc_alert_dialog_title_material = 0x7f0c000d;
        public static final int abc_cascading_menu_item_layout = 0x7f0c000e;
        public static final int abc_dialog_title_material = 0x7f0c000f;
        public static final int abc_expanded_menu_layout = 0x7f0c0010;
        public static final int abc_list_menu_item_checkbox = 0x7f0c0011;
        public static final int abc_list_menu_item_icon = 0x7f0c0012;
        public static final int abc_list_menu_item_layout = 0x7f0c0013;
        public static final int abc_list_menu_item_radio = 0x7f0c0014;
        public static final int abc_popup_menu_header_item_layout = 0x7f0c0015;
        public static final int abc_popup_menu_item_layout = 0x7f0c0016;
        public static final int abc_screen_content_include = 0x7f0c0017;
        public static final int abc_screen_simple = 0x7f0c0018;
        public static final int abc_screen_simple_overlay_action_mode = 0x7f0c0019;
        public static final int abc_screen_toolbar = 0x7f0c001a;
        public static final int abc_search_dropdown_item_icons_2line = 0x7f0c001b;
        public static final int abc_search_view = 0x7f0c001c;
        public static final int abc_select_dialog_material = 0x7f0c001d;
        /**
         * Worked example of the index rule: abc_tooltip is the 31st name, so its index is 30, or 0x1e.
         * That gives 0x7f0c0000 + 0x1e = 0x7f0c001e.
         */
        public static final int abc_tooltip = 0x7f0c001e;
        public static final int accessibility_guide_float_window_layout = 0x7f0c001f;
        public static final int activity_about = 0x7f0c0020;
        /**
         * A name that is a prefix of another sorts first, so activity_about takes 0x20 and
         * activity_about2 takes the next slot, 0x21.
         */
        public static final int activity_about2 = 0x7f0c0021;
        public static final int activity_api = 0x7f0c0022;
        public static final int activity_apk_manager = 0x7f0c0023;
        public static final int activity_calculator = 0x7f0c0024;
        public static final int activity_contact_u_s = 0x7f0c0025;
        public static final int activity_drawer = 0x7f0c0026;
        public static final int activity_forget_password = 0x7f0c0027;
        public static final int activity_home = 0x7f0c0028;
        public static final int activity_luancher = 0x7f0c0029;
        public static final int activity_main = 0x7f0c002a;
        public static final int activity_memory_manager = 0x7f0c002b;
        public static final int activity_move_photo = 0x7f0c002c;
        public static final int activity_music_manager = 0x7f0c002d;
        public static final int activity_native = 0x7f0c002e;
        public static final int activity_password_protection = 0x7f0c002f;
        public static final int activity_password_protection_sms = 0x7f0c0030;
        public static final int activity_pic = 0x7f0c0031;
        public static final int activity_picture_detail = 0x7f0c0032;
        public static final int activity_picture_manager = 0x7f0c0033;
        public static final int activity_privacy = 0x7f0c0034;
        public static final int activity_question = 0x7f0c0035;
        public static final int activity_question_detail = 0x7f0c0036;
        public static final int activity_retrieve_password = 0x7f0c0037;
        public static final int activity_retrieve_password_sms = 0x7f0c0038;
        public static final int activity_select_icon = 0x7f0c0039;
        public static final int activity_setting = 0x7f0c003a;
        public static final int activity_splash = 0x7f0c003b;
        public static final int activity_storage = 0x7f0c003c;
        public static final int activity_wave = 0x7f0c003d;
        public static final int album_picture_list = 0x7f0c003e;
        public static final int anythink_myoffer_activity_ad = 0x7f0c003f;
        /**
         * Digits compare as characters, not as numbers. "300x250" comes before "320x50" because '0' <
         * '2' at the second character, and "320x50" comes before "320x90" because '5' < '9'.
         */
        public static final int anythink_myoffer_banner_ad_layout_300x250 = 0x7f0c0040;
        public static final int anythink_myoffer_banner_ad_layout_320x50 = 0x7f0c0041;
        public static final int anythink_myoffer_banner_ad_layout_320x90 = 0x7f0c0042;
        public static final int anythink_myoffer_banner_ad_layout_728x90 = 0x7f0c0043;
        public static final int anythink_myoffer_banner_ad_layout_pure_picture = 0x7f0c0044;
        public static final int anythink_myoffer_bottom_banner = 0x7f0c0045;
        public static final int anythink_myoffer_splash_ad_land_layout = 0x7f0c0046;
        public static final int anythink_myoffer_splash_ad_layout = 0x7f0c0047;
        public static final int anythink_plugin_banner_320x50 = 0x7f0c0048;
        public static final int anythink_plugin_banner_640x150 = 0x7f0c0049;
        public static final int anythink_plugin_banner_auto = 0x7f0c004a;
        public static final int anythink_plugin_splash_ad_layout = 0x7f0c004b;
        public static final int anythink_plugin_splash_view_layout = 0x7f0c004c;
        public static final int anythink_privace_policy_layout = 0x7f0c004d;
        public static final int appdownloader_notification_layout = 0x7f0c004e;
        public static final int content_question_detail = 0x7f0c004f;
        public static final int custom_dialog = 0x7f0c0050;
        public static final int custom_toolbar = 0x7f0c0051;
        public static final int design_bottom_navigation_item = 0x7f0c0052;
        public static final int design_bottom_sheet_dialog = 0x7f0c0053;
        public static final int design_layout_snackbar = 0x7f0c0054;
        public static final int design_layout_snackbar_include = 0x7f0c0055;
        public static final int design_layout_tab_icon = 0x7f0c0056;
        public static final int design_layout_tab_text = 0x7f0c0057;
        public static final int design_menu_item_action_area = 0x7f0c0058;
        public static final int design_navigation_item = 0x7f0c0059;
        public static final int design_navigation_item_header = 0x7f0c005a;
        public static final int design_navigation_item_separator = 0x7f0c005b;
        public static final int design_navigation_item_subheader = 0x7f0c005c;
        public static final int design_navigation_menu = 0x7f0c005d;
        public static final int design_navigation_menu_item = 0x7f0c005e;
        public static final int design_text_input_password_icon = 0x7f0c005f;
        public static final int dialog_directory_info = 0x7f0c0060;
        public static final int dialog_dustbin = 0x7f0c0061;
        public static final int dialog_exists = 0x7f0c0062;
        public static final int dialog_groupowner = 0x7f0c0063;
        public static final int dialog_md_colors = 0x7f0c0064;
        public static final int dialog_permissions = 0x7f0c0065;
        public static final int dialog_properties = 0x7f0c0066;
        public static final int dialog_properties_container = 0x7f0c0067;
        public static final int dialog_select_icon_success = 0x7f0c0068;
        public static final int directory_buttons = 0x7f0c0069;
        public static final int dlg_dislike_custom = 0x7f0c006a;
        /**
         * Single-word names sort by their full text like any other name, so edit falls between the
         * dlg_ and encryption_ entries.
         */
        public static final int edit = 0x7f0c006b;
        public static final int encryption_picture_preview = 0x7f0c006c;
        public static final int exo_list_divider = 0x7f0c006d;
        public static final int exo_playback_control_view = 0x7f0c006e;
        public static final int exo_player_control_view = 0x7f0c006f;
        public static final int exo_player_view = 0x7f0c0070;
        public static final int exo_simple_player_view = 0x7f0c0071;
        public static final int exo_track_selection_dialog = 0x7f0c0072;
        public static final int expand_button = 0x7f0c0073;
        public static final int file = 0x7f0c0074;
        public static final int fragment_app_manager = 0x7f0c0075;
        public static final int fragment_category = 0x7f0c0076;
        public static final int fragment_category_item = 0x7f0c0077;
        public static final int fragment_content = 0x7f0c0078;
        public static final int fragment_dashboard = 0x7f0c0079;
        public static final int fragment_file_manager = 0x7f0c007a;
        public static final int fragment_first = 0x7f0c007b;
        public static final int fragment_home = 0x7f0c007c;
        public static final int fragment_memory = 0x7f0c007d;
        public static final int fragment_notifications = 0x7f0c007e;
        public static final int fragment_picture_detail = 0x7f0c007f;
        public static final int fragment_second = 0x7f0c0080;
        public static final int fragment_smile_dialog = 0x7f0c0081;
        public static final int fragment_storage = 0x7f0c0082;
        public static final int fragment_storage_head = 0x7f0c0083;
        public static final int image_frame = 0x7f0c0084;
        public static final int include_toolbar = 0x7f0c0085;
        public static final int item_album = 0x7f0c0086;
        public static final int item_app_manager = 0x7f0c0087;
        public static final int item_browserlist = 0x7f0c0088;
        public static final int item_category_bottom = 0x7f0c0089;
        public static final int item_common_question = 0x7f0c008a;
        public static final int item_image = 0x7f0c008b;
        public static final int item_junk_child = 0x7f0c008c;
        public static final int item_junk_type = 0x7f0c008d;
        public static final int item_md_colors = 0x7f0c008e;
        public static final int item_memory_list = 0x7f0c008f;
        public static final int item_music = 0x7f0c0090;
        public static final int item_picture = 0x7f0c0091;
        public static final int item_select_icon = 0x7f0c0092;
        public static final int jz_dialog_brightness = 0x7f0c0093;
        public static final int jz_dialog_progress = 0x7f0c0094;
        public static final int jz_dialog_volume = 0x7f0c0095;
        public static final int jz_layout_clarity = 0x7f0c0096;
        public static final int jz_layout_clarity_item = 0x7f0c0097;
        public static final int jz_layout_standard_mp3 = 0x7f0c0098;
        public static final int jz_layout_std = 0x7f0c0099;
        public static final int layout_dustbin = 0x7f0c009a;
        public static final int layout_std_speed = 0x7f0c009b;
        public static final int layout_std_with_share_button = 0x7f0c009c;
        public static final int loading_alert = 0x7f0c009d;
        public static final int loading_dialog_view = 0x7f0c009e;
        public static final int md_dialog_basic = 0x7f0c009f;
        public static final int md_dialog_basic_check = 0x7f0c00a0;
        public static final int md_dialog_colorchooser = 0x7f0c00a1;
        public static final int md_dialog_custom = 0x7f0c00a2;
        public static final int md_dialog_input = 0x7f0c00a3;
        public static final int md_dialog_input_check = 0x7f0c00a4;
        public static final int md_dialog_list = 0x7f0c00a5;
        public static final int md_dialog_list_check = 0x7f0c00a6;
        public static final int md_dialog_progress = 0x7f0c00a7;
        public static final int md_dialog_progress_indeterminate = 0x7f0c00a8;
        public static final int md_dialog_progress_indeterminate_horizontal = 0x7f0c00a9;
        public static final int md_listitem = 0x7f0c00aa;
        public static final int md_listitem_multichoice = 0x7f0c00ab;
        public static final int md_listitem_singlechoice = 0x7f0c00ac;
        public static final int md_preference_custom = 0x7f0c00ad;
        public static final int md_simplelist_item = 0x7f0c00ae;
        public static final int md_stub_actionbuttons = 0x7f0c00af;
        public static final int md_stub_colorchooser_custom = 0x7f0c00b0;
        public static final int md_stub_colorchooser_grid = 0x7f0c00b1;
        public static final int md_stub_inputpref = 0x7f0c00b2;
        public static final int md_stub_progress = 0x7f0c00b3;
        public static final int md_stub_progress_indeterminate = 0x7f0c00b4;
        public static final int md_stub_progress_indeterminate_horizontal = 0x7f0c00b5;
        public static final int md_stub_titleframe = 0x7f0c00b6;
        public static final int md_stub_titleframe_lesspadding = 0x7f0c00b7;
        public static final int mintegral_bt_container = 0x7f0c00b8;
        public static final int mintegral_interstitial_activity = 0x7f0c00b9;
        public static final int mintegral_jscommon_authoritylayout = 0x7f0c00ba;
        public static final int mintegral_more_offer_activity = 0x7f0c00bb;
        public static final int mintegral_nativex_fullbasescreen = 0x7f0c00bc;
        public static final int mintegral_nativex_fullscreen_top = 0x7f0c00bd;
        public static final int mintegral_nativex_mtgmediaview = 0x7f0c00be;
        public static final int mintegral_nativex_playerview = 0x7f0c00bf;
        public static final int mintegral_playercommon_player_view = 0x7f0c00c0;
        public static final int mintegral_reward_activity_video_templete = 0x7f0c00c1;
        public static final int mintegral_reward_activity_video_templete_transparent = 0x7f0c00c2;
        public static final int mintegral_reward_clickable_cta = 0x7f0c00c3;
        public static final int mintegral_reward_endcard_h5 = 0x7f0c00c4;
        public static final int mintegral_reward_endcard_native_hor = 0x7f0c00c5;
        public static final int mintegral_reward_endcard_native_land = 0x7f0c00c6;
        public static final int mintegral_reward_endcard_vast = 0x7f0c00c7;
        public static final int mintegral_reward_videoview_item = 0x7f0c00c8;
        public static final int mintegral_video_common_alertview = 0x7f0c00c9;
        /**
         * Ordering is per character across the whole name. mtrl_ follows every mintegral_ entry
         * because 't' sorts after 'i' at the second character.
         */
        public static final int mtrl_layout_snackbar = 0x7f0c00ca;
        public static final int mtrl_layout_snackbar_include = 0x7f0c00cb;
        public static final int native_ad_item = 0x7f0c00cc;
        public static final int notification_action = 0x7f0c00cd;
        public static final int notification_action_tombstone = 0x7f0c00ce;
        public static final int notification_media_action = 0x7f0c00cf;
        public static final int notification_media_cancel_action = 0x7f0c00d0;
        public static final int notification_template_big_media = 0x7f0c00d1;
        public static final int notification_template_big_media_custom = 0x7f0c00d2;
        public static final int notification_template_big_media_narrow = 0x7f0c00d3;
        public static final int notification_template_big_media_narrow_custom = 0x7f0c00d4;
        public static final int notification_template_custom_big = 0x7f0c00d5;
        public static final int notification_template_icon_group = 0x7f0c00d6;
        public static final int notification_template_lines_media = 0x7f0c00d7;
        public static final int notification_template_media = 0x7f0c00d8;
        public static final int notification_template_media_custom = 0x7f0c00d9;
        public static final int notification_template_part_chronometer = 0x7f0c00da;
        public static final int notification_template_part_time = 0x7f0c00db;
        public static final int picture_activity_external_preview = 0x7f0c00dc;
        public static final int picture_activity_video_play = 0x7f0c00dd;
        public static final int picture_album_folder_item = 0x7f0c00de;
        public static final int picture_album_window_folder = 0x7f0c00df;
        public static final int picture_alert_dialog = 0x7f0c00e0;
        public static final int picture_audio_dialog = 0x7f0c00e1;
        public static final int picture_camera_view = 0x7f0c00e2;
        public static final int picture_dialog_camera_selected = 0x7f0c00e3;
        public static final int picture_empty = 0x7f0c00e4;
        public static final int picture_image_grid_item = 0x7f0c00e5;
        public static final int picture_image_preview = 0x7f0c00e6;
        public static final int picture_item_camera = 0x7f0c00e7;
        public static final int picture_play_audio = 0x7f0c00e8;
        public static final int picture_preview = 0x7f0c00e9;
        public static final int picture_preview_title_bar = 0x7f0c00ea;
        public static final int picture_prompt_dialog = 0x7f0c00eb;
        public static final int picture_selector = 0x7f0c00ec;
        public static final int picture_title_bar = 0x7f0c00ed;
        public static final int picture_wechat_preview_gallery = 0x7f0c00ee;
        public static final int picture_wechat_style_preview = 0x7f0c00ef;
        public static final int picture_wechat_style_preview_title_bar = 0x7f0c00f0;
        public static final int picture_wechat_style_selector = 0x7f0c00f1;
        public static final int picture_wechat_style_title_bar = 0x7f0c00f2;
        public static final int picture_wind_base_dialog = 0x7f0c00f3;
        public static final int picture_window_folder = 0x7f0c00f4;
        public static final int preference = 0x7f0c00f5;
        public static final int preference_category = 0x7f0c00f6;
        public static final int preference_category_material = 0x7f0c00f7;
        public static final int preference_dialog_edittext = 0x7f0c00f8;
        public static final int preference_dropdown = 0x7f0c00f9;
        public static final int preference_dropdown_material = 0x7f0c00fa;
        public static final int preference_information = 0x7f0c00fb;
        public static final int preference_information_material = 0x7f0c00fc;
        public static final int preference_list_fragment = 0x7f0c00fd;
        public static final int preference_material = 0x7f0c00fe;
        public static final int preference_recyclerview = 0x7f0c00ff;
        /**
         * The entry index is 16 bits wide, so moving from 0x00ff to 0x0100 carries only within the low
         * half. The type byte 0x0c is unchanged.
         */
        public static final int preference_widget_checkbox = 0x7f0c0100;
        public static final int preference_widget_seekbar = 0x7f0c0101;
        public static final int preference_widget_seekbar_material = 0x7f0c0102;
        public static final int preference_widget_switch = 0x7f0c0103;
        public static final int preference_widget_switch_compat = 0x7f0c0104;
        public static final int progress = 0x7f0c0105;
        /**
         * Prefix rule again: progress takes 0x0105 and progress_test takes 0x0106.
         */
        public static final int progress_test = 0x7f0c0106;
        public static final int select_dialog_item_material = 0x7f0c0107;
        public static final int select_dialog_multichoice_material = 0x7f0c0108;
        public static final int select_dialog_singlechoice_material = 0x7f0c0109;
        public static final int settings_activity = 0x7f0c010a;
        public static final int support_simple_spinner_dropdown_item = 0x7f0c010b;
        public static final int switch_layout = 0x7f0c010c;
        public static final int toast_layout = 0x7f0c010d;
        public static final int toolbar_item = 0x7f0c010e;
        public static final int tt_activity_full_video = 0x7f0c010f;
        /**
         * "new_bar_3_style" precedes "newstyle" because, after the shared "new", '_' (0x5F) sorts
         * below 's' (0x73).
         */
        public static final int tt_activity_full_video_new_bar_3_style = 0x7f0c0110;
        public static final int tt_activity_full_video_newstyle = 0x7f0c0111;
        public static final int tt_activity_reward_and_full_video_bar = 0x7f0c0112;
        public static final int tt_activity_reward_and_full_video_new_bar = 0x7f0c0113;
        public static final int tt_activity_reward_video_newstyle = 0x7f0c0114;
        public static final int tt_activity_rewardvideo = 0x7f0c0115;
        public static final int tt_activity_rewardvideo_new_bar_3_style = 0x7f0c0116;
        public static final int tt_activity_ttlandingpage = 0x7f0c0117;
        public static final int tt_activity_ttlandingpage_playable = 0x7f0c0118;
        public static final int tt_activity_videolandingpage = 0x7f0c0119;
        public static final int tt_app_detail_dialog = 0x7f0c011a;
        public static final int tt_app_detail_full_dialog = 0x7f0c011b;
        public static final int tt_app_detail_full_dialog_list_head = 0x7f0c011c;
        public static final int tt_app_detail_listview_item = 0x7f0c011d;
        public static final int tt_app_privacy_dialog = 0x7f0c011e;
        public static final int tt_backup_ad = 0x7f0c011f;
        /**
         * tt_backup_ad1 follows tt_backup_ad by the prefix rule, and ad2 follows ad1 by digit order.
         */
        public static final int tt_backup_ad1 = 0x7f0c0120;
        public static final int tt_backup_ad2 = 0x7f0c0121;
        public static final int tt_backup_banner_layout1 = 0x7f0c0122;
        public static final int tt_backup_banner_layout2 = 0x7f0c0123;
        public static final int tt_backup_banner_layout3 = 0x7f0c0124;
        public static final int tt_backup_draw = 0x7f0c0125;
        public static final int tt_backup_feed_horizontal = 0x7f0c0126;
        public static final int tt_backup_feed_img_group = 0x7f0c0127;
        public static final int tt_backup_feed_img_small = 0x7f0c0128;
        public static final int tt_backup_feed_vertical = 0x7f0c0129;
        public static final int tt_backup_feed_video = 0x7f0c012a;
        public static final int tt_backup_full_reward = 0x7f0c012b;
        public static final int tt_backup_insert_layout1 = 0x7f0c012c;
        public static final int tt_backup_insert_layout2 = 0x7f0c012d;
        public static final int tt_backup_insert_layout3 = 0x7f0c012e;
        public static final int tt_browser_download_layout = 0x7f0c012f;
        public static final int tt_browser_titlebar = 0x7f0c0130;
        public static final int tt_browser_titlebar_for_dark = 0x7f0c0131;
        public static final int tt_common_download_dialog = 0x7f0c0132;
        public static final int tt_custom_dailog_layout = 0x7f0c0133;
        public static final int tt_dialog_listview_item = 0x7f0c0134;
        public static final int tt_dislike_comment_layout = 0x7f0c0135;
        public static final int tt_dislike_dialog_layout = 0x7f0c0136;
        public static final int tt_dislike_dialog_layout1 = 0x7f0c0137;
        public static final int tt_dislike_dialog_layout2 = 0x7f0c0138;
        public static final int tt_dislike_flowlayout_tv = 0x7f0c0139;
        public static final int tt_insert_ad_layout = 0x7f0c013a;
        public static final int tt_install_dialog_layout = 0x7f0c013b;
        public static final int tt_native_video_ad_view = 0x7f0c013c;
        public static final int tt_native_video_img_cover_layout = 0x7f0c013d;
        public static final int tt_playable_loading_layout = 0x7f0c013e;
        public static final int tt_splash_view = 0x7f0c013f;
        public static final int tt_top_full_1 = 0x7f0c0140;
        public static final int tt_top_reward_1 = 0x7f0c0141;
        public static final int tt_top_reward_dislike_2 = 0x7f0c0142;
        public static final int tt_video_ad_cover_layout = 0x7f0c0143;
        public static final int tt_video_detail_layout = 0x7f0c0144;
        public static final int tt_video_draw_btn_layout = 0x7f0c0145;
        public static final int tt_video_play_layout_for_live = 0x7f0c0146;
        public static final int tt_video_traffic_tip = 0x7f0c0147;
        public static final int tt_video_traffic_tips_layout = 0x7f0c0148;
        /**
         * Every tt_ name sorts before every ttdownloader_ name because, at the third character, '_' is
         * lower than 'd'.
         */
        public static final int ttdownloader_dialog_apk_install_guide = 0x7f0c0149;
        public static final int ttdownloader_dialog_reserve_wifi = 0x7f0c014a;
        public static final int ttdownloader_layout_install_hijack_huawei = 0x7f0c014b;
        public static final int ttdownloader_layout_install_hijack_kllk = 0x7f0c014c;
        public static final int ttdownloader_layout_install_hijack_vivo = 0x7f0c014d;
        public static final int ttdownloader_layout_install_hijack_xiaomi = 0x7f0c014e;
        public static final int ucrop_activity_photobox = 0x7f0c014f;
        public static final int ucrop_aspect_ratio = 0x7f0c0150;
        public static final int ucrop_controls = 0x7f0c0151;
        public static final int ucrop_layout_rotate_wheel = 0x7f0c0152;
        public static final int ucrop_layout_scale_wheel = 0x7f0c0153;
        public static final int ucrop_picture_gf_adapter_edit_list = 0x7f0c0154;
        public static final int ucrop_view = 0x7f0c0155;
        public static final int view_global_menu_header = 0x7f0c0156;
        /**
         * Last entry: index 0x157 is 343, so the table holds 344 layouts. With contiguous numbering, a
         * new name that sorts before an existing one would shift that entry and every later one up by
         * one. Callers therefore must not hold these numbers as literals.
         */
        public static final int wrap = 0x7f0c0157;

        /**
         * Public no-argument constructor on a class that holds only constants. No instance state
         * exists, so all access goes through the static fields.
         */
        public layout() {
        }
    }

    /**
     * Menu resource IDs use type byte 0x0d. Entries are indexed from 0 in name order, so
     * ucrop_menu_activity, the 11th name, is 0x0a.
     */
    public static final class menu {
        public static final int actionmode = 0x7f0d0000;
        public static final int bottom_nav_menu = 0x7f0d0001;
        public static final int category_actionmode = 0x7f0d0002;
        public static final int drawer_menu = 0x7f0d0003;
        public static final int main = 0x7f0d0004;
        public static final int menu_ablum = 0x7f0d0005;
        public static final int menu_category = 0x7f0d0006;
        public static final int menu_main = 0x7f0d0007;
        public static final int op_album_menu = 0x7f0d0008;
        public static final int op_menu = 0x7f0d0009;
        public static final int ucrop_menu_activity = 0x7f0d000a;

        public menu() {
        }
    }

    /**
     * Type byte 0x0e. The two entries take indices 0 and 1 in name order.
     */
    public static final class mipmap {
        public static final int ic_launcher = 0x7f0e0000;
        public static final int icon_app_logo = 0x7f0e0001;

        public mipmap() {
        }
    }

    /**
     * Type byte 0x0f. mobile_navigation sorts before nav_graph, so it holds index 0.
     */
    public static final class navigation {
        public static final int mobile_navigation = 0x7f0f0000;
        public static final int nav_graph = 0x7f0f0001;

        public navigation() {
        }
    }

    /**
     * Type byte 0x10. keep takes index 0 because it sorts before picture_music.
     */
    public static final class raw {
        public static final int keep = 0x7f100000;
        public static final int picture_music = 0x7f100001;

        public raw() {
        }
    }

    /**
     * XML resource IDs use type byte 0x14, and indices run from 0 to 0x0e across 15 names. file_paths
     * (0x05) precedes filepaths (0x06) because '_' sorts below 'p'.
     */
    public static final class xml {
        public static final int accessible_service_config = 0x7f140000;
        public static final int anythink_bk_gdt_file_path = 0x7f140001;
        public static final int anythink_bk_mtg_file_path = 0x7f140002;
        public static final int anythink_bk_tt_file_path = 0x7f140003;
        public static final int anythink_file_paths = 0x7f140004;
        public static final int file_paths = 0x7f140005;
        public static final int filepaths = 0x7f140006;
        public static final int gdt_file_path = 0x7f140007;
        public static final int jz_network_security_config = 0x7f140008;
        public static final int mtg_provider_paths = 0x7f140009;
        public static final int network_config = 0x7f14000a;
        public static final int network_security_config = 0x7f14000b;
        public static final int root_preferences = 0x7f14000c;
        public static final int setting = 0x7f14000d;
        public static final int tt_file_paths = 0x7f14000e;

        public xml() {
        }
    }
}
