/*
 * Screen that shows one knowledge point's name and its ordered list of children, loaded by the id
 * taken from the launching intent. getIntentData stores that id in pointId. onCreate builds the
 * view model and the binding, then calls initView. initView wires the adapter, a vertical layout
 * manager and pull-to-refresh, then starts the first request. Each request observes the view
 * model's result, which either fills the name and list or shows a toast and an error view. Tapping
 * a child opens a details route with that child's id.
 */
package com.fenbevex.answerpracticemodule.ui.knowledgepoint

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenbevex.answerpracticemodule.R
import com.fenbevex.answerpracticemodule.databinding.ActivityExamExamKnowledgepointListOrderBinding
import com.fenbevex.answerpracticemodule.ui.ExercisesViewModel
import com.fenbevex.answerpracticemodule.ui.knowledgepoint.adapter.KnowledgePointListAdapterOrder
import com.fenbevex.baselibmodule.base.BaseLibActivity
import com.fenbevex.baselibmodule.javabeen.knowledgepoint.KnowledgePointOrder
import com.fenbevex.baselibmodule.utils.arouter.RouteUtils
import com.fenbevex.baselibmodule.utils.qmui.BaseLibStatusBarHelperUtils
import com.fenbevex.baselibmodule.utils.toast.ToastUtils
import com.fenbevex.baselibmodule.widget.layoutmanager.NoScrollLinearlayoutManager

class KnowledgePointOrderListPage : BaseLibActivity() {

    private var exercisesViewModel: ExercisesViewModel? = null
    private var mDataBinding: ActivityExamExamKnowledgepointListOrderBinding? = null

    private var knowledgePointListAdapterOrder: KnowledgePointListAdapterOrder? = null

    /**
     * Stays as the empty string when the intent has no non-empty KEY_ID, and then
     * requestKnowledgePointList returns without loading anything.
     */
    private var pointId: String? = ""

    /*
        * 在这里实现Intent的解析和参数的获取
        * */
    override fun getIntentData(intent: Intent) {
        super.getIntentData(intent)
        // Reads the activity's own getIntent() rather than the intent parameter, and only
        // overwrites pointId when KEY_ID is non-empty.
        if (!TextUtils.isEmpty(getIntent()?.getStringExtra("KEY_ID"))) {
            this.pointId = getIntent()?.getStringExtra("KEY_ID") ?: null
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        exercisesViewModel =
            ViewModelProvider.AndroidViewModelFactory(this.application)
                .create(ExercisesViewModel::class.java)

        // The binding must exist before initView, which reaches the list and refresh views through
        // mDataBinding; if it were null, those ?. chains would skip without any error.
        mDataBinding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_exam_exam_knowledgepoint_list_order
        )

        BaseLibStatusBarHelperUtils.setStatusBarLightMode(this)

        initView()

    }


    private fun initView() {

        findViewById<AppCompatImageView>(com.fenbevex.baselibmodule.R.id.titleBackImageView)?.setOnClickListener {
            finish()
        }

        findViewById<AppCompatTextView>(com.fenbevex.baselibmodule.R.id.titleCenterTextView)?.text = "详情"

        knowledgePointListAdapterOrder = KnowledgePointListAdapterOrder(this)

        knowledgePointListAdapterOrder?.let {
            // A child opens details only when its id is non-empty.
            it.setOnItemClickCallBack { itemBean, _ ->
                if (!TextUtils.isEmpty(itemBean?.id)) openKnowledgePointChildDetails(itemBean?.id)
            }
        }

        mDataBinding?.knowledgePointRecyclerView?.adapter =
            knowledgePointListAdapterOrder

        val layoutManager: NoScrollLinearlayoutManager =
            NoScrollLinearlayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL

        mDataBinding?.knowledgePointRecyclerView?.layoutManager = layoutManager

        // Pull-to-refresh repeats the same full request, and load-more is switched off.
        mDataBinding?.refreshLayout?.setEnableRefresh(true)
        mDataBinding?.refreshLayout?.setEnableLoadMore(false)
        mDataBinding?.refreshLayout?.setOnRefreshListener {
            requestKnowledgePointList()
        }

        requestKnowledgePointList()
    }

    private fun openKnowledgePointChildDetails(id: String?) {

        if (TextUtils.isEmpty(id)) return

        val bundle = Bundle()
        bundle.putString("KEY_ID", id)
        RouteUtils.navigation(
            "/needLoginExamPractice/knowledgePointDetails", this,
            bundle,
            false
        )
    }

    private fun requestKnowledgePointList() {


        // The check comes before showProgressDialog, so no dialog appears when there is no id.
        if (TextUtils.isEmpty(this.pointId)) return

        showProgressDialog()

        // pointId!! relies on the empty check above. Each call, including each refresh, registers
        // a new observer with this activity as lifecycle owner on whatever getKnowledgeOrderDetail
        // returns.
        exercisesViewModel?.getKnowledgeOrderDetail(pointId!!)?.observe(this) {

            // Results that arrive while the activity is finishing are dropped.
            if (isFinishing) return@observe

            dismissProgressDialog()

            // The refresh and load states are ended before branching, so the spinner stops on
            // success and on failure alike.
            if (mDataBinding?.refreshLayout?.isRefreshing == true)
                mDataBinding?.refreshLayout?.finishRefresh()
            if (mDataBinding?.refreshLayout?.isLoading == true)
                mDataBinding?.refreshLayout?.finishLoadMore()

            // Code "000000" means success. A local error code of "-000002" shows a fixed message,
            // and any other result shows the server's msg. Both failure paths clear the list and
            // show the error layout.
            when {
                "000000" == it?.code -> {
                    setKnowledgePointList(it)
                }
                "-000002" == it?.errorCodeLocal -> {
                    ToastUtils.show(
                        this,
                        "服务器开小差了,请稍后再试！"
                    )
                    knowledgePointListAdapterOrder?.setNewInstance(ArrayList())
                    knowledgePointListAdapterOrder?.setEmptyView(com.fenbevex.baseresmodule.R.layout.view_error)
                }
                else -> {
                    ToastUtils.show(this, it?.msg)
                    knowledgePointListAdapterOrder?.setNewInstance(ArrayList())
                    knowledgePointListAdapterOrder?.setEmptyView(com.fenbevex.baseresmodule.R.layout.view_error)
                }
            }

        }

    }

    private fun setKnowledgePointList(result: KnowledgePointOrder?) {

        // A blank name sets empty text, so the name from an earlier load is not kept.
        if (!TextUtils.isEmpty(result?.info?.name))
            mDataBinding?.nameTextView?.text = result?.info?.name
        else mDataBinding?.nameTextView?.text = ""

        // Only a non-null, non-empty childs list is shown. Otherwise the adapter is cleared and
        // the empty layout for knowledge points is displayed.
        if (result?.info?.childs != null && !result.info?.childs.isNullOrEmpty()) {
            knowledgePointListAdapterOrder?.setList(result.info?.childs)
        } else {
            knowledgePointListAdapterOrder?.setNewInstance(ArrayList())
            knowledgePointListAdapterOrder?.setEmptyView(R.layout.view_empty_knowledge_point)
        }

    }


}
