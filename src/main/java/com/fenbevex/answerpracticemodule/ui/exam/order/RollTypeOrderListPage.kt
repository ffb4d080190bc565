/*
 * Activity that shows one level of a roll catalogue, loaded through
 * ExercisesViewModel.getRollCatalogueData with the id, key and child type read from the launching
 * intent. Tapping an entry either opens another instance of this page for the entry's children or
 * opens the answer or knowledge page for a leaf. An unlock flow sits beside the list: the server
 * names an unlock method, and the code then unlocks with points, shares through the Umeng
 * ShareAction, or starts a payment after a mixed-order check through PayViewModel. A payment
 * stores the item and a timestamp in payPaperListItem and payTime. A later event-bus message must
 * carry the same timestamp before the unlocked content is opened, and both fields are cleared
 * afterwards. Event-bus registration in onCreate pairs with unregistration in onDestroy, and
 * refresh or location messages reload the list.
 */
package com.fenbevex.answerpracticemodule.ui.exam.order

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenbevex.answerpracticemodule.R
import com.fenbevex.answerpracticemodule.adapter.OrderTopicCatalogueAdapter
import com.fenbevex.answerpracticemodule.adapter.TopicCatalogueAdapterInner
import com.fenbevex.answerpracticemodule.databinding.ActivityExamRollTypeOrderBinding
import com.fenbevex.answerpracticemodule.ui.ExercisesViewModel
import com.fenbevex.baselibmodule.base.BaseLibActivity
import com.fenbevex.baselibmodule.common.CopyWritingPicsViewModel
import com.fenbevex.baselibmodule.javabeen.common.ComCopyWritings
import com.fenbevex.baselibmodule.javabeen.pay.PayHolder
import com.fenbevex.baselibmodule.javabeen.pay.PayIsUnionInfo
import com.fenbevex.baselibmodule.javabeen.pay.commodity.MixedOrderHintResult
import com.fenbevex.baselibmodule.javabeen.rollcatalogue.RollCatalogueItem
import com.fenbevex.baselibmodule.pay.PayViewModel
import com.fenbevex.baselibmodule.pay.dialog.ShowMixedOrderPayInfoDialog
import com.fenbevex.baselibmodule.utils.ConstantValue
import com.fenbevex.baselibmodule.utils.LogDebug
import com.fenbevex.baselibmodule.utils.arouter.RouteUtils
import com.fenbevex.baselibmodule.utils.eventbus.EventBusMsg
import com.fenbevex.baselibmodule.utils.qmui.BaseLibStatusBarHelperUtils
import com.fenbevex.baselibmodule.utils.statistics.StatisticsUtil
import com.fenbevex.baselibmodule.utils.toast.ToastUtils
import com.fenbevex.baselibmodule.widget.dialog.SharePracticeDialog
import com.fenbevex.baselibmodule.widget.layoutmanager.NoScrollLinearlayoutManager
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb

class RollTypeOrderListPage : BaseLibActivity() {

    /**
     * These four keep their empty-string default unless the matching intent extra is non-empty.
     * typeIdValue and typeKey feed the catalogue request, and kindKey is forwarded to child and
     * answer pages.
     */
    private var typeIdValue: String? = ""
    private var titleValue: String? = ""
    private var typeKey: String? = ""
    private var kindKey: String? = ""

    /**
     * Set in onCreate before initView runs; every use goes through a safe call because the field
     * is nullable.
     */
    private var mDataBinding: ActivityExamRollTypeOrderBinding? = null

    /**
     * Each view model is built with AndroidViewModelFactory.create instead of
     * ViewModelProvider.get, so every activity object gets fresh instances that are not kept in a
     * ViewModelStore.
     */
    private var exercisesViewModel: ExercisesViewModel? = null
    private var copyWritingPicsViewModel: CopyWritingPicsViewModel? = null
    private var payViewModel: PayViewModel? = null

    /**
     * Adapter of the top-level list, also passed as the redraw target when an outer item is
     * unlocked.
     */
    private var orderTopicCatalogueAdapter: OrderTopicCatalogueAdapter? = null

    /**
     * Set by getSecondList to the entry that was last expanded. It is reset to null, and
     * lastPosition to -1, on a refreshExercisesList event; -1 means no entry, and
     * notifyAdapterItemChanged(Int) skips it.
     */
    private var lastPaperListItem: RollCatalogueItem? = null
    private var lastPosition: Int = -1
    /**
     * Searched by checkPaperListItemList, which does nothing while this list is empty.
     */
    private var paperListItemList = ArrayList<RollCatalogueItem>()

    /**
     * Cleared when a payment is started and set to true by the refresh-none and pay-success events
     * in onMessageEvent.
     */
    private var isRefreshNone: Boolean = false

    /**
     * Cache of the share copy fetched with the "unlock" tag. Once the first fetch succeeds, later
     * share dialogs reuse it without another request.
     */
    private var showComCopyWritings: ComCopyWritings? = null

    /**
     * Item and timestamp of the payment in flight. openPaySucceedPage compares incoming events
     * against them and then resets them to null and "".
     */
    private var payPaperListItem: RollCatalogueItem? = null
    private var payTime = ""
    private var childType: String? = ""

