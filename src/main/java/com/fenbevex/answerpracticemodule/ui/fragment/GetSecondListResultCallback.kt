/*
 * Applies the result of loading the second-level children of an item, and can also show a new
 * first-level list. When the fragment is attached and children arrive, it registers and expands
 * the item and remembers it and its position as the fragment's last ones. It then either swaps in
 * the supplied first-level list or refreshes the whole adapter, and scrolls to the item. A failure
 * still swaps in a supplied first-level list before showing a toast.
 */
package com.fenbevex.answerpracticemodule.ui.fragment

import com.fenbevex.baselibmodule.javabeen.rollcatalogue.RollCatalogueItem
import com.fenbevex.baselibmodule.javabeen.rollcatalogue.RollCatalogueResult
import com.fenbevex.baselibmodule.utils.toast.ToastUtils

internal class GetSecondListResultCallback(
    private val fragment: TopicCatalogueFragment,
    private val showProgressDialog: Boolean,
    private val paperListItem: RollCatalogueItem?,
    private val firstListInfo: List<RollCatalogueItem>?,
    private val position: Int,
    private val isRefresh: Boolean
) : (RollCatalogueResult?) -> Unit {
    override fun invoke(result: RollCatalogueResult?) {
        // A detached fragment is left untouched, including any progress dialog it opened.
        if (!fragment.isAdded) {
            return
        }
        if (showProgressDialog) {
            fragment.dismissProgressDialog()
        }
        if ("000000" == result?.code) {
            // A success with no children leaves the items as they are; a supplied first-level list and
            // the refresh footer are still shown.
            if (result?.info != null && result?.info?.isNotEmpty()!!) {
                // Unlike the next-level callback, no levelLocal is assigned here.
                if (!fragment.paperListItemList.contains(paperListItem)) {
                    fragment.paperListItemList.add(paperListItem)
                }
                // Earlier second lists are cleared only when no fresh first-level list comes with
                // this result.
                if (firstListInfo == null || firstListInfo.isEmpty()) {
                    fragment.clearOutSecondList()
                }
                paperListItem?.isExpand = true
                paperListItem?.secondList = result?.info
                // lastPaperListItem and lastPosition are stored only when children were actually
                // returned.
                fragment.lastPaperListItem = paperListItem
                fragment.lastPosition = position
                // A non-empty first-level list replaces the adapter data through setList.
                // Otherwise the adapter is refreshed in place, so the new secondList shows.
                if (firstListInfo != null && firstListInfo.isNotEmpty()) {
                    fragment.topicCatalogueAdapter?.setList(firstListInfo)
                } else {
                    fragment.topicCatalogueAdapter?.notifyDataSetChanged()
                }
                fragment.scrollToPosition(position)
                // The footer is added only on a refresh, and only when the fragment's
                // addMoreFooter flag is set.
                if (isRefresh && fragment.addMoreFooter) {
                    fragment.setFooterViewDelayed()
                }
            } else if (firstListInfo != null && firstListInfo.isNotEmpty()) {
                fragment.topicCatalogueAdapter?.setList(firstListInfo)
                if (isRefresh && fragment.addMoreFooter) {
                    fragment.setFooterViewDelayed()
                }
            }
        } else {
            // The first-level list is applied even on failure, so the catalogue still appears
            // alongside the error toast.
            if (firstListInfo != null && firstListInfo.isNotEmpty()) {
                fragment.topicCatalogueAdapter?.setList(firstListInfo)
            }
            if ("-000002" == result?.errorCodeLocal) {//服务器开小差了,请稍后再试！
                ToastUtils.show(
                    fragment.mActivity,
                    "服务器开小差了,请稍后再试！"
                )
            } else {
                ToastUtils.show(
                    fragment.mActivity,
                    result?.msg
                )
            }
        }
    }
}
