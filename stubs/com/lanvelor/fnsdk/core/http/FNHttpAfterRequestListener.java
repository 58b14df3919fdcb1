// Stand-in for the game SDK core's FNHttpAfterRequestListener (the core is served by no registry):
// gets the response on the worker thread.
package com.lanvelor.fnsdk.core.http;

public interface FNHttpAfterRequestListener {
    FNHttpResponse afterRequest(FNHttpResponse response);
}
