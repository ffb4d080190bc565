/*
 * Shows a popup for picking subscribed cities: a province list, the cities of the open province
 * beside it, and a horizontal strip of the cities picked so far. setListData loads the provinces
 * once createPopup has built the views. It sets each province's letter-header flag and selected
 * count, fills mCitiesSubscribed from children whose selected flag is "1", and opens the first
 * province. Clicking a city, the select-all label or a strip item's remove icon changes three
 * pieces of state by hand: mCitiesSubscribed, each province's sub_count string and the cities'
 * selected flags. The adapters and the "已选择N个" count are then refreshed. Confirm hands the
 * province list and the picked cities to onItemSelectedCallBack.
 */
package com.fenbevex.assistant.widget.employment

import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenbevex.assistant.R
import com.fenbevex.baselibmodule.javabeen.emloyment.CityInfo
import com.fenbevex.baselibmodule.javabeen.emloyment.ProvinceInfo
import com.fenbevex.baselibmodule.utils.LogDebug
import com.fenbevex.baselibmodule.widget.adapter.binding.CommonBindingRVAdapter
import com.fenbevex.baselibmodule.widget.adapter.binding.CommonBindingVH
import com.fenbevex.baselibmodule.widget.layoutmanager.RecyclerViewLinearlayoutManager
import com.fenbevex.baselibmodule.widget.popupwindow.EasyPopup
import com.fenbevex.employmentmodule.databinding.ItemSubscribedCitiesBinding
import com.fenbevex.employmentmodule.subscribe.SubscribeAdapterCity
import com.fenbevex.employmentmodule.subscribe.SubscribeProvinceAdapter

class SubscribeChooseCity(private val usedContext: Context) : EasyPopup(usedContext) {
    private var selectedCityRecyclerView: RecyclerView? = null
    private var cancelTextView: AppCompatTextView? = null
    private var confirmTextView: AppCompatTextView? = null
    private var cityNumbersTextView: AppCompatTextView? = null
    private var selectAllTextView: AppCompatTextView? = null
    private var provinceRecyclerView: RecyclerView? = null
    private var cityRecyclerView: RecyclerView? = null
    private var mRVCities: SubscribeAdapterCity? = null
    private var mRvAdapterProvince: SubscribeProvinceAdapter? = null
    /**
     * Cities currently picked. The strip adapter holds this same list, so every change must be
     * followed by notifying that adapter. Entries are either the provinces' own CityInfo objects
     * (from setAllSelectedCities) or copies holding only name, id and prov_id (from clicks).
     */
    private val mCitiesSubscribed = arrayListOf<CityInfo>()
    /**
     * Rebuilt by sortListData and handed to the province adapter.
     */
    private val provinceList = arrayListOf<ProvinceInfo>()

    /**
     * 设置布局
     */
    override fun <T : EasyPopup?> createPopup(): T {
        // Layout, animation and focus settings are applied before super.createPopup(), and the
        // views are looked up only after it returns.
        setContentView(R.layout.subscribe_choose_city)
        setAnimationStyle(com.fenbevex.baseresmodule.R.style.CustomDialog)
        setFocusAndOutsideEnable(true)
        val popup: T = super.createPopup()
        // Tapping the background area outside the panel closes the popup.
        mContentView.findViewById<View>(R.id.layoutBackground).setOnClickListener { dismiss() }

        selectedCityRecyclerView = mContentView.findViewById(R.id.selectedCityRecyclerView)
        cancelTextView = mContentView.findViewById(R.id.cancelTextView)
        confirmTextView = mContentView.findViewById(R.id.confirmTextView)
        cityNumbersTextView = mContentView.findViewById(R.id.cityNumbersTextView)
        selectAllTextView = mContentView.findViewById(R.id.selectAllTextView)
        selectAllTextView?.setOnClickListener {
            checkSelectAllChecked()
        }
        cancelTextView?.setOnClickListener {
            dismiss()
        }
        confirmTextView?.setOnClickListener {
            // Confirm only reports the selection; it does not dismiss the popup.
            checkCanCallBack()
        }

        provinceRecyclerView = mContentView.findViewById(R.id.provinceRecyclerView)
        cityRecyclerView = mContentView.findViewById(R.id.cityRecyclerView)
        // Must run after the three RecyclerViews are found, because it attaches layout managers
        // and adapters through them; before that they are null and the safe calls would do
        // nothing.
        setListAdapter(usedContext)
        return popup
    }

