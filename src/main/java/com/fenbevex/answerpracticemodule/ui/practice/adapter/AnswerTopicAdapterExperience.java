/*
 * Binds each question of a practice or exam list into one recycled row: stem material, a numbered
 * title with label and type tags, image and video strips pulled from the title HTML, the option
 * list, the answer, parse and points panels, and a banner shared by all rows. convert reads the
 * adapter-wide flags on every bind, so a changed flag shows only once rows are bound again.
 * Objective questions feed an AnswerListOptionAdapter whose per-option answerState and multiSelect
 * marks come from the item's submitted answer sub_ans, its correct answer ans, and the
 * multi-choice selection in progress, which is kept on the item in localMultiSelect and mirrored
 * as the sorted comma string localMultiSelectValue. Subjective questions (quest_type "1") feed a
 * two-column SubjectiveListOptionAdapter and can turn #@...@# markers in the title into blanks or
 * underlined answers. Apart from toggling multi-choice selections locally, user actions are passed
 * to the listener interfaces declared at the end of the class.
 */
package com.fenbevex.answerpracticemodule.ui.practice.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbevex.answerpracticemodule.R;
import com.fenbevex.answerpracticemodule.javabeen.ListOption;
import com.fenbevex.answerpracticemodule.ui.practice.banner.BannerAnswerTopicAdapter;
import com.fenbevex.baselibmodule.javabeen.advertising.AdvertisingItem;
import com.fenbevex.baselibmodule.javabeen.exam.ExamTopicContentItemHolderExperience;
import com.fenbevex.baselibmodule.utils.AppSettingUtils;
import com.fenbevex.baselibmodule.utils.ConstantValue;
import com.fenbevex.baselibmodule.utils.DpAndPxUtils;
import com.fenbevex.baselibmodule.utils.LogDebug;
import com.fenbevex.baselibmodule.utils.html.GetImgSrc;
import com.fenbevex.baselibmodule.utils.html.HtmlUtils;
import com.fenbevex.baselibmodule.widget.layoutmanager.RecyclerViewLinearlayoutManager;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.util.BannerUtils;
import com.zzhoujay.richtext.ImageHolder;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.callback.ImageFixCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Every item uses the same row layout, so subjective and objective questions share one view tree.
 * Each bind therefore sets the visibility of every optional part itself; otherwise a row recycled
 * from another kind of question would keep that question's panels, listeners and WebView content.
 */
public class AnswerTopicAdapterExperience extends BaseQuickAdapter<ExamTopicContentItemHolderExperience, BaseViewHolder> {
    /**
     * Context given by the owner; every color, drawable and dp conversion in convert uses it, and
     * each child adapter created during binding receives it.
     */
    private Context usedContext;

    private boolean isExamModel = false;//是否是考试模式
    private boolean justShowAnswerResult = false;//是否显示答案解析界面
    private boolean changeFontSize;//是否更改切换字体大小
    private boolean showPosition;//是否显示题目序号
    private boolean changeDarkMode;//是否切换模式
    private boolean showErrorCorrection;//是否显示纠错按钮

    /**
     * Banner height in pixels, applied to every row. Zero or a negative value makes convert fall
     * back to the 70 dp default from checkBannerHeightDefault.
     */
    private int answerTopicBannerHeight;

    /**
     * One list for all rows, so every question shows the same slides; null or empty hides the
     * banner on each row.
     */
    private ArrayList<AdvertisingItem> answerBannerList;

    public int getAnswerTopicBannerHeight() {
        return answerTopicBannerHeight;
    }

    public void setAnswerTopicBannerHeight(int answerTopicBannerHeight) {
        this.answerTopicBannerHeight = answerTopicBannerHeight;
    }

    public ArrayList<AdvertisingItem> getAnswerBannerList() {
        return answerBannerList;
    }

    /**
     * The reference is stored as given, and convert builds a new banner adapter from it on each
     * bind, so later edits to the same list appear the next time a row is bound.
     */
    public void setAnswerBannerList(ArrayList<AdvertisingItem> answerBannerList) {
        this.answerBannerList = answerBannerList;
    }

    /**
     * The base adapter inflates list_item_exam_answer_topic_practice for every row. The context is
     * kept separately because the resource lookups and child adapters in convert use it rather
     * than the holder's views.
     */
    public AnswerTopicAdapterExperience(Context context) {
        super(R.layout.list_item_exam_answer_topic_practice);
        this.usedContext = context;
    }

    public boolean isExamModel() {
        return isExamModel;
    }

    /**
     * For objective questions, exam mode keeps options clickable after an answer exists, shows
     * submit on every multi-choice question and hides the answer panel. The subjective branch does
     * not read this flag.
     */
    public void setExamModel(boolean examModel) {
        isExamModel = examModel;
    }

    public boolean isJustShowAnswerResult() {
        return justShowAnswerResult;
    }

    /**
     * When set, the your-answer line and the objective submit button are hidden, and outside exam
     * mode the objective answer panel is shown even without a submission. Subjective titles show
     * their filled-in answers, and option taps are not passed to the option listener.
     */
    public void setJustShowAnswerResult(boolean justShowAnswerResult) {
        this.justShowAnswerResult = justShowAnswerResult;
    }

    public boolean isChangeFontSize() {
        return changeFontSize;
    }

    /**
     * Makes convert call changeFontSize on the row root, which rescales every AppCompatTextView
     * under it by the app's font step.
     */
    public void setChangeFontSize(boolean changeFontSize) {
        this.changeFontSize = changeFontSize;
    }

    public boolean isShowPosition() {
        return showPosition;
    }

    /**
     * When set, the title starts with position + 1; for example, adapter position 4 prints as 5、.
     */
    public void setShowPosition(boolean showPosition) {
        this.showPosition = showPosition;
    }

    public boolean isChangeDarkMode() {
        return changeDarkMode;
    }

    /**
     * Dark colors are used only when this flag is true and AppSettingUtils.isSettingDarkMode()
     * also returns true. When the flag is false, the theme block at the start of convert is
     * skipped and the colored HTML fragments use their light variants.
     */
    public void setChangeDarkMode(boolean changeDarkMode) {
        this.changeDarkMode = changeDarkMode;
    }

    public boolean isShowErrorCorrection() {
        return showErrorCorrection;
    }

    /**
     * Read only for objective questions. Subjective rows always show the correction button in the
     * parse header and hide the other one.
     */
    public void setShowErrorCorrection(boolean showErrorCorrection) {
        this.showErrorCorrection = showErrorCorrection;
    }

