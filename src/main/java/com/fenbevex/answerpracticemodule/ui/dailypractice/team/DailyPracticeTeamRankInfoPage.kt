/*
 * Shows the daily-practice team ranking screen. onCreate builds the view model and the data-bound
 * layout, initView wires the title bar and the list, and getRankingListInfo observes the view
 * model's ranking result. Each result that arrives while the activity is not finishing is either
 * drawn by setShowInfo, on the success code, or reported in a toast. setShowInfo fills the adapter
 * and three header text views, and checkRankIsDigits decides how the user's own rank is labelled.
 * onCreate runs initView before registering the observer, so the binding and adapter exist before
 * any result is drawn.
 */
package com.fenbevex.answerpracticemodule.ui.dailypractice.team

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.fenbevex.answerpracticemodule.databinding.ActivityDailypracticeTeamRankinglistBinding
import com.fenbevex.answerpracticemodule.javabeen.dailypractice.team.DailyPracticeTeamRankingListInfo
import com.fenbevex.answerpracticemodule.ui.dailypractice.team.adapter.DailyPracticeTeamRankingListAdapter
import com.fenbevex.baselibmodule.base.BaseLibActivity
import com.fenbevex.baselibmodule.utils.qmui.BaseLibStatusBarHelperUtils
import com.fenbevex.baselibmodule.utils.toast.ToastUtils
import com.fenbevex.baselibmodule.widget.layoutmanager.NoScrollLinearlayoutManager

/**
 * 每日一练 排行榜
 */
class DailyPracticeTeamRankInfoPage : BaseLibActivity() {

    private var dailyPracticeTeamViewModel: DailyPracticeTeamViewModel? = null

    private var dailyPracticeTeamRankingListAdapter: DailyPracticeTeamRankingListAdapter? = null

    private var mDataBinding: ActivityDailypracticeTeamRankinglistBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        /* 获取viewModel */
        dailyPracticeTeamViewModel = ViewModelProvider.AndroidViewModelFactory(application)
            .create(DailyPracticeTeamViewModel::class.java)
        // The binding must be set before initView runs, because initView attaches the adapter and
        // layout manager to its recyclerView.
        mDataBinding = DataBindingUtil.setContentView(this, com.fenbevex.answerpracticemodule.R.layout.activity_dailypractice_team_rankinglist)
        BaseLibStatusBarHelperUtils.setStatusBarLightMode(this)

        /* 初始化View */
        initView()

        /* 获取 每日一练 排行榜 */
        getRankingListInfo(true)
    }

    /**
     * 初始化View
     */
    private fun initView() {
        // The title views come from a base-library layout, so each lookup is null-safe and is
        // skipped if the view is absent.
        val titleBackImageView = findViewById<AppCompatImageView>(com.fenbevex.baselibmodule.R.id.titleBackImageView)
        titleBackImageView?.setOnClickListener { finish() }
        val titleCenterTextView = findViewById<AppCompatTextView>(com.fenbevex.baselibmodule.R.id.titleCenterTextView)
        titleCenterTextView?.setText("排行榜")

        dailyPracticeTeamRankingListAdapter = DailyPracticeTeamRankingListAdapter(this)
        mDataBinding?.recyclerView?.setAdapter(dailyPracticeTeamRankingListAdapter)
        val noScrollLinearlayoutManager = NoScrollLinearlayoutManager(this)
        noScrollLinearlayoutManager.orientation = RecyclerView.VERTICAL
        mDataBinding?.recyclerView?.setLayoutManager(noScrollLinearlayoutManager)
    }

    /**
     * 获取 每日一练 排行榜
     * @param isShowProgressDialog true 显示  false 不做任何处理
     */
    private fun getRankingListInfo(isShowProgressDialog: Boolean) {
        if (isShowProgressDialog) showProgressDialog()
        // The observer is tied to this activity's lifecycle, and the dialog shown above is
        // dismissed only when a result arrives, whatever its code.
        dailyPracticeTeamViewModel?.rankingListInfoResult?.observe(this) {
            // Results delivered while the activity is closing are ignored, so no views are
            // touched.
            if (isFinishing) return@observe
            if (isShowProgressDialog) dismissProgressDialog()
            // Only code "000000" counts as success. A local error code of "-000002" gets a fixed
            // message, and any other result shows the server's msg, which may be null.
            if ("000000" == it?.code) {
                /* 更新界面 */
                setShowInfo(it?.info)
            } else if ("-000002" == it?.errorCodeLocal) {
                ToastUtils.show(this, "服务器开小差了,请稍后再试！")
            } else {
                ToastUtils.show(this, it?.msg)
            }
        }
    }

    /**
     * 更新界面
     */
    private fun setShowInfo(info: DailyPracticeTeamRankingListInfo?) {
        // A null info, or a null or empty rank list, clears the adapter and shows the empty layout
        // instead of rows.
        if (info?.rank == null || info?.rank?.isEmpty() == true) {
            dailyPracticeTeamRankingListAdapter?.setNewInstance(ArrayList())
            dailyPracticeTeamRankingListAdapter?.setEmptyView(com.fenbevex.baseresmodule.R.layout.view_empty)
        } else {
            dailyPracticeTeamRankingListAdapter?.setList(info?.rank)
        }

        // Null or empty fields blank their views, so text from an earlier result does not remain
        // on screen.
        if (!TextUtils.isEmpty(info?.nickname)) {
            mDataBinding?.userNameTextView?.setText(info?.nickname)
        } else {
            mDataBinding?.userNameTextView?.setText("")
        }

        if (!TextUtils.isEmpty(info?.done_time)) {
            mDataBinding?.doneTimeTextView?.setText("完成时间" + info?.done_time)
        } else {
            mDataBinding?.doneTimeTextView?.setText("")
        }

        // Example: "0" shows 未上榜 in grey, "12" shows 12名 in blue, and non-numeric text such as
        // "--" is shown unchanged in grey. The view is made visible only in this branch; the else
        // branch clears the text but leaves visibility as it was.
        if (!TextUtils.isEmpty(info?.self_rank)) {
            if ("0" == info?.self_rank) {
                mDataBinding?.rankNumberTextView?.setText("未上榜")
                mDataBinding?.rankNumberTextView?.setTextColor(ContextCompat.getColor(this, com.fenbevex.baseresmodule.R.color.greyColour999999))
            } else if (checkRankIsDigits(info?.self_rank)) {
                mDataBinding?.rankNumberTextView?.setText(info?.self_rank + "名")
                mDataBinding?.rankNumberTextView?.setTextColor(ContextCompat.getColor(this, com.fenbevex.baseresmodule.R.color.blueColour478EFF))
            } else {
                mDataBinding?.rankNumberTextView?.setText(info?.self_rank)
                mDataBinding?.rankNumberTextView?.setTextColor(ContextCompat.getColor(this, com.fenbevex.baseresmodule.R.color.greyColour999999))
            }
            mDataBinding?.rankNumberTextView?.setVisibility(View.VISIBLE)
        } else {
            mDataBinding?.rankNumberTextView?.setText("")
        }
    }

    /**
     * 检查是否是数字
     */
    private fun checkRankIsDigits(selfRank: String?): Boolean {
        // Any exception from the check, including one from null input, returns false, so the rank
        // falls through to the plain-text branch.
        return try {
            TextUtils.isDigitsOnly(selfRank)
        } catch (e: Exception) {
            false
        }
    }

}
