/*
 * Shows a role-specific list of post-exam score estimation items, lets the user pick or change a
 * role, and routes each list action to the matching page or dialog. On every qualifying onResume,
 * checkRoleFunction asks the server about the role for labelValue. It then either shows the inline
 * role chooser grid or calls getEstimateScoreList. That method first resolves a group id for
 * roleKey and then loads the list for that group, which setDetailsInfo renders. The fields
 * roleKey, groupName, groupIdValue and showTitleValue are filled by these responses and later
 * forwarded in the bundles built by the item click handlers. The bottom banner loads on its own,
 * once from initView and again on each pull-to-refresh.
 */
package com.fenbevex.answerpracticemodule.ui.estimatescore

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenbevex.answerpracticemodule.R
import com.fenbevex.answerpracticemodule.databinding.ActivityExamEstimatescoreBinding
import com.fenbevex.answerpracticemodule.javabeen.estimatescore.EstimateScoreList
import com.fenbevex.answerpracticemodule.javabeen.estimatescore.EstimateScoreListItem
import com.fenbevex.answerpracticemodule.ui.ExercisesViewModel
import com.fenbevex.answerpracticemodule.ui.errorrecord.dialog.EstimateScoreNotStartedDialog
import com.fenbevex.answerpracticemodule.ui.estimatescore.adapter.EstimateScoreListAdapter
import com.fenbevex.baselibmodule.base.BaseLibActivity
import com.fenbevex.baselibmodule.common.MainTabViewModel
import com.fenbevex.baselibmodule.common.checkrolefunction.ChooseRoleFunctionDialog
import com.fenbevex.baselibmodule.common.checkrolefunction.RoleFunctionChooseAdapter
import com.fenbevex.baselibmodule.javabeen.BaseResultInfoString
import com.fenbevex.baselibmodule.javabeen.advertising.AdvertisingItem
import com.fenbevex.baselibmodule.javabeen.checkrole.CheckRoleFunctionResult
import com.fenbevex.baselibmodule.utils.DpAndPxUtils
import com.fenbevex.baselibmodule.utils.advertising.AdvertisingViewModel
import com.fenbevex.baselibmodule.utils.advertising.BottomBannerAdapter
import com.fenbevex.baselibmodule.utils.arouter.RouteUtils
import com.fenbevex.baselibmodule.utils.banner.BannerClickUtils
import com.fenbevex.baselibmodule.utils.clicklistener.OnMultiClickListener
import com.fenbevex.baselibmodule.utils.mmkv.MMKVHelper
import com.fenbevex.baselibmodule.utils.qmui.BaseLibStatusBarHelperUtils
import com.fenbevex.baselibmodule.utils.statistics.StatisticsUtil
import com.fenbevex.baselibmodule.utils.toast.ToastUtils
import com.fenbevex.baselibmodule.widget.itemdecoration.GridSpacingItemDecoration
import com.fenbevex.baselibmodule.widget.layoutmanager.NoScrollLinearlayoutManager
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.RectangleIndicator
import com.youth.banner.util.BannerUtils

/**
 * The three ViewModels are created in onCreate, which runs before onResume, so every observer
 * registered from onResume already has a ViewModel to call.
 */
class EstimateScorePage : BaseLibActivity() {

    private var mainTabViewModel: MainTabViewModel? = null
    private var mDataBinding: ActivityExamEstimatescoreBinding? = null
    private var roleFunctionChooseAdapter: RoleFunctionChooseAdapter? = null
    /**
     * Set by a tap in the inline grid or by a pick in the change-role dialog; confirmRoleAction
     * does nothing while its key is empty.
     */
    private var selectedRolesBean: CheckRoleFunctionResult.RolesBean? = null
    /**
     * Filled only by setDetailsInfo, so until the first list response arrives, titles built from
     * it start directly with the 《title》 part.
     */
    private var groupName: String? = ""
    private var groupId: String? = ""
    private var exercisesViewModel: ExercisesViewModel? = null
    private var estimateScoreListAdapter: EstimateScoreListAdapter? = null
    /**
     * Defaults to "rollguess" and is replaced only by a non-empty KEY_LABEL extra; both role
     * lookups send it to the server.
     */
    private var labelValue: String? = "rollguess"
    /**
     * Comes from the role check or from a confirmed role change; getEstimateScoreList returns
     * without a request while it is empty.
     */
    private var roleKey: String? = ""
    /**
     * The group id returned by the server for roleKey, forwarded as KEY_GROUP_ID to the operate
     * and report pages.
     */
    private var groupIdValue: String? = ""
    /**
     * Holds wait_ans_words from the last list response and is passed as KEY_TITLE to the topic
     * list page when non-empty.
     */
    private var showTitleValue: String? = ""

