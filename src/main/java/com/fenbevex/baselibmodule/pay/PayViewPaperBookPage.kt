/*
 * Runs the checkout screen for goods that include a paper book, on top of the inherited
 * PayViewPage flow. setPageContentView binds the layout, wires the address rows and the submit
 * button, then fills the address and goods views from the shared payHolder. Choosing an address
 * opens the address list page. The pick comes back as an EventBusMsg, which onMessageEvent writes
 * into payHolder, both as display fields and as address_id in the order parameters, before it
 * redraws the address. checkCanSubmit returns false with a toast while payHolder has no address
 * id.
 */
package com.fenbevex.baselibmodule.pay

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.fenbevex.baselibmodule.R
import com.fenbevex.baselibmodule.databinding.ActivityPayviewPaperBookBinding
import com.fenbevex.baselibmodule.javabeen.addrinfo.AddressInfoListItem
import com.fenbevex.baselibmodule.pay.commodity.adapter.PaperBookCoverAdapter
import com.fenbevex.baselibmodule.utils.arouter.RouteUtils
import com.fenbevex.baselibmodule.utils.clicklistener.OnMultiClickListener
import com.fenbevex.baselibmodule.utils.eventbus.EventBusMsg
import com.fenbevex.baselibmodule.utils.image.imageloader.ImageLoaderUtils
import com.fenbevex.baselibmodule.utils.toast.ToastUtils
import com.fenbevex.baselibmodule.widget.layoutmanager.RecyclerViewLinearlayoutManager

/**
 * 购买含纸质书商品的支付页面（路由 /needLogin/payViewPaperBook）：
 * 显示收货地址（可以重新选择）、商品、纸质书封面和支付方式；没有收货地址时不能下单，
 * 下单和支付结果的处理与 [PayViewPage] 相同，下单参数带上选中的地址（address_id）
 */
class PayViewPaperBookPage : PayViewPage() {

    /**
     * Null until setPageContentView runs; every use goes through ?. so view updates made before
     * binding do nothing.
     */
    private var mDataBinding: ActivityPayviewPaperBookBinding? = null

