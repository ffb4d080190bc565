package com.fenbevex.baselibmodule.pay.commodity

import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.flyco.tablayout.SlidingTabLayout
import com.fenbevex.baselibmodule.base.BaseLibActivity
import com.fenbevex.baselibmodule.common.MainTabViewModel
import com.fenbevex.baselibmodule.databinding.ActivityPayMixedCommoditydetailsBinding
import com.fenbevex.baselibmodule.javabeen.discountcoupon.BestDiscountCouponInfo
import com.fenbevex.baselibmodule.javabeen.pay.commodity.MixedCommodityInfo
import com.fenbevex.baselibmodule.javabeen.videocourse.chapter.VideoCourseChapterListResult
import com.fenbevex.baselibmodule.javabeen.videocourse.section.VideoCourseSectionListResult
import com.fenbevex.baselibmodule.pay.commodity.dialog.MixedCommodityPageListDialog
import com.fenbevex.baselibmodule.pay.commodity.dialog.MixedCommodityVideoCatalogueDialog
import com.fenbevex.baselibmodule.pay.videocourse.VideoCourseViewModel
import com.fenbevex.baselibmodule.utils.arouter.RouteUtils
import com.fenbevex.baselibmodule.utils.toast.ToastUtils

// Handles the video course catalogue: expanding and collapsing chapters, loading and showing
// sections, scrolling the list, the experience label on the tab bar and the content list dialog.
class MixedCommodityDetailsPage : BaseLibActivity() {

    private var mDataBinding: ActivityPayMixedCommoditydetailsBinding? = null
    private var idKey = ""
    private var mixedCommodityPageListDialog: MixedCommodityPageListDialog? = null
    private var mixedCommodityVideoCatalogueDialog: MixedCommodityVideoCatalogueDialog? = null
    private var bestDiscountCouponInfo: BestDiscountCouponInfo? = null
    private var usedMixedCommodityInfo: MixedCommodityInfo? = null
    private var menuId: String? = null
    private var slidingTabLayout: SlidingTabLayout? = null
    private var mainTabViewModel: MainTabViewModel? = null
    private var videoCourseViewModel: VideoCourseViewModel? = null

    private fun clickSectionToPlay(
        listItem: VideoCourseSectionListResult.InfoBean?,
        outPosition: Int,
        innerPosition: Int,
        chapterListResult: VideoCourseChapterListResult.InfoBean?,
        videoCourseId: String?
    ) {
        // Playback needs the chapter, section and course ids; if any is null or empty the tap does
        // nothing. The video id is passed even when empty.
        if (TextUtils.isEmpty(chapterListResult?.id)) {
            return
        }
        if (TextUtils.isEmpty(listItem?.id)) {
            return
        }
        if (TextUtils.isEmpty(videoCourseId)) {
            return
        }
        val bundle = Bundle()
        bundle.putString("KEY_ID", videoCourseId)
        bundle.putString("KEY_CHAPTER_ID", chapterListResult?.id)
        bundle.putString("KEY_SECTION_ID", listItem?.id)
        bundle.putString("KEY_VIDEO_ID", listItem?.video_id)
        RouteUtils.navigation("/needLoginVideoCourse/videoCoursePlayPage", this, bundle, false)
    }

    private fun checkClickToNextList(listItem: VideoCourseChapterListResult.InfoBean?, position: Int) {
        // A second tap on an expanded chapter collapses it locally without a request; a collapsed
        // or null chapter goes on to load its sections.
        if (listItem != null && listItem.isExpanded == true) {
            listItem.isExpanded = false
            listItem.sectionList = ArrayList()
            // Only this row changes on collapse, so a single-item notify is enough; a position of
            // -1 is ignored.
            notifyOutAdapterItemChanged(position)
        } else {
            clickToNextList(listItem, position)
        }
    }

