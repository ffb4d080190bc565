/*
 * Shows a score-estimate report for an exam. On creation it reads IDs and names from the launching
 * Intent, sets up data binding and three view models, then fetches the report and fills in the
 * score and answered-count views. Pulling to refresh repeats the fetch. Sharing runs three steps
 * in a chain: an advertising setting picks the share type, a copy-writing request supplies the
 * title, text and link, then a scaled screenshot of the report goes to WeChat as a thumbnail.
 * Restarting asks the server to reset the estimate and, on success, opens the operate page and
 * closes this one.
 */
package com.fenbevex.answerpracticemodule.ui.estimatescore.report

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsetsController

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.gyf.immersionbar.ImmersionBar
import com.fenbevex.answerpracticemodule.R
import com.fenbevex.answerpracticemodule.databinding.ActivityExamEstimatescoreReportBinding
import com.fenbevex.answerpracticemodule.javabeen.estimatescore.EstimateScoreReport
import com.fenbevex.answerpracticemodule.ui.ExercisesViewModel
import com.fenbevex.baselibmodule.base.BaseLibActivity
import com.fenbevex.baselibmodule.common.CopyWritingPicsViewModel
import com.fenbevex.baselibmodule.javabeen.common.ComCopyWritings
import com.fenbevex.baselibmodule.utils.LogDebug
import com.fenbevex.baselibmodule.utils.advertising.AdvertisingViewModel
import com.fenbevex.baselibmodule.utils.arouter.RouteUtils
import com.fenbevex.baselibmodule.utils.clicklistener.OnMultiClickListener
import com.fenbevex.baselibmodule.utils.file.FileUtil
import com.fenbevex.baselibmodule.utils.qmui.BaseLibStatusBarHelperUtils
import com.fenbevex.baselibmodule.utils.toast.ToastUtils
import com.fenbevex.baselibmodule.widget.drawable.WaterMarkBackgroundTransparent
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMMin
import com.umeng.socialize.media.UMWeb

import java.io.File
import java.io.FileOutputStream

/**
 *  描述: 估分报告界面
 */
class EstimateScoreReportPage: BaseLibActivity() {

    /**
     * Created in onCreate and null before that, so every access goes through safe calls.
     */
    private var mDataBinding: ActivityExamEstimatescoreReportBinding? = null

    /**
     * This and the two view models below come straight from AndroidViewModelFactory.create, so
     * each onCreate builds fresh instances that are not held in a ViewModelStore.
     */
    private var exercisesViewModel: ExercisesViewModel? = null

    private var copyWritingPicsViewModel: CopyWritingPicsViewModel? = null

    private var advertisingViewModel: AdvertisingViewModel? = null

    /**
     * All of these start as "" and getIntentData overwrites one only when its extra is non-empty.
     * idValue and groupId gate the report fetch, and answerId and groupId gate the restart.
     */
    private var idValue:String? = ""
    private var titleValue:String? = ""
    private var groupId:String? = ""
    private var rollName: String? = ""
    private var groupName: String? = ""
    private var answerId: String? = ""
    private var parentItemId: String? = ""
    private var parentItemName: String? = ""

