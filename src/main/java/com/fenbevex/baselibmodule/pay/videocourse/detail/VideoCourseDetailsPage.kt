/*
 * Shows the detail screen of the video course named by the KEY_ID intent extra. It loads course
 * info and the chapter list through VideoCourseViewModel in one combined request, then branches on
 * the unlocked flag. An unlocked course gets a two-tab ViewPager (catalogue fragment and a web
 * description fragment) whose tab titles are restyled on every selection. A locked course shows
 * cover, price, a preview of at most five chapters in an expandable RecyclerView and an HTML
 * description in a WebView. Chapter taps fetch sections and expand one chapter at a time, section
 * taps route to the play page and the pay button routes to the payment page. EventBus messages
 * only set flags, which onResume reads to reload either the whole page or just the chapter list.
 */
package com.fenbevex.baselibmodule.pay.videocourse.detail

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.flyco.tablayout.SlidingTabLayout
import com.flyco.tablayout.listener.OnTabSelectListener
import com.fenbevex.baselibmodule.R
import com.fenbevex.baselibmodule.base.BaseLibActivity
import com.fenbevex.baselibmodule.base.BaseLibFragment
import com.fenbevex.baselibmodule.databinding.ActivityVideoCourseDetailsBinding
import com.fenbevex.baselibmodule.javabeen.pay.PayHolder
import com.fenbevex.baselibmodule.javabeen.videocourse.chapter.VideoCourseChapterListResult
import com.fenbevex.baselibmodule.javabeen.videocourse.detail.VideoCourseDetailAll
import com.fenbevex.baselibmodule.javabeen.videocourse.detail.VideoCourseDetailResult
import com.fenbevex.baselibmodule.javabeen.videocourse.section.VideoCourseSectionListResult
import com.fenbevex.baselibmodule.pay.commodity.fragment.MixedCommodityWebViewFragmentFull
import com.fenbevex.baselibmodule.pay.videocourse.VideoCourseViewModel
import com.fenbevex.baselibmodule.pay.videocourse.adapter.play.PlayVideoCourseCatalogueAdapter
import com.fenbevex.baselibmodule.pay.videocourse.detail.fragment.VideoCourseDetailListFragment
import com.fenbevex.baselibmodule.utils.DpAndPxUtils
import com.fenbevex.baselibmodule.utils.arouter.RouteUtils
import com.fenbevex.baselibmodule.utils.clicklistener.OnMultiClickListener
import com.fenbevex.baselibmodule.utils.eventbus.EventBusMsg
import com.fenbevex.baselibmodule.utils.image.imageloader.ImageLoaderUtils
import com.fenbevex.baselibmodule.utils.qmui.BaseLibStatusBarHelperUtils
import com.fenbevex.baselibmodule.utils.toast.ToastUtils
import com.fenbevex.baselibmodule.widget.BaseLibFragmentAdapter
import com.fenbevex.baselibmodule.widget.layoutmanager.RecyclerViewLinearlayoutManager

class VideoCourseDetailsPage : BaseLibActivity() {

    /**
     * Set in onCreate before initView; every later access goes through ?. so calls that run before
     * it is set do nothing.
     */
    private var mDataBinding: ActivityVideoCourseDetailsBinding? = null

    /**
     * Its data list holds the chapter rows; each row's isExpanded and sectionList are changed in
     * place by the expand and collapse methods below, and the adapter is then notified.
     */
    private var playVideoCourseCatalogueAdapter: PlayVideoCourseCatalogueAdapter? = null

    /**
     * Last detail result from getVideoCourseDetailAllInfo; makePayInfo reads its price, so before
     * the first successful load the pay holder carries no price.
     */
    private var videoCourseDetail: VideoCourseDetailResult? = null

    /**
     * Set by a PAY_CHECKED_SUCCEED message and reset by onResume, which then reloads the whole
     * page.
     */
    private var paySucceed = false

    //是否改变列表数据
    private var changeData: Boolean = false

    /**
     * Built directly through AndroidViewModelFactory.create, so each onCreate gets its own
     * instance instead of one kept in a ViewModelStore.
     */
    private var videoCourseViewModel: VideoCourseViewModel? = null

    //图片配置
    private var coverOptions: RequestOptions = RequestOptions()
        .placeholder(com.fenbevex.baseresmodule.R.drawable.shape_gray_view)
        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        .error(com.fenbevex.baseresmodule.R.drawable.shape_gray_view)

    /**
     * Stays the empty string when the extra is missing or empty, and every loader and navigation
     * method checks it for emptiness first, so in that case nothing is requested or opened.
     */
    private var idKey: String? = ""

    //储存Fragment
    private val listFragments = java.util.ArrayList<BaseLibFragment>()

