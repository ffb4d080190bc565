/*
 * Forwards every payment, order, coupon, redeem-code and course query to one shared PayRepository
 * and returns the LiveData that the repository hands back. Nullable ids, types and codes are
 * replaced with an empty string before forwarding, so the repository never receives null from
 * these String? parameters. Map-based calls pass the caller's map through untouched. Beyond the
 * repository reference no state is kept, so the methods need no particular call order.
 */
package com.fenbevex.baselibmodule.pay

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.fenbevex.baselibmodule.base.BaseViewModel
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

import java.util.HashMap

class PayViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Created once with the ViewModel and shared by all methods, so every request goes through the
     * same repository object for the ViewModel's lifetime.
     */
    private val payRepository: PayRepository = PayRepository()

    /**
     * 微信支付信息获取
     * */
    fun getWechatAppOrderInfo(map: HashMap<String, String>): MutableLiveData<WechatPayAppInfo> {
        // The map's value type is non-null String, so the caller must fill every entry before
        // calling; nothing is checked or defaulted here.
        return payRepository.getWechatAppOrderInfo(map)
    }

    /**
     * 支付宝支付信息获取
     * */
    fun getAlipayOrderInfo(map: HashMap<String, String>): MutableLiveData<AliPayInfo> {
        return payRepository.getAlipayOrderInfo(map)
    }

    /**
     * 查询订单支付状态
     * */
    fun getOrderPayState(id: String?): MutableLiveData<BaseResult> {
        // A missing id still makes the call: getOrderPayState(null) forwards "" as the id.
        return payRepository.getOrderPayState(id ?: "")
    }

    /**
     * (新)查询订单支付状态
     * */
    fun getOrderPayStateNew(id: String?): MutableLiveData<PayStatusResult> {
        // Uses the same empty-string fallback as getOrderPayState but yields a PayStatusResult
        // instead of a plain BaseResult.
        return payRepository.getOrderPayStateNew(id ?: "")
    }

    /**
     * 混合订单详情接口
     * */
    fun getMixedCommodityDetailsInfo(unionId: String?): MutableLiveData<MixedCommodityInfo> {
        return payRepository.getMixedCommodityDetailsInfo(unionId ?: "")
    }

    /**
     * 判断是否是联报
     * */
    fun getPayIsUnionInfo(type: String?, goodsId: String?): MutableLiveData<PayIsUnionInfo> {
        // Each argument falls back on its own, so (null, "12") is forwarded as ("", "12").
        return payRepository.getPayIsUnionInfo(type ?: "", goodsId ?: "")
    }

    /**
     * 混合订单弹窗提醒
     * */
    fun getMixedOrderAlertInfo(type: String?, goodsId: String?, unionId: String?): MutableLiveData<MixedOrderHintResult> {
        // All three arguments default independently; for example, only unionId being null forwards
        // the given type and goodsId with "" as unionId.
        return payRepository.getMixedOrderAlertInfo(type ?: "", goodsId ?: "", unionId ?: "")
    }

    /**
     * 获取支付角色校验结果
     * */
    fun getPaymentReviseRoleResult(id: String?): MutableLiveData<BaseResult> {
        return payRepository.getPaymentReviseRoleResult(id ?: "")
    }

    /**
     * 立即支付接口
     * */
    fun getImmediatePayResultInfo(map: HashMap<String, String?>): MutableLiveData<BaseResult> {
        // Unlike the other map methods, this map allows null values, and they reach the repository
        // as null because no defaulting is applied to map entries.
        return payRepository.getImmediatePayResultInfo(map)
    }

    /**
     * 获取单商品优惠信息
     * */
    fun getBestDiscountCouponInfo(unionId: String?): MutableLiveData<BestDiscountCouponInfo> {
        return payRepository.getBestDiscountCouponInfo(unionId ?: "")
    }

    /**
     * 获取混合订单优惠信息
     * */
    fun getMixedCommodityDiscountCouponInfo(unionId: String?): MutableLiveData<MixedCommodityCouponHolder> {
        return payRepository.getMixedCommodityDiscountCouponInfo(unionId ?: "")
    }

    /**
     * 获取支付配置
     * */
    fun getPaymentConfigResult(type: String?, goodsId: String?): MutableLiveData<PaymentConfigResult> {
        // Same (type, goodsId) pairing and fallback as getPayIsUnionInfo and getPayUnionListInfo.
        return payRepository.getPaymentConfigResult(type ?: "", goodsId ?: "")
    }

    /**
     * 微信H5支付信息获取
     * */
    fun getWechatH5OrderInfo(map: HashMap<String, String>): MutableLiveData<WechatPayH5Info> {
        return payRepository.getWechatH5OrderInfo(map)
    }

    /**
     * 获取联报列表信息
     * */
    fun getPayUnionListInfo(type: String?, goodsId: String?): MutableLiveData<PayUnionListResult> {
        return payRepository.getPayUnionListInfo(type ?: "", goodsId ?: "")
    }

    /**
     * 获取视频课程的历史课程记录
     * */
    fun getVideoCourseHistoryInfo(): MutableLiveData<VideoCourseRecordResult> {
        // The only call with no arguments, so there is nothing to default before forwarding.
        return payRepository.getVideoCourseHistoryInfo()
    }

    /**
     * 卡密信息验证
     * */
    fun getUseRedeemCodeResult(code: String?): MutableLiveData<RedeemCodeResult> {
        // A null code is forwarded as "", so an absent code still produces a request.
        return payRepository.getUseRedeemCodeResult(code ?: "")
    }

    /**
     * 获取题库考试类型
     * */
    fun getQuestionsExamType(id: String?): MutableLiveData<BaseResultInfoString> {
        return payRepository.getQuestionsExamType(id ?: "")
    }

    /**
     * 视频课程详情
     * */
    fun getVideoCourseDetail(id: String?): MutableLiveData<VideoCourseDetailResult> {
        return payRepository.getVideoCourseDetail(id ?: "")
    }

    /**
     * 组合套餐详情页
     * */
    fun getCombinedPackageDetails(id: String?): MutableLiveData<MixedCommodityInfo> {
        // Returns the same MixedCommodityInfo type as getMixedCommodityDetailsInfo but goes
        // through a separate repository call keyed by this id.
        return payRepository.getCombinedPackageDetails(id ?: "")
    }
}
