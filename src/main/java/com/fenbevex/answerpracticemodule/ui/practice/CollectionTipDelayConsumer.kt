package com.fenbevex.answerpracticemodule.ui.practice

import io.reactivex.rxjava3.functions.Consumer

internal object CollectionTipDelayConsumer : Consumer<String> {
  // Keeps the collection tip visible for a moment before it is dismissed
  override fun accept(it: String) {
    // This blocks the calling thread for 1500 ms, so it must not run on the main thread.
    Thread.sleep(1500)
  }

}
