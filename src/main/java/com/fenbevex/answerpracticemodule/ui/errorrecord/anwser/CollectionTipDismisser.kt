/*
 * Dismisses the given success tip dialog whenever an RxJava stream delivers a string, ignoring the
 * string itself.
 */
package com.fenbevex.answerpracticemodule.ui.errorrecord.anwser

import com.fenbevex.baselibmodule.widget.collect.CollectionSuccessTipDialog

import io.reactivex.rxjava3.functions.Consumer

class CollectionTipDismisser(private val tipDialog: CollectionSuccessTipDialog) :
    Consumer<String> {
    override fun accept(t: String) {
        tipDialog.dismiss()
    }

}
