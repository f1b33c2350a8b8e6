package com.fensatia.gamesdk;

public final class R {
    private R() {
    }

    public static final class styleable {
        private styleable() {
        }

        public static final int[] FontFamily = {
                0x7f010001, 0x7f010002, 0x7f010003, 0x7f010004,
                0x7f010005, 0x7f010006
        };
        public static final int[] FontFamilyFont = {
                0x7f010000, 0x7f010007, 0x7f010008
        };
        public static final int FontFamilyFont_font = 0;
        public static final int FontFamilyFont_fontStyle = 1;
        public static final int FontFamilyFont_fontWeight = 2;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
    }

    public static final class style {
        private style() {
        }

        public static final int Fensatia_CustomCheckBoxTheme = 0x7f0b0001;
        public static final int TextAppearance_Compat_Notification = 0x7f0b0002;
        public static final int TextAppearance_Compat_Notification_Info = 0x7f0b0003;
        public static final int TextAppearance_Compat_Notification_Info_Media = 0x7f0b0004;
        public static final int TextAppearance_Compat_Notification_Line2 = 0x7f0b0005;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 0x7f0b0006;
        public static final int TextAppearance_Compat_Notification_Media = 0x7f0b0007;
        public static final int TextAppearance_Compat_Notification_Time = 0x7f0b0008;
        public static final int TextAppearance_Compat_Notification_Time_Media = 0x7f0b0009;
        public static final int TextAppearance_Compat_Notification_Title = 0x7f0b000a;
        public static final int TextAppearance_Compat_Notification_Title_Media = 0x7f0b000b;
        public static final int Widget_Compat_NotificationActionContainer = 0x7f0b000c;
        public static final int Widget_Compat_NotificationActionText = 0x7f0b000d;
        public static final int fensatia_CustomDialog = 0x7f0b000e;
        public static final int fensatia_button_blue_style = 0x7f0b000f;
        public static final int fensatia_button_gray_style = 0x7f0b0010;
        public static final int bz_editText_Style = 0x7f0b0011;
        public static final int bz_name_editText_Style = 0x7f0b0012;
        public static final int bz_radiobutton_style = 0x7f0b0013;
    }

    public static final class string {
        private string() {
        }

        public static final int app_name = 0x7f0a0000;
        public static final int bz_account_hint = 0x7f0a0001;
        public static final int bz_account_login = 0x7f0a0002;
        public static final int bz_account_register = 0x7f0a0003;
        public static final int bz_agreement_title_text = 0x7f0a0004;
        public static final int bz_auto_text_enter = 0x7f0a0005;
        public static final int bz_bind_card_title_text = 0x7f0a0006;
        public static final int bz_bind_name_hint = 0x7f0a0007;
        public static final int bz_bind_num_hint = 0x7f0a0008;
        public static final int bz_bind_phone_title_text = 0x7f0a0009;
        public static final int bz_btn_enter_game = 0x7f0a000a;
        public static final int bz_btn_get_code = 0x7f0a000b;
        public static final int bz_btn_login = 0x7f0a000c;
        public static final int bz_btn_oauth_login = 0x7f0a000d;
        public static final int bz_btn_quick_login = 0x7f0a000e;
        public static final int bz_btn_register = 0x7f0a000f;
        public static final int bz_button_text_determine = 0x7f0a0010;
        public static final int bz_code_hint = 0x7f0a0011;
        public static final int bz_et_modify_pwd_hit = 0x7f0a0012;
        public static final int bz_et_phone_hit = 0x7f0a0013;
        public static final int bz_loading = 0x7f0a0014;
        public static final int bz_password_hint = 0x7f0a0015;
        public static final int bz_pay_money_text = 0x7f0a0016;
        public static final int bz_pay_role_text = 0x7f0a0017;
        public static final int bz_pay_title_text = 0x7f0a0018;
        public static final int bz_phone_login = 0x7f0a0019;
        public static final int bz_phone_number_hint = 0x7f0a001a;
        public static final int bz_register_account_hint = 0x7f0a001b;
        public static final int bz_register_password_hint = 0x7f0a001c;
        public static final int bz_save_text_account = 0x7f0a001d;
        public static final int bz_save_text_password = 0x7f0a001e;
        public static final int bz_save_text_prompt = 0x7f0a001f;
        public static final int bz_save_text_screen = 0x7f0a0020;
        public static final int bz_save_text_time = 0x7f0a0021;
        public static final int bz_text_account = 0x7f0a0022;
        public static final int bz_text_agreement = 0x7f0a0023;
        public static final int bz_text_help_prompt = 0x7f0a0024;
        public static final int bz_text_help_text = 0x7f0a0025;
        public static final int bz_text_help_time = 0x7f0a0026;
        public static final int bz_text_help_time_cn = 0x7f0a0027;
        public static final int bz_text_help_time_en = 0x7f0a0028;
        public static final int bz_text_password = 0x7f0a0029;
        public static final int bz_text_prompt = 0x7f0a002a;
        public static final int bz_text_prompt1 = 0x7f0a002b;
        public static final int bz_text_register = 0x7f0a002c;
        public static final int status_bar_notification_info_overflow = 0x7f0a002d;
    }

