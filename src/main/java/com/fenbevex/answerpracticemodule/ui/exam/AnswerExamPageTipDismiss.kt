/*
 * Dismisses the tip dialog passed in at construction each time a string arrives, ignoring its
 * value.
 */
package com.fenbevex.answerpracticemodule.ui.exam

import com.fenbevex.baselibmodule.widget.collect.CollectionSuccessTipDialog
import io.reactivex.rxjava3.functions.Consumer

internal class AnswerExamPageTipDismiss(private val tipDialog: CollectionSuccessTipDialog) : Consumer<String> {
    override fun accept(it: String) { tipDialog.dismiss() }
}
