package com.taptap.payment.wechat;

public final class R {

    public static final class anim {
        public static final int compliance_anim_loading = 2131230744;
    }

    public static final class color {
        public static final int compliance_color_15c5ce = 2131492907;
        public static final int compliance_color_222222 = 2131492908;
        public static final int compliance_color_888888 = 2131492909;
        public static final int compliance_color_bfbfbf = 2131492910;
        public static final int compliance_color_black_a30 = 2131492911;
        public static final int tc_TapInternational_Color_Black10 = 2131492956;
        public static final int tc_TapInternational_Color_Black20 = 2131492957;
        public static final int tc_TapInternational_Color_Black30 = 2131492958;
        public static final int tc_TapInternational_Color_Black40 = 2131492959;
        public static final int tc_TapInternational_Color_Black50 = 2131492960;
        public static final int tc_TapInternational_Color_Black60 = 2131492961;
        public static final int tc_TapInternational_Color_Black70 = 2131492962;
        public static final int tc_TapInternational_Color_Blue40 = 2131492963;
        public static final int tc_TapInternational_Color_Blue60 = 2131492964;
        public static final int tc_TapInternational_Color_Blue80 = 2131492965;
        public static final int tc_TapInternational_Color_Border = 2131492966;
        public static final int tc_TapInternational_Color_Caption = 2131492967;
        public static final int tc_TapInternational_Color_Coral40 = 2131492968;
        public static final int tc_TapInternational_Color_Coral60 = 2131492969;
        public static final int tc_TapInternational_Color_Coral80 = 2131492970;
        public static final int tc_TapInternational_Color_Divider = 2131492971;
        public static final int tc_TapInternational_Color_Green40 = 2131492972;
        public static final int tc_TapInternational_Color_Green60 = 2131492973;
        public static final int tc_TapInternational_Color_Green80 = 2131492974;
        public static final int tc_TapInternational_Color_Lilac40 = 2131492975;
        public static final int tc_TapInternational_Color_Lilac60 = 2131492976;
        public static final int tc_TapInternational_Color_Lilac80 = 2131492977;
        public static final int tc_TapInternational_Color_Modal = 2131492978;
        public static final int tc_TapInternational_Color_Overlay = 2131492979;
        public static final int tc_TapInternational_Color_Overlay_white = 2131492980;
        public static final int tc_TapInternational_Color_PrimaryBlack = 2131492981;
        public static final int tc_TapInternational_Color_PrimaryBlue = 2131492982;
        public static final int tc_TapInternational_Color_PrimaryCoral = 2131492983;
        public static final int tc_TapInternational_Color_PrimaryGreen = 2131492984;
        public static final int tc_TapInternational_Color_PrimaryLilac = 2131492985;
        public static final int tc_TapInternational_Color_PrimaryWhite = 2131492986;
        public static final int tc_TapInternational_Color_White10 = 2131492987;
        public static final int tc_TapInternational_Color_White20 = 2131492988;
        public static final int tc_TapInternational_Color_White_Body = 2131492989;
    }

    public static final class drawable {
        public static final int bg_loading = 2130772061;
        public static final int cancel = 2130772072;
        public static final int cancel_pressed = 2130772073;
        public static final int compliance_alert_disable_bg = 2130772074;
        public static final int compliance_alert_negative_gray_bg = 2130772075;
        public static final int compliance_alert_positive_bg = 2130772076;
        public static final int compliance_bg_white_radius_8dp = 2130772077;
        public static final int compliance_common_bg_toast = 2130772078;
        public static final int compliance_edit_cursor = 2130772079;
        public static final int compliance_loading = 2130772080;
        public static final int compliance_loading_bg = 2130772081;
        public static final int compliance_real_name_submit_bg = 2130772082;
        public static final int compliance_shape_bg_edit_text_18dp = 2130772083;
        public static final int compliance_shape_bg_switch_account = 2130772084;
        public static final int compliance_shape_solid_black_bg_12dp = 2130772085;
        public static final int ic_webview_close = 2130772109;
        public static final int icon_back = 2130772110;
        public static final int icon_close = 2130772111;
        public static final int icon_triangle = 2130772112;
        public static final int logo_tap_certification_service = 2130772113;
        public static final int tap_toast_avatar = 2130772127;
        public static final int tap_wechat_activity_background = 2130772128;
        public static final int toast_bg = 2130772169;
        public static final int web_container_background = 2130772172;
    }

    public static final class id {
        public static final int alert_root = 2130837586;
        public static final int close = 2130837643;
        public static final int container = 2130837651;
        public static final int et_user_identification = 2130837703;
        public static final int et_user_real_name = 2130837704;
        public static final int fl_toast_loading = 2130837711;
        public static final int include_title_bar = 2130837771;
        public static final int iv_back = 2130837777;
        public static final int iv_close = 2130837778;
        public static final int iv_toast_loading = 2130837784;
        public static final int ll_detail_tips = 2130837799;
        public static final int ll_use_tap_real_name_tips = 2130837806;
        public static final int progress = 2130837860;
        public static final int tv_agree_use_button = 2130837976;
        public static final int tv_alert_button_container = 2130837977;
        public static final int tv_alert_negative = 2130837978;
        public static final int tv_alert_positive = 2130837979;
        public static final int tv_detail_information_tips = 2130837980;
        public static final int tv_disagree_use_button = 2130837982;
        public static final int tv_function_button = 2130837990;
        public static final int tv_limit_tips = 2130837991;
        public static final int tv_real_name_tips = 2130837994;
        public static final int tv_switch_account_button = 2130837995;
        public static final int tv_tap_toast = 2130837996;
        public static final int tv_title = 2130837997;
        public static final int tv_toast_message = 2130837998;
        public static final int tv_user_authorization_verifying_tips = 2130838000;
        public static final int web_container = 2130838013;
        public static final int web_content = 2130838014;
        public static final int web_view = 2130838015;
        public static final int webview = 2130838016;
    }

