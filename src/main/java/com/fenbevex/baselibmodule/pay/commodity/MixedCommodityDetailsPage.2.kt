package com.fenbevex.baselibmodule.pay.commodity

import android.os.Bundle
import android.text.TextUtils
import com.fenbevex.baselibmodule.base.BaseLibActivity
import com.fenbevex.baselibmodule.javabeen.addrinfo.AddressInfoDefault
import com.fenbevex.baselibmodule.javabeen.discountcoupon.BestDiscountCouponInfo
import com.fenbevex.baselibmodule.javabeen.pay.PayHolder
import com.fenbevex.baselibmodule.javabeen.pay.commodity.MixedCommodityInfo
import com.fenbevex.baselibmodule.utils.arouter.RouteUtils

class MixedCommodityDetailsPage : BaseLibActivity() {
	private var usedMixedCommodityInfo: MixedCommodityInfo? = null
	private var bestDiscountCouponInfo: BestDiscountCouponInfo? = null
	private var payTime: String = ""

	private fun makePayInfo(addressInfo: AddressInfoDefault?, unionId: String?) {
		// With an empty unionId nothing is built and no navigation happens. The call silently does
		// nothing.
		if (!TextUtils.isEmpty(unionId)) {
			val parameters: MutableMap<String, String?> = mutableMapOf()
			// The is_books key is sent only when a paper book id exists. Otherwise the key is left
			// out rather than sent as "0".
			if (!TextUtils.isEmpty(usedMixedCommodityInfo?.info?.goods_info?.id)) {	//纸质书id
				parameters["is_books"] = "1"	//含纸质书
			}
			parameters["type"] = "union"	//下单类型
			parameters["pay_type"] = "wx_app"	//支付方式wx_app：微信支付
			parameters["goods_id"] = unionId			 //商品id
			parameters["goods_num"] = "1"	//商品购买数量
			if (!TextUtils.isEmpty(addressInfo?.info?.id)) {	//用户地址id
				parameters["address_id"] = addressInfo?.info?.id
			}
			val payHolder = PayHolder()
			payHolder.payId = unionId
			payHolder.isShowPaperBookResult = false
			// An empty payTime is not copied, so the holder keeps its own default.
			if (!TextUtils.isEmpty(payTime)) {
				payHolder.payTime = payTime
			}
			if (!TextUtils.isEmpty(addressInfo?.info?.id)) {	//接收人地址id
				payHolder.receiveAddressId = addressInfo?.info?.id
			}
			// Only the exact value "1" marks the address as default. Any other value leaves the
			// holder's default untouched.
			if (!TextUtils.isEmpty(addressInfo?.info?.is_def) && "1" == addressInfo?.info?.is_def) {	//接收人地址是否默认地址
				payHolder.setReceiveAddressDefault(true)
			}
			if (!TextUtils.isEmpty(addressInfo?.info?.name)) {
				payHolder.receivePerson = addressInfo?.info?.name	//接收人姓名
			}
			if (!TextUtils.isEmpty(addressInfo?.info?.phone)) {
				payHolder.receivePhone = addressInfo?.info?.phone	//接收人手机号
			}
			payHolder.receiveAddressText = getReceiveAddressTextValue(addressInfo)	//接收人完整地址文本
			payHolder.isShowPaperBook = true
			if (!TextUtils.isEmpty(usedMixedCommodityInfo?.info?.name)) {
				payHolder.goodsName = usedMixedCommodityInfo?.info?.name	//商品名
			}
			if (!TextUtils.isEmpty(usedMixedCommodityInfo?.info?.price)) {
				payHolder.goodsPrice = usedMixedCommodityInfo?.info?.price	//价格
			}
			if (!TextUtils.isEmpty(usedMixedCommodityInfo?.info?.ori_price)) {
				payHolder.goodsOriPrice = usedMixedCommodityInfo?.info?.ori_price	//原价
			}
			if (!TextUtils.isEmpty(usedMixedCommodityInfo?.info?.icon)) {
				payHolder.goodsCoverImage = usedMixedCommodityInfo?.info?.icon
			}
			//提供纸质书时使用纸质书信息数据
			if (!TextUtils.isEmpty(usedMixedCommodityInfo?.info?.goods_info?.pro_name)) {
				payHolder.paperBookName = usedMixedCommodityInfo?.info?.goods_info?.pro_name	//纸质书名
			}
			if (!TextUtils.isEmpty(usedMixedCommodityInfo?.info?.goods_info?.id)) {
				payHolder.paperBookId = usedMixedCommodityInfo?.info?.goods_info?.id	//纸质书id
			}
			// The cover list is copied only when it holds at least one image.
			if (usedMixedCommodityInfo?.info?.goods_info?.pro_union_icon?.isNotEmpty() == true) {
				payHolder.paperBookImages = usedMixedCommodityInfo?.info?.goods_info?.pro_union_icon	//纸质书封面列表
			}
			//加载优惠券
			if (!TextUtils.isEmpty(bestDiscountCouponInfo?.info?.id) && !TextUtils.isEmpty(bestDiscountCouponInfo?.info?.discount)) {
				parameters["user_coupon_id"] = bestDiscountCouponInfo?.info?.id
				if (!TextUtils.isEmpty(usedMixedCommodityInfo?.info?.price)) {
					payHolder.price = getDiscountValue(usedMixedCommodityInfo?.info?.price, bestDiscountCouponInfo?.info?.discount)
				}
			}
			else if (!TextUtils.isEmpty(usedMixedCommodityInfo?.info?.price)) {
				payHolder.price = usedMixedCommodityInfo?.info?.price
			}
			payHolder.parameters = parameters
			val bundle = Bundle()
			// The receiving page reads the holder under this key, so both sides must use the same
			// string, and PayHolder must stay Serializable.
			bundle.putSerializable("payParametersInfo", payHolder)
			RouteUtils.navigation("/needLogin/payViewPaperBook", this, bundle, false)
		}
	}

	//获取接受人所填地址完整地址信息文本
	private fun getReceiveAddressTextValue(addressInfo: AddressInfoDefault?): String? {
		// A non-empty complete_addr always wins. Otherwise province, city, area and street are
		// joined with no separator, and missing parts are skipped. With no address at all the
		// result is "".
		return if (!TextUtils.isEmpty(addressInfo?.info?.complete_addr)) {
			addressInfo?.info?.complete_addr
		} else {	//组装地址
			var result = ""
			if (!TextUtils.isEmpty(addressInfo?.info?.prov)) {//省
				result += addressInfo?.info?.prov
			}
			if (!TextUtils.isEmpty(addressInfo?.info?.city)) {//市
				result += addressInfo?.info?.city
			}
			if (!TextUtils.isEmpty(addressInfo?.info?.area)) {//区/县
				result += addressInfo?.info?.area
			}
			if (!TextUtils.isEmpty(addressInfo?.info?.addr)) {//街道
				result += addressInfo?.info?.addr
			}
			result
		}
	}
}
