/*
 * Shows a vertical list of practice papers for one category and sends each tap to one of several
 * places, chosen by the item's flags: a sub-catalogue, an answer page, a report page, a
 * share-to-unlock flow or a payment flow. The host passes typeKey, typeId and nameValue in through
 * the setters, and the list loads through ExercisesViewModel when the fragment resumes. Lifecycle
 * callbacks, EventBus messages and item taps set the flags isItVisible and isRefreshNone, and
 * these flags decide when the list reloads. A paid item is kept in payPaperListItem so that a
 * later payment message with a matching id can open its page. Share copy is fetched once and
 * cached for later shares.
 */
package com.fenbevex.answerpracticemodule.ui.fragment

import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.fenbevex.answerpracticemodule.adapter.PaperListAdapter
import com.fenbevex.answerpracticemodule.databinding.FragmentExamPracticeBinding
import com.fenbevex.answerpracticemodule.ui.ExercisesViewModel
import com.fenbevex.baselibmodule.base.BaseLibFragment
import com.fenbevex.baselibmodule.common.CopyWritingPicsViewModel
import com.fenbevex.baselibmodule.javabeen.BaseResult
import com.fenbevex.baselibmodule.javabeen.common.ComCopyWritings
import com.fenbevex.baselibmodule.javabeen.exercises.paper.PaperListItem
import com.fenbevex.baselibmodule.javabeen.exercises.paper.PaperListResult
import com.fenbevex.baselibmodule.javabeen.pay.PayHolder
import com.fenbevex.baselibmodule.javabeen.pay.PayIsUnionInfo
import com.fenbevex.baselibmodule.javabeen.pay.commodity.MixedOrderHintResult
import com.fenbevex.baselibmodule.pay.PayViewModel
import com.fenbevex.baselibmodule.pay.dialog.ShowMixedOrderPayInfoDialog
import com.fenbevex.baselibmodule.utils.arouter.RouteUtils
import com.fenbevex.baselibmodule.utils.eventbus.EventBusMsg
import com.fenbevex.baselibmodule.utils.toast.ToastUtils
import com.fenbevex.baselibmodule.widget.dialog.SharePracticeDialog
import com.fenbevex.baselibmodule.widget.layoutmanager.RecyclerViewLinearlayoutManager
import com.fenbevex.baseresmodule.R
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMMin
import com.umeng.socialize.media.UMWeb
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 这是考试练习二级列表展示页面
 */
class ExamPracticeFragment : BaseLibFragment() {

    /**
     * Set in onCreateView. initView reads paperRecyclerView from it, so the binding must be
     * inflated before initView runs.
     */
    private var mDataBinding: FragmentExamPracticeBinding? = null

    /**
     * Category key from the host. It is compared with the payFrom of payment messages, copied into
     * PayHolder.payFrom, and used to pick the empty-list layout.
     */
    private var typeKey: String? = ""

    /**
     * Category id sent to getRollListData. While it is empty, refreshPaperList returns without
     * making a request. It is also sent as KEY_ID when a sub-catalogue is opened.
     */
    private var typeId: String? = ""

    /**
     * Forwarded as KEY_TYPE_NAME to the sub-catalogue page.
     */
    private var nameValue: String? = ""

    /**
     * True between onResume and onPause. Only while it is true does a "refreshExercisesList"
     * message reload the list at once; while it is false, that message is dropped.
     */
    private var isItVisible: Boolean = false

    /**
     * Marks that a reload is pending. Some EventBus messages and every item tap set it, and
     * checkRequestData clears it on the next resume and reloads without a progress dialog.
     * Example: a tap opens the answer page, and on return onResume sees true and fetches the list
     * again.
     */
    private var isRefreshNone: Boolean = false

    /**
     * Created in initView. The share and unlock callbacks receive it as a parameter so they update
     * this same adapter.
     */
    private var paperListAdapter: PaperListAdapter? = null

    private var exercisesViewModel: ExercisesViewModel? = null

    private var copyWritingPicsViewModel: CopyWritingPicsViewModel? = null

    /**
     * Holds the first successful getCommonCopyWritings result. Later share dialogs reuse it, so
     * that request runs at most once per fragment instance once it has succeeded.
     */
    private var showComCopyWritings: ComCopyWritings? = null

