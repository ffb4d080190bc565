/*
 * Shows a two-level catalogue of practice papers in a RecyclerView and routes each tap to one of
 * three outcomes: expanding children, opening an answer or knowledge page, or one of several
 * unlock paths. The top-level list is requested through the ExercisesViewModel and arrives on one
 * LiveData observed from initView, where the result's isPullDown decides whether it replaces or
 * extends the adapter data. Child lists are fetched per item and stored on the item itself. Locked
 * items pass through an unlock-type lookup that leads to a points unlock, a share that triggers
 * the unlock when sharing starts, or a role check and purchase flow ending on the pay page.
 * Reloads either run at once or are deferred through isRefreshNone until onResume; EventBus
 * messages, pull-to-refresh and resumption drive them. The setters must run before onCreateView
 * for nameValue to reach the title, and typeId must be set before any request is made.
 */
package com.fenbevex.answerpracticemodule.ui.fragment

import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenbevex.answerpracticemodule.R
import com.fenbevex.answerpracticemodule.adapter.TopicCatalogueAdapter
import com.fenbevex.answerpracticemodule.adapter.TopicCatalogueAdapterInner
import com.fenbevex.answerpracticemodule.databinding.FragmentQuestionBankPracticeBinding
import com.fenbevex.answerpracticemodule.ui.ExercisesViewModel
import com.fenbevex.baselibmodule.base.BaseLibApplication
import com.fenbevex.baselibmodule.base.BaseLibFragment
import com.fenbevex.baselibmodule.common.CopyWritingPicsViewModel
import com.fenbevex.baselibmodule.common.MainTabViewModel
import com.fenbevex.baselibmodule.javabeen.checkrole.CheckRoleFunctionResult
import com.fenbevex.baselibmodule.javabeen.common.ComCopyWritings
import com.fenbevex.baselibmodule.javabeen.homepage.HomePageStudy
import com.fenbevex.baselibmodule.javabeen.pay.PayHolder
import com.fenbevex.baselibmodule.javabeen.pay.PayIsUnionInfo
import com.fenbevex.baselibmodule.javabeen.pay.commodity.MixedOrderHintResult
import com.fenbevex.baselibmodule.javabeen.pay.commodity.MixedOrderInfoItem
import com.fenbevex.baselibmodule.javabeen.pay.unionorderinfo.PayUnionListResult
import com.fenbevex.baselibmodule.javabeen.rollcatalogue.RollCatalogueItem
import com.fenbevex.baselibmodule.javabeen.rollcatalogue.RollCatalogueResult
import com.fenbevex.baselibmodule.pay.PayViewModel
import com.fenbevex.baselibmodule.pay.dialog.ShowMixedOrderPayInfoDialog
import com.fenbevex.baselibmodule.utils.ConstantValue
import com.fenbevex.baselibmodule.utils.LogDebug
import com.fenbevex.baselibmodule.utils.arouter.RouteUtils
import com.fenbevex.baselibmodule.utils.eventbus.EventBusMsg
import com.fenbevex.baselibmodule.utils.mmkv.MMKVHelper
import com.fenbevex.baselibmodule.utils.statistics.StatisticsUtil
import com.fenbevex.baselibmodule.utils.toast.ToastUtils
import com.fenbevex.baselibmodule.widget.dialog.SharePracticeDialog
import com.fenbevex.baselibmodule.widget.layoutmanager.RecyclerViewLinearlayoutManager
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Owns the adapter, the paging subscription and all unlock and purchase state for one catalogue.
 * Asynchronous callbacks share state through fields rather than parameters, so most methods read
 * or reset lastPaperListItem, lastPosition, paperListItemList, payPaperListItem or payTime.
 */
class TopicCatalogueFragment : BaseLibFragment() {
    /**
     * Set in onCreateView. Every view access goes through ?., so a call made while it is still
     * null does nothing, including scheduling a postDelayed on the recycler view.
     */
    private var mDataBinding: FragmentQuestionBankPracticeBinding? = null
    /**
     * The four view models are built with AndroidViewModelFactory.create in onCreate. That
     * constructs new instances without a ViewModelStore, so they are not shared with other screens
     * and are not kept when the fragment is recreated.
     */
    private var exercisesViewModel: ExercisesViewModel? = null
    private var payViewModel: PayViewModel? = null
    private var mainTabViewModel: MainTabViewModel? = null
    private var copyWritingPicsViewModel: CopyWritingPicsViewModel? = null
    /**
     * typeValue, typeKey, typeId, nameValue and childType come only from the public setters. An
     * empty typeId makes refreshPaperList return without a request. typeKey also feeds
     * isNeedLocation and the answer page bundle, and nameValue fills the title and the empty-list
     * text.
     */
    private var typeValue: String? = ""
    private var typeKey: String? = ""
    private var typeId: String? = ""
    private var nameValue: String? = ""
    private var childType: String? = ""
    /**
     * Share copywriting cached after the first successful fetch; both share dialogs reuse it and
     * skip the network call while it is non-null.
     */
    private var showComCopyWritings: ComCopyWritings? = null
    /**
     * Supplies the label and type read by checkFooterMore when the footer is tapped; with null the
     * footer tap does nothing.
     */
    private var homePageStudy: HomePageStudy? = null
    /**
     * lastPaperListItem and lastPosition remember the top-level item whose children getSecondList
     * last expanded; null and -1 mean none. checkSecondList uses the pair to expand the same item
     * again after a new list arrives, and every full reload and every collapse resets both.
     */
    private var lastPaperListItem: RollCatalogueItem? = null
    /**
     * payPaperListItem and payTime describe the purchase in progress. The item is stored before
     * the pay page opens and the time is the string handed to that page, so openPaySucceedPage can
     * tell a matching pay event from an unrelated one.
     */
    private var payPaperListItem: RollCatalogueItem? = null
    private var payTime: String = ""
    private  var lastPosition = -1
    /**
     * When true, every top-level tap first posts KEY_CLICK_CATALOGUE, even for items that then do
     * nothing.
     */
    private  var moveToCatalogue = false
    private  var nestedScrollingEnabled = true
    private var topicCatalogueAdapter: TopicCatalogueAdapter? = null
    /**
     * When true, the list gets a tappable footer leading to checkFooterMore, and reaching the
     * bottom never loads another page. When false, the scroll listener loads further pages
     * instead.
     */
    var addMoreFooter: Boolean = false
    /**
     * Items whose children were loaded by getSecondList or getNextList, in the order they were
     * expanded. It is cleared on each full reload and whenever a top-level item is expanded or
     * collapsed.
     */
    private  var paperListItemList = ArrayList<RollCatalogueItem>()
    /**
     * True between onResume and onPause. EventBus handlers reload at once only while it is true
     * and otherwise defer through isRefreshNone.
     */
    private var isItVisible = false
    private var canRefresh = false
    private var isRefreshNone = false//下次可见时是否需要刷新
    /**
     * Registers for EventBus here and unregisters in onDestroy, so messages arrive for the whole
     * fragment lifetime, including while the view is gone; onMessageEvent guards each message with
     * isAdded.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        exercisesViewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(mActivity.application).create(
            ExercisesViewModel::class.java)
        copyWritingPicsViewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(mActivity.application).create(
            CopyWritingPicsViewModel::class.java)
        payViewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(mActivity.application).create(
            PayViewModel::class.java)
        mainTabViewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(mActivity.application).create(
            MainTabViewModel::class.java)
        registerEventBus()
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus()
    }

    /**
     * Runs on the main thread, and the checks are separate ifs, so one message is tested against
     * every case. A visible fragment reloads at once, while a hidden one only sets isRefreshNone,
     * which checkRequestData consumes on the next onResume. refreshExercisesList is the one
     * message that is dropped, not deferred, while hidden.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(msg: EventBusMsg?) {
        if (isAdded) {
            if (isItVisible && "refreshExercisesList" == msg?.message) {
                // Forget the previously expanded item so the reloaded list does not reopen it
                // through checkSecondList.
                lastPaperListItem = null
                lastPosition = -1
                refreshPaperList(true)
            }
            if (ConstantValue.LOCATION_PROVINCE_CHANGE_EXERCISES == msg?.message) {
                if (isItVisible) {
                    lastPaperListItem = null
                    lastPosition = -1
                    refreshPaperList(true)
                } else {
                    isRefreshNone = true
                }
            }
            if ("refreshExercisesListNone" == msg?.message) {
                LogDebug.d("onMessageEvent:ConstantValue.REFRESH_EXERCISES_LIST_NONE" + System.currentTimeMillis())
                isRefreshNone = true
            }
            // After a pay check succeeds, the purchased item's page opens only when payFrom is
            // KEY_PAY_FROM_TIKU. A reload is queued for the next onResume in both cases.
            if ("PAY_CHECKED_SUCCEED" == msg?.message) {
                LogDebug.d("onMessageEvent:ConstantValue.PAY_CHECKED_SUCCEED")
                if ("KEY_PAY_FROM_TIKU" == msg?.payFrom) {
                    openPaySucceedPage(msg?.dataInfo, msg?.payTime)
                }
                isRefreshNone = true
            } else if ("PAY_CHECKED_SUCCEED_FROM" == msg?.message) {
                if ("KEY_PAY_FROM_TIKU" == msg?.payFrom) {
                    openPaySucceedPage(msg?.openId, msg?.payTime)
                }
                isRefreshNone = true
            }
            // A location result reloads with showOwnProgressDialog false, so no progress dialog is
            // shown.
            if (ConstantValue.LOCATION_SUCCEED_MESSAGE == msg?.message) {
                if (isItVisible) {
                    refreshPaperList(false)
                } else {
                    isRefreshNone = true
                }
                LogDebug.d("onMessageEvent:ConstantValue.LOCATION_SUCCEED_MESSAGE")
            }

        }
    }

    /**
     * Opens the page of the item just paid for. It proceeds only when the event's payTime is
     * non-empty and equal to the stored one, and the event id equals payPaperListItem's id. For
     * example, with stored time t1 and item r1, an event with (r1, t1) opens the page, while (r1,
     * t2) or (r2, t1) opens nothing.
     */
    private fun openPaySucceedPage(openId: String?, payTime: String?) {
        if (!TextUtils.isEmpty(payTime) && TextUtils.equals(payTime, this.payTime)) {
            if (!TextUtils.isEmpty(openId)) {
                if (TextUtils.equals(openId, payPaperListItem?.id)) {
                    // A knowledge item opens its details only when it has no children. Any other
                    // childless item opens directly. One with children opens the item recorded in
                    // localClickedRollCatalogueItem, and only when that item is itself childless.
                    if ("knowledge" == payPaperListItem?.type) {
                        if ("1" != payPaperListItem?.has_child) {
                            openKnowledgePointDetails(payPaperListItem?.id, payPaperListItem)
                        }
                    } else {
                        if ("1" != payPaperListItem?.has_child) {
                            checkOpenDetailsPage(payPaperListItem)
                        } else {
                            if (payPaperListItem?.localClickedRollCatalogueItem != null) {
                                if ("1" != payPaperListItem?.localClickedRollCatalogueItem?.has_child) {
                                    checkOpenDetailsPage(payPaperListItem?.localClickedRollCatalogueItem)
                                }
                            }
                        }
                    }
                }
            }
        }
        // Cleared on every call, matched or not. So one stored purchase can open a page at most
        // once, and a later event cannot reuse it.
        payPaperListItem = null
        this.payTime = ""
    }

