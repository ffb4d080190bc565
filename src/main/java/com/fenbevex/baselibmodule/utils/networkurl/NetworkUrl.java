/*
 * Builds the full address of each server endpoint the app calls and exposes it as a public static
 * String. When the class is initialized, the fields are evaluated top to bottom. Each one calls
 * getServerUrl, which picks the test or production base from ConstantValue.IS_DEBUG, then appends
 * a version segment such as "v2/" and an endpoint path. The two id-photo addresses take their base
 * from getIdPhotoServerUrl instead and carry no version segment. Every string is concatenated only
 * once, when NetworkUrl is first used, so the fields keep the base chosen at that moment.
 */
package com.fenbevex.baselibmodule.utils.networkurl;

import com.fenbevex.baselibmodule.utils.ConstantValue;

/**
 * Holds only static members, so callers read an address straight from the class with no instance.
 * The first such read runs class initialization, which fills every URL field. The URL fields are
 * public and not final, so other code could reassign one at runtime; that changes only that field
 * and never recomputes the others.
 */
public class NetworkUrl {
    /**
     * Written on every getServerUrl call and then returned, so it holds the base picked by the
     * most recent call. It has no initializer, so it stays null until the first URL field below
     * runs getServerUrl during class initialization.
     */
    private static String URL_BASE;
    /**
     * The base and version strings are compile-time constants. Their values are therefore already
     * in place when the URL fields below call getServerUrl during class initialization, whatever
     * the field order. This base is chosen when IS_DEBUG is false.
     */
    public static final String SERVER_URL = "https://api.example/";//正式
    public static final String SERVER_URL_TEST = "http://test-api.example/";//测试
    public static final String API_VERSION_V2 = "v2/";
    /**
     * The version is picked per endpoint, not per feature group, so neighbouring fields can mix v2
     * and v3. For example, URL_USER_LOGIN uses v3 while URL_USER_LOGOUT uses v2. When adding a
     * field, take the version that belongs to that exact path, not the one its neighbours use.
     */
    public static final String API_VERSION_V3 = "v3/";
    /**
     * Fields on v4 are built the same way as v2 and v3. A few fields skip these constants and put
     * a literal "q1/" segment right after the base instead: URL_COMMON_HITS, the "q1/course/..."
     * fields and URL_COMMON_PROVINCE_BY_IP.
     */
    public static final String API_VERSION_V4 = "v4/";
    /**
     * A plain key string, not an address. It is never prefixed with a base, and nothing in this
     * class reads it.
     */
    public static final String KEY_COURSE_XHQ_SHARE = "course_xhq_share";
    /**
     * Holds the id-photo base, which getIdPhotoServerUrl writes and returns. It stays null until
     * URL_MAKE_IDPHOTO_URL triggers the first call of that method during class initialization.
     */
    private static String URL_BASE_ID_PHOTO;
    public static final String ID_PHOTO_SERVER_URL = "https://idphoto-api.example/";
    public static final String ID_PHOTO_SERVER_URL_TEST = "https://idphoto-api.example/";
    /*
     * 以下为该项目所有需要用到的接口API
     * */
    // 获取区域
    public static String URL_JOB_PROVINCES = getServerUrl() + API_VERSION_V2 + "jobs/provinces";
    // 获取子区域
    public static String URL_JOB_SUB = getServerUrl() + API_VERSION_V2 + "jobs/sub";
    // 岗位信息
    public static String URL_JOB_LIST = getServerUrl() + API_VERSION_V2 + "jobs/list4app";
    // 获取岗位列表
    public static String URL_JOB_LIST_V3 = getServerUrl() + API_VERSION_V3 + "job/list";
    // 岗位详情
    public static String URL_JOB_DETAIL = getServerUrl() + API_VERSION_V2 + "jobs/detail";
    // 外部链接
    public static String URL_JOB_CLINKS = getServerUrl() + API_VERSION_V2 + "jobs/clinks";
    // 岗位收藏
    public static String URL_JOB_DOCOLLECTION = getServerUrl() + API_VERSION_V2 + "jobs/docollection";
    // 岗位收藏列表信息
    public static String URL_JOB_COLLECTIONS_LIST = getServerUrl() + API_VERSION_V2 + "jobs/collections4app";

    // 用户
    //登录
    public static String URL_USER_LOGIN = getServerUrl() + API_VERSION_V3 + "user/login";
    /**
     * Binding a phone stays on v2 even though the login endpoint just above is on v3. The two user
     * calls therefore go to different version trees under the same base.
     */
    public static String URL_USER_BIND_PHONE = getServerUrl() + API_VERSION_V2 + "user/bindphone";
    /**
     * Although it sits among the user endpoints, the user-centre address lives under the v3
     * "shape/" prefix. URL_TRIALS_ROLL_HOME_TOP and URL_SHAPE_HOME use the same prefix.
     */
    public static String URL_USER_CENTER = getServerUrl() + API_VERSION_V3 + "shape/usercenter";
    //退出登录
    public static String URL_USER_LOGOUT = getServerUrl() + API_VERSION_V2 + "user/logout";
    //注销帐号SMS
    public static String URL_USER_LOGOFF_SMS = getServerUrl() + API_VERSION_V2 + "user/sendlogoffsms";
    //注销帐号
    public static String URL_USER_LOGOFF = getServerUrl() + API_VERSION_V2 + "user/logoff";
    //角色列表
    public static String URL_USER_ROLE_TYPES = getServerUrl() + API_VERSION_V2 + "user/roletypes";
    //切换角色
    public static String URL_USER_CHANGEROLE = getServerUrl() + API_VERSION_V2 + "user/changerole";
    //我的页面
    public static String URL_USER_HOME = getServerUrl() + API_VERSION_V2 + "user/home";
    /**
     * Differs from URL_USER_HOME only by the "-android" suffix on the path. Both fields stay
     * defined, so callers pick one by name. URL_STORE_HOME uses the same suffix, while
     * URL_STORE_HOME_INFO uses the bare "store/home".
     */
    public static String URL_USER_HOME_ANDROID = getServerUrl() + API_VERSION_V2 + "user/home-android";

