// Stand-in for TapTap's in-client update (TapTap's SDK is served by no registry): starts an intent
// toward the TapTap client with the game's package and client id.
package com.taptap.sdk.update;

import android.app.Activity;
import android.content.Intent;

import com.taptap.sdk.core.TapTapSdk;

public class TapTapUpdate {
    public static final String ACTION_UPDATE = TapTapSdk.CLIENT_PACKAGE + ".UPDATE";

    public static void updateGame(Activity activity, TapTapUpdateCallback callback) {
        TapTapSdk.requireInit();
        activity.startActivity(new Intent(ACTION_UPDATE)
                .setPackage(TapTapSdk.CLIENT_PACKAGE)
                .putExtra("packageName", activity.getPackageName())
                .putExtra("clientId", TapTapSdk.getOptions().getClientId()));
    }
}