    private var payViewModel: PayViewModel? = null

    /**
     * The item whose payment flow makePayInfo(PaperListItem) started. openPaySucceedPage matches
     * incoming payment ids against its id and then clears it.
     */
    private var payPaperListItem: PaperListItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Calling create on the factory directly builds a new ViewModel rather than taking one
        // from a ViewModelStore. So each fragment instance owns its own three ViewModels.
        exercisesViewModel = ViewModelProvider.AndroidViewModelFactory(mActivity.application).create(ExercisesViewModel::class.java)
        copyWritingPicsViewModel = ViewModelProvider.AndroidViewModelFactory(mActivity.application).create(CopyWritingPicsViewModel::class.java)
        payViewModel = ViewModelProvider.AndroidViewModelFactory(mActivity.application).create(PayViewModel::class.java)
        // Registration lasts until onDestroy, which outlives the view. That is why onMessageEvent
        // checks isAdded before acting.
        registerEventBus()
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus()
    }

    override fun onResume() {
        super.onResume()
        // Every resume marks the fragment visible and lets checkRequestData decide whether to
        // fetch. On the first resume the adapter list is empty, so the papers load.
        isItVisible = true
        checkRequestData()
    }

    /**
     * Runs on the main thread. Only "refreshExercisesList" depends on visibility, and it reloads
     * with a progress dialog. "refreshExercisesListNone" only defers a reload to the next resume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(msg: EventBusMsg?) {
        if (isAdded) {
            if (isItVisible) {
                if ("refreshExercisesList" == msg?.message) {
                    refreshPaperList(true)
                }
            }
            if ("refreshExercisesListNone" == msg?.message) {
                isRefreshNone = true
            }
            // Payment messages act only when payFrom equals this fragment's typeKey, so only the
            // category that started the payment opens a page. "PAY_CHECKED_SUCCEED" takes the paid
            // id from dataInfo and always flags a reload. "PAY_CHECKED_SUCCEED_FROM" takes it from
            // openId and flags nothing.
            if ("PAY_CHECKED_SUCCEED" == msg?.message) {
                if (TextUtils.equals(typeKey, msg?.payFrom)) {
                    openPaySucceedPage(msg?.dataInfo)
                }
                isRefreshNone = true
            } else if ("PAY_CHECKED_SUCCEED_FROM" == msg?.message) {
                if (TextUtils.equals(typeKey, msg?.payFrom)) {
                    openPaySucceedPage(msg?.openId)
                }
            }
        }
    }

    /**
     * Opens a page only when dataInfo equals the remembered item's id. It opens the sub-catalogue
     * when is_next_level is "1" and the answer page otherwise; unlike a tap, it never goes to the
     * report page.
     */
    private fun openPaySucceedPage(dataInfo: String?) {
        if (!TextUtils.isEmpty(dataInfo)) {
            //知道是哪个套题支付完成之后，需要跳转到下一级列表或者跳转到答题页面
            if (TextUtils.equals(dataInfo, payPaperListItem?.id)) {
                if (!TextUtils.isEmpty(payPaperListItem?.id)) {
                    if ("1" == payPaperListItem?.is_next_level) {
                        val bundle = Bundle()
                        bundle.putString("KEY_ID", typeId)
                        bundle.putString("KEY_PID", payPaperListItem?.id)
                        bundle.putString("KEY_TITLE", payPaperListItem?.roll_name)
                        bundle.putString("KEY_TYPE_NAME", nameValue)
                        bundle.putString("KEY_KEY", typeKey)
                        RouteUtils.navigation("/needLoginExamPractice/catalogueListPage", mContext, bundle, false)
                    } else {
                        val bundle = Bundle()
                        bundle.putString("KEY_ID", payPaperListItem?.id)
                        bundle.putString("KEY_TITLE", payPaperListItem?.roll_name)
                        RouteUtils.navigation("/needLoginExamPractice/ExamAnswerPage", mContext, bundle, false)
                    }
                }
            }
        }
        // Cleared whether or not a page opened, so a repeated or unrelated message after this
        // finds nothing to match.
        payPaperListItem = null
    }

    /**
     * Fetches when the adapter's list is empty. Otherwise it fetches only if a reload is pending,
     * and clears that flag first. Example: with 5 papers shown and isRefreshNone false, no request
     * is made. After a tap has set the flag, one silent request follows.
     */
    private fun checkRequestData() {
        val data = paperListAdapter?.data
        if (data != null && data.isEmpty()) {
            refreshPaperList(false)
        } else {
            if (isRefreshNone) {
                isRefreshNone = false
                refreshPaperList(false)
            }
        }
    }

    /**
     * These setters only store values. They are read later, at the next reload or navigation, so
     * set them before the fragment resumes.
     */
    fun setTypeKeyValue(typeKeyValue: String?) {
        typeKey = typeKeyValue
    }

    fun getTypeKeyValue(): String? {
        return typeKey
    }

    fun setTypeIdValue(typeIdValue: String?) {
        typeId = typeIdValue
    }

    fun setNameValue(name: String?) {
        nameValue = name
    }

    /**
     * Loads the papers for typeId. The progress dialog appears only for message-driven reloads;
     * resume-driven loads run silently. The observer is tied to viewLifecycleOwner, so it goes
     * away with the view.
     */
    private fun refreshPaperList(showProgressDialog: Boolean) {
        if (TextUtils.isEmpty(typeId)) {
            return
        }
        if (showProgressDialog) {
            showProgressDialog()
        }
        exercisesViewModel?.getRollListData(typeId, "", "")?.observe(viewLifecycleOwner, { result: PaperListResult? ->
            if (isAdded) {
                if (showProgressDialog) {
                    dismissProgressDialog()
                }
                // Any code other than "000000" counts as failure. It shows a fixed toast when
                // errorCodeLocal is "-000002" and the server msg otherwise. It then clears the
                // list and shows the error layout.
                if ("000000" == result?.code) {
                    setShowData(result?.info)
                } else {
                    if ("-000002" == result?.errorCodeLocal) {
                        ToastUtils.show(mActivity, "服务器开小差了,请稍后再试！")
                    } else {
                        ToastUtils.show(mActivity, result?.msg)
                    }
                    paperListAdapter?.setNewInstance(ArrayList())
                    paperListAdapter?.setEmptyView(R.layout.view_error)
                }
            }
        })
    }

    /**
     * A non-empty list replaces the adapter content. Null or empty clears it and picks an empty
     * layout by typeKey: "yearstrials" gives view_empty_lnzt, "simulation" gives view_empty_mkds,
     * and any other key gives view_empty.
     */
    private fun setShowData(info: List<PaperListItem?>?) {
        if (info != null && info.isNotEmpty()) {
            paperListAdapter?.setList(info)
        } else {
            paperListAdapter?.setNewInstance(ArrayList())
            if ("yearstrials" == typeKey) {
                paperListAdapter?.setEmptyView(R.layout.view_empty_lnzt)
            } else if ("simulation" == typeKey) {
                paperListAdapter?.setEmptyView(R.layout.view_empty_mkds)
            } else {
                paperListAdapter?.setEmptyView(R.layout.view_empty)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        isItVisible = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        mDataBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), com.fenbevex.answerpracticemodule.R.layout.fragment_exam_practice, container, false)
        initView()
        return mDataBinding?.root
    }

    private fun initView() {
        paperListAdapter = PaperListAdapter(mContext)
        // Every tap sets the pending-reload flag before routing. So the list refreshes on the next
        // resume, whichever page the tap opened.
        paperListAdapter?.setOnItemClickCallBack { paperListItem: PaperListItem?, position: Int ->
            isRefreshNone = true
            checkOnItemClick(paperListItem, position)
        }
        mDataBinding?.paperRecyclerView?.adapter = paperListAdapter
        val manager = RecyclerViewLinearlayoutManager(mContext)
        manager.orientation = RecyclerView.VERTICAL
        mDataBinding?.paperRecyclerView?.layoutManager = manager
    }

    /**
     * Routes by flags. With unlock "1" and a non-empty id: is_next_level "1" opens the
     * sub-catalogue, self_done_status "3" opens the report page, and anything else opens the
     * answer page. With unlock "2": unlock_type "1" shares to unlock and "3" pays. Other values do
     * nothing. Example: unlock "2", unlock_type "3" leads to makePayInfo.
     */
    private fun checkOnItemClick(paperListItem: PaperListItem?, position: Int) {
        if (paperListItem != null) {
            if ("1" == paperListItem.unlock) {
                if (!TextUtils.isEmpty(paperListItem.id)) {
                    if ("1" == paperListItem.is_next_level) {
                        val bundle = Bundle()
                        bundle.putString("KEY_ID", typeId)
                        bundle.putString("KEY_PID", paperListItem.id)
                        bundle.putString("KEY_TITLE", paperListItem.roll_name)
                        bundle.putString("KEY_TYPE_NAME", nameValue)
                        bundle.putString("KEY_KEY", typeKey)
                        RouteUtils.navigation("/needLoginExamPractice/catalogueListPage", mContext, bundle, false)
                    } else {
                        if ("3" == paperListItem.self_done_status) {
                            val bundle = Bundle()
                            bundle.putString("KEY_ID", paperListItem.id)
                            bundle.putString("KEY_TITLE", paperListItem.roll_name)
                            RouteUtils.navigation("/needLoginExamPractice/ExamAnswerReportPage", mContext, bundle, false)
                        } else {
                            val bundle = Bundle()
                            bundle.putString("KEY_ID", paperListItem.id)
                            bundle.putString("KEY_TITLE", paperListItem.roll_name)
                            RouteUtils.navigation("/needLoginExamPractice/ExamAnswerPage", mContext, bundle, false)
                        }
                    }
                }
            } else if ("2" == paperListItem.unlock) {
                if ("1" == paperListItem.unlock_type) {
                    showSharePracticeDialog(paperListItem, position)
                } else if ("3" == paperListItem.unlock_type) {
                    makePayInfo(paperListItem)
                }
            }
        }
    }

    /**
     * Stores the item before the asynchronous check so a later payment message can be matched to
     * it. An item with an empty id is ignored, and the previously stored item stays.
     */
    private fun makePayInfo(paperListItem: PaperListItem?) {
        if (!TextUtils.isEmpty(paperListItem?.id)) {
            payPaperListItem = paperListItem
            checkIsMixedOrder(paperListItem?.id, paperListItem?.price)
        }
    }

    /**
     * Asks whether this paper, queried as type "roll", is sold within a union bundle. The progress
     * dialog is dismissed before the result is examined, on success and on failure alike.
     */
    private fun checkIsMixedOrder(checkedId: String?, outPrice: String?) {
        if (!TextUtils.isEmpty(checkedId)) {
            showProgressDialog()
            payViewModel?.getPayIsUnionInfo("roll", checkedId)?.observe(viewLifecycleOwner, { info: PayIsUnionInfo? ->

                dismissProgressDialog()

                if ("000000" == info?.code) {
                    judgeMixedOrderInfo(checkedId, outPrice, info)
                } else {
                    if ("-000002" == info?.errorCodeLocal) {
                        ToastUtils.show(mActivity, "服务器开小差了,请稍后再试！")
                    } else {
                        ToastUtils.show(mActivity, info?.msg)
                    }
                }
            })
        }
    }

    /**
     * When is_union is "1" and union_id is non-empty: show_alert "1" fetches the alert dialog;
     * otherwise show_detail "1" opens the union detail page, passing KEY_ID_OPEN as the paper id;
     * otherwise it pays as a union at info.price. When is_union is "1" but union_id is empty,
     * nothing happens. Any other is_union pays for the paper alone at the list item's price.
     */
    private fun judgeMixedOrderInfo(checkedId: String?, outPrice: String?, result: PayIsUnionInfo?) {
        val isUnion = result?.info?.is_union
        if ("1" == isUnion) {
            if (!TextUtils.isEmpty(result?.info?.union_id)) {
                if ("1" == result?.info?.show_alert) {
                    //弹窗
                    getMixedOrderAlertInfo("union", "roll", checkedId, result?.info?.union_id, result?.info?.show_detail)
                } else {
                    if ("1" == result?.info?.show_detail) {
                        //跳转到详情
                        if (!TextUtils.isEmpty(result?.info?.union_id)) {
                            val bundle = Bundle()
                            bundle.putString("KEY_ID", result?.info?.union_id)
                            bundle.putString("KEY_ID_OPEN", checkedId)
                            RouteUtils.navigation("/needLogin/payMixedCommodityDetails", mContext, bundle, false)
                        }
                    } else {
                        //调以union为参数的支付接口
                        makePayInfo("union", checkedId, result?.info?.union_id, true, null, result?.info?.price)
                    }
                }
            }
        } else {
            //调以roll为参数的支付接口
            makePayInfo("roll", checkedId, "", false, null, outPrice)
        }
    }

    /**
     * Builds the payment request and opens the pay page. goods_id is the union id when isMixed is
     * true and the paper id otherwise, and it is omitted when empty. payId is always the paper id.
     * A non-empty outPrice wins. Otherwise the price comes from mixedOrderHintResult: union_info
     * when mixed, single_info when not. Example: the dialog passes "" and a result, so single
     * purchase reads single_info.price. An empty payType does nothing.
     */
    private fun makePayInfo(payType: String?, outItemId: String?, unionId: String?, isMixed: Boolean, mixedOrderHintResult: MixedOrderHintResult?, outPrice: String?) {
        if (!TextUtils.isEmpty(payType)) {
            val map = HashMap<String?, Any?>()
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
            // goods_num is fixed at "1". Each payment covers one paper or one union.
            map["goods_num"] = "1"

            val holder = PayHolder()
            holder.payId = outItemId
            if (!TextUtils.isEmpty(typeKey)) {
                holder.payFrom = typeKey
            }
            //如果外部价格不为空，取外部的价格
            if (!TextUtils.isEmpty(outPrice)) {
                holder.price = outPrice
            } else {
                //如果为混合支付，拿混合的价格，否则拿普通的价格
                val price = if (isMixed) {
                    mixedOrderHintResult?.info?.union_info?.price
                } else {
                    mixedOrderHintResult?.info?.single_info?.price
                }
                holder.price = price
            }
            holder.parameters = map

            val bundle = Bundle()
            bundle.putSerializable("payParametersInfo", holder)

            RouteUtils.navigation("/needLogin/payView", mContext, bundle, false)
        }
    }

    /**
     * Fetches the union offer and shows a dialog with two buttons. Both buttons pass outPrice ""
     * so the price comes from this result. The union button opens the detail page when showDetail
     * is "1" and otherwise pays as a union. The single button pays with queryType, which is "roll"
     * when judgeMixedOrderInfo calls this.
     */
    private fun getMixedOrderAlertInfo(payType: String?, queryType: String?, outItemId: String?, unionId: String?, showDetail: String?) {
        if (!TextUtils.isEmpty(unionId)) {
            showProgressDialog()
            payViewModel?.getMixedOrderAlertInfo(queryType, outItemId, unionId)?.observe(viewLifecycleOwner, { result: MixedOrderHintResult? ->

                dismissProgressDialog()

                if ("000000" == result?.code) {
                    val dialog = ShowMixedOrderPayInfoDialog(mContext)
                    dialog.setMixedOrderInfo(result?.info)
                    //联合购买
                    dialog.setUnionBuyClickListener {
                        dialog.dismiss()
                        if ("1" == showDetail) {
                            if (!TextUtils.isEmpty(unionId)) {
                                val bundle = Bundle()
                                bundle.putString("KEY_ID", unionId)
                                bundle.putString("KEY_ID_OPEN", outItemId)
                                RouteUtils.navigation("/needLogin/payMixedCommodityDetails", mContext, bundle, false)
                            }
                        } else {
                            makePayInfo(payType, outItemId, unionId, true, result, "")
                        }
                    }
                    //单独购买
                    dialog.setSingleBuyClickListener {
                        dialog.dismiss()
                        makePayInfo(queryType, outItemId, unionId, false, result, "")
                    }
                    dialog.show()
                } else {
                    if ("-000002" == result?.errorCodeLocal) {
                        ToastUtils.show(mActivity, "服务器开小差了,请稍后再试！")
                    } else {
                        ToastUtils.show(mActivity, result?.msg)
                    }
                }
            })
        }
    }

    /**
     * Requests share copy under key "unlock". On success it caches the copy and opens the share
     * dialog; on failure it toasts the same way as the list load.
     */
    private fun getShareInfo(paperListItem: PaperListItem?, position: Int) {
        showProgressDialog()
        copyWritingPicsViewModel?.getCommonCopyWritings("", "unlock")?.observe(viewLifecycleOwner, { result: ComCopyWritings? ->

            if (isAdded) {
                dismissProgressDialog()

                if ("000000" == result?.code) {
                    showComCopyWritings = result
                    showSharePracticeAction(result, paperListItem, position)
                } else {
                    if ("-000002" == result?.errorCodeLocal) {
                        ToastUtils.show(mActivity, "服务器开小差了,请稍后再试！")
                    } else {
                        ToastUtils.show(mActivity, result?.msg)
                    }
                }
            }
        })
    }

    /**
     * Uses the cached copy when present, so only the first share per fragment needs a request.
     */
    private fun showSharePracticeDialog(paperListItem: PaperListItem?, position: Int) {
        val comCopyWritings = showComCopyWritings
        if (comCopyWritings != null) {
            showSharePracticeAction(comCopyWritings, paperListItem, position)
        } else {
            getShareInfo(paperListItem, position)
        }
    }

    /**
     * Offers two WeChat targets, moments and a friend; the QQ option is hidden. The tapped item,
     * its position and the adapter are passed through so a completed share can unlock that row.
     */
    private fun showSharePracticeAction(result: ComCopyWritings?, paperListItem: PaperListItem?, position: Int) {
        val dialog = SharePracticeDialog(mContext)
        dialog.setShareFriendsCircleClickListener {
            dialog.dismiss()
            shareFriendsCircle(result, paperListItem, position, paperListAdapter)
        }
        dialog.setShareWechatClickListener {
            dialog.dismiss()
            shareWechat(result, paperListItem, position, paperListAdapter)
        }
        dialog.setQQLayoutVisibility(false)
        dialog.show()
    }

    /**
     * 分享到微信朋友圈
     */
    private fun shareFriendsCircle(result: ComCopyWritings?, paperListItem: PaperListItem?, position: Int, paperListAdapter: PaperListAdapter?) {
        // Shares a web link. Url, h5_image, title and words from the copy each fall back to a
        // default when empty or when the copy is null. Any exception is swallowed, so a failed
        // share leaves the item locked.
        try {
            val web: UMWeb
            val url = result?.info?.url
            web = if (!TextUtils.isEmpty(url)) {
                UMWeb(url)
            } else {
                UMWeb("http://share.example")
            }

            val image: UMImage
            val h5Image = result?.info?.h5_image
            image = if (!TextUtils.isEmpty(h5Image)) {
                UMImage(mContext, h5Image)
            } else {
                UMImage(mContext, R.mipmap.ic_share_default)
            }
            // The thumbnail is compressed as PNG, whether it comes from the network image or the
            // bundled default.
            image.compressFormat = Bitmap.CompressFormat.PNG
            web.setThumb(image)

            val title = result?.info?.title
            if (!TextUtils.isEmpty(title)) {
                web.title = title
            } else {
                web.title = "我正在小护帮手做题练习"
            }

            val words = result?.info?.words
            if (!TextUtils.isEmpty(words)) {
                web.description = words
            } else {
                web.description = "我正在小护帮手做题练习"
            }

            ShareAction(mActivity)
                    .withMedia(web)
                    .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                    .setCallback(object : UMShareListener {
                        override fun onStart(shareMedia: SHARE_MEDIA) {}

                        // Only a reported result unlocks the paper and counts the share. Error and
                        // cancel callbacks do nothing, so the paper stays locked.
                        override fun onResult(shareMedia: SHARE_MEDIA) {
                            unlockExercises(paperListItem, position, paperListAdapter)
                            countShare(paperListItem?.id)
                        }

                        override fun onError(shareMedia: SHARE_MEDIA, throwable: Throwable) {}

                        override fun onCancel(shareMedia: SHARE_MEDIA) {}
                    }).share()
        } catch (e: Exception) {
        }
    }

    /**
     * 计算分享的总数
     */
    private fun countShare(rollId: String?) {
        // The share count result is observed but ignored, so nothing is shown to the user either
        // way.
        if (TextUtils.isEmpty(rollId)) {
            return
        }
        exercisesViewModel?.countShare(rollId)?.observe(viewLifecycleOwner, { result: BaseResult? -> })
    }

    /**
     * 分享到微信好友
     */
    private fun shareWechat(result: ComCopyWritings?, paperListItem: PaperListItem?, position: Int, paperListAdapter: PaperListAdapter?) {
        // Shares as a mini-program card. Its thumbnail comes from info.image, not h5_image. The
        // path falls back to "pages/index/index" when page is empty. The unlock and count
        // behaviour matches the moments share.
        try {
            val umMin = UMMin("http://share.example")
            val image: UMImage
            val imageInfo = result?.info?.image
            image = if (!TextUtils.isEmpty(imageInfo)) {
                UMImage(mContext, imageInfo)
            } else {
                UMImage(mContext, R.mipmap.ic_share_default)
            }
            image.compressFormat = Bitmap.CompressFormat.PNG
            umMin.setThumb(image)

            val title = result?.info?.title
            if (!TextUtils.isEmpty(title)) {
                umMin.setTitle(title)
            } else {
                umMin.setTitle("我正在小护帮手做题练习")
            }

            val wordInfo = result?.info?.words
            if (!TextUtils.isEmpty(wordInfo)) {
                umMin.description = wordInfo
            } else {
                umMin.description = "我正在小护帮手做题练习"
            }

            val page = result?.info?.page
            if (!TextUtils.isEmpty(page)) {
                umMin.setPath(page)
            } else {
                umMin.setPath("pages/index/index")
            }

            umMin.setUserName("YOUR_MINI_PROGRAM_ID")

            ShareAction(mActivity)
                    .withMedia(umMin)
                    .setPlatform(SHARE_MEDIA.WEIXIN)
                    .setCallback(object : UMShareListener {
                        override fun onStart(shareMedia: SHARE_MEDIA) {}

                        override fun onResult(shareMedia: SHARE_MEDIA) {
                            unlockExercises(paperListItem, position, paperListAdapter)
                            countShare(paperListItem?.id)
                        }

                        override fun onError(shareMedia: SHARE_MEDIA, throwable: Throwable) {}

                        override fun onCancel(shareMedia: SHARE_MEDIA) {}
                    }).share()
        } catch (e: Exception) {
        }
    }

    /**
     * 解锁试卷
     */
    private fun unlockExercises(paperListItem: PaperListItem?, position: Int, paperListAdapter: PaperListAdapter?) {
        // Unlocks on the server. On "000000" it sets unlock to "1" on the item in memory and
        // redraws its row. The next tap then takes the unlocked branch without a list reload.
        if (TextUtils.isEmpty(paperListItem?.id)) {
            return
        }
        showProgressDialog()
        exercisesViewModel?.unlockExercises(paperListItem?.id)?.observe(viewLifecycleOwner, { result: BaseResult? ->

            if (isAdded) {

                dismissProgressDialog()

                if ("000000" == result?.code) {
                    ToastUtils.show(mActivity, result?.msg)
                    paperListItem?.unlock = "1"
                    // position is the index captured when the item was tapped. The row at that
                    // index is the one redrawn.
                    notifyAdapterItemChanged(position, paperListAdapter)
                } else {
                    if ("-000002" == result?.errorCodeLocal) {
                        ToastUtils.show(mActivity, "服务器开小差了,请稍后再试！")
                    } else {
                        ToastUtils.show(mActivity, result?.msg)
                    }
                }
            }
        })
    }

    /**
     * Redraws only the one row rather than rebinding the whole list. A null adapter is skipped.
     */
    private fun notifyAdapterItemChanged(position: Int, paperListAdapter: PaperListAdapter?) {
        if (paperListAdapter != null) {
            try {
                paperListAdapter.notifyItemChanged(position)
            } catch (e: Exception) {
            }
        }
    }

}
