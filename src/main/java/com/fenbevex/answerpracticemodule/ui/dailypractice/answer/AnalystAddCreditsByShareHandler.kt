/*
 * Object that can be passed wherever a (BaseResult) -> Unit callback is expected.
 */
package com.fenbevex.answerpracticemodule.ui.dailypractice.answer

import com.fenbevex.baselibmodule.javabeen.BaseResult

object AnalystAddCreditsByShareHandler : (BaseResult) -> Unit {
    override fun invoke(result: BaseResult) {
    }
}
