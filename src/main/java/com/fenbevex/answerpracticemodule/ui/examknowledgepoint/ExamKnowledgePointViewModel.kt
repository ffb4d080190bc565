/*
 * Exposes article types by passing each call straight to its own ExamKnowledgePointRepository, so
 * every call makes a fresh request and returns a new LiveData.
 */
package com.fenbevex.answerpracticemodule.ui.examknowledgepoint

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.fenbevex.baselibmodule.base.BaseViewModel
import com.fenbevex.baselibmodule.javabeen.article.ArticleTypeResult

class ExamKnowledgePointViewModel(application: Application) : BaseViewModel(application) {
    private val exercisesRepository = ExamKnowledgePointRepository()

    fun getArticleTypes(): MutableLiveData<ArticleTypeResult> {
        return exercisesRepository.getArticleTypes()
    }
}
