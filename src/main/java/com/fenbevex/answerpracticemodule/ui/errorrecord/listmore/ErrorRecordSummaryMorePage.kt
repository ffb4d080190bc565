/*
 * Shows a paged list of wrong-answer records for one record type, with pull-to-refresh, load-more
 * and a total-count label. Title, type and id come from intent extras through getIntentData.
 * Refresh and load-more requests both go to the view model. A single LiveData subscription in
 * subscribeList takes every page back, and each result's isPullDown flag decides whether it
 * replaces or extends the adapter's list. onResume loads the first page only when the list is
 * empty and always re-requests the count. Tapping an item routes to the practice page with a
 * Bundle built from the item and the extras.
 */
package com.fenbevex.answerpracticemodule.ui.errorrecord.listmore

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.fenbevex.answerpracticemodule.R
import com.fenbevex.answerpracticemodule.databinding.ActivityRecordErrorOtherMoreBinding
import com.fenbevex.answerpracticemodule.javabeen.record.AnswerTopicRecordItem
import com.fenbevex.answerpracticemodule.javabeen.record.AnswerTopicRecordResult
import com.fenbevex.answerpracticemodule.ui.errorrecord.data.ErrorRecordViewModel
import com.fenbevex.answerpracticemodule.ui.errorrecord.listmore.adapter.ErrorExamTopicMoreAdapter
import com.fenbevex.baselibmodule.base.BaseLibActivity
import com.fenbevex.baselibmodule.utils.LogDebug
import com.fenbevex.baselibmodule.utils.arouter.RouteUtils
import com.fenbevex.baselibmodule.utils.qmui.BaseLibStatusBarHelperUtils
import com.fenbevex.baselibmodule.utils.toast.ToastUtils
import com.fenbevex.baselibmodule.widget.layoutmanager.RecyclerViewLinearlayoutManager

import java.util.ArrayList

class ErrorRecordSummaryMorePage : BaseLibActivity() {
    private var mDataBinding: ActivityRecordErrorOtherMoreBinding? = null
    private var errorRecordViewModel: ErrorRecordViewModel? = null
    private var errorExamTopicMoreAdapter: ErrorExamTopicMoreAdapter? = null

