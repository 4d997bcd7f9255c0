package com.rennenia.chistes;

public final class R {

    public static final class styleable {
        public static final int[] AdsAttrs = { R.attr.adSize,
                R.attr.adSizes, R.attr.adUnitId };
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;

        public static final int[] LoadingImageView = {R.attr.imageAspectRatioAdjust, R.attr.imageAspectRatio, R.attr.circleCrop};
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 0;
        public static final int LoadingImageView_circleCrop = 2;

        public static final int[] SignInButton = {R.attr.buttonSize, R.attr.colorScheme, R.attr.scopeUris};
        public static final int SignInButton_buttonSize = 0;
        public static final int SignInButton_colorScheme = 1;
        public static final int SignInButton_scopeUris = 2;
    }
    public static final class style {
        public static final int AppBaseTheme = 0x7f070000;
        public static final int AppTheme = 0x7f070001;

        public static final int Theme_IAPTheme = 0x7f070002;
    }
    public static final class string {
        public static final int about_us_label=0x7f05001d;

        public static final int accept=0x7f05001e;

        public static final int adblock_description=0x7f05001f;

        public static final int adblock_title=0x7f050020;

        public static final int add_joke_label=0x7f050021;

        public static final int add_to_fav_label=0x7f050022;

        public static final int alert_offline=0x7f050023;

        public static final int alert_offline_text=0x7f050024;

        public static final int alert_online=0x7f050025;

        public static final int alert_online_negative=0x7f050026;

        public static final int all_jokes=0x7f050027;

        public static final int already_purchased=0x7f050028;

        public static final int app_language=0x7f050029;

        public static final int app_name=0x7f05002a;

        public static final int app_version=0x7f05002b;

        public static final int apps_for_you=0x7f05002c;

        public static final int auth_google_play_services_client_facebook_display_name=0x7f05002d;

        public static final int auth_google_play_services_client_google_display_name=0x7f05002e;

        public static final int buy_label=0x7f050032;

        public static final int billing_wanna_buy=0x7f050030;

        public static final int billing_yes_button=0x7f050031;

        public static final int billing_no_button=0x7f05002f;

        public static final int create_calendar_message=0x7f050033;

        public static final int create_calendar_title=0x7f050034;

        public static final int decline=0x7f050035;

        public static final int exa_description=0x7f050036;

        public static final int exa_description_short=0x7f050037;

        public static final int exa_email=0x7f050038;

        public static final int exa_site=0x7f050039;

        public static final int exception_occured=0x7f05003a;

        //Google Analytics
        public static final int ga_trackingId = 0x7f05003b;

        public static final int google_play_unreachable=0x7f05003c;

        public static final int google_refresh=0x7f05003d;

        public static final int hello_world=0x7f05003e;

        public static final int hint_label=0x7f05003f;

        public static final int interstitial=0x7f050040;

        public static final int loading_data=0x7f050041;

        public static final int no_thanks=0x7f050042;

        public static final int other_label=0x7f050043;

        public static final int rate_app_link=0x7f050044;

        public static final int rate_later_label=0x7f050045;

        public static final int rate_no_label=0x7f050046;

        public static final int rate_question_label=0x7f050047;

        public static final int rate_title_label=0x7f050048;

        public static final int rate_yes_label=0x7f050049;

        public static final int read_jokes=0x7f05004a;

        public static final int recommend_butelka=0x7f05004b;

        public static final int recommend_butelka_descr=0x7f05004c;

        public static final int recommend_cow=0x7f05004d;

        public static final int recommend_cow_descr=0x7f05004e;

        public static final int rem_from_fav_label=0x7f05004f;

        public static final int remove_descr=0x7f050050;

        public static final int remove_title=0x7f050051;

        public static final int reverse_domain=0x7f050052;

        public static final int sample_purchase_description=0x7f050053;

        public static final int sample_purchase_title=0x7f050054;

        public static final int share=0x7f050055;

        public static final int share_footer=0x7f050056;

        public static final int share_label=0x7f050057;

        public static final int share_question=0x7f050058;

