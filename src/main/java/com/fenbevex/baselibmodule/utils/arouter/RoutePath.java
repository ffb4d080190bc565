/*
 * Holds the route paths under which pages are registered and looked up with ARouter, plus two
 * group names and one extras key. Each constant is a compile-time String that callers such as
 * RouteUtils.navigation pass straight to ARouter.getInstance().build. RouteUtils stores the path
 * of the page a jump started from under TRANSMIT_POSTCARD_PATH. ARouter takes a path's first
 * segment as its default group and loads a group's route table the first time one of its pages is
 * opened. So the first segment of each value, for example needLoginExamPractice, decides which
 * table a page is found in.
 */
package com.fenbevex.baselibmodule.utils.arouter;

/**
 * 主要用于各模块Activity跳转GROUP和PATH名称定义
 */
public class RoutePath {
    /**
     * 路由分组
     */
    public static final String ROUTE_GROUP_LOGIN = "needLogin";//需要登录后跳转的路由分组
    /**
     * Most path values begin with a segment starting with needLogin or withoutLogin, echoing these
     * two names. The splash and upgrade paths (appWithoutLogin), the login paths
     * (pathLoginAccounts) and the licence path (licences) start with neither prefix.
     */
    public static final String ROUTE_GROUP_WITHOUT_LOGIN = "withoutLogin";//不需要登录即可跳转的路由分组

    /**
     * 跳转传递PostcardPath字段
     */
    public static final String TRANSMIT_POSTCARD_PATH = "transmitPostcardPath";

    /**
     * 启动页
     */
    public static final String ROUTER_PATH_START_SPLASH_PAGE = "/appWithoutLogin/splashPage";
    /**
     * 检查更新的提示弹框
     */
    public static final String ROUTER_PATH_UPGRADEDIALOG_PAGE = "/appWithoutLogin/UpgradeDialogPage";

    /**
     * mainTab：均指主标签
     */
    public static final String ROUTER_PATH_MAIN_TAB = "/needLoginMainTab/mainTab";//首页
    /**
     * The common and customer-service web pages are in group withoutLoginMainTab, while the main
     * tab above is in needLoginMainTab, so these main-tab pages fall into two different ARouter
     * groups.
     */
    public static final String ROUTER_PATH_COMMON_WEBVIEWPAGE = "/withoutLoginMainTab/commonWebViewPage";//通用网页
    public static final String ROUTER_PATH_COMMON_WEBVIEWPAGE_KF = "/withoutLoginMainTab/KFWebViewPage";//客服

    /**
     * This exam-info web page is in withoutLoginMainTab, while the other exam-info pages further
     * down use needLoginExamPractice, so one topic is split across groups.
     */
    public static final String ROUTER_PATH_EXAMINFO_WEBVIEWPAGE = "/withoutLoginMainTab/examInfoWebViewPage";//考试资讯

    /**
     * 登录模块的路由路径
     */
    public static final String ROUTE_PATH_LOGIN_AUTH_CODE = "/pathLoginAccounts/authCode";//验证码
    /**
     * The login paths share group pathLoginAccounts rather than a needLogin or withoutLogin
     * prefix. RouteUtils compares the auth-code path just above by exact string to decide whether
     * to pass a start card's extras on.
     */
    public static final String ROUTE_PATH_LOGIN_WECHAT = "/pathLoginAccounts/wechat";//微信登录
    public static final String ROUTE_PATH_LOGIN_BINDING_PHONE = "/pathLoginAccounts/bindingPhone";//绑定手机号

    /**
     * 我的
     */
    public static final String ROUTE_PATH_MINE_SET_PERSONAL_INFO = "/needLoginAccounts/setPersonalInfoPage";//设置个人信息
    /**
     * The settings and account pages share needLoginAccounts with the personal-info page, so
     * opening any of them loads that one group table.
     */
    public static final String ROUTE_PATH_MINE_SETTING = "/needLoginAccounts/mineSetting";//设置
    public static final String ROUTER_PATH_MINE_ACCOUNT_SECURITY = "/needLoginAccounts/mineAccountSecurity";//账户安全
    public static final String ROUTER_PATH_MINE_ABOUT_US = "/needLoginAccounts/mineAboutUs";//关于我们
    public static final String ROUTER_PATH_MINE_LOGOUT_EXPLAIN = "/needLoginAccounts/mineLogoutExplain";//注销说明
    /**
     * Logout explanation and logout differ only in their final segment; ARouter keys routes by
     * full path, so each last segment must stay unique within its group.
     */
    public static final String ROUTER_PATH_MINE_LOGOUT = "/needLoginAccounts/mineLogout";//注销账号


