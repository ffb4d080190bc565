/*
 * Shows one level of a paper catalogue and routes each tapped row. getIntentData fills idValue,
 * typeKey, childType and titleValue. initView and getCatalogueData read those fields, so the
 * intent has to be read before they run. Rows come back on the LiveData returned by
 * getRollCatalogueData and go straight into PaperListCatalogueAdapter. Taps come back through the
 * adapter's callback into clickCatalogueItem.
 */
package com.fenbevex.answerpracticemodule.ui.catalogue

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.fenbevex.answerpracticemodule.R
import com.fenbevex.answerpracticemodule.adapter.PaperListCatalogueAdapter
import com.fenbevex.answerpracticemodule.databinding.ActivityExamCatalogueBinding
import com.fenbevex.answerpracticemodule.ui.ExercisesViewModel
import com.fenbevex.baselibmodule.base.BaseLibActivity
import com.fenbevex.baselibmodule.javabeen.rollcatalogue.RollCatalogueItem
import com.fenbevex.baselibmodule.utils.arouter.RouteUtils
import com.fenbevex.baselibmodule.utils.qmui.BaseLibStatusBarHelperUtils
import com.fenbevex.baselibmodule.utils.toast.ToastUtils
import com.fenbevex.baselibmodule.widget.layoutmanager.RecyclerViewLinearlayoutManager

/**
 * Description:试卷目录
 *
 * One level of a paper catalogue (v3/shape/childdata) for KEY_ID, KEY_KEY (type) and
 * KEY_CHILD_TYPE. A row with children opens the next level on this page again; a paper to be paid
 * for (need_pay "1") is not opened; any other paper opens the answer page.
 */
class PaperListCataloguePage : BaseLibActivity() {

    /**
     * Nullable and set in onCreate, and each later use goes through ?., so a missing binding makes
     * those calls do nothing.
     */
    private var mDataBinding: ActivityExamCatalogueBinding? = null
    private var exercisesViewModel: ExercisesViewModel? = null
    private var paperListCatalogueAdapter: PaperListCatalogueAdapter? = null

