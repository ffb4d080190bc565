package com.fenbevex.assistant.main.homepage

import android.graphics.Rect
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.fenbevex.answerpracticemodule.adapter.ExamKnowledgePointHorizontalAdapter
import com.fenbevex.answerpracticemodule.adapter.HandpickTopicHorizontalAdapter
import com.fenbevex.assistant.databinding.FragmentHomepageBinding
import com.fenbevex.assistant.main.homepage.adpter.HomePageMenuAdapter
import com.fenbevex.assistant.utils.PathCheckUtil
import com.fenbevex.assistant.widget.FloatButtonLayout
import com.fenbevex.baselibmodule.base.BaseLibFragment
import com.fenbevex.baselibmodule.javabeen.groupinfo.GroupInfo
import com.fenbevex.baselibmodule.utils.LogDebug
import com.fenbevex.baselibmodule.utils.arouter.RouteUtils
import com.fenbevex.baselibmodule.utils.clicklistener.OnMultiClickListener
import com.fenbevex.baselibmodule.utils.eventbus.EventBusMsg
import com.fenbevex.baselibmodule.utils.statistics.StatisticsUtil
import com.fenbevex.baselibmodule.widget.layoutmanager.RecyclerViewLinearlayoutManager
import com.fenbevex.baselibmodule.widget.scrollview.ObservableScrollView
import com.fenbevex.baseresmodule.R
import java.util.concurrent.atomic.AtomicBoolean
import org.greenrobot.eventbus.EventBus

class HomePageFragment : BaseLibFragment() {

    private var canLoadMore = true
    private var homePageMenuAdapter: HomePageMenuAdapter? = null
    private var examKnowledgePointHorizontalAdapter: ExamKnowledgePointHorizontalAdapter? = null
    private var handpickTopicHorizontalAdapter: HandpickTopicHorizontalAdapter? = null
    private var mDataBinding: FragmentHomepageBinding? = null
    private var topCountDownAdapter: TopCountDownAdapter? = null
    private var groupInfo: GroupInfo? = null
    private var homePageEmploymentAdapter: HomePageEmploymentAdapter? = null

