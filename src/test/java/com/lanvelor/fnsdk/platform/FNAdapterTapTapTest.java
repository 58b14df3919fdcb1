/*
 * Checks FNAdapterTapTap against the TapTap classes under Robolectric. The tests cover online and
 * offline init, the paid-game licence check, login and the ext JSON it builds, logout, how
 * logLoginFinish reacts to the compliance startup code, role logs, exit and invoke routing. Each
 * test gets a new activity and adapter, with TestHost as the user listener. TapTap state is
 * static, so tearDown restores isPaidGame and the startup code 500 that the other tests assume.
 * Results are read from TestHost.events, the current TapTap account, dialogs, toasts and log
 * lines.
 */
package com.lanvelor.fnsdk.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.lanvelor.fnsdk.TestHost;
import com.lanvelor.fnsdk.core.SsjjFNParams;
import com.lanvelor.fnsdk.core.entity.SsjjFNTag;
import com.taptap.sdk.achievement.options.TapTapAchievementOptions;
import com.taptap.sdk.compliance.TapTapCompliance;
import com.taptap.sdk.compliance.option.TapTapComplianceOptions;
import com.taptap.sdk.core.TapTapSdk;
import com.taptap.sdk.login.TapTapAccount;
import com.taptap.sdk.login.TapTapLogin;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HexFormat;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FNAdapterTapTapTest {
    private final TestHost host = new TestHost();
    private Activity activity;
    private FNAdapterTapTap adapter;

    @Before
    public void setUp() {
        activity = TestHost.startActivity();
        adapter = new FNAdapterTapTap();
        // Only the user listener is set here; init calls pass host separately, or null where a
        // test ignores the init result.
        adapter.setUserListener(host);
    }

    @After
    public void tearDown() {
        FNConfigTapTap.isPaidGame = false;
        // 500 is the code for which logLoginFinish leaves the player signed in, per the cases in
        // logLoginFinishActsOnComplianceResult.
        TapTapCompliance.setStartupCodeForTest(500);
    }

    /** The signed-in user's ext, checked against the current TapTap account. */
    private JSONObject ext() throws Exception {
        // ext is a JSON string. Each field is matched against the current TapTap account, so this
        // fails if the adapter and TapTap disagree on who is signed in. access_token holds the
        // token's kid and mac_key holds its mac key.
        JSONObject ext = new JSONObject(host.user.ext);
        TapTapAccount account = TapTapLogin.getCurrentTapAccount();
        assertEquals(account.getOpenId(), host.user.uid);
        assertEquals(account.getOpenId(), ext.getString("uid"));
        assertEquals(account.getName(), ext.getString("name"));
        assertEquals(account.getUnionId(), ext.getString("unionId"));
        assertEquals(account.getAccessToken().getKid(), ext.getString("access_token"));
        assertEquals(account.getAccessToken().getMacKey(), ext.getString("mac_key"));
        // fngid and fnpid must equal the FNConfigTapTap ids.
        assertEquals(FNConfigTapTap.fn_gameId, ext.getString("fngid"));
        assertEquals(FNConfigTapTap.fn_platformId, ext.getString("fnpid"));
        return ext;
    }

    private void initAndSignIn() throws Exception {
        // Passes a null listener because the init result is not checked here.
        adapter.init(activity, null);
        // Logging out first makes login start with no account, so it takes the fresh sign-in path
        // rather than reusing the current account.
        TapTapLogin.logout();
        adapter.login(activity);
    }

    @Test
    public void initOnlineStartsTapTapThenSucceeds() {
        FNConfigTapTap.clientID = "platform-client";
        adapter.init(activity, host);

        assertEquals(List.of("succeed"), host.events);
        assertEquals("platform-client", TapTapSdk.getOptions().getClientId());
        assertEquals(FNConfigTapTap.clientToken, TapTapSdk.getOptions().getClientToken());
        Object[] modules = TapTapSdk.getModuleOptions();
        // The module options are in a fixed order: compliance first, then achievement.
        assertTrue(modules[0] instanceof TapTapComplianceOptions && modules[1] instanceof TapTapAchievementOptions);
        assertSame(adapter, FNTapTapApplication.mAdapter);
        // No alert dialog at all, because isPaidGame is false after tearDown.
        assertNull("a free game checks no licence", ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void initOfflineShowsDialogAndRetrySucceedsOnceOnline() {
        ConnectivityManager cm = activity.getSystemService(ConnectivityManager.class);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // With no active network the adapter sees the device as offline; the online info is kept
        // so it can be put back before the retry.
        shadowOf(cm).setActiveNetworkInfo(null);
        adapter.init(activity, host);

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("网络连接异常，可尝试以下操作", shadowOf(dialog).getTitle().toString());
        // The dialog is not cancelable, so the player's only ways out are its two buttons.
        assertFalse(shadowOf(dialog).isCancelable());
        // Offline init tells the listener nothing until a retry succeeds.
        assertTrue(host.events.isEmpty());

        shadowOf(cm).setActiveNetworkInfo(online);
        assertEquals("重试", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        // The retry is the negative button. The looper is then idled so that any work the click
        // posted runs before the check.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(activity.getMainLooper()).idle();
        assertEquals(List.of("succeed"), host.events);

        assertEquals("退出游戏", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        FNTapTapApplication.finishAllActivity(); // what 退出游戏 runs before it ends the process
        assertTrue(activity.isFinishing());
    }

    @Test
    public void paidGameLicenceIsRefused() {
        // tearDown sets this back to false for the other tests.
        FNConfigTapTap.isPaidGame = true;
        adapter.init(activity, host);

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
        // Under Robolectric the licence check is refused, and the message must match exactly.
        assertEquals("无法确认游戏授权", shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void loginSignsInThenUsesCurrentAccount() throws Exception {
        initAndSignIn();
        assertEquals(List.of("login:" + host.user.uid), host.events);
        // A fresh sign-in leaves access_token2 empty.
        assertEquals("", ext().getString("access_token2"));

        // The second login finds the account already signed in and reports again, this time with
        // ts and access_token2.
        adapter.login(activity);
        JSONObject current = ext();
        // access_token2 is the MD5 of uid + fn_gameId + ts encoded as UTF-8, in lowercase hex; for
        // example, uid "u", game "g" and ts "1" hash the string "ug1".
        byte[] origin = (host.user.uid + FNConfigTapTap.fn_gameId + current.getString("ts")).getBytes(StandardCharsets.UTF_8);
        assertEquals(HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(origin)), current.getString("access_token2"));
        // Exactly two entries: the second login adds one login event and nothing else.
        assertEquals(2, host.events.size());
    }

    @Test
    public void loginFailsBeforeTapTapInit() throws Exception {
        // Clearing TapTap's options makes login run against an uninitialised SDK. Exactly one
        // loginFailed entry is expected, starting with the fixed prefix, whatever detail follows
        // it.
        TestHost.uninitTapTap();
        adapter.login(activity);
        assertEquals(1, host.events.size());
        assertTrue(host.events.get(0).startsWith("loginFailed:登录失败！"));
    }

    @Test
    public void logoutClearsAccountAndTellsOnlyASignedInPlayer() throws Exception {
        initAndSignIn();
        adapter.logout(activity);
        assertNull(TapTapLogin.getCurrentTapAccount());
        // A second logout with no account must not send another logout event.
        adapter.logout(activity);
        assertEquals(List.of("login:" + host.user.uid, "logout"), host.events);
    }

    @Test
    public void logLoginFinishActsOnComplianceResult() throws Exception {
        // code, whether the TapTap account is cleared, whether the game hears onLogout
        Object[][] cases = {{500, false, false}, {1050, true, true}, {1030, true, true}, {1100, true, true}, {1200, true, true}};
        // All five cases share one adapter and host. initAndSignIn signs in again each round,
        // because every code except 500 signs the player out.
        for (Object[] c : cases) {
            initAndSignIn();
            TapTapCompliance.setStartupCodeForTest((Integer) c[0]);
            // Drops the login event so that only what logLoginFinish adds is compared.
            host.events.clear();
            adapter.logLoginFinish(host.user.uid);
            assertEquals("code " + c[0], c[1], TapTapLogin.getCurrentTapAccount() == null);
            assertEquals("code " + c[0], (Boolean) c[2] ? List.of("logout") : List.of(), host.events);
        }
        // Only the latest toast is read, which is the one shown in the final 1200 round.
        assertEquals("玩家当前时间无法进行游戏，进行退出登录……", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void roleLogsCarryTheCurrentUid() throws Exception {
        initAndSignIn();
        String uid = host.user.uid;
        // Log lines list the arguments with the signed-in uid inserted: logSelectServer("3",
        // "hero", "s1") logs [3, uid, hero, s1], while logCreateRole logs only the name, uid and
        // server id.
        adapter.logSelectServer("3", "hero", "s1");
        adapter.logCreateRole("r1", "hero", "s1", "server one");
        adapter.logRoleLevel("4", "s1");
        adapter.logEnterGame("r1", "hero", "4", "s1", "server one");
        // Reads the lines Robolectric captured under the tag fnsdk.
        String log = ShadowLog.getLogsForTag("fnsdk").toString();
        assertTrue(log.contains("logSelectServer [3, " + uid + ", hero, s1]"));
        assertTrue(log.contains("logCreateRole [hero, " + uid + ", s1]"));
        assertTrue(log.contains("logRoleLevel [4, " + uid + ", s1]"));
    }

    @Test
    public void exitAndExitDialogAnswerAtOnce() {
        adapter.exit(host);
        adapter.showPlatformExitDialog(host);
        // exit reports completed and the exit dialog reports exit, both at once and without
        // showing a dialog.
        assertEquals(List.of("completed", "exit"), host.events);
    }

    @Test
    public void invokeHandlesItsFunctions() {
        for (String func : new String[] {SsjjFNTag.FUNC_logout, "onRequestPermissionsResult", "onConfigurationChanged",
                "test_queryProductIdValid"}) {
            assertTrue(func, adapter.isSurportFunc(func));
        }
        // share is not handled here, so isSurportFunc and invoke both return false for it.
        assertFalse(adapter.isSurportFunc("share"));
        assertTrue(adapter.invoke(activity, "onRequestPermissionsResult", new SsjjFNParams(), host));
        // onConfigurationChanged takes its Configuration from the params under the key
        // "configuration".
        SsjjFNParams config = new SsjjFNParams().addObj("configuration", new Configuration());
        assertTrue(adapter.invoke(activity, "onConfigurationChanged", config, host));
        assertFalse(adapter.invoke(activity, "share", new SsjjFNParams(), host));
    }
}
