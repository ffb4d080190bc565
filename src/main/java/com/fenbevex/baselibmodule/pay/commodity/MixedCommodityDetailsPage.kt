/*
 * Shows one mixed commodity bundle, identified by the KEY_ID extra, and starts its purchase.
 * onResume calls requestMixedCommodity, which stores the commodity and its best coupon and then
 * fills one of two layouts. The unlocked layout (setMixedCommodityDetail) gets full catalogue
 * fragments and an optional introduction page. The locked layout (setMixedCommodityDetailLocked)
 * gets price, banner, preview catalogue fragments and a delayed HTML detail view. Tapping pay goes
 * through checkGetDefaultAddress: bundles with a paper book first fetch the default address and
 * route to the paper-book payment page, while the rest route straight to the plain payment page.
 * Catalogue fragments open dialogs whose list data comes from MainTabViewModel and
 * VideoCourseViewModel, and EventBus payment messages set paySucceed so that the next onResume
 * reloads the page.
 */
package com.fenbevex.baselibmodule.pay.commodity

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.fenbevex.baselibmodule.R
import com.fenbevex.baselibmodule.base.BaseLibActivity
import com.fenbevex.baselibmodule.base.BaseLibFragment
import com.fenbevex.baselibmodule.common.MainTabViewModel
import com.fenbevex.baselibmodule.databinding.ActivityPayMixedCommoditydetailsBinding
import com.fenbevex.baselibmodule.javabeen.addrinfo.AddressInfoDefault
import com.fenbevex.baselibmodule.javabeen.discountcoupon.BestDiscountCouponInfo
import com.fenbevex.baselibmodule.javabeen.pay.PayHolder
import com.fenbevex.baselibmodule.javabeen.pay.commodity.MixedCommodityInfo
import com.fenbevex.baselibmodule.javabeen.videocourse.chapter.VideoCourseChapterListResult
import com.fenbevex.baselibmodule.javabeen.videocourse.section.VideoCourseSectionListResult
import com.fenbevex.baselibmodule.pay.PayViewModel
import com.fenbevex.baselibmodule.pay.commodity.adapter.MixedCommodityDetailsBannerAdapter
import com.fenbevex.baselibmodule.pay.commodity.adapter.PaperBookCoverAdapter
import com.fenbevex.baselibmodule.pay.commodity.dialog.MixedCommodityPageListDialog
import com.fenbevex.baselibmodule.pay.commodity.dialog.MixedCommodityVideoCatalogueDialog
import com.fenbevex.baselibmodule.pay.commodity.fragment.MixedCommodityCatalogueFragment
import com.fenbevex.baselibmodule.pay.commodity.fragment.MixedCommodityCatalogueFragmentFull
import com.fenbevex.baselibmodule.pay.commodity.fragment.MixedCommodityVideoCatalogueFragment
import com.fenbevex.baselibmodule.pay.commodity.fragment.MixedCommodityVideoCatalogueFragmentFull
import com.fenbevex.baselibmodule.pay.commodity.fragment.MixedCommodityWebViewFragmentFull
import com.fenbevex.baselibmodule.pay.creditsmall.CreditsMallViewModel
import com.fenbevex.baselibmodule.pay.videocourse.VideoCourseViewModel
import com.fenbevex.baselibmodule.pay.videocourse.adapter.VideoCourseCatalogueAdapter
import com.fenbevex.baselibmodule.utils.DpAndPxUtils
import com.fenbevex.baselibmodule.utils.LogDebug
import com.fenbevex.baselibmodule.utils.arouter.RouteUtils
import com.fenbevex.baselibmodule.utils.bigdecimal.BigDecimalUtils
import com.fenbevex.baselibmodule.utils.clicklistener.OnMultiClickListener
import com.fenbevex.baselibmodule.utils.eventbus.EventBusMsg
import com.fenbevex.baselibmodule.utils.image.imageloader.ImageLoaderUtils
import com.fenbevex.baselibmodule.utils.qmui.BaseLibStatusBarHelperUtils
import com.fenbevex.baselibmodule.utils.toast.ToastUtils
import com.fenbevex.baselibmodule.widget.BaseLibFragmentAdapter
import com.fenbevex.baselibmodule.widget.layoutmanager.RecyclerViewLinearlayoutManager
import com.flyco.tablayout.SlidingTabLayout
import com.flyco.tablayout.listener.OnTabSelectListener
import com.flyco.tablayout.utils.UnreadMsgUtils
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.util.BannerUtils
import org.greenrobot.eventbus.EventBus

/**
 * All page state lives in fields. usedMixedCommodityInfo and bestDiscountCouponInfo are replaced
 * by each successful load and read later by the pay, discount and dialog code, so those paths use
 * the most recent response.
 */
class MixedCommodityDetailsPage : BaseLibActivity() {

    /**
     * Best coupon returned with the commodity. When both its id and discount are non-empty, it is
     * sent as user_coupon_id and the shown and paid price is reduced.
     */
    private var bestDiscountCouponInfo: BestDiscountCouponInfo? = null
    private var creditsMallViewModel: CreditsMallViewModel? = null
    /**
     * Set on the first onResume so the commodity is requested only once there. Later resumes
     * reload only after a payment has succeeded.
     */
    private var hasInitializeData: Boolean = false
    /**
     * Comes from the KEY_IS_FROM_ORDER extra. When true, the unlocked page marks the item as 赠送,
     * hides the icon and drops both the trailing 商品介绍 title and its web page fragment.
     */
    private var isFromOrder: Boolean = false
    /**
     * Line view inside the tab header that setTabLayout inflates. It is looked up again on every
     * rebuild, so it always belongs to the header currently on screen.
     */
    private var lockedTabLineView: View? = null

    /**
     * databinding
     */
    private var mDataBinding: ActivityPayMixedCommoditydetailsBinding? = null
    private var mainTabViewModel: MainTabViewModel? = null
    /**
     * Created on first use by showDataListDialog and reused after that. subscribeShowList forwards
     * list results to it only while it is showing.
     */
    private var mixedCommodityPageListDialog: MixedCommodityPageListDialog? = null
    /**
     * Replaced with a new instance each time openVideoCourseCatalogue runs. The chapter expand,
     * collapse and scroll helpers all act on whichever instance is current.
     */
    private var mixedCommodityVideoCatalogueDialog: MixedCommodityVideoCatalogueDialog? = null
    private var paperBookCoverAdapter: PaperBookCoverAdapter? = null
    /**
     * Set by the PAY_CHECKED_SUCCEED event and cleared by onResume, which then shows a toast and
     * reloads the commodity.
     */
    private var paySucceed: Boolean = false
    private var payViewModel: PayViewModel? = null

    /**
     * 标题栏
     */
    private var slidingTabLayout: SlidingTabLayout? = null
    /**
     * Last commodity loaded. The pay builders, the paper book link and both dialogs read its
     * price, names and paper book info.
     */
    private var usedMixedCommodityInfo: MixedCommodityInfo? = null
    private var videoCourseViewModel: VideoCourseViewModel? = null
    /**
     * Commodity id from KEY_ID. requestMixedCommodity closes the page when it is empty, and the
     * tabs, dialogs and pay flow all skip their work without it.
     */
    private var idKey: String? = ""
    /**
     * When non-empty, a successful payment is relayed as PAY_CHECKED_SUCCEED_FROM carrying this
     * value together with idKeyOpen.
     */
    private var idKeyFrom: String? = ""
    private var idKeyOpen: String? = ""
    /**
     * Optional KEY_TIME value. It is copied into the PayHolder before routing to either payment
     * page.
     */
    private var payTime: String? = ""
    /**
     * Glide options for the commodity icon. The same gray shape is shown while the image loads and
     * when loading fails.
     */
    private var options: RequestOptions = RequestOptions()
        .placeholder(com.fenbevex.baseresmodule.R.drawable.shape_gray_view)
        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        .error(com.fenbevex.baseresmodule.R.drawable.shape_gray_view)
    /**
     * Pages of whichever ViewPager was built last, filled in the same order as listFragmentsKey.
     * Both lists are cleared before each rebuild.
     */
    private var listFragments: ArrayList<BaseLibFragment> = ArrayList()
    private var listFragmentsKey: ArrayList<String?> = ArrayList()
    /**
     * Menu filter sent with every combined-package list request. The list dialog sets it, and
     * setTabLayout resets it to an empty string.
     */
    private var menuId: String? = null

