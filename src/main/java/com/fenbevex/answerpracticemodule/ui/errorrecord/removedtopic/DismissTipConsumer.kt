/*
 * An RxJava consumer that dismisses the given tip dialog each time it receives an item, ignoring
 * the string itself.
 */
package com.fenbevex.answerpracticemodule.ui.errorrecord.removedtopic

import com.fenbevex.baselibmodule.widget.collect.CollectionSuccessTipDialog
import io.reactivex.rxjava3.functions.Consumer

internal class DismissTipConsumer(private val tipDialog: CollectionSuccessTipDialog) : Consumer<String> {
  override fun accept(it: String) {
    tipDialog.dismiss()
  }
}
