/*
 * Shows one credits-mall item together with a delivery address, lets the user change the address,
 * and starts the purchase through one of three payment routes. getIntentData fills usedCreditsMall
 * and usedAddressInfo from intent extras, and initView renders both through setAddressInfo and
 * setGoodsInfo. The submit button runs checkSubmitInfo, which leads to checkPayWay. checkPayWay
 * either requests a points-only exchange directly through PayViewModel or hands a PayHolder to the
 * shared pay page. Address choices and pay-page results come back only as EventBus messages
 * handled in onMessageEvent. A completed purchase always posts a success event, opens the success
 * page and finishes this page.
 */
package com.fenbevex.accountsmodule.creditsmall.buy

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.fenbevex.accountsmodule.databinding.ActivityBuyCreditmallGoodsBinding
import com.fenbevex.baselibmodule.base.BaseLibActivity
import com.fenbevex.baselibmodule.javabeen.addrinfo.AddressInfoListItem
import com.fenbevex.baselibmodule.javabeen.creditsmall.CreditsMallListItem
import com.fenbevex.baselibmodule.javabeen.pay.PayHolder
import com.fenbevex.baselibmodule.pay.PayViewModel
import com.fenbevex.baselibmodule.pay.creditsmall.CreditsMallViewModel
import com.fenbevex.baselibmodule.utils.arouter.RouteUtils
import com.fenbevex.baselibmodule.utils.clicklistener.OnMultiClickListener
import com.fenbevex.baselibmodule.utils.eventbus.EventBusMsg
import com.fenbevex.baselibmodule.utils.image.imageloader.ImageLoaderUtils
import com.fenbevex.baselibmodule.utils.qmui.BaseLibStatusBarHelperUtils
import com.fenbevex.baselibmodule.utils.toast.ToastUtils
import java.util.HashMap
import org.greenrobot.eventbus.EventBus

/**
 * 积分商城 : 商品详情页
 * 确认订单 确认下单
 *
 */
class BuyCreditMallGoodsPage : BaseLibActivity() {

    /**
     * Created in onCreate. Every later access uses safe calls, so any view update made before
     * setContentView does nothing instead of crashing.
     */
    private var mDataBinding: ActivityBuyCreditmallGoodsBinding? = null
    /**
     * Built directly with AndroidViewModelFactory.create rather than through
     * ViewModelProvider(this), so the instance is not kept in this activity's ViewModelStore. A
     * fresh one is made on every onCreate.
     */
    private var payViewModel: PayViewModel? = null
    private var creditsMallViewModel: CreditsMallViewModel? = null

