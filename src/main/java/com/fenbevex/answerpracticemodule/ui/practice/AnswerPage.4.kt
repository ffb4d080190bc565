package com.fenbevex.answerpracticemodule.ui.practice

import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.flyco.tablayout.listener.OnTabSelectListener
import com.fenbevex.answerpracticemodule.databinding.ActivityExamAnswerBinding
import com.fenbevex.answerpracticemodule.javabeen.exammodel.ExamModelsListResult
import com.fenbevex.answerpracticemodule.ui.practice.adapter.AnswerTopicAdapter
import com.fenbevex.baselibmodule.base.BaseLibActivity
import com.fenbevex.baselibmodule.javabeen.exam.ExamTopicContentInfo
import com.fenbevex.baselibmodule.javabeen.exam.ExamTopicContentItemHolder
import com.fenbevex.baselibmodule.javabeen.exam.ExamTopicContentResult
import com.fenbevex.baselibmodule.utils.LogDebug

class AnswerPage : BaseLibActivity() {

    private var titleCenterTextView: AppCompatTextView? = null

    private var titleValue: String? = ""

    private var answerTopicAdapter: AnswerTopicAdapter? = null
    /**
     * 倒计时量 总共考试的时间（毫秒）
     */
    private var totalTime: Long = 6000000L

    private var currentTimeBack: Long = 0

    private var countDownTimer: CountDownTimer? = null

    //当前题目详情的holder数据对象
    private var currentTopicContentItemHolder: ExamTopicContentItemHolder? = null
    //设置倒计时数据
    private var currentCountDownTime = 0
    private var currentRemainTimeMillis: Long = 0
    private var currentRemainTime = 0
    // 考试：exam 练习：prac 速记：fast 记忆：memory 默认练习
    private var currentExamModelKey = "prac"

    private var examModelsListResult: ExamModelsListResult? = null

    private var mDataBinding: ActivityExamAnswerBinding? = null

    /**
     * 切换到list的最后的位置
     */
    private fun changeToLastPosition(info: ExamTopicContentInfo?) {
        try {
            if (answerTopicAdapter != null && answerTopicAdapter!!.data.isNotEmpty() && answerTopicAdapter!!.data.size - 1 >= 0) {
                //切换到最后一个fragment页面  获取其详情
                changeListPosition(answerTopicAdapter!!.data.size - 1)

                //获取holder的item详情 显示
                if (info != null && info.roll_extra != null && info.roll_extra!!.isNotEmpty()) {
                    // The adapter was already checked as non-null above, so the else branch is
                    // reached only if it is cleared in between.
                    currentTopicContentItemHolder = if (answerTopicAdapter != null) {
                        answerTopicAdapter!!.getItem(answerTopicAdapter!!.data.size - 1)
                    } else {
                        null
                    }

                    // The detail is requested only when the holder has none yet. This avoids
                    // fetching again for a question already loaded.
                    if (currentTopicContentItemHolder?.detail == null) {
                        getTopicDetailsInfo(
                            currentTopicContentItemHolder?.id,
                            currentTopicContentItemHolder?.idx_num
                        )
                        //设置上方标题
                        mDataBinding?.numberPeriodsTextView?.text =
                            currentTopicContentItemHolder?.idx_num
                    }
                }
                //获取题目属性
                getTopicProperty(answerTopicAdapter!!.data.size - 1, info)

                var tempTopicContentItemHolder: ExamTopicContentItemHolder? = null
                if (info != null && info.roll_extra != null) {
                    // Uses the same last index as the adapter. If roll_extra is shorter, the
                    // exception is caught below and the remaining title updates are skipped.
                    tempTopicContentItemHolder =
                        info.roll_extra!![answerTopicAdapter!!.data.size - 1]
                }
                //设置上方标题
                //allPeriodsTextView
                if (!TextUtils.isEmpty(info?.total_topic)) {
                    // Shows the total as "/N" after the current number, for example "/50". It is
                    // cleared when the total is empty.
                    mDataBinding?.allPeriodsTextView?.text = "/" + info?.total_topic
                } else {
                    mDataBinding?.allPeriodsTextView?.text = ""
                }
                //numberPeriodsTextView
                if (!TextUtils.isEmpty(tempTopicContentItemHolder?.idx_num)) {
                    mDataBinding?.numberPeriodsTextView?.text = tempTopicContentItemHolder?.idx_num
                } else {
                    mDataBinding?.numberPeriodsTextView?.text = ""
                }
            }
        } catch (e: Exception) {
            // Any failure while switching pages is logged and the page is left as it was, instead
            // of crashing the activity.
            e.printStackTrace()
        }
    }

