/*
 * Error function for the knowledge-point stream: apply returns nothing and rethrows the Throwable
 * it receives unchanged, so the error continues downstream.
 */
package com.fenbevex.baselibmodule.common

import com.fenbevex.baselibmodule.javabeen.knowledgepoint.KnowledgePointListResult
import io.reactivex.rxjava3.functions.Function

/**
 * 首页统一——知识点 异常转换函数，原样抛出异常
 */
internal object MainTabRepositoryGetHomePageKnowledgePointObservableKnowledgePointListResultFunction : Function<Throwable, KnowledgePointListResult?> {
    @Throws(Throwable::class)
    override fun apply(throwable: Throwable): KnowledgePointListResult? {
        throw throwable
    }
}
