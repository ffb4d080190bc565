/*
 * Shows a daily-practice team's role, name and declaration, saves edits to the name and
 * declaration, and lets the user leave the team. onCreate builds the view model and binding, wires
 * the views, then observes the team-info LiveData; a successful result is cached in showTeamInfo
 * and copied into the fields. A layout listener on the root view, added 300 ms after setup, reads
 * a large growth of the bottom edge as the keyboard closing and then runs checkContent, which
 * submits only the fields that changed. Leaving goes through one of two confirmation dialogs and,
 * on success, posts an EventBus message and closes the page.
 */
package com.fenbevex.answerpracticemodule.ui.dailypractice.team

import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.fenbevex.answerpracticemodule.R
import com.fenbevex.answerpracticemodule.databinding.ActivityDailypracticeTeamSetBinding
import com.fenbevex.answerpracticemodule.javabeen.dailypractice.team.show.DailyPracticeShowTeamInfo
import com.fenbevex.answerpracticemodule.javabeen.dailypractice.team.show.DailyPracticeShowTeamResult
import com.fenbevex.answerpracticemodule.ui.dailypractice.team.dialog.QuitTeamDailyPracticeConfirmDialog
import com.fenbevex.answerpracticemodule.ui.dailypractice.team.dialog.QuitTeamDailyPracticeDialog
import com.fenbevex.baselibmodule.base.BaseLibActivity
import com.fenbevex.baselibmodule.javabeen.BaseResult
import com.fenbevex.baselibmodule.utils.eventbus.EventBusMsg
import com.fenbevex.baselibmodule.utils.qmui.BaseLibStatusBarHelperUtils
import com.fenbevex.baselibmodule.utils.toast.ToastUtils
import org.greenrobot.eventbus.EventBus

class DailyPracticeTeamSetPage : BaseLibActivity(), View.OnLayoutChangeListener {

    /**
     * Every request below goes through this view model via safe calls, so while it is null no
     * request is made.
     */
    private var dailyPracticeTeamViewModel: DailyPracticeTeamViewModel? = null

    private var mDataBinding: ActivityDailypracticeTeamSetBinding? = null
    private var activityRootView: View? = null
    /**
     * Stays 0 until the delayed task in initView sets it to a quarter of the root height; for
     * example, a 2000 px root gives 500, so the bottom edge must move by more than 500 px to
     * count.
     */
    private var keyHeight = 0 //软件盘弹起后所占高度阀值

