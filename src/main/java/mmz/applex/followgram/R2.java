/*
 * Maps resource names to Android resource identifiers, grouped by resource type into nested
 * classes for strings, integers, view IDs, drawables, dimensions, colors, booleans and theme
 * attributes. Nothing runs or is stored at runtime. Callers pass these ints to the platform's
 * Resources, Theme and View lookups, which resolve them against the app's compiled resource table.
 * The fields are constant variables, so they can serve as switch case labels and annotation
 * arguments, and javac copies their values into the classes that use them. Within a nested class
 * the values share their upper 16 bits, and the lower 16 bits rise in ASCII order of the names.
 */
package mmz.applex.followgram;

import android.support.annotation.AttrRes;
import android.support.annotation.BoolRes;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.IntegerRes;
import android.support.annotation.StringRes;

/**
 * Holds no instance state: its members are static nested classes holding static fields. One nested
 * class per resource type scopes the field names, so the same simple name can appear under several
 * types with unrelated values. For example, follow is 0x7f10007e under string, 0x7f0900b5 under id
 * and 0x7f0800cd under drawable. Qualify with the type class at the call site, because the int
 * alone carries no record of which kind of resource it names.
 */
public final class R2 {

    /**
     * String resource IDs, read through Context.getString, Resources.getString, Resources.getText
     * or TextView.setText(int). The ID is fixed, but the text returned depends on the device's
     * current locale and configuration. Re-read the text after a configuration change instead of
     * treating one fetched value as permanent. The values here begin 0x7f10; the first,
     * 0x7f100000, is 2131755008 in decimal, which is how these IDs appear when an int is printed
     * or logged.
     */
    public static final class string {
        /**
         * Upper-case names sort ahead of lower-case ones because entries follow ASCII codes (A to
         * Z are 65 to 90, a to z are 97 to 122). That is why CONNECTION_ERROR, Download_START,
         * IAP_FAILED, Loading and PLEASE_WAIT take indices 0 to 4 before any abc_ name. The order
         * comes from spelling alone and says nothing about purpose or grouping.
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
         * The number is only a key: editing a literal here does not rename or move any resource.
         * If 0x7f100005 were changed to 0x7f100006, code using abc_action_bar_home_description
         * would silently show the text stored under abc_action_bar_up_description. A value with no
         * entry in the compiled table makes the Resources lookups throw
         * Resources.NotFoundException. Take every value from the resource table rather than
         * choosing one by hand.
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
        /**
         * Resources.getText keeps any styling spans stored with a string resource, while getString
         * flattens it to plain text. For a longer description like this one, the call chosen
         * decides whether markup in the stored text reaches the screen.
         */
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
         * appKey holds the ID of a string resource, not the key text. Concatenating the constant
         * into a request would insert 2131755051 (0x7f10002b) instead of the stored value, so the
         * text must be fetched with getString before use.
         */
        @StringRes
        public static final int appKey=0x7f10002b;
        /**
         * app_name (0x7f10002c, index 44) and app_name1 (0x7f10002d, index 45) are separate
         * entries. The trailing digit is part of the name, so code must pick one explicitly;
         * neither constant falls back to the other.
         */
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
         * Same pattern as appKey: baseUrl is the ID 0x7f100036, decimal 2131755062.
         * R2.string.baseUrl + "/path" compiles through string concatenation and yields
         * "2131755062/path", so fetch the address with getString first.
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
        /**
         * Whether a string takes format arguments depends on its stored text, not on this
         * constant. getString(id, args) formats with the current locale. Extra arguments are
         * ignored, but a placeholder with no matching argument throws
         * MissingFormatArgumentException. Callers of count-style strings must therefore supply
         * exactly the placeholders the stored text uses.
         */
        @StringRes
        public static final int coins_count=0x7f10004b;
        @StringRes
        public static final int com_crashlytics_android_build_id=0x7f10004c;
        @StringRes
        public static final int comment_per_post=0x7f10004d;
        @StringRes
        public static final int comment_send=0x7f10004e;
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
         * connection_error (0x7f100063, index 99) and CONNECTION_ERROR (0x7f100000, index 0)
         * differ only in case. Java names are case-sensitive, so both compile as distinct
         * constants. Mixing them up raises no compiler error, since both are ints with the same
         * annotation; the only symptom is different text on screen.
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
        /**
         * download exists as a string here (0x7f10006e) and as a drawable (0x7f0800c3). A file
         * that statically imports both R2.string.* and R2.drawable.* still compiles. However, any
         * unqualified use of download there is ambiguous and rejected, so such files must write
         * the type class.
         */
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
        /**
         * A name that is a prefix of another sorts first: payment_item_all (0x7f100103) precedes
         * payment_item_all_likers_title (0x7f100104) and payment_item_all_sub_title (0x7f100105).
         * Code that builds these names as strings for Resources.getIdentifier must match the full
         * name exactly. A partial name finds nothing and getIdentifier returns 0.
         */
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
        @StringRes
        public static final int shop=0x7f10014c;

        @StringRes
        public static final int show_ads = 0x7f10014d;
        @StringRes
        public static final int show_on_instagram = 0x7f10014e;
        @StringRes
        public static final int show_on_instagram_des = 0x7f10014f;
        @StringRes
        public static final int show_rules = 0x7f100150;
        @StringRes
        public static final int sry_restart_app = 0x7f100151;
        @StringRes
        public static final int statistics = 0x7f100152;
        @StringRes
        public static final int status_bar_notification_info_overflow = 0x7f100153;
        @StringRes
        public static final int store = 0x7f100154;
        @StringRes
        public static final int store_setup_fail = 0x7f100155;
        @StringRes
        public static final int submit_purchase = 0x7f100156;
        @StringRes
        public static final int tab_name_photos = 0x7f100157;
        @StringRes
        public static final int tab_name_users = 0x7f100158;
        @StringRes
        public static final int tap_again = 0x7f100159;
        @StringRes
        public static final int text_action_button = 0x7f10015a;
        @StringRes
        public static final int title_activity_insta_login = 0x7f10015b;
        @StringRes
        public static final int title_activity_maps = 0x7f10015c;
        @StringRes
        public static final int title_menu_1 = 0x7f10015d;
        @StringRes
        public static final int title_menu_2 = 0x7f10015e;
        @StringRes
        public static final int toast_menu_1 = 0x7f10015f;
        @StringRes
        public static final int toast_menu_2 = 0x7f100160;
        @StringRes
        public static final int toman = 0x7f100161;
        @StringRes
        public static final int total_commnet = 0x7f100162;
        @StringRes
        public static final int total_commnet_plus_like = 0x7f100163;
        @StringRes
        public static final int total_like = 0x7f100164;
        @StringRes
        public static final int total_post = 0x7f100165;
        @StringRes
        public static final int transfer = 0x7f100166;
        @StringRes
        public static final int transfer_error = 0x7f100167;
        @StringRes
        public static final int transfer_success = 0x7f100168;
        @StringRes
        public static final int try_again = 0x7f100169;
        @StringRes
        public static final int try_again_layer = 0x7f10016a;
        @StringRes
        public static final int twice_a_day = 0x7f10016b;
        @StringRes
        public static final int un_follow = 0x7f10016c;
        @StringRes
        public static final int un_follow_alert = 0x7f10016d;
        @StringRes
        public static final int un_follow_success = 0x7f10016e;
        @StringRes
        public static final int unknown_action = 0x7f10016f;
        @StringRes
        public static final int update_likers = 0x7f100170;
        @StringRes
        public static final int watch_ad = 0x7f100171;
        @StringRes
        public static final int welcome = 0x7f100172;
        @StringRes
        public static final int worst = 0x7f100173;
        @StringRes
        public static final int worst_likers = 0x7f100174;
        @StringRes
        public static final int yes = 0x7f100175;
        @StringRes
        public static final int young_devs = 0x7f100176;
        @StringRes
        public static final int your_coin = 0x7f100177;
        @StringRes
        public static final int your_followers = 0x7f100178;
        @StringRes
        public static final int your_gems = 0x7f100179;
        /**
         * zeru_count closes the string list at 0x7f10017a (index 378, decimal 2131755386). No ID
         * in this class is higher, so an int above it with the 0x7f10 prefix names no string
         * declared here.
         */
        @StringRes
        public static final int zeru_count = 0x7f10017a;
    }

    /**
     * Integer resource IDs, read with Resources.getInteger. The constant is the ID, not the
     * configured number. abc_config_activityDefaultDur is 0x7f0a0000, decimal 2131361792; passed
     * straight to an animator as milliseconds, it would set a duration of about 24.7 days. The
     * class holds 18 entries, indices 0 through 0x11.
     */
    public static final class integer {
        @IntegerRes
        public static final int abc_config_activityDefaultDur = 0x7f0a0000;
        @IntegerRes
        public static final int abc_config_activityShortDur = 0x7f0a0001;
        @IntegerRes
        public static final int app_bar_elevation_anim_duration = 0x7f0a0002;
        @IntegerRes
        public static final int bottom_sheet_slide_duration = 0x7f0a0003;
        @IntegerRes
        public static final int cancel_button_image_alpha = 0x7f0a0004;
        @IntegerRes
        public static final int config_tooltipAnimTime = 0x7f0a0005;
        @IntegerRes
        public static final int cpv_default_anim_duration = 0x7f0a0006;
        @IntegerRes
        public static final int cpv_default_anim_steps = 0x7f0a0007;
        @IntegerRes
        public static final int cpv_default_anim_swoop_duration = 0x7f0a0008;
        @IntegerRes
        public static final int cpv_default_anim_sync_duration = 0x7f0a0009;
        /**
         * The same caution applies to limits:
         * ProgressBar.setMax(R2.integer.cpv_default_max_progress) would set the maximum to
         * 2131361802 (0x7f0a000a). Ordinary progress values would then draw as almost nothing. The
         * configured number comes from getInteger with this ID.
         */
        @IntegerRes
        public static final int cpv_default_max_progress = 0x7f0a000a;
        @IntegerRes
        public static final int cpv_default_progress = 0x7f0a000b;
        @IntegerRes
        public static final int cpv_default_start_angle = 0x7f0a000c;
        @IntegerRes
        public static final int design_snackbar_text_max_lines = 0x7f0a000d;
        @IntegerRes
        public static final int google_play_services_version = 0x7f0a000e;
        @IntegerRes
        public static final int hide_password_duration = 0x7f0a000f;
        @IntegerRes
        public static final int show_password_duration = 0x7f0a0010;
        @IntegerRes
        public static final int status_bar_notification_info_maxnum = 0x7f0a0011;
    }

