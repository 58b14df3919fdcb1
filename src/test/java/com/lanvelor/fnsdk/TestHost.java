/*
 * Records every callback the adapters make as one string in events, so a test can compare the
 * exact sequence with List.of(...). It also provides helpers that start a Robolectric activity,
 * reset TapTap's static init state, run the main looper until a condition holds, and serve fixed
 * answers from a loopback HttpServer that records request bodies. A test usually calls an adapter,
 * runs the looper or calls waitFor, and then reads events or user.
 */
package com.lanvelor.fnsdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.lanvelor.fnsdk.core.SsjjFNListener;
import com.lanvelor.fnsdk.core.SsjjFNParams;
import com.lanvelor.fnsdk.core.entity.SsjjFNUser;
import com.lanvelor.fnsdk.core.listener.SsjjFNExitDialogListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNExitListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNInitListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNPayListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNUserListener;
import com.sun.net.httpserver.HttpServer;
import com.taptap.sdk.core.TapTapSdk;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

/** What the game SDK core does around the adapters in tests: an activity, listeners, a server. */
public class TestHost implements SsjjFNInitListener, SsjjFNUserListener, SsjjFNPayListener, SsjjFNListener,
        SsjjFNExitListener, SsjjFNExitDialogListener {
    /**
     * Entries stay in arrival order. A thread-safe list is used because callbacks can arrive on
     * other threads while the test thread reads it.
     */
    public final List<String> events = new CopyOnWriteArrayList<>();
    /**
     * The last user passed to onLoginSucceed; it stays null until a login succeeds.
     */
    public SsjjFNUser user;

    public static Activity startActivity() {
        // setup takes the activity through create, start and resume, so it is ready to show
        // dialogs and start intents.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** TapTap's SDK back to its state before init (it keeps static state across tests). */
    public static void uninitTapTap() throws Exception {
        // Uses reflection on a private static field; if the field is absent, getDeclaredField
        // throws NoSuchFieldException and every test calling this fails.
        Field options = TapTapSdk.class.getDeclaredField("sOptions");
        options.setAccessible(true);
        options.set(null, null);
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls every 20 ms for up to 10_000 ms, about 500 rounds. Each round runs all pending
        // main-looper tasks, such as ImageFileHelper's posted callback, and then checks the
        // condition, which gives background threads time to post their work.
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
        }
        throw new AssertionError("timed out");
    }

    /** A loopback server answering every request with status and body; requests get each request body. */
    public static HttpServer serve(int status, byte[] body, List<String> requests) throws Exception {
        // Port 0 lets the OS pick a free port, which url reads back. A backlog of 0 uses the
        // system default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // The body is recorded as UTF-8 before the answer is sent, so a GET records an empty
            // string.
            requests.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            // A length of -1 tells HttpServer there is no body, as used for the empty 404 answer;
            // 0 would mean a chunked body instead.
            exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // The server is left running; callers stop it, as FNTapTapPayTest.tearDown and the finally
        // block in shareImages do.
        return server;
    }

    public static String url(HttpServer server, String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    @Override
    public void onSucceed() {
        events.add("succeed");
    }

    @Override
    public void onFailed(String msg) {
        events.add("failed:" + msg);
    }

    @Override
    public void onCancel() {
        events.add("cancel");
    }

    @Override
    public void onLoginSucceed(SsjjFNUser user) {
        this.user = user;
        events.add("login:" + user.uid);
    }

    @Override
    public void onLoginFailed(String msg) {
        events.add("loginFailed:" + msg);
    }

    @Override
    public void onLoginCancel() {
        events.add("loginCancel");
    }

    @Override
    public void onLogout() {
        events.add("logout");
    }

    @Override
    public void onCallback(int code, String msg, SsjjFNParams params) {
        // Entries read as code, colon, msg, for example "0:跳转成功". The tests treat code 0 as
        // success and code 1 as failure.
        events.add(code + ":" + msg);
    }

    @Override
    public void onCompleted() {
        events.add("completed");
    }

    @Override
    public void onExit() {
        events.add("exit");
    }
}
