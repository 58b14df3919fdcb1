// Stand-in for TapTap's billing listener ProductDetailsResponseListener (TapTap's SDK is served by no registry).
package com.taptap.payment.iap.api;

import com.taptap.payment.iap.api.bean.ProductDetails;
import com.taptap.payment.protocol.bean.TapPaymentResult;

import java.util.List;

public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(TapPaymentResult result, List<ProductDetails> productDetailsList, List<String> failProductList);
}
