/*
 * Wraps the app's payment, coupon, combined-course and video-course HTTP calls so that screens can
 * observe their results as LiveData. Each public method builds form fields, usually adding the
 * user token from BaseLibApplication. It posts them with RxHttp, moves the parsed response to the
 * main thread and publishes it into a new MutableLiveData that the method returns right away,
 * before the request finishes. Server replies are published whatever their code, so callers check
 * code themselves; a null reply or a request error becomes a fresh bean whose errorCodeLocal is
 * "-000002". getMixedCommodityDiscountCouponInfo merges two private Observables into one
 * MixedCommodityCouponHolder. The class keeps no fields, and every call makes its own LiveData and
 * subscription.
 */
package com.fenbevex.baselibmodule.pay

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.fenbevex.baselibmodule.base.BaseLibApplication
import com.fenbevex.baselibmodule.javabeen.BaseResult
import com.fenbevex.baselibmodule.javabeen.BaseResultInfoString
import com.fenbevex.baselibmodule.javabeen.discountcoupon.BestDiscountCouponInfo
import com.fenbevex.baselibmodule.javabeen.pay.AliPayInfo
import com.fenbevex.baselibmodule.javabeen.pay.PayIsUnionInfo
import com.fenbevex.baselibmodule.javabeen.pay.WechatPayAppInfo
import com.fenbevex.baselibmodule.javabeen.pay.WechatPayH5Info
import com.fenbevex.baselibmodule.javabeen.pay.commodity.MixedCommodityCouponHolder
import com.fenbevex.baselibmodule.javabeen.pay.commodity.MixedCommodityInfo
import com.fenbevex.baselibmodule.javabeen.pay.commodity.MixedOrderHintResult
import com.fenbevex.baselibmodule.javabeen.pay.config.PaymentConfigResult
import com.fenbevex.baselibmodule.javabeen.pay.status.PayStatusResult
import com.fenbevex.baselibmodule.javabeen.pay.unionorderinfo.PayUnionListResult
import com.fenbevex.baselibmodule.javabeen.redeemcode.RedeemCodeResult
import com.fenbevex.baselibmodule.javabeen.videocourse.detail.VideoCourseDetailResult
import com.fenbevex.baselibmodule.javabeen.videocourse.record.VideoCourseRecordResult
import com.fenbevex.baselibmodule.utils.networkurl.NetworkUrl
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.atomic.AtomicBoolean
import rxhttp.RxHttp

/**
 * Holds no state, so one instance can serve many screens; calls do not affect each other, and two
 * calls to the same method give two separate LiveData objects.
 */
class PayRepository {

    // 微信下单
    fun getWechatAppOrderInfo(httpParams: HashMap<String, String>?): MutableLiveData<WechatPayAppInfo> {
        // Returned empty; its single value arrives later through setValue, which LiveData allows
        // only on the main thread, hence the observeOn below.
        val resultData = MutableLiveData<WechatPayAppInfo>()
        // The token is written into the caller's own map, so that map keeps the token afterwards;
        // when httpParams is null no token is added here.
        httpParams?.put("token", BaseLibApplication.getUserToken())
        // Same order endpoint as the Alipay, immediate and H5 order methods; the caller's fields
        // choose the order, and only the class passed to toObservable changes how the reply is
        // parsed. The Disposable from subscribe is not stored, so this call cannot cancel the
        // request.
        RxHttp.postForm(NetworkUrl.URL_PAYMENT_ORDER).addAll(httpParams).toObservable(WechatPayAppInfo::class.java)
            .observeOn(AndroidSchedulers.mainThread()).subscribe({
                // A "000000" reply and any other non-null reply are both published unchanged, so
                // the branch does not change the outcome and success must be read from code by the
                // observer.
                if (it?.code == "000000") {
                    resultData.value = it
                } else if (it != null) {
                    resultData.value = it
                } else {
                    // A null reply gets the same local marker "-000002" as a failed request, so
                    // observers handle both with one check of errorCodeLocal.
                    val bean = WechatPayAppInfo()
                    bean.errorCodeLocal = "-000002"
                    resultData.value = bean
                }
            }, {
                // Error consumer for network or parsing failures; because it is supplied, the
                // error ends here and observers only see the marker bean.
                val bean = WechatPayAppInfo()
                bean.errorCodeLocal = "-000002"
                resultData.value = bean
            })
        return resultData
    }

