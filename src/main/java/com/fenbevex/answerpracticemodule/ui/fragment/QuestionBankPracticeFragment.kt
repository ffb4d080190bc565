/*
 * Shows the practice papers for one type id in a two-level RecyclerView and routes taps to the
 * answer page, the catalogue page, a share-to-unlock flow or a pay flow. The host calls the
 * setters for type key, type id and name. onResume then loads the top level when the adapter is
 * empty or when a refresh was flagged. Tapping an expandable parent fetches its children, expands
 * it and records it in lastPaperListItem/lastPosition, so a later refresh can reopen it. Locked
 * items unlock either after a successful WeChat share, which triggers a server unlock and a
 * redraw, or through the pay route, after which an event bus message opens the item remembered in
 * payPaperListItem.
 */
package com.fenbevex.answerpracticemodule.ui.fragment

import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.fenbevex.answerpracticemodule.R
import com.fenbevex.answerpracticemodule.adapter.PaperListAdapterInner
import com.fenbevex.answerpracticemodule.adapter.PaperListsSecondLevelAdapter
import com.fenbevex.answerpracticemodule.databinding.FragmentQuestionBankPracticeBinding
import com.fenbevex.answerpracticemodule.ui.ExercisesViewModel
import com.fenbevex.baselibmodule.base.BaseLibFragment
import com.fenbevex.baselibmodule.common.CopyWritingPicsViewModel
import com.fenbevex.baselibmodule.javabeen.common.ComCopyWritings
import com.fenbevex.baselibmodule.javabeen.exercises.paper.PaperListItem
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
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMMin
import com.umeng.socialize.media.UMWeb

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class QuestionBankPracticeFragment : BaseLibFragment() {

    /**
     * Created in onCreateView and null before that, so every use goes through a safe call.
     */
    private var mDataBinding: FragmentQuestionBankPracticeBinding? = null
    /**
     * The three ViewModels are built with AndroidViewModelFactory.create directly, so each
     * onCreate makes new instances instead of fetching them from a ViewModelStore.
     */
    private var exercisesViewModel: ExercisesViewModel? = null
    private var payViewModel: PayViewModel? = null
    private var copyWritingPicsViewModel: CopyWritingPicsViewModel? = null
    private var paperListsSecondLevelAdapter: PaperListsSecondLevelAdapter? = null
    /**
     * The expanded top-level parent to reopen after a refresh; null together with lastPosition -1
     * means nothing is saved. getSecondList and the inner click callback set it, and a collapse
     * tap or an explicit refresh clears it.
     */
    private var lastPaperListItem: PaperListItem? = null
    /**
     * Adapter position of lastPaperListItem at the time it was saved; setShowData treats -1 as no
     * saved expansion.
     */
    private var lastPosition: Int = -1
    /**
     * A refresh deferred to the next onResume; event messages and inner clicks set it, and
     * checkRequestData reads and clears it.
     */
    private var isRefreshNone: Boolean = false
    private var typeKey: String = ""
    /**
     * refreshPaperList and getSecondList return at once while this is empty, so the setters must
     * run before the first onResume for anything to load.
     */
    private var typeId: String = ""
    private var nameValue: String = ""
    /**
     * The item currently being paid for; openPaySucceedPage compares a pay-success id against it
     * and clears it after every check.
     */
    private var payPaperListItem: PaperListItem? = null
    /**
     * Share copy cached after the first successful fetch and reused by the share dialogs of both
     * list levels.
     */
    private var showComCopyWritings: ComCopyWritings? = null
    /**
     * True only between onResume and onPause; while it is false, a refreshExercisesList event is
     * ignored.
     */
    private var isItVisible: Boolean = false

    /**
     * The ViewModels and the event bus registration are set up here rather than in onCreateView,
     * and onDestroy unregisters, so flags can still change while the view is being rebuilt.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        exercisesViewModel = ViewModelProvider.AndroidViewModelFactory(mActivity.application).create(
            ExercisesViewModel::class.java
        )
        copyWritingPicsViewModel = ViewModelProvider.AndroidViewModelFactory(mActivity.application).create(
            CopyWritingPicsViewModel::class.java
        )
        payViewModel = ViewModelProvider.AndroidViewModelFactory(mActivity.application).create(
            PayViewModel::class.java
        )
        registerEventBus()
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus()
    }

    /**
     * Runs on the main thread and does nothing once the fragment is detached. refreshExercisesList
     * reloads at once with a dialog, but only while visible. refreshExercisesListNone only flags a
     * reload for the next resume. PAY_CHECKED_SUCCEED opens the page for dataInfo and flags a
     * reload. PAY_CHECKED_SUCCEED_FROM opens the page for openId without flagging.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(msg: EventBusMsg?) {
        if (isAdded) {
            if (isItVisible && "refreshExercisesList" == msg?.message) { // 刷新题库列表
                // The saved expansion is dropped so that setShowData installs the fresh list
                // directly instead of reopening a parent.
                lastPaperListItem = null
                lastPosition = -1
                refreshPaperList(true)
            }
            if ("refreshExercisesListNone" == msg?.message) { // 刷新题库列表
                isRefreshNone = true
            }
            if ("PAY_CHECKED_SUCCEED" == msg?.message) { // 支付成功后刷新题库列表并打开 作答页
                // Only payments tagged KEY_PAY_FROM_TIKU, the same tag makePayInfo puts in
                // PayHolder, lead to opening a page.
                if ("KEY_PAY_FROM_TIKU" == msg.payFrom) {
                    openPaySucceedPage(msg.dataInfo)
                }

                // Set whatever the payFrom tag is, so the list reloads on the next onResume after
                // any such payment.
                isRefreshNone = true
            } else if ("PAY_CHECKED_SUCCEED_FROM" == msg?.message) {
                if ("KEY_PAY_FROM_TIKU" == msg.payFrom) {
                    openPaySucceedPage(msg.openId)
                }
            }
        }
    }

    /**
     * Navigates only when dataInfo is non-empty and equal to the remembered item's id: with "42"
     * remembered, "42" opens it and "43" opens nothing. The remembered item is cleared in every
     * case, so a repeated success message for the same id opens nothing.
     */
    private fun openPaySucceedPage(dataInfo: String?) {
        if (!TextUtils.isEmpty(dataInfo) && TextUtils.equals(dataInfo, payPaperListItem?.id) && !TextUtils.isEmpty(payPaperListItem?.id)) {
            // An item with is_next_level "1" goes to the catalogue page, carrying the type context
            // and itself as parent. Any other item goes straight to the answer page with only its
            // id and title.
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
                RouteUtils.navigation("/needLoginExamPractice/AnswerPage", mContext, bundle, false)
            }
        }

        payPaperListItem = null
    }

    /**
     * Builds the binding and a new adapter each time the view is created; no data loads here,
     * because checkRequestData in onResume does that.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        mDataBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.fragment_question_bank_practice, container, false)

        // Must run before onResume reaches checkRequestData, which reads the adapter this creates.
        initView()

        return mDataBinding?.root
    }

    override fun onResume() {
        super.onResume()

        isItVisible = true

        checkRequestData()
    }

    /**
     * Picks one of two reloads, both without a dialog. An existing but empty adapter means a first
     * show, or a list left empty by an error or an empty result; the saved expansion is cleared
     * and everything reloads. Otherwise a flagged refresh reloads but keeps lastPaperListItem, so
     * setShowData can reopen that parent. A null adapter yields null data, so only the flag branch
     * can run.
     */
    private fun checkRequestData() {
        val dataList = paperListsSecondLevelAdapter?.data
        if (dataList != null && dataList.isEmpty()) {
            lastPaperListItem = null
            lastPosition = -1
            refreshPaperList(false)
        } else if (isRefreshNone) {
            isRefreshNone = false
            refreshPaperList(false)
        }
    }

    fun setTypeKeyValue(typeKeyValue: String) {
        typeKey = typeKeyValue
    }

    fun getTypeKeyValue(): String {
        return typeKey
    }

    fun setTypeIdValue(typeIdValue: String) {
        typeId = typeIdValue
    }

    fun setNameValue(name: String) {
        nameValue = name
    }

    /**
     * Fetches the top level with an empty pid; the dialog is shown only for the event-driven
     * reload. When code is "000000", the items go to setShowData. Any other code shows a toast,
     * the fixed text for errorCodeLocal "-000002" or the server msg otherwise, then empties the
     * adapter and shows the error view. Each call observes the LiveData that this call returned.
     */
    private fun refreshPaperList(showDialog: Boolean) {
        if (TextUtils.isEmpty(typeId)) {
            return
        }

        if (showDialog) {
            showProgressDialog()
        }
        val rollListData = exercisesViewModel?.getRollListData(typeId, "", "")
        rollListData?.observe(viewLifecycleOwner, Observer { result ->
            if (isAdded) {
                if (showDialog) {
                    dismissProgressDialog()
                }
                if ("000000" == result?.code) {
                    setShowData(result.info)
                } else {
                    if ("-000002" == result?.errorCodeLocal) {
                        ToastUtils.show(mActivity, "服务器开小差了,请稍后再试！")
                    } else {
                        ToastUtils.show(mActivity, result?.msg)
                    }

                    // Emptying the adapter here makes the next onResume reload, through the
                    // empty-list branch of checkRequestData.
                    paperListsSecondLevelAdapter?.setNewInstance(ArrayList())
                    paperListsSecondLevelAdapter?.setEmptyView(com.fenbevex.baseresmodule.R.layout.view_error)
                }
            }
        })
    }

    /**
     * A null or empty list shows the empty view. A non-empty list with a saved expansion, for
     * example lastPosition 3 and a non-empty saved id, goes to checkSecondList, which installs the
     * list itself after its delay. Without a saved expansion, the list is installed at once.
     */
    private fun setShowData(info: MutableList<PaperListItem>?) {
        if (info == null || info.isEmpty()) {
            paperListsSecondLevelAdapter?.setNewInstance(ArrayList())
            paperListsSecondLevelAdapter?.setEmptyView(com.fenbevex.baseresmodule.R.layout.view_empty_tklx)
        } else {
            if (lastPosition != -1 && !TextUtils.isEmpty(lastPaperListItem?.id)) {
                checkSecondList(info)
            } else {
                paperListsSecondLevelAdapter?.setList(info)
            }
        }
    }

    /**
     * Reopens the previously expanded parent in the fresh list by matching its id, not its
     * position. The work runs 200 ms later on the RecyclerView, and every condition is checked
     * again inside the delayed block because the fragment or the saved state may have changed
     * meanwhile. If no id matches, the fresh list is shown as is.
     */
    private fun checkSecondList(info: MutableList<PaperListItem>?) {
        try {
            mDataBinding?.paperRecyclerView?.postDelayed({
                if (isAdded && lastPosition != -1 && !TextUtils.isEmpty(lastPaperListItem?.id) && info != null && info.isNotEmpty()) {
                    for (firstItem in info) {
                        if (TextUtils.equals(firstItem?.id, lastPaperListItem?.id)) {
                            // isExpand is set before the child fetch, so this item stays marked
                            // expanded in the installed list even if the fetch fails or returns
                            // nothing.
                            firstItem?.isExpand = true
                            // No dialog on this restore path, and the old lastPosition is passed
                            // on, so the list scrolls back to the same index.
                            getSecondList(info, firstItem, firstItem?.id, lastPosition, false)
                            return@postDelayed
                        }
                    }
                    paperListsSecondLevelAdapter?.setList(info)
                }
            }, 200)
        } catch (ignored: Exception) {
        }
    }

    override fun onPause() {
        super.onPause()

        // Stops refreshExercisesList events from reloading while the fragment is not in front.
        isItVisible = false
    }

    /**
     * Wires the top-level tap handler and the list. For unlock "1" with a non-empty id, an
     * is_next_level "1" item toggles its expansion and any other item opens the answer page.
     * unlock "2" opens the share-to-unlock dialog, and any other unlock value does nothing.
     */
    private fun initView() {

        paperListsSecondLevelAdapter = PaperListsSecondLevelAdapter(mContext)
        paperListsSecondLevelAdapter?.setOnItemClickCallBack { item, itemPosition ->
            if (item != null) {
                if ("1" == item.unlock) {
                    if (!TextUtils.isEmpty(item.id)) {
                        if ("1" == item.is_next_level) {
                            if (item.isExpand) {
                                // Collapsing also forgets the saved expansion, so a later refresh
                                // does not reopen this parent.
                                lastPaperListItem = null
                                lastPosition = -1

                                item.isExpand = false
                                item.secondList = ArrayList()
                                // Only this row changed, so a single-item redraw is enough here;
                                // expanding goes through notifyDataSetChanged instead.
                                notifyAdapterItemChanged(itemPosition)
                            } else {
                                // A null first list selects the tap path of getSecondList, which
                                // collapses every other parent and shows a dialog.
                                getSecondList(null, item, item.id, itemPosition, true)
                            }

                        } else {
                            val bundle = Bundle()
                            bundle.putString("KEY_TITLE", item.roll_name)
                            bundle.putString("KEY_ID", item.id)
                            RouteUtils.navigation("/needLoginExamPractice/AnswerPage", mContext, bundle, false)
                        }
                    }
                } else if ("2" == item.unlock) {
                    showSharePracticeDialogOut(item, itemPosition)
                }
            }
        }

        mDataBinding?.paperRecyclerView?.adapter = paperListsSecondLevelAdapter
        val linearlayoutManager = RecyclerViewLinearlayoutManager(mContext)
        linearlayoutManager.orientation = RecyclerView.VERTICAL
        mDataBinding?.paperRecyclerView?.layoutManager = linearlayoutManager

        // Receives the tapped child, its index in the inner adapter, that inner adapter, and the
        // parent with its top-level position. The parent is saved and a refresh flagged before
        // dispatching, so returning from any opened page reloads the list with this parent
        // reopened. This happens even for the share and pay branches.
        paperListsSecondLevelAdapter?.setOnItemClickCallBackInner { paperListItem, position, outPaperListAdapterInner, paperListItemOut, positionOut ->
            if (paperListItem != null) {
                lastPaperListItem = paperListItemOut
                lastPosition = positionOut
                isRefreshNone = true
                checkInnerItemClick(paperListItem, position, outPaperListAdapterInner, paperListItemOut, positionOut)
            }
        }

    }

    /**
     * Uses the same unlock rules as the top level, but a child with is_next_level "1" opens the
     * catalogue page instead of expanding in place. For a locked child, unlock_type "1" starts
     * sharing and "3" starts paying; other unlock_type values do nothing.
     */
    private fun checkInnerItemClick(paperListItem: PaperListItem?, position: Int, outPaperListAdapterInner: PaperListAdapterInner?, paperListItemOut: PaperListItem?, positionOut: Int) {
        if ("1" == paperListItem?.unlock) {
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
                    val bundle = Bundle()
                    bundle.putString("KEY_TITLE", paperListItem.roll_name)
                    bundle.putString("KEY_ID", paperListItem.id)
                    RouteUtils.navigation("/needLoginExamPractice/AnswerPage", mContext, bundle, false)
                }
            }
        } else if ("2" == paperListItem?.unlock) {
            if ("1" == paperListItem.unlock_type) {
                showSharePracticeDialogInner(paperListItem, position, outPaperListAdapterInner)
            } else if ("3" == paperListItem.unlock_type) {
                makePayInfo(paperListItem)
            }
        }
    }

    /**
     * Remembers the item before the pay check starts, so the later pay-success event can be
     * matched to it in openPaySucceedPage; an item with an empty id starts nothing.
     */
    private fun makePayInfo(paperListItem: PaperListItem?) {
        if (!TextUtils.isEmpty(paperListItem?.id)) {
            payPaperListItem = paperListItem

            checkIsMixedOrder(paperListItem?.id, paperListItem?.price)
        }
    }

    /**
     * Asks the pay ViewModel, with query type "roll", whether the item takes part in a union
     * purchase, and passes a "000000" result on to judgeMixedOrderInfo. Other codes end the flow
     * with a toast.
     */
    private fun checkIsMixedOrder(checkedId: String?, outPrice: String?) {
        if (!TextUtils.isEmpty(checkedId)) {
            showProgressDialog()
            val payIsUnionInfo = payViewModel?.getPayIsUnionInfo("roll", checkedId)
            payIsUnionInfo?.observe(viewLifecycleOwner, Observer { result ->
                dismissProgressDialog()
                if ("000000" == result?.code) {
                    judgeMixedOrderInfo(checkedId, outPrice, result)
                } else if ("-000002" == result?.errorCodeLocal) {
                    ToastUtils.show(mActivity, "服务器开小差了,请稍后再试！")
                } else {
                    ToastUtils.show(mActivity, result?.msg)
                }
            })
        }
    }

    /**
     * Decides the pay route. When is_union is not "1", the item is paid alone at its own price.
     * When is_union is "1" with a non-empty union_id, show_alert "1" fetches the alert dialog,
     * show_detail "1" opens the union details page, and anything else pays the union directly.
     * is_union "1" with an empty union_id does nothing.
     */
    private fun judgeMixedOrderInfo(checkedId: String?, outPrice: String?, result: PayIsUnionInfo?) {
        if ("1" == result?.info?.is_union) { // 参与多课程联购
            if (!TextUtils.isEmpty(result.info?.union_id)) {
                if ("1" == result.info?.show_alert) { // 有弹窗购物信息
                    getMixedOrderAlertInfo("union", "roll", checkedId, result.info?.union_id, result.info?.show_detail)
                } else {
                    if ("1" == result.info?.show_detail) { // 详情购物提示信息
                        if (!TextUtils.isEmpty(result.info?.union_id)) {
                            val bundle = Bundle()
                            bundle.putString("KEY_ID", result.info?.union_id)
                            bundle.putString("KEY_ID_OPEN", checkedId)
                            RouteUtils.navigation("/needLogin/payMixedCommodityDetails", mContext, bundle, false)
                        }
                    } else { // 直接支付信息
                        // The direct union purchase uses the price from this result, not the
                        // item's own price.
                        makePayInfo("union", checkedId, result.info?.union_id, true, null, result.info?.price)
                    }
                }
            }
        } else { // 未参与多课程联购
            // An empty union id and a null hint are passed, because the single route takes both
            // goods_id and price from the item itself.
            makePayInfo("roll", checkedId, "", false, null, outPrice)
        }
    }

    /**
     * Builds the pay request and opens the pay page; an empty payType does nothing. goods_id is
     * the union id when isMixed and the item id otherwise, and it is left out when the chosen id
     * is empty. payId is always the item id, even for a union purchase, and payFrom is the tag
     * onMessageEvent filters on.
     */
    private fun makePayInfo(
        payType: String?,
        outItemId: String?,
        unionId: String?,
        isMixed: Boolean,
        mixedOrderHintResult: MixedOrderHintResult?,
        outPrice: String?
    ) {
        if (!TextUtils.isEmpty(payType)) {
            val map = HashMap<String, String?>()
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

            val holder = PayHolder()
            holder.payId = outItemId
            holder.payFrom = "KEY_PAY_FROM_TIKU"
            // A non-empty outPrice wins. The alert dialog passes "", so a union choice takes
            // union_info.price and a single choice takes single_info.price from the hint result.
            if (!TextUtils.isEmpty(outPrice)) {
                holder.price = outPrice
            } else if (isMixed) {
                holder.price = mixedOrderHintResult?.info?.union_info?.price
            } else {
                holder.price = mixedOrderHintResult?.info?.single_info?.price
            }
            holder.parameters = map

            val bundle = Bundle()
            bundle.putSerializable("payParametersInfo", holder)
            RouteUtils.navigation("/needLogin/payView", mContext, bundle, false)
        }
    }

    /**
     * Fetches the comparison data for the union alert and shows it in a dialog with two choices.
     * The union choice either opens the details page, when showDetail is "1", or pays the union
     * with payType. The single choice pays the item alone with queryType as the pay type and the
     * single price. Other codes end with a toast.
     */
    private fun getMixedOrderAlertInfo(payType: String?, queryType: String?, outItemId: String?, unionId: String?, showDetail: String?) {
        if (!TextUtils.isEmpty(unionId)) {
            showProgressDialog()
            val mixedOrderAlertInfo = payViewModel?.getMixedOrderAlertInfo(queryType, outItemId, unionId)
            mixedOrderAlertInfo?.observe(viewLifecycleOwner, Observer { result ->
                dismissProgressDialog()
                if ("000000" == result?.code) {
                    val showMixedOrderPayInfoDialog = ShowMixedOrderPayInfoDialog(mContext)
                    showMixedOrderPayInfoDialog.setMixedOrderInfo(result.info)
                    showMixedOrderPayInfoDialog.setUnionBuyClickListener {
                        showMixedOrderPayInfoDialog.dismiss()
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
                    showMixedOrderPayInfoDialog.setSingleBuyClickListener {
                        showMixedOrderPayInfoDialog.dismiss()
                        makePayInfo(queryType, outItemId, unionId, false, result, "")
                    }
                    showMixedOrderPayInfoDialog.show()
                } else if ("-000002" == result?.errorCodeLocal) {
                    ToastUtils.show(mActivity, "服务器开小差了,请稍后再试！")
                } else {
                    ToastUtils.show(mActivity, result?.msg)
                }
            })
        }
    }

    /**
     * Uses the cached share copy if one exists; otherwise it fetches the copy first and shows the
     * dialog from the fetch callback.
     */
    private fun showSharePracticeDialogInner(paperListItem: PaperListItem?, position: Int, paperListAdapterInner: PaperListAdapterInner?) {
        if (showComCopyWritings != null) {
            sharePracticeInnerAction(showComCopyWritings, paperListItem, position, paperListAdapterInner)
        } else {
            getShareInfoInner(paperListItem, position, paperListAdapterInner)
        }
    }

    /**
     * The copy is cached only on a "000000" result, so after a failure the next tap fetches again.
     */
    private fun getShareInfoInner(paperListItem: PaperListItem?, position: Int, paperListAdapterInner: PaperListAdapterInner?) {
        showProgressDialog()
        val commonCopyWritings = copyWritingPicsViewModel?.getCommonCopyWritings("", "unlock")
        commonCopyWritings?.observe(viewLifecycleOwner, Observer { result ->
            if (isAdded) {
                dismissProgressDialog()
                if ("000000" == result?.code) {
                    showComCopyWritings = result
                    sharePracticeInnerAction(result, paperListItem, position, paperListAdapterInner)
                } else if ("-000002" == result?.errorCodeLocal) {
                    ToastUtils.show(mActivity, "服务器开小差了,请稍后再试！")
                } else {
                    ToastUtils.show(mActivity, result?.msg)
                }
            }
        })
    }

    /**
     * The dialog dismisses itself before starting either share. This child-level version hides the
     * QQ row, which showSharePracticeActionOut leaves as the dialog sets it.
     */
    private fun sharePracticeInnerAction(showComCopyWritings: ComCopyWritings?, paperListItem: PaperListItem?, position: Int, paperListAdapterInner: PaperListAdapterInner?) {
        val sharePracticeDialog = SharePracticeDialog(mContext)
        sharePracticeDialog.setShareFriendsCircleClickListener {
            sharePracticeDialog.dismiss()
            shareFriendsCircleInner(showComCopyWritings, paperListItem, position, paperListAdapterInner)
        }
        sharePracticeDialog.setShareWechatClickListener {
            sharePracticeDialog.dismiss()
            shareWechatInner(showComCopyWritings, paperListItem, position, paperListAdapterInner)
        }
        sharePracticeDialog.setQQLayoutVisibility(false)
        sharePracticeDialog.show()
    }

    /**
     * Top-level counterpart of getShareInfoInner; it fills the same shared cache.
     */
    private fun getShareInfoOut(paperListItem: PaperListItem?, position: Int) {
        showProgressDialog()
        val commonCopyWritings = copyWritingPicsViewModel?.getCommonCopyWritings("", "unlock")
        commonCopyWritings?.observe(viewLifecycleOwner, Observer { result ->
            if (isAdded) {
                dismissProgressDialog()
                if ("000000" == result?.code) {
                    showComCopyWritings = result
                    showSharePracticeActionOut(result, paperListItem, position)
                } else if ("-000002" == result?.errorCodeLocal) {
                    ToastUtils.show(mActivity, "服务器开小差了,请稍后再试！")
                } else {
                    ToastUtils.show(mActivity, result?.msg)
                }
            }
        })
    }

    /**
     * Top-level counterpart of showSharePracticeDialogInner; a cached copy skips the network.
     */
    private fun showSharePracticeDialogOut(paperListItem: PaperListItem?, position: Int) {
        if (showComCopyWritings != null) {
            showSharePracticeActionOut(showComCopyWritings, paperListItem, position)
        } else {
            getShareInfoOut(paperListItem, position)
        }
    }

    /**
     * Passes the fragment's own adapter, so that a later unlock redraws a top-level row.
     */
    private fun showSharePracticeActionOut(showComCopyWritings: ComCopyWritings?, paperListItem: PaperListItem?, position: Int) {
        val sharePracticeDialog = SharePracticeDialog(mContext)
        sharePracticeDialog.setShareFriendsCircleClickListener {
            sharePracticeDialog.dismiss()
            shareFriendsCircleOut(showComCopyWritings, paperListItem, position, paperListsSecondLevelAdapter)
        }
        sharePracticeDialog.setShareWechatClickListener {
            sharePracticeDialog.dismiss()
            shareWechatOut(showComCopyWritings, paperListItem, position, paperListsSecondLevelAdapter)
        }
        sharePracticeDialog.show()
    }

    /**
     * Shares a web link to WeChat Moments. The url, h5_image, title and words of the copy each
     * fall back to a fixed value or the bundled default image when empty. Only onResult unlocks
     * the item and counts the share; an error or a cancel leaves the item locked. An exception
     * while building or starting the share is swallowed, so no share happens and nothing is shown.
     */
    private fun shareFriendsCircleOut(result: ComCopyWritings?, paperListItem: PaperListItem?, position: Int, paperListsSecondLevelAdapter: PaperListsSecondLevelAdapter?) {
        try {
            val umWebShare = if (!TextUtils.isEmpty(result?.info?.url)) {
                UMWeb(result?.info?.url)
            } else {
                UMWeb("http://wap.practice.example")
            }
            val umImageShare = if (!TextUtils.isEmpty(result?.info?.h5_image)) {
                UMImage(mContext, result?.info?.h5_image)
            } else {
                UMImage(mContext, com.fenbevex.baseresmodule.R.mipmap.ic_share_default)
            }
            umImageShare.compressFormat = Bitmap.CompressFormat.PNG
            umWebShare.thumb = umImageShare
            if (!TextUtils.isEmpty(result?.info?.title)) {
                umWebShare.title = result?.info?.title
            } else {
                umWebShare.title = "我正在小护帮手做题练习"
            }
            if (!TextUtils.isEmpty(result?.info?.words)) {
                umWebShare.description = result?.info?.words
            } else {
                umWebShare.description = "我正在小护帮手做题练习"
            }
            ShareAction(mActivity)
                .withMedia(umWebShare)
                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(object : UMShareListener {
                    override fun onStart(platform: SHARE_MEDIA?) {}

                    override fun onResult(platform: SHARE_MEDIA?) {
                        unlockExercises(paperListItem, position, paperListsSecondLevelAdapter)
                        countShare(paperListItem?.id)
                    }

                    override fun onError(platform: SHARE_MEDIA?, t: Throwable?) {}

                    override fun onCancel(platform: SHARE_MEDIA?) {}
                }).share()
        } catch (ignored: Exception) {
        }
    }

    /**
     * Reports the share for this roll id and observes the result with an empty observer, ignoring
     * it; an empty id sends nothing.
     */
    private fun countShare(rollId: String?) {
        if (TextUtils.isEmpty(rollId)) {
            return
        }

        val data = exercisesViewModel?.countShare(rollId)
        data?.observe(viewLifecycleOwner, Observer { })
    }

    /**
     * Shares a WeChat mini program card to a chat. Unlike the Moments share, it uses the image
     * field of the copy rather than h5_image, and it takes its page path from the copy, falling
     * back to pages/index/index. Success unlocks the item and counts the share, exactly as the
     * Moments variant does.
     */
    private fun shareWechatOut(result: ComCopyWritings?, paperListItem: PaperListItem?, position: Int, paperListsSecondLevelAdapter: PaperListsSecondLevelAdapter?) {
        try {
            val umMinShare = UMMin("http://wap.practice.example")
            val umImageShare = if (!TextUtils.isEmpty(result?.info?.image)) {
                UMImage(mContext, result?.info?.image)
            } else {
                UMImage(mContext, com.fenbevex.baseresmodule.R.mipmap.ic_share_default)
            }
            umImageShare.compressFormat = Bitmap.CompressFormat.PNG
            umMinShare.thumb = umImageShare
            if (!TextUtils.isEmpty(result?.info?.title)) {
                umMinShare.title = result?.info?.title
            } else {
                umMinShare.title = "我正在小护帮手做题练习"
            }
            if (!TextUtils.isEmpty(result?.info?.words)) {
                umMinShare.description = result?.info?.words
            } else {
                umMinShare.description = "我正在小护帮手做题练习"
            }
            if (!TextUtils.isEmpty(result?.info?.page)) {
                umMinShare.path = result?.info?.page
            } else {
                umMinShare.path = "pages/index/index"
            }
            umMinShare.userName = "YOUR_MINI_PROGRAM_ID"

            ShareAction(mActivity)
                .withMedia(umMinShare)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(object : UMShareListener {
                    override fun onStart(platform: SHARE_MEDIA?) {}

                    override fun onResult(platform: SHARE_MEDIA?) {
                        unlockExercises(paperListItem, position, paperListsSecondLevelAdapter)
                        countShare(paperListItem?.id)
                    }

                    override fun onError(platform: SHARE_MEDIA?, t: Throwable?) {}

                    override fun onCancel(platform: SHARE_MEDIA?) {}
                }).share()
        } catch (ignored: Exception) {
        }
    }

    /**
     * Same mini program share as shareWechatOut, but a successful share redraws the row through
     * the inner adapter, where position is the child's index.
     */
    private fun shareWechatInner(result: ComCopyWritings?, paperListItem: PaperListItem?, position: Int, paperListAdapterInner: PaperListAdapterInner?) {
        try {
            val umMinShare = UMMin("http://wap.practice.example")
            val umImageShare = if (!TextUtils.isEmpty(result?.info?.image)) {
                UMImage(mContext, result?.info?.image)
            } else {
                UMImage(mContext, com.fenbevex.baseresmodule.R.mipmap.ic_share_default)
            }
            umImageShare.compressFormat = Bitmap.CompressFormat.PNG
            umMinShare.thumb = umImageShare
            if (!TextUtils.isEmpty(result?.info?.title)) {
                umMinShare.title = result?.info?.title
            } else {
                umMinShare.title = "我正在小护帮手做题练习"
            }
            if (!TextUtils.isEmpty(result?.info?.words)) {
                umMinShare.description = result?.info?.words
            } else {
                umMinShare.description = "我正在小护帮手做题练习"
            }
            if (!TextUtils.isEmpty(result?.info?.page)) {
                umMinShare.path = result?.info?.page
            } else {
                umMinShare.path = "pages/index/index"
            }
            umMinShare.userName = "YOUR_MINI_PROGRAM_ID"

            ShareAction(mActivity)
                .withMedia(umMinShare)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(object : UMShareListener {
                    override fun onStart(platform: SHARE_MEDIA?) {}

                    override fun onResult(platform: SHARE_MEDIA?) {
                        unlockExercises(paperListItem, position, paperListAdapterInner)
                        countShare(paperListItem?.id)
                    }

                    override fun onError(platform: SHARE_MEDIA?, t: Throwable?) {}

                    override fun onCancel(platform: SHARE_MEDIA?) {}
                }).share()
        } catch (ignored: Exception) {
        }
    }

    /**
     * Same Moments share as shareFriendsCircleOut, but a successful unlock redraws the row through
     * the inner adapter.
     */
    private fun shareFriendsCircleInner(result: ComCopyWritings?, paperListItem: PaperListItem?, position: Int, paperListAdapterInner: PaperListAdapterInner?) {
        try {
            val umWebShare = if (!TextUtils.isEmpty(result?.info?.url)) {
                UMWeb(result?.info?.url)
            } else {
                UMWeb("http://wap.practice.example")
            }
            val umImageShare = if (!TextUtils.isEmpty(result?.info?.h5_image)) {
                UMImage(mContext, result?.info?.h5_image)
            } else {
                UMImage(mContext, com.fenbevex.baseresmodule.R.mipmap.ic_share_default)
            }
            umImageShare.compressFormat = Bitmap.CompressFormat.PNG
            umWebShare.thumb = umImageShare
            if (!TextUtils.isEmpty(result?.info?.title)) {
                umWebShare.title = result?.info?.title
            } else {
                umWebShare.title = "我正在小护帮手做题练习"
            }
            if (!TextUtils.isEmpty(result?.info?.words)) {
                umWebShare.description = result?.info?.words
            } else {
                umWebShare.description = "我正在小护帮手做题练习"
            }
            ShareAction(mActivity)
                .withMedia(umWebShare)
                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(object : UMShareListener {
                    override fun onStart(platform: SHARE_MEDIA?) {}

                    override fun onResult(platform: SHARE_MEDIA?) {
                        unlockExercises(paperListItem, position, paperListAdapterInner)
                        countShare(paperListItem?.id)
                    }

                    override fun onError(platform: SHARE_MEDIA?, t: Throwable?) {}

                    override fun onCancel(platform: SHARE_MEDIA?) {}
                }).share()
        } catch (ignored: Exception) {
        }
    }

    /**
     * Asks the server to unlock the item. On "000000", it shows the server msg, sets unlock to "1"
     * on the same item object held by the adapter and redraws that row, so the next tap opens the
     * item. Other codes leave it locked. This overload is chosen by the adapter type of the third
     * argument.
     */
    private fun unlockExercises(paperListItem: PaperListItem?, position: Int, paperListsSecondLevelAdapter: PaperListsSecondLevelAdapter?) {
        if (TextUtils.isEmpty(paperListItem?.id)) {
            return
        }

        showProgressDialog()

        val data = exercisesViewModel?.unlockExercises(paperListItem?.id)
        data?.observe(viewLifecycleOwner, Observer { result ->
            if (isAdded) {
                dismissProgressDialog()
                if ("000000" == result?.code) {
                    ToastUtils.show(mActivity, result.msg)
                    paperListItem?.unlock = "1"
                    notifyAdapterItemChanged(position, paperListsSecondLevelAdapter)
                } else if ("-000002" == result?.errorCodeLocal) {
                    ToastUtils.show(mActivity, "服务器开小差了,请稍后再试！")
                } else {
                    ToastUtils.show(mActivity, result?.msg)
                }
            }
        })
    }

    /**
     * Child-level overload: position is the index inside paperListAdapterInner, not in the
     * top-level list.
     */
    private fun unlockExercises(paperListItem: PaperListItem?, position: Int, paperListAdapterInner: PaperListAdapterInner?) {
        if (TextUtils.isEmpty(paperListItem?.id)) {
            return
        }

        showProgressDialog()

        val data = exercisesViewModel?.unlockExercises(paperListItem?.id)
        data?.observe(viewLifecycleOwner, Observer { result ->
            if (isAdded) {
                dismissProgressDialog()
                if ("000000" == result?.code) {
                    ToastUtils.show(mActivity, result.msg)
                    paperListItem?.unlock = "1"
                    notifyAdapterItemChanged(position, paperListAdapterInner)
                } else if ("-000002" == result?.errorCodeLocal) {
                    ToastUtils.show(mActivity, "服务器开小差了,请稍后再试！")
                } else {
                    ToastUtils.show(mActivity, result?.msg)
                }
            }
        })
    }

    /**
     * A null adapter is a no-op, and any exception from notifyItemChanged is swallowed.
     */
    private fun notifyAdapterItemChanged(position: Int, paperListsSecondLevelAdapter: PaperListsSecondLevelAdapter?) {
        if (null != paperListsSecondLevelAdapter) {
            try {
                paperListsSecondLevelAdapter.notifyItemChanged(position)
            } catch (ignored: Exception) {
            }
        }
    }

    private fun notifyAdapterItemChanged(position: Int, paperListAdapterInner: PaperListAdapterInner?) {
        if (null != paperListAdapterInner) {
            try {
                paperListAdapterInner.notifyItemChanged(position)
            } catch (ignored: Exception) {
            }
        }
    }

    /**
     * Loads the children of pid and expands paperListItem. With a non-empty firstListInfo (the
     * restore path) that whole list is installed with setList. Otherwise it is a tap on the
     * current list, so other parents are collapsed first and the adapter is redrawn in place. An
     * empty child list expands nothing and shows no message; a restore still shows firstListInfo.
     */
    private fun getSecondList(
        firstListInfo: MutableList<PaperListItem>?,
        paperListItem: PaperListItem?,
        pid: String?,
        position: Int,
        showDialog: Boolean
    ) {
        // With no type id, nothing is fetched and no dialog is shown.
        if (TextUtils.isEmpty(typeId)) {
            return
        }

        if (showDialog) {
            showProgressDialog()
        }
        // Passing the parent id as pid requests that parent's children, whereas refreshPaperList
        // passes an empty pid for the top level.
        val rollListData = exercisesViewModel?.getRollListData(typeId, pid, "")
        rollListData?.observe(viewLifecycleOwner, Observer { result ->
            if (isAdded) {
                if (showDialog) {
                    dismissProgressDialog()
                }
                if ("000000" == result?.code) {
                    if (result.info != null && result.info.isNotEmpty()) {
                        // Collapsing runs before this item is expanded, because clearOutSecondList
                        // also resets this item; reversing the order would leave nothing open.
                        // Only one parent stays expanded at a time.
                        if (firstListInfo == null || firstListInfo.isEmpty()) {
                            clearOutSecondList()
                        }
                        paperListItem?.isExpand = true
                        paperListItem?.secondList = result.info
                        // Saving the item and position here is what lets a later refresh reopen
                        // this parent; on the restore path it re-saves the same values.
                        lastPaperListItem = paperListItem
                        lastPosition = position

                        if (firstListInfo != null && firstListInfo.isNotEmpty()) {
                            paperListsSecondLevelAdapter?.setList(firstListInfo)
                        } else {
                            // A whole-list redraw is used because clearOutSecondList may have
                            // collapsed other rows as well as expanding this one.
                            paperListsSecondLevelAdapter?.notifyDataSetChanged()
                        }
                        // Brings the parent row into view so that its children are visible under
                        // it.
                        scrollToPosition(position)
                    } else if (firstListInfo != null && firstListInfo.isNotEmpty()) {
                        paperListsSecondLevelAdapter?.setList(firstListInfo)
                    }
                } else {
                    // On the restore path setShowData never installed the fresh list, so it is
                    // installed here; otherwise a failed child fetch would leave the refreshed top
                    // level unshown.
                    if (firstListInfo != null && firstListInfo.isNotEmpty()) {
                        paperListsSecondLevelAdapter?.setList(firstListInfo)
                    }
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
     * Collapses every top-level row in the adapter's data and drops its children without
     * redrawing; the caller redraws afterwards.
     */
    private fun clearOutSecondList() {
        try {
            val dataList = paperListsSecondLevelAdapter?.data
            if (dataList != null && dataList.isNotEmpty()) {
                for (item in dataList) {
                    item?.isExpand = false
                    item?.secondList = ArrayList()
                }
            }
        } catch (ignored: Exception) {
        }
    }

    private fun scrollToPosition(position: Int) {
        try {
            // The layout manager may be null or the position out of range, so the scroll is
            // null-safe and exceptions are swallowed.
            mDataBinding?.paperRecyclerView?.layoutManager?.scrollToPosition(position)
        } catch (ignored: Exception) {
        }
    }

    private fun notifyAdapterItemChanged(position: Int) {
        // -1 is the "no saved position" value, which is skipped rather than passed to the adapter.
        if (position != -1) {
            try {
                paperListsSecondLevelAdapter?.notifyItemChanged(position)
            } catch (ignored: Exception) {
            }
        }
    }

}
