/*
 * Delivers the course book info response to the LiveData in the shared ObjectRef: a non-null
 * response is posted unchanged and a null one is swapped for a result with errorCodeLocal
 * "-000002".
 */
package com.fenbevex.baselibmodule.common

import androidx.lifecycle.MutableLiveData
import com.fenbevex.baselibmodule.javabeen.pocketbook.CourseBookInfoResult
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

internal class CourseBookInfoResultConsumer(private val resultData: Ref.ObjectRef<MutableLiveData<CourseBookInfoResult>>) :
    Consumer<CourseBookInfoResult> {
    @Throws(Exception::class)
    override fun accept(result: CourseBookInfoResult?) {
        // Code "000000" and any other code reach observers identically; only a null response is
        // changed.
        if ("000000" == result?.code) {
            resultData.element.value = result
        } else if (result != null) {
            resultData.element.value = result
        } else {
            val errorResult = CourseBookInfoResult()
            errorResult.errorCodeLocal = "-000002"
            resultData.element.value = errorResult
        }
    }
}
