/*
 * Shows a practice record's answer sheet as a five-column grid and lets the user jump back to a
 * question or restart the whole practice. onCreate applies the dark or light theme before
 * setContentView. It then builds the title bar and adapter, recolours views for dark mode and
 * loads the cells from ExercisesViewModel by recordId. Tapping a cell posts a
 * "changeAnswerPagePosition" EventBus message and closes the page. Confirming the redo dialog
 * calls the server restart, clears the locally stored paper string, posts "restartAnswerPage" and
 * routes back to the answer page.
 */
package com.fenbevex.answerpracticemodule.ui.practice

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.fenbevex.answerpracticemodule.databinding.ActivityExamAnswerSheetBinding
import com.fenbevex.answerpracticemodule.ui.ExercisesViewModel
import com.fenbevex.answerpracticemodule.ui.practice.adapter.AnswerTopicSheetAdapter
import com.fenbevex.answerpracticemodule.ui.practice.dialog.ReAnswerDialog
import com.fenbevex.baselibmodule.base.BaseLibActivity
import com.fenbevex.baselibmodule.utils.AppSettingUtils
import com.fenbevex.baselibmodule.utils.arouter.RouteUtils
import com.fenbevex.baselibmodule.utils.eventbus.EventBusMsg
import com.fenbevex.baselibmodule.utils.mmkv.MMKVHelperPaper
import com.fenbevex.baselibmodule.utils.qmui.BaseLibStatusBarHelperUtils
import com.fenbevex.baselibmodule.utils.toast.ToastUtils
import org.greenrobot.eventbus.EventBus

/**
 * @des 练习答题卡
 */
class AnswerSheetPage : BaseLibActivity() {

    /**
     * Null until setContentView in onCreate, so every access goes through safe calls.
     */
    private var mDataBinding : ActivityExamAnswerSheetBinding ?= null

