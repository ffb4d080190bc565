/*
 * Draws the province column of the subscribe-city screen through an indexable adapter. Each row
 * shows the province name, its subscribed-city count and its background highlight. Title rows are
 * replaced by empty zero-size views. A content row shows its initial letter only when
 * isShowInitial is set. A tap stores the row's position in mChoseItem, redraws every row so the
 * highlight moves, and asks the hosting SubscribeCityPage, which the context must be, to show that
 * province's cities.
 */
package com.fenbevex.employmentmodule.choose.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.fenbevex.baselibmodule.base.BaseLibApplication
import com.fenbevex.baselibmodule.widget.adapter.binding.CommonBindingVH
import com.fenbevex.baselibmodule.widget.indexablerv.IndexableAdapter
import com.fenbevex.baseresmodule.R.color.blueColourEBF2FF
import com.fenbevex.baseresmodule.R.color.whiteColour
import com.fenbevex.employmentmodule.R
import com.fenbevex.employmentmodule.choose.SubscribeCityPage
import com.fenbevex.employmentmodule.databinding.ItemSubscribeProvinceBinding
import com.fenbevex.employmentmodule.javabeen.ProvinceItemBean

class RVAdapterProvince(private val context: Context) : IndexableAdapter<ProvinceItemBean>() {
    /**
     * Absolute adapter position of the highlighted row; -1 means no row has been tapped yet.
     */
    var mChoseItem = -1

    override fun onCreateTitleViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = View(context)
        // Zero width and height keep index title rows from taking any space.
        view.layoutParams = ViewGroup.LayoutParams(0, 0)
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onCreateContentViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val dataBinding: ViewDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.item_subscribe_province,
            parent,
            false
        )
        return CommonBindingVH<ViewDataBinding>(dataBinding)
    }

    override fun onBindTitleViewHolder(holder: RecyclerView.ViewHolder, indexTitle: String) {
    }

    @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
    override fun onBindContentViewHolder(holder: RecyclerView.ViewHolder, bean: ProvinceItemBean?) {
        val viewHolder = holder as CommonBindingVH<*>
        val holderBinding = viewHolder.mBinding as ItemSubscribeProvinceBinding

        // A missing bean, a hidden initial and an empty initial all clear the text, so a reused
        // row never keeps an old letter.
        if (null != bean && bean.isShowInitial) {
            if (!TextUtils.isEmpty(bean.initial)) {
                holderBinding.tvIndex.text = bean.initial
            } else {
                holderBinding.tvIndex.text = ""
            }
        } else {
            holderBinding.tvIndex.text = ""
        }

        // The count is appended only when sub_count parses as an integer above zero: "3" gives
        // "Name(3)", while "0", "abc" or null give just the name.
        holderBinding.tvProvinceName.text = if (null != bean && null != bean.sub_count &&
            bean.sub_count?.toIntOrNull() != null && bean.sub_count?.toInt()!! > 0
        ) {
            "${bean.name}(${bean.sub_count})"
        } else {
            bean?.name
        }

        holder.itemView.setBackgroundColor(
            BaseLibApplication.getAppColor(if (null != bean && bean.isSelected) blueColourEBF2FF else {
                whiteColour
            })
        )
        // This check sets the background again, so the final colour follows mChoseItem and not
        // isSelected.
        if (holder.absoluteAdapterPosition == mChoseItem) {
            holder.itemView.setBackgroundColor(BaseLibApplication.getAppColor(blueColourEBF2FF))
        } else {
            holder.itemView.setBackgroundColor(BaseLibApplication.getAppColor(whiteColour))
        }

        viewHolder.itemView.setOnClickListener {
            mChoseItem = (holder as CommonBindingVH<*>).getAbsoluteAdapterPosition()
            // A full refresh is needed so the row highlighted before turns white again.
            notifyDataSetChanged()
            showCities(bean?.id)
        }
    }

    /**
     * A null id is passed to the page as an empty string.
     */
    private fun showCities(provId: String?) {
        (context as SubscribeCityPage).showCities(provId.orEmpty())
    }
}