    public static final class layout {
        private layout() {
        }

        public static final int fensatia_dialog_agreement = 0x7f080002;
        public static final int fensatia_dialog_auto_login = 0x7f080003;
        public static final int fensatia_dialog_bind_card = 0x7f080004;
        public static final int fensatia_dialog_bind_phone = 0x7f080005;
        public static final int fensatia_dialog_help = 0x7f080006;
        public static final int fensatia_dialog_loading = 0x7f080007;
        public static final int fensatia_dialog_modify_password = 0x7f080008;
        public static final int fensatia_dialog_pay = 0x7f080009;
        public static final int fensatia_dialog_quick = 0x7f08000a;
        public static final int fensatia_dialog_save_screenshots = 0x7f08000b;
        public static final int fensatia_dialog_switch_login = 0x7f08000c;
        public static final int fensatia_list_login_history = 0x7f08000d;
        public static final int fensatia_list_pay_item = 0x7f08000e;
        public static final int fensatia_login_account = 0x7f08000f;
        public static final int fensatia_login_child = 0x7f080010;
        public static final int fensatia_login_phonenum = 0x7f080011;
        public static final int fensatia_register_account = 0x7f080012;
        public static final int fensatia_webview_pay = 0x7f080013;
        public static final int notification_action = 0x7f080014;
        public static final int notification_action_tombstone = 0x7f080015;
        public static final int notification_media_action = 0x7f080016;
        public static final int notification_media_cancel_action = 0x7f080017;
        public static final int notification_template_big_media = 0x7f080018;
        public static final int notification_template_big_media_custom = 0x7f080019;
        public static final int notification_template_big_media_narrow = 0x7f08001a;
        public static final int notification_template_big_media_narrow_custom = 0x7f08001b;
        public static final int notification_template_custom_big = 0x7f08001c;
        public static final int notification_template_icon_group = 0x7f08001d;
        public static final int notification_template_lines_media = 0x7f08001e;
        public static final int notification_template_media = 0x7f08001f;
        public static final int notification_template_media_custom = 0x7f080020;
        public static final int notification_template_part_chronometer = 0x7f080021;
        public static final int notification_template_part_time = 0x7f080022;
    }

    public static final class integer {
        private integer() {
        }

        public static final int cancel_button_image_alpha = 0x7f070000;
        public static final int status_bar_notification_info_maxnum = 0x7f070001;
    }

    public static final class id {
        private id() {
        }

