/*
 * Handles a catalogue response for a second-level list on the order page and updates state it
 * shares with the page: paperListItemList, lastPaperListItem, lastPosition and the order adapter.
 * It returns early if the page is finishing, and it closes the progress dialog when one was shown.
 * When the code is "000000" and info is non-empty, the item is registered, expanded and given the
 * info as its second list, then the page scrolls to position. Any non-empty firstListInfo is
 * passed to setList in every branch.
 */
package com.fenbevex.answerpracticemodule.ui.exam.order

import android.app.Activity

import com.fenbevex.answerpracticemodule.adapter.OrderTopicCatalogueAdapter
import com.fenbevex.baselibmodule.javabeen.rollcatalogue.RollCatalogueItem
import com.fenbevex.baselibmodule.javabeen.rollcatalogue.RollCatalogueResult
import com.fenbevex.baselibmodule.utils.toast.ToastUtils

internal class GetSecondListCallback
(private val page: RollTypeOrderListPage, private val showProgressDialog: Boolean,
 private val paperListItem: RollCatalogueItem?,
 private val firstListInfo: List<RollCatalogueItem>?,
 private val position: Int,
 private val isRefresh: Boolean) : (RollCatalogueResult?) -> Unit {
	override fun invoke(result: RollCatalogueResult?) {
		if (page.isFinishing) return
		if (showProgressDialog) {
			page.dismissProgressDialog()
		}
		if ("000000" == result?.code) {
			if (result?.info == null || result.info?.isEmpty() == true) {
				// An empty success result leaves the items as they are; supplied first-level data and
				// the refresh footer are still shown.
				if (firstListInfo != null && firstListInfo.isNotEmpty()) {
					page.orderTopicCatalogueAdapter?.setList(firstListInfo)
				}
				if (isRefresh) {
					page.setFooterViewDelayed()
				}
				return
			}
			if (!page.paperListItemList.contains(paperListItem)) {
				page.paperListItemList.add(paperListItem)
			}
			// clearOutSecondList runs only when no first-level list was supplied, and it runs
			// before this item's list is set.
			if (firstListInfo == null || firstListInfo.isEmpty()) {
				page.clearOutSecondList()
			}
			paperListItem?.isExpand = true
			paperListItem?.secondList = ((if (result != null) result.info else null) as List<RollCatalogueItem?>)
			page.lastPaperListItem = paperListItem
			page.lastPosition = position
			// Non-empty first-level data goes to setList; otherwise the current items are only
			// redrawn.
			if (firstListInfo != null && firstListInfo.isNotEmpty()) {
				page.orderTopicCatalogueAdapter?.setList(firstListInfo)
			} else {
				page.orderTopicCatalogueAdapter?.notifyDataSetChanged()
			}
			page.scrollToPosition(position)
			if (isRefresh) {
				page.setFooterViewDelayed()
			}
		} else {
			if (firstListInfo != null && firstListInfo.isNotEmpty()) {
				page.orderTopicCatalogueAdapter?.setList(firstListInfo)
			}
			if ("-000002" == result?.errorCodeLocal) {
				ToastUtils.show(page as Activity, "服务器开小差了,请稍后再试！")
			} else {
				ToastUtils.show(page as Activity, if (result != null) result.msg else null)
			}
		}
	}
}
