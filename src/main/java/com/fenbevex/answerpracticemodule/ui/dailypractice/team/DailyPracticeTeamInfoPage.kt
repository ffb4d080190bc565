/*
 * Shows a daily-practice team's name, declaration, statistics and rank list, and lets the user
 * open team settings, open the full ranking page or share an invite. Each onResume and each
 * pull-to-refresh observes the team-info LiveData from DailyPracticeTeamViewModel. On code
 * "000000", setShowInfo copies that result into the data-bound views and the rank adapter. The
 * invite button loads copywriting keyed "invite_team", shows InviteTeamDailyPracticeDialog and
 * hands the chosen channel to a Umeng ShareAction helper; onActivityResult and onDestroy pass
 * through to UMShareAPI. A QUIT_TEAM_SUCCEED event bus message closes the page.
 */
package com.fenbevex.answerpracticemodule.ui.dailypractice.team

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.fenbevex.answerpracticemodule.R
import com.fenbevex.answerpracticemodule.databinding.ActivityDailypracticeTeamInfoBinding
import com.fenbevex.answerpracticemodule.javabeen.dailypractice.team.DailyPracticeTeamResultInfo
import com.fenbevex.answerpracticemodule.ui.dailypractice.team.adapter.DailyPracticeTeamRankAdapter
import com.fenbevex.answerpracticemodule.ui.dailypractice.team.dialog.InviteTeamDailyPracticeDialog
import com.fenbevex.baselibmodule.base.BaseLibActivity
import com.fenbevex.baselibmodule.common.CopyWritingPicsViewModel
import com.fenbevex.baselibmodule.javabeen.common.ComCopyWritings
import com.fenbevex.baselibmodule.utils.arouter.RouteUtils
import com.fenbevex.baselibmodule.utils.eventbus.EventBusMsg
import com.fenbevex.baselibmodule.utils.qmui.BaseLibStatusBarHelperUtils
import com.fenbevex.baselibmodule.utils.toast.ToastUtils
import com.fenbevex.baselibmodule.widget.layoutmanager.NoScrollLinearlayoutManager
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb

class DailyPracticeTeamInfoPage : BaseLibActivity() {

    /**
     * Assigned in onCreate by DataBindingUtil.setContentView and null before that, which is why
     * every view access goes through ?. calls.
     */
    private var mDataBinding: ActivityDailypracticeTeamInfoBinding? = null

    private var dailyPracticeTeamViewModel: DailyPracticeTeamViewModel? = null

    private var copyWritingPicsViewModel: CopyWritingPicsViewModel? = null

    private var dailyPracticeTeamRankAdapter: DailyPracticeTeamRankAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // AndroidViewModelFactory.create builds a new instance directly rather than fetching one
        // from this activity's ViewModelStore, so every onCreate starts with fresh view models.
        this.dailyPracticeTeamViewModel = ViewModelProvider.AndroidViewModelFactory(application).create(
            DailyPracticeTeamViewModel::class.java
        )

        this.copyWritingPicsViewModel = ViewModelProvider.AndroidViewModelFactory(application).create(
            CopyWritingPicsViewModel::class.java
        )

        // Must run before initView, because initView attaches listeners and the adapter to the
        // bound views; with a null binding those ?. calls would silently do nothing.
        this.mDataBinding = DataBindingUtil.setContentView<ActivityDailypracticeTeamInfoBinding>(this, R.layout.activity_dailypractice_team_info)

        // Paired with unregisterEventBus in onDestroy; registration is what lets onMessageEvent
        // receive the quit-team message.
        this.registerEventBus()

        BaseLibStatusBarHelperUtils.setStatusBarLightMode(this)