    // 支付宝下单
    fun getAlipayOrderInfo(httpParams: HashMap<String, String>?): MutableLiveData<AliPayInfo> {
        // Same flow as getWechatAppOrderInfo, with the reply parsed as AliPayInfo.
        val resultData = MutableLiveData<AliPayInfo>()
        httpParams?.put("token", BaseLibApplication.getUserToken())
        RxHttp.postForm(NetworkUrl.URL_PAYMENT_ORDER).addAll(httpParams).toObservable(AliPayInfo::class.java)
            .observeOn(AndroidSchedulers.mainThread()).subscribe({
                if (it?.code == "000000") {
                    resultData.value = it
                } else if (it != null) {
                    resultData.value = it
                } else {
                    val bean = AliPayInfo()
                    bean.errorCodeLocal = "-000002"
                    resultData.value = bean
                }
            }, {
                val bean = AliPayInfo()
                bean.errorCodeLocal = "-000002"
                resultData.value = bean
            })
        return resultData
    }

    // 支付返回调用查询
    fun getOrderPayState(nid: String): MutableLiveData<BaseResult> {
        val resultData = MutableLiveData<BaseResult>()
        // nid and token are added directly, so nid is sent even when it is empty, unlike the
        // methods below that skip empty values.
        RxHttp.postForm(NetworkUrl.URL_PAYMENT_PAYSTATUS)
            .add("nid", nid)
            .add("token", BaseLibApplication.getUserToken())
            .toObservable(BaseResult::class.java)
            .observeOn(AndroidSchedulers.mainThread()).subscribe({
                if (it?.code == "000000") {
                    resultData.value = it
                } else if (it != null) {
                    resultData.value = it
                } else {
                    val bean = BaseResult()
                    bean.errorCodeLocal = "-000002"
                    resultData.value = bean
                }
            }, {
                val bean = BaseResult()
                bean.errorCodeLocal = "-000002"
                resultData.value = bean
            })
        return resultData
    }

    // 支付返回调用查询
    fun getOrderPayStateNew(nid: String): MutableLiveData<PayStatusResult> {
        // Same endpoint and fields as getOrderPayState; only the parsed type differs,
        // PayStatusResult instead of BaseResult.
        val resultData = MutableLiveData<PayStatusResult>()
        RxHttp.postForm(NetworkUrl.URL_PAYMENT_PAYSTATUS)
            .add("nid", nid)
            .add("token", BaseLibApplication.getUserToken())
            .toObservable(PayStatusResult::class.java)
            .observeOn(AndroidSchedulers.mainThread()).subscribe({
                if (it?.code == "000000") {
                    resultData.value = it
                } else if (it != null) {
                    resultData.value = it
                } else {
                    val bean = PayStatusResult()
                    bean.errorCodeLocal = "-000002"
                    resultData.value = bean
                }
            }, {
                val bean = PayStatusResult()
                bean.errorCodeLocal = "-000002"
                resultData.value = bean
            })
        return resultData
    }

