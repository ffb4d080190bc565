/*
 * Takes any Throwable, null included, and ignores it, so errors routed here have no effect.
 */
package com.fenbevex.employmentmodule.ui

import io.reactivex.rxjava3.functions.Consumer

object DownloadAttachmentErrorConsumer : Consumer<Throwable> {
    override fun accept(e: Throwable?) {
        //nothing
    }
}
