/*
 * Builds the signed-in user's "mine" tab: profile header, study counters, a server-driven
 * learning-tools grid, a fixed seven-item function menu, a study-team card, and entry points to
 * settings, about, orders, licences and a complaint call. onResume (only with a non-empty user
 * token) and pull-to-refresh call requestUserInfo and requestExamTeamInfo. Each observes a
 * LiveData from MineViewModel and, on the success code, writes into the data binding through
 * setUserInfo or setExamTeamInfo. The redeem-code menu item runs a chain of dialogs and
 * PayViewModel requests: use the code, post a success event, fetch detail text by order_type, show
 * the success dialog, then route by order_type. Clicking a team card reloads team info and either
 * opens the team page or fetches invite copy for a WeChat share dialog; serviceNetUrl is the one
 * field written by a response and read later by a click.
 */
package com.fenbevex.assistant.main.mine

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.fenbevex.answerpracticemodule.ui.dailypractice.team.dialog.InviteTeamDailyPracticeDialog
import com.fenbevex.assistant.R
import com.fenbevex.assistant.databinding.FragmentMineBinding
import com.fenbevex.assistant.main.homepage.TrialsMenuAdapter
import com.fenbevex.assistant.utils.PathCheckUtil
import com.fenbevex.assistant.widget.OpenCommonThingDialog
import com.fenbevex.baselibmodule.base.BaseLibApplication
import com.fenbevex.baselibmodule.base.BaseLibFragment
import com.fenbevex.baselibmodule.common.CopyWritingPicsViewModel
import com.fenbevex.baselibmodule.common.mine.MineViewModel
import com.fenbevex.baselibmodule.javabeen.common.ComCopyWritings
import com.fenbevex.baselibmodule.javabeen.common.TrialsMenuBean
import com.fenbevex.baselibmodule.javabeen.examteam.ExamTeamResult
import com.fenbevex.baselibmodule.javabeen.redeemcode.RedeemCodeResult
import com.fenbevex.baselibmodule.javabeen.userinfo.UserInfoResult
import com.fenbevex.baselibmodule.javabeen.videocourse.detail.VideoCourseDetailResult
import com.fenbevex.baselibmodule.pay.PayViewModel
import com.fenbevex.baselibmodule.redeemcode.dialog.RedeemCodeActivateDialog
import com.fenbevex.baselibmodule.redeemcode.dialog.RedeemCodeActivateSuccessfulDialog
import com.fenbevex.baselibmodule.utils.ConstantValue
import com.fenbevex.baselibmodule.utils.arouter.RouteUtils
import com.fenbevex.baselibmodule.utils.clicklistener.OnMultiClickListener
import com.fenbevex.baselibmodule.utils.eventbus.EventBusMsg
import com.fenbevex.baselibmodule.utils.image.imageloader.ImageLoaderUtils
import com.fenbevex.baselibmodule.utils.mmkv.MMKVHelper
import com.fenbevex.baselibmodule.utils.toast.ToastUtils
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * @Description:  mine
 */
@Suppress("DEPRECATION")
class MineFragment : BaseLibFragment(), View.OnClickListener {
    /**
     * 数据绑定
     * */
    private var mDataBinding: FragmentMineBinding? = null

    /**
     * mineViewModel
     * */
    private var mineViewModel: MineViewModel? = null

    /*
    *   follow us 客服网址
    * */
    private var serviceNetUrl: String? = ""

    /**
     * trialsMenuAdapter
     * */
    private var trialsMenuAdapter: TrialsMenuAdapter? = null

    /*
    *  function menu 功能菜单列表
    * */
    private var functionMenuAdapter: TrialsMenuAdapter? = null

    /**
    *  CopyWritingPicsViewModel
     * */
    private var copyWritingPicsViewModel: CopyWritingPicsViewModel? = null

    /**
     * payViewModel
     * */
    private var payViewModel: PayViewModel? = null

    /* *
    * @Description: register eventbus
    */
    override fun onCreate(savedInstanceState: Bundle?) {
        // The three view models are created straight from AndroidViewModelFactory.create rather
        // than fetched through a ViewModelProvider store. Each fragment instance therefore gets
        // fresh instances. They must exist before onCreateView and onResume, which both run after
        // onCreate.
        super.onCreate(savedInstanceState)
        mineViewModel = ViewModelProvider.AndroidViewModelFactory(mActivity.application).create(
            MineViewModel::class.java
        )
        copyWritingPicsViewModel = ViewModelProvider.AndroidViewModelFactory(mActivity.application).create(
            CopyWritingPicsViewModel::class.java
        )
        payViewModel = ViewModelProvider.AndroidViewModelFactory(mActivity.application).create(
            PayViewModel::class.java
        )
        //register eventbus
        registerEventBus()
    }

    /* *
    * @Description: unregister eventbus
    */
    override fun onDestroy() {
        // Unregistering here pairs with the registration in onCreate, so onMessageEvent receives
        // bus messages for the whole life of the fragment instance, not only while its view
        // exists.
        super.onDestroy()
        //unregister eventbus
        unregisterEventBus()
    }

