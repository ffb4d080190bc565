/*
 * Shows a five-column answer-sheet grid for one error record, filled from the application-wide
 * error record list holder instead of a network call. onCreate applies the light or dark theme,
 * inflates the binding, builds the adapter in initView, recolors views for dark mode and then
 * loads the list. Tapping a cell posts an EventBus message with that cell's position and value and
 * closes the page. onDestroy empties the adapter and sets the shared holder to null, so the
 * holder's data lasts only until this page is destroyed.
 */
package com.fenbevex.answerpracticemodule.ui.errorrecord.anwser

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.fenbevex.answerpracticemodule.databinding.ActivityErrorrecordAnswerSheetBinding
import com.fenbevex.answerpracticemodule.ui.ExercisesViewModel
import com.fenbevex.baselibmodule.base.BaseLibActivity
import com.fenbevex.baselibmodule.base.BaseLibApplication
import com.fenbevex.baselibmodule.utils.AppSettingUtils
import com.fenbevex.baselibmodule.utils.eventbus.EventBusMsg
import com.fenbevex.baselibmodule.utils.qmui.BaseLibStatusBarHelperUtils
import com.fenbevex.baselibmodule.utils.toast.ToastUtils

import org.greenrobot.eventbus.EventBus

/**
 * 错题记录答题卡
 */
class ErrorRecordAnswerTopicSheetPage : BaseLibActivity() {
    /**
     * Null until setContentView in onCreate; every use goes through a safe call.
     */
    private var mDataBinding: ActivityErrorrecordAnswerSheetBinding? = null
    private var exercisesViewModel: ExercisesViewModel? = null

    /**
     * These stay empty strings unless getIntentData finds a non-empty extra for the matching key.
     */
    private var typeValue = ""
    private var rollId = ""
    /**
     * Compared with the holder's recordId to decide whether the holder's list belongs to this
     * page.
     */
    private var recordId = ""
    private var titleValue = ""

    /**
     * Created in initView; the loader and clearData do nothing through their safe calls if it is
     * still null.
     */
    private var errorRecordAnswerTopicSheetAdapter: ErrorRecordAnswerTopicSheetAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The theme is chosen after super.onCreate and before setContentView, so the inflated
        // layout picks it up.
        if (AppSettingUtils.isSettingDarkMode()) {
            setTheme(com.fenbevex.baseresmodule.R.style.StatusBarBlack1A)
            BaseLibStatusBarHelperUtils.setStatusBarDarkMode(this)
        } else {
            setTheme(com.fenbevex.baseresmodule.R.style.StatusBarWhite)
            BaseLibStatusBarHelperUtils.setStatusBarLightMode(this)
        }

        mDataBinding = DataBindingUtil.setContentView(this, com.fenbevex.answerpracticemodule.R.layout.activity_errorrecord_answer_sheet)

        // Calling create on the factory directly builds a new ExercisesViewModel on each onCreate,
        // not one kept in the activity's ViewModelStore.
        exercisesViewModel = ViewModelProvider.AndroidViewModelFactory(this.application)
            .create(ExercisesViewModel::class.java)

        // initView must run before setExamAnswerTopicCardList because it creates the adapter that
        // the loader fills.
        initView()
        checkDarkMode()