    private fun clickToNextList(listItem: VideoCourseChapterListResult.InfoBean?, position: Int) {
        if (TextUtils.isEmpty(listItem?.id)) {
            return
        }
        showProgressDialog()
        // Each expand adds a new observer with this activity as owner, so these observers last
        // until the activity is destroyed.
        videoCourseViewModel?.getVideoCourseSectionList(listItem?.id)?.observe(this,
                Observer { videoCourseSectionListResult ->
                    if (isFinishing) {
                        return@Observer
                    }
                    dismissProgressDialog()
                    when {
                        "000000" == videoCourseSectionListResult?.code -> setVideoCourseSectionList(listItem, videoCourseSectionListResult, position)
                        "-000002" == videoCourseSectionListResult?.errorCodeLocal -> ToastUtils.show(this, "服务器开小差了,请稍后再试！")
                        else -> ToastUtils.show(this, videoCourseSectionListResult?.msg)
                    }
                })
    }

    private fun setVideoCourseSectionList(
        listItem: VideoCourseChapterListResult.InfoBean?,
        videoCourseChapterListResult: VideoCourseSectionListResult?,
        position: Int
    ) {
        // A non-empty result collapses every chapter first, so only one chapter is expanded at a
        // time; an empty result leaves this chapter collapsed with an empty section list.
        if (videoCourseChapterListResult?.info != null && videoCourseChapterListResult.info!!.isNotEmpty()) {
            clearOutSecondList()
            listItem?.isExpanded = true
            listItem?.sectionList = videoCourseChapterListResult.info
        } else {
            listItem?.isExpanded = false
            listItem?.sectionList = ArrayList()
        }
        // The whole adapter is refreshed rather than one item, because clearOutSecondList may have
        // collapsed other chapters too.
        mixedCommodityVideoCatalogueDialog?.videoCourseCatalogueAdapter?.notifyDataSetChanged()
        scrollToPositionKnowledgePoint(position)
    }

