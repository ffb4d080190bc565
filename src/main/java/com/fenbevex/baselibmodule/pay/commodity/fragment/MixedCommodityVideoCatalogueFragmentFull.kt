/*
 * Shows a video course's catalogue: the course title, a chapter and section count line, and an
 * expandable chapter list in a RecyclerView inside a NestedScrollView. The host passes the course
 * id through setCourseId, and onResume then loads course detail plus chapters through
 * VideoCourseViewModel LiveData. Tapping a chapter fetches its sections and expands it while
 * collapsing every other chapter, and tapping a section routes to the play page. An EventBus
 * message raises a flag, so the next resume reloads the list and re-expands the chapters whose
 * history is marked last watched.
 */
package com.fenbevex.baselibmodule.pay.commodity.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenbevex.baselibmodule.R
import com.fenbevex.baselibmodule.base.BaseLibFragment
import com.fenbevex.baselibmodule.databinding.FragmentMixedCommodityCatalogCourseVideoFullBinding
import com.fenbevex.baselibmodule.javabeen.pay.commodity.MixedCommodityInfo
import com.fenbevex.baselibmodule.javabeen.videocourse.chapter.VideoCourseChapterListResult
import com.fenbevex.baselibmodule.javabeen.videocourse.detail.VideoCourseDetailAll
import com.fenbevex.baselibmodule.javabeen.videocourse.detail.VideoCourseDetailResult
import com.fenbevex.baselibmodule.javabeen.videocourse.section.VideoCourseSectionListResult
import com.fenbevex.baselibmodule.pay.videocourse.VideoCourseViewModel
import com.fenbevex.baselibmodule.pay.videocourse.adapter.VideoCourseCatalogueAdapter
import com.fenbevex.baselibmodule.utils.LogDebug
import com.fenbevex.baselibmodule.utils.arouter.RouteUtils
import com.fenbevex.baselibmodule.utils.eventbus.EventBusMsg
import com.fenbevex.baselibmodule.utils.toast.ToastUtils
import com.fenbevex.baselibmodule.widget.layoutmanager.RecyclerViewLinearlayoutManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MixedCommodityVideoCatalogueFragmentFull : BaseLibFragment() {

    private var mDataBinding: FragmentMixedCommodityCatalogCourseVideoFullBinding? = null
    private var contentData: MixedCommodityInfo.ContentTabBean? = null
    private var typeValue: String = ""
    private var mixedId: String = ""
    private var courseId: String = ""
    private var isItVisible = false

    /**
     * Set by onMessageEvent and cleared by checkRequestData, so a play notification received while
     * paused triggers one reload with auto-expand on the next resume.
     */
    private var changeData = false

    /**
     * Built directly by the factory's create call in onCreate instead of being fetched from a
     * ViewModelStore, so each fragment instance gets its own view model.
     */
    private var videoCourseViewModel: VideoCourseViewModel? = null
    private var videoCourseCatalogueAdapter: VideoCourseCatalogueAdapter? = null
    private var videoCourseChapterListResult: VideoCourseChapterListResult? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration lasts from onCreate to onDestroy, so events still arrive while the fragment
        // is paused; the handler only records a flag and leaves the reload to onResume.
        registerEventBus()
        videoCourseViewModel =
            ViewModelProvider.AndroidViewModelFactory(mActivity.application).create(
                VideoCourseViewModel::class.java
            )
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(msg: EventBusMsg?) {
        // Events that arrive while the fragment is not added are dropped, and any message other
        // than the play notification is ignored.
        if (isAdded) {
            if ("NOTIFY_OPEN_PLAY_VIDEO" == msg?.message) {
                changeData = true
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The root is inflated without attaching it to the container, because the fragment
        // framework adds the returned view itself.
        mDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(mContext),
            R.layout.fragment_mixed_commodity_catalog_course_video_full,
            container, false
        )
        // The adapter and layout manager are rebuilt on every view creation, so adapter data is
        // empty until onResume loads it again.
        initView()
        return mDataBinding?.root
    }

    private fun initView() {
        videoCourseCatalogueAdapter = VideoCourseCatalogueAdapter(mContext)
        videoCourseCatalogueAdapter!!.setOnItemClickCallBack(object :
            VideoCourseCatalogueAdapter.OnItemClickCallBack {
            override fun onClickToNext(
                listItem: VideoCourseChapterListResult.InfoBean?,
                position: Int
            ) {
                // A chapter tap toggles that chapter: an expanded one collapses, and a collapsed
                // one loads its sections.
                checkClickToNextList(listItem, position)
            }

            override fun onClickSectionToPlay(
                sectionListItem: VideoCourseSectionListResult.InfoBean?,
                outPosition: Int,
                innerPosition: Int,
                chapterListResult: VideoCourseChapterListResult.InfoBean?
            ) {
                clickSectionToPlay(sectionListItem, outPosition, innerPosition, chapterListResult)
            }

        })
        mDataBinding?.dataRecyclerView?.adapter = videoCourseCatalogueAdapter
        val layoutManager = RecyclerViewLinearlayoutManager(mContext)
        layoutManager.orientation = RecyclerView.VERTICAL
        mDataBinding?.dataRecyclerView?.layoutManager = layoutManager
    }

    /**
     * 跳转播放页面
     */
    private fun clickSectionToPlay(
        sectionListItem: VideoCourseSectionListResult.InfoBean?,
        outPosition: Int,
        innerPosition: Int,
        chapterListResult: VideoCourseChapterListResult.InfoBean?
    ) {
        // A section opens the player only when the chapter id, the section id and courseId are all
        // non-empty; otherwise the tap does nothing.
        if (TextUtils.isEmpty(chapterListResult?.id)) {
            return
        }
        if (TextUtils.isEmpty(sectionListItem?.id)) {
            return
        }
        if (TextUtils.isEmpty(courseId)) {
            return
        }
        val bundle = Bundle()
        bundle.putString("KEY_ID", courseId)
        bundle.putString("KEY_CHAPTER_ID", chapterListResult?.id)
        bundle.putString("KEY_SECTION_ID", sectionListItem?.id)
        // video_id is passed as is, so the play page may receive null for this key.
        bundle.putString("KEY_VIDEO_ID", sectionListItem?.video_id)
        RouteUtils.navigation(
            "/needLoginVideoCourse/videoCoursePlayPage",
            mContext, bundle, false
        )
    }

    /**
     * Collapsing happens locally with a single-row refresh and no request. Expanding, or a null
     * item, goes to clickToNextList, which returns at once when the id is empty.
     */
    private fun checkClickToNextList(listItem: VideoCourseChapterListResult.InfoBean?, position: Int) {
        if (listItem != null) {
            val isExpanded = listItem.isExpanded
            if (isExpanded) {
                listItem.isExpanded = false
                listItem.sectionList = ArrayList()
                notifyOutAdapterItemChanged(position)
            } else {
                clickToNextList(listItem, position)
            }
        } else {
            clickToNextList(listItem, position)
        }
    }

    private fun clickToNextList(listItem: VideoCourseChapterListResult.InfoBean?, position: Int) {
        if (TextUtils.isEmpty(listItem?.id)) {
            return
        }
        // The dialog is dismissed only inside the observer and only while the fragment is added.
        showProgressDialog()
        val videoCourseSectionList =
            videoCourseViewModel?.getVideoCourseSectionList(listItem?.id)
        // Each tap observes a new LiveData with the fragment as owner, so the observer stays
        // registered until the fragment is destroyed.
        videoCourseSectionList?.observe(this) { result ->
            if (isAdded) {
                dismissProgressDialog()
                // "000000" means success; the local code "-000002" shows a generic server-busy
                // toast, and any other result shows the server's own message.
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
        }
    }

    private fun setVideoCourseSectionList(
        listItem: VideoCourseChapterListResult.InfoBean?,
        result: VideoCourseSectionListResult?,
        position: Int
    ) {
        val info = result?.info
        // A non-empty section list first collapses every chapter, so only one chapter stays
        // expanded. An empty or missing list just collapses the tapped chapter.
        if (result != null && info != null && info.isNotEmpty()) {
            clearOutSecondList()
            listItem?.isExpanded = true
            listItem?.sectionList = result.info
        } else {
            listItem?.isExpanded = false
            listItem?.sectionList = ArrayList()
        }
        // The whole list is refreshed because clearOutSecondList may have changed rows other than
        // the tapped one.
        videoCourseCatalogueAdapter?.notifyDataSetChanged()
        scrollToPositionKnowledgePoint(position)
    }

    private fun scrollToPositionKnowledgePoint(position: Int) {
        try {
            if (mDataBinding?.dataRecyclerView != null) {
                // Posting waits until the RecyclerView has laid out the new expanded rows, so the
                // row's position is current.
                mDataBinding!!.dataRecyclerView.post {
                    if (position >= 0) {
                        val layoutManager =
                            mDataBinding?.dataRecyclerView?.layoutManager as LinearLayoutManager
                        // findViewByPosition returns null for a row that is not laid out, and then
                        // no scroll happens.
                        val targetView = layoutManager.findViewByPosition(position)
                        if (targetView != null) {
                            val top = targetView.top
                            if (top > 0) {
                                // The row's top inside the RecyclerView becomes the outer scroll
                                // offset; a row at top 480 px scrolls the NestedScrollView to y =
                                // 480. A top of 0 or less leaves the scroll where it is.
                                mDataBinding?.nestedScrollView?.scrollTo(0, top)
                            }
                        }
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 清除二级列表数据
     */
    private fun clearOutSecondList() {
        try {
            if (videoCourseCatalogueAdapter?.data != null && videoCourseCatalogueAdapter!!.data.isNotEmpty()) {
                // Each chapter object is reset in place. The caller notifies the adapter
                // afterwards, because this loop does not.
                for (item in videoCourseCatalogueAdapter!!.data) {
                    item?.isExpanded = false
                    item?.sectionList = ArrayList()
                }
            }
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * 通知外层列表状态改变
     */
    private fun notifyOutAdapterItemChanged(position: Int) {
        // Position -1 is treated as "no row" and skipped, and the refresh is also skipped when the
        // adapter list is empty.
        if (position != -1) {
            try {
                if (videoCourseCatalogueAdapter?.data != null
                    && videoCourseCatalogueAdapter!!.data.isNotEmpty()
                ) {
                    videoCourseCatalogueAdapter?.notifyItemChanged(position)
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        isItVisible = true
        LogDebug.d("-----getVideoCourseDetailObservableAll")
        // Every resume may load data, and the reload on resume is how a play notification takes
        // effect.
        checkRequestData()
    }

    override fun onPause() {
        super.onPause()
        isItVisible = false
    }

    private fun checkRequestData() {
        // An empty list means a first load, done without auto-expand. Otherwise the list reloads
        // only when changeData is set, and the flag is cleared before the request. A null data
        // list also falls to the flag check.
        if (videoCourseCatalogueAdapter?.data != null
            && videoCourseCatalogueAdapter!!.data.isEmpty()
        ) {
            refreshList(false)
        } else {
            if (changeData) {
                changeData = false
                refreshList(true)
            }
        }
    }

    /**
     * 刷新列表
     */
    private fun refreshList(isNextList: Boolean) {
        // Nothing loads until setCourseId has supplied a non-empty id, so the host must set it
        // before the fragment resumes.
        if (TextUtils.isEmpty(courseId)) {
            return
        }
        val videoCourseDetailObservableAll =
            videoCourseViewModel?.getVideoCourseDetailObservableAll(courseId)
        videoCourseDetailObservableAll?.observe(this) { result ->
            if (isAdded) {
                if ("000000" == result?.code) {
                    // Success is applied only when the detail part is present; the chapter part
                    // may still be null and is handled downstream.
                    if (result?.videoCourseDetailResult != null) {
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
        }
    }

    /**
     * 设置数据
     */
    private fun setVideoCourseDetailInfoAllLocked(
        result: VideoCourseDetailAll?,
        isNextList: Boolean
    ) {
        // The chapter result is kept in a field here, and the header and list are then filled from
        // the same response.
        videoCourseChapterListResult = result?.videoCourseChapterListResult
        setVideoCourseDetailInfoLocked(result?.videoCourseDetailResult)
        setVideoCourseChapterListInfoLocked(result?.videoCourseChapterListResult, isNextList)
    }

    /**
     * 设置详情数据
     */
    private fun setVideoCourseDetailInfoLocked(videoCourseDetailResult: VideoCourseDetailResult?) {
        val title = videoCourseDetailResult?.info?.title
        if (!TextUtils.isEmpty(title)) {
            mDataBinding?.nameTextView?.text = title
        } else {
            mDataBinding?.nameTextView?.text = ""
        }
        // Each part is appended only when its value is non-empty; chapter "5" and section "30"
        // produce "(共5章 30节课)".
        var chapterSectionStr: CharSequence = ""
        val chapter = videoCourseDetailResult?.info?.chapter
        if (!TextUtils.isEmpty(chapter)) {
            chapterSectionStr =
                "(" + "共".plus(chapter).plus("章 ")
        }
        val section = videoCourseDetailResult?.info?.section
        if (!TextUtils.isEmpty(section)) {
            chapterSectionStr = chapterSectionStr.toString().plus(section).plus("节课)")
        }
        if (!TextUtils.isEmpty(chapterSectionStr)) {
            mDataBinding?.chapterSectionTextView?.text = chapterSectionStr
        } else {
            mDataBinding?.chapterSectionTextView?.text = ""
        }
    }

    /**
     * 设置章节数据
     */
    private fun setVideoCourseChapterListInfoLocked(
        videoCourseChapterListResult: VideoCourseChapterListResult?,
        isNextList: Boolean
    ) {
        // The footer is removed before the list is replaced and added back afterwards, so it stays
        // below the new rows.
        videoCourseCatalogueAdapter?.removeAllFooterView()
        val info = videoCourseChapterListResult?.info
        if (videoCourseChapterListResult != null && info != null && info.isNotEmpty()) {
            // Auto-expand runs on the new item objects before they are handed to the adapter. Its
            // section requests are asynchronous, so their results land after setList has shown the
            // list.
            if (isNextList) {
                checkLastHistory(videoCourseChapterListResult)
            }
            videoCourseCatalogueAdapter?.setList(videoCourseChapterListResult.info)
        } else {
            videoCourseCatalogueAdapter?.setNewInstance(ArrayList())
        }
        setFooterView()
    }

    /**
     * 自动展开最后观看过的章节
     */
    private fun checkLastHistory(videoCourseChapterListResult: VideoCourseChapterListResult?) {
        val info = videoCourseChapterListResult?.info
        if (info != null && info.isNotEmpty()) {
            for (i in 0 until info.size) {
                val item = info[i]
                val lastSaw = item?.history?.last_saw
                // Every chapter marked "1" starts its own section request, and each successful
                // response collapses the others, so the last response to arrive decides which
                // chapter stays open.
                if ("1" == lastSaw) {
                    checkClickToNextList(item, i)
                }
            }
        }
    }

    /**
     * 设置底部view
     */
    private fun setFooterView() {
        try {
            // A footer is inflated only when the adapter has none; the view is created with the
            // RecyclerView as parent for layout params but is not attached to it.
            if (videoCourseCatalogueAdapter == null || !videoCourseCatalogueAdapter!!.hasFooterLayout()) {
                val view = layoutInflater.inflate(
                    com.fenbevex.baseresmodule.R.layout.view_footer_end_empty,
                    mDataBinding?.dataRecyclerView as ViewGroup?,
                    false
                )
                // Index 0 puts this view first among footers.
                videoCourseCatalogueAdapter?.addFooterView(view, 0)
            }
        } catch (e: java.lang.Exception) {
        }
    }

    fun setTypeValue(typeValueInput: String?) {
        this.typeValue = typeValueInput ?: ""
    }

    fun setCourseId(inputValue: String?) {
        // Null becomes an empty string, which refreshList and clickSectionToPlay treat as "no
        // course" and skip.
        this.courseId = inputValue ?: ""
    }

    fun setMixedIdValue(mixedIdValue: String?) {
        this.mixedId = mixedIdValue ?: ""
    }

    fun setContentData(itemData: MixedCommodityInfo.ContentTabBean?) {
        this.contentData = itemData
    }


}
