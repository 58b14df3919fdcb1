// Stand-in for TapTap's product details (TapTap's SDK is served by no registry): a product of the
// billing catalogue.
package com.taptap.payment.iap.api.bean;

public class ProductDetails {
    private String productId;
    private String description;

    public ProductDetails() {
    }

    public ProductDetails(String productId, String description) {
        this.productId = productId;
        this.description = description;
    }

    public String getProductId() {
        return productId;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        return "ProductDetails{productId=" + productId + ", description=" + description + "}";
    }
}
