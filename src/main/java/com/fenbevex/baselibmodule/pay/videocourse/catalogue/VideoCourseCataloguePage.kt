/*
 * Shows a video course's chapter catalogue as a bottom-anchored, full-window page with a purchase
 * bar. On creation it reads the course id from the intent and loads the course detail and chapter
 * list together through VideoCourseViewModel. It then fills the price and chapter-count text and
 * hands the chapters to VideoCourseCatalogueAdapter. Tapping a chapter either collapses it locally
 * or fetches its sections, so that at most one chapter stays expanded after a successful fetch;
 * tapping a section routes to the play page and closes this one. A "PAY_CHECKED_SUCCEED" event
 * sets needRefresh, and onResume uses that flag to reload everything; a touch ending outside the
 * content area closes the page.
 */
package com.fenbevex.baselibmodule.pay.videocourse.catalogue

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenbevex.baselibmodule.R
import com.fenbevex.baselibmodule.base.BaseLibActivity
import com.fenbevex.baselibmodule.databinding.ActivityVideoCourseCatalogueBinding
import com.fenbevex.baselibmodule.javabeen.pay.PayHolder
import com.fenbevex.baselibmodule.javabeen.videocourse.chapter.VideoCourseChapterListResult
import com.fenbevex.baselibmodule.javabeen.videocourse.detail.VideoCourseDetailAll
import com.fenbevex.baselibmodule.javabeen.videocourse.detail.VideoCourseDetailResult
import com.fenbevex.baselibmodule.javabeen.videocourse.section.VideoCourseSectionListResult
import com.fenbevex.baselibmodule.pay.videocourse.VideoCourseViewModel
import com.fenbevex.baselibmodule.pay.videocourse.adapter.VideoCourseCatalogueAdapter
import com.fenbevex.baselibmodule.utils.arouter.RouteUtils
import com.fenbevex.baselibmodule.utils.clicklistener.OnMultiClickListener
import com.fenbevex.baselibmodule.utils.eventbus.EventBusMsg
import com.fenbevex.baselibmodule.utils.qmui.BaseLibStatusBarHelperUtils
import com.fenbevex.baselibmodule.utils.toast.ToastUtils
import com.fenbevex.baselibmodule.widget.layoutmanager.RecyclerViewLinearlayoutManager

class VideoCourseCataloguePage : BaseLibActivity() {

    private var videoCourseCatalogueAdapter: VideoCourseCatalogueAdapter? = null

    private var mDataBinding: ActivityVideoCourseCatalogueBinding? = null

    private var videoCourseViewModel: VideoCourseViewModel? = null
    /**
     * Stays empty until the intent carries a non-empty "KEY_ID"; while empty, no loading or paying
     * is done.
     */
    private var videoCourseId = ""
    /**
     * Kept so makePayInfo can read the price after rendering.
     */
    private var videoCourseDetail: VideoCourseDetailResult? = null
    /**
     * Deferred-reload flag, consumed once by onResume.
     */
    private var needRefresh = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getIntentDataValue()
        // Calling the factory's create directly builds a fresh instance on every onCreate instead
        // of taking one from the activity's ViewModelStore.
        videoCourseViewModel = ViewModelProvider.AndroidViewModelFactory(application)
            .create(VideoCourseViewModel::class.java)

        // The adapter must exist before the first load so that its results have somewhere to go,
        // which is why initView runs before getVideoCourseDetailAllInfo.
        initView()
        setWindowLocation()

        BaseLibStatusBarHelperUtils.setStatusBarLightMode(this)

