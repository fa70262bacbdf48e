package es.lorroto.rotary.ui;

public final class R {
    public static final class array {
        public static final int club_menu_icon = 0x7f0b0001;
        public static final int club_menu_title = 0x7f0b0000;
    }
    public static final class attr {
        /**  Ads Set the ad size.
         <p>Must be one of BANNER, FULL_BANNER, LARGE_BANNER, MEDIUM_RECTANGLE,
							FLUID, WIDE_SKYSCRAPER, LEADERBOARD, SMART_BANNER, or INVALID.
 
         */
        public static final int adSize = 0x7f010000;
        /**  Set a comma-separated list of ad sizes that are compatible with this AdView.
        Note that adSizes and adSize cannot both be set in the same AdView. 

         */
        public static final int adSizes = 0x7f010001;
        /**  The ID of the default ad unit to use for ad requests assigned to this pane. 

         */
        public static final int adUnitId = 0x7f010002;
        public static final int cameraBearing = 0x7f010004;
        public static final int cameraTargetLat = 0x7f010005;
        public static final int cameraTargetLng = 0x7f010006;
        public static final int cameraTilt = 0x7f010007;
        public static final int cameraZoom = 0x7f010008;
        /**  The type of map tiles that should be displayed. 

         */
        public static final int mapType = 0x7f010003;
        /**  Turns on or off the compass 

         */
        public static final int uiCompass = 0x7f010009;
        /**  Turns on or off rotation gestures 

         */
        public static final int uiRotateGestures = 0x7f01000a;
        /**  Turns on or off scroll gestures 

         */
        public static final int uiScrollGestures = 0x7f01000b;
        /**  Turns on or off tilt gestures 

         */
        public static final int uiTiltGestures = 0x7f01000c;
        /**  Turns on or off zoom controls 

         */
        public static final int uiZoomControls = 0x7f01000d;
        /**  Turns on or off zoom gestures 

         */
        public static final int uiZoomGestures = 0x7f01000e;
        public static final int useViewLifecycle = 0x7f01000f;
        public static final int zOrderOnTop = 0x7f010010;
        /**  Drawable used to render between items.

         */
        public static final int divider = 0x7f010011;
        /**  Whether or not to make the tab strip around the contents enabled or disabled 

         */
        public static final int tabStripEnabled = 0x7f010012;
        /**  Drawable used on the left of the tab strip.

         */
        public static final int tabStripLeft = 0x7f010013;
        /**  Drawable used on the right of the tab strip.

         */
        public static final int tabStripRight = 0x7f010014;
        public static final int tabLayout = 0x7f010015;
    }
    public static final class bool {
        public static final int isTablet = 0x7f0a0000;
    }
    public static final class color {
        public static final int action_bar_background = 0x7f05000e;
        public static final int background = 0x7f05000d;
        public static final int black = 0x7f05000b;
        public static final int common_action_bar_splitter = 0x7f050009;
        public static final int common_signin_btn_dark_text_default = 0x7f050000;
        public static final int common_signin_btn_dark_text_disabled = 0x7f050002;
        public static final int common_signin_btn_dark_text_focused = 0x7f050003;
        public static final int common_signin_btn_dark_text_pressed = 0x7f050001;
        public static final int common_signin_btn_default_background = 0x7f050008;
        public static final int common_signin_btn_light_text_default = 0x7f050004;
        public static final int common_signin_btn_light_text_disabled = 0x7f050006;
        public static final int common_signin_btn_light_text_focused = 0x7f050007;
        public static final int common_signin_btn_light_text_pressed = 0x7f050005;
        public static final int common_signin_btn_text_dark = 0x7f050013;
        public static final int common_signin_btn_text_light = 0x7f050014;
        public static final int first = 0x7f05000f;
        public static final int pressed_rotarytheme = 0x7f05000a;
        public static final int second = 0x7f050010;
        public static final int text = 0x7f050011;
        public static final int text_thirdline = 0x7f050012;
        public static final int white = 0x7f05000c;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin = 0x7f090000;
        public static final int activity_vertical_margin = 0x7f090001;
        public static final int label_menu = 0x7f090005;
        public static final int label_subtitle = 0x7f090006;
        public static final int label_thirdline = 0x7f090007;
        public static final int label_title = 0x7f090004;
        public static final int logo_height = 0x7f09000a;
        public static final int logo_width = 0x7f090009;
        public static final int padding = 0x7f090002;
        public static final int padding_small = 0x7f090003;
        public static final int tab_host_default_height = 0x7f090008;
    }
    public static final class drawable {
        public static final int ab_background_textured_rotarytheme = 0x7f020000;
        public static final int ab_bottom_solid_rotarytheme = 0x7f020001;
        public static final int ab_solid_rotarytheme = 0x7f020002;
        public static final int ab_stacked_solid_rotarytheme = 0x7f020003;
        public static final int ab_texture_tile_rotarytheme = 0x7f020004;
        public static final int ab_transparent_rotarytheme = 0x7f020005;
        public static final int activated_background_holo_light = 0x7f020006;
        public static final int bg = 0x7f020007;
        public static final int btn_cab_done_default_rotarytheme = 0x7f020008;
        public static final int btn_cab_done_focused_rotarytheme = 0x7f020009;
        public static final int btn_cab_done_pressed_rotarytheme = 0x7f02000a;
        public static final int btn_cab_done_rotarytheme = 0x7f02000b;
        public static final int btn_check_holo_light = 0x7f02000c;
        public static final int btn_check_off_disabled_focused_holo_light = 0x7f02000d;
        public static final int btn_check_off_disabled_holo_light = 0x7f02000e;
        public static final int btn_check_off_focused_holo_light = 0x7f02000f;
        public static final int btn_check_off_holo_light = 0x7f020010;
        public static final int btn_check_off_pressed_holo_light = 0x7f020011;
        public static final int btn_check_on_disabled_focused_holo_light = 0x7f020012;
        public static final int btn_check_on_disabled_holo_light = 0x7f020013;
        public static final int btn_check_on_focused_holo_light = 0x7f020014;
        public static final int btn_check_on_holo_light = 0x7f020015;
        public static final int btn_check_on_pressed_holo_light = 0x7f020016;
        public static final int btn_default_disabled_focused_holo_light = 0x7f020017;
        public static final int btn_default_disabled_holo_light = 0x7f020018;
        public static final int btn_default_focused_holo_light = 0x7f020019;
        public static final int btn_default_holo_light = 0x7f02001a;
        public static final int btn_default_normal_holo_light = 0x7f02001b;
        public static final int btn_default_pressed_holo_light = 0x7f02001c;
        public static final int btn_radio_holo_light = 0x7f02001d;
        public static final int btn_radio_off_disabled_focused_holo_light = 0x7f02001e;
        public static final int btn_radio_off_disabled_holo_light = 0x7f02001f;
        public static final int btn_radio_off_focused_holo_light = 0x7f020020;
        public static final int btn_radio_off_holo_light = 0x7f020021;
        public static final int btn_radio_off_pressed_holo_light = 0x7f020022;
        public static final int btn_radio_on_disabled_focused_holo_light = 0x7f020023;
        public static final int btn_radio_on_disabled_holo_light = 0x7f020024;
        public static final int btn_radio_on_focused_holo_light = 0x7f020025;
        public static final int btn_radio_on_holo_light = 0x7f020026;
        public static final int btn_radio_on_pressed_holo_light = 0x7f020027;
        public static final int btn_rating_star_off_focused_holo_light = 0x7f020028;
        public static final int btn_rating_star_off_normal_holo_light = 0x7f020029;
        public static final int btn_rating_star_off_pressed_holo_light = 0x7f02002a;
        public static final int btn_rating_star_on_focused_holo_light = 0x7f02002b;
        public static final int btn_rating_star_on_normal_holo_light = 0x7f02002c;
        public static final int btn_rating_star_on_pressed_holo_light = 0x7f02002d;
        public static final int btn_toggle_holo_light = 0x7f02002e;
        public static final int btn_toggle_off_disabled_focused_holo_light = 0x7f02002f;
        public static final int btn_toggle_off_disabled_holo_light = 0x7f020030;
        public static final int btn_toggle_off_focused_holo_light = 0x7f020031;
        public static final int btn_toggle_off_normal_holo_light = 0x7f020032;
        public static final int btn_toggle_off_pressed_holo_light = 0x7f020033;
        public static final int btn_toggle_on_disabled_focused_holo_light = 0x7f020034;
        public static final int btn_toggle_on_disabled_holo_light = 0x7f020035;
        public static final int btn_toggle_on_focused_holo_light = 0x7f020036;
        public static final int btn_toggle_on_normal_holo_light = 0x7f020037;
        public static final int btn_toggle_on_pressed_holo_light = 0x7f020038;
        public static final int button = 0x7f020039;
        public static final int button_pressed = 0x7f02003a;
        public static final int cab_background_bottom_rotarytheme = 0x7f02003b;
        public static final int cab_background_top_rotarytheme = 0x7f02003c;
        public static final int common_signin_btn_icon_dark = 0x7f02003d;
        public static final int common_signin_btn_icon_disabled_dark = 0x7f02003e;
        public static final int common_signin_btn_icon_disabled_focus_dark = 0x7f02003f;
        public static final int common_signin_btn_icon_disabled_focus_light = 0x7f020040;
        public static final int common_signin_btn_icon_disabled_light = 0x7f020041;
        public static final int common_signin_btn_icon_focus_dark = 0x7f020042;
        public static final int common_signin_btn_icon_focus_light = 0x7f020043;
        public static final int common_signin_btn_icon_light = 0x7f020044;
        public static final int common_signin_btn_icon_normal_dark = 0x7f020045;
        public static final int common_signin_btn_icon_normal_light = 0x7f020046;
        public static final int common_signin_btn_icon_pressed_dark = 0x7f020047;
        public static final int common_signin_btn_icon_pressed_light = 0x7f020048;
        public static final int common_signin_btn_text_dark = 0x7f020049;
        public static final int common_signin_btn_text_disabled_dark = 0x7f02004a;
        public static final int common_signin_btn_text_disabled_focus_dark = 0x7f02004b;
        public static final int common_signin_btn_text_disabled_focus_light = 0x7f02004c;
        public static final int common_signin_btn_text_disabled_light = 0x7f02004d;
        public static final int common_signin_btn_text_focus_dark = 0x7f02004e;
        public static final int common_signin_btn_text_focus_light = 0x7f02004f;
        public static final int common_signin_btn_text_light = 0x7f020050;
        public static final int common_signin_btn_text_normal_dark = 0x7f020051;
        public static final int common_signin_btn_text_normal_light = 0x7f020052;
        public static final int common_signin_btn_text_pressed_dark = 0x7f020053;
        public static final int common_signin_btn_text_pressed_light = 0x7f020054;
        public static final int custom_checkbox = 0x7f020055;
        public static final int edit_text_holo_light = 0x7f020056;
        public static final int fastscroll_thumb_default_holo = 0x7f020057;
        public static final int fastscroll_thumb_holo = 0x7f020058;
        public static final int fastscroll_thumb_pressed_holo = 0x7f020059;
        public static final int ic_agenda = 0x7f02005a;
        public static final int ic_club = 0x7f02005b;
        public static final int ic_launcher = 0x7f02005c;
        public static final int ic_menu_moreoverflow = 0x7f02005d;
        public static final int ic_news = 0x7f02005e;
        public static final int ic_plusone_medium_off_client = 0x7f02005f;
        public static final int ic_plusone_small_off_client = 0x7f020060;
        public static final int ic_plusone_standard_off_client = 0x7f020061;
        public static final int ic_plusone_tall_off_client = 0x7f020062;
        public static final int item_background_holo_light = 0x7f020063;
        public static final int list_activated_holo = 0x7f020064;
        public static final int list_focused_holo = 0x7f020065;
        public static final int list_focused_rotarytheme = 0x7f020066;
        public static final int list_longpressed_holo = 0x7f020067;
        public static final int list_pressed_holo_light = 0x7f020068;
        public static final int list_selector_background_transition_holo_light = 0x7f020069;
        public static final int list_selector_disabled_holo_light = 0x7f02006a;
        public static final int list_selector_holo_light = 0x7f02006b;
        public static final int login_btn = 0x7f02006c;
        public static final int logo = 0x7f02006d;
        public static final int menu_dropdown_panel_rotarytheme = 0x7f02006e;
        public static final int mini_logo = 0x7f02006f;
        public static final int numberpicker_selection_divider = 0x7f020070;
        public static final int pressed_background_rotarytheme = 0x7f020071;
        public static final int progress_bg_holo_light = 0x7f020072;
        public static final int progress_bg_rotarytheme = 0x7f020073;
        public static final int progress_horizontal_holo_light = 0x7f020074;
        public static final int progress_horizontal_rotarytheme = 0x7f020075;
        public static final int progress_indeterminate_horizontal_holo_light = 0x7f020076;
        public static final int progress_primary_holo_light = 0x7f020077;
        public static final int progress_primary_rotarytheme = 0x7f020078;
        public static final int progress_secondary_holo_light = 0x7f020079;
        public static final int progress_secondary_rotarytheme = 0x7f02007a;
        public static final int progressbar_indeterminate_holo1 = 0x7f02007b;
        public static final int progressbar_indeterminate_holo2 = 0x7f02007c;
        public static final int progressbar_indeterminate_holo3 = 0x7f02007d;
        public static final int progressbar_indeterminate_holo4 = 0x7f02007e;
        public static final int progressbar_indeterminate_holo5 = 0x7f02007f;
        public static final int progressbar_indeterminate_holo6 = 0x7f020080;
        public static final int progressbar_indeterminate_holo7 = 0x7f020081;
        public static final int progressbar_indeterminate_holo8 = 0x7f020082;
        public static final int rate_star_big_half_holo_light = 0x7f020083;
        public static final int rate_star_big_off_holo_light = 0x7f020084;
        public static final int rate_star_big_on_holo_light = 0x7f020085;
        public static final int rate_star_small_half_holo_light = 0x7f020086;
        public static final int rate_star_small_off_holo_light = 0x7f020087;
        public static final int rate_star_small_on_holo_light = 0x7f020088;
        public static final int ratingbar_full_empty_holo_light = 0x7f020089;
        public static final int ratingbar_full_filled_holo_light = 0x7f02008a;
        public static final int ratingbar_full_holo_light = 0x7f02008b;
        public static final int ratingbar_holo_light = 0x7f02008c;
        public static final int ratingbar_small_holo_light = 0x7f02008d;
        public static final int scrubber_control_disabled_holo = 0x7f02008e;
        public static final int scrubber_control_focused_holo = 0x7f02008f;
        public static final int scrubber_control_normal_holo = 0x7f020090;
        public static final int scrubber_control_pressed_holo = 0x7f020091;
        public static final int scrubber_control_selector_holo_light = 0x7f020092;
        public static final int scrubber_primary_holo = 0x7f020093;
        public static final int scrubber_progress_horizontal_holo_light = 0x7f020094;
        public static final int scrubber_secondary_holo = 0x7f020095;
        public static final int scrubber_track_holo_light = 0x7f020096;
        public static final int selectable_background_rotarytheme = 0x7f020097;
        public static final int spinner_ab_default_rotarytheme = 0x7f020098;
        public static final int spinner_ab_disabled_rotarytheme = 0x7f020099;
        public static final int spinner_ab_focused_rotarytheme = 0x7f02009a;
        public static final int spinner_ab_pressed_rotarytheme = 0x7f02009b;
        public static final int spinner_background_ab_rotarytheme = 0x7f02009c;
        public static final int spinner_background_holo_light = 0x7f02009d;
        public static final int spinner_default_holo_light = 0x7f02009e;
        public static final int spinner_disabled_holo_light = 0x7f02009f;
        public static final int spinner_focused_holo_light = 0x7f0200a0;
        public static final int spinner_pressed_holo_light = 0x7f0200a1;
        public static final int switch_bg_disabled_holo_light = 0x7f0200a2;
        public static final int switch_bg_focused_holo_light = 0x7f0200a3;
        public static final int switch_bg_holo_light = 0x7f0200a4;
        public static final int switch_inner_holo_light = 0x7f0200a5;
        public static final int switch_thumb_activated_holo_light = 0x7f0200a6;
        public static final int switch_thumb_disabled_holo_light = 0x7f0200a7;
        public static final int switch_thumb_holo_light = 0x7f0200a8;
        public static final int switch_thumb_pressed_holo_light = 0x7f0200a9;
        public static final int switch_track_holo_light = 0x7f0200aa;
        public static final int tab_indicator_ab_rotarytheme = 0x7f0200ab;
        public static final int tab_indicator_holo = 0x7f0200ac;
        public static final int tab_selected_focused_holo = 0x7f0200ad;
        public static final int tab_selected_focused_rotarytheme = 0x7f0200ae;
        public static final int tab_selected_holo = 0x7f0200af;
        public static final int tab_selected_pressed_holo = 0x7f0200b0;
        public static final int tab_selected_pressed_rotarytheme = 0x7f0200b1;
        public static final int tab_selected_rotarytheme = 0x7f0200b2;
        public static final int tab_unselected_focused_holo = 0x7f0200b3;
        public static final int tab_unselected_focused_rotarytheme = 0x7f0200b4;
        public static final int tab_unselected_holo = 0x7f0200b5;
        public static final int tab_unselected_pressed_holo = 0x7f0200b6;
        public static final int tab_unselected_pressed_rotarytheme = 0x7f0200b7;
        public static final int tab_unselected_rotarytheme = 0x7f0200b8;
        public static final int textfield_activated_holo_light = 0x7f0200b9;
        public static final int textfield_default_holo_light = 0x7f0200ba;
        public static final int textfield_disabled_focused_holo_light = 0x7f0200bb;
        public static final int textfield_disabled_holo_light = 0x7f0200bc;
        public static final int textfield_focused_holo_light = 0x7f0200bd;
        public static final int ticked = 0x7f0200be;
        public static final int toggle_selector = 0x7f0200bf;
        public static final int topline_blue = 0x7f0200c0;
        public static final int underline_blue = 0x7f0200c1;
        public static final int unticked = 0x7f0200c2;
    }
    public static final class id {
        public static final int ViewColorPickerHelper = 0x7f06001d;
        public static final int action_about = 0x7f060041;
        public static final int action_feedback = 0x7f060040;
        public static final int action_finder = 0x7f06003f;
        public static final int action_search = 0x7f060043;
        public static final int action_send = 0x7f06003e;
        public static final int action_signout = 0x7f060042;
        public static final int btn_list = 0x7f06001f;
        public static final int btn_login = 0x7f060013;
        public static final int btn_map = 0x7f06001e;
        public static final int chk_save = 0x7f060012;
        public static final int container = 0x7f060007;
        public static final int et_feedback = 0x7f060008;
        public static final int et_pass = 0x7f060011;
        public static final int et_username = 0x7f060010;
        public static final int hybrid = 0x7f060004;
        public static final int iv_avatar = 0x7f060024;
        public static final int iv_icon = 0x7f06003c;
        public static final int iv_logo = 0x7f06000b;
        public static final int layout_loading = 0x7f060014;
        public static final int list = 0x7f06001c;
        public static final int lv_members = 0x7f060019;
        public static final int lv_menu = 0x7f060017;
        public static final int map_fragment = 0x7f06001a;
        public static final int none = 0x7f060000;
        public static final int normal = 0x7f060001;
        public static final int pager = 0x7f060006;
        public static final int rl_content = 0x7f060015;
        public static final int rl_intro = 0x7f060009;
        public static final int rl_loading = 0x7f06003d;
        public static final int rl_login = 0x7f06000a;
        public static final int rl_toolbar = 0x7f06001b;
        public static final int satellite = 0x7f060002;
        public static final int section_label = 0x7f060023;
        public static final int terrain = 0x7f060003;
        public static final int tv_address = 0x7f060020;
        public static final int tv_address_pro = 0x7f06002f;
        public static final int tv_article = 0x7f06003b;
        public static final int tv_birthdate = 0x7f060036;
        public static final int tv_classification = 0x7f060027;
        public static final int tv_club = 0x7f060018;
        public static final int tv_clubname = 0x7f060016;
        public static final int tv_company = 0x7f06002d;
        public static final int tv_email = 0x7f06002a;
        public static final int tv_email_pro = 0x7f060032;
        public static final int tv_fax_pro = 0x7f060035;
        public static final int tv_firstname = 0x7f060025;
        public static final int tv_home_texte_fr = 0x7f060022;
        public static final int tv_home_titre_fr = 0x7f060021;
        public static final int tv_lastname = 0x7f060026;
        public static final int tv_line1 = 0x7f06000d;
        public static final int tv_line2 = 0x7f06000e;
        public static final int tv_mobile = 0x7f06002c;
        public static final int tv_mobile_pro = 0x7f060034;
        public static final int tv_partner = 0x7f060037;
        public static final int tv_partner_email = 0x7f060038;
        public static final int tv_partner_tel = 0x7f060039;
        public static final int tv_place = 0x7f060028;
        public static final int tv_place_pro = 0x7f060030;
        public static final int tv_profession = 0x7f06002e;
        public static final int tv_subtitle = 0x7f06003a;
        public static final int tv_tel = 0x7f06002b;
        public static final int tv_tel_pro = 0x7f060033;
        public static final int tv_title = 0x7f06000c;
        public static final int tv_version = 0x7f06000f;
        public static final int tv_zip = 0x7f060029;
        public static final int tv_zip_pro = 0x7f060031;
        public static final int webview = 0x7f060005;
    }
    public static final class integer {
        public static final int google_play_services_version = 0x7f080000;
    }
    public static final class layout {
        public static final int activity_about = 0x7f030000;
        public static final int activity_club = 0x7f030001;
        public static final int activity_detail = 0x7f030002;
        public static final int activity_feedback = 0x7f030003;
        public static final int activity_login = 0x7f030004;
        public static final int activity_login2 = 0x7f030005;
        public static final int activity_main = 0x7f030006;
        public static final int fragment_club = 0x7f030007;
        public static final int fragment_clubdetail = 0x7f030008;
        public static final int fragment_clubmembers = 0x7f030009;
        public static final int fragment_finder = 0x7f03000a;
        public static final int fragment_info = 0x7f03000b;
        public static final int fragment_main_dummy = 0x7f03000c;
        public static final int fragment_member = 0x7f03000d;
        public static final int fragment_newsdetails = 0x7f03000e;
        public static final int fragment_search = 0x7f03000f;
        public static final int item_club = 0x7f030010;
        public static final int item_member = 0x7f030011;
        public static final int item_menu = 0x7f030012;
        public static final int item_news = 0x7f030013;
        public static final int layout_loading = 0x7f030014;
        public static final int list_view = 0x7f030015;
    }
    public static final class menu {
        public static final int feedback = 0x7f0d0000;
        public static final int finder = 0x7f0d0001;
        public static final int main = 0x7f0d0002;
        public static final int search = 0x7f0d0003;
    }
    public static final class raw {
        public static final int song = 0x7f040000;
    }
    public static final class string {
        public static final int action_about = 0x7f070022;
        public static final int action_bar_button_search = 0x7f07006d;
        public static final int action_feedback = 0x7f070021;
        public static final int action_settings = 0x7f07001f;
        public static final int action_signout = 0x7f070020;
        public static final int address = 0x7f070071;
        public static final int address_pro = 0x7f070079;
        public static final int app_name = 0x7f07001b;
        public static final int app_title = 0x7f07001c;
        public static final int auth_client_needs_enabling_title = 0x7f070015;
        public static final int auth_client_needs_installation_title = 0x7f070016;
        public static final int auth_client_needs_update_title = 0x7f070017;
        public static final int auth_client_play_services_err_notification_msg = 0x7f070018;
        public static final int auth_client_requested_by_msg = 0x7f070019;
        public static final int auth_client_using_bad_version_title = 0x7f070014;
        public static final int birthdate = 0x7f070080;
        public static final int board_btn = 0x7f070031;
        public static final int board_title = 0x7f070039;
        public static final int btn_back = 0x7f07005c;
        public static final int btn_login = 0x7f070046;
        public static final int build_date = 0x7f07001d;
        public static final int classification = 0x7f070070;
        public static final int club_info_detail_btn = 0x7f07002c;
        public static final int club_info_title = 0x7f07003a;
        public static final int club_infos_btn = 0x7f070032;
        public static final int club_infos_details_title = 0x7f070030;
        public static final int club_local_search_btn = 0x7f070038;
        public static final int club_locator_title = 0x7f070035;
        public static final int club_members = 0x7f07006c;
        public static final int club_search_btn = 0x7f070036;
        public static final int clubname = 0x7f07006e;
        public static final int comite_label = 0x7f070049;
        public static final int comment_btn = 0x7f070057;
        public static final int comment_btn_link = 0x7f070058;
        public static final int comment_label = 0x7f070056;
        public static final int comment_title = 0x7f070055;
        public static final int comments_title = 0x7f070053;
        public static final int common_google_play_services_enable_button = 0x7f070006;
        public static final int common_google_play_services_enable_text = 0x7f070005;
        public static final int common_google_play_services_enable_title = 0x7f070004;
        public static final int common_google_play_services_install_button = 0x7f070003;
        public static final int common_google_play_services_install_text_phone = 0x7f070001;
        public static final int common_google_play_services_install_text_tablet = 0x7f070002;
        public static final int common_google_play_services_install_title = 0x7f070000;
        public static final int common_google_play_services_invalid_account_text = 0x7f07000c;
        public static final int common_google_play_services_invalid_account_title = 0x7f07000b;
        public static final int common_google_play_services_network_error_text = 0x7f07000a;
        public static final int common_google_play_services_network_error_title = 0x7f070009;
        public static final int common_google_play_services_unknown_issue = 0x7f07000d;
        public static final int common_google_play_services_unsupported_date_text = 0x7f070010;
        public static final int common_google_play_services_unsupported_text = 0x7f07000f;
        public static final int common_google_play_services_unsupported_title = 0x7f07000e;
        public static final int common_google_play_services_update_button = 0x7f070011;
        public static final int common_google_play_services_update_text = 0x7f070008;
        public static final int common_google_play_services_update_title = 0x7f070007;
        public static final int common_signin_button_text = 0x7f070012;
        public static final int common_signin_button_text_long = 0x7f070013;
        public static final int company = 0x7f070077;
        public static final int connection_fail = 0x7f070064;
        public static final int contact_btn = 0x7f070033;
        public static final int contact_title = 0x7f07003b;
        public static final int current_position_msg = 0x7f07004b;
        public static final int delete_btn = 0x7f070061;
        public static final int delete_title = 0x7f070062;
        public static final int disabled_gps_alert = 0x7f07004a;
        public static final int dlg_connectivity_msg = 0x7f07002a;
        public static final int email = 0x7f070074;
        public static final int email_pro = 0x7f07007c;
        public static final int exit = 0x7f070086;
        public static final int fax_pro = 0x7f07007f;
        public static final int feedback_hint = 0x7f070084;
        public static final int icon_cd = 0x7f07006a;
        public static final int info_html = 0x7f07004e;
        public static final int info_title = 0x7f070059;
        public static final int item_delete = 0x7f070060;
        public static final int lang = 0x7f07001a;
        public static final int lbl_address1 = 0x7f07003f;
        public static final int lbl_address2 = 0x7f070040;
        public static final int lbl_club = 0x7f07003e;
        public static final int lbl_localite = 0x7f070041;
        public static final int lbl_npa = 0x7f070042;
        public static final int lbl_password = 0x7f070045;
        public static final int lbl_username = 0x7f070044;
        public static final int line1 = 0x7f070066;
        public static final int line2 = 0x7f070067;
        public static final int list_btn = 0x7f07008a;
        public static final int login_fail = 0x7f070063;
        public static final int login_title = 0x7f070043;
        public static final int logo_cd = 0x7f070069;
        public static final int map_btn = 0x7f070089;
        public static final int maplist_btn = 0x7f07005f;
        public static final int members = 0x7f07006b;
        public static final int mobile = 0x7f070076;
        public static final int mobile_pro = 0x7f07007e;
        public static final int my_club_label = 0x7f070051;
        public static final int name_label = 0x7f07002e;
        public static final int news_btn = 0x7f070034;
        public static final int next_meetings_title = 0x7f07002b;
        public static final int no_current_position_msg = 0x7f07004f;
        public static final int no_items = 0x7f070088;
        public static final int no_search_results_alert = 0x7f07004c;
        public static final int no_search_results_members_alert = 0x7f07004d;
        public static final int nom_label = 0x7f070047;
        public static final int ort_label = 0x7f070037;
        public static final int partner = 0x7f070081;
        public static final int partner_email = 0x7f070082;
        public static final int partner_tel = 0x7f070083;
        public static final int place = 0x7f070072;
        public static final int place_pro = 0x7f07007a;
        public static final int prenom_label = 0x7f070048;
        public static final int profession = 0x7f070078;
        public static final int profile_from_label = 0x7f070052;
        public static final int query_hint = 0x7f070085;
        public static final int release_number = 0x7f07001e;
        public static final int rotarybook_title = 0x7f070050;
        public static final int save_password = 0x7f070065;
        public static final int search_all_btn = 0x7f07005d;
        public static final int search_btn = 0x7f07002f;
        public static final int search_firstname = 0x7f07005b;
        public static final int search_lastname = 0x7f07005a;
        public static final int search_members_empty = 0x7f070087;
        public static final int search_title = 0x7f07002d;
        public static final int send_status_label = 0x7f070054;
        public static final int showlist_btn = 0x7f07005e;
        public static final int tab_club = 0x7f070023;
        public static final int tab_clubmembers = 0x7f070028;
        public static final int tab_directors = 0x7f070029;
        public static final int tab_info = 0x7f070027;
        public static final int tab_locator = 0x7f070025;
        public static final int tab_rotarybook = 0x7f070026;
        public static final int tab_search = 0x7f070024;
        public static final int tel = 0x7f070075;
        public static final int tel_pro = 0x7f07007d;
        public static final int title = 0x7f07006f;
        public static final int txt_all = 0x7f07003c;
        public static final int txt_club = 0x7f07003d;
        public static final int version = 0x7f070068;
        public static final int zip = 0x7f070073;
        public static final int zip_pro = 0x7f07007b;
    }
    public static final class style {
        public static final int ActionBarTabStyle_Rotarytheme = 0x7f0c000e;
        public static final int ActionBarTabTextStyle_Rotarytheme = 0x7f0c000f;
        /**
        Action bar style that uses a solid background.
         */
        public static final int ActionBar_Solid_Rotarytheme = 0x7f0c0009;
        /**
        Action bar style that uses a transparent background.
         */
        public static final int ActionBar_Transparent_Rotarytheme = 0x7f0c000b;
        public static final int ActionButton_CloseMode_Rotarytheme = 0x7f0c0012;
        public static final int AppBaseTheme = 0x7f0c0000;
        public static final int AppTheme = 0x7f0c0001;
        public static final int AutoCompleteTextViewRotaryTheme = 0x7f0c0015;
        public static final int ButtonRotaryTheme = 0x7f0c0018;
        public static final int CheckBoxRotaryTheme = 0x7f0c0016;
        public static final int DropDownListView_Rotarytheme = 0x7f0c000d;
        public static final int DropDownNav_Rotarytheme = 0x7f0c0010;
        public static final int EditTextRotaryTheme = 0x7f0c0014;
        public static final int ImageButtonRotaryTheme = 0x7f0c0019;
        public static final int ListViewRotaryTheme = 0x7f0c0025;
        public static final int ListViewRotaryTheme_White = 0x7f0c0026;
        public static final int PopupMenu_Rotarytheme = 0x7f0c000c;
        public static final int ProgressBarRotaryTheme = 0x7f0c001f;
        public static final int ProgressBar_Rotarytheme = 0x7f0c0011;
        public static final int RadioButtonRotaryTheme = 0x7f0c0017;
        public static final int RatingBarBigRotaryTheme = 0x7f0c0022;
        public static final int RatingBarRotaryTheme = 0x7f0c0021;
        public static final int RatingBarSmallRotaryTheme = 0x7f0c0023;
        public static final int RotaryBackground = 0x7f0c0002;
        public static final int RotaryImage = 0x7f0c0007;
        public static final int RotaryLogo = 0x7f0c0006;
        public static final int RotarySubtitle = 0x7f0c0004;
        public static final int RotaryThirdline = 0x7f0c0005;
        public static final int RotaryTitle = 0x7f0c0003;
        public static final int SeekBarRotaryTheme = 0x7f0c0020;
        public static final int SpinnerDropDownItemRotaryTheme = 0x7f0c001c;
        public static final int SpinnerItemRotaryTheme = 0x7f0c0027;
        public static final int SpinnerRotaryTheme = 0x7f0c001a;
        public static final int SpinnerRotaryTheme_DropDown = 0x7f0c001b;
        public static final int TabRotaryTheme = 0x7f0c001d;
        public static final int TabTextRotaryTheme = 0x7f0c001e;
        public static final int TextAppearance_Widget_ActionBar_Title = 0x7f0c000a;
        public static final int Theme_Rotarytheme = 0x7f0c0008;
        public static final int Theme_Rotarytheme_Widget = 0x7f0c0013;
        public static final int ToggleRotaryTheme = 0x7f0c0024;
    }
    public static final class styleable {
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        /**  The ID of the default ad unit to use for ad requests assigned to this pane. 

         */
        public static final int AdsAttrs_adUnitId = 2;
        public static final int MapAttrs_cameraBearing = 1;
        public static final int MapAttrs_cameraTargetLat = 2;
        public static final int MapAttrs_cameraTargetLng = 3;
        public static final int MapAttrs_cameraTilt = 4;
        public static final int MapAttrs_cameraZoom = 5;
        public static final int MapAttrs_mapType = 0;
        public static final int MapAttrs_uiCompass = 6;
        public static final int MapAttrs_uiRotateGestures = 7;
        public static final int MapAttrs_uiScrollGestures = 8;
        public static final int MapAttrs_uiTiltGestures = 9;
        public static final int MapAttrs_uiZoomControls = 10;
        public static final int MapAttrs_uiZoomGestures = 11;
        public static final int MapAttrs_useViewLifecycle = 12;
        public static final int MapAttrs_zOrderOnTop = 13;
        /**  Drawable used to render between items.

         */
        public static final int TabWidget_divider = 0;
        /**  Whether or not to make the tab strip around the contents enabled or disabled 

         */
        public static final int TabWidget_tabStripEnabled = 1;
        /**  Drawable used on the left of the tab strip.

         */
        public static final int TabWidget_tabStripLeft = 2;
        /**  Drawable used on the right of the tab strip.

         */
        public static final int TabWidget_tabStripRight = 3;
        public static final int TabWidget_tabLayout = 4;
        public static final int[] AdsAttrs = {
            0x7f010000, 0x7f010001, 0x7f010002
        };
        public static final int[] MapAttrs = {
            0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007,
            0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b, 0x7f01000c,
            0x7f01000d, 0x7f01000e, 0x7f01000f, 0x7f010010
        };
        public static final int[] TabWidget = {
            0x7f010011, 0x7f010012, 0x7f010013, 0x7f010014, 0x7f010015
        };
    }
}