    /**
     * Binding and view models must exist before initView, because initView and the price renderers
     * read mDataBinding. The bus is registered before the user can leave for the address or pay
     * pages, so their results reach onMessageEvent.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDataBinding = DataBindingUtil.setContentView(
            this,
            com.fenbevex.accountsmodule.R.layout.activity_buy_creditmall_goods
        )
        BaseLibStatusBarHelperUtils.setStatusBarLightMode(this)
        // Created through the same factory call as payViewModel, so it is also not stored in the
        // activity's ViewModelStore.
        creditsMallViewModel =
            ViewModelProvider.AndroidViewModelFactory(application)
                .create(CreditsMallViewModel::class.java)
        payViewModel = ViewModelProvider.AndroidViewModelFactory(application)
            .create(PayViewModel::class.java)
        // Paired with unregisterEventBus in onDestroy. Address selection and external payment
        // results arrive only through this subscription.
        registerEventBus()

        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering here stops bus messages from reaching a destroyed page. It also releases
        // the bus's reference to this activity.
        unregisterEventBus()
    }

    /**
     * Reads getIntent() rather than the intent parameter. Each extra sits in its own try, so a
     * failed cast of one leaves the other field untouched. A missing extra leaves its field null,
     * which later shows the add-address prompt or empty goods text.
     */
    override fun getIntentData(intent: Intent?) {
        super.getIntentData(intent)
        try {
            if (getIntent()?.getSerializableExtra("KEY_DATA_CONTENT_GOODS") != null) {
                // The cast targets a nullable type. A wrong extra type throws ClassCastException,
                // which is caught and printed, and usedCreditsMall stays null.
                usedCreditsMall =
                    getIntent()?.getSerializableExtra("KEY_DATA_CONTENT_GOODS") as CreditsMallListItem?
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            if (getIntent()?.getSerializableExtra("KEY_DATA_CONTENT_ADDRESS") != null) {
                usedAddressInfo =
                    getIntent()?.getSerializableExtra("KEY_DATA_CONTENT_ADDRESS") as AddressInfoListItem?
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //初始化控件
    private fun initView() {
        // The back arrow and centre title come from the shared title bar included from the base
        // library layout. Back simply finishes, with no result set.
        findViewById<AppCompatImageView>(com.fenbevex.baselibmodule.R.id.titleBackImageView)?.setOnClickListener {
            finish()
        }

        val titleTextView = findViewById<AppCompatTextView>(com.fenbevex.baselibmodule.R.id.titleCenterTextView)
        titleTextView?.setText("商品详情")


        // Both layouts open the same chooser. setAddressInfo keeps exactly one of them visible, so
        // the user always has one tappable entry.
        mDataBinding?.addAddressLayout?.setOnClickListener {
            chooseAddress()
        }

        mDataBinding?.addressLayout?.setOnClickListener {
            chooseAddress()
        }

        // Every submit tap goes through checkSubmitInfo. A payment only starts once both ids are
        // present.
        mDataBinding?.submitTextView?.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                checkSubmitInfo()
            }
        })

        // Passing false shows the intent address without reassigning usedAddressInfo, which
        // already holds it. A null address here shows the add-address prompt and the lighter
        // submit background.
        setAddressInfo(usedAddressInfo, false)
        setGoodsInfo()
    }

    /**
     * The chosen address does not come back as an activity result. This page only receives it as
     * an EventBus message keyed KEY_DATA_CONTENT_ADDRESS_KEY, handled by judgeAddressInfo.
     */
    private fun chooseAddress() {
        val bundle = Bundle()
        bundle.putBoolean("KEY_DATA_CONTENT_CHOOSE_ADDRESS", true)
        //前往地址列表界面选择地址
        RouteUtils.navigation(
            "/needLoginCreditsMall/addressInfoListPage",
            this,
            bundle,
            false
        )
    }

    /**
     * Only a missing address id produces a toast. A missing goods id returns silently, so nothing
     * visible happens when the intent carried no goods.
     */
    private fun checkSubmitInfo() {
        if (TextUtils.isEmpty(usedAddressInfo?.id)) {
            ToastUtils.show(this, "请选择收货地址！")
            return
        }
        if (TextUtils.isEmpty(usedAddressInfo?.id)) {
            return
        }
        if (TextUtils.isEmpty(usedCreditsMall?.id)) {
            return
        }

        // checkPayWay repeats the same id guards before choosing a route.
        checkPayWay()
    }

    //跳转到支付页去支付
    private fun checkPayWay() {

        if (TextUtils.isEmpty(usedAddressInfo?.id)) {
            return
        }

        if (TextUtils.isEmpty(usedCreditsMall?.id)) {
            return
        }

        // mix_pay_sta equal to "1" takes priority over both prices. For example, mix_pay_sta "1",
        // pro_price "100", pro_money "9.9" goes to the mixed route with "9.9" as the price. The
        // same item with mix_pay_sta "0" goes to points-only. pro_price "0", "" or non-numeric
        // falls through to the WeChat route with pro_money.
        if ("1" == usedCreditsMall?.mix_pay_sta) {
            //混合支付
            makePayInfoMixedPoints(
                usedAddressInfo?.id,
                usedCreditsMall?.id,
                usedCreditsMall?.pro_money,//支付金额
            )
        } else {
            // A positive, parseable pro_price picks the points-only route, even when pro_money is
            // also positive and mix_pay_sta is not "1".
            if (isPayIntegral(usedCreditsMall?.pro_price)) {
                //积分支付
                payOnlyIntegral(
                    usedAddressInfo?.id,
                    usedCreditsMall?.id,
                    usedCreditsMall?.pro_price,//商品所需积分
                )
            } else {
                //微信支付
                makePayInfoSingle(
                    usedAddressInfo?.id,
                    usedCreditsMall?.id,
                    usedCreditsMall?.pro_money,//支付金额
                )
            }
        }
    }


    //支付:积分支付
    private fun payOnlyIntegral(addressId: String?, goodsId: String?, integralValue: String?) {
        // Points-only payment is requested directly from the server through PayViewModel, without
        // opening the shared pay page. The result is handled in the observer below.
        if (TextUtils.isEmpty(addressId)) {
            return
        }
        if (TextUtils.isEmpty(goodsId)) {
            return
        }
        //支付参数
        val parameters: HashMap<String, String?> = HashMap()
        // Only this route adds a merch entry. The WeChat and mixed routes leave it out of their
        // parameter maps.
        parameters["type"] = "mall_goods"//支付类型（固定mall_goods）
        parameters["pay_type"] = "acc_points"//支付方式
        parameters["goods_id"] = goodsId//商品id
        parameters["address_id"] = addressId//快递地址ID
        parameters["goods_num"] = "1"//购买数量
        parameters["merch"] = "points_wx_wechat"//商家固定

        // The dialog is shown before the request and dismissed as soon as the observer receives
        // any result.
        showProgressDialog()

        // The returned value is observed with this activity as lifecycle owner. The callback
        // therefore runs only while the page is at least started, and stops after destroy.
        val immediatePayResultInfo = payViewModel?.getImmediatePayResultInfo(parameters)
        immediatePayResultInfo?.observe(this) {
            dismissProgressDialog()
            // Once the page is finishing, no toast, success event or navigation is produced for a
            // late result.
            if (isFinishing) {
                return@observe
            }
            dismissProgressDialog()
            var errorMsg: String? = ""
            // Success posts the same event as the pay-page path in onMessageEvent. It opens the
            // success page before calling finish, so the launch happens from a still-live
            // activity.
            if ("000000" == it?.code) {
                //积分兑换成功
                val msg = EventBusMsg("KEY_BUY_CREDIT_MALL_GOODS_SUCCEED")
                EventBus.getDefault().post(msg)
                //前往购买成功页
                checkIsPaperBook()
                finish()
            } else if ("-000002" == it?.errorCodeLocal) {
                errorMsg = "服务器开小差了,请稍后再试！"
                ToastUtils.show(this, errorMsg)
            } else {
                errorMsg = it?.msg
                ToastUtils.show(this, errorMsg)
            }
        }
    }

    //支付:微信支付
    private fun makePayInfoSingle(addressId: String?, goodsId: String?, payMoney: String?) {
        if (TextUtils.isEmpty(addressId)) {
            return
        }
        if (TextUtils.isEmpty(goodsId)) {
            return
        }
        //支付参数
        val parameters: HashMap<String, String?> = HashMap()
        parameters["type"] = "mall_goods"//支付类型（固定mall_goods）
        parameters["pay_type"] = "wx_app"//支付方式
        parameters["goods_id"] = goodsId//商品id
        parameters["address_id"] = addressId//快递地址ID
        parameters["goods_num"] = "1"//购买数量

        val payParametersInfo = PayHolder()
        payParametersInfo.payId = goodsId//商品id
        payParametersInfo.price = payMoney
        // This string must equal the one compared in onMessageEvent. If they differ, a finished
        // payment never triggers the success page.
        payParametersInfo.payFrom = "KEY_PAY_FROM_BUYCREDITMALL"
        payParametersInfo.parameters = parameters
        //前往支付
        val bundle = Bundle()
        bundle.putSerializable("payParametersInfo", payParametersInfo)
        RouteUtils.navigation("/needLogin/payView", this, bundle, false)
    }


    //支付:混合支付(积分+金额)
    private fun makePayInfoMixedPoints(addressId: String?, goodsId: String?, payMoney: String?) {
        if (TextUtils.isEmpty(addressId)) {
            return
        }
        if (TextUtils.isEmpty(goodsId)) {
            return
        }
        //支付参数
        val parameters: HashMap<String, String?> = HashMap()
        parameters["type"] = "mall_goods"//支付类型（固定mall_goods）
        parameters["pay_type"] = "points_wx_wechat"//支付方式：积分+微信支付
        parameters["goods_id"] = goodsId//商品id
        parameters["address_id"] = addressId//快递地址ID
        parameters["goods_num"] = "1"//购买数量

        val payParametersInfo = PayHolder()
        payParametersInfo.payId = goodsId//商品id
        payParametersInfo.price = payMoney
        payParametersInfo.payFrom = "KEY_PAY_FROM_BUYCREDITMALL"
        payParametersInfo.parameters = parameters
        //前往支付
        val bundle = Bundle()
        bundle.putSerializable("payParametersInfo", payParametersInfo)
        // Extra string flag read by the pay page, present only on the mixed route.
        bundle.putString("payParametersInfoMallPoints", "1")
        RouteUtils.navigation("/needLogin/payView", this, bundle, false)
    }


    /**
     * Returns true only for a non-empty string that parses as a float above zero. Examples: null
     * or "" returns false; "0" and "-5" return false; "0.01" returns true; "abc" throws
     * NumberFormatException, which is swallowed, so it returns false. The !! cannot fail, because
     * the empty check already rejects null.
     */
    private fun isPayIntegral(pro_price: String?): Boolean {
        try {
            if (TextUtils.isEmpty(pro_price)) {
                return false
            }
            if (pro_price?.toFloat()!! > 0f) {
                return true
            }
        } catch (e: Exception) {
        }
        return false
    }

    /**
     * Address used for submission. It is set from the intent or by setAddressInfo, and the latter
     * only when called with isOperating true and a non-empty id.
     */
    private var usedAddressInfo: AddressInfoListItem? = null

    //设置地址信息
    private fun setAddressInfo(inputAddressInfo: AddressInfoListItem?, isOperating: Boolean) {
        // Only user-picked addresses with an id replace the stored one. An address without an id
        // never clears an earlier valid choice.
        if (isOperating && !TextUtils.isEmpty(inputAddressInfo?.id)) {
            usedAddressInfo = inputAddressInfo
        }

        // Null or an empty id shows the add-address prompt. A non-empty id shows the filled
        // address layout.
        if (inputAddressInfo == null) {
            mDataBinding?.addAddressLayout?.visibility = View.VISIBLE
            mDataBinding?.addressLayout?.visibility = View.GONE
        } else {
            if (!TextUtils.isEmpty(inputAddressInfo.id)) {
                mDataBinding?.addAddressLayout?.visibility = View.GONE
                mDataBinding?.addressLayout?.visibility = View.VISIBLE
            } else {
                mDataBinding?.addAddressLayout?.visibility = View.VISIBLE
                mDataBinding?.addressLayout?.visibility = View.GONE
            }
        }

        // The submit background is keyed off the visibility set just above, so these steps must
        // stay in this order. The prompt-visible case gets one drawable and the address-visible
        // case the other.
        if (mDataBinding?.addAddressLayout?.visibility == View.VISIBLE) {
            mDataBinding?.submitTextView?.background = ContextCompat.getDrawable(
                this,
                com.fenbevex.baseresmodule.R.drawable.shape_corner_20_bluec2daff
            )
        } else {
            mDataBinding?.submitTextView?.background = ContextCompat.getDrawable(
                this,
                com.fenbevex.baseresmodule.R.drawable.shape_corner_20_blue478eff
            )
        }

        // Text fields are filled from the input even when its layout is hidden. Missing values
        // become empty strings rather than "null".
        mDataBinding?.nameTextView?.text =
            if (!TextUtils.isEmpty(inputAddressInfo?.name)) inputAddressInfo?.name else ""
        mDataBinding?.phoneTextView?.text =
            if (!TextUtils.isEmpty(inputAddressInfo?.phone)) inputAddressInfo?.phone else ""
        mDataBinding?.completeAddressTextView?.text =
            if (!TextUtils.isEmpty(inputAddressInfo?.complete_addr)) inputAddressInfo?.complete_addr else ""

        // The default tag appears only when is_def is exactly "1". Null or any other value hides
        // it.
        if ("1" == inputAddressInfo?.is_def) {
            mDataBinding?.defaultTagTextView?.visibility = View.VISIBLE
        } else {
            mDataBinding?.defaultTagTextView?.visibility = View.GONE
        }

    }

    //商品信息
    private var usedCreditsMall: CreditsMallListItem? = null

    //设置商品信息
    private fun setGoodsInfo() {

        // Each price renderer runs in its own try, so an exception in one still lets the others
        // and the rest of setGoodsInfo run.
        try {
            setShowPrice1(usedCreditsMall)
        } catch (e: Exception) {
        }

        try {
            setShowPrice2(usedCreditsMall)
        } catch (e: Exception) {
        }

        try {
            setShowPrice3(usedCreditsMall)
        } catch (e: Exception) {
        }

        // The express row is hidden entirely when the express text is empty, not just blanked.
        if (!TextUtils.isEmpty(usedCreditsMall?.express)) {
            mDataBinding?.expressLayout?.visibility = View.VISIBLE
            mDataBinding?.expressTextView?.text = "${usedCreditsMall?.express}"
        } else {
            mDataBinding?.expressLayout?.visibility = View.GONE
            mDataBinding?.expressTextView?.text = ""
        }

        if (!TextUtils.isEmpty(usedCreditsMall?.pro_name)) {
            mDataBinding?.goodsNameTextView?.text = "${usedCreditsMall?.pro_name}"
        } else {
            mDataBinding?.goodsNameTextView?.text = ""
        }

        if (!TextUtils.isEmpty(usedCreditsMall?.place)) {
            mDataBinding?.placeTextView?.text = "${usedCreditsMall?.place}"
        } else {
            mDataBinding?.placeTextView?.text = ""
        }

        //商品图片
        val requestOptions: RequestOptions = RequestOptions()
            .placeholder(com.fenbevex.baseresmodule.R.drawable.shape_corner_5_grayf2f2f2)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .error(com.fenbevex.baseresmodule.R.drawable.shape_corner_5_grayf2f2f2)
        // A null or empty image list loads the placeholder drawable through the same options.
        // Otherwise only the first URL is shown.
        if (mDataBinding?.goodsImageView != null) {
            if (usedCreditsMall?.pro_images.isNullOrEmpty()) {
                ImageLoaderUtils.loadImageDrawable(
                    ContextCompat.getDrawable(
                        this@BuyCreditMallGoodsPage,
                        com.fenbevex.baseresmodule.R.drawable.shape_corner_5_grayf2f2f2
                    ),
                    requestOptions,
                    this@BuyCreditMallGoodsPage,
                    mDataBinding?.goodsImageView
                )
            } else {
                if (usedCreditsMall?.pro_images?.size!! > 0) {
                    // Only the first image of pro_images is displayed. Any further images are
                    // ignored here.
                    val proImageUrl = usedCreditsMall?.pro_images?.get(0)
                    ImageLoaderUtils.loadImage(
                        proImageUrl,
                        requestOptions,
                        this@BuyCreditMallGoodsPage,
                        mDataBinding?.goodsImageView
                    )
                } else {
                    ImageLoaderUtils.loadImageDrawable(
                        ContextCompat.getDrawable(
                            this@BuyCreditMallGoodsPage,
                            com.fenbevex.baseresmodule.R.drawable.shape_corner_5_grayf2f2f2
                        ),
                        requestOptions,
                        this@BuyCreditMallGoodsPage,
                        mDataBinding?.goodsImageView
                    )
                }
            }
        }
    }


    //设置商品价格显示
    private fun setShowPrice1(goodsInfo: CreditsMallListItem?) {
        // Three layouts depend on which prices are positive per isOverZeroFloat: points plus
        // money, points only, or money only. When neither is positive the text becomes "". The
        // points icon is visible only when pro_price is positive.
        if (isOverZeroFloat(goodsInfo?.pro_price)) {
            mDataBinding?.leftCreditsImageView1?.visibility = View.VISIBLE

            val strBuilder = SpannableStringBuilder()

            if (isOverZeroFloat(goodsInfo?.pro_money)) {
                // Prices are shown exactly as received, so "9.90" stays "9.90". The money part
                // gets a leading "+" only in the combined layout.
                val priceCredits = "${goodsInfo?.pro_price}"
                val priceMoney = "+${goodsInfo?.pro_money}"
                val blank = "  "
                val integral = " 积分"
                val integral2 = " 元"

                //设置积分字符串
                strBuilder.append(priceCredits).append(integral)

                //设置人民币字符串
                strBuilder.append(blank).append(priceMoney).append(integral2)

                //需要加载上下文环境 context
                val context = this@BuyCreditMallGoodsPage

                //设置积分样式
                var start = 0
                // Span ranges are computed from the appended pieces, so they must follow the
                // append order. For pro_price "100" and pro_money "9.9", the text "100 积分  +9.9 元"
                // has 14 chars. Points get [0,3) at 24dp bold orange and " 积分" gets [3,6) at 12dp;
                // "  +9.9" gets [6,12) at 24dp bold red, and " 元" gets [12,14) at 12dp.
                var end = priceCredits.length
                // The true flag makes the size density-independent, so 24 means 24dp rather than
                // 24px. INCLUSIVE_EXCLUSIVE has no effect here because the builder is not edited
                // afterwards.
                strBuilder.setSpan(AbsoluteSizeSpan(24, true), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                strBuilder.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                strBuilder.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, com.fenbevex.baseresmodule.R.color.orangeColourFF9E00)),
                    start,
                    end,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )

                start = end
                end += integral.length
                strBuilder.setSpan(AbsoluteSizeSpan(12, true), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                strBuilder.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, com.fenbevex.baseresmodule.R.color.orangeColourFF9E00)),
                    start,
                    end,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )

