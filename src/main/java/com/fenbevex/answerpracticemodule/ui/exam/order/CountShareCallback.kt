/*
 * Ignores the BaseResult it receives, so invoking it has no effect.
 */
package com.fenbevex.answerpracticemodule.ui.exam.order

import com.fenbevex.baselibmodule.javabeen.BaseResult

internal object CountShareCallback : (BaseResult?) -> Unit {
	override fun invoke(result: BaseResult?) {
	}
}
