/*
 * Registers the Activity destinations of the "needLoginExamPractice" route group with ARouter. The
 * router calls loadInto through the IRouteGroup interface with its shared route table, and this
 * class puts one RouteMeta per path into it. Every entry has the same shape: RouteType.ACTIVITY,
 * the page class to launch, a lowercased copy of the path, the lowercased group name
 * "needloginexampractice", no parameter-type map, priority -1 and an extra value of -2147483648.
 * The class keeps no state of its own. All results go into the caller's map, so calling loadInto
 * again just puts fresh RouteMeta objects under the same keys.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fenbevex.answerpracticemodule.ui.catalogue.ErrorExamCataloguePage;
import com.fenbevex.answerpracticemodule.ui.catalogue.PaperListCataloguePage;
import com.fenbevex.answerpracticemodule.ui.combinedpackage.CombinedPackageListPage;
import com.fenbevex.answerpracticemodule.ui.dailypractice.DailyPracticePlanPage;
import com.fenbevex.answerpracticemodule.ui.dailypractice.answer.AnalystDailyPracticeAnswerPage;
import com.fenbevex.answerpracticemodule.ui.dailypractice.answer.DailyPracticeAnswerPage;
import com.fenbevex.answerpracticemodule.ui.dailypractice.error.ErrorListDailyPracticeAnswerPage;
import com.fenbevex.answerpracticemodule.ui.dailypractice.practicemode.DailyPracticePracticeModePage;
import com.fenbevex.answerpracticemodule.ui.dailypractice.report.DailyPracticeCalendarDarkPage;
import com.fenbevex.answerpracticemodule.ui.dailypractice.report.DailyPracticeCalendarPage;
import com.fenbevex.answerpracticemodule.ui.dailypractice.report.DailyPracticeReportPage;
import com.fenbevex.answerpracticemodule.ui.dailypractice.setting.DailyPracticeSettingPage;
import com.fenbevex.answerpracticemodule.ui.dailypractice.team.DailyPracticeTeamInfoPage;
import com.fenbevex.answerpracticemodule.ui.dailypractice.team.DailyPracticeTeamRankInfoPage;
import com.fenbevex.answerpracticemodule.ui.dailypractice.team.DailyPracticeTeamSetPage;
import com.fenbevex.answerpracticemodule.ui.errorcorrection.ErrorCorrectionDialogPage;
import com.fenbevex.answerpracticemodule.ui.errorcorrection.ErrorCorrectionListPage;
import com.fenbevex.answerpracticemodule.ui.errorcorrection.ErrorCorrectionTopicDetailsPage;
import com.fenbevex.answerpracticemodule.ui.errorrecord.ErrorRecordPage;
import com.fenbevex.answerpracticemodule.ui.errorrecord.ErrorRecordSummaryPage;
import com.fenbevex.answerpracticemodule.ui.errorrecord.ExamErrorSheetPage;
import com.fenbevex.answerpracticemodule.ui.errorrecord.ExamErrorShowPage;
import com.fenbevex.answerpracticemodule.ui.errorrecord.anwser.ErrorRecordAnswerTopicSheetPage;
import com.fenbevex.answerpracticemodule.ui.errorrecord.anwser.ErrorRecordPracticeAnswerPage;
import com.fenbevex.answerpracticemodule.ui.errorrecord.listmore.DailyErrorRecordSummaryMorePage;
import com.fenbevex.answerpracticemodule.ui.errorrecord.listmore.ErrorRecordSummaryMorePage;
import com.fenbevex.answerpracticemodule.ui.errorrecord.listmore.removed.ErrorRecordRemovedMorePage;
import com.fenbevex.answerpracticemodule.ui.errorrecord.removedtopic.RemovedErrorRecordPage;
import com.fenbevex.answerpracticemodule.ui.errorrecord.removedtopic.RemovedErrorRecordSummaryListPage;
import com.fenbevex.answerpracticemodule.ui.estimatescore.EstimateScoreGuessedDetailsPage;
import com.fenbevex.answerpracticemodule.ui.estimatescore.EstimateScorePage;
import com.fenbevex.answerpracticemodule.ui.estimatescore.EstimateScoreTopicListPage;
import com.fenbevex.answerpracticemodule.ui.estimatescore.operate.EstimateScoreAnswerSheetPage;
import com.fenbevex.answerpracticemodule.ui.estimatescore.operate.EstimateScoreOperatePage;
import com.fenbevex.answerpracticemodule.ui.estimatescore.report.EstimateScoreReportPage;
import com.fenbevex.answerpracticemodule.ui.exam.AnswerExamPage;
import com.fenbevex.answerpracticemodule.ui.exam.AnswerExamSheetPage;
import com.fenbevex.answerpracticemodule.ui.exam.ExamReportPage;
import com.fenbevex.answerpracticemodule.ui.exam.analysis.AnalystExamErrorPage;
import com.fenbevex.answerpracticemodule.ui.exam.analysis.AnalystExamPage;
import com.fenbevex.answerpracticemodule.ui.exam.order.RollTypeOrderListPage;
import com.fenbevex.answerpracticemodule.ui.examinfo.ExamInfoEntrancePage;
import com.fenbevex.answerpracticemodule.ui.examinfo.ExamInfoGuideTabPage;
import com.fenbevex.answerpracticemodule.ui.examinfo.ExamInfoNewsDetailsPage;
import com.fenbevex.answerpracticemodule.ui.examinfo.ExamInfoNewsListPage;
import com.fenbevex.answerpracticemodule.ui.examinfo.reply.ExamInfoArticleCommentReplyListPage;
import com.fenbevex.answerpracticemodule.ui.examinfo.send.SendExamInfoArticleCommentPage;
import com.fenbevex.answerpracticemodule.ui.examinfo.send.SendExamInfoCommentReplyPage;
import com.fenbevex.answerpracticemodule.ui.examknowledgepoint.ExamKnowledgePointDetailsPage;
import com.fenbevex.answerpracticemodule.ui.examknowledgepoint.ExamKnowledgePointListPage;
import com.fenbevex.answerpracticemodule.ui.handpicktopic.HandpickTopicListPage;
import com.fenbevex.answerpracticemodule.ui.knowledgepoint.KnowledgePointDetailsPage;
import com.fenbevex.answerpracticemodule.ui.knowledgepoint.KnowledgePointListPage;
import com.fenbevex.answerpracticemodule.ui.knowledgepoint.KnowledgePointOrderListPage;
import com.fenbevex.answerpracticemodule.ui.practice.AnswerPage;
import com.fenbevex.answerpracticemodule.ui.practice.AnswerPageExperience;
import com.fenbevex.answerpracticemodule.ui.practice.AnswerSheetPage;
import com.fenbevex.answerpracticemodule.ui.practice.player.VideoPlayerPage;
import com.fenbevex.answerpracticemodule.ui.practicerecord.PracticeRecordPage;
import com.fenbevex.answerpracticemodule.ui.sharepdf.SharePdfPage;
import com.fenbevex.answerpracticemodule.ui.topic.TopicSinglePage;
import com.fenbevex.answerpracticemodule.ui.topicpages.TopicPagesLandingPage;

import java.util.Map;

/**
 * Route group for the paths that begin with "/needLoginExamPractice/". Implementing IRouteGroup
 * lets the router fill its table through loadInto without naming any page class itself. The
 * suppression covers unchecked and raw-type warnings for the whole class.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class ARouter$$Group$$needLoginExamPractice implements IRouteGroup {
  // Adds 62 distinct keys to atlas, one put per route. The map must be non-null and writable: a
  // null atlas makes the first put throw NullPointerException, and an unmodifiable map would throw
  // UnsupportedOperationException. Map.put replaces any value already stored under the same key,
  // so an identical key already in atlas ends up with this group's RouteMeta. Callers navigate by
  // the key string, not by the class. The class behind a key can therefore change here without
  // touching callers, while editing a key breaks every caller still using the old string.
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // RouteMeta.build takes, in order, the type, the destination class, the path, the group, a
    // parameter-type map, a priority and an extra int. The key keeps its capitals but the stored
    // path is all lowercase, so "AnalystAnswerExamPage" becomes "analystanswerexampage"; the key
    // and getPath() of one entry therefore differ in case. The null map means no typed parameters
    // are declared for this route. The extra -2147483648 is Integer.MIN_VALUE, and this key
    // launches AnalystExamPage.
    atlas.put("/needLoginExamPractice/AnalystAnswerExamPage", RouteMeta.build(RouteType.ACTIVITY, AnalystExamPage.class, "/needloginexampractice/analystanswerexampage", "needloginexampractice", null, -1, -2147483648));
    // The key does not follow the class name: "AnalystErrorAnswerExamPage" launches
    // AnalystExamErrorPage from the exam.analysis package.
    atlas.put("/needLoginExamPractice/AnalystErrorAnswerExamPage", RouteMeta.build(RouteType.ACTIVITY, AnalystExamErrorPage.class, "/needloginexampractice/analysterroranswerexampage", "needloginexampractice", null, -1, -2147483648));
    // This line and the next register two separate destinations from the practice package. Each
    // key matches its class name, with only the path lowercased.
    atlas.put("/needLoginExamPractice/AnswerPage", RouteMeta.build(RouteType.ACTIVITY, AnswerPage.class, "/needloginexampractice/answerpage", "needloginexampractice", null, -1, -2147483648));
    atlas.put("/needLoginExamPractice/AnswerPageExperience", RouteMeta.build(RouteType.ACTIVITY, AnswerPageExperience.class, "/needloginexampractice/answerpageexperience", "needloginexampractice", null, -1, -2147483648));
    // "AnswerSheetExamPage" launches the exam package's AnswerExamSheetPage, while
    // "AnswerSheetPage" on the next line launches the practice package's AnswerSheetPage. The keys
    // differ only by the "Exam" suffix, so mixing them up opens the other sheet without any error.
    atlas.put("/needLoginExamPractice/AnswerSheetExamPage", RouteMeta.build(RouteType.ACTIVITY, AnswerExamSheetPage.class, "/needloginexampractice/answersheetexampage", "needloginexampractice", null, -1, -2147483648));
    atlas.put("/needLoginExamPractice/AnswerSheetPage", RouteMeta.build(RouteType.ACTIVITY, AnswerSheetPage.class, "/needloginexampractice/answersheetpage", "needloginexampractice", null, -1, -2147483648));
    // The key drops the "Page" suffix: "/needLoginExamPractice/CombinedPackageList" maps to
    // CombinedPackageListPage, with the stored path "/needloginexampractice/combinedpackagelist".
    atlas.put("/needLoginExamPractice/CombinedPackageList", RouteMeta.build(RouteType.ACTIVITY, CombinedPackageListPage.class, "/needloginexampractice/combinedpackagelist", "needloginexampractice", null, -1, -2147483648));
    // "ErrorAnswerSheetPage" and, on the next line, "ErrorAnswerShowPage" resolve to
    // ExamErrorSheetPage and ExamErrorShowPage. Both classes come from the errorrecord package,
    // not the exam package.
    atlas.put("/needLoginExamPractice/ErrorAnswerSheetPage", RouteMeta.build(RouteType.ACTIVITY, ExamErrorSheetPage.class, "/needloginexampractice/erroranswersheetpage", "needloginexampractice", null, -1, -2147483648));
    atlas.put("/needLoginExamPractice/ErrorAnswerShowPage", RouteMeta.build(RouteType.ACTIVITY, ExamErrorShowPage.class, "/needloginexampractice/erroranswershowpage", "needloginexampractice", null, -1, -2147483648));
    atlas.put("/needLoginExamPractice/EstimateScoreAnswerSheetPage", RouteMeta.build(RouteType.ACTIVITY, EstimateScoreAnswerSheetPage.class, "/needloginexampractice/estimatescoreanswersheetpage", "needloginexampractice", null, -1, -2147483648));
    atlas.put("/needLoginExamPractice/EstimateScoreGuessedDetailsPage", RouteMeta.build(RouteType.ACTIVITY, EstimateScoreGuessedDetailsPage.class, "/needloginexampractice/estimatescoreguesseddetailspage", "needloginexampractice", null, -1, -2147483648));
    atlas.put("/needLoginExamPractice/EstimateScoreOperatePage", RouteMeta.build(RouteType.ACTIVITY, EstimateScoreOperatePage.class, "/needloginexampractice/estimatescoreoperatepage", "needloginexampractice", null, -1, -2147483648));
    atlas.put("/needLoginExamPractice/EstimateScorePage", RouteMeta.build(RouteType.ACTIVITY, EstimateScorePage.class, "/needloginexampractice/estimatescorepage", "needloginexampractice", null, -1, -2147483648));
    atlas.put("/needLoginExamPractice/EstimateScoreReportPage", RouteMeta.build(RouteType.ACTIVITY, EstimateScoreReportPage.class, "/needloginexampractice/estimatescorereportpage", "needloginexampractice", null, -1, -2147483648));
    atlas.put("/needLoginExamPractice/EstimateScoreTopicListPage", RouteMeta.build(RouteType.ACTIVITY, EstimateScoreTopicListPage.class, "/needloginexampractice/estimatescoretopiclistpage", "needloginexampractice", null, -1, -2147483648));
    // "ExamAnswerPage" launches AnswerExamPage, and "ExamAnswerReportPage" on the next line
    // launches ExamReportPage. Words are swapped or dropped between key and class, so the class
    // cannot be found from the key by name.
    atlas.put("/needLoginExamPractice/ExamAnswerPage", RouteMeta.build(RouteType.ACTIVITY, AnswerExamPage.class, "/needloginexampractice/examanswerpage", "needloginexampractice", null, -1, -2147483648));
    atlas.put("/needLoginExamPractice/ExamAnswerReportPage", RouteMeta.build(RouteType.ACTIVITY, ExamReportPage.class, "/needloginexampractice/examanswerreportpage", "needloginexampractice", null, -1, -2147483648));
    // SharePdfPage and VideoPlayerPage use the same word in key and class. VideoPlayerPage comes
    // from the practice.player subpackage.
    atlas.put("/needLoginExamPractice/SharePdfPage", RouteMeta.build(RouteType.ACTIVITY, SharePdfPage.class, "/needloginexampractice/sharepdfpage", "needloginexampractice", null, -1, -2147483648));
    atlas.put("/needLoginExamPractice/VideoPlayerPage", RouteMeta.build(RouteType.ACTIVITY, VideoPlayerPage.class, "/needloginexampractice/videoplayerpage", "needloginexampractice", null, -1, -2147483648));
    // From here the keys start with a lowercase letter. They come after all capitalised keys
    // because the entries are ordered by character code, where 'V' precedes 'a'; this order has no
    // effect on lookups in a Map. This key contains "Exam" but launches
    // AnalystDailyPracticeAnswerPage.
    atlas.put("/needLoginExamPractice/analystDailyPracticeAnswerExamPage", RouteMeta.build(RouteType.ACTIVITY, AnalystDailyPracticeAnswerPage.class, "/needloginexampractice/analystdailypracticeanswerexampage", "needloginexampractice", null, -1, -2147483648));
    // "catalogueErrorListPage" launches ErrorExamCataloguePage. The paper-list catalogue from the
    // same package is registered separately under "paperListCataloguePage".
    atlas.put("/needLoginExamPractice/catalogueErrorListPage", RouteMeta.build(RouteType.ACTIVITY, ErrorExamCataloguePage.class, "/needloginexampractice/catalogueerrorlistpage", "needloginexampractice", null, -1, -2147483648));
    atlas.put("/needLoginExamPractice/dailyPracticeAnswerPage", RouteMeta.build(RouteType.ACTIVITY, DailyPracticeAnswerPage.class, "/needloginexampractice/dailypracticeanswerpage", "needloginexampractice", null, -1, -2147483648));
    // The dark and plain calendar pages are two separate Activities under two keys. Which one
    // opens depends only on which path string the caller builds.
    atlas.put("/needLoginExamPractice/dailyPracticeCalendarDarkPage", RouteMeta.build(RouteType.ACTIVITY, DailyPracticeCalendarDarkPage.class, "/needloginexampractice/dailypracticecalendardarkpage", "needloginexampractice", null, -1, -2147483648));
    atlas.put("/needLoginExamPractice/dailyPracticeCalendarPage", RouteMeta.build(RouteType.ACTIVITY, DailyPracticeCalendarPage.class, "/needloginexampractice/dailypracticecalendarpage", "needloginexampractice", null, -1, -2147483648));
    // Key and class differ: this path launches ErrorListDailyPracticeAnswerPage from the
    // dailypractice.error package.
    atlas.put("/needLoginExamPractice/dailyPracticeErrorListPage", RouteMeta.build(RouteType.ACTIVITY, ErrorListDailyPracticeAnswerPage.class, "/needloginexampractice/dailypracticeerrorlistpage", "needloginexampractice", null, -1, -2147483648));
    atlas.put("/needLoginExamPractice/dailyPracticePlanPage", RouteMeta.build(RouteType.ACTIVITY, DailyPracticePlanPage.class, "/needloginexampractice/dailypracticeplanpage", "needloginexampractice", null, -1, -2147483648));
    atlas.put("/needLoginExamPractice/dailyPracticePracticeModePage", RouteMeta.build(RouteType.ACTIVITY, DailyPracticePracticeModePage.class, "/needloginexampractice/dailypracticepracticemodepage", "needloginexampractice", null, -1, -2147483648));
    atlas.put("/needLoginExamPractice/dailyPracticeReportPage", RouteMeta.build(RouteType.ACTIVITY, DailyPracticeReportPage.class, "/needloginexampractice/dailypracticereportpage", "needloginexampractice", null, -1, -2147483648));
    atlas.put("/needLoginExamPractice/dailyPracticeSettingPage", RouteMeta.build(RouteType.ACTIVITY, DailyPracticeSettingPage.class, "/needloginexampractice/dailypracticesettingpage", "needloginexampractice", null, -1, -2147483648));
    atlas.put("/needLoginExamPractice/dailyPracticeTeamInfoPage", RouteMeta.build(RouteType.ACTIVITY, DailyPracticeTeamInfoPage.class, "/needloginexampractice/dailypracticeteaminfopage", "needloginexampractice", null, -1, -2147483648));
    atlas.put("/needLoginExamPractice/dailyPracticeTeamRankInfoPage", RouteMeta.build(RouteType.ACTIVITY, DailyPracticeTeamRankInfoPage.class, "/needloginexampractice/dailypracticeteamrankinfopage", "needloginexampractice", null, -1, -2147483648));
    atlas.put("/needLoginExamPractice/dailyPracticeTeamSetPage", RouteMeta.build(RouteType.ACTIVITY, DailyPracticeTeamSetPage.class, "/needloginexampractice/dailypracticeteamsetpage", "needloginexampractice", null, -1, -2147483648));
    // ErrorCorrectionDialogPage is registered as RouteType.ACTIVITY like every other entry here,
    // so the router launches it the same way as the list and details pages that follow.
    atlas.put("/needLoginExamPractice/errorCorrectionDialogPage", RouteMeta.build(RouteType.ACTIVITY, ErrorCorrectionDialogPage.class, "/needloginexampractice/errorcorrectiondialogpage", "needloginexampractice", null, -1, -2147483648));
    atlas.put("/needLoginExamPractice/errorCorrectionListPage", RouteMeta.build(RouteType.ACTIVITY, ErrorCorrectionListPage.class, "/needloginexampractice/errorcorrectionlistpage", "needloginexampractice", null, -1, -2147483648));
    atlas.put("/needLoginExamPractice/errorCorrectionTopicDetailsPage", RouteMeta.build(RouteType.ACTIVITY, ErrorCorrectionTopicDetailsPage.class, "/needloginexampractice/errorcorrectiontopicdetailspage", "needloginexampractice", null, -1, -2147483648));
    // "errorRecordAnswerSheetPage" launches ErrorRecordAnswerTopicSheetPage. The extra word
    // "Topic" appears only in the class.
    atlas.put("/needLoginExamPractice/errorRecordAnswerSheetPage", RouteMeta.build(RouteType.ACTIVITY, ErrorRecordAnswerTopicSheetPage.class, "/needloginexampractice/errorrecordanswersheetpage", "needloginexampractice", null, -1, -2147483648));
    // "errorRecordDailySummaryPageMore" launches DailyErrorRecordSummaryMorePage. On the next
    // line, "errorRecordMovedSummaryPageMore" launches ErrorRecordRemovedMorePage from
    // listmore.removed, where the key says "Moved" and the class says "Removed".
    atlas.put("/needLoginExamPractice/errorRecordDailySummaryPageMore", RouteMeta.build(RouteType.ACTIVITY, DailyErrorRecordSummaryMorePage.class, "/needloginexampractice/errorrecorddailysummarypagemore", "needloginexampractice", null, -1, -2147483648));
    atlas.put("/needLoginExamPractice/errorRecordMovedSummaryPageMore", RouteMeta.build(RouteType.ACTIVITY, ErrorRecordRemovedMorePage.class, "/needloginexampractice/errorrecordmovedsummarypagemore", "needloginexampractice", null, -1, -2147483648));
    // The key "errorRecordPage" opens ErrorRecordSummaryPage, not the class ErrorRecordPage.
    // ErrorRecordPage is routed only through "errorRecordPageDeprecated" on the next line.
    // Swapping the class behind "errorRecordPage" changes what every caller of that path sees.
    atlas.put("/needLoginExamPractice/errorRecordPage", RouteMeta.build(RouteType.ACTIVITY, ErrorRecordSummaryPage.class, "/needloginexampractice/errorrecordpage", "needloginexampractice", null, -1, -2147483648));
    atlas.put("/needLoginExamPractice/errorRecordPageDeprecated", RouteMeta.build(RouteType.ACTIVITY, ErrorRecordPage.class, "/needloginexampractice/errorrecordpagedeprecated", "needloginexampractice", null, -1, -2147483648));
    atlas.put("/needLoginExamPractice/errorRecordPracticeAnswerPage", RouteMeta.build(RouteType.ACTIVITY, ErrorRecordPracticeAnswerPage.class, "/needloginexampractice/errorrecordpracticeanswerpage", "needloginexampractice", null, -1, -2147483648));
    atlas.put("/needLoginExamPractice/errorRecordSummaryPageMore", RouteMeta.build(RouteType.ACTIVITY, ErrorRecordSummaryMorePage.class, "/needloginexampractice/errorrecordsummarypagemore", "needloginexampractice", null, -1, -2147483648));
    // These two keys begin "errorRemoved" while their classes begin "Removed". Both classes come
    // from the removedtopic package.
    atlas.put("/needLoginExamPractice/errorRemovedRecordPage", RouteMeta.build(RouteType.ACTIVITY, RemovedErrorRecordPage.class, "/needloginexampractice/errorremovedrecordpage", "needloginexampractice", null, -1, -2147483648));
    atlas.put("/needLoginExamPractice/errorRemovedRecordSummaryListPage", RouteMeta.build(RouteType.ACTIVITY, RemovedErrorRecordSummaryListPage.class, "/needloginexampractice/errorremovedrecordsummarylistpage", "needloginexampractice", null, -1, -2147483648));
    atlas.put("/needLoginExamPractice/examInfoArticleCommentReplyListPage", RouteMeta.build(RouteType.ACTIVITY, ExamInfoArticleCommentReplyListPage.class, "/needloginexampractice/examinfoarticlecommentreplylistpage", "needloginexampractice", null, -1, -2147483648));
    atlas.put("/needLoginExamPractice/examInfoEntrancePage", RouteMeta.build(RouteType.ACTIVITY, ExamInfoEntrancePage.class, "/needloginexampractice/examinfoentrancepage", "needloginexampractice", null, -1, -2147483648));
    atlas.put("/needLoginExamPractice/examInfoGuideTabPage", RouteMeta.build(RouteType.ACTIVITY, ExamInfoGuideTabPage.class, "/needloginexampractice/examinfoguidetabpage", "needloginexampractice", null, -1, -2147483648));
    atlas.put("/needLoginExamPractice/examInfoNewsDetailsPage", RouteMeta.build(RouteType.ACTIVITY, ExamInfoNewsDetailsPage.class, "/needloginexampractice/examinfonewsdetailspage", "needloginexampractice", null, -1, -2147483648));
    atlas.put("/needLoginExamPractice/examInfoNewsListPage", RouteMeta.build(RouteType.ACTIVITY, ExamInfoNewsListPage.class, "/needloginexampractice/examinfonewslistpage", "needloginexampractice", null, -1, -2147483648));
    atlas.put("/needLoginExamPractice/examKnowledgePointDetails", RouteMeta.build(RouteType.ACTIVITY, ExamKnowledgePointDetailsPage.class, "/needloginexampractice/examknowledgepointdetails", "needloginexampractice", null, -1, -2147483648));
    atlas.put("/needLoginExamPractice/examKnowledgePointList", RouteMeta.build(RouteType.ACTIVITY, ExamKnowledgePointListPage.class, "/needloginexampractice/examknowledgepointlist", "needloginexampractice", null, -1, -2147483648));
    // "handpickTopicListPage" launches HandpickTopicListPage; key and class differ only in the
    // case of the first letter.
    atlas.put("/needLoginExamPractice/handpickTopicListPage", RouteMeta.build(RouteType.ACTIVITY, HandpickTopicListPage.class, "/needloginexampractice/handpicktopiclistpage", "needloginexampractice", null, -1, -2147483648));
    atlas.put("/needLoginExamPractice/knowledgePointDetails", RouteMeta.build(RouteType.ACTIVITY, KnowledgePointDetailsPage.class, "/needloginexampractice/knowledgepointdetails", "needloginexampractice", null, -1, -2147483648));
    atlas.put("/needLoginExamPractice/knowledgePointList", RouteMeta.build(RouteType.ACTIVITY, KnowledgePointListPage.class, "/needloginexampractice/knowledgepointlist", "needloginexampractice", null, -1, -2147483648));
    atlas.put("/needLoginExamPractice/knowledgePointOrderList", RouteMeta.build(RouteType.ACTIVITY, KnowledgePointOrderListPage.class, "/needloginexampractice/knowledgepointorderlist", "needloginexampractice", null, -1, -2147483648));
    atlas.put("/needLoginExamPractice/paperListCataloguePage", RouteMeta.build(RouteType.ACTIVITY, PaperListCataloguePage.class, "/needloginexampractice/paperlistcataloguepage", "needloginexampractice", null, -1, -2147483648));
    // "practiceRecordPage" launches PracticeRecordPage from the practicerecord package.
    atlas.put("/needLoginExamPractice/practiceRecordPage", RouteMeta.build(RouteType.ACTIVITY, PracticeRecordPage.class, "/needloginexampractice/practicerecordpage", "needloginexampractice", null, -1, -2147483648));
    atlas.put("/needLoginExamPractice/rollTypeOrderListPage", RouteMeta.build(RouteType.ACTIVITY, RollTypeOrderListPage.class, "/needloginexampractice/rolltypeorderlistpage", "needloginexampractice", null, -1, -2147483648));
    // The two send routes launch SendExamInfoArticleCommentPage and SendExamInfoCommentReplyPage
    // from the examinfo.send subpackage. Their keys differ only in "ArticleComment" versus
    // "CommentReply".
    atlas.put("/needLoginExamPractice/sendExamInfoArticleCommentPage", RouteMeta.build(RouteType.ACTIVITY, SendExamInfoArticleCommentPage.class, "/needloginexampractice/sendexaminfoarticlecommentpage", "needloginexampractice", null, -1, -2147483648));
    atlas.put("/needLoginExamPractice/sendExamInfoCommentReplyPage", RouteMeta.build(RouteType.ACTIVITY, SendExamInfoCommentReplyPage.class, "/needloginexampractice/sendexaminfocommentreplypage", "needloginexampractice", null, -1, -2147483648));
    // "singleTopicPage" launches TopicSinglePage, with the word order reversed between key and
    // class.
    atlas.put("/needLoginExamPractice/singleTopicPage", RouteMeta.build(RouteType.ACTIVITY, TopicSinglePage.class, "/needloginexampractice/singletopicpage", "needloginexampractice", null, -1, -2147483648));
    // The last entry launches TopicPagesLandingPage. Every entry above uses the
    // "/needLoginExamPractice/" key prefix and the group string "needloginexampractice", so a new
    // entry should keep both to agree with the rest of this group.
    atlas.put("/needLoginExamPractice/topicPagesLandingPage", RouteMeta.build(RouteType.ACTIVITY, TopicPagesLandingPage.class, "/needloginexampractice/topicpageslandingpage", "needloginexampractice", null, -1, -2147483648));
  }
}
