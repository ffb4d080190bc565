/*
 * Shows a bottom-anchored, dialog-style page with the daily sign-in state and a list of credit
 * tasks. onCreate sizes the window, creates the three view models and calls initView. initView
 * wires the task list and then resolves the user's province, from a three-hour MMKV cache or from
 * an IP lookup. That chain always ends in getAllPageSignInfo, which builds the sign-in header and
 * fills the task list. Tapping a task is routed by its tag to a WeChat mini-program share, a page
 * navigation or a QR-code dialog. The sign-in button requests a sign-in, then re-reads the sign
 * state to update the header and show a result dialog. The onStop/onResume flag reloads the task
 * list after the user returns from another screen.
 */
package com.fenbevex.accountsmodule.credits

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.content.Intent
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenbevex.accountsmodule.R
import com.fenbevex.accountsmodule.credits.adapter.DailyTaskAdapter
import com.fenbevex.accountsmodule.credits.adapter.SevenDaysAdapter
import com.fenbevex.accountsmodule.credits.dialog.ShowCreditsShareResultDialog
import com.fenbevex.accountsmodule.credits.dialog.ShowCreditsSignInResultDialog
import com.fenbevex.accountsmodule.credits.dialog.ShowCreditsSignedDaysDialog
import com.fenbevex.accountsmodule.credits.dialog.ShowCreditsSignedDaysOpenDialog
import com.fenbevex.accountsmodule.credits.dialog.TaskCopyWechatNumberDialog
import com.fenbevex.accountsmodule.databinding.ActivityGainCreditsDialogBinding
import com.fenbevex.accountsmodule.javabeen.sign.SignInfoResult
import com.fenbevex.accountsmodule.javabeen.sign.SignTaskListInfo
import com.fenbevex.accountsmodule.javabeen.sign.SignTaskListItem
import com.fenbevex.baselibmodule.base.BaseLibActivity
import com.fenbevex.baselibmodule.base.BaseLibApplication
import com.fenbevex.baselibmodule.common.CopyWritingPicsViewModel
import com.fenbevex.baselibmodule.common.MainTabViewModel
import com.fenbevex.baselibmodule.javabeen.common.ComCopyWritings
import com.fenbevex.baselibmodule.javabeen.task.WechatQrCodeInfo
import com.fenbevex.baselibmodule.utils.ClipboardUtil
import com.fenbevex.baselibmodule.utils.LogDebug
import com.fenbevex.baselibmodule.utils.arouter.RouteUtils
import com.fenbevex.baselibmodule.utils.mmkv.MMKVHelper
import com.fenbevex.baselibmodule.utils.qmui.BaseLibStatusBarHelperUtils
import com.fenbevex.baselibmodule.utils.statistics.StatisticsUtil
import com.fenbevex.baselibmodule.utils.toast.ToastUtils
import com.fenbevex.baselibmodule.widget.layoutmanager.RecyclerViewLinearlayoutManager
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMMin

/**
 * @action 领取积分对话框
 */