    /**
     * 上传头像
     */
    public static final String ROUTER_PATH_SHOWONEPICTUREPAGE = "/needLoginShowImages/showOnePicturePage";//上传单独会话头像
    /**
     * Preview, single-picture and crop pages are in needLoginShowImages, apart from the
     * local-image page at the end of the class, which uses needLoginShowLocalImage.
     */
    public static final String ROUTER_PATH_SHOWIMAGEVIEWPAGE = "/needLoginShowImages/showImageViewPage";//浏览单独图片

    public static final String ROUTER_PATH_IMAGECROPPAGE = "/needLoginShowImages/imageCropPage";//编辑头像并裁剪

    /**
     * Collection, comment and course records sit under needLoginAccounts, not under the exam or
     * mall groups.
     */
    public static final String ROUTER_PATH_COLLECTSSETPAGE = "/needLoginAccounts/collectsSetPage";//收藏记录
    public static final String ROUTER_PATH_COMMENTPAGE = "/needLoginAccounts/commentSetPage";//评论记录
    public static final String ROUTER_PATH_ORDERSETPAGE = "/needLoginAccounts/orderSetPage";//课程记录

    /**
     * Employment pages form their own group, needLoginEmployment.
     */
    public static final String ROUTER_PATH_CHOOSE_PROVINCE_CITY = "/needLoginEmployment/chooseProvinceCity";//选择省市
    public static final String ROUTER_PATH_EMPLOYMENT_JOB_DETAILS = "/needLoginEmployment/jobDetails";//工作详情
    public static final String ROUTER_PATH_EMPLOYMENT_JOB_COLLECTION_LIST = "/needLoginEmployment/jobCollectionList";//工作收藏列表


    /**
     * The nickname page and the hospital, university and department search pages share
     * needLoginAccounts and differ only in their last segment.
     */
    public static final String ROUTER_PATH_SET_NICKNAME = "/needLoginAccounts/setNickNamePage";//设置昵称
    public static final String ROUTER_PATH_HOSPITAL_SEARCH = "/needLoginAccounts/hospitalSearchPage";//搜索医院
    public static final String ROUTER_PATH_UNIVERSITY_SEARCH = "/needLoginAccounts/universitySearchPage";//搜索大学
    public static final String ROUTER_PATH_DEPARTMENT_SEARCH = "/needLoginAccounts/departmentSearchPage";//搜索科室

    /**
     * 考试模块
     */
    public static final String ROUTER_PATH_EXAM_ERROR_RECORD_PAGE_DEPRECATED = "/needLoginExamPractice/errorRecordPageDeprecated";//弃用
    /**
     * The deprecated error-record path above differs from this one only by its Deprecated suffix,
     * so both are distinct routes that can be registered side by side.
     */
    public static final String ROUTER_PATH_EXAM_ERROR_RECORD_PAGE = "/needLoginExamPractice/errorRecordPage";//错题本
    /**
     * These error-record paths sit in needLoginExamPractice, the group with the most paths here.
     * ARouter loads that whole table the first time any of its pages is opened.
     */
    public static final String ROUTER_PATH_EXAM_ERROR_REMOVED_RECORD_PAGE = "/needLoginExamPractice/errorRemovedRecordPage";
    public static final String ROUTER_PATH_EXAM_ERROR_ANSWER_SHEET_PAGE = "/needLoginExamPractice/errorRecordAnswerSheetPage";
    public static final String ROUTER_PATH_EXAM_ERROR_CATALOGUE_LIST_PAGE = "/needLoginExamPractice/catalogueErrorListPage";
    public static final String ROUTER_PATH_EXAM_PRACTICE_RECORD_PAGE = "/needLoginExamPractice/practiceRecordPage";
    public static final String ROUTER_PATH_EXAM_ERROR_PRACTICE_ANSWER_PAGE = "/needLoginExamPractice/errorRecordPracticeAnswerPage";

