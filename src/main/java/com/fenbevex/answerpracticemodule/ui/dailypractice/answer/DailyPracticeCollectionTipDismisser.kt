/*
 * RxJava Consumer holding one collection-success tip dialog and dismissing it on every emission.
 * The string value is not used.
 */
package com.fenbevex.answerpracticemodule.ui.dailypractice.answer

import com.fenbevex.baselibmodule.widget.collect.CollectionSuccessTipDialog

import io.reactivex.rxjava3.functions.Consumer

class DailyPracticeCollectionTipDismisser(
    private val tipDialog: CollectionSuccessTipDialog
) : Consumer<String> {
    override fun accept(it: String) {
        tipDialog.dismiss()
    }

}
