// Stand-in for the game SDK core's FNHttpBeforeRequestListener (the core is served by no registry):
// fills the request on the worker thread before it is sent.
package com.lanvelor.fnsdk.core.http;

public interface FNHttpBeforeRequestListener {
    void beforeRequest(FNHttpRequest request);
}
