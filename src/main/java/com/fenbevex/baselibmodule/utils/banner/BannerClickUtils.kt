/*
 * Turns a tap on an advertising banner into an action picked by the item's jump_type string. The
 * public onBannerClick compares that string against fixed values in turn, and each match either
 * routes through RouteUtils.navigation with a Bundle, calls one of three private helpers, or posts
 * an EventBusMsg on the default EventBus for subscribers to open a page. The WeChat mini-program
 * launch and share need a non-null Activity, while routing uses the Context. Nothing is stored
 * between calls, so the helpers can be called in any order.
 */
package com.fenbevex.baselibmodule.utils.banner

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import com.fenbevex.baselibmodule.javabeen.advertising.AdvertisingItem
import com.fenbevex.baselibmodule.utils.ConstantValue
import com.fenbevex.baselibmodule.utils.arouter.RouteUtils
import com.fenbevex.baselibmodule.utils.eventbus.EventBusMsg
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMMin
import org.greenrobot.eventbus.EventBus

class BannerClickUtils {

    companion object {

        /**
         * A null item, a null jump_type or an unmatched jump_type falls through every branch, and
         * nothing happens.
         */
        fun onBannerClick(advertisingItem: AdvertisingItem?, mContext: Context?, mActivity: Activity?, ) {

            // The literal goes on the left, so a null jump_type makes the comparison false without
            // a null check.
            if ("webpage" == advertisingItem?.jump_type) {
                // A URL is required before routing, but the title is optional and is only added
                // when the name is non-empty.
                if (!TextUtils.isEmpty(advertisingItem?.jump_extra?.jump_url)) {
                    val bundle = Bundle()
                    bundle.putString("KEY_WEB_URL", advertisingItem?.jump_extra?.jump_url)
                    if (!TextUtils.isEmpty(advertisingItem?.name)) {
                        bundle.putString("KEY_TITLE", advertisingItem?.name)
                    }
                    RouteUtils.navigation("/withoutLoginMainTab/commonWebViewPage", mContext, bundle, false)
                }

            } else if ("applets" == advertisingItem?.jump_type) {
                // The launch needs the applet id, but the path is passed through as is and may be
                // null.
                if (!TextUtils.isEmpty(advertisingItem?.jump_extra?.jump_applet_ogid))
                    openWechatMin(advertisingItem, mActivity)
            } else if ("invite_fd" == advertisingItem?.jump_type) {
                // There is no field check here, so share_uid and invite_source are put into the
                // share path as they are.
                shareWechatMinInvite(advertisingItem, mActivity)
            } else if ("union_order_detail" == advertisingItem?.jump_type) {
                checkMixedOrderInfo(advertisingItem?.jump_extra?.union_id, mContext)
            } else if ("roll_guess" == advertisingItem?.jump_type) {
                // For roll_guess, dataInfo carries the jump_type itself and no id, so subscribers
                // read the page kind from dataInfo.
                val mainMsg = EventBusMsg("OPEN_LOCAL_PAGE")
                mainMsg.dataInfo = advertisingItem?.jump_type
                EventBus.getDefault().post(mainMsg)
            } else if ("mall_goods_detail" == advertisingItem?.jump_type) {
                // This is the same message as roll_guess, but it is only posted when an id exists,
                // and the id travels as openId.
                if (!TextUtils.isEmpty(advertisingItem?.jump_extra?.id)) {
                    val mainMsg = EventBusMsg("OPEN_LOCAL_PAGE")
                    mainMsg.dataInfo = advertisingItem?.jump_type
                    mainMsg.openId = advertisingItem?.jump_extra?.id
                    EventBus.getDefault().post(mainMsg)
                }
            } else if ("local_page" == advertisingItem?.jump_type) {
                val mainMsg = EventBusMsg("OPEN_LOCAL_PAGE")
                if (!TextUtils.isEmpty(advertisingItem?.name)) {
                    mainMsg.name = advertisingItem?.name
                }

                if (!TextUtils.isEmpty(advertisingItem?.jump_extra?.role)) {
                    mainMsg.role = advertisingItem?.jump_extra?.role
                }

                // The four exercise paths go to the exercises tab message. Any other path goes to
                // OPEN_LOCAL_PAGE, but only if it is non-empty. An empty path posts nothing, so
                // the name and role set above are dropped.
                if ("practice" != advertisingItem?.jump_extra?.jump_local_path && "simulation" != advertisingItem?.jump_extra?.jump_local_path
                    && "yearstrials" != advertisingItem?.jump_extra?.jump_local_path && "hfmistakes" != advertisingItem?.jump_extra?.jump_local_path) {
                    if (!TextUtils.isEmpty(advertisingItem?.jump_extra?.jump_local_path)) {
                        mainMsg.dataInfo = advertisingItem?.jump_extra?.jump_local_path
                        mainMsg.openId = advertisingItem?.jump_extra?.id
                        EventBus.getDefault().post(mainMsg)
                    }
                } else {
                    // Exercise pages are opened through the exercises tab
                    val msg = EventBusMsg("tab_exercises")
                    msg.dataInfo = advertisingItem?.jump_extra?.jump_local_path
                    // The flag is the string "1", not a Boolean.
                    msg.isKeepMainTabOnly = "1"
                    EventBus.getDefault().post(msg)
                }
            }
        }

        /**
         * 打开微信小程序
         */
        private fun openWechatMin(result: AdvertisingItem?, mActivity: Activity?) {
            try {
                if (mActivity != null) {
                    // A new IWXAPI is created on every launch, and nothing is registered or
                    // cached.
                    val mWxApi: IWXAPI = WXAPIFactory.createWXAPI(mActivity, "YOUR_WECHAT_APP_ID")
                    val req = WXLaunchMiniProgram.Req()
                    req.userName = result?.jump_extra?.jump_applet_ogid // 小程序原始id
                    req.path = result?.jump_extra?.jump_applet_path // 小程序页面路径
                    if (ConstantValue.IS_WECHATMINI_TYPE_PREVIEW) {
                        // 2: preview version, 0: release version
                        req.miniprogramType = 2
                    } else {
                        req.miniprogramType = 0
                    }
                    // Any exception in building or sending the request is caught and ignored, so a
                    // failed launch gives the caller no signal.
                    mWxApi.sendReq(req)
                }
            } catch (e: java.lang.Exception) {

            }
        }

        /**
         * 分享微信小程序
         */
        private fun shareWechatMinInvite(result: AdvertisingItem?, mActivity: Activity?) {
            try {
                if (mActivity != null) {
                    val min = UMMin("http://wap.example")
                    val urlImahe = UMImage(mActivity, "https://img.example/advert/share.png")//压缩图
                    // The remote thumbnail is compressed as PNG before it is attached.
                    urlImahe.compressFormat = Bitmap.CompressFormat.PNG
                    min.setThumb(urlImahe)
                    min.title = "\u62a4\u8003\uff0c\u8eab\u8fb9\u533b\u62a4\u90fd\u5728\u7528\u7684\u795e\u5668" //标题
                    min.description = "\u5c0f\u62a4\u5e2e\u624b"//描述
                    // The invite id and source go in the query string of the mini-program entry
                    // page.
                    min.path = "pages/index/index?invite_id=${result?.jump_extra?.share_uid}&invite_source=${result?.jump_extra?.invite_source}" //小程序页面路径
                    min.userName = "YOUR_MINI_PROGRAM_ORIGINAL_ID" //小程序原始id,在微信平台查询
                    // The share is sent straight to WeChat with no platform picker, and errors are
                    // swallowed by the catch below.
                    ShareAction(mActivity).withMedia(min)
                            .setPlatform(SHARE_MEDIA.WEIXIN).share()
                }
            } catch (e: java.lang.Exception) {

            }
        }

        private fun checkMixedOrderInfo(unionId: String?, mContext: Context?) {
            // Open the mixed order details page
            if (!TextUtils.isEmpty(unionId)) {
                val bundle = Bundle()
                bundle.putString("KEY_ID", unionId)
                RouteUtils.navigation("/needLogin/payMixedCommodityDetails", mContext, bundle, false)
            }
        }

    }
}