    /**
     * Inflates with mContext's inflater, then initView builds the adapter, listeners and list
     * subscription before the root is returned.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(mContext),
            R.layout.fragment_question_bank_practice,
            container as ViewGroup?, false
        )
        initView()
        return mDataBinding?.root
    }

    /**
     * Marks the fragment visible, then checkRequestData starts a reload if the list is empty or
     * one was deferred.
     */
    override fun onResume() {
        super.onResume()
        isItVisible = true
        checkRequestData()
        LogDebug.d("TopicCatalogueFragment_onCreate_exercisesViewModel_1:$exercisesViewModel:-----${System.currentTimeMillis()}")
        LogDebug.d("TopicCatalogueFragment_onCreate_exercisesViewModel_2:$exercisesViewModel:-----${System.currentTimeMillis()}")

    }

    /**
     * An empty adapter always triggers a full reload with the expanded-item memory reset, and a
     * null adapter skips this check. That branch returns before the deferred flag is read, so
     * isRefreshNone stays set and triggers another reload on a later resume.
     */
    private fun checkRequestData() {
        if (null != topicCatalogueAdapter && topicCatalogueAdapter?.data?.isEmpty() == true) {
            lastPaperListItem = null
            lastPosition = -1
            refreshPaperList(true)
            return
        }
        if (isRefreshNone) {
            // Cleared before reloading so a deferred reload runs once per flag.
            isRefreshNone = false
            refreshPaperList(true)
        }
    }

