/*
 * Shows one knowledge-point article, chosen by an id from the launching intent, as HTML in a
 * WebView with pull-to-refresh, previous/next navigation and a share-or-print flow for a PDF
 * version. A load waits 600 ms, then observes the ViewModel's detail LiveData; a "000000" reply is
 * kept in localKnowledgePointDetailsResult and setDetailsInfo fills the title, source, web content
 * and bottom bar from it. The previous and next buttons copy a neighbour id from that kept reply
 * into articleId and reload, so they do nothing until one load has succeeded. Share-print first
 * asks for a PDF url, then either opens the PDF page or fetches share info and offers a dialog
 * that shares a web link. articleId must be set before initView runs, or the first load returns
 * without a request.
 */
package com.fenbevex.answerpracticemodule.ui.knowledgepoint

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.fenbevex.answerpracticemodule.R
import com.fenbevex.answerpracticemodule.databinding.ActivityExamKnowledgepointDetailsBinding
import com.fenbevex.answerpracticemodule.ui.ExercisesViewModel
import com.fenbevex.baselibmodule.base.BaseLibActivity
import com.fenbevex.baselibmodule.common.CopyWritingPicsViewModel
import com.fenbevex.baselibmodule.javabeen.knowledgepoint.details.KnowledgePointDetailsResult
import com.fenbevex.baselibmodule.javabeen.sharepdf.ShareInfoResult
import com.fenbevex.baselibmodule.javabeen.sharepdf.SharePdfResult
import com.fenbevex.baselibmodule.utils.arouter.RouteUtils
import com.fenbevex.baselibmodule.utils.qmui.BaseLibStatusBarHelperUtils
import com.fenbevex.baselibmodule.utils.statistics.StatisticsUtil
import com.fenbevex.baselibmodule.utils.toast.ToastUtils
import com.fenbevex.baselibmodule.widget.dialog.SharePracticeDialog
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb

