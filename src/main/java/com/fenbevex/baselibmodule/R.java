package com.fenbevex.baselibmodule;

public final class R {
    private R() {
    }

    public static final class anim {
        public static int glide_zoom_in = 2130772008;
        public static int slide_in_bottom_route = 2130772063;
        public static int slide_out_bottom_route = 2130772066;

        private anim() {
        }
    }

    public static final class array {
        public static int chinese_week_string_array = 2130903042;
        public static int indexable_letter = 2130903044;
        public static int indexable_letter_remove = 2130903045;

        private array() {
        }
    }

    public static final class attr {
        public static int bottom_color = 2130968737;
        public static int dashGap = 2130969004;
        public static int dashLength = 2130969005;
        public static int dashThickness = 2130969006;
        public static int default_text_color = 2130969020;
        public static int divider_line_color = 2130969040;
        public static int divider_orientation = 2130969041;
        public static int down_text_color = 2130969044;
        public static int end_color = 2130969080;
        public static int gradient_angle = 2130969176;
        public static int gradient_centerColor = 2130969177;
        public static int gradient_endColor = 2130969178;
        public static int gradient_rtl_angle = 2130969179;
        public static int gradient_startColor = 2130969180;
        public static int gradient_stroke_angle = 2130969181;
        public static int gradient_stroke_centerColor = 2130969182;
        public static int gradient_stroke_endColor = 2130969183;
        public static int gradient_stroke_rtl_angle = 2130969184;
        public static int gradient_stroke_startColor = 2130969185;
        public static int gradient_stroke_strokeWidth = 2130969186;
        public static int gradient_stroke_textColor = 2130969187;
        public static int indexBar_background = 2130969264;
        public static int indexBar_layout_is_car_plate = 2130969265;
        public static int indexBar_layout_width = 2130969266;
        public static int indexBar_selectedTextColor = 2130969267;
        public static int indexBar_textColor = 2130969268;
        public static int indexBar_textSize = 2130969269;
        public static int indexBar_textSpace = 2130969270;
        public static int start_color = 2130970271;
        public static int text_color = 2130970446;
        public static int text_size = 2130970447;
        public static int width = 2130970623;

        private attr() {
        }
    }

    public static final class color {
        public static int default_indexBar_selectedTextColor = 2131099850;
        public static int default_indexBar_textColor = 2131099851;
        public static int ucrop_color_default_crop_frame_base = 2131100632;
        public static int ucrop_color_default_crop_grid_base = 2131100634;
        public static int ucrop_color_default_dimmed_base = 2131100636;
        public static int ucrop_color_default_logo_base = 2131100638;

        private color() {
        }
    }

    public static final class dimen {
        public static int default_indexBar_layout_width = 2131165519;
        public static int default_indexBar_textSize = 2131165520;
        public static int default_indexBar_textSpace = 2131165521;
        public static int fab_margin = 2131165615;
        public static int ucrop_default_crop_frame_stoke_width_base = 2131166225;
        public static int ucrop_default_crop_grid_stoke_width_base = 2131166227;
        public static int ucrop_default_crop_logo_size_base = 2131166229;
        public static int ucrop_default_crop_rect_corner_touch_area_line_length_base = 2131166231;
        public static int ucrop_default_crop_rect_corner_touch_threshold_base = 2131166233;
        public static int ucrop_default_crop_rect_min_size_base = 2131166235;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int bg_dialog = 2131230923;
        public static int bg_message = 2131230924;
        public static int dafault_indexBar_background = 2131230961;
        public static int indexable_bg_center_overlay = 2131231096;
        public static int indexable_bg_md_overlay = 2131231097;
        public static int load_pic_fail128 = 2131231106;
        public static int load_pic_fail200 = 2131231107;
        public static int shape_black0000_view = 2131231305;
        public static int shape_circle_478eff_15dp = 2131231314;

        private drawable() {
        }
    }