    //答题中
    public static String URL_USE_ANSWERING = getServerUrl() + API_VERSION_V2 + "user/answering";
    /**--------------------------------------题库--------------------------------------------**/
    public static String URL_TRIALS_ROLL_HOME_TOP = getServerUrl() + API_VERSION_V3 + "shape/trialstag";
    /**
     * The roll list sits under the v3 "trials/" path, while most other "trials/" fields in this
     * class (content, dotopic, report, restart, done) are on v2.
     */
    public static String URL_TRIALS_ROLL_LIST = getServerUrl() + API_VERSION_V3 + "trials/rolllist";

    //获取验证码
    public static String URL_COMMON_CAPTCHA =  getServerUrl() + API_VERSION_V2 + "common/captcha?phone=";
    /**
     * URL_COMMON_CAPTCHA above ends in "?phone=", so its caller appends the number directly: "123"
     * yields ".../v2/common/captcha?phone=123". This check address has no query part of its own.
     */
    public static String URL_COMMON_CAPTCHA_CHECK =  getServerUrl() + API_VERSION_V2 + "common/checkcaptcha";
    //发短信
    public static String URL_COMMON_LOGINSMS = getServerUrl() + API_VERSION_V2 + "user/sendloginsms";


    /**---------------------------------随机试卷--------------------------------------**/
    //考试之前
    //模块和套数
    public static String URL_EXAM_WRONGSET_TOPTAGS = getServerUrl() + API_VERSION_V2 + "wrongset/toptags";
    //历史试卷列表
    public static String URL_EXAM_WRONGSET_LIST = getServerUrl() + API_VERSION_V2 + "wrongset/list4app";
    //题型
    public static String URL_EXAM_TRIALS_TOPTAGS = getServerUrl() + API_VERSION_V2 + "trials/toptags";
    //分享计数
    public static String URL_EXAM_TRIALS_COUNTSHARE = getServerUrl() + API_VERSION_V2 + "trials/countshare";
    //做题卡加载
    public static String URL_EXAM_TRIALS_CONTENT = getServerUrl() + API_VERSION_V2 + "trials/content";
    //做题卡题目提交
    public static String URL_EXAM_TRIALS_DOTOPIC = getServerUrl() + API_VERSION_V2 + "trials/dotopic";
    //重新开始答题
    public static String URL_EXAM_TRIALS_RESTART = getServerUrl() + API_VERSION_V2 + "trials/restart";
    //获取报告
    public static String URL_EXAM_TRIALS_REPORT = getServerUrl() + API_VERSION_V2 + "trials/report";
    //退出答题
    public static String URL_EXAM_TRIALS_DONE = getServerUrl() + API_VERSION_V2 + "trials/done";
    //保存时间
    public static String URL_EXAM_SAVE_TIME = getServerUrl() + API_VERSION_V2 + "trials/save";
    //历史试卷做题
    public static String URL_EXAM_WRONGSET_CONTENT = getServerUrl() + API_VERSION_V2 + "wrongset/content";
    //题库
    public static String URL_EXAM_TRIALS_MYLIST = getServerUrl() + API_VERSION_V2 + "trials/mylist4app";
    //问题反馈
    public static String URL_TERROR_SUBMIT = getServerUrl() + API_VERSION_V2 + "terror/submit";
    /**
     * Feedback list and detail share the v2 "terror/" prefix with URL_TERROR_SUBMIT just above
     * them.
     */
    public static String URL_TERROR_LIST = getServerUrl() + API_VERSION_V2 + "terror/list";
    /**
     * Detail lookup under the same v2 "terror/" prefix; it resolves to ".../v2/terror/detail".
     */
    public static String URL_TERROR_DETAIL = getServerUrl() + API_VERSION_V2 + "terror/detail";
    //解锁
    public static String URL_EXAM_TRIALS_UNLOCKROLL = getServerUrl() + API_VERSION_V2 + "trials/unlockroll";
    /**
     * --------------------支付寄用户 一些QQ信息
     */
    //获取注册领积分
    public static String URL_EXTDCOM_REGISTRATION = getServerUrl() + API_VERSION_V3 + "extdcom/registration";
    //用户同意协议
    public static String URL_COMMON_AGREEMENT = getServerUrl() + API_VERSION_V2 + "common/agreement";
    //邀请好友
    public static String URL_INTEGRAL_IMAGES = getServerUrl() + API_VERSION_V2 + "integral/images";
    //活动公告文案权限检测 copywritauth
    public static String URL_COMMON_COPYWRITING = getServerUrl() + API_VERSION_V2 + "common/copywritauth";
    //文章列表
    public static String URL_ARTICLE_LIST = getServerUrl() + API_VERSION_V2 + "article/list";
    /**
     * The knowledge list is on v3, while URL_KNOWLEDGE_DETAIL just below stays on v2. List and
     * detail calls for the same data therefore use different version segments.
     */
    public static String URL_KNOWLEDGE_LIST = getServerUrl() + API_VERSION_V3 + "knowledge/list";
    //考点详情
    public static String URL_KNOWLEDGE_DETAIL = getServerUrl() + API_VERSION_V2 + "knowledge/detail";
    //文章列表
    public static String URL_ARTICLE_LIST_PAGE = getServerUrl() + API_VERSION_V2 + "article/listpage";
    //文章详情
    public static String URL_ARTICLE_DETAIL = getServerUrl() + API_VERSION_V2 + "article/detail";
    //新的练习模块接口
    //生成计划
    public static String URL_EXERCISE_PLAN = getServerUrl() + API_VERSION_V2 + "exercise/newplan";
    //生成题卡
    public static String URL_EXERCISE_PLANROLLS = getServerUrl() + API_VERSION_V2 + "exercise/newplanrolls";
    //识别是否可以做专项练习
    public static String URL_EXERCISE_PLANSET = getServerUrl() + API_VERSION_V2 + "exercise/newplanset";
    //查看练习报告
    public static String URL_EXERCISE_ISSHOWREPORT = getServerUrl() + API_VERSION_V2 + "exercise/isshowreport";

