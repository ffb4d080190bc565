/*
 * Base activity for the app's screens. onCreate adds the activity to the application's activity
 * list and onDestroy removes it. Both the launching intent and any later one go through the
 * overridable getIntentData hook, and resume and pause are reported to MobclickAgent. One lazily
 * created progress dialog is shared by the show and dismiss methods. It also offers helpers for
 * EventBus, text binding, hiding the keyboard, ABI checks, version lookup, a review-prompt rule
 * read from MMKV, and launching a WeChat mini program or a market details page.
 */
package com.fenbevex.baselibmodule.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;

import com.fenbevex.baselibmodule.utils.ConstantValue;
import com.fenbevex.baselibmodule.utils.LogDebug;
import com.fenbevex.baselibmodule.utils.eventbus.EventBusMsg;
import com.fenbevex.baselibmodule.utils.mmkv.MMKVHelper;
import com.fenbevex.baselibmodule.widget.dialog.NetworkProgressDialog;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 基类类
 */

public class BaseLibActivity extends AppCompatActivity {

    //进度条
    protected NetworkProgressDialog networkProgressDialog;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent first, so getIntent() and the subclass hook both see the newer
        // intent.
        setIntent(intent);
        // Subclasses read their extras in one place, and it runs both for a fresh launch and when
        // an existing instance is reused.
        getIntentData(getIntent());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs right after super.onCreate, so it happens before the rest of a subclass's
        // onCreate. Fields filled in getIntentData are ready, but views the subclass inflates
        // later are not.
        getIntentData(getIntent());
        //添加到Activity容器中
        BaseLibApplication.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This pairs with addActivity in onCreate. Dismissing afterwards keeps the dialog window
        // from outliving the destroyed activity.
        BaseLibApplication.getInstance().removeActivity(this);
        dismissProgressDialog();
    }

    //获取传递过来的值-重写
    public void getIntentData(Intent intent) {

    }

    /**
     * The message is empty and the dialog is not cancelable, so the back key does not close it.
     */
    public void showProgressDialog() {
        showProgressDialog("", false);
    }

    public void showProgressDialogCancelable() {
        showProgressDialog("", true);
    }

    /**
     * Each activity reuses one dialog, created on the first call. Every call updates its message
     * and cancelable flag, and show() runs only when it is not already visible, so repeated calls
     * never stack dialogs. Nothing happens once the activity is finishing, and a failing show() is
     * printed instead of thrown.
     */
    public void showProgressDialog(String messageString, boolean typeBoolean) {
        if (!isFinishing()) {
            if (networkProgressDialog == null) {
                networkProgressDialog = new NetworkProgressDialog(this);
            }
            networkProgressDialog.setMessageValue(messageString);
            networkProgressDialog.setCancelable(typeBoolean);
            if (!networkProgressDialog.isShowing()) {
                try {
                    networkProgressDialog.show();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    /**
     * This does nothing when no dialog was ever created, and exceptions from dismiss are
     * swallowed, so onDestroy can call it unconditionally.
     */
    public void dismissProgressDialog() {
        try {
            if (networkProgressDialog != null) {
                networkProgressDialog.dismiss();
            }
        } catch (Exception ex) {

        }
    }

    /**
     * 设置appCompatTextView的显示内容
     * @param appCompatTextView appCompatTextView
     * @param msg 显示的内容
     */
    public void setAppCompatTextViewTextValue(AppCompatTextView appCompatTextView, String msg) {
        setAppCompatTextViewTextValue(appCompatTextView, msg, "");
    }

    /**
     * Falls back from msg to defaultTextValue to an empty string. For example, msg "" with default
     * "-" shows "-", and both empty clears the view. A null view is ignored.
     */
    public void setAppCompatTextViewTextValue(AppCompatTextView appCompatTextView, String msg, String defaultTextValue) {
        if (appCompatTextView != null) {
            if (!TextUtils.isEmpty(msg)) {
                appCompatTextView.setText(msg);
            } else {
                if (!TextUtils.isEmpty(defaultTextValue)) {
                    appCompatTextView.setText(defaultTextValue);
                } else {
                    appCompatTextView.setText("");
                }
            }
        }
    }

    //EventBus用法
    public void registerEventBus() {
        try {
            // The check stops a second call from registering the same subscriber twice, which
            // EventBus would reject with an exception.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void unregisterEventBus() {
        try {
            // Unregistering only when registered makes this harmless to call from teardown even if
            // registerEventBus never ran.
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    //直接使用
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusMsg eventBusMsg) {
        // The @Subscribe annotation gives every subclass at least one subscriber method for
        // registerEventBus. Overrides can keep this early return so events are ignored once the
        // activity is finishing.
        if (isFinishing()) return;
    }

    //隐藏输入法
    public void closeKeyBoard() {
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // getCurrentFocus() is null when no view has focus; the resulting exception is
            // swallowed, so the call then does nothing.
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception ex) {

        }
    }

    //cpu是否支持
    public boolean isCpuNotSupported() {
        // Joins Build.SUPPORTED_ABIS into one comma-separated string and returns true if it
        // contains "x86" or "mips". For example, "arm64-v8a,armeabi-v7a," gives false and
        // "x86_64,arm64-v8a," gives true. Any exception leaves the result false.
        boolean myResult = false;
        try {
            final String[] SUPPORTED_ABIS = Build.SUPPORTED_ABIS;
            StringBuilder builder = new StringBuilder();
            for (String ABI : SUPPORTED_ABIS) {
                builder.append(ABI);
                builder.append(',');
            }
            if (ConstantValue.IS_OPEN_LOG) {
                if (!TextUtils.isEmpty(builder.toString())) {
                    LogDebug.d("cpu:" + builder.toString());
                }
            }
            if (!TextUtils.isEmpty(builder.toString()) && builder.toString().contains("x86")) {
                myResult = true;
            }
            if (!TextUtils.isEmpty(builder.toString()) && builder.toString().contains("mips")) {
                myResult = true;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return myResult;
    }

    /**
     * Reads versionName of this app's own package. On failure it returns a fixed error text
     * instead of null, and comment-prompt checks compare against that value.
     */
    public String getVersionName() {
        try {
            PackageManager packageManager = getPackageManager();
            PackageInfo packInfo = packageManager.getPackageInfo(getPackageName(), 0);
            String version = packInfo.versionName;
            return version;
        } catch (Exception ex) {
            ex.printStackTrace();
            return "android获取版本号错误";
        }
    }

    public long getVersionCode() {
        long versionCode = 0;
        try {
            PackageManager packageManager = getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
            // The int versionCode is widened to long, and 0 is returned when the lookup fails.
            versionCode = packageInfo.versionCode;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return versionCode;
    }

    public String getVersionCodeString() {
        String versionCode = "";
        try {
            PackageManager packageManager = getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
            // String form of the same code, or an empty string when the lookup fails.
            versionCode = packageInfo.versionCode + "";
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return versionCode;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MobclickAgent.onResume here and onPause below bracket each period the activity is in the
        // foreground, and both wrappers swallow exceptions.
        mobClickAgent();
    }

    private void mobClickAgent() {
        try {
            MobclickAgent.onResume(this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mobClickOnPause();
    }

    private void mobClickOnPause() {
        try {
            MobclickAgent.onPause(this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    //判断显示评论提醒
    public boolean isShowCommentNote() {
        // Returns true when the stored "keyshowcommentnote" is exactly "1", or when the version
        // stored under "keyshowcommentnoteversion" differs from getVersionName(). For example,
        // flag "0" with stored and current both "2.1.0" gives false, while current "2.2.0" gives
        // true.
        boolean checkShow = false;
        boolean myKeyShowCommentNote = false;
        String showCommentNote = MMKVHelper.getSting("keyshowcommentnote");
        String showCommentNoteVersion = MMKVHelper.getSting("keyshowcommentnoteversion");
        if (TextUtils.equals("1", showCommentNote)) {
            myKeyShowCommentNote = true;
        }
        if (!myKeyShowCommentNote) {
            if (!TextUtils.equals(getVersionName(), showCommentNoteVersion)) {
                checkShow = true;
            }
        } else {
            checkShow = true;
        }
        LogDebug.d("isShowCommentNote-checkShow:" + checkShow);
        return checkShow;
    }

    public void openWechatMini(String wechatminiId, String startPage) {
        // The build-wide ConstantValue.IS_WECHATMINI_TYPE_PREVIEW chooses which program type is
        // opened.
        openWechatMini(wechatminiId, startPage, ConstantValue.IS_WECHATMINI_TYPE_PREVIEW);
    }

    public void openWechatMini(String wechatminiId, String startPage, boolean previewType) {
        try {
            // An empty id returns before the WeChat API is created. startPage is only set when
            // non-empty, and any failure is swallowed with no output.
            if (TextUtils.isEmpty(wechatminiId)) {
                return;
            }
            IWXAPI iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = wechatminiId;
            if (!TextUtils.isEmpty(startPage)) {
                req.path = startPage;
            }
            //2:体验版 0:正式版
            if (previewType) {
                req.miniprogramType = 2;
            } else {
                req.miniprogramType = 0;
            }
            iwxapi.sendReq(req);
        } catch (Exception ex) {

        }
    }

    public void jumpToViVoAppStoreDetailUpdate() {
        try {
            Intent intent2 = new Intent();
            // Builds a market details URI for this package with a self_update marker and pins the
            // intent to the store's package so no other app handles it. If that store is not
            // installed, startActivity throws and the exception is only printed.
            intent2.setData(Uri.parse("vivomarket://details?id=" + getPackageName() + "&th_name=self_update"));
            intent2.setPackage("com.bbk.appstore");
            intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent2);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    /**
     * Same decision as isShowCommentNote with the branches in the opposite order and no logging.
     */
    public boolean checkCommentNoteShowBase() {
        boolean result = false;
        boolean myKeyShowCommentNote = false;
        String showCommentNote = MMKVHelper.getSting("keyshowcommentnote");
        String showCommentNoteVersion = MMKVHelper.getSting("keyshowcommentnoteversion");
        if (TextUtils.equals("1", showCommentNote)) {
            myKeyShowCommentNote = true;
        }
        if (myKeyShowCommentNote) {
            result = true;
        } else {
            if (!TextUtils.equals(getVersionName(), showCommentNoteVersion)) {
                result = true;
            }
        }
        return result;
    }

}
