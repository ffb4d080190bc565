/*
 * Shows one paper-book order, found by the ID that the launching intent carries under KEY_ID.
 * onCreate binds the layout, builds two view models, wires the clicks, then loads the details with
 * refreshOrderInfo. A successful load fills the address and goods sections and keeps the result in
 * creditsOrderDetailsInfo, which the book-cover tap reads later. Confirming receipt runs through
 * ReceiveGoodsDialog, then a server call, an EventBus post and a reload. Each request's LiveData
 * is observed with the activity as lifecycle owner and handles codes the same way: "000000" is
 * success, errorCodeLocal "-000002" gets a generic toast, and anything else toasts the server
 * message.
 */
package com.fenbevex.accountsmodule.creditsmall.paperbook.order

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.bumptech.glide.Priority
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.fenbevex.accountsmodule.creditsmall.orderinfo.OrderInfoListViewModel
import com.fenbevex.accountsmodule.creditsmall.orderinfo.logisticsInfo.LogisticsInfoAdapter
import com.fenbevex.accountsmodule.creditsmall.orderinfo.logisticsInfo.LogisticsInfoDialog
import com.fenbevex.accountsmodule.creditsmall.paperbook.dialog.ReceiveGoodsDialog
import com.fenbevex.accountsmodule.databinding.ActivityOrderDetailsPaperBookBinding
import com.fenbevex.accountsmodule.javabeen.logisticsinfo.LogisticsInfoResult
import com.fenbevex.baselibmodule.base.BaseLibActivity
import com.fenbevex.baselibmodule.javabeen.creditsmall.order.CreditsOrderDetailsInfo
import com.fenbevex.baselibmodule.pay.creditsmall.CreditsMallViewModel
import com.fenbevex.baselibmodule.utils.ClipboardUtil
import com.fenbevex.baselibmodule.utils.arouter.RouteUtils
import com.fenbevex.baselibmodule.utils.clicklistener.OnMultiClickListener
import com.fenbevex.baselibmodule.utils.eventbus.EventBusMsg
import com.fenbevex.baselibmodule.utils.image.imageloader.ImageLoaderUtils
import com.fenbevex.baselibmodule.utils.qmui.BaseLibStatusBarHelperUtils
import com.fenbevex.baselibmodule.utils.toast.ToastUtils
import com.fenbevex.baselibmodule.widget.dialog.DialDialog

import org.greenrobot.eventbus.EventBus

class PaperBookOrderDetailsPage : BaseLibActivity() {

  //是上个页面传过来的订单ID
  private var idKey: String? = ""

  /**
   * Both are made in onCreate and stay null before it, so every call on them is null-safe.
   */
  private var orderInfoListViewModel: OrderInfoListViewModel? = null
  private var creditsMallViewModel: CreditsMallViewModel? = null

  private var mDataBinding: ActivityOrderDetailsPaperBookBinding? = null

  // 收货提醒弹框
  private var receiveGoodsDialog: ReceiveGoodsDialog? = null
  /**
   * Null until the first successful load, so tapping the book before then does nothing; each
   * successful refresh replaces it.
   */
  private var creditsOrderDetailsInfo: CreditsOrderDetailsInfo? = null

