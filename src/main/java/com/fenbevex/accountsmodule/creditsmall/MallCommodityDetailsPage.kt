/*
 * Shows one credits-mall item's details, then sends the user either to ordering or to earning
 * credits. onCreate binds the layout, creates the view model, registers for bus events and calls
 * initView. initView sets up the title bar, exchange button, banner and web view, then loads the
 * item by idKey. A successful load stores the item in usedCreditsMallListItem and fills in the
 * price, name, place, shipping, image banner, HTML description and button text. checkClickAction
 * later reads that stored item's enough_point to pick the next step; coming back from the
 * credit-task screen reloads the item to refresh only the button, and a purchase-success bus
 * message closes the page.
 */
package com.fenbevex.accountsmodule.creditsmall

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.webkit.WebSettings
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.fenbevex.accountsmodule.creditsmall.adapter.CommodityDetailsBannerAdapter
import com.fenbevex.accountsmodule.databinding.ActivityCreditsmallCommoditydetailsBinding
import com.fenbevex.baselibmodule.base.BaseLibActivity
import com.fenbevex.baselibmodule.javabeen.creditsmall.CreditsMallListItem
import com.fenbevex.baselibmodule.pay.creditsmall.CreditsMallViewModel
import com.fenbevex.baselibmodule.utils.arouter.RouteUtils
import com.fenbevex.baselibmodule.utils.eventbus.EventBusMsg
import com.fenbevex.baselibmodule.utils.qmui.BaseLibStatusBarHelperUtils
import com.fenbevex.baselibmodule.utils.toast.ToastUtils
import com.fenbevex.baseresmodule.R
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.util.BannerUtils
import java.io.Serializable

/**
 * 积分商城 > 商品详情页
 */
class MallCommodityDetailsPage : BaseLibActivity() {

