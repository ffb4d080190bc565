/*
 * Shows an empty placeholder layout as a fragment. It inflates fragment_placeholder through data
 * binding and can hold a nullable type key that callers set before use.
 */
package com.fenbevex.baselibmodule.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.fenbevex.baselibmodule.R
import com.fenbevex.baselibmodule.databinding.FragmentPlaceholderBinding

class PlaceholderFragment : BaseLibFragment() {
    private var mDataBinding: FragmentPlaceholderBinding? = null

    /**
     * Starts as an empty string and changes only through setTypeKeyValue or direct assignment.
     */
    var typeKey: String? = ""

    public fun setTypeKeyValue(typeKeyValue: String?) {
        typeKey = typeKeyValue
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates with mContext from BaseLibFragment and attachToRoot false, leaving the fragment
        // manager to attach the view.
        mDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(mContext),
            R.layout.fragment_placeholder, container, false
        )
        // Null if inflation left no binding.
        return mDataBinding?.root
    }
}
