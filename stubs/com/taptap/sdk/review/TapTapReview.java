// Stand-in for TapTap's review page (TapTap's SDK is served by no registry): starts an intent toward
// the TapTap client with the game's package and client id.
package com.taptap.sdk.review;

import android.content.Context;
import android.content.Intent;

import com.taptap.sdk.core.TapTapSdk;

public class TapTapReview {
    public static final String ACTION_REVIEW = TapTapSdk.CLIENT_PACKAGE + ".REVIEW";

    public static void openReview() {
        Context context = TapTapSdk.requireInit();
        context.startActivity(new Intent(ACTION_REVIEW)
                .setPackage(TapTapSdk.CLIENT_PACKAGE)
                .putExtra("packageName", context.getPackageName())
                .putExtra("clientId", TapTapSdk.getOptions().getClientId())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
