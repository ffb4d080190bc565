package com.fenbevex.answerpracticemodule.ui.practice

import android.text.TextUtils
import com.fenbevex.answerpracticemodule.databinding.ActivityExamAnswerBinding
import com.fenbevex.answerpracticemodule.javabeen.exammodel.ExamModelsListResult
import com.fenbevex.answerpracticemodule.ui.ExercisesViewModel
import com.fenbevex.answerpracticemodule.ui.exammodel.ChangeExamModelDialog
import com.fenbevex.answerpracticemodule.ui.practice.adapter.AnswerTopicAdapter
import com.fenbevex.baselibmodule.base.BaseLibActivity
import com.fenbevex.baselibmodule.javabeen.exam.ExamTopicContentInfo
import com.fenbevex.baselibmodule.javabeen.exam.ExamTopicContentItemHolder
import com.fenbevex.baselibmodule.utils.toast.ToastUtils

class AnswerPage : BaseLibActivity() {
    private var exercisesViewModel: ExercisesViewModel? = null
    private var currentTopicContentItemHolder: ExamTopicContentItemHolder? = null
    private var usedInfo: ExamTopicContentInfo? = null
    private var mDataBinding: ActivityExamAnswerBinding? = null

    private var answerTopicAdapter: AnswerTopicAdapter? = null
    private var examModelsListResult: ExamModelsListResult? = null
    //查看考试模式切换
    private fun setExamModelsListData(examModelKeyString: String) {
        exercisesViewModel?.examModelsListResult?.observe(this) {
            if (isFinishing) return@observe
            examModelsListResult = it
            setExamModelsListDataInfo(examModelKeyString)
        }
    }


    //考试模式弹出窗
    private fun showChangeExamModelDialog(clickedPosition: Int) {
        val changeExamModelDialog = ChangeExamModelDialog(this)
        changeExamModelDialog.setListData(
            examModelsListResult?.info,
            getClickedExamModelKey(clickedPosition)
        )
        changeExamModelDialog.setOnConfirmClickCallBack {
            if (!TextUtils.isEmpty(it)) {
                changeExamModel(it, changeExamModelDialog)
            }
        }
        changeExamModelDialog.setCancelClickListener {
            changeExamModelDialog.dismiss()
            // Cancelling must restore the tab, because the tab row has already moved to the
            // clicked position before the dialog opened.
            changeTabToCurrentExamModel()
        }
        changeExamModelDialog.show()
    }


