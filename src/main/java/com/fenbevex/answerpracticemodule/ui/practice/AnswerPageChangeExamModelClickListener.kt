/*
 * Closes the exam model dialog held in the shared reference, if one is set, then switches the
 * answer page to the current exam model's tab.
 */
package com.fenbevex.answerpracticemodule.ui.practice

import android.view.View
import com.fenbevex.answerpracticemodule.ui.exammodel.ChangeExamModelDialog
import com.fenbevex.baselibmodule.utils.clicklistener.OnMultiClickListener
import kotlin.jvm.internal.Ref

class AnswerPageChangeExamModelClickListener(
        private val changeExamModelDialog: Ref.ObjectRef<ChangeExamModelDialog?>,
        private val page: AnswerPage
) : OnMultiClickListener() {
    override fun onMultiClick(v: View) {
        // Reads the reference at click time, so a dialog assigned later is still closed.
        changeExamModelDialog.element?.dismiss()
        page.changeTabToCurrentExamModel()
    }
}
