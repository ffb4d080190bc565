/*
 * Shows a video course's catalogue inside a mixed commodity page. It loads the course title, its
 * chapter/section counts and its chapter list through VideoCourseViewModel. When there are more
 * than five chapters it lists the first five under a blurred overlay. Tapping a chapter fetches
 * and expands its sections, and tapping a section routes to the play page. The host must call
 * setCourseId before the fragment resumes, because onResume starts the first load whenever the
 * adapter is empty. An EventBus message sets changeData, so the next resume reloads the list and
 * re-opens the chapter flagged as last seen.
 */
package com.fenbevex.baselibmodule.pay.commodity.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenbevex.baselibmodule.R
import com.fenbevex.baselibmodule.base.BaseLibFragment
import com.fenbevex.baselibmodule.databinding.FragmentMixedCommodityCatalogCourseVideoBinding
import com.fenbevex.baselibmodule.javabeen.pay.commodity.MixedCommodityInfo
import com.fenbevex.baselibmodule.javabeen.videocourse.chapter.VideoCourseChapterListResult
import com.fenbevex.baselibmodule.javabeen.videocourse.detail.VideoCourseDetailAll
import com.fenbevex.baselibmodule.javabeen.videocourse.detail.VideoCourseDetailResult
import com.fenbevex.baselibmodule.javabeen.videocourse.section.VideoCourseSectionListResult
import com.fenbevex.baselibmodule.pay.videocourse.VideoCourseViewModel
import com.fenbevex.baselibmodule.pay.videocourse.adapter.play.PlayVideoCourseCatalogueAdapter
import com.fenbevex.baselibmodule.utils.DpAndPxUtils
import com.fenbevex.baselibmodule.utils.arouter.RouteUtils
import com.fenbevex.baselibmodule.utils.clicklistener.OnMultiClickListener
import com.fenbevex.baselibmodule.utils.eventbus.EventBusMsg
import com.fenbevex.baselibmodule.utils.toast.ToastUtils
import com.fenbevex.baselibmodule.widget.layoutmanager.RecyclerViewLinearlayoutManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Hosted inside a mixed commodity page; the host supplies the ids and tab data through the setters
 * at the bottom and receives "see more" taps through OnClickLookAllListener.
 */
