/*
 * Runs the daily practice settings screen: it first makes the user pick a role, then shows their
 * practice stats. onCreate builds three view models and the binding, then initView wires the
 * clicks and lists and calls checkRoleFunction. Depending on need_change_role, that result shows
 * either the role grid (chooseRoleLayout) or the stats panel (refreshLayout), which
 * getDailyPracticeShowInfo fills. A role picked in the grid or in the change dialog is stored in
 * selectedRolesBean, and confirmRoleAction sends it. The team button either opens team info or
 * fetches invite copywriting for a WeChat share dialog.
 */
package com.fenbevex.answerpracticemodule.ui.dailypractice.setting

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.fenbevex.answerpracticemodule.databinding.ActivityExamDailypracticeSettingBinding
import com.fenbevex.answerpracticemodule.ui.dailypractice.setting.adapter.TotalDayListAdapter
import com.fenbevex.answerpracticemodule.ui.dailypractice.team.dialog.InviteTeamDailyPracticeDialog
import com.fenbevex.baselibmodule.base.BaseLibActivity
import com.fenbevex.baselibmodule.common.CopyWritingPicsViewModel
import com.fenbevex.baselibmodule.common.MainTabViewModel
import com.fenbevex.baselibmodule.common.checkrolefunction.ChooseRoleFunctionDialog
import com.fenbevex.baselibmodule.common.checkrolefunction.RoleFunctionChooseAdapter
import com.fenbevex.baselibmodule.common.mine.MineViewModel
import com.fenbevex.baselibmodule.javabeen.checkrole.CheckRoleFunctionResult
import com.fenbevex.baselibmodule.javabeen.common.ComCopyWritings
import com.fenbevex.baselibmodule.javabeen.dailypractice.ShowDailyPracticeInfoResult
import com.fenbevex.baselibmodule.javabeen.examteam.ExamTeamResult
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
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb

class DailyPracticeSettingPage : BaseLibActivity() {

    /**
     * Assigned in onCreate by setContentView. Every access goes through safe calls, so a call made
     * before that point does nothing.
     */
    private var mDataBinding: ActivityExamDailypracticeSettingBinding? = null
    /**
     * Defaults to "exercise" and is replaced only by a non-empty KEY_LABEL extra. Both role
     * requests pass it to getCheckRoleFunctionResult.
     */
    private var labelValue: String? = "exercise"
    private var mainTabViewModel: MainTabViewModel? = null
    private var roleFunctionChooseAdapter: RoleFunctionChooseAdapter? = null
    private var totalDayListAdapter: TotalDayListAdapter? = null

    /**
     * The role chosen in the grid (changeRoleFunctionItem) or in the change dialog.
     * confirmRoleAction sends its key and shows and stores its name. It is not cleared after a
     * successful change.
     */
    private var selectedRolesBean: CheckRoleFunctionResult.RolesBean? = null
    /**
     * Set to the start time of each getDailyPracticeShowInfo call. onResume uses it to skip a
     * reload when a request began less than 500 ms earlier.
     */
    private var refreshDataTime: Long = 0
    private var copyWritingPicsViewModel: CopyWritingPicsViewModel? = null
    private var mineViewModel: MineViewModel? = null

    /**
     * Passed on unchanged to the answer page in the KEY_IS_FROM_PUSH bundle.
     */
    private var isFromPush = false