    //作答模块
    //练习做题卡
    public static String URL_EXERCISE_CONTENT = getServerUrl() + API_VERSION_V2 + "exercise/content";
    //练习做题卡题目提交
    public static String URL_EXAM_EXERCISE_DOTOPIC = getServerUrl() + API_VERSION_V2 + "exercise/dotopic";
    //获取报告
    public static String URL_EXAM_EXERCISE_REPORT = getServerUrl() + API_VERSION_V2 + "exercise/report";
    //练习重新开始答题
    public static String URL_EXAM_EXERCISE_RESTART = getServerUrl() + API_VERSION_V2 + "exercise/restart";
    //豆子不够时继续答题
    public static String URL_EXERCISE_GETMORE = getServerUrl() + API_VERSION_V2 + "exercise/getmore";
    //查看错题
    public static String URL_EXAM_EXERCISE_WRONGREPORT = getServerUrl() + API_VERSION_V2 + "exercise/wrongreport";

    /**
     * ---------------------------------积分商城 积分----------------------------------
     **/
    //商城首页
    public static String URL_STORE_HOME = getServerUrl() + API_VERSION_V2 + "store/home-android";
    //纸质书详情
    public static String URL_STORE_GOODSDETAIL = getServerUrl() + API_VERSION_V2 + "store/goodsdetail";

    /******———————————————————以下为纸质书需要的接口———————————————————*******/
    public static String URL_STORE_PAPER_BOOK_DETAIL = getServerUrl() + API_VERSION_V4 + "union/order-detail";

    /******———————————————————————————————————————————*******/
    //积分明细
    public static String URL_INTEGRAL_DETAILED_LIST = getServerUrl() + API_VERSION_V2 + "integral/detailed";
    //地址列表
    public static String URL_STORE_ADDRESS_LIST = getServerUrl() + API_VERSION_V2 + "store/addresslist";
    //领取记录
    public static String URL_STORE_ORDER_LIST = getServerUrl() + API_VERSION_V2 + "store/orderlist";

    // 订单
    public static String URL_PAYMENT_ORDER_LIST = getServerUrl() + API_VERSION_V2 + "payment/orderlist";

    /**
     * This v3 order list sits beside the v2 URL_PAYMENT_ORDER_LIST. They are separate paths
     * ("order/list" and "payment/orderlist"), not two versions of one path.
     */
    public static String URL_ORDER_LIST_V3 = getServerUrl() + API_VERSION_V3 + "order/list";


    //确认收货
    public static String URL_STORE_COMFIRMGET = getServerUrl() + API_VERSION_V2 + "store/comfirmget";
    //获取默认地址
    public static String URL_STORE_DEFAULTADDRESS = getServerUrl() + API_VERSION_V2 + "store/defaultaddress";
    //放入积分
    public static String URL_STORE_GOODSORDER = getServerUrl() + API_VERSION_V2 + "store/goodsorder";
    //商城首页信息
    public static String URL_STORE_HOME_INFO = getServerUrl() + API_VERSION_V2 + "store/home";
    //订单详情
    public static String URL_STORE_ORDERDETAIL = getServerUrl() + API_VERSION_V2 + "store/orderdetail";
    //完整地址
    public static String URL_COMMON_AREA_ALL = getServerUrl() + API_VERSION_V2 + "common/area-all";
    //保存地址
    public static String URL_STORE_SAVEADDRESS = getServerUrl() + API_VERSION_V2 + "store/saveaddress";
    //删除地址
    public static String URL_STORE_DELADDRESS = getServerUrl() + API_VERSION_V2 + "store/deladdress";
    //地址详情
    public static String URL_STORE_ADDRESSDETAIL = getServerUrl() + API_VERSION_V2 + "store/addressdetail";
    //物流信息
    public static String URL_STORE_EXPRESSINFO = getServerUrl() + API_VERSION_V2 + "store/expressinfo";

    //签到
    public static String URL_INTEGRAL_SIGNIN = getServerUrl() + API_VERSION_V2 + "integral/sign-in";
    //签到统计
    public static String URL_INTEGRAL_SIGN_INFO = getServerUrl() + API_VERSION_V2 + "integral/sign-info";
    //积分任务列表
    public static String URL_INTEGRAL_TASKLIST = getServerUrl() + API_VERSION_V2 + "integral/tasklist";
    //获取微信二维码
    public static String URL_COMMON_WXQR = getServerUrl() + API_VERSION_V2 + "common/wxqr";
    //好友分享
    public static String URL_INTEGRAL_SHAREFRIENDS = getServerUrl() + API_VERSION_V2 + "integral/sharefriends";
    //群分享
    public static String URL_INTEGRAL_SHAREGROUP = getServerUrl() + API_VERSION_V2 + "integral/sharegroup";
    //领取随机练习积分
    public static String URL_INTEGRAL_EXERCISEPLUS = getServerUrl() + API_VERSION_V2 + "integral/exerciseplus";
    //绑定角色
    public static String URL_USER_SHAREUID = getServerUrl() + API_VERSION_V2 + "user/shareuid";
    /**********************************文章付款*****************************************/
    public static String URL_ARTICLE_UNLOCK = getServerUrl() + API_VERSION_V2 + "article/unlock";

