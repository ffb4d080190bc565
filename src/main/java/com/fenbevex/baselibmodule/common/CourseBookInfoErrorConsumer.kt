/*
 * Reports a failed course book info request as a CourseBookInfoResult whose errorCodeLocal is
 * "-000002", set on the LiveData currently held by the shared ObjectRef, regardless of the
 * throwable.
 */
package com.fenbevex.baselibmodule.common

import androidx.lifecycle.MutableLiveData
import com.fenbevex.baselibmodule.javabeen.pocketbook.CourseBookInfoResult
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

internal class CourseBookInfoErrorConsumer(private val resultData: Ref.ObjectRef<MutableLiveData<CourseBookInfoResult>>) : Consumer<Throwable> {
    @Throws(Exception::class)
    override fun accept(e: Throwable) {
        val result = CourseBookInfoResult()
        result.errorCodeLocal = "-000002"
        resultData.element.value = result
    }
}
