package com.fenbevex.baselibmodule.pay.commodity

import android.text.TextUtils
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.request.RequestOptions
import com.flyco.tablayout.listener.OnTabSelectListener
import com.fenbevex.baselibmodule.base.BaseLibActivity
import com.fenbevex.baselibmodule.base.BaseLibFragment
import com.fenbevex.baselibmodule.databinding.ActivityPayMixedCommoditydetailsBinding
import com.fenbevex.baselibmodule.javabeen.discountcoupon.BestDiscountCouponInfo
import com.fenbevex.baselibmodule.javabeen.pay.commodity.MixedCommodityInfo
import com.fenbevex.baselibmodule.pay.commodity.fragment.MixedCommodityCatalogueFragmentFull
import com.fenbevex.baselibmodule.pay.commodity.fragment.MixedCommodityVideoCatalogueFragmentFull
import com.fenbevex.baselibmodule.pay.commodity.fragment.MixedCommodityWebViewFragmentFull
import com.fenbevex.baselibmodule.utils.image.imageloader.ImageLoaderUtils
import com.fenbevex.baselibmodule.widget.BaseLibFragmentAdapter

class MixedCommodityDetailsPage : BaseLibActivity() {
    private var isFromOrder = false
    private var mDataBinding: ActivityPayMixedCommoditydetailsBinding? = null
    private var idKey = ""