    public static final String ROUTER_PATH_EXAM_CATALOGUE_PAPERLIST_PAGE = "/needLoginExamPractice/paperListCataloguePage";//试卷目录

    public static final String ROUTER_PATH_EXAM_CATALOGUE_LIST_PAGE = "/needLoginExamPractice/catalogueListPage";//目录列表

    /**
     * Paths starting examKnowledgePoint and plain knowledgePoint are different strings, so the
     * question-bank and general knowledge-point pages are separate routes.
     */
    public static final String ROUTER_PATH_EXAM_EXAM_KNOWLEDGE_POINT_LIST_PAGE = "/needLoginExamPractice/examKnowledgePointList";//题库知识点列表
    public static final String ROUTER_PATH_EXAM_EXAM_KNOWLEDGE_POINT_DETAILS_PAGE = "/needLoginExamPractice/examKnowledgePointDetails";//题库知识点详情
    public static final String ROUTER_PATH_EXAM_KNOWLEDGE_POINT_LIST_PAGE = "/needLoginExamPractice/knowledgePointList";//知识点列表

    public static final String ROUTER_PATH_EXAM_KNOWLEDGE_POINT_ORDER_LIST_PAGE = "/needLoginExamPractice/knowledgePointOrderList";//知识点订单列表
    public static final String ROUTER_PATH_EXAM_KNOWLEDGE_POINT_DETAILS_PAGE = "/needLoginExamPractice/knowledgePointDetails";//知识点详情列表

    public static final String ROUTER_PATH_EXAM_ERROR_RECORD_MOVED_SUMMARY_PAGE_MORE = "/needLoginExamPractice/errorRecordMovedSummaryPageMore";//错题本-查看更多-专项移除总结

    public static final String ROUTER_PATH_EXAM_DAILY_PRACTICE_REPORT_PAGE = "/needLoginExamPractice/dailyPracticeReportPage";//每日一练-报告页

    /**
     * The error-correction segments carry no dailyPractice prefix although their constants do. A
     * caller must use the constant rather than rebuild the path from the constant's name.
     */
    public static final String ROUTER_PATH_EXAM_DAILY_PRACTICE_ERROR_CORRECTION_DIALOG_PAGE = "/needLoginExamPractice/errorCorrectionDialogPage";//纠错弹框
    public static final String ROUTER_PATH_EXAM_DAILY_PRACTICE_ERROR_CORRECTION_LIST_PAGE = "/needLoginExamPractice/errorCorrectionListPage";//纠错列表
    public static final String ROUTER_PATH_EXAM_DAILY_PRACTICE_ERROR_CORRECTION_TOPICDETAILS_PAGE = "/needLoginExamPractice/errorCorrectionTopicDetailsPage";//纠错题目详情

    /**
     * 打卡计划模块
     */
    public static final String ROUTER_PATH_EXAM_DAILY_PRACTICE_PLAN_PAGE = "/needLoginExamPractice/dailyPracticePlanPage";//打卡计划-主页面
    /**
     * The check-in plan pages keep the dailyPractice prefix inside needLoginExamPractice instead
     * of having a group of their own.
     */
    public static final String ROUTER_PATH_EXAM_DAILY_PRACTICE_PRACTICE_MODE_PAGE = "/needLoginExamPractice/dailyPracticePracticeModePage";//打卡计划-打卡模式
    public static final String ROUTER_PATH_EXAM_DAILY_PRACTICE_TEAM_INFO_PAGE = "/needLoginExamPractice/dailyPracticeTeamInfoPage";//打卡计划-小组页面
    public static final String ROUTER_PATH_EXAM_DAILY_PRACTICE_CALENDAR_PAGE = "/needLoginExamPractice/dailyPracticeCalendarPage";//打卡计划-日历页面
    /**
     * Calendar and calendar-dark are separate routes that differ only by the Dark suffix.
     */
    public static final String ROUTER_PATH_EXAM_DAILY_PRACTICE_CALENDAR_DARK_PAGE = "/needLoginExamPractice/dailyPracticeCalendarDarkPage";//打卡计划-日历页面隐藏弹框
    public static final String ROUTER_PATH_EXAM_DAILY_PRACTICE_SETTING_PAGE = "/needLoginExamPractice/dailyPracticeSettingPage";//打卡计划-练习设置页面
    public static final String ROUTER_PATH_EXAM_DAILY_PRACTICE_TEAM_SET_PAGE = "/needLoginExamPractice/dailyPracticeTeamSetPage";//打卡计划-小组设置页面
    public static final String ROUTER_PATH_EXAM_DAILY_PRACTICE_TEAM_RANK_INFO_PAGE = "/needLoginExamPractice/dailyPracticeTeamRankInfoPage";//打卡计划-小组排行信息页面

