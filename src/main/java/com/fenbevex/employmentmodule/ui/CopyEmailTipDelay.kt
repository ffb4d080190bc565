/*
 * Pauses the calling thread for 1500 milliseconds on each received string, whose content is
 * ignored.
 */
package com.fenbevex.employmentmodule.ui

import io.reactivex.rxjava3.functions.Consumer

object CopyEmailTipDelay : Consumer<String> {

    override fun accept(it: String) {
        Thread.sleep(1500)
    }
}
