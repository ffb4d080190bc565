/*
 * LiveData Observer that hands each changed value, null included, to the lambda as receiver.
 */
package com.fenbevex.answerpracticemodule.ui.dailypractice.answer

import androidx.lifecycle.Observer

class DailyPracticeAnswerObserver(private val function: Any?.() -> Unit) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        function.invoke(it)
    }
}
