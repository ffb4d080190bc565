/*
 * Base fragment mirroring the activity base. onAttach stores the context and, when the context is
 * an activity, casts it to Activity and to AppCompatActivity for subclasses. A single progress
 * dialog built on that context is created lazily, shown only while the fragment is added, and
 * dismissed in onDestroy. It also carries the same text, EventBus, version, review-prompt and mini
 * program helpers, all resolved through mContext, which is set only once onAttach has run.
 */
package com.fenbevex.baselibmodule.base;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import com.fenbevex.baselibmodule.utils.ConstantValue;
import com.fenbevex.baselibmodule.utils.LogDebug;
import com.fenbevex.baselibmodule.utils.mmkv.MMKVHelper;
import com.fenbevex.baselibmodule.widget.dialog.NetworkProgressDialog;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class BaseLibFragment extends Fragment {

    public Context mContext;
    public AppCompatActivity appCompatActivity;
    public Activity mActivity;

    /**
     * Plain field with accessors; nothing in this class inflates it, so subclasses decide how it
     * is used.
     */
    public int layoutResId;//fragment布局文件ID

    public int getLayoutResId() {
        return layoutResId;
    }

    public void setLayoutResId(int layoutResId) {
        this.layoutResId = layoutResId;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
        try {
            // The two checks are independent: an AppCompatActivity context fills both fields, and
            // a non-activity context fills neither.
            if (context instanceof Activity) {
                this.mActivity = (Activity) context;
            }
            if (context instanceof AppCompatActivity) {
                this.appCompatActivity = (AppCompatActivity) context;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void showProgressDialog() {
        showProgressDialog("", false);
    }

    public void showProgressDialogCancelable() {
        showProgressDialog("", true);
    }

    public void showProgressDialog(String messageString, boolean typeBoolean) {
        if (isAdded()) {// fragment当前是否在activity中已经被添加进去了
            if (networkProgressDialog == null) {
                // mContext is the host activity while attached, which gives the dialog a window to
                // show in.
                networkProgressDialog = new NetworkProgressDialog(mContext);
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

    public void dismissProgressDialog() {
        try {
            if (networkProgressDialog != null) {
                networkProgressDialog.dismiss();
            }
        } catch (Exception ex) {
        }
    }
    //进度条
    protected NetworkProgressDialog networkProgressDialog;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses the dialog but keeps the field, so a later show call reuses the same instance.
        dismissProgressDialog();
    }

    public void setAppCompatTextViewTextValue(AppCompatTextView appCompatTextView, String msg) {
        setAppCompatTextViewTextValue(appCompatTextView, msg, "");
    }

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

    public void registerEventBus() {
        // Unlike the activity version this is not wrapped in try, so an EventBus error, such as a
        // fragment with no @Subscribe method, reaches the caller.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void unregisterEventBus() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public String getVersionName() {
        try {
            // Needs onAttach to have run; a null mContext throws here and the error text is
            // returned.
            PackageManager packageManager = mContext.getPackageManager();
            PackageInfo packInfo = packageManager.getPackageInfo(mContext.getPackageName(), 0);
            String version = packInfo.versionName;
            return version;
        } catch (Exception ex) {
            ex.printStackTrace();
            return "android获取版本号错误";
        }
    }

    //判断显示评论提醒
    public boolean isShowCommentNote() {
        boolean checkShow = false;
        boolean myKeyShowCommentNote = false;
        String showCommentNote = MMKVHelper.getSting("keyshowcommentnote");
        String showCommentNoteVersion = MMKVHelper.getSting("keyshowcommentnoteversion");
        // Same rule as the activity version: a stored flag of "1" or a stored version differing
        // from the current one makes it return true.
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
        openWechatMini(wechatminiId, startPage, ConstantValue.IS_WECHATMINI_TYPE_PREVIEW);
    }

    public void openWechatMini(String wechatminiId, String startPage, boolean previewType) {
        try {
            if (TextUtils.isEmpty(wechatminiId)) {
                return;
            }
            // The API is created from the attached context, after an empty id has already
            // returned.
            IWXAPI iwxapi = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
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

}