    override fun setPageContentView() {
        // showAddress and showGoods read views from this binding, so they have to run after it is
        // set, as they do at the end of this method.
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_payview_paper_book)
        mDataBinding?.finishImageView?.setOnClickListener { finish() }
        // The empty "add address" row and the filled address row both open the address list.
        val chooseAddress = object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                chooseAddress()
            }
        }
        mDataBinding?.addAddressLayout?.setOnClickListener(chooseAddress)
        mDataBinding?.addressLayout?.setOnClickListener(chooseAddress)
        mDataBinding?.submitButton?.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                submitOrder()
            }
        })
        showAddress()
        showGoods()
    }

    private fun showGoods() {
        val holder = payHolder
        setAppCompatTextViewTextValue(mDataBinding?.goodsNameTextView, holder?.goodsName)
        setAppCompatTextViewTextValue(mDataBinding?.goodsPriceTextView, holder?.price, "0")
        // The original-price row is shown only for a non-empty goodsOriPrice; null or "" hides the
        // whole row rather than showing a blank price.
        if (!TextUtils.isEmpty(holder?.goodsOriPrice)) {
            mDataBinding?.oriPriceLayout?.visibility = View.VISIBLE
            setAppCompatTextViewTextValue(mDataBinding?.goodsOriPriceTextView, holder?.goodsOriPrice)
        } else {
            mDataBinding?.oriPriceLayout?.visibility = View.GONE
        }
        // The cover loads only for a non-empty URL, with the gray shape shown while loading and on
        // failure; with no URL the image view is left as the layout drew it.
        if (!TextUtils.isEmpty(holder?.goodsCoverImage)) {
            val options = RequestOptions()
                .placeholder(com.fenbevex.baseresmodule.R.drawable.shape_gray_view)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .error(com.fenbevex.baseresmodule.R.drawable.shape_gray_view)
            ImageLoaderUtils.loadImage(holder?.goodsCoverImage, options, this, mDataBinding?.goodsCoverImageView)
        }
        setAppCompatTextViewTextValue(mDataBinding?.paperBookNameTextView, holder?.paperBookName)
        val covers = holder?.paperBookImages
        // A new horizontal adapter is built on each call; a null or empty cover list hides the
        // RecyclerView.
        if (!covers.isNullOrEmpty()) {
            val coverAdapter = PaperBookCoverAdapter(this)
            val layoutManager = RecyclerViewLinearlayoutManager(this)
            layoutManager.orientation = RecyclerViewLinearlayoutManager.HORIZONTAL
            mDataBinding?.coverRecyclerView?.layoutManager = layoutManager
            mDataBinding?.coverRecyclerView?.adapter = coverAdapter
            coverAdapter.setList(covers)
            mDataBinding?.coverRecyclerView?.visibility = View.VISIBLE
        } else {
            mDataBinding?.coverRecyclerView?.visibility = View.GONE
        }
    }

    /**
     * Shows the receiver from the holder; with no address id the "add address" row is shown.
     */
    private fun showAddress() {
        // Called on creation and again after each chosen address, so onMessageEvent must update
        // payHolder before calling it.
        val holder = payHolder
        if (TextUtils.isEmpty(holder?.receiveAddressId)) {
            mDataBinding?.addAddressLayout?.visibility = View.VISIBLE
            mDataBinding?.addressLayout?.visibility = View.GONE
            return
        }
        mDataBinding?.addAddressLayout?.visibility = View.GONE
        mDataBinding?.addressLayout?.visibility = View.VISIBLE
        setAppCompatTextViewTextValue(mDataBinding?.nameTextView, holder?.receivePerson)
        setAppCompatTextViewTextValue(mDataBinding?.phoneTextView, holder?.receivePhone)
        setAppCompatTextViewTextValue(mDataBinding?.addressTextView, holder?.receiveAddressText)
        // Shown only when the flag is true; a null holder counts as not default.
        mDataBinding?.defaultTagTextView?.visibility = if (holder?.isReceiveAddressDefault == true) View.VISIBLE else View.GONE
    }

    /**
     * 选择收货地址：地址列表页选中后发回 KEY_DATA_CONTENT_ADDRESS_KEY 事件
     */
    private fun chooseAddress() {
        val bundle = Bundle()
        // Marks the list page as opened for picking, so the choice is sent back as an event
        // instead of the page being used only for browsing.
        bundle.putBoolean("KEY_DATA_CONTENT_CHOOSE_ADDRESS", true)
        RouteUtils.navigation("/needLoginCreditsMall/addressInfoListPage", this, bundle, false)
    }

    override fun checkCanSubmit(): Boolean {
        if (TextUtils.isEmpty(payHolder?.receiveAddressId)) {
            ToastUtils.show(this, "请添加收货地址")
            return false
        }
        return true
    }

    override fun onMessageEvent(msg: EventBusMsg?) {
        // The parent's handling runs first for every message; after that, a finishing page skips
        // the address update so it doesn't touch views that are going away.
        super.onMessageEvent(msg)
        if (isFinishing) {
            return
        }
        if ("KEY_DATA_CONTENT_ADDRESS_KEY" == msg?.message) {
            // The safe cast turns a null extra or one of another type into null, and such a
            // message is ignored, as is an address with an empty id.
            val address = msg.extra as? AddressInfoListItem
            if (address != null && !TextUtils.isEmpty(address.id)) {
                // The chosen address goes into the order request and replaces the one shown.
                payHolder?.receiveAddressId = address.id
                payHolder?.receivePerson = address.name
                payHolder?.receivePhone = address.phone
                payHolder?.receiveAddressText = address.complete_addr
                // Only is_def "1" marks the address as default; any other value, including null,
                // clears the tag.
                payHolder?.setReceiveAddressDefault("1" == address.is_def)
                // Builds a new map from the current parameters (empty when null) and sets
                // address_id in it; choosing again overwrites the same key, so only the latest
                // address goes into the order.
                val parameters = HashMap<String, Any?>(payHolder?.parameters ?: emptyMap<String, Any?>())
                parameters["address_id"] = address.id
                payHolder?.parameters = parameters
                showAddress()
            }
        }
    }
}
