/*
 * RxJava Consumer that blocks the calling thread for 1500 ms for each emitted string.
 */
package com.fenbevex.answerpracticemodule.ui.dailypractice.answer

import io.reactivex.rxjava3.functions.Consumer

object AnalystCollectionTipDelay : Consumer<String> {
    override fun accept(it: String) {
        Thread.sleep(1500)
    }
}
