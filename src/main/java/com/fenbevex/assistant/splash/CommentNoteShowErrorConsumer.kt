/*
 * RxJava error consumer that discards every Throwable without logging or rethrowing it.
 */
package com.fenbevex.assistant.splash

import io.reactivex.rxjava3.functions.Consumer

internal object CommentNoteShowErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
    }
}
