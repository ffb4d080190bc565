/*
 * Adapts a Kotlin lambda to a LiveData Observer by passing each onChanged value straight to the
 * lambda. Equality and hash code both come from the wrapped function, so equals-based lookups
 * treat two adapters around one lambda as the same observer.
 */
package com.fenbevex.answerpracticemodule.ui.errorrecord.anwser

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ErrorRecordPracticeAnswerPageObserver(
    private val function: (Any?) -> Unit
) :
    Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(t: Any?) {
        function.invoke(t)
    }

    // Adapters that wrap the same function are equal
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate

    override fun hashCode(): Int = functionDelegate.hashCode()
}
