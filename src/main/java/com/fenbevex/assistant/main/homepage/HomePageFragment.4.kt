package com.fenbevex.assistant.main.homepage

import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.fenbevex.answerpracticemodule.adapter.ExamKnowledgePointHorizontalAdapter
import com.fenbevex.answerpracticemodule.adapter.HandpickTopicHorizontalAdapter
import com.fenbevex.assistant.databinding.FragmentHomepageBinding
import com.fenbevex.assistant.main.homepage.adpter.HomePageBannerAdapter
import com.fenbevex.assistant.main.homepage.banner.NoticeTopBannerAdapter
import com.fenbevex.baselibmodule.base.BaseLibFragment
import com.fenbevex.baselibmodule.common.MainTabViewModel
import com.fenbevex.baselibmodule.javabeen.advertising.AdvertisingItem
import com.fenbevex.baselibmodule.javabeen.advertising.AdvertisingListResult
import com.fenbevex.baselibmodule.javabeen.exam.handpicktopic.HandpickTopicResult
import com.fenbevex.baselibmodule.javabeen.examknowledgepoint.ExamKnowledgePointResult
import com.fenbevex.baselibmodule.javabeen.groupinfo.GroupInfo
import com.fenbevex.baselibmodule.javabeen.homepage.NoticeListResult
import com.fenbevex.baselibmodule.utils.ConstantValue
import com.fenbevex.baselibmodule.utils.advertising.AdvertisingViewModel
import com.fenbevex.baselibmodule.utils.banner.BannerClickUtils
import com.fenbevex.baselibmodule.utils.eventbus.EventBusMsg
import com.fenbevex.baselibmodule.utils.statistics.StatisticsUtil
import com.fenbevex.baseresmodule.R
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.youth.banner.Banner
import com.youth.banner.listener.OnBannerListener
import com.youth.banner.transformer.AlphaPageTransformer
import org.greenrobot.eventbus.EventBus

class HomePageFragment : BaseLibFragment() {

    private var mDataBinding: FragmentHomepageBinding? = null
    private var mainTabViewModel: MainTabViewModel? = null
    //顶部试题推荐的adapter
    private var handpickTopicHorizontalAdapter: HandpickTopicHorizontalAdapter? =
        null
    //顶部考试知识点的adapter
    private var examKnowledgePointHorizontalAdapter: ExamKnowledgePointHorizontalAdapter? =
        null
    // 广告位的viewModel
    private var advertisingViewModel: AdvertisingViewModel? = null

    private fun getHomePageHandpickTopicList() {
        // The observer is tied to the view lifecycle. Calling this method again adds another
        // observer to the same LiveData.
        mainTabViewModel?.homePageHandpickTopicList?.observe(
            viewLifecycleOwner
        ) { homePageHandpickTopicListResult: HandpickTopicResult? ->
            if (isAdded) {
                // A null result, null info, null list or empty list all hide the section. Hiding
                // also resets the adapter to an empty list, so no old topics remain.
                if (null != homePageHandpickTopicListResult?.info?.list && homePageHandpickTopicListResult.info.list.isNotEmpty()) {
                    mDataBinding?.handpickTopicLayout?.visibility = View.VISIBLE
                    handpickTopicHorizontalAdapter?.setList(homePageHandpickTopicListResult.info.list)
                    // The return ends this emission after the list is shown. The else branch only
                    // runs when there is nothing to show.
                    return@observe
                } else {
                    mDataBinding?.handpickTopicLayout?.visibility = View.GONE
                    handpickTopicHorizontalAdapter?.setNewInstance(mutableListOf())
                }
            }
        }
    }

