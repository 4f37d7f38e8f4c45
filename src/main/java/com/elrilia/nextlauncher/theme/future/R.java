package com.elrilia.nextlauncher.theme.future;

public final class R {
	public static final class anim {
		public static final int store_activity_slide_out = 0x7f040000;
	}

	public static final class array {
		public static final int abbmonth = 0x7f060004;
		public static final int abbweek = 0x7f060002;
		public static final int arry_months = 0x7f060009;
		public static final int hot_location = 0x7f06000b;
		public static final int jazzy_effects = 0x7f060008;
		public static final int month = 0x7f060003;
		public static final int notification_default_sms_array = 0x7f060006;
		public static final int notification_full_sms_array = 0x7f060007;
		public static final int notifiction_dialers_array = 0x7f060005;
		public static final int package_files = 0x7f060000;
		public static final int wallpapers = 0x7f06000a;
		public static final int week = 0x7f060001;
	}
	public static final class attr {
		public static final int style = 0x7f010000;
		public static final int fadeEnabled = 0x7f010001;
		public static final int outlineEnabled = 0x7f010002;
		public static final int outlineColor = 0x7f010003;
	}
	public static final class color {

		public static final int alert_gray = 0x7f08002a;

		public static final int alert_white = 0x7f080029;

		public static final int billing_blue = 0x7f080026;

		public static final int billing_gray = 0x7f080027;

		public static final int billing_orange = 0x7f080028;

		public static final int box_down = 0x7f080036;

		public static final int box_up = 0x7f080035;

		public static final int btn_text_off = 0x7f080032;

		public static final int btn_text_on = 0x7f080033;

		public static final int camera = 0x7f080003;

		public static final int city_preview_del_color = 0x7f08001d;

		public static final int crop_down = 0x7f080038;

		public static final int crop_up = 0x7f080037;

		public static final int desk_setting_bg_color = 0x7f080034;

		public static final int dialog_black = 0x7f080030;

		public static final int dialog_blue = 0x7f08002e;

		public static final int dialog_cover = 0x7f080031;

		public static final int dialog_title = 0x7f08002f;

		public static final int dialog_white = 0x7f08002d;

		public static final int feed_back_background = 0x7f08000e;

		public static final int feedback_context_text_color = 0x7f08000f;

		public static final int feedback_radio_bg_color = 0x7f080010;

		public static final int forecast_tab_text_off = 0x7f08001a;

		public static final int forecast_tab_text_on = 0x7f080019;

		public static final int gallery = 0x7f080004;

		public static final int gray = 0x7f08000a;

		public static final int holo_green_dark = 0x7f080009;

		public static final int holo_green_light = 0x7f080008;

		public static final int hour = 0x7f08000b;

		public static final int launcher_text = 0x7f08001e;

		public static final int light_blue = 0x7f080025;

		public static final int light_gray = 0x7f080024;

		public static final int list_other_background = 0x7f080018;

		public static final int list_today_background = 0x7f080017;

		public static final int minute = 0x7f08000c;

		public static final int nav_title_normal = 0x7f080022;

		public static final int nav_title_select = 0x7f080021;

		public static final int nav_title_shadow = 0x7f080023;

		public static final int other_font = 0x7f080006;

		public static final int phone = 0x7f080001;

		public static final int seperator_line = 0x7f080005;

		public static final int setting_item = 0x7f080013;

		public static final int setting_item_disable = 0x7f080014;

		public static final int setting_item_failed = 0x7f080016;

		public static final int setting_item_summary = 0x7f080015;

		public static final int setting_panel = 0x7f080012;

		public static final int setting_title = 0x7f080011;

		public static final int share_weather_gray = 0x7f08002c;

		public static final int sms = 0x7f080002;

		public static final int time = 0x7f080007;

		public static final int today_text_color = 0x7f08001f;

		public static final int txtShadow_preview = 0x7f08001b;

		public static final int txt_preview = 0x7f08001c;

		public static final int unlock = 0x7f080000;

		public static final int warn_text_color = 0x7f080020;

		public static final int wind_speed_orange = 0x7f08002b;

		public static final int weather_tips_text_selector = 0x7f080039;

		public static final int weather = 0x7f08000d;
	}
	public static final class dimen {
		public static final int activity_horizontal_margin = 0x7f090000;
		public static final int activity_vertical_margin = 0x7f090001;
		public static final int add_city_search_margin_bottom = 0x7f09001e;
		public static final int add_city_search_margin_top = 0x7f09001d;
		public static final int atatar_max_height = 0x7f090017;
		public static final int avatar_leftmargin = 0x7f09001b;
		public static final int avatar_pading = 0x7f09001a;
		public static final int choice_item_bg_height = 0x7f09000e;
		public static final int choice_item_height = 0x7f09000d;
		public static final int choose_app_grid_height = 0x7f09000b;
		public static final int choose_app_grid_width = 0x7f09000c;
		public static final int comment_view_height = 0x7f090008;
		public static final int comment_view_icon_h = 0x7f09000a;
		public static final int comment_view_icon_w = 0x7f090009;
		public static final int dialog_button_height = 0x7f090027;
		public static final int dialog_button_padding_bottom = 0x7f090023;
		public static final int dialog_button_padding_horizontal = 0x7f090022;
		public static final int dialog_button_padding_top = 0x7f090024;
		public static final int dialog_list_item_height = 0x7f090021;
		public static final int dialog_message_padding = 0x7f090028;
		public static final int dialog_padding = 0x7f090026;
		public static final int dialog_text_size = 0x7f090020;
		public static final int dialog_title_height = 0x7f090025;
		public static final int dialog_title_text_size = 0x7f09001f;
		public static final int folder_edit_top_bottom_hight = 0x7f09000f;
		public static final int locker_messages = 0x7f090018;
		public static final int locker_messages_other = 0x7f090019;
		public static final int locker_setting_item_padding_left = 0x7f09002c;
		public static final int locker_setting_item_padding_right = 0x7f09002f;
		public static final int locker_setting_item_title_text_default_size = 0x7f09002d;
		public static final int locker_setting_title_text_default_size = 0x7f09002e;
		public static final int locker_setting_view_padding = 0x7f09002b;
		public static final int notification_profile_pic_height = 0x7f090003;
		public static final int notification_profile_pic_height1 = 0x7f090006;
		public static final int notification_profile_pic_margin = 0x7f090004;
		public static final int notification_profile_pic_width = 0x7f090002;
		public static final int notification_text_size = 0x7f090007;

		public static final int notification_thumbnail_width = 0x7f090005;
		public static final int picture_devide = 0x7f09001c;
		public static final int setting_padding_left = 0x7f090029;

		public static final int setting_padding_right = 0x7f09002a;

		public static final int time_ap_size = 0x7f090011;

		public static final int time_date_size = 0x7f090012;

		public static final int time_left_margin = 0x7f090016;

		public static final int time_size = 0x7f090010;
		public static final int weather_curr_size = 0x7f090013;
		public static final int weather_high_low_size = 0x7f090015;
		public static final int weather_type_size = 0x7f090014;
	}
	public static final class drawable {
		public static final int alarm = 0x7f020000;
		public static final int alarm_bg = 0x7f020001;
		public static final int apn = 0x7f020002;

		public static final int apn_sel = 0x7f020003;

