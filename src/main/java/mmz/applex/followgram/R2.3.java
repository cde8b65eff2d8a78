package mmz.applex.followgram;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;

/**
 * Every field is a static final int with a literal initializer, so it is a compile-time constant.
 * That lets callers use it in switch cases and as annotation arguments. Java also copies the
 * number into each caller at compile time, so after a value here changes, every class that reads
 * it must be recompiled or it keeps the old number.
 */
public final class R2 {

  /**
   * Each value follows the Android resource ID layout 0xPPTTEEEE: package byte, type byte, then a
   * 16-bit entry index. Every drawable here has package 0x7f and type 0x08, so the entries differ
   * only in the low 16 bits. The numbers must match the resource table packaged with the app. A
   * value that points past it or at another entry loads the wrong drawable or throws
   * Resources.NotFoundException.
   */
  public static final class drawable {
    @DrawableRes
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080006;
    @DrawableRes
    public static final int abc_action_bar_item_background_material = 0x7f080007;
    @DrawableRes
    public static final int abc_btn_borderless_material = 0x7f080008;
    @DrawableRes
    public static final int abc_btn_check_material = 0x7f080009;
    @DrawableRes
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000a;
    @DrawableRes
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000b;
    @DrawableRes
    public static final int abc_btn_colored_material = 0x7f08000c;
    @DrawableRes
    public static final int abc_btn_default_mtrl_shape = 0x7f08000d;
    @DrawableRes
    public static final int abc_btn_radio_material = 0x7f08000e;
    @DrawableRes
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f08000f;
    @DrawableRes
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080010;
    @DrawableRes
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080011;
    @DrawableRes
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080012;
    @DrawableRes
    public static final int abc_cab_background_internal_bg = 0x7f080013;
    @DrawableRes
    public static final int abc_cab_background_top_material = 0x7f080014;
    @DrawableRes
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f080015;
    @DrawableRes
    public static final int abc_control_background_material = 0x7f080016;
    @DrawableRes
    public static final int abc_dialog_material_background = 0x7f080017;
    @DrawableRes
    public static final int abc_edit_text_material = 0x7f080018;
    @DrawableRes
    public static final int abc_ic_ab_back_material = 0x7f080019;
    @DrawableRes
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001a;
    @DrawableRes
    public static final int abc_ic_clear_material = 0x7f08001b;
    @DrawableRes
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001c;
    @DrawableRes
    public static final int abc_ic_go_search_api_material = 0x7f08001d;
    @DrawableRes
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f08001e;
    @DrawableRes
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f08001f;
    @DrawableRes
    public static final int abc_ic_menu_overflow_material = 0x7f080020;
    @DrawableRes
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080021;
    @DrawableRes
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080022;
    @DrawableRes
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080023;
    @DrawableRes
    public static final int abc_ic_search_api_material = 0x7f080024;
    @DrawableRes
    public static final int abc_ic_star_black_16dp = 0x7f080025;
    @DrawableRes
    public static final int abc_ic_star_black_36dp = 0x7f080026;
    @DrawableRes
    public static final int abc_ic_star_black_48dp = 0x7f080027;
    @DrawableRes
    public static final int abc_ic_star_half_black_16dp = 0x7f080028;
    @DrawableRes
    public static final int abc_ic_star_half_black_36dp = 0x7f080029;
    @DrawableRes
    public static final int abc_ic_star_half_black_48dp = 0x7f08002a;
    @DrawableRes
    public static final int abc_ic_voice_search_api_material = 0x7f08002b;
    @DrawableRes
    public static final int abc_item_background_holo_dark = 0x7f08002c;
    @DrawableRes
    public static final int abc_item_background_holo_light = 0x7f08002d;
    @DrawableRes
    public static final int abc_list_divider_mtrl_alpha = 0x7f08002e;
    @DrawableRes
    public static final int abc_list_focused_holo = 0x7f08002f;
    @DrawableRes
    public static final int abc_list_longpressed_holo = 0x7f080030;
    @DrawableRes
    public static final int abc_list_pressed_holo_dark = 0x7f080031;
    @DrawableRes
    public static final int abc_list_pressed_holo_light = 0x7f080032;
    @DrawableRes
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f080033;
    @DrawableRes
    public static final int abc_list_selector_background_transition_holo_light = 0x7f080034;
    @DrawableRes
    public static final int abc_list_selector_disabled_holo_dark = 0x7f080035;
    @DrawableRes
    public static final int abc_list_selector_disabled_holo_light = 0x7f080036;
    @DrawableRes
    public static final int abc_list_selector_holo_dark = 0x7f080037;
    @DrawableRes
    public static final int abc_list_selector_holo_light = 0x7f080038;
    @DrawableRes
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080039;
    @DrawableRes
    public static final int abc_popup_background_mtrl_mult = 0x7f08003a;
    @DrawableRes
    public static final int abc_ratingbar_indicator_material = 0x7f08003b;
    @DrawableRes
    public static final int abc_ratingbar_material = 0x7f08003c;
    @DrawableRes
    public static final int abc_ratingbar_small_material = 0x7f08003d;
    @DrawableRes
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08003e;
    @DrawableRes
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08003f;
    @DrawableRes
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080040;
    @DrawableRes
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080041;
    @DrawableRes
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f080042;
    @DrawableRes
    public static final int abc_seekbar_thumb_material = 0x7f080043;
    @DrawableRes
    public static final int abc_seekbar_tick_mark_material = 0x7f080044;
    @DrawableRes
    public static final int abc_seekbar_track_material = 0x7f080045;
    @DrawableRes
    public static final int abc_spinner_mtrl_am_alpha = 0x7f080046;
    @DrawableRes
    public static final int abc_spinner_textfield_background_material = 0x7f080047;
    @DrawableRes
    public static final int abc_switch_thumb_material = 0x7f080048;
    @DrawableRes
    public static final int abc_switch_track_mtrl_alpha = 0x7f080049;
    @DrawableRes
    public static final int abc_tab_indicator_material = 0x7f08004a;
    @DrawableRes
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004b;
    @DrawableRes
    public static final int abc_text_cursor_material = 0x7f08004c;
    @DrawableRes
    public static final int abc_text_select_handle_left_mtrl_dark = 0x7f08004d;
    @DrawableRes
    public static final int abc_text_select_handle_left_mtrl_light = 0x7f08004e;
    @DrawableRes
    public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f08004f;
    @DrawableRes
    public static final int abc_text_select_handle_middle_mtrl_light = 0x7f080050;
    @DrawableRes
    public static final int abc_text_select_handle_right_mtrl_dark = 0x7f080051;
    @DrawableRes
    public static final int abc_text_select_handle_right_mtrl_light = 0x7f080052;
    @DrawableRes
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f080053;
    @DrawableRes
    public static final int abc_textfield_default_mtrl_alpha = 0x7f080054;
    @DrawableRes
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080055;
    @DrawableRes
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080056;
    @DrawableRes
    public static final int abc_textfield_search_material = 0x7f080057;
    @DrawableRes
    public static final int abc_vector_test = 0x7f080058;
    @DrawableRes
    public static final int about_us = 0x7f080059;
    @DrawableRes
    public static final int analytic = 0x7f08005a;
    @DrawableRes
    public static final int androidicon = 0x7f08005b;
    @DrawableRes
    public static final int app_icon = 0x7f08005c;
    @DrawableRes
    public static final int applex = 0x7f08005d;
    @DrawableRes
    public static final int applexlog = 0x7f08005e;
    @DrawableRes
    public static final int applexlogg = 0x7f08005f;
    @DrawableRes
    public static final int autoaction = 0x7f080060;
    @DrawableRes
    public static final int avd_hide_password = 0x7f080061;
    @DrawableRes
    public static final int avd_show_password = 0x7f080062;
    @DrawableRes
    public static final int background_tab = 0x7f080063;
    @DrawableRes
    public static final int backup = 0x7f080064;
    @DrawableRes
    public static final int badge = 0x7f080065;
    @DrawableRes
    public static final int bag = 0x7f080066;
    @DrawableRes
    public static final int banafsh = 0x7f080067;
    @DrawableRes
    public static final int bar = 0x7f080068;
    @DrawableRes
    public static final int bg_coin_container = 0x7f080069;
    @DrawableRes
    public static final int bg_comment_avatar = 0x7f08006a;
    @DrawableRes
    public static final int bg_container_shadow = 0x7f08006b;
    @DrawableRes
    public static final int bg_follow = 0x7f08006c;
    @DrawableRes
    public static final int bg_following = 0x7f08006d;
    @DrawableRes
    public static final int bg_gem_container = 0x7f08006e;
    @DrawableRes
    public static final int bg_like_circle_background = 0x7f08006f;
    @DrawableRes
    public static final int bg_options_rv_accent = 0x7f080070;
    @DrawableRes
    public static final int bg_options_rv_primary = 0x7f080071;
    @DrawableRes
    public static final int bg_options_rv_yellow = 0x7f080072;
    @DrawableRes
    public static final int bg_premium_item_rv_primary = 0x7f080073;
    @DrawableRes
    public static final int boom_button_ripple = 0x7f080074;
    @DrawableRes
    public static final int boom_menu_button = 0x7f080075;
    @DrawableRes
    public static final int browser = 0x7f080076;
    @DrawableRes
    public static final int btn_context_menu = 0x7f080077;
    @DrawableRes
    public static final int btn_fake_login = 0x7f080078;
    @DrawableRes
    public static final int btn_feed_action = 0x7f080079;
    @DrawableRes
    public static final int btn_follow = 0x7f08007a;
    @DrawableRes
    public static final int btn_following = 0x7f08007b;
    @DrawableRes
    public static final int btn_gray = 0x7f08007c;
    @DrawableRes
    public static final int btn_green = 0x7f08007d;
    @DrawableRes
    public static final int btn_lightgreen_bg = 0x7f08007e;
    @DrawableRes
    public static final int btn_red = 0x7f08007f;
    @DrawableRes
    public static final int button_add = 0x7f080080;
    @DrawableRes
    public static final int button_border = 0x7f080081;
    @DrawableRes
    public static final int checked = 0x7f080082;
    @DrawableRes
    public static final int circle = 0x7f080083;
    @DrawableRes
    public static final int circle_button = 0x7f080084;
    @DrawableRes
    public static final int circle_button_ripple = 0x7f080085;
    @DrawableRes
    public static final int clipboard_off = 0x7f080086;
    @DrawableRes
    public static final int clipboard_on = 0x7f080087;
    @DrawableRes
    public static final int close_box = 0x7f080088;
    @DrawableRes
    public static final int close_circle = 0x7f080089;
    @DrawableRes
    public static final int close_circle_bg = 0x7f08008a;
    @DrawableRes
    public static final int coin = 0x7f08008b;
    @DrawableRes
    public static final int coins_store = 0x7f08008c;
    @DrawableRes
    public static final int coins_white = 0x7f08008d;
    @DrawableRes
    public static final int common_full_open_on_phone = 0x7f08008e;
    @DrawableRes
    public static final int common_google_signin_btn_icon_dark = 0x7f08008f;
    @DrawableRes
    public static final int common_google_signin_btn_icon_dark_focused = 0x7f080090;
    @DrawableRes
    public static final int common_google_signin_btn_icon_dark_normal = 0x7f080091;
    @DrawableRes
    public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f080092;
    @DrawableRes
    public static final int common_google_signin_btn_icon_disabled = 0x7f080093;
    @DrawableRes
    public static final int common_google_signin_btn_icon_light = 0x7f080094;
    @DrawableRes
    public static final int common_google_signin_btn_icon_light_focused = 0x7f080095;
    @DrawableRes
    public static final int common_google_signin_btn_icon_light_normal = 0x7f080096;
    @DrawableRes
    public static final int common_google_signin_btn_icon_light_normal_background = 0x7f080097;
    @DrawableRes
    public static final int common_google_signin_btn_text_dark = 0x7f080098;
    @DrawableRes
    public static final int common_google_signin_btn_text_dark_focused = 0x7f080099;
    @DrawableRes
    public static final int common_google_signin_btn_text_dark_normal = 0x7f08009a;
    @DrawableRes
    public static final int common_google_signin_btn_text_dark_normal_background = 0x7f08009b;
    @DrawableRes
    public static final int common_google_signin_btn_text_disabled = 0x7f08009c;
    @DrawableRes
    public static final int common_google_signin_btn_text_light = 0x7f08009d;
    @DrawableRes
    public static final int common_google_signin_btn_text_light_focused = 0x7f08009e;
    @DrawableRes
    public static final int common_google_signin_btn_text_light_normal = 0x7f08009f;
    @DrawableRes
    public static final int common_google_signin_btn_text_light_normal_background = 0x7f0800a0;
    @DrawableRes
    public static final int confusing_shape = 0x7f0800a1;
    @DrawableRes
    public static final int contact = 0x7f0800a2;
    @DrawableRes
    public static final int custom_bg = 0x7f0800a3;
    @DrawableRes
    public static final int custom_bg_about_us_item = 0x7f0800a4;
    @DrawableRes
    public static final int custom_bg_accent = 0x7f0800a5;
    @DrawableRes
    public static final int custom_bg_award_primary = 0x7f0800a6;
    @DrawableRes
    public static final int custom_bg_award_red = 0x7f0800a7;
    @DrawableRes
    public static final int custom_bg_award_yellow = 0x7f0800a8;
    @DrawableRes
    public static final int custom_bg_blue = 0x7f0800a9;
    @DrawableRes
    public static final int custom_bg_coins = 0x7f0800aa;
    @DrawableRes
    public static final int custom_bg_error = 0x7f0800ab;
    @DrawableRes
    public static final int custom_bg_male = 0x7f0800ac;
    @DrawableRes
    public static final int custom_bg_off = 0x7f0800ad;
    @DrawableRes
    public static final int custom_bg_primary = 0x7f0800ae;
    @DrawableRes
    public static final int custom_bg_register_like = 0x7f0800af;
    @DrawableRes
    public static final int custom_bg_two = 0x7f0800b0;
    @DrawableRes
    public static final int custom_bg_two_accent = 0x7f0800b1;
    @DrawableRes
    public static final int custom_bg_two_accent_dark = 0x7f0800b2;
    @DrawableRes
    public static final int custom_bg_two_accent_disable = 0x7f0800b3;
    @DrawableRes
    public static final int custom_bg_two_primary = 0x7f0800b4;
    @DrawableRes
    public static final int custom_bg_yellow = 0x7f0800b5;
    @DrawableRes
    public static final int dark_panel = 0x7f0800b6;
    @DrawableRes
    public static final int default_shape = 0x7f0800b7;
    @DrawableRes
    public static final int design_bottom_navigation_item_background = 0x7f0800b8;
    @DrawableRes
    public static final int design_fab_background = 0x7f0800b9;
    @DrawableRes
    public static final int design_ic_visibility = 0x7f0800ba;
    @DrawableRes
    public static final int design_ic_visibility_off = 0x7f0800bb;
    @DrawableRes
    public static final int design_password_eye = 0x7f0800bc;
    @DrawableRes
    public static final int design_snackbar_background = 0x7f0800bd;
    @DrawableRes
    public static final int disabled = 0x7f0800be;
    @DrawableRes
    public static final int disabled_red = 0x7f0800bf;
    @DrawableRes
    public static final int dl_off = 0x7f0800c0;
    @DrawableRes
    public static final int dl_on = 0x7f0800c1;
    @DrawableRes
    public static final int dot = 0x7f0800c2;
    @DrawableRes
    public static final int download = 0x7f0800c3;
    @DrawableRes
    public static final int dropshadow = 0x7f0800c4;
    @DrawableRes
    public static final int empty = 0x7f0800c5;
    @DrawableRes
    public static final int equal = 0x7f0800c6;
    @DrawableRes
    public static final int error_shape = 0x7f0800c7;
    @DrawableRes
    public static final int exclamation_tintable = 0x7f0800c8;
    @DrawableRes
    public static final int exit = 0x7f0800c9;
    @DrawableRes
    public static final int eye_concealed = 0x7f0800ca;
    @DrawableRes
    public static final int fans = 0x7f0800cb;
    @DrawableRes
    public static final int faq = 0x7f0800cc;
    @DrawableRes
    public static final int follow = 0x7f0800cd;
    @DrawableRes
    public static final int followrep = 0x7f0800ce;
    @DrawableRes
    public static final int followtab = 0x7f0800cf;
    @DrawableRes
    public static final int gem = 0x7f0800d0;
    @DrawableRes
    public static final int gmail_icon = 0x7f0800d1;
    @DrawableRes
    public static final int googleg_disabled_color_18 = 0x7f0800d2;
    @DrawableRes
    public static final int googleg_standard_color_18 = 0x7f0800d3;
    @DrawableRes
    public static final int ham_button_ripple = 0x7f0800d4;
    @DrawableRes
    public static final int heart = 0x7f0800d5;
    @DrawableRes
    public static final int heart_off = 0x7f0800d6;
    @DrawableRes
    public static final int heart_on = 0x7f0800d7;
    @DrawableRes
    public static final int helpb = 0x7f0800d8;
    @DrawableRes
    public static final int helpbb = 0x7f0800d9;
    @DrawableRes
    public static final int high_volume = 0x7f0800da;
    @DrawableRes
    public static final int home_icon_gray = 0x7f0800db;
    @DrawableRes
    public static final int home_icon_light_blue = 0x7f0800dc;
    @DrawableRes
    public static final int home_icon_white = 0x7f0800dd;
    @DrawableRes
    public static final int hometab = 0x7f0800de;
    @DrawableRes
    public static final int horizontal_menu_black = 0x7f0800df;
    @DrawableRes
    public static final int ic_action_action_search = 0x7f0800e0;
    @DrawableRes
    public static final int ic_action_lock_outline = 0x7f0800e1;
    @DrawableRes
    public static final int ic_add_box = 0x7f0800e2;
    @DrawableRes
    public static final int ic_airplane = 0x7f0800e3;
    @DrawableRes
    public static final int ic_alarm = 0x7f0800e4;
    @DrawableRes
    public static final int ic_announcement = 0x7f0800e5;
    @DrawableRes
    public static final int ic_apps = 0x7f0800e6;
    @DrawableRes
    public static final int ic_attach = 0x7f0800e7;
    @DrawableRes
    public static final int ic_attach_money = 0x7f0800e8;
    @DrawableRes
    public static final int ic_audiotrack = 0x7f0800e9;
    @DrawableRes
    public static final int ic_build = 0x7f0800ea;
    @DrawableRes
    public static final int ic_business = 0x7f0800eb;
    @DrawableRes
    public static final int ic_call = 0x7f0800ec;
    @DrawableRes
    public static final int ic_cancel = 0x7f0800ed;
    @DrawableRes
    public static final int ic_card_giftcard = 0x7f0800ee;
    @DrawableRes
    public static final int ic_chat = 0x7f0800ef;
    @DrawableRes
    public static final int ic_check = 0x7f0800f0;
    @DrawableRes
    public static final int ic_check_black_24dp = 0x7f0800f1;
    @DrawableRes
    public static final int ic_check_box = 0x7f0800f2;
    @DrawableRes
    public static final int ic_clear_black_24dp = 0x7f0800f3;
    @DrawableRes
    public static final int ic_close = 0x7f0800f4;
    @DrawableRes
    public static final int ic_close_white_24dp = 0x7f0800f5;
    @DrawableRes
    public static final int ic_comment_outline_grey = 0x7f0800f6;
    @DrawableRes
    public static final int ic_delete = 0x7f0800f7;
    @DrawableRes
    public static final int ic_done_white_48dp = 0x7f0800f8;
    @DrawableRes
    public static final int ic_edit = 0x7f0800f9;
    @DrawableRes
    public static final int ic_email = 0x7f0800fa;
    @DrawableRes
    public static final int ic_empty = 0x7f0800fb;
    @DrawableRes
    public static final int ic_event = 0x7f0800fc;
    @DrawableRes
    public static final int ic_exit_to_app = 0x7f0800fd;
    @DrawableRes
    public static final int ic_favorite = 0x7f0800fe;
    @DrawableRes
    public static final int ic_file_download = 0x7f0800ff;
    @DrawableRes
    public static final int ic_file_upload = 0x7f080100;
    @DrawableRes
    public static final int ic_flag = 0x7f080101;
    @DrawableRes
    public static final int ic_forward = 0x7f080102;
    @DrawableRes
    public static final int ic_global_menu_nearby = 0x7f080103;
    @DrawableRes
    public static final int ic_group = 0x7f080104;
    @DrawableRes
    public static final int ic_heart_outline_grey = 0x7f080105;
    @DrawableRes
    public static final int ic_heart_outline_white = 0x7f080106;
    @DrawableRes
    public static final int ic_heart_red = 0x7f080107;
    @DrawableRes
    public static final int ic_heart_small_blue = 0x7f080108;
    @DrawableRes
    public static final int ic_help = 0x7f080109;
    @DrawableRes
    public static final int ic_highlight_off = 0x7f08010a;
    @DrawableRes
    public static final int ic_history = 0x7f08010b;
    @DrawableRes
    public static final int ic_home = 0x7f08010c;
    @DrawableRes
    public static final int ic_image = 0x7f08010d;
    @DrawableRes
    public static final int ic_info = 0x7f08010e;
    @DrawableRes
    public static final int ic_info_outline_black_24dp = 0x7f08010f;
    @DrawableRes
    public static final int ic_language = 0x7f080110;
    @DrawableRes
    public static final int ic_launcher = 0x7f080111;
    @DrawableRes
    public static final int ic_like = 0x7f080112;
  }

