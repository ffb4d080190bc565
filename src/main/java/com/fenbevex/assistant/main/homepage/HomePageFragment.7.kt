package com.fenbevex.assistant.main.homepage

import android.text.TextUtils
import android.view.View
import android.view.animation.BounceInterpolator
import android.view.animation.TranslateAnimation
import com.quarotra.highlightpro.HighlightPro
import com.quarotra.highlightpro.parameter.HighlightParameter
import com.fenbevex.assistant.databinding.FragmentHomepageBinding
import com.fenbevex.assistant.main.homepage.dialog.KaoDianGuideDialog
import com.fenbevex.assistant.main.homepage.dialog.NursingOrgGuideDialog
import com.fenbevex.assistant.main.homepage.dialog.NursingRecGuideDialog
import com.fenbevex.assistant.main.homepage.dialog.SanKiDialog
import com.fenbevex.assistant.main.homepage.dialog.TiKufgDialog
import com.fenbevex.assistant.main.homepage.dialog.TiKuzgDialog
import com.fenbevex.baselibmodule.base.BaseLibFragment
import com.fenbevex.baselibmodule.javabeen.homepage.HomePageInfoResult
import com.fenbevex.baselibmodule.javabeen.homepage.HomePageStudy
import com.fenbevex.baselibmodule.utils.LogDebug
import com.fenbevex.baselibmodule.utils.mmkv.MMKVHelper

class HomePageFragment : BaseLibFragment() {

    private var firstItem: HomePageStudy? = null

    private var mDataBinding: FragmentHomepageBinding? = null

    /**
     * 网站地址
     */
    private var serviceNetUrl: String? = ""

    private fun showGuideSecond() {
        if (mDataBinding != null && mDataBinding?.contentLayout != null) {
            // The stored role string picks the guide; any value not matched below, including an
            // empty or missing one, falls through to the final else branch.
            val userInfo = MMKVHelper.getSting("UserInfoRole")
            LogDebug.d("showGuideSecond:" + userInfo)
            // Closing this dialog chains into the next organization guide step, so the dismiss
            // must come before the next step opens.
            if (userInfo == "nursingorg") {
                val organizationGuideDialog = NursingOrgGuideDialog(mContext)
                organizationGuideDialog.setClosetClickListener {
                    organizationGuideDialog.dismiss()
                    showNursingOrgGuideNext()
                }
                organizationGuideDialog.show()
            } else if (userInfo == "nursingrec") {
                val recDialog = NursingRecGuideDialog(mContext)
                recDialog.setClosetClickListener {
                    recDialog.dismiss()
                    showEmploymentGuideNext()
                }
                recDialog.show()
            } else if (userInfo == "sanki") {

                // The highlight needs a visible target, so the whole guide chain for this role,
                // including the dialog in the dismiss callback, is skipped when the practice entry
                // is hidden.
                if ((mDataBinding?.trialsMenuRecyclerView?.visibility == View.VISIBLE)) {//练习入口存在
                    // Slides the tip in from 500 px to the left of its resting place, ending at
                    // offset 0 with a bounce.
                    val translateAnimation = TranslateAnimation(-500f, 0f, 0f, 0f)
                    //位置参数后面是停留时间
                    translateAnimation.duration = 500
                    translateAnimation.interpolator = BounceInterpolator()
                    // contentLayout was null-checked at the top of the method; the !! relies on
                    // that check still holding when this runs.
                    val core = HighlightPro.with(mDataBinding?.contentLayout!!)
                    core.setHighlightParameter {
                        HighlightParameter.Builder()
                            .setHighlightView(mDataBinding!!.trialsMenuRecyclerView)
                            .setTipViewDisplayAnimation(translateAnimation)
                            .build()
                    }
                        .setOnDismissCallback {
                            val dialog = SanKiDialog(mContext)
                            dialog.setClosetClickListener {
                                dialog.dismiss()
                            }
                            dialog.show()
                        }
                        .interceptBackPressed(true)
                        .show()
                }
            } else if (userInfo == "fugao") {

                if ((mDataBinding?.trialsMenuRecyclerView?.visibility == View.VISIBLE)) {//练习入口存在
                    val translateAnimation = TranslateAnimation(-500f, 0f, 0f, 0f)
                    //位置参数后面是停留时间
                    translateAnimation.duration = 500
                    translateAnimation.interpolator = BounceInterpolator()
                    val core = HighlightPro.with(mDataBinding?.contentLayout!!)
                    core.setHighlightParameter {
                        HighlightParameter.Builder()
                            .setHighlightView(mDataBinding!!.trialsMenuRecyclerView)
                            .setTipViewDisplayAnimation(translateAnimation)
                            .build()
                    }
                        .setOnDismissCallback {
                            val dialog = TiKufgDialog(mContext)
                            dialog.setClosetClickListener {
                                dialog.dismiss()
                                // Runs only after the TiKufgDialog is closed, so this role sees
                                // two dialogs in sequence; the inner name shadows the outer
                                // dialog, which is already dismissed here.
                                val dialog = SanKiDialog(mContext)
                                dialog.setClosetClickListener {
                                    dialog.dismiss()
                                }
                                dialog.show()
                            }
                            dialog.show()
                        }
                        .interceptBackPressed(true)
                        .show()
                }
            } else if (userInfo == "zhenggao") {

                if ((mDataBinding?.trialsMenuRecyclerView?.visibility == View.VISIBLE)) {//练习入口存在
                    val translateAnimation = TranslateAnimation(-500f, 0f, 0f, 0f)
                    //位置参数后面是停留时间
                    translateAnimation.duration = 500
                    translateAnimation.interpolator = BounceInterpolator()
                    val core = HighlightPro.with(mDataBinding?.contentLayout!!)
                    core.setHighlightParameter {
                        HighlightParameter.Builder()
                            .setHighlightView(mDataBinding!!.trialsMenuRecyclerView)
                            .setTipViewDisplayAnimation(translateAnimation)
                            .build()
                    }
                        .setOnDismissCallback {
                            val dialog = TiKuzgDialog(mContext)
                            dialog.setClosetClickListener {
                                dialog.dismiss()
                            }
                            dialog.show()
                        }
                        .interceptBackPressed(true)
                        .show()
                } else {
                    // Unlike the other roles, this one still gets its dialog when the practice
                    // entry is hidden; the other roles show nothing at all in that case.
                    val dialog = TiKuzgDialog(mContext)
                    dialog.setClosetClickListener {
                        dialog.dismiss()
                    }
                    dialog.show()
                }
            } else {
                // Default branch: highlight the practice entry, then show the test-point guide,
                // then continue into the employment guide.
                if ((mDataBinding?.trialsMenuRecyclerView?.visibility == View.VISIBLE)) {//练习入口存在
                    val translateAnimation = TranslateAnimation(-500f, 0f, 0f, 0f)
                    //位置参数后面是停留时间
                    translateAnimation.duration = 500
                    translateAnimation.interpolator = BounceInterpolator()
                    val core = HighlightPro.with(mDataBinding?.contentLayout!!)
                    core.setHighlightParameter {
                        HighlightParameter.Builder()
                            .setHighlightView(mDataBinding!!.trialsMenuRecyclerView)
                            .setTipViewDisplayAnimation(translateAnimation)
                            .build()
                    }
                        .setOnDismissCallback {
                            val recDialog = KaoDianGuideDialog(mContext)
                            recDialog.setClosetClickListener {
                                recDialog.dismiss()
                                showEmploymentGuideNext()
                            }
                            recDialog.show()
                        }
                        .interceptBackPressed(true)
                        .show()
                }
            }
        }
    }