    /**
     * These string fields start as "" and are replaced only by non-empty extras, so a missing
     * extra leaves "" rather than null; rollId keys the local paper entry and is forwarded on
     * redo.
     */
    private var rollId: String ? = ""
    private var typeValue: String ? = ""
    private var titleValue: String ? = ""
    private var exercisesViewModel : ExercisesViewModel?= null
    private var answerTopicSheetAdapter : AnswerTopicSheetAdapter?= null
    /**
     * Identifies the record on the server: it is used both to load the sheet and to restart it.
     */
    private var recordId: String ? = ""
    private var questType: String ? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if(AppSettingUtils.isSettingDarkMode()) {
            // The theme is set before setContentView so the inflated layout picks it up.
            setTheme(com.fenbevex.baseresmodule.R.style.StatusBarBlack1A)
            BaseLibStatusBarHelperUtils.setStatusBarDarkMode(this)
        }else {
            setTheme(com.fenbevex.baseresmodule.R.style.StatusBarWhite)
            BaseLibStatusBarHelperUtils.setStatusBarLightMode(this)
        }
        mDataBinding = DataBindingUtil.setContentView(
            this,
            com.fenbevex.answerpracticemodule.R.layout.activity_exam_answer_sheet
        )
        // The factory instantiates the view model directly rather than fetching it from a
        // ViewModelStore, so each onCreate gets a new instance.
        exercisesViewModel = ViewModelProvider.AndroidViewModelFactory(application).create(
            ExercisesViewModel::class.java)
        // initView reads isMemoryModel and titleValue, so getIntentData must have filled them
        // before this point; the load below needs the adapter that initView creates, or its
        // updates silently do nothing.
        initView()
        checkDarkMode()
        getExamAnswerTopicCardList()
    }

    /**
     * 获取答题卡做题记录
     */
    private fun getExamAnswerTopicCardList() {
        // The progress dialog is dismissed inside the observer once a result arrives.
        showProgressDialog()
        exercisesViewModel?.getExamAnswerTopicCard(recordId)?.observe(this
        ) { it ->
            if(isFinishing) {
                // A closing page skips all view updates.
                return@observe
            }
            dismissProgressDialog()
            // "000000" marks success; a null or empty info list shows the empty layout instead of
            // cells.
            if("000000" == it?.code) {
                //返回成功
                if(it?.info == null || it?.info?.isEmpty() == true) {
                    answerTopicSheetAdapter?.setNewInstance(mutableListOf())
                    answerTopicSheetAdapter?.setEmptyView(com.fenbevex.baseresmodule.R.layout.view_empty)
                }else {
                    answerTopicSheetAdapter?.setList(it?.info)
                }
            }else {
                // A local "-000002" code gets a generic server-busy toast; any other failure shows
                // the server's msg, and both show the error layout with no cells.
                if ("-000002" == it?.errorCodeLocal) {
                    ToastUtils.show(this,"服务器开小差了,请稍后再试！")
                }else {
                    ToastUtils.show(this,it?.msg)
                }
                answerTopicSheetAdapter?.setNewInstance(mutableListOf())
                answerTopicSheetAdapter?.setEmptyView(com.fenbevex.baseresmodule.R.layout.view_error)
            }
        }
    }

    /**
     * 深色模式设置
     */
    private fun checkDarkMode() {
        // Only dark mode recolours the title bar and panels; light mode keeps the layout's own
        // colours.
        if(AppSettingUtils.isSettingDarkMode()) {
            findViewById<ConstraintLayout>(com.fenbevex.baselibmodule.R.id.titleLayout)?.setBackgroundColor(ContextCompat.getColor(this,com.fenbevex.baseresmodule.R.color.colorBlack1A1A1A))
            findViewById<AppCompatImageView>(com.fenbevex.baselibmodule.R.id.titleBackImageView)?.setImageResource(com.fenbevex.baseresmodule.R.mipmap.iconnt_navret)
            findViewById<AppCompatTextView>(com.fenbevex.baselibmodule.R.id.titleCenterTextView)?.setTextColor(ContextCompat.getColor(this,com.fenbevex.baseresmodule.R.color.greyColour999999))
            findViewById<AppCompatTextView>(com.fenbevex.baselibmodule.R.id.rightOperationTextView)?.setTextColor(ContextCompat.getColor(this,com.fenbevex.baseresmodule.R.color.greyColour999999))
            mDataBinding?.allLayout?.setBackgroundColor(ContextCompat.getColor(this,com.fenbevex.baseresmodule.R.color.colorBlack000000))
            mDataBinding?.topLayout?.background = ContextCompat.getDrawable(this,com.fenbevex.baseresmodule.R.drawable.shape_corner_5_black1a)
            mDataBinding?.titleValueTextView?.setTextColor(ContextCompat.getColor(this,com.fenbevex.baseresmodule.R.color.greyColour999999))
            mDataBinding?.listRecyclerView?.background = ContextCompat.getDrawable(this,com.fenbevex.baseresmodule.R.drawable.shape_corner_5_black1a)
        }
    }

    /**
     * Each extra is copied only when non-empty, keeping the "" defaults otherwise; a missing
     * "KEY_EXAM_MODEL" yields false.
     */
    override fun getIntentData(intent: Intent?) {
        super.getIntentData(intent)
        //获取传过来的参数
        if(!TextUtils.isEmpty(getIntent()?.getStringExtra("KEY_ID"))) {
            rollId = getIntent()?.getStringExtra("KEY_ID")
        }
        if(!TextUtils.isEmpty(getIntent()?.getStringExtra("KEY_TITLE"))) {
            titleValue = getIntent()?.getStringExtra("KEY_TITLE")
        }
        if(!TextUtils.isEmpty(getIntent()?.getStringExtra("KEY_KEY"))) {
            typeValue = getIntent()?.getStringExtra("KEY_KEY")
        }
        if(!TextUtils.isEmpty(getIntent()?.getStringExtra("KEY_ID_RECORD"))) {
            recordId = getIntent()?.getStringExtra("KEY_ID_RECORD")
        }
        if(!TextUtils.isEmpty(getIntent()?.getStringExtra("KEY_QUEST_TYPE"))) {
            questType = getIntent()?.getStringExtra("KEY_QUEST_TYPE")
        }
        isMemoryModel = getIntent()?.getBooleanExtra("KEY_EXAM_MODEL",false)?: false
    }

    /**
     * Property initializers run at construction, so this false default is in place before
     * getIntentData writes it, even though it is declared later.
     */
    private var isMemoryModel  = false
    /**
     * 初始化
     */
    private fun initView() {
        //返回
        findViewById<AppCompatImageView>(com.fenbevex.baselibmodule.R.id.titleBackImageView)?.let {
            it.setOnClickListener { this.finish() }
        }
        findViewById<AppCompatTextView>(com.fenbevex.baselibmodule.R.id.titleCenterTextView)?.setText("答题卡")
        findViewById<AppCompatTextView>(com.fenbevex.baselibmodule.R.id.rightOperationTextView)?.apply {
            this.setText("重做")
            this.visibility = View.VISIBLE
        }?.let { it.setOnClickListener {
            reAnswerPage()
        } }

        // Memory mode hides the redo button, overriding the VISIBLE set just above.
        if(isMemoryModel) {
            findViewById<AppCompatTextView>(com.fenbevex.baselibmodule.R.id.rightOperationTextView)?.visibility = View.GONE
        }else {
            findViewById<AppCompatTextView>(com.fenbevex.baselibmodule.R.id.rightOperationTextView)?.visibility = View.VISIBLE
        }

        // A null or empty title shows as blank text.
        if(!TextUtils.isEmpty(titleValue)) {
            mDataBinding?.titleValueTextView?.setText(titleValue)
        }else {
            mDataBinding?.titleValueTextView?.setText("")
        }
        answerTopicSheetAdapter = AnswerTopicSheetAdapter(this)
        answerTopicSheetAdapter?.setChangeDarkMode(true)
        answerTopicSheetAdapter?.setMemoryModel(isMemoryModel)
        // The clicked cell's position and positionValue travel to the listening page in the
        // EventBus message, and this page then closes.
        answerTopicSheetAdapter?.setOnItemClickCallBack { holder, positionValue, position ->
            val doorMsg = EventBusMsg("changeAnswerPagePosition")
            doorMsg.position = position
            doorMsg.positionValue = positionValue
            EventBus.getDefault().post(doorMsg)
            finish()
        }

        mDataBinding?.listRecyclerView?.adapter = answerTopicSheetAdapter
        // Five cells per row, so 12 questions fill rows of 5, 5 and 2.
        val layoutManager = GridLayoutManager(this,5)
        mDataBinding?.listRecyclerView?.layoutManager = layoutManager
    }

    /**
     * 重做
     */
    private fun reAnswerPage() {
        val reAnswerDialog = ReAnswerDialog(this)
        reAnswerDialog.setReAnswerClickListener {
            // The dialog is dismissed before the restart request starts, so only the progress
            // dialog remains on screen.
            reAnswerDialog.dismiss()
            reAnswerAction()
        }
        reAnswerDialog.show()
    }

    /**
     * 重做
     */
    private fun reAnswerAction() {
        // With an empty recordId the redo does nothing and shows no message.
        if(!TextUtils.isEmpty(recordId)) {
            showProgressDialog()
            exercisesViewModel?.getRestartExamAnswerTopicResult(recordId)
                ?.observe(this, Observer {
                    dismissProgressDialog()
                    // Unlike the sheet load, the progress dialog is dismissed before the finishing
                    // check.
                    if (isFinishing) return@Observer
                    if ("000000" == it?.code) {
                        //重做操作成功
                        //将以前的数据 要清掉
                        clearRecordPaperTopic()
                        EventBus.getDefault().post(EventBusMsg("restartAnswerPage"))
                        // Navigation runs 400 ms later through the RecyclerView's message queue.
                        // The bundle carries title, type, rollId and quest type, but not recordId
                        // or the memory flag.
                        mDataBinding?.listRecyclerView?.postDelayed({
                            val bundle = Bundle()
                            bundle.putString("KEY_TITLE",titleValue)
                            bundle.putString("KEY_KEY",typeValue)
                            bundle.putString("KEY_ID",rollId)
                            bundle.putString("KEY_QUEST_TYPE",questType)
                            RouteUtils.navigation("/needLoginExamPractice/AnswerPage",this,bundle,false)
                            finish()
                        }, 400)
                    } else {
                        if ("-000002" == it?.errorCodeLocal) {
                            ToastUtils.show(this,"服务器开小差了,请稍后再试！")
                        }else {
                            ToastUtils.show(this,it?.msg)
                        }
                    }
                })
        }
    }

    private fun clearRecordPaperTopic() {
        if(!TextUtils.isEmpty(rollId)) {
            // The entry is overwritten with "" rather than removed, and only when rollId is
            // non-empty.
            MMKVHelperPaper.putPaperString(rollId,"")
        }
    }
}
