package com.fenbevex.answerpracticemodule.ui.practice

import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Lifecycle
import autodispose2.AutoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import com.fenbevex.answerpracticemodule.databinding.ActivityExamAnswerBinding
import com.fenbevex.answerpracticemodule.ui.ExercisesViewModel
import com.fenbevex.answerpracticemodule.ui.practice.adapter.AnswerTopicAdapter
import com.fenbevex.answerpracticemodule.ui.setting.ShowSettingDialog
import com.fenbevex.baselibmodule.base.BaseLibActivity
import com.fenbevex.baselibmodule.javabeen.exam.ExamTopicContentItemHolder
import com.fenbevex.baselibmodule.utils.AppSettingUtils
import com.fenbevex.baselibmodule.utils.arouter.RouteUtils
import com.fenbevex.baselibmodule.utils.toast.ToastUtils
import com.fenbevex.baselibmodule.widget.collect.CollectionSuccessTipDialog
import com.fenbevex.baselibmodule.widget.dialog.showpic.ShowOnePicDialog
import com.zzhoujay.richtext.RichText
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Answer screen that shows topics in a list and tracks the current one for collecting, font size,
 * dark mode and error correction.
 */
class AnswerPage : BaseLibActivity() {
    private var mDataBinding: ActivityExamAnswerBinding? = null

    private var currentTopicContentItemHolder: ExamTopicContentItemHolder? = null

    private var exercisesViewModel: ExercisesViewModel? = null

    private var currentItemCollectStatus: String = ""

    private var answerTopicAdapter: AnswerTopicAdapter?= null

    private fun showSettingDialog() {
        val showSettingDialog = ShowSettingDialog(this)
        showSettingDialog.setOnResultBack(object : ShowSettingDialog.OnResultBack {
            override fun onFontSizeChanged(changed: Boolean) {
                changeFontSize()
                answerTopicAdapter?.notifyDataSetChanged()
            }

            override fun onDarkModeChanged(changed: Boolean) {
                // Dismisses the dialog before the mode is applied, so the views are redrawn
                // without it on top.
                showSettingDialog.dismiss()
                checkDarkMode()
                answerTopicAdapter?.notifyDataSetChanged()
                // Requests the current topic's properties again after the mode switch.
                getTopicOtherProperty(currentTopicContentItemHolder?.id)
            }
        })
        showSettingDialog.show()
    }

