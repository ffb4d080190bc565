/*
 * Binds each CityInfo to a row with its name and a checkbox, and lets a tap toggle that city's
 * selected flag. The adapter starts from an empty list handed to CommonHFRVAdapter. After a toggle
 * it redraws just that row and passes the changed bean to the registered OnItemClickCallBack, if
 * one is set, so the owner can track the selection.
 */
package com.fenbevex.employmentmodule.subscribe

import android.content.Context

import com.fenbevex.baselibmodule.javabeen.emloyment.CityInfo
import com.fenbevex.baselibmodule.widget.adapter.binding.CommonBindingVH
import com.fenbevex.baselibmodule.widget.adapter.binding.CommonHFRVAdapter
import com.fenbevex.employmentmodule.R
import com.fenbevex.employmentmodule.databinding.ItemSubscribeCityBinding

/**
 * Package com.fenbevex.employmentmodule.subscribe
 */
class SubscribeAdapterCity(private  val context:Context):
        CommonHFRVAdapter<CityInfo, ItemSubscribeCityBinding>(
                context,
                ArrayList(),
                R.layout.item_subscribe_city){

    private var onItemClickCallBack:OnItemClickCallBack?=null
    override fun bindData(
        holder: CommonBindingVH<ItemSubscribeCityBinding>?,
        bean: CityInfo?,
        position: Int
    ) {
        holder?.mBinding?.tvCity?.text=bean?.name
        // Only the exact string "1" counts as selected, so null or any other value leaves the box
        // unchecked.
        holder?.mBinding?.ctIsSelected?.isChecked= "1"==bean?.selected
        holder?.itemView?.setOnClickListener {
            // Flips the flag: "1" becomes an empty string, and anything else becomes "1".
            bean?.selected=if(bean.selected=="1")"" else "1"
            notifyItemChanged(holder.absoluteAdapterPosition)
            changeSelectedCities(bean)
        }
    }

    private fun changeSelectedCities(bean:CityInfo?){
        if(onItemClickCallBack!=null){
            onItemClickCallBack?.onClick(bean)
        }
    }

    interface OnItemClickCallBack{
        fun onClick(bean:CityInfo?)
    }

    fun getOnItemClickCallBack():OnItemClickCallBack?{
        return onItemClickCallBack
    }

    fun setOnItemClickCallBack(onItemClickCallBack:OnItemClickCallBack?){
        this.onItemClickCallBack=onItemClickCallBack
    }

}
