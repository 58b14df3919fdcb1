/*
 * Drives FNAdapterTapTap.pay against TapTap billing test hooks and a loopback notify server. Each
 * test inits the adapter with no listener and registers gem_60. tearDown turns paying off, clears
 * payNotifyUrl and stops any server, since these are static or outlive the test. The tests cover
 * an unpaid purchase ending as a cancel, a paid one posted to the notify url and then finished, a
 * paid one left unfinished with no url until logLoginFinish sends it, bad-input failures, and the
 * product check toast.
 */
package com.lanvelor.fnsdk.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.lanvelor.fnsdk.TestHost;
import com.lanvelor.fnsdk.core.SsjjFNParams;
import com.lanvelor.fnsdk.core.entity.SsjjFNProduct;
import com.sun.net.httpserver.HttpServer;
import com.taptap.payment.iap.api.TapTapIAP;
import com.taptap.payment.iap.api.bean.ProductDetails;
import com.taptap.payment.iap.api.bean.Purchase;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FNTapTapPayTest {
    private final TestHost host = new TestHost();
    /**
     * Holds the request bodies the notify server sees; the list is thread-safe because the
     * server's handler thread adds to it.
     */
    private final List<String> notified = new CopyOnWriteArrayList<>();
    private Activity activity;
    private FNAdapterTapTap adapter;
    private HttpServer server;

    @Before
    public void setUp() {
        activity = TestHost.startActivity();
        adapter = new FNAdapterTapTap();
        // Passes a null listener because each pay call passes host itself.
        adapter.init(activity, null);
        TapTapIAP.registerProduct(new ProductDetails("gem_60", "60 gems"));
    }

    @After
    public void tearDown() {
        TapTapIAP.setPaysForTest(false);
        FNConfigTapTap.payNotifyUrl = null;
        if (server != null) server.stop(0);
    }

    private static SsjjFNProduct product(String productId, String price) {
        SsjjFNProduct product = new SsjjFNProduct();
        product.productId = productId;
        product.price = price;
        product.callbackInfo = "cb";
        product.serverId = "s1";
        product.uid = "u1";
        return product;
    }

    private static List<Purchase> unfinished(String productId) {
        List<Purchase> found = new ArrayList<>();
        // found is returned right after the query call. The immediate size check in
        // unfinishedPurchaseIsRecoveredAtLoginFinish relies on the callback having filled it by
        // then.
        TapTapIAP.newBuilder().build().queryUnfinishedPurchaseAsync((result, purchases) -> {
            for (Purchase p : purchases) if (p.getProductId().equals(productId)) found.add(p);
        });
        return found;
    }

    private void notifyServer(String answer) throws Exception {
        // The server answers 200 with the given body to every request, and payNotifyUrl points at
        // its /notify path.
        server = TestHost.serve(200, answer.getBytes(StandardCharsets.UTF_8), notified);
        FNConfigTapTap.payNotifyUrl = TestHost.url(server, "/notify");
    }

    @Test
    public void payWithBillingUnpaidIsCancelled() {
        // Billing is not set to pay, so the purchase ends as a cancel.
        adapter.pay(activity, product("gem_60", "6"), host);
        assertEquals(List.of("cancel"), host.events);
    }

    @Test
    public void paidPurchaseIsNotifiedAndFinished() throws Exception {
        notifyServer("1");
        TapTapIAP.registerProduct(new ProductDetails("gem_300", "300 gems"));
        // Billing completes purchases as paid until tearDown turns this off.
        TapTapIAP.setPaysForTest(true);
        adapter.pay(activity, product("gem_300", "30"), host);

        // succeed is reported at once; the notify and finish happen later, so the test polls for
        // them.
        assertEquals(List.of("succeed"), host.events);
        // Polls until no unfinished gem_300 purchase is left.
        TestHost.waitFor(() -> unfinished("gem_300").isEmpty());
        assertEquals(1, notified.size());
        // The body is form-encoded: callBackInfo is empty even though the product's callbackInfo
        // is "cb", then come productId and a purchase token of hex digits and dashes.
        assertTrue(notified.get(0), notified.get(0).matches("callBackInfo=&productId=gem_300&purchaseToken=[-0-9a-f]+"));
        assertTrue("the order id is the billing's account id",
                ShadowLog.getLogsForTag("fnsdk").toString().matches("(?s).*productId=gem_300, obfuscatedAccountId=\\d+}.*"));
    }

    @Test
    public void unfinishedPurchaseIsRecoveredAtLoginFinish() throws Exception {
        TapTapIAP.registerProduct(new ProductDetails("gem_980", "980 gems"));
        TapTapIAP.setPaysForTest(true);
        adapter.pay(activity, product("gem_980", "98"), host);
        // With payNotifyUrl null, the paid purchase is never sent and stays unfinished.
        assertEquals("no notify url: the purchase stays unfinished", 1, unfinished("gem_980").size());

        // This server answers 0, yet the waitFor below still expects the purchase to end up
        // finished.
        notifyServer("0");
        // logLoginFinish picks up the unfinished purchase and sends it to the url that is now set.
        adapter.logLoginFinish("u1");
        TestHost.waitFor(() -> unfinished("gem_980").isEmpty());
        assertTrue(notified.get(0), notified.get(0).contains("productId=gem_980"));
    }

    @Test
    public void payFailures() {
        // Three bad inputs, each giving one failed event in order: an empty productId, a price
        // with a fraction, and an id that billing does not know.
        adapter.pay(activity, product("", "6"), host);
        adapter.pay(activity, product("gem_60", "6.5"), host);
        adapter.pay(activity, product("gem_unknown", "6"), host);
        assertEquals(List.of("failed:下单失败！\nproductId is empty", "failed:金额格式不正确，price=6.5",
                "failed:商品已经过期或者已经被下架"), host.events);
    }

    @Test
    public void queryProductIdValidShowsWhetherValid() {
        // The answer comes as a toast, not through the listener; gem_60 is registered in setUp and
        // gem_none is not.
        adapter.invoke(activity, "test_queryProductIdValid", new SsjjFNParams().add("productId", "gem_60"), host);
        assertEquals("商品有效", ShadowToast.getTextOfLatestToast());
        adapter.invoke(activity, "test_queryProductIdValid", new SsjjFNParams().add("productId", "gem_none"), host);
        assertEquals("商品无效", ShadowToast.getTextOfLatestToast());
    }
}
