/*
 * Shows the removed wrong-question catalogue: a header with the moved total, and a list of tags
 * that each expand into their moved records. Loads start in onResume or on pull-to-refresh and go
 * through getWrongNumberAndTagsInfo, which fills the header and the tag list. Tapping a tag goes
 * through clickTagCatalogue and getNextList, which fetch that tag's top-five moved records.
 * lastListItem and lastPosition remember the expanded tag, so that after a reload
 * setWrongNoteMovedTags can re-expand it through checkSecondList. Taps on a record, or on a tag's
 * more control, open other pages and pass their data in Bundle extras.
 */
package com.fenbevex.answerpracticemodule.ui.errorrecord.removedtopic

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenbevex.answerpracticemodule.R
import com.fenbevex.answerpracticemodule.databinding.ActivityRecordErrorRemovedListBinding
import com.fenbevex.answerpracticemodule.javabeen.WrongNoteMovedNumber
import com.fenbevex.answerpracticemodule.javabeen.WrongNoteMovedTags
import com.fenbevex.answerpracticemodule.javabeen.WrongNoteTagItem
import com.fenbevex.answerpracticemodule.javabeen.WrongNumberAndTags
import com.fenbevex.answerpracticemodule.javabeen.record.AnswerTopicMovedRecordItem
import com.fenbevex.answerpracticemodule.ui.errorrecord.data.ErrorRecordViewModel
import com.fenbevex.answerpracticemodule.ui.errorrecord.removedtopic.adapter.ErrorRecordCatalogueAdapterInnerMove
import com.fenbevex.answerpracticemodule.ui.errorrecord.removedtopic.adapter.ErrorRecordSummaryCatalogueMovedAdapter
import com.fenbevex.baselibmodule.base.BaseLibActivity
import com.fenbevex.baselibmodule.utils.arouter.RouteUtils
import com.fenbevex.baselibmodule.utils.qmui.BaseLibStatusBarHelperUtils
import com.fenbevex.baselibmodule.utils.statistics.StatisticsUtil
import com.fenbevex.baselibmodule.utils.toast.ToastUtils
import com.fenbevex.baselibmodule.widget.layoutmanager.RecyclerViewLinearlayoutManager

class RemovedErrorRecordSummaryListPage : BaseLibActivity() {

    private var mDataBinding: ActivityRecordErrorRemovedListBinding? = null
    private var errorRecordViewModel: ErrorRecordViewModel? = null
    private var errorRecordSummaryCatalogueMovedAdapter: ErrorRecordSummaryCatalogueMovedAdapter? = null
    private var headerView: View? = null
    private var totalWrongTextView: AppCompatTextView? = null     //总笔记数
    /**
     * Time in milliseconds when the last catalogue load started. It starts at 0, so the first
     * onResume always loads.
     */
    private var refreshDataTime: Long = 0

