/*
 * Adapter that places header views before data-bound items. Positions below headerViews.size are
 * headers, and every other position maps to list[position - headerViews.size]. Each header has its
 * own view type, so RecyclerView never reuses one header's holder for another, while all items
 * share one type. setDataList replaces the contents of the list passed to the constructor, so a
 * caller holding that list sees the new data.
 */
package com.fenbevex.baselibmodule.widget.adapter.binding

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * 可以添加头部View的RecyclerView的Adapter（条目用DataBinding布局）
 */
abstract class CommonHFRVAdapter<T, R : ViewDataBinding>(
    private val context: Context
    , val list: MutableList<T>
    , private val itemLayoutId: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Header views in the order added; header i has view type mTypeHeaderBase + i.
     */
    private val headerViews = ArrayList<View>()
    /**
     * Header types start at 20000 and the item type is 10000, so viewType >= 20000 marks a header.
     * Example: the second header gets 20001, which maps to headerViews[1].
     */
    private val mTypeHeaderBase = 20000
    private val mTypeItem = 10000

    fun addHeaderView(view: View) {
        headerViews.add(view)
        notifyDataSetChanged()
    }

    /**
     * 设置数据（null当作空列表）并刷新
     */
    fun setDataList(dataList: List<T>?) {
        list.clear()
        if (dataList != null) {
            list.addAll(dataList)
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = headerViews.size + list.size

    override fun getItemViewType(position: Int): Int {
        return if (position < headerViews.size) mTypeHeaderBase + position else mTypeItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType >= mTypeHeaderBase) {
            val header = headerViews[viewType - mTypeHeaderBase]
            // A header view can have only one parent at a time.
            (header.parent as? ViewGroup)?.removeView(header)
            // A header needs no binding, so an anonymous holder wraps the view as it is.
            return object : RecyclerView.ViewHolder(header) {}
        }
        val binding: R = DataBindingUtil.inflate(LayoutInflater.from(context), itemLayoutId, parent, false)
        return CommonBindingVH(binding)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Header positions have nothing to bind.
        if (position < headerViews.size) {
            return
        }
        val dataPosition = position - headerViews.size
        // Example: with two headers, adapter position 5 binds list[3] and passes 3 as the
        // position.
        bindData(holder as? CommonBindingVH<R>, list[dataPosition], dataPosition)
    }

    /**
     * 绑定条目数据，position是数据在list里的位置（不含头部）
     */
    abstract fun bindData(holder: CommonBindingVH<R>?, bean: T?, position: Int)
}