    /*_____________________支付逻辑____________________________*/
    //创建支付订单
    public static String URL_PAYMENT_ORDER = getServerUrl() + API_VERSION_V3 + "payment/order";
    //支付结果
    public static String URL_PAYMENT_PAYSTATUS = getServerUrl() + API_VERSION_V2 + "payment/paystatus";
    //收否联合商城积分购买
    public static String URL_PAYMENT_ISUNION = getServerUrl() + API_VERSION_V2 + "payment/isunion";
    //联盟商城订单详情
    public static String URL_UNION_ALERT_DETAIL = getServerUrl() + API_VERSION_V2 + "union/alertdetail";
    //联合商城详情
    public static String URL_UNION_DETAILPAGE = getServerUrl() + API_VERSION_V2 + "union/detailpage";
    /**
     * ****************************通知*******************************
     **/
    //app获取通知信息数量
    public static String URL_COMMON_PUSHCOUNT = getServerUrl() + API_VERSION_V2 + "common/pushcount";
    //通知列表
    public static String URL_COMMON_NTLIST = getServerUrl() + API_VERSION_V2 + "common/ntlist";
    //首页公告
    public static String URL_HOME_NOTICE_LIST = getServerUrl() + API_VERSION_V4 + "home/gn";
    //首页广告位
    public static String URL_COMMON_GADVERT = getServerUrl() + API_VERSION_V2 + "common/gadvert";

    //历次练习战报排名
    public static String URL_EXERCISE_REPORTRANK = getServerUrl() + API_VERSION_V2 + "exercise/reportrank";
    //练习日历
    public static String URL_EXERCISE_CALENDAR = getServerUrl() + API_VERSION_V2 + "exercise/calendar";
    //练习再来
    public static String URL_EXERCISE_RELOAD = getServerUrl() + API_VERSION_V2 + "exercise/reload";
    /**
     * Pairs with URL_EXERCISE_RELOAD just above; both are v2 paths under "exercise/".
     */
    public static String URL_EXERCISE_DORELOAD = getServerUrl() + API_VERSION_V2 + "exercise/doreload";

    /** ----------------训练计划等相关的 --------------**/
    //关于我们
    public static String URL_COMMON_ABOUT_US = getServerUrl() + API_VERSION_V2 + "common/aboutus";
    //分享内容
    public static String URL_COMMON_SHAREPDF = getServerUrl() + API_VERSION_V3 + "common/sharepdf";
    //同步分享链接
    public static String URL_COMMON_SYNSHAREURL = getServerUrl() + API_VERSION_V3 + "common/synshareurl";
    //文章点击量
    public static String URL_COMMON_HITS = getServerUrl() + "q1/common/hits";
    /**
     * The v3 counterpart of URL_COMMON_HITS. The older field bypasses the version constants with a
     * literal "q1/", so the two resolve to ".../q1/common/hits" and ".../v3/common/hits" on the
     * same base.
     */
    public static String URL_COMMON_HITS_V3 = getServerUrl() + API_VERSION_V3 + "common/hits";
    //考试反馈列表
    public static String URL_EXAMSCORE_LIST = getServerUrl() + API_VERSION_V3 + "examscore/list";
    //已考试；进入报告
    public static String URL_EXAMSCORE_REPORT = getServerUrl() + API_VERSION_V4 + "rgsub/report";
    //重新答题
    public static String URL_EXAMSCORE_RESTART = getServerUrl() + API_VERSION_V4 + "rgsub/reexam";
    // 开始答题
    public static String URL_EXAMSCORE_BEGAIN_ANSWER = getServerUrl() + API_VERSION_V4 + "rgsub/begain";
    //反馈详情
    public static String URL_EXAMSCORE_DETAIL = getServerUrl() + API_VERSION_V3 + "examscore/detail";
    //高频考点
    public static String URL_EXAMSCORE_HITDETAIL = getServerUrl() + API_VERSION_V3 + "examscore/hitdetail";
    //组队信息
    public static String URL_EXAMTEAM_TEAMINFO = getServerUrl() + API_VERSION_V3 + "examteam/teaminfo";
    /**
     * Team detail is on v3 under "examteam/", like the team-info, leave, edit and rank fields
     * around it.
     */
    public static String URL_EXAMTEAM_DETAIL = getServerUrl() + API_VERSION_V3 + "examteam/detail";
    //脱离组织
    public static String URL_EXAMTEAM_LEAVETEAM = getServerUrl() + API_VERSION_V3 + "examteam/leaveteam";
    //自组队我的信息
    public static String URL_EXAMTEAM_INFO = getServerUrl() + API_VERSION_V3 + "examteam/info";
    //信息编辑
    public static String URL_EXAMTEAM_EDITINFO = getServerUrl() + API_VERSION_V3 + "examteam/editinfo";
    //排名列表
    public static String URL_EXAMTEAM_RANK = getServerUrl() + API_VERSION_V3 + "examteam/rank";
    //报名资料位置
    public static String URL_EXAMINFO_LAND = getServerUrl() + API_VERSION_V3 + "examinfo/land";
    //报名资料
    public static String URL_EXAMINFO_INFOS = getServerUrl() + API_VERSION_V3 + "examinfo/infos";
    //所有备考类型
    public static String URL_EXAMINFO_GUIDETYPE = getServerUrl() + API_VERSION_V3 + "examinfo/guidetype";
    //详情
    public static String URL_EXAMINFO_DETAIL = getServerUrl() + API_VERSION_V3 + "examinfo/detail";
    //报名资料评论列表
    public static String URL_EXAMINFO_COMMENTS = getServerUrl() + API_VERSION_V3 + "examinfo/comments";
    //评论
    public static String URL_EXAMINFO_PUBLISH = getServerUrl() + API_VERSION_V3 + "examinfo/publish";
    //删除
    public static String URL_EXAMINFO_DELCOMMENT = getServerUrl() + API_VERSION_V3 + "examinfo/delcomment";
    //回复列表
    public static String URL_EXAMINFO_REPLYS = getServerUrl() + API_VERSION_V3 + "examinfo/replys";
/**---------------------------------------题库练习新增接口---------------------------------------**/
    //    首页导航标签,题库页面头部
    public static String URL_SHAPE_HOME = getServerUrl() + API_VERSION_V3 + "shape/home";
    //    首页头部题库标签线
    public static String URL_SHAPE_TRTOPMENU = getServerUrl() + API_VERSION_V3 + "shape/trtopmenu";
    //    头部推荐列表
    public static String URL_UNION_LIST = getServerUrl() + API_VERSION_V2 + "union/list";
    /**
     * -----------------------------文章的合集接口----------------------------
     **/
    //文章组列表
    public static String URL_ARTICLE_TYPES = getServerUrl() + API_VERSION_V2 + "article/types";
    /**--------------------------------场景化接口-------------------------------------**/
    //子标签列表
    public static String URL_SHAPE_CHILDDATA = getServerUrl() + API_VERSION_V3 + "shape/childdata";
    //获取城市列表
    public static String URL_SHAPE_PROVINCES = getServerUrl() + API_VERSION_V3 + "shape/provinces";
    /**--------------------------------支付-------------------------------------**/
    //支付方式
    public static String URL_PAYMENT_PAYTYPE = getServerUrl() + API_VERSION_V2 + "payment/paytype";

