package com.fenbevex.answerpracticemodule.ui.exam.order

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Adapts a Kotlin function to a LiveData Observer, comparing by the wrapped function.
internal class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any>, FunctionAdapter {

	override fun getFunctionDelegate(): Function<*> = function

	override fun onChanged(value: Any?) {
		function.invoke(value)
	}

	/**
	 * Equality uses the wrapped function, so two wrappers of one function count as the same
	 * observer.
	 */
	override fun equals(other: Any?) = other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate

	override fun hashCode() = functionDelegate.hashCode()
}
