/*
 * Blocks the calling thread for 1500 ms on each item, ignoring its value.
 */
package com.fenbevex.answerpracticemodule.ui.errorrecord.removedtopic

import io.reactivex.rxjava3.functions.Consumer

internal object SleepConsumer : Consumer<String> {
  override fun accept(it: String) {
    Thread.sleep(1500)
  }
}
