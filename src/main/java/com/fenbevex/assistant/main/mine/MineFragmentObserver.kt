/*
 * Adapts a one-argument function into a LiveData Observer that passes each change to it. Equality
 * and hash come from the wrapped function, so wrappers of one function match.
 */
package com.fenbevex.assistant.main.mine

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class MineFragmentObserver(private val function: Function1<Any?, Unit>) : Observer<Any>,
    FunctionAdapter {
    override fun onChanged(result: Any?) {
        function.invoke(result)
    }

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter &&
                functionDelegate == other.functionDelegate
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