 /**
  * Glide options for the cover image: the same gray shape serves as placeholder and error image,
  * and RGB_565 uses two bytes per pixel instead of the four of ARGB_8888.
  */
 var options = RequestOptions()
   .placeholder(com.fenbevex.baseresmodule.R.drawable.shape_gray_view)
   .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC) //  缓存策略
   .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)//  代表最原始的大小
   .format(DecodeFormat.PREFER_RGB_565)//  默认图片格式不一样 RGB
   .priority(Priority.HIGH)
   .error(com.fenbevex.baseresmodule.R.drawable.shape_gray_view)

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    mDataBinding = DataBindingUtil.setContentView<ActivityOrderDetailsPaperBookBinding>(
      this@PaperBookOrderDetailsPage, com.fenbevex.accountsmodule.R.layout.activity_order_details_paper_book)
    //状态栏设置为浅色模式
    BaseLibStatusBarHelperUtils.setStatusBarLightMode(this)

    // The factory's create is called directly and not through a ViewModelProvider store, so each
    // onCreate builds fresh instances that are not kept across configuration changes.
    creditsMallViewModel = ViewModelProvider.AndroidViewModelFactory(application)
      .create(CreditsMallViewModel::class.java)

    orderInfoListViewModel = ViewModelProvider.AndroidViewModelFactory(application)
      .create(OrderInfoListViewModel::class.java)

    initView()
    // true shows the modal progress dialog for the first load, unlike pull-to-refresh.
    refreshOrderInfo(true)
  }

  override fun getIntentData(intent: Intent?) {
    super.getIntentData(intent)
    // The extra is read from the activity's own intent; a missing or empty KEY_ID leaves idKey at
    // its default empty string, and then refreshOrderInfo sends no request.
    if (!TextUtils.isEmpty(getIntent()?.getStringExtra("KEY_ID"))) {
      idKey = getIntent()?.getStringExtra("KEY_ID")
    }
  }

  private fun initView() {
    // The title bar views are looked up by id from the base library's layout, hence the nullable
    // types and safe calls.
    findViewById<AppCompatImageView?>(com.fenbevex.baselibmodule.R.id.titleBackImageView)?.setOnClickListener { finish() }
    findViewById<AppCompatTextView?>(com.fenbevex.baselibmodule.R.id.titleCenterTextView)?.text = "订单详情"

    // 确认收货
    mDataBinding?.receiveTextView?.setOnClickListener(object : OnMultiClickListener() {
      override fun onMultiClick(v: View?) {
        showReceiveGoodsDialog()
      }
    })

    // 查看物流
    mDataBinding?.logisticsInfoTextView?.setOnClickListener(object : OnMultiClickListener() {
      override fun onMultiClick(v: View?) {
        openLogisticsInfoAction(idKey)
      }
    })

    //刷新控件
    mDataBinding?.refreshLayout?.setEnableRefresh(true)
    // Only pull-to-refresh is used; it reloads with isLoading false, so the refresh header shows
    // progress instead of the dialog, and the observer in refreshOrderInfo finishes it.
    mDataBinding?.refreshLayout?.setEnableLoadMore(false)
    mDataBinding?.refreshLayout?.setOnRefreshListener {
      refreshOrderInfo(false)
    }

    //查看书籍详情
    mDataBinding?.paperBookLayout?.setOnClickListener(object : OnMultiClickListener() {
      override fun onMultiClick(v: View?) {
        openPaperBook()
      }
    })
  }

  /**
   * 打开实体书详情
   */
  private fun openPaperBook() {
    // incl_goods from the last loaded details is passed on as the book ID under the same KEY_ID
    // extra the detail page reads.
    if (!TextUtils.isEmpty(creditsOrderDetailsInfo?.info?.incl_goods)) {
      val bundle = Bundle()
      //是实体书的ID
      bundle.putString("KEY_ID", creditsOrderDetailsInfo?.info?.incl_goods)
      RouteUtils.navigation("/needLoginCreditsMall/mallPaperBookDetailsPage", this@PaperBookOrderDetailsPage,
        bundle, false)
    }
  }

  /**
   * 打开物流详情
   */
  private fun openLogisticsInfoAction(idStr: String?) {
    if (!TextUtils.isEmpty(idStr)) {
      showProgressDialog()
      // The express info is looked up by the order ID. The progress dialog shown above is
      // dismissed in the observer once a result arrives for a running activity.
      orderInfoListViewModel?.getStoreExpressInfo(idStr)?.observe(this, { result ->
        if (isFinishing) return@observe
        dismissProgressDialog()
        if ("000000" == result?.code) {
          //打开物流详情
          showLogisticsInfoDialog(result?.info)
        } else if ("-000002" == result?.errorCodeLocal) {
          ToastUtils.show(this@PaperBookOrderDetailsPage, "服务器开小差了,请稍后再试！")
        } else {
          ToastUtils.show(this@PaperBookOrderDetailsPage, result?.msg)
        }
      })
    }
  }

  /**
   * 展示物流信息
   */
  private fun showLogisticsInfoDialog(data: LogisticsInfoResult.InfoBean?) {
    // A success response without info leaves nothing on screen, since the progress dialog is
    // already gone.
    if (data != null) {
      // 展示物流详情
      val logisticsInfoDialog = LogisticsInfoDialog(this)
      //复制物流单号
      logisticsInfoDialog.setCopyLogisticsNumberListener {
        // Copies the mailNo of the data this dialog was built with, not a later value.
        copyLogisticsNumber(data.mailNo)
      }
      //查看物流详情点击事件的回调
      logisticsInfoDialog.setOnLogisticsItemClickListener(object : LogisticsInfoAdapter.OnLogisticsItemClickListener {
        override fun ringUpAction(phoneNumber: String) {
          //要打电话
          showRingUpDialog(phoneNumber)
        }

        override fun openBrowser(url: String) {}
      })

      if (!data.logisticsTraceDetailList.isNullOrEmpty()) {
        if ((data.logisticsTraceDetailList?.size ?: 0) > 3) {
          logisticsInfoDialog.setRecyclerViewLayoutHeight(true)
        } else {
          logisticsInfoDialog.setRecyclerViewLayoutHeight(true)
        }
      }

      // The data is set before show so the list is filled when the dialog appears.
      logisticsInfoDialog.setLogisticsInfo(data)
      logisticsInfoDialog.show()
    }
  }

  /**
   * 拨打电话的弹框
   */
  private fun showRingUpDialog(phoneNumber: String?) {
    if (!TextUtils.isEmpty(phoneNumber)) {
      val dialDialog = DialDialog(this)
      // The "tel:" prefix is removed only for display, while callHer gets the untouched string.
      // For example, "tel:4001234567" shows as 4001234567 but is dialed as a tel: URI.
      dialDialog.setPhoneNumber(phoneNumber?.replace("tel:", ""))
      dialDialog.setAffirmButtonClickListener {
        // The confirm dialog closes before the dialer opens, so it is not left behind when the
        // user returns.
        dialDialog.dismiss()
        // 打开拨打电话的页面
        callHer(phoneNumber)
      }
      dialDialog.setCancelButtonClickListener { dialDialog.dismiss() }
      dialDialog.show()
    }
  }


  /**
   * 打开拨打电话的页面
   */
  private fun callHer(phoneNumber: String?) {
    try {
      val uri = Uri.parse(phoneNumber)
      val intent = Intent(Intent.ACTION_DIAL, uri)
      // If no app handles ACTION_DIAL, nothing happens and no message is shown.
      if (intent.resolveActivity(packageManager) != null) {
        startActivity(intent)
      }
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  /**
   * 复制邮寄物流单号
   */
  private fun copyLogisticsNumber(mailLogisticsNumber: String?) {
    try {
      if (!TextUtils.isEmpty(mailLogisticsNumber)) {
        // "mailLogisticsNumber" is the clip label. The success toast appears only after the copy
        // returns; any exception is swallowed with no toast.
        ClipboardUtil.getInstance(this).copyText("mailLogisticsNumber", mailLogisticsNumber)
        ToastUtils.show(this, "复制成功！")
      }
    } catch (_: Exception) {
    }
  }

  /**
   * 刷新订单详情
   */
  private fun refreshOrderInfo(isLoading: Boolean) {
    // isLoading true means a modal load (first open or after confirming receipt); false means a
    // pull-to-refresh.
    if (TextUtils.isEmpty(idKey)) return

    if (isLoading) {
      showProgressDialog()
    }

    creditsMallViewModel?.getStoreOrderDetail(idKey)?.observe(this, { result ->
      if (isFinishing) return@observe
      if (isLoading) {
        dismissProgressDialog()
      }
      //判断是否正在刷新
      if (mDataBinding?.refreshLayout?.isRefreshing == true) {
        //取消刷新
        mDataBinding?.refreshLayout?.finishRefresh()
      }
      // The refresh indicator is already finished above whatever the outcome, and on failure the
      // views keep the data they showed before.
      if ("000000" == result?.code) {
        //Address地址信息
        setAddressInfo(result)
        //商品信息 书籍信息
        setGoodsInfo(result)
      } else if ("-000002" == result?.errorCodeLocal) {
        ToastUtils.show(this@PaperBookOrderDetailsPage, "服务器开小差了,请稍后再试！")
      } else {
        ToastUtils.show(this@PaperBookOrderDetailsPage, result?.msg)
      }
    })
  }

  /**
   * 显示收获弹框
   */
  private fun showReceiveGoodsDialog() {
    // The dialog is created once and reused. Its submit listener is set again on every open, and
    // show is skipped while it is visible, so quick repeated taps do not stack dialogs.
    if (receiveGoodsDialog == null) {
      receiveGoodsDialog = ReceiveGoodsDialog(this)
    }
    receiveGoodsDialog?.setSubmitClickListener {
      //弹框点击确认按钮
      receiveGoodsAction()
    }

    //判断弹框有没有显示
    if (receiveGoodsDialog?.isShowing != true) {
      receiveGoodsDialog?.show()
    }
  }

  /**
   * 确认收货
   */
  private fun receiveGoodsAction() {
    // The dialog is dismissed only on success, so after a failure toast the user can submit again
    // from the same dialog.
    showProgressDialog()
    if (!TextUtils.isEmpty(idKey)) {
      orderInfoListViewModel?.confirmReceiveGoods(idKey)?.observe(this, { result ->
        if (isFinishing) return@observe
        dismissProgressDialog()
        if ("000000" == result?.code) {
          receiveGoodsDialog?.dismiss()

          // Other screens can subscribe to this message and update the order with the given ID
          // without reloading.
          val msg = EventBusMsg("KEY_RECEIVE_GOODS_SUCCEED")
          msg.setDataInfo(idKey)
          EventBus.getDefault().post(msg)

          //确认收货的操作成功，“确认收货”和“查看物流”就要被隐藏
          mDataBinding?.receiveTextView?.setVisibility(View.GONE)
          // The buttons are hidden at once, then the reload below sets them again from the new
          // status. For example, if the server still reports "2", setGoodsInfo shows them again.
          mDataBinding?.logisticsInfoTextView?.setVisibility(View.GONE)

          //刷新订单详情数据
          refreshOrderInfo(true)
        } else if ("-000002" == result?.errorCodeLocal) {
          ToastUtils.show(this@PaperBookOrderDetailsPage, "服务器开小差了,请稍后再试！")
        } else {
          ToastUtils.show(this@PaperBookOrderDetailsPage, result?.msg)
        }
      })
    }
  }

  /**
   * 设置Address地址信息
   */
  private fun setAddressInfo(result: CreditsOrderDetailsInfo?) {
    //收货人姓名
    if (!TextUtils.isEmpty(result?.info?.getOre_consignee())) {
      // Empty fields are set to "" explicitly so a refresh clears values left from an earlier
      // response.
      mDataBinding?.nameTextView?.text = result?.info?.getOre_consignee()
    } else {
      mDataBinding?.nameTextView?.text = ""
    }
    //收货人手机号
    if (!TextUtils.isEmpty(result?.info?.getOre_phone())) {
      mDataBinding?.phoneTextView?.text = result?.info?.getOre_phone()
    } else {
      mDataBinding?.phoneTextView?.text = ""
    }
    //收货人地址信息
    if (!TextUtils.isEmpty(result?.info?.getOre_address())) {
      mDataBinding?.completeAddressTextView?.text = result?.info?.getOre_address()
    } else {
      mDataBinding?.completeAddressTextView?.text = ""
    }

    //是否为默认收获地址
    if ("1" == result?.info?.is_def) {
      // The default-address tag shows only for is_def "1"; any other value, including null, hides
      // it.
      mDataBinding?.defaultTagTextView?.visibility = View.VISIBLE
    } else {
      mDataBinding?.defaultTagTextView?.visibility = View.GONE
    }
  }

  /**
   * 设置商品信息  书籍信息  状态
   */
  private fun setGoodsInfo(result: CreditsOrderDetailsInfo?) {
    // Stored before any view work so openPaperBook sees the latest details even if a later step
    // here throws.
    creditsOrderDetailsInfo = result

    //是否为小助手兑换码订单  "1"为是
    if ("1" == result?.info?.is_codebuy) {
      // Redemption-code orders hide the whole price block and show the code label instead.
      mDataBinding?.assistantCodeExchangeTextView?.setVisibility(View.VISIBLE)
      mDataBinding?.bookPriceLayout?.setVisibility(View.GONE)
    } else {
      mDataBinding?.assistantCodeExchangeTextView?.setVisibility(View.GONE)
      mDataBinding?.bookPriceLayout?.setVisibility(View.VISIBLE)
    }

    //是否显示确认收货和查看物流
    val status = result?.info?.status
    // Receipt can be confirmed only in states "1" and "2", which the label mapping below both
    // shows as shipped; every other status, including null, hides both buttons.
    if ("1" == status || "2" == status) {
      //状态为"1"或"2"时显示 确定收获 和查看物流
      mDataBinding?.receiveTextView?.visibility = View.VISIBLE
      mDataBinding?.logisticsInfoTextView?.visibility = View.VISIBLE
    } else {
      mDataBinding?.receiveTextView?.visibility = View.GONE
      mDataBinding?.logisticsInfoTextView?.visibility = View.GONE
    }

    //订单状态
    when (result?.info?.status) {
      "0" -> {
        // Status mapping: "0" unshipped in black, "1" and "2" shipped in blue, "3" completed in
        // green, "4" refunded in grey, and anything else an empty label in black.
        mDataBinding?.statusTextView?.text = "未发货"
        mDataBinding?.statusTextView?.setTextColor(ContextCompat.getColor(this,
          com.fenbevex.baseresmodule.R.color.blackColor333333))
      }
      "1" -> {
        mDataBinding?.statusTextView?.text = "已发货"
        mDataBinding?.statusTextView?.setTextColor(ContextCompat.getColor(this,
          com.fenbevex.baseresmodule.R.color.blueColour478EFF))
      }
      "2" -> {
        mDataBinding?.statusTextView?.text = "已发货"

        mDataBinding?.statusTextView?.setTextColor(ContextCompat.getColor(this,
          com.fenbevex.baseresmodule.R.color.blueColour478EFF))
      }
      "3" -> {
        mDataBinding?.statusTextView?.text = "交易成功"
        mDataBinding?.statusTextView?.setTextColor(ContextCompat.getColor(this,
          com.fenbevex.baseresmodule.R.color.greenColour1AC185))
      }
      "4" -> {
        mDataBinding?.statusTextView?.text = "已退款"
        mDataBinding?.statusTextView?.setTextColor(ContextCompat.getColor(this,
          com.fenbevex.baseresmodule.R.color.greyColour999999))
      }
      else -> {
        mDataBinding?.statusTextView?.text = ""
        mDataBinding?.statusTextView?.setTextColor(ContextCompat.getColor(this,
          com.fenbevex.baseresmodule.R.color.blackColor333333))
      }
    }

    // 来源   是套餐共支付还是已支付, "1"套餐共支付，其他已支付
    val sourceUnion = result?.info?.source_union
    // Only source_union "1" gives the bundle-payment label; any other value, including null, gives
    // the paid label.
    if ("1" == sourceUnion) {
      mDataBinding?.payTypeTextView?.text = "套餐共支付"
    } else {
      mDataBinding?.payTypeTextView?.text = "已支付"
    }


    //实际支付金额
    val realPayValue = result?.info?.ex_pay_money
    // The price row, its unit and the pay label show only when ex_pay_money parses to a number
    // above zero. For example, "12.5" is shown, while "0", "", null or "abc" hide all three.
    if (isOverZero(realPayValue)) {
      if (!TextUtils.isEmpty(realPayValue)) {
        mDataBinding?.bookPriceTextView?.text = realPayValue
        mDataBinding?.bookPriceTextView?.visibility = View.VISIBLE
        mDataBinding?.bookPriceUnitTextView?.visibility = View.VISIBLE
        mDataBinding?.payTypeTextView?.visibility = View.VISIBLE
      } else {
        mDataBinding?.bookPriceTextView?.text = ""
        mDataBinding?.bookPriceTextView?.visibility = View.GONE
        mDataBinding?.bookPriceUnitTextView?.visibility = View.GONE
        mDataBinding?.payTypeTextView?.visibility = View.GONE
      }
    } else {
      mDataBinding?.bookPriceTextView?.text = ""
      mDataBinding?.bookPriceTextView?.visibility = View.GONE
      mDataBinding?.bookPriceUnitTextView?.visibility = View.GONE
      mDataBinding?.payTypeTextView?.visibility = View.GONE
    }

    //书籍名字
    if (!TextUtils.isEmpty(result?.info?.goods_name)) {
      mDataBinding?.goodsNameTextView?.text = result?.info?.goods_name
    } else {
      mDataBinding?.goodsNameTextView?.text = ""
    }

    //订单状态为"4"时价格置灰
    if ("4" == result?.info?.status) {
      //已退款

      mDataBinding?.payTypeTextView?.setTextColor(ContextCompat.getColor(this,
        com.fenbevex.baseresmodule.R.color.greyColour999999))

      // A refunded order (status "4") greys out the pay label, price and unit; every other status
      // sets them back to black, which overrides colors left from an earlier refresh.
      mDataBinding?.bookPriceTextView?.setTextColor(ContextCompat.getColor(this,
        com.fenbevex.baseresmodule.R.color.greyColour999999))

      mDataBinding?.bookPriceUnitTextView?.setTextColor(ContextCompat.getColor(this,
        com.fenbevex.baseresmodule.R.color.greyColour999999))
    } else {
      //支付方式
      mDataBinding?.payTypeTextView?.setTextColor(ContextCompat.getColor(this,
        com.fenbevex.baseresmodule.R.color.blackColor333333))

      mDataBinding?.bookPriceTextView?.setTextColor(ContextCompat.getColor(this,
        com.fenbevex.baseresmodule.R.color.blackColor333333))

      //书籍价格单位
      mDataBinding?.bookPriceUnitTextView?.setTextColor(ContextCompat.getColor(this,
        com.fenbevex.baseresmodule.R.color.blackColor333333))
    }

    // The cover loads with the shared options, so a missing or failing URL shows the gray shape.
    ImageLoaderUtils.loadImage(result?.info?.goods_union_icon, options, this@PaperBookOrderDetailsPage,
      mDataBinding?.bookCoverImageView)
  }

  /**
   * 判断价格是不是大于0
   */
  private fun isOverZero(priceValue: String?): Boolean {
    // Any text that toFloat cannot parse throws and is caught, so the result is false. "NaN"
    // parses but NaN > 0 is false, and "-3" is false, while "0.01" is true.
    try {
      if (!TextUtils.isEmpty(priceValue)) {
        if (priceValue?.toFloat()!! > 0) {
          return true
        }
      }
    } catch (_: Exception) {
    }
    return false
  }

}
