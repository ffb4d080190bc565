/*
 * Hosts the app's main tab screen. It builds the bottom tabs and the ViewPager from a navigation
 * configuration cached in MMKV, then routes push payloads, wake-up parameters, splash ad clicks
 * and EventBus messages to tabs or router paths. At startup, onCreate runs these steps in order:
 * view model creation, EventBus registration, tab setup, intent handling, the push receiver, the
 * province lookup that feeds the home popup ad, a store-specific update check, notification
 * channels and the daily notification prompt. Tabs are identified by the ids in fragmentsId: tab
 * selection, status bar color, the recent-video overlay and setCurrentItemPage all map positions
 * to those ids. View model LiveData results are observed against this activity and ignored once it
 * is finishing.
 */
package com.fenbevex.assistant.main

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowInsetsController

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.ViewModelProvider

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.flyco.tablayout.entity.TabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.google.gson.Gson
import com.heytap.msp.push.HeytapPushManager
import com.huawei.hms.jos.JosApps
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack
import com.fenbevex.answerpracticemodule.javabeen.estimatescore.EstimateScoreListItem
import com.fenbevex.assistant.R
import com.fenbevex.assistant.databinding.ActivityMainBinding
import com.fenbevex.assistant.main.dialog.HomePopupAdvertisingDialog
import com.fenbevex.assistant.main.examzone.ExamZoneFragment
import com.fenbevex.assistant.main.exercises.ExercisesFragment
import com.fenbevex.assistant.main.homepage.HomePageSummarizeFragment
import com.fenbevex.assistant.main.mine.MineFragment
import com.fenbevex.assistant.main.nursingbasicskills.NursingBasicSkillsFragment
import com.fenbevex.assistant.main.videocourse.VideoCourseFragment
import com.fenbevex.assistant.splash.SplashPage
import com.fenbevex.assistant.utils.AppExit
import com.fenbevex.assistant.utils.AppMarketUtils
import com.fenbevex.assistant.utils.date.DateCheckDayUtil
import com.fenbevex.assistant.utils.notification.NotificationUtils
import com.fenbevex.assistant.widget.OpenCommonThingDialog
import com.fenbevex.baselibmodule.base.BaseLibActivity
import com.fenbevex.baselibmodule.base.BaseLibApplication
import com.fenbevex.baselibmodule.base.BaseLibFragment
import com.fenbevex.baselibmodule.common.MainTabViewModel
import com.fenbevex.baselibmodule.common.mine.MineViewModel
import com.fenbevex.baselibmodule.javabeen.advertising.AdvertisingItem
import com.fenbevex.baselibmodule.javabeen.homepage.NoticeListResult
import com.fenbevex.baselibmodule.javabeen.navigation.NavigationLabelResult
import com.fenbevex.baselibmodule.javabeen.upgrade.ViVoCheckUpgrade
import com.fenbevex.baselibmodule.javabeen.upgrade.ViVoCheckUpgradeBase
import com.fenbevex.baselibmodule.javabeen.videocourse.record.VideoCourseRecordResult
import com.fenbevex.baselibmodule.pay.PayViewModel
import com.fenbevex.baselibmodule.push.JPushMessageInfo
import com.fenbevex.baselibmodule.utils.LogDebug
import com.fenbevex.baselibmodule.utils.advertising.AdvertisingViewModel
import com.fenbevex.baselibmodule.utils.arouter.RouteUtils
import com.fenbevex.baselibmodule.utils.banner.BannerClickUtils
import com.fenbevex.baselibmodule.utils.clicklistener.OnMultiClickListener
import com.fenbevex.baselibmodule.utils.eventbus.EventBusMsg
import com.fenbevex.baselibmodule.utils.gson.GsonUtils
import com.fenbevex.baselibmodule.utils.image.imageloader.ImageLoaderUtils
import com.fenbevex.baselibmodule.utils.mmkv.MMKVHelper
import com.fenbevex.baselibmodule.utils.qmui.BaseLibStatusBarHelperUtils
import com.fenbevex.baselibmodule.utils.statistics.StatisticsUtil
import com.fenbevex.baselibmodule.utils.toast.ToastUtils
import com.fenbevex.baselibmodule.utils.upgrade.ViVoUtils
import com.fenbevex.baselibmodule.widget.BaseLibFragmentAdapter
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMMin

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * 首页
 */
class MainTabActivity : BaseLibActivity() {

    /**
     * Binding for activity_main, set in onCreate. Every access uses safe calls, so view updates
     * are simply skipped while it is null.
     */
    private var mDataBinding: ActivityMainBinding? = null

    /**
     * Built directly by AndroidViewModelFactory.create in onCreate, so it is a fresh instance
     * owned by this activity rather than one retained by ViewModelProvider. It supplies the device
     * IP and IP location lookups.
     */
    private var mainTabViewModel: MainTabViewModel? = null
    /**
     * Supplies the home popup ad list and the vivo store update check.
     */
    private var advertisingViewModel: AdvertisingViewModel? = null

    /**
     * Tab pages in display order. Index i here matches index i of fragmentsId, both icon lists and
     * fragmentTitleList, because initView appends to all of them together.
     */
    private val fragments = arrayListOf<BaseLibFragment>()
    /**
     * Layout ids of the tabs, used to turn a ViewPager position into a tab identity for status bar
     * color and overlay decisions.
     */
    private val fragmentsId = arrayListOf<Int>()

    private var isFirstStart: Boolean = true//标记是否是初次启动app，因为 onResume()时间也会执行
    private var notifyChangeProvinceTime: Long = 0

    /**
     * Supplies the recent video course record shown in the floating overlay.
     */
    private var payViewModel: PayViewModel? = null
    /**
     * Last record given to the overlay. The catalogue and play click handlers read its course id,
     * and open nothing while it has none.
     */
    private var videoCourseRecordInfo: VideoCourseRecordResult.InfoBean? = null
    /**
     * Used by checkHasTeam to fetch the exam team status.
     */
    private var mineViewModel: MineViewModel? = null
    /**
     * Time of the last accepted history request. getVideoCourseHistoryInfo drops calls within 350
     * ms of it.
     */
    private var getVideoCourseHistoryTime: Long = 0L

    /**
     * Glide options for the overlay cover: a gray shape while loading and on error, with automatic
     * disk caching.
     */
    private val coverOptions = RequestOptions()
        .placeholder(com.fenbevex.baseresmodule.R.drawable.shape_gray_view)
        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        .error(com.fenbevex.baseresmodule.R.drawable.shape_gray_view)

    /**
     * Icon resource lists indexed like fragmentTitleList. initView pairs them with titles into
     * tabEntities.
     */
    private val mIconUnselectIds = arrayListOf<Int>()
    private val mIconSelectIds = arrayListOf<Int>()
    private val fragmentTitleList = arrayListOf<String>()
    /**
     * Tab descriptors handed to the sliding tab layout. initView appends to this list but, unlike
     * the other lists, does not clear it first.
     */
    private val tabEntities = arrayListOf<TabEntity>()

    private var isShowHomeGuide: Boolean = false
    private var isShowHomeGuideRoleNone: Boolean = false

    /**
     * Keeps the current popup ad dialog so that a later ad response can dismiss it before showing
     * a new one.
     */
    private var homePopupAdvertisingDialog: HomePopupAdvertisingDialog? = null