    /**
     * Each extra is read twice, once to test it and once to assign it. An exception is printed and
     * leaves every field after the failing one at its default.
     */
    override fun getIntentData(intent: Intent) {
        super.getIntentData(intent)
        try {
            if (!TextUtils.isEmpty(getIntent()?.getStringExtra("KEY_ID"))){
                idValue = getIntent()?.getStringExtra("KEY_ID")
            }
            if (!TextUtils.isEmpty(getIntent()?.getStringExtra("KEY_TITLE"))){
                titleValue = getIntent()?.getStringExtra("KEY_TITLE")
            }
            if (!TextUtils.isEmpty(getIntent()?.getStringExtra("KEY_GROUP_ID"))){
                groupId = getIntent()?.getStringExtra("KEY_GROUP_ID")
            }
            if (!TextUtils.isEmpty(getIntent()?.getStringExtra("KEY_GROUP_NAME"))){
                groupName = getIntent()?.getStringExtra("KEY_GROUP_NAME")
            }
            if (!TextUtils.isEmpty(getIntent()?.getStringExtra("KEY_ROLL_NAME"))){
                rollName = getIntent()?.getStringExtra("KEY_ROLL_NAME")
            }
            if (!TextUtils.isEmpty(getIntent()?.getStringExtra("KEY_ANSWER_ID"))){
                answerId = getIntent()?.getStringExtra("KEY_ANSWER_ID")
            }
            if (!TextUtils.isEmpty(getIntent()?.getStringExtra("KEY_PARENT_ITEM_ID"))){
                parentItemId = getIntent()?.getStringExtra("KEY_PARENT_ITEM_ID")
            }
            if (!TextUtils.isEmpty(getIntent()?.getStringExtra("KEY_PARENT_ITEM_NAME"))){
                parentItemName = getIntent()?.getStringExtra("KEY_PARENT_ITEM_NAME")
            }
        }catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before initView and the fetch, because both reach views only
        // through mDataBinding.
        mDataBinding = DataBindingUtil.setContentView<ActivityExamEstimatescoreReportBinding>(
            this,
            R.layout.activity_exam_estimatescore_report
        )
        // The view models are built before initView because the refresh and button listeners it
        // installs call into them.
        exercisesViewModel = ViewModelProvider.AndroidViewModelFactory(
            application
        ).create<ExercisesViewModel>(ExercisesViewModel::class.java)
        copyWritingPicsViewModel = ViewModelProvider.AndroidViewModelFactory(
            application
        ).create<CopyWritingPicsViewModel>(CopyWritingPicsViewModel::class.java)
        advertisingViewModel = ViewModelProvider.AndroidViewModelFactory(
            application
        ).create<AdvertisingViewModel>(AdvertisingViewModel::class.java)
        BaseLibStatusBarHelperUtils.setStatusBarDarkMode(this)
        initView()
        setImmersionBar()
        // Runs last, so the progress dialog and the results land on views that initView has
        // already set up.
        getEstimateScoreReport()
    }

