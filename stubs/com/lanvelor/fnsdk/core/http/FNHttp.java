// Stand-in for the game SDK core's FNHttp (the core is served by no registry): real HTTP through
// HttpURLConnection on a worker thread. Parameters go form-encoded in a POST body or a GET query.
package com.lanvelor.fnsdk.core.http;

import android.content.Context;

import com.lanvelor.fnsdk.core.LogUtil;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class FNHttp {
    private String url;
    private String method = "GET";
    private FNHttpBeforeRequestListener beforeListener;
    private FNHttpAfterRequestListener afterListener;

    public static FNHttp create() {
        return new FNHttp();
    }

    public FNHttp url(String url) {
        this.url = url;
        return this;
    }

    public FNHttp method(String method) {
        this.method = method;
        return this;
    }

    public FNHttp beforeRequestAsync(FNHttpBeforeRequestListener listener) {
        beforeListener = listener;
        return this;
    }

    public FNHttp afterRequestAsync(FNHttpAfterRequestListener listener) {
        afterListener = listener;
        return this;
    }

    public void exec(Context context) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                FNHttpRequest request = new FNHttpRequest();
                if (beforeListener != null) beforeListener.beforeRequest(request);
                FNHttpResponse response = new FNHttpResponse();
                response.data = send(request.encodedParams());
                if (afterListener != null) afterListener.afterRequest(response);
            }
        }, "FNHttp").start();
    }

    private String send(String params) {
        HttpURLConnection conn = null;
        try {
            boolean post = "POST".equalsIgnoreCase(method);
            String target = post || params.isEmpty() ? url : url + (url.contains("?") ? "&" : "?") + params;
            conn = (HttpURLConnection) new URL(target).openConnection();
            conn.setRequestMethod(post ? "POST" : "GET");
            if (post) {
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(params.getBytes(StandardCharsets.UTF_8));
                }
            }
            if (conn.getResponseCode() >= 400) {
                return null;
            }
            try (InputStream in = conn.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                in.transferTo(body);
                return body.toString(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            LogUtil.i("FNHttp " + url + " failed: " + e);
            return null;
        } finally {
            if (conn != null) conn.disconnect();
        }
    }
}
