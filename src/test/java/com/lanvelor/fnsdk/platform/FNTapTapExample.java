/*
 * Runs one session from start to end and prints each step instead of asserting: init, login, login
 * finish, role logs, two payments, a product check, then the tool adapter's update, jump, share
 * with and without appId, and review, and finally logout and exit. Order matters: login needs
 * init, logLoginFinish reads host.user, pay needs gem_60 registered with TapTapIAP, and the second
 * share needs appId set.
 */
package com.lanvelor.fnsdk.platform;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.lanvelor.fnsdk.TestHost;
import com.lanvelor.fnsdk.core.SsjjFNParams;
import com.lanvelor.fnsdk.core.entity.SsjjFNProduct;
import com.lanvelor.fnsdk.tool.taptap.FNToolAdapter;
import com.lanvelor.fnsdk.tool.taptap.FNToolConfig;
import com.taptap.payment.iap.api.TapTapIAP;
import com.taptap.payment.iap.api.bean.ProductDetails;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: plays the game SDK core's part under Robolectric. Run: mvn -q test -Dtest=FNTapTapExample
 */
@RunWith(RobolectricTestRunner.class)
public class FNTapTapExample {
    private final TestHost host = new TestHost();

    private void step(String name, Runnable call) {
        System.out.println("==> " + name);
        call.run();
        // Idling runs the main-looper work the call posted, so the printed line shows its
        // callbacks.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("<== " + name + ": callbacks " + host.events
                + (ShadowToast.getTextOfLatestToast() != null ? ", toast " + ShadowToast.getTextOfLatestToast() : ""));
        // Clearing events and the toast means each printed line shows only that step's effect.
        host.events.clear();
        ShadowToast.reset();
    }

    /**
     * Builds the same gem_60 order each time with only the price changed, so the two pay steps
     * differ only in the price.
     */
    private static SsjjFNProduct product(String price) {
        SsjjFNProduct product = new SsjjFNProduct();
        product.productId = "gem_60";
        product.price = price;
        product.callbackInfo = "order-1";
        product.serverId = "s1";
        product.uid = "u1";
        return product;
    }

    @Test
    public void run() {
        // Sends Android log output to stdout so the adapter's log lines appear between the step
        // markers.
        ShadowLog.stream = System.out;
        Activity activity = TestHost.startActivity();
        FNAdapterTapTap adapter = new FNAdapterTapTap();
        FNToolAdapter tool = new FNToolAdapter();
        adapter.setUserListener(host);

        step("init", () -> adapter.init(activity, host));
        step("login", () -> adapter.login(activity));
        // host.user is set by the login step; without a successful login this lambda would throw
        // NullPointerException.
        step("logLoginFinish", () -> adapter.logLoginFinish(host.user.uid));
        step("logCreateRole, logEnterGame", () -> {
            adapter.logCreateRole("r1", "hero", "s1", "server one");
            adapter.logEnterGame("r1", "hero", "1", "s1", "server one");
        });
        // Registered before paying; FNTapTapPayTest shows that an unregistered id fails with the
        // removed-product message.
        TapTapIAP.registerProduct(new ProductDetails("gem_60", "60 gems"));
        // Billing is not set to pay, which FNTapTapPayTest shows ends as a cancel.
        step("pay gem_60 (billing answers unpaid)", () -> adapter.pay(activity, product("6"), host));
        // FNTapTapPayTest shows that a price of 6.5 fails with the price-format message.
        step("pay with price 6.5", () -> adapter.pay(activity, product("6.5"), host));
        step("test_queryProductIdValid gem_60", () -> adapter.invoke(activity, "test_queryProductIdValid",
                new SsjjFNParams().add("productId", "gem_60"), host));

        step("tool init", () -> tool.init(activity, host));
        step("taptap_updateGame", () -> tool.invoke(activity, "taptap_updateGame", new SsjjFNParams(), host));
        step("taptap_jumpToActivity", () -> tool.invoke(activity, "taptap_jumpToActivity",
                new SsjjFNParams().add("url", "https://www.taptap.cn/"), host));
        SsjjFNParams share = new SsjjFNParams().add("title", "My game").add("content", "Come and play");
        step("taptap_share, no appId", () -> tool.invoke(activity, "taptap_share", share, host));
        // Set only after the first share, so that share shows the missing-appId failure; the field
        // is static and is not reset here.
        FNToolConfig.appId = "YOUR_TAPTAP_APP_ID";
        step("taptap_share", () -> tool.invoke(activity, "taptap_share", share, host));
        step("taptap_openReview", () -> tool.invoke(activity, "taptap_openReview", new SsjjFNParams(), host));

        step("logout", () -> adapter.logout(activity));
        step("exit", () -> adapter.exit(host));
    }
}