    // 获取支付信息
    fun getPayIsUnionInfo(type:String,goods_id:String): MutableLiveData<PayIsUnionInfo> {
        val params = HashMap<String, String>()
        // TextUtils.isEmpty is true for null or "", so an empty argument leaves the field out of
        // the request instead of sending it blank; for example, type "" with goods_id "12" sends
        // only goods_id and token.
        if (!TextUtils.isEmpty(type)) {
            params["type"] = type
        }
        if (!TextUtils.isEmpty(goods_id)) {
            params["goods_id"] = goods_id
        }

        // The token is added last, after the optional fields, and unconditionally.
        params["token"] = BaseLibApplication.getUserToken()

        val resultData = MutableLiveData<PayIsUnionInfo>()
        RxHttp.postForm(NetworkUrl.URL_PAYMENT_ISUNION).addAll(params).toObservable(PayIsUnionInfo::class.java)
            .observeOn(AndroidSchedulers.mainThread()).subscribe({
                if (it?.code == "000000") {
                    resultData.value = it
                } else if (it != null) {
                    resultData.value = it
                } else {
                    val bean = PayIsUnionInfo()
                    bean.errorCodeLocal = "-000002"
                    resultData.value = bean
                }
            }, {
                val bean = PayIsUnionInfo()
                bean.errorCodeLocal = "-000002"
                resultData.value = bean
            })
        return resultData
    }

    // 获取支付弹窗信息
    fun getMixedOrderAlertInfo(type:String,goods_id:String,union_id:String): MutableLiveData<MixedOrderHintResult> {
        // Each of the three arguments is optional in the same way: a field is sent only when its
        // value is non-empty.
        val params = HashMap<String, String>()
        if (!TextUtils.isEmpty(type)) {
            params["type"] = type
        }
        if (!TextUtils.isEmpty(goods_id)) {
            params["goods_id"] = goods_id
        }
        if (!TextUtils.isEmpty(union_id)) {
            params["union_id"] = union_id
        }

        params["token"] = BaseLibApplication.getUserToken()

        val resultData = MutableLiveData<MixedOrderHintResult>()
        RxHttp.postForm(NetworkUrl.URL_UNION_ALERT_DETAIL).addAll(params).toObservable(MixedOrderHintResult::class.java)
            .observeOn(AndroidSchedulers.mainThread()).subscribe({
                if (it?.code == "000000") {
                    resultData.value = it
                } else if (it != null) {
                    resultData.value = it
                } else {
                    val bean = MixedOrderHintResult()
                    bean.errorCodeLocal = "-000002"
                    resultData.value = bean
                }
            }, {
                val bean = MixedOrderHintResult()
                bean.errorCodeLocal = "-000002"
                resultData.value = bean
            })
        return resultData
    }

    // 支付后选择专业
    fun getPaymentReviseRoleResult(id:String): MutableLiveData<BaseResult> {
        // An empty id means the request carries the token alone.
        val params = HashMap<String, String>()
        if (!TextUtils.isEmpty(id)) {
            params["id"] = id
        }
        params["token"] = BaseLibApplication.getUserToken()
        val resultData = MutableLiveData<BaseResult>()
        RxHttp.postForm(NetworkUrl.URL_PAYMENT_REVISE_ROLE).addAll(params).toObservable(BaseResult::class.java)
            .observeOn(AndroidSchedulers.mainThread()).subscribe({
                if (it?.code == "000000") {
                    resultData.value = it
                } else if (it != null) {
                    resultData.value = it
                } else {
                    val bean = BaseResult()
                    bean.errorCodeLocal = "-000002"
                    resultData.value = bean
                }
            }, {
                val bean = BaseResult()
                bean.errorCodeLocal = "-000002"
                resultData.value = bean
            })
        return resultData
    }

    // 立即下单
    fun getImmediatePayResultInfo(httpParams: HashMap<String, String?>?): MutableLiveData<BaseResult> {
        // The map's values may be null, unlike the other order methods, so callers can pass
        // optional fields straight through.
        val resultData = MutableLiveData<BaseResult>()
        // As in the other order methods, the token goes into the caller's map and is skipped when
        // the map is null.
        httpParams?.put("token", BaseLibApplication.getUserToken())
        RxHttp.postForm(NetworkUrl.URL_PAYMENT_ORDER).addAll(httpParams).toObservable(BaseResult::class.java)
            .observeOn(AndroidSchedulers.mainThread()).subscribe({
                if (it?.code == "000000") {
                    resultData.value = it
                } else if (it != null) {
                    resultData.value = it
                } else {
                    val bean = BaseResult()
                    bean.errorCodeLocal = "-000002"
                    resultData.value = bean
                }
            }, {
                val bean = BaseResult()
                bean.errorCodeLocal = "-000002"
                resultData.value = bean
            })
        return resultData
    }