    /**
     * 以下为考试估算模块
     */
    public static final String ROUTER_PATH_EXAM_ESTIMATE_SCOREPAGE = "/needLoginExamPractice/EstimateScorePage";//估分主页面
    /**
     * The estimate-score segments start with an uppercase letter, unlike most others. ARouter
     * matches paths as exact strings, so the case must be kept when registering or building these
     * routes.
     */
    public static final String ROUTER_PATH_EXAM_ESTIMATE_SCORE_OPERATE_PAGE = "/needLoginExamPractice/EstimateScoreOperatePage";//估分-操作页面
    public static final String ROUTER_PATH_EXAM_ESTIMATE_SCORE_REPORT_PAGE = "/needLoginExamPractice/EstimateScoreReportPage";//估分-报告页面
    public static final String ROUTER_PATH_EXAM_ESTIMATE_SCORE_GUESSED_DETAILS_PAGE = "/needLoginExamPractice/EstimateScoreGuessedDetailsPage";//估分-详情页面
    public static final String ROUTER_PATH_EXAM_ESTIMATE_SCORE_TOPIC_LIST_PAGE = "/needLoginExamPractice/EstimateScoreTopicListPage";//估分-题目列表

    /**
     * The analyst pages mix uppercase (AnalystErrorAnswerExamPage) and lowercase
     * (analystDailyPractice...) segments in one group, and each must be spelled exactly as
     * registered.
     */
    public static final String ROUTER_PATH_EXAM_ANALYST_ERROR_ANSWER_EXAM_PAGE = "/needLoginExamPractice/AnalystErrorAnswerExamPage";//考试分析最后错题回顾答题页面

    public static final String ROUTER_PATH_EXAM_ANALYST_ANSWER_EXAM_PAGE = "/needLoginExamPractice/AnalystAnswerExamPage";//考试分析最后练习答题页面
    public static final String ROUTER_PATH_EXAM_ANALYST_DAILY_PRACTICE_ANSWER_PAGE = "/needLoginExamPractice/analystDailyPracticeAnswerExamPage";//考试分析-每日一练去练习错题目

    /**
     * The segment dailyPracticeErrorListPage has no analyst prefix, although the constant is filed
     * with the analysis pages.
     */
    public static final String ROUTER_PATH_EXAM_ANALYST_DAILY_PRACTICE_ERRORLIST_PAGE = "/needLoginExamPractice/dailyPracticeErrorListPage";//考试分析-每日一练错题记录

    public static final String ROUTER_PATH_EXAM_ANSWER_EXAM_PAGE = "/needLoginExamPractice/ExamAnswerPage";//专项练习-作答页面(做题记录中的继续作答跳转)
    public static final String ROUTER_PATH_EXAM_ANSWER_PAGE = "/needLoginExamPractice/AnswerPage";//专项练习-作答页面

    public static final String ROUTER_PATH_EXAM_DAILY_PRACTICE_ANSWER_PAGE = "/needLoginExamPractice/dailyPracticeAnswerPage";//每日一练-作答页面

    public static final String ROUTER_PATH_EXAM_ANSWER_PAGE_EXPERIENCE = "/needLoginExamPractice/AnswerPageExperience";//专项练习-体验作答

    /**
     * The estimate-score, practice, resumed-practice and error answer sheets each have their own
     * path, so the caller chooses the sheet by choosing the constant.
     */
    public static final String ROUTER_PATH_ESTIMATE_SCORE_ANSWER_SHEET_PAGE = "/needLoginExamPractice/EstimateScoreAnswerSheetPage";//估分-操作页-答题卡

