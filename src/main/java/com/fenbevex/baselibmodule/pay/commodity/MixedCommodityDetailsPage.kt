package com.fenbevex.baselibmodule.pay.commodity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.WebSettings
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.flyco.tablayout.SlidingTabLayout
import com.fenbevex.baselibmodule.R
import com.fenbevex.baselibmodule.base.BaseLibActivity
import com.fenbevex.baselibmodule.base.BaseLibFragment
import com.fenbevex.baselibmodule.common.MainTabViewModel
import com.fenbevex.baselibmodule.databinding.ActivityPayMixedCommoditydetailsBinding
import com.fenbevex.baselibmodule.javabeen.addrinfo.AddressInfoDefault
import com.fenbevex.baselibmodule.javabeen.discountcoupon.BestDiscountCouponInfo
import com.fenbevex.baselibmodule.javabeen.pay.PayHolder
import com.fenbevex.baselibmodule.javabeen.pay.commodity.MixedCommodityInfo
import com.fenbevex.baselibmodule.pay.PayViewModel
import com.fenbevex.baselibmodule.pay.commodity.adapter.PaperBookCoverAdapter
import com.fenbevex.baselibmodule.pay.commodity.dialog.MixedCommodityPageListDialog
import com.fenbevex.baselibmodule.pay.commodity.dialog.MixedCommodityVideoCatalogueDialog
import com.fenbevex.baselibmodule.pay.creditsmall.CreditsMallViewModel
import com.fenbevex.baselibmodule.pay.videocourse.VideoCourseViewModel
import com.fenbevex.baselibmodule.utils.arouter.RouteUtils
import com.fenbevex.baselibmodule.utils.clicklistener.OnMultiClickListener
import com.fenbevex.baselibmodule.utils.qmui.BaseLibStatusBarHelperUtils
import com.fenbevex.baselibmodule.utils.toast.ToastUtils
import com.fenbevex.baselibmodule.widget.layoutmanager.RecyclerViewLinearlayoutManager

class MixedCommodityDetailsPage : BaseLibActivity() {

    private var bestDiscountCouponInfo: BestDiscountCouponInfo? = null
    private var creditsMallViewModel: CreditsMallViewModel? = null
    private var hasInitializeData: Boolean = false
    private var isFromOrder: Boolean = false
    private var lockedTabLineView: View? = null

    /**
     * databinding
     */
    private var mDataBinding: ActivityPayMixedCommoditydetailsBinding? = null
    private var mainTabViewModel: MainTabViewModel? = null
    private var mixedCommodityPageListDialog: MixedCommodityPageListDialog? = null
    private var mixedCommodityVideoCatalogueDialog: MixedCommodityVideoCatalogueDialog? = null
    private var paperBookCoverAdapter: PaperBookCoverAdapter? = null
    private var paySucceed: Boolean = false
    private var payViewModel: PayViewModel? = null