    //系统参数 检测是否注册送分活动开启
    public static String URL_COMMON_SYSPARAM = getServerUrl() + API_VERSION_V3 + "common/sysparam";
    //检测版本更新
    public static String URL_COMMON_CHECK_UPDATE = getServerUrl() + API_VERSION_V3 + "common/check-update";
    //获取注册领引导
    public static String URL_COMMON_WXQRND = getServerUrl() + API_VERSION_V2 + "common/wxqrnd";
    //优惠券列表
    public static String URL_COMMON_COUPON_LIST = getServerUrl() + API_VERSION_V3 + "coupon/list";
    //查询当前用户是否有优惠券
    public static String URL_COMMON_COUPON_BEST_COUPON = getServerUrl() + API_VERSION_V3 + "coupon/best-coupon";
    //act1128专题
    public static String URL_COMMON_SUBJECT_ACT1128 = getServerUrl() + API_VERSION_V3 + "subject/act1128";
    //分享apk是否奖励代金券
    public static String URL_COMMON_SUBJECT_ACT1128_SHAREDONE = getServerUrl() + API_VERSION_V3 + "subject/sharedone";
    //判断商品是否可请求支付拼团接口
    public static String URL_GROUPBUY_CHECK_GROUP_ORDER = getServerUrl() + API_VERSION_V3 + "groupbuy/check-group-order";
/**
 * -----------------------------------错题本接口-------------------------------------
 **/
    //接口数据加载
    //加载界面头部信息
    public static String URL_WRONGNOTE_TOP_STATIC = getServerUrl()+API_VERSION_V3+"wrongnote/top-static";
    //题库题型标签接口
    public static String URL_WRONGNOTE_TOP_TAGS = getServerUrl()+API_VERSION_V3+"wrongnote/toptags";
    //标签错题数量接口
    public static String URL_WRONGNOTE_MOVENUM = getServerUrl()+API_VERSION_V3+"wrongnote/movenum";
    //获取已经添加错题的标签集
    public static String URL_WRONGNOTE_MOVEDTAGS = getServerUrl()+API_VERSION_V3+"wrongnote/movedtags";
    //错题本添加标签
    public static String URL_WRONGNOTE_SET = getServerUrl()+API_VERSION_V3+"wrongnote/set";
    // 该标签下错题集列表
    public static String URL_WRONGNOTE_MOVELOG = getServerUrl()+API_VERSION_V3+"wrongnote/movelog";
    //开始答题
    public static String URL_WRONGNOTE_EXERSUB = getServerUrl()+API_VERSION_V3+"wrongnote/exersub";
    // 将错题加入错题本
    public static String URL_WRONGNOTE_MOVEWRONG = getServerUrl()+API_VERSION_V3+"wrongnote/movewrong";
    //打开错题集
    public static String URL_WRONGNOTE_MOVELOGDETAIL = getServerUrl()+API_VERSION_V3+"wrongnote/movelogdetail";
    //标签下错题集的数目
    public static String URL_WRONGNOTE_TAGSNUM = getServerUrl()+API_VERSION_V3+"wrongnote/tagsnum";
    //练习数据
    public static String URL_WRONGNOTE_STAT = getServerUrl()+API_VERSION_V3+"wrongnote/stat";
    //题库选集列表
    public static String URL_EXAM_MODELS = getServerUrl() + API_VERSION_V3 + "examn/models";
    //修改题库
    public static String URL_EXAM_CHANGE_MODEL = getServerUrl() + API_VERSION_V3 + "examn/change-model";
    //做题卡加载
    public static String URL_EXAM_BEGINEX = getServerUrl() + API_VERSION_V3 + "examn/begain";
    //重新加载接口
    public static String URL_RGSUB_BEGINEX = getServerUrl() + API_VERSION_V4 + "rgsub/begain";
    //重新答题界面做题卡保存
    public static String URL_RGSUB_SUBRES = getServerUrl() + API_VERSION_V4 + "rgsub/subans";
    //试用练习
    public static String URL_TASTEXAM_GTASTEQ = getServerUrl() + API_VERSION_V3 + "tastexam/gtasteq";
    //获取题目详情界面数据
    public static String URL_EXAM_TOPIC_SINGLE_DETAIL = getServerUrl() + API_VERSION_V3 + "exam/tdencryp";
    //批量提交
    public static String URL_EXAM_SUBANS = getServerUrl() + API_VERSION_V3 + "exam/subans";
    //重新加载接口
    public static String URL_EXAM_ANSCARD = getServerUrl() + API_VERSION_V3 + "examn/anscard";
    //分页加载做题卡题目,重做
    public static String URL_RGSUB_ANSCARD = getServerUrl() + API_VERSION_V4 + "rgsub/anscard";
    //交卷
    public static String URL_EXAM_HANDPAPER = getServerUrl() + API_VERSION_V3 + "examn/handpaper";
    //交卷
    public static String URL_RGSUB_HANDPAPER = getServerUrl() + API_VERSION_V4 + "rgsub/handpaper";
    //重新答题提交
    public static String URL_EXAM_REEXAM = getServerUrl() + API_VERSION_V3 + "exam/reexam";
    //重做提交答案
    public static String URL_EXAM_SUBRES = getServerUrl() + API_VERSION_V3 + "examn/subans";
    //切换做题记录
    public static String URL_EXAM_ANSRECORD_ANSLOG = getServerUrl() + API_VERSION_V3 + "examn/anslog";
    /**
     * Despite the ANSRECORD in its name, this error log lives under the "ansrecord/" prefix, while
     * the field just above uses "examn/anslog". Only the version segment, v3, is shared.
     */
    public static String URL_EXAM_ANSRECORD_ERRLOG = getServerUrl() + API_VERSION_V3 + "ansrecord/errlog";