    public static final String ROUTER_PATH_EXAM_ANSWER_SHEET_PAGE = "/needLoginExamPractice/AnswerSheetPage";//专项练习-答题卡
    public static final String ROUTER_PATH_EXAM_ANSWER_SHEET_EXAM_PAGE = "/needLoginExamPractice/AnswerSheetExamPage";//专项练习-答题卡(做题记录中的继续作答跳转)

    public static final String ROUTER_PATH_EXAM_ANSWER_ERROR_SHEET_PAGE = "/needLoginExamPractice/ErrorAnswerSheetPage";//专项练习-错题答题卡
    public static final String ROUTER_PATH_EXAM_ERROR_RECORD_SUMMARY_PAGE_MORE = "/needLoginExamPractice/errorRecordSummaryPageMore";//错题本-查看更多-总结
    public static final String ROUTER_PATH_EXAM_ERROR_REMOVED_RECORD_SUMMARY_LIST_PAGE = "/needLoginExamPractice/errorRemovedRecordSummaryListPage";//已移除错题总结
    public static final String ROUTER_PATH_EXAM_ERROR_RECORD_DAILY_SUMMARY_PAGE_MORE = "/needLoginExamPractice/errorRecordDailySummaryPageMore";//错题本-查看更多-每日总结
    public static final String ROUTER_PATH_EXAM_ERROR_ANSWER_SHOW_PAGE = "/needLoginExamPractice/ErrorAnswerShowPage";//专项练习-错题答案
    public static final String ROUTER_PATH_EXAM_ANSWER_REPORT_PAGE = "/needLoginExamPractice/ExamAnswerReportPage";//考试报告页

    public static final String ROUTER_PATH_EXAM_SHARE_PDF_PAGE = "/needLoginExamPractice/SharePdfPage";//分享PDF页面

    /**
     * Knowledge-point details in the exam zone use group needLoginExamZone, while the
     * knowledge-graph page near the end uses needLoginKnowledgePoint; they are different routes.
     */
    public static final String ROUTER_PATH_EXAM_ZONE_SHOW_KNOWLEDGE_POINT_DETAILS = "/needLoginExamZone/showKnowledgePointDetailsPage";//知识点详情页面

    public static final String ROUTER_PATH_EXAM_VIDEO_PLAYER_PAGE = "/needLoginExamPractice/VideoPlayerPage";//视频播放页面

    public static final String ROUTER_PATH_EXAM_SINGLETOPIC_PAGE = "/needLoginExamPractice/singleTopicPage";//单题模式

    public static final String ROUTER_PATH_EXAM_TOPICPAGESLANDINGPAGE = "/needLoginExamPractice/topicPagesLandingPage";//卷面模式界面
    public static final String ROUTER_PATH_EXAM_EXAM_HANDPICKTOPIC_LISTPAGE_PAGE = "/needLoginExamPractice/handpickTopicListPage";//精选题目列表

    /**
     * The order list uses segment rollTypeOrderListPage inside needLoginExamPractice, not a mall
     * or account group.
     */
    public static final String ROUTER_PATH_ROLLTYPE_ORDER_LISTPAGE = "/needLoginExamPractice/rollTypeOrderListPage";//列表式订单列表
    /**
     * 组合试卷
     */
    public static final String ROUTER_PATH_COMBINED_PACKAGE_LIST_PAGE = "/needLoginExamPractice/CombinedPackageList";//组合试卷详情页面

    /**
     * 考试资讯相关页面
     */
    public static final String ROUTER_PATH_EXAM_EXAMINFO_ENTRANCE_PAGE = "/needLoginExamPractice/examInfoEntrancePage";//考试资讯入口界面


    /**
     * The exam-info pages from the entrance through the comment-reply pages share
     * needLoginExamPractice, unlike the exam-info web page, which is in withoutLoginMainTab.
     */
    public static final String ROUTER_PATH_EXAM_EXAMINFO_GUIDETAB_PAGE = "/needLoginExamPractice/examInfoGuideTabPage";//考试资讯入口指导界面