        registerEventBus()
        getVideoCourseDetailAllInfo()
    }

    override fun onResume() {
        super.onResume()
        if (needRefresh) {
            // Cleared before reloading so the reload runs once per flagged event.
            needRefresh = false
            getVideoCourseDetailAllInfo()
        }
    }

    override fun onMessageEvent(msg: EventBusMsg?) {
        super.onMessageEvent(msg)
        // The event only raises the flag; the reload waits for onResume, so it happens when the
        // page is visible again.
        if (!this.isFinishing && "PAY_CHECKED_SUCCEED" == msg?.message) {
            needRefresh = true
        }
    }

    private fun getVideoCourseDetailAllInfo() {
        if (!TextUtils.isEmpty(videoCourseId)) {
            showProgressDialog()
            // Each call observes the LiveData returned by the view model, bound to this activity's
            // lifecycle.
            videoCourseViewModel?.getVideoCourseDetailObservableAll(videoCourseId)
                ?.observe(this, androidx.lifecycle.Observer {
                    if (!this.isFinishing) {
                        // Dismissing the dialog 500 ms later, posted on contentLayout, keeps it up
                        // briefly while the views are filled.
                        mDataBinding?.contentLayout?.postDelayed({ dismissProgressDialog() }, 500)
                        // Only a result whose code equals "000000" is rendered; a local error code
                        // "-000002" shows a fixed message, and anything else shows the server's
                        // msg.
                        if ("000000" == it?.code) {
                            setVideoCourseDetailInfoALL(it)
                        } else if ("-000002" == it?.errorCodeLocal) {
                            ToastUtils.show(
                                this@VideoCourseCataloguePage,
                                "服务器开小差了,请稍后再试！"
                            )
                        } else {
                            ToastUtils.show(
                                this@VideoCourseCataloguePage,
                                it?.msg
                            )
                        }
                    }
                })
        }
    }

    private fun setVideoCourseDetailInfoALL(result: VideoCourseDetailAll?) {
        // Cached before rendering for later use by makePayInfo.
        videoCourseDetail = result?.videoCourseDetailResult
        setVideoCourseDetailInfo(result?.videoCourseDetailResult)
        setVideoCourseChapterListInfo(result?.videoCourseChapterListResult)
    }

    private fun setVideoCourseChapterListInfo(videoCourseChapterListResult: VideoCourseChapterListResult?) {
        // Footers are removed first and re-added by setFooterView, so repeated reloads never stack
        // end footers.
        videoCourseCatalogueAdapter?.removeAllFooterView()
        if (videoCourseChapterListResult == null || videoCourseChapterListResult.info.isNullOrEmpty()) {
            // A null or empty chapter list clears the adapter with a fresh empty list.
            videoCourseCatalogueAdapter?.setNewInstance(ArrayList())
        } else {
            // Runs before setList because it works on the same chapter beans the adapter then
            // displays, so any expansion it triggers applies to the shown items.
            checkLastHistory(videoCourseChapterListResult)
            videoCourseCatalogueAdapter?.setList(videoCourseChapterListResult.info)
        }
        setFooterView()
    }

    // Expand the chapter the user last watched
    private fun checkLastHistory(videoCourseChapterListResult: VideoCourseChapterListResult?) {
        if (videoCourseChapterListResult != null && !videoCourseChapterListResult.info.isNullOrEmpty()){
            // If several chapters are flagged, each starts its own section fetch; a later
            // successful fetch collapses the others in clearOutSecondList.
            videoCourseChapterListResult.info?.forEachIndexed { index, infoBean ->
                if ("1" == infoBean?.history?.last_saw){
                    checkClickToNextList(infoBean,index)
                }
            }
        }
    }

    private fun setFooterView() {
        try {
            // When the adapter is null the safe call below does nothing; otherwise a footer is
            // added only if none exists, at index 0.
            if (videoCourseCatalogueAdapter == null || !videoCourseCatalogueAdapter!!.hasFooterLayout()) {
                videoCourseCatalogueAdapter?.addFooterView(
                    layoutInflater.inflate(
                        com.fenbevex.baseresmodule.R.layout.view_footer_end_empty,
                        mDataBinding?.dataRecyclerView,
                        false
                    ), 0
                )
            }
        } catch (e: Exception) {
        }
    }

    private fun setVideoCourseDetailInfo(videoCourseDetail: VideoCourseDetailResult?) {

        // For a price of "99" the button reads "99元 立即抢购"; an empty price clears it.
        if (!TextUtils.isEmpty(videoCourseDetail?.info?.price)) {
            mDataBinding?.payTextView?.text =
                "${videoCourseDetail?.info?.price}元 立即抢购"
        } else {
            mDataBinding?.payTextView?.text = ""
        }

        // An unlocked value of "1" hides both the pay bar and the experience text; any other
        // value, including null, shows them.
        if ("1" == videoCourseDetail?.info?.unlocked) {
            mDataBinding?.payLayout?.visibility = View.GONE
            mDataBinding?.experienceTextView?.visibility = View.GONE
        } else {
            mDataBinding?.payLayout?.visibility = View.VISIBLE
            mDataBinding?.experienceTextView?.visibility = View.VISIBLE
        }

        var chapterSectionStr = ""
        if (!TextUtils.isEmpty(videoCourseDetail?.info?.chapter)) {
            // With chapter "5" and section "20" this builds "(共5章 20节课)"; if only section is set
            // the text is just "20节课)".
            chapterSectionStr = "(共${videoCourseDetail?.info?.chapter}章 "
        }
        if (!TextUtils.isEmpty(videoCourseDetail?.info?.section)) {
            chapterSectionStr += "${videoCourseDetail?.info?.section}节课)"
        }

        if (!TextUtils.isEmpty(chapterSectionStr)) {
            mDataBinding?.chapterSectionTextView?.text = chapterSectionStr
        } else {
            mDataBinding?.chapterSectionTextView?.text = ""
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Only refreshes videoCourseId; no reload is started here.
        getIntentDataValue()
    }

    private fun getIntentDataValue() {
        // An intent without a non-empty "KEY_ID" leaves the previous id in place.
        if (!TextUtils.isEmpty(intent?.getStringExtra("KEY_ID")))
            videoCourseId = intent?.getStringExtra("KEY_ID") ?: ""
    }

    private fun initView() {
        mDataBinding = DataBindingUtil.setContentView<ActivityVideoCourseCatalogueBinding>(
            this,
            R.layout.activity_video_course_catalogue
        )

        // The close button and an outside touch in onTouchEvent both end the page with finish().
        mDataBinding?.finishImageView?.setOnClickListener { finish() }

        videoCourseCatalogueAdapter = VideoCourseCatalogueAdapter(this)
        videoCourseCatalogueAdapter?.setOnItemClickCallBack(object :
            VideoCourseCatalogueAdapter.OnItemClickCallBack {
            override fun onClickToNext(
                listItem: VideoCourseChapterListResult.InfoBean?,
                position: Int
            ) {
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
        val linearLayoutManager = RecyclerViewLinearlayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        mDataBinding?.dataRecyclerView?.layoutManager = linearLayoutManager

        // OnMultiClickListener wraps the pay tap; makePayInfo receives the current videoCourseId.
        mDataBinding?.payLayout?.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                makePayInfo(videoCourseId)
            }
        })
    }

    private fun makePayInfo(idValue: String) {
        // Guards on the field, not on idValue; the only caller passes the field itself.
        if (TextUtils.isEmpty(videoCourseId))return
        // These request parameters travel inside PayHolder to the payment route and are not sent
        // from here.
        val map = HashMap<String, String>()
        map["type"] = "course_video"
        map["pay_type"] = "wx_app"
        map["goods_id"] = idValue
        map["goods_num"] = "1"
        val payHolder = PayHolder()
        payHolder.payId = idValue
        // Price is copied only when the loaded detail has one; otherwise PayHolder keeps its own
        // default.
        if (!TextUtils.isEmpty(videoCourseDetail?.info?.price)) {
            payHolder.price = videoCourseDetail?.info?.price
        }
        payHolder.parameters = map

        val bundle = Bundle()
        bundle.putSerializable("payParametersInfo", payHolder)
        // Sent under "payParametersInfo"; a successful payment is expected to come back as the
        // "PAY_CHECKED_SUCCEED" event.
        RouteUtils.navigation("/needLogin/payView", this, bundle, false)
    }

    private fun clickSectionToPlay(
        sectionListItem: VideoCourseSectionListResult.InfoBean?,
        outPosition: Int,
        innerPosition: Int,
        chapterListResult: VideoCourseChapterListResult.InfoBean?
    ) {
        // Chapter id, section id and course id must all be non-empty; video_id is passed even if
        // null.
        if (TextUtils.isEmpty(chapterListResult?.id) || TextUtils.isEmpty(sectionListItem?.id) || TextUtils.isEmpty(
                videoCourseId
            )
        ) return
        needRefresh = true
        val bundle = Bundle()
        bundle.putString("KEY_ID", videoCourseId)
        bundle.putString("KEY_CHAPTER_ID", chapterListResult?.id)
        bundle.putString("KEY_SECTION_ID", sectionListItem?.id)
        bundle.putString("KEY_VIDEO_ID", sectionListItem?.video_id)
        RouteUtils.navigation("/needLoginVideoCourse/videoCoursePlayPage", this, bundle, false)
        // This page closes after routing, so the player opens in its place.
        finish()
    }

    private fun checkClickToNextList(
        listItem: VideoCourseChapterListResult.InfoBean?,
        position: Int
    ) {
        // Collapsing needs no network call and refreshes only this row; a null or collapsed item
        // goes to clickToNextList, which fetches sections.
        if (listItem != null && listItem.isExpanded) {
            listItem.isExpanded = false
            listItem.sectionList = ArrayList()
            notifyOutAdapterItemChanged(position)
        } else {
            clickToNextList(listItem, position)
        }
    }

    private fun clickToNextList(listItem: VideoCourseChapterListResult.InfoBean?, position: Int) {
        // A missing chapter id returns before the progress dialog is shown, so no dialog is left
        // open.
        if (TextUtils.isEmpty(listItem?.id)) return
        showProgressDialog()
        videoCourseViewModel?.getVideoCourseSectionList(listItem?.id)
            ?.observe(this, androidx.lifecycle.Observer {
                // The dialog is dismissed at once here, unlike the 500 ms delay used for the full
                // detail load.
                if (!this.isFinishing) {
                    dismissProgressDialog()
                    if ("000000" == it?.code) {
                        setVideoCourseSectionList(listItem, it, position)
                    } else if ("-000002" == it?.errorCodeLocal) {
                        ToastUtils.show(this, "服务器开小差了,请稍后再试！")
                    } else {
                        ToastUtils.show(this, it?.msg)
                    }
                }
            })
    }

    private fun setVideoCourseSectionList(
        listItem: VideoCourseChapterListResult.InfoBean?,
        result: VideoCourseSectionListResult?,
        position: Int
    ) {
        // An empty section list leaves the chapter collapsed, so tapping it again refetches.
        if (result == null || result.info.isNullOrEmpty()) {
            listItem?.isExpanded = false
            listItem?.sectionList = ArrayList()
        } else {
            // Every chapter is collapsed before this one expands, keeping a single open chapter.
            clearOutSecondList()
            listItem?.isExpanded = true
            listItem?.sectionList = result.info
        }
        // A full refresh is needed because clearOutSecondList may have changed rows other than
        // position.
        videoCourseCatalogueAdapter?.notifyDataSetChanged()
        scrollToPositionKnowledgePoint(position)
    }

    private fun scrollToPositionKnowledgePoint(position: Int) {
        try {
            // Posted so the scroll runs after the refresh above has been laid out.
            mDataBinding?.dataRecyclerView?.post {
                if (position < 0) return@post
                // If the chapter's row is already laid out the layout manager scrolls to it;
                // otherwise the RecyclerView's own scrollToPosition is used.
                if ((mDataBinding?.dataRecyclerView?.layoutManager as LinearLayoutManager).findViewByPosition(
                        position
                    ) != null
                )
                    (mDataBinding?.dataRecyclerView?.layoutManager as LinearLayoutManager).scrollToPosition(
                        position
                    )
                else
                    mDataBinding?.dataRecyclerView?.scrollToPosition(position)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Collapse every chapter so only one stays expanded
    private fun clearOutSecondList() {
        try {
            val data = videoCourseCatalogueAdapter?.data
            if (data.isNullOrEmpty()) return
            // Only the model beans change here; the caller refreshes the adapter afterwards.
            data.forEach {
                it?.isExpanded = false
                it?.sectionList = ArrayList()
            }
        } catch (e: Exception) {

        }
    }

    private fun notifyOutAdapterItemChanged(position: Int) {
        // -1 is skipped, so callers may pass an unresolved index.
        if (position == -1) return
        try {
            // Notifying is skipped when the adapter has no data, so an out-of-range position is
            // never notified on an empty list.
            if (videoCourseCatalogueAdapter != null && !videoCourseCatalogueAdapter!!.data.isNullOrEmpty()) {
                videoCourseCatalogueAdapter?.notifyItemChanged(position)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setWindowLocation() {
        try {
            val window = this.window
            if (window != null) {
                // Bottom gravity with MATCH_PARENT in both directions makes the window fill the
                // screen from the bottom.
                window.setGravity(Gravity.BOTTOM)
                val params = window.attributes
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                params.height = ViewGroup.LayoutParams.MATCH_PARENT
                window.attributes = params
            }
        } catch (e: Exception) {
        }
    }

    // Close the page when a touch ends outside the content area
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event != null && event.action == MotionEvent.ACTION_UP) {
            val curRect = Rect()
            val x = event.x.toInt()
            val y = event.y.toInt()
            val contentLayout = mDataBinding?.contentLayout
            // If contentLayout is null the rect stays empty, contains returns false, and any touch
            // that ends closes the page.
            contentLayout?.getHitRect(curRect)
            // The hit rect is in contentLayout's parent coordinates and is compared directly with
            // the event's x and y.
            if (!curRect.contains(x, y)) {
                if (!this.isFinishing) {
                    finish()
                }
            }
        }
        // The event is still passed to the superclass after any finish() call.
        return super.onTouchEvent(event)
    }
}