        public static final int action0 = 0x7f060000;
        public static final int action_container = 0x7f060001;
        public static final int action_divider = 0x7f060002;
        public static final int action_image = 0x7f060003;
        public static final int action_text = 0x7f060004;
        public static final int actions = 0x7f060005;
        public static final int async = 0x7f060006;
        public static final int fensatia_account_cb_agreement = 0x7f060007;
        public static final int fensatia_account_tv_agreement = 0x7f060008;
        public static final int fensatia_agreement_iv_back = 0x7f060009;
        public static final int fensatia_agreement_webview = 0x7f06000a;
        public static final int fensatia_bind_card_iv_back = 0x7f06000b;
        public static final int fensatia_bind_iv_back = 0x7f06000c;
        public static final int fensatia_btn_account_login = 0x7f06000d;
        public static final int fensatia_btn_account_register = 0x7f06000e;
        public static final int fensatia_btn_bind_card = 0x7f06000f;
        public static final int fensatia_btn_bind_phone = 0x7f060010;
        public static final int fensatia_btn_bind_phone_getcode = 0x7f060011;
        public static final int fensatia_btn_enter_game = 0x7f060012;
        public static final int fensatia_btn_login = 0x7f060013;
        public static final int fensatia_btn_modify_login = 0x7f060014;
        public static final int fensatia_btn_modify_phone_getcode = 0x7f060015;
        public static final int fensatia_btn_pay = 0x7f060016;
        public static final int fensatia_btn_phone_getcode = 0x7f060017;
        public static final int fensatia_btn_phone_login = 0x7f060018;
        public static final int fensatia_btn_phone_quick = 0x7f060019;
        public static final int fensatia_btn_quick_login = 0x7f06001a;
        public static final int fensatia_btn_register = 0x7f06001b;
        public static final int fensatia_btn_switch = 0x7f06001c;
        public static final int fensatia_btn_switch_account_login = 0x7f06001d;
        public static final int fensatia_btn_switch_login = 0x7f06001e;
        public static final int fensatia_btn_switch_phone_login = 0x7f06001f;
        public static final int fensatia_btn_switch_quick_login = 0x7f060020;
        public static final int fensatia_et_account = 0x7f060021;
        public static final int fensatia_et_bind_card_name = 0x7f060022;
        public static final int fensatia_et_bind_card_number = 0x7f060023;
        public static final int fensatia_et_bind_phone_code = 0x7f060024;
        public static final int fensatia_et_bind_phone_number = 0x7f060025;
        public static final int fensatia_et_modify_phone_code = 0x7f060026;
        public static final int fensatia_et_modify_phone_number = 0x7f060027;
        public static final int fensatia_et_modify_pwd = 0x7f060028;
        public static final int fensatia_et_password = 0x7f060029;
        public static final int fensatia_et_phone_code = 0x7f06002a;
        public static final int fensatia_et_phone_number = 0x7f06002b;
        public static final int fensatia_et_register_account = 0x7f06002c;
        public static final int fensatia_et_register_password = 0x7f06002d;
        public static final int fensatia_icon = 0x7f06002e;
        public static final int fensatia_iv_back = 0x7f06002f;
        public static final int fensatia_iv_delete = 0x7f060030;
        public static final int fensatia_iv_drop_down = 0x7f060031;
        public static final int fensatia_iv_help = 0x7f060032;
        public static final int fensatia_iv_loadview = 0x7f060033;
        public static final int fensatia_iv_login_drop_down = 0x7f060034;
        public static final int fensatia_iv_make_phone = 0x7f060035;
        public static final int fensatia_iv_modify = 0x7f060036;
        public static final int fensatia_iv_pay = 0x7f060037;
        public static final int fensatia_iv_service = 0x7f060038;
        public static final int fensatia_ll_account = 0x7f060039;
        public static final int fensatia_ll_help_service = 0x7f06003a;
        public static final int fensatia_ll_login_control = 0x7f06003b;
        public static final int fensatia_ll_role = 0x7f06003c;
        public static final int fensatia_ll_top = 0x7f06003d;
        public static final int fensatia_lv_pay = 0x7f06003e;
        public static final int fensatia_modify_iv_back = 0x7f06003f;
        public static final int fensatia_pay_iv_back = 0x7f060040;
        public static final int fensatia_pay_iv_service = 0x7f060041;
        public static final int fensatia_phone_cb_agreement = 0x7f060042;
        public static final int fensatia_phone_tv_agreement = 0x7f060043;
        public static final int fensatia_rb_account_login = 0x7f060044;
        public static final int fensatia_rb_phone_login = 0x7f060045;
        public static final int fensatia_register_cb_agreement = 0x7f060046;
        public static final int fensatia_register_tv_agreement = 0x7f060047;
        public static final int fensatia_rg_title = 0x7f060048;
        public static final int fensatia_rl_account = 0x7f060049;
        public static final int fensatia_rl_et_code = 0x7f06004a;
        public static final int fensatia_rl_login_account = 0x7f06004b;
        public static final int fensatia_tv_auto_account = 0x7f06004e;
        public static final int fensatia_tv_countdown = 0x7f06004f;
        public static final int fensatia_tv_help_prompt = 0x7f060050;
        public static final int fensatia_tv_help_time_cn = 0x7f060051;
        public static final int fensatia_tv_help_time_en = 0x7f060052;
        public static final int fensatia_tv_line = 0x7f060053;
        public static final int fensatia_tv_list_account = 0x7f060054;
        public static final int fensatia_tv_loadview_msg = 0x7f060055;
        public static final int fensatia_tv_pay = 0x7f060056;
        public static final int fensatia_tv_pay_money = 0x7f060057;
        public static final int fensatia_tv_pay_role = 0x7f060058;
        public static final int fensatia_tv_quick_account = 0x7f060059;
        public static final int fensatia_tv_quick_password = 0x7f06005a;
        public static final int fensatia_tv_save_account = 0x7f06005b;
        public static final int fensatia_tv_save_password = 0x7f06005c;
        public static final int fensatia_tv_switch_account = 0x7f06005d;
        public static final int fensatia_wb_pay = 0x7f06005e;
        public static final int blocking = 0x7f060060;
        public static final int cancel_action = 0x7f060061;
        public static final int chronometer = 0x7f060062;
        public static final int end_padder = 0x7f060063;
        public static final int forever = 0x7f060064;
        public static final int icon = 0x7f060065;
        public static final int icon_group = 0x7f060066;
        public static final int info = 0x7f060067;
        public static final int italic = 0x7f060068;
        public static final int line1 = 0x7f060069;
        public static final int line3 = 0x7f06006a;
        public static final int media_actions = 0x7f06006b;
        public static final int normal = 0x7f06006c;
        public static final int notification_background = 0x7f06006d;
        public static final int notification_main_column = 0x7f06006e;
        public static final int notification_main_column_container = 0x7f06006f;
        public static final int right_icon = 0x7f060070;
        public static final int right_side = 0x7f060071;
        public static final int status_bar_latest_event_content = 0x7f060072;
        public static final int text = 0x7f060073;
        public static final int text2 = 0x7f060074;
        public static final int time = 0x7f060075;
        public static final int title = 0x7f060076;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int fensatia_account = 0x7f050001;
        public static final int fensatia_back = 0x7f050002;
        public static final int fensatia_bg = 0x7f050003;
        public static final int fensatia_bg_text_field = 0x7f050004;
        public static final int fensatia_btn_title_text_selector = 0x7f050005;
        public static final int fensatia_call_phone = 0x7f050006;
        public static final int fensatia_checkbox_choose_selector = 0x7f050007;
        public static final int fensatia_choose = 0x7f050008;
        public static final int fensatia_customer_service = 0x7f050009;
        public static final int fensatia_delete = 0x7f05000a;
        public static final int fensatia_drop_down = 0x7f05000b;
        public static final int fensatia_help = 0x7f05000c;
        public static final int fensatia_input = 0x7f05000d;
        public static final int fensatia_listview_divider = 0x7f05000e;
        public static final int fensatia_loading_dialog_progressbar = 0x7f05000f;
        public static final int fensatia_loading_progress = 0x7f050010;
        public static final int fensatia_logo = 0x7f050011;
        public static final int fensatia_not_choose = 0x7f050012;
        public static final int fensatia_password = 0x7f050013;
        public static final int fensatia_phone_password = 0x7f050014;
        public static final int fensatia_prompt = 0x7f050015;
        public static final int fensatia_selector_title_button_bg = 0x7f050016;
        public static final int fensatia_service = 0x7f050017;
        public static final int fensatia_shape_button_all_round = 0x7f050018;
        public static final int fensatia_shape_gray_all_round = 0x7f050019;
        public static final int fensatia_shape_red_all_round = 0x7f05001a;
        public static final int fensatia_shape_white_all_round = 0x7f05001b;
        public static final int fensatia_top_tab_selector = 0x7f05001d;
        public static final int ic_launcher = 0x7f05001e;
        public static final int notification_action_background = 0x7f050023;
        public static final int notification_bg = 0x7f050024;
        public static final int notification_bg_low = 0x7f050025;
        public static final int notification_bg_low_normal = 0x7f050026;
        public static final int notification_bg_low_pressed = 0x7f050027;
        public static final int notification_bg_normal = 0x7f050028;
        public static final int notification_bg_normal_pressed = 0x7f050029;
        public static final int notification_icon_background = 0x7f05002a;
        public static final int notification_template_icon_bg = 0x7f05002b;
        public static final int notification_template_icon_low_bg = 0x7f05002c;
        public static final int notification_tile_bg = 0x7f05002d;
        public static final int notify_panel_notification_icon_bg = 0x7f05002e;
    }

