/*
 * Shows the report of a daily practice session. On creation it themes the screen for dark or light
 * mode, wires the views and click handlers, then loads the report through ExercisesViewModel and
 * fills the progress bar, counts, times, advice, the user's rank and a ranking list. Each network
 * step follows one pattern: show a progress dialog, observe LiveData, and, only while the activity
 * is not finishing, dismiss the dialog and branch on the response code. Copy-writing texts from
 * CopyWritingPicsViewModel feed two share flows: a team invite shared as a web page, and a WeChat
 * mini-program share offered from a credits dialog.
 */
package com.fenbevex.answerpracticemodule.ui.dailypractice.report

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.fenbevex.answerpracticemodule.databinding.ActivityExamDailypracticeReportBinding
import com.fenbevex.answerpracticemodule.javabeen.dailypractice.DailyPracticeReport
import com.fenbevex.answerpracticemodule.ui.ExercisesViewModel
import com.fenbevex.answerpracticemodule.ui.dailypractice.dialog.ShowCreditsDailyAnalysisDialog
import com.fenbevex.answerpracticemodule.ui.dailypractice.team.adapter.DailyPracticeTeamRankingListAdapter
import com.fenbevex.answerpracticemodule.ui.dailypractice.team.dialog.InviteTeamDailyPracticeDialog
import com.fenbevex.baselibmodule.base.BaseLibActivity
import com.fenbevex.baselibmodule.common.CopyWritingPicsViewModel
import com.fenbevex.baselibmodule.javabeen.common.ComCopyWritings
import com.fenbevex.baselibmodule.utils.AppSettingUtils
import com.fenbevex.baselibmodule.utils.arouter.RouteUtils
import com.fenbevex.baselibmodule.utils.eventbus.EventBusMsg
import com.fenbevex.baselibmodule.utils.image.imageloader.ImageLoaderUtils
import com.fenbevex.baselibmodule.utils.mmkv.MMKVHelper
import com.fenbevex.baselibmodule.utils.qmui.BaseLibStatusBarHelperUtils
import com.fenbevex.baselibmodule.utils.toast.ToastUtils
import com.fenbevex.baselibmodule.widget.layoutmanager.NoScrollLinearlayoutManager
import com.fenbevex.baseresmodule.R
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMMin
import com.umeng.socialize.media.UMWeb

class DailyPracticeReportPage : BaseLibActivity() {

