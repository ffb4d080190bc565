/*
 * Error function for the random real-question stream that yields no value: apply rethrows the
 * received Throwable unchanged, so the failure keeps propagating.
 */
package com.fenbevex.baselibmodule.common

import com.fenbevex.baselibmodule.javabeen.examknowledgepoint.ExamKnowledgePointResult
import io.reactivex.rxjava3.functions.Function

/**
 * 首页统一——随机真题 异常转换函数，原样抛出异常
 */
internal object MainTabRepositoryGetHomePageExamKnowledgePointObservableExamKnowledgePointResultFunction : Function<Throwable, ExamKnowledgePointResult?> {
    @Throws(Throwable::class)
    override fun apply(throwable: Throwable): ExamKnowledgePointResult? {
        throw throwable
    }
}
