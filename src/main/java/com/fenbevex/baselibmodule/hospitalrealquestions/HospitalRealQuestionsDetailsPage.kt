/*
 * Shows the details of one exam paper, whose id comes from the intent's KEY_ID, and sends the user
 * to the answer page, the trial page or the payment page. onCreate binds the layout, creates the
 * three view models, registers for events and calls initView, which wires the buttons and loads
 * the bottom banner once. onResume reloads the details, at most once per 500 ms, and
 * getHospitalRealQuestionsDetails stores the result in detailsInfo and renders it through
 * setResultInfo. The click handlers read detailsInfo, so nothing happens before the first
 * successful load. Paid papers go through makePayInfo, which packs a PayHolder and routes to the
 * pay screen.
 */
package com.fenbevex.baselibmodule.hospitalrealquestions

import android.content.Intent
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.widget.ContentLoadingProgressBar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.fenbevex.baselibmodule.base.BaseLibActivity
import com.fenbevex.baselibmodule.common.MainTabViewModel
import com.fenbevex.baselibmodule.databinding.ActivityHospitalRealQuestionsDetailsBinding
import com.fenbevex.baselibmodule.javabeen.advertising.AdvertisingItem
import com.fenbevex.baselibmodule.javabeen.hospitalrealquestions.HospitalRealQuestionsDetails
import com.fenbevex.baselibmodule.javabeen.pay.PayHolder
import com.fenbevex.baselibmodule.javabeen.pay.commodity.MixedOrderInfoItem
import com.fenbevex.baselibmodule.javabeen.pay.unionorderinfo.PayUnionListResult
import com.fenbevex.baselibmodule.pay.PayViewModel
import com.fenbevex.baselibmodule.pay.dialog.ShowMixedOrderPayInfoDialog
import com.fenbevex.baselibmodule.utils.advertising.AdvertisingViewModel
import com.fenbevex.baselibmodule.utils.advertising.BottomBannerAdapter
import com.fenbevex.baselibmodule.utils.arouter.RouteUtils
import com.fenbevex.baselibmodule.utils.banner.BannerClickUtils
import com.fenbevex.baselibmodule.utils.clicklistener.OnMultiClickListener
import com.fenbevex.baselibmodule.utils.eventbus.EventBusMsg
import com.fenbevex.baselibmodule.utils.image.imageloader.ImageLoaderUtils
import com.fenbevex.baselibmodule.utils.qmui.BaseLibStatusBarHelperUtils
import com.fenbevex.baselibmodule.utils.statistics.StatisticsUtil
import com.fenbevex.baselibmodule.utils.toast.ToastUtils
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.RectangleIndicator
import com.youth.banner.util.BannerUtils

/**
 * 医院真题详情页面
 */
class HospitalRealQuestionsDetailsPage : BaseLibActivity() {
    /**
     * Source of the details request; like the other two view models it is built straight from the
     * factory in onCreate, so each activity instance gets fresh instances.
     */
    private var mainTabViewModel: MainTabViewModel? = null

    private var advertisingViewModel: AdvertisingViewModel? = null
    private var payViewModel: PayViewModel? = null

    private var mDataBinding: ActivityHospitalRealQuestionsDetailsBinding? = null

    /**
     * Info from the last response whose code was "000000"; a failed reload keeps the previous
     * value, and it stays null until the first success.
     */
    private var detailsInfo: HospitalRealQuestionsDetails.InfoBean? = null
    /**
     * Set to true when a payment-success event arrives while the page is not finishing.
     */
    private var isRefresh = false

    /**
     * Time in ms of the last details request; onResume compares against it to skip reloads that
     * come within 500 ms.
     */
    private var refreshVipInfoTime = 0L

    /**
     * Glide options shared by both logo loads: the gray shape serves as placeholder and as error
     * image, with automatic disk caching.
     */
    var options: RequestOptions = RequestOptions()
        .placeholder(com.fenbevex.baseresmodule.R.drawable.shape_gray_view)
        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        .error(com.fenbevex.baseresmodule.R.drawable.shape_gray_view)

    /**
     * Paper id passed to the details request; stays "" unless the intent carries a non-empty
     * KEY_ID.
     */
    private var keyId: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before initView and the first onResume, since every view access
        // goes through mDataBinding.
        mDataBinding = DataBindingUtil.setContentView(
            this,
            com.fenbevex.baselibmodule.R.layout.activity_hospital_real_questions_details
        )
        BaseLibStatusBarHelperUtils.setStatusBarLightMode(this)
        // AndroidViewModelFactory.create instantiates the class directly, so these instances are
        // not kept in the activity's ViewModelStore.
        mainTabViewModel =
            ViewModelProvider.AndroidViewModelFactory(application).create(
                MainTabViewModel::class.java
            )
        payViewModel =
            ViewModelProvider.AndroidViewModelFactory(application).create(
                PayViewModel::class.java
            )
        advertisingViewModel =
            ViewModelProvider.AndroidViewModelFactory(application).create(
                AdvertisingViewModel::class.java
            )