    public static final class dimen {
        private dimen() {
        }

        public static final int compat_button_inset_horizontal_material = 0x7f040000;
        public static final int compat_button_inset_vertical_material = 0x7f040001;
        public static final int compat_button_padding_horizontal_material = 0x7f040002;
        public static final int compat_button_padding_vertical_material = 0x7f040003;
        public static final int compat_control_corner_material = 0x7f040004;
        public static final int notification_action_icon_size = 0x7f040005;
        public static final int notification_action_text_size = 0x7f040006;
        public static final int notification_big_circle_margin = 0x7f040007;
        public static final int notification_content_margin_start = 0x7f040008;
        public static final int notification_large_icon_height = 0x7f040009;
        public static final int notification_large_icon_width = 0x7f04000a;
        public static final int notification_main_column_padding_top = 0x7f04000b;
        public static final int notification_media_narrow_margin = 0x7f04000c;
        public static final int notification_right_icon_size = 0x7f04000d;
        public static final int notification_right_side_padding_top = 0x7f04000e;
        public static final int notification_small_icon_background_padding = 0x7f04000f;
        public static final int notification_small_icon_size_as_large = 0x7f040010;
        public static final int notification_subtext_size = 0x7f040011;
        public static final int notification_top_pad = 0x7f040012;
        public static final int notification_top_pad_large_text = 0x7f040013;
    }

