/*
 * Dismisses the tip dialog given at construction on every emitted string, whatever that string
 * contains.
 */
package com.fenbevex.answerpracticemodule.ui.exam.analysis

import com.fenbevex.baselibmodule.widget.collect.CollectionSuccessTipDialog
import io.reactivex.rxjava3.functions.Consumer

internal class AnalystExamErrorPageTipDismiss(private val tipDialog: CollectionSuccessTipDialog) :
    Consumer<String> {
    override fun accept(it: String) {
        tipDialog.dismiss()
    }
}
