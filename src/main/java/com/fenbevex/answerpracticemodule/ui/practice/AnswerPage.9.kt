package com.fenbevex.answerpracticemodule.ui.practice

import android.os.Bundle
import android.text.TextUtils
import com.fenbevex.answerpracticemodule.databinding.ActivityExamAnswerBinding
import com.fenbevex.answerpracticemodule.ui.ExercisesViewModel
import com.fenbevex.answerpracticemodule.ui.practice.adapter.AnswerTopicAdapter
import com.fenbevex.baselibmodule.base.BaseLibActivity
import com.fenbevex.baselibmodule.javabeen.exam.ExamContentResult
import com.fenbevex.baselibmodule.javabeen.exam.ExamTopicContentInfo
import com.fenbevex.baselibmodule.javabeen.exam.ExamTopicContentItemHolder
import com.fenbevex.baselibmodule.utils.arouter.RouteUtils
import com.fenbevex.baselibmodule.utils.eventbus.EventBusMsg
import com.fenbevex.baselibmodule.utils.mmkv.MMKVHelperPaper
import com.fenbevex.baselibmodule.utils.toast.ToastUtils
import com.zzhoujay.richtext.RichText

class AnswerPage : BaseLibActivity() {
    private var mDataBinding: ActivityExamAnswerBinding? = null
    private var answerTopicAdapter: AnswerTopicAdapter? = null
    private var exercisesViewModel: ExercisesViewModel? = null
    private var currentTopicContentItemHolder: ExamTopicContentItemHolder? = null
    private var currentRemainTimeMillis: Long = 0
    private var currentShowAnswerTime: Long = 0


    private var questType: String = ""
    private var typeValue: String = ""
    private var titleValue: String = ""
    private var rollId: String = ""

    private var usedInfo: ExamTopicContentInfo? = null

    private var currentExamModelKey:String = "prac"

