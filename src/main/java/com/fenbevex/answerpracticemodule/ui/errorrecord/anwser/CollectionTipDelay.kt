/*
 * Blocks the calling thread for 1.5 seconds for each string an RxJava stream delivers.
 */
package com.fenbevex.answerpracticemodule.ui.errorrecord.anwser

import io.reactivex.rxjava3.functions.Consumer

object CollectionTipDelay : Consumer<String> {
    override fun accept(t: String) {
        Thread.sleep(1500L)
    }

}
