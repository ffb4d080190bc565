/*
 * Adapts a Kotlin function into a LiveData Observer of any value, passing every onChanged value
 * straight to that function.
 */
package com.fenbevex.answerpracticemodule.ui.errorrecord.removedtopic

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Wraps a function as a LiveData Observer.
 */
internal class ObserverFunctionAdapter(
  private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {

  override fun onChanged(o: Any?) {
    function(o)
  }

  override fun getFunctionDelegate(): Function<*> = function

  /**
   * Two wrappers around the same function compare equal and share a hash code, as does any
   * Observer that is also a FunctionAdapter with that delegate.
   */
  override fun equals(other: Any?): Boolean {
    return other is Observer<*>
        && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
  }

  override fun hashCode(): Int {
    return getFunctionDelegate().hashCode()
  }

}
