/*
 * Shows the details of one credits-mall paper book and starts its purchase. initView wires the
 * title bar, the buy button, the banner and the WebView, then requestPaperBookDetail fetches the
 * item through CreditsMallViewModel, and setStoreGoodsDetail fills the views. The fetch needs
 * idKey, which getIntentData fills from the KEY_ID extra; without it nothing is requested. The
 * loaded item is kept in usedCreditsMallListItem: a buy tap first fetches the default address,
 * then makePayInfo packs the item, the address and the request parameters into a PayHolder and
 * routes to the paper book pay page. onDestroy unregisters the event bus and tears down the
 * WebView.
 */
package com.fenbevex.accountsmodule.creditsmall.paperbook

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.fenbevex.accountsmodule.R
import com.fenbevex.accountsmodule.creditsmall.adapter.CommodityDetailsBannerAdapter
import com.fenbevex.accountsmodule.databinding.ActivityCreditsmallPaperbookDetailsBinding
import com.fenbevex.baselibmodule.base.BaseLibActivity
import com.fenbevex.baselibmodule.javabeen.addrinfo.AddressInfoDefault
import com.fenbevex.baselibmodule.javabeen.creditsmall.CreditsMallListItem
import com.fenbevex.baselibmodule.javabeen.pay.PayHolder
import com.fenbevex.baselibmodule.pay.creditsmall.CreditsMallViewModel
import com.fenbevex.baselibmodule.utils.DpAndPxUtils
import com.fenbevex.baselibmodule.utils.arouter.RouteUtils
import com.fenbevex.baselibmodule.utils.eventbus.EventBusMsg
import com.fenbevex.baselibmodule.utils.qmui.BaseLibStatusBarHelperUtils
import com.fenbevex.baselibmodule.utils.toast.ToastUtils
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.util.BannerUtils

import java.util.ArrayList
import java.util.HashMap

/**
 * 积分商城-纸质书详情
 */
class MallPaperBookDetailsPage : BaseLibActivity() {
    /**
     * Binding for the layout set in onCreate; it is null until then, which is why every access
     * goes through ?.
     */
    private var mDataBinding: ActivityCreditsmallPaperbookDetailsBinding? = null
    /**
     * Created in onCreate and supplies the LiveData for both the detail request and the
     * default-address request.
     */
    private var creditsMallViewModel: CreditsMallViewModel? = null