    //Fragment的key
    private val listFragmentsKey = java.util.ArrayList<String>()

    /**
     * Tab suffix built in setVideoCourseDetailInfo and read by setTabSelectedTextBold; chapter "3"
     * and section "12" give "(共3章 12节课)", and a section alone gives "12节课)".
     */
    private var chapterSectionValue = ""

    override fun getIntentData(intent: Intent?) {
        super.getIntentData(intent)
        // Reads the activity's own intent rather than the parameter; only a non-empty extra
        // replaces the default.
        if (!TextUtils.isEmpty(this.intent?.getStringExtra("KEY_ID"))) {
            idKey = this.intent?.getStringExtra("KEY_ID")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding has to exist before initView, which reads binding views and starts the first
        // load.
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_video_course_details)
        BaseLibStatusBarHelperUtils.setStatusBarLightMode(this)
        videoCourseViewModel = ViewModelProvider.AndroidViewModelFactory(application)
            .create(VideoCourseViewModel::class.java)
        // Paired with unregisterEventBus in onDestroy; messages received in between only set the
        // flags read in onResume.
        registerEventBus()
        initView()
    }

    private fun initView() {
        val titleCenterTextView =
            findViewById<AppCompatTextView>(R.id.titleCenterTextView)
        titleCenterTextView?.text = "详情"
        val titleBackImageView =
            findViewById<AppCompatImageView>(R.id.titleBackImageView)
        titleBackImageView?.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                this@VideoCourseDetailsPage.finish()
            }
        })
        playVideoCourseCatalogueAdapter = PlayVideoCourseCatalogueAdapter(this)
        // Lets the adapter show watch history on chapter rows.
        playVideoCourseCatalogueAdapter?.showHistory = true
        // A chapter row tap toggles its section list, a section tap opens the player.
        playVideoCourseCatalogueAdapter?.setOnItemClickCallBack(object : PlayVideoCourseCatalogueAdapter.OnItemClickCallBack {
            override fun onClickToNext(
                listItem: VideoCourseChapterListResult.InfoBean?,
                position: Int,
            ) {
                checkClickToNextList(listItem, position)
            }

            override fun onClickSectionToPlay(
                sectionListItem: VideoCourseSectionListResult.InfoBean?,
                outPosition: Int,
                innerPosition: Int,
                chapterListResult: VideoCourseChapterListResult.InfoBean?,
            ) {
                clickSectionToPlay(sectionListItem, outPosition, innerPosition, chapterListResult)
            }

        })
        // The adapter starts empty; rows arrive only through setVideoCourseChapterListInfoLocked
        // on the locked path.
        mDataBinding?.dataRecyclerView?.adapter = playVideoCourseCatalogueAdapter

        //设置数据的列表
        val linearLayoutManager = RecyclerViewLinearlayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        mDataBinding?.dataRecyclerView?.layoutManager = linearLayoutManager
        mDataBinding?.clickMoreCatalogueTextView?.setOnClickListener(object :
            OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                // Opens the full catalogue page; the list here may be cut to five chapters.
                showCatalogue()
            }
        })

        mDataBinding?.payLayout?.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                makePayInfo(idKey)
            }
        })
        // Initial load, run once per onCreate; later reloads come only from onResume.
        getVideoCourseDetailAllInfo()
    }

    override fun onResume() {
        super.onResume()
        // A pending payment wins: the full reload also refetches chapters, and changeData is left
        // untouched in this branch, so it can still trigger a chapter-only reload on a later
        // resume.
        if (paySucceed) {
            //刷新一遍页面数据
            paySucceed = false
            getVideoCourseDetailAllInfo()
        } else {
            // A chapter-only reload needs rows already shown, so a NOTIFY_OPEN_PLAY_VIDEO flag set
            // before the list is filled stays pending until a resume with data.
            if (playVideoCourseCatalogueAdapter?.data != null && playVideoCourseCatalogueAdapter?.data?.isNotEmpty() == true) {
                if (changeData) {
                    changeData = false
                    getVideoCourseChapterList()
                }
            }
        }
    }

    /**
     * 获取章节列表
     */
    private fun getVideoCourseChapterList() {
        // Refetches chapters alone and passes isNext = true, so the chapter marked as last watched
        // is expanded again after the list is replaced.
        if (!TextUtils.isEmpty(idKey)) {
            videoCourseViewModel?.getVideoCourseChapterList(idKey)?.observe(this@VideoCourseDetailsPage) {
                // Responses arriving while the activity is finishing are dropped.
                if (!isFinishing) {
                    // Any code other than "000000" shows a toast; an errorCodeLocal of "-000002"
                    // gets a fixed message, anything else shows the server's msg.
                    if ("000000" == it?.code) {
                        setVideoCourseChapterListInfoLocked(it, true)
                    } else {
                        if ("-000002" == it?.errorCodeLocal) {
                            ToastUtils.show(
                                this@VideoCourseDetailsPage,
                                "服务器开小差了,请稍后再试！")
                        } else {
                            ToastUtils.show(this@VideoCourseDetailsPage, it?.msg)
                        }
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus()
    }

    override fun onMessageEvent(msg: EventBusMsg?) {
        super.onMessageEvent(msg)
        // Messages are ignored once finishing; both flags are acted on only in onResume.
        if (!isFinishing) {
            if ("PAY_CHECKED_SUCCEED" == msg?.message) {
                paySucceed = true
            }
            if ("NOTIFY_OPEN_PLAY_VIDEO" == msg?.message) {
                changeData = true
            }
        }
    }

    /**
     * 请求支付信息
     */
    private fun makePayInfo(idValue: String?) {
        // The only caller passes idKey, so the guard and the goods id refer to the same value.
        if (!TextUtils.isEmpty(idKey)) {
            // Order parameters for one unit of the course, sent as a String map inside PayHolder.
            val params: MutableMap<String?, String?> = HashMap()
            params["type"] = "course_video"
            params["pay_type"] = "wx_app"
            params["goods_id"] = idValue
            params["goods_num"] = "1"
            val payParametersInfo = PayHolder()
            payParametersInfo.payId = idValue
            // With no loaded detail or an empty price the holder keeps its default price.
            if (!TextUtils.isEmpty(videoCourseDetail?.info?.price)) {
                payParametersInfo.price = videoCourseDetail?.info?.price
            }
            payParametersInfo.parameters = params
            val bundle = Bundle()
            // PayHolder travels as a Serializable extra keyed payParametersInfo.
            bundle.putSerializable("payParametersInfo", payParametersInfo)
            RouteUtils.navigation(
                "/needLogin/payView",
                this,
                bundle, false)
        }
    }

    /**
     * 查看目录
     */
    private fun showCatalogue() {
        if (!TextUtils.isEmpty(idKey)) {
            val bundle = Bundle()
            // The catalogue page receives only the course id under the same KEY_ID key this page
            // reads.
            bundle.putString("KEY_ID", idKey)
            RouteUtils.navigation(
                "/needLoginVideoCourse/videoCourseCataloguePage",
                this,
                bundle, false)
        }
    }

    /**
     * 点击二级列表播放视频
     */
    private fun clickSectionToPlay(
        sectionListItem: VideoCourseSectionListResult.InfoBean?,
        outPosition: Int,
        innerPosition: Int,
        chapterListResult: VideoCourseChapterListResult.InfoBean?,
    ) {
        // Chapter id, section id and course id must all be non-empty; video_id is not checked and
        // may go into the bundle as null.
        if (!TextUtils.isEmpty(chapterListResult?.id) && !TextUtils.isEmpty(sectionListItem?.id) && !TextUtils.isEmpty(
                idKey)) {
            val bundle = Bundle()
            bundle.putString("KEY_ID", idKey)
            bundle.putString("KEY_CHAPTER_ID", chapterListResult?.id)
            bundle.putString("KEY_SECTION_ID", sectionListItem?.id)
            bundle.putString("KEY_VIDEO_ID", sectionListItem?.video_id)
            RouteUtils.navigation(
                "/needLoginVideoCourse/videoCoursePlayPage",
                this,
                bundle, false)
        }
    }

    /**
     * 检查是否是点击展开或关闭二级列表
     */
    private fun checkClickToNextList(listItem: VideoCourseChapterListResult.InfoBean?, position: Int) {
        // Collapsing clears the section list and refreshes only that row; any other state requests
        // the sections and expands.
        if (listItem?.isExpanded == true) {
            listItem.isExpanded = false
            listItem.sectionList =
                ArrayList<VideoCourseSectionListResult.InfoBean?>()
            notifyOutAdapterItemChanged(position)
        } else {
            //去获取二级列表并展开
            clickToNextList(listItem, position)
        }
    }

    /**
     * 获取二级列表
     */
    private fun clickToNextList(listItem: VideoCourseChapterListResult.InfoBean?, position: Int) {
        // An empty chapter id means no request and no progress dialog.
        if (!TextUtils.isEmpty(listItem?.id)) {
            showProgressDialog()
            videoCourseViewModel?.getVideoCourseSectionList(listItem?.id)?.observe(this) {
                if (!isFinishing) {
                    // The dialog is dismissed only when the activity is not finishing.
                    dismissProgressDialog()
                    if ("000000" == it?.code) {
                        setVideoCourseSectionList(listItem, it, position)
                    } else {
                        if ("-000002" == it?.errorCodeLocal) {
                            ToastUtils.show(
                                this@VideoCourseDetailsPage,
                                "服务器开小差了,请稍后再试！")
                        } else {
                            ToastUtils.show(this@VideoCourseDetailsPage, it?.msg)
                        }
                    }
                }
            }
        }
    }

    /**
     * 设置二级列表
     */
    private fun setVideoCourseSectionList(listItem: VideoCourseChapterListResult.InfoBean?,
                                          result: VideoCourseSectionListResult?,
                                          position: Int) {
        // A non-empty result first collapses every chapter, so after each response at most one
        // chapter is open; an empty result leaves this chapter collapsed.
        if (result != null && result.info != null && result.info?.isNotEmpty() == true) {
            clearOutSecondList()
            listItem?.isExpanded = true
            listItem?.sectionList = result.info
        } else {
            listItem?.isExpanded = false
            listItem?.sectionList = ArrayList<VideoCourseSectionListResult.InfoBean?>()
        }

        // Full refresh rather than notifyItemChanged, because clearOutSecondList may have
        // collapsed other rows too.
        playVideoCourseCatalogueAdapter?.notifyDataSetChanged()

        // Runs in both branches, so even an empty result scrolls toward the tapped chapter.
        scrollToPositionKnowledgePoint(position)
    }

    /**
     * 滚动到一定的位置
     */
    private fun scrollToPositionKnowledgePoint(position: Int) {
        try {
            // Delayed 300 ms so the rows from the refresh are laid out before positions are read;
            // the try only covers posting, not the delayed body.
            mDataBinding?.dataRecyclerView?.postDelayed({
                if (position >= 0) {
                    val mLinearLayoutManager = mDataBinding?.dataRecyclerView?.layoutManager as LinearLayoutManager
                    // A row that is not laid out returns null and nothing scrolls.
                    if (mLinearLayoutManager.findViewByPosition(position) != null) {
                        // Target is the row's top within the RecyclerView plus a sixth of its
                        // height, applied to the NestedScrollView; top 600 and bottom 720 give 600
                        // + 120 / 6 = 620.
                        val topPos = mLinearLayoutManager.findViewByPosition(position)!!.top +
                                ((mLinearLayoutManager.findViewByPosition(position)!!.bottom -
                                        mLinearLayoutManager.findViewByPosition(position)!!.top) / 6)
                        // A target of 0 or less does not scroll.
                        if (topPos > 0) {
                            mDataBinding?.nestedScrollView?.scrollTo(0, topPos)
                        }
                    }
                }
            }, 300)
        } catch(e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 清除外部二级列表
     */
    private fun clearOutSecondList() {
        try {
            // Resets every chapter row, including the one about to be expanded, which the caller
            // then reopens.
            if (playVideoCourseCatalogueAdapter?.data?.isNotEmpty() == true) {
                for (itemData in playVideoCourseCatalogueAdapter?.data!!) {
                    itemData?.isExpanded = false
                    itemData?.sectionList =
                        ArrayList<VideoCourseSectionListResult.InfoBean?>()
                }
            }
        } catch(e: java.lang.Exception) {
        }
    }

    /**
     * 通知一级列表
     */
    private fun notifyOutAdapterItemChanged(position: Int) {
        // Position -1 is ignored; an empty adapter is not notified.
        if (position != -1) {
            try {
                if (playVideoCourseCatalogueAdapter != null && playVideoCourseCatalogueAdapter?.data?.isNotEmpty() == true) {
                    playVideoCourseCatalogueAdapter?.notifyItemChanged(position)
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 获取视频课程的所有信息
     */
    private fun getVideoCourseDetailAllInfo() {
        // Shows the progress dialog for the combined detail and chapter request.
        if (!TextUtils.isEmpty(idKey)) {
            showProgressDialog()
            videoCourseViewModel?.getVideoCourseDetailObservableAll(idKey)?.observe(this) {
                if (!isFinishing) {
                    dismissProgressDialog()
                    if ("000000" == it?.code) {
                        // A response without detail changes nothing on screen and keeps the
                        // previous videoCourseDetail.
                        if (it?.videoCourseDetailResult != null) {
                            videoCourseDetail = it?.videoCourseDetailResult
                            //已支付
                            val unlocked = it?.videoCourseDetailResult?.info?.unlocked
                            // Only the exact string "1" counts as unlocked; null or any other
                            // value takes the locked layout.
                            if ("1" == unlocked) {
                                setVideoCourseDetailInfoAllUnlocked(it)
                            } else {
                                setVideoCourseDetailInfoAllLocked(it)
                            }
                        }
                    } else {
                        if ("-000002" == it?.errorCodeLocal) {
                            ToastUtils.show(
                                this@VideoCourseDetailsPage,
                                "服务器开小差了,请稍后再试！")
                        } else {
                            ToastUtils.show(this@VideoCourseDetailsPage, it?.msg)
                        }
                    }
                }
            }
        }
    }

    /**
     * 已解锁
     */
    private fun setVideoCourseDetailInfoAllUnlocked(result: VideoCourseDetailAll?) {
        // Exactly one of the two layouts is visible after each load.
        mDataBinding?.unlockedLayout?.visibility = View.VISIBLE
        mDataBinding?.lockedLayout?.visibility = View.GONE
        setVideoCourseDetailInfo(result?.videoCourseDetailResult,
            result?.videoCourseChapterListResult)
    }

    /**
     * 已解锁
     */
    private fun setVideoCourseDetailInfo(videoCourseDetail: VideoCourseDetailResult?, videoCourseChapterListResult: VideoCourseChapterListResult?) {
        // Drops fragments from a previous bind before a new adapter is built; on the first bind
        // the pager has no adapter and nothing is removed.
        clearFragmentCache()
        //图片
        ImageLoaderUtils.loadImage(
            videoCourseDetail?.info?.image,
            coverOptions,
            this,
            mDataBinding?.iconImageView
        )
        //名称
        if (!TextUtils.isEmpty(videoCourseDetail?.info?.title)) {
            mDataBinding?.unlockedNameTextView?.text = videoCourseDetail?.info?.title
        } else {
            mDataBinding?.unlockedNameTextView?.text = ""
        }
        //有效期
        if (!TextUtils.isEmpty(videoCourseDetail?.info?.expire)) {
            // An empty expiry clears the text rather than leaving the previous value.
            mDataBinding?.expireTextView?.text = "有效期至${videoCourseDetail?.info?.expire}"
        } else {
            mDataBinding?.expireTextView?.text = ""
        }
        //章节
        chapterSectionValue = ""
        // Rebuilt from scratch on each bind so a reload with missing fields does not keep the old
        // suffix.
        if (!TextUtils.isEmpty(videoCourseDetail?.info?.chapter)) {
            chapterSectionValue = "(共${videoCourseDetail?.info?.chapter}章 "
        }
        if (!TextUtils.isEmpty(videoCourseDetail?.info?.section)) {
            chapterSectionValue += "${videoCourseDetail?.info?.section}节课)"
        }

        //初始化Fragment
        val titleList = ArrayList<String>()
        // titleList feeds the fragment adapter and titleList2 feeds SlidingTabLayout; both must
        // hold the same titles in the same order as listFragments.
        val titleList2 = arrayOf("课程目录", "商品介绍")
        titleList.add("课程目录")
        titleList.add("商品介绍")
        //课程目录
        val catalogue = VideoCourseDetailListFragment()
        catalogue.setVideoCourseChapterListResult(videoCourseChapterListResult)
        catalogue.setVideoCourseId(idKey)
        // Both lists are cleared before adding, so a rebind does not append duplicates;
        // listFragmentsKey stays parallel to listFragments.
        listFragmentsKey.clear()
        listFragments.clear()
        listFragmentsKey.add("itemFragmentList")
        listFragments.add(catalogue)

        //添加 商品介绍
        val mixedCommodity = MixedCommodityWebViewFragmentFull()
        // The description HTML goes to the fragment as-is, without the image width rewrite used on
        // the locked path.
        mixedCommodity.showContent = videoCourseDetail?.info?.desc
        listFragmentsKey.add("itemFragmentWebView")
        listFragments.add(mixedCommodity)

        if (listFragments.isNotEmpty()) {
            mDataBinding?.unlockedSlidingTabLayout?.setTabSpaceEqual(true)
            mDataBinding?.unlockedSlidingTabLayout?.setTabPadding(0f)
            // Cleared before adding a new listener so repeated binds do not stack page listeners.
            mDataBinding?.unlockedViewPager?.clearOnPageChangeListeners()
            mDataBinding?.unlockedViewPager?.adapter = BaseLibFragmentAdapter(supportFragmentManager, listFragments, titleList, 1)
            mDataBinding?.unlockedSlidingTabLayout?.setViewPager(mDataBinding?.unlockedViewPager,
                titleList2)
            // Tab taps and page swipes both restyle the titles, so either way the selected tab
            // ends up bold.
            mDataBinding?.unlockedSlidingTabLayout?.setOnTabSelectListener(object :
                OnTabSelectListener {
                override fun onTabSelect(position: Int) {
                    setTabSelectedTextBold(mDataBinding?.unlockedSlidingTabLayout, position)
                }

                override fun onTabReselect(position: Int) {}
            })
            mDataBinding?.unlockedViewPager?.addOnPageChangeListener(object :
                ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int,
                ) {
                }

                override fun onPageSelected(position: Int) {
                    setTabSelectedTextBold(mDataBinding?.unlockedSlidingTabLayout, position)
                }

                override fun onPageScrollStateChanged(state: Int) {}
            })
            // A limit of 4 exceeds the two pages, so both fragments stay alive while swiping.
            mDataBinding?.unlockedViewPager?.offscreenPageLimit = 4
            mDataBinding?.unlockedSlidingTabLayout?.currentTab = 0
            // Applies the style for tab 0 directly after selecting it.
            setTabSelectedTextBold(mDataBinding?.unlockedSlidingTabLayout, 0)
        }
    }

    /**
     * 清除Fragment缓存
     */
    private fun clearFragmentCache() {
        try {
            // Without an adapter there is no earlier bind whose fragments need removing.
            if (mDataBinding?.unlockedViewPager?.adapter == null) {
                return
            }
            val fragTransaction: FragmentTransaction = supportFragmentManager.beginTransaction()
            // Removes every fragment held by supportFragmentManager, not just the pager's;
            // commitNowAllowingStateLoss runs synchronously, so the removals finish before the new
            // adapter adds fragments, even after state is saved.
            for (itemFrag in supportFragmentManager.fragments) {
                if (itemFrag != null) {
                    fragTransaction.remove(itemFrag)
                }
            }
            fragTransaction.commitNowAllowingStateLoss()
        }catch(e: Exception){
        }
    }

    /**
     * 页面变粗体的方法
     */
    private fun setTabSelectedTextBold(slidingTabLayout: SlidingTabLayout?, position: Int) {
        try {
            // Each call rewrites every tab title: the selected one bold, the rest normal, all at
            // 15sp with one line.
            if (slidingTabLayout != null && slidingTabLayout.tabCount > 0) {
                val tabCount = slidingTabLayout.tabCount
                for (i in 0 until tabCount) {
                    if (i == position) {
                        if (slidingTabLayout.getTitleView(i) != null) {
                            //使用SpannableString设置文字大小和风格 粗体
                            val ss = SpannableStringBuilder()
                            //文字
                            var textValue = slidingTabLayout.getTitleView(i).text.toString()
                            //考虑章节和小节
                            if (!TextUtils.isEmpty(chapterSectionValue)) {
                                // The title view already holds the suffix from an earlier call, so
                                // it is stripped first; "课程目录(共3章 12节课)" becomes "课程目录" before
                                // being rebuilt.
                                if (textValue.endsWith(chapterSectionValue)) {
                                    textValue = textValue.replace(chapterSectionValue, "")
                                }
                            }

                            ss.append(textValue)
                            // Title part spans 0 to its length, so "课程目录" gets 15sp over 0..4.
                            val absoluteSizeSpan = AbsoluteSizeSpan(15, true)
                            ss.setSpan(absoluteSizeSpan,
                                0,
                                textValue.length,
                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                            val styleSpan = StyleSpan(Typeface.BOLD) //粗体
                            ss.setSpan(styleSpan,
                                0,
                                textValue.length,
                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                            //考虑章节和小节
                            if (i == 0 && !TextUtils.isEmpty(chapterSectionValue)) {
                                // Only tab 0 gets the suffix, at 12sp right after the title; with
                                // a 10-character suffix the span covers 4..14.
                                ss.append(chapterSectionValue)
                                val smallAbsoluteSizeSpan = AbsoluteSizeSpan(12, true)
                                ss.setSpan(smallAbsoluteSizeSpan,
                                    textValue.length,
                                    textValue.length + chapterSectionValue.length,
                                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                                val smallStyleSpan = StyleSpan(Typeface.BOLD) //粗体
                                ss.setSpan(smallStyleSpan,
                                    textValue.length,
                                    textValue.length + chapterSectionValue.length,
                                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                            }
                            slidingTabLayout.getTitleView(i).maxLines = 1
                            slidingTabLayout.getTitleView(i).text = ss
                        }
                    } else {
                        // Same rebuild as the selected branch, but with Typeface.NORMAL for both
                        // title and suffix.
                        if (slidingTabLayout.getTitleView(i) != null) {
                            //使用SpannableString设置文字大小和风格 粗体
                            val ss = SpannableStringBuilder()
                            //文字
                            var textValue = slidingTabLayout.getTitleView(i).text.toString()
                            //考虑章节和小节
                            if (!TextUtils.isEmpty(chapterSectionValue)) {
                                if (textValue.endsWith(chapterSectionValue)) {
                                    textValue = textValue.replace(chapterSectionValue, "")
                                }
                            }
                            ss.append(textValue)
                            val absoluteSizeSpan = AbsoluteSizeSpan(15, true)
                            ss.setSpan(absoluteSizeSpan,
                                0,
                                textValue.length,
                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                            val styleSpan = StyleSpan(Typeface.NORMAL) //正常
                            ss.setSpan(styleSpan,
                                0,
                                textValue.length,
                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

                            //考虑章节和小节
                            if (i == 0 && !TextUtils.isEmpty(chapterSectionValue)) {
                                ss.append(chapterSectionValue)
                                val smallAbsoluteSizeSpan = AbsoluteSizeSpan(12, true)
                                ss.setSpan(smallAbsoluteSizeSpan,
                                    textValue.length,
                                    textValue.length + chapterSectionValue.length,
                                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                                val smallStyleSpan = StyleSpan(Typeface.NORMAL) //正常
                                ss.setSpan(smallStyleSpan,
                                    textValue.length,
                                    textValue.length + chapterSectionValue.length,
                                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                            }
                            slidingTabLayout.getTitleView(i).maxLines = 1
                            slidingTabLayout.getTitleView(i).text = ss
                        }
                    }
                }
            }
        } catch(e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 未解锁
     */
    private fun setVideoCourseDetailInfoAllLocked(result: VideoCourseDetailAll?) {
        mDataBinding?.unlockedLayout?.visibility = View.GONE
        mDataBinding?.lockedLayout?.visibility = View.VISIBLE
        // The locked path fills both the header and the chapter preview without re-expanding
        // history, since isNext is false.
        setVideoCourseDetailInfoLocked(result?.videoCourseDetailResult)
        setVideoCourseChapterListInfoLocked(result?.videoCourseChapterListResult, false)
    }

    /**
     * 未解锁（只显示前五条）
     */
    private fun setVideoCourseChapterListInfoLocked(videoCourseChapterListResult: VideoCourseChapterListResult?,
                                                    isNext: Boolean) {
        //先清空脚部数据
        playVideoCourseCatalogueAdapter?.removeAllFooterView()
        // Footers are removed first so each refill starts with none; a null or empty result shows
        // an empty list.
        if (videoCourseChapterListResult != null && videoCourseChapterListResult.info?.isNotEmpty() == true) {
            // More than five chapters are cut to the first five with the blur overlay shown; eight
            // chapters show rows 0..4, exactly five show all without blur.
            if (videoCourseChapterListResult.info != null && videoCourseChapterListResult.info?.size ?: 0 > 5) {
                mDataBinding?.blurryView?.visibility = View.VISIBLE
                playVideoCourseCatalogueAdapter?.setList(videoCourseChapterListResult.info?.subList(0, 5))
                //设置列表下边距
                setMargin(mDataBinding?.dataRecyclerView, 0, 0, 0, DpAndPxUtils.dp2pxInt(this, 50f))
            } else {
                mDataBinding?.blurryView?.visibility = View.GONE
                playVideoCourseCatalogueAdapter?.setList(videoCourseChapterListResult.info)
                //设置列表下边距
                setMargin(mDataBinding?.dataRecyclerView, 0, 0, 0, 0)
            }
            // Only the chapter-only reload from onResume expands history; the first load does not.
            if (isNext) {
                checkLastHistory(playVideoCourseCatalogueAdapter?.data)
            }
        } else {
            mDataBinding?.blurryView?.visibility = View.GONE
            // An empty result replaces the data with a new empty list so old rows disappear.
            playVideoCourseCatalogueAdapter?.setNewInstance(ArrayList<VideoCourseChapterListResult.InfoBean?>())
            //设置列表下边距
            setMargin(mDataBinding?.dataRecyclerView, 0, 0, 0, 0)
        }
    }

    /**
     * 设置边距
     */
    private fun setMargin(v: View?, l: Int, t: Int, r: Int, b: Int) {
        try {
            // Margins are changed only for MarginLayoutParams; requestLayout makes the new bottom
            // margin take effect.
            if (v != null && v.layoutParams is ViewGroup.MarginLayoutParams) {
                val p: ViewGroup.MarginLayoutParams =
                    v.layoutParams as ViewGroup.MarginLayoutParams
                p.setMargins(l, t, r, b)
                v.requestLayout()
            }
        } catch(e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 检查哪个是播放到最后的章节（没有历史记录则不用），并展开
     */
    private fun checkLastHistory(data: List<VideoCourseChapterListResult.InfoBean?>?) {
        // Each chapter whose history.last_saw is "1" is toggled; one already marked expanded is
        // collapsed, and with several matches the last section response to arrive stays open.
        if (data?.isNotEmpty() == true) {
            for ((position, itemData) in data.withIndex()) {
                if (itemData?.history?.last_saw == "1") {
                    checkClickToNextList(itemData, position)
                }
            }
        }
    }

    private fun removeFooterView() {
        try {
            // Removes footers only when one exists; exceptions are ignored.
            if (playVideoCourseCatalogueAdapter != null && playVideoCourseCatalogueAdapter?.hasFooterLayout() == true) {
                playVideoCourseCatalogueAdapter?.removeAllFooterView()
            }
        } catch (e: Exception) {
        }
    }

    private fun setFooterView() {
        try {
            // Adds an empty footer at index 0 only when none exists; with a null adapter the view
            // is inflated but not added.
            if (playVideoCourseCatalogueAdapter == null || !playVideoCourseCatalogueAdapter!!.hasFooterLayout()) {
                val footerEmptyView = layoutInflater.inflate(
                    com.fenbevex.baseresmodule.R.layout.view_footer_end_empty,
                    mDataBinding?.dataRecyclerView,
                    false
                )
                playVideoCourseCatalogueAdapter?.addFooterView(footerEmptyView, 0)
            }
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * 未解锁
     */
    private fun setVideoCourseDetailInfoLocked(videoCourseDetail: VideoCourseDetailResult?) {
        //图片
        ImageLoaderUtils.loadImage(videoCourseDetail?.info?.image,
            coverOptions,
            this,
            mDataBinding?.coverImageView)
        // Price "99" shows "99" and a pay label "99元 立即抢购"; an empty price keeps only the label
        // text.
        if (!TextUtils.isEmpty(videoCourseDetail?.info?.price)) {
            mDataBinding?.priceTextView?.text = videoCourseDetail?.info?.price
            mDataBinding?.payTextView?.text = "${videoCourseDetail?.info?.price}元 立即抢购"
        } else {
            mDataBinding?.priceTextView?.text = ""
            mDataBinding?.payTextView?.text = "立即抢购"
        }
        //名称
        if (!TextUtils.isEmpty(videoCourseDetail?.info?.title)) {
            mDataBinding?.nameTextView?.text = videoCourseDetail?.info?.title
        } else {
            mDataBinding?.nameTextView?.text = ""
        }
        //是否购买
        if ("1" == videoCourseDetail?.info?.unlocked) {
            // Bought and trial labels are mutually exclusive, decided by the same "1" rule as the
            // page branch.
            mDataBinding?.boughtTextView?.visibility = View.VISIBLE
            mDataBinding?.experienceTextView?.visibility = View.GONE
        } else {
            mDataBinding?.boughtTextView?.visibility = View.GONE
            mDataBinding?.experienceTextView?.visibility = View.VISIBLE
        }
        //章节 小节
        var chapterSection = ""
        // Same suffix rule as chapterSectionValue but kept local, so the locked header does not
        // change the tab field.
        if (!TextUtils.isEmpty(videoCourseDetail?.info?.chapter)) {
            chapterSection = "(共${videoCourseDetail?.info?.chapter}章 "
        }
        if (!TextUtils.isEmpty(videoCourseDetail?.info?.section)) {
            chapterSection += "${videoCourseDetail?.info?.section}节课)"
        }
        if (!TextUtils.isEmpty(chapterSection)) {
            mDataBinding?.chapterSectionTextView?.text = chapterSection
        } else {
            mDataBinding?.chapterSectionTextView?.text = ""
        }

        //介绍，使用WebView展示内容
        mDataBinding?.webViewLayout?.visibility = View.GONE
        // The WebView is hidden first and filled after 600 ms using the captured detail; an empty
        // description keeps it hidden.
        mDataBinding?.showContentLayout?.postDelayed({
            if (!TextUtils.isEmpty(videoCourseDetail?.info?.desc)) {
                mDataBinding?.webViewLayout?.visibility = View.VISIBLE
                var content = videoCourseDetail?.info?.desc
                //解决部分手机图片不自适应问题
                content = content?.replace("<img", "<img style=max-width:100%;height:auto")
                // Wraps the fragment in a full page with charset and a device-width viewport; an
                // img tag like <img src="a.png"> has become <img style=max-width:100%;height:auto
                // src="a.png"> by now.
                val html = "<html><head><meta charset=\"utf-8\" />" +
                        "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1,user-scalable=no\" />" +
                        "</head><body>${content}</body></html>"
                if (!TextUtils.isEmpty(html)) {
                    // Loaded as text/html in utf-8 with a null base URL and null history URL.
                    mDataBinding?.webViewFooter?.loadDataWithBaseURL(
                        null,
                        html,
                        "text/html",
                        "utf-8",
                        null
                    )
                }
            } else {
                mDataBinding?.webViewLayout?.visibility = View.GONE
            }
        }, 600)
    }
}