  /**
   * View IDs use type byte 0x09, so they cannot equal any drawable value above even when the low
   * 16 bits match. For example, 0x7f090275 and 0x7f080275 differ only in the type byte.
   */
  public static final class id {
    @IdRes
    public static final int uniform = 0x7f090275;
    @IdRes
    public static final int up = 0x7f090276;
    @IdRes
    public static final int upToDown = 0x7f090277;
    @IdRes
    public static final int useLogo = 0x7f090278;
    @IdRes
    public static final int vBgLike = 0x7f090279;
    @IdRes
    public static final int vGlobalMenuHeader = 0x7f09027a;
    @IdRes
    public static final int vHeader = 0x7f09027b;
    @IdRes
    public static final int vImageRoot = 0x7f09027c;
    @IdRes
    public static final int vNavigation = 0x7f09027d;
    @IdRes
    public static final int vRevealBackground = 0x7f09027e;
    @IdRes
    public static final int vUserDetails = 0x7f09027f;
    @IdRes
    public static final int vUserProfileRoot = 0x7f090280;
    @IdRes
    public static final int vUserStats = 0x7f090281;
    @IdRes
    public static final int vertical = 0x7f090282;
    @IdRes
    public static final int view3 = 0x7f090283;
    @IdRes
    public static final int view_offset_helper = 0x7f090284;
    @IdRes
    public static final int view_tab_divider = 0x7f090285;
    /**
     * Neighboring names such as viewpager and vp have separate entries, 0x0286 and 0x0288. Two
     * differently named IDs never share a number here, so one cannot stand in for the other.
     */
    @IdRes
    public static final int viewpager = 0x7f090286;
    /**
     * The entry numbers here come from the name order, not from any meaning of the name. A field
     * that looks like a visibility value, such as visible, is still just a view ID (0x7f090287).
     * It cannot be passed where a View visibility flag is expected.
     */
    @IdRes
    public static final int visible = 0x7f090287;
    @IdRes
    public static final int vp = 0x7f090288;
    @IdRes
    public static final int webview_content = 0x7f090289;
    @IdRes
    public static final int west = 0x7f09028a;
    @IdRes
    public static final int wide = 0x7f09028b;
    @IdRes
    public static final int withText = 0x7f09028c;
    /**
     * The last entry in this class is 0x7f09028d. Any view ID added after wrap_content in name
     * order would take 0x7f09028e.
     */
    @IdRes
    public static final int wrap_content = 0x7f09028d;
  }

}