    /**
     * The daily-exercise error log is a v3 path under "dayexam/", the same prefix as the
     * URL_DAYEXAM_* fields further down.
     */
    public static String URL_EXAM_DAILY_ERRLOG = getServerUrl() + API_VERSION_V3 + "dayexam/errlog";

    //每日一练提交的接口
    public static String URL_EXAM_ERRCARD = getServerUrl() + API_VERSION_V3 + "exam/errcard";

    /*------------------美化头像界面接口------------------------*/
    //我要做证件照
    public static String URL_MAKE_IDPHOTO_URL = getIdPhotoServerUrl() + "idphoto";
    //进入换换背景颜色页面接口 /add_background
    public static String URL_MAKE_IDPHOTO_ADD_BACKGROUND_URL = getIdPhotoServerUrl() + "add_background";

    //开始每日1练
    public static String URL_DAYEXAM_START = getServerUrl() + API_VERSION_V3 + "dayexam/start";
    //每日做题卡加载
    public static String URL_DAYEXAM_GDTOPIC = getServerUrl() + API_VERSION_V3 + "dayexam/gdtencryp";
    //分页提交每日一练当天的题目
    public static String URL_DAYEXAM_DAYSUB = getServerUrl() + API_VERSION_V3 + "dayexam/daysub";
    //每日一练查看报告
    public static String URL_DAYEXAM_REPORT = getServerUrl() + API_VERSION_V3 + "dayexam/report";
    //每日一练日历
    public static String URL_DAYEXAM_CALENDAR = getServerUrl() + API_VERSION_V3 + "dayexam/calendar";
    //每日一练错题详情
    public static String URL_DAYEXAM_ERRDETAIL = getServerUrl() + API_VERSION_V3 + "dayexam/errdetail";
    //再前25练
    public static String URL_DAYEXAM_HISTORY = getServerUrl() + API_VERSION_V3 + "dayexam/history";
    //每日一练再来
    public static String URL_DAYEXAM_RELOAD = getServerUrl() + API_VERSION_V3 + "dayexam/reload";
    //再练25
    public static String URL_DAYEXAM_EXERSUB = getServerUrl() + API_VERSION_V3 + "dayexam/exersub";
    //点击支付寄链接
    public static String URL_EXTDCOM_PSCLICK = getServerUrl() + API_VERSION_V3 + "extdcom/psclick";

    /**
     * Uses the singular "job/" prefix on v3, like URL_JOB_LIST_V3, rather than the plural "jobs/"
     * prefix of the v2 job fields at the top of the class.
     */
    public static String URL_JOB_SUBINFO = getServerUrl() + API_VERSION_V3 + "job/subinfo";
    /**
     * The save counterpart of URL_JOB_SUBINFO, with the same v3 "job/" prefix.
     */
    public static String URL_JOB_SUBSAVE = getServerUrl() + API_VERSION_V3 + "job/subsave";

/******* xhq课程, mooc， 口袋书 接口*******************/
    //项目的基本信息,套题界面展示的基础信息
    public static String URL_POCKET_BOOK_BASE_INFO = getServerUrl() + "q1/course/base";
    //口袋书的内容详情接口
    public static String URL_POCKET_BOOK_NODE_DETAIL = getServerUrl() + "q1/course/ndencryp";
    // 保存用户的答题记录
    public static String URL_POCKET_BOOK_SAVE_HISTORY = getServerUrl() + "q1/course/save-history";
    /******* mooc部分 接口*******************/
    // 根据IP获取省份
    public static String URL_COMMON_PROVINCE_BY_IP = getServerUrl()+"q1/common/province-by-ip";

    //售后信息
    public static String URL_AFTER_SALE_INFO = getServerUrl() + API_VERSION_V3 + "aftersale/info";
    //提交退款申请
    public static String URL_AFTER_SALE_SUBMIT_REFUND = getServerUrl() + API_VERSION_V3 + "aftersale/refund";
    //支付配置
    public static String URL_PAYMENT_CONFIG = getServerUrl() + API_VERSION_V3 + "payment/config";

    //顶部头部题库选择菜单
    public static String URL_HOME_QUESTION_BANK_TOOLS_LIST = getServerUrl() + API_VERSION_V4 + "home/icons";
    //    顶部头部考试引导 HomeBloodSiftBean
    public static String URL_HOME_BLOCKS_LIST = getServerUrl() + API_VERSION_V4 + "home/blocks";
    // 通过账号类型获取服务器的账号类型  common/check-role
    public static String URL_COMMON_CHECK_ROLE = getServerUrl()+API_VERSION_V4+"common/check-role";
    //练习信息
    public static String URL_EXERCISE_INFO = getServerUrl()+API_VERSION_V4+"exercise/info";
    //    /v4/common/gadvert
    public static String URL_COMMON_GADVERT_V4 =  getServerUrl()+API_VERSION_V4+"common/gadvert";
    //根据角色，所在省份获取服务群ID
    public static String URL_COMMON_GET_ROLE_GROUPID = getServerUrl()+API_VERSION_V4+"common/rg-group";
    //底部导航栏头部机型筛选   /v4/sanki/icons
    public static String URL_SANJI_QUESTION_BANK_TOOLS_LIST = getServerUrl()+API_VERSION_V4+"sanki/icons";
    //底部导航栏知识库 /v4/sanki/knowledge
    public static String URL_SANJI_KNOWLEDGE_LIST = getServerUrl()+API_VERSION_V4+"sanki/knowledge";