    //小组信息
    private var showTeamInfo: DailyPracticeShowTeamInfo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Calling create on the factory builds a new instance each time onCreate runs.
        dailyPracticeTeamViewModel =
            ViewModelProvider.AndroidViewModelFactory(application).create(DailyPracticeTeamViewModel::class.java)
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_dailypractice_team_set)
        BaseLibStatusBarHelperUtils.setStatusBarLightMode(this)
        initView()
        // Runs after initView so the bound views are wired before data arrives; false means no
        // progress dialog on the first load.
        getShowTeamInfoResult(false)
    }


    /**
     * 获取小组信息
     */
    private fun getShowTeamInfoResult(isShowProgressDialog: Boolean) {
        if (isShowProgressDialog)
            showProgressDialog()
        // The observer is tied to this activity's lifecycle; the result is ignored once the page
        // is finishing so no toast or view update happens during close.
        dailyPracticeTeamViewModel?.showTeamInfoResult?.observe(this) { result: DailyPracticeShowTeamResult? ->
            if (!isFinishing) {
                if (isShowProgressDialog)
                    dismissProgressDialog()
                // "000000" marks success; an errorCodeLocal of "-000002" gets a fixed message, and
                // any other failure shows the server's msg.
                if ("000000" == result?.code) {
                    // Caching here is what enables the quit button and checkContent, which both do
                    // nothing until this has been set.
                    showTeamInfo = result?.getInfo()
                    setShowInfo(result?.getInfo())
                } else if ("-000002" == result?.errorCodeLocal) {
                    ToastUtils.show(
                        this,
                        "服务器开小差了,请稍后再试！"
                    )
                } else {
                    ToastUtils.show(this, result?.msg)
                }
            }
        }
    }

    /**
     * 设置小组信息
     */
    private fun setShowInfo(result: DailyPracticeShowTeamInfo?) {
        //小组角色
        if (!TextUtils.isEmpty(result?.team_role_ch)) {
            mDataBinding?.teamTitleTextView?.text = result?.team_role_ch
        } else {
            mDataBinding?.teamTitleTextView?.text = ""
        }
        //小组名称
        if (!TextUtils.isEmpty(result?.team_name)) {
            mDataBinding?.teamNameEditText?.setText(result?.team_name)
            // The clear-all icon is only added when there is text to clear.
            mDataBinding?.teamNameEditText?.setClearAllDrawable()
        } else {
            mDataBinding?.teamNameEditText?.setText("")
        }
        //小组宣言
        if (!TextUtils.isEmpty(result?.team_decl)) {
            mDataBinding?.teamDeclarationEditText?.setText(result?.team_decl)
            mDataBinding?.teamDeclarationEditText?.setClearAllDrawable()
        } else {
            mDataBinding?.teamDeclarationEditText?.setText("")
        }
    }

    /**
     * 初始化控件
     */
    private fun initView() {
        //titleView
        //返回按钮
        findViewById<AppCompatImageView>(com.fenbevex.baselibmodule.R.id.titleBackImageView)?.setOnClickListener { finish() }
        //标题
        findViewById<AppCompatTextView>(com.fenbevex.baselibmodule.R.id.titleCenterTextView)?.text = "小组设置"

        //退出小组按钮
        mDataBinding?.quitTeamButton?.setOnClickListener {
            // A click before the team info has loaded is ignored; an is_cap of "1" gets
            // QuitTeamDailyPracticeDialog, anything else the confirm dialog, and both dismiss
            // themselves before calling quitTeamAction.
            showTeamInfo?.let { teamInfo ->
                if ("1" == teamInfo.is_cap) {
                    val quitTeamDailyPracticeDialog: QuitTeamDailyPracticeDialog = QuitTeamDailyPracticeDialog(this)
                    quitTeamDailyPracticeDialog.setConfirmClickListener { quitTeamDailyPracticeDialog.dismiss()
                        quitTeamAction(true) }
                    quitTeamDailyPracticeDialog.show()
                } else {
                    val quitTeamDailyPracticeConfirmDialog: QuitTeamDailyPracticeConfirmDialog = QuitTeamDailyPracticeConfirmDialog(this)
                    quitTeamDailyPracticeConfirmDialog.setConfirmClickListener { quitTeamDailyPracticeConfirmDialog.dismiss()
                        quitTeamAction(true) }
                    quitTeamDailyPracticeConfirmDialog.show()
                }
            }
        }

        //小组名称、小组宣言
        mDataBinding?.teamNameEditText?.imeOptions = EditorInfo.IME_ACTION_GO
        // Single-line plain text with a GO action on the name field only; the declaration field
        // keeps its layout settings.
        mDataBinding?.teamNameEditText?.inputType = InputType.TYPE_CLASS_TEXT
        mDataBinding?.teamNameEditText?.setSingleLine(true)

        //软键盘，是否弹出
        activityRootView = findViewById(R.id.rootLayout)
        // The delay lets the root view be laid out so its height is nonzero; keyboard changes
        // within the first 300 ms are not detected.
        activityRootView?.postDelayed({
            keyHeight = activityRootView!!.height / 4
            activityRootView?.addOnLayoutChangeListener(this)
        }, 300)
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // Removes the listener added by the delayed task in initView.
            activityRootView?.removeOnLayoutChangeListener(this)
        } catch (e: Exception) {
        }
    }

    /**
     * 退出小组
     */
    private fun quitTeamAction(isShowProgressDialog: Boolean) {
        if (isShowProgressDialog)
            showProgressDialog()
        // The outcome arrives through this LiveData; on success the page toasts, posts
        // QUIT_TEAM_SUCCEED for other screens and finishes.
        dailyPracticeTeamViewModel?.leaveTeamResult?.observe(this) { result: BaseResult? ->
            if (!isFinishing) {
                if (isShowProgressDialog)
                    dismissProgressDialog()
                if ("000000" == result?.code) {
                    ToastUtils.show(this, result?.msg)
                    val eventBusMsg = EventBusMsg("QUIT_TEAM_SUCCEED")
                    EventBus.getDefault().post(eventBusMsg)
                    finish()
                } else if ("-000002" == result?.errorCodeLocal) {
                    ToastUtils.show(
                        this,
                        "服务器开小差了,请稍后再试！"
                    )
                } else {
                    ToastUtils.show(this, result?.msg)
                }
            }
        }
    }

    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Zero bottoms are skipped. With keyHeight 500, a bottom going from 1800 to 1000 (shrink
        // of 800) reads as the keyboard opening and does nothing; going from 1000 to 1800 reads as
        // it closing and triggers the save check.
        if (oldBottom != 0 && bottom != 0 && oldBottom - bottom > keyHeight) {
            //软键盘弹起
        } else if (oldBottom != 0 && bottom != 0 && bottom - oldBottom > keyHeight) {
            //软键盘收起，检查并保存修改
            checkContent()
        }
    }

    /**
     * Saves only if both fields are non-empty, blanking each field that equals the cached value;
     * for example, a new name with an unchanged declaration calls saveTeamInfo(newName, "", true),
     * and no change at all sends nothing.
     */
    private fun checkContent() {
        if (!isFinishing) {
            if (showTeamInfo != null) {
                var teamNameChecked = mDataBinding?.teamNameEditText?.text?.toString()
                var teamDeclarationChecked = mDataBinding?.teamDeclarationEditText?.text?.toString()
                if (!TextUtils.isEmpty(teamNameChecked) && !TextUtils.isEmpty(teamDeclarationChecked)) {
                    if (TextUtils.equals(teamNameChecked, showTeamInfo?.team_name)) {
                        teamNameChecked = ""
                    }
                    if (TextUtils.equals(teamDeclarationChecked, showTeamInfo?.team_decl)) {
                        teamDeclarationChecked = ""
                    }
                    if (!TextUtils.isEmpty(teamNameChecked) || !TextUtils.isEmpty(
                            teamDeclarationChecked
                        )
                    ) {
                        saveTeamInfo(teamNameChecked, teamDeclarationChecked, true)
                    }
                }
            }
        }
    }

    /**
     * 保存小组信息
     */
    private fun saveTeamInfo(
        teamNameChecked: String?,
        teamDeclarationChecked: String?,
        isShowProgressDialog: Boolean
    ) {
        if (isShowProgressDialog)
            showProgressDialog()
        // Each save makes a fresh repository call and observes the LiveData it returns for this
        // activity's lifecycle.
        dailyPracticeTeamViewModel?.getSaveTeamInfoResult(teamNameChecked, teamDeclarationChecked)
            ?.observe(this) { result: BaseResult? ->
                if (!isFinishing) {
                    if (isShowProgressDialog)
                        dismissProgressDialog()
                    // Success only shows the server message; showTeamInfo keeps the values from
                    // the initial load.
                    if ("000000" == result?.code) {
                        ToastUtils.show(this, result?.msg)
                    } else if ("-000002" == result?.errorCodeLocal) {
                        ToastUtils.show(
                            this,
                            "服务器开小差了,请稍后再试！"
                        )
                    } else {
                        ToastUtils.show(this, result?.msg)
                    }
                }
            }
    }
}