    /**
     * Does nothing at all when idValue or groupId is empty, so no dialog is shown and no request
     * is sent.
     */
    private fun getEstimateScoreReport() {
        if (!TextUtils.isEmpty(idValue) && !TextUtils.isEmpty(groupId)) {
            showProgressDialog()
            exercisesViewModel?.getEstimateScoreReport(idValue, groupId)?.observe(this, androidx.lifecycle.Observer {
                if (!isFinishing) {
                    // The dialog is dismissed 400 ms after any result arrives, success or error,
                    // by posting to contentLayout.
                    mDataBinding?.contentLayout?.postDelayed(Runnable {
                        dismissProgressDialog()
                    }, 400L)
                    // When the fetch came from a pull-to-refresh, this stops the refresh spinner.
                    if (mDataBinding?.smartRefreshLayout?.isRefreshing == true) {
                        mDataBinding?.smartRefreshLayout?.finishRefresh()
                    }
                    // Only code "000000" fills the views. "-000002" in errorCodeLocal shows a
                    // fixed toast, and anything else shows the server's msg, which may be null.
                    if ("000000" == it?.code) {
                        setReportInfo(it)
                    } else if ("-000002" == it?.errorCodeLocal) {
                        ToastUtils.show(this, "服务器开小差了,请稍后再试！")
                    } else {
                        ToastUtils.show(this, it?.msg)
                    }
                }
            })
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setReportInfo(estimateScoreReport: EstimateScoreReport?) {
        // An empty or missing total_score clears the text rather than leaving an older value in
        // place.
        if (!TextUtils.isEmpty(estimateScoreReport?.info?.total_score)) {
            mDataBinding?.scoreTextView?.text = estimateScoreReport?.info?.total_score
        } else {
            mDataBinding?.scoreTextView?.text = ""
        }
        // For example, a total_topic of "100" shows "/100" both beside the score and beside the
        // answered count.
        if (!TextUtils.isEmpty(estimateScoreReport?.info?.total_topic)) {
            mDataBinding?.scoreAllTextView?.text = "/"+ estimateScoreReport?.info?.total_topic
            mDataBinding?.numberAllTextView?.text = "/"+ estimateScoreReport?.info?.total_topic
        } else {
            // Only numberAllTextView is cleared here; scoreAllTextView keeps whatever text it
            // already had.
            mDataBinding?.numberAllTextView?.text = ""
        }
        if (!TextUtils.isEmpty(estimateScoreReport?.info?.ans_num)) {
            mDataBinding?.numberTextView?.text = estimateScoreReport?.info?.ans_num
        } else {
            mDataBinding?.numberTextView?.text = ""
        }
    }

    private fun initView() {
        mDataBinding?.titleBackImageView?.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                finish()
            }
        })
        mDataBinding?.titleCenterTextView?.text = "估分报告"
        try {
            // The work is posted so it runs after layout, once showContentLayout has a measured
            // height. The watermark view and both background images are then stretched to match
            // that height.
            mDataBinding?.contentLayout?.post(Runnable {
                val waterMarkImageLayoutParams =
                    mDataBinding?.waterMarkImageViewInner?.layoutParams
                if (waterMarkImageLayoutParams != null) {
                    waterMarkImageLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                }
                if (waterMarkImageLayoutParams != null) {
                    waterMarkImageLayoutParams.height = mDataBinding?.showContentLayout!!.height
                }
                // The watermark drawable is given a fixed label and is set as the background of
                // the inner watermark view.
                val drawable = WaterMarkBackgroundTransparent("考试助理")
                mDataBinding?.waterMarkImageViewInner?.background = drawable
                val contentImageLayoutParamsOne =
                    mDataBinding?.backgroundImageViewOne?.layoutParams
                if (contentImageLayoutParamsOne != null) {
                    contentImageLayoutParamsOne.width = ViewGroup.LayoutParams.MATCH_PARENT
                }
                if (contentImageLayoutParamsOne != null) {
                    contentImageLayoutParamsOne.height =
                        mDataBinding?.showContentLayout!!.height
                }
                val contentImageLayoutParamsTwo =
                    mDataBinding?.backgroundImageViewTwo?.layoutParams
                if (contentImageLayoutParamsTwo != null) {
                    contentImageLayoutParamsTwo.width = ViewGroup.LayoutParams.MATCH_PARENT
                }
                if (contentImageLayoutParamsTwo != null) {
                    contentImageLayoutParamsTwo.height =
                        mDataBinding?.showContentLayout!!.height
                }
            })
        } catch (e: java.lang.Exception) {
        }
        // The roll name view shows titleValue, the KEY_TITLE extra, and is emptied when that extra
        // was missing.
        if (!TextUtils.isEmpty(titleValue)) {
            mDataBinding?.rollNameTextView?.text = titleValue
        } else {
            mDataBinding?.rollNameTextView?.text = ""
        }
        // Refresh is on and load-more is off; each refresh reruns the report fetch.
        mDataBinding?.smartRefreshLayout?.setEnableRefresh(true)
        mDataBinding?.smartRefreshLayout?.setEnableLoadMore(false)
        mDataBinding?.smartRefreshLayout?.setOnRefreshListener {
            getEstimateScoreReport()
        }
        mDataBinding?.shareLayout?.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                checkShowInfo()
            }
        })
        mDataBinding?.restartLayout?.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                restartEstimateScore()
            }
        })
    }

    /**
     * First step of sharing. It reads the "system_roll_guess_share_app" setting, whose numvalue
     * chooses the share type.
     */
    private fun checkShowInfo() {
        advertisingViewModel?.getAdvertisingSettingInfo("system_roll_guess_share_app")?.observe(this, androidx.lifecycle.Observer {
            if (!isFinishing) {
                if ("000000" == it?.code) {
                    var showSharePhone = ""
                    // If info or numvalue is missing, showSharePhone stays "", and checkShareInfo
                    // then shares nothing.
                    if (it?.info != null && !TextUtils.isEmpty(it?.info?.numvalue)) {
                        showSharePhone = it?.info?.numvalue.toString()
                    }
                    getShareInfo(showSharePhone)
                } else if ("-000002" == it?.errorCodeLocal) {
                    ToastUtils.show(this, "服务器开小差了,请稍后再试！")
                } else {
                    ToastUtils.show(this, it?.msg)
                }
            }
        })
    }

    private fun getShareInfo(showSharePhone: String) {
        // Second step of sharing. It asks for the "roll_guess_result" copy-writing for
        // parentItemId, and only a "000000" result goes on to be shared.
        copyWritingPicsViewModel?.getCommonCopyWritings(parentItemId, "roll_guess_result")?.observe(this, androidx.lifecycle.Observer {
            if (!isFinishing) {
                if ("000000" == it?.code) {
                    checkShareInfo(it, showSharePhone)
                } else if ("-000002" == it?.errorCodeLocal) {
                    ToastUtils.show(this, "服务器开小差了,请稍后再试！")
                } else {
                    ToastUtils.show(this, it?.msg)
                }
            }
        })
    }

    /**
     * "1" shares a web page, "2" shares a mini program, and any other value, including "", sends
     * nothing.
     */
    private fun checkShareInfo(comCopyWriting: ComCopyWritings?, showSharePhone: String) {
        if ("1" == showSharePhone) {
            shareInfoToWechat(comCopyWriting)
        } else if ("2" == showSharePhone) {
            shareWechatMin(comCopyWriting)
        }
    }

    /**
     * Builds a mini-program share. Each field falls back to a fixed value when the copy-writing
     * does not supply one, and a thumbnail is attached only if the screenshot file was written.
     */
    private fun shareWechatMin(comCopyWriting: ComCopyWritings?) {
        try {
            val umMin = UMMin("http://wap.shareapp.example")
            var umImage: UMImage? = null
            // A new screenshot file is made on every share.
            val file: File? = getScreenshotImageFile()
            if (file != null && file.exists()) {
                umImage = UMImage(this, file)
            }
            if (umImage != null) {
                umImage?.compressFormat = Bitmap.CompressFormat.PNG
            }
            umMin.setThumb(umImage)
            umMin.title = "护考，身边医护都在用的神器"
            if (!TextUtils.isEmpty(comCopyWriting?.info?.title)) {
                umMin.title = comCopyWriting?.info?.title
            } else {
                umMin.title = "考试助理"
            }
            if (!TextUtils.isEmpty(comCopyWriting?.info?.words)) {
                umMin.description = comCopyWriting?.info?.words
            } else {
                umMin.description = "考试助理"
            }
            // The path falls back to info.page, which is used even when it is empty or null.
            if (!TextUtils.isEmpty(comCopyWriting?.info?.path)) {
                umMin.path = comCopyWriting?.info?.path
            } else {
                umMin.path = comCopyWriting?.info?.page
            }
            if (!TextUtils.isEmpty(comCopyWriting?.info?.userName)) {
                umMin.userName = comCopyWriting?.info?.userName
            } else {
                umMin.userName = "YOUR_MINI_PROGRAM_USER_NAME"
            }
            // Any exception while building or sending the share is printed and nothing is shared.
            ShareAction(this).withMedia(umMin).setPlatform(SHARE_MEDIA.WEIXIN).share()
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    /**
     * Renders reportContentLayout into a bitmap and scales it to 450×560. It writes the result as
     * a PNG to a new file and returns that file, or null if anything fails before the file is
     * created.
     */
    private fun getScreenshotImageFile(): File? {
        var imageFile:File? = null
        try {
            val contentLayout = mDataBinding?.reportContentLayout
            // A layout with zero width or height makes createBitmap throw
            // IllegalArgumentException. That is caught, and null is returned.
            val bitmap: Bitmap = Bitmap.createBitmap(contentLayout?.width ?: 0, contentLayout?.height ?: 0,
                Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            contentLayout?.draw(canvas)
            imageFile = FileUtil.createPngFileByMillis()
            val reqWidth = 450f
            val reqHeight = 560f
            // Width and height are scaled separately, so the aspect ratio is not kept. For
            // example, a 1080×1600 view gives 450/1080 ≈ 0.417 and 560/1600 = 0.35, which squeezes
            // the height more than the width.
            val widthScale = reqWidth / bitmap.width
            val heightScale = reqHeight / bitmap.height
            val matrix = Matrix()
            matrix.postScale(widthScale, heightScale) //长和宽放大缩小的比例
            // Passing true turns on filtering, which smooths the downscaled pixels.
            val resizeBitmap =
                Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
            // PNG is lossless, so Android ignores the quality value of 95 for this format.
            resizeBitmap.compress(Bitmap.CompressFormat.PNG,
                95,
                FileOutputStream(imageFile)
            )
            // Recycles the scaled copy once it has been written to the file.
            resizeBitmap.recycle()
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        return imageFile
    }

    /**
     * Builds a web-page share. Nothing is shared when info.url is empty, and any exception is
     * dropped without logging.
     */
    private fun shareInfoToWechat(comCopyWriting: ComCopyWritings?) {
        try {
            if (!TextUtils.isEmpty(comCopyWriting?.info?.url)) {
                val umWeb = UMWeb(comCopyWriting?.info?.url)
                if (!TextUtils.isEmpty(comCopyWriting?.info?.title)) {
                    umWeb.title = comCopyWriting?.info?.title
                } else {
                    umWeb.title = "考试助理"
                }
                var umImage: UMImage? = null
                val file: File? = getScreenshotImageFile()
                if (file != null && file.exists()) {
                    umImage = UMImage(this, file)
                }
                if (umImage != null) {
                    umImage?.compressFormat = Bitmap.CompressFormat.PNG
                }
                umWeb.setThumb(umImage)
                if (!TextUtils.isEmpty(comCopyWriting?.info?.words)) {
                    umWeb.description = comCopyWriting?.info?.words
                } else {
                    umWeb.description = "考试助理"
                }
                ShareAction(this).withMedia(umWeb).setPlatform(SHARE_MEDIA.WEIXIN).share()
            }
        } catch (exception: java.lang.Exception) {
        }
    }

    /**
     * Needs both answerId and groupId; otherwise it returns without a dialog or a request.
     */
    private fun restartEstimateScore() {
        if (!TextUtils.isEmpty(answerId) && !TextUtils.isEmpty(groupId)) {
            showProgressDialog()
            exercisesViewModel?.restartEstimateScore(answerId, groupId)?.observe(this, androidx.lifecycle.Observer {
                if (!isFinishing) {
                    mDataBinding?.contentLayout?.postDelayed(Runnable {
                        dismissProgressDialog()
                    }, 400L)
                    // Only a "000000" result moves on to the operate page; the other branches
                    // match the report fetch.
                    if ("000000" == it?.code) {
                        openEstimateScorePage()
                    } else if ("-000002" == it?.errorCodeLocal) {
                        ToastUtils.show(this, "服务器开小差了,请稍后再试！")
                    } else {
                        ToastUtils.show(this, it?.msg)
                    }
                }
            })
        }
    }

    /**
     * Builds the extras for the operate page. KEY_TITLE takes parentItemName rather than
     * titleValue. Title, id and group name are added only when non-empty, while the last three
     * keys are always put, even as null or "".
     */
    private fun openEstimateScorePage() {
        val bundle = Bundle()
        if (!TextUtils.isEmpty(parentItemName)) {
            bundle.putString("KEY_TITLE", parentItemName)
        }
        LogDebug.d("openEstimateScorePage:" + titleValue)
        if (!TextUtils.isEmpty(idValue)) {
            bundle.putString("KEY_ID", idValue)
        }
        if (!TextUtils.isEmpty(groupName)) {
            bundle.putString("KEY_GROUP_NAME", groupName)
        }
        bundle.putString("KEY_GROUP_ID", groupId)
        bundle.putString("KEY_PARENT_ITEM_ID", parentItemId)
        bundle.putString("KEY_PARENT_ITEM_NAME", parentItemName)
        RouteUtils.navigation(
            "/needLoginExamPractice/EstimateScoreOperatePage",
            this,
            bundle, false,
        )
        // Finishing removes the report from the back stack, so Back from the operate page does not
        // come back here.
        finish()
    }

    /**
     * Shows topHeightView above the content and sets the status bar to light icons, which means
     * statusBarDarkFont(false). Errors are printed and ignored.
     */
    private fun setImmersionBar() {
        try {
            mDataBinding?.topHeightView?.visibility = View.VISIBLE
            ImmersionBar.with(this).statusBarDarkFont(false).init()
        } catch (exception: java.lang.Exception) {
            exception.printStackTrace()
        }
    }

    /**
     * On API 30 and above this uses the platform insets controller. It passes
     * APPEARANCE_LIGHT_STATUS_BARS as the mask so that only that flag changes. Older versions use
     * the compat controller taken from the content view.
     */
    private fun changeFontColor(isLight: Boolean) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // With isLight false, the appearance is 0 under the same mask, which clears the
                // light-status-bar flag and gives light icons.
                val appearance = if (isLight) WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS else 0
                window?.insetsController?.setSystemBarsAppearance(
                    appearance,
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                )
            } else {
                val insetsController: WindowInsetsControllerCompat? =
                    ViewCompat.getWindowInsetsController(findViewById(android.R.id.content))
                if (insetsController != null) {
                    insetsController.isAppearanceLightStatusBars = isLight
                }
            }
        } catch (exception: java.lang.Exception) {
            exception.printStackTrace()
        }
    }
}
