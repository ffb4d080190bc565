/*
 * The page takes a PayHolder from its intent, loads the payment methods for its type and goods id,
 * and shows them as a single-choice list. Submitting copies the holder's parameters into a string
 * map, sets pay_type to the checked key and branches on that key to the H5 page, Alipay's PayTask
 * or WeChat. Each order response stores its nid, which checkPayState later sends to the server.
 * WeChat results come back as EventBus messages and count only while waitingForWechat is set.
 */
package com.fenbevex.baselibmodule.pay

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.alipay.sdk.app.PayTask
import com.fenbevex.baselibmodule.R
import com.fenbevex.baselibmodule.base.BaseLibActivity
import com.fenbevex.baselibmodule.databinding.ActivityPayviewBinding
import com.fenbevex.baselibmodule.javabeen.pay.PayHolder
import com.fenbevex.baselibmodule.javabeen.pay.config.PaymentConfigItem
import com.fenbevex.baselibmodule.javabeen.pay.status.PayStatusResult
import com.fenbevex.baselibmodule.pay.adapter.PayTypeConfigAdapter
import com.fenbevex.baselibmodule.utils.ConstantValue
import com.fenbevex.baselibmodule.utils.arouter.RouteUtils
import com.fenbevex.baselibmodule.utils.clicklistener.OnMultiClickListener
import com.fenbevex.baselibmodule.utils.eventbus.EventBusMsg
import com.fenbevex.baselibmodule.utils.toast.ToastUtils
import com.fenbevex.baselibmodule.widget.layoutmanager.RecyclerViewLinearlayoutManager
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

/**
 * 支付页面（路由 /needLogin/payView）：显示商品名、价格和可用的支付方式，
 * 用选中的支付方式下单（微信APP、支付宝APP，或者H5支付页），支付返回后查询订单状态，
 * 服务器确认已支付才通知其它页面（PAY_CHECKED_SUCCEED）并关闭
 * <p>
 * The caller passes a [PayHolder] under "payParametersInfo"; its parameters are the order
 * request (type, goods_id, goods_num, pay_type …), pay_type being replaced by the chosen method.
 */
open class PayViewPage : BaseLibActivity() {

    private var mDataBinding: ActivityPayviewBinding? = null
    protected var payViewModel: PayViewModel? = null
    /**
     * Null when the intent lacks a PayHolder extra; submitOrder then refuses with a toast.
     */
    protected var payHolder: PayHolder? = null
    /**
     * Its data is the method list; a checked row is one whose isDefaultX is true, read back by
     * getSelectedPayType.
     */
    private var payTypeConfigAdapter: PayTypeConfigAdapter? = null

    /**
     * The order id of the last order placed here; the payment state is asked for with it.
     */
    protected var nid: String? = ""

