/*
 * Each string this consumer receives closes the tip dialog passed in at construction; the string
 * itself is ignored.
 */
package com.fenbevex.employmentmodule.ui

import com.fenbevex.baselibmodule.widget.collect.CollectionSuccessTipDialog

import io.reactivex.rxjava3.functions.Consumer

class CollectionTipDismisser(private val tipDialog: CollectionSuccessTipDialog) : Consumer<String> {

    override fun accept(it: String) {
        tipDialog.dismiss()
    }
}