    /**
     * A null result, or a null info, passes null to every setter, so each one must accept null and
     * hide or clear its own section.
     */
    private fun setHomePageResult(data:HomePageInfoResult?){
        serviceNetUrl=data?.info?.`get_$53kf`()
        setExerciseInfo(data?.info?.exercise)
        setTrialsMenu(data?.info?.menu)
        setUserInfo(data?.info?.role)
        setStudyInfo(data?.info?.study)
    }

    private fun setStudyInfo(
        trialsMenu: ArrayList<HomePageStudy>?
    ) {
        // Null and empty lists are treated the same: the whole tab area is hidden and setTabLayout
        // is not called.
        if (trialsMenu.isNullOrEmpty()) {
            mDataBinding?.homePageTabLayout?.visibility = View.GONE
        } else {
            mDataBinding?.homePageTabLayout?.visibility = View.VISIBLE
            // With exactly one study item, a single static label replaces the tab strip.
            if (trialsMenu.size == 1) {//表示只有一个直接单独显示
                mDataBinding?.singleTabLayout?.visibility = View.VISIBLE
                mDataBinding?.tabLayoutLinearLayout?.visibility = View.GONE
                // firstItem is only assigned when the list has exactly one item; with several
                // items it keeps whatever value it held before.
                firstItem = trialsMenu[0]
                // A null or empty name leaves the label blank instead of keeping stale text.
                if (!TextUtils.isEmpty(firstItem?.name)) {
                    mDataBinding?.singleTabTextView?.text = firstItem?.name
                } else {
                    mDataBinding?.singleTabTextView?.text = ""
                }
            } else {
                mDataBinding?.singleTabLayout?.visibility = View.GONE
                mDataBinding?.tabLayoutLinearLayout?.visibility = View.VISIBLE
            }
            // Called for both the single-item and the multi-item layout once the list is
            // non-empty.
            setTabLayout(trialsMenu)
        }
    }

}
