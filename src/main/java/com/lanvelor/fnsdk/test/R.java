package com.lanvelor.fnsdk.test;

public final class R {
	public static final class layout {
		public static final int fnsdk_pop_webview_dialog=0x7f030030;
		public static final int fnsdk_pop_webview_helper_include=0x7f030031;
	}
	public static final class id {
		public static final int fn_webview_btn_back=0x7f0200eb;
		public static final int fn_webview_btn_close=0x7f0200ec;
		public static final int fn_webview_btn_forward=0x7f0200ed;
		public static final int fn_webview_btn_refresh=0x7f0200ee;
		public static final int fnsdk_pop_webview=0x7f0200ef;
		public static final int fnsdk_progressbar=0x7f0200f0;
		public static final int fnsdk_webview_frame=0x7f0200f1;
		public static final int fnsdk_webview_helper=0x7f0200f2;
		public static final int video_fullView=0x7f0201f6;
	}
	public static final class drawable {
		public static final int base_login_btn_refresh_red=0x7f010058;
		public static final int exit_dlg_btn_close=0x7f010076;
		public static final int fnsdk_pop_loading_circle=0x7f010077;
		public static final int fnsdk_pop_loading_text=0x7f010078;
		public static final int fnsdk_pop_webview_btn_back=0x7f010079;
		public static final int fnsdk_pop_webview_btn_back_red=0x7f01007a;
		public static final int fnsdk_pop_webview_btn_back_selector=0x7f01007b;
		public static final int fnsdk_pop_webview_btn_back_white=0x7f01007c;
		public static final int fnsdk_pop_webview_btn_close_red=0x7f01007d;
		public static final int fnsdk_pop_webview_btn_close_selector=0x7f01007e;
		public static final int fnsdk_pop_webview_btn_close_white=0x7f01007f;
		public static final int fnsdk_pop_webview_btn_forward=0x7f010080;
		public static final int fnsdk_pop_webview_btn_forward_red=0x7f010081;
		public static final int fnsdk_pop_webview_btn_forward_selector=0x7f010082;
		public static final int fnsdk_pop_webview_btn_forward_white=0x7f010083;
		public static final int fnsdk_pop_webview_btn_refresh=0x7f010084;
		public static final int fnsdk_pop_webview_btn_refresh_red=0x7f010085;
		public static final int fnsdk_pop_webview_btn_refresh_selector=0x7f010086;
		public static final int fnsdk_pop_webview_btn_refresh_white=0x7f010087;
		public static final int fnsdk_pop_webview_progressbar=0x7f010088;
	}
}