    private fun changeFontSize() {
        try {
            val mAppCompatTextViewList = AppSettingUtils.getAllChildViews(mDataBinding?.topLayout)
            for (textView in mAppCompatTextViewList) {
                if (textView is AppCompatTextView) {
                    if (textView.tag == null) {
                        // Caches the view's original pixel size in its tag the first time, so each
                        // change adds the step to that base instead of stacking. With a 15px base
                        // and a step of 2, applying twice still gives 17px.
                        textView.tag = textView.textSize
                    }
                    textView.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        getTagSize(textView.tag) + AppSettingUtils.getSettingFontSizeStep()
                    )
                }
            }

            changeExamModelTextSize()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun changeExamModelTextSize() {
        try {
            if (mDataBinding?.examModelTextView != null) {
                if (mDataBinding?.examModelTextView!!.tag == null) {
                    mDataBinding?.examModelTextView?.tag = mDataBinding?.examModelTextView!!.getTextSize()
                }
                mDataBinding?.examModelTextView?.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    getTagSize(mDataBinding?.examModelTextView!!.tag) + AppSettingUtils.getSettingFontSizeStep()
                )
            }

            if (mDataBinding?.segmentTabLayout != null) {
                if (mDataBinding?.segmentTabLayout!!.tag == null) {
                    // The tab layout has no readable size here, so 11 is stored as its base size
                    // and grows by the smaller step.
                    mDataBinding?.segmentTabLayout?.tag = 11f
                }

                mDataBinding?.segmentTabLayout?.setTextsize(
                    getTabLayoutTagSize(mDataBinding?.segmentTabLayout!!.tag) + AppSettingUtils.getSettingFontSizeStepSmall()
                )
                // Re-selects the current tab so the new text size is applied to the tab labels
                // that are already drawn.
                mDataBinding?.segmentTabLayout!!.updateTabSelection(mDataBinding?.segmentTabLayout!!.currentTab)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun getTabLayoutTagSize(tag: Any?): Float {
        try {
            // Falls back to 11 when the tag is missing or not a Float.
            return tag as Float
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return 11f
    }

    private fun getTagSize(tag: Any?): Float {
        try {
            // Falls back to 15 when the tag is missing or not a Float, for example on the first
            // call with a null tag.
            return tag as Float
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return 15f
    }

    private fun clickCollectTopic() {
        // Does nothing without a current topic id.
        if (TextUtils.isEmpty(currentTopicContentItemHolder?.id)) {
            return
        }

        // Any status other than "1", including the initial empty string, counts as not collected,
        // so the tap collects.
        if ("1" != currentItemCollectStatus) {
            clickCollectTopicLayout(true, currentTopicContentItemHolder?.id)
        } else {
            clickCollectTopicLayout(false, currentTopicContentItemHolder?.id)
        }
    }

    private fun clickCollectTopicLayout(isCollected: Boolean, id: String?) {
        if (isCollected) {
            collectTopicAction(id)
        } else {
            cancelCollectTopicAction(id)
        }
    }

    private fun cancelCollectTopicAction(id: String?) {
        if (TextUtils.isEmpty(id)) {
            return
        }

        showProgressDialog()
        val liveData = exercisesViewModel?.cancelCollectTopic(id)
        liveData?.observe(this) { baseEntry ->
            if (isFinishing) {
                return@observe
            }

            dismissProgressDialog()
            // "000000" is the only code treated as success. The icon then depends on dark mode
            // because each mode has its own unselected image.
            if ("000000" == baseEntry?.code) {
                ToastUtils.show(this, "已取消收藏")
                currentItemCollectStatus = "0"
                if (AppSettingUtils.isSettingDarkMode()) {
                    mDataBinding?.collectImageView?.setBackgroundResource(com.fenbevex.baseresmodule.R.mipmap.iconnt_dt_sc)
                } else {
                    mDataBinding?.collectImageView?.setBackgroundResource(com.fenbevex.baseresmodule.R.mipmap.icon_dt_sc)
                }
            } else {
                // On failure, reloads the topic's properties so the collect status and icon come
                // back from the server.
                getTopicOtherProperty(currentTopicContentItemHolder?.id)
                // A local error code of "-000002" gets a fixed message. Other failures show the
                // server's msg.
                if("-000002" == baseEntry?.errorCodeLocal){
                    ToastUtils.show(this,"服务器开小差了,请稍后再试！")
                }else{
                    ToastUtils.show(this, baseEntry?.msg)
                }
            }
        }
    }

    private fun collectTopicAction(id: String?) {
        if (TextUtils.isEmpty(id)) {
            return
        }

        showProgressDialog()
        val liveData = exercisesViewModel?.collectTopic(id)
        liveData?.observe(this) { baseEntry ->
            if (isFinishing) {
                return@observe
            }

            dismissProgressDialog()
            if ("000000" == baseEntry?.code) {
                currentItemCollectStatus = "1"
                // The collected icon is the same in both modes.
                mDataBinding?.collectImageView?.setBackgroundResource(com.fenbevex.baseresmodule.R.mipmap.icon_dt_sc_sd)
                //弹出收藏成功提示
                showCollectionSuccessTip()
            } else {
                // On failure, reloads the topic's properties so the collect status and icon come
                // back from the server.
                getTopicOtherProperty(currentTopicContentItemHolder?.id)
                if("-000002" == baseEntry?.errorCodeLocal){
                    ToastUtils.show(this,"服务器开小差了,请稍后再试！")
                }else{
                    ToastUtils.show(this, baseEntry?.msg)
                }
            }
        }
    }

    private fun showCollectionSuccessTip() {
        try {
            val collectionSuccessTipDialog = CollectionSuccessTipDialog(this)
            // Registered before show() so that the delayed dismiss starts only once the tip is
            // visible. The subscription is disposed at ON_DESTROY.
            collectionSuccessTipDialog.setOnShowListener {
                // keeps the tip visible for a moment, then dismisses it on the main thread
                Observable.just("")
                    .subscribeOn(Schedulers.newThread())
                    .doOnNext { Thread.sleep(2000) }
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(
                        AutoDispose.autoDisposable(
                            AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)
                        )
                    )
                    .subscribe { collectionSuccessTipDialog.dismiss() }
            }
            collectionSuccessTipDialog.show()
        } catch (e: Exception) {
        }
    }

    private fun showPicDialog(picUrl: String?) {
        if (TextUtils.isEmpty(picUrl)) {
            return
        }

        val showPicDialog = ShowOnePicDialog(this)
        showPicDialog.setPicImageView(picUrl)
        showPicDialog.show()
    }

    private fun showErrorCorrectionDialog(currentTopicContentItemHolder: ExamTopicContentItemHolder?) {
        if (currentTopicContentItemHolder == null || TextUtils.isEmpty(currentTopicContentItemHolder.id)) {
            return
        }

        val bundle = Bundle()
        // The target page reads the topic id from this extra. KEY_IS_DARK is added only in dark
        // mode, as "1".
        bundle.putString("KEY_ID", currentTopicContentItemHolder.id)
        if (AppSettingUtils.isSettingDarkMode()) {
            bundle.putString("KEY_IS_DARK", "1")
        }
        RouteUtils.navigation(
            "/needLoginExamPractice/errorCorrectionDialogPage",
            this,
            bundle,
            false
        )
    }

    private fun initRichTextCacheDir() {
        try {
            RichText.initCacheDir(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun changeProgressText(lastVisibleItem: Int) {
        try {
            // The last visible position decides the current topic. Every later action reads
            // currentTopicContentItemHolder.
            currentTopicContentItemHolder = answerTopicAdapter?.getItem(lastVisibleItem)
            // An empty idx_num leaves the previous number on screen.
            if (!TextUtils.isEmpty(currentTopicContentItemHolder?.idx_num)) {
                mDataBinding?.numberPeriodsTextView?.text =
                    currentTopicContentItemHolder?.idx_num
            }

            // Detail is loaded lazily, only for topics that have none yet. Properties are
            // refreshed on every position change.
            if (currentTopicContentItemHolder?.detail == null) {
                getTopicDetailsInfo(
                    currentTopicContentItemHolder?.id,
                    currentTopicContentItemHolder?.idx_num
                )
            }

            getTopicOtherProperty(currentTopicContentItemHolder?.id)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
