/*
 * Runs the home tab: it inflates a data-bound layout, wires click handlers and horizontal lists in
 * initView, and fills every section from LiveData returned by five ViewModels built in onCreate.
 * refreshHomePageAll starts the home-info, subscription, notice, exam-knowledge-point,
 * handpicked-topic and inner-banner requests; each observer checks isAdded before it writes into
 * the binding. onResume picks a full, city-only or partial refresh from flags that onMessageEvent
 * sets from EventBus messages, which is why the bus is registered in onCreate and held until
 * onDestroy. The user's role key and name are kept in roleTextValue, the role text view and MMKV;
 * a role change refreshes the page and may start a guide of highlights and dialogs, gated by an
 * MMKV flag.
 */
package com.fenbevex.assistant.main.homepage

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.flyco.tablayout.SlidingTabLayout
import com.fenbevex.answerpracticemodule.adapter.ExamKnowledgePointHorizontalAdapter
import com.fenbevex.answerpracticemodule.adapter.HandpickTopicHorizontalAdapter
import com.fenbevex.assistant.R
import com.fenbevex.assistant.databinding.FragmentHomepageBinding
import com.fenbevex.assistant.main.dialog.ChooseUserRoleDialog
import com.fenbevex.assistant.main.homepage.adpter.HomePageMenuAdapter
import com.fenbevex.baselibmodule.base.BaseLibFragment
import com.fenbevex.baselibmodule.common.CopyWritingPicsViewModel
import com.fenbevex.baselibmodule.common.MainTabViewModel
import com.fenbevex.baselibmodule.common.mine.MineViewModel
import com.fenbevex.baselibmodule.javabeen.groupinfo.GroupInfo
import com.fenbevex.baselibmodule.javabeen.homepage.HomePageStudy
import com.fenbevex.baselibmodule.javabeen.knowledgepoint.KnowledgePointItem
import com.fenbevex.baselibmodule.javabeen.knowledgepoint.KnowledgePointItemChild
import com.fenbevex.baselibmodule.pay.PayViewModel
import com.fenbevex.baselibmodule.utils.advertising.AdvertisingViewModel
import java.util.ArrayList
import android.graphics.Rect
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.fenbevex.assistant.utils.PathCheckUtil
import com.fenbevex.assistant.widget.FloatButtonLayout
import com.fenbevex.baselibmodule.utils.LogDebug
import com.fenbevex.baselibmodule.utils.arouter.RouteUtils
import com.fenbevex.baselibmodule.utils.clicklistener.OnMultiClickListener
import com.fenbevex.baselibmodule.utils.eventbus.EventBusMsg
import com.fenbevex.baselibmodule.utils.statistics.StatisticsUtil
import com.fenbevex.baselibmodule.widget.layoutmanager.RecyclerViewLinearlayoutManager
import com.fenbevex.baselibmodule.widget.scrollview.ObservableScrollView
import java.util.concurrent.atomic.AtomicBoolean
import org.greenrobot.eventbus.EventBus
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.fenbevex.baselibmodule.javabeen.emloyment.CityInfo
import com.fenbevex.baselibmodule.javabeen.emloyment.JobSubscribeListResult
import com.fenbevex.baselibmodule.javabeen.emloyment.ProvinceInfo
import com.fenbevex.baselibmodule.javabeen.exam.handpicktopic.HandpickTopicItem
import com.fenbevex.baselibmodule.javabeen.examknowledgepoint.ExamKnowledgePointItem
import com.fenbevex.baselibmodule.utils.mmkv.MMKVHelper
import com.fenbevex.baselibmodule.utils.toast.ToastUtils
import androidx.recyclerview.widget.GridLayoutManager
import com.fenbevex.assistant.main.homepage.adpter.HomePageBannerAdapter
import com.fenbevex.assistant.main.homepage.banner.NoticeTopBannerAdapter
import com.fenbevex.baselibmodule.javabeen.advertising.AdvertisingItem
import com.fenbevex.baselibmodule.javabeen.advertising.AdvertisingListResult
import com.fenbevex.baselibmodule.javabeen.exam.handpicktopic.HandpickTopicResult
import com.fenbevex.baselibmodule.javabeen.examknowledgepoint.ExamKnowledgePointResult
import com.fenbevex.baselibmodule.javabeen.homepage.NoticeListResult
import com.fenbevex.baselibmodule.utils.ConstantValue
import com.fenbevex.baselibmodule.utils.banner.BannerClickUtils
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.youth.banner.Banner
import com.youth.banner.listener.OnBannerListener
import com.youth.banner.transformer.AlphaPageTransformer
import com.fenbevex.assistant.widget.PopupChooseRole
import com.fenbevex.baselibmodule.javabeen.UserRole
import com.fenbevex.baselibmodule.javabeen.area.ProvinceListItem
import com.fenbevex.baselibmodule.widget.popwindow.PopupChooseProvince
import com.quarotra.highlightpro.HighlightPro
import com.quarotra.highlightpro.parameter.HighlightParameter
import com.quarotra.highlightpro.shape.RectShape
import com.fenbevex.assistant.base.NurseAssistantApplication
import com.fenbevex.assistant.main.homepage.dialog.NursingOrgGuideDialog1
import android.view.animation.BounceInterpolator
import android.view.animation.TranslateAnimation
import com.fenbevex.assistant.main.homepage.dialog.KaoDianGuideDialog
import com.fenbevex.assistant.main.homepage.dialog.NursingOrgGuideDialog
import com.fenbevex.assistant.main.homepage.dialog.NursingRecGuideDialog
import com.fenbevex.assistant.main.homepage.dialog.SanKiDialog
import com.fenbevex.assistant.main.homepage.dialog.TiKufgDialog
import com.fenbevex.assistant.main.homepage.dialog.TiKuzgDialog
import com.fenbevex.baselibmodule.javabeen.homepage.HomePageInfoResult
import androidx.viewpager.widget.ViewPager
import com.fenbevex.answerpracticemodule.ui.fragment.TopicCatalogueFragment
import com.fenbevex.assistant.main.exercises.ExercisesFragmentAdapter
import com.fenbevex.baselibmodule.javabeen.common.ExerciseInfoBean
import com.fenbevex.baselibmodule.javabeen.common.UserInfoBean
import com.fenbevex.baselibmodule.javabeen.homepage.HomePageCountDown
import com.fenbevex.baselibmodule.utils.DpAndPxUtils
import com.fenbevex.baselibmodule.utils.html.HtmlUtils
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.fenbevex.baselibmodule.javabeen.common.TrialsMenuBean
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import android.graphics.Bitmap
import androidx.appcompat.widget.AppCompatTextView
import com.gyf.immersionbar.ImmersionBar
import com.fenbevex.answerpracticemodule.ui.dailypractice.team.dialog.InviteTeamDailyPracticeDialog
import com.fenbevex.baselibmodule.javabeen.common.ComCopyWritings
import com.fenbevex.baselibmodule.javabeen.examteam.ExamTeamResult
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb

/**
 * 首页面
 */
class HomePageFragment : BaseLibFragment() {

    /**
     * Tab strip inflated in setTabLayout from its own layout file; it is set back to null when no
     * tab fragment could be built.
     */
    private var slidingTabLayout: SlidingTabLayout? = null
    /**
     * Assigned in onCreateView and read only through safe calls, so every UI write becomes a no-op
     * when no binding exists.
     */
    private var mDataBinding: FragmentHomepageBinding? = null
    /**
     * Employment list adapter; setEmploymentList either replaces its data on a pull-down result or
     * appends a page, and it gets an end footer once the last page is reached.
     */
    private var homePageEmploymentAdapter: HomePageEmploymentAdapter? = null
    /**
     * One TopicCatalogueFragment per study tab. setTabLayout clears and rebuilds it on every home
     * result and then hands it to ExercisesFragmentAdapter.
     */
    private var listFragments = ArrayList<BaseLibFragment>()
    /**
     * Source of the home info, notices, provinces, roles, role change and subscription LiveData
     * that almost every request method observes.
     */
    private var mainTabViewModel: MainTabViewModel? = null
    //个人模块ViewModel
    private var mineViewModel: MineViewModel? = null
    //文案／图片模块ViewModel
    private var copyWritingPicsViewModel: CopyWritingPicsViewModel? = null
    // 广告位的viewModel
    private var advertisingViewModel: AdvertisingViewModel? = null
    /**
     * Created in onCreate like the other ViewModels; no request in this class observes it.
     */
    private var payViewModel: PayViewModel? = null
    /**
     * Grid adapter for the practice menu; setTrialsMenu picks its column count and replaces its
     * list.
     */
    private var homePageMenuAdapter: HomePageMenuAdapter? = null
    /**
     * Kept in a field so showUserRoleDialog can tell whether a role dialog is already on screen
     * and avoid opening a second one.
     */
    private var chooseUserRoleDialog: ChooseUserRoleDialog? = null
    //顶部考试知识点的adapter
    private var examKnowledgePointHorizontalAdapter: ExamKnowledgePointHorizontalAdapter? = null
    //顶部试题推荐的adapter
    private var handpickTopicHorizontalAdapter: HandpickTopicHorizontalAdapter? = null
    /**
     * Holds one single-character string per digit of the exam countdown, each shown as its own
     * cell in the horizontal list.
     */
    private var topCountDownAdapter: TopCountDownAdapter? = null
    /**
     * Set only when the study list has exactly one entry; checkSingleStudy reads its label and
     * type to decide where the "more" link goes.
     */
    private var firstItem: HomePageStudy? = null
    /**
     * Reset to null at the start of each home-info response and then taken from the response, so
     * the floating button never opens the group of an earlier, failed load.
     */
    private var groupInfo: GroupInfo? = null
    //当前付费的知识点
    private var payKnowledgePointItem: KnowledgePointItem? = null
    //当前付费的知识点目录
    private var payKnowledgePointItemChild: KnowledgePointItemChild? = null

    /**
     * Set by the "notifySubscribeCityChanged" message; the next onResume clears it and reloads
     * home info and subscription data with a progress dialog.
     */
    private var cityChanged = false
    /**
     * False until the first onResume, which sets it and runs the only full refresh that shows a
     * progress dialog.
     */
    private var hasInitializeData = false
    /**
     * True from onResume until onPause; the guide methods do nothing while it is false, so no
     * guide starts on a hidden tab.
     */
    private var isItVisible = false; //是否可见状态
    /**
     * Set by either payment-success message; the next onResume clears it and reloads only the
     * handpicked topics.
     */
    private var isRefreshNone = false
    /**
     * In-memory guard that a guide has started in this fragment; submitSelectedRoleInfo resets it
     * before asking for the guide again.
     */
    private var isShowGuide = false
    /**
     * Set by role, login and daily-practice messages; the next onResume clears it and runs
     * refreshHomePageAll without a dialog.
     */
    private var refreshAllInfo = false
    /**
     * Reset to true on every pull or swipe refresh and set to false by setEmploymentList once a
     * page comes back empty or shorter than 30 items.
     */
    private var canLoadMore = true

    //Banner广告位记录时间
    private var keyTimeCheckAdvertisingItem = 0L
    /**
     * Time in milliseconds of the last accepted exam-knowledge-point click; clicks within 500 ms
     * of it are ignored.
     */
    private var keyTimeClickExamKnowledgePointItem = 0L
    /**
     * Time in milliseconds of the last accepted handpicked-topic click, used for the same 500 ms
     * debounce.
     */
    private var keyTimeClickHandpickTopicItem = 0L

    /**
     * The role key, not its display name, mirrored from MMKV "UserInfoRole"; an empty value means
     * the user has no role yet and drives the role dialog.
     */
    private var roleTextValue: String? = ""//选择的角色
    /**
     * Compared with the id carried by a "PAY_CHECKED_SUCCEED_FROM" message; the knowledge point
     * detail opens only when both are equal and non-empty.
     */
    private var usedOutItemId: String? = ""
    //付费成功的知识点ID
    private var payKnowledgePointSucceedId: String? = ""
    //当前城市
    private var provinceValueLocal: String? = ""   //本地选中的
    /**
     * 网站地址
     */
    private var serviceNetUrl: String? = ""
    /**
     * Comma-joined ids of the selected subscription cities, built by setSelectedCitiesValue and
     * passed on to requestEmploymentList.
     */
    private var currentCityId = ""
    /**
     * City name delivered by the location-success message and sent as the argument of
     * getSubscribeInfoData.
     */
    private var locationCity: String? = ""