    /**
     * View IDs, matched by findViewById and compared in click handlers. findViewById searches only
     * the subtree of the view or activity it is called on and returns null when no view there
     * carries the ID. An ID declared here therefore does not guarantee that a view exists on the
     * current screen. Values begin 0x7f09; ALT at 0x7f090000 is 2131296256.
     */
    public static final class id {
        /**
         * Because the fields are constant variables, a handler can switch on view.getId() with
         * labels such as case R2.id.ALT:. javac rejects two case labels with the same value, so a
         * switch also catches any accidental duplicate among the IDs it lists.
         */
        @IdRes
        public static final int ALT = 0x7f090000;
        /**
         * AppBarLayout (0x7f090001, decimal 2131296257) and appBarLayout (0x7f09002a, decimal
         * 2131296298) are distinct IDs that differ only in the case of the first letter. A view
         * tagged with one is not found by a lookup using the other.
         */
        @IdRes
        public static final int AppBarLayout = 0x7f090001;
        @IdRes
        public static final int CTRL = 0x7f090002;
        @IdRes
        public static final int FUNCTION = 0x7f090003;
        @IdRes
        public static final int LinearMessageBox = 0x7f090004;
        @IdRes
        public static final int META = 0x7f090005;
        @IdRes
        public static final int RL = 0x7f090006;
        @IdRes
        public static final int RUserStats = 0x7f090007;
        @IdRes
        public static final int SHIFT = 0x7f090008;
        @IdRes
        public static final int SYM = 0x7f090009;
        @IdRes
        public static final int acmp_tv_search = 0x7f09000a;
        @IdRes
        public static final int action0 = 0x7f09000b;
        @IdRes
        public static final int action_bar = 0x7f09000c;
        @IdRes
        public static final int action_bar_activity_content = 0x7f09000d;
        @IdRes
        public static final int action_bar_container = 0x7f09000e;
        @IdRes
        public static final int action_bar_root = 0x7f09000f;
        @IdRes
        public static final int action_bar_spinner = 0x7f090010;
        @IdRes
        public static final int action_bar_subtitle = 0x7f090011;
        @IdRes
        public static final int action_bar_title = 0x7f090012;
        @IdRes
        public static final int action_container = 0x7f090013;
        @IdRes
        public static final int action_context_bar = 0x7f090014;
        @IdRes
        public static final int action_copy = 0x7f090015;
        @IdRes
        public static final int action_divider = 0x7f090016;
        @IdRes
        public static final int action_help = 0x7f090017;
        @IdRes
        public static final int action_image = 0x7f090018;
        @IdRes
        public static final int action_menu_divider = 0x7f090019;
        @IdRes
        public static final int action_menu_presenter = 0x7f09001a;
        @IdRes
        public static final int action_mode_bar = 0x7f09001b;
        @IdRes
        public static final int action_mode_bar_stub = 0x7f09001c;
        @IdRes
        public static final int action_mode_close_button = 0x7f09001d;
        @IdRes
        public static final int action_report = 0x7f09001e;
        @IdRes
        public static final int action_text = 0x7f09001f;
        @IdRes
        public static final int actions = 0x7f090020;
        @IdRes
        public static final int activity_chooser_view_content = 0x7f090021;
        @IdRes
        public static final int add = 0x7f090022;
        @IdRes
        public static final int adjust_height = 0x7f090023;
        @IdRes
        public static final int adjust_width = 0x7f090024;
        @IdRes
        public static final int alertTitle = 0x7f090025;
        @IdRes
        public static final int all = 0x7f090026;
        @IdRes
        public static final int always = 0x7f090027;
        @IdRes
        public static final int apllex = 0x7f090028;
        @IdRes
        public static final int apllexothe = 0x7f090029;
        @IdRes
        public static final int appBarLayout = 0x7f09002a;
        @IdRes
        public static final int applex = 0x7f09002b;
        @IdRes
        public static final int async = 0x7f09002c;
        @IdRes
        public static final int auto = 0x7f09002d;
        @IdRes
        public static final int awal = 0x7f09002e;
        @IdRes
        public static final int award_sub_title = 0x7f09002f;
        @IdRes
        public static final int award_title = 0x7f090030;
        @IdRes
        public static final int background = 0x7f090031;
        @IdRes
        public static final int bagi = 0x7f090032;
        @IdRes
        public static final int bala = 0x7f090033;
        @IdRes
        public static final int ballla = 0x7f090034;
        @IdRes
        public static final int beginning = 0x7f090035;
        @IdRes
        public static final int bevel = 0x7f090036;
        @IdRes
        public static final int blocking = 0x7f090037;
        @IdRes
        public static final int blur_iv = 0x7f090038;
        @IdRes
        public static final int bottom = 0x7f090039;
        @IdRes
        public static final int brooztytu = 0x7f09003a;
        @IdRes
        public static final int browser_actions_header_text = 0x7f09003b;
        @IdRes
        public static final int browser_actions_menu_item_icon = 0x7f09003c;
        @IdRes
        public static final int browser_actions_menu_item_text = 0x7f09003d;
        @IdRes
        public static final int browser_actions_menu_items = 0x7f09003e;
        @IdRes
        public static final int browser_actions_menu_view = 0x7f09003f;
        @IdRes
        public static final int bt_more = 0x7f090040;
        @IdRes
        public static final int btnCancel = 0x7f090041;
        @IdRes
        public static final int btnClickPush = 0x7f090042;
        @IdRes
        public static final int btnComments = 0x7f090043;
        @IdRes
        public static final int btnCopyShareUrl = 0x7f090044;
        /**
         * btnFollow (0x7f090045) and btn_follow (0x7f09004e) are distinct IDs. camelCase names
         * sort before their underscore forms because 'F' (70) and the other capitals are below '_'
         * (95). That is why btnCancel through btnSharePhoto precede btn_active_req.
         */
        @IdRes
        public static final int btnFollow = 0x7f090045;
        @IdRes
        public static final int btnGo = 0x7f090046;
        @IdRes
        public static final int btnLike = 0x7f090047;
        @IdRes
        public static final int btnMore = 0x7f090048;
        @IdRes
        public static final int btnReport = 0x7f090049;
        @IdRes
        public static final int btnSendComment = 0x7f09004a;
        @IdRes
        public static final int btnSharePhoto = 0x7f09004b;
        @IdRes
        public static final int btn_active_req = 0x7f09004c;
        @IdRes
        public static final int btn_exit = 0x7f09004d;
        @IdRes
        public static final int btn_follow = 0x7f09004e;
        @IdRes
        public static final int btn_follower_for_others = 0x7f09004f;
        @IdRes
        public static final int btn_followers = 0x7f090050;
        @IdRes
        public static final int btn_followings = 0x7f090051;
        /**
         * The nine gems_count buttons run 0x7f090052 to 0x7f09005a in steps of one, only because
         * the names sort that way. Loops over them should index an explicit array of these
         * constants rather than add an offset to the first ID. A new name sorting among them would
         * break the arithmetic, and so would a suffix of 10, which sorts between 1 and 2.
         */
        @IdRes
        public static final int btn_get_follower_gems_count_1 = 0x7f090052;
        @IdRes
        public static final int btn_get_follower_gems_count_2 = 0x7f090053;
        @IdRes
        public static final int btn_get_follower_gems_count_3 = 0x7f090054;
        @IdRes
        public static final int btn_get_follower_gems_count_4 = 0x7f090055;
        @IdRes
        public static final int btn_get_follower_gems_count_5 = 0x7f090056;
        @IdRes
        public static final int btn_get_follower_gems_count_6 = 0x7f090057;
        @IdRes
        public static final int btn_get_follower_gems_count_7 = 0x7f090058;
        @IdRes
        public static final int btn_get_follower_gems_count_8 = 0x7f090059;
        @IdRes
        public static final int btn_get_follower_gems_count_9 = 0x7f09005a;
        /**
         * These nine IDs mirror the gems_count set suffix for suffix. Pair them by name in code,
         * for example count_3 with profile_image_3. Their numeric gap (0x7f09005d minus
         * 0x7f090054, which is 9) holds only while no other name sorts between the two sets.
         */
        @IdRes
        public static final int btn_get_follower_profile_image_1 = 0x7f09005b;
        @IdRes
        public static final int btn_get_follower_profile_image_2 = 0x7f09005c;
        @IdRes
        public static final int btn_get_follower_profile_image_3 = 0x7f09005d;
        @IdRes
        public static final int btn_get_follower_profile_image_4 = 0x7f09005e;
        @IdRes
        public static final int btn_get_follower_profile_image_5 = 0x7f09005f;
        @IdRes
        public static final int btn_get_follower_profile_image_6 = 0x7f090060;
        @IdRes
        public static final int btn_get_follower_profile_image_7 = 0x7f090061;
        @IdRes
        public static final int btn_get_follower_profile_image_8 = 0x7f090062;
        @IdRes
        public static final int btn_get_follower_profile_image_9 = 0x7f090063;
        @IdRes
        public static final int btn_order_follower = 0x7f090064;
        @IdRes
        public static final int btn_transfer = 0x7f090065;
        @IdRes
        public static final int btn_try_again = 0x7f090066;
        @IdRes
        public static final int btn_user_profile_followers = 0x7f090067;
        @IdRes
        public static final int btn_user_profile_following = 0x7f090068;
        @IdRes
        public static final int btn_user_profile_post = 0x7f090069;
        @IdRes
        public static final int btn_value = 0x7f09006a;
        @IdRes
        public static final int butt = 0x7f09006b;
        @IdRes
        public static final int buttonPanel = 0x7f09006c;
        @IdRes
        public static final int buyButton = 0x7f09006d;
        @IdRes
        public static final int cancel_action = 0x7f09006e;
        @IdRes
        public static final int card_view = 0x7f09006f;
        @IdRes
        public static final int center = 0x7f090070;
        @IdRes
        public static final int center_horizontal = 0x7f090071;
        @IdRes
        public static final int center_vertical = 0x7f090072;
        @IdRes
        public static final int channelapplex = 0x7f090073;
        @IdRes
        public static final int checkbox = 0x7f090074;
        @IdRes
        public static final int checkmark = 0x7f090075;
        @IdRes
        public static final int chronometer = 0x7f090076;
        @IdRes
        public static final int circle = 0x7f090077;
        @IdRes
        public static final int circular = 0x7f090078;
        @IdRes
        public static final int cl_main = 0x7f090079;
        @IdRes
        public static final int clamp = 0x7f09007a;
        @IdRes
        public static final int clip_horizontal = 0x7f09007b;
        @IdRes
        public static final int clip_vertical = 0x7f09007c;
        @IdRes
        public static final int close = 0x7f09007d;
        @IdRes
        public static final int coin_items_container = 0x7f09007e;
        @IdRes
        public static final int coin_yellow = 0x7f09007f;
        @IdRes
        public static final int collapseActionView = 0x7f090080;
        @IdRes
        public static final int comment_fl_content = 0x7f090081;
        @IdRes
        public static final int comment_ll_content = 0x7f090082;
        @IdRes
        public static final int container = 0x7f090083;
        @IdRes
        public static final int content = 0x7f090084;
        @IdRes
        public static final int contentPanel = 0x7f090085;
        @IdRes
        public static final int contentRoot = 0x7f090086;
        @IdRes
        public static final int coordinator = 0x7f090087;
        @IdRes
        public static final int countLabel = 0x7f090088;
        @IdRes
        public static final int countLabel_discount = 0x7f090089;
        @IdRes
        public static final int ctl = 0x7f09008a;
        @IdRes
        public static final int custom = 0x7f09008b;
        @IdRes
        public static final int customPanel = 0x7f09008c;
        @IdRes
        public static final int dailyAward = 0x7f09008d;
        @IdRes
        public static final int darhal = 0x7f09008e;
        @IdRes
        public static final int dark = 0x7f09008f;
        @IdRes
        public static final int decor_content_parent = 0x7f090090;
        @IdRes
        public static final int default_activity_button = 0x7f090091;
        @IdRes
        public static final int design_bottom_sheet = 0x7f090092;
        @IdRes
        public static final int design_menu_item_action_area = 0x7f090093;
        @IdRes
        public static final int design_menu_item_action_area_stub = 0x7f090094;
        @IdRes
        public static final int design_menu_item_text = 0x7f090095;
        @IdRes
        public static final int design_navigation_view = 0x7f090096;
        @IdRes
        public static final int disableHome = 0x7f090097;
        @IdRes
        public static final int dl_button = 0x7f090098;
        @IdRes
        public static final int dots = 0x7f090099;
        @IdRes
        public static final int downToUp = 0x7f09009a;
        @IdRes
        public static final int drawerLayout = 0x7f09009b;
        @IdRes
        public static final int dynamic = 0x7f09009c;
        @IdRes
        public static final int east = 0x7f09009d;
        @IdRes
        public static final int edit_query = 0x7f09009e;
        @IdRes
        public static final int end = 0x7f09009f;
        @IdRes
        public static final int end_padder = 0x7f0900a0;
        @IdRes
        public static final int enterAlways = 0x7f0900a1;
        @IdRes
        public static final int enterAlwaysCollapsed = 0x7f0900a2;
        @IdRes
        public static final int etComment = 0x7f0900a3;
        @IdRes
        public static final int et_coin_count = 0x7f0900a4;
        @IdRes
        public static final int et_username = 0x7f0900a5;
        @IdRes
        public static final int exitUntilCollapsed = 0x7f0900a6;
        @IdRes
        public static final int expand_activities_button = 0x7f0900a7;
        @IdRes
        public static final int expanded_menu = 0x7f0900a8;
        @IdRes
        public static final int feed_items_layout_caption = 0x7f0900a9;
        @IdRes
        public static final int feed_items_layout_explanation = 0x7f0900aa;
        @IdRes
        public static final int fill = 0x7f0900ab;
        @IdRes
        public static final int fill_horizontal = 0x7f0900ac;
        @IdRes
        public static final int fill_vertical = 0x7f0900ad;
        /**
         * first_activity_ll, first_activity_lll and first_activity_llll are three unrelated IDs
         * (0x7f0900ae, 0x7f0900af, 0x7f0900b0). Only the count of trailing letters tells them
         * apart, so a slip in typing binds to a different container instead of failing to compile.
         */
        @IdRes
        public static final int first_activity_ll = 0x7f0900ae;
        @IdRes
        public static final int first_activity_lll = 0x7f0900af;
        @IdRes
        public static final int first_activity_llll = 0x7f0900b0;
        @IdRes
        public static final int fixed = 0x7f0900b1;
        @IdRes
        public static final int flContentRoot = 0x7f0900b2;
        @IdRes
        public static final int flRoot = 0x7f0900b3;
        @IdRes
        public static final int fl_pb = 0x7f0900b4;
        @IdRes
        public static final int follow = 0x7f0900b5;
        @IdRes
        public static final int follow_like_bottom_ll = 0x7f0900b6;
        @IdRes
        public static final int follow_like_top_ll = 0x7f0900b7;
        @IdRes
        public static final int footer = 0x7f0900b8;
        @IdRes
        public static final int forever = 0x7f0900b9;
        @IdRes
        public static final int frame_layout = 0x7f0900ba;
        @IdRes
        public static final int gem_items_container = 0x7f0900bb;
        @IdRes
        public static final int getLikeOrderMediaIV = 0x7f0900bc;
        @IdRes
        public static final int get_auto_follow = 0x7f0900bd;
        @IdRes
        public static final int get_auto_like = 0x7f0900be;
        @IdRes
        public static final int get_follow_follow_caption_tv = 0x7f0900bf;
        @IdRes
        public static final int get_follower_boy_sex_check_box = 0x7f0900c0;
        @IdRes
        public static final int get_follower_boy_tv = 0x7f0900c1;
        @IdRes
        public static final int get_follower_count = 0x7f0900c2;
        @IdRes
        public static final int get_follower_enable_des_check_box = 0x7f0900c3;
        @IdRes
        public static final int get_follower_enable_des_tv = 0x7f0900c4;
        @IdRes
        public static final int get_follower_enable_sex_check_box = 0x7f0900c5;
        @IdRes
        public static final int get_follower_enable_sex_tv = 0x7f0900c6;
        @IdRes
        public static final int get_follower_girl_sex_check_box = 0x7f0900c7;
        @IdRes
        public static final int get_follower_girl_tv = 0x7f0900c8;
        @IdRes
        public static final int get_like_boy_sex_check_box = 0x7f0900c9;
        @IdRes
        public static final int get_like_boy_tv = 0x7f0900ca;
        @IdRes
        public static final int get_like_enable_des_check_box = 0x7f0900cb;
        @IdRes
        public static final int get_like_enable_des_tv = 0x7f0900cc;
        @IdRes
        public static final int get_like_enable_sex_check_box = 0x7f0900cd;
        @IdRes
        public static final int get_like_enable_sex_tv = 0x7f0900ce;
        @IdRes
        public static final int get_like_girl_sex_check_box = 0x7f0900cf;
        @IdRes
        public static final int get_like_girl_tv = 0x7f0900d0;
        @IdRes
        public static final int get_like_like_caption_tv = 0x7f0900d1;
        @IdRes
        public static final int get_like_media_coin_count = 0x7f0900d2;
        @IdRes
        public static final int get_like_media_coin_count_add = 0x7f0900d3;
        @IdRes
        public static final int get_like_media_coin_count_image = 0x7f0900d4;
        @IdRes
        public static final int get_like_media_coin_count_ll = 0x7f0900d5;
        @IdRes
        public static final int get_like_media_like_count = 0x7f0900d6;
        @IdRes
        public static final int get_like_media_seekBar = 0x7f0900d7;
        @IdRes
        public static final int get_like_tl = 0x7f0900d8;
        @IdRes
        public static final int get_like_viewpager = 0x7f0900d9;
        @IdRes
        public static final int get_username = 0x7f0900da;
        @IdRes
        public static final int ghost_view = 0x7f0900db;
        @IdRes
        public static final int help = 0x7f0900dc;
        @IdRes
        public static final int helpinsta = 0x7f0900dd;
        @IdRes
        public static final int helptel = 0x7f0900de;
        @IdRes
        public static final int holder_ll = 0x7f0900df;
        @IdRes
        public static final int home = 0x7f0900e0;
        @IdRes
        public static final int homeAsUp = 0x7f0900e1;
        /**
         * This ID named horizontal (0x7f0900e2, decimal 2131296482) is not the LinearLayout
         * orientation value, which is 0. LinearLayout.setOrientation(R2.id.horizontal) would pass
         * 2131296482. Orientation and similar flags take the framework's own constants, not
         * resource IDs that happen to share a word with them.
         */
        @IdRes
        public static final int horizontal = 0x7f0900e2;
        @IdRes
        public static final int icon = 0x7f0900e3;
        @IdRes
        public static final int icon_group = 0x7f0900e4;
        @IdRes
        public static final int icon_only = 0x7f0900e5;
        @IdRes
        public static final int ifRoom = 0x7f0900e6;
        @IdRes
        public static final int image = 0x7f0900e7;
        @IdRes
        public static final int imageIcon = 0x7f0900e8;
        @IdRes
        public static final int imageView1 = 0x7f0900e9;
        @IdRes
        public static final int imageView3 = 0x7f0900ea;
        @IdRes
        public static final int imageView4 = 0x7f0900eb;
        @IdRes
        public static final int image_button = 0x7f0900ec;
        @IdRes
        public static final int image_view = 0x7f0900ed;
        @IdRes
        public static final int imgLogo = 0x7f0900ee;
        @IdRes
        public static final int img_heart_like_count = 0x7f0900ef;
        @IdRes
        public static final int imv_preview = 0x7f0900f0;
        @IdRes
        public static final int imv_video_play = 0x7f0900f1;
        @IdRes
        public static final int info = 0x7f0900f2;
        @IdRes
        public static final int invite_by_post = 0x7f0900f3;
        @IdRes
        public static final int italic = 0x7f0900f4;
        @IdRes
        public static final int itemIcon = 0x7f0900f5;
        @IdRes
        public static final int item_menu = 0x7f0900f6;
        @IdRes
        public static final int item_parent = 0x7f0900f7;
        @IdRes
        public static final int item_touch_helper_previous_elevation = 0x7f0900f8;
        @IdRes
        public static final int iv = 0x7f0900f9;
        @IdRes
        public static final int ivBanerPush = 0x7f0900fa;
        @IdRes
        public static final int ivFeedBottom = 0x7f0900fb;
        @IdRes
        public static final int ivFeedCenter = 0x7f0900fc;
        @IdRes
        public static final int ivLike = 0x7f0900fd;
        @IdRes
        public static final int ivLogoPush = 0x7f0900fe;
        @IdRes
        public static final int ivMenuUserProfilePhoto = 0x7f0900ff;
        @IdRes
        public static final int ivPhoto = 0x7f090100;
        @IdRes
        public static final int ivUserAvatar = 0x7f090101;
        @IdRes
        public static final int ivUserProfile = 0x7f090102;
        @IdRes
        public static final int ivUserProfilePhoto = 0x7f090103;
        @IdRes
        public static final int iv_arrow = 0x7f090104;
        @IdRes
        public static final int iv_auto_un_follow = 0x7f090105;
        @IdRes
        public static final int iv_back = 0x7f090106;
        @IdRes
        public static final int iv_clear_cash = 0x7f090107;
        @IdRes
        public static final int iv_follow = 0x7f090108;
        @IdRes
        public static final int iv_gem = 0x7f090109;
        @IdRes
        public static final int iv_image = 0x7f09010a;
        @IdRes
        public static final int iv_info = 0x7f09010b;
        @IdRes
        public static final int iv_like = 0x7f09010c;
        @IdRes
        public static final int iv_menu = 0x7f09010d;
        @IdRes
        public static final int iv_mute_video = 0x7f09010e;
        @IdRes
        public static final int iv_next_skip = 0x7f09010f;
        @IdRes
        public static final int iv_profile = 0x7f090110;
        @IdRes
        public static final int iv_refresh = 0x7f090111;
        @IdRes
        public static final int iv_report = 0x7f090112;
        @IdRes
        public static final int iv_search = 0x7f090113;
        @IdRes
        public static final int iv_type = 0x7f090114;
        @IdRes
        public static final int iv_user_profile = 0x7f090115;

