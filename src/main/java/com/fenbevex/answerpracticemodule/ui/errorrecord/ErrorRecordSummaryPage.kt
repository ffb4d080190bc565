/*
 * Shows the wrong-answer notebook: a header of total, yesterday and today counts with a removal
 * condition, and a list of tag catalogues that each expand to their top five records. Startup
 * first runs a role check through the role view model: if the server flags need_change_role as
 * "1", a role grid replaces the list, and confirming a role loads the statistics. The notebook
 * data comes from the error-record view model, and every response counts as success only with code
 * "000000", while errorCodeLocal "-000002" gives a fixed server-busy toast. The expanded catalogue
 * is tracked in lastListItem and lastPosition, so a refresh can re-expand it by id.
 */
package com.fenbevex.answerpracticemodule.ui.errorrecord

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.fenbevex.answerpracticemodule.R
import com.fenbevex.answerpracticemodule.databinding.ActivityRecordErrorSummaryBinding
import com.fenbevex.answerpracticemodule.javabeen.WrongNoteTagItem
import com.fenbevex.answerpracticemodule.javabeen.WrongNoteTopTags
import com.fenbevex.answerpracticemodule.javabeen.WrongStatisticsAndTags
import com.fenbevex.answerpracticemodule.javabeen.errorrecord.RemoveConditionItem
import com.fenbevex.answerpracticemodule.javabeen.errorrecord.WrongNoteTopStatistics
import com.fenbevex.answerpracticemodule.javabeen.record.AnswerTopicRecordItem
import com.fenbevex.answerpracticemodule.ui.errorrecord.adapter.ErrorRecordCatalogueAdapterInner
import com.fenbevex.answerpracticemodule.ui.errorrecord.adapter.ErrorRecordSummaryCatalogueAdapter
import com.fenbevex.answerpracticemodule.ui.errorrecord.data.ErrorRecordViewModel
import com.fenbevex.answerpracticemodule.ui.errorrecord.dialog.ChooseRemoveConditionDialog
import com.fenbevex.baselibmodule.base.BaseLibActivity
import com.fenbevex.baselibmodule.common.MainTabViewModel
import com.fenbevex.baselibmodule.common.checkrolefunction.ChooseRoleFunctionDialog
import com.fenbevex.baselibmodule.common.checkrolefunction.RoleFunctionChooseAdapter
import com.fenbevex.baselibmodule.javabeen.BaseResult
import com.fenbevex.baselibmodule.javabeen.checkrole.CheckRoleFunctionResult
import com.fenbevex.baselibmodule.utils.DpAndPxUtils
import com.fenbevex.baselibmodule.utils.LogDebug
import com.fenbevex.baselibmodule.utils.arouter.RouteUtils
import com.fenbevex.baselibmodule.utils.clicklistener.OnMultiClickListener
import com.fenbevex.baselibmodule.utils.mmkv.MMKVHelper
import com.fenbevex.baselibmodule.utils.qmui.BaseLibStatusBarHelperUtils
import com.fenbevex.baselibmodule.utils.statistics.StatisticsUtil
import com.fenbevex.baselibmodule.utils.toast.ToastUtils
import com.fenbevex.baselibmodule.widget.itemdecoration.GridSpacingItemDecoration
import com.fenbevex.baselibmodule.widget.layoutmanager.RecyclerViewLinearlayoutManager

class ErrorRecordSummaryPage : BaseLibActivity() {

    /**
     * Layout binding, set in onCreate; all view access below goes through it.
     */
    private var mDataBinding: ActivityRecordErrorSummaryBinding? = null
    /**
     * Both view models come straight from AndroidViewModelFactory.create, so each onCreate gets
     * fresh instances that are not kept in a ViewModelStore across configuration changes.
     */
    private var errorRecordViewModel: ErrorRecordViewModel? = null
    private var mainTabViewModel: MainTabViewModel? = null

    //header
    private var headerView: View? = null

    /**
     * Header labels, bound in setHeaderViewWidget and filled by setWrongNoteTopStaticInfo; a
     * missing server value clears the label to an empty string.
     */
    private var totalNameTextView: AppCompatTextView? = null
    private var totalWrongNumberTextView: AppCompatTextView? = null
    private var totalRightNumberTextView: AppCompatTextView? = null
    private var yesterdayNameTextView: AppCompatTextView? = null
    private var yesterdayWrongNumberTextView: AppCompatTextView? = null
    private var yesterdayRightNumberTextView: AppCompatTextView? = null
    private var todayNameTextView: AppCompatTextView? = null
    private var todayWrongNumberTextView: AppCompatTextView? = null
    private var todayRightNumberTextView: AppCompatTextView? = null

    private var removeConditionTextView: AppCompatTextView? = null
    private var moveNumberTextView: AppCompatTextView? = null

    private var changeRemoveConditionLayout: LinearLayout? = null
    private var moveNumberLayout: LinearLayout? = null

    /**
     * Removal-condition options and the user's current choice, both taken from the statistics
     * response; the dialog cannot open until this list is non-empty.
     */
    private var removeConditionList: ArrayList<RemoveConditionItem>? = null
    private var userRemoveConditionItem: RemoveConditionItem? = null
    /**
     * Raw count string from the server; showMoveNumberTextViewDrawable parses it to decide whether
     * the removed-records entry is clickable.
     */
    private var moveNumberValue: String? = ""

