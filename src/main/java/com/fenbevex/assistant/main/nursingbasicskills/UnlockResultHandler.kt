/*
 * Handles an unlock order result for NursingBasicSkillsFragment, and only while it is added. It
 * closes the progress dialog, then opens the mixed-order dialog or shows a toast.
 */
package com.fenbevex.assistant.main.nursingbasicskills

import com.fenbevex.baselibmodule.javabeen.pay.unionorderinfo.PayUnionListResult
import com.fenbevex.baselibmodule.utils.toast.ToastUtils

/**
 * 解锁结果处理类
 */
internal class UnlockResultHandler(val fragment: NursingBasicSkillsFragment) : Function1<PayUnionListResult?, Unit> {
    override fun invoke(result: PayUnionListResult?) {
        //关闭等待框
        if (fragment.isAdded) {
            // Dismissal is posted 300 ms later on contentLayout; with no binding or layout, it is
            // never posted.
            fragment.mDataBinding?.contentLayout?.postDelayed({ fragment.dismissProgressDialog() }, 300)
            // A null result fails both string checks and falls to the else branch.
            when {
                "000000" == result?.code -> fragment.showMixedOrderDialog(result, fragment.knowledgePointListSanJiResult?.info)
                "-000002" == result?.errorCodeLocal -> ToastUtils.show(fragment.mActivity, "服务器开小差了,请稍后再试！")
                else -> ToastUtils.show(fragment.mActivity, result?.msg)
            }
        }
    }
}