		public static final int app_menu_by_letter_on = 0x7f020004;

		public static final int app_menu_by_time_far_on = 0x7f020005;

		public static final int app_menu_by_time_near_on = 0x7f020006;

		public static final int app_progressbar = 0x7f020007;

		public static final int app_widget_icon = 0x7f020008;
		public static final int app_widget_name = 0x7f020009;

		public static final int appdrawer_allappz_bg = 0x7f02000a;

		public static final int appdrawer_border_bg = 0x7f02000b;

		public static final int appdrawer_preview_bg = 0x7f02000c;

		public static final int battery_bg = 0x7f02000d;

		public static final int battery_level = 0x7f02000e;

		public static final int battery_level_mask = 0x7f02000f;

		public static final int bell = 0x7f020010;

		public static final int bell_off = 0x7f020011;

		public static final int bg = 0x7f020012;

		public static final int blue_teeth = 0x7f020013;

		public static final int blue_teeth_off = 0x7f020014;

		public static final int bran_new_bg = 0x7f020015;

		public static final int brightness = 0x7f020016;

		public static final int brightness_all = 0x7f020017;

		public static final int brightness_auto = 0x7f020018;

		public static final int brightness_low = 0x7f020019;
		public static final int bt_pressed = 0x7f02001a;
		public static final int button = 0x7f02001b;

		public static final int button_down = 0x7f02001c;

		public static final int button_up = 0x7f02001d;

		public static final int camera_crop_height = 0x7f02001e;

		public static final int camera_crop_width = 0x7f02001f;

		public static final int camera_unlock_bg_0 = 0x7f020020;

		public static final int camera_unlock_bg_1 = 0x7f020021;

		public static final int camera_unlock_icon = 0x7f020022;

		public static final int camera_unlock_icon_bg = 0x7f020023;

		public static final int chiceapp_folder_button_selector = 0x7f020024;
		public static final int circle_1 = 0x7f020025;
		public static final int circle_2 = 0x7f020026;
		public static final int common_calculate = 0x7f020027;
		public static final int common_calendar = 0x7f020028;
		public static final int common_camera = 0x7f020029;
		public static final int common_compass = 0x7f02002a;
		public static final int common_deskclock = 0x7f02002b;
		public static final int common_email = 0x7f02002c;
		public static final int common_gallery = 0x7f02002d;
		public static final int common_gamil = 0x7f02002e;
		public static final int common_gocontacts = 0x7f02002f;
		public static final int common_godial = 0x7f020030;
		public static final int common_golauncher = 0x7f020031;
		public static final int common_gosms = 0x7f020032;
		public static final int common_goweather = 0x7f020033;
		public static final int common_kikmessage = 0x7f020034;
		public static final int common_map = 0x7f020035;
		public static final int common_market = 0x7f020036;
		public static final int common_picsay = 0x7f020037;
		public static final int common_rootexplore = 0x7f020038;
		public static final int common_search = 0x7f020039;
		public static final int common_setting = 0x7f02003a;
		public static final int common_skype = 0x7f02003b;
		public static final int common_talk = 0x7f02003c;
		public static final int common_twitter = 0x7f02003d;
		public static final int common_weibo = 0x7f02003e;
		public static final int common_youtube = 0x7f02003f;

		public static final int crop_selected = 0x7f020040;

		public static final int default_wallpaper = 0x7f020041;

		public static final int default_wallpaper_thumb = 0x7f020042;

		public static final int dock_1_phone = 0x7f020043;

		public static final int dock_2_contact = 0x7f020044;

		public static final int dock_3_menu = 0x7f020045;

		public static final int dock_4_sms = 0x7f020046;

		public static final int dock_5_browser = 0x7f020047;

		public static final int dock_6_menu = 0x7f020048;

		public static final int dock_add_app = 0x7f020049;
		public static final int dock_add_back_normal = 0x7f02004a;
		public static final int dock_add_back_pressed = 0x7f02004b;
		public static final int dock_add_folder = 0x7f02004c;
		public static final int dock_add_go_widget = 0x7f02004d;
		public static final int dock_add_line = 0x7f02004e;

		public static final int dock_add_line2 = 0x7f02004f;

		public static final int dock_add_next_shortcut = 0x7f020050;

		public static final int dock_add_next_wallpaper = 0x7f020051;

		public static final int dock_add_next_widget = 0x7f020052;

		public static final int dock_add_shortcut = 0x7f020053;

		public static final int dock_add_sys_widget = 0x7f020054;

		public static final int dock_appdraw_part_1 = 0x7f020055;

		public static final int dock_appdraw_part_2 = 0x7f020056;

		public static final int dock_appdraw_part_3 = 0x7f020057;

		public static final int dock_appdraw_part_4 = 0x7f020058;

		public static final int dock_appdraw_part_5 = 0x7f020059;

		public static final int dock_phone_part_2 = 0x7f02005a;

		public static final int dock_sms_part_2 = 0x7f02005b;

		public static final int dock_texture = 0x7f02005c;

		public static final int down_load_next_launcher_button_selector = 0x7f02005d;

		public static final int download_lock_for_old_seletor = 0x7f02005e;

		public static final int download_lock_seletor = 0x7f02005f;
		public static final int download_nextlauncher_button = 0x7f020060;
		public static final int download_nextlauncher_button_click = 0x7f020061;
		public static final int effect_1 = 0x7f020062;
		public static final int effect_2 = 0x7f020063;
		public static final int effect_3 = 0x7f020064;
		public static final int flashlight = 0x7f020065;
		public static final int flashlight_sel = 0x7f020066;
		public static final int flight = 0x7f020067;
		public static final int flight_off = 0x7f020068;

