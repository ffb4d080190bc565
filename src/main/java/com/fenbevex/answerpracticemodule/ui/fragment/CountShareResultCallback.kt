package com.fenbevex.answerpracticemodule.ui.fragment

import com.fenbevex.baselibmodule.javabeen.BaseResult

/** The share-count result is not used. */
internal object CountShareResultCallback : (BaseResult?) -> Unit {
    /**
     * Ignores every result, including null, so callers need no branch of their own.
     */
    override fun invoke(result: BaseResult?) {

    }
}
