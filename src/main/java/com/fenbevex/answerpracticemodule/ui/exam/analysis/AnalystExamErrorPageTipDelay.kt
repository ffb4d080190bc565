/*
 * Blocks the delivering thread for 1500 ms per string, holding back later chain steps.
 */
package com.fenbevex.answerpracticemodule.ui.exam.analysis

import io.reactivex.rxjava3.functions.Consumer

internal object AnalystExamErrorPageTipDelay : Consumer<String> {
    override fun accept(it: String) {
        Thread.sleep(1500L)
    }
}
