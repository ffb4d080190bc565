package com.fenbevex.baselibmodule.pay.commodity

import android.text.TextUtils
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.SlidingTabLayout
import com.fenbevex.baselibmodule.R
import com.fenbevex.baselibmodule.base.BaseLibActivity
import com.fenbevex.baselibmodule.base.BaseLibFragment
import com.fenbevex.baselibmodule.databinding.ActivityPayMixedCommoditydetailsBinding
import com.fenbevex.baselibmodule.javabeen.discountcoupon.BestDiscountCouponInfo
import com.fenbevex.baselibmodule.javabeen.pay.commodity.MixedCommodityInfo
import com.fenbevex.baselibmodule.javabeen.videocourse.chapter.VideoCourseChapterListResult
import com.fenbevex.baselibmodule.javabeen.videocourse.section.VideoCourseSectionListResult
import com.fenbevex.baselibmodule.pay.commodity.dialog.MixedCommodityVideoCatalogueDialog
import com.fenbevex.baselibmodule.pay.commodity.fragment.MixedCommodityCatalogueFragment
import com.fenbevex.baselibmodule.pay.commodity.fragment.MixedCommodityVideoCatalogueFragment
import com.fenbevex.baselibmodule.pay.videocourse.adapter.VideoCourseCatalogueAdapter
import com.fenbevex.baselibmodule.utils.LogDebug
import com.fenbevex.baselibmodule.widget.BaseLibFragmentAdapter

// This file shows one part of the MixedCommodityDetailsPage activity. This part builds the
// tab layout with its fragments and pager, and opens the video course catalogue dialog.
// Members used here but declared in other parts:
//   private fun clickSectionToPlay(sectionListItem: VideoCourseSectionListResult.InfoBean, outPosition: Int, innerPosition: Int, chapterListResult: VideoCourseChapterListResult.InfoBean, videoCourseId: String?)
//   private fun checkClickToNextList(listItem: VideoCourseChapterListResult.InfoBean, position: Int)
//   private fun setShowExperienceLabel(contentTab: ArrayList<MixedCommodityInfo.ContentTabBean>?, tabPaddingLarge: Boolean)
//   private fun setShowExperienceLabel(videoPosition: Int, tabPaddingLarge: Boolean)
//   private fun showDataListDialog(item: MixedCommodityInfo.ContentTabBean?)
//   private fun setTabSelectedTextBold(slidingTabLayout: SlidingTabLayout?, position: Int)
//   private fun clearFragmentCache()
//   private fun getTitlesArrayListLocked(dataList: List<MixedCommodityInfo.ContentTabBean>?): ArrayList<String>?
//   private fun getTitlesLocked(dataList: List<MixedCommodityInfo.ContentTabBean>?): Array<String>?
class MixedCommodityDetailsPage : BaseLibActivity() {
    private var mDataBinding: ActivityPayMixedCommoditydetailsBinding? = null
    private var usedMixedCommodityInfo: MixedCommodityInfo? = null
    private var idKey: String = ""
    private var menuId: String? = null
    private var slidingTabLayout: SlidingTabLayout? = null
    private var lockedTabLineView: View? = null
    private lateinit var listFragments: ArrayList<BaseLibFragment>
    private lateinit var listFragmentsKey: ArrayList<String?>
    private var bestDiscountCouponInfo: BestDiscountCouponInfo? = null
    private var mixedCommodityVideoCatalogueDialog: MixedCommodityVideoCatalogueDialog? = null

    private fun showDetailPage(currentData: MixedCommodityInfo.InfoBean?){
        if(!TextUtils.isEmpty(currentData?.detail_page)) {
            mDataBinding?.webViewLayout?.visibility = View.VISIBLE

            // Each img tag gets an inline max-width of 100% and auto height so images scale down
            // to the WebView width instead of overflowing horizontally.
            val htmlBody = currentData?.detail_page?.replace("<img", "<img style=max-width:100%;height:auto", false)

            // The HTML head and body wrapper is added around the stored fragment so the viewport
            // meta tag sets device width with no user zoom.
            val headStr = "<html><head><meta charset=\"utf-8\" />" +
                    "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1,user-scalable=no\" /></head><body>"
            val footStr = "</body></html>"
            val htmlData = "$headStr$htmlBody$footStr"

            if (!TextUtils.isEmpty(htmlData)) {
                // A null base URL and explicit utf-8 encoding are passed so the markup renders as
                // given and non-ASCII text decodes correctly.
                mDataBinding?.webViewFooter?.loadDataWithBaseURL(null, htmlData, "text/html", "utf-8", null)

            }
        }else{
            mDataBinding?.webViewLayout?.visibility = View.GONE
        }
    }

