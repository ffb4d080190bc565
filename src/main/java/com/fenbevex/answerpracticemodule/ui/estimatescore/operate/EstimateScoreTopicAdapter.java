/*
 * Binds each ExamTopicContentItemHolder to one full-page exam question: self-mark buttons, a page
 * counter and score, stem and title rendered as rich HTML, an options list or grid, the
 * correct-answer and analysis area, picture and video strips, and an advertising banner. convert
 * reads the flags and callbacks held in fields on every bind, so setters must be called before
 * items bind, or the list must be rebound after a change, for them to take effect. Objective
 * questions get per-option states computed here from the detail's ans and sub_ans; subjective
 * questions (quest_type "1") use a two-column option grid and a check-answer step that can reveal
 * #@...@# fill-in markers. Helper methods split comma-separated answers, rewrite fill-in markers,
 * scale fonts from a stored base size and decide whether the submit button is enabled. User
 * actions are not handled here; they are passed to the registered callback interfaces with the
 * holder and a position.
 */
package com.fenbevex.answerpracticemodule.ui.estimatescore.operate;

import android.content.Context;
import android.graphics.Typeface;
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbevex.answerpracticemodule.javabeen.ListOption;
import com.fenbevex.answerpracticemodule.ui.estimatescore.adapter.EstimateScoreListOptionAdapter;
import com.fenbevex.answerpracticemodule.ui.practice.adapter.AnswerListOptionAdapter;
import com.fenbevex.answerpracticemodule.ui.practice.adapter.ShowTitlePicsAdapter;
import com.fenbevex.answerpracticemodule.ui.practice.adapter.SubjectiveListOptionAdapter;
import com.fenbevex.answerpracticemodule.ui.practice.adapter.VideoTextAdapter;
import com.fenbevex.answerpracticemodule.ui.practice.banner.BannerAnswerTopicAdapter;
import com.fenbevex.baselibmodule.javabeen.advertising.AdvertisingItem;
import com.fenbevex.baselibmodule.javabeen.exam.ExamContentItem;
import com.fenbevex.baselibmodule.javabeen.exam.ExamTopicContentItemHolder;
import com.fenbevex.baselibmodule.utils.AppSettingUtils;
import com.fenbevex.baselibmodule.utils.ConstantValue;
import com.fenbevex.baselibmodule.utils.DpAndPxUtils;
import com.fenbevex.baselibmodule.utils.LogDebug;
import com.fenbevex.baselibmodule.utils.clicklistener.OnMultiClickListener;
import com.fenbevex.baselibmodule.utils.html.GetImgSrc;
import com.fenbevex.baselibmodule.utils.html.HtmlUtils;
import com.fenbevex.baselibmodule.utils.image.imageloader.ImageLoaderUtils;
import com.fenbevex.baselibmodule.widget.layoutmanager.RecyclerViewLinearlayoutManager;
import com.fenbevex.baseresmodule.R;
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
 * Description: 估分答题的题目内容适配器
 * PackageName: com.fenbevex.answerpracticemodule.ui.estimatescore.operate
 */
public class EstimateScoreTopicAdapter extends BaseQuickAdapter<ExamTopicContentItemHolder, BaseViewHolder> {

    /**
     * Context used for every colour, drawable, layout manager and nested adapter that convert
     * builds. It is captured once in the constructor rather than taken from each holder's view.
     */
    private Context usedContext;

    //    考试模式：不显示解析、知识点和答案区域
    private boolean isExamModel = false;

    /**
     * Description:只显示作答结果 和解析的区域
     * 无 题目点击效果
     */
    private boolean justShowAnswerResult = false;

    //    字体大小是否进行变化
    private boolean changeFontSize;

    //    每一个答题区域，是否显示题目在第几个的标记
    private boolean showPosition;

    //    是否进行黑色模式的更改--- 针对题目的题干、选项、题号 有效
    private boolean changeDarkMode;

    //    是否显示更正按钮
    private boolean showErrorCorrection;

    //    分数值
    private String scoreTextValue;

    /**
     * Banner height in pixels, applied to answerBanner on each bind. A value of zero or below
     * makes convert fall back to checkBannerHeightDefault, which gives 70dp.
     */
    public int getAnswerTopicBannerHeight() {
        return answerTopicBannerHeight;
    }

    public void setAnswerTopicBannerHeight(int answerTopicBannerHeight) {
        this.answerTopicBannerHeight = answerTopicBannerHeight;
    }

    //    答题页的banner高度
    private int answerTopicBannerHeight;

    /**
     * The list is stored as given and read on every bind, where convert builds a new
     * BannerAnswerTopicAdapter from it. Changes made to it afterwards only show once a page is
     * bound again.
     */
    public ArrayList<AdvertisingItem> getAnswerBannerList() {
        return answerBannerList;
    }

    public void setAnswerBannerList(ArrayList<AdvertisingItem> answerBannerList) {
        this.answerBannerList = answerBannerList;
    }

    //Banner的数据列表
    private ArrayList<AdvertisingItem> answerBannerList;

    /**
     * The layout passed to BaseQuickAdapter is inflated for each holder, and every view looked up
     * in convert comes from it.
     */
    public EstimateScoreTopicAdapter(Context context) {
        super(com.fenbevex.answerpracticemodule.R.layout.list_item_estimatescore_answer_topic);
        usedContext = context;
    }

    public boolean isExamModel() {
        return isExamModel;
    }

    /**
     * Read on each bind. When true, objective questions hide the whole answer and analysis area,
     * and the submit button depends only on single versus multiple type, not on whether the
     * question was answered.
     */
    public void setExamModel(boolean examModel) {
        isExamModel = examModel;
    }

    public boolean isJustShowAnswerResult() {
        return justShowAnswerResult;
    }

    /**
     * When true, option taps and submit clicks are not forwarded, the submit button and
     * yourAnswerTextView are hidden, and objective questions show the answer area even when
     * sub_ans is empty.
     */
    public void setJustShowAnswerResult(boolean justShowAnswerResult) {
        this.justShowAnswerResult = justShowAnswerResult;
    }

    public boolean isChangeFontSize() {
        return changeFontSize;
    }

    /**
     * When true, convert runs changeFontSize on the root layout for each item that has a detail,
     * and the same flag is passed on to the subjective option adapter.
     */
    public void setChangeFontSize(boolean changeFontSize) {
        this.changeFontSize = changeFontSize;
    }

    public boolean isShowPosition() {
        return showPosition;
    }

    /**
     * When true, titles are prefixed with the one-based position and "、", so position 2 shows "3、"
     * before the label and title.
     */
    public void setShowPosition(boolean showPosition) {
        this.showPosition = showPosition;
    }

    public boolean isChangeDarkMode() {
        return changeDarkMode;
    }

    /**
     * Turns on theme colouring. The dark palette is used only when this is true and
     * AppSettingUtils.isSettingDarkMode() also returns true. When false, the colour block in
     * convert is skipped, views keep the colours from the layout or a previous bind, and
     * checkSubmitAnswerClickAble is not called.
     */
    public void setChangeDarkMode(boolean changeDarkMode) {
        this.changeDarkMode = changeDarkMode;
    }

    public boolean isShowErrorCorrection() {
        return showErrorCorrection;
    }

    /**
     * Only objective questions read this: errorCorrectionTextView is shown when true. Subjective
     * questions show parseErrorCorrectionTextView instead, whatever this is set to.
     */
    public void setShowErrorCorrection(boolean showErrorCorrection) {
        this.showErrorCorrection = showErrorCorrection;
    }

    public String getScoreTextValue() {
        return scoreTextValue;
    }

    /**
     * Shown as-is in scoreTextView on every page. Null or empty clears the text, so a recycled
     * holder does not keep an old score.
     */
    public void setScoreTextValue(String scoreTextValue) {
        this.scoreTextValue = scoreTextValue;
    }