        public static final int share_subject=0x7f050059;

        public static final int share_subject_joke=0x7f05005a;

        public static final int share_text=0x7f05005b;

        public static final int store_picture_message=0x7f05005c;

        public static final int store_picture_title=0x7f05005d;

        public static final int submit_label=0x7f05005e;

        public static final int unread_jokes=0x7f05005f;

        public static final int yes_please=0x7f050060;

        public static final int common_google_play_services_api_unavailable_text = 0x7f050000;

        public static final int common_google_play_services_enable_button = 0x7f050001;

        public static final int common_google_play_services_enable_text = 0x7f050002;

        public static final int common_google_play_services_enable_title = 0x7f050003;

        public static final int common_google_play_services_install_button = 0x7f050004;

        public static final int common_google_play_services_install_text_phone = 0x7f050005;

        public static final int common_google_play_services_install_text_tablet = 0x7f050006;

        public static final int common_google_play_services_install_title = 0x7f050007;

        public static final int common_google_play_services_invalid_account_text = 0x7f050008;

        public static final int common_google_play_services_invalid_account_title = 0x7f050009;

        public static final int common_google_play_services_network_error_text = 0x7f05000a;

        public static final int common_google_play_services_network_error_title = 0x7f05000b;

        public static final int common_google_play_services_notification_ticker = 0x7f05000c;

        public static final int common_google_play_services_restricted_profile_text = 0x7f05000d;

        public static final int common_google_play_services_restricted_profile_title = 0x7f05000e;

        public static final int common_google_play_services_sign_in_failed_text = 0x7f05000f;

        public static final int common_google_play_services_sign_in_failed_title = 0x7f050010;

        public static final int common_google_play_services_unknown_issue = 0x7f050011;

        public static final int common_google_play_services_unsupported_text = 0x7f050012;

        public static final int common_google_play_services_unsupported_title = 0x7f050013;

        public static final int common_google_play_services_update_button = 0x7f050014;
        public static final int common_google_play_services_update_text = 0x7f050015;
        public static final int common_google_play_services_update_title = 0x7f050016;
        public static final int common_google_play_services_updating_text = 0x7f050017;
        public static final int common_google_play_services_updating_title = 0x7f050018;
        public static final int common_google_play_services_wear_update_text = 0x7f050019;
        public static final int common_open_on_phone = 0x7f05001a;
        public static final int common_signin_button_text = 0x7f05001b;
        public static final int common_signin_button_text_long = 0x7f05001c;
    }
    public static final class layout {
        public static final int about_us_layout = 0x7f030000;

        public static final int abstract_layout = 0x7f030001;

        public static final int activity_main = 0x7f030002;

        public static final int alert_billing = 0x7f030003;

        public static final int alert_your_offline = 0x7f030004;

        public static final int apps_dialog_layout = 0x7f030005;

        public static final int buy_dialog_layout = 0x7f030006;

        public static final int categories_layout = 0x7f030007;

        public static final int category_elements_pager = 0x7f030008;

        public static final int favourities_fragment_layout = 0x7f030009;

        public static final int favourities_pager = 0x7f03000a;

        public static final int find_item_fragment_layout = 0x7f03000b;

        public static final int find_item_pager = 0x7f03000c;

        public static final int fragment_category_elements = 0x7f03000d;

        public static final int fragment_layout = 0x7f03000e;

        public static final int fragment_tabs_activity = 0x7f03000f;

        public static final int list_item = 0x7f030010;

        public static final int main_activity_layout = 0x7f030011;

        public static final int parts_switcher_pager = 0x7f030012;

        public static final int rate_app_layout = 0x7f030013;

        public static final int rate_dialog_layout = 0x7f030014;

        public static final int shop_layout = 0x7f030015;
    }
    public static final class integer {
        public static final int google_play_services_version = 0x7f0a0000;

    }
    public static final class id {
        public static final int about_us_button = 0x7f0b005a;

        public static final int about_us_close_button = 0x7f0b0012;

        public static final int about_us_container = 0x7f0b000a;