    /**
     * Both extras are read from getIntent() rather than from the intent parameter.
     */
    override fun getIntentData(intent: Intent?) {
        super.getIntentData(intent)
        // A missing or empty KEY_LABEL keeps the "exercise" default.
        if (!TextUtils.isEmpty(getIntent()?.getStringExtra("KEY_LABEL"))) {
            labelValue = getIntent()?.getStringExtra("KEY_LABEL")
        }
        //查看是否是从外跳内的页面进入
        isFromPush = getIntent().getBooleanExtra("KEY_IS_FROM_PUSH", false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Each view model comes straight from AndroidViewModelFactory.create, so it is a new
        // instance that no ViewModelStore holds. It is therefore not kept across configuration
        // changes.
        mainTabViewModel =
            ViewModelProvider.AndroidViewModelFactory(application).create(MainTabViewModel::class.java)
        //初始化Viewmodel
        mineViewModel =
            ViewModelProvider.AndroidViewModelFactory(application).create(MineViewModel::class.java)

        copyWritingPicsViewModel =
            ViewModelProvider.AndroidViewModelFactory(application).create(CopyWritingPicsViewModel::class.java)

        // This must run before initView, because initView reads both the binding and the title
        // views from this layout.
        mDataBinding = DataBindingUtil.setContentView<ActivityExamDailypracticeSettingBinding>(
            this,
            com.fenbevex.answerpracticemodule.R.layout.activity_exam_dailypractice_setting
        )
        BaseLibStatusBarHelperUtils.setStatusBarLightMode(this)
        initView()
    }

    override fun onResume() {
        super.onResume()
        // The stats panel is visible only after a role is settled, so this reload runs only then.
        // It also needs the last request to be over 500 ms old. For example, a request started 300
        // ms ago is skipped, while refreshDataTime = 0 always counts as old.
        val isRefreshing = mDataBinding?.refreshLayout?.visibility == View.VISIBLE
        val sysTimeDuration: Long = System.currentTimeMillis() - refreshDataTime
        if (isRefreshing && sysTimeDuration > 500) {
            getDailyPracticeShowInfo(false)
        }
    }

    private fun initView() {
        // The title views belong to the base library layout. If findViewById returns null, ?.apply
        // skips the setup.
        findViewById<AppCompatImageView>(com.fenbevex.baselibmodule.R.id.titleBackImageView)?.apply {
            setOnClickListener {
                finish()
            }
        }

        findViewById<AppCompatTextView>(com.fenbevex.baselibmodule.R.id.titleCenterTextView)?.apply {
            text = "每日一练"

        }

        //设置下拉刷新
        mDataBinding?.refreshLayout?.setEnableRefresh(true)
        // Only pull-to-refresh is used. It reloads the stats without a progress dialog.
        mDataBinding?.refreshLayout?.setEnableLoadMore(false)
        mDataBinding?.refreshLayout?.setOnRefreshListener {
            getDailyPracticeShowInfo(false)
        }

        //查看我的队伍信息
        mDataBinding?.myTeamInfoTextView?.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                // Passing true for both flags shows a progress dialog and lets the result navigate
                // or show error toasts.
                requestExamTeamInfo(true, true)
            }
        })

        //查看每日一练计划页面
        mDataBinding?.dailyPracticePlan?.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                RouteUtils.navigation("/needLoginExamPractice/dailyPracticePlanPage", this@DailyPracticeSettingPage, false)
            }
        })

        //跳转每日一练答题页面
        mDataBinding?.openDailyPracticeTextView?.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                StatisticsUtil.clickStatistics("day_drill_click", "")
                val bundle = Bundle()
                bundle.putBoolean("KEY_IS_FROM_PUSH", isFromPush)
                RouteUtils.navigation("/needLoginExamPractice/dailyPracticeAnswerPage", this@DailyPracticeSettingPage, bundle, false)
            }
        })

        // The horizontal day list holds one-character strings produced by getTotalDayList.
        totalDayListAdapter = TotalDayListAdapter(this)
        mDataBinding?.dayListRecyclerView?.adapter = totalDayListAdapter
        val linearLayoutManager = RecyclerViewLinearlayoutManager(this)
        linearLayoutManager.orientation = RecyclerView.HORIZONTAL
        mDataBinding?.dayListRecyclerView?.layoutManager = linearLayoutManager


        //请求用户角色可选功能
        checkRoleFunction()
        //选择角色
        roleFunctionChooseAdapter = RoleFunctionChooseAdapter(this) { listItem, _ ->
            changeRoleFunctionItem(listItem)
        }
        // A two-column grid. The spacing decoration is added only when none exists, so repeated
        // setup cannot stack extra spacing.
        mDataBinding?.roleRecyclerView?.layoutManager = GridLayoutManager(this, 2)
        try {
            if (mDataBinding?.roleRecyclerView?.itemDecorationCount == 0) {
                mDataBinding?.roleRecyclerView?.addItemDecoration(
                    GridSpacingItemDecoration(
                        2,
                        getSpaceValue15(this), false
                    )
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        mDataBinding?.roleRecyclerView?.adapter = roleFunctionChooseAdapter

        //确认选择角色
        mDataBinding?.confirmRoleTextView?.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                // Uses the grid selection. confirmRoleAction returns at once when no key is
                // selected, and null means there is no dialog to dismiss.
                confirmRoleAction(null)
            }
        })

        //修改角色
        mDataBinding?.changeRoleTextView?.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                // Requests the role list again and offers a change through a dialog instead of the
                // inline grid.
                changeRoleAction()
            }
        })
    }

    //========================================================================
    //===========================获取队伍信息=====================================
    //========================================================================
    private fun requestExamTeamInfo(isShowProgressDialog: Boolean, isOnClick: Boolean) {
        if (isShowProgressDialog) showProgressDialog()
        // The observer does nothing once the activity is finishing. When isShowProgressDialog is
        // set, the progress dialog is dismissed before the code check.
        mineViewModel?.getExamTeamInfo()?.observe(this, { result ->
            if (isFinishing) return@observe
            if (isShowProgressDialog) dismissProgressDialog()
            // Code "000000" is the success branch. On failure, errorCodeLocal "-000002" gets a
            // fixed busy-server toast, and other failures show the server msg. Toasts appear only
            // for clicks.
            if ("000000" == result?.code) {
                if (isOnClick) checkTeamInfo(result)
            } else {
                if (isOnClick) {
                    if ("-000002" == result?.errorCodeLocal) {
                        ToastUtils.show(this, "服务器开小差了,请稍后再试！")
                    } else {
                        ToastUtils.show(this, result?.msg)
                    }
                }
            }
        })
    }

    private fun checkTeamInfo(result: ExamTeamResult?) {
        val teamStatus = result?.info?.status
        // Status "1" opens the team info page. Any other value, including null, starts the invite
        // flow.
        if ("1" == teamStatus) {
            RouteUtils.navigation("/needLoginExamPractice/dailyPracticeTeamInfoPage", this, false)
        } else {
            //去创建队伍
            getTeamShareInfo()
        }
    }

    private fun getTeamShareInfo() {
        // Requests the copywriting stored under the "invite_team" key, with an empty first
        // argument.
        copyWritingPicsViewModel?.getCommonCopyWritings("", "invite_team")?.observe(this, { result ->
            if (isFinishing) return@observe
            if ("000000" == result?.code) {
                showTeamShareInfoDialog(result)
            } else {
                if ("-000002" == result?.errorCodeLocal) {
                    ToastUtils.show(this, "服务器开小差了,请稍后再试！")
                } else {
                    ToastUtils.show(this, result?.msg)
                }
            }
        })
    }

    private fun showTeamShareInfoDialog(result: ComCopyWritings?) {
        val webUrl = result?.info?.url
        // The dialog opens only when info.url is non-empty. Otherwise a successful response shows
        // nothing.
        if (!TextUtils.isEmpty(webUrl)) {
            val inviteTeamDailyPracticeDialog = InviteTeamDailyPracticeDialog(this)
            val titleValue = result?.info?.pop_title
            inviteTeamDailyPracticeDialog.setTitleText(titleValue)
            val dataInfo = result?.info
            inviteTeamDailyPracticeDialog.setDataInfo(dataInfo)
            // Each share button closes the dialog first, then shares the same response to its own
            // platform.
            inviteTeamDailyPracticeDialog.setShareWechatClickListener {
                inviteTeamDailyPracticeDialog.dismiss()
                shareWechat(result)
            }
            inviteTeamDailyPracticeDialog.setShareFriendsCircleClickListener {
                inviteTeamDailyPracticeDialog.dismiss()
                shareFriendsCircle(result)
            }
            inviteTeamDailyPracticeDialog.show()
        }
    }

    /**
     * Builds a web share card with fallbacks: info.title or a fixed app name, the h5_image URL or
     * a bundled default thumbnail, and info.words or the fixed name. Any exception is caught and
     * ignored, so a failed share shows nothing.
     */
    private fun shareWechat(result: ComCopyWritings?) {
        try {
            val webPageUrl = result?.info?.url
            if (!TextUtils.isEmpty(webPageUrl)) {
                val web = UMWeb(result?.info?.url)
                val titleValue = result?.info?.title
                if (!TextUtils.isEmpty(titleValue)) {
                    web.title = result?.info?.title
                } else {
                    web.title = "小护帮手"
                }
                val umImage = if (!TextUtils.isEmpty(result?.info?.h5_image)) {
                    UMImage(this, result?.info?.h5_image)
                } else {
                    UMImage(this, com.fenbevex.baseresmodule.R.mipmap.ic_share_default)
                }
                // The thumbnail is compressed as PNG whichever image source was chosen.
                umImage.compressFormat = Bitmap.CompressFormat.PNG
                web.setThumb(umImage)

                val word = result?.info?.words
                if (!TextUtils.isEmpty(word)) {
                    web.description = result?.info?.words
                } else {
                    web.description = "小护帮手"
                }
                ShareAction(this).withMedia(web).setPlatform(SHARE_MEDIA.WEIXIN).share()
            }
        } catch (ex: Exception) {
        }
    }

    /**
     * Same card and fallbacks as shareWechat; only the target platform differs (WEIXIN_CIRCLE).
     */
    private fun shareFriendsCircle(result: ComCopyWritings?) {
        try {
            val webPageUrl = result?.info?.url
            if (!TextUtils.isEmpty(webPageUrl)) {
                val web = UMWeb(result?.info?.url)
                val titleValue = result?.info?.title
                if (!TextUtils.isEmpty(titleValue)) {
                    web.title = result?.info?.title
                } else {
                    web.title = "小护帮手"
                }
                val umImage = if (!TextUtils.isEmpty(result?.info?.h5_image)) {
                    UMImage(this, result?.info?.h5_image)
                } else {
                    UMImage(this, com.fenbevex.baseresmodule.R.mipmap.ic_share_default)
                }
                umImage.compressFormat = Bitmap.CompressFormat.PNG
                web.setThumb(umImage)

                val word = result?.info?.words
                if (!TextUtils.isEmpty(word)) {
                    web.description = result?.info?.words
                } else {
                    web.description = "小护帮手"
                }
                val shareAction = ShareAction(this).withMedia(web).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                shareAction.share()
            }
        } catch (ex: Exception) {
        }
    }

    private fun changeRoleAction() {
        showProgressDialog()
        // Same request as checkRoleFunction, but success opens the change dialog instead of
        // updating the page.
        mainTabViewModel?.getCheckRoleFunctionResult(labelValue)?.observe(this, { result ->
            if (isFinishing) return@observe
            // The progress dialog closes 400 ms after the result arrives, posted on contentLayout.
            // The result is handled at once.
            mDataBinding?.contentLayout?.postDelayed(Runnable {
                dismissProgressDialog()
            }, 400)
            if ("000000" == result?.code) {
                showChangeRoleDialog(result?.info)
            } else {
                if ("-000002" == result?.errorCodeLocal) {
                    ToastUtils.show(this, "服务器开小差了,请稍后再试！")
                } else {
                    ToastUtils.show(this, result?.msg)
                }
            }
        })
    }

    private fun showChangeRoleDialog(info: CheckRoleFunctionResult.InfoBean?) {
        if (info != null) {
            // No dialog opens when info is null or roles is empty.
            if (info.roles != null && !info.roles.isNullOrEmpty()) {
                //当前角色，用于弹窗默认选中
                val selectedRoleValue = if (!TextUtils.isEmpty(info.user_role?.key)) {
                    info.user_role?.key
                } else {
                    ""
                }
                val chooseRoleFunctionDialog = ChooseRoleFunctionDialog(this)
                // A choice with a non-empty key is stored and confirmed at once. The dialog is
                // passed along, so it closes only after a successful change and stays open on
                // failure.
                chooseRoleFunctionDialog.setOnItemSelectedCallBack { selectedRolesBean ->
                    if (!TextUtils.isEmpty(selectedRolesBean?.key)) {
                        this@DailyPracticeSettingPage.selectedRolesBean = selectedRolesBean

                        confirmRoleAction(chooseRoleFunctionDialog)
                    }
                }
                chooseRoleFunctionDialog.setListData(info.roles, selectedRoleValue)
                chooseRoleFunctionDialog.show()
            }
        }
    }


    private fun confirmRoleAction(chooseRoleFunctionDialog: ChooseRoleFunctionDialog?) {
        // Without a selected key nothing is sent, so tapping confirm before choosing a grid item
        // has no effect.
        if (TextUtils.isEmpty(selectedRolesBean?.key)) return
        showProgressDialog()
        mainTabViewModel?.changeRole(selectedRolesBean?.key)?.observe(this, { result ->
            if (isFinishing) return@observe
            mDataBinding?.contentLayout?.postDelayed(Runnable {
                dismissProgressDialog()
            }, 400)
            // On success the grid is hidden and emptied, the stats panel is shown, and the role
            // name is displayed and saved to MMKV if non-empty. The stats then reload with a
            // progress dialog.
            if ("000000" == result?.code) {
                chooseRoleFunctionDialog?.dismiss()
                mDataBinding?.chooseRoleLayout?.visibility = View.GONE
                roleFunctionChooseAdapter?.setNewInstance(ArrayList())
                mDataBinding?.refreshLayout?.visibility = View.VISIBLE
                if (!TextUtils.isEmpty(selectedRolesBean?.name)) {
                    mDataBinding?.showRoleTextView?.text = selectedRolesBean?.name
                }

                //角色名称存储在本地
                if (!TextUtils.isEmpty(selectedRolesBean?.name)) {
                    MMKVHelper.putString("UserInfoRoleName", selectedRolesBean?.name)
                }

                //重新加载每日一练数据
                getDailyPracticeShowInfo(true)
            } else {
                if ("-000002" == result?.errorCodeLocal) {
                    ToastUtils.show(this, "服务器开小差了,请稍后再试！")
                } else {
                    ToastUtils.show(this, result?.msg)
                }
            }
        })
    }


    private fun changeRoleFunctionItem(listItem: CheckRoleFunctionResult.RolesBean?) {
        try {
            // Keeps a single selection: every item is unchecked, the tapped one is checked, and
            // the whole list redraws. selectedRolesBean changes only when the adapter has data.
            if (roleFunctionChooseAdapter != null && roleFunctionChooseAdapter?.data != null && !roleFunctionChooseAdapter?.data.isNullOrEmpty()) {
                for (roleBean in roleFunctionChooseAdapter?.data!!) {
                    if (roleBean != null) {
                        roleBean.isLocalChecked = false
                    } else {
                        continue
                    }
                }
                if (listItem != null) {
                    listItem.isLocalChecked = true
                }
                roleFunctionChooseAdapter?.notifyDataSetChanged()
                selectedRolesBean = listItem
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        // Runs even if the loop threw, so the confirm button style always matches
        // selectedRolesBean.
        checkSelectedResult()
    }

    private fun checkSelectedResult() {
        // A non-empty key gives the darker blue background; no selection gives the pale one.
        if (!TextUtils.isEmpty(selectedRolesBean?.key)) {
            mDataBinding?.confirmRoleTextView?.background = ContextCompat.getDrawable(
                this,
                com.fenbevex.baseresmodule.R.drawable.shape_corner_24_blue478eff
            )
        } else {
            mDataBinding?.confirmRoleTextView?.background = ContextCompat.getDrawable(
                this,
                com.fenbevex.baseresmodule.R.drawable.shape_corner_24_bluec9deff
            )
        }
    }


    /**
     * 获取当前用户对应的角色,请求角色的功能模块
     */
    fun checkRoleFunction() {
        // The entry point after initView, and the retry target of the error view. Success goes to
        // setCheckRoleFunctionResult. Failure shows the chooser area holding an error view.
        showProgressDialog()
        mainTabViewModel?.getCheckRoleFunctionResult(labelValue)?.observe(this, { result ->
            if (isFinishing) return@observe
            mDataBinding?.contentLayout?.postDelayed(Runnable {
                dismissProgressDialog()
            }, 400)

            if ("000000" == result?.code) {
                //保存角色信息
                setCheckRoleFunctionResult(result?.info)
            } else {
                mDataBinding?.chooseRoleLayout?.visibility = View.VISIBLE
                mDataBinding?.refreshLayout?.visibility = View.GONE
                if ("-000002" == result?.errorCodeLocal) {
                    ToastUtils.show(this, "服务器开小差了,请稍后再试！")
                } else {
                    ToastUtils.show(this, result?.msg)
                }
                // The error view is inflated against roleRecyclerView but not attached. It appears
                // as the adapter's empty view after the list is cleared, and tapping it calls
                // checkRoleFunction again.
                val errorView = layoutInflater.inflate(com.fenbevex.baseresmodule.R.layout.view_error1, mDataBinding?.roleRecyclerView, false)
                errorView.setOnClickListener(object : OnMultiClickListener() {
                    override fun onMultiClick(v: View?) {
                        checkRoleFunction()
                    }
                })
                roleFunctionChooseAdapter?.setNewInstance(ArrayList())
                //错误信息
                roleFunctionChooseAdapter?.setEmptyView(errorView)
            }
        })
    }

    /**
     * The role name is saved before branching, so it is stored whether or not a role change is
     * required.
     */
    private fun setCheckRoleFunctionResult(result: CheckRoleFunctionResult.InfoBean?) {
        //角色名称存储在本地
        if (!TextUtils.isEmpty(result?.user_role?.name)) {
            MMKVHelper.putString("UserInfoRoleName", result?.user_role?.name)
        }

        // need_change_role "1" shows the grid filled with roles, and an empty roles list gives an
        // empty grid. Any other value, including null, loads the stats with a progress dialog and
        // shows the current role name.
        if ("1" == result?.need_change_role) {
            mDataBinding?.chooseRoleLayout?.visibility = View.VISIBLE
            mDataBinding?.refreshLayout?.visibility = View.GONE
            if (result?.roles != null && !result.roles.isNullOrEmpty()) {
                roleFunctionChooseAdapter?.setList(result?.roles)
            } else {
                roleFunctionChooseAdapter?.setNewInstance(ArrayList())
            }
        } else {
            //加载每日一练数据
            getDailyPracticeShowInfo(true)
            mDataBinding?.chooseRoleLayout?.visibility = View.GONE
            roleFunctionChooseAdapter?.setNewInstance(ArrayList())
            mDataBinding?.refreshLayout?.visibility = View.VISIBLE
            if (!TextUtils.isEmpty(result?.user_role?.name)) {
                mDataBinding?.showRoleTextView?.setText(result?.user_role?.name)
            }
        }
    }


    //========================获取每日一练页面详细数据=============================
    private fun getDailyPracticeShowInfo(isShowProgressDialog: Boolean) {
        // refreshDataTime is stamped before the request, so onResume's 500 ms check counts from
        // when loading started.
        if (isShowProgressDialog) showProgressDialog()
        refreshDataTime = System.currentTimeMillis()
        mainTabViewModel?.getDailyPracticeShowInfo()?.observe(this, { result ->
            if (isFinishing) return@observe
            if (isShowProgressDialog) dismissProgressDialog()
            // The pull-to-refresh or load-more spinner stops whether or not the request succeeds.
            if (mDataBinding?.refreshLayout?.isRefreshing == true) {
                mDataBinding?.refreshLayout?.finishRefresh()
            }

            if (mDataBinding?.refreshLayout?.isLoading == true) {
                mDataBinding?.refreshLayout?.finishLoadMore()
            }

            if ("000000" == result?.code) {
                // Only a successful response changes the displayed stats. A failure leaves the old
                // values and shows a toast.
                setExerciseInfo(result?.info)
            } else {
                if ("-000002" == result?.errorCodeLocal) {
                    ToastUtils.show(this, "服务器开小差了,请稍后再试！")
                } else {
                    ToastUtils.show(this, result?.msg)
                }
            }
        })
    }

    private fun setExerciseInfo(exerciseInfo: ShowDailyPracticeInfoResult.InfoBean?) {
        LogDebug.d("setExerciseInfo_total_number:${exerciseInfo?.total_number}-right_rate-:${exerciseInfo?.right_rate}_total_day:${exerciseInfo?.total_day}")

        // total_day becomes one list entry per character; for example "123" gives ["1","2","3"]. A
        // null or empty value clears the day list.
        val totalDayList = getTotalDayList(exerciseInfo?.total_day)
        if (totalDayList != null && !totalDayList.isNullOrEmpty()) {
            totalDayListAdapter?.setList(totalDayList)
        } else {
            totalDayListAdapter?.setNewInstance(ArrayList())
        }

        // Empty total_number or right_rate blanks its text view rather than keeping an older
        // value.
        if (!TextUtils.isEmpty(exerciseInfo?.total_number)) {
            mDataBinding?.dailyTotalNumberTextView?.text = exerciseInfo?.total_number
        } else {
            mDataBinding?.dailyTotalNumberTextView?.text = ""
        }

        if (!TextUtils.isEmpty(exerciseInfo?.right_rate)) {
            mDataBinding?.dailyAccuracyTextView?.text = exerciseInfo?.right_rate
        } else {
            mDataBinding?.dailyAccuracyTextView?.text = ""
        }
    }

    /**
     * Converts 15 dp to pixels, for example 30 at density 2.0. If the conversion throws, it falls
     * back to a raw 15.
     */
    private fun getSpaceValue15(mContext: Context): Int {
        var space = 15
        try {
            space = DpAndPxUtils.dp2px(mContext, 15f).toInt()
        } catch (ex: Exception) {
            ex.printStackTrace()
            space = 15
        }
        return space
    }

    /**
     * Never returns null: a null or empty input gives an empty list. A caught exception returns
     * whatever was added so far.
     */
    private fun getTotalDayList(days: String?): ArrayList<String> {
        return ArrayList<String>().apply {
            try {
                if (!TextUtils.isEmpty(days)) {
                    val daysCharArray = days!!.toCharArray()
                    if (daysCharArray != null) {
                        for (characterItem in daysCharArray) {
                            // A single Char always converts to a one-character string, so the
                            // emptiness check below keeps every character.
                            val item = characterItem.toString()
                            if (!TextUtils.isEmpty(item)) {
                                add(item)
                            }
                        }
                    }
                }
            } catch (ex: Exception) {
            }
        }
    }
}