		public static final int folder_add_icon = 0x7f020069;
		public static final int folder_add_selector = 0x7f02006a;
		public static final int folder_base = 0x7f02006b;
		public static final int folder_base_popupmenu = 0x7f02006c;
		public static final int folder_box_bg = 0x7f02006d;
		public static final int folder_edit_bg = 0x7f02006e;
		public static final int folder_edit_enter_bg = 0x7f02006f;
		public static final int folder_icon = 0x7f020070;
		public static final int folder_icon_face = 0x7f020071;
		public static final int folder_name_selector = 0x7f020072;
		public static final int folder_scene = 0x7f020073;
		public static final int folder_sort_letter_selector = 0x7f020074;
		public static final int folder_sort_time_far_selector = 0x7f020075;
		public static final int folder_sort_time_near_selector = 0x7f020076;
		public static final int go_weather_ex_forecast_item_cloudy = 0x7f020077;
		public static final int go_weather_ex_forecast_item_darkcloudy = 0x7f020078;
		public static final int go_weather_ex_forecast_item_fog = 0x7f020079;
		public static final int go_weather_ex_forecast_item_rain = 0x7f02007a;
		public static final int go_weather_ex_forecast_item_snow = 0x7f02007b;
		public static final int go_weather_ex_forecast_item_sun = 0x7f02007c;
		public static final int go_weather_ex_forecast_item_thunderstorm = 0x7f02007d;
		public static final int go_weather_ex_forecast_item_unknown = 0x7f02007e;
		public static final int golocker_bt_select = 0x7f02007f;
		public static final int golocker_button_default = 0x7f020080;
		public static final int golocker_button_press = 0x7f020081;
		public static final int golocker_head = 0x7f020082;
		public static final int golocker_icon = 0x7f020083;
		public static final int golocker_page_current = 0x7f020084;
		public static final int golocker_page_default = 0x7f020085;
		public static final int golocker_theme_bg = 0x7f020086;
		public static final int gps = 0x7f020087;
		public static final int gps_off = 0x7f020088;
		public static final int guide_layout_preview_bg = 0x7f020089;
		public static final int guide_round = 0x7f02008a;
		public static final int home_list_line = 0x7f02008b;
		public static final int home_unlock_bg_0 = 0x7f02008c;
		public static final int home_unlock_bg_1 = 0x7f02008d;
		public static final int home_unlock_icon = 0x7f02008e;
		public static final int home_unlock_icon_bg = 0x7f02008f;
		public static final int hundred_day_bg = 0x7f020090;
		public static final int ic_action_search = 0x7f020091;
		public static final int ic_launcher = 0x7f020092;
		public static final int icon = 0x7f020093;
		public static final int icon_base = 0x7f020094;
		public static final int icon_base0 = 0x7f020095;
		public static final int icon_base_model_preview = 0x7f020096;
		public static final int icon_base_popupmenu = 0x7f020097;
		public static final int icon_base_scene = 0x7f020098;
		public static final int icon_base_scene_folderview = 0x7f020099;
		public static final int icon_base_scene_folderview_popupmenu = 0x7f02009a;
		public static final int icon_base_scene_popupmenu = 0x7f02009b;
		public static final int icon_base_scene_shader = 0x7f02009c;
		public static final int icon_bg_down = 0x7f02009d;
		public static final int icon_bg_up = 0x7f02009e;
		public static final int icon_cover0 = 0x7f02009f;
		public static final int icon_location = 0x7f0200a0;
		public static final int icon_scene_folder_add_app = 0x7f0200a1;

		public static final int icon_scene_folder_add_app_selected = 0x7f0200a2;

		public static final int icon_scene_folder_name = 0x7f0200a3;

		public static final int icon_scene_folder_name_selected = 0x7f0200a4;

		public static final int icon_scene_folder_sort_by_leter = 0x7f0200a5;

		public static final int icon_scene_folder_sort_by_leter_selected = 0x7f0200a6;

		public static final int icon_scene_folder_sort_by_time_far = 0x7f0200a7;

		public static final int icon_scene_folder_sort_by_time_far_selected = 0x7f0200a8;

		public static final int icon_scene_folder_sort_by_time_near = 0x7f0200a9;

		public static final int icon_scene_folder_sort_by_time_near_selected = 0x7f0200aa;
		public static final int indicator = 0x7f0200ab;
		public static final int indicator_line = 0x7f0200ac;
		public static final int indicator_line2 = 0x7f0200ad;
		public static final int indicator_select = 0x7f0200ae;
		public static final int indicator_slide_scroll = 0x7f0200af;
		public static final int indicator_slide_scroll_end = 0x7f0200b0;
		public static final int juhua_1 = 0x7f0200b1;
		public static final int juhua_2 = 0x7f0200b2;

		public static final int juhua_3 = 0x7f0200b3;

		public static final int list_selector_background_pressed = 0x7f0200b4;

		public static final int listview_selected = 0x7f0200b5;
		public static final int lock_old_button_normal = 0x7f0200b6;
		public static final int lock_old_button_pressed = 0x7f0200b7;
		public static final int locker_download_normal = 0x7f0200b8;
		public static final int locker_download_press = 0x7f0200b9;
		public static final int locker_preview_bg = 0x7f0200ba;
		public static final int menu_select_bg = 0x7f0200bb;
		public static final int model_trash_0_delete = 0x7f0200bc;

		public static final int model_trash_0_normal = 0x7f0200bd;

		public static final int model_trash_1_delete = 0x7f0200be;

		public static final int model_trash_1_normal = 0x7f0200bf;

		public static final int mytheme_button_bg_selector = 0x7f0200c0;

		public static final int new_app_effect = 0x7f0200c1;

		public static final int new_setting_option_inside = 0x7f0200c2;

		public static final int next_logo = 0x7f0200c3;
		public static final int next_tip_title_bg = 0x7f0200c4;
		public static final int next_title = 0x7f0200c5;

		public static final int no_alarm_bg = 0x7f0200c6;

		public static final int other = 0x7f0201a8;

		public static final int pager_icon = 0x7f0200c7;
		public static final int pager_icon_s = 0x7f0200c8;

		public static final int popup_bg = 0x7f0200c9;

		public static final int popup_bg_2 = 0x7f0200ca;

		public static final int popup_dialog_bg = 0x7f0200cb;

		public static final int popupmenu_alignment = 0x7f0200cc;
		public static final int popupmenu_container_bg = 0x7f0200cd;
		public static final int popupmenu_delete = 0x7f0200ce;
		public static final int popupmenu_disperse = 0x7f0200cf;
		public static final int popupmenu_edit = 0x7f0200d0;
		public static final int popupmenu_gesture = 0x7f0200d1;
		public static final int popupmenu_gesture_reset = 0x7f0200d2;
		public static final int popupmenu_item_bg = 0x7f0200d3;
		public static final int popupmenu_mergefolder = 0x7f0200d4;
		public static final int popupmenu_multiple_choice = 0x7f0200d5;
		public static final int popupmenu_rename = 0x7f0200d6;
		public static final int popupmenu_reset = 0x7f0200d7;
		public static final int popupmenu_restore = 0x7f0200d8;
		public static final int popupmenu_rotate = 0x7f0200d9;
		public static final int popupmenu_uninstall = 0x7f0200da;
		public static final int preview_add = 0x7f0200db;
		public static final int preview_add_active = 0x7f0200dc;
		public static final int preview_delete = 0x7f0200dd;
		public static final int preview_delete_active = 0x7f0200de;
		public static final int preview_delete_active_scene = 0x7f0200df;
		public static final int preview_delete_scene = 0x7f0200e0;
		public static final int preview_home = 0x7f0200e1;
		public static final int preview_home_active = 0x7f0200e2;
		public static final int preview_home_touch_active = 0x7f0200e3;
		public static final int preview_toast_background = 0x7f0200e4;
		public static final int radio_select = 0x7f0200e5;

		public static final int radio_unselect = 0x7f0200e6;

		public static final int rename_edit_bg = 0x7f0200e7;

		public static final int rename_edit_enter_bg = 0x7f0200e8;

		public static final int resize_bg = 0x7f0200e9;

		public static final int resize_button_lt = 0x7f0200ea;

		public static final int resize_button_rb = 0x7f0200eb;

		public static final int resize_ok = 0x7f0200ec;

		public static final int rotate_icon_border = 0x7f0200ed;

		public static final int rotate_icon_chassis = 0x7f0200ee;

		public static final int rotate_off = 0x7f0200ef;

		public static final int rotate_on = 0x7f0200f0;

		public static final int row_setting_selector = 0x7f0200f1;

		public static final int scene_cylinder_appdrawer_dock_panel_bg = 0x7f0200f2;

		public static final int scene_cylinder_appdrawer_dock_panel_top = 0x7f0200f3;

		public static final int scene_cylinder_appdrawer_indicator = 0x7f0200f4;

		public static final int scene_cylinder_appdrawer_menu_bg = 0x7f0200f5;