    public static final class id {
        public static int activateContentLayout = 2131361902;
        public static int addAddressLayout = 2131361905;
        public static int addressLayout = 2131361917;
        public static int addressTextView = 2131361918;
        public static int affirmButton = 2131361923;
        public static int affirmTextView = 2131361924;
        public static int afterDiscountTextView = 2131361925;
        public static int allNumberTextView = 2131361978;
        public static int areaLayout = 2131362009;
        public static int areaTextView = 2131362010;
        public static int backImageView = 2131362047;
        public static int banner = 2131362053;
        public static int bannerItemImageView = 2131362054;
        public static int blurryView = 2131362069;
        public static int bottomBanner = 2131362088;
        public static int bottomLayout = 2131362090;
        public static int bottomLineView = 2131362092;
        public static int bottomView = 2131362093;
        public static int boughtTextView = 2131362102;
        public static int cancelButton = 2131362131;
        public static int cancelTextView = 2131362133;
        public static int catalogueRecyclerView = 2131362146;
        public static int catalogueTextLayout = 2131362147;
        public static int chapterSectionTextView = 2131362165;
        public static int checkOutTheMaterialTextView = 2131362169;
        public static int clickMoreCatalogueTextView = 2131362201;
        public static int closeImageView = 2131362207;
        public static int closeLayout = 2131362209;
        public static int closeTextView = 2131362210;
        public static int commoditySortLayout = 2131362234;
        public static int completeTextView = 2131362237;
        public static int confirmButton = 2131362239;
        public static int confirmTextView = 2131362242;
        public static int contentLayout = 2131362254;
        public static int contentLoadingProgressBar = 2131362255;
        public static int contentTabLayout = 2131362257;
        public static int contentTextView = 2131362258;
        public static int courseInfoTextView = 2131362286;
        public static int coverImageView = 2131362288;
        public static int coverRecyclerView = 2131362289;
        public static int cropFrame = 2131362302;
        public static int currentNumberTextView = 2131362305;
        public static int dataLayout = 2131362335;
        public static int dataRecyclerView = 2131362336;
        public static int defaultTagTextView = 2131362349;
        public static int descriptionTextView = 2131362366;
        public static int discountPayLayout = 2131362387;
        public static int discountPayTextView = 2131362388;
        public static int discountTextView = 2131362389;
        public static int discountsTextView = 2131362391;
        public static int downContentLayout = 2131362407;
        public static int downTextView = 2131362408;
        public static int errorTextView = 2131362473;
        public static int expandImageView = 2131362555;
        public static int experienceTextView = 2131362558;
        public static int expireTextView = 2131362559;
        public static int finishImageView = 2131362571;
        public static int footerLayout = 2131362596;
        public static int get_checkcode_button = 2131362612;
        public static int get_checkcode_progress = 2131362613;
        public static int goodsCoverImageView = 2131362618;
        public static int goodsNameTextView = 2131362620;
        public static int goodsOriPriceTextView = 2131362622;
        public static int goodsPriceTextView = 2131362623;
        public static int groupAllImageView = 2131362626;
        public static int groupLayout = 2131362629;
        public static int groupName = 2131362630;
        public static int groupNameLayout = 2131362631;
        public static int hasBoughtTextView = 2131362661;
        public static int historyLayout = 2131362674;
        public static int horizontal = 2131362687;
        public static int hospitalNameTextView = 2131362693;
        public static int iconImageView = 2131362700;
        public static int image = 2131362707;
        public static int innerItemLayout = 2131362729;
        public static int innerRecyclerView = 2131362731;
        public static int interviewCourseInnerLayout = 2131362736;
        public static int itemChooseAreaLayout = 2131362746;
        public static int itemChooseLayout = 2131362747;
        public static int itemInterviewCourseLayout = 2131362754;
        public static int itemLinearLayout = 2131362755;
        public static int itemRecyclerView = 2131362759;
        public static int knowledgeLayout = 2131362799;
        public static int knowledgePointRecyclerView = 2131362802;
        public static int knowledgeTittleTextView = 2131362804;
        public static int lastReadTextView = 2131362810;
        public static int layoutBackground = 2131362816;
        public static int leftImageView = 2131362830;
        public static int leftImageViewLayout = 2131362831;
        public static int limitedPlayLastWatchTextView = 2131362842;
        public static int limitedPlayViewLayout = 2131362843;
        public static int lineView = 2131362851;
        public static int ll_week = 2131362872;
        public static int lockedLayout = 2131362887;
        public static int lockedTabLineView = 2131362888;
        public static int logoImageView = 2131362891;
        public static int maxNumberTextView = 2131362930;
        public static int messageTextView = 2131362936;
        public static int mixedBannerImageView = 2131362943;
        public static int mixedCommodityRootLayout = 2131362944;
        public static int moreImageView = 2131362963;
        public static int nameLayout = 2131363000;
        public static int nameTextView = 2131363002;
        public static int nestedScrollView = 2131363022;
        public static int noWifiLayout = 2131363049;
        public static int noWifiPlayerLayout = 2131363050;
        public static int notWifiTipTextView = 2131363059;
        public static int numberTextView = 2131363077;
        public static int openCatalogueTextView = 2131363092;
        public static int openPhotosTextView = 2131363096;
        public static int oriPriceLayout = 2131363111;
        public static int oriPriceTextView = 2131363112;
        public static int overPlayBackImageView = 2131363118;
        public static int overPlayFullNameextView = 2131363119;
        public static int overPlayLayout = 2131363120;
        public static int overPlayTopLayout = 2131363121;
        public static int overToPlayerLayout = 2131363122;
        public static int paperBookCoverItemRootLayout = 2131363127;
        public static int paperBookLayout = 2131363128;
        public static int paperBookNameTextView = 2131363129;
        public static int paperBookNameUpTextView = 2131363130;
        public static int paperProgressBar = 2131363134;
        public static int payLayout = 2131363151;
        public static int payTextView = 2131363154;
        public static int payTypeCheckedImageView = 2131363155;
        public static int payTypeImageView = 2131363156;
        public static int payTypeNameTextView = 2131363157;
        public static int payTypeRecyclerView = 2131363158;
        public static int phoneNumberTextView = 2131363165;
        public static int phoneTextView = 2131363166;
        public static int photoView = 2131363167;
        public static int picImageView = 2131363168;
        public static int playLastWatchTextView = 2131363175;
        public static int playViewLayout = 2131363176;
        public static int playingImageView = 2131363178;
        public static int popWindowLayout = 2131363188;
        public static int priceAllTextView = 2131363197;
        public static int priceLayout = 2131363198;
        public static int priceTextView = 2131363199;
        public static int progressLayout = 2131363208;
        public static int progressTextView = 2131363209;
        public static int provinceLayout = 2131363216;
        public static int provinceTextView = 2131363219;
        public static int qrImageView = 2131363271;
        public static int recordLayout = 2131363307;
        public static int recordRootLayout = 2131363310;
        public static int recyclerView = 2131363317;
        public static int redeemCodeEditText = 2131363320;
        public static int refreshLayout = 2131363322;
        public static int rightImageView = 2131363354;
        public static int rightOperationTextView = 2131363357;
        public static int roleRecyclerView = 2131363383;
        public static int roleRootLayout = 2131363384;
        public static int rollNameTextView = 2131363389;
        public static int saleNumberTextView = 2131363409;
        public static int scrollNextPage = 2131363431;
        public static int scrollPrevPage = 2131363432;
        public static int sectionTextView = 2131363449;
        public static int seeMoreTextView = 2131363450;
        public static int segmentTabLayout = 2131363462;
        public static int shareButton = 2131363480;
        public static int shareFriendsCircleLayout = 2131363481;
        public static int shareHintTextView = 2131363482;
        public static int shareImageView = 2131363483;
        public static int shareQQLayout = 2131363488;
        public static int shareRightTextView = 2131363489;
        public static int shareTitleTextView = 2131363490;
        public static int shareWechatLayout = 2131363491;
        public static int sharedTextView = 2131363492;
        public static int showArrowsImageView = 2131363498;
        public static int showContentBottomLayout = 2131363500;
        public static int showContentLayout = 2131363501;
        public static int showContentTopLayout = 2131363502;
        public static int showNameTextView = 2131363510;
        public static int showTitleLayout = 2131363518;
        public static int showTitleRightLayout = 2131363519;
        public static int showTitleTextView = 2131363520;
        public static int singleBuyTextView = 2131363529;
        public static int singleDetailTextView = 2131363530;
        public static int singleInfoLayout = 2131363531;
        public static int singleNameTextView = 2131363532;
        public static int singlePriceTextView = 2131363533;
        public static int sortLayout = 2131363552;
        public static int sortRecyclerView = 2131363554;
        public static int startTextView = 2131363586;
        public static int submitButton = 2131363609;
        public static int succeedTextView = 2131363629;
        public static int tabLayoutLinearLayout = 2131363636;
        public static int tabLineView = 2131363637;
        public static int tabViewPager = 2131363639;
        public static int takePhotosTextView = 2131363658;
        public static int text_view2 = 2131363694;
        public static int tipsTextView = 2131363714;
        public static int titleBackImageView = 2131363718;
        public static int titleCenterTextView = 2131363719;
        public static int titleLayout = 2131363723;
        public static int titleTextView = 2131363726;
        public static int topLayout = 2131363756;
        public static int topshowlayoutreplaytext = 2131363775;
        public static int trySeeTextView = 2131363796;
        public static int ucrop = 2131363891;
        public static int unionBuyTextView = 2131363913;
        public static int unionDetailTextView = 2131363914;
        public static int unionInfoLayout = 2131363915;
        public static int unionNameTextView = 2131363916;
        public static int unionOriPriceTextView = 2131363917;
        public static int unionPriceTextView = 2131363918;
        public static int unlockedLayout = 2131363926;
        public static int unlockedNameTextView = 2131363927;
        public static int unlockedSlidingTabLayout = 2131363928;
        public static int unlockedViewPager = 2131363929;
        public static int userRoleNameTextView = 2131363943;
        public static int validityPeriodTextView = 2131363945;
        public static int vertical = 2131363950;
        public static int verticalTitleLayout = 2131363951;
        public static int videoContainerLayout = 2131363954;
        public static int videoPlayer = 2131363956;
        public static int videoSpeedViewConstraintLayout = 2131363959;
        public static int video_speed = 2131364003;
        public static int video_speed_half = 2131364004;
        public static int video_speed_original = 2131364006;
        public static int video_speed_point_five = 2131364007;
        public static int video_speed_point_two_five = 2131364008;
        public static int video_speed_three_fourths = 2131364009;
        public static int video_speed_two = 2131364010;
        public static int webView = 2131364035;
        public static int webViewFooter = 2131364036;
        public static int webViewLayout = 2131364037;
        public static int wechatFriendCircleText = 2131364038;
        public static int wechatFriendText = 2131364039;
        public static int wechatNumberTextView = 2131364041;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_exam_zone_order_details = 2131558495;
        public static int activity_hospital_real_questions = 2131558504;
        public static int activity_hospital_real_questions_details = 2131558505;
        public static int activity_image_crop = 2131558509;
        public static int activity_knowledge_point_details_sanji = 2131558513;
        public static int activity_licences_imageview_show = 2131558514;
        public static int activity_pay_h5 = 2131558528;
        public static int activity_pay_mixed_commoditydetails = 2131558529;
        public static int activity_payview = 2131558530;
        public static int activity_payview_paper_book = 2131558531;
        public static int activity_show_imageviews = 2131558543;
        public static int activity_show_one_picture = 2131558544;
        public static int activity_video_course_catalogue = 2131558558;
        public static int activity_video_course_details = 2131558559;
        public static int activity_video_course_play = 2131558560;
        public static int banner_image_show = 2131558608;
        public static int banner_item_bottom = 2131558610;
        public static int banner_item_homepage_popup = 2131558611;
        public static int banner_item_top = 2131558614;
        public static int banner_item_top_corner5 = 2131558615;
        public static int banner_mixed_commodity_details = 2131558616;
        public static int bold_week_bar = 2131558617;
        public static int bold_week_bar_dark = 2131558618;
        public static int dialog_catalogue_reader = 2131558644;
        public static int dialog_catalogue_video_play = 2131558645;
        public static int dialog_choose_pic = 2131558649;
        public static int dialog_choose_province = 2131558651;
        public static int dialog_choose_role_function = 2131558653;
        public static int dialog_course_catalogue_reader = 2131558658;
        public static int dialog_course_pay = 2131558659;
        public static int dialog_dial = 2131558666;
        public static int dialog_follow_wechat = 2131558671;
        public static int dialog_location_request_hint = 2131558683;
        public static int dialog_redeem_code_activate = 2131558692;
        public static int dialog_redeem_code_activate_successful = 2131558693;
        public static int dialog_save_idphoto_hint = 2131558696;
        public static int dialog_share_practice = 2131558697;
        public static int dialog_share_wechat = 2131558698;
        public static int dialog_share_wechat_group = 2131558699;
        public static int dialog_show_mixed_commodity_page_list = 2131558705;
        public static int dialog_show_mixed_commodity_video_catalogue = 2131558706;
        public static int dialog_show_mixed_order_pay = 2131558707;
        public static int dialog_show_onepic = 2131558708;
        public static int dialog_speed_video_play = 2131558710;
        public static int dialog_tip_collection_success = 2131558713;
        public static int fragment_mixed_commodity_catalog = 2131558749;
        public static int fragment_mixed_commodity_catalog_course_video = 2131558750;
        public static int fragment_mixed_commodity_catalog_course_video_full = 2131558751;
        public static int fragment_mixed_commodity_catalog_full = 2131558752;
        public static int fragment_mixed_commodity_webview_full = 2131558753;
        public static int fragment_placeholder = 2131558757;
        public static int fragment_video_course_detail_list = 2131558761;
        public static int fragment_video_course_list = 2131558762;
        public static int include_tittle_bar_white = 2131558797;
        public static int include_tittle_bar_white_right_image = 2131558798;
        public static int layout_toast_error = 2131558833;
        public static int layout_toast_succeed = 2131558834;
        public static int list_item_choose_province = 2131558846;
        public static int list_item_exam_zone_knowledge_point_list = 2131558895;
        public static int list_item_hospital_real_questions = 2131558915;
        public static int list_item_knowledge_point_list_exam_zone_inner = 2131558917;
        public static int list_item_mixed_commodity_sort = 2131558927;
        public static int list_item_mixed_order_package = 2131558928;
        public static int list_item_mixedcommodity_details = 2131558929;
        public static int list_item_mixedcommodity_details_page = 2131558930;
        public static int list_item_mixedcommodity_details_page_full = 2131558931;
        public static int list_item_paper_book_cover = 2131558936;
        public static int list_item_pay_type_config = 2131558948;
        public static int list_item_pay_type_config_small = 2131558949;
        public static int list_item_province_popup = 2131558951;
        public static int list_item_reader_catalogue = 2131558952;
        public static int list_item_role_function_choose = 2131558953;
        public static int list_item_video_course_catalogue = 2131558975;
        public static int list_item_video_course_catalogue_next = 2131558976;
        public static int list_item_video_course_exame_zone = 2131558977;
        public static int list_item_video_course_homepage = 2131558978;
        public static int list_item_video_course_maintab = 2131558979;
        public static int list_item_video_course_play_catalogue = 2131558980;
        public static int list_item_video_course_play_catalogue_next = 2131558981;
        public static int mixed_commoditydetails_footer = 2131559001;
        public static int mixed_commoditydetails_header = 2131559002;
        public static int page_redeem_code_activate = 2131559049;
        public static int popup_choose_province = 2131559053;
        public static int video_layout_experience_horizontal = 2131559124;
        public static int video_layout_experience_over_horizontal = 2131559125;
        public static int video_layout_experience_over_vertical = 2131559126;
        public static int video_layout_experience_vertical = 2131559127;
        public static int video_layout_nowifi = 2131559128;
        public static int video_layout_play_over_horizontal = 2131559129;
        public static int video_layout_play_over_vertical = 2131559130;
        public static int view_checkcode_layout = 2131559134;
        public static int view_checkcodetext_layout = 2131559135;
        public static int view_dialog_progress = 2131559136;
        public static int view_inclide_tablayout_mixed_details = 2131559191;
        public static int view_include_foot_view = 2131559192;
        public static int view_join_group = 2131559195;
        public static int view_tosat_message = 2131559196;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int icon_jccftj = 2131689577;
        public static int icon_jctj = 2131689579;
        public static int icon_navcollbtn = 2131689634;
        public static int icon_navcollbtn_sd = 2131689635;

