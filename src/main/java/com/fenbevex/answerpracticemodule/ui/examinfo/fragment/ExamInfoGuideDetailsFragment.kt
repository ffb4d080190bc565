/*
 * Shows the detail content for one exam-info type in a WebView. The host passes the id through
 * setTypeIdValue before the fragment resumes. onCreate builds the ExamInfoViewModel, and
 * onCreateView inflates the binding and configures the WebView. Each onResume then fetches the
 * detail unless content is already held. A response with code "000000" has its info content
 * wrapped in a small HTML page and loaded; other responses only raise a toast. The last response
 * is kept in examInfoDetailResult, which decides whether the next resume requests again.
 */
package com.fenbevex.answerpracticemodule.ui.examinfo.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.fenbevex.answerpracticemodule.R
import com.fenbevex.answerpracticemodule.databinding.FragmentExaminfoGuidedetailsBinding
import com.fenbevex.answerpracticemodule.javabeen.examinfo.ExamInfoDetailResult
import com.fenbevex.answerpracticemodule.ui.examinfo.ExamInfoViewModel
import com.fenbevex.baselibmodule.base.BaseLibFragment
import com.fenbevex.baselibmodule.utils.toast.ToastUtils

class ExamInfoGuideDetailsFragment : BaseLibFragment() {
    private var mDataBinding: FragmentExaminfoGuidedetailsBinding? = null
    private var examInfoDetailResult: ExamInfoDetailResult? = null
    private var examInfoViewModel: ExamInfoViewModel? = null
    private var typeKey = ""
    private var typeId = ""
    private var isItVisible = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Calls the factory's create directly, so each onCreate gets a new ViewModel rather than
        // one kept by a ViewModelStore across configuration changes.
        examInfoViewModel = ViewModelProvider.AndroidViewModelFactory(mActivity.application)
            .create(ExamInfoViewModel::class.java)
    }

    override fun onResume() {
        super.onResume()
        isItVisible = true
        checkRequestData()
    }

    private fun checkRequestData() {
        // A null result and empty content both count as missing. A failed or empty response is
        // therefore requested again on the next resume, while a loaded page is not fetched twice.
        val content = examInfoDetailResult?.info?.content
        if (TextUtils.isEmpty(content)) requestDetailInfo(false)
    }

    private fun requestDetailInfo(showProgressDialog: Boolean) {
        // Without a type id nothing is requested and the WebView is cleared.
        if (TextUtils.isEmpty(typeId)) {
            mDataBinding?.webView?.loadUrl("about:blank")
            return
        }
        if (showProgressDialog) showProgressDialog()
        // Each call observes the LiveData returned for this request. Tying it to
        // viewLifecycleOwner drops the observer when the view is destroyed, and the isAdded check
        // ignores results that arrive after detachment.
        examInfoViewModel?.getExamInfoDetailResult(typeId)
            ?.observe(viewLifecycleOwner, { result ->
                if (!isAdded) return@observe
                if (showProgressDialog) dismissProgressDialog()
                // Stored whatever the outcome, so later resumes test its content rather than its
                // code.
                examInfoDetailResult = result
                when {
                    "000000" == result?.code -> setDetailInfo(result?.info)
                    "-000002" == result?.errorCodeLocal -> {
                        ToastUtils.show(mActivity, "服务器开小差了,请稍后再试！")
                    }
                    else -> {
                        ToastUtils.show(mActivity, result?.msg)
                    }
                }
            })
    }

    private fun setDetailInfo(info: ExamInfoDetailResult.InfoBean?) {
        if (!TextUtils.isEmpty(info?.content)) {
            // The content is placed raw into the body; the viewport meta fits the page to the
            // device width and turns off user scaling.
            val htmlPage1 = "<html><head>" +
                    "<meta charset=\"utf-8\" />" +
                    "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1,user-scalable=no\" />" +
                    "</head><body>" +
                    info?.content +
                    "</body></html>"
            if (!TextUtils.isEmpty(htmlPage1)) {
                mDataBinding?.webView?.loadDataWithBaseURL(null, htmlPage1, "text/html", "utf-8", null)
            }
        } else {
            mDataBinding?.webView?.loadUrl("about:blank")
        }
    }

    var typeKeyValue: String
        get() = typeKey
        set(typeKey) {
            this.typeKey = typeKey
        }

    fun setTypeIdValue(typeIdValue: String) {
        this.typeId = typeIdValue
    }

    override fun onPause() {
        super.onPause()
        isItVisible = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(mContext),
            R.layout.fragment_examinfo_guidedetails,
            container, false)
        // Settings are applied before the view is returned, so they are in place before onResume
        // can load anything.
        initView()
        return mDataBinding?.root
    }

    private fun initView() {
        val webSettings = mDataBinding?.webView?.settings
        webSettings?.textZoom = 100
        webSettings?.javaScriptEnabled = true
        webSettings?.javaScriptCanOpenWindowsAutomatically = true
        webSettings?.builtInZoomControls = true
        webSettings?.setSupportZoom(true)
        webSettings?.displayZoomControls = false
        //不缓存
        webSettings?.cacheMode = WebSettings.LOAD_NO_CACHE
        webSettings?.layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
        webSettings?.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        webSettings?.allowUniversalAccessFromFileURLs = false
        webSettings?.allowFileAccessFromFileURLs = false
        webSettings?.allowContentAccess = true
    }
}