		public static final int scene_cylinder_appdrawer_menu_hide_apps_format = 0x7f0200f6;

		public static final int scene_cylinder_appdrawer_menu_hide_apps_selector = 0x7f0200f7;

		public static final int scene_cylinder_appdrawer_menu_light = 0x7f0200f8;

		public static final int scene_cylinder_appdrawer_menu_new_folder_format = 0x7f0200f9;

		public static final int scene_cylinder_appdrawer_menu_new_folder_selector = 0x7f0200fa;

		public static final int scene_cylinder_appdrawer_menu_search = 0x7f0200fb;

		public static final int scene_cylinder_appdrawer_menu_setting = 0x7f0200fc;

		public static final int scene_cylinder_appdrawer_menu_sort_letter_off_format = 0x7f0200fd;

		public static final int scene_cylinder_appdrawer_menu_sort_letter_off_light = 0x7f0200fe;

		public static final int scene_cylinder_appdrawer_menu_sort_letter_off_selector = 0x7f0200ff;

		public static final int scene_cylinder_appdrawer_menu_sort_time_asc_format = 0x7f020100;

		public static final int scene_cylinder_appdrawer_menu_sort_time_asc_light = 0x7f020101;

		public static final int scene_cylinder_appdrawer_menu_sort_time_asc_selector = 0x7f020102;

		public static final int scene_cylinder_appdrawer_menu_sort_time_desc_format = 0x7f020103;

		public static final int scene_cylinder_appdrawer_menu_sort_time_desc_light = 0x7f020104;

		public static final int scene_cylinder_appdrawer_menu_sort_time_desc_selector = 0x7f020105;

		public static final int scene_cylinder_appdrawer_return_workspace_check = 0x7f020106;

		public static final int scene_cylinder_appdrawer_return_workspace_format = 0x7f020107;

		public static final int scene_cylinder_appdrawer_return_workspace_light = 0x7f020108;

		public static final int scene_cylinder_appdrawer_return_workspace_selector = 0x7f020109;

		public static final int scene_cylinder_appdrawer_show_options_format = 0x7f02010a;

		public static final int scene_cylinder_appdrawer_show_options_light = 0x7f02010b;

		public static final int scene_cylinder_appdrawer_show_options_selector = 0x7f02010c;

		public static final int scene_cylinder_appdrawer_show_options_unabled = 0x7f02010d;

		public static final int scene_cylinder_appdrawer_slidingview_bg = 0x7f02010e;

		public static final int scene_cylinder_appdrawer_smart_folder_management = 0x7f02010f;

		public static final int scene_cylinder_appdrawer_switch_content_selector = 0x7f020110;

		public static final int scene_cylinder_appdrawer_switch_toshow_apps = 0x7f020111;

		public static final int scene_cylinder_appdrawer_switch_toshow_widgets = 0x7f020112;

		public static final int scene_cylinder_folder_bg = 0x7f020113;

		public static final int scene_dock_appdraw = 0x7f020114;

		public static final int scene_dock_base = 0x7f020115;

		public static final int scene_dock_browser = 0x7f020116;

		public static final int scene_dock_contact = 0x7f020117;

		public static final int scene_dock_dial = 0x7f020118;

		public static final int scene_dock_menu = 0x7f020119;

		public static final int scene_dock_sms = 0x7f02011a;
		public static final int scene_dock_stage = 0x7f02011b;

		public static final int scene_folder_indicator_selected = 0x7f02011c;
		public static final int scene_folder_indicator_unselected = 0x7f02011d;

		public static final int scene_indicator_circle = 0x7f02011e;

		public static final int scene_indicator_dot = 0x7f02011f;

		public static final int scene_menu_base = 0x7f020120;

		public static final int scene_menu_base_2 = 0x7f020121;

		public static final int scene_popupmenu_item_bg_left = 0x7f020122;
		public static final int scene_popupmenu_item_bg_left_pressed = 0x7f020123;
		public static final int scene_popupmenu_item_bg_right = 0x7f020124;
		public static final int scene_popupmenu_item_bg_right_pressed = 0x7f020125;

		public static final int scene_setting_add = 0x7f020126;

		public static final int scene_setting_icon_bg = 0x7f020127;

		public static final int scene_setting_launcher = 0x7f020128;

		public static final int scene_setting_system = 0x7f020129;

		public static final int scene_setting_theme = 0x7f02012a;

		public static final int scene_setting_wallpaper = 0x7f02012b;

		public static final int scene_setting_widget = 0x7f02012c;

		public static final int scene_tab_back = 0x7f02012d;
		public static final int scene_tab_back_light = 0x7f02012e;

		public static final int select_app_box_bg = 0x7f02012f;

		public static final int setting_add = 0x7f020130;

		public static final int setting_bg = 0x7f020131;
		public static final int setting_feedback = 0x7f020132;

		public static final int setting_individuation = 0x7f020133;

		public static final int setting_item_selected_light = 0x7f020134;

		public static final int setting_launcher = 0x7f020135;

		public static final int setting_line = 0x7f020136;

		public static final int setting_line_v = 0x7f020137;

		public static final int setting_page_item_bg = 0x7f020138;

		public static final int setting_page_title_bg = 0x7f020139;

		public static final int setting_screenedit = 0x7f02013a;

		public static final int setting_system = 0x7f02013b;

		public static final int setting_top = 0x7f02013c;

		public static final int setting_wallpaper = 0x7f02013d;

		public static final int setting_widget = 0x7f02013e;

		public static final int slide_menu_back = 0x7f02013f;

		public static final int start_launcher_bg = 0x7f020140;

		public static final int switches_bg = 0x7f020141;

		public static final int sword = 0x7f020142;
		public static final int theme_set_apply = 0x7f020143;
		public static final int theme_set_apply_button_bg_selector = 0x7f020144;
		public static final int theme_set_apply_light = 0x7f020145;

		public static final int theme_set_chosestore_bg = 0x7f020146;
		public static final int theme_set_chosestore_top = 0x7f020147;

		public static final int theme_set_divider = 0x7f020148;

		public static final int theme_set_list_light = 0x7f020149;

		public static final int theme_set_listview_bg_selector = 0x7f02014a;

		public static final int theme_set_mytheme_button_bg_selector = 0x7f02014b;

		public static final int theme_set_mytheme_button_pic_bg = 0x7f02014c;

		public static final int theme_set_mytheme_button_pic_bg_light = 0x7f02014d;

		public static final int theme_set_theme_button_set = 0x7f02014e;

		public static final int theme_thumb1 = 0x7f02014f;
		public static final int theme_thumb1_3d = 0x7f020150;

		public static final int theme_thumb2 = 0x7f020151;
		public static final int theme_thumb2_3d = 0x7f020152;

		public static final int theme_thumb3 = 0x7f020153;
		public static final int theme_thumb3_3d = 0x7f020154;
		public static final int time_0 = 0x7f020155;
		public static final int time_1 = 0x7f020156;
		public static final int time_2 = 0x7f020157;
		public static final int time_3 = 0x7f020158;
		public static final int time_4 = 0x7f020159;
		public static final int time_5 = 0x7f02015a;
		public static final int time_6 = 0x7f02015b;
		public static final int time_7 = 0x7f02015c;

		public static final int time_8 = 0x7f02015d;
		public static final int time_9 = 0x7f02015e;