        private mipmap() {
        }
    }

    public static final class string {
        public static int ucrop_error_input_data_is_absent_base = 2131886855;

        private string() {
        }
    }

    public static final class style {
        public static int FadeAnimation = 2131951975;
        public static int ThemeCommentNotePage = 2131952470;
        public static int ThemeCommentPageNew = 2131952471;
        public static int Theme_ErrorCorrectionDialog = 2131952388;
        public static int Theme_GainCreditsDialogPage = 2131952389;
        public static int Theme_PayView = 2131952464;
        public static int Theme_PayViewPage1 = 2131952465;
        public static int WebViewProgressBarStyle = 2131952577;

        private style() {
        }
    }

    public static final class styleable {
        public static int CheckCodeTextView_default_text_color = 0;
        public static int CheckCodeTextView_down_text_color = 1;
        public static int CircleProgressView_bottom_color = 0;
        public static int CircleProgressView_end_color = 1;
        public static int CircleProgressView_start_color = 2;
        public static int CircleProgressView_text_color = 3;
        public static int CircleProgressView_text_size = 4;
        public static int CircleProgressView_width = 5;
        public static int DividerView_dashGap = 0;
        public static int DividerView_dashLength = 1;
        public static int DividerView_dashThickness = 2;
        public static int DividerView_divider_line_color = 3;
        public static int DividerView_divider_orientation = 4;
        public static int GradientTextView_gradient_angle = 0;
        public static int GradientTextView_gradient_centerColor = 1;
        public static int GradientTextView_gradient_endColor = 2;
        public static int GradientTextView_gradient_rtl_angle = 3;
        public static int GradientTextView_gradient_startColor = 4;
        public static int GradientTextView_gradient_stroke_angle = 5;
        public static int GradientTextView_gradient_stroke_centerColor = 6;
        public static int GradientTextView_gradient_stroke_endColor = 7;
        public static int GradientTextView_gradient_stroke_rtl_angle = 8;
        public static int GradientTextView_gradient_stroke_startColor = 9;
        public static int GradientTextView_gradient_stroke_strokeWidth = 10;
        public static int GradientTextView_gradient_stroke_textColor = 11;
        public static int IndexableRecyclerView_indexBar_background = 0;
        public static int IndexableRecyclerView_indexBar_layout_is_car_plate = 1;
        public static int IndexableRecyclerView_indexBar_layout_width = 2;
        public static int IndexableRecyclerView_indexBar_selectedTextColor = 3;
        public static int IndexableRecyclerView_indexBar_textColor = 4;
        public static int IndexableRecyclerView_indexBar_textSize = 5;
        public static int IndexableRecyclerView_indexBar_textSpace = 6;
        public static int[] CheckCodeTextView = {R.attr.default_text_color, R.attr.down_text_color};
        public static int[] CircleProgressView = {R.attr.bottom_color, R.attr.end_color, R.attr.start_color, R.attr.text_color, R.attr.text_size, R.attr.width};
        public static int[] DividerView = {R.attr.dashGap, R.attr.dashLength, R.attr.dashThickness, R.attr.divider_line_color, R.attr.divider_orientation};
        public static int[] GradientTextView = {R.attr.gradient_angle, R.attr.gradient_centerColor, R.attr.gradient_endColor, R.attr.gradient_rtl_angle, R.attr.gradient_startColor, R.attr.gradient_stroke_angle, R.attr.gradient_stroke_centerColor, R.attr.gradient_stroke_endColor, R.attr.gradient_stroke_rtl_angle, R.attr.gradient_stroke_startColor, R.attr.gradient_stroke_strokeWidth, R.attr.gradient_stroke_textColor};
        public static int[] IndexableRecyclerView = {R.attr.indexBar_background, R.attr.indexBar_layout_is_car_plate, R.attr.indexBar_layout_width, R.attr.indexBar_selectedTextColor, R.attr.indexBar_textColor, R.attr.indexBar_textSize, R.attr.indexBar_textSpace};

        private styleable() {
        }
    }

    public static final class xml {
        public static int kf_filepaths = 2132082691;

        private xml() {
        }
    }
}
