/*
 * Acts as a (BaseResult?) -> Unit handler that ignores its result.
 */
package com.fenbevex.baselibmodule.pay.videocourse.detail.play

import com.fenbevex.baselibmodule.javabeen.BaseResult

internal object VideoCoursePlayPageSaveHistory : (BaseResult?) -> Unit {
    override fun invoke(result: BaseResult?) {}
}