    /**
     * Order matters here. The content view must be bound before initView looks up its views, and
     * the view models must exist before subscribeShowList observes MainTabViewModel.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with unregisterEventBus in onDestroy, so payment messages reach onMessageEvent
        // for the whole life of the page.
        registerEventBus()
        mDataBinding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_pay_mixed_commoditydetails
        )

        //设置状态栏白底黑字
        BaseLibStatusBarHelperUtils.setStatusBarLightMode(this)

        // The view models are built straight from the application factory rather than fetched
        // through a ViewModelProvider, so each activity instance creates its own copies.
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

    /**
     * The first resume loads the commodity. Any later resume reloads only if a payment succeeded
     * in the meantime, so coming back from the payment page refreshes the locked or unlocked
     * state.
     */
    override fun onResume() {
        super.onResume()
        if (!hasInitializeData) {
            hasInitializeData = true
            requestMixedCommodity()
        } else {
            if (paySucceed) {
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

        // Pay is ignored without a commodity id. The other pay triggers (both dialogs and the
        // combined-package event) reuse this listener through performClick.
        mDataBinding?.payLayout?.setOnClickListener {
            if (!TextUtils.isEmpty(idKey)) {
                checkGetDefaultAddress(idKey)
            }
        }

        // Tapping any cover opens the same paper book details page as tapping the paper book row.
        paperBookCoverAdapter = PaperBookCoverAdapter(this)
        paperBookCoverAdapter?.setOnListClickItemListener {
            openPaperBookDetails()
        }
        mDataBinding?.coverRecyclerView?.setAdapter(paperBookCoverAdapter)
        val paperBookRecyclerViewLinearlayoutManager =
            RecyclerViewLinearlayoutManager(this)
        paperBookRecyclerViewLinearlayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        mDataBinding?.coverRecyclerView?.layoutManager = paperBookRecyclerViewLinearlayoutManager

        // The row uses OnMultiClickListener, while the cover list uses the adapter's plain item
        // listener.
        mDataBinding?.paperBookLayout?.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                openPaperBookDetails()
            }
        })

