/*
 * Handles the tap on a VIVO push notification. It passes the string extra PUSH_EXTRA_KEY to
 * JPushMessageReceiver.onNotificationClicked and then finishes, so it shows no screen of its own.
 * The same path runs on creation and when a new intent reaches an existing instance.
 */
package com.fenbevex.assistant.push.vivo

import android.content.Intent
import android.os.Bundle

import com.fenbevex.assistant.push.JPushMessageReceiver
import com.fenbevex.baselibmodule.base.BaseLibActivity
import com.fenbevex.baselibmodule.utils.LogDebug

/**
 *  VIVO手机推送点击回调页
 */
class VivoPushActivity : BaseLibActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getPushData()
    }

    private fun getPushData() {
        parseData()
        // Skips finish when finishing has already begun.
        if (!this@VivoPushActivity.isFinishing) {
            finish()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        // Handled after super, which stores the new intent that parseData reads.
        super.onNewIntent(intent)
        getPushData()
    }

    private fun parseData() {
        val extra = intent?.getStringExtra("PUSH_EXTRA_KEY")
        // Only an empty extra stops here; a missing extra is null, so the check is false and null
        // is logged and passed on.
        if (extra?.isEmpty() == true) {
            return
        }
        LogDebug.d("Push_VivoPushActivity:$extra")
        JPushMessageReceiver.onNotificationClicked(this, extra, false)
    }
}
