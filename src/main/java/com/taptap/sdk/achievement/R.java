package com.taptap.sdk.achievement;

public final class R {
    public static final class id {
        public static final int achv_web_container = 2130837558;

        //跳转 achievement
        public static final int achv_web_webview = 2130837559;

        //关闭 achievement webview
        public static final int achv_web_close = 2130837557;

        //成就系统 container
        public static final int container = 2130837651;

        //toast achievement 相关
        public static final int achv_toast_achievement_name = 2130837553;

        public static final int achv_toast_achievement_tips = 2130837554;

        public static final int achv_toast_content = 2130837555;

        public static final int achv_toast_icon = 2130837556;
    }

    public static final class layout {
        public static final int fragment_achievement_web = 2130903090;

        //toast layout
        public static final int layout_achievement_toast = 2130903092;
    }

    public static final class string {
        //toast content
        public static final int achievement_tips_text = 2131034146;
    }

    public static final class drawable {
        public static final int bg_web_loading = 2130772063;

        public static final int bg_achievement_toast = 2130772057;

        public static final int achv_toast_icon = 2130772055;
    }
}
