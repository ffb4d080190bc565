/*
 * Shows one type's error-record exam topics as a paged list with pull-down refresh and load-more,
 * fed by the error topic record LiveData of ExercisesViewModel. onCreateView inflates the binding,
 * then initView wires the adapter, listeners and observer. Each request goes through requestList
 * with typeKey, and the observer either replaces the rows (refresh) or appends them (load-more). A
 * page of fewer than 30 rows ends paging with an end footer. onResume reloads only while the
 * adapter holds no rows.
 */
package com.fenbevex.answerpracticemodule.ui.errorrecord.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.fenbevex.answerpracticemodule.R
import com.fenbevex.answerpracticemodule.databinding.FragmentExamTopicErrorBinding
import com.fenbevex.answerpracticemodule.javabeen.record.AnswerTopicRecordItem
import com.fenbevex.answerpracticemodule.javabeen.record.AnswerTopicRecordResult
import com.fenbevex.answerpracticemodule.ui.ExercisesViewModel
import com.fenbevex.answerpracticemodule.ui.errorrecord.adapter.ErrorExamTopicAdapter
import com.fenbevex.baselibmodule.base.BaseLibFragment
import com.fenbevex.baselibmodule.utils.arouter.RouteUtils
import com.fenbevex.baselibmodule.utils.toast.ToastUtils
import com.fenbevex.baselibmodule.widget.layoutmanager.RecyclerViewLinearlayoutManager

class ErrorExamTopicFragment : BaseLibFragment() {

    private var mDataBinding: FragmentExamTopicErrorBinding? = null

    private var errorExamTopicAdapter: ErrorExamTopicAdapter? = null

    private var exercisesViewModel: ExercisesViewModel?=null

    private var isItVisible=false