        setExamAnswerTopicCardList()
    }

    /**
     * 获取答题卡
     */
    private fun setExamAnswerTopicCardList() {
        // Any exception is printed and swallowed, so the adapter keeps whatever it already held.
        try {
            // recordId与列表页保存的记录一致时，直接使用列表页传过来的数据加载
            if (!TextUtils.isEmpty(recordId) && TextUtils.equals(recordId, BaseLibApplication.getInstance()?.errorRecordListHolder?.recordId)) {
                if (BaseLibApplication.getInstance() != null
                    && BaseLibApplication.getInstance()?.errorRecordListHolder != null
                    && BaseLibApplication.getInstance()?.errorRecordListHolder?.list != null
                    && BaseLibApplication.getInstance()?.errorRecordListHolder?.list?.isNotEmpty() == true
                ) {
                    // The null and emptiness checks above make the direct
                    // getInstance().errorRecordListHolder.list access reach a non-empty list.
                    errorRecordAnswerTopicSheetAdapter?.setList(BaseLibApplication.getInstance().errorRecordListHolder.list)
                } else {
                    // A matching holder with a null or empty list gets the same empty view as a
                    // mismatch.
                    errorRecordAnswerTopicSheetAdapter?.setNewInstance(java.util.ArrayList())
                    errorRecordAnswerTopicSheetAdapter?.setEmptyView(com.fenbevex.baseresmodule.R.layout.view_empty)
                }
            } else {
                errorRecordAnswerTopicSheetAdapter?.setNewInstance(java.util.ArrayList())
                errorRecordAnswerTopicSheetAdapter?.setEmptyView(com.fenbevex.baseresmodule.R.layout.view_empty)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The holder is cleared when the page is destroyed, so reopening with the same recordId
        // shows the empty view unless the holder is filled again.
        clearData()
    }

    private fun clearData() {
        try {
            errorRecordAnswerTopicSheetAdapter?.setNewInstance(java.util.ArrayList())
            BaseLibApplication.getInstance()?.errorRecordListHolder = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 获取答题卡
     */
    @Suppress("unused")
    private fun getExamAnswerTopicCardList() {
        // The progress dialog is dismissed only inside the observer, and not when the activity is
        // already finishing.
        showProgressDialog()
        val answerTopicCard = exercisesViewModel?.getExamAnswerTopicCard(recordId)
        answerTopicCard?.observe(this) {
            if (isFinishing) {
                return@observe
            }
            dismissProgressDialog()

            // Only the code "000000" is treated as success. A null response or any other code
            // shows a toast and the error view.
            when (it?.code) {
                "000000" -> {
                    if (it?.info != null && it?.info?.isNotEmpty() == true) {
                        errorRecordAnswerTopicSheetAdapter?.setList(it?.info)
                    } else {
                        errorRecordAnswerTopicSheetAdapter?.setNewInstance(java.util.ArrayList())
                        errorRecordAnswerTopicSheetAdapter?.setEmptyView(com.fenbevex.baseresmodule.R.layout.view_empty)
                    }
                }
                else -> {
                    // This local error code gets a fixed server-busy message; every other failure
                    // shows the response's own msg.
                    if ("-000002" == it?.errorCodeLocal) {
                        ToastUtils.show(this, "服务器开小差了,请稍后再试！")
                    } else {
                        ToastUtils.show(this, it?.msg)
                    }
                    errorRecordAnswerTopicSheetAdapter?.setNewInstance(java.util.ArrayList())
                    // Failures use view_error, while a successful but empty result uses
                    // view_empty.
                    errorRecordAnswerTopicSheetAdapter?.setEmptyView(com.fenbevex.baseresmodule.R.layout.view_error)
                }
            }

        }
    }

    private fun checkDarkMode() {
        // Only dark mode recolors anything here; in light mode the layout's own colors stay.
        if (AppSettingUtils.isSettingDarkMode()) {
            // These title-bar views are looked up by base-library ids with nullable types, so a
            // layout without one of them just skips it.
            findViewById<ConstraintLayout?>(com.fenbevex.baselibmodule.R.id.titleLayout)?.apply {
                this.setBackgroundColor(ContextCompat.getColor(this@ErrorRecordAnswerTopicSheetPage, com.fenbevex.baseresmodule.R.color.colorBlack1A1A1A))
            }
            findViewById<AppCompatImageView?>(com.fenbevex.baselibmodule.R.id.titleBackImageView)?.apply {
                this.setImageResource(com.fenbevex.baseresmodule.R.mipmap.iconnt_navret)
            }
            findViewById<AppCompatTextView?>(com.fenbevex.baselibmodule.R.id.titleCenterTextView)?.apply {
                this.setTextColor(ContextCompat.getColor(this@ErrorRecordAnswerTopicSheetPage, com.fenbevex.baseresmodule.R.color.greyColour999999))
            }
            findViewById<AppCompatTextView?>(com.fenbevex.baselibmodule.R.id.rightOperationTextView)?.apply {
                this.setTextColor(ContextCompat.getColor(this@ErrorRecordAnswerTopicSheetPage, com.fenbevex.baseresmodule.R.color.greyColour999999))
            }

            mDataBinding?.allLayout?.apply {
                this.setBackgroundColor(ContextCompat.getColor(this@ErrorRecordAnswerTopicSheetPage, com.fenbevex.baseresmodule.R.color.colorBlack000000))
            }
            mDataBinding?.topLayout?.apply {
                this.background = ContextCompat.getDrawable(this@ErrorRecordAnswerTopicSheetPage, com.fenbevex.baseresmodule.R.drawable.shape_corner_5_black1a)
            }
            mDataBinding?.titleValueTextView?.apply {
                this.setTextColor(ContextCompat.getColor(this@ErrorRecordAnswerTopicSheetPage, com.fenbevex.baseresmodule.R.color.greyColour999999))
            }

            mDataBinding?.listRecyclerView?.apply {
                this.background = ContextCompat.getDrawable(this@ErrorRecordAnswerTopicSheetPage, com.fenbevex.baseresmodule.R.drawable.shape_corner_5_black1a)
            }
        }
    }

    /**
     * Values are read from getIntent() rather than the intent parameter. Each extra is copied only
     * when non-empty, so a missing key keeps the empty default.
     */
    override fun getIntentData(intent: Intent) {
        super.getIntentData(intent)

        if (!TextUtils.isEmpty(getIntent()?.getStringExtra("KEY_ID"))) {
            rollId = getIntent()?.getStringExtra("KEY_ID").toString()
        }
        if (!TextUtils.isEmpty(getIntent()?.getStringExtra("KEY_TITLE"))) {
            titleValue = getIntent()?.getStringExtra("KEY_TITLE").toString()
        }
        if (!TextUtils.isEmpty(getIntent()?.getStringExtra("KEY_TYPE"))) {
            typeValue = getIntent()?.getStringExtra("KEY_TYPE").toString()
        }
        if (!TextUtils.isEmpty(getIntent()?.getStringExtra("KEY_ID_RECORD"))) {
            recordId = getIntent()?.getStringExtra("KEY_ID_RECORD").toString()
        }
    }

    private fun initView() {
        // The back arrow just finishes the page without posting any event.
        findViewById<AppCompatImageView?>(com.fenbevex.baselibmodule.R.id.titleBackImageView)?.apply {
            this.setOnClickListener {
                finish()
            }
        }

        findViewById<AppCompatTextView?>(com.fenbevex.baselibmodule.R.id.titleCenterTextView)?.apply {
            this.text = "答题卡"
        }

        // An empty title still sets the text to "", which clears any text the layout supplied.
        if (!TextUtils.isEmpty(titleValue)) {
            mDataBinding?.titleValueTextView?.text = titleValue
        } else {
            mDataBinding?.titleValueTextView?.text = ""
        }

        errorRecordAnswerTopicSheetAdapter = ErrorRecordAnswerTopicSheetAdapter(this)
        errorRecordAnswerTopicSheetAdapter?.setChangeDarkMode(true)
        errorRecordAnswerTopicSheetAdapter?.setNotShowIdx_num(true)
        // A tap broadcasts the event name changeAnswerPagePositionErrorRecord with the tapped
        // position and value, then finishes the page. Another screen has to subscribe to this
        // event to act on it.
        errorRecordAnswerTopicSheetAdapter?.setOnItemClickCallBack { _, value, position ->
            val eventBusMsg = EventBusMsg("changeAnswerPagePositionErrorRecord")
            eventBusMsg.position = position
            eventBusMsg.positionValue = value
            EventBus.getDefault().post(eventBusMsg)
            finish()
        }
        mDataBinding?.listRecyclerView?.adapter = errorRecordAnswerTopicSheetAdapter
        // Five cells per row, so twelve questions lay out as rows of 5, 5 and 2.
        val layoutManager: RecyclerView.LayoutManager = GridLayoutManager(this@ErrorRecordAnswerTopicSheetPage, 5)
        mDataBinding?.listRecyclerView?.layoutManager = layoutManager
    }


}