    /**
     * Re-requests the children of every item in paperListItemList and writes each result back onto
     * that item, expanding the ones that return children. Each observer changes only its item, and
     * the one notifyDataSetChanged is issued after the loop has started all requests. Every failed
     * request shows its own toast.
     */
    private fun refreshListItemListData() {
        if (paperListItemList.isNotEmpty()) {
            for (paperListItem in paperListItemList) {
                LogDebug.d("paperListItem:" + paperListItem?.name)
                exercisesViewModel?.getRollCatalogueData(false, paperListItem?.id,
                    paperListItem?.type, paperListItem?.child_type)?.observe(viewLifecycleOwner) { result ->
                    if (isAdded) {
                        if ("000000" == result?.code) {
                            if (result?.info != null && result.info?.isNotEmpty() == true) {
                                paperListItem?.isExpand = true
                                paperListItem?.secondList = result.info
                            } else {
                                paperListItem?.secondList = ArrayList()
                            }
                        } else if ("-000002" == result?.errorCodeLocal) {
                            ToastUtils.show(mActivity, "服务器开小差了,请稍后再试！")
                        } else {
                            @Suppress("ResultOfMethodCallIgnored")
                            ToastUtils.show(mActivity, result?.msg)
                        }
                    }
                }
            }
            topicCatalogueAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * The setters below only store values. initView reads nameValue once when the view is created,
     * while the request methods read the type fields on each call, so later changes apply to the
     * next request but not to the title.
     */
    fun setTypeValue(typeValue: String?) {
        this.typeValue = typeValue
    }

    fun setTypeKeyValue(typeKey: String?) {
        this.typeKey = typeKey
    }

    fun setTypeIdValue(typeId: String?) {
        this.typeId = typeId
    }

    fun setNameValue(nameValue: String?) {
        this.nameValue = nameValue
    }

    fun setChildType(childType: String?) {
        this.childType = childType
    }

    fun setIsAddMoreFooter(moreFooter: Boolean) {
        this.addMoreFooter = moreFooter
    }

    fun setHomePageStudy(homePageStudy: HomePageStudy?) {
        this.homePageStudy = homePageStudy
    }

    fun setNestedScrollingEnabled(nestedScrollingEnabled: Boolean) {
        this.nestedScrollingEnabled = nestedScrollingEnabled
    }

    fun setMoveToCatalogue(moveToCatalogue: Boolean) {
        this.moveToCatalogue = moveToCatalogue
    }

    fun setCanRefresh(canRefresh: Boolean) {
        this.canRefresh = canRefresh
    }

    /**
     * Picks a province: the value stored under KEY_SELECTED_LOCAL_PROVINCE_VALUE wins, otherwise
     * the application-wide provinceTopicCatalogue is used. When isNeedLocation is true and neither
     * is set, a tappable empty view replaces the list and no request is made. Tapping that view
     * queues a reload and posts request_location. The province is used only for this check and is
     * not sent with the request.
     */
    private fun refreshPaperList(showOwnProgressDialog: Boolean) {
        try {
            var provinceCode = ""
            val locationProvince = MMKVHelper.getSting("KEY_SELECTED_LOCAL_PROVINCE_VALUE")
            if (!TextUtils.isEmpty(locationProvince)) {
                provinceCode = locationProvince
            } else if (!TextUtils.isEmpty(BaseLibApplication.getInstance().provinceTopicCatalogue)) {
                provinceCode = BaseLibApplication.getInstance().provinceTopicCatalogue
            }
            if (isNeedLocation() && TextUtils.isEmpty(provinceCode)) {
                // Remove any existing empty view first so the location view is the only one set.
                if (topicCatalogueAdapter?.hasEmptyView() == true) {
                    topicCatalogueAdapter?.removeEmptyView()
                }
                val emptyView = layoutInflater.inflate(com.fenbevex.baseresmodule.R.layout.view_empty_location_none,
                    mDataBinding?.paperRecyclerView, false)
                if (null != emptyView) {
                    topicCatalogueAdapter?.setEmptyView(emptyView)
                    emptyView.setOnClickListener {
                        isRefreshNone = true
                        val locationPermissionMsg = EventBusMsg("request_location")
                        EventBus.getDefault().post(locationPermissionMsg)
                    }
                }
                return
            }
            // Without a typeId there is nothing to request, so the list is left as it is.
            if (TextUtils.isEmpty(typeId)) {
                return
            }
            // The request runs 300 ms later on the recycler view's message queue. isAdded is
            // checked again because the fragment may be detached by then, and with no binding
            // nothing is posted at all.
            mDataBinding?.paperRecyclerView?.postDelayed({
                if (isAdded) {
                    refreshRollCatalogueList(showOwnProgressDialog)
                }
            }, 300)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * A full reload first drops the tracked expansions and all header, footer and empty views.
     * setRollCatalogueDataList therefore starts from an adapter without a footer and adds at most
     * one.
     */
    private fun refreshRollCatalogueList(showOwnProgressDialog: Boolean) {
        paperListItemList.clear()
        topicCatalogueAdapter?.removeAllHeaderView()
        topicCatalogueAdapter?.removeAllFooterView()
        topicCatalogueAdapter?.removeEmptyView()
        requestRollCatalogueList(true, showOwnProgressDialog)
    }

    /**
     * isPullDown true asks for the first page. The dialog shown here is dismissed in
     * subscribeRollCatalogueDataList only when the result's isShowProgressDialog is true.
     */
    private fun requestRollCatalogueList(isPullDown: Boolean, showOwnProgressDialog: Boolean) {
        if (showOwnProgressDialog) {
            showProgressDialog()
        }
        exercisesViewModel?.getRollCatalogueDataList(isPullDown, showOwnProgressDialog, addMoreFooter,
            typeId, typeValue, childType)
    }

    /**
     * The single observer for every page of the top-level list, both pull-down and load-more. It
     * first ends any refresh or load-more animation, then hands a result with code 000000 to
     * setRollCatalogueDataList. Local error code -000002 shows a fixed toast; any other failure
     * shows the server's msg.
     */
    private fun subscribeRollCatalogueDataList() {
        exercisesViewModel?.getRollCatalogueListResult()?.observe(viewLifecycleOwner) { result ->
            if (isAdded) {
                if (result?.isShowProgressDialog == true) {
                    dismissProgressDialog()
                }
                if (mDataBinding?.refreshLayout?.isRefreshing == true) {
                    mDataBinding?.refreshLayout?.finishRefresh()
                }
                if (mDataBinding?.refreshLayout?.isLoading == true) {
                    mDataBinding?.refreshLayout?.finishLoadMore()
                }
                if ("000000" == result?.code) {
                    setRollCatalogueDataList(result)
                } else if ("-000002" == result?.errorCodeLocal) {
                    ToastUtils.show(mActivity, "服务器开小差了,请稍后再试！")
                } else {
                    @Suppress("ResultOfMethodCallIgnored")
                    ToastUtils.show(mActivity, result?.msg)
                }
            }
        }
    }

    /**
     * Pull-down results replace the list. With data, a more-footer is added when addMoreFooter is
     * set and no footer exists, and the recycler wraps its content. With no data, load-more is
     * disabled, the list is emptied, an empty view is set and the recycler fills its parent.
     * Load-more results append. An empty page disables load-more and adds the more-footer, or the
     * end footer when addMoreFooter is false, in each case only if no footer exists yet.
     */
    private fun setRollCatalogueDataList(result: RollCatalogueResult?) {
        if (result?.isPullDown == true) {
            if (result?.info != null && result.info?.isNotEmpty() == true) {
                if (addMoreFooter && (null == topicCatalogueAdapter || topicCatalogueAdapter?.hasFooterLayout() == false)) {
                    setFooterView()
                }
                topicCatalogueAdapter?.setList(result?.info)
                setRecyclerViewHeightFull(false)
                return
            }
            mDataBinding?.refreshLayout?.setEnableLoadMore(false)
            topicCatalogueAdapter?.setNewInstance(ArrayList())
            topicCatalogueAdapter?.setEmptyView(R.layout.view_empty_record2)
            setRecyclerViewHeightFull(true)
        } else {
            if (result?.info != null && result.info?.isNotEmpty() == true) {
                // info was checked non-null just above, so !! cannot throw here.
                topicCatalogueAdapter?.addData(result?.info!!)
            } else {
                mDataBinding?.refreshLayout?.setEnableLoadMore(false)
                if (addMoreFooter && (null == topicCatalogueAdapter || topicCatalogueAdapter?.hasFooterLayout() == false)) {
                    setFooterView()
                } else if (null == topicCatalogueAdapter || topicCatalogueAdapter?.hasFooterLayout() == false) {
                    setFooterViewEnd()
                }
            }
        }
    }

    /**
     * Only changes the existing layout params object. The width is always MATCH_PARENT and the
     * height toggles between MATCH_PARENT and WRAP_CONTENT; any exception is swallowed.
     */
    private fun setRecyclerViewHeightFull(isFull: Boolean) {
        try {
            val layoutParams = mDataBinding?.paperRecyclerView?.layoutParams
            layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
            if (isFull) {
                layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
            } else {
                layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Fills the top-level list. When an expanded item is remembered, the list goes to
     * checkSecondList instead, which reloads that item's children and then sets the list through
     * getSecondList. For a null or empty list, an empty view shows the fixed prefix followed by
     * nameValue (nameValue "X" gives "暂无X"), or the fixed no-data text when nameValue is empty.
     */
    private fun setShowData(result: List<RollCatalogueItem>?) {
        if (result != null && result.isNotEmpty()) {
            if (lastPosition != -1 && !TextUtils.isEmpty(lastPaperListItem?.id)) {
                checkSecondList(result, true)
                return
            }
            topicCatalogueAdapter?.setList(result)
            if (addMoreFooter) {
                setFooterView()
            }
        } else {
            topicCatalogueAdapter?.setNewInstance(ArrayList())
            val emptyView = layoutInflater.inflate(com.fenbevex.baseresmodule.R.layout.view_empty, mDataBinding?.paperRecyclerView, false)
            if (null != emptyView) {
                val emptyText = emptyView.findViewById<AppCompatTextView>(com.fenbevex.baseresmodule.R.id.emptyTextView)
                if (!TextUtils.isEmpty(nameValue)) {
                    emptyText?.text = "暂无$nameValue"
                } else {
                    emptyText?.text = "暂无数据"
                }
                topicCatalogueAdapter?.setEmptyView(emptyView)
            } else {
                topicCatalogueAdapter?.setEmptyView(com.fenbevex.baseresmodule.R.layout.view_empty)
            }
        }
    }

    /**
     * Adds the more-footer at footer index 0 after 300 ms, with the same tap handling as
     * setFooterView; getSecondList calls it right after setList when restoring an expansion.
     */
    fun setFooterViewDelayed() {
        try {
            mDataBinding?.paperRecyclerView?.postDelayed({
                if (isAdded) {
                    val emptyView = layoutInflater.inflate(com.fenbevex.baseresmodule.R.layout.view_footer_end_more_white,
                        mDataBinding?.paperRecyclerView, false)
                    if (null != emptyView) {
                        emptyView.setOnClickListener {
                            checkFooterMore()
                        }
                        topicCatalogueAdapter?.addFooterView(emptyView, 0)
                    }
                }
            }, 300)
        } catch (e: Exception) {

        }
    }

    /**
     * End-of-list footer with no tap handler, added at footer index 0; inflation errors are
     * swallowed.
     */
    private fun setFooterViewEnd() {
        try {
            val footerView = layoutInflater.inflate(com.fenbevex.baseresmodule.R.layout.view_footer_end_white,
                mDataBinding?.paperRecyclerView, false)
            if (null != footerView) {
                topicCatalogueAdapter?.addFooterView(footerView, 0)
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Footer that forwards taps to checkFooterMore, added at footer index 0; inflation errors are
     * swallowed.
     */
    private fun setFooterView() {
        try {
            val footerView = layoutInflater.inflate(com.fenbevex.baseresmodule.R.layout.view_footer_end_more_white,
                mDataBinding?.paperRecyclerView, false)
            if (null != footerView) {
                footerView.setOnClickListener {
                    checkFooterMore()
                }
                topicCatalogueAdapter?.addFooterView(footerView, 0)
            }
        } catch (e: Exception) {

        }
    }

    /**
     * A non-empty label is posted as dataInfo of a tab_exercises message. Without a label, only a
     * knowledge type leads anywhere, to the knowledge point list, and without homePageStudy the
     * tap is ignored.
     */
    private fun checkFooterMore() {
        if (null != homePageStudy) {
            if (!TextUtils.isEmpty(homePageStudy?.label)) {
                val msg = EventBusMsg("tab_exercises")
                msg.dataInfo = homePageStudy?.label
                EventBus.getDefault().post(msg)
            } else {
                if ("knowledge" == homePageStudy?.type) {
                    RouteUtils.navigation("/needLoginExamPractice/knowledgePointList", mContext, false)
                }
            }
        }
    }

    /**
     * After 300 ms, looks for the remembered item by id in the new list, marks the first match
     * expanded and reloads its children through getSecondList with isRefresh true. That call then
     * sets this list and scrolls to lastPosition. return@postDelayed leaves the whole posted
     * block, so later matches are ignored. If no item matches, the list is not set at all.
     */
    private fun checkSecondList(result: List<RollCatalogueItem>?, isRefresh: Boolean) {
        try {
            mDataBinding?.paperRecyclerView?.postDelayed({
                if (isAdded) {
                    if (lastPosition != -1 && !TextUtils.isEmpty(lastPaperListItem?.id)) {
                        if (result != null && result.isNotEmpty()) {
                            result.forEach {
                                if (TextUtils.equals(it.id, lastPaperListItem?.id)) {
                                    it.isExpand = true
                                    getSecondList(result, it, it.id, lastPosition, false, isRefresh)
                                    return@postDelayed
                                }
                            }
                        }
                    }
                }
            }, 300)
        } catch (e: Exception) {

        }
    }


    /**
     * Clearing visibility makes later EventBus messages defer their reload.
     */
    override fun onPause() {
        super.onPause()
        isItVisible = false
    }

    /**
     * Pull-to-refresh reloads with showOwnProgressDialog false. Load-more starts disabled and its
     * listener is empty; further pages come from the scroll listener below.
     */
    private fun initView() {
        mDataBinding?.refreshLayout?.setEnableRefresh(true)
        mDataBinding?.refreshLayout?.setEnableLoadMore(false)
        mDataBinding?.refreshLayout?.setOnRefreshListener {
            refreshPaperList(false)
        }
        mDataBinding?.refreshLayout?.setOnLoadMoreListener {
        }
        mDataBinding?.paperRecyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Pages only when scrolling stops with the last item fully visible. For
                    // example, 20 items with last completely visible position 19 matches 20 - 1,
                    // so the next page is requested with isPullDown false. With addMoreFooter set,
                    // no page is requested.
                    val lastCompletelyVisibleItemPosition: Int = layoutManager.findLastCompletelyVisibleItemPosition()
                    //判断是否滑动到了最后一个item
                    if (lastCompletelyVisibleItemPosition == layoutManager.itemCount - 1) {
                        LogDebug.d("当滑动到最后一个时")
                        if (!addMoreFooter) {
                            requestRollCatalogueListMore(true)
                        }
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }
        })
        mDataBinding?.titleValueTextView?.text = nameValue
        topicCatalogueAdapter = TopicCatalogueAdapter(mContext)
        // Top-level taps, checked in order: moveToCatalogue posts first, and an item without an id
        // stops there. An item with children toggles its expansion, and children take priority
        // over need_pay. An item with need_pay "1" goes to checkUnlockType as an outer item.
        // Anything else opens its page.
        topicCatalogueAdapter?.setOnItemClickCallBack { data, position ->
            if (data != null) {
                if (moveToCatalogue) {
                    val message = EventBusMsg("KEY_CLICK_CATALOGUE")
                    EventBus.getDefault().post(message)
                }
                if (TextUtils.isEmpty(data.id)) {
                    return@setOnItemClickCallBack
                }
                if ("1" == data.has_child) {
                    if (data.isExpand) {
                        // Collapsing forgets the remembered item, empties its children and redraws
                        // just that row.
                        lastPaperListItem = null
                        lastPosition = -1
                        data.isExpand = false
                        data.secondList = ArrayList()
                        notifyAdapterItemChanged(position)
                        paperListItemList.clear()
                    } else {
                        // Expanding clears the tracked items; getSecondList then collapses every
                        // other top-level item, so at most one stays open.
                        paperListItemList.clear()
                        getSecondList(null, data, data.id, position, true, false)
                    }
                } else if ("1" == data.need_pay) {
                    checkUnlockType(false, data, position, null)
                } else {
                    checkOpenDetailsPage(data)
                }
            }
        }
        mDataBinding?.paperRecyclerView?.adapter = topicCatalogueAdapter
        val mLinearLayoutManager = RecyclerViewLinearlayoutManager(mContext)
        mLinearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        mDataBinding?.paperRecyclerView?.layoutManager = mLinearLayoutManager

        // Taps inside an expanded child list, checked in order. A childData with need_pay "1"
        // comes first and records parentData in its localClickedRollCatalogueItem, which
        // openPaySucceedPage reads. A parentData with need_pay "1" comes next. Otherwise
        // parentData toggles its own expansion through getNextList when it has children, or opens
        // its page when it has none.
        topicCatalogueAdapter?.setOnItemClickCallBackInner { parentData, parentPosition, paperListAdapterInner, childData, childPosition ->
            if (parentData != null && !TextUtils.isEmpty(parentData.id)) {
                if ("1" == childData?.need_pay) {//内层
                    childData?.localClickedRollCatalogueItem = parentData
                    checkUnlockType(false, childData, childPosition, null)
                } else if ("1" == parentData.need_pay) {//外层
                    checkUnlockType(true, parentData, parentPosition, paperListAdapterInner)
                } else {
                    if ("1" == parentData.has_child) {
                        if (parentData.isExpand) {
                            checkPaperListItemList(parentData)
                            lastPaperListItem = null
                            lastPosition = -1
                            parentData.isExpand = false
                            parentData.secondList = ArrayList()
                            topicCatalogueAdapter?.notifyDataSetChanged()
                        } else {
                            getNextList(parentData, parentData.id, paperListAdapterInner, true, false, parentPosition)
                        }
                    } else {
                        checkOpenDetailsPage(parentData)
                    }
                }
            }
        }
        // Subscribed once per created view and bound to viewLifecycleOwner, so a recreated view
        // gets a fresh observer.
        subscribeRollCatalogueDataList()
    }

    /**
     * True only for role nursingorg with typeKey provtrials, or role nursingrec with typeKey
     * yearstrials. The role is read from MMKV on every call, so a role change applies from the
     * next reload.
     */
    private fun isNeedLocation(): Boolean {
        val role = MMKVHelper.getSting("UserInfoRole")
        var required =
            TextUtils.equals("nursingorg", role) && TextUtils.equals("provtrials", typeKey)
        if (TextUtils.equals("nursingrec", role) && TextUtils.equals("yearstrials", typeKey)) {
            required = true
        }
        LogDebug.d("isNeedLocation-roleKey:$role-typeKey-:$typeKey")
        return required
    }

    /**
     * Next-page request: isPullDown false makes setRollCatalogueDataList append the result instead
     * of replacing the list.
     */
    private fun requestRollCatalogueListMore(showOwnProgressDialog: Boolean) {
        if (showOwnProgressDialog) {
            showProgressDialog()
        }
        exercisesViewModel?.getRollCatalogueDataList(
            false,
            showOwnProgressDialog, addMoreFooter, typeId, typeValue, childType
        )
    }

    private fun checkPaperListItemList(paperListItem: RollCatalogueItem?) {
        try {
            if (TextUtils.isEmpty(paperListItem?.id)){
                return
            }
            if (paperListItemList.isNotEmpty()) {
                val position = paperListItemList.indexOf(paperListItem)
                val subList = ArrayList<RollCatalogueItem>()
                subList.addAll(paperListItemList.subList(0,position))
                LogDebug.d("checkPaperListItemList-position:$position")
                for (item in subList) {
                    LogDebug.d("checkPaperListItemList:" + item?.name)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Loads the children of an item inside a child list after 300 ms. When any arrive, they are
     * stored on the item and the item is appended to paperListItemList. Only the row at position
     * in the given inner adapter is then redrawn, and a null inner adapter means no redraw. Unlike
     * getSecondList, it leaves other expansions and the remembered item alone.
     */
    private fun getNextList(
        paperListItem: RollCatalogueItem?,
        pid: String?,
        paperListAdapterInner: TopicCatalogueAdapterInner?,
        showProgressDialog: Boolean,
        isRefresh: Boolean,
        position: Int
    ) {
        try {
            if (TextUtils.isEmpty(paperListItem?.id)) {
                return
            }
            if (showProgressDialog) {
                showProgressDialog()
            }
            mDataBinding?.paperRecyclerView?.postDelayed({
                if (isAdded) {
                    // Each call observes a new LiveData for this one request, bound to
                    // viewLifecycleOwner.
                    exercisesViewModel?.getRollCatalogueData(
                        false, paperListItem?.id,
                        paperListItem?.type, paperListItem?.child_type
                    )?.observe(viewLifecycleOwner) { result ->
                        if (isAdded) {
                            if (showProgressDialog) {
                                dismissProgressDialog()
                            }
                            if ("000000" == result?.code) {
                                if (result?.info != null && result.info?.isNotEmpty() == true) {
                                    paperListItem?.isExpand = true
                                    paperListItem?.secondList = result.info
                                    paperListItem?.let { paperListItemList.add(it) }
                                } else {
                                    paperListItem?.secondList = ArrayList()
                                }
                                notifyAdapterItemChanged(position, paperListAdapterInner)
                            } else if ("-000002" == result?.errorCodeLocal) {
                                ToastUtils.show(mActivity, "服务器开小差了,请稍后再试！")
                            } else {
                                @Suppress("ResultOfMethodCallIgnored")
                                ToastUtils.show(mActivity, result?.msg)
                            }
                        }
                    }
                }
            }, 300)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Asks the server how the item can be unlocked and acts on the first entry of the returned
     * list. acc_points unlocks at once. share opens knowledge items directly and shows the share
     * dialog for others. Any other value starts the purchase flow. An empty or missing list does
     * nothing. isInner selects the inner adapter and the matching unlockExercises overload.
     */
    private fun checkUnlockType(
        isInner: Boolean,
        paperListItem: RollCatalogueItem?,
        position: Int,
        paperListAdapterInner: TopicCatalogueAdapterInner?
    ) {
        exercisesViewModel?.getPaperListUnlockType(paperListItem?.type, paperListItem?.id)
            ?.observe(viewLifecycleOwner) { result ->
                if (isAdded) {
                    if ("000000" == result?.code) {
                        if (result?.info != null && result.info?.isNotEmpty() == true) {
                            val type = result?.info?.get(0)
                            LogDebug.d("checkUnlockType:$type")
                            if ("acc_points" == type) {
                                if (isInner) {
                                    unlockExercises(paperListItem, position, paperListAdapterInner, type)
                                } else {
                                    unlockExercises(paperListItem, position, topicCatalogueAdapter, type)
                                }
                            } else if ("share" == type) {
                                if ("knowledge" == paperListItem?.type) {
                                    openKnowledgePointDetails(paperListItem?.id, paperListItem)
                                } else if (isInner) {
                                    showSharePracticeDialogInner(paperListItem, position, paperListAdapterInner, type)
                                } else {
                                    showSharePracticeDialogOut(paperListItem, position, type)
                                }
                            } else {
                                makePayInfo(paperListItem, isInner)
                            }
                        }
                    } else if ("-000002" == result?.errorCodeLocal) {
                        ToastUtils.show(mActivity, "服务器开小差了,请稍后再试！")
                    } else {
                        @Suppress("ResultOfMethodCallIgnored")
                        ToastUtils.show(mActivity, result?.msg)
                    }
                }
            }
    }

    /**
     * Opens the knowledge details page with KEY_ID; an empty id does nothing.
     */
    private fun openKnowledgePointDetails(id: String?, paperListItem: RollCatalogueItem?) {
        if (!TextUtils.isEmpty(id)) {
            val bundle = Bundle()
            bundle.putString("KEY_ID", id)
            RouteUtils.navigation("/needLoginExamPractice/knowledgePointDetails", mContext, bundle, false)
        }
    }

    /**
     * Knowledge items open their details. Items whose menu_type is exam or prac open the answer
     * page with typeKey, name, id and quest_type. Any other menu_type, or an empty id, does
     * nothing.
     */
    private fun checkOpenDetailsPage(paperListItem: RollCatalogueItem?) {
        if ("knowledge" == paperListItem?.type) {
            openKnowledgePointDetails(paperListItem?.id, paperListItem)
        } else if ("exam" == paperListItem?.menu_type || "prac" == paperListItem?.menu_type) {
            LogDebug.d("checkOpenDetailsPage-paperListItem?.id:${paperListItem?.id}")
            if (!TextUtils.isEmpty(paperListItem?.id)) {

                val bundle = Bundle()
                bundle.putString("KEY_KEY", typeKey)
                bundle.putString("KEY_TITLE", paperListItem?.name)
                bundle.putString("KEY_ID", paperListItem?.id)
                bundle.putString("KEY_QUEST_TYPE", paperListItem?.quest_type)
                RouteUtils.navigation("/needLoginExamPractice/AnswerPage", mContext, bundle, false)

            }
        }
    }

    /**
     * First step of the purchase path: checks the user's role for basisroll, then checkRoleResult
     * picks the flow. The dialog is dismissed 300 ms after the result arrives, on refreshLayout's
     * queue.
     */
    private fun makePayInfo(paperListItem: RollCatalogueItem?, isInner: Boolean) {
        showProgressDialog()

        mainTabViewModel?.getCheckRoleFunctionResult("basisroll")?.observe(viewLifecycleOwner) { result ->
            if (isAdded) {
                mDataBinding?.refreshLayout?.postDelayed({
                    dismissProgressDialog()
                }, 300)
                if ("000000" == result?.code) {
                    checkRoleResult(result?.info, paperListItem, isInner)
                } else if ("-000002" == result?.errorCodeLocal) {
                    ToastUtils.show(mActivity, "服务器开小差了,请稍后再试！")
                } else {
                    @Suppress("ResultOfMethodCallIgnored")
                    ToastUtils.show(mActivity, result?.msg)
                }
            }
        }
    }

    /**
     * Role key sanki goes through checkIsMixedOrderNew, which lists union offers. Any other role,
     * including a null info, goes through judgePayInfo. Both branches store the item in
     * payPaperListItem with isLocalInner first, for openPaySucceedPage, and an empty id stops
     * either branch.
     */
    private fun checkRoleResult(
        info: CheckRoleFunctionResult.InfoBean?,
        paperListItem: RollCatalogueItem?,
        isInner: Boolean
    ) {
        val key = info?.user_role?.key
        if ("sanki" == key) {
            if (!TextUtils.isEmpty(paperListItem?.id)) {
                payPaperListItem = paperListItem
                payPaperListItem?.isLocalInner = isInner
                checkIsMixedOrderNew(paperListItem, isInner)
            }
        } else {
            judgePayInfo(paperListItem, isInner)
        }
    }

    /**
     * Fetches the union offers of type roll for the item and passes them to showMixedOrderDialog;
     * failures only show a toast.
     */
    private fun checkIsMixedOrderNew(
        paperListItem: RollCatalogueItem?,
        isInner: Boolean
    ) {
        showProgressDialog()
        payViewModel?.getPayUnionListInfo("roll", paperListItem?.id)?.observe(viewLifecycleOwner) { result ->
            if (isAdded) {
                dismissProgressDialog()
                if ("000000" == result?.code) {
                    showMixedOrderDialog(result, paperListItem, isInner)
                } else if ("-000002" == result?.errorCodeLocal) {
                    ToastUtils.show(mActivity, "服务器开小差了,请稍后再试！")
                } else {
                    @Suppress("ResultOfMethodCallIgnored")
                    ToastUtils.show(mActivity, result?.msg)
                }
            }
        }
    }

    /**
     * With offers, shows a dialog listing them plus a single-purchase row built from the item's
     * own name, id and price. An offer with show_detail "1" opens its details page. Other offers
     * are paid as a union, with the offer id as goods_id and the offer's price. Without offers,
     * the item is paid for alone as type roll.
     */
    private fun showMixedOrderDialog(
        result: PayUnionListResult?,
        paperListItem: RollCatalogueItem?,
        isInner: Boolean
    ) {
        if (result?.info != null && result.info?.isNotEmpty() == true) {
            val dialog = ShowMixedOrderPayInfoDialog(mContext)
            dialog.setListData(result?.info) { item, _ ->
                dialog.dismiss()
                if ("1" == item?.show_detail) {
                    if (!TextUtils.isEmpty(item?.id)) {
                        val bundle = Bundle()
                        bundle.putString("KEY_ID", item?.id)
                        RouteUtils.navigation("/needLogin/payMixedCommodityDetails", mContext, bundle, false)
                    }
                } else {
                    makePayInfo("union", paperListItem?.id, item?.id, true, null, item?.price , paperListItem)
                }

            }
            // The single-purchase row is built here from the item rather than fetched.
            val mixedOrderInfoItem = MixedOrderInfoItem()
            mixedOrderInfoItem.name = "单独购买"
            mixedOrderInfoItem.detail = "单独购买" + paperListItem?.name
            mixedOrderInfoItem.id = paperListItem?.id
            mixedOrderInfoItem.price = paperListItem?.price
            dialog.setMixedOrderInfoSingle(mixedOrderInfoItem)
            dialog.setSingleBuyClickListener {
                dialog.dismiss()
                makePayInfo("roll", paperListItem?.id, "", false, null, paperListItem?.price , paperListItem)
            }
            dialog.show()
        } else {
            makePayInfo("roll", paperListItem?.id, "", false, null, paperListItem?.price, paperListItem)
        }
    }

    /**
     * Path for roles other than sanki: remember the item, then check union membership with the
     * item's own price as the fallback price.
     */
    private fun judgePayInfo(paperListItem: RollCatalogueItem?, isInner: Boolean) {
        if (!TextUtils.isEmpty(paperListItem?.id)) {
            payPaperListItem = paperListItem
            payPaperListItem?.isLocalInner = isInner
            checkIsMixedOrder(paperListItem?.id, paperListItem?.price, paperListItem)
        }
    }

    /**
     * Looks up union membership by the item's type and id; an empty id does nothing.
     */
    private fun checkIsMixedOrder(
        checkedId: String?,
        outPrice: String?,
        paperListItem: RollCatalogueItem?
    ) {
        if (!TextUtils.isEmpty(checkedId)) {
            showProgressDialog()
            LogDebug.d("checkIsMixedOrder:" + paperListItem?.type)
            payViewModel?.getPayIsUnionInfo(paperListItem?.type, checkedId)?.observe(viewLifecycleOwner) { result ->
                dismissProgressDialog()
                if ("000000" == result?.code) {
                    judgeMixedOrderInfo(checkedId, outPrice, result, paperListItem)
                } else if ("-000002" == result?.errorCodeLocal) {
                    ToastUtils.show(mActivity, "服务器开小差了,请稍后再试！")
                } else {
                    @Suppress("ResultOfMethodCallIgnored")
                    ToastUtils.show(mActivity, result?.msg)
                }
            }
        }
    }

    /**
     * Not a union (is_union other than "1"): pay for the item alone with its type and outPrice. A
     * union with show_alert "1": show the alert dialog from getMixedOrderAlertInfo. A union
     * without an alert: pay for the union at the union price. A union with an empty union_id does
     * nothing.
     */
    private fun judgeMixedOrderInfo(checkedId: String?, outPrice: String?, result: PayIsUnionInfo?, paperListItem: RollCatalogueItem?) {
        val unionInfoBean = result?.info
        if ("1" == unionInfoBean?.is_union) {
            val unionId = unionInfoBean?.union_id
            if (!TextUtils.isEmpty(unionId)) {
                if ("1" == unionInfoBean?.show_alert) {
                    getMixedOrderAlertInfo("union", paperListItem?.type, checkedId, unionInfoBean?.union_id, unionInfoBean?.show_detail, paperListItem)
                } else {
                    makePayInfo("union", checkedId, unionInfoBean?.union_id, true, null, unionInfoBean?.price, paperListItem)
                }
            }
        } else {
            makePayInfo(paperListItem?.type, checkedId, "", false, null, outPrice, paperListItem)
        }
    }

    /**
     * Builds the pay request and opens the pay page; an empty payType does nothing. goods_id is
     * the union id for mixed orders and the item id otherwise, so isMixed true with outItemId r1
     * and unionId u1 gives goods_id u1 while payId stays r1. The price is outPrice when given.
     * When outPrice is empty, the price comes from the hint result's union_info or single_info by
     * isMixed, and stays null without a hint result.
     */
    private fun makePayInfo(
        payType: String?,
        outItemId: String?,
        unionId: String?,
        isMixed: Boolean,
        mixedOrderHintResult: MixedOrderHintResult?,
        outPrice: String?,
        paperListItem: RollCatalogueItem?
    ) {
        if (!TextUtils.isEmpty(payType)) {
            val map = HashMap<String, Any?>()
            map["type"] = payType
            map["pay_type"] = "wx_app"
            if (isMixed) {
                if (!TextUtils.isEmpty(unionId)) {
                    map["goods_id"] = unionId
                }
            } else {
                if (!TextUtils.isEmpty(outItemId)) {
                    map["goods_id"] = outItemId
                }
            }
            map["goods_num"] = "1"
            val payParametersInfo = PayHolder()
            if (!TextUtils.isEmpty(paperListItem?.name)) {
                payParametersInfo.name = "解锁“" + paperListItem?.name + "”"
            }
            // The same timestamp string goes into the pay holder and into payTime.
            // openPaySucceedPage acts only on an event carrying this exact value, so a purchase
            // started later replaces the earlier one.
            val currentPayTime = System.currentTimeMillis().toString()
            payParametersInfo.payTime = currentPayTime
            payTime = currentPayTime
            payParametersInfo.payId = outItemId
            payParametersInfo.payFrom = "KEY_PAY_FROM_TIKU"
            if (TextUtils.isEmpty(outPrice)) {
                payParametersInfo.price = if (isMixed) {
                    mixedOrderHintResult?.info?.union_info?.price
                } else {
                    mixedOrderHintResult?.info?.single_info?.price
                }
            } else {
                payParametersInfo.price = outPrice
            }
            // Clears any deferred reload before leaving; a pay-success event sets it again.
            isRefreshNone = false
            payParametersInfo.parameters = map
            val bundle = Bundle()
            bundle.putSerializable("payParametersInfo", payParametersInfo)
            RouteUtils.navigation("/needLogin/payView", mContext, bundle, false)
        }
    }

    /**
     * Fetches the union hint for the item and shows a two-button dialog; an empty unionId does
     * nothing. The union button opens the details page when showDetail is "1", or otherwise pays
     * for the union at the union_info price. The single button pays for the item alone as
     * queryType at the single_info price. Both pay calls pass an empty outPrice, which makes
     * makePayInfo read those prices.
     */
    private fun getMixedOrderAlertInfo(payType: String?, queryType: String?, outItemId: String?, unionId: String?, showDetail: String?,paperListItem: RollCatalogueItem?) {
        if (!TextUtils.isEmpty(unionId)) {
            showProgressDialog()
            payViewModel?.getMixedOrderAlertInfo(queryType, outItemId, unionId)?.observe(viewLifecycleOwner) { result ->
                dismissProgressDialog()
                if ("000000" == result?.code) {

                    val dialog = ShowMixedOrderPayInfoDialog(mContext)
                    dialog.setMixedOrderInfo(result?.info)
                    dialog.setUnionBuyClickListener {
                        dialog.dismiss()
                        if ("1" == showDetail) {
                            if (!TextUtils.isEmpty(unionId)) {
                                val bundle = Bundle()
                                // A fresh payTime is stored before navigation and handed over with
                                // the union id and the item id, so a later event carrying this
                                // time and the item id in openId passes the check in
                                // openPaySucceedPage.
                                payTime = System.currentTimeMillis().toString()
                                bundle.putString("KEY_TIME", payTime)
                                bundle.putString("KEY_ID", unionId)
                                bundle.putString("KEY_ID_OPEN", outItemId)
                                RouteUtils.navigation("/needLogin/payMixedCommodityDetails", mContext, bundle, false)
                            }
                        } else {
                            makePayInfo(payType, outItemId, unionId, true, result, "", paperListItem)
                        }
                    }
                    dialog.setSingleBuyClickListener {
                        dialog.dismiss()
                        makePayInfo(queryType, outItemId, unionId, false, result,"", paperListItem)
                    }
                    dialog.show()
                } else if ("-000002" == result?.errorCodeLocal) {
                    ToastUtils.show(mActivity, "服务器开小差了,请稍后再试！")
                } else {
                    @Suppress("ResultOfMethodCallIgnored")
                    ToastUtils.show(mActivity, result?.msg)
                }
            }
        }
    }

    /**
     * Uses the cached copywriting when present, otherwise fetches it first; the inner and outer
     * variants share one cache.
     */
    private fun showSharePracticeDialogInner(paperListItem: RollCatalogueItem?, position: Int, paperListAdapterInner: TopicCatalogueAdapterInner?, payType: String?) {
        if (showComCopyWritings != null) {
            sharePracticeInnerAction(showComCopyWritings, paperListItem, position, paperListAdapterInner, payType)
        } else {
            getShareInfoInner(paperListItem, position, paperListAdapterInner, payType)
        }
    }

    /**
     * Fetches the unlock copywriting, caches it in showComCopyWritings, then opens the inner share
     * dialog; a failure only shows a toast.
     */
    private fun getShareInfoInner(paperListItem: RollCatalogueItem?, position: Int, paperListAdapterInner: TopicCatalogueAdapterInner?, payType: String?) {
        showProgressDialog()
        copyWritingPicsViewModel?.getCommonCopyWritings("", "unlock")?.observe(viewLifecycleOwner) { result ->
            if (isAdded) {
                dismissProgressDialog()
                if ("000000" == result?.code) {
                    showComCopyWritings = result
                    sharePracticeInnerAction(showComCopyWritings, paperListItem, position, paperListAdapterInner, payType)
                } else if ("-000002" == result?.errorCodeLocal) {
                    ToastUtils.show(mActivity, "服务器开小差了,请稍后再试！")
                } else {
                    @Suppress("ResultOfMethodCallIgnored")
                    ToastUtils.show(mActivity, result?.msg)
                }
            }
        }
    }

    /**
     * Each button dismisses the dialog before sharing, one to WEIXIN_CIRCLE and the other to
     * WEIXIN; the QQ entry is hidden.
     */
    private fun sharePracticeInnerAction(result: ComCopyWritings?, paperListItem: RollCatalogueItem?, position: Int, paperListAdapterInner: TopicCatalogueAdapterInner?, payType: String?) {
        val dialog = SharePracticeDialog(mContext)
        dialog.setShareFriendsCircleClickListener {
            dialog.dismiss()
            shareFriendsCircleInner(result, paperListItem, position, paperListAdapterInner, payType)
        }
        dialog.setShareWechatClickListener {
            dialog.dismiss()
            shareWechatInner(result, paperListItem, position, paperListAdapterInner, payType)
        }
        dialog.setQQLayoutVisibility(false)
        dialog.show()
    }

    /**
     * Outer counterpart of getShareInfoInner; it differs only in which dialog and adapter follow.
     */
    private fun getShareInfoOut(paperListItem: RollCatalogueItem?, position: Int, payType: String?) {
        showProgressDialog()
        copyWritingPicsViewModel?.getCommonCopyWritings("", "unlock")?.observe(viewLifecycleOwner) { result ->
            if (isAdded) {
                dismissProgressDialog()
                if ("000000" == result?.code) {
                    showComCopyWritings = result
                    showSharePracticeActionOut(showComCopyWritings, paperListItem, position, payType)
                } else if ("-000002" == result?.errorCodeLocal) {
                    ToastUtils.show(mActivity, "服务器开小差了,请稍后再试！")
                } else {
                    @Suppress("ResultOfMethodCallIgnored")
                    ToastUtils.show(mActivity, result?.msg)
                }
            }
        }
    }

    private fun showSharePracticeDialogOut(paperListItem: RollCatalogueItem?, position: Int, payType: String?) {
        if (showComCopyWritings != null) {
            showSharePracticeActionOut(showComCopyWritings, paperListItem, position, payType)
        } else {
            getShareInfoOut(paperListItem, position, payType)
        }
    }

    /**
     * Outer share dialog; after unlocking, it always redraws through the fragment's
     * topicCatalogueAdapter.
     */
    private fun showSharePracticeActionOut(result: ComCopyWritings?, paperListItem: RollCatalogueItem?, position: Int, payType: String?) {
        val dialog = SharePracticeDialog(mContext)
        dialog.setShareFriendsCircleClickListener {
            dialog.dismiss()
            shareFriendsCircleOut(result, paperListItem, position, topicCatalogueAdapter, payType)
        }
        dialog.setShareWechatClickListener {
            dialog.dismiss()
            shareWechatOut(result, paperListItem, position, topicCatalogueAdapter, payType)
        }
        dialog.show()
    }

    /**
     * Builds the shared web page from the copywriting. Any empty value falls back to a fixed link,
     * the default share icon, or the fixed title and description. The page is shared to
     * WEIXIN_CIRCLE, and any exception is printed.
     */
    private fun shareFriendsCircleInner(result: ComCopyWritings?, paperListItem: RollCatalogueItem?, position: Int, paperListAdapterInner: TopicCatalogueAdapterInner?, payType: String?) {
        try {
            val umWeb = if (!TextUtils.isEmpty(result?.info?.url)) {
                UMWeb(result?.info?.url)
            } else {
                UMWeb("http://share.example")
            }
            val umImage = if (!TextUtils.isEmpty(result?.info?.h5_image)) {
                UMImage(mContext, result?.info?.h5_image)
            } else {
                UMImage(mContext, com.fenbevex.baseresmodule.R.mipmap.ic_share_default)
            }
            umImage.compressFormat = Bitmap.CompressFormat.PNG
            umWeb.setThumb(umImage)
            if (!TextUtils.isEmpty(result?.info?.title)) {
                umWeb.title = result?.info?.title
            } else {
                umWeb.title = "我正在小护帮手做题练习"
            }
            if (!TextUtils.isEmpty(result?.info?.words)) {
                umWeb.description = result?.info?.words
            } else {
                umWeb.description = "我正在小护帮手做题练习"
            }
            // The unlock request and the share count are both sent from onStart, when sharing
            // begins; onResult, onCancel and onError are empty.
            ShareAction(mActivity).withMedia(umWeb).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(object : UMShareListener {
                override fun onStart(p0: SHARE_MEDIA?) {
                    unlockExercises(paperListItem, position, paperListAdapterInner, payType)
                    countShare(paperListItem?.id)//统计分享
                }

                override fun onResult(p0: SHARE_MEDIA?) {
                }

                override fun onCancel(p0: SHARE_MEDIA?) {
                }

                override fun onError(p0: SHARE_MEDIA?, p1: Throwable?) {
                }
            }).share()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Same as shareFriendsCircleInner, but the unlock redraws through the top-level adapter
     * parameter, which shadows the field, and exceptions are swallowed.
     */
    private fun shareFriendsCircleOut(result: ComCopyWritings?, paperListItem: RollCatalogueItem?, position: Int, topicCatalogueAdapter: TopicCatalogueAdapter?, payType: String?) {
        try {
            val umWeb = if (!TextUtils.isEmpty(result?.info?.url)) {
                UMWeb(result?.info?.url)
            } else {
                UMWeb("http://share.example")
            }
            val umImage = if (!TextUtils.isEmpty(result?.info?.h5_image)) {
                UMImage(mContext, result?.info?.h5_image)
            } else {
                UMImage(mContext, com.fenbevex.baseresmodule.R.mipmap.ic_share_default)
            }
            umImage.compressFormat = Bitmap.CompressFormat.PNG
            umWeb.setThumb(umImage)
            if (!TextUtils.isEmpty(result?.info?.title)) {
                umWeb.title = result?.info?.title
            } else {
                umWeb.title = "我正在小护帮手做题练习"
            }
            if (!TextUtils.isEmpty(result?.info?.words)) {
                umWeb.description = result?.info?.words
            } else {
                umWeb.description = "我正在小护帮手做题练习"
            }
            ShareAction(mActivity).withMedia(umWeb).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(object : UMShareListener {
                override fun onStart(p0: SHARE_MEDIA?) {
                    unlockExercises(paperListItem, position, topicCatalogueAdapter, payType)
                    countShare(paperListItem?.id)//统计分享
                }

                override fun onResult(p0: SHARE_MEDIA?) {
                }

                override fun onCancel(p0: SHARE_MEDIA?) {
                }

                override fun onError(p0: SHARE_MEDIA?, p1: Throwable?) {
                }
            }).share()
        } catch (e: Exception) {

        }

    }

    /**
     * Records the roll_share statistic even for an empty id, then reports the share to the server
     * only when the id is non-empty; the returned result is observed but ignored.
     */
    private fun countShare(rollId: String?) {
        StatisticsUtil.clickStatisticsByTag("roll_share")
        if (TextUtils.isEmpty(rollId)) {
            return
        }
        exercisesViewModel?.countShare(rollId)?.observe(viewLifecycleOwner) {
        }
    }

    /**
     * Chat counterpart of shareFriendsCircleOut, sharing to WEIXIN with the same fallbacks and the
     * same unlock from onStart.
     */
    private fun shareWechatOut(result: ComCopyWritings?, paperListItem: RollCatalogueItem?, position: Int, topicCatalogueAdapter: TopicCatalogueAdapter?, payType: String?) {
        try {
            val umWeb = if (!TextUtils.isEmpty(result?.info?.url)) {
                UMWeb(result?.info?.url)
            } else {
                UMWeb("http://share.example")
            }
            val umImage = if (!TextUtils.isEmpty(result?.info?.h5_image)) {
                UMImage(mContext, result?.info?.h5_image)
            } else {
                UMImage(mContext, com.fenbevex.baseresmodule.R.mipmap.ic_share_default)
            }
            umImage.compressFormat = Bitmap.CompressFormat.PNG
            umWeb.setThumb(umImage)
            if (!TextUtils.isEmpty(result?.info?.title)) {
                umWeb.title = result?.info?.title
            } else {
                umWeb.title = "我正在小护帮手做题练习"
            }
            if (!TextUtils.isEmpty(result?.info?.words)) {
                umWeb.description = result?.info?.words
            } else {
                umWeb.description = "我正在小护帮手做题练习"
            }
            ShareAction(mActivity).withMedia(umWeb).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(object : UMShareListener {
                override fun onStart(p0: SHARE_MEDIA?) {
                    unlockExercises(paperListItem, position, topicCatalogueAdapter, payType)
                    countShare(paperListItem?.id)//统计分享
                }

                override fun onResult(p0: SHARE_MEDIA?) {
                }

                override fun onCancel(p0: SHARE_MEDIA?) {
                }

                override fun onError(p0: SHARE_MEDIA?, p1: Throwable?) {
                }
            }).share()
        } catch (e: Exception) {

        }

    }

    /**
     * Chat counterpart of shareFriendsCircleInner, sharing to WEIXIN and redrawing through the
     * inner adapter.
     */
    private fun shareWechatInner(result: ComCopyWritings?, paperListItem: RollCatalogueItem?, position: Int, paperListAdapterInner: TopicCatalogueAdapterInner?, payType: String?) {
        try {
            val umWeb = if (!TextUtils.isEmpty(result?.info?.url)) {
                UMWeb(result?.info?.url)
            } else {
                UMWeb("http://share.example")
            }
            val umImage = if (!TextUtils.isEmpty(result?.info?.h5_image)) {
                UMImage(mContext, result?.info?.h5_image)
            } else {
                UMImage(mContext, com.fenbevex.baseresmodule.R.mipmap.ic_share_default)
            }
            umImage.compressFormat = Bitmap.CompressFormat.PNG
            umWeb.setThumb(umImage)
            if (!TextUtils.isEmpty(result?.info?.title)) {
                umWeb.title = result?.info?.title
            } else {
                umWeb.title = "我正在小护帮手做题练习"
            }
            if (!TextUtils.isEmpty(result?.info?.words)) {
                umWeb.description = result?.info?.words
            } else {
                umWeb.description = "我正在小护帮手做题练习"
            }
            ShareAction(mActivity).withMedia(umWeb).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(object : UMShareListener {
                override fun onStart(p0: SHARE_MEDIA?) {
                    unlockExercises(paperListItem, position, paperListAdapterInner, payType)
                    countShare(paperListItem?.id)//统计分享
                }

                override fun onResult(p0: SHARE_MEDIA?) {
                }

                override fun onCancel(p0: SHARE_MEDIA?) {
                }

                override fun onError(p0: SHARE_MEDIA?, p1: Throwable?) {
                }
            }).share()
        } catch (e: Exception) {

        }

    }

    /**
     * Top-level variant: asks the server to unlock the item with the given unlock type, then
     * redraws the row at position. On success need_pay becomes "2", so the item no longer matches
     * the "1" checks in the tap handlers and the next tap opens it. Kotlin picks this overload or
     * the inner one from the declared type of the adapter argument.
     */
    private fun unlockExercises(paperListItem: RollCatalogueItem?, position: Int, topicCatalogueAdapter: TopicCatalogueAdapter?, payType: String?) {
        if (TextUtils.isEmpty(paperListItem?.id)) {
            return
        }
        showProgressDialog()
        exercisesViewModel?.getUnlockPaperListResult(paperListItem?.type, paperListItem?.id, "1", payType)?.observe(viewLifecycleOwner) { result ->
            if (isAdded) {
                dismissProgressDialog()
                if ("000000" == result?.code) {
                    paperListItem?.need_pay = "2"
                    notifyAdapterItemChanged(position, topicCatalogueAdapter)
                } else if ("-000002" == result?.errorCodeLocal) {
                    ToastUtils.show(mActivity, "服务器开小差了,请稍后再试！")
                } else {
                    @Suppress("ResultOfMethodCallIgnored")
                    ToastUtils.show(mActivity, result?.msg)
                }
            }
        }
    }

    /**
     * Same unlock request, but the row is redrawn in an inner adapter.
     */
    private fun unlockExercises(paperListItem: RollCatalogueItem?, position: Int, paperListAdapterInner: TopicCatalogueAdapterInner?, payType: String?) {
        if (TextUtils.isEmpty(paperListItem?.id)) {
            return
        }
        showProgressDialog()
        exercisesViewModel?.getUnlockPaperListResult(paperListItem?.type, paperListItem?.id, "1", payType)?.observe(viewLifecycleOwner) { result ->
            if (isAdded) {
                dismissProgressDialog()
                if ("000000" == result?.code) {
                    paperListItem?.need_pay = "2"
                    notifyAdapterItemChanged(position, paperListAdapterInner)
                } else if ("-000002" == result?.errorCodeLocal) {
                    ToastUtils.show(mActivity, "服务器开小差了,请稍后再试！")
                } else {
                    @Suppress("ResultOfMethodCallIgnored")
                    ToastUtils.show(mActivity, result?.msg)
                }
            }
        }
    }

    /**
     * Redraws one row; a null adapter does nothing and exceptions are printed.
     */
    private fun notifyAdapterItemChanged(position: Int, topicCatalogueAdapter: TopicCatalogueAdapter?) {
        if (topicCatalogueAdapter != null) {
            try {
                topicCatalogueAdapter.notifyItemChanged(position)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun notifyAdapterItemChanged(position: Int, paperListAdapterInner: TopicCatalogueAdapterInner?) {
        if (paperListAdapterInner != null) {
            try {
                paperListAdapterInner.notifyItemChanged(position)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    /**
     * Loads the children of a top-level item after 300 ms. A non-empty result marks the item
     * expanded, stores the children, remembers the item and position, and tracks the item. A
     * normal expand (isRefresh false) collapses all other top-level items first and redraws the
     * whole list. A refresh keeps the expansions, makes firstListInfo the adapter's list, adds the
     * more-footer later when addMoreFooter is set, and scrolls to position. An empty result leaves
     * isExpand as it was, with an empty child list.
     */
    private fun getSecondList(firstListInfo: List<RollCatalogueItem>?, paperListItem: RollCatalogueItem?, pid: String?, position: Int, showProgressDialog: Boolean, isRefresh: Boolean) {
        try {
            if (TextUtils.isEmpty(paperListItem?.id)) {
                return
            }
            if (showProgressDialog) {
                showProgressDialog()
            }
            mDataBinding?.paperRecyclerView?.postDelayed({
                if (isAdded) {
                    exercisesViewModel?.getRollCatalogueData(false, paperListItem?.id,
                        paperListItem?.type, paperListItem?.child_type)
                        ?.observe(viewLifecycleOwner) { result ->
                            if (isAdded) {
                                if (showProgressDialog) {
                                    dismissProgressDialog()
                                }
                                if ("000000" == result?.code) {
                                    if (result?.info != null && result.info?.isNotEmpty() == true) {
                                        if (!isRefresh) {
                                            // Collapses every item, this one included, before it
                                            // is marked expanded below, so at most one top-level
                                            // item stays open.
                                            clearOutSecondList()
                                        }
                                        paperListItem?.isExpand = true
                                        paperListItem?.secondList = result.info
                                        lastPaperListItem = paperListItem
                                        lastPosition = position
                                        paperListItem?.let { paperListItemList.add(it) }
                                    } else {
                                        paperListItem?.secondList = ArrayList()
                                    }
                                    if (isRefresh) {
                                        topicCatalogueAdapter?.setList(firstListInfo)
                                        if (addMoreFooter) {
                                            setFooterViewDelayed()
                                        }
                                        scrollToPosition(position)
                                    } else {
                                        topicCatalogueAdapter?.notifyDataSetChanged()
                                    }
                                } else if ("-000002" == result?.errorCodeLocal) {
                                    ToastUtils.show(mActivity, "服务器开小差了,请稍后再试！")
                                } else {
                                    @Suppress("ResultOfMethodCallIgnored")
                                    ToastUtils.show(mActivity, result?.msg)
                                }
                            }
                        }
                }
            }, 300)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Collapses every top-level item and gives each a new empty child list. It does nothing on an
     * empty adapter, and exceptions are swallowed.
     */
    fun clearOutSecondList(){
        try {
            if (topicCatalogueAdapter?.data?.isNotEmpty() == true) {
                for (datum in topicCatalogueAdapter?.data!!.iterator()) {
                    datum?.isExpand = false
                    datum?.secondList = ArrayList()
                }
            }
        } catch (e: Exception) {

        }
    }

    /**
     * -1 means no position and is skipped; scroll errors are printed.
     */
    fun scrollToPosition(position: Int){
        if (-1 != position) {
            try {
                mDataBinding?.paperRecyclerView?.layoutManager?.scrollToPosition(position)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Redraws one top-level row through the field adapter; -1 is skipped and exceptions are
     * ignored.
     */
    private fun notifyAdapterItemChanged(position: Int) {
        if (-1 != position) {
            try {
                topicCatalogueAdapter?.notifyItemChanged(position)
            } catch (e: Exception) {

            }
        }
    }
}
