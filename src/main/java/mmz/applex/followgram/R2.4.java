package mmz.applex.followgram;
import android.support.annotation.BoolRes;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;

/**
 * Each int here is an Android resource ID that callers pass to Resources or view APIs. An int that
 * names no resource of the expected type in this package makes the lookup throw
 * Resources.NotFoundException. Because every field is a static final int set to a constant, the
 * Java compiler inlines the value into each class that reads it. Changing a value here therefore
 * only takes effect in callers once they are recompiled. The same constant form is also what lets
 * these fields appear in annotation attributes and switch case labels, which accept only
 * compile-time constants. Dropping final or computing a value at runtime would break such uses at
 * compile time.
 */
public final class R2 {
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
		 * A blank line in the source separates groups, but the values continue one past the
		 * previous entry.
		 */
		@DimenRes
		public static final int padding_medium = 0x7f070321;

		@DimenRes
		public static final int shadow_size = 0x7f070322;

		/**
		 * Kept as its own ID, separate from shadow_size just above. Both names resolve
		 * independently even if their dimension values are the same.
		 */
		@DimenRes
		public static final int shadow_size1 = 0x7f070323;
		/**
		 * The spacing_ entries follow alphabetical order, not size order, so spacing_middle sits
		 * after spacing_medium. The position of an entry says nothing about how large its
		 * dimension is.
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

		/**
		 * The tooltip_ entries continue the same run with no gap after the blank line.
		 */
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
		 * This is the last dimension ID in the class. Adding a dimension resource that sorts
		 * before an existing name would shift the values of the entries that follow it.
		 */
		@DimenRes
		public static final int user_profile_avatar_size = 0x7f070331;
	}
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
		 * The accent_ entries with capitalised suffixes sort before accent_blue_default because
		 * upper-case letters come before lower-case ones.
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
		/**
		 * Named ccc, and its value comes after cardview_ because 'c' sorts after 'a'.
		 */
		@ColorRes
		public static final int ccc = 0x7f060056;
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
		/**
		 * The double underscore in md__defaultBackground is part of the name. Callers must use it
		 * exactly as spelled.
		 */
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
		/**
		 * The primary_, primary_dark_ and accent_ families each have one entry per variant name.
		 * Code that picks a colour by variant needs the matching entry to exist in each family it
		 * reads from.
		 */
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
		 * This is an ID like any other, not a colour value. Passing it straight to
		 * setBackgroundColor would draw whatever colour that int happens to encode, not this
		 * resource.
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
		/**
		 * This is a resource ID, so it must go through getColor or ContextCompat.getColor before
		 * use as an ARGB value.
		 */
		@ColorRes
		public static final int white = 0x7f0600fa;
		@ColorRes
		public static final int whiteOverlay = 0x7f0600fb;
	}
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
		 * The value is resolved per configuration when read. Code that caches it once may hold a
		 * stale result after a configuration change.
		 */
		@BoolRes
		public static final int md_is_tablet = 0x7f050006;
	}
}
