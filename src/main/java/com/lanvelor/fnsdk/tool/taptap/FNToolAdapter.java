/*
 * Plugs TapTap features into the SDK's adapter framework. Callers ask isSurportFunc whether a
 * function name is handled, then call invoke with that name, an activity, params and a listener.
 * invoke routes each of the four name constants to a private helper, and the helper reports back
 * through listener.onCallback with code 0 for success and 1 for failure. init starts the TapTap
 * SDK with the credentials held in FNToolConfig. When a network image is shared, the result is
 * reported from inside ImageFileHelper's save callback. The lifecycle, login, pay and log
 * overrides do nothing here.
 */
package com.lanvelor.fnsdk.tool.taptap;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.lanvelor.fnsdk.core.LogUtil;
import com.lanvelor.fnsdk.core.SsjjFNAdapter;
import com.lanvelor.fnsdk.core.SsjjFNListener;
import com.lanvelor.fnsdk.core.SsjjFNParams;
import com.lanvelor.fnsdk.core.entity.SsjjFNProduct;
import com.lanvelor.fnsdk.core.listener.SsjjFNExitDialogListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNExitListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNInitListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNPayListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNUpdateListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNUserListener;
import com.lanvelor.fnsdk.tool.taptap.util.ImageFileHelper;
import com.taptap.sdk.core.TapTapSdk;
import com.taptap.sdk.core.TapTapSdkOptions;
import com.taptap.sdk.review.TapTapReview;
import com.taptap.sdk.update.TapTapUpdate;
import com.taptap.sdk.update.TapTapUpdateCallback;
import com.taptapshare.TapTapShareBuilder;

import java.io.File;
import java.util.ArrayList;

/**
 * Taptap
 */
public class FNToolAdapter extends SsjjFNAdapter {

    /**
     * Function names accepted by both isSurportFunc and invoke. The two methods must list the same
     * names, or a name reported as supported would fall through invoke and return false.
     */
    private static final String UPDATE_GAME_IN_TAPTAP = "taptap_updateGame";
    private static final String JUMP_TO_ACTIVITY = "taptap_jumpToActivity";
    private static final String SHARE = "taptap_share";
    private static final String OPEN_REVIEW = "taptap_openReview";

    @Override
    public boolean isSurportFunc(String funcName) {
        
        // Matching calls equals on the constant, so a null funcName returns false instead of
        // throwing.
        if (UPDATE_GAME_IN_TAPTAP.equals(funcName)) {
            return true;
        } else if(JUMP_TO_ACTIVITY.equals(funcName)){
            return true;
        } else if(SHARE.equals(funcName)){
            return true;
        } else if(OPEN_REVIEW.equals(funcName)){
            return true;
        }else {
            return false;
        }
    }
    
    @Override
    public void init(Activity activity, SsjjFNInitListener initListener) {
        LogUtil.i("init TapTap Plugin ");
        // Passes clientId and clientToken from FNToolConfig to the TapTap SDK. initListener is not
        // notified, so callers get no init result from this adapter.
        TapTapSdk.init(activity, new TapTapSdkOptions(FNToolConfig.clientId, FNToolConfig.clientToken, 0));
    }

    /**
     * Opens the "url" param with an ACTION_VIEW intent and lets the system choose the app that
     * handles it. An empty or missing url reports code 1 without starting anything. Any exception
     * from parsing or startActivity, such as no app being able to handle the URI, is caught and
     * reported as code 1 with its message.
     */
    private void jumpToActivity(Activity activity , SsjjFNParams params, SsjjFNListener listener){
        String url = params.get("url");
        if(TextUtils.isEmpty(url)){
            if(listener != null) {
                listener.onCallback(1, "跳转失败，url为空", new SsjjFNParams());
            }
            return;
        }
        try {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            activity.startActivity(intent);
            if(listener != null) {
                listener.onCallback(0, "跳转成功", new SsjjFNParams());
            }
        } catch (Exception e) {
            e.printStackTrace();
            if(listener != null) {
                listener.onCallback(1, "跳转失败: " + e.getMessage(), new SsjjFNParams());
            }
        }

    }

