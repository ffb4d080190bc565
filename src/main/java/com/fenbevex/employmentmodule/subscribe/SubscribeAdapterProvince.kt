/*
 * Renders provinces in an indexable list, showing an optional initial letter, the name with a
 * subscription count, and a highlighted background on the tapped row. Section title rows are
 * replaced by zero-size views, so the letter shown comes only from each bean's own isShowInitial
 * and initial fields. A tap stores the row's adapter position in mChoseItem, redraws the whole
 * list so both the old and new rows recolor, and then calls showCities with the province id.
 */
package com.fenbevex.employmentmodule.subscribe

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.fenbevex.baselibmodule.base.BaseLibApplication
import com.fenbevex.baselibmodule.javabeen.emloyment.ProvinceInfo
import com.fenbevex.baselibmodule.widget.adapter.binding.CommonBindingVH
import com.fenbevex.baselibmodule.widget.indexablerv.IndexableAdapter
import com.fenbevex.employmentmodule.R
import com.fenbevex.employmentmodule.databinding.ItemSubscribeProvinceBinding

/**
 * Package com.fenbevex.employmentmodule.subscribe
 */
class SubscribeAdapterProvince(private val context: Context) :
    IndexableAdapter<ProvinceInfo>() {
    /**
     * Adapter position of the highlighted row; -1 matches no row, so nothing is highlighted until
     * the first tap.
     */
    var mChoseItem=-1
    override fun onCreateTitleViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
        val v = View(context)
        // A 0 by 0 size keeps title rows from taking any space in the list.
        v.layoutParams = ViewGroup.LayoutParams(0, 0)
        return object :RecyclerView.ViewHolder(v){}
    }

    override fun onCreateContentViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
        val mBinding=
            DataBindingUtil.inflate<ItemSubscribeProvinceBinding>(LayoutInflater.from(context),R.layout.item_subscribe_province,parent,false)

        return CommonBindingVH(mBinding!!)
    }

    override fun onBindTitleViewHolder(holder: RecyclerView.ViewHolder?, indexTitle: String?) {

    }

    override fun onBindContentViewHolder(
        holder: RecyclerView.ViewHolder?,
        bean: ProvinceInfo?
    ) {
        val mBinding=(holder as CommonBindingVH<*>).mBinding as ItemSubscribeProvinceBinding
        if (bean?.isShowInitial == true) {
            if (!TextUtils.isEmpty(bean.initial)){
                mBinding.tvIndex.text = bean.initial
            }else{
                mBinding.tvIndex.text = ""
            }
        } else {
            mBinding.tvIndex.text = ""
        }
        mBinding.tvIndex.setTextColor(BaseLibApplication.getAppColor(com.fenbevex.baseresmodule.R.color.blackColor333333))
        //sub_count
        if(bean!=null && bean.sub_count?.toIntOrNull()!= null && bean.sub_count?.toInt()!! > 0) {
            mBinding.tvProvinceName.text = bean.name + "(" + bean.sub_count + ")"
        }else{
            mBinding.tvProvinceName.text=bean?.name
        }
        holder.itemView.setBackgroundColor(BaseLibApplication.getAppColor(com.fenbevex.baseresmodule.R.color.blueColourEBF2FF))
        // Each bind sets the color again from mChoseItem, so a recycled view does not keep another
        // row's highlight.
        if(holder.absoluteAdapterPosition==mChoseItem){
            holder.itemView.setBackgroundColor(BaseLibApplication.getAppColor(com.fenbevex.baseresmodule.R.color.blueColourEBF2FF))
        }else{
            holder.itemView.setBackgroundColor(BaseLibApplication.getAppColor(com.fenbevex.baseresmodule.R.color.whiteColour))
        }
        holder.itemView.setOnClickListener {
            mChoseItem=(holder as CommonBindingVH<*>).absoluteAdapterPosition
            notifyDataSetChanged()
            showCities(bean?.id)
        }
    }

    private fun showCities(provId: String?) {

    }
}
