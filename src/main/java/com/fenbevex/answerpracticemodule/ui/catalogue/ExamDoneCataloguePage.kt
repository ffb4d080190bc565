/*
 * Shows one level of an exam-paper catalogue and routes a tap either to a deeper level or to a
 * paper page. Intent extras supply the id, parent id, title, type name and type key, and onCreate
 * sets up the layout, status bar, view model, adapter and list. Each onResume reloads the list
 * after a 200 ms delay by asking ExercisesViewModel for the items under typeIdValue and pidValue.
 * The adapter then gets those items, or an empty or error view. A tap on a folder item opens the
 * catalogue route again one level down, and a tap on a paper chooses the answer, report or exam
 * page from typeKey and the paper's done status.
 */
package com.fenbevex.answerpracticemodule.ui.catalogue

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.fenbevex.answerpracticemodule.R
import com.fenbevex.answerpracticemodule.databinding.ActivityExamCatalogueBinding
import com.fenbevex.answerpracticemodule.ui.ExercisesViewModel
import com.fenbevex.baselibmodule.base.BaseLibActivity
import com.fenbevex.baselibmodule.javabeen.exercises.paper.PaperListItem
import com.fenbevex.baselibmodule.utils.LogDebug
import com.fenbevex.baselibmodule.utils.arouter.RouteUtils
import com.fenbevex.baselibmodule.utils.qmui.BaseLibStatusBarHelperUtils
import com.fenbevex.baselibmodule.utils.toast.ToastUtils
import com.fenbevex.baselibmodule.widget.layoutmanager.RecyclerViewLinearlayoutManager

import java.util.ArrayList

class ExamDoneCataloguePage : BaseLibActivity() {

    // DataBinding
    private var mDataBinding: ActivityExamCatalogueBinding? = null

    private var exercisesViewModel: ExercisesViewModel? = null

    /**
     * While this is true, onResume skips the delayed reload and the list stays as it was.
     */
    private var unlocking = false

    //数据适配器
    private var examCatalogueAdapter: ExamCatalogueAdapter? = null

    //传递参数
    private var typeIdValue: String? = ""
    /**
     * Each of these fields starts as an empty string and is replaced only by a non-empty intent
     * extra, so a missing extra leaves "" rather than null.
     */
    private var pidValue: String? = ""
    private var titleValue: String? = ""
    private var typeNameValue: String? = ""
    /**
     * Decides the page a paper opens in checkNextPage, which tests it against "practice",
     * "simulation" and "yearstrials".
     */
    private var typeKey: String? = ""