		public static final int time_bg = 0x7f02015f;

		public static final int time_dot = 0x7f020160;
		public static final int title_press = 0x7f020161;
		public static final int translucent_background = 0x7f020162;
		public static final int unlock_mask = 0x7f020163;
		public static final int vibrate = 0x7f020164;

		public static final int viva_time_bg = 0x7f020165;
		public static final int viva_top_default_pictrue = 0x7f020166;

		public static final int viva_unread_phone_icon = 0x7f020167;

		public static final int viva_unread_sms_icon = 0x7f020168;

		public static final int wallpaper_icon_bg = 0x7f020169;

		public static final int wallpaper_icon_sel = 0x7f02016a;

		public static final int weather_add_china_city_search_btn = 0x7f02016b;

		public static final int weather_add_city_line = 0x7f02016c;

		public static final int weather_add_ctiy_label = 0x7f02016d;

		public static final int weather_addcity_list_item_more = 0x7f02016e;

		public static final int weather_addcity_search_input_bg = 0x7f02016f;

		public static final int weather_back = 0x7f020170;

		public static final int weather_bg = 0x7f020171;

		public static final int weather_bg_white = 0x7f020172;
		public static final int weather_bottom_white_slide = 0x7f020173;
		public static final int weather_btn_search = 0x7f020174;
		public static final int weather_btn_search_click = 0x7f020175;
		public static final int weather_btn_search_normal = 0x7f020176;
		public static final int weather_btn_white = 0x7f020177;
		public static final int weather_btn_white_click = 0x7f020178;
		public static final int weather_btn_white_normal = 0x7f020179;
		public static final int weather_cloudy_day_big = 0x7f02017a;
		public static final int weather_cloudy_night_big = 0x7f02017b;
		public static final int weather_delete = 0x7f02017c;
		public static final int weather_dialog_bg = 0x7f02017d;
		public static final int weather_dialog_checkbox = 0x7f02017e;
		public static final int weather_dialog_checkbox_selected = 0x7f02017f;
		public static final int weather_dialog_checkbox_selector = 0x7f020180;
		public static final int weather_dotted_line = 0x7f020181;
		public static final int weather_feedback_button2 = 0x7f020182;
		public static final int weather_feedback_button2_click = 0x7f020183;
		public static final int weather_feedback_button2_unusable = 0x7f020184;
		public static final int weather_foggy_big = 0x7f020185;
		public static final int weather_forecast_article_drag_vertical = 0x7f020186;
		public static final int weather_gps_btn = 0x7f020187;
		public static final int weather_gps_btn_click = 0x7f020188;
		public static final int weather_gps_btn_normal = 0x7f020189;
		public static final int weather_guanggao = 0x7f02018a;

		public static final int weather_gw_weather_feedback_button2_bg = 0x7f02018b;

		public static final int weather_na_big = 0x7f02018c;

		public static final int weather_overcast_big = 0x7f02018d;

		public static final int weather_rainy_big = 0x7f02018e;
		public static final int weather_setting_item_light = 0x7f02018f;
		public static final int weather_setting_light = 0x7f020190;
		public static final int weather_setting_line = 0x7f020191;
		public static final int weather_setting_radio_button = 0x7f020192;
		public static final int weather_setting_radio_button_select = 0x7f020193;
		public static final int weather_setting_radio_button_unselect = 0x7f020194;
		public static final int weather_setting_selector = 0x7f020195;
		public static final int weather_share_weather_top_bar_bg = 0x7f020196;
		public static final int weather_snowy_big = 0x7f020197;
		public static final int weather_sunny_day_big = 0x7f020198;
		public static final int weather_sunny_night_big = 0x7f020199;
		public static final int weather_thunderstorm_big = 0x7f02019a;

		public static final int weather_transparent_background = 0x7f02019b;

		public static final int weather_white_slide = 0x7f02019c;

		public static final int widget_undown_cover = 0x7f02019d;
		public static final int wifi_ap = 0x7f02019e;
		public static final int wifi_ap_sel = 0x7f02019f;
		public static final int workspace_aligh_lighth = 0x7f0201a0;
		public static final int workspace_aligh_lightv = 0x7f0201a1;
		public static final int workspace_alignh = 0x7f0201a2;
		public static final int workspace_alignv = 0x7f0201a3;
		public static final int workspace_trashcan = 0x7f0201a4;
		public static final int workspace_trashcan_delta = 0x7f0201a5;
		public static final int workspace_trashcan_light = 0x7f0201a6;

		public static final int workspace_trashcan_slide = 0x7f0201a7;
	}
	public static final class id {

		public static final int accordion = 0x7f07000b;

		public static final int act_add_china_city_root = 0x7f070047;

		public static final int act_add_city_browse_layout = 0x7f070074;

		public static final int act_add_city_popular_layout = 0x7f07008e;

		public static final int act_add_city_root = 0x7f07005b;

		public static final int add_china_city_curcity_progress = 0x7f07004b;

		public static final int add_china_city_example = 0x7f070050;

		public static final int add_china_city_grid = 0x7f070053;

		public static final int add_china_city_keyword = 0x7f07006b;

		public static final int add_china_city_list = 0x7f070054;

		public static final int add_china_city_search = 0x7f07004c;

		public static final int add_china_city_search_dummy = 0x7f07004d;

		public static final int add_china_city_search_input = 0x7f07004e;

		public static final int add_china_city_search_submit = 0x7f07004f;

		public static final int add_china_city_search_tip_1 = 0x7f070057;

		public static final int add_china_city_search_tip_2 = 0x7f070058;

		public static final int add_china_city_search_tip_3 = 0x7f070059;

		public static final int add_china_city_search_tip_label = 0x7f070056;

		public static final int add_china_city_target = 0x7f07004a;

		public static final int add_china_city_title = 0x7f070048;

		public static final int add_china_city_title_curcity = 0x7f070049;

		public static final int add_china_city_web_search_btn = 0x7f070055;

		public static final int add_city_browse_list = 0x7f07007b;

		public static final int add_city_curcity_progress = 0x7f07005f;

		public static final int add_city_empty_label = 0x7f070066;

		public static final int add_city_line_devide = 0x7f070064;

		public static final int add_city_list = 0x7f070065;

		public static final int add_city_popular_list = 0x7f070090;

		public static final int add_city_search_input = 0x7f070060;

		public static final int add_city_search_submit = 0x7f070061;

		public static final int add_city_search_tip_1 = 0x7f070068;

		public static final int add_city_search_tip_2 = 0x7f070069;

		public static final int add_city_search_tip_3 = 0x7f07006a;

		public static final int add_city_search_tip_label = 0x7f070067;

		public static final int add_city_search_tips = 0x7f070063;

		public static final int add_city_serach_eg = 0x7f070062;

		public static final int add_city_target = 0x7f07005e;

		public static final int add_city_title = 0x7f070076;

		public static final int add_city_title_back = 0x7f070077;

		public static final int add_city_title_curcity = 0x7f07005d;

		public static final int addcity_list_item = 0x7f07006f;

		public static final int addcity_list_item_more = 0x7f070071;

		public static final int addcity_list_item_title = 0x7f070070;

		public static final int addcity_list_more_progress = 0x7f070072;

		public static final int addcity_list_more_title = 0x7f07007c;

		public static final int app_icon = 0x7f070032;

