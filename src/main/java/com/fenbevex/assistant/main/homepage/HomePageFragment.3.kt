package com.fenbevex.assistant.main.homepage

import android.os.Bundle
import android.text.TextUtils
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.fenbevex.assistant.databinding.FragmentHomepageBinding
import com.fenbevex.baselibmodule.base.BaseLibFragment
import com.fenbevex.baselibmodule.common.MainTabViewModel
import com.fenbevex.baselibmodule.javabeen.emloyment.CityInfo
import com.fenbevex.baselibmodule.javabeen.emloyment.JobSubscribeListResult
import com.fenbevex.baselibmodule.javabeen.emloyment.ProvinceInfo
import com.fenbevex.baselibmodule.javabeen.exam.handpicktopic.HandpickTopicItem
import com.fenbevex.baselibmodule.javabeen.examknowledgepoint.ExamKnowledgePointItem
import com.fenbevex.baselibmodule.javabeen.homepage.HomePageStudy
import com.fenbevex.baselibmodule.utils.LogDebug
import com.fenbevex.baselibmodule.utils.arouter.RouteUtils
import com.fenbevex.baselibmodule.utils.eventbus.EventBusMsg
import com.fenbevex.baselibmodule.utils.mmkv.MMKVHelper
import com.fenbevex.baselibmodule.utils.toast.ToastUtils
import org.greenrobot.eventbus.EventBus

class HomePageFragment : BaseLibFragment() {

    private var mDataBinding: FragmentHomepageBinding? = null

    private var mainTabViewModel: MainTabViewModel? = null


    private var canLoadMore = true
    private var currentCityId = ""

    private var homePageEmploymentAdapter: HomePageEmploymentAdapter? = null

    private var firstItem: HomePageStudy? = null

    private fun openWechatMinAddPage() {
        openWechatMini("YOUR_WECHAT_MINI_APP_ID", "packageA/pages/common/addgroup/index")
    }

    private var keyTimeClickHandpickTopicItem: Long = 0L
    private fun clickHandpickTopicItem(handpickTopicItem: HandpickTopicItem?) {
        // Clicks less than 500 ms after the last accepted one are ignored, so a double tap opens
        // the details page only once.
        if (System.currentTimeMillis() - keyTimeClickHandpickTopicItem >= 500) {
            keyTimeClickHandpickTopicItem = System.currentTimeMillis()
            // A null or empty id means no navigation, though the click still resets the debounce
            // timer.
            if (!TextUtils.isEmpty(handpickTopicItem?.id)) {
                val bundle = Bundle()
                bundle.putString("KEY_ID", handpickTopicItem?.id ?: "")
                RouteUtils.navigation("/needLogin/payMixedCommodityDetails", mContext, bundle, false)
            }
        }
    }

    private var keyTimeClickExamKnowledgePointItem: Long = 0L
    private fun clickExamKnowledgePointItem(knowledgePointItem: ExamKnowledgePointItem?) {
        // Same 500 ms debounce as the topic items, with its own timestamp so the two lists don't
        // block each other.
        if (System.currentTimeMillis() - keyTimeClickExamKnowledgePointItem >= 500) {
            keyTimeClickExamKnowledgePointItem = System.currentTimeMillis()
            if (!TextUtils.isEmpty(knowledgePointItem?.id)) {
                val bundle = Bundle()
                bundle.putString("KEY_ID", knowledgePointItem?.id ?: "")
                RouteUtils.navigation("/needLoginExamPractice/examKnowledgePointDetails", mContext, bundle, false)
            }
        }
    }


    private var locationCity = ""

