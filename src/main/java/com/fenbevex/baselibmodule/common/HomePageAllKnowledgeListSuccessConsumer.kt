/*
 * Fills the shared AllKnowledgeInfo from responses of different types arriving on one stream. It
 * posts nothing itself. Publishing is left to the error handler or to other code.
 */
package com.fenbevex.baselibmodule.common

import com.fenbevex.baselibmodule.javabeen.examknowledgepoint.ExamKnowledgePointResult
import com.fenbevex.baselibmodule.javabeen.knowledgepoint.AllKnowledgeInfo
import com.fenbevex.baselibmodule.javabeen.knowledgepoint.KnowledgePointListResult
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

class HomePageAllKnowledgeListSuccessConsumer(var allKnowledgeInfo:Ref.ObjectRef<AllKnowledgeInfo>):Consumer<Any>{
    override fun accept(any: Any) {
        // The item's type selects the field to set: ExamKnowledgePointResult goes to
        // examKnowledgePointList and KnowledgePointListResult goes to knowledgePointList. Any
        // other type is ignored.
        if (any is ExamKnowledgePointResult) {
            allKnowledgeInfo.element.examKnowledgePointList = any
        } else if (any is KnowledgePointListResult) {
            allKnowledgeInfo.element.knowledgePointList = any
        }
    }

}