    /**
     * Each starts empty and is replaced only by a non-empty extra; the request still adds ?: "",
     * so a page opened without extras sends empty strings, not null.
     */
    private var idValue: String? = ""
    private var typeKey: String? = ""
    private var childType: String? = ""
    private var titleValue: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // create() builds a new instance that is not held in the activity's ViewModelStore, so
        // each onCreate, including after recreation, starts with a new view model and a new
        // request.
        exercisesViewModel = ViewModelProvider.AndroidViewModelFactory(application).create(ExercisesViewModel::class.java)
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_exam_catalogue)
        BaseLibStatusBarHelperUtils.setStatusBarLightMode(this)
        initView()
        getCatalogueData()
    }

    /**
     * Reads the extras from getIntent(), the activity's stored intent, not from the intent
     * parameter.
     */
    override fun getIntentData(intent: Intent?) {
        super.getIntentData(intent)
        // TextUtils.isEmpty is true for both a missing extra (null) and an empty one, so either
        // case keeps the empty default.
        if (!TextUtils.isEmpty(getIntent()?.getStringExtra("KEY_ID"))) {
            idValue = getIntent()?.getStringExtra("KEY_ID")
        }
        if (!TextUtils.isEmpty(getIntent()?.getStringExtra("KEY_KEY"))) {
            typeKey = getIntent()?.getStringExtra("KEY_KEY")
        }
        if (!TextUtils.isEmpty(getIntent()?.getStringExtra("KEY_CHILD_TYPE"))) {
            childType = getIntent()?.getStringExtra("KEY_CHILD_TYPE")
        }
        if (!TextUtils.isEmpty(getIntent()?.getStringExtra("KEY_TITLE"))) {
            titleValue = getIntent()?.getStringExtra("KEY_TITLE")
        }
    }

    private fun initView() {
        findViewById<AppCompatImageView?>(com.fenbevex.baselibmodule.R.id.titleBackImageView)?.setOnClickListener {
            finish()
        }
        // Nested levels opened from clickCatalogueItem pass the tapped row's name as KEY_TITLE, so
        // the fixed fallback shows only when the caller sent no title.
        findViewById<AppCompatTextView?>(com.fenbevex.baselibmodule.R.id.titleCenterTextView)?.text =
            if (!TextUtils.isEmpty(titleValue)) titleValue else "试卷目录"
        paperListCatalogueAdapter = PaperListCatalogueAdapter(this).apply {
            // The callback's second value is ignored; all routing is decided in clickCatalogueItem
            // from the row alone.
            setOnItemClickCallBack { item, _ -> clickCatalogueItem(item) }
        }
        mDataBinding?.catalogueRecyclerView?.adapter = paperListCatalogueAdapter
        RecyclerViewLinearlayoutManager(this).apply {
            this.orientation = RecyclerView.VERTICAL
            mDataBinding?.catalogueRecyclerView?.layoutManager = this
        }
    }

    /**
     * Loads the current level once, passing false and the three values from the intent; the
     * LiveData is observed with this activity as owner, so updates stop once the activity is
     * destroyed.
     */
    private fun getCatalogueData() {
        showProgressDialog()
        exercisesViewModel?.getRollCatalogueData(false, idValue ?: "", typeKey ?: "", childType ?: "")?.observe(this) {
            // A reply that arrives while the activity is finishing is ignored, so it neither
            // touches the adapter nor shows a toast.
            if (!isFinishing) {
                dismissProgressDialog()
                // The checks run in order: success is code "000000", then errorCodeLocal "-000002"
                // gives the fixed server-busy toast, and any other reply shows its own msg.
                when {
                    "000000" == it?.code -> {
                        if (it?.info.isNullOrEmpty()) {
                            // A null or empty info replaces any earlier rows with an empty list
                            // before the shared empty view is set, so stale rows do not linger.
                            paperListCatalogueAdapter?.setList(arrayListOf())
                            paperListCatalogueAdapter?.setEmptyView(com.fenbevex.baseresmodule.R.layout.view_empty)
                        } else {
                            paperListCatalogueAdapter?.setList(it?.info)
                        }
                    }
                    "-000002" == it?.errorCodeLocal -> ToastUtils.show(this, "服务器开小差了,请稍后再试！")
                    else -> ToastUtils.show(this, it?.msg)
                }
            }
        }
    }

    /**
     * Routes a tapped row by priority. has_child "1" is checked first, so a row with children
     * opens the next level even when need_pay is "1"; need_pay blocks only rows without children.
     * A null row or a row without an id does nothing.
     */
    private fun clickCatalogueItem(item: RollCatalogueItem?) {
        if (item == null || TextUtils.isEmpty(item.id)) return
        val bundle = Bundle()
        when {
            "1" == item.has_child -> {
                // Passes the child row's own type and child_type, so the next level's request uses
                // the tapped row's values, not this page's typeKey and childType.
                bundle.putString("KEY_ID", item.id)
                bundle.putString("KEY_KEY", item.type)
                bundle.putString("KEY_CHILD_TYPE", item.child_type)
                bundle.putString("KEY_TITLE", item.name)
                RouteUtils.navigation("/needLoginExamPractice/paperListCataloguePage", this, bundle, false)
            }
            "1" == item.need_pay -> ToastUtils.show(this, "该试卷需解锁后才能练习")
            else -> {
                // A leaf paper carries this page's typeKey rather than the row's type, plus the
                // row's quest_type for the answer page.
                bundle.putString("KEY_KEY", typeKey)
                bundle.putString("KEY_TITLE", item.name)
                bundle.putString("KEY_ID", item.id)
                bundle.putString("KEY_QUEST_TYPE", item.quest_type)
                RouteUtils.navigation("/needLoginExamPractice/AnswerPage", this, bundle, false)
            }
        }
    }
}