    // 联盟产品筛选  /v4/union/sift
    public static String URL_UNION_SIFT_LIST = getServerUrl()+API_VERSION_V4+"union/sift";
    // 联盟产品筛选详情 /v4/union/sift-detail
    public static String URL_UNION_SIFT_DETAIL = getServerUrl()+API_VERSION_V4+"union/sift-detail";
    // 精品课程接口的v4版本 /v4/sanki/group
    public static String URL_SANKI_GROUP = getServerUrl()+API_VERSION_V4+"sanki/group";
    //联合套餐详情，获取用户跳转到哪个产品
    public static String URL_UNION_SIFT_DETAIL_PAGE = getServerUrl()+API_VERSION_V4+"union/sift-detail-page";

    //    /v4/hosstrials/rolls
    public static String URL_HOSSTRIALS_ROLLS = getServerUrl()+API_VERSION_V4+"hosstrials/rolls";
    //        /v3/trials/paymid
    public static String URL_TRIALS_PAYMID = getServerUrl()+API_VERSION_V3+"trials/paymid";
    ///v4/common/get-exam-type  从服务器端获取考试类型  userId
    public static String URL_COMMON_GET_EXAM_TYPE = getServerUrl() + API_VERSION_V4 +"common/get-exam-type";
//    三基考点详情 /v4/sanki/knowledge-detail
    public static String URL_KNOWLEDGE_DETAIL_SANJI = getServerUrl()+API_VERSION_V4+"sanki/knowledge-detail";
//    三基保存用户的阅读记录  /v4/sanki/save-history
    public static String URL_SANJI_SAVE_HISTORY = getServerUrl()+API_VERSION_V4 +"sanki/save-history";
    //    联合推荐未报的产品转岗点击数计，建议按角色走，特定渠道竞价时配转岗
    public static String URL_COMMON_GUNION = getServerUrl()+ API_VERSION_V4 +"common/gunion";
    //    公共 /v4/common/licence licenceName 参数为参数名
    public static String URL_COMMON_LICENCE = getServerUrl()+ API_VERSION_V4 +"common/licence";

 /*-------------------------------mooc部分的接口------------------------------------*/
    //    /v4/course/get-history  请求播放历史
    public static String URL_COURSE_GET_HISTORY_VIDEO = getServerUrl()+ API_VERSION_V4 +"course/get-history";
    //    视频播放页面，课程的list列表的分类内容，传入字段backCode /v4/course/top-tab
    public static String URL_COURSE_GET_TOP_TAB_VIDEO = getServerUrl()+ API_VERSION_V4 +"course/top-tab";
    //    /v4/course/list 传入参数为backCode和search_type
    public static String URL_COURSE_LIST_VIDEO = getServerUrl()+ API_VERSION_V4 +"course/list";
    //    课程详情接口
    public static String URL_COURSE_DETAIL_VIDEO = getServerUrl()+ API_VERSION_V4 +"course/detail";
    //    课程章列表 /v4/course/list-chapter
    public static String URL_COURSE_LIST_CHAPTER_VIDEO = getServerUrl()+ API_VERSION_V4 +"course/list-chapter";
    //    课程节列表/v4/course/list-section
    public static String URL_COURSE_LIST_SECTION_VIDEO = getServerUrl()+ API_VERSION_V4 +"course/list-section";
    //    视频播放播放链接/v4/course/video-url
    public static String URL_COURSE_VIDEO_PLAY_URL = getServerUrl()+ API_VERSION_V4 +"course/video-url";
    //    视频播放凭证 /v4/course/vid-auth
    public static String URL_COURSE_VIDEO_PLAY_INFO = getServerUrl()+ API_VERSION_V4 +"course/vid-auth";
    //    视频记录保存的路径
    public static String URL_COURSE_VIDEO_SAVE_HISTORY = getServerUrl()+ API_VERSION_V4 +"course/save-history";


    //公共接口，获取中间底部导航的静态的web地址
    public static String URL_COMMON_NAV = getServerUrl()+API_VERSION_V4 +"common/xhbs-nav";


    // /v4/autopatch/exchange
    //兑换码
    public static String URL_REDEEMCODE_EXCHANGE = getServerUrl()+API_VERSION_V4 +"autopatch/exchange";
    // 精品题库块接口
    public static String URL_EXAM_PRO_BLOCKS = getServerUrl() + API_VERSION_V4+"exampro/blocks";
    // 精品题库引导接口
    public static String URL_EXAM_PRO_UNION_ROLE_SIFT = getServerUrl()+API_VERSION_V4+"union/role-sift";

    /************************************************************/
    //信息列表
    public static String URL_USER_INFOS = getServerUrl() + API_VERSION_V2 + "user/infos";
    //编辑信息，普通保存
    public static String URL_USER_SAVEINFOS = getServerUrl() + API_VERSION_V2 + "user/saveinfos";
    //不需要认证的信息
    public static String URL_USER_SAVEBASE = getServerUrl() + API_VERSION_V2 + "user/savebase";
    //教育背景
    public static String URL_USER_CONF_EDU = getServerUrl() + API_VERSION_V2 + "user/conf-edu";
    //所在医院
    public static String URL_USER_CONF_HOSPITAL = getServerUrl() + API_VERSION_V2 + "user/conf-hospital";
    //毕业学院
    public static String URL_USER_CONF_SCHOOL = getServerUrl() + API_VERSION_V2 + "user/conf-school";
    //职务
    public static String URL_USER_CONF_OFFICE = getServerUrl() + API_VERSION_V2 + "user/conf-office";

    //知识点阅读支付
    public static String URL_ORDER_KNOWLEDGE_PAYDETAIL = getServerUrl() + API_VERSION_V2 + "knowledge/paydetail";
    //支付转岗
    public static String URL_PAYMENT_REVISE_ROLE = getServerUrl() + API_VERSION_V2 + "payment/reviserole";