        public static final int about_us_divider = 0x7f0b000c;

        public static final int about_us_email_link = 0x7f0b0010;

        public static final int about_us_exa_description = 0x7f0b000e;

        public static final int about_us_exa_logo = 0x7f0b000d;

        public static final int about_us_image_wallp = 0x7f0b000b;

        public static final int about_us_parent = 0x7f0b0009;

        public static final int about_us_site_link = 0x7f0b000f;

        public static final int abstract_title = 0x7f0b0013;

        public static final int add_joke_button = 0x7f0b005b;

        public static final int add_to_fav_button = 0x7f0b0068;

        public static final int adjust_height = 0x7f0b0000;

        public static final int adjust_width = 0x7f0b0001;

        public static final int advert_categories = 0x7f0b002f;

        public static final int advert_category_elements = 0x7f0b0031;

        public static final int advert_fragment_favs = 0x7f0b0040;

        public static final int advert_fragment_finder = 0x7f0b0044;

        public static final int advert_fragment_switcher = 0x7f0b0060;

        public static final int advert_main = 0x7f0b0053;

        public static final int alert_billing_description = 0x7f0b0016;

        public static final int alert_billing_name = 0x7f0b0015;

        public static final int alert_billing_no = 0x7f0b0019;

        public static final int alert_billing_question = 0x7f0b0017;

        public static final int alert_billing_yes = 0x7f0b0018;

        public static final int alert_offline_message = 0x7f0b001b;

        public static final int alert_offline_negative_button = 0x7f0b001d;

        public static final int alert_offline_positive_button = 0x7f0b001c;

        public static final int alert_offline_title = 0x7f0b001a;

        public static final int android_R_id_list = 0x7f0b0030;

        public static final int app_logo_img = 0x7f0b0055;

        public static final int apps_dialog_butelka_icon = 0x7f0b0020;

        public static final int apps_dialog_cow_icon = 0x7f0b0024;

        public static final int apps_dialog_descr_rec_bottle = 0x7f0b0023;

        public static final int apps_dialog_descr_rec_cow = 0x7f0b0027;

        public static final int apps_dialog_exa_rec_bottle = 0x7f0b0022;

        public static final int apps_dialog_exa_rec_cow = 0x7f0b0026;

        public static final int apps_dialog_no_button = 0x7f0b0028;

        public static final int apps_dialog_positioning = 0x7f0b001f;

        public static final int apps_dialog_title_rec_bottle = 0x7f0b0021;

        public static final int apps_dialog_title_rec_cow = 0x7f0b0025;

        public static final int apps_dialog_yes_button = 0x7f0b0029;

        public static final int area_fb_gp = 0x7f0b005c;

        public static final int auto = 0x7f0b0006;

        public static final int back_button_cat_el = 0x7f0b0033;

        public static final int body_main = 0x7f0b0056;

        public static final int buy_button_shop = 0x7f0b007d;

        public static final int buy_dialog_buy = 0x7f0b002d;

        public static final int buy_dialog_close = 0x7f0b002e;

        public static final int buy_dialog_description = 0x7f0b002c;

        public static final int buy_dialog_main_layout = 0x7f0b002a;

        public static final int buy_dialog_title = 0x7f0b002b;

        public static final int categories_tab_host = 0x7f0b004f;

        public static final int category_arrow = 0x7f0b0052;

        public static final int category_el_all_button = 0x7f0b003d;

        public static final int category_el_read_button = 0x7f0b003b;

        public static final int category_el_unread_button = 0x7f0b0039;

        public static final int category_elements_bottom_container = 0x7f0b0038;

        public static final int category_elements_fragment_list_view = 0x7f0b0049;

        public static final int category_name_text_view = 0x7f0b0051;

        public static final int category_title_cat_el = 0x7f0b0034;

        public static final int close_button_shop = 0x7f0b007e;

        public static final int dark = 0x7f0b0007;

        public static final int divider1 = 0x7f0b003a;

        public static final int divider2 = 0x7f0b003c;

        public static final int facebook_like_button = 0x7f0b005e;