    private fun initView() {
        mDataBinding?.bottomLayout?.visibility=View.GONE
        mDataBinding?.floatButtonLayout?.apply {
            mDataBinding?.floatButtonLayout?.setCallback(object :
                FloatButtonLayout.OnMoveClickCallBK {
                override fun onClick() {
                    openWechatMinByGroupInfo(groupInfo)
                }
            })
            // Touches on the float button decide whether the refresh layout may start a
            // pull-to-refresh: a touch inside groupLayout's hit rect turns refresh and load-more
            // off, so dragging the button does not also pull the page down. Touches outside it
            // turn refresh back on.
            mDataBinding?.floatButtonLayout?.setOnTouchListener { v, event ->
                val ab = AtomicBoolean(false)
                try {
                    if (event != null) {
                        val rect = Rect()
                        val x = event.x.toInt()
                        val y = event.y.toInt()
                        val offest = mDataBinding?.groupLayout
                        offest?.getHitRect(rect)
                        // The hit rect is in the parent's coordinates, while event.x and event.y
                        // are relative to the view that owns this listener. The two only match
                        // when both views share an origin.
                        if (!rect.contains(x, y)) {
                            mDataBinding?.refreshLayout?.setEnableRefresh(true)
                        } else {
                            mDataBinding?.refreshLayout?.setEnableRefresh(false)
                            mDataBinding?.refreshLayout?.setEnableLoadMore(false)
                        }
                    } else {
                        mDataBinding?.refreshLayout?.setEnableRefresh(true)
                    }
                } catch (exception: Exception) {
                    exception.printStackTrace()
                    ab.set(true)
                } finally {
                    if (ab.get()) {
                        mDataBinding?.refreshLayout?.setEnableRefresh(true)
                    }
                }
                // Returning false leaves the event unconsumed, so FloatButtonLayout still receives
                // it for dragging and for its onClick callback.
                false
            }
        }
        mDataBinding?.nestedScrollView?.apply {
            setOnScrollStatusListener(object : ObservableScrollView.OnScrollStatusListener {
                // When scrolling stops, both arrows are hidden and the group content is shown
                // again, undoing whatever onScrolling set.
                override fun onScrollStop() {
                    mDataBinding?.leftArrowsImageView?.visibility=View.GONE
                    mDataBinding?.rightArrowsImageView?.visibility=View.GONE
                    mDataBinding?.groupContentLayout?.visibility=View.VISIBLE

                }

                // This is called repeatedly while scrolling. The early returns stop the views from
                // being reset on every call once the arrow for the current side is already
                // showing.
                override fun onScrolling() {
                    // When the button sits on the left edge, the right-pointing arrow is shown.
                    // groupContentLayout uses INVISIBLE rather than GONE, so it keeps its space
                    // and the button does not change size while it is hidden.
                    if (mDataBinding?.floatButtonLayout?.onLeftSide() == true) {
                        if(mDataBinding?.rightArrowsImageView?.visibility==View.VISIBLE)
                            return
                        mDataBinding?.leftArrowsImageView?.visibility=View.GONE
                        mDataBinding?.rightArrowsImageView?.visibility=View.VISIBLE
                        mDataBinding?.groupContentLayout?.visibility=View.INVISIBLE
                    } else {
                        if(mDataBinding?.leftArrowsImageView?.visibility==View.VISIBLE)
                            return
                        mDataBinding?.leftArrowsImageView?.visibility=View.VISIBLE
                        mDataBinding?.rightArrowsImageView?.visibility=View.GONE
                        mDataBinding?.groupContentLayout?.visibility=View.INVISIBLE
                    }
                }


            })

        }
        mDataBinding?.serviceLayout?.setOnClickListener(object :OnMultiClickListener(){
            override fun onMultiClick(v: View?) {
                openWechatMinAddPage()
            }
        })
        mDataBinding?.moreSingleTabTextView?.setOnClickListener {
            checkSingleStudy()
        }

        mDataBinding?.provinceTextView?.apply {
            // The province starts in a grey "未定位" state with no compound drawables. This stays
            // until checkHasLocationSucceed, called at the end, supplies a location.
            text = "未定位"
            setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.greyColour999999
                )
            )
            background = ContextCompat.getDrawable(
                mContext,
                R.drawable.shape_corner_2_solid_grayf7f7f7
            )
            setCompoundDrawables(null, null, null, null)
            setOnClickListener {
                changeProvinceValue()
            }
        }

        topCountDownAdapter = TopCountDownAdapter(mContext).apply {
            mDataBinding?.countDownRecyclerView?.adapter = this
        }
        mDataBinding?.countDownRecyclerView?.layoutManager =
            RecyclerViewLinearlayoutManager(mContext).apply {
                orientation = RecyclerViewLinearlayoutManager.HORIZONTAL
            }

        mDataBinding?.roleTextView?.apply {
            setOnClickListener {
                changeUserRole()
            }
        }

        mDataBinding?.myTeamInfoTextView?.apply {
            setOnClickListener(object : OnMultiClickListener() {
                override fun onMultiClick(v: View?) {
                    requestExamTeamInfo(true, true)
                }
            })
        }

        homePageMenuAdapter = HomePageMenuAdapter(mContext) { item, position ->
            if (!TextUtils.isEmpty(item?.label)) {
                // The "wrongset" menu item has its target_page cleared before navigation, so
                // PathCheckUtil routes it by label alone. This changes the item object the adapter
                // holds.
                if ("wrongset" == item?.label)
                    item?.target_page = ""
                LogDebug.d("navigationByKey2:item?.label:${item?.label}_item?.type:${item?.target_page}")
                PathCheckUtil.navigationByKey(
                    mContext,
                    item?.label,
                    item?.target_page,
                    item?.jump_extra,
                    false
                )
            }
        }
        mDataBinding?.trialsMenuRecyclerView?.adapter = homePageMenuAdapter

        mDataBinding?.moreExamKnowledgePoint?.setOnClickListener {
            RouteUtils.navigation("/needLoginExamPractice/examKnowledgePointList",mContext,false)
        }
        examKnowledgePointHorizontalAdapter = ExamKnowledgePointHorizontalAdapter(mContext).apply {
            setOnItemClickCallBack { item, position ->
                clickExamKnowledgePointItem(item)
            }
            mDataBinding?.examKnowledgePointRecyclerView?.adapter = this
        }
        mDataBinding?.examKnowledgePointRecyclerView?.layoutManager =
            RecyclerViewLinearlayoutManager(mContext).apply {
                orientation = RecyclerViewLinearlayoutManager.HORIZONTAL
            }

        mDataBinding?.moreHandpickTopic?.setOnClickListener {
            RouteUtils.navigation("/needLoginExamPractice/handpickTopicListPage",mContext,false)
        }
        handpickTopicHorizontalAdapter = HandpickTopicHorizontalAdapter(mContext).apply {
            setOnItemClickCallBack { item, position ->
                clickHandpickTopicItem(item)
            }
            mDataBinding?.handpickTopicRecyclerView?.adapter = this
        }
        mDataBinding?.handpickTopicRecyclerView?.layoutManager =
            RecyclerViewLinearlayoutManager(mContext).apply {
                orientation = RecyclerViewLinearlayoutManager.HORIZONTAL
            }
        mDataBinding?.employmentMoreTextView?.setOnClickListener {
            // The employment tab is switched by an EventBus message, and whichever subscriber
            // handles "tabSelectEmployment" does the switch.
            EventBus.getDefault().post(EventBusMsg("tabSelectEmployment"))
        }
        mDataBinding?.addSubscribeMoreInfoTextView?.setOnClickListener {
            addSubscribeCity()
        }
        homePageEmploymentAdapter = HomePageEmploymentAdapter(mContext).apply {
            setOnItemClickCallBack { item, position ->
                if (!TextUtils.isEmpty(item?.id)) {
                    openJobDetails(item?.id)
                }
            }
            mDataBinding?.employmentRecyclerView?.adapter = this
        }

        mDataBinding?.employmentRecyclerView?.layoutManager =
            RecyclerViewLinearlayoutManager(mContext).apply {
                orientation = RecyclerViewLinearlayoutManager.VERTICAL
            }

        // Load-more starts disabled. The touch listener above can also change these flags at run
        // time.
        mDataBinding?.refreshLayout?.setEnableRefresh(true)
        mDataBinding?.refreshLayout?.setEnableLoadMore(false)

        // Both refresh layouts reset canLoadMore before reloading the whole page, so a later
        // load-more begins again from a fresh state.
        mDataBinding?.refreshLayout?.setOnRefreshListener {
            canLoadMore = true
            refreshHomePageAll(false)
        }
        //首页下拉刷新
        mDataBinding?.swipeRefreshLayout?.setProgressViewOffset(true, 0, 60)
        mDataBinding?.swipeRefreshLayout?.setColorSchemeResources(
            R.color.primaryColour,
            R.color.primaryVariantColour,
            R.color.blueColour478EFF
        )
        mDataBinding?.swipeRefreshLayout?.setOnRefreshListener {
            // The swipe indicator is dismissed on a delay rather than when the reload finishes.
            delaySwipeRefreshDisappear()
            canLoadMore = true
            refreshHomePageAll(false)
        }

        mDataBinding?.dailyPracticePlan?.apply {
            setOnClickListener {
                RouteUtils.navigation("/needLoginExamPractice/dailyPracticePlanPage",mContext,false)
            }
        }
        mDataBinding?.dailyPracticeTextView?.apply {
            setOnClickListener {
                StatisticsUtil.clickStatistics("day_drill_click","")
                RouteUtils.navigation("/needLoginExamPractice/dailyPracticeAnswerPage",mContext,false)
            }
        }
        // These run after every adapter and listener is set up, so data that arrives straight away
        // has views to bind to.
        subscribeEmploymentList()
        checkHasLocationSucceed()

    }

}