		public static final int app_label = 0x7f070033;

		public static final int auto_locate = 0x7f070041;

		public static final int bgctx = 0x7f070019;

		public static final int browse_alphabet_tip = 0x7f070079;

		public static final int browse_city_alphabet_grid = 0x7f07007a;

		public static final int browse_title = 0x7f070075;

		public static final int browse_title_label = 0x7f070078;

		public static final int buttons = 0x7f070013;

		public static final int cancle_btn = 0x7f070015;

		public static final int checkbox = 0x7f070034;

		public static final int china_popular_city_label = 0x7f070052;

		public static final int contentview = 0x7f070012;

		public static final int cubein = 0x7f070002;

		public static final int cubeout = 0x7f070003;

		public static final int custom_city = 0x7f070040;

		public static final int custom_layout = 0x7f070043;

		public static final int detail_buttons = 0x7f07001f;

		public static final int detail_title = 0x7f07001e;

		public static final int dialog_container = 0x7f070083;

		public static final int dialog_list = 0x7f070085;

		public static final int dialog_message = 0x7f070084;

		public static final int dialog_negative_button = 0x7f07008b;

		public static final int dialog_neutral_button = 0x7f07008a;

		public static final int dialog_positive_button = 0x7f070089;

		public static final int dialog_single_button = 0x7f070088;

		public static final int dialog_tips = 0x7f070086;

		public static final int dialog_title_layout = 0x7f070081;

		public static final int dialog_title_text = 0x7f070082;

		public static final int download = 0x7f07001a;

		public static final int download_button = 0x7f070028;

		public static final int download_show_image = 0x7f07002c;

		public static final int download_textview = 0x7f070029;

		public static final int download_top = 0x7f070026;

		public static final int download_view = 0x7f07003a;

		public static final int download_with_preview = 0x7f070020;

		public static final int experience_theme = 0x7f070021;

		public static final int finish_btn = 0x7f070014;

		public static final int firstTip = 0x7f07006c;

		public static final int fliphorizontal = 0x7f070005;

		public static final int flipvertical = 0x7f070004;

		public static final int getit = 0x7f07001c;

		public static final int go_lock_back_tile_text = 0x7f07003f;

		public static final int go_lock_back_title_image = 0x7f07003e;

		public static final int go_lock_back_title_layout = 0x7f07003d;

		public static final int group1 = 0x7f070091;

		public static final int group2 = 0x7f070094;

		public static final int image_item = 0x7f070018;

		public static final int indicator_container = 0x7f07002a;

		public static final int item_sms = 0x7f07003b;

		public static final int list = 0x7f07000e;

		public static final int list_divider = 0x7f070087;

		public static final int llayout = 0x7f070023;

		public static final int loading = 0x7f070017;

		public static final int manually_select = 0x7f070042;

		public static final int mi1 = 0x7f070092;

		public static final int mi2 = 0x7f070093;

		public static final int mi3 = 0x7f070095;

		public static final int mi4 = 0x7f070096;

		public static final int missed_phone_view = 0x7f07000d;

		public static final int msg_center_notification = 0x7f07002d;

		public static final int multi_check_viewgroup = 0x7f070016;

		public static final int multi_item_checkbox = 0x7f07007e;

		public static final int multi_item_text = 0x7f07007d;

		public static final int new_setting_option_inside = 0x7f070037;

		public static final int no = 0x7f070010;

		public static final int notNow = 0x7f07001b;

		public static final int popular_title = 0x7f07008f;

		public static final int preference_summary = 0x7f070038;

		public static final int preference_title = 0x7f070036;

		public static final int prefernece_icon = 0x7f070035;

		public static final int preview = 0x7f070025;

		public static final int radiobutton_img = 0x7f070039;

		public static final int rotatedown = 0x7f07000a;

		public static final int rotateup = 0x7f070009;

		public static final int search_city_label = 0x7f070051;

		public static final int secondTip = 0x7f07006d;

		public static final int show_button = 0x7f070027;

		public static final int show_image = 0x7f07002b;

		public static final int single_item_ratiobutton = 0x7f070080;

		public static final int single_item_text = 0x7f07007f;

		public static final int stack = 0x7f070006;

		public static final int standard = 0x7f070000;

		public static final int swithcer_layout = 0x7f07000c;

		public static final int tablet = 0x7f070001;

		public static final int text = 0x7f07008c;

		public static final int text_setting = 0x7f070011;

		public static final int theme_Bg = 0x7f07001d;

		public static final int theme_content = 0x7f070031;

		public static final int theme_detail_content = 0x7f07002f;

		public static final int theme_setting_top = 0x7f07003c;

		public static final int theme_title = 0x7f070030;

		public static final int theme_view_image = 0x7f07002e;

		public static final int thirdTip = 0x7f07006e;

		public static final int tips_txt = 0x7f070022;

		public static final int title_bg = 0x7f07005c;

		public static final int unit_c = 0x7f070044;

		public static final int unit_f = 0x7f070045;

		public static final int viewpager = 0x7f070024;

		public static final int weather_guanggao = 0x7f07005a;

		public static final int weather_guanggao_browser = 0x7f070073;

		public static final int weather_guanggao_china = 0x7f070046;

		public static final int weather_guanggao_popular = 0x7f07008d;

		public static final int yes = 0x7f07000f;

		public static final int zoomin = 0x7f070007;

		public static final int zoomout = 0x7f070008;
	}
	public static final class integer {
		public static final int config_flingToDeleteMinVelocity = 0x7f0a0000;
	}
	public static final class layout {
		public static final int applist_multiple = 0x7f030000;

		public static final int choice_apps_layout = 0x7f030001;

		public static final int contact_listitem = 0x7f030002;

		public static final int download_layout = 0x7f030003;

		public static final int download_old_layout = 0x7f030004;
		public static final int download_pop_layout = 0x7f030005;
		public static final int guide_main = 0x7f030006;
		public static final int guide_viewitem = 0x7f030007;
		public static final int launcher = 0x7f030008;
		public static final int lockscreen = 0x7f030009;
		public static final int msg_center_noitify_content = 0x7f03000a;
		public static final int multi_choice_item = 0x7f03000b;
		public static final int my_preference_summary = 0x7f03000c;

		public static final int report = 0x7f03000d;

		public static final int salepromotion = 0x7f03000e;

		public static final int sms_item = 0x7f03000f;

		public static final int theme_set = 0x7f030010;

		public static final int weather_act_add_china_city_layout = 0x7f030011;

		public static final int weather_act_add_city_layout = 0x7f030012;

		public static final int weather_add_china_city_list_header = 0x7f030013;
		public static final int weather_add_city_tip_layout = 0x7f030014;
		public static final int weather_addcity_list_item_layout = 0x7f030015;
		public static final int weather_browsecity_layout = 0x7f030016;
		public static final int weather_china_list_city_item = 0x7f030017;
		public static final int weather_dialog_multi_choice_item = 0x7f030018;
		public static final int weather_dialog_single_choice_item = 0x7f030019;
		public static final int weather_go_weather_ex_dialog = 0x7f03001a;
		public static final int weather_go_weather_ex_dialog_scrollable = 0x7f03001b;
		public static final int weather_grid_city_item = 0x7f03001c;