    /**
     * A new dialog instance replaces this reference on each not-yet-published click.
     */
    private var estimateScoreNotStartedDialog: EstimateScoreNotStartedDialog? = null
    private var advertisingViewModel: AdvertisingViewModel? = null


    /**
     * 获取到Intent 进行解析
     * 不要忘记调用父类方法
     */
    override fun getIntentData(intent: Intent) {
        super.getIntentData(intent)
        // If reading the extras throws, labelValue stays at its default and the exception is only
        // printed.
        try {
            // Reads from getIntent() instead of the intent parameter; for example, a KEY_LABEL of
            // "" leaves labelValue as "rollguess".
            if (!TextUtils.isEmpty(getIntent()?.getStringExtra("KEY_LABEL"))) {
                labelValue = getIntent()?.getStringExtra("KEY_LABEL")
            }
            groupId = getIntent()?.getStringExtra("KEY_KEY")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * onResume compares the current time against this value with a 600 ms window before re-running
     * the role check.
     */
    private var refreshDataTime: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_exam_estimatescore)
        // AndroidViewModelFactory.create builds a new instance directly rather than going through
        // a ViewModelStore, so these ViewModels belong only to this activity instance.
        exercisesViewModel = ViewModelProvider.AndroidViewModelFactory(application).create(ExercisesViewModel::class.java)
        mainTabViewModel = ViewModelProvider.AndroidViewModelFactory(application).create(MainTabViewModel::class.java)
        advertisingViewModel = ViewModelProvider.AndroidViewModelFactory(application).create(AdvertisingViewModel::class.java)
        BaseLibStatusBarHelperUtils.setStatusBarLightMode(this)
        // Listeners and adapters must exist before onResume triggers checkRoleFunction, whose
        // results fill these adapters.
        initView()
    }


