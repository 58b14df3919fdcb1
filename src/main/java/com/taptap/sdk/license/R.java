package com.taptap.sdk.license;

public final class R {

    public static final class id {
        public static final int dialog_check_license_tv = 2130837667;
        public static final int dialog_choose_cn_iv = 2130837668;
        public static final int dialog_choose_cn_tv = 2130837669;
        public static final int dialog_choose_container = 2130837670;
        public static final int dialog_choose_global_iv = 2130837671;
        public static final int dialog_choose_global_tv = 2130837672;
        public static final int dialog_close_button = 2130837673;
        public static final int dialog_install_button = 2130837674;
        public static final int dialog_install_container = 2130837675;
        public static final int dialog_install_message = 2130837676;
        public static final int dialog_loading_container = 2130837677;
        public static final int dialog_open_cn_button = 2130837678;
        public static final int dialog_open_global_button = 2130837679;
        public static final int dialog_root = 2130837680;
        public static final int license_dialog_choose_title_tv = 2130837791;
    }

    public static final class layout {
        public static final int layout_dialog = 2130903093;
        /**
         * tap 内测tips
         */
        public static final int layout_test_mode_tips = 2130903094;
    }

    public static final class string {
        public static final int license_alert_download_taptap = 2131034171;
        public static final int license_alert_license_no = 2131034172;
        public static final int license_checking_license = 2131034173;
        public static final int license_dialog_choose_tap_cn = 2131034174;
        public static final int license_dialog_choose_tap_global = 2131034175;
        public static final int license_dialog_choose_title = 2131034176;
        public static final int license_download_taptap = 2131034177;
        public static final int license_open_taptap = 2131034178;
        public static final int license_test_tips = 2131034179;
    }

    public static final class drawable {
        public static final int bg_dialog_open = 2130772059;
        /**
         * tap 内测 tips
         */
        public static final int bg_test_mode_tips = 2130772062;
        public static final int ic_tap_logo = 2130772107;
        public static final int ic_tap = 2130772106;
        public static final int ic_test_mode_tips = 2130772108;
        public static final int ic_close = 2130772105;
        public static final int bg_divider = 2130772060;
        public static final int bg_button = 2130772058;
    }

    public static final class color {
        public static final int color_tap = 2131492905;
        public static final int color_title = 2131492906;
    }

}