    private var options: RequestOptions? = null
    private val listFragments = ArrayList<BaseLibFragment>()
    private val listFragmentsKey = ArrayList<String?>()
    /**
     * Resets the shared views to their default state first, so that later branches only need to
     * override them. This keeps repeated calls from carrying over the bold text or the "赠送" label
     * from an earlier order-mode call.
     */
    private fun setMixedCommodityDetail(
        info: MixedCommodityInfo.InfoBean?,
        bestDiscountCouponInfo: BestDiscountCouponInfo?
    ) {
        mDataBinding?.apply {
            unlockedNameTextView?.paint?.isFakeBoldText = false
            hasBoughtTextView?.paint?.isFakeBoldText = false
            hasBoughtTextView?.text = "已购买"
        }
        if (!TextUtils.isEmpty(info?.icon)) {
            mDataBinding?.iconImageView?.visibility = View.VISIBLE
        } else {
            mDataBinding?.iconImageView?.visibility = View.GONE
        }
        // The order flow always hides the icon, overriding the visibility chosen from info.icon
        // just above. It also bolds the name and relabels the bought badge.
        if (isFromOrder) {
            mDataBinding?.iconImageView?.visibility = View.GONE
            mDataBinding?.apply {
                unlockedNameTextView?.paint?.isFakeBoldText = true
                hasBoughtTextView?.paint?.isFakeBoldText = true
                hasBoughtTextView?.text = "赠送"
            }
        }
        //关联纸质书内容
        val goodsInfoBean = info?.goods_info
        if (!TextUtils.isEmpty(goodsInfoBean?.id)) {
            mDataBinding?.paperBookNameUpTextView?.visibility = View.VISIBLE
        } else {
            mDataBinding?.paperBookNameUpTextView?.visibility = View.GONE
        }
        if (!TextUtils.isEmpty(info?.goods_info?.pro_name)) {
            mDataBinding?.paperBookNameUpTextView?.text = info?.goods_info?.pro_name
        } else {
            mDataBinding?.paperBookNameUpTextView?.text = ""
        }
        //标题套组
        if (!TextUtils.isEmpty(info?.name)) {
            if (!TextUtils.isEmpty(info?.content_number)) {
                mDataBinding?.unlockedNameTextView?.text =
                    info?.name + '【' + info?.content_number + "套】"
            } else {
                mDataBinding?.unlockedNameTextView?.text =
                    info?.name
            }
        } else {
            if (!TextUtils.isEmpty(info?.content_number)) {
                mDataBinding?.unlockedNameTextView?.text =
                    "【" + info?.content_number + '】'
            } else {
                mDataBinding?.unlockedNameTextView?.text = ""
            }
        }
        //有效期时间
        if (!TextUtils.isEmpty(info?.expire)) {
            mDataBinding?.expireTextView?.text =
                "有效期至" + info?.expire
        } else {
            mDataBinding?.expireTextView?.text = ""
        }
        ////////////////listFragments////////////////////
        if (!TextUtils.isEmpty(idKey)) {
            val contentTabBeansList = info?.content_tab
            if (contentTabBeansList != null && contentTabBeansList.isNotEmpty()) {
                // Clears the cache and both lists before rebuilding. Otherwise a second call would
                // append duplicate fragments and keys to the adapter.
                clearFragmentCache()
                listFragments.clear()
                listFragmentsKey.clear()

                // Becomes false as soon as any "roll" tab has more than one menu_type. The tab
                // line is then hidden.
                var onlyTypeStructure = true//只有目次为单层结构才会设置为true
                val mTitles = getTitles(info?.content_tab)
                val titles = getTitlesArrayList(info?.content_tab)
                for (bean in contentTabBeansList) {
                    // Tabs with an empty type get neither a fragment nor a key, so listFragments
                    // may end up shorter than content_tab.
                    if (!TextUtils.isEmpty(bean?.type)) {
                        // Only "videocourse" gets the video catalogue fragment, which also
                        // receives the tab id as its course id. Every other non-empty type shares
                        // the generic catalogue fragment.
                        if ("videocourse" == bean?.type) {
                            val mixedCommodityVideoCatalogueFragmentFull =
                                MixedCommodityVideoCatalogueFragmentFull()
                            mixedCommodityVideoCatalogueFragmentFull.setTypeValue(bean?.type)
                            mixedCommodityVideoCatalogueFragmentFull.setCourseId(bean?.id)
                            mixedCommodityVideoCatalogueFragmentFull.setMixedIdValue(
                                idKey
                            )
                            mixedCommodityVideoCatalogueFragmentFull.setContentData(bean)
                            listFragmentsKey.add(bean?.type)
                            listFragments.add(mixedCommodityVideoCatalogueFragmentFull)
                        } else {
                            val mixedCommodityCatalogueFragmentFull =
                                MixedCommodityCatalogueFragmentFull()
                            mixedCommodityCatalogueFragmentFull.setTypeValue(bean?.type)
                            mixedCommodityCatalogueFragmentFull.setMixedIdValue(idKey)
                            mixedCommodityCatalogueFragmentFull.setContentData(
                                bean
                            )
                            listFragmentsKey.add(bean?.type)
                            listFragments.add(mixedCommodityCatalogueFragmentFull)
                        }
                        if ("roll" == bean?.type && bean != null) {
                            if (bean?.menu_type != null && bean?.menu_type!!.isNotEmpty()) {
                                if (bean?.menu_type!!.size > 1) {
                                    onlyTypeStructure = false
                                }
                            }
                        }
                    }
                }
                if (onlyTypeStructure) {
                    mDataBinding?.tabLineView?.visibility = View.VISIBLE
                } else {
                    mDataBinding?.tabLineView?.visibility = View.GONE
                }
                // The detail web page is appended as the last page only outside the order flow.
                if (!isFromOrder) {
                    val mixedCommodityWebViewFragmentFull =
                        MixedCommodityWebViewFragmentFull()
                    mixedCommodityWebViewFragmentFull.setShowContent(info?.detail_page)
                    listFragmentsKey.add("itemFragmentWebView")
                    listFragments.add(mixedCommodityWebViewFragmentFull)
                }
                // The pager is wired up only when there is at least one title and at least one
                // fragment. Otherwise the previous adapter, if any, stays in place.
                if (mTitles != null && mTitles!!.isNotEmpty() && listFragments.isNotEmpty()) {
                    //动态适配不平分
                    if (mTitles!!.size == 1) {
                        mDataBinding?.unlockedSlidingTabLayout?.setTabSpaceEqual(false)
                    } else {
                        mDataBinding?.unlockedSlidingTabLayout?.setTabSpaceEqual(mTitles!!.size <= 2)
                    }

                    if (mTitles!!.size == 1) {
                        mDataBinding?.unlockedSlidingTabLayout?.setTabPadding(12F)
                    } else if (mTitles!!.size <= 2) {
                        mDataBinding?.unlockedSlidingTabLayout?.setTabPadding(0F)
                    } else {
                        mDataBinding?.unlockedSlidingTabLayout?.setTabPadding(12F)
                    }
                    mDataBinding?.unlockedViewPager?.adapter =
                        BaseLibFragmentAdapter(
                            supportFragmentManager,
                            listFragments,
                            titles,
                            1
                        )
                    mDataBinding?.unlockedSlidingTabLayout?.setViewPager(
                        mDataBinding?.unlockedViewPager,
                        mTitles
                    )
                    // The tab listener and the page listener both re-apply the bold style, so taps
                    // and swipes keep the selected label bold.
                    mDataBinding?.unlockedSlidingTabLayout?.setOnTabSelectListener(object :
                        OnTabSelectListener {
                        override fun onTabSelect(position: Int) {
                            setTabSelectedTextBold(
                                mDataBinding?.unlockedSlidingTabLayout,
                                position
                            )
                        }

                        override fun onTabReselect(position: Int) {}
                    })
                    mDataBinding?.unlockedViewPager?.addOnPageChangeListener(object :
                        ViewPager.OnPageChangeListener {
                        override fun onPageScrolled(
                            position: Int,
                            positionOffset: Float,
                            positionOffsetPixels: Int
                        ) {
                        }

                        override fun onPageSelected(position: Int) {
                            setTabSelectedTextBold(
                                mDataBinding?.unlockedSlidingTabLayout,
                                position
                            )
                        }

                        override fun onPageScrollStateChanged(status: Int) {}
                    })
                    // Twice the title count exceeds the number of pages, so every page stays alive
                    // and catalogue fragments are not recreated when switching tabs.
                    mDataBinding?.unlockedViewPager?.offscreenPageLimit =
                        mTitles!!.size * 2

                    // The listeners only react to changes, so the first tab is selected and bolded
                    // explicitly here.
                    mDataBinding?.unlockedSlidingTabLayout?.currentTab = 0
                    setTabSelectedTextBold(mDataBinding?.unlockedSlidingTabLayout, 0)
                }
            } else {
                // The whole tab area is hidden only when content_tab is null or empty. The
                // empty-idKey case leaves it untouched.
                mDataBinding?.contentTabLayout?.visibility = View.GONE
            }
        }
        /////////////////////////////////////////////////
        ImageLoaderUtils.loadImage(
            info?.icon?.trim(),
            options,
            this,
            mDataBinding?.iconImageView
        )
        // Asks for a fresh layout of the icon view after its visibility and image request change
        // in this call.
        mDataBinding?.iconImageView?.requestLayout()
    }

}
