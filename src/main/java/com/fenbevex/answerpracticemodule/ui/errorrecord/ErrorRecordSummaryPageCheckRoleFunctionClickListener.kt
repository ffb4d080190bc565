/*
 * Click listener that re-runs the page's role check; it is the retry action of the role error
 * view.
 */
package com.fenbevex.answerpracticemodule.ui.errorrecord

import android.view.View

class ErrorRecordSummaryPageCheckRoleFunctionClickListener(private val errorRecordSummaryPage: ErrorRecordSummaryPage) : View.OnClickListener {
    override fun onClick(v: View?) {
        errorRecordSummaryPage.checkRoleFunction()
    }


}