    /**
     * Binds in a fixed order: theme colors, root sizing and WebView settings, font scaling, stem,
     * the option list for the question kind, the answer and parse panel, media from the title, the
     * composed title, then the banner. The click lambdas capture position and pass it back to the
     * listeners, so listeners receive the adapter position at bind time.
     */
    @Override
    protected void convert(BaseViewHolder holder, ExamTopicContentItemHolderExperience item, int position) {
        // A null item skips binding entirely and leaves the recycled views as they were.
        if (item != null) {
            LinearLayout topicLayout = holder.findView(R.id.topicLayout);
            topicLayout.setVisibility(View.VISIBLE);

            Banner answerBanner = holder.findView(R.id.answerBanner);

            View view10top1 = holder.findView(R.id.view10top1);
            View view10top2 = holder.findView(R.id.view10top2);

            AppCompatTextView errorCorrectionTextView = holder.findView(R.id.errorCorrectionTextView);
            AppCompatTextView parseErrorCorrectionTextView = holder.findView(R.id.parseErrorCorrectionTextView);
            AppCompatTextView checkAnswerTextView = holder.findView(R.id.checkAnswerTextView);//查看本题答案按钮

            // The scroll container whose background carries the theme color and whose descendants
            // changeFontSize walks.
            NestedScrollView examAnswerRootLayout = holder.findView(R.id.examAnswerRootLayout);

            LinearLayout stemLayout = holder.findView(R.id.stemLayout);
            AppCompatTextView stemTextView = holder.findView(R.id.stemTextView);
            NestedScrollView stemNestedScrollView = holder.findView(R.id.stemNestedScrollView);

            AppCompatTextView showTitleTextView = holder.findView(R.id.showTitleTextView);

            RecyclerView videoRecyclerView = holder.findView(R.id.videoRecyclerView);
            RecyclerView picsRecyclerView = holder.findView(R.id.picsRecyclerView);

            AppCompatTextView submitAnswerTextView = holder.findView(R.id.submitAnswerTextView);//提交答案按钮
            RecyclerView optRecyclerView = holder.findView(R.id.optRecyclerView);//选择题选项列表
            RecyclerView subjectiveOptRecyclerView = holder.findView(R.id.subjectiveOptRecyclerView);//主观题选项列表
            LinearLayout answerLayout = holder.findView(R.id.answerLayout);//解析
            LinearLayout parseTopLayout = holder.findView(R.id.parseTopLayout);//解析
            AppCompatTextView parseTextView = holder.findView(R.id.parseTextView);//解析
            WebView parseWebView = holder.findView(R.id.parseWebView);//解析
            LinearLayout pointsTopLayout = holder.findView(R.id.pointsTopLayout);//考点
            AppCompatTextView pointsTextView = holder.findView(R.id.pointsTextView);//考点
            AppCompatTextView examAnswerTextView = holder.findView(R.id.examAnswerTextView);//正确答案
            AppCompatTextView yourAnswerTextView = holder.findView(R.id.yourAnswerTextView);//你的答案

            LinearLayout showTitleTextViewLayout = holder.findView(R.id.showTitleTextViewLayout);//题目
            AppCompatImageView analysisImageView = holder.findView(R.id.analysisImageView);
            AppCompatTextView analysisTextView = holder.findView(R.id.analysisTextView);
            AppCompatImageView pointImageView = holder.findView(R.id.pointImageView);
            AppCompatTextView pointTextView = holder.findView(R.id.pointTextView);//考点

            LinearLayout examAnswerLayout = holder.findView(R.id.examAnswerLayout);

            //夜间模式部分
            if (changeDarkMode) {
                // Each branch sets the same set of colors and drawables because views are
                // recycled: the light branch has to restore everything a previous dark bind
                // changed, and the reverse.
                if (AppSettingUtils.isSettingDarkMode()) {
                    //背景颜色000000
                    examAnswerRootLayout.setBackgroundColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.colorBlack000000));
                    view10top1.setBackgroundColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.colorBlack000000));
                    view10top2.setBackgroundColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.colorBlack000000));

                    stemNestedScrollView.setBackground(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_corner_5_black1a));
                    stemTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.greyColour999999));

                    showTitleTextViewLayout.setBackground(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_corner_5_black1a));
                    showTitleTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.greyColour999999));

                    submitAnswerTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_corner_25_blue3e5373));
                    submitAnswerTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.whiteColour));

                    answerLayout.setBackground(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_corner_5_black1a));
                    examAnswerTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.greyColour999999));
                    yourAnswerTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.greyColour999999));

                    errorCorrectionTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.greyColour999999));
                    // setCompoundDrawables draws nothing until bounds are set, so the icon is
                    // given its minimum size as bounds before it is attached on the left of the
                    // text.
                    Drawable errorCorrectionDrawable = ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.mipmap.iconnt_jc);
                    errorCorrectionDrawable.setBounds(0, 0, errorCorrectionDrawable.getMinimumWidth(), errorCorrectionDrawable.getMinimumHeight());
                    errorCorrectionTextView.setCompoundDrawables(errorCorrectionDrawable, null, null, null);

                    parseErrorCorrectionTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.greyColour999999));
                    Drawable parseErrorCorrectionDrawable = ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.mipmap.iconnt_jc);
                    parseErrorCorrectionDrawable.setBounds(0, 0, parseErrorCorrectionDrawable.getMinimumWidth(), parseErrorCorrectionDrawable.getMinimumHeight());
                    parseErrorCorrectionTextView.setCompoundDrawables(parseErrorCorrectionDrawable, null, null, null);

                    analysisTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.greyColour999999));
                    // The round markers beside the parse and points headers switch to their
                    // dark-mode shape together with the header texts.
                    analysisImageView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_circle_blue3878dd_3));
                    parseTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.greyColour999999));

                    pointTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.greyColour999999));
                    pointImageView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_circle_blue3878dd_3));
                    pointsTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.greyColour999999));

                    checkAnswerTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_corner_25_blue3878dd));
                    checkAnswerTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.colorBlack1A1A1A));
                } else {
                    examAnswerRootLayout.setBackgroundColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.greyColourF7F7F7));
                    view10top1.setBackgroundColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.greyColourF7F7F7));
                    view10top2.setBackgroundColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.greyColourF7F7F7));

                    stemNestedScrollView.setBackground(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_corner_5_white));
                    stemTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.blackColor333333));

                    showTitleTextViewLayout.setBackground(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_corner_5_white));
                    showTitleTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.blackColor333333));

                    submitAnswerTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_corner_25_blue3878dd));
                    submitAnswerTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.whiteColour));

                    answerLayout.setBackground(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_corner_5_white));
                    examAnswerTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.blackColor333333));
                    yourAnswerTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.blackColor333333));

                    errorCorrectionTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.blackColor333333));
                    Drawable errorCorrectionDrawable = ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.mipmap.icon_jc);
                    errorCorrectionDrawable.setBounds(0, 0, errorCorrectionDrawable.getMinimumWidth(), errorCorrectionDrawable.getMinimumHeight());
                    errorCorrectionTextView.setCompoundDrawables(errorCorrectionDrawable, null, null, null);

                    parseErrorCorrectionTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.blackColor333333));
                    Drawable parseErrorCorrectionDrawable = ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.mipmap.icon_jc);
                    parseErrorCorrectionDrawable.setBounds(0, 0, parseErrorCorrectionDrawable.getMinimumWidth(), parseErrorCorrectionDrawable.getMinimumHeight());
                    parseErrorCorrectionTextView.setCompoundDrawables(parseErrorCorrectionDrawable, null, null, null);

                    analysisTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.blackColor333333));
                    analysisImageView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_circle_blue_3));
                    parseTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.blackColor333333));

                    pointTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.blackColor333333));
                    pointImageView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_circle_blue_3));
                    pointsTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.blackColor333333));

                    checkAnswerTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_corner_25_blue478eff));
                    checkAnswerTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.whiteColour));
                }

                // The theme block always paints submit in its enabled look. This call recomputes
                // the enabled state and colors from the current multi-choice selection, so a
                // selection that is too small shows as disabled again.
                checkSubmitAnswerClickAble(item, submitAnswerTextView);
            }

            // Computed once so that the answer lines further down choose between dark and light
            // HTML colors without reading the setting again.
            boolean darkMode = false;//是否切换夜间模式
            if (changeDarkMode) {
                if (AppSettingUtils.isSettingDarkMode()) {
                    darkMode = true;
                }
            }

            if (item != null) {
                topicLayout.setVisibility(View.VISIBLE);
                // The root is reset to full width and wrap-content height on every bind, so a
                // recycled row does not keep a size from another question.
                ViewGroup.LayoutParams layoutParams = examAnswerRootLayout.getLayoutParams();
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                examAnswerRootLayout.setLayoutParams(layoutParams);

                // The parse WebView is set up on every bind, although it only shows parse HTML
                // that contains a table. It allows pinch zoom without on-screen zoom buttons and
                // lays the page out to fit the view width.
                parseWebView.getSettings().setJavaScriptEnabled(true);//可用JS
                parseWebView.getSettings().setSupportZoom(true);//允许缩放
                parseWebView.getSettings().setBuiltInZoomControls(true);//原网页基础上缩放
                parseWebView.getSettings().setDisplayZoomControls(false);//隐藏原生的缩放控件
                parseWebView.getSettings().setUseWideViewPort(true);
                parseWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
                parseWebView.getSettings().setLoadWithOverviewMode(true);

                //修改字体
                if (isChangeFontSize()) {
                    // Runs before any text is set. This still works because it changes text sizes,
                    // which later setText and RichText calls leave in place.
                    changeFontSize(examAnswerRootLayout);
                }
                //修改字体

                //材料stem
                if (!TextUtils.isEmpty(item.getStem())) {
                    //需要显示材料
                    stemLayout.setVisibility(View.VISIBLE);
                    //判断是否需要改色
                    if (changeDarkMode) {
                        if (AppSettingUtils.isSettingDarkMode()) {
                            // The stem is rendered as HTML by setTitleTextViewValue, with a
                            // colored reading hint in front. The hint color follows the same
                            // dark-mode rule as the rest of the row.
                            setTitleTextViewValue("<font color='#3878DD'>(请阅读材料并作答)</font>" + item.getStem(), stemTextView, false);
                        } else {
                            setTitleTextViewValue("<font color='#478EFF'>(请阅读材料并作答)</font>" + item.getStem(), stemTextView, false);
                        }
                    } else {
                        setTitleTextViewValue("<font color='#478EFF'>(请阅读材料并作答)</font>" + item.getStem(), stemTextView, false);
                    }

                    // A stem longer than 160 characters gets a fixed 211 dp scroll box with a
                    // scrollbar that stays visible, so long material does not push the question
                    // off screen. Shorter stems wrap their content and let the scrollbar fade.
                    // Both branches reset the params because rows are recycled.
                    if (item.getStem().length() > 160) {
                        ViewGroup.LayoutParams stemNestedScrollViewLayoutParams = stemNestedScrollView.getLayoutParams();
                        stemNestedScrollViewLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        stemNestedScrollViewLayoutParams.height = (int) DpAndPxUtils.dp2px(usedContext, 211);
                        stemNestedScrollView.setLayoutParams(stemNestedScrollViewLayoutParams);
                        stemNestedScrollView.setScrollbarFadingEnabled(false);
                    } else {
                        ViewGroup.LayoutParams stemNestedScrollViewLayoutParams = stemNestedScrollView.getLayoutParams();
                        stemNestedScrollViewLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        stemNestedScrollViewLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        stemNestedScrollView.setLayoutParams(stemNestedScrollViewLayoutParams);
                        stemNestedScrollView.setScrollbarFadingEnabled(true);
                    }
                } else {
                    //不需要显示材料
                    stemLayout.setVisibility(View.GONE);
                    // Clearing the text keeps a hidden, recycled stem view from holding another
                    // question's material.
                    stemTextView.setText("");
                }
                //材料stem

                //是否回答过答案:
                boolean hasAnswered = checkIsAnswered(item.getSub_ans());
                //是否回答过答案

                //是否只显示答案界面
                if (justShowAnswerResult) {
                    // Any non-empty sub_ans counts as answered. hasAnswered is computed once above
                    // and reused by the subjective panels and the title blanks, while the
                    // objective branch calls checkIsAnswered again.
                    yourAnswerTextView.setVisibility(View.GONE);//只显示标准答案，隐藏你的答案
                } else {
                    yourAnswerTextView.setVisibility(View.VISIBLE);
                }
                //是否只显示答案界面

                //主观题/客观题选项显示
                boolean isSubjectiveTopic = false;
                // Only the exact quest_type "1" is treated as subjective; any other value,
                // including null, takes the objective path.
                if ("1".equals(item.getQuest_type())) {
                    //是否是主观题
                    isSubjectiveTopic = true;
                }

                // Only one of the two option lists is left visible here; later steps can still
                // hide it when the question has no usable options.
                if (isSubjectiveTopic) {
                    optRecyclerView.setVisibility(View.GONE);
                    subjectiveOptRecyclerView.setVisibility(View.VISIBLE);
                } else {
                    optRecyclerView.setVisibility(View.VISIBLE);
                    subjectiveOptRecyclerView.setVisibility(View.GONE);
                }
                //主观题/客观题选项显示

                boolean isFillSubjectiveTopicTitle = false;//是否是填空题
                if (isSubjectiveTopic) {
                    // Blank detection runs on the raw title before newlines are converted. The
                    // result later decides whether #@...@# markers become blanks or underlined
                    // answers.
                    isFillSubjectiveTopicTitle = isFillSubjectiveTopicTitle(item.getShow_title());
                    submitAnswerTextView.setVisibility(View.GONE);//主观题不显示提交按钮
                    // Removing the listener stops a recycled row from submitting through a lambda
                    // bound to an earlier objective question.
                    submitAnswerTextView.setOnClickListener(null);
                    errorCorrectionTextView.setVisibility(View.GONE);//纠错按钮
                    parseErrorCorrectionTextView.setVisibility(View.VISIBLE);//纠错按钮

                    checkAnswerTextView.setVisibility(View.VISIBLE);
                    // The local check flag is set before the listener runs, so a rebind that the
                    // listener triggers shows the parse. With no listener registered, the tap
                    // changes nothing.
                    checkAnswerTextView.setOnClickListener(v -> {
                        if (onCheckAnswerClickCallBackAll != null) {
                            item.setLocalCheckedAnswer(true);
                            onCheckAnswerClickCallBackAll.onClick(item, position);
                        }
                    });//查看答案按钮

                    parseErrorCorrectionTextView.setOnClickListener(v -> {
                        if (onErrorCorrectionCallBack != null) {
                            onErrorCorrectionCallBack.onClick(item, position);
                        }
                    });//纠错按钮

                    // Subjective questions never show the correct-answer or your-answer lines;
                    // only the parse and points parts of answerLayout are used.
                    examAnswerLayout.setVisibility(View.GONE);//不显示正确答案和你的答案
                    //显示主观题的选项
                    if (item.getOpts() != null && item.getOpts().size() > 0) {
                        ArrayList<ListOption> subjectiveOptions = new ArrayList<>();
                        for (Map.Entry<String, String> entry : item.getOpts().entrySet()) {
                            if (!TextUtils.isEmpty(entry.getKey())) {
                                ListOption listOption = new ListOption();
                                listOption.setKey(entry.getKey());
                                listOption.setValue(entry.getValue());
                                listOption.setPid(item.getIdx_num());
                                subjectiveOptions.add(listOption);
                            }
                        }

                        if (subjectiveOptions.size() > 0) {
                            // The options are shown in the reverse of the map's iteration order;
                            // for example, entries A, B, C appear as C, B, A in the two-column
                            // grid.
                            Collections.reverse(subjectiveOptions);
                            SubjectiveListOptionAdapter adapter = new SubjectiveListOptionAdapter(usedContext);
                            // sub_ans is read again at tap time rather than taken from
                            // hasAnswered, so an answer recorded after this bind already blocks
                            // further taps.
                            adapter.setOnOptionItemClickCallBack((option, optionPosition) -> {
                                //回答过答案后不能点击主观题目的选项
                                if (!checkIsAnswered(item.getSub_ans())) {
                                    if (onOptionItemClickCallBackAll != null && !justShowAnswerResult) {
                                        onOptionItemClickCallBackAll.onClickSubjective(option, optionPosition, adapter, item, position);
                                    }
                                }
                                //回答过答案后不能点击选项
                            });
                            adapter.setChangeDarkMode(changeDarkMode);
                            adapter.setChangeFontSize(changeFontSize);
                            adapter.setList(subjectiveOptions);
                            subjectiveOptRecyclerView.setLayoutManager(new GridLayoutManager(usedContext, 2));
                            subjectiveOptRecyclerView.setAdapter(adapter);
                            subjectiveOptRecyclerView.setVisibility(View.VISIBLE);

                        } else {
                            subjectiveOptRecyclerView.setVisibility(View.GONE);
                        }
                    } else {
                        subjectiveOptRecyclerView.setVisibility(View.GONE);
                    }

                    //主观题显示解析
                    if (hasAnswered || item.isLocalCheckedAnswer()) {
                        //已经回答过或查看过答案,显示解析
                        answerLayout.setVisibility(View.VISIBLE);

                        // The parse is reached only when the question was answered or the user
                        // pressed check-answer. Parse HTML containing "<table" goes to the
                        // WebView; everything else goes to the rich-text view.
                        if (!TextUtils.isEmpty(item.getParse())) {
                            analysisImageView.setVisibility(View.VISIBLE);
                            analysisTextView.setVisibility(View.VISIBLE);
                            parseTextView.setVisibility(View.GONE);
                            parseWebView.setVisibility(View.GONE);
                            //解析表格就使用网页显示
                            if (item.getParse().contains("<table")) {
                                parseWebView.setVisibility(View.VISIBLE);
                                // Passing a null base URL renders the HTML string as given. The
                                // WebView is made visible before it is loaded.
                                parseWebView.loadDataWithBaseURL(null, item.getParse(), "text/html", "utf-8", null);
                            } else {
                                parseTextView.setVisibility(View.VISIBLE);
                                setTitleTextViewValue(item.getParse(), parseTextView, false);
                            }
                        } else {
                            analysisImageView.setVisibility(View.GONE);
                            // The header text becomes INVISIBLE rather than GONE, so it keeps its
                            // space while its icon is removed.
                            analysisTextView.setVisibility(View.INVISIBLE);
                            parseTextView.setText("");
                            parseWebView.setVisibility(View.GONE);
                            // Loading an empty page clears HTML left in the WebView by the
                            // previous question bound to this row.
                            parseWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
                        }

                    } else {
                        //未回答过
                        answerLayout.setVisibility(View.GONE);
                    }
                    //主观题显示解析

                    //主观题是否显示考点
                    if (hasAnswered) {
                        // Once a real answer exists, check-answer and the option grid disappear,
                        // and the points block is shown if the question has any.
                        checkAnswerTextView.setVisibility(View.GONE);
                        subjectiveOptRecyclerView.setVisibility(View.GONE);
                        if (!TextUtils.isEmpty(item.getPoints())) {
                            pointsTopLayout.setVisibility(View.VISIBLE);
                            pointsTextView.setVisibility(View.VISIBLE);
                            setTitleTextViewValue(item.getPoints(), pointsTextView, false);
                        } else {
                            pointsTopLayout.setVisibility(View.GONE);
                            pointsTextView.setVisibility(View.GONE);
                            pointsTextView.setText("");
                        }
                    } else {

                        // Without a submission, the local check flag alone decides between showing
                        // the check-answer button and showing the parse panel. Points stay hidden
                        // until a submission exists.
                        if (item.isLocalCheckedAnswer()) {
                            checkAnswerTextView.setVisibility(View.GONE);
                            answerLayout.setVisibility(View.VISIBLE);
                        } else {
                            checkAnswerTextView.setVisibility(View.VISIBLE);
                            answerLayout.setVisibility(View.GONE);
                        }

                        pointsTopLayout.setVisibility(View.GONE);
                        pointsTextView.setVisibility(View.GONE);
                        pointsTextView.setText("");
                    }
                    //主观题是否显示考点
                } else {
                    //显示客观题的选项

                    parseErrorCorrectionTextView.setVisibility(View.GONE);//解析纠错按钮
                    // Check-answer is used only by subjective questions, so it is hidden for
                    // objective rows.
                    checkAnswerTextView.setVisibility(View.GONE);

                    // For objective rows, the top correction button follows showErrorCorrection
                    // and the parse-header button is always hidden.
                    if (showErrorCorrection) {
                        errorCorrectionTextView.setVisibility(View.VISIBLE);//纠错按钮
                    } else {
                        errorCorrectionTextView.setVisibility(View.GONE);//纠错按钮
                    }

                    // The listener is bound whether or not the button is visible; it passes the
                    // item and its bind-time position.
                    errorCorrectionTextView.setOnClickListener(v -> {
                        if (onErrorCorrectionCallBack != null) {
                            onErrorCorrectionCallBack.onClick(item, position);
                        }
                    });//纠错按钮

                    // The options are built the same way as in the subjective branch but are not
                    // reversed, so they keep the map's iteration order.
                    if (item.getOpts() != null && item.getOpts().size() > 0) {
                        ArrayList<ListOption> options = new ArrayList<>();
                        for (Map.Entry<String, String> entry : item.getOpts().entrySet()) {
                            if (!TextUtils.isEmpty(entry.getKey())) {
                                ListOption listOption = new ListOption();
                                listOption.setKey(entry.getKey());
                                listOption.setValue(entry.getValue());
                                listOption.setPid(item.getIdx_num());
                                options.add(listOption);
                            }
                        }

                        if (options.size() > 0) {
                            AnswerListOptionAdapter adapter = new AnswerListOptionAdapter(usedContext);
                            // The option adapter receives the same mode flags as this adapter, so
                            // each option row can draw its answerState or multi-select look.
                            adapter.setJustShowAnswerResult(justShowAnswerResult);//是否显示答案(在答案页面)
                            adapter.setChangeDarkMode(changeDarkMode);
                            adapter.setChangeFontSize(changeFontSize);

                            // Each branch below gives every option an answerState or multiSelect
                            // mark before the list is attached. As this code uses them, "1" marks
                            // a correct key, "2" a chosen wrong key, "3" a chosen key whose
                            // correctness is not shown, and "0" an unmarked option.
                            if (isExamModel) {
                                //试卷模式,不更改为显示答案界面,不显示解析和正确答案
                                if (checkIsAnswered(item.getSub_ans())) {
                                    // Exam mode with a submission, single choice: only the
                                    // submitted key gets "3", so the choice stays visible and the
                                    // correct key is not revealed.
                                    if (isSingleAnswer(item.getType())) {
                                        LogDebug.d("getLocalMultiSelectValue已答题单选:" + item.getLocalMultiSelectValue() + "-id" + item.getIdx_num());

                                        for (ListOption listOption : options) {
                                            if (listOption != null) {
                                                //显示你的选择答案
                                                if (!TextUtils.isEmpty(item.getSub_ans()) && TextUtils.equals(item.getSub_ans(), listOption.getKey())) {
                                                    listOption.setAnswerState("3");
                                                } else {
                                                    listOption.setAnswerState("0");
                                                }
                                            }
                                        }
                                    } else {
                                        LogDebug.d("getLocalMultiSelectValue已答题多选:" + item.getLocalMultiSelectValue() + "-id" + item.getIdx_num());
                                        //用户回答过答案

                                        item.setLocalMultiSelectValue(item.getSub_ans());

                                        ArrayList<String> multiAnswerList = getMultiAnswerList(item.getSub_ans());
                                        //设置多项选项选择的答案localMultiSelect
                                        if (item.getLocalMultiSelect() != null) {
                                            // The item's own list is cleared and refilled, not
                                            // replaced, because the option click handler changes
                                            // that same list object. If the item has no list,
                                            // nothing is copied into it.
                                            item.getLocalMultiSelect().clear();
                                        }

                                        if (multiAnswerList != null && multiAnswerList.size() > 0) {
                                            for (String option : multiAnswerList) {
                                                if (!TextUtils.isEmpty(option) && item.getLocalMultiSelect() != null) {
                                                    item.getLocalMultiSelect().add(option);
                                                }
                                            }
                                        }
                                        //显示你的选择答案
                                        if (multiAnswerList != null && multiAnswerList.size() > 0) {
                                            // Options are the outer loop and submitted keys the
                                            // inner one. The else branch only sets false on an
                                            // option that is already false, so once any key has
                                            // marked an option, later non-matching keys leave it
                                            // selected.
                                            for (ListOption listOption : options) {
                                                for (String option : multiAnswerList) {
                                                    //显示你的选择答案
                                                    if (listOption != null) {
                                                        if (!TextUtils.isEmpty(option) && TextUtils.equals(option, listOption.getKey())) {
                                                            listOption.setMultiSelect(true);

                                                            LogDebug.d("getLocalMultiSelectValue未答题多选--选中1" + listOption.getKey() + listOption.isMultiSelect());
                                                        } else {
                                                            if (!listOption.isMultiSelect()) {
                                                                listOption.setMultiSelect(false);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        //显示你的选择答案
                                    }
                                    checkSubmitAnswerClickAble(item, submitAnswerTextView);
                                } else {
                                    //未回答过答案
                                    if (isSingleAnswer(item.getType())) {
                                        LogDebug.d("getLocalMultiSelectValue未答题单选：" + item.getLocalMultiSelectValue() + "-id" + item.getIdx_num());
                                        // Unanswered single-choice options all start unmarked; the
                                        // choice is made through the listener.
                                        for (ListOption listOption : options) {
                                            if (listOption != null) {
                                                listOption.setAnswerState("0");
                                            }
                                        }
                                    } else {
                                        LogDebug.d("getLocalMultiSelectValue未答题多选：" + item.getLocalMultiSelectValue() + "-id" + item.getIdx_num());
                                        // An unanswered multi-choice question rebuilds its marks
                                        // from localMultiSelectValue, which is stored on the item,
                                        // so a selection in progress is shown again when the row
                                        // is scrolled away and bound again.
                                        ArrayList<String> multiAnswerList = getMultiAnswerList(item.getLocalMultiSelectValue());
                                        //显示你的选择答案
                                        if (multiAnswerList != null && multiAnswerList.size() > 0) {
                                            for (String option : multiAnswerList) {
                                                for (ListOption listOption : options) {
                                                    //显示你的选择答案
                                                    if (listOption != null) {
                                                        if (!TextUtils.isEmpty(option) && TextUtils.equals(option, listOption.getKey())) {
                                                            listOption.setMultiSelect(true);

                                                            LogDebug.d("getLocalMultiSelectValue未答题多选--选中1" + listOption.getKey() + listOption.isMultiSelect());
                                                        } else {
                                                            if (!listOption.isMultiSelect()) {
                                                                listOption.setMultiSelect(false);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        //显示你的选择答案

                                        checkSubmitAnswerClickAble(item, submitAnswerTextView);
                                    }
                                }
                            } else {
                                //非试卷模式
                                if (justShowAnswerResult) {
                                    // Answer-only view, single choice: the submitted key gets "1"
                                    // if it equals ans and "2" otherwise, the correct key gets
                                    // "1", and all other options "0". For example, ans "B" with
                                    // sub_ans "D" gives B=1, D=2, A=C=0.
                                    if (isSingleAnswer(item.getType())) {
                                        LogDebug.d("getLocalMultiSelectValue已答题单选justShowAnswerResult:" + item.getLocalMultiSelectValue() + "-id" + item.getIdx_num());
                                        for (ListOption listOption : options) {
                                            if (listOption != null) {
                                                //显示你的选择答案
                                                if (!TextUtils.isEmpty(item.getSub_ans()) && TextUtils.equals(item.getSub_ans(), listOption.getKey())) {
                                                    if (!TextUtils.isEmpty(item.getAns()) && TextUtils.equals(item.getSub_ans(), item.getAns())) {
                                                        listOption.setAnswerState("1");//回答正确
                                                    } else {
                                                        listOption.setAnswerState("2");//回答错误
                                                    }
                                                } else {
                                                    //这是标准答案
                                                    if (!TextUtils.isEmpty(item.getAns()) && TextUtils.equals(item.getAns(), listOption.getKey())) {
                                                        listOption.setAnswerState("1");
                                                    } else {
                                                        listOption.setAnswerState("0");
                                                    }
                                                }
                                            }
                                        }
                                    } else {
                                        LogDebug.d("getLocalMultiSelectValue已答题多选justShowAnswerResult:" + item.getLocalMultiSelectValue() + "-id" + item.getIdx_num());
                                        // Answer-only view, multi choice: only the keys listed in
                                        // ans are set to "1". The submitted keys are not marked,
                                        // and other options keep the state a new ListOption starts
                                        // with.
                                        ArrayList<String> multiAnswerList = getMultiAnswerList(item.getAns());
                                        if (multiAnswerList != null && multiAnswerList.size() > 0) {
                                            for (String option : multiAnswerList) {
                                                for (ListOption listOption : options) {
                                                    if (listOption != null && !TextUtils.isEmpty(option) && TextUtils.equals(listOption.getKey(), option)) {
                                                        //多项选择的正确答案
                                                        listOption.setAnswerState("1");
                                                    }
                                                }
                                            }
                                        }
                                    }
                                } else {

                                    //回答过答案
                                    if (checkIsAnswered(item.getSub_ans())) {
                                        // After a submission outside exam mode, single-choice
                                        // options are marked by the same rule as in the
                                        // answer-only view.
                                        if (isSingleAnswer(item.getType())) {
                                            LogDebug.d("getLocalMultiSelectValue已答题单选:" + item.getLocalMultiSelectValue() + "-id" + item.getIdx_num());
                                            for (ListOption listOption : options) {
                                                if (listOption != null) {
                                                    //显示你的选择答案
                                                    if (!TextUtils.isEmpty(item.getSub_ans()) && TextUtils.equals(item.getSub_ans(), listOption.getKey())) {
                                                        if (!TextUtils.isEmpty(item.getAns()) && TextUtils.equals(item.getSub_ans(), item.getAns())) {
                                                            listOption.setAnswerState("1");//回答正确
                                                        } else {
                                                            listOption.setAnswerState("2");//回答错误
                                                        }
                                                    } else {
                                                        //这是标准答案
                                                        if (!TextUtils.isEmpty(item.getAns()) && TextUtils.equals(item.getAns(), listOption.getKey())) {
                                                            listOption.setAnswerState("1");
                                                        } else {
                                                            listOption.setAnswerState("0");
                                                        }
                                                    }
                                                }
                                            }
                                        } else {
                                            LogDebug.d("getLocalMultiSelectValue已答题多选:" + item.getLocalMultiSelectValue() + "-id" + item.getIdx_num());
                                            // Three passes over the options. First, chosen keys
                                            // become "3" and the rest "0"; then correct keys
                                            // become "1", overriding "3"; then any remaining "3"
                                            // becomes "2". For example, ans "A,C" with sub_ans
                                            // "A,B": pass one gives A=3, B=3, C=0, D=0; pass two
                                            // gives A=1, C=1; pass three gives B=2.
                                            ArrayList<String> multiAnswerList = getMultiAnswerList(item.getAns());
                                            ArrayList<String> subAnswerList = getMultiAnswerList(item.getSub_ans());
                                            if (subAnswerList != null && subAnswerList.size() > 0) {
                                                for (ListOption listOption : options) {
                                                    for (String option : subAnswerList) {
                                                        //显示你的选择答案
                                                        if (listOption != null) {
                                                            if (!TextUtils.isEmpty(option) && TextUtils.equals(listOption.getKey(), option)) {
                                                                listOption.setAnswerState("3");
                                                            } else {
                                                                // The guard stops a "3" set by an earlier submitted
                                                                // key from being reset by a later non-matching key
                                                                // in the inner loop.
                                                                if (!"3".equals(listOption.getAnswerState())) {
                                                                    listOption.setAnswerState("0");
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                            //显示你的选择答案
                                            //多项选择的正确答案
                                            if (multiAnswerList != null && multiAnswerList.size() > 0) {
                                                for (String option : multiAnswerList) {
                                                    for (ListOption listOption : options) {
                                                        if (listOption != null && !TextUtils.isEmpty(option) && TextUtils.equals(listOption.getKey(), option)) {
                                                            //多项选择的正确答案
                                                            listOption.setAnswerState("1");
                                                        }
                                                    }
                                                }
                                            }
                                            //选中但不是正确答案的标为错误
                                            for (ListOption listOption : options) {
                                                if (listOption != null && "3".equals(listOption.getAnswerState())) {
                                                    listOption.setAnswerState("2");
                                                }
                                            }
                                        }
                                    } else {
                                        //未回答答案

                                        if (isSingleAnswer(item.getType())) {
                                            // Unanswered single-choice options all start unmarked,
                                            // as in exam mode.
                                            LogDebug.d("getLocalMultiSelectValue未答题单选：" + item.getLocalMultiSelectValue() + "-id" + item.getIdx_num());
                                            for (ListOption listOption : options) {
                                                if (listOption != null) {
                                                    listOption.setAnswerState("0");
                                                }
                                            }
                                        } else {
                                            LogDebug.d("getLocalMultiSelectValue未答题多选：" + item.getLocalMultiSelectValue() + "-id" + item.getIdx_num());
                                            // Marks are restored from the selection in progress,
                                            // the same way as in the unanswered exam-mode branch.
                                            ArrayList<String> multiAnswerList = getMultiAnswerList(item.getLocalMultiSelectValue());

                                            //显示你的选择答案
                                            if (multiAnswerList != null && multiAnswerList.size() > 0) {
                                                for (String option : multiAnswerList) {
                                                    for (ListOption listOption : options) {
                                                        //显示你的选择答案
                                                        if (listOption != null) {
                                                            if (!TextUtils.isEmpty(option) && TextUtils.equals(option, listOption.getKey())) {
                                                                listOption.setMultiSelect(true);

                                                                LogDebug.d("getLocalMultiSelectValue未答题多选--选中1" + listOption.getKey() + listOption.isMultiSelect());
                                                            } else {
                                                                if (!listOption.isMultiSelect()) {
                                                                    listOption.setMultiSelect(false);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                            //显示你的选择答案

                                            checkSubmitAnswerClickAble(item, submitAnswerTextView);
                                        }
                                    }
                                }
                            }
                            // Effectively final copies of the adapter and the submit button are
                            // taken so the click lambda can capture them.
                            AnswerListOptionAdapter finalAdapter = adapter;
                            AppCompatTextView finalSubmitAnswerTextView = submitAnswerTextView;
                            adapter.setOnOptionItemClickCallBack((option, optionPosition) -> {
                                //回答过答案后不能点击选项
                                if (isExamModel || !checkIsAnswered(item.getSub_ans())) {
                                    if (isSingleAnswer(item.getType())) {
                                        //单选点击
                                        if (onOptionItemClickCallBackAll != null && !justShowAnswerResult) {
                                            onOptionItemClickCallBackAll.onClick(option, optionPosition, finalAdapter, item, position);
                                        }
                                        //单选点击
                                    } else {
                                        //多选点击
                                        try {
                                            // The tapped option row is asked to redraw. A failure
                                            // is only logged and does not stop the selection
                                            // update below.
                                            adapter.notifyItemChanged(optionPosition);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        // The key is toggled in the item's selection list, the
                                        // sorted comma string is rebuilt from the list, and then
                                        // submit is restyled. For example, selection [C] plus a
                                        // tap on A gives [C, A], stored as "A,C", which enables
                                        // submit for an ordinary multi-choice question.
                                        if (item.getLocalMultiSelect() != null && option != null && !TextUtils.isEmpty(option.getKey())) {

                                            if (item.getLocalMultiSelect().contains(option.getKey())) {
                                                //如果已经包含，就去除
                                                removeLocalMultiSelect(item, option.getKey());
                                            } else {
                                                item.getLocalMultiSelect().add(option.getKey());
                                            }

                                            setLocalMultiSelectValue(item);
                                            checkSubmitAnswerClickAble(item, finalSubmitAnswerTextView);
                                        }
                                        //多选点击
                                    }
                                }
                                //回答过答案后不能点击选项
                            });

                            // Exam mode turns on multi-select for every multi-choice question.
                            // Otherwise multi-select is on only while a multi-choice question is
                            // unanswered, so answered rows show plain answer states.
                            if (isExamModel) {
                                if (!isSingleAnswer(item.getType())) {
                                    finalAdapter.setMultiSelect(true);
                                } else {
                                    finalAdapter.setMultiSelect(false);
                                }
                            } else {
                                //是否回答过答案
                                if (checkIsAnswered(item.getSub_ans()) || isSingleAnswer(item.getType())) {
                                    finalAdapter.setMultiSelect(false);
                                } else {
                                    finalAdapter.setMultiSelect(true);
                                }
                                //是否回答过答案
                            }

                            // A new option adapter and layout manager are created on each bind and
                            // replace whatever the recycled row held.
                            adapter.setList(options);
                            RecyclerViewLinearlayoutManager manager = new RecyclerViewLinearlayoutManager(usedContext);
                            manager.setOrientation(RecyclerView.VERTICAL);
                            optRecyclerView.setLayoutManager(manager);
                            optRecyclerView.setAdapter(adapter);
                            optRecyclerView.setVisibility(View.VISIBLE);

                            // Called after the marks are restored, so the submit button matches
                            // the selection being shown.
                            checkSubmitAnswerClickAble(item, submitAnswerTextView);
                        } else {
                            optRecyclerView.setVisibility(View.GONE);
                        }
                    } else {
                        optRecyclerView.setVisibility(View.GONE);
                    }
                    //显示客观题的选项

                    if (justShowAnswerResult) {
                        //只显示答案界面的时候，提交按钮不显示
                        submitAnswerTextView.setVisibility(View.GONE);
                    } else {
                        // In exam mode, submit shows on every multi-choice question even when
                        // answered. Otherwise it shows only on unanswered multi-choice questions.
                        // Single-choice questions do not show it, since their taps go straight to
                        // the listener.
                        if (isExamModel) {
                            //试卷模式,多选题显示提交按钮,单选题隐藏提交按钮,不更改为显示答案界面
                            if (!isSingleAnswer(item.getType())) {
                                submitAnswerTextView.setVisibility(View.VISIBLE);
                            } else {
                                submitAnswerTextView.setVisibility(View.GONE);
                            }
                        } else {
                            if (checkIsAnswered(item.getSub_ans()) || isSingleAnswer(item.getType())) {
                                //单选题或者回答过答案
                                submitAnswerTextView.setVisibility(View.GONE);
                            } else {
                                //多选题并且未回答过答案
                                submitAnswerTextView.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    AppCompatTextView finalSubmitAnswerTextView1 = submitAnswerTextView;
                    // The listener runs 300 ms after the tap. The answer it receives is
                    // localMultiSelectValue as it stands when the delayed call runs, not at the
                    // moment of the tap. In the answer-only view the tap is ignored.
                    submitAnswerTextView.setOnClickListener(v -> {
                        if (onSubmitAnswerClickCallBackAll != null && !justShowAnswerResult) {
                            finalSubmitAnswerTextView1.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    onSubmitAnswerClickCallBackAll.onClick(item.getLocalMultiSelectValue(), item, position);
                                }
                            }, 300);
                        }
                    });
                    // The parse header icon and text are shown again here because the subjective
                    // branch may have hidden them on this recycled row.
                    analysisImageView.setVisibility(View.VISIBLE);
                    analysisTextView.setVisibility(View.VISIBLE);
                    //显示正确答案/你的答案
                    if (isExamModel) {
                        //试卷模式不显示答案
                        answerLayout.setVisibility(View.GONE);
                        //不需要显示解析和正确答案
                    } else {
                        //是否回答过答案
                        if (justShowAnswerResult || checkIsAnswered(item.getSub_ans())) {
                            // Outside exam mode, the full answer panel appears in the answer-only
                            // view or once sub_ans is set.
                            answerLayout.setVisibility(View.VISIBLE);
                            examAnswerLayout.setVisibility(View.VISIBLE);

                            // A non-empty parse goes to the WebView when it contains "<table" and
                            // to the rich-text view otherwise; an empty parse hides the header and
                            // clears both views.
                            if (!TextUtils.isEmpty(item.getParse())) {
                                parseTopLayout.setVisibility(View.VISIBLE);
                                parseTextView.setVisibility(View.GONE);
                                parseWebView.setVisibility(View.GONE);
                                //解析表格就使用网页显示
                                if (item.getParse().contains("<table")) {
                                    parseWebView.setVisibility(View.VISIBLE);
                                    parseWebView.loadDataWithBaseURL(null, item.getParse(), "text/html", "utf-8", null);
                                } else {
                                    parseTextView.setVisibility(View.VISIBLE);
                                    setTitleTextViewValue(item.getParse(), parseTextView, false);
                                }
                            } else {
                                parseTopLayout.setVisibility(View.GONE);
                                parseTextView.setVisibility(View.GONE);
                                parseWebView.setVisibility(View.GONE);
                                parseTextView.setText("");
                                parseWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
                            }

                            // Points are rendered as HTML when present; otherwise the block is
                            // hidden and its text cleared so a recycled row shows nothing stale.
                            if (!TextUtils.isEmpty(item.getPoints())) {
                                pointsTopLayout.setVisibility(View.VISIBLE);
                                pointsTextView.setVisibility(View.VISIBLE);
                                setTitleTextViewValue(item.getPoints(), pointsTextView, false);
                            } else {
                                pointsTopLayout.setVisibility(View.GONE);
                                pointsTextView.setVisibility(View.GONE);
                                pointsTextView.setText("");
                            }

                            // Single choice: the correct-answer line uses the correct color. Your
                            // answer uses the correct color when it equals ans, the wrong color
                            // when it differs, and a neutral 未做答 when empty. Each color has a dark
                            // variant chosen by darkMode.
                            if (isSingleAnswer(item.getType())) {
                                //正确答案
                                if (!TextUtils.isEmpty(item.getAns())) {
                                    if (darkMode) {
                                        examAnswerTextView.setText(HtmlUtils.getHtmlText("正确答案 <font color='#25926B'><b>" + item.getAns() + "<b></font>"));
                                    } else {
                                        examAnswerTextView.setText(HtmlUtils.getHtmlText("正确答案 <font color='#1AC185'><b>" + item.getAns() + "<b></font>"));
                                    }
                                    //正确答案
                                    //你的答案
                                    if (!TextUtils.isEmpty(item.getAns()) && TextUtils.equals(item.getSub_ans(), item.getAns())) {
                                        //回答正确

                                        if (darkMode) {
                                            yourAnswerTextView.setText(HtmlUtils.getHtmlText("你的答案 <font color='#25926B'><b>" + item.getSub_ans() + "<b></font>"));
                                        } else {
                                            yourAnswerTextView.setText(HtmlUtils.getHtmlText("你的答案 <font color='#1AC185'><b>" + item.getSub_ans() + "<b></font>"));
                                        }
                                    } else {
                                        //回答错误
                                        if (!TextUtils.isEmpty(item.getSub_ans())) {
                                            if (darkMode) {
                                                yourAnswerTextView.setText(HtmlUtils.getHtmlText("你的答案 <font color='#C44445'><b>" + item.getSub_ans() + "<b></font>"));
                                            } else {
                                                yourAnswerTextView.setText(HtmlUtils.getHtmlText("你的答案 <font color='#FF4B4D'><b>" + item.getSub_ans() + "<b></font>"));
                                            }
                                        } else {
                                            yourAnswerTextView.setText(HtmlUtils.getHtmlText("你的答案 <font color='#333333'><b>未做答<b></font>"));
                                        }
                                    }
                                } else {
                                    // With no correct answer on record, the line reads 正确答案 无, and
                                    // any non-empty single-choice answer is drawn in the
                                    // wrong-answer color.
                                    examAnswerTextView.setText("正确答案 无");

                                    if (!TextUtils.isEmpty(item.getSub_ans())) {
                                        if (darkMode) {
                                            yourAnswerTextView.setText(HtmlUtils.getHtmlText("你的答案 <font color='#C44445'><b>" + item.getSub_ans() + "<b></font>"));
                                        } else {
                                            yourAnswerTextView.setText(HtmlUtils.getHtmlText("你的答案 <font color='#FF4B4D'><b>" + item.getSub_ans() + "<b></font>"));
                                        }
                                    } else {
                                        yourAnswerTextView.setText(HtmlUtils.getHtmlText("你的答案 <font color='#333333'><b>未做答<b></font>"));
                                    }
                                }
                            } else {

                                //正确答案
                                if (!TextUtils.isEmpty(item.getAns())) {
                                    // Multi-choice answers are shown with each comma widened to
                                    // two spaces; for example, "A,C,D" becomes "A  C  D".
                                    // Correctness is judged by exact string equality of sub_ans
                                    // and ans, and selections made here are kept sorted by
                                    // setLocalMultiSelectValue.
                                    String ansText = item.getAns().replaceAll(",", "  ");
                                    if (darkMode) {
                                        examAnswerTextView.setText(HtmlUtils.getHtmlText("正确答案 <font color='#25926B'><b>" + ansText + "<b></font>"));
                                    } else {
                                        examAnswerTextView.setText(HtmlUtils.getHtmlText("正确答案 <font color='#1AC185'><b>" + ansText + "<b></font>"));
                                    }
                                    //正确答案
                                    //你的答案
                                    if (TextUtils.equals(item.getSub_ans(), item.getAns())) {
                                        if (!TextUtils.isEmpty(item.getSub_ans())) {
                                            //回答正确
                                            String subAnsText = item.getSub_ans().replaceAll(",", "  ");
                                            if (darkMode) {
                                                yourAnswerTextView.setText(HtmlUtils.getHtmlText("你的答案 <font color='#25926B'><b>" + subAnsText + "<b></font>"));
                                            } else {
                                                yourAnswerTextView.setText(HtmlUtils.getHtmlText("你的答案 <font color='#1AC185'><b>" + subAnsText + "<b></font>"));
                                            }
                                        } else {
                                            yourAnswerTextView.setText(HtmlUtils.getHtmlText("你的答案 <font color='#333333'><b>未做答<b></font>"));
                                        }
                                    } else {
                                        //回答错误
                                        if (!TextUtils.isEmpty(item.getSub_ans())) {
                                            String subAnsText = item.getSub_ans().replaceAll(",", "  ");

                                            if (darkMode) {
                                                yourAnswerTextView.setText(HtmlUtils.getHtmlText("你的答案 <font color='#C44445'><b>" + subAnsText + "<b></font>"));
                                            } else {
                                                yourAnswerTextView.setText(HtmlUtils.getHtmlText("你的答案 <font color='#FF4B4D'><b>" + subAnsText + "<b></font>"));
                                            }
                                        } else {
                                            yourAnswerTextView.setText(HtmlUtils.getHtmlText("你的答案 <font color='#333333'><b>未做答<b></font>"));
                                        }
                                    }
                                } else {
                                    // With no correct answer on record, a non-empty multi-choice
                                    // answer is drawn in the correct-answer color, unlike the
                                    // single-choice case above.
                                    examAnswerTextView.setText("正确答案 无");

                                    if (!TextUtils.isEmpty(item.getSub_ans())) {
                                        String subAnsText = item.getSub_ans().replaceAll(",", "  ");

                                        if (darkMode) {
                                            yourAnswerTextView.setText(HtmlUtils.getHtmlText("你的答案 <font color='#25926B'><b>" + subAnsText + "<b></font>"));
                                        } else {
                                            yourAnswerTextView.setText(HtmlUtils.getHtmlText("你的答案 <font color='#1AC185'><b>" + subAnsText + "<b></font>"));
                                        }
                                    } else {
                                        yourAnswerTextView.setText(HtmlUtils.getHtmlText("你的答案 <font color='#333333'><b>未做答<b></font>"));
                                    }
                                }
                            }
                        } else {
                            answerLayout.setVisibility(View.GONE);
                        }
                    }
                    //显示正确答案/你的答案
                }

                // GetImgSrc pulls image and video sources from the raw title HTML. Each non-empty
                // list gets a new horizontal adapter, and an empty list hides its strip.
                if (!TextUtils.isEmpty(item.getShow_title())) {
                    ArrayList<String> imgList = new ArrayList<>();
                    ArrayList<String> imgSrcList = GetImgSrc.getImgSrcWithoutGif(item.getShow_title());
                    if (imgSrcList != null && imgSrcList.size() > 0) {
                        imgList.addAll(imgSrcList);
                    }
                    //展示图片
                    if (imgList.size() > 0) {
                        ShowTitlePicsAdapter adapter = new ShowTitlePicsAdapter(usedContext);
                        // Taps on the picture strip go to the same onPicsItemClickCallBack that
                        // inline title images reach through showParseInner.
                        adapter.setOnPicsItemClickCallBack(onPicsItemClickCallBack);
                        adapter.setList(imgList);
                        RecyclerViewLinearlayoutManager manager = new RecyclerViewLinearlayoutManager(usedContext);
                        manager.setOrientation(RecyclerView.HORIZONTAL);
                        picsRecyclerView.setLayoutManager(manager);
                        picsRecyclerView.setAdapter(adapter);
                        picsRecyclerView.setVisibility(View.VISIBLE);
                    } else {
                        picsRecyclerView.setVisibility(View.GONE);
                    }
                    //展示图片

                    ArrayList<String> videoList = new ArrayList<>();
                    ArrayList<String> videoSrcList = GetImgSrc.getVideoSrc(item.getShow_title());
                    if (videoSrcList != null && videoSrcList.size() > 0) {
                        videoList.addAll(videoSrcList);
                    }
                    //展示视频
                    if (videoList.size() > 0) {
                        VideoTextAdapter adapter = new VideoTextAdapter(usedContext);
                        // The video strip follows only changeDarkMode; the adapter is left to
                        // decide how to apply it.
                        adapter.setChangeDarkMode(changeDarkMode);
                        adapter.setOnVideoTextItemClickCallBack(onVideoTextItemClickCallBack);
                        adapter.setList(videoList);
                        RecyclerViewLinearlayoutManager manager = new RecyclerViewLinearlayoutManager(usedContext);
                        manager.setOrientation(RecyclerView.HORIZONTAL);
                        videoRecyclerView.setLayoutManager(manager);
                        videoRecyclerView.setAdapter(adapter);
                        videoRecyclerView.setVisibility(View.VISIBLE);
                    } else {
                        videoRecyclerView.setVisibility(View.GONE);
                    }
                    //展示视频
                } else {
                    picsRecyclerView.setVisibility(View.GONE);
                    videoRecyclerView.setVisibility(View.GONE);
                }

                //是否显示题目标签

                String labelTextStr = "";
                if (!TextUtils.isEmpty(item.getLabel())) {
                    // The label is wrapped in brackets and colored; for example, label X becomes
                    // [X]. It is placed after the position number and before the type tag.
                    labelTextStr = "<font color='#478EFF'>[" + item.getLabel() + "]</font>";
                }

                //题目内容
                if (!TextUtils.isEmpty(item.getShow_title())) {
                    // Newlines become <br/> because the title is rendered as HTML, where plain
                    // newlines would collapse into spaces.
                    String showTitle = item.getShow_title().replace("\n", "<br/>");
                    //处理题目(填空题输出吧)
                    if (isSubjectiveTopic) {
                        // Fill-in markers in subjective titles become underlined answers once the
                        // answer may be shown (answer-only view, a submission, or a local check),
                        // and blanks otherwise.
                        if (justShowAnswerResult || hasAnswered || item.isLocalCheckedAnswer()) {
                            //回答过答案或者只显示答案界面
                            if (isFillSubjectiveTopicTitle) {
                                showTitle = changeShowTitleFillAnswered(showTitle);
                            }
                        } else {
                            if (isFillSubjectiveTopicTitle) {
                                showTitle = changeShowTitleFill(showTitle);
                            }
                        }

                        LogDebug.d("showTitle1:" + showTitle);
                    }

                    // The title is built as number prefix, label, type tag, then the title text.
                    // Subjective questions get no type tag. Non-single objective questions are
                    // tagged as multi-choice, or as indefinite choice when notsure_ans is "1". For
                    // example, position 2 with label X and a single-choice question gives
                    // 3、[X](单选题) followed by the title.
                    if (isSingleAnswer(item.getType())) {

                        String typeStr = "";

                        if (!isSubjectiveTopic) {
                            typeStr = "<font color='#478EFF'>(单选题)</font>";
                        }
                        //题目显示序号
                        if (showPosition) {
                            if (changeDarkMode) {
                                if (AppSettingUtils.isSettingDarkMode()) {
                                    // The number prefix uses the dark color only when both the
                                    // flag and the app setting call for dark mode.
                                    setTitleTextViewValue("<font color='#999999'>" + (position + 1) + "、</font>" + labelTextStr + typeStr + showTitle, showTitleTextView, true);
                                } else {
                                    setTitleTextViewValue("<font color='#333333'>" + (position + 1) + "、</font>" + labelTextStr + typeStr + showTitle, showTitleTextView, true);
                                }
                            } else {
                                //无切换模式
                                setTitleTextViewValue("<font color='#333333'>" + (position + 1) + "、</font>" + labelTextStr + typeStr + showTitle, showTitleTextView, true);
                            }
                        } else {
                            setTitleTextViewValue(labelTextStr + typeStr + showTitle, showTitleTextView, true);
                        }
                        //题目显示序号
                    } else {
                        String typeStr = "<font color='#478EFF'>(多选题)</font>";
                        if ("1".equals(item.getNotsure_ans())) {
                            //不定向选择题
                            typeStr = "<font color='#478EFF'>(不定向选择题)</font>";
                        }
                        if (isSubjectiveTopic) {
                            typeStr = "";
                        }
                        //题目显示序号
                        if (showPosition) {
                            if (changeDarkMode) {
                                if (AppSettingUtils.isSettingDarkMode()) {
                                    setTitleTextViewValue("<font color='#999999'>" + (position + 1) + "、</font>" + labelTextStr + typeStr + showTitle, showTitleTextView, true);
                                } else {
                                    setTitleTextViewValue("<font color='#333333'>" + (position + 1) + "、</font>" + labelTextStr + typeStr + showTitle, showTitleTextView, true);
                                }
                            } else {
                                //无切换模式
                                setTitleTextViewValue("<font color='#333333'>" + (position + 1) + "、</font>" + labelTextStr + typeStr + showTitle, showTitleTextView, true);
                            }
                        } else {
                            setTitleTextViewValue(labelTextStr + typeStr + showTitle, showTitleTextView, true);
                        }
                    }
                } else {
                    // An empty title clears the view so a recycled row does not show another
                    // question's text.
                    showTitleTextView.setText("");
                }

                // The height is applied whether or not the banner is shown; a positive
                // answerTopicBannerHeight wins over the 70 dp default.
                ViewGroup.LayoutParams answerBannerLayoutParams = answerBanner.getLayoutParams();
                if (answerTopicBannerHeight > 0) {
                    answerBannerLayoutParams.height = answerTopicBannerHeight;
                } else {
                    answerBannerLayoutParams.height = checkBannerHeightDefault(usedContext);
                }
                answerBanner.setLayoutParams(answerBannerLayoutParams);

                if (answerBannerList != null && answerBannerList.size() > 0) {
                    answerBanner.setVisibility(View.VISIBLE);

                    // A new banner adapter is built from the shared list on every bind. Taps on a
                    // null slide, and all taps when no listener is registered, are ignored.
                    BannerAnswerTopicAdapter adapte = new BannerAnswerTopicAdapter(answerBannerList, usedContext);

                    adapte.setOnItemClickCallBack(item1 -> {
                        if (onTopicBannerClickCallBack != null && item1 != null) {
                            onTopicBannerClickCallBack.topicBannerClickBack(item1);
                        }
                    });

                    answerBanner.setAdapter(adapte);

                    // A single slide gets no indicator and no auto-loop. Two or more slides get a
                    // centred rectangle indicator sized in dp and loop automatically.
                    if (answerBannerList.size() == 1) {
                        answerBanner.removeIndicator();
                        answerBanner.isAutoLoop(false);
                    } else {
                        answerBanner.setIndicator(new RectangleIndicator(usedContext));
                        answerBanner.setIndicatorNormalWidth(BannerUtils.dp2px(10));//正常-底端的小横线长度
                        answerBanner.setIndicatorSelectedWidth(BannerUtils.dp2px(12));//选中-底端的小横线长度

                        answerBanner.setIndicatorHeight(BannerUtils.dp2px(2));//底端的小横线宽度
                        answerBanner.setIndicatorMargins(new IndicatorConfig.Margins(0, 0, 0, 20));//底端指示器距离底部的高度
                        answerBanner.setIndicatorSpace(BannerUtils.dp2px(10));//选中与未选中之间的距离

                        answerBanner.setIndicatorRadius(BannerUtils.dp2px(1));//小横线的圆角
                        answerBanner.setIndicatorGravity(IndicatorConfig.Direction.CENTER);
                        answerBanner.isAutoLoop(true);
                    }
                } else {
                    answerBanner.setVisibility(View.GONE);
                }
            } else {
                topicLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Converts 70 dp to pixels. If the conversion throws, the raw value 70 is returned as the
     * pixel height.
     */
    private int checkBannerHeightDefault(Context context) {
        int defaultHeight = 70;
        try {
            defaultHeight = (int) DpAndPxUtils.dp2px(context, 70);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaultHeight;
    }

    private String changeShowTitleFillAnswered(String showTitle) {
        try {

            LinkedHashMap<String, String> fillSubjectiveTopicAnswered = getFillSubjectiveTopicTitleAnswered(showTitle);
            if (fillSubjectiveTopicAnswered != null && fillSubjectiveTopicAnswered.size() > 0) {
                for (Map.Entry<String, String> entry : fillSubjectiveTopicAnswered.entrySet()) {
                    if (!TextUtils.isEmpty(entry.getKey())) {
                        if (!TextUtils.isEmpty(entry.getValue())) {
                            // Markers with an empty display form are left as they are;
                            // String.replace replaces every literal occurrence of the marker.
                            showTitle = showTitle.replace(entry.getKey(), entry.getValue());
                        }
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return showTitle;
    }

    private LinkedHashMap<String, String> getFillSubjectiveTopicTitleAnswered(String showTitle) {
        LinkedHashMap<String, String> list = new LinkedHashMap<>();
        try {
            if (!TextUtils.isEmpty(showTitle)) {

                Pattern p_fill = Pattern.compile("#@(.*?)@#");
                Matcher m_fill = p_fill.matcher(showTitle);

                while (m_fill.find()) {
                    String fillText = m_fill.group();
                    if (!TextUtils.isEmpty(fillText)) {
                        list.put(fillText, ("<font><u><b>" + fillText + "</b></u></font>").replaceAll("#@", "  ").replaceAll("@#", "  "));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Replaces every marker occurrence with " ____ " in a copy of the title. String.replace
     * matches literally, so marker text that contains regex symbols is replaced as written. On an
     * exception, the copy as replaced so far is returned.
     */
    private String changeShowTitleFill(String showTitle) {
        String result = showTitle;
        try {

            ArrayList<String> fillTexts = getFillSubjectiveTopicTitle(showTitle);
            if (fillTexts != null && fillTexts.size() > 0) {
                for (String fillText : fillTexts) {
                    if (!TextUtils.isEmpty(fillText)) {
                        result = result.replace(fillText, " ____ ");
                    }
                }
            }
            LogDebug.d("showTitle2:" + showTitle);

        } catch (Exception e) {
            e.printStackTrace();
            LogDebug.d("showTitle3:" + showTitle);
        }

        LogDebug.d("showTitle4:" + showTitle);
        return result;
    }

    /**
     * Becomes true once the title holds at least one complete #@...@# pair; a lone #@ without a
     * closing @# does not count.
     */
    private boolean isFillSubjectiveTopicTitle(String showTitle) {
        boolean isFillTitle = false;
        try {
            if (!TextUtils.isEmpty(showTitle)) {

                Pattern p_fill = Pattern.compile("#@(.*?)@#");
                Matcher m_fill = p_fill.matcher(showTitle);

                while (m_fill.find()) {
                    isFillTitle = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isFillTitle;
    }

    /**
     * Returns every marker in order of appearance, including duplicates; a null or empty title
     * gives an empty list.
     */
    private ArrayList<String> getFillSubjectiveTopicTitle(String showTitle) {
        ArrayList<String> list = new ArrayList<>();
        try {
            if (!TextUtils.isEmpty(showTitle)) {

                Pattern p_fill = Pattern.compile("#@(.*?)@#");
                Matcher m_fill = p_fill.matcher(showTitle);

                while (m_fill.find()) {
                    String fillText = m_fill.group();
                    if (!TextUtils.isEmpty(fillText)) {
                        list.add(fillText);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Scales every AppCompatTextView under the root by the app's font step. On a view's first
     * visit, its original pixel size is stored in the view's tag, and the step is then added to
     * that stored size. Repeated binds therefore do not compound: a 42 px view with step 6 becomes
     * 48 px on every bind, not 48 and then 54.
     */
    private void changeFontSize(NestedScrollView view) {
        if (view != null) {
            try {
                // An exception anywhere in the walk stops the rest of the pass; views already
                // resized keep their new size.
                List<View> textViews = AppSettingUtils.getAllChildViews(view);
                for (View text : textViews) {
                    if (text instanceof AppCompatTextView) {
                        if (text.getTag() == null) {
                            float textSize = ((AppCompatTextView) text).getTextSize();
                            text.setTag(textSize);
                        }

                        ((AppCompatTextView) text).setTextSize(TypedValue.COMPLEX_UNIT_PX, getTagSize(text.getTag()) + AppSettingUtils.getSettingFontSizeStep());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Unboxes a Float tag. Any other tag type makes the cast throw, and the size falls back to 15
     * px.
     */
    private float getTagSize(Object tag) {
        float size = 15.0f;
        try {
            size = (float) tag;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * Enables submit once the local selection is big enough: one key for an indefinite-choice
     * question (notsure_ans "1"), two keys for any other question. For example,
     * localMultiSelectValue "A" enables submit for an indefinite-choice question and leaves an
     * ordinary one disabled. The disabled and enabled looks each have dark, light and unthemed
     * colors.
     */
    private void checkSubmitAnswerClickAble(ExamTopicContentItemHolderExperience item, AppCompatTextView submitAnswerTextView) {
        if (item != null && submitAnswerTextView != null) {
            try {
                ArrayList<String> selectedList = getMultiAnswerList(item.getLocalMultiSelectValue());//选择的答案
                if ("1".equals(item.getNotsure_ans())) {
                    //不定向选择题
                    if (selectedList == null || selectedList.size() < 1) {
                        submitAnswerTextView.setEnabled(false);
                        submitAnswerTextView.setFocusable(false);
                        submitAnswerTextView.setClickable(false);

                        if (changeDarkMode) {

                            if (AppSettingUtils.isSettingDarkMode()) {
                                //未点击
                                submitAnswerTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.greyColour999999));
                                submitAnswerTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_corner_25_blue3e5373));
                            } else {
                                //未点击
                                submitAnswerTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.whiteColour));
                                submitAnswerTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_corner_25_bluec2daff));
                            }

                        } else {
                            submitAnswerTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.whiteColour));
                            submitAnswerTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_corner_25_bluec2daff));
                        }
                    } else {
                        submitAnswerTextView.setEnabled(true);
                        submitAnswerTextView.setFocusable(true);
                        submitAnswerTextView.setClickable(true);
                        if (changeDarkMode) {
                            if (AppSettingUtils.isSettingDarkMode()) {
                                submitAnswerTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_corner_25_blue3878dd));
                                submitAnswerTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.colorBlack1A1A1A));
                            } else {
                                submitAnswerTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_corner_25_blue478eff));
                                submitAnswerTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.whiteColour));
                            }
                        } else {
                            submitAnswerTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_corner_25_blue478eff));
                            submitAnswerTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.whiteColour));
                        }
                    }
                } else {
                    if (selectedList == null || selectedList.size() < 2) {
                        submitAnswerTextView.setEnabled(false);
                        submitAnswerTextView.setFocusable(false);
                        submitAnswerTextView.setClickable(false);

                        if (changeDarkMode) {

                            if (AppSettingUtils.isSettingDarkMode()) {
                                //未点击
                                submitAnswerTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.greyColour999999));
                                submitAnswerTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_corner_25_blue3e5373));
                            } else {
                                //未点击
                                submitAnswerTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.whiteColour));
                                submitAnswerTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_corner_25_bluec2daff));
                            }

                        } else {
                            submitAnswerTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.whiteColour));
                            submitAnswerTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_corner_25_bluec2daff));
                        }
                    } else {
                        submitAnswerTextView.setEnabled(true);
                        submitAnswerTextView.setFocusable(true);
                        submitAnswerTextView.setClickable(true);
                        if (changeDarkMode) {
                            if (AppSettingUtils.isSettingDarkMode()) {
                                submitAnswerTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_corner_25_blue3878dd));
                                submitAnswerTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.colorBlack1A1A1A));
                            } else {
                                submitAnswerTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_corner_25_blue478eff));
                                submitAnswerTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.whiteColour));
                            }
                        } else {
                            submitAnswerTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_corner_25_blue478eff));
                            submitAnswerTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.whiteColour));
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Splits a comma-joined answer into keys and drops empty pieces: "A,,C" gives [A, C], "B"
     * gives [B], and null or empty input gives an empty list. The result is never null.
     */
    private ArrayList<String> getMultiAnswerList(String answerValue) {
        ArrayList<String> answerList = new ArrayList<>();
        if (!TextUtils.isEmpty(answerValue)) {
            if (!answerValue.contains(",")) {
                answerList.add(answerValue);
            } else {
                String[] answers = answerValue.split(",");
                if (answers != null && answers.length > 0) {
                    for (String answer : answers) {
                        if (!TextUtils.isEmpty(answer)) {
                            answerList.add(answer);
                        }
                    }
                }
            }
        }
        return answerList;
    }

    /**
     * Walks the list with an iterator so matching entries can be removed during the walk; every
     * occurrence of the key goes, duplicates included.
     */
    private void removeLocalMultiSelect(ExamTopicContentItemHolderExperience item, String option) {
        try {
            if (item != null && item.getLocalMultiSelect() != null && item.getLocalMultiSelect().size() > 0) {
                if (!TextUtils.isEmpty(option)) {
                    Iterator<String> it = item.getLocalMultiSelect().iterator();
                    while (it.hasNext()) {
                        String data = it.next();
                        if (data.equals(option)) {
                            it.remove();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sorts the item's selection list in place and joins it with commas; for example, [C, A]
     * becomes "A,C", and an empty or missing list stores an empty string. Sorting makes the same
     * set of keys give the same value, whatever order they were tapped in.
     */
    private void setLocalMultiSelectValue(ExamTopicContentItemHolderExperience item) {
        String answerValue = "";
        try {
            if (item != null && item.getLocalMultiSelect() != null && item.getLocalMultiSelect().size() > 0) {
                Collections.sort(item.getLocalMultiSelect());
                for (int i = 0; i < item.getLocalMultiSelect().size(); i++) {
                    if (i == item.getLocalMultiSelect().size() - 1) {
                        answerValue += item.getLocalMultiSelect().get(i);
                    } else {
                        answerValue += item.getLocalMultiSelect().get(i) + ",";
                    }
                }
            }
            if (!TextUtils.isEmpty(answerValue)) {
                //选择了答案
                item.setLocalMultiSelectValue(answerValue);
            } else {
                //未选择了答案
                item.setLocalMultiSelectValue("");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        LogDebug.d("getLocalMultiSelectValue未答题多选-setLocalMultiSelectValue-" + answerValue);
    }

    /**
     * Only the exact type string "single" counts as single choice; any other value, including
     * null, is treated as multi-choice.
     */
    private boolean isSingleAnswer(String value) {
        boolean type = false;
        if ("single".equals(value)) {
            type = true;
        }
        return type;
    }

    private boolean checkIsAnswered(String subAns) {
        if (TextUtils.isEmpty(subAns)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Shared by the title picture strips and by inline title images through showParseInner; when
     * null, those taps do nothing.
     */
    private ShowTitlePicsAdapter.OnPicsItemClickCallBack onPicsItemClickCallBack;
    private VideoTextAdapter.OnVideoTextItemClickCallBack onVideoTextItemClickCallBack;

    /**
     * Renders HTML into the text view with RichText, sends image taps to showParseInner, and
     * resizes each image once its size is known. Null or empty text leaves the view unchanged,
     * which is why callers clear views themselves.
     */
    private void setTitleTextViewValue(String value, AppCompatTextView targetTextView, boolean isTitle) {
        try {
           if (!TextUtils.isEmpty(value) && targetTextView != null) {

                RichText.from(value).autoFix(false).loadGifOnly(false)
                        .imageClick((imageUrls, position) -> {
                            showParseInner(imageUrls, position);
                        }).fix(new ImageFixCallback() {
                    @Override
                    public void onInit(ImageHolder holder) {

                    }

                    @Override
                    public void onLoading(ImageHolder holder) {

                    }

                    @Override
                    public void onSizeReady(ImageHolder holder, int imageWidth, int imageHeight, ImageHolder.SizeHolder sizeHolder) {
                        try {
                            // Images narrower than 25 px are scaled by 2.3 in both width and
                            // height, truncated to int, so a 20 px wide image is drawn about 46 px
                            // wide. Images over 250 in either dimension go into a 250 by 250 box
                            // with centre-inside scaling. All others keep their own size.
                            if (imageWidth < 25) {
                                holder.setScaleType(ImageHolder.ScaleType.fit_xy);
                                holder.setWidth((int) (imageWidth * 2.3));
                                if (imageWidth < 45) {
                                    holder.setHeight((int) (imageHeight * 2.3));
                                }
                            } else if (imageWidth > 250 || imageHeight > 250) {
                                holder.setScaleType(ImageHolder.ScaleType.center_inside);
                                holder.setWidth(250);
                                holder.setHeight(250);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onImageReady(ImageHolder holder, int width, int height) {

                    }

                    @Override
                    public void onFailure(ImageHolder holder, Exception e) {

                    }
                }).into(targetTextView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only active while ConstantValue.IS_TEXT_IMAGE_SHOW is true. It passes the tapped image's URL
     * to the picture listener with index 0, whatever the image's place in the text.
     */
    private void showParseInner(List<String> imageUrls, int position) {
        try {
            //点击图片后再显示
            if (ConstantValue.IS_TEXT_IMAGE_SHOW) {
                if (imageUrls != null && imageUrls.size() > 0) {
                    String url = imageUrls.get(position);
                    if (!TextUtils.isEmpty(url)) {
                        if (onPicsItemClickCallBack != null) {
                            onPicsItemClickCallBack.onClick(url, 0);
                        }
                    }
                }
            }
            //点击图片后再显示
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private OnItemClickCallBack onItemClickCallBack;

    public OnItemClickCallBack getOnItemClickCallBack() {
        return onItemClickCallBack;
    }

    public void setOnItemClickCallBack(OnItemClickCallBack onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }

    public interface OnItemClickCallBack {
        void onClick(ExamTopicContentItemHolderExperience item, int position);
    }

    public ShowTitlePicsAdapter.OnPicsItemClickCallBack getOnPicsItemClickCallBack() {
        return onPicsItemClickCallBack;
    }

    public void setOnPicsItemClickCallBack(ShowTitlePicsAdapter.OnPicsItemClickCallBack onPicsItemClickCallBack) {
        this.onPicsItemClickCallBack = onPicsItemClickCallBack;
    }

    public VideoTextAdapter.OnVideoTextItemClickCallBack getOnVideoTextItemClickCallBack() {
        return onVideoTextItemClickCallBack;
    }

    public void setOnVideoTextItemClickCallBack(VideoTextAdapter.OnVideoTextItemClickCallBack onVideoTextItemClickCallBack) {
        this.onVideoTextItemClickCallBack = onVideoTextItemClickCallBack;
    }

    //选项点击监听
    private OnOptionItemClickCallBackAll onOptionItemClickCallBackAll;

    //客观题和主观题的选项点击监听
    public interface OnOptionItemClickCallBackAll {
        /**
         * Both methods receive the tapped option, its index, the option adapter that shows it, the
         * question, and the question's adapter position from bind time. onClick serves objective
         * single-choice taps and onClickSubjective serves subjective taps.
         */
        void onClick(ListOption item, int position, AnswerListOptionAdapter adapter, ExamTopicContentItemHolderExperience data, int dataPosition);

        void onClickSubjective(ListOption item, int position, SubjectiveListOptionAdapter adapter, ExamTopicContentItemHolderExperience data, int dataPosition);
    }

    public OnOptionItemClickCallBackAll getOnOptionItemClickCallBackAll() {
        return onOptionItemClickCallBackAll;
    }

    public void setOnOptionItemClickCallBackAll(OnOptionItemClickCallBackAll onOptionItemClickCallBackAll) {
        this.onOptionItemClickCallBackAll = onOptionItemClickCallBackAll;
    }

    //客观题答案提交点击监听
    private OnSubmitAnswerClickCallBackAll onSubmitAnswerClickCallBackAll;

    public interface OnSubmitAnswerClickCallBackAll {
        /**
         * subAnsValue is the item's localMultiSelectValue, read when the delayed call runs 300 ms
         * after the tap.
         */
        void onClick(String subAnsValue, ExamTopicContentItemHolderExperience data, int dataPosition);
    }

    public OnSubmitAnswerClickCallBackAll getOnSubmitAnswerClickCallBackAll() {
        return onSubmitAnswerClickCallBackAll;
    }

    public void setOnSubmitAnswerClickCallBackAll(OnSubmitAnswerClickCallBackAll onSubmitAnswerClickCallBackAll) {
        this.onSubmitAnswerClickCallBackAll = onSubmitAnswerClickCallBackAll;
    }
    //客观题答案提交点击监听

    //纠错按钮点击监听
    private OnErrorCorrectionCallBack onErrorCorrectionCallBack;

    public interface OnErrorCorrectionCallBack {
        /**
         * Raised by either correction button with the question and its adapter position from bind
         * time.
         */
        void onClick(ExamTopicContentItemHolderExperience data, int dataPosition);
    }

    public OnErrorCorrectionCallBack getOnErrorCorrectionCallBack() {
        return onErrorCorrectionCallBack;
    }

    public void setOnErrorCorrectionCallBack(OnErrorCorrectionCallBack onErrorCorrectionCallBack) {
        this.onErrorCorrectionCallBack = onErrorCorrectionCallBack;
    }

    //主观题查看答案按钮点击监听
    private OnCheckAnswerClickCallBackAll onCheckAnswerClickCallBackAll;

    public interface OnCheckAnswerClickCallBackAll {
        /**
         * Raised only after the item's local check flag has been set.
         */
        void onClick(ExamTopicContentItemHolderExperience data, int dataPosition);
    }

    public OnCheckAnswerClickCallBackAll getOnCheckAnswerClickCallBackAll() {
        return onCheckAnswerClickCallBackAll;
    }

    public void setOnCheckAnswerClickCallBackAll(OnCheckAnswerClickCallBackAll onCheckAnswerClickCallBackAll) {
        this.onCheckAnswerClickCallBackAll = onCheckAnswerClickCallBackAll;
    }
    //答题顶部banner点击监听

    private OnTopicBannerClickCallBack onTopicBannerClickCallBack;

    public OnTopicBannerClickCallBack getOnTopicBannerClickCallBack() {
        return onTopicBannerClickCallBack;
    }

    public void setOnTopicBannerClickCallBack(OnTopicBannerClickCallBack onTopicBannerClickCallBack) {
        this.onTopicBannerClickCallBack = onTopicBannerClickCallBack;
    }

    public interface OnTopicBannerClickCallBack {
        /**
         * Receives the tapped banner item; null items are filtered out before this is called.
         */
        void topicBannerClickBack(AdvertisingItem advertisingItem);
    }
}
