// Stand-in for the game SDK core's SsjjFNUserListenerImpl (the core is served by no registry): passes
// each call on to the listener it was given, or logs it when it was given none.
package com.lanvelor.fnsdk.core.listener;

import com.lanvelor.fnsdk.core.LogUtil;
import com.lanvelor.fnsdk.core.entity.SsjjFNUser;

public class SsjjFNUserListenerImpl implements SsjjFNUserListener {
    private final SsjjFNUserListener listener;

    public SsjjFNUserListenerImpl(SsjjFNUserListener listener) {
        this.listener = listener;
    }

    @Override
    public void onLoginSucceed(SsjjFNUser user) {
        if (listener != null) listener.onLoginSucceed(user);
        else LogUtil.i("onLoginSucceed " + user.uid);
    }

    @Override
    public void onLoginFailed(String msg) {
        if (listener != null) listener.onLoginFailed(msg);
        else LogUtil.i("onLoginFailed " + msg);
    }

    @Override
    public void onLoginCancel() {
        if (listener != null) listener.onLoginCancel();
        else LogUtil.i("onLoginCancel");
    }

    @Override
    public void onLogout() {
        if (listener != null) listener.onLogout();
        else LogUtil.i("onLogout");
    }
}