    // onCreate
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_exam_catalogue)

        BaseLibStatusBarHelperUtils.setStatusBarLightMode(this)

        // The factory's create is called directly instead of through ViewModelProvider.get, so
        // each activity instance gets a new ExercisesViewModel that is not kept across a
        // configuration change.
        exercisesViewModel = ViewModelProvider.AndroidViewModelFactory(application)
                .create(ExercisesViewModel::class.java)

        // initView reads titleValue, so the passed title shows only if getIntentData has already
        // run by this point; otherwise the default title text is set.
        initView()
    }

    /**
     * Copies five string extras into the fields. A field keeps its current value whenever its
     * extra is absent or empty, since TextUtils.isEmpty treats null and "" alike.
     */
    override fun getIntentData(savedInstanceState: Intent?) {
        super.getIntentData(savedInstanceState)
        if (!TextUtils.isEmpty(intent?.getStringExtra("KEY_ID"))) {
            typeIdValue = intent?.getStringExtra("KEY_ID")
        }
        if (!TextUtils.isEmpty(intent?.getStringExtra("KEY_PID"))) {
            pidValue = intent?.getStringExtra("KEY_PID")
        }
        if (!TextUtils.isEmpty(intent?.getStringExtra("KEY_TITLE"))) {
            titleValue = intent?.getStringExtra("KEY_TITLE")
        }
        if (!TextUtils.isEmpty(intent?.getStringExtra("KEY_TYPE_NAME"))) {
            typeNameValue = intent?.getStringExtra("KEY_TYPE_NAME")
        }
        if (!TextUtils.isEmpty(intent?.getStringExtra("KEY_KEY"))) {
            typeKey = intent?.getStringExtra("KEY_KEY")
        }
    }

    //initView()
    private fun initView() {

        //返回键点击事件
        findViewById<AppCompatImageView>(com.fenbevex.baselibmodule.R.id.titleBackImageView)?.setOnClickListener {
            finish()
        }
        //标题
        if (!TextUtils.isEmpty(titleValue)) {
            findViewById<AppCompatTextView>(com.fenbevex.baselibmodule.R.id.titleCenterTextView)?.text = this.titleValue
        } else {
            findViewById<AppCompatTextView>(com.fenbevex.baselibmodule.R.id.titleCenterTextView)?.text = "答题"
        }

        //数据适配器
        examCatalogueAdapter = ExamCatalogueAdapter(this).apply {
            // The adapter passes back the tapped item and its position; onItemClick uses only the
            // item.
            setOnItemClickCallBack { t: PaperListItem?, position: Int ->
                onItemClick(t, position)
            }
        }

        //RecyclerView初始化
        mDataBinding?.catalogueRecyclerView?.adapter = examCatalogueAdapter
        val mYinHuLinearLayoutManager = RecyclerViewLinearlayoutManager(this)
        mYinHuLinearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        mDataBinding?.catalogueRecyclerView?.layoutManager = mYinHuLinearLayoutManager
    }

    /**
     *  reports item click events  onItemClick
     *
     */
    private fun onItemClick(paperListItem: PaperListItem?, pos: Int) {
        // A tap on a null item, or on an item with an empty id, does nothing.
        if (paperListItem != null) {
            if (!TextUtils.isEmpty(paperListItem.id)) {
                // "1" in is_next_level means the item is a folder: the same catalogue route opens
                // again with this item's id as the new KEY_PID, while KEY_ID, KEY_TYPE_NAME and
                // KEY_KEY are carried over.
                if ("1" == paperListItem.is_next_level) {
                    val bundle = Bundle()
                    bundle.putString("KEY_ID", typeIdValue)
                    bundle.putString("KEY_PID", paperListItem.id)
                    bundle.putString("KEY_TITLE", paperListItem.roll_name)
                    bundle.putString("KEY_TYPE_NAME", typeNameValue)
                    bundle.putString("KEY_KEY", typeKey)
                    RouteUtils.navigation("/needLoginExamPractice/catalogueDoneListPage", this, bundle, false)
                } else {
                    // Any is_next_level other than "1", including null, treats the item as a
                    // paper.
                    checkNextPage(paperListItem.roll_name, paperListItem.id, paperListItem.self_done_status)
                }
            }
        }
    }


    /**
     * checkNextPage
     */
    private fun checkNextPage(rollName: String?, paperId: String?, selfDoneStatus: String?) {
        LogDebug.d("checkNextPage:" + typeKey)
        if (!TextUtils.isEmpty(paperId)) {
            // Example: typeKey "practice" opens AnswerPage whatever selfDoneStatus is. typeKey
            // "simulation" opens ExamAnswerReportPage with status "3" and ExamAnswerPage with
            // status "1". Any other typeKey with a status other than "3" opens nothing.
            if ("practice" == typeKey) {
                val bundle = Bundle()
                bundle.putString("KEY_TITLE", rollName)
                bundle.putString("KEY_ID", paperId)
                RouteUtils.navigation("/needLoginExamPractice/AnswerPage", this, bundle, false)
            } else {
                // 试卷已完成
                if ("3" == selfDoneStatus) {
                    LogDebug.d("checkNextPage试卷已完成:" + typeKey)
                    val bundle = Bundle()
                    bundle.putString("KEY_TITLE", rollName)
                    bundle.putString("KEY_ID", paperId)
                    RouteUtils.navigation("/needLoginExamPractice/ExamAnswerReportPage", this, bundle, false)
                    //到答题下一页
                } else if ("simulation" == typeKey || "yearstrials" == typeKey) {
                    val bundle = Bundle()
                    bundle.putString("KEY_TITLE", rollName)
                    bundle.putString("KEY_ID", paperId)
                    RouteUtils.navigation("/needLoginExamPractice/ExamAnswerPage", this, bundle, false)
                }
            }
        }
    }

    /**
     * onResume
     *
     */
    override fun onResume() {
        super.onResume()
        // Runs 200 ms later through the root layout's message queue, and also on the first resume,
        // so the list is first loaded here rather than in onCreate. Coming back from a paper or a
        // deeper level reloads it too.
        mDataBinding?.rootLinearLayout?.postDelayed(
                {
                    if (!unlocking) {
                        getListData()
                    }
                },
                200L
        )
    }


    /**
     * http 请求获取 列表 list data from net
     *
     */
    private fun getListData() {
        refreshPaperList(true)
    }

    /**
     *  http 请求获取 列表
     *  set exercises list data
     */
    private fun refreshPaperList(isShowLoadingDialog: Boolean) {
        // Without a KEY_ID no request is made and no dialog is shown, so the list keeps whatever
        // it had.
        if (TextUtils.isEmpty(typeIdValue)) {
            return
        }
        if (isShowLoadingDialog) {
            showProgressDialog()
        }
        // Observed with this activity as lifecycle owner, so the callback runs only while the
        // activity is at least started and is removed when it is destroyed.
        exercisesViewModel?.getPracticeSetList(typeIdValue, pidValue)?.observe(this, Observer { info ->
            if (!this.isFinishing) {
                // The dialog is dismissed only if this call showed it, and only when the activity
                // is not finishing.
                if (isShowLoadingDialog) {
                    dismissProgressDialog()
                }

                if ("000000" == info?.code) {
                    setShowData(info?.info)
                } else {
                    // 错误
                    if ("-000002" == info?.errorCodeLocal) {
                        // The local marker "-000002" from a null body or a failed request gets a
                        // fixed message; any other failure shows the server's msg.
                        ToastUtils.show(this, "服务器开小差了,请稍后再试！")
                    } else {
                        ToastUtils.show(this, info?.msg)
                    }

                    // On any failure the list is cleared and the error layout becomes the empty
                    // view, so items from an earlier load do not stay on screen.
                    examCatalogueAdapter?.setNewInstance(ArrayList())
                    examCatalogueAdapter?.setEmptyView(com.fenbevex.baseresmodule.R.layout.view_error)
                }
            }
        })
    }

    /**
     *  setShowData
     */
    private fun setShowData(info: List<PaperListItem>?) {
        // A null or empty list clears the adapter and shows the empty layout instead of the error
        // layout; otherwise setList replaces the current items.
        if (info == null || info.isEmpty()) {
            examCatalogueAdapter?.setNewInstance(ArrayList())
            examCatalogueAdapter?.setEmptyView(com.fenbevex.baseresmodule.R.layout.view_empty)
        } else {
            examCatalogueAdapter?.setList(info)
        }
    }
}