    /**
     * Passes the province adapter's list, cast to ArrayList, together with mCitiesSubscribed
     * itself rather than a copy. Any exception, including a failed cast, is caught and ignored,
     * and then nothing is delivered.
     */
    private fun checkCanCallBack() {
        try {
            if (onItemSelectedCallBack != null && mRvAdapterProvince != null) {
                onItemSelectedCallBack?.onSelected(
                    mRvAdapterProvince?.list as ArrayList<ProvinceInfo>?, mCitiesSubscribed)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * 全选操作
     */
    private fun checkSelectAllChecked() {
        // The label's current text picks the mode. With "全选", every shown city is flagged "1" and
        // added as a copy unless its id is already picked. With "取消全选", every shown city is
        // cleared and its entry removed by id. With any other text, neither branch runs but the
        // refreshes below still do.
        try {
            var totalSize = 0
            if ("全选" == selectAllTextView?.text) {
                selectAllTextView?.text = "取消全选"
                val list = mRVCities?.list
                mRVCities?.list?.forEach {
                    it.selected = "1"
                    val subData = mCitiesSubscribed.firstOrNull { bean ->
                        it.id == bean.id
                    }
                    if (subData == null) {
                        val subBean = CityInfo()
                        subBean.name = it.name
                        subBean.id = it.id
                        subBean.prov_id = it.prov_id
                        mCitiesSubscribed.add(subBean)
                    }
                }
                // Stays 0 in the deselect branch, so deselecting all sets the open province's
                // count to "0".
                totalSize = if (!list.isNullOrEmpty()) list.size else 0
            } else if ("取消全选" == selectAllTextView?.text) {
                selectAllTextView?.text = "全选"
                mRVCities?.list?.forEach {
                    it.selected = ""
                    val firstOrNull = mCitiesSubscribed.firstOrNull { bean ->
                        it.id == bean.id
                    }
                    if (firstOrNull != null) {
                        mCitiesSubscribed.remove(firstOrNull)
                    }
                }
            }
            mRVCities?.notifyDataSetChanged()
            selectedCityRecyclerView?.adapter?.notifyDataSetChanged()
            cityNumbersTextView?.text = if (mCitiesSubscribed.isNotEmpty()) {
                "地区(已选择${mCitiesSubscribed.size}个)"
            } else {
                "地区(已选择0个)"
            }

            // The open province is found through the prov_id of the first shown city. Example: a
            // province whose 5 cities are all selected gets sub_count "5".
            mRvAdapterProvince?.list?.forEach {
                if (it.id == (mRVCities?.list?.firstOrNull())?.prov_id) {
                    it.sub_count = totalSize.toString()
                }
            }
            mRvAdapterProvince?.notifyDataSetChanged()
        } catch (e: Exception) {
        }
    }

    /**
     * Set by the caller before confirm is pressed; while it is null, confirm does nothing.
     */
    var onItemSelectedCallBack: OnItemSelectedCallBack? = null
    interface OnItemSelectedCallBack {
        fun onSelected(bean: ArrayList<ProvinceInfo>?, selectList: ArrayList<CityInfo>?)
    }

    /**
     * Wires the three lists: a province click switches the city list, and a city click updates the
     * selection. The strip adapter is built over mCitiesSubscribed. If the context is null,
     * nothing is attached.
     */
    private fun setListAdapter(inputContext: Context?) {
        if (inputContext != null) {
            provinceRecyclerView?.layoutManager = LinearLayoutManager(inputContext)
            mRvAdapterProvince = SubscribeProvinceAdapter(inputContext)
            provinceRecyclerView?.adapter = mRvAdapterProvince
            mRvAdapterProvince?.setOnItemClickCallBack { bean, position ->
                changeCityListData(bean)
            }

            mRVCities = SubscribeAdapterCity(inputContext)
            mRVCities?.setOnItemClickCallBack(object : SubscribeAdapterCity.OnItemClickCallBack {
                override fun onClick(bean: CityInfo?) {
                    changeSelectedCities(bean)
                }
            })
            val layoutManager = RecyclerViewLinearlayoutManager(inputContext)
            layoutManager.orientation = LinearLayoutManager.VERTICAL
            cityRecyclerView?.layoutManager = layoutManager
            cityRecyclerView?.adapter = mRVCities

            selectedCityRecyclerView?.layoutManager = LinearLayoutManager(inputContext, LinearLayoutManager.HORIZONTAL, false)
            // The adapter is given mCitiesSubscribed itself, so adds and removes elsewhere show up
            // here after notifyDataSetChanged.
            selectedCityRecyclerView?.adapter = object: CommonBindingRVAdapter<CityInfo, ItemSubscribedCitiesBinding>(inputContext, mCitiesSubscribed, com.fenbevex.employmentmodule.R.layout.item_subscribed_cities){
                override fun onBindViewHolder(
                    holder: CommonBindingVH<ItemSubscribedCitiesBinding>,
                    position: Int,
                    bean: CityInfo
                ) {
                    holder.mBinding.bean = bean
                    holder.mBinding.removeImageView.setOnClickListener {
                        // Passes the strip entry itself, so removeSelectedCity can remove it from
                        // mCitiesSubscribed by equality.
                        removeSelectedCity(bean)
                    }
                }

            }
        }
    }

    /**
     * 删除某一个选中的城市
     */
    internal fun removeSelectedCity(bean: CityInfo?) {
        try {
            // Removes the given entry, then decrements its province's count and clears the
            // selected flag of the province child with the same id.
            mCitiesSubscribed.remove(bean) //移除选中的城市
            selectedCityRecyclerView?.adapter?.notifyDataSetChanged()
            cityNumbersTextView?.text = if (mCitiesSubscribed.isNotEmpty()) {
                "地区(已选择${mCitiesSubscribed.size}个)"
            } else {
                "地区(已选择0个)"
            }

            mRvAdapterProvince?.list?.forEach {
                if (it.id == bean?.prov_id) {
                    LogDebug.d("removeSelectedCity2:")
                    val sub_count = it.sub_count
                    // A count of "3" becomes "2"; an unparsable count falls back to 1 and becomes
                    // "0".
                    val i = sub_count.toIntOrNull() ?: 1
                    it.sub_count = (i - 1).toString()
                    if (!it?.children.isNullOrEmpty()) {
                        it?.children?.forEach { bean1 ->
                            if (!TextUtils.isEmpty(bean?.id) && TextUtils.equals(bean?.id, bean1?.id)) {
                                bean1?.selected = ""
                            }
                        }
                    }
                }
            }
            mRVCities?.notifyDataSetChanged()
            mRvAdapterProvince?.notifyDataSetChanged()
            // Recomputes the select-all label from the city list now on screen, which may belong
            // to a different province than the removed city.
            setSelectCitiesText(mRVCities?.list)
        } catch (e: Exception) {
        }
    }

    /**
     * Sets the label to "取消全选" only when every shown city is flagged "1", to "全选" otherwise, and
     * to empty when there are no cities.
     */
    private fun setSelectCitiesText(list: List<CityInfo>?) {
        try {
            //还没有选择任何城市
            if (list.isNullOrEmpty()) {
                selectAllTextView?.text = ""
                return
            }
            //获取取消全选的添加
            val isSelectAll = list.firstOrNull {
                it?.selected != "1"
            } == null
            if (isSelectAll) {
                selectAllTextView?.text = "取消全选"
            } else {
                selectAllTextView?.text = "全选"
            }
        } catch (e: Exception) {
        }
    }

    /**
     * 改变选中城市
     */
    private fun changeSelectedCities(bean: CityInfo?) {
        // Decides from the bean's current selected flag. With "1", it adds a copy unless the id is
        // already picked and raises the province count. With anything else, it removes the entry
        // with that id and lowers the count.
        try {
            val findSameData = mCitiesSubscribed.firstOrNull { it: CityInfo ->
                it.id == bean?.id
            }
            if ("1" == bean?.selected) { //选中状态添加
                if (findSameData == null) {
                    val subBean = CityInfo()
                    subBean.name = bean?.name
                    subBean.id = bean?.id
                    subBean.prov_id = bean?.prov_id
                    mCitiesSubscribed.add(subBean)
                    selectedCityRecyclerView?.adapter?.notifyDataSetChanged()
                    cityNumbersTextView?.text = if (mCitiesSubscribed.isNotEmpty()) {
                        "地区(已选择${mCitiesSubscribed.size}个)"
                    } else {
                        "地区(已选择0个)"
                    }

                    mRvAdapterProvince?.list?.forEach {
                        if (it?.id == bean?.prov_id) {
                            val sub_count = it.sub_count
                            // An unparsable count is treated as 0, so it becomes "1".
                            val i = sub_count.toIntOrNull() ?: 0
                            it.sub_count = (i + 1).toString()
                        }
                    }
                    mRvAdapterProvince?.notifyDataSetChanged()
                }
            } else { //非选中状态清楚
                // If no entry has that id, findSameData is null and remove leaves the list
                // unchanged.
                mCitiesSubscribed.remove(findSameData) //移除选中的城市
                selectedCityRecyclerView?.adapter?.notifyDataSetChanged()
                cityNumbersTextView?.text = if (mCitiesSubscribed.isNotEmpty()) {
                    "地区(已选择${mCitiesSubscribed.size}个)"
                } else {
                    "地区(已选择0个)"
                }

                mRvAdapterProvince?.list?.forEach {
                    if (it.id == bean?.prov_id) {
                        val sub_count = it.sub_count
                        val i = sub_count.toIntOrNull() ?: 1
                        it.sub_count = (i - 1).toString()
                    }
                }
                mRvAdapterProvince?.notifyDataSetChanged()
            }
            setSelectCitiesText(mRVCities?.list)
        } catch (e: Exception) {
        }
    }

    /**
     * Handles a province click. A province with cities becomes the only highlighted one and its
     * children fill the city list. Otherwise the city list is emptied and the label cleared, while
     * the highlight stays as it was.
     */
    private fun changeCityListData(bean: ProvinceInfo?) {
        if (bean != null && !bean.children.isNullOrEmpty()) {
            changeProvinceUnSelected()
            bean.localSelected = true
            mRvAdapterProvince?.notifyDataSetChanged()
            mRVCities?.setDataList(bean.children)
            setSelectCitiesText(bean.children,false)
        } else {
            mRVCities?.setDataList(arrayListOf())
            setSelectCitiesText(arrayListOf(),true)
        }
    }

    /**
     * Clears the local highlight flag on every province; does nothing if the adapter has no list.
     */
    private fun changeProvinceUnSelected() {
        if (mRvAdapterProvince?.list.isNullOrEmpty()) {
            return
        }
        mRvAdapterProvince?.list?.forEach {
            it?.localSelected = false
        }
    }

    /**
     * 外部有数据进行传入
     * currentCity 当前城市
     */
    fun setListData(listData: ArrayList<ProvinceInfo>?, currentCity: CityInfo?) {
        // cityRecyclerView is only set in createPopup, so a call made before that does nothing. A
        // null or empty list dismisses the popup instead.
        if (cityRecyclerView != null) {
            if (listData.isNullOrEmpty()) { //进行空数据判断
                this.dismiss()
            } else {
                // Order matters: the province adapter and counts are filled first, then the picked
                // list, then the first province is opened.
                sortListData(listData)
                setAllSelectedCities(listData)
                setCurrentCityData(listData, currentCity)
            }
        }
    }

    /**
     * Replaces the picked list with the provinces' own child objects flagged "1". A null or empty
     * input leaves the previous selection and count text untouched.
     */
    private fun setAllSelectedCities(listData: ArrayList<ProvinceInfo>?) {
        try {
            if (!listData.isNullOrEmpty()) {
                mCitiesSubscribed.clear()
                listData.forEach {
                    if (!it?.children.isNullOrEmpty()) {
                        it?.children?.forEach { bean ->
                            if ("1" == bean?.selected) {
                                mCitiesSubscribed.add(bean)
                            }
                        }
                    }
                }
                cityNumbersTextView?.text = if (mCitiesSubscribed.isNotEmpty()) {
                    "地区(已选择${mCitiesSubscribed.size}个)"
                } else {
                    "地区(已选择0个)"
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * 设置当前城市数据
     */
    private fun setCurrentCityData(listData: ArrayList<ProvinceInfo>?, currentCity: CityInfo?) {
        // Always opens the first province and scrolls the province list to the top. If that
        // province has no cities, the label is cleared and the city list is left as it was.
        try {
            //当前应该展示的城市数据
            if (!listData.isNullOrEmpty()) {
                //默认选中第一个省份
                listData?.get(0)?.localSelected = true
                changeProvincePosition(0)
                if (!listData?.get(0)?.children.isNullOrEmpty()) {
                    mRVCities?.setDataList(listData?.get(0)?.children)
                    setSelectCitiesText(listData?.get(0)?.children, false)
                } else {
                    setSelectCitiesText(arrayListOf(),true)
                }
            }
        } catch (e: Exception) {
        }
    }


    /**
     * Replaces the selection with every non-null child given, marking each "1". The same objects
     * are stored, not copies.
     */
    private fun changeDefaultCityList(children: ArrayList<CityInfo>?) {
        mCitiesSubscribed.clear()
        if (!children.isNullOrEmpty()) {
            children.forEach {
                if (it != null) {
                    it.selected = "1"
                    mCitiesSubscribed.add(it)
                }
            }
        }
        cityNumbersTextView?.text = if (mCitiesSubscribed.isNotEmpty()) {
            "地区(已选择${mCitiesSubscribed.size}个)"
        } else {
            "地区(已选择0个)"
        }
    }

    /**
     * Returns the index of the first province that has a child flagged "1", or -1. Example: if
     * only the third province has a picked city, the result is 2.
     */
    private fun getSubscribedPosition(listData: ArrayList<ProvinceInfo>?): Int {
        //计算出存放点
        if (!listData.isNullOrEmpty()) {
            //计算出存放点
            listData.forEachIndexed { index, bean ->
                if (bean != null && !bean.children.isNullOrEmpty()) {
                    bean.children?.forEach {
                        if ("1" == it?.selected) {
                            return index
                        }
                    }
                }
            }
        }
        return -1
    }

    /**
     * 成功后对已选择列表进行相关描述
     */
    private fun setSelectCitiesText(list: ArrayList<CityInfo>?, isNone: Boolean) {
        if (isNone){ //没有数据的情况下
            selectAllTextView?.text = ""
        } else{
            if (list.isNullOrEmpty()) { //还没有选择任何城市
                selectAllTextView?.text = ""
                return
            }
            //获取取消全选的添加
            val isSelectAll = list.firstOrNull {
                it?.selected != "1"
            } == null
            if (isSelectAll) {
                selectAllTextView?.text = "取消全选"
            } else {
                selectAllTextView?.text = "全选"
            }
        }

    }

    /**
     * 设置省份所选为选择城市的省份
     */
    private fun setProvinceDefaultSelected(defaultProvinceInfo: ProvinceInfo?) {
        // Makes the given province the only highlighted one; a null argument just clears all
        // highlights.
        try {
            changeProvinceUnSelected()
            defaultProvinceInfo?.localSelected = true
            mRvAdapterProvince?.notifyDataSetChanged()
        } catch (e: Exception) {
        }
    }

    private fun changeProvincePosition(cityPosition: Int) {
        try {
            provinceRecyclerView?.layoutManager?.scrollToPosition(cityPosition)
        } catch (e: Exception) {
        }
    }

    /**
     * Returns the index of the province whose id equals currentCity's prov_id. It returns 0 when
     * prov_id is empty or no province matches. Example: with provinces whose ids are a, b, c and
     * prov_id b, the result is 1.
     */
    private fun getCityPosition(listData: ArrayList<ProvinceInfo>, currentCity: CityInfo?): Int {
        if (TextUtils.isEmpty(currentCity?.prov_id)) { //进行城市判空
            return 0
        }
        //匹配城市对应的省份ID
        var cityPosition = 0
        val size = listData.size
        for (i in 0 until size) {
            val bean = listData[i]
            if (TextUtils.equals(bean?.id, currentCity?.prov_id)) {
                cityPosition = i
                break
            }
        }
        return cityPosition
    }

    /**
     * showInitial 是否进行显示
     */
    private fun sortListData(listData: ArrayList<ProvinceInfo>?) {
        // Keeps the incoming order and does not reorder anything. The first province always shows
        // its letter header; each later one shows it only when its initial differs from the
        // previous one. Example: initials A, A, B give true, false, true.
        try {
            if (listData.isNullOrEmpty()) {
                return
            }
            provinceList.clear()

            val size = listData.size
            for (i in 0 until size) {
                val bean = listData[i]
                val beforeBean = if ((i - 1) >= 0) listData[i - 1] else null
                var showInitial = false
                if ((i - 1) >= 0) {
                    //当前账号的首字母和上一个账号的首字母不一样时，才显示show
                    showInitial = !TextUtils.equals(bean?.initial, beforeBean?.initial)
                    bean?.showInitial = showInitial
                } else {
                    showInitial = true
                    bean?.showInitial = showInitial
                }
                provinceList.add(bean)
                if (!bean.children.isNullOrEmpty()) {
                    val dataList = arrayListOf<CityInfo>()
                    bean.children?.forEach {
                        if ("1" == it?.selected) {
                            dataList.add(it)
                        }
                    }
                    // The count is the number of children flagged "1"; for example, 2 of 7 picked
                    // gives "2".
                    bean.sub_count = dataList.size.toString()
                } else {
                    bean?.sub_count = "0"
                }
            }
            // The province adapter receives provinceList, which holds the same province objects as
            // listData.
            mRvAdapterProvince?.setList(provinceList)
        } catch (e: Exception) {
        }
    }
}
