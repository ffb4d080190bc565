package com.fenbevex.answerpracticemodule.ui.practice

import android.text.TextUtils
import android.view.View
import android.view.animation.Animation
import android.view.animation.BounceInterpolator
import android.view.animation.TranslateAnimation
import com.quarotra.highlightpro.HighlightPro
import com.quarotra.highlightpro.parameter.HighlightParameter
import com.fenbevex.answerpracticemodule.databinding.ActivityExamAnswerBinding
import com.fenbevex.answerpracticemodule.ui.ExercisesViewModel
import com.fenbevex.answerpracticemodule.ui.dailypractice.dialog.DailyPracticeGuideDialog
import com.fenbevex.answerpracticemodule.ui.practice.adapter.AnswerTopicAdapter
import com.fenbevex.baselibmodule.base.BaseLibActivity
import com.fenbevex.baselibmodule.javabeen.exam.ExamContentItem
import com.fenbevex.baselibmodule.javabeen.exam.ExamTopicContentItemHolder
import com.fenbevex.baselibmodule.javabeen.exam.TopicOtherProperty
import com.fenbevex.baselibmodule.javabeen.topic.TopicSingleResult
import com.fenbevex.baselibmodule.utils.AppSettingUtils
import com.fenbevex.baselibmodule.utils.mmkv.MMKVHelper
import com.fenbevex.baseresmodule.R

class AnswerPage : BaseLibActivity() {

    private var exercisesViewModel: ExercisesViewModel? = null
    private var answerTopicAdapter: AnswerTopicAdapter? = null
    private var currentTopicContentItemHolder: ExamTopicContentItemHolder? = null
    private var mDataBinding: ActivityExamAnswerBinding? = null

    private var currentItemCollectStatus = ""

    private fun getTopicDetailsInfo(qidStr: String?, idx_num: String?) {
        if (!TextUtils.isEmpty(qidStr)) {
            val examTopicDetails = exercisesViewModel?.getExamTopicSingleDetails(qidStr, idx_num)
            examTopicDetails?.observe(this) {
                // Replies that arrive while the activity is finishing are ignored, so no views are
                // touched on a closing page.
                if (!this.isFinishing){
                    // Only the success code updates the list. Any other code leaves the current
                    // detail in place.
                    if ("000000" == it?.code) {
                        changeShowData(it?.info)
                    }
                }
            }
        }
    }