    //广告点击
    public static String URL_COMMON_ADCLICK = getServerUrl() + API_VERSION_V2 + "common/adclick";
    //岗位分享点击
    public static String URL_JOBS_SHAREHIT = getServerUrl() + API_VERSION_V2 + "jobs/sharehit";
    //笔记
    public static String URL_NOTE_LIST_ALL = getServerUrl() + API_VERSION_V2 + "note/listall";
    //七牛上传配置
    public static String URL_AP_COMMON_GETUPTOKEN = getServerUrl() + API_VERSION_V2 + "common/qiniuconf";
    /**
     * The plain note list on v2, a separate path from URL_NOTE_LIST_ALL ("note/listall") a few
     * lines above.
     */
    public static String URL_NOTE_LIST = getServerUrl() + API_VERSION_V2 + "note/list";
    /**
     * Attached trial content is a v2 "trials/" path, like most of the older trial fields.
     */
    public static String URL_TRIALS_ATTACHED = getServerUrl() + API_VERSION_V2 + "trials/attached";
    //收藏
    public static String URL_COLLECT_DOCOLLECT = getServerUrl() + API_VERSION_V2 + "collect/docollect";
    /**
     * Cancelling a collection has its own v2 path next to URL_COLLECT_DOCOLLECT, so adding and
     * removing a collection go to two different addresses.
     */
    public static String URL_COLLECT_CANCELCOLLECT = getServerUrl() + API_VERSION_V2 + "collect/cancelcollect";
    /**
     * Collection list, on the same v2 "collect/" prefix as the add and cancel fields.
     */
    public static String URL_COLLECT_LIST = getServerUrl() + API_VERSION_V2 + "collect/list";
    /**
     * Note deletion on v2 "note/", alongside the note list, save, detail and publish fields.
     */
    public static String URL_NOTE_DEL = getServerUrl() + API_VERSION_V2 + "note/del";
    //评论
    public static String URL_COMMENT_DEL = getServerUrl() + API_VERSION_V2 + "comment/del";
    /**
     * Agree and cancel-agree are two separate v2 "comment/" paths, so each action has its own
     * address rather than one toggle endpoint.
     */
    public static String URL_COMMENT_AGREE = getServerUrl() + API_VERSION_V2 + "comment/agree";
    /**
     * The undo counterpart of URL_COMMENT_AGREE; it resolves to ".../v2/comment/cancelagree".
     */
    public static String URL_COMMENT_CANCELAGREE = getServerUrl() + API_VERSION_V2 + "comment/cancelagree";
    /**
     * Comment upload on v2. Its address is independent of URL_AP_COMMON_GETUPTOKEN, which points
     * to "common/qiniuconf" under the same base.
     */
    public static String URL_COMMENT_UPLOAD = getServerUrl() + API_VERSION_V2 + "comment/upload";
    /**
     * Note save on v2. URL_NOTE_PUBLISH is a separate path, so saving and publishing use two
     * addresses.
     */
    public static String URL_NOTE_SAVE = getServerUrl() + API_VERSION_V2 + "note/save";
    /**
     * Single-note detail on v2 "note/detail".
     */
    public static String URL_NOTE_SINGLE_DETAIL = getServerUrl() + API_VERSION_V2 + "note/detail";
    /**
     * Publishing a note uses its own v2 path, distinct from URL_NOTE_SAVE.
     */
    public static String URL_NOTE_PUBLISH = getServerUrl() + API_VERSION_V2 + "note/publish";
    /**
     * Topic detail on v2 "trials/". It is separate from URL_EXAM_TOPIC_SINGLE_DETAIL, which points
     * to v3 "exam/tdencryp".
     */
    public static String URL_TRIALS_TOPICDETAIL = getServerUrl() + API_VERSION_V2 + "trials/topicdetail";
    /**
     * The general comment list on v2. It is distinct from URL_EXAMINFO_COMMENTS, which is a v3
     * path under "examinfo/".
     */
    public static String URL_COMMENT_LIST = getServerUrl() + API_VERSION_V2 + "comment/list";
    /**
     * Reply list for comments on v2. URL_EXAMINFO_REPLYS is the v3 counterpart under "examinfo/".
     */
    public static String URL_COMMENT_REPLYS = getServerUrl() + API_VERSION_V2 + "comment/replys";
    /**
     * Publishing a comment on v2. URL_EXAMINFO_PUBLISH is a separate v3 address.
     */
    public static String URL_COMMENT_PUBLISH = getServerUrl() + API_VERSION_V2 + "comment/publish";
    /**
     * The current user's own comments, under the same v2 "comment/" prefix.
     */
    public static String URL_COMMENT_MYLIST = getServerUrl() + API_VERSION_V2 + "comment/mylist";

    /**
     * A v2 "common/" path, built like the other common endpoints from the base, "v2/" and the
     * path.
     */
    public static String URL_COMMON_SYSCOM = getServerUrl() + API_VERSION_V2 + "common/syscom";

    public static String getServerUrl() {
        // IS_DEBUG is read on each call, not cached here, so the branch follows its value at the
        // time of the call.
        if (ConstantValue.IS_DEBUG) {
            // The debug branch selects the test base.
            URL_BASE = SERVER_URL_TEST;
        } else {
            // When IS_DEBUG is false, the production base is used; no other value can reach this
            // branch.
            URL_BASE = SERVER_URL;
        }
        // Returns the field it just wrote, so after each call URL_BASE and the returned string are
        // the same value.
        return URL_BASE;
    }

    /**
     * The id-photo counterpart of getServerUrl. It stores its base in URL_BASE_ID_PHOTO and
     * returns it, and the result is joined directly to a path such as "add_background" with no
     * version segment. URL_MAKE_IDPHOTO_URL and URL_MAKE_IDPHOTO_ADD_BACKGROUND_URL each call it
     * once during class initialization.
     */
    public static String getIdPhotoServerUrl() {
        if (ConstantValue.IS_DEBUG) {
            URL_BASE_ID_PHOTO = ID_PHOTO_SERVER_URL;
        } else {
            URL_BASE_ID_PHOTO = ID_PHOTO_SERVER_URL;
        }
        // Returns the field written just above, so the cached value and the result always match
        // after a call.
        return URL_BASE_ID_PHOTO;
    }
}
