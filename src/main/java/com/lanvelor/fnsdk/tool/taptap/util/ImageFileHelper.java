/*
 * Tells a local image path from an http(s) url and fetches a url into a temp file under the app
 * cache dir. saveImageToLocal runs download on a new thread and posts the resulting absolute path,
 * or a failure, to the main looper. download returns null on any status other than 200 or on any
 * exception, and it deletes a partly written file. FNToolAdapterTest shows a share attaching the
 * downloaded copy, and sharing without an image when the download fails.
 */
package com.lanvelor.fnsdk.tool.taptap.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.lanvelor.fnsdk.core.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Tells local image files from network images, and downloads a network image into the cache dir.
 */
public class ImageFileHelper {

    public interface SaveImageToLocalCallback {
        void onSuccess(String path);

        void onFailure();
    }

    /** True for the path of an existing file. */
    public static boolean isLocalImagePath(String path) {
        // Null or empty gives false, and so does a directory, because isFile requires a regular
        // file.
        return !TextUtils.isEmpty(path) && new File(path).isFile();
    }

    /** True for an http or https url. */
    public static boolean isNetworkImagePath(String path) {
        return path != null && (path.startsWith("http://") || path.startsWith("https://"));
    }

    /**
     * Downloads the image on a worker thread into the cache dir; the callback runs on the main
     * thread.
     */
    public static void saveImageToLocal(final Context context, final String url, final SaveImageToLocalCallback callback) {
        // The Handler is bound to the main looper, so the callback runs on the main thread
        // whichever thread called this method.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Starts one new thread per call, with no pool and no way to cancel; the callback is
        // posted once download returns, on success or failure.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String path = download(context, url);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (path != null) {
                            callback.onSuccess(path);
                        } else {
                            callback.onFailure();
                        }
                    }
                });
            }
        }).start();
    }

    private static String download(Context context, String url) {
        HttpURLConnection conn = null;
        File file = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            // getResponseCode sends the request. Any code other than 200, such as the 404 in
            // FNToolAdapterTest, returns before a file exists, so there is nothing to delete.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            // The extension comes from the url: ".../pic.png" gives "png" and a file such as
            // fn_share_123.png. An empty extension passes a null suffix, which makes
            // createTempFile use ".tmp".
            String ext = MimeTypeMap.getFileExtensionFromUrl(url);
            file = File.createTempFile("fn_share_", TextUtils.isEmpty(ext) ? null : "." + ext, context.getCacheDir());
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                // Copies the whole body; try-with-resources closes both streams before the path is
                // returned.
                in.transferTo(out);
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            LogUtil.i("saveImageToLocal failed: " + e);
            // Removes a file created before the failure, so a partial download is not left in the
            // cache dir.
            if (file != null) file.delete();
            return null;
        } finally {
            // Runs on every path, including the early non-200 return.
            if (conn != null) conn.disconnect();
        }
    }
}