    /**
     * The three fields start as "" and getIntentData overwrites them only with non-empty extras,
     * so a missing extra leaves "" rather than null.
     */
    private var idValue: String? = ""
    private var typeValue: String? = ""
    private var titleValue: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDataBinding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_record_error_other_more
        )
        BaseLibStatusBarHelperUtils.setStatusBarLightMode(this)

        // The factory's create builds a new instance directly, so this view model is not kept in
        // the activity's ViewModelStore.
        errorRecordViewModel = ViewModelProvider.AndroidViewModelFactory(application)
            .create(ErrorRecordViewModel::class.java)
        initView()
    }

    private fun initView() {
        val titleBackImageView =
            findViewById<AppCompatImageView?>(com.fenbevex.baselibmodule.R.id.titleBackImageView)
        titleBackImageView?.setOnClickListener(View.OnClickListener {
            finish()
        })

        val titleCenterTextView =
            findViewById<AppCompatTextView?>(com.fenbevex.baselibmodule.R.id.titleCenterTextView)
        titleCenterTextView?.text = "错题本"

        // A missing title clears the label, so no stale text from the layout remains.
        if (!TextUtils.isEmpty(titleValue)) {
            mDataBinding?.titleValueTextView?.text = titleValue
        } else {
            mDataBinding?.titleValueTextView?.text = ""
        }

        errorExamTopicMoreAdapter = ErrorExamTopicMoreAdapter(this)
        // The click callback ignores the position and passes only the item, which may be null.
        errorExamTopicMoreAdapter!!.setOnItemClickCallBack(object :
            ErrorExamTopicMoreAdapter.OnItemClickCallBack {
            override fun onClick(answerTopicRecordItem: AnswerTopicRecordItem?, position: Int) {
                openErrorRecordPracticeAnswerPage(answerTopicRecordItem)
            }
        })

        mDataBinding?.dataRecyclerView?.adapter = errorExamTopicMoreAdapter
        val layoutmanager = RecyclerViewLinearlayoutManager(this)
        layoutmanager.orientation = RecyclerView.VERTICAL
        mDataBinding?.dataRecyclerView?.layoutManager = layoutmanager

        mDataBinding?.refreshLayout?.setEnableRefresh(true)
        mDataBinding?.refreshLayout?.setEnableLoadMore(true)
        // Pull-to-refresh reloads the first page without a progress dialog and also re-requests
        // the count.
        mDataBinding?.refreshLayout?.setOnRefreshListener {
            refreshList(false)
            refreshTagNumber(false)
        }
        // Load-more passes only isPullDown=false. No page number is kept in this class.
        mDataBinding?.refreshLayout?.setOnLoadMoreListener {
            requestList(false, false)
        }

        subscribeList()
    }

    /**
     * Nothing opens when the item or its id is empty. The title is titleValue, then a space, then
     * roll_name. For example, titleValue "A" and roll_name "B" give "A B", while an empty
     * titleValue with "B" gives " B" with a leading space.
     */
    private fun openErrorRecordPracticeAnswerPage(answerTopicRecordItem: AnswerTopicRecordItem?) {
        if (!TextUtils.isEmpty(answerTopicRecordItem?.id)) {
            val bundle = Bundle()
            var title = ""

            if (!TextUtils.isEmpty(titleValue)) {
                title = "${title}${titleValue}"
            }
            if (!TextUtils.isEmpty(answerTopicRecordItem?.roll_name)) {
                title = "${title} ${answerTopicRecordItem?.roll_name}"
            }

            bundle.putBoolean("KEY_IS_DAILYTOPIC", false)
            bundle.putString("KEY_ID_RECORD", answerTopicRecordItem?.id)
            bundle.putString("KEY_TITLE", title)
            bundle.putString("KEY_TYPE", typeValue)
            RouteUtils.navigation(
                "/needLoginExamPractice/errorRecordPracticeAnswerPage",
                this,
                bundle,
                false
            )
        }
    }

    /**
     * On code "000000" with info "12", the label reads "共12道". Empty info clears it. Error toasts
     * are shown only when isShowToast is true, and both callers here pass false.
     */
    private fun refreshTagNumber(isShowToast: Boolean) {
        errorRecordViewModel?.geWrongNoteTagNumber(idValue, typeValue, "errorlog")
            ?.observe(this) {
                if (!this.isFinishing) {
                    if ("000000" == it?.code) {
                        if (!TextUtils.isEmpty(it?.info)) {
                            mDataBinding?.totalWrongTextView?.text = "共${it?.info}道"
                        } else {
                            mDataBinding?.totalWrongTextView?.text = ""
                        }
                    } else {
                        if (isShowToast) {
                            // The local code "-000002" gets a fixed message. Any other failure
                            // shows the message sent back with the result.
                            if ("-000002" == it?.errorCodeLocal) {
                                ToastUtils.show(this, "服务器开小差了,请稍后再试！")
                            } else {
                                ToastUtils.show(this, it?.msg)
                            }
                        }
                    }
                }
            }
    }

    override fun getIntentData(intent: Intent?) {
        super.getIntentData(intent)
        // The extras are read through getIntent(), not through the intent parameter.
        if (!TextUtils.isEmpty(getIntent()?.getStringExtra("KEY_TITLE"))) {
            titleValue = getIntent()?.getStringExtra("KEY_TITLE")
        }

        if (!TextUtils.isEmpty(getIntent()?.getStringExtra("KEY_TYPE"))) {
            typeValue = getIntent()?.getStringExtra("KEY_TYPE")
        }

        if (!TextUtils.isEmpty(getIntent()?.getStringExtra("KEY_ID"))) {
            idValue = getIntent()?.getStringExtra("KEY_ID")
        }


        LogDebug.d("getIntentData:${typeValue}")
        LogDebug.d("getIntentData:${typeValue}")
    }


    /**
     * This runs on every return to the page, so the count is updated after practising. The list is
     * reloaded only if it is empty.
     */
    override fun onResume() {
        super.onResume()
        checkRequestData()
        refreshTagNumber(false)
    }

    /**
     * With no adapter yet, nothing is requested. With an empty list, the first page is loaded
     * without a dialog.
     */
    private fun checkRequestData() {
        errorExamTopicMoreAdapter?.data?.let {
            if (it.isEmpty()) {
                refreshList(false)
            }
        }
    }


    private fun subscribeList() {
        // This one observer handles both refresh and load-more results. It stops any running
        // refresh or load-more animation before it applies the data.
        errorRecordViewModel?.getErrorTopicRecordResult()?.observe(this) {
            if (!this.isFinishing) {
                // The dialog is dismissed only when the result says one was requested. requestList
                // passes that flag through the view model so it comes back here.
                if (it?.isShowProgressDialog == true) {
                    dismissProgressDialog()
                }

                if (mDataBinding?.refreshLayout?.isRefreshing == true) {
                    mDataBinding?.refreshLayout?.finishRefresh()
                }

                if (mDataBinding?.refreshLayout?.isLoading == true) {
                    mDataBinding?.refreshLayout?.finishLoadMore()
                }

                if ("000000" == it?.code) {
                    setDataList(it)
                } else {
                    if ("-000002" == it?.errorCodeLocal) {
                        ToastUtils.show(this, "服务器开小差了,请稍后再试！")
                    } else {
                        ToastUtils.show(this, it?.msg)
                    }
                    // On a failed refresh the list is cleared and the error view shown; a failed
                    // load-more keeps the pages already shown.
                    if (it?.isPullDown != false) {
                        // A null result or a null isPullDown counts as a refresh here. In
                        // setDataList, only a true value does.
                        errorExamTopicMoreAdapter?.setNewInstance(ArrayList())
                        errorExamTopicMoreAdapter?.setEmptyView(
                            com.fenbevex.baseresmodule.R.layout.view_error
                        )
                    }
                }
            }
        }
    }


    /**
     * A refresh with an empty page turns off load-more and shows the empty-record view. Otherwise
     * the list is replaced. Any other result appends its page, and an empty one turns off
     * load-more and adds the end footer.
     */
    private fun setDataList(result: AnswerTopicRecordResult?) {
        if (result?.isPullDown == true) {
            if (result?.info.isNullOrEmpty()) {
                mDataBinding?.refreshLayout?.setEnableLoadMore(false)
                errorExamTopicMoreAdapter?.setNewInstance(ArrayList())
                errorExamTopicMoreAdapter?.setEmptyView(
                    R.layout.view_empty_record
                )
            } else {
                errorExamTopicMoreAdapter?.setList(result?.info)
            }
        } else {
            if (result?.info.isNullOrEmpty()) {
                mDataBinding?.refreshLayout?.setEnableLoadMore(false)
                setFooterView()
            } else {
                // info is non-null here because isNullOrEmpty returned false.
                errorExamTopicMoreAdapter?.addData(result?.info!!)
            }
        }
    }

    private fun setFooterView() {
        // The footer is inflated against the RecyclerView for its layout params but not attached.
        // The adapter adds it at index 0.
        val footView: View =
            layoutInflater.inflate(
                com.fenbevex.baseresmodule.R.layout.view_footer_end,
                mDataBinding?.dataRecyclerView, false
            )
        errorExamTopicMoreAdapter?.addFooterView(footView, 0)
    }

    /**
     * Turning load-more back on and removing the end footer before fetching page one lets a list
     * that had reached its end page again.
     */
    private fun refreshList(showProgressDialog: Boolean) {
        mDataBinding?.refreshLayout?.setEnableLoadMore(true)
        errorExamTopicMoreAdapter?.removeAllFooterView()
        requestList(true, showProgressDialog)
    }

    private fun requestList(isPullDown: Boolean, showProgressDialog: Boolean) {
        // The dialog opened here is closed in subscribeList when the result carries
        // isShowProgressDialog.
        if (showProgressDialog) {
            showProgressDialog()
        }
        errorRecordViewModel?.getErrorTopicRecordList(isPullDown, showProgressDialog, typeValue)
    }
}
