/*
 * Lists one province's cities with a checkbox each, checked when is_sub is "1", and flips a city's
 * selection when its row is tapped. The adapter starts with an empty list. Its context must be a
 * SubscribeCityPage, because the tap handler casts it in order to report the change.
 */
package com.fenbevex.employmentmodule.choose.adapter

import android.content.Context

import com.fenbevex.baselibmodule.widget.adapter.binding.CommonBindingVH
import com.fenbevex.baselibmodule.widget.adapter.binding.CommonHFRVAdapter
import com.fenbevex.employmentmodule.R
import com.fenbevex.employmentmodule.choose.SubscribeCityPage
import com.fenbevex.employmentmodule.databinding.ItemSubscribeCityBinding
import com.fenbevex.employmentmodule.javabeen.CityItemBean

class RVAdapterCity(private val context: Context) :
    CommonHFRVAdapter<CityItemBean, ItemSubscribeCityBinding>(
        context,
        arrayListOf(),
        R.layout.item_subscribe_city
    ) {

    override fun bindData(
        holder: CommonBindingVH<ItemSubscribeCityBinding>?, bean: CityItemBean?, position: Int
    ) {
        holder?.mBinding?.tvCity?.text = bean?.name
        holder?.mBinding?.ctIsSelected?.isChecked = bean?.is_sub == "1"

        holder?.itemView?.setOnClickListener {
            if (bean != null) {
                // Toggles between "1" and "2"; any other value becomes "1".
                bean.is_sub = if (bean.is_sub == "1") "2" else "1"
            }
            // Only the tapped row is redrawn, and then the page receives the already-toggled bean,
            // which may be null.
            notifyItemChanged(holder.absoluteAdapterPosition)
            changeSelectedCities(bean)
        }
    }

    private fun changeSelectedCities(bean: CityItemBean?) {
        (context as SubscribeCityPage).changeSelectedCities(bean)
    }
}