    /**
     * 根据当前的考试模型通知adapter刷新
     */
    private fun notifyAdapterChangeByExamModel() {
        LogDebug.d("notifyAdapterChangeByExamModel1:$currentExamModelKey")
        //关键代码 自动返回 判题结果
        answerTopicAdapter?.justShowAnswerResult = TextUtils.equals(
            "memory",
            currentExamModelKey
        )

        answerTopicAdapter?.isExamModel = TextUtils.equals(
            "exam",
            currentExamModelKey
        )

        LogDebug.d("notifyAdapterChangeByExamModel2:" + currentExamModelKey + "answerTopicAdapter?.isExamModel:" + answerTopicAdapter?.isExamModel)
        // A full refresh is needed because the flags change how every page is drawn, not just one
        // item.
        answerTopicAdapter?.notifyDataSetChanged()
    }

    //设置倒计时时间
    private fun setCountDownTimer(serverBackTimeValue: String?) {
        try {
            if (getServerBackTimeValue(serverBackTimeValue) > 0) {
                // The server value is in seconds. For example, "5400" becomes 5,400,000 ms (90
                // minutes).
                totalTime = getServerBackTimeValue(serverBackTimeValue) * 1000
            }
            // currentTimeBack is subtracted from the total, so it must also be in milliseconds. If
            // nothing remains, no timer is started and the countdown is hidden.
            if (totalTime - currentTimeBack > 0) {
                mDataBinding?.countDownLayout?.visibility = View.VISIBLE
                // Ticks arrive once per second (1000 ms) until the remaining time reaches zero.
                // onFinish then shows "00:00:00".
                countDownTimer = object : CountDownTimer(totalTime - currentTimeBack, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        changeCountDownText(millisUntilFinished)
                    }

                    override fun onFinish() {
                        //完成倒计时的时候 设置为00:00:00
                        setFinishCountDownText()
                    }
                }

                countDownTimer?.start()
            } else {
                mDataBinding?.countDownLayout?.visibility = View.INVISIBLE
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 完成倒计时的时候 设置为00:00:00
     */
    private fun setFinishCountDownText() {
        try {
            // Timer callbacks can still arrive while the activity is finishing. The views are left
            // untouched in that case.
            if (!isFinishing) {
                mDataBinding?.countDownTextView?.text = "00:00:00"
                mDataBinding?.countDownLayout?.visibility = View.INVISIBLE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //更改倒计时的文字
    private fun changeCountDownText(millisUntilFinished: Long) {
        try {
            if (!isFinishing) {
                // Counts the ticks received since the timer started. It is separate from the
                // remaining-time fields below.
                currentCountDownTime++

                currentRemainTimeMillis = millisUntilFinished

                // Milliseconds are truncated to whole seconds. For example, 3,661,999 ms gives
                // 3661 s, which formats as "01:01:01".
                currentRemainTime = (millisUntilFinished / 1000).toInt()

                mDataBinding?.countDownTextView?.text =
                    formatLongToTimeStr((millisUntilFinished / 1000).toInt())
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //将时间转为指定的格式
    fun formatLongToTimeStr(time: Int): String {
        var hour = 0
        var minute = 0
        var second = 0
        try {
            second = time
            if (second >= 60) {
                minute = second / 60
                second %= 60
            }
            if (minute >= 60) {
                hour = minute / 60
                minute %= 60
            }
            var result = ""
            if (hour >= 10) {
                result = "$result$hour"
            } else {
                result = "0$hour"
            }
            result += ":"
            if (minute >= 10) {
                result = "$result$minute"
            } else {
                result = result + "0" + minute
            }
            result += ":"
            if (second >= 10) {
                result = "$result$second"
            } else {
                result = result + "0" + second
            }

            return result
        } catch (e: Exception) {
        }

        return ""
    }

    private fun getServerBackTimeValue(serverBackTimeValue: String?): Long {
        try {
            if (!TextUtils.isEmpty(serverBackTimeValue)) {
                // A value that is not a number throws here. The throw is caught and 0 is returned,
                // so the caller keeps the existing totalTime.
                return serverBackTimeValue!!.toLong()
            }
        } catch (e: Exception) {
        }

        return 0
    }

    /**
     * 设置页面的显示标题
     */
    private fun setShowTitleValue(result: ExamTopicContentResult?) {
        titleValue = result?.info?.roll_name
        if (!TextUtils.isEmpty(titleValue)) {
            titleCenterTextView?.text = titleValue
        } else {
            // Falls back to a fixed title when the roll has no name.
            titleCenterTextView?.text = "答题"
        }
    }

    /**
     * 改变当前的考试模型的值
     */
    private fun changeCurrentExamModelValue(examModelKeyString: String?) {
        // An empty key is ignored, so the current mode stays in place. The default mode is "prac".
        if (!TextUtils.isEmpty(examModelKeyString)) {
            currentExamModelKey = examModelKeyString!!

            onCurrentExamModelValueChanged()
        }
    }

    /**
     * 当前的考试模型的发生改变 更新布局的显示
     */
    private fun onCurrentExamModelValueChanged() {
        //显示或者隐藏 倒计时时间
        checkIsExamModel()
    }

    private fun checkIsExamModelModelType(): Boolean {
        return TextUtils.equals(currentExamModelKey, "exam")
    }

    private fun checkIsPracticeModelModelType(): Boolean {
        return TextUtils.equals(currentExamModelKey, "prac")
    }

    private fun checkIsFastModelModelType(): Boolean {
        return TextUtils.equals(currentExamModelKey, "fast")
    }

    private fun checkIsMemoryModelType(): Boolean {
        return TextUtils.equals(currentExamModelKey, "memory")
    }

    /**
     * 检查更改考试的模型
     */
    private fun checkIsExamModel() {
        // The countdown is visible only in "exam" mode. Comments and notes are always hidden in
        // that mode. In other modes they depend on checkCommentNoteShowBase().
        if (checkIsExamModelModelType()) {
            mDataBinding?.countDownLayout?.visibility = View.VISIBLE
        } else {
            mDataBinding?.countDownLayout?.visibility = View.GONE
        }
        if (checkIsExamModelModelType()) {
            mDataBinding?.commentAllLayout?.visibility = View.GONE
            mDataBinding?.noteAllLayout?.visibility = View.GONE
        } else {
            if (checkCommentNoteShowBase()) {
                mDataBinding?.commentAllLayout?.visibility = View.VISIBLE
                mDataBinding?.noteAllLayout?.visibility = View.VISIBLE
            } else {
                mDataBinding?.commentAllLayout?.visibility = View.GONE
                mDataBinding?.noteAllLayout?.visibility = View.GONE
            }
        }
    }
    //以上就是 设置考试模型的值

    /**
     * 显示更改考试模型的布局
     */
    private fun showExamModelsLayout(examModelKeyString: String?) {
        // The first call has no model list yet. It hides the selector and loads the data. Later
        // calls rebuild the tabs from the cached result.
        if (examModelsListResult == null) {
            mDataBinding?.examModelsLayout?.visibility = View.GONE
            setExamModelsListData(examModelKeyString)
        } else {
            setExamModelsListDataInfo(examModelKeyString)
        }
    }

    /**
     * 设置考试模型的数据
     */
    private fun setExamModelsListDataInfo(examModelKeyString: String?) {
        if (examModelsListResult != null && examModelsListResult?.info != null && examModelsListResult?.info!!.isNotEmpty()) {
            val tabArray: MutableList<String> = ArrayList()
            for (item in examModelsListResult?.info!!) {
                // Entries missing a name or a key are skipped. This means tab positions count only
                // the complete entries.
                if (!TextUtils.isEmpty(item?.name) && !TextUtils.isEmpty(item?.key)) {
                    tabArray.add(item?.name as String)
                }
            }
            val mTabEntities = tabArray.toTypedArray()

            // With no usable entries, the tab data is not set and the layout's visibility is not
            // changed here.
            if (mTabEntities.isNotEmpty()) {
                mDataBinding?.segmentTabLayout?.setTabData(mTabEntities)
                mDataBinding?.segmentTabLayout?.currentTab =
                    getCurrentExamModelLocation(examModelKeyString)
                mDataBinding?.segmentTabLayout?.setOnTabSelectListener(object :
                    OnTabSelectListener {
                    override fun onTabSelect(position: Int) {
                        showChangeExamModelDialog(position)
                    }

                    // Tapping the tab that is already selected also opens the change dialog, the
                    // same as selecting a new tab.
                    override fun onTabReselect(position: Int) {
                        showChangeExamModelDialog(position)
                    }
                })

                mDataBinding?.examModelsLayout?.visibility = View.VISIBLE
            }
        } else {
            mDataBinding?.examModelsLayout?.visibility = View.GONE
        }
    }

}