class MixedCommodityVideoCatalogueFragment : BaseLibFragment() {
    private var mixedId: String = ""
    private var typeValue = ""
    /**
     * Stays empty until setCourseId is called, and while it is empty no loading and no playback
     * routing takes place.
     */
    private var courseId: String = ""
    /**
     * Holds the full chapter result from the latest load, not the five-item slice shown in the
     * list, so "see more" can pass every chapter to the listener.
     */
    private var videoCourseChapterListResult: VideoCourseChapterListResult? = null
    private var videoCourseViewModel: VideoCourseViewModel? = null
    private var onClickLookAllListener: OnClickLookAllListener? = null
    /**
     * Passed back unchanged to the listener together with the chapter result when "see more" is
     * tapped.
     */
    private var contentData: MixedCommodityInfo.ContentTabBean? = null
    private var isItVisible = false
    private var mDataBinding: FragmentMixedCommodityCatalogCourseVideoBinding? = null
    private var playVideoCourseCatalogueAdapter: PlayVideoCourseCatalogueAdapter? = null
    /**
     * Set by the EventBus handler and cleared in checkRequestData, so one message causes at most
     * one reload with history expansion.
     */
    private var changeData = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering here and unregistering in onDestroy keeps the subscription alive while the
        // fragment is paused, so a message posted from another screen is still recorded.
        registerEventBus()
        // The factory's create builds a new instance directly, not through a ViewModelStore, so
        // every onCreate gets its own VideoCourseViewModel.
        videoCourseViewModel =
                ViewModelProvider.AndroidViewModelFactory(mActivity.application)
                        .create(VideoCourseViewModel::class.java)
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(msg: EventBusMsg?) {
        // Events can arrive after the fragment is detached; those are ignored.
        if (isAdded) {
            when (msg?.message) {
                "NOTIFY_OPEN_PLAY_VIDEO" -> {
                    // Only sets a flag; the reload waits for onResume so it does not run while the
                    // fragment is hidden.
                    changeData = true
                }
            }
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflated with attachToParent false; the fragment framework adds the returned root to the
        // container.
        mDataBinding =
                DataBindingUtil.inflate(
                        LayoutInflater.from(mContext),
                        R.layout.fragment_mixed_commodity_catalog_course_video,
                        container,
                        false
                )
        // Runs before the root is returned, so the adapter and click handlers exist before
        // onResume can call checkRequestData.
        initView()
        return mDataBinding?.root
    }

    private fun initView() {
        playVideoCourseCatalogueAdapter = PlayVideoCourseCatalogueAdapter(mContext)
        playVideoCourseCatalogueAdapter?.showHistory = true
        playVideoCourseCatalogueAdapter?.setOnItemClickCallBack(object:PlayVideoCourseCatalogueAdapter.OnItemClickCallBack{
            override fun onClickToNext(listItem: VideoCourseChapterListResult.InfoBean?, position: Int) {
                checkClickToNextList(listItem, position)
            }

            override fun onClickSectionToPlay(sectionListItem: VideoCourseSectionListResult.InfoBean?, outPosition: Int, innerPosition: Int, chapterListResult: VideoCourseChapterListResult.InfoBean?) {
                clickSectionToPlay(sectionListItem, outPosition, innerPosition, chapterListResult)
            }

        })
        mDataBinding?.dataRecyclerView?.adapter = playVideoCourseCatalogueAdapter
        val manager = RecyclerViewLinearlayoutManager(mContext)
        manager.orientation = RecyclerView.VERTICAL
        mDataBinding?.dataRecyclerView?.layoutManager = manager
        mDataBinding?.seeMoreTextView?.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                // Does nothing until a load has produced at least one chapter.
                if (videoCourseChapterListResult != null && videoCourseChapterListResult?.info != null) {
                    if (videoCourseChapterListResult!!.info!!.isNotEmpty()) {
                        onClickLookAllListener?.clickLookAll(contentData, videoCourseChapterListResult)
                    }
                }
            }
        })

    }

    private fun clickSectionToPlay(sectionListItem: VideoCourseSectionListResult.InfoBean?, outPosition: Int, innerPosition: Int, chapterListResult: VideoCourseChapterListResult.InfoBean?) {
        // A tap is silently ignored unless the chapter id, section id and courseId are all
        // present; video_id is passed even when empty.
        if (!TextUtils.isEmpty(chapterListResult?.id) && !TextUtils.isEmpty(sectionListItem?.id) && !TextUtils.isEmpty(courseId)) {
            val bundle = Bundle()
            bundle.putString("KEY_ID", courseId)
            bundle.putString("KEY_CHAPTER_ID", chapterListResult?.id)
            bundle.putString("KEY_SECTION_ID", sectionListItem?.id)
            bundle.putString("KEY_VIDEO_ID", sectionListItem?.video_id)
            RouteUtils.navigation(
                    "/needLoginVideoCourse/videoCoursePlayPage",
                    mContext,
                    bundle,
                    false
            )
        }

    }

    private fun checkClickToNextList(listItem: VideoCourseChapterListResult.InfoBean?, position: Int) {
        // Acts as a toggle: tapping an expanded chapter collapses it locally without a request,
        // and tapping a collapsed one fetches its sections.
        if (listItem?.isExpanded == true) {
            listItem.isExpanded = false
            // Uses an empty list rather than null, so the adapter can render a collapsed chapter
            // without null checks.
            listItem.sectionList = ArrayList()
            notifyOutAdapterItemChanged(position)
        } else {
            clickToNextList(listItem, position)
        }
    }

    private fun clickToNextList(listItem: VideoCourseChapterListResult.InfoBean?, position: Int) {
        // Chapters without an id cannot be expanded; in that case no progress dialog is shown.
        if (!TextUtils.isEmpty(listItem?.id)) {
            showProgressDialog()
            // Each tap registers a new observer bound to this fragment's lifecycle, and the dialog
            // is dismissed whatever the result.
            videoCourseViewModel?.getVideoCourseSectionList(listItem?.id)?.observe(this, Observer { result ->
                if (isAdded) {
                    dismissProgressDialog()
                    // A code of "000000" applies the sections, a local error code of "-000002"
                    // shows a fixed retry-later toast, and any other result shows the server's
                    // msg.
                    if ("000000" == result?.code) {
                        setVideoCourseSectionList(listItem, result, position)
                    } else if ("-000002" == result?.errorCodeLocal) {
                        ToastUtils.show(
                                mActivity,
                                "服务器开小差了,请稍后再试！"
                        )
                    } else {
                        ToastUtils.show(mActivity, result?.msg)
                    }
                }
            })
        }
    }

    private fun setVideoCourseSectionList(listItem: VideoCourseChapterListResult.InfoBean?, result: VideoCourseSectionListResult?, position: Int) {
        val sectionList = ArrayList<VideoCourseSectionListResult.InfoBean>()
        val videoCourseSectionResultListBean = result?.info
        // Only a non-empty section list expands the chapter; a null or empty result leaves it
        // collapsed with an empty list.
        if (result != null && videoCourseSectionResultListBean != null && videoCourseSectionResultListBean.isNotEmpty()) {
            // Collapses every chapter first, so at most one chapter is open at a time.
            clearOutSecondList()
            listItem?.isExpanded = true
            listItem?.sectionList = result.info
        } else {
            listItem?.isExpanded = false
            listItem?.sectionList = sectionList
        }
        // A full refresh is needed because clearOutSecondList may have changed every row, not just
        // this one.
        playVideoCourseCatalogueAdapter?.notifyDataSetChanged()
        scrollToPositionKnowledgePoint(position)
    }

    private fun scrollToPositionKnowledgePoint(position: Int) {
        try {
            // Posting defers the measurement until the layout pass triggered by
            // notifyDataSetChanged has finished, so the row's bounds are current.
            mDataBinding?.dataRecyclerView?.post(Runnable {
                if (position >= 0) {
                    val mLayoutManager =
                            mDataBinding?.dataRecyclerView?.layoutManager as LinearLayoutManager
                    // Rows that are not laid out return null, and then no scroll happens. For
                    // example, a row with top 200 and bottom 400 gives 200 + (400 − 200) / 2 =
                    // 300.
                    if (mLayoutManager.findViewByPosition(position) != null) {
                        // Scroll the outer NestedScrollView to the middle of the chosen item
                        val mDistance =
                                mLayoutManager.findViewByPosition(position)?.top!! + (mLayoutManager.findViewByPosition(
                                        position
                                )
                                        ?.bottom!! - mLayoutManager.findViewByPosition(position)?.top!!) / 2
                        mDataBinding?.nestedScrollView?.scrollTo(0, mDistance)
                    }
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Resets the expansion state on the data only; the caller must notify the adapter afterwards.
     */
    private fun clearOutSecondList() {
        try {
            if (playVideoCourseCatalogueAdapter != null) {
                if (playVideoCourseCatalogueAdapter?.data != null && playVideoCourseCatalogueAdapter!!.data.isNotEmpty()) {
                    for (item in playVideoCourseCatalogueAdapter!!.data) {
                        item?.isExpanded = false
                        item?.sectionList = ArrayList()
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    private fun notifyOutAdapterItemChanged(position: Int) {
        // Position -1 means no row, so nothing is refreshed.
        if (position != -1) {
            try {
                if (playVideoCourseCatalogueAdapter != null) {
                    if (playVideoCourseCatalogueAdapter?.data != null && playVideoCourseCatalogueAdapter!!.data.isNotEmpty()) {
                        // Only the tapped row is redrawn, which is enough for a collapse because
                        // no other row changes.
                        playVideoCourseCatalogueAdapter?.notifyItemChanged(position)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        isItVisible = true
        // Checked on every resume, so a first load, or a reload after an EventBus message, starts
        // as the fragment becomes visible.
        checkRequestData()
    }

    override fun onPause() {
        super.onPause()
        isItVisible = false
    }

    private fun checkRequestData() {
        if (playVideoCourseCatalogueAdapter != null) {
            // An empty adapter takes priority: the plain load runs and changeData stays set for a
            // later resume. An empty server list keeps the adapter empty, so every resume fetches
            // again.
            if (playVideoCourseCatalogueAdapter!!.data != null && playVideoCourseCatalogueAdapter!!.data.isEmpty()) {
                refreshList(false)
                return
            }
        }
        if (changeData) {
            changeData = false
            refreshList(true)
        }

    }

    /**
     * isNextList true makes the load re-expand the last-seen chapter once the list is shown.
     */
    private fun refreshList(isNextList: Boolean) {
        if (!TextUtils.isEmpty(courseId)) {
            videoCourseViewModel?.getVideoCourseDetailObservableAll(courseId)
                    ?.observe(this, Observer { result ->
                        if (isAdded) {
                            if ("000000" == result?.code) {
                                // A response is applied only if it carries a detail result, even
                                // though the chapter list comes from a separate field.
                                if (result != null && result.videoCourseDetailResult != null) {
                                    setVideoCourseDetailInfoAllLocked(result, isNextList)
                                }
                            } else if ("-000002" == result?.errorCodeLocal) {
                                ToastUtils.show(
                                        mActivity,
                                        "服务器开小差了,请稍后再试！"
                                )
                            } else {
                                ToastUtils.show(mActivity, result?.msg)
                            }
                        }
                    })
        }
    }

    private fun setVideoCourseDetailInfoAllLocked(
            result: VideoCourseDetailAll?,
            isNextList: Boolean
    ) {
        // Stored before the list is cut to five, so "see more" always gets the complete list.
        videoCourseChapterListResult = result?.videoCourseChapterListResult
        setVideoCourseDetailInfoLocked(result?.videoCourseDetailResult)
        setVideoCourseChapterListInfoLocked(result?.videoCourseChapterListResult, isNextList)
    }

    private fun setVideoCourseDetailInfoLocked(videoCourseDetail: VideoCourseDetailResult?) {
        val mName = videoCourseDetail?.info?.title
        if (!TextUtils.isEmpty(mName)) {
            mDataBinding?.nameTextView?.text = mName
        } else {
            mDataBinding?.nameTextView?.text = ""
        }
        val mChapter = videoCourseDetail?.info?.chapter
        val mSection = videoCourseDetail?.info?.section
        var mChapterSection = ""
        if (!TextUtils.isEmpty(mChapter)) {
            // With chapter "3" and section "12" the label reads "(共3章 12节课)"; if both are empty
            // the label is cleared.
            mChapterSection += "(共" + mChapter + "章 "
        }
        if (!TextUtils.isEmpty(mSection)) {
            mChapterSection += mSection + "节课)"
        }
        if (!TextUtils.isEmpty(mChapterSection)) {
            mDataBinding?.chapterSectionTextView?.text = mChapterSection
        } else {
            mDataBinding?.chapterSectionTextView?.text = ""
        }
    }

    private fun setVideoCourseChapterListInfoLocked(
            videoCourseChapterListResult: VideoCourseChapterListResult?,
            isNextList: Boolean
    ) {
        // Footers are removed on every load.
        playVideoCourseCatalogueAdapter?.removeAllFooterView()
        if (videoCourseChapterListResult != null) {
            if (videoCourseChapterListResult.info != null && videoCourseChapterListResult.info!!.isNotEmpty()) {
                // More than five chapters: show the first five and the blurry overlay
                if (videoCourseChapterListResult.info!!.size > 5) {
                    mDataBinding?.blurryView?.visibility = View.VISIBLE
                    playVideoCourseCatalogueAdapter?.setList(
                            videoCourseChapterListResult.info?.subList(0, 5)
                    )
                    setMargin(
                            mDataBinding?.dataRecyclerView,
                            0,
                            0,
                            0,
                            DpAndPxUtils.dp2pxInt(mContext, 50F)
                    )
                } else {
                    mDataBinding?.blurryView?.visibility = View.GONE
                    playVideoCourseCatalogueAdapter?.setList(videoCourseChapterListResult.info)
                    setMargin(mDataBinding?.dataRecyclerView, 0, 0, 0, 0)
                }
                // History is checked against the adapter's data after setList, so indices match
                // adapter positions, and only the displayed chapters (at most five) are
                // considered.
                if (isNextList) {
                    val list = playVideoCourseCatalogueAdapter?.data
                    checkLastHistory(list)
                }
                return
            }
        }
        // Reached for a null or empty chapter list: clears the rows and removes the overlay and
        // its margin.
        mDataBinding?.blurryView?.visibility = View.GONE
        playVideoCourseCatalogueAdapter?.setNewInstance(ArrayList())
        setMargin(mDataBinding?.dataRecyclerView, 0, 0, 0, 0)
    }

    /**
     * Applies the margins only when the view's layout params support margins; otherwise the view
     * is left unchanged.
     */
    private fun setMargin(v: View?, l: Int, t: Int, r: Int, b: Int) {
        try {
            val layoutParams = v?.layoutParams
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                layoutParams.setMargins(l, t, r, b)
                v?.requestLayout()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Passes every chapter whose history has last_saw equal to "1" to the toggle, which fetches
     * its sections and scrolls to it.
     */
    private fun checkLastHistory(list: List<VideoCourseChapterListResult.InfoBean?>?) {
        if (list != null && list.isNotEmpty()) {
            for ((index, infoBean) in list.withIndex()) {
                if ("1" == infoBean?.history?.last_saw) {
                    checkClickToNextList(infoBean, index)
                }
            }
        }
    }

    private fun setFooterView() {
        try {
            if (playVideoCourseCatalogueAdapter?.hasFooterLayout() != true) {
                val view = layoutInflater.inflate(com.fenbevex.baseresmodule.R.layout.view_footer_end_empty, mDataBinding?.dataRecyclerView, false)
                playVideoCourseCatalogueAdapter?.addFooterView(view, 0)
            }
        } catch (e: Exception) {
        }
    }

    fun setTypeValue(typeValue: String?) {
        // null is stored as an empty string so later checks only need isEmpty.
        this.typeValue = typeValue ?: ""
    }

    fun setCourseId(courseId: String?) {
        // Must be set before the fragment resumes, otherwise the first check finds no id and loads
        // nothing.
        this.courseId = courseId ?: ""
    }

    fun setMixedIdValue(mixedId: String?) {
        this.mixedId = mixedId ?: ""
    }

    fun setContentData(contentData: MixedCommodityInfo.ContentTabBean?) {
        this.contentData = contentData
    }

    /**
     * Implemented by the host to show the whole catalogue when "see more" is tapped; it receives
     * the tab data and the untrimmed chapter result.
     */
    interface OnClickLookAllListener {
        fun clickLookAll(
                contentData: MixedCommodityInfo.ContentTabBean?,
                videoCourseChapterListResult: VideoCourseChapterListResult?
        )
    }

    fun setOnClickLookAllListener(onClickLookAllListener: OnClickLookAllListener?) {
        this.onClickLookAllListener = onClickLookAllListener
    }

}