    /**
     * uniform is 0x7f090275, decimal 2131296885. Compare view IDs only for equality. Their
     * differences and order mean nothing, for instance when used to compute an item position, as
     * the step from iv_user_profile at 0x7f090115 to this value shows.
     */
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
    @IdRes
    public static final int viewpager = 0x7f090286;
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
     * wrap_content is a view ID (0x7f09028d, decimal 2131296909), not
     * ViewGroup.LayoutParams.WRAP_CONTENT, which is -2. Used as a width, it would request a view
     * about two billion pixels wide, so layout sizes must use the LayoutParams constants.
     */
    @IdRes
    public static final int wrap_content = 0x7f09028d;
    }


    /**
     * Drawable IDs, loaded with ContextCompat.getDrawable, Resources.getDrawable or
     * ImageView.setImageResource. Drawables loaded separately for the same ID can share constant
     * state. Tinting one or changing its alpha without calling mutate() first can therefore alter
     * other places showing the same image. Values begin 0x7f08; the first here, 0x7f080006, is
     * 2131230726.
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
    /**
     * btn_follow is this drawable (0x7f08007a, decimal 2131230842) and also a view ID (0x7f09004e,
     * decimal 2131296334). findViewById(R2.drawable.btn_follow) compiles but matches no view
     * carrying that ID and returns null. The null then surfaces as a NullPointerException at the
     * first call on the result.
     */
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
    /**
     * heart, heart_off and heart_on are three independent images. ImageView.getDrawable returns a
     * Drawable object, not the ID it was loaded from, so code cannot read back which one is
     * showing. Keep a liked state in a separate field and set the matching constant from it.
     */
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
    /**
     * ic_like closes the drawable list at 0x7f080112 (index 274, decimal 2131230994).
     */
    @DrawableRes
    public static final int ic_like = 0x7f080112;
    }

    /**
     * Dimension IDs. getDimension returns pixels as a float, getDimensionPixelOffset truncates to
     * an int, and getDimensionPixelSize rounds, keeping any non-zero size at least one pixel. For
     * a 10.6px value they give 10.6, 10 and 11. Values begin 0x7f07; the first here, 0x7f070307,
     * is 2131165959.
     */
    public static final class dimen {
		@DimenRes
		public static final int md_listitem_margin_left = 0x7f070307;
		@DimenRes
		public static final int md_listitem_textsize = 0x7f070308;
		@DimenRes
		public static final int md_listitem_vertical_margin = 0x7f070309;
		@DimenRes
		public static final int md_listitem_vertical_margin_choice = 0x7f07030a;
		@DimenRes
		public static final int md_neutral_button_margin = 0x7f07030b;
		@DimenRes
		public static final int md_notitle_vertical_padding = 0x7f07030c;
		@DimenRes
		public static final int md_notitle_vertical_padding_more = 0x7f07030d;
		@DimenRes
		public static final int md_simplelistitem_padding_top = 0x7f07030e;
		@DimenRes
		public static final int md_title_frame_margin_bottom = 0x7f07030f;
		@DimenRes
		public static final int md_title_frame_margin_bottom_less = 0x7f070310;
		/**
		 * Text size of the title
		 */
		@DimenRes
		public static final int md_title_textsize = 0x7f070311;
		@DimenRes
		public static final int notification_action_icon_size = 0x7f070312;
		@DimenRes
		public static final int notification_action_text_size = 0x7f070313;
		@DimenRes
		public static final int notification_big_circle_margin = 0x7f070314;
		@DimenRes
		public static final int notification_content_margin_start = 0x7f070315;
		@DimenRes
		public static final int notification_large_icon_height = 0x7f070316;
		@DimenRes
		public static final int notification_large_icon_width = 0x7f070317;
		@DimenRes
		public static final int notification_main_column_padding_top = 0x7f070318;
		@DimenRes
		public static final int notification_media_narrow_margin = 0x7f070319;
		@DimenRes
		public static final int notification_right_icon_size = 0x7f07031a;
		@DimenRes
		public static final int notification_right_side_padding_top = 0x7f07031b;
		@DimenRes
		public static final int notification_small_icon_background_padding = 0x7f07031c;
		@DimenRes
		public static final int notification_small_icon_size_as_large = 0x7f07031d;
		@DimenRes
		public static final int notification_subtext_size = 0x7f07031e;
		@DimenRes
		public static final int notification_top_pad = 0x7f07031f;
		@DimenRes
		public static final int notification_top_pad_large_text = 0x7f070320;

		/**
		 * The lookups convert to pixels using the current display metrics. A 16dp entry on a
		 * screen with density 2.0 comes back as 32, so the result must not be multiplied by
		 * density again; doing so would double it to 64.
		 */
		@DimenRes
		public static final int padding_medium = 0x7f070321;

		/**
		 * shadow_size (0x7f070322) and shadow_size1 (0x7f070323) are separate dimensions. The
		 * digit is part of the name, and nothing here ties one value to the other.
		 */
		@DimenRes
		public static final int shadow_size = 0x7f070322;

		@DimenRes
		public static final int shadow_size1 = 0x7f070323;
		/**
		 * The spacing names sort alphabetically, not by size: spacing_large is 0x7f070324 and
		 * spacing_small is 0x7f070327. A higher ID says nothing about a larger value, so compare
		 * the fetched pixel values when code needs an ordering.
		 */
		@DimenRes
		public static final int spacing_large = 0x7f070324;
		@DimenRes
		public static final int spacing_medium = 0x7f070325;
		@DimenRes
		public static final int spacing_middle = 0x7f070326;
		@DimenRes
		public static final int spacing_small = 0x7f070327;
		@DimenRes
		public static final int spacing_xlarge = 0x7f070328;

		@DimenRes
		public static final int tooltip_corner_radius = 0x7f070329;
		@DimenRes
		public static final int tooltip_horizontal_padding = 0x7f07032a;
		@DimenRes
		public static final int tooltip_margin = 0x7f07032b;
		@DimenRes
		public static final int tooltip_precise_anchor_extra_offset = 0x7f07032c;
		@DimenRes
		public static final int tooltip_precise_anchor_threshold = 0x7f07032d;
		@DimenRes
		public static final int tooltip_vertical_padding = 0x7f07032e;
		@DimenRes
		public static final int tooltip_y_offset_non_touch = 0x7f07032f;
		@DimenRes
		public static final int tooltip_y_offset_touch = 0x7f070330;
		/**
		 * user_profile_avatar_size closes the dimension list at 0x7f070331 (decimal 2131166001).
		 */
		@DimenRes
		public static final int user_profile_avatar_size = 0x7f070331;
    }

    /**
     * Color IDs. ContextCompat.getColor or Resources.getColor resolves one into a packed ARGB int;
     * the constant itself is not a color. Methods such as View.setBackgroundColor accept any int
     * as ARGB. Passing an ID therefore compiles and paints a wrong color instead of failing.
     */
    public static final class color {
		@ColorRes
		public static final int abc_background_cache_hint_selector_material_dark = 0x7f060000;
		@ColorRes
		public static final int abc_background_cache_hint_selector_material_light = 0x7f060001;
		@ColorRes
		public static final int abc_btn_colored_borderless_text_material = 0x7f060002;
		@ColorRes
		public static final int abc_btn_colored_text_material = 0x7f060003;
		@ColorRes
		public static final int abc_color_highlight_material = 0x7f060004;
		@ColorRes
		public static final int abc_hint_foreground_material_dark = 0x7f060005;
		@ColorRes
		public static final int abc_hint_foreground_material_light = 0x7f060006;
		@ColorRes
		public static final int abc_input_method_navigation_guard = 0x7f060007;
		@ColorRes
		public static final int abc_primary_text_disable_only_material_dark = 0x7f060008;
		@ColorRes
		public static final int abc_primary_text_disable_only_material_light = 0x7f060009;
		@ColorRes
		public static final int abc_primary_text_material_dark = 0x7f06000a;
		@ColorRes
		public static final int abc_primary_text_material_light = 0x7f06000b;
		@ColorRes
		public static final int abc_search_url_text = 0x7f06000c;
		@ColorRes
		public static final int abc_search_url_text_normal = 0x7f06000d;
		@ColorRes
		public static final int abc_search_url_text_pressed = 0x7f06000e;
		@ColorRes
		public static final int abc_search_url_text_selected = 0x7f06000f;
		@ColorRes
		public static final int abc_secondary_text_material_dark = 0x7f060010;
		@ColorRes
		public static final int abc_secondary_text_material_light = 0x7f060011;
		@ColorRes
		public static final int abc_tint_btn_checkable = 0x7f060012;
		@ColorRes
		public static final int abc_tint_default = 0x7f060013;
		@ColorRes
		public static final int abc_tint_edittext = 0x7f060014;
		@ColorRes
		public static final int abc_tint_seek_thumb = 0x7f060015;
		@ColorRes
		public static final int abc_tint_spinner = 0x7f060016;
		@ColorRes
		public static final int abc_tint_switch_track = 0x7f060017;
		/**
		 * Capitalised suffixes sort before lower-case ones. Offsets from accent_Amber therefore
		 * run 0 to 14 for Amber through Yellow, then 15 for accent_blue_default (0x7f060027) and
		 * 16 for accent_green (0x7f060028). The primary_ family matches up to
		 * primary_blue_default. primary_green, however, lands at 0x7f0600d6, 35 past
		 * primary_Amber, because the primary_dark_ names sort in between. Pair families by name,
		 * not by adding an offset.
		 */
		@ColorRes
		public static final int accent_Amber = 0x7f060018;
		@ColorRes
		public static final int accent_Blue = 0x7f060019;
		@ColorRes
		public static final int accent_Blue_Grey = 0x7f06001a;
		@ColorRes
		public static final int accent_Cyan = 0x7f06001b;
		@ColorRes
		public static final int accent_DeepPurple = 0x7f06001c;
		@ColorRes
		public static final int accent_Indigo = 0x7f06001d;
		@ColorRes
		public static final int accent_Light_Brown = 0x7f06001e;
		@ColorRes
		public static final int accent_Light_Green = 0x7f06001f;
		@ColorRes
		public static final int accent_Lime = 0x7f060020;
		@ColorRes
		public static final int accent_Orange = 0x7f060021;
		@ColorRes
		public static final int accent_Pink = 0x7f060022;
		@ColorRes
		public static final int accent_Purple = 0x7f060023;
		@ColorRes
		public static final int accent_Red = 0x7f060024;
		@ColorRes
		public static final int accent_Teal = 0x7f060025;
		@ColorRes
		public static final int accent_Yellow = 0x7f060026;
		@ColorRes
		public static final int accent_blue_default = 0x7f060027;
		@ColorRes
		public static final int accent_green = 0x7f060028;
		@ColorRes
		public static final int accent_material_dark = 0x7f060029;
		@ColorRes
		public static final int accent_material_light = 0x7f06002a;
		@ColorRes
		public static final int action_bar = 0x7f06002b;
		@ColorRes
		public static final int action_follow = 0x7f06002c;
		@ColorRes
		public static final int background_floating_material_dark = 0x7f06002d;
		@ColorRes
		public static final int background_floating_material_light = 0x7f06002e;
		@ColorRes
		public static final int background_material_dark = 0x7f06002f;
		@ColorRes
		public static final int background_material_light = 0x7f060030;
		@ColorRes
		public static final int background_tab_pressed = 0x7f060031;
		@ColorRes
		public static final int bg_bottom_menu = 0x7f060032;
		@ColorRes
		public static final int bg_comments = 0x7f060033;
		@ColorRes
		public static final int bg_screen1 = 0x7f060034;
		@ColorRes
		public static final int bg_screen2 = 0x7f060035;
		@ColorRes
		public static final int bg_screen3 = 0x7f060036;
		@ColorRes
		public static final int bg_screen4 = 0x7f060037;
		@ColorRes
		public static final int black_bar = 0x7f060038;
		@ColorRes
		public static final int bright_foreground_disabled_material_dark = 0x7f060039;
		@ColorRes
		public static final int bright_foreground_disabled_material_light = 0x7f06003a;
		@ColorRes
		public static final int bright_foreground_inverse_material_dark = 0x7f06003b;
		@ColorRes
		public static final int bright_foreground_inverse_material_light = 0x7f06003c;
		@ColorRes
		public static final int bright_foreground_material_dark = 0x7f06003d;
		@ColorRes
		public static final int bright_foreground_material_light = 0x7f06003e;
		@ColorRes
		public static final int browser_actions_bg_grey = 0x7f06003f;
		@ColorRes
		public static final int browser_actions_divider_color = 0x7f060040;
		@ColorRes
		public static final int browser_actions_text_color = 0x7f060041;
		@ColorRes
		public static final int browser_actions_title_color = 0x7f060042;
		@ColorRes
		public static final int bt_add_color = 0x7f060043;
		@ColorRes
		public static final int btn_bg = 0x7f060044;
		@ColorRes
		public static final int btn_context_menu_normal = 0x7f060045;
		@ColorRes
		public static final int btn_context_menu_pressed = 0x7f060046;
		@ColorRes
		public static final int btn_context_menu_text_red = 0x7f060047;
		@ColorRes
		public static final int btn_default_light = 0x7f060048;
		@ColorRes
		public static final int btn_default_light_normal = 0x7f060049;
		@ColorRes
		public static final int btn_default_light_pressed = 0x7f06004a;
		@ColorRes
		public static final int btn_default_shadow = 0x7f06004b;
		@ColorRes
		public static final int btn_follow_color = 0x7f06004c;
		@ColorRes
		public static final int btn_follow_color_pressed = 0x7f06004d;
		@ColorRes
		public static final int btn_send_normal = 0x7f06004e;
		@ColorRes
		public static final int btn_send_pressed = 0x7f06004f;
		@ColorRes
		public static final int button_material_dark = 0x7f060050;
		@ColorRes
		public static final int button_material_light = 0x7f060051;
		@ColorRes
		public static final int cardview_dark_background = 0x7f060052;
		@ColorRes
		public static final int cardview_light_background = 0x7f060053;
		@ColorRes
		public static final int cardview_shadow_end_color = 0x7f060054;
		@ColorRes
		public static final int cardview_shadow_start_color = 0x7f060055;
		@ColorRes
		public static final int ccc = 0x7f060056;
		/**
		 * colorAccent here is a color resource (0x7f060057, decimal 2131099735) looked up by ID in
		 * the resource table. R2.attr.colorAccent (0x7f040086, decimal 2130968710) is a theme
		 * attribute resolved through whatever theme is in force. The two lookups therefore can
		 * return different colors.
		 */
		@ColorRes
		public static final int colorAccent = 0x7f060057;
		@ColorRes
		public static final int colorAccentDark = 0x7f060058;
		@ColorRes
		public static final int colorAccentDarkkk = 0x7f060059;
		@ColorRes
		public static final int colorAccentLight = 0x7f06005a;
		@ColorRes
		public static final int colorPrimary = 0x7f06005b;
		@ColorRes
		public static final int colorPrimaryDark = 0x7f06005c;
		@ColorRes
		public static final int colorPrimaryDarkk = 0x7f06005d;
		@ColorRes
		public static final int colorPrimarytab = 0x7f06005e;
		@ColorRes
		public static final int common_google_signin_btn_text_dark = 0x7f06005f;
		@ColorRes
		public static final int common_google_signin_btn_text_dark_default = 0x7f060060;
		@ColorRes
		public static final int common_google_signin_btn_text_dark_disabled = 0x7f060061;
		@ColorRes
		public static final int common_google_signin_btn_text_dark_focused = 0x7f060062;
		@ColorRes
		public static final int common_google_signin_btn_text_dark_pressed = 0x7f060063;
		@ColorRes
		public static final int common_google_signin_btn_text_light = 0x7f060064;
		@ColorRes
		public static final int common_google_signin_btn_text_light_default = 0x7f060065;
		@ColorRes
		public static final int common_google_signin_btn_text_light_disabled = 0x7f060066;
		@ColorRes
		public static final int common_google_signin_btn_text_light_focused = 0x7f060067;
		@ColorRes
		public static final int common_google_signin_btn_text_light_pressed = 0x7f060068;
		@ColorRes
		public static final int common_google_signin_btn_tint = 0x7f060069;
		@ColorRes
		public static final int cpv_default_color = 0x7f06006a;
		@ColorRes
		public static final int darkOverlay = 0x7f06006b;
		@ColorRes
		public static final int darkOverlaySoft = 0x7f06006c;
		@ColorRes
		public static final int darkness = 0x7f06006d;
		@ColorRes
		public static final int default_boom_button_color = 0x7f06006e;
		@ColorRes
		public static final int default_boom_button_color_pressed = 0x7f06006f;
		@ColorRes
		public static final int default_fill_color = 0x7f060070;
		@ColorRes
		public static final int default_shadow_color = 0x7f060071;
		@ColorRes
		public static final int design_bottom_navigation_shadow_color = 0x7f060072;
		@ColorRes
		public static final int design_error = 0x7f060073;
		@ColorRes
		public static final int design_fab_shadow_end_color = 0x7f060074;
		@ColorRes
		public static final int design_fab_shadow_mid_color = 0x7f060075;
		@ColorRes
		public static final int design_fab_shadow_start_color = 0x7f060076;
		@ColorRes
		public static final int design_fab_stroke_end_inner_color = 0x7f060077;
		@ColorRes
		public static final int design_fab_stroke_end_outer_color = 0x7f060078;
		@ColorRes
		public static final int design_fab_stroke_top_inner_color = 0x7f060079;
		@ColorRes
		public static final int design_fab_stroke_top_outer_color = 0x7f06007a;
		@ColorRes
		public static final int design_snackbar_background_color = 0x7f06007b;
		@ColorRes
		public static final int design_tint_password_toggle = 0x7f06007c;
		@ColorRes
		public static final int dim_foreground_disabled_material_dark = 0x7f06007d;
		@ColorRes
		public static final int dim_foreground_disabled_material_light = 0x7f06007e;
		@ColorRes
		public static final int dim_foreground_material_dark = 0x7f06007f;
		@ColorRes
		public static final int dim_foreground_material_light = 0x7f060080;
		@ColorRes
		public static final int error_color_material = 0x7f060081;
		@ColorRes
		public static final int fab_color_pressed = 0x7f060082;
		@ColorRes
		public static final int fab_color_shadow = 0x7f060083;
		@ColorRes
		public static final int foreground_material_dark = 0x7f060084;
		@ColorRes
		public static final int foreground_material_light = 0x7f060085;
		@ColorRes
		public static final int gray_mas = 0x7f060086;
		@ColorRes
		public static final int green_mas = 0x7f060087;
		@ColorRes
		public static final int grey_bg = 0x7f060088;
		@ColorRes
		public static final int grey_dark = 0x7f060089;
		@ColorRes
		public static final int grey_hard = 0x7f06008a;
		@ColorRes
		public static final int grey_medium = 0x7f06008b;
		@ColorRes
		public static final int grey_soft = 0x7f06008c;
		@ColorRes
		public static final int grey_text = 0x7f06008d;
		@ColorRes
		public static final int highlighted_text_material_dark = 0x7f06008e;
		@ColorRes
		public static final int highlighted_text_material_light = 0x7f06008f;
		@ColorRes
		public static final int instabg = 0x7f060090;
		@ColorRes
		public static final int instabgtop = 0x7f060091;
		@ColorRes
		public static final int instaitemclicked = 0x7f060092;
		@ColorRes
		public static final int instaitems = 0x7f060093;
		@ColorRes
		public static final int item_icon_default_color = 0x7f060094;
		@ColorRes
		public static final int light_gray_mas = 0x7f060095;
		@ColorRes
		public static final int lightness = 0x7f060096;
		@ColorRes
		public static final int main_tabs_red = 0x7f060097;
		@ColorRes
		public static final int material_blue_grey_800 = 0x7f060098;
		@ColorRes
		public static final int material_blue_grey_900 = 0x7f060099;
		@ColorRes
		public static final int material_blue_grey_950 = 0x7f06009a;
		@ColorRes
		public static final int material_deep_teal_200 = 0x7f06009b;
		@ColorRes
		public static final int material_deep_teal_500 = 0x7f06009c;
		@ColorRes
		public static final int material_grey_100 = 0x7f06009d;
		@ColorRes
		public static final int material_grey_300 = 0x7f06009e;
		@ColorRes
		public static final int material_grey_50 = 0x7f06009f;
		@ColorRes
		public static final int material_grey_600 = 0x7f0600a0;
		@ColorRes
		public static final int material_grey_800 = 0x7f0600a1;
		@ColorRes
		public static final int material_grey_850 = 0x7f0600a2;
		@ColorRes
		public static final int material_grey_900 = 0x7f0600a3;
		@ColorRes
		public static final int md__defaultBackground = 0x7f0600a4;
		@ColorRes
		public static final int md_btn_selected = 0x7f0600a5;
		@ColorRes
		public static final int md_btn_selected_dark = 0x7f0600a6;
		@ColorRes
		public static final int md_divider_black = 0x7f0600a7;
		@ColorRes
		public static final int md_divider_white = 0x7f0600a8;
		@ColorRes
		public static final int md_edittext_error = 0x7f0600a9;
		@ColorRes
		public static final int md_material_blue_600 = 0x7f0600aa;
		@ColorRes
		public static final int md_material_blue_800 = 0x7f0600ab;
		@ColorRes
		public static final int me_chat_bg = 0x7f0600ac;
		@ColorRes
		public static final int notification_action_color_filter = 0x7f0600ad;
		@ColorRes
		public static final int notification_icon_bg_color = 0x7f0600ae;
		@ColorRes
		public static final int notification_material_background_media_default_color = 0x7f0600af;
		@ColorRes
		public static final int orange_tab = 0x7f0600b0;
		@ColorRes
		public static final int pretty_progress_default_color = 0x7f0600b1;
		@ColorRes
		public static final int pretty_progress_grey_color = 0x7f0600b2;
		@ColorRes
		public static final int primary_Amber = 0x7f0600b3;
		@ColorRes
		public static final int primary_Blue = 0x7f0600b4;
		@ColorRes
		public static final int primary_Blue_Grey = 0x7f0600b5;
		@ColorRes
		public static final int primary_Cyan = 0x7f0600b6;
		@ColorRes
		public static final int primary_DeepPurple = 0x7f0600b7;
		@ColorRes
		public static final int primary_Indigo = 0x7f0600b8;
		@ColorRes
		public static final int primary_Light_Brown = 0x7f0600b9;
		@ColorRes
		public static final int primary_Light_Green = 0x7f0600ba;
		@ColorRes
		public static final int primary_Lime = 0x7f0600bb;
		@ColorRes
		public static final int primary_Orange = 0x7f0600bc;
		@ColorRes
		public static final int primary_Pink = 0x7f0600bd;
		@ColorRes
		public static final int primary_Purple = 0x7f0600be;
		@ColorRes
		public static final int primary_Red = 0x7f0600bf;
		@ColorRes
		public static final int primary_Teal = 0x7f0600c0;
		@ColorRes
		public static final int primary_Yellow = 0x7f0600c1;
		@ColorRes
		public static final int primary_blue_default = 0x7f0600c2;
		@ColorRes
		public static final int primary_dark_Amber = 0x7f0600c3;
		@ColorRes
		public static final int primary_dark_Blue = 0x7f0600c4;
		@ColorRes
		public static final int primary_dark_Blue_Grey = 0x7f0600c5;
		@ColorRes
		public static final int primary_dark_Cyan = 0x7f0600c6;
		@ColorRes
		public static final int primary_dark_DeepPurple = 0x7f0600c7;
		@ColorRes
		public static final int primary_dark_Indigo = 0x7f0600c8;
		@ColorRes
		public static final int primary_dark_Light_Brown = 0x7f0600c9;
		@ColorRes
		public static final int primary_dark_Light_Green = 0x7f0600ca;
		@ColorRes
		public static final int primary_dark_Lime = 0x7f0600cb;
		@ColorRes
		public static final int primary_dark_Orange = 0x7f0600cc;
		@ColorRes
		public static final int primary_dark_Pink = 0x7f0600cd;
		@ColorRes
		public static final int primary_dark_Purple = 0x7f0600ce;
		@ColorRes
		public static final int primary_dark_Red = 0x7f0600cf;
		@ColorRes
		public static final int primary_dark_Teal = 0x7f0600d0;
		@ColorRes
		public static final int primary_dark_Yellow = 0x7f0600d1;
		@ColorRes
		public static final int primary_dark_blue_default = 0x7f0600d2;
		@ColorRes
		public static final int primary_dark_green = 0x7f0600d3;
		@ColorRes
		public static final int primary_dark_material_dark = 0x7f0600d4;
		@ColorRes
		public static final int primary_dark_material_light = 0x7f0600d5;
		@ColorRes
		public static final int primary_green = 0x7f0600d6;
		@ColorRes
		public static final int primary_material_dark = 0x7f0600d7;
		@ColorRes
		public static final int primary_material_light = 0x7f0600d8;
		@ColorRes
		public static final int primary_text_default_material_dark = 0x7f0600d9;
		@ColorRes
		public static final int primary_text_default_material_light = 0x7f0600da;
		@ColorRes
		public static final int primary_text_disabled_material_dark = 0x7f0600db;
		@ColorRes
		public static final int primary_text_disabled_material_light = 0x7f0600dc;
		@ColorRes
		public static final int ripple_material_dark = 0x7f0600dd;
		@ColorRes
		public static final int ripple_material_light = 0x7f0600de;
		@ColorRes
		public static final int secondary_text_default_material_dark = 0x7f0600df;
		@ColorRes
		public static final int secondary_text_default_material_light = 0x7f0600e0;
		@ColorRes
		public static final int secondary_text_disabled_material_dark = 0x7f0600e1;
		@ColorRes
		public static final int secondary_text_disabled_material_light = 0x7f0600e2;
		@ColorRes
		public static final int shadow = 0x7f0600e3;
		@ColorRes
		public static final int store_red = 0x7f0600e4;
		@ColorRes
		public static final int style_color_accent = 0x7f0600e5;
		@ColorRes
		public static final int style_color_primary = 0x7f0600e6;
		@ColorRes
		public static final int style_color_primary_dark = 0x7f0600e7;
		@ColorRes
		public static final int switch_thumb_disabled_material_dark = 0x7f0600e8;
		@ColorRes
		public static final int switch_thumb_disabled_material_light = 0x7f0600e9;
		@ColorRes
		public static final int switch_thumb_material_dark = 0x7f0600ea;
		@ColorRes
		public static final int switch_thumb_material_light = 0x7f0600eb;
		@ColorRes
		public static final int switch_thumb_normal_material_dark = 0x7f0600ec;
		@ColorRes
		public static final int switch_thumb_normal_material_light = 0x7f0600ed;
		@ColorRes
		public static final int tab_indicator_color = 0x7f0600ee;
		@ColorRes
		public static final int tabs_color = 0x7f0600ef;
		@ColorRes
		public static final int text_like_counter = 0x7f0600f0;
		@ColorRes
		public static final int titleColor = 0x7f0600f1;
		@ColorRes
		public static final int titleColorSelected = 0x7f0600f2;
		@ColorRes
		public static final int tooltip_background_dark = 0x7f0600f3;
		@ColorRes
		public static final int tooltip_background_light = 0x7f0600f4;
		/**
		 * Passing R2.color.transparent directly as a color does not give transparency. Read as
		 * ARGB, 0x7f0600f5 has alpha 0x7f (127 of 255, about half opaque), red 0x06, green 0x00
		 * and blue 0xf5, which paints a half-opaque blue. getColor of this ID yields the stored
		 * value instead.
		 */
		@ColorRes
		public static final int transparent = 0x7f0600f5;
		@ColorRes
		public static final int txt_follow = 0x7f0600f6;
		@ColorRes
		public static final int txt_font = 0x7f0600f7;
		@ColorRes
		public static final int url_bg = 0x7f0600f8;
		@ColorRes
		public static final int view_background = 0x7f0600f9;
		@ColorRes
		public static final int white = 0x7f0600fa;
		/**
		 * whiteOverlay closes the color list at 0x7f0600fb (decimal 2131099899). Like white at
		 * 0x7f0600fa, used raw it reads as a half-opaque blue, not white.
		 */
		@ColorRes
		public static final int whiteOverlay = 0x7f0600fb;
    }

    /**
     * Boolean resource IDs, read with Resources.getBoolean. The seven entries take indices 0 to 6
     * under the prefix 0x7f05, whose base is 2131034112. None of these IDs is zero, so a test such
     * as R2.bool.md_is_tablet != 0 is true on any device; only getBoolean gives the configured
     * value.
     */
    public static final class bool {
		@BoolRes
		public static final int abc_action_bar_embed_tabs = 0x7f050000;
		@BoolRes
		public static final int abc_allow_stacked_button_bar = 0x7f050001;
		@BoolRes
		public static final int abc_config_actionMenuItemAllCaps = 0x7f050002;
		@BoolRes
		public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 0x7f050003;
		@BoolRes
		public static final int cpv_default_anim_autostart = 0x7f050004;
		@BoolRes
		public static final int cpv_default_is_indeterminate = 0x7f050005;
		/**
		 * md_is_tablet is 0x7f050006, decimal 2131034118. Boolean resources can differ by
		 * configuration qualifier, so getBoolean reflects the configuration at the moment of the
		 * call. A value cached in a static field can go stale after a configuration change.
		 */
		@BoolRes
		public static final int md_is_tablet = 0x7f050006;
    }

    /**
     * Theme attribute IDs, which name an attribute rather than a value. Theme.resolveAttribute(id,
     * typedValue, true) fills a TypedValue from the current theme, following references when the
     * last argument is true. It returns false when the theme does not set the attribute. Values
     * begin 0x7f04; absoluteMaxValue at 0x7f040000 is 2130968576.
     */
    public static final class attr {
        @AttrRes
        public static final int absoluteMaxValue = 0x7f040000;
        @AttrRes
        public static final int absoluteMinValue = 0x7f040001;
        @AttrRes
        public static final int actionBarDivider = 0x7f040002;
        @AttrRes
        public static final int actionBarItemBackground = 0x7f040003;
        @AttrRes
        public static final int actionBarPopupTheme = 0x7f040004;
        @AttrRes
        public static final int actionBarSize = 0x7f040005;
        @AttrRes
        public static final int actionBarSplitStyle = 0x7f040006;
        @AttrRes
        public static final int actionBarStyle = 0x7f040007;
        @AttrRes
        public static final int actionBarTabBarStyle = 0x7f040008;
        @AttrRes
        public static final int actionBarTabStyle = 0x7f040009;
        @AttrRes
        public static final int actionBarTabTextStyle = 0x7f04000a;
        @AttrRes
        public static final int actionBarTheme = 0x7f04000b;
        @AttrRes
        public static final int actionBarWidgetTheme = 0x7f04000c;
        @AttrRes
        public static final int actionButtonStyle = 0x7f04000d;
        @AttrRes
        public static final int actionDropDownStyle = 0x7f04000e;
        @AttrRes
        public static final int actionLayout = 0x7f04000f;
        @AttrRes
        public static final int actionMenuTextAppearance = 0x7f040010;
        @AttrRes
        public static final int actionMenuTextColor = 0x7f040011;
        @AttrRes
        public static final int actionModeBackground = 0x7f040012;
        @AttrRes
        public static final int actionModeCloseButtonStyle = 0x7f040013;
        @AttrRes
        public static final int actionModeCloseDrawable = 0x7f040014;
        @AttrRes
        public static final int actionModeCopyDrawable = 0x7f040015;
        @AttrRes
        public static final int actionModeCutDrawable = 0x7f040016;
        @AttrRes
        public static final int actionModeFindDrawable = 0x7f040017;
        @AttrRes
        public static final int actionModePasteDrawable = 0x7f040018;
        @AttrRes
        public static final int actionModePopupWindowStyle = 0x7f040019;
        @AttrRes
        public static final int actionModeSelectAllDrawable = 0x7f04001a;
        @AttrRes
        public static final int actionModeShareDrawable = 0x7f04001b;
        @AttrRes
        public static final int actionModeSplitBackground = 0x7f04001c;
        @AttrRes
        public static final int actionModeStyle = 0x7f04001d;
        @AttrRes
        public static final int actionModeWebSearchDrawable = 0x7f04001e;
        @AttrRes
        public static final int actionOverflowButtonStyle = 0x7f04001f;
        @AttrRes
        public static final int actionOverflowMenuStyle = 0x7f040020;
        @AttrRes
        public static final int actionProviderClass = 0x7f040021;
        @AttrRes
        public static final int actionViewClass = 0x7f040022;
        @AttrRes
        public static final int activateOnDefaultValues = 0x7f040023;
        @AttrRes
        public static final int activeColor = 0x7f040024;
        @AttrRes
        public static final int activityChooserViewStyle = 0x7f040025;
        @AttrRes
        public static final int alertDialogButtonGroupStyle = 0x7f040026;
        @AttrRes
        public static final int alertDialogCenterButtons = 0x7f040027;
        @AttrRes
        public static final int alertDialogStyle = 0x7f040028;
        @AttrRes
        public static final int alertDialogTheme = 0x7f040029;
        @AttrRes
        public static final int allowStacking = 0x7f04002a;
        /**
         * alpha is an attribute ID (0x7f04002b, decimal 2130968619), not an opacity.
         * View.setAlpha(R2.attr.alpha) would widen the int to a float of about 2.13 billion. Read
         * the themed value through resolveAttribute or obtainStyledAttributes instead.
         */
        @AttrRes
        public static final int alpha = 0x7f04002b;
        @AttrRes
        public static final int alpha_from = 0x7f04002c;
        @AttrRes
        public static final int alpha_max_duration = 0x7f04002d;
        @AttrRes
        public static final int alpha_min_duration = 0x7f04002e;
        @AttrRes
        public static final int alpha_to = 0x7f04002f;
        @AttrRes
        public static final int alphabeticModifiers = 0x7f040030;
        @AttrRes
        public static final int alwaysActive = 0x7f040031;
        @AttrRes
        public static final int anim_scale_factor = 0x7f040032;
        @AttrRes
        public static final int animatedSvgFillColors = 0x7f040033;
        @AttrRes
        public static final int animatedSvgFillStart = 0x7f040034;
        @AttrRes
        public static final int animatedSvgFillTime = 0x7f040035;
        @AttrRes
        public static final int animatedSvgGlyphStrings = 0x7f040036;
        @AttrRes
        public static final int animatedSvgImageSizeX = 0x7f040037;
        @AttrRes
        public static final int animatedSvgImageSizeY = 0x7f040038;
        @AttrRes
        public static final int animatedSvgTraceColors = 0x7f040039;
        @AttrRes
        public static final int animatedSvgTraceMarkerLength = 0x7f04003a;
        @AttrRes
        public static final int animatedSvgTraceResidueColors = 0x7f04003b;
        @AttrRes
        public static final int animatedSvgTraceTime = 0x7f04003c;
        @AttrRes
        public static final int animatedSvgTraceTimePerGlyph = 0x7f04003d;
        @AttrRes
        public static final int animationGenerator = 0x7f04003e;
        @AttrRes
        public static final int animationGenerators = 0x7f04003f;
        @AttrRes
        public static final int array_colors = 0x7f040040;
        @AttrRes
        public static final int arrowHeadLength = 0x7f040041;
        @AttrRes
        public static final int arrowShaftLength = 0x7f040042;
        @AttrRes
        public static final int autoCompleteTextViewStyle = 0x7f040043;
        @AttrRes
        public static final int autoSizeMaxTextSize = 0x7f040044;
        @AttrRes
        public static final int autoSizeMinTextSize = 0x7f040045;
        @AttrRes
        public static final int autoSizePresetSizes = 0x7f040046;
        @AttrRes
        public static final int autoSizeStepGranularity = 0x7f040047;
        @AttrRes
        public static final int autoSizeTextType = 0x7f040048;
        @AttrRes
        public static final int background = 0x7f040049;
        @AttrRes
        public static final int backgroundSplit = 0x7f04004a;
        @AttrRes
        public static final int backgroundStacked = 0x7f04004b;
        @AttrRes
        public static final int backgroundTint = 0x7f04004c;
        @AttrRes
        public static final int backgroundTintMode = 0x7f04004d;
        @AttrRes
        public static final int ball_from_size = 0x7f04004e;
        @AttrRes
        public static final int ball_size = 0x7f04004f;
        @AttrRes
        public static final int ball_size_from_size = 0x7f040050;
        @AttrRes
        public static final int ball_size_max_duration = 0x7f040051;
        @AttrRes
        public static final int ball_size_min_duration = 0x7f040052;
        @AttrRes
        public static final int ball_size_to_size = 0x7f040053;
        @AttrRes
        public static final int ball_to_size = 0x7f040054;
        @AttrRes
        public static final int barHeight = 0x7f040055;
        @AttrRes
        public static final int barLength = 0x7f040056;
        @AttrRes
        public static final int behavior_autoHide = 0x7f040057;
        @AttrRes
        public static final int behavior_hideable = 0x7f040058;
        @AttrRes
        public static final int behavior_overlapTop = 0x7f040059;
        @AttrRes
        public static final int behavior_peekHeight = 0x7f04005a;
        @AttrRes
        public static final int behavior_skipCollapsed = 0x7f04005b;
        @AttrRes
        public static final int border = 0x7f04005c;
        @AttrRes
        public static final int borderWidth = 0x7f04005d;
        @AttrRes
        public static final int border_color = 0x7f04005e;
        @AttrRes
        public static final int border_width = 0x7f04005f;
        @AttrRes
        public static final int borderlessButtonStyle = 0x7f040060;
        @AttrRes
        public static final int bottomSheetDialogTheme = 0x7f040061;
        @AttrRes
        public static final int bottomSheetStyle = 0x7f040062;
        @AttrRes
        public static final int buttonBarButtonStyle = 0x7f040063;
        @AttrRes
        public static final int buttonBarNegativeButtonStyle = 0x7f040064;
        @AttrRes
        public static final int buttonBarNeutralButtonStyle = 0x7f040065;
        @AttrRes
        public static final int buttonBarPositiveButtonStyle = 0x7f040066;
        @AttrRes
        public static final int buttonBarStyle = 0x7f040067;
        @AttrRes
        public static final int buttonGravity = 0x7f040068;
        @AttrRes
        public static final int buttonIconDimen = 0x7f040069;
        @AttrRes
        public static final int buttonPanelSideLayout = 0x7f04006a;
        @AttrRes
        public static final int buttonSize = 0x7f04006b;
        @AttrRes
        public static final int buttonStyle = 0x7f04006c;
        @AttrRes
        public static final int buttonStyleSmall = 0x7f04006d;
        @AttrRes
        public static final int buttonTint = 0x7f04006e;
        @AttrRes
        public static final int buttonTintMode = 0x7f04006f;
        @AttrRes
        public static final int cardBackgroundColor = 0x7f040070;
        @AttrRes
        public static final int cardCornerRadius = 0x7f040071;
        @AttrRes
        public static final int cardElevation = 0x7f040072;
        @AttrRes
        public static final int cardMaxElevation = 0x7f040073;
        @AttrRes
        public static final int cardPreventCornerOverlap = 0x7f040074;
        @AttrRes
        public static final int cardUseCompatPadding = 0x7f040075;
        @AttrRes
        public static final int cardViewStyle = 0x7f040076;
        @AttrRes
        public static final int checkboxStyle = 0x7f040077;
        @AttrRes
        public static final int checkedTextViewStyle = 0x7f040078;
        @AttrRes
        public static final int circleCrop = 0x7f040079;
        @AttrRes
        public static final int circle_end_color = 0x7f04007a;
        @AttrRes
        public static final int circle_start_color = 0x7f04007b;
        @AttrRes
        public static final int circularImageViewStyle = 0x7f04007c;
        @AttrRes
        public static final int circular_cell_size = 0x7f04007d;
        @AttrRes
        public static final int circular_variance = 0x7f04007e;
        @AttrRes
        public static final int closeIcon = 0x7f04007f;
        @AttrRes
        public static final int closeItemLayout = 0x7f040080;
        @AttrRes
        public static final int collapseContentDescription = 0x7f040081;
        @AttrRes
        public static final int collapseIcon = 0x7f040082;
        @AttrRes
        public static final int collapsedTitleGravity = 0x7f040083;
        @AttrRes
        public static final int collapsedTitleTextAppearance = 0x7f040084;
        /**
         * This field is named color, like the nested class R2.color. Suppose a file statically
         * imports R2.attr.* and writes color.white. Java treats an ambiguous simple name as the
         * variable in scope before a type, so color means this int field and the expression fails
         * to compile. Writing R2.color.white avoids this.
         */
        @AttrRes
        public static final int color = 0x7f040085;
        @AttrRes
        public static final int colorAccent = 0x7f040086;
        @AttrRes
        public static final int colorBackgroundFloating = 0x7f040087;
        @AttrRes
        public static final int colorButtonNormal = 0x7f040088;
        @AttrRes
        public static final int colorControlActivated = 0x7f040089;
        @AttrRes
        public static final int colorControlHighlight = 0x7f04008a;
        @AttrRes
        public static final int colorControlNormal = 0x7f04008b;
        @AttrRes
        public static final int colorError = 0x7f04008c;
        @AttrRes
        public static final int colorGenerator = 0x7f04008d;
        /**
         * Resolving colorPrimary (0x7f04008e) with resolveRefs true can leave a literal color in
         * TypedValue.data. If the attribute points at a color state list, a resource ID sits in
         * TypedValue.resourceId instead. Check TypedValue.type before using data as ARGB.
         */
        @AttrRes
        public static final int colorPrimary = 0x7f04008e;
        @AttrRes
        public static final int colorPrimaryDark = 0x7f04008f;
        @AttrRes
        public static final int colorScheme = 0x7f040090;
        @AttrRes
        public static final int colorSwitchThumbNormal = 0x7f040091;
        @AttrRes
        public static final int commitIcon = 0x7f040092;
        @AttrRes
        public static final int contentDescription = 0x7f040093;
        @AttrRes
        public static final int contentInsetEnd = 0x7f040094;
        @AttrRes
        public static final int contentInsetEndWithActions = 0x7f040095;
        @AttrRes
        public static final int contentInsetLeft = 0x7f040096;
        @AttrRes
        public static final int contentInsetRight = 0x7f040097;
        @AttrRes
        public static final int contentInsetStart = 0x7f040098;
        @AttrRes
        public static final int contentInsetStartWithNavigation = 0x7f040099;
        @AttrRes
        public static final int contentPadding = 0x7f04009a;
        @AttrRes
        public static final int contentPaddingBottom = 0x7f04009b;
        @AttrRes
        public static final int contentPaddingLeft = 0x7f04009c;
        @AttrRes
        public static final int contentPaddingRight = 0x7f04009d;
        @AttrRes
        public static final int contentPaddingTop = 0x7f04009e;
        @AttrRes
        public static final int contentScrim = 0x7f04009f;
        @AttrRes
        public static final int controlBackground = 0x7f0400a0;
        @AttrRes
        public static final int coordinatorLayoutStyle = 0x7f0400a1;
        @AttrRes
        public static final int counterEnabled = 0x7f0400a2;
        @AttrRes
        public static final int counterMaxLength = 0x7f0400a3;
        @AttrRes
        public static final int counterOverflowTextAppearance = 0x7f0400a4;
        @AttrRes
        public static final int counterTextAppearance = 0x7f0400a5;
        @AttrRes
        public static final int cpv_animAutostart = 0x7f0400a6;
        @AttrRes
        public static final int cpv_animDuration = 0x7f0400a7;
        @AttrRes
        public static final int cpv_animSteps = 0x7f0400a8;
        @AttrRes
        public static final int cpv_animSwoopDuration = 0x7f0400a9;
        @AttrRes
        public static final int cpv_animSyncDuration = 0x7f0400aa;
        @AttrRes
        public static final int cpv_color = 0x7f0400ab;
        @AttrRes
        public static final int cpv_indeterminate = 0x7f0400ac;
        @AttrRes
        public static final int cpv_maxProgress = 0x7f0400ad;
        @AttrRes
        public static final int cpv_progress = 0x7f0400ae;
        @AttrRes
        public static final int cpv_startAngle = 0x7f0400af;
        @AttrRes
        public static final int cpv_thickness = 0x7f0400b0;
        @AttrRes
        public static final int customNavigationLayout = 0x7f0400b1;
        @AttrRes
        public static final int defaultColor = 0x7f0400b2;
        @AttrRes
        public static final int defaultLinkColor = 0x7f0400b3;
        @AttrRes
        public static final int defaultQueryHint = 0x7f0400b4;
        @AttrRes
        public static final int dialogPreferredPadding = 0x7f0400b5;
        @AttrRes
        public static final int dialogTheme = 0x7f0400b6;
        @AttrRes
        public static final int displayOptions = 0x7f0400b7;
        @AttrRes
        public static final int divider = 0x7f0400b8;
        @AttrRes
        public static final int dividerHorizontal = 0x7f0400b9;
        @AttrRes
        public static final int dividerPadding = 0x7f0400ba;
        @AttrRes
        public static final int dividerVertical = 0x7f0400bb;
        @AttrRes
        public static final int dots_primary_color = 0x7f0400bc;
        @AttrRes
        public static final int dots_secondary_color = 0x7f0400bd;
        @AttrRes
        public static final int drawableSize = 0x7f0400be;
        @AttrRes
        public static final int drawerArrowStyle = 0x7f0400bf;
        @AttrRes
        public static final int dropDownListViewStyle = 0x7f0400c0;
        @AttrRes
        public static final int dropdownListPreferredItemHeight = 0x7f0400c1;
        @AttrRes
        public static final int editTextBackground = 0x7f0400c2;
        @AttrRes
        public static final int editTextColor = 0x7f0400c3;
        @AttrRes
        public static final int editTextStyle = 0x7f0400c4;
        @AttrRes
        public static final int elevation = 0x7f0400c5;
        @AttrRes
        public static final int errorEnabled = 0x7f0400c6;
        @AttrRes
        public static final int errorTextAppearance = 0x7f0400c7;
        @AttrRes
        public static final int expandActivityOverflowButtonDrawable = 0x7f0400c8;
        @AttrRes
        public static final int expanded = 0x7f0400c9;
        @AttrRes
        public static final int expandedTitleGravity = 0x7f0400ca;
        @AttrRes
        public static final int expandedTitleMargin = 0x7f0400cb;
        @AttrRes
        public static final int expandedTitleMarginBottom = 0x7f0400cc;
        @AttrRes
        public static final int expandedTitleMarginEnd = 0x7f0400cd;
        @AttrRes
        public static final int expandedTitleMarginStart = 0x7f0400ce;
        @AttrRes
        public static final int expandedTitleMarginTop = 0x7f0400cf;
        @AttrRes
        public static final int expandedTitleTextAppearance = 0x7f0400d0;
        @AttrRes
        public static final int fabCustomSize = 0x7f0400d1;
        @AttrRes
        public static final int fabSize = 0x7f0400d2;
        @AttrRes
        public static final int fastScrollEnabled = 0x7f0400d3;
        @AttrRes
        public static final int fastScrollHorizontalThumbDrawable = 0x7f0400d4;
        @AttrRes
        public static final int fastScrollHorizontalTrackDrawable = 0x7f0400d5;
        @AttrRes
        public static final int fastScrollVerticalThumbDrawable = 0x7f0400d6;
        @AttrRes
        public static final int fastScrollVerticalTrackDrawable = 0x7f0400d7;
        @AttrRes
        public static final int font = 0x7f0400d8;
        @AttrRes
        public static final int fontFamily = 0x7f0400d9;
        @AttrRes
        public static final int fontProviderAuthority = 0x7f0400da;
        @AttrRes
        public static final int fontProviderCerts = 0x7f0400db;
        @AttrRes
        public static final int fontProviderFetchStrategy = 0x7f0400dc;
        @AttrRes
        public static final int fontProviderFetchTimeout = 0x7f0400dd;
        @AttrRes
        public static final int fontProviderPackage = 0x7f0400de;
        @AttrRes
        public static final int fontProviderQuery = 0x7f0400df;
        @AttrRes
        public static final int fontStyle = 0x7f0400e0;
        @AttrRes
        public static final int fontWeight = 0x7f0400e1;
        @AttrRes
        public static final int foregroundInsidePadding = 0x7f0400e2;
        @AttrRes
        public static final int gapBetweenBars = 0x7f0400e3;
        @AttrRes
        public static final int goIcon = 0x7f0400e4;
        @AttrRes
        public static final int gravGenerator = 0x7f0400e5;
        @AttrRes
        public static final int headerLayout = 0x7f0400e6;
        @AttrRes
        public static final int height = 0x7f0400e7;
        @AttrRes
        public static final int hideOnContentScroll = 0x7f0400e8;
        @AttrRes
        public static final int hintAnimationEnabled = 0x7f0400e9;
        @AttrRes
        public static final int hintEnabled = 0x7f0400ea;
        @AttrRes
        public static final int hintTextAppearance = 0x7f0400eb;
        @AttrRes
        public static final int homeAsUpIndicator = 0x7f0400ec;
        @AttrRes
        public static final int homeLayout = 0x7f0400ed;
        @AttrRes
        public static final int icon = 0x7f0400ee;
        @AttrRes
        public static final int iconTint = 0x7f0400ef;
        @AttrRes
        public static final int iconTintMode = 0x7f0400f0;
        @AttrRes
        public static final int icon_size = 0x7f0400f1;
        @AttrRes
        public static final int icon_type = 0x7f0400f2;
        @AttrRes
        public static final int iconifiedByDefault = 0x7f0400f3;
        @AttrRes
        public static final int imageAspectRatio = 0x7f0400f4;
        @AttrRes
        public static final int imageAspectRatioAdjust = 0x7f0400f5;
        @AttrRes
        public static final int imageButtonStyle = 0x7f0400f6;
        @AttrRes
        public static final int indeterminateProgressStyle = 0x7f0400f7;
        @AttrRes
        public static final int initialActivityCount = 0x7f0400f8;
        @AttrRes
        public static final int insetForeground = 0x7f0400f9;
        @AttrRes
        public static final int internalPadding = 0x7f0400fa;
        @AttrRes
        public static final int isLightTheme = 0x7f0400fb;
        @AttrRes
        public static final int is_enabled = 0x7f0400fc;
        @AttrRes
        public static final int itemBackground = 0x7f0400fd;
        @AttrRes
        public static final int itemIconTint = 0x7f0400fe;
        @AttrRes
        public static final int itemPadding = 0x7f0400ff;
        @AttrRes
        public static final int itemTextAppearance = 0x7f040100;
        @AttrRes
        public static final int itemTextColor = 0x7f040101;
        @AttrRes
        public static final int keylines = 0x7f040102;
        @AttrRes
        public static final int layout = 0x7f040103;
        @AttrRes
        public static final int layoutManager = 0x7f040104;
        @AttrRes
        public static final int layout_anchor = 0x7f040105;
        @AttrRes
        public static final int layout_anchorGravity = 0x7f040106;
        @AttrRes
        public static final int layout_behavior = 0x7f040107;
        @AttrRes
        public static final int layout_collapseMode = 0x7f040108;
        @AttrRes
        public static final int layout_collapseParallaxMultiplier = 0x7f040109;
        @AttrRes
        public static final int layout_dodgeInsetEdges = 0x7f04010a;
        @AttrRes
        public static final int layout_insetEdge = 0x7f04010b;
        @AttrRes
        public static final int layout_keyline = 0x7f04010c;
        @AttrRes
        public static final int layout_scrollFlags = 0x7f04010d;
        @AttrRes
        public static final int layout_scrollInterpolator = 0x7f04010e;
        @AttrRes
        public static final int like_drawable = 0x7f04010f;
        @AttrRes
        public static final int liked = 0x7f040110;
        @AttrRes
        public static final int linkBuilderStyle = 0x7f040111;
        @AttrRes
        public static final int listChoiceBackgroundIndicator = 0x7f040112;
        @AttrRes
        public static final int listDividerAlertDialog = 0x7f040113;
        @AttrRes
        public static final int listItemLayout = 0x7f040114;
        @AttrRes
        public static final int listLayout = 0x7f040115;
        @AttrRes
        public static final int listMenuViewStyle = 0x7f040116;
        @AttrRes
        public static final int listPopupWindowStyle = 0x7f040117;
        @AttrRes
        public static final int listPreferredItemHeight = 0x7f040118;
        @AttrRes
        public static final int listPreferredItemHeightLarge = 0x7f040119;
        @AttrRes
        public static final int listPreferredItemHeightSmall = 0x7f04011a;
        @AttrRes
        public static final int listPreferredItemPaddingLeft = 0x7f04011b;
        @AttrRes
        public static final int listPreferredItemPaddingRight = 0x7f04011c;
        @AttrRes
        public static final int logo = 0x7f04011d;
        @AttrRes
        public static final int logoDescription = 0x7f04011e;
        @AttrRes
        public static final int maxActionInlineWidth = 0x7f04011f;
        @AttrRes
        public static final int maxButtonHeight = 0x7f040120;
        /**
         * mdActiveIndicator through mdTouchBezelSize (0x7f040121 to 0x7f040130) sort ahead of
         * md_background_color (0x7f040131). The third character in each of them is an upper-case
         * letter, whose code is below 95, the underscore's code. The two families are adjacent
         * only because of that spelling.
         */
        @AttrRes
        public static final int mdActiveIndicator = 0x7f040121;
        @AttrRes
        public static final int mdAllowIndicatorAnimation = 0x7f040122;
        @AttrRes
        public static final int mdContentBackground = 0x7f040123;
        @AttrRes
        public static final int mdDrawOverlay = 0x7f040124;
        @AttrRes
        public static final int mdDrawerClosedUpContentDescription = 0x7f040125;
        @AttrRes
        public static final int mdDrawerOpenUpContentDescription = 0x7f040126;
        @AttrRes
        public static final int mdDropShadow = 0x7f040127;
        @AttrRes
        public static final int mdDropShadowColor = 0x7f040128;
        @AttrRes
        public static final int mdDropShadowEnabled = 0x7f040129;
        @AttrRes
        public static final int mdDropShadowSize = 0x7f04012a;
        @AttrRes
        public static final int mdMaxAnimationDuration = 0x7f04012b;
        @AttrRes
        public static final int mdMenuBackground = 0x7f04012c;
        @AttrRes
        public static final int mdMenuSize = 0x7f04012d;
        @AttrRes
        public static final int mdPosition = 0x7f04012e;
        @AttrRes
        public static final int mdSlideDrawable = 0x7f04012f;
        @AttrRes
        public static final int mdTouchBezelSize = 0x7f040130;
        @AttrRes
        public static final int md_background_color = 0x7f040131;
        @AttrRes
        public static final int md_btn_negative_selector = 0x7f040132;
        @AttrRes
        public static final int md_btn_neutral_selector = 0x7f040133;
        @AttrRes
        public static final int md_btn_positive_selector = 0x7f040134;
        @AttrRes
        public static final int md_btn_ripple_color = 0x7f040135;
        @AttrRes
        public static final int md_btn_stacked_selector = 0x7f040136;
        @AttrRes
        public static final int md_btnstacked_gravity = 0x7f040137;
        /**
         * md_buttons_gravity closes the attribute list at 0x7f040138 (index 312, decimal
         * 2130968888).
         */
        @AttrRes
        public static final int md_buttons_gravity = 0x7f040138;
    }
}