    /**
     * Set by setContentView in onCreate; every later view access goes through ?. so calls made
     * before that point do nothing instead of throwing.
     */
    private var mDataBinding: ActivityExamDailypracticeReportBinding? = null
    /**
     * Loaded from the same MMKV key that the add-practice button resets to 0L before leaving this
     * page.
     */
    private var usedTime: Long = 0
    /**
     * Created in initView, which runs before the first report request, so setDailyPracticeReport
     * finds it set; if it were null, the ?. calls would skip the ranking list without an error.
     */
    private var dailyPracticeTeamRankingListAdapter: DailyPracticeTeamRankingListAdapter? = null
    private var copyWritingPicsViewModel: CopyWritingPicsViewModel? = null
    private var exercisesViewModel: ExercisesViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (AppSettingUtils.isSettingDarkMode()) {
            setTheme(R.style.StatusBarBlack1A)
            BaseLibStatusBarHelperUtils.setStatusBarDarkMode(this)
        } else {
            setTheme(R.style.StatusBarWhite)
            BaseLibStatusBarHelperUtils.setStatusBarLightMode(this)
        }
        // Both view models are built straight from the factory on every onCreate, so each activity
        // instance gets its own pair.
        exercisesViewModel = ViewModelProvider.AndroidViewModelFactory(this.application).create(
            ExercisesViewModel::class.java)
        copyWritingPicsViewModel = ViewModelProvider.AndroidViewModelFactory(this.application).create(
            CopyWritingPicsViewModel::class.java)
        // The theme is chosen above, before the layout is inflated here, because a theme set after
        // inflation does not restyle views that already exist.
        mDataBinding = DataBindingUtil.setContentView(this, com.fenbevex.answerpracticemodule.R.layout.activity_exam_dailypractice_report)
        // Loads a time value stored under a shared key that the add-practice click handler also
        // writes.
        usedTime = MMKVHelper.getLong("KEY_DAILY_PRACTICE_TIME")
        // The subscription opened here is closed in onDestroy; onMessageEvent handles what arrives
        // in between.
        registerEventBus()
        // initView must run before the request so the refresh listener, adapter and dark colours
        // are in place when the first result is observed.
        initView()
        getDailyPracticeReportData()
    }

    /**
     * Runs only in dark mode and recolours the title bar from the base library layout and this
     * page's own bound views; in light mode the colours from the layout XML stay unchanged.
     */
    private fun checkDarkMode() {
        if (AppSettingUtils.isSettingDarkMode()) {
            // These title views come from an included base-library layout, so they are looked up
            // by id and may be null if that layout is absent.
            val titleLayout: ConstraintLayout? = findViewById(com.fenbevex.baselibmodule.R.id.titleLayout)
            titleLayout?.setBackgroundColor(ContextCompat.getColor(this, R.color.colorBlack1A1A1A))
            val titleBackImageView: AppCompatImageView? = findViewById(com.fenbevex.baselibmodule.R.id.titleBackImageView)
            titleBackImageView?.setImageResource(R.mipmap.iconnt_navret)
            val titleCenterTextView: AppCompatTextView? = findViewById(com.fenbevex.baselibmodule.R.id.titleCenterTextView)
            titleCenterTextView?.setTextColor(ContextCompat.getColor(this, R.color.greyColour999999))
            mDataBinding?.inviteTeamPreTextView?.setTextColor(ContextCompat.getColor(this, R.color.greyColour999999))
            mDataBinding?.inviteTeamTextView?.setTextColor(ContextCompat.getColor(this, R.color.blackColor333333))
            mDataBinding?.inviteTeamLayout?.background = ContextCompat.getDrawable(this, R.drawable.shape_corner_5_black33)
            mDataBinding?.inviteTeamTextView?.background = ContextCompat.getDrawable(this, R.drawable.shape_corner_16_orangec4831b)
            mDataBinding?.allLayout?.setBackgroundColor(ContextCompat.getColor(this, R.color.colorBlack000000))
            mDataBinding?.topLayout?.background = ContextCompat.getDrawable(this, R.drawable.shape_corner_5_black1a)
            mDataBinding?.calendarImageView?.setImageResource(R.mipmap.iconnt_dat)
            mDataBinding?.calendarTextView?.setTextColor(ContextCompat.getColor(this, R.color.greyColour999999))
            mDataBinding?.progressBar?.setProgressColor(ContextCompat.getColor(this, R.color.blueColour3878DDF))
            mDataBinding?.rightRateTextUpView?.setTextColor(ContextCompat.getColor(this, R.color.blueColour3878DDF))
            mDataBinding?.rightRateTextView?.setTextColor(ContextCompat.getColor(this, R.color.blueColour3878DDF))
            mDataBinding?.rightNumberFrontTextView?.setTextColor(ContextCompat.getColor(this, R.color.greyColour999999))
            mDataBinding?.rightNumberTextView?.setTextColor(ContextCompat.getColor(this, R.color.greyColour999999))
            mDataBinding?.totalNumberMiddleTextView?.setTextColor(ContextCompat.getColor(this, R.color.greyColour999999))
            mDataBinding?.totalNumberTextView?.setTextColor(ContextCompat.getColor(this, R.color.greyColour999999))
            mDataBinding?.useTimeFrontTextView?.setTextColor(ContextCompat.getColor(this, R.color.greyColour999999))
            mDataBinding?.useTimeTextView?.setTextColor(ContextCompat.getColor(this, R.color.greyColour999999))
            mDataBinding?.adviseTextViewLayout?.background = ContextCompat.getDrawable(this, R.drawable.shape_corner_5_black33)
            mDataBinding?.adviseTextView?.setTextColor(ContextCompat.getColor(this, R.color.greyColour999999))
            mDataBinding?.rankingLayout?.background = ContextCompat.getDrawable(this, R.drawable.shape_corner_5_black1a)
            mDataBinding?.rankingTextView?.setTextColor(ContextCompat.getColor(this, R.color.greyColour999999))
            mDataBinding?.rankingFirstLayout?.background = ContextCompat.getDrawable(this, R.drawable.shape_corner_5_black33)
            mDataBinding?.rankingFirstImageView?.background = ContextCompat.getDrawable(this, R.mipmap.imgnt_wdph)
            mDataBinding?.userNameTextView?.setTextColor(ContextCompat.getColor(this, R.color.greyColour999999))
            mDataBinding?.rankNumberTextView?.setTextColor(ContextCompat.getColor(this, R.color.blueColour3878DDF))
            mDataBinding?.userNameTextView?.setTextColor(ContextCompat.getColor(this, R.color.greyColour999999))
            mDataBinding?.analystDailyPracticeTextView?.setTextColor(ContextCompat.getColor(this, R.color.colorBlack1A1A1A))
            mDataBinding?.analystDailyPracticeTextView?.background = ContextCompat.getDrawable(this, R.drawable.shape_corner_16_blue3878dd)
            mDataBinding?.dailyPracticeAddTextView?.setTextColor(ContextCompat.getColor(this, R.color.blueColour3878DDF))
            mDataBinding?.dailyPracticeAddTextView?.background = ContextCompat.getDrawable(this, R.drawable.shape_corner_16_solid_black1a_stroke0_5_blue3878dd)
            // Sets two colours on the progress bar in one call, after the single-colour
            // setProgressColor above.
            mDataBinding?.progressBar?.setBarColor(ContextCompat.getColor(this, R.color.blueColour3878DDF), ContextCompat.getColor(this, R.color.blueColour3E5373))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with registerEventBus in onCreate so that a destroyed page no longer receives
        // messages.
        unregisterEventBus()
    }

    /**
     * Used both for the first load and for pull-to-refresh; each call shows the progress dialog
     * and attaches an observer bound to this activity's lifecycle.
     */
    private fun getDailyPracticeReportData() {
        showProgressDialog()
        exercisesViewModel?.getDailyPracticeReport()?.observe(this) {
            // Results that arrive while the activity is finishing are ignored, so no dialog or
            // view is touched on a closing page.
            if (!this@DailyPracticeReportPage.isFinishing) {
                dismissProgressDialog()
                val refreshLayout = mDataBinding?.refreshLayout
                // The pull-to-refresh indicator is stopped on every result, success or failure.
                if (refreshLayout != null && refreshLayout.isRefreshing) {
                    refreshLayout.finishRefresh()
                }
                // "000000" in code is the only case treated as success. A matching errorCodeLocal
                // gets a fixed toast, and any other result shows the message sent by the server.
                if ("000000" == it?.code) {
                    setDailyPracticeReport(it)
                } else if ("-000002" == it?.errorCodeLocal) {
                    ToastUtils.show(this, "服务器开小差了,请稍后再试！")
                } else {
                    ToastUtils.show(this, it?.msg)
                }
            }
        }
    }

    /**
     * Fills the whole report from one response, and every field tolerates null along the chain. A
     * non-empty express_point first opens the credits dialog over the report.
     */
    private fun setDailyPracticeReport(result: DailyPracticeReport?) {
        if (!TextUtils.isEmpty(result?.info?.express_point)) {
            showShareAlterDialog(result?.info?.express_point)
        }
        // 排行榜
        if (!result?.info?.rank.isNullOrEmpty()) {
            // A non-empty rank list replaces the adapter data; otherwise the adapter gets an empty
            // list plus the shared empty layout, so an earlier list does not stay on screen after
            // a refresh.
            dailyPracticeTeamRankingListAdapter?.setList(result?.info?.rank)
        } else {
            dailyPracticeTeamRankingListAdapter?.setNewInstance(arrayListOf())
            dailyPracticeTeamRankingListAdapter?.setEmptyView(R.layout.view_empty)
        }
        // 设置进度条
        setProgressBar(result?.info?.report?.right_rate_number)
        // 设置报告
        setAppCompatTextViewTextValue(mDataBinding?.wordsTextView, result?.info?.report?.words)
        // Counts are shown as the raw strings from the response; use_time and done_time go through
        // formatLongToTimeStr, which turns a count of seconds into hh:mm:ss.
        setAppCompatTextViewTextValue(mDataBinding?.rightNumberTextView, result?.info?.report?.right_number)
        setAppCompatTextViewTextValue(mDataBinding?.totalNumberTextView, result?.info?.report?.total_number)
        setAppCompatTextViewTextValue(mDataBinding?.useTimeTextView, formatLongToTimeStr(result?.info?.report?.use_time))
        setAppCompatTextViewTextValue(mDataBinding?.doneTimePersonalTextView, "完成时间" + formatLongToTimeStr(result?.info?.report?.done_time))
        setAppCompatTextViewTextValue(mDataBinding?.adviseTextView, result?.info?.report?.advise)
        // The rate text has its percent sign removed, e.g. "73%" becomes "73". The progress bar
        // above uses right_rate_number, a separate field.
        if (!TextUtils.isEmpty(result?.info?.report?.right_rate)) {
            mDataBinding?.rightRateTextView?.text = result?.info?.report?.right_rate?.replace("%", "")
        } else {
            mDataBinding?.rightRateTextView?.text = ""
        }
        // The same circle drawable serves as placeholder and error image, so a missing or failed
        // head image still shows a neutral circle.
        val options = RequestOptions().placeholder(R.drawable.shape_circle_dddddd_30).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).error(R.drawable.shape_circle_dddddd_30)
        ImageLoaderUtils.loadImage(result?.info?.report?.headimage, options, this, mDataBinding?.userHeadImageView)
        setAppCompatTextViewTextValue(mDataBinding?.userNameTextView, result?.info?.report?.nickname)
        // Rank handling: "0" shows a fixed label in grey, an all-digit value such as "12" shows
        // "12" plus a suffix in blue, and any other text is shown as sent in grey.
        if (!TextUtils.isEmpty(result?.info?.report?.self_rank)) {
            val rank = result?.info?.report?.self_rank
            if ("0" == rank) {
                mDataBinding?.rankNumberTextView?.text = "未上榜"
                mDataBinding?.rankNumberTextView?.setTextColor(ContextCompat.getColor(this@DailyPracticeReportPage, R.color.greyColour999999))
            } else {
                if (checkRankIsDigits(rank)) {
                    mDataBinding?.rankNumberTextView?.text = rank + "名"
                    mDataBinding?.rankNumberTextView?.setTextColor(ContextCompat.getColor(this@DailyPracticeReportPage, R.color.blueColour478EFF))
                } else {
                    mDataBinding?.rankNumberTextView?.text = rank
                    mDataBinding?.rankNumberTextView?.setTextColor(ContextCompat.getColor(this@DailyPracticeReportPage, R.color.greyColour999999))
                }
            }
            // Visibility is only set on this branch; an empty self_rank clears the text but leaves
            // the visibility as it was before.
            mDataBinding?.rankNumberTextView?.visibility = View.VISIBLE
        } else {
            mDataBinding?.rankNumberTextView?.text = ""
        }
    }

    /**
     * Turns a seconds string into hh:mm:ss. Example "3725": 3725/60 gives 62 minutes with 5
     * seconds left, and 62/60 gives 1 hour with 2 minutes left, so the result is "01:02:05". Empty
     * or null input returns "". A string that fails toLong throws into the catch, so the input is
     * returned unchanged.
     */
    private fun formatLongToTimeStr(times: String?): String? {
        var result: String? = times
        try {
            if (TextUtils.isEmpty(times)) {
                return ""
            }
            var time = times?.toLong()
            var minute: Int? = 0
            var hour: Int? = 0
            var second: Long? = 0
            if (time != null) {
                // Minutes and hours are split off only when needed, so values under 60 leave both
                // at 0 and the seconds stay as they are.
                if (time >= 60) {
                    minute = (time / 60).toInt()
                    time %= 60
                    if (minute >= 60) {
                        hour = minute / 60
                        minute %= 60
                    }
                }
                second = time
            }
            var strTime = ""
            var strMinute = ""
            var strSecond = ""
            if (hour != null) {
                // Each part is padded to two digits, and zero or negative parts become "00", e.g.
                // "-5" gives "00:00:00". Hours of 100 or more are printed in full, without being
                // capped.
                if (hour >= 10) {
                    strTime = "$hour"
                } else if (hour > 0) {
                    strTime = "0$hour"
                } else {
                    strTime = "00"
                }
            }
            if (minute != null) {
                if (minute >= 10) {
                    strMinute = "$minute"
                } else if (minute > 0) {
                    strMinute = "0$minute"
                } else {
                    strMinute = "00"
                }
            }
            if (second != null) {
                if (second >= 10) {
                    strSecond = "$second"
                } else if (second > 0) {
                    strSecond = "0$second"
                } else {
                    strSecond = "00"
                }
            }
            result = "$strTime:$strMinute:$strSecond"
        } catch (e: Exception) {
        }
        return result
    }

    /**
     * An exception from isDigitsOnly, such as one raised for null, is swallowed and yields false,
     * which sends the rank to the show-as-is branch.
     */
    private fun checkRankIsDigits(rank: String?): Boolean {
        var result = false
        try {
            result = TextUtils.isDigitsOnly(rank)
        } catch (e: Exception) {
        }
        return result
    }

    /**
     * An empty or null rate sets the bar to 0; both calls pass true as the second argument of
     * setProgress.
     */
    private fun setProgressBar(rightRate: String?) {
        if (!TextUtils.isEmpty(rightRate)) {
            mDataBinding?.progressBar?.setProgress(getProgressValue(rightRate), true)
        } else {
            mDataBinding?.progressBar?.setProgress(0, true)
        }
    }

    /**
     * 计算进度值, 0.73 -> 73, 0.73344 -> 73, 0.021 -> 2, 0.001 -> 0, 1 -> 100, 2 -> 100
     */
    private fun getProgressValue(rightRate: String?): Int {
        // Worked cases: "0.73" times 100 gives 73.0 and so 73; "2" gives 200, clamped to 100; a
        // zero or negative rate stays 0. A value that fails to parse is caught and also leaves 0.
        var progress = 0
        try {
            if (!TextUtils.isEmpty(rightRate)) {
                val rightRateNumber = rightRate?.toFloat()
                val value = rightRateNumber?.times(100)
                val beforeToIntValue: Float = value ?: 0f
                if (beforeToIntValue > 0) {
                    progress = beforeToIntValue.toInt()
                    if (progress < 0) {
                        progress = 0
                    }
                    if (progress > 100) {
                        progress = 100
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return progress
    }

    private fun initView() {
        // Pull-to-refresh reruns the full request, and the result handler calls finishRefresh to
        // stop the indicator.
        mDataBinding?.refreshLayout?.setOnRefreshListener {
            getDailyPracticeReportData()
        }
        val titleBackImageView: AppCompatImageView? = findViewById(com.fenbevex.baselibmodule.R.id.titleBackImageView)
        titleBackImageView?.setOnClickListener {
            finish()
        }
        val titleCenterTextView: AppCompatTextView? = findViewById(com.fenbevex.baselibmodule.R.id.titleCenterTextView)
        titleCenterTextView?.text = "答题报告"
        mDataBinding?.inviteTeamTextView?.setOnClickListener {
            getInviteTeamShareInfo()
        }
        mDataBinding?.analystDailyPracticeTextView?.setOnClickListener {
            // Opening the analysis page leaves this page in the back stack, unlike the
            // add-practice button below.
            RouteUtils.navigation("/needLoginExamPractice/analystDailyPracticeAnswerExamPage", this, false)
        }
        mDataBinding?.dailyPracticeAddTextView?.setOnClickListener {
            // The stored time is reset before moving to a new practice; addDailyPracticeAnswer
            // then clears cached content and closes this page.
            MMKVHelper.putLong("KEY_DAILY_PRACTICE_TIME", 0L)
            addDailyPracticeAnswer()
        }
        mDataBinding?.calendarLayout?.setOnClickListener {
            // Dark mode is checked at click time, so the calendar route follows the current
            // setting, not the one read in onCreate.
            if (AppSettingUtils.isSettingDarkMode()) {
                RouteUtils.navigation("/needLoginExamPractice/dailyPracticeCalendarDarkPage", this, false)
            } else {
                RouteUtils.navigation("/needLoginExamPractice/dailyPracticeCalendarPage", this, false)
            }
        }
        // 排行榜
        dailyPracticeTeamRankingListAdapter = DailyPracticeTeamRankingListAdapter(this)
        // The adapter always gets true here, whatever the current app theme is.
        dailyPracticeTeamRankingListAdapter?.setShowDarkMode(true)
        mDataBinding?.recyclerView?.adapter = dailyPracticeTeamRankingListAdapter
        // NoScrollLinearlayoutManager is used for this vertical list, which sits inside the
        // scrolling report layout.
        val linearLayoutManager = NoScrollLinearlayoutManager(this)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        mDataBinding?.recyclerView?.layoutManager = linearLayoutManager

        // 设置暗色
        checkDarkMode()
    }

    /**
     * Requests the copy-writing set tagged "invite_team" with an empty first argument, and follows
     * the same dialog, finishing-check and error-code pattern as the report request.
     */
    private fun getInviteTeamShareInfo() {
        showProgressDialog()
        copyWritingPicsViewModel?.getCommonCopyWritings("", "invite_team")?.observe(this) {
            if (!this@DailyPracticeReportPage.isFinishing) {
                dismissProgressDialog()
                if ("000000" == it?.code) {
                    showShareInfoTeamDialog(it)
                } else if ("-000002" == it?.errorCodeLocal) {
                    ToastUtils.show(this, "服务器开小差了,请稍后再试！")
                } else {
                    ToastUtils.show(this, it?.msg)
                }
            }
        }
    }

    /**
     * Without a url no dialog opens, because both share paths it offers need that url to build the
     * web page.
     */
    private fun showShareInfoTeamDialog(result: ComCopyWritings?) {
        if (!TextUtils.isEmpty(result?.info?.url)) {
            val inviteTeamDailyPracticeDialog = InviteTeamDailyPracticeDialog(this)
            inviteTeamDailyPracticeDialog.setTitleText(result?.info?.pop_title)
            inviteTeamDailyPracticeDialog.setDataInfo(result?.info)
            // 分享微信
            inviteTeamDailyPracticeDialog.setShareWechatClickListener {
                inviteTeamDailyPracticeDialog.dismiss()
                shareWechatInviteTeam(result)
            }
            // 分享朋友圈
            inviteTeamDailyPracticeDialog.setShareFriendsCircleClickListener {
                inviteTeamDailyPracticeDialog.dismiss()
                shareFriendsCircleInviteTeam(result)
            }
            inviteTeamDailyPracticeDialog.show()
        }
    }

    /**
     * 朋友圈
     */
    private fun shareFriendsCircleInviteTeam(result: ComCopyWritings?) {
        try {
            if (!TextUtils.isEmpty(result?.info?.url)) {
                val web = UMWeb(result?.info?.url)
                if (!TextUtils.isEmpty(result?.info?.title)) {
                    web.title = result?.info?.title
                } else {
                    web.title = "小护帮手"
                }
                val umImage = if (!TextUtils.isEmpty(result?.info?.h5_image)) {
                    UMImage(this, result?.info?.h5_image)
                } else {
                    UMImage(this, R.mipmap.ic_share_default)
                }
                // The thumbnail is compressed as PNG for both the remote image and the bundled
                // default.
                umImage.compressFormat = Bitmap.CompressFormat.PNG
                web.setThumb(umImage)
                if (!TextUtils.isEmpty(result?.info?.words)) {
                    web.description = result?.info?.words
                } else {
                    web.description = "小护帮手"
                }
                ShareAction(this).withMedia(web).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).share()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * 微信
     */
    private fun shareWechatInviteTeam(result: ComCopyWritings?) {
        try {
            if (!TextUtils.isEmpty(result?.info?.url)) {
                val web = UMWeb(result?.info?.url)
                if (!TextUtils.isEmpty(result?.info?.title)) {
                    web.title = result?.info?.title
                } else {
                    web.title = "小护帮手"
                }
                val umImage = if (!TextUtils.isEmpty(result?.info?.h5_image)) {
                    UMImage(this, result?.info?.h5_image)
                } else {
                    UMImage(this, R.mipmap.ic_share_default)
                }
                umImage.compressFormat = Bitmap.CompressFormat.PNG
                web.setThumb(umImage)
                if (!TextUtils.isEmpty(result?.info?.words)) {
                    web.description = result?.info?.words
                } else {
                    web.description = "小护帮手"
                }
                ShareAction(this).withMedia(web).setPlatform(SHARE_MEDIA.WEIXIN).share()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Clears the cached practice content before the answer page opens, so a new session does not
     * reuse the stored data. The bundle carries a fixed value under KEY_KEY, and this report page
     * finishes so Back does not return to it.
     */
    private fun addDailyPracticeAnswer() {
        // 清除数据
        MMKVHelper.putString("KEY_DATA_CONTENT_LOCALDAILY", "")
        val bundle = Bundle()
        bundle.putString("KEY_KEY", "1")
        RouteUtils.navigation("/needLoginExamPractice/dailyPracticeAnswerPage", this, bundle, false)
        finish()
    }

    override fun onMessageEvent(msg: EventBusMsg?) {
        super.onMessageEvent(msg)
        if (!isFinishing) {
            // Any sender can close this page by posting this exact message text; other messages
            // are passed only to the base class.
            if ("closeDailyPracticeReportPage" == msg?.message) {
                finish()
            }
        }
    }

    /**
     * Opened from the report when express_point is non-empty. Its invite button dismisses the
     * dialog and starts the mini-program share flow.
     */
    private fun showShareAlterDialog(creditsValue: String?) {
        if (!TextUtils.isEmpty(creditsValue)) {
            val showCreditsDailyAnalysisDialog = ShowCreditsDailyAnalysisDialog(this)
            showCreditsDailyAnalysisDialog.setCreditsValue(creditsValue)
            showCreditsDailyAnalysisDialog.setInviteButtonClickListener {
                showCreditsDailyAnalysisDialog.dismiss()
                inviteShowShareDialog()
            }
            showCreditsDailyAnalysisDialog.show()
        }
    }

    /**
     * Fetches copy writings tagged "done_exercise"; only a success code leads on to the WeChat
     * share, while failures show a toast.
     */
    private fun inviteShowShareDialog() {
        showProgressDialog()
        copyWritingPicsViewModel?.getCommonCopyWritings("", "done_exercise")?.observe(this) {
            if (!this@DailyPracticeReportPage.isFinishing) {
                dismissProgressDialog()
                if ("000000" == it?.code) {
                    shareInviteInfo(it)
                } else if ("-000002" == it?.errorCodeLocal) {
                    ToastUtils.show(this, "服务器开小差了,请稍后再试！")
                } else {
                    ToastUtils.show(this, it?.msg)
                }
            }
        }
    }

    /**
     * 分享邀请信息
     */
    private fun shareInviteInfo(result: ComCopyWritings?) {
        shareWechat(result)
    }

    /**
     * 分享微信
     */
    private fun shareWechat(result: ComCopyWritings?) {
        try {
            val umMin = UMMin("http://wap.share.example")
            val umImage = if (!TextUtils.isEmpty(result?.info?.image)) {
                UMImage(this, result?.info?.image)
            } else {
                UMImage(this, R.mipmap.ic_share_default)
            }
            umImage.compressFormat = Bitmap.CompressFormat.PNG
            umMin.setThumb(umImage)
            if (!TextUtils.isEmpty(result?.info?.title)) {
                umMin.title = result?.info?.title
            } else {
                umMin.title = "小护帮手"
            }
            if (!TextUtils.isEmpty(result?.info?.words)) {
                umMin.description = result?.info?.words
            } else {
                umMin.description = "小护帮手"
            }
            if (!TextUtils.isEmpty(result?.info?.page)) {
                umMin.path = result?.info?.page
            } else {
                umMin.path = "pages/index/index"
            }
            umMin.userName = "MINI_PROGRAM_ID_PLACEHOLDER"
            ShareAction(this).withMedia(umMin).setCallback(object : UMShareListener {
                // Credits are requested when the share starts; onResult, onError and onCancel do
                // nothing, so the request is sent whatever the share outcome turns out to be.
                override fun onStart(p0: SHARE_MEDIA?) {
                    addCreditsByShare()
                }

                override fun onResult(p0: SHARE_MEDIA?) {

                }

                override fun onError(p0: SHARE_MEDIA?, p1: Throwable?) {

                }

                override fun onCancel(p0: SHARE_MEDIA?) {

                }

            }).setPlatform(SHARE_MEDIA.WEIXIN).share()
        } catch (e: Exception) {
        }
    }

    /**
     * Sends the share-credit request and attaches an observer with an empty body, so whatever
     * comes back is not used on this page.
     */
    private fun addCreditsByShare() {
        copyWritingPicsViewModel?.getShareExercisePlusStatisticsResult()?.observe(this) {
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        try {
            // Hands the result to UMShareAPI so the share SDK can finish flows that return through
            // this activity. Errors from that call are swallowed.
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
        } catch (e: Exception) {
        }
    }
}
