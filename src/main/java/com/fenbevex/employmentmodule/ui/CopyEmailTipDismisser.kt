/*
 * Each string this consumer receives dismisses the copy email tip dialog given at construction;
 * the string's content is unused.
 */
package com.fenbevex.employmentmodule.ui

import com.fenbevex.employmentmodule.ui.dialog.CopyEmailTipDialog

import io.reactivex.rxjava3.functions.Consumer

class CopyEmailTipDismisser(private val tipDialog: CopyEmailTipDialog) : Consumer<String> {

    override fun accept(it: String) {
        tipDialog.dismiss()
    }
}