class KnowledgePointDetailsPage : BaseLibActivity() {
    var mDataBinding: ActivityExamKnowledgepointDetailsBinding? =
            null
    /**
     * Last successful detail reply; the previous and next click handlers read neighbour ids from
     * it, so it decides where navigation goes.
     */
    var localKnowledgePointDetailsResult: KnowledgePointDetailsResult? = null
    /**
     * Id of the article being requested; while it is empty, every load and share check returns at
     * once. Navigation overwrites it before the new reply arrives.
     */
    private var articleId: String? = ""
    /**
     * Title from the latest successful reply, or empty; passed to the PDF page as its title.
     */
    private var articleTitle: String? = ""
    private var exercisesViewModel: ExercisesViewModel? = null
    private var copyWritingPicsViewModel: CopyWritingPicsViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // create builds a new instance on each onCreate, so state held in these ViewModels lasts
        // only as long as this activity instance.
        exercisesViewModel = ViewModelProvider.AndroidViewModelFactory(application)
                .create(ExercisesViewModel::class.java)
        copyWritingPicsViewModel = ViewModelProvider.AndroidViewModelFactory(application)
                .create(CopyWritingPicsViewModel::class.java)
        // The layout must be inflated before initView, which reads views both through the binding
        // and through findViewById.
        mDataBinding = DataBindingUtil
                .setContentView<ActivityExamKnowledgepointDetailsBinding>(this,
                        R.layout.activity_exam_knowledgepoint_details)
        BaseLibStatusBarHelperUtils.setStatusBarLightMode(this)
        initView()
    }

    /**
     * Copies "KEY_ID" from the activity's intent only when it is non-empty, so a missing or blank
     * extra leaves articleId at its default empty string and nothing is loaded.
     */
    override fun getIntentData(intent: Intent) {
        super.getIntentData(intent)
        if (!TextUtils.isEmpty(getIntent()?.getStringExtra("KEY_ID"))) {
            articleId = getIntent()?.getStringExtra("KEY_ID")
        }
    }

    /**
     * Wires the shared title bar, the WebView, refresh and navigation, then starts the first load
     * with a loading dialog.
     */
    private fun initView() {
        val titleBackImageView = findViewById<AppCompatImageView>(com.fenbevex.baselibmodule.R.id.titleBackImageView)
        if (titleBackImageView != null) {
            titleBackImageView.setOnClickListener { finish() }
        }
        val titleTextView = findViewById<AppCompatTextView>(com.fenbevex.baselibmodule.R.id.titleCenterTextView)
        if (titleTextView != null) {
            titleTextView.text = "详情"

        }
        // A failure while configuring the WebView is swallowed, so the remaining setup and the
        // first load still happen.
        try {
            initWebView()
        } catch (e: Exception) {
        }

        // Refresh only, no load-more; a pull reloads the same articleId, and the response observer
        // ends the refresh animation.
        mDataBinding?.refreshLayout?.setEnableRefresh(true)
        mDataBinding?.refreshLayout?.setEnableLoadMore(false)
        mDataBinding?.refreshLayout?.setOnRefreshListener { getKnowledgePointDetails(true) }
        // Uses the kept reply's prev id; when it is empty the tap is ignored, matching the "无"
        // label changBottomLayout shows in that case.
        mDataBinding?.lastStepLayout?.setOnClickListener {
            if (!TextUtils.isEmpty(localKnowledgePointDetailsResult?.info?.prev?.id)) {
                articleId = localKnowledgePointDetailsResult?.info?.prev?.id
                getKnowledgePointDetails(true)
            }
        }
        mDataBinding?.nextStepLayout?.setOnClickListener {
            if (!TextUtils.isEmpty(localKnowledgePointDetailsResult?.info?.next?.id)) {
                articleId = localKnowledgePointDetailsResult?.info?.next?.id
                getKnowledgePointDetails(true)
            }
        }
        mDataBinding?.sharePrintLayout?.setOnClickListener { checkSharePrint() }
        getKnowledgePointDetails(true)
    }

    /**
     * First step of share-print; the server's answer is handed to checkPdfResult, which chooses
     * between sharing and opening the PDF.
     */
    private fun checkSharePrint() {
        if (TextUtils.isEmpty(articleId)) {
            return
        }
        val sharePdfUrlResult = exercisesViewModel?.getSharePdfUrlResult("knowledge", articleId)
        sharePdfUrlResult?.observe(this, Observer { result ->
            if (!isFinishing) {
                // The same three-way handling recurs in every observer here: code "000000" is
                // success, errorCodeLocal "-000002" gets a fixed toast, anything else shows the
                // server's msg.
                if ("000000" == result?.code) {
                    checkPdfResult(result)
                } else if ("-000002" == result?.errorCodeLocal) {
                    ToastUtils.show(this, "服务器开小差了,请稍后再试！")
                } else {
                    ToastUtils.show(this, result?.msg)
                }
            }
        })
    }

    /**
     * need_share "1" takes precedence: a reply with need_share "1" and a pdf url still goes to the
     * share-info path. With need_share not "1" and an empty pdf, nothing happens.
     */
    private fun checkPdfResult(result: SharePdfResult?) {
        if ("1" == result?.info?.need_share) {
            getPdfShareInfo()
        } else if (!TextUtils.isEmpty(result?.info?.pdf)) {
            // The PDF page gets the url, the type "knowledge" and the title from the last
            // successful load.
            val bundle = Bundle()
            bundle.putString("KEY_URL", result?.info?.pdf)
            bundle.putString("KEY_TYPE", "knowledge")
            bundle.putString("KEY_TITLE", articleTitle)
            RouteUtils.navigation("/needLoginExamPractice/SharePdfPage", this, bundle, false)
        }
    }

    /**
     * Second request of the share path, made only when the PDF reply asked for sharing; success
     * opens the share dialog.
     */
    private fun getPdfShareInfo() {
        if (TextUtils.isEmpty(articleId)) {
            return
        }
        val pdfShareInfoResult =
                exercisesViewModel?.getPdfShareInfoResult("knowledge", articleId)
        pdfShareInfoResult?.observe(this, Observer { result ->
            if (!isFinishing) {
                if ("000000" == result?.code) {
                    showSharePdfInfo(result)
                } else if ("-000002" == result?.errorCodeLocal) {
                    ToastUtils.show(this, "服务器开小差了,请稍后再试！")
                } else {
                    ToastUtils.show(this, result?.msg)
                }

            }
        })
    }

    /**
     * The dialog is shown only when the share info carries a url; the QQ option is hidden and the
     * heading uses extend when present, else a fixed two-line text.
     */
    private fun showSharePdfInfo(result: ShareInfoResult?) {
        if (!TextUtils.isEmpty(result?.info?.url)) {
            val dialog = SharePracticeDialog(this)
            dialog.setQQLayoutVisibility(false)
            dialog.setFriendsCircleLayoutVisibility(true)
            dialog.setWechatLayoutVisibility(true)
            var shareTitle: String? = "好友点击你的分享\n即可获取PDF文件"
            if (!TextUtils.isEmpty(result?.info?.extend)) {
                shareTitle = result?.info?.extend
            }
            dialog.setShareTitleText(shareTitle)
            dialog.setWechatFriendText("微信好友")
            // Both options dismiss the dialog first, then share and record the same
            // "knowledge_print" click tag.
            dialog.setShareFriendsCircleClickListener {
                dialog.dismiss()
                shareFriendsCircle(result)
                StatisticsUtil.clickStatisticsByTag("knowledge_print")
            }
            dialog.setShareWechatClickListener {
                dialog.dismiss()
                shareWechat(result)
                StatisticsUtil.clickStatisticsByTag("knowledge_print")
            }
            dialog.show()
        }
    }

    /**
     * Builds a web-link share: title and description fall back to fixed text, and the thumbnail
     * falls back to a bundled image when no image url is given. The link is sent to
     * SHARE_MEDIA.WEIXIN.
     */
    private fun shareWechat(result: ShareInfoResult?) {
        try {
            val shareUrl = result?.info?.url
            if (!TextUtils.isEmpty(shareUrl)) {
                val web = UMWeb(result?.info?.url)
                if (!TextUtils.isEmpty(result?.info?.title)) {
                    web.title =
                            result?.info?.title//标题
                } else {
                    web.title = "小护帮手"//标题
                }
                val thumbImage: UMImage
                if (!TextUtils.isEmpty(result?.info?.image)) {
                    thumbImage = UMImage(this, result?.info?.image)  //缩略图
                } else {
                    thumbImage = UMImage(this, com.fenbevex.baseresmodule.R.mipmap.ic_share_default)  //缩略图
                }
                // The thumbnail is encoded as PNG before being attached to the link.
                thumbImage.compressFormat = Bitmap.CompressFormat.PNG
                web.setThumb(thumbImage)
                if (!TextUtils.isEmpty(result?.info?.content)) {
                    web.description = result?.info?.content//描述
                } else {
                    web.description = "小护帮手"//描述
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
     * Same link construction as shareWechat; only the target platform, WEIXIN_CIRCLE, differs.
     */
    private fun shareFriendsCircle(result: ShareInfoResult?) {
        try {
            val shareUrl = result?.info?.url
            if (!TextUtils.isEmpty(shareUrl)) {
                val web =
                        UMWeb(result?.info?.url)
                if (!TextUtils.isEmpty(result?.info?.title)) {
                    web.title =
                            result?.info?.title
                } else {
                    web.title =
                            "小护帮手"//标题
                }
                val thumbImage: UMImage
                if (!TextUtils.isEmpty(result?.info?.image)) {
                    thumbImage = UMImage(this, result?.info?.image)  //缩略图
                } else {
                    thumbImage = UMImage(this, com.fenbevex.baseresmodule.R.mipmap.ic_share_default)  //缩略图
                }
                thumbImage.compressFormat = Bitmap.CompressFormat.PNG
                web.setThumb(thumbImage)
                if (!TextUtils.isEmpty(result?.info?.content)) {
                    web.description = result?.info?.content//描述
                } else {
                    web.description = "小护帮手"//描述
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
     * textZoom 100 keeps article text at its own size regardless of the system font scale. Zoom
     * works by gesture with the on-screen buttons hidden, and no cache is used, so each load
     * fetches page resources again.
     */
    private fun initWebView() {
        mDataBinding?.webView?.settings?.textZoom = 100
        mDataBinding?.webView?.settings?.javaScriptEnabled = true
        mDataBinding?.webView?.settings?.javaScriptCanOpenWindowsAutomatically = true
        mDataBinding?.webView?.settings?.builtInZoomControls = true
        //支持缩放
        mDataBinding?.webView?.settings?.setSupportZoom(true)
        mDataBinding?.webView?.settings?.displayZoomControls = false
        //不使用缓存
        mDataBinding?.webView?.settings?.cacheMode = WebSettings.LOAD_NO_CACHE
        mDataBinding?.webView?.settings?.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        mDataBinding?.webView?.settings?.allowUniversalAccessFromFileURLs = false
        mDataBinding?.webView?.settings?.allowFileAccessFromFileURLs = false
        mDataBinding?.webView?.settings?.allowContentAccess = true
        try {
            // Only a long press on an image whose hit test has an extra (its source) is consumed
            // and opens the viewer; returning false otherwise leaves the WebView's default
            // long-press handling in place.
            mDataBinding?.webView?.setOnLongClickListener {
                val result = mDataBinding?.webView?.hitTestResult
                if (result != null) {
                    if (result.extra != null) {
                        if (WebView.HitTestResult.IMAGE_TYPE == result.type) {
                            showImageInWebView(result.extra)
                            return@setOnLongClickListener true
                        }
                    }
                }
                return@setOnLongClickListener false
            }
        }catch (e:Exception){

        }
    }

    /**
     * Forwards the image source as a one-item list to the image viewer. Sources of 200 characters
     * or more are ignored: a 150-character url opens the viewer, a 250-character one does nothing.
     */
    private fun showImageInWebView(websiteImage: String?) {
        try {
            if (websiteImage.isNullOrEmpty()) {
                return
            }
            if (websiteImage.length < 200) {
                val bundle = Bundle()
                val imageArray = ArrayList<String>()
                imageArray.add(websiteImage)
                bundle.putStringArrayList("KEY_IMAGEVIEW_LIST", imageArray)
                RouteUtils.navigation("/needLoginShowImages/showImageViewPage", this, bundle, false)
            }
        } catch (e: Exception) {

        }
    }

    /**
     * isShowLoading decides both showing and dismissing the dialog, so the two stay paired. The
     * request starts 600 ms after the call, posted on the WebView, while the dialog appears at
     * once.
     */
    private fun getKnowledgePointDetails(isShowLoading: Boolean) {
        try {
            if (TextUtils.isEmpty(articleId)) {
                return
            }
            if (isShowLoading) {
                showProgressDialog()
            }
            mDataBinding?.webView?.postDelayed({
                val knowledgeDetail = exercisesViewModel?.getKnowledgeDetail(articleId)
                // The observer skips all work once the activity is finishing. A failed reply
                // leaves the displayed article and the kept reply unchanged.
                knowledgeDetail?.observe(this, Observer { result ->
                    if (!isFinishing) {
                        if (isShowLoading) {
                            dismissProgressDialog()
                        }
                        if (mDataBinding?.refreshLayout?.isRefreshing == true) {
                            mDataBinding?.refreshLayout?.finishRefresh()
                        }
                        // The reply is kept before rendering, so navigation taps that follow use
                        // this article's neighbours.
                        if ("000000" == result?.code) {
                            localKnowledgePointDetailsResult = result
                            setDetailsInfo(result)
                        } else if ("-000002" == result?.errorCodeLocal) {
                            ToastUtils.show(this, "服务器开小差了,请稍后再试！")
                        } else {
                            ToastUtils.show(this, result?.msg)
                        }
                    }
                })
            }, 600L)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Renders content first, then title and source. Empty values clear the views instead of
     * keeping text from the previously shown article, and the title is also cached for the PDF
     * page.
     */
    fun setDetailsInfo(result: KnowledgePointDetailsResult?) {
        setWebViewContent(result)
        if (!TextUtils.isEmpty(result?.info?.title)) {
            articleTitle = result?.info?.title
            mDataBinding?.titleTextViewDetails?.text = result?.info?.title
        } else {
            articleTitle = ""
            mDataBinding?.titleTextViewDetails?.text = ""
        }
        if (!TextUtils.isEmpty(result?.info?.from)) {
            mDataBinding?.fromTextView?.text = result?.info?.from
        } else {
            mDataBinding?.fromTextView?.text = ""
        }
        // A failure in the bottom bar update is swallowed so it cannot undo the content and title
        // already set.
        try {
            changBottomLayout(result)
        } catch (e: Exception) {
        }
    }

    /**
     * Each side has three states: no id gives "无" in dark text with no icon; an id with a name
     * gives the name in blue with an arrow (left for previous, right for next); an id without a
     * name gives blank blue text with no icon.
     */
    private fun changBottomLayout(result: KnowledgePointDetailsResult?) {
        if (!TextUtils.isEmpty(result?.info?.prev?.id)) {
            if (!TextUtils.isEmpty(result?.info?.prev?.name)) {
                mDataBinding?.lastStepTextView?.text = result?.info?.prev?.name
                val drawable = ContextCompat.getDrawable(this, com.fenbevex.baseresmodule.R.mipmap.icon_moreblu_l)
                if (drawable != null) {
                    // setCompoundDrawables draws using the drawable's own bounds, so they must be
                    // set first or the icon has zero size.
                    drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                    mDataBinding?.lastStepTextView?.setCompoundDrawables(drawable, null, null, null)
                }
            } else {
                mDataBinding?.lastStepTextView?.text = ""
                mDataBinding?.lastStepTextView?.setCompoundDrawables(null, null, null, null)
            }
            mDataBinding?.lastStepTextView?.setTextColor(ContextCompat.getColor(this, com.fenbevex.baseresmodule.R.color.blueColour478EFF))
        } else {
            mDataBinding?.lastStepTextView?.text = "无"
            mDataBinding?.lastStepTextView?.setTextColor(ContextCompat.getColor(this, com.fenbevex.baseresmodule.R.color.blackColor333333))
            mDataBinding?.lastStepTextView?.setCompoundDrawables(null, null, null, null)
        }
        if (!TextUtils.isEmpty(result?.info?.next?.id)) {
            if (!TextUtils.isEmpty(result?.info?.next?.name)) {
                mDataBinding?.nextStepTextView?.text = result?.info?.next?.name
                val drawable = ContextCompat.getDrawable(this, com.fenbevex.baseresmodule.R.mipmap.icon_moreblu_r)
                if (drawable != null) {
                    drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                    mDataBinding?.nextStepTextView?.setCompoundDrawables(null, null, drawable, null)
                }
            } else {
                mDataBinding?.nextStepTextView?.text = ""
                mDataBinding?.nextStepTextView?.setCompoundDrawables(null, null, null, null)
            }
            mDataBinding?.nextStepTextView?.setTextColor(ContextCompat.getColor(this, com.fenbevex.baseresmodule.R.color.blueColour478EFF))
        } else {
            mDataBinding?.nextStepTextView?.text = "无"
            mDataBinding?.nextStepTextView?.setTextColor(ContextCompat.getColor(this, com.fenbevex.baseresmodule.R.color.blackColor333333))
            mDataBinding?.nextStepTextView?.setCompoundDrawables(null, null, null, null)
        }
    }

    /**
     * Empty content hides the WebView entirely; otherwise the body is wrapped in a minimal page
     * with a utf-8 charset and a device-width viewport that disables user scaling.
     */
    private fun setWebViewContent(result: KnowledgePointDetailsResult?) {
        try {
            if (!TextUtils.isEmpty(result?.info?.content)) {
                mDataBinding?.webView?.visibility = View.VISIBLE
                // Every "<img" gets an inline style so images shrink to the screen width: "<img
                // src=a>" becomes "<img style=max-width:100%;height:auto src=a>".
                val body = result?.info?.content?.replace("<img", "<img style=max-width:100%;height:auto")
                val html = "<html><head>" +
                        "<meta charset=\"utf-8\" />" +
                        "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1,user-scalable=no\" />" +
                        "</head>" + "<body>" +
                        body +
                        "</body></html>"
                if (!TextUtils.isEmpty(html)) {
                    // Loaded with no base url and no history url, so the article's relative links
                    // have no page to resolve against.
                    mDataBinding?.webView?.loadDataWithBaseURL(null, html,
                            "text/html", "utf-8", null)
                }
            } else {
                mDataBinding?.webView?.visibility = View.GONE
            }

        } catch (e: Exception) {
        }
    }

    /**
     * The WebView is torn down after the base class has finished its own destroy work.
     */
    override fun onDestroy() {
        super.onDestroy()
        destroyWebView()
    }

    /**
     * JavaScript is disabled and history and child views cleared before destroy, which comes last
     * because a destroyed WebView must not be called again.
     */
    private fun destroyWebView() {
        try {
            mDataBinding?.webView?.settings?.javaScriptEnabled = false
            mDataBinding?.webView?.clearHistory()
            mDataBinding?.webView?.removeAllViews()
            mDataBinding?.webView?.destroy()
        } catch (e: Exception) {

        }

    }
}