    public static final class color {
        private color() {
        }

        public static final int fensatia_auto_btn = 0x7f030000;
        public static final int fensatia_black = 0x7f030001;
        public static final int fensatia_divider = 0x7f030002;
        public static final int fensatia_hint = 0x7f030003;
        public static final int fensatia_red = 0x7f030004;
        public static final int fensatia_save = 0x7f030005;
        public static final int fensatia_switch_text = 0x7f030006;
        public static final int fensatia_top_text = 0x7f030007;
        public static final int fensatia_view = 0x7f030008;
        public static final int fensatia_white = 0x7f030009;
        public static final int notification_action_color_filter = 0x7f03000d;
        public static final int notification_icon_bg_color = 0x7f03000e;
        public static final int notification_material_background_media_default_color = 0x7f03000f;
        public static final int primary_text_default_material_dark = 0x7f030010;
        public static final int ripple_material_light = 0x7f030011;
        public static final int secondary_text_default_material_dark = 0x7f030012;
        public static final int secondary_text_default_material_light = 0x7f030013;
    }

    public static final class attr {
        private attr() {
        }

        public static final int font = 0x7f010000;
        public static final int fontProviderAuthority = 0x7f010001;
        public static final int fontProviderCerts = 0x7f010002;
        public static final int fontProviderFetchStrategy = 0x7f010003;
        public static final int fontProviderFetchTimeout = 0x7f010004;
        public static final int fontProviderPackage = 0x7f010005;
        public static final int fontProviderQuery = 0x7f010006;
        public static final int fontStyle = 0x7f010007;
        public static final int fontWeight = 0x7f010008;
    }
}
