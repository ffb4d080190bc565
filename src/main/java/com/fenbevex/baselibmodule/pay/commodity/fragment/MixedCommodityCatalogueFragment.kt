/*
 * Shows a catalogue of mixed commodities as a vertical list of package details fetched through
 * MainTabViewModel, and for content of type "roll" a horizontal sort menu built from the content's
 * menu_type entries. The host must call setContentData, setMixedIdValue and setTypeValue before
 * the view is created, because initView reads contentData and refreshList sends mixedId, typeValue
 * and menuId with every request. The list loads on resume while it is still empty, and again
 * whenever a sort item is toggled, which changes menuId. At most five items are shown; past that a
 * blurry overlay hands contentData to the OnClickLookAllListener.
 */
package com.fenbevex.baselibmodule.pay.commodity.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.fenbevex.baselibmodule.base.BaseLibFragment
import com.fenbevex.baselibmodule.common.MainTabViewModel
import com.fenbevex.baselibmodule.databinding.FragmentMixedCommodityCatalogBinding
import com.fenbevex.baselibmodule.javabeen.combinedpackage.CombinedPackageDetailsPageListResult
import com.fenbevex.baselibmodule.javabeen.pay.commodity.MixedCommodityInfo.ContentTabBean
import com.fenbevex.baselibmodule.javabeen.pay.commodity.MixedCommodityInfo.MenuTypeBean
import com.fenbevex.baselibmodule.pay.commodity.adapter.MixedCommodityDetailsPageAdapter
import com.fenbevex.baselibmodule.pay.commodity.adapter.MixedCommoditySortAdapter
import com.fenbevex.baselibmodule.utils.DpAndPxUtils
import com.fenbevex.baselibmodule.utils.clicklistener.OnMultiClickListener
import com.fenbevex.baselibmodule.utils.eventbus.EventBusMsg
import com.fenbevex.baselibmodule.utils.toast.ToastUtils
import com.fenbevex.baselibmodule.widget.layoutmanager.RecyclerViewLinearlayoutManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MixedCommodityCatalogueFragment : BaseLibFragment() {
    private var onClickLookAllListener: OnClickLookAllListener? = null
    private var mDataBinding: FragmentMixedCommodityCatalogBinding? = null
    private var mixedCommodityDetailsPageAdapter: MixedCommodityDetailsPageAdapter? = null
    private var mixedCommoditySortAdapter: MixedCommoditySortAdapter? = null
    private var contentData: ContentTabBean? = null
    private var mixedId: String? = ""
    private var typeValue: String? = ""
    /**
     * Holds the id of the checked sort item, or "" when none is checked, so the request then
     * carries no menu filter.
     */
    private var menuId: String? = ""
    /**
     * Set true in onResume and false in onPause, so it mirrors whether the fragment is resumed.
     */
    private var isItVisible = false
    private var mainTabViewModel: MainTabViewModel? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration here is paired with unregistering in onDestroy, so the subscriber lives for
        // the whole fragment lifetime rather than the view's.
        registerEventBus()
        // The factory's create is called directly, so each onCreate builds a fresh view model
        // instead of fetching one kept by a ViewModelStore.
        mainTabViewModel = ViewModelProvider.AndroidViewModelFactory(mActivity.application).create(
            MainTabViewModel::class.java
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(msg: EventBusMsg?) {
        // Events that arrive after the fragment is detached are dropped.
        if (!isAdded) {
            return
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        mDataBinding = DataBindingUtil.inflate<FragmentMixedCommodityCatalogBinding>(
            LayoutInflater.from(mContext),
            com.fenbevex.baselibmodule.R.layout.fragment_mixed_commodity_catalog,
            container,
            false
        )
        // Runs before the root is returned, so contentData must already be set at this point.
        initView()
        return mDataBinding?.root
    }

    private fun initView() {
        mixedCommodityDetailsPageAdapter = MixedCommodityDetailsPageAdapter(mContext).apply {
            setShowLine(false)
        }
        mDataBinding?.apply {
            recyclerView.adapter = mixedCommodityDetailsPageAdapter
            recyclerView.layoutManager = RecyclerViewLinearlayoutManager(mContext).apply {
                orientation = RecyclerViewLinearlayoutManager.VERTICAL
            }
        }

        mixedCommoditySortAdapter = MixedCommoditySortAdapter(mContext).apply {
            setOnListClickItemListener { listItem: MenuTypeBean?, position: Int ->
                clickSort(listItem, position)
            }
        }
        mDataBinding?.apply {
            sortRecyclerView.adapter = mixedCommoditySortAdapter
            sortRecyclerView.layoutManager = RecyclerViewLinearlayoutManager(mContext).apply {
                orientation = RecyclerViewLinearlayoutManager.HORIZONTAL
            }
        }

        // Worked cases: a non-"roll" type hides the bar and empties the adapter; "roll" with one
        // menu entry hides the bar but still loads that entry; "roll" with two or more entries
        // shows the bar.
        if ("roll" != contentData?.type) {
            mDataBinding?.sortLayout?.visibility = View.GONE
            mixedCommoditySortAdapter?.setNewInstance(ArrayList())
        } else {
            if (contentData?.menu_type == null || contentData?.menu_type!!.isEmpty()) {
                mDataBinding?.sortLayout?.visibility = View.GONE
                mixedCommoditySortAdapter?.setNewInstance(ArrayList())
            } else {
                if (contentData?.menu_type!!.size > 1) {
                    mDataBinding?.sortLayout?.visibility = View.VISIBLE
                } else {
                    mDataBinding?.sortLayout?.visibility = View.GONE
                }
                mixedCommoditySortAdapter?.setList(contentData?.menu_type)
            }
        }

        mDataBinding?.blurryView?.setOnClickListener(object : OnMultiClickListener() {
            public override fun onMultiClick(v: View) {
                if (onClickLookAllListener != null) onClickLookAllListener?.clickLookAll(
                    contentData
                )
            }
        })

    }

    /**
     * Toggles single selection. With A checked and B unchecked, tapping B clears A, checks B and
     * sets menuId to B's id; tapping B again unchecks it and resets menuId to "". An item with an
     * empty id changes nothing except the redraw.
     */
    private fun clickSort(listItem: MenuTypeBean?, position: Int) {
        if (!TextUtils.isEmpty(listItem?.id)) {
            if (listItem != null && listItem.isLocalChecked) {
                listItem.isLocalChecked = false
            } else {
                // If the adapter holds no items, the tapped item is never checked, so menuId falls
                // back to "".
                if (mixedCommoditySortAdapter != null && mixedCommoditySortAdapter?.data != null) {
                    if (!mixedCommoditySortAdapter?.data!!.isEmpty()) {
                        for (item in mixedCommoditySortAdapter?.data!!) {
                            if (item != null) {
                                item.isLocalChecked = false
                            }
                        }
                        if (listItem != null) listItem.isLocalChecked = true
                    }
                }
            }
            // 验证有没有选择过，状态会不会变化
            if (listItem?.isLocalChecked == true) {
                menuId = listItem.id ?: ""
                refreshList()
            } else {
                menuId = ""
                refreshList()
            }
        }
        // 刷新整个条目
        mixedCommoditySortAdapter?.notifyDataSetChanged()
    }

    override fun onResume() {
        super.onResume()
        isItVisible = true
        // Loading is driven from resume so that it happens after the view and its lifecycle owner
        // exist.
        checkRequestData()
    }

    override fun onPause() {
        super.onPause()
        isItVisible = false
    }

    private fun checkRequestData() {
        // Only an empty list triggers a fetch, so coming back to a loaded list does not reload it,
        // while an empty result is retried on each resume.
        if (mixedCommodityDetailsPageAdapter == null || mixedCommodityDetailsPageAdapter?.data == null) {
            return
        }
        if (mixedCommodityDetailsPageAdapter?.data!!.isEmpty()) {
            refreshList()
        }
    }

    private fun refreshList() {
        clearPageAdapter()
        // Each call observes the LiveData returned by the view model with the view's lifecycle
        // owner, so updates stop once the view is destroyed.
        mainTabViewModel?.getCombinedPackageDetailsListSix(mixedId, typeValue, menuId)
            ?.observe(
                getViewLifecycleOwner()
            ) { result: CombinedPackageDetailsPageListResult? ->
                if (!isAdded) {
                    return@observe
                }
                // A matching result code fills the list; a matching local error code shows a fixed
                // message; anything else shows the server's msg.
                if ("000000" == result?.code) {
                    setListData(result)
                } else if ("-000002" == result?.errorCodeLocal) {
                    ToastUtils.show(mActivity, "服务器开小差了,请稍后再试！")
                } else {
                    ToastUtils.show(mActivity, result?.msg)
                }
            }
    }

    private fun setListData(result: CombinedPackageDetailsPageListResult?) {
        // Example: eight items show the first five, make the overlay visible and add a 50dp bottom
        // margin to the list; five or fewer items show all of them, hide the overlay and reset the
        // margin to zero.
        if (result == null || result.info == null || result.info!!.isEmpty()) {
            mDataBinding?.blurryView?.visibility = View.GONE
            mixedCommodityDetailsPageAdapter?.setNewInstance(ArrayList())

            setMargin(mDataBinding?.recyclerView, 0, 0, 0, 0)
        } else {
            if (result.info!!.size > 5) {
                mDataBinding?.blurryView?.visibility = View.VISIBLE
                // subList returns a view backed by result.info rather than a separate list.
                mixedCommodityDetailsPageAdapter?.setList(result.info?.subList(0, 5))

                setMargin(
                    mDataBinding?.recyclerView,
                    0,
                    0,
                    0,
                    DpAndPxUtils.dp2pxInt(mContext, 50f)
                )
            } else {
                mDataBinding?.blurryView?.visibility = View.GONE
                mixedCommodityDetailsPageAdapter?.setList(result.info)

                setMargin(mDataBinding?.recyclerView, 0, 0, 0, 0)
            }
        }
    }

    /**
     * Margins are only changed when the view's layout params support them, and requestLayout makes
     * the new values take effect.
     */
    private fun setMargin(v: View?, l: Int, t: Int, r: Int, b: Int) {
        try {
            val params = v?.getLayoutParams()
            if (v != null && params is MarginLayoutParams) {
                val mp = params
                mp.setMargins(l, t, r, b)
                v.requestLayout()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * After a 100 ms delay, adds a single footer at index 0 that opens the full catalogue when
     * tapped. footerLayoutCount guards against adding a second footer, and any exception is
     * swallowed.
     */
    private fun setFooterViewDelayed() {
        try {
            if (mixedCommodityDetailsPageAdapter == null) {
                return
            }

            mDataBinding?.recyclerView?.postDelayed(Runnable {
                // The delayed runnable can fire after the fragment has been detached, so it exits
                // early in that case.
                if (!isAdded) {
                    return@Runnable
                }
                if (mixedCommodityDetailsPageAdapter!!.footerLayoutCount == 0) {
                    val view = layoutInflater.inflate(
                        com.fenbevex.baseresmodule.R.layout.view_footer_end_all,
                        mDataBinding?.recyclerView,
                        false
                    )
                    view?.setOnClickListener(object : OnMultiClickListener() {
                        public override fun onMultiClick(v: View) {
                            if (onClickLookAllListener != null) onClickLookAllListener?.clickLookAll(
                                contentData
                            )
                        }
                    })
                    if (view != null) mixedCommodityDetailsPageAdapter?.addFooterView(view, 0)
                }
            }, 100L)
        } catch (e: Exception) {
        }
    }

    /**
     * Sent as the type argument of every list request.
     */
    fun setTypeValue(typeValue: String?) {
        this.typeValue = typeValue
    }

    /**
     * Sent as the id argument of every list request.
     */
    fun setMixedIdValue(mixedId: String?) {
        this.mixedId = mixedId
    }

    private fun clearPageAdapter() {
    }

    /**
     * Must be set before onCreateView, since it decides the sort bar, and it is passed back
     * unchanged to the look-all callback.
     */
    fun setContentData(contentData: ContentTabBean?) {
        this.contentData = contentData
    }

    fun setOnClickLookAllListener(onClickLookAllListener: OnClickLookAllListener?) {
        this.onClickLookAllListener = onClickLookAllListener
    }

    /**
     * Receives the fragment's contentData when the overlay or the footer is clicked.
     */
    open interface OnClickLookAllListener {
        open fun clickLookAll(contentData: ContentTabBean?)
    }
}
