// Stand-in for the game SDK core's FNHttpRequest (the core is served by no registry): the request's
// parameters, form-encoded.
package com.lanvelor.fnsdk.core.http;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public class FNHttpRequest {
    private final Map<String, String> params = new LinkedHashMap<>();

    public FNHttpRequest addParam(String key, String value) {
        params.put(key, value);
        return this;
    }

    String encodedParams() {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (sb.length() > 0) sb.append('&');
            sb.append(URLEncoder.encode(e.getKey(), StandardCharsets.UTF_8)).append('=')
                    .append(URLEncoder.encode(e.getValue() == null ? "" : e.getValue(), StandardCharsets.UTF_8));
        }
        return sb.toString();
    }
}
