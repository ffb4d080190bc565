/*
 * Loads one course book's knowledge-point menu for the file id taken from the intent, shows it as
 * an expandable list, and sends each tap either to a knowledge-point detail page or into a
 * purchase flow. onCreate builds the view models and the binding and wires the adapter callbacks,
 * and onResume loads the list. After the first load, the list reloads only when an event-bus
 * message has set needRefresh, or on pull-to-refresh. A locked tap fetches combined purchase
 * options and then shows a choice dialog or goes straight to the payment page through makePayInfo.
 * Opening a detail page sets isLocateToHistory, so the next list load re-expands a group and
 * scrolls to it.
 */
package com.fenbevex.baselibmodule.examzone.orderdetails

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenbevex.baselibmodule.R
import com.fenbevex.baselibmodule.base.BaseLibActivity
import com.fenbevex.baselibmodule.common.MainTabViewModel
import com.fenbevex.baselibmodule.databinding.ActivityExamZoneOrderDetailsBinding
import com.fenbevex.baselibmodule.examzone.KnowledgePointListExamZoneAdapter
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
import com.fenbevex.baselibmodule.utils.LogDebug
import com.fenbevex.baselibmodule.utils.arouter.RouteUtils
import com.fenbevex.baselibmodule.utils.eventbus.EventBusMsg
import com.fenbevex.baselibmodule.utils.qmui.BaseLibStatusBarHelperUtils
import com.fenbevex.baselibmodule.utils.toast.ToastUtils
import com.fenbevex.baselibmodule.widget.layoutmanager.RecyclerViewLinearlayoutManager

