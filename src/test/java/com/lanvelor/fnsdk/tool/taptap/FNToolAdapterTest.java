/*
 * Tests FNToolAdapter's four invoke functions against TapTap activities and Robolectric's record
 * of started intents. setUp sets FNToolConfig.clientId before init so initUsesToolConfig can see
 * it reach TapTapSdk. tearDown clears appId, which the share tests set. Results come from
 * TestHost.events and from the next started intent. The share helper waits for a callback because
 * an image download finishes on a worker thread.
 */
package com.lanvelor.fnsdk.tool.taptap;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.lanvelor.fnsdk.TestHost;
import com.lanvelor.fnsdk.core.SsjjFNParams;
import com.sun.net.httpserver.HttpServer;
import com.taptap.sdk.core.TapTapSdk;
import com.taptap.sdk.review.TapTapReview;
import com.taptap.sdk.update.TapTapUpdate;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FNToolAdapterTest {
    /**
     * Fixed bytes that are written to disk and served over HTTP, then compared byte for byte with
     * the cached copy.
     */
    private static final byte[] IMAGE = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
    private final TestHost host = new TestHost();
    private Activity activity;
    private FNToolAdapter tool;

    @Before
    public void setUp() {
        FNToolConfig.clientId = "tool-client";
        activity = TestHost.startActivity();
        tool = new FNToolAdapter();
        tool.init(activity, null);
    }

    @After
    public void tearDown() {
        FNToolConfig.appId = "";
    }

    private Intent started() {
        // Pops the next intent the activity started, or null if there is none.
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Clears events, invokes taptap_share with every field and the given image, waits until a
     * callback arrives, and returns the intent that was started; invoke returns true even when
     * sharing fails.
     */
    private Intent share(String imageUrl) throws InterruptedException {
        host.events.clear();
        SsjjFNParams params = new SsjjFNParams().add("title", "t").add("content", "c").add("hashtagIds", "1,2")
                .add("groupLabelId", "g").add("imageUrl", imageUrl);
        assertTrue(tool.invoke(activity, "taptap_share", params, host));
        TestHost.waitFor(() -> !host.events.isEmpty());
        return started();
    }

    @Test
    public void initUsesToolConfig() {
        // The client id comes from FNToolConfig, not from FNConfigTapTap.
        assertEquals("tool-client", TapTapSdk.getOptions().getClientId());
        assertEquals(FNToolConfig.clientToken, TapTapSdk.getOptions().getClientToken());
    }

    @Test
    public void updateGameOpensTapTapUpdate() throws Exception {
        tool.invoke(activity, "taptap_updateGame", new SsjjFNParams(), host);
        assertEquals(TapTapUpdate.ACTION_UPDATE, started().getAction());
        // The second call, made against an uninitialised SDK, must report code 1.
        TestHost.uninitTapTap();
        tool.invoke(activity, "taptap_updateGame", new SsjjFNParams(), host);
        assertEquals(List.of("0:调用TapTap检查更新成功", "1:调用TapTap检查更新失败"), host.events);
    }

    @Test
    public void jumpToActivityViewsTheUrl() {
        tool.invoke(activity, "taptap_jumpToActivity", new SsjjFNParams().add("url", "https://www.taptap.cn/app/1"), host);
        Intent intent = started();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://www.taptap.cn/app/1", intent.getDataString());
        // With no url param this reports code 1 and starts nothing.
        tool.invoke(activity, "taptap_jumpToActivity", new SsjjFNParams(), host);
        assertEquals(List.of("0:跳转成功", "1:跳转失败，url为空"), host.events);
    }

    @Test
    public void shareSendsItsFieldsToTapTap() throws Exception {
        // appId is empty after tearDown, so share fails before starting any intent.
        share(null);
        assertEquals(List.of("1:分享失败，未配置appId"), host.events);
        assertNull(started());

        FNToolConfig.appId = "app-1";
        Intent intent = share(null);
        assertEquals(List.of("0:调用TapTap分享成功"), host.events);
        // The intent targets the TapTap client package, and the content goes under the extra name
        // "contents".
        assertEquals(TapTapSdk.CLIENT_PACKAGE, intent.getPackage());
        assertEquals("t", intent.getStringExtra("title"));
        assertEquals("c", intent.getStringExtra("contents"));
        assertEquals("1,2", intent.getStringExtra("hashtagIds"));
        assertEquals("app-1", intent.getStringExtra("appId"));
        assertEquals("g", intent.getStringExtra("groupLabelId"));
        // No image was given, so there is no EXTRA_STREAM list.
        assertNull(intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void shareImages() throws Exception {
        FNToolConfig.appId = "app-1";
        // A file under the files dir is shared through the FileProvider as a content uri with the
        // path files/shot.png.
        File local = new File(activity.getFilesDir(), "shot.png");
        Files.write(local.toPath(), IMAGE);
        ArrayList<Uri> uris = share(local.getPath()).getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals("content://com.lanvelor.fnsdk.platform.fileprovider/files/shot.png", uris.get(0).toString());

        List<String> requests = new ArrayList<>();
        HttpServer server = TestHost.serve(200, IMAGE, requests);
        // A second server answers 404 with no body, to test a failed download; both servers record
        // into the same requests list.
        HttpServer missing = TestHost.serve(404, new byte[0], requests);
        try {
            uris = share(TestHost.url(server, "/pic.png")).getParcelableArrayListExtra(Intent.EXTRA_STREAM);
            assertEquals("0:调用TapTap分享成功", host.events.get(0));
            // The downloaded copy sits in the cache dir as fn_share_<digits>.png, with the
            // extension taken from the url.
            assertTrue(uris.get(0).toString(), uris.get(0).toString().matches(
                    "content://com.lanvelor.fnsdk.platform.fileprovider/cache/fn_share_\\d+\\.png"));
            // The uri's last segment is the cache file name, and that file's bytes must equal
            // IMAGE.
            assertArrayEquals(IMAGE, Files.readAllBytes(new File(activity.getCacheDir(), uris.get(0).getLastPathSegment()).toPath()));

            Intent intent = share(TestHost.url(missing, "/gone.png"));
            assertEquals("0:调用TapTap分享成功", host.events.get(0));
            // On a 404 the download returns null, and the share still succeeds without an image.
            assertNull("a failed download shares without image", intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM));
        } finally {
            server.stop(0);
            missing.stop(0);
        }

        // With checkActivities(true), starting an intent that no activity resolves throws, and
        // share then reports code 1.
        shadowOf(activity.getApplication()).checkActivities(true);
        share(null);
        assertEquals(List.of("1:调用TapTap分享失败, code:1"), host.events);
    }

    @Test
    public void openReviewOpensTapTapReview() throws Exception {
        tool.invoke(activity, "taptap_openReview", new SsjjFNParams(), host);
        // The review intent is read from the application's shadow rather than the activity's.
        assertEquals(TapTapReview.ACTION_REVIEW, shadowOf(activity.getApplication()).getNextStartedActivity().getAction());
        TestHost.uninitTapTap();
        tool.invoke(activity, "taptap_openReview", new SsjjFNParams(), host);
        assertEquals("0:调用TapTap跳转评论区成功", host.events.get(0));
        // The failure message carries the SDK's error text after "msg =".
        assertTrue(host.events.get(1), host.events.get(1).startsWith("1:调用TapTap跳转评论区失败，msg = TapTapSdk is not initialized"));
    }

    @Test
    public void supportsItsFourFunctions() {
        for (String func : new String[] {"taptap_updateGame", "taptap_jumpToActivity", "taptap_share", "taptap_openReview"}) {
            assertTrue(func, tool.isSurportFunc(func));
        }
        // taptap_login is not handled: isSurportFunc and invoke both return false.
        assertFalse(tool.isSurportFunc("taptap_login"));
        assertFalse(tool.invoke(activity, "taptap_login", new SsjjFNParams(), host));
    }
}