    private var errorRecordSummaryCatalogueAdapter: ErrorRecordSummaryCatalogueAdapter? = null

    /**
     * Time of the last statistics request; onResume skips a reload when it falls within 500 ms of
     * it.
     */
    private var refreshDataTime: Long = 0L
    /**
     * Label sent to the role check; "wrongset" unless the KEY_LABEL extra is non-empty.
     */
    private var labelValue: String? = "wrongset"

    /**
     * The one expanded outer catalogue and its adapter position; -1 and null mean nothing is
     * expanded, and refreshes use them to re-expand the same catalogue.
     */
    private var lastPosition = -1
    private var lastListItem: WrongNoteTagItem? = null

    //角色和功能切换
    private var roleFunctionChooseAdapter: RoleFunctionChooseAdapter? = null

    /**
     * The binding and both view models must exist before initView, because initView starts the
     * role check on mainTabViewModel and sets up adapters on the bound views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDataBinding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_record_error_summary
        )
        BaseLibStatusBarHelperUtils.setStatusBarLightMode(this)
        mainTabViewModel = ViewModelProvider.AndroidViewModelFactory(application)
            .create(MainTabViewModel::class.java)
        errorRecordViewModel = ViewModelProvider.AndroidViewModelFactory(application)
            .create(ErrorRecordViewModel::class.java)
        initView()
        StatisticsUtil.wrongNoteStatistics("ws_enter_hit")
    }

    /**
     * Reads the extra from the activity's own intent; an absent or empty KEY_LABEL leaves the
     * default label in place.
     */
    override fun getIntentData(intent: Intent?) {
        super.getIntentData(intent)
        if (!TextUtils.isEmpty(this.intent?.getStringExtra("KEY_LABEL"))) {
            labelValue = this.intent?.getStringExtra("KEY_LABEL")
        }
    }