        //设置WebView属性，能够执行Javascript脚本
        val webSettings = mDataBinding?.webViewFooter?.settings
        // A textZoom of 100 keeps the detail HTML at its own font size, whatever the system font
        // scale is.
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
        // Registers the banner as an observer of this activity's lifecycle.
        mDataBinding?.banner?.addBannerLifecycleObserver(this)
        // 以兼容模式加载混合内容
        webSettings?.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        // 禁止文件URL跨源访问，允许内容访问
        try {
            webSettings?.setAllowUniversalAccessFromFileURLs(false)
            webSettings?.setAllowFileAccessFromFileURLs(false)
            webSettings?.setAllowContentAccess(true)
        } catch (e: Exception) {
        }
    }

    /**
     * 跳转印刷版书籍详情
     */
    private fun openPaperBookDetails() {
        // Does nothing when the commodity has no paper book id. Otherwise the id is passed as
        // KEY_ID, with the same trailing false argument used by every route on this page.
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
    private fun makePayInfo(unionId: String?) {
        // Plain purchase path for bundles without a paper book. It builds the order parameters
        // (type union, WeChat app pay, one item) and a PayHolder, then routes to
        // /needLogin/payView with the holder as a Serializable extra.
        if (!TextUtils.isEmpty(unionId)) {
            val payHashMap: HashMap<String, String?> = HashMap()
            payHashMap["type"] = "union"
            payHashMap["pay_type"] = "wx_app"
            payHashMap["goods_id"] = unionId
            payHashMap["goods_num"] = "1"

            val payParametersInfo = PayHolder()
            payParametersInfo.setPayId(unionId)
            if (!TextUtils.isEmpty(payTime)) {
                payParametersInfo.setPayTime(payTime)
            }
            // The coupon applies only when both its id and discount are present. In that case the
            // coupon id joins the order and the holder price becomes getDiscountValue(price,
            // discount), for example getDiscountValue("99.00", "10"). Without a coupon, the list
            // price is copied unchanged.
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
    private fun checkGetDefaultAddress(unionId: String?) {
        // A bundle with a paper book id needs the default address fetched first. Without one, the
        // plain payment route is used at once.
        if (!TextUtils.isEmpty(unionId)) {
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
    private fun getDefaultAddress(unionId: String?) {
        // The progress dialog covers the address request and is dismissed in the observer once a
        // result arrives.
        showProgressDialog()
        creditsMallViewModel?.getDefaultAddress()?.observe(this) {
            if (!isFinishing) {
                dismissProgressDialog()
                // Code 000000 passes the fetched address on. Code 999999 continues to payment with
                // a null address, so no address_id is sent and the address text comes out empty. A
                // local -000002 shows a fixed toast, and any other code shows the server message.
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

	/**
	 * Paper book purchase path. Like the plain path it builds order parameters and a PayHolder. It
	 * also fills the receiver's name, phone, address id and address text, plus goods and paper
	 * book details, then routes to /needLogin/payViewPaperBook.
	 */
	private fun makePayInfo(addressInfo: AddressInfoDefault?, unionId: String?) {
		if (!TextUtils.isEmpty(unionId)) {
			val parameters: MutableMap<String, String?> = mutableMapOf()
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
			if (!TextUtils.isEmpty(payTime)) {
				payHolder.payTime = payTime
			}
			if (!TextUtils.isEmpty(addressInfo?.info?.id)) {	//接收人地址id
				payHolder.receiveAddressId = addressInfo?.info?.id
			}
			// Only an is_def equal to "1" marks the address as the default one. Any other value
			// leaves the holder's default setting untouched.
			if (!TextUtils.isEmpty(addressInfo?.info?.is_def) && "1" == addressInfo?.info?.is_def) {	//接收人地址是否默认地址
				payHolder.setReceiveAddressDefault(true)
			}
			if (!TextUtils.isEmpty(addressInfo?.info?.name)) {
				payHolder.receivePerson = addressInfo?.info?.name	//接收人姓名
			}
			if (!TextUtils.isEmpty(addressInfo?.info?.phone)) {
				payHolder.receivePhone = addressInfo?.info?.phone	//接收人手机号
			}
			// Always set, even without an address. In that case getReceiveAddressTextValue yields
			// an empty string.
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
			bundle.putSerializable("payParametersInfo", payHolder)
			RouteUtils.navigation("/needLogin/payViewPaperBook", this, bundle, false)
		}
	}

	//获取接受人所填地址完整地址信息文本
	private fun getReceiveAddressTextValue(addressInfo: AddressInfoDefault?): String? {
		// complete_addr wins when present. Otherwise the non-empty parts are joined with no
		// separator: prov "A", an empty city, area "C" and addr "D" give "ACD", and a null
		// addressInfo gives "".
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

    // Loads the mixed commodity for idKey and shows either the unlocked or the locked layout
    private fun requestMixedCommodity() {
        // Without an id there is nothing to load, so the page closes.
        if (TextUtils.isEmpty(idKey)) {
            finish()
            return
        }
        showProgressDialog()
        // The non-null assertion holds because the empty check above also returns for null. The
        // observer drops results once the page is finishing.
        payViewModel?.getMixedCommodityDiscountCouponInfo(idKey!!)?.observe(this, Observer {
            if (isFinishing) {
                return@Observer
            }
            dismissProgressDialog()
            if ("000000" == it?.code) {
                // Called before the fields are replaced. It acts only when the response carries an
                // order id.
                mayChangeCurrentRole(it?.mixedCommodityInfo?.info?.order_id)
                // Both fields are stored before either detail method runs, because the locked
                // layout reads usedMixedCommodityInfo to compute the discounted price.
                usedMixedCommodityInfo = it?.mixedCommodityInfo
                bestDiscountCouponInfo = it?.bestDiscountCouponInfo

                // Only the string "1" counts as unlocked. Null or any other value shows the locked
                // layout.
                val unlocked = it?.mixedCommodityInfo?.info?.unlocked
                var isUnlocked = false;
                if ("1" == unlocked) {
                    isUnlocked = true
                }
                if (isUnlocked) {
                    mDataBinding?.unlockedLayout?.visibility = View.VISIBLE
                    mDataBinding?.lockedLayout?.visibility = View.GONE
                    setMixedCommodityDetail(it?.mixedCommodityInfo?.info, it?.bestDiscountCouponInfo)
                } else {
                    LogDebug.d("setMixedCommodityDetailLocked0")

                    mDataBinding?.unlockedLayout?.visibility = View.GONE
                    mDataBinding?.lockedLayout?.visibility = View.VISIBLE
                    setMixedCommodityDetailLocked(it?.mixedCommodityInfo?.info, it?.bestDiscountCouponInfo)
                }
            } else {
                if ("-000002" == it?.errorCodeLocal) {
                    ToastUtils.show(this@MixedCommodityDetailsPage, "服务器开小差了,请稍后再试！")
                } else {
                    ToastUtils.show(this@MixedCommodityDetailsPage, it?.msg)
                }
            }
        })
    }

    /**
     * Fills the unlocked layout: the header label and icon, paper book name, title and expiry.
     * When idKey is set, it then rebuilds the full catalogue pager from content_tab, and last it
     * loads the icon.
     */
    private fun setMixedCommodityDetail(
        info: MixedCommodityInfo.InfoBean?,
        bestDiscountCouponInfo: BestDiscountCouponInfo?
    ) {
        // Bold and the 已购买 label are reset first, because isFromOrder may override them below and
        // the same views are reused across reloads.
        mDataBinding?.apply {
            unlockedNameTextView?.paint?.isFakeBoldText = false
            hasBoughtTextView?.paint?.isFakeBoldText = false
            hasBoughtTextView?.text = "已购买"
        }
        if (!TextUtils.isEmpty(info?.icon)) {
            mDataBinding?.iconImageView?.visibility = View.VISIBLE
        } else {
            mDataBinding?.iconImageView?.visibility = View.GONE
        }
        if (isFromOrder) {
            mDataBinding?.iconImageView?.visibility = View.GONE
            mDataBinding?.apply {
                unlockedNameTextView?.paint?.isFakeBoldText = true
                hasBoughtTextView?.paint?.isFakeBoldText = true
                hasBoughtTextView?.text = "赠送"
            }
        }
        //关联纸质书内容
        val goodsInfoBean = info?.goods_info
        // The paper book name line appears only when a paper book id exists. Its text is the
        // product name, or empty.
        if (!TextUtils.isEmpty(goodsInfoBean?.id)) {
            mDataBinding?.paperBookNameUpTextView?.visibility = View.VISIBLE
        } else {
            mDataBinding?.paperBookNameUpTextView?.visibility = View.GONE
        }
        if (!TextUtils.isEmpty(info?.goods_info?.pro_name)) {
            mDataBinding?.paperBookNameUpTextView?.text = info?.goods_info?.pro_name
        } else {
            mDataBinding?.paperBookNameUpTextView?.text = ""
        }
        //标题套组
        if (!TextUtils.isEmpty(info?.name)) {
            // A name plus content_number gives name【n套】, so "A" and "3" give A【3套】. Without a name
            // only 【n】 is shown, with no 套.
            if (!TextUtils.isEmpty(info?.content_number)) {
                mDataBinding?.unlockedNameTextView?.text =
                    info?.name + '【' + info?.content_number + "套】"
            } else {
                mDataBinding?.unlockedNameTextView?.text =
                    info?.name
            }
        } else {
            if (!TextUtils.isEmpty(info?.content_number)) {
                mDataBinding?.unlockedNameTextView?.text =
                    "【" + info?.content_number + '】'
            } else {
                mDataBinding?.unlockedNameTextView?.text = ""
            }
        }
        //有效期时间
        if (!TextUtils.isEmpty(info?.expire)) {
            mDataBinding?.expireTextView?.text =
                "有效期至" + info?.expire
        } else {
            mDataBinding?.expireTextView?.text = ""
        }
        ////////////////listFragments////////////////////
        if (!TextUtils.isEmpty(idKey)) {
            // An empty or missing content_tab hides contentTabLayout instead of building tabs.
            val contentTabBeansList = info?.content_tab
            if (contentTabBeansList != null && contentTabBeansList.isNotEmpty()) {
                // Old fragments are removed from the fragment manager, and both parallel lists are
                // emptied, before the new pages are created.
                clearFragmentCache()
                listFragments.clear()
                listFragmentsKey.clear()

                var onlyTypeStructure = true//只有目次为单层结构才会设置为true
                // mTitles feeds the tab strip and titles feeds the adapter. Both append 商品介绍
                // unless the page came from an order, to match the web page fragment added after
                // the loop.
                val mTitles = getTitles(info?.content_tab)
                val titles = getTitlesArrayList(info?.content_tab)
                for (bean in contentTabBeansList) {
                    // Entries with an empty type get no page. A videocourse entry gets the video
                    // catalogue fragment with its course id, and every other type gets the generic
                    // catalogue fragment.
                    if (!TextUtils.isEmpty(bean?.type)) {
                        if ("videocourse" == bean?.type) {
                            val mixedCommodityVideoCatalogueFragmentFull =
                                MixedCommodityVideoCatalogueFragmentFull()
                            mixedCommodityVideoCatalogueFragmentFull.setTypeValue(bean?.type)
                            mixedCommodityVideoCatalogueFragmentFull.setCourseId(bean?.id)
                            mixedCommodityVideoCatalogueFragmentFull.setMixedIdValue(
                                idKey
                            )
                            mixedCommodityVideoCatalogueFragmentFull.setContentData(bean)
                            listFragmentsKey.add(bean?.type)
                            listFragments.add(mixedCommodityVideoCatalogueFragmentFull)
                        } else {
                            val mixedCommodityCatalogueFragmentFull =
                                MixedCommodityCatalogueFragmentFull()
                            mixedCommodityCatalogueFragmentFull.setTypeValue(bean?.type)
                            mixedCommodityCatalogueFragmentFull.setMixedIdValue(idKey)
                            mixedCommodityCatalogueFragmentFull.setContentData(
                                bean
                            )
                            listFragmentsKey.add(bean?.type)
                            listFragments.add(mixedCommodityCatalogueFragmentFull)
                        }
                        // A roll entry with more than one menu_type turns onlyTypeStructure off,
                        // which hides tabLineView below.
                        if ("roll" == bean?.type && bean != null) {
                            if (bean?.menu_type != null && bean?.menu_type!!.isNotEmpty()) {
                                if (bean?.menu_type!!.size > 1) {
                                    onlyTypeStructure = false
                                }
                            }
                        }
                    }
                }
                if (onlyTypeStructure) {
                    mDataBinding?.tabLineView?.visibility = View.VISIBLE
                } else {
                    mDataBinding?.tabLineView?.visibility = View.GONE
                }
                // The introduction page is always the last page and shows detail_page. It is left
                // out when the page was opened from an order.
                if (!isFromOrder) {
                    val mixedCommodityWebViewFragmentFull =
                        MixedCommodityWebViewFragmentFull()
                    mixedCommodityWebViewFragmentFull.setShowContent(info?.detail_page)
                    listFragmentsKey.add("itemFragmentWebView")
                    listFragments.add(mixedCommodityWebViewFragmentFull)
                }
                // Tab spacing depends on the title count. One title keeps its natural width with
                // padding 12. Two titles share the width equally with no padding. Three or more
                // use natural width with padding 12.
                if (mTitles != null && mTitles!!.isNotEmpty() && listFragments.isNotEmpty()) {
                    //动态适配不平分
                    if (mTitles!!.size == 1) {
                        mDataBinding?.unlockedSlidingTabLayout?.setTabSpaceEqual(false)
                    } else {
                        mDataBinding?.unlockedSlidingTabLayout?.setTabSpaceEqual(mTitles!!.size <= 2)
                    }

                    if (mTitles!!.size == 1) {
                        mDataBinding?.unlockedSlidingTabLayout?.setTabPadding(12F)
                    } else if (mTitles!!.size <= 2) {
                        mDataBinding?.unlockedSlidingTabLayout?.setTabPadding(0F)
                    } else {
                        mDataBinding?.unlockedSlidingTabLayout?.setTabPadding(12F)
                    }
                    // Listeners from an earlier build are removed, so each page change runs only
                    // the listener added below plus whatever setViewPager attaches.
                    mDataBinding?.unlockedViewPager?.clearOnPageChangeListeners()
                    mDataBinding?.unlockedViewPager?.adapter =
                        BaseLibFragmentAdapter(
                            supportFragmentManager,
                            listFragments,
                            titles,
                            1
                        )
                    mDataBinding?.unlockedSlidingTabLayout?.setViewPager(
                        mDataBinding?.unlockedViewPager,
                        mTitles
                    )
                    // Tab taps and page swipes both call setTabSelectedTextBold, so the bold title
                    // follows the current page either way.
                    mDataBinding?.unlockedSlidingTabLayout?.setOnTabSelectListener(object :
                        OnTabSelectListener {
                        override fun onTabSelect(position: Int) {
                            setTabSelectedTextBold(
                                mDataBinding?.unlockedSlidingTabLayout,
                                position
                            )
                        }

                        override fun onTabReselect(position: Int) {}
                    })
                    mDataBinding?.unlockedViewPager?.addOnPageChangeListener(object :
                        ViewPager.OnPageChangeListener {
                        override fun onPageScrolled(
                            position: Int,
                            positionOffset: Float,
                            positionOffsetPixels: Int
                        ) {
                        }

                        override fun onPageSelected(position: Int) {
                            setTabSelectedTextBold(
                                mDataBinding?.unlockedSlidingTabLayout,
                                position
                            )
                        }

                        override fun onPageScrollStateChanged(status: Int) {}
                    })
                    // Twice the title count keeps every page alive (3 titles give a limit of 6),
                    // so catalogue fragments are not recreated when switching tabs.
                    mDataBinding?.unlockedViewPager?.offscreenPageLimit =
                        mTitles!!.size * 2

                    // Starts on the first tab and bolds its title directly.
                    mDataBinding?.unlockedSlidingTabLayout?.currentTab = 0
                    setTabSelectedTextBold(mDataBinding?.unlockedSlidingTabLayout, 0)
                }
            } else {
                mDataBinding?.contentTabLayout?.visibility = View.GONE
            }
        }
        /////////////////////////////////////////////////
        ImageLoaderUtils.loadImage(
            info?.icon?.trim(),
            options,
            this,
            mDataBinding?.iconImageView
        )
        mDataBinding?.iconImageView?.requestLayout()
    }

    /**
     * With an order id, asks the server to revise the role for that order. On code 000000 it
     * broadcasts notifyUserRoleMayChanged over EventBus, and any other result is ignored.
     */
    private fun mayChangeCurrentRole(id: String?) {
        if (TextUtils.isEmpty(id)) return
        payViewModel?.getPaymentReviseRoleResult(id)?.observe(this@MixedCommodityDetailsPage, {
            if (isFinishing) return@observe
            if ("000000" == it?.code) {
                // Tell listeners that the user's role may have changed
                val childBusMsg = EventBusMsg("notifyUserRoleMayChanged")
                EventBus.getDefault().post(childBusMsg)
            }
        })
    }

    /**
     * Fills the locked layout: the preview tabs, the paper book row and covers, the coupon or
     * plain price area, the original and total price, the name and the banner. It then shows
     * detail_page after a 600 ms delay.
     */
    private fun setMixedCommodityDetailLocked(infoBean: MixedCommodityInfo.InfoBean?, bestDiscountCouponInfo: BestDiscountCouponInfo?) {
        setTabLayout(infoBean)
        // Both discount texts are cleared first, so a previous coupon's figures do not remain when
        // the new response has no coupon.
        mDataBinding?.afterDiscountTextView?.text = ""
        mDataBinding?.discountTextView?.text = ""
        if (!TextUtils.isEmpty(infoBean?.goods_info?.id)) {
            mDataBinding?.paperBookLayout?.visibility = View.VISIBLE
        } else {
            mDataBinding?.paperBookLayout?.visibility = View.GONE
        }
        if (!TextUtils.isEmpty(infoBean?.goods_info?.pro_name)) {
            mDataBinding?.paperBookNameTextView?.text = infoBean?.goods_info?.pro_name
        } else {
            mDataBinding?.paperBookNameTextView?.text = ""
        }
        val coverList = infoBean?.goods_info?.pro_union_icon
        if (coverList != null && coverList.isNotEmpty()) {
            paperBookCoverAdapter?.setList(coverList)
            mDataBinding?.coverRecyclerView?.visibility = View.VISIBLE

            val layoutParams: ViewGroup.LayoutParams? = mDataBinding?.coverRecyclerView?.layoutParams
            // Several covers get a fixed 78dp width so the horizontal list scrolls. A single cover
            // wraps its content.
            if (coverList.size > 1) {
                layoutParams?.width = DpAndPxUtils.dp2pxInt(this, 78.0f)
            } else {
                layoutParams?.width = LinearLayout.LayoutParams.WRAP_CONTENT
            }
        } else {
            // An empty list replaces the old covers, so none remain from an earlier load.
            paperBookCoverAdapter?.setNewInstance(ArrayList())
            mDataBinding?.coverRecyclerView?.visibility = View.GONE
        }
        // With a usable coupon, the discount layout replaces the pay button and shows the saving
        // plus the discounted price, computed from the freshly stored usedMixedCommodityInfo.
        // Otherwise the pay button reads "99元 立即抢购" for price 99, or just 立即抢购 when there is no
        // price.
        if (!TextUtils.isEmpty(bestDiscountCouponInfo?.info?.id)
            && !TextUtils.isEmpty(bestDiscountCouponInfo?.info?.discount)
        ) {
            //优惠卷抵扣
            LogDebug.d("setMixedCommodityDetailLocked2")
            mDataBinding?.discountPayLayout?.visibility = View.VISIBLE
            mDataBinding?.payTextView?.visibility = View.GONE
            //优惠价
            mDataBinding?.discountTextView?.text = ("优惠券已抵扣" + bestDiscountCouponInfo?.info?.discount + "元")
            if (!TextUtils.isEmpty(usedMixedCommodityInfo?.info?.price)) {
                mDataBinding?.afterDiscountTextView?.text = getDiscountValue(usedMixedCommodityInfo?.info?.price, bestDiscountCouponInfo?.info?.discount)
            } else {
                mDataBinding?.afterDiscountTextView?.text = ""
            }
        } else {
            LogDebug.d("setMixedCommodityDetailLocked3:" + infoBean?.price)
            mDataBinding?.discountPayLayout?.visibility = View.GONE
            mDataBinding?.payTextView?.visibility = View.VISIBLE
            if (!TextUtils.isEmpty(infoBean?.price)) {
                mDataBinding?.priceTextView?.text = infoBean?.price
                mDataBinding?.payTextView?.text = infoBean?.price + "元 立即抢购"
            } else {
                mDataBinding?.priceTextView?.text = ""
                mDataBinding?.payTextView?.text = "立即抢购"
            }
        }
        // The original price is struck through, so an ori_price of 199 shows as 199元 crossed out.
        if (!TextUtils.isEmpty(infoBean?.ori_price)) {
            mDataBinding?.oriPriceTextView?.text = infoBean?.ori_price + "元"
            mDataBinding?.oriPriceTextView?.paint?.flags = Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            mDataBinding?.oriPriceTextView?.text = ""
        }
        // priceTextView is set again here, whichever price branch ran above.
        if (!TextUtils.isEmpty(infoBean?.price)) {
            mDataBinding?.priceTextView?.text = infoBean?.price
        } else {
            mDataBinding?.priceTextView?.text = ""
        }
        // Same title rule as the unlocked layout: name【n套】, name alone, 【n】, or empty.
        if (!TextUtils.isEmpty(infoBean?.name)) {
            if (!TextUtils.isEmpty(infoBean?.content_number)) {
                mDataBinding?.nameTextView?.text = infoBean?.name + "【" + infoBean?.content_number + "套】"
            } else {
                mDataBinding?.nameTextView?.text = infoBean?.name
            }
        } else {
            if (!TextUtils.isEmpty(infoBean?.content_number)) {
                mDataBinding?.nameTextView?.text = "【" + infoBean?.content_number + "】"
            } else {
                mDataBinding?.nameTextView?.text = ""
            }
        }
        if (!TextUtils.isEmpty(infoBean?.ori_price)) {
            mDataBinding?.priceAllTextView?.text = "（总价" + infoBean?.ori_price + "元）"
        } else {
            mDataBinding?.priceAllTextView?.text = ""
        }
        // A single image shows with no indicator and no auto loop. Two or more images get circle
        // indicators and auto loop.
        if (!infoBean?.images.isNullOrEmpty()) {
            mDataBinding?.banner?.visibility = View.VISIBLE
            val bannerAdapter = MixedCommodityDetailsBannerAdapter(infoBean?.images, this)
            mDataBinding?.banner?.adapter = bannerAdapter
            if (infoBean?.images!!.size == 1) {
                mDataBinding?.banner?.removeIndicator()
                mDataBinding?.banner?.isAutoLoop(false)
            } else {
                mDataBinding?.banner?.setIndicator(CircleIndicator(this))
                mDataBinding?.banner?.setIndicatorNormalWidth(BannerUtils.dp2px(5f))
                mDataBinding?.banner?.setIndicatorSelectedWidth(BannerUtils.dp2px(7f))
                mDataBinding?.banner?.setIndicatorHeight(BannerUtils.dp2px(10f))
                mDataBinding?.banner?.setIndicatorSpace(BannerUtils.dp2px(12f))
                mDataBinding?.banner?.setIndicatorRadius(BannerUtils.dp2px(6f))
                val margins: IndicatorConfig.Margins = IndicatorConfig.Margins(0, 0, 0, 20)
                mDataBinding?.banner?.setIndicatorMargins(margins)
                mDataBinding?.banner?.setIndicatorGravity(1)
                mDataBinding?.banner?.isAutoLoop(true)
            }
        } else {
            mDataBinding?.banner?.visibility = View.GONE
        }
        // The web view stays hidden until the delayed callback decides whether there is detail
        // HTML to show.
        mDataBinding?.webViewLayout?.visibility = View.GONE
        // The 600 ms delay is posted on showContentLayout and runs showDetailPage after the rest
        // of the locked layout has been filled.
        mDataBinding?.showContentLayout?.postDelayed({
            setMixedCommodityDetailLockedCallback(infoBean, this@MixedCommodityDetailsPage)
        }, 600L)
    }

    /**
     * 锁定布局填好后延时执行：商品详情网页（detail_page）在锁定布局下方显示
     */
    private fun setMixedCommodityDetailLockedCallback(infoBean: MixedCommodityInfo.InfoBean?, page: MixedCommodityDetailsPage) {
        page.showDetailPage(infoBean)
    }

    /**
     * Wraps detail_page in a minimal HTML page with a UTF-8 charset and a device-width viewport,
     * and makes every image fit the width: <img src="a.png"> becomes <img
     * style=max-width:100%;height:auto src="a.png">. An empty detail_page hides the web view
     * instead.
     */
    private fun showDetailPage(currentData: MixedCommodityInfo.InfoBean?){
        if(!TextUtils.isEmpty(currentData?.detail_page)) {
            mDataBinding?.webViewLayout?.visibility = View.VISIBLE

            val htmlBody = currentData?.detail_page?.replace("<img", "<img style=max-width:100%;height:auto", false)

            val headStr = "<html><head><meta charset=\"utf-8\" />" +
                    "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1,user-scalable=no\" /></head><body>"
            val footStr = "</body></html>"
            val htmlData = "$headStr$htmlBody$footStr"

            if (!TextUtils.isEmpty(htmlData)) {
                // WebView treats the null base URL as about:blank, so relative URLs inside
                // detail_page do not resolve against any server.
                mDataBinding?.webViewFooter?.loadDataWithBaseURL(null, htmlData, "text/html", "utf-8", null)

            }
        }else{
            mDataBinding?.webViewLayout?.visibility = View.GONE
        }
    }

    /**
     * Builds the preview pager for the locked layout. It creates one catalogue fragment per typed
     * content tab, each sending its "look all" click to a dialog, then a freshly inflated tab
     * header, and finally the 可试看 labels on video tabs.
     */
    private fun setTabLayout(currentData: MixedCommodityInfo.InfoBean?) {
        // Reset so that a menu chosen in an earlier list dialog is not sent with later list
        // requests.
        menuId = ""

        if (TextUtils.isEmpty(idKey)) {
            mDataBinding?.contentTabLayout?.visibility = View.GONE
            return
        }

        val dataList = currentData?.content_tab

        if (dataList != null && dataList.isNotEmpty()) {
            clearFragmentCache()

            listFragments.clear()
            listFragmentsKey.clear()

            // The locked titles have no 商品介绍 entry, because no introduction page is added here.
            val tabTitlesList = getTitlesLocked(currentData.content_tab)

            val tabTitlesArrayList = getTitlesArrayListLocked(currentData.content_tab)
            // Stays true unless a roll tab has more than one menu_type. It decides whether
            // lockedTabLineView is shown.
            var isRollShowTop = true

            mDataBinding?.contentTabLayout?.visibility = View.VISIBLE

            //创建Fragment对象
            dataList.forEach {
                if (!TextUtils.isEmpty(it?.type)) {
                    if ("videocourse" == it?.type) {
                        val fragmentCatalogue = MixedCommodityVideoCatalogueFragment()

                        fragmentCatalogue.setTypeValue(it?.type)
                        fragmentCatalogue.setCourseId(it?.id)

                        fragmentCatalogue.setMixedIdValue(idKey)
                        fragmentCatalogue.setContentData(it)

                        listFragmentsKey.add(it?.type)
                        listFragments.add(fragmentCatalogue)

                        // The video fragment hands over its already loaded chapter list, which the
                        // catalogue dialog shows directly.
                        fragmentCatalogue.setOnClickLookAllListener(object : MixedCommodityVideoCatalogueFragment.OnClickLookAllListener {
                            override fun clickLookAll(itemData: MixedCommodityInfo.ContentTabBean?,
                                                      videoCourseChapterResult: VideoCourseChapterListResult?) {
                                openVideoCourseCatalogue(itemData,videoCourseChapterResult)
                            }
                        })

                    } else {
                        val fragmentCatalogue = MixedCommodityCatalogueFragment()

                        fragmentCatalogue.setTypeValue(it?.type)
                        fragmentCatalogue.setMixedIdValue(idKey)
                        fragmentCatalogue.setContentData(it)

                        listFragmentsKey.add(it?.type)
                        listFragments.add(fragmentCatalogue)

                        // Generic tabs open the paged list dialog, which requests its data through
                        // requestShowList.
                        fragmentCatalogue.setOnClickLookAllListener(object : MixedCommodityCatalogueFragment.OnClickLookAllListener {
                            override fun clickLookAll(itemData: MixedCommodityInfo.ContentTabBean?) {
                                showDataListDialog(itemData)
                            }
                        })
                    }

                    if ("roll" == it?.type) {
                        //套卷含有多个menu_type时不显示lockedTabLineView
                        if (it?.menu_type!=null && !it?.menu_type.isNullOrEmpty()) {
                            if (it?.menu_type!!.size>1) {
                                isRollShowTop = false
                            }
                        }
                    }
                }
            }
            //添加到栏目布局
            if (tabTitlesList == null || tabTitlesList.isEmpty()) {
                // Without titles, the fragments stay in the list but no pager or header is built.
                return
            }

            if(listFragments.isNotEmpty()){
                LogDebug.d("setMixedCommodityDetailLocked_setTabLayout4:listFragments:" + listFragments.size
                        + "tabTitlesList:" + tabTitlesList.size + "tabTitlesArrayList:" + tabTitlesArrayList?.size)

                //slidetab
                val views = View.inflate(this, R.layout.view_inclide_tablayout_mixed_details, null)
                slidingTabLayout = views?.findViewById<SlidingTabLayout>(R.id.segmentTabLayout)
                lockedTabLineView = views?.findViewById(R.id.lockedTabLineView)

                if(isRollShowTop){
                    lockedTabLineView?.visibility = View.VISIBLE
                }else{
                    lockedTabLineView?.visibility = View.GONE
                }
                // Locked thresholds: one title keeps natural width with padding 12. Two or three
                // titles share the width equally with no padding and set isTabPaddingLarge to
                // false. Four or more use natural width with padding 12.
                if (tabTitlesList.size == 1) {
                    slidingTabLayout?.setTabSpaceEqual(false)
                } else {
                    slidingTabLayout?.setTabSpaceEqual(tabTitlesList.size <= 3)
                }

                var isTabPaddingLarge = true
                if (tabTitlesList.size == 1) {
                    slidingTabLayout?.setTabPadding(12F)
                } else if (tabTitlesList.size <= 3) {
                    slidingTabLayout?.setTabPadding(0F)
                    isTabPaddingLarge = false
                } else {
                    slidingTabLayout?.setTabPadding(12F)
                }

                //先移除旧的tabLayout再添加新的
                mDataBinding?.tabLayoutLinearLayout?.removeAllViews()
                mDataBinding?.tabLayoutLinearLayout?.addView(views)

                val fragmentPagerAdapter = BaseLibFragmentAdapter(supportFragmentManager, listFragments, tabTitlesArrayList, 1)
                mDataBinding?.tabViewPager?.clearOnPageChangeListeners()
                mDataBinding?.tabViewPager?.adapter = fragmentPagerAdapter
                slidingTabLayout?.setViewPager(mDataBinding?.tabViewPager, tabTitlesList)

                val finalIsTabPaddingLarge = isTabPaddingLarge
                // Each rebuild clears the earlier listeners above, so only this one and the tab
                // layout's own stay attached.
                mDataBinding?.tabViewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    }

                    override fun onPageSelected(position: Int) {
                         mDataBinding?.tabViewPager?.requestLayout()
                        setTabSelectedTextBold(slidingTabLayout, position)
                    }

                    override fun onPageScrollStateChanged(state: Int) {
                    }
                })
                //保留的离屏页面数量
                mDataBinding?.tabViewPager?.offscreenPageLimit = tabTitlesList.size * 2
                //初始选中第一个
                slidingTabLayout?.currentTab = 0

                setTabSelectedTextBold(slidingTabLayout, 0)

                mDataBinding?.tabViewPager?.requestLayout()

                // isTabPaddingLarge picks the label margin. For example, three titles have no
                // padding, so the 可试看 label uses margin 34 instead of 16.
                setShowExperienceLabel(currentData?.content_tab,finalIsTabPaddingLarge)
            }else{
                // Cleared so that later code using the field does not reach a header that was
                // never added for this data.
                slidingTabLayout = null
            }
        } else {
            mDataBinding?.contentTabLayout?.visibility = View.GONE
        }
    }

    /**
     * Opens a new video catalogue dialog for one video tab. Chapter taps expand or collapse
     * sections, and section taps close the dialog and open the player. The dialog's pay button
     * closes it and triggers the page's pay click.
     */
    private fun openVideoCourseCatalogue(item: MixedCommodityInfo.ContentTabBean?,
                                         videoCourseChapterResult: VideoCourseChapterListResult?){

        if (TextUtils.isEmpty(idKey)) {
            return
        }

        if (TextUtils.isEmpty(item?.type) || TextUtils.isEmpty(item?.id)) {
            return
        }

        // The unit suffix depends on the type (article_kd 篇, roll 套, knowledge 章, videocourse 节)
        // and is used only when tatal is set. A videocourse tab named A with tatal 12 is titled
        // A(12节).
        var countStr = ""
        if (!TextUtils.isEmpty(item?.tatal)) {
            if ("article_kd" == item?.type) {
                countStr = "篇"
            } else if ("roll" == item?.type) {
                countStr = "套"
            } else if ("knowledge" == item?.type) {
                countStr = "章"
            } else if ("videocourse" == item?.type) {
                countStr = "节"
            }
        }

        var title = ""
        if (!TextUtils.isEmpty(item?.name)) {
            title = if (!TextUtils.isEmpty(item?.tatal)) {
                item?.name + "(" + item?.tatal + countStr + ")"
            } else {
                item!!.name.toString()
            }
        }

        if(mixedCommodityVideoCatalogueDialog?.isShowing != true){
            mixedCommodityVideoCatalogueDialog?.dismiss()
        }

        // A new dialog is created on every call, so the section helpers below always act on the
        // latest one.
        mixedCommodityVideoCatalogueDialog = MixedCommodityVideoCatalogueDialog(this)

        mixedCommodityVideoCatalogueDialog?.setListData(videoCourseChapterResult)

        mixedCommodityVideoCatalogueDialog?.videoCourseCatalogueAdapter?.setOnItemClickCallBack(object :
            VideoCourseCatalogueAdapter.OnItemClickCallBack{
            override fun onClickToNext(listItem: VideoCourseChapterListResult.InfoBean, position: Int) {
                checkClickToNextList(listItem, position)
            }

            override fun onClickSectionToPlay(
                sectionListItem: VideoCourseSectionListResult.InfoBean,
                outPosition: Int, innerPosition: Int, chapterListResult: VideoCourseChapterListResult.InfoBean
            ) {
                mixedCommodityVideoCatalogueDialog?.dismiss()

                clickSectionToPlay(sectionListItem, outPosition, innerPosition, chapterListResult,item?.id)
            }
        })

        mixedCommodityVideoCatalogueDialog?.setTitleTextView(title)
        mixedCommodityVideoCatalogueDialog?.setBestDiscountCouponInfo(
            bestDiscountCouponInfo,
            usedMixedCommodityInfo)

        mixedCommodityVideoCatalogueDialog?.setOnClickCallBack(object : MixedCommodityVideoCatalogueDialog.OnClickCallBack {
            override fun onClickPay() {
                mixedCommodityVideoCatalogueDialog?.dismiss()
                //点开通后关闭,打开支付
                mDataBinding?.payLayout?.performClick()
            }
        })

        mixedCommodityVideoCatalogueDialog?.show()
    }

    /**
     * Chapter id, section id and course id are all required, and a missing one skips navigation.
     * video_id is passed as it is, even when empty.
     */
    private fun clickSectionToPlay(
        listItem: VideoCourseSectionListResult.InfoBean?,
        outPosition: Int,
        innerPosition: Int,
        chapterListResult: VideoCourseChapterListResult.InfoBean?,
        videoCourseId: String?
    ) {
        if (TextUtils.isEmpty(chapterListResult?.id)) {
            return
        }
        if (TextUtils.isEmpty(listItem?.id)) {
            return
        }
        if (TextUtils.isEmpty(videoCourseId)) {
            return
        }
        val bundle = Bundle()
        bundle.putString("KEY_ID", videoCourseId)
        bundle.putString("KEY_CHAPTER_ID", chapterListResult?.id)
        bundle.putString("KEY_SECTION_ID", listItem?.id)
        bundle.putString("KEY_VIDEO_ID", listItem?.video_id)
        RouteUtils.navigation("/needLoginVideoCourse/videoCoursePlayPage", this, bundle, false)
    }

    /**
     * Tapping an expanded chapter collapses it locally and rebinds only that row. Tapping a
     * collapsed one fetches its sections.
     */
    private fun checkClickToNextList(listItem: VideoCourseChapterListResult.InfoBean?, position: Int) {
        if (listItem != null && listItem.isExpanded == true) {
            listItem.isExpanded = false
            listItem.sectionList = ArrayList()
            notifyOutAdapterItemChanged(position)
        } else {
            clickToNextList(listItem, position)
        }
    }

    /**
     * Fetches the sections of one chapter. Code 000000 expands it, a local -000002 shows the fixed
     * error toast, and anything else shows the server message.
     */
    private fun clickToNextList(listItem: VideoCourseChapterListResult.InfoBean?, position: Int) {
        if (TextUtils.isEmpty(listItem?.id)) {
            return
        }
        showProgressDialog()
        videoCourseViewModel?.getVideoCourseSectionList(listItem?.id)?.observe(this,
                Observer { videoCourseSectionListResult ->
                    if (isFinishing) {
                        return@Observer
                    }
                    dismissProgressDialog()
                    when {
                        "000000" == videoCourseSectionListResult?.code -> setVideoCourseSectionList(listItem, videoCourseSectionListResult, position)
                        "-000002" == videoCourseSectionListResult?.errorCodeLocal -> ToastUtils.show(this, "服务器开小差了,请稍后再试！")
                        else -> ToastUtils.show(this, videoCourseSectionListResult?.msg)
                    }
                })
    }

    /**
     * On a non-empty section list, every chapter is collapsed first so only this one stays open.
     * An empty list leaves this chapter collapsed. The whole adapter is then refreshed and the
     * list scrolls to the chapter's row.
     */
    private fun setVideoCourseSectionList(
        listItem: VideoCourseChapterListResult.InfoBean?,
        videoCourseChapterListResult: VideoCourseSectionListResult?,
        position: Int
    ) {
        if (videoCourseChapterListResult?.info != null && videoCourseChapterListResult.info!!.isNotEmpty()) {
            clearOutSecondList()
            listItem?.isExpanded = true
            listItem?.sectionList = videoCourseChapterListResult.info
        } else {
            listItem?.isExpanded = false
            listItem?.sectionList = ArrayList()
        }
        mixedCommodityVideoCatalogueDialog?.videoCourseCatalogueAdapter?.notifyDataSetChanged()
        scrollToPositionKnowledgePoint(position)
    }

    private fun scrollToPositionKnowledgePoint(position: Int) {
        try {
            // Posted so the scroll runs after the refresh has been laid out. Negative positions
            // are ignored.
            mixedCommodityVideoCatalogueDialog?.dataRecyclerView?.post {
                if (position >= 0) {
                    val linearLayoutManager = mixedCommodityVideoCatalogueDialog?.dataRecyclerView?.layoutManager as LinearLayoutManager
                    if (linearLayoutManager.findViewByPosition(position) != null) {
                        linearLayoutManager.scrollToPosition(position)
                    } else {
                        mixedCommodityVideoCatalogueDialog?.dataRecyclerView?.scrollToPosition(position)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Collapses every chapter held by the dialog's adapter and drops their section lists. Nothing
     * happens when there is no adapter or no data.
     */
    private fun clearOutSecondList() {
        try {
            val mprogramListAdapter = mixedCommodityVideoCatalogueDialog?.videoCourseCatalogueAdapter
            if (mprogramListAdapter != null && !mprogramListAdapter.data.isNullOrEmpty()) {
                val allData = mprogramListAdapter.data
                for (informationBean in allData!!) {
                    informationBean?.isExpanded = false
                    informationBean?.sectionList = ArrayList()
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * -1 means no row. Otherwise only that row is rebound, and only when the adapter has data.
     */
    private fun notifyOutAdapterItemChanged(position: Int) {
        if (position == -1) {
            return
        }
        try {
            val mprogramListAdapter = mixedCommodityVideoCatalogueDialog?.videoCourseCatalogueAdapter
            if (mprogramListAdapter != null && !mprogramListAdapter.data.isNullOrEmpty()) {
                mprogramListAdapter.notifyItemChanged(position)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Puts the 可试看 label on each tab whose content_tab entry has type videocourse. The entry's
     * index in content_tab is used as the tab index.
     */
    private fun setShowExperienceLabel(contentTabList: ArrayList<MixedCommodityInfo.ContentTabBean>?, coursePayType: Boolean) {
        try {
            if (contentTabList != null && contentTabList.isNotEmpty()) {
                var position = 0
                for (contentTabBean in contentTabList) {
                    if ("videocourse" == contentTabBean?.type) {
                        setShowExperienceLabel(position, coursePayType)
                    }
                    position++
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun getVideoPosition(contentTabList: ArrayList<MixedCommodityInfo.ContentTabBean>?): Int {
        var position = -1
        if (contentTabList != null && contentTabList.isNotEmpty()) {
            var point = 0
            for (contentTabBean in contentTabList) {
                if ("videocourse" == contentTabBean?.type) {
                    position = point
                }
                point++
            }
        }
        return position
    }

    /**
     * Shows the label as text. The margin is 16 for padded tabs and 34 for unpadded ones, so a
     * locked header with two titles uses 34.
     */
    private fun setShowExperienceLabel(position: Int, coursePayType: Boolean) {
        if (position != -1) {
            try {
                slidingTabLayout?.showMsg(position, "可试看", true)
                if (coursePayType) {
                    slidingTabLayout?.setMsgMargin(position, 16f, 8f)
                } else {
                    slidingTabLayout?.setMsgMargin(position, 34f, 8f)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Opens the paged list dialog for one catalogue tab, titled name(tatal plus unit). A knowledge
     * tab A with tatal 5 gives A(5章). Without tatal the title is just the name, and without a name
     * it is empty.
     */
    private fun showDataListDialog(item: MixedCommodityInfo.ContentTabBean?) {
        if (TextUtils.isEmpty(idKey)) {
            return
        }
        if (TextUtils.isEmpty(item?.type)) {
            return
        }
        var visa = ""
        if ("knowledge" == item?.type) {
            visa = "章"
        } else if ("article_kd" == item?.type) {
            visa = "篇"
        } else if ("roll" == item?.type) {
            visa = "套"
        }else if ("videocourse" == item?.type) {
            visa = "节"
        }
        var titleString = ""
        if (TextUtils.isEmpty(item?.name)) {
            titleString = ""
        } else if (TextUtils.isEmpty(item?.tatal)) {
            titleString = item?.name!!
        } else {
            titleString = "${item!!.name}(${item.tatal}${visa})"
        }
        // The dialog is created once; its content info, title, coupon info and callback are set
        // again on every call.
        if (mixedCommodityPageListDialog == null) {
            mixedCommodityPageListDialog = MixedCommodityPageListDialog(this)
        }
        // A second tap while the dialog is open does nothing, so the callbacks and the first
        // request are not repeated.
        if (mixedCommodityPageListDialog?.isShowing == true) {
            return
        }
        mixedCommodityPageListDialog?.setContentInfo(item)
        mixedCommodityPageListDialog?.setTitleTextView(titleString)
        mixedCommodityPageListDialog?.setBestDiscountCouponInfo(bestDiscountCouponInfo, usedMixedCommodityInfo)
        mixedCommodityPageListDialog?.setOnClickCallBack(object : MixedCommodityPageListDialog.OnClickCallBack {
            // Refresh, load more and menu change all request the list again. Only onLoadMore
            // passes false for isRefresh, and onRefreshMenuId stores the new menu filter before
            // requesting.
            override fun onRefresh() {
                requestShowList(idKey, item?.type, true, false)
            }

            override fun onLoadMore() {
                requestShowList(idKey, item?.type, false, false)
            }

            override fun onClickPay() {
                mixedCommodityPageListDialog?.dismiss()
                mDataBinding?.payLayout?.performClick()
            }

            override fun onRefreshMenuId(menuIdValue: String?) {
                menuId = menuIdValue
                requestShowList(idKey, item?.type, true, false)
            }
        })
        mixedCommodityPageListDialog?.show()
        // The first page is requested after show(), because subscribeShowList forwards results
        // only to a dialog that is showing.
        requestShowList(idKey, item?.type, true, false)
    }

    /**
     * Results are not returned here; they arrive through the LiveData observed in
     * subscribeShowList. Every caller on this page passes false for showPd, so no progress dialog
     * is shown.
     */
    private fun requestShowList(id: String?, type: String?, isRefresh: Boolean, showPd: Boolean) {
        if (showPd) {
            showProgressDialog()
        }
        mainTabViewModel?.getCombinedPackageDetailsList(id, type, isRefresh, showPd, menuId)
    }

    /**
     * Observed once from onCreate for the activity's lifetime. Results that arrive while the
     * dialog is hidden are dropped.
     */
    private fun subscribeShowList() {
        mainTabViewModel?.getCombinedPackageDetailsListResult()?.observe(this) {
            if (!isFinishing) {
                if (mixedCommodityPageListDialog != null && mixedCommodityPageListDialog!!.isShowing) {
                    mixedCommodityPageListDialog?.setListData(it)
                }
            }
        }
    }

    /**
     * 选中的标签字体设置粗体，其余标签取消粗体
     */
    private fun setTabSelectedTextBold(slidingTabLayout: SlidingTabLayout?, position: Int) {
        // Every title is set to 14dp, and only the title at position is bold. A position outside
        // the tab range leaves all titles non-bold. Any exception is printed and ignored.
        try {
            if (slidingTabLayout != null) {
                if (slidingTabLayout.tabCount > 0) {
                    for (i in 0 until slidingTabLayout.tabCount) {
                        if (i == position) {
                            if (slidingTabLayout.getTitleView(i) != null) {
                                slidingTabLayout.getTitleView(i).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0f)
                                slidingTabLayout.getTitleView(i).paint.isFakeBoldText = true
                            }
                        }else if (slidingTabLayout.getTitleView(i) != null) {
                            slidingTabLayout.getTitleView(i).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0f)
                            slidingTabLayout.getTitleView(i).paint.isFakeBoldText = false
                        }


                        if (!TextUtils.isEmpty(slidingTabLayout.getTitleView(i).text.toString())) {
                            slidingTabLayout.getTitleView(i).text = slidingTabLayout.getTitleView(i).text.toString()
                        } else {
                            slidingTabLayout.getTitleView(i).text = ""
                        }
                    }
                }
            }
        }catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * 清除FragmentPagerAdapter的缓存
     */
    private fun clearFragmentCache() {
        // Removes every fragment from supportFragmentManager in one transaction, committed at once
        // so the removal is finished before the new adapter adds pages. It returns early while
        // tabViewPager has no adapter, which is the case until the locked pager has been built
        // once.
        val fm: FragmentManager

        try {
            if (mDataBinding?.tabViewPager?.adapter == null) {
                return
            }
            fm = supportFragmentManager
            val transaction = fm.beginTransaction()
            for (fragment in fm.fragments) {
                fragment?.let {
                    transaction.remove(it)
                }
            }
            transaction.commitNowAllowingStateLoss()
        }catch (e: Exception) {

        }
    }

    /**
     * 1.获取标题
     */
    private fun getTitlesArrayList(dataList: List<MixedCommodityInfo.ContentTabBean?>?): ArrayList<String> {
        // Builds the unlocked adapter titles. course_xhq entries use the bare name. Other named
        // entries add tatal and a unit: roll A with tatal 10 gives A(10套), and an unknown type
        // with tatal 3 gives A(3). Unnamed entries are skipped, and 商品介绍 is appended unless
        // isFromOrder.
        val moduleList = arrayListOf<String>()
        try {
            if (dataList == null) {
                return moduleList
            }

            // 判断，下面是否有数据，如果没有就返回，跳过
            if (dataList.isEmpty()) {
                return moduleList
            }

            // 循环获取名称
            for (info in dataList) {
                var type = ""
                when {
                    "article_kd" == info?.type -> {
                        type = "篇"
                    }
                    "roll" == info?.type -> {
                        type = "套"
                    }
                    "knowledge" == info?.type -> {
                        type = "章"
                    }
                    "videocourse" == info?.type -> {
                        type = "节"
                    }
                }

                when {
                    "course_xhq" == info?.type -> {
                        if (!TextUtils.isEmpty(info?.name)) {
                            moduleList.add(info?.name!!)
                        }
                    }
                    !TextUtils.isEmpty(info?.name) -> {
                        if (!TextUtils.isEmpty(info?.tatal)) {
                            moduleList.add("${info?.name}(${info?.tatal}${type})")
                        }else {
                            moduleList.add(info?.name!!)
                        }
                    }
                }
            }



            if (isFromOrder) {
                return moduleList
            }

            // 不是从订单进入时，末尾追加 商品介绍
            moduleList.add("商品介绍")

            return moduleList
        }catch (e: Exception) {
            e.printStackTrace()
        }

        return moduleList
    }

    /**
     * 1.获取标题
     */
    private fun getTitles(dataList: List<MixedCommodityInfo.ContentTabBean?>?): Array<String> {
        // Same titles as getTitlesArrayList, but as an array for the tab strip. An empty result,
        // which includes every entry being unnamed while isFromOrder is true, gives an empty
        // array.
        try {
            // 判断，下面是否有数据，如果没有就返回，跳过
            if (dataList.isNullOrEmpty()) {
                return emptyArray()
            }

            val moduleList = arrayListOf<String>()
            // 循环获取名称
            for (info in dataList) {
                var type = ""
                when {
                    "article_kd" == info?.type -> {
                        type = "篇"
                    }
                    "roll" == info?.type -> {
                        type = "套"
                    }
                    "knowledge" == info?.type -> {
                        type = "章"
                    }
                    "videocourse" == info?.type -> {
                        type = "节"
                    }
                }

                when {
                    "course_xhq" == info?.type -> {
                        if (!TextUtils.isEmpty(info?.name)) {
                            moduleList.add(info?.name!!)
                        }
                    }
                    !TextUtils.isEmpty(info?.name) -> {
                        if (!TextUtils.isEmpty(info?.tatal)) {
                            moduleList.add("${info?.name}(${info?.tatal}${type})")
                        }else {
                            moduleList.add(info?.name!!)
                        }
                    }
                }
            }

            if (!isFromOrder) {
                // 不是从订单进入时，末尾追加 商品介绍
                moduleList.add("商品介绍")
            }


            if (moduleList.isNullOrEmpty()) {
                return emptyArray()
            }

            // 模块 数组
            return Array(moduleList.size) {""}.also {
                for (i in moduleList.indices) {
                    it[i] = moduleList[i]
                }
            }
        }catch (e: Exception) {
            e.printStackTrace()
        }

        return emptyArray()
    }

    /**
     * 1.获取标题
     */
    private fun getTitlesArrayListLocked(dataList: List<MixedCommodityInfo.ContentTabBean?>?): ArrayList<String> {
        // Same rules as getTitlesArrayList without the trailing 商品介绍, matching the locked pager,
        // which has no introduction page.
        val moduleList = arrayListOf<String>()
        try {
            if (dataList == null) {
                return moduleList
            }

            // 判断，下面是否有数据，如果没有就返回，跳过
            if (dataList.isEmpty()) {
                return moduleList
            }

            // 循环获取名称
            for (info in dataList) {
                var type = ""
                when {
                    "article_kd" == info?.type -> {
                        type = "篇"
                    }
                    "roll" == info?.type -> {
                        type = "套"
                    }
                    "knowledge" == info?.type -> {
                        type = "章"
                    }
                    "videocourse" == info?.type-> {
                        type = "节"
                    }
                }

                when {
                    "course_xhq" == info?.type -> {
                        if (!TextUtils.isEmpty(info?.name)) {
                            moduleList.add(info?.name!!)
                        }
                    }
                    !TextUtils.isEmpty(info?.name) -> {
                        if (!TextUtils.isEmpty(info?.tatal)) {
                            moduleList.add("${info?.name}(${info?.tatal}${type})")
                        }else {
                            moduleList.add(info?.name!!)
                        }
                    }
                }
            }

            return moduleList
        }catch (e: Exception) {
            e.printStackTrace()
        }

        return moduleList
    }

    /**
     * 1.获取标题
     */
    private fun getTitlesLocked(dataList: List<MixedCommodityInfo.ContentTabBean?>?): Array<String> {
        // Array form of the locked titles for the tab strip. Empty input, or no named entries,
        // gives an empty array.
        try {
            // 判断，下面是否有数据，如果没有就返回，跳过
            if (dataList.isNullOrEmpty()) {
                return emptyArray()
            }

            val moduleList = arrayListOf<String>()
            // 循环获取名称
            for (info in dataList) {
                var type = ""
                when {
                    "article_kd" == info?.type -> {
                        type = "篇"
                    }
                    "roll" == info?.type -> {
                        type = "套"
                    }
                    "knowledge" == info?.type -> {
                        type = "章"
                    }
                    "videocourse" == info?.type -> {
                        type = "节"
                    }
                }

                when {
                    "course_xhq" == info?.type -> {
                        if (!TextUtils.isEmpty(info?.name)) {
                            moduleList.add(info?.name!!)
                        }
                    }
                    !TextUtils.isEmpty(info?.name) -> {
                        if (!TextUtils.isEmpty(info?.tatal)) {
                            moduleList.add("${info?.name}(${info?.tatal}${type})")
                        }else {
                            moduleList.add(info?.name!!)
                        }
                    }
                }
            }

            if (moduleList.isNullOrEmpty()) {
                return emptyArray()
            }

            // 模块 数组
            return Array(moduleList.size) {""}.also {
                for (i in moduleList.indices) {
                    it[i] = moduleList[i]
                }
            }
        }catch (e: Exception) {
            e.printStackTrace()
        }

        return emptyArray()
    }


    /**
     * 减的
     */
    private fun getDiscountValue(price: String?, discount: String?): String? {
        // An empty price gives "" and an empty discount returns the price unchanged, so ("99.00",
        // null) gives "99.00". Otherwise the result comes from BigDecimalUtils.subCheckZero called
        // with 2 as its last argument, and any exception it throws becomes "".
        if (TextUtils.isEmpty(price)) {
            return ""
        }

        if (TextUtils.isEmpty(discount)) {
            return price
        }

        return try {
            BigDecimalUtils.subCheckZero(price, discount, 2)
        }catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * 是否等于0 字符串的
     */
    private fun isZero(numberValue: String?): Boolean {
        try {
            val nv = numberValue?.toInt()
            if (nv == 0) return true
            return false
        }catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }


    /**
     * Reads the activity's own intent. String extras replace the defaults only when they are
     * non-empty, and isFromOrder is false when KEY_IS_FROM_ORDER is absent.
     */
    override fun getIntentData(intent: Intent?) {
        super.getIntentData(intent)

        if (!TextUtils.isEmpty(this.intent?.getStringExtra("KEY_ID"))) {
            idKey = this.intent?.getStringExtra("KEY_ID")
        }

        if (!TextUtils.isEmpty(this.intent?.getStringExtra("KEY_ID_FROM"))) {
            idKeyFrom = this.intent?.getStringExtra("KEY_ID_FROM")
        }

        isFromOrder = this.intent?.getBooleanExtra("KEY_IS_FROM_ORDER", false) == true
        if (!TextUtils.isEmpty(this.intent?.getStringExtra("KEY_ID_OPEN"))) {
            idKeyOpen = this.intent?.getStringExtra("KEY_ID_OPEN")
        }

        if (!TextUtils.isEmpty(this.intent?.getStringExtra("KEY_TIME"))) {
            payTime = this.intent?.getStringExtra("KEY_TIME")
        }
    }

    /**
     * EventBus 发送消息到这个界面
     */
    override fun onMessageEvent(msg: EventBusMsg?) {
        // Events are ignored once the page is finishing.
        super.onMessageEvent(msg)

        if (isFinishing) {
            return
        }

        //支付 结果
        if ("PAY_CHECKED_SUCCEED" == msg?.message) {
            //设置 支付成功
            paySucceed = true

            // When the page was opened with KEY_ID_FROM, the success is relayed as
            // PAY_CHECKED_SUCCEED_FROM with that value, idKeyOpen and the payment source.
            if (!TextUtils.isEmpty(idKeyFrom)) {
                val msgFrom = EventBusMsg("PAY_CHECKED_SUCCEED_FROM").apply {
                    dataInfo = idKeyFrom
                    openId = idKeyOpen
                    payFrom = msg?.payFrom
                    if (!TextUtils.isEmpty(msg?.payTime)) {
                        // Inside apply, this payTime is the relayed message's field, not the
                        // activity's payTime. It is copied only when the incoming message has one.
                        payTime = msg?.payTime
                    }
                }
                EventBus.getDefault().post(msgFrom)
            }
        }

        //视频套餐 课程组合购买
        if ("NOTIFY_VIDEO_BUY_COMBINED_PACKAGE" == msg?.message) {
            // The combined-package event starts the same pay flow as tapping pay.
            mDataBinding?.payLayout?.performClick()
        }
    }
}

/**
 * tab 右上角的文字提示（如"可试看"）：isText 为 true 时提示框随文字宽度，否则按未读数的圆形大小
 */
private fun SlidingTabLayout.showMsg(position: Int, msg: String?, isText: Boolean) {
    // A position past the last tab is clamped to the last tab, and a missing message view makes
    // the call return quietly. Text labels wrap their content with 4dp side padding; otherwise the
    // view is sized as an 18dp round badge.
    val msgView = getMsgView(if (position >= tabCount) tabCount - 1 else position) ?: return
    msgView.visibility = View.VISIBLE
    msgView.text = msg
    if (isText) {
        val lp = msgView.layoutParams
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        msgView.layoutParams = lp
        val padding = DpAndPxUtils.dp2pxInt(context, 4.0f)
        msgView.setPadding(padding, 0, padding, 0)
    } else {
        UnreadMsgUtils.setSize(msgView, DpAndPxUtils.dp2pxInt(context, 18.0f))
    }
}
