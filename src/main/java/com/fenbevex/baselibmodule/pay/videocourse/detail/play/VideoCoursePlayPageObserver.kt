/*
 * Wraps a plain Kotlin function as an androidx Observer that passes each value to it, and exposes
 * that function through FunctionAdapter so two wrappers around the same function compare and hash
 * as equal.
 */
package com.fenbevex.baselibmodule.pay.videocourse.detail.play

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// 把函数包装成 Observer，相等性按被包装的函数判断
internal class VideoCoursePlayPageObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(t: T) {
        function(t)
    }

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
