/*
 * Shows one credits-mall order, picked by the id from the launching Intent, and fills the address,
 * status, price and goods views from a detail request. The user can also confirm receipt of the
 * goods. onCreate builds the binding and two view models, wires the title bar, receive button and
 * pull-to-refresh in initView, then calls refreshOrderInfo. That call returns early unless
 * getIntentData has already set idKey. A successful detail response goes through setAddressInfo
 * and then setGoodsInfo, which hands the price fields to setShowPrice1 and setShowPrice2; both use
 * isOverZeroFloat. Confirming receipt posts an EventBus message, hides the button and reloads the
 * details.
 */
package com.fenbevex.accountsmodule.creditsmall.orderinfo.details

import android.content.Context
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
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.fenbevex.accountsmodule.creditsmall.orderinfo.OrderInfoListViewModel
import com.fenbevex.accountsmodule.databinding.ActivityOrderDetailsBinding
import com.fenbevex.baselibmodule.base.BaseLibActivity
import com.fenbevex.baselibmodule.javabeen.creditsmall.order.CreditsOrderDetailsInfo
import com.fenbevex.baselibmodule.pay.creditsmall.CreditsMallViewModel
import com.fenbevex.baselibmodule.utils.eventbus.EventBusMsg
import com.fenbevex.baselibmodule.utils.image.imageloader.ImageLoaderUtils
import com.fenbevex.baselibmodule.utils.qmui.BaseLibStatusBarHelperUtils
import com.fenbevex.baselibmodule.utils.toast.ToastUtils
import com.fenbevex.baseresmodule.R
import org.greenrobot.eventbus.EventBus

/**
 * 积分商城--订单详情界面
 */
class CreditsOrderDetailsPage : BaseLibActivity() {

    /**
     * Null until onCreate inflates the layout; every view access uses safe calls, so a missing
     * binding or view just skips that update.
     */
    private var mDataBinding: ActivityOrderDetailsBinding?=null
    private var creditsMallViewModel: CreditsMallViewModel?=null
    private var orderInfoListViewModel: OrderInfoListViewModel?=null
    /**
     * Order id sent to both view models; it starts as "" and is replaced only by a non-empty
     * KEY_ID extra, so with no extra every request is skipped.
     */
    private var idKey: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout comes from this module's R, while the colors and drawables below come from
        // the imported resource module's R.
        mDataBinding = DataBindingUtil.setContentView<ActivityOrderDetailsBinding>(this, com.fenbevex.accountsmodule.R.layout.activity_order_details)

        BaseLibStatusBarHelperUtils.setStatusBarLightMode(this)

        // Both view models are built directly through the factory's create call, giving this
        // activity its own instances.
        creditsMallViewModel = ViewModelProvider.AndroidViewModelFactory(application).create(CreditsMallViewModel::class.java)
        orderInfoListViewModel = ViewModelProvider.AndroidViewModelFactory(application).create(OrderInfoListViewModel::class.java)

