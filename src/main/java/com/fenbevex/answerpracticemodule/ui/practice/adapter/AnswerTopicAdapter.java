/*
 * Binds each practice or exam question to a list row. The row gets its theme, stem, title media,
 * options, answer lines, analysis, scoring points and an ad banner. convert reads flags stored by
 * the setters (exam mode, review-only, dark mode, font size, numbering, correction link) and picks
 * a subjective path (quest_type "1") or an objective path. Each path builds a new child option
 * adapter and wires taps back to host callbacks. Multi-choice progress lives on the question's
 * ExamContentItem as a key list plus a comma-joined string. The option tap handler, the submit
 * button and checkSubmitAnswerClickAble all read and update that pair. Setters only store values,
 * so a change appears on the next bind.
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
import com.fenbevex.baselibmodule.javabeen.exam.ExamContentItem;
import com.fenbevex.baselibmodule.javabeen.exam.ExamTopicContentItemHolder;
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
 * Row adapter over ExamTopicContentItemHolder using the fixed layout
 * list_item_exam_answer_topic_practice. Each item carries the user's answer (sub_ans, shown after
 * "你的答案") and the correct answer (ans, shown after "正确答案"). It also carries an ExamContentItem
 * detail with stem, title, options, parse and points.
 */
public class AnswerTopicAdapter extends BaseQuickAdapter<ExamTopicContentItemHolder, BaseViewHolder> {
    /**
     * When true, answered objective options show only which key was chosen ("3") with no verdict,
     * and option taps stay accepted after answering. The answer block stays hidden, and the submit
     * button shows for every non-single question.
     */
    private boolean isExamModel = false;
    /**
     * When true, the row is review-only. The "your answer" line is hidden, and the submit button
     * is hidden. Option and submit taps do not reach the host callbacks. On the objective non-exam
     * path, answers and analysis show even for unanswered items.
     */
    private boolean justShowAnswerResult = false;
    /**
     * When true, each bind adds the app's font-size step to every AppCompatTextView in the row.
     * The flag is also passed on to both child option adapters.
     */
    private boolean changeFontSize;


    public int getAnswerTopicBannerHeight() {
        return answerTopicBannerHeight;
    }

    /**
     * Value is in pixels. Zero or below makes convert fall back to the 70 dp default from
     * checkBannerHeightDefault.
     */
    public void setAnswerTopicBannerHeight(int answerTopicBannerHeight) {
        this.answerTopicBannerHeight = answerTopicBannerHeight;
    }
    private int answerTopicBannerHeight;
    private OnItemClickCallBack onItemClickCallBack;
    /**
     * Used by the horizontal picture strip and also by images inside rich-text title, stem, parse
     * and points, through showParseInner.
     */
    private ShowTitlePicsAdapter.OnPicsItemClickCallBack onPicsItemClickCallBack;
    private VideoTextAdapter.OnVideoTextItemClickCallBack onVideoTextItemClickCallBack;
    private OnOptionItemClickCallBackAll onOptionItemClickCallBackAll;
    private OnSubmitAnswerClickCallBackAll onSubmitAnswerClickCallBackAll;
    private OnCheckAnswerClickCallBackAll onCheckAnswerClickCallBackAll;
    /**
     * Shared by both correction links: errorCorrectionTextView on objective rows and
     * parseErrorCorrectionTextView on subjective rows. Each passes the row's item and position.
     */
    private OnErrorCorrectionCallBack onErrorCorrectionCallBack;

    /**
     * Gates all theme work in convert. Only when true does the row read the dark-mode setting and
     * recolor views and icons. When false, views keep their layout styling and the HTML snippets
     * use the light colors.
     */
    private boolean changeDarkMode;

    /**
     * Context from the constructor. Every color, drawable, dp conversion and child adapter in
     * convert is created from it.
     */
    private Context usedContext;

    /**
     * Receives the AdvertisingItem of a tapped banner page. The banner adapter's click lambda
     * drops null items before calling it.
     */
    private OnTopicBannerClickCallBack onTopicBannerClickCallBack;
    //增加题目事件的广告
    private ArrayList<AdvertisingItem> answerBannerList;

    public ArrayList<AdvertisingItem> getAnswerBannerList() {
        return answerBannerList;
    }

    /**
     * The same list backs the banner of every row, so each question shows the same ads. A null or
     * empty list hides the banner on the next bind.
     */
    public void setAnswerBannerList(ArrayList<AdvertisingItem> answerBannerList) {
        this.answerBannerList = answerBannerList;
    }

    /**
     * Stores the context for later binds. The row layout is fixed, so every item type uses the
     * same view tree.
     */
    public AnswerTopicAdapter(Context context) {
        super(R.layout.list_item_exam_answer_topic_practice);
        usedContext = context;
    }


    public boolean isExamModel() {
        return isExamModel;
    }

    /**
     * Like the other flag setters, this only assigns the field. Rows already on screen keep their
     * old state until they are bound again.
     */
    public void setExamModel(boolean examModel) {
        isExamModel = examModel;
    }

    public boolean isJustShowAnswerResult() {
        return justShowAnswerResult;
    }

    /**
     * Review mode also blocks host callbacks from option and submit taps, because the click
     * handlers read this field at tap time.
     */
    public void setJustShowAnswerResult(boolean justShowAnswerResult) {
        this.justShowAnswerResult = justShowAnswerResult;
    }


    public boolean isChangeFontSize() {
        return changeFontSize;
    }

    public void setChangeFontSize(boolean changeFontSize) {
        this.changeFontSize = changeFontSize;
    }

    public boolean isShowPosition() {
        return showPosition;
    }

    /**
     * When true, the title is prefixed with the one-based row index, e.g. position 0 shows "1、"
     * and position 4 shows "5、".
     */
    public void setShowPosition(boolean showPosition) {
        this.showPosition = showPosition;
    }

    //模拟考试没有题号

    private boolean showPosition;

    public boolean isChangeDarkMode() {
        return changeDarkMode;
    }

    public void setChangeDarkMode(boolean changeDarkMode) {
        this.changeDarkMode = changeDarkMode;
    }


    public boolean isShowErrorCorrection() {
        return showErrorCorrection;
    }

    /**
     * Only objective rows read this. Subjective rows always show parseErrorCorrectionTextView and
     * hide errorCorrectionTextView.
     */
    public void setShowErrorCorrection(boolean showErrorCorrection) {
        this.showErrorCorrection = showErrorCorrection;
    }

    //答案解析的纠错是否展示
    private boolean showErrorCorrection;

    /**
     * Rows are recycled, so nearly every view it touches has its visibility, text or style set
     * explicitly in every branch. Order: theme, root layout and WebView setup, font size, stem,
     * then the subjective or objective branch. After that come title pictures and videos, the
     * composed title text and the banner. A null detail hides the whole topic area instead.
     */
    @Override
    protected void convert(BaseViewHolder holder, ExamTopicContentItemHolder data, int position) {
        // A null item returns before any view is touched, so the recycled row keeps whatever the
        // previous bind left.
        if (data == null) {
            return;
        }
        // Made visible up front so a row hidden by an earlier item with no detail reappears. It is
        // hidden again at the end if this detail is null.
        LinearLayout topicLayout = holder.findView(R.id.topicLayout);
        topicLayout.setVisibility(View.VISIBLE);
        Banner answerBanner = holder.findView(R.id.answerBanner);
        View view10top1=holder.findView(R.id.view10top1);
        View view10top2=holder.findView(R.id.view10top2);
        AppCompatTextView errorCorrectionTextView = holder.findView(R.id.errorCorrectionTextView);
        //解析页面的纠错
        AppCompatTextView parseErrorCorrectionTextView = holder.findView(R.id.parseErrorCorrectionTextView);
        AppCompatTextView checkAnswerTextView = holder.findView(R.id.checkAnswerTextView);
        NestedScrollView examAnswerRootLayout = holder.findView(R.id.examAnswerRootLayout);

        LinearLayout stemLayout = holder.findView(R.id.stemLayout);
        AppCompatTextView stemTextView = holder.findView(R.id.stemTextView);
        NestedScrollView stemNestedScrollView = holder.findView(R.id.stemNestedScrollView);
        AppCompatTextView showTitleTextView = holder.findView(R.id.showTitleTextView);
        RecyclerView videoRecyclerView = holder.findView(R.id.videoRecyclerView);
        RecyclerView picsRecyclerView = holder.findView(R.id.picsRecyclerView);

        AppCompatTextView submitAnswerTextView = holder.findView(R.id.submitAnswerTextView);

        RecyclerView optRecyclerView = holder.findView(R.id.optRecyclerView);

        //主观题
        RecyclerView subjectiveOptRecyclerView = holder.findView(R.id.subjectiveOptRecyclerView);
        LinearLayout answerLayout = holder.findView(R.id.answerLayout);
        //解析的top
        LinearLayout parseTopLayout = holder.findView(R.id.parseTopLayout);
        AppCompatTextView parseTextView = holder.findView(R.id.parseTextView);
        //可能有table
        WebView parseWebView = holder.findView(R.id.parseWebView);
        //得分点的top
        LinearLayout pointsTopLayout = holder.findView(R.id.pointsTopLayout);
        AppCompatTextView pointsTextView = holder.findView(R.id.pointsTextView);

        AppCompatTextView examAnswerTextView = holder.findView(R.id.examAnswerTextView);
        AppCompatTextView yourAnswerTextView = holder.findView(R.id.yourAnswerTextView);
        LinearLayout showTitleTextViewLayout = holder.findView(R.id.showTitleTextViewLayout);
        AppCompatImageView analysisImageView = holder.findView(R.id.analysisImageView);
        AppCompatTextView analysisTextView = holder.findView(R.id.analysisTextView);

        AppCompatImageView pointImageView = holder.findView(R.id.pointImageView);
        AppCompatTextView pointTextView = holder.findView(R.id.pointTextView);

        //解析下正确答案
        LinearLayout examAnswerLayout = holder.findView(R.id.examAnswerLayout);

        // Dark and light palettes style the same set of views, so a recycled row switches cleanly
        // when the setting changes between binds.
        if (changeDarkMode) {
            if (AppSettingUtils.isSettingDarkMode()) {
                examAnswerRootLayout.setBackgroundColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.colorBlack000000));
                view10top1.setBackgroundColor(ContextCompat.getColor(usedContext,com.fenbevex.baseresmodule.R.color.colorBlack000000));
                view10top2.setBackgroundColor(ContextCompat.getColor(usedContext,com.fenbevex.baseresmodule.R.color.colorBlack000000));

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
                // setCompoundDrawables draws nothing unless the drawable has bounds, so bounds are
                // set to its minimum size before attaching it.
                Drawable leftIcon5 = ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.mipmap.iconnt_jc);
                leftIcon5.setBounds(0, 0, leftIcon5.getMinimumWidth(), leftIcon5.getMinimumHeight());
                errorCorrectionTextView.setCompoundDrawables(leftIcon5, null, null, null);

                parseErrorCorrectionTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.greyColour999999));
                Drawable leftIcon9 = ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.mipmap.iconnt_jc);
                leftIcon9.setBounds(0, 0, leftIcon9.getMinimumWidth(), leftIcon9.getMinimumHeight());
                parseErrorCorrectionTextView.setCompoundDrawables(leftIcon9, null, null, null);


                analysisTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.greyColour999999));
                analysisImageView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_circle_blue3878dd_3));
                parseTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.greyColour999999));
                pointTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.greyColour999999));
                pointImageView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_circle_blue3878dd_3));
                pointsTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.greyColour999999));

                checkAnswerTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_corner_25_blue3878dd));
                checkAnswerTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.colorBlack1A1A1A));
            }else{
                examAnswerRootLayout.setBackgroundColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.greyColourF7F7F7));
                view10top1.setBackgroundColor(ContextCompat.getColor(usedContext,com.fenbevex.baseresmodule.R.color.greyColourF7F7F7));
                view10top2.setBackgroundColor(ContextCompat.getColor(usedContext,com.fenbevex.baseresmodule.R.color.greyColourF7F7F7));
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
                Drawable leftIcon5 = ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.mipmap.icon_jc);
                leftIcon5.setBounds(0, 0, leftIcon5.getMinimumWidth(), leftIcon5.getMinimumHeight());
                errorCorrectionTextView.setCompoundDrawables(leftIcon5, null, null, null);

                parseErrorCorrectionTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.blackColor333333));
                Drawable leftIcon9 = ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.mipmap.icon_jc);
                leftIcon9.setBounds(0, 0, leftIcon9.getMinimumWidth(), leftIcon9.getMinimumHeight());
                parseErrorCorrectionTextView.setCompoundDrawables(leftIcon9, null, null, null);


                analysisTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.blackColor333333));
                analysisImageView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_circle_blue_3));
                parseTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.blackColor333333));
                pointTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.blackColor333333));
                pointImageView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_circle_blue_3));
                pointsTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.blackColor333333));
                checkAnswerTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_corner_25_blue478eff));
                checkAnswerTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.whiteColour));

            }
            // The theme block has just overwritten the submit button's background, so the enabled
            // or disabled look is recomputed from the current multi-select string.
            checkSubmitAnswerClickAble(data.getDetail(),submitAnswerTextView);
        }
        // True only when this adapter follows the theme and the dark setting is on. It selects the
        // darker hex colors (e.g. #25926B instead of #1AC185) for the answer lines further down.
        boolean alreadyShowError=false;
        if (changeDarkMode&&AppSettingUtils.isSettingDarkMode()) {
            alreadyShowError=true;
        }
        if(data.getDetail()!=null) {
            topicLayout.setVisibility(View.VISIBLE);
            // The root scroll view is set to match-parent width and wrap-content height on every
            // bind. Its size therefore depends only on this question's content.
            ViewGroup.LayoutParams stemLayoutParams = examAnswerRootLayout.getLayoutParams();
            stemLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            stemLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            examAnswerRootLayout.setLayoutParams(stemLayoutParams);


            // The WebView is shown only for parse HTML containing a table. Wide viewport plus
            // overview mode fits the page to the view width. Zoom is enabled for pinch gestures,
            // with the on-screen zoom buttons hidden.
            parseWebView.getSettings().setJavaScriptEnabled(true);
            parseWebView.getSettings().setSupportZoom(true);
            parseWebView.getSettings().setBuiltInZoomControls(true);
            parseWebView.getSettings().setDisplayZoomControls(false);
            parseWebView.getSettings().setUseWideViewPort(true);
            parseWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
            //把图片调整到适合webview的大小。
            parseWebView.getSettings().setLoadWithOverviewMode(true);

            // Runs on every bind. Each text view's original size is cached in its tag, so the step
            // is added to the base size instead of growing on each rebind.
            if(isChangeFontSize()){
                changeFontSize(examAnswerRootLayout);
            }
            // The stem gets a colored "(请阅读材料并作答)" prefix. Dark mode uses #3878DD, and every other
            // case uses #478EFF.
            if (!TextUtils.isEmpty(data.getDetail().getStem())) {
                stemLayout.setVisibility(View.VISIBLE);
                if(changeDarkMode){
                    if(AppSettingUtils.isSettingDarkMode()){
                        setTitleTextViewValue("<font color='#3878DD'>(请阅读材料并作答)</font>" + data.getDetail().getStem(), stemTextView,false);
                    }else {
                        setTitleTextViewValue("<font color='#478EFF'>(请阅读材料并作答)</font>" + data.getDetail().getStem(), stemTextView,false);
                    }
                }else {
                    setTitleTextViewValue("<font color='#478EFF'>(请阅读材料并作答)</font>" + data.getDetail().getStem(), stemTextView,false);
                }
                //长度超过160个字符就滚动
                if(data.getDetail().getStem().length()>160){
                    // Length is counted on the raw stem string, HTML tags included. A
                    // 161-character stem caps the scroll view at 211 dp with a scrollbar that
                    // never fades. 160 or fewer wraps the content and lets the scrollbar fade.
                    ViewGroup.LayoutParams nestedScrollViewLayoutParams = stemNestedScrollView.getLayoutParams();
                    nestedScrollViewLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    nestedScrollViewLayoutParams.height = (int) DpAndPxUtils.dp2px(usedContext,211);
                    stemNestedScrollView.setLayoutParams(nestedScrollViewLayoutParams);
                    stemNestedScrollView.setScrollbarFadingEnabled(false);
                }else{
                    ViewGroup.LayoutParams nestedScrollViewLayoutParams = stemNestedScrollView.getLayoutParams();
                    nestedScrollViewLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    nestedScrollViewLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    stemNestedScrollView.setLayoutParams(nestedScrollViewLayoutParams);
                    stemNestedScrollView.setScrollbarFadingEnabled(true);
                }
            } else {
                // The text is cleared so a recycled row cannot show the previous question's stem
                // behind the hidden layout.
                stemLayout.setVisibility(View.GONE);
                stemTextView.setText("");
            }
            // "Answered" means only that sub_ans is non-empty. Click handlers repeat the same test
            // at tap time, so they see the current value rather than this bind-time snapshot.
            boolean isAnswered = checkIsAnswered(data.getSub_ans());
            if (justShowAnswerResult) {
                yourAnswerTextView.setVisibility(View.GONE);
            } else {
                yourAnswerTextView.setVisibility(View.VISIBLE);
            }
            // quest_type "1" selects the subjective path: the two-column option grid replaces the
            // option list and the submit button is hidden. Any other value, including null, takes
            // the objective path.
            boolean fileSubjectiveTopic = false;
            if ("1".equals(data.getDetail().getQuest_type())) {
                //主观题
                fileSubjectiveTopic = true;
                optRecyclerView.setVisibility(View.GONE);
                subjectiveOptRecyclerView.setVisibility(View.VISIBLE);
                submitAnswerTextView.setVisibility(View.GONE);
            } else {
                optRecyclerView.setVisibility(View.VISIBLE);
                subjectiveOptRecyclerView.setVisibility(View.GONE);
            }

            // Only subjective titles are scanned for #@…@# blanks. The result later decides
            // whether the blanks are masked or revealed in the title.
            boolean fillSubjectiveTopic = false;
            if(fileSubjectiveTopic){
                fillSubjectiveTopic = isFillSubjectiveTopicTitle(data.getDetail().getShow_title());
                //隐藏错误
                errorCorrectionTextView.setVisibility(View.GONE);
                // On subjective rows the top correction link is hidden and the one in the parse
                // area is shown, regardless of showErrorCorrection.
                parseErrorCorrectionTextView.setVisibility(View.VISIBLE);
                checkAnswerTextView.setVisibility(View.VISIBLE);
                // The item is flagged localCheckedAnswer before the host is notified, so the next
                // bind shows the answer block even though sub_ans is still empty. With no callback
                // set, a tap changes nothing.
                checkAnswerTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onCheckAnswerClickCallBackAll != null) {
                            data.setLocalCheckedAnswer(true);
                            onCheckAnswerClickCallBackAll.onClick(data, position);
                        }
                    }
                });
                parseErrorCorrectionTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onErrorCorrectionCallBack != null) {
                            onErrorCorrectionCallBack.onClick(data, position);
                        }
                    }
                });
                // Subjective rows never show the correct-answer and your-answer lines.
                examAnswerLayout.setVisibility(View.GONE);

                // Entries with an empty key are skipped. Every ListOption carries the question's
                // idx_num as its pid, so taps can be traced back to the question.
                if(data.getDetail().getOpts()!=null&&data.getDetail().getOpts().size()>0){
                    ArrayList<ListOption> optList = new ArrayList<>();
                    Iterator<Map.Entry<String, String>> iterator = data.getDetail().getOpts().entrySet().iterator();
                    while (iterator.hasNext()) {
                        Map.Entry<String, String> next = iterator.next();
                        if (!TextUtils.isEmpty(next.getKey())) {
                            ListOption listOption = new ListOption();
                            listOption.setKey(next.getKey());
                            listOption.setValue(next.getValue());
                            listOption.setPid(data.getDetail().getIdx_num());
                            optList.add(listOption);
                        }
                    }
                    if (optList != null && optList.size() > 0) {
                        // The list is reversed, so options appear opposite to the map's iteration
                        // order, e.g. map order A, B, C shows as C, B, A.
                        Collections.reverse(optList);
                        SubjectiveListOptionAdapter subjectiveListOptionAdapter = new SubjectiveListOptionAdapter(usedContext);
                        // Taps reach the host only while the item has no submitted answer and
                        // review mode is off. Both are checked at tap time.
                        subjectiveListOptionAdapter.setOnOptionItemClickCallBack(new SubjectiveListOptionAdapter.OnOptionItemClickCallBack() {
                            @Override
                            public void onClick(ListOption option, int pos) {
                                if (!checkIsAnswered(data.getSub_ans())) {
                                    if (onOptionItemClickCallBackAll != null) {
                                        if(!justShowAnswerResult){
                                            onOptionItemClickCallBackAll.onClickSubjective(option, pos, subjectiveListOptionAdapter, data, position);
                                        }
                                    }
                                }
                            }
                        });
                        subjectiveListOptionAdapter.setChangeDarkMode(changeDarkMode);
                        subjectiveListOptionAdapter.setChangeFontSize(changeFontSize);
                        subjectiveListOptionAdapter.setList(optList);
                        // Subjective options are laid out two per row.
                        subjectiveOptRecyclerView.setLayoutManager(new GridLayoutManager(usedContext, 2));
                        subjectiveOptRecyclerView.setAdapter(subjectiveListOptionAdapter);
                        subjectiveOptRecyclerView.setVisibility(View.VISIBLE);
                    } else {
                        subjectiveOptRecyclerView.setVisibility(View.GONE);
                    }
                }else{
                    subjectiveOptRecyclerView.setVisibility(View.GONE);
                }

                // The answer block appears after a real answer or a local "check answer" tap.
                // Parse text containing "<table" goes to the WebView, and anything else goes to
                // the rich-text view.
                if (isAnswered||data.isLocalCheckedAnswer()) {
                    answerLayout.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(data.getDetail().getParse())) {
                        analysisImageView.setVisibility(View.VISIBLE);
                        analysisTextView.setVisibility(View.VISIBLE);
                        parseTextView.setVisibility(View.GONE);
                        parseWebView.setVisibility(View.GONE);
                        if (data.getDetail().getParse().contains("<table")) {
                            parseWebView.setVisibility(View.VISIBLE);
                            parseWebView.loadDataWithBaseURL(null, data.getDetail().getParse(), "text/html", "utf-8", null);
                        } else {
                            parseTextView.setVisibility(View.VISIBLE);
                            setTitleTextViewValue(data.getDetail().getParse(), parseTextView,false);
                        }
                    } else {
                        // With no parse, the WebView is loaded with an empty page and the text
                        // view cleared, so nothing from a previous question remains.
                        // analysisTextView becomes INVISIBLE rather than GONE, so it keeps its
                        // space.
                        analysisImageView.setVisibility(View.GONE);
                        analysisTextView.setVisibility(View.INVISIBLE);
                        parseWebView.setVisibility(View.GONE);
                        parseTextView.setText("");
                        parseWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);

                    }
                } else {
                    answerLayout.setVisibility(View.GONE);
                }
                // Once a real answer exists, the check button and option grid are hidden and
                // scoring points are shown if the item has any.
                if (isAnswered) {
                    checkAnswerTextView.setVisibility(View.GONE);
                    subjectiveOptRecyclerView.setVisibility(View.GONE);

                    if (!TextUtils.isEmpty(data.getDetail().getPoints())) {
                        pointsTopLayout.setVisibility(View.VISIBLE);
                        pointsTextView.setVisibility(View.VISIBLE);
                        setTitleTextViewValue(data.getDetail().getPoints(), pointsTextView,false);
                    } else {
                        pointsTopLayout.setVisibility(View.GONE);
                        pointsTextView.setVisibility(View.GONE);
                        pointsTextView.setText("");
                    }
                } else {
                    // Without a real answer, a local check swaps the check button for the answer
                    // block; otherwise the button stays and the block is hidden. Scoring points
                    // stay hidden until a real answer exists.
                    if(data.isLocalCheckedAnswer()){
                        checkAnswerTextView.setVisibility(View.GONE);
                        answerLayout.setVisibility(View.VISIBLE);
                    }else{
                        checkAnswerTextView.setVisibility(View.VISIBLE);
                        answerLayout.setVisibility(View.GONE);
                    }
                    pointsTopLayout.setVisibility(View.GONE);
                    pointsTextView.setVisibility(View.GONE);
                    pointsTextView.setText("");
                }


            }else{
                // Objective path: the subjective-only controls are hidden, and the top correction
                // link follows showErrorCorrection.
                parseErrorCorrectionTextView.setVisibility(View.GONE);
                checkAnswerTextView.setVisibility(View.GONE);
                if(showErrorCorrection){
                    errorCorrectionTextView.setVisibility(View.VISIBLE);
                }else{
                    errorCorrectionTextView.setVisibility(View.GONE);
                }
                // The listener is attached even when the link is hidden, so toggling visibility
                // later needs no rebinding of the click.
                errorCorrectionTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onErrorCorrectionCallBack != null) {
                            onErrorCorrectionCallBack.onClick(data, position);
                        }
                    }
                });

                // Options are built the same way as on the subjective path but kept in the map's
                // order, with no reversal.
                if(data.getDetail().getOpts()!=null&&data.getDetail().getOpts().size()>0){
                    ArrayList<ListOption> list = new ArrayList<>();
                    Iterator<Map.Entry<String, String>> iterator = data.getDetail().getOpts().entrySet().iterator();
                    while (iterator.hasNext()) {
                        Map.Entry<String, String> next = iterator.next();
                        if (!TextUtils.isEmpty(next.getKey())) {
                            ListOption listOption = new ListOption();
                            listOption.setKey(next.getKey());
                            listOption.setValue(next.getValue());
                            listOption.setPid(data.getDetail().getIdx_num());
                            list.add(listOption);
                        }
                    }
                    if(list!=null&&list.size()>0){
                        // A new option adapter is created on each bind, so option states below
                        // come only from this item's sub_ans, ans and local selection. State codes
                        // as assigned here: "0" neutral, "1" correct key, "2" chosen but wrong,
                        // "3" chosen with no verdict (exam mode, and a temporary mark in the
                        // practice multi-choice pass).
                        AnswerListOptionAdapter answerListOptionAdapter = new AnswerListOptionAdapter(usedContext);
                        answerListOptionAdapter.setJustShowAnswerResult(justShowAnswerResult);
                        answerListOptionAdapter.setChangeDarkMode(changeDarkMode);
                        answerListOptionAdapter.setChangeFontSize(changeFontSize);
                        //如果是考试模式，没有对错，只有选中状态
                        if (isExamModel) {
                            //已经做题
                            if (checkIsAnswered(data.getSub_ans())) {
                                //单选题模拟考的
                                if (isSingleAnswer(data.getDetail().getType())) {
                                    // Exam mode, answered, single choice: only the option equal to
                                    // sub_ans gets "3" and all others "0". E.g. sub_ans "B" marks
                                    // B and nothing else.
                                    LogDebug.d("getLocalMultiSelectValue已答题单选:" +data.getDetail().getLocalMultiSelectValue()+"-id"+data.getDetail().getIdx_num());
                                    for (ListOption listOption : list) {
                                        if (listOption != null) {
                                            if (!TextUtils.isEmpty(data.getSub_ans()) && TextUtils.equals(data.getSub_ans(), listOption.getKey())) {
                                                listOption.setAnswerState("3");
                                            } else {
                                                listOption.setAnswerState("0");
                                            }
                                        }
                                    }
                                    //多选题
                                } else {
                                    // Exam mode, answered, multi choice: the saved answer is
                                    // copied into the local selection string and list. Later
                                    // toggles and submit then start from it. The list is refilled
                                    // only when it already exists.
                                    LogDebug.d("getLocalMultiSelectValue已答题多选:" +data.getDetail().getLocalMultiSelectValue()+"-id"+data.getDetail().getIdx_num());
                                    data.getDetail().setLocalMultiSelectValue(data.getSub_ans());
                                    ArrayList<String> multiAnswerList = getMultiAnswerList(data.getSub_ans());
                                    if (data.getDetail().getLocalMultiSelect() != null) {
                                        data.getDetail().getLocalMultiSelect().clear();
                                    }
                                    if (multiAnswerList != null && multiAnswerList.size() > 0) {
                                        for (String s : multiAnswerList) {
                                            if (!TextUtils.isEmpty(s) && data.getDetail().getLocalMultiSelect() != null) {
                                                data.getDetail().getLocalMultiSelect().add(s);
                                            }
                                        }
                                    }
                                    // Each option whose key appears in sub_ans gets multiSelect
                                    // true. The else branch never clears a true flag, so a match
                                    // on any key sticks through the inner loop.
                                    if (multiAnswerList != null && multiAnswerList.size() > 0) {
                                        for (ListOption listOption : list) {
                                            for (String s : multiAnswerList) {
                                                if(listOption!=null){
                                                    if (!TextUtils.isEmpty(s) && TextUtils.equals(s, listOption.getKey())) {
                                                        listOption.setMultiSelect(true);
                                                        LogDebug.d("getLocalMultiSelectValue未答题多选--选中1" + listOption.getKey()+listOption.isMultiSelect());
                                                    } else {
                                                        if (!listOption.isMultiSelect()) {
                                                            listOption.setMultiSelect(false);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                // Restyles submit from the selection just copied from sub_ans.
                                checkSubmitAnswerClickAble(data.getDetail(), submitAnswerTextView);
                            } else {
                                //未答题
                                if (isSingleAnswer(data.getDetail().getType())) {
                                    // Exam mode, unanswered, single choice: every option starts
                                    // neutral.
                                    LogDebug.d("getLocalMultiSelectValue未答题单选：" +data.getDetail().getLocalMultiSelectValue()+"-id"+data.getDetail().getIdx_num());
                                    for (ListOption listOption : list) {
                                        if (listOption != null) {
                                            listOption.setAnswerState("0");
                                        }
                                    }
                                    //多选题
                                } else {
                                    LogDebug.d("getLocalMultiSelectValue未答题多选：" +data.getDetail().getLocalMultiSelectValue()+"-id"+data.getDetail().getIdx_num());
                                    // Exam mode, unanswered, multi choice: the in-progress
                                    // selection string (not sub_ans) decides which options are
                                    // ticked. A rebind mid-selection restores the ticks, e.g.
                                    // "A,C" ticks A and C.
                                    ArrayList<String> multiAnswerList = getMultiAnswerList(data.getDetail().getLocalMultiSelectValue());

                                    if (multiAnswerList != null && multiAnswerList.size() > 0) {
                                        for (String s : multiAnswerList) {
                                            for (ListOption listOption : list) {
                                                if(listOption!=null){
                                                    if (!TextUtils.isEmpty(s) && TextUtils.equals(s, listOption.getKey())) {
                                                        listOption.setMultiSelect(true);
                                                        LogDebug.d("getLocalMultiSelectValue未答题多选--选中1" + listOption.getKey()+listOption.isMultiSelect());
                                                    } else {
                                                        if (!listOption.isMultiSelect()) {
                                                            listOption.setMultiSelect(false);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    checkSubmitAnswerClickAble(data.getDetail(), submitAnswerTextView);
                                }
                            }
                        } else {
                            // Review mode shows verdicts whether or not the item was answered.
                            if (justShowAnswerResult) {
                                if (isSingleAnswer(data.getDetail().getType())) {
                                    // Single-choice verdict: the chosen option is "1" when sub_ans
                                    // equals ans and "2" otherwise. Any other option is "1" if it
                                    // is the correct key, else "0". E.g. ans "C", sub_ans "A": A
                                    // is "2", C is "1", B and D are "0".
                                    LogDebug.d("getLocalMultiSelectValue已答题单选justShowAnswerResult:" +data.getDetail().getLocalMultiSelectValue()+"-id"+data.getIdx_num());
                                    for (ListOption listOption : list) {
                                        if (listOption != null) {
                                            if (!TextUtils.isEmpty(data.getSub_ans()) && TextUtils.equals(data.getSub_ans(), listOption.getKey())) {
                                                if (!TextUtils.isEmpty(data.getAns()) && TextUtils.equals(data.getSub_ans(), data.getAns())) {
                                                    listOption.setAnswerState("1");
                                                } else {
                                                    listOption.setAnswerState("2");
                                                }
                                            } else {
                                                if (!TextUtils.isEmpty(data.getAns()) && TextUtils.equals(data.getAns(), listOption.getKey())) {
                                                    listOption.setAnswerState("1");
                                                } else {
                                                    listOption.setAnswerState("0");
                                                }
                                            }
                                        }
                                    }
                                    //多选题
                                } else {
                                    // Multi choice in review mode: only keys listed in ans are set
                                    // to "1". The user's own picks get no mark, and other options
                                    // keep the state a new ListOption starts with.
                                    LogDebug.d("getLocalMultiSelectValue已答题多选justShowAnswerResult:" +data.getDetail().getLocalMultiSelectValue()+"-id"+data.getDetail().getIdx_num());
                                    ArrayList<String> multiAnswerList = getMultiAnswerList(data.getAns());
                                    if (multiAnswerList != null && multiAnswerList.size() > 0) {
                                        for (String s : multiAnswerList) {
                                            for (ListOption listOption : list) {
                                                if(listOption!=null){
                                                    if (!TextUtils.isEmpty(s) && TextUtils.equals(listOption.getKey(), s)) {
                                                        listOption.setAnswerState("1");
                                                    }
                                                }

                                            }
                                        }
                                    }
                                }
                            } else {
                                //做对做错
                                if (checkIsAnswered(data.getSub_ans())) {
                                    // Practice mode, answered: the same single-choice verdict
                                    // rules as review mode.
                                    if (isSingleAnswer(data.getDetail().getType())) {
                                        //单选题
                                        LogDebug.d("getLocalMultiSelectValue已答题单选:" +data.getDetail().getLocalMultiSelectValue()+"-id"+data.getIdx_num());
                                        for (ListOption listOption : list) {
                                            if (listOption != null) {
                                                if (!TextUtils.isEmpty(data.getSub_ans()) && TextUtils.equals(data.getSub_ans(), listOption.getKey())) {
                                                    if (!TextUtils.isEmpty(data.getAns()) && TextUtils.equals(data.getSub_ans(), data.getAns())) {
                                                        listOption.setAnswerState("1");
                                                    } else {
                                                        listOption.setAnswerState("2");
                                                    }
                                                } else {
                                                    if (!TextUtils.isEmpty(data.getAns()) && TextUtils.equals(data.getAns(), listOption.getKey())) {
                                                        listOption.setAnswerState("1");
                                                    } else {
                                                        listOption.setAnswerState("0");
                                                    }
                                                }
                                            }
                                        }
                                        //多选题
                                    } else {
                                        // Multi-choice verdict in three passes. First, chosen keys
                                        // become "3" and the rest "0". Next, correct keys are
                                        // overwritten with "1". Finally, any remaining "3" becomes
                                        // "2". E.g. ans "A,C", sub_ans "A,B": A 3→1, B 3→2, C 0→1,
                                        // D stays 0. Running the "1" pass first would let the "3"
                                        // marking overwrite a correct pick and end it as "2".
                                        LogDebug.d("getLocalMultiSelectValue已答题多选:" +data.getDetail().getLocalMultiSelectValue()+"-id"+data.getDetail().getIdx_num());
                                        ArrayList<String> multiAnswerList = getMultiAnswerList(data.getAns());
                                        ArrayList<String> subAnswerList = getMultiAnswerList(data.getSub_ans());
                                        if (subAnswerList != null && subAnswerList.size() > 0) {
                                            for (ListOption listOption : list) {
                                                for (String s : subAnswerList) {
                                                    if(listOption!=null){
                                                        if (!TextUtils.isEmpty(s) && TextUtils.equals(listOption.getKey(), s)) {
                                                            listOption.setAnswerState("3");
                                                        } else {
                                                            if (!"3".equals(listOption.getAnswerState())) {
                                                                listOption.setAnswerState("0");
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        if (multiAnswerList != null && multiAnswerList.size() > 0) {
                                            for (String s : multiAnswerList) {
                                                for (ListOption listOption : list) {
                                                    if(listOption!=null){
                                                        if (!TextUtils.isEmpty(s) && TextUtils.equals(listOption.getKey(), s)) {
                                                            listOption.setAnswerState("1");
                                                        }
                                                    }
                                                }

                                            }
                                        }
                                        for (ListOption listOption : list) {
                                            if(listOption!=null){
                                                if ("3".equals(listOption.getAnswerState())) {
                                                    listOption.setAnswerState("2");
                                                }
                                            }

                                        }
                                    }
                                } else {
                                    //未答题
                                    if (isSingleAnswer(data.getDetail().getType())) {
                                        //单选题
                                        LogDebug.d("getLocalMultiSelectValue未答题单选：" +data.getDetail().getLocalMultiSelectValue()+"-id"+data.getDetail().getIdx_num());
                                        // Practice mode, unanswered, single choice: every option
                                        // starts neutral.
                                        for (ListOption listOption : list) {
                                            if (listOption != null) {
                                                listOption.setAnswerState("0");
                                            }
                                        }
                                        //多选题
                                    } else {
                                        // Practice mode, unanswered, multi choice: ticks are
                                        // restored from the in-progress selection string, as in
                                        // exam mode.
                                        LogDebug.d("getLocalMultiSelectValue未答题多选：" +data.getDetail().getLocalMultiSelectValue()+"-id"+data.getDetail().getIdx_num());
                                        ArrayList<String> multiAnswerList = getMultiAnswerList(data.getDetail().getLocalMultiSelectValue());

                                        if (multiAnswerList != null && multiAnswerList.size() > 0) {
                                            for (String s : multiAnswerList) {
                                                for (ListOption listOption : list) {
                                                    if(listOption!=null){
                                                        if (!TextUtils.isEmpty(s) && TextUtils.equals(s, listOption.getKey())) {
                                                            listOption.setMultiSelect(true);
                                                            LogDebug.d("getLocalMultiSelectValue未答题多选--选中1" + listOption.getKey()+listOption.isMultiSelect());
                                                        } else {
                                                            if(!listOption.isMultiSelect()){
                                                                listOption.setMultiSelect(false);
                                                            }
                                                        }
                                                    }

                                                }
                                            }
                                        }
                                        checkSubmitAnswerClickAble(data.getDetail(), submitAnswerTextView);
                                    }

                                }
                            }
                        }
                        // Taps are accepted at any time in exam mode, and in practice mode only
                        // while sub_ans is empty (checked at tap time). Single choice goes
                        // straight to the host unless review mode is on. Multi choice is handled
                        // locally below and never calls onOptionItemClickCallBackAll.
                        answerListOptionAdapter.setOnOptionItemClickCallBack(new AnswerListOptionAdapter.OnOptionItemClickCallBack() {
                            @Override
                            public void onClick(ListOption option, int pos) {
                                if (isExamModel || !checkIsAnswered(data.getSub_ans())) {
                                    //单选题，直接就响应了
                                    if (isSingleAnswer(data.getDetail().getType())) {
                                        if (onOptionItemClickCallBackAll != null) {
                                            if (!justShowAnswerResult) {
                                                onOptionItemClickCallBackAll.onClick(option, pos, answerListOptionAdapter, data, position);
                                            }
                                        }
                                        //多选的处理
                                    } else {
                                        // The tapped option row is refreshed first. A failure here
                                        // is only logged, so the selection update below still
                                        // runs.
                                        try {
                                            answerListOptionAdapter.notifyItemChanged(pos);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                        // Toggles the key in the item's selection list: a present
                                        // key is removed (every copy), an absent one is added. The
                                        // comma string is then rebuilt in sorted order and the
                                        // submit button restyled. E.g. selection [C], tap A gives
                                        // [A, C] and "A,C". With no selection list on the item,
                                        // nothing changes.
                                        if (data.getDetail().getLocalMultiSelect() != null) {
                                            if (option != null && !TextUtils.isEmpty(option.getKey())) {
                                                if (data.getDetail().getLocalMultiSelect().contains(option.getKey())) {
                                                    removeLocalMultiSelect(data.getDetail(), option.getKey());
                                                } else {
                                                    data.getDetail().getLocalMultiSelect().add(option.getKey());
                                                }
                                                setLocalMultiSelectValue(data.getDetail());
                                                checkSubmitAnswerClickAble(data.getDetail(), submitAnswerTextView);

                                            }


                                        }


                                    }
                                }
                            }
                        });
                        // Exam mode allows multi-select for every non-single question, even after
                        // answering. Practice mode allows it only while unanswered.
                        if (isExamModel) {
                            if (isSingleAnswer(data.getDetail().getType())) {
                                answerListOptionAdapter.setMultiSelect(false);
                            } else {
                                answerListOptionAdapter.setMultiSelect(true);
                            }
                        } else {
                            if (checkIsAnswered(data.getSub_ans())) {
                                answerListOptionAdapter.setMultiSelect(false);
                            } else {
                                if (isSingleAnswer(data.getDetail().getType())) {
                                    answerListOptionAdapter.setMultiSelect(false);
                                } else {
                                    answerListOptionAdapter.setMultiSelect(true);
                                }
                            }
                        }
                        answerListOptionAdapter.setList(list);
                        RecyclerViewLinearlayoutManager recyclerViewLinearlayoutManager1 = new RecyclerViewLinearlayoutManager(usedContext);
                        recyclerViewLinearlayoutManager1.setOrientation(RecyclerView.VERTICAL);
                        optRecyclerView.setLayoutManager(recyclerViewLinearlayoutManager1);
                        optRecyclerView.setAdapter(answerListOptionAdapter);
                        optRecyclerView.setVisibility(View.VISIBLE);
                        // Recomputes submit after the option adapter is attached. For
                        // single-choice questions this runs too, but the button is hidden just
                        // below.
                        checkSubmitAnswerClickAble(data.getDetail(), submitAnswerTextView);
                    }else{
                        optRecyclerView.setVisibility(View.GONE);
                    }

                }else{
                    optRecyclerView.setVisibility(View.GONE);
                }

                // Submit shows only for non-single questions, never in review mode, and in
                // practice mode only until the item is answered.
                if (justShowAnswerResult) {
                    submitAnswerTextView.setVisibility(View.GONE);
                } else {
                    if (isExamModel) {
                        if (isSingleAnswer(data.getDetail().getType())) {
                            submitAnswerTextView.setVisibility(View.GONE);
                        } else {
                            submitAnswerTextView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (checkIsAnswered(data.getSub_ans())) {
                            submitAnswerTextView.setVisibility(View.GONE);
                        } else {
                            if (isSingleAnswer(data.getDetail().getType())) {
                                submitAnswerTextView.setVisibility(View.GONE);
                            } else {
                                submitAnswerTextView.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }


                // The host runs 300 ms after the tap and reads the selection string at that
                // moment, not at bind time. Review mode or a missing callback makes the tap do
                // nothing.
                submitAnswerTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onSubmitAnswerClickCallBackAll != null) {
                            if (!justShowAnswerResult) {
                                submitAnswerTextView.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        onSubmitAnswerClickCallBackAll.onClick(data.getDetail().getLocalMultiSelectValue(), data, position);
                                    }
                                }, 300);

                            }
                        }
                    }
                });

                // The analysis heading is forced visible on objective rows; whether it is seen
                // depends on answerLayout below.
                analysisImageView.setVisibility(View.VISIBLE);
                analysisTextView.setVisibility(View.VISIBLE);
                // Exam mode hides the answer block entirely. Otherwise it shows in review mode or
                // after answering. The correct-answer lines, parse and points are filled only on
                // this non-exam path.
                if (isExamModel) {
                    answerLayout.setVisibility(View.GONE);
                } else {
                    if (justShowAnswerResult) {
                        answerLayout.setVisibility(View.VISIBLE);
                    } else {
                        if (isAnswered) {
                            answerLayout.setVisibility(View.VISIBLE);
                        } else {
                            answerLayout.setVisibility(View.GONE);
                        }
                    }

                    if (justShowAnswerResult || isAnswered) {
                        examAnswerLayout.setVisibility(View.VISIBLE);
                        // Same parse routing as the subjective path: "<table" content goes to the
                        // WebView, and anything else to rich text. Empty parse clears both and
                        // hides the parse heading.
                        if (!TextUtils.isEmpty(data.getDetail().getParse())) {
                            parseTopLayout.setVisibility(View.VISIBLE);
                            parseTextView.setVisibility(View.GONE);
                            parseWebView.setVisibility(View.GONE);
                            if (data.getDetail().getParse().contains("<table")) {
                                parseWebView.setVisibility(View.VISIBLE);
                                parseWebView.loadDataWithBaseURL(null, data.getDetail().getParse(), "text/html", "utf-8", null);
                            } else {
                                parseTextView.setVisibility(View.VISIBLE);
                                setTitleTextViewValue(data.getDetail().getParse(), parseTextView,false);
                            }
                        } else {
                            parseTopLayout.setVisibility(View.GONE);
                            parseTextView.setVisibility(View.GONE);
                            parseWebView.setVisibility(View.GONE);
                            parseTextView.setText("");
                            parseWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
                        }
                        if (!TextUtils.isEmpty(data.getDetail().getPoints())) {
                            pointsTopLayout.setVisibility(View.VISIBLE);
                            pointsTextView.setVisibility(View.VISIBLE);
                            setTitleTextViewValue(data.getDetail().getPoints(), pointsTextView,false);
                        } else {
                            pointsTopLayout.setVisibility(View.GONE);
                            pointsTextView.setVisibility(View.GONE);
                            pointsTextView.setText("");
                        }
                        // Single-choice lines: the correct answer uses the match color. The user's
                        // answer uses the match color when equal to ans, the mismatch color when
                        // different, and a grey "未做答" when empty. alreadyShowError selects the
                        // darker hex of each pair.
                        if (isSingleAnswer(data.getDetail().getType())) {
                            //需要判断用户的回答是否正确

                            if (!TextUtils.isEmpty(data.getAns())) {
                                if (alreadyShowError) {
                                    examAnswerTextView.setText(HtmlUtils.getHtmlText("正确答案 <font color='#25926B'><b>" + data.getAns() + "<b></font>"));
                                } else {
                                    examAnswerTextView.setText(HtmlUtils.getHtmlText("正确答案 <font color='#1AC185'><b>" + data.getAns() + "<b></font>"));
                                }
                                if (!TextUtils.isEmpty(data.getAns()) && TextUtils.equals(data.getSub_ans(), data.getAns())) {
                                    if (alreadyShowError) {
                                        yourAnswerTextView.setText(HtmlUtils.getHtmlText("你的答案 <font color='#25926B'><b>" + data.getSub_ans() + "<b></font>"));
                                    } else {
                                        yourAnswerTextView.setText(HtmlUtils.getHtmlText("你的答案 <font color='#1AC185'><b>" + data.getSub_ans() + "<b></font>"));
                                    }
                                } else {
                                    if (!TextUtils.isEmpty(data.getSub_ans())) {
                                        if (alreadyShowError) {
                                            yourAnswerTextView.setText(HtmlUtils.getHtmlText("你的答案 <font color='#C44445'><b>" + data.getSub_ans() + "<b></font>"));
                                        } else {
                                            yourAnswerTextView.setText(HtmlUtils.getHtmlText("你的答案 <font color='#FF4B4D'><b>" + data.getSub_ans() + "<b></font>"));
                                        }
                                    } else {
                                        yourAnswerTextView.setText(HtmlUtils.getHtmlText("你的答案 <font color='#333333'><b>未做答<b></font>"));
                                    }
                                }
                            } else {
                                // With no correct answer, the plain text "正确答案 无" is shown and any
                                // non-empty user answer takes the mismatch color.
                                examAnswerTextView.setText("正确答案 无");
                                if (!TextUtils.isEmpty(data.getSub_ans())) {
                                    if (alreadyShowError) {
                                        yourAnswerTextView.setText(HtmlUtils.getHtmlText("你的答案 <font color='#C44445'><b>" + data.getSub_ans() + "<b></font>"));
                                    } else {
                                        yourAnswerTextView.setText(HtmlUtils.getHtmlText("你的答案 <font color='#FF4B4D'><b>" + data.getSub_ans() + "<b></font>"));
                                    }
                                } else {
                                    yourAnswerTextView.setText(HtmlUtils.getHtmlText("你的答案 <font color='#333333'><b>未做答<b></font>"));
                                }
                            }
                        } else {
                            //多选题
                            if (!TextUtils.isEmpty(data.getAns())) {
                                // Comma-joined answers are displayed space-separated, e.g. "A,C"
                                // becomes "A  C".
                                String s = data.getAns().replaceAll(",", "  ");
                                if (alreadyShowError) {
                                    examAnswerTextView.setText(HtmlUtils.getHtmlText("正确答案 <font color='#25926B'><b>" + s + "<b></font>"));
                                } else {
                                    examAnswerTextView.setText(HtmlUtils.getHtmlText("正确答案 <font color='#1AC185'><b>" + s + "<b></font>"));
                                }

                                // Correctness is a plain string comparison of sub_ans and ans, so
                                // both must list keys in the same order and format to match.
                                if (TextUtils.equals(data.getSub_ans(), data.getAns())) {
                                    if (!TextUtils.isEmpty(data.getSub_ans())) {
                                        String s1 = data.getSub_ans().replaceAll(",", "  ");
                                        if (alreadyShowError) {
                                            yourAnswerTextView.setText(HtmlUtils.getHtmlText("你的答案 <font color='#25926B'><b>" + s1 + "<b></font>"));
                                        } else {
                                            yourAnswerTextView.setText(HtmlUtils.getHtmlText("你的答案 <font color='#1AC185'><b>" + s1 + "<b></font>"));
                                        }
                                    } else {
                                        yourAnswerTextView.setText(HtmlUtils.getHtmlText("你的答案 <font color='#333333'><b>未做答<b></font>"));
                                    }
                                } else {
                                    if (!TextUtils.isEmpty(data.getSub_ans())) {
                                        String s1 = data.getSub_ans().replaceAll(",", "  ");
                                        if (alreadyShowError) {
                                            yourAnswerTextView.setText(HtmlUtils.getHtmlText("你的答案 <font color='#C44445'><b>" + s1 + "<b></font>"));
                                        } else {
                                            yourAnswerTextView.setText(HtmlUtils.getHtmlText("你的答案 <font color='#FF4B4D'><b>" + s1 + "<b></font>"));
                                        }
                                    } else {
                                        yourAnswerTextView.setText(HtmlUtils.getHtmlText("你的答案 <font color='#333333'><b>未做答<b></font>"));
                                    }
                                }
                            } else {
                                examAnswerTextView.setText("正确答案 无");
                                if (!TextUtils.isEmpty(data.getSub_ans())) {
                                    String s = data.getSub_ans().replaceAll(",", "  ");
                                    if (alreadyShowError) {
                                        yourAnswerTextView.setText(HtmlUtils.getHtmlText("你的答案 <font color='#25926B'><b>" + s + "<b></font>"));
                                    } else {
                                        yourAnswerTextView.setText(HtmlUtils.getHtmlText("你的答案 <font color='#1AC185'><b>" + s + "<b></font>"));
                                    }
                                } else {
                                    yourAnswerTextView.setText(HtmlUtils.getHtmlText("你的答案 <font color='#333333'><b>未做答<b></font>"));
                                }
                            }
                        }
                    }
                }
            }
            // Non-GIF image sources found in the raw title feed a horizontal strip whose taps go
            // to onPicsItemClickCallBack. No images hides the strip.
            if (!TextUtils.isEmpty(data.getDetail().getShow_title())) {
                ArrayList<String> picList = new ArrayList<>();
                ArrayList<String> imgSrcWithoutGif = GetImgSrc.getImgSrcWithoutGif(data.getDetail().getShow_title());
                if (imgSrcWithoutGif != null && imgSrcWithoutGif.size() > 0) {
                    picList.addAll(imgSrcWithoutGif);
                }
                if (picList.size() > 0) {
                    ShowTitlePicsAdapter imagesAdapter = new ShowTitlePicsAdapter(usedContext);
                    imagesAdapter.setOnPicsItemClickCallBack(onPicsItemClickCallBack);
                    imagesAdapter.setList(picList);
                    RecyclerViewLinearlayoutManager recyclerViewLinearlayoutManager = new RecyclerViewLinearlayoutManager(usedContext);
                    recyclerViewLinearlayoutManager.setOrientation(RecyclerView.HORIZONTAL);
                    picsRecyclerView.setLayoutManager(recyclerViewLinearlayoutManager);
                    picsRecyclerView.setAdapter(imagesAdapter);
                    picsRecyclerView.setVisibility(View.VISIBLE);
                } else {
                    picsRecyclerView.setVisibility(View.GONE);
                }

                // Video sources found in the title feed a horizontal list wired to the video
                // callback. It is hidden when none are found.
                ArrayList<String> videoList = new ArrayList<>();
                ArrayList<String> videoSrc = GetImgSrc.getVideoSrc(data.getDetail().getShow_title());
                if (videoSrc != null && videoSrc.size() > 0) {
                    videoList.addAll(videoSrc);
                }
                if (videoList.size() > 0) {
                    VideoTextAdapter imagesAdapter = new VideoTextAdapter(usedContext);
                    imagesAdapter.setChangeDarkMode(changeDarkMode);
                    imagesAdapter.setOnVideoTextItemClickCallBack(onVideoTextItemClickCallBack);
                    imagesAdapter.setList(videoList);
                    RecyclerViewLinearlayoutManager recyclerViewLinearlayoutManager = new RecyclerViewLinearlayoutManager(usedContext);
                    recyclerViewLinearlayoutManager.setOrientation(RecyclerView.HORIZONTAL);
                    videoRecyclerView.setLayoutManager(recyclerViewLinearlayoutManager);
                    videoRecyclerView.setAdapter(imagesAdapter);
                    videoRecyclerView.setVisibility(View.VISIBLE);
                } else {
                    videoRecyclerView.setVisibility(View.GONE);
                }
            } else {
                picsRecyclerView.setVisibility(View.GONE);
                videoRecyclerView.setVisibility(View.GONE);
            }

            // A non-empty label is wrapped in brackets in the fixed notice color, e.g. label "X"
            // becomes "[X]".
            String labelString = "";
            if (!TextUtils.isEmpty(data.getDetail().getLabel())) {
                labelString = "<font color='#478EFF'>[" + data.getDetail().getLabel() + "]</font>";
            }
            if (!TextUtils.isEmpty(data.getDetail().getShow_title())) {
                // Newlines become <br/> before any blank handling, so the rich-text renderer keeps
                // the title's line breaks.
                String replace = data.getDetail().getShow_title().replace("\n", "<br/>");
                // Subjective fill titles reveal blanks once answered, locally checked or in review
                // mode, and mask each blank as " ____ " otherwise.
                if (fileSubjectiveTopic) {
                    if (justShowAnswerResult || isAnswered||data.isLocalCheckedAnswer()) {
                        if (fillSubjectiveTopic) {
                            replace = changeShowTitleFillAnswered(replace);
                        }

                    } else {
                        if (fillSubjectiveTopic) {
                            replace = changeShowTitleFill(replace);
                        }
                    }
                    LogDebug.d("showTitle1:" + replace);

                }
                // The title is assembled as number, label, notice, then title text. Single choice
                // gets the single-choice notice, except on subjective rows, which get none.
                if (isSingleAnswer(data.getDetail().getType())) {
                    String noticeString = "";
                    if (fileSubjectiveTopic) {
                        noticeString = "";
                    } else {
                        noticeString = "<font color='#478EFF'>(单选题)</font>";
                    }
                    if (showPosition) {

                        // Only the number's color follows dark mode: #999999 when dark is active,
                        // #333333 otherwise.
                        if (changeDarkMode) {
                            if(AppSettingUtils.isSettingDarkMode()){
                                setTitleTextViewValue("<font color='#999999'>" + (position + 1) + "、</font>" + labelString + noticeString + replace, showTitleTextView,true);
                            }else {
                                setTitleTextViewValue("<font color='#333333'>" + (position + 1) + "、</font>" + labelString + noticeString + replace, showTitleTextView,true);
                            }
                        }else {
                            setTitleTextViewValue("<font color='#333333'>" + (position + 1) + "、</font>" + labelString + noticeString + replace,showTitleTextView,true);

                        }
                    } else {
                        setTitleTextViewValue(labelString + noticeString + replace,  showTitleTextView,true);
                    }
                } else {
                    // Non-single titles get the indefinite-choice notice when notsure_ans is "1"
                    // and the multiple-choice notice otherwise. Subjective rows drop the notice
                    // again.
                    String noticeString = "";
                    if ("1".equals(data.getDetail().getNotsure_ans())) {
                        noticeString = "<font color='#478EFF'>(不定向选择题)</font>";
                    } else {
                        noticeString = "<font color='#478EFF'>(多选题)</font>";
                    }
                    if (fileSubjectiveTopic) {
                        noticeString = "";
                    }
                    if (showPosition) {

                        if (changeDarkMode) {
                            if(AppSettingUtils.isSettingDarkMode()){
                                setTitleTextViewValue("<font color='#999999'>" + (position + 1) + "、</font>" + labelString + noticeString + replace,showTitleTextView,true);
                            }else {
                                setTitleTextViewValue("<font color='#333333'>" + (position + 1) + "、</font>" + labelString + noticeString + replace, showTitleTextView,true);
                            }
                        }else {
                            setTitleTextViewValue("<font color='#333333'>" + (position + 1) + "、</font>" + labelString + noticeString + replace, showTitleTextView,true);

                        }
                    } else {
                        setTitleTextViewValue(labelString + noticeString + replace, showTitleTextView,true);
                    }
                }
            } else {
                // Cleared so a recycled row does not keep the previous title.
                showTitleTextView.setText("");
            }

            ViewGroup.LayoutParams bannerLayoutParams ;
            bannerLayoutParams = answerBanner.getLayoutParams();

            // A positive explicit height in pixels wins; otherwise the 70 dp default is used.
            if (answerTopicBannerHeight > 0) {
                bannerLayoutParams.height = answerTopicBannerHeight;
            } else{

                bannerLayoutParams.height = checkBannerHeightDefault(usedContext);
            }
            answerBanner.setLayoutParams(bannerLayoutParams);

            // A new banner adapter is built on each bind from the shared ad list.
            if (answerBannerList != null && answerBannerList.size() > 0) {
                answerBanner.setVisibility(View.VISIBLE);
                BannerAnswerTopicAdapter mBannerAdapter = new BannerAnswerTopicAdapter(answerBannerList, usedContext);
                // Null items are filtered here, so the host callback only ever sees a real
                // AdvertisingItem.
                mBannerAdapter.setOnItemClickCallBack(item -> {
                    if (onTopicBannerClickCallBack != null) {
                        if (item != null) {
                            onTopicBannerClickCallBack.topicBannerClickBack(item);
                        }
                    }
                });
                answerBanner.setAdapter(mBannerAdapter);
                // A single ad gets no indicator and no auto-loop. Two or more get a centered
                // rectangle indicator and loop automatically. The bottom margin of 20 is passed as
                // given, without dp conversion.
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
            // No detail hides the whole topic area. The banner and other views keep their previous
            // state.
            topicLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Converts 70 dp to pixels. If the conversion throws, the raw value 70 is returned and used as
     * pixels.
     */
    private int checkBannerHeightDefault(Context context) {
        int widthFactor=70;
        try {
            widthFactor = (int) DpAndPxUtils.dp2px(context, 70);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return widthFactor;
    }

    /**
     * Replaces each distinct blank with its highlighted form. Because replace swaps every
     * occurrence, repeated identical blanks are all revealed by one map entry. Any exception
     * returns the title as far as it got.
     */
    private String changeShowTitleFillAnswered(String showTitle) {
        String result = showTitle;
        try {
            LinkedHashMap<String, String> fillSubjectiveTopicTitle = getFillSubjectiveTopicTitleAnswered(showTitle);
            if (fillSubjectiveTopicTitle != null && fillSubjectiveTopicTitle.size() > 0) {
                Iterator<Map.Entry<String, String>> iterator = fillSubjectiveTopicTitle.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, String> next = iterator.next();
                    if (!TextUtils.isEmpty(next.getKey()) && !TextUtils.isEmpty(next.getValue())) {
                        // The blank is matched as literal text, not as a regex.
                        result = result.replace(next.getKey(), next.getValue());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    private LinkedHashMap<String, String> getFillSubjectiveTopicTitleAnswered(String srcString) {
        LinkedHashMap<String, String> titleMap = new LinkedHashMap<>();
        try {
            if (!TextUtils.isEmpty(srcString)) {
                String regex = "#@(.*?)@#";
                Pattern p = Pattern.compile(regex);
                Matcher m = p.matcher(srcString);
                while (m.find()) {
                    String group = m.group();
                    if (!TextUtils.isEmpty(group)) {
                        String s = "<font><u><b>" + group + "</b></u></font>";
                        // Each marker becomes two spaces, e.g. "#@Paris@#" ends as "<font><u><b>
                        // Paris  </b></u></font>".
                        s = s.replaceAll("#@", "  ");
                        s = s.replaceAll("@#", "  ");
                        titleMap.put(group, s);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return titleMap;
    }


    /**
     * Used before the answer is shown. Every #@…@# blank is hidden as " ____ " so its content does
     * not reveal the answer. Blank content is matched as literal text, not as a regex.
     */
    private String changeShowTitleFill(String showTitle) {
        String result = showTitle;
        try {
            ArrayList<String> fillSubjectiveTopicTitle = getFillSubjectiveTopicTitle(showTitle);
            if (fillSubjectiveTopicTitle != null && fillSubjectiveTopicTitle.size() > 0) {
                for (String s : fillSubjectiveTopicTitle) {
                    if (!TextUtils.isEmpty(s)) {
                        result = result.replace(s, " ____ ");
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
     * True once the text contains any "#@…@#" pair, including an empty "#@@#". The loop scans to
     * the end, but further matches do not change the result.
     */
    private boolean isFillSubjectiveTopicTitle(String srcString) {
        boolean result = false;
        try {
            if (!TextUtils.isEmpty(srcString)) {
                String regex = "#@(.*?)@#";
                Pattern p = Pattern.compile(regex);
                Matcher m = p.matcher(srcString);
                while (m.find()) {
                    result = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Same scan as getFillSubjectiveTopicTitleAnswered, but returns the raw matches in order with
     * duplicates kept. changeShowTitleFill uses it to mask blanks.
     */
    private ArrayList<String> getFillSubjectiveTopicTitle(String srcString) {
        ArrayList<String> titleList = new ArrayList<>();
        try {
            if (!TextUtils.isEmpty(srcString)) {
                String regex = "#@(.*?)@#";
                Pattern p = Pattern.compile(regex);
                Matcher m = p.matcher(srcString);
                while (m.find()) {
                    String group = m.group();
                    if (!TextUtils.isEmpty(group)) {

                        titleList.add(group);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return titleList;
    }


    /**
     * Walks every descendant of the row's scroll view and resizes only AppCompatTextViews, in
     * pixels: cached original size plus the setting's step. E.g. original 42 px and step 6 gives
     * 48 px on every bind, not 54 on the second. Any exception stops the walk and is only logged.
     */
    private void changeFontSize(NestedScrollView nestedScrollView) {
        if (nestedScrollView != null) {
            try {
                List<View> allChildViews = AppSettingUtils.getAllChildViews(nestedScrollView);
                for (View s : allChildViews) {
                    if (s != null) {
                        if (s instanceof AppCompatTextView) {
                            // The first time a view is seen, its original size (pixels, from
                            // getTextSize) is cached in the tag; later binds reuse it.
                            if (s.getTag() == null) {
                                s.setTag(((AppCompatTextView) s).getTextSize());
                            }
                            ((AppCompatTextView) s).setTextSize(TypedValue.COMPLEX_UNIT_PX, (getTagSize(s.getTag()) + AppSettingUtils.getSettingFontSizeStep()));
                        }
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns the tag as a float, or 15 when the tag is not a Float or is null (the failed cast is
     * caught).
     */
    private float getTagSize(Object tag) {
        float floatValue = 15;
        try {
            floatValue = (float) tag;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return floatValue;
    }

    /**
     * Enables submit once enough keys are in localMultiSelectValue: at least one for an
     * indefinite-choice question (notsure_ans "1"), at least two otherwise. E.g. "A" enables an
     * indefinite question but not a regular multi-choice one. The disabled state also turns off
     * focus and clicks and uses the pale background. Colors follow the dark-mode setting only when
     * changeDarkMode is set.
     */
    private void checkSubmitAnswerClickAble(ExamContentItem mQuestList, AppCompatTextView submitAnswerTextView) {
        if (mQuestList == null || submitAnswerTextView == null) {
            return;
        }
        try {
            ArrayList<String> multiAnswerList = getMultiAnswerList(mQuestList.getLocalMultiSelectValue());
            //不定向也需要选
            if ("1".equals(mQuestList.getNotsure_ans())) {
                if (multiAnswerList != null && multiAnswerList.size() >= 1) {
                    submitAnswerTextView.setEnabled(true);
                    submitAnswerTextView.setFocusable(true);
                    submitAnswerTextView.setClickable(true);
                    if (changeDarkMode) {
                        if(AppSettingUtils.isSettingDarkMode()){
                            submitAnswerTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_corner_25_blue3878dd));
                            submitAnswerTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.colorBlack1A1A1A));
                        }else{
                            submitAnswerTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_corner_25_blue478eff));
                            submitAnswerTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.whiteColour));
                        }

                    }else{
                        submitAnswerTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_corner_25_blue478eff));
                        submitAnswerTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.whiteColour));
                    }
                } else {
                    submitAnswerTextView.setEnabled(false);
                    submitAnswerTextView.setFocusable(false);
                    submitAnswerTextView.setClickable(false);
                    if (changeDarkMode) {
                        if(AppSettingUtils.isSettingDarkMode()){
                            submitAnswerTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.greyColour999999));
                            submitAnswerTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_corner_25_blue3e5373));
                        }else{
                            submitAnswerTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.whiteColour));
                            submitAnswerTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_corner_25_bluec2daff));

                        }
                    }else{
                        submitAnswerTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.whiteColour));
                        submitAnswerTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_corner_25_bluec2daff));
                    }
                }

            } else {
                if (multiAnswerList != null && multiAnswerList.size() >= 2) {
                    submitAnswerTextView.setEnabled(true);
                    submitAnswerTextView.setFocusable(true);
                    submitAnswerTextView.setClickable(true);
                    if (changeDarkMode) {
                        if(AppSettingUtils.isSettingDarkMode()){
                            submitAnswerTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_corner_25_blue3878dd));
                            submitAnswerTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.colorBlack1A1A1A));
                        }else{
                            submitAnswerTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_corner_25_blue478eff));
                            submitAnswerTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.whiteColour));
                        }
                    }else{
                        submitAnswerTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_corner_25_blue478eff));
                        submitAnswerTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.whiteColour));
                    }

                } else {
                    submitAnswerTextView.setEnabled(false);
                    submitAnswerTextView.setFocusable(false);
                    submitAnswerTextView.setClickable(false);
                    if (changeDarkMode) {
                        if(AppSettingUtils.isSettingDarkMode()){
                            submitAnswerTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.greyColour999999));
                            submitAnswerTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_corner_25_blue3e5373));
                        }else{
                            submitAnswerTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.whiteColour));
                            submitAnswerTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_corner_25_bluec2daff));

                        }
                    }else{
                        submitAnswerTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.whiteColour));
                        submitAnswerTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_corner_25_bluec2daff));
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Splits a comma-joined answer into keys, dropping empty pieces: "A,,C" gives [A, C], "B"
     * gives [B], and null or "" gives an empty list. Never returns null, and pieces are not
     * trimmed.
     */
    private ArrayList<String> getMultiAnswerList(String multiAnswerValue) {
        ArrayList<String> lms = new ArrayList<>();
        if (!TextUtils.isEmpty(multiAnswerValue)) {
            if (!multiAnswerValue.contains(",")) {
                lms.add(multiAnswerValue);
            } else {
                String[] split = multiAnswerValue.split(",");
                if (split != null && split.length > 0) {
                    for (String s : split) {
                        if (!TextUtils.isEmpty(s)) {
                            lms.add(s);
                        }
                    }
                }
            }
        }
        return lms;
    }



    /**
     * Removes every entry equal to key, so a duplicate cannot survive a toggle-off. Removal goes
     * through the iterator, so changing the list during the walk does not throw. Null or empty
     * input does nothing.
     */
    private void removeLocalMultiSelect(ExamContentItem mQuestList, String key) {
        try {
            if (mQuestList != null && mQuestList.getLocalMultiSelect() != null && mQuestList.getLocalMultiSelect().size() > 0) {
                if (!TextUtils.isEmpty(key)) {
                    Iterator<String> iterator = mQuestList.getLocalMultiSelect().iterator();
                    while (iterator.hasNext()) {
                        String next = iterator.next();
                        if (next.equals(key)) {
                            iterator.remove();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds localMultiSelectValue from the selection list. The list is sorted in place, then
     * joined with commas, e.g. [C, A] becomes [A, C] and "A,C". Sorting makes the string the same
     * whatever order keys were tapped. A null or empty list stores "".
     */
    private void setLocalMultiSelectValue(ExamContentItem mQuestList) {
        String myLocalMultiSearch = "";
        try {
            if (mQuestList != null) {
                if (mQuestList.getLocalMultiSelect() != null && mQuestList.getLocalMultiSelect().size() > 0) {
                    Collections.sort(mQuestList.getLocalMultiSelect());
                    for (int i = 0; i < mQuestList.getLocalMultiSelect().size(); i++) {
                        if (i == mQuestList.getLocalMultiSelect().size() - 1) {
                            myLocalMultiSearch = myLocalMultiSearch + mQuestList.getLocalMultiSelect().get(i);
                        } else {
                            myLocalMultiSearch = myLocalMultiSearch + mQuestList.getLocalMultiSelect().get(i) + ",";

                        }
                    }
                }

                if (!TextUtils.isEmpty(myLocalMultiSearch)) {
                    mQuestList.setLocalMultiSelectValue(myLocalMultiSearch);
                } else {
                    mQuestList.setLocalMultiSelectValue("");
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        LogDebug.d("getLocalMultiSelectValue未答题多选-setLocalMultiSelectValue-" + myLocalMultiSearch);
    }

    /**
     * Only the exact string "single" counts as single choice. Null or any other type takes the
     * multi-choice branches.
     */
    private boolean isSingleAnswer(String answerTypeDb) {
        boolean isSingleAnswer = false;
        if ("single".equals(answerTypeDb)) {
            //单选
            isSingleAnswer = true;
        }
        return isSingleAnswer;
    }

    /**
     * Any non-empty submitted answer counts as answered; null and "" do not.
     */
    private boolean checkIsAnswered(String subAnsDb) {
        boolean isAnswered = false;
        if (!TextUtils.isEmpty(subAnsDb)) {
            isAnswered = true;
        }
        return isAnswered;
    }

    /**
     * Renders HTML into the text view through RichText, routing image taps to showParseInner.
     * Empty text or a null view leaves the view untouched, so callers clear text themselves.
     * Images are resized in onSizeReady. Width under 25 is stretched 2.3× in both directions with
     * fit_xy (e.g. 20×18 becomes 46×41). Anything over 250 on either side is fitted into a 250×250
     * box. Sizes in between stay as loaded.
     */
    private void setTitleTextViewValue(String notice, AppCompatTextView titleTextView,boolean needLoadImg) {
        try {
            if (!TextUtils.isEmpty(notice) && titleTextView != null) {
                RichText.from(notice).autoFix(false).loadGifOnly(false).imageClick((imageUrls, position) -> {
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
                            if (imageWidth < 25) {
                                holder.setScaleType(ImageHolder.ScaleType.fit_xy);
                                holder.setWidth((int) (imageWidth * 2.3));
                                if (imageWidth < 45) {
                                    holder.setHeight((int) (imageHeight * 2.3));
                                }

                            } else if (imageWidth > 250 || imageHeight > 250) {
                                holder.setScaleType(ImageHolder.ScaleType.center_inside);
                                holder.setWidth((int) 250);
                                holder.setHeight((int) 250);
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
                }).into(titleTextView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Forwards a tapped inline image to the picture callback only when
     * ConstantValue.IS_TEXT_IMAGE_SHOW is on. The host always receives index 0, not the image's
     * position in the text. An out-of-range pos throws inside the try and is only logged.
     */
    private void showParseInner(List<String> list, int pos) {
        try {
            if (ConstantValue.IS_TEXT_IMAGE_SHOW) {
                if (list != null && list.size() > 0) {
                    String url = list.get(pos);
                    if (!TextUtils.isEmpty(url)) {
                        if (onPicsItemClickCallBack != null) {
                            onPicsItemClickCallBack.onClick(url, 0);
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

    public interface OnItemClickCallBack {
        void onClick(ExamContentItem data, int pos);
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

    public OnOptionItemClickCallBackAll getOnOptionItemClickCallBackAll() {
        return onOptionItemClickCallBackAll;
    }

    public void setOnOptionItemClickCallBackAll(OnOptionItemClickCallBackAll onOptionItemClickCallBackAll) {
        this.onOptionItemClickCallBackAll = onOptionItemClickCallBackAll;
    }

    /**
     * onClick serves objective single-choice taps and passes the option adapter so the host can
     * update it. onClickSubjective serves taps in the subjective grid. Both receive the tapped
     * option, its index, the row item and the row position.
     */
    public interface OnOptionItemClickCallBackAll {
        void onClick(ListOption option, int pos, AnswerListOptionAdapter adapter, ExamTopicContentItemHolder data, int position);

        void onClickSubjective(ListOption option, int pos, SubjectiveListOptionAdapter adapter, ExamTopicContentItemHolder data, int position);
    }

    /**
     * localMultiSearchValue is the item's comma-joined selection, read 300 ms after the tap.
     */
    public interface OnSubmitAnswerClickCallBackAll {
        void onClick(String localMultiSearchValue, ExamTopicContentItemHolder data, int position);
    }

    /**
     * Fired by either correction link with the row's item and position.
     */
    public interface OnErrorCorrectionCallBack {
        void onClick(ExamTopicContentItemHolder data, int position);
    }

    /**
     * Fired only after the item has been flagged localCheckedAnswer.
     */
    public interface OnCheckAnswerClickCallBackAll {
        void onClick(ExamTopicContentItemHolder data, int position);
    }

    public OnSubmitAnswerClickCallBackAll getOnSubmitAnswerClickCallBackAll() {
        return onSubmitAnswerClickCallBackAll;
    }

    public void setOnSubmitAnswerClickCallBackAll(OnSubmitAnswerClickCallBackAll onSubmitAnswerClickCallBackAll) {
        this.onSubmitAnswerClickCallBackAll = onSubmitAnswerClickCallBackAll;
    }

    public OnErrorCorrectionCallBack getOnErrorCorrectionCallBack() {
        return onErrorCorrectionCallBack;
    }

    public void setOnErrorCorrectionCallBack(OnErrorCorrectionCallBack onErrorCorrectionCallBack) {
        this.onErrorCorrectionCallBack = onErrorCorrectionCallBack;
    }


    public OnCheckAnswerClickCallBackAll getOnCheckAnswerClickCallBackAll() {
        return onCheckAnswerClickCallBackAll;
    }

    public void setOnCheckAnswerClickCallBackAll(OnCheckAnswerClickCallBackAll onCheckAnswerClickCallBackAll) {
        this.onCheckAnswerClickCallBackAll = onCheckAnswerClickCallBackAll;
    }


    public OnTopicBannerClickCallBack getOnTopicBannerClickCallBack() {
        return onTopicBannerClickCallBack;
    }

    public void setOnTopicBannerClickCallBack(OnTopicBannerClickCallBack onTopicBannerClickCallBack) {
        this.onTopicBannerClickCallBack = onTopicBannerClickCallBack;
    }

    /**
     * Called only with non-null items, because the banner click lambda filters nulls.
     */
    public interface OnTopicBannerClickCallBack {
        void topicBannerClickBack(AdvertisingItem data);
    }
}