    private fun getTopicProperty(position: Int, info: ExamTopicContentInfo?) {
        try {
            // position indexes roll_extra directly. An index outside the list throws and is
            // caught, which leaves currentTopicContentItemHolder unchanged.
            if (null != info && info.roll_extra != null && (info.roll_extra?.size ?: 0) > 0) {
                currentTopicContentItemHolder= info.roll_extra?.get(position)
                getTopicOtherProperty(currentTopicContentItemHolder?.id)
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    private fun changeListPosition(position: Int) {
        try {
            mDataBinding?.listRecyclerView?.scrollToPosition(position)
        } catch (e: Exception) {

        }
    }

    private fun setProgressText(info: ExamContentResult.InfoBean?) {
        // Both counts must be present. If either one is missing, both labels are cleared, so a
        // lone "/total" never shows.
        if (TextUtils.isEmpty(info?.total_number) || TextUtils.isEmpty(info?.current_number)) {
            mDataBinding?.numberPeriodsTextView?.text = ""
            mDataBinding?.allPeriodsTextView?.text = ""
        } else {
            mDataBinding?.numberPeriodsTextView?.text = info?.current_number
            mDataBinding?.allPeriodsTextView?.text = "/" + info?.total_number
        }
    }

    private fun setShowData(info: List<ExamTopicContentItemHolder>?) {
        // A null or empty list resets the adapter to an empty list before the empty view is set,
        // so rows from earlier data do not stay on screen.
        if (null != info && info.isNotEmpty()) {
            answerTopicAdapter?.setList(info)
        } else {
            answerTopicAdapter?.setNewInstance(arrayListOf())
            answerTopicAdapter?.setEmptyView(com.fenbevex.baseresmodule.R.layout.view_empty)
        }
    }

    override fun onStop() {
        // The current topic is saved before super.onStop, so it is kept even when the activity is
        // about to be destroyed.
        recordPaperTopic()
        super.onStop()
    }

    private fun recordPaperTopic() {
        // The save needs both a roll id and a topic id, keyed by roll id, so a partly loaded page
        // never overwrites a saved position with an empty one.
        if (!TextUtils.isEmpty(usedInfo?.roll_id)) {
            if (!TextUtils.isEmpty(currentTopicContentItemHolder?.id)) {
                MMKVHelperPaper.putPaperString(usedInfo?.roll_id, currentTopicContentItemHolder?.id)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // RichText is recycled after super.onDestroy, so the views are already torn down when its
        // resources are released.
        recycleRichText()
        unregisterEventBus()
    }

    private fun recycleRichText(){
        try {
            RichText.recycle()
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    private fun getAnswerResult(
        recordId: String?,
        topicId: String?,
        answerValue: String?,
        showProgressDialog: Boolean,
        examTopicContentItemHolder: ExamTopicContentItemHolder?,
        contentPosition: Int,
        idx_num: String?,
        starTimeStr: String?
    ) {
        if (showProgressDialog) {
            showProgressDialog()
        }
        exercisesViewModel?.getSavePracticeTopicResult(
            recordId,
            topicId,
            answerValue,
            idx_num,
            starTimeStr
        )?.observe(this) {
            if (!isFinishing) {
                if (showProgressDialog) {
                    dismissProgressDialog()
                }
                // Only the success code stores the answer on the item, so a failed save leaves
                // sub_ans empty and checkIsOver still counts the topic as not done.
                if ("000000" == it?.code) {
                    examTopicContentItemHolder?.sub_ans = answerValue
                    // In exam mode every saved answer refreshes the row and moves on, whether it
                    // is right or wrong.
                    if (checkIsExamModelModelType()) {
                        notifyAdapterItemChanged(contentPosition)
                        changeToNext(contentPosition)
                    } else {
                        // In "fast" mode only a non-empty answer equal to the item's ans moves on.
                        // A wrong answer stays on the page and only refreshes the row, so the
                        // result can be shown.
                        if("fast" == currentExamModelKey){
                            if(!TextUtils.isEmpty(answerValue) && TextUtils.equals(answerValue,examTopicContentItemHolder?.ans)){
                                changeToNext(contentPosition)
                            }else{
                                notifyAdapterItemChanged(contentPosition)
                            }
                        }else{
                            notifyAdapterItemChanged(contentPosition)
                            // In the other modes the page never scrolls by itself here.
                            // checkIsOver returns at once unless the exam check passes.
                            if (checkIsPracticeModelModelType()||checkIsFastModelModelType()) {
                                checkIsOver()
                            }
                        }
                    }
                } else if ("-000002" == it?.errorCodeLocal) {
                    ToastUtils.show(this, "服务器开小差了,请稍后再试！")
                } else {
                    ToastUtils.show(this, it?.msg)
                }
            }
        }
    }

    private fun changeToNext(contentPosition: Int) {
        try {
            if (null != answerTopicAdapter) {
                // The show time is reset before the delayed scroll, so timing for the next topic
                // starts when it is chosen, not when the scroll ends.
                currentShowAnswerTime = System.currentTimeMillis()
                // The 400 ms delay lets the refreshed row be seen before the list moves away from
                // it.
                mDataBinding?.listRecyclerView?.postDelayed({
                    // On the last item there is nothing to scroll to, but checkIsOver still runs,
                    // so answering the final topic can open the answer sheet.
                    if (answerTopicAdapter!!.getItemCount() != contentPosition + 1) {
                        changeListPositionSmooth(contentPosition + 1)
                    }
                    checkIsOver()
                }, 400L)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun checkIsOver() {
        try {
            // Only exam mode ends the paper here. Any item with an empty sub_ans, including a null
            // item, keeps the page open.
            if (checkIsExamModelModelType()) {
                if (null != answerTopicAdapter?.data && answerTopicAdapter?.data!!.isNotEmpty()) {
                    val notDoTopicList = ArrayList<ExamTopicContentItemHolder?>()
                    for (item in answerTopicAdapter?.data!!) {
                        if (TextUtils.isEmpty(item?.sub_ans)) {
                            notDoTopicList.add(item)
                        }
                    }
                    if (notDoTopicList.isEmpty()) {
                        // Without an answer record id, nothing opens even when every topic is
                        // answered.
                        if (!TextUtils.isEmpty(usedInfo?.ans_record_id)) {
                            val bundle = Bundle()
                            bundle.putString("KEY_KEY", typeValue)
                            bundle.putString("KEY_TITLE", titleValue)
                            bundle.putString("KEY_ID_RECORD", usedInfo?.ans_record_id)
                            bundle.putString("KEY_ID", rollId)
                            bundle.putString("KEY_QUEST_TYPE", questType)
                            // The remaining time goes with the bundle, so the answer sheet can
                            // keep counting down from where this page stopped.
                            bundle.putLong("KEY_TIME_MILLIS", currentRemainTimeMillis)
                            RouteUtils.navigation(
                                "/needLoginExamPractice/AnswerSheetExamPage",
                                this,
                                bundle,
                                false
                            )
                        }
                    }
                }
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }


    private fun changeListPositionSmooth(position: Int) {
        try {
            mDataBinding?.listRecyclerView?.smoothScrollToPosition(position)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun notifyAdapterItemChanged(position: Int) {
        try {
            answerTopicAdapter?.notifyItemChanged(position)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onMessageEvent(msg: EventBusMsg?) {
        super.onMessageEvent(msg)
        if(!isFinishing){
            if ("changeAnswerPagePosition" == msg?.message) {
                if (null != msg) {
                    // Jumping from another page restarts the show time for the new topic.
                    currentShowAnswerTime = System.currentTimeMillis()
                    changeListPosition(msg.position, msg.positionValue)
                    refreshTopicOtherProperty(msg.position)
                }
            }else if("restartAnswerPage"==msg?.message){
                if(!isFinishing){
                    finish()
                }
            }else if ("changeAnswerExamPagePosition" == msg?.message) {
                if (null != msg) {
                    currentShowAnswerTime = System.currentTimeMillis()
                    changeListPosition(msg.position, msg.positionValue)
                    refreshTopicOtherProperty(msg.position)
                }
            }else if("submitExamAnswer"==msg?.message){
                if(!isFinishing){
                    finish()
                }
            }else if("restartAnswerExamPage"==msg?.message){
                if(!isFinishing){
                    finish()
                }
            }
        }
    }

    private fun refreshTopicOtherProperty(position: Int) {
        try {
            currentTopicContentItemHolder= answerTopicAdapter?.getItem(position)
            // Details are fetched only for topics that have none yet, so topics already visited
            // are not loaded again. Other properties are always fetched.
            if(null==currentTopicContentItemHolder?.detail){
                getTopicDetailsInfo(currentTopicContentItemHolder?.id,currentTopicContentItemHolder?.idx_num)
            }
            getTopicOtherProperty(currentTopicContentItemHolder?.id)
        } catch (exception: Exception) {
        }
    }

    private fun changeListPosition(position: Int, positionValue: String?) {
        try {
            // An empty positionValue leaves the current number text as it is, and the list still
            // scrolls.
            if (!TextUtils.isEmpty(positionValue)) {
                mDataBinding?.numberPeriodsTextView?.text = positionValue
            }
            mDataBinding?.listRecyclerView?.scrollToPosition(position)
        } catch (e: Exception) {
        }
    }


}