                //金额样式包含前面的空格
                start = end
                // The two-space separator is included in the large bold red span, so the gap is
                // sized like the money digits.
                end += blank.length + priceMoney.length
                strBuilder.setSpan(AbsoluteSizeSpan(24, true), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                strBuilder.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                strBuilder.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, com.fenbevex.baseresmodule.R.color.redColorFF4B4D)),
                    start,
                    end,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )

                start = end
                end += integral2.length
                strBuilder.setSpan(AbsoluteSizeSpan(12, true), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                strBuilder.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, com.fenbevex.baseresmodule.R.color.redColorFF4B4D)),
                    start,
                    end,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            } else {
                //只有积分
                val priceCredits = "${goodsInfo?.pro_price}"
                val integral = " 积分"

                strBuilder.append(priceCredits).append(integral)

                //需要加载上下文环境 context
                val context = this@BuyCreditMallGoodsPage

                //设置积分样式
                var start = 0
                // Points-only layout: for pro_price "100", "100" takes [0,3) at 24dp bold orange
                // and " 积分" takes [3,6) at 12dp orange.
                var end = priceCredits.length
                strBuilder.setSpan(AbsoluteSizeSpan(24, true), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                strBuilder.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                strBuilder.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, com.fenbevex.baseresmodule.R.color.orangeColourFF9E00)),
                    start,
                    end,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )

                start = end
                end += integral.length
                strBuilder.setSpan(AbsoluteSizeSpan(12, true), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                strBuilder.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, com.fenbevex.baseresmodule.R.color.orangeColourFF9E00)),
                    start,
                    end,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
            mDataBinding?.proPriceTextView?.setText(strBuilder)

        } else {
            // No positive points price means money only. The points icon is hidden even when the
            // money text is also empty.
            mDataBinding?.leftCreditsImageView1?.visibility = View.GONE
            //只有人民币
            if (isOverZeroFloat(goodsInfo?.pro_money)) {
                val strBuilder = SpannableStringBuilder()

                val priceMoney = "${goodsInfo?.pro_money}"
                val integral = " 元"
                strBuilder.append(priceMoney).append(integral)

                //需要加载上下文环境 context
                val context = this@BuyCreditMallGoodsPage

                //设置数字样式
                var start = 0
                // Money-only layout: for pro_money "9.9", "9.9" takes [0,3) at 24dp bold red and "
                // 元" takes [3,5) at 12dp red.
                var end = priceMoney.length
                strBuilder.setSpan(AbsoluteSizeSpan(24, true), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                strBuilder.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                strBuilder.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, com.fenbevex.baseresmodule.R.color.redColorFF4B4D)),
                    start,
                    end,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )

                start = end
                end += integral.length
                strBuilder.setSpan(AbsoluteSizeSpan(12, true), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                strBuilder.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, com.fenbevex.baseresmodule.R.color.redColorFF4B4D)),
                    start,
                    end,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )

                mDataBinding?.proPriceTextView?.setText(strBuilder)
            } else {
                // Both prices are missing, zero or unparseable, so the view is cleared to avoid
                // showing a stale value.
                mDataBinding?.proPriceTextView?.setText("")
            }
        }
    }


    //设置商品价格显示
    private fun setShowPrice2(goodsInfo: CreditsMallListItem?) {
        // Same three layouts and span offsets as setShowPrice1, but numbers use 18dp. The result
        // goes to proPriceAllTextView, with leftCreditsImageView2 toggled.
        if (isOverZeroFloat(goodsInfo?.pro_price)) {
            mDataBinding?.leftCreditsImageView2?.visibility = View.VISIBLE

            val strBuilder = SpannableStringBuilder()

            if (isOverZeroFloat(goodsInfo?.pro_money)) {
                val priceCredits = "${goodsInfo?.pro_price}"
                val priceMoney = "+${goodsInfo?.pro_money}"
                val blank = "  "
                val integral = " 积分"
                val integral2 = " 元"

                strBuilder.append(priceCredits).append(integral)

                strBuilder.append(blank).append(priceMoney).append(integral2)

                //需要加载上下文环境 context
                val context = this@BuyCreditMallGoodsPage

                //设置积分样式
                var start = 0
                // The 18dp size applies to the points digits; the " 积分" suffix stays at 12dp as in
                // setShowPrice1.
                var end = priceCredits.length
                strBuilder.setSpan(AbsoluteSizeSpan(18, true), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                strBuilder.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                strBuilder.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, com.fenbevex.baseresmodule.R.color.orangeColourFF9E00)),
                    start,
                    end,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )

                start = end
                end += integral.length
                strBuilder.setSpan(AbsoluteSizeSpan(12, true), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                strBuilder.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, com.fenbevex.baseresmodule.R.color.orangeColourFF9E00)),
                    start,
                    end,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )

                //金额样式包含前面的空格
                start = end
                // As in setShowPrice1, the separator spaces share the money span, here at 18dp
                // bold red.
                end += blank.length + priceMoney.length
                strBuilder.setSpan(AbsoluteSizeSpan(18, true), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                strBuilder.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                strBuilder.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, com.fenbevex.baseresmodule.R.color.redColorFF4B4D)),
                    start,
                    end,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )

                start = end
                end += integral2.length
                strBuilder.setSpan(AbsoluteSizeSpan(12, true), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                strBuilder.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, com.fenbevex.baseresmodule.R.color.redColorFF4B4D)),
                    start,
                    end,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            } else {
                val priceCredits = "${goodsInfo?.pro_price}"
                val integral = " 积分"
                strBuilder.append(priceCredits).append(integral)

                //需要加载上下文环境 context
                val context = this@BuyCreditMallGoodsPage

                //设置积分样式
                var start = 0
                var end = priceCredits.length
                strBuilder.setSpan(AbsoluteSizeSpan(18, true), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                strBuilder.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                strBuilder.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, com.fenbevex.baseresmodule.R.color.orangeColourFF9E00)),
                    start,
                    end,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )

                start = end
                end += integral.length
                strBuilder.setSpan(AbsoluteSizeSpan(12, true), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                strBuilder.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, com.fenbevex.baseresmodule.R.color.orangeColourFF9E00)),
                    start,
                    end,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
            mDataBinding?.proPriceAllTextView?.setText(strBuilder)

        } else {
            // Money-only or empty case for the second price view; its icon is hidden whenever
            // pro_price is not positive.
            mDataBinding?.leftCreditsImageView2?.visibility = View.GONE
            //只有人民币
            if (isOverZeroFloat(goodsInfo?.pro_money)) {
                val strBuilder = SpannableStringBuilder()

                val priceMoney = "${goodsInfo?.pro_money}"
                val integral = " 元"
                strBuilder.append(priceMoney).append(integral)

                //需要加载上下文环境 context
                val context = this@BuyCreditMallGoodsPage

                //设置数字样式
                var start = 0
                var end = priceMoney.length
                strBuilder.setSpan(AbsoluteSizeSpan(18, true), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                strBuilder.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                strBuilder.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, com.fenbevex.baseresmodule.R.color.redColorFF4B4D)),
                    start,
                    end,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )

                start = end
                end += integral.length
                strBuilder.setSpan(AbsoluteSizeSpan(12, true), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                strBuilder.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, com.fenbevex.baseresmodule.R.color.redColorFF4B4D)),
                    start,
                    end,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )

                mDataBinding?.proPriceAllTextView?.setText(strBuilder)
            } else {
                mDataBinding?.proPriceAllTextView?.setText("")
            }
        }
    }

    //设置商品价格显示
    private fun setShowPrice3(goodsInfo: CreditsMallListItem?) {
        // Identical logic and sizes to setShowPrice2, except the text goes to payMoneyTextView and
        // leftCreditsImageView3 is toggled. A change in one price layout must be repeated in all
        // three renderers.
        if (isOverZeroFloat(goodsInfo?.pro_price)) {
            mDataBinding?.leftCreditsImageView3?.visibility = View.VISIBLE

            val strBuilder = SpannableStringBuilder()

            if (isOverZeroFloat(goodsInfo?.pro_money)) {
                val priceCredits = "${goodsInfo?.pro_price}"
                val priceMoney = "+${goodsInfo?.pro_money}"
                val blank = "  "
                val integral = " 积分"
                val integral2 = " 元"

                strBuilder.append(priceCredits).append(integral)

                strBuilder.append(blank).append(priceMoney).append(integral2)

                //需要加载上下文环境 context
                val context = this@BuyCreditMallGoodsPage

                //设置积分样式
                var start = 0
                var end = priceCredits.length
                strBuilder.setSpan(AbsoluteSizeSpan(18, true), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                strBuilder.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                strBuilder.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, com.fenbevex.baseresmodule.R.color.orangeColourFF9E00)),
                    start,
                    end,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )

                start = end
                end += integral.length
                strBuilder.setSpan(AbsoluteSizeSpan(12, true), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                strBuilder.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, com.fenbevex.baseresmodule.R.color.orangeColourFF9E00)),
                    start,
                    end,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )

                //金额样式包含前面的空格
                start = end
                // The separator is styled with the money part, matching the other two renderers.
                end += blank.length + priceMoney.length
                strBuilder.setSpan(AbsoluteSizeSpan(18, true), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                strBuilder.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                strBuilder.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, com.fenbevex.baseresmodule.R.color.redColorFF4B4D)),
                    start,
                    end,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )

                start = end
                end += integral2.length
                strBuilder.setSpan(AbsoluteSizeSpan(12, true), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                strBuilder.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, com.fenbevex.baseresmodule.R.color.redColorFF4B4D)),
                    start,
                    end,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            } else {
                val priceCredits = "${goodsInfo?.pro_price}"
                val integral = " 积分"
                strBuilder.append(priceCredits).append(integral)

                //需要加载上下文环境 context
                val context = this@BuyCreditMallGoodsPage

                //设置积分样式
                var start = 0
                var end = priceCredits.length
                strBuilder.setSpan(AbsoluteSizeSpan(18, true), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                strBuilder.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                strBuilder.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, com.fenbevex.baseresmodule.R.color.orangeColourFF9E00)),
                    start,
                    end,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )

                start = end
                end += integral.length
                strBuilder.setSpan(AbsoluteSizeSpan(12, true), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                strBuilder.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, com.fenbevex.baseresmodule.R.color.orangeColourFF9E00)),
                    start,
                    end,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
            mDataBinding?.payMoneyTextView?.setText(strBuilder)

        } else {
            // Money-only or empty case for the pay-amount view.
            mDataBinding?.leftCreditsImageView3?.visibility = View.GONE
            //只有人民币
            if (isOverZeroFloat(goodsInfo?.pro_money)) {
                val strBuilder = SpannableStringBuilder()

                val priceMoney = "${goodsInfo?.pro_money}"
                val integral = " 元"
                strBuilder.append(priceMoney).append(integral)

                //需要加载上下文环境 context
                val context = this@BuyCreditMallGoodsPage

                //设置数字样式
                var start = 0
                var end = priceMoney.length
                strBuilder.setSpan(AbsoluteSizeSpan(18, true), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                strBuilder.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                strBuilder.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, com.fenbevex.baseresmodule.R.color.redColorFF4B4D)),
                    start,
                    end,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )

                start = end
                end += integral.length
                strBuilder.setSpan(AbsoluteSizeSpan(12, true), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                strBuilder.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, com.fenbevex.baseresmodule.R.color.redColorFF4B4D)),
                    start,
                    end,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )

                mDataBinding?.payMoneyTextView?.setText(strBuilder)
            } else {
                mDataBinding?.payMoneyTextView?.setText("")
            }
        }
    }


    /**
     * Same rule as isPayIntegral, so the displayed points layout matches the points-only route
     * whenever mix_pay_sta is not "1". Null, "", "0", negatives and non-numeric strings all return
     * false.
     */
    private fun isOverZeroFloat(pro_price: String?): Boolean {
        try {
            if (TextUtils.isEmpty(pro_price)) {
                return false
            }
            if (pro_price?.toFloat()!! > 0f) {
                return true
            }
        } catch (e: Exception) {
        }
        return false
    }


    /**
     * EventBus消息监听
     * @param msg
     */
    override fun onMessageEvent(msg: EventBusMsg?) {
        // The two checks below are independent, so one message matching both keys would update the
        // address and also complete the purchase.
        super.onMessageEvent(msg)

        // Messages arriving while the page is finishing are ignored, so a late pay result cannot
        // open the success page twice.
        if (isFinishing) {
            return
        }

        //选择地址成功
        if ("KEY_DATA_CONTENT_ADDRESS_KEY" == msg?.message) {
            judgeAddressInfo(msg)
        }
        // A null payFrom becomes "" and never matches. The local msg declared below shadows the
        // parameter and carries the success event to other subscribers.
        if ("KEY_PAY_FROM_BUYCREDITMALL" == (msg?.payFrom ?: "")) {
            val msg = EventBusMsg("KEY_BUY_CREDIT_MALL_GOODS_SUCCEED")
            EventBus.getDefault().post(msg)
            //前往购买成功页
            checkIsPaperBook()
            // finish runs after the success page is launched, so that page opens from this
            // still-active activity.
            finish()
        }
    }

    private fun checkIsPaperBook() {
        // Opens the purchase success page with no bundle. It is called from both the points-only
        // observer and the pay-page completion message.
        RouteUtils.navigation("/needLoginCreditsMall/buyCreditMallGoodsSucceedPage", this, false)
    }

    /**
     * Only an extra of type AddressInfoListItem is applied. Other types are ignored, and any
     * exception from rendering is swallowed. The address is passed with isOperating true so that a
     * valid id replaces usedAddressInfo.
     */
    private fun judgeAddressInfo(msg: EventBusMsg?) {
        try {
            if (isFinishing) {
                return
            }
            val extra = msg?.extra
            if (extra is AddressInfoListItem) {
                //地址
                val addressInfo = extra
                setAddressInfo(addressInfo, true)
            }
        } catch (e: Exception) {
        }
    }

}