        // initView runs before the first load so the refresh listener and receive button are wired
        // when results arrive; true shows the blocking progress dialog for this initial load.
        initView()
        refreshOrderInfo(true)
    }

    /**
     * 读取传入的订单id
     */
    override fun getIntentData(intent: Intent?) {
        // Reads the activity's own getIntent() rather than the intent parameter; an empty or
        // missing extra keeps the previous idKey.
        super.getIntentData(intent)
        if(!TextUtils.isEmpty(getIntent()?.getStringExtra("KEY_ID"))){
            idKey = getIntent()?.getStringExtra("KEY_ID")
        }
    }

    private fun initView(){
        // The title bar views are looked up by base-library ids; the safe calls keep a layout
        // without them from failing.
        findViewById<AppCompatImageView>(com.fenbevex.baselibmodule.R.id.titleBackImageView)?.setOnClickListener {
            finish()
        }
        findViewById<AppCompatTextView>(com.fenbevex.baselibmodule.R.id.titleCenterTextView)?.text = "订单详情"

        mDataBinding?.receiveTextView?.setOnClickListener {
            receiveGoodsAction()
        }

        // Only pull-down refresh is enabled; load-more is off because the page shows a single
        // order.
        mDataBinding?.refreshLayout?.setEnableRefresh(true)
        mDataBinding?.refreshLayout?.setEnableLoadMore(false)
        // A pull refresh passes false because the refresh header already shows progress; the
        // result handler later calls finishRefresh.
        mDataBinding?.refreshLayout?.setOnRefreshListener {
            refreshOrderInfo(false)
        }

    }

    /**
     * 根据订单id获取最新订单详情内容
     * @param showProgressDialog 是否显示加载框
     */
    private fun refreshOrderInfo(showProgressDialog: Boolean){
        // Without an id, no request is made and no dialog is opened.
        if(TextUtils.isEmpty(idKey)){
            return
        }

        if(showProgressDialog)showProgressDialog()

        // The observer is bound to this activity's lifecycle, so results are delivered only while
        // it is at least started.
        creditsMallViewModel?.getStoreOrderDetail(idKey)?.observe(this){
            // A result that arrives while the activity is closing is dropped before any view or
            // dialog is touched.
            if(isFinishing) return@observe

            // Dismisses only when this call opened the dialog, so a pull refresh does not close a
            // dialog it never showed.
            if(showProgressDialog)dismissProgressDialog()
            // Stops the pull-down animation only when one is running, so the same handler serves
            // both the dialog load and the pull refresh.
            if(mDataBinding?.refreshLayout != null && mDataBinding?.refreshLayout!!.isRefreshing)mDataBinding?.refreshLayout?.finishRefresh()

            // "000000" means success. An errorCodeLocal of "-000002" gets the fixed server-busy
            // text, and any other failure shows the response's msg.
            if("000000" == it?.code){
                setAddressInfo(it)
                setGoodsInfo(it)
            }else if("-000002" == it?.errorCodeLocal){
                ToastUtils.show(this@CreditsOrderDetailsPage, "服务器开小差了,请稍后再试！")
            }else{
                ToastUtils.show(this@CreditsOrderDetailsPage, it?.msg)
            }

        }
    }

    /**
     * 领取商品
     */
    private fun receiveGoodsAction(){
        // Opens the dialog that the observer below dismisses once the confirm result arrives.
        showProgressDialog()

        if(!TextUtils.isEmpty(idKey)){
            // Confirms receipt for idKey; as with the detail request, the result is ignored once
            // the activity is finishing.
            orderInfoListViewModel?.confirmReceiveGoods(idKey)?.observe(this){
                if(isFinishing) return@observe

                dismissProgressDialog()
                // On success, subscribers learn of the change through EventBus, the button is
                // hidden at once, and the details are reloaded so status and button follow the
                // server again.
                if("000000" == it?.code){
                    //确认标记领取按钮 成功
                    val msgBean = EventBusMsg("KEY_RECEIVE_GOODS_SUCCEED")
                    // The id travels in the message so subscribers can tell which order was
                    // received.
                    msgBean.setDataInfo(idKey)
                    EventBus.getDefault().post(msgBean)

                    // Hidden immediately; setGoodsInfo sets its visibility again from the reloaded
                    // status.
                    mDataBinding?.receiveTextView?.visibility = View.GONE
                    //刷新信息
                    refreshOrderInfo(true)
                }else if("-000002" == it?.errorCodeLocal){
                    ToastUtils.show(this@CreditsOrderDetailsPage, "服务器开小差了,请稍后再试！")
                } else {
                    ToastUtils.show(this@CreditsOrderDetailsPage, it?.msg)
                }
            }
        }
    }

    /**
     * 地址信息
     */
    private fun setAddressInfo(result: CreditsOrderDetailsInfo?){
        // Each field is set to "" when missing, so a refresh never leaves a value from an earlier
        // response on screen.
        if(!TextUtils.isEmpty(result?.info?.ore_consignee)){
            mDataBinding?.nameTextView?.text = result?.info?.ore_consignee
        }else{
            mDataBinding?.nameTextView?.text = ""
        }

        if(!TextUtils.isEmpty(result?.info?.ore_phone)){
            mDataBinding?.phoneTextView?.text = result?.info?.ore_phone
        }else{
            mDataBinding?.phoneTextView?.text = ""
        }

        if(!TextUtils.isEmpty(result?.info?.ore_address)){
            mDataBinding?.completeAddressTextView?.text = result?.info?.ore_address
        }else{
            mDataBinding?.completeAddressTextView?.text = ""
        }

        // The default-address tag appears only when is_def is exactly "1"; any other value,
        // including null, hides it.
        if("1" == result?.info?.is_def){
            mDataBinding?.defaultTagTextView?.visibility = View.VISIBLE
        }else{
            mDataBinding?.defaultTagTextView?.visibility = View.GONE
        }

    }

    /**
     * 商品信息
     */
    private fun setGoodsInfo(result: CreditsOrderDetailsInfo?) {
        // The receive button shows only for status "1" and "2", both labelled 已发货; "0", "3", "4",
        // null or any other status hides it. In the when below, unknown statuses get an empty
        // label in the dark default color.
        if("1" == result?.info?.status || "2" == result?.info?.status){
            mDataBinding?.receiveTextView?.visibility = View.VISIBLE
        }else{
            mDataBinding?.receiveTextView?.visibility = View.GONE
        }

        when {
            "0" == result?.info?.status -> {
                //未发货
                mDataBinding?.statusTextView?.text = "未发货"
                mDataBinding?.statusTextView?.setTextColor(ContextCompat.getColor(this as Context, R.color.blackColor333333))
            }
            "1" == result?.info?.status -> {
                //已发货
                mDataBinding?.statusTextView?.text = "已发货"
                mDataBinding?.statusTextView?.setTextColor(ContextCompat.getColor(this as Context, R.color.blueColour478EFF))
            }
            "2" == result?.info?.status -> {
                //已发货
                mDataBinding?.statusTextView?.text = "已发货"
                mDataBinding?.statusTextView?.setTextColor(ContextCompat.getColor(this as Context, R.color.blueColour478EFF))
            }
            "3" == result?.info?.status -> {
                //交易成功
                mDataBinding?.statusTextView?.text = "交易成功"
                mDataBinding?.statusTextView?.setTextColor(ContextCompat.getColor(this as Context, R.color.greenColour1AC185))
            }
            "4" == result?.info?.status -> {
                //已退款
                mDataBinding?.statusTextView?.text = "已退款"
                mDataBinding?.statusTextView?.setTextColor(ContextCompat.getColor(this as Context, R.color.greyColour999999))
            }
            else -> {
                mDataBinding?.statusTextView?.text = ""
                mDataBinding?.statusTextView?.setTextColor(ContextCompat.getColor(this as Context, R.color.blackColor333333))
            }
        }

        // The raw pay_money is written to both price views first. setShowPrice1 and setShowPrice2
        // then overwrite them with styled text, so this raw value stays visible only if one of
        // them throws.
        if(!TextUtils.isEmpty(result?.info?.pay_money)){
            mDataBinding?.proPriceTextView?.text = result?.info?.pay_money
            mDataBinding?.proPriceAllTextView?.text = result?.info?.pay_money
        }else{
            mDataBinding?.proPriceTextView?.text = ""
            mDataBinding?.proPriceAllTextView?.text = ""
        }

        //item1积分及积分+现金购买价格
        try {
            // Exceptions from span building are swallowed, so a bad price cannot stop the express,
            // name, place and image updates below.
            setShowPrice1(result?.info)
        }catch (e: Exception){}
        //item2积分及积分+现金购买价格
        try {
            setShowPrice2(result?.info)
        }catch (e: Exception){}

        // The whole express row is hidden when there is no express text, not just its label
        // blanked.
        if(!TextUtils.isEmpty(result?.info?.express)){
            mDataBinding?.expressLayout?.visibility = View.VISIBLE
            mDataBinding?.expressTextView?.text = result?.info?.express
        }else{
            mDataBinding?.expressLayout?.visibility = View.GONE
            mDataBinding?.expressTextView?.text = ""
        }

        if(!TextUtils.isEmpty(result?.info?.goods_name)){
            mDataBinding?.goodsNameTextView?.text = result?.info?.goods_name
        }else{
            mDataBinding?.goodsNameTextView?.text = ""
        }

        if(!TextUtils.isEmpty(result?.info?.place)){
            mDataBinding?.placeTextView?.text = result?.info?.place
        }else{
            mDataBinding?.placeTextView?.text = ""
        }

        //图片加载参数
        val options = RequestOptions()
            .placeholder(R.drawable.shape_corner_5_grayf2f2f2)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .error(R.drawable.shape_corner_5_grayf2f2f2)
        // One placeholder shape serves as both the loading placeholder and the error image.
        if(mDataBinding?.goodsImageView != null){
            // Without an image URL, the placeholder drawable itself is passed to ImageLoaderUtils
            // with the same options.
            if(!TextUtils.isEmpty(result?.info?.goods_image)){
                ImageLoaderUtils.loadImage(result?.info?.goods_image, options, this@CreditsOrderDetailsPage, mDataBinding?.goodsImageView)
            }else{
                val drawable = ContextCompat.getDrawable(this@CreditsOrderDetailsPage as Context, R.drawable.shape_corner_5_grayf2f2f2)
                ImageLoaderUtils.loadImageDrawable(drawable, options, this@CreditsOrderDetailsPage, mDataBinding?.goodsImageView)
            }
        }

    }

    /**
     * Returns true only for a non-empty string that parses as a Float above zero. "12.5" gives
     * true, "0" and "-1" give false, and "abc" throws NumberFormatException inside toFloat, which
     * the catch turns into false. Null and "" fail the emptiness check first, so the !! never sees
     * null.
     */
    private fun isOverZeroFloat(priceValue: String?): Boolean{
        try {
            if(!TextUtils.isEmpty(priceValue) && priceValue!!.toFloat() > 0f){
                return true
            }
        }catch (e: java.lang.Exception){
            return false
        }

        return false
    }

    /**
     * item1
     * 积分及积分+现金购买价格
     */
    private fun setShowPrice1(info: CreditsOrderDetailsInfo.InfoBean?) {
        // Chooses one of four layouts from two positive checks: both prices give "100 积分  +9.9 元",
        // pay_money alone gives "100 积分", ex_pay_money alone gives "9.9 元", and neither gives
        // empty text. The credits icon shows only when pay_money is positive.
        if(isOverZeroFloat(info?.pay_money)){
            mDataBinding?.leftCreditsImageView1?.visibility = View.VISIBLE
            //积分+现金，Textview会有不同颜色
            val builder = SpannableStringBuilder()

            if(isOverZeroFloat(info?.ex_pay_money)){
                //有现金价格
                val s1 = "${info?.pay_money}"
                // With pay_money "100" and ex_pay_money "9.9", s1 is "100" (3 chars) and s2 is "
                // +9.9" (6 chars), giving the 14-char text "100 积分  +9.9 元". The fixed 3 is the
                // length of " 积分" and the 2 is the length of " 元". The spans therefore cover 0..3
                // large bold orange, 3..6 small orange, 6..12 large bold red (including the spaces
                // and plus sign), and 12..14 small red.
                val s2 = "  +${info?.ex_pay_money}"
                builder.append(s1).append(" 积分").append(s2).append(" 元")
                //给Span设置start和end，使得只改变这部分字符的颜色（ForegroundColorSpan）或字体(AbsoluteSizeSpan)或风格(StyleSpan)
                builder.setSpan(AbsoluteSizeSpan(18, true), 0, s1.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                builder.setSpan(StyleSpan(Typeface.BOLD), 0, s1.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                builder.setSpan(ForegroundColorSpan(ContextCompat.getColor(this@CreditsOrderDetailsPage, R.color.orangeColourFF9E00)), 0, s1.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                // Sizes are in dp because the second AbsoluteSizeSpan argument is true; numbers
                // are 18 and unit words 12.
                builder.setSpan(AbsoluteSizeSpan(12, true), s1.length, s1.length + 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                builder.setSpan(ForegroundColorSpan(ContextCompat.getColor(this@CreditsOrderDetailsPage, R.color.orangeColourFF9E00)), s1.length, s1.length + 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

                builder.setSpan(AbsoluteSizeSpan(18, true), s1.length + 3, s1.length + 3 + s2.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                builder.setSpan(StyleSpan(Typeface.BOLD), s1.length + 3, s1.length + 3 + s2.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                builder.setSpan(ForegroundColorSpan(ContextCompat.getColor(this@CreditsOrderDetailsPage, R.color.redColorFF4B4D)), s1.length + 3, s1.length + 3 + s2.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                // The last two characters are " 元", so this range ends exactly at the builder's
                // length.
                builder.setSpan(AbsoluteSizeSpan(12, true), s1.length + 3 + s2.length, s1.length + 3 + s2.length + 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                builder.setSpan(ForegroundColorSpan(ContextCompat.getColor(this@CreditsOrderDetailsPage, R.color.redColorFF4B4D)), s1.length + 3 + s2.length, s1.length + 3 + s2.length + 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

            }else{
                //无现金价格
                val s1 = "${info?.pay_money}"
                // Points only: "100" becomes "100 积分", with 0..3 large bold orange and 3..6 small
                // orange.
                builder.append(s1).append(" 积分")
                builder.setSpan(AbsoluteSizeSpan(18, true), 0, s1.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                builder.setSpan(StyleSpan(Typeface.BOLD), 0, s1.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                builder.setSpan(ForegroundColorSpan(ContextCompat.getColor(this@CreditsOrderDetailsPage, R.color.orangeColourFF9E00)), 0, s1.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                builder.setSpan(AbsoluteSizeSpan(12, true), s1.length, s1.length + 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                builder.setSpan(ForegroundColorSpan(ContextCompat.getColor(this@CreditsOrderDetailsPage, R.color.orangeColourFF9E00)), s1.length, s1.length + 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

            }

            // Assigning the builder keeps its spans and replaces the raw text setGoodsInfo wrote
            // earlier.
            mDataBinding?.proPriceTextView?.text = builder
        }else{
            // Without positive points, the icon is hidden and only a positive cash price is shown,
            // all in red.
            mDataBinding?.leftCreditsImageView1?.visibility = View.GONE

            if(isOverZeroFloat(info?.ex_pay_money)){
                //有现金价格
                val builder = SpannableStringBuilder()

                val s2 = "${info?.ex_pay_money}"
                // For "9.9" the text is "9.9 元", with 0..3 large bold red and 3..5 small red.
                builder.append(s2).append(" 元")
                builder.setSpan(AbsoluteSizeSpan(18, true), 0, s2.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                builder.setSpan(StyleSpan(Typeface.BOLD), 0, s2.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                builder.setSpan(ForegroundColorSpan(ContextCompat.getColor(this@CreditsOrderDetailsPage, R.color.redColorFF4B4D)), 0, s2.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                builder.setSpan(AbsoluteSizeSpan(12, true), s2.length, s2.length + 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                builder.setSpan(ForegroundColorSpan(ContextCompat.getColor(this@CreditsOrderDetailsPage, R.color.redColorFF4B4D)), s2.length, s2.length + 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

                mDataBinding?.proPriceTextView?.text = builder
            }else{
                // Cleared when neither price is positive, which also covers values that fail to
                // parse.
                mDataBinding?.proPriceTextView?.text = ""
            }

        }

    }

    /**
     * item2
     * 积分及积分+现金购买价格
     */
    private fun setShowPrice2(info: CreditsOrderDetailsInfo.InfoBean?) {
        // Same four-way formatting as setShowPrice1, but it writes to proPriceAllTextView and
        // toggles leftCreditsImageView2, so a change to one price layout needs the same change
        // here.
        if(isOverZeroFloat(info?.pay_money)){
            mDataBinding?.leftCreditsImageView2?.visibility = View.VISIBLE

            //积分+现金，Textview会有不同颜色
            val builder = SpannableStringBuilder()

            if(isOverZeroFloat(info?.ex_pay_money)){
                //有现金价格
                val s1 = "${info?.pay_money}"
                val s2 = "  +${info?.ex_pay_money}"
                // The span offsets match setShowPrice1: the fixed 3 covers " 积分" and the fixed 2
                // covers " 元".
                builder.append(s1).append(" 积分").append(s2).append(" 元")
                //给Span设置start和end，使得只改变这部分字符的颜色（ForegroundColorSpan）或字体(AbsoluteSizeSpan)或风格(StyleSpan)
                builder.setSpan(AbsoluteSizeSpan(18, true), 0, s1.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                builder.setSpan(StyleSpan(Typeface.BOLD), 0, s1.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                builder.setSpan(ForegroundColorSpan(ContextCompat.getColor(this@CreditsOrderDetailsPage, R.color.orangeColourFF9E00)), 0, s1.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                builder.setSpan(AbsoluteSizeSpan(12, true), s1.length, s1.length + 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                builder.setSpan(ForegroundColorSpan(ContextCompat.getColor(this@CreditsOrderDetailsPage, R.color.orangeColourFF9E00)), s1.length, s1.length + 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

                builder.setSpan(AbsoluteSizeSpan(18, true), s1.length + 3, s1.length + 3 + s2.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                builder.setSpan(StyleSpan(Typeface.BOLD), s1.length + 3, s1.length + 3 + s2.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                builder.setSpan(ForegroundColorSpan(ContextCompat.getColor(this@CreditsOrderDetailsPage, R.color.redColorFF4B4D)), s1.length + 3, s1.length + 3 + s2.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                builder.setSpan(AbsoluteSizeSpan(12, true), s1.length + 3 + s2.length, s1.length + 3 + s2.length + 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                builder.setSpan(ForegroundColorSpan(ContextCompat.getColor(this@CreditsOrderDetailsPage, R.color.redColorFF4B4D)), s1.length + 3 + s2.length, s1.length + 3 + s2.length + 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

            }else{
                //无现金价格
                val s1 = "${info?.pay_money}"
                builder.append(s1).append(" 积分")
                builder.setSpan(AbsoluteSizeSpan(18, true), 0, s1.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                builder.setSpan(StyleSpan(Typeface.BOLD), 0, s1.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                builder.setSpan(ForegroundColorSpan(ContextCompat.getColor(this@CreditsOrderDetailsPage, R.color.orangeColourFF9E00)), 0, s1.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                builder.setSpan(AbsoluteSizeSpan(12, true), s1.length, s1.length + 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                builder.setSpan(ForegroundColorSpan(ContextCompat.getColor(this@CreditsOrderDetailsPage, R.color.orangeColourFF9E00)), s1.length, s1.length + 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

            }

            // Replaces the raw pay_money that setGoodsInfo put in the total price view.
            mDataBinding?.proPriceAllTextView?.text = builder
        }else{
            mDataBinding?.leftCreditsImageView2?.visibility = View.GONE

            if(isOverZeroFloat(info?.ex_pay_money)){
                //有现金价格
                val builder = SpannableStringBuilder()

                val s2 = "${info?.ex_pay_money}"
                builder.append(s2).append(" 元")
                builder.setSpan(AbsoluteSizeSpan(18, true), 0, s2.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                builder.setSpan(StyleSpan(Typeface.BOLD), 0, s2.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                builder.setSpan(ForegroundColorSpan(ContextCompat.getColor(this@CreditsOrderDetailsPage, R.color.redColorFF4B4D)), 0, s2.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                builder.setSpan(AbsoluteSizeSpan(12, true), s2.length, s2.length + 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                builder.setSpan(ForegroundColorSpan(ContextCompat.getColor(this@CreditsOrderDetailsPage, R.color.redColorFF4B4D)), s2.length, s2.length + 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

                mDataBinding?.proPriceAllTextView?.text = builder
            }else{
                // With no positive price, the total view is left empty instead of showing the raw
                // value.
                mDataBinding?.proPriceAllTextView?.text = ""
            }

        }

    }



}
