/*
 * Shows a video course's chapter catalogue in a RecyclerView, loads a chapter's sections when it
 * is tapped, and opens the player page when a section is tapped. The caller sets the chapter
 * result and course id before the view is built, and initView fills the adapter from them. Tapping
 * an expanded chapter collapses it locally; tapping a collapsed one fetches its sections through
 * the ViewModel, collapses every other chapter, then expands it and scrolls to it. An EventBus
 * message marks the data stale, so the next onResume refetches the chapters and re-expands those
 * flagged as last watched.
 */
package com.fenbevex.baselibmodule.pay.videocourse.detail.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenbevex.baselibmodule.base.BaseLibFragment
import com.fenbevex.baselibmodule.databinding.FragmentVideoCourseDetailListBinding
import com.fenbevex.baselibmodule.javabeen.videocourse.chapter.VideoCourseChapterListResult
import com.fenbevex.baselibmodule.javabeen.videocourse.section.VideoCourseSectionListResult
import com.fenbevex.baselibmodule.pay.videocourse.VideoCourseViewModel
import com.fenbevex.baselibmodule.pay.videocourse.adapter.VideoCourseCatalogueAdapter
import com.fenbevex.baselibmodule.utils.arouter.RouteUtils
import com.fenbevex.baselibmodule.utils.eventbus.EventBusMsg
import com.fenbevex.baselibmodule.utils.toast.ToastUtils
import com.fenbevex.baselibmodule.widget.layoutmanager.RecyclerViewLinearlayoutManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VideoCourseDetailListFragment : BaseLibFragment() {
    private var mDataBinding: FragmentVideoCourseDetailListBinding? = null
    /**
     * Only initView reads this, so setting it after onCreateView changes nothing on screen;
     * refreshes pass their own result instead.
     */
    private var videoCourseChapterListResult: VideoCourseChapterListResult? = null
    private var videoCourseCatalogueAdapter: VideoCourseCatalogueAdapter? = null
    private var videoCourseViewModel: VideoCourseViewModel? = null
    /**
     * An empty id disables both the chapter reload and section playback.
     */
    private var videoCourseId: String = ""
    /**
     * Set by the EventBus handler and consumed once in onResume.
     */
    private var changeData = false
    fun setVideoCourseChapterListResult(videoCourseChapterListResult: VideoCourseChapterListResult?) {
        this.videoCourseChapterListResult = videoCourseChapterListResult
    }

    fun setVideoCourseId(id: String?) {
        videoCourseId = id ?: ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built directly by the factory's create, not fetched from a ViewModelStore, so each
        // fragment instance gets its own ViewModel.
        videoCourseViewModel = ViewModelProvider.AndroidViewModelFactory(mActivity.application)
            .create(
                VideoCourseViewModel::class.java
            )
        // Registered from onCreate to onDestroy, so messages still arrive while the fragment is
        // stopped, e.g. while the player page is on top.
        registerEventBus()
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(msg: EventBusMsg?) {
        if (!isAdded) {
            return
        }
        if ("NOTIFY_OPEN_PLAY_VIDEO" == msg?.message) {
            changeData = true
        }
    }

    override fun onResume() {
        super.onResume()
        // Reload the chapter list after a video was opened, so the watch history is current
        if (videoCourseCatalogueAdapter != null && videoCourseCatalogueAdapter?.data != null && videoCourseCatalogueAdapter?.data?.isNotEmpty()!!) {
            // When the adapter holds no chapters, the flag stays set and no reload happens until
            // the list is non-empty.
            if (changeData) {
                changeData = false
                getVideoCourseChapterList()
            }
        }
    }

    private fun getVideoCourseChapterList() {
        if (!TextUtils.isEmpty(videoCourseId)) {
            val videoCourseChapterList =
                videoCourseViewModel?.getVideoCourseChapterList(videoCourseId)
            // Each call observes a new LiveData with the fragment itself as lifecycle owner.
            videoCourseChapterList?.observe(this) {
                if (!isAdded) {
                    return@observe
                }
                // "000000" means success; a local error code of "-000002" shows a fixed message,
                // and any other failure shows the server's msg.
                if ("000000" == it?.code) {
                    setVideoCourseDetailInfo(it)
                } else if ("-000002" == it?.errorCodeLocal) {
                    ToastUtils.show(mActivity, "服务器开小差了,请稍后再试！")
                } else {
                    ToastUtils.show(mActivity, it?.msg)
                }
            }
        }
    }

    private fun setVideoCourseDetailInfo(videoCourseChapterListResult: VideoCourseChapterListResult?) {
        setVideoCourseChapterListInfoHistory(videoCourseChapterListResult)
    }

    private fun setVideoCourseChapterListInfoHistory(videoCourseChapterListResult: VideoCourseChapterListResult?) {
        // Removing the footer first lets setFooterView's hasFooterLayout check pass, so each
        // refresh ends with exactly one footer.
        if (videoCourseCatalogueAdapter != null) {
            videoCourseCatalogueAdapter?.removeAllFooterView()
        }
        if (videoCourseChapterListResult == null || videoCourseChapterListResult.info == null || videoCourseChapterListResult.info.isEmpty()) {
            if (videoCourseCatalogueAdapter != null) {
                videoCourseCatalogueAdapter?.setNewInstance(ArrayList())
            }
        } else {
            // Runs before setList and mutates the same beans; any section loads it starts are
            // asynchronous, so expansion appears later through notifyDataSetChanged.
            checkLastHistory(videoCourseChapterListResult)
            if (videoCourseCatalogueAdapter != null) {
                videoCourseCatalogueAdapter?.setList(videoCourseChapterListResult.info)
            }
        }
        setFooterView()
    }

    private fun setFooterView() {
        try {
            // Any exception while inflating or adding the footer is swallowed, leaving the list
            // without one.
            if (videoCourseCatalogueAdapter == null || !videoCourseCatalogueAdapter?.hasFooterLayout()!!) {
                val footView = layoutInflater.inflate(
                    com.fenbevex.baseresmodule.R.layout.view_footer_end_empty,
                    mDataBinding?.dataRecyclerView,
                    false
                )
                videoCourseCatalogueAdapter?.addFooterView(footView, 0)
            }
        } catch (ignored: Exception) {
        }
    }

    // Expands the chapters marked as last watched
    private fun checkLastHistory(videoCourseChapterListResult: VideoCourseChapterListResult?) {
        if (videoCourseChapterListResult != null && videoCourseChapterListResult.info != null && videoCourseChapterListResult.info.isNotEmpty() && videoCourseChapterListResult != null && videoCourseChapterListResult.info != null) {
            for ((index, itemBean) in videoCourseChapterListResult.info.withIndex()) {

                var last_saw: String? = null
                if (itemBean != null && itemBean.history != null) {
                    last_saw = itemBean.history.last_saw
                }
                // Each match goes through the same toggle as a tap, so a bean already marked
                // expanded would collapse instead. With several matches, every successful fetch
                // collapses all other chapters first, so only the last response to arrive stays
                // expanded.
                if ("1" == last_saw) {
                    checkClickToNextList(itemBean, index)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(mContext),
            com.fenbevex.baselibmodule.R.layout.fragment_video_course_detail_list,
            container,
            false
        )
        // initView needs the binding, so it must run after the inflate.
        initView()
        return mDataBinding?.root
    }

    private fun initView() {
        videoCourseCatalogueAdapter = VideoCourseCatalogueAdapter(mContext)
        videoCourseCatalogueAdapter?.setOnItemClickCallBack(object :
            VideoCourseCatalogueAdapter.OnItemClickCallBack {
            override fun onClickToNext(listItem: VideoCourseChapterListResult.InfoBean?, position: Int) {
                checkClickToNextList(listItem, position)
            }

            override fun onClickSectionToPlay(
                sectionListItem: VideoCourseSectionListResult.InfoBean?,
                outPosition: Int,
                innerPosition: Int,
                chapterListResult: VideoCourseChapterListResult.InfoBean?
            ) {
                clickSectionToPlay(
                    sectionListItem,
                    outPosition,
                    innerPosition,
                    chapterListResult
                )
            }
        })
        mDataBinding?.dataRecyclerView?.adapter = videoCourseCatalogueAdapter
        val layoutManager = RecyclerViewLinearlayoutManager(mContext)
        layoutManager.orientation = RecyclerView.VERTICAL
        mDataBinding?.dataRecyclerView?.layoutManager = layoutManager
        // The initial fill adds no footer; the footer only appears after a refresh through
        // setVideoCourseChapterListInfoHistory.
        setVideoCourseChapterListInfo(videoCourseChapterListResult)
    }

    private fun clickSectionToPlay(
        sectionListItem: VideoCourseSectionListResult.InfoBean?,
        outPosition: Int,
        innerPosition: Int,
        chapterListResult: VideoCourseChapterListResult.InfoBean?
    ) {
        // Chapter id, section id and course id must all be non-empty, otherwise the tap does
        // nothing.
        if (!TextUtils.isEmpty(chapterListResult?.id) &&
            !TextUtils.isEmpty(sectionListItem?.id) &&
            !TextUtils.isEmpty(videoCourseId)
        ) {
            val intent = Bundle()
            intent.putString("KEY_ID", videoCourseId)
            intent.putString(
                "KEY_CHAPTER_ID",
                chapterListResult?.id
            )
            intent.putString("KEY_SECTION_ID", sectionListItem?.id)
            intent.putString(
                "KEY_VIDEO_ID",
                sectionListItem?.video_id
            )
            RouteUtils.navigation(
                "/needLoginVideoCourse/videoCoursePlayPage",
                mContext,
                intent,
                false
            )
        }
    }

    private fun setVideoCourseChapterListInfo(videoCourseChapterListResult: VideoCourseChapterListResult?) {
        if (videoCourseChapterListResult == null || videoCourseChapterListResult.info == null || videoCourseChapterListResult.info.isEmpty()) {
            if (videoCourseCatalogueAdapter != null) {
                videoCourseCatalogueAdapter?.setNewInstance(ArrayList())
            }
        } else {
            if (videoCourseCatalogueAdapter != null) {
                videoCourseCatalogueAdapter?.setList(videoCourseChapterListResult.info)
            }
        }
    }

    private fun checkClickToNextList(listItem: VideoCourseChapterListResult.InfoBean?, position: Int) {
        // Collapsing needs no network call: it clears the cached sections and redraws only that
        // row.
        if (listItem != null && listItem.isExpanded) {
            listItem.isExpanded = false
            listItem.sectionList = ArrayList()
            notifyOutAdapterItemChanged(position)
        } else {
            clickToNextList(listItem, position)
        }
    }

    private fun clickToNextList(listItem: VideoCourseChapterListResult.InfoBean?, position: Int) {
        // A chapter with an empty id is ignored without showing the progress dialog.
        if (!TextUtils.isEmpty(listItem?.id)) {
            showProgressDialog()
            val videoCourseSectionList = videoCourseViewModel?.getVideoCourseSectionList(listItem?.id)
            videoCourseSectionList?.observe(this) {
                if (!isAdded) {
                    return@observe
                }
                // Dismissed before branching, so it closes on error responses as well; it stays
                // open if the response arrives after the fragment is detached.
                dismissProgressDialog()
                if ("000000" == it?.code) {
                    setVideoCourseSectionList(listItem, it, position)
                } else if ("-000002" == it?.errorCodeLocal) {
                    ToastUtils.show(mActivity, "服务器开小差了,请稍后再试！")
                } else {
                    ToastUtils.show(mActivity, it?.msg)
                }
            }
        }
    }

    private fun setVideoCourseSectionList(
        listItem: VideoCourseChapterListResult.InfoBean?,
        result: VideoCourseSectionListResult?,
        position: Int
    ) {
        // An empty section list collapses this chapter but leaves other expanded chapters
        // untouched.
        if (result == null || result.info == null || result.info.isEmpty()) {
            listItem?.isExpanded = false
            listItem?.sectionList = ArrayList()
        } else {
            // On success every chapter is collapsed first, so at most one chapter is expanded
            // after a tap.
            clearOutSecondList()
            listItem?.isExpanded = true
            listItem?.sectionList = result.info
        }
        if (videoCourseCatalogueAdapter != null) {
            // A full refresh is needed because clearOutSecondList may have changed rows other than
            // this one.
            videoCourseCatalogueAdapter?.notifyDataSetChanged()
        }
        scrollToPositionKnowledgePoint(position)
    }

    private fun scrollToPositionKnowledgePoint(position: Int) {
        try {
            // Posting defers the scroll until after the layout pass triggered by
            // notifyDataSetChanged.
            mDataBinding?.dataRecyclerView?.post(Runnable {
                // Guards against a negative position before scrolling.
                if (position < 0) {
                    return@Runnable
                }
                val layoutManager =
                    mDataBinding?.dataRecyclerView?.layoutManager as LinearLayoutManager
                // findViewByPosition returns null when the row is off screen; both branches end in
                // a scroll to the same position.
                val targetView = layoutManager.findViewByPosition(position)
                if (targetView != null) {
                    layoutManager.scrollToPosition(position)
                } else {
                    mDataBinding?.dataRecyclerView?.scrollToPosition(position)
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    private fun clearOutSecondList() {
        try {
            if (videoCourseCatalogueAdapter != null && videoCourseCatalogueAdapter?.data != null && videoCourseCatalogueAdapter?.data?.isNotEmpty()!!) {
                // Resets every chapter, including the one about to be expanded, which the caller
                // sets again afterwards.
                for (infoBean in videoCourseCatalogueAdapter?.data!!) {
                    infoBean?.isExpanded = false
                    infoBean?.sectionList = ArrayList()
                }
            }
        } catch (ignored: Exception) {
        }
    }

    private fun notifyOutAdapterItemChanged(position: Int) {
        // A position of -1 is skipped.
        if (position != -1) {
            try {
                if (videoCourseCatalogueAdapter != null && videoCourseCatalogueAdapter?.data != null && videoCourseCatalogueAdapter?.data?.isNotEmpty()!!) {
                    // Only redraws the row and does not check that position is below the data
                    // size; exceptions are printed.
                    videoCourseCatalogueAdapter?.notifyItemChanged(position)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
