/*
 * Loads the children of one catalogue item into the item itself and redraws that single row. If
 * the fragment is no longer attached, the result is ignored. Otherwise the progress dialog is
 * closed when one was shown, and a successful result is attached to the item. A failure shows a
 * toast instead.
 */
package com.fenbevex.answerpracticemodule.ui.fragment

import com.fenbevex.answerpracticemodule.adapter.TopicCatalogueAdapterInner
import com.fenbevex.baselibmodule.javabeen.rollcatalogue.RollCatalogueItem
import com.fenbevex.baselibmodule.javabeen.rollcatalogue.RollCatalogueResult
import com.fenbevex.baselibmodule.utils.toast.ToastUtils

internal class GetNextListResultCallback(
    private val fragment: TopicCatalogueFragment,
    private val showProgressDialog: Boolean,
    private val paperListItem: RollCatalogueItem?,
    private val paperListAdapterInner: TopicCatalogueAdapterInner?,
    private val position: Int
) : (RollCatalogueResult?) -> Unit {
    override fun invoke(result: RollCatalogueResult?) {
        // A detached fragment gets no changes at all, and even a progress dialog it opened is left
        // undismissed.
        if (!fragment.isAdded) {
            return
        }
        if (showProgressDialog) {
            fragment.dismissProgressDialog()
        }
        if ("000000" == result?.code) {
            // Only a non-empty result expands the item and records it. An empty or null info still
            // counts as success: the item gets an empty secondList, is not expanded, and its row
            // is redrawn.
            if (result?.info != null && !result.info.isEmpty()) {
                if (!fragment.paperListItemList.contains(paperListItem)) {
                    fragment.paperListItemList.add(paperListItem)
                    // The level is the item's 1-based place in paperListItemList. For example, the
                    // first item added gets 1 and the next gets 2. It is set only on first
                    // insertion, so expanding the item again keeps its level.
                    paperListItem?.levelLocal = fragment.paperListItemList.size
                }
                paperListItem?.isExpand = true
                paperListItem?.secondList = result?.info
            } else paperListItem?.secondList = ArrayList()
            // Any exception thrown while redrawing the row is printed and swallowed.
            try {
                paperListAdapterInner?.notifyItemChanged(position)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if ("-000002" == result?.errorCodeLocal) {//服务器开小差了,请稍后再试！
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
