/*
 * Shows guessed-score details as a full-screen set of tabs, one for each recognized kind in the
 * launching intent. getIntentData stores the guess id, topic id and list of kinds. onCreate sets
 * the layout and window size, then initView builds one fragment and one title per kind and hands
 * both lists to a pager adapter and the segment tab bar. RichText's cache is set up on creation
 * and recycled on destroy. The share SDK receives activity results and is released on destroy.
 */
package com.fenbevex.answerpracticemodule.ui.estimatescore

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.fenbevex.answerpracticemodule.R
import com.fenbevex.answerpracticemodule.databinding.ActivityExamEstimatescoreGuessedDetailsBinding
import com.fenbevex.answerpracticemodule.ui.ExercisesViewModel
import com.fenbevex.answerpracticemodule.ui.estimatescore.fragment.EstimateScoreGuessedDetailsFragment
import com.fenbevex.answerpracticemodule.ui.estimatescore.fragment.EstimateScoreGuessedExamPointDetailsFragment
import com.fenbevex.answerpracticemodule.ui.estimatescore.fragment.EstimateScoreGuessedKnowledgePointDetailsFragment
import com.fenbevex.baselibmodule.base.BaseLibActivity
import com.fenbevex.baselibmodule.base.BaseLibFragment
import com.fenbevex.baselibmodule.utils.qmui.BaseLibStatusBarHelperUtils
import com.umeng.socialize.UMShareAPI
import com.zzhoujay.richtext.RichText

class EstimateScoreGuessedDetailsPage : BaseLibActivity() {
  private var exercisesViewModel: ExercisesViewModel? = null

  private var mDataBinding: ActivityExamEstimatescoreGuessedDetailsBinding? = null

  /**
   * Parallel to titles: index i of titles labels fragment i, because each recognized kind adds
   * exactly one entry to both lists.
   */
  private val listFragments: ArrayList<BaseLibFragment> = arrayListOf()

  private val titles: ArrayList<String> = arrayListOf()

  /**
   * Stays null until the intent supplies a kind list. Entries are turned into tabs in list order,
   * so a duplicate entry gives a duplicate tab.
   */
  private var hitTypes: ArrayList<String>? = null

