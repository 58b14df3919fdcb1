// Stand-in for TapTap's sign-in service (TapTap's SDK is served by no registry; TapTap's accounts are
// not rebuilt). loginWithScopes signs in a new stand-in account with generated ids and keeps it
// current until logout.
package com.taptap.sdk.login;

import android.app.Activity;

import com.taptap.sdk.core.TapTapSdk;
import com.taptap.sdk.kit.internal.callback.TapTapCallback;

import java.util.UUID;

public class TapTapLogin {
    private static TapTapAccount sCurrent;

    private static String newId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    public static synchronized TapTapAccount getCurrentTapAccount() {
        TapTapSdk.requireInit();
        return sCurrent;
    }

    public static void loginWithScopes(Activity activity, String[] scopes, TapTapCallback<TapTapAccount> callback) {
        TapTapSdk.requireInit();
        String openId = newId();
        TapTapAccount account = new TapTapAccount(openId, newId(), "玩家" + openId.substring(0, 6),
                new AccessToken(newId(), newId()));
        synchronized (TapTapLogin.class) {
            sCurrent = account;
        }
        callback.onSuccess(account);
    }

    public static synchronized void logout() {
        TapTapSdk.requireInit();
        sCurrent = null;
    }
}
