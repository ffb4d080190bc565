/*
 * Turns this module's layout resource ids into binding objects, and view tags back into layout
 * ids. The static block fills INTERNAL_LAYOUT_ID_LOOKUP once, when the class loads, mapping each
 * layout resource id to a local number from 1 to 71. getDataBinder turns the incoming layout id
 * into that number, checks the root view's tag against the one string expected for that layout,
 * and builds the matching binding class. getLayoutId goes the other way through
 * InnerLayoutIdLookup, and convertBrIdToString reads InnerBrLookup. Unknown ids give null or 0,
 * and collectDependencies names three further mappers that the data binding library can consult
 * for those ids.
 */
package com.fenbevex.answerpracticemodule;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenbevex.answerpracticemodule.databinding.ActivityCombinedPackageListBindingImpl;
import com.fenbevex.answerpracticemodule.databinding.ActivityDailypracticePracticemodeBindingImpl;
import com.fenbevex.answerpracticemodule.databinding.ActivityDailypracticeTeamInfoBindingImpl;
import com.fenbevex.answerpracticemodule.databinding.ActivityDailypracticeTeamRankinglistBindingImpl;
import com.fenbevex.answerpracticemodule.databinding.ActivityDailypracticeTeamSetBindingImpl;
import com.fenbevex.answerpracticemodule.databinding.ActivityErrorCorrectionBindingImpl;
import com.fenbevex.answerpracticemodule.databinding.ActivityErrorCorrectionListBindingImpl;
import com.fenbevex.answerpracticemodule.databinding.ActivityErrorcorrectionTopicDetailsBindingImpl;
import com.fenbevex.answerpracticemodule.databinding.ActivityErrorrecordAnswerSheetBindingImpl;
import com.fenbevex.answerpracticemodule.databinding.ActivityErrorrecordPracticeAnswerBindingImpl;
import com.fenbevex.answerpracticemodule.databinding.ActivityErrorrecordRemovedBindingImpl;
import com.fenbevex.answerpracticemodule.databinding.ActivityEstimateScoreAnswerSheetBindingImpl;
import com.fenbevex.answerpracticemodule.databinding.ActivityExamAnswerBindingImpl;
import com.fenbevex.answerpracticemodule.databinding.ActivityExamAnswerErrorSheetBindingImpl;
import com.fenbevex.answerpracticemodule.databinding.ActivityExamAnswerExamAnalystBindingImpl;
import com.fenbevex.answerpracticemodule.databinding.ActivityExamAnswerExamBindingImpl;
import com.fenbevex.answerpracticemodule.databinding.ActivityExamAnswerExamReportBindingImpl;
import com.fenbevex.answerpracticemodule.databinding.ActivityExamAnswerExperienceBindingImpl;
import com.fenbevex.answerpracticemodule.databinding.ActivityExamAnswerSheetBindingImpl;
import com.fenbevex.answerpracticemodule.databinding.ActivityExamAnswerSheetExamBindingImpl;
import com.fenbevex.answerpracticemodule.databinding.ActivityExamCatalogueBindingImpl;
import com.fenbevex.answerpracticemodule.databinding.ActivityExamDailypracticeAnswerAnalystBindingImpl;
import com.fenbevex.answerpracticemodule.databinding.ActivityExamDailypracticeAnswerBindingImpl;
import com.fenbevex.answerpracticemodule.databinding.ActivityExamDailypracticeCalendarBindingImpl;
import com.fenbevex.answerpracticemodule.databinding.ActivityExamDailypracticeCalendarDarkBindingImpl;
import com.fenbevex.answerpracticemodule.databinding.ActivityExamDailypracticeErrorListBindingImpl;
import com.fenbevex.answerpracticemodule.databinding.ActivityExamDailypracticePlanBindingImpl;
import com.fenbevex.answerpracticemodule.databinding.ActivityExamDailypracticeReportBindingImpl;
import com.fenbevex.answerpracticemodule.databinding.ActivityExamDailypracticeSettingBindingImpl;
import com.fenbevex.answerpracticemodule.databinding.ActivityExamEstimatescoreBindingImpl;
import com.fenbevex.answerpracticemodule.databinding.ActivityExamEstimatescoreGuessedDetailsBindingImpl;
import com.fenbevex.answerpracticemodule.databinding.ActivityExamEstimatescoreOperateBindingImpl;
import com.fenbevex.answerpracticemodule.databinding.ActivityExamEstimatescoreReportBindingImpl;
import com.fenbevex.answerpracticemodule.databinding.ActivityExamEstimatescoreTopiclistBindingImpl;
import com.fenbevex.answerpracticemodule.databinding.ActivityExamExamHandpicktopicListBindingImpl;
import com.fenbevex.answerpracticemodule.databinding.ActivityExamExamKnowledgepointDetailsBindingImpl;
import com.fenbevex.answerpracticemodule.databinding.ActivityExamExamKnowledgepointListBindingImpl;
import com.fenbevex.answerpracticemodule.databinding.ActivityExamExamKnowledgepointListOrderBindingImpl;
import com.fenbevex.answerpracticemodule.databinding.ActivityExamKnowledgepointDetailsBindingImpl;
import com.fenbevex.answerpracticemodule.databinding.ActivityExamKnowledgepointListBindingImpl;
import com.fenbevex.answerpracticemodule.databinding.ActivityExamRecordAnswerErrorShowBindingImpl;
import com.fenbevex.answerpracticemodule.databinding.ActivityExamRollTypeOrderBindingImpl;
import com.fenbevex.answerpracticemodule.databinding.ActivityExamSharePdfBindingImpl;
import com.fenbevex.answerpracticemodule.databinding.ActivityExaminfoArticleDetailsBindingImpl;
import com.fenbevex.answerpracticemodule.databinding.ActivityExaminfoArticleSendCommentBindingImpl;
import com.fenbevex.answerpracticemodule.databinding.ActivityExaminfoCommentReplylistBindingImpl;
import com.fenbevex.answerpracticemodule.databinding.ActivityExaminfoEntranceBindingImpl;
import com.fenbevex.answerpracticemodule.databinding.ActivityExaminfoGuidetabBindingImpl;
import com.fenbevex.answerpracticemodule.databinding.ActivityExaminfoNewslistBindingImpl;
import com.fenbevex.answerpracticemodule.databinding.ActivityExaminfoSendCommentreplyBindingImpl;
import com.fenbevex.answerpracticemodule.databinding.ActivityRecordErrorBindingImpl;
import com.fenbevex.answerpracticemodule.databinding.ActivityRecordErrorDailyMoreBindingImpl;
import com.fenbevex.answerpracticemodule.databinding.ActivityRecordErrorOtherMoreBindingImpl;
import com.fenbevex.answerpracticemodule.databinding.ActivityRecordErrorRemovedListBindingImpl;
import com.fenbevex.answerpracticemodule.databinding.ActivityRecordErrorRemovedMoreBindingImpl;
import com.fenbevex.answerpracticemodule.databinding.ActivityRecordErrorSummaryBindingImpl;
import com.fenbevex.answerpracticemodule.databinding.ActivityRecordPracticeBindingImpl;
import com.fenbevex.answerpracticemodule.databinding.ActivityTopicSingleBindingImpl;
import com.fenbevex.answerpracticemodule.databinding.ActivityTopicpagesLandingpageBindingImpl;
import com.fenbevex.answerpracticemodule.databinding.FragmentDailyPracticeErrorBindingImpl;
import com.fenbevex.answerpracticemodule.databinding.FragmentEstimatescoreGuesseddetailsBindingImpl;
import com.fenbevex.answerpracticemodule.databinding.FragmentEstimatescoreGuesseddetailsKdBindingImpl;
import com.fenbevex.answerpracticemodule.databinding.FragmentEstimatescoreGuesseddetailsZsdBindingImpl;
import com.fenbevex.answerpracticemodule.databinding.FragmentExamPracticeBindingImpl;
import com.fenbevex.answerpracticemodule.databinding.FragmentExamPracticeErrorBindingImpl;
import com.fenbevex.answerpracticemodule.databinding.FragmentExamPracticePracticeBindingImpl;
import com.fenbevex.answerpracticemodule.databinding.FragmentExamTopicErrorBindingImpl;
import com.fenbevex.answerpracticemodule.databinding.FragmentExaminfoGuidedetailsBindingImpl;
import com.fenbevex.answerpracticemodule.databinding.FragmentQuestionBankPracticeBindingImpl;
import com.fenbevex.answerpracticemodule.databinding.FragmentQuestionBankPracticeErrorBindingImpl;
import com.fenbevex.answerpracticemodule.databinding.FragmentQuestionBankPracticePracticeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: every table is a static final filled during class initialization, so
 * any number of instances can be created and they all answer identically. The public methods
 * override DataBinderMapper, so callers reach them through that base type rather than by name.
 * Each answer is either a fresh binding object, a fresh list or a value read from the shared
 * tables, and none of them changes the tables after class initialization has finished.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1, never 0. SparseIntArray.get returns 0 for a key it does not
   * hold, and getDataBinder treats 0 as "not a layout of this module". Every number must also be
   * distinct, because all of them are used as case labels in the same switch, and a duplicate
   * label does not compile. The 71 values declared here cover 1 through 71 with no gaps.
   */
  private static final int LAYOUT_ACTIVITYCOMBINEDPACKAGELIST = 1;

  private static final int LAYOUT_ACTIVITYDAILYPRACTICEPRACTICEMODE = 2;

  private static final int LAYOUT_ACTIVITYDAILYPRACTICETEAMINFO = 3;

  private static final int LAYOUT_ACTIVITYDAILYPRACTICETEAMRANKINGLIST = 4;

  private static final int LAYOUT_ACTIVITYDAILYPRACTICETEAMSET = 5;

  private static final int LAYOUT_ACTIVITYERRORCORRECTION = 6;

  private static final int LAYOUT_ACTIVITYERRORCORRECTIONLIST = 7;

  private static final int LAYOUT_ACTIVITYERRORCORRECTIONTOPICDETAILS = 8;

  private static final int LAYOUT_ACTIVITYERRORRECORDANSWERSHEET = 9;

  private static final int LAYOUT_ACTIVITYERRORRECORDPRACTICEANSWER = 10;

  private static final int LAYOUT_ACTIVITYERRORRECORDREMOVED = 11;

  private static final int LAYOUT_ACTIVITYESTIMATESCOREANSWERSHEET = 12;

  private static final int LAYOUT_ACTIVITYEXAMANSWER = 13;

  private static final int LAYOUT_ACTIVITYEXAMANSWERERRORSHEET = 14;

  private static final int LAYOUT_ACTIVITYEXAMANSWEREXAM = 15;

  private static final int LAYOUT_ACTIVITYEXAMANSWEREXAMANALYST = 16;

  private static final int LAYOUT_ACTIVITYEXAMANSWEREXAMREPORT = 17;

  private static final int LAYOUT_ACTIVITYEXAMANSWEREXPERIENCE = 18;

  private static final int LAYOUT_ACTIVITYEXAMANSWERSHEET = 19;

  private static final int LAYOUT_ACTIVITYEXAMANSWERSHEETEXAM = 20;

  private static final int LAYOUT_ACTIVITYEXAMCATALOGUE = 21;

  private static final int LAYOUT_ACTIVITYEXAMDAILYPRACTICEANSWER = 22;

  private static final int LAYOUT_ACTIVITYEXAMDAILYPRACTICEANSWERANALYST = 23;

  private static final int LAYOUT_ACTIVITYEXAMDAILYPRACTICECALENDAR = 24;

  private static final int LAYOUT_ACTIVITYEXAMDAILYPRACTICECALENDARDARK = 25;

  private static final int LAYOUT_ACTIVITYEXAMDAILYPRACTICEERRORLIST = 26;

  private static final int LAYOUT_ACTIVITYEXAMDAILYPRACTICEPLAN = 27;

  private static final int LAYOUT_ACTIVITYEXAMDAILYPRACTICEREPORT = 28;

  private static final int LAYOUT_ACTIVITYEXAMDAILYPRACTICESETTING = 29;

  private static final int LAYOUT_ACTIVITYEXAMESTIMATESCORE = 30;

  private static final int LAYOUT_ACTIVITYEXAMESTIMATESCOREGUESSEDDETAILS = 31;

  private static final int LAYOUT_ACTIVITYEXAMESTIMATESCOREOPERATE = 32;

  private static final int LAYOUT_ACTIVITYEXAMESTIMATESCOREREPORT = 33;

  private static final int LAYOUT_ACTIVITYEXAMESTIMATESCORETOPICLIST = 34;

  private static final int LAYOUT_ACTIVITYEXAMEXAMHANDPICKTOPICLIST = 35;

  private static final int LAYOUT_ACTIVITYEXAMEXAMKNOWLEDGEPOINTDETAILS = 36;

  private static final int LAYOUT_ACTIVITYEXAMEXAMKNOWLEDGEPOINTLIST = 37;

  private static final int LAYOUT_ACTIVITYEXAMEXAMKNOWLEDGEPOINTLISTORDER = 38;

  /**
   * The declaration order and the numeric order differ from here on. Constants are listed by their
   * own names, which have no underscores, but the numbers follow the layout names with
   * underscores. For example, "activity_exam_knowledgepoint_details" sorts before
   * "activity_examinfo_article_details" because '_' comes before 'i', so it gets 39 while this one
   * gets 44. Only the values matter to the switch, so the gaps in this listing are harmless.
   */
  private static final int LAYOUT_ACTIVITYEXAMINFOARTICLEDETAILS = 44;

  private static final int LAYOUT_ACTIVITYEXAMINFOARTICLESENDCOMMENT = 45;

  private static final int LAYOUT_ACTIVITYEXAMINFOCOMMENTREPLYLIST = 46;

  private static final int LAYOUT_ACTIVITYEXAMINFOENTRANCE = 47;

  private static final int LAYOUT_ACTIVITYEXAMINFOGUIDETAB = 48;

  private static final int LAYOUT_ACTIVITYEXAMINFONEWSLIST = 49;

  private static final int LAYOUT_ACTIVITYEXAMINFOSENDCOMMENTREPLY = 50;

  /**
   * Takes value 39, continuing the sequence that stopped at 38 above. The EXAMINFO constants
   * declared before it hold 44 to 50 because of the underscore ordering. When adding a layout,
   * read the numbers and not the position in this list, or a number already in use may be
   * repeated.
   */
  private static final int LAYOUT_ACTIVITYEXAMKNOWLEDGEPOINTDETAILS = 39;

  private static final int LAYOUT_ACTIVITYEXAMKNOWLEDGEPOINTLIST = 40;

  private static final int LAYOUT_ACTIVITYEXAMRECORDANSWERERRORSHOW = 41;

  private static final int LAYOUT_ACTIVITYEXAMROLLTYPEORDER = 42;

  private static final int LAYOUT_ACTIVITYEXAMSHAREPDF = 43;

  private static final int LAYOUT_ACTIVITYRECORDERROR = 51;

  private static final int LAYOUT_ACTIVITYRECORDERRORDAILYMORE = 52;

  private static final int LAYOUT_ACTIVITYRECORDERROROTHERMORE = 53;

  private static final int LAYOUT_ACTIVITYRECORDERRORREMOVEDLIST = 54;

  private static final int LAYOUT_ACTIVITYRECORDERRORREMOVEDMORE = 55;

  private static final int LAYOUT_ACTIVITYRECORDERRORSUMMARY = 56;

  private static final int LAYOUT_ACTIVITYRECORDPRACTICE = 57;

  /**
   * Holds 59, while the next constant holds 58. "activity_topic_single" sorts before
   * "activity_topicpages_landingpage" because '_' precedes 'p', but without underscores TOPICPAGES
   * sorts before TOPICSINGLE, which is the order they are declared in here.
   */
  private static final int LAYOUT_ACTIVITYTOPICPAGESLANDINGPAGE = 59;

  private static final int LAYOUT_ACTIVITYTOPICSINGLE = 58;

  private static final int LAYOUT_FRAGMENTDAILYPRACTICEERROR = 60;

  private static final int LAYOUT_FRAGMENTESTIMATESCOREGUESSEDDETAILS = 61;

  private static final int LAYOUT_FRAGMENTESTIMATESCOREGUESSEDDETAILSKD = 62;

  private static final int LAYOUT_FRAGMENTESTIMATESCOREGUESSEDDETAILSZSD = 63;

  /**
   * Holds 68 although it is declared before the constants holding 64 to 67. The layout name
   * "fragment_examinfo_guidedetails" sorts after every "fragment_exam_" name, since '_' precedes
   * 'i'. Without underscores, EXAMINFO comes before EXAMPRACTICE, which explains its position in
   * this list.
   */
  private static final int LAYOUT_FRAGMENTEXAMINFOGUIDEDETAILS = 68;

  private static final int LAYOUT_FRAGMENTEXAMPRACTICE = 64;

  private static final int LAYOUT_FRAGMENTEXAMPRACTICEERROR = 65;

  private static final int LAYOUT_FRAGMENTEXAMPRACTICEPRACTICE = 66;

  private static final int LAYOUT_FRAGMENTEXAMTOPICERROR = 67;

  private static final int LAYOUT_FRAGMENTQUESTIONBANKPRACTICE = 69;

  private static final int LAYOUT_FRAGMENTQUESTIONBANKPRACTICEERROR = 70;

  private static final int LAYOUT_FRAGMENTQUESTIONBANKPRACTICEPRACTICE = 71;

  /**
   * Keys are layout resource ids, which are not small contiguous numbers, so a sparse array is
   * used rather than a plain array indexed by id. SparseIntArray keeps its keys sorted and finds
   * them by binary search. The initial capacity of 71 equals the number of put calls below, so
   * filling the table needs no growth.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(71);

  static {
    // Runs once, during class initialization and before any method of this class can be called, so
    // getDataBinder never sees a half-filled table. Each put links one layout resource id to its
    // local number. A layout left out of this block makes get return 0, and getDataBinder then
    // returns null for it even if a case exists in the switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenbevex.answerpracticemodule.R.layout.activity_combined_package_list, LAYOUT_ACTIVITYCOMBINEDPACKAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenbevex.answerpracticemodule.R.layout.activity_dailypractice_practicemode, LAYOUT_ACTIVITYDAILYPRACTICEPRACTICEMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenbevex.answerpracticemodule.R.layout.activity_dailypractice_team_info, LAYOUT_ACTIVITYDAILYPRACTICETEAMINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenbevex.answerpracticemodule.R.layout.activity_dailypractice_team_rankinglist, LAYOUT_ACTIVITYDAILYPRACTICETEAMRANKINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenbevex.answerpracticemodule.R.layout.activity_dailypractice_team_set, LAYOUT_ACTIVITYDAILYPRACTICETEAMSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenbevex.answerpracticemodule.R.layout.activity_error_correction, LAYOUT_ACTIVITYERRORCORRECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenbevex.answerpracticemodule.R.layout.activity_error_correction_list, LAYOUT_ACTIVITYERRORCORRECTIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenbevex.answerpracticemodule.R.layout.activity_errorcorrection_topic_details, LAYOUT_ACTIVITYERRORCORRECTIONTOPICDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenbevex.answerpracticemodule.R.layout.activity_errorrecord_answer_sheet, LAYOUT_ACTIVITYERRORRECORDANSWERSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenbevex.answerpracticemodule.R.layout.activity_errorrecord_practice_answer, LAYOUT_ACTIVITYERRORRECORDPRACTICEANSWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenbevex.answerpracticemodule.R.layout.activity_errorrecord_removed, LAYOUT_ACTIVITYERRORRECORDREMOVED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenbevex.answerpracticemodule.R.layout.activity_estimate_score_answer_sheet, LAYOUT_ACTIVITYESTIMATESCOREANSWERSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenbevex.answerpracticemodule.R.layout.activity_exam_answer, LAYOUT_ACTIVITYEXAMANSWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenbevex.answerpracticemodule.R.layout.activity_exam_answer_error_sheet, LAYOUT_ACTIVITYEXAMANSWERERRORSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenbevex.answerpracticemodule.R.layout.activity_exam_answer_exam, LAYOUT_ACTIVITYEXAMANSWEREXAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenbevex.answerpracticemodule.R.layout.activity_exam_answer_exam_analyst, LAYOUT_ACTIVITYEXAMANSWEREXAMANALYST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenbevex.answerpracticemodule.R.layout.activity_exam_answer_exam_report, LAYOUT_ACTIVITYEXAMANSWEREXAMREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenbevex.answerpracticemodule.R.layout.activity_exam_answer_experience, LAYOUT_ACTIVITYEXAMANSWEREXPERIENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenbevex.answerpracticemodule.R.layout.activity_exam_answer_sheet, LAYOUT_ACTIVITYEXAMANSWERSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenbevex.answerpracticemodule.R.layout.activity_exam_answer_sheet_exam, LAYOUT_ACTIVITYEXAMANSWERSHEETEXAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenbevex.answerpracticemodule.R.layout.activity_exam_catalogue, LAYOUT_ACTIVITYEXAMCATALOGUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenbevex.answerpracticemodule.R.layout.activity_exam_dailypractice_answer, LAYOUT_ACTIVITYEXAMDAILYPRACTICEANSWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenbevex.answerpracticemodule.R.layout.activity_exam_dailypractice_answer_analyst, LAYOUT_ACTIVITYEXAMDAILYPRACTICEANSWERANALYST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenbevex.answerpracticemodule.R.layout.activity_exam_dailypractice_calendar, LAYOUT_ACTIVITYEXAMDAILYPRACTICECALENDAR);
    // The dark calendar layout has its own resource id, local number 25 and binding class,
    // separate from the plain calendar on the previous line. A view inflated from one of the two
    // layouts cannot be bound with the other's id, because the two tags differ.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenbevex.answerpracticemodule.R.layout.activity_exam_dailypractice_calendar_dark, LAYOUT_ACTIVITYEXAMDAILYPRACTICECALENDARDARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenbevex.answerpracticemodule.R.layout.activity_exam_dailypractice_error_list, LAYOUT_ACTIVITYEXAMDAILYPRACTICEERRORLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenbevex.answerpracticemodule.R.layout.activity_exam_dailypractice_plan, LAYOUT_ACTIVITYEXAMDAILYPRACTICEPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenbevex.answerpracticemodule.R.layout.activity_exam_dailypractice_report, LAYOUT_ACTIVITYEXAMDAILYPRACTICEREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenbevex.answerpracticemodule.R.layout.activity_exam_dailypractice_setting, LAYOUT_ACTIVITYEXAMDAILYPRACTICESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenbevex.answerpracticemodule.R.layout.activity_exam_estimatescore, LAYOUT_ACTIVITYEXAMESTIMATESCORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenbevex.answerpracticemodule.R.layout.activity_exam_estimatescore_guessed_details, LAYOUT_ACTIVITYEXAMESTIMATESCOREGUESSEDDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenbevex.answerpracticemodule.R.layout.activity_exam_estimatescore_operate, LAYOUT_ACTIVITYEXAMESTIMATESCOREOPERATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenbevex.answerpracticemodule.R.layout.activity_exam_estimatescore_report, LAYOUT_ACTIVITYEXAMESTIMATESCOREREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenbevex.answerpracticemodule.R.layout.activity_exam_estimatescore_topiclist, LAYOUT_ACTIVITYEXAMESTIMATESCORETOPICLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenbevex.answerpracticemodule.R.layout.activity_exam_exam_handpicktopic_list, LAYOUT_ACTIVITYEXAMEXAMHANDPICKTOPICLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenbevex.answerpracticemodule.R.layout.activity_exam_exam_knowledgepoint_details, LAYOUT_ACTIVITYEXAMEXAMKNOWLEDGEPOINTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenbevex.answerpracticemodule.R.layout.activity_exam_exam_knowledgepoint_list, LAYOUT_ACTIVITYEXAMEXAMKNOWLEDGEPOINTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenbevex.answerpracticemodule.R.layout.activity_exam_exam_knowledgepoint_list_order, LAYOUT_ACTIVITYEXAMEXAMKNOWLEDGEPOINTLISTORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenbevex.answerpracticemodule.R.layout.activity_exam_knowledgepoint_details, LAYOUT_ACTIVITYEXAMKNOWLEDGEPOINTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenbevex.answerpracticemodule.R.layout.activity_exam_knowledgepoint_list, LAYOUT_ACTIVITYEXAMKNOWLEDGEPOINTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenbevex.answerpracticemodule.R.layout.activity_exam_record_answer_error_show, LAYOUT_ACTIVITYEXAMRECORDANSWERERRORSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenbevex.answerpracticemodule.R.layout.activity_exam_roll_type_order, LAYOUT_ACTIVITYEXAMROLLTYPEORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenbevex.answerpracticemodule.R.layout.activity_exam_share_pdf, LAYOUT_ACTIVITYEXAMSHAREPDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenbevex.answerpracticemodule.R.layout.activity_examinfo_article_details, LAYOUT_ACTIVITYEXAMINFOARTICLEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenbevex.answerpracticemodule.R.layout.activity_examinfo_article_send_comment, LAYOUT_ACTIVITYEXAMINFOARTICLESENDCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenbevex.answerpracticemodule.R.layout.activity_examinfo_comment_replylist, LAYOUT_ACTIVITYEXAMINFOCOMMENTREPLYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenbevex.answerpracticemodule.R.layout.activity_examinfo_entrance, LAYOUT_ACTIVITYEXAMINFOENTRANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenbevex.answerpracticemodule.R.layout.activity_examinfo_guidetab, LAYOUT_ACTIVITYEXAMINFOGUIDETAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenbevex.answerpracticemodule.R.layout.activity_examinfo_newslist, LAYOUT_ACTIVITYEXAMINFONEWSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenbevex.answerpracticemodule.R.layout.activity_examinfo_send_commentreply, LAYOUT_ACTIVITYEXAMINFOSENDCOMMENTREPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenbevex.answerpracticemodule.R.layout.activity_record_error, LAYOUT_ACTIVITYRECORDERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenbevex.answerpracticemodule.R.layout.activity_record_error_daily_more, LAYOUT_ACTIVITYRECORDERRORDAILYMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenbevex.answerpracticemodule.R.layout.activity_record_error_other_more, LAYOUT_ACTIVITYRECORDERROROTHERMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenbevex.answerpracticemodule.R.layout.activity_record_error_removed_list, LAYOUT_ACTIVITYRECORDERRORREMOVEDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenbevex.answerpracticemodule.R.layout.activity_record_error_removed_more, LAYOUT_ACTIVITYRECORDERRORREMOVEDMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenbevex.answerpracticemodule.R.layout.activity_record_error_summary, LAYOUT_ACTIVITYRECORDERRORSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenbevex.answerpracticemodule.R.layout.activity_record_practice, LAYOUT_ACTIVITYRECORDPRACTICE);
    // Maps to 58 and the next line maps to 59. The order of put calls has no effect on lookups,
    // since SparseIntArray sorts its entries by key, meaning the resource id, as they are
    // inserted.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenbevex.answerpracticemodule.R.layout.activity_topic_single, LAYOUT_ACTIVITYTOPICSINGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenbevex.answerpracticemodule.R.layout.activity_topicpages_landingpage, LAYOUT_ACTIVITYTOPICPAGESLANDINGPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenbevex.answerpracticemodule.R.layout.fragment_daily_practice_error, LAYOUT_FRAGMENTDAILYPRACTICEERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenbevex.answerpracticemodule.R.layout.fragment_estimatescore_guesseddetails, LAYOUT_FRAGMENTESTIMATESCOREGUESSEDDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenbevex.answerpracticemodule.R.layout.fragment_estimatescore_guesseddetails_kd, LAYOUT_FRAGMENTESTIMATESCOREGUESSEDDETAILSKD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenbevex.answerpracticemodule.R.layout.fragment_estimatescore_guesseddetails_zsd, LAYOUT_FRAGMENTESTIMATESCOREGUESSEDDETAILSZSD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenbevex.answerpracticemodule.R.layout.fragment_exam_practice, LAYOUT_FRAGMENTEXAMPRACTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenbevex.answerpracticemodule.R.layout.fragment_exam_practice_error, LAYOUT_FRAGMENTEXAMPRACTICEERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenbevex.answerpracticemodule.R.layout.fragment_exam_practice_practice, LAYOUT_FRAGMENTEXAMPRACTICEPRACTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenbevex.answerpracticemodule.R.layout.fragment_exam_topic_error, LAYOUT_FRAGMENTEXAMTOPICERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenbevex.answerpracticemodule.R.layout.fragment_examinfo_guidedetails, LAYOUT_FRAGMENTEXAMINFOGUIDEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenbevex.answerpracticemodule.R.layout.fragment_question_bank_practice, LAYOUT_FRAGMENTQUESTIONBANKPRACTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenbevex.answerpracticemodule.R.layout.fragment_question_bank_practice_error, LAYOUT_FRAGMENTQUESTIONBANKPRACTICEERROR);
    // The 71st entry. The string table in InnerLayoutIdLookup holds the same 71 layouts, one
    // string for each line here, so a layout added to one table and not the other is only half
    // supported: either it cannot be bound, or getLayoutId returns 0 for its tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenbevex.answerpracticemodule.R.layout.fragment_question_bank_practice_practice, LAYOUT_FRAGMENTQUESTIONBANKPRACTICEPRACTICE);
  }

  /**
   * Builds the binding for a single root view. The layout id is turned into a local number. If the
   * number is 0 the method returns null. Otherwise the view's tag must be non-null and must equal
   * the expected string for that layout; a match returns a new binding built from the component
   * and the view, and a mismatch throws. Each of the 71 cases either returns or throws, so null
   * comes back only for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.activity_exam_answer gives 13 here. A layout id from another module,
    // or any id that was never put into the table, gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A result of 0 skips the tag check and the switch and reaches the null at the end. A null
    // result lets the data binding library go on to the mappers returned by collectDependencies,
    // so an id this class does not know must not throw.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout id is known to belong to this module, so views of
      // other layouts never reach this check. It is read once into a local variable and then used
      // by every case below.
      final Object tag = view.getTag();
      // Without a tag no layout can be confirmed, so the method throws instead of building a
      // binding against a view it cannot identify. This RuntimeException comes before the switch
      // and applies to every known layout alike.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Control arrives here only with a value from 1 to 71, and every one of those values has a
      // case, so no default branch is needed. Case order does not matter, since Java matches case
      // labels by value.
      switch(localizedLayoutId) {
        // Every case follows the same pattern: compare the tag with one literal, return a new
        // binding on a match, throw on a mismatch. A new layout needs a constant, a put in each of
        // the two tables, and a case written the same way.
        case  LAYOUT_ACTIVITYCOMBINEDPACKAGELIST: {
          // equals is called on the literal and not on the tag. Since tag is known to be non-null,
          // a tag that is not a String, or a String with any other text, simply yields false and
          // falls through to the throw. The match is exact and case-sensitive.
          if ("layout/activity_combined_package_list_0".equals(tag)) {
            // Each successful call returns a newly constructed binding; nothing is cached, so
            // binding the same view twice yields two separate objects.
            return new ActivityCombinedPackageListBindingImpl(component, view);
          }
          // The message carries the tag actually received. For example, a view tagged
          // "layout/activity_exam_answer_0" passed with the layout id of
          // activity_combined_package_list lands in this case, fails the comparison and throws
          // with that tag in the message. An IllegalArgumentException is used here, while a
          // missing tag throws a plain RuntimeException above.
          throw new IllegalArgumentException("The tag for activity_combined_package_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDAILYPRACTICEPRACTICEMODE: {
          if ("layout/activity_dailypractice_practicemode_0".equals(tag)) {
            return new ActivityDailypracticePracticemodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dailypractice_practicemode is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDAILYPRACTICETEAMINFO: {
          if ("layout/activity_dailypractice_team_info_0".equals(tag)) {
            return new ActivityDailypracticeTeamInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dailypractice_team_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDAILYPRACTICETEAMRANKINGLIST: {
          if ("layout/activity_dailypractice_team_rankinglist_0".equals(tag)) {
            return new ActivityDailypracticeTeamRankinglistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dailypractice_team_rankinglist is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDAILYPRACTICETEAMSET: {
          if ("layout/activity_dailypractice_team_set_0".equals(tag)) {
            return new ActivityDailypracticeTeamSetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dailypractice_team_set is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYERRORCORRECTION: {
          if ("layout/activity_error_correction_0".equals(tag)) {
            return new ActivityErrorCorrectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_error_correction is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYERRORCORRECTIONLIST: {
          if ("layout/activity_error_correction_list_0".equals(tag)) {
            return new ActivityErrorCorrectionListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_error_correction_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYERRORCORRECTIONTOPICDETAILS: {
          if ("layout/activity_errorcorrection_topic_details_0".equals(tag)) {
            return new ActivityErrorcorrectionTopicDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_errorcorrection_topic_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYERRORRECORDANSWERSHEET: {
          if ("layout/activity_errorrecord_answer_sheet_0".equals(tag)) {
            return new ActivityErrorrecordAnswerSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_errorrecord_answer_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYERRORRECORDPRACTICEANSWER: {
          if ("layout/activity_errorrecord_practice_answer_0".equals(tag)) {
            return new ActivityErrorrecordPracticeAnswerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_errorrecord_practice_answer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYERRORRECORDREMOVED: {
          if ("layout/activity_errorrecord_removed_0".equals(tag)) {
            return new ActivityErrorrecordRemovedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_errorrecord_removed is invalid. Received: " + tag);
        }
        // Number 12. The layout named with "estimate_score" has separate underscores, unlike the
        // "estimatescore" layouts numbered 30 to 34, so its tag literal, constant and binding
        // class are spelled differently from theirs.
        case  LAYOUT_ACTIVITYESTIMATESCOREANSWERSHEET: {
          if ("layout/activity_estimate_score_answer_sheet_0".equals(tag)) {
            return new ActivityEstimateScoreAnswerSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_estimate_score_answer_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXAMANSWER: {
          if ("layout/activity_exam_answer_0".equals(tag)) {
            return new ActivityExamAnswerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_exam_answer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXAMANSWERERRORSHEET: {
          if ("layout/activity_exam_answer_error_sheet_0".equals(tag)) {
            return new ActivityExamAnswerErrorSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_exam_answer_error_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXAMANSWEREXAM: {
          if ("layout/activity_exam_answer_exam_0".equals(tag)) {
            return new ActivityExamAnswerExamBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_exam_answer_exam is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXAMANSWEREXAMANALYST: {
          if ("layout/activity_exam_answer_exam_analyst_0".equals(tag)) {
            return new ActivityExamAnswerExamAnalystBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_exam_answer_exam_analyst is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXAMANSWEREXAMREPORT: {
          if ("layout/activity_exam_answer_exam_report_0".equals(tag)) {
            return new ActivityExamAnswerExamReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_exam_answer_exam_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXAMANSWEREXPERIENCE: {
          if ("layout/activity_exam_answer_experience_0".equals(tag)) {
            return new ActivityExamAnswerExperienceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_exam_answer_experience is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXAMANSWERSHEET: {
          if ("layout/activity_exam_answer_sheet_0".equals(tag)) {
            return new ActivityExamAnswerSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_exam_answer_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXAMANSWERSHEETEXAM: {
          if ("layout/activity_exam_answer_sheet_exam_0".equals(tag)) {
            return new ActivityExamAnswerSheetExamBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_exam_answer_sheet_exam is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXAMCATALOGUE: {
          if ("layout/activity_exam_catalogue_0".equals(tag)) {
            return new ActivityExamCatalogueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_exam_catalogue is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXAMDAILYPRACTICEANSWER: {
          if ("layout/activity_exam_dailypractice_answer_0".equals(tag)) {
            return new ActivityExamDailypracticeAnswerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_exam_dailypractice_answer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXAMDAILYPRACTICEANSWERANALYST: {
          if ("layout/activity_exam_dailypractice_answer_analyst_0".equals(tag)) {
            return new ActivityExamDailypracticeAnswerAnalystBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_exam_dailypractice_answer_analyst is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXAMDAILYPRACTICECALENDAR: {
          if ("layout/activity_exam_dailypractice_calendar_0".equals(tag)) {
            return new ActivityExamDailypracticeCalendarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_exam_dailypractice_calendar is invalid. Received: " + tag);
        }
        // Same pattern as the plain calendar case above it. A view inflated from the dark layout
        // carries "layout/activity_exam_dailypractice_calendar_dark_0", which does not equal the
        // plain calendar's tag, so each layout id accepts only views of its own layout.
        case  LAYOUT_ACTIVITYEXAMDAILYPRACTICECALENDARDARK: {
          if ("layout/activity_exam_dailypractice_calendar_dark_0".equals(tag)) {
            return new ActivityExamDailypracticeCalendarDarkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_exam_dailypractice_calendar_dark is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXAMDAILYPRACTICEERRORLIST: {
          if ("layout/activity_exam_dailypractice_error_list_0".equals(tag)) {
            return new ActivityExamDailypracticeErrorListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_exam_dailypractice_error_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXAMDAILYPRACTICEPLAN: {
          if ("layout/activity_exam_dailypractice_plan_0".equals(tag)) {
            return new ActivityExamDailypracticePlanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_exam_dailypractice_plan is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXAMDAILYPRACTICEREPORT: {
          if ("layout/activity_exam_dailypractice_report_0".equals(tag)) {
            return new ActivityExamDailypracticeReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_exam_dailypractice_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXAMDAILYPRACTICESETTING: {
          if ("layout/activity_exam_dailypractice_setting_0".equals(tag)) {
            return new ActivityExamDailypracticeSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_exam_dailypractice_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXAMESTIMATESCORE: {
          if ("layout/activity_exam_estimatescore_0".equals(tag)) {
            return new ActivityExamEstimatescoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_exam_estimatescore is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXAMESTIMATESCOREGUESSEDDETAILS: {
          if ("layout/activity_exam_estimatescore_guessed_details_0".equals(tag)) {
            return new ActivityExamEstimatescoreGuessedDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_exam_estimatescore_guessed_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXAMESTIMATESCOREOPERATE: {
          if ("layout/activity_exam_estimatescore_operate_0".equals(tag)) {
            return new ActivityExamEstimatescoreOperateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_exam_estimatescore_operate is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXAMESTIMATESCOREREPORT: {
          if ("layout/activity_exam_estimatescore_report_0".equals(tag)) {
            return new ActivityExamEstimatescoreReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_exam_estimatescore_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXAMESTIMATESCORETOPICLIST: {
          if ("layout/activity_exam_estimatescore_topiclist_0".equals(tag)) {
            return new ActivityExamEstimatescoreTopiclistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_exam_estimatescore_topiclist is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXAMEXAMHANDPICKTOPICLIST: {
          if ("layout/activity_exam_exam_handpicktopic_list_0".equals(tag)) {
            return new ActivityExamExamHandpicktopicListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_exam_exam_handpicktopic_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXAMEXAMKNOWLEDGEPOINTDETAILS: {
          if ("layout/activity_exam_exam_knowledgepoint_details_0".equals(tag)) {
            return new ActivityExamExamKnowledgepointDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_exam_exam_knowledgepoint_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXAMEXAMKNOWLEDGEPOINTLIST: {
          if ("layout/activity_exam_exam_knowledgepoint_list_0".equals(tag)) {
            return new ActivityExamExamKnowledgepointListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_exam_exam_knowledgepoint_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXAMEXAMKNOWLEDGEPOINTLISTORDER: {
          if ("layout/activity_exam_exam_knowledgepoint_list_order_0".equals(tag)) {
            return new ActivityExamExamKnowledgepointListOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_exam_exam_knowledgepoint_list_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXAMKNOWLEDGEPOINTDETAILS: {
          if ("layout/activity_exam_knowledgepoint_details_0".equals(tag)) {
            return new ActivityExamKnowledgepointDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_exam_knowledgepoint_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXAMKNOWLEDGEPOINTLIST: {
          if ("layout/activity_exam_knowledgepoint_list_0".equals(tag)) {
            return new ActivityExamKnowledgepointListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_exam_knowledgepoint_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXAMRECORDANSWERERRORSHOW: {
          if ("layout/activity_exam_record_answer_error_show_0".equals(tag)) {
            return new ActivityExamRecordAnswerErrorShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_exam_record_answer_error_show is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXAMROLLTYPEORDER: {
          if ("layout/activity_exam_roll_type_order_0".equals(tag)) {
            return new ActivityExamRollTypeOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_exam_roll_type_order is invalid. Received: " + tag);
        }
        // Number 43, the last of the values that continue after 38. The article-details case after
        // it returns to 44, following the numbering of the constants and not a new sequence.
        case  LAYOUT_ACTIVITYEXAMSHAREPDF: {
          if ("layout/activity_exam_share_pdf_0".equals(tag)) {
            return new ActivityExamSharePdfBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_exam_share_pdf is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXAMINFOARTICLEDETAILS: {
          if ("layout/activity_examinfo_article_details_0".equals(tag)) {
            return new ActivityExaminfoArticleDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_examinfo_article_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXAMINFOARTICLESENDCOMMENT: {
          if ("layout/activity_examinfo_article_send_comment_0".equals(tag)) {
            return new ActivityExaminfoArticleSendCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_examinfo_article_send_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXAMINFOCOMMENTREPLYLIST: {
          if ("layout/activity_examinfo_comment_replylist_0".equals(tag)) {
            return new ActivityExaminfoCommentReplylistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_examinfo_comment_replylist is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXAMINFOENTRANCE: {
          if ("layout/activity_examinfo_entrance_0".equals(tag)) {
            return new ActivityExaminfoEntranceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_examinfo_entrance is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXAMINFOGUIDETAB: {
          if ("layout/activity_examinfo_guidetab_0".equals(tag)) {
            return new ActivityExaminfoGuidetabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_examinfo_guidetab is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXAMINFONEWSLIST: {
          if ("layout/activity_examinfo_newslist_0".equals(tag)) {
            return new ActivityExaminfoNewslistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_examinfo_newslist is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXAMINFOSENDCOMMENTREPLY: {
          if ("layout/activity_examinfo_send_commentreply_0".equals(tag)) {
            return new ActivityExaminfoSendCommentreplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_examinfo_send_commentreply is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECORDERROR: {
          if ("layout/activity_record_error_0".equals(tag)) {
            return new ActivityRecordErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_record_error is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECORDERRORDAILYMORE: {
          if ("layout/activity_record_error_daily_more_0".equals(tag)) {
            return new ActivityRecordErrorDailyMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_record_error_daily_more is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECORDERROROTHERMORE: {
          if ("layout/activity_record_error_other_more_0".equals(tag)) {
            return new ActivityRecordErrorOtherMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_record_error_other_more is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECORDERRORREMOVEDLIST: {
          if ("layout/activity_record_error_removed_list_0".equals(tag)) {
            return new ActivityRecordErrorRemovedListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_record_error_removed_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECORDERRORREMOVEDMORE: {
          if ("layout/activity_record_error_removed_more_0".equals(tag)) {
            return new ActivityRecordErrorRemovedMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_record_error_removed_more is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECORDERRORSUMMARY: {
          if ("layout/activity_record_error_summary_0".equals(tag)) {
            return new ActivityRecordErrorSummaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_record_error_summary is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECORDPRACTICE: {
          if ("layout/activity_record_practice_0".equals(tag)) {
            return new ActivityRecordPracticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_record_practice is invalid. Received: " + tag);
        }
        // Number 58, placed before the case for 59 even though the constants are declared in the
        // other order. This shows that case order is free, as long as each value appears once.
        case  LAYOUT_ACTIVITYTOPICSINGLE: {
          if ("layout/activity_topic_single_0".equals(tag)) {
            return new ActivityTopicSingleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_topic_single is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTOPICPAGESLANDINGPAGE: {
          if ("layout/activity_topicpages_landingpage_0".equals(tag)) {
            return new ActivityTopicpagesLandingpageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_topicpages_landingpage is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDAILYPRACTICEERROR: {
          if ("layout/fragment_daily_practice_error_0".equals(tag)) {
            return new FragmentDailyPracticeErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_daily_practice_error is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTESTIMATESCOREGUESSEDDETAILS: {
          if ("layout/fragment_estimatescore_guesseddetails_0".equals(tag)) {
            return new FragmentEstimatescoreGuesseddetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_estimatescore_guesseddetails is invalid. Received: " + tag);
        }
        // The three guessed-details fragment layouts, the plain one and the ones ending "_kd" and
        // "_zsd", are separate resources with separate tags and binding classes. Nothing is shared
        // between their cases.
        case  LAYOUT_FRAGMENTESTIMATESCOREGUESSEDDETAILSKD: {
          if ("layout/fragment_estimatescore_guesseddetails_kd_0".equals(tag)) {
            return new FragmentEstimatescoreGuesseddetailsKdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_estimatescore_guesseddetails_kd is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTESTIMATESCOREGUESSEDDETAILSZSD: {
          if ("layout/fragment_estimatescore_guesseddetails_zsd_0".equals(tag)) {
            return new FragmentEstimatescoreGuesseddetailsZsdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_estimatescore_guesseddetails_zsd is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXAMPRACTICE: {
          if ("layout/fragment_exam_practice_0".equals(tag)) {
            return new FragmentExamPracticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_exam_practice is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXAMPRACTICEERROR: {
          if ("layout/fragment_exam_practice_error_0".equals(tag)) {
            return new FragmentExamPracticeErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_exam_practice_error is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXAMPRACTICEPRACTICE: {
          if ("layout/fragment_exam_practice_practice_0".equals(tag)) {
            return new FragmentExamPracticePracticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_exam_practice_practice is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXAMTOPICERROR: {
          if ("layout/fragment_exam_topic_error_0".equals(tag)) {
            return new FragmentExamTopicErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_exam_topic_error is invalid. Received: " + tag);
        }
        // Number 68, reached after the cases for 64 to 67 that are declared after it among the
        // constants. Switch matching by value makes the position of this case irrelevant.
        case  LAYOUT_FRAGMENTEXAMINFOGUIDEDETAILS: {
          if ("layout/fragment_examinfo_guidedetails_0".equals(tag)) {
            return new FragmentExaminfoGuidedetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_examinfo_guidedetails is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQUESTIONBANKPRACTICE: {
          if ("layout/fragment_question_bank_practice_0".equals(tag)) {
            return new FragmentQuestionBankPracticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_question_bank_practice is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQUESTIONBANKPRACTICEERROR: {
          if ("layout/fragment_question_bank_practice_error_0".equals(tag)) {
            return new FragmentQuestionBankPracticeErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_question_bank_practice_error is invalid. Received: " + tag);
        }
        // Number 71, the highest local value. Every local value from 1 to 71 now has a case, which
        // is why the switch needs no default.
        case  LAYOUT_FRAGMENTQUESTIONBANKPRACTICEPRACTICE: {
          if ("layout/fragment_question_bank_practice_practice_0".equals(tag)) {
            return new FragmentQuestionBankPracticePracticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_question_bank_practice_practice is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, because every case above returns or throws. Callers
    // must treat null as "not handled here" and not as a failed binding.
    return null;
  }

  /**
   * Handles a layout whose root yields several views. The views array is checked first: null or
   * empty returns null before any lookup. For a known layout, the first view's tag must be
   * non-null or the method throws. The switch has no cases, so every call that does not throw
   * returns null, and none of this module's layouts is bound through this path.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first element's tag is checked. The other views in the array are not examined
      // before the switch.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // With no cases, every local number falls straight through to the null return below. A
      // layout that must be bound through this method would need its own case here.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Maps a tag string back to a layout resource id. A null tag returns 0 without touching
   * InnerLayoutIdLookup. Any other tag triggers, on first use, the class initialization of that
   * nested holder and then a HashMap lookup. For example, "layout/activity_exam_answer_0" gives
   * R.layout.activity_exam_answer, while an unknown string gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get returns null for a missing key. Checking for null before the value is unboxed
    // avoids a NullPointerException and maps "not found" to 0, the same value used for a null tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Reads the name of a BR id from InnerBrLookup. The first call loads that holder class.
   * SparseArray.get returns null for a key it lacks, so for example id 1 gives "clickListener"
   * while id 2 gives null, and callers must accept null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list holding new mapper instances on every call, so the caller may change the
   * list without affecting later calls. The capacity of 3 matches the three add calls. The data
   * binding library can ask these mappers for layout and BR ids that this class returns null or 0
   * for.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // The mapper from the androidx data binding baseAdapters library, added first. The other two
    // follow in the listed order.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    // The mapper in the base library module's package, added last. The three entries are the
    // complete list of dependencies this module reports.
    result.add(new com.fenbevex.baselibmodule.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class for the BR name table. Java initializes a nested static class on first active
   * use, so this table is built only when convertBrIdToString is first called and not when the
   * outer class loads. The table has exactly two entries: id 0 maps to "_all" and id 1 maps to
   * "clickListener". The capacity of 2 matches those two puts.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "clickListener");
    }
  }

  /**
   * Holder class for the reverse layout table, initialized on first use by getLayoutId in the same
   * lazy way as InnerBrLookup. Its keys are the same tag literals that getDataBinder compares
   * against, and they must stay identical: a tag spelled differently here would make getLayoutId
   * return 0 for a view that getDataBinder accepts. The value for each key is the layout resource
   * id, not the local number from 1 to 71.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(71);

    static {
      // For example, this entry lets getLayoutId("layout/activity_combined_package_list_0") return
      // R.layout.activity_combined_package_list. getDataBinder would then turn that resource id
      // into local number 1 and accept a view carrying the same tag.
      sKeys.put("layout/activity_combined_package_list_0", com.fenbevex.answerpracticemodule.R.layout.activity_combined_package_list);
      sKeys.put("layout/activity_dailypractice_practicemode_0", com.fenbevex.answerpracticemodule.R.layout.activity_dailypractice_practicemode);
      sKeys.put("layout/activity_dailypractice_team_info_0", com.fenbevex.answerpracticemodule.R.layout.activity_dailypractice_team_info);
      sKeys.put("layout/activity_dailypractice_team_rankinglist_0", com.fenbevex.answerpracticemodule.R.layout.activity_dailypractice_team_rankinglist);
      sKeys.put("layout/activity_dailypractice_team_set_0", com.fenbevex.answerpracticemodule.R.layout.activity_dailypractice_team_set);
      sKeys.put("layout/activity_error_correction_0", com.fenbevex.answerpracticemodule.R.layout.activity_error_correction);
      sKeys.put("layout/activity_error_correction_list_0", com.fenbevex.answerpracticemodule.R.layout.activity_error_correction_list);
      sKeys.put("layout/activity_errorcorrection_topic_details_0", com.fenbevex.answerpracticemodule.R.layout.activity_errorcorrection_topic_details);
      sKeys.put("layout/activity_errorrecord_answer_sheet_0", com.fenbevex.answerpracticemodule.R.layout.activity_errorrecord_answer_sheet);
      sKeys.put("layout/activity_errorrecord_practice_answer_0", com.fenbevex.answerpracticemodule.R.layout.activity_errorrecord_practice_answer);
      sKeys.put("layout/activity_errorrecord_removed_0", com.fenbevex.answerpracticemodule.R.layout.activity_errorrecord_removed);
      sKeys.put("layout/activity_estimate_score_answer_sheet_0", com.fenbevex.answerpracticemodule.R.layout.activity_estimate_score_answer_sheet);
      sKeys.put("layout/activity_exam_answer_0", com.fenbevex.answerpracticemodule.R.layout.activity_exam_answer);
      sKeys.put("layout/activity_exam_answer_error_sheet_0", com.fenbevex.answerpracticemodule.R.layout.activity_exam_answer_error_sheet);
      sKeys.put("layout/activity_exam_answer_exam_0", com.fenbevex.answerpracticemodule.R.layout.activity_exam_answer_exam);
      sKeys.put("layout/activity_exam_answer_exam_analyst_0", com.fenbevex.answerpracticemodule.R.layout.activity_exam_answer_exam_analyst);
      sKeys.put("layout/activity_exam_answer_exam_report_0", com.fenbevex.answerpracticemodule.R.layout.activity_exam_answer_exam_report);
      sKeys.put("layout/activity_exam_answer_experience_0", com.fenbevex.answerpracticemodule.R.layout.activity_exam_answer_experience);
      sKeys.put("layout/activity_exam_answer_sheet_0", com.fenbevex.answerpracticemodule.R.layout.activity_exam_answer_sheet);
      sKeys.put("layout/activity_exam_answer_sheet_exam_0", com.fenbevex.answerpracticemodule.R.layout.activity_exam_answer_sheet_exam);
      sKeys.put("layout/activity_exam_catalogue_0", com.fenbevex.answerpracticemodule.R.layout.activity_exam_catalogue);
      sKeys.put("layout/activity_exam_dailypractice_answer_0", com.fenbevex.answerpracticemodule.R.layout.activity_exam_dailypractice_answer);
      sKeys.put("layout/activity_exam_dailypractice_answer_analyst_0", com.fenbevex.answerpracticemodule.R.layout.activity_exam_dailypractice_answer_analyst);
      sKeys.put("layout/activity_exam_dailypractice_calendar_0", com.fenbevex.answerpracticemodule.R.layout.activity_exam_dailypractice_calendar);
      sKeys.put("layout/activity_exam_dailypractice_calendar_dark_0", com.fenbevex.answerpracticemodule.R.layout.activity_exam_dailypractice_calendar_dark);
      sKeys.put("layout/activity_exam_dailypractice_error_list_0", com.fenbevex.answerpracticemodule.R.layout.activity_exam_dailypractice_error_list);
      sKeys.put("layout/activity_exam_dailypractice_plan_0", com.fenbevex.answerpracticemodule.R.layout.activity_exam_dailypractice_plan);
      sKeys.put("layout/activity_exam_dailypractice_report_0", com.fenbevex.answerpracticemodule.R.layout.activity_exam_dailypractice_report);
      sKeys.put("layout/activity_exam_dailypractice_setting_0", com.fenbevex.answerpracticemodule.R.layout.activity_exam_dailypractice_setting);
      sKeys.put("layout/activity_exam_estimatescore_0", com.fenbevex.answerpracticemodule.R.layout.activity_exam_estimatescore);
      sKeys.put("layout/activity_exam_estimatescore_guessed_details_0", com.fenbevex.answerpracticemodule.R.layout.activity_exam_estimatescore_guessed_details);
      sKeys.put("layout/activity_exam_estimatescore_operate_0", com.fenbevex.answerpracticemodule.R.layout.activity_exam_estimatescore_operate);
      sKeys.put("layout/activity_exam_estimatescore_report_0", com.fenbevex.answerpracticemodule.R.layout.activity_exam_estimatescore_report);
      sKeys.put("layout/activity_exam_estimatescore_topiclist_0", com.fenbevex.answerpracticemodule.R.layout.activity_exam_estimatescore_topiclist);
      sKeys.put("layout/activity_exam_exam_handpicktopic_list_0", com.fenbevex.answerpracticemodule.R.layout.activity_exam_exam_handpicktopic_list);
      sKeys.put("layout/activity_exam_exam_knowledgepoint_details_0", com.fenbevex.answerpracticemodule.R.layout.activity_exam_exam_knowledgepoint_details);
      sKeys.put("layout/activity_exam_exam_knowledgepoint_list_0", com.fenbevex.answerpracticemodule.R.layout.activity_exam_exam_knowledgepoint_list);
      sKeys.put("layout/activity_exam_exam_knowledgepoint_list_order_0", com.fenbevex.answerpracticemodule.R.layout.activity_exam_exam_knowledgepoint_list_order);
      sKeys.put("layout/activity_exam_knowledgepoint_details_0", com.fenbevex.answerpracticemodule.R.layout.activity_exam_knowledgepoint_details);
      sKeys.put("layout/activity_exam_knowledgepoint_list_0", com.fenbevex.answerpracticemodule.R.layout.activity_exam_knowledgepoint_list);
      sKeys.put("layout/activity_exam_record_answer_error_show_0", com.fenbevex.answerpracticemodule.R.layout.activity_exam_record_answer_error_show);
      sKeys.put("layout/activity_exam_roll_type_order_0", com.fenbevex.answerpracticemodule.R.layout.activity_exam_roll_type_order);
      sKeys.put("layout/activity_exam_share_pdf_0", com.fenbevex.answerpracticemodule.R.layout.activity_exam_share_pdf);
      sKeys.put("layout/activity_examinfo_article_details_0", com.fenbevex.answerpracticemodule.R.layout.activity_examinfo_article_details);
      sKeys.put("layout/activity_examinfo_article_send_comment_0", com.fenbevex.answerpracticemodule.R.layout.activity_examinfo_article_send_comment);
      sKeys.put("layout/activity_examinfo_comment_replylist_0", com.fenbevex.answerpracticemodule.R.layout.activity_examinfo_comment_replylist);
      sKeys.put("layout/activity_examinfo_entrance_0", com.fenbevex.answerpracticemodule.R.layout.activity_examinfo_entrance);
      sKeys.put("layout/activity_examinfo_guidetab_0", com.fenbevex.answerpracticemodule.R.layout.activity_examinfo_guidetab);
      sKeys.put("layout/activity_examinfo_newslist_0", com.fenbevex.answerpracticemodule.R.layout.activity_examinfo_newslist);
      sKeys.put("layout/activity_examinfo_send_commentreply_0", com.fenbevex.answerpracticemodule.R.layout.activity_examinfo_send_commentreply);
      sKeys.put("layout/activity_record_error_0", com.fenbevex.answerpracticemodule.R.layout.activity_record_error);
      sKeys.put("layout/activity_record_error_daily_more_0", com.fenbevex.answerpracticemodule.R.layout.activity_record_error_daily_more);
      sKeys.put("layout/activity_record_error_other_more_0", com.fenbevex.answerpracticemodule.R.layout.activity_record_error_other_more);
      sKeys.put("layout/activity_record_error_removed_list_0", com.fenbevex.answerpracticemodule.R.layout.activity_record_error_removed_list);
      sKeys.put("layout/activity_record_error_removed_more_0", com.fenbevex.answerpracticemodule.R.layout.activity_record_error_removed_more);
      sKeys.put("layout/activity_record_error_summary_0", com.fenbevex.answerpracticemodule.R.layout.activity_record_error_summary);
      sKeys.put("layout/activity_record_practice_0", com.fenbevex.answerpracticemodule.R.layout.activity_record_practice);
      sKeys.put("layout/activity_topic_single_0", com.fenbevex.answerpracticemodule.R.layout.activity_topic_single);
      // Pairs with the topic landing-page entry in the static block above. The reverse table
      // stores resource ids, so the swapped local numbers 58 and 59 play no part here.
      sKeys.put("layout/activity_topicpages_landingpage_0", com.fenbevex.answerpracticemodule.R.layout.activity_topicpages_landingpage);
      sKeys.put("layout/fragment_daily_practice_error_0", com.fenbevex.answerpracticemodule.R.layout.fragment_daily_practice_error);
      sKeys.put("layout/fragment_estimatescore_guesseddetails_0", com.fenbevex.answerpracticemodule.R.layout.fragment_estimatescore_guesseddetails);
      sKeys.put("layout/fragment_estimatescore_guesseddetails_kd_0", com.fenbevex.answerpracticemodule.R.layout.fragment_estimatescore_guesseddetails_kd);
      sKeys.put("layout/fragment_estimatescore_guesseddetails_zsd_0", com.fenbevex.answerpracticemodule.R.layout.fragment_estimatescore_guesseddetails_zsd);
      sKeys.put("layout/fragment_exam_practice_0", com.fenbevex.answerpracticemodule.R.layout.fragment_exam_practice);
      sKeys.put("layout/fragment_exam_practice_error_0", com.fenbevex.answerpracticemodule.R.layout.fragment_exam_practice_error);
      sKeys.put("layout/fragment_exam_practice_practice_0", com.fenbevex.answerpracticemodule.R.layout.fragment_exam_practice_practice);
      sKeys.put("layout/fragment_exam_topic_error_0", com.fenbevex.answerpracticemodule.R.layout.fragment_exam_topic_error);
      sKeys.put("layout/fragment_examinfo_guidedetails_0", com.fenbevex.answerpracticemodule.R.layout.fragment_examinfo_guidedetails);
      sKeys.put("layout/fragment_question_bank_practice_0", com.fenbevex.answerpracticemodule.R.layout.fragment_question_bank_practice);
      sKeys.put("layout/fragment_question_bank_practice_error_0", com.fenbevex.answerpracticemodule.R.layout.fragment_question_bank_practice_error);
      // The 71st key, matching the 71 puts into INTERNAL_LAYOUT_ID_LOOKUP, so every layout can be
      // looked up in both directions. Keys are unique strings, so no put here overwrites an
      // earlier one.
      sKeys.put("layout/fragment_question_bank_practice_practice_0", com.fenbevex.answerpracticemodule.R.layout.fragment_question_bank_practice_practice);
    }
  }
}
