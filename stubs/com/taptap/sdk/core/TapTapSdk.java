// Stand-in for TapTap's SDK entry point (TapTap's SDK is served by no registry). It keeps what init
// was given; the other TapTap stand-ins throw IllegalStateException until it has run.
package com.taptap.sdk.core;

import android.content.Context;

public class TapTapSdk {
    /** The TapTap client that the update, review and share stand-ins open. */
    public static final String CLIENT_PACKAGE = "com.taptap";

    private static Context sContext;
    private static TapTapSdkOptions sOptions;
    private static Object[] sModuleOptions;

    public static void init(Context context, TapTapSdkOptions options, Object... moduleOptions) {
        sContext = context;
        sOptions = options;
        sModuleOptions = moduleOptions;
    }

    public static TapTapSdkOptions getOptions() {
        return sOptions;
    }

    public static Object[] getModuleOptions() {
        return sModuleOptions;
    }

    /** The context given to init. */
    public static Context requireInit() {
        if (sOptions == null) {
            throw new IllegalStateException("TapTapSdk is not initialized, call TapTapSdk.init first");
        }
        return sContext;
    }
}