    /**
     * Code 0 means only that TapTapUpdate.updateGame returned without throwing, not that an update
     * took place. A player cancelling is only logged in onCancel and never reaches listener.
     */
    private void updateGame(Activity activity, SsjjFNListener listener){
        try{
            TapTapUpdate.updateGame(activity, new TapTapUpdateCallback() {
                @Override
                public void onCancel() {
                    LogUtil.i("玩家取消了更新");
                }
            });
            if(listener != null){
                listener.onCallback(0, "调用TapTap检查更新成功", new SsjjFNParams());
            }
        }catch (Exception e){
            if(listener != null){
                listener.onCallback(1, "调用TapTap检查更新失败", new SsjjFNParams());
            }
            e.printStackTrace();
        }

    }

    /**
     * 分享.
     */
    private void tapTapShare(Activity activity, SsjjFNParams params, SsjjFNListener listener) {
        try {
            LogUtil.i("tapTapShare, params: " + params);
            String appId = FNToolConfig.appId;
            // appId is checked before activity, so a missing appId is reported even when activity
            // is also null.
            if (TextUtils.isEmpty(appId)) {
                if(listener != null){
                    listener.onCallback(1, "分享失败，未配置appId", new SsjjFNParams());
                }
                return;
            }
            if (activity == null) {
                if(listener != null){
                    listener.onCallback(1, "分享失败，activity为空", new SsjjFNParams());
                }
                return;
            }

            String title = params.get("title");
            String content = params.get("content");
            String hashtagIds = params.get("hashtagIds");
            String groupLabelId = params.get("groupLabelId");
            String imageUrl = params.get("imageUrl");//可能是本地路径，也可能是网络url
            // All text fields go into the builder up front. Each image branch below only adds
            // footer image URIs before it hands this same builder to tapTapShareReal.
            TapTapShareBuilder builder = new TapTapShareBuilder()
                    .addTitle(title)
                    .addContents(content)
                    .addHashtagIds(hashtagIds)
                    .addAppId(appId)
                    .addGroupLabelId(groupLabelId);

            // imageUrl may be a local path or a network URL. A local file is turned into a URI
            // directly, and a network image is saved locally first. Anything else, including a
            // null or empty value, is shared with text only.
            if (ImageFileHelper.isLocalImagePath(imageUrl)) {
                LogUtil.i("图片是本地图片，直接分享，路径：" + imageUrl);
                // 本地图片
                Uri imageUri = getUriFromFile(activity, new File(imageUrl));
                ArrayList<Uri> imageUrls = new ArrayList<>();
                imageUrls.add(imageUri);
                builder.addFooterImageUrls(imageUrls);
                tapTapShareReal(activity, builder, listener);
            } else if (ImageFileHelper.isNetworkImagePath(imageUrl)) {
                LogUtil.i("图片是网络图片，先保存到本地再分享，url：" + imageUrl);
                //需要下载图片到本地，然后分享
                ImageFileHelper.saveImageToLocal(activity, imageUrl, new ImageFileHelper.SaveImageToLocalCallback() {
                    @Override
                    public void onSuccess(String path) {
                        LogUtil.i("图片保存到本地成功，路径：" + path);
                        Uri imageUri = getUriFromFile(activity, new File(path));
                        ArrayList<Uri> imageUrls = new ArrayList<>();
                        imageUrls.add(imageUri);
                        builder.addFooterImageUrls(imageUrls);
                        tapTapShareReal(activity, builder, listener);
                    }

                    @Override
                    public void onFailure() {
                        LogUtil.i("图片保存到本地失败");
                        tapTapShareReal(activity, builder, listener);
                    }
                });
            } else {
                //不是图片，直接分享
                tapTapShareReal(activity, builder, listener);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void tapTapShareReal(Activity activity, TapTapShareBuilder builder, SsjjFNListener listener) {
        try {
            // share returns an int result, and only 0 counts as success. Any other value is put
            // into the failure message; for example, a result of 3 gives "调用TapTap分享失败, code:3".
            int resultCode = builder.build().share(activity);
            LogUtil.i("tapTapShareReal, resultCode: " + resultCode);
            if (resultCode == 0) {
                if(listener != null) {
                    LogUtil.i("调用TapTap分享成功");
                    listener.onCallback(0, "调用TapTap分享成功", new SsjjFNParams());
                }
            } else {
                if(listener != null) {
                    LogUtil.i("调用TapTap分享失败, code:" + resultCode);
                    listener.onCallback(1, "调用TapTap分享失败, code:" + resultCode, new SsjjFNParams());
                }
            }
        } catch (Exception e) {
            if(listener != null){
                listener.onCallback(1, "调用TapTap分享失败", new SsjjFNParams());
            }
            e.printStackTrace();
        }
    }

    public static Uri getUriFromFile(Context context, File imageFile) {
        try{
            if(imageFile == null || !imageFile.exists()){
                return null;
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                String authority = context.getPackageName() + ".fileprovider";
                return FileProvider.getUriForFile(context, authority, imageFile);
            } else {
                return Uri.fromFile(imageFile);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }
    
    //弹出TapTap应用的评论区
    private void tapTapOpenReview(Activity activity, SsjjFNListener listener){
        try {
            // openReview takes no activity argument. Success here means only that the call did not
            // throw.
            TapTapReview.openReview();
            if(listener != null){
                listener.onCallback(0, "调用TapTap跳转评论区成功", new SsjjFNParams());
            }
        } catch (Exception e) {
            if(listener != null){
                listener.onCallback(1, "调用TapTap跳转评论区失败，msg = " + e.getMessage(), new SsjjFNParams());
            }
            e.printStackTrace();
        }
    }

    /**
     * Returns true whenever funcName is one of the four handled names, even if the helper then
     * reports failure through listener. A false return means this adapter did not handle the call
     * and listener was not used.
     */
    @Override
    public boolean invoke(final Activity activity, String funcName, SsjjFNParams params, final SsjjFNListener listener) {
        if(UPDATE_GAME_IN_TAPTAP.equals(funcName)){
            updateGame(activity, listener);
            return true;
        }else if(JUMP_TO_ACTIVITY.equals(funcName)){
            jumpToActivity(activity, params, listener);
            return true;
        }else if(SHARE.equals(funcName)){
            tapTapShare(activity, params, listener);
            return true;
        }else if(OPEN_REVIEW.equals(funcName)){
            tapTapOpenReview(activity, listener);
            return true;
        }

        return false;
    }

    @Override
    public void exit(SsjjFNExitListener exitListener) {
        // Only logs; exitListener is not called.
        LogUtil.i("tool: exit");
    }

    /**
     * Empty, like every override below it. In this adapter, game updates go through the
     * taptap_updateGame function reached via invoke.
     */
    @Override
    public void checkAndUpdateVersion(Activity activity, SsjjFNUpdateListener updateListener) {
    }



    @Override
    public void logout(Activity activity) {
        
    }

    @Override
    public void switchUser(Activity activity) {
        
    }

    @Override
    public void showBBS(Activity activity) {
        
    }

    @Override
    public void showUserCenter(Activity activity) {
        
    }

    @Override
    public void showPlatformExitDialog(SsjjFNExitDialogListener exitDialogListener) {
        
    }

    @Override
    public void login(Activity activity) {
        
    }

    @Override
    public void share(Activity activity) {
        
    }

    @Override
    public void pay(Activity activity, SsjjFNProduct product, SsjjFNPayListener payListener) {
        
    }

    @Override
    public void logEnterGame(String serverID, String serverName, String roleID, String roleName, String roleLevel) {
        
    }

    @Override
    public void logRoleLevel(String roleID, String roleLevel) {
        
    }

    @Override
    public void logCreateRole(String serverID, String serverName, String roleID, String roleName) {
        
    }

    @Override
    public void logSelectServer(String serverID, String serverName, String roleID) {
        
    }

    @Override
    public void logLoginFinish(String step) {
        
    }

    @Override
    public void hideFloatBar(Activity activity) {
        
    }

    @Override
    public void showFloatBar(Activity activity) {
        
    }

    @Override
    public void setUserListener(SsjjFNUserListener userListener) {
        
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent){
        
    }

    @Override
    public void showGameCenter(Activity activity) {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onRestart() {

    }

    @Override
    public void onNewIntent(Intent newIntent) {

    }

    @Override
    public void setOauthData(Activity activity, String authData) {

    }
}
