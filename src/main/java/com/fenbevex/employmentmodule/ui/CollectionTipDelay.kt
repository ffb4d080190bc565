/*
 * Blocks the calling thread for 1500 milliseconds each time a string arrives, ignoring its value.
 */
package com.fenbevex.employmentmodule.ui

import io.reactivex.rxjava3.functions.Consumer

object CollectionTipDelay : Consumer<String> {

    override fun accept(it: String) {
        Thread.sleep(1500)
    }
}