    /**
     * Binds one question page. Holders are recycled, so most views get their visibility or text
     * set in both branches of each check; otherwise they would keep the state of the previous
     * question. A null item leaves the holder untouched. An item without a detail still gets its
     * counter, score, self-mark buttons and flag image set before topicLayout is hidden.
     */
    @Override
    protected void convert(BaseViewHolder holder, ExamTopicContentItemHolder item, int position) {
        if (item != null) {
            LinearLayout topicLayout = holder.findView(com.fenbevex.answerpracticemodule.R.id.topicLayout);
            // Set visible first because an earlier bind of this recycled holder may have hidden it
            // for an item with no detail.
            topicLayout.setVisibility(View.VISIBLE);

            Banner answerBanner = holder.findView(com.fenbevex.answerpracticemodule.R.id.answerBanner);

            AppCompatTextView notAnsweredTextView = holder.findView(com.fenbevex.answerpracticemodule.R.id.notAnsweredTextView);
            AppCompatTextView wrongAnswerTextView = holder.findView(com.fenbevex.answerpracticemodule.R.id.wrongAnswerTextView);
            AppCompatTextView answeredRightTextView = holder.findView(com.fenbevex.answerpracticemodule.R.id.answeredRightTextView);
            AppCompatTextView scoreTextView = holder.findView(com.fenbevex.answerpracticemodule.R.id.scoreTextView);
            AppCompatTextView numberPeriodsTextView = holder.findView(com.fenbevex.answerpracticemodule.R.id.numberPeriodsTextView);
            AppCompatTextView allPeriodsTextView = holder.findView(com.fenbevex.answerpracticemodule.R.id.allPeriodsTextView);

            NestedScrollView nestedScrollView = holder.findView(com.fenbevex.answerpracticemodule.R.id.nestedScrollView);

            try{
                // Posted so the scroll runs after the new content is laid out; a recycled page
                // would otherwise open at the scroll offset left by the previous question. Any
                // exception is logged and binding goes on.
                nestedScrollView.post(() -> {
                    // 滚回顶部
                    nestedScrollView.fullScroll(NestedScrollView.FOCUS_UP);
                });
            }catch (Exception e){
                e.printStackTrace();
            }

            // Counter text: for position 4 in an adapter reporting 20 items, this shows "5" and
            // "/20".
            numberPeriodsTextView.setText("" + (position + 1));
            allPeriodsTextView.setText("/" + getItemCount());

            // An empty or null score clears the text rather than leaving the value from the
            // previous bind.
            if (!TextUtils.isEmpty(scoreTextValue)) {
                scoreTextView.setText(scoreTextValue);
            } else {
                scoreTextView.setText("");
            }

            // The three self-mark buttons report the codes "0", "1" and "2". Unlike the listeners
            // set further down, which capture the bind-time position, they read
            // holder.getLayoutPosition() at click time.
            notAnsweredTextView.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (onClickAnswerCallBack != null) {
                        onClickAnswerCallBack.clickAnswerCallBack(item, holder.getLayoutPosition(), "0");
                    }
                }
            });

            wrongAnswerTextView.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (onClickAnswerCallBack != null) {
                        onClickAnswerCallBack.clickAnswerCallBack(item, holder.getLayoutPosition(), "1");
                    }
                }
            });

            answeredRightTextView.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (onClickAnswerCallBack != null) {
                        onClickAnswerCallBack.clickAnswerCallBack(item, holder.getLayoutPosition(), "2");
                    }
                }
            });

            // Highlights the button whose code equals the holder's sub_ans. These are the same
            // codes the buttons send: "0" selects notAnsweredTextView, "1" wrongAnswerTextView and
            // "2" answeredRightTextView, each with white bold text and a filled background. The
            // other two get normal weight and their unselected background. Any other value,
            // including null, leaves all three unselected.
            if ("0".equals(item.getSub_ans())) {
                notAnsweredTextView.setTextColor(ContextCompat.getColor(usedContext, R.color.whiteColour));
                notAnsweredTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                notAnsweredTextView.setBackground(ContextCompat.getDrawable(usedContext, R.drawable.shape_corner_20_gray999));

                wrongAnswerTextView.setTextColor(ContextCompat.getColor(usedContext, R.color.redColorFF4B4D));
                wrongAnswerTextView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                wrongAnswerTextView.setBackground(ContextCompat.getDrawable(usedContext, R.drawable.shape_corner_20_solid_white_stroke0_5_red4b4d));

                answeredRightTextView.setTextColor(ContextCompat.getColor(usedContext, R.color.greenColor1AC185));
                answeredRightTextView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                answeredRightTextView.setBackground(ContextCompat.getDrawable(usedContext, R.drawable.shape_corner_20_solid_white_stroke0_5_green));
            } else if ("1".equals(item.getSub_ans())) {
                notAnsweredTextView.setTextColor(ContextCompat.getColor(usedContext, R.color.blackColor333333));
                notAnsweredTextView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                notAnsweredTextView.setBackground(ContextCompat.getDrawable(usedContext, R.drawable.shape_corner_20_solid_white_stroke0_5_gray999));

                wrongAnswerTextView.setTextColor(ContextCompat.getColor(usedContext, R.color.whiteColour));
                wrongAnswerTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                wrongAnswerTextView.setBackground(ContextCompat.getDrawable(usedContext, R.drawable.shape_corner_20_red4b4d));

                answeredRightTextView.setTextColor(ContextCompat.getColor(usedContext, R.color.greenColor1AC185));
                answeredRightTextView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                answeredRightTextView.setBackground(ContextCompat.getDrawable(usedContext, R.drawable.shape_corner_20_solid_white_stroke0_5_green));
            } else if ("2".equals(item.getSub_ans())) {
                notAnsweredTextView.setTextColor(ContextCompat.getColor(usedContext, R.color.blackColor333333));
                notAnsweredTextView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                notAnsweredTextView.setBackground(ContextCompat.getDrawable(usedContext, R.drawable.shape_corner_20_solid_white_stroke0_5_gray999));

                wrongAnswerTextView.setTextColor(ContextCompat.getColor(usedContext, R.color.redColorFF4B4D));
                wrongAnswerTextView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                wrongAnswerTextView.setBackground(ContextCompat.getDrawable(usedContext, R.drawable.shape_corner_20_solid_white_stroke0_5_red4b4d));

                answeredRightTextView.setTextColor(ContextCompat.getColor(usedContext, R.color.whiteColour));
                answeredRightTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                answeredRightTextView.setBackground(ContextCompat.getDrawable(usedContext, R.drawable.shape_corner_20_green1ac185));
            } else {
                notAnsweredTextView.setTextColor(ContextCompat.getColor(usedContext, R.color.blackColor333333));
                notAnsweredTextView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                notAnsweredTextView.setBackground(ContextCompat.getDrawable(usedContext, R.drawable.shape_corner_20_solid_white_stroke0_5_gray999));

                wrongAnswerTextView.setTextColor(ContextCompat.getColor(usedContext, R.color.redColorFF4B4D));
                wrongAnswerTextView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                wrongAnswerTextView.setBackground(ContextCompat.getDrawable(usedContext, R.drawable.shape_corner_20_solid_white_stroke0_5_red4b4d));

                answeredRightTextView.setTextColor(ContextCompat.getColor(usedContext, R.color.greenColor1AC185));
                answeredRightTextView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                answeredRightTextView.setBackground(ContextCompat.getDrawable(usedContext, R.drawable.shape_corner_20_solid_white_stroke0_5_green));
            }

            // These views are looked up on every bind. Later branches set or reset their
            // visibility so that the recycled layout matches the current question.
            AppCompatTextView errorCorrectionTextView = holder.findView(com.fenbevex.answerpracticemodule.R.id.errorCorrectionTextView);
            AppCompatTextView parseErrorCorrectionTextView = holder.findView(com.fenbevex.answerpracticemodule.R.id.parseErrorCorrectionTextView);
            AppCompatTextView checkAnswerTextView = holder.findView(com.fenbevex.answerpracticemodule.R.id.checkAnswerTextView);

            ConstraintLayout examAnswerRootLayout = holder.findView(com.fenbevex.answerpracticemodule.R.id.examAnswerRootLayout);

            LinearLayout stemLayout = holder.findView(com.fenbevex.answerpracticemodule.R.id.stemLayout);
            AppCompatTextView stemTextView = holder.findView(com.fenbevex.answerpracticemodule.R.id.stemTextView);

            AppCompatTextView showTitleTextView = holder.findView(com.fenbevex.answerpracticemodule.R.id.showTitleTextView);

            RecyclerView videoRecyclerView = holder.findView(com.fenbevex.answerpracticemodule.R.id.videoRecyclerView);
            RecyclerView picsRecyclerView = holder.findView(com.fenbevex.answerpracticemodule.R.id.picsRecyclerView);

            AppCompatTextView submitAnswerTextView = holder.findView(com.fenbevex.answerpracticemodule.R.id.submitAnswerTextView);

            RecyclerView optRecyclerView = holder.findView(com.fenbevex.answerpracticemodule.R.id.optRecyclerView);
            RecyclerView subjectiveOptRecyclerView = holder.findView(com.fenbevex.answerpracticemodule.R.id.subjectiveOptRecyclerView);


            LinearLayout answerLayout = holder.findView(com.fenbevex.answerpracticemodule.R.id.answerLayout);

            LinearLayout parseTopLayout = holder.findView(com.fenbevex.answerpracticemodule.R.id.parseTopLayout);
            AppCompatTextView parseTextView = holder.findView(com.fenbevex.answerpracticemodule.R.id.parseTextView);
            WebView parseWebView = holder.findView(com.fenbevex.answerpracticemodule.R.id.parseWebView);

            LinearLayout pointsTopLayout = holder.findView(com.fenbevex.answerpracticemodule.R.id.pointsTopLayout);
            AppCompatTextView pointsTextView = holder.findView(com.fenbevex.answerpracticemodule.R.id.pointsTextView);

            AppCompatTextView examAnswerTextView = holder.findView(com.fenbevex.answerpracticemodule.R.id.examAnswerTextView);
            AppCompatTextView yourAnswerTextView = holder.findView(com.fenbevex.answerpracticemodule.R.id.yourAnswerTextView);

            LinearLayout showTitleTextViewLayout = holder.findView(com.fenbevex.answerpracticemodule.R.id.showTitleTextViewLayout);

            AppCompatImageView analysisImageView = holder.findView(com.fenbevex.answerpracticemodule.R.id.analysisImageView);
            AppCompatTextView analysisTextView = holder.findView(com.fenbevex.answerpracticemodule.R.id.analysisTextView);

            AppCompatImageView pointImageView = holder.findView(com.fenbevex.answerpracticemodule.R.id.pointImageView);
            AppCompatTextView pointTextView = holder.findView(com.fenbevex.answerpracticemodule.R.id.pointTextView);

            LinearLayout examAnswerLayout = holder.findView(com.fenbevex.answerpracticemodule.R.id.examAnswerLayout);

            AppCompatImageView optImageView = holder.findView(com.fenbevex.answerpracticemodule.R.id.optImageView);

            // The flag image is loaded from a local drawable with flagOptions. Its visibility is
            // decided later, and only on the objective path.
            ImageLoaderUtils.loadImageDrawable(ContextCompat.getDrawable(usedContext, R.mipmap.img_yzhk),
                    flagOptions, usedContext, optImageView);

            // Colours for the root, stem, title box, answer box, correction labels, analysis and
            // points headers and both action buttons are set only when changeDarkMode is on. One
            // of two palettes is chosen by the global dark-mode setting.
            if (changeDarkMode) {
                if (AppSettingUtils.isSettingDarkMode()) {
                    examAnswerRootLayout.setBackgroundColor(ContextCompat.getColor(usedContext, R.color.colorBlack000000));

                    stemTextView.setTextColor(ContextCompat.getColor(usedContext, R.color.greyColour999999));

                    showTitleTextViewLayout.setBackground(ContextCompat.getDrawable(usedContext, R.drawable.shape_corner_5_black1a));
                    showTitleTextView.setTextColor(ContextCompat.getColor(usedContext, R.color.greyColour999999));

                    submitAnswerTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, R.drawable.shape_corner_25_blue3e5373));
                    submitAnswerTextView.setTextColor(ContextCompat.getColor(usedContext, R.color.whiteColour));

                    answerLayout.setBackground(ContextCompat.getDrawable(usedContext, R.drawable.shape_corner_5_black1a));
                    examAnswerTextView.setTextColor(ContextCompat.getColor(usedContext, R.color.greyColour999999));
                    yourAnswerTextView.setTextColor(ContextCompat.getColor(usedContext, R.color.greyColour999999));

                    errorCorrectionTextView.setTextColor(ContextCompat.getColor(usedContext, R.color.greyColour999999));
                    // setBounds is needed because setCompoundDrawables draws a drawable at its
                    // current bounds, and bounds are empty unless set. The size used is the
                    // drawable's minimum width and height.
                    Drawable drawable = ContextCompat.getDrawable(usedContext, R.mipmap.iconnt_jc);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    errorCorrectionTextView.setCompoundDrawables(drawable, null, null, null);

                    parseErrorCorrectionTextView.setTextColor(ContextCompat.getColor(usedContext, R.color.greyColour999999));
                    Drawable drawable2 = ContextCompat.getDrawable(usedContext, R.mipmap.iconnt_jc);
                    drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                    parseErrorCorrectionTextView.setCompoundDrawables(drawable2, null, null, null);

                    analysisTextView.setTextColor(ContextCompat.getColor(usedContext, R.color.greyColour999999));
                    analysisImageView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, R.drawable.shape_circle_blue3878dd_3));

                    parseTextView.setTextColor(ContextCompat.getColor(usedContext, R.color.greyColour999999));

                    pointTextView.setTextColor(ContextCompat.getColor(usedContext, R.color.greyColour999999));
                    pointImageView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, R.drawable.shape_circle_blue3878dd_3));
                    pointsTextView.setTextColor(ContextCompat.getColor(usedContext, R.color.greyColour999999));

                    checkAnswerTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, R.drawable.shape_corner_25_blue3878dd));
                    checkAnswerTextView.setTextColor(ContextCompat.getColor(usedContext, R.color.colorBlack1A1A1A));
                } else {
                    examAnswerRootLayout.setBackgroundColor(ContextCompat.getColor(usedContext, R.color.greyColourF7F7F7));

                    stemTextView.setTextColor(ContextCompat.getColor(usedContext, R.color.blackColor333333));

                    showTitleTextViewLayout.setBackground(ContextCompat.getDrawable(usedContext, R.drawable.shape_corner_5_white));
                    showTitleTextView.setTextColor(ContextCompat.getColor(usedContext, R.color.blackColor333333));

                    submitAnswerTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, R.drawable.shape_corner_25_blue3878dd));
                    submitAnswerTextView.setTextColor(ContextCompat.getColor(usedContext, R.color.whiteColour));

                    answerLayout.setBackground(ContextCompat.getDrawable(usedContext, R.drawable.shape_corner_5_white));
                    examAnswerTextView.setTextColor(ContextCompat.getColor(usedContext, R.color.blackColor333333));
                    yourAnswerTextView.setTextColor(ContextCompat.getColor(usedContext, R.color.blackColor333333));

                    errorCorrectionTextView.setTextColor(ContextCompat.getColor(usedContext, R.color.blackColor333333));
                    // Same as the dark branch but with the light icon. Each TextView gets its own
                    // Drawable instance with bounds set before it is attached.
                    Drawable drawable = ContextCompat.getDrawable(usedContext, R.mipmap.icon_jc);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    errorCorrectionTextView.setCompoundDrawables(drawable, null, null, null);

                    parseErrorCorrectionTextView.setTextColor(ContextCompat.getColor(usedContext, R.color.blackColor333333));
                    Drawable drawable2 = ContextCompat.getDrawable(usedContext, R.mipmap.icon_jc);
                    drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                    parseErrorCorrectionTextView.setCompoundDrawables(drawable2, null, null, null);

                    analysisTextView.setTextColor(ContextCompat.getColor(usedContext, R.color.blackColor333333));
                    analysisImageView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, R.drawable.shape_circle_blue_3));

                    parseTextView.setTextColor(ContextCompat.getColor(usedContext, R.color.blackColor333333));

                    pointTextView.setTextColor(ContextCompat.getColor(usedContext, R.color.blackColor333333));
                    pointImageView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, R.drawable.shape_circle_blue_3));
                    pointsTextView.setTextColor(ContextCompat.getColor(usedContext, R.color.blackColor333333));

                    checkAnswerTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, R.drawable.shape_corner_25_blue478eff));
                    checkAnswerTextView.setTextColor(ContextCompat.getColor(usedContext, R.color.whiteColour));
                }
                // The submit button's enabled state and colours are refreshed only here, inside
                // the changeDarkMode branch. With the flag off the button keeps whatever state it
                // already had.
                checkSubmitAnswerClickAble(item.getDetail(), submitAnswerTextView);
            }

            // Computed once and used further down to choose the colours inside the correct-answer
            // and your-answer HTML.
            boolean darkModeType = changeDarkMode && AppSettingUtils.isSettingDarkMode();

            if (item.getDetail() != null) {
                topicLayout.setVisibility(View.VISIBLE);

                ViewGroup.LayoutParams params;

                //根布局铺满
                try {
                    // Forces the root to fill the page in both directions. Failures are logged and
                    // the bind continues with the existing layout params.
                    params = examAnswerRootLayout.getLayoutParams();
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    examAnswerRootLayout.setLayoutParams(params);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                //支持js
                parseWebView.getSettings().setJavaScriptEnabled(true);
                //设置可以支持缩放
                parseWebView.getSettings().setSupportZoom(true);
                //设置出现缩放工具
                parseWebView.getSettings().setBuiltInZoomControls(true);
                //设置不显示缩放图标
                parseWebView.getSettings().setDisplayZoomControls(false);
                //支持viewport
                parseWebView.getSettings().setUseWideViewPort(true);
                //支持内容重新布局,文字自动缩放
                parseWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
                //概览模式 - 缩小内容以适应WebView控件的宽度
                parseWebView.getSettings().setLoadWithOverviewMode(true);

                // Font scaling runs before any text is set. It works from each TextView's
                // first-seen size stored in its tag, so repeated binds of the same holder do not
                // add the step again.
                if (isChangeFontSize()) {
                    //字体大小根据你的设定进行适应
                    changeFontSize(examAnswerRootLayout);
                }

                // Material stem. The prompt prefix colour depends on dark mode, and the stem HTML
                // is appended after it. An empty stem hides the block and clears the text, because
                // setTitleTextViewValue leaves a view unchanged when given empty content.
                if (!TextUtils.isEmpty(item.getDetail().getStem())) {
                    stemLayout.setVisibility(View.VISIBLE);
                    if (changeDarkMode) {
                        if (AppSettingUtils.isSettingDarkMode()) {
                            setTitleTextViewValue("<font color='#3878DD'>(请阅读材料并作答)</font>" + item.getDetail().getStem(), stemTextView, false);
                        } else {
                            setTitleTextViewValue("<font color='#478EFF'>(请阅读材料并作答)</font>" + item.getDetail().getStem(), stemTextView, false);
                        }
                    } else {
                        setTitleTextViewValue("<font color='#478EFF'>(请阅读材料并作答)</font>" + item.getDetail().getStem(), stemTextView, false);
                    }
                } else {
                    stemLayout.setVisibility(View.GONE);
                    stemTextView.setText("");
                }

                // Any non-empty sub_ans on the holder counts as answered. That includes the codes
                // "0", "1" and "2" used by the self-mark buttons above. This value then gates
                // option taps, the answer area, the points section and the submit button.
                boolean localIsAnswered = checkIsAnswered(item.getSub_ans());

                // yourAnswerTextView is hidden in result-only mode. The rest of the answer box can
                // still show.
                if (justShowAnswerResult) {
                    yourAnswerTextView.setVisibility(View.GONE);
                } else {
                    yourAnswerTextView.setVisibility(View.VISIBLE);
                }

                // A quest_type of "1" selects the subjective layout: an option grid, a
                // check-answer button and no submit button. Any other value, including null, takes
                // the objective path.
                boolean isSubjective = false;

                //题目类型
                if ("1".equals(item.getDetail().getQuest_type())) {
                    isSubjective = true;
                } else {
                    isSubjective = false;
                }

                if (isSubjective) {
                    optRecyclerView.setVisibility(View.GONE);
                    subjectiveOptRecyclerView.setVisibility(View.VISIBLE);
                    submitAnswerTextView.setVisibility(View.GONE);
                } else {
                    optRecyclerView.setVisibility(View.VISIBLE);
                    subjectiveOptRecyclerView.setVisibility(View.GONE);
                }

                //填空题可能显示填空答案
                boolean fill = false;

                if (isSubjective) {
                    // True when show_title contains at least one #@...@# marker. It decides later
                    // whether those markers are revealed or replaced with blanks in the title.
                    fill = isFillSubjectiveTopicTitle(item.getDetail().getShow_title());

                    errorCorrectionTextView.setVisibility(View.GONE);
                    parseErrorCorrectionTextView.setVisibility(View.VISIBLE);

                    checkAnswerTextView.setVisibility(View.VISIBLE);
                    // The flag is set on the holder only when a listener is registered. The page
                    // changes only once it is bound again, because convert is where
                    // isLocalCheckedAnswer is read to open the answer area.
                    checkAnswerTextView.setOnClickListener(view -> {
                        if (onCheckAnswerClickCallBackAll != null) {
                            item.setLocalCheckedAnswer(true);
                            onCheckAnswerClickCallBackAll.onClick(item, position);
                        }
                    });

                    // Subjective questions use the correction label inside the analysis area; both
                    // correction buttons share onErrorCorrectionCallBack.
                    parseErrorCorrectionTextView.setOnClickListener(view -> {
                        if (onErrorCorrectionCallBack != null) {
                            onErrorCorrectionCallBack.onClick(item, position);
                        }
                    });

                    examAnswerLayout.setVisibility(View.GONE);

                    // Options come from the detail's map. Entries with an empty key are dropped,
                    // and every option gets the question's idx_num as its pid. The list follows
                    // the map's iteration order.
                    if (item.getDetail().getOpts() != null && item.getDetail().getOpts().size() > 0) {
                        ArrayList<ListOption> optionList = new ArrayList<>();
                        for (Map.Entry<String, String> entry : item.getDetail().getOpts().entrySet()) {
                            if (!TextUtils.isEmpty(entry.getKey())) {
                                ListOption listOption = new ListOption();
                                listOption.setKey(entry.getKey());
                                listOption.setValue(entry.getValue());
                                listOption.setPid(item.getDetail().getIdx_num());
                                optionList.add(listOption);
                            }
                        }
                        if (optionList.size() > 0) {
                            // Reversed before display, so a map iterating x, y, z shows z, y, x in
                            // the grid.
                            Collections.reverse(optionList);

                            SubjectiveListOptionAdapter subjectiveListOptionAdapter = new SubjectiveListOptionAdapter(usedContext);
                            // Taps are forwarded only while the holder's sub_ans is empty and
                            // result-only mode is off. The callback gets this nested adapter so it
                            // can update the option cells, plus the outer bind position.
                            subjectiveListOptionAdapter.setOnOptionItemClickCallBack((data, position1) -> {
                                if (!checkIsAnswered(item.getSub_ans())) {
                                    if (onOptionItemClickCallBackAll != null) {
                                        if (!justShowAnswerResult) {
                                            onOptionItemClickCallBackAll.onClickSubjective(data, position1, subjectiveListOptionAdapter, item, position);
                                        }
                                    }
                                }
                            });

                            subjectiveListOptionAdapter.setChangeDarkMode(changeDarkMode);

                            subjectiveListOptionAdapter.setChangeFontSize(changeFontSize);

                            subjectiveListOptionAdapter.setList(optionList);

                            // Two columns; a new adapter and layout manager are created on every
                            // bind.
                            subjectiveOptRecyclerView.setLayoutManager(new GridLayoutManager(usedContext, 2));

                            subjectiveOptRecyclerView.setAdapter(subjectiveListOptionAdapter);

                            subjectiveOptRecyclerView.setVisibility(View.VISIBLE);
                        } else {
                            subjectiveOptRecyclerView.setVisibility(View.GONE);
                        }
                    } else {
                        subjectiveOptRecyclerView.setVisibility(View.GONE);
                    }

                    //答案
                    if (!localIsAnswered) {
                        if (item.isLocalCheckedAnswer()) {//点击查看答案
                            answerLayout.setVisibility(View.VISIBLE);
                            if (!TextUtils.isEmpty(item.getDetail().getParse())) {
                                analysisImageView.setVisibility(View.VISIBLE);
                                analysisTextView.setVisibility(View.VISIBLE);
                                parseTextView.setVisibility(View.GONE);
                                parseWebView.setVisibility(View.GONE);
                                if (item.getDetail().getParse().contains("<table")) {
                                    parseWebView.setVisibility(View.VISIBLE);
                                    parseWebView.loadDataWithBaseURL(null, item.getDetail().getParse(), "text/html", "utf-8", null);
                                } else {
                                    parseTextView.setVisibility(View.VISIBLE);
                                    setTitleTextViewValue(item.getDetail().getParse(), parseTextView, false);
                                }
                            } else {
                                analysisImageView.setVisibility(View.GONE);
                                analysisTextView.setVisibility(View.INVISIBLE);
                                parseWebView.setVisibility(View.GONE);
                                parseTextView.setText("");
                                parseWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
                            }
                        } else {
                            answerLayout.setVisibility(View.GONE);
                        }
                    } else {
                        // An answered subjective question shows the parse unconditionally, with
                        // the same WebView or RichText choice and the same clearing when the parse
                        // is empty.
                        answerLayout.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(item.getDetail().getParse())) {
                            analysisImageView.setVisibility(View.VISIBLE);
                            analysisTextView.setVisibility(View.VISIBLE);
                            parseTextView.setVisibility(View.GONE);
                            parseWebView.setVisibility(View.GONE);

                            if (item.getDetail().getParse().contains("<table")) {
                                parseWebView.setVisibility(View.VISIBLE);
                                parseWebView.loadDataWithBaseURL(null, item.getDetail().getParse(), "text/html", "utf-8", null);
                            } else {
                                parseTextView.setVisibility(View.VISIBLE);
                                setTitleTextViewValue(item.getDetail().getParse(), parseTextView, false);
                            }
                        } else {
                            analysisImageView.setVisibility(View.GONE);
                            analysisTextView.setVisibility(View.INVISIBLE);
                            parseWebView.setVisibility(View.GONE);
                            parseTextView.setText("");
                            parseWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
                        }
                    }

                    // After answering, the check-answer button and the option grid are hidden, and
                    // points are shown if present. A question that is only locally checked shows
                    // the parse but never the points.
                    if (localIsAnswered) {
                        checkAnswerTextView.setVisibility(View.GONE);

                        subjectiveOptRecyclerView.setVisibility(View.GONE);

                        if (!TextUtils.isEmpty(item.getDetail().getPoints())) {
                            pointsTopLayout.setVisibility(View.VISIBLE);
                            pointsTextView.setVisibility(View.VISIBLE);

                            setTitleTextViewValue(item.getDetail().getPoints(), pointsTextView, false);
                        } else {
                            pointsTopLayout.setVisibility(View.GONE);

                            pointsTextView.setVisibility(View.GONE);
                            pointsTextView.setText("");
                        }
                    } else {
                        // Re-applies answerLayout so that, for unanswered questions, the
                        // check-answer button and the answer area are never visible together.
                        if (item.isLocalCheckedAnswer()) {//当点击查看答案时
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
                } else {
                    // Objective path. The subjective-only controls are hidden, and the correction
                    // button follows showErrorCorrection.
                    parseErrorCorrectionTextView.setVisibility(View.GONE);

                    checkAnswerTextView.setVisibility(View.GONE);

                    if (showErrorCorrection) {
                        errorCorrectionTextView.setVisibility(View.VISIBLE);
                    } else {
                        errorCorrectionTextView.setVisibility(View.GONE);
                    }

                    errorCorrectionTextView.setOnClickListener(view -> {
                        if (onErrorCorrectionCallBack != null) {
                            onErrorCorrectionCallBack.onClick(item, position);
                        }
                    });

                    if (item.getDetail().getOpts() != null && item.getDetail().getOpts().size() > 0) {
                        ArrayList<ListOption> optionList = new ArrayList<>();
                        for (Map.Entry<String, String> entry : item.getDetail().getOpts().entrySet()) {
                            if (!TextUtils.isEmpty(entry.getKey())) {
                                ListOption listOption = new ListOption();
                                listOption.setKey(entry.getKey());
                                listOption.setValue(entry.getValue());
                                listOption.setPid(item.getDetail().getIdx_num());
                                optionList.add(listOption);
                            }
                        }

                        if (optionList.size() > 0) {
                            // Option states for this adapter: "1" marks options equal to the
                            // correct answer, "2" options chosen but not correct, and "0" the
                            // rest. "3" is a temporary marker used only inside the multiple-choice
                            // passes below.
                            EstimateScoreListOptionAdapter listOptionAdapter = new EstimateScoreListOptionAdapter(usedContext);
                            listOptionAdapter.setGreen(true);

                            //单选
                            if (isSingleAnswer(item.getDetail().getType())) {
                                for (ListOption value : optionList) {
                                    if (value != null) {
                                        if (!TextUtils.isEmpty(item.getDetail().getSub_ans())
                                                && TextUtils.equals(item.getDetail().getSub_ans(), value.getKey())) {
                                            //你选择了这个答案
                                            if (!TextUtils.isEmpty(item.getDetail().getAns())
                                                    && TextUtils.equals(item.getDetail().getSub_ans(), item.getDetail().getAns())) {
                                                //你的答案是对的
                                                value.setAnswerState("1");
                                            } else {
                                                //答案是错的
                                                value.setAnswerState("2");
                                            }
                                        } else {
                                            if (!TextUtils.isEmpty(item.getDetail().getAns())
                                                    && TextUtils.equals(item.getDetail().getAns(), value.getKey())) {
                                                //没有选择这个答案，但是这个答案是对的
                                                value.setAnswerState("1");
                                            } else {
                                                //普通的
                                                value.setAnswerState("0");
                                            }
                                        }
                                    }
                                }
                            } else {
                                //多选答案列表
                                ArrayList<String> ansList = getMultiAnswerList(item.getDetail().getAns());
                                //你的答案列表
                                ArrayList<String> selectAnsList = getMultiAnswerList(item.getDetail().getSub_ans());

                                //根据你的答案设置你选择的选项
                                if (selectAnsList != null && selectAnsList.size() > 0) {
                                    // The inner loop visits every selected key for each option.
                                    // The "3" guard stops a later non-matching key from resetting
                                    // an option that an earlier key already matched.
                                    for (ListOption value : optionList) {
                                        for (String selectAns : selectAnsList) {
                                            if (value != null) {
                                                if (!TextUtils.isEmpty(selectAns) && TextUtils.equals(value.getKey(), selectAns)) {
                                                    value.setAnswerState("3");
                                                } else {
                                                    if (!"3".equals(value.getAnswerState())) {
                                                        value.setAnswerState("0");
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                //根据正确答案设置正确选项
                                if (ansList != null && ansList.size() > 0) {
                                    for (String rightAns : ansList) {
                                        for (ListOption value : optionList) {
                                            if (value != null) {
                                                if (!TextUtils.isEmpty(rightAns)
                                                        && TextUtils.equals(value.getKey(), rightAns)) {
                                                    value.setAnswerState("1");
                                                }
                                            }
                                        }
                                    }
                                }

                                // Whatever still carries "3" was chosen and is not among the
                                // correct keys, so it is shown as wrong.
                                for (ListOption value : optionList) {
                                    if (value != null) {
                                        if ("3".equals(value.getAnswerState())) {
                                            //错误
                                            value.setAnswerState("2");
                                        }
                                    }
                                }
                            }

                            listOptionAdapter.setList(optionList);

                            RecyclerViewLinearlayoutManager simpleCardRecyclerViewLinearlayoutManager = new RecyclerViewLinearlayoutManager(usedContext);
                            simpleCardRecyclerViewLinearlayoutManager.setOrientation(RecyclerView.VERTICAL);

                            optRecyclerView.setLayoutManager(simpleCardRecyclerViewLinearlayoutManager);

                            optRecyclerView.setAdapter(listOptionAdapter);

                            optRecyclerView.setVisibility(View.VISIBLE);

                            // hited_flag controls the flag image. Questions with no usable options
                            // hide it in both else branches.
                            if (item.getDetail().isHited_flag()) {
                                optImageView.setVisibility(View.VISIBLE);
                            } else {
                                optImageView.setVisibility(View.GONE);
                            }
                        } else {
                            optRecyclerView.setVisibility(View.GONE);
                            optImageView.setVisibility(View.GONE);
                        }
                    } else {
                        optRecyclerView.setVisibility(View.GONE);
                        optImageView.setVisibility(View.GONE);
                    }

                    // The submit button is hidden in result-only mode. In exam mode it is shown
                    // only for non-single types, answered or not. Otherwise it is shown only for
                    // unanswered non-single questions. Single-choice questions never show it on
                    // this path.
                    if (justShowAnswerResult) {
                        submitAnswerTextView.setVisibility(View.GONE);
                    } else {
                        if (isExamModel) {
                            //考试模式下
                            if (isSingleAnswer(item.getDetail().getType())) {
                                //单选提交按钮消失
                                submitAnswerTextView.setVisibility(View.GONE);
                            } else {
                                //多选显示提交按钮
                                submitAnswerTextView.setVisibility(View.VISIBLE);
                            }
                        } else {
                            //没有答题的显示提交按钮
                            if (!localIsAnswered) {
                                if (isSingleAnswer(item.getDetail().getType())) {
                                    //单选提交按钮消失
                                    submitAnswerTextView.setVisibility(View.GONE);
                                } else {
                                    //多选显示提交按钮
                                    submitAnswerTextView.setVisibility(View.VISIBLE);
                                }
                            } else {
                                submitAnswerTextView.setVisibility(View.GONE);
                            }
                        }
                    }

                    submitAnswerTextView.setOnClickListener(v -> {
                        if (onSubmitAnswerClickCallBackAll != null) {
                            if (!justShowAnswerResult) {
                                // The callback runs 300 ms after the click and reads
                                // getLocalMultiSelectValue at that moment rather than at bind
                                // time, so selections made after binding are included.
                                v.postDelayed(() -> {
                                    onSubmitAnswerClickCallBackAll.onClick(item.getDetail().getLocalMultiSelectValue(), item, position);
                                }, 300);
                            }
                        }
                    });

                    // The analysis header is forced visible on the objective path, even if a
                    // subjective bind of this holder had hidden it.
                    analysisImageView.setVisibility(View.VISIBLE);
                    analysisTextView.setVisibility(View.VISIBLE);

                    // Exam mode hides the whole answer area whatever the answered state. Otherwise
                    // the area appears once answered or in result-only mode, and is hidden again
                    // in every other case.
                    if (isExamModel) {
                        answerLayout.setVisibility(View.GONE);
                    } else {
                        if (justShowAnswerResult || localIsAnswered) {
                            answerLayout.setVisibility(View.VISIBLE);
                            examAnswerLayout.setVisibility(View.VISIBLE);

                            // Same parse rendering as on the subjective path, except that the
                            // whole parseTopLayout header is hidden when the parse is empty.
                            if (!TextUtils.isEmpty(item.getDetail().getParse())) {
                                parseTopLayout.setVisibility(View.VISIBLE);
                                parseTextView.setVisibility(View.GONE);
                                parseWebView.setVisibility(View.GONE);
                                if (item.getDetail().getParse().contains("<table")) {
                                    parseWebView.setVisibility(View.VISIBLE);
                                    parseWebView.loadDataWithBaseURL(null, item.getDetail().getParse(), "text/html", "utf-8", null);
                                } else {
                                    parseTextView.setVisibility(View.VISIBLE);
                                    setTitleTextViewValue(item.getDetail().getParse(), parseTextView, false);
                                }
                            } else {
                                parseTopLayout.setVisibility(View.GONE);
                                parseTextView.setVisibility(View.GONE);
                                parseWebView.setVisibility(View.GONE);
                                parseTextView.setText("");
                                parseWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
                            }

                            if (!TextUtils.isEmpty(item.getDetail().getPoints())) {
                                pointsTopLayout.setVisibility(View.VISIBLE);
                                pointsTextView.setVisibility(View.VISIBLE);
                                setTitleTextViewValue(item.getDetail().getPoints(), pointsTextView, false);
                            } else {
                                pointsTopLayout.setVisibility(View.GONE);
                                pointsTextView.setVisibility(View.GONE);
                                pointsTextView.setText("");
                            }

                            // Single choice uses the holder's ans and sub_ans. The correct answer
                            // is shown in the correct colour. Your answer uses the same colour
                            // when it equals ans, the wrong colour when it differs and is not
                            // empty, and "未做答" when empty. darkModeType picks the darker hex
                            // values.
                            if (isSingleAnswer(item.getDetail().getType())) {
                                if (!TextUtils.isEmpty(item.getAns())) {
                                    if (darkModeType) {
                                        examAnswerTextView.setText(HtmlUtils.getHtmlText("正确答案 <font color='#25926B'><b>" + item.getAns() + "<b></font>"));
                                    } else {
                                        examAnswerTextView.setText(HtmlUtils.getHtmlText("正确答案 <font color='#1AC185'><b>" + item.getAns() + "<b></font>"));
                                    }

                                    if (!TextUtils.isEmpty(item.getAns())
                                            && TextUtils.equals(item.getSub_ans(), item.getAns())) {
                                        if (darkModeType) {
                                            yourAnswerTextView.setText(HtmlUtils.getHtmlText("你的答案 <font color='#25926B'><b>" + item.getSub_ans() + "<b></font>"));
                                        } else {
                                            yourAnswerTextView.setText(HtmlUtils.getHtmlText("你的答案 <font color='#1AC185'><b>" + item.getSub_ans() + "<b></font>"));
                                        }
                                    } else {
                                        if (!TextUtils.isEmpty(item.getSub_ans())) {
                                            if (darkModeType) {
                                                yourAnswerTextView.setText(HtmlUtils.getHtmlText("你的答案 <font color='#C44445'><b>" + item.getSub_ans() + "<b></font>"));
                                            } else {
                                                yourAnswerTextView.setText(HtmlUtils.getHtmlText("你的答案 <font color='#FF4B4D'><b>" + item.getSub_ans() + "<b></font>"));
                                            }
                                        } else {
                                            yourAnswerTextView.setText(HtmlUtils.getHtmlText("你的答案 <font color='#333333'><b>未做答<b></font>"));
                                        }
                                    }
                                } else {
                                    // With no correct answer available, the plain text "正确答案 无" is
                                    // shown, and a non-empty sub_ans is shown in the wrong colour.
                                    examAnswerTextView.setText("正确答案 无");
                                    if (!TextUtils.isEmpty(item.getSub_ans())) {
                                        if (darkModeType) {
                                            yourAnswerTextView.setText(HtmlUtils.getHtmlText("你的答案 <font color='#C44445'><b>" + item.getSub_ans() + "<b></font>"));
                                        } else {
                                            yourAnswerTextView.setText(HtmlUtils.getHtmlText("你的答案 <font color='#FF4B4D'><b>" + item.getSub_ans() + "<b></font>"));
                                        }
                                    } else {
                                        yourAnswerTextView.setText(HtmlUtils.getHtmlText("你的答案 <font color='#333333'><b>未做答<b></font>"));
                                    }
                                }
                            } else {
                                if (!TextUtils.isEmpty(item.getAns())) {
                                    // Commas become two spaces for display only, so "A,C" shows as
                                    // "A  C". The equality check below uses the raw strings, so
                                    // "A,C" and "C,A" count as different.
                                    String localAnswer = item.getAns().replaceAll(",", "  ");

                                    if (darkModeType) {
                                        examAnswerTextView.setText(HtmlUtils.getHtmlText("正确答案 <font color='#25926B'><b>" + localAnswer + "<b></font>"));
                                    } else {
                                        examAnswerTextView.setText(HtmlUtils.getHtmlText("正确答案 <font color='#1AC185'><b>" + localAnswer + "<b></font>"));
                                    }

                                    if (TextUtils.equals(item.getSub_ans(), item.getAns())) {
                                        if (!TextUtils.isEmpty(item.getSub_ans())) {
                                            String localSubAnswer = item.getSub_ans().replaceAll(",", "  ");
                                            if (darkModeType) {
                                                yourAnswerTextView.setText(HtmlUtils.getHtmlText("你的答案 <font color='#25926B'><b>" + localSubAnswer + "<b></font>"));
                                            } else {
                                                yourAnswerTextView.setText(HtmlUtils.getHtmlText("你的答案 <font color='#1AC185'><b>" + localSubAnswer + "<b></font>"));
                                            }
                                        } else {
                                            yourAnswerTextView.setText(HtmlUtils.getHtmlText("你的答案 <font color='#333333'><b>未做答<b></font>"));
                                        }
                                    } else {
                                        if (!TextUtils.isEmpty(item.getSub_ans())) {
                                            String localSubAnswer = item.getSub_ans().replaceAll(",", "  ");

                                            if (darkModeType) {
                                                yourAnswerTextView.setText(HtmlUtils.getHtmlText("你的答案 <font color='#C44445'><b>" + localSubAnswer + "<b></font>"));
                                            } else {
                                                yourAnswerTextView.setText(HtmlUtils.getHtmlText("你的答案 <font color='#FF4B4D'><b>" + localSubAnswer + "<b></font>"));
                                            }
                                        } else {
                                            yourAnswerTextView.setText(HtmlUtils.getHtmlText("你的答案 <font color='#333333'><b>未做答<b></font>"));
                                        }
                                    }
                                } else {
                                    examAnswerTextView.setText("正确答案 无");
                                    if (!TextUtils.isEmpty(item.getSub_ans())) {
                                        String localSubAnswer = item.getSub_ans().replaceAll(",", "  ");

                                        if (darkModeType) {
                                            yourAnswerTextView.setText(HtmlUtils.getHtmlText("你的答案 <font color='#25926B'><b>" + localSubAnswer + "<b></font>"));
                                        } else {
                                            yourAnswerTextView.setText(HtmlUtils.getHtmlText("你的答案 <font color='#1AC185'><b>" + localSubAnswer + "<b></font>"));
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
                }

                // Media is pulled from show_title. Image sources other than GIFs fill a horizontal
                // picture strip and video sources a horizontal video list. Each list is hidden
                // when it is empty, and both are hidden when show_title is empty. New adapters are
                // built on every bind.
                if (!TextUtils.isEmpty(item.getDetail().getShow_title())) {
                    ArrayList<String> showTitlePictureList = new ArrayList<>();

                    ArrayList<String> imgItems = GetImgSrc.getImgSrcWithoutGif(item.getDetail().getShow_title());
                    if (imgItems != null) {
                        if (imgItems.size() > 0) {
                            showTitlePictureList.addAll(imgItems);
                        }
                    }

                    if (showTitlePictureList.size() > 0) {
                        ShowTitlePicsAdapter showTitlePicsAdapter = new ShowTitlePicsAdapter(usedContext);
                        // The same picture callback also receives rich-text image taps through
                        // showParseInner.
                        showTitlePicsAdapter.setOnPicsItemClickCallBack(onPicsItemClickCallBack);
                        showTitlePicsAdapter.setList(showTitlePictureList);

                        RecyclerViewLinearlayoutManager layoutManager = new RecyclerViewLinearlayoutManager(usedContext);
                        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
                        picsRecyclerView.setLayoutManager(layoutManager);
                        picsRecyclerView.setAdapter(showTitlePicsAdapter);
                        picsRecyclerView.setVisibility(View.VISIBLE);
                    } else {
                        picsRecyclerView.setVisibility(View.GONE);
                    }

                    ArrayList<String> videoItems = new ArrayList<>();

                    ArrayList<String> videos = GetImgSrc.getVideoSrc(item.getDetail().getShow_title());
                    if (videos != null) {
                        if (videos.size() > 0) {
                            videoItems.addAll(videos);
                        }
                    }

                    if (videoItems.size() > 0) {
                        VideoTextAdapter videoTextAdapter = new VideoTextAdapter(usedContext);

                        videoTextAdapter.setChangeDarkMode(changeDarkMode);

                        videoTextAdapter.setOnVideoTextItemClickCallBack(onVideoTextItemClickCallBack);
                        videoTextAdapter.setList(videoItems);

                        RecyclerViewLinearlayoutManager layoutManager = new RecyclerViewLinearlayoutManager(usedContext);
                        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
                        videoRecyclerView.setLayoutManager(layoutManager);
                        videoRecyclerView.setAdapter(videoTextAdapter);
                        videoRecyclerView.setVisibility(View.VISIBLE);
                    } else {
                        videoRecyclerView.setVisibility(View.GONE);
                    }
                } else {
                    picsRecyclerView.setVisibility(View.GONE);
                    videoRecyclerView.setVisibility(View.GONE);
                }

                //题目标签
                String localLabel = "";
                // A non-empty label is wrapped in brackets with a colour, so label "x" becomes
                // "[x]" before the type text.
                if (!TextUtils.isEmpty(item.getDetail().getLabel())) {
                    localLabel = "<font color='#478EFF'>[" + item.getDetail().getLabel() + "]</font>";
                }

                if (!TextUtils.isEmpty(item.getDetail().getShow_title())) {
                    // Newlines become <br/> because the title is rendered as HTML, where raw
                    // newlines would collapse into spaces.
                    String localShowTitle = item.getDetail().getShow_title().replace("\n", "<br/>");
                    if (isSubjective) {
                        // For subjective fill-in titles, markers are revealed as bold underlined
                        // text once the question is answered, locally checked or in result-only
                        // mode. Otherwise each marker is replaced by a blank line so the answer
                        // stays hidden.
                        if (justShowAnswerResult || localIsAnswered || item.isLocalCheckedAnswer()) {
                            //有答案
                            if (fill) {
                                localShowTitle = changeShowTitleFillAnswered(localShowTitle);
                            }
                        } else {
                            if (fill) {
                                localShowTitle = changeShowTitleFill(localShowTitle);
                            }
                        }
                        LogDebug.d("showTitle1:" + localShowTitle);
                    }

                    // The title is built as position prefix, label, type text, title. With
                    // showPosition on, position 0, label "x" and type "single", it starts
                    // "1、[x](单选题)". Subjective questions drop the type text, and only the position
                    // prefix colour changes with dark mode.
                    if (isSingleAnswer(item.getDetail().getType())) {
                        //单选
                        String typeText = "<font color='#478EFF'>(单选题)</font>";
                        if (isSubjective) {
                            typeText = "";
                        }
                        if (showPosition) {
                            if (changeDarkMode) {
                                if (AppSettingUtils.isSettingDarkMode()) {
                                    setTitleTextViewValue("<font color='#999999'>" + (position + 1) + "、</font>"
                                            + localLabel + typeText + localShowTitle, showTitleTextView, true);
                                } else {
                                    setTitleTextViewValue("<font color='#333333'>" + (position + 1) + "、</font>"
                                            + localLabel + typeText + localShowTitle, showTitleTextView, true);
                                }
                            } else {
                                setTitleTextViewValue("<font color='#333333'>" + (position + 1) + "、</font>"
                                        + localLabel + typeText + localShowTitle, showTitleTextView, true);
                            }
                        } else {
                            setTitleTextViewValue(localLabel + typeText + localShowTitle, showTitleTextView, true);
                        }
                    } else {
                        String typeText = "<font color='#478EFF'>(多选题)</font>";
                        // Non-single questions with notsure_ans "1" are labelled "(不定向选择题)"
                        // instead of "(多选题)".
                        if ("1".equals(item.getDetail().getNotsure_ans())) {
                            typeText = "<font color='#478EFF'>(不定向选择题)</font>";
                        }
                        if (isSubjective) {
                            typeText = "";
                        }
                        if (showPosition) {
                            if (changeDarkMode) {
                                if (AppSettingUtils.isSettingDarkMode()) {
                                    setTitleTextViewValue("<font color='#999999'>" + (position + 1) + "、</font>"
                                            + localLabel + typeText + localShowTitle, showTitleTextView, true);
                                } else {
                                    setTitleTextViewValue("<font color='#333333'>" + (position + 1) + "、</font>"
                                            + localLabel + typeText + localShowTitle, showTitleTextView, true);
                                }
                            } else {
                                setTitleTextViewValue("<font color='#333333'>" + (position + 1) + "、</font>"
                                        + localLabel + typeText + localShowTitle, showTitleTextView, true);
                            }
                        } else {
                            setTitleTextViewValue(localLabel + typeText + localShowTitle, showTitleTextView, true);
                        }
                    }
                } else {
                    // Cleared so a recycled holder does not keep the previous question's title.
                    showTitleTextView.setText("");
                }

                // The height is fixed before the adapter is set: answerTopicBannerHeight when
                // positive, otherwise the 70dp default.
                ViewGroup.LayoutParams layoutParams = answerBanner.getLayoutParams();
                //指定布局高度
                if (answerTopicBannerHeight > 0) {
                    layoutParams.height = answerTopicBannerHeight;
                } else {
                    layoutParams.height = checkBannerHeightDefault(usedContext);
                }
                //设置高度
                answerBanner.setLayoutParams(layoutParams);

                // The banner is hidden for a null or empty list. The adapter is rebuilt from the
                // shared list on every bind.
                if (answerBannerList != null) {
                    if (answerBannerList.size() > 0) {
                        answerBanner.setVisibility(View.VISIBLE);

                        BannerAnswerTopicAdapter bannerAnswerTopicAdapter = new BannerAnswerTopicAdapter(answerBannerList, usedContext);
                        // Null banner entries are not forwarded to onTopicBannerClickCallBack.
                        bannerAnswerTopicAdapter.setOnItemClickCallBack(data -> {
                            if (onTopicBannerClickCallBack != null) {
                                if (data != null) {
                                    onTopicBannerClickCallBack.topicBannerClickBack(data);
                                }
                            }
                        });

                        answerBanner.setAdapter(bannerAnswerTopicAdapter);

                        // A single entry gets no indicator and no auto-loop. Two or more get a
                        // rectangle indicator (10dp items, 12dp selected, 2dp tall, 10dp apart,
                        // 1dp radius, centred, with an unconverted 20 as bottom margin) and
                        // auto-loop.
                        if (answerBannerList.size() == 1) {
                            answerBanner.removeIndicator();

                            answerBanner.isAutoLoop(false);
                        } else {
                            answerBanner.setIndicator(new RectangleIndicator(usedContext));
                            answerBanner.setIndicatorNormalWidth(BannerUtils.dp2px(10));
                            answerBanner.setIndicatorSelectedWidth(BannerUtils.dp2px(12));
                            answerBanner.setIndicatorHeight(BannerUtils.dp2px(2));
                            answerBanner.setIndicatorMargins(new IndicatorConfig.Margins(0, 0, 0, 20));
                            answerBanner.setIndicatorSpace(BannerUtils.dp2px(10));
                            answerBanner.setIndicatorRadius(BannerUtils.dp2px(1));
                            answerBanner.setIndicatorGravity(IndicatorConfig.Direction.CENTER);

                            answerBanner.isAutoLoop(true);
                        }
                    } else {
                        answerBanner.setVisibility(View.GONE);
                    }
                } else {
                    answerBanner.setVisibility(View.GONE);
                }

            } else {
                // With no detail the whole topic area is hidden. The counter, score and banner
                // settings made above are left as they are.
                topicLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Description: 设定答题模块下方Banner的高度 - 默认的
     * Param: [context]
     * Return: int
     */
    private int checkBannerHeightDefault(Context context) {
        // The raw 70 is used as pixels only if the dp conversion throws. Otherwise the result is
        // whatever DpAndPxUtils.dp2px returns for 70dp.
        int height = 70;

        try {
            //设定高度
            height = (int) DpAndPxUtils.dp2px(context, 70);
        } catch (Exception exp) {
            exp.printStackTrace();
        }


        return height;
    }


    /**
     * Description: 替换已经作答了的题目中的主观填空题样式
     * 匹配#@...@#中的关键字进行替换
     * Param: [content]
     * Return: java.lang.String
     */
    private String changeShowTitleFillAnswered(String content) {
        // Starts from the input, so if anything throws, the title comes back unchanged.
        String showTitleValue = content;

        try {

            LinkedHashMap<String, String> fillAnswerKeyValue = getFillSubjectiveTopicTitleAnswered(showTitleValue);

            if (fillAnswerKeyValue != null) {
                if (fillAnswerKeyValue.size() > 0) {
                    // Each distinct marker is replaced wherever it appears, using String.replace.
                    // For "#@ab@#" the text becomes "<font><u><b>  ab  </b></u></font>". Entries
                    // with an empty key or value are skipped.
                    for (Map.Entry<String, String> entryKeyValue : fillAnswerKeyValue.entrySet()) {
                        if (!TextUtils.isEmpty(entryKeyValue.getKey()) && !TextUtils.isEmpty(entryKeyValue.getValue())) {
                            showTitleValue = showTitleValue.replace(entryKeyValue.getKey(), entryKeyValue.getValue());
                        }
                    }
                }
            }
        } catch (Exception exp) {
            exp.printStackTrace();
        }

        return showTitleValue;
    }

    /**
     * Description: 获取已经作答了的题目中主观填空题的替换内容
     * 匹配#@...@#中的关键字，生成去掉#@、@#符号的加粗下划线样式
     * Param: [content]
     * Return: java.util.LinkedHashMap<java.lang.String , java.lang.String>
     */
    private LinkedHashMap<String, String> getFillSubjectiveTopicTitleAnswered(String content) {
        // Keys are whole matches, markers included. LinkedHashMap keeps first-seen order and
        // collapses repeated markers into one entry. A regex failure is logged and the entries
        // found so far are returned.
        LinkedHashMap<String, String> fillAnswerKeyValue = new LinkedHashMap<>();

        try {

            if (!TextUtils.isEmpty(content)) {
                // Non-greedy, so "#@a@# and #@b@#" gives two matches rather than one spanning
                // both. "." does not match newlines, but convert has already turned "\n" into
                // <br/> before this is called.
                String regular = "#@(.*?)@#";

                Pattern pattern = Pattern.compile(regular);
                Matcher matcher = pattern.matcher(content);
                while (matcher.find()) {
                    String keyValue = matcher.group();
                    if (!TextUtils.isEmpty(keyValue)) {
                        // Both markers are replaced by two spaces each in the wrapped string, so
                        // the answer text stays in place, padded inside the bold underline.
                        fillAnswerKeyValue.put(keyValue, ("<font><u><b>" + keyValue + "</b></u></font>").
                                replaceAll("#@", "  ").replaceAll("@#", "  ")
                        );
                    }
                }
            }
        } catch (Exception exp) {
            exp.printStackTrace();
        }

        return fillAnswerKeyValue;
    }

    /**
     * Description: 替换 未答题的题目中的主观填空题样式
     * 匹配#@...@#中的关键字替换为填空横线
     * Param: [content]
     * Return: java.lang.String
     */
    private String changeShowTitleFill(String content) {
        // Every marker is replaced with " ____ ", so "x #@ab@# y" becomes "x  ____  y". Repeated
        // markers in the list do no harm, since the first replace already removes all copies. The
        // log lines print the input, not the result.
        String showTitleValue = content;

        try {

            ArrayList<String> fillAnswerKeyValue = getFillSubjectiveTopicTitle(showTitleValue);

            if (fillAnswerKeyValue != null) {
                if (fillAnswerKeyValue.size() > 0) {
                    for (String entryKeyValue : fillAnswerKeyValue) {
                        if (!TextUtils.isEmpty(entryKeyValue)) {
                            showTitleValue = showTitleValue.replace(entryKeyValue, " ____ ");
                        }
                    }
                }
            }

            LogDebug.d("showTitle2:" + content);
        } catch (Exception exp) {
            exp.printStackTrace();
            LogDebug.d("showTitle3:" + content);
        }

        LogDebug.d("showTitle4:" + content);
        return showTitleValue;
    }

    /**
     * Description: 判断是否是填空题
     * Param: [content]
     * Return: boolean
     */
    private boolean isFillSubjectiveTopicTitle(String content) {
        // Returns true as soon as any marker has been found; null or empty content gives false. It
        // is called on the raw show_title before newlines are converted, so a marker whose text
        // spans a "\n" is not detected.
        boolean isFill = false;

        try {

            if (!TextUtils.isEmpty(content)) {
                String regular = "#@(.*?)@#";

                Pattern pattern = Pattern.compile(regular);
                Matcher matcher = pattern.matcher(content);
                while (matcher.find()) {
                    isFill = true;
                }
            }
        } catch (Exception exp) {
            exp.printStackTrace();
        }

        return isFill;
    }

    /**
     * Description: 抽取填空题字符中的关键字
     * 匹配#@...@#中的关键字
     * Param: [content]
     * Return: java.util.ArrayList<java.lang.String>
     */
    private ArrayList<String> getFillSubjectiveTopicTitle(String content) {
        // Matches are returned in order with repeats kept. Empty or null input gives an empty
        // list.
        ArrayList<String> fillAnswerKeyValue = new ArrayList<>();

        try {

            if (!TextUtils.isEmpty(content)) {
                String regular = "#@(.*?)@#";

                Pattern pattern = Pattern.compile(regular);
                Matcher matcher = pattern.matcher(content);
                while (matcher.find()) {
                    String keyValue = matcher.group();
                    if (!TextUtils.isEmpty(keyValue)) {
                        fillAnswerKeyValue.add(keyValue);
                    }
                }
            }
        } catch (Exception exp) {
            exp.printStackTrace();
        }

        return fillAnswerKeyValue;
    }

    /**
     * Description: 根据用户设定变更字体大小
     * Param: [layout]
     * Return: void
     */
    private void changeFontSize(ConstraintLayout layout) {
        // Walks the descendants returned by AppSettingUtils.getAllChildViews and changes only
        // AppCompatTextView instances. The first visit stores the current size in pixels as a
        // Float tag, and every call sets the size to that tag plus the step. With a base of 42px
        // and a step of 3, the size is 45px, and binding again still gives 45 rather than 48.
        if (layout != null) {
            try {
                List<View> viewList = AppSettingUtils.getAllChildViews(layout);

                //根据用户喜好设定大小，在此层进行设定。
                for (View view : viewList) {
                    if (view instanceof AppCompatTextView) {
                        if (view.getTag() == null) {
                            view.setTag(((AppCompatTextView) view).getTextSize());
                        }
                        //在系统默认上进行增大、缩小
                        ((AppCompatTextView) view).setTextSize(TypedValue.COMPLEX_UNIT_PX, getTagSize(view.getTag()) +
                                AppSettingUtils.getSettingFontSizeStep());
                    }
                }
            } catch (Exception exp) {
                exp.printStackTrace();
            }
        }
    }

    /**
     * The cast only works for Float tags. A null or other tag is caught and 15f is used as the
     * base, so a TextView tagged by other code ends up at 15px plus the step.
     */
    private float getTagSize(Object tag) {
        float tagSize = 15f;
        try {

            tagSize = (float) tag;

        } catch (Exception exp) {
            exp.printStackTrace();
        }

        return tagSize;
    }

    /**
     * Description: 设定提交作答点击按钮的状态
     * Param: [examTopicContentItem, appCompatTextView]
     * Return: void
     */
    private void checkSubmitAnswerClickAble(ExamContentItem examTopicContentItem, AppCompatTextView appCompatTextView) {
        // Enables submit when enough options are chosen: notsure_ans "1" needs at least one
        // selection, any other value at least two. For example, "A" disables a multiple-choice
        // question and "A,C" enables it. A null item or view leaves the button untouched.
        if (examTopicContentItem != null) {
            if (appCompatTextView != null) {
                try {

                    // The selection count comes from splitting the comma-separated
                    // localMultiSelectValue; empty pieces are not counted.
                    ArrayList<String> localMultiSelectList = getMultiAnswerList(examTopicContentItem.getLocalMultiSelectValue());
                    //单选
                    // type = single
                    // notsure_ans = 1
                    if ("1".equals(examTopicContentItem.getNotsure_ans())) {
                        //不定向选择题
                        if (localMultiSelectList != null) {
                            if (localMultiSelectList.size() >= 1) {
                                appCompatTextView.setEnabled(true);
                                appCompatTextView.setFocusable(true);
                                appCompatTextView.setClickable(true);

                                //可提交
                                if (changeDarkMode) {
                                    if (AppSettingUtils.isSettingDarkMode()) {
                                        appCompatTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, R.drawable.shape_corner_25_blue3878dd));
                                        appCompatTextView.setTextColor(ContextCompat.getColor(usedContext, R.color.colorBlack1A1A1A));
                                    } else {
                                        appCompatTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, R.drawable.shape_corner_25_blue478eff));
                                        appCompatTextView.setTextColor(ContextCompat.getColor(usedContext, R.color.whiteColour));
                                    }
                                } else {
                                    appCompatTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, R.drawable.shape_corner_25_blue478eff));
                                    appCompatTextView.setTextColor(ContextCompat.getColor(usedContext, R.color.whiteColour));
                                }
                            } else {
                                appCompatTextView.setEnabled(false);
                                appCompatTextView.setFocusable(false);
                                appCompatTextView.setClickable(false);

                                //禁选
                                if (changeDarkMode) {
                                    if (AppSettingUtils.isSettingDarkMode()) {
                                        appCompatTextView.setTextColor(ContextCompat.getColor(usedContext, R.color.greyColour999999));
                                        appCompatTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, R.drawable.shape_corner_25_blue3e5373));
                                    } else {
                                        appCompatTextView.setTextColor(ContextCompat.getColor(usedContext, R.color.whiteColour));
                                        appCompatTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, R.drawable.shape_corner_25_bluec2daff));
                                    }
                                } else {
                                    appCompatTextView.setTextColor(ContextCompat.getColor(usedContext, R.color.whiteColour));
                                    appCompatTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, R.drawable.shape_corner_25_bluec2daff));
                                }
                            }
                        } else {
                            appCompatTextView.setEnabled(false);
                            appCompatTextView.setFocusable(false);
                            appCompatTextView.setClickable(false);

                            //禁选
                            if (changeDarkMode) {
                                if (AppSettingUtils.isSettingDarkMode()) {
                                    appCompatTextView.setTextColor(ContextCompat.getColor(usedContext, R.color.greyColour999999));
                                    appCompatTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, R.drawable.shape_corner_25_blue3e5373));
                                } else {
                                    appCompatTextView.setTextColor(ContextCompat.getColor(usedContext, R.color.whiteColour));
                                    appCompatTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, R.drawable.shape_corner_25_bluec2daff));
                                }
                            } else {
                                appCompatTextView.setTextColor(ContextCompat.getColor(usedContext, R.color.whiteColour));
                                appCompatTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, R.drawable.shape_corner_25_bluec2daff));
                            }
                        }
                    } else {
                        //多选

                        if (localMultiSelectList != null) {
                            if (localMultiSelectList.size() >= 2) {
                                appCompatTextView.setEnabled(true);
                                appCompatTextView.setFocusable(true);
                                appCompatTextView.setClickable(true);

                                //可提交
                                if (changeDarkMode) {
                                    if (AppSettingUtils.isSettingDarkMode()) {
                                        appCompatTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, R.drawable.shape_corner_25_blue3878dd));
                                        appCompatTextView.setTextColor(ContextCompat.getColor(usedContext, R.color.colorBlack1A1A1A));
                                    } else {
                                        appCompatTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, R.drawable.shape_corner_25_blue478eff));
                                        appCompatTextView.setTextColor(ContextCompat.getColor(usedContext, R.color.whiteColour));
                                    }
                                } else {
                                    appCompatTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, R.drawable.shape_corner_25_blue478eff));
                                    appCompatTextView.setTextColor(ContextCompat.getColor(usedContext, R.color.whiteColour));
                                }
                            } else {
                                appCompatTextView.setEnabled(false);
                                appCompatTextView.setFocusable(false);
                                appCompatTextView.setClickable(false);

                                //禁选
                                if (changeDarkMode) {
                                    if (AppSettingUtils.isSettingDarkMode()) {
                                        appCompatTextView.setTextColor(ContextCompat.getColor(usedContext, R.color.greyColour999999));
                                        appCompatTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, R.drawable.shape_corner_25_blue3e5373));
                                    } else {
                                        appCompatTextView.setTextColor(ContextCompat.getColor(usedContext, R.color.whiteColour));
                                        appCompatTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, R.drawable.shape_corner_25_bluec2daff));
                                    }
                                } else {
                                    appCompatTextView.setTextColor(ContextCompat.getColor(usedContext, R.color.whiteColour));
                                    appCompatTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, R.drawable.shape_corner_25_bluec2daff));
                                }
                            }

                        } else {
                            appCompatTextView.setEnabled(false);
                            appCompatTextView.setFocusable(false);
                            appCompatTextView.setClickable(false);

                            //禁选
                            if (changeDarkMode) {
                                if (AppSettingUtils.isSettingDarkMode()) {
                                    appCompatTextView.setTextColor(ContextCompat.getColor(usedContext, R.color.greyColour999999));
                                    appCompatTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, R.drawable.shape_corner_25_blue3e5373));
                                } else {
                                    appCompatTextView.setTextColor(ContextCompat.getColor(usedContext, R.color.whiteColour));
                                    appCompatTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, R.drawable.shape_corner_25_bluec2daff));
                                }
                            } else {
                                appCompatTextView.setTextColor(ContextCompat.getColor(usedContext, R.color.whiteColour));
                                appCompatTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, R.drawable.shape_corner_25_bluec2daff));
                            }
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Splits on commas and drops empty pieces: "C,D" gives [C, D], "A,,B" gives [A, B], "A" gives
     * [A], and null or "" gives an empty list. Spaces are not trimmed, so "A, B" gives "A" and "
     * B". A new list is returned on every call.
     */
    private ArrayList<String> getMultiAnswerList(String answerValue) {
        ArrayList<String> multiAnswerList = new ArrayList<>();

        if (!TextUtils.isEmpty(answerValue)) {
            //C,D
            if (!answerValue.contains(",")) {
                multiAnswerList.add(answerValue);
            } else {
                String[] multiAnsWer = answerValue.split(",");
                if (multiAnsWer != null) {
                    if (multiAnsWer.length > 0) {
                        for (String s : multiAnsWer) {
                            if (!TextUtils.isEmpty(s)) {
                                multiAnswerList.add(s);
                            }
                        }
                    }
                }
            }
        }

        return multiAnswerList;
    }

    //根据key删除LocalMultiSelect
    private void removeLocalMultiSelect(ExamContentItem item, String key) {
        try {

            if (item != null) {
                if (item.getLocalMultiSelect() != null) {
                    if (item.getLocalMultiSelect().size() > 0) {
                        if (!TextUtils.isEmpty(key)) {
                            // Removes every entry equal to key, not just the first. It goes
                            // through the iterator so the list can be changed while it is walked.
                            // Failures are caught and logged.
                            for (Iterator<String> it = item.getLocalMultiSelect().iterator(); it.hasNext(); ) {
                                String value = it.next();
                                if (value.equals(key)) {
                                    it.remove();
                                }
                            }
                        }
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sorts the item's selection list in place, changing the item's own list, and stores it joined
     * with commas: [C, A] becomes "A,C". A missing or empty list stores "".
     */
    private void setLocalMultiSelectValue(ExamContentItem item) {

        String localAnswer = "";
        try {
            if (item != null) {
                if (item.getLocalMultiSelect() != null) {
                    if (item.getLocalMultiSelect().size() > 0) {
                        Collections.sort(item.getLocalMultiSelect());

                        for (int i = 0; i < item.getLocalMultiSelect().size(); i++) {
                            if (i == item.getLocalMultiSelect().size() - 1) {
                                localAnswer += item.getLocalMultiSelect().get(i);
                            } else {
                                localAnswer += item.getLocalMultiSelect().get(i) + ",";

                            }
                        }
                    }
                }
            }

            if (!TextUtils.isEmpty(localAnswer)) {
                item.setLocalMultiSelectValue(localAnswer);
            } else {
                item.setLocalMultiSelectValue("");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        LogDebug.d("getLocalMultiSelectValue未答题多选-setLocalMultiSelectValue-" + localAnswer);

    }

    /**
     * Only the exact string "single" counts as single choice. Null or any other value is treated
     * as multiple choice.
     */
    private boolean isSingleAnswer(String answerType) {
        boolean isSingle = true;

        if ("single".equals(answerType)) {
            isSingle = true;
        } else {
            isSingle = false;
        }

        return isSingle;
    }

    /**
     * Any non-empty string counts as answered, whatever its value.
     */
    private boolean checkIsAnswered(String sub_ans) {
        return !TextUtils.isEmpty(sub_ans);
    }

    /**
     * Description: 解析、标题、选项等使用富文本的效果
     * Param: [content]
     * Return: void
     */
    private void setTitleTextViewValue(String content, AppCompatTextView textViewShowTitle, boolean isTitle) {
        // Renders HTML into the TextView through RichText, and tapped images go to showParseInner.
        // Empty content or a null view leaves the view's current text unchanged, so callers clear
        // the view themselves where that matters.
        try {

            if (!TextUtils.isEmpty(content)) {
                if (textViewShowTitle != null) {


                    RichText.from(content).
                            autoFix(false).
                            loadGifOnly(false).
                            imageClick((imagesList, position) -> {
                                showParseInner(imagesList, position);
                            }).
                            fix(new ImageFixCallback() {
                                @Override
                                public void onInit(ImageHolder holder) {

                                }

                                @Override
                                public void onLoading(ImageHolder holder) {

                                }

                                @Override
                                public void onSizeReady(ImageHolder holder, int imageWidth, int imageHeight,
                                                        ImageHolder.SizeHolder sizeHolder) {
                                    try {
                                        // Images narrower than 25 are stretched by 2.3 with
                                        // fit_xy, so 20×18 becomes 46×41. Images with either side
                                        // over 250 are fitted center_inside into a 250×250 box.
                                        // All other images keep the size RichText gives them.
                                        if (imageWidth < 25) {
                                            holder.setScaleType(ImageHolder.ScaleType.fit_xy);
                                            holder.setWidth((int) (imageWidth * 2.3));
                                            if (imageWidth < 45) {
                                                holder.setHeight((int) (imageHeight * 2.3));
                                            }
                                        } else if ((imageWidth > 250) || (imageHeight > 250)) {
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
                            }).
                            into(textViewShowTitle);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Acts only when ConstantValue.IS_TEXT_IMAGE_SHOW is true. It forwards the tapped image URL to
     * onPicsItemClickCallBack with index 0. An index outside the list throws, and the exception is
     * caught and logged.
     */
    private void showParseInner(List<String> imagesList, int position) {
        try {

            if (ConstantValue.IS_TEXT_IMAGE_SHOW) {
                if (imagesList != null) {
                    if (imagesList.size() > 0) {
                        String urlValue = imagesList.get(position);
                        if (!TextUtils.isEmpty(urlValue)) {
                            if (onPicsItemClickCallBack != null) {
                                onPicsItemClickCallBack.onClick(urlValue, 0);
                            }
                        }
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public OnItemClickCallBack getOnItemClickCallBack() {
        return onItemClickCallBack;
    }

    public void setOnItemClickCallBack(OnItemClickCallBack onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }

    public ShowTitlePicsAdapter.OnPicsItemClickCallBack getOnPicsItemClickCallBack() {
        return onPicsItemClickCallBack;
    }

    public void setOnPicsItemClickCallBack(ShowTitlePicsAdapter.OnPicsItemClickCallBack onPicsItemClickCallBack) {
        this.onPicsItemClickCallBack = onPicsItemClickCallBack;
    }

    private OnItemClickCallBack onItemClickCallBack;

    /**
     * Shared by the title picture strip and by images tapped inside rich text.
     */
    private ShowTitlePicsAdapter.OnPicsItemClickCallBack onPicsItemClickCallBack;

    /**
     * Glide options for the flag image: centerInside, the same drawable as placeholder and error,
     * and automatic disk caching. The field initializer runs at construction, before any convert
     * call reads it.
     */
    RequestOptions flagOptions = new RequestOptions().centerInside()
            .placeholder(R.mipmap.img_yzhk)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).error(R.mipmap.img_yzhk);

    public VideoTextAdapter.OnVideoTextItemClickCallBack getOnVideoTextItemClickCallBack() {
        return onVideoTextItemClickCallBack;
    }

    public void setOnVideoTextItemClickCallBack(VideoTextAdapter.OnVideoTextItemClickCallBack onVideoTextItemClickCallBack) {
        this.onVideoTextItemClickCallBack = onVideoTextItemClickCallBack;
    }

    /**
     * Passed to each VideoTextAdapter built in convert.
     */
    private VideoTextAdapter.OnVideoTextItemClickCallBack onVideoTextItemClickCallBack;

    public OnOptionItemClickCallBackAll getOnOptionItemClickCallBackAll() {
        return onOptionItemClickCallBackAll;
    }

    public void setOnOptionItemClickCallBackAll(OnOptionItemClickCallBackAll onOptionItemClickCallBackAll) {
        this.onOptionItemClickCallBackAll = onOptionItemClickCallBackAll;
    }

    /**
     * Receives subjective option taps with the tapped option, its index, the nested adapter, the
     * holder and the outer bind position.
     */
    private OnOptionItemClickCallBackAll onOptionItemClickCallBackAll;

    public OnSubmitAnswerClickCallBackAll getOnSubmitAnswerClickCallBackAll() {
        return onSubmitAnswerClickCallBackAll;
    }

    public void setOnSubmitAnswerClickCallBackAll(OnSubmitAnswerClickCallBackAll onSubmitAnswerClickCallBackAll) {
        this.onSubmitAnswerClickCallBackAll = onSubmitAnswerClickCallBackAll;
    }

    /**
     * Receives the localMultiSelectValue read 300 ms after the submit click.
     */
    private OnSubmitAnswerClickCallBackAll onSubmitAnswerClickCallBackAll;

    public OnErrorCorrectionCallBack getOnErrorCorrectionCallBack() {
        return onErrorCorrectionCallBack;
    }

    public void setOnErrorCorrectionCallBack(OnErrorCorrectionCallBack onErrorCorrectionCallBack) {
        this.onErrorCorrectionCallBack = onErrorCorrectionCallBack;
    }

    /**
     * Shared by the objective and subjective correction buttons, with the bind-time position.
     */
    private OnErrorCorrectionCallBack onErrorCorrectionCallBack;

    public OnCheckAnswerClickCallBackAll getOnCheckAnswerClickCallBackAll() {
        return onCheckAnswerClickCallBackAll;
    }

    public void setOnCheckAnswerClickCallBackAll(OnCheckAnswerClickCallBackAll onCheckAnswerClickCallBackAll) {
        this.onCheckAnswerClickCallBackAll = onCheckAnswerClickCallBackAll;
    }

    /**
     * Called after the holder's isLocalCheckedAnswer has been set to true.
     */
    private OnCheckAnswerClickCallBackAll onCheckAnswerClickCallBackAll;

    public OnTopicBannerClickCallBack getOnTopicBannerClickCallBack() {
        return onTopicBannerClickCallBack;
    }

    public void setOnTopicBannerClickCallBack(OnTopicBannerClickCallBack onTopicBannerClickCallBack) {
        this.onTopicBannerClickCallBack = onTopicBannerClickCallBack;
    }

    /**
     * Receives only non-null banner entries.
     */
    private OnTopicBannerClickCallBack onTopicBannerClickCallBack;

    public interface OnCheckAnswerClickCallBackAll {
        void onClick(ExamTopicContentItemHolder examTopicContentItemHolder, int position);
    }

    public interface OnErrorCorrectionCallBack {
        void onClick(ExamTopicContentItemHolder examTopicContentItemHolder, int position);
    }


    /**
     * localMultiSelectValue is the comma-separated selection string, such as "A,C".
     */
    public interface OnSubmitAnswerClickCallBackAll {
        void onClick(String localMultiSelectValue, ExamTopicContentItemHolder examTopicContentItemHolder, int position);
    }

    public interface OnOptionItemClickCallBackAll {
        void onClick(ListOption data, int position1, AnswerListOptionAdapter answerListOptionAdapter, ExamTopicContentItemHolder examTopicContentItemHolder, int position);

        void onClickSubjective(ListOption data, int position1, SubjectiveListOptionAdapter answerListOptionAdapter, ExamTopicContentItemHolder examTopicContentItemHolder, int position);
    }

    public interface OnItemClickCallBack {
        void onClick(ExamContentItem data, int position);
    }

    public interface OnTopicBannerClickCallBack {
        void topicBannerClickBack(AdvertisingItem data);
    }

    public OnClickAnswerCallBack getOnClickAnswerCallBack() {
        return onClickAnswerCallBack;
    }

    public void setOnClickAnswerCallBack(OnClickAnswerCallBack onClickAnswerCallBack) {
        this.onClickAnswerCallBack = onClickAnswerCallBack;
    }

    private OnClickAnswerCallBack onClickAnswerCallBack;

    /**
     * type is "0", "1" or "2", matching the three self-mark buttons. position is the holder's
     * layout position at click time.
     */
    public interface OnClickAnswerCallBack {
        void clickAnswerCallBack(ExamTopicContentItemHolder examTopicContentItemHolder, int position, String type);
    }
}
