/*
 * Adapts a mutable list to RecyclerView rows inflated through data binding, with an optional
 * footer row after the last item. The footer sits at adapter position list.size and counts toward
 * getItemCount only while mIsShowFooter is true. getItemViewType marks that position,
 * onCreateViewHolder inflates the shared footer layout for it, and onBindViewHolder sends every
 * other position to the subclass's three-argument onBindViewHolder with the matching element. The
 * list passed in is the adapter's own store: setData and clearData change its contents in place
 * and then ask for a full refresh.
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
 * 常用的RecyclerView的Adapter
 */
abstract class CommonBindingRVAdapter<T, R : ViewDataBinding>(
    private val context: Context
    , val list: MutableList<T>
    , private val itemLayoutId: Int
) : RecyclerView.Adapter<CommonBindingVH<R>>() {
    /**
     * View-type id returned for the footer position; item rows keep the superclass default of 0,
     * so the two never collide.
     */
    private val mTypeFooter = 10001
    private val mTypeHeader = 10002
    /**
     * Decides whether the footer counts as a row; it is changed through showFooterOrNotAndRefresh
     * so the matching notify call goes out.
     */
    private var mIsShowFooter = false
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonBindingVH<R> {
        val vh: CommonBindingVH<R> =
            if (viewType == mTypeFooter) {
                val binding: R = DataBindingUtil.inflate<R>(
                    LayoutInflater.from(context)
                    , com.fenbevex.baselibmodule.R.layout.view_include_foot_view
                    , parent
                    , false
                )
                CommonBindingVH(
                    binding
                )

            } else {
                val binding: R = DataBindingUtil.inflate<R>(
                    LayoutInflater.from(context)
                    , itemLayoutId
                    , parent
                    , false
                )
                CommonBindingVH(
                    binding
                )
            }
        return vh
    }
    @Deprecated("", ReplaceWith("getRealItemCount()"))
    override fun getItemCount(): Int {
        // Example: 5 items with the footer shown gives 6, so position 5 is the footer; with it
        // hidden the count is 5.
        return list.size + getFootSize()
    }
    fun getRealItemCount(): Int {
        return list.size
    }
    private fun getFootSize(): Int {
        return if (mIsShowFooter) 1 else 0
    }
    override fun onBindViewHolder(holder: CommonBindingVH<R>, position: Int) {
        if (mTypeFooter == getItemViewType(position)) {
            val itemView = holder.itemView
            setFooter(itemView)
        } else
            onBindViewHolder(holder, position, list[position])
    }
    private fun setFooter(itemView: View) {

        itemView.visibility = if (mIsShowFooter) View.VISIBLE else View.GONE
    }
    override fun getItemViewType(position: Int): Int {
        // This matches list.size even while the footer is hidden, but then getItemCount ends at
        // list.size - 1, so that position is never asked for.
        if (position == list.size) {
            return mTypeFooter
        }
        return super.getItemViewType(position)
    }
    /**
     * 是否显示底部view
     *
     * @param show
     */
    fun showFooterOrNotAndRefresh(show: Boolean) {
        // The old flag is kept so the notify calls below can tell a toggle from a repeated call.
        val wasShown = mIsShowFooter
        this.mIsShowFooter = show

        list.let {
            // With an empty list, notifyDataSetChanged is used, so the adapter reloads the item
            // count as the footer appears or disappears.
            if (list.isEmpty()) {
                notifyDataSetChanged()
            } else if (wasShown != show) {
                // The footer sits at index list.size; showing or hiding it adds or removes that row.
                if (show) notifyItemInserted(list.size) else notifyItemRemoved(list.size)
            } else {
                // The state is unchanged, so the footer row is only rebound and setFooter applies
                // its visibility again.
                notifyItemChanged(list.size)
            }
        }

    }
    fun setData(list: List<T>?) {
        // A null or empty argument just empties the list; otherwise the elements are copied into
        // the adapter's own list, because the list reference is a val and cannot be swapped.
        if (!list.isNullOrEmpty()) {
            this.list.clear()
            this.list.addAll(list)
        } else {
            this.list.clear()
        }
        notifyDataSetChanged()
    }
    fun clearData() {
        if (list.isNotEmpty()) {
            list.clear()
        }
        notifyDataSetChanged()
    }
    /**
     * 绑定列表布局
     *
     * @param holder
     * @param position
     * @param bean
     */
    abstract fun onBindViewHolder(holder: CommonBindingVH<R>, position: Int, bean: T)
}
