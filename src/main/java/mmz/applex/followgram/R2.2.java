package mmz.applex.followgram;

import android.support.annotation.IdRes;
import android.support.annotation.IntegerRes;
import android.support.annotation.StringRes;

/**
 * Every field below is a static final int set from a literal, so it is a compile-time constant.
 * That lets it appear in annotation arguments and switch case labels. Java copies each value into
 * every class that reads it, so a changed value reaches callers only once they are recompiled.
 * Each value packs three parts: package byte, type byte, entry index. For show_ads = 0x7f10014d
 * that is package 0x7f, type 0x10 and entry 0x014d, which is 333. A constant is only meaningful
 * while it equals the id the packaged app gives the resource of the same name. A hand-edited value
 * makes lookups hit a different resource or find none.
 */
public final class R2 {
    /**
     * String resource ids. All share type byte 0x10, and the entry index rises by one per field in
     * name order, from 0x014d to 0x017a. That contiguity is why the block starts mid-range at
     * show_ads and not at 0x0000.
     */
    public static final class string {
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
        /**
         * The int value is the same kind of resource id as its neighbours. The name is what ties
         * it to one entry, so renaming the field without renaming the resource breaks the link.
         */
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
        /**
         * The field name has to match the resource name exactly, spelling included. Callers refer
         * to this exact identifier, so a rename has to change both sides and every caller
         * together.
         */
        @StringRes
        public static final int total_commnet = 0x7f100162;
        /**
         * Separate entry from total_commnet just above, with its own id, 0x7f100163 versus
         * 0x7f100162. Picking the wrong one compiles cleanly and shows the other text.
         */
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
         * Last string entry, index 0x017a, which is 378. A string constant added after it would
         * follow on at 0x017b only if it also sorts last by name.
         */
        @StringRes
        public static final int zeru_count = 0x7f10017a;
    }
    /**
     * Integer resource ids, type byte 0x0a. The entries run 0x0000 to 0x0011, 18 in all, with no
     * gaps in the index. These are ids of integer values, not the values themselves. Code has to
     * resolve them through Resources to get the number.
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
        /**
         * The cpv_ entries are a family of defaults placed next to each other by their shared
         * prefix. Each one still has its own id, so they cannot be swapped by offset arithmetic
         * unless every entry between them is accounted for.
         */
        @IntegerRes
        public static final int cpv_default_anim_duration = 0x7f0a0006;
        @IntegerRes
        public static final int cpv_default_anim_steps = 0x7f0a0007;
        @IntegerRes
        public static final int cpv_default_anim_swoop_duration = 0x7f0a0008;
        @IntegerRes
        public static final int cpv_default_anim_sync_duration = 0x7f0a0009;
        @IntegerRes
        public static final int cpv_default_max_progress = 0x7f0a000a;
        @IntegerRes
        public static final int cpv_default_progress = 0x7f0a000b;
        @IntegerRes
        public static final int cpv_default_start_angle = 0x7f0a000c;
        @IntegerRes
        public static final int design_snackbar_text_max_lines = 0x7f0a000d;
        /**
         * Resolving this id yields a version number held as a resource. The constant here is only
         * its id, 0x7f0a000e, and says nothing about which version is packaged.
         */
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
     * View and other ids, type byte 0x09, entries 0x0000 to 0x0115, which is 278 fields. Order
     * follows character codes, so names starting with an uppercase letter come first. That is why
     * ALT takes entry 0 and action0 sorts before action_bar, since '0' has a lower code than '_'.
     */
    public static final class id {
        /**
         * Entry 0 of the id type: the value is just the package and type bytes, 0x7f09 followed by
         * 0x0000. The id still holds only if it matches the id assigned to ALT in the packaged
         * app.
         */
        @IdRes
        public static final int ALT = 0x7f090000;
        /**
         * Differs from appBarLayout only by its first letter and has a different value, 0x7f090001
         * against 0x7f09002a. Java names are case-sensitive, so a case slip compiles and targets
         * the other id.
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
        /**
         * Lowercase twin of AppBarLayout. Both exist, so a view lookup with the wrong one returns
         * whatever carries that id, or null if the layout has no such view.
         */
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
         * btnFollow, btn_follow and follow are three distinct ids, 0x7f090045, 0x7f09004e and
         * 0x7f0900b5. Only the one set on the view in its layout will find it.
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
         * Nine numbered fields, _1 through _9, with consecutive values 0x7f090052 to 0x7f09005a.
         * The profile_image group that follows runs 0x7f09005b to 0x7f090063. Deriving an id as
         * first + (n - 1) only works while no other name sorts into either run. Looking each one
         * up by its field name does not depend on that.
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
         * The profile_image run starts straight after gems_count_9. Its index offset matches the
         * gems_count run, so both can be addressed by the same n from 1 to 9 when referred to by
         * name.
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
         * first_activity_ll, _lll and _llll differ only in how many l's they carry, and their
         * values are consecutive, 0x7f0900ae to 0x7f0900b0. Each must be named exactly as written.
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
        /**
         * ivUserAvatar, ivUserProfile, ivUserProfilePhoto and iv_user_profile all have separate
         * values. Using an id that a given layout does not contain compiles but finds no view at
         * runtime.
         */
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
        /**
         * Last id entry, 0x0115. iv_user_profile and ivUserProfile, at 0x7f090102, are separate
         * ids despite naming the same concept. Code must use whichever one the layout declares.
         */
        @IdRes
        public static final int iv_user_profile = 0x7f090115;
    }
}
