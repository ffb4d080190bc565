/*
 * Shows a test screen with a grid menu drawn by HomePageMenuAdapter. onCreate binds the layout and
 * styles the status bar, then initView sets the title bar, attaches the adapter and builds a list
 * of nine default TrialsMenuBean objects. The grid's column count is chosen from the list size,
 * and only then is the list handed to the adapter.
 */
package com.fenbevex.assistant.main.test

import android.content.Context
import android.os.Bundle
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.fenbevex.assistant.R
import com.fenbevex.assistant.databinding.ActivityTestShowBinding
import com.fenbevex.assistant.main.homepage.adpter.HomePageMenuAdapter
import com.fenbevex.baselibmodule.base.BaseLibActivity
import com.fenbevex.baselibmodule.javabeen.common.TrialsMenuBean
import com.fenbevex.baselibmodule.utils.qmui.BaseLibStatusBarHelperUtils
import java.util.ArrayList

class TestShowPage : BaseLibActivity() {
    private var mDataBinding: ActivityTestShowBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Has to precede initView, which reaches the RecyclerView through this binding.
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_test_show)
        BaseLibStatusBarHelperUtils.setStatusBarLightMode(this)
        initView()
    }

    private fun initView() {
        findViewById<AppCompatImageView>(com.fenbevex.baselibmodule.R.id.titleBackImageView)?.setOnClickListener {
            finish()
        }

        findViewById<AppCompatTextView>(com.fenbevex.baselibmodule.R.id.titleCenterTextView)?.text = "测试showPage"

        val mContext: Context = this@TestShowPage

        // The click callback ignores both of its arguments, so taps on menu items do nothing here.
        val adapter = HomePageMenuAdapter(mContext) { _, _ -> }
        mDataBinding?.trialsMenuRecyclerView?.adapter = adapter

        val list = ArrayList<TrialsMenuBean>()
        val bean1 = TrialsMenuBean()
        val bean2 = TrialsMenuBean()
        val bean3 = TrialsMenuBean()
        val bean4 = TrialsMenuBean()
        val bean5 = TrialsMenuBean()
        val bean6 = TrialsMenuBean()
        val bean7 = TrialsMenuBean()
        val bean8 = TrialsMenuBean()
        val bean9 = TrialsMenuBean()
        list.add(bean1)
        list.add(bean2)
        list.add(bean3)
        list.add(bean4)
        list.add(bean5)
        list.add(bean6)
        list.add(bean7)
        list.add(bean8)
        list.add(bean9)

        // More than four items gives five columns, otherwise four; the nine beans here give five
        // columns, so they fill a row of 5 and a row of 4.
        val layoutManager = if (list.size > 4) {
            GridLayoutManager(mContext, 5)
        } else {
            GridLayoutManager(mContext, 4)
        }
        mDataBinding?.trialsMenuRecyclerView?.layoutManager =
            layoutManager
        // The list is handed over after the layout manager is assigned, so the items are laid out
        // in the chosen grid.
        adapter.setList(list)
    }
}
