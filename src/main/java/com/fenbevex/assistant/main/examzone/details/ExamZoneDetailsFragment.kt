/*
 * Shows an exam-zone screen with two lists: a row of sale packages and a knowledge-point
 * catalogue. Taps on them lead to detail pages, video pages or a purchase flow. A load starts in
 * onResume or on pull-to-refresh: refreshAllData asks MainTabViewModel for the package list, and
 * each package result in turn requests the catalogue, which is kept in courseBookInfoResult and
 * fed to KnowledgePointListExamZoneAdapter. Taps on locked catalogue entries query PayViewModel
 * for bundle offers, then show ShowMixedOrderPayInfoDialog or go straight to the pay page. Several
 * pages opened from here set needRefresh, as do three EventBus messages, so the next onResume
 * reloads, and isLocateToHistory with clickInnerOutPosition lets that reload re-expand and scroll
 * to the row the user left.
 */
package com.fenbevex.assistant.main.examzone.details

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenbevex.assistant.R
import com.fenbevex.assistant.databinding.FragmentExameZoneDetailsBinding
import com.fenbevex.assistant.main.examzone.adapter.ExamZoneSalePackageAdapter
import com.fenbevex.baselibmodule.ScreenUtils
import com.fenbevex.baselibmodule.base.BaseLibFragment
import com.fenbevex.baselibmodule.common.MainTabViewModel
import com.fenbevex.baselibmodule.examzone.KnowledgePointListExamZoneAdapter
import com.fenbevex.baselibmodule.javabeen.homepage.salepackage.HomePageSalePackage
import com.fenbevex.baselibmodule.javabeen.homepage.salepackage.HomePageSalePackage.InfoBean
import com.fenbevex.baselibmodule.javabeen.homepage.salepackage.HomePageSalePackage.ListBean
import com.fenbevex.baselibmodule.javabeen.pay.PayHolder
import com.fenbevex.baselibmodule.javabeen.pay.commodity.MixedOrderInfoItem
import com.fenbevex.baselibmodule.javabeen.pay.unionorderinfo.PayUnionListResult
import com.fenbevex.baselibmodule.javabeen.pocketbook.BookInfoHistory
import com.fenbevex.baselibmodule.javabeen.pocketbook.BookInfoMenu
import com.fenbevex.baselibmodule.javabeen.pocketbook.BookInfoNode
import com.fenbevex.baselibmodule.javabeen.pocketbook.CourseBookInfo
import com.fenbevex.baselibmodule.javabeen.pocketbook.CourseBookInfoResult
import com.fenbevex.baselibmodule.pay.PayViewModel
import com.fenbevex.baselibmodule.pay.dialog.ShowMixedOrderPayInfoDialog
import com.fenbevex.baselibmodule.utils.DpAndPxUtils
import com.fenbevex.baselibmodule.utils.LogDebug
import com.fenbevex.baselibmodule.utils.arouter.RouteUtils
import com.fenbevex.baselibmodule.utils.eventbus.EventBusMsg
import com.fenbevex.baselibmodule.utils.toast.ToastUtils
import com.fenbevex.baselibmodule.widget.layoutmanager.RecyclerViewLinearlayoutManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ExamZoneDetailsFragment : BaseLibFragment(), View.OnClickListener {
    private var mainTabViewModel: MainTabViewModel? = null
    private var mDataBinding: FragmentExameZoneDetailsBinding? = null
    /**
     * Becomes true on the first onResume so the initial load runs once; after that, resumes reload
     * only when needRefresh is set.
     */
    private var isInitialized = false
    private var isItVisible = false
    /**
     * Set when leaving for pages that may change purchase or viewing state, and by onMessageEvent;
     * the next onResume clears it and reloads everything.
     */
    private var needRefresh = false
    private var examZoneSalePackageAdapter: ExamZoneSalePackageAdapter? = null
    private var knowledgePointListExamZoneAdapter: KnowledgePointListExamZoneAdapter? = null
    /**
     * Latest catalogue response; openKnowledgePointDetails reads its file_id, so details can open
     * only after getKnowledgeList has delivered a result that carries one.
     */
    private var courseBookInfoResult: CourseBookInfoResult? = null
    /**
     * Raised when a details page is opened and cleared by the next setKnowledgePointList that has
     * rows, which then re-expands and scrolls to the row the user came from.
     */
    private var isLocateToHistory = false
    /**
     * Time in milliseconds of the last accepted unlock tap, used by clickListItemUnlock to drop
     * repeated taps.
     */
    private var clickListItemUnlockTime = 0L
    private var payViewModel: PayViewModel? = null
    /**
     * Adapter position of the expanded or last tapped catalogue row, with -1 meaning none; it is
     * restored after a reload when the book needs buying.
     */
    private var clickInnerOutPosition = -1
    /**
     * Role sent with both list requests and forwarded to pages that accept KEY_ROLE; it stays
     * empty until setRoleValue is called.
     */
    private var roleValue = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The factory's create builds a fresh instance on each call, so these view models belong
        // to this fragment alone and are not kept in a ViewModelStore.
        mainTabViewModel = ViewModelProvider.AndroidViewModelFactory(mActivity.application).create(
            MainTabViewModel::class.java)
        payViewModel = ViewModelProvider.AndroidViewModelFactory(mActivity.application).create(PayViewModel::class.java)

        //注册EventBus
        registerEventBus()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Registration spans onCreate to onDestroy, so events keep arriving while the fragment is
        // paused; onMessageEvent only sets a flag that onResume acts on.
        unregisterEventBus()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The binding is kept in mDataBinding, and every later view access goes through it with
        // safe calls.
        mDataBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext),
            R.layout.fragment_exame_zone_details,
            container,
            false)

        initView()
        return mDataBinding?.root
    }

    /**
     * Wires both RecyclerViews on each view creation: pull-to-refresh reloads both lists,
     * load-more is off, and every adapter callback is forwarded to a handler below with the tapped
     * item and its position.
     */
    private fun initView() {
        mDataBinding?.refreshLayout?.setEnableRefresh(true)
        mDataBinding?.refreshLayout?.setEnableLoadMore(false)
        //下拉刷新
        mDataBinding?.refreshLayout?.setOnRefreshListener {
            refreshAllData()
        }

        examZoneSalePackageAdapter =
            ExamZoneSalePackageAdapter(mContext, object : ExamZoneSalePackageAdapter.OnItemClickCallBack {
                override fun onClick(listItem: InfoBean?, listItemInner: ListBean?, position: Int) {
                    checkClickPageSalePackageItem(listItem, listItemInner, position)
                }

                override fun onClickMore(listItem: InfoBean?, position: Int) {
                    checkClickMore(listItem, position)
                }

                override fun onClickToVideoDetail(listItem: ListBean?, position: Int) {
                    clickVideoDetail(listItem, position)
                }

                override fun onClickToPlayVideo(listItem: ListBean?, position: Int) {
                    clickPlayVideo(listItem, position)
                }
            })
        //不展示更多
        examZoneSalePackageAdapter?.setShowVideoMore(false)

        // Each horizontal package card gets the width computed by checkSalePackageLandscapeWidth,
        // worked out once here.
        examZoneSalePackageAdapter?.setLandscapeWidth(checkSalePackageLandscapeWidth())
        mDataBinding?.salePackageRecyclerView?.adapter = examZoneSalePackageAdapter
        var layoutManager = RecyclerViewLinearlayoutManager(mContext)
        mDataBinding?.salePackageRecyclerView?.layoutManager = layoutManager

        // The catalogue adapter reports three kinds of tap: the left icon toggles expansion, the
        // row itself opens its first node, and an inner node opens that node. Locked content goes
        // to the unlock flow instead.
        knowledgePointListExamZoneAdapter = KnowledgePointListExamZoneAdapter(mContext)
        knowledgePointListExamZoneAdapter?.setOnItemClickCallBack(object :
            KnowledgePointListExamZoneAdapter.OnItemClickCallBack {
            override fun onClickLeftImageViewLayout(
                positionOut: Int,
                listItem: BookInfoMenu?,
                courseBookInfo: CourseBookInfo?,
            ) {
                LogDebug.d("onClickLeftImageViewLayout---")
                showNextListData(positionOut, listItem, courseBookInfo)
            }

            override fun itemClickCallBackOut(
                positionOut: Int,
                listItem: BookInfoMenu?,
                courseBookInfo: CourseBookInfo?,
            ) {
                LogDebug.d("itemClickCallBackOut---")
                checkClickItemOut(positionOut, listItem, courseBookInfo)
            }

            override fun itemClickCallBackInner(
                positionOut: Int,
                listItem: BookInfoMenu?,
                courseBookInfo: CourseBookInfo?,
                bookInfoNode: BookInfoNode?,
            ) {
                LogDebug.d("itemClickCallBackInner---")
                checkClickItemInner(positionOut, listItem, courseBookInfo, bookInfoNode)
            }
        })
        mDataBinding?.knowledgePointRecyclerView?.adapter = knowledgePointListExamZoneAdapter
        // A second manager instance is needed because a layout manager can be attached to only one
        // RecyclerView at a time.
        layoutManager = RecyclerViewLinearlayoutManager(mContext)
        mDataBinding?.knowledgePointRecyclerView?.layoutManager = layoutManager
    }

    /**
     * A node is locked only when the book's need_buy is "1" and the node's is_free is not "1". For
     * example, need_buy "1" with is_free "0" goes to unlock, while need_buy "0" opens the node
     * whatever is_free says.
     */
    private fun checkClickItemInner(
        positionOut: Int,
        listItem: BookInfoMenu?,
        courseBookInfo: CourseBookInfo?,
        bookInfoNode: BookInfoNode?,
    ) {
        // Recorded before the branch so that a later reload, after a purchase or a details visit,
        // can re-expand this row.
        clickInnerOutPosition = positionOut

        val needBuy = "1" == courseBookInfo?.need_buy
        val isFree = "1" == bookInfoNode?.is_free
        if (!isFree && needBuy) {
            clickListItemUnlock(courseBookInfo, positionOut)
        } else {
            openKnowledgePointDetails(positionOut, listItem, courseBookInfo, bookInfoNode)
        }
    }

    /**
     * Tapping the row itself acts on its first node only; if the row has no nodes, neither branch
     * does anything.
     */
    private fun checkClickItemOut(
        positionOut: Int,
        listItem: BookInfoMenu?,
        courseBookInfo: CourseBookInfo?,
    ) {

        if ("1" == courseBookInfo?.need_buy) {
            if (!listItem?.nodes.isNullOrEmpty()) {
                val isFree = "1" == listItem?.nodes?.get(0)?.is_free
                if (isFree) {
                    openKnowledgePointDetails(positionOut, listItem, courseBookInfo, listItem?.nodes?.get(0))
                } else {
                    clickListItemUnlock(courseBookInfo, positionOut)
                }
            }

        } else if (!listItem?.nodes.isNullOrEmpty()) {
            openKnowledgePointDetails(positionOut, listItem, courseBookInfo, listItem?.nodes?.get(0))
            LogDebug.d("checkClickItemOut4:" + courseBookInfo?.need_buy)
        }
    }

    /**
     * Opens only when the node has an id and the stored courseBookInfoResult has a file_id; the
     * file id comes from that stored result, not from the courseBookInfo argument.
     */
    private fun openKnowledgePointDetails(
        positionOut: Int,
        listItem: BookInfoMenu?,
        courseBookInfo: CourseBookInfo?,
        bookInfoNode: BookInfoNode?,
    ) {

        if (!TextUtils.isEmpty(bookInfoNode?.id)
            && !TextUtils.isEmpty(courseBookInfoResult?.info?.file_id)
        ) {
            // Set before navigating so the next catalogue load restores the expanded row.
            isLocateToHistory = true
            val bundle = Bundle()
            if (!TextUtils.isEmpty(roleValue)) {
                bundle.putString("KEY_ROLE", roleValue)
            }
            bundle.putString("KEY_CLICK_DATA_ID", bookInfoNode?.id)
            bundle.putString("KEY_CLICK_FILE_ID", courseBookInfoResult?.info?.file_id)
            RouteUtils.navigation("/needLoginExamZone/showKnowledgePointDetailsPage",
                mContext,
                bundle,
                false)
        }
    }

    /**
     * 显示另外一个列表的详情
     */
    private fun showNextListData(positionOut: Int, item: BookInfoMenu?, courseBookInfo: CourseBookInfo?) {
        // Toggles one row. Collapsing redraws just that row and forgets the position. Expanding
        // first collapses every row so only one stays open, then redraws all rows, because several
        // may have changed, and scrolls to the row.
        if (item != null) {
            if (item.isExpand) {
                item.isExpand = false
                knowledgePointListExamZoneAdapter?.notifyItemChanged(positionOut)
                clickInnerOutPosition = -1
            } else {
                clearOutListDetails()
                item.isExpand = true
                knowledgePointListExamZoneAdapter?.notifyDataSetChanged()
                scrollToPositionKnowledgePoint(positionOut)
                clickInnerOutPosition = positionOut
            }

        }
    }

    /**
     * Scrolls the outer NestedScrollView so the catalogue row sits near the top. The 200 ms delay
     * gives the preceding notify time to lay out rows; findViewByPosition returns null for a row
     * that is not laid out, and then nothing scrolls. The target is the sum of the row's, the
     * RecyclerView's and knowledgeLayout's top offsets less 15 px, e.g. 120 + 40 + 600 − 15 = 745.
     */
    private fun scrollToPositionKnowledgePoint(position: Int) {
        try {
            mDataBinding?.contentLayout?.postDelayed({
                if (position >= 0) {
                    val layoutManager = mDataBinding?.knowledgePointRecyclerView?.layoutManager as LinearLayoutManager
                    val rect = layoutManager.findViewByPosition(position)
                    val recyclerView = mDataBinding?.knowledgePointRecyclerView
                    if (rect != null && recyclerView != null) {
                        val top_v = rect.top
                        val top_rv = recyclerView.top
                        val top_sv = mDataBinding?.knowledgeLayout!!.top
                        val distance = top_v + top_rv + top_sv
                        mDataBinding?.nestedScrollView?.scrollTo(0, distance - 15)
                    }


                }
            }, 200)
        } catch (e: Exception) {
            e.printStackTrace()

        }
    }

    /**
     * Collapses every row in the adapter's data without notifying the adapter; the caller redraws
     * afterwards.
     */
    private fun clearOutListDetails() {
        try {
            if (knowledgePointListExamZoneAdapter?.data != null && knowledgePointListExamZoneAdapter?.data?.size!! > 0) {
                for (item in knowledgePointListExamZoneAdapter?.data!!) {
                    item?.isExpand = false
                }
            }
        } catch (e: Exception) {

        }
    }

    /**
     * 去解锁
     */
    private fun clickListItemUnlock(listItem: CourseBookInfo?, position: Int) {
        // Drops taps that arrive within 500 ms of the last accepted one. For example, after a tap
        // accepted at 1000, a tap at 1300 is ignored, while one at 1600 is accepted and becomes
        // the new reference.
        val currentTimeMillis = System.currentTimeMillis()
        if (currentTimeMillis - clickListItemUnlockTime > 500) {
            clickListItemUnlockTime = currentTimeMillis
            // The request runs only when the book has a file_id. The progress dialog is shown
            // first and dismissed 300 ms after a result arrives, and results arriving after the
            // fragment is detached are ignored.
            mDataBinding?.contentLayout?.post {
                if (!TextUtils.isEmpty(listItem?.file_id)) {
                    showProgressDialog()
                    payViewModel?.getPayUnionListInfo("course_xhq", listItem?.file_id)
                        ?.observe(viewLifecycleOwner) { result ->
                            if (isAdded) {
                                mDataBinding?.contentLayout?.postDelayed({
                                    dismissProgressDialog()
                                }, 300)

                                val code = result?.code
                                // A code of "000000" opens the offer dialog; otherwise an
                                // errorCodeLocal of "-000002" shows a fixed retry message, and any
                                // other result shows the server's msg.
                                if ("000000" == code) {
                                    showMixedOrderDialog(result, listItem)
                                } else if ("-000002" == result?.errorCodeLocal) {
                                    ToastUtils.show(mActivity, "服务器开小差了,请稍后再试！")
                                } else {
                                    ToastUtils.show(mActivity, result?.msg)
                                }
                            }
                        }
                }
            }
        }
    }

    /**
     * 打开购买详情
     */
    internal fun showMixedOrderDialog(result: PayUnionListResult?, infoBean: CourseBookInfo?) {
        // With at least one bundle offer, the dialog lists the offers plus a single-purchase entry
        // built from the book; with none, it goes straight to buying the book alone.
        if (result != null && result.info != null && result.info?.size!! > 0) {
            val dialog = ShowMixedOrderPayInfoDialog(mContext)
            dialog.setListData(result.info) { bean, position ->
                //点击混合套餐
                dialog.dismiss()
                // Offers marked show_detail "1" open their detail page and mark the screen for
                // reload. Other offers are paid directly as type "union", with the offer id as the
                // goods id.
                if ("1" == bean?.show_detail) {
                    if (!TextUtils.isEmpty(bean?.id)) {
                        //展示详情
                        val bundle = Bundle()
                        bundle.putString("KEY_ID", bean?.id)
                        RouteUtils.navigation("/needLogin/payMixedCommodityDetails", mContext, bundle, false)
                        needRefresh = true
                    }
                } else {
                    makePayInfo("union", "", bean?.id, true, bean, "", null)
                }
            }

            //单独购买
            val mixedOrderInfoSingle = MixedOrderInfoItem()
            // The single-purchase entry is built locally from the book's name, file_id and price
            // and is not taken from result.info.
            mixedOrderInfoSingle.name = "单独购买"
            mixedOrderInfoSingle.detail = "单独购买" + infoBean?.file_name
            mixedOrderInfoSingle.id = infoBean?.file_id
            mixedOrderInfoSingle.price = infoBean?.price
            dialog.setMixedOrderInfoSingle(mixedOrderInfoSingle)

            dialog.setSingleBuyClickListener {
                dialog.dismiss()
                makePayInfo("course_xhq", infoBean?.file_id, "", false, null, infoBean?.price, infoBean)
            }

            dialog.show()
        } else {
            //直接去单独购买
            makePayInfo("course_xhq", infoBean?.file_id, "", false, null, infoBean?.price, infoBean)
        }

    }

    /**
     * 付款
     */
    private fun makePayInfo(
        payType: String?,
        itemId: String?,
        unionId: String?,
        isMixed: Boolean,
        payUnionListItem: PayUnionListResult.InfoBean?,
        itemPrice: String?,
        listItem: CourseBookInfo?
    ) {
        // Builds the request parameters and a PayHolder, then opens the pay page; nothing happens
        // when payType is empty. goods_id comes from unionId for bundle offers and from itemId
        // otherwise, and is left out when that value is empty.
        if (!TextUtils.isEmpty(payType)) {
            val map = HashMap<String, String>()
            map["type"] = payType!!
            //支付类型：微信app支付
            map["pay_type"] = "wx_app"

            if (isMixed) {
                if (!TextUtils.isEmpty(unionId)) {
                    map["goods_id"] = unionId!!
                }
            } else {
                if (!TextUtils.isEmpty(itemId)) {
                    map["goods_id"] = itemId!!
                }
            }
            map["goods_num"] = "1"

            val payParametersInfo = PayHolder()
            // Only single purchases pass listItem, so bundle purchases get no display name.
            if (!TextUtils.isEmpty(listItem?.file_name)) {
                payParametersInfo.setName("解锁“" + listItem?.file_name + "”")
            }

            payParametersInfo.setPayTime(System.currentTimeMillis().toString())
            // payId is itemId, which the bundle path passes as an empty string.
            payParametersInfo.setPayId(itemId)
            payParametersInfo.setPayFrom("KEY_PAY_FROM_TIKU")

            // The price comes from the offer for bundles and from the book for single purchases.
            if (isMixed) {
                payParametersInfo.setPrice(payUnionListItem?.price)
            } else {
                payParametersInfo.setPrice(itemPrice)
            }
            payParametersInfo.setParameters(map)
            val bundle = Bundle()
            // The holder travels to the pay page serialized in the bundle under payParametersInfo.
            bundle.putSerializable("payParametersInfo", payParametersInfo)
            RouteUtils.navigation("/needLogin/payView", mContext, bundle, false)
        }
    }

    /**
     * 点击do价格页混合套餐
     */
    private fun checkClickPageSalePackageItem(
        listItem: InfoBean?,
        listItemInner: ListBean?,
        position: Int,
    ) {
        // Only inner items that have an id open the bundle detail page, and that visit marks the
        // screen for reload on return.
        LogDebug.d("checkClickPageSalePackageItem:" + listItem?.label)
        //混合购买
        if (!TextUtils.isEmpty(listItemInner?.id)) {
            //展示详情
            val bundle = Bundle()
            bundle.putString("KEY_ID", listItemInner?.id)
            RouteUtils.navigation("/needLogin/payMixedCommodityDetails", mContext, bundle, false)
            needRefresh = true
        }

    }

    /**
     * 点击视频
     */
    private fun clickVideoDetail(listItem: ListBean?, position: Int) {
        // Opens the video detail page only for an item with an id, and marks the screen for
        // reload.
        if (!TextUtils.isEmpty(listItem?.id)) {
            val bundle = Bundle()
            bundle.putString("KEY_ID", listItem?.id)
            RouteUtils.navigation("/needLoginVideoCourse/videoCourseDetailsPage", mContext, bundle, false)
            needRefresh = true
        }
    }

    /**
     * 播放视频
     */
    private fun clickPlayVideo(listItem: ListBean?, position: Int) {
        // Works like clickVideoDetail but opens the play page.
        if (!TextUtils.isEmpty(listItem?.id)) {
            val bundle = Bundle()
            bundle.putString("KEY_ID", listItem?.id)
            RouteUtils.navigation("/needLoginVideoCourse/videoCoursePlayPage", mContext, bundle, false)
            needRefresh = true
        }
    }

    override fun onClick(v: View?) {
    }

    /**
     * 打开查看更多
     */
    private fun checkClickMore(listItem: InfoBean?, position: Int) {
        // roleValue takes priority over the item's own role; the key is left out when both are
        // empty.
        val bundle = Bundle()
        if (!TextUtils.isEmpty(roleValue)) {
            bundle.putString("KEY_ROLE", roleValue)
        } else if (!TextUtils.isEmpty(listItem?.role)) {
            bundle.putString("KEY_ROLE", listItem?.role)
        }

        LogDebug.d("checkClickMore_checkClickMore:" + roleValue + "listItem?.role:" + listItem?.role)
        RouteUtils.navigation("/needLoginExamZone/CombinedPackageList", mContext, bundle, false)
    }

    /**
     * The role is read at each request, so a role set before the first onResume shapes the first
     * load, and a later change applies from the next reload.
     */
    fun setRoleValue(role: String) {
        roleValue = role
    }

    override fun onResume() {
        super.onResume()
        isItVisible = true
        // The first resume always loads. Later resumes reload only when needRefresh is set, and
        // the flag is cleared first, so one reload covers any number of queued reasons.
        if (!isInitialized) {
            isInitialized = true
            refreshAllData()
        } else if (needRefresh) {
            needRefresh = false
            refreshAllData()
        }
    }

    override fun onPause() {
        super.onPause()
        isItVisible = false
    }

    /**
     * 计算HorizontalScrollView Item的宽度
     */
    private fun checkSalePackageLandscapeWidth(): Int {
        // Falls back to the default width when the screen-based width is zero or negative, which
        // includes the case where reading the screen threw.
        var screenWidth = getSalePackageLandscapeWidthReal()
        if (screenWidth <= 0) {
            screenWidth = checkSalePackageLandscapeWidthDefault(mContext)
        }
        return screenWidth
    }

    /**
     * 获取HorizontalScrollView_item的宽度
     */
    private fun getSalePackageLandscapeWidthReal(): Int {
        var width = 0
        try {
            val screenWidth = ScreenUtils.getScreenWidthReal(mActivity)
            // Integer division runs first, so the card is about two fifths of the screen width:
            // 1080 px gives 1080 / 75 = 14, then 14 × 30 = 420 px.
            width = screenWidth / 75 * 30
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return width
    }

    /**
     * 获取HorizontalScrollView_item的默认宽度
     */
    private fun checkSalePackageLandscapeWidthDefault(context: Context): Int {
        var width = 0
        try {
            // The default card width is 140 dp converted to pixels; if the conversion throws, 140
            // is used as a raw pixel count.
            width = DpAndPxUtils.dp2px(context, 140f).toInt()
        } catch (e: Exception) {
            e.printStackTrace()
            width = 140
        }
        return width
    }

    /**
     * Every reload enters here. The catalogue request is made from the package result, so both
     * lists refresh in that order.
     */
    private fun refreshAllData(){
        getExamProBlockListData()
    }

    /**
     * 知识点列表、标题
     */
    private fun getKnowledgeList() {
        // Requests the catalogue for the current role with an empty second argument, and stores
        // the result before filling the title and the list.
        mainTabViewModel?.getCourseBookInfoResult(roleValue, "")?.observe(viewLifecycleOwner) { result ->
            if (isAdded) {
                courseBookInfoResult = result
                //知识点标题标题
                setKnowledgePointTitle(result?.info?.file_name)
                //知识点列表
                setKnowledgePointList(result)
            }
        }
    }

    /**
     * 设置知识点列表
     */
    private fun setKnowledgePointList(result: CourseBookInfoResult?) {
        // The adapter receives the book, its purchase flag and its reading history before the
        // rows, and the last-read marker is always enabled.
        knowledgePointListExamZoneAdapter?.setCourseBookInfo(result?.info)
        knowledgePointListExamZoneAdapter?.setNeedBuy("1" == result?.info?.need_buy)
        knowledgePointListExamZoneAdapter?.setBookInfoHistory(result?.info?.history)
        knowledgePointListExamZoneAdapter?.setShowLastRead(true)

        // Each menu gets a data id: its first node's id, or its own id when it has no nodes.
        if (result?.info?.menus != null && result?.info?.menus?.size!! > 0) {
            result?.info?.menus?.forEach {
                if (!it?.nodes.isNullOrEmpty()) {
                    it?.setDataId(it?.nodes?.get(0)?.id)
                } else {
                    it?.setDataId(it?.id)
                }
            }
            LogDebug.d("result?.courseBookInfoResult?1")
            knowledgePointListExamZoneAdapter?.setList(result?.info?.menus)
            // knowledgeLayout is shown only when there are menus; otherwise the list is emptied
            // and the section hidden.
            mDataBinding?.knowledgeLayout?.visibility = VISIBLE
            //定位到具体位置
            if (isLocateToHistory) {
                isLocateToHistory = false
                // When the book must be bought, the last tapped row is restored by its position;
                // otherwise the row whose id equals the history pid is restored.
                val hasIndex = "1" == result?.info?.need_buy
                if (hasIndex) {
                    checkHasClickInnerOutPosition()
                } else {
                    checkHasClickInnerOutPosition(result?.info?.history)
                }
            }
        } else {
            LogDebug.d("result?.courseBookInfoResult?2")
            knowledgePointListExamZoneAdapter?.setNewInstance(mutableListOf())
            mDataBinding?.knowledgeLayout?.visibility = GONE
        }
    }

    /**
     * 定位到具体位置
     */
    private fun checkHasClickInnerOutPosition(history: BookInfoHistory?) {
        // Every row whose id matches history.pid is expanded, and with several matches the scroll
        // goes to the last one. Nothing happens when the list or the pid is empty.
        try {
            if (knowledgePointListExamZoneAdapter?.data != null && knowledgePointListExamZoneAdapter?.data?.size!! > 0
                && !TextUtils.isEmpty(history?.pid)) {
                val newIndex = knowledgePointListExamZoneAdapter?.data?.size!!
                var findIndexPosition = -1
                for (forNumberInt in 0 until newIndex) {
                    val item = knowledgePointListExamZoneAdapter?.data?.get(forNumberInt)
                    val pid = item?.id
                    if (TextUtils.equals(pid, history?.pid)) {
                        item?.isExpand = true
                        findIndexPosition = forNumberInt
                    }
                }

                if (findIndexPosition != -1) {
                    if (findIndexPosition >= 0) {
                        knowledgePointListExamZoneAdapter?.notifyDataSetChanged()
                        //需要定位到具体位置
                        scrollToPositionKnowledgePoint(findIndexPosition)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 定位到具体位置
     */
    private fun checkHasClickInnerOutPosition() {
        try {
            // A position of -1 means there is no row to restore.
            if (clickInnerOutPosition != -1) {
                if (clickInnerOutPosition >= 0) {
                    val item = knowledgePointListExamZoneAdapter?.data?.get(clickInnerOutPosition)
                    item?.isExpand = true
                    knowledgePointListExamZoneAdapter?.notifyDataSetChanged()
                    //需要定位到具体位置
                    scrollToPositionKnowledgePoint(clickInnerOutPosition)
                }

            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            LogDebug.d("checkHasClickInnerOutPosition")
        }
    }

    /**
     * 知识点标题标题
     */
    private fun setKnowledgePointTitle(name: String?) {
        // Clears the title when the name is null or empty.
        if (!TextUtils.isEmpty(name)) {
            mDataBinding?.knowledgeTittleTextView?.text = name
        } else {
            mDataBinding?.knowledgeTittleTextView?.text = ""
        }
    }

    /**
     * 获取do_item栏目的视频数据
     */
    private fun getExamProBlockListData() {
        // Pull-to-refresh ends 350 ms after a result and any load-more state ends at once; the
        // package list is set on every result, whether empty or not.
        mainTabViewModel?.getExamProBlockList(roleValue)?.observe(viewLifecycleOwner) { result ->
            if (isAdded) {
                // Starting the catalogue request here means it runs once for each package result.
                getKnowledgeList()//知识点数据

                //下拉刷新
                if (mDataBinding?.refreshLayout?.isRefreshing == true) {
                    mDataBinding?.refreshLayout?.postDelayed({
                        mDataBinding?.refreshLayout?.finishRefresh()
                    }, 350)

                }

                if (mDataBinding?.refreshLayout?.isLoading == true) {
                    mDataBinding?.refreshLayout?.finishLoadMore()
                }

                setSalePackageInfo(result)
            }
        }
    }

    /**
     * 设置HorizontalScrollView数据
     */
    private fun setSalePackageInfo(result: HomePageSalePackage?) {
        //空数据处理
        if (result != null && result?.info != null && result?.info?.size!! > 0) {
            // A null result, null info or empty info clears the package list.
            examZoneSalePackageAdapter?.setList(result?.info)
        } else {
            examZoneSalePackageAdapter?.setNewInstance(mutableListOf())
        }
    }


    /**
     * Three messages only mark the screen for reload, and the reload itself waits for the next
     * onResume. Events received while the fragment is paused are therefore kept, and several of
     * them collapse into one reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(msg: EventBusMsg?) {
        if (isAdded) {
            if ("PAY_CHECKED_SUCCEED" == msg?.message) {
                needRefresh = true
            }
            if ("REFRESH_EXAMZONE_KNOWLEDGEPOINT_DATA" == msg?.message) {
                needRefresh = true
            }
            if ("NOTIFY_OPEN_PLAY_VIDEO" == msg?.message) {
                needRefresh = true
            }
        }
    }
}