  /**
   * Only a non-empty extra replaces these values. A missing or empty extra keeps the empty
   * default, which is what the fragments receive.
   */
  private var topicId: String? = ""
  private var guessId: String? = ""

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    BaseLibStatusBarHelperUtils.setStatusBarLightMode(this)
    mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_exam_estimatescore_guessed_details)
    setWindowLayoutParams()
    exercisesViewModel = ViewModelProvider.AndroidViewModelFactory(application).create(ExercisesViewModel::class.java)
    initView()
  }

  override fun getIntentData(intent: Intent?) {
    super.getIntentData(intent)
    if (!TextUtils.isEmpty(getIntent()?.getStringExtra("KEY_GUESS_ID"))) {
      guessId = getIntent()?.getStringExtra("KEY_GUESS_ID")
    }
    if (!TextUtils.isEmpty(getIntent()?.getStringExtra("KEY_TOPIC_ID"))) {
      topicId = getIntent()?.getStringExtra("KEY_TOPIC_ID")
    }

    // If reading the list throws, hitTypes keeps its previous value, null on first read, and no
    // tabs are built.
    try {
      hitTypes =
          getIntent()?.getStringArrayListExtra("KEY_KIND")
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  /**
   * Makes the window fill the screen, anchored at the bottom. A failure is only printed, and the
   * window keeps its default size.
   */
  private fun setWindowLayoutParams() {
    try {
      window?.setGravity(Gravity.BOTTOM)
      val params = window?.attributes
      params?.width = ViewGroup.LayoutParams.MATCH_PARENT
      params?.height = ViewGroup.LayoutParams.MATCH_PARENT
      window?.attributes = params
    } catch (e: Exception) {
      e.printStackTrace()
    }

  }

  /**
   * 初始化控件
   */
  private fun initView() {
    initRichTextCacheDir()
    // Both lists are cleared before building, so running initView again does not append the tabs a
    // second time.
    this.titles.clear()
    this.listFragments.clear()
    mDataBinding?.closeImageView?.setOnClickListener {
      // The check stops finish from being called again while the activity is already finishing.
      if (!this.isFinishing) {
        this.finish()
      }
    }
    setUpFragment()
  }

  /**
   * 设置Fragment
   */
  private fun setUpFragment() {
    // Because let is inline, the return exits setUpFragment itself. A null or empty list leaves
    // the pager with no adapter.
    hitTypes?.let {
      if (it.isEmpty()) return
      titles.clear()
      listFragments.clear()
      for (item in it) {
        var title = ""
        // Example: kinds ["topic", "kd", "other"] give two tabs, 试题 and 考点; "other" matches no
        // branch and adds neither a fragment nor a title.
        if ("topic" == item) {
          title = "试题"
          EstimateScoreGuessedDetailsFragment()
            .apply {
              setHitType("topic")
              setGuessId(this@EstimateScoreGuessedDetailsPage.guessId ?: "")
              setTopicId(this@EstimateScoreGuessedDetailsPage.topicId ?: "")
            }.let { fragment ->
              listFragments.add(fragment)
            }
        } else if ("parse" == item) {
          title = "试题解析"
          // Parse tabs use the same fragment class as topic tabs, switched by setIsParse(true).
          EstimateScoreGuessedDetailsFragment()
            .apply {
              setHitType("parse")
              setGuessId(this@EstimateScoreGuessedDetailsPage.guessId ?: "")
              setIsParse(true)
              setTopicId(this@EstimateScoreGuessedDetailsPage.topicId ?: "")
            }.let { fragment ->
              listFragments.add(fragment)
            }
        } else if ("kd" == item) {
          title = "考点"
          EstimateScoreGuessedExamPointDetailsFragment()
            .apply {
              setHitType("kd")
              setGuessId(this@EstimateScoreGuessedDetailsPage.guessId ?: "")
              setTopicId(this@EstimateScoreGuessedDetailsPage.topicId ?: "")
            }.let { fragment ->
              listFragments.add(fragment)
            }
        } else if ("point" == item) {
          title = "知识点"
          EstimateScoreGuessedKnowledgePointDetailsFragment()
            .apply {
              setHitType("point")
              setGuessId(this@EstimateScoreGuessedDetailsPage.guessId ?: "")
              setTopicId(this@EstimateScoreGuessedDetailsPage.topicId ?: "")
            }.let { fragment ->
              listFragments.add(fragment)
            }
        }
        if (!TextUtils.isEmpty(title)) {
          this.titles.add(title)
        }
      }
      // An adapter is attached only when at least one kind was recognized.
      if (this.titles.isNotEmpty()) {
        mDataBinding?.tabViewPager?.adapter = EstimateScoreFragmentAdapter(supportFragmentManager, listFragments, titles, 1)
        val listTitles = this.titles.toTypedArray()
        mDataBinding?.segmentTabLayout?.setViewPager(mDataBinding?.tabViewPager, listTitles)
        // Example: with 3 tabs the limit is 6, more than the 2 pages a tab can be away from
        // another, so every created page stays in memory.
        mDataBinding?.tabViewPager?.offscreenPageLimit = this.titles.size * 2
      }
    }
  }

  /**
   * Any exception is swallowed, so the screen still opens if the cache cannot be set up.
   */
  private fun initRichTextCacheDir() {
    try {
      RichText.initCacheDir(this)
    } catch (e: Exception) {
    }

  }

  override fun onDestroy() {
    super.onDestroy()
    // Pairs with initRichTextCacheDir. Failures while recycling and releasing are ignored so that
    // destruction completes.
    recycleRichText()
    try {
      UMShareAPI.get(this@EstimateScoreGuessedDetailsPage).release()
    } catch (e: Exception) {
    }
  }

  private fun recycleRichText() {
    try {
      RichText.recycle()
    } catch (e: Exception) {
    }

  }

  /**
   * Forwards every result to the share SDK so that activities it launched from this screen can
   * report back. Errors are ignored.
   */
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    try {
      UMShareAPI.get(this@EstimateScoreGuessedDetailsPage).onActivityResult(requestCode, resultCode, data)
    } catch (ignored: Exception) {
    }

  }
}
