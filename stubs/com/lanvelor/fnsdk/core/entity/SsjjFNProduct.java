// Stand-in for the game SDK core's SsjjFNProduct (the core is served by no registry): what the game
// pays for.
package com.lanvelor.fnsdk.core.entity;

public class SsjjFNProduct {
    public String productId;
    public String price;
    public String callbackInfo;
    public String serverId;
    public String uid;

    @Override
    public String toString() {
        return "SsjjFNProduct{productId=" + productId + ", price=" + price + ", callbackInfo=" + callbackInfo
                + ", serverId=" + serverId + ", uid=" + uid + "}";
    }
}