    private fun setTabLayout(currentData: MixedCommodityInfo.InfoBean?) {
        // menuId is reset on every rebuild, even when the tab layout is then hidden.
        menuId = ""

        // With no idKey the tab area is hidden and the fragment lists are left untouched.
        if (TextUtils.isEmpty(idKey)) {
            mDataBinding?.contentTabLayout?.visibility = View.GONE
            return
        }

        val dataList = currentData?.content_tab

        if (dataList != null && dataList.isNotEmpty()) {
            // Cached fragments and both lists are cleared before rebuilding so stale pages from
            // earlier data are not mixed with the new tabs.
            clearFragmentCache()

            listFragments.clear()
            listFragmentsKey.clear()

            val tabTitlesList = getTitlesLocked(currentData.content_tab)

            val tabTitlesArrayList = getTitlesArrayListLocked(currentData.content_tab)
            var isRollShowTop = true

            mDataBinding?.contentTabLayout?.visibility = View.VISIBLE

            //创建Fragment对象
            dataList.forEach {
                // Entries with an empty type get no fragment and no key, so listFragments can hold
                // fewer items than content_tab.
                if (!TextUtils.isEmpty(it?.type)) {
                    if ("videocourse" == it?.type) {
                        val fragmentCatalogue = MixedCommodityVideoCatalogueFragment()

                        fragmentCatalogue.setTypeValue(it?.type)
                        fragmentCatalogue.setCourseId(it?.id)

                        fragmentCatalogue.setMixedIdValue(idKey)
                        fragmentCatalogue.setContentData(it)

                        // listFragmentsKey and listFragments are appended together, so index i of
                        // one matches index i of the other.
                        listFragmentsKey.add(it?.type)
                        listFragments.add(fragmentCatalogue)

                        fragmentCatalogue.setOnClickLookAllListener(object : MixedCommodityVideoCatalogueFragment.OnClickLookAllListener {
                            override fun clickLookAll(itemData: MixedCommodityInfo.ContentTabBean?,
                                                      videoCourseChapterResult: VideoCourseChapterListResult?) {
                                openVideoCourseCatalogue(itemData,videoCourseChapterResult)
                            }
                        })

                    } else {
                        val fragmentCatalogue = MixedCommodityCatalogueFragment()

                        fragmentCatalogue.setTypeValue(it?.type)
                        fragmentCatalogue.setMixedIdValue(idKey)
                        fragmentCatalogue.setContentData(it)

                        listFragmentsKey.add(it?.type)
                        listFragments.add(fragmentCatalogue)

                        fragmentCatalogue.setOnClickLookAllListener(object : MixedCommodityCatalogueFragment.OnClickLookAllListener {
                            override fun clickLookAll(itemData: MixedCommodityInfo.ContentTabBean?) {
                                showDataListDialog(itemData)
                            }
                        })
                    }

                    // A roll entry whose menu_type list has more than one item hides
                    // lockedTabLineView for the whole layout, even if other roll entries have one.
                    if ("roll" == it?.type) {
                        //套卷含有多个menu_type时不显示lockedTabLineView
                        if (it?.menu_type!=null && !it?.menu_type.isNullOrEmpty()) {
                            if (it?.menu_type!!.size>1) {
                                isRollShowTop = false
                            }
                        }
                    }
                }
            }
            //添加到栏目布局
            if (tabTitlesList == null || tabTitlesList.isEmpty()) {
                // When no titles come back, the layout stays visible but the old tab views and
                // adapter are not replaced.
                return
            }

            if(listFragments.isNotEmpty()){
                LogDebug.d("setMixedCommodityDetailLocked_setTabLayout4:listFragments:" + listFragments.size
                        + "tabTitlesList:" + tabTitlesList.size + "tabTitlesArrayList:" + tabTitlesArrayList?.size)

                //slidetab
                val views = View.inflate(this, R.layout.view_inclide_tablayout_mixed_details, null)
                // A fresh tab view is inflated on each rebuild, so slidingTabLayout always refers
                // to the view added below.
                slidingTabLayout = views?.findViewById<SlidingTabLayout>(R.id.segmentTabLayout)
                lockedTabLineView = views?.findViewById(R.id.lockedTabLineView)

                if(isRollShowTop){
                    lockedTabLineView?.visibility = View.VISIBLE
                }else{
                    lockedTabLineView?.visibility = View.GONE
                }
                // Tab spacing: one tab is not stretched, two or three tabs share the width
                // equally, and four or more size to their text.
                if (tabTitlesList.size == 1) {
                    slidingTabLayout?.setTabSpaceEqual(false)
                } else {
                    slidingTabLayout?.setTabSpaceEqual(tabTitlesList.size <= 3)
                }

                // isTabPaddingLarge is false only for two or three tabs, which get zero padding;
                // other counts get a padding of 12.
                var isTabPaddingLarge = true
                if (tabTitlesList.size == 1) {
                    slidingTabLayout?.setTabPadding(12F)
                } else if (tabTitlesList.size <= 3) {
                    slidingTabLayout?.setTabPadding(0F)
                    isTabPaddingLarge = false
                } else {
                    slidingTabLayout?.setTabPadding(12F)
                }

                //先移除旧的tabLayout再添加新的
                mDataBinding?.tabLayoutLinearLayout?.removeAllViews()
                mDataBinding?.tabLayoutLinearLayout?.addView(views)

                // The adapter pairs fragments with tabTitlesArrayList by position, so both are
                // expected to have the same length.
                val fragmentPagerAdapter = BaseLibFragmentAdapter(supportFragmentManager, listFragments, tabTitlesArrayList, 1)
                mDataBinding?.tabViewPager?.adapter = fragmentPagerAdapter
                // The tab layout is bound only after the adapter is set, since it reads the
                // pager's pages.
                slidingTabLayout?.setViewPager(mDataBinding?.tabViewPager, tabTitlesList)

                val finalIsTabPaddingLarge = isTabPaddingLarge
                // Every rebuild adds another page change listener to the same ViewPager; the
                // earlier ones stay attached.
                mDataBinding?.tabViewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    }

                    override fun onPageSelected(position: Int) {
                         // The pager is re-laid out on each page change so its height follows the
                         // newly selected fragment.
                         mDataBinding?.tabViewPager?.requestLayout()
                        setTabSelectedTextBold(slidingTabLayout, position)
                    }

                    override fun onPageScrollStateChanged(state: Int) {
                    }
                })
                //保留的离屏页面数量
                mDataBinding?.tabViewPager?.offscreenPageLimit = tabTitlesList.size * 2
                //初始选中第一个
                slidingTabLayout?.currentTab = 0

