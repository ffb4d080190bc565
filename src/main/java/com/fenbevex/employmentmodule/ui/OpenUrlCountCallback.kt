/*
 * A singleton function that takes a BaseResult and does nothing with it.
 */
package com.fenbevex.employmentmodule.ui

import com.fenbevex.baselibmodule.javabeen.BaseResult

object OpenUrlCountCallback : (BaseResult) -> Unit {

    override fun invoke(result: BaseResult) {
        //nothing
    }

}