    /**
     * 标题栏
     */
    private var slidingTabLayout: SlidingTabLayout? = null
    private var usedMixedCommodityInfo: MixedCommodityInfo? = null
    private var videoCourseViewModel: VideoCourseViewModel? = null
    private var idKey: String = ""
    private var idKeyFrom: String = ""
    private var idKeyOpen: String = ""
    private var payTime: String = ""
    private var options: RequestOptions = RequestOptions()
        .placeholder(com.fenbevex.baseresmodule.R.drawable.shape_gray_view)
        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        .error(com.fenbevex.baseresmodule.R.drawable.shape_gray_view)
    private var listFragments: ArrayList<BaseLibFragment> = ArrayList()
    private var listFragmentsKey: ArrayList<String> = ArrayList()
    private var menuId: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy, so events can arrive for the whole life
        // of the activity, including while it is in the background.
        registerEventBus()
        mDataBinding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_pay_mixed_commoditydetails
        )

        //设置状态栏白底黑字
        BaseLibStatusBarHelperUtils.setStatusBarLightMode(this)

        // These view models come straight from the factory rather than from a ViewModelProvider
        // store, so each one belongs to this activity instance and is rebuilt on recreation.
        payViewModel = ViewModelProvider.AndroidViewModelFactory(application)
            .create(PayViewModel::class.java)

        mainTabViewModel = ViewModelProvider.AndroidViewModelFactory(application)
            .create(
                MainTabViewModel::class.java
            )

        creditsMallViewModel = ViewModelProvider.AndroidViewModelFactory(application)
            .create(
                CreditsMallViewModel::class.java
            )

        videoCourseViewModel = ViewModelProvider.AndroidViewModelFactory(application)
            .create(VideoCourseViewModel::class.java)

        initView()
        subscribeShowList()
    }

    override fun onResume() {
        super.onResume()
        // The first resume loads the data once; later resumes reload only after a payment
        // succeeded, so returning from the pay page refreshes the purchase state and shows a
        // single success toast.
        if (!hasInitializeData) {
            hasInitializeData = true
            requestMixedCommodity()
        } else {
            if (paySucceed) {
                // Cleared before reloading so the toast and refresh happen once per successful
                // payment.
                paySucceed = false
                ToastUtils.show(this, "购买成功")
                requestMixedCommodity()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus()
    }

    /**
     * 初始化
     */
    private fun initView() {
        //关闭页面
        val titleBackImageView = findViewById<AppCompatImageView>(R.id.titleBackImageView)
        titleBackImageView?.setOnClickListener {
            finish()
        }

        val titleCenterTextView = findViewById<AppCompatTextView>(R.id.titleCenterTextView)
        titleCenterTextView?.text = "详情"

        mDataBinding?.payLayout?.setOnClickListener {
            // Nothing happens until idKey has been filled in, so taps before the commodity data
            // loads are ignored.
            if (!TextUtils.isEmpty(idKey)) {
                checkGetDefaultAddress(idKey)
            }
        }

        paperBookCoverAdapter = PaperBookCoverAdapter(this)
        paperBookCoverAdapter?.setOnListClickItemListener {
            openPaperBookDetails()
        }
        mDataBinding?.coverRecyclerView?.setAdapter(paperBookCoverAdapter)
        val paperBookRecyclerViewLinearlayoutManager =
            RecyclerViewLinearlayoutManager(this)
        paperBookRecyclerViewLinearlayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        mDataBinding?.coverRecyclerView?.layoutManager = paperBookRecyclerViewLinearlayoutManager

        // OnMultiClickListener is used here so repeated fast taps on the paper book area open the
        // details page only once.
        mDataBinding?.paperBookLayout?.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                openPaperBookDetails()
            }
        })

        //设置WebView属性，能够执行Javascript脚本
        val webSettings = mDataBinding?.webViewFooter?.settings
        // Fixed at 100 so the system font scale does not resize the footer HTML.
        webSettings?.textZoom = 100
        webSettings?.javaScriptEnabled = true
        // 设置可以支持缩放
        webSettings?.javaScriptCanOpenWindowsAutomatically = true
        webSettings?.builtInZoomControls = true
        webSettings?.setSupportZoom(true)
        // 隐藏webview缩放按钮
        webSettings?.displayZoomControls = false
        // 不使用缓存
        webSettings?.cacheMode = WebSettings.LOAD_NO_CACHE
        // Ties the banner to this activity's lifecycle so it starts and stops with the page.
        mDataBinding?.banner?.addBannerLifecycleObserver(this)
        // 以兼容模式加载混合内容
        webSettings?.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        // 禁止文件URL跨源访问，允许内容访问
        try {
            webSettings?.setAllowUniversalAccessFromFileURLs(false)
            webSettings?.setAllowFileAccessFromFileURLs(false)
            // Content URLs stay readable while file URLs are blocked from reaching other origins.
            webSettings?.setAllowContentAccess(true)
        } catch (e: Exception) {
        }
    }

    /**
     * 跳转印刷版书籍详情
     */
    private fun openPaperBookDetails() {
        // With no goods_info id there is no paper book to open, so the tap does nothing.
        if (!TextUtils.isEmpty(usedMixedCommodityInfo?.info?.goods_info?.id)) {
            val openPastPaperPage = Bundle()
            openPastPaperPage.putString("KEY_ID", usedMixedCommodityInfo?.info?.goods_info?.id)
            RouteUtils.navigation(
                "/needLoginCreditsMall/mallPaperBookDetailsPage",
                this@MixedCommodityDetailsPage,
                openPastPaperPage,
                false
            )
        }
    }

    /**
     * 获取购买支付信息
     */
    private fun makePayInfo(unionId: String) {
        if (!TextUtils.isEmpty(unionId)) {
            // Parameters for a single unit of a "union" goods paid through the wx_app channel;
            // goods_num is always "1".
            val payHashMap: HashMap<String, String?> = HashMap()
            payHashMap["type"] = "union"
            payHashMap["pay_type"] = "wx_app"
            payHashMap["goods_id"] = unionId
            payHashMap["goods_num"] = "1"

            val payParametersInfo = PayHolder()
            payParametersInfo.setPayId(unionId)
            // payTime is set only when non-empty, so an empty value leaves PayHolder's own
            // default.
            if (!TextUtils.isEmpty(payTime)) {
                payParametersInfo.setPayTime(payTime)
            }
            // The coupon is applied only when both its id and discount are present; the price sent
            // to the pay page is then the discounted value, otherwise the list price.
            if (!TextUtils.isEmpty(bestDiscountCouponInfo?.info?.id) && (!TextUtils.isEmpty(
                    bestDiscountCouponInfo?.info?.discount
                ))
            ) {
                payHashMap["user_coupon_id"] = bestDiscountCouponInfo?.info?.id
                if (!TextUtils.isEmpty(usedMixedCommodityInfo?.info?.price)) {
                    payParametersInfo.setPrice(getDiscountValue(usedMixedCommodityInfo?.info?.price, bestDiscountCouponInfo?.info?.discount))
                }
            } else {
                if (!TextUtils.isEmpty(usedMixedCommodityInfo?.info?.price)) {
                    payParametersInfo.setPrice(usedMixedCommodityInfo?.info?.price)
                }
            }
            payParametersInfo.setParameters(payHashMap)

            val openPayBundle = Bundle()
            // PayHolder is passed as Serializable, so everything placed in it must stay
            // serializable.
            openPayBundle.putSerializable("payParametersInfo", payParametersInfo)
            RouteUtils.navigation(
                "/needLogin/payView",
                this@MixedCommodityDetailsPage,
                openPayBundle,
                false
            )
        }
    }

    /**
     * 检查是否填写地址
     */
    private fun checkGetDefaultAddress(unionId: String) {
        if (!TextUtils.isEmpty(unionId)) {
            // A goods_info id means the bundle contains a paper book, so an address must be looked
            // up before paying; without one, payment opens directly.
            if (!TextUtils.isEmpty(usedMixedCommodityInfo?.info?.goods_info?.id)) {
                getDefaultAddress(unionId)
            } else {
                makePayInfo(unionId)
            }
        }
    }

    /**
     * 获取默认地址
     */
    private fun getDefaultAddress(unionId: String) {
        showProgressDialog()
        // The observer is bound to this activity's lifecycle; the isFinishing check below keeps a
        // late result from opening the pay page or a toast after the page is closing.
        creditsMallViewModel?.defaultAddress?.observe(this) {
            if (!isFinishing) {
                dismissProgressDialog()
                // Code "000000" passes the returned address on to payment, while "999999" still
                // proceeds to payment but with no address; any other result stops here with a
                // toast.
                if ("000000" == it?.code) {
                    makePayInfo(it, unionId)
                } else if ("999999" == it?.code) {
                    makePayInfo(null, unionId)
                } else if ("-000002" == it?.errorCodeLocal) {
                    ToastUtils.show(this, "服务器开小差了,请稍后再试！")
                } else {
                    ToastUtils.show(this, it?.msg)
                }
            }
        }
    }
}