                // Bold text is set by hand for tab 0 because setting currentTab does not trigger
                // onPageSelected.
                setTabSelectedTextBold(slidingTabLayout, 0)

                mDataBinding?.tabViewPager?.requestLayout()

                setShowExperienceLabel(currentData?.content_tab,finalIsTabPaddingLarge)
            }else{
                // With titles but no fragments, slidingTabLayout is set to null so later calls
                // skip the stale tab view.
                slidingTabLayout = null
            }
        } else {
            mDataBinding?.contentTabLayout?.visibility = View.GONE
        }
    }

    private fun openVideoCourseCatalogue(item: MixedCommodityInfo.ContentTabBean?,
                                         videoCourseChapterResult: VideoCourseChapterListResult?){

        if (TextUtils.isEmpty(idKey)) {
            return
        }

        // A catalogue needs both type and id; id is later passed to clickSectionToPlay as the
        // course id.
        if (TextUtils.isEmpty(item?.type) || TextUtils.isEmpty(item?.id)) {
            return
        }

        var countStr = ""
        // The count unit is picked by type, and only when tatal is set; unknown types leave no
        // unit.
        if (!TextUtils.isEmpty(item?.tatal)) {
            if ("article_kd" == item?.type) {
                countStr = "篇"
            } else if ("roll" == item?.type) {
                countStr = "套"
            } else if ("knowledge" == item?.type) {
                countStr = "章"
            } else if ("videocourse" == item?.type) {
                countStr = "节"
            }
        }

        var title = ""
        if (!TextUtils.isEmpty(item?.name)) {
            // Title example: name "Basics" with tatal "12" and type videocourse gives
            // "Basics(12节)".
            title = if (!TextUtils.isEmpty(item?.tatal)) {
                item?.name + "(" + item?.tatal + countStr + ")"
            } else {
                item!!.name.toString()
            }
        }

        // Only a dialog that is not showing is dismissed here; a dialog still on screen stays up,
        // and the field is then pointed at the new instance below.
        if(mixedCommodityVideoCatalogueDialog?.isShowing != true){
            mixedCommodityVideoCatalogueDialog?.dismiss()
        }

        mixedCommodityVideoCatalogueDialog = MixedCommodityVideoCatalogueDialog(this)

        mixedCommodityVideoCatalogueDialog?.setListData(videoCourseChapterResult)

        mixedCommodityVideoCatalogueDialog?.videoCourseCatalogueAdapter?.setOnItemClickCallBack(object :
            VideoCourseCatalogueAdapter.OnItemClickCallBack{
            override fun onClickToNext(listItem: VideoCourseChapterListResult.InfoBean, position: Int) {
                checkClickToNextList(listItem, position)
            }

            override fun onClickSectionToPlay(
                sectionListItem: VideoCourseSectionListResult.InfoBean,
                outPosition: Int, innerPosition: Int, chapterListResult: VideoCourseChapterListResult.InfoBean
            ) {
                // The dialog is closed before playback starts so it does not stay on top of the
                // player.
                mixedCommodityVideoCatalogueDialog?.dismiss()

                clickSectionToPlay(sectionListItem, outPosition, innerPosition, chapterListResult,item?.id)
            }
        })

        mixedCommodityVideoCatalogueDialog?.setTitleTextView(title)
        mixedCommodityVideoCatalogueDialog?.setBestDiscountCouponInfo(
            bestDiscountCouponInfo,
            usedMixedCommodityInfo)

        mixedCommodityVideoCatalogueDialog?.setOnClickCallBack(object : MixedCommodityVideoCatalogueDialog.OnClickCallBack {
            override fun onClickPay() {
                // Pay closes the dialog and then reuses payLayout's click handler, so the payment
                // flow begins exactly as on the page.
                mixedCommodityVideoCatalogueDialog?.dismiss()
                //点开通后关闭,打开支付
                mDataBinding?.payLayout?.performClick()
            }
        })

        mixedCommodityVideoCatalogueDialog?.show()
    }
}