    /**
     * Wires the title bar, the pull-to-refresh, the outer adapter with its header, and the role
     * grid, then starts the role check that decides which of the two is shown.
     */
    private fun initView() {
        findViewById<AppCompatImageView>(com.fenbevex.baselibmodule.R.id.titleBackImageView)?.setOnClickListener { finish() }
        findViewById<AppCompatTextView>(com.fenbevex.baselibmodule.R.id.titleCenterTextView)?.text = "错题本"

        // Only pull-down refresh is used; it reloads without a progress dialog, since the refresh
        // header already shows progress.
        mDataBinding?.refreshLayout?.setEnableRefresh(true)
        mDataBinding?.refreshLayout?.setEnableLoadMore(false)
        mDataBinding?.refreshLayout?.setOnRefreshListener { refreshData() }

        errorRecordSummaryCatalogueAdapter =
            ErrorRecordSummaryCatalogueAdapter(this@ErrorRecordSummaryPage, layoutInflater)
        // A row tap toggles expansion through clickTagCatalogue; the "more" action opens the full
        // list for that tag.
        errorRecordSummaryCatalogueAdapter?.setOnItemClickCallBack(object :
            ErrorRecordSummaryCatalogueAdapter.OnItemClickCallBack {
            override fun onClick(
                listItem: WrongNoteTagItem?,
                position: Int,
                adapterInner: ErrorRecordCatalogueAdapterInner?,
                secondRecyclerView: RecyclerView?,
                leftImageView: AppCompatImageView?
            ) {
                clickTagCatalogue(listItem, position, adapterInner, secondRecyclerView, leftImageView)
            }

            override fun onClickMore(listItem: WrongNoteTagItem?, position: Int) {
                openWrongNoteMorePage(listItem, position)
            }
        })
        // A tap on an inner record opens practice for it, using the outer tag's key to pick the
        // daily or the general mode.
        errorRecordSummaryCatalogueAdapter?.setOnItemClickCallBackInner(object :
            ErrorRecordSummaryCatalogueAdapter.OnItemClickCallBackInner {
            override fun onClickInner(
                answerTopicRecordItemInner: AnswerTopicRecordItem?,
                positionInner: Int,
                listAdapterInner: ErrorRecordCatalogueAdapterInner?,
                wrongNoteTagItemOut: WrongNoteTagItem?,
                positionOut: Int
            ) {
                openErrorRecordPracticeAnswerPage(
                    answerTopicRecordItemInner, wrongNoteTagItemOut
                )
            }
        })
        mDataBinding?.errorRecordRecyclerView?.adapter = errorRecordSummaryCatalogueAdapter
        val recyclerViewLinearlayoutManager = RecyclerViewLinearlayoutManager(this)
        recyclerViewLinearlayoutManager.orientation = LinearLayoutManager.VERTICAL
        mDataBinding?.errorRecordRecyclerView?.layoutManager = recyclerViewLinearlayoutManager

        // Inflated against the RecyclerView with attachToRoot false, so it gets RecyclerView
        // layout params; it is then added as header index 0 of the outer adapter.
        headerView = layoutInflater.inflate(
            R.layout.record_error_summary_header,
            mDataBinding?.errorRecordRecyclerView,
            false
        )
        setHeaderViewWidget(headerView)
        headerView?.let { errorRecordSummaryCatalogueAdapter?.addHeaderView(it, 0) }

        //角色功能切换
        checkRoleFunction()
        // The role check above is started before this adapter exists; its LiveData callback only
        // arrives once the activity is at least STARTED, by which time the adapter is assigned.
        roleFunctionChooseAdapter = RoleFunctionChooseAdapter(this@ErrorRecordSummaryPage) { listItem, _ ->
            changeRoleFunctionItem(listItem)
        }
        // Two-column role grid; spacing is added only when no decoration exists, so a repeated
        // init does not stack the 15 dp gaps.
        val gridLayoutManager = GridLayoutManager(this@ErrorRecordSummaryPage, 2)
        mDataBinding?.roleRecyclerView?.layoutManager = gridLayoutManager
        try {
            if (mDataBinding!!.roleRecyclerView.itemDecorationCount == 0){
                mDataBinding?.roleRecyclerView?.addItemDecoration(
                    GridSpacingItemDecoration(
                        2, getSpaceValue15(this@ErrorRecordSummaryPage), false
                    )
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        mDataBinding?.roleRecyclerView?.adapter = roleFunctionChooseAdapter
        // Confirms the role picked in the grid (selectedRolesBean); null is passed because no
        // dialog is open to dismiss.
        mDataBinding?.confirmRoleTextView?.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                confirmRoleAction(null)
            }
        })
        // Re-fetches the role list and offers it in a dialog, so a user who already has a role can
        // switch to another.
        mDataBinding?.changeRoleTextView?.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {

                changeRoleAction()
                }
        })
        }

    /**
     * On success the role dialog opens with the current role preselected; the progress dialog is
     * closed 400 ms after the response, whatever the outcome.
     */
    private fun changeRoleAction() {
        showProgressDialog()
        mainTabViewModel?.getCheckRoleFunctionResult(labelValue)?.observe(this)
        { mLiveDataList: CheckRoleFunctionResult? ->
            if (!isFinishing) {
                mDataBinding?.contentLayout?.postDelayed({
                    dismissProgressDialog()
                }, 400)
                if ("000000" == mLiveDataList?.code) {
                    showChangeRoleDialog(mLiveDataList?.info)
                } else if ("-000002" == mLiveDataList?.errorCodeLocal) {
                    ToastUtils.show(this, "服务器开小差了,请稍后再试！")
                } else {
                    ToastUtils.show(this, mLiveDataList?.msg)
                }
            }
        }
    }

    /**
     * Shows nothing when info or its roles are null or empty; currentRoleKey stays empty when the
     * user has no role key, so no row is preselected.
     */
    private fun showChangeRoleDialog(info: CheckRoleFunctionResult.InfoBean?) {
        if (info != null) {
            if (info.roles != null && !info.roles.isEmpty()){
                var currentRoleKey:String? = ""
                if (!TextUtils.isEmpty(info.user_role?.key)){
                    currentRoleKey = info.user_role?.key
                }
                val chooseRoleFunctionDialog = ChooseRoleFunctionDialog(this)
                // A pick with a non-empty key is confirmed at once; the dialog is handed over so
                // that it closes only on success and stays open after a failure.
                chooseRoleFunctionDialog.setOnItemSelectedCallBack {
                    if (!TextUtils.isEmpty(it?.key)){
                        selectedRolesBean = it
                        confirmRoleAction(chooseRoleFunctionDialog)
                    }

                }
                chooseRoleFunctionDialog.setListData(info.roles, currentRoleKey)
                chooseRoleFunctionDialog.show()
            }
        }
    }

    /**
     * Current role choice, shared by the grid (changeRoleFunctionItem), the dialog and
     * confirmRoleAction.
     */
    private var selectedRolesBean: CheckRoleFunctionResult.RolesBean? = null
    /**
     * Does nothing without a selected key. On success it hides the role grid, shows the list,
     * stores the role name under "UserInfoRoleName" in MMKV and loads the notebook with a progress
     * dialog.
     */
    private fun confirmRoleAction(chooseRoleFunctionDialog: ChooseRoleFunctionDialog?) {

        if (!TextUtils.isEmpty(selectedRolesBean?.key)){
            showProgressDialog()
            mainTabViewModel?.changeRole(selectedRolesBean?.key)?.observe(this)
            { mLiveDataList: BaseResult? ->
                if (!isFinishing) {
                    mDataBinding?.contentLayout?.postDelayed({
                        dismissProgressDialog()
                    }, 400)
                    if ("000000" == mLiveDataList?.code) {
                        chooseRoleFunctionDialog?.dismiss()
                        mDataBinding?.chooseRoleLayout?.visibility = View.GONE
                        roleFunctionChooseAdapter?.setNewInstance(ArrayList())
                        mDataBinding?.refreshLayout?.visibility = View.VISIBLE
                        if (!TextUtils.isEmpty(selectedRolesBean?.name)){
                            mDataBinding?.showRoleTextView?.text = selectedRolesBean?.name
                        }
                        if (!TextUtils.isEmpty(selectedRolesBean?.name)){
                            MMKVHelper.putString("UserInfoRoleName",selectedRolesBean?.name)
                        }

                        getWrongStatisticsAndTagsInfo(true)
                    } else if ("-000002" == mLiveDataList?.errorCodeLocal) {
                        ToastUtils.show(this, "服务器开小差了,请稍后再试！")
                    } else {
                        ToastUtils.show(this, mLiveDataList?.msg)
                    }
                }
            }
        }

    }

    /**
     * Internal so the retry listener can call it again. On failure the role layout stays visible
     * with an error view as the grid's empty view, and tapping that view repeats this check.
     */
    internal fun checkRoleFunction() {
        showProgressDialog()
        mainTabViewModel?.getCheckRoleFunctionResult(labelValue)?.observe(this)
        { mLiveDataList: CheckRoleFunctionResult? ->
            if (!isFinishing) {
                mDataBinding?.contentLayout?.postDelayed({
                    dismissProgressDialog()
                }, 400)
                if ("000000" == mLiveDataList?.code) {
                    setCheckRoleFunctionResult(mLiveDataList?.info)
                } else {
                    mDataBinding?.chooseRoleLayout?.visibility = View.VISIBLE
                    mDataBinding?.refreshLayout?.visibility = View.GONE
                    if ("-000002" == mLiveDataList?.errorCodeLocal) {
                        ToastUtils.show(
                            this, "服务器开小差了,请稍后再试！"
                        )
                    } else {
                        ToastUtils.show(this, mLiveDataList?.msg)
                    }
                    val errorView = layoutInflater.inflate(
                        com.fenbevex.baseresmodule.R.layout.view_error1, mDataBinding?.roleRecyclerView, false
                    )
                    errorView?.setOnClickListener(
                        ErrorRecordSummaryPageCheckRoleFunctionClickListener(this)
                    )
                    roleFunctionChooseAdapter?.setNewInstance(ArrayList())
                    roleFunctionChooseAdapter?.setEmptyView(errorView)
                }
            }
        }
    }

    /**
     * Only need_change_role "1" shows the role grid; any other value, null included, loads the
     * notebook at once. The role name is cached in MMKV in both cases.
     */
    private fun setCheckRoleFunctionResult(info: CheckRoleFunctionResult.InfoBean?) {
        if (!TextUtils.isEmpty(info?.user_role?.name)){
            MMKVHelper.putString("UserInfoRoleName", info?.user_role?.name)
        }
        if ("1" == info?.need_change_role) {
            mDataBinding?.chooseRoleLayout?.visibility = View.VISIBLE
            mDataBinding?.refreshLayout?.visibility = View.GONE
            if (info?.roles != null && !info.roles.isEmpty()) {
                roleFunctionChooseAdapter?.setList(info.roles)
            } else {
                roleFunctionChooseAdapter?.setNewInstance(ArrayList())
            }
        } else {
            getWrongStatisticsAndTagsInfo(true)
            mDataBinding?.chooseRoleLayout?.visibility = View.GONE
            roleFunctionChooseAdapter?.setNewInstance(ArrayList())
            mDataBinding?.refreshLayout?.visibility = View.VISIBLE
            if (!TextUtils.isEmpty(info?.user_role?.name)){
                mDataBinding?.showRoleTextView?.text = info?.user_role?.name
            }
        }
    }

    /**
     * Single choice: every row's isLocalChecked is cleared, then the tapped row is set and stored,
     * followed by a full redraw. Nothing is selected while the grid is empty, but the confirm
     * button state is refreshed either way.
     */
    private fun changeRoleFunctionItem(listItem: CheckRoleFunctionResult.RolesBean?) {
        try {
            if (roleFunctionChooseAdapter?.data != null && !roleFunctionChooseAdapter?.data!!.isEmpty()) {
                if (roleFunctionChooseAdapter?.data != null && !roleFunctionChooseAdapter?.data!!.isEmpty()) {
                    for (item in roleFunctionChooseAdapter?.data!!) {
                        item?.isLocalChecked = false
                    }
                }
                listItem?.isLocalChecked = true
                roleFunctionChooseAdapter?.notifyDataSetChanged()
                selectedRolesBean = listItem
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        checkSelectedResult()
    }

    /**
     * The confirm button gets the 478eff drawable when a role key is selected and the c9deff one
     * otherwise, showing whether a tap on it will act.
     */
    private fun checkSelectedResult() {
        val confirmRoleTextView = mDataBinding?.confirmRoleTextView
        if (!TextUtils.isEmpty(selectedRolesBean?.key)) {
            confirmRoleTextView?.background = ContextCompat.getDrawable(
                this@ErrorRecordSummaryPage,
                com.fenbevex.baseresmodule.R.drawable.shape_corner_24_blue478eff
            )
        } else {
            confirmRoleTextView?.background = ContextCompat.getDrawable(
                this@ErrorRecordSummaryPage,
                com.fenbevex.baseresmodule.R.drawable.shape_corner_24_bluec9deff
            )
        }
    }

    /**
     * Converts 15 dp to pixels, for example 45 px at density 3; if the conversion throws, the raw
     * value 15 is used.
     */
    private fun getSpaceValue15(context: Context?): Int {
        var dimension = 15
        try {
            dimension = DpAndPxUtils.dp2px(context, 15f).toInt()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return dimension
    }

    /**
     * Needs both key and id. Key "exercise" routes to the daily "more" page and any other key to
     * the general one, each with the same bundle of id, type and title.
     */
    private fun openWrongNoteMorePage(wrongNoteTagItemOut: WrongNoteTagItem?, position: Int) {
        if (!TextUtils.isEmpty(wrongNoteTagItemOut?.key) && !TextUtils.isEmpty(wrongNoteTagItemOut?.id)) {
            if (TextUtils.equals("exercise", wrongNoteTagItemOut?.key)) {
                val bundle = Bundle()
                bundle.putString("KEY_ID", wrongNoteTagItemOut?.id)
                bundle.putString("KEY_TYPE", wrongNoteTagItemOut?.key)
                bundle.putString("KEY_TITLE", wrongNoteTagItemOut?.name)
                RouteUtils.navigation(
                    "/needLoginExamPractice/errorRecordDailySummaryPageMore", this, bundle, false
                )
            } else {
                val bundle = Bundle()
                bundle.putString("KEY_ID", wrongNoteTagItemOut?.id)
                bundle.putString("KEY_TYPE", wrongNoteTagItemOut?.key)
                bundle.putString("KEY_TITLE", wrongNoteTagItemOut?.name)
                RouteUtils.navigation(
                    "/needLoginExamPractice/errorRecordSummaryPageMore", this, bundle, false
                )
            }
        }
    }

    /**
     * The title joins the tag name and the record's showLocalName with a space: name "Math" and
     * "Set 3" give "Math Set 3", and an empty name gives " Set 3". KEY_IS_DAILYTOPIC is true only
     * for key "exercise".
     */
    private fun openErrorRecordPracticeAnswerPage(
        answerTopicRecordItemInner: AnswerTopicRecordItem?, wrongNoteTagItemOut: WrongNoteTagItem?
    ) {
        if (!TextUtils.isEmpty(answerTopicRecordItemInner?.id) && !TextUtils.isEmpty(
                wrongNoteTagItemOut?.key
            )
        ) {
            val isDailyTopic = TextUtils.equals("exercise", wrongNoteTagItemOut?.key)

            val bundle = Bundle()
            var localTitle = ""
            if (!TextUtils.isEmpty(wrongNoteTagItemOut?.name)) {
                localTitle = "" + wrongNoteTagItemOut?.name
            }
            if (!TextUtils.isEmpty(answerTopicRecordItemInner?.showLocalName)) {
                localTitle += " " + answerTopicRecordItemInner?.showLocalName
            }
            bundle.putBoolean("KEY_IS_DAILYTOPIC", isDailyTopic)
            bundle.putString("KEY_ID_RECORD", answerTopicRecordItemInner?.id)
            bundle.putString("KEY_TITLE", localTitle)
            bundle.putString("KEY_TYPE", wrongNoteTagItemOut?.key)
            RouteUtils.navigation(
                "/needLoginExamPractice/errorRecordPracticeAnswerPage", this, bundle, false
            )
        }
    }

    /**
     * Collapsing clears the item's inner list, footers and expanded tracking and resets the arrow
     * icon locally. Expanding goes through getNextList with a progress dialog and no outer list.
     */
    private fun clickTagCatalogue(
        listItem: WrongNoteTagItem?, position: Int, adapterInner: ErrorRecordCatalogueAdapterInner?,
        secondRecyclerView: RecyclerView?, leftImageView: AppCompatImageView?
    ) {
        if (listItem != null && listItem.isExpand) {
            lastListItem = null
            lastPosition = -1
            listItem.isExpand = false
            listItem.secondList = ArrayList()
            adapterInner?.removeAllFooterView()
            adapterInner?.setNewInstance( ArrayList())
            secondRecyclerView?.visibility = View.GONE
            leftImageView?.setImageResource(com.fenbevex.baseresmodule.R.mipmap.icon_tetmore)
        } else {
            getNextList(null, listItem, listItem?.key, position, true)
        }
    }

    /**
     * Two modes. With outListInfo null (a user tap) every other catalogue is collapsed and the
     * adapter redrawn. With a list (a refresh restore) the fresh outer list is published via
     * setList. An empty examType returns before any dialog or request.
     */
    private fun getNextList(
        outListInfo: List<WrongNoteTagItem>?, listItem: WrongNoteTagItem?, examType: String?,
        position: Int, isShowProgressDialog: Boolean
    ) {
        if (TextUtils.isEmpty(examType)) {
            return
        }
        if (isShowProgressDialog) {
            showProgressDialog()
        }
        val dailyTopic = TextUtils.equals("exercise", examType)
        errorRecordViewModel?.getErrorTopicListTopFive(examType, dailyTopic)?.observe(this)
        { mLiveDataList ->
            if (!isFinishing) {
                if (isShowProgressDialog) {
                    dismissProgressDialog()
                }
                if ("000000" == mLiveDataList?.code) {
                    // An empty result expands nothing and shows no message; a pending refreshed
                    // list is still shown.
                    if (mLiveDataList?.info != null && !mLiveDataList?.info!!.isEmpty()) {
                        // Collapsing the others keeps at most one catalogue expanded, matching the
                        // single lastListItem.
                        if (outListInfo == null || outListInfo.isEmpty()) {
                            clearOutSecondList()
                        }
                        listItem?.isExpand = true
                        listItem?.secondList = mLiveDataList?.info
                        lastListItem = listItem
                        lastPosition = position
                        // On restore, the item was already flagged expanded in outListInfo, so
                        // setting that list shows it opened together with its new inner records.
                        if (outListInfo != null && !outListInfo.isEmpty()) {
                            errorRecordSummaryCatalogueAdapter?.setList(outListInfo)
                        } else {
                            errorRecordSummaryCatalogueAdapter?.notifyDataSetChanged()
                        }
                        // Brings the expanded catalogue into view; the position is the one the
                        // adapter callback reported or the one kept from the last expansion.
                        scrollToPositionOut(position)
                    } else if (outListInfo != null && !outListInfo.isEmpty()) {
                        errorRecordSummaryCatalogueAdapter?.setList(outListInfo)
                    }
                } else if ("-000002" == mLiveDataList?.errorCodeLocal) {
                    ToastUtils.show(this, "服务器开小差了,请稍后再试！")
                } else {
                    ToastUtils.show(this, mLiveDataList?.msg)
                }
            }
        }
    }

    /**
     * Collapses every outer item and drops its inner records; any exception is swallowed, leaving
     * the items as they were.
     */
    private fun clearOutSecondList() {
        try {
            if (errorRecordSummaryCatalogueAdapter?.data != null && !errorRecordSummaryCatalogueAdapter?.data!!.isEmpty()) {
                for (item in errorRecordSummaryCatalogueAdapter?.data!!) {
                    item?.isExpand = false
                    item?.secondList = ArrayList()
                }
            }
        } catch (e: Exception) {
        }
    }

    private fun scrollToPositionOut(position: Int) {
        try {
            mDataBinding?.errorRecordRecyclerView?.layoutManager?.scrollToPosition(position)
        } catch (e: Exception) {
        }
    }

    /**
     * Redraws one outer row, skipping position -1 and an empty adapter; any exception is only
     * logged.
     */
    private fun notifyOutAdapterItemChanged(position: Int) {
        try {
            LogDebug.d(
                "notifyOutAdapterItemChanged:" + position + "--" + errorRecordSummaryCatalogueAdapter?.data?.size
            )
            if (position != -1 && errorRecordSummaryCatalogueAdapter?.data != null && !errorRecordSummaryCatalogueAdapter?.data!!.isEmpty()) {
                errorRecordSummaryCatalogueAdapter?.notifyItemChanged(position)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Pull-to-refresh path; the spinner is stopped in the response callback.
     */
    private fun refreshData() {
        getWrongStatisticsAndTagsInfo(false)
    }

    /**
     * Binds the header labels and its two actions: the condition row opens the chooser, and the
     * count row opens the removed-records page only when the count is above zero.
     */
    private fun setHeaderViewWidget(headerView: View?) {
        totalNameTextView = headerView?.findViewById(R.id.totalNameTextView)
        totalWrongNumberTextView = headerView?.findViewById(R.id.totalWrongNumberTextView)
        totalRightNumberTextView = headerView?.findViewById(R.id.totalRightNumberTextView)
        yesterdayNameTextView = headerView?.findViewById(R.id.yesterdayNameTextView)
        yesterdayWrongNumberTextView = headerView?.findViewById(R.id.yesterdayWrongNumberTextView)
        yesterdayRightNumberTextView = headerView?.findViewById(R.id.yesterdayRightNumberTextView)
        todayNameTextView = headerView?.findViewById(R.id.todayNameTextView)
        todayWrongNumberTextView = headerView?.findViewById(R.id.todayWrongNumberTextView)
        todayRightNumberTextView = headerView?.findViewById(R.id.todayRightNumberTextView)

        moveNumberTextView = headerView?.findViewById(R.id.moveNumberTextView)
        removeConditionTextView = headerView?.findViewById(R.id.removeConditionTextView)
        changeRemoveConditionLayout = headerView?.findViewById(R.id.changeRemoveConditionLayout)
        changeRemoveConditionLayout?.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                showRemoveConditionDialog()
            }
        })
        moveNumberLayout = headerView?.findViewById(R.id.moveNumberLayout)
        moveNumberLayout?.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                if (showMoveNumberTextViewDrawable()) {
                    showRemovePage()
                }
            }
        })
    }

    private fun showRemovePage() {
        RouteUtils.navigation(
            "/needLoginExamPractice/errorRemovedRecordSummaryListPage", this, false
        )
    }

    /**
     * Opens only once statistics have supplied options, with the current key preselected. Any pick
     * closes the dialog, but the server is called only when the pick has both key and value.
     */
    private fun showRemoveConditionDialog() {
        if (removeConditionList != null && !removeConditionList!!.isEmpty()) {
            val chooseRemoveConditionDialog = ChooseRemoveConditionDialog(this)
            chooseRemoveConditionDialog.setListData(removeConditionList, userRemoveConditionItem?.key)
            chooseRemoveConditionDialog.setOnItemSelectedCallBack {
                if (!TextUtils.isEmpty(it?.key) && !TextUtils.isEmpty(it?.value)) {
                    setRemoveConditionInfo(it)
                }
                chooseRemoveConditionDialog.dismiss()
            }
            chooseRemoveConditionDialog.show()
        }
    }

    /**
     * The label changes only after the server accepts the new condition; the server message is
     * toasted on success as well as on failure.
     */
    private fun setRemoveConditionInfo(chooseItem: RemoveConditionItem?) {
        showProgressDialog()
        errorRecordViewModel?.getSetRemoveConditionResult(chooseItem?.key)?.observe(this)
        { mLiveDataList ->
            if (!isFinishing) {
                dismissProgressDialog()
                if ("000000" == mLiveDataList?.code) {
                    setRemoveConditionResult(chooseItem)
                    ToastUtils.show(this, mLiveDataList?.msg)
                } else if ("-000002" == mLiveDataList?.errorCodeLocal) {
                    ToastUtils.show(this, "服务器开小差了,请稍后再试！")
                } else {
                    ToastUtils.show(this, mLiveDataList?.msg)
                }
            }
        }
    }

    /**
     * Stores the choice as the user's condition, so the next dialog preselects it.
     */
    private fun setRemoveConditionResult(chooseItem: RemoveConditionItem?) {
        if (!TextUtils.isEmpty(chooseItem?.key) && !TextUtils.isEmpty(chooseItem?.value)) {
            userRemoveConditionItem = chooseItem
            removeConditionTextView?.text = chooseItem?.value
        } else {
            removeConditionTextView?.text = ""
        }
    }

    /**
     * Reloads only while the list (not the role grid) is visible and more than 500 ms have passed
     * since the last request: a request at 10000 ms makes a resume at 10300 skip the reload, while
     * one at 10600 reloads.
     */
    override fun onResume() {
        super.onResume()
        if (mDataBinding?.refreshLayout != null
            && mDataBinding?.refreshLayout?.visibility == View.VISIBLE) {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - refreshDataTime > 500) {
                getWrongStatisticsAndTagsInfo(false)
            }
        }

    }

    /**
     * The time is stamped before the request so onResume can debounce against it. Refresh and
     * load-more animations are stopped on every response; on failure only the statistics message
     * is toasted, if any.
     */
    private fun getWrongStatisticsAndTagsInfo(isShowProgressDialog: Boolean) {
        if (isShowProgressDialog) {
            showProgressDialog()
        }
        refreshDataTime = System.currentTimeMillis()
        errorRecordViewModel?.getWrongStatisticsAndTagsInfo()?.observe(this)
        { mLiveDataList ->
            if (!isFinishing) {
                if (isShowProgressDialog) {
                    dismissProgressDialog()
                }
                if (mDataBinding?.refreshLayout != null) {
                    if (mDataBinding?.refreshLayout?.isRefreshing == true) {
                        mDataBinding?.refreshLayout?.finishRefresh()
                    }
                }
                if (mDataBinding?.refreshLayout != null) {
                    if (mDataBinding?.refreshLayout?.isLoading == true) {
                        mDataBinding?.refreshLayout?.finishLoadMore()
                    }
                }
                if ("000000" == mLiveDataList?.code) {
                    setWrongStatisticsAndTags(mLiveDataList)
                } else if ("-000002" == mLiveDataList?.errorCodeLocal) {
                    ToastUtils.show(this, "服务器开小差了,请稍后再试！")
                } else {
                    if (!TextUtils.isEmpty(mLiveDataList?.wrongNoteTopStatistics?.msg)) {
                        ToastUtils.show(this, mLiveDataList?.wrongNoteTopStatistics?.msg)
                    }
                }
            }
        }
    }

    /**
     * The combined call can succeed while its statistics part fails; that part's message is then
     * shown, but both parts are still applied.
     */
    private fun setWrongStatisticsAndTags(result: WrongStatisticsAndTags?) {
        if ("000000" != result?.wrongNoteTopStatistics?.code
            && !TextUtils.isEmpty(result?.wrongNoteTopStatistics?.msg)) {
            ToastUtils.show(this, result?.wrongNoteTopStatistics?.msg)
        }
        setWrongNoteTopStaticInfo(result?.wrongNoteTopStatistics)
        setWrongSetTags(result?.wrongNoteTopTags)
    }

    /**
     * If a catalogue was expanded and its id is still in the new list, the list is set only after
     * its inner records reload, via checkSecondList; otherwise the new list replaces the old one
     * collapsed. An empty or null result clears the list.
     */
    private fun setWrongSetTags(result: WrongNoteTopTags?) {
        if (result?.info != null && !result.info.isEmpty()) {
            if (lastPosition != -1 && !TextUtils.isEmpty(lastListItem?.id)) {
                if (hasInnerKey(result.info, lastListItem?.id)) {
                    checkSecondList(result.info, true)
                } else {
                    errorRecordSummaryCatalogueAdapter?.setList(result.info)
                }
            } else {
                errorRecordSummaryCatalogueAdapter?.setList(result.info)
            }
        } else {
            errorRecordSummaryCatalogueAdapter?.setNewInstance(ArrayList())
        }
    }

    /**
     * Matches by id and returns false for an empty key or an empty list, also when iteration
     * throws.
     */
    private fun hasInnerKey(info: MutableList<WrongNoteTagItem>?, innerKey: String?): Boolean {
        try {
            if (info != null && !info.isEmpty()) {
                for (item in info) {
                    if (!TextUtils.isEmpty(innerKey) && TextUtils.equals(item?.id, innerKey)) {
                        return true
                    }
                }
            }
        } catch (e: Exception) {
        }
        return false
    }

    /**
     * After 200 ms, finds the new item with the remembered id, flags it expanded and reloads its
     * inner list without a dialog, at the old lastPosition. Until that response arrives the
     * previous list stays on screen.
     */
    private fun checkSecondList(info: MutableList<WrongNoteTagItem>?, isRefresh: Boolean) {
        try {
            val time: Long = 200

            mDataBinding?.refreshLayout?.postDelayed({
                if (!isFinishing) {
                    if (lastPosition != -1 && !TextUtils.isEmpty(lastListItem?.id) && info != null && !info.isEmpty()) {
                        for (item in info) {
                            if (TextUtils.equals(item?.id, lastListItem?.id)) {
                                item?.isExpand = true
                                getNextList(info, item, item?.key, lastPosition, false)
                                return@postDelayed
                            }
                        }
                    }
                }
            }, time)

        } catch (e: Exception) {
        }
    }

    /**
     * Caches the removal config for the dialog and the count row, then fills every header label
     * with the server value or an empty string.
     */
    private fun setWrongNoteTopStaticInfo(result: WrongNoteTopStatistics?) {
        removeConditionList = result?.info?.config?.all
        userRemoveConditionItem = result?.info?.config?.user
        moveNumberValue = result?.info?.config?.move_num
        if (!TextUtils.isEmpty(userRemoveConditionItem?.key) && !TextUtils.isEmpty(userRemoveConditionItem?.value)) {
            removeConditionTextView?.text = userRemoveConditionItem?.value
        } else {
            removeConditionTextView?.text = ""
        }
        if (!TextUtils.isEmpty(result?.info?.staticX?.total?.name)) {
            totalNameTextView?.text = result?.info?.staticX?.total?.name
        } else {
            totalNameTextView?.text = ""
        }
        if (!TextUtils.isEmpty(result?.info?.staticX?.total?.wrong_num)) {
            totalWrongNumberTextView?.text = result?.info?.staticX?.total?.wrong_num
        } else {
            totalWrongNumberTextView?.text = ""
        }
        if (!TextUtils.isEmpty(result?.info?.staticX?.total?.right_num)) {
            totalRightNumberTextView?.text = result?.info?.staticX?.total?.right_num
        } else {
            totalRightNumberTextView?.text = ""
        }
        if (!TextUtils.isEmpty(result?.info?.staticX?.yestoday?.name)) {
            yesterdayNameTextView?.text = result?.info?.staticX?.yestoday?.name
        } else {
            yesterdayNameTextView?.text = ""
        }
        if (!TextUtils.isEmpty(result?.info?.staticX?.yestoday?.wrong_num)) {
            yesterdayWrongNumberTextView?.text = result?.info?.staticX?.yestoday?.wrong_num
        } else {
            yesterdayWrongNumberTextView?.text = ""
        }
        if (!TextUtils.isEmpty(result?.info?.staticX?.yestoday?.right_num)) {
            yesterdayRightNumberTextView?.text = result?.info?.staticX?.yestoday?.right_num
        } else {
            yesterdayRightNumberTextView?.text = ""
        }
        if (!TextUtils.isEmpty(result?.info?.staticX?.today?.name)) {
            todayNameTextView?.text = result?.info?.staticX?.today?.name
        } else {
            todayNameTextView?.text = ""
        }
        if (!TextUtils.isEmpty(result?.info?.staticX?.today?.wrong_num)) {
            todayWrongNumberTextView?.text = result?.info?.staticX?.today?.wrong_num
        } else {
            todayWrongNumberTextView?.text = ""
        }
        if (!TextUtils.isEmpty(result?.info?.staticX?.today?.right_num)) {
            todayRightNumberTextView?.text = result?.info?.staticX?.today?.right_num
        } else {
            todayRightNumberTextView?.text = ""
        }
        // The count gets the suffix "道", so move_num "12" shows as "12道".
        if(!TextUtils.isEmpty(result?.info?.config?.move_num)){
            moveNumberTextView?.text = result?.info?.config?.move_num + "道"
        }else{
            moveNumberTextView?.text = ""
        }
        checkMoveNumberTextViewDrawable()

    }

    /**
     * setCompoundDrawables needs explicit bounds, so the arrow is sized to its minimum width and
     * height; with no count the arrow is removed.
     */
    private fun checkMoveNumberTextViewDrawable() {
        if (showMoveNumberTextViewDrawable()) {
            val drawable = ContextCompat.getDrawable(this, com.fenbevex.baseresmodule.R.mipmap.icon_ctmore)
            if (drawable != null) {
                drawable.setBounds(0, 0,
                    drawable.minimumWidth,
                    drawable.minimumHeight)
                moveNumberTextView?.setCompoundDrawables(null, null, drawable, null)
            }
        } else {
            moveNumberTextView?.setCompoundDrawables(null, null, null, null)
        }
    }

    /**
     * Returns true only for a number above zero: "3" gives true, while "0", "abc"
     * (NumberFormatException) and null (NullPointerException from !!) give false.
     */
    private fun showMoveNumberTextViewDrawable(): Boolean {
        try {
            if (moveNumberValue?.toDouble()!! > 0){
                return true
            }
        }catch (e:Exception){
            e.printStackTrace()
        }

        return false
    }

}
