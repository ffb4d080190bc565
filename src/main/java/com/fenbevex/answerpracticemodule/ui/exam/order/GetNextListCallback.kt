/*
 * Handles a catalogue response that expands one item in an inner adapter. It stops at once if the
 * page is finishing, and it closes the progress dialog when one was shown. When the code is
 * "000000", the item gets a second list. Empty info gives an empty list. Otherwise the item is
 * added to the page's shared paperListItemList if it is not already there, then it is expanded and
 * given the info. After that the adapter row at position is redrawn. Any other result shows a
 * toast.
 */
package com.fenbevex.answerpracticemodule.ui.exam.order

import android.app.Activity

import com.fenbevex.answerpracticemodule.adapter.TopicCatalogueAdapterInner
import com.fenbevex.baselibmodule.javabeen.rollcatalogue.RollCatalogueItem
import com.fenbevex.baselibmodule.javabeen.rollcatalogue.RollCatalogueResult
import com.fenbevex.baselibmodule.utils.toast.ToastUtils

internal class GetNextListCallback(private val page: RollTypeOrderListPage,
								   private val showProgressDialog: Boolean,
								   private val paperListItem: RollCatalogueItem?,
								   private val paperListAdapterInner: TopicCatalogueAdapterInner?,
								   private val position: Int)
	: (RollCatalogueResult?) -> Unit {
	override fun invoke(result: RollCatalogueResult?) {
		if (page.isFinishing) return
		if (showProgressDialog) {
			page.dismissProgressDialog()
		}
		if ("000000" == result?.code) {
			if (result?.info == null || result.info?.isEmpty() == true) {
				paperListItem?.secondList = ArrayList()
			} else {
				if (!page.paperListItemList.contains(paperListItem)) {
					page.paperListItemList.add(paperListItem)
					// levelLocal stores the list size after the add, so the first item registered
					// gets 1 and the second gets 2.
					paperListItem?.levelLocal = page.paperListItemList.size
				}
				paperListItem?.isExpand = true
				paperListItem?.secondList = ((if (result != null) result.info else null) as List<RollCatalogueItem?>)
			}
			try {
				paperListAdapterInner?.notifyItemChanged(position)
			} catch (e: Exception) {
				e.printStackTrace()
			}
		} else {
			if ("-000002" == result?.errorCodeLocal) {
				ToastUtils.show(page as Activity, "服务器开小差了,请稍后再试！")
			} else {
				ToastUtils.show(page as Activity, if (result != null) result.msg else null)
			}
		}
	}

}