		public static final int weather_popular_city_layout = 0x7f03001d;
	}
	public static final class menu {
		public static final int mainmenu = 0x7f0d0000;
	}
	public static final class raw {
		public static final int appdrawable = 0x7f050000;
		public static final int appdrawer = 0x7f050001;
		public static final int appfilter = 0x7f050002;
		public static final int go_city = 0x7f050003;
		public static final int preview = 0x7f050004;
		public static final int scene_appdrawable = 0x7f050005;
		public static final int scene_appdrawer = 0x7f050006;
		public static final int scene_appfilter = 0x7f050007;
		public static final int scene_folder = 0x7f050008;
		public static final int scene_preview = 0x7f050009;
		public static final int scene_share = 0x7f05000a;
		public static final int scene_workspace = 0x7f05000b;

		public static final int share = 0x7f05000c;

		public static final int themecfg = 0x7f05000d;

		public static final int uid = 0x7f05000e;

		public static final int workspace = 0x7f05000f;
	}
	public static final class string {

		public static final int action_settings = 0x7f0b0071;

		public static final int add_city_successfully = 0x7f0b00db;

		public static final int add_city_summary = 0x7f0b00ce;

		public static final int add_city_summary_locex = 0x7f0b00cf;

		public static final int addcity_browse_city_label = 0x7f0b00c8;

		public static final int addcity_gps_add_button = 0x7f0b00be;

		public static final int addcity_gps_cancel_button = 0x7f0b00bf;

		public static final int addcity_gps_result_no = 0x7f0b00c4;

		public static final int addcity_gps_result_ok = 0x7f0b00bd;

		public static final int addcity_gps_server_no = 0x7f0b00d0;

		public static final int addcity_popular_city_label = 0x7f0b00b5;

		public static final int addcity_search_dialog_title = 0x7f0b00c0;

		public static final int addcity_search_empty_lable = 0x7f0b00ba;

		public static final int addcity_search_exampletext = 0x7f0b00b4;

		public static final int addcity_search_input_default = 0x7f0b00b3;

		public static final int addcity_search_no_network = 0x7f0b00c3;

		public static final int addcity_search_result_label = 0x7f0b00bb;

		public static final int addcity_search_server_error = 0x7f0b00c2;

		public static final int addcity_search_tip_1 = 0x7f0b00b7;

		public static final int addcity_search_tip_2 = 0x7f0b00b8;

		public static final int addcity_search_tip_3 = 0x7f0b00b9;

		public static final int addcity_search_tip_label = 0x7f0b00b6;

		public static final int addcity_serach_dialog_content = 0x7f0b00c1;

		public static final int addcity_title_curcity_label = 0x7f0b00bc;

		public static final int addcity_title_label = 0x7f0b00b2;

		public static final int alphabet_tip = 0x7f0b00d5;

		public static final int app_name = 0x7f0b0001;

		public static final int architecture = 0x7f0b000a;

		public static final int at_most = 0x7f0b000f;

		public static final int author = 0x7f0b0007;

		public static final int background = 0x7f0b0075;

		public static final int battery = 0x7f0b002a;

		public static final int best_app = 0x7f0b009a;

		public static final int bettery_circs_not_found = 0x7f0b0078;

		public static final int bg_choice = 0x7f0b0074;

		public static final int bluetooth_airplane_on_tips = 0x7f0b007a;

		public static final int bluetooth_internal_error = 0x7f0b0079;

		public static final int bluetooth_no_adapter = 0x7f0b007b;

		public static final int browse_by_loction = 0x7f0b00d7;

		public static final int browse_locations_title = 0x7f0b00cc;

		public static final int browser = 0x7f0b0041;

		public static final int bt_title = 0x7f0b0045;

		public static final int button_cancel = 0x7f0b0054;

		public static final int button_confirm = 0x7f0b0055;

		public static final int button_ok = 0x7f0b00c5;

		public static final int button_open_white = 0x7f0b007f;

		public static final int camera = 0x7f0b003f;

		public static final int cancel = 0x7f0b0003;

		public static final int cancle = 0x7f0b003b;

		public static final int change_avatar = 0x7f0b0053;

		public static final int charging = 0x7f0b0029;

		public static final int cityexists = 0x7f0b00cd;

		public static final int crop_discard_text = 0x7f0b0067;

		public static final int crop_save_text = 0x7f0b0066;

		public static final int cunrrent_temperature = 0x7f0b0062;

		public static final int day_of_week_long_friday = 0x7f0b0020;

		public static final int day_of_week_long_monday = 0x7f0b001c;

		public static final int day_of_week_long_saturday = 0x7f0b0021;

		public static final int day_of_week_long_sunday = 0x7f0b001b;

		public static final int day_of_week_long_thursday = 0x7f0b001f;

		public static final int day_of_week_long_tuesday = 0x7f0b001d;

		public static final int day_of_week_long_wednesday = 0x7f0b001e;

		public static final int day_of_week_medium_friday = 0x7f0b0027;

		public static final int day_of_week_medium_monday = 0x7f0b0023;

		public static final int day_of_week_medium_saturday = 0x7f0b0028;

		public static final int day_of_week_medium_sunday = 0x7f0b0022;

		public static final int day_of_week_medium_thursday = 0x7f0b0026;

		public static final int day_of_week_medium_tuesday = 0x7f0b0024;

		public static final int day_of_week_medium_wednesday = 0x7f0b0025;

		public static final int dialog_message = 0x7f0b0005;
		public static final int dialog_title = 0x7f0b0004;
		public static final int down_load_nextlauncher = 0x7f0b009c;
		public static final int duration = 0x7f0b002b;
		public static final int email = 0x7f0b0008;
		public static final int err_out_of_memory = 0x7f0b0068;

		public static final int experience = 0x7f0b0046;
		public static final int finish = 0x7f0b003a;
		public static final int flashlight = 0x7f0b0077;

		public static final int gprs_func_sdk_tips = 0x7f0b007d;

		public static final int gprs_func_tips = 0x7f0b007c;

		public static final int gps_func_tips = 0x7f0b007e;

		public static final int hasMusic = 0x7f0b000e;

		public static final int hasSetting = 0x7f0b0010;
		public static final int head = 0x7f0b0076;
		public static final int hello_world = 0x7f0b0072;
		public static final int hight_low = 0x7f0b0063;

		public static final int homepage = 0x7f0b0009;
		public static final int install_amazon_play = 0x7f0b009e;

		public static final int install_google_play = 0x7f0b009d;

		public static final int isGetJar = 0x7f0b0000;

		public static final int isapp = 0x7f0b000b;
		public static final int iscustombg = 0x7f0b000c;

		public static final int ispreview_theme = 0x7f0b0011;
		public static final int list_of_applications = 0x7f0b0039;

		public static final int loading_app = 0x7f0b003c;
		public static final int locate_timeout = 0x7f0b0073;

		public static final int lock_internal_error = 0x7f0b0084;

		public static final int lock_internal_error_new_screen = 0x7f0b0082;