    /**
     * Builds the ViewModels and registers for EventBus before any view exists, so messages posted
     * while the view is not yet created still set the refresh flags.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //引入ViewModel
        mainTabViewModel = ViewModelProvider.AndroidViewModelFactory(mActivity.application)
            .create(MainTabViewModel::class.java)

        mineViewModel = ViewModelProvider.AndroidViewModelFactory(mActivity.application)
            .create(MineViewModel::class.java)

        copyWritingPicsViewModel = ViewModelProvider.AndroidViewModelFactory(mActivity.application)
            .create(CopyWritingPicsViewModel::class.java)

        advertisingViewModel = ViewModelProvider.AndroidViewModelFactory(mActivity.application)
            .create(AdvertisingViewModel::class.java)

        payViewModel = ViewModelProvider.AndroidViewModelFactory(mActivity.application)
            .create(PayViewModel::class.java)


        // Paired with unregisterEventBus in onDestroy, so onMessageEvent can be called for the
        // whole life of the fragment and guards itself with isAdded.
        registerEventBus()
    }

    /**
     * Unregisters from EventBus after the base class has torn down, which ends the subscription
     * started in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus()
    }

    /**
     * Inflates the data-bound layout with an inflater built from mContext, without attaching it to
     * the container, and runs initView before returning the root so every listener is in place
     * before the view is shown.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // Inflate the layout for this fragment
        mDataBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext),
            R.layout.fragment_homepage,
            container,
            false)

        initView()

        return mDataBinding?.root
    }


    /**
     * Wires listeners, adapters and layout managers once per view creation; data arrives later
     * through the refresh methods called from onResume.
     */
    private fun initView() {
        // The bottom area is always hidden here and is not shown again anywhere in this class.
        mDataBinding?.bottomLayout?.visibility=View.GONE
        // Clicking the draggable float button opens the group mini program described by the
        // groupInfo from the latest home-info response.
        mDataBinding?.floatButtonLayout?.apply {
            mDataBinding?.floatButtonLayout?.setCallback(object :
                FloatButtonLayout.OnMoveClickCallBK {
                override fun onClick() {
                    openWechatMinByGroupInfo(groupInfo)
                }
            })
            // Compares the touch point with the hit rectangle of groupLayout. Inside it,
            // pull-to-refresh and load-more are turned off so dragging the button does not pull
            // the page; outside it only refresh is turned back on. The listener returns false so
            // the button still handles the event itself. Example: with a hit rect of (0,0,200,80),
            // a touch at (50,40) is inside and disables refresh.
            mDataBinding?.floatButtonLayout?.setOnTouchListener { v, event ->
                val ab = AtomicBoolean(false)
                try {
                    if (event != null) {
                        val rect = Rect()
                        val x = event.x.toInt()
                        val y = event.y.toInt()
                        val offest = mDataBinding?.groupLayout
                        offest?.getHitRect(rect)
                        if (!rect.contains(x, y)) {
                            mDataBinding?.refreshLayout?.setEnableRefresh(true)
                        } else {
                            mDataBinding?.refreshLayout?.setEnableRefresh(false)
                            mDataBinding?.refreshLayout?.setEnableLoadMore(false)
                        }
                    } else {
                        mDataBinding?.refreshLayout?.setEnableRefresh(true)
                    }
                } catch (exception: Exception) {
                    exception.printStackTrace()
                    ab.set(true)
                } finally {
                    if (ab.get()) {
                        mDataBinding?.refreshLayout?.setEnableRefresh(true)
                    }
                }
                false
            }
        }
        mDataBinding?.nestedScrollView?.apply {
            // While the page scrolls the group content is hidden and one arrow is shown on the
            // side away from the button; when scrolling stops both arrows hide and the content
            // returns.
            setOnScrollStatusListener(object : ObservableScrollView.OnScrollStatusListener {
                override fun onScrollStop() {
                    mDataBinding?.leftArrowsImageView?.visibility=View.GONE
                    mDataBinding?.rightArrowsImageView?.visibility=View.GONE
                    mDataBinding?.groupContentLayout?.visibility=View.VISIBLE

                }

                override fun onScrolling() {
                    // The early returns keep the visibility calls from running again on every
                    // scroll callback once the right arrow state is already shown.
                    if (mDataBinding?.floatButtonLayout?.onLeftSide() == true) {
                        if(mDataBinding?.rightArrowsImageView?.visibility==View.VISIBLE)
                            return
                        mDataBinding?.leftArrowsImageView?.visibility=View.GONE
                        mDataBinding?.rightArrowsImageView?.visibility=View.VISIBLE
                        mDataBinding?.groupContentLayout?.visibility=View.INVISIBLE
                    } else {
                        if(mDataBinding?.leftArrowsImageView?.visibility==View.VISIBLE)
                            return
                        mDataBinding?.leftArrowsImageView?.visibility=View.VISIBLE
                        mDataBinding?.rightArrowsImageView?.visibility=View.GONE
                        mDataBinding?.groupContentLayout?.visibility=View.INVISIBLE
                    }
                }


            })

        }
        // OnMultiClickListener guards this against repeated taps; the click opens the add-group
        // page of the mini program.
        mDataBinding?.serviceLayout?.setOnClickListener(object :OnMultiClickListener(){
            override fun onMultiClick(v: View?) {
                openWechatMinAddPage()
            }
        })
        // Follows either the single study tab's label or its "knowledge" type, as decided in
        // checkSingleStudy.
        mDataBinding?.moreSingleTabTextView?.setOnClickListener {
            checkSingleStudy()
        }

        // Initial "not located" look: grey text, grey background and no drawables. It turns blue
        // with an arrow once a province is known; tapping it always loads the province list.
        mDataBinding?.provinceTextView?.apply {
            text = "未定位"
            setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.greyColour999999
                )
            )
            background = ContextCompat.getDrawable(
                mContext,
                R.drawable.shape_corner_2_solid_grayf7f7f7
            )
            setCompoundDrawables(null, null, null, null)
            setOnClickListener {
                changeProvinceValue()
            }
        }

        // The adapter is attached inside apply so the field and the RecyclerView share one
        // instance.
        topCountDownAdapter = TopCountDownAdapter(mContext).apply {
            mDataBinding?.countDownRecyclerView?.adapter = this
        }
        mDataBinding?.countDownRecyclerView?.layoutManager =
            RecyclerViewLinearlayoutManager(mContext).apply {
                orientation = RecyclerViewLinearlayoutManager.HORIZONTAL
            }

        mDataBinding?.roleTextView?.apply {
            setOnClickListener {
                changeUserRole()
            }
        }

        // Passes isLoading and isOnClick as true, so a progress dialog is shown and the result
        // either opens the team page or the invite dialog.
        mDataBinding?.myTeamInfoTextView?.apply {
            setOnClickListener(object : OnMultiClickListener() {
                override fun onMultiClick(v: View?) {
                    requestExamTeamInfo(true, true)
                }
            })
        }

        // Items without a label are ignored. For the "wrongset" label the target page is blanked
        // before navigation, so PathCheckUtil.navigationByKey routes on the label alone.
        homePageMenuAdapter = HomePageMenuAdapter(mContext) { item, position ->
            if (!TextUtils.isEmpty(item?.label)) {
                if ("wrongset" == item?.label)
                    item?.target_page = ""
                LogDebug.d("navigationByKey2:item?.label:${item?.label}_item?.type:${item?.target_page}")
                PathCheckUtil.navigationByKey(
                    mContext,
                    item?.label,
                    item?.target_page,
                    item?.jump_extra,
                    false
                )
            }
        }
        mDataBinding?.trialsMenuRecyclerView?.adapter = homePageMenuAdapter

        // Opens the full exam knowledge point list; the false argument is passed as-is to
        // RouteUtils.navigation.
        mDataBinding?.moreExamKnowledgePoint?.setOnClickListener {
            RouteUtils.navigation("/needLoginExamPractice/examKnowledgePointList",mContext,false)
        }
        // Item clicks go through clickExamKnowledgePointItem, which debounces them and needs a
        // non-empty id.
        examKnowledgePointHorizontalAdapter = ExamKnowledgePointHorizontalAdapter(mContext).apply {
            setOnItemClickCallBack { item, position ->
                clickExamKnowledgePointItem(item)
            }
            mDataBinding?.examKnowledgePointRecyclerView?.adapter = this
        }
        mDataBinding?.examKnowledgePointRecyclerView?.layoutManager =
            RecyclerViewLinearlayoutManager(mContext).apply {
                orientation = RecyclerViewLinearlayoutManager.HORIZONTAL
            }

        mDataBinding?.moreHandpickTopic?.setOnClickListener {
            RouteUtils.navigation("/needLoginExamPractice/handpickTopicListPage",mContext,false)
        }
        // Item clicks go through clickHandpickTopicItem, which debounces them and routes to the
        // commodity detail page.
        handpickTopicHorizontalAdapter = HandpickTopicHorizontalAdapter(mContext).apply {
            setOnItemClickCallBack { item, position ->
                clickHandpickTopicItem(item)
            }
            mDataBinding?.handpickTopicRecyclerView?.adapter = this
        }
        mDataBinding?.handpickTopicRecyclerView?.layoutManager =
            RecyclerViewLinearlayoutManager(mContext).apply {
                orientation = RecyclerViewLinearlayoutManager.HORIZONTAL
            }
        // Asks, over EventBus, for the employment tab to be selected; whichever subscriber handles
        // "tabSelectEmployment" does the switch.
        mDataBinding?.employmentMoreTextView?.setOnClickListener {
            EventBus.getDefault().post(EventBusMsg("tabSelectEmployment"))
        }
        mDataBinding?.addSubscribeMoreInfoTextView?.setOnClickListener {
            addSubscribeCity()
        }
        // A job item opens its detail page only when its id is non-empty.
        homePageEmploymentAdapter = HomePageEmploymentAdapter(mContext).apply {
            setOnItemClickCallBack { item, position ->
                if (!TextUtils.isEmpty(item?.id)) {
                    openJobDetails(item?.id)
                }
            }
            mDataBinding?.employmentRecyclerView?.adapter = this
        }

        mDataBinding?.employmentRecyclerView?.layoutManager =
            RecyclerViewLinearlayoutManager(mContext).apply {
                orientation = RecyclerViewLinearlayoutManager.VERTICAL
            }

        // Refresh starts enabled and load-more disabled; the float button touch listener and
        // setEmploymentList toggle them later.
        mDataBinding?.refreshLayout?.setEnableRefresh(true)
        mDataBinding?.refreshLayout?.setEnableLoadMore(false)

        // A pull refresh resets the load-more flag and reloads every section without a progress
        // dialog.
        mDataBinding?.refreshLayout?.setOnRefreshListener {
            canLoadMore = true
            refreshHomePageAll(false)
        }
        //首页下拉刷新
        mDataBinding?.swipeRefreshLayout?.setProgressViewOffset(true, 0, 60)
        // The swipe layout gets its colour scheme here; its offset call just above places the
        // spinner 60 px from the top.
        mDataBinding?.swipeRefreshLayout?.setColorSchemeResources(
            R.color.primaryColour,
            R.color.primaryVariantColour,
            R.color.blueColour478EFF
        )
        // The spinner is hidden on a fixed 2-second timer because the home observers only finish
        // refreshLayout, never swipeRefreshLayout.
        mDataBinding?.swipeRefreshLayout?.setOnRefreshListener {
            delaySwipeRefreshDisappear()
            canLoadMore = true
            refreshHomePageAll(false)
        }

        mDataBinding?.dailyPracticePlan?.apply {
            setOnClickListener {
                RouteUtils.navigation("/needLoginExamPractice/dailyPracticePlanPage",mContext,false)
            }
        }
        mDataBinding?.dailyPracticeTextView?.apply {
            setOnClickListener {
                StatisticsUtil.clickStatistics("day_drill_click","")
                RouteUtils.navigation("/needLoginExamPractice/dailyPracticeAnswerPage",mContext,false)
            }
        }
        // Called last, after all adapters exist.
        subscribeEmploymentList()
        // Asks for location again at startup only when an earlier location attempt was recorded as
        // successful.
        checkHasLocationSucceed()

    }


    /**
     * Opens a fixed page of the mini program with the app id given in the call.
     */
    private fun openWechatMinAddPage() {
        openWechatMini("YOUR_WECHAT_MINI_APP_ID", "packageA/pages/common/addgroup/index")
    }

    /**
     * Ignores clicks within 500 ms of the last accepted one. The timestamp is updated before the
     * id check, so even a click on an item without an id blocks the next 500 ms. Example: accepted
     * at 1000 ms, a click at 1300 ms is dropped (300 < 500) and one at 1500 ms is accepted.
     */
    private fun clickHandpickTopicItem(handpickTopicItem: HandpickTopicItem?) {
        if (System.currentTimeMillis() - keyTimeClickHandpickTopicItem >= 500) {
            keyTimeClickHandpickTopicItem = System.currentTimeMillis()
            if (!TextUtils.isEmpty(handpickTopicItem?.id)) {
                val bundle = Bundle()
                bundle.putString("KEY_ID", handpickTopicItem?.id ?: "")
                RouteUtils.navigation("/needLogin/payMixedCommodityDetails", mContext, bundle, false)
            }
        }
    }

    /**
     * Same 500 ms debounce as for handpicked topics, but with its own timestamp, so a tap on one
     * list does not block the other.
     */
    private fun clickExamKnowledgePointItem(knowledgePointItem: ExamKnowledgePointItem?) {
        if (System.currentTimeMillis() - keyTimeClickExamKnowledgePointItem >= 500) {
            keyTimeClickExamKnowledgePointItem = System.currentTimeMillis()
            if (!TextUtils.isEmpty(knowledgePointItem?.id)) {
                val bundle = Bundle()
                bundle.putString("KEY_ID", knowledgePointItem?.id ?: "")
                RouteUtils.navigation("/needLoginExamPractice/examKnowledgePointDetails", mContext, bundle, false)
            }
        }
    }


    /**
     * Posts a 2000 ms delayed action that stops the swipe spinner whether or not the requests have
     * finished.
     */
    private fun delaySwipeRefreshDisappear() {
        try {
            if (null != mDataBinding?.swipeRefreshLayout) {
                mDataBinding?.swipeRefreshLayout?.postDelayed(Runnable {
                    mDataBinding?.swipeRefreshLayout?.isRefreshing = false
                }, 1000 * 2)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * When MMKV "keylocationsucceed" is "1", posts "click_location_action" so the subscriber that
     * handles location runs again.
     */
    private fun checkHasLocationSucceed() {
       if ("1" == MMKVHelper.getSting("keylocationsucceed")) {
           EventBus.getDefault().post(EventBusMsg("click_location_action"))
        }
    }

    /**
     * The reverse choice: with a recorded location success it opens the province picker, otherwise
     * it posts the location request.
     */
    private fun checkLocationStatus() {
        if ("1" == MMKVHelper.getSting("keylocationsucceed")) {
            changeProvinceValue()
        } else {
            EventBus.getDefault().post(EventBusMsg("click_location_action"))
        }
    }


    /**
     * A non-empty label wins: it posts "tab_exercises" with the label as data. Only when the label
     * is empty and the type is "knowledge" does it open the knowledge point list; any other case
     * does nothing.
     */
    private fun checkSingleStudy() {
        if (!TextUtils.isEmpty(firstItem?.label)) {
            val msg = EventBusMsg("tab_exercises")
            msg.setDataInfo(firstItem?.label ?: "")
            EventBus.getDefault().post(msg)
        } else if ("knowledge" == firstItem?.type ?: "") {
            RouteUtils.navigation("/needLoginExamPractice/knowledgePointList", mContext, false)
        }
    }


    /**
     * Starts the requests in this order, but each has its own observer and the responses may
     * arrive in any order; only the home-info request can show a progress dialog.
     */
    private fun refreshHomePageAll(isShowProgressDialog: Boolean) {
        refreshHomePage(isShowProgressDialog)
        getNoticeListData()
        getHomePageExamKnowledgePointList()
        getHomePageHandpickTopicList()
        getHomePageInnerBanner()
    }


    /**
     * isPullDown marks a first page that replaces the list; other results append. A page with
     * fewer than 30 items is taken as the last one: load-more is turned off and the end footer
     * added. Example: a first page of 12 jobs sets the list, disables load-more and adds the
     * footer; an empty first page hides the whole job section.
     */
    private fun setEmploymentList(result: JobSubscribeListResult?) {
        mDataBinding?.jobLayout?.isVisible = true
        if (null != result && result.isPullDown) {
            if (result.info == null || result.info?.isEmpty() == true) {
                mDataBinding?.refreshLayout?.setEnableLoadMore(false)
                canLoadMore = false
                mDataBinding?.jobLayout?.isVisible = false
                setFooterView()
                changeAppBarLayoutToEmploymentList()
            } else {
                if (result.info!!.size < 30) {
                    mDataBinding?.refreshLayout?.setEnableLoadMore(false)
                    canLoadMore = false
                    setFooterView()
                }
                homePageEmploymentAdapter?.setList(result.info)
            }
        } else {
            // A null result falls into this branch as well and is handled like an empty page.
            if (result?.info == null || result.info?.isEmpty() == true) {
                mDataBinding?.jobLayout?.isVisible = false
                mDataBinding?.refreshLayout?.setEnableLoadMore(false)
                setFooterView()
                canLoadMore = false
            } else {
                if (result.info!!.size < 30) {
                    mDataBinding?.refreshLayout?.setEnableLoadMore(false)
                    canLoadMore = false
                    setFooterView()
                }
                homePageEmploymentAdapter?.addData(result.info!!)
            }
        }
    }


    /**
     * Requests subscription data for locationCity. On success with a current city id it rebuilds
     * the city selection and sends the joined ids to requestEmploymentList. The "000000" code is
     * success, and "-000002" in errorCodeLocal gives a generic server-busy toast instead of the
     * server message; the other request methods use the same codes.
     */
    private fun getSubscribedInfo(isShowProgressDialog: Boolean) {
        if (isShowProgressDialog) {
            showProgressDialog()
        }
        LogDebug.d("HomePageFragment-locationCity:" + locationCity)
        mainTabViewModel?.getSubscribeInfoData(locationCity)?.observe(viewLifecycleOwner, Observer { result ->
            if (isAdded) {
                if (isShowProgressDialog) {
                    dismissProgressDialog()
                }
                if ("000000" == result?.code) {
                    if (!TextUtils.isEmpty(result?.info?.current_city?.id)) {
                        // Overwritten shortly after by setSelectedCitiesValue whenever the city
                        // list is non-empty.
                        currentCityId = result?.info?.current_city?.id ?: ""
                        //重置CitiesListData
                        setSelectedCitiesValueUnChecked(result?.info?.city)
                        // Because every city was just set to "2", getSubscribedPosition finds
                        // nothing and this call selects all cities in the province of the current
                        // city.
                        resetCitiesListData(result?.info?.city, result?.info?.current_city)
                        //重置 getSelectedCitiesValue
                        setSelectedCitiesValue(result?.info?.city)
                        requestEmploymentList(true, false, currentCityId)
                    }
                } else if ("-000002" == result?.errorCodeLocal) {
                    ToastUtils.show(mActivity, "服务器开小差了,请稍后再试！")
                } else {
                    ToastUtils.show(mActivity, result?.msg)
                }
            }
        })
    }

    /**
     * Sets selected to "2" on every non-null city of every province, skipping null provinces and
     * provinces without children.
     */
    private fun setSelectedCitiesValueUnChecked(listData: ArrayList<ProvinceInfo>?) {
        if (!listData.isNullOrEmpty()) {
            for (provinceInfo in listData) {
                if (null != provinceInfo && !provinceInfo.children.isNullOrEmpty()) {
                    for (childrenItem in provinceInfo.children) {
                        if (null == childrenItem) {
                            continue
                        }
                        childrenItem.selected = "2"
                    }
                }
            }
        }
    }

    /**
     * Collects cities whose selected is "1". If none are found, every city of the first province
     * is selected and used. Ids are joined with commas and the trailing comma is dropped. Example:
     * ids 11 and 12 give "11,12," and then "11,12". A null or empty list leaves currentCityId
     * untouched.
     */
    private fun setSelectedCitiesValue(listData: ArrayList<ProvinceInfo>?) {
        if (!listData.isNullOrEmpty()) {
            val selectedCities = ArrayList<CityInfo>()
            for (provinceInfo in listData) {
                if (null != provinceInfo && !provinceInfo.children.isNullOrEmpty()) {
                    for (childrenItem in provinceInfo.children) {
                        if (null != childrenItem && "1" == childrenItem.selected) {
                            selectedCities.add(childrenItem)
                        }
                    }
                }
            }
            if (selectedCities.isEmpty()) {
                //默认处理
                if (null != listData && null != listData.get(0) && !(listData.get(0)?.children.isNullOrEmpty())) {
                    //把第一个默认为选择上
                    changeDefaultCityList(listData[0]?.children)
                    selectedCities.addAll(listData[0]?.children!!)
                }
            }
            val idValueStrBuilder = StringBuilder()
            for (item in selectedCities) {
                idValueStrBuilder.append(item.id).append(",")
            }
            currentCityId = if (idValueStrBuilder.isNotEmpty()) {
                idValueStrBuilder.toString().dropLast(1)
            } else {
                ""
            }
        }
    }


    /**
     * Picks the first province that already has a selected city; if there is none, it picks the
     * province whose id equals the current city's prov_id, and all cities of the chosen province
     * are marked selected.
     */
    private fun resetCitiesListData(listData: ArrayList<ProvinceInfo>?, currentCity: CityInfo?) {
        val position = getSubscribedPosition(listData)
        if (position == -1) {
            val currentCityPosition = getCityPosition(listData, currentCity)
            //设置选择上当前定位
            if (null != listData && null != listData[currentCityPosition] && !listData[currentCityPosition]?.children.isNullOrEmpty()) {
                changeDefaultCityList(listData[currentCityPosition]?.children)
            }
        } else {
            //已经定位过了
            if (null != listData && null != listData[position] && !listData[position]?.children.isNullOrEmpty()) {
                changeDefaultCityList(listData[position]?.children)
            }
        }
    }

    /**
     * Marks every non-null city in the list as selected with "1"; null or empty lists are ignored.
     */
    private fun changeDefaultCityList(children: ArrayList<CityInfo>?) {
        if (!children.isNullOrEmpty()) {
            for (item in children) {
                item?.selected = "1"
            }
        }
    }

    /**
     * Returns the index of the first province holding a city whose selected is "1", or -1 when no
     * such city exists or the list is null or empty.
     */
    private fun getSubscribedPosition(listData: ArrayList<ProvinceInfo>?): Int {
        if (!listData.isNullOrEmpty()) {
            for (index in 0..listData.indices.last) {
                if (null != listData[index] && !listData[index]?.children.isNullOrEmpty()) {
                    for (citem in listData[index]?.children!!) {
                        if (null != citem && "1" == citem.selected) {
                            return index
                        }
                    }
                }
            }
        }
        return -1
    }

    /**
     * Returns the index of the province whose id equals the city's prov_id. It returns 0 when
     * prov_id is empty, the list is empty, or nothing matches. Example: prov_id "32" with province
     * ids ["11","32"] gives 1.
     */
    private fun getCityPosition(listData: ArrayList<ProvinceInfo>?, currentCity: CityInfo?): Int {
        if (TextUtils.isEmpty(currentCity?.prov_id) || listData.isNullOrEmpty()) {
            return 0
        }
        val size = listData.size
        for (i in 0 until size) {
            val citem = listData[i]
            if (TextUtils.equals(citem?.id, currentCity?.prov_id)) {
                return i
            }
        }
        return 0
    }


    /**
     * Posts the scroll so it runs after pending layout passes, and checks isAdded again inside the
     * runnable because it may run after the fragment is detached.
     */
    private fun changeAppBarLayoutToTop() {
        try {
            if (null != mDataBinding?.nestedScrollView) {
                mDataBinding?.nestedScrollView?.post {
                    if (isAdded) {
                        mDataBinding?.nestedScrollView?.scrollTo(0, 0)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Opens the knowledge point detail page with the id under "KEY_ID"; an empty id does nothing.
     */
    private fun openKnowledgePointChildDetails(id: String?) {
        if (!TextUtils.isEmpty(id)) {
            val bundle = Bundle()
            bundle.putString("KEY_ID", id)
            RouteUtils.navigation("/needLoginExamPractice/knowledgePointDetails", mContext, bundle, false)
        }
    }


    /**
     * A non-empty list shows the section and replaces the adapter data; anything else hides the
     * section and clears the adapter so items from a previous load do not stay.
     */
    private fun getHomePageHandpickTopicList() {
        mainTabViewModel?.getHomePageHandpickTopicList()?.observe(
            viewLifecycleOwner
        ) { homePageHandpickTopicListResult: HandpickTopicResult? ->
            if (isAdded) {
                if (null != homePageHandpickTopicListResult?.info?.list && homePageHandpickTopicListResult.info.list.isNotEmpty()) {
                    mDataBinding?.handpickTopicLayout?.visibility = View.VISIBLE
                    handpickTopicHorizontalAdapter?.setList(homePageHandpickTopicListResult.info.list)
                    return@observe
                } else {
                    mDataBinding?.handpickTopicLayout?.visibility = View.GONE
                    handpickTopicHorizontalAdapter?.setNewInstance(mutableListOf())
                }
            }
        }
    }

    /**
     * Besides showing or hiding the section, this switches the top banner background to grey when
     * knowledge points exist and to white when they do not.
     */
    private fun getHomePageExamKnowledgePointList() {
        mainTabViewModel?.getHomePageExamKnowledgePointList()?.observe(
            viewLifecycleOwner
        ) { result: ExamKnowledgePointResult? ->
            if (isAdded) {
                if (null != result?.info && result.info.isNotEmpty()) {
                    //有 “考点知识树”
                    mDataBinding?.topBannerLayout?.setBackgroundColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.greyColourF7F7F7
                        )
                    )
                    mDataBinding?.examKnowledgePointLayout?.visibility = View.VISIBLE
                    examKnowledgePointHorizontalAdapter?.setList(result.info)
                    return@observe
                } else {
                    //没有 “考点知识树”
                    mDataBinding?.topBannerLayout?.setBackgroundColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.whiteColour
                        )
                    )
                    mDataBinding?.examKnowledgePointLayout?.visibility = View.GONE
                    examKnowledgePointHorizontalAdapter?.setNewInstance(mutableListOf())
                }
            }
        }
    }

    /**
     * Each non-empty response builds a new NoticeTopBannerAdapter and sets it on the banner, which
     * scrolls vertically with an alpha page transformer; an empty response only hides the banner.
     */
    private fun getNoticeListData() {
        mainTabViewModel?.getNoticeListData()?.observe(
            viewLifecycleOwner
        ) { noticeListResult: NoticeListResult? ->
            if (isAdded) {
                if (null != noticeListResult?.info && noticeListResult.info.isNotEmpty()) {
                    val noticeTopBannerAdapter =
                        NoticeTopBannerAdapter(
                            noticeListResult.info,
                            mContext
                        )
                    noticeTopBannerAdapter.setOnItemClickCallBack { data: NoticeListResult.InfoBean? ->
                        clickTopBanner(
                            data
                        )
                    }
                    mDataBinding?.topBanner?.setAdapter(noticeTopBannerAdapter)
                        ?.setOrientation(Banner.VERTICAL)
                        ?.setPageTransformer(AlphaPageTransformer())
                    mDataBinding?.topBanner?.visibility = View.VISIBLE
                    return@observe
                } else {
                    mDataBinding?.topBanner?.visibility = View.GONE
                }
            }
        }
    }

    /**
     * 顶部banner的item回调
     */
    private fun clickTopBanner(data: NoticeListResult.InfoBean?) {
        // Carries the notice type as data, the whole bean as extra and content_extra as open id,
        // for whichever subscriber handles "OPEN_LOCAL_PAGE_FROM_NOTICE_LIST".
        val eventBusMsg = EventBusMsg("OPEN_LOCAL_PAGE_FROM_NOTICE_LIST")
        eventBusMsg.setDataInfo(data?.type)
        eventBusMsg.setExtra(data)
        eventBusMsg.setOpenId(data?.content_extra)
        EventBus.getDefault().post(eventBusMsg)
    }

    /**
     * 获取首页内部banner
     */
    private fun getHomePageInnerBanner() {
        // Requests the "new_home_banner" ad slot. With items, the grid has 2 columns when there is
        // more than one item and 1 otherwise, and at most the first two items are shown. Example:
        // 5 items give a 2-column grid holding items 0 and 1. An empty or failed result hides the
        // layout and installs an empty adapter, so banners from an earlier load are dropped.
        try {
            advertisingViewModel?.getAdvertisingInfo(
                "new_home_banner",
                ""
            )?.observe(viewLifecycleOwner) { homePageBannerResult: AdvertisingListResult? ->
                if (isAdded) {
                    if ("000000" == homePageBannerResult?.code) {
                        //网络请求成功
                        if (null != homePageBannerResult && null != homePageBannerResult.info && homePageBannerResult.info.isNotEmpty()) {
                            //有数据
                            mDataBinding?.topBannerLayout?.visibility = View.VISIBLE
                            val localHomePageBannerAdapter =
                                HomePageBannerAdapter(
                                    mContext,
                                    HomePageBannerAdapter.OnItemClickCallBack { advertisingItem: AdvertisingItem?, position: Int ->
                                        checkAdvertisingItem(
                                            advertisingItem
                                        )
                                    })
                            val gridLayoutManager: GridLayoutManager =
                                if (homePageBannerResult.info.size > 1) {
                                    //有 banner广告位，并且数量大于1就双列展示
                                    GridLayoutManager(
                                        mContext,
                                        2
                                    )
                                } else {
                                    //有 banner广告位，并且数量等于1就单列展示
                                    GridLayoutManager(
                                        mContext,
                                        1
                                    )
                                }
                            //确认数据来源
                            mDataBinding?.topBannerRecyclerView?.adapter =
                                localHomePageBannerAdapter
                            mDataBinding?.topBannerRecyclerView?.layoutManager =
                                gridLayoutManager
                            // slice(0..1) takes the items at indices 0 and 1, which matches the
                            // two-column grid chosen above.
                            if (homePageBannerResult.info.size > 2) {
                                //数量大于2时只展示前两张
                                localHomePageBannerAdapter.setList(
                                    homePageBannerResult.info.slice(
                                        0..1
                                    )
                                )
                            } else {
                                //数量不超过2时全部展示
                                localHomePageBannerAdapter.setList(
                                    homePageBannerResult.info
                                )
                            }
                        } else {
                            //没有数据
                            mDataBinding?.topBannerLayout?.visibility = View.GONE
                            val onBannerListener =
                                HomePageBannerAdapter.OnItemClickCallBack { advertisingItem: AdvertisingItem?, position: Int ->
                                    checkAdvertisingItem(
                                        advertisingItem
                                    )
                                }
                            val localHomePageBannerAdapter =
                                HomePageBannerAdapter(
                                    mContext,
                                    onBannerListener
                                )
                            val gridLayoutManager =
                                GridLayoutManager(mContext, 2)
                            //确认数据来源
                            mDataBinding?.topBannerRecyclerView?.adapter =
                                localHomePageBannerAdapter
                            mDataBinding?.topBannerRecyclerView?.layoutManager =
                                gridLayoutManager
                            localHomePageBannerAdapter.setList(mutableListOf())
                        }
                    } else {
                        //网络请求失败
                        mDataBinding?.topBannerLayout?.visibility = View.GONE
                        val onBannerListener =
                            HomePageBannerAdapter.OnItemClickCallBack { advertisingItem: AdvertisingItem?, position: Int ->
                                checkAdvertisingItem(
                                    advertisingItem
                                )
                            }
                        val localHomePageBannerAdapter =
                            HomePageBannerAdapter(
                                mContext,
                                onBannerListener
                            )
                        val gridLayoutManager =
                            GridLayoutManager(mContext, 2)
                        //确认数据来源
                        mDataBinding?.topBannerRecyclerView?.adapter =
                            localHomePageBannerAdapter
                        mDataBinding?.topBannerRecyclerView?.layoutManager =
                            gridLayoutManager
                        localHomePageBannerAdapter.setList(mutableListOf())
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * checkBanner
     */
    private fun checkAdvertisingItem(advertisingItem: AdvertisingItem?) {
        // Drops clicks within 600 ms of the last accepted one; an accepted click records the
        // statistics event with the ad id before BannerClickUtils performs the jump.
        val curTime= System.currentTimeMillis()
        if ((curTime - keyTimeCheckAdvertisingItem) >= 600){
            keyTimeCheckAdvertisingItem=curTime
            //判断Banner暂时不能连点
            StatisticsUtil.clickStatistics(
                "home_banner_click",
                advertisingItem?.id
            )
            //进行跳转操作
            BannerClickUtils.onBannerClick(
                advertisingItem,
                mContext,
                mActivity
            )
        }
    }

    /**
     * 跳转到微信小程序
     */
    private fun openWechatMinByGroupInfo(groupInfo: GroupInfo?) {
        // Does nothing unless the group has a mini program user name. It builds the request from
        // that name and path, sends it through the API created with the given app id, and only
        // prints any exception.
        try {
            if (!TextUtils.isEmpty(groupInfo?.getMini_username())) {
                val api =
                    WXAPIFactory.createWXAPI(mActivity, "YOUR_WECHAT_APP_ID")
                val req =
                    WXLaunchMiniProgram.Req()
                req.userName = groupInfo?.getMini_username()
                //路径
                req.path = groupInfo?.getPath()
                //根据配置跳转体验版(2)或正式版(0)
                req.miniprogramType =
                    if (ConstantValue.IS_WECHATMINI_TYPE_PREVIEW) 2 else 0
                api.sendReq(req)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * 获取省列表，并弹出下拉框，选择省份
     */
    private fun changeProvinceValue() {
        // Shows a progress dialog, loads the province list and opens the picker when the list is
        // non-empty; failures give a toast following the usual error-code rule.
        showProgressDialog()
        mainTabViewModel?.getProvincesList()?.observe(viewLifecycleOwner) {
            if (!isAdded) {
                return@observe
            }
            dismissProgressDialog()
            if ("000000" == it?.code) {
                if (it != null && it.info != null && !it.info.isEmpty()) {
                    showPopupChooseProvince(it?.info)
                }
            } else {
                if ("-000002" == it?.errorCodeLocal) {
                    ToastUtils.show(mActivity, "服务器开小差了,请稍后再试！")
                } else {
                    ToastUtils.show(mActivity, it?.msg)
                }
            }
        }
    }

    /**
     * Opens a full-width, full-height, non-focusable picker anchored to the role text view. On
     * selection it stores the name in provinceValueLocal, the chip and MMKV, posts
     * LOCATION_PROVINCE_CHANGE, styles the chip blue with an arrow, closes the popup and reloads
     * employment data and every section. Exceptions are swallowed.
     */
    private fun showPopupChooseProvince(info: ArrayList<ProvinceListItem>?) {
        try {
            if (info == null || info.isEmpty()) {
                return
            }
            val dataBinding: FragmentHomepageBinding?
            dataBinding = mDataBinding
            if (dataBinding == null) {
                return
            }
            if (dataBinding.roleTextView == null) {
                return
            }
            val popup = PopupChooseProvince(mContext).setHeighFull(true).setWidthFull(true).setFocusable(false)
                .setFocusAndOutsideEnable(false).createPopup<PopupChooseProvince>()
            popup.showAtAnchorView(dataBinding.roleTextView, 2, 0, 0, 0)
            popup.setContentViewBackgroundColor(mContext)
            popup.setListData(info, mContext, provinceValueLocal)
            //下拉框隐藏监听
            popup.setOnDismissListener() {
                mDataBinding?.roleCheckBox?.setChecked(false)
            }


            //省份下拉框选择回调
            popup.setOnItemSelectedCallBack {
                if (!TextUtils.isEmpty(it?.name)) {
                    provinceValueLocal = it?.name
                    mDataBinding?.provinceTextView?.text = it?.name
                    if (!TextUtils.isEmpty(it?.name)) {
                        MMKVHelper.putString("KEY_SELECTED_LOCAL_PROVINCE_VALUE", it?.name)
                        val msg = EventBusMsg(ConstantValue.LOCATION_PROVINCE_CHANGE)
                        EventBus.getDefault().post(msg)
                    }
                    mDataBinding?.let { dataBinding ->
                        dataBinding.provinceTextView?.setTextColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.blueColour478EFF
                            )
                        )
                    }
                    popup.dismiss()
                    requestEmploymentList(true, false, currentCityId)
                    refreshHomePageAll(false)

                    mDataBinding?.provinceTextView?.setBackground(
                        ContextCompat.getDrawable(
                            mContext,
                            R.drawable.shape_corner_2_solid_bluef0f6ff
                        )
                    )
                    val roleStartDrawable = ContextCompat.getDrawable(mContext, R.mipmap.icon_chosblu)
                    if (roleStartDrawable != null) {
                        roleStartDrawable.setBounds(0, 0, roleStartDrawable.minimumWidth, roleStartDrawable.minimumHeight)
                        mDataBinding?.provinceTextView?.setCompoundDrawables(null, null, roleStartDrawable, null)
                    }
                }
            }
        } catch (e: Exception) {

        }
    }


    /**
     * 获取用户的角色列表，并弹出下拉框，选择角色
     */
    private fun changeUserRole() {
        // Loads the role list, marks the current role in it and opens the role popup; failures
        // give a toast following the usual error-code rule.
        showProgressDialog()
        mainTabViewModel?.getUserRole()?.observe(viewLifecycleOwner) {
            if (!isAdded) {
                return@observe
            }
            dismissProgressDialog()
            if ("000000" == it?.code) {
                if (it?.info != null && !it.info.isEmpty()) {
                    setSelectedRole(it?.info)
                    showPopupChooseRole(it?.info)
                }
            } else {
                if ("-000002" == it?.errorCodeLocal) {
                    ToastUtils.show(mActivity, "服务器开小差了,请稍后再试！")
                } else {
                    ToastUtils.show(mActivity, it?.msg)
                }
            }
        }
    }

    //添加选择
    private fun setSelectedRole(info: ArrayList<UserRole.InfoBean?>?) {

        // Sets selected only on the entry whose key equals roleTextValue; other entries keep
        // whatever state the server sent. An empty roleTextValue or list changes nothing.
        if (TextUtils.isEmpty(roleTextValue)) {
            return
        }
        if (info == null || info.isEmpty()) {
            return
        }
        for (bean in info) {
            if (TextUtils.isEmpty(bean?.key)) {
                continue
            }
            if (TextUtils.equals(roleTextValue, bean?.key)) {
                bean?.setSelected(true)
            }
        }
    }


    /**
     * 角色下拉框选择
     */
    private fun showPopupChooseRole(info: ArrayList<UserRole.InfoBean?>?) {
        // Checks the role checkbox while the popup is open and unchecks it on dismiss. Choosing an
        // entry with a key submits it, and the popup stays open until submitSelectedRoleInfo gets
        // the server response.
        try {
            if (info == null || info.isEmpty()) {
                return
            }
            val dataBinding: FragmentHomepageBinding?
            dataBinding = mDataBinding
            if (dataBinding == null) {
                return
            }
            if (dataBinding.roleTextView == null) {
                return
            }
            mDataBinding?.roleCheckBox?.setChecked(true)
            val popup = PopupChooseRole(mContext).setWidthFull(true).setFocusable(false).createPopup<PopupChooseRole>()
            popup.showAtAnchorView(dataBinding.roleTextView, 2, 0, 0, 0)
            popup.setContentViewBackgroundColor(mContext)
            popup.setRoleListData(info, mContext)
            //下拉框隐藏监听
            popup.setOnDismissListener() {
                mDataBinding?.roleCheckBox?.setChecked(false)
            }


            //角色下拉框选择回调
            popup.setOnItemSelectedCallBack {
                if (!TextUtils.isEmpty(it?.key)) {
                    submitSelectedRoleInfo(it!!, popup)
                }
            }
        } catch (e: Exception) {

        }

    }


    /**
     * Sends the chosen key with changeRole. On success it stores the name and key in the view,
     * MMKV and roleTextValue, clears isShowGuide, asks for the guide, refreshes everything through
     * notifyUserRoleAltered, restyles the province chip and reapplies showChooseLocation for the
     * new role.
     */
    private fun submitSelectedRoleInfo(
        infoBean: UserRole.InfoBean?,
        popupChooseRole: PopupChooseRole?
    ) {
        showProgressDialog()
        mainTabViewModel?.changeRole(infoBean?.key)?.observe(viewLifecycleOwner, Observer {
            if (!isAdded) {
                return@Observer
            }
            dismissProgressDialog()
            popupChooseRole?.dismiss()
            if ("000000" == it?.code) {
                if (!TextUtils.isEmpty(infoBean?.name)) {
                    mDataBinding?.roleTextView?.text = infoBean?.name
                    MMKVHelper.putString("UserInfoRoleName", infoBean?.name)
                } else {
                    mDataBinding?.roleTextView?.text = ""
                    MMKVHelper.putString("UserInfoRoleName", "")
                }
                if (!TextUtils.isEmpty(infoBean?.key)) {
                    roleTextValue = infoBean?.key
                    MMKVHelper.putString("UserInfoRole", infoBean?.key)
                } else {
                    roleTextValue = ""
                    MMKVHelper.putString("UserInfoRole", "")
                }
                // Clearing the in-memory guard lets the guide run for the new role; it still needs
                // the fragment to be visible and the MMKV guide flag to be unset.
                isShowGuide = false
                showGuideFirstAction()
                //修改选中状态
                notifyUserRoleAltered()
                LogDebug.d("submitSelectedRoleInfo1")
                if (!canChangeLocation()) {
                    val provinceValue =
                        NurseAssistantApplication.getNurseApplication().provinceLess
                    if (!TextUtils.isEmpty(provinceValue)) {
                        LogDebug.d("submitSelectedRoleInfo2")
                        provinceValueLocal = provinceValue
                        mDataBinding?.provinceTextView?.text = provinceValue
                        mDataBinding?.provinceTextView?.setTextColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.blueColour478EFF
                            )
                        )
                        mDataBinding?.provinceTextView?.background =
                            ContextCompat.getDrawable(
                                mContext,
                                R.drawable.shape_corner_2_solid_bluef0f6ff
                            )
                        mDataBinding?.provinceTextView?.setCompoundDrawables(
                            null,
                            null,
                            null,
                            null
                        )
                    } else {
                        LogDebug.d("submitSelectedRoleInfo3")
                        mDataBinding?.provinceTextView?.text = "未定位"
                        provinceValueLocal = ""
                        mDataBinding?.provinceTextView?.setTextColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.greyColour999999
                            )
                        )
                        mDataBinding?.provinceTextView?.background =
                            ContextCompat.getDrawable(
                                mContext,
                                R.drawable.shape_corner_2_solid_grayf7f7f7
                            )
                        mDataBinding?.provinceTextView?.setCompoundDrawables(
                            null,
                            null,
                            null,
                            null
                        )
                    }
                } else {
                    LogDebug.d("submitSelectedRoleInfo4")
                    // An empty provinceValueLocal keeps the grey unlocated look; a known province
                    // gets the blue background and the arrow drawable.
                    if (TextUtils.isEmpty(provinceValueLocal)) {
                        mDataBinding?.provinceTextView?.setTextColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.greyColour999999
                            )
                        )
                        mDataBinding?.provinceTextView?.background =
                            ContextCompat.getDrawable(
                                mContext,
                                R.drawable.shape_corner_2_solid_grayf7f7f7
                            )
                        mDataBinding?.provinceTextView?.setCompoundDrawables(
                            null,
                            null,
                            null,
                            null
                        )
                    } else {
                        mDataBinding?.provinceTextView?.setTextColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.blueColour478EFF
                            )
                        )
                        mDataBinding?.provinceTextView?.background =
                            ContextCompat.getDrawable(
                                mContext,
                                R.drawable.shape_corner_2_solid_bluef0f6ff
                            )
                        val drawable = ContextCompat.getDrawable(
                            mContext,
                            R.mipmap.icon_chosblu
                        )
                        if (drawable != null) {
                            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight);
                            mDataBinding?.provinceTextView?.setCompoundDrawables(
                                null,
                                null,
                                drawable,
                                null
                            )
                        }
                    }
                }
                showChooseLocation()
            } else if ("-000002" == it?.errorCodeLocal) {
                ToastUtils.show(mActivity, "服务器开小差了,请稍后再试！")
            } else {
                ToastUtils.show(mActivity, it?.msg)
            }

        })
    }


    /**
     * Only roles for which isNeedChooseLocation is true see the province chip. A province saved in
     * MMKV is shown in blue with the arrow; with none saved the picker opens right away. Every
     * other role has the chip hidden.
     */
    @Suppress("ReplaceJavaStaticMethodWithKotlinAnalog")
    private fun showChooseLocation() {

        val needChooseLocal = isNeedChooseLocation()
        if (needChooseLocal) {
            mDataBinding?.provinceTextView?.visibility = View.VISIBLE
            //取保存的地址值
            val provinceValue =
                MMKVHelper.getSting("KEY_SELECTED_LOCAL_PROVINCE_VALUE")
            if (!TextUtils.isEmpty(provinceValue)) {
                mDataBinding?.provinceTextView?.text = provinceValue
                mDataBinding?.provinceTextView?.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.blueColour478EFF
                    )
                )
                mDataBinding?.provinceTextView?.background =
                    ContextCompat.getDrawable(
                        mContext,
                        R.drawable.shape_corner_2_solid_bluef0f6ff
                    )
                val drawable = ContextCompat.getDrawable(
                    mContext,
                    R.mipmap.icon_chosblu
                )
                if (drawable != null) {
                    drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight);
                    mDataBinding?.provinceTextView?.setCompoundDrawables(
                        null,
                        null,
                        drawable,
                        null
                    )
                }
            } else {
                changeProvinceValue()
            }
        } else {
            mDataBinding?.provinceTextView?.visibility = View.GONE
        }
    }

    /**
     * True only for the role keys "nursingorg" and "nursingrec" read from MMKV.
     */
    private fun isNeedChooseLocation(): Boolean {
        val role = MMKVHelper.getSting("UserInfoRole")
        var bNeedLocal = TextUtils.equals("nursingorg", role);
        if (TextUtils.equals("nursingrec", role)) {
            bNeedLocal = true
        }
        return bNeedLocal
    }

    /**
     * Opens the page for choosing subscription provinces and cities.
     */
    private fun addSubscribeCity() {
        RouteUtils.navigation(
            "/needLoginEmployment/chooseProvinceCity", mContext, false
        )
    }

    /**
     * Opens the job detail page with the id under "KEY_ID"; an empty id does nothing.
     */
    private fun openJobDetails(jobId: String?) {
        if (!TextUtils.isEmpty(jobId)) {
            val bundle = Bundle()
            bundle.putString("KEY_ID", jobId)
            RouteUtils.navigation("/needLoginEmployment/jobDetails", mContext, bundle, false)
        }
    }

    /**
     * 第一次进来 需要延迟 引导动画
     */
    private fun showGuideFirstActionDelay() {
        // Same checks as showGuideFirstAction, but the guide is posted 500 ms later on the root
        // view, giving the sections filled by the home-info response time to lay out. Both methods
        // set isShowGuide and the MMKV flag before showing, so neither runs again while the MMKV
        // flag stays true.
        try {
            if (isItVisible) {
                LogDebug.d("showGuideFirstAction:MMKVHelper.putString(MMKVHelper.KEY_USER_INFO_ROLE:" + MMKVHelper.getSting("UserInfoRole"))
                if (isShowGuide) {
                } else {
                    if (MMKVHelper.getShowHomePageGuideBoolean()) {
                    } else {
                        isShowGuide = true
                        MMKVHelper.setShowHomePageGuideBoolean(true)
                        LogDebug.d("showGuideFirstAction:" + System.currentTimeMillis())
                        mDataBinding?.root?.postDelayed({
                            showGuideFirst()
                        }, 500)
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Visible, not yet started in memory and the MMKV guide flag unset are all needed; the empty
     * branches mean any failed check simply does nothing.
     */
    private fun showGuideFirstAction() {
        try {
            if (isItVisible) {
                LogDebug.d("showGuideFirstAction:MMKVHelper.putString(MMKVHelper.KEY_USER_INFO_ROLE:" + MMKVHelper.getSting("UserInfoRole"))
                if (isShowGuide) {
                } else {
                    if (MMKVHelper.getShowHomePageGuideBoolean()) {
                    } else {
                        isShowGuide = true
                        MMKVHelper.setShowHomePageGuideBoolean(true)
                        LogDebug.d("showGuideFirstAction:" + System.currentTimeMillis())
                        showGuideFirst()
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Scrolls to the top first so the highlighted views are on screen. Location roles get a
     * two-step highlight of the role and province views; other roles get the role view highlighted
     * twice with different shapes. Dismissing the highlight continues with showGuideSecond, and
     * back presses are caught while it shows.
     */
    private fun showGuideFirst() {
        mDataBinding?.contentLayout?.let {
            changeAppBarLayoutToTop()
            if (isIncludeProvinceGuide()) {
                HighlightPro.with(it)
                    .setHighlightParameter {
                        HighlightParameter.Builder()
                            .setHighlightViewId(com.fenbevex.assistant.R.id.roleTextView)
                            .setHighlightShape(RectShape(4f, 4f, 6f))
                            .build()
                    }
                    .setHighlightParameter {
                        HighlightParameter.Builder()
                            .setHighlightViewId(com.fenbevex.assistant.R.id.provinceTextView)
                            .setHighlightShape(RectShape(4f, 4f, 6f))
                            .build()
                    }
                    .setOnDismissCallback {
                        showGuideSecond()
                    }.interceptBackPressed(true).show()
            } else {
                HighlightPro.with(it)
                    .setHighlightParameter {
                        HighlightParameter.Builder()
                            .setHighlightViewId(com.fenbevex.assistant.R.id.roleTextView)
                            .setHighlightShape(RectShape(4f, 4f, 6f))
                            .build()
                    }
                    .setHighlightParameter {
                        HighlightParameter.Builder()
                            .setHighlightViewId(com.fenbevex.assistant.R.id.roleTextView)
                            .setHighlightShape(RectShape(4f, 4f, 0f))
                            .build()
                    }
                    .setOnDismissCallback {
                        showGuideSecond()
                    }.interceptBackPressed(true).show()
            }
        }
    }


    /**
     * Uses the same role rule as isNeedChooseLocation: "nursingorg" or "nursingrec".
     */
    private fun isIncludeProvinceGuide(): Boolean {
        val role = MMKVHelper.getSting("UserInfoRole")
        var bNeedLocal = "nursingorg" == role;
        if ("nursingrec" == role) {
            bNeedLocal = true
        }
        return bNeedLocal
    }


    /**
     * Last dialog of the "nursingorg" chain; its close button only dismisses it.
     */
    private fun showNursingOrgGuideNext() {
        NursingOrgGuideDialog1(mContext).apply {
            setClosetClickListener {
                dismiss()
            }
        }.show()
    }


    /**
     * Branches on the role key from MMKV. "nursingorg" and "nursingrec" show their own dialog
     * chains. "sanki", "fugao", "zhenggao" and any other key first highlight the practice menu
     * with a slide-in tip and then open their dialogs, but only when the menu is visible;
     * "zhenggao" still shows its dialog without the highlight when the menu is hidden.
     */
    private fun showGuideSecond() {
        if (mDataBinding != null && mDataBinding?.contentLayout != null) {
            val userInfo = MMKVHelper.getSting("UserInfoRole")
            LogDebug.d("showGuideSecond:" + userInfo)
            if (userInfo == "nursingorg") {
                val organizationGuideDialog = NursingOrgGuideDialog(mContext)
                organizationGuideDialog.setClosetClickListener {
                    organizationGuideDialog.dismiss()
                    showNursingOrgGuideNext()
                }
                organizationGuideDialog.show()
            } else if (userInfo == "nursingrec") {
                val recDialog = NursingRecGuideDialog(mContext)
                recDialog.setClosetClickListener {
                    recDialog.dismiss()
                    showEmploymentGuideNext()
                }
                recDialog.show()
            } else if (userInfo == "sanki") {

                if ((mDataBinding?.trialsMenuRecyclerView?.visibility == View.VISIBLE)) {//练习入口存在
                    // Moves the tip view from 500 px left of its place to its place over 500 ms,
                    // with a bounce at the end.
                    val translateAnimation = TranslateAnimation(-500f, 0f, 0f, 0f)
                    //位置参数后面是停留时间
                    translateAnimation.duration = 500
                    translateAnimation.interpolator = BounceInterpolator()
                    // The non-null assertions rely on the binding and content layout check at the
                    // top of this method.
                    val core = HighlightPro.with(mDataBinding?.contentLayout!!)
                    core.setHighlightParameter {
                        HighlightParameter.Builder()
                            .setHighlightView(mDataBinding!!.trialsMenuRecyclerView)
                            .setTipViewDisplayAnimation(translateAnimation)
                            .build()
                    }
                        .setOnDismissCallback {
                            val dialog = SanKiDialog(mContext)
                            dialog.setClosetClickListener {
                                dialog.dismiss()
                            }
                            dialog.show()
                        }
                        .interceptBackPressed(true)
                        .show()
                }
            } else if (userInfo == "fugao") {

                if ((mDataBinding?.trialsMenuRecyclerView?.visibility == View.VISIBLE)) {//练习入口存在
                    val translateAnimation = TranslateAnimation(-500f, 0f, 0f, 0f)
                    //位置参数后面是停留时间
                    translateAnimation.duration = 500
                    translateAnimation.interpolator = BounceInterpolator()
                    val core = HighlightPro.with(mDataBinding?.contentLayout!!)
                    core.setHighlightParameter {
                        HighlightParameter.Builder()
                            .setHighlightView(mDataBinding!!.trialsMenuRecyclerView)
                            .setTipViewDisplayAnimation(translateAnimation)
                            .build()
                    }
                        .setOnDismissCallback {
                            // For "fugao" the question bank dialog is followed by the SanKiDialog
                            // once it is closed.
                            val dialog = TiKufgDialog(mContext)
                            dialog.setClosetClickListener {
                                dialog.dismiss()
                                val dialog = SanKiDialog(mContext)
                                dialog.setClosetClickListener {
                                    dialog.dismiss()
                                }
                                dialog.show()
                            }
                            dialog.show()
                        }
                        .interceptBackPressed(true)
                        .show()
                }
            } else if (userInfo == "zhenggao") {

                if ((mDataBinding?.trialsMenuRecyclerView?.visibility == View.VISIBLE)) {//练习入口存在
                    val translateAnimation = TranslateAnimation(-500f, 0f, 0f, 0f)
                    //位置参数后面是停留时间
                    translateAnimation.duration = 500
                    translateAnimation.interpolator = BounceInterpolator()
                    val core = HighlightPro.with(mDataBinding?.contentLayout!!)
                    core.setHighlightParameter {
                        HighlightParameter.Builder()
                            .setHighlightView(mDataBinding!!.trialsMenuRecyclerView)
                            .setTipViewDisplayAnimation(translateAnimation)
                            .build()
                    }
                        .setOnDismissCallback {
                            val dialog = TiKuzgDialog(mContext)
                            dialog.setClosetClickListener {
                                dialog.dismiss()
                            }
                            dialog.show()
                        }
                        .interceptBackPressed(true)
                        .show()
                } else {
                    val dialog = TiKuzgDialog(mContext)
                    dialog.setClosetClickListener {
                        dialog.dismiss()
                    }
                    dialog.show()
                }
            } else {
                if ((mDataBinding?.trialsMenuRecyclerView?.visibility == View.VISIBLE)) {//练习入口存在
                    val translateAnimation = TranslateAnimation(-500f, 0f, 0f, 0f)
                    //位置参数后面是停留时间
                    translateAnimation.duration = 500
                    translateAnimation.interpolator = BounceInterpolator()
                    val core = HighlightPro.with(mDataBinding?.contentLayout!!)
                    core.setHighlightParameter {
                        HighlightParameter.Builder()
                            .setHighlightView(mDataBinding!!.trialsMenuRecyclerView)
                            .setTipViewDisplayAnimation(translateAnimation)
                            .build()
                    }
                        .setOnDismissCallback {
                            // For any other role the knowledge point guide dialog is followed by
                            // showEmploymentGuideNext once closed.
                            val recDialog = KaoDianGuideDialog(mContext)
                            recDialog.setClosetClickListener {
                                recDialog.dismiss()
                                showEmploymentGuideNext()
                            }
                            recDialog.show()
                        }
                        .interceptBackPressed(true)
                        .show()
                }
            }
        }
    }

    /**
     * Fans the home-info response out to the section setters. setUserInfo runs late because it may
     * open the role dialog and changes the province chip.
     */
    private fun setHomePageResult(data:HomePageInfoResult?){
        // Keeps the value returned by get_$53kf in serviceNetUrl.
        serviceNetUrl=data?.info?.`get_$53kf`()
        setExerciseInfo(data?.info?.exercise)
        setTrialsMenu(data?.info?.menu)
        setUserInfo(data?.info?.role)
        setStudyInfo(data?.info?.study)
    }

    /**
     * No entries hide the study area. One entry shows a single tab label and sets firstItem;
     * several show the tab strip. setTabLayout runs in both non-empty cases, so a single entry
     * still gets its pager page.
     */
    private fun setStudyInfo(
        trialsMenu: ArrayList<HomePageStudy>?
    ) {
        if (trialsMenu.isNullOrEmpty()) {
            mDataBinding?.homePageTabLayout?.visibility = View.GONE
        } else {
            mDataBinding?.homePageTabLayout?.visibility = View.VISIBLE
            if (trialsMenu.size == 1) {//表示只有一个直接单独显示
                mDataBinding?.singleTabLayout?.visibility = View.VISIBLE
                mDataBinding?.tabLayoutLinearLayout?.visibility = View.GONE
                firstItem = trialsMenu[0]
                if (!TextUtils.isEmpty(firstItem?.name)) {
                    mDataBinding?.singleTabTextView?.text = firstItem?.name
                } else {
                    mDataBinding?.singleTabTextView?.text = ""
                }
            } else {
                mDataBinding?.singleTabLayout?.visibility = View.GONE
                mDataBinding?.tabLayoutLinearLayout?.visibility = View.VISIBLE
            }
            setTabLayout(trialsMenu)
        }
    }


    /**
     * Titles come from entries with a non-empty name, fragments from those that also have an id.
     * Old child fragments are removed before the new adapter is set. Four or fewer titles share
     * the width with no padding; more get 15 padding each. Example: three named entries with ids
     * give three fragments and three equal-width tabs.
     */
    private fun setTabLayout(trialsMenu: ArrayList<HomePageStudy>?) {
        if (trialsMenu.isNullOrEmpty()) {
            return
        }
        val tabList: ArrayList<HomePageStudy> = getTabList(trialsMenu)
        listFragments.clear()
        val titles: Array<String> = getTitles(trialsMenu)
        val titlesArrayList:ArrayList<String> = getTitlesArrayList(trialsMenu)
        if (tabList.isNullOrEmpty()) {
            return
        }

        // Must run before the new adapter is attached, so the FragmentManager does not hand back
        // pages built for the previous list.
        clearFragmentCache()

        for (item in tabList) {
            LogDebug.d("item?.show_type:${item?.label}")

            if (!TextUtils.isEmpty(item?.id)) {
                val fragment = TopicCatalogueFragment()
                fragment.run {
                    setHomePageStudy(item)

                    setIsAddMoreFooter(true)
                    /** 直接跳章节目录 **/
                    setMoveToCatalogue(true)
                    setCanRefresh(false)
                    setTypeIdValue(item?.id)
                    setTypeValue(item?.type)
                    setTypeKeyValue(item?.label)
                    setNameValue(item?.name)
                    setChildType(item?.child_type)
                }
                listFragments.add(fragment)
            }
        }

        if (titles.isNullOrEmpty()) {
            return
        }

        if (listFragments.isNullOrEmpty()) {
            slidingTabLayout = null
            return
        }

        val contentView = View.inflate(
            mContext,
            R.layout.view_inclide_tablayout_homepage,
            null
        )

        slidingTabLayout =
            contentView.findViewById(R.id.segmentTabLayout)

        slidingTabLayout?.setTabSpaceEqual(titles.size <= 4)

        if (titles.size <= 4) {
            slidingTabLayout?.setTabPadding(0f)
        } else {
            slidingTabLayout?.setTabPadding(15f)
        }
        mDataBinding?.tabLayoutLinearLayout?.removeAllViews()
        mDataBinding?.tabLayoutLinearLayout?.addView(contentView)

        mDataBinding?.tabViewPager?.adapter = ExercisesFragmentAdapter(
            childFragmentManager,
            listFragments,
            titlesArrayList,
            1
        )
        slidingTabLayout?.setViewPager(mDataBinding?.tabViewPager, titles)

        mDataBinding?.tabViewPager?.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Asks the pager to measure again after each page change.
                mDataBinding?.tabViewPager?.requestLayout()
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        // 预加载全部页面
        mDataBinding?.tabViewPager?.offscreenPageLimit = titles.size * 2
        slidingTabLayout?.currentTab = 0
        // Only the first tab is made bold here, to match the current tab set just above.
        setTabSelectedTextBold(slidingTabLayout, 0)
    }

    /**
     * Turns fake bold on for the title at position and off for every other tab; a missing strip or
     * zero tabs does nothing, and exceptions are only printed.
     */
    private fun setTabSelectedTextBold(slidingTabLayout: SlidingTabLayout?, position: Int) {
        try {
            if (slidingTabLayout == null || slidingTabLayout.tabCount <= 0) {
                return
            }
            val tabCount = slidingTabLayout.tabCount
            for (i in 0 until tabCount) {
                if (i == position) {
                    slidingTabLayout.getTitleView(i)?.paint?.isFakeBoldText = true
                } else {
                    slidingTabLayout.getTitleView(i)?.paint?.isFakeBoldText = false
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns at once when the pager has no adapter yet, which is the case on the first build.
     * Otherwise it removes every child fragment in one transaction committed immediately, allowing
     * state loss so the removal also runs after state has been saved.
     */
    private fun clearFragmentCache() {
        try {
            val adapter = mDataBinding?.tabViewPager?.adapter ?: return

            val fragmentManager = childFragmentManager
            //把已经初始化的fragment都从内存中清除掉
            val transaction = fragmentManager.beginTransaction()
            for (i in fragmentManager.fragments) {
                if (i != null) {
                    transaction.remove(i)
                }
            }
            transaction.commitNowAllowingStateLoss()
        } catch (e: Exception) {
        }
    }

    /**
     * Keeps, in their original order, the entries whose name is non-empty; a null or empty input
     * gives an empty list.
     */
    private fun getTabList(dataList: List<HomePageStudy?>?): ArrayList<HomePageStudy> {
        var tabList: ArrayList<HomePageStudy> = arrayListOf()
        try {
            if (dataList.isNullOrEmpty()) {
                return tabList
            }
            dataList?.forEach {
                if (!TextUtils.isEmpty(it?.name)) {
                    tabList.add(it!!)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return tabList
    }
    /**
     * Same name filter as getTabList, but it returns the names themselves for the pager adapter.
     */
    private fun getTitlesArrayList(dataList: List<HomePageStudy?>?):ArrayList<String> {
        var titlesList: java.util.ArrayList<String> = arrayListOf()
        try {
            if (dataList.isNullOrEmpty()) {
                return titlesList
            }
            dataList?.forEach {
                if (!TextUtils.isEmpty(it?.name)) {
                    titlesList.add(it?.name!!)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return titlesList
    }

    /**
     * Builds the same names as an array for SlidingTabLayout. The array is created with
     * arrayOfNulls and filled right away, so no slot stays null. Example: names "A" and "B" give
     * ["A","B"]; no names give an empty array.
     */
    private fun getTitles(dataList: List<HomePageStudy?>?): Array<String> {
        var titlesArray: Array<String> = arrayOf()
        try {
            if (dataList.isNullOrEmpty()) {
                return titlesArray
            }

            var untiList: java.util.ArrayList<String> = arrayListOf()
            dataList?.forEach {
                if (!TextUtils.isEmpty(it?.name)) {
                    untiList.add(it?.name!!)
                }
            }


            if (untiList.isNullOrEmpty()) {
                return titlesArray
            }
            titlesArray = arrayOfNulls<String>(untiList!!.size) as Array<String>
            untiList.forEachIndexed { index, s -> titlesArray[index] = s }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return titlesArray
    }

    /**
     * left_time such as "123天" loses the day suffix and is split into the cells "1","2","3". The
     * province chip is limited to 72 dp when the countdown shows and unlimited otherwise. A null
     * countdown, an empty value or no digits hides the block.
     */
    private fun setCountdownInfo(countdown: HomePageCountDown?) {


        if (countdown == null) {
            changeProvinceTextViewMaxWidth(false)
            mDataBinding?.topCountDownLayout?.visibility = View.GONE
            return
        }
        if (checkShowCountdown(countdown?.left_time)) {
            mDataBinding?.topCountDownLayout?.visibility = View.VISIBLE

            val leftTimeValue = countdown?.left_time?.replace("天", "")
            val leftTimeValues = getLeftTimeValues(leftTimeValue)

            if (leftTimeValues.isNullOrEmpty()) {
                changeProvinceTextViewMaxWidth(false)
                mDataBinding?.topCountDownLayout?.visibility = View.GONE
                topCountDownAdapter?.setNewInstance(arrayListOf())
                return
            }

            topCountDownAdapter?.setList(leftTimeValues)
            if (!TextUtils.isEmpty(countdown?.set_words)) {
                mDataBinding?.countDownTextView?.text = countdown?.set_words
            } else {
                mDataBinding?.countDownTextView?.text = ""
            }

            changeProvinceTextViewMaxWidth(true)
        } else {
            changeProvinceTextViewMaxWidth(false)
            mDataBinding?.topCountDownLayout?.visibility = View.GONE
        }
    }

    /**
     * Converts 72 dp to pixels for the limit; Integer.MAX_VALUE removes the limit.
     */
    private fun changeProvinceTextViewMaxWidth(isChange: Boolean) {
        if (isChange) {
            mDataBinding?.provinceTextView?.maxWidth = DpAndPxUtils.dp2pxInt(mContext, 72.0f)
        } else {
            mDataBinding?.provinceTextView?.maxWidth = Integer.MAX_VALUE
        }
    }

    /**
     * Splits the string into single-character strings in order; an empty input gives an empty
     * list.
     */
    private fun getLeftTimeValues(leftTimeValue: String?): ArrayList<String> {
        var tempList = arrayListOf<String>()
        try {
            if (TextUtils.isEmpty(leftTimeValue)) {
                return tempList
            }

            val oldList = leftTimeValue?.toCharArray()
            oldList?.forEach {
                val itemValue = it.toString()

                if (!TextUtils.isEmpty(itemValue)) {
                    tempList.add(itemValue)
                }
            }
        } catch (e: Exception) {

        }
        return tempList
    }

    /**
     * False for an empty value and for a value made only of the day suffix. Example: "天" becomes
     * "" after the replace and gives false.
     */
    private fun checkShowCountdown(leftTime: String?): Boolean {
        return !TextUtils.isEmpty(leftTime) && !TextUtils.isEmpty(leftTime?.replace("天", ""))
    }

    /**
     * Wraps each figure in an HTML font colour; when a figure is missing only the label with a
     * trailing space is shown.
     */
    private fun setExerciseInfo(exerciseInfo: ExerciseInfoBean?) {
        setAppCompatTextViewTextValue(mDataBinding?.keepDailyTotalDayTextView, exerciseInfo?.total_day)
        if (!TextUtils.isEmpty(exerciseInfo?.total_number)) {
            mDataBinding?.dailyTotalNumberTextView?.text = HtmlUtils.getHtmlText(
                "做题数 <font color='#333333'>" + exerciseInfo?.total_number + "</font>"
            )
        } else {
            mDataBinding?.dailyTotalNumberTextView?.text = "做题数 "
        }


        if (!TextUtils.isEmpty(exerciseInfo?.right_rate)) {
            mDataBinding?.dailyAccuracyTextView?.text = HtmlUtils.getHtmlText(
                "正确率 <font color='#333333'>" + exerciseInfo?.right_rate + "</font>"
            )
        } else {
            mDataBinding?.dailyAccuracyTextView?.text = "正确率 "
        }
    }

    /**
     * Stores the role display name and key in the view, MMKV and roleTextValue. An empty key
     * starts checkUserRole, which can open the role dialog. showChooseLocation runs in every case
     * so the province chip follows the role.
     */
    private fun setUserInfo(userInfo: UserInfoBean?) {

        if (!TextUtils.isEmpty(userInfo?.user_role_ch)) {
            mDataBinding?.roleTextView?.text = userInfo?.user_role_ch
            MMKVHelper.putString("UserInfoRoleName", userInfo?.user_role_ch)
        } else {
            mDataBinding?.roleTextView?.text = ""
            MMKVHelper.putString("UserInfoRoleName", "")
        }


        if (!TextUtils.isEmpty(userInfo?.user_role)) {
            roleTextValue = userInfo?.user_role
            MMKVHelper.putString("UserInfoRole", userInfo?.user_role)
        } else {
            roleTextValue = ""
            MMKVHelper.putString("UserInfoRole", "")

            checkUserRole()
        }
        showChooseLocation()
    }

    /**
     * Dismisses the progress dialog before the isAdded check and stays silent on failure or an
     * empty list; only a usable list opens the role dialog.
     */
    private fun checkUserRole() {
        showProgressDialog()
        mainTabViewModel?.getUserRole()?.observe(viewLifecycleOwner, Observer {

            dismissProgressDialog()
            if (!isAdded) {
                return@Observer
            }

            if ("000000" != it?.code || it == null) {
                return@Observer
            }

            val infoList = it.info
            if (infoList.isNullOrEmpty()) {
                return@Observer
            }

            showUserRoleDialog(infoList)
        })
    }


    /**
     * Opens a new ChooseUserRoleDialog only when none is currently showing; its result goes to the
     * key-and-name overload of submitSelectedRoleInfo.
     */
    private fun showUserRoleDialog(info: ArrayList<UserRole.InfoBean>?) {
        try {
            if (info != null && info.isNotEmpty()) {
                //角色列表
                var isShowUserRoleDialog = true
                if ((chooseUserRoleDialog != null) && (chooseUserRoleDialog!!.isShowing)) {
                    isShowUserRoleDialog = false
                }
                if (isShowUserRoleDialog) {
                    chooseUserRoleDialog = ChooseUserRoleDialog(mContext)
                    chooseUserRoleDialog!!.setRoleListData(info)
                    chooseUserRoleDialog!!.setOnResultListener { keyValue, nameValue ->
                        submitSelectedRoleInfo(
                            keyValue,
                            nameValue,
                            chooseUserRoleDialog
                        )
                    }
                    chooseUserRoleDialog!!.show()
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Submits the role chosen in the dialog. On success it updates the view, MMKV and
     * roleTextValue and calls notifyUserRoleAltered. Unlike the popup path, it neither resets the
     * guide nor reapplies showChooseLocation.
     */
    private fun submitSelectedRoleInfo(
        keyValue: String?,
        nameValue: String?,
        chooseUserRoleDialog: ChooseUserRoleDialog?
    ) {
        showProgressDialog()
        val mChangeRoleResult = mainTabViewModel?.changeRole(keyValue) ?: return
        mChangeRoleResult.observe(
            viewLifecycleOwner
        ) { result ->
            if (isAdded) {
                dismissProgressDialog()
                chooseUserRoleDialog?.dismiss()
                if("000000" == result?.code){
                    if(!TextUtils.isEmpty(nameValue)) {
                        mDataBinding?.roleTextView?.text = nameValue
                        MMKVHelper.putString(
                            "UserInfoRoleName",
                            nameValue
                        )
                    }else{
                        mDataBinding?.roleTextView?.text = ""
                        MMKVHelper.putString(
                            "UserInfoRoleName",
                            ""
                        )
                    }
                    if(!TextUtils.isEmpty(keyValue)) {
                        roleTextValue = keyValue!!
                        MMKVHelper.putString("UserInfoRole", keyValue)
                    }else{
                        roleTextValue = ""
                        MMKVHelper.putString(
                            "UserInfoRole",
                            ""
                        )
                    }
                    notifyUserRoleAltered()
                }else{
                    if ("-000002" == result?.errorCodeLocal){
                        ToastUtils.show(mActivity, "服务器开小差了,请稍后再试！")
                    }else {
                        ToastUtils.show(mActivity, result?.msg)
                    }
                }
           }
        }
    }

    /**
     * Posts "notifyUserRoleAlteredHomePage" for other subscribers, then reloads every section with
     * a progress dialog; the new home-info response then runs setUserInfo again.
     */
    private fun notifyUserRoleAltered() {
        val msg = EventBusMsg("notifyUserRoleAlteredHomePage")
        EventBus.getDefault().post(msg)
        refreshHomePageAll(true)
    }

    /**
     * More than 8 items use 5 columns, otherwise 4. Example: 10 items fill two rows of 5, and 6
     * items give a row of 4 and a row of 2. An empty menu is hidden and its adapter cleared.
     */
    private fun setTrialsMenu(trialsMenu: ArrayList<TrialsMenuBean>?) {
        if ((trialsMenu != null) && (trialsMenu.isNotEmpty())) {
            mDataBinding?.trialsMenuRecyclerView?.visibility = View.VISIBLE
            var layoutManager: RecyclerView.LayoutManager?
            if (trialsMenu.size > 8) {
                layoutManager = GridLayoutManager(mContext, 5)
            } else {
                layoutManager = GridLayoutManager(mContext, 4)
            }
            mDataBinding?.trialsMenuRecyclerView?.layoutManager = layoutManager
            homePageMenuAdapter?.setList(trialsMenu)
        } else {
            mDataBinding?.trialsMenuRecyclerView?.visibility = View.GONE
            val layoutManager: RecyclerView.LayoutManager = GridLayoutManager(mContext, 4)
            mDataBinding?.trialsMenuRecyclerView?.layoutManager = layoutManager
            homePageMenuAdapter?.setNewInstance(ArrayList())
        }
    }

    /**
     * Adds the end footer only when the adapter has none, so repeated last-page results do not
     * stack footers; exceptions are swallowed.
     */
    private fun setFooterView() {
        try {
            if (!(homePageEmploymentAdapter?.hasFooterLayout() ?: false)) {
                val footView: View = layoutInflater.inflate(
                    R.layout.view_footer_end,
                    mDataBinding?.employmentRecyclerView, false
                )
                homePageEmploymentAdapter?.addFooterView(footView, 0)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Reloads home info and then subscription data, the latter always without a dialog.
     */
    private fun refreshHomePage(isShowProgressDialog: Boolean) {
        refreshHomePageResult(isShowProgressDialog)
        getSubscribedInfo(false)
    }

    /**
     * On success it sets groupInfo, shows the float button only when the group status is "1" and a
     * mini program name exists, and passes the result to setHomePageResult. On failure it toasts
     * and puts the error view in the employment list. Every response finishes pending refresh or
     * load-more and asks for the delayed guide.
     */
    private fun refreshHomePageResult(isShowProgressDialog: Boolean) {
        if(isShowProgressDialog) {
            showProgressDialog()
        }
        val mHomePageResult: LiveData<HomePageInfoResult>? =
            mainTabViewModel?.getHomePageResultNew() ?: return
        mHomePageResult?.observe(
            viewLifecycleOwner
        ) { result ->
            if (isAdded) {
                groupInfo = null
                if(isShowProgressDialog) {
                    dismissProgressDialog()
                }
                if(mDataBinding?.refreshLayout?.isRefreshing == true){
                    mDataBinding?.refreshLayout?.finishRefresh()
                }
                if(mDataBinding?.refreshLayout?.isLoading == true){
                    mDataBinding?.refreshLayout?.finishLoadMore()
                }
                if ("000000" == result?.code) {
                    groupInfo = result?.info?.group_info
                    if("1" == result?.info?.group_info?.status
                        && !TextUtils.isEmpty(result?.info?.group_info?.mini_username)
                    ){
                        mDataBinding?.floatButtonLayout?.visibility = View.VISIBLE
                        if(!TextUtils.isEmpty(result?.info?.group_info?.group_name)) {
                            mDataBinding?.groupName?.text = result?.info?.group_info?.group_name
                        }else{
                            mDataBinding?.groupName?.text = ""
                        }
                    }else {
                        mDataBinding?.floatButtonLayout?.visibility = View.GONE
                        mDataBinding?.groupName?.text = ""
                    }

                    setHomePageResult(data = result)
                } else {
                    if ("-000002" == result?.errorCodeLocal){
                        ToastUtils.show(mActivity, "服务器开小差了,请稍后再试！")
                    }else {
                        ToastUtils.show(mActivity, result?.msg)
                    }
                    homePageEmploymentAdapter?.setNewInstance(ArrayList())
                    homePageEmploymentAdapter?.setEmptyView(R.layout.view_error)
                }
                showGuideFirstActionDelay()
            }
        }
    }

    /**
     * Marks the tab hidden so guide requests arriving while paused are skipped.
     */
    override fun onPause() {
        super.onPause()
        isItVisible = false
    }

    /**
     * Only one branch runs per resume, in this order: first load, refreshAllInfo, cityChanged,
     * isRefreshNone. Flags lower in the order stay set for a later resume. Example: with
     * refreshAllInfo and cityChanged both set, this resume does the full refresh and the next one
     * does the city refresh.
     */
    override fun onResume() {
        super.onResume()
        isItVisible = true
        // Reapplied on each resume so the status bar uses dark icons whenever this tab comes back.
        setImmersionBar()
        if (!hasInitializeData) {
            hasInitializeData = true
            refreshHomePageAll(true)
        } else {
            if (refreshAllInfo) {
                refreshAllInfo = false
                refreshHomePageAll(false)
            } else{
                if(cityChanged){
                    cityChanged = false
                    refreshHomePage(true)
                }else {
                    if (isRefreshNone) {
                        isRefreshNone = false
                        refreshHomePagePart()
                    }
                }
            }
        }
    }

    /**
     * Reloads only the handpicked topics after a payment.
     */
    private fun refreshHomePagePart() {
        getHomePageHandpickTopicList()
    }

    /**
     * Delivered on the main thread. The messages are checked one after another, so several can act
     * on one delivery. Two of them refresh at once; the others only set flags that onResume reads
     * later.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(msg: EventBusMsg?) {
        if (isAdded) {
            if (ConstantValue.LOCATION_SUCCEED_MESSAGE == msg?.message) {
                locationCity = msg?.dataInfo
                setLocationCityValue(msg?.dataInfo,msg?.province)
            }
            if ("notifyUserRoleMayChanged" == msg?.message) {
                refreshAllInfo = true
            }
            if ("KEY_LOGIN_SUCCEED" == msg?.message) {
                refreshAllInfo = true
            }
            if ("notifySubscribeCityChanged" == msg?.message) {
                cityChanged = true
            }
            if ("notifyUserRoleAlteredExercises" == msg?.message) {
                refreshHomePageAll(false)
            }
            if ("NOTIFY_EMPLOYMENT_INFO_CHANGED" == msg?.message) {
                refreshHomePageAll(false)
            }
            // A payment started from the home page opens the paid knowledge point. The "FROM"
            // variant also needs the paid id to equal usedOutItemId before it opens the detail
            // given by openId.
            if ("PAY_CHECKED_SUCCEED" == msg?.message) {
                isRefreshNone = true
                if("KEY_PAY_FROM_HOMEPAGE" == msg?.payFrom) {
                    openPaySucceedPage(msg?.dataInfo)
                }
            }else if("PAY_CHECKED_SUCCEED_FROM" == msg?.message){
                isRefreshNone = true
                if("KEY_PAY_FROM_HOMEPAGE" == msg?.payFrom &&
                    !TextUtils.isEmpty(msg?.dataInfo) &&
                    TextUtils.equals(usedOutItemId,msg?.dataInfo)) {
                    payKnowledgePointSucceedId = msg?.dataInfo
                    openKnowledgePointChildDetails(msg?.openId)
                }
            }
            if ("show_homepage_change_province_popwindow" == msg?.message) {
                notifyChangeProvince()
            }
            if ("KEY_REFRESH_HOMEPAGE_DAILYPRACTICE" == msg?.message) {
                refreshAllInfo = true
            }
            if ("KEY_CLICK_CATALOGUE" == msg?.message) {
            }
        }
    }


    /**
     * Shows the top spacer view and sets dark status bar icons; exceptions are only printed.
     */
    private fun setImmersionBar() {
        try {
            mDataBinding?.topHeightView?.visibility = View.VISIBLE
            ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Scrolls the page so the study tab area sits at the top, using its y position inside its
     * parent.
     */
    private fun moveToCatalogueViewPage() {
        try {
            if (isAdded && mDataBinding?.homePageTabLayout != null) {
                mDataBinding?.let {
                    it.nestedScrollView?.scrollTo(0, it.homePageTabLayout!!.y.toInt())
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Opens the province picker only while the chip is visible, that is only for roles that need a
     * location.
     */
    private fun notifyChangeProvince() {
        val provinceTextView: AppCompatTextView? = mDataBinding?.provinceTextView
        if (provinceTextView != null) {
            if (provinceTextView.visibility == View.VISIBLE) {
                changeProvinceValue()
            }
        }
    }

    /**
     * 设置定位显示的城市
     * */
    private fun setLocationCityValue(cityValue: String?, provinceValue: String?) {
        // A non-empty province becomes provinceValueLocal and is shown in blue with the arrow; the
        // arrow is removed again when canChangeLocation returns false. Every call ends with a full
        // refresh.
        if (!TextUtils.isEmpty(provinceValue)) {
            provinceValueLocal = provinceValue
            mDataBinding?.provinceTextView?.text = provinceValue
            mDataBinding?.provinceTextView?.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.blueColour478EFF
                )
            )

            mDataBinding?.provinceTextView?.background = ContextCompat.getDrawable(
                mContext,
                R.drawable.shape_corner_2_solid_bluef0f6ff
            )

            val drawable = ContextCompat.getDrawable(mContext, R.mipmap.icon_chosblu)
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                mDataBinding?.provinceTextView?.setCompoundDrawables(null, null, drawable, null)
            }
        }

        //如果当前不能点击，就不显示下拉图标,否则显示下拉图标
        if (!canChangeLocation()) {
            mDataBinding?.provinceTextView?.setCompoundDrawables(null, null, null, null)
        }

        //刷新数据
        refreshHomePageAll(false)
    }

    /**
     * Acts only when the paid id equals the pending knowledge point: it records the id and opens
     * the pending child detail. The pending pair is cleared in every case, so a later payment
     * message cannot reuse it.
     */
    private fun openPaySucceedPage(dataInfo: String?) {
        //成功支付后,将该知识点展开显示
        if (!TextUtils.isEmpty(dataInfo)) {
            if (TextUtils.equals(
                    dataInfo,
                    payKnowledgePointItem?.id
                )
            ) {
                //记录付费成功的知识点ID
                payKnowledgePointSucceedId = payKnowledgePointItem?.id
                //打开知识点目录
                if (!TextUtils.isEmpty(payKnowledgePointItemChild?.id)) {
                    //自动打开目录
                    openKnowledgePointChildDetails(payKnowledgePointItemChild?.id)
                }
            }
        }
        payKnowledgePointItem = null
        payKnowledgePointItemChild = null
    }

    /**
     * 请求小组信息
     */
    private fun requestExamTeamInfo(isLoading: Boolean, isOnClick: Boolean) {
        // Shows and dismisses the progress dialog only when isLoading is true; results are acted
        // on and errors toasted only when isOnClick is true.
        if (isLoading) {
            showProgressDialog()
        }
        mineViewModel?.getExamTeamInfo()?.observe(this.viewLifecycleOwner) {
            if (isAdded) {
                if (isLoading) {
                    dismissProgressDialog()
                }
                if ("000000" == it?.code) {
                    //请求成功
                    if (isOnClick) {
                        checkTeamInfo(it)
                    }
                } else {
                    //请求失败
                    if (isOnClick) {
                        if ("-000002" == it?.errorCodeLocal) {
                            ToastUtils.show(mActivity, "服务器开小差了,请稍后再试！")
                        } else {
                            ToastUtils.show(mActivity, it?.msg)
                        }
                    }
                }
            }
        }
    }

    /**
     * 状态1=进入小组信息页，否则打开分享信息
     */
    private fun checkTeamInfo(result: ExamTeamResult?) {
        // Status "1" opens the team info page; any other status or a null result loads the invite
        // copy instead.
        if ("1" == result?.info?.status) {
            //跳入小组信息页
            RouteUtils.navigation("/needLoginExamPractice/dailyPracticeTeamInfoPage", mContext, false)
        } else {
            //打开分享信息
            getTeamShareInfo()
        }
    }

    /**
     * Loads the "invite_team" copy and opens the share dialog on success; failures give a toast
     * following the usual error-code rule.
     */
    private fun getTeamShareInfo() {
        copyWritingPicsViewModel?.getCommonCopyWritings(
            "",
            "invite_team"
        )?.observe(viewLifecycleOwner) {
            if (isAdded) {
                if ("000000" == it?.code) {
                    //请求成功后，展开文案的弹窗
                    showTeamShareInfoDialog(it)
                } else {
                    //请求失败
                    if ("-000002" == it?.errorCodeLocal) {
                        ToastUtils.show(mActivity, "服务器开小差了,请稍后再试！")
                    } else {
                        ToastUtils.show(mActivity, it?.msg)
                    }
                }
            }
        }
    }

    /**
     * Shows the invite dialog only when the copy has a url; each share button closes the dialog
     * before sharing.
     */
    private fun showTeamShareInfoDialog(result: ComCopyWritings?) {
        if (!TextUtils.isEmpty(result?.info?.url)) {
            InviteTeamDailyPracticeDialog(mContext).apply {
                setTitleText(result?.info?.pop_title)
                setDataInfo(result?.info)
                setShareWechatClickListener {
                    dismiss()
                    shareWechat(result)
                }

                setShareFriendsCircleClickListener {
                    dismiss()
                    shareFriendsCircle(result)
                }
                show()
            }
        }
    }

    /**
     * 分享微信
     */
    private fun shareWechat(result: ComCopyWritings?) {
        // Builds a web share from the copy url. Missing title or words fall back to a fixed text,
        // and a missing h5_image falls back to the default share icon. The thumbnail is compressed
        // as PNG before sharing to the WEIXIN platform; exceptions are swallowed.
        try {
            if (!TextUtils.isEmpty(result?.info?.url)) {
                val web: UMWeb = UMWeb(result?.info?.url)
                if (!TextUtils.isEmpty(result?.info?.title)) {
                    web.title = result?.info?.title
                } else {
                    web.title = "小护帮手"
                }

                val image: UMImage =
                    if (!TextUtils.isEmpty(result?.info?.h5_image)) {
                        UMImage(mContext, result?.info?.h5_image)
                    } else {
                        UMImage(
                            mContext,
                            R.mipmap.ic_share_default
                        )
                    }

                image.compressFormat = Bitmap.CompressFormat.PNG
                web.setThumb(image)
                if (!TextUtils.isEmpty(result?.info?.words)) {
                    web.description = result?.info?.words
                } else {
                    web.description = "小护帮手"
                }

                ShareAction(mActivity).withMedia(web)
                    .setPlatform(SHARE_MEDIA.WEIXIN)
                    .share()
            }
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * 分享朋友圈
     */
    private fun shareFriendsCircle(result: ComCopyWritings?) {
        // Same share content as shareWechat, sent to the WEIXIN_CIRCLE platform instead.
        try {
            if (!TextUtils.isEmpty(result?.info?.url)) {
                val web: UMWeb = UMWeb(result?.info?.url)
                if (!TextUtils.isEmpty(result?.info?.title)) {
                    web.title = result?.info?.title
                } else {
                    web.title = "小护帮手"
                }

                val image: UMImage =
                    if (!TextUtils.isEmpty(result?.info?.h5_image)) {
                        UMImage(mContext, result?.info?.h5_image)
                    } else {
                        UMImage(
                            mContext,
                            R.mipmap.ic_share_default
                        )
                    }

                image.compressFormat = Bitmap.CompressFormat.PNG
                web.setThumb(image)
                if (!TextUtils.isEmpty(result?.info?.words)) {
                    web.description = result?.info?.words
                } else {
                    web.description = "小护帮手"
                }

                ShareAction(mActivity).withMedia(web)
                    .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                    .share()
            }
        } catch (e: java.lang.Exception) {
        }
    }

    //===============================================

    private fun canChangeLocation(): Boolean {
        return true
    }

    private fun changeAppBarLayoutToEmploymentList() {

    }

    private fun subscribeEmploymentList() {

    }

    private fun requestEmploymentList(isSilence: Boolean, isLoading: Boolean, cityValue: String?) {

    }

    private fun setAppBarLayoutScroll(isScroll: Boolean) {

    }

    private fun showEmploymentGuideNext() {

    }
}