    /**
     * Stays "" when the KEY_ID extra is missing or empty, which blocks both the detail request and
     * any purchase.
     */
    private var idKey: String = ""
    /**
     * Set only when the detail response code is "000000"; checkClickAction ignores taps while it
     * is null, so tapping buy before the detail loads does nothing.
     */
    private var usedCreditsMallListItem: CreditsMallListItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before initView, which reads views through mDataBinding.
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_creditsmall_paperbook_details)
        BaseLibStatusBarHelperUtils.setStatusBarLightMode(this)
        // The factory's create builds a new instance on each onCreate, not one retained in this
        // activity's ViewModelStore.
        creditsMallViewModel = ViewModelProvider.AndroidViewModelFactory(application).create(CreditsMallViewModel::class.java)
        registerEventBus()
        initView()
    }

    override fun getIntentData(it: Intent) {
        super.getIntentData(it)
        // Only a non-empty KEY_ID replaces idKey; otherwise it keeps its "" default.
        if (!TextUtils.isEmpty(intent?.getStringExtra("KEY_ID"))) intent?.getStringExtra("KEY_ID")?.let { idKey = it }
    }

    /**
     * 初始化View
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun initView() {
        // The title bar uses ids from the base library's resources, and ?. tolerates a null
        // lookup.
        findViewById<AppCompatImageView>(com.fenbevex.baselibmodule.R.id.titleBackImageView)?.setOnClickListener { finish() }
        findViewById<AppCompatTextView>(com.fenbevex.baselibmodule.R.id.titleCenterTextView)?.text = "详情"

        // The handler acts only after a detail has loaded (see checkClickAction).
        mDataBinding?.buyLayout?.setOnClickListener {
            checkClickAction()
        }

        // Ties the banner's start and stop to this activity's lifecycle.
        mDataBinding?.banner?.addBannerLifecycleObserver(this)
        //WebView相关设置
        mDataBinding?.webView?.settings?.textZoom = 100
        mDataBinding?.webView?.settings?.javaScriptEnabled = true
        mDataBinding?.webView?.settings?.javaScriptCanOpenWindowsAutomatically = true
        mDataBinding?.webView?.settings?.builtInZoomControls = true
        mDataBinding?.webView?.settings?.setSupportZoom(true)
        mDataBinding?.webView?.settings?.displayZoomControls = false
        // Resources referenced by the detail HTML, such as images, are fetched without using the
        // cache.
        mDataBinding?.webView?.settings?.cacheMode = WebSettings.LOAD_NO_CACHE
        // Lets http resources load no matter what the page's origin is.
        mDataBinding?.webView?.settings?.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        mDataBinding?.webView?.settings?.allowUniversalAccessFromFileURLs = false
        mDataBinding?.webView?.settings?.allowFileAccessFromFileURLs = false
        mDataBinding?.webView?.settings?.setAllowContentAccess(true)

        // Runs last, so the WebView is configured before setStoreGoodsDetail loads HTML into it.
        requestPaperBookDetail()
    }

    /**
     * 请求纸质书详情
     */
    private fun requestPaperBookDetail() {
        // With no id, no request is made and no progress dialog is shown, so the page stays empty.
        if (TextUtils.isEmpty(idKey)) return
        showProgressDialog()
        // Each call observes a new LiveData bound to this activity's lifecycle.
        creditsMallViewModel?.getStorePaperBookDetail(idKey)?.observe(this, Observer {
            // Once the activity is finishing, all UI work is skipped, including dismissing the
            // dialog.
            if (!isFinishing) {
                dismissProgressDialog()
                // Code "000000" stores and renders the item; errorCodeLocal "-000002" shows a
                // fixed toast; anything else shows the server's msg.
                if ("000000" == it?.code) {
                    usedCreditsMallListItem = it?.info
                    setStoreGoodsDetail(it?.info)
                } else if ("-000002" == it?.errorCodeLocal) {
                    ToastUtils.show(this, "服务器开小差了,请稍后再试！")
                } else {
                    ToastUtils.show(this, it?.msg)
                }
            }
        })
    }

    /**
     * 设置View的外边距
     */
    private fun setMargin(v: View?, l: Int, t: Int, r: Int, b: Int) {
        // An exception from the layout update is only printed, so a failed margin change never
        // stops the detail from rendering.
        try {
            // Only views whose layout params support margins are changed; any other view is left
            // as it is.
            if (v?.layoutParams is ViewGroup.MarginLayoutParams) {
                var p = (v?.layoutParams ?: null) as ViewGroup.MarginLayoutParams?
                p?.setMargins(l, t, r, b)
                v?.requestLayout()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 设置商品详情
     */
    private fun setStoreGoodsDetail(info: CreditsMallListItem?) {
        // When sale_books is "1", the original-price row and the buy bar are shown, and the scroll
        // view gets a 65dp bottom margin so the bar does not cover content; any other value, null
        // included, hides both and clears the margin.
        if ("1" == info?.sale_books) {
            mDataBinding?.oriPriceLayout?.visibility = View.VISIBLE
            mDataBinding?.buyLayout?.visibility = View.VISIBLE
            setMargin(mDataBinding?.scrollView, 0, 0, 0, DpAndPxUtils.dp2pxInt(this, 65F))
        } else {
            mDataBinding?.oriPriceLayout?.visibility = View.GONE
            mDataBinding?.buyLayout?.visibility = View.GONE
            setMargin(mDataBinding?.scrollView, 0, 0, 0, 0)
        }
        // Example: pro_money "100" gives price text "100" and button text "100 立即抢购"; an empty or
        // null price leaves only the button label.
        if (!TextUtils.isEmpty(info?.pro_money)) {
            mDataBinding?.priceTextView?.text = info?.pro_money
            mDataBinding?.buyTextView?.text = "${info?.pro_money} 立即抢购"
        } else {
            mDataBinding?.priceTextView?.text = ""
            mDataBinding?.buyTextView?.text = "立即抢购"
        }
        if (!TextUtils.isEmpty(info?.pro_name)) {
            mDataBinding?.nameTextView?.text = info?.pro_name
        } else {
            mDataBinding?.nameTextView?.text = ""
        }
        val mBannerList: List<String>? = info?.pro_images
        // A null item, a null image list or an empty image list hides the banner.
        if (info == null || mBannerList == null || mBannerList.isEmpty()) {
            mDataBinding?.banner?.visibility = View.GONE
        } else {
            mDataBinding?.banner?.visibility = View.VISIBLE
            val adapter = CommodityDetailsBannerAdapter(info?.pro_images, this)
            mDataBinding?.banner?.adapter = adapter
            // A single image gets no indicator and no auto-loop; two or more images get a dp-sized
            // circle indicator and auto-loop.
            if (info?.pro_images!!?.size == 1) {
                mDataBinding?.banner?.removeIndicator()
                mDataBinding?.banner?.isAutoLoop(false)
            } else {
                mDataBinding?.banner?.setIndicator(CircleIndicator(this))
                mDataBinding?.banner?.setIndicatorNormalWidth(BannerUtils.dp2px(5f))
                mDataBinding?.banner?.setIndicatorSelectedWidth(BannerUtils.dp2px(7f))
                mDataBinding?.banner?.setIndicatorHeight(BannerUtils.dp2px(10f))
                mDataBinding?.banner?.setIndicatorSpace(BannerUtils.dp2px(12f))
                mDataBinding?.banner?.setIndicatorRadius(BannerUtils.dp2px(6f))
                val configMargins = IndicatorConfig.Margins(0, 0, 0, 20)
                mDataBinding?.banner?.setIndicatorMargins(configMargins)
                mDataBinding?.banner?.setIndicatorGravity(1)
                mDataBinding?.banner?.isAutoLoop(true)
            }
        }
        //webView图片自适应
        if (!TextUtils.isEmpty(info?.pro_detail)) {
            mDataBinding?.webView?.visibility = View.VISIBLE
            // Every <img tag gets an inline width cap so images scale down to the page, e.g. <img
            // src=a> becomes <img style=max-width:100%;height:auto src=a>.
            var detailHtml = info?.pro_detail?.replace("<img", "<img style=max-width:100%;height:auto")
            // Wraps the fragment in a full page with UTF-8 and a device-width viewport that
            // disables user scaling.
            detailHtml = "<html><head><meta charset=\"utf-8\" /><meta name=\"viewport\" content=\"width=device-width,initial-scale=1,user-scalable=no\" /></head><body>${detailHtml}</body></html>"
            if (!TextUtils.isEmpty(detailHtml)) {
                // With a null base URL, relative links in the HTML have no origin to resolve
                // against.
                mDataBinding?.webView?.loadDataWithBaseURL(null, detailHtml, "text/html", "utf-8", null)
            }
        } else {
            mDataBinding?.webView?.visibility = View.GONE
        }
    }

    /**
     * 点击立即抢购
     */
    private fun checkClickAction() {
        // Taps are ignored until the detail has loaded.
        if (usedCreditsMallListItem != null) {
            getDefaultAddress()
        }
    }

    /**
     * 获取用户默认领书地址
     */
    private fun getDefaultAddress() {
        showProgressDialog()
        // Code "000000" passes the address response on; "999999" continues with a null address so
        // the pay page still opens; both paths need a loaded item and a non-empty idKey.
        creditsMallViewModel?.getDefaultAddress()?.observe(this, Observer {
            if (!isFinishing) {
                dismissProgressDialog()
                if ("000000" == it?.code) {
                    if (usedCreditsMallListItem != null && !TextUtils.isEmpty(idKey)) {
                        makePayInfo(it, idKey, usedCreditsMallListItem?.pro_money, usedCreditsMallListItem)
                    }
                } else if ("999999" == it?.code) {
                    if (usedCreditsMallListItem != null && !TextUtils.isEmpty(idKey)) {
                        makePayInfo(null, idKey, usedCreditsMallListItem?.pro_money, usedCreditsMallListItem)
                    }
                } else if ("-000002" == it?.errorCodeLocal) {
                    ToastUtils.show(this, "服务器开小差了,请稍后再试！")
                } else {
                    ToastUtils.show(this, it?.msg)
                }
            }
        })
    }

    /**
     * PayParameters
     */
    private fun makePayInfo(addressInfo: AddressInfoDefault?, goodsId: String?, price: String?, creditsMallListItem: CreditsMallListItem?) {
        // An empty goodsId means no navigation at all.
        if (!TextUtils.isEmpty(goodsId)) {
            //支付参数中设置邮寄地址信息
            val map = HashMap<String, String?>()
            // Request parameters for the pay page; address_id is added only when the address has a
            // non-empty id, so the "999999" path sends none.
            map.apply {
                put("is_books", "1")
                put("mall_goods", "1")
                put("type", "mall_goods")
                put("pay_type", "points_wx_wechat")
                put("goods_id", goodsId) //商品ID
                put("goods_num", "1") //商品数量
                if (!TextUtils.isEmpty(addressInfo?.info?.id)) {
                    put("address_id", "${addressInfo?.info?.id}")
                }
            }
            //支付字段信息保存
            val payHolder = PayHolder().apply {
                setPayId(goodsId)//支付信息的PayID
                setShowPaperBookResult(true)//是否显示纸质书领取结果页面
                //地址信息设置
                if (!TextUtils.isEmpty(addressInfo?.info?.id)) {
                    setReceiveAddressId("${addressInfo?.info?.id}")//取书地址的id
                }
                if (!TextUtils.isEmpty(addressInfo?.info?.is_def)) {
                    // Only is_def "1" marks the address as default; any other value leaves the
                    // holder's setting untouched.
                    if ("1" == addressInfo?.info?.is_def) {
                        setReceiveAddressDefault(true)//取书地址是否默认
                    }
                }
                if (!TextUtils.isEmpty(addressInfo?.info?.name)) {
                    setReceivePerson("${addressInfo?.info?.name}")//取书人
                }
                if (!TextUtils.isEmpty(addressInfo?.info?.phone)) {
                    setReceivePhone("${addressInfo?.info?.phone}")//取书联系方式
                }
                // Always set, even to "" when no address is known (see
                // getReceiveAddressTextValue).
                setReceiveAddressText(getReceiveAddressTextValue(addressInfo))//取书详细地址
                //商品信息设置
                setShowPaperBook(false)
                if (!TextUtils.isEmpty(creditsMallListItem?.pro_name)) {
                    setGoodsName(creditsMallListItem?.pro_name)//商品名称
                }
                if (!TextUtils.isEmpty(creditsMallListItem?.pro_money)) {
                    setGoodsPrice(creditsMallListItem?.pro_money)//商品价格
                }
                // Only the first pro_icon entry is used as the cover.
                if (creditsMallListItem?.pro_icon != null && !creditsMallListItem.pro_icon.isNullOrEmpty()) {
                    setGoodsCoverImage(creditsMallListItem?.pro_icon?.get(0))//商品封面图
                }
                // Unlike setGoodsPrice, this is set even when price is null or empty.
                setPrice(price)
                //支付的参数来源
                setPayFrom("KEY_PAY_FROM_BUY_MALL_PAPER_BOOK")
                setParameters(map)//设置请求参数
            }
            //跳转到支付页
            val bundle = Bundle()
            // The pay page has to read the holder under the same payParametersInfo key.
            bundle.putSerializable("payParametersInfo", payHolder)
            RouteUtils.navigation("/needLogin/payViewPaperBook", this, bundle, false)
        }
    }

    /**
     * 获取收货人地址信息
     */
    private fun getReceiveAddressTextValue(addressInfo: AddressInfoDefault?): String {
        // A non-empty complete_addr is used as is; otherwise prov, city, area and addr are joined
        // with no separator and empty parts are skipped, e.g. prov "A", city "", area "C", addr
        // "D" gives "ACD", and a null address gives "".
        return if (!TextUtils.isEmpty(addressInfo?.info?.complete_addr)) {
            "${addressInfo?.info?.complete_addr}"
        } else {
            var addressString = ""
            if (!TextUtils.isEmpty(addressInfo?.info?.prov)) {
                addressString += "${addressInfo?.info?.prov}"
            }
            if (!TextUtils.isEmpty(addressInfo?.info?.city)) {
                addressString += "${addressInfo?.info?.city}"
            }
            if (!TextUtils.isEmpty(addressInfo?.info?.area)) {
                addressString += "${addressInfo?.info?.area}"
            }
            if (!TextUtils.isEmpty(addressInfo?.info?.addr)) {
                addressString += "${addressInfo?.info?.addr}"
            }
            addressString
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onMessageEvent(msg: EventBusMsg) {
        super.onMessageEvent(msg)
        if (!isFinishing) {
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the subscription registered in onCreate.
        unregisterEventBus()
        destroyWebView()
    }

    /**
     * Turns off JavaScript, clears history and removes child views before destroy; any exception
     * during teardown is swallowed.
     */
    private fun destroyWebView() {
        try {
            mDataBinding?.webView?.settings?.javaScriptEnabled = false
            mDataBinding?.webView?.clearHistory()
            mDataBinding?.webView?.removeAllViews()
            mDataBinding?.webView?.destroy()
        } catch (e: Exception) {
        }
    }
}