    //切换tab到当前考试模式
    fun changeTabToCurrentExamModel() {
        try {
            mDataBinding?.segmentTabLayout?.currentTab =
                getCurrentExamModelLocation(currentExamModelKey)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //获取被点击的考试模式
    private fun getClickedExamModelKey(clickedPosition: Int): String {
        try {
            val list = arrayListOf<String>()
            // Entries kept here must use the same name-and-key filter as
            // getCurrentExamModelLocation, so that a tab position maps to the same key in both
            // directions.
            examModelsListResult?.info!!.forEach {
                if (!TextUtils.isEmpty(it?.name)
                    && !TextUtils.isEmpty(it?.key)
                ) {
                    list.add(it?.key!!)
                }
            }
            // A position past the filtered list throws, which is caught below, so the caller gets
            // an empty key rather than a crash.
            return list[clickedPosition]
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    //切换考试模式
    private fun changeExamModel(
        backType: String,
        changeExamModelDialog: ChangeExamModelDialog?
    ) {
        // A switch needs both a target key and an answer record id. Without either, the dialog
        // just closes and the tab is left as it is.
        if (!TextUtils.isEmpty(backType)
            && (!TextUtils.isEmpty(usedInfo?.ans_record_id))
        ) {
            showProgressDialog()
            exercisesViewModel?.getChangeExamModelResult(usedInfo?.ans_record_id, backType)
                ?.observe(this) {
                    // Observers can still fire while the activity is finishing, so they return
                    // early to avoid touching a closing screen or its dialogs.
                    if (isFinishing) return@observe
                    dismissProgressDialog()
                    changeExamModelDialog?.dismiss()
                    when (it?.code) {
                        "000000" -> {
                            changeCurrentExamModelValue(backType)
                            notifyAdapterChangeByExamModel()
                        }
                        else -> {
                            // This local code gets a fixed message because the server message is
                            // not meant for display in that case. All other failures show the
                            // server's msg.
                            if ("-000002".equals(it?.errorCodeLocal)) {
                                ToastUtils.show(this, "服务器开小差了,请稍后再试！")
                            } else {
                                ToastUtils.show(this, it?.msg)
                            }
                        }
                    }
                    // Runs on both success and failure, so after an error the tab goes back to the
                    // mode still in effect instead of staying on the one the user tapped.
                    changeTabToCurrentExamModel()
                }
        } else {
            changeExamModelDialog?.dismiss()
        }
    }

    //获取当前考试模式位置
    private fun getCurrentExamModelLocation(examModelKeyString: String?): Int {
        try {
            val list = arrayListOf<String?>()
            examModelsListResult?.info!!.forEach {
                if (!TextUtils.isEmpty(it?.name)
                    && !TextUtils.isEmpty(it?.key)
                ) {
                    list.add(it?.key)
                }
            }
            if (list.isNotEmpty()) {
                list.forEachIndexed { index, key ->
                    if (!TextUtils.isEmpty(examModelKeyString)) {
                        if (TextUtils.equals(key, examModelKeyString)) {
                            // The first matching key wins if keys repeat. No match, a blank key or
                            // a missing list all fall through to 0, the first tab.
                            return index
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return 0
    }

    /**
     * The mode assumed until the server confirms a switch. The tab is restored to this key after a
     * cancel or a failed change.
     */
    private var currentExamModelKey = "prac"

    private fun setCheckValue(
        info: ExamTopicContentInfo?,
        position: Int,
        showPosition: String?
    ) {
        try {
            changeListPosition(position)
            getTopicProperty(position, info)
            // Without any topics there is no item to fetch. The list position and topic property
            // have already been updated at this point.
            if (info?.roll_extra.isNullOrEmpty()) return

            currentTopicContentItemHolder = answerTopicAdapter?.getItem(position)
            // A detail is only requested when the holder has none yet, so moving back to a topic
            // already seen does not refetch it.
            if (currentTopicContentItemHolder?.detail == null) {
                getTopicDetailsInfo(
                    currentTopicContentItemHolder?.id,
                    currentTopicContentItemHolder?.idx_num
                )
                //底部试题题号

                mDataBinding?.numberPeriodsTextView?.text = showPosition
            }
        } catch (e: Exception) {
        }
    }

    /**
     * 根据状态 定位到页面
     */
    private fun changePosition(info: ExamTopicContentInfo?) {
        try {
            if (!TextUtils.isEmpty(info?.next_ans_idx?.id)) {
                if (info?.roll_extra.isNullOrEmpty()) return
                val size = info?.roll_extra?.size ?: 0
                var index = 0
                for (i in 0 until size) {
                    if (!TextUtils.isEmpty(info?.roll_extra?.get(i)?.id)) {
                        if (TextUtils.equals(
                                info?.next_ans_idx?.id,
                                info?.roll_extra?.get(i)?.id
                            )
                        ) {
                            index = i
                            break
                        }
                    }
                }
                // Index 0 doubles as "not found", so a match on the first entry also goes through
                // setDefaultValue, which selects position 0 and loads its detail as well.
                if (index != 0) {
                    changeListPosition(index)
                    getTopicProperty(index, info)
                    //回答的问题
                } else {
                    setDefaultValue(info)
                }
            } else {
                //未回答 默认第一题
                setDefaultValue(info)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun setDefaultValue(info: ExamTopicContentInfo?) {
        try {
            changeListPosition(0)
            if (!info?.roll_extra.isNullOrEmpty()) {
                currentTopicContentItemHolder = answerTopicAdapter?.getItem(0)
                if (currentTopicContentItemHolder?.detail == null) {
                    getTopicDetailsInfo(
                        currentTopicContentItemHolder?.id,
                        currentTopicContentItemHolder?.idx_num
                    )
                    //底部试题题号
                    mDataBinding?.numberPeriodsTextView?.text = currentTopicContentItemHolder?.idx_num
                }
            }
            getTopicProperty(0, info)
        } catch (e: Exception) {
        }
    }

    private fun setShowData(
        currentItem: ExamTopicContentItemHolder?,
        info: List<ExamTopicContentItemHolder>?
    ) {
        if (!info.isNullOrEmpty() && currentItem != null) {
            info.forEach {
                if (!TextUtils.isEmpty(currentItem.id)
                    && TextUtils.equals(currentItem.id, it?.id)
                ) {
                    // The loaded detail is copied onto the matching entry of the new list, with
                    // its id and number, so a refreshed list keeps the topic already shown.
                    if (currentItem?.detail != null) {
                        currentItem.detail?.id = currentItem.id
                        currentItem.detail?.idx_num = currentItem.idx_num
                        if (it == null) return@forEach
                        it?.detail = currentItem.detail
                    }
                }
            }
        }
        // An empty or null list clears the adapter and shows the empty view instead of keeping
        // stale items.
        if (info.isNullOrEmpty()) {
            answerTopicAdapter?.setNewInstance(arrayListOf())
            answerTopicAdapter?.setEmptyView(com.fenbevex.baseresmodule.R.layout.view_empty)
        } else {
            answerTopicAdapter?.setList(info)
        }
    }


    //设置题目文本位置
    private fun setProgressText(info: ExamTopicContentInfo?) {
        if (!TextUtils.isEmpty(info?.total_topic)) {
            mDataBinding?.allPeriodsTextView?.let {
                // For example, a total_topic of "50" shows "/50" next to the current number.
                it.text = "/" + info?.total_topic
            }
        } else {
            mDataBinding?.allPeriodsTextView?.let {
                it.text = ""
            }
        }
        if (!TextUtils.isEmpty(info?.next_ans_idx?.idx_num)) {
            mDataBinding?.numberPeriodsTextView?.let {
                it.text = info?.next_ans_idx?.idx_num
            }
        } else {
            mDataBinding?.numberPeriodsTextView?.let {
                it.text = ""
            }
        }
    }

}
