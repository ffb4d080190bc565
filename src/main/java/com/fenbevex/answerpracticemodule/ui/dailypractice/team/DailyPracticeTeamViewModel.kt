/*
 * Exposes the team-related requests of DailyPracticeTeamRepository as LiveData for the team pages.
 * Each property has a custom getter that calls the repository on every read instead of holding a
 * value, and saving takes the name and declaration as arguments.
 */
package com.fenbevex.answerpracticemodule.ui.dailypractice.team

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.fenbevex.answerpracticemodule.javabeen.dailypractice.team.DailyPracticeTeamRankingList
import com.fenbevex.answerpracticemodule.javabeen.dailypractice.team.DailyPracticeTeamResult
import com.fenbevex.answerpracticemodule.javabeen.dailypractice.team.show.DailyPracticeShowTeamResult
import com.fenbevex.baselibmodule.base.BaseViewModel
import com.fenbevex.baselibmodule.javabeen.BaseResult
import com.fenbevex.baselibmodule.javabeen.examteam.ExamTeamResult

class DailyPracticeTeamViewModel(application: Application) : BaseViewModel(application) {

    /**
     * One repository per view model instance, shared by all the properties below.
     */
    private val dailyPracticeTeamRepository: DailyPracticeTeamRepository = DailyPracticeTeamRepository()

    //获取组队信息
    val dailyPracticeTeamInfo: MutableLiveData<DailyPracticeTeamResult>
        get() {
            return dailyPracticeTeamRepository.getDailyPracticeTeamInfo()
        }

    //退出小组
    val leaveTeamResult: MutableLiveData<BaseResult>
        get() {
            return dailyPracticeTeamRepository.getLeaveTeamResult()
        }

    //获取每日一练小组信息
    val showTeamInfoResult: MutableLiveData<DailyPracticeShowTeamResult>
        get() {
            return dailyPracticeTeamRepository.getShowTeamInfoResult()
        }

    //保存每日一练小组信息,teamName=小组名称，teamDecl=小组宣言
    fun getSaveTeamInfoResult(teamName: String?,teamDecl: String?): MutableLiveData<BaseResult> {
        // Arguments pass through unchanged; the settings page sends "" for a field that did not
        // change.
        return dailyPracticeTeamRepository.getSaveTeamInfoResult(teamName,teamDecl)
    }

    //获取小组排行榜
    val rankingListInfoResult: MutableLiveData<DailyPracticeTeamRankingList>
        get() {
            return dailyPracticeTeamRepository.getRankingListInfoResult()
        }

    //获取自选模考小组信息详情
    val examTeamInfo: MutableLiveData<ExamTeamResult>
        get() {
            return dailyPracticeTeamRepository.getExamTeamInfo()
        }
}