    // push状态管理
    private var viewModelPushRegister: ViewModelPushRegister? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isShowHomeGuide = MMKVHelper.getShowHomePageGuideBoolean()
        isShowHomeGuideRoleNone = MMKVHelper.getShowHomePageGuideBooleanRoleNone()
        BaseLibStatusBarHelperUtils.setStatusBarLightMode(this)
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        // Each view model is created straight from the factory, so these instances belong only to
        // this activity object and are not kept across configuration changes.
        viewModelPushRegister = ViewModelProvider.AndroidViewModelFactory(application)
            .create(ViewModelPushRegister::class.java)
        mainTabViewModel = ViewModelProvider.AndroidViewModelFactory(application)
            .create(MainTabViewModel::class.java)
        advertisingViewModel = ViewModelProvider.AndroidViewModelFactory(application)
            .create(AdvertisingViewModel::class.java)
        mineViewModel = ViewModelProvider.AndroidViewModelFactory(application)
            .create(MineViewModel::class.java)
        payViewModel = ViewModelProvider.AndroidViewModelFactory(application)
            .create(PayViewModel::class.java)
        // Registered before tab setup and intent handling so that EventBus messages posted during
        // startup reach onMessageEvent.
        registerEventBus()

        uploadRegId()

        // Tabs must exist before intents are handled, because push and wake-up routes call
        // setCurrentItemPage, which searches fragments by layoutResId.
        initView()

        // The launching intent may carry a push payload, a splash ad click or wake-up parameters.
        // onNewIntent repeats the same handling for later intents.
        if (null != intent) {
            handlePushMessageIntent(intent)
            handleWakeUpParams(intent)
        }
        viewModelPushRegister?.registerPushReceiver(this)
        // Starts the cached-or-fetched province lookup, which ends by requesting the home popup
        // ad.
        checkHomePopupBanner()
        // 华为市场的包走华为的更新，vivo市场的包走vivo的更新
        if (AppMarketUtils.isHuaWeiMarketChannel()) {
            checkUpdateHuaWei()
        } else if (AppMarketUtils.isViVoMarketChannel()) {
            checkUpdateViVo()
        } else {
            // Other channels make no network request here. Only the cached KEY_UPGRADE_VERSION is
            // compared with this app's version name.
            showUpdateDialog()
        }

        createNotificationChannel()

        // Runs after the channels exist and shows at most one prompt per calendar day.
        checkNotifySetting()