        public static final int favourities_items_list = 0x7f0b003e;

        public static final int favourities_pager = 0x7f0b0041;

        public static final int favourities_pager_parent = 0x7f0b003f;

        public static final int find_item_pager_container = 0x7f0b0045;

        public static final int finder_pager = 0x7f0b0048;

        public static final int found_items_list = 0x7f0b0042;

        public static final int fragment_imageview = 0x7f0b004a;

        public static final int fragment_middle_title = 0x7f0b004b;

        public static final int fragment_sent_by = 0x7f0b004e;

        public static final int fragment_textview = 0x7f0b004d;

        public static final int fragment_title = 0x7f0b004c;

        public static final int icon_only = 0x7f0b0003;

        public static final int item_finder_pager_parent = 0x7f0b0043;

        public static final int light = 0x7f0b0008;

        public static final int logo_remove_adds_shop = 0x7f0b007a;

        public static final int next_joke_button = 0x7f0b006b;

        public static final int none = 0x7f0b0002;

        public static final int other_apps_button = 0x7f0b0059;

        public static final int page_count_cat_el = 0x7f0b0035;

        public static final int page_number_switcher_pager = 0x7f0b0069;

        public static final int pager = 0x7f0b0065;

        public static final int pager_category_elements = 0x7f0b0037;

        public static final int pager_fav_container = 0x7f0b0066;

        public static final int pager_share_button = 0x7f0b006a;

        public static final int part_arrow = 0x7f0b0014;

        public static final int parts_switcher_pager_parent = 0x7f0b005f;

        public static final int play_button = 0x7f0b0057;

        public static final int plus_one_button = 0x7f0b005d;

        public static final int prev_joke_button = 0x7f0b0067;

        public static final int rate_app_layout_parent = 0x7f0b006c;

        public static final int rate_app_question = 0x7f0b006f;

        public static final int rate_app_title = 0x7f0b006e;

        public static final int rate_dialog_later = 0x7f0b0075;

        public static final int rate_dialog_no = 0x7f0b0076;

        public static final int rate_dialog_rate = 0x7f0b0074;

        public static final int rate_dialog_title = 0x7f0b0073;

        public static final int rate_dialog_upper_layout = 0x7f0b001e;

        public static final int rate_later_button = 0x7f0b0071;

        public static final int rate_no_button = 0x7f0b0072;

        public static final int rate_up_container = 0x7f0b006d;

        public static final int rate_yes_button = 0x7f0b0070;

        public static final int realtabcontent = 0x7f0b0050;

        public static final int remove_adds_label_descr = 0x7f0b007c;

        public static final int remove_adds_label_title = 0x7f0b007b;

        public static final int search_item_button_pager = 0x7f0b0047;

        public static final int search_string_pager = 0x7f0b0046;

        public static final int share_button = 0x7f0b0058;

        public static final int shop_button = 0x7f0b0054;

        public static final int shop_layout_child = 0x7f0b0079;

        public static final int shop_layout_container = 0x7f0b0078;

        public static final int shop_layout_parent = 0x7f0b0077;

        public static final int standard = 0x7f0b0004;

        public static final int submit_joke_button_category_elements = 0x7f0b0036;

        public static final int switcher_back_button = 0x7f0b0062;

        public static final int switcher_category_title = 0x7f0b0063;

        public static final int switcher_random_joke_button = 0x7f0b0064;

        public static final int switcher_top_container = 0x7f0b0061;

        public static final int topbar_cat_el_container = 0x7f0b0032;

        public static final int version_text_view = 0x7f0b0011;

        public static final int wide = 0x7f0b0005;
    }

    public static final class raw {
        public static final int gtm_analytics = 0x7f040000;
    }