    public static final String ROUTER_PATH_EXAM_EXAMINFO_NEWSLIST_PAGE = "/needLoginExamPractice/examInfoNewsListPage";//考试资讯列表界面


    public static final String ROUTER_PATH_EXAM_EXAMINFO_NEWSDETAILS_PAGE = "/needLoginExamPractice/examInfoNewsDetailsPage";//考试资讯文章详情界面

    public static final String ROUTER_PATH_EXAM_EXAMINFO_SENDARTICLECOMMENT_PAGE = "/needLoginExamPractice/sendExamInfoArticleCommentPage";//考试资讯发布评论界面

    public static final String ROUTER_PATH_EXAM_EXAMINFO_ARTICLEREPLY_LIST_PAGE = "/needLoginExamPractice/examInfoArticleCommentReplyListPage";//考试资讯评论回复列表

    public static final String ROUTER_PATH_EXAM_EXAMINFO_SENDARTICLECOMMENTREPLY_PAGE = "/needLoginExamPractice/sendExamInfoCommentReplyPage";//考试资讯发布评论回复界面

    /**
     * Question comment pages live in needLoginAccounts, while sending a question comment reply
     * goes through needLoginNotes below, so one feature spans two groups.
     */
    public static final String ROUTER_PATH_TOPICCOMMENTPAGE = "/needLoginAccounts/topicCommentPage";//试题评论页面

    public static final String ROUTER_PATH_TOPICCOMMENT_REPLY_LIST_PAGE = "/needLoginAccounts/topicCommentReplyListPage";//评论回复列表


    /**
     * 地址部分：修改和添加
     */
    public static final String ROUTER_PATH_CREDITSMALL_ADD_ADDRESS_PAGE = "/needLoginCreditsMall/addAddressPage";
    /**
     * Adding and modifying an address share needLoginCreditsMall with the address list further
     * down.
     */
    public static final String ROUTER_PATH_CREDITSMALL_MODIFY_ADDRESS_PAGE = "/needLoginCreditsMall/modifyAddressPage";


    /**
     * 笔记部分
     */
    public static final String ROUTER_PATH_NOTES_NOTESLIST_PAGE = "/needLoginNotes/notesListPage";//笔记列表

    /**
     * Note pages form needLoginNotes; the list, send and edit pages differ only by their final
     * segment.
     */
    public static final String ROUTER_PATH_NOTES_TOPIC_NOTELIST_PAGE = "/needLoginNotes/topicNoteListPage";//试题中的笔记列表
    public static final String ROUTER_PATH_NOTES_TOPIC_SENDNOTE_PAGE = "/needLoginNotes/topicNoteSendPage";//试题中的发布笔记


    public static final String ROUTER_PATH_NOTES_TOPIC_EDITNOTE_PAGE = "/needLoginNotes/topicNoteEditPage";//试题中的编辑笔记


    /**
     * Sending a note reply and sending a comment reply both sit in needLoginNotes, even though
     * their constant names lack NOTES.
     */
    public static final String ROUTER_PATH_TOPIC_SENDCOMMENTNOTE_PAGE = "/needLoginNotes/sendTopicCommentNotePage";//试题中的发布笔记回复


    public static final String ROUTER_PATH_TOPIC_SENDCOMMENT_REPLY_PAGE = "/needLoginNotes/sendTopicCommentReplyPage";//试题中的发布评论回复


    /**
     * 考试专区
     */
    public static final String ROUTER_PATH_EXAM_ZONE_COMBINED_PACKAGE_LIST_PAGE = "/needLoginExamZone/CombinedPackageList";//组合试卷详情页面

    /**
     * 考试专区订单详情
     */
    public static final String ROUTER_PATH_EXAM_ZONE_ORDER_DETAILS = "/needLogin/showOrderDetailsPageExamZone";


    /**
     * 以下是积分功能模块的跳转路由
     */