    /**
     * Reads the extras from getIntent(), not from the intent parameter. An extra that is missing
     * or empty leaves the field at its previous value, so the defaults above survive.
     */
    override fun getIntentData(intent: Intent?) {
        super.getIntentData(intent)

        if (!TextUtils.isEmpty(getIntent()?.getStringExtra("KEY_ID"))) {
            typeIdValue = getIntent()?.getStringExtra("KEY_ID")
        }
        if (!TextUtils.isEmpty(getIntent()?.getStringExtra("KEY_KIND"))) {
            kindKey = getIntent()?.getStringExtra("KEY_KIND")
        }
        LogDebug.d("kindKey:" + kindKey)
        if (!TextUtils.isEmpty(getIntent()?.getStringExtra("KEY_KEY"))) {
            typeKey = getIntent()?.getStringExtra("KEY_KEY")
        }
        if (!TextUtils.isEmpty(getIntent()?.getStringExtra("KEY_TITLE"))) {
            titleValue = getIntent()?.getStringExtra("KEY_TITLE")
        }
        if (!TextUtils.isEmpty(getIntent()?.getStringExtra("KEY_CHILDTYPE"))) {
            childType = getIntent()?.getStringExtra("KEY_CHILDTYPE")
        }
    }

    /**
     * The view models and the binding must exist before initView, because initView calls
     * refreshPaperList, which uses exercisesViewModel and the bound views. The event bus is
     * registered before the first load so that refresh messages are already received.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        exercisesViewModel = ViewModelProvider.AndroidViewModelFactory(application).create(ExercisesViewModel::class.java)
        copyWritingPicsViewModel = ViewModelProvider.AndroidViewModelFactory(application).create(CopyWritingPicsViewModel::class.java)
        payViewModel = ViewModelProvider.AndroidViewModelFactory(application).create(PayViewModel::class.java)
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_exam_roll_type_order)
        registerEventBus()
        BaseLibStatusBarHelperUtils.setStatusBarLightMode(this)
        initView()
    }

    /**
     * Unregisters the bus registered in onCreate so that this finished activity gets no more
     * messages.
     */
    override fun onDestroy() {
        super.onDestroy()

        unregisterEventBus()
    }

    /**
     * Wires the shared title bar, the list adapter and the refresh layout, then starts the first
     * load. The title views come from the base library layout through findViewById, hence the
     * nullable types.
     */
    private fun initView() {
        val titleBackImageView: AppCompatImageView? = findViewById(com.fenbevex.baselibmodule.R.id.titleBackImageView)
        titleBackImageView?.setOnClickListener {
            finish()
        }
        val titleCenterTextView: AppCompatTextView? = findViewById(com.fenbevex.baselibmodule.R.id.titleCenterTextView)
        titleCenterTextView?.text = "详情"

        orderTopicCatalogueAdapter = OrderTopicCatalogueAdapter(this)
        orderTopicCatalogueAdapter?.setJustShowName(true)
        // The first callback argument is the tapped RollCatalogueItem itself, passed straight to
        // checkNextList; the position is not used.
        orderTopicCatalogueAdapter?.setOnItemClickCallBack { v, position ->
            checkNextList(v)
        }
        mDataBinding?.knowledgePointRecyclerView?.adapter = orderTopicCatalogueAdapter

        val linearLayoutManager = NoScrollLinearlayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        mDataBinding?.knowledgePointRecyclerView?.layoutManager = linearLayoutManager

        orderTopicCatalogueAdapter?.setOnItemClickCallBackInner { v, position, paperListItem, paperListAdapterInner, unlock ->
        }

        // Pull-to-refresh and load-more are switched off. The listener below would reload with a
        // progress dialog only if refresh is turned on again.
        mDataBinding?.refreshLayout?.setEnableRefresh(false)
        mDataBinding?.refreshLayout?.setEnableLoadMore(false)
        mDataBinding?.refreshLayout?.setOnRefreshListener {
            refreshPaperList(true)
        }

        // The header shows the title extra, or stays blank when none was given.
        if (!TextUtils.isEmpty(titleValue)) {
            mDataBinding?.nameTextView?.text = titleValue
        } else {
            mDataBinding?.nameTextView?.text = ""
        }

        // The first load runs without a progress dialog.
        refreshPaperList(false)
    }

    /**
     * Routes a tap by has_child. With "1", the same route is opened for the child level: its id
     * becomes KEY_ID, its type becomes KEY_KEY, its child_type becomes KEY_CHILDTYPE, and kindKey
     * is kept. For example, an entry with id "12" and type "t" opens a page that loads the
     * catalogue for "12" and "t". Any other value opens the answer page, where KEY_KEY carries
     * kindKey rather than the item's type. An entry without an id is ignored.
     */
    private fun checkNextList(paperListItem: RollCatalogueItem?) {
        if ("1" == paperListItem?.has_child) {
            if (!TextUtils.isEmpty(paperListItem?.id)) {
                val bundle = Bundle()
                bundle.putString("KEY_ID", paperListItem?.id)
                bundle.putString("KEY_KIND", kindKey)
                bundle.putString("KEY_KEY", paperListItem?.type)
                bundle.putString("KEY_CHILDTYPE", paperListItem?.child_type)
                bundle.putString("KEY_TITLE", paperListItem?.name)
                RouteUtils.navigation("/needLoginExamPractice/rollTypeOrderListPage",
                        this, bundle, false)
            }
        } else {
            if (!TextUtils.isEmpty(paperListItem?.id)) {
                val bundle = Bundle()
                bundle.putString("KEY_KEY", kindKey)
                bundle.putString("KEY_TITLE", paperListItem?.name)
                bundle.putString("KEY_ID", paperListItem?.id)
                bundle.putString("KEY_QUEST_TYPE", paperListItem?.quest_type)
                RouteUtils.navigation("/needLoginExamPractice/AnswerPage",
                        this, bundle, false)
            }
        }
    }