    private fun scrollToPositionKnowledgePoint(position: Int) {
        try {
            // Posted so the scroll runs after the adapter refresh has been laid out; the position
            // check and cast run inside the posted block, outside the try around the post call.
            mixedCommodityVideoCatalogueDialog?.dataRecyclerView?.post {
                if (position >= 0) {
                    val linearLayoutManager = mixedCommodityVideoCatalogueDialog?.dataRecyclerView?.layoutManager as LinearLayoutManager
                    // When the row is already laid out the layout manager scrolls it directly;
                    // otherwise the RecyclerView scroll is used to bring an off-screen row into
                    // view.
                    if (linearLayoutManager.findViewByPosition(position) != null) {
                        linearLayoutManager.scrollToPosition(position)
                    } else {
                        mixedCommodityVideoCatalogueDialog?.dataRecyclerView?.scrollToPosition(position)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun clearOutSecondList() {
        try {
            val mprogramListAdapter = mixedCommodityVideoCatalogueDialog?.videoCourseCatalogueAdapter
            if (mprogramListAdapter != null && !mprogramListAdapter.data.isNullOrEmpty()) {
                val allData = mprogramListAdapter.data
                for (informationBean in allData!!) {
                    informationBean?.isExpanded = false
                    informationBean?.sectionList = ArrayList()
                }
            }
        } catch (e: Exception) {
        }
    }

    private fun notifyOutAdapterItemChanged(position: Int) {
        if (position == -1) {
            return
        }
        try {
            val mprogramListAdapter = mixedCommodityVideoCatalogueDialog?.videoCourseCatalogueAdapter
            if (mprogramListAdapter != null && !mprogramListAdapter.data.isNullOrEmpty()) {
                mprogramListAdapter.notifyItemChanged(position)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setShowExperienceLabel(contentTabList: ArrayList<MixedCommodityInfo.ContentTabBean>?, coursePayType: Boolean) {
        try {
            // Every tab of type "videocourse" gets the label, not just the first; a null or empty
            // list changes nothing.
            if (contentTabList != null && contentTabList.isNotEmpty()) {
                var position = 0
                for (contentTabBean in contentTabList) {
                    if ("videocourse" == contentTabBean?.type) {
                        setShowExperienceLabel(position, coursePayType)
                    }
                    position++
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns the index of the last "videocourse" tab, or -1 when there is none or the list is
     * null or empty. For tabs [knowledge, videocourse, roll] it returns 1.
     */
    private fun getVideoPosition(contentTabList: ArrayList<MixedCommodityInfo.ContentTabBean>?): Int {
        var position = -1
        if (contentTabList != null && contentTabList.isNotEmpty()) {
            var point = 0
            for (contentTabBean in contentTabList) {
                if ("videocourse" == contentTabBean?.type) {
                    position = point
                }
                point++
            }
        }
        return position
    }

    private fun setShowExperienceLabel(position: Int, coursePayType: Boolean) {
        // -1 means no video tab, so no label is shown.
        if (position != -1) {
            try {
                slidingTabLayout?.showMsg(position, "可试看", true)
                // The label margin depends on coursePayType: 16 when true, 34 when false, with the
                // same second value of 8.
                if (coursePayType) {
                    slidingTabLayout?.setMsgMargin(position, 16f, 8f)
                } else {
                    slidingTabLayout?.setMsgMargin(position, 34f, 8f)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun showDataListDialog(item: MixedCommodityInfo.ContentTabBean?) {
        if (TextUtils.isEmpty(idKey)) {
            return
        }
        if (TextUtils.isEmpty(item?.type)) {
            return
        }
        // The unit placed after the total depends on the tab type; an unknown type leaves it
        // empty, giving for example "name(12)".
        var visa = ""
        if ("knowledge" == item?.type) {
            visa = "章"
        } else if ("article_kd" == item?.type) {
            visa = "篇"
        } else if ("roll" == item?.type) {
            visa = "套"
        }else if ("videocourse" == item?.type) {
            visa = "节"
        }
        var titleString = ""
        // With no name the title is empty; with a name but no tatal it is the name alone;
        // otherwise for name "Course", tatal "12" and type "videocourse" it is "Course(12节)".
        if (TextUtils.isEmpty(item?.name)) {
            titleString = ""
        } else if (TextUtils.isEmpty(item?.tatal)) {
            titleString = item?.name!!
        } else {
            titleString = "${item!!.name}(${item.tatal}${visa})"
        }
        // The dialog is created once and setContentInfo runs only then, so later calls with a
        // different tab keep the first tab's content info. The title, coupon info and callback are
        // set again on every call.
        if (mixedCommodityPageListDialog == null) {
            mixedCommodityPageListDialog = MixedCommodityPageListDialog(this).apply { setContentInfo(item) }
        }
        // A second call while the dialog is showing neither replaces the callback nor sends a new
        // request.
        if (mixedCommodityPageListDialog?.isShowing == true) {
            return
        }
        mixedCommodityPageListDialog?.setTitleTextView(titleString)
        mixedCommodityPageListDialog?.setBestDiscountCouponInfo(bestDiscountCouponInfo, usedMixedCommodityInfo)
        mixedCommodityPageListDialog?.setOnClickCallBack(object : MixedCommodityPageListDialog.OnClickCallBack {
            override fun onRefresh() {
                requestShowList(idKey, item?.type, true, false)
            }

            override fun onLoadMore() {
                requestShowList(idKey, item?.type, false, false)
            }

            override fun onClickPay() {
                // Pay closes the list first and then sends a click to the page's own pay layout,
                // so both use the same pay flow.
                mixedCommodityPageListDialog?.dismiss()
                mDataBinding?.payLayout?.performClick()
            }

            override fun onRefreshMenuId(menuIdValue: String?) {
                // The new menuId is stored before the refresh because requestShowList reads the
                // field, and it remains in effect for later requests.
                menuId = menuIdValue
                requestShowList(idKey, item?.type, true, false)
            }
        })
        mixedCommodityPageListDialog?.show()
        // The first page is loaded as a refresh without the page-level progress dialog.
        requestShowList(idKey, item?.type, true, false)
    }

    private fun requestShowList(id: String?, type: String?, isRefresh: Boolean, showPd: Boolean) {
        // The list itself goes through mainTabViewModel; this method only starts the request and
        // returns nothing.
        if (showPd) {
            showProgressDialog()
        }
        mainTabViewModel?.getCombinedPackageDetailsList(id, type, isRefresh, showPd, menuId)
    }


}