    /**
     * Set while WeChat handles a payment, so its result event is matched to this page.
     */
    private var waitingForWechat = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered first so WeChat and H5 results reach onMessageEvent; onDestroy unregisters
        // it.
        registerEventBus()
        // Built straight from AndroidViewModelFactory.create, not through ViewModelProvider.get,
        // so each onCreate makes a new instance.
        payViewModel = ViewModelProvider.AndroidViewModelFactory(application).create(PayViewModel::class.java)
        // Order matters: payHolder must be read before setPageContentView shows its name and price
        // and before getPaymentConfig reads its parameters, and the adapter must exist before the
        // config result calls setList.
        readPayHolder()
        setPageContentView()
        initPayTypeList(findViewById(R.id.payTypeRecyclerView))
        getPaymentConfig()
    }

    protected fun readPayHolder() {
        // as? yields null instead of throwing when the extra is missing or of another type.
        payHolder = intent?.getSerializableExtra("payParametersInfo") as? PayHolder
    }

    /**
     * Sets the page's layout and fills in the goods shown.
     */
    protected open fun setPageContentView() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_payview)
        mDataBinding?.finishImageView?.setOnClickListener { finish() }
        setAppCompatTextViewTextValue(mDataBinding?.showNameTextView, payHolder?.name)
        setAppCompatTextViewTextValue(mDataBinding?.priceTextView, payHolder?.price, "0")
        mDataBinding?.submitButton?.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                submitOrder()
            }
        })
    }

    protected fun initPayTypeList(recyclerView: RecyclerView?) {
        payTypeConfigAdapter = PayTypeConfigAdapter(this)
        payTypeConfigAdapter?.setOnItemClickCallBack { listItem, _ ->
            // One method is checked at a time: the tapped row.
            payTypeConfigAdapter?.data?.forEach { it?.setDefaultX(it == listItem) }
            // A whole-list refresh, since unchecking the old row and checking the new one change
            // two rows.
            payTypeConfigAdapter?.notifyDataSetChanged()
        }
        recyclerView?.layoutManager = RecyclerViewLinearlayoutManager(this)
        recyclerView?.adapter = payTypeConfigAdapter
    }

    /**
     * 获取可用的支付方式
     */
    private fun getPaymentConfig() {
        // The type parameter as text, or an empty string when the holder, its parameters or the
        // key is missing.
        val type = payHolder?.parameters?.get("type")?.toString() ?: ""
        // goods_id from parameters wins; payId is the fallback, then an empty string.
        val goodsId = payHolder?.parameters?.get("goods_id")?.toString() ?: payHolder?.payId ?: ""
        showProgressDialog()
        payViewModel?.getPaymentConfigResult(type, goodsId)?.observe(this, Observer { result ->
            if (isFinishing) {
                // A result that arrives after finish is dropped without touching the dialog or
                // views.
                return@Observer
            }
            dismissProgressDialog()
            val list = result?.info?.android
            // Example: code "000000" with an empty android list falls through to the later
            // branches, so only the server message (if any) is shown and the list stays empty.
            if ("000000" == result?.code && !list.isNullOrEmpty()) {
                // With no method marked as default, the first one is checked.
                if (list.none { it?.isDefaultX == true }) {
                    list[0]?.setDefaultX(true)
                }
                // The list is set only on this branch, so after a failed load the adapter stays
                // empty and getSelectedPayType falls back to the caller's pay_type.
                payTypeConfigAdapter?.setList(list)
            } else if ("-000002" == result?.errorCodeLocal) {
                ToastUtils.show(this, "服务器开小差了,请稍后再试！")
            } else if (!TextUtils.isEmpty(result?.msg)) {
                ToastUtils.show(this, result?.msg)
            }
        })
    }

    /**
     * The checked method's key, or the caller's pay_type when no method list came back.
     */
    private fun getSelectedPayType(): String? {
        // If the server marked several rows default and none was tapped, the first of them wins.
        val checked: PaymentConfigItem? = payTypeConfigAdapter?.data?.firstOrNull { it?.isDefaultX == true }
        // Example: with no list loaded, data is empty, checked is null and the caller's pay_type,
        // if any, is used.
        return if (checked != null && !TextUtils.isEmpty(checked.key)) checked.key else payHolder?.parameters?.get("pay_type")?.toString()
    }

    /**
     * Whether the order can be placed now (the paper book page needs an address first).
     */
    protected open fun checkCanSubmit(): Boolean = true

    /**
     * 下单：按选中的支付方式请求订单，再调起对应的支付
     */
    protected fun submitOrder() {
        // Copied to a local val so the null check smart-casts it for the rest of the method.
        val holder = payHolder
        if (holder == null || holder.parameters.isNullOrEmpty()) {
            ToastUtils.show(this, "订单信息有误")
            return
        }
        // An open hook: a subclass returning false stops the order with no toast from this class.
        if (!checkCanSubmit()) {
            return
        }
        val payType = getSelectedPayType()
        if (TextUtils.isEmpty(payType)) {
            ToastUtils.show(this, "请选择支付方式")
            return
        }
        // A fresh map, so the holder's own parameters are left as they were when pay_type is
        // overwritten; entries with a null key or value are dropped and the rest become strings
        // through toString.
        val parameters = HashMap<String, String>()
        holder.parameters?.forEach { (key, value) ->
            if (key != null && value != null) {
                parameters[key] = value.toString()
            }
        }
        // The !! holds because isEmpty returned false above, which also rules out null.
        parameters["pay_type"] = payType!!
        // Checked in this order, so a key containing both "h5" and "ali" goes to the H5 page, and
        // any key with neither substring takes the WeChat branch.
        when {
            payType.contains("h5") -> payWithH5(parameters, payType)
            payType.contains("ali") -> payWithAlipay(parameters)
            else -> payWithWechat(parameters)
        }
    }

    private fun payWithWechat(parameters: HashMap<String, String>) {
        showProgressDialog()
        payViewModel?.getWechatAppOrderInfo(parameters)?.observe(this, Observer { result ->
            if (isFinishing) {
                return@Observer
            }
            dismissProgressDialog()
            // A missing pay_info counts as a failure even with code "000000".
            if ("000000" != result?.code || result.info?.pay_info == null) {
                showOrderError(result?.errorCodeLocal, result?.msg)
                return@Observer
            }
            // Stored before WeChat is launched, so checkPayState has the order id when the result
            // event comes back.
            nid = result.info?.nid
            val payInfo = result.info?.pay_info
            // 微信开放平台创建APP时申请得到的appID
            val msgApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
            msgApi?.registerApp("YOUR_WECHAT_APP_ID")
            // Every signed field comes from the server's pay_info; nothing is computed on the
            // device.
            val request = PayReq()
            request.appId = payInfo?.appId
            request.partnerId = payInfo?.partnerid
            request.prepayId = payInfo?.prepay_id
            request.packageValue = payInfo?.packageX
            request.nonceStr = payInfo?.nonceStr
            request.timeStamp = payInfo?.timeStamp
            request.sign = payInfo?.paySign
            // sendReq is false when WeChat is missing or can't take the request; the order then
            // stays unpaid.
            if (msgApi?.isWXAppInstalled == true && msgApi.sendReq(request)) {
                // Only now does the page wait, so a WeChat event that arrives while no payment was
                // launched from here is ignored.
                waitingForWechat = true
            } else {
                ToastUtils.show(this, "请先安装微信客户端")
            }
        })
    }

    private fun payWithAlipay(parameters: HashMap<String, String>) {
        showProgressDialog()
        payViewModel?.getAlipayOrderInfo(parameters)?.observe(this, Observer { result ->
            if (isFinishing) {
                return@Observer
            }
            dismissProgressDialog()
            // TextUtils.isEmpty treats both a null and an empty pay_info as a failure.
            if ("000000" != result?.code || TextUtils.isEmpty(result.info?.pay_info)) {
                showOrderError(result?.errorCodeLocal, result?.msg)
                return@Observer
            }
            // Kept for checkPayState, which runs once payV2 returns.
            nid = result.info?.nid
            val orderInfo = result.info?.pay_info
            // PayTask blocks until Alipay returns, so it runs off the main thread; the server is
            // asked for the payment state afterwards whatever Alipay reported.
            val payTask = PayTask(this)
            // The map payV2 returns is not read; a null result is replaced by an empty map because
            // RxJava 3 rejects null from fromCallable.
            Observable.fromCallable { payTask.payV2(orderInfo, true) ?: HashMap<String, String>() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ checkPayState() }, { checkPayState() })
        })
    }

    private fun payWithH5(parameters: HashMap<String, String>, payType: String) {
        showProgressDialog()
        // Any key containing "h5" orders through getWechatH5OrderInfo.
        payViewModel?.getWechatH5OrderInfo(parameters)?.observe(this, Observer { result ->
            if (isFinishing) {
                return@Observer
            }
            dismissProgressDialog()
            if ("000000" != result?.code || TextUtils.isEmpty(result.info?.pay_url)) {
                showOrderError(result?.errorCodeLocal, result?.msg)
                return@Observer
            }
            // Stored like the other paths, though this page does not run a state check after
            // opening the H5 page.
            nid = result.info?.nid
            val bundle = Bundle()
            bundle.putString("keypayurl", result.info?.pay_url)
            bundle.putString("keypayid", result.info?.nid)
            bundle.putString("keypayurlreferer", result.info?.referer)
            bundle.putString("keyselectedpaytype", payType)
            // == true turns a missing holder or a null flag into false.
            bundle.putBoolean("KEY_IS_PAPER_BOOK", payHolder?.isShowPaperBook == true)
            bundle.putBoolean("KEY_IS_SHOW_PAPER_BOOK_RESULT", payHolder?.isShowPaperBookResult == true)
            // The page stays open underneath; it closes through notifyPaySucceed when
            // H5_PAY_SUCCEED reaches onMessageEvent, or when the user leaves.
            RouteUtils.navigation("/needLogin/payViewH5", this, bundle, false)
        })
    }

    /**
     * Same order as the config load: the local "-000002" code first, then the server message, then
     * a fixed fallback, so each failed order shows exactly one toast.
     */
    private fun showOrderError(errorCodeLocal: String?, msg: String?) {
        if ("-000002" == errorCodeLocal) {
            ToastUtils.show(this, "服务器开小差了,请稍后再试！")
        } else if (!TextUtils.isEmpty(msg)) {
            ToastUtils.show(this, msg)
        } else {
            ToastUtils.show(this, "下单失败")
        }
    }

    /**
     * 查询支付结果：只有服务器确认已支付才算成功
     */
    protected fun checkPayState() {
        // Read once into a local so the !! below refers to the value just checked.
        val orderId = nid
        // An order response that carried no nid leaves nothing to ask about, so the call returns
        // silently with no toast.
        if (isFinishing || TextUtils.isEmpty(orderId)) {
            return
        }
        showProgressDialog()
        payViewModel?.getOrderPayStateNew(orderId!!)?.observe(this, Observer { result ->
            if (isFinishing) {
                return@Observer
            }
            dismissProgressDialog()
            if ("000000" == result?.code) {
                // On success the server's msg is shown when present, otherwise a fixed text.
                ToastUtils.show(this, if (!TextUtils.isEmpty(result.msg)) result.msg else "支付成功")
                notifyPaySucceed(result)
            } else if ("-000002" == result?.errorCodeLocal) {
                ToastUtils.show(this, "服务器开小差了,请稍后再试！")
            } else {
                // Any other code counts as unpaid; the page stays open, so the user can submit
                // again.
                ToastUtils.show(this, if (!TextUtils.isEmpty(result?.msg)) result?.msg else "订单未支付")
            }
        })
    }

    /**
     * 通知支付成功：带上发起支付的页面（payFrom）和套餐时长（payTime），然后关闭
     */
    private fun notifyPaySucceed(result: PayStatusResult?) {
        // Subscribers learn where the payment started and the package length from payFrom and
        // payTime, both copied from the holder.
        val msg = EventBusMsg("PAY_CHECKED_SUCCEED")
        msg.payFrom = payHolder?.payFrom
        msg.payTime = payHolder?.payTime
        EventBus.getDefault().post(msg)
        // Runs before finish; with a null result, as on the H5 path, order_id is empty and no
        // result page opens.
        openPaperBookResult(result)
        finish()
    }

    //是否跳转纸质书提交结果页
    private fun openPaperBookResult(result: PayStatusResult?) {
        // Both are needed: the holder must flag a paper book and the state reply must carry an
        // order_id.
        if (payHolder?.isShowPaperBook == true && !TextUtils.isEmpty(result?.info?.order_id)) {
            val bundle = Bundle()
            bundle.putString("KEY_ID", result?.info?.order_id)
            if (payHolder?.isShowPaperBookResult == true) {
                bundle.putBoolean("KEY_IS_SHOW_PAPER_BOOK_RESULT", true)
            }
            RouteUtils.navigation("/needLoginCreditsMall/buyCreditMallGoodsPaperBookSucceedPage", this, bundle, false)
        }
    }

    override fun onMessageEvent(msg: EventBusMsg?) {
        super.onMessageEvent(msg)
        if (isFinishing) {
            return
        }
        when (msg?.message) {
            // Only a page that launched WeChat itself reacts, and it stops waiting at the first
            // event, so a repeated event triggers no second check.
            ConstantValue.PAY_SUCCESS_WECHAT -> if (waitingForWechat) {
                waitingForWechat = false
                checkPayState()
            }
            // A WeChat error only clears the wait; there is no state check and no toast here.
            ConstantValue.PAY_ERROR_WECHAT -> waitingForWechat = false
            // The H5 page has already confirmed the payment with the server.
            "H5_PAY_SUCCEED" -> notifyPaySucceed(null)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with registerEventBus in onCreate, so a destroyed page receives no more events.
        unregisterEventBus()
    }
}