    public static final class layout {
        public static final int activity_wechat_web = 2130903073;
        public static final int activty_tap_login = 2130903074;
        public static final int compliance_dialog_common_title_bar = 2130903075;
        public static final int compliance_dialog_compliance_alert = 2130903076;
        public static final int compliance_dialog_health_reminder = 2130903077;
        public static final int compliance_dialog_real_name = 2130903078;
        public static final int compliance_dialog_tap_authorization = 2130903079;
        public static final int compliance_loading_dialog = 2130903080;
        public static final int compliance_view_toast_message = 2130903081;
        public static final int fragment_webview_login = 2130903091;
        public static final int toast_layout = 2130903122;
    }

    public static final class string {
        public static final int compliance_dialog_tap_authorization_title = 2131034149;
        public static final int compliance_fetch_realname_fail = 2131034150;
        public static final int compliance_network_error = 2131034151;
        public static final int compliance_realname_success = 2131034152;
        public static final int compliance_retry = 2131034153;
        public static final int compliance_return_game = 2131034154;
        public static final int double_confirm_payment_error = 2131034163;
        public static final int login_account_logged_tip = 2131034180;
        public static final int page_purchase_on_internal_server_error = 2131034197;
        public static final int page_purchase_on_network_error = 2131034198;
        public static final int page_purchase_on_payment_canceled = 2131034199;
        public static final int page_purchase_on_payment_currency_code_not_support = 2131034200;
        public static final int page_purchase_on_payment_failed = 2131034201;
        public static final int page_purchase_on_sandbox_not_support = 2131034202;
        public static final int page_purchase_on_time_not_sync = 2131034203;
        public static final int page_purchase_on_too_many_request = 2131034204;
        public static final int wechat_pay_not_install = 2131034280;
    }

    public static final class style {
        public static final int TapInternational = 2131099841;
        public static final int TapInternational_TextAppearance = 2131099842;
        public static final int TapInternational_TextAppearance_Body = 2131099843;
        public static final int TapInternational_TextAppearance_Body_12 = 2131099844;
        public static final int TapInternational_TextAppearance_Body_13 = 2131099845;
        public static final int TapInternational_TextAppearance_Body_14 = 2131099846;
        public static final int TapInternational_TextAppearance_Body_16 = 2131099847;
        public static final int TapInternational_TextAppearance_Body_16_Bold = 2131099848;
        public static final int TapInternational_TextAppearance_Body_16_Italic = 2131099849;
        public static final int TapInternational_TextAppearance_Caption = 2131099850;
        public static final int TapInternational_TextAppearance_Caption_10 = 2131099851;
        public static final int TapInternational_TextAppearance_Caption_11 = 2131099852;
        public static final int TapInternational_TextAppearance_Caption_11_Bold = 2131099853;
        public static final int TapInternational_TextAppearance_Caption_8 = 2131099854;
        public static final int TapInternational_TextAppearance_Caption_8_Bold = 2131099855;
        public static final int TapInternational_TextAppearance_Heading = 2131099856;
        public static final int TapInternational_TextAppearance_Heading_12 = 2131099857;
        public static final int TapInternational_TextAppearance_Heading_12_Bold = 2131099858;
        public static final int TapInternational_TextAppearance_Heading_12_Bold_Italic = 2131099859;
        public static final int TapInternational_TextAppearance_Heading_13 = 2131099860;
        public static final int TapInternational_TextAppearance_Heading_13_Bold = 2131099861;
        public static final int TapInternational_TextAppearance_Heading_14 = 2131099862;
        public static final int TapInternational_TextAppearance_Heading_14_Bold = 2131099863;
        public static final int TapInternational_TextAppearance_Heading_14_Bold_Italic = 2131099864;
        public static final int TapInternational_TextAppearance_Heading_16 = 2131099865;
        public static final int TapInternational_TextAppearance_Heading_16_Bold = 2131099866;
        public static final int TapInternational_TextAppearance_Heading_16_Bold_Italic = 2131099867;
        public static final int TapInternational_TextAppearance_Heading_20 = 2131099868;
        public static final int TapInternational_TextAppearance_Heading_20_Bold = 2131099869;
        public static final int TapInternational_TextAppearance_Heading_20_Bold_Italic = 2131099870;
        public static final int TapInternational_TextAppearance_Heading_24 = 2131099871;
        public static final int TapInternational_TextAppearance_Heading_24_Bold = 2131099872;
        public static final int TapInternational_TextAppearance_Heading_24_Bold_Italic = 2131099873;
        public static final int TapInternational_TextAppearance_Heading_36 = 2131099874;
        public static final int TapInternational_TextAppearance_Heading_36_Bold = 2131099875;
        public static final int TapInternational_TextAppearance_Heading_68 = 2131099876;
        public static final int TapInternational_TextAppearance_Heading_68_Bold = 2131099877;
        public static final int TapInternational_TextAppearance_Heading_68_Bold_Italic = 2131099878;
        public static final int compliance_common_text_style = 2131100052;
    }
}