    /**
     * All drawable references
     */
    public static final class drawable {
        public static final int add_blocker = 0x7f020000;
        public static final int add_to_fav_selector = 0x7f020001;
        public static final int add_to_favourites_button_bg = 0x7f020002;
        public static final int add_to_favourites_button_selected_bg = 0x7f020003;
        public static final int back_button_bg = 0x7f020004;
        public static final int back_button_selected_bg = 0x7f020005;
        public static final int back_button_selector = 0x7f020006;
        public static final int banner_xhdpi = 0x7f020007;
        public static final int bg_dialogs_1 = 0x7f020008;
        public static final int bg_dialogs_2 = 0x7f020009;
        public static final int bg_dialogs_apps = 0x7f02000a;
        public static final int bg_dialogs_apps_1 = 0x7f02000b;
        public static final int bg_tab_gradient = 0x7f02000c;
        public static final int bottom_button_selector = 0x7f02000d;
        public static final int buy1 = 0x7f02000e;
        public static final int buy2 = 0x7f02000f;
        public static final int buy_new = 0x7f020010;
        public static final int buy_selector = 0x7f020011;
        public static final int close = 0x7f020012;
        public static final int close_new = 0x7f020013;
        public static final int close_new_2 = 0x7f020014;
        public static final int common_full_open_on_phone = 0x7f020015;
        public static final int common_google_signin_btn_icon_dark = 0x7f020016;
        public static final int common_google_signin_btn_icon_dark_disabled = 0x7f020017;
        public static final int common_google_signin_btn_icon_dark_focused = 0x7f020018;
        public static final int common_google_signin_btn_icon_dark_normal = 0x7f020019;
        public static final int common_google_signin_btn_icon_dark_pressed = 0x7f02001a;
        public static final int common_google_signin_btn_icon_light = 0x7f02001b;
        public static final int common_google_signin_btn_icon_light_disabled = 0x7f02001c;
        public static final int common_google_signin_btn_icon_light_focused = 0x7f02001d;
        public static final int common_google_signin_btn_icon_light_normal = 0x7f02001e;
        public static final int common_google_signin_btn_icon_light_pressed = 0x7f02001f;
        public static final int common_google_signin_btn_text_dark = 0x7f020020;
        public static final int common_google_signin_btn_text_dark_disabled = 0x7f020021;
        public static final int common_google_signin_btn_text_dark_focused = 0x7f020022;
        public static final int common_google_signin_btn_text_dark_normal = 0x7f020023;
        public static final int common_google_signin_btn_text_dark_pressed = 0x7f020024;
        public static final int common_google_signin_btn_text_light = 0x7f020025;
        public static final int common_google_signin_btn_text_light_disabled = 0x7f020026;
        public static final int common_google_signin_btn_text_light_focused = 0x7f020027;
        public static final int common_google_signin_btn_text_light_normal = 0x7f020028;
        public static final int common_google_signin_btn_text_light_pressed = 0x7f020029;
        public static final int common_ic_googleplayservices = 0x7f02002a;
        public static final int common_plus_signin_btn_icon_dark = 0x7f02002b;
        public static final int common_plus_signin_btn_icon_dark_disabled = 0x7f02002c;
        public static final int common_plus_signin_btn_icon_dark_focused = 0x7f02002d;
        public static final int common_plus_signin_btn_icon_dark_normal = 0x7f02002e;
        public static final int common_plus_signin_btn_icon_dark_pressed = 0x7f02002f;
        public static final int common_plus_signin_btn_icon_light = 0x7f020030;
        public static final int common_plus_signin_btn_icon_light_disabled = 0x7f020031;
        public static final int common_plus_signin_btn_icon_light_focused = 0x7f020032;
        public static final int common_plus_signin_btn_icon_light_normal = 0x7f020033;
        public static final int common_plus_signin_btn_icon_light_pressed = 0x7f020034;
        public static final int common_plus_signin_btn_text_dark = 0x7f020035;
        public static final int common_plus_signin_btn_text_dark_disabled = 0x7f020036;
        public static final int common_plus_signin_btn_text_dark_focused = 0x7f020037;
        public static final int common_plus_signin_btn_text_dark_normal = 0x7f020038;
        public static final int common_plus_signin_btn_text_dark_pressed = 0x7f020039;
        public static final int common_plus_signin_btn_text_light = 0x7f02003a;
        public static final int common_plus_signin_btn_text_light_disabled = 0x7f02003b;
        public static final int common_plus_signin_btn_text_light_focused = 0x7f02003c;
        public static final int common_plus_signin_btn_text_light_normal = 0x7f02003d;
        public static final int common_plus_signin_btn_text_light_pressed = 0x7f02003e;
        public static final int dialog_bg = 0x7f02003f;
        public static final int divider_footer = 0x7f020040;
        public static final int exa_label = 0x7f020041;
        public static final int exa_mobile_logo_small = 0x7f020042;
        public static final int favourites1 = 0x7f020043;
        public static final int favourites2 = 0x7f020044;
        public static final int favourites_button_bg = 0x7f020045;
        public static final int favourites_button_selected_bg = 0x7f020046;
        public static final int find1 = 0x7f020047;
        public static final int find2 = 0x7f020048;
        public static final int find_button_bg = 0x7f020049;
        public static final int find_selector = 0x7f02004a;
        public static final int gray_btn = 0x7f02004b;
        public static final int gray_btn_1 = 0x7f02004c;
        public static final int gray_btn_2 = 0x7f02004d;
        public static final int help_button = 0x7f02004e;
        public static final int home_button_bg = 0x7f02004f;
        public static final int home_button_selected_bg = 0x7f020050;
        public static final int ic_launcher = 0x7f020051;
        public static final int ic_plusone_medium_off_client = 0x7f020052;
        public static final int ic_plusone_small_off_client = 0x7f020053;
        public static final int ic_plusone_standard_off_client = 0x7f020054;
        public static final int ic_plusone_tall_off_client = 0x7f020055;
        public static final int ico128 = 0x7f020056;
        public static final int ico_butelka = 0x7f020057;
        public static final int ico_cow = 0x7f020058;
        public static final int like = 0x7f020059;
        public static final int list1 = 0x7f02005a;
        public static final int list2 = 0x7f02005b;
        public static final int list_item_selector = 0x7f02005c;
        public static final int list_tab_bg_overlay1 = 0x7f02005d;
        public static final int list_tab_bg_overlay2 = 0x7f02005e;
        public static final int main_window_bg = 0x7f02005f;
        public static final int menu1 = 0x7f020060;
        public static final int menu2 = 0x7f020061;
        public static final int menu_selector = 0x7f020062;
        public static final int next_arrow_button_bg = 0x7f020063;
        public static final int no_1 = 0x7f020064;
        public static final int no_2 = 0x7f020065;
        public static final int no_ads = 0x7f020066;
        public static final int no_ads_new = 0x7f020067;
        public static final int no_selector = 0x7f020068;
        public static final int orange_footer_bg = 0x7f020069;
        public static final int orange_footer_bg_2 = 0x7f02006a;
        public static final int orange_header_bg = 0x7f02006b;
        public static final int orange_header_tab = 0x7f02006c;
        public static final int play_selector = 0x7f02006d;
        public static final int popup_background = 0x7f02006e;
        public static final int prev_arrow_button_bg = 0x7f02006f;
        public static final int random_button_bg = 0x7f020070;
        public static final int random_button_selected_bg = 0x7f020071;
        public static final int readed_joke_button_bg = 0x7f020072;
        public static final int readed_joke_selected_button_bg = 0x7f020073;
        public static final int rem_from_fav_selector = 0x7f020074;
        public static final int remove_from_favourites_button_bg = 0x7f020075;
        public static final int remove_from_favourites_button_selected_bg = 0x7f020076;
        public static final int search_button_bg = 0x7f020077;
        public static final int search_button_selected_bg = 0x7f020078;
        public static final int search_button_selector = 0x7f020079;
        public static final int settings_button = 0x7f02007a;
        public static final int share_button_bg = 0x7f02007b;
        public static final int share_button_selected_bg = 0x7f02007c;
        public static final int shop = 0x7f02007d;
        public static final int shop_button = 0x7f02007e;
        public static final int start1 = 0x7f02007f;
        public static final int start2 = 0x7f020080;
        public static final int start_default_button_bg = 0x7f020081;
        public static final int start_default_button_selected_bg = 0x7f020082;
        public static final int start_top_image = 0x7f020083;
        public static final int start_top_image_small = 0x7f020084;
        public static final int submit_joke_selector = 0x7f020085;
        public static final int tab_divider = 0x7f020086;
        public static final int table_view_row_right_image = 0x7f020087;
        public static final int unreaded_joke_button_bg = 0x7f020088;
        public static final int unreaded_joke_selected_button_bg = 0x7f020089;
        public static final int white_header_tab = 0x7f02008a;
        public static final int yellow_btn = 0x7f02008b;
        public static final int yellow_btn1 = 0x7f02008c;
        public static final int yellow_btn_1 = 0x7f02008d;
        public static final int yellow_btn_2 = 0x7f02008e;
        public static final int yes_1 = 0x7f02008f;
        public static final int yes_2 = 0x7f020090;
        public static final int yes_selector = 0x7f020091;
        public static final int zglos_kawal_bg = 0x7f020092;
        public static final int zoom = 0x7f020093;
    }