    /**
     * Copies the entries that come before the item into tempList and logs their names. An item
     * that is not in the list gives index -1, which makes subList throw; the catch prints the
     * trace.
     */
    private fun checkPaperListItemList(paperListItem: RollCatalogueItem?) {
        try {
            if (!TextUtils.isEmpty(paperListItem?.id)) {
                if (paperListItemList.isNotEmpty()) {
                    val tempList = ArrayList<RollCatalogueItem>()
                    val position = paperListItemList.indexOf(paperListItem)
                    tempList.addAll(paperListItemList.subList(0, position))
                    LogDebug.d("checkPaperListItemList-position:" + position)
                    for (paperListItem in tempList) {
                        LogDebug.d("checkPaperListItemList:" + paperListItem?.name)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Asks the server which unlock method applies to the item and uses only the first entry of
     * info. "acc_points" unlocks at once through the overload that matches isInner. "share" opens
     * knowledge items directly and shows a share dialog for other items. Any other value goes to
     * payment. A success code with an empty info list shows a toast, and other codes show nothing.
     * Each call adds a new observer to the LiveData it gets back.
     */
    private fun checkUnlockType(isInner: Boolean, paperListItem: RollCatalogueItem?, position: Int, paperListAdapterInner: TopicCatalogueAdapterInner?) {
        exercisesViewModel?.getPaperListUnlockType(paperListItem?.type, paperListItem?.id)?.observe(this, Observer {
            if (!isFinishing) {
                if ("000000" == it?.code) {
                    if (!it?.info.isNullOrEmpty()) {
                        val userUnlockType = it?.info?.get(0)
                        LogDebug.d("checkUnlockType:" + userUnlockType)
                        if ("acc_points" == userUnlockType) {
                            //用积分解锁
                            if (isInner) {
                                unlockExercises(paperListItem, position, paperListAdapterInner, userUnlockType)
                            } else {
                                unlockExercises(paperListItem, position, orderTopicCatalogueAdapter, userUnlockType)
                            }
                        } else if ("share" == userUnlockType) {
                            if ("knowledge" == paperListItem?.type) {
                                openKnowledgePointDetails(paperListItem?.id)
                            } else {
                                if (isInner) {
                                    showSharePracticeDialogInner(paperListItem, position, paperListAdapterInner, userUnlockType)
                                } else {
                                    showSharePracticeDialogOut(paperListItem, position, userUnlockType)
                                }
                            }
                        } else {
                            //用钱解锁
                            makePayInfo(paperListItem, isInner)
                        }
                    } else {
                        // The local code "-000002" gets a fixed error toast; any other failure
                        // shows the server's msg. The other request handlers in this class use the
                        // same pattern.
                        if ("-000002" == it?.errorCodeLocal) {
                            ToastUtils.show(this, "服务器开小差了,请稍后再试！")
                        } else {
                            ToastUtils.show(this, it?.msg)
                        }
                    }
                }
            }
        })
    }

    /**
     * Remembers the item in payPaperListItem so that openPaySucceedPage can later match the paid
     * id. isInner is stored on the item itself, and the item's own price is passed along as the
     * fallback price.
     */
    private fun makePayInfo(paperListItem: RollCatalogueItem?, isInner: Boolean) {
        if (!TextUtils.isEmpty(paperListItem?.id)) {
            payPaperListItem = paperListItem

            paperListItem?.setLocalInner(isInner)

            checkIsMixedOrder(paperListItem?.id, paperListItem?.price, paperListItem)
        }
    }

    /**
     * The progress dialog is dismissed on every result before branching, so a failure does not
     * leave it showing.
     */
    private fun checkIsMixedOrder(checkedId: String?, outPrice: String?, paperListItem: RollCatalogueItem?) {//是否可以混合购买
        if (!TextUtils.isEmpty(checkedId)) {
            showProgressDialog()
            LogDebug.d("checkIsMixedOrder:" + paperListItem?.type)
            payViewModel?.getPayIsUnionInfo(paperListItem?.type, checkedId)?.observe(this,
                    Observer {
                        dismissProgressDialog()
                        if ("000000" == it?.code) {
                            judgeMixedOrderInfo(checkedId, outPrice, it, paperListItem)
                        } else {
                            if ("-000002" == it?.errorCodeLocal) {
                                ToastUtils.show(this, "服务器开小差了,请稍后再试！")
                            } else {
                                ToastUtils.show(this, it?.msg)
                            }
                        }
                    })
        }
    }

    /**
     * Chooses how to pay. If is_union is "1" and union_id is non-empty, show_alert "1" fetches the
     * hint dialog; otherwise the union goods are paid directly at the union price. If is_union is
     * "1" with no union_id, nothing happens. Any other is_union pays for the single item, using
     * the item's type and outPrice.
     */
    private fun judgeMixedOrderInfo(checkedId: String?, outPrice: String?, result: PayIsUnionInfo?, paperListItem: RollCatalogueItem?) {
        if ("1" == result?.info?.is_union) {
            if (!TextUtils.isEmpty(result?.info?.union_id)) {
                if ("1" == result?.info?.show_alert) {
                    getMixedOrderAlertInfo("union", paperListItem?.type,
                            checkedId, result?.info?.union_id, result?.info?.show_detail, paperListItem)
                } else {
                    makePayInfo("union", checkedId, result?.info?.union_id,
                            true, null, result?.info?.price, paperListItem)
                }
            }
        } else {
            makePayInfo(paperListItem?.type, checkedId, "",
                    false, null, outPrice, paperListItem)
        }
    }

    /**
     * Builds the payment request and opens the pay route. goods_id is the union id when isMixed is
     * true, otherwise the item id; an empty id leaves the key out. The pay type is fixed to
     * "wx_app" and the quantity is fixed to "1". Nothing happens when payType is empty.
     */
    private fun makePayInfo(payType: String?, outItemId: String?, unionId: String?,
                            isMixed: Boolean, mixedOrderHintResult: MixedOrderHintResult?, outPrice: String?,
                            paperListItem: RollCatalogueItem?) {
        if (!TextUtils.isEmpty(payType)) {
            val parameters = HashMap<String, String?>()
            parameters["type"] = payType
            parameters["pay_type"] = "wx_app"
            if (isMixed) {
                if (!TextUtils.isEmpty(unionId)) {
                    parameters["goods_id"] = unionId
                }
            } else {
                if (!TextUtils.isEmpty(outItemId)) {
                    parameters["goods_id"] = outItemId
                }
            }
            parameters["goods_num"] = "1"

            val payHolder = PayHolder()
            if (!TextUtils.isEmpty(paperListItem?.name)) {
                payHolder.setName("解锁“${paperListItem?.name}”")
            }
            // A new timestamp replaces any earlier one, so only the most recently started payment
            // can match a success event in openPaySucceedPage.
            payTime = System.currentTimeMillis().toString()
            payHolder.setPayTime(payTime)
            // The pay id is always the item id, even when goods_id carries the union id.
            payHolder.setPayId(outItemId)
            // onMessageEvent only reacts to pay events whose payFrom equals this tag.
            payHolder.setPayFrom("KEY_PAY_FROM_TIKU")
            // outPrice wins when non-empty. The dialog paths pass "", so the price then comes from
            // the hint result: for example, the single-buy button with isMixed false uses
            // single_info.price.
            if (!TextUtils.isEmpty(outPrice)) {
                payHolder.setPrice(outPrice)
            } else {
                if (isMixed) {
                    payHolder.setPrice(mixedOrderHintResult?.info?.union_info?.price)
                } else {
                    payHolder.setPrice(mixedOrderHintResult?.info?.single_info?.price)
                }
            }
            isRefreshNone = false

            payHolder.setParameters(parameters)

            val bundle = Bundle()
            bundle.putSerializable("payParametersInfo", payHolder)
            RouteUtils.navigation("/needLogin/payView", this, bundle, false)
        }
    }

    /**
     * Fetches mixed-order hint data and shows a dialog that offers the union purchase or the
     * single purchase. Union with showDetail "1" opens the mixed commodity details page. Union
     * otherwise pays with payType ("union" from judgeMixedOrderInfo). Single pays with queryType,
     * which is the item's own type, and goods_id is the item id.
     */
    private fun getMixedOrderAlertInfo(payType: String?, queryType: String?, outItemId: String?, unionId: String?,
                                       showDetail: String?, paperListItem: RollCatalogueItem?) {
        if (!TextUtils.isEmpty(unionId)) {
            showProgressDialog()
            payViewModel?.getMixedOrderAlertInfo(queryType, outItemId, unionId)?.observe(this,
                    Observer { result ->
                        dismissProgressDialog()
                        if ("000000" == result?.code) {
                            val dialog = ShowMixedOrderPayInfoDialog(this)
                            dialog.setMixedOrderInfo(result?.info)
                            dialog.setUnionBuyClickListener {
                                dialog.dismiss()
                                if ("1" == showDetail) {
                                    if (!TextUtils.isEmpty(unionId)) {
                                        val bundle = Bundle()
                                        // A fresh payTime is stored and passed as KEY_TIME so that
                                        // openPaySucceedPage can match the event that carries this
                                        // time.
                                        payTime = System.currentTimeMillis().toString()
                                        bundle.putString("KEY_TIME", payTime)
                                        bundle.putString("KEY_ID", unionId)
                                        bundle.putString("KEY_ID_OPEN", outItemId)
                                        RouteUtils.navigation("/needLogin/payMixedCommodityDetails",
                                                this, bundle, false)
                                    }
                                } else {
                                    makePayInfo(payType, outItemId, unionId,
                                            true, result, "", paperListItem)
                                }
                            }
                            dialog.setSingleBuyClickListener {
                                dialog.dismiss()
                                makePayInfo(queryType, outItemId, unionId,
                                        false, result, "", paperListItem)
                            }
                            dialog.show()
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






    /**
     * Uses the cached share copy when present; otherwise it fetches the copy first and then shows
     * the dialog.
     */
    private fun showSharePracticeDialogInner(paperListItem: RollCatalogueItem?, position: Int, paperListAdapterInner: TopicCatalogueAdapterInner?, payType: String?) {
        val result = showComCopyWritings
        if (result != null) {
            sharePracticeInnerAction(result, paperListItem, position, paperListAdapterInner, payType)
        } else {
            getShareInfoInner(paperListItem, position, paperListAdapterInner, payType)
        }
    }

    /**
     * Requests the "unlock" copy with an empty first argument. On success the copy is cached in
     * showComCopyWritings before the dialog opens, so the next share skips this request.
     */
    private fun getShareInfoInner(paperListItem: RollCatalogueItem?, position: Int, paperListAdapterInner: TopicCatalogueAdapterInner?, payType: String?) {
        showProgressDialog()
        copyWritingPicsViewModel?.getCommonCopyWritings("", "unlock")?.observe(this, Observer {
            if (!isFinishing) {
                dismissProgressDialog()
                if ("000000" == it?.code) {
                    showComCopyWritings = it
                    sharePracticeInnerAction(it, paperListItem, position, paperListAdapterInner, payType)
                } else {
                    if ("-000002" == it?.errorCodeLocal) {
                        ToastUtils.show(this, "服务器开小差了,请稍后再试！")
                    } else {
                        ToastUtils.show(this, it?.msg)
                    }
                }
            }
        })
    }

    /**
     * Each button closes the dialog first and then shares to its platform. The QQ option is hidden
     * in this dialog.
     */
    private fun sharePracticeInnerAction(result: ComCopyWritings?, paperListItem: RollCatalogueItem?, position: Int, paperListAdapterInner: TopicCatalogueAdapterInner?, payType: String?) {
        val dialog = SharePracticeDialog(this)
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
     * Outer-list counterpart of showSharePracticeDialogInner, sharing the same cache field.
     */
    private fun showSharePracticeDialogOut(paperListItem: RollCatalogueItem?, position: Int, payType: String?) {
        val result = showComCopyWritings
        if (result != null) {
            showSharePracticeActionOut(result, paperListItem, position, payType)
        } else {
            getShareInfoOut(paperListItem, position, payType)
        }
    }

    /**
     * Same fetch-and-cache as getShareInfoInner, but it continues with the outer dialog.
     */
    private fun getShareInfoOut(paperListItem: RollCatalogueItem?, position: Int, payType: String?) {
        showProgressDialog()
        copyWritingPicsViewModel?.getCommonCopyWritings("", "unlock")?.observe(this, Observer {
            if (!isFinishing) {
                dismissProgressDialog()
                if ("000000" == it?.code) {
                    showComCopyWritings = it
                    showSharePracticeActionOut(it, paperListItem, position, payType)
                } else {
                    if ("-000002" == it?.errorCodeLocal) {
                        ToastUtils.show(this, "服务器开小差了,请稍后再试！")
                    } else {
                        ToastUtils.show(this, it?.msg)
                    }
                }
            }
        })
    }

    /**
     * Both buttons pass orderTopicCatalogueAdapter, so the unlock that follows redraws a row of
     * the top-level list. The QQ layout visibility is not changed here.
     */
    private fun showSharePracticeActionOut(result: ComCopyWritings?, paperListItem: RollCatalogueItem?, position: Int, payType: String?) {
        val dialog = SharePracticeDialog(this)
        dialog.setShareFriendsCircleClickListener {
            dialog.dismiss()
            shareFriendsCircleOut(result, paperListItem, position, orderTopicCatalogueAdapter, payType)
        }
        dialog.setShareWechatClickListener {
            dialog.dismiss()
            shareWechatOut(result, paperListItem, position, orderTopicCatalogueAdapter, payType)
        }
        dialog.show()
    }


    /**
     * Builds the share page from the server copy. The url, image, title and description each fall
     * back to a fixed link, a bundled image, or fixed text when empty, and the thumbnail is sent
     * as PNG. The page is then shared to WEIXIN_CIRCLE.
     */
    private fun shareFriendsCircleOut(result: ComCopyWritings?, paperListItem: RollCatalogueItem?, position: Int, topicCatalogueAdapter: OrderTopicCatalogueAdapter?, payType: String?) {
        try {
            val umWeb: UMWeb
            if (!TextUtils.isEmpty(result?.info?.url)) {
                umWeb = UMWeb(result?.info?.url)
            } else {
                umWeb = UMWeb("http://wap.sharepage.example")
            }
            val umImage: UMImage
            if (!TextUtils.isEmpty(result?.info?.h5_image)) {
                umImage = UMImage(this, result?.info?.h5_image)
            } else {
                umImage = UMImage(this, com.fenbevex.baseresmodule.R.mipmap.ic_share_default)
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
            ShareAction(this@RollTypeOrderListPage)
                    .withMedia(umWeb)
                    .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                    .setCallback(object : UMShareListener {
                        // The unlock request and the share count run when the share starts,
                        // whatever result the share later has.
                        override fun onStart(p0: SHARE_MEDIA?) {
                            unlockExercises(paperListItem, position, topicCatalogueAdapter, payType)
                            countShare(paperListItem?.id)
                        }

                        override fun onResult(p0: SHARE_MEDIA?) {

                        }

                        override fun onCancel(p0: SHARE_MEDIA?) {
                        }

                        override fun onError(p0: SHARE_MEDIA?, p1: Throwable?) {
                        }
                    })
                    .share()
        } catch (e: Exception) {
        }
    }

    /**
     * The "roll_share" click statistic is always recorded. The server count is only sent when
     * there is an id, and its result is ignored.
     */
    private fun countShare(rollId: String?) {
        StatisticsUtil.clickStatisticsByTag("roll_share")
        if (TextUtils.isEmpty(rollId)) {
            return
        }
        exercisesViewModel?.countShare(rollId)?.observe(this, Observer { })
    }

    /**
     * Same page building as shareFriendsCircleOut, but the share goes to the WEIXIN chat platform.
     */
    private fun shareWechatOut(result: ComCopyWritings?, paperListItem: RollCatalogueItem?, position: Int, topicCatalogueAdapter: OrderTopicCatalogueAdapter?, payType: String?) {
        try {
            val umWeb: UMWeb
            if (!TextUtils.isEmpty(result?.info?.url)) {
                umWeb = UMWeb(result?.info?.url)
            } else {
                umWeb = UMWeb("http://wap.sharepage.example")
            }
            val umImage: UMImage
            if (!TextUtils.isEmpty(result?.info?.h5_image)) {
                umImage = UMImage(this, result?.info?.h5_image)
            } else {
                umImage = UMImage(this, com.fenbevex.baseresmodule.R.mipmap.ic_share_default)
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
            ShareAction(this@RollTypeOrderListPage)
                    .withMedia(umWeb)
                    .setPlatform(SHARE_MEDIA.WEIXIN)
                    .setCallback(object : UMShareListener {
                        override fun onStart(p0: SHARE_MEDIA?) {
                            unlockExercises(paperListItem, position, topicCatalogueAdapter, payType)
                            countShare(paperListItem?.id)
                        }

                        override fun onResult(p0: SHARE_MEDIA?) {

                        }

                        override fun onCancel(p0: SHARE_MEDIA?) {
                        }

                        override fun onError(p0: SHARE_MEDIA?, p1: Throwable?) {
                        }
                    })
                    .share()
        } catch (e: Exception) {
        }
    }

    /**
     * Sends the unlock request with "1" and the unlock type. On success only the local item is
     * changed: need_pay becomes "2", and the row at position is redrawn. The overload is picked by
     * the adapter type; this one targets the outer adapter.
     */
    private fun unlockExercises(paperListItem: RollCatalogueItem?, position: Int, topicCatalogueAdapter: OrderTopicCatalogueAdapter?, payType: String?) {
        if (TextUtils.isEmpty(paperListItem?.id)) {
            return
        }
        showProgressDialog()
        exercisesViewModel?.getUnlockPaperListResult(paperListItem?.type, paperListItem?.id, "1", payType)?.observe(this, Observer {
            if (!isFinishing) {
                dismissProgressDialog()
                if ("000000" == it?.code) {
                    paperListItem?.need_pay = "2"
                    notifyAdapterItemChanged(position, topicCatalogueAdapter)
                } else {
                    if ("-000002" == it?.errorCodeLocal) {
                        ToastUtils.show(this, "服务器开小差了,请稍后再试！")
                    } else {
                        ToastUtils.show(this, it?.msg)
                    }
                }
            }
        })
    }

    /**
     * A null adapter is skipped, and any exception from the redraw is swallowed.
     */
    private fun notifyAdapterItemChanged(position: Int, topicCatalogueAdapter: OrderTopicCatalogueAdapter?) {
        if (topicCatalogueAdapter != null) {
            try {
                topicCatalogueAdapter.notifyItemChanged(position)
            } catch (e: Exception) {
            }
        }
    }
    /**
     * Inner-list version of shareWechatOut. The inner adapter makes the inner unlockExercises
     * overload apply.
     */
    private fun shareWechatInner(result: ComCopyWritings?, paperListItem: RollCatalogueItem?, position: Int, paperListAdapterInner: TopicCatalogueAdapterInner?, payType: String?) {
        try {
            val umWeb: UMWeb
            if (!TextUtils.isEmpty(result?.info?.url)) {
                umWeb = UMWeb(result?.info?.url)
            } else {
                umWeb = UMWeb("http://wap.sharepage.example")
            }
            val umImage: UMImage
            if (!TextUtils.isEmpty(result?.info?.h5_image)) {
                umImage = UMImage(this, result?.info?.h5_image)
            } else {
                umImage = UMImage(this, com.fenbevex.baseresmodule.R.mipmap.ic_share_default)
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
            ShareAction(this@RollTypeOrderListPage)
                    .withMedia(umWeb)
                    .setPlatform(SHARE_MEDIA.WEIXIN)
                    .setCallback(object : UMShareListener {
                        override fun onStart(p0: SHARE_MEDIA?) {
                            unlockExercises(paperListItem, position, paperListAdapterInner, payType)
                            countShare(paperListItem?.id)
                        }

                        override fun onResult(p0: SHARE_MEDIA?) {

                        }

                        override fun onCancel(p0: SHARE_MEDIA?) {
                        }

                        override fun onError(p0: SHARE_MEDIA?, p1: Throwable?) {
                        }
                    })
                    .share()
        } catch (e: Exception) {
        }
    }

    /**
     * Inner-list version of shareFriendsCircleOut; exceptions print their stack trace.
     */
    private fun shareFriendsCircleInner(result: ComCopyWritings?, paperListItem: RollCatalogueItem?, position: Int, paperListAdapterInner: TopicCatalogueAdapterInner?, payType: String?) {
        try {
            val umWeb: UMWeb
            if (!TextUtils.isEmpty(result?.info?.url)) {
                umWeb = UMWeb(result?.info?.url)
            } else {
                umWeb = UMWeb("http://wap.sharepage.example")
            }
            val umImage: UMImage
            if (!TextUtils.isEmpty(result?.info?.h5_image)) {
                umImage = UMImage(this, result?.info?.h5_image)
            } else {
                umImage = UMImage(this, com.fenbevex.baseresmodule.R.mipmap.ic_share_default)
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
            ShareAction(this@RollTypeOrderListPage)
                    .withMedia(umWeb)
                    .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                    .setCallback(object : UMShareListener {
                        override fun onStart(p0: SHARE_MEDIA?) {
                            unlockExercises(paperListItem, position, paperListAdapterInner, payType)
                            countShare(paperListItem?.id)
                        }

                        override fun onResult(p0: SHARE_MEDIA?) {

                        }

                        override fun onCancel(p0: SHARE_MEDIA?) {
                        }

                        override fun onError(p0: SHARE_MEDIA?, p1: Throwable?) {
                        }
                    })
                    .share()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Same request as the outer overload, but the redraw goes to the inner adapter passed in.
     */
    private fun unlockExercises(paperListItem: RollCatalogueItem?, position: Int, paperListAdapterInner: TopicCatalogueAdapterInner?, payType: String?) {
        if (TextUtils.isEmpty(paperListItem?.id)) {
            return
        }
        showProgressDialog()
        exercisesViewModel?.getUnlockPaperListResult(paperListItem?.type, paperListItem?.id, "1", payType)?.observe(this, Observer {
            if (!isFinishing) {
                dismissProgressDialog()
                if ("000000" == it?.code) {
                    paperListItem?.need_pay = "2"
                    notifyAdapterItemChanged(position, paperListAdapterInner)
                } else {
                    if ("-000002" == it?.errorCodeLocal) {
                        ToastUtils.show(this, "服务器开小差了,请稍后再试！")
                    } else {
                        ToastUtils.show(this, it?.msg)
                    }
                }
            }
        })
    }

    /**
     * Redraws one row of an inner adapter; a null adapter is skipped.
     */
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
     * Loads the children of a top-level entry 300 ms later, posted on the recycler view. The
     * request is not sent if the page is already closing when the delay ends. On success, a
     * non-refresh load first collapses every row, then expands this one with the returned list,
     * records it as lastPaperListItem and lastPosition, redraws it and scrolls to it.
     */
    private fun getSecondList(firstListInfo: List<RollCatalogueItem>?, paperListItem: RollCatalogueItem?
                              , pid: String?, position: Int, showProgressDialog: Boolean, isRefresh: Boolean) {
        try {
            if (TextUtils.isEmpty(paperListItem?.id)) {
                return
            }
            if (showProgressDialog) {
                showProgressDialog()
            }
            this@RollTypeOrderListPage.mDataBinding?.knowledgePointRecyclerView?.postDelayed({
                if (!isFinishing) {
                    exercisesViewModel?.getRollCatalogueData(false, paperListItem?.id, paperListItem?.type, paperListItem?.child_type)
                            ?.observe(this@RollTypeOrderListPage, Observer { result ->
                                if (!isFinishing) {
                                    if (showProgressDialog) {
                                        dismissProgressDialog()
                                    }
                                    if ("000000" == result?.code) {
                                        if (!isRefresh) {
                                            clearOutSecondList()
                                        }
                                        paperListItem?.isExpand = true
                                        paperListItem?.secondList = result?.info
                                        lastPaperListItem = paperListItem
                                        lastPosition = position
                                        notifyAdapterItemChanged(position)
                                        scrollToPosition(position)
                                    } else {
                                        if ("-000002" == result?.errorCodeLocal) {
                                            ToastUtils.show(this, "服务器开小差了,请稍后再试！")
                                        } else {
                                            ToastUtils.show(this, result?.msg)
                                        }
                                    }
                                }
                            })
                }
            }, 300)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * After 300 ms, inflates the end-of-list footer against the recycler view for layout params
     * without attaching it, gives it an empty click listener, and adds it at index 0 of the
     * adapter's footers.
     */
    private fun setFooterViewDelayed() {
        try {
            this@RollTypeOrderListPage.mDataBinding?.knowledgePointRecyclerView?.postDelayed({
                if (!isFinishing) {
                    val footerView = layoutInflater.inflate(com.fenbevex.baseresmodule.R.layout.view_footer_end_more_white, this@RollTypeOrderListPage.mDataBinding?.knowledgePointRecyclerView, false)
                    if (footerView != null) {
                        footerView.setOnClickListener { }
                        orderTopicCatalogueAdapter?.addFooterView(footerView, 0)
                    }
                }
            }, 300)
        } catch (e: Exception) {
        }
    }

    /**
     * Collapses every row and swaps each child list for a new empty list instead of null. Only
     * data changes here; the caller redraws the row it needs.
     */
    private fun clearOutSecondList() {
        try {
            val adapterData = orderTopicCatalogueAdapter?.data
            if (!adapterData.isNullOrEmpty()) {
                for (data in adapterData) {
                    data?.isExpand = false
                    data?.secondList = ArrayList()
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Scrolls through the layout manager; exceptions are swallowed.
     */
    private fun scrollToPosition(position: Int) {
        try {
            this@RollTypeOrderListPage.mDataBinding?.knowledgePointRecyclerView?.getLayoutManager()?.scrollToPosition(position)
        } catch (e: Exception) {
        }
    }

    /**
     * Inner-adapter counterpart of getSecondList with the same 300 ms delay. It expands only the
     * given entry and does not collapse other rows or update lastPaperListItem.
     */
    private fun getNextList(paperListItem: RollCatalogueItem?, pid: String?, paperListAdapterInner: TopicCatalogueAdapterInner?, showProgressDialog: Boolean, isRefresh: Boolean, position: Int) {
        try {
            if (TextUtils.isEmpty(paperListItem?.id)) {
                return
            }
            if (showProgressDialog) {
                showProgressDialog()
            }
            this@RollTypeOrderListPage.mDataBinding?.knowledgePointRecyclerView?.postDelayed({
                if (!isFinishing) {
                    exercisesViewModel?.getRollCatalogueData(false, paperListItem?.id, paperListItem?.type, paperListItem?.child_type)?.observe(this@RollTypeOrderListPage, Observer { result ->
                        if (!isFinishing) {
                            if (showProgressDialog) {
                                dismissProgressDialog()
                            }
                            if ("000000" == result?.code) {
                                paperListItem?.isExpand = true
                                paperListItem?.secondList = result?.info
                                notifyAdapterItemChanged(position, paperListAdapterInner)
                            } else {
                                if ("-000002" == result?.errorCodeLocal) {
                                    ToastUtils.show(this, "服务器开小差了,请稍后再试！")
                                } else {
                                    ToastUtils.show(this, result?.msg)
                                }
                            }
                        }
                    })
                }
            }, 300)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Skips -1, the value lastPosition holds when no row is tracked.
     */
    private fun notifyAdapterItemChanged(position: Int) {
        if (position != -1) {
            try {
                orderTopicCatalogueAdapter?.notifyItemChanged(position)
            } catch (e: Exception) {
            }
        }
    }

    private fun checkRollCatalogueItem(listItem: RollCatalogueItem?) {
        if ("1" == listItem?.has_child) {
            checkOpenDetailsPage(listItem)
        } else {
            checkOpenDetailsPage(listItem)
        }
    }

    /**
     * Knowledge items open the knowledge details page. Otherwise only menu_type "exam" or "prac"
     * with an id opens the answer page, and any other menu type does nothing.
     */
    private fun checkOpenDetailsPage(paperListItem: RollCatalogueItem?) {
        if ("knowledge" == paperListItem?.type) {
            openKnowledgePointDetails(paperListItem?.id)
        } else {
            if ("exam" == paperListItem?.menu_type || "prac" == paperListItem?.menu_type) {
                if (!TextUtils.isEmpty(paperListItem?.id)) {
                    val bundle = Bundle()
                    bundle.putString("KEY_KEY", kindKey)
                    bundle.putString("KEY_TITLE", paperListItem?.name)
                    bundle.putString("KEY_ID", paperListItem?.id)
                    bundle.putString("KEY_QUEST_TYPE", paperListItem?.quest_type)
                    RouteUtils.navigation("/needLoginExamPractice/AnswerPage",
                            this, bundle, false)
                }
            }
        }
    }

    /**
     * Opens knowledge details for a non-empty id; an empty id does nothing.
     */
    private fun openKnowledgePointDetails(s: String?) {
        if (!TextUtils.isEmpty(s)) {
            val bundle = Bundle()
            bundle.putString("KEY_ID", s)
            RouteUtils.navigation("/needLoginExamPractice/knowledgePointDetails",
                    this, bundle, false)
        }
    }

    /**
     * Loads this page's level with the values from the intent. A failure shows a toast, clears the
     * list and shows the error view. Event refreshes pass true to show a progress dialog; the
     * first load and location updates pass false.
     */
    private fun refreshPaperList(showProgressDialog: Boolean) {
        if (showProgressDialog) {
            showProgressDialog()
        }
        exercisesViewModel?.getRollCatalogueData(false, typeIdValue, typeKey, childType)?.observe(this, Observer {
            if (!isFinishing) {
                if (showProgressDialog) {
                    dismissProgressDialog()
                }
                if ("000000" == it?.code) {
                    setShowData(it?.info)
                } else {
                    if ("-000002" == it?.errorCodeLocal) {
                        ToastUtils.show(this, "服务器开小差了,请稍后再试！")
                    } else {
                        ToastUtils.show(this, it?.msg)
                    }
                    orderTopicCatalogueAdapter?.setNewInstance(ArrayList<RollCatalogueItem>())
                    orderTopicCatalogueAdapter?.setEmptyView(com.fenbevex.baseresmodule.R.layout.view_error)
                }
            }
        })
    }

    /**
     * A null or empty list shows the empty view; otherwise the adapter's list is replaced with the
     * new entries.
     */
    private fun setShowData(info: List<RollCatalogueItem>?) {
        if (info.isNullOrEmpty()) {
            orderTopicCatalogueAdapter?.setNewInstance(ArrayList<RollCatalogueItem>())
            orderTopicCatalogueAdapter?.setEmptyView(com.fenbevex.baseresmodule.R.layout.view_empty)
        } else {
            orderTopicCatalogueAdapter?.setList(info)
        }
    }

    /**
     * The refresh, refresh-none and location checks are separate ifs, while the two pay messages
     * form one if/else-if pair. Both pay messages set isRefreshNone even when payFrom is not this
     * page's tag. PAY_CHECKED_SUCCEED matches on dataInfo, and the _FROM variant matches on
     * openId.
     */
    override fun onMessageEvent(msg: EventBusMsg?) {
        super.onMessageEvent(msg)
        if (!isFinishing) {
            if ("refreshExercisesList" == msg?.message) {
                // The tracked expanded row is forgotten before the reload, because the positions
                // it refers to belong to the old list.
                lastPaperListItem = null
                lastPosition = -1
                refreshPaperList(true)
            }
            if ("refreshExercisesListNone" == msg?.message) {
                LogDebug.d("onMessageEvent:ConstantValue.REFRESH_EXERCISES_LIST_NONE" + System.currentTimeMillis())
                isRefreshNone = true
            }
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

            if (ConstantValue.LOCATION_SUCCEED_MESSAGE == msg?.message) {
                refreshPaperList(false)
                LogDebug.d("onMessageEvent:ConstantValue.LOCATION_SUCCEED_MESSAGE")
            }
        }
    }

    /**
     * Opens the paid content only when the event's time equals the stored payTime and its id
     * equals payPaperListItem's id. For example, payTime "T" with event time "T" and id "5"
     * against item id "5" opens the content. Knowledge items go to details, and other items go
     * through checkOpenDetailsPage unless has_child is "1". The pay state is cleared in every
     * case, so a mismatched event still ends tracking.
     */
    private fun openPaySucceedPage(dataInfo: String?, payTimeIn: String?) {
        if (!TextUtils.isEmpty(payTimeIn) && TextUtils.equals(payTimeIn, payTime)) {
            if (!TextUtils.isEmpty(dataInfo)) {
                if (TextUtils.equals(dataInfo, payPaperListItem?.id)) {
                    if ("knowledge" == payPaperListItem?.type) {
                        openKnowledgePointDetails(payPaperListItem?.id)
                    } else {
                        if ("1" != payPaperListItem?.has_child) {
                            checkOpenDetailsPage(payPaperListItem)
                        }
                    }
                }
            }
        }
        payPaperListItem = null
        payTime = ""
    }


}
