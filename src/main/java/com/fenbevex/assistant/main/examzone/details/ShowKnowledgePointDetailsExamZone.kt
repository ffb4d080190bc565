/*
 * Shows one knowledge-point page of an exam-zone course book in a WebView, with previous/next
 * paging, a catalogue dialog, WeChat mini-program sharing and a purchase flow. Book info
 * (need_buy, file_id, menus, history) is fetched first and kept in courseBookInfoResult.
 * getNodeDetails then loads a page by menu id, renders its HTML and records it as reading history.
 * Locked content leads to CoursePayDialog or the mixed-order picker, and both end in makePayInfo
 * routing to the pay screen. A "PAY_CHECKED_SUCCEED" event only sets flags, and onResume later
 * reloads the page and closes the pay dialog.
 */
package com.fenbevex.assistant.main.examzone.details

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.fenbevex.assistant.R
import com.fenbevex.assistant.databinding.ActivityKnowledgePointDetailsExamZoneBinding
import com.fenbevex.assistant.main.webview.kf.utils.LogUtil
import com.fenbevex.baselibmodule.base.BaseLibActivity
import com.fenbevex.baselibmodule.base.BaseLibApplication
import com.fenbevex.baselibmodule.common.MainTabViewModel
import com.fenbevex.baselibmodule.examzone.KnowledgePointListExamZoneAdapter
import com.fenbevex.baselibmodule.javabeen.BaseResult
import com.fenbevex.baselibmodule.javabeen.nursingbasicskills.KnowledgePointSanJiDetailsResult
import com.fenbevex.baselibmodule.javabeen.pay.PayHolder
import com.fenbevex.baselibmodule.javabeen.pay.commodity.MixedOrderInfoItem
import com.fenbevex.baselibmodule.javabeen.pay.unionorderinfo.PayUnionListResult
import com.fenbevex.baselibmodule.javabeen.pocketbook.BookInfoMenu
import com.fenbevex.baselibmodule.javabeen.pocketbook.BookInfoNode
import com.fenbevex.baselibmodule.javabeen.pocketbook.CourseBookInfo
import com.fenbevex.baselibmodule.javabeen.pocketbook.CourseBookInfoResult
import com.fenbevex.baselibmodule.pay.PayViewModel
import com.fenbevex.baselibmodule.pay.dialog.ShowMixedOrderPayInfoDialog
import com.fenbevex.baselibmodule.utils.LogDebug
import com.fenbevex.baselibmodule.utils.arouter.RouteUtils
import com.fenbevex.baselibmodule.utils.clicklistener.OnMultiClickListener
import com.fenbevex.baselibmodule.utils.eventbus.EventBusMsg
import com.fenbevex.baselibmodule.utils.file.FileUtil
import com.fenbevex.baselibmodule.utils.html.HtmlContentAdapterCourse
import com.fenbevex.baselibmodule.utils.networkurl.NetworkUrl
import com.fenbevex.baselibmodule.utils.qmui.BaseLibStatusBarHelperUtils
import com.fenbevex.baselibmodule.utils.toast.ToastUtils
import com.fenbevex.baselibmodule.utils.webview.WebViewInterface
import com.fenbevex.baselibmodule.widget.dialog.coursebook.ReaderCourseCatalogueDialog
import com.fenbevex.baselibmodule.widget.dialog.pay.CoursePayDialog
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMMin

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer

import java.io.File
import java.io.FileOutputStream

import org.greenrobot.eventbus.EventBus

import rxhttp.RxHttp

/**
 * Most reply handlers below first check isFinishing, so views and dialogs are not touched while
 * the activity is closing; scripts for image taps and margin resets are injected into the WebView
 * after each load reaches 100%.
 */
class ShowKnowledgePointDetailsExamZone :BaseLibActivity(){

    /**
     * Set in onCreate by DataBindingUtil.setContentView; views are reached through it with safe
     * calls, so a null binding turns those calls into no-ops.
     */
    internal var mDataBinding: ActivityKnowledgePointDetailsExamZoneBinding? = null

    /**
     * Menu id of the page to open first, from the KEY_CLICK_DATA_ID extra; if the extra is missing
     * it stays "" and getNodeDetails returns without loading anything.
     */
    private var keyId = ""
    /**
     * Sent with fileId on every getCourseBookInfoResult call; getBookInfo skips its request while
     * this is empty.
     */
    private var roleKey ="";
    /**
     * Book id sent with the node-detail, book-info and history requests; the purchase paths use
     * file_id from the book info instead.
     */
    private var fileId = ""
    /**
     * Set to the requested menu id when a node request returns code "008888"; onResume reloads
     * that id after a payment and then clears it.
     */
    private var payShowDateId ="";

    /**
     * Set by the payment-success event and used once in onResume, which resets it before
     * reloading.
     */
    private var needRefresh = false

    /**
     * Outer catalogue position that was last expanded or tapped; it goes back to -1 when a chapter
     * is collapsed.
     */
    private var clickInnerOutPosition = -1

    /**
     * Set together with needRefresh by the payment-success event; onResume resets it and dismisses
     * coursePayDialog.
     */
    private var closeDialog = false

    /**
     * Last page that loaded successfully. Its current_page, last_page_menu_id and
     * next_page_menu_id drive the prev/next buttons, and it keeps its value when a later request
     * fails.
     */
    private var knowledgePointSanJiDetailsResult: KnowledgePointSanJiDetailsResult?=null
    /**
     * Created lazily by showPayDialog and reused; checkCloseDialog and clearDialog dismiss it.
     */
    private var coursePayDialog: CoursePayDialog?=null

    /**
     * Built directly by the factory in onCreate rather than obtained through
     * ViewModelProvider.get, so the instance is not kept in a ViewModelStore across configuration
     * changes.
     */
    private var mainTabViewModel: MainTabViewModel?=null
    private var payViewModel: PayViewModel? = null

    /**
     * Created on the first catalogue display and reused for later openings; showExamZoneCatalogue
     * pushes fresh book data into it each time.
     */
    private var readerCourseCatalogueDialog: ReaderCourseCatalogueDialog?=null

    /**
     * Holds the book info from the latest setKnowledgePointList call, stored even when that reply
     * carries an error code. need_buy, file_id, price, path and program_id for the unlock, pay and
     * share actions are read from it.
     */
    private var courseBookInfoResult: CourseBookInfoResult?=null

