/*
 * Wraps the TapTap in-app purchase client so the SDK can sell a product and confirm it with its
 * own server. After initTapTapIAP stores the activity and client, callers query a product's
 * details and then launch the billing flow with those details and the order id. On a successful
 * purchase, the purchase token and product id are POSTed to the configured notify URL, and the
 * purchase is then finished with TapTap. processUnfinishedPurchase runs the same
 * verify-then-finish path for purchases TapTap reports as unfinished. All state is static, and
 * initTapTapIAP must run first because the pay and finish paths use the stored activity and client
 * without null checks.
 */
package com.lanvelor.fnsdk.platform;

import android.app.Activity;

import com.lanvelor.fnsdk.core.LogUtil;
import com.lanvelor.fnsdk.core.entity.SsjjFNProduct;
import com.lanvelor.fnsdk.core.http.FNHttp;
import com.lanvelor.fnsdk.core.http.FNHttpAfterRequestListener;
import com.lanvelor.fnsdk.core.http.FNHttpBeforeRequestListener;
import com.lanvelor.fnsdk.core.http.FNHttpRequest;
import com.lanvelor.fnsdk.core.http.FNHttpResponse;
import com.lanvelor.fnsdk.core.listener.SsjjFNPayListener;
import com.taptap.payment.iap.api.BillingFlowParams;
import com.taptap.payment.iap.api.FinishPurchaseParams;
import com.taptap.payment.iap.api.FinishPurchaseResponseListener;
import com.taptap.payment.iap.api.ProductDetailsResponseListener;
import com.taptap.payment.iap.api.PurchaseUpdatedListener;
import com.taptap.payment.iap.api.PurchasesResponseListener;
import com.taptap.payment.iap.api.QueryProductDetailsParams;
import com.taptap.payment.iap.api.TapTapIAP;
import com.taptap.payment.iap.api.bean.ProductDetails;
import com.taptap.payment.iap.api.bean.Purchase;
import com.taptap.payment.protocol.bean.TapPaymentResponseCode;
import com.taptap.payment.protocol.bean.TapPaymentResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FNTapTapPayHelper {
    /**
     * Parameter names of the form fields sent in the notify POST body.
     */
    private static final String CALLBACKINFO = "callBackInfo";
    private static final String PRODUCTID = "productId";
    private static final String PURCHASETOKEN = "purchaseToken";
    /**
     * Set only by initTapTapIAP; used to post work to the UI thread, launch the billing UI and
     * execute the HTTP request.
     */
    private static Activity mActivity;
    private static TapTapIAP mTapTapIAP;

    /**
     * Keys are the callbackInfo values of verification requests still in flight, and each value
     * equals its key. An entry is added just before the POST and removed in afterRequest.
     */
    private static Map<String, String> notifyCallBacks = new HashMap<>();


    /**
     * Overwrites any previously stored activity and client, so the last call wins for every later
     * purchase, query and request.
     */
    public static void initTapTapIAP(Activity activity, TapTapIAP tapTapIAPInstance) {
        mActivity = activity;
        mTapTapIAP = tapTapIAPInstance;
    }

    //商品购买
    public static void startNormalPay(final SsjjFNProduct product, final String orderId, final ProductDetails productDetails, final SsjjFNPayListener listener) {
        // The whole body, including the null-details check, runs on the UI thread, so even that
        // failure reaches the listener asynchronously rather than before startNormalPay returns.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LogUtil.i("startNormalPay: " + product + ", orderId: " + orderId + ", productDetails: " + productDetails);
                // Only null is rejected here. queryProductIdValid hands back a new, empty
                // ProductDetails when a product is not valid, and that object passes this check.
                if (productDetails == null) {
                    LogUtil.i("startNormalPay productDetails is null");
                    if (listener != null) listener.onFailed("商品详情为空,请先调用查询");
                    return;
                }
                //构建购买参数
                BillingFlowParams.ProductDetailsParams productDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(productDetails)
                        .build();
                BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                        .setProductDetailsParams(productDetailsParams)
                        .setObfuscatedAccountId(orderId)
                        .build();
                //发起购买
                TapPaymentResult launchResult =
                        mTapTapIAP.launchBillingFlow(
                                mActivity,
                                billingFlowParams,
                                new PurchaseUpdatedListener() {
                                    @Override
                                    public void onPurchaseUpdated(
                                            TapPaymentResult result, Purchase purchase) {
                                        LogUtil.i("onPurchaseUpdated: " + result.getResponseCode() + ", purchases: " + purchase);
                                        // Success needs both an OK code and a non-null purchase;
                                        // an OK result with a null purchase lands in the final
                                        // branch and reports failure with code OK.
                                        if (result.getResponseCode() == TapPaymentResponseCode.OK
                                                && purchase != null) {
                                            LogUtil.i("支付成功，通知服务端发货");
                                            // consumePurchase only starts asynchronous work, so
                                            // onSucceed is reported before server verification or
                                            // the TapTap finish has completed.
                                            consumePurchase(purchase);
                                            if (listener != null) listener.onSucceed();
                                        } else if (result.getResponseCode()
                                                == TapPaymentResponseCode.USER_CANCELED) {
                                            LogUtil.i("支付取消");
                                            if (listener != null) listener.onCancel();
                                        } else {
                                            LogUtil.i("支付失败");
                                            if (listener != null) listener.onFailed("支付失败, code: " + result.getResponseCode());
                                        }
                                    }
                                });
                // The launch result is only logged; the purchase outcome arrives later through the
                // PurchaseUpdatedListener.
                LogUtil.i("startNormalPay result: " + launchResult);
            }
        });
    }

    /**
     * Posts the purchase to the server with an empty callback info, then finishes it with TapTap
     * from inside the server callback. If notifyServerPaySuccess returns early because no URL is
     * set or the same key is in flight, the callback never runs and the purchase stays unfinished
     * for a later processUnfinishedPurchase.
     */
    private static void consumePurchase(final Purchase purchase) {
        //先通知服务端校验
        notifyServerPaySuccess(purchase, "", new OnNotifyServerPaySuccessCallBack() {
            @Override
            public void onCallback(boolean verifyPass, String callbackInfo) {
                LogUtil.i("notifyServerPaySuccess onCallback: " + verifyPass + ", callbackInfo: " + callbackInfo);
                // verifyPass and callbackInfo are only logged here; the finish request is keyed by
                // the purchase's own order id and token.
                FinishPurchaseParams params = FinishPurchaseParams.newBuilder()
                        .setId(purchase.getOrderId())
                        .setPurchaseToken(purchase.getPurchaseToken())
                        .build();
                // The finish response is only logged, with no retry when TapTap reports an error.
                mTapTapIAP.finishPurchaseAsync(
                        params,
                        new FinishPurchaseResponseListener() {
                            @Override
                            public void onFinishPurchaseResponse(
                                    TapPaymentResult result, Purchase purchase) {
                                LogUtil.i("finishPurchaseAsync onFinishPurchaseResponse: " + result.getResponseCode() + ", purchases: " + purchase);
                            }
                        });
            }
        });
    }

    /**
     * Feeds each unfinished purchase from queryUnfinishedPurchase into consumePurchase; a null or
     * empty list does nothing.
     */
    public static void processUnfinishedPurchase() {
        queryUnfinishedPurchase(new OnQueryUnfinishedPurchaseListener() {
            @Override
            public void onQueryUnfinishedPurchase(List<Purchase> purchases) {
                LogUtil.i("onQueryUnfinishedPurchase: " + purchases);
                // queryUnfinishedPurchase already turns null into an empty list, so in practice
                // only the size test matters.
                if (purchases != null && purchases.size() > 0) {
                    for (Purchase purchase : purchases) {
                        consumePurchase(purchase);
                    }
                }
            }
        });
    }


    /**
     * Reports through the listener only when the request runs. With no notify URL, or with
     * callbackInfo already in flight, it returns without calling the listener. The listener is
     * called without a null check, so it must not be null.
     */
    public static void notifyServerPaySuccess(Purchase purchase, final String callbackInfo, final OnNotifyServerPaySuccessCallBack listener) {
        if (FNConfigTapTap.payNotifyUrl == null) {
            LogUtil.i("充值回调没有配置，请配置充值回调");
            return;
        }
        if (checkNotifyToFNServeing(callbackInfo)) {
            LogUtil.i("正在处理相同订单，不重复校验，等待返回结果");
            return;
        }
        // Registering the key before the request starts makes a second call with the same key
        // during the round trip return at the in-flight check.
        notifyCallBacks.put(callbackInfo, callbackInfo);
        // The token and product id are copied into final locals so that the beforeRequest
        // callback, which runs later, can read them.
        final String purchaseToken = purchase.getPurchaseToken();
        final String productId = purchase.getProductId();
        FNHttp.create()
                .url(FNConfigTapTap.payNotifyUrl)
                .method("POST")
                .beforeRequestAsync(new FNHttpBeforeRequestListener() {
                    @Override
                    public void beforeRequest(FNHttpRequest request) {
                        LogUtil.i("回传的透传信息为：" + callbackInfo + "\n商品id:" + productId + "\n" + "purchaseToken :" + purchaseToken);
                        // All three fields are added in one chained call on the outgoing request,
                        // just before it is sent.
                        request.addParam(CALLBACKINFO, callbackInfo).addParam(PRODUCTID, productId).addParam(PURCHASETOKEN, purchaseToken);
                    }
                })
                .afterRequestAsync(new FNHttpAfterRequestListener() {
                    @Override
                    public FNHttpResponse afterRequest(FNHttpResponse response) {
                        // the request for this order is finished, allow it to be verified again
                        notifyCallBacks.remove(callbackInfo);
                        // The server signals a pass with body "1", compared case-insensitively.
                        // Any other body fails, and so does null data, because
                        // "1".equalsIgnoreCase(null) is false.
                        if ("1".equalsIgnoreCase(response.data)) {
                            listener.onCallback(true, callbackInfo);
                        } else {
                            listener.onCallback(false, callbackInfo);
                        }
                        return response;
                    }
                }).exec(mActivity);

    }

    /**
     * True only when the key is currently registered; for an empty map it is false, because of the
     * size test.
     */
    private static boolean checkNotifyToFNServeing(String callbackInfo) {
        return notifyCallBacks != null && notifyCallBacks.size() > 0 && notifyCallBacks.containsKey(callbackInfo);
    }


    /**
     * 查询未完成订单
     */
    public static void queryUnfinishedPurchase(final OnQueryUnfinishedPurchaseListener listener) {
        // Without a client it answers at once, synchronously, with an empty list instead of
        // querying TapTap.
        if (mTapTapIAP == null) {
            LogUtil.i("queryUnfinishedPurchase mTapTapIAP is null");
            if (listener != null) listener.onQueryUnfinishedPurchase(new ArrayList<Purchase>());
            return;
        }
        mTapTapIAP.queryUnfinishedPurchaseAsync(
                new PurchasesResponseListener() {
                    @Override
                    public void onQueryPurchasesResponse(
                            TapPaymentResult result, List<Purchase> purchases) {
                        LogUtil.i("queryUnfinishedPurchase success, purchases.size: " + (purchases == null ? 0 : purchases.size()));
                        // A null list becomes an empty one. The result code is not checked, so an
                        // error response also reaches the listener as a possibly empty list.
                        if (purchases == null) {
                            purchases = new ArrayList<Purchase>();
                        }
                        // Unlike the early return above, this calls the listener without a null
                        // check.
                        listener.onQueryUnfinishedPurchase(purchases);
                    }
                });
    }

    public static void queryProductIdValid(String productId, final OnQueryProductIdValidListener listener) {
        if (mTapTapIAP == null) {
            LogUtil.i("queryProductIdValid mTapTapIAP is null");
            if (listener != null) listener.onQueryProductIdValid(false, "mTapTapIAP is null", null);
            return;
        }

        // Queries exactly one product, typed "inapp", so the response list holds at most that
        // product.
        List<QueryProductDetailsParams.Product> products = new ArrayList<>();
        products.add(
                QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(productId)
                        .setProductType("inapp")
                        .build());
        QueryProductDetailsParams queryProductDetailsParams =
                QueryProductDetailsParams.newBuilder().setProductList(products).build();
        mTapTapIAP.queryProductDetailsAsync(
                queryProductDetailsParams,
                new ProductDetailsResponseListener() {
                    @Override
                    public void onProductDetailsResponse(
                            TapPaymentResult result,
                            List<ProductDetails> productDetailsList,
                            List<String> failProductList) {
                        LogUtil.i("queryProductIdValid success");
                        boolean isValid = false;
                        String tips = "";
                        // Starts as an empty, non-null object, so every failure branch hands the
                        // listener a ProductDetails rather than null.
                        ProductDetails productDetails = new ProductDetails();
                        if (result.getResponseCode() == TapPaymentResponseCode.OK
                                && productDetailsList != null && !productDetailsList.isEmpty()) {
                            LogUtil.i("queryProductIdValid product is valid");
                            isValid = true;
                            // Only the first entry is used, which matches the single product that
                            // was queried.
                            productDetails = productDetailsList.get(0);
                            LogUtil.i("queryProductIdValid productDetails: " + productDetails.toString());
                            tips = "商品有效，商品描述：" + productDetails.getDescription();
                        } else if (result.getResponseCode() == TapPaymentResponseCode.NETWORK_ERROR) {
                            LogUtil.i("queryProductIdValid network error");
                            tips = "网络错误，请重试";
                        } else if (result.getResponseCode() == TapPaymentResponseCode.ITEM_ALREADY_OWNED) {
                            LogUtil.i("queryProductIdValid item already owned");
                            tips = "当前商品属于非消耗商品且该用户已经拥有，无法重复购买";
                        } else if (result.getResponseCode() == TapPaymentResponseCode.ITEM_UNAVAILABLE) {
                            LogUtil.i("queryProductIdValid item unavailable");
                            tips = "商品已经过期或者已经被下架";
                        } else {
                            LogUtil.i("queryProductIdValid other error, code: " + result.getResponseCode());
                            tips = "其他错误, code: " + result.getResponseCode();
                        }
                        // isValid is true only on the OK branch with a non-empty list; tips always
                        // holds a message for the caller to show.
                        if (listener != null) listener.onQueryProductIdValid(isValid, tips, productDetails);
                    }
                });
    }

    /**
     * Callback for notifyServerPaySuccess; success is true only when the server body was "1".
     */
    public interface OnNotifyServerPaySuccessCallBack {
        void onCallback(boolean success, String callbackInfo);
    }

    /**
     * Receives the validity flag, a user-facing hint and the product details that startNormalPay
     * needs.
     */
    public interface OnQueryProductIdValidListener {
        void onQueryProductIdValid(boolean isValid, String tips, ProductDetails productDetails);
    }

    /**
     * Receives the unfinished purchases, never null when queryUnfinishedPurchase produces the
     * list.
     */
    public interface OnQueryUnfinishedPurchaseListener {
        void onQueryUnfinishedPurchase(List<Purchase> purchases);
    }

}
