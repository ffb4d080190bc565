/*
 * Shows two tabs of comments, one fragment each, in a ViewPager driven by a SlidingTabLayout.
 * onCreate binds the layout before initView runs, because every view initView wires comes from
 * that binding. initView fills the titles and fragments in the same order, so tab index 0 maps to
 * the first fragment and index 1 to the second.
 */
package com.fenbevex.accountsmodule.comment

import android.os.Bundle

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil

import com.flyco.tablayout.SlidingTabLayout
import com.fenbevex.accountsmodule.R
import com.fenbevex.accountsmodule.databinding.ActivityCommentSetBinding
import com.fenbevex.baselibmodule.base.BaseLibActivity
import com.fenbevex.baselibmodule.base.BaseLibFragment
import com.fenbevex.baselibmodule.utils.qmui.BaseLibStatusBarHelperUtils

import java.util.ArrayList

class CommentSetPage : BaseLibActivity() {
    private val titles = ArrayList<String>()
    private val listFragments = ArrayList<BaseLibFragment>()
    /**
     * Sized to exactly two entries because the tab strip takes a fixed array, so adding a tab also
     * needs a larger array here.
     */
    private val titlesTab = arrayOfNulls<String>(2)

    private var mDataBinding: ActivityCommentSetBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_comment_set)
        BaseLibStatusBarHelperUtils.setStatusBarLightMode(this)
        initView()
    }

    private fun initView() {
        findViewById<AppCompatImageView>(com.fenbevex.baselibmodule.R.id.titleBackImageView)?.setOnClickListener {
            finish()
        }
        findViewById<AppCompatTextView>(com.fenbevex.baselibmodule.R.id.titleCenterTextView)?.let {
            it.text = "我的评论"
        }

        titles.clear()
        titles.add(resources.getString(R.string.comment_to_me))
        titles.add(resources.getString(R.string.comment_send))
        titlesTab[0] = resources.getString(R.string.comment_to_me)
        titlesTab[1] = resources.getString(R.string.comment_send)

        listFragments.clear()
        val commentToMeFragment = CommentToMeFragment()
        listFragments.add(commentToMeFragment)
        val commentSendFragment = CommentSendFragment()
        listFragments.add(commentSendFragment)

        // Titles and fragments are passed as parallel lists, so their order must match each other
        // and titlesTab.
        mDataBinding?.tabViewPager?.adapter = CommentFragmentAdapter(
            supportFragmentManager,
            listFragments,
            titles,
            1
        )
        mDataBinding?.segmentTabLayout?.setViewPager(mDataBinding?.tabViewPager, titlesTab)
        // With two titles this sets a limit of 4, more than the page count, so both pages stay in
        // memory while switching tabs.
        mDataBinding?.tabViewPager?.offscreenPageLimit = titles.size * 2
        setTabSelectedTextBold(mDataBinding?.segmentTabLayout, 0)
    }

    /**
     * Fake-bolds the title at position and resets every other title to regular. A null layout or
     * zero tabs does nothing, and any exception is printed rather than thrown. It is only called
     * here for tab 0 during setup.
     */
    private fun setTabSelectedTextBold(
        slidingTabLayout: SlidingTabLayout?,
        position: Int
    ) {
        try {
            if (slidingTabLayout != null && slidingTabLayout.tabCount > 0) {
                val tabCount = slidingTabLayout.tabCount
                for (index in 0 until tabCount) {
                    if (index == position) {
                        slidingTabLayout.getTitleView(index)?.let {
                            it.paint.isFakeBoldText = true
                        }
                    } else {
                        slidingTabLayout.getTitleView(index)?.let {
                            it.paint.isFakeBoldText = false
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
