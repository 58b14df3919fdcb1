/*
 * Adapts the shared FN SDK adapter contract to the TapTap SDK. It starts the TapTap core,
 * compliance, achievement, in-app purchase and license modules, then maps TapTap login, logout,
 * payment and anti-addiction results onto the game's SsjjFN listeners. Most entry points switch to
 * the UI thread of the passed Activity and store it in mActivity, which logLoginFinish, the
 * dialogs and the compliance toasts later rely on. mUid serves as the logged-in marker: login sets
 * it, and logout or a compliance result clears it and fires onLogout once per login. Payment first
 * gets an order id from the log manager, then checks the price and product before handing off to
 * FNTapTapPayHelper.
 */
package com.lanvelor.fnsdk.platform;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.lanvelor.fnsdk.core.LogUtil;
import com.lanvelor.fnsdk.core.SsjjFNAdapter;
import com.lanvelor.fnsdk.core.SsjjFNException;
import com.lanvelor.fnsdk.core.SsjjFNListener;
import com.lanvelor.fnsdk.core.SsjjFNLogManager;
import com.lanvelor.fnsdk.core.SsjjFNParams;
import com.lanvelor.fnsdk.core.SsjjFNSplashManager;
import com.lanvelor.fnsdk.core.SsjjFNUtility;
import com.lanvelor.fnsdk.core.entity.SsjjFNProduct;
import com.lanvelor.fnsdk.core.entity.SsjjFNTag;
import com.lanvelor.fnsdk.core.entity.SsjjFNUser;
import com.lanvelor.fnsdk.core.listener.SsjjFNExitDialogListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNExitListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNInitListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNOrderListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNPayListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNUserListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNUserListenerImpl;
import com.taptap.payment.iap.api.TapTapIAP;
import com.taptap.payment.iap.api.bean.ProductDetails;
import com.taptap.sdk.achievement.options.TapTapAchievementOptions;
import com.taptap.sdk.compliance.TapTapCompliance;
import com.taptap.sdk.compliance.TapTapComplianceCallback;
import com.taptap.sdk.compliance.option.TapTapComplianceOptions;
import com.taptap.sdk.core.TapTapSdk;
import com.taptap.sdk.core.TapTapSdkOptions;
import com.taptap.sdk.kit.internal.callback.TapTapCallback;
import com.taptap.sdk.kit.internal.exception.TapTapException;
import com.taptap.sdk.license.TapTapLicense;
import com.taptap.sdk.license.TapTapLicenseCallback;
import com.taptap.sdk.login.TapTapAccount;
import com.taptap.sdk.login.TapTapLogin;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FNAdapterTapTap extends SsjjFNAdapter {

    /**
     * Last Activity passed to init, login or pay. logLoginFinish, checkNetworkStatus and the
     * compliance toasts use it, so one of those calls must have run before them.
     */
    private Activity mActivity;
    /**
     * IAP client built in init and handed to FNTapTapPayHelper, which performs the actual
     * purchases.
     */
    private TapTapIAP mTapTapIAP;
    /**
     * Empty means no user is logged in. Every onLogout path checks it is non-empty and then clears
     * it, so a second logout does not notify the listener again.
     */
    private String mUid = "";
    /**
     * Starts as a default implementation so early callbacks have a target. setUserListener may
     * replace it with null, which is why every use checks for null first.
     */
    private SsjjFNUserListener mUserListener = new SsjjFNUserListenerImpl(null);
    /**
     * Filled only by the test_queryProductIdValid path in invoke. It holds the last queried
     * product, or whatever the helper passed on failure.
     */
    private ProductDetails mProductDetails;

    /**
     * Copies the TapTap game id, platform id and platform tag into the shared FNConfig, so common
     * code and toUser report this platform's values.
     */
    FNAdapterTapTap() {
        FNConfig.fn_gameId = FNConfigTapTap.fn_gameId;
        FNConfig.fn_platformId = FNConfigTapTap.fn_platformId;
        FNConfig.fn_platformTag = FNConfigTapTap.fn_platformTag;
    }

    /**
     * Reports support for the logout tag and for the three function names that invoke handles. Any
     * other name reports false.
     */
    @Override
    public boolean isSurportFunc(String funcName) {
        return isIn(funcName,
                SsjjFNTag.FUNC_logout,
                "onRequestPermissionsResult",
                "onConfigurationChanged",
                "test_queryProductIdValid");
    }

    /**
     * Runs entirely on the UI thread. The order matters: mActivity is set first because
     * checkNetworkStatus reads it, and the TapTap SDK must be initialized before the IAP client is
     * built and before the license module is touched.
     */
    @Override
    public void init(final Activity activity, final SsjjFNInitListener listener) {
        activity.runOnUiThread(
                new Runnable() {

                    @Override
                    public void run() {
                        mActivity = activity;
                        FNTapTapApplication.mAdapter = FNAdapterTapTap.this;
                        // With no network, init stops here without calling the listener. The retry
                        // button in the dialog calls init again, so onSucceed fires only once the
                        // network check passes.
                        if (!checkNetworkStatus(activity, listener)) return;

                        SsjjFNLogManager.getInstance().logAppOpen(activity);

                        SsjjFNSplashManager.showSplash(activity);

                        // Client id, token and debug flag come from FNConfigTapTap. Compliance and
                        // achievement options are passed together into a single TapTapSdk.init
                        // call.
                        TapTapSdkOptions options = new TapTapSdkOptions(FNConfigTapTap.clientID, FNConfigTapTap.clientToken, 0);
                        options.setEnableLog(FNConfigTapTap.isDebug);
                        TapTapComplianceOptions complianceOptions = new TapTapComplianceOptions(true, true);
                        TapTapAchievementOptions achievementOptions = new TapTapAchievementOptions(true);
                        LogUtil.i("");
                        TapTapSdk.init(mActivity, options, complianceOptions, achievementOptions);

                        // A fresh IAP client is built on every init, including retries, and is
                        // registered with the pay helper before any pay call can use it.
                        mTapTapIAP = TapTapIAP.newBuilder().build();
                        FNTapTapPayHelper.initTapTapIAP(mActivity, mTapTapIAP);

                        // Success is reported before the license check runs, so the game continues
                        // while any license flow for a paid game is still pending.
                        if (listener != null)
                            listener.onSucceed();

                        initLicenceModule();
                    }
                });
    }

    /**
     * Returns true when SsjjFNUtility.checkNet reports connectivity. Otherwise it shows a modal
     * dialog that cannot be cancelled, with one button that exits and one that retries, and
     * returns false. The check and the dialog use mActivity rather than the activity argument, so
     * init must assign mActivity first.
     */
    private boolean checkNetworkStatus(Activity activity, SsjjFNInitListener listener) {
        if (!SsjjFNUtility.checkNet(mActivity)) {
            AlertDialog.Builder alertDialogBuilder = getAlertDialogBuilder(mActivity);
            alertDialogBuilder.setTitle("网络连接异常，可尝试以下操作");
            alertDialogBuilder.setMessage("1、检查网络连接是否正常\n2、游戏是否开启网络权限");
            alertDialogBuilder.setPositiveButton("退出游戏", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Closes every tracked Activity, then kills the process and exits the VM, so
                    // nothing after this button runs.
                    FNTapTapApplication.finishAllActivity();
                    android.os.Process.killProcess(android.os.Process.myPid());
                    System.exit(0);
                }
            });

            alertDialogBuilder.setNegativeButton("重试", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The retry button posts a full call to init with the original arguments. If
                    // the network is still down, that call shows a new dialog.
                    mActivity.runOnUiThread(
                            new Runnable() {

                                @Override
                                public void run() {
                                    init(activity, listener);
                                }
                            });
                }
            });
            AlertDialog dialog = alertDialogBuilder.create();
            // Blocking back-press dismissal forces the user to choose between exit and retry, so
            // init can never be left half done.
            dialog.setCancelable(false);
            dialog.show();
            return false;
        }
        return true;
    }

    /**
     * The test-environment flag is always applied. A license callback is registered and a check
     * started only when FNConfigTapTap marks the game as paid. The success callback only logs.
     */
    private void initLicenceModule() {
        LogUtil.i("");
        TapTapLicense.setTestEnvironment(mActivity, FNConfigTapTap.isLicenseTest);
        if (!FNConfigTapTap.isPaidGame) {
            return;
        }

        TapTapLicense.registerLicenseCallback(new TapTapLicenseCallback() {
            @Override
            public void onLicenseSuccess() {
                LogUtil.i("TapLicenseHelper onLicenseSuccess");
            }
        });

        TapTapLicense.checkLicense(mActivity, true);
    }

    /**
     * Accepts null. All later uses check for it.
     */
    @Override
    public void setUserListener(SsjjFNUserListener listener) {
        mUserListener = listener;
    }

    /**
     * Tries a cached TapTap account first and reports it as an automatic login. If there is none,
     * it starts an interactive login with the public_profile and basic_info scopes, whose result
     * comes back through loginCallback.
     */
    @Override
    public void login(final Activity activity) {
        activity.runOnUiThread(
                new Runnable() {

                    @Override
                    public void run() {
                        SsjjFNLogManager.getInstance().logBeforeLogin();

                        mActivity = activity;
                        TapTapAccount currentAccount = null;
                        // Any Throwable from reading the cached account is swallowed, so a failure
                        // there is treated the same as having no cached login.
                        try {
                            currentAccount = TapTapLogin.getCurrentTapAccount();
                        } catch (Throwable e) {
                        }
                        if (currentAccount != null) {
                            LogUtil.i("");
                            SsjjFNUser user = toUser(currentAccount, true);
                            mUid = user.uid;
                            if (mUserListener != null) {
                                LogUtil.i("onLoginSucceed");
                                mUserListener.onLoginSucceed(user);
                            }
                        } else {
                            LogUtil.i("无登录缓存，进行正常登录");
                            String[] scopes = new String[] {"public_profile", "basic_info"};
                            // A synchronous exception from starting the login is reported as a
                            // login failure with the exception message appended. Asynchronous
                            // results arrive through loginCallback instead.
                            try {
                                TapTapLogin.loginWithScopes(activity, scopes, loginCallback);
                            } catch (Exception e) {
                                e.printStackTrace();
                                if (mUserListener != null) {
                                    mUserListener.onLoginFailed("登录失败！" + e.getMessage());
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Created once per adapter. A successful interactive login builds the user with autoLogin
     * false, so access_token2 is empty. Failure and cancel map directly to the listener's failed
     * and cancel calls.
     */
    private final TapTapCallback<TapTapAccount> loginCallback = new TapTapCallback<TapTapAccount>() {
        @Override
        public void onSuccess(TapTapAccount account) {
            SsjjFNUser user = toUser(account, false);
            mUid = user.uid;
            if (mUserListener != null) {
                mUserListener.onLoginSucceed(user);
            }
        }

        @Override
        public void onFail(TapTapException exception) {
            if (mUserListener != null)
                mUserListener.onLoginFailed("登录失败！" + exception.getMessage());
        }

        @Override
        public void onCancel() {
            if (mUserListener != null)
                mUserListener.onLoginCancel();
        }
    };

    /**
     * Builds the SsjjFNUser whose ext field is a JSON string. It carries the TapTap open id as
     * uid, the name, union id, the access token's kid and mac key, the platform and game ids, and
     * a millisecond timestamp. If a JSONException occurs, the user is still returned with whatever
     * ext fields were added before the error.
     */
    private SsjjFNUser toUser(TapTapAccount userInfo, boolean autoLogin) {
        JSONObject jObj = new JSONObject();
        String name = userInfo.getName();
        String uid = userInfo.getOpenId();
        String ts = System.currentTimeMillis() + "";

        try {
            jObj.put("uid", uid);
            jObj.put("name", name);
            jObj.put("unionId", userInfo.getUnionId());
            jObj.put("access_token", userInfo.getAccessToken().getKid());
            jObj.put("mac_key", userInfo.getAccessToken().getMacKey());
            jObj.put("sdkVersion", "1.0.0");
            jObj.put("fnpid", FNConfig.fn_platformId);
            jObj.put("fngid", FNConfig.fn_gameId);
            jObj.put("ts", ts);

            // Only an automatic login from a cached account gets access_token2: an MD5 of uid,
            // game id, the dd result and ts joined in that order. The same ts value is also sent
            // in the JSON, so the pieces are consistent with each other.
            if (autoLogin) {
                String originToken = uid + FNConfigTapTap.fn_gameId + SsjjFNUtility.dd("") + ts;
                jObj.put("access_token2", SsjjFNUtility.md5(originToken));
            } else {
                jObj.put("access_token2", "");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        SsjjFNUser user = new SsjjFNUser();
        user.uid = uid;
        user.name = name;
        user.ext = jObj.toString();

        return user;
    }

    /**
     * Always logs out of TapTap, but notifies the listener only when mUid is set, and then clears
     * it. Calling logout before any login therefore reaches TapTap without firing onLogout.
     */
    @Override
    public void logout(final Activity activity) {
        activity.runOnUiThread(
                new Runnable() {

                    @Override
                    public void run() {
                        LogUtil.i("调用了注销");
                        TapTapLogin.logout();
                        if (mUserListener != null && !TextUtils.isEmpty(mUid)) {
                            mUserListener.onLogout();
                            mUid = "";
                        }
                    }
                });
    }

    @Override
    public void switchUser(Activity activity) {
        activity.runOnUiThread(
                new Runnable() {

                    @Override
                    public void run() {

                    }
                });
    }

    /**
     * Payment and role context. The order id is set by pay. The role and server fields hold the
     * most recent values passed to the log methods below.
     */
    private String mFNSDKOrderId = "";
    private String mRoleId = "";
    private String mRoleName = "";
    private String mRoleLevel = "1";
    private String mServerId = "";
    private String mServerName = "";

    /**
     * Flow: build callback info, request an order id from the log manager, then on the UI thread
     * check the price, settle unfinished purchases, validate the product, and start the TapTap
     * payment. Every failure step reports through listener.onFailed, and no step throws to the
     * caller.
     */
    @Override
    public void pay(final Activity activity, final SsjjFNProduct productInfo, final SsjjFNPayListener listener) {
        activity.runOnUiThread(
                new Runnable() {

                    @Override
                    public void run() {
                        mActivity = activity;
                        // Joins the fields with fixed markers. For example, callbackInfo "abc",
                        // server "7" and uid "u1" give c__abcs__7u__u1, which is then wrapped as
                        // {"callback": ...}.
                        String callbackInfo = "c__" + productInfo.callbackInfo + "s__" + productInfo.serverId + "u__" + productInfo.uid;

                        JSONObject cbJson = new JSONObject();
                        try {
                            cbJson.put("callback", callbackInfo);
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }

                        SsjjFNLogManager.getInstance().getOrderId(productInfo, cbJson.toString(),
                                new SsjjFNOrderListener() {

                                    @Override
                                    public void onException(final SsjjFNException e) {
                                        Log.d("fnsdk", "order fail: " + e.getMessage());
                                        activity.runOnUiThread(
                                                new Runnable() {

                                                    @Override
                                                    public void run() {
                                                        if (listener != null) {
                                                            listener.onFailed("下单失败！\n" + e.getMessage());
                                                        }
                                                    }
                                                });
                                    }

                                    @Override
                                    public void onCompleted(final Bundle values) {
                                        activity.runOnUiThread(
                                                new Runnable() {

                                                    @Override
                                                    public void run() {
                                                        // Appends the uid to the order id, then takes the
                                                        // text before the first underscore as the request
                                                        // id. For example, order 123 and uid u1 give 123_u1
                                                        // and request id 123. If an order id itself contains
                                                        // an underscore, only the part before it is used.
                                                        mFNSDKOrderId = values.getString("orderId") + "_" + productInfo.uid;
                                                        final String request_id = mFNSDKOrderId.split("_")[0];
                                                        // 校验金额格式
                                                        try {
                                                            // Only integer strings pass. A price of 6 continues,
                                                            // while 6.00 or an empty price stops the payment
                                                            // before any TapTap call is made.
                                                            Integer.valueOf(productInfo.price);
                                                        } catch (NumberFormatException e) {
                                                            e.printStackTrace();
                                                            if (listener != null) {
                                                                listener.onFailed("金额格式不正确，price=" + productInfo.price);
                                                            }
                                                            return;
                                                        }
                                                        // Any pending purchases are handled before the new
                                                        // product is queried, so earlier purchases are
                                                        // settled before a new one begins.
                                                        FNTapTapPayHelper.processUnfinishedPurchase();
                                                        FNTapTapPayHelper.queryProductIdValid(productInfo.productId, new FNTapTapPayHelper.OnQueryProductIdValidListener() {
                                                            @Override
                                                            public void onQueryProductIdValid(boolean success, String msg, ProductDetails productDetails) {
                                                                LogUtil.i("onQueryProductIdValid: " + success + ", msg: " + msg);
                                                                if (success) {
                                                                    // The helper receives the validated ProductDetails
                                                                    // and the request id, and reports the outcome to the
                                                                    // same pay listener.
                                                                    FNTapTapPayHelper.startNormalPay(productInfo, request_id, productDetails, listener);
                                                                } else {
                                                                    if (listener != null) {
                                                                        listener.onFailed(msg);
                                                                    }
                                                                }
                                                            }
                                                        });
                                                    }
                                                });
                                    }
                                });
                    }
                });
    }

    /**
     * A null or all-whitespace uid keeps the previous mUid, so the login log and later logout
     * checks use the last known user. This method calls mActivity directly, so init or login must
     * have run first.
     */
    @Override
    public void logLoginFinish(String uid) {
        if (uid != null && uid.trim().length() > 0) {
            mUid = uid;
        }

        SsjjFNLogManager.getInstance().logLoginFinish(mUid);

        mActivity.runOnUiThread(
                new Runnable() {

                    @Override
                    public void run() {
                        // Any exception from purchase recovery, callback registration or
                        // compliance startup is printed and swallowed, so login completion never
                        // fails because of them.
                        try {
                            FNTapTapPayHelper.processUnfinishedPurchase();

                            //合规认证
                            TapTapCompliance.registerComplianceCallback(tapTapComplianceCallback);
                            // Compliance startup needs the TapTap union id. When no TapTap account
                            // is cached, the callback is registered but startup is skipped.
                            TapTapAccount currentAccount = TapTapLogin.getCurrentTapAccount();
                            if (currentAccount != null) {
                                String unionId = currentAccount.getUnionId();
                                TapTapCompliance.startup(mActivity, unionId);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Maps TapTap compliance result codes to session actions. Code 500 only logs. 1030, 1050, 1100
     * and 1200 also log out of TapTap, and 1030 and 1050 show a toast first. 9002, 1000, 1001 and
     * any other code only end the game session through onLogout.
     */
    private final TapTapComplianceCallback tapTapComplianceCallback = new TapTapComplianceCallback() {
        @Override
        public void onComplianceResult(int code, Map<String, ?> extra) {
            switch (code) {
                // 已认证
                case 500:
                    LogUtil.i("玩家未受到限制，正常进入游戏");
                    break;

                //玩家当前时间无法进行游戏，强制登出
                case 1030:
                    LogUtil.i("用户当前时间无法进行游戏，此时用户只能退出游戏或切换账号");
                    Toast.makeText(mActivity, "玩家当前时间无法进行游戏，进行退出登录……", Toast.LENGTH_SHORT).show();
                    TapTapLogin.logout();
                    if (mUserListener != null && !TextUtils.isEmpty(mUid)) {
                        mUid = "";
                        mUserListener.onLogout();
                    }
                    break;

                //可玩时长为0，强制登出
                case 1050:
                    LogUtil.i("用户无可玩时长，此时用户只能退出游戏或切换账号");
                    Toast.makeText(mActivity, "玩家当前无可玩时长，进行退出登录……", Toast.LENGTH_SHORT).show();
                    TapTapLogin.logout();
                    if (mUserListener != null && !TextUtils.isEmpty(mUid)) {
                        mUid = "";
                        mUserListener.onLogout();
                    }
                    break;

                //触发应用设置的年龄限制无法进入游戏
                case 1100:
                    LogUtil.i("当前用户因触发应用设置的年龄限制无法进入游戏");
                    TapTapLogin.logout();
                    if (mUserListener != null && !TextUtils.isEmpty(mUid)) {
                        mUid = "";
                        mUserListener.onLogout();
                    }
                    // fall through
                //实名过程中点击了关闭实名窗，游戏可重新开始防沉迷认证操作
                case 9002:
                    LogUtil.i("实名过程中点击了关闭实名窗，游戏可重新开始防沉迷认证");
                    if (mUserListener != null && !TextUtils.isEmpty(mUid)) {
                        mUid = "";
                        mUserListener.onLogout();
                    }
                    break;
                case 1000:
                    LogUtil.i("退出防沉迷认证及检查，当开发者调用 Exit 接口时或用户认证信息无效时触发，游戏应返回到登录页");
                    if (mUserListener != null && !TextUtils.isEmpty(mUid)) {
                        mUid = "";
                        mUserListener.onLogout();
                    }
                    break;
                case 1200:
                    LogUtil.i("数据请求失败，游戏需检查当前设置的应用信息是否正确及判断当前网络连接是否正常");
                    TapTapLogin.logout();
                    if (mUserListener != null && !TextUtils.isEmpty(mUid)) {
                        mUid = "";
                        mUserListener.onLogout();
                    }
                    break;
                case 1001:
                    LogUtil.i("");
                    if (mUserListener != null && !TextUtils.isEmpty(mUid)) {
                        mUid = "";
                        mUserListener.onLogout();
                    }
                    break;
                default:
                    if (mUserListener != null && !TextUtils.isEmpty(mUid)) {
                        mUid = "";
                        mUserListener.onLogout();
                    }
                    break;
            }
        }
    };

    /**
     * roleName is forwarded to the log but not stored. Level and server id replace the cached
     * values.
     */
    @Override
    public void logSelectServer(String roleLevel, String roleName, String serverId) {
        mRoleLevel = roleLevel;
        mServerId = serverId;
        SsjjFNLogManager.getInstance().logSelectServer(roleLevel, mUid, roleName, serverId);
    }

    /**
     * Caches the role and server values from role creation, then logs the event with the current
     * mUid.
     */
    @Override
    public void logCreateRole(String roleId, String roleName, String serverId, String serverName) {
        mRoleId = roleId;
        mRoleName = roleName;
        mServerId = serverId;
        mServerName = serverName;
        SsjjFNLogManager.getInstance().logCreateRole(roleName, mUid, serverId);
    }

    /**
     * Updates the cached level and server id, then logs the level change for the current mUid.
     */
    @Override
    public void logRoleLevel(String roleLevel, String serverId) {
        mRoleLevel = roleLevel;
        mServerId = serverId;
        SsjjFNLogManager.getInstance().logRoleLevel(roleLevel, mUid, serverId);
    }

    /**
     * Only refreshes the cached role context and sends no log event.
     */
    @Override
    public void logEnterGame(String roleId, String roleName, String roleLevel, String serverId, String serverName) {
        mRoleId = roleId;
        mRoleName = roleName;
        mRoleLevel = roleLevel;
        mServerId = serverId;
        mServerName = serverName;
    }

    /**
     * Completes at once with no platform dialog. A null listener would throw here.
     */
    @Override
    public void exit(SsjjFNExitListener listener) {
        listener.onCompleted();
    }

    /**
     * Reports exit straight away. No platform dialog is shown before onExit is called.
     */
    @Override
    public void showPlatformExitDialog(SsjjFNExitDialogListener listener) {
        listener.onExit();
    }

    // 通过反射以主题 THEME_DEVICE_DEFAULT_LIGHT 创建 Builder，失败时使用默认 Builder
    private AlertDialog.Builder getAlertDialogBuilder(Context context) {
        AlertDialog.Builder alertDialogBuilder = null;

        // Any reflection failure, such as a Builder without a (Context, int) constructor, leaves
        // the builder null and falls through to the plain Builder below.
        try {
            Class<?>[] builders = AlertDialog.class.getDeclaredClasses();

            for (Class<?> c : builders) {
                if (c.getName().endsWith("Builder")) {
                    Object obj = c.getConstructor(Context.class, int.class).newInstance(
                            context, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);

                    if (obj != null) {
                        alertDialogBuilder = (AlertDialog.Builder) obj;
                        break;
                    }
                }
            }
        } catch (Exception e) {
        }

        if (alertDialogBuilder == null) {
            alertDialogBuilder = new AlertDialog.Builder(context);
        }

        return alertDialogBuilder;
    }

    /**
     * The lifecycle overrides below only delegate to the base adapter. TapTap needs no extra
     * lifecycle hooks here.
     */
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Returns true for the three supported names and false otherwise. The permission-result name
     * is matched ignoring case, but onConfigurationChanged must match exactly.
     */
    @Override
    public boolean invoke(Activity activity, String funcName, SsjjFNParams params, SsjjFNListener listener) {
        boolean handle = false;
        if (funcName.equalsIgnoreCase("onRequestPermissionsResult")) {
            handle = true;
        }
        if (funcName.equals("onConfigurationChanged")) {
            params.getObj("configuration");
            handle = true;
        }
        if (funcName.equalsIgnoreCase("test_queryProductIdValid")) {
            // Test hook: runs the same product query that pay uses, stores the returned details,
            // and shows a valid or invalid toast on mActivity. It reports to no listener.
            FNTapTapPayHelper.queryProductIdValid(params.get("productId"), new FNTapTapPayHelper.OnQueryProductIdValidListener() {
                @Override
                public void onQueryProductIdValid(boolean success, String msg, ProductDetails productDetails) {

                    LogUtil.i("onQueryProductIdValid: " + success + ", msg: " + msg);
                    mProductDetails = productDetails;
                    if (success) {
                        Toast.makeText(mActivity, "商品有效", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(mActivity, "商品无效", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            handle = true;
        }
        return handle;
    }

}