    /**
     * The tag whose records are shown, with its adapter position in lastPosition; null and -1 mean
     * none. It is set only when records arrive, cleared on collapse, and read after a reload to
     * restore the expansion.
     */
    private var lastListItem: WrongNoteTagItem? = null
    private var lastPosition: Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDataBinding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_record_error_removed_list
        );

        //设置亮色模式
        BaseLibStatusBarHelperUtils.setStatusBarLightMode(this)
        // The factory's create builds a new instance that no ViewModelStore keeps, so every
        // onCreate gets its own view model.
        errorRecordViewModel = ViewModelProvider.AndroidViewModelFactory(application).create(
            ErrorRecordViewModel::class.java
        )
        initView()
        StatisticsUtil.wrongNoteStatistics("ws_exam_check")
    }

    private fun initView() {

        //返回键
        findViewById<AppCompatImageView>(com.fenbevex.baselibmodule.R.id.titleBackImageView)?.setOnClickListener {
            finish()
        }

        //设置标题
        findViewById<AppCompatTextView>(com.fenbevex.baselibmodule.R.id.titleCenterTextView)?.text = "已移出错题"

        // The outer adapter reports two kinds of tag taps: a tap on the tag row, which toggles
        // expansion, and a tap on its more control.
        errorRecordSummaryCatalogueMovedAdapter =
            ErrorRecordSummaryCatalogueMovedAdapter(this, layoutInflater).apply {
                setOnItemClickCallBack(object : ErrorRecordSummaryCatalogueMovedAdapter.OnItemClickCallBack {
                    override fun onClick(
                        listItem: WrongNoteTagItem?,
                        position: Int,
                        adapterInner: ErrorRecordCatalogueAdapterInnerMove?,
                        secondRecyclerView: RecyclerView?,
                        leftImageView: AppCompatImageView?
                    ) {
                        clickTagCatalogue(listItem, position, adapterInner, secondRecyclerView, leftImageView)
                    }

                    override fun onClickMore(listItem: WrongNoteTagItem?, position: Int) {
                        openWrongNoteMorePage(listItem, position)
                    }
                })
            }
        // A record tap arrives with both the record and its outer tag, because the target page
        // needs the tag key and name as well as the record id.
        errorRecordSummaryCatalogueMovedAdapter?.setOnItemClickCallBackInner(object :
            ErrorRecordSummaryCatalogueMovedAdapter.OnItemClickCallBackInner {
            override fun onClickInner(
                answerTopicMovedRecordItem: AnswerTopicMovedRecordItem?,
                positionInner: Int,
                listAdapterInner: ErrorRecordCatalogueAdapterInnerMove?,
                wrongNoteTagItemOut: WrongNoteTagItem?,
                positionOut: Int
            ) {
                openRemovedErrorRecordPage(answerTopicMovedRecordItem, wrongNoteTagItemOut)
            }
        })
        mDataBinding?.errorRecordRecyclerView?.adapter = errorRecordSummaryCatalogueMovedAdapter

        var layoutManager = RecyclerViewLinearlayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        mDataBinding?.errorRecordRecyclerView?.layoutManager = layoutManager

        // Inflated with the list as parent but not attached (false), so the layout params fit the
        // RecyclerView. The adapter then adds it as header 0.
        headerView = layoutInflater.inflate(
            R.layout.record_error_remove_header,
            mDataBinding?.errorRecordRecyclerView,
            false
        )
        setHeaderViewWidget(headerView)
        headerView?.let {
            errorRecordSummaryCatalogueMovedAdapter?.addHeaderView(headerView!!, 0)
        }
        mDataBinding?.refreshLayout?.setEnableRefresh(true)
        mDataBinding?.refreshLayout?.setEnableLoadMore(false)
        // A pull reloads without the progress dialog. The load observer ends the refresh
        // animation.
        mDataBinding?.refreshLayout?.setOnRefreshListener {
            refreshData()
        }
    }

    /**
     * 打开错题更多页面
     */
    private fun openWrongNoteMorePage(wrongNoteTagItemOut: WrongNoteTagItem?, position: Int) {
        // Passes the tag id, key and name. A null tag puts null in all three extras, and the
        // navigation still happens.
        var bundle = Bundle()
        bundle.putString("KEY_ID", wrongNoteTagItemOut?.id)
        bundle.putString("KEY_TYPE", wrongNoteTagItemOut?.key)
        bundle.putString("KEY_TITLE", wrongNoteTagItemOut?.name)
        RouteUtils.navigation(
            "/needLoginExamPractice/errorRecordMovedSummaryPageMore",
            this,
            bundle,
            false
        )
    }

    //打开移出的错题页面
    private fun openRemovedErrorRecordPage(
        answerTopicMovedRecordItem: AnswerTopicMovedRecordItem?,
        wrongNoteTagItemOut: WrongNoteTagItem?
    ) {
        // Both the record id and the tag key are needed; if either is empty, no page opens.
        if (TextUtils.isEmpty(answerTopicMovedRecordItem?.id) || TextUtils.isEmpty(
                wrongNoteTagItemOut?.key
            )
        ) {
            return
        }
        // Example: name "数学" and roll_name "卷一" give " 数学卷一", with a leading space from the name
        // branch. With neither value the title stays "".
        var title = ""
        if (!TextUtils.isEmpty(wrongNoteTagItemOut?.name)) {
            title = title + ' ' + wrongNoteTagItemOut?.name
        }

        if (!TextUtils.isEmpty(answerTopicMovedRecordItem?.roll_name)) {
            title = title + answerTopicMovedRecordItem?.roll_name
        }
        var bundle = Bundle()
        bundle.putString("KEY_ID_RECORD", answerTopicMovedRecordItem?.id)
        bundle.putString("KEY_TITLE", title)
        bundle.putString("KEY_TYPE", wrongNoteTagItemOut?.key)
        RouteUtils.navigation(
            "/needLoginExamPractice/errorRemovedRecordPage",
            this,
            bundle,
            false
        )
    }

    /**
     * 点击目录
     */
    private fun clickTagCatalogue(
        listItem: WrongNoteTagItem?,
        position: Int,
        adapterInner: ErrorRecordCatalogueAdapterInnerMove?,
        secondRecyclerView: RecyclerView?,
        leftImageView: AppCompatImageView?
    ) {
        // Collapsing clears the remembered expansion, empties secondList and the inner adapter,
        // hides the inner list and resets the arrow icon. The outer adapter is not notified.
        if (listItem?.isExpand == true) {
            lastListItem = null
            lastPosition = -1
            listItem?.isExpand = false
            listItem?.secondList = arrayListOf()
            adapterInner?.removeAllFooterView()
            adapterInner?.setNewInstance(mutableListOf<AnswerTopicMovedRecordItem>())
            secondRecyclerView?.visibility = View.GONE
            leftImageView?.setImageResource(com.fenbevex.baseresmodule.R.mipmap.icon_tetmore)
        } else {
            // Expanding passes null outListInfo, so getNextList keeps the current adapter data and
            // collapses the other tags first.
            getNextList(null, listItem, listItem?.key, position, true)
        }
    }

    /**
     * Fetches the moved records for one tag key and marks that tag expanded. outListInfo is null
     * for a tap. When restoring after a reload, it holds the new tag list, which reaches the
     * adapter only here, once the records have come back.
     */
    private fun getNextList(
        outListInfo: List<WrongNoteTagItem>?,
        listItem: WrongNoteTagItem?,
        examType: String?,
        position: Int,
        isShowProgressDialog: Boolean
    ) {
        // A tag with no key loads nothing and shows no dialog.
        if (TextUtils.isEmpty(examType)) return
        if (isShowProgressDialog) {
            showProgressDialog()
        }
        errorRecordViewModel?.getErrorTopicMoveListTopFive(examType)
            ?.observe(this, androidx.lifecycle.Observer { result ->
                if (isFinishing) return@Observer
                if (isShowProgressDialog) {
                    dismissProgressDialog()
                }
                if ("000000" == result?.code) {
                    // An empty success result expands nothing and the remembered expansion stays
                    // as it was; a pending reloaded list is still shown.
                    if (result?.info?.isNotEmpty() == true) {
                        // On a tap, every current tag is collapsed so that only this one stays
                        // open. A reloaded list is not cleared.
                        if (outListInfo.isNullOrEmpty()) {
                            clearOutMovedList()
                        }
                        // The expansion is remembered only once records exist, so a failed or
                        // empty fetch leaves lastListItem and lastPosition unchanged.
                        listItem?.isExpand = true
                        listItem?.movedList = result?.info
                        lastListItem = listItem
                        lastPosition = position
                        // A reloaded list replaces the adapter data along with the now-expanded
                        // item. Otherwise the current items were changed in place, and the whole
                        // list is redrawn.
                        if (!outListInfo.isNullOrEmpty() && outListInfo?.isNullOrEmpty() == false) {
                            errorRecordSummaryCatalogueMovedAdapter?.setList(outListInfo)
                        } else {
                            errorRecordSummaryCatalogueMovedAdapter?.notifyDataSetChanged()
                        }
                        scrollToPositionOut(position)
                    } else if (!outListInfo.isNullOrEmpty()) {
                        errorRecordSummaryCatalogueMovedAdapter?.setList(outListInfo)
                    }
                } else if ("-000002" == result?.errorCodeLocal) {
                    ToastUtils.show(this@RemovedErrorRecordSummaryListPage, "服务器开小差了,请稍后再试！")
                } else {
                    ToastUtils.show(this@RemovedErrorRecordSummaryListPage, result?.msg)
                }
            })

    }

    /**
     * Resets isExpand and movedList on every current tag; the caller does the redraw. Exceptions
     * are swallowed, so a failure can leave the tags partly reset.
     */
    private fun clearOutMovedList() {
        try {
            if (errorRecordSummaryCatalogueMovedAdapter?.data?.isNotEmpty() == true) {
                val values = errorRecordSummaryCatalogueMovedAdapter?.data
                for (item in values!!) {
                    item?.isExpand = false
                    item?.movedList = arrayListOf<AnswerTopicMovedRecordItem>()
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * The position is in adapter terms and is jumped to without animation. Errors are ignored.
     */
    private fun scrollToPositionOut(position: Int) {
        try {
            mDataBinding?.errorRecordRecyclerView?.layoutManager?.scrollToPosition(position)
        } catch (e: Exception) {

        }
    }

    private fun notifyOutAdapterItemChanged(position: Int) {
        if (position == -1) return
        try {
            errorRecordSummaryCatalogueMovedAdapter?.notifyItemChanged(position)
        } catch (e: Exception) {
        }
    }

    private fun refreshData() {
        getWrongNumberAndTagsInfo(false)
    }

    /**
     * 设置头部的一些基本控件
     */
    private fun setHeaderViewWidget(headerView: View?) {
        // Caches the header's total view for setWrongNoteMovedNumber. It runs in initView, before
        // any load can return.
        totalWrongTextView = headerView?.findViewById(R.id.totalWrongTextView)
    }

    override fun onResume() {
        super.onResume()
        // Example: with refreshDataTime at 10000 and now at 10300, the gap is 300 ms, so no reload
        // happens.
        if (System.currentTimeMillis() - refreshDataTime > 500L) {
            //刷新错题列表目录
            getWrongNumberAndTagsInfo(true)
        }
    }

    private fun getWrongNumberAndTagsInfo(isShowProgressDialog: Boolean) {
        if (isShowProgressDialog) {
            showProgressDialog()
        }
        // Stamped when the request starts, not when it returns.
        refreshDataTime = System.currentTimeMillis()
        errorRecordViewModel?.getWrongNumberAndTagsInfo()?.observe(this, Observer { tags ->
            if (isFinishing) return@Observer
            if (isShowProgressDialog) {
                dismissProgressDialog()
            }
            // Ends any running refresh-layout animation, whether the load succeeded or not.
            if (mDataBinding?.refreshLayout?.isRefreshing == true) {
                mDataBinding?.refreshLayout?.finishRefresh()
            }
            if (mDataBinding?.refreshLayout?.isLoading == true) {
                mDataBinding?.refreshLayout?.finishLoadMore()
            }
            // The combined result's code decides success. The moved-number part is checked again
            // in setWrongNumberAndTags.
            if ("000000" == tags?.code) {
                setWrongNumberAndTags(tags)
            } else if ("-000002" == tags?.errorCodeLocal) {
                ToastUtils.show(this@RemovedErrorRecordSummaryListPage, "服务器开小差了,请稍后再试！")
            } else if (!TextUtils.isEmpty(tags?.wrongNoteMovedNumber?.msg)) {
                ToastUtils.show(this, tags?.wrongNoteMovedNumber?.msg)
            }
        })
    }

    private fun setWrongNumberAndTags(result: WrongNumberAndTags?) {
        // A failed number part only adds a toast. The header and the tags are still set from
        // whatever arrived.
        if ("000000" != result?.wrongNoteMovedNumber?.code) {
            if (!TextUtils.isEmpty(result?.wrongNoteMovedNumber?.msg)) {
                ToastUtils.show(this, result?.wrongNoteMovedNumber?.msg)
            }
        }
        setWrongNoteMovedNumber(result?.wrongNoteMovedNumber)
        setWrongNoteMovedTags(result?.wrongNoteMovedTags)
    }

    /**
     * Example: if a tag with lastListItem's id is still in the new list, the list is not set now
     * but after that tag's records are refetched. If that tag is gone or nothing was expanded, the
     * new list is shown at once.
     */
    private fun setWrongNoteMovedTags(wrongNoteMovedTags: WrongNoteMovedTags?) {
        if (wrongNoteMovedTags?.info.isNullOrEmpty()) {
            // An empty or missing list clears the adapter but leaves lastListItem and lastPosition
            // as they were.
            errorRecordSummaryCatalogueMovedAdapter?.setNewInstance(mutableListOf())
        } else {
            if (lastPosition == -1 || TextUtils.isEmpty(lastListItem?.id)) {
                errorRecordSummaryCatalogueMovedAdapter?.setList(wrongNoteMovedTags?.info)
            } else if (hasInnerKey(wrongNoteMovedTags?.info, lastListItem?.id)) {
                checkSecondList(wrongNoteMovedTags?.info, true)
            } else {
                errorRecordSummaryCatalogueMovedAdapter?.setList(wrongNoteMovedTags?.info)
            }
        }
    }

    /**
     * A linear search by id. An empty innerKey never matches.
     */
    private fun hasInnerKey(info: List<WrongNoteTagItem>?, innerKey: String?): Boolean {
        try {
            if (info?.isNotEmpty() == true) {
                for (item in info!!) {
                    if (!TextUtils.isEmpty(innerKey) && TextUtils.equals(item?.id, innerKey)) {
                        return true
                    }
                }
            }
        } catch (e: Exception) {
        }
        return false
    }

    private fun checkSecondList(info: List<WrongNoteTagItem>?, isRefresh: Boolean) {
        try {
            // The restore runs 200 ms later on the main thread through the refresh layout's
            // handler. If the activity is finishing by then, it is skipped.
            mDataBinding?.refreshLayout?.postDelayed({
                if (isFinishing) return@postDelayed
                if (lastPosition != -1 && !TextUtils.isEmpty(lastListItem?.id) && info?.isNotEmpty() == true) {
                    for (item in info!!) {
                        // Only the first item with the remembered id is restored. It is marked
                        // expanded before the fetch so that setList shows it open. The old
                        // lastPosition is reused even if the tag has moved in the new list.
                        if (TextUtils.equals(item?.id, lastListItem?.id)) {
                            item?.isExpand = true
                            getNextList(info, item, item?.key, lastPosition, false)
                            break
                        }
                    }
                }
            }, 200)
        } catch (e: Exception) {
        }
    }

    private fun setWrongNoteMovedNumber(wrongNoteMovedNumber: WrongNoteMovedNumber?) {
        // Example: total "12" shows "12道". An empty or missing total clears the text.
        if (!TextUtils.isEmpty(wrongNoteMovedNumber?.info?.total)) {
            totalWrongTextView?.text = wrongNoteMovedNumber?.info?.total + '道'
        } else {
            totalWrongTextView?.text = ""
        }
    }


}