    private fun changeShowData(info: ExamContentItem?) {
        try {
            if (!TextUtils.isEmpty(info?.id)) {
                // Only topics already in the adapter are updated. With an empty list the detail is
                // dropped and the list is not redrawn.
                if (answerTopicAdapter?.data != null && answerTopicAdapter?.data!!.size > 0) {
                    answerTopicAdapter?.data?.let { it ->
                        for (section in it) {
                            // Every entry with a matching id gets the new detail. Duplicate ids
                            // are all updated.
                            if (!TextUtils.isEmpty(info?.id) && TextUtils.equals(info?.id, section?.id)) {
                                section?.let {
                                    it.detail = info
                                }
                            }
                        }
                    }
                    answerTopicAdapter?.notifyDataSetChanged()
                }
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    private fun getTopicOtherProperty(id: String?) {
        // Cleared before the request, so until a reply for this id arrives the collect state reads
        // as unknown.
        currentItemCollectStatus = ""
        if (!TextUtils.isEmpty(id)) {
            val topicOtherProperty = exercisesViewModel?.getTopicOtherProperty(id)
            topicOtherProperty?.observe(this) { response ->
                if (!this.isFinishing){
                    if (!TextUtils.isEmpty(id)) {
                        // A response for a topic the user has already left is dropped, so late
                        // replies never overwrite the icons of the topic now shown.
                        if (TextUtils.equals(id, currentTopicContentItemHolder?.id)) {
                            // The totals are written back into the current holder's detail, so
                            // that data matches what the icons show.
                            currentTopicContentItemHolder?.detail?.collect_total = response?.info?.collect_total
                            if ("1" == response?.info?.collect_total) {
                                currentItemCollectStatus = "1"
                                mDataBinding?.collectLayout?.visibility = View.VISIBLE
                                mDataBinding?.collectImageView?.setBackgroundResource(R.mipmap.icon_dt_sc_sd)
                            } else if ("0" == response?.info?.collect_total) {
                                currentItemCollectStatus = "0"
                                mDataBinding?.collectLayout?.visibility = View.VISIBLE
                                if (AppSettingUtils.isSettingDarkMode()){
                                    mDataBinding?.collectImageView?.setBackgroundResource(R.mipmap.iconnt_dt_sc)
                                }else{
                                    mDataBinding?.collectImageView?.setBackgroundResource(R.mipmap.icon_dt_sc)
                                }
                            } else {
                                // Any value other than "1" or "0", including null, is treated as
                                // not collected and draws the same icon as "0".
                                currentItemCollectStatus = "0"
                                mDataBinding?.collectLayout?.visibility = View.VISIBLE
                                if (AppSettingUtils.isSettingDarkMode()){
                                    mDataBinding?.collectImageView?.setBackgroundResource(R.mipmap.iconnt_dt_sc)
                                }else{
                                    mDataBinding?.collectImageView?.setBackgroundResource(R.mipmap.icon_dt_sc)
                                }
                            }
                            currentTopicContentItemHolder?.detail?.note_total = response?.info?.note_total
                            //更新笔记状态
                            if (isOverZero(response?.info?.note_total)) {
                                mDataBinding?.noteImageView?.setBackgroundResource(R.mipmap.icon_dt_bj_sd)
                            } else {
                                if (AppSettingUtils.isSettingDarkMode()){
                                    mDataBinding?.noteImageView?.setBackgroundResource(R.mipmap.iconnt_dt_bj)
                                }else{
                                    mDataBinding?.noteImageView?.setBackgroundResource(R.mipmap.icon_dt_bj)
                                }
                            }
                            currentTopicContentItemHolder?.detail?.comment_total = response?.info?.comment_total
                            //更新评论状态
                            val keyShowComment = MMKVHelper.getSting("keyshowcommentnote")
                            val keyShowCommentVersion = MMKVHelper.getSting("keyshowcommentnoteversion")
                            // The comment count shows when the stored flag is "1" or when the
                            // stored version differs from the running version name, so a new
                            // version shows it until the flag is written again for that version.
                            if ("1" == keyShowComment || !TextUtils.equals(getVersionName(), keyShowCommentVersion)) {
                                mDataBinding?.commentNumberTextView?.visibility = View.VISIBLE
                                // Zero hides the counter. Non-numeric text is not zero here, so it
                                // falls through and is shown as text.
                                if (isZero(response?.info?.comment_total)) {
                                    mDataBinding?.commentNumberTextView?.text = ""
                                    mDataBinding?.commentNumberTextView?.visibility = View.GONE
                                } else {
                                    if (!TextUtils.isEmpty(response?.info?.comment_total)) {
                                        mDataBinding?.commentNumberTextView?.text = response?.info?.comment_total
                                        mDataBinding?.commentNumberTextView?.visibility = View.VISIBLE
                                    } else {
                                        mDataBinding?.commentNumberTextView?.text = ""
                                        mDataBinding?.commentNumberTextView?.visibility = View.GONE
                                    }
                                }
                            } else {
                                mDataBinding?.commentNumberTextView?.visibility = View.GONE
                            }
                        }
                    }
                    // Runs even when the response belongs to another topic or the id check fails,
                    // so the exam-mode check follows every reply while the page is open.
                    checkIsExamModel()
                }
            }
        }
    }

    /**
     * True only for text that parses to exactly 0. Empty, null or non-numeric input gives false,
     * and the parse failure is only logged.
     */
    private fun isZero(comment_total: String?): Boolean {
        try {
            if (TextUtils.isEmpty(comment_total)) return false
            if (comment_total?.toInt() == 0) return true
        }catch (e:Exception){
            e.printStackTrace()
        }
        return false
    }

    /**
     * True only for text that parses to a value above 0. "3" gives true; "0", "-1", empty or "abc"
     * give false.
     */
    private fun isOverZero(noteTotal: String?): Boolean {
        try {
            if (TextUtils.isEmpty(noteTotal)) return false
            if (noteTotal!!.toInt() > 0) return true
        }catch (e:Exception){
            e.printStackTrace()
        }
        return false
    }

    private fun showGuide() {
        try {
            if (!MMKVHelper.getBoolean("keyGuideDailyPracticeShow")) {
                // The flag is stored before the dialog is shown, so the guide appears at most once
                // even if showing it fails.
                MMKVHelper.putBoolean("keyGuideDailyPracticeShow", true)
                val mGuideDialog = DailyPracticeGuideDialog(this@AnswerPage)
                mGuideDialog.setClosetClickListener {
                    mGuideDialog.dismiss()
                    // The highlight guide starts only after the dialog is closed, so the two never
                    // overlap.
                    showGuideHighlightProCheck()
                }
                mGuideDialog.show()
            }
        } catch (e: Exception) {

        }
    }

    private fun showGuideHighlightProCheck() {
        val keyShowComment = MMKVHelper.getSting("keyshowcommentnote")
        val keyShowCommentVersion = MMKVHelper.getSting("keyshowcommentnoteversion")
        // Uses the same flag and version test as the comment counter, so the guide only highlights
        // the counter when the counter can be visible.
        if ("1" == keyShowComment || !TextUtils.equals(getVersionName(), keyShowCommentVersion)) {
            showGuideHighlightPro()
        } else {
            showGuideHighlightProLess()
        }
    }

    private fun showGuideHighlightProLess() {
        val guide_animator: Animation
        // This animation is built but never attached to the highlight, so it has no visible
        // effect.
        guide_animator = TranslateAnimation(-500f, 0f, 0f, 0f)
        guide_animator.duration = 500
        guide_animator.interpolator = BounceInterpolator()
        //Showing the highlight guide.
        HighlightPro.with(this)
            .setHighlightParameter {
                HighlightParameter.Builder()
                    .setHighlightViewId(com.fenbevex.answerpracticemodule.R.id.collectLayout)
                    .build()
            }
            .interceptBackPressed(true).show()
    }

    private fun showGuideHighlightPro() {
        val guide_animator: Animation
        guide_animator = TranslateAnimation(-500f, 0f, 0f, 0f)
        guide_animator.duration = 500
        guide_animator.interpolator = BounceInterpolator()
        //Showing the highlight guide.
        HighlightPro.with(this)
            .setHighlightParameter {
                HighlightParameter.Builder()
                    .setHighlightViewId(com.fenbevex.answerpracticemodule.R.id.collectLayout)
                    .build()
            }
            .setHighlightParameter {
                HighlightParameter.Builder()
                    .setHighlightViewId(com.fenbevex.answerpracticemodule.R.id.commentNumberTextView)
                    .build()
            }
            .interceptBackPressed(true).show()
    }
}
