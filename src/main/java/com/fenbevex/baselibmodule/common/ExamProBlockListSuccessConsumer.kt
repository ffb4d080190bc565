/*
 * Posts a HomePageSalePackage response into the Ref-held LiveData. Responses with code "000000"
 * and with any other code are posted alike. A null response becomes a new package with
 * errorCodeLocal "-000002".
 */
package com.fenbevex.baselibmodule.common

import androidx.lifecycle.MutableLiveData
import com.fenbevex.baselibmodule.javabeen.homepage.salepackage.HomePageSalePackage
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

class ExamProBlockListSuccessConsumer(var resultData:Ref.ObjectRef<MutableLiveData<HomePageSalePackage>>):Consumer<HomePageSalePackage> {

    override fun accept(hpsp: HomePageSalePackage?) {
        if ("000000" == hpsp?.code) {
            resultData.element.value = hpsp
        } else if (hpsp != null) {
            resultData.element.value = hpsp
        } else {
            val result = HomePageSalePackage()
            result.errorCodeLocal = "-000002"
            resultData.element.value = result
        }
    }
}