		public static final int lock_internal_error_remove_componentname = 0x7f0b0083;
		public static final int lock_screen_func_tips = 0x7f0b0081;
		public static final int lock_screen_tips = 0x7f0b0085;
		public static final int mark_cannot_use = 0x7f0b009f;
		public static final int messaging = 0x7f0b0042;
		public static final int month_of_short_april = 0x7f0b0030;
		public static final int month_of_short_august = 0x7f0b0034;
		public static final int month_of_short_december = 0x7f0b0038;
		public static final int month_of_short_february = 0x7f0b002e;
		public static final int month_of_short_january = 0x7f0b002d;
		public static final int month_of_short_july = 0x7f0b0033;
		public static final int month_of_short_june = 0x7f0b0032;
		public static final int month_of_short_march = 0x7f0b002f;
		public static final int month_of_short_may = 0x7f0b0031;
		public static final int month_of_short_november = 0x7f0b0037;
		public static final int month_of_short_october = 0x7f0b0036;
		public static final int month_of_short_september = 0x7f0b0035;
		public static final int need_nextlauncher = 0x7f0b009b;
		public static final int network_excepiton = 0x7f0b00ca;

		public static final int network_timeout = 0x7f0b00cb;
		public static final int next = 0x7f0b0015;

		public static final int next_name = 0x7f0b0099;
		public static final int next_page = 0x7f0b00d9;

		public static final int no_more_results = 0x7f0b00d8;

		public static final int no_result_list = 0x7f0b00c7;

		public static final int no_wifi_ap_func_tips = 0x7f0b008d;
		public static final int none_try_search_again = 0x7f0b00d1;

		public static final int not_connect_not_support = 0x7f0b0089;

		public static final int notification_content = 0x7f0b0047;
		public static final int ok = 0x7f0b0002;

		public static final int overflow_tip = 0x7f0b003e;

		public static final int phone = 0x7f0b0040;
		public static final int pop_location = 0x7f0b00d6;
		public static final int previous_page = 0x7f0b00da;

		public static final int prompt_open_camera_failed = 0x7f0b0080;
		public static final int reboot_tips = 0x7f0b0091;

		public static final int rebootdlatitle = 0x7f0b008f;

		public static final int rebootsure = 0x7f0b0090;

		public static final int restart_on_replaced = 0x7f0b000d;

		public static final int return_to_pre = 0x7f0b0057;

		public static final int return_to_root = 0x7f0b0056;

		public static final int savingImage = 0x7f0b0069;

		public static final int saving_app = 0x7f0b003d;
		public static final int sd_mass_tips = 0x7f0b008a;

		public static final int sdk_mass_func_tips = 0x7f0b0088;

		public static final int sdk_sd_in_mass = 0x7f0b0087;

		public static final int sdk_volume_func_tips = 0x7f0b0086;

		public static final int search_tip_title = 0x7f0b00c6;

		public static final int server_begin_download = 0x7f0b0016;

		public static final int server_download_fail = 0x7f0b0018;

		public static final int server_download_file_name = 0x7f0b001a;

		public static final int server_download_finish = 0x7f0b0017;
		public static final int server_download_launcehr_file_name = 0x7f0b0048;
		public static final int server_downloading = 0x7f0b0019;
		public static final int server_error_result = 0x7f0b00c9;

		public static final int setting_page_weather_location = 0x7f0b0094;
		public static final int setting_page_weather_temperature = 0x7f0b0095;
		public static final int setting_page_weather_title = 0x7f0b0096;
		public static final int settingfolder = 0x7f0b0059;
		public static final int settingreset = 0x7f0b0058;
		public static final int slideunlock = 0x7f0b002c;
		public static final int sms_tip = 0x7f0b0093;

		public static final int sure = 0x7f0b008e;
		public static final int switch_airplane_mode = 0x7f0b00a1;

		public static final int switch_auto_rotate = 0x7f0b00ab;
		public static final int switch_auto_sync = 0x7f0b00a2;
		public static final int switch_battery = 0x7f0b00a3;
		public static final int switch_bluetooth = 0x7f0b00a4;
		public static final int switch_brightness = 0x7f0b00a5;
		public static final int switch_flashlight = 0x7f0b00aa;
		public static final int switch_gprs = 0x7f0b00a6;
		public static final int switch_gps = 0x7f0b00a7;
		public static final int switch_hapticfb = 0x7f0b00ac;
		public static final int switch_screen_timeout = 0x7f0b00ae;
		public static final int switch_sound = 0x7f0b00a8;
		public static final int switch_vibrate = 0x7f0b00ad;
		public static final int switch_wifi = 0x7f0b00a9;
		public static final int switch_wifi_ap = 0x7f0b00af;
		public static final int theme_apply = 0x7f0b004f;
		public static final int theme_bg_change = 0x7f0b004e;
		public static final int theme_c = 0x7f0b0050;
		public static final int theme_f = 0x7f0b0051;
		public static final int theme_info = 0x7f0b00b1;
		public static final int theme_name = 0x7f0b0006;
		public static final int theme_picture = 0x7f0b006b;
		public static final int theme_reset = 0x7f0b004c;
		public static final int theme_set = 0x7f0b004b;
		public static final int theme_tips = 0x7f0b004d;
		public static final int theme_title = 0x7f0b00b0;
		public static final int theme_unknow = 0x7f0b0052;

		public static final int time_am = 0x7f0b0049;

		public static final int time_pm = 0x7f0b004a;

		public static final int tip_first = 0x7f0b00d2;

		public static final int tip_second = 0x7f0b00d3;

		public static final int tip_third = 0x7f0b00d4;

		public static final int title1 = 0x7f0b0043;
		public static final int title_activity_main = 0x7f0b00a0;
		public static final int title_hint = 0x7f0b0044;

		public static final int translucentSysBar = 0x7f0b0014;

		public static final int type = 0x7f0b0098;

		public static final int uid = 0x7f0b0097;

		public static final int unlock_tip = 0x7f0b0092;

		public static final int update_state_loading = 0x7f0b006a;
		public static final int useCache = 0x7f0b0013;

		public static final int weather_city = 0x7f0b0065;
		public static final int weather_city_auto = 0x7f0b006d;
		public static final int weather_city_info_tips = 0x7f0b006f;
		public static final int weather_city_setting = 0x7f0b006e;
		public static final int weather_city_tips = 0x7f0b006c;
		public static final int weather_cloudy = 0x7f0b005c;
		public static final int weather_fog = 0x7f0b005f;
		public static final int weather_guanggao = 0x7f0b0070;
		public static final int weather_language = 0x7f0b0012;

		public static final int weather_overcast = 0x7f0b005d;

		public static final int weather_rainy = 0x7f0b0060;
		public static final int weather_snowy = 0x7f0b005e;
		public static final int weather_sunny = 0x7f0b005b;
		public static final int weather_thunderstorm = 0x7f0b0061;

		public static final int weather_type = 0x7f0b0064;

		public static final int weather_unknow = 0x7f0b005a;

		public static final int wifi_ap_func_tips = 0x7f0b008c;

		public static final int wifi_internal_error = 0x7f0b008b;
	}
	public static final class style {
		public static final int AppTheme = 0x7f0c0000;
		public static final int dialog = 0x7f0c0001;
		public static final int msg_dialog = 0x7f0c0002;
	}
	public static final class styleable {
		public static final int[] JazzyViewPager = { 0x7f010000, 0x7f010001,
				0x7f010002, 0x7f010003 };
		public static final int JazzyViewPager_fadeEnabled = 1;
		public static final int JazzyViewPager_outlineColor = 3;
		public static final int JazzyViewPager_outlineEnabled = 2;
		public static final int JazzyViewPager_style = 0;
	}
}