    /**
     * Inflates the binding and wires every listener. The view models used by those listeners were
     * already built in onCreate.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself; initView must run only after mDataBinding is assigned, since every
        // step there dereferences it.
        mDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(mContext),
            R.layout.fragment_mine, container, false
        )
        initView()
        // Returns null only if inflation left mDataBinding null.
        return mDataBinding?.root
    }


    /**
     * @Description: 初始化 view
     */
    private fun initView() {
        //默认显示出来
        mDataBinding?.topHeightView?.visibility = View.VISIBLE
        // serviceNetUrl stays "" until a successful user-info response fills it from info.kf.
        // Until then this click does nothing, and it opens the web page with the fixed title once
        // the URL is known.
        mDataBinding?.serviceLayout?.setOnClickListener {
            if(!TextUtils.isEmpty(serviceNetUrl)){
                //web
                val bundle = Bundle()
                bundle.putString("KEY_WEB_URL", serviceNetUrl)
                bundle.putString("KEY_TITLE","客服")
                RouteUtils.navigation("/withoutLoginMainTab/KFWebViewPage", mContext, bundle, false)
            }
        }
        /*learning tools*/
        trialsMenuAdapter = TrialsMenuAdapter(mContext) { item, viewClick ->
            if (!TextUtils.isEmpty(item?.tag)) {
                // Tools items come from the server's study list; an item with an empty tag is
                // ignored, any other tag is handed to PathCheckUtil to pick the destination.
                PathCheckUtil.navigationByKey(mContext,item?.tag)
            }
        }
        mDataBinding?.toolsRecyclerView?.adapter = trialsMenuAdapter
        // Both menus use four columns, so seven function items lay out as rows of four and three.
        val layoutManager = GridLayoutManager(mContext, 4)
        mDataBinding?.toolsRecyclerView?.layoutManager = layoutManager
        /*function menu*/
        functionMenuAdapter = TrialsMenuAdapter(mContext) { item, viewClick ->
            if (!TextUtils.isEmpty(item?.tag)) {
                // The redeem tag is the only one handled inside this fragment with a dialog; every
                // other function-menu tag goes through PathCheckUtil like the tools grid.
                if ("redeem_code_activate" == item?.tag) {  //兑换码激活
                    showRedeemCodeActivatePage()
                } else {
                    PathCheckUtil.navigationByKey(mContext,item?.tag)
                }
            }
        }
        mDataBinding?.functionRecyclerView?.adapter = functionMenuAdapter
        val layoutManager1 = GridLayoutManager(mContext, 4)
        mDataBinding?.functionRecyclerView?.layoutManager = layoutManager1
        //Data Order 资料订单
        val functionMenuList = ArrayList<TrialsMenuBean>()
        // The function menu is built locally in a fixed order. The tag "discount_coupon" must
        // match the one setDiscountCouponNumber searches for, and "redeem_code_activate" the one
        // checked in the click handler, or those features silently stop working.
        val itemInfoBean = TrialsMenuBean()
        itemInfoBean.tag = "data_order"
        itemInfoBean.name = "资料订单"
        itemInfoBean.localImageDrawable = ContextCompat.getDrawable(mContext, com.fenbevex.baseresmodule.R.mipmap.icon_hs_zldd)
        functionMenuList.add(itemInfoBean)
        //discount_coupon  优惠券
        val discountCouponBean = TrialsMenuBean()
        discountCouponBean.tag = "discount_coupon"
        discountCouponBean.name = "优惠券"
        discountCouponBean.localImageDrawable = ContextCompat.getDrawable(mContext, com.fenbevex.baseresmodule.R.mipmap.icon_mine_yhq)
        functionMenuList.add(discountCouponBean)
        //points_shop  积分商城
        val pointsShopBean = TrialsMenuBean()
        pointsShopBean.tag = "points_shop"
        pointsShopBean.name = "积分商城"
        pointsShopBean.localImageDrawable = ContextCompat.getDrawable(mContext, R.mipmap.icon_mine_jfsc)
        functionMenuList.add(pointsShopBean)
        //goods_order 商品订单
        val goodsOrderBean = TrialsMenuBean()
        goodsOrderBean.tag = "goods_order"
        goodsOrderBean.name = "商品订单"
        goodsOrderBean.localImageDrawable = ContextCompat.getDrawable(mContext, com.fenbevex.baseresmodule.R.mipmap.icon_mine_jfdd)
        functionMenuList.add(goodsOrderBean)
        //integral_detail  积分明细
        val integralDetailBean = TrialsMenuBean()
        integralDetailBean.tag = "integral_detail"
        integralDetailBean.name = "积分明细"
        integralDetailBean.localImageDrawable = ContextCompat.getDrawable(mContext, com.fenbevex.baseresmodule.R.mipmap.icon_mine_jfmx)
        functionMenuList.add(integralDetailBean)
        //shipping_address  收货地址
        val shippingAddressBean = TrialsMenuBean()
        shippingAddressBean.tag = "shipping_address"
        shippingAddressBean.name = "收货地址"
        shippingAddressBean.localImageDrawable = ContextCompat.getDrawable(mContext, com.fenbevex.baseresmodule.R.mipmap.icon_mine_shdz)
        functionMenuList.add(shippingAddressBean)
        //redeem_code_activate  兑换码激活
        val redeemCodeActivateBean = TrialsMenuBean()
        redeemCodeActivateBean.tag = "redeem_code_activate"
        redeemCodeActivateBean.name = "兑换码激活"
        redeemCodeActivateBean.localImageDrawable = ContextCompat.getDrawable(mContext, com.fenbevex.baseresmodule.R.mipmap.icon_mine_dhm)
        functionMenuList.add(redeemCodeActivateBean)
        //set list
        functionMenuAdapter?.setList(functionMenuList)

        //编辑个人信息 edit_personal_information
        if ("1" == MMKVHelper.getSting("keyEditPersonalDot")) {
            // The red dot on the edit-profile entry is hidden only when the stored flag equals
            // "1"; an unset or any other value shows it.
            mDataBinding?.editDotImageView?.visibility = View.GONE
        } else {
            mDataBinding?.editDotImageView?.visibility = View.VISIBLE
        }
        mDataBinding?.editPersonalInfoLayout?.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                // Persisting the flag before navigating keeps the dot hidden on later launches,
                // not just for this view.
                MMKVHelper.putString("keyEditPersonalDot", "1")
                mDataBinding?.editDotImageView?.visibility = View.GONE
                RouteUtils.navigation("/needLoginAccounts/setPersonalInfoPage", mContext, false)
            }
        })
        //设置
        mDataBinding?.settingLayout?.setOnClickListener(this)
        //关于我们 about_us
        mDataBinding?.aboutUsLayout?.setOnClickListener(this)

        //setOnRefreshListener
        mDataBinding?.refreshLayout?.setEnableRefresh(true)
        // Load-more is turned off, so only pull-down refresh triggers requests.
        mDataBinding?.refreshLayout?.setEnableLoadMore(false)
        mDataBinding?.refreshLayout?.setOnRefreshListener {
            // Refresh reloads both sections without a progress dialog. Only the user-info callback
            // finishes the refresh indicator; the team request never touches it.
            requestUserInfo(false)
            requestExamTeamInfo(showProgressDialog = false, isOnClick = false)
        }

        //模拟测试页面
        if (ConstantValue.IS_DEBUG) {
            // Test entries are visible only when ConstantValue.IS_DEBUG is true.
            mDataBinding?.testLayout?.visibility = View.VISIBLE
        } else {
            mDataBinding?.testLayout?.visibility = View.GONE
        }
        mDataBinding?.testPageLayout?.setOnClickListener {
        }

        //高频错题
        mDataBinding?.testHighMistakesLayout?.setOnClickListener {
            // These test buttons only post a message on the default bus; onMessageEvent here
            // ignores it, so any effect comes from other subscribers of that bus.
            val msg = EventBusMsg("hfmistakes")
            EventBus.getDefault().post(msg)
        }
        //模拟实战考试
        mDataBinding?.testHospitalExamLayout?.setOnClickListener {
            val msg = EventBusMsg("hospitalexam")
            EventBus.getDefault().post(msg)
        }

        //订单
        mDataBinding?.orderLayout?.setOnClickListener {
            // Opens the order list with no bundle; openOrderListPage reaches the same route with
            // an empty bundle.
            RouteUtils.navigation("/needLoginAccounts/orderSetPage", mContext, false)
        }

        //我的小组--需要邀请
        mDataBinding?.teamNeedInviteLayout?.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                // Both team cards pass isOnClick = true, so after the card is redrawn
                // checkTeamInfo chooses where to go, and request failures are toasted instead of
                // ignored.
                requestExamTeamInfo(true, isOnClick = true)
            }
        })
        //我的小组--加入小组
        mDataBinding?.teamJoinedLayout?.setOnClickListener {
            requestExamTeamInfo(true, isOnClick = true)
        }

        //client_complaint
        mDataBinding?.complaintLayout?.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                // The number goes through a confirmation dialog first; nothing is dialed unless
                // the user confirms.
                showMakeCallDialog("10000000000")
            }
        })

        //licences
        mDataBinding?.licencesLayout?.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                RouteUtils.navigation("/licences/pageView", mContext, false)
            }
        })

    }


    /*show redeem code activate page*/
    private fun showRedeemCodeActivatePage(){
        // A new dialog is built on every click, so no state carries over between attempts.
        val redeemCodeActivateDialog = RedeemCodeActivateDialog(mContext)
        //click Affirm
        redeemCodeActivateDialog.setOnAffirmClickCallBack {
            // The affirm callback supplies the entered code; empty input is dropped without
            // feedback and the dialog stays open.
            if(!TextUtils.isEmpty(it)){
                clickExchangeRedeemCode(it, redeemCodeActivateDialog)
            }
        }
        //click exchange record
        redeemCodeActivateDialog.setExchangeRecordClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                // The exchange-record link leads to the same order list page used after an
                // unrecognised order_type.
                openOrderListPage()
            }
        })
        redeemCodeActivateDialog.show()
    }


    //点击兑换
    private fun clickExchangeRedeemCode(redeemCode:String?, redeemCodeActivateDialog: RedeemCodeActivateDialog?){
        // Shows a progress dialog, submits the code, and reacts only while the fragment is still
        // added.
        if(!TextUtils.isEmpty(redeemCode)){
            showProgressDialog()
            payViewModel?.getUseRedeemCodeResult(redeemCode)?.observe(viewLifecycleOwner) { redeemCodeResult->
                if(isAdded){
                    dismissProgressDialog()
                    // The progress dialog is dismissed before branching, so every outcome hides
                    // it. Only status "1" closes the input dialog and moves on. Any other status
                    // leaves it open for another try and toasts info.msg when it is non-empty.
                    if("000000" == redeemCodeResult?.code){//请求成功
                        val status = redeemCodeResult?.info?.status
                        if("1" == status){//"1"兑换成功
                            redeemCodeActivateDialog?.dismiss()
                            showRedeemCodeSucceed(redeemCodeResult)
                        }else{//兑换失败
                            if(!TextUtils.isEmpty(redeemCodeResult?.info?.msg)){
                                ToastUtils.show(mActivity, redeemCodeResult?.info?.msg)
                            }
                        }
                    }else{//请求失败
                        // The local error code "-000002" gets a fixed toast; any other request
                        // failure shows the server's msg, which may be null.
                        if("-000002" == redeemCodeResult?.errorCodeLocal){
                            ToastUtils.show(mActivity, "服务器开小差了,请稍后再试！")
                        } else {
                            ToastUtils.show(mActivity, redeemCodeResult?.msg)
                        }
                    }
                }
            }
        }
    }


    /*显示兑换码兑换成功*/
    private fun showRedeemCodeSucceed(redeemCodeResult:RedeemCodeResult?){
        //发送事件
        val msg = EventBusMsg("PAY_CHECKED_SUCCEED_FROM")
        // The success event is posted before any detail request, so subscribers learn of the
        // redemption even if the follow-up lookup fails.
        EventBus.getDefault().post(msg)
        // order_type decides the extra text for the success dialog: "union" fetches a product
        // name, "course_video" fetches chapter and section text, and anything else opens the
        // dialog at once with both texts empty.
        if("union" == redeemCodeResult?.info?.order_type){//套餐
            getUnionDetailInfo(redeemCodeResult)
        }else if("course_video" == redeemCodeResult?.info?.order_type){//视频课程
            getVideoCourseInfo(redeemCodeResult)
        }else{
            openRedeemCodeActivateSuccessfulDialog(redeemCodeResult, "", "")
        }
    }

    //获取套餐详情
    private fun getUnionDetailInfo(redeemCodeResult:RedeemCodeResult?){
        // With an empty goods_id nothing is requested, and no success dialog appears for this
        // redemption.
        if(!TextUtils.isEmpty(redeemCodeResult?.info?.goods_id)){
            showProgressDialog()
            payViewModel?.getCombinedPackageDetails(redeemCodeResult?.info?.goods_id)?.observe(viewLifecycleOwner) { result->
                if(isAdded){
                    dismissProgressDialog()
                    if("000000" == result?.code){//请求成功
                        // The product name goes in the third argument and the chapter text stays
                        // "", matching the parameter order of
                        // openRedeemCodeActivateSuccessfulDialog.
                        openRedeemCodeActivateSuccessfulDialog(redeemCodeResult, "", result?.info?.goods_info?.pro_name)
                    }else{//请求失败
                        if("-000002" == result?.errorCodeLocal){
                            ToastUtils.show(mActivity, "服务器开小差了,请稍后再试！")
                        } else {
                            ToastUtils.show(mActivity, result?.msg)
                        }
                    }
                }
            }
        }
    }


    //请求视频课程详情
    private fun getVideoCourseInfo(redeemCodeResult:RedeemCodeResult?){
        // Mirrors getUnionDetailInfo, but fetches course detail and passes the formatted chapter
        // text as the second argument instead of a product name.
        if(!TextUtils.isEmpty(redeemCodeResult?.info?.goods_id)){
            showProgressDialog()
            payViewModel?.getVideoCourseDetail(redeemCodeResult?.info?.goods_id)?.observe(viewLifecycleOwner) { videoCourseDetailResult->
                if(isAdded){
                    dismissProgressDialog()
                    if("000000" == videoCourseDetailResult?.code){//请求成功
                        openRedeemCodeActivateSuccessfulDialog(redeemCodeResult, getChapterSectionTextValue(videoCourseDetailResult), "")
                    }else{//请求失败
                        if("-000002" == videoCourseDetailResult?.errorCodeLocal){
                            ToastUtils.show(mActivity, "服务器开小差了,请稍后再试！")
                        } else {
                            ToastUtils.show(mActivity, videoCourseDetailResult?.msg)
                        }
                    }
                }
            }
        }
    }

    //获取章和节次文案
    private fun getChapterSectionTextValue(videoCourseDetailResult:VideoCourseDetailResult?):String{
        // Builds the text from chapter and section. For example, chapter "5" and section "20" give
        // "共5章 20节课". Section "20" alone gives " 20节课" with a leading space. Neither gives "".
        var chapterSectionText = ""
        if(!TextUtils.isEmpty(videoCourseDetailResult?.info?.chapter)){
            chapterSectionText = "共${videoCourseDetailResult?.info?.chapter}章"
        }
        if(!TextUtils.isEmpty(videoCourseDetailResult?.info?.section)){
            chapterSectionText = "$chapterSectionText ${videoCourseDetailResult?.info?.section}节课"
        }
        return chapterSectionText
    }


    /*设置弹框显示内容*/
    private fun openRedeemCodeActivateSuccessfulDialog(redeemCodeResult:RedeemCodeResult?, chapterSectionText:String, unitProName:String?){
        // callers pass "" for whichever text does not apply to the order type; setShowContent
        // receives both along with the full redeem result.
        val redeemCodeActivateSuccessfulDialog = RedeemCodeActivateSuccessfulDialog(mContext)
        //set info
        redeemCodeActivateSuccessfulDialog.setShowContent(redeemCodeResult, chapterSectionText, unitProName)
        //click exchange
        redeemCodeActivateSuccessfulDialog.setExchangeRecordClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                openOrderListPage()
            }
        })

        //check out the material
        redeemCodeActivateSuccessfulDialog.setOnCheckOutTheMaterialClickCallBack {
            // The success dialog is dismissed before navigating, so it does not remain under the
            // destination page.
            redeemCodeActivateSuccessfulDialog.dismiss()
            openRedeemCodeExchangeResultPage(redeemCodeResult)
        }

        redeemCodeActivateSuccessfulDialog.show()
    }


    /*跳转兑换码兑换之后的页面*/
    private fun openRedeemCodeExchangeResultPage(redeemCodeResult:RedeemCodeResult?){
        // Routing after redemption: "union" and "course_video" open detail pages by goods_id,
        // "roll" first looks up an exam type, and any other type, including null, opens the order
        // list.
        if("union" == redeemCodeResult?.info?.order_type){//套餐
            openUnionDetails(redeemCodeResult?.info?.goods_id)
        }else if("course_video" == redeemCodeResult?.info?.order_type){//视频课程
            openCourseVideoDetails(redeemCodeResult?.info?.goods_id)
        }else if("roll" == redeemCodeResult?.info?.order_type){
            openRollDetails(redeemCodeResult)
        }else{
            openOrderListPage()
        }
    }


    /*goods_id not empty, get exam type*/
    private fun openRollDetails(redeemCodeResult:RedeemCodeResult?){
        // An empty goods_id means nothing happens; getRollExamType repeats the same check itself.
        if (!TextUtils.isEmpty(redeemCodeResult?.info?.goods_id)) {
            getRollExamType(redeemCodeResult)
        }
    }

    //获取考试类型并打开答题页面
    private fun getRollExamType(redeemCodeResult:RedeemCodeResult?){
        if(!TextUtils.isEmpty(redeemCodeResult?.info?.goods_id)){
            showProgressDialog()
            // result.info is the exam-type value passed on as KEY_KEY. The answer page opens only
            // when both goods_id and that value are non-empty, so a successful response with an
            // empty info does nothing.
            payViewModel?.getQuestionsExamType(redeemCodeResult?.info?.goods_id)?.observe(viewLifecycleOwner) { result->
                if(isAdded){
                    dismissProgressDialog()
                    if("000000" == result?.code){//请求成功
                        if(!TextUtils.isEmpty(redeemCodeResult?.info?.goods_id) && !TextUtils.isEmpty(result?.info)){
                            val bundle = Bundle()
                            bundle.putString("KEY_ID", redeemCodeResult?.info?.goods_id)
                            bundle.putString("KEY_KEY", result?.info)
                            bundle.putString("KEY_TITLE", redeemCodeResult?.info?.goods_name)
                            RouteUtils.navigation("/needLoginExamPractice/AnswerPage",mContext,bundle, false)
                        }
                    }else{//请求失败
                        if("-000002" == result?.errorCodeLocal){
                            ToastUtils.show(mActivity, "服务器开小差了,请稍后再试！")
                        } else {
                            ToastUtils.show(mActivity, result?.msg)
                        }
                    }
                }
            }
        }
    }



    /*open union details*/
    private fun openUnionDetails(goodsId:String?){
        // An empty goods id means no navigation; the detail page receives it under KEY_ID.
        if(!TextUtils.isEmpty(goodsId)){
            val bundle = Bundle()
            bundle.putString("KEY_ID", goodsId)
            RouteUtils.navigation("/needLogin/payMixedCommodityDetails", mContext, bundle, false)
        }
    }



    /*course video info*/
    private fun openCourseVideoDetails(goodsId:String?){
        // Same rule as openUnionDetails, with the video-course detail route.
        if(!TextUtils.isEmpty(goodsId)){
            val bundle = Bundle()
            bundle.putString("KEY_ID", goodsId)
            RouteUtils.navigation("/needLoginVideoCourse/videoCourseDetailsPage", mContext, bundle, false)
        }
    }

    /*打开订单列表页面*/
    private fun openOrderListPage(){
        // The bundle is empty; it only fills the navigation overload that takes one.
        val bundle = Bundle()
        RouteUtils.navigation("/needLoginAccounts/orderSetPage", mContext, bundle, false)
    }
    


    /*显示打电话弹框*/
    private fun showMakeCallDialog(phoneNumber:String?){
        // Title reads "拨打" followed by the number. Confirming dismisses the dialog first and then
        // starts the dialer.
        if(!TextUtils.isEmpty(phoneNumber)){
            val openCommonThingDialog = OpenCommonThingDialog(mContext)
            openCommonThingDialog.setShowTitleTextValue("拨打${phoneNumber}")
            //confirm
            openCommonThingDialog.setConfirmClickListener{
                openCommonThingDialog.dismiss()
                //makeCall
                makeCall(phoneNumber)
            }
            openCommonThingDialog.show()
        }
    }

    /*make call*/
    private fun makeCall(phoneNumber:String?){
        try {
            // ACTION_DIAL only opens the dialer with the number filled in and does not place the
            // call. A failure such as no app able to handle the intent is caught and printed.
            val uri = Uri.parse("tel:$phoneNumber")
            val intent = Intent(Intent.ACTION_DIAL, uri)
            startActivity(intent)
        }catch (e:Exception) {
            e.printStackTrace()
        }
    }


    /* *
    * @Description: onResume
    */
    override fun onResume() {
        super.onResume()
        // Both requests run only with a non-empty token; without one, whatever the views last
        // showed stays unchanged.
        if (!TextUtils.isEmpty(BaseLibApplication.getUserToken())) {
            requestUserInfo(false)
            //request team info
            requestExamTeamInfo(showProgressDialog = false, isOnClick = false)
        }
    }


    private var getTeamInfoTime: Long = 0


    /*request team info*/
    private fun requestExamTeamInfo(showProgressDialog: Boolean, isOnClick:Boolean) {
        // The same flag shows the progress dialog here and dismisses it in the callback, so show
        // and dismiss always pair.
        if (showProgressDialog) {
            showProgressDialog()
        }
        //get team info
        mineViewModel?.getExamTeamInfo()?.observe(viewLifecycleOwner, Observer<ExamTeamResult?> {
            if (isAdded) {
                //dismiss progress dialog
                if (showProgressDialog) {
                    dismissProgressDialog()
                }
                //data is ok
                if ("000000" == it?.code) {
                    setExamTeamInfo(it)
                    if(isOnClick){
                        checkTeamInfo(it)
                    }
                } else {//data is error
                    if (isOnClick) {
                        if ("-000002" == it?.errorCodeLocal) {
                            ToastUtils.show(mActivity, "服务器开小差了,请稍后再试！")
                        } else {
                            ToastUtils.show(mActivity, it?.msg)
                        }
                    }
                }
            }
        })
    }


    /*check team info*/
    private fun checkTeamInfo(examTeamResult:ExamTeamResult?){
        // Status "1" opens the team page; any other value, including null, falls through to
        // fetching the invite copy.
        val status = examTeamResult?.info?.status
        if("1" == status){
            //open team info
            RouteUtils.navigation("/needLoginExamPractice/dailyPracticeTeamInfoPage", mContext, false)
        }else{
            //get share info
            getShareInfo()
        }
    }


    /*get share info*/
    private fun getShareInfo(){
        // Requests copy for the "invite_team" key with an empty first argument. Success opens the
        // share dialog, and failure uses the same toast rule as the other requests.
        copyWritingPicsViewModel?.getCommonCopyWritings("", "invite_team")?.observe(viewLifecycleOwner){comResult->
            if(isAdded){
                if ("000000" == comResult?.code) {
                    showShareInfoDialog(comResult)
                } else {//data is error
                    if ("-000002" == comResult?.errorCodeLocal) {
                        ToastUtils.show(mActivity, "服务器开小差了,请稍后再试！")
                    } else {
                        ToastUtils.show(mActivity, comResult?.msg)
                    }
                }
            }
        }
    }

    /*showShareInfoDialog*/
    private fun showShareInfoDialog(comResult:ComCopyWritings?) {
        val webUrl = comResult?.info?.url
        // Without a share URL no dialog is shown; both share methods check the URL again before
        // building the share.
        if(!TextUtils.isEmpty(webUrl)){
            val inviteTeamDailyPracticeDialog = InviteTeamDailyPracticeDialog(mContext)
            //set title
            inviteTeamDailyPracticeDialog.setTitleText(comResult?.info?.pop_title)
            //setDataInfo
            inviteTeamDailyPracticeDialog.setDataInfo(comResult?.info)
            //click share wechat
            inviteTeamDailyPracticeDialog.setShareWechatClickListener {
                // Each share button dismisses the dialog before starting the share, so it is not
                // left open behind the share screen.
                inviteTeamDailyPracticeDialog.dismiss()
                shareWechat(comResult)
            }
            //click share friends circle
            inviteTeamDailyPracticeDialog.setShareFriendsCircleClickListener {
                inviteTeamDailyPracticeDialog.dismiss()
                shareFriendsCircle(comResult)
            }
            inviteTeamDailyPracticeDialog.show()
        }
    }

    /*分享wechat*/
    private fun shareWechat(comResult:ComCopyWritings?) {
        try {
            // The share uses the server's title, h5_image thumbnail and words, each replaced by a
            // fixed fallback when empty. The thumbnail is compressed as PNG. Any exception is
            // swallowed with no message to the user.
            val webUrl = comResult?.info?.url
            if (!TextUtils.isEmpty(webUrl)) {
                val web = UMWeb(comResult?.info?.url)
                if (!TextUtils.isEmpty(comResult?.info?.title)) {
                    web.title = comResult?.info?.title
                } else {
                    web.title = "小护帮手"
                }
                val umImage = if (!TextUtils.isEmpty(comResult?.info?.h5_image)) {
                    UMImage(mContext, comResult?.info?.h5_image)
                } else {
                    UMImage(mContext, com.fenbevex.baseresmodule.R.mipmap.ic_share_default)
                }
                umImage.compressFormat = Bitmap.CompressFormat.PNG
                web.setThumb(umImage)  //配置缩略图
                if (!TextUtils.isEmpty(comResult?.info?.words)) {
                    web.setDescription(comResult?.info?.words)
                } else {
                    web.setDescription("小护帮手")//描述
                }
                ShareAction(mActivity).withMedia(web)
                    .setPlatform(SHARE_MEDIA.WEIXIN)
                    .share()
            }
        } catch (e: Exception) {
        }
    }



    /**
     * @Description: 分享微信朋友圈
     */
    private fun shareFriendsCircle(comResult:ComCopyWritings?) {
        // Identical to shareWechat except for the WEIXIN_CIRCLE platform; a change to the payload
        // built in one usually belongs in the other too.
        try {
            val webUrl = comResult?.info?.url
            if (!TextUtils.isEmpty(webUrl)) {
                val web = UMWeb(comResult?.info?.url)
                if (!TextUtils.isEmpty(comResult?.info?.title)) {
                    web.title = comResult?.info?.title
                } else {
                    web.title = "小护帮手"
                }
                val umImage = if (!TextUtils.isEmpty(comResult?.info?.h5_image)) {
                    UMImage(mContext, comResult?.info?.h5_image)
                } else {
                    UMImage(mContext, com.fenbevex.baseresmodule.R.mipmap.ic_share_default)
                }
                umImage.compressFormat = Bitmap.CompressFormat.PNG
                web.setThumb(umImage)  //配置缩略图
                if (!TextUtils.isEmpty(comResult?.info?.words)) {
                    web.setDescription(comResult?.info?.words)
                } else {
                    web.setDescription("小护帮手")//描述
                }
                ShareAction(mActivity).withMedia(web)
                    .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                    .share()
            }
        } catch (e: Exception) {
        }
    }


    /*set team info*/
    private fun setExamTeamInfo(examTeamResult: ExamTeamResult?){
        // Both cards are hidden first so that exactly one is visible afterward: the joined card
        // when status is "1", otherwise the invite card.
        mDataBinding?.teamNeedInviteLayout?.visibility = View.GONE
        mDataBinding?.teamJoinedLayout?.visibility = View.GONE
        val status = examTeamResult?.info?.status
        if("1" == status){
            mDataBinding?.teamNeedInviteLayout?.visibility = View.GONE
            mDataBinding?.teamJoinedLayout?.visibility = View.VISIBLE
            //member_number
            val memberNumberText = if(!TextUtils.isEmpty(examTeamResult?.info?.member_number)){
                "我的小组(${examTeamResult?.info?.member_number}人)"
            }else{
                ""
            }
            // For example, member_number "8" shows "我的小组(8人)"; an empty value leaves the text
            // blank.
            mDataBinding?.teamNumberTextView?.text = memberNumberText
            //team_rank
            if(!TextUtils.isEmpty(examTeamResult?.info?.team_rank)){
                // Rank "0" or an empty rank shows the grey, normal-weight "未上榜" text. A
                // non-numeric rank is not zero to isZero, so "abc" is shown bold as "今日排行：abc".
                if(isZero(examTeamResult?.info?.team_rank)){
                    mDataBinding?.teamRankTextView?.text = "今日排行：未上榜"
                    //字体方式
                    mDataBinding?.teamRankTextView?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                    //字色
                    mDataBinding?.teamRankTextView?.setTextColor(ContextCompat.getColor(mContext, com.fenbevex.baseresmodule.R.color.greyColour999999))
                }else{
                    mDataBinding?.teamRankTextView?.text = "今日排行：${examTeamResult?.info?.team_rank}"
                    //字体方式
                    mDataBinding?.teamRankTextView?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    //字色
                    mDataBinding?.teamRankTextView?.setTextColor(ContextCompat.getColor(mContext, com.fenbevex.baseresmodule.R.color.blackColor333333))
                }
            }else{
                mDataBinding?.teamRankTextView?.text = "今日排行：未上榜"
                //字体方式
                mDataBinding?.teamRankTextView?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                //字色
                mDataBinding?.teamRankTextView?.setTextColor(ContextCompat.getColor(mContext, com.fenbevex.baseresmodule.R.color.greyColour999999))
            }

        }else{
            // The invite card shows info.text, or clears it so text from an earlier response does
            // not remain.
            mDataBinding?.teamNeedInviteLayout?.visibility = View.VISIBLE
            mDataBinding?.teamJoinedLayout?.visibility = View.GONE
            if(!TextUtils.isEmpty(examTeamResult?.info?.text)){
                mDataBinding?.teamNeedInviteTextView?.text = examTeamResult?.info?.text
            }else{
                mDataBinding?.teamNeedInviteTextView?.text = ""
            }
        }
    }




    /*是否是0*/
    private fun isZero(number:String?):Boolean{
        // Returns true only when the text parses as the integer 0, so "0" and "00" are true. Null,
        // empty and non-numeric input such as "x", whose parse exception is caught, all return
        // false.
        try {
            if(!TextUtils.isEmpty(number)){
                val num = number?.toInt()
                if(0 == num ){
                    return true
                }
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
        return false
    }



    /**
     * @Description: request user info
     */
    private fun requestUserInfo(showProgressDialog: Boolean) {
        // Same progress-dialog pairing as requestExamTeamInfo.
        if (showProgressDialog) {
            showProgressDialog()
        }
        //获取用户信息
        mineViewModel?.getUserInfo()?.observe(viewLifecycleOwner, Observer<UserInfoResult?> {
            if (isAdded) {
                //dismiss progress dialog
                if (showProgressDialog) {
                    dismissProgressDialog()
                }
                //if refreshing
                if (mDataBinding?.refreshLayout?.isRefreshing == true) {
                    // The refresh indicator is finished whether the request succeeded or failed,
                    // as long as the fragment is still added.
                    mDataBinding?.refreshLayout?.finishRefresh()
                }
                //data is ok
                if ("000000" == it?.code) {
                    //follow us
                    serviceNetUrl = it?.info?.kf
                    //set user info
                    setUserInfo(it)
                } else {//data is error
                    // Failures are toasted even on resume and refresh calls, unlike the team
                    // request, which stays silent unless clicked.
                    if ("-000002" == it?.errorCodeLocal) {
                        ToastUtils.show(mActivity, "服务器开小差了,请稍后再试！")
                    } else {
                        ToastUtils.show(mActivity, it?.msg)
                    }
                }
            }
        })
    }

    /**
     * @Description: set user info
     */
    private fun setUserInfo(it: UserInfoResult?) {
        // Checked again because setUserInfo reads mContext and resources.
        if (isAdded) {
            //set coupon number 优惠券张数
            setDiscountCouponNumber(it?.info?.coupon_number)

            //learning tools
            if (it?.info?.study.isNullOrEmpty()) {
                // An empty or null study list hides the grid and clears the adapter, so tools from
                // an earlier response do not remain.
                mDataBinding?.toolsRecyclerView?.visibility = View.GONE
                trialsMenuAdapter?.setList(ArrayList<TrialsMenuBean>())
            } else {
                mDataBinding?.toolsRecyclerView?.visibility = View.VISIBLE
                trialsMenuAdapter?.setList(it?.info?.study)
            }
            // Avatar loads center-cropped with a white placeholder and falls back to the default
            // avatar image on error.
            val options = RequestOptions().centerCrop()
                .placeholder(com.fenbevex.baseresmodule.R.drawable.shape_white_view)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .error(com.fenbevex.baseresmodule.R.mipmap.icon_mrtx)
            // Role values are stored only when non-empty; an empty value keeps whatever was stored
            // before.
            if(!TextUtils.isEmpty(it?.info?.user_info?.user_role_ch)){
                MMKVHelper.putString("UserInfoRoleName", it?.info?.user_info?.user_role_ch)
            }
            if(!TextUtils.isEmpty(it?.info?.user_info?.user_role)){
                MMKVHelper.putString("UserInfoRole", it?.info?.user_info?.user_role)
            }
            //set head image
            ImageLoaderUtils.loadImageZoom(
                it?.info?.user_info?.headimage,
                options,
                mContext,
                mDataBinding?.headImageView
            )
            //set nick name
            setAppCompatTextViewTextValue(mDataBinding?.nickNameTextView, it?.info?.user_info?.nickname)
            setAppCompatTextViewTextValue(mDataBinding?.nickNameTextView, it?.info?.user_info?.nickname)
            // The phone line is blank when getLoggedOnDimPhone5 returns empty text; otherwise its
            // result is shown after "手机号：".
            if(TextUtils.isEmpty(BaseLibApplication.getLoggedOnDimPhone5(it?.info?.user_info?.phone))){
                setAppCompatTextViewTextValue(mDataBinding?.phoneTextView, "")
            }else{
                setAppCompatTextViewTextValue(mDataBinding?.phoneTextView, "手机号：${BaseLibApplication.getLoggedOnDimPhone5(it?.info?.user_info?.phone)}")
            }
            //set today number
            setAppCompatTextViewTextValue(mDataBinding?.todayNumberTextView, it?.info?.count_info?.today_number)
            //set total number
            setAppCompatTextViewTextValue(mDataBinding?.totalNumberTextView, it?.info?.count_info?.total_number)
            //set total day
            setAppCompatTextViewTextValue(mDataBinding?.totalDayTextView, it?.info?.count_info?.total_day)
        }
    }

    //优惠券张数
    private fun setDiscountCouponNumber(number: String?) {
        // Only a count above zero is shown on the coupon item. For example, "3" stays "3", while
        // "0", "-1", "abc" or null become "".
        try {
            var num: String? = number
            if (!isOverZero(num)) {
                num = ""
            }
            if (!functionMenuAdapter?.data.isNullOrEmpty()) {
                // Updates only the first item tagged "discount_coupon". The whole adapter is then
                // refreshed, and any exception is caught and printed.
                for (it in functionMenuAdapter?.data!!) {
                    if ("discount_coupon" == it?.tag) {
                        it?.number = num
                        break
                    }
                }
                functionMenuAdapter?.notifyDataSetChanged()
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /*是否大于0*/
    private fun isOverZero(number: String?):Boolean{
        // True only for text that parses to a positive int. For example, "2" gives true, and "0"
        // gives false. "abc" throws NumberFormatException and "99999999999" overflows Int, and
        // both are caught and give false.
        try {
            if(!TextUtils.isEmpty(number)){
                val num = number?.toInt()
                if(num!! > 0){
                    return true
                }
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
        return false
    }

    /* *
    * @Description: onclick
    */
    override fun onClick(v: View?) {

        // One listener serves the settings and about entries, told apart by view id; any other
        // view or a null view does nothing.
        if (null != v && R.id.settingLayout == v.id) {//设置
            RouteUtils.navigation("/needLoginAccounts/mineSetting", mContext, false)
        } else if (null != v && R.id.aboutUsLayout == v.id){//about_us
            RouteUtils.navigation("/needLoginAccounts/mineAboutUs", mContext, false)
        }
    }



    /*onMessageEvent*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(msg: EventBusMsg?) {//退出小组成功
        // Reacts only to "QUIT_TEAM_SUCCEED" while the fragment is added, by setting
        // quitTeamSucceed; every other message is ignored here. Delivery happens on the main
        // thread.
        if (isAdded && "QUIT_TEAM_SUCCEED" == msg?.message) {
            quitTeamSucceed = true
        }
    }
    /**
     * Starts false and is set only by onMessageEvent.
     */
    private var quitTeamSucceed = false


    //测试
    private fun testLaunchMediationTestTool() {
    }



}
