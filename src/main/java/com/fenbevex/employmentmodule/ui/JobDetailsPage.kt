/*
 * Shows one job posting fetched by id and lets the user collect it, share it to WeChat, dial or
 * copy its contacts, open its source page and download attachments. onCreate builds four view
 * models, binds the layout and wires listeners in initView. It then starts two independent chains:
 * requestJobDetails fills the views through setDetails, and checkBanner resolves a province
 * (cached in MMKV, else looked up by IP) before loading the bottom banner. Each LiveData callback
 * that acts on its result first returns if the activity is finishing. The fields isCollection,
 * workNetUrl and usedAttachmentInfo carry server or click state to the later callbacks that read
 * them.
 */
package com.fenbevex.employmentmodule.ui

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import autodispose2.AutoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.flexbox.FlexboxLayout
import com.fenbevex.baselibmodule.base.BaseLibActivity
import com.fenbevex.baselibmodule.base.BaseLibApplication
import com.fenbevex.baselibmodule.common.CopyWritingPicsViewModel
import com.fenbevex.baselibmodule.common.MainTabViewModel
import com.fenbevex.baselibmodule.javabeen.BaseResult
import com.fenbevex.baselibmodule.javabeen.advertising.AdvertisingItem
import com.fenbevex.baselibmodule.javabeen.advertising.AdvertisingListResult
import com.fenbevex.baselibmodule.javabeen.common.ComCopyWritings
import com.fenbevex.baselibmodule.javabeen.emloyment.CollectionResult
import com.fenbevex.baselibmodule.javabeen.emloyment.JobListItemTag
import com.fenbevex.baselibmodule.javabeen.ip.IpInfo
import com.fenbevex.baselibmodule.javabeen.iplocation.IpLocationResult
import com.fenbevex.baselibmodule.utils.ClipboardUtil
import com.fenbevex.baselibmodule.utils.DpAndPxUtils
import com.fenbevex.baselibmodule.utils.LogDebug
import com.fenbevex.baselibmodule.utils.advertising.AdvertisingViewModel
import com.fenbevex.baselibmodule.utils.advertising.BottomBannerAdapter
import com.fenbevex.baselibmodule.utils.arouter.RouteUtils
import com.fenbevex.baselibmodule.utils.banner.BannerClickUtils
import com.fenbevex.baselibmodule.utils.eventbus.EventBusMsg
import com.fenbevex.baselibmodule.utils.file.FileUtil
import com.fenbevex.baselibmodule.utils.image.imageloader.ImageLoaderUtils
import com.fenbevex.baselibmodule.utils.mmkv.MMKVHelper
import com.fenbevex.baselibmodule.utils.qmui.BaseLibStatusBarHelperUtils
import com.fenbevex.baselibmodule.utils.statistics.StatisticsUtil
import com.fenbevex.baselibmodule.utils.toast.ToastUtils
import com.fenbevex.baselibmodule.widget.collect.CollectionSuccessTipDialog
import com.fenbevex.baselibmodule.widget.dialog.DialDialog
import com.fenbevex.baselibmodule.widget.dialog.SharePracticeDialog
import com.fenbevex.baselibmodule.widget.layoutmanager.NoScrollLinearlayoutManager
import com.fenbevex.employmentmodule.R
import com.fenbevex.employmentmodule.adapter.AttachmentAdapter
import com.fenbevex.employmentmodule.databinding.ActivityJobDetailsBinding
import com.fenbevex.employmentmodule.javabeen.AttachmentInfo
import com.fenbevex.employmentmodule.javabeen.JobDetails
import com.fenbevex.employmentmodule.ui.dialog.CopyEmailTipDialog
import com.rxjava.rxlife.life
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXFileObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.RectangleIndicator
import com.youth.banner.util.BannerUtils

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.io.File

import org.greenrobot.eventbus.EventBus

import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest

import rxhttp.RxHttp

