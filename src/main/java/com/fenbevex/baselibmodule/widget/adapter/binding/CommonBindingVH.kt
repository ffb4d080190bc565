package com.fenbevex.baselibmodule.widget.adapter.binding

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * 常用的RecyclerView的ViewHolder
 */
class CommonBindingVH<T : ViewDataBinding>(val mBinding: T) :
    RecyclerView.ViewHolder(mBinding.root) {
}
