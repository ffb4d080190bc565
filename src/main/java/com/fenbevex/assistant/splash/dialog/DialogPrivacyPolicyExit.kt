/*
 * Shows a dialog holding caller-supplied policy text, with one button that only closes it and one
 * that reports exit through PrivacyDialogCallBack.onClickExit. The text may carry clickable spans,
 * and the dialog cannot be cancelled by back press or outside taps.
 */
package com.fenbevex.assistant.splash.dialog

import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.fenbevex.baselibmodule.widget.dialog.BaseLibDialog
import com.fenbevex.baseresmodule.R

class DialogPrivacyPolicyExit(
    context: Context,
    private val policyTextValue: SpannableStringBuilder?,
    private val privacyDialogCallBack: PrivacyDialogCallBack?
) :
    BaseLibDialog(context, R.style.CustomDialog) {
    private var tvKnown: AppCompatTextView? = null
    private var exitApp: AppCompatTextView? = null
    private var policyExitText: AppCompatTextView? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Because back press and outside taps are disabled, the two buttons are the only ways to
        // leave the dialog.
        this.setCancelable(false)
        this.setCanceledOnTouchOutside(false)
        setContentView(com.fenbevex.assistant.R.layout.dialog_privacy_policy_exit)
        tvKnown = findViewById(com.fenbevex.assistant.R.id.tvKnown)
        exitApp = findViewById(com.fenbevex.assistant.R.id.exitApp)
        policyExitText = findViewById(com.fenbevex.assistant.R.id.policyExitText)

        tvKnown?.setOnClickListener {
            dismiss()
        }

        exitApp?.setOnClickListener {
            // The dialog is not dismissed here; the callback decides what happens next.
            privacyDialogCallBack?.onClickExit()
        }

        // LinkMovementMethod makes clickable spans respond to taps, and the transparent color
        // hides the tap highlight; null or empty text leaves the layout's default text.
        if (!TextUtils.isEmpty(policyTextValue)) {
            policyExitText?.movementMethod = LinkMovementMethod.getInstance()
            policyExitText?.highlightColor = ContextCompat.getColor(context, android.R.color.transparent)
            policyExitText?.text = policyTextValue
        }
    }

    override fun onDetachedFromWindow() {
        // Dismisses the dialog when it is detached from its window and swallows any exception
        // raised along the way.
        try {
            super.onDetachedFromWindow()
            dismiss()
        } catch (e: Exception) {
        }
    }
}