    private fun delaySwipeRefreshDisappear() {
        try {
            if (null != mDataBinding?.swipeRefreshLayout) {
                // The spinner is cleared 2000 ms later instead of as soon as the request returns.
                mDataBinding?.swipeRefreshLayout?.postDelayed(Runnable {
                    mDataBinding?.swipeRefreshLayout?.isRefreshing = false
                }, 1000 * 2)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    private fun checkHasLocationSucceed() {
       // Only posts the location action when an earlier location attempt was stored as "1";
       // otherwise nothing happens.
       if ("1" == MMKVHelper.getSting("keylocationsucceed")) {
           EventBus.getDefault().post(EventBusMsg("click_location_action"))
        }
    }

    private fun checkLocationStatus() {
        // On stored success the province value is updated directly; any other stored value asks
        // for location again.
        if ("1" == MMKVHelper.getSting("keylocationsucceed")) {
            changeProvinceValue()
        } else {
            EventBus.getDefault().post(EventBusMsg("click_location_action"))
        }
    }


    private fun checkSingleStudy() {
        // A non-empty label takes priority and switches to the exercises tab; the type is checked
        // only when the label is empty.
        if (!TextUtils.isEmpty(firstItem?.label)) {
            val msg = EventBusMsg("tab_exercises")
            msg.setDataInfo(firstItem?.label ?: "")
            EventBus.getDefault().post(msg)
        } else if ("knowledge" == firstItem?.type ?: "") {
            RouteUtils.navigation("/needLoginExamPractice/knowledgePointList", mContext, false)
        }
    }


    private fun refreshHomePageAll(isShowProgressDialog: Boolean) {
        refreshHomePage(isShowProgressDialog)
        getNoticeListData()
        getHomePageExamKnowledgePointList()
        getHomePageHandpickTopicList()
        getHomePageInnerBanner()
    }


    private fun setEmploymentList(result: JobSubscribeListResult?) {
        mDataBinding?.jobLayout?.isVisible = true
        // A pull-down result replaces the whole list, while any other result, null included, is
        // appended as the next page.
        if (null != result && result.isPullDown) {
            // An empty first page hides the job section, stops load-more and moves the app bar to
            // the employment list.
            if (result.info == null || result.info?.isEmpty() == true) {
                mDataBinding?.refreshLayout?.setEnableLoadMore(false)
                canLoadMore = false
                mDataBinding?.jobLayout?.isVisible = false
                setFooterView()
                changeAppBarLayoutToEmploymentList()
            } else {
                // A page shorter than 30 items is taken as the last one, so load-more is turned
                // off and the footer shown.
                if (result.info!!.size < 30) {
                    mDataBinding?.refreshLayout?.setEnableLoadMore(false)
                    canLoadMore = false
                    setFooterView()
                }
                homePageEmploymentAdapter?.setList(result.info)
            }
        } else {
            // A null result is treated like an empty page: the section is hidden and paging stops.
            if (result?.info == null || result.info?.isEmpty() == true) {
                mDataBinding?.jobLayout?.isVisible = false
                mDataBinding?.refreshLayout?.setEnableLoadMore(false)
                setFooterView()
                canLoadMore = false
            } else {
                if (result.info!!.size < 30) {
                    mDataBinding?.refreshLayout?.setEnableLoadMore(false)
                    canLoadMore = false
                    setFooterView()
                }
                homePageEmploymentAdapter?.addData(result.info!!)
            }
        }
    }


    private fun getSubscribedInfo(isShowProgressDialog: Boolean) {
        if (isShowProgressDialog) {
            showProgressDialog()
        }
        LogDebug.d("HomePageFragment-locationCity:" + locationCity)
        mainTabViewModel?.getSubscribeInfoData(locationCity)?.observe(viewLifecycleOwner, Observer { result ->
            if (isAdded) {
                if (isShowProgressDialog) {
                    dismissProgressDialog()
                }
                if ("000000" == result?.code) {
                    if (!TextUtils.isEmpty(result?.info?.current_city?.id)) {
                        // This id is later replaced by setSelectedCitiesValue whenever the city
                        // list is non-empty.
                        currentCityId = result?.info?.current_city?.id ?: ""
                        //重置CitiesListData
                        setSelectedCitiesValueUnChecked(result?.info?.city)
                        // Order matters: all cities are set to "2" first, then one province is set
                        // to "1", and only then are the selected ids collected for the request.
                        resetCitiesListData(result?.info?.city, result?.info?.current_city)
                        //重置 getSelectedCitiesValue
                        setSelectedCitiesValue(result?.info?.city)
                        requestEmploymentList(true, false, currentCityId)
                    }
                } else if ("-000002" == result?.errorCodeLocal) {
                    ToastUtils.show(mActivity, "服务器开小差了,请稍后再试！")
                } else {
                    ToastUtils.show(mActivity, result?.msg)
                }
            }
        })
    }

    private fun setSelectedCitiesValueUnChecked(listData: ArrayList<ProvinceInfo>?) {
        if (!listData.isNullOrEmpty()) {
            for (provinceInfo in listData) {
                if (null != provinceInfo && !provinceInfo.children.isNullOrEmpty()) {
                    for (childrenItem in provinceInfo.children) {
                        if (null == childrenItem) {
                            continue
                        }
                        // "2" marks a city as not selected; "1" marks it as selected.
                        childrenItem.selected = "2"
                    }
                }
            }
        }
    }

    private fun setSelectedCitiesValue(listData: ArrayList<ProvinceInfo>?) {
        if (!listData.isNullOrEmpty()) {
            val selectedCities = ArrayList<CityInfo>()
            for (provinceInfo in listData) {
                if (null != provinceInfo && !provinceInfo.children.isNullOrEmpty()) {
                    for (childrenItem in provinceInfo.children) {
                        if (null != childrenItem && "1" == childrenItem.selected) {
                            selectedCities.add(childrenItem)
                        }
                    }
                }
            }
            // With no city at "1", every city of the first province becomes selected and is used.
            if (selectedCities.isEmpty()) {
                //默认处理
                if (null != listData && null != listData.get(0) && !(listData.get(0)?.children.isNullOrEmpty())) {
                    //把第一个默认为选择上
                    changeDefaultCityList(listData[0]?.children)
                    selectedCities.addAll(listData[0]?.children!!)
                }
            }
            val idValueStrBuilder = StringBuilder()
            for (item in selectedCities) {
                idValueStrBuilder.append(item.id).append(",")
            }
            // The ids are joined with commas and the trailing comma is dropped, for example cities
            // 12 and 34 give "12,34". No selected cities give "".
            currentCityId = if (idValueStrBuilder.isNotEmpty()) {
                idValueStrBuilder.toString().dropLast(1)
            } else {
                ""
            }
        }
    }


    private fun resetCitiesListData(listData: ArrayList<ProvinceInfo>?, currentCity: CityInfo?) {
        // This returns the first province that has any city at "1", or -1 when none does.
        val position = getSubscribedPosition(listData)
        if (position == -1) {
            // With nothing selected, the province holding the current city is picked;
            // getCityPosition falls back to 0.
            val currentCityPosition = getCityPosition(listData, currentCity)
            //设置选择上当前定位
            if (null != listData && null != listData[currentCityPosition] && !listData[currentCityPosition]?.children.isNullOrEmpty()) {
                changeDefaultCityList(listData[currentCityPosition]?.children)
            }
        } else {
            //已经定位过了
            if (null != listData && null != listData[position] && !listData[position]?.children.isNullOrEmpty()) {
                changeDefaultCityList(listData[position]?.children)
            }
        }
    }

    private fun changeDefaultCityList(children: ArrayList<CityInfo>?) {
        if (!children.isNullOrEmpty()) {
            for (item in children) {
                // Every city of the province is marked "1", so a whole province is selected, never
                // a single city.
                item?.selected = "1"
            }
        }
    }

    private fun getSubscribedPosition(listData: ArrayList<ProvinceInfo>?): Int {
        if (!listData.isNullOrEmpty()) {
            // Indices run from 0 to the last index, the same as listData.indices.
            for (index in 0..listData.indices.last) {
                if (null != listData[index] && !listData[index]?.children.isNullOrEmpty()) {
                    for (citem in listData[index]?.children!!) {
                        if (null != citem && "1" == citem.selected) {
                            return index
                        }
                    }
                }
            }
        }
        return -1
    }

    private fun getCityPosition(listData: ArrayList<ProvinceInfo>?, currentCity: CityInfo?): Int {
        if (TextUtils.isEmpty(currentCity?.prov_id) || listData.isNullOrEmpty()) {
            // A missing province id or an empty list both give position 0.
            return 0
        }
        val size = listData.size
        for (i in 0 until size) {
            val citem = listData[i]
            // Matched against the province id, not the city id.
            if (TextUtils.equals(citem?.id, currentCity?.prov_id)) {
                return i
            }
        }
        // No matching province also gives 0, so the first province is used by default.
        return 0
    }


    private fun changeAppBarLayoutToTop() {
        try {
            if (null != mDataBinding?.nestedScrollView) {
                // Posted so the scroll runs after pending layout; isAdded is checked again because
                // the runnable may run after detach.
                mDataBinding?.nestedScrollView?.post {
                    if (isAdded) {
                        mDataBinding?.nestedScrollView?.scrollTo(0, 0)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun openKnowledgePointChildDetails(id: String?) {
        // An empty or null id means no navigation.
        if (!TextUtils.isEmpty(id)) {
            val bundle = Bundle()
            bundle.putString("KEY_ID", id)
            RouteUtils.navigation("/needLoginExamPractice/knowledgePointDetails", mContext, bundle, false)
        }
    }
}
