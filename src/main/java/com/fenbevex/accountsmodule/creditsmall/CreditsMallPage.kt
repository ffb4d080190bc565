/*
 * Hosts the credits mall screen. onCreate inflates the layout by data binding and switches the
 * status bar to light mode, then initView wires the shared title bar's back button to finish and
 * sets the title. Last, it places a CreditsMallFragment, with its own top title hidden, into
 * containerLayout.
 */
package com.fenbevex.accountsmodule.creditsmall

import android.os.Bundle
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import com.fenbevex.accountsmodule.R
import com.fenbevex.accountsmodule.databinding.ActivityCreditsMallBinding
import com.fenbevex.baselibmodule.base.BaseLibActivity
import com.fenbevex.baselibmodule.utils.qmui.BaseLibStatusBarHelperUtils

class CreditsMallPage : BaseLibActivity() {
    private var mDataBinding: ActivityCreditsMallBinding? = null
    private fun initView() {
        findViewById<AppCompatImageView>(com.fenbevex.baselibmodule.R.id.titleBackImageView)?.let {
            it.setOnClickListener { finish() }
        }
        findViewById<AppCompatTextView>(com.fenbevex.baselibmodule.R.id.titleCenterTextView)?.let {
            it.text = "积分商城"
        }
        // A fragment restored with the activity is kept; a new one is added only when none is.
        val restoredFragment = supportFragmentManager.findFragmentById(R.id.containerLayout) as? CreditsMallFragment
        val creditsMallFragment = restoredFragment ?: CreditsMallFragment()
        // This runs for both a new and a restored fragment, so the fragment's top title stays
        // hidden after the activity is recreated too.
        creditsMallFragment.setShowTopTitleLayout(false)
        val mFragmentTransaction = supportFragmentManager.beginTransaction()
        if (restoredFragment == null) {
            mFragmentTransaction.add(R.id.containerLayout, creditsMallFragment)
        }
        // commitAllowingStateLoss lets the commit proceed even after state has been saved. When
        // the fragment was restored, this transaction holds no operation.
        mFragmentTransaction.commitAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_credits_mall)
        //设置状态栏白底黑字
        BaseLibStatusBarHelperUtils.setStatusBarLightMode(this)
        // Must follow setContentView, because findViewById and containerLayout need the inflated
        // layout.
        initView()
    }
}
