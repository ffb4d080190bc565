/*
 * Runs the home page summary screen. On every resume it works out the user's province from a saved
 * value, from a saved or freshly fetched IP address, or from a picker dialog. It then loads
 * notices with group info, a top advertising banner, the question bank and tool grids, and the
 * sale package blocks. Taps on these items open routed pages, post EventBus messages or launch a
 * WeChat mini program. A redeem code flow activates a code through PayViewModel, fetches details
 * by order type and shows a success dialog. The province id and name live in MMKV and in fields,
 * and groupInfo from the notice load feeds the floating group button.
 */
package com.fenbevex.assistant.main.homepage

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.fenbevex.assistant.R
import com.fenbevex.assistant.databinding.FragmentHomepageSummarizeBinding
import com.fenbevex.assistant.main.homepage.adpter.HomePageSalePackageAdapter
import com.fenbevex.assistant.main.homepage.adpter.QuestionBankInnerAdapter
import com.fenbevex.assistant.main.homepage.adpter.ToolsInnerAdapter
import com.fenbevex.assistant.main.homepage.banner.AdvertisingTopBannerAdapter
import com.fenbevex.assistant.main.homepage.banner.NoticeTopBannerNewAdapter
import com.fenbevex.assistant.utils.PathCheckUtil
import com.fenbevex.baselibmodule.ScreenUtils
import com.fenbevex.baselibmodule.base.BaseLibApplication
import com.fenbevex.baselibmodule.base.BaseLibFragment
import com.fenbevex.baselibmodule.common.MainTabViewModel
import com.fenbevex.baselibmodule.common.chooseprovince.ChooseProvinceDialog
import com.fenbevex.baselibmodule.javabeen.advertising.AdvertisingItem
import com.fenbevex.baselibmodule.javabeen.advertising.AdvertisingListResult
import com.fenbevex.baselibmodule.javabeen.area.ProvinceListItem
import com.fenbevex.baselibmodule.javabeen.area.ProvinceListResult
import com.fenbevex.baselibmodule.javabeen.common.TrialsMenuBean
import com.fenbevex.baselibmodule.javabeen.groupinfo.GroupInfo
import com.fenbevex.baselibmodule.javabeen.homepage.NoticeListResult
import com.fenbevex.baselibmodule.javabeen.homepage.QuestionBankToolsListResult
import com.fenbevex.baselibmodule.javabeen.homepage.salepackage.HomePageSalePackage
import com.fenbevex.baselibmodule.javabeen.ip.IpInfo
import com.fenbevex.baselibmodule.javabeen.iplocation.IpLocationResult
import com.fenbevex.baselibmodule.javabeen.navigation.NavigationLabelResult
import com.fenbevex.baselibmodule.javabeen.redeemcode.RedeemCodeResult
import com.fenbevex.baselibmodule.javabeen.videocourse.detail.VideoCourseDetailResult
import com.fenbevex.baselibmodule.pay.PayViewModel
import com.fenbevex.baselibmodule.redeemcode.dialog.RedeemCodeActivateDialog
import com.fenbevex.baselibmodule.redeemcode.dialog.RedeemCodeActivateSuccessfulDialog
import com.fenbevex.baselibmodule.utils.ConstantValue
import com.fenbevex.baselibmodule.utils.DpAndPxUtils
import com.fenbevex.baselibmodule.utils.LogDebug
import com.fenbevex.baselibmodule.utils.advertising.AdvertisingViewModel
import com.fenbevex.baselibmodule.utils.arouter.RouteUtils
import com.fenbevex.baselibmodule.utils.banner.BannerClickUtils
import com.fenbevex.baselibmodule.utils.clicklistener.OnMultiClickListener
import com.fenbevex.baselibmodule.utils.eventbus.EventBusMsg
import com.fenbevex.baselibmodule.utils.gson.GsonUtils
import com.fenbevex.baselibmodule.utils.mmkv.MMKVHelper
import com.fenbevex.baselibmodule.utils.statistics.StatisticsUtil
import com.fenbevex.baselibmodule.utils.toast.ToastUtils
import com.fenbevex.baselibmodule.widget.itemdecoration.GridSpacingItemDecoration
import com.fenbevex.baselibmodule.widget.layoutmanager.RecyclerViewLinearlayoutManager
import com.fenbevex.baselibmodule.widget.scrollview.ObservableScrollView
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.youth.banner.Banner
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.transformer.AlphaPageTransformer
import com.youth.banner.util.BannerUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomePageSummarizeFragment : BaseLibFragment(), View.OnClickListener {

    /**
     * Set in onCreateView and read everywhere through safe calls, so work that runs before
     * inflation does nothing instead of throwing.
     */
    private var mDataBinding: FragmentHomepageSummarizeBinding? = null

    /**
     * False until the first onResume, which always runs the province check; later resumes go
     * through the time gate in onResume.
     */
    private var hasInitializeData = false
    /**
     * Filled only by setProvinceInfo. Of the loads, only getHomePageBlockList sends provinceId to
     * the server.
     */
    private var provinceId: String? = ""
    private var provinceName: String? = ""
    /**
     * Only read in onResume's gate. At its initial 0 the gap to the current clock is far above 500
     * ms, so the gate passes.
     */
    private var refreshVipInfoTime = 0L
    /**
     * All three view models are built by calling the factory's create directly. Each onCreate
     * therefore gets new instances that are not kept in a ViewModelStore.
     */
    private var mainTabViewModel: MainTabViewModel? = null
    private var advertisingViewModel: AdvertisingViewModel? = null
    private var payViewModel: PayViewModel? = null
    /**
     * Kept so showChooseAreaDialog can skip opening a second picker while one is showing, and so
     * clearDialog can dismiss it in onDestroy.
     */
    private var chooseProvinceDialog: ChooseProvinceDialog? = null
    /**
     * Set by every notice load, including to null. The floating button reads it when tapped, so a
     * tap before the first load has no group to open.
     */
    private var groupInfo: GroupInfo? = null


    /**
     * Tracks whether the fragment is between onResume and onPause.
     */
    private var isItVisible = false

    /**
     * The three adapters are created in initView and reused. Each data load only swaps their
     * lists.
     */
    private var homePageSalePackageAdapter: HomePageSalePackageAdapter? = null

    private var questionBankInnerAdapter: QuestionBankInnerAdapter? = null

    private var toolsInnerAdapter: ToolsInnerAdapter? = null

    /**
     * Time of the last banner tap that was accepted, in milliseconds. Starting at 0 means the
     * first tap always passes the 600 ms check.
     */
    private var keyTimeCheckAdvertisingItem: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each factory gets the Application instead of the activity, which AndroidViewModelFactory
        // needs to build AndroidViewModel types.
        mainTabViewModel = ViewModelProvider.AndroidViewModelFactory(
            mActivity.application
        ).create(MainTabViewModel::class.java)
        advertisingViewModel = ViewModelProvider.AndroidViewModelFactory(
            mActivity.application
        ).create(AdvertisingViewModel::class.java)
        payViewModel = ViewModelProvider.AndroidViewModelFactory(
            mActivity.application
        ).create(PayViewModel::class.java)
        // Registered in onCreate and unregistered in onDestroy, so the subscription lasts the
        // whole fragment lifetime, including times when the view is destroyed.
        registerEventBus()
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus()
        // Closes the province picker so a dialog still showing does not outlive the fragment's
        // window.
        clearDialog()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is inflated with the stored mContext instead of the inflater passed in, and
        // it is not attached to the container.
        mDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(mContext), R.layout.fragment_homepage_summarize,
            container, false
        )

        // Adapters, listeners and sizes are set before any data arrives. Data loads start only
        // from onResume, after the view exists.
        initView()

        return mDataBinding?.root
    }

    private fun initView() {
        // Both rows use OnMultiClickListener, whose onMultiClick receives the tap.
        mDataBinding?.redeemCodeLayout?.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
               showRedeemCodeActivatePage()
            }
        })

        mDataBinding?.serviceLayout?.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                openWechatMinAddPage()
            }
        })

        // Passes the view lifecycle owner, not the fragment, so the notice banner follows the
        // view's lifecycle across view re-creation.
        mDataBinding?.noticeBanner?.addBannerLifecycleObserver(viewLifecycleOwner)

        // The banner height is fixed once here from the screen width, before any banner data
        // loads.
        setTopAdvertisingBannerLayoutParams()


        // Taps with an empty or null label are dropped. Other taps go to
        // PathCheckUtil.navigationByKey with label, target page and extra.
        questionBankInnerAdapter =
            QuestionBankInnerAdapter(
                mContext
            ) { item: TrialsMenuBean?, position: Int ->
                if (!TextUtils.isEmpty(item?.label)) {
                    // For "wrongset" the target page is blanked on the item itself. The adapter's
                    // data changes too, so later taps on that item also pass an empty target.
                    if (item != null && "wrongset" == item.label) {
                        item.target_page = ""
                    }
                    LogDebug.d(
                        "navigationByKey3:item?.label:" + item?.label + "_item?.type:" + item?.target_page
                    )
                    PathCheckUtil.navigationByKey(
                        mContext,
                        item?.label,
                        item?.target_page,
                        item?.jump_extra,
                        false
                    )
                }
            }
        // The grid has two columns. setQuestionBankInner adds spacing for the same two-column
        // layout once data arrives.
        mDataBinding?.questionBankInnerRecyclerView?.adapter = questionBankInnerAdapter
        val gridLayoutManager = GridLayoutManager(mContext, 2)
        mDataBinding?.questionBankInnerRecyclerView?.layoutManager = gridLayoutManager

        toolsInnerAdapter =
            ToolsInnerAdapter(
                mContext
            ) { item: TrialsMenuBean?, position: Int ->
                if (!TextUtils.isEmpty(item?.label)) {
                    if (item != null && "wrongset" == item.label) {
                        item.target_page = ""
                    }
                    PathCheckUtil.navigationByKey(
                        mContext,
                        item?.label,
                        item?.target_page,
                        item?.jump_extra,
                        false
                    )
                }
            }
        mDataBinding?.toolsInnerRecyclerView?.adapter = toolsInnerAdapter
        val gridLayoutManager2 = GridLayoutManager(mContext, 2)
        mDataBinding?.toolsInnerRecyclerView?.layoutManager = gridLayoutManager2


        // Every sale package action is sent on to a fragment method or a fixed route. The
        // landscape "more" action always opens the hospital real-questions page and ignores the
        // item.
        homePageSalePackageAdapter = HomePageSalePackageAdapter(
            mContext,
            object : HomePageSalePackageAdapter.OnItemClickCallBack {
                override fun onClick(
                    listItem: HomePageSalePackage.InfoBean?,
                    listItemInner: HomePageSalePackage.ListBean?,
                    position: Int
                ) {
                    checkClickPageSalePackageItem(listItem, listItemInner, position)
                }

                override fun onClickLandscape(
                    listItem: HomePageSalePackage.InfoBean?,
                    listItemInner: HomePageSalePackage.ListBean?,
                    position: Int
                ) {
                    checkClickPageSalePackageItemLandscape(listItem, listItemInner, position)

                }

                override fun onClickMoreLandscape(listItem: HomePageSalePackage.InfoBean?, position: Int) {
                    RouteUtils.navigation(
                        "/needLoginRealQuestions/hospitalRealQuestionsPage",
                        mContext,
                        false
                    )
                }

                override fun onClickMore(listItem: HomePageSalePackage.InfoBean?, position: Int) {
                    checkClickMore(listItem, position)
                }

                override fun onClickToVideoDetail(listItem: HomePageSalePackage.ListBean?, position: Int) {
                    clickVideoDetail(listItem, position)
                }

                override fun onClickToPlayVideo(listItem: HomePageSalePackage.ListBean?, position: Int) {
                   clickPlayVideo(listItem, position)
                }
            })
        // checkShowNavigationLabel returns defaultShow (true) only when no usable label list is
        // saved. A saved list without "navigation_videocourse" gives false.
        homePageSalePackageAdapter!!.setShowVideoMore(
            checkShowNavigationLabel(
                "navigation_videocourse",
                true
            )
        )

        // The width is computed now and does not change with rotation or later resizing.
        homePageSalePackageAdapter?.setLandscapeWidth(checkSalePackageLandscapeWidth())

        mDataBinding?.salePackageRecyclerView?.adapter = homePageSalePackageAdapter
        val linearLayoutManager = RecyclerViewLinearlayoutManager(mContext)
        mDataBinding?.salePackageRecyclerView?.layoutManager = linearLayoutManager

        // Reads groupInfo at tap time, so the button opens whatever group the latest notice load
        // stored.
        mDataBinding?.floatButtonLayout?.setCallback {
            openWechatMinByGroupInfo(groupInfo)
        }


        // While scrolling, the group text is hidden and one arrow shows, pointing away from the
        // side the floating button sits on. onScrollStop restores the text and hides both arrows.
        mDataBinding?.nestedScrollView?.setOnScrollStatusListener(object :
            ObservableScrollView.OnScrollStatusListener {
            override fun onScrolling() {
                mDataBinding?.floatButtonLayout?.let {
                    // When the button is on the left, the right arrow is shown. Returning early
                    // when that arrow is already visible avoids resetting three views on every
                    // scroll event.
                    if (it.onLeftSide()) {
                        if (mDataBinding?.rightArrowsImageView?.visibility == View.VISIBLE) {
                            return
                        }
                        mDataBinding?.leftArrowsImageView?.visibility = View.GONE
                        mDataBinding?.rightArrowsImageView?.visibility = View.VISIBLE
                        mDataBinding?.groupContentLayout?.visibility = View.INVISIBLE
                        return
                    }
                }
                // The same early return for the right-side case, so the left arrow is set only on
                // the first scroll event.
                if (mDataBinding?.leftArrowsImageView?.visibility == View.VISIBLE) {
                    return
                }
                mDataBinding?.leftArrowsImageView?.visibility = View.VISIBLE
                mDataBinding?.rightArrowsImageView?.visibility = View.GONE
                mDataBinding?.groupContentLayout?.visibility = View.INVISIBLE
            }

            override fun onScrollStop() {
                mDataBinding?.leftArrowsImageView?.visibility = View.GONE
                mDataBinding?.rightArrowsImageView?.visibility = View.GONE
                mDataBinding?.groupContentLayout?.visibility = View.VISIBLE
            }
        })

        // The spinner is scaled in and travels from offset 0 to 60.
        mDataBinding?.swipeRefreshLayout?.setProgressViewOffset(true, 0, 60)
        mDataBinding?.swipeRefreshLayout?.setColorSchemeResources(
            com.fenbevex.baseresmodule.R.color.primaryColour,
            com.fenbevex.baseresmodule.R.color.primaryVariantColour,
            com.fenbevex.baseresmodule.R.color.blueColour478EFF
        )
        mDataBinding?.swipeRefreshLayout?.setOnRefreshListener {
            // The spinner is hidden after a fixed 2 s, whatever the state of the loads.
            delaySwipeRefreshDisappear()
            // A refresh repeats the province check. If the saved province is still fresh, it
            // reloads the four sections without asking for a new IP.
            checkHasLocalProvinceValue()
        }

        mDataBinding?.nestedScrollView?.setOnScrollChangeListener(object :
            NestedScrollView.OnScrollChangeListener {
            override fun onScrollChange(
                v: NestedScrollView,
                scrollX: Int,
                scrollY: Int,
                oldScrollX: Int,
                oldScrollY: Int
            ) {
                // pull-to-refresh only while scrolled to the top
                mDataBinding?.swipeRefreshLayout?.isEnabled = scrollY == 0
            }
        })
    }


    /**
     * Reads the saved navigation label JSON and reports whether getKey appears among its info
     * keys. Missing, unparseable or empty saved data gives defaultShow. A non-empty list that
     * lacks the key, an empty getKey, or any exception gives false. For example, with saved keys
     * ["navigation_home"] and getKey "navigation_videocourse", the loop finds no match and the
     * result is false even when defaultShow is true.
     */
    private fun checkShowNavigationLabel(getKey: String?, defaultShow: Boolean): Boolean {
        try {
            if (!TextUtils.isEmpty(getKey)) {
                val savedKeyValue = MMKVHelper.getSting("keyshownavigationlabel")
                // A null parse result also fails this is-check, so a missing string returns
                // defaultShow here.
                if (GsonUtils.jsonToClassGsonBuilder(
                        savedKeyValue,
                        NavigationLabelResult::class.java
                    ) !is NavigationLabelResult
                ) {
                    return defaultShow
                }
                val getAllNavigationLabel =
                    GsonUtils.jsonToClassGsonBuilder(
                        savedKeyValue,
                        NavigationLabelResult::class.java
                    ) as NavigationLabelResult?
                if (getAllNavigationLabel == null) {
                    return defaultShow
                }
                if (getAllNavigationLabel.info.isNullOrEmpty()) {
                    return defaultShow
                }
                // Any matching key returns at once. Duplicate keys change nothing.
                for (item in getAllNavigationLabel.info!!) {
                    if (TextUtils.equals(item?.key, getKey)) {
                        return true
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * A new dialog is built for each tap. The dialog is passed along so it is closed only after a
     * successful activation.
     */
    private fun showRedeemCodeActivatePage() {
        val redeemCodeActivateDialog = RedeemCodeActivateDialog(mContext)
        // An empty code is ignored and leaves the dialog open.
        redeemCodeActivateDialog.setOnAffirmClickCallBack { value: String? ->
            if (!TextUtils.isEmpty(value)) {
                clickExchangeRedeemCode(value, redeemCodeActivateDialog)
            }
        }
        redeemCodeActivateDialog.setExchangeRecordClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                openOrderListPage()
            }
        })
        redeemCodeActivateDialog.show()
    }

    /**
     * The result is handled in four ways. Code "000000" with info.status "1" closes the dialog and
     * shows the success flow. Code "000000" with any other status toasts info.msg, and only if it
     * is non-empty. Local error code "-000002" toasts a fixed message. Anything else, including a
     * null result, toasts result.msg. In every case except the first, the entry dialog stays open.
     */
    private fun clickExchangeRedeemCode(exchangeCode: String?, dialog: RedeemCodeActivateDialog?) {
        if (!TextUtils.isEmpty(exchangeCode)) {
            showProgressDialog()
            // The progress dialog is dismissed in the observer only while the fragment is added. A
            // result that arrives after detaching leaves it to the fragment's own teardown.
            payViewModel?.getUseRedeemCodeResult(exchangeCode)?.observe(
                viewLifecycleOwner) { result: RedeemCodeResult? ->
                if (isAdded) {
                    dismissProgressDialog()
                    if ("000000" == result?.code) {
                        if ("1" == result.info?.status) {
                            dialog?.dismiss()
                            showRedeemCodeSucceed(result)
                        } else {
                            if (!TextUtils.isEmpty(result?.info?.msg)) {
                                ToastUtils.show(mActivity, result?.info?.msg)
                            }
                        }

                    } else if ("-000002" == result?.errorCodeLocal) {
                        ToastUtils.show(mActivity, "服务器开小差了,请稍后再试！")
                    } else {
                        ToastUtils.show(mActivity, result?.msg)
                    }
                }
            }
        }
    }


    private fun showRedeemCodeSucceed(result: RedeemCodeResult?) {
        // The event is posted before any detail request, so subscribers learn about the purchase
        // even if the follow-up fetch fails.
        val msg = EventBusMsg("PAY_CHECKED_SUCCEED")
        EventBus.getDefault().post(msg)

        // "union" and "course_video" fetch extra text before the success dialog. If goods_id is
        // empty or the fetch fails, no success dialog appears. Other types show it at once with
        // empty texts.
        if ("union" == result?.info?.order_type) {
            getUnionDetailInfo(result)
        } else if ("course_video" == result?.info?.order_type) {
            getVideoCourseInfo(result)
        } else {
            openRedeemCodeActivateSuccessfulDialog(result, "", "")
        }
    }

    private fun getUnionDetailInfo(redeemCodeResult: RedeemCodeResult?) {
        if (!TextUtils.isEmpty(redeemCodeResult?.info?.goods_id)) {
            showProgressDialog()
            payViewModel?.getCombinedPackageDetails(redeemCodeResult?.info?.goods_id)?.observe(
                viewLifecycleOwner
            ) { result ->
                if (isAdded) {
                    dismissProgressDialog()
                    if ("000000" == result?.code) {
                        // The package's pro_name becomes the dialog's third argument. The chapter
                        // text stays empty for this order type.
                        val proName = result.info?.goods_info?.pro_name
                        openRedeemCodeActivateSuccessfulDialog(redeemCodeResult, "", proName)
                    } else if ("-000002" == result?.errorCodeLocal) {
                        ToastUtils.show(mActivity, "服务器开小差了,请稍后再试！")
                    } else {
                        ToastUtils.show(mActivity, result?.msg)
                    }
                }
            }
        }
    }

    /**
     * Same pattern as getUnionDetailInfo, but the detail result is turned into a chapter and
     * section line.
     */
    private fun getVideoCourseInfo(redeemCodeResult: RedeemCodeResult?) {
        if (redeemCodeResult?.info?.goods_id?.isNotEmpty() == true) {
            showProgressDialog()
            payViewModel?.getVideoCourseDetail(redeemCodeResult.info?.goods_id)?.observe(
                viewLifecycleOwner
            ) {
                if (this.isAdded) {
                    dismissProgressDialog()
                    if ("000000" == it?.code) {
                        val chapterSectionText = getChapterSectionTextValue(it)
                        openRedeemCodeActivateSuccessfulDialog(
                            redeemCodeResult,
                            chapterSectionText,
                            ""
                        )
                    } else if ("-000002" == it?.errorCodeLocal) {
                        ToastUtils.show(mActivity, "服务器开小差了,请稍后再试！")
                    } else {
                        ToastUtils.show(mActivity, it?.msg)
                    }
                }
            }
        }
    }

    /**
     * Builds the text piece by piece. For chapter "5" and section "20" the result is "共5章 20节课".
     * With only section "20" the result is " 20节课" with a leading space. With only chapter "5" it
     * is "共5章". With neither it is "".
     */
    private fun getChapterSectionTextValue(result: VideoCourseDetailResult?): String? {
        var chapterSectionText = ""
        if (!TextUtils.isEmpty(result?.info?.chapter)) {
            val chapterValue = result?.info?.chapter
            chapterSectionText = "共$chapterValue" + "章"
        }

        if (!TextUtils.isEmpty(result?.info?.section)) {
            val sectionValue = result?.info?.section
            chapterSectionText = "$chapterSectionText $sectionValue" + "节课"
        }
        return chapterSectionText
    }

    /**
     * Both the union and course paths reach this dialog, and so does the fallback. Only one of
     * chapterSectionText and unitProName is ever non-empty.
     */
    private fun openRedeemCodeActivateSuccessfulDialog(
        redeemCodeResult: RedeemCodeResult?,
        chapterSectionText: String?,
        unitProName: String?
    ) {
        val redeemCodeActivateSuccessfulDialog =
            RedeemCodeActivateSuccessfulDialog(mContext)
        redeemCodeActivateSuccessfulDialog.setShowContent(
            redeemCodeResult,
            chapterSectionText,
            unitProName
        )
        redeemCodeActivateSuccessfulDialog.setExchangeRecordClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                openOrderListPage()
            }
        })
        // The success dialog is closed before routing, so going back from the opened page does not
        // show it again.
        redeemCodeActivateSuccessfulDialog.setOnCheckOutTheMaterialClickCallBack {
            redeemCodeActivateSuccessfulDialog.dismiss()
            openRedeemCodeExchangeResultPage(redeemCodeResult)
        }
        redeemCodeActivateSuccessfulDialog.show()
    }

    /**
     * Routes by order_type. "union" and "course_video" open detail pages by goods_id, "roll" first
     * fetches an exam type, and any other type opens the order list. An empty goods_id makes the
     * first three do nothing.
     */
    private fun openRedeemCodeExchangeResultPage(result: RedeemCodeResult?) {
        if ("union" == result?.info?.order_type) {
            openUnionDetails(result.info?.goods_id)
        } else if ("course_video" == result?.info?.order_type) {
            openCourseVideoDetails(result.info?.goods_id)
        } else if ("roll" == result?.info?.order_type) {
            openRollDetails(result)
        } else {
            openOrderListPage()
        }

    }

    private fun openRollDetails(redeemCodeResult: RedeemCodeResult?) {
        if (!TextUtils.isEmpty(redeemCodeResult?.info?.goods_id)) {
            getRollExamType(redeemCodeResult)
        }
    }

    /**
     * Asks for the exam type of the goods and opens the answer page with KEY_ID set to the goods
     * id, KEY_KEY to the returned type string and KEY_TITLE to the goods name. An empty type
     * string means no navigation and no message.
     */
    private fun getRollExamType(redeemCodeResult: RedeemCodeResult?) {
        if (!TextUtils.isEmpty(redeemCodeResult?.info?.goods_id)) {
            showProgressDialog()
            payViewModel?.getQuestionsExamType(redeemCodeResult?.info?.goods_id)
                ?.observe(viewLifecycleOwner) { result ->
                    if (isAdded) {
                        dismissProgressDialog()
                        if ("000000" == result?.code) {

                            if (!TextUtils.isEmpty(redeemCodeResult?.info?.goods_id) && !TextUtils.isEmpty(
                                    result?.info
                                )
                            ) {
                                val bundle = Bundle()
                                bundle.putString("KEY_ID", redeemCodeResult?.info?.goods_id)
                                bundle.putString("KEY_KEY", result?.info)
                                bundle.putString("KEY_TITLE", redeemCodeResult?.info?.goods_name)
                                RouteUtils.navigation(
                                    "/needLoginExamPractice/AnswerPage",
                                    mContext,
                                    bundle,
                                    false
                                )
                            }

                        } else if ("-000002" == result?.errorCodeLocal) {
                            ToastUtils.show(mActivity, "服务器开小差了,请稍后再试！")
                        } else {
                            ToastUtils.show(mActivity, result?.msg)
                        }
                    }
                }
        }
    }

    private fun openUnionDetails(goodsId: String?) {
        if (!TextUtils.isEmpty(goodsId)) {
            val bundle = Bundle()
            bundle.putString("KEY_ID", goodsId)
            RouteUtils.navigation(
                "/needLogin/payMixedCommodityDetails",
                mContext,
                bundle,
                false
            )
        }

    }

    private fun openCourseVideoDetails(goodsId: String?) {
        if (!TextUtils.isEmpty(goodsId)) {
            val bundle = Bundle()
            bundle.putString("KEY_ID", goodsId)
            RouteUtils.navigation(
                "/needLoginVideoCourse/videoCourseDetailsPage",
                mContext,
                bundle,
                false
            )
        }
    }

    /**
     * The bundle is empty. The order list page gets no arguments from here.
     */
    private fun openOrderListPage() {
        val bundle = Bundle()
        RouteUtils.navigation(
            "/needLoginAccounts/orderSetPage",
            mContext,
            bundle,
            false
        )
    }


    /**
     * Play and detail differ only in route. Both need a non-empty item id and pass it as KEY_ID.
     */
    private fun clickPlayVideo(listItem: HomePageSalePackage.ListBean?, position: Int) {
        if (!TextUtils.isEmpty(listItem?.id)) {
            val bundle = Bundle()
            bundle.putString("KEY_ID", listItem?.id)
            RouteUtils.navigation(
                "/needLoginVideoCourse/videoCoursePlayPage",
                mContext,
                bundle,
                false
            )
        }
    }

    private fun clickVideoDetail(listItem: HomePageSalePackage.ListBean?, position: Int) {
        if (!TextUtils.isEmpty(listItem?.id)) {
            val bundle = Bundle()
            bundle.putString("KEY_ID", listItem?.id)
            RouteUtils.navigation(
                "/needLoginVideoCourse/videoCourseDetailsPage",
                mContext,
                bundle,
                false
            )
        }
    }

    /**
     * Label "all_videocourse" posts "change_to_video_course" for an EventBus subscriber to handle,
     * with no navigation here. Any other label opens the combined package list with the item's
     * role, which may be null.
     */
    private fun checkClickMore(listItem: HomePageSalePackage.InfoBean?, position: Int) {
        if ("all_videocourse" == listItem?.label) {
            val msg = EventBusMsg("change_to_video_course")
            EventBus.getDefault().post(msg)
        } else {
            val bundle = Bundle()
            bundle.putString("KEY_USER_ROLE", listItem?.role)
            RouteUtils.navigation(
                "/needLoginExamPractice/CombinedPackageList",
                mContext,
                bundle,
                false
            )
        }
    }

    private fun delaySwipeRefreshDisappear() {
        try {
            // postDelayed runs on the view's handler. Because it reads mDataBinding again when it
            // fires, it touches whatever binding is current at that moment.
            mDataBinding?.swipeRefreshLayout?.postDelayed({
                mDataBinding?.swipeRefreshLayout?.isRefreshing = false
            }, 2000)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Every landscape item opens the hospital real-questions detail page by id. Items with an
     * empty id are ignored.
     */
    private fun checkClickPageSalePackageItemLandscape(
        listItem: HomePageSalePackage.InfoBean?,
        listItemInner: HomePageSalePackage.ListBean?,
        position: Int
    ) {
        if (!TextUtils.isEmpty(listItemInner?.id)) {
            val bundle = Bundle()
            bundle.putString("KEY_ID", listItemInner?.id)
            RouteUtils.navigation(
                "/needLoginRealQuestions/hospitalRealQuestionsDetailsPage",
                mContext, bundle, false
            )
        }
    }

    private fun checkClickPageSalePackageItem(
        listItem: HomePageSalePackage.InfoBean?,
        listItemInner: HomePageSalePackage.ListBean?,
        position: Int
    ) {
        // A "knowledge" item inside the "sanki_union" block posts "knowledge_sanji" and does not
        // open a page. Every other item with an id opens the mixed commodity details.
        if ("sanki_union" == listItem?.label && "knowledge" == listItemInner?.data_type) {
            val msg = EventBusMsg("knowledge_sanji")
            EventBus.getDefault().post(msg)
        } else if (!TextUtils.isEmpty(listItemInner?.id)) {
            val bundle = Bundle()
            bundle.putString("KEY_ID", listItemInner?.id)
            RouteUtils.navigation(
                "/needLogin/payMixedCommodityDetails",
                mContext,
                bundle,
                false
            )
        }
    }


    /**
     * Nothing happens unless mini_username is set. Any exception from the WeChat SDK is printed
     * and swallowed, so a failed launch shows the user nothing.
     */
    private fun openWechatMinByGroupInfo(result: GroupInfo?) {
        try {
            if (!TextUtils.isEmpty(result?.mini_username)) {
                val wxApi = WXAPIFactory.createWXAPI(mActivity, "YOUR_WECHAT_APP_ID")
                // The group's own path is used as the mini program page path. A null path is
                // passed on as is.
                val req = WXLaunchMiniProgram.Req()
                req.userName = result?.mini_username
                req.path = result?.path
                // 2 = preview build, 0 = release build
                if (ConstantValue.IS_WECHATMINI_TYPE_PREVIEW) {
                    req.miniprogramType = 2
                } else {
                    req.miniprogramType = 0
                }
                wxApi.sendReq(req)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }


    /**
     * checkTopAdvertisingBannerHeightRealValue already falls back to the 100 dp default, so the
     * else branch runs only when that default is also 0 or less.
     */
    private fun setTopAdvertisingBannerLayoutParams() {
        try {
            val layoutParams = mDataBinding?.advertisingTopBanner?.layoutParams
            if (checkTopAdvertisingBannerHeightRealValue() > 0) {
                layoutParams?.height = checkTopAdvertisingBannerHeightRealValue()
            } else {
                layoutParams?.height = checkTopAdvertisingBannerHeightDefault(mContext)
            }
            mDataBinding?.advertisingTopBanner?.layoutParams = layoutParams
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A computed width of 0 or less, including after a failed screen query, is replaced by the 140
     * dp default.
     */
    private fun checkSalePackageLandscapeWidth(): Int {
        var landscapeWidth = getSalePackageLandscapeWidthReal()
        if (landscapeWidth <= 0) {
            landscapeWidth = checkSalePackageLandscapeWidthDefault(mContext)
        }
        return landscapeWidth
    }

    private fun getSalePackageLandscapeWidthReal(): Int {
        try {
            // Integer division runs first, so the width is 30/75 of the screen rounded down in
            // steps of 30. For 1080 px: 1080 / 75 = 14, then 14 * 30 = 420 px.
            return (ScreenUtils.getScreenWidthReal(mActivity) / 75) * 30
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return 0
    }

    /**
     * If the dp conversion throws, the raw number 140 is returned as pixels. The same fallback
     * pattern is used by the 100, 15 and 10 helpers.
     */
    private fun checkSalePackageLandscapeWidthDefault(context: Context?): Int {
        try {
            return DpAndPxUtils.dp2px(context, 140f).toInt()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return 140
    }


    /**
     * Uses the screen-based height when it is positive and otherwise the 100 dp default.
     */
    private fun checkTopAdvertisingBannerHeightRealValue(): Int {
        var bannerHeight = getTopAdvertisingBannerHeightReal()
        if (bannerHeight <= 0) {
            bannerHeight = checkTopAdvertisingBannerHeightDefault(mContext)
        }
        return bannerHeight
    }

    private fun checkTopAdvertisingBannerHeightDefault(context: Context?): Int {
        try {
            return DpAndPxUtils.dp2px(context, 100f).toInt()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return 100
    }

    // banner keeps a 69:20 ratio inside 15dp side margins
    private fun getTopAdvertisingBannerHeightReal(): Int {
        try {
            val screenWidthReal = ScreenUtils.getScreenWidthReal(mActivity)
            // Worked case: on a 1080 px screen where 15 dp converts to 45 px, the width is 1080 -
            // 90 = 990, then 990 / 69 = 14, then 14 * 20 = 280 px. The division comes first, so
            // the height is rounded down to a multiple of 20.
            return (screenWidthReal - getSpaceValue15(mContext) * 2) / 69 * 20
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return 0
    }


    private fun getSpaceValue15(context: Context?): Int {
        try {
            return DpAndPxUtils.dp2px(context, 15f).toInt()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return 15
    }


    /**
     * Calls openWechatMini with a fixed mini program id and page path. Unlike the floating button,
     * it does not depend on groupInfo.
     */
    private fun openWechatMinAddPage() {
        openWechatMini("YOUR_MINI_PROGRAM_ID", "packageA/pages/common/addgroup/index")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(msg: EventBusMsg) {
        if (isAdded) {
        }
    }

    override fun onPause() {
        super.onPause()
        isItVisible = false
    }

    /**
     * The status bar is set again on each resume, because other screens can change the shared
     * window's status bar style.
     */
    override fun onResume() {
        super.onResume()
        isItVisible = true
        setImmersionBar()
        if (!hasInitializeData) {
            hasInitializeData = true
            checkHasLocalProvinceValue()
        } else {
            // The 500 ms gate is measured against refreshVipInfoTime, not against the last load
            // time.
            if (System.currentTimeMillis() - refreshVipInfoTime > 500) {
                checkHasLocalProvinceValue()
            }
        }
    }

    /**
     * The saved province is used only if it is younger than 10,800,000 ms and both id and name are
     * non-empty. Otherwise the flow goes through IP lookup. A saved time of 0 always counts as
     * expired.
     */
    private fun checkHasLocalProvinceValue() {
        val savedProvinceId = MMKVHelper.getSting("LocalSaveProvinceId")
        val savedProvinceName = MMKVHelper.getSting("LocalSaveProvinceName")
        val savedProvinceIdTime = MMKVHelper.getLong("LocalSaveProvinceIdTime")
        // the saved province is trusted for three hours
        if (System.currentTimeMillis() - savedProvinceIdTime > 3 * 3600 * 1000) {
            checkIpAddress()
        } else {
            if (!TextUtils.isEmpty(savedProvinceId) && !TextUtils.isEmpty(savedProvinceName)) {
                setProvinceInfo(savedProvinceId, savedProvinceName)
            } else {
                checkIpAddress()
            }
        }
    }

    /**
     * A saved IP skips the IP request. If lookup with a saved IP fails, the flow goes straight to
     * the province picker and does not fetch a fresh IP.
     */
    private fun checkIpAddress() {
        val savedIpValue = MMKVHelper.getSting("KEY_IP_VALUE")
        if (!TextUtils.isEmpty(savedIpValue)) {
            getProvinceInfoByIp(savedIpValue)
        } else {
            getDeviceIp()
        }
    }

    private fun getDeviceIp() {
        mainTabViewModel?.getIpAddress()?.observe(viewLifecycleOwner) { info: IpInfo? ->
            if (isAdded) {
                // The fetched IP is saved before the lookup, so later checks use it even if this
                // lookup fails. With no IP, the user picks a province by hand.
                if (!TextUtils.isEmpty(info?.ip_address)) {
                    LogDebug.d("getDeviceIp:" + info?.ip_address)
                    MMKVHelper.putString("KEY_IP_VALUE", info?.ip_address)
                    getProvinceInfoByIp(info?.ip_address)
                } else {
                    checkChooseArea()
                }
            }
        }
    }

    private fun getProvinceInfoByIp(getLatentProvinceIp: String?) {
        showProgressDialog()
        mainTabViewModel?.getIpLocationResult(getLatentProvinceIp)?.observe(
            viewLifecycleOwner
        ) { result: IpLocationResult? ->
            if (isAdded) {
                // The spinner is closed 600 ms later, on the content layout's handler, instead of
                // at once.
                mDataBinding?.contentLayout?.postDelayed({ dismissProgressDialog() }, 600)
                // Both the province name and id must be non-empty. Only then are they saved with
                // the current time as the new three-hour start, and the page reloads.
                if (!TextUtils.isEmpty(result?.info?.province?.name)) {
                    if (!TextUtils.isEmpty(result?.info?.province?.id)) {
                        MMKVHelper.putString(
                            "LocalSaveProvinceName",
                            result?.info?.province?.name
                        )
                        MMKVHelper.putString(
                            "LocalSaveProvinceId",
                            result?.info?.province?.id
                        )
                        MMKVHelper.putLong(
                            "LocalSaveProvinceIdTime",
                            System.currentTimeMillis()
                        )
                        setProvinceInfo(result?.info?.province?.id, result?.info?.province?.name)
                        // This leaves only the observer lambda. The checkChooseArea call below is
                        // reached only when the name or id is missing.
                        return@observe
                    }
                }
                checkChooseArea()
            }
        }
    }

    /**
     * Saving requires both id and name. An item with an id but no name closes the picker, saves
     * nothing and does not reload the page.
     */
    private fun confirmAreaResult(clickItem: ProvinceListItem?) {
        if (!TextUtils.isEmpty(clickItem?.id) && !TextUtils.isEmpty(clickItem?.name)) {
            MMKVHelper.putString("LocalSaveProvinceId", clickItem?.id)
            MMKVHelper.putString("LocalSaveProvinceName", clickItem?.name)
            MMKVHelper.putLong("LocalSaveProvinceIdTime", System.currentTimeMillis())
            setProvinceInfo(clickItem?.id, clickItem?.name)
        }
    }

    /**
     * Code "000000" opens the picker. Local error "-000002" shows a fixed toast, and other
     * failures toast the server message, leaving the page unloaded until the next resume or
     * refresh.
     */
    private fun checkChooseArea() {
        showProgressDialog()
        mainTabViewModel?.getProvincesList()?.observe(
            viewLifecycleOwner
        ) { result: ProvinceListResult? ->
            if (isAdded) {
                dismissProgressDialog()
                if ("000000" == result?.code) {
                    showChooseAreaDialog(result)
                } else if ("-000002" == result?.errorCodeLocal) {
                    ToastUtils.show(mActivity, "服务器开小差了,请稍后再试！")
                } else {
                    ToastUtils.show(mActivity, result?.msg)
                }
            }
        }
    }

    private fun showChooseAreaDialog(result: ProvinceListResult?) {
        if (result != null && result.info != null && !result.info!!.isEmpty()) {
            // Several lookup paths can reach here. A picker that is already showing is kept and
            // the new list is dropped, so two pickers never stack.
            if (chooseProvinceDialog == null || !chooseProvinceDialog!!.isShowing) {
                chooseProvinceDialog = ChooseProvinceDialog(mContext, mActivity)
                chooseProvinceDialog!!.setAreaListData(result.info, "")
                chooseProvinceDialog?.setTitleBackImage(true)
                // Taps on items with an empty id leave the picker open.
                chooseProvinceDialog?.setOnConfirmClickCallBack { item: ProvinceListItem? ->
                    if (!TextUtils.isEmpty(item?.id)) {
                        confirmAreaResult(item)
                        chooseProvinceDialog?.dismiss()
                    }
                }
                chooseProvinceDialog?.show()
            }
        }
    }

    /**
     * Dismiss exceptions are caught, since the dialog's window may already be gone when the
     * fragment is destroyed.
     */
    private fun clearDialog() {
        try {
            chooseProvinceDialog?.dismiss()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    private fun setProvinceInfo(getProvinceId: String?, getProvinceName: String?) {
        provinceId = getProvinceId
        provinceName = getProvinceName
        // The app-wide province is set only while it is empty, so the first province resolved by
        // the app wins. Later changes here update only this fragment's fields.
        if (TextUtils.isEmpty(BaseLibApplication.getInstance().provinceLess)) {
            BaseLibApplication.getInstance().setProvinceLess(provinceName)
        }
        refreshHomePage()
    }

    /**
     * Starts four requests. Each fills its own section and none reads another's result, so their
     * completion order does not matter.
     */
    private fun refreshHomePage() {
        getNoticeListData()
        getHomePageInnerBanner()
        getQuestionBankToolsList()
        getHomePageBlockList()
    }

    private fun getHomePageBlockList() {
        mainTabViewModel?.getHomePageBlockList(provinceId)?.observe(viewLifecycleOwner) {
            if (isAdded) {
                setSalePackageInfo(it)
            }
        }
    }

    /**
     * A null or empty result clears the list, so stale blocks from a previous province are not
     * kept.
     */
    private fun setSalePackageInfo(result: HomePageSalePackage?) {
        if (result != null && !result.info.isNullOrEmpty()) {
            homePageSalePackageAdapter?.setList(result.info)
        } else {
            homePageSalePackageAdapter?.setNewInstance(ArrayList())
        }
    }

    private fun getQuestionBankToolsList() {
        mainTabViewModel?.getHomePageQuestionBankToolsList()?.observe(viewLifecycleOwner) {
            if (this.isAdded) {
                // The whole section is hidden only when both study and tools are empty. If only
                // one is empty, that grid is cleared and the section stays visible.
                if (it?.info?.study.isNullOrEmpty() && it?.info?.tools.isNullOrEmpty()) {
                    mDataBinding?.questionBankToolsLayout?.visibility = View.GONE
                } else {
                    mDataBinding?.questionBankToolsLayout?.visibility = View.VISIBLE
                }
                setQuestionBankInner(it)
                setToolsInner(it)
            }
        }
    }

    private fun setToolsInner(result: QuestionBankToolsListResult?) {
        try {
            // Runs on every refresh. The count check adds the 10 dp, two-column spacing only once
            // instead of stacking it each time. If the binding is null, the !! throws and the
            // catch skips this step.
            if (mDataBinding?.toolsInnerRecyclerView!!.itemDecorationCount == 0) {
                mDataBinding?.toolsInnerRecyclerView?.addItemDecoration(
                    GridSpacingItemDecoration(
                        2,
                        getSpaceValue10(
                            mContext
                        ),
                        false
                    )
                )
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

        // A null result or empty tools list clears the grid through setNewInstance with an empty
        // list.
        if (result != null && !result.info?.tools.isNullOrEmpty()) {
            toolsInnerAdapter?.setList(result.info?.tools)
        } else {
            toolsInnerAdapter?.setNewInstance(ArrayList())
        }
    }

    /**
     * Mirrors setToolsInner for the study list and the question bank grid.
     */
    private fun setQuestionBankInner(result: QuestionBankToolsListResult?) {
        try {
            if (mDataBinding?.questionBankInnerRecyclerView!!.itemDecorationCount == 0) {
                mDataBinding?.questionBankInnerRecyclerView?.addItemDecoration(
                    GridSpacingItemDecoration(
                        2,
                        getSpaceValue10(
                            mContext
                        ),
                        false
                    )
                )
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

        if (result != null && !result.info?.study.isNullOrEmpty()) {
            questionBankInnerAdapter?.setList(result.info?.study)
        } else {
            questionBankInnerAdapter?.setNewInstance(ArrayList())
        }
    }

    private fun getSpaceValue9(context: Context?): Int {
        try {
            return DpAndPxUtils.dp2px(context, 9f).toInt()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return 9
    }

    /**
     * Returns 10 dp in pixels, or the raw 10 if the conversion throws.
     */
    private fun getSpaceValue10(context: Context?): Int {
        try {
            return DpAndPxUtils.dp2px(context, 10f).toInt()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return 10
    }


    private fun getNoticeListData() {
        mainTabViewModel?.getNoticeListAndGroupData()?.observe(viewLifecycleOwner) { result ->
            if (isAdded) {
                // Stored before the visibility checks, so a response without a group clears
                // groupInfo and makes the floating button open nothing.
                groupInfo = result?.info?.group
                // The floating button shows only for group status "1" with a mini program
                // username. Otherwise it is hidden and the group name is blanked.
                if ("1" == result?.info?.group?.status && !TextUtils.isEmpty(result.info?.group?.mini_username)) {
                    mDataBinding?.floatButtonLayout?.visibility = View.VISIBLE
                    if (!TextUtils.isEmpty(result.info?.group?.group_name)) {
                        mDataBinding?.groupName?.text = result.info?.group?.group_name
                    } else {
                        mDataBinding?.groupName?.text = ""
                    }
                } else {
                    mDataBinding?.floatButtonLayout?.visibility = View.GONE
                    mDataBinding?.groupName?.text = ""
                }


                // A new adapter is built on each load with a click callback, replacing the
                // banner's previous adapter.
                if (!result?.info?.notice.isNullOrEmpty()) {
                    val noticeTopBannerAdapter = NoticeTopBannerNewAdapter(
                        result?.info?.notice,
                        mContext
                    )
                    noticeTopBannerAdapter.setOnItemClickCallBack { data: NoticeListResult.InfoBean? ->
                        clickTopNoticeListBanner(data)
                    }
                    // The notices scroll vertically, with alpha fading between pages.
                    mDataBinding?.noticeBanner?.setAdapter(noticeTopBannerAdapter)
                        ?.setOrientation(Banner.VERTICAL)?.setPageTransformer(
                            AlphaPageTransformer()
                        )
                    mDataBinding?.noticeBanner?.visibility = View.VISIBLE
                } else {
                    // INVISIBLE keeps the notice banner's space in the layout, so the content
                    // below does not shift when no notices arrive.
                    mDataBinding?.noticeBanner?.visibility = View.INVISIBLE
                }
            }
        }
    }

    /**
     * Opening a page is left to an EventBus subscriber. The event carries the notice type as data
     * info, the whole notice as extra and content_extra as openId.
     */
    private fun clickTopNoticeListBanner(data: NoticeListResult.InfoBean?) {
        val msg = EventBusMsg("OPEN_LOCAL_PAGE_FROM_NOTICE_LIST")
        msg.setDataInfo(data?.type)
        msg.setExtra(data)
        msg.openId = data?.content_extra
        EventBus.getDefault().post(msg)
    }

    /**
     * Loads the "v4_home_banner" advertising position with an empty second argument. Any code
     * other than "000000" hides the banner.
     */
    private fun getHomePageInnerBanner() {
        advertisingViewModel?.getAdvertisingInfoV4(
            "v4_home_banner",
            ""
        )?.observe(viewLifecycleOwner) { result: AdvertisingListResult? ->
            if (isAdded) {
                if ("000000" == result?.code) {
                    setBannerData(result)
                } else {
                    mDataBinding?.advertisingTopBanner?.visibility = View.GONE
                }
            }
        }
    }

    /**
     * A null or empty list hides the banner. Exceptions while configuring it are printed and leave
     * the banner as it was.
     */
    private fun setBannerData(result: AdvertisingListResult?) {
        try {
            if (result != null && result.info != null && !result.info!!.isEmpty()) {
                mDataBinding?.advertisingTopBanner?.visibility = View.VISIBLE
                val advertisingBannerAdapter =
                    AdvertisingTopBannerAdapter(
                        result.info,
                        mContext
                    )
                advertisingBannerAdapter.setOnItemClickCallBack { item: AdvertisingItem? ->
                    if (item != null) {
                        checkAdvertisingItem(item)
                    }
                }
                mDataBinding?.advertisingTopBanner?.setAdapter(
                    advertisingBannerAdapter
                )

                // With one ad there are no dots and no auto loop, so the single page stays put.
                // With two or more, a centered circle indicator is added and looping starts.
                if (result.info!!.size == 1) {
                    mDataBinding?.advertisingTopBanner?.removeIndicator()
                    mDataBinding?.advertisingTopBanner?.isAutoLoop(false)
                } else {
                    mDataBinding?.advertisingTopBanner?.setIndicator(CircleIndicator(mContext))
                    mDataBinding?.advertisingTopBanner?.setIndicatorNormalWidth(BannerUtils.dp2px(4f))
                    mDataBinding?.advertisingTopBanner?.setIndicatorSelectedWidth(BannerUtils.dp2px(4f))
                    mDataBinding?.advertisingTopBanner?.setIndicatorHeight(BannerUtils.dp2px(10f))
                    mDataBinding?.advertisingTopBanner?.setIndicatorSpace(BannerUtils.dp2px(5f))
                    mDataBinding?.advertisingTopBanner?.setIndicatorRadius(BannerUtils.dp2px(2f))
                    val margins = IndicatorConfig.Margins(0, 0, 0, 15)
                    mDataBinding?.advertisingTopBanner?.setIndicatorMargins(margins)
                    mDataBinding?.advertisingTopBanner?.setIndicatorGravity(IndicatorConfig.Direction.CENTER)
                    mDataBinding?.advertisingTopBanner?.isAutoLoop(true)
                    mDataBinding?.advertisingTopBanner?.start()
                }
            } else {
                mDataBinding?.advertisingTopBanner?.visibility = View.GONE
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Records the tap in statistics under "home_banner_click" with the ad id, then leaves the
     * navigation to BannerClickUtils.
     */
    private fun checkAdvertisingItem(advertisingItem: AdvertisingItem?) {
        // ignore repeated taps within 600 ms
        if (System.currentTimeMillis() - keyTimeCheckAdvertisingItem >= 600) {
            keyTimeCheckAdvertisingItem = System.currentTimeMillis()
            // Statistics and navigation both happen only for taps that pass the time check, so
            // rejected repeat taps are not counted.
            StatisticsUtil.clickStatistics(
                "home_banner_click",
                advertisingItem?.id
            )
            BannerClickUtils.onBannerClick(advertisingItem, mContext, mActivity)
        }
    }

    private fun setImmersionBar() {
        try {
            mDataBinding?.topHeightView?.visibility = View.VISIBLE
            // The status bar text is set to dark. The top spacer view is made visible to reserve
            // room under the status bar.
            ImmersionBar.with(this).statusBarDarkFont(true).init()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    override fun onClick(v: View) {

    }


}
