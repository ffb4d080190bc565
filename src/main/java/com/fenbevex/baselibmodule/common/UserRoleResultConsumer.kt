/*
 * Publishes each UserRole the stream emits to the LiveData unchanged. Whether its code is 000000
 * or not, the observer must interpret it.
 */
package com.fenbevex.baselibmodule.common

import androidx.lifecycle.MutableLiveData

import com.fenbevex.baselibmodule.javabeen.UserRole

import io.reactivex.rxjava3.functions.Consumer

internal class UserRoleResultConsumer(
    private val resultData: MutableLiveData<UserRole>
) : Consumer<UserRole> {
    override fun accept(baseResult: UserRole?) {
        baseResult?.let {
            if ("000000" == it.code) {
                resultData.value = it
            } else {
                resultData.value = it
            }
        } ?: run {
            // A null emission becomes a new UserRole marked with local error code -000002, like
            // UserRoleErrorConsumer's output.
            val baseResult = UserRole()
            baseResult.errorCodeLocal = "-000002"
            resultData.value = baseResult
        }
    }
}