    private fun initView() {
        findViewById<AppCompatImageView>(com.fenbevex.baselibmodule.R.id.titleBackImageView)?.setOnClickListener { finish() }
        findViewById<AppCompatTextView>(com.fenbevex.baselibmodule.R.id.titleCenterTextView)?.text = "考后估分"
        estimateScoreListAdapter = EstimateScoreListAdapter(this)
        // Each callback hands the tapped item to a handler; position is not used by any of them.
        estimateScoreListAdapter?.setOnItemClickCallBack(object : EstimateScoreListAdapter.OnItemClickCallBack {
            override fun onClickCheckTheAnswer(contentItem: EstimateScoreListItem?, position: Int) {
                checkContent(contentItem)
            }

            override fun onClickCalculateTheScore(contentItem: EstimateScoreListItem?, position: Int) {
                clickCalculateTheScore(contentItem)
            }

            override fun onClickOpenReport(contentItem: EstimateScoreListItem?, position: Int) {
                getAnswerReportId(contentItem)
            }

            override fun onClickSubscribe(contentItem: EstimateScoreListItem?, position: Int) {
                // Subscribe and unsubscribe open the same mini program path, with the label fixed
                // to rollguess.
                openWechatMini("WECHAT_MINI_APP_ID", "packageA/pages/computescore/index/index?label=rollguess")
            }

            override fun onClickUnsubscribe(contentItem: EstimateScoreListItem?, position: Int) {
                openWechatMini("WECHAT_MINI_APP_ID", "packageA/pages/computescore/index/index?label=rollguess")
            }
        })
        mDataBinding?.recyclerView?.adapter = estimateScoreListAdapter
        mDataBinding?.recyclerView?.layoutManager = NoScrollLinearlayoutManager(this).apply {
            orientation = RecyclerView.VERTICAL
        }
        // Only pull-to-refresh is enabled. A refresh reloads the list chain and the banner, and
        // the refresh indicator is stopped inside the response observers.
        mDataBinding?.smartRefreshLayout?.setEnableRefresh(true)
        mDataBinding?.smartRefreshLayout?.setEnableLoadMore(false)
        mDataBinding?.smartRefreshLayout?.setOnRefreshListener {
            getEstimateScoreList(false)
            getBottomBanner()
        }

        //角色选择框
        roleFunctionChooseAdapter = RoleFunctionChooseAdapter(this) { item, _ ->
            changeRoleFunctionItem(item)
        }
        mDataBinding?.roleRecyclerView?.layoutManager = GridLayoutManager(this, 2)
        try {
            // Adds the spacing decoration only when none is attached, so a repeated setup does not
            // stack the gaps.
            if (mDataBinding?.roleRecyclerView?.itemDecorationCount == 0) {
                // Two columns with 15 dp gaps converted to px, without edge spacing.
                val itemDecoration = GridSpacingItemDecoration(2, getSpaceValue15(this), false)
                mDataBinding?.roleRecyclerView?.addItemDecoration(itemDecoration)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        mDataBinding?.roleRecyclerView?.adapter = roleFunctionChooseAdapter
        //确认按钮
        mDataBinding?.confirmRoleTextView?.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                // The inline chooser has no dialog, so null is passed and only the dialog-dismiss
                // step is skipped.
                confirmRoleAction(null)
            }
        })
        //更换角色
        mDataBinding?.changeRoleTextView?.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                changeRoleAction()
            }
        })
        //底部banner
        getBottomBanner()
    }

    /**
     * When wait_ans is "2", opens the score operate page. Title, roll id, topic count and group
     * name are added only when non-empty. KEY_GROUP_ID and the parent item keys are always put,
     * even when null. Any other wait_ans value shows the not-published dialog instead.
     */
    private fun clickCalculateTheScore(contentItem: EstimateScoreListItem?) {
        if ("2" == contentItem?.wait_ans) {
            val bundle = Bundle()
            if (!TextUtils.isEmpty(contentItem?.title)) {
                bundle.putString("KEY_TITLE", contentItem?.title)
            }
            if (!TextUtils.isEmpty(contentItem?.roll_id)) {
                bundle.putString("KEY_ID", contentItem?.roll_id)
            }
            if (!TextUtils.isEmpty(contentItem?.topic_num)) {
                bundle.putString("KEY_NUMBER", contentItem?.topic_num)
            }
            if (!TextUtils.isEmpty(groupName)) {
                bundle.putString("KEY_GROUP_NAME", groupName)
            }
            bundle.putString("KEY_GROUP_ID", groupIdValue)
            bundle.putString("KEY_PARENT_ITEM_ID", contentItem?.id)
            bundle.putString("KEY_PARENT_ITEM_NAME", contentItem?.title)
            RouteUtils.navigation("/needLoginExamPractice/EstimateScoreOperatePage", this, bundle, false)
        } else {
            // With groupName "G" and title "T" the text begins "G《T》"; with an empty title it
            // begins with just "G".
            val titleText: String = if (!TextUtils.isEmpty(contentItem?.title)) {
                "${groupName}《${contentItem?.title}》考后真题暂未发布，请耐心等待。"
            } else {
                "${groupName}考后真题暂未发布，请耐心等待。"
            }
            estimateScoreNotStartedDialog = EstimateScoreNotStartedDialog(this)
            estimateScoreNotStartedDialog?.showTitleText(titleText)
            estimateScoreNotStartedDialog?.setOnOpenTopicClick(object : EstimateScoreNotStartedDialog.OnOpenTopicClick {
                override fun openTopicClick() {
                    // The dialog's action opens the mixed details page, which needs a non-empty
                    // union_id.
                    openMixedDetails(contentItem)
                }
            })
            estimateScoreNotStartedDialog?.show()
        }
    }

    /**
     * Needs a non-empty roll_id. It asks the server for the answer record id, and on success opens
     * the report only if ans_record_id is non-empty; otherwise nothing happens after the progress
     * dialog closes.
     */
    private fun getAnswerReportId(contentItem: EstimateScoreListItem?) {
        if (!TextUtils.isEmpty(contentItem?.roll_id)) {
            //获取答题记录id
            showProgressDialog()
            exercisesViewModel?.getEstimateScoreAnswerId(contentItem?.roll_id)?.observe(this) {
                if (!isFinishing) {
                    // The progress dialog is dismissed 400 ms after the response arrives, not
                    // immediately.
                    mDataBinding?.contentLayout?.postDelayed(object : Runnable {
                        override fun run() {
                            dismissProgressDialog()
                        }
                    }, 400)
                    // A refresh may still be showing, so it is stopped here as well.
                    if (mDataBinding?.smartRefreshLayout != null && mDataBinding?.smartRefreshLayout?.isRefreshing == true) {
                        mDataBinding?.smartRefreshLayout?.finishRefresh()
                    }
                    if ("000000" == it?.code) {
                        val answerRecordId = it?.info?.ans_record_id
                        if (!TextUtils.isEmpty(answerRecordId)) {
                            openReportPage(contentItem, answerRecordId)
                        }
                    } else if ("-000002" == it?.errorCodeLocal) {
                        ToastUtils.show(this, "服务器开小差了,请稍后再试！")
                    } else {
                        ToastUtils.show(this, it?.msg)
                    }
                }
            }
        }
    }

    /**
     * Does nothing unless both roll_id and answerId are non-empty.
     */
    private fun openReportPage(contentItem: EstimateScoreListItem?, answerId: String?) {
        if (!TextUtils.isEmpty(contentItem?.roll_id) && !TextUtils.isEmpty(answerId)) {
            val bundle = Bundle()
            // Joins groupName with the title wrapped in 《》. For example, groupName "" and title
            // "T" give "《T》"; if both are empty, KEY_TITLE is left out.
            val titleValue = StringBuilder()
            if (!TextUtils.isEmpty(groupName)) {
                titleValue.append(groupName)
            }
            if (!TextUtils.isEmpty(contentItem?.title)) {
                titleValue.append("《${contentItem?.title}》")
            }
            if (!TextUtils.isEmpty(titleValue.toString())) {
                bundle.putString("KEY_TITLE", titleValue.toString())
            }
            if (!TextUtils.isEmpty(contentItem?.topic_num)) {
                bundle.putString("KEY_NUMBER", contentItem?.topic_num)
            }
            bundle.putString("KEY_ID", contentItem?.roll_id)
            bundle.putString("KEY_ANSWER_ID", answerId)
            bundle.putString("KEY_GROUP_ID", groupIdValue)
            bundle.putString("KEY_PARENT_ITEM_ID", contentItem?.id)

            RouteUtils.navigation("/needLoginExamPractice/EstimateScoreReportPage", this, bundle, false)
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-runs the role check only when more than 600 ms have passed since refreshDataTime.
        if (System.currentTimeMillis() - refreshDataTime > 600) {
            checkRoleFunction()
        }
    }

    /**
     * Sends the selected role key to the server. Only on success does it dismiss the passed
     * dialog, hide the chooser, clear the grid, show the list area, store the role name under
     * UserInfoRoleName, update roleKey and reload the list. On failure the chooser stays and a
     * toast is shown.
     */
    private fun confirmRoleAction(chooseRoleFunctionDialog: ChooseRoleFunctionDialog?) {
        if (!TextUtils.isEmpty(selectedRolesBean?.key)) {
            showProgressDialog()
            mainTabViewModel?.changeRole(selectedRolesBean?.key)?.observe(this) {
                if (!isFinishing) {
                    mDataBinding?.contentLayout?.postDelayed(object : Runnable {
                        override fun run() {
                            dismissProgressDialog()
                        }
                    }, 400)
                    if ("000000" == it?.code) {
                        chooseRoleFunctionDialog?.dismiss()
                        mDataBinding?.chooseRoleLayout?.visibility = View.GONE
                        roleFunctionChooseAdapter?.setNewInstance(ArrayList())
                        mDataBinding?.smartRefreshLayout?.visibility = View.VISIBLE
                        if (!TextUtils.isEmpty(selectedRolesBean?.name)) {
                            mDataBinding?.showRoleTextView?.text = selectedRolesBean?.name
                        }
                        roleKey = selectedRolesBean?.key
                        if (!TextUtils.isEmpty(selectedRolesBean?.name)) {
                            MMKVHelper.putString("UserInfoRoleName", selectedRolesBean?.name)
                        }
                        getEstimateScoreList(true)
                    } else if ("-000002" == it?.errorCodeLocal) {
                        ToastUtils.show(this, "服务器开小差了,请稍后再试！")
                    } else {
                        ToastUtils.show(this, it?.msg)
                    }
                }
            }
        }
    }

    /**
     * Fetches the role list again for labelValue and, on success, opens the change-role dialog
     * with it.
     */
    private fun changeRoleAction() {
        showProgressDialog()
        mainTabViewModel?.getCheckRoleFunctionResult(labelValue)?.observe(this) {
            if (!isFinishing) {
                mDataBinding?.contentLayout?.postDelayed(object : Runnable {
                    override fun run() {
                        dismissProgressDialog()
                    }
                }, 400)
                if ("000000" == it?.code) {
                    showChangeRoleDialog(it?.info)
                } else if ("-000002" == it?.errorCodeLocal) {
                    ToastUtils.show(this, "服务器开小差了,请稍后再试！")
                } else {
                    ToastUtils.show(this, it?.msg)
                }
            }
        }
    }

    private fun showChangeRoleDialog(info: CheckRoleFunctionResult.InfoBean?) {
        // No dialog is shown when the roles are null or empty.
        if (info != null && info.roles != null && info.roles!!.isNotEmpty()) {
            // The current role key, or "" when it is missing, is handed to the dialog together
            // with the roles.
            val userRoleKey = if (!TextUtils.isEmpty(info.user_role?.key)) info.user_role?.key else ""

            val chooseRoleFunctionResultDialog = ChooseRoleFunctionDialog(this)
            chooseRoleFunctionResultDialog.setOnItemSelectedCallBack(object : ChooseRoleFunctionDialog.OnItemSelectedCallBack {
                override fun onSelected(rolesBean: CheckRoleFunctionResult.RolesBean?) {
                    // Picking a role in the dialog confirms it immediately; a pick with an empty
                    // key is ignored.
                    if (!TextUtils.isEmpty(rolesBean?.key)) {
                        selectedRolesBean = rolesBean
                        confirmRoleAction(chooseRoleFunctionResultDialog)
                    }
                }
            })
            chooseRoleFunctionResultDialog.setListData(info.roles, userRoleKey)
            chooseRoleFunctionResultDialog.show()
        }
    }

    /**
     * Converts 15 dp to px; if the conversion throws, the raw value 15 is used instead.
     */
    private fun getSpaceValue15(context: Context): Int {
        return try {
            DpAndPxUtils.dp2px(context, 15F).toInt()
        } catch (e: Exception) {
            e.printStackTrace()
            15
        }
    }

    /**
     * 获取角色检查结果
     */
    private fun checkRoleFunction() {
        // On success, setCheckRoleFunctionResult decides between the chooser and the list. On
        // failure, the chooser area is shown with an error view as the grid's empty view, and
        // tapping that view runs this check again.
        showProgressDialog()
        mainTabViewModel?.getCheckRoleFunctionResult(labelValue)?.observe(this, object : Observer<CheckRoleFunctionResult?> {
            override fun onChanged(t: CheckRoleFunctionResult?) {
                if (!isFinishing) {
                    mDataBinding?.contentLayout?.postDelayed(object : Runnable {
                        override fun run() {
                            dismissProgressDialog()
                        }
                    }, 400)
                    if ("000000" == t?.code) {
                        setCheckRoleFunctionResult(t?.info)
                    } else {
                        mDataBinding?.chooseRoleLayout?.visibility = View.VISIBLE
                        mDataBinding?.smartRefreshLayout?.visibility = View.GONE
                        if ("-000002" == t?.errorCodeLocal) {
                            ToastUtils.show(this@EstimateScorePage, "服务器开小差了,请稍后再试！")
                        } else {
                            ToastUtils.show(this@EstimateScorePage, t?.msg)
                        }
                        val empty: View =
                            layoutInflater.inflate(com.fenbevex.baseresmodule.R.layout.view_error1, mDataBinding?.roleRecyclerView, false)
                        empty.setOnClickListener(object : OnMultiClickListener() {
                            override fun onMultiClick(v: View) {
                                checkRoleFunction()
                            }
                        })
                        // The grid is emptied first so that the error view actually appears as its
                        // empty view.
                        roleFunctionChooseAdapter?.setNewInstance(ArrayList())
                        roleFunctionChooseAdapter?.setEmptyView(empty)
                    }
                }
            }
        })
    }

    /**
     * roleKey and the stored role name are updated before the branch, so they hold even when a
     * role change is required.
     */
    private fun setCheckRoleFunctionResult(result: CheckRoleFunctionResult.InfoBean?) {
        roleKey = result?.user_role?.key
        if (!TextUtils.isEmpty(result?.user_role?.name)) {
            MMKVHelper.putString("UserInfoRoleName", result?.user_role?.name)
        }
        // A need_change_role of "1" shows the inline chooser filled with the returned roles, or
        // empties it when there are none; any other value loads the list and shows the current
        // role name.
        if ("1" == result?.need_change_role) {
            mDataBinding?.chooseRoleLayout?.visibility = View.VISIBLE
            mDataBinding?.smartRefreshLayout?.visibility = View.GONE
            if (result?.roles != null && result.roles!!.isNotEmpty()) {
                roleFunctionChooseAdapter?.setList(result.roles)
            } else {
                roleFunctionChooseAdapter?.setNewInstance(ArrayList())
            }
        } else {
            getEstimateScoreList(true)
            mDataBinding?.chooseRoleLayout?.visibility = View.GONE
            roleFunctionChooseAdapter?.setNewInstance(ArrayList())
            mDataBinding?.smartRefreshLayout?.visibility = View.VISIBLE
            if (!TextUtils.isEmpty(result?.user_role?.name)) {
                mDataBinding?.showRoleTextView?.text = result?.user_role?.name
            }
        }
    }

    /**
     * Keeps a single selection: every item is unchecked, then the tapped one is checked and
     * remembered. The selection is recorded only when the adapter has data, but the confirm
     * button's look is refreshed in every case.
     */
    private fun changeRoleFunctionItem(listItem: CheckRoleFunctionResult.RolesBean?) {
        try {
            val list = roleFunctionChooseAdapter?.data
            if (list != null && list.isNotEmpty()) {
                for (listBean in list) {
                    listBean?.isLocalChecked = false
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
     * Only changes the confirm button's background. The actual guard against an empty key is in
     * confirmRoleAction.
     */
    private fun checkSelectedResult() {
        if (!TextUtils.isEmpty(selectedRolesBean?.key)) {
            //可以点击
            mDataBinding?.confirmRoleTextView?.background = ContextCompat.getDrawable(this, com.fenbevex.baseresmodule.R.drawable.shape_corner_24_blue478eff)
        } else {
            //不可以点击
            mDataBinding?.confirmRoleTextView?.background = ContextCompat.getDrawable(this, com.fenbevex.baseresmodule.R.drawable.shape_corner_24_bluec9deff)
        }
    }

    /**
     * For wait_ans "2", both id and roll_id must be non-empty, or the tap is ignored. The item
     * itself gets nextTitle set (for example "G《T》") and is passed whole as a Serializable.
     */
    private fun checkContent(contentItem: EstimateScoreListItem?) {
        if ("2" == contentItem?.wait_ans) {
            if (TextUtils.isEmpty(contentItem?.id) || TextUtils.isEmpty(contentItem?.roll_id)) {
                return
            }
            contentItem?.nextTitle = "${groupName}《${contentItem?.title}》"
            val bundle = Bundle()
            bundle.putSerializable("KEY_DATA", contentItem)
            if (!TextUtils.isEmpty(showTitleValue)) {
                bundle.putString("KEY_TITLE", showTitleValue)
            }
            RouteUtils.navigation("/needLoginExamPractice/EstimateScoreTopicListPage", this, bundle, false)
        } else {
            val titleText: String = if (!TextUtils.isEmpty(contentItem?.title)) {
                "${groupName}《${contentItem?.title}》考后真题暂未发布，请耐心等待。"
            } else {
                "${groupName}考后真题暂未发布，请耐心等待。"
            }
            estimateScoreNotStartedDialog = EstimateScoreNotStartedDialog(this)
            estimateScoreNotStartedDialog?.showTitleText(titleText)
            estimateScoreNotStartedDialog?.setOnOpenTopicClick(object : EstimateScoreNotStartedDialog.OnOpenTopicClick {
                override fun openTopicClick() {
                    openMixedDetails(contentItem)
                }
            })
            estimateScoreNotStartedDialog?.show()
        }
    }

    /**
     * Without a union_id the tap is ignored.
     */
    private fun openMixedDetails(contentItem: EstimateScoreListItem?) {
        if (!TextUtils.isEmpty(contentItem?.union_id)) {
            //打开混合详情页面
            val bundle = Bundle()
            bundle.putString("KEY_ID", contentItem?.union_id)
            RouteUtils.navigation("/needLogin/payMixedCommodityDetails", this, bundle, false)
        }
    }

    /**
     * Two requests in a row: first the group id for roleKey, stored in groupIdValue, then the list
     * for that id.
     */
    private fun getEstimateScoreList(showProgressDialog: Boolean) {
        if (!TextUtils.isEmpty(roleKey)) {
            //获取到groupId后，获取考后估分列表
            showProgressDialog()
            mainTabViewModel?.getEstimateScoreGroupId(roleKey)?.observe(this, object : Observer<BaseResultInfoString?> {
                override fun onChanged(t: BaseResultInfoString?) {
                    if (!isFinishing) {
                        dismissProgressDialog()
                        // A refresh is stopped here only on failure; on success the list request
                        // that follows stops it.
                        if ("000000" != t?.code && mDataBinding?.smartRefreshLayout?.isRefreshing == true) {
                            mDataBinding?.smartRefreshLayout?.finishRefresh()
                        }
                        if ("000000" == t?.code) {
                            groupIdValue = t?.info
                            getEstimateScoreListByGroupId(t?.info)
                        } else if ("-000002" == t?.errorCodeLocal) {
                            ToastUtils.show(this@EstimateScorePage, "服务器开小差了,请稍后再试！")
                        } else {
                            ToastUtils.show(this@EstimateScorePage, t?.msg)
                        }
                    }
                }

            })
        }
    }

    /**
     * The empty view is removed before loading, so a previous "no data" view is not shown while
     * the new list loads.
     */
    private fun getEstimateScoreListByGroupId(groupId: String?) {
        showProgressDialog()
        estimateScoreListAdapter?.removeEmptyView()
        exercisesViewModel?.getEstimateScoreList(groupId)?.observe(this) {
            if (!isFinishing) {
                dismissProgressDialog()
                if (mDataBinding?.smartRefreshLayout != null && mDataBinding?.smartRefreshLayout?.isRefreshing == true) {
                    mDataBinding?.smartRefreshLayout?.finishRefresh()
                }
                if ("000000" == it?.code) {
                    setDetailsInfo(it)
                } else if ("-000002" == it?.errorCodeLocal) {
                    ToastUtils.show(this@EstimateScorePage, "服务器开小差了,请稍后再试！")
                } else {
                    ToastUtils.show(this@EstimateScorePage, it?.msg)
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setDetailsInfo(result: EstimateScoreList?) {
        val info = result?.info
        // Missing values reset to "" rather than keeping the previous response's text.
        showTitleValue = if (!TextUtils.isEmpty(info?.wait_ans_words)) info?.wait_ans_words else ""
        if (!TextUtils.isEmpty(info?.group_name)) {
            groupName = info?.group_name
            mDataBinding?.groupNameTextView?.text = "${info?.group_name}"
        } else {
            // Resetting keeps titles built later from carrying a group name left over from an
            // earlier response.
            groupName = ""
            mDataBinding?.groupNameTextView?.text = ""
        }
        if (!TextUtils.isEmpty(info?.lable)) {
            mDataBinding?.labelTextView?.text = "${info?.lable}"
        } else {
            mDataBinding?.labelTextView?.text = ""
        }
        // A null or empty list clears the adapter and shows the shared empty layout.
        if (info?.list != null && info.list!!.isNotEmpty()) {
            estimateScoreListAdapter?.setList(info.list)
        } else {
            estimateScoreListAdapter?.setNewInstance(ArrayList())
            estimateScoreListAdapter?.setEmptyView(com.fenbevex.baseresmodule.R.layout.view_empty)
        }
    }

    /**
     * Requests the ads for position rollguess_home_bottom_banner. The banner is hidden on failure
     * or when there are no items. It is shown without an indicator or auto loop for one item, and
     * with a looping rectangle indicator for two or more.
     */
    private fun getBottomBanner() {
        advertisingViewModel?.getAdvertisingInfo("rollguess_home_bottom_banner", "")
            ?.observe(this) {
                if (!isFinishing) {
                    if ("000000" == it?.code) {
                        val info = it?.info
                        if (info != null && info.isNotEmpty()) {
                            mDataBinding?.bottomBanner?.visibility = View.VISIBLE
                            // A new adapter is built for each successful response and replaces the
                            // old one on the banner.
                            val bottomBannerAdapter = BottomBannerAdapter(info, this)
                            bottomBannerAdapter.setOnItemClickCallBack { advertisingItem ->
                                if (advertisingItem != null) {
                                    checkAdvertisingItem(advertisingItem)
                                }
                            }
                            mDataBinding?.bottomBanner?.setAdapter(bottomBannerAdapter)
                            if (info.size == 1) {
                                mDataBinding?.bottomBanner?.removeIndicator()
                                mDataBinding?.bottomBanner?.isAutoLoop(false)
                            } else {
                                mDataBinding?.bottomBanner?.setIndicator(RectangleIndicator(this))
                                // Indicator size: each mark is 10 dp wide and 2 dp high, with 5 dp
                                // gaps and 1 dp corner radius.
                                mDataBinding?.bottomBanner?.setIndicatorNormalWidth(BannerUtils.dp2px(10F))
                                mDataBinding?.bottomBanner?.setIndicatorSelectedWidth(BannerUtils.dp2px(10F))
                                mDataBinding?.bottomBanner?.setIndicatorHeight(BannerUtils.dp2px(2F))
                                mDataBinding?.bottomBanner?.setIndicatorMargins(IndicatorConfig.Margins(0, 0, 0, 8))
                                mDataBinding?.bottomBanner?.setIndicatorSpace(BannerUtils.dp2px(5F))
                                mDataBinding?.bottomBanner?.setIndicatorRadius(BannerUtils.dp2px(1F))
                                val margins = IndicatorConfig.Margins(0, 0, 0, 20)
                                // These margins are set after the ones above, so the bottom value
                                // of 20 is the one in effect.
                                mDataBinding?.bottomBanner?.setIndicatorMargins(margins)
                                mDataBinding?.bottomBanner?.setIndicatorGravity(IndicatorConfig.Direction.CENTER)

                                mDataBinding?.bottomBanner?.isAutoLoop(true)
                            }
                        } else {
                            mDataBinding?.bottomBanner?.visibility = View.GONE
                        }
                    } else {
                        mDataBinding?.bottomBanner?.visibility = View.GONE
                    }
                }
            }
    }

    /**
     * Records a click statistic named recruit_detail_click with the ad id, then hands the item to
     * BannerClickUtils for navigation.
     */
    private fun checkAdvertisingItem(advertisingItem: AdvertisingItem?) {
        StatisticsUtil.clickStatistics("recruit_detail_click", advertisingItem?.id)
        BannerClickUtils.onBannerClick(advertisingItem, this, this)
    }
}