    public static final String ROUTER_PATH_CREDITS_MALL_PAGE = "/needLoginCreditsMall/CreditsMallPage";//兑换积分主界面
    /**
     * Credits mall pages share needLoginCreditsMall; the gain-credits dialog below uses
     * needLoginCredits, a different group.
     */
    public static final String ROUTER_PATH_CREDITSMALL_COMMODITYDETAILS_PAGE = "/needLoginCreditsMall/creditsMallCommodityDetailsPage";//兑换积分之商品详情界面
    public static final String ROUTER_PATH_BUYCREDITMALLGOODS_PAGE = "/needLoginCreditsMall/buyCreditMallGoodsPage";//兑换积分之商城兑换页面
    public static final String ROUTER_PATH_MALL_PAPER_BOOK_DETAILS_PAGE = "/needLoginCreditsMall/mallPaperBookDetailsPage";//兑换积分之实体书详情页
    public static final String ROUTER_PATH_CREDITSMALL_ADDRESSINFOLIST_PAGE = "/needLoginCreditsMall/addressInfoListPage";//地址列表

    /**
     * 以下为支付部分的页面跳转路由
     */
    public static final String AROUTER_PATH_PAYVIEW_H5 = "/needLogin/payViewH5";//H5支付页面路由
    /**
     * The pay pages use the plain group needLogin, equal to ROUTE_GROUP_LOGIN. The agreement web
     * view uses withoutLogin, equal to ROUTE_GROUP_WITHOUT_LOGIN, and is the only path whose first
     * segment is exactly withoutLogin.
     */
    public static final String AROUTER_PATH_PAY_MIXED_COMMODITY_DETAILS = "/needLogin/payMixedCommodityDetails";//套餐推荐详情页路由
    public static final String AROUTER_PATH_AGREEMENTWEBVIEW = "/withoutLogin/agreementWebView";

    /**
     * 以下是积分模块之已兑换列表的跳转路由(实体书等)
     */
    public static final String ROUTER_PATH_CREDITSMALL_ORDERINFOLIST_PAGE = "/needLoginCreditsMall/orderInfoListPage";
    /**
     * The order list and both order-detail pages for exchanged goods are in needLoginCreditsMall,
     * apart from the pay pages in needLogin.
     */
    public static final String ROUTER_PATH_MALL_PAPERBOOK_ORDERDETAILS_PAGE = "/needLoginCreditsMall/paperBookMallOrderDetailsPage";
    public static final String ROUTER_PATH_CREDITMALL_ORDERDETAILS_PAGE = "/needLoginCreditsMall/creditMallOrderDetailsPage";


    public static final String ROUTER_PATH_BUYCREDITMALLGOODS_PAPER_BOOK_SUCCEED_PAGE = "/needLoginCreditsMall/buyCreditMallGoodsPaperBookSucceedPage";//兑换积分之商城兑换实体书成功页

    public static final String ROUTER_PATH_BUYCREDITMALLGOODS_SUCCEED_PAGE = "/needLoginCreditsMall/buyCreditMallGoodsSucceedPage";//兑换积分之商城兑换成功页


    /**
     * payView and payViewPaperBook sit in needLogin beside payViewH5 declared above.
     */
    public static final String AROUTER_PATH_PAYVIEW = "/needLogin/payView";//需要登录后跳转的页面路由--支付页面
    public static final String AROUTER_PATH_PAYVIEW_PAPER_BOOK = "/needLogin/payViewPaperBook";//需要登录后跳转的页面路由--购买实体书


    /**
     * Coupon selection and the credits record list both live in needLoginCreditsMall.
     */
    public static final String ROUTER_PATH_DISCOUNT_COUPON_LIST = "/needLoginCreditsMall/discountCouponListPage";//选择优惠页面


    public static final String ROUTER_PATH_CREDITS_RECORD_LIST = "/needLoginCreditsMall/creditsRecordListPage";//积分记录列表


    public static final String ROUTER_PATH_CREDIT_GAINCREDITS_DIALOG_PAGE = "/needLoginCredits/gainCreditsDialogPage";//积分获取提示弹框界面
    /**
     * After-sales paths start with needLoginAfterSales, and their segments mix uppercase
     * (ShowRefundDetailsPage) and lowercase (applyAfterSalesServicePage). Use the constant exactly
     * as written.
     */
    public static final String ROUTER_PATH_AFTER_SALES_SHOW_REFUND_DETAILS_PAGE = "/needLoginAfterSales/ShowRefundDetailsPage";//申请售后之显示申请信息


