package mmz.applex.followgram;

import android.support.annotation.StringRes;

/**
 * Holds the string resource ids as public static final ints, so each one is a compile-time
 * constant. Java copies such constants into every class that uses them, so a class compiled
 * against an older value keeps that old value until it is recompiled. Each value here must match
 * the id the packaged resource table gives the same name, or a lookup returns a different string
 * or fails.
 */
public final class R2 {

    /**
     * The lowercase nested name follows the resource type, so callers write R2.string.name in the
     * same form as R.string.name. Every id in this class shares the prefix 0x7f10. In the standard
     * Android id layout the top byte 0x7f is the app's own package, the next byte 0x10 is the type
     * shared by these entries, and the low 16 bits are the entry index.
     */
    public static final class string {
        /**
         * Entries run in plain character order, and upper-case letters sort before lower-case
         * ones. That is why the five names starting with a capital come first and take indices 0
         * to 4.
         */
        @StringRes
        public static final int CONNECTION_ERROR=0x7f100000;
        @StringRes
        public static final int Download_START=0x7f100001;
        @StringRes
        public static final int IAP_FAILED=0x7f100002;
        @StringRes
        public static final int Loading=0x7f100003;
        @StringRes
        public static final int PLEASE_WAIT=0x7f100004;
        /**
         * Names with the abc_ prefix sit in the same type and the same sorted sequence as the
         * app's own names. Adding or removing any name that sorts before a given entry shifts that
         * entry's index, and its id, by one.
         */
        @StringRes
        public static final int abc_action_bar_home_description=0x7f100005;
        @StringRes
        public static final int abc_action_bar_up_description=0x7f100006;
        @StringRes
        public static final int abc_action_menu_overflow_description=0x7f100007;
        @StringRes
        public static final int abc_action_mode_done=0x7f100008;
        @StringRes
        public static final int abc_activity_chooser_view_see_all=0x7f100009;
        @StringRes
        public static final int abc_activitychooserview_choose_application=0x7f10000a;
        @StringRes
        public static final int abc_capital_off=0x7f10000b;
        @StringRes
        public static final int abc_capital_on=0x7f10000c;
        @StringRes
        public static final int abc_font_family_body_1_material=0x7f10000d;
        @StringRes
        public static final int abc_font_family_body_2_material=0x7f10000e;
        @StringRes
        public static final int abc_font_family_button_material=0x7f10000f;
        @StringRes
        public static final int abc_font_family_caption_material=0x7f100010;
        @StringRes
        public static final int abc_font_family_display_1_material=0x7f100011;
        @StringRes
        public static final int abc_font_family_display_2_material=0x7f100012;
        @StringRes
        public static final int abc_font_family_display_3_material=0x7f100013;
        @StringRes
        public static final int abc_font_family_display_4_material=0x7f100014;
        @StringRes
        public static final int abc_font_family_headline_material=0x7f100015;
        @StringRes
        public static final int abc_font_family_menu_material=0x7f100016;
        @StringRes
        public static final int abc_font_family_subhead_material=0x7f100017;
        @StringRes
        public static final int abc_font_family_title_material=0x7f100018;
        @StringRes
        public static final int abc_search_hint=0x7f100019;
        @StringRes
        public static final int abc_searchview_description_clear=0x7f10001a;
        @StringRes
        public static final int abc_searchview_description_query=0x7f10001b;
        @StringRes
        public static final int abc_searchview_description_search=0x7f10001c;
        @StringRes
        public static final int abc_searchview_description_submit=0x7f10001d;
        @StringRes
        public static final int abc_searchview_description_voice=0x7f10001e;
        @StringRes
        public static final int abc_shareactionprovider_share_with=0x7f10001f;
        @StringRes
        public static final int abc_shareactionprovider_share_with_application=0x7f100020;
        @StringRes
        public static final int abc_toolbar_collapse_description=0x7f100021;
        @StringRes
        public static final int about_us_des=0x7f100022;
        @StringRes
        public static final int about_us_email=0x7f100023;
        @StringRes
        public static final int account_charged=0x7f100024;
        @StringRes
        public static final int activation_loading=0x7f100025;
        @StringRes
        public static final int active_request_des=0x7f100026;
        @StringRes
        public static final int active_request_positive_btn=0x7f100027;
        @StringRes
        public static final int ad_award_added=0x7f100028;
        @StringRes
        public static final int advertiser_limit_des=0x7f100029;
        @StringRes
        public static final int advertiser_limit_des_location=0x7f10002a;
        /**
         * This field holds only an int id. Whatever text the resource has is read at runtime from
         * the resource table, for example through Resources.getString with this id. It is not
         * present in this class.
         */
        @StringRes
        public static final int appKey=0x7f10002b;
        @StringRes
        public static final int app_name=0x7f10002c;
        @StringRes
        public static final int app_name1=0x7f10002d;
        @StringRes
        public static final int app_rules=0x7f10002e;
        @StringRes
        public static final int app_rules_des=0x7f10002f;
        @StringRes
        public static final int appbar_scrolling_view_behavior=0x7f100030;
        @StringRes
        public static final int auto_un_follow_ask=0x7f100031;
        @StringRes
        public static final int award_by_ad=0x7f100032;
        @StringRes
        public static final int award_failed=0x7f100033;
        @StringRes
        public static final int award_gotten=0x7f100034;
        @StringRes
        public static final int award_title=0x7f100035;
        /**
         * As with appKey, the field is a lookup key into the resource table, not the string
         * itself. Changing the resource text leaves this id unchanged.
         */
        @StringRes
        public static final int baseUrl=0x7f100036;
        @StringRes
        public static final int best=0x7f100037;
        @StringRes
        public static final int best_followers=0x7f100038;
        @StringRes
        public static final int best_liker=0x7f100039;
        @StringRes
        public static final int best_likers=0x7f10003a;
        @StringRes
        public static final int bikhial=0x7f10003b;
        @StringRes
        public static final int bottom_sheet_behavior=0x7f10003c;
        @StringRes
        public static final int buy=0x7f10003d;
        @StringRes
        public static final int buy_done=0x7f10003e;
        @StringRes
        public static final int cancel=0x7f10003f;
        @StringRes
        public static final int character_counter_pattern=0x7f100040;
        @StringRes
        public static final int check_account_validaiton=0x7f100041;
        @StringRes
        public static final int check_point_needed=0x7f100042;
        @StringRes
        public static final int clear_cash=0x7f100043;
        @StringRes
        public static final int clear_cash_gained_followers=0x7f100044;
        @StringRes
        public static final int clear_cash_gained_following=0x7f100045;
        @StringRes
        public static final int clear_cash_lost_followers=0x7f100046;
        @StringRes
        public static final int clear_success=0x7f100047;
        @StringRes
        public static final int close=0x7f100048;
        @StringRes
        public static final int coin_follower=0x7f100049;
        @StringRes
        public static final int coin_like=0x7f10004a;
        @StringRes
        public static final int coins_count=0x7f10004b;
        /**
         * Worked example of the layout: 0x7f10004c has low 16 bits 0x004c = 76, so this is the
         * 77th entry counting from CONNECTION_ERROR at index 0.
         */
        @StringRes
        public static final int com_crashlytics_android_build_id=0x7f10004c;
        @StringRes
        public static final int comment_per_post=0x7f10004d;
        @StringRes
        public static final int comment_send=0x7f10004e;
        /**
         * The common_google_play_services_ entries are interleaved alphabetically with the app's
         * own names, not kept in a separate block. Their ids depend on the whole merged name list.
         */
        @StringRes
        public static final int common_google_play_services_enable_button=0x7f10004f;
        @StringRes
        public static final int common_google_play_services_enable_text=0x7f100050;
        @StringRes
        public static final int common_google_play_services_enable_title=0x7f100051;
        @StringRes
        public static final int common_google_play_services_install_button=0x7f100052;
        @StringRes
        public static final int common_google_play_services_install_text=0x7f100053;
        @StringRes
        public static final int common_google_play_services_install_title=0x7f100054;
        @StringRes
        public static final int common_google_play_services_notification_channel_name=0x7f100055;
        @StringRes
        public static final int common_google_play_services_notification_ticker=0x7f100056;
        @StringRes
        public static final int common_google_play_services_unknown_issue=0x7f100057;
        @StringRes
        public static final int common_google_play_services_unsupported_text=0x7f100058;
        @StringRes
        public static final int common_google_play_services_update_button=0x7f100059;
        @StringRes
        public static final int common_google_play_services_update_text=0x7f10005a;
        @StringRes
        public static final int common_google_play_services_update_title=0x7f10005b;
        @StringRes
        public static final int common_google_play_services_updating_text=0x7f10005c;
        @StringRes
        public static final int common_google_play_services_wear_update_text=0x7f10005d;
        @StringRes
        public static final int common_open_on_phone=0x7f10005e;
        @StringRes
        public static final int common_signin_button_text=0x7f10005f;
        @StringRes
        public static final int common_signin_button_text_long=0x7f100060;
        @StringRes
        public static final int connected_instagram=0x7f100061;
        @StringRes
        public static final int connecting_instagram=0x7f100062;
        /**
         * This sits at index 0x63 = 99, far from CONNECTION_ERROR at index 0, because lower-case
         * names sort after all upper-case ones. Code that refers to one of the two does not get
         * the other's text.
         */
        @StringRes
        public static final int connection_error=0x7f100063;
        @StringRes
        public static final int copied_to_clipboard=0x7f100064;
        @StringRes
        public static final int create_follow_request=0x7f100065;
        @StringRes
        public static final int create_like_request=0x7f100066;
        @StringRes
        public static final int daily_award_des=0x7f100067;
        @StringRes
        public static final int define_roundedimageview=0x7f100068;
        @StringRes
        public static final int demo_max_label=0x7f100069;
        @StringRes
        public static final int demo_min_label=0x7f10006a;
        @StringRes
        public static final int dimension=0x7f10006b;
        @StringRes
        public static final int discount_des=0x7f10006c;
        @StringRes
        public static final int dont_show_again=0x7f10006d;
        @StringRes
        public static final int download=0x7f10006e;
        @StringRes
        public static final int download_permission_denied=0x7f10006f;
        @StringRes
        public static final int download_permission_granted=0x7f100070;
        @StringRes
        public static final int downloading=0x7f100071;
        @StringRes
        public static final int enable_sex_des=0x7f100072;
        @StringRes
        public static final int enteghal_title=0x7f100073;
        @StringRes
        public static final int enter_values=0x7f100074;
        @StringRes
        public static final int error=0x7f100075;
        @StringRes
        public static final int exit_question=0x7f100076;
        @StringRes
        public static final int fail=0x7f100077;
        @StringRes
        public static final int fail_auto_unfollow=0x7f100078;
        @StringRes
        public static final int fans=0x7f100079;
        @StringRes
        public static final int faq=0x7f10007a;
        @StringRes
        public static final int fetch_posts_insta=0x7f10007b;
        @StringRes
        public static final int fetch_users_insta=0x7f10007c;
        @StringRes
        public static final int follo_behdad_des=0x7f10007d;
        @StringRes
        public static final int follow=0x7f10007e;
        @StringRes
        public static final int follow_done=0x7f10007f;
        @StringRes
        public static final int follow_fail=0x7f100080;
        @StringRes
        public static final int follow_request_created_success=0x7f100081;
        @StringRes
        public static final int follow_us_sub_title=0x7f100082;
        @StringRes
        public static final int follow_us_title=0x7f100083;
        @StringRes
        public static final int follower=0x7f100084;
        @StringRes
        public static final int followers=0x7f100085;
        @StringRes
        public static final int following=0x7f100086;
        @StringRes
        public static final int force_buy_short_des=0x7f100087;
        @StringRes
        public static final int gain_follower=0x7f100088;
        @StringRes
        public static final int gain_following=0x7f100089;
        @StringRes
        public static final int gcm_fallback_notification_channel_label=0x7f10008a;
        @StringRes
        public static final int gem_count=0x7f10008b;
        @StringRes
        public static final int getLocation_des=0x7f10008c;
        @StringRes
        public static final int getLocation_problem=0x7f10008d;
        @StringRes
        public static final int get_follower_enable_sex_text=0x7f10008e;
        @StringRes
        public static final int get_follower_free_gem=0x7f10008f;
        @StringRes
        public static final int get_follower_not_found=0x7f100090;
        @StringRes
        public static final int get_follower_order=0x7f100091;
        @StringRes
        public static final int get_follower_show_des=0x7f100092;
        @StringRes
        public static final int get_follower_warning_unfollow=0x7f100093;
        @StringRes
        public static final int get_like_choose_des=0x7f100094;
        @StringRes
        public static final int get_like_enable_sex_text=0x7f100095;
        @StringRes
        public static final int get_like_free_coin=0x7f100096;
        @StringRes
        public static final int get_like_order=0x7f100097;
        @StringRes
        public static final int get_requers_registered=0x7f100098;
        @StringRes
        public static final int get_short_des_input_content=0x7f100099;
        @StringRes
        public static final int getinfoo=0x7f10009a;
        @StringRes
        public static final int ghost_followers=0x7f10009b;
        @StringRes
        public static final int hello_world=0x7f10009c;
        @StringRes
        public static final int help_order_follower_for_others=0x7f10009d;
        @StringRes
        public static final int how_update_like_info=0x7f10009e;
        @StringRes
        public static final int info_best_follower=0x7f10009f;
        @StringRes
        public static final int info_best_likers=0x7f1000a0;
        @StringRes
        public static final int info_fans=0x7f1000a1;
        @StringRes
        public static final int info_gained_followers=0x7f1000a2;
        @StringRes
        public static final int info_gained_following=0x7f1000a3;
        @StringRes
        public static final int info_ghost_follower=0x7f1000a4;
        @StringRes
        public static final int info_liked_non_followers=0x7f1000a5;
        @StringRes
        public static final int info_lost_followers=0x7f1000a6;
        @StringRes
        public static final int info_mutual=0x7f1000a7;
        @StringRes
        public static final int info_non_followers=0x7f1000a8;
        @StringRes
        public static final int info_worst_likers=0x7f1000a9;
        /**
         * Indices run without gaps. Here 0x7f1000aa follows 0x7f1000a9 directly, so any name
         * inserted before this point renumbers this entry and every later one.
         */
        @StringRes
        public static final int last_update=0x7f1000aa;
        @StringRes
        public static final int less_than=0x7f1000ab;
        @StringRes
        public static final int library_roundedimageview_author=0x7f1000ac;
        @StringRes
        public static final int library_roundedimageview_authorWebsite=0x7f1000ad;
        @StringRes
        public static final int library_roundedimageview_isOpenSource=0x7f1000ae;
        @StringRes
        public static final int library_roundedimageview_libraryDescription=0x7f1000af;
        @StringRes
        public static final int library_roundedimageview_libraryName=0x7f1000b0;
        @StringRes
        public static final int library_roundedimageview_libraryVersion=0x7f1000b1;
        @StringRes
        public static final int library_roundedimageview_libraryWebsite=0x7f1000b2;
        @StringRes
        public static final int library_roundedimageview_licenseId=0x7f1000b3;
        @StringRes
        public static final int library_roundedimageview_repositoryLink=0x7f1000b4;
        @StringRes
        public static final int like_per_post=0x7f1000b5;
        @StringRes
        public static final int liker_but_not_follow=0x7f1000b6;
        @StringRes
        public static final int liker_info_need_premium=0x7f1000b7;
        @StringRes
        public static final int location_enter_place=0x7f1000b8;
        @StringRes
        public static final int location_fail_unknown=0x7f1000b9;
        @StringRes
        public static final int location_feature_des=0x7f1000ba;
        @StringRes
        public static final int location_inout_exp=0x7f1000bb;
        @StringRes
        public static final int login_cafe=0x7f1000bc;
        @StringRes
        public static final int logout_ask=0x7f1000bd;
        @StringRes
        public static final int lost_follower=0x7f1000be;
        @StringRes
        public static final int map_error_invalid_input=0x7f1000bf;
        @StringRes
        public static final int map_info_cancel=0x7f1000c0;
        @StringRes
        public static final int map_info_max_dis=0x7f1000c1;
        @StringRes
        public static final int map_info_min_dis=0x7f1000c2;
        @StringRes
        public static final int map_info_new_radious=0x7f1000c3;
        @StringRes
        public static final int map_info_new_radious_des=0x7f1000c4;
        @StringRes
        public static final int map_info_okay=0x7f1000c5;
        @StringRes
        public static final int margin_left=0x7f1000c6;
        @StringRes
        public static final int margin_righ=0x7f1000c7;
        @StringRes
        public static final int market_permission=0x7f1000c8;
        @StringRes
        public static final int md__drawerClosedIndicatorDesc=0x7f1000c9;
        @StringRes
        public static final int md__drawerOpenIndicatorDesc=0x7f1000ca;
        @StringRes
        public static final int message_award_text_notif=0x7f1000cb;
        @StringRes
        public static final int message_box_title_notif=0x7f1000cc;
        @StringRes
        public static final int more_than=0x7f1000cd;
        @StringRes
        public static final int most_commented_post=0x7f1000ce;
        @StringRes
        public static final int most_commented_post_info=0x7f1000cf;
        @StringRes
        public static final int most_liked_post=0x7f1000d0;
        @StringRes
        public static final int most_liked_post_info=0x7f1000d1;
        @StringRes
        public static final int most_post_info_info=0x7f1000d2;
        @StringRes
        public static final int mutual=0x7f1000d3;
        @StringRes
        public static final int myketupdate=0x7f1000d4;
        @StringRes
        public static final int nearby_user_more=0x7f1000d5;
        @StringRes
        public static final int need_cafe_need=0x7f1000d6;
        @StringRes
        public static final int need_cafe_premium=0x7f1000d7;
        @StringRes
        public static final int need_market=0x7f1000d8;
        @StringRes
        public static final int need_market_premium=0x7f1000d9;
        @StringRes
        public static final int new_version_available_install=0x7f1000da;
        @StringRes
        public static final int new_version_available_offer=0x7f1000db;
        @StringRes
        public static final int no_access_by_developers=0x7f1000dc;
        @StringRes
        public static final int no_award=0x7f1000dd;
        @StringRes
        public static final int no_caption=0x7f1000de;
        @StringRes
        public static final int no_connection=0x7f1000df;
        @StringRes
        public static final int no_connection_two=0x7f1000e0;
        @StringRes
        public static final int no_new=0x7f1000e1;
        @StringRes
        public static final int no_new_user=0x7f1000e2;
        @StringRes
        public static final int no_post=0x7f1000e3;
        @StringRes
        public static final int no_user=0x7f1000e4;
        @StringRes
        public static final int no_user_need_update=0x7f1000e5;
        @StringRes
        public static final int non_follower=0x7f1000e6;
        @StringRes
        public static final int not_available_ad=0x7f1000e7;
        @StringRes
        public static final int not_available_ad_daily_award=0x7f1000e8;
        @StringRes
        public static final int not_enough_budget=0x7f1000e9;
        @StringRes
        public static final int not_enough_coins=0x7f1000ea;
        @StringRes
        public static final int not_enough_gems=0x7f1000eb;
        @StringRes
        public static final int not_exist=0x7f1000ec;
        @StringRes
        public static final int not_extra_found_user=0x7f1000ed;
        @StringRes
        public static final int not_found_comment=0x7f1000ee;
        @StringRes
        public static final int not_found_dl_manager=0x7f1000ef;
        @StringRes
        public static final int not_found_email_app=0x7f1000f0;
        @StringRes
        public static final int not_found_feed=0x7f1000f1;
        @StringRes
        public static final int not_found_post_gl=0x7f1000f2;
        @StringRes
        public static final int not_found_user=0x7f1000f3;
        @StringRes
        public static final int ok=0x7f1000f4;
        @StringRes
        public static final int only_display_new=0x7f1000f5;
        @StringRes
        public static final int open_apps_problem=0x7f1000f6;
        @StringRes
        public static final int order_follower_for_others=0x7f1000f7;
        @StringRes
        public static final int order_follower_for_this_user=0x7f1000f8;
        @StringRes
        public static final int order_inserdet_fail=0x7f1000f9;
        @StringRes
        public static final int order_inserdet_success=0x7f1000fa;
        @StringRes
        public static final int our_email=0x7f1000fb;
        @StringRes
        public static final int our_instagram_account=0x7f1000fc;
        @StringRes
        public static final int our_telegram_channel=0x7f1000fd;
        @StringRes
        public static final int password_toggle_content_description=0x7f1000fe;
        @StringRes
        public static final int path_password_eye=0x7f1000ff;
        @StringRes
        public static final int path_password_eye_mask_strike_through=0x7f100100;
        @StringRes
        public static final int path_password_eye_mask_visible=0x7f100101;
        @StringRes
        public static final int path_password_strike_through=0x7f100102;
        @StringRes
        public static final int payment_item_all=0x7f100103;
        @StringRes
        public static final int payment_item_all_likers_title=0x7f100104;
        @StringRes
        public static final int payment_item_all_sub_title=0x7f100105;
        @StringRes
        public static final int payment_item_best_likers_title=0x7f100106;
        @StringRes
        public static final int payment_item_bronze_sub_title=0x7f100107;
        @StringRes
        public static final int payment_item_bronze_title=0x7f100108;
        @StringRes
        public static final int payment_item_gold_sub_title=0x7f100109;
        @StringRes
        public static final int payment_item_gold_title=0x7f10010a;
        @StringRes
        public static final int payment_item_liked_non_followers_title=0x7f10010b;
        @StringRes
        public static final int payment_item_most_comment_posts_title=0x7f10010c;
        @StringRes
        public static final int payment_item_most_liked_posts_title=0x7f10010d;
        @StringRes
        public static final int payment_item_posts_info_title=0x7f10010e;
        @StringRes
        public static final int payment_item_silver_sub_title=0x7f10010f;
        @StringRes
        public static final int payment_item_silver_title=0x7f100110;
        @StringRes
        public static final int payment_item_worst_likers_title=0x7f100111;
        @StringRes
        public static final int pendin_error_des=0x7f100112;
        @StringRes
        public static final int perfect_insta_features=0x7f100113;
        @StringRes
        public static final int permission_on_fail=0x7f100114;
        @StringRes
        public static final int permission_on_success=0x7f100115;
        @StringRes
        public static final int post_analysis=0x7f100116;
        @StringRes
        public static final int premium_account=0x7f100117;
        @StringRes
        public static final int premium_desc=0x7f100118;
        @StringRes
        public static final int premium_pack=0x7f100119;
        @StringRes
        public static final int press_again_exit_app=0x7f10011a;
        @StringRes
        public static final int public_alart=0x7f10011b;
        @StringRes
        public static final int purchase_failed=0x7f10011c;
        @StringRes
        public static final int purchase_success=0x7f10011d;
        /**
         * Entries with the pushe_ prefix also share the single sorted index space. An id here
         * stays fixed only while the set of names sorting before it stays the same.
         */
        @StringRes
        public static final int pushe_app_name=0x7f10011e;
        @StringRes
        public static final int pushe_close_dialog=0x7f10011f;
        @StringRes
        public static final int pushe_imei_dialog_accept=0x7f100120;
        @StringRes
        public static final int pushe_imei_dialog_cancel=0x7f100121;
        @StringRes
        public static final int pushe_missing_google_play_services_dismiss=0x7f100122;
        @StringRes
        public static final int pushe_missing_google_play_services_install=0x7f100123;
        @StringRes
        public static final int pushe_missing_google_play_services_text=0x7f100124;
        @StringRes
        public static final int pushe_missing_google_play_services_title=0x7f100125;
        @StringRes
        public static final int pushe_starting_apk_download=0x7f100126;
        @StringRes
        public static final int pushe_starting_apk_download_title=0x7f100127;
        @StringRes
        public static final int rater_des=0x7f100128;
        @StringRes
        public static final int rater_no=0x7f100129;
        @StringRes
        public static final int rater_ramind_later=0x7f10012a;
        @StringRes
        public static final int rater_rate=0x7f10012b;
        @StringRes
        public static final int read_rules=0x7f10012c;
        @StringRes
        public static final int refresh_btn=0x7f10012d;
        @StringRes
        public static final int refresh_follow_des=0x7f10012e;
        @StringRes
        public static final int refresh_likers_des=0x7f10012f;
        @StringRes
        public static final int register=0x7f100130;
        @StringRes
        public static final int report=0x7f100131;
        @StringRes
        public static final int report_des=0x7f100132;
        @StringRes
        public static final int req_info_des=0x7f100133;
        @StringRes
        public static final int request_activated=0x7f100134;
        @StringRes
        public static final int requested_follower=0x7f100135;
        @StringRes
        public static final int reset=0x7f100136;
        @StringRes
        public static final int restart=0x7f100137;
        @StringRes
        public static final int rules_des=0x7f100138;
        @StringRes
        public static final int rules_first_time_alert_des=0x7f100139;
        @StringRes
        public static final int search_menu_title=0x7f10013a;
        @StringRes
        public static final int send_email=0x7f10013b;
        @StringRes
        public static final int send_email_des=0x7f10013c;
        @StringRes
        public static final int send_telegram_message=0x7f10013d;
        @StringRes
        public static final int send_telegram_message_des=0x7f10013e;
        @StringRes
        public static final int sentry_block=0x7f10013f;
        @StringRes
        public static final int set_features_full=0x7f100140;
        @StringRes
        public static final int set_location_success=0x7f100141;
        @StringRes
        public static final int set_public=0x7f100142;
        @StringRes
        public static final int set_public_des_follower=0x7f100143;
        @StringRes
        public static final int set_public_des_like=0x7f100144;
        @StringRes
        public static final int set_public_on_fail=0x7f100145;
        @StringRes
        public static final int set_public_on_seccuss=0x7f100146;
        @StringRes
        public static final int share=0x7f100147;
        @StringRes
        public static final int share_app=0x7f100148;
        @StringRes
        public static final int share_des=0x7f100149;
        @StringRes
        public static final int share_no=0x7f10014a;
        @StringRes
        public static final int share_ramind_later=0x7f10014b;
        /**
         * Last entry, index 0x14c = 332, so the type holds 333 entries, numbered 0 through 332. A
         * new name sorting after "shop" would take 0x7f10014d and leave every existing id
         * unchanged. Any other insertion shifts the ids from that point on.
         */
        @StringRes
        public static final int shop=0x7f10014c;
    }
}
