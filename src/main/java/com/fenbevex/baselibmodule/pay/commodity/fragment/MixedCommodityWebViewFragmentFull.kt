package com.fenbevex.baselibmodule.pay.commodity.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.fenbevex.baselibmodule.R
import com.fenbevex.baselibmodule.base.BaseLibFragment
import com.fenbevex.baselibmodule.databinding.FragmentMixedCommodityWebviewFullBinding

/**
 * description : 商品介绍页Fragment（商品详情的HTML内容）
 */
class MixedCommodityWebViewFragmentFull : BaseLibFragment() {

    private var mDataBinding: FragmentMixedCommodityWebviewFullBinding? = null

    /**
     * The HTML fragment of the goods description; set before the fragment's view is created.
     */
    @JvmField
    var showContent: String? = null

    /**
     * Content is read only in onCreateView, so a value set after the view exists is not shown
     * until the view is created again.
     */
    fun setShowContent(showContent: String?) {
        this.showContent = showContent
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        mDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(mContext),
            R.layout.fragment_mixed_commodity_webview_full,
            container,
            false
        )
        // Runs once per view creation, so the page is built from whatever showContent holds at
        // this moment.
        showDetailContent()
        return mDataBinding?.root
    }

    private fun showDetailContent() {
        // Null or empty content leaves the WebView blank, with nothing loaded.
        if (TextUtils.isEmpty(showContent)) {
            return
        }
        // Images are scaled down to the WebView width, and the viewport is the device width with
        // no user zoom, as on the goods detail page.
        val htmlBody = showContent?.replace("<img", "<img style=max-width:100%;height:auto", false)
        val headStr = "<html><head><meta charset=\"utf-8\" />" +
                "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1,user-scalable=no\" /></head><body>"
        val footStr = "</body></html>"
        mDataBinding?.webView?.settings?.textZoom = 100
        // With a null base URL the page has no origin, so only absolute image and link URLs in the
        // content resolve.
        mDataBinding?.webView?.loadDataWithBaseURL(null, "$headStr$htmlBody$footStr", "text/html", "utf-8", null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is not cleared, but the next onCreateView inflates a new one, so the
        // destroyed WebView is not reused.
        mDataBinding?.webView?.destroy()
    }
}