class ExamZoneOrderDetailsPage :BaseLibActivity (){
    /**
     * Set by onMessageEvent and read in onResume, so a reload waits until the page is visible
     * again instead of running in the background.
     */
    private var needRefresh = false
    /**
     * Makes the first onResume load the list whatever needRefresh holds.
     */
    private var isInitialized = false
    internal var mDataBinding: ActivityExamZoneOrderDetailsBinding? = null
    private var mainTabViewModel: MainTabViewModel? = null
    private var knowledgePointListExamZoneAdapter: KnowledgePointListExamZoneAdapter? = null
    /**
     * Starts as an empty string and is replaced only by a non-empty intent extra; it is the second
     * argument of every getCourseBookInfoResult call.
     */
    private var fileId :String? =""
    /*** 是否是直接关闭定位到当前已购买的内容  ***/
    private var isLocateToHistory :Boolean  =false
    private var payViewModel: PayViewModel? = null
    /**
     * The latest loaded result; openKnowledgePointDetails takes the file id from here, so no
     * detail page opens before the first load returns.
     */
    private var courseBookInfoResult: CourseBookInfoResult? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // AndroidViewModelFactory.create only instantiates the class, so these view models are new
        // objects tied to this activity instance and are not kept in its ViewModelStore.
        mainTabViewModel  = ViewModelProvider.AndroidViewModelFactory(application).create(MainTabViewModel::class.java)
        payViewModel  = ViewModelProvider.AndroidViewModelFactory(application).create(PayViewModel::class.java)
        // Paired with unregisterEventBus in onDestroy.
        registerEventBus()
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_exam_zone_order_details)
        //设置状态栏字体颜色
        BaseLibStatusBarHelperUtils.setStatusBarLightMode(this)
        // Must follow setContentView, because initView uses the binding and findViewById.
        initView()
    }


    override fun onResume() {
        super.onResume()
        // The first resume always loads; later resumes load only once per needRefresh flag, which
        // is cleared before the request.
        if (!isInitialized) {
            //初始化赋值
            isInitialized = true
            getKnowledgeList()
        }else{
            if (needRefresh){
                needRefresh =false
                getKnowledgeList()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus()
    }

    override fun onMessageEvent(msg: EventBusMsg?) {
        super.onMessageEvent(msg)
        // Messages that arrive while the activity is finishing are dropped.
        if (isFinishing){
            return
        }
        // Both messages only set the flag; the actual reload happens on the next onResume.
        if ("PAY_CHECKED_SUCCEED" == msg?.message){
            needRefresh =true
        }

        if ("REFRESH_EXAMZONE_KNOWLEDGEPOINT_DATA" == msg?.message){
            needRefresh =true
        }
    }

    override fun getIntentData(intent: Intent?) {
        super.getIntentData(intent)
        // Reads the activity's getIntent() rather than the intent parameter; a missing or empty
        // extra keeps the previous fileId.
        if (!TextUtils.isEmpty(getIntent()?.getStringExtra("KEY_CLICK_FILE_ID"))){
            fileId =getIntent()?.getStringExtra("KEY_CLICK_FILE_ID")
        }

    }

    private fun initView() {
        findViewById<AppCompatImageView>(R.id.titleBackImageView)?.setOnClickListener {
            finish()
        }
       findViewById<AppCompatTextView>(R.id.titleCenterTextView)?.text = "学习资料详情"

        // The adapter reports three kinds of tap: the left image toggles expansion, an outer row
        // opens or buys its first node, and an inner node opens or buys that node.
        knowledgePointListExamZoneAdapter = KnowledgePointListExamZoneAdapter(this)
        knowledgePointListExamZoneAdapter?.setOnItemClickCallBack(object : KnowledgePointListExamZoneAdapter.OnItemClickCallBack {
            override fun onClickLeftImageViewLayout(positionOut: Int, listItem: BookInfoMenu?, courseBookInfo: CourseBookInfo?) {
                LogDebug.d("onClickLeftImageViewLayout---")
                showNextListData(positionOut, listItem, courseBookInfo)
            }

            override fun itemClickCallBackOut(positionOut: Int, listItem: BookInfoMenu?, courseBookInfo: CourseBookInfo?) {
                LogDebug.d("itemClickCallBackOut---")
                checkClickItemOut(positionOut, listItem, courseBookInfo)
            }

            override fun itemClickCallBackInner(positionOut: Int, listItem: BookInfoMenu?, courseBookInfo: CourseBookInfo?, bookInfoNode: BookInfoNode?) {
                LogDebug.d("itemClickCallBackInner---")
                checkClickItemInner(positionOut,listItem,courseBookInfo,bookInfoNode)
            }
        })
        mDataBinding?.knowledgePointRecyclerView?.adapter =knowledgePointListExamZoneAdapter
        val linearLayoutManager = RecyclerViewLinearlayoutManager(this)
        mDataBinding?.knowledgePointRecyclerView?.layoutManager =linearLayoutManager

        // Only pull-to-refresh is enabled, and it reloads the same fileId.
        mDataBinding?.refreshLayout?.setEnableRefresh(true)
        mDataBinding?.refreshLayout?.setEnableLoadMore(false)
        mDataBinding?.refreshLayout?.setOnRefreshListener {
            getKnowledgeList()
        }
    }

    /*** 需要购买 点击最里层的内容 ***/
    private fun checkClickItemInner(positionOut: Int, listItem: BookInfoMenu?, courseBookInfo: CourseBookInfo?, bookInfoNode: BookInfoNode?) {
        /*** 判断当前点击的父或子item所在的最外层位置  ***/
        clickInnerOutPosition =positionOut
        // need_buy "1" marks a locked book, where only nodes with is_free "1" open directly; for
        // example need_buy "1" with is_free "0" leads to the purchase options. Any other need_buy
        // value opens the node.
        if ("1" == courseBookInfo?.need_buy) {
            //需要购买
            if ("1" == bookInfoNode?.is_free){
                //免费
                openKnowledgePointDetails(positionOut, listItem, courseBookInfo, bookInfoNode)
            }else{
                //打开购买选项信息
                clickListItemUnlock(courseBookInfo,positionOut)
            }
        }else{
            openKnowledgePointDetails(positionOut, listItem, courseBookInfo, bookInfoNode)
        }
    }

    /**
     * An outer tap targets the group's first node. A group with no nodes does nothing in either
     * branch, and unlike the inner tap this path leaves clickInnerOutPosition unchanged.
     */
    private fun checkClickItemOut(positionOut: Int, listItem: BookInfoMenu?, courseBookInfo: CourseBookInfo?) {
        if ("1" == courseBookInfo?.need_buy){
            if (listItem?.nodes?.isNotEmpty() ==true){
                // For a locked book the group opens only if its first node is free; otherwise the
                // purchase options are shown.
                if ("1" ==listItem.nodes?.get(0)?.is_free){
                    openKnowledgePointDetails(positionOut,listItem,courseBookInfo,listItem.nodes?.get(0))
                }else{
                    clickListItemUnlock(courseBookInfo,positionOut)
                }
            }
        }else{
            if (listItem?.nodes?.isNotEmpty() ==true){
                openKnowledgePointDetails(positionOut,listItem,courseBookInfo,listItem.nodes?.get(0))
                LogDebug.d("checkClickItemOut4:${courseBookInfo?.need_buy}")
            }
        }
    }

    /** 上一次点击购买的item时间 （使用；防止快速点击） */
    private  var clickListItemUnlockTime :Long =0

    /*** 点击购买 ***/
    private fun clickListItemUnlock(courseBookInfo: CourseBookInfo?, position: Int) {
        // Debounce: a tap is accepted only more than 500 ms after the last accepted one. With a
        // tap at 1000 ms, one at 1300 ms is ignored and one at 1600 ms goes through.
        if (System.currentTimeMillis()-clickListItemUnlockTime>500){
            clickListItemUnlockTime =System.currentTimeMillis()
            // The request is posted to the content view, so it runs after the current click
            // handling.
            mDataBinding?.contentLayout?.post {
                //再次获取购买这个商品的同时 丰富的相关优惠

                if (!TextUtils.isEmpty(courseBookInfo?.file_id)) {
                    // With an empty file_id nothing happens and no progress dialog appears.
                    showProgressDialog()
                    // Requests the combined-purchase options under type "course_xhq" for this
                    // book's file_id.
                    payViewModel?.getPayUnionListInfo("course_xhq", courseBookInfo?.file_id)
                            ?.observe(this, Observer { result ->
                                if (isFinishing) {
                                    // No UI work once the activity is finishing.
                                    return@Observer
                                }
                                // The progress dialog is closed 300 ms after the response,
                                // whatever the result.
                                mDataBinding?.contentLayout?.postDelayed({
                                    dismissProgressDialog()
                                }, 300)
                                // "000000" means success. The local code "-000002" gets a generic
                                // retry message, and any other failure shows the server's msg.
                                if ("000000" == result?.code) {
                                    showMixedOrderDialog(result,courseBookInfo)
                                } else {
                                    if ("-000002" == result?.errorCodeLocal) {
                                        ToastUtils.show(this, "服务器开小差了,请稍后再试！")
                                    } else {
                                        ToastUtils.show(this, result?.msg)
                                    }

                                }
                            })
                }

            }
        }
    }

    /**
     * A null or empty info list skips the dialog and starts a single purchase of this book.
     * Otherwise the dialog lists the combined offers plus a separate single-purchase entry.
     */
    internal fun showMixedOrderDialog(result: PayUnionListResult?, infoBean: CourseBookInfo?) {
        if (result?.info.isNullOrEmpty()) {
            //没有联合购买信息的走 单独购买逻辑 或者没有联合购买数据
            makePayInfo("course_xhq", infoBean?.file_id, "", isMixed = false, payUnionListItem = null, itemPrice = infoBean?.price, listItem = infoBean)
        } else {
            val dialog = ShowMixedOrderPayInfoDialog(this)
            dialog.setListData(result?.info) {
                    itemShowData, position ->
                dialog.dismiss()
                // Offers with show_detail "1" open their commodity detail page with KEY_ID (only
                // when the id is non-empty). All other offers go straight to payment as type
                // "union".
                if ("1" ==itemShowData?.show_detail){
                    if (!TextUtils.isEmpty(itemShowData?.id)){
                        val bundle = Bundle()
                        bundle.putString("KEY_ID",itemShowData?.id)
                        RouteUtils.navigation("/needLogin/payMixedCommodityDetails", this, bundle, false)
                    }
                }else{
                    //非弹窗的直接跳
                    makePayInfo("union", "", itemShowData?.id, isMixed = true, payUnionListItem = itemShowData, itemPrice = "", listItem = null)
                }
            }
            //单独购买选项
            val item =MixedOrderInfoItem()
            // The single-purchase entry is built from this book's file_name, file_id and price,
            // and it reuses the same call as the empty-list path.
            item.name ="单独购买"
            item.detail ="单独购买${infoBean?.file_name}"
            item.id =infoBean?.file_id
            item.price =infoBean?.price
            dialog.setMixedOrderInfoSingle(item)
            dialog.setSingleBuyClickListener {
                dialog.dismiss()
                makePayInfo("course_xhq", infoBean?.file_id, "", isMixed = false, payUnionListItem = null, itemPrice = infoBean?.price, listItem = infoBean)
            }
            dialog.show()
        }
    }

    /**
     * Builds the order parameters and a PayHolder, then opens the payment page. A blank payType
     * does nothing. goods_id holds the union id for combined orders and the item id otherwise, and
     * it is left out when that id is empty. goods_num is always "1".
     */
    private fun makePayInfo(payType: String, itemId: String?, unionId: String?, isMixed: Boolean, payUnionListItem: PayUnionListResult.InfoBean?, itemPrice: String?, listItem: CourseBookInfo?) {
        if (!TextUtils.isEmpty(payType)) {
            val parameters = HashMap<String, String?>()
            parameters["type"] = payType
            parameters["pay_type"] = "wx_app"
            /*** type = union的时候传id ***/
            if (isMixed) {
                if (!TextUtils.isEmpty(unionId)) {
                    parameters["goods_id"] = unionId
                }
            } else {
                //非联合购买正常传值
                if (!TextUtils.isEmpty(itemId)) {
                    parameters["goods_id"] = itemId
                }
            }
            /** 默认传1 */
            parameters["goods_num"] = "1"
            //生成支付数据参数
            val payHolder = PayHolder()
            // The display name is set only when a book with a file_name is given; combined orders
            // pass null, so the name stays at PayHolder's default.
            if (!TextUtils.isEmpty(listItem?.file_name)){
                payHolder.name ="解锁“${listItem?.file_name}”"
            }

            payHolder.payTime =System.currentTimeMillis().toString()
            // Always the itemId argument, which is "" on the combined-order path.
            payHolder.payId =itemId
            payHolder.payFrom ="KEY_PAY_FROM_TIKU"
            if (isMixed){
                //联合购买的价格
                payHolder.price =payUnionListItem?.price
            }else{
                // For single purchases the caller's price is used. For combined orders the price
                // comes from the chosen offer, since itemPrice is passed as "".
                payHolder.price = itemPrice
            }
            payHolder.parameters =parameters
            //传递给下个页面的参数数据 携带购买显示信息
            val bundle = Bundle()
            // The whole PayHolder, with its parameter map, travels to the payment page as one
            // serializable extra.
            bundle.putSerializable("payParametersInfo", payHolder)
            //跳转——下一个界面 ，订单确认页面
            RouteUtils.navigation("/needLogin/payView", this, bundle, false)
        }
    }

    /*** 打开知识点详情页 ***/
    private fun openKnowledgePointDetails(positionOut: Int, listItem: BookInfoMenu?, courseBookInfo: CourseBookInfo?, bookInfoNode: BookInfoNode?) {
        // Needs both a node id and a loaded result file id, otherwise nothing happens. The file id
        // comes from the loaded result, not from the fileId field. Setting isLocateToHistory makes
        // the next list load re-expand a group.
        if (!TextUtils.isEmpty(bookInfoNode?.id) && !TextUtils.isEmpty(courseBookInfoResult?.info?.file_id)){
            isLocateToHistory =true
            val bundle = Bundle()
            bundle.putString("KEY_CLICK_DATA_ID",bookInfoNode?.id )
            bundle.putString("KEY_CLICK_FILE_ID",courseBookInfoResult?.info?.file_id)
            RouteUtils.navigation("/needLoginExamZone/showKnowledgePointDetailsPage",this, bundle, false)
        }
    }

    /** 当前点击所在的最外层位置 */
    private  var clickInnerOutPosition =-1
    /*** 第一层点击弹出展开的列表 ***/
    private fun showNextListData(positionOut: Int, item: BookInfoMenu?, courseBookInfo: CourseBookInfo?) {
        // A null menu item is ignored.
        if (item == null) {
            return
        }
        // Collapsing refreshes only that row and clears clickInnerOutPosition. Expanding first
        // collapses every group, so the whole list is redrawn, and then remembers this position
        // for re-expansion after a reload.
        if (item.isExpand){
            item.isExpand =false
            knowledgePointListExamZoneAdapter?.notifyItemChanged(positionOut)
            clickInnerOutPosition =-1
        }else{
            clearOutListDetails()
            item.isExpand =true
            knowledgePointListExamZoneAdapter?.notifyDataSetChanged()
            scrollToPositionKnowledgePoint(positionOut)
            clickInnerOutPosition =positionOut
        }
    }

    private fun scrollToPositionKnowledgePoint(position: Int) {
        try {
            // The 200 ms delay lets the adapter change take effect before scrolling; negative
            // positions are skipped. Both branches scroll to the same position, either through the
            // layout manager when the row is laid out or through the RecyclerView otherwise.
            mDataBinding?.contentLayout?.postDelayed({
                if (position >= 0) {
                    val layoutManager = mDataBinding?.knowledgePointRecyclerView?.layoutManager as LinearLayoutManager?
                    /**刷新页面直接滑动*/
                    val itemView = layoutManager?.findViewByPosition(position)
                    if (itemView != null) {
                        layoutManager.scrollToPosition(position)
                    } else {
                        if (mDataBinding?.knowledgePointRecyclerView != null) {
                            mDataBinding?.knowledgePointRecyclerView?.scrollToPosition(position)
                        }
                    }
                }
            },200)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /*** 清除外层其他展开位置 ***/
    private fun clearOutListDetails() {
        try {
            // Only clears the flags; callers must notify the adapter afterwards.
            if (knowledgePointListExamZoneAdapter?.data?.isNotEmpty() == true) {
                for (menusItem in knowledgePointListExamZoneAdapter!!.data) {
                    menusItem?.isExpand = false
                }
            }
        } catch (e: Exception) {
        }
    }


    /**
     * 获取知识库内容
     */
    private fun getKnowledgeList() {
         // Passes an empty first argument and the current fileId; the result is observed with this
         // activity as lifecycle owner and ignored once finishing.
         mainTabViewModel?.getCourseBookInfoResult("",fileId)?.observe(this) { result ->
             if (isFinishing){
                 return@observe
             }
             // A running pull-to-refresh is finished 350 ms after the data arrives; load-more is
             // finished at once, though it is disabled in initView.
             if (mDataBinding?.refreshLayout?.isRefreshing ==true){
                 mDataBinding?.refreshLayout?.postDelayed({
                     mDataBinding?.refreshLayout?.finishRefresh()
                 },350)

             }
             if (mDataBinding?.refreshLayout?.isLoading ==true){
                 mDataBinding?.refreshLayout?.finishLoadMore()
             }
             // Stored before the list is rebuilt, so later detail taps use this response's file
             // id.
             courseBookInfoResult =result
                 //知识库标题
             setKnowledgePointTitle(result?.info?.file_name)
             //知识库列表
             setKnowledgePointList(result)
        }
    }

    /**
     * 知识库列表设置
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun setKnowledgePointList(result: CourseBookInfoResult?) {
        // Book info, the locked flag and reading history go to the adapter before setList, so rows
        // bind with them.
        knowledgePointListExamZoneAdapter?.setCourseBookInfo(result?.info)
        knowledgePointListExamZoneAdapter?.setNeedBuy("1" == result?.info?.need_buy)
        knowledgePointListExamZoneAdapter?.setBookInfoHistory(result?.info?.history)
        //判断如果有上次阅读的知识点也显示
        knowledgePointListExamZoneAdapter?.setShowLastRead(true)
        val menus = result?.info?.menus
        if (menus?.isNotEmpty() == true) {
            //设置dataId
            for (menusItem in menus) {
                if (menusItem?.nodes?.isNotEmpty() == true) {
                    // dataId is the first node's id when the group has nodes, else the group's own
                    // id. For example, group "m1" with nodes n5 and n6 gets dataId "n5", and a
                    // group without nodes gets "m1".
                    menusItem.dataId = menusItem.nodes?.get(0)?.id
                }else{
                    menusItem?.dataId = menusItem?.id
                }
            }
            LogDebug.d("result?.courseBookInfoResult?1")
            knowledgePointListExamZoneAdapter?.setList(menus)

            mDataBinding?.knowledgeLayout?.visibility = View.VISIBLE
            //直接定位到上次阅读处
            if (isLocateToHistory){
                isLocateToHistory =false
                if ("1" == result?.info?.need_buy){
                    checkHasClickInnerOutPosition()
                }else{
                   checkHasClickInnerOutPosition(result?.info?.history)
                }
            }
        } else {
            LogDebug.d("result?.courseBookInfoResult?2")
            // No menus gives an empty list with the section hidden; isLocateToHistory stays set in
            // this case.
            knowledgePointListExamZoneAdapter?.setNewInstance(ArrayList())
            mDataBinding?.knowledgeLayout?.visibility = View.GONE
        }
    }

    /**
     * 检查是否有历史记录，如果有就定位到历史记录的位置
     */
    private fun checkHasClickInnerOutPosition(history: BookInfoHistory?) {
        try {
            // Needs a non-empty list and a non-empty history pid. Every group whose id matches is
            // expanded, and the scroll goes to the last match.
            if (knowledgePointListExamZoneAdapter?.data?.isNotEmpty() == true && !TextUtils.isEmpty(history?.pid)) {
                var newPosition = -1
                for (i in 0 until knowledgePointListExamZoneAdapter!!.data.size) {
                    val menusItem = knowledgePointListExamZoneAdapter?.data?.get(i)
                    if (TextUtils.equals(menusItem?.id, history?.pid)) {
                        menusItem?.isExpand = true
                        newPosition = i
                    }
                }
                if (newPosition != -1 && newPosition >= 0) {
                    knowledgePointListExamZoneAdapter?.notifyDataSetChanged()
                    scrollToPositionKnowledgePoint(newPosition)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /*** 指定出当前点击的位置（使用与：返回当前页面自动展开之前点击的位置 ***/
    private fun checkHasClickInnerOutPosition() {
        try {
            // -1 means no remembered group. An index past the end of the reloaded list throws, and
            // the catch below leaves the list unexpanded.
            if (clickInnerOutPosition !=-1 && clickInnerOutPosition >= 0) {
                val menusItem = knowledgePointListExamZoneAdapter?.data?.get(clickInnerOutPosition)
                menusItem?.isExpand = true
                knowledgePointListExamZoneAdapter?.notifyDataSetChanged()
                scrollToPositionKnowledgePoint(clickInnerOutPosition)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }finally {
            LogDebug.d("checkHasClickInnerOutPosition")
        }
    }
    /**
     * 知识库标题
     */
    private fun setKnowledgePointTitle(name: String?) {
        // A null or empty name clears the title instead of keeping the previous one.
        if (!TextUtils.isEmpty(name)) {
            mDataBinding?.knowledgeTittleTextView?.text = name
        } else {
            mDataBinding?.knowledgeTittleTextView?.text = ""
        }
    }


}