    public static final String ROUTER_PATH_AFTER_SALES_APPLY_SALES_REFUND_PAGE = "/needLoginAfterSales/ApplySalesRefundPage";//申请售后之退款页面


    public static final String ROUTER_PATH_AFTER_SALES_APPLY_SALES_REFUND_RESULT_PAGE = "/needLoginAfterSales/ApplySalesRefundResultPage";//申请售后之结果提示页面

    public static final String ROUTER_PATH_AFTER_SALES_APPLY_AFTER_SALES_SERVICE_PAGE = "/needLoginAfterSales/applyAfterSalesServicePage";//售后申请页面


    /**
     * 以下为通知消息
     */
    public static final String ROUTER_PATH_BANNER_NOTICE_DETAILS_PAGE = "/needLoginBanner/bannerNoticeDetailsPage";//活动推送的通知消息

    /**
     * The notice details page is in withoutLoginNotice, while the banner notice page just above is
     * in needLoginBanner.
     */
    public static final String ROUTER_PATH_NOTICE_DETAILS_PAGE = "/withoutLoginNotice/NoticeDetailsPage";//推送通知消息界面

    /**
     * The privacy policy uses withoutLoginAccounts, a different group from needLoginAccounts even
     * though both end in Accounts.
     */
    public static final String ROUTER_PATH_PRIVACY_POLICY = "/withoutLoginAccounts/privacyPolicy";//隐私权政策

    /**
     * The redeem-code page also uses the plain needLogin group.
     */
    public static final String ROUTER_PATH_REDEEM_CODE_ACTIVATE_PAGE = "/needLogin/RedeemCodeActivatePage";//兑换码激活页面


    /**
     * 证件照模块
     */
    public static final String ROUTER_PATH_IDPHOTO_IDPHOTO_PAGE = "/needLoginIdPhoto/idPhotoPage";
    /**
     * ID-photo pages form the group needLoginIdPhoto.
     */
    public static final String ROUTER_PATH_IDPHOTO_IDPHOTO_SAVE_PAGE = "/needLoginIdPhoto/idPhotoSavePage";

    /**
     * 知识图谱页面
     */
    public static final String ROUTER_PATH_SHOW_KNOWLEDGE_POINT_DETAILS_PAGE_SAN_JI = "/needLoginKnowledgePoint/showKnowledgePointDetailsPageSanJi";//知识图谱页面

    /**
     * 真题部分
     */
    public static final String ROUTER_PATH_HOSPITAL_REAL_QUESTIONS_PAGE = "/needLoginRealQuestions/hospitalRealQuestionsPage";
    /**
     * Real-question pages form the group needLoginRealQuestions.
     */
    public static final String ROUTER_PATH_HOSPITAL_REAL_QUESTIONS_DETAILS_PAGE = "/needLoginRealQuestions/hospitalRealQuestionsDetailsPage";

    /**
     * The first segment, licences, has neither the needLogin nor the withoutLogin prefix.
     */
    public static final String ROUTE_PATH_LICENCES_VIEW = "/licences/pageView";//证照信息

    /**
     * 视频课程
     */
    public static final String ROUTER_PATH_VIDEO_COURSE_DETAILS = "/needLoginVideoCourse/videoCourseDetailsPage";//视频课程详情
    /**
     * Video course pages share needLoginVideoCourse; the video player page in
     * needLoginExamPractice above is a separate route.
     */
    public static final String ROUTER_PATH_VIDEO_COURSE_CATALOGUE = "/needLoginVideoCourse/videoCourseCataloguePage";//视频课程目录界面
    public static final String ROUTER_PATH_VIDEO_COURSE_PLAY = "/needLoginVideoCourse/videoCoursePlayPage";//视频课程播放
    /**
     * 测试模块页面
     */
    public static final String ROUTER_PATH_TEST_PAGE = "/withoutLoginTest/Test";//测试页面


    /**
     * Both test pages are in the group withoutLoginTest.
     */
    public static final String ROUTER_PATH_TEST_SHOW_PAGE = "/withoutLoginTest/TestShow";//测试展示页面

    /**
     * 以下为显示本地图片
     */
    public static final String ROUTER_PATH_SHOW_IMAGE_PAGE = "/needLoginShowLocalImage/showLocalImage";//显示本地图片


}
