// Stand-in for the game SDK core's FNHttpResponse (the core is served by no registry): the response
// body, or null when the request failed.
package com.lanvelor.fnsdk.core.http;

public class FNHttpResponse {
    public String data;
}