    // 获取最优优惠券信息
    fun getBestDiscountCouponInfo(union_id:String): MutableLiveData<BestDiscountCouponInfo> {
        // Public form of the best-coupon request; the private Observable version below sends the
        // same fields to the same URL.
        val params = HashMap<String, String>()
        if (!TextUtils.isEmpty(union_id)) {
            params["union_id"] = union_id
        }
        params["token"] = BaseLibApplication.getUserToken()
        val resultData = MutableLiveData<BestDiscountCouponInfo>()
        RxHttp.postForm(NetworkUrl.URL_COMMON_COUPON_BEST_COUPON).addAll(params).toObservable(BestDiscountCouponInfo::class.java)
            .observeOn(AndroidSchedulers.mainThread()).subscribe({
                if (it?.code == "000000") {
                    resultData.value = it
                } else if (it != null) {
                    resultData.value = it
                } else {
                    val bean = BestDiscountCouponInfo()
                    bean.errorCodeLocal = "-000002"
                    resultData.value = bean
                }
            }, {
                val bean = BestDiscountCouponInfo()
                bean.errorCodeLocal = "-000002"
                resultData.value = bean
            })
        return resultData
    }

    // 获取最优优惠券信息
    private fun getBestDiscountCouponInfoObservable(union_id:String): Observable<BestDiscountCouponInfo> {
        val params = HashMap<String, String>()
        if (!TextUtils.isEmpty(union_id)) {
            params["union_id"] = union_id
        }
        params["token"] = BaseLibApplication.getUserToken()
        return RxHttp.postForm(NetworkUrl.URL_COMMON_COUPON_BEST_COUPON)
            .addAll(params).toObservable(BestDiscountCouponInfo::class.java)
            .onErrorReturn {
                // Throwing from the handler gives no fallback value, so a failure still ends this
                // stream and reaches the merged stream's error consumer.
                throw it
            }
    }

    // 获取混合详情信息
    fun getMixedCommodityDetailsInfo(union_id:String): MutableLiveData<MixedCommodityInfo> {
        val params = HashMap<String, String>()
        if (!TextUtils.isEmpty(union_id)) {
            params["union_id"] = union_id
        }
        params["token"] = BaseLibApplication.getUserToken()
        val resultData = MutableLiveData<MixedCommodityInfo>()
        RxHttp.postForm(NetworkUrl.URL_UNION_DETAILPAGE).addAll(params).toObservable(MixedCommodityInfo::class.java)
            .observeOn(AndroidSchedulers.mainThread()).subscribe({
                if (it?.code == "000000") {
                    resultData.value = it
                } else if (it != null) {
                    resultData.value = it
                } else {
                    val bean = MixedCommodityInfo()
                    bean.errorCodeLocal = "-000002"
                    resultData.value = bean
                }
            }, {
                val bean = MixedCommodityInfo()
                bean.errorCodeLocal = "-000002"
                resultData.value = bean
            })
        return resultData
    }