        // The flag is cleared before the request, so the onResume that follows onCreate finds it
        // false and asks again. The 350 ms throttle in getVideoCourseHistoryInfo normally drops
        // that second request when onResume follows quickly.
        if (isFirstStart) {
            isFirstStart = false
            getVideoCourseHistoryInfo(true)
        }
    }

    /**
     * Refreshes the overlay each time the screen returns to the foreground, except for the first
     * start, which onCreate already covered.
     */
    override fun onResume() {
        super.onResume()
        if (!isFirstStart) {
            getVideoCourseHistoryInfo(false)
        }
    }

    /**
     * Throttled to one request per 350 ms. Calls at t=1000 and t=1200 ms send only the first,
     * since 200 is not above 350; a call at t=1400 sends again. Each accepted call adds a new
     * observer bound to this activity's lifecycle.
     */
    private fun getVideoCourseHistoryInfo(isShow: Boolean) {
        if ((System.currentTimeMillis() - getVideoCourseHistoryTime) > 350L) {
            getVideoCourseHistoryTime = System.currentTimeMillis()
            payViewModel?.getVideoCourseHistoryInfo()?.observe(this) {
                // Results arriving after finish() are ignored, so the views of a closing activity
                // are not touched.
                if (!isFinishing) {
                    setVideoCourseHistoryInfo(it)
                }
            }
        }
    }

    /**
     * The overlay shows only when the record has a video id, the user has not closed it, a home or
     * video course tab exists and the navigation config lists the video course label. The record
     * is stored before the visibility decision, so click handlers still have a course id even when
     * the overlay is hidden.
     */
    private fun setVideoCourseHistoryInfo(result: VideoCourseRecordResult?) {
        // Set to true by the overlay's hide button in initView. Nothing in this class sets it back
        // to false, so hiding lasts across launches.
        val isHide = MMKVHelper.getBoolean("KEY_HIDE_VIDEO_RECORD_LAYOUT", false)
        if (!TextUtils.isEmpty(result?.info?.video?.id)) {
            setVideoCourseHistoryInfo(result?.info)
            if (isHide) {
                //隐藏逻辑，不显示播放记录
                mDataBinding?.videoRecordShadowLayout?.visibility = View.GONE
            } else {
                //显示逻辑，判断tab页有没有课程或者首页
                val isShow = checkIsShowVideoRecordTab() && checkShowNavigationLabel("navigation_videocourse", false)
                // checkShowNavigationLabel is called with default false here, so a cached config
                // without navigation_videocourse, or no usable config at all, keeps the overlay
                // hidden even when the home tab exists.
                if (isShow) {
                    mDataBinding?.videoRecordShadowLayout?.visibility = View.VISIBLE
                } else {
                    mDataBinding?.videoRecordShadowLayout?.visibility = View.GONE
                }
            }
        } else {
            mDataBinding?.videoRecordShadowLayout?.visibility = View.GONE
        }
    }

    /**
     * Returns true at the first home or video course id found. It returns false with no tabs or
     * when neither id is present.
     */
    private fun checkIsShowVideoRecordTab(): Boolean {
        try {
            if (fragmentsId.size > 0) {
                for (item in fragmentsId) {
                    if (item == R.id.navigation_home) {
                        return true
                    } else if (item == R.id.navigation_videocourse) {
                        return true
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Missing titles are written as empty strings, which clears text left over from an earlier
     * record.
     */
    private fun setVideoCourseHistoryInfo(info: VideoCourseRecordResult.InfoBean?) {
        this.videoCourseRecordInfo = info
        if (!TextUtils.isEmpty(info?.course?.title)) {
            mDataBinding?.courseTextView?.text = info?.course?.title
        } else {
            mDataBinding?.courseTextView?.text = ""
        }

        if (!TextUtils.isEmpty(info?.section?.title)) {
            mDataBinding?.sectionTextView?.text = info?.section?.title
        } else {
            mDataBinding?.sectionTextView?.text = ""
        }

        ImageLoaderUtils.loadImage(
            info?.video?.cover,
            coverOptions,
            this,
            mDataBinding?.coverImageView
        )
    }

    /**
     * The date check, MMKV access and dialog run inside one try block, so any failure just skips
     * the prompt and startup continues.
     */
    private fun checkNotifySetting() {
        try {
            // 每天只提醒一次，避免用户进出页面都被打扰
            val isSameTime = DateCheckDayUtil.isSameDay(
                MMKVHelper.getLong("KEY_CHECK_NOTIFY_SETTING_TIME"),
                System.currentTimeMillis()
            )
            LogDebug.d("checkNotifySetting0:$isSameTime")
            if (!isSameTime) {
                // The date is saved before the permission check. A day on which notifications are
                // already enabled therefore also counts, and no check repeats until the next day.
                MMKVHelper.putLong("KEY_CHECK_NOTIFY_SETTING_TIME", System.currentTimeMillis())
                LogDebug.d("checkNotifySetting1")
                if (!NotificationUtils.checkNotifySettingOpen(this)) {
                    LogDebug.d("checkNotifySetting2")
                    val dialog = OpenCommonThingDialog(this)
                    dialog.setShowTitleTextValue("设置通知管理")
                    dialog.setConfirmClickListener {
                        dialog.dismiss()
                        // When the Heytap push SDK reports support, its own settings entry is
                        // opened; otherwise NotificationUtils opens the system notification page.
                        if (HeytapPushManager.isSupportPush(this)) {
                            HeytapPushManager.openNotificationSettings()
                        } else {
                            NotificationUtils.jumpNotifySettingPage(this)
                        }
                    }
                    dialog.show()
                } else {
                    LogDebug.d("checkNotifySetting3")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * NotificationChannel needs API 26 or later. Any exception is caught and printed, so startup
     * is unaffected.
     */
    private fun createNotificationChannel() {
        try {
            val notificationManager = getSystemService(NotificationManager::class.java)
            // 创建推送渠道NotificationChannel，参数1为渠道的唯一ID
            val channel = NotificationChannel(
                "129742",
                "学习提醒mi",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            channel.description = "考试通知和每日一练和错题订阅纠错答复和题库更新"
            channel.enableLights(true)

            val channelOppo = NotificationChannel(
                "LearningMessage",
                "学习提醒oppo",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            channelOppo.description = "考试通知和每日一练和错题订阅纠错答复和题库更新"
            channelOppo.enableLights(true)

            val channelVivo = NotificationChannel(
                "LearningMessageVivo",
                "学习提醒vivo",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            channelVivo.description = "考试通知和每日一练和错题订阅纠错答复和题库更新"
            channelVivo.enableLights(true)

            // Android keeps the user's channel settings when a channel with an existing ID is
            // created again and only updates its name and description, so running this on every
            // onCreate does not reset them.
            notificationManager.createNotificationChannel(channel)
            notificationManager.createNotificationChannel(channelOppo)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds a signed request. ViVoUtils.getSign covers the version name, package name, phone
     * model and a timestamp. The same values go into the body, which GsonUtils serializes and
     * advertisingViewModel sends.
     */
    private fun checkUpdateViVo() {
        try {
            // The sign and the body must carry this same value; reading the clock a second time
            // would make them differ.
            val timestamp = System.currentTimeMillis()
            val sign = ViVoUtils.getSign(getVersionName(), this.packageName, BaseLibApplication.getInstance().phoneModel, timestamp)
            val base = ViVoCheckUpgradeBase()
            base.model = BaseLibApplication.getInstance().phoneModel
            base.androidVersion = getVersionName()
            base.packageName = this.packageName

            val upgrade = ViVoCheckUpgrade()
            upgrade.bizParam = base
            upgrade.sign = sign
            upgrade.timestamp = timestamp
            upgrade.account = ViVoUtils.VIVO_ACCOUNT
            val updateStr = GsonUtils.classToJson(upgrade)
            advertisingViewModel?.getViVoCheckUpdateInfo(updateStr)?.observe(this) {
                if (!isFinishing) {
                    // Only a non-empty versionCode starts the comparison; otherwise nothing is
                    // shown and nothing is stored.
                    if (!TextUtils.isEmpty(it?.data?.versionCode)) {
                        // checkViVoMarketVersion reads KEY_UPGRADE_VERSION before the next line
                        // writes the new name. It therefore compares against the name stored by an
                        // earlier response, and on the very first response it finds none and shows
                        // nothing.
                        checkViVoMarketVersion(it?.data?.versionCode)
                        MMKVHelper.putString("KEY_UPGRADE_VERSION", it?.data?.versionName)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Opens the upgrade dialog page with KEY_MARKET set to vivoMarket only when all three hold: a
     * stored upgrade name exists, it differs from the name the user chose to ignore, and the
     * store's version code is numerically higher than this app's.
     */
    private fun checkViVoMarketVersion(upgradeVersionCode: String?) {
        val upgradeVersionName = MMKVHelper.getSting("KEY_UPGRADE_VERSION")
        val upgradeVersionNameIgnore = MMKVHelper.getSting("KEY_UPGRADE_VERSION_IGNORE")
        if (!TextUtils.isEmpty(upgradeVersionName) && !TextUtils.equals(upgradeVersionName, upgradeVersionNameIgnore)) {
            if (checkIsUpgradeViVo(upgradeVersionCode, getVersionCodeString())) {
                val bundle = Bundle()
                bundle.putString("KEY_MARKET", "vivoMarket")
                RouteUtils.navigation("/appWithoutLogin/UpgradeDialogPage", this, bundle, false)
            }
        }
    }

    /**
     * Both codes are compared as doubles. "105" against "104" returns true and equal codes return
     * false. A non-numeric value throws, is caught and yields false, as do empty or null inputs.
     */
    private fun checkIsUpgradeViVo(upgradeVersionCode: String?, currentVersionCode: String?): Boolean {
        try {
            if (!TextUtils.isEmpty(upgradeVersionCode) && !TextUtils.isEmpty(currentVersionCode)) {
                if (upgradeVersionCode?.toDouble() ?: 0.0 > currentVersionCode?.toDouble() ?: 0.0) {
                    return true
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Used for channels without a store check. It relies on the cached KEY_UPGRADE_VERSION and the
     * ignore key, then opens the upgrade dialog page without a market argument.
     */
    private fun showUpdateDialog() {
        val upgradeVersionName = MMKVHelper.getSting("KEY_UPGRADE_VERSION")
        val upgradeVersionNameIgnore = MMKVHelper.getSting("KEY_UPGRADE_VERSION_IGNORE")
        if (!TextUtils.isEmpty(upgradeVersionName) && !TextUtils.equals(upgradeVersionName, upgradeVersionNameIgnore)) {
            if (checkIsUpgrade(upgradeVersionName, getVersionName())) {
                RouteUtils.navigation("/appWithoutLogin/UpgradeDialogPage", this, false)
            }
        }
    }

    private fun checkIsUpgrade(upgradeVersion: String?, currentVersion: String?): Boolean {
        try {
            if (!TextUtils.isEmpty(upgradeVersion) && !TextUtils.isEmpty(currentVersion)) {
                if (upgradeVersion?.toDouble() ?: 0.0 > currentVersion?.toDouble() ?: 0.0) {
                    return true
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Re-checks the Huawei channel and also requires canHuaWeiUpgrade. Of the four callbacks, only
     * onUpdateInfo acts; the other three ignore their results.
     */
    private fun checkUpdateHuaWei() {
        try {
            if (AppMarketUtils.isHuaWeiMarketChannel() && AppMarketUtils.canHuaWeiUpgrade()) {
                val appUpdateClient = JosApps.getAppUpdateClient(this)
                appUpdateClient?.checkAppUpdate(this, object : CheckUpdateCallBack {
                    // 获取检查更新的结果。
                    override fun onUpdateInfo(intent: Intent?) {
                        checkHuaWeiUpdateIntent(intent)
                    }

                    override fun onMarketInstallInfo(intent: Intent?) {
                    }

                    override fun onUpdateStoreError(rtnCode: Int) {
                    }

                    override fun onMarketStoreError(responseCode: Int) {
                    }
                })
                // The timestamp is written as soon as the check is requested, before any callback
                // arrives.
                MMKVHelper.putLong("huaweifourhourskey", System.currentTimeMillis())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The update SDK's result is read from the updatesdk_update_info extra. Only an ApkUpgradeInfo
     * instance leads to the SDK's own update dialog; a null intent or any other type does nothing.
     */
    private fun checkHuaWeiUpdateIntent(intent: Intent?) {
        if (intent != null) {
            try {
                val obj = intent.getSerializableExtra("updatesdk_update_info")
                if (obj is ApkUpgradeInfo) {
                    val appUpdateClient = JosApps.getAppUpdateClient(this)
                    appUpdateClient.showUpdateDialog(this, obj, true)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    // 首页弹窗广告
    private fun checkHomePopupBanner() {
        val provinceId = MMKVHelper.getSting("LocalSaveProvinceId")
        val provinceName = MMKVHelper.getSting("LocalSaveProvinceName")
        // The cache lasts 3*60*60*1000 = 10,800,000 ms. Once the saved time is older than that, a
        // new lookup runs even when a cached id and name are present.
        val provinceIdTime = MMKVHelper.getLong("LocalSaveProvinceIdTime")
        //判断时间，大于3小时重新获取
        if ((System.currentTimeMillis() - provinceIdTime) > 3 * 60 * 60 * 1000L) {
            checkIpAddress(true)
        } else if (!TextUtils.isEmpty(provinceId) && !TextUtils.isEmpty(provinceName)) {
            // A fresh cache holding both id and name skips all network requests and goes straight
            // to the ad request.
            setProvinceInfoResult(provinceId, provinceName, true)
        } else {
            // A fresh timestamp with a missing id or name also falls back to a lookup.
            checkIpAddress(true)
        }
    }

    // 根据缓存的ip获取省份，没有缓存的ip先获取设备ip
    private fun checkIpAddress(isGetBanner: Boolean) {
        // isGetBanner travels through the whole chain. A refresh started from checkLocationAction
        // therefore updates the province without showing the popup ad.
        val ipValue = MMKVHelper.getSting("KEY_IP_VALUE")
        if (!TextUtils.isEmpty(ipValue)) {
            getProvinceInfoByIp(ipValue, isGetBanner)
        } else {
            getDeviceIp(isGetBanner)
        }
    }

    /**
     * Caches the device IP under KEY_IP_VALUE, which later lookups reuse without asking again.
     * Without an IP, the ad is still requested, with an empty province.
     */
    private fun getDeviceIp(isGetBanner: Boolean) {
        mainTabViewModel?.getIpAddress()?.observe(this) {
            if (!isFinishing) {
                if (!TextUtils.isEmpty(it?.ip_address)) {
                    LogDebug.d("getDeviceIp:${it?.ip_address}")
                    MMKVHelper.putString("KEY_IP_VALUE", it?.ip_address)
                    getProvinceInfoByIp(it?.ip_address, isGetBanner)
                } else {
                    if (isGetBanner) {
                        getHomePopupBanner("")
                    }
                }
            }
        }
    }

    /**
     * Only a result with both a province name and id is cached, together with the current time,
     * which restarts the three-hour window. Otherwise the ad is requested with an empty province
     * when isGetBanner is set.
     */
    private fun getProvinceInfoByIp(ipValue: String?, isGetBanner: Boolean) {
        mainTabViewModel?.getIpLocationResult(ipValue)?.observe(this) {
            if (!isFinishing) {
                if (!TextUtils.isEmpty(it?.info?.province?.name) && !TextUtils.isEmpty(it?.info?.province?.id)) {
                    MMKVHelper.putString("LocalSaveProvinceName", it?.info?.province?.name)
                    MMKVHelper.putString("LocalSaveProvinceId", it?.info?.province?.id)
                    MMKVHelper.putLong("LocalSaveProvinceIdTime", System.currentTimeMillis())
                    setProvinceInfoResult(it?.info?.province?.id, it?.info?.province?.name, isGetBanner)
                } else {
                    if (isGetBanner) {
                        getHomePopupBanner("")
                    }
                }
            }
        }
    }

    /**
     * Stores the province name on the application object first, so it is set even when no ad is
     * requested.
     */
    private fun setProvinceInfoResult(localProvinceId: String?, localProvinceName: String?, isGetBanner: Boolean) {
        BaseLibApplication.getInstance().setProvinceLess(localProvinceName)
        if (isGetBanner) {
            getHomePopupBanner(localProvinceName)
        }
    }

    private fun notifyChangeProvince() {
        if (System.currentTimeMillis() - notifyChangeProvinceTime >= 500) {
            notifyChangeProvinceTime = System.currentTimeMillis()
            EventBus.getDefault().post(EventBusMsg("show_homepage_change_province_popwindow"))
        }
    }

    /**
     * 隐藏虚拟按键(导航键)
     */
    private fun hideNavigationBars() {
        try {
            if (null != findViewById<View>(android.R.id.content)) {
                ViewCompat.getWindowInsetsController(findViewById(android.R.id.content))?.apply {
                    hide(WindowInsetsCompat.Type.navigationBars()) // 隐藏导航
                    systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE  // 滑动时临时显示导航
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Every "省" character is removed from the province before the request; an empty or null
     * province is passed unchanged. A dialog is built only when code is "000000" and the info list
     * is not empty.
     */
    private fun getHomePopupBanner(province: String?) {
        val provinceName = if (!TextUtils.isEmpty(province)) province?.replace("省", "") else province
        advertisingViewModel?.getAdvertisingInfoV4("v4_home_popup", provinceName)?.observe(this) {
            if (!isFinishing) {
                if ("000000" == it?.code && null != it?.info && it?.info?.isNotEmpty() == true) {
                    // A second response dismisses the dialog already showing instead of stacking
                    // another one over it.
                    if (null != homePopupAdvertisingDialog && homePopupAdvertisingDialog?.isShowing == true) {
                        homePopupAdvertisingDialog?.dismiss()
                    }

                    homePopupAdvertisingDialog = HomePopupAdvertisingDialog(this)
                    homePopupAdvertisingDialog?.setBannerListData(it)

                    homePopupAdvertisingDialog?.setOnBannerItemClickCallBack { item ->
                        checkBannerResult(item, homePopupAdvertisingDialog)
                    }

                    homePopupAdvertisingDialog?.show()
                }
            }
        }
    }

    /**
     * Counts the click with an empty event name and the item id before any dismissal or
     * navigation, then hands the item to BannerClickUtils.
     */
    private fun checkBannerResult(item: AdvertisingItem?, homePopupAdvertisingDialog: HomePopupAdvertisingDialog?) {
        StatisticsUtil.clickStatistics("", item?.id)

        //判断是本地页面跳转,需要关闭弹窗，防止导航打开新的页面重叠
        if ("local_page" == item?.jump_type && null != homePopupAdvertisingDialog) {
            homePopupAdvertisingDialog.dismiss()
        }

        BannerClickUtils.onBannerClick(item, this, this)
    }

    private fun shareWechatMinInvite(result: AdvertisingItem?) {
        try {
            val web = UMMin("http://wap.share-site.example")
            val image = UMImage(this, "https://img.share-site.example/advert/share.png")

            //设置压缩格式
            image.compressFormat = Bitmap.CompressFormat.PNG

            web.thumb = image
            web.title = "护考，身边医护都在用的神器"
            web.description = "小护帮手"
            web.path = "pages/index/index?invite_id=${result?.jump_extra?.share_uid}&invite_source=${result?.jump_extra?.invite_source}"
            web.userName = "YOUR_MINI_PROGRAM_ID"
            ShareAction(this)
                .withMedia(web)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .share()
        } catch (e: Exception) {
        }
    }

    /**
     * An intent delivered to the existing activity gets the same push, splash-click and wake-up
     * handling as the one seen in onCreate.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (null != intent) {
            handlePushMessageIntent(intent)
            handleWakeUpParams(intent)
        }
    }

    /**
     * Expects a JSON string. A non-empty page key routes the whole string like a push, with
     * isFromPush false. Otherwise, linkedPage equal to recruit with a non-empty id opens job
     * details. Null or malformed JSON throws in the JSONObject constructor and is caught, doing
     * nothing.
     */
    private fun checkWakeUpParams(dataValue: String?) {
        try {
            LogDebug.d("checkWakeUpParams:$dataValue")
            val json = JSONObject(dataValue)
            val push_page = json.optString("page")
            if (!TextUtils.isEmpty(push_page)) {
                handlePushMessage(dataValue, false, null)
            } else {
                val linkedPage = json.optString("linkedPage")
                val id = json.optString("id")
                if (!TextUtils.isEmpty(linkedPage) && "recruit" == linkedPage && !TextUtils.isEmpty(id)) {
                    val bundle = Bundle()
                    bundle.putString("KEY_ID", id)
                    RouteUtils.navigation("/needLoginEmployment/jobDetails", this, bundle, false)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Tries PUSH_DATA_INFO and then LOADING_PAGE_CLICK_DATA. A missing extra becomes null JSON,
     * which leads to no navigation.
     */
    private fun handlePushMessageIntent(handleIntent: Intent?) {
        try {
            handlePushMessage(handleIntent?.getStringExtra("PUSH_DATA_INFO"), true, null)
            handleAdvertisingInfo(handleIntent?.getStringExtra("LOADING_PAGE_CLICK_DATA"))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun handleAdvertisingInfo(dataInfo: String?) {
        try {
            // Gson returns null for null input, so an intent without the splash click extra
            // reaches no banner click. Malformed JSON throws and is caught.
            val advertisingItem = Gson().fromJson(dataInfo, AdvertisingItem::class.java)
            if (null != advertisingItem) {
                BannerClickUtils.onBannerClick(advertisingItem, this, this)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Unregisters EventBus to match the registration in onCreate, then releases the Umeng share
     * API, ignoring any error from it.
     */
    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus()
        try {
            UMShareAPI.get(this).release()
        } catch (e: Exception) {
        }
    }

    /**
     * Builds the tabs from six fixed candidates in a fixed order, each included when
     * checkShowNavigationLabel allows it. Home, exercises, nursing basics and mine default to
     * shown; exam zone and video course default to hidden. Each included tab appends to all five
     * parallel lists at once, which keeps their indices aligned.
     */
    private fun initView() {
        fragmentTitleList.clear()
        fragments.clear()
        fragmentsId.clear()
        mIconUnselectIds.clear()
        mIconSelectIds.clear()

        if (checkShowNavigationLabel("navigation_home", true)) {
            val homePageSummarizeFragment = HomePageSummarizeFragment()
            // getCurrentIdLocation matches against layoutResId when a message selects a tab by id.
            homePageSummarizeFragment.layoutResId = R.id.navigation_home
            fragments.add(homePageSummarizeFragment)
            fragmentsId.add(R.id.navigation_home)
            mIconUnselectIds.add(R.mipmap.icon_hometab_sy)
            mIconSelectIds.add(R.mipmap.icon_hometab_sy_sd)
            fragmentTitleList.add(getShowNavigationLabelText("navigation_home", "首页"))
        }

        if (checkShowNavigationLabel("navigation_exercises", true)) {
            val exercisesFragment = ExercisesFragment()
            exercisesFragment.layoutResId = R.id.navigation_exercises
            fragments.add(exercisesFragment)
            fragmentsId.add(R.id.navigation_exercises)
            mIconUnselectIds.add(R.mipmap.icon_hometab_tk)
            mIconSelectIds.add(R.mipmap.icon_hometab_tk_sd)
            fragmentTitleList.add(getShowNavigationLabelText("navigation_exercises", "题库"))
        }

        if (checkShowNavigationLabel("navigation_exampro", false)) {
            val examZone = ExamZoneFragment()
            examZone.layoutResId = R.id.navigation_hk_exam_zone
            fragments.add(examZone)
            fragmentsId.add(R.id.navigation_hk_exam_zone)
            mIconUnselectIds.add(R.mipmap.icon_hometab_hkzq)
            mIconSelectIds.add(R.mipmap.icon_hometab_hkzq_sd)
            fragmentTitleList.add(getShowNavigationLabelText("navigation_exampro", "护考专区"))
        }

        if (checkShowNavigationLabel("navigation_videocourse", false)) {
            val videoFragment = VideoCourseFragment()
            videoFragment.layoutResId = R.id.navigation_videocourse
            fragments.add(videoFragment)
            fragmentsId.add(R.id.navigation_videocourse)
            mIconUnselectIds.add(R.mipmap.icon_hometab_sp)
            mIconSelectIds.add(R.mipmap.icon_hometab_spsd)
            fragmentTitleList.add(getShowNavigationLabelText("navigation_videocourse", "视频课程"))
        }

        if (checkShowNavigationLabel("nursing_basic_skills", true)) {
            val nursing_basic_skills = NursingBasicSkillsFragment()
            nursing_basic_skills.layoutResId = R.id.nursing_basic_skills
            fragments.add(nursing_basic_skills)
            fragmentsId.add(R.id.nursing_basic_skills)
            mIconUnselectIds.add(R.mipmap.icon_hometab_mall)
            mIconSelectIds.add(R.mipmap.icon_hometab_mall_sd)
            fragmentTitleList.add(getShowNavigationLabelText("nursing_basic_skills", "护理三基"))
        }

        if (checkShowNavigationLabel("navigation_mine", true)) {
            val mineFragment = MineFragment()
            mineFragment.layoutResId = R.id.navigation_mine
            fragments.add(mineFragment)
            fragmentsId.add(R.id.navigation_mine)
            mIconUnselectIds.add(R.mipmap.icon_hometab_wd)
            mIconSelectIds.add(R.mipmap.icon_hometab_wd_sd)
            fragmentTitleList.add(getShowNavigationLabelText("navigation_mine", "我的"))
        }

        // When no tab is allowed, the pager and tab bar get no adapter or data, but the overlay
        // click handlers below are still set.
        if (fragmentTitleList.isNotEmpty()) {
            for ((index, title) in fragmentTitleList.withIndex()) {
                // Reads the icon lists by the title index, which relies on the lists having equal
                // lengths.
                tabEntities.add(TabEntity(title, mIconSelectIds[index], mIconUnselectIds[index], false))
            }

            // 5个tab且第三个是护考专区时，护考专区使用凸出样式
            if (fragmentsId.size == 5 && tabEntities.size == 5 && fragmentsId[2] == R.id.navigation_hk_exam_zone) {
                // Example: home, exercises, exam zone, video course and mine give five tabs with
                // exam zone at index 2, so it gets the raised icons. With four or six tabs, or
                // exam zone elsewhere, the normal icons stay.
                tabEntities[2].isOutSide = true
                tabEntities[2].selectedIcon = R.mipmap.icon_hometab_hkzq_sdl
                tabEntities[2].unSelectedIcon = R.mipmap.icon_hometab_hkzql
            }

            mDataBinding?.slidingTabLayout?.setTabData(tabEntities)

            // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach the resumed
            // state; the other pages stay started.
            mDataBinding?.contentViewPager?.adapter =
                BaseLibFragmentAdapter(supportFragmentManager, fragments, fragmentTitleList, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)
            // tab小于等于5个时自动撑满
            mDataBinding?.slidingTabLayout?.setTabSpaceEqual(fragmentTitleList.size <= 5)
            // 5个以内，tab内边距为5，超过5个为16f
            if (fragmentTitleList.size <= 5) {
                mDataBinding?.slidingTabLayout?.setTabPadding(5f)
            } else {
                mDataBinding?.slidingTabLayout?.setTabPadding(16f)
            }

            // Twice the page count, e.g. 12 for six tabs. That is more than the number of other
            // pages, so the ViewPager keeps every page alive instead of destroying pages on swipe.
            mDataBinding?.contentViewPager?.offscreenPageLimit = fragments.size * 2
            mDataBinding?.slidingTabLayout?.setViewPager(mDataBinding?.contentViewPager, tabEntities)
            // Selecting a tab updates the status bar and the overlay; reselecting the current tab
            // does nothing.
            mDataBinding?.slidingTabLayout?.setOnTabSelectListener(object : OnTabSelectListener {
                override fun onTabSelect(position: Int) {
                    changeStatusBarColor(position)
                    checkShowVideoRecordLayoutByPosition(position)
                }

                override fun onTabReselect(position: Int) {
                }
            })
        }
        // The catalogue and play handlers open their routes only when videoCourseRecordInfo has a
        // course id; the hide handler always hides and remembers the choice.
        mDataBinding?.showCatalogueImageView?.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                if (!TextUtils.isEmpty(videoCourseRecordInfo?.course?.id)) {
                    val bundle = Bundle()
                    bundle.putString("KEY_ID", videoCourseRecordInfo?.course?.id)
                    RouteUtils.navigation("/needLoginVideoCourse/videoCourseCataloguePage", this@MainTabActivity, bundle, false)
                }
                LogDebug.d("mDataBinding?.showCatalogue1_showCatalogueImageView")
            }
        })

        mDataBinding?.hideVideoRecordLayout?.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                LogDebug.d("mDataBinding?.showCatalogue2_hideVideoRecordLayout")
                //onResume 里面的需要进行判断隐藏
                MMKVHelper.putBoolean("KEY_HIDE_VIDEO_RECORD_LAYOUT", true)
                mDataBinding?.videoRecordShadowLayout?.visibility = View.GONE
            }
        })

        mDataBinding?.videoRecordShadowLayout?.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                LogDebug.d("mDataBinding?.showCatalogue3_videoRecordShadowLayout")
                if (!TextUtils.isEmpty(videoCourseRecordInfo?.course?.id)) {
                    val bundle = Bundle()
                    bundle.putString("KEY_ID", videoCourseRecordInfo?.course?.id)
                    RouteUtils.navigation("/needLoginVideoCourse/videoCoursePlayPage", this@MainTabActivity, bundle, false)
                }
            }
        })
    }

    /***
     * 根据缓存的导航配置获取tab标题，没有配置时使用默认值
     */
    private fun getShowNavigationLabelText(labelKey: String?, defaultValue: String?): String {
        // Falls back to defaultValue, or to "" when that is null. The cached JSON is parsed again
        // on every call.
        var labelText = defaultValue ?: ""
        try {
            if (!TextUtils.isEmpty(labelKey)) {
                val navigationJsonValue = MMKVHelper.getSting("keyshownavigationlabel")
                val navigationInfo = GsonUtils.jsonToClassGsonBuilder(navigationJsonValue, NavigationLabelResult::class.java)
                if (navigationInfo is NavigationLabelResult) {
                    navigationInfo.let { listResult ->
                        if (listResult.info.isNullOrEmpty()) {
                            return labelText
                        }
                        // Every entry with a matching key and a non-empty name overwrites
                        // labelText, so the last match in the list wins; no match keeps the
                        // default.
                        for (item in listResult.info!!) {
                            if (TextUtils.equals(item?.key, labelKey) && !TextUtils.isEmpty(item?.name)) {
                                labelText = item?.name!!
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return labelText
    }

    /**
     * With a non-empty cached list, a key is shown only if it appears in the list, whatever
     * defaultShow says. defaultShow applies only when the parsed value is not a
     * NavigationLabelResult or its info list is null or empty. An empty labelKey or any exception
     * returns false. Example: a list naming only navigation_home and navigation_mine hides the
     * exercises tab even though its default is true.
     */
    private fun checkShowNavigationLabel(labelKey: String?, defaultShow: Boolean): Boolean {
        try {
            if (!TextUtils.isEmpty(labelKey)) {
                val navigationJsonValue = MMKVHelper.getSting("keyshownavigationlabel")
                val navigationInfo = GsonUtils.jsonToClassGsonBuilder(navigationJsonValue, NavigationLabelResult::class.java)
                if (navigationInfo is NavigationLabelResult) {
                    navigationInfo.let { listResult ->
                        if (listResult.info.isNullOrEmpty()) {
                            return defaultShow
                        }
                        for (item in listResult.info!!) {
                            if (TextUtils.equals(item?.key, labelKey)) {
                                return true
                            }
                        }
                    }
                } else {
                    return defaultShow
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
        return false
    }

    /**
     * Home and video course tabs refetch the overlay record, subject to the 350 ms throttle and
     * the rules in setVideoCourseHistoryInfo; any other tab hides the overlay at once.
     */
    private fun checkShowVideoRecordLayoutById(itemId: Int?) {
        if (itemId == R.id.navigation_home) {
            getVideoCourseHistoryInfo(true)
        } else if (itemId == R.id.navigation_videocourse) {
            getVideoCourseHistoryInfo(true)
        } else {
            mDataBinding?.videoRecordShadowLayout?.visibility = View.GONE
        }

        // The delayed runnable only logs the pager position 350 ms later and changes nothing.
        mDataBinding?.slidingTabLayout?.postDelayed({
            LogDebug.d("mDataBinding?.contentViewPager?.currentItem2:${mDataBinding?.contentViewPager?.currentItem}")
        }, 350L)
    }

    /**
     * Maps a position to its tab id. With no tabs, the id is -1, which hides the overlay. A
     * position outside fragmentsId throws and is caught, leaving the overlay as it was.
     */
    private fun checkShowVideoRecordLayoutByPosition(position: Int) {
        try {
            val itemId = if (fragmentsId.size > 0) {
                fragmentsId[position]
            } else {
                -1
            }
            checkShowVideoRecordLayoutById(itemId)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The mine tab gets a blue status bar with light icons; every other tab gets a transparent bar
     * with dark icons. The blue color is posted 100 ms later, while the transparent color and both
     * icon changes apply at once.
     */
    private fun changeStatusBarColor(position: Int) {
        try {
            val currentId = if (fragmentsId.size > 0) {
                fragmentsId[position]
            } else {
                -1
            }
            if (R.id.navigation_mine == currentId) {
                mDataBinding?.slidingTabLayout?.postDelayed({
                    this.window?.statusBarColor = ContextCompat.getColor(this, com.fenbevex.baseresmodule.R.color.blueColour3381FF)
                }, 100L)
                changeFontColor(false)
            } else {
                this.window?.statusBarColor = ContextCompat.getColor(this, com.fenbevex.baseresmodule.R.color.transparentColour)
                changeFontColor(true)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * APPEARANCE_LIGHT_STATUS_BARS asks for dark icons on a light bar. The second argument is a
     * mask, so only that flag changes. Before API 30, the compat controller on the content view
     * sets the same appearance.
     */
    private fun changeFontColor(isLight: Boolean) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                window?.insetsController?.setSystemBarsAppearance(
                    if (isLight) WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS else 0,
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                )
            } else {
                ViewCompat.getWindowInsetsController(findViewById(android.R.id.content))?.isAppearanceLightStatusBars = isLight
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setCurrentItemPageSelected(position: Int) {
    }

    /**
     * Selects the page whose fragment has layoutResId i. An id with no matching fragment gives -1
     * and nothing happens, and the page already shown returns early. The mine page switch is
     * posted 100 ms later, while other pages switch at once; neither is animated.
     */
    private fun setCurrentItemPage(i: Int) {
        try {
            val currentParam = getCurrentIdLocation(fragments, i)
            if (-1 != currentParam) {
                if (null != mDataBinding && null != mDataBinding?.contentViewPager && mDataBinding?.contentViewPager?.currentItem == currentParam) {
                    return
                }
                if (i == R.id.navigation_mine) {
                    mDataBinding?.contentViewPager?.postDelayed({
                        mDataBinding?.contentViewPager?.setCurrentItem(currentParam, false)
                    }, 100L)
                } else {
                    mDataBinding?.contentViewPager?.setCurrentItem(currentParam, false)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Linear search by layoutResId. It returns the first matching index, or -1 for a null or empty
     * list or when nothing matches.
     */
    private fun getCurrentIdLocation(fragmentList: ArrayList<BaseLibFragment>?, currentId: Int): Int {
        try {
            if (null != fragmentList && fragmentList.size > 0) {
                for (i in fragmentList.indices) {
                    if (null != fragmentList[i] && (currentId == fragmentList[i].layoutResId)) {
                        return i
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return -1
    }

    /**
     * Ignored while finishing. Messages are matched by exact string. Several exercise-related
     * messages all switch to the exercises tab after 300 ms. Push and H5 payloads go through
     * handlePushMessage with isFromPush true and false respectively. Two location messages refresh
     * the province without showing the popup ad.
     */
    override fun onMessageEvent(event: EventBusMsg?) {
        super.onMessageEvent(event)
        if (!isFinishing) {
            if ("exitApp0001" == event?.message) {
                exitAppAction()
            } else if ("tabSelectEmployment" == event?.message) {
                selectedEmployment()
            } else if ("001006" == event?.message) {
                loginAgain()
            } else if ("tab_exercises" == event?.message) {
                selectedExercises()
            } else if ("practice" == event?.message) {
                selectedExercises()
            } else if ("simulation" == event?.message) {
                selectedExercises()
            } else if ("yearstrials" == event?.message) {
                selectedExercises()
            } else if ("hfmistakes" == event?.message) {
                selectedExercises()
            } else if ("hospitalexam" == event?.message) {
                selectedExercises()
            } else if ("PUSH_DATA_INFO" == event?.message) {
                handlePushMessage(event?.dataInfo, true, event)
            } else if ("OPEN_LOCAL_PAGE" == event?.message) {
                if ("1" == event?.isKeepMainTabOnly) {
                    //需要关闭除主页以外的所有页面
                    AppExit.exitAppKeepMain()
                }
                handleOpenPageFromClick(event)
            } else if ("OPEN_LOCAL_PAGE_FROM_NOTICE_LIST" == event?.message) {
                handleOpenPageFromNotice(event)
            } else if ("WAKE_UP_PARAMS" == event?.message) {
                checkWakeUpParams(event?.dataInfo)
            } else if ("H5_DATA_INFO" == event?.message) {
                handlePushMessage(event?.dataInfo, false, event)
            } else if ("request_location" == event?.message) {
                clickLocationAction()
            } else if ("click_location_action" == event?.message) {
                clickLocationAction()
            } else if ("knowledge_sanji" == event?.message) {
                setCurrentItemPage(R.id.nursing_basic_skills)
            } else if ("change_to_video_course" == event?.message) {
                setCurrentItemPage(R.id.navigation_videocourse)
            }
        }
    }

    /**
     * 重新获取ip和省份信息，不弹首页广告
     */
    private fun checkLocationAction() {
        checkIpAddress(false)
    }

    /**
     * Re-runs the IP and province chain with isGetBanner false, and only when the activity is not
     * finishing.
     */
    private fun clickLocationAction() {
        if (!isFinishing) {
            checkLocationAction()
        }
    }

    /**
     * Wraps openId in a JPushMessageInfo as data_id so that detail routes in handlePushPage
     * receive it. dataInfo is used directly as the page key, not parsed as JSON.
     */
    private fun handleOpenPageFromClick(event: EventBusMsg?) {
        if (!TextUtils.isEmpty(event?.openId)) {
            val info = JPushMessageInfo()
            info.data_id = event?.openId
            handlePushPage(event?.dataInfo, info, false, event)
        } else {
            handlePushPage(event?.dataInfo, null, false, event)
        }
    }

    /**
     * Handles only NoticeListResult.InfoBean extras. Type notice opens the notice details with the
     * whole item, and type exam opens a knowledge point by content_extra. Any other type becomes a
     * handlePushPage key, with content_extra as data_id.
     */
    private fun handleOpenPageFromNotice(event: EventBusMsg?) {
        val extra = event?.extra
        if (extra is NoticeListResult.InfoBean) {
            val item = extra as NoticeListResult.InfoBean?
            if ("notice" == item?.type) {
                val bundle = Bundle()
                bundle.putSerializable("KEY_DATA", item)
                RouteUtils.navigation("/needLoginBanner/bannerNoticeDetailsPage", this, bundle, false)
            } else if ("exam" == item?.type) {
                if (!TextUtils.isEmpty(item?.content_extra)) {
                    val bundle = Bundle()
                    bundle.putString("KEY_ID", item?.content_extra)
                    RouteUtils.navigation("/needLoginExamPractice/examKnowledgePointDetails", this, bundle, false)
                }
            } else {
                if (!TextUtils.isEmpty(item?.content_extra)) {
                    val info = JPushMessageInfo()
                    info.data_id = item?.content_extra
                    handlePushPage(item?.type, info, false, event)
                } else {
                    handlePushPage(item?.type, null, false, event)
                }
            }
        }
    }

    /**
     * Parses the payload into JPushMessageInfo and routes by its page field. Parse errors are
     * swallowed without logging, so a malformed payload does nothing.
     */
    private fun handlePushMessage(dataInfo: String?, isFromPush: Boolean, msg: EventBusMsg?) {
        try {
            val message = Gson().fromJson(dataInfo, JPushMessageInfo::class.java)
            handlePushPage(message?.page, message, isFromPush, msg)
        } catch (e: Exception) {
        }
    }

    /**
     * An empty page falls back to opening message.url in the common web view when a url is
     * present. Otherwise page is compared with a fixed set of keys, and unknown keys do nothing.
     * Detail routes need a non-empty data_id and silently skip navigation without one.
     */
    private fun handlePushPage(page: String?, message: JPushMessageInfo?, isFromPush: Boolean, msg: EventBusMsg?) {
        if (TextUtils.isEmpty(page)) {
            if (!TextUtils.isEmpty(message?.url)) {
                openWebLinkUrl(message)
            }
            return
        }
        if ("home" == page) {
            setCurrentItemPage(R.id.navigation_home)
        } else if ("jobs_list" == page) {
            setCurrentItemPage(R.id.navigation_employment)
        } else if ("exercise" == page) {
            StatisticsUtil.clickStatistics("day_drill_click", "")
            val bundle = Bundle()
            // KEY_IS_FROM_PUSH is set only for push payloads whose isFromWechat is not "1".
            // Wake-up and H5 payloads pass isFromPush false and never set it.
            if (isFromPush && null != message && "1" != message.isFromWechat) {
                bundle.putBoolean("KEY_IS_FROM_PUSH", true)
            }
            RouteUtils.navigation("/needLoginExamPractice/dailyPracticeSettingPage", this, bundle, false)
        } else if ("article_kd" == page) {
            RouteUtils.navigation("/needLoginExamPractice/examKnowledgePointList", this, false)
        } else if ("sign_page" == page) {
            RouteUtils.navigation("/needLoginCredits/gainCreditsDialogPage", this, false)
        } else if ("store" == page) {
            RouteUtils.navigation("/needLoginCreditsMall/CreditsMallPage", this, false)
        } else if ("mall_order_detail" == page) {
            if (!TextUtils.isEmpty(message?.data_id)) {
                val bundle = Bundle()
                bundle.putString("KEY_ID", message?.data_id)
                RouteUtils.navigation("/needLoginCreditsMall/creditMallOrderDetailsPage", this, bundle, false)
            }
        } else if ("article_kd_detail" == page) {
            if (!TextUtils.isEmpty(message?.data_id)) {
                val bundle = Bundle()
                bundle.putString("KEY_ID", message?.data_id)
                RouteUtils.navigation("/needLoginExamPractice/examKnowledgePointDetails", this, bundle, false)
            }
        } else if ("article_kd_list" == page) {
            RouteUtils.navigation("/needLoginExamPractice/examKnowledgePointList", this, false)
        } else if ("union_order_detail" == page) {
            if (!TextUtils.isEmpty(message?.data_id)) {
                val bundle = Bundle()
                bundle.putString("KEY_ID", message?.data_id)
                RouteUtils.navigation("/needLogin/payMixedCommodityDetails", this, bundle, false)
            }
        } else if ("terror_detail" == page) {
            RouteUtils.navigation("/needLoginExamPractice/errorCorrectionListPage", this, false)
        } else if ("edit_userinfo" == page) {
            RouteUtils.navigation("/needLoginAccounts/setPersonalInfoPage", this, false)
        } else if ("knowledge_list" == page) {
            RouteUtils.navigation("/needLoginExamPractice/knowledgePointList", this, false)
        } else if ("roll_guess_details" != page && page?.startsWith("roll_guess") == true) {
            // This prefix branch must exclude roll_guess_details, because that key also starts
            // with roll_guess and the details branch below would otherwise never run. Example:
            // roll_guess_list opens the estimate score page, and roll_guess_details opens the
            // topic list.
            val bundle = Bundle()
            if (!TextUtils.isEmpty(message?.data_id)) {
                bundle.putString("KEY_KEY", message?.data_id)
            }
            RouteUtils.navigation("/needLoginExamPractice/EstimateScorePage", this, bundle, false)
        } else if ("roll_guess_details" == page) {
            // Needs both data_id and roll_id; roll_name becomes nextTitle on the list item.
            if (!TextUtils.isEmpty(message?.data_id) && !TextUtils.isEmpty(message?.roll_id)) {
                val item = EstimateScoreListItem()
                item.id = message?.data_id
                item.roll_id = message?.roll_id
                item.nextTitle = message?.roll_name
                val bundle = Bundle()
                bundle.putSerializable("KEY_DATA", item)
                RouteUtils.navigation("/needLoginExamPractice/EstimateScoreTopicListPage", this, bundle, false)
            }
        } else if ("mall_goods_detail" == page) {
            if (!TextUtils.isEmpty(message?.data_id)) {
                val bundle = Bundle()
                bundle.putString("KEY_ID", message?.data_id)
                RouteUtils.navigation("/needLoginCreditsMall/creditsMallCommodityDetailsPage", this, bundle, false)
            }
        } else if ("practice" == page) {
            // This key and the next three are reposted as EventBus messages, which onMessageEvent
            // here answers by switching to the exercises tab after 300 ms.
            EventBus.getDefault().post(EventBusMsg("practice"))
        } else if ("simulation" == page) {
            EventBus.getDefault().post(EventBusMsg("simulation"))
        } else if ("yearstrials" == page) {
            EventBus.getDefault().post(EventBusMsg("yearstrials"))
        } else if ("hfmistakes" == page) {
            EventBus.getDefault().post(EventBusMsg("hfmistakes"))
        } else if ("recruit" == page) {
            if (!TextUtils.isEmpty(message?.data_id)) {
                val bundle = Bundle()
                bundle.putString("KEY_ID", message?.data_id)
                RouteUtils.navigation("/needLoginEmployment/jobDetails", this, bundle, false)
            }
        } else if ("team_info_page" == page) {
            checkHasTeam()
        } else if ("examinfo" == page) {
            RouteUtils.navigation("/needLoginExamPractice/examInfoEntrancePage", this, false)
        } else if ("syllabus_subject" == page) {
            // Title and role come from the EventBus message, not from the parsed payload, so this
            // branch gets them only when a message was passed in.
            if (!TextUtils.isEmpty(msg?.name)) {
                val bundle = Bundle()
                bundle.putString("KEY_TITLE", msg?.name)
                if (!TextUtils.isEmpty(msg?.role)) {
                    bundle.putString("KEY_ROLE", msg?.role)
                }
                RouteUtils.navigation("/needLoginExamPractice/topicPagesLandingPage", this, bundle, false)
            } else {
                RouteUtils.navigation("/needLoginExamPractice/topicPagesLandingPage", this, false)
            }
        } else if ("id_photo_page" == page) {
            val bundle = Bundle()
            if (!TextUtils.isEmpty(message?.title)) {
                bundle.putString("KEY_TITLE", message?.title)
            }
            if (!TextUtils.isEmpty(message?.user_role)) {
                bundle.putString("KEY_USER_ROLE", message?.user_role)
            }
            RouteUtils.navigation("/needLoginIdPhoto/idPhotoPage", this, bundle, false)
        } else if ("data_order" == page) {
            RouteUtils.navigation("/needLoginAccounts/orderSetPage", this, false)
        } else if ("videopage" == page) {
            // Switches to the video course tab after 300 ms through selectedVideoLabel.
            selectedVideoLabel()
        }
    }

    /**
     * Posts the switch 300 ms later on contentLayout. With a null binding or layout no switch
     * happens, and errors are swallowed.
     */
    private fun selectedVideoLabel() {
        try {
            if (null != mDataBinding && null != mDataBinding?.contentLayout) {
                mDataBinding?.contentLayout?.postDelayed({
                    setCurrentItemPage(R.id.navigation_videocourse)
                }, 300L)
            }
        } catch (e: Exception) {
        }
    }

    private fun getGroupId(pageValue: String?): String? {
        return try {
            val resultArray = pageValue?.split("group_id=") ?: return null
            resultArray[1]
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    private fun checkHasTeam() {
        // 已加入团队时打开团队信息页
        mineViewModel?.getExamTeamInfo()?.observe(this) {
            if (!isFinishing) {
                // With code "000000", only status "1" opens the team page and other statuses do
                // nothing; any other code shows msg as a toast.
                if ("000000" == it?.code) {
                    if ("1" == it?.info?.status) {
                        RouteUtils.navigation("/needLoginExamPractice/dailyPracticeTeamInfoPage", this, false)
                    }
                } else {
                    ToastUtils.show(this, it?.msg)
                }
            }
        }
    }

    /**
     * Requires a non-empty url. push_title becomes the page title only when present.
     */
    private fun openWebLinkUrl(message: JPushMessageInfo?) {
        if (!TextUtils.isEmpty(message?.url)) {
            val bundle = Bundle()
            bundle.putString("KEY_WEB_URL", message?.url)
            if (!TextUtils.isEmpty(message?.push_title)) {
                bundle.putString("KEY_TITLE", message?.push_title)
            }
            RouteUtils.navigation("/withoutLoginMainTab/commonWebViewPage", this, bundle, false)
        }
    }

    /**
     * Same delayed switch as selectedVideoLabel, but to the exercises tab, which is why several
     * exercise messages share this path.
     */
    private fun selectedExercises() {
        try {
            if (null != mDataBinding && null != mDataBinding?.contentLayout) {
                mDataBinding?.contentLayout?.postDelayed({
                    setCurrentItemPage(R.id.navigation_exercises)
                }, 300L)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * The employment id is looked up like any other; if no fragment carries it, setCurrentItemPage
     * does nothing.
     */
    private fun selectedEmployment() {
        setCurrentItemPage(R.id.navigation_employment)
    }

    /**
     * Clears user data and closes other pages through AppExit, then restarts SplashPage in a new
     * task with CLEAR_TOP and finishes this activity.
     */
    private fun exitAppAction() {
        try {
            if (!isFinishing) {
                // 退出登录,关闭所有前台的页面
                AppExit.clearUserInfo()
                AppExit.exitAppKeepMain()
                val intent = Intent(this, SplashPage::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
                finish()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Unlike exitAppAction, this uses clearUserInfoKeepAgree instead of clearUserInfo, keeps this
     * activity alive and opens the auth code page on top of it.
     */
    private fun loginAgain() {
        try {
            if (!isFinishing) {
                AppExit.clearUserInfoKeepAgree()

                // 重新登录，关闭所有前台的页面
                AppExit.exitAppKeepMain()

                RouteUtils.navigation("/pathLoginAccounts/authCode", this, false)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Forwards activity results to UMShareAPI so that share flows can finish their callbacks;
     * errors are swallowed.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        try {
            UMShareAPI.get(this@MainTabActivity).onActivityResult(requestCode, resultCode, data)
        } catch (e: Exception) {
        }
    }

    /**
     * Only a non-empty WAKE_UP_PARAMS extra is parsed. The extra is read twice, once for the check
     * and once for the call.
     */
    private fun handleWakeUpParams(handleIntent: Intent?) {
        try {
            if (!TextUtils.isEmpty(handleIntent?.getStringExtra("WAKE_UP_PARAMS"))) {
                checkWakeUpParams(handleIntent?.getStringExtra("WAKE_UP_PARAMS"))
            }
        } catch (e: Exception) {
        }
    }

    private fun uploadRegId() {
    }
}
