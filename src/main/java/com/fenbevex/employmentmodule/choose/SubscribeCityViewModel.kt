/*
 * Passes the repository calls through to the subscribe-city screen and runs its select-all toggle.
 * The toggle keeps the shown city list, the shared list of chosen cities, the count label and the
 * province counts in step. The button's own label picks the direction: "全选" selects every shown
 * city, and any other label clears them. Shown cities carry is_sub "1" when chosen and "2" when
 * not. Both branches edit citiesSubscribed by matching id, then refresh both lists and the
 * province adapter.
 */
package com.fenbevex.employmentmodule.choose

import android.app.Application
import android.view.View
import android.widget.TextView

import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView

import com.fenbevex.baselibmodule.base.BaseViewModel
import com.fenbevex.baselibmodule.javabeen.BaseResult
import com.fenbevex.baselibmodule.utils.html.HtmlUtils
import com.fenbevex.employmentmodule.choose.adapter.RVAdapterCity
import com.fenbevex.employmentmodule.choose.adapter.RVAdapterProvince
import com.fenbevex.employmentmodule.databinding.ActivitySubscribeCityBinding
import com.fenbevex.employmentmodule.javabeen.CityItemBean
import com.fenbevex.employmentmodule.javabeen.ProvinceCityResult

class SubscribeCityViewModel(application: Application) :
    BaseViewModel(application) {
    /**
     * Each repository call creates its own LiveData, so every getOwnCity call starts a new
     * request.
     */
    private val mRep = RepSubscribeCity()

    /**
     * 能订阅的城市
     */
    fun getOwnCity(): MutableLiveData<ProvinceCityResult> = mRep.getOwnCity()

    /**
     * 订阅城市
     */
    fun subscribeCity(ids: String): MutableLiveData<BaseResult> = mRep.subscribeCity(ids)

    /**
     * 全选 or 全不选
     */
    fun selectCitiesAllOrNot(
        rvCities: RVAdapterCity,
        tv: TextView,
        citiesSubscribed: ArrayList<CityItemBean>,
        rvChoseCities: RecyclerView,
        binding: ActivitySubscribeCityBinding,
        rvAdapterProvince: RVAdapterProvince
    ) {
        // Becomes the current province's sub_count: the number of shown cities after selecting, or
        // zero after clearing.
        var nowSubscribeCount = 0
        if ("全选" == tv.text) {
            tv.text = "全不选"
            rvCities.list.forEach { city ->
                city.is_sub = "1"
                // A copy is added only for cities not already chosen, so repeating select-all adds
                // no duplicates; for example, 5 shown cities with 2 already chosen adds 3.
                val result = citiesSubscribed.firstOrNull {
                    city.id == it.id
                }
                if (null == result) {
                    // The copy carries only name, id and prov_id, not is_sub.
                    val resultNew = CityItemBean()
                    resultNew.name = city.name
                    resultNew.id = city.id
                    resultNew.prov_id = city.prov_id
                    citiesSubscribed.add(resultNew)
                }
            }
            nowSubscribeCount = rvCities.list.size
        } else {
            tv.text = "全选"
            rvCities.list.forEach { city ->
                city.is_sub = "2"
                // Only chosen entries whose id matches a shown city are removed, so cities from
                // other provinces stay chosen.
                val resultTemp = citiesSubscribed.firstOrNull {
                    city.id == it.id
                }
                if (null != resultTemp) {
                    citiesSubscribed.remove(resultTemp)
                }
            }
            nowSubscribeCount = 0
        }
        rvCities.notifyDataSetChanged()
        rvChoseCities.adapter?.notifyDataSetChanged()
        // The label uses the whole chosen list, which can span several provinces, unlike
        // nowSubscribeCount.
        setSubscribedNumber(binding, citiesSubscribed.size)

        rvAdapterProvince.items.forEach {
            // The province is found through the first shown city's prov_id, which treats all shown
            // cities as one province; with an empty list nothing matches.
            if (it.id == rvCities.list.firstOrNull()?.prov_id) {
                it.sub_count = nowSubscribeCount.toString()
            }
        }
        rvAdapterProvince.notifyDataSetChanged()
    }

    fun setSubscribedNumber(binding: ActivitySubscribeCityBinding, size: Int) {
        binding.apply {
            tvChoseCities.text =
                HtmlUtils.getHtmlText("您已选择<font color='#0294FF'>$size</font>个城市:")
            // The chosen-cities list is hidden when size is zero, and the label embeds size as a
            // coloured number in HTML.
            rvChoseCities.visibility = if (size > 0) View.VISIBLE else View.GONE
        }
    }
}