    // 获取混合详情信息
    private fun getMixedCommodityDetailsObservableNew(union_id:String): Observable<MixedCommodityInfo> {
        val params = HashMap<String, String>()
        if (!TextUtils.isEmpty(union_id)) {
            params["id"] = union_id
        }
        params["token"] = BaseLibApplication.getUserToken()
        return RxHttp.postForm(NetworkUrl.URL_UNION_SIFT_DETAIL)
            .addAll(params).toObservable(MixedCommodityInfo::class.java)
            .onErrorReturn {
                throw it
            }
    }
    // 最优优惠券和组合课程详情
    fun getMixedCommodityDiscountCouponInfo(union_id:String): MutableLiveData<MixedCommodityCouponHolder> {

        // Published once: either from the error consumer, from onComplete or from the finally
        // block.
        val resultData = MutableLiveData<MixedCommodityCouponHolder>()
        // Both streams fill this one holder; it is only touched in main-thread callbacks, so the
        // two writes do not race.
        val holder = MixedCommodityCouponHolder()

        // Set only when building or subscribing throws synchronously; failures during the requests
        // go to the error consumer instead.
        val ab = AtomicBoolean()
        try {
            // merge subscribes to both requests at once and passes results on in arrival order, so
            // the type checks below, not the order, decide which holder field is filled.
            Observable.merge<Any>(getBestDiscountCouponInfoObservable(union_id),
                getMixedCommodityDetailsObservableNew(union_id))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ any ->
                    if (any is BestDiscountCouponInfo) {
                        // The coupon reply is stored without looking at its code, so a coupon
                        // reply with an error code is still kept here.
                        holder.bestDiscountCouponInfo = any
                    } else if (any is MixedCommodityInfo) {
                        holder.mixedCommodityInfo = any
                    }
                }, {
                    // Without delayError, the first failure of either request ends the merged
                    // stream and skips onComplete; the holder is published with whatever arrived
                    // earlier, for example coupon data but no course details.
                    holder.errorCodeLocal = "-000002"
                    resultData.value = holder
                }, {
                    // Success depends only on the course details being present: with details and
                    // no usable coupon, code is still "000000". The code of the details reply
                    // itself is not checked.
                    if (holder.mixedCommodityInfo != null) {
                        holder.code = "000000"
                    }
                    // Published even when mixedCommodityInfo is null; then code stays unset and
                    // the observer sees no success code.
                    resultData.value = holder
                })

        } catch (e: Exception) {
            // Only catches exceptions thrown while setting up the chain; the finally block then
            // publishes the failure holder.
            ab.set(true)
        } finally {
            // The flag keeps the normal path from publishing twice, since finally also runs when
            // nothing was thrown.
            if (ab.get()) {
                holder.errorCodeLocal = "-000002"
                resultData.value = holder
            }
        }

        return resultData

    }

    /**
     * Fetches the payment configuration for one purchase; the reply is handled in the same way as
     * the other single requests.
     */
    fun getPaymentConfigResult(type:String,goods_id:String): MutableLiveData<PaymentConfigResult> {
        val params = HashMap<String, String>()
        if (!TextUtils.isEmpty(type)) {
            params["type"] = type
        }
        if (!TextUtils.isEmpty(type)) {
            params["goods_id"] = goods_id
        }
        // Fixed platform value sent with every configuration request, whatever the arguments.
        params["platform"] = "xhbs"
        params["token"] = BaseLibApplication.getUserToken()
        val resultData = MutableLiveData<PaymentConfigResult>()
        RxHttp.postForm(NetworkUrl.URL_PAYMENT_CONFIG).addAll(params).toObservable(PaymentConfigResult::class.java)
            .observeOn(AndroidSchedulers.mainThread()).subscribe({
                if (it?.code == "000000") {
                    resultData.value = it
                } else if (it != null) {
                    resultData.value = it
                } else {
                    val bean = PaymentConfigResult()
                    bean.errorCodeLocal = "-000002"
                    resultData.value = bean
                }
            }, {
                val bean = PaymentConfigResult()
                bean.errorCodeLocal = "-000002"
                resultData.value = bean
            })
        return resultData
    }

    // 微信H5下单
    fun getWechatH5OrderInfo(httpParams: HashMap<String, String>?): MutableLiveData<WechatPayH5Info> {
        // Same order endpoint again, with the reply parsed as WechatPayH5Info.
        val resultData = MutableLiveData<WechatPayH5Info>()
        // As in getWechatAppOrderInfo, a null map means no token is sent.
        httpParams?.put("token", BaseLibApplication.getUserToken())
        RxHttp.postForm(NetworkUrl.URL_PAYMENT_ORDER).addAll(httpParams).toObservable(WechatPayH5Info::class.java)
            .observeOn(AndroidSchedulers.mainThread()).subscribe({
                if (it?.code == "000000") {
                    resultData.value = it
                } else if (it != null) {
                    resultData.value = it
                } else {
                    val bean = WechatPayH5Info()
                    bean.errorCodeLocal = "-000002"
                    resultData.value = bean
                }
            }, {
                val bean = WechatPayH5Info()
                bean.errorCodeLocal = "-000002"
                resultData.value = bean
            })
        return resultData
    }

    // 获取混合支付列表
    fun getPayUnionListInfo(type:String,goods_id:String): MutableLiveData<PayUnionListResult> {
        // Optional type and goods_id fields, skipped when empty, as in getPayIsUnionInfo.
        val params = HashMap<String, String>()
        if (!TextUtils.isEmpty(type)) {
            params["type"] = type
        }
        if (!TextUtils.isEmpty(goods_id)) {
            params["goods_id"] = goods_id
        }
        params["token"] = BaseLibApplication.getUserToken()

        val resultData = MutableLiveData<PayUnionListResult>()
        // URL_COMMON_GUNION returns the list parsed as PayUnionListResult; null and error handling
        // match the other methods.
        RxHttp.postForm(NetworkUrl.URL_COMMON_GUNION).addAll(params).toObservable(PayUnionListResult::class.java)
            .observeOn(AndroidSchedulers.mainThread()).subscribe({
                if (it?.code == "000000") {
                    resultData.value = it
                } else if (it != null) {
                    resultData.value = it
                } else {
                    val bean = PayUnionListResult()
                    bean.errorCodeLocal = "-000002"
                    resultData.value = bean
                }
            }, {
                val bean = PayUnionListResult()
                bean.errorCodeLocal = "-000002"
                resultData.value = bean
            })
        return resultData
    }

    // 获取录播的历史播放记录
    fun getVideoCourseHistoryInfo(): MutableLiveData<VideoCourseRecordResult> {
        // Takes no arguments: the history is looked up by the token alone.
        val params = HashMap<String, String>()
        params["token"] = BaseLibApplication.getUserToken()

        val resultData = MutableLiveData<VideoCourseRecordResult>()
        RxHttp.postForm(NetworkUrl.URL_COURSE_GET_HISTORY_VIDEO).addAll(params).toObservable(VideoCourseRecordResult::class.java)
            .observeOn(AndroidSchedulers.mainThread()).subscribe({
                if (it?.code == "000000") {
                    resultData.value = it
                } else if (it != null) {
                    resultData.value = it
                } else {
                    val bean = VideoCourseRecordResult()
                    bean.errorCodeLocal = "-000002"
                    resultData.value = bean
                }
            }, {
                val bean = VideoCourseRecordResult()
                bean.errorCodeLocal = "-000002"
                resultData.value = bean
            })
        return resultData
    }

    /**
     * Exchanges a redeem code; the result of the exchange is read from the returned
     * RedeemCodeResult's code.
     */
    fun getUseRedeemCodeResult(code:String): MutableLiveData<RedeemCodeResult> {
        val params = HashMap<String, String>()
        params["token"] = BaseLibApplication.getUserToken()
        // An empty code is left out, so the server receives only the token.
        if (!TextUtils.isEmpty(code)) {
            params["code"] = code
        }

        val resultData = MutableLiveData<RedeemCodeResult>()
        RxHttp.postForm(NetworkUrl.URL_REDEEMCODE_EXCHANGE).addAll(params).toObservable(RedeemCodeResult::class.java)
            .observeOn(AndroidSchedulers.mainThread()).subscribe({
                if (it?.code == "000000") {
                    resultData.value = it
                } else if (it != null) {
                    resultData.value = it
                } else {
                    val bean = RedeemCodeResult()
                    bean.errorCodeLocal = "-000002"
                    resultData.value = bean
                }
            }, {
                val bean = RedeemCodeResult()
                bean.errorCodeLocal = "-000002"
                resultData.value = bean
            })
        return resultData
    }

    /**
     * Fetches an exam type as a BaseResultInfoString for the given id.
     */
    fun getQuestionsExamType(id:String): MutableLiveData<BaseResultInfoString> {
        val resultData = MutableLiveData<BaseResultInfoString>()
        val params = HashMap<String, String>()
        params["token"] = BaseLibApplication.getUserToken()
        if (!TextUtils.isEmpty(id)) {
            // The argument is sent under the key "roll_id".
            params["roll_id"] = id
        }

        RxHttp.postForm(NetworkUrl.URL_COMMON_GET_EXAM_TYPE).addAll(params).toObservable(BaseResultInfoString::class.java)
            .observeOn(AndroidSchedulers.mainThread()).subscribe({
                if (it?.code == "000000") {
                    resultData.value = it
                } else if (it != null) {
                    resultData.value = it
                } else {
                    val bean = BaseResultInfoString()
                    bean.errorCodeLocal = "-000002"
                    resultData.value = bean
                }
            }, {
                val bean = BaseResultInfoString()
                bean.errorCodeLocal = "-000002"
                resultData.value = bean
            })
        return resultData
    }

    fun getVideoCourseDetail(id : String): MutableLiveData<VideoCourseDetailResult> {
        val resultData = MutableLiveData<VideoCourseDetailResult>()
        val params = HashMap<String, String>()
        params["token"] = BaseLibApplication.getUserToken()
        // id is put without an emptiness check, so an empty string is sent as an empty field.
        params["id"] = id

        RxHttp.postForm(NetworkUrl.URL_COURSE_DETAIL_VIDEO).addAll(params).toObservable(VideoCourseDetailResult::class.java)
            .observeOn(AndroidSchedulers.mainThread()).subscribe({
                if (it?.code == "000000") {
                    resultData.value = it
                } else if (it != null) {
                    resultData.value = it
                } else {
                    val bean = VideoCourseDetailResult()
                    bean.errorCodeLocal = "-000002"
                    resultData.value = bean
                }
            }, {
                val bean = VideoCourseDetailResult()
                bean.errorCodeLocal = "-000002"
                resultData.value = bean
            })
        return resultData
    }

    /**
     * Public, main-thread form of the request in getMixedCommodityDetailsObservableNew, parsed
     * into the same MixedCommodityInfo type.
     */
    fun getCombinedPackageDetails(id: String): MutableLiveData<MixedCommodityInfo> {
        val resultData = MutableLiveData<MixedCommodityInfo>()
        val params = HashMap<String, String>()
        params["token"] = BaseLibApplication.getUserToken()
        // Unlike getVideoCourseDetail, an empty id is left out and only the token is sent.
        if (!TextUtils.isEmpty(id)) {
            params["id"] = id
        }

        // Same endpoint as the private details Observable, but subscribed here with the usual null
        // and error fallbacks.
        RxHttp.postForm(NetworkUrl.URL_UNION_SIFT_DETAIL).addAll(params).toObservable(MixedCommodityInfo::class.java)
            .observeOn(AndroidSchedulers.mainThread()).subscribe({
                if (it?.code == "000000") {
                    resultData.value = it
                } else if (it != null) {
                    resultData.value = it
                } else {
                    val bean = MixedCommodityInfo()
                    bean.errorCodeLocal = "-000002"
                    resultData.value = bean
                }
            }, {
                val bean = MixedCommodityInfo()
                bean.errorCodeLocal = "-000002"
                resultData.value = bean
            })
        return resultData
    }
}