class GainCreditsDialogPage : BaseLibActivity() {
    /**
     * Province name used for task requests; it stays "" when the lookup fails, because the failure
     * paths call getAllPageSignInfo directly without updating it, and onResume reuses it.
     */
    private var provinceValue: String? = ""
    private var mainTabViewModel: MainTabViewModel? = null
    /**
     * Holds the last QR-code response that getWechatQrCodeInfo received with code "000000".
     */
    private var usedWechatQrCodeInfo: WechatQrCodeInfo? = null
    private var dailyTaskAdapter: DailyTaskAdapter? = null
    private var sevenDaysAdapter: SevenDaysAdapter? = null
    private var mDataBinding: ActivityGainCreditsDialogBinding? = null
    /**
     * Points at the button inside the current header view; setSignInfo replaces it each time it
     * inflates a new header, and refreshSignInfo restyles it in place.
     */
    private var signInNowTextView: AppCompatTextView? = null
    private var copyWritingPicsViewModel: CopyWritingPicsViewModel? = null
    private var creditsViewModel: CreditsViewModel? = null
    /**
     * Set in onStop and cleared in onResume, so the task list reloads only after the page was
     * really stopped (for example by navigating or sharing), not on the first resume after
     * onCreate.
     */
    private var isOnStop: Boolean = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BaseLibStatusBarHelperUtils.setStatusBarLightMode(this)
        // Must precede setWindowLayoutParams, which looks up the android.R.id.content frame that
        // setContentView fills.
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_gain_credits_dialog)
        setWindowLayoutParams()

        // Each view model is built directly by the factory, not through
        // ViewModelProvider(this).get, so every onCreate gets new instances that are not kept
        // across configuration changes.
        creditsViewModel = ViewModelProvider.AndroidViewModelFactory(application).create(CreditsViewModel::class.java)
        copyWritingPicsViewModel =
            ViewModelProvider.AndroidViewModelFactory(application).create(CopyWritingPicsViewModel::class.java)
        mainTabViewModel = ViewModelProvider.AndroidViewModelFactory(application).create(MainTabViewModel::class.java)

        // Runs after the view models exist, because the province chain it starts calls them
        // through safe calls; with null view models nothing would load and no error would show.
        initView()
    }

    private fun initView() {
        mDataBinding?.closeImageView?.setOnClickListener {
            finish()
        }
        sevenDaysAdapter = SevenDaysAdapter(this)
        dailyTaskAdapter = DailyTaskAdapter(this)
        // Only the task item is used; the clicked view argument is ignored.
        dailyTaskAdapter?.setOnItemClickCallBack { listItem, v ->
            executeTask(listItem)
        }
        mDataBinding?.taskRecyclerView?.adapter = dailyTaskAdapter
        // The sign-in panel is not a separate view; setSignInfo adds it later as this adapter's
        // header, so it scrolls with the tasks.
        val wManager = RecyclerViewLinearlayoutManager(this)
        wManager.orientation = LinearLayoutManager.VERTICAL
        mDataBinding?.taskRecyclerView?.layoutManager = wManager
        // Starts the province lookup; each branch of it eventually calls getAllPageSignInfo, which
        // is what fills the page.
        checkIpInfo()
    }

    /**
     * Uses the cached province when it is younger than the limit and both id and name are
     * non-empty; otherwise it looks the province up again. Example: saved 2 h ago gives 7,200,000
     * ms ≤ 10,800,000, so the cache is used; saved 4 h ago gives 14,400,000 ms, so a new lookup
     * runs.
     */
    private fun checkIpInfo() {
        val localProvinceId = MMKVHelper.getSting("LocalSaveProvinceId")
        val localProvinceName = MMKVHelper.getSting("LocalSaveProvinceName")
        val localProvinceIdTime = MMKVHelper.getLong("LocalSaveProvinceIdTime")
        var sizeTime = System.currentTimeMillis() - localProvinceIdTime
        // 1000 * 10800 = 10,800,000 ms; this fits in Int and is widened for the Long comparison.
        if (sizeTime > 1000 * 10800) {//3小时之后要重新获取
            checkIpAddress()
        } else {
            if (!TextUtils.isEmpty(localProvinceId) && !TextUtils.isEmpty(localProvinceName)) {
                setProvinceInfoResult(localProvinceId, localProvinceName)
            } else {
                checkIpAddress()
            }
        }
    }

    /**
     * Publishes the name both application-wide and to provinceValue before loading, so later
     * refreshes use the same province.
     */
    private fun setProvinceInfoResult(localProvinceId: String?, localProvinceName: String?) {
        BaseLibApplication.getInstance().setProvinceLess(localProvinceName)
        provinceValue = localProvinceName
        getAllPageSignInfo(false, localProvinceName)
    }

    /**
     * The cached IP has no age check here; only the province has one, so after three hours a
     * stored IP is located again rather than fetched again.
     */
    private fun checkIpAddress() {
        val ipValue = MMKVHelper.getSting("KEY_IP_VALUE")
        if (TextUtils.isEmpty(ipValue)) {
            getDeviceIp()
        } else {
            getProvinceInfoByIp(ipValue)
        }
    }

    private fun getDeviceIp() {
        mainTabViewModel?.getIpAddress()?.observe(this, Observer {
            // Responses can arrive after finish(), for example when the close button was tapped,
            // so work is skipped then.
            if (!isFinishing) {
                if (!TextUtils.isEmpty(it?.ip_address)) {
                    LogDebug.d("getDeviceIp:" + it?.ip_address)
                    MMKVHelper.putString("KEY_IP_VALUE", it?.ip_address)
                    getProvinceInfoByIp(it?.ip_address)
                } else {
                    // With no IP the page still loads, with an empty province, instead of failing.
                    getAllPageSignInfo(false, "")
                }
            }
        })
    }

    /**
     * Both province name and id must be present; on success they are cached with the current time,
     * so checkIpInfo can reuse them for three hours.
     */
    private fun getProvinceInfoByIp(ipValue: String?) {
        mainTabViewModel?.getIpLocationResult(ipValue)?.observe(this, Observer {
            if (!isFinishing) {
                if (TextUtils.isEmpty(it?.info?.province?.name) || TextUtils.isEmpty(it?.info?.province?.id)) {
                    getAllPageSignInfo(false, "")
                } else {
                    MMKVHelper.putString("LocalSaveProvinceName", it?.info?.province?.name)
                    MMKVHelper.putString("LocalSaveProvinceId", it?.info?.province?.id)
                    MMKVHelper.putLong("LocalSaveProvinceIdTime", System.currentTimeMillis())
                    setProvinceInfoResult(it?.info?.province?.id, it?.info?.province?.name)
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        if (isOnStop) {
            isOnStop = false
            // Reloads only the task list with the stored province; the sign-in header is not
            // rebuilt here.
            refreshTaskListInfo(provinceValue)
        }
    }

    private fun refreshTaskListInfo(provinceValue: String?) {
        creditsViewModel?.getSignTaskListInfo(provinceValue)?.observe(this, Observer {
            // Only a successful, non-empty response replaces the list; a failed or empty one keeps
            // the tasks already shown.
            if (!isFinishing && it?.code == "000000" && it != null) {
                if (!it.info.isNullOrEmpty()) {
                    dailyTaskAdapter?.setList(it.info)
                }
            }
        })
    }

    override fun onStop() {
        super.onStop()
        isOnStop = true;
    }

    /**
     * Routes by tag: "fs_invite" starts the invite share, "sh_friend" and "sh_flock" share with
     * "home" copywriting, "fs_exercise" and "done_user_info" navigate, and any tag starting with
     * "fo_wechat" fetches a QR code. Other tags do nothing.
     */
    private fun executeTask(listItem: SignTaskListItem?) {
        if ("fs_invite" == listItem?.tag) {
            StatisticsUtil.clickStatistics("signin_invite_click", "")
            shareInviteFriend(listItem)
        } else if ("sh_friend" == listItem?.tag) {
            getShareContent("KEY_SHARE_FRIENDS", listItem)
        } else if ("sh_flock" == listItem?.tag) {
            getShareContent("KEY_SHARE_GROUP", listItem)
        } else if ("fs_exercise" == listItem?.tag) {
            StatisticsUtil.clickStatistics("day_drill_click", "")
            RouteUtils.navigation("/needLoginExamPractice/dailyPracticeAnswerPage", this, false)
        } else if ("done_user_info" == listItem?.tag) {
            RouteUtils.navigation("/needLoginAccounts/setPersonalInfoPage", this, false)
        } else if (listItem?.tag?.startsWith("fo_wechat") == true) {
            getWechatQrCodeInfo(listItem.tag)
        }
    }

    /**
     * Does nothing, and shows no message, when the response has no image URL; otherwise it copies
     * the account name before showing the QR dialog.
     */
    private fun followWechatPublicAccount(result: WechatQrCodeInfo?) {
        if (!TextUtils.isEmpty(result?.info?.image)) {
            copyWechatPublicAccount(result)
            val dialog = TaskCopyWechatNumberDialog(this)
            dialog.setWechatNumberText(result?.info?.name)
            dialog.setWechatNumberQrCodeUrl(result?.info?.image)
            dialog.show()
        }
    }

    private fun copyWechatPublicAccount(result: WechatQrCodeInfo?) {
        // Any exception from the clipboard is swallowed, so the caller still shows the dialog.
        try {
            val clipUtil = ClipboardUtil.getInstance(this)
            clipUtil.copyText("wechatPublicAccountXhq", result?.info?.name)
        } catch (e: Exception) {
        }
    }

    /**
     * Uses the "sign_page" copywriting scene, while getShareContent uses "home". A local error
     * code "-000002" shows the generic server-busy toast; other failures show the server's msg.
     */
    private fun shareInviteFriend(listItem: SignTaskListItem?) {
        showProgressDialog()
        copyWritingPicsViewModel?.getCommonCopyWritings("", "sign_page")
            ?.observe(this, Observer {
                if (!isFinishing) {
                    dismissProgressDialog()
                    if ("000000" == it?.code) {
                        it?.let {
                            shareWechat("KEY_INVITE_FRIENDS", listItem, it)
                        }
                    } else if ("-000002" == it?.errorCodeLocal) {
                        ToastUtils.show(this, "服务器开小差了,请稍后再试！")
                    } else {
                        ToastUtils.show(this, it?.msg)
                    }
                }
            })
    }

    /**
     * Opens the report page when info is "1" and the answer page when it is "2"; any other value
     * does nothing after the progress dialog closes.
     */
    private fun checkDailyPracticeResult() {
        showProgressDialog()
        creditsViewModel?.isDailyPracticeShowReport()?.observe(this, Observer {
            if (!isFinishing) {
                dismissProgressDialog()
                if ("000000" == it?.code) {
                    if ("1" == it?.info) {
                        RouteUtils.navigation("/needLoginExamPractice/dailyPracticeReportPage", this, false)
                    } else if ("2" == it?.info) {
                        RouteUtils.navigation("/needLoginExamPractice/dailyPracticeAnswerPage", this, false)
                    }
                } else if ("-000002" == it?.errorCodeLocal) {
                    ToastUtils.show(this, "服务器开小差了,请稍后再试！")
                } else {
                    ToastUtils.show(this, it?.msg)
                }
            }
        })
    }

    /**
     * shareType is passed through unchanged so shareWechat's onStart can decide whether to report
     * credits.
     */
    private fun getShareContent(shareType: String, listItem: SignTaskListItem?) {
        showProgressDialog()
        copyWritingPicsViewModel?.getCommonCopyWritings("", "home")
            ?.observe(this, Observer {
                if (!isFinishing) {
                    dismissProgressDialog()
                    if ("000000" == it?.code) {
                        it?.let {
                            shareWechat(shareType, listItem, it)
                        }
                    } else if ("-000002" == it?.errorCodeLocal) {
                        ToastUtils.show(this, "服务器开小差了,请稍后再试！")
                    } else {
                        ToastUtils.show(this, it?.msg)
                    }
                }
            })
    }

    /**
     * Builds a WeChat mini-program share. The thumbnail is the copywriting image URL or a bundled
     * default, compressed as PNG. Title and description fall back to a fixed app name, and the
     * path falls back to "pages/index/index".
     */
    private fun shareWechat(shareType: String, listItem: SignTaskListItem?, informations: ComCopyWritings?) {
        try {
            val web = UMMin("http://wap.share-host.example")
            val thumb = if (!TextUtils.isEmpty(informations?.info?.image)) {
                UMImage(this, informations?.info?.image)
            } else {
                UMImage(this, com.fenbevex.baseresmodule.R.mipmap.ic_share_default)
            }
            thumb.compressFormat = Bitmap.CompressFormat.PNG
            web.setThumb(thumb)  //缩略图
            if (!TextUtils.isEmpty(informations?.info?.title)) {
                web.title = informations?.info?.title
            } else {
                web.title = "小护帮手"
            }
            if (!TextUtils.isEmpty(informations?.info?.words)) {
                web.description = informations?.info?.words
            } else {
                web.description = "小护帮手"
            }
            if (!TextUtils.isEmpty(informations?.info?.page)) {
                web.setPath(informations?.info?.page)
            } else {
                web.setPath("pages/index/index")
            }
            //原始id
            web.userName = "MINI_PROGRAM_ORIGINAL_ID"
            // Only SHARE_MEDIA.WEIXIN is set as the platform; any exception while building or
            // sharing is swallowed, so the page simply stays open.
            ShareAction(this)
                .withMedia(web)
                .setCallback(object : UMShareListener {
                    override fun onResult(p0: SHARE_MEDIA?) {

                    }

                    override fun onCancel(p0: SHARE_MEDIA?) {

                    }

                    override fun onError(p0: SHARE_MEDIA?, p1: Throwable?) {

                    }

                    // The success dialog and the credit report are triggered when the share
                    // starts, not in onResult. The invite share is excluded, so it shows neither.
                    override fun onStart(p0: SHARE_MEDIA?) {
                        if ("KEY_INVITE_FRIENDS" != shareType) {
                            showShareSucceedDialog(listItem)
                            addCreditsByShare(shareType)
                        }
                    }
                }).setPlatform(SHARE_MEDIA.WEIXIN).share()
        } catch (e: Exception) {
        }
    }

    /**
     * Maps the share type to its statistics request; any other type, including
     * "KEY_INVITE_FRIENDS", sends nothing.
     */
    internal fun addCreditsByShare(shareType: String?) {
        if ("KEY_SHARE_FRIENDS" == shareType) {
            statisticsShareFriends()
        } else if ("KEY_SHARE_GROUP" == shareType) {
            statisticsShareGroup()
        }
    }

    /**
     * The response is ignored; observing with this activity as owner ties the observer to its
     * lifecycle.
     */
    private fun statisticsShareFriends() {
        copyWritingPicsViewModel?.getShareFriendsStatisticsResult()
            ?.observe(this, Observer {

            })
    }

    private fun statisticsShareGroup() {
        copyWritingPicsViewModel?.getShareGroupStatisticsResult()
            ?.observe(this, Observer {

            })
    }

    /**
     * The dialog shows the task's show_point text and is skipped when that is empty.
     */
    internal fun showShareSucceedDialog(listItem: SignTaskListItem?) {
        var showPoint = listItem?.show_point
        if (!TextUtils.isEmpty(showPoint)) {
            var dialog = ShowCreditsShareResultDialog(this)
            dialog.setCreditsDaysValue(showPoint)
            dialog.show()
        }
    }

    /**
     * The full task tag, such as one starting with "fo_wechat", is sent as the query, so each such
     * task can get its own QR code.
     */
    private fun getWechatQrCodeInfo(tag: String?) {
        showProgressDialog()
        copyWritingPicsViewModel?.getWechatQrCode(tag)?.observe(this, Observer {
            if (!isFinishing) {
                dismissProgressDialog()
                if ("000000" == it?.code) {
                    usedWechatQrCodeInfo = it
                    followWechatPublicAccount(it)
                } else if ("-000002" == it?.errorCodeLocal) {
                    ToastUtils.show(this, "服务器开小差了,请稍后再试！")
                } else {
                    ToastUtils.show(this, it?.msg)
                }
            }
        })
    }

    /**
     * One request returns both the sign-in header data and the task list. Every caller here passes
     * false, so any non-"000000" response shows the server-busy toast and closes the page.
     */
    private fun getAllPageSignInfo(showProgress: Boolean, provinceValue: String?) {
        showProgressDialog()
        creditsViewModel?.getAllPageSignInfo(provinceValue)?.observe(this, Observer {
            if (!isFinishing) {
                dismissProgressDialog()
                if ("000000" == it?.code) {
                    setSignInfo(it?.signInfo)
                    setSignTaskListInfo(it?.signTaskListInfo)
                } else {
                    if (!showProgress) {
                        ToastUtils.show(this, "服务器开小差了,请稍后再试！")
                        finish()
                    }
                }
            }
        })
    }

    /**
     * Unlike refreshTaskListInfo, an empty or null result clears the list, so tasks from an
     * earlier load are not kept.
     */
    private fun setSignTaskListInfo(signInfo: SignTaskListInfo?) {
        if (signInfo != null && signInfo.info != null && !signInfo.info.isNullOrEmpty()) {
            dailyTaskAdapter?.setList(signInfo.info)
        } else {
            dailyTaskAdapter?.setNewInstance(arrayListOf())
        }
    }

    /**
     * Drops the previous header before inflating a new one, so repeated calls never stack headers.
     * The recycler view is passed as parent only for layout params; the adapter attaches the view.
     */
    private fun setSignInfo(signInfo: SignInfoResult?) {
        dailyTaskAdapter?.removeAllHeaderView()
        val headerViewMain = layoutInflater.inflate(R.layout.view_gain_credits_header, mDataBinding?.taskRecyclerView, false)
        val daysRecyclerView = headerViewMain.findViewById<RecyclerView>(R.id.daysRecyclerView)
        daysRecyclerView?.adapter = sevenDaysAdapter
        // Seven columns: seven day entries fill one row, and an eighth would wrap onto a second
        // row.
        val wManager = GridLayoutManager(this, 7)
        daysRecyclerView?.layoutManager = wManager
        val showPointTextView = headerViewMain.findViewById<AppCompatTextView>(R.id.showPointTextView)
        if (!TextUtils.isEmpty(signInfo?.info?.today_signin?.show_point)) {
            showPointTextView?.text = signInfo?.info?.today_signin?.show_point
        } else {
            showPointTextView?.text = ""
        }
        signInNowTextView = headerViewMain.findViewById(R.id.signInNowTextView)
        signInNowTextView?.setOnClickListener(View.OnClickListener {
            signInNowAction()
        })
        // "1" means already signed today: the button is disabled with the lighter background. Any
        // other value, including null, enables it.
        if ("1" == signInfo?.info?.today_signin?.signin) {
            signInNowTextView?.setEnabled(false)
            signInNowTextView?.isClickable = false
            signInNowTextView?.isFocusable = false
            signInNowTextView?.background = ContextCompat.getDrawable(this, com.fenbevex.baseresmodule.R.drawable.shape_corner_16_bluec2daff)
        } else {
            signInNowTextView?.setEnabled(true)
            signInNowTextView?.isClickable = true
            signInNowTextView?.isFocusable = true
            signInNowTextView?.background = ContextCompat.getDrawable(this, com.fenbevex.baseresmodule.R.drawable.shape_corner_16_blue478eff)
        }
        if (signInfo?.info?.all_signin == null || signInfo.info?.all_signin.isNullOrEmpty()) {
            sevenDaysAdapter?.setNewInstance(arrayListOf())
        } else {
            sevenDaysAdapter?.setList(signInfo.info?.all_signin)
        }
        dailyTaskAdapter?.addHeaderView(headerViewMain)
    }

    /**
     * On success the awarded point is passed on, and the sign state is fetched again rather than
     * taken from this response.
     */
    private fun signInNowAction() {
        showProgressDialog()
        //请求签到接口
        creditsViewModel?.getSignInResult()?.observe(this, Observer {
            if (!isFinishing) {
                dismissProgressDialog()
                if ("000000" == it?.code) {
                    refreshSignInfo(it?.info?.point)
                } else if ("-000002" == it?.errorCodeLocal) {
                    ToastUtils.show(this, "服务器开小差了,请稍后再试！")
                } else {
                    ToastUtils.show(this, it?.msg)
                }
            }
        })
    }

    /**
     * Updates the existing header button and the seven-day row in place; a result dialog appears
     * only when the new state reports signin "1".
     */
    private fun refreshSignInfo(pointValue: String?) {
        showProgressDialog()
        creditsViewModel?.getSignInfo()?.observe(this, Observer {
            if (!isFinishing) {
                dismissProgressDialog()
                if ("000000" == it?.code) {
                    if ("1" == it?.info?.today_signin?.signin) {
                        signInNowTextView?.setEnabled(false)
                        signInNowTextView?.isClickable = false
                        signInNowTextView?.isFocusable = false
                        signInNowTextView?.setText("已签到")
                        signInNowTextView?.background = ContextCompat.getDrawable(this, com.fenbevex.baseresmodule.R.drawable.shape_corner_16_bluec2daff)
                        checkSignedResultInfo(pointValue, it)
                    } else {
                        signInNowTextView?.setEnabled(true)
                        signInNowTextView?.isClickable = true
                        signInNowTextView?.setText("立即签到")
                        signInNowTextView?.isFocusable = true
                        signInNowTextView?.background = ContextCompat.getDrawable(this, com.fenbevex.baseresmodule.R.drawable.shape_corner_16_blue478eff)
                    }
                    if (it?.info?.all_signin == null || it.info?.all_signin.isNullOrEmpty()) {
                        sevenDaysAdapter?.setNewInstance(arrayListOf())
                    } else {
                        sevenDaysAdapter?.setList(it.info?.all_signin)
                    }
                }
            }
        })
    }

    /**
     * Needs a non-empty day list. total_day is compared as text, so only exactly "7" opens the
     * two-step dialog: its open button dismisses it and shows the points dialog. Any other value,
     * for example "3", shows the result dialog with points, days and the list.
     */
    private fun checkSignedResultInfo(pointValue: String?, signInfo: SignInfoResult?) {
        if (!signInfo?.info?.all_signin.isNullOrEmpty()) {
            if ("7" == signInfo?.info?.total_day) {//检查是否已经签到了7天
                var dialog = ShowCreditsSignedDaysDialog(this)
                dialog.setOpenClickListener(View.OnClickListener {
                    dialog.dismiss()
                    // This local dialog shadows the outer one, which the line above already
                    // dismissed.
                    var dialog = ShowCreditsSignedDaysOpenDialog(this)
                    dialog.setCreditsDaysValue(pointValue)
                    dialog.show()
                })
                dialog.show()
            } else {
                var dialog = ShowCreditsSignInResultDialog(this)
                dialog.setCreditsDaysValue(pointValue, signInfo?.info?.total_day)
                dialog.setAllSignInBeanList(signInfo?.info?.all_signin)
                dialog.show()
            }
        }
    }

    /**
     * True only when the list is non-empty and every entry has signin "1": seven of seven gives
     * true, six of seven gives false.
     */
    private fun checkIsLastDay(info: SignInfoResult.InfoBean?): Boolean {
        if (info?.all_signin == null || info.all_signin.isNullOrEmpty()) {
            return false
        }
        var tempList = arrayListOf<String>()
        for (data in info.all_signin) {
            if ("1" == data?.signin) {
                tempList.add("1")
            }
        }
        if (tempList.size > 0 && info.all_signin.size == tempList.size) {
            return true
        }
        return false
    }

    /**
     * Returns the number of entries with signin "1" as text, for example "3" for three of seven;
     * zero, an empty list or an exception all give "" rather than "0".
     */
    private fun getSignedDays(info: SignInfoResult.InfoBean?): String {
        try {
            if (info?.all_signin == null || info.all_signin.isNullOrEmpty()) {
                return ""
            }
            var tempList = arrayListOf<String>()
            for (data in info.all_signin) {
                if ("1" == data?.signin) {
                    tempList.add("1")
                }
            }
            if (tempList.size > 0) {
                return tempList.size.toString()
            }
        } catch (e: Exception) {
        }
        return ""
    }

    /**
     * The activity only receives touches that no view consumed. A finger lifted outside
     * contentLayout's hit rect closes the page, like cancelling a dialog by tapping outside it.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        try {
            if (event != null) {
                if (event.action == MotionEvent.ACTION_UP) {
                    val rect = Rect()
                    val x = event.x
                    val y = event.y
                    mDataBinding?.contentLayout?.getHitRect(rect)
                    if (!rect.contains(x.toInt(), y.toInt())) {
                        if (!isFinishing) {
                            finish()
                        }
                    }
                }
            }
        } catch (e: Exception) {
        }
        return super.onTouchEvent(event)
    }

    /**
     * Anchors the window to the bottom, full width and content height, and clears the content
     * frame's background so only the sheet's own layout is drawn. Exceptions are only printed.
     */
    private fun setWindowLayoutParams() {
        try {
            //本页面的窗口相关的设置
            val window = this.window
            window?.setGravity(Gravity.BOTTOM)
            val windowLayoutParams = window?.attributes
            windowLayoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
            windowLayoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window?.attributes = windowLayoutParams
            val content = findViewById<FrameLayout>(android.R.id.content)
            content?.setBackgroundColor(Color.TRANSPARENT)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Passes activity results to the share SDK, so it can complete the platform callbacks for the
     * share screens it launched.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        try {
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
        } catch (e: Exception) {
        }
    }
}
