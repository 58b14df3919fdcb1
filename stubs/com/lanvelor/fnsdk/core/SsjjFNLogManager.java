// Stand-in for the game SDK core's SsjjFNLogManager (the core is served by no registry). The real one
// reports these events to the SDK maker's servers, which are not rebuilt: here each event and its
// values are written through LogUtil. getOrderId stands in for the maker's order server.
package com.lanvelor.fnsdk.core;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.lanvelor.fnsdk.core.entity.SsjjFNProduct;
import com.lanvelor.fnsdk.core.listener.SsjjFNOrderListener;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicLong;

public class SsjjFNLogManager {
    private static final SsjjFNLogManager INSTANCE = new SsjjFNLogManager();
    private final AtomicLong lastOrderId = new AtomicLong(System.currentTimeMillis() * 1000);

    public static SsjjFNLogManager getInstance() {
        return INSTANCE;
    }

    private void log(String event, String... values) {
        LogUtil.i(event + " " + Arrays.toString(values));
    }

    public void logAppOpen(Context context) {
        log("logAppOpen", context.getPackageName());
    }

    public void logBeforeLogin() {
        log("logBeforeLogin");
    }

    public void logLoginFinish(String uid) {
        log("logLoginFinish", uid);
    }

    public void logSelectServer(String roleLevel, String uid, String roleName, String serverId) {
        log("logSelectServer", roleLevel, uid, roleName, serverId);
    }

    public void logCreateRole(String roleName, String uid, String serverId) {
        log("logCreateRole", roleName, uid, serverId);
    }

    public void logRoleLevel(String roleLevel, String uid, String serverId) {
        log("logRoleLevel", roleLevel, uid, serverId);
    }

    /** Answers a new unique numeric order id under "orderId", or an exception for a product without productId. */
    public void getOrderId(SsjjFNProduct product, String ext, SsjjFNOrderListener listener) {
        log("getOrderId", product.productId, ext);
        if (TextUtils.isEmpty(product.productId)) {
            listener.onException(new SsjjFNException("productId is empty"));
            return;
        }
        Bundle values = new Bundle();
        values.putString("orderId", String.valueOf(lastOrderId.incrementAndGet()));
        listener.onCompleted(values);
    }
}