        initView()
    }

    override fun onResume() {
        super.onResume()

        // Reloads on every resume without a progress dialog, so the page shows current data each
        // time it comes back to the foreground.
        this.getDailyPracticeTeamInfo(false)
    }

    /**
     * The flag is true only for pull-to-refresh; the same flag decides whether the dialog is
     * dismissed, so a dismiss happens only after a matching show.
     */
    private fun getDailyPracticeTeamInfo(isShowProgressDialog: Boolean) {
        if (isShowProgressDialog) {
            this.showProgressDialog()
        }

        // The observer is bound to this activity's lifecycle, and the isFinishing check skips all
        // UI updates once the page is closing.
        dailyPracticeTeamViewModel?.dailyPracticeTeamInfo?.observe(this, { result ->
            if (!this.isFinishing) {
                if (isShowProgressDialog) {
                    dismissProgressDialog()
                }

                // Runs before the result is checked, so the refresh spinner stops on failures as
                // well as successes.
                if (this.mDataBinding?.refreshLayout?.isRefreshing == true) {
                    this.mDataBinding?.refreshLayout?.finishRefresh()
                }

                when {
                    "000000" == result?.code -> {
                        // Only code "000000" counts as success; anything else leaves the views
                        // showing their previous values.
                        setShowInfo(result?.info)
                    }
                    "-000002" == result?.errorCodeLocal -> {
                        // A local error code of "-000002" gets this fixed message instead of the
                        // server's msg.
                        ToastUtils.show(this, "服务器开小差了,请稍后再试！")
                    }
                    else -> {
                        ToastUtils.show(this, result?.msg)
                    }
                }
            }
        })
    }

    /**
     * Every field has a fallback: a null result or missing team_info or statis_info makes
     * TextUtils.isEmpty see null and choose the fallback, giving the default title, empty
     * declaration and words, and "-" for counts.
     */
    private fun setShowInfo(result: DailyPracticeTeamResultInfo?) {
        //小组名称
        if (!TextUtils.isEmpty(result?.team_info?.team_name)) {
            this.mDataBinding?.titleCenterTextView?.text = result?.team_info?.team_name
        } else {
            this.mDataBinding?.titleCenterTextView?.text = "小组"
        }

        //小组宣言
        if (!TextUtils.isEmpty(result?.team_info?.team_decl)) {
            this.mDataBinding?.wordsTopTextView?.text = result?.team_info?.team_decl
        } else {
            this.mDataBinding?.wordsTopTextView?.text = ""
        }

        if (!TextUtils.isEmpty(result?.team_info?.words)) {
            this.mDataBinding?.wordsTextView?.text = result?.team_info?.words
        } else {
            this.mDataBinding?.wordsTextView?.text = ""
        }

        if (!TextUtils.isEmpty(result?.team_info?.words)) {
            this.mDataBinding?.wordsTextView?.text = result?.team_info?.words
        } else {
            this.mDataBinding?.wordsTextView?.text = ""
        }

        //答对题数
        if (!TextUtils.isEmpty(result?.statis_info?.right_topic)) {
            this.mDataBinding?.rightTopicTextView?.text = result?.statis_info?.right_topic
        } else {
            this.mDataBinding?.rightTopicTextView?.text = "-"
        }

        //正确率
        if (!TextUtils.isEmpty(result?.statis_info?.right_rate)) {
            this.mDataBinding?.rightRateTextView?.text = result?.statis_info?.right_rate
        } else {
            this.mDataBinding?.rightRateTextView?.text = "-"
        }

        //排名
        if (!TextUtils.isEmpty(result?.statis_info?.rank)) {
            // A rank parsing to 0 shows the unranked label at 15dp in normal weight; for example
            // "3" shows "3" at 18dp bold, and "abc" is not zero, so it also appears as-is in bold.
            if (this.isZero(result?.statis_info?.rank)) {
                this.mDataBinding?.rankTextView?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
                this.mDataBinding?.rankTextView?.text = "未上榜"
                this.mDataBinding?.rankTextView?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            } else {
                this.mDataBinding?.rankTextView?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)
                this.mDataBinding?.rankTextView?.text = result?.statis_info?.rank
                this.mDataBinding?.rankTextView?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            }
        } else {
            // The empty-rank branch sets no text size, so the size left by the previous call stays
            // in effect.
            this.mDataBinding?.rankTextView?.text = "-"
            this.mDataBinding?.rankTextView?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        }

        //排行榜列表
        if (result?.rank_info?.isNotEmpty() == true) {
            // A non-empty list replaces the adapter's data; null or empty clears it with a fresh
            // list and shows the shared empty layout.
            dailyPracticeTeamRankAdapter?.setList(result?.rank_info)
        } else {
            dailyPracticeTeamRankAdapter?.setNewInstance(arrayListOf())

            dailyPracticeTeamRankAdapter?.setEmptyView(com.fenbevex.baseresmodule.R.layout.view_empty)
        }
    }

    /**
     * Returns true only when the string parses as an int equal to 0, for example "0" or "00"; null
     * or empty returns false, and unparsable text such as "1.5" prints the stack trace and returns
     * false.
     */
    private fun isZero(number: String?):Boolean {
        try {
            if (TextUtils.isEmpty(number)) {
                return false
            }

            if (Integer.parseInt(number!!) == 0) {
                return true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return false
    }

    private fun initView() {
        //标题
        this.mDataBinding?.titleCenterTextView?.text = "小组"
        //返回
        this.mDataBinding?.titleBackImageView?.setOnClickListener {
            this.finish()
        }
        //小组设置
        this.mDataBinding?.rightOperationTextView?.setOnClickListener {
            // Settings open only after the membership check below succeeds.
            this.checkHasTeam()
        }

        this.mDataBinding?.rankingListTextView?.setOnClickListener {
            // Opens the full ranking page through RouteUtils.
            RouteUtils.navigation("/needLoginExamPractice/dailyPracticeTeamRankInfoPage", this, false)
        }

        // Manual refresh shows the progress dialog; the observer in getDailyPracticeTeamInfo later
        // stops the spinner.
        this.mDataBinding?.refreshLayout?.setOnRefreshListener { it ->
            this.getDailyPracticeTeamInfo(true)
        }

        // Created once here and reused; setShowInfo only swaps its data.
        this.dailyPracticeTeamRankAdapter = DailyPracticeTeamRankAdapter(this)

        //排行榜
        this.mDataBinding?.recyclerView?.adapter = this.dailyPracticeTeamRankAdapter

        val linearLayoutManager = NoScrollLinearlayoutManager(this)

        linearLayoutManager.orientation = RecyclerView.VERTICAL

        this.mDataBinding?.recyclerView?.layoutManager = linearLayoutManager

        //邀请好友
        this.mDataBinding?.inviteLayout?.setOnClickListener {
            this.getShareInfo()
        }
    }

    /**
     * On success, status "1" opens the settings page and any other status, such as "0", does
     * nothing without a message; a failed code shows the server's msg.
     */
    private fun checkHasTeam() {
        this.showProgressDialog()

        // Observes examTeamInfo each time the settings button is tapped; the progress dialog shown
        // above is dismissed in the observer.
        this.dailyPracticeTeamViewModel?.examTeamInfo?.observe(this, { result ->
            if (!this.isFinishing) {
                this.dismissProgressDialog()

                when (result?.code) {
                    "000000" -> {
                        //0 -未加入 1-已加入
                        if ("1" == result?.info?.status) {
                            RouteUtils.navigation("/needLoginExamPractice/dailyPracticeTeamSetPage", this, false)
                        }
                    }
                    else -> {
                        ToastUtils.show(this, result?.msg)
                    }
                }
            }
        })
    }

    private fun getShareInfo() {
        this.showProgressDialog()

        // Requests copywriting with an empty first argument and the key "invite_team"; the result
        // feeds the share dialog.
        this.copyWritingPicsViewModel?.getCommonCopyWritings("", "invite_team")
            ?.observe(this, { result ->
                if (!this.isFinishing) {
                    this.dismissProgressDialog()

                    when {
                        "000000" == result?.code -> {
                            this.showShareInfoDialog(result)
                        }
                        "-000002" == result?.errorCodeLocal -> {
                            ToastUtils.show(this, "服务器开小差了,请稍后再试！")
                        }
                        else -> {
                            ToastUtils.show(this, result?.msg)
                        }
                    }
                }
            })
    }

    /**
     * The dialog appears only when the copywriting carries a non-empty url; otherwise nothing
     * follows the closed progress dialog and no message is shown.
     */
    private fun showShareInfoDialog(result: ComCopyWritings?) {
        val url: String = result?.info?.url ?: ""
        if (!TextUtils.isEmpty(url)) {
            // Declared before it is assigned so the two listener lambdas can capture it and
            // dismiss the dialog before sharing starts.
            var dialog: InviteTeamDailyPracticeDialog? = null
            dialog = InviteTeamDailyPracticeDialog(this)
            dialog?.setTitleText(result?.info?.pop_title)
            dialog?.setDataInfo(result?.info)
            dialog?.setShareWechatClickListener {
                dialog?.dismiss()
                shareWechat(result)
            }

            dialog?.setShareFriendsCircleClickListener {
                dialog?.dismiss()
                shareFriendsCircle(result)
            }
            dialog?.show()
        }
    }

    /**
     * Builds a UMWeb link from info.url. The title and description fall back to a fixed text when
     * empty. The thumbnail comes from the h5_image URL or the bundled default icon, compressed as
     * PNG. The link is then shared to WeChat chat; any exception ends the method without feedback.
     */
    private fun shareWechat(result: ComCopyWritings?) {
        try {
            val url: String = result?.info?.url ?: ""
            if (!TextUtils.isEmpty(url)) {
                val web = UMWeb(result?.info?.url)

                val title: String = result?.info?.title ?: ""
                if (!TextUtils.isEmpty(title)) {
                    web.title = result?.info?.title
                } else {
                    web.title = "小护帮手"
                }

                var image: UMImage? = null
                val h5_image: String = result?.info?.h5_image ?: ""
                if (!TextUtils.isEmpty(h5_image)) {
                    image = UMImage(this, result?.info?.h5_image)
                } else {
                    image = UMImage(this, com.fenbevex.baseresmodule.R.mipmap.ic_share_default)
                }
                // PNG compression is set on whichever image was chosen, remote or bundled.
                image?.compressFormat = Bitmap.CompressFormat.PNG
                web.setThumb(image)

                val words: String = result?.info?.words ?: ""
                if (!TextUtils.isEmpty(words)) {
                    web.description = result?.info?.words
                } else {
                    web.description = "小护帮手"
                }

                ShareAction(this)
                    .withMedia(web)
                    .setPlatform(SHARE_MEDIA.WEIXIN)
                    .share()
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Builds the same content as shareWechat but targets WEIXIN_CIRCLE, so a change to the share
     * content has to be made in both methods.
     */
    private fun shareFriendsCircle(result: ComCopyWritings?) {
        try {
            val url: String = result?.info?.url ?: ""
            if (!TextUtils.isEmpty(url)) {
                val web = UMWeb(result?.info?.url)

                val title: String = result?.info?.title ?: ""
                if (!TextUtils.isEmpty(title)) {
                    web.title = result?.info?.title
                } else {
                    web.title = "小护帮手"
                }

                var image: UMImage? = null
                val h5_image: String = result?.info?.h5_image ?: ""
                if (!TextUtils.isEmpty(h5_image)) {
                    image = UMImage(this, result?.info?.h5_image)
                } else {
                    image = UMImage(this, com.fenbevex.baseresmodule.R.mipmap.ic_share_default)
                }
                image?.compressFormat = Bitmap.CompressFormat.PNG
                web.setThumb(image)

                val words: String = result?.info?.words ?: ""
                if (!TextUtils.isEmpty(words)) {
                    web.description = result?.info?.words
                } else {
                    web.description = "小护帮手"
                }

                ShareAction(this)
                    .withMedia(web)
                    .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                    .share()
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Unregisters from the event bus and releases UMShareAPI for this activity; an exception from
     * the release is ignored.
     */
    override fun onDestroy() {
        super.onDestroy()

        this.unregisterEventBus()

        try {
            UMShareAPI.get(this).release()
        } catch (e: Exception) {

        }
    }

    /**
     * Passes results through to UMShareAPI so the share SDK receives the callback when the user
     * returns from the share client.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        try {
            super.onActivityResult(requestCode, resultCode, data)
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
        } catch (e: Exception) {

        }
    }

    /**
     * Closes this page when any sender posts QUIT_TEAM_SUCCEED, unless it is already finishing.
     */
    override fun onMessageEvent(msg: EventBusMsg?) {
        super.onMessageEvent(msg)

        if (!this.isFinishing) {
            if ("QUIT_TEAM_SUCCEED" == msg?.message) {
                this.finish()
            }
        }
    }
}
