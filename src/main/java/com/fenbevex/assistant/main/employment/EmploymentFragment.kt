/*
 * Shows a job list filtered by a saved subscription of cities, hospital levels and education
 * levels, plus a local sort order, and lets the user edit those filters in popups and switch the
 * subscription on or off. On the first resume, getSubscribedInfo loads a SubscribeInfo through
 * MainTabViewModel. setSubscribeInfo then turns its selected flags into the comma-joined
 * citiesValue, hospitalValue and educationValue strings and the filter labels, and
 * refreshEmploymentList asks for the first page. Pages come back through the LiveData observed
 * once in subscribeEmploymentList and are placed by setEmploymentList. Each popup edits a JSON
 * deep copy; confirming writes the edit back into subscribeInfo, rebuilds the value string,
 * silently re-saves an active subscription and reloads the list.
 */
package com.fenbevex.assistant.main.employment

import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.fenbevex.assistant.R
import com.fenbevex.assistant.databinding.FragmentEmploymentBinding
import com.fenbevex.assistant.widget.employment.SubscribeChooseCity
import com.fenbevex.assistant.widget.employment.SubscribeChooseEducation
import com.fenbevex.assistant.widget.employment.SubscribeChooseHospital
import com.fenbevex.assistant.widget.employment.SubscribeChooseSort
import com.fenbevex.baselibmodule.base.BaseLibFragment
import com.fenbevex.baselibmodule.common.MainTabViewModel
import com.fenbevex.baselibmodule.javabeen.emloyment.CityInfo
import com.fenbevex.baselibmodule.javabeen.emloyment.EducationInfo
import com.fenbevex.baselibmodule.javabeen.emloyment.HospitalInfo
import com.fenbevex.baselibmodule.javabeen.emloyment.JobSubscribeListResult
import com.fenbevex.baselibmodule.javabeen.emloyment.ProvinceInfo
import com.fenbevex.baselibmodule.javabeen.emloyment.SortInfo
import com.fenbevex.baselibmodule.javabeen.emloyment.SubscribeInfo
import com.fenbevex.baselibmodule.utils.ConstantValue
import com.fenbevex.baselibmodule.utils.LogDebug
import com.fenbevex.baselibmodule.utils.arouter.RouteUtils
import com.fenbevex.baselibmodule.utils.eventbus.EventBusMsg
import com.fenbevex.baselibmodule.utils.gson.GsonUtils
import com.fenbevex.baselibmodule.utils.toast.ToastUtils
import com.fenbevex.baselibmodule.widget.layoutmanager.RecyclerViewLinearlayoutManager
import com.fenbevex.employmentmodule.adapter.EmploymentAdapter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class EmploymentFragment : BaseLibFragment() {

    /**
     * Created in onCreate; every network request of this screen goes through it, and results come
     * back as LiveData.
     */
    private var mainTabViewModel: MainTabViewModel? = null
    /**
     * Null until onCreateView inflates the layout; every view access uses safe calls, so code that
     * runs without a binding leaves the UI untouched.
     */
    private var mDataBinding: FragmentEmploymentBinding? = null
    private var employmentAdapter: EmploymentAdapter? = null

    /**
     * Selected ids joined with commas, for example "3,7". These three strings and sortValue are
     * the filters that requestEmploymentList sends, and setSubscribeSwitch saves the three
     * strings. A string is empty when nothing was derived as selected.
     */
    private var citiesValue = ""
    private var hospitalValue = ""
    private var educationValue = ""
    /**
     * Value of the selected SortInfo in sortListData; empty for the first entry built by
     * setSortList.
     */
    private var sortValue = ""
    /**
     * The three sort choices from setSortList; a confirmed, non-empty popup list replaces it.
     */
    private var sortListData: ArrayList<SortInfo> = ArrayList()
    /**
     * Server subscription data, null until getSubscribedInfo first succeeds; while it is null the
     * filter click handlers fetch it before opening a popup. Popups read its lists, and confirmed
     * choices are written back into it.
     */
    private var subscribeInfo: SubscribeInfo? = null
    /**
     * Set on the first onResume so that only that resume does the full load. A location message
     * that arrives without a view clears it so the full load runs again.
     */
    private var hasInitializeData = false
    /**
     * Raised by EventBus messages; the next onResume reloads the list and lowers it.
     */
    private var cityChanged = false
    /**
     * Code of the filter tapped last: "1" city, "2" hospital, "3" education, "4" sort. When a
     * popup is dismissed, its listener clicks the layout named here (unless it is its own) and
     * then clears the code.
     */
    private var currentShowItem = ""
    /**
     * Kept as a field, unlike the other popups, because its own selection callback dismisses it
     * through this reference.
     */
    private var subscribeChooseCity: SubscribeChooseCity? = null

    /**
     * City name delivered by the location EventBus message and passed to getSubscribeInfoData;
     * empty until a location arrives.
     */
    private var locationCity: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // AndroidViewModelFactory.create builds a fresh instance directly instead of going through
        // a ViewModelStore, so this fragment instance owns the view model and it is not retained
        // across recreation.
        mainTabViewModel = ViewModelProvider.AndroidViewModelFactory(mActivity.application)
            .create(MainTabViewModel::class.java)
        // Registered for the fragment's whole lifetime, not only while its view exists, so
        // onMessageEvent must check for a view before it touches the UI; unregistered in
        // onDestroy.
        registerEventBus()
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is inflated first, because initView binds every listener and the list
        // observer to it.
        mDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(mContext),
            R.layout.fragment_employment, container, false
        )

        initView()
        return mDataBinding?.root
    }

    private fun initView() {
        // Sort choices are built before any popup can use them; the texts below stay on the labels
        // until subscription data arrives.
        setSortList()
        mDataBinding?.subscribeCityTextView?.text = "广州"
        mDataBinding?.subscribeHospitalTextView?.text = "所有医院"
        mDataBinding?.subscribeEducationTextView?.text = "所有学历"
        mDataBinding?.subscribeSortTextView?.text = "默认"

        // With subscription data loaded, the toggle's new checked state is saved at once.
        // Otherwise the data is fetched first with code "5", whose handler puts back the state
        // this tap set and then saves it.
        mDataBinding?.subscribeToggleButton?.setOnClickListener {
            if (null != subscribeInfo) {
                setSubscribeSwitch(false)
            } else {
                getSubscribedInfo(true, "5", false, false)
            }
        }

        // The code is stored before opening the popup so that a popup dismissed later can reopen
        // this filter from its listener. Without loaded data, getSubscribedInfo opens the popup
        // once the data arrives.
        mDataBinding?.subscribeCityLayout?.setOnClickListener {
            LogDebug.d("subscribe_City_changeCurrentShow")
            //展示订阅地区
            if (null != subscribeInfo) {
                currentShowItem = "1"
                showSubscribeCityDialog()
            } else {
                getSubscribedInfo(true, "1", false, false)
            }
        }

        // Same pattern with code "2" for hospital levels.
        mDataBinding?.subscribeHospitalLayout?.setOnClickListener {
            LogDebug.d("subscribe_Hospital_changeCurrentShow")
            //展示订阅医院
            if (null != subscribeInfo) {
                currentShowItem = "2"
                showSubscribeHospitalDialog()
            } else {
                getSubscribedInfo(true, "2", false, false)
            }
        }

        // Same pattern with code "3" for education levels.
        mDataBinding?.subscribeEducationLayout?.setOnClickListener {
            LogDebug.d("subscribe_Education_changeCurrentShow")
            //展示订阅学历
            if (null != subscribeInfo) {
                currentShowItem = "3"
                showSubscribeEducationDialog()
            } else {
                getSubscribedInfo(true, "3", false, false)
            }
        }

        // Same pattern with code "4". The sort popup needs only sortListData, yet it still waits
        // for subscription data when none is loaded.
        mDataBinding?.subscribeSortLayout?.setOnClickListener {
            LogDebug.d("subscribe_Sort_changeCurrentShow")
            //展示排序
            if (null != subscribeInfo) {
                currentShowItem = "4"
                showSubscribeSortDialog()
            } else {
                getSubscribedInfo(true, "4", false, false)
            }
        }

        mDataBinding?.collectionsImageView?.setOnClickListener {
            //收藏
            RouteUtils.navigation("/needLoginEmployment/jobCollectionList", mContext, false)
        }

        employmentAdapter = EmploymentAdapter(mContext)
        // Items without an id are ignored, so openJobDetails only receives non-empty ids.
        employmentAdapter?.setOnItemClickCallBack { contents, position ->
            if (!TextUtils.isEmpty(contents?.id)) {
                openJobDetails(contents?.id)
            }
        }
        mDataBinding?.employmentRecyclerView?.adapter = employmentAdapter
        val recyclerViewLinearLayoutManager = RecyclerViewLinearlayoutManager(mContext)
        recyclerViewLinearLayoutManager.orientation = RecyclerView.VERTICAL
        mDataBinding?.employmentRecyclerView?.layoutManager = recyclerViewLinearLayoutManager

        // Load-more starts disabled; only refreshEmploymentList enables it, so paging cannot start
        // before a first page has been requested.
        mDataBinding?.refreshLayout?.setEnableRefresh(true)
        mDataBinding?.refreshLayout?.setEnableLoadMore(false)
        // Pull-down reloads the subscription data as well as the list, with no progress dialog.
        // The list observer stops the spinner on success, and getSubscribedInfo stops it on
        // failure.
        mDataBinding?.refreshLayout?.setOnRefreshListener {
            //下拉刷新
            getSubscribedInfo(false, "", false, true)
        }
        // Requests another page with the current filters and isPullDown false, so
        // setEmploymentList appends it instead of replacing the list.
        mDataBinding?.refreshLayout?.setOnLoadMoreListener {
            //上拉加载更多
            requestEmploymentList(false, false)
        }

        // The list observer is attached once, here; every later requestEmploymentList result
        // arrives through it.
        subscribeEmploymentList()
    }

    /**
     * Saves the three filter strings with the toggle state as "1" or "0"; sortValue is not part of
     * the save. With isNone true the save is silent: no progress dialog, no toast and no rollback,
     * as used after a filter change. With isNone false, a failure flips the toggle back, and a
     * successful switch-on reloads the subscription and the list.
     */
    private fun setSubscribeSwitch(isNone: Boolean) {
        val userSubSta = if (mDataBinding?.subscribeToggleButton?.isChecked == true) "1" else "0"
        if (!isNone) {
            //显示进度框
            showProgressDialog()
        }
        mainTabViewModel?.getSaveSubscribeDataResult(
            citiesValue,
            hospitalValue, educationValue, userSubSta
        )?.observe(viewLifecycleOwner, { result ->
            if (isAdded) {
                //关闭进度框
                if (!isNone) {
                    dismissProgressDialog()
                }
                // Every handler in this class treats code "000000" as success.
                if ("000000" == result?.code) {
                    if (!isNone) {
                        // Only switching the subscription on gives a toast and a reload; switching
                        // it off succeeds quietly.
                        if (null != mDataBinding?.subscribeToggleButton && mDataBinding?.subscribeToggleButton!!.isChecked) {
                            ToastUtils.show(mActivity, "订阅成功")
                            getSubscribedInfo(false, "", false, true)
                        }
                    }
                } else {
                    if (!isNone) {
                        // Undoes the tap so the toggle matches the saved state. An errorCodeLocal
                        // of "-000002" shows a fixed message instead of the server's msg.
                        mDataBinding?.subscribeToggleButton?.isChecked = !mDataBinding?.subscribeToggleButton!!.isChecked
                        if ("-000002" == result?.errorCodeLocal) {
                            ToastUtils.show(mActivity, "服务器开小差了,请稍后再试！")
                        } else {
                            ToastUtils.show(mActivity, result?.msg)
                        }
                    }
                }
            }
        })
    }

    /**
     * Opens the multi-select city popup below subscribeLayout, but only when the subscription data
     * holds at least one province. The popup gets deep copies of the province tree and the current
     * city, so unconfirmed edits never reach subscribeInfo. Any exception while building the popup
     * is printed, and no popup is shown.
     */
    private fun showSubscribeCityDialog() {
        try {
            subscribeInfo?.let {
                if (null != it.city && it.city.isNotEmpty()) {
                    if (null != mDataBinding?.subscribeLayout) {
                        // Switches the city label to its open arrow; the dismiss listener switches
                        // it back.
                        isShowCityDialog(true)
                        //展示订阅的城市
                        subscribeChooseCity = SubscribeChooseCity(mContext)
                            .setWidthFull(true)
                            .setFocusable(false)
                            .createPopup() as SubscribeChooseCity

                        subscribeChooseCity?.setListData(copyCityListData(it.city), copyCurrentCityInfo(it.current_city))

                        subscribeChooseCity?.setOnDismissListener {
                            isShowCityDialog(false)
                            changeCurrentShowCity()
                        }

                        // An empty city selection keeps the popup open and shows a toast;
                        // otherwise the popup closes and the chosen tree is applied.
                        subscribeChooseCity?.onItemSelectedCallBack = (object : SubscribeChooseCity.OnItemSelectedCallBack {
                            override fun onSelected(provinceList: ArrayList<ProvinceInfo>?, cityList: ArrayList<CityInfo>?) {
                                if (null != cityList && cityList.isNotEmpty()) {
                                    subscribeChooseCity?.dismiss()
                                    setCallBackCityValue(provinceList, cityList)
                                } else {
                                    ToastUtils.show(mActivity, "请至少选择一个地区")
                                }
                            }
                        })

                        val mPopupView = mDataBinding?.subscribeLayout
                        if (null != subscribeChooseCity && null != mPopupView) {
                            subscribeChooseCity?.showAtAnchorView(mPopupView, 2, 0, 0, 0)
                        }
                    }
                }
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    /**
     * Runs after the city popup closes and opens a filter that was tapped in the meantime.
     * performClick sets currentShowItem again synchronously, and the reset below clears it, so no
     * code is left pending.
     */
    private fun changeCurrentShowCity() {
        LogDebug.d("changeCurrentShowCity:$currentShowItem")
        if ("2" == currentShowItem) {
            mDataBinding?.subscribeHospitalLayout?.performClick()
        } else if ("3" == currentShowItem) {
            mDataBinding?.subscribeEducationLayout?.performClick()
        } else if ("4" == currentShowItem) {
            mDataBinding?.subscribeSortLayout?.performClick()
        }
        currentShowItem = ""
    }

    /**
     * Applies a confirmed city choice: the edited province tree replaces subscribeInfo.city, and
     * cityList supplies the ids and names. For example, cities 3 and 7 named A and B give
     * citiesValue "3,7" and the label "A、B"; dropLast(1) removes the trailing separator. Nothing
     * changes when either list is empty.
     */
    private fun setCallBackCityValue(provinceList: ArrayList<ProvinceInfo>?, cityList: ArrayList<CityInfo>?) {
        if (null != provinceList && provinceList.isNotEmpty()) {
            subscribeInfo?.city = provinceList
            if (null != cityList && cityList.isNotEmpty()) {
                val sbId = StringBuilder()
                val sbNm = StringBuilder()
                for (item in cityList) {
                    sbId.append(item.id).append(",")
                    sbNm.append(item.name).append("、")
                }
                citiesValue = if (sbId.isNotEmpty()) {
                    sbId.toString().dropLast(1)
                } else {
                    ""
                }
                val cities = if (sbNm.isNotEmpty()) {
                    sbNm.toString().dropLast(1)
                } else {
                    ""
                }

                if (!TextUtils.isEmpty(cities)) {
                    mDataBinding?.subscribeCityTextView?.text = cities
                }
                refreshSelectedSubscribeList()
            }
        }
    }

    /**
     * Common last step of every filter change. An active subscription is re-saved silently so the
     * server keeps the new filters. Then the list restarts from the first page with a progress
     * dialog.
     */
    private fun refreshSelectedSubscribeList() {
        if (mDataBinding?.subscribeToggleButton?.isChecked == true) {
            setSubscribeSwitch(true)
        }
        refreshEmploymentList(true)
    }

    /**
     * 复制对象
     */
    private fun copyCurrentCityInfo(currentCity: CityInfo?): CityInfo {
        // Deep copy by a JSON round trip, so the popup can change the copy freely; if serialising
        // or parsing throws, a blank CityInfo is returned instead.
        var newCurrentCity = CityInfo()
        try {
            val jsonStr = GsonUtils.classToJsonGsonBuilder(currentCity)
            newCurrentCity = Gson().fromJson(jsonStr, CityInfo::class.java) //I create DeepCopy
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        return newCurrentCity
    }

    /**
     * 复制对象数组
     */
    private fun copyCityListData(cityList: ArrayList<ProvinceInfo>?): ArrayList<ProvinceInfo> {
        // Same round trip for the province tree. The TypeToken makes Gson rebuild ProvinceInfo
        // elements rather than generic maps, and any failure yields an empty list for the popup.
        var newCityList = ArrayList<ProvinceInfo>()
        try {
            val jsonStr = GsonUtils.arrayListToJson(cityList)
            newCityList = Gson().fromJson(jsonStr, object : TypeToken<ArrayList<ProvinceInfo>>() {}.type) //I create DeepCopy
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        return newCityList
    }

    /**
     * Same flow as the city popup, for hospital levels: the popup gets a deep copy of
     * hospital_level, and its own callback dismisses it through the local variable.
     */
    private fun showSubscribeHospitalDialog() {
        try {
            subscribeInfo?.let {
                if (null != it.hospital_level && it.hospital_level.isNotEmpty()) {
                    if (null != mDataBinding?.subscribeLayout) {
                        isShowHospitalDialog(true)
                        //展示订阅的医院
                        val subscribeChooseHospital = SubscribeChooseHospital(mContext)
                            .setWidthFull(true)
                            .setFocusable(false)
                            .createPopup() as SubscribeChooseHospital

                        subscribeChooseHospital.setListData(copyHospitalListData(it.hospital_level), mContext)

                        subscribeChooseHospital.setOnDismissListener {
                            showHospitalDialogClose()
                            changeCurrentShowHospital()
                        }

                        // The non-empty check uses the selected sublist, but the full list is
                        // applied, because setCallBackHospitalValue reads each item's selected
                        // flag itself.
                        subscribeChooseHospital.setOnItemSelectedCallBack(object : SubscribeChooseHospital.OnItemSelectedCallBack {
                            override fun onSelected(hospitalList: ArrayList<HospitalInfo>?, hospitalSelectedList: ArrayList<HospitalInfo>?) {
                                if (null != hospitalSelectedList && hospitalSelectedList.isNotEmpty()) {
                                    subscribeChooseHospital.dismiss()
                                    setCallBackHospitalValue(hospitalList)
                                } else {
                                    ToastUtils.show(mActivity, "请至少选择一类医院")
                                }
                            }
                        })

                        val mPopupView = mDataBinding?.subscribeLayout
                        if (null != mPopupView) {
                            subscribeChooseHospital.showAtAnchorView(mPopupView, 2, 0, 0, 0)
                        }
                    }
                }
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    /**
     * Counterpart of changeCurrentShowCity for the hospital popup: it reopens a filter tapped in
     * the meantime, skips its own code "2", then clears the code.
     */
    private fun changeCurrentShowHospital() {
        LogDebug.d("changeCurrentShowHospital:$currentShowItem")
        if ("1" == currentShowItem) {
            mDataBinding?.subscribeCityLayout?.performClick()
        } else if ("3" == currentShowItem) {
            mDataBinding?.subscribeEducationLayout?.performClick()
        } else if ("4" == currentShowItem) {
            mDataBinding?.subscribeSortLayout?.performClick()
        }
        currentShowItem = ""
    }

    /**
     * Restyles the hospital label after its popup closes. An empty hospitalValue gives the plain
     * arrow and dark regular text; any value gives the highlighted arrow and bold blue text, so
     * the label shows whether a hospital filter is active.
     */
    private fun showHospitalDialogClose() {
        if (TextUtils.isEmpty(hospitalValue)) {
            val drawable: Drawable? = ContextCompat.getDrawable(mContext, R.mipmap.icon_sxdw)
            if (null != drawable) {
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                mDataBinding?.subscribeHospitalTextView?.setCompoundDrawables(null, null, drawable, null)
            }
            mDataBinding?.subscribeHospitalTextView?.typeface = Typeface.DEFAULT
            mDataBinding?.subscribeHospitalTextView?.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.blackColor333333
                )
            )
        } else {
            val drawable: Drawable? = ContextCompat.getDrawable(mContext, R.mipmap.icon_sxdw_sd)
            if (null != drawable) {
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                mDataBinding?.subscribeHospitalTextView?.setCompoundDrawables(null, null, drawable, null)
            }
            mDataBinding?.subscribeHospitalTextView?.typeface = Typeface.DEFAULT_BOLD
            mDataBinding?.subscribeHospitalTextView?.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.blueColour478EFF
                )
            )
        }
    }

    /**
     * Rebuilds hospitalValue from the items flagged "1" that have a non-empty id; items without an
     * id are left out of both ids and names. For example, selected levels 2 and 4 give "2,4". The
     * label text changes only when at least one name was collected, and the styling then follows
     * whether hospitalValue is empty.
     */
    private fun setCallBackHospitalValue(hospitalList: ArrayList<HospitalInfo>?) {
        if (null != hospitalList && hospitalList.isNotEmpty()) {
            subscribeInfo?.hospital_level = hospitalList
            val sbId = StringBuilder()
            val sbNm = StringBuilder()
            for (item in hospitalList) {
                if ("1" == item?.selected && !TextUtils.isEmpty(item?.id)) {
                    sbId.append(item.id).append(",")
                    sbNm.append(item.name).append("、")
                }
            }
            hospitalValue = if (sbId.isNotEmpty()) {
                sbId.toString().dropLast(1)
            } else {
                ""
            }
            val hospital = if (sbNm.isNotEmpty()) {
                sbNm.toString().dropLast(1)
            } else {
                ""
            }

            if (!TextUtils.isEmpty(hospital)) {
                mDataBinding?.subscribeHospitalTextView?.text = hospital
            }

            if (TextUtils.isEmpty(hospitalValue)) {
                val drawable: Drawable? = ContextCompat.getDrawable(mContext, R.mipmap.icon_sxdw)
                if (null != drawable) {
                    drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                    mDataBinding?.subscribeHospitalTextView?.setCompoundDrawables(null, null, drawable, null)
                }
                mDataBinding?.subscribeHospitalTextView?.typeface = Typeface.DEFAULT
                mDataBinding?.subscribeHospitalTextView?.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.blackColor333333
                    )
                )
            } else {
                val drawable: Drawable? = ContextCompat.getDrawable(mContext, R.mipmap.icon_sxdw_sd)
                if (null != drawable) {
                    drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                    mDataBinding?.subscribeHospitalTextView?.setCompoundDrawables(null, null, drawable, null)
                }
                mDataBinding?.subscribeHospitalTextView?.typeface = Typeface.DEFAULT_BOLD
                mDataBinding?.subscribeHospitalTextView?.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.blueColour478EFF
                    )
                )
            }
            refreshSelectedSubscribeList()
        }
    }

    /**
     * 复制对象数组
     */
    private fun copyHospitalListData(hospitalList: ArrayList<HospitalInfo>?): ArrayList<HospitalInfo> {
        // JSON round-trip deep copy as for the cities; an empty list on failure.
        var newHospitalList = ArrayList<HospitalInfo>()
        try {
            val jsonStr = GsonUtils.arrayListToJson(hospitalList)
            newHospitalList = Gson().fromJson(jsonStr, object : TypeToken<ArrayList<HospitalInfo>>() {}.type) //I create DeepCopy
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        return newHospitalList
    }

    /**
     * Same popup flow for education levels, using a deep copy of subscribeInfo.education; it
     * requires a non-empty list.
     */
    private fun showSubscribeEducationDialog() {
        try {
            subscribeInfo?.let {
                if (null != it.education && it.education.isNotEmpty()) {
                    if (null != mDataBinding?.subscribeLayout) {
                        isShowEducationDialog(true)
                        //展示订阅的学历
                        val subscribeChooseEducation = SubscribeChooseEducation(mContext)
                            .setWidthFull(true)
                            .setFocusable(false)
                            .createPopup() as SubscribeChooseEducation

                        subscribeChooseEducation.setListData(copyEducationListData(it.education), mContext)

                        subscribeChooseEducation.setOnDismissListener {
                            showEducationDialogClose()
                            changeCurrentShowEducation()
                        }

                        // As with hospitals, the emptiness check uses the selected sublist and the
                        // full list is applied.
                        subscribeChooseEducation.setOnItemSelectedCallBack(object : SubscribeChooseEducation.OnItemSelectedCallBack {
                            override fun onSelected(educationList: ArrayList<EducationInfo>?, educationSelectedList: ArrayList<EducationInfo>?) {
                                if (null != educationSelectedList && educationSelectedList.isNotEmpty()) {
                                    subscribeChooseEducation.dismiss()
                                    setCallBackEducationValue(educationList)
                                } else {
                                    ToastUtils.show(mActivity, "请至少选择一类学历")
                                }
                            }
                        })

                        val mPopupView = mDataBinding?.subscribeLayout
                        if (null != mPopupView) {
                            subscribeChooseEducation.showAtAnchorView(mPopupView, 2, 0, 0, 0)
                        }
                    }
                }
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    /**
     * Counterpart of changeCurrentShowCity for the education popup; it skips its own code "3" and
     * then clears the code.
     */
    private fun changeCurrentShowEducation() {
        LogDebug.d("changeCurrentShowEducation:$currentShowItem")
        if ("1" == currentShowItem) {
            mDataBinding?.subscribeCityLayout?.performClick()
        } else if ("2" == currentShowItem) {
            mDataBinding?.subscribeHospitalLayout?.performClick()
        } else if ("4" == currentShowItem) {
            mDataBinding?.subscribeSortLayout?.performClick()
        }
        currentShowItem = ""
    }

    /**
     * Restyles the education label after its popup closes, by the same rule as the hospital label,
     * using educationValue.
     */
    private fun showEducationDialogClose() {
        if (TextUtils.isEmpty(educationValue)) {
            val drawable: Drawable? = ContextCompat.getDrawable(mContext, R.mipmap.icon_sxdw)
            if (null != drawable) {
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                mDataBinding?.subscribeEducationTextView?.setCompoundDrawables(null, null, drawable, null)
            }
            mDataBinding?.subscribeEducationTextView?.typeface = Typeface.DEFAULT
            mDataBinding?.subscribeEducationTextView?.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.blackColor333333
                )
            )
        } else {
            val drawable: Drawable? = ContextCompat.getDrawable(mContext, R.mipmap.icon_sxdw_sd)
            if (null != drawable) {
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                mDataBinding?.subscribeEducationTextView?.setCompoundDrawables(null, null, drawable, null)
            }
            mDataBinding?.subscribeEducationTextView?.typeface = Typeface.DEFAULT_BOLD
            mDataBinding?.subscribeEducationTextView?.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.blueColour478EFF
                )
            )
        }
    }

    /**
     * Same rules as setCallBackHospitalValue: items flagged "1" with a non-empty id form
     * educationValue and the label, and the styling follows whether the value is empty.
     */
    private fun setCallBackEducationValue(educationList: ArrayList<EducationInfo>?) {
        if (null != educationList && educationList.isNotEmpty()) {
            subscribeInfo?.education = educationList
            val sbId = StringBuilder()
            val sbNm = StringBuilder()
            for (item in educationList) {
                if ("1" == item?.selected && !TextUtils.isEmpty(item?.id)) {
                    sbId.append(item.id).append(",")
                    sbNm.append(item.name).append("、")
                }
            }
            educationValue = if (sbId.isNotEmpty()) {
                sbId.toString().dropLast(1)
            } else {
                ""
            }
            val education = if (sbNm.isNotEmpty()) {
                sbNm.toString().dropLast(1)
            } else {
                ""
            }

            if (!TextUtils.isEmpty(education)) {
                mDataBinding?.subscribeEducationTextView?.text = education
            }
            if (TextUtils.isEmpty(educationValue)) {
                val drawable: Drawable? = ContextCompat.getDrawable(mContext, R.mipmap.icon_sxdw)
                if (null != drawable) {
                    drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                    mDataBinding?.subscribeEducationTextView?.setCompoundDrawables(null, null, drawable, null)
                }
                mDataBinding?.subscribeEducationTextView?.typeface = Typeface.DEFAULT
                mDataBinding?.subscribeEducationTextView?.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.blackColor333333
                    )
                )
            } else {
                val drawable: Drawable? = ContextCompat.getDrawable(mContext, R.mipmap.icon_sxdw_sd)
                if (null != drawable) {
                    drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                    mDataBinding?.subscribeEducationTextView?.setCompoundDrawables(null, null, drawable, null)
                }
                mDataBinding?.subscribeEducationTextView?.typeface = Typeface.DEFAULT_BOLD
                mDataBinding?.subscribeEducationTextView?.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.blueColour478EFF
                    )
                )
            }
            refreshSelectedSubscribeList()
        }
    }

    /**
     * 复制对象数组
     */
    private fun copyEducationListData(educationList: ArrayList<EducationInfo>?): ArrayList<EducationInfo> {
        // JSON round-trip deep copy; an empty list on failure.
        var newEducationList = ArrayList<EducationInfo>()
        try {
            val jsonStr = GsonUtils.arrayListToJson(educationList)
            newEducationList = Gson().fromJson(jsonStr, object : TypeToken<ArrayList<EducationInfo>>() {}.type) //I create DeepCopy
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        return newEducationList
    }

    /**
     * Rebuilds the three sort choices with the first entry selected. That entry's value is empty,
     * so sortValue stays empty until another entry is chosen.
     */
    private fun setSortList() {
        sortListData.clear()
        val sortInfoOne = SortInfo()
        sortInfoOne.title = "默认"
        sortInfoOne.value = ""
        sortInfoOne.isSelected = true
        sortListData.add(sortInfoOne)

        val sortInfoTwo = SortInfo()
        sortInfoTwo.title = "最新"
        sortInfoTwo.value = "1"
        sortListData.add(sortInfoTwo)

        val sortInfoTre = SortInfo()
        sortInfoTre.title = "最早"
        sortInfoTre.value = "2"
        sortListData.add(sortInfoTre)
    }

    /**
     * Opens the sort popup over a deep copy of sortListData; it needs only the three local
     * choices, not server data.
     */
    private fun showSubscribeSortDialog() {
        try {
            if (sortListData.isNotEmpty()) {
                if (null != mDataBinding?.subscribeLayout) {
                    //展示排序
                    isShowSortDialog(true)
                    val mPopupView = mDataBinding?.subscribeLayout as View

                    val mSubscribeChooseSort = SubscribeChooseSort(mContext)
                        .setWidthFull(true)
                        .setFocusable(false)
                        .createPopup() as SubscribeChooseSort

                    mSubscribeChooseSort.setListData(copySortListData(sortListData), mContext)

                    mSubscribeChooseSort.setOnDismissListener {
                        showSortDialogClose()
                        changeCurrentShowSort()
                    }

                    // A confirmed, non-empty list replaces sortListData so the next popup starts
                    // from this choice. The value is applied even for an empty list, which falls
                    // back to the first label.
                    mSubscribeChooseSort.setOnItemSelectedCallBack { sortInfoList ->
                        if (null != sortInfoList && sortInfoList.isNotEmpty()) {
                            sortListData = sortInfoList
                        }
                        setCallBackSortValue(sortInfoList)
                    }

                    mSubscribeChooseSort.showAtAnchorView(mPopupView, 2, 0, 0, 0)
                }
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    /**
     * Counterpart of changeCurrentShowCity for the sort popup; it skips its own code "4" and then
     * clears the code.
     */
    private fun changeCurrentShowSort() {
        LogDebug.d("changeCurrentShowSort:$currentShowItem")
        if ("1" == currentShowItem) {
            mDataBinding?.subscribeCityLayout?.performClick()
        } else if ("2" == currentShowItem) {
            mDataBinding?.subscribeHospitalLayout?.performClick()
        } else if ("3" == currentShowItem) {
            mDataBinding?.subscribeEducationLayout?.performClick()
        }
        currentShowItem = ""
    }

    /**
     * Restores the sort icon and text after the popup closes: the highlighted icon and bold blue
     * text while sortValue is non-empty, the plain style otherwise.
     */
    private fun showSortDialogClose() {
        if (TextUtils.isEmpty(sortValue)) {
            mDataBinding?.subscribeSortImageView?.setImageResource(R.mipmap.icon_sxord)
            mDataBinding?.subscribeSortTextView?.typeface = Typeface.DEFAULT
            mDataBinding?.subscribeSortTextView?.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.blackColor333333
                )
            )
        } else {
            mDataBinding?.subscribeSortImageView?.setImageResource(R.mipmap.icon_sxord_sd)
            mDataBinding?.subscribeSortTextView?.typeface = Typeface.DEFAULT_BOLD
            mDataBinding?.subscribeSortTextView?.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.blueColour478EFF
                )
            )
        }
    }

    /**
     * Takes the value and title of the selected entry. If several entries are flagged, the last
     * one wins; with none, sortValue stays empty and the label returns to the first title. It then
     * styles the label, re-saves an active subscription and restarts the list.
     */
    private fun setCallBackSortValue(sortInfoList: ArrayList<SortInfo>?) {
        sortValue = ""
        var sortNm = "默认"
        if (null != sortInfoList && sortInfoList.isNotEmpty()) {
            for (sortInfo in sortInfoList) {
                if (sortInfo.isSelected) {
                    sortValue = sortInfo.value
                    sortNm = sortInfo.title
                }
            }
        }
        if (TextUtils.isEmpty(sortValue)) {
            mDataBinding?.subscribeSortImageView?.setImageResource(R.mipmap.icon_sxord)
            mDataBinding?.subscribeSortTextView?.typeface = Typeface.DEFAULT
            mDataBinding?.subscribeSortTextView?.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.blackColor333333
                )
            )
        } else {
            mDataBinding?.subscribeSortImageView?.setImageResource(R.mipmap.icon_sxord_sd)
            mDataBinding?.subscribeSortTextView?.typeface = Typeface.DEFAULT_BOLD
            mDataBinding?.subscribeSortTextView?.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.blueColour478EFF
                )
            )
        }

        if (!TextUtils.isEmpty(sortNm)) {
            mDataBinding?.subscribeSortTextView?.text = sortNm
        }
        refreshSelectedSubscribeList()
    }

    /**
     * 复制对象数组
     */
    private fun copySortListData(sortList: ArrayList<SortInfo>?): ArrayList<SortInfo> {
        // JSON round-trip deep copy of the sort choices; an empty list on failure.
        var newSortList = ArrayList<SortInfo>()
        try {
            val jsonStr = GsonUtils.arrayListToJson(sortList)
            newSortList = Gson().fromJson(jsonStr, object : TypeToken<ArrayList<SortInfo>>() {}.type) //I create DeepCopy
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        return newSortList
    }

    /**
     * Only the arrow changes here: the up arrow while the city popup is open, the highlighted down
     * arrow afterwards. The city label's text style and colour are not changed anywhere in this
     * class.
     */
    private fun isShowCityDialog(isShow: Boolean) {
        if (isShow) {
            val drawable: Drawable? = ContextCompat.getDrawable(mContext, R.mipmap.icon_sxup_sd)
            if (null != drawable) {
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                mDataBinding?.subscribeCityTextView?.setCompoundDrawables(null, null, drawable, null)
            }
        } else {
            val drawable: Drawable? = ContextCompat.getDrawable(mContext, R.mipmap.icon_sxdw_sd)
            if (null != drawable) {
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                mDataBinding?.subscribeCityTextView?.setCompoundDrawables(null, null, drawable, null)
            }
        }
    }

    /**
     * The open state shows bold blue text with the up arrow; the other branch sets the plain down
     * arrow and dark regular text.
     */
    private fun isShowHospitalDialog(isShow: Boolean) {
        if (isShow) {
            val drawable: Drawable? = ContextCompat.getDrawable(mContext, R.mipmap.icon_sxup_sd)
            if (null != drawable) {
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                mDataBinding?.subscribeHospitalTextView?.setCompoundDrawables(null, null, drawable, null)
            }
            mDataBinding?.subscribeHospitalTextView?.typeface = Typeface.DEFAULT_BOLD
            mDataBinding?.subscribeHospitalTextView?.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.blueColour478EFF
                )
            )
        } else {
            val drawable: Drawable? = ContextCompat.getDrawable(mContext, R.mipmap.icon_sxdw)
            if (null != drawable) {
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                mDataBinding?.subscribeHospitalTextView?.setCompoundDrawables(null, null, drawable, null)
            }
            mDataBinding?.subscribeHospitalTextView?.typeface = Typeface.DEFAULT
            mDataBinding?.subscribeHospitalTextView?.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.blackColor333333
                )
            )
        }
    }

    /**
     * The open state shows bold blue text with the up arrow; the other branch sets the plain
     * style.
     */
    private fun isShowEducationDialog(isShow: Boolean) {
        if (isShow) {
            val drawable: Drawable? = ContextCompat.getDrawable(mContext, R.mipmap.icon_sxup_sd)
            if (null != drawable) {
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                mDataBinding?.subscribeEducationTextView?.setCompoundDrawables(null, null, drawable, null)
            }
            mDataBinding?.subscribeEducationTextView?.typeface = Typeface.DEFAULT_BOLD
            mDataBinding?.subscribeEducationTextView?.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.blueColour478EFF
                )
            )
        } else {
            val drawable: Drawable? = ContextCompat.getDrawable(mContext, R.mipmap.icon_sxdw)
            if (null != drawable) {
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                mDataBinding?.subscribeEducationTextView?.setCompoundDrawables(null, null, drawable, null)
            }
            mDataBinding?.subscribeEducationTextView?.typeface = Typeface.DEFAULT
            mDataBinding?.subscribeEducationTextView?.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.blackColor333333
                )
            )
        }
    }

    /**
     * The open state uses the highlighted sort icon and bold blue text; the other branch sets the
     * plain style.
     */
    private fun isShowSortDialog(isShow: Boolean) {
        if (isShow) {
            mDataBinding?.subscribeSortImageView?.setImageResource(R.mipmap.icon_sxord_sd)
            mDataBinding?.subscribeSortTextView?.typeface = Typeface.DEFAULT_BOLD
            mDataBinding?.subscribeSortTextView?.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.blueColour478EFF
                )
            )
        } else {
            mDataBinding?.subscribeSortImageView?.setImageResource(R.mipmap.icon_sxord)
            mDataBinding?.subscribeSortTextView?.typeface = Typeface.DEFAULT
            mDataBinding?.subscribeSortTextView?.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.blackColor333333
                )
            )
        }
    }

    /**
     * Passes the job id under KEY_ID to the job details route.
     */
    private fun openJobDetails(objectId: String?) {
        if (!TextUtils.isEmpty(objectId)) {
            val bundle = Bundle()
            bundle.putString("KEY_ID", objectId)
            RouteUtils.navigation("/needLoginEmployment/jobDetails", mContext, bundle, false)
        }
    }

    /**
     * Navigates to the province and city selection route.
     */
    private fun addSubscribeCity() {
        RouteUtils.navigation("/needLoginEmployment/chooseProvinceCity", mContext, false)
    }

    /**
     * The single handler for every list response. It first closes what the request opened: the
     * progress dialog when the result's isShowProgressDialog flag is set, then the pull-down and
     * load-more spinners. On failure it clears the list and shows the error view, with the fixed
     * message for errorCodeLocal "-000002".
     */
    private fun subscribeEmploymentList() {
        mainTabViewModel?.getEmploymentSubscribeListResult()?.observe(viewLifecycleOwner, { result ->
            if (isAdded) {
                if (null != result && result.isShowProgressDialog) {
                    dismissProgressDialog()
                }
                if (null != mDataBinding?.refreshLayout && mDataBinding!!.refreshLayout.isRefreshing) {
                    mDataBinding!!.refreshLayout.finishRefresh()
                }
                if (null != mDataBinding?.refreshLayout && mDataBinding!!.refreshLayout.isLoading) {
                    mDataBinding!!.refreshLayout.finishLoadMore()
                }
                if ("000000" == result?.code) {
                    setEmploymentList(result)
                } else {
                    if ("-000002" == result?.errorCodeLocal) {
                        ToastUtils.show(mActivity, "服务器开小差了,请稍后再试！")
                    } else {
                        ToastUtils.show(mActivity, result?.msg)
                    }
                    employmentAdapter?.setNewInstance(ArrayList())
                    employmentAdapter?.setEmptyView(com.fenbevex.baseresmodule.R.layout.view_error)
                }
            }
        })
    }

    /**
     * Places a page: with isPullDown it replaces the adapter data, otherwise it appends. A page
     * with fewer than 30 items counts as the last one, so load-more is turned off and the end
     * footer is added. For example, a first page of 30 keeps load-more on, and a next page of 12
     * is appended and ends paging. An empty first page shows the empty view, and an empty later
     * page just ends paging.
     */
    private fun setEmploymentList(result: JobSubscribeListResult?) {
        if (null != result && result.isPullDown) {
            if (null != result.info && result.info.isNotEmpty()) {
                if (result.info.size < 30) {
                    mDataBinding?.refreshLayout?.setEnableLoadMore(false)
                    setFooterView()
                }
                employmentAdapter?.setList(result.info)
            } else {
                mDataBinding?.refreshLayout?.setEnableLoadMore(false)
                employmentAdapter?.setEmptyView(com.fenbevex.baseresmodule.R.layout.view_empty_home_employment)
                employmentAdapter?.setNewInstance(ArrayList())
            }
        } else {
            if (null != result && null != result.info && result.info.isNotEmpty()) {
                if (result.info.size < 30) {
                    mDataBinding?.refreshLayout?.setEnableLoadMore(false)
                    setFooterView()
                }
                employmentAdapter?.addData(result.info)
            } else {
                mDataBinding?.refreshLayout?.setEnableLoadMore(false)
                setFooterView()
            }
        }
    }

    /**
     * Adds the end footer at most once; refreshEmploymentList removes all footers before a new
     * first page. Exceptions from inflating or adding the footer are swallowed.
     */
    private fun setFooterView() {
        try {
            if (null == employmentAdapter || !employmentAdapter!!.hasFooterLayout()) {
                val footer =
                    layoutInflater.inflate(
                        com.fenbevex.baseresmodule.R.layout.view_footer_end,
                        mDataBinding?.employmentRecyclerView, false
                    )
                employmentAdapter?.addFooterView(footer, 0)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Restarts the list from scratch. It removes a leftover empty view and footer, clears the data
     * and re-enables load-more before requesting a pull-down page, so the end state of the
     * previous filters does not carry over.
     */
    private fun refreshEmploymentList(isShowProgressDialog: Boolean) {
        employmentAdapter?.removeEmptyView()
        employmentAdapter?.removeAllFooterView()
        employmentAdapter?.setNewInstance(ArrayList())
        mDataBinding?.refreshLayout?.setEnableLoadMore(true)
        requestEmploymentList(true, isShowProgressDialog)
    }

    /**
     * Sends the four filter strings. The isPullDown and isShowProgressDialog flags also go to the
     * view model, and subscribeEmploymentList reads flags of the same names back from the result.
     */
    private fun requestEmploymentList(isPullDown: Boolean, isShowProgressDialog: Boolean) {
        if (isShowProgressDialog) {
            //显示进度框
            showProgressDialog()
        }
        mainTabViewModel?.getEmploymentSubscribeList(
            "",
            citiesValue, hospitalValue, educationValue, sortValue, isPullDown, isShowProgressDialog
        )
    }

    /**
     * The first resume loads the subscription data and then the list. Later resumes reload only
     * the list, and only when an EventBus message has marked it stale.
     */
    override fun onResume() {
        super.onResume()
        if (!hasInitializeData) {
            hasInitializeData = true
            getSubscribedInfo(false, "", false, true)
        } else {
            if (cityChanged) {
                cityChanged = false
                refreshEmploymentList(true)
            }
        }
    }

    /**
     * Fetches the subscription for locationCity. On success it stores the data, applies it to the
     * toggle and labels, and then does the action named by typePopp: "1" to "4" open the matching
     * popup, and "5" saves the toggle. isRefreshList then restarts the list without a progress
     * dialog. isReset first clears the three filter strings, the sort choices and the label
     * styling.
     */
    private fun getSubscribedInfo(
        isShowProgressDialog: Boolean,
        typePopp: String?,
        isReset: Boolean,
        isRefreshList: Boolean
    ) {
        if (isReset) {
            citiesValue = ""
            hospitalValue = ""
            educationValue = ""
            setSortList()
            mDataBinding?.subscribeCityTextView?.text = "广州"
            mDataBinding?.subscribeHospitalTextView?.text = "所有医院"
            mDataBinding?.subscribeEducationTextView?.text = "所有学历"
            mDataBinding?.subscribeSortTextView?.text = "默认"

            var drawable: Drawable? = ContextCompat.getDrawable(mContext, R.mipmap.icon_sxdw)
            if (null != drawable) {
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                mDataBinding?.subscribeHospitalTextView?.setCompoundDrawables(null, null, drawable, null)
            }
            mDataBinding?.subscribeHospitalTextView?.typeface = Typeface.DEFAULT
            mDataBinding?.subscribeHospitalTextView?.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.blackColor333333
                )
            )
            drawable = ContextCompat.getDrawable(mContext, R.mipmap.icon_sxdw)
            if (null != drawable) {
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                mDataBinding?.subscribeEducationTextView?.setCompoundDrawables(null, null, drawable, null)
            }
            mDataBinding?.subscribeEducationTextView?.typeface = Typeface.DEFAULT
            mDataBinding?.subscribeEducationTextView?.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.blackColor333333
                )
            )
            mDataBinding?.subscribeSortImageView?.setImageResource(R.mipmap.icon_sxord)
            mDataBinding?.subscribeSortTextView?.typeface = Typeface.DEFAULT
            mDataBinding?.subscribeSortTextView?.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.blackColor333333
                )
            )
        }
        if (isShowProgressDialog) {
            //显示进度框
            showProgressDialog()
        }
        // A new observer is attached on every call, and the isAdded check skips results that
        // arrive after the fragment has left its activity.
        mainTabViewModel?.getSubscribeInfoData(locationCity)?.observe(viewLifecycleOwner, { result ->
            if (isAdded) {
                //关闭进度框
                if (isShowProgressDialog) {
                    dismissProgressDialog()
                }
                if ("000000" == result?.code) {
                    subscribeInfo = result?.info
                    // Read before setSubscribeInfo overwrites the toggle with the server's state.
                    // For code "5" this value is put back, so the state the user tapped is the one
                    // saved.
                    val requestedChecked = mDataBinding?.subscribeToggleButton?.isChecked == true
                    setSubscribeInfo(result?.info)
                    if ("1" == typePopp) {
                        showSubscribeCityDialog()
                    } else if ("2" == typePopp) {
                        showSubscribeHospitalDialog()
                    } else if ("3" == typePopp) {
                        showSubscribeEducationDialog()
                    } else if ("4" == typePopp) {
                        showSubscribeSortDialog()
                    } else if ("5" == typePopp) {
                        mDataBinding?.subscribeToggleButton?.isChecked = requestedChecked
                        setSubscribeSwitch(false)
                    }
                    if (isRefreshList) {
                        refreshSubscribeList()
                    }
                } else {
                    // On failure no list request follows, so the pull-down spinner is stopped
                    // here.
                    if (null != mDataBinding?.refreshLayout && mDataBinding!!.refreshLayout.isRefreshing) {
                        mDataBinding!!.refreshLayout.finishRefresh()
                    }
                    if ("-000002" == result?.errorCodeLocal) {
                        ToastUtils.show(mActivity, "服务器开小差了,请稍后再试！")
                    } else {
                        ToastUtils.show(mActivity, result?.msg)
                    }
                }
            }
        })
    }

    /**
     * Reloads the list without a progress dialog.
     */
    private fun refreshSubscribeList() {
        refreshEmploymentList(false)
    }

    /**
     * Applies server data to the toggle and the labels. For a user who is not subscribed,
     * resetCitiesListData first flags every city of one province as selected, in this same object
     * that subscribeInfo holds, so the city popup later shows those defaults. Each filter string
     * is then derived from the selected flags.
     */
    private fun setSubscribeInfo(info: SubscribeInfo?) {
        val userSubSta = info?.user_sub_sta
        mDataBinding?.subscribeToggleButton?.isChecked = "1" == userSubSta
        if (!TextUtils.isEmpty(info?.current_city?.name)) {
            mDataBinding?.subscribeCityTextView?.text = info?.current_city?.name
        }
        if ("1" != userSubSta) {
            resetCitiesListData(info?.city, info?.current_city)
        }
        setSelectedCitiesValue(info?.city)
        setSelectedHospitalValue(info?.hospital_level)
        setSelectedEducationValue(info?.education)
    }

    /**
     * Joins the ids of items flagged "1". With none flagged, educationValue becomes empty, every
     * item is flagged "1" so the popup shows all of them checked, and the label goes back to its
     * default text. A null or empty list leaves educationValue as it was and only restyles the
     * label.
     */
    private fun setSelectedEducationValue(educationList: ArrayList<EducationInfo>?) {
        if (null != educationList && educationList.isNotEmpty()) {
            val educations = ArrayList<EducationInfo>()
            for (item in educationList) {
                if ("1" == item?.selected) {
                    educations.add(item)
                }
            }
            if (educations.isEmpty()) {
                educationValue = ""
                for (item in educationList) {
                    item?.selected = "1"
                }
            } else {
                val sbId = StringBuilder()
                val sbNm = StringBuilder()
                for (item in educations) {
                    sbId.append(item.id).append(",")
                    sbNm.append(item.name).append("、")
                }
                educationValue = if (sbId.isNotEmpty()) {
                    sbId.toString().dropLast(1)
                } else {
                    ""
                }
                val education = if (sbNm.isNotEmpty()) {
                    sbNm.toString().dropLast(1)
                } else {
                    ""
                }

                if (!TextUtils.isEmpty(education)) {
                    mDataBinding?.subscribeEducationTextView?.text = education
                }
            }
        }
        if (TextUtils.isEmpty(educationValue)) {
            val drawable: Drawable? = ContextCompat.getDrawable(mContext, R.mipmap.icon_sxdw)
            if (null != drawable) {
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                mDataBinding?.subscribeEducationTextView?.setCompoundDrawables(null, null, drawable, null)
            }
            mDataBinding?.subscribeEducationTextView?.text = "所有学历"
            mDataBinding?.subscribeEducationTextView?.typeface = Typeface.DEFAULT
            mDataBinding?.subscribeEducationTextView?.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.blackColor333333
                )
            )
        } else {
            val drawable: Drawable? = ContextCompat.getDrawable(mContext, R.mipmap.icon_sxdw_sd)
            if (null != drawable) {
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                mDataBinding?.subscribeEducationTextView?.setCompoundDrawables(null, null, drawable, null)
            }
            mDataBinding?.subscribeEducationTextView?.typeface = Typeface.DEFAULT_BOLD
            mDataBinding?.subscribeEducationTextView?.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.blueColour478EFF
                )
            )
        }
    }

    /**
     * Same rules as setSelectedEducationValue, applied to hospital levels and hospitalValue.
     */
    private fun setSelectedHospitalValue(hospitalLevelList: ArrayList<HospitalInfo>?) {
        if (null != hospitalLevelList && hospitalLevelList.isNotEmpty()) {
            val hospitalLevel = ArrayList<HospitalInfo>()
            for (item in hospitalLevelList) {
                if ("1" == item?.selected) {
                    hospitalLevel.add(item)
                }
            }
            if (hospitalLevel.isEmpty()) {
                hospitalValue = ""
                for (item in hospitalLevelList) {
                    item?.selected = "1"
                }
            } else {
                val sbId = StringBuilder()
                val sbNm = StringBuilder()
                for (item in hospitalLevel) {
                    sbId.append(item.id).append(",")
                    sbNm.append(item.name).append("、")
                }
                hospitalValue = if (sbId.isNotEmpty()) {
                    sbId.toString().dropLast(1)
                } else {
                    ""
                }
                val hospital = if (sbNm.isNotEmpty()) {
                    sbNm.toString().dropLast(1)
                } else {
                    ""
                }

                if (!TextUtils.isEmpty(hospital)) {
                    mDataBinding?.subscribeHospitalTextView?.text = hospital
                }
            }
        }
        if (TextUtils.isEmpty(hospitalValue)) {
            val drawable: Drawable? = ContextCompat.getDrawable(mContext, R.mipmap.icon_sxdw)
            if (null != drawable) {
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                mDataBinding?.subscribeHospitalTextView?.setCompoundDrawables(null, null, drawable, null)
            }
            mDataBinding?.subscribeHospitalTextView?.text = "所有医院"
            mDataBinding?.subscribeHospitalTextView?.typeface = Typeface.DEFAULT
            mDataBinding?.subscribeHospitalTextView?.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.blackColor333333
                )
            )
        } else {
            val drawable: Drawable? = ContextCompat.getDrawable(mContext, R.mipmap.icon_sxdw_sd)
            if (null != drawable) {
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                mDataBinding?.subscribeHospitalTextView?.setCompoundDrawables(null, null, drawable, null)
            }
            mDataBinding?.subscribeHospitalTextView?.typeface = Typeface.DEFAULT_BOLD
            mDataBinding?.subscribeHospitalTextView?.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.blueColour478EFF
                )
            )
        }
    }

    /**
     * Collects the selected cities from every province; with none, all cities of the first
     * province are flagged and used. For example, province A with cities 1 and 2 plus province B
     * with selected city 5 gives "5"; with nothing selected it gives "1,2". An empty province list
     * leaves citiesValue unchanged.
     */
    private fun setSelectedCitiesValue(provinceList: ArrayList<ProvinceInfo>?) {
        if (null != provinceList && provinceList.isNotEmpty()) {
            val cityRegion = ArrayList<CityInfo>()
            for (item in provinceList) {
                if (null != item && null != item.children && item.children.isNotEmpty()) {
                    for (city in item.children) {
                        if ("1" == city?.selected) {
                            cityRegion.add(city)
                        }
                    }
                }
            }
            if (cityRegion.isEmpty()) {
                if (null != provinceList[0] && null != provinceList[0]?.children && provinceList[0]?.children!!.isNotEmpty()) {
                    changeDefaultCityList(provinceList[0]?.children)
                    provinceList[0]?.children?.let { cityRegion.addAll(it) }
                }
            }
            val sbId = StringBuilder()
            val sbNm = StringBuilder()
            for (item in cityRegion) {
                sbId.append(item.id).append(",")
                sbNm.append(item.name).append("、")
            }
            citiesValue = if (sbId.isNotEmpty()) {
                sbId.toString().dropLast(1)
            } else {
                ""
            }
            val cities = if (sbNm.isNotEmpty()) {
                sbNm.toString().dropLast(1)
            } else {
                ""
            }

            if (!TextUtils.isEmpty(cities)) {
                mDataBinding?.subscribeCityTextView?.text = cities
            }
        }
    }

    /**
     * Picks the province whose cities get flagged: the first province with a selected city, else
     * the province whose id equals the current city's prov_id, else index 0. getOrNull keeps an
     * empty or null list from failing.
     */
    private fun resetCitiesListData(provinceList: ArrayList<ProvinceInfo>?, currentCity: CityInfo?) {
        val positionBack = getSubscribedPosition(provinceList)
        val position = if (positionBack == -1) {
            getCityPosition(provinceList, currentCity)
        } else {
            positionBack
        }
        val secondLevel = provinceList?.getOrNull(position)?.children
        if (null != secondLevel && secondLevel.isNotEmpty()) {
            changeDefaultCityList(secondLevel)
        }
    }

    /**
     * Flags every city in the list as selected "1", in place.
     */
    private fun changeDefaultCityList(secondLevel: ArrayList<CityInfo>?) {
        if (null != secondLevel && secondLevel.isNotEmpty()) {
            for (sLevel in secondLevel) {
                sLevel?.selected = "1"
            }
        }
    }

    /**
     * Index of the province whose id equals currentCity.prov_id. It returns 0 when the id is
     * empty, the list is empty or no province matches.
     */
    private fun getCityPosition(provinceList: ArrayList<ProvinceInfo>?, currentCity: CityInfo?): Int {
        return if (TextUtils.isEmpty(currentCity?.prov_id) || null == provinceList || provinceList.isEmpty()) {
            0
        } else {
            for (i in provinceList.indices) {
                val item = provinceList[i]
                if (TextUtils.equals(item?.id, currentCity?.prov_id)) {
                    return i
                }
            }
            0
        }
    }

    /**
     * Index of the first province that has any city flagged "1", or -1 when there is none.
     */
    private fun getSubscribedPosition(provinceList: ArrayList<ProvinceInfo>?): Int {
        if (null != provinceList && provinceList.isNotEmpty()) {
            for (i in provinceList.indices) {
                val item = provinceList[i]
                if (null != item && null != item.children && item.children.isNotEmpty()) {
                    for (items in item.children) {
                        if ("1" == items?.selected) {
                            return i
                        }
                    }
                }
            }
        }
        return -1
    }

    /**
     * Delivered on the main thread. Five messages only mark the list stale for the next onResume.
     * The location message stores the city name for later subscription requests and reloads at
     * once when the view exists; otherwise it clears hasInitializeData so the next onResume
     * repeats the full first load.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(busMsg: EventBusMsg?) {
        if (isAdded) {
            if ("notifySubscribeCityChanged" == busMsg?.message) {
                cityChanged = true
            }
            if ("NOTIFY_EMPLOYMENT_INFO_CHANGED" == busMsg?.message) {
                cityChanged = true
            }
            if ("notifyUserRoleAlteredHomePage" == busMsg?.message) {
                cityChanged = true
            }
            if ("notifyUserRoleAlteredExercises" == busMsg?.message) {
                cityChanged = true
            }
            if ("notifyUserRoleMayChanged" == busMsg?.message) {
                cityChanged = true
            }
            if (ConstantValue.LOCATION_SUCCEED_MESSAGE == busMsg?.message) {
                locationCity = busMsg?.dataInfo
                if (null != view) {
                    setLocationCityValue(busMsg?.dataInfo)
                } else {
                    hasInitializeData = false
                }
            }
        }
    }

    /**
     * Shows the located city name, or clears the label when it is empty. The getSubscribedInfo
     * call that follows replaces this text with the server's current_city name when that name is
     * non-empty.
     */
    private fun setLocationCityValue(dataInfo: String?) {
        if (!TextUtils.isEmpty(dataInfo)) {
            mDataBinding?.subscribeCityTextView?.text = dataInfo
        } else {
            mDataBinding?.subscribeCityTextView?.text = ""
        }
        getSubscribedInfo(false, "", false, true)
    }
}