    /**
     * Sent as the filter with every list request, so setTypeKeyValue has to be called before the
     * first resume starts a load.
     */
    private var typeKey:String=""
    private var typeId:String=""
    private var nameValue:String=""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built with factory.create instead of ViewModelProvider.get, so the instance sits in no
        // ViewModelStore: it is not shared and is made again on every fragment onCreate.
        exercisesViewModel = ViewModelProvider.AndroidViewModelFactory(mActivity.application)
            .create(ExercisesViewModel::class.java)

    }

    override fun onResume() {
        super.onResume()
        isItVisible=true
        // Runs after onCreateView, so the adapter exists on the first resume and the initial load
        // starts here.
        checkRequestData()
    }

    private fun checkRequestData(){
        // A resume with rows already listed requests nothing; only an empty adapter, as on first
        // display, triggers refreshList without a dialog.
        if (null!=errorExamTopicAdapter){
            if (null!=errorExamTopicAdapter?.data&& errorExamTopicAdapter?.data!!.isEmpty()){
                refreshList(false)
            }
        }
    }

    fun setTypeKeyValue(typeKeyValue:String){
        typeKey=typeKeyValue
    }
    fun setTypeIdValue(typeIdValue:String){
        typeId=typeIdValue
    }
    fun setNameValue(name:String){
        nameValue=name
    }

    override fun onPause() {
        super.onPause()
        isItVisible=false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(mContext),
            R.layout.fragment_exam_topic_error,
            container,
            false
        )
        initView()
        return mDataBinding?.root
    }

    private fun initView(){
        errorExamTopicAdapter= ErrorExamTopicAdapter(mContext)
        errorExamTopicAdapter?.setOnItemClickCallBack(object : ErrorExamTopicAdapter.OnItemClickCallBack{
            // Tapped rows go straight to the details page; the position is unused.
            override fun onClick(answerTopicRecordItem: AnswerTopicRecordItem?, position: Int) {
                openDetails(answerTopicRecordItem)
            }
        })
        mDataBinding?.dataRecyclerView?.adapter=errorExamTopicAdapter
        var mRecyclerViewLinearLayoutManager= RecyclerViewLinearlayoutManager(mContext)
        mRecyclerViewLinearLayoutManager.orientation=RecyclerView.VERTICAL
        mDataBinding?.dataRecyclerView?.layoutManager=mRecyclerViewLinearLayoutManager

        mDataBinding?.refreshLayout?.setEnableRefresh(true)
        mDataBinding?.refreshLayout?.setEnableLoadMore(true)
        // Refresh goes through refreshList, which re-enables load-more and drops the end footer
        // that a short page left behind.
        mDataBinding?.refreshLayout?.setOnRefreshListener { refreshList(false) }
        // Load-more asks for the next page with isPullDown false, so setDataList appends instead
        // of replacing.
        mDataBinding?.refreshLayout?.setOnLoadMoreListener { requestList(false,false) }
        subscribeList()
    }

    /**
     * Passes the record id and roll name to the login-guarded details route; a null item puts null
     * for both keys.
     */
    private fun openDetails(answerTopicRecordItem: AnswerTopicRecordItem?){
        var bundle=Bundle()
        bundle.putString("KEY_ID_RECORD",answerTopicRecordItem?.id)
        bundle.putString("KEY_TITLE",answerTopicRecordItem?.roll_name)
        RouteUtils.navigation("/needLoginExamPractice/ErrorAnswerShowPage",mContext,bundle,false)
    }


    private fun subscribeList(){
        // Tied to viewLifecycleOwner so the observer goes away with the view; initView adds a new
        // one each time the view is created.
        exercisesViewModel?.getErrorTopicRecordResult()?.observe(this.viewLifecycleOwner) { it ->
            if (isAdded) {
                // The dialog is closed only when the result reports it was shown, which matches
                // the flag that requestList passed on.
                if (null!=it&&it.isShowProgressDialog){
                    dismissProgressDialog()
                }
                // Both spinners are finished before the branching, so a failed request also stops
                // the pull or load animation.
                if (mDataBinding?.refreshLayout?.isRefreshing == true){
                    mDataBinding?.refreshLayout?.finishRefresh()
                }
                if (mDataBinding?.refreshLayout?.isLoading == true){
                    mDataBinding?.refreshLayout?.finishLoadMore()
                }
                // Only this code takes the success path. A null result falls to the else branch,
                // toasts its null msg, and because null isPullDown is not false, it clears the
                // list.
                if ("000000"==it?.code){
                    setDataList(it)
                }else{
                    if ("-000002" == it?.errorCodeLocal) {
                        ToastUtils.show(mActivity, "服务器开小差了,请稍后再试！")
                    } else {
                        ToastUtils.show(mActivity, it?.msg)
                    }
                    // On a failed refresh the list is emptied and replaced by the error view; a
                    // failed load-more keeps the pages already loaded.
                    if (it?.isPullDown != false) {
                        errorExamTopicAdapter?.setNewInstance(ArrayList())
                        errorExamTopicAdapter?.setEmptyView(com.fenbevex.baseresmodule.R.layout.view_error)
                    }
                }
            }
        }
    }

    private fun setDataList(result: AnswerTopicRecordResult?){
        if (null!=result&& result.isPullDown){
            if (null!= result.info&& result.info!!.isNotEmpty()){
                // For example, a refresh returning 12 rows replaces the list, turns off load-more
                // and adds the footer; 30 rows leave load-more on.
                if (result.info!!.size<30){
                    mDataBinding?.refreshLayout?.setEnableLoadMore(false)
                    setFooterView()
                }
                errorExamTopicAdapter?.setList( result.info)
            }else{
                mDataBinding?.refreshLayout?.setEnableLoadMore(false)
                errorExamTopicAdapter?.setNewInstance(ArrayList())
                // An empty first page swaps in the no-record view instead of the error view.
                errorExamTopicAdapter?.setEmptyView(R.layout.view_empty_record)
            }
        }else{
            // A load-more result appends to the current rows; an empty or null page also ends
            // paging and shows the end footer, but keeps the rows already listed.
            // A load-more page reaching an adapter with no rows, such as one replayed to a
            // recreated view, is dropped so the resume check reloads from the first page.
            if (errorExamTopicAdapter?.data.isNullOrEmpty()) {
                return
            }
            if (null!= result&&null!=result.info&& result.info!!.isNotEmpty()){
                if (result.info!!.size<30){
                    mDataBinding?.refreshLayout?.setEnableLoadMore(false)
                    setFooterView()
                }
                errorExamTopicAdapter?.addData(result.info!!)
            }else{
                mDataBinding?.refreshLayout?.setEnableLoadMore(false)
                setFooterView()
            }
        }
    }

    private fun setFooterView(){
        // The RecyclerView is given as parent only to build layout params; the view is not
        // attached to it here.
        val view: View = layoutInflater.inflate(com.fenbevex.baseresmodule.R.layout.view_footer_end, mDataBinding?.dataRecyclerView, false)
        // Index 0 puts the end footer first among the adapter's footers.
        errorExamTopicAdapter?.addFooterView(view,0)
    }

    private fun refreshList(showProgressDialog:Boolean){
        mDataBinding?.refreshLayout?.setEnableLoadMore(true)
        // Footers are cleared so a new first page doesn't stack a second end footer on the old
        // one.
        errorExamTopicAdapter?.removeAllFooterView()//移除尾部
        requestList(true,showProgressDialog)
    }

    private fun requestList(isPullDown:Boolean,showProgressDialog:Boolean){
        if (showProgressDialog){
            showProgressDialog()
        }
        exercisesViewModel?.getErrorTopicRecordList(isPullDown,showProgressDialog,typeKey)
    }
}