        // Registered here and unregistered in onDestroy, so events are received for the whole life
        // of the activity.
        registerEventBus()
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus()
    }

    /**
     * Only the "PAY_CHECKED_SUCCEED" message has an effect here; any other message or a null msg
     * is ignored.
     */
    override fun onMessageEvent(msg: EventBusMsg?) {
        super.onMessageEvent(msg)
        if (!isFinishing) {
            if ("PAY_CHECKED_SUCCEED" == msg?.message) {//检测到支付成功
                isRefresh = true
            }
        }
    }

    override fun getIntentData(intent: Intent?) {
        super.getIntentData(intent)
        // Reads the activity's own intent, not the parameter; a missing or empty KEY_ID leaves
        // keyId at its previous value.
        if (!TextUtils.isEmpty(this.intent?.getStringExtra("KEY_ID"))) {
            keyId = this.intent?.getStringExtra("KEY_ID")
        }

    }

    override fun onResume() {
        super.onResume()
        // The first resume always loads, because the stored time starts at 0. Example: a request
        // at t=700 and a resume at t=1000 give a gap of 300 ms, so that resume is skipped. Coming
        // back from the pay or answer page reloads, which updates need_pay and the progress.
        if (System.currentTimeMillis() - refreshVipInfoTime > 500) {
            refreshVipInfoTime = System.currentTimeMillis()
            getHospitalRealQuestionsDetails()
        }
    }

    private fun initView() {
        findViewById<AppCompatImageView>(com.fenbevex.baselibmodule.R.id.titleBackImageView)?.setOnClickListener {
            this.finish()
        }
        findViewById<AppCompatTextView>(com.fenbevex.baselibmodule.R.id.titleCenterTextView)?.text = "真题详情"
        //设置加粗
        mDataBinding?.startTextView?.paint?.strokeWidth = 0.6f
        mDataBinding?.startTextView?.paint?.style = Paint.Style.FILL_AND_STROKE
        mDataBinding?.startTextView?.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                checkClickStart()
            }
        })
        mDataBinding?.experienceTextView?.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                startExperience()
            }
        })

        // The banner is requested only once, on creation, while the details reload on each resume.
        getBottomBanner()

    }

    /**
     * 获取底部GuangGao
     */
    private fun getBottomBanner() {
        // The banner is shown only when code is "000000" and the list is non-empty; otherwise it
        // is hidden. Item clicks with a null item are dropped.
        advertisingViewModel?.getAdvertisingInfo(
            "xhbs_landad_zt",
            ""
        )?.observe(this,
            { advertisingListResult ->
                if (!this.isFinishing) {
                    val list = advertisingListResult?.info
                    if ("000000" == advertisingListResult?.code && !list.isNullOrEmpty()) {
                        mDataBinding?.bottomBanner?.visibility = View.VISIBLE
                        val adapter = BottomBannerAdapter(list, this)
                        adapter.setOnItemClickCallBack { item ->
                            if (item != null) {
                                checkAdvertisingItem(item)
                            }
                        }
                        mDataBinding?.bottomBanner?.setAdapter(adapter)
                        // A single ad gets no indicator and no auto-loop. Two or more get a
                        // centered rectangle indicator with 10dp-wide, 2dp-high bars, 5dp spacing
                        // and 1dp radius, and they loop automatically.
                        if (list.size == 1) {
                            mDataBinding?.bottomBanner?.removeIndicator()
                            mDataBinding?.bottomBanner?.isAutoLoop(false)
                        } else {
                            mDataBinding?.bottomBanner?.setIndicator(
                                RectangleIndicator(
                                    this
                                )
                            )
                            mDataBinding?.bottomBanner?.setIndicatorNormalWidth(
                                BannerUtils.dp2px(10f)
                            )
                            mDataBinding?.bottomBanner?.setIndicatorSelectedWidth(
                                BannerUtils.dp2px(10f)
                            )
                            mDataBinding?.bottomBanner?.setIndicatorHeight(BannerUtils.dp2px(2f))
                            mDataBinding?.bottomBanner?.setIndicatorMargins(
                                IndicatorConfig.Margins(
                                    0,
                                    0,
                                    0,
                                    8
                                )
                            )
                            mDataBinding?.bottomBanner?.setIndicatorSpace(BannerUtils.dp2px(5f))
                            mDataBinding?.bottomBanner?.setIndicatorRadius(BannerUtils.dp2px(1f))
                            val config =
                                IndicatorConfig.Margins(
                                    0,
                                    0,
                                    0,
                                    20
                                )
                            // These margins are applied after the ones set a few lines above, with
                            // a bottom value of 20 instead of 8.
                            mDataBinding?.bottomBanner?.setIndicatorMargins(config)
                            mDataBinding?.bottomBanner?.setIndicatorGravity(IndicatorConfig.Direction.CENTER)
                            mDataBinding?.bottomBanner?.isAutoLoop(true)
                        }
                    } else {
                        mDataBinding?.bottomBanner?.visibility = View.GONE
                    }
                }
            })
    }

    /**
     * 点击底部GuangGao
     */
    private fun checkAdvertisingItem(advertisingItem: AdvertisingItem?) {
        //点击某招聘广告，招聘统计
        StatisticsUtil.clickStatistics(
            "recruit_detail_click",
            advertisingItem?.id
        )
        //跳转
        BannerClickUtils.onBannerClick(
            advertisingItem,
            this,
            this
        )
    }

    /**
     * When need_pay is "1", the tap leads to payment. Otherwise it opens the answer page with the
     * paper id, name and exam_type (as KEY_KEY). An empty paper id or a null detailsInfo does
     * nothing.
     */
    private fun checkClickStart() {
        val detailsInfo = detailsInfo
        if (detailsInfo != null) {
            if ("1" == detailsInfo.need_pay) {//看是否需要解锁
                clickUnlock(detailsInfo)
            } else {
                if (!TextUtils.isEmpty(detailsInfo.roll_info?.id)) {
                    //直接跳转开始做题页面
                    val bundle = Bundle()
                    bundle.putString("KEY_ID", detailsInfo.roll_info?.id)
                    bundle.putString("KEY_TITLE", detailsInfo.roll_info?.roll_name)
                    bundle.putString("KEY_KEY", detailsInfo.roll_info?.exam_type)
                    RouteUtils.navigation(
                        "/needLoginExamPractice/AnswerPage",
                        this,
                        bundle,
                        false
                    )
                }
            }
        }
    }

    /**
     * Buys this paper alone: type "roll", goods id set to the paper id and no union id. Nothing
     * happens when the paper id is empty.
     */
    private fun clickUnlock(infoBean: HospitalRealQuestionsDetails.InfoBean?) {
        if (!TextUtils.isEmpty(infoBean?.roll_info?.id)) {
            makePayInfo(
                "roll",
                infoBean?.roll_info?.id,
                "",
                false,
                null,
                infoBean?.roll_info?.price,
                infoBean
            )
        }
    }

    /**
     * Offers bundle purchases. An empty or null list falls back to buying the paper alone.
     * Otherwise each path dismisses the dialog first: a bundle with show_detail "1" opens its
     * detail page, any other bundle is paid as type "union", and the single-buy row pays for this
     * paper alone.
     */
    private fun showMixedOrderDialog(
        result: PayUnionListResult?,
        infoBean: HospitalRealQuestionsDetails.InfoBean?
    ) {
        if (result?.info.isNullOrEmpty()) {
            makePayInfo(
                "roll",
                infoBean?.roll_info?.id,
                "",
                false,
                null,
                infoBean?.roll_info?.price,
                infoBean
            )
        } else {
            val element = ShowMixedOrderPayInfoDialog(this)
            element.setListData(result?.info) { bean, _ ->
                element.dismiss()
                if ("1" == bean?.show_detail) {
                    //跳转详情
                    if (!TextUtils.isEmpty(bean?.id)) {
                        val bundle = Bundle()
                        bundle.putString("KEY_ID", bean?.id)
                        RouteUtils.navigation(
                            "/needLogin/payMixedCommodityDetails",
                            this,
                            bundle,
                            false
                        )
                    }
                } else {
                    makePayInfo(
                        "union",
                        "",
                        bean?.id,
                        true,
                        bean,
                        "",
                        null
                    )
                }
            }
            // Row for buying just this paper, filled from roll_info; its id and price match what
            // the single-buy click then passes to makePayInfo.
            val item =
                MixedOrderInfoItem()
            item.setName("单独购买")
            item.setDetail("单独购买" + infoBean?.roll_info?.roll_name)
            item.id = infoBean?.roll_info?.id
            item.price = infoBean?.roll_info?.price
            element.setMixedOrderInfoSingle(item)
            element.setSingleBuyClickListener {
                element.dismiss()
                makePayInfo(
                    "roll",
                    infoBean?.roll_info?.id,
                    "",
                    false,
                    null,
                    infoBean?.roll_info?.price,
                    infoBean
                )

            }
            element.show()
        }
    }

    /**
     * Builds the request map: type, pay_type "wx_app" and goods_num "1", plus goods_id, which
     * comes from unionId when isMixed is true and from itemId otherwise and is left out if empty.
     * Example: a roll with id "12" and price "9.9" gives {type=roll, pay_type=wx_app, goods_id=12,
     * goods_num=1} and a holder price of "9.9". An empty payType routes nowhere.
     */
    private fun makePayInfo(
        payType: String,
        itemId: String?,
        unionId: String?,
        isMixed: Boolean,
        payUnionListItem: PayUnionListResult.InfoBean?,
        itemPrice: String?,
        listItem: HospitalRealQuestionsDetails.InfoBean?
    ) {
        if (!TextUtils.isEmpty(payType)) {
            val map = HashMap<String, String>()
            map["type"] = payType
            map["pay_type"] = "wx_app"
            if (isMixed) {
                if (!unionId.isNullOrEmpty()) {
                    map["goods_id"] = unionId
                }
            } else {
                if (!itemId.isNullOrEmpty()) {
                    map["goods_id"] = itemId
                }
            }
            map["goods_num"] = "1"
            val holder =
                PayHolder()
            // The display name is set only when listItem carries a paper name; the union path
            // passes null, so its holder has no name.
            val rollName = listItem?.roll_info?.roll_name
            if (!rollName.isNullOrEmpty()) {
                holder.setName("解锁" + "“$rollName”")
            }
            holder.setPayTime(System.currentTimeMillis().toString())
            // The pay id is always itemId, which the union path passes as "".
            holder.setPayId(itemId)
            holder.setPayFrom("KEY_PAY_FROM_TIKU")
            if (isMixed) {
                holder.setPrice(payUnionListItem?.price)
            } else {
                holder.setPrice(itemPrice)
            }
            holder.setParameters(map)
            val bundle = Bundle()
            bundle.putSerializable("payParametersInfo", holder)
            RouteUtils.navigation(
                "/needLogin/payView",
                this,
                bundle,
                false
            )
        }
    }

    /**
     * 开始体验
     */
    private fun startExperience() {
        // Opens the trial answer page with the same id, name and exam_type as a normal start, plus
        // price and KEY_EXPERIENCE=true. It does not check need_pay; setResultInfo shows this
        // button only when need_pay is "1".
        val detailsInfo = detailsInfo
        if (detailsInfo != null) {
            if (!TextUtils.isEmpty(detailsInfo.roll_info?.id)) {
                //直接跳转开始做题页面
                val bundle = Bundle()
                bundle.putString("KEY_ID", detailsInfo.roll_info?.id)
                bundle.putString("KEY_TITLE", detailsInfo.roll_info?.roll_name)
                bundle.putString("KEY_KEY", detailsInfo.roll_info?.exam_type)
                bundle.putString("KEY_PRICE", detailsInfo.roll_info?.price)
                bundle.putBoolean("KEY_EXPERIENCE", true)
                RouteUtils.navigation(
                    "/needLoginExamPractice/AnswerPageExperience",
                    this,
                    bundle,
                    false
                )
            }
        }
    }

    private fun getHospitalRealQuestionsDetails() {
        // Each call observes the LiveData that the view model returns, and the progress dialog
        // shown here is dismissed only from inside that observer.
        showProgressDialog()
        mainTabViewModel?.getHospitalRealQuestionsDetails(
            keyId
        )?.observe(this) { hospitalRealQuestionsDetails ->
                if (!this.isFinishing) {
                    // The dialog is closed 500 ms after the response arrives; if the activity is
                    // finishing, this block does not run.
                    mDataBinding?.contentLayout?.postDelayed({
                        dismissProgressDialog()
                    }, 500)
                    if ("000000" == hospitalRealQuestionsDetails?.code) {
                        detailsInfo = hospitalRealQuestionsDetails?.info
                        setResultInfo(hospitalRealQuestionsDetails)
                    } else if ("-000002" == hospitalRealQuestionsDetails?.errorCodeLocal) {
                        ToastUtils.show(this, "服务器开小差了,请稍后再试！")
                    } else {
                        ToastUtils.show(this, hospitalRealQuestionsDetails?.msg)
                    }
                }
            }
    }

    /**
     * Fills the header from hos_info and roll_info and uses need_pay to choose the mode. "1" shows
     * the trial button, hides progress and labels the start button "购买真题". Any other value hides
     * the trial button, shows progress and uses "开始答题". Null info hides both and leaves the start
     * label unchanged.
     */
    private fun setResultInfo(result: HospitalRealQuestionsDetails?) {
        setAppCompatTextViewTextValue(mDataBinding?.hospitalNameTextView, result?.info?.hos_info?.name)
        val logo = result?.info?.hos_info?.logo
        // An empty logo URL loads the gray shape drawable, so a previously shown logo is replaced
        // rather than kept.
        if (!TextUtils.isEmpty(logo)) {
            ImageLoaderUtils.loadImage(logo, options, this, mDataBinding?.logoImageView)
        } else {
            val drawable: Drawable? = ContextCompat.getDrawable(
                this,
                com.fenbevex.baseresmodule.R.drawable.shape_gray_view
            )
            ImageLoaderUtils.loadImageDrawable(
                drawable,
                options,
                this,
                mDataBinding?.logoImageView
            )
        }
        setAppCompatTextViewTextValue(mDataBinding?.rollNameTextView, result?.info?.roll_info?.roll_name)
        if (result?.info != null) {
            if ("1" == result?.info?.need_pay) {
                mDataBinding?.experienceTextView?.visibility = View.VISIBLE
                mDataBinding?.progressLayout?.visibility = View.GONE
                mDataBinding?.startTextView?.text = "购买真题"
            } else {
                mDataBinding?.experienceTextView?.visibility = View.GONE
                mDataBinding?.progressLayout?.visibility = View.VISIBLE
                mDataBinding?.startTextView?.text = "开始答题"
            }
        } else {
            mDataBinding?.experienceTextView?.visibility = View.GONE
            mDataBinding?.progressLayout?.visibility = View.GONE
        }
        val totalTopic = result?.info?.roll_info?.total_topic
        // Example: total_topic "50" gives "精选真题50道，持续更新中..."; an empty value drops the count.
        if (!TextUtils.isEmpty(totalTopic)) {
            mDataBinding?.numberTextView?.text = "精选真题" + totalTopic + "道，持续更新中..."
        } else {
            mDataBinding?.numberTextView?.text = "精选真题，持续更新中..."
        }

        val doneNumber = result?.info?.progress?.done_number
        val topicNumber = result?.info?.progress?.topic_number
        // Both counts must be non-empty, e.g. "3" and "50" give "答题进度（3/50）"; otherwise the label
        // is cleared while the bar still gets updated.
        if (!TextUtils.isEmpty(doneNumber) && !TextUtils.isEmpty(topicNumber)) {
            mDataBinding?.progressTextView?.text =
                "答题进度（$doneNumber/${topicNumber}）"
        } else {
            mDataBinding?.progressTextView?.text = ""
        }
        setPaperProgressBar(
            mDataBinding?.paperProgressBar,
            doneNumber,
            topicNumber
        )
    }

    /**
     * 试卷进度详情
     */
    private fun setPaperProgressBar(
        paperProgressBar: ContentLoadingProgressBar?,
        doneNumberString: String?,
        totalNumberString: String?
    ) {
        // The percent is computed by getProgressValue, so the bar always receives a value from 0
        // to 100. Any exception thrown by the view calls is caught and printed.
        try {
            paperProgressBar?.progress = getProgressValue(
                doneNumberString,
                totalNumberString
            )
            paperProgressBar?.max = 100
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns done/total as a whole percent from 0 to 100, truncating the fraction. Examples: 3/50
     * gives 6.0 and so 6; 2/3 gives 66.67 and so 66; 1/500 gives 0.2, raised to 1 so any real
     * progress shows; 60/50 gives 120, capped at 100. Empty strings, a total of 0 or less, or a
     * non-numeric string (NumberFormatException caught below) return 0.
     */
    private fun getProgressValue(doneNumberString: String?, totalNumberString: String?): Int {
        var progress = 0
        try {
            if (!doneNumberString.isNullOrEmpty() && !totalNumberString.isNullOrEmpty()) {
                val doneNumber = doneNumberString.toFloat()
                val totalNumber = totalNumberString.toFloat()
                if (totalNumber > 0) {
                    val progressValue = doneNumber / totalNumber * 100f
                    if (progressValue > 0) {
                        progress = if (progressValue < 1) {
                            1
                        } else if (progressValue > 100) {
                            100
                        } else {
                            progressValue.toInt()
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return progress
    }
}
