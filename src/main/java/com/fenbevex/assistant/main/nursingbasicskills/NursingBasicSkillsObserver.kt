/*
 * Forwards each LiveData change to a wrapped one-argument function. Equality and hashCode use that
 * function, so two observers built on the same function count as equal.
 */
package com.fenbevex.assistant.main.nursingbasicskills

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class NursingBasicSkillsObserver(private val function: Function1<Any?, Unit>) : Observer<Any>,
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
