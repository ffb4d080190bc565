/*
 * Saves the upgrade check result for the upgrade dialog. A non-empty Android version stores both
 * the version and the download URL in MMKV, and anything else clears both keys, so data from an
 * earlier check is not reused. Nothing is written once the splash page is finishing.
 */
package com.fenbevex.assistant.splash

import android.text.TextUtils

import com.fenbevex.baselibmodule.javabeen.upgrade.CheckUpgradeResult
import com.fenbevex.baselibmodule.utils.mmkv.MMKVHelper

//保存版本检查结果
internal class SplashPageCheckVersionInfoHandler(private val page: SplashPage) :
    Function1<CheckUpgradeResult?, Unit> {
    override fun invoke(result: CheckUpgradeResult?) {
        if (!page.isFinishing) {
            // A null result or null info counts as empty; for example, result = null clears both
            // keys.
            if (!TextUtils.isEmpty(result?.info?.current_version_android)) {
                MMKVHelper.putString("KEY_UPGRADE_VERSION", result?.info?.current_version_android)
                MMKVHelper.putString("KEY_UPGRADE_URL", result?.info?.download_android)
            } else {
                MMKVHelper.putString("KEY_UPGRADE_VERSION", "")
                MMKVHelper.putString("KEY_UPGRADE_URL", "")
            }
        }
    }
}