    /**
     * An class containing the dimens (dimensions) resources
     */
    public static final class dimen {
        public static final int activity_horizontal_margin = 0x7f060000;

        public static final int activity_vertical_margin = 0x7f060001;
    }

    /**
     * An class containing the colors resources
     */
    public static final class color {
        public static final int common_action_bar_splitter = 0x7f090000;

        public static final int common_google_signin_btn_text_dark = 0x7f090011;

        public static final int common_google_signin_btn_text_dark_default = 0x7f090001;

        public static final int common_google_signin_btn_text_dark_disabled = 0x7f090002;

        public static final int common_google_signin_btn_text_dark_focused = 0x7f090003;

        public static final int common_google_signin_btn_text_dark_pressed = 0x7f090004;

        public static final int common_google_signin_btn_text_light = 0x7f090012;

        public static final int common_google_signin_btn_text_light_default = 0x7f090005;

        public static final int common_google_signin_btn_text_light_disabled = 0x7f090006;
        public static final int common_google_signin_btn_text_light_focused = 0x7f090007;
        public static final int common_google_signin_btn_text_light_pressed = 0x7f090008;
        public static final int common_plus_signin_btn_text_dark = 0x7f090013;
        public static final int common_plus_signin_btn_text_dark_default = 0x7f090009;
        public static final int common_plus_signin_btn_text_dark_disabled = 0x7f09000a;
        public static final int common_plus_signin_btn_text_dark_focused = 0x7f09000b;
        public static final int common_plus_signin_btn_text_dark_pressed = 0x7f09000c;
        public static final int common_plus_signin_btn_text_light = 0x7f090014;
        public static final int common_plus_signin_btn_text_light_default = 0x7f09000d;
        public static final int common_plus_signin_btn_text_light_disabled = 0x7f09000e;
        public static final int common_plus_signin_btn_text_light_focused = 0x7f09000f;
        public static final int common_plus_signin_btn_text_light_pressed = 0x7f090010;

        public static final int list_item_red_selector = 0x7f090015;

        public static final int list_item_selector = 0x7f090016;

        public static final int menu_color_selector = 0x7f090017;

        public static final int submit_joke_color_selector = 0x7f090018;


    }

    /**
     * An class containing the booleans resources
     */
    public static final class bool {
        public static final int ga_autoActivityTracking = 0x7f080000;
        public static final int ga_reportUncaughtExceptions = 0x7f080001;
    }

    /**
     * An class containing the attrs resources
     */
    public static final class attr {
        public static final int adSize = 0x7f010000;

        public static final int adSizes = 0x7f010001;

        public static final int adUnitId = 0x7f010002;

        public static final int imageAspectRatio =  0x7f010004;

        public static final int imageAspectRatioAdjust =  0x7f010003;

        public static final int circleCrop =  0x7f010005;

        public static final int buttonSize = 0x7f010006;
        public static final int colorScheme = 0x7f010007;
        public static final int scopeUris = 0x7f010008;

    }
}
