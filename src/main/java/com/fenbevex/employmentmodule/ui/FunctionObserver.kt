/*
 * Wraps a function as a lifecycle Observer that passes every changed value to it, with equality
 * and hashing taken from the function.
 */
package com.fenbevex.employmentmodule.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any>, FunctionAdapter {

    override fun onChanged(it: Any?) {
        function.invoke(it)
    }

    override fun getFunctionDelegate(): Function<*> = function

    // Observers wrapping the same function are treated as equal
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    /**
     * Hashes the same delegate that equals compares, so equal wrappers get the same hash.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()

}
