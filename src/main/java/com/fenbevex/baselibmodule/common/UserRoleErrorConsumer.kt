/*
 * Turns any failure of the user role request into an empty UserRole with errorCodeLocal -000002
 * and sets it on the LiveData.
 */
package com.fenbevex.baselibmodule.common

import androidx.lifecycle.MutableLiveData

import com.fenbevex.baselibmodule.javabeen.UserRole

import io.reactivex.rxjava3.functions.Consumer

internal class UserRoleErrorConsumer(private val resultData: MutableLiveData<UserRole>) :Consumer<Throwable> {
    override fun accept(t: Throwable?) {
        val result = UserRole()
        result.errorCodeLocal = "-000002"
        // Every failure gives the same result, because the throwable is ignored.
        resultData.value = result
    }
}
