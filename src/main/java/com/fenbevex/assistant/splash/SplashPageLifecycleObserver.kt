/*
 * Wraps a Kotlin function as a LiveData Observer and forwards each changed value to it. Equality
 * and hash code follow the wrapped function, so two wrappers of the same function count as the
 * same observer.
 */
package com.fenbevex.assistant.splash

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

internal class SplashPageLifecycleObserver(private val function: Function1<Any?, Unit>) :
    Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        // Equal only to another Observer that is also a FunctionAdapter with an equal delegate,
        // which keeps this consistent with hashCode.
        return other is Observer<*> &&
                other is FunctionAdapter &&
                functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
