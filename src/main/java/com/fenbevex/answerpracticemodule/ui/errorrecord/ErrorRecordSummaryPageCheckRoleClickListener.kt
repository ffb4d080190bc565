/*
 * Click listener that forwards a click, filtered by OnMultiClickListener, to the given page's
 * checkRoleFunction.
 */
package com.fenbevex.answerpracticemodule.ui.errorrecord

import android.view.View

import com.fenbevex.baselibmodule.utils.clicklistener.OnMultiClickListener

class ErrorRecordSummaryPageCheckRoleClickListener(private val page: ErrorRecordSummaryPage) :
    OnMultiClickListener() {
    override fun onMultiClick(view: View) {
        page.checkRoleFunction()
    }
}
