/*
 * Closes the given collection success tip dialog for each emitted string and ignores the string's
 * value.
 */
package com.fenbevex.answerpracticemodule.ui.practice

import com.fenbevex.baselibmodule.widget.collect.CollectionSuccessTipDialog
import io.reactivex.rxjava3.functions.Consumer

internal class CollectionTipDismissConsumer(private val tipDialog: CollectionSuccessTipDialog) : Consumer<String> {
  override fun accept(it: String) {
    tipDialog.dismiss()
  }
}