    /**
     * Assigned in initWebView before the WebView clients are attached; webViewClient reports each
     * started URL to it.
     */
    private lateinit var wvi: WebViewInterface

    /**
     * Compared with the current time in clickListItemUnlock, which runs its request only when more
     * than 500 ms have passed since this value.
     */
    private var clickListItemUnlockTime :Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_knowledge_point_details_exam_zone)
        BaseLibStatusBarHelperUtils.setStatusBarLightMode(this)
        // Same factory construction as payViewModel below; each onCreate gets new view-model
        // instances.
        mainTabViewModel = ViewModelProvider.AndroidViewModelFactory(application).create(
            MainTabViewModel::class.java
        )
        payViewModel = ViewModelProvider.AndroidViewModelFactory(application).create(PayViewModel::class.java)
        registerEventBus()
        // initView wires the buttons, prepares the WebView and starts the first load with keyId.
        initView()
        // Posted after registerEventBus, so this activity may receive its own message too; its
        // onMessageEvent acts only on PAY_CHECKED_SUCCEED.
        val msg: EventBusMsg =
            EventBusMsg("REFRESH_EXAMZONE_KNOWLEDGEPOINT_DATA")
        EventBus.getDefault().post(msg)
    }

    private fun setWebViewCanRoll(canRoll:Boolean){
        if (canRoll){
            mDataBinding?.webView?.setOnTouchListener { v, event -> false }
        }else{
            mDataBinding?.webView?.setOnTouchListener { v, event ->
                if (event.action == MotionEvent.ACTION_MOVE){
                    true
                }else{
                    false
                }
            }
        }
    }

    override fun getIntentData(intent: Intent?) {
        super.getIntentData(intent)
        // Each extra replaces its field's default only when non-empty, and it is read from
        // getIntent() rather than the intent parameter.
        if (!TextUtils.isEmpty(getIntent()?.getStringExtra("KEY_CLICK_DATA_ID"))){
            keyId = getIntent()?.getStringExtra("KEY_CLICK_DATA_ID")?:""
        }
        if (!TextUtils.isEmpty(getIntent()?.getStringExtra("KEY_CLICK_FILE_ID"))){
            fileId = getIntent()?.getStringExtra("KEY_CLICK_FILE_ID")?:""
        }
        if (!TextUtils.isEmpty(getIntent()?.getStringExtra("KEY_ROLE"))){
            roleKey = getIntent()?.getStringExtra("KEY_ROLE")?:""
        }
    }

    override fun onResume() {
        super.onResume()
        // Example: after a payment with payShowDateId "", the call passes "" and getNodeDetails
        // returns at its empty-id check. In that case only the book info and the unlock hint are
        // refreshed, and the page shown stays the same.
        if (needRefresh){//用户支付返回后 刷新界面
            needRefresh = false
            // When a locked page triggered the pay dialog, that page id is reloaded now that it
            // may be unlocked; clearing it afterwards stops a later refresh from reopening it.
            if(!TextUtils.isEmpty(payShowDateId)) {
                getKnowledgeListContinueExamZone(roleKey,payShowDateId)
                payShowDateId = "";
            } else {
                getKnowledgeListContinueExamZone(roleKey,"")
            }
        }
        // Runs after the refresh request has been issued, so the pay dialog closes while the new
        // content is loading.
        if (closeDialog){
            closeDialog = false
            checkCloseDialog();//支付成功后关闭支付弹窗
        }
    }
    //关闭支付弹窗
    private fun checkCloseDialog() {
        try {
            // Dismisses only a dialog that is currently showing; any exception from dismissing is
            // printed and ignored.
            coursePayDialog?.let {
                if (it.isShowing) {
                    coursePayDialog?.dismiss();
                }
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    private fun initView() {
        // The back arrow is looked up by id instead of through the binding.
        findViewById<AppCompatImageView>(R.id.titleBackImageView)?.setOnClickListener {
            finish()
        }
        mDataBinding?.titleCenterTextView?.setText("详情")
        mDataBinding?.scrollPrevPage?.setOnClickListener(object :OnMultiClickListener(){
            override fun onMultiClick(v: View?) {
                // Page "1" counts as the first page and shows only a toast; otherwise
                // last_page_menu_id is loaded. Before any page has loaded, current_page is null,
                // so the else branch runs with a null id and getNodeDetails returns at once.
                if ("1" == knowledgePointSanJiDetailsResult?.info?.current_page){
                    ToastUtils.show(this@ShowKnowledgePointDetailsExamZone,"已是第一页")
                }else{
                    getNodeDetails(true,knowledgePointSanJiDetailsResult?.info?.last_page_menu_id,fileId,courseBookInfoResult)
                }
            }
        })
        mDataBinding?.scrollNextPage?.setOnClickListener(object :OnMultiClickListener(){
            override fun onMultiClick(v: View?) {
                // A null or empty next_page_menu_id marks the last page.
                if (TextUtils.isEmpty(knowledgePointSanJiDetailsResult?.info?.next_page_menu_id)){
                    ToastUtils.show(this@ShowKnowledgePointDetailsExamZone, "已是最后一页")
                }else{
                    getNodeDetails(true,knowledgePointSanJiDetailsResult?.info?.next_page_menu_id,fileId,courseBookInfoResult)
                }
            }
        })
        mDataBinding?.openCatalogueTextView?.setOnClickListener(object :OnMultiClickListener(){
            override fun onMultiClick(v: View?){
                checkShowCatalogue()
            }
        })
        mDataBinding?.sharedTextView?.setOnClickListener(object :OnMultiClickListener(){
            override fun onMultiClick(v: View?) {
                sharedAction()
            }
        })
        // Tapping the unlock hint starts the same purchase request as the pay dialog's button.
        mDataBinding?.unlockHintLayout?.setOnClickListener(object :OnMultiClickListener(){
            override fun onMultiClick(v: View?) {
                payCourseAction(courseBookInfoResult?.info)//点击购买,获取支付信息
            }
        })
        // A WebView setup failure is swallowed so the detail request below still runs.
        try {
            initWebView()
        }catch (e:java.lang.Exception){

        }
        // First load: book info is fetched first, and then the page for keyId.
        getKnowledgeListContinueExamZone(roleKey,keyId)//获取详情
    }

    private fun checkShowCatalogue(){//点击目录
        showCatalogueExamZone(roleKey)
    }

    private fun showCatalogueExamZone(roleKeyStr:String) {

        // The progress dialog is dismissed 300 ms after the reply arrives.
        showProgressDialog()
        mainTabViewModel?.getCourseBookInfoResult(roleKeyStr,fileId)?.observe(this,
            Observer { courseBookInfoResult ->
                if (!isFinishing){
                    mDataBinding?.contentLayout?.postDelayed(Runnable {
                        dismissProgressDialog();
                    },300)
                    // Only a "000000" reply opens the catalogue. A "-000002" errorCodeLocal shows
                    // a generic server toast, and anything else shows the server's msg.
                    if ("000000" == courseBookInfoResult?.code) {
                        showExamZoneCatalogue(courseBookInfoResult) //显示目录
                    } else if ("-000002" == courseBookInfoResult?.errorCodeLocal) {
                        ToastUtils.show(this,"服务器开小差了,请稍后再试！")
                    } else {
                        ToastUtils.show(this,courseBookInfoResult?.msg)
                    }
                }
            }
        )
    }

    private fun showExamZoneCatalogue(courseBookInfoResult: CourseBookInfoResult?) {
        // The dialog opens only when menus has entries; an empty or missing list does nothing, and
        // no toast is shown.
        if (courseBookInfoResult?.info?.menus?.isNullOrEmpty() == false) {
            if (readerCourseCatalogueDialog == null) {
                readerCourseCatalogueDialog = ReaderCourseCatalogueDialog(this@ShowKnowledgePointDetailsExamZone)
            }
            // need_buy "1" becomes a boolean flag, and the book info and history are pushed to the
            // dialog before the list data.
            readerCourseCatalogueDialog?.setNeedBuy("1" == courseBookInfoResult?.info?.need_buy)
            readerCourseCatalogueDialog?.setCourseBookInfo(courseBookInfoResult?.info)
            readerCourseCatalogueDialog?.setBookInfoHistory(courseBookInfoResult?.info?.history)
            // Expand-history is switched on for this opening; the left-image callback turns it off
            // before a manual toggle.
            if (readerCourseCatalogueDialog?.getKnowledgePointListExamZoneAdapter() != null) {
                readerCourseCatalogueDialog?.getKnowledgePointListExamZoneAdapter()?.setExpandHistory(true)
            }
            readerCourseCatalogueDialog?.setListData(courseBookInfoResult?.info?.menus,object : KnowledgePointListExamZoneAdapter.OnItemClickCallBack{
                // Tapping the left image toggles a chapter in place, and the dialog stays open.
                override fun onClickLeftImageViewLayout(
                    positionOut: Int,
                    listItem: BookInfoMenu?,
                    courseBookInfo: CourseBookInfo?
                ) {
                    LogDebug.d("onClickLeftImageViewLayout---")
                    readerCourseCatalogueDialog?.getKnowledgePointListExamZoneAdapter()?.setExpandHistory(false)
                    showNextListData(positionOut,listItem,courseBookInfo);
                }

                // Tapping a chapter closes the dialog and opens the chapter's first node, subject
                // to the purchase check in checkClickItemOut.
                override fun itemClickCallBackOut(positionOut: Int, listItem: BookInfoMenu?, courseBookInfo: CourseBookInfo?) {
                    LogDebug.d("itemClickCallBackOut---")
                    readerCourseCatalogueDialog?.dismiss();
                    checkClickItemOut(positionOut, listItem, courseBookInfo);//点击一级列表
                }

                // Tapping a node closes the dialog and opens that node, subject to the purchase
                // check in checkClickItemInner.
                override fun itemClickCallBackInner(positionOut: Int, listItem: BookInfoMenu?, courseBookInfo: CourseBookInfo?, bookInfoNode: BookInfoNode?) {
                    LogDebug.d("itemClickCallBackInner---")
                    readerCourseCatalogueDialog?.dismiss();
                    checkClickItemInner(positionOut,listItem,courseBookInfo,bookInfoNode)//点击二级列表
                }

            })
            readerCourseCatalogueDialog?.show()
        }
    }


    private fun showNextListData(
        positionOut: Int,
        listItem: BookInfoMenu?,
        courseBookInfo: CourseBookInfo?
    ) {
        listItem?.let {
            // Collapsing redraws only that row and resets clickInnerOutPosition to -1.
            if (it.isExpand()){
                it.setExpand(false)
                readerCourseCatalogueDialog?.getKnowledgePointListExamZoneAdapter()?.notifyItemChanged(positionOut)
                clickInnerOutPosition = -1;
            }else{
                // Expanding first collapses every chapter, so only this one stays open. A full
                // notifyDataSetChanged then redraws all rows, and the scroll waits 300 ms for
                // layout.
                clearOutListDetails()
                it.setExpand(true)
                readerCourseCatalogueDialog?.getKnowledgePointListExamZoneAdapter()?.notifyDataSetChanged()
                scrollToPositionKnowledgePoint(positionOut);
                clickInnerOutPosition = positionOut;

            }
        }
    }

    private fun scrollToPositionKnowledgePoint(position: Int) {
        try {
            readerCourseCatalogueDialog?.catalogueRecyclerView?.let {
                it.postDelayed({
                    // Negative positions are ignored. Both branches scroll to the same position,
                    // one through the layout manager and one through the RecyclerView.
                    if (position >= 0){
                        (readerCourseCatalogueDialog?.catalogueRecyclerView?.layoutManager as LinearLayoutManager).let {
                            if (it.findViewByPosition(position) != null) {
                                it.scrollToPosition(position)
                            } else {
                                readerCourseCatalogueDialog?.catalogueRecyclerView?.scrollToPosition(position)
                            }
                        }
                    }
                },300)
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    private fun clearOutListDetails() {
        try {
            // Null entries are skipped, and any exception leaves the expansion flags as they are.
            readerCourseCatalogueDialog?.getKnowledgePointListExamZoneAdapter()?.data?.let{
                if (!it.isNullOrEmpty()){
                    readerCourseCatalogueDialog?.getKnowledgePointListExamZoneAdapter()?.data?.forEach{
                        it?.let {
                            it.setExpand(false)
                        }
                    }
                }
            }
        }catch (e:java.lang.Exception){

        }
    }

    private fun checkClickItemInner(positionOut: Int, listItem: BookInfoMenu?, courseBookInfo: CourseBookInfo?, bookInfoNode: BookInfoNode?) {
        // The tapped chapter's position is recorded before the purchase decision, whichever branch
        // follows.
        clickInnerOutPosition = positionOut
        val need_buy = courseBookInfo?.need_buy
        val isNeedBuy = "1" == need_buy
        // A node is locked only when is_free is not "1" and the book's need_buy is "1". For
        // example, is_free "0" with need_buy "0" still opens the node.
        if ("1" != bookInfoNode?.is_free && isNeedBuy) {
            LogDebug.d("checkClickItemOut3_checkClickItemInner:" + courseBookInfo?.need_buy)
            clickListItemUnlock(courseBookInfo,positionOut)//跳转开通
        } else {
            LogDebug.d("checkClickItemOut2_bookInfoNode?.is_fre_checkClickItemInner:" + bookInfoNode?.is_free)
            openKnowledgePointDetails(positionOut, listItem, courseBookInfo, bookInfoNode)
        }
    }

    private fun checkClickItemOut(positionOut: Int, listItem: BookInfoMenu?, courseBookInfo: CourseBookInfo?) {
        val need_buy = courseBookInfo?.need_buy
        val isNeedBuy = "1" == need_buy
        LogDebug.d("checkClickItemOut1:" + courseBookInfo?.need_buy)
        // With need_buy "1", the chapter opens only if its first node's is_free is "1"; otherwise
        // the unlock flow starts. A chapter with null or empty nodes does nothing in either
        // branch.
        if (isNeedBuy) {
            //需要付费时判断第一个节点是否免费
            if (listItem != null && listItem?.nodes?.isNullOrEmpty() == false) {
                val bookInfoNode = listItem?.nodes?.get(0)
                if ("1" == bookInfoNode?.is_free) {
                    LogDebug.d("checkClickItemOut2_bookInfoNode?.is_fre:" + bookInfoNode?.is_free)
                    openKnowledgePointDetails(positionOut, listItem, courseBookInfo, bookInfoNode);
                } else {
                    LogDebug.d("checkClickItemOut3:" + courseBookInfo?.need_buy)
                    clickListItemUnlock(courseBookInfo,positionOut)//跳转开通
                }
            }
        } else {
            if (listItem != null && listItem?.nodes?.isNullOrEmpty() == false) {
                val bookInfoNode = listItem?.nodes?.get(0)
                openKnowledgePointDetails(positionOut, listItem, courseBookInfo, bookInfoNode);
                LogDebug.d("checkClickItemOut4:" + courseBookInfo?.need_buy)
            }
        }
    }


    private fun clickListItemUnlock(
        courseBookInfo: CourseBookInfo?, position: Int
    ) {
        // The request is posted onto contentLayout. An empty file_id skips it, with no toast, and
        // the reply is handled the same way as in payCourseAction.
        if (System.currentTimeMillis() - clickListItemUnlockTime > 500){
            mDataBinding?.contentLayout?.post(Runnable {
                if (!TextUtils.isEmpty(courseBookInfo?.file_id)){
                    showProgressDialog();
                    payViewModel?.getPayUnionListInfo("course_xhq",courseBookInfo?.file_id)?.observe(this, Observer { result ->
                            if (!isFinishing){
                                mDataBinding?.contentLayout?.postDelayed(Runnable {
                                    dismissProgressDialog()
                                },300)
                                if ("000000" == result?.code) { //需要展示的模块
                                    showMixedOrderDialog(result,courseBookInfo)
                                } else if ("-000002" == result?.errorCodeLocal) {
                                    ToastUtils.show(this,"服务器开小差了,请稍后再试！");
                                } else {
                                    ToastUtils.show(this,result?.msg);
                                }
                            }
                        })
                    }
                })
            }
    }

    private fun openKnowledgePointDetails(positionOut: Int, listItem: BookInfoMenu?, courseBookInfo: CourseBookInfo?, bookInfoNode: BookInfoNode?) {
        // A page loads only when the node id is non-empty and the stored courseBookInfoResult has
        // a non-empty file_id. A null file_id makes the let return null, which is not false, so
        // nothing loads. The request uses the fileId field.
        if (!TextUtils.isEmpty(bookInfoNode?.id) && courseBookInfoResult?.info?.file_id?.let { TextUtils.isEmpty(it) } == false) {
            getNodeDetails(true,bookInfoNode?.id,fileId,courseBookInfoResult)//获取节点
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The EventBus is unregistered and both dialogs are dismissed, so neither is left attached
        // to a destroyed window.
        unregisterEventBus()
        clearDialog()
    }

    private fun clearDialog() {
        try {
            readerCourseCatalogueDialog?.dismiss();
            coursePayDialog?.dismiss();
        }catch (e:Exception){
            e.printStackTrace();
        }
    }


    private fun getKnowledgeListContinueExamZone( roleKeyStr:String, keyIdStr:String?) {
        // The book-info reply is passed on without checking its code; setKnowledgePointList stores
        // whatever arrives.
        mainTabViewModel?.getCourseBookInfoResult(roleKeyStr,fileId)?.observe(this, Observer { courseBookInfoResultValue ->
            if (!isFinishing){
                setKnowledgePointList(courseBookInfoResultValue,keyIdStr)
            }
        })
    }

    private fun setKnowledgePointList(courseBookInfoResultValue:CourseBookInfoResult?,keyIdStr:String?) {
        courseBookInfoResult = courseBookInfoResultValue
        val need_buy = courseBookInfoResultValue?.info?.need_buy
        // The unlock hint is shown only for need_buy exactly "1"; a failed reply with null info
        // hides it.
        if ("1" == need_buy) {
            //显示需要购买的提示
            mDataBinding?.unlockHintLayout?.visibility = View.VISIBLE
        } else {
            //隐藏需要购买的提示
            mDataBinding?.unlockHintLayout?.visibility = View.GONE
        }
        // The page load continues with keyIdStr even when the book info failed.
        getNodeDetails(true,keyIdStr,fileId,courseBookInfoResult)//获取节点
    }

    private fun getNodeDetails(showProgressDialog:Boolean,keyIdStr:String?,fileIdStr:String?,courseBookInfoResult:CourseBookInfoResult?) {
        try {
            // An empty or null id returns before the progress dialog is shown, so no dialog is
            // left open.
            if (TextUtils.isEmpty(keyIdStr)){
                return
            }
            if (showProgressDialog){
                showProgressDialog()
            }
            mainTabViewModel?.getKnowledgePointDetailExamZone(keyIdStr,fileIdStr)?.observe(this, Observer { knowledgePointSanJiDetailsResult ->
                if (!isFinishing){
                    // The dismissal is delayed 350 ms and happens only when this call showed the
                    // dialog.
                    if (showProgressDialog){
                        mDataBinding?.webView?.postDelayed(Runnable {
                            dismissProgressDialog()
                        },350)
                    }
                    if ("000000" == knowledgePointSanJiDetailsResult?.code) {
                        // Assigned only on success, so after a failure the paging still uses the
                        // previous page's neighbours.
                        this@ShowKnowledgePointDetailsExamZone.knowledgePointSanJiDetailsResult = knowledgePointSanJiDetailsResult
                        setDetailsInfo(knowledgePointSanJiDetailsResult)
                        // The history menu_id is updated in memory on the passed book info, and
                        // the history is then saved on the server; the save reply is ignored.
                        courseBookInfoResult?.info?.history?.setMenu_id(keyIdStr)//获取节点成功后 更新历史数据中的menu_id
                        saveHistoryNode(keyIdStr,fileIdStr)//获取节点成功后 添加保存历史记录
                    } else if ("008888" == knowledgePointSanJiDetailsResult?.code){
                        payShowDateId = keyIdStr?:""
                        showPayDialog()
                    } else if ("-000002" == knowledgePointSanJiDetailsResult?.errorCodeLocal) {
                        ToastUtils.show(this,"服务器开小差了,请稍后再试！")
                    } else {
                        ToastUtils.show(this,knowledgePointSanJiDetailsResult?.msg)
                    }
                }
            })
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    private fun showPayDialog() {
        // The dialog is created once and reused.
        if(coursePayDialog ==null){
            coursePayDialog = CoursePayDialog(this@ShowKnowledgePointDetailsExamZone)
        }
        // While the dialog is already showing, no new callback is set and show is not called
        // again. The callback reads the field when it is tapped, so it uses the latest book info.
        if (coursePayDialog?.isShowing == false) {
            coursePayDialog?.setOnClickPayCallBack(object : CoursePayDialog.OnClickPayCallBack{
                override fun clickPayCallBack() {
                    payCourseAction(courseBookInfoResult?.info)//点击购买,获取支付信息
                }
            })
            coursePayDialog?.show()
        }
    }


    private fun payCourseAction(courseBookInfo: CourseBookInfo?) {
        // Nothing happens when file_id is empty: no request is made and no toast is shown.
        if (!TextUtils.isEmpty(courseBookInfo?.file_id)) {
            showProgressDialog()
            payViewModel?.getPayUnionListInfo("course_xhq",courseBookInfo?.file_id)?.observe(this, Observer { result ->
                if (!isFinishing){
                    mDataBinding?.contentLayout?.postDelayed(Runnable { dismissProgressDialog() },300)
                    // A "000000" reply leads to showMixedOrderDialog, even when its info list is
                    // empty; that method then pays for the book directly.
                    if ("000000" == result?.code) {
                        //需要展示的模块
                        showMixedOrderDialog(result, courseBookInfo)
                    } else if ("-000002" == result?.errorCodeLocal) {
                        ToastUtils.show(this,"服务器开小差了,请稍后再试！")
                    } else {
                        ToastUtils.show(this,result?.msg)
                    }
                }
            })
        }
    }

    fun showMixedOrderDialog(
        result: PayUnionListResult?,
        courseBookInfo: CourseBookInfo?
    ) {
        // A non-empty bundle list shows the picker; a null result or an empty list pays for the
        // single book directly.
        if (result != null && result?.info?.isNullOrEmpty() == false) {
            val showMixedOrderPayInfoDialog = ShowMixedOrderPayInfoDialog(this)
            // Each bundle tap closes the picker. When show_detail is "1", the bundle's detail page
            // opens if the bundle has an id, and nothing happens without one. Any other value pays
            // for the bundle as type "union", with goods_id set to the bundle id.
            showMixedOrderPayInfoDialog.setListData(result.info) { payUnionListItem, position ->
                showMixedOrderPayInfoDialog.dismiss()
                if ("1" == payUnionListItem?.show_detail) {
                    if (!TextUtils.isEmpty(payUnionListItem?.id)) {
                        val bundle = Bundle()
                        bundle.putString("KEY_ID", payUnionListItem?.id)
                        RouteUtils.navigation(
                            "/needLogin/payMixedCommodityDetails", this,
                            bundle, false
                        )
                    }
                } else {
                    //支付单项
                    makePayInfo(
                        "union",
                        "", payUnionListItem?.id, true, payUnionListItem, "", null
                    )
                }
            }
            //添加单独购买
            val mixedOrderInfoItem = MixedOrderInfoItem()
            // The extra single-purchase row is built from the book: detail is the prefix plus
            // file_name, with file_id as the id and the book's price.
            mixedOrderInfoItem.name = "单独购买"
            mixedOrderInfoItem.detail = "单独购买" + courseBookInfo?.file_name
            mixedOrderInfoItem.id = courseBookInfo?.file_id
            mixedOrderInfoItem.price = courseBookInfo?.price
            showMixedOrderPayInfoDialog.setMixedOrderInfoSingle(mixedOrderInfoItem)
            // A single-purchase tap closes the picker and pays for the book as "course_xhq", with
            // goods_id set to file_id.
            showMixedOrderPayInfoDialog.setSingleBuyClickListener { view ->
                showMixedOrderPayInfoDialog.dismiss()
                //获取单项购买
                makePayInfo(
                    "course_xhq",
                    courseBookInfo?.file_id, "", false, null, courseBookInfo?.price, courseBookInfo
                )
            }
            showMixedOrderPayInfoDialog.show()
        } else {//直接支付 单项
            makePayInfo(
                "course_xhq",
                courseBookInfo?.file_id, "", false, null, courseBookInfo?.price, courseBookInfo
            )
        }
    }

    private fun makePayInfo(
        payType: String?,
        itemId: String?,
        unionId: String?,
        isMixed: Boolean,
        payUnionListItem: PayUnionListResult.InfoBean?,
        itemPrice: String?,
        courseBookInfo: CourseBookInfo?
    ) {
        // An empty payType builds nothing and does not navigate.
        if (!TextUtils.isEmpty(payType)) {
            val paramsMixed: MutableMap<String, String?> = HashMap()
            paramsMixed["type"] = payType
            paramsMixed["pay_type"] = "wx_app"
            // goods_id comes from unionId for bundles and from itemId otherwise; an empty id
            // leaves the key out of the map.
            if (isMixed) {
                if (!TextUtils.isEmpty(unionId)) {
                    paramsMixed["goods_id"] = unionId
                }
            } else {
                if (!TextUtils.isEmpty(itemId)) {
                    paramsMixed["goods_id"] = itemId
                }
            }
            // Example: a single purchase of file_id "F" at price "9.9" gives the params
            // type=course_xhq, pay_type=wx_app, goods_id=F, goods_num=1, with PayHolder price
            // "9.9" and payId "F".
            paramsMixed["goods_num"] = "1"
            val payParametersInfo = PayHolder()
            // The display name is set only when the book's file_name is non-empty; bundle payments
            // pass a null courseBookInfo, so they get no name.
            if (!TextUtils.isEmpty(courseBookInfo?.file_name)) {
                payParametersInfo.name = "解锁“" + courseBookInfo?.file_name + "”"
            }
            payParametersInfo.payTime = System.currentTimeMillis().toString()
            // payId is itemId, which is "" for bundle payments from showMixedOrderDialog.
            payParametersInfo.payId = itemId
            payParametersInfo.payFrom = "KEY_PAY_FROM_TIKU"
            if (isMixed) {
                payParametersInfo.price = payUnionListItem?.price
            } else {
                payParametersInfo.price = itemPrice
            }
            payParametersInfo.setParameters(paramsMixed)
            val bundle = Bundle()
            // The PayHolder, with its params map, is passed to the pay route as a Serializable
            // under "payParametersInfo".
            bundle.putSerializable("payParametersInfo", payParametersInfo)
            RouteUtils.navigation(
                "/needLogin/payView", this@ShowKnowledgePointDetailsExamZone,
                bundle, false
            )
        }
    }
    private fun saveHistoryNode(showId: String?, fileIdStr: String?) {
        // The save reply is observed but not used.
        mainTabViewModel?.getPocketBookSaveHistoryResult( showId, fileIdStr)?.observe(this,
            Observer { baseResult -> })
    }

    private fun setDetailsInfo(knowledgePointDetailsResult:KnowledgePointSanJiDetailsResult?) {
        // The page HTML is rendered first. The page counters become blank when empty, while the
        // title keeps its previous text when the new one is empty.
        setWebViewContent(knowledgePointDetailsResult);
        if (!TextUtils.isEmpty(knowledgePointDetailsResult?.info?.current_page)) {
            mDataBinding?.numberTextView?.setText(knowledgePointDetailsResult?.info?.current_page)
        } else {
            mDataBinding?.numberTextView?.setText("")
        }
        if (!TextUtils.isEmpty(knowledgePointDetailsResult?.info?.all_page)) {
            mDataBinding?.allNumberTextView?.setText(knowledgePointDetailsResult?.info?.all_page)
        } else {
            mDataBinding?.allNumberTextView?.setText("")
        }
        if (!TextUtils.isEmpty(knowledgePointDetailsResult?.info?.title)) {
            mDataBinding?.titleCenterTextView?.setText(knowledgePointDetailsResult?.info?.title)
        }
    }

    private fun setWebViewContent(knowledgePointDetailsResult: KnowledgePointSanJiDetailsResult?) {
        try {
            // Empty content hides the WebView instead of loading anything.
            if (!TextUtils.isEmpty(knowledgePointDetailsResult?.info?.content)) {
                mDataBinding?.webView?.visibility = View.VISIBLE
                // Loading about:blank clears the old page, and the new HTML is loaded 50 ms later.
                mDataBinding?.webView?.loadUrl("about:blank")
                mDataBinding?.webView?.postDelayed(Runnable {
                    // Example: <img src="a.png"> becomes <img style=max-width:100%;height:auto
                    // src="a.png">, so images shrink to the view width and keep their aspect
                    // ratio.
                    var contentValue = knowledgePointDetailsResult?.info?.content?.
                    replace("<img", "<img style=max-width:100%;height:auto");
                    // Each empty paragraph becomes a fixed 10 px spacer, and a 30 px spacer is
                    // appended at the end.
                    contentValue = contentValue?.replace("<p><br></p>", "<div style=\"height: 10px;\"></div>")
                    contentValue += "<div style=\"height: 30px;\"></div>";
                    contentValue = HtmlContentAdapterCourse.adaptHtmlForWebViewBackgroundNone(contentValue);
                    // The HTML is loaded only when the adapted string is non-empty.
                    if (!TextUtils.isEmpty(contentValue)) {
                        mDataBinding?.webView?.loadDataWithBaseURL(null, contentValue, "text/html", "utf-8", null)
                    }
                },50)
            } else {
                mDataBinding?.webView?.visibility = View.GONE
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    private fun buildCss(): String? {
        return "<style> body {\n" +
                "                                margin: 0;\n" +
                "                                padding-left: 20px;\n" +
                "                                padding-right: 20px;\n" +
                "                            }" +
                "p {\n" +
                "    margin: 4px;\n" +
                "    padding: 0;\n" +
                "}" +
                "</style>"
    }

    private fun initWebView() {
        wvi = WebViewInterface(this)
        // openImages is the callback acted on here; it opens the tapped image unless the activity
        // is finishing.
        wvi.setWebViewInterfaceCallBack(object : WebViewInterface.WebViewInterfaceCallBack {
            override fun savePictureToAlbum(pictureUrl: String?) {
            }
            override fun callPhone(phoneNumber: String?) {
            }
            override fun openBrowser(webUrl: String?) {
            }
            override fun closeWebViewPage() {
            }
            override fun openWebViewH5(url: String?, title: String?, status: String) {
            }
            override fun openWebViewH5(url: String?, title: String?) {
            }
            override fun shareWechatWeb(content: String?) {
            }
            override fun shareWechatCircleWeb(content: String?) {
            }
            override fun setToolBarColor(colorString: String?) {
            }
            override fun openLocalPage(localPageInfo: String?) {
            }

            override fun openWechatMin(path: String?) {

            }

            override fun openWechatAppPay(payJsonInfo: String?) {
            }

            override fun openImages(currentImgUrl: String?) {
                if (!isFinishing){
                    showImageInWebView(currentImgUrl);
                }
            }

        })
        // The page's own HTML loads without a base URL (about:blank); a page it links to gets no answers.
        wvi.setOpenedUrl("about:blank")
        // It is registered as "androidWebView", the name that addImageClickListener's script
        // calls.
        mDataBinding?.webView?.addJavascriptInterface(wvi, "androidWebView")
        val webSettings = mDataBinding?.webView?.settings
        // JavaScript must be on for the injected scripts and that bridge to run.
        webSettings?.javaScriptEnabled = true
        webSettings?.javaScriptCanOpenWindowsAutomatically = true
        webSettings?.useWideViewPort = true
        webSettings?.loadWithOverviewMode = true
        webSettings?.builtInZoomControls = true
        webSettings?.displayZoomControls = false
        webSettings?.setSupportZoom(true)
        webSettings?.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        webSettings?.loadsImagesAutomatically = true
        // With no cache, each load fetches resources afresh.
        webSettings?.cacheMode = WebSettings.LOAD_NO_CACHE //不使用缓存

        webSettings?.domStorageEnabled = true //支持本地存储

        webSettings?.databaseEnabled = true
        webSettings?.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW

        // Pages from file URLs get no access to other file or universal origins.
        webSettings?.allowUniversalAccessFromFileURLs = false
        webSettings?.allowFileAccessFromFileURLs = false

        webSettings?.allowContentAccess = true

        // The clients are attached last, after wvi exists, because webViewClient calls into it.
        mDataBinding?.webView?.webChromeClient = webChromeClient
        mDataBinding?.webView?.webViewClient = webViewClient
    }

    private val webChromeClient: WebChromeClient = object : WebChromeClient() {
        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
        }

        override fun onProgressChanged(view: WebView, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            // Every load that reaches 100% schedules both scripts, and the about:blank load may
            // reach it too. Click binding runs after 350 ms and the margin reset after 300 ms.
            if (100 == newProgress) {
                if (!isFinishing){
                    //页面加载完成后为图片添加点击事件
                    setClickEvent();
                    //注入JS适配代码，解决内联样式中margin-left优先级高的问题
                    injectAdaptationScripts(mDataBinding?.webView);
                }
            }
        }
    }
    private val webViewClient: WebViewClient = object : WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // wvi is told which URL each load starts with.
            wvi.setShownUrl(url)
        }
    }

    /**
     * 注入JS适配代码
     */
    private fun injectAdaptationScripts(webView: WebView?) {
        try {
            mDataBinding?.webView?.postDelayed(Runnable {
                // The script zeroes margin-left, margin-right and text-indent on every element,
                // then strips margin-left and text-indent declarations from style attributes with
                // regexes. For example, "margin-left: 2em; color: red" becomes " color: red".
                // Elements whose style still mentions either property are zeroed once more.
                val js = "(function() {\n" +
                        "    // 强制重置所有元素的margin-left\n" +
                        "    var allElements = document.getElementsByTagName('*');\n" +
                        "    for (var i = 0; i < allElements.length; i++) {\n" +
                        "        var element = allElements[i];\n" +
                        "        element.style.marginLeft = '0px';\n" +
                        "        element.style.marginRight = '0px';\n" +
                        "        element.style.textIndent = '0px';\n" +
                        "        \n" +
                        "        // 处理内联样式\n" +
                        "        var inlineStyle = element.getAttribute('style');\n" +
                        "        if (inlineStyle) {\n" +
                        "            // 使用正则表达式移除margin-left相关样式\n" +
                        "            inlineStyle = inlineStyle.replace(/margin-left\\s*:\\s*[^;!]*[;!]?/g, '');\n" +
                        "            inlineStyle = inlineStyle.replace(/text-indent\\s*:\\s*[^;!]*[;!]?/g, '');\n" +
                        "            inlineStyle = inlineStyle.replace(/margin-left\\s*!important/g, '');\n" +
                        "            element.setAttribute('style', inlineStyle);\n" +
                        "        }\n" +
                        "    }\n" +
                        "    \n" +
                        "    // 特别处理包含margin-left样式的元素\n" +
                        "    var elementsWithMargin = document.querySelectorAll('[style*=\"margin-left\"], [style*=\"text-indent\"]');\n" +
                        "    for (var j = 0; j < elementsWithMargin.length; j++) {\n" +
                        "        var el = elementsWithMargin[j];\n" +
                        "        el.style.marginLeft = '0px';\n" +
                        "        el.style.textIndent = '0px';\n" +
                        "    }\n" +
                        "})()";
                // The script runs on the WebView passed in, while the delay is posted through the
                // binding's WebView. The return value is ignored.
                webView?.evaluateJavascript(js,null)
            },300);
        }catch (e:Exception){
            e.printStackTrace();
        }

    }

    /**
     * 注入JS适配代码
     */
    private fun injectAdaptationScriptsLoadUrl(view: WebView?,js:String) {
        val loadUrl = "javascript:$js"
        view?.loadUrl(loadUrl)
    }


    private fun setClickEvent() {
        try {
            // Nothing is scheduled while the activity is finishing. The 350 ms delay places the
            // binding after the margin script's 300 ms.
            if (!isFinishing){
                mDataBinding?.webView?.postDelayed(Runnable {
                    addImageClickListener()//循环遍历将图片添加单击事件
                },350)
            }
        }catch (e:Exception){
            e.printStackTrace();
        }

    }

    private fun addImageClickListener() {
        try {
            //这段js函数的功能就是，遍历所有的img几点，并添加onclick函数，在还是执行的时候调用本地接口传递url过去
            mDataBinding?.webView?.loadUrl("javascript:(function(){" +
                    "var objs = document.getElementsByTagName(\"img\"); " +
                    "var imgUrls = [];" +
                    "for(var i=0;i<objs.length;i++)  " +
                    "{   " +
                    "imgUrls[i] =objs[i].src;" +
                    "    objs[i].onclick=function()  " +
                    "    {  " +
                    "        window.androidWebView.openImages(this.src,imgUrls);    " +
                    "  }  " +
                    "}" +
                    "})()");
        }catch (e:Exception){
            e.printStackTrace();
        }
    }

    private fun showImageInWebView(picUrl:String?) {
        try {
            // An empty or null URL returns at once.
            if (TextUtils.isEmpty(picUrl)){
                return
            }
            // Only URLs shorter than 200 characters open, 200 ms later, through the image route
            // under KEY_PIC_URL; longer ones are ignored.
            if (picUrl!!.length < 200){
                mDataBinding?.contentLayout?.postDelayed(Runnable {
                    if (!TextUtils.isEmpty(picUrl)) {
                        val bundle = Bundle()
                        bundle.putString("KEY_PIC_URL", picUrl)
                        RouteUtils.navigation("/needLoginShowImages/showOnePicturePage", this@ShowKnowledgePointDetailsExamZone, bundle, false)
                    }
                },200)
            }
        }catch (e:Exception){

        }
    }

    private fun sharedAction() {
        try {
            // The hit request is sent and sharing starts without waiting for its reply.
            startStatistics();
            shareWechatMini()
        }catch (e:java.lang.Exception){
            e.printStackTrace();
        }
    }

    private fun startStatistics() {
        try {
            // Runs only when the book has a file_id, and posts id, tag and the user token. A
            // successful reply refreshes the share count; errors are ignored.
            if (!TextUtils.isEmpty(courseBookInfoResult?.info?.file_id)) {
                val params: MutableMap<String, String?> = HashMap()
                params["id"] = courseBookInfoResult?.info?.file_id
                params["tag"] = "course_xhq_share"
                if (!params.containsKey("token")) {
                    params["token"] = BaseLibApplication.getUserToken()
                }
                RxHttp.postForm(NetworkUrl.URL_COMMON_HITS)
                    .addAll(params)
                    .toObservable(BaseResult::class.java)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Consumer { baseResult ->
                        if (!this@ShowKnowledgePointDetailsExamZone.isFinishing){
                            getBookInfo()
                        }
                    }, Consumer { throwable -> })
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun getBookInfo() {
        if (!TextUtils.isEmpty(roleKey)) {
            // Runs only with a non-empty roleKey. A "000000" reply updates the share label, and
            // the stored courseBookInfoResult is not replaced.
            mainTabViewModel?.getCourseBookInfoResult(roleKey,fileId)?.observe(this,
                Observer { courseBookInfoResult ->
                    if ("000000" == courseBookInfoResult?.code) {
                        setBookShareInfo(courseBookInfoResult)
                    }
                })
        }
    }

    private fun setBookShareInfo(courseBookInfoResult:CourseBookInfoResult?){
        setShareText(courseBookInfoResult);
    }

    private fun setShareText(courseBookInfoResult:CourseBookInfoResult?) {
        // Example: share "12" gives the label "转发(12)"; an empty share shows the plain label.
        if (!TextUtils.isEmpty(courseBookInfoResult?.info?.share)) {
            mDataBinding?.sharedTextView?.setText("转发(" + courseBookInfoResult?.info?.share + ")")
        } else {
            mDataBinding?.sharedTextView?.setText("转发")
        }
    }


    private fun shareWechatMini() {
        val path = courseBookInfoResult?.info?.path
        // Sharing needs both path and program_id; without either, the tap does nothing.
        if (!TextUtils.isEmpty(path)
            &&!TextUtils.isEmpty(courseBookInfoResult?.info?.program_id)){
            val umMin = UMMin("http://wap.app-site.example")
            // 分享小程序，缩略图使用当前页面截图
            var image:UMImage?=null;
            // The thumbnail is a screenshot of the WebView. A null or missing file leaves image
            // null, so setThumb gets null.
            val file = getScreenshotImageFile()
            if (file != null && file.exists()){
                image = UMImage(this, file)
            }
            image?.compressFormat = Bitmap.CompressFormat.PNG
            umMin.setThumb(image)
            // file_name becomes the title, with a fixed fallback title when it is empty.
            if (!TextUtils.isEmpty(courseBookInfoResult?.info?.file_name)){
                umMin.title = courseBookInfoResult?.info?.file_name
            }else{
                umMin.title = "掌中宝资料"
            }
            LogUtil.d("shareWechatMini_title_:"+umMin.title)
            LogUtil.d("shareWechatMini_file_id_:"+courseBookInfoResult?.info?.file_id)
            LogUtil.d("shareWechatMini_file_name_:"+courseBookInfoResult?.info?.file_name)
            LogUtil.d("shareWechatMini_path_:"+courseBookInfoResult?.info?.path)
            LogUtil.d("shareWechatMini_program_id_:"+courseBookInfoResult?.info?.program_id)
            umMin.description = "小护帮手"
            // path and program_id name the mini-program page and the program it belongs to.
            umMin.setPath(courseBookInfoResult?.info?.path)
            umMin.setUserName(courseBookInfoResult?.info?.program_id);
            ShareAction(this)
                .withMedia(umMin)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .share()
        }

    }

    private fun getScreenshotImageFile():File?{
        var imagePathTemp:File?=null;
        try {
            // A null binding throws here; the exception is caught and null is returned.
            val webView: View = mDataBinding?.webView!!
            // A zero width or height makes createBitmap throw before any file is created, so the
            // method returns null.
            val bitmap = Bitmap.createBitmap(webView.width, webView.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            webView.draw(canvas)
            imagePathTemp = FileUtil.createPngFileByMillis()
            // Example: a 1080x1920 view gives scales of 450/1080 ≈ 0.417 and 560/1920 ≈ 0.292. The
            // output is always 450x560, and the aspect ratio is not kept.
            val toWidth = 450f//目标图片的宽高
            val toHeight = 560f
            val scaleWidth = toWidth / bitmap.width //获取缩放比例
            val scaleHeight = toHeight / bitmap.height
            val matrix = Matrix()
            matrix.postScale(scaleWidth, scaleHeight) //缩放
            val bitmapNew = Bitmap.createBitmap(
                bitmap,
                0,
                0,
                bitmap.width,
                bitmap.height,
                matrix,
                true
            ) //生成一个大小符合自己需求大小的新图片
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bitmapNew.compress(
                Bitmap.CompressFormat.PNG,
                100,
                FileOutputStream(imagePathTemp)
            ) //以PNG格式写入文件
            bitmapNew.recycle()
        }catch (e:Exception){
            e.printStackTrace();
        }
        // If an exception occurs after the file path is assigned, the path is still returned;
        // shareWechatMini checks exists() before using it.
        return imagePathTemp;
    }

    override fun onMessageEvent(msg: EventBusMsg?) {
        super.onMessageEvent(msg)
        if (!isFinishing){
            LogDebug.d("onMessageEvent")
            // Only "PAY_CHECKED_SUCCEED" is handled. The flags are acted on in onResume, so the
            // reload and the dialog dismissal happen once this screen is visible again.
            if ("PAY_CHECKED_SUCCEED" == msg?.message) {
                closeDialog = true;
                needRefresh = true;
            }
        }
    }
}