    /**
     * Null until onCreate inflates the layout; every view access afterwards goes through safe
     * calls on it.
     */
    private var mDataBinding: ActivityCreditsmallCommoditydetailsBinding?=null
    private var creditsMallViewModel: CreditsMallViewModel? = null
    /**
     * Item id taken from the "KEY_ID" extra; while it is empty, requestStoreGoodsDetail returns
     * without showing a dialog or making a request.
     */
    private var idKey: String = ""
    /**
     * Set by getCredits and cleared by onResume, so the reload happens once per trip to the
     * credit-task screen.
     */
    private var isOpenCreditTask=false
    /**
     * Last item received with code "000000"; it stays null until then, and checkClickAction
     * ignores clicks while it is null.
     */
    private var usedCreditsMallListItem: CreditsMallListItem?=null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before initView, since initView and everything after it reach views through
        // this binding.
        mDataBinding = DataBindingUtil.setContentView(
            this, com.fenbevex.accountsmodule.R.layout.activity_creditsmall_commoditydetails
        )
        BaseLibStatusBarHelperUtils.setStatusBarLightMode(this)
        creditsMallViewModel =
            ViewModelProvider.AndroidViewModelFactory(application).create(CreditsMallViewModel::class.java)
        // Pairs with unregisterEventBus in onDestroy; onMessageEvent only receives messages while
        // registered.
        registerEventBus()
        initView()
    }

    override fun getIntentData(intent: Intent?) {
        super.getIntentData(intent)
        // An absent or empty extra leaves idKey at its initial empty value.
        if (!TextUtils.isEmpty(getIntent()?.getStringExtra("KEY_ID"))) {
            idKey = getIntent()?.getStringExtra("KEY_ID") ?: ""
        }
    }

    private fun initView() {
        findViewById<AppCompatImageView>(com.fenbevex.baselibmodule.R.id.titleBackImageView)?.setOnClickListener {
            finish()
        }
        findViewById<AppCompatTextView>(com.fenbevex.baselibmodule.R.id.titleCenterTextView)?.text = "商品详情"
        mDataBinding?.run {
            // The click does nothing until an item has loaded; see checkClickAction.
            exchangeLayout?.setOnClickListener {
                checkClickAction()
            }
            // Ties the banner's playback to this activity's lifecycle.
            banner?.addBannerLifecycleObserver(this@MallCommodityDetailsPage)
        }

        mDataBinding?.webView?.run {
            val webSettings = settings
            webSettings.textZoom = 100
            webSettings.javaScriptEnabled = true //支持js
            webSettings.javaScriptCanOpenWindowsAutomatically = true //支持通过JS打开新窗口
            webSettings.builtInZoomControls = true
            webSettings.setSupportZoom(true)//是否支持缩放
            webSettings.displayZoomControls = false //不显示webview缩放按钮
            webSettings.cacheMode = WebSettings.LOAD_NO_CACHE //不加载缓存内容
            webSettings.mixedContentMode =
                WebSettings.MIXED_CONTENT_ALWAYS_ALLOW //允许加载https/http混合内容
            webSettings.allowFileAccess = false //不允许访问本地文件
            webSettings.allowUniversalAccessFromFileURLs = false //不允许通过文件（file协议）中的Javascript访问任意源（包括http、https等源）
            webSettings.allowFileAccessFromFileURLs = false //不允许通过文件（file协议）中的Javascript访问其他文件
            webSettings.setAllowContentAccess(false)
        }
        // The first load draws the whole page, not just the button.
        requestStoreGoodsDetail(false)
    }

    /**
     * Loads the item by idKey and, on code "000000", saves it in usedCreditsMallListItem. With
     * onlyChangeButton true only the button text is refreshed; otherwise the full detail view and
     * the button are drawn. Any other result shows a toast: a fixed retry message when
     * errorCodeLocal is "-000002", else the server's msg.
     */
    private fun requestStoreGoodsDetail(onlyChangeButton:Boolean){
        if(TextUtils.isEmpty(idKey)){
            return
        }
        showProgressDialog()
        creditsMallViewModel?.getStoreGoodsDetail(idKey)?.observe(this){
            // If the result arrives while the activity is finishing, all UI work is skipped,
            // including hiding the progress dialog.
            if(!isFinishing){
                dismissProgressDialog()
                if("000000" == it?.code){
                    usedCreditsMallListItem=it?.info
                    if(onlyChangeButton){
                        setButtonText(it?.info)
                    }else{
                        setStoreGoodsDetail(it?.info)
                        setButtonText(it?.info)
                    }
                }else if("-000002" == it?.errorCodeLocal){
                    ToastUtils.show(this,"服务器开小差了,请稍后再试！")
                }else{
                    ToastUtils.show(this,it?.msg)
                }
            }
        }
    }

    /**
     * True only for a string that parses as a Float above zero: "12.5" gives true, while null, "",
     * "0", "-3" and "abc" give false; the NumberFormatException from "abc" is caught.
     */
    private fun isOverZeroFloat(priceValue:String?):Boolean{
        try {
            if(!TextUtils.isEmpty(priceValue)){
                if(priceValue!!.toFloat()>0){
                    return true
                }
            }
        }catch (e:Exception){

        }
        return false
    }

    /**
     * Builds the price line from pro_price and pro_money, using each only when it is above zero.
     * Both give "price 积分  +money 元"; price alone gives "price 积分"; money alone gives "money 元"
     * and hides the credits icon; neither clears the text. Numbers are bold at 24 dp and unit
     * labels are 15 dp, with the pro_price part in orange and the pro_money part in red.
     */
    private fun setShowPrice(info:CreditsMallListItem?){
        if(isOverZeroFloat(info?.pro_price)){
            mDataBinding?.leftCreditsImageView?.visibility=View.VISIBLE
            val builder=SpannableStringBuilder()
            // Span offsets follow from the segment lengths. For pro_price "100" and pro_money
            // "9.9", the text is "100" + " 积分" + "  +9.9" + " 元": ranges 0–3 and 6–12 are 24 dp
            // bold, and ranges 3–6 and 12–14 are 15 dp.
            if(isOverZeroFloat(info?.pro_money)){
                val startText="${info?.pro_price}"
                val endText="  +${info?.pro_money}"
                val endTitle1=" 积分"
                val endTitle2=" 元"
                builder.append(startText).append(endTitle1).append(endText).append(endTitle2)
                //改变部分文本大小
                builder.setSpan(
                    AbsoluteSizeSpan(24, true), 0, startText.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                builder.setSpan(
                    StyleSpan(Typeface.BOLD),
                    0,
                    startText.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                builder.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(this,R.color.orangeColourFF9E00)),
                    0,
                    startText.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                builder.setSpan(AbsoluteSizeSpan(15, true), startText.length, startText.length + endTitle1.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                builder.setSpan(ForegroundColorSpan(ContextCompat.getColor(this,R.color.orangeColourFF9E00)),
                    startText.length, startText.length + endTitle1.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                //改变部分文本大小
                builder.setSpan(
                    AbsoluteSizeSpan(24, true), (startText.length + endTitle1.length),
                    (startText.length + endTitle1.length + endText.length),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                builder.setSpan(
                    StyleSpan(Typeface.BOLD),
                    (startText.length + endTitle1.length),
                    (startText.length + endTitle1.length + endText.length),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                builder.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(this,R.color.redColorFF4B4D)),
                    (startText.length + endTitle1.length),
                    (startText.length + endTitle1.length + endText.length),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                builder.setSpan(AbsoluteSizeSpan(15, true),
                    (startText.length + endTitle1.length + endText.length),
                    (startText.length + endTitle1.length + endText.length+endTitle2.length),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                builder.setSpan(ForegroundColorSpan(ContextCompat.getColor(this,R.color.redColorFF4B4D)),
                    (startText.length + endTitle1.length + endText.length),
                    (startText.length + endTitle1.length + endText.length+endTitle2.length),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }else{
                // Only pro_price is above zero: the number covers 0 to its length, and the " 积分"
                // label covers the next three characters.
                val startText="${info?.pro_price}"
                val endTitle1=" 积分"
                builder.append(startText).append(endTitle1)
                //改变部分文本大小
                builder.setSpan(
                    AbsoluteSizeSpan(24, true), 0, startText.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                builder.setSpan(
                    StyleSpan(Typeface.BOLD),
                    0,
                    startText.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                builder.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(this,R.color.orangeColourFF9E00)),
                    0,
                    startText.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                builder.setSpan(AbsoluteSizeSpan(15, true), startText.length, startText.length + endTitle1.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                builder.setSpan(ForegroundColorSpan(ContextCompat.getColor(this,R.color.orangeColourFF9E00)),
                    startText.length, startText.length + endTitle1.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            mDataBinding?.proPriceTextView?.text=builder
        }else{
            // The credits icon is hidden whenever pro_price is not above zero, whether or not a
            // cash amount is shown.
            mDataBinding?.leftCreditsImageView?.visibility=View.GONE
            if(isOverZeroFloat(info?.pro_money)){
                val builder=SpannableStringBuilder()
                val startText="${info?.pro_money}"
                val endTitle2=" 元"
                builder.append(startText).append(endTitle2)
                //改变部分文本大小
                builder.setSpan(
                    AbsoluteSizeSpan(24, true), 0, startText.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                builder.setSpan(
                    StyleSpan(Typeface.BOLD),
                    0,
                    startText.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                builder.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(this,R.color.redColorFF4B4D)),
                    0,
                    startText.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                builder.setSpan(AbsoluteSizeSpan(15, true),
                    (startText.length),
                    (startText.length+endTitle2.length),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                builder.setSpan(ForegroundColorSpan(ContextCompat.getColor(this,R.color.redColorFF4B4D)),
                    (startText.length ),
                    (startText.length + endTitle2.length ),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                // Money only, e.g. "9.9": 0–3 is 24 dp bold red and 3–5 is 15 dp red.
                mDataBinding?.proPriceTextView?.text=builder
            }else{
                mDataBinding?.proPriceTextView?.text=""
            }
        }
    }

    /**
     * Fills the static parts of the page from one item; empty fields clear their views instead of
     * keeping earlier text.
     */
    private fun setStoreGoodsDetail(info:CreditsMallListItem?){
        // Any exception from building the price is caught, so the remaining fields are still
        // filled in.
        try {
            setShowPrice(info)
        }catch (e:Exception){

        }
        if(!TextUtils.isEmpty(info?.pro_name)){
            mDataBinding?.nameTextView?.text=info?.pro_name
        }else{
            mDataBinding?.nameTextView?.text=""
        }
        if(!TextUtils.isEmpty(info?.place)){
            mDataBinding?.placeTextView?.text=info?.place
        }else{
            mDataBinding?.placeTextView?.text=""
        }
        // The shipping text and its two companion labels show and hide together.
        if(!TextUtils.isEmpty(info?.express)){
            mDataBinding?.expressSymbolTextView?.visibility=View.VISIBLE
            mDataBinding?.expressTypeTextView?.visibility=View.VISIBLE
            mDataBinding?.expressTextView?.text=info?.express
        }else{
            mDataBinding?.expressSymbolTextView?.visibility=View.GONE
            mDataBinding?.expressTypeTextView?.visibility=View.GONE
            mDataBinding?.expressTextView?.text=""
        }
        // The banner is hidden when pro_images is null or empty.
        if(!info?.pro_images.isNullOrEmpty()){
            mDataBinding?.banner?.visibility=View.VISIBLE
            val adapter = CommodityDetailsBannerAdapter(info?.pro_images,this)
            mDataBinding?.banner?.run {
                setAdapter(adapter)
            }
            // A single image gets no indicator and no auto-loop; two or more get a circle
            // indicator with looping on.
            if(info?.pro_images!!.size==1){
                mDataBinding?.banner?.removeIndicator()
                mDataBinding?.banner?.isAutoLoop(false)
            }else{
                mDataBinding?.banner?.setIndicator(CircleIndicator(this))
                mDataBinding?.banner?.setIndicatorNormalWidth(BannerUtils.dp2px(5f))
                mDataBinding?.banner?.setIndicatorSelectedWidth(BannerUtils.dp2px(7f))
                mDataBinding?.banner?.setIndicatorHeight(BannerUtils.dp2px(10f))
                mDataBinding?.banner?.setIndicatorSpace(BannerUtils.dp2px(12f))
                mDataBinding?.banner?.setIndicatorRadius(BannerUtils.dp2px(6f))
                val margins = IndicatorConfig.Margins(0, 0, 0, 20)
                mDataBinding?.banner?.setIndicatorMargins(margins)
                mDataBinding?.banner?.setIndicatorGravity(1)
                mDataBinding?.banner?.isAutoLoop(true)
            }
        }else{
            mDataBinding?.banner?.visibility=View.GONE
        }
        if(!TextUtils.isEmpty(info?.pro_detail)){
            mDataBinding?.webView?.visibility=View.VISIBLE
            // Adds an inline style to every img tag so images scale to the screen width; for
            // example, "<img src=a.png>" becomes "<img style=max-width:100%;height:auto
            // src=a.png>". The result is then wrapped in a full HTML page with a device-width
            // viewport.
            val newreshtmls: String? = info?.pro_detail?.replace("<img", "<img style=max-width:100%;height:auto")
            val htm = "<html><head><meta charset=\"utf-8\" />" +
                          "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1,user-scalable=no\" /></head><body>" +
                          newreshtmls +
                          "</body></html>"
            if(!TextUtils.isEmpty(htm)){
                // Null base and history URLs load the page straight from the string.
                mDataBinding?.webView?.loadDataWithBaseURL(null, htm, "text/html", "utf-8", null)
            }
        }else{
            mDataBinding?.webView?.visibility=View.GONE
        }
    }

    /**
     * Maps enough_point to the button label: "1" gives the exchange-now text, "2" the earn-credits
     * text, and any other value, including a null item, an empty label.
     */
    private fun setButtonText(info:CreditsMallListItem?){
        //        1（可以兑换）Enough_point
        //        2（需要获取积分）
        when {
                "1" == info?.enough_point -> {
                    mDataBinding?.exchangeTextView?.text = "立即兑换"
                }
                "2" == info?.enough_point -> {
                    //积分不足，做任务获取积分
                    mDataBinding?.exchangeTextView?.text = "积分不足，做任务获取积分"
                }
                else -> {
                    mDataBinding?.exchangeTextView?.text = ""
                }
            }
    }

    /**
     * Acts on the stored item's enough_point: "1" fetches the default address before ordering, "2"
     * opens the credit-task screen, and any other value does nothing.
     */
    private fun checkClickAction(){
        if(usedCreditsMallListItem != null){
            //检查确认状态
            if("1" == usedCreditsMallListItem?.enough_point){
                //需要进行查询默认地址才能继续下一步
                getDefaultAddress()
            }else if("2" == usedCreditsMallListItem?.enough_point){
                //跳转去做任务获取积分页面
                getCredits()
            }
        }
    }

    /**
     * 领取积分
     */
    private fun getCredits() {
        // Raised before navigating so that onResume refreshes the button when the user comes back.
        isOpenCreditTask=true
        RouteUtils.navigation("/needLoginCredits/gainCreditsDialogPage", this,false)
    }

    /**
     * 获取收货地址信息
     */
    private fun getDefaultAddress(){
        // Codes "000000" and "999999" both open the same order page with the item under
        // "KEY_DATA_CONTENT_GOODS". Only "000000" with a non-null info also passes the address
        // under "KEY_DATA_CONTENT_ADDRESS". Any other result shows a toast, chosen the same way as
        // in requestStoreGoodsDetail.
        showProgressDialog()
        creditsMallViewModel?.getDefaultAddress()?.observe(this){
            if(!isFinishing){
                dismissProgressDialog()
                if("000000" == it?.code){
                    //默认地址有
                    if(usedCreditsMallListItem!=null){
                        val bundle= Bundle()
                        if(it?.info!=null){
                            bundle.putSerializable("KEY_DATA_CONTENT_ADDRESS", it?.info as Serializable)
                        }
                        // The cast succeeds only if the item's runtime type implements
                        // Serializable; otherwise it throws ClassCastException.
                        bundle.putSerializable("KEY_DATA_CONTENT_GOODS", usedCreditsMallListItem as Serializable)
                        RouteUtils.navigation("/needLoginCreditsMall/buyCreditMallGoodsPage", this,bundle,false)
                    }
                }else if("999999" ==it?.code){
                    //默认地址没有
                    if(usedCreditsMallListItem!=null){
                        val bundle= Bundle()
                        bundle.putSerializable("KEY_DATA_CONTENT_GOODS", usedCreditsMallListItem as Serializable)
                        RouteUtils.navigation("/needLoginCreditsMall/buyCreditMallGoodsPage", this,bundle,false)
                    }
                }else if("-000002" == it?.errorCodeLocal){
                    ToastUtils.show(this,"服务器开小差了,请稍后再试！")
                }else{
                    ToastUtils.show(this,it?.msg)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Only a return from getCredits triggers the reload, and because onlyChangeButton is true,
        // the banner, description and price stay as they were.
        if(isOpenCreditTask){
            isOpenCreditTask=false
            requestStoreGoodsDetail(true)
        }
    }

    override fun onMessageEvent(msg: EventBusMsg?) {
        super.onMessageEvent(msg)
        if(isFinishing){
            return
        }
        // The order page's success message closes this page as well.
        if("KEY_BUY_CREDIT_MALL_GOODS_SUCCEED" == msg?.message){
            //下单成功，关闭当前页面
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus()
        // Runs after super.onDestroy and unregisterEventBus.
        destroyWebView()
    }

    /**
     * Turns off JavaScript, clears history, removes child views and destroys the web view; any
     * exception along the way is caught, so onDestroy still completes.
     */
    private fun destroyWebView(){
        try {
            mDataBinding?.webView?.settings?.run {
                javaScriptEnabled = false
            }
            mDataBinding?.webView?.clearHistory()
            mDataBinding?.webView?.removeAllViews()
            mDataBinding?.webView?.destroy()
        }catch (e:java.lang.Exception){

        }
    }

}
