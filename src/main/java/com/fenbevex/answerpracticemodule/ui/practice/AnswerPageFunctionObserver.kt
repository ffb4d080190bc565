/*
 * Wraps a plain function as a LiveData Observer. Equality and hash code follow the wrapped
 * function, so two wrappers around the same function count as one observer when it is added or
 * removed.
 */
package com.fenbevex.answerpracticemodule.ui.practice

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class AnswerPageFunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
  override fun getFunctionDelegate(): Function<*> = function

  override fun equals(other: Any?): Boolean {
    return if (other is Observer<*> && other is FunctionAdapter) {
      functionDelegate == other.functionDelegate
    } else false
  }

  override fun hashCode(): Int {
    return functionDelegate.hashCode()
  }

  override fun onChanged(value: Any?) {
    function.invoke(value)
  }

}
