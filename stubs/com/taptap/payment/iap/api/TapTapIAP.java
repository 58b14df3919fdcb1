// Stand-in for TapTap's in-app purchase service (TapTap's SDK is served by no registry; TapTap's
// billing is not rebuilt). Its catalogue holds the products that the game registers, as on TapTap's
// console. Billing answers unpaid (USER_CANCELED) unless a test's own call set it to pay; a paid
// purchase stays unfinished until finishPurchaseAsync.
package com.taptap.payment.iap.api;

import android.app.Activity;

import com.taptap.payment.iap.api.bean.ProductDetails;
import com.taptap.payment.iap.api.bean.Purchase;
import com.taptap.payment.protocol.bean.TapPaymentResponseCode;
import com.taptap.payment.protocol.bean.TapPaymentResult;
import com.taptap.sdk.core.TapTapSdk;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class TapTapIAP {
    private static final Map<String, ProductDetails> sCatalogue = new LinkedHashMap<>();
    private static final List<Purchase> sUnfinished = new ArrayList<>();
    private static boolean sPays;
    private static long sLastOrderId = System.currentTimeMillis();

    public static Builder newBuilder() {
        return new Builder();
    }

    /** Registers a product in the catalogue. */
    public static synchronized void registerProduct(ProductDetails product) {
        sCatalogue.put(product.getProductId(), product);
    }

    /** A test's own call: billing pays instead of answering unpaid. */
    public static synchronized void setPaysForTest(boolean pays) {
        sPays = pays;
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        List<ProductDetails> found = new ArrayList<>();
        List<String> failed = new ArrayList<>();
        synchronized (TapTapIAP.class) {
            for (QueryProductDetailsParams.Product product : params.getProductList()) {
                ProductDetails details = sCatalogue.get(product.getProductId());
                if (details != null) found.add(details);
                else failed.add(product.getProductId());
            }
        }
        int code = found.isEmpty() ? TapPaymentResponseCode.ITEM_UNAVAILABLE : TapPaymentResponseCode.OK;
        listener.onProductDetailsResponse(new TapPaymentResult(code), found, failed);
    }

    public TapPaymentResult launchBillingFlow(Activity activity, BillingFlowParams params, PurchaseUpdatedListener listener) {
        Purchase purchase = null;
        synchronized (TapTapIAP.class) {
            if (sPays) {
                purchase = new Purchase(String.valueOf(++sLastOrderId), UUID.randomUUID().toString(),
                        params.getProductDetailsParams().getProductDetails().getProductId(),
                        params.getObfuscatedAccountId());
                sUnfinished.add(purchase);
            }
        }
        TapPaymentResult result = new TapPaymentResult(
                purchase != null ? TapPaymentResponseCode.OK : TapPaymentResponseCode.USER_CANCELED);
        listener.onPurchaseUpdated(result, purchase);
        return result;
    }

    public void queryUnfinishedPurchaseAsync(PurchasesResponseListener listener) {
        List<Purchase> purchases;
        synchronized (TapTapIAP.class) {
            purchases = new ArrayList<>(sUnfinished);
        }
        listener.onQueryPurchasesResponse(new TapPaymentResult(TapPaymentResponseCode.OK), purchases);
    }

    /** Removes the unfinished purchase with that id and token; ITEM_NOT_OWNED when there is none. */
    public void finishPurchaseAsync(FinishPurchaseParams params, FinishPurchaseResponseListener listener) {
        Purchase finished = null;
        synchronized (TapTapIAP.class) {
            for (Iterator<Purchase> it = sUnfinished.iterator(); it.hasNext(); ) {
                Purchase p = it.next();
                if (p.getOrderId().equals(params.getId()) && p.getPurchaseToken().equals(params.getPurchaseToken())) {
                    it.remove();
                    finished = p;
                    break;
                }
            }
        }
        int code = finished != null ? TapPaymentResponseCode.OK : TapPaymentResponseCode.ITEM_NOT_OWNED;
        listener.onFinishPurchaseResponse(new TapPaymentResult(code), finished);
    }

    public static class Builder {
        public TapTapIAP build() {
            TapTapSdk.requireInit();
            return new TapTapIAP();
        }
    }
}
