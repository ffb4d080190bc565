/*
 * Handles a failed block-list request by posting a new HomePageSalePackage with errorCodeLocal
 * "-000002" into the LiveData held by the Ref at call time.
 */
package com.fenbevex.baselibmodule.common

import androidx.lifecycle.MutableLiveData
import com.fenbevex.baselibmodule.javabeen.homepage.salepackage.HomePageSalePackage
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

class HomePageBlockListErrorConsumer(var resultData:Ref.ObjectRef<MutableLiveData<HomePageSalePackage>>) : Consumer<Throwable> {
    override fun accept(e:Throwable?) {
        val hpsp = HomePageSalePackage()
        hpsp.errorCodeLocal = "-000002";
        resultData.element.value = hpsp
    }

}