    private fun getHomePageExamKnowledgePointList() {
        mainTabViewModel?.homePageExamKnowledgePointList?.observe(
            viewLifecycleOwner
        ) { result: ExamKnowledgePointResult? ->
            if (isAdded) {
                // A non-empty knowledge-point list turns the top banner background grey. An empty
                // or null list turns it white, so the two states never keep each other's colour.
                if (null != result?.info && result.info.isNotEmpty()) {
                    //有 “考点知识树”
                    mDataBinding?.topBannerLayout?.setBackgroundColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.greyColourF7F7F7
                        )
                    )
                    mDataBinding?.examKnowledgePointLayout?.visibility = View.VISIBLE
                    examKnowledgePointHorizontalAdapter?.setList(result.info)
                    return@observe
                } else {
                    //没有 “考点知识树”
                    mDataBinding?.topBannerLayout?.setBackgroundColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.whiteColour
                        )
                    )
                    mDataBinding?.examKnowledgePointLayout?.visibility = View.GONE
                    examKnowledgePointHorizontalAdapter?.setNewInstance(mutableListOf())
                }
            }
        }
    }

    private fun getNoticeListData() {
        mainTabViewModel?.noticeListData?.observe(
            viewLifecycleOwner
        ) { noticeListResult: NoticeListResult? ->
            if (isAdded) {
                if (null != noticeListResult?.info && noticeListResult.info.isNotEmpty()) {
                    // A new adapter is built on every emission. The vertical orientation and alpha
                    // page transformer are applied each time together with it.
                    val noticeTopBannerAdapter =
                        NoticeTopBannerAdapter(
                            noticeListResult.info,
                            mContext
                        )
                    // A tap passes the tapped notice item, which may be null, on to
                    // clickTopBanner.
                    noticeTopBannerAdapter.setOnItemClickCallBack { data: NoticeListResult.InfoBean? ->
                        clickTopBanner(
                            data
                        )
                    }
                    mDataBinding?.topBanner?.setAdapter(noticeTopBannerAdapter)
                        ?.setOrientation(Banner.VERTICAL)
                        ?.setPageTransformer(AlphaPageTransformer())
                    mDataBinding?.topBanner?.visibility = View.VISIBLE
                    return@observe
                } else {
                    // When there are no notices, only the visibility changes and the previous
                    // adapter stays attached, so a later non-empty list replaces it.
                    mDataBinding?.topBanner?.visibility = View.GONE
                }
            }
        }
    }

    /**
     * 顶部banner的item回调
     */
    private fun clickTopBanner(data: NoticeListResult.InfoBean?) {
        // The notice is not opened here. It is posted on the default EventBus under this key, with
        // the type as data info, the whole item as extra, and content_extra as open id, and a
        // subscriber handles the navigation.
        val eventBusMsg = EventBusMsg("OPEN_LOCAL_PAGE_FROM_NOTICE_LIST")
        eventBusMsg.setDataInfo(data?.type)
        eventBusMsg.setExtra(data)
        eventBusMsg.setOpenId(data?.content_extra)
        EventBus.getDefault().post(eventBusMsg)
    }

    /**
     * 获取首页内部banner
     */
    private fun getHomePageInnerBanner() {
        // The try only covers requesting and registering the observer. An exception thrown later
        // inside the observer callback is not caught here.
        try {
            advertisingViewModel?.getAdvertisingInfo(
                "new_home_banner",
                ""
            )?.observe(viewLifecycleOwner) { homePageBannerResult: AdvertisingListResult? ->
                if (isAdded) {
                    // The string "000000" is the success code. Any other code, or a null result,
                    // counts as a failed request and falls through to the branch that hides the
                    // banner.
                    if ("000000" == homePageBannerResult?.code) {
                        //网络请求成功
                        if (null != homePageBannerResult && null != homePageBannerResult.info && homePageBannerResult.info.isNotEmpty()) {
                            //有数据
                            mDataBinding?.topBannerLayout?.visibility = View.VISIBLE
                            val localHomePageBannerAdapter =
                                HomePageBannerAdapter(
                                    mContext,
                                    OnBannerListener { advertisingItem: AdvertisingItem?, position: Int ->
                                        checkAdvertisingItem(
                                            advertisingItem
                                        )
                                    })
                            // The column count follows the item count. A single item uses one
                            // column and fills the row, while two or more items use two columns.
                            val gridLayoutManager: GridLayoutManager =
                                if (homePageBannerResult.info.size > 1) {
                                    //有 banner广告位，并且数量大于1就双列展示
                                    GridLayoutManager(
                                        mContext,
                                        2
                                    )
                                } else {
                                    //有 banner广告位，并且数量等于1就单列展示
                                    GridLayoutManager(
                                        mContext,
                                        1
                                    )
                                }
                            //确认数据来源
                            mDataBinding?.topBannerRecyclerView?.adapter =
                                localHomePageBannerAdapter
                            mDataBinding?.topBannerRecyclerView?.layoutManager =
                                gridLayoutManager
                            // Only the first two items are shown, matching the two-column grid.
                            // With five items, slice(0..1) keeps indexes 0 and 1 and discards the
                            // other three.
                            if (homePageBannerResult.info.size > 2) {
                                //数量大于2时只展示前两张
                                localHomePageBannerAdapter.setList(
                                    homePageBannerResult.info.slice(
                                        0..1
                                    )
                                )
                            } else {
                                //数量不超过2时全部展示
                                localHomePageBannerAdapter.setList(
                                    homePageBannerResult.info
                                )
                            }
                        } else {
                            //没有数据
                            mDataBinding?.topBannerLayout?.visibility = View.GONE
                            // Even with no data, a fresh empty adapter and a two-column grid are
                            // attached. This clears any items a previous emission left in the
                            // RecyclerView.
                            val onBannerListener =
                                OnBannerListener { advertisingItem: AdvertisingItem?, position: Int ->
                                    checkAdvertisingItem(
                                        advertisingItem
                                    )
                                }
                            val localHomePageBannerAdapter =
                                HomePageBannerAdapter(
                                    mContext,
                                    onBannerListener
                                )
                            val gridLayoutManager =
                                GridLayoutManager(mContext, 2)
                            //确认数据来源
                            mDataBinding?.topBannerRecyclerView?.adapter =
                                localHomePageBannerAdapter
                            mDataBinding?.topBannerRecyclerView?.layoutManager =
                                gridLayoutManager
                            localHomePageBannerAdapter.setList(mutableListOf())
                        }
                    } else {
                        //网络请求失败
                        mDataBinding?.topBannerLayout?.visibility = View.GONE
                        // On a failed request the RecyclerView is also reset to an empty adapter,
                        // so stale banners from an earlier success are not kept behind the hidden
                        // layout.
                        val onBannerListener =
                            OnBannerListener { advertisingItem: AdvertisingItem?, position: Int ->
                                checkAdvertisingItem(
                                    advertisingItem
                                )
                            }
                        val localHomePageBannerAdapter =
                            HomePageBannerAdapter(
                                mContext,
                                onBannerListener
                            )
                        val gridLayoutManager =
                            GridLayoutManager(mContext, 2)
                        //确认数据来源
                        mDataBinding?.topBannerRecyclerView?.adapter =
                            localHomePageBannerAdapter
                        mDataBinding?.topBannerRecyclerView?.layoutManager =
                            gridLayoutManager
                        localHomePageBannerAdapter.setList(mutableListOf())
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //Banner广告位记录时间
    private var keyTimeCheckAdvertisingItem: Long = 0

    /**
     * checkBanner
     */
    private fun checkAdvertisingItem(advertisingItem: AdvertisingItem?) {
        // Wall-clock time is used, so a change to the system clock can shorten or lengthen the
        // gate.
        val curTime= System.currentTimeMillis()
        // Taps that arrive less than 600 ms after the last accepted one are dropped, so a double
        // tap on a banner records one statistic and opens one page. The first tap always passes
        // because the stored time starts at 0.
        if ((curTime - keyTimeCheckAdvertisingItem) >= 600){
            keyTimeCheckAdvertisingItem=curTime
            //判断Banner暂时不能连点
            StatisticsUtil.clickStatistics(
                "home_banner_click",
                advertisingItem?.id
            )
            //进行跳转操作
            BannerClickUtils.onBannerClick(
                advertisingItem,
                mContext,
                mActivity
            )
        }
    }

    /**
     * 跳转到微信小程序
     */
    private fun openWechatMinByGroupInfo(groupInfo: GroupInfo?) {
        try {
            // Nothing happens when the mini program user name is null or empty, because no request
            // is built or sent.
            if (!TextUtils.isEmpty(groupInfo?.getMini_username())) {
                val api =
                    WXAPIFactory.createWXAPI(mActivity, "YOUR_WECHAT_APP_ID")
                val req =
                    WXLaunchMiniProgram.Req()
                req.userName = groupInfo?.getMini_username()
                //路径
                req.path = groupInfo?.getPath()
                //根据配置跳转体验版(2)或正式版(0)
                req.miniprogramType =
                    if (ConstantValue.IS_WECHATMINI_TYPE_PREVIEW) 2 else 0
                api.sendReq(req)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