class JobDetailsPage : BaseLibActivity(), View.OnClickListener,
    EasyPermissions.PermissionCallbacks {
    private var mainTabViewModel: MainTabViewModel? = null
    private var mDataBinding: ActivityJobDetailsBinding? = null
    private var jobId: String? = null
    /**
     * Collection state as last reported by the server or by a collect or uncollect request: "1"
     * shows the filled icon, "2" the empty one, and any other value hides the button.
     * collectionJob reads it to choose "unsub" or "sub", and onDestroy reads it to decide whether
     * the collection list must refresh.
     */
    private var isCollection: String? = null
    private var employmentViewModel: EmploymentViewModel? = null
    private var copyWritingPicsViewModel: CopyWritingPicsViewModel? = null
    private var attachmentAdapter: AttachmentAdapter? = null
    /**
     * Set by the attachment click before the permission check, so onStoragePermissionSuccess can
     * still find the clicked item after the system permission dialog returns.
     */
    private var usedAttachmentInfo: AttachmentInfo? = null
    /**
     * Caller tag from the intent's KEY_SOURCE extra; it is compared only with
     * SOURCE_COLLECTION_LIST_PAGE in notifyChangeCollectionList.
     */
    private var keySource: String? = ""
    /**
     * Source page address from the last successful details response; openDetailsUrl does nothing
     * while it is empty.
     */
    private var workNetUrl: String? = ""
    private var advertisingViewModel: AdvertisingViewModel? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each view model is created directly through the factory rather than through a
        // ViewModelProvider store, so each onCreate gets fresh instances.
        copyWritingPicsViewModel = ViewModelProvider.AndroidViewModelFactory(
            this@JobDetailsPage.getApplication()
        ).create(
            CopyWritingPicsViewModel::class.java
        )
        employmentViewModel = ViewModelProvider.AndroidViewModelFactory(
            this@JobDetailsPage.getApplication()
        ).create(
            EmploymentViewModel::class.java
        )
        advertisingViewModel = ViewModelProvider.AndroidViewModelFactory(
            this@JobDetailsPage.getApplication()
        ).create(
            AdvertisingViewModel::class.java
        )
        mainTabViewModel = ViewModelProvider.AndroidViewModelFactory(
            this@JobDetailsPage.getApplication()
        ).create(
            MainTabViewModel::class.java
        )
        // The binding must exist before initView, because every view access below goes through
        // mDataBinding with safe calls and silently does nothing on null.
        mDataBinding =
            DataBindingUtil.setContentView(this@JobDetailsPage, R.layout.activity_job_details)
        BaseLibStatusBarHelperUtils.setStatusBarLightMode(this@JobDetailsPage)
        initView()
        // If jobId is still empty at this point, requestJobDetails closes the page, so the KEY_ID
        // extra must already have been read into jobId.
        requestJobDetails(false)
        checkBanner()
    }

    override fun onClick(view: View?) {}

    /**
     * Reuses a province cached in MMKV for up to three hours (3 * 60 * 60 * 1000 = 10,800,000 ms).
     * If the cache is older than that, or the id or name is missing, it resolves the province
     * again from the device IP. Example: a timestamp saved 4 hours ago gives an interval of
     * 14,400,000, which is above the limit, so checkIpAddress runs.
     */
    private fun checkBanner() {
        val localProvinceId = MMKVHelper.getSting("LocalSaveProvinceId")
        val localProvinceName = MMKVHelper.getSting("LocalSaveProvinceName")
        val timeValue = MMKVHelper.getLong("LocalSaveProvinceIdTime")
        val currentTime = System.currentTimeMillis()
        val interval = currentTime - timeValue
        if (interval > 3 * 60 * 60 * 1000) {
            checkIpAddress()
        } else {
            if (TextUtils.isEmpty(localProvinceId) || TextUtils.isEmpty(localProvinceName)) {
                checkIpAddress()
            } else {
                setProvinceInfoResult(localProvinceId, localProvinceName)
            }
        }
    }

    /**
     * Only the name reaches the banner request and the application-wide setter; the id argument is
     * not read here.
     */
    private fun setProvinceInfoResult(localProvinceId: String?, localProvinceName: String?) {
        BaseLibApplication.getInstance().setProvinceLess(localProvinceName)
        getRecruitDetailBanner(localProvinceName)
    }

    /**
     * The IP is stored without a timestamp, so a cached value is reused whenever present, even
     * when the province cache itself has expired.
     */
    private fun checkIpAddress() {
        val ipValue = MMKVHelper.getSting("KEY_IP_VALUE")
        if (!TextUtils.isEmpty(ipValue)) {
            getProvinceInfoByIp(ipValue)
        } else {
            getDeviceIp()
        }
    }

    /**
     * Asks MainTabViewModel for the public IP. A non-empty result is cached under KEY_IP_VALUE and
     * fed to the province lookup; otherwise the banner is still requested, with an empty province.
     */
    private fun getDeviceIp() {
        mainTabViewModel?.getIpAddress()
            ?.observe(this@JobDetailsPage) { ipInfo: IpInfo? ->
                if (isFinishing) {
                    return@observe
                }
                if (!TextUtils.isEmpty(ipInfo?.ip_address)) {
                    LogDebug.d("getDeviceIp:" + ipInfo?.ip_address)
                    MMKVHelper.putString("KEY_IP_VALUE", ipInfo?.ip_address)
                    getProvinceInfoByIp(ipInfo?.ip_address)
                } else {
                    getRecruitDetailBanner("")
                }
            }
    }

    /**
     * Saves the province name, id and the current time together, so checkBanner can trust all
     * three on the next visit. Falls through to an empty-province banner request when the lookup
     * gives no name or no id.
     */
    private fun getProvinceInfoByIp(ipValue: String?) {
        mainTabViewModel?.getIpLocationResult(ipValue)?.observe(
            this@JobDetailsPage
        ) { ipLocationResult: IpLocationResult? ->
            if (isFinishing) {
                return@observe
            }
            val province = ipLocationResult?.info?.province?.name
            if (!TextUtils.isEmpty(province)) {
                val provinceId = ipLocationResult?.info?.province?.id
                if (!TextUtils.isEmpty(provinceId)) {
                    MMKVHelper.putString(
                        "LocalSaveProvinceName",
                        ipLocationResult?.info?.province?.name
                    )
                    MMKVHelper.putString("LocalSaveProvinceId", ipLocationResult?.info?.province?.id)
                    MMKVHelper.putLong("LocalSaveProvinceIdTime", System.currentTimeMillis())
                    setProvinceInfoResult(
                        ipLocationResult?.info?.province?.id,
                        ipLocationResult?.info?.province?.name
                    )
                    // Returning here skips the fallback below, so the banner is requested once,
                    // with the resolved province.
                    return@observe
                }
            }
            getRecruitDetailBanner("")
        }
    }

    /**
     * Loads the "recruit_detail_banner" ads for the given province (possibly empty) and binds them
     * to bottomBanner. Nothing is shown for a non-success code or an empty list.
     */
    private fun getRecruitDetailBanner(province: String?) {
        advertisingViewModel?.getAdvertisingInfo(
            "recruit_detail_banner",
            province
        )?.observe(this@JobDetailsPage) { advertisingListResult: AdvertisingListResult? ->
            if (isFinishing) {
                return@observe
            }
            if ("000000" == advertisingListResult?.getCode()) {
                if (advertisingListResult != null) {
                    val advertisingItems = advertisingListResult.info
                    if (!advertisingItems.isNullOrEmpty()) {
                        val bottomBannerAdapter = BottomBannerAdapter(
                            advertisingItems,
                            this@JobDetailsPage
                        )
                        // Null items from the adapter are dropped before click handling.
                        bottomBannerAdapter
                            .setOnItemClickCallBack { advertisingItem ->
                                if (advertisingItem != null) {
                                    checkAdvertisingItem(advertisingItem)
                                }
                            }
                        mDataBinding?.bottomBanner?.setAdapter(bottomBannerAdapter)
                        // With a single ad the indicator is removed and auto looping is off. With
                        // two or more, a rectangle indicator of 10 dp by 2 dp dots with 5 dp
                        // spacing is set, centered, and the banner auto loops.
                        if (advertisingItems.size == 1) {
                            mDataBinding?.bottomBanner?.removeIndicator()
                            mDataBinding?.bottomBanner?.isAutoLoop(false)
                        } else {
                            mDataBinding?.bottomBanner?.setIndicator(RectangleIndicator(this))
                            mDataBinding?.bottomBanner
                                ?.setIndicatorNormalWidth(BannerUtils.dp2px(10f))
                            mDataBinding?.bottomBanner
                                ?.setIndicatorSelectedWidth(BannerUtils.dp2px(10f))
                            mDataBinding?.bottomBanner?.setIndicatorHeight(BannerUtils.dp2px(2f))
                            mDataBinding?.bottomBanner
                                ?.setIndicatorMargins(IndicatorConfig.Margins(0, 0, 0, 8))
                            mDataBinding?.bottomBanner?.setIndicatorSpace(BannerUtils.dp2px(5f))
                            mDataBinding?.bottomBanner
                                ?.setIndicatorRadius(BannerUtils.dp2px(1f))
                            val margins = IndicatorConfig.Margins(0, 0, 0, 20)
                            mDataBinding?.bottomBanner?.setIndicatorMargins(margins)
                            mDataBinding?.bottomBanner
                                ?.setIndicatorGravity(IndicatorConfig.Direction.CENTER)
                            mDataBinding?.bottomBanner?.isAutoLoop(true)
                        }
                    }
                }
            }
        }
    }

    /**
     * Records a click statistic with the ad id before acting. For jump type "local_page" it
     * finishes this page first and then still hands the item to BannerClickUtils for navigation.
     */
    private fun checkAdvertisingItem(advertisingItem: AdvertisingItem?) {
        StatisticsUtil.clickStatistics("recruit_detail_click", advertisingItem?.getId())
        if ("local_page" == advertisingItem?.getJump_type()) {
            if (!isFinishing) {
                finish()
            }
        }
        BannerClickUtils.onBannerClick(advertisingItem, this@JobDetailsPage, this)
    }

    /**
     * Fetches the job by jobId and renders it. With onRefresh true (pull to refresh) no progress
     * dialog is shown or dismissed; the refresh indicator is stopped in either case. Success
     * "000000" renders, the local error "-000002" shows a fixed toast, and any other code shows
     * the server message.
     */
    private fun requestJobDetails(onRefresh: Boolean) {
        // A missing id leaves nothing to load, so the page closes before any request.
        if (TextUtils.isEmpty(jobId)) {
            finish()
            return
        }
        if (!onRefresh) {
            showProgressDialog()
        }
        employmentViewModel?.requestJobDetails(jobId)?.observe(
            this@JobDetailsPage
        ) { jobDetails: JobDetails? ->
            if (isFinishing) {
                return@observe
            }
            if (!onRefresh) {
                dismissProgressDialog()
            }
            if (mDataBinding?.refreshLayout?.isRefreshing == true) {
                mDataBinding?.refreshLayout?.finishRefresh()
            }
            if ("000000" == jobDetails?.code) {
                setDetails(jobDetails)
            } else if ("-000002" == jobDetails?.errorCodeLocal) {
                ToastUtils.show(this@JobDetailsPage, "服务器开小差了,请稍后再试！")
            } else {
                ToastUtils.show(this@JobDetailsPage, jobDetails?.msg)
                // For code 999999 the page also posts refresh events for the collection and
                // employment lists before closing, so those lists can update their entries for
                // this job.
                if ("999999" == jobDetails?.code) {
                    changeCollectionList()
                    changeEmploymentList()
                    finish()
                }
            }
        }
    }

    /**
     * Broadcasts over the default EventBus; the receivers are whatever subscribers listen for this
     * message key.
     */
    private fun changeEmploymentList() {
        val msg = EventBusMsg("NOTIFY_EMPLOYMENT_INFO_CHANGED")
        EventBus.getDefault().post(msg)
    }

    private fun changeCollectionList() {
        val msg = EventBusMsg("notifyCollectionListChanged")
        EventBus.getDefault().post(msg)
    }

    /**
     * Copies every field of the response into the views. Each text field is cleared when empty
     * instead of being left alone, so a refresh never leaves values from an earlier response
     * behind. It also stores work_url and is_collection for the share, open-page and collect
     * actions.
     */
    private fun setDetails(jobDetails: JobDetails?) {
        setTags(jobDetails?.info?.tags)
        setAttachment(jobDetails)
        workNetUrl = jobDetails?.info?.work_url
        isCollection = jobDetails?.info?.is_collection
        if ("1" == jobDetails?.info?.is_collection) {
            mDataBinding?.collectImageView?.visibility = View.VISIBLE
            mDataBinding?.collectImageView
                ?.setImageResource(R.mipmap.icon_navcollbtn_sd)
        } else if ("2" == jobDetails?.info?.is_collection) {
            mDataBinding?.collectImageView?.visibility = View.VISIBLE
            mDataBinding?.collectImageView?.setImageResource(R.mipmap.icon_navcollbtn)
        } else {
            mDataBinding?.collectImageView?.visibility = View.GONE
        }
        if (!TextUtils.isEmpty(jobDetails?.info?.work_post)) {
            mDataBinding?.workPostTextView?.text = jobDetails?.info?.work_post
        } else {
            mDataBinding?.workPostTextView?.text = ""
        }
        // The first info row is shown when either the head count or the education is present; each
        // of the two views inside then hides itself on its own.
        if (!TextUtils.isEmpty(jobDetails?.info?.work_number)
            || !TextUtils.isEmpty(jobDetails?.info?.education)
        ) {
            mDataBinding?.workFirstLayout?.visibility = View.VISIBLE
        } else {
            mDataBinding?.workFirstLayout?.visibility = View.GONE
        }
        if (!TextUtils.isEmpty(jobDetails?.info?.work_number)) {
            mDataBinding?.workNumberTextView?.visibility = View.VISIBLE
            // A plain integer gets the head-count suffix appended; other text such as a range is
            // shown as given. Example: "20" becomes "20人", while "10-20" stays "10-20".
            if (isNumber(jobDetails?.info?.work_number)) {

                mDataBinding?.workNumberTextView?.text =
                    "" + jobDetails?.info?.work_number + '人'
            } else {

                mDataBinding?.workNumberTextView?.text =
                    "" + jobDetails?.info?.work_number
            }
        } else {
            mDataBinding?.workNumberTextView?.visibility = View.GONE
            mDataBinding?.workNumberTextView?.text = ""
        }
        if (!TextUtils.isEmpty(jobDetails?.info?.education)) {
            mDataBinding?.educationTextView?.visibility = View.VISIBLE
            mDataBinding?.educationTextView?.text = jobDetails?.info?.education
        } else {
            mDataBinding?.educationTextView?.visibility = View.GONE
            mDataBinding?.educationTextView?.text = ""
        }
        if (!TextUtils.isEmpty(jobDetails?.info?.phone)
            || !TextUtils.isEmpty(jobDetails?.info?.email)
        ) {
            mDataBinding?.workSecondLayout?.visibility = View.VISIBLE
        } else {
            mDataBinding?.workSecondLayout?.visibility = View.GONE
        }
        if (!TextUtils.isEmpty(jobDetails?.info?.phone)) {
            mDataBinding?.phoneTextView?.visibility = View.VISIBLE
            mDataBinding?.phoneTextView?.text = jobDetails?.info?.phone
        } else {
            mDataBinding?.phoneTextView?.visibility = View.GONE
            mDataBinding?.phoneTextView?.text = ""
        }
        if (!TextUtils.isEmpty(jobDetails?.info?.email)) {
            mDataBinding?.emailTextView?.visibility = View.VISIBLE
            mDataBinding?.emailTextView?.text = jobDetails?.info?.email
        } else {
            mDataBinding?.emailTextView?.visibility = View.GONE
            mDataBinding?.emailTextView?.text = ""
        }
        if (!TextUtils.isEmpty(jobDetails?.info?.work_date)) {
            mDataBinding?.timeTextView?.visibility = View.VISIBLE
            mDataBinding?.timeTextView?.text =
                "时间 " + jobDetails?.info?.work_date
        } else {
            mDataBinding?.timeTextView?.visibility = View.GONE
            mDataBinding?.timeTextView?.text = ""
        }
        if (!TextUtils.isEmpty(jobDetails?.info?.work_hospital)) {
            mDataBinding?.workHospitalTextView?.text = jobDetails?.info?.work_hospital
        } else {
            mDataBinding?.workHospitalTextView?.text = ""
        }
        if (!TextUtils.isEmpty(jobDetails?.info?.work_hospital)) {
            mDataBinding?.workHospitalTextView?.text = jobDetails?.info?.work_hospital
        } else {
            mDataBinding?.workHospitalTextView?.text = ""
        }
        if (!TextUtils.isEmpty(jobDetails?.info?.work_address)) {
            mDataBinding?.workAddressTextView?.text = jobDetails?.info?.work_address
        } else {
            mDataBinding?.workAddressTextView?.text = ""
        }
        // The logo view is hidden when there is no address, so no placeholder circle shows for
        // postings without a logo.
        if (!TextUtils.isEmpty(jobDetails?.info?.logo)) {
            mDataBinding?.logoImageView?.visibility = View.VISIBLE

            loadLogoPic(jobDetails?.info?.logo)
        } else {
            mDataBinding?.logoImageView?.visibility = View.GONE
        }
        if (!TextUtils.isEmpty(jobDetails?.info?.work_name)) {
            mDataBinding?.workNameTextView?.text = jobDetails?.info?.work_name
        } else {
            mDataBinding?.workNameTextView?.text = ""
        }
    }

    /**
     * The attachment section is visible only for a non-empty annex list; otherwise the adapter
     * gets an empty list so rows from an earlier response do not remain.
     */
    private fun setAttachment(jobDetails: JobDetails?) {
        if (jobDetails?.info?.annex != null && jobDetails.info?.annex!!.isNotEmpty()) {
            mDataBinding?.attachmentLayout?.visibility = View.VISIBLE
            attachmentAdapter?.setList(jobDetails.info?.annex)
        } else {
            attachmentAdapter?.setNewInstance(ArrayList<AttachmentInfo?>())
            mDataBinding?.attachmentLayout?.visibility = View.GONE
        }
    }

    /**
     * Rebuilds the tag row from scratch: removeAllViews runs before adding, so a refresh does not
     * duplicate tags. One LayoutParams instance with a 10 dp end margin is shared by all tag
     * views. Tags with empty text, or whose view cannot be built, are skipped.
     */
    private fun setTags(tags: List<JobListItemTag?>?) {
        if (tags != null && tags.isNotEmpty()) {
            val layoutParams = FlexboxLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            layoutParams.setMargins(
                0,
                0,
                DpAndPxUtils.dp2px(this@JobDetailsPage, 10f).toInt(),
                0
            )
            mDataBinding?.flexboxLayout?.visibility = View.VISIBLE
            mDataBinding?.flexboxLayout?.removeAllViews()
            for (jobListItemTag in tags) {
                if (!TextUtils.isEmpty(jobListItemTag?.text)) {
                    val tagTextView = getTagTextView(
                        jobListItemTag, jobListItemTag?.text,
                        this@JobDetailsPage
                    ) ?: continue
                    mDataBinding?.flexboxLayout?.addView(tagTextView, layoutParams)
                }
            }
        } else {
            mDataBinding?.flexboxLayout?.visibility = View.GONE
        }
    }

    /**
     * Builds a 12 dp centered tag label with 9 dp by 3 dp padding and a flat ColorDrawable
     * background. The inner catch keeps a partly styled view if any styling step throws; the outer
     * catch returns null only if the view cannot be created, and setTags then skips that tag.
     */
    private fun getTagTextView(
        jobListItemTag: JobListItemTag?,
        content: String?,
        context: Context
    ): AppCompatTextView? {
        try {
            val textView = AppCompatTextView(context)
            try {
                textView.text = content
                textView.setTextColor(getTextParseColor(jobListItemTag?.color))
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
                textView.gravity = Gravity.CENTER
                textView.includeFontPadding = false
                textView.setPadding(
                    DpAndPxUtils.dp2px(context, 9f).toInt(),
                    DpAndPxUtils.dp2px(context, 3f).toInt(),
                    DpAndPxUtils.dp2px(context, 9f).toInt(),
                    DpAndPxUtils.dp2px(context, 3f).toInt()
                )
                val backgroundParseColor = getBackgroundParseColor(jobListItemTag?.background)
                val drawable = ColorDrawable(backgroundParseColor)
                textView.setBackground(drawable)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return textView
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    //获取背景颜色
    private fun getBackgroundParseColor(color: String?): Int {
        // Falls back to the light gray default when the tag color is empty or unparseable.
        // Color.parseColor throws IllegalArgumentException on text such as "#12", which is caught
        // here.
        var colorValue = Color.parseColor("#F2F2F2")
        try {
            if (!TextUtils.isEmpty(color)) {
                colorValue = Color.parseColor(color)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return colorValue
    }

    //获取文本颜色
    private fun getTextParseColor(color: String?): Int {
        // Same fallback rule as the background color, with a darker gray default for the tag text.
        var colorValue = Color.parseColor("#666666")
        try {
            if (!TextUtils.isEmpty(color)) {
                colorValue = Color.parseColor(color)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return colorValue
    }

    /**
     * True only when Integer.parseInt accepts the whole string. Null, blank, text with spaces such
     * as " 20", decimals such as "2.5", and values past Int range such as "3000000000" all throw
     * and give false.
     */
    private fun isNumber(workNumber: String?): Boolean {
        var result = false
        try {
            Integer.parseInt(workNumber)
            result = true
        } catch (e: Exception) {
            result = false
        }
        return result

    }


    private fun loadLogoPic(imgAddress: String?) {
        if (!TextUtils.isEmpty(imgAddress)) {
            if (mDataBinding?.logoImageView != null) {
                // Center crop with the same gray circle as placeholder and error image, so a
                // failed load still shows a neutral shape.
                val options: RequestOptions = RequestOptions()
                    .centerCrop()
                    .placeholder(com.fenbevex.baseresmodule.R.drawable.shape_circle_dddddd_40)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .error(com.fenbevex.baseresmodule.R.drawable.shape_circle_dddddd_40)
                ImageLoaderUtils.loadImageZoom(
                    imgAddress,
                    options,
                    this@JobDetailsPage,
                    mDataBinding?.logoImageView
                )
            }
        }
    }

    /**
     * Only non-empty extras overwrite the fields, so a missing KEY_SOURCE keeps keySource at its
     * empty default and a missing KEY_ID leaves jobId null, which later closes the page.
     */
    override fun getIntentData(intent: Intent?) {
        super.getIntentData(intent)
        if (!TextUtils.isEmpty(this@JobDetailsPage.intent?.getStringExtra("KEY_ID"))) {
            jobId = this@JobDetailsPage.intent?.getStringExtra("KEY_ID")
        }
        if (!TextUtils.isEmpty(this@JobDetailsPage.intent?.getStringExtra("KEY_SOURCE"))) {
            keySource = this@JobDetailsPage.intent?.getStringExtra("KEY_SOURCE")
        }
    }

    /**
     * Wires every click and refresh listener once and creates the attachment adapter. The adapter
     * must exist before any details response arrives, because setAttachment calls it through a
     * safe call and would otherwise drop the list.
     */
    private fun initView() {
        mDataBinding?.titleBackImageView?.setOnClickListener { finish() }
        mDataBinding?.titleCenterTextView?.text = "订阅详情"
        mDataBinding?.collectImageView?.setOnClickListener { collectionJob() }
        mDataBinding?.shareImageView?.setOnClickListener { getTopShareInfo() }
        // The dial dialog reads the number back from the text view, which setDetails fills; a
        // hidden empty view produces no dialog.
        mDataBinding?.phoneTextView?.setOnClickListener {
            val phone = mDataBinding?.phoneTextView?.text
            if (!TextUtils.isEmpty(phone.toString())) {
                val dialPhoneDialog = DialDialog(this@JobDetailsPage)
                dialPhoneDialog.setPhoneNumber(
                    mDataBinding?.phoneTextView?.text.toString()
                )
                dialPhoneDialog.setAffirmButtonClickListener {
                    dialPhoneDialog.dismiss()
                    callHer(
                        mDataBinding?.phoneTextView?.text.toString()
                    )
                }
                dialPhoneDialog.setCancelButtonClickListener { dialPhoneDialog.dismiss() }
                dialPhoneDialog.show()
            }
        }
        mDataBinding?.emailTextView?.setOnClickListener { copyEmail() }
        mDataBinding?.openDetailsUrlTextView?.setOnClickListener { openDetailsUrl() }
        mDataBinding?.refreshLayout
            ?.setOnRefreshListener { requestJobDetails(true) }
        attachmentAdapter = AttachmentAdapter(this@JobDetailsPage)
        attachmentAdapter!!
            .setOnItemClickCallBack(object : AttachmentAdapter.OnItemClickCallBack {
                override fun onClickDownload(attachmentInfo: AttachmentInfo?, position: Int) {
                    // Kept in a field because the permission request may finish asynchronously,
                    // after this callback has returned.
                    usedAttachmentInfo = attachmentInfo
                    requireStoragePermission(attachmentInfo)
                }
            })
        mDataBinding?.attachmentRecyclerView?.adapter = attachmentAdapter
        // Uses the non-scrolling layout manager for the attachment list.
        val noScrollLinearlayoutManager = NoScrollLinearlayoutManager(this)
        noScrollLinearlayoutManager.orientation = LinearLayoutManager.VERTICAL
        mDataBinding?.attachmentRecyclerView?.layoutManager = noScrollLinearlayoutManager
    }

    /**
     * Below API 29 both read and write storage permissions are needed; from 29 on only read is
     * requested. If they are already held the download starts now; otherwise request code 1004 is
     * used, and it must match the annotation on onStoragePermissionSuccess.
     */
    private fun requireStoragePermission(data: AttachmentInfo?) {
        val perms: Array<String>
        perms = if (Build.VERSION.SDK_INT < 29) {
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        } else {
            arrayOf<String>(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        if (EasyPermissions.hasPermissions(this, *perms)) {
            clickDownloadAttachment(data)
        } else {
            EasyPermissions.requestPermissions(
                PermissionRequest.Builder(this, 1004, *perms)
                    .setRationale("获取文件需要访问存储权限，是否允许?").setPositiveButtonText("确定")
                    .setNegativeButtonText("取消").build()
            )
        }
    }



    /**
     * EasyPermissions calls this once every permission of request 1004 is granted, including when
     * the grant happens right after the system dialog. It downloads the attachment stored in
     * usedAttachmentInfo.
     */
    @AfterPermissionGranted(1004)
    fun onStoragePermissionSuccess() {
        if (!isFinishing) {
            clickDownloadAttachment(usedAttachmentInfo)
        }
    }

    /**
     * Fetches share copy (title, words, image, url) for this job under the "rec_detail" key, then
     * opens the share dialog. The progress dialog is dismissed in the callback for every result
     * except one that arrives while finishing.
     */
    private fun getTopShareInfo() {
        if (TextUtils.isEmpty(jobId)) {
            return
        }
        showProgressDialog()
        copyWritingPicsViewModel?.getCommonCopyWritings(jobId, "rec_detail")?.observe(
            this@JobDetailsPage
        ) { comCopyWritings: ComCopyWritings? ->
            if (isFinishing) {
                return@observe
            }
            dismissProgressDialog()
            if ("000000" == comCopyWritings?.code) {
                showShareDialog(comCopyWritings, jobId)
            } else if ("-000002" == comCopyWritings?.errorCodeLocal) {
                ToastUtils.show(this@JobDetailsPage, "服务器开小差了,请稍后再试！")
            } else {
                ToastUtils.show(this@JobDetailsPage, comCopyWritings?.msg)
            }
        }
    }

    /**
     * Offers WeChat chat and Moments targets with the QQ entry hidden. Each target closes the
     * dialog, shares, then records a share statistic for the job id.
     */
    private fun showShareDialog(
        comCopyWritings: ComCopyWritings?,
        jobId: String?
    ) {
        val sharePracticeDialog = SharePracticeDialog(this@JobDetailsPage)
        sharePracticeDialog!!.setShareTitleText("分享到")
        sharePracticeDialog!!.setWechatFriendText("微信好友")
        sharePracticeDialog!!.setShareFriendsCircleClickListener {
            sharePracticeDialog!!.dismiss()
            shareFriendsCircle(comCopyWritings)
            StatisticsUtil.clickJobShareHit(jobId)
        }
        sharePracticeDialog!!.setShareWechatClickListener {
            sharePracticeDialog!!.dismiss()
            shareWechat(comCopyWritings)
            StatisticsUtil.clickJobShareHit(jobId)
        }
        sharePracticeDialog!!.setQQLayoutVisibility(false)
        sharePracticeDialog!!.show()
    }

    /**
     * Shares the job page to a WeChat chat through Umeng. Nothing is sent without a url; an empty
     * title or description falls back to a fixed app name, and an empty image falls back to the
     * bundled default thumbnail, compressed as PNG. Any exception is swallowed.
     */
    private fun shareWechat(comCopyWritings: ComCopyWritings?) {
        try {
            if (!TextUtils.isEmpty(comCopyWritings?.info?.url)) {
                val web = UMWeb(comCopyWritings?.info?.url)
                if (!TextUtils.isEmpty(comCopyWritings?.info?.title)) {
                    web.setTitle(comCopyWritings?.info?.title)
                } else {
                    web.setTitle("小护帮手")
                }

                val image: UMImage
                image = if (!TextUtils.isEmpty(comCopyWritings?.info?.h5_image)) {
                    UMImage(this@JobDetailsPage, comCopyWritings?.info?.h5_image)
                } else {
                    UMImage(this@JobDetailsPage, com.fenbevex.baseresmodule.R.mipmap.ic_share_default)
                }
                image.compressFormat = Bitmap.CompressFormat.PNG
                web.setThumb(image)
                if (!TextUtils.isEmpty(comCopyWritings?.info?.words)) {
                    web.setDescription(comCopyWritings?.info?.words)
                } else {
                    web.setDescription("小护帮手")
                }
                ShareAction(this@JobDetailsPage)
                    .withMedia(web)
                    .setPlatform(SHARE_MEDIA.WEIXIN)
                    .share()
            }
        } catch (ignored: Exception) {
        }
    }

    /**
     * Same link card as shareWechat, but sent to WeChat Moments (WEIXIN_CIRCLE).
     */
    private fun shareFriendsCircle(comCopyWritings: ComCopyWritings?) {
        try {
            if (!TextUtils.isEmpty(comCopyWritings?.info?.url)) {
                val web = UMWeb(comCopyWritings?.info?.url)
                if (!TextUtils.isEmpty(comCopyWritings?.info?.title)) {
                    web.setTitle(comCopyWritings?.info?.title)
                } else {
                    web.setTitle("小护帮手")
                }


                val image: UMImage
                image = if (!TextUtils.isEmpty(comCopyWritings?.info?.h5_image)) {
                    UMImage(this@JobDetailsPage, comCopyWritings?.info?.h5_image)
                } else {
                    UMImage(this@JobDetailsPage, com.fenbevex.baseresmodule.R.mipmap.ic_share_default)
                }
                image.compressFormat = Bitmap.CompressFormat.PNG
                web.setThumb(image)
                if (!TextUtils.isEmpty(comCopyWritings?.info?.words)) {
                    web.setDescription(comCopyWritings?.info?.words)
                } else {
                    web.setDescription("小护帮手")
                }
                ShareAction(this@JobDetailsPage)
                    .withMedia(web)
                    .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                    .share()
            }
        } catch (ignored: Exception) {
        }
    }

    /**
     * Builds a local file name, downloads the attachment with RxHttp and hands the saved path to
     * WeChat. The name is the attachment name joined with what getUrlFileNameEnd returns, or
     * "attachment" plus that result when the name is empty. If getUrlFileNameEnd gives nothing, a
     * timestamped .docx name is used. Download errors are only printed.
     */
    private fun clickDownloadAttachment(attachmentInfo: AttachmentInfo?) {
        try {
            if (!TextUtils.isEmpty(attachmentInfo?.url)) {
                val fileName = FileUtil.getUrlFileNameEnd(attachmentInfo?.url)
                LogDebug.d("clickDownloadAttachmentfileNamefileNamefileName--:$fileName")
                val realName: String
                realName = if (!TextUtils.isEmpty(fileName)) {
                    // eg:  证件照规范测试.png
                    if (!TextUtils.isEmpty(attachmentInfo?.name)) {
                        attachmentInfo?.name + fileName
                    } else {
                        "attachment$fileName"
                    }
                } else {
                    // eg: attachment1634872737586.docx
                    "attachment" + System.currentTimeMillis() + ".docx"
                }
                if (!TextUtils.isEmpty(realName)) {
                    // toFileName strips path separators before FileUtil creates the file, so the
                    // attachment name cannot put the file into another directory.
                    val file = FileUtil.createFileCheck(toFileName(realName), false)
                    // life(this) ties the download to this activity's lifecycle, and the
                    // isFinishing check skips the share step if the page is closing when the file
                    // arrives.
                    RxHttp.get(attachmentInfo?.url)
                        .toDownloadObservable(file.absolutePath)
                        .life(this)
                        .subscribe({ s ->
                            if (isFinishing) {
                                return@subscribe
                            }
                            shareFileAction(s)
                        }, { throwable -> throwable.printStackTrace() })
                }
            }
        } catch (ignored: Exception) {
        }
    }

    /**
     * Turns a name into a single path segment. Example: "a/b\\c.pdf" becomes "a_b_c.pdf", and a
     * bare "." or ".." is replaced by "attachment" plus the current milliseconds.
     */
    private fun toFileName(name: String): String {
        val single = name.replace('/', '_').replace('\\', '_')
        return if (single == "." || single == "..") "attachment" + System.currentTimeMillis() else single
    }

    /**
     * Receives the downloaded path. A missing path, or one that is not an existing regular file,
     * shows a failure toast; otherwise a WeChat API instance is created and the file is sent.
     */
    private fun shareFileAction(filePath: String?) {
        try {
            if (!TextUtils.isEmpty(filePath)) {
                val file = File(filePath)
                if (file.exists() && file.isFile) {
                    val iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
                    shareFileToWechat(file, iwxapi)
                } else {
                    ToastUtils.show(this, "获取文件失败,请稍后再试！")
                }
            } else {
                ToastUtils.show(this, "获取文件失败,请稍后再试！")
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Uri variant of the file share: it resolves the Uri to a File first, and unlike the path
     * variant it gives no toast when that fails.
     */
    private fun shareFileAction(fileUri: Uri?) {
        try {
            if (fileUri != null) {
                val file = getImageFileFromUri(fileUri)
                if (file != null) {
                    if (file.exists() && file.isFile) {
                        val iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
                        shareFileToWechat(file, iwxapi)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends the file as a WXFileObject to a WeChat chat (WXSceneSession). When the installed
     * WeChat passes checkVersionValid, a FileProvider content URI with a read grant is sent;
     * otherwise the raw absolute path is used. Nothing is sent if the path is empty.
     */
    private fun shareFileToWechat(file: File, wxapi: IWXAPI) {
        try {
            //判断是否是兼容 WXFileObject 的版本
            val path: String?
            if (checkVersionValid(wxapi)) {
                // checkAndroidNotBelowN returns true, so on the newer-WeChat branch the
                // FileProvider URI is always chosen.
                path = if (checkAndroidNotBelowN()) {
                    getFileUriGrantedPermission(this, file)
                } else {
                    file.absolutePath
                }
            } else {
                path = file.absolutePath
            }
            if (!TextUtils.isEmpty(path)) {
                val fileObject = WXFileObject()
                // 10 * 1024 * 1024 = 10,485,760 bytes is the content length limit given to the
                // file object.
                fileObject.setContentLengthLimit(10 * 1024 * 1024)
                fileObject.setFilePath(path)
                val msg = WXMediaMessage()
                msg.mediaObject = fileObject
                msg.title = file.name
                val req = SendMessageToWX.Req()
                // The current milliseconds serve as the transaction tag of the request.
                req.transaction = java.lang.String.valueOf(System.currentTimeMillis())
                req.message = msg
                req.scene = SendMessageToWX.Req.WXSceneSession
                //调用api接口，发送数据到微信
                wxapi.sendReq(req)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun checkAndroidNotBelowN(): Boolean {
        return true
    }

    /**
     * Converts the file to a content URI under the "com.fenbevex.assistant.nursefileprovider"
     * authority and grants the com.tencent.mm package read access to it, then returns the URI as
     * text. The authority must match a FileProvider declared for this app, and getUriForFile
     * throws for files outside its configured paths; that exception reaches the caller's catch.
     * Returns null for a null or missing file.
     */
    private fun getFileUriGrantedPermission(context: Context, file: File?): String? {
        if (file != null) {
            if (file.exists()) {
                val fileUri = FileProvider.getUriForFile(
                    context,
                    "com.fenbevex.assistant.nursefileprovider",
                    file
                )
                context.grantUriPermission(
                    "com.tencent.mm",
                    fileUri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION
                )
                return fileUri.toString()
            }
        }
        return null
    }

    /**
     * Reads the API level reported by the installed WeChat and compares it with a fixed minimum.
     * Any exception counts as unsupported, so the plain file path is used instead.
     */
    private fun checkVersionValid(api: IWXAPI): Boolean {
        return try {
            val wxSdkVersion = api.wxAppSupportAPI
            wxSdkVersion >= 0x27000D00
        } catch (ignored: Exception) {
            ignored.printStackTrace()
            false
        }
    }

    /**
     * Resolves a Uri to a File in three steps: first the MediaStore DATA column of the first row,
     * then the Uri path itself. In that path, a leading "/external_path" is replaced by the
     * external storage root. Example: "/external_path/Download/a.pdf" becomes the storage root
     * followed by "/Download/a.pdf". Returns null for a null Uri, an empty path or any exception.
     */
    private fun getImageFileFromUri(imageFileUri: Uri?): File? {
        try {
            var urlPath = ""
            if (imageFileUri != null) {
                var cursor: Cursor? = null
                try {
                    cursor = contentResolver.query(
                        imageFileUri, null, null, null, null, null
                    )
                    if (cursor != null && cursor.moveToFirst()) {
                        // If the column is missing, getColumnIndex gives -1 and isNull throws; the
                        // catch below then falls through to the Uri path.
                        val coulumnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA)
                        if (!cursor.isNull(coulumnIndex)) {
                            val wholePath = cursor.getString(coulumnIndex)
                            if (!TextUtils.isEmpty(wholePath)) {
                                urlPath = wholePath
                                cursor.close()
                                return File(urlPath)
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Closes the cursor on every path that did not already return a file.
                cursor?.close()
                if (!TextUtils.isEmpty(urlPath)) {
                    return File(urlPath)
                }
                var realPath = imageFileUri.path
                if (!TextUtils.isEmpty(realPath)) {
                    if (realPath?.startsWith("/external_path") == true) {
                        realPath = realPath?.replace(
                            "/external_path",
                            Environment.getExternalStorageDirectory().path
                        )
                    }
                    return File(realPath)
                }
            }
        } catch (ignored: Exception) {
            LogDebug.d("shareFileAction10")
            ignored.printStackTrace()
        }
        LogDebug.d("shareFileAction11")
        return null
    }

    /**
     * Forwards the result to UMShareAPI so Umeng share callbacks complete; errors from it are
     * ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        try {
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
        } catch (ignored: Exception) {
        }
    }

    /**
     * Opens the source page only when a details response supplied a url. The open count is
     * reported first, then the page is routed with the url in KEY_WEB_URL.
     */
    private fun openDetailsUrl() {
        if (!TextUtils.isEmpty(workNetUrl)) {
            countOpenUrlTimes()
            val bundle = Bundle()
            bundle.putString("KEY_WEB_URL", workNetUrl)
            RouteUtils.navigation("/withoutLoginNotice/NoticeDetailsPage", this, bundle, false)
        }
    }

    /**
     * Fire-and-forget statistic: the response is observed but not used.
     */
    private fun countOpenUrlTimes() {
        if (!TextUtils.isEmpty(jobId)) {
            employmentViewModel?.countOpenUrlTimes(jobId)
                ?.observe(this@JobDetailsPage) { baseResult: BaseResult? -> }
        }
    }

    /**
     * Only when the page was opened from the collection list and the job ends up uncollected
     * ("2"), the list is told to reload so the removed entry disappears.
     */
    private fun notifyChangeCollectionList() {
        if ("SOURCE_COLLECTION_LIST_PAGE" == keySource) {
            if ("2" == isCollection) {
                //发送消息，通知数据更新
                val msg = EventBusMsg("notifyCollectionListChanged")
                EventBus.getDefault().post(msg)
            }
        }
    }

    override fun onDestroy() {
        // Runs before super.onDestroy, so the event goes out while this page still exists. After
        // that the Umeng share state held for this activity is released.
        notifyChangeCollectionList()
        super.onDestroy()
        try {
            UMShareAPI.get(this).release()
        } catch (ignored: Exception) {
        }
    }

    //收藏
    private fun collectionJob() {
        // No request while the state is unknown, for example before details load. "1" (collected)
        // sends "unsub"; any other non-empty value sends "sub".
        if (!TextUtils.isEmpty(isCollection)) {
            val type: String?
            type = if ("1" == isCollection) {
                "unsub"
            } else {
                "sub"
            }
            employmentViewModel
                ?.collectionJob(jobId, type)
                ?.observe(
                    this@JobDetailsPage
                ) { collectionResult: CollectionResult? ->
                    if (this@JobDetailsPage.isFinishing) {
                        return@observe
                    }
                    if ("000000" == collectionResult?.code) {
                        setCollectionResult(collectionResult)
                    } else if ("-000002" == collectionResult?.errorCodeLocal) {
                        ToastUtils.show(this@JobDetailsPage, "服务器开小差了,请稍后再试！")
                    } else {
                        ToastUtils.show(this@JobDetailsPage, collectionResult?.msg)
                    }
                }
        }
    }

    /**
     * The icon, the cached isCollection and the feedback follow the collectionType returned by the
     * server, not the type that was sent. "sub" shows the filled icon and the success tip;
     * anything else shows the empty icon and a toast.
     */
    private fun setCollectionResult(collectionResult: CollectionResult?) {
        if ("sub" == collectionResult?.collectionType) {
            mDataBinding?.collectImageView
                ?.setImageResource(R.mipmap.icon_navcollbtn_sd)
            isCollection = "1"
            showCollectionSuccessTip()
        } else {
            mDataBinding?.collectImageView?.setImageResource(R.mipmap.icon_navcollbtn)
            isCollection = "2"
            ToastUtils.show(this@JobDetailsPage, "已取消收藏")
        }
    }

    /**
     * Copies the displayed email to the clipboard under the label "jobEmailAddress" and shows a
     * short tip; an empty email does nothing.
     */
    private fun copyEmail() {
        try {
            val emailString = mDataBinding?.emailTextView?.text.toString()
            if (!TextUtils.isEmpty(emailString)) {
                ClipboardUtil.getInstance(this@JobDetailsPage)
                    .copyText("jobEmailAddress", emailString)
                showCopyEmailTip()
            }
        } catch (ignored: Exception) {
        }
    }

    /**
     * Opens the dialer pre-filled with the number rather than calling directly. The intent starts
     * only if some app can resolve ACTION_DIAL.
     */
    private fun callHer(phone: String?) {
        try {
            val uri = Uri.parse("tel:$phone")
            val it = Intent(Intent.ACTION_DIAL, uri)
            if (it.resolveActivity(packageManager) != null) {
                startActivity(it)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showCopyEmailTip() {
        try {
            val copyEmailTipDialog = CopyEmailTipDialog(this@JobDetailsPage)
            // AutoDispose ends the chain at ON_DESTROY, so if the page is destroyed during the
            // 2000 ms wait, dismiss is never run against a dialog of a dead activity.
            copyEmailTipDialog!!.setOnShowListener(
                DialogInterface.OnShowListener { dialogInterface: DialogInterface? ->
                    // keep the tip visible for a moment, then close it on the main thread
                    Observable.just("")
                        .subscribeOn(Schedulers.newThread())
                        .doOnNext { Thread.sleep(2000) }
                        .observeOn(AndroidSchedulers.mainThread())
                        .to(
                            AutoDispose.autoDisposable<String>(
                                AndroidLifecycleScopeProvider.from(
                                    this@JobDetailsPage,
                                    Lifecycle.Event.ON_DESTROY
                                )
                            )
                        )
                        .subscribe {
                            copyEmailTipDialog.dismiss()
                        }
                })
            copyEmailTipDialog!!.show()
        } catch (ignored: Exception) {
        }
    }

    /**
     * Same timed auto-dismiss as showCopyEmailTip, for the tip shown after a successful collect;
     * failures while building or showing it are ignored.
     */
    private fun showCollectionSuccessTip() {
        try {
            val collectionSuccessTipDialog = CollectionSuccessTipDialog(this@JobDetailsPage)
            collectionSuccessTipDialog!!.setOnShowListener(
                DialogInterface.OnShowListener { dialogInterface: DialogInterface? ->
                    // keep the tip visible for a moment, then close it on the main thread
                    Observable.just("")
                        .subscribeOn(Schedulers.newThread())
                        .doOnNext { Thread.sleep(2000) }
                        .observeOn(AndroidSchedulers.mainThread())
                        .to(
                            AutoDispose.autoDisposable<String>(
                                AndroidLifecycleScopeProvider.from(
                                    this@JobDetailsPage,
                                    Lifecycle.Event.ON_DESTROY
                                )
                            )
                        )
                        .subscribe {
                            collectionSuccessTipDialog.dismiss()
                        }
                })
            collectionSuccessTipDialog!!.show()
        } catch (ignored: Exception) {
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands the result to EasyPermissions, which calls the callbacks below and runs the method
        // annotated with @AfterPermissionGranted(1004) once all its permissions are granted.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * The download resumes through onStoragePermissionSuccess, so this callback and the denial one
     * below do nothing; a denied request simply leaves the attachment undownloaded.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {

    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {

    }

}
