/*
 * Binds each exam question in a RecyclerView list to one row layout. Subjective questions take one
 * path, with a check-answer button and a correction button inside the analysis area. Objective
 * questions take another, with single- or multiple-choice options, a result line and a submit
 * button. convert reads the adapter-wide flags (practice pattern, font size, theming, numbering,
 * correction button) and each item's local answer, and may rewrite that local answer before
 * deciding what is visible. Option lists, picture strips and video strips are built as fresh
 * nested adapters when a bound row has such content. Clicks are forwarded to host callbacks, which
 * should be set before binding because every bind reads their current values.
 */
package com.fenbevex.answerpracticemodule.ui.errorrecord.anwser;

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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbevex.answerpracticemodule.R;
import com.fenbevex.answerpracticemodule.javabeen.ListOption;
import com.fenbevex.answerpracticemodule.ui.practice.adapter.AnswerListOptionAdapter;
import com.fenbevex.answerpracticemodule.ui.practice.adapter.ShowTitlePicsAdapter;
import com.fenbevex.answerpracticemodule.ui.practice.adapter.SubjectiveListOptionAdapter;
import com.fenbevex.answerpracticemodule.ui.practice.adapter.VideoTextAdapter;
import com.fenbevex.baselibmodule.javabeen.exam.ExamContentItem;
import com.fenbevex.baselibmodule.javabeen.exam.ExamTopicContentItemHolder;
import com.fenbevex.baselibmodule.utils.AppSettingUtils;
import com.fenbevex.baselibmodule.utils.ConstantValue;
import com.fenbevex.baselibmodule.utils.DpAndPxUtils;
import com.fenbevex.baselibmodule.utils.LogDebug;
import com.fenbevex.baselibmodule.utils.html.GetImgSrc;
import com.fenbevex.baselibmodule.utils.html.HtmlUtils;
import com.fenbevex.baselibmodule.widget.layoutmanager.RecyclerViewLinearlayoutManager;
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
 * Row type is the holder wrapping an exam content item. Per-row answer state lives in that holder
 * and its detail (local answer, multi-select list and string, checked flag), not in the adapter.
 * The adapter itself only keeps the shared display flags, the context and the host callbacks.
 */
public class ErrorRecordPracticeAdapter extends BaseQuickAdapter<ExamTopicContentItemHolder, BaseViewHolder> {

    /**
     * When true, each bind grows every AppCompatTextView under the row's root scroll view by the
     * app's font step. The flag is also handed to the nested option adapters.
     */
    private boolean changeFontSize;
    /**
     * Only switches theming on; the actual dark or light choice is read from
     * AppSettingUtils.isSettingDarkMode() during each bind. With this false, the light colours and
     * resources are used whatever the setting says.
     */
    private boolean changeDarkMode;
    /**
     * When true, the title is prefixed with the row number pos + 1, so the row at pos 0 reads "1、"
     * before its label and type tag.
     */
    private boolean showPosition;
    /**
     * Starts as true. In practice pattern a row is answered only if the user gave an answer, and
     * wrong choices are marked. When false, every unanswered row gets the "KEY_HAS" marker, so
     * correct answers are revealed without any choice marked wrong.
     */
    private boolean isPracticePattern = true;
    /**
     * Only governs the top correction button of objective questions. Subjective questions always
     * show their own correction button in the analysis area.
     */
    private boolean showErrorCorrection;
    /**
     * Used to build the nested adapters and layout managers, to look up colours and drawables, and
     * to convert dp to px for the stem height.
     */
    private Context usedContext;
    private OnItemClickCallBack onItemClickCallBack;
    /**
     * Shared by two paths: the horizontal picture strip under the title, and taps on images inside
     * rich text routed through showParseInner.
     */
    private ShowTitlePicsAdapter.OnPicsItemClickCallBack onPicsItemClickCallBack;
    private VideoTextAdapter.OnVideoTextItemClickCallBack onVideoTextItemClickCallBack;
    private OnOptionItemClickCallBackAll onOptionItemClickCallBackAll;
    private OnSubmitAnswerClickCallBackAll onSubmitAnswerClickCallBackAll;
    private OnErrorCorrectionCallBack onErrorCorrectionCallBack;
    private OnCheckAnswerClickCallBackAll onCheckAnswerClickCallBackAll;

    public boolean isPracticePattern() {
        return isPracticePattern;
    }

    public void setPracticePattern(boolean practicePattern) {
        isPracticePattern = practicePattern;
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

    public void setShowPosition(boolean showPosition) {
        this.showPosition = showPosition;
    }

    public boolean isChangeDarkMode() {
        return changeDarkMode;
    }

    public void setChangeDarkMode(boolean changeDarkMode) {
        this.changeDarkMode = changeDarkMode;
    }

    public boolean isShowErrorCorrection() {
        return showErrorCorrection;
    }

    public void setShowErrorCorrection(boolean showErrorCorrection) {
        this.showErrorCorrection = showErrorCorrection;
    }

    //添加一个上下文的构造函数
    public ErrorRecordPracticeAdapter(Context usedContext) {
        // Every question kind uses this same layout; subjective and objective rows differ only in
        // which of its views convert makes visible.
        super(R.layout.list_item_exam_answer_topic_practice);
        this.usedContext = usedContext;
    }

    @Override
    protected void convert(BaseViewHolder holder, ExamTopicContentItemHolder item,int pos) {
        //该位置需要进行非空判断处理
        if (item != null) {
            LogDebug.d("convertconvertconvert:"+isPracticePattern);
            AppCompatTextView yourAnswerTextView = holder.findView(R.id.yourAnswerTextView);
            // Any non-empty local answer counts as answered, including the "KEY_HAS" marker that
            // the block below may write.
            boolean isAnsweredChecked = checkIsAnswered(item.getLocalAnswer());
            boolean isSubjectiveTopic = false;
            // Quest type "1" marks a subjective question. A missing detail leaves the flag false,
            // but in that case the whole body below is skipped and the row hides its topic layout.
            if(item.getDetail() != null){
                //1 主观题
                if("1".equals(item.getDetail().getQuest_type())){
                    isSubjectiveTopic = true;
                }
            }
            // This step mutates the item itself. In practice pattern a leftover "KEY_HAS" marker
            // is cleared back to an empty answer, so a row first shown in review mode becomes
            // unanswered again, and the personal-answer line is shown only for real answers.
            // Outside practice pattern, an unanswered item receives the marker so the rest of
            // convert treats it as answered and reveals the answers. The personal-answer line
            // stays hidden there.
            if(isPracticePattern()) {
                if(isAnsweredChecked){
                    if(TextUtils.equals("KEY_HAS",item.getLocalAnswer())){
                        yourAnswerTextView.setVisibility(View.GONE);
                        item.setLocalAnswer("");
                    }else {
                        yourAnswerTextView.setVisibility(View.VISIBLE);
                    }
                }else {
                    yourAnswerTextView.setVisibility(View.GONE);
                    item.setLocalAnswer("");
                }
            }else {
                if(!isAnsweredChecked){
                    item.setLocalAnswer("KEY_HAS");
                }
                yourAnswerTextView.setVisibility(View.GONE);
            }
            // Recomputed because the step above may have changed the local answer, and every later
            // check relies on this value. For example, an empty answer in review mode is now
            // "KEY_HAS", so this becomes true.
            isAnsweredChecked = checkIsAnswered(item.getLocalAnswer());
            LinearLayout topicLayout = holder.findView(R.id.topicLayout);
            // Set visible again because a recycled row may still carry GONE from an earlier item
            // that had no detail.
            topicLayout.setVisibility(View.VISIBLE);

            //顶部和底部填充
            View top1View = holder.findView(R.id.view10top1);
            View top2View = holder.findView(R.id.view10top2);

            //纠错和查看答案
            AppCompatTextView errorCorrectionTextView = holder.findView(R.id.errorCorrectionTextView);
            AppCompatTextView parseErrorCorrectionTextView = holder.findView(R.id.parseErrorCorrectionTextView);
            AppCompatTextView checkAnswerTextView = holder.findView(R.id.checkAnswerTextView);

            // True only when theming is on and the setting is dark. It selects the colours of the
            // result lines, while the other dark checks below query the setting again.
            boolean isDark = false;
            if(changeDarkMode){
                if(AppSettingUtils.isSettingDarkMode()){
                    isDark = true;
                }else {
                    isDark = false;
                }
            }else {
                isDark = false;
            }
            if(item.getDetail() != null) {
                topicLayout.setVisibility(View.VISIBLE);
                NestedScrollView examAnswerRootLayout = holder.findView(R.id.examAnswerRootLayout);
                // Width and height are reset on every bind because recycled rows keep whatever
                // layout params an earlier item left.
                ViewGroup.LayoutParams layoutParams1 =  examAnswerRootLayout.getLayoutParams();
                layoutParams1.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams1.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                examAnswerRootLayout.setLayoutParams(layoutParams1);

                LinearLayout stemLayout = holder.findView(R.id.stemLayout);
                AppCompatTextView stemTextView = holder.findView(R.id.stemTextView);
                NestedScrollView stemNestedScrollView = holder.findView(R.id.stemNestedScrollView);

                AppCompatTextView showTitleTextView = holder.findView(R.id.showTitleTextView);
                RecyclerView videoRecyclerView = holder.findView(R.id.videoRecyclerView);
                RecyclerView picsRecyclerView = holder.findView(R.id.picsRecyclerView);
                AppCompatTextView submitAnswerTextView = holder.findView(R.id.submitAnswerTextView);
                //写入选项
                RecyclerView optRecyclerView = holder.findView(R.id.optRecyclerView);
                RecyclerView subjectiveOptRecyclerView = holder.findView(R.id.subjectiveOptRecyclerView);
                LinearLayout answerLayout = holder.findView(R.id.answerLayout);
                LinearLayout parseTopLayout = holder.findView(R.id.parseTopLayout);
                AppCompatTextView parseTextView = holder.findView(R.id.parseTextView);
                WebView parseWebView = holder.findView(R.id.parseWebView);
                //配置WebView
                parseWebView.getSettings().setJavaScriptEnabled(true);
                // 启用WebView的缩放功能
                parseWebView.getSettings().setSupportZoom(true); // 设置支持缩放
                parseWebView.getSettings().setBuiltInZoomControls(true); // 启用内置的缩放控制
                parseWebView.getSettings().setDisplayZoomControls(false); // 不显示缩放控制器
                // 设置页面加载模式为适应屏幕大小
                parseWebView.getSettings().setUseWideViewPort(true); // 启用宽视图端口
                parseWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING); // 设置布局算法为文本自动大小调整
                parseWebView.getSettings().setLoadWithOverviewMode(true); // 以概览模式加载内容


                //考点
                LinearLayout pointsTopLayout = holder.findView(R.id.pointsTopLayout);
                AppCompatTextView pointsTextView = holder.findView(R.id.pointsTextView);
                //答题结果
                AppCompatTextView examAnswerTextView = holder.findView(R.id.examAnswerTextView);
                //题目布局
                LinearLayout showTitleTextViewLayout = holder.findView(R.id.showTitleTextViewLayout);
                //解析
                AppCompatImageView analysisImageView = holder.findView(R.id.analysisImageView);
                AppCompatTextView analysisTextView = holder.findView(R.id.analysisTextView);
                //考点
                AppCompatImageView pointImageView = holder.findView(R.id.pointImageView);
                AppCompatTextView pointTextView = holder.findView(R.id.pointTextView);
                //是否显示作答结果
                LinearLayout examAnswerLayout = holder.findView(R.id.examAnswerLayout);

                //设置字体样式
                if(isChangeFontSize()){
                    // Done before any text is assigned. Sizes are computed from the original size
                    // kept in each view's tag, so repeated binds of the same recycled row do not
                    // keep growing the text.
                    changeFontSize(examAnswerRootLayout);
                }
                // A non-empty stem (shared reading material) is shown with a coloured
                // read-and-answer prompt in front and rendered through RichText. The prompt colour
                // differs only when theming is on and the setting is dark.
                if (!TextUtils.isEmpty(item.getDetail().getStem())) {
                    stemLayout.setVisibility(View.VISIBLE);
                    String stemValue = "";
                    if (changeDarkMode) {
                        if (AppSettingUtils.isSettingDarkMode()) {
                            stemValue = "<font color='#3878DD'>(请阅读材料并作答)</font>";
                        } else {
                            stemValue = "<font color='#478EFF'>(请阅读材料并作答)</font>";
                        }
                    } else {
                        stemValue = "<font color='#478EFF'>(请阅读材料并作答)</font>";
                    }
                    stemValue = stemValue + item.getDetail().getStem();
                    //富文本重置标记
                    setTitleTextViewValue(stemValue, stemTextView, false);
                    //如果字数偏多则固定高度，可滚动
                    if (item.getDetail().getStem().length() > 160) {
                        ViewGroup.LayoutParams layoutParams144 = stemNestedScrollView.getLayoutParams();
                        layoutParams144.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        layoutParams144.height = (int) DpAndPxUtils.dp2px(usedContext, 211);
                        stemNestedScrollView.setLayoutParams(layoutParams144);
                        stemNestedScrollView.setScrollbarFadingEnabled(false);
                    } else {
                        // Both branches rewrite the params because a recycled row may still hold
                        // the fixed 211dp height from a longer stem.
                        ViewGroup.LayoutParams layoutParams144 = stemNestedScrollView.getLayoutParams();
                        layoutParams144.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        layoutParams144.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        stemNestedScrollView.setLayoutParams(layoutParams144);
                        stemNestedScrollView.setScrollbarFadingEnabled(true);
                    }
                } else {
                    stemLayout.setVisibility(View.GONE);
                    // Clearing the text keeps a recycled row from briefly showing a previous
                    // item's stem.
                    stemTextView.setText("");

                }

                LogDebug.d("isPracticePattern--:"+isPracticePattern+"" +
                        "--isSubjectiveTopic:"+isSubjectiveTopic
                        +"--isAnsweredChecked-:"+isAnsweredChecked+"--isLocalCheckedAnswer:"+item.isLocalCheckedAnswer());

                // Subjective questions use the two-column grid of subjective options; objective
                // ones use the vertical answer list. Each list may be hidden again below if it has
                // no options.
                if(isSubjectiveTopic){
                    optRecyclerView.setVisibility(View.GONE);
                    subjectiveOptRecyclerView.setVisibility(View.VISIBLE);
                }else{
                    optRecyclerView.setVisibility(View.VISIBLE);
                    subjectiveOptRecyclerView.setVisibility(View.GONE);
                }

                //填空题
                boolean isFillSubjectiveTopicTitle = false;
                //主观题
                if(isSubjectiveTopic){
                    //主观题显示查看答案和解析处的纠错
                    isFillSubjectiveTopicTitle = isFillSubjectiveTopicTitle(item.getDetail().getShow_title());
                    // Subjective rows swap the top correction and submit buttons for the
                    // check-answer button and the correction button inside the analysis area. This
                    // happens regardless of showErrorCorrection.
                    errorCorrectionTextView.setVisibility(View.GONE);
                    submitAnswerTextView.setVisibility(View.GONE);
                    parseErrorCorrectionTextView.setVisibility(View.VISIBLE);
                    checkAnswerTextView.setVisibility(View.VISIBLE);
                    // The checked flag is recorded only when a host callback exists, and the
                    // adapter does not refresh the row here. The analysis appears once the host
                    // rebinds the row, at which point the flag opens answerLayout.
                    checkAnswerTextView.setOnClickListener(v -> {
                        if(onCheckAnswerClickCallBackAll != null){
                            item.setLocalCheckedAnswer(true);
                            onCheckAnswerClickCallBackAll.onClick(item,pos);
                        }
                    });

                    //主观题纠错
                    parseErrorCorrectionTextView.setOnClickListener(v -> {
                        // Both correction buttons hand the host the item holder and its adapter
                        // position; the callback is skipped when none is set.
                        if (onErrorCorrectionCallBack != null) {
                            onErrorCorrectionCallBack.onClick(item,pos);
                        }
                    });
                    // Subjective rows never show the correct-answer and your-answer lines; only
                    // the analysis and points can appear.
                    examAnswerLayout.setVisibility(View.GONE);
                    // Options come from the detail's opts map. Entries with an empty key are
                    // skipped, and each option carries the detail's idx_num as its pid. If every
                    // key is empty, the grid is hidden.
                    if (item.getDetail().getOpts() != null && item.getDetail().getOpts().size() > 0) {
                        ArrayList<ListOption> optionsList = new ArrayList<>();
                        for (Map.Entry<String, String> entry : item.getDetail().getOpts().entrySet()) {
                            if (!TextUtils.isEmpty(entry.getKey())) {
                                ListOption listOption = new ListOption();
                                listOption.setKey(entry.getKey());
                                listOption.setValue(entry.getValue());
                                listOption.setPid(item.getDetail().getIdx_num());
                                optionsList.add(listOption);
                            }
                        }
                        if (optionsList.size() > 0) {
                            // The options are reversed from the map's iteration order before
                            // display, so a map iterating A, B, C shows C, B, A in the two-column
                            // grid.
                            Collections.reverse(optionsList);
                            final SubjectiveListOptionAdapter subjectiveAdapter = new SubjectiveListOptionAdapter(usedContext);
                            // Option taps reach the host only while the item has no local answer,
                            // and only if a callback is set. The host receives this grid's adapter
                            // so it can update the options itself.
                            subjectiveAdapter.setOnOptionItemClickCallBack((value,optionPos) -> {
                                LogDebug.d("checkIsAnswered1");
                                if (!checkIsAnswered(item.getLocalAnswer())) {
                                    LogDebug.d("checkIsAnswered2");
                                    if (onOptionItemClickCallBackAll != null) {
                                        LogDebug.d("checkIsAnswered3");
                                        onOptionItemClickCallBackAll.onClickSubjective(value,optionPos,subjectiveAdapter,item,pos);
                                    }
                                }
                            });
                            subjectiveAdapter.setChangeDarkMode(changeDarkMode);
                            subjectiveAdapter.setChangeFontSize(changeFontSize);
                            subjectiveAdapter.setList(optionsList);
                            subjectiveOptRecyclerView.setLayoutManager(new GridLayoutManager(usedContext, 2));
                            subjectiveOptRecyclerView.setAdapter(subjectiveAdapter);
                            subjectiveOptRecyclerView.setVisibility(View.VISIBLE);
                        } else {
                            subjectiveOptRecyclerView.setVisibility(View.GONE);
                        }
                    } else {
                        subjectiveOptRecyclerView.setVisibility(View.GONE);
                    }
                    //作答或查看答案后才会显示
                    if(isAnsweredChecked || item.isLocalCheckedAnswer()){
                        // The analysis opens when the item has a local answer, or when the
                        // check-answer button has set the checked flag.
                        answerLayout.setVisibility(View.VISIBLE);
                        //解析
                        if (!TextUtils.isEmpty(item.getDetail().getParse())) {
                            // Both displays are hidden first so exactly one remains. A parse
                            // containing "<table" goes to the WebView; anything else is rendered
                            // through RichText in the text view.
                            analysisImageView.setVisibility(View.VISIBLE);
                            analysisTextView.setVisibility(View.VISIBLE);
                            parseTextView.setVisibility(View.GONE);
                            parseWebView.setVisibility(View.GONE);
                            //表格用WebView显示
                            if (item.getDetail().getParse().contains("<table")) {
                                parseWebView.setVisibility(View.VISIBLE);
                                parseWebView.loadDataWithBaseURL(null, item.getDetail().getParse(), "text/html", "utf-8", null);
                            } else {
                                parseTextView.setVisibility(View.VISIBLE);
                                setTitleTextViewValue(item.getDetail().getParse(), parseTextView, false);
                            }
                        } else {
                            // Without a parse, the analysis label becomes INVISIBLE rather than
                            // GONE and keeps its space. Both displays are cleared so a recycled
                            // row shows nothing from its previous item.
                            analysisImageView.setVisibility(View.GONE);
                            analysisTextView.setVisibility(View.INVISIBLE);
                            parseWebView.setVisibility(View.GONE);
                            parseTextView.setText("");
                            parseWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
                        }
                    } else {
                        answerLayout.setVisibility(View.GONE);
                    }
                    // An answered subjective row hides the check button and its option grid, and
                    // shows the points if any. An unanswered row keeps the points hidden even
                    // after the answer was checked.
                    if(isAnsweredChecked){
                        checkAnswerTextView.setVisibility(View.GONE);
                        subjectiveOptRecyclerView.setVisibility(View.GONE);
                        //作答后才显示考点
                        if (!TextUtils.isEmpty(item.getDetail().getPoints())) {
                            pointsTopLayout.setVisibility(View.VISIBLE);
                            pointsTextView.setVisibility(View.VISIBLE);
                            setTitleTextViewValue(item.getDetail().getPoints(), pointsTextView, false);
                        } else {
                            pointsTopLayout.setVisibility(View.GONE);
                            pointsTextView.setVisibility(View.GONE);
                            pointsTextView.setText("");
                        }
                    }else {
                        // Repeats the earlier visibility decision for the unanswered case, keeping
                        // the check button and the analysis area mutually exclusive.
                        if(item.isLocalCheckedAnswer()){
                            checkAnswerTextView.setVisibility(View.GONE);
                            answerLayout.setVisibility(View.VISIBLE);
                        }else {
                            checkAnswerTextView.setVisibility(View.VISIBLE);
                            answerLayout.setVisibility(View.GONE);
                        }
                        //作答之后才显示考点
                        pointsTopLayout.setVisibility(View.GONE);
                        pointsTextView.setVisibility(View.GONE);
                        pointsTextView.setText("");
                    }
                }else {
                    //非主观题
                    parseErrorCorrectionTextView.setVisibility(View.GONE);
                    // Objective rows never show the check-answer or analysis-area correction
                    // buttons. The top correction button follows showErrorCorrection, and its
                    // click listener is attached either way.
                    checkAnswerTextView.setVisibility(View.GONE);
                    if(isShowErrorCorrection()){
                        errorCorrectionTextView.setVisibility(View.VISIBLE);
                    }else {
                        errorCorrectionTextView.setVisibility(View.GONE);
                    }
                    errorCorrectionTextView.setOnClickListener(v -> {
                        if (onErrorCorrectionCallBack != null) {
                            onErrorCorrectionCallBack.onClick(item,pos);
                        }
                    });
                    // Options are built the same way as for subjective questions, skipping empty
                    // keys and tagging each with idx_num. Here they keep the map's iteration
                    // order.
                    if (item.getDetail().getOpts() != null && item.getDetail().getOpts().size() > 0) {
                        ArrayList<ListOption> optionsList = new ArrayList<>();
                        for (Map.Entry<String, String> entry : item.getDetail().getOpts().entrySet()) {
                            if (!TextUtils.isEmpty(entry.getKey())) {
                                ListOption listOption = new ListOption();
                                listOption.setKey(entry.getKey());
                                listOption.setValue(entry.getValue());
                                listOption.setPid(item.getDetail().getIdx_num());
                                optionsList.add(listOption);
                            }
                        }
                        if (optionsList.size() > 0) {
                            // A new option adapter is made on every bind. Answer states and
                            // multi-select flags are computed on the fresh option objects below,
                            // before setList hands them over.
                            AnswerListOptionAdapter answerListOptionAdapter = new AnswerListOptionAdapter(usedContext);
                            answerListOptionAdapter.setChangeDarkMode(changeDarkMode);
                            answerListOptionAdapter.setChangeFontSize(changeFontSize);
                            //已作答，展示结果
                            if (checkIsAnswered(item.getLocalAnswer())) {
                                //单选
                                if (isSingleAnswer(item.getDetail().getType())) {
                                    // Single choice. The chosen key becomes "1" if it equals the
                                    // correct answer; otherwise it becomes "2" in practice pattern
                                    // or "0" in review. An unchosen key equal to the answer also
                                    // gets "1". With answer B and local A in practice: A=2, B=1,
                                    // the rest 0. With the "KEY_HAS" marker, no key matches, so
                                    // only B becomes "1".
                                    LogDebug.d("getLocalMultiSelectValue已答题单选:" + item.getDetail().getLocalMultiSelectValue() + "-id" + item.getIdx_num());
                                    for (ListOption listOption : optionsList) {
                                        if (listOption != null) {
                                            //选中，并且正确，则为绿色
                                            if(!TextUtils.isEmpty(item.getLocalAnswer()) && TextUtils.equals(item.getLocalAnswer(), listOption.getKey())){
                                                if(!TextUtils.isEmpty(item.getAns()) && TextUtils.equals(item.getLocalAnswer(), item.getAns())){
                                                    listOption.setAnswerState("1");
                                                    //选中，并且不正确
                                                }else if (isPracticePattern()){
                                                    listOption.setAnswerState("2");
                                                }else {
                                                    listOption.setAnswerState("0");
                                                }
                                                //不是选中但是是正确的则显示
                                            }else if (!TextUtils.isEmpty(item.getAns()) && TextUtils.equals(item.getAns(), listOption.getKey())){
                                                listOption.setAnswerState("1");
                                                //不是选中，也不正确的不显示
                                            }else {
                                                listOption.setAnswerState("0");
                                            }
                                        }
                                    }
                                    //多选
                                } else {
                                    // Multi choice takes three passes. Chosen keys get a temporary
                                    // "3", correct keys are then overwritten with "1", and any "3"
                                    // left (chosen but not correct) becomes "2" in practice or "0"
                                    // in review. With answer "A,C" and local "A,B": A=1, B=2, C=1,
                                    // D=0.
                                    LogDebug.d("getLocalMultiSelectValue已答题多选:" + item.getDetail().getLocalMultiSelectValue() + "-id" + item.getDetail().getIdx_num());
                                    ArrayList<String> multiAnswerList = getMultiAnswerList(item.getAns());
                                    ArrayList<String> localAnswerList = getMultiAnswerList(item.getLocalAnswer());
                                    //先选中
                                    if(localAnswerList != null && localAnswerList.size() > 0){
                                        for (ListOption listOption : optionsList) {
                                            for (String localAnswer : localAnswerList) {
                                                if (listOption != null) {
                                                    if (!TextUtils.isEmpty(localAnswer) && TextUtils.equals(listOption.getKey(), localAnswer)) {
                                                        listOption.setAnswerState("3");
                                                    } else if (!"3".equals(listOption.getAnswerState())){
                                                        listOption.setAnswerState("0");
                                                    }
                                                }
                                            }
                                        }
                                    }

                                    //再确定正确的
                                    if(multiAnswerList != null && multiAnswerList.size() > 0) {
                                        for (String answer : multiAnswerList) {
                                            for (ListOption listOption : optionsList) {
                                                if(listOption != null ){
                                                    if(!TextUtils.isEmpty(answer) && TextUtils.equals(listOption.getKey(), answer)){
                                                        listOption.setAnswerState("1");
                                                    }
                                                }
                                            }
                                        }
                                    }

                                    //最后限定不对的
                                    for (ListOption listOption : optionsList) {
                                        if(listOption != null ){
                                            if("3".equals(listOption.getAnswerState())){
                                                if (isPracticePattern()){
                                                    listOption.setAnswerState("2");
                                                }else {
                                                    listOption.setAnswerState("0");
                                                }
                                            }
                                        }
                                    }
                                }

                            //没答题
                            } else {
                                // An unanswered single-choice question shows every option in state
                                // "0", with no hint of the answer.
                                if (isSingleAnswer(item.getDetail().getType())) {
                                    LogDebug.d("getLocalMultiSelectValue未答题单选：" + item.getDetail().getLocalMultiSelectValue() + "-id" + item.getDetail().getIdx_num());
                                    for (ListOption listOption : optionsList) {
                                        if (listOption != null) {
                                            listOption.setAnswerState("0");
                                        }
                                    }
                                    //多选
                                } else {
                                    //最后判断提交作答按钮是否需要设置可点击
                                    LogDebug.d("getLocalMultiSelectValue未答题多选：" + item.getDetail().getLocalMultiSelectValue() + "-id" + item.getDetail().getIdx_num());
                                    // An unanswered multi choice restores the in-progress
                                    // selection from the saved comma string, so selections survive
                                    // rebinding. For example, "A,C" marks options A and C as
                                    // selected. The submit button is then enabled or disabled to
                                    // match.
                                    ArrayList<String> multiAnswerList = getMultiAnswerList(item.getDetail().getLocalMultiSelectValue());
                                    if(multiAnswerList != null && multiAnswerList.size() > 0){
                                        for (String answer : multiAnswerList) {
                                            for (ListOption listOption : optionsList) {
                                                if (listOption != null) {
                                                    if (!TextUtils.isEmpty(answer) && TextUtils.equals(answer, listOption.getKey())) {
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
                                    checkSubmitAnswerClickAble(item.getDetail(),submitAnswerTextView);
                                }
                            }

                            AppCompatTextView submitView = submitAnswerTextView;
                            // Taps are ignored once the item has a local answer. Single choice
                            // forwards the option, its index, this option adapter, the holder and
                            // the row position to the host. Multi choice refreshes the tapped row,
                            // toggles the key in the detail's selection list, rebuilds the sorted
                            // comma string and re-evaluates the submit button. Nothing is recorded
                            // if the detail's list is null.
                            AnswerListOptionAdapter.OnOptionItemClickCallBack onOptionItemClickCallBack = (value,optionPos) -> {
                                if (!checkIsAnswered(item.getLocalAnswer())) {
                                    if (isSingleAnswer(item.getDetail().getType())) {
                                        if (onOptionItemClickCallBackAll != null) {
                                            onOptionItemClickCallBackAll.onClick(value,optionPos,answerListOptionAdapter,item,pos);
                                        }
                                    } else {
                                        //多选设置的时候刷新
                                        try {
                                            answerListOptionAdapter.notifyItemChanged(optionPos);
                                        } catch (Exception e){
                                            e.printStackTrace();
                                        }

                                        // Toggling: tapping A with list [C] gives [A, C] and the
                                        // value "A,C" after sorting. Tapping A again removes every
                                        // A entry and gives "C".
                                        if (item.getDetail().getLocalMultiSelect() != null) {
                                            if (value != null) {
                                                if (!TextUtils.isEmpty(value.getKey())) {
                                                    if (item.getDetail().getLocalMultiSelect().contains(value.getKey())) {
                                                        removeLocalMultiSelect(item.getDetail(), value.getKey());
                                                    } else {
                                                        item.getDetail().getLocalMultiSelect().add(value.getKey());
                                                    }
                                                    setLocalMultiSelectValue(item.getDetail());
                                                    checkSubmitAnswerClickAble(item.getDetail(),submitView);
                                                }
                                            }
                                        }
                                    }
                                }
                            };
                            answerListOptionAdapter.setOnOptionItemClickCallBack(onOptionItemClickCallBack);
                            // Multi-select mode is on only for an unanswered question whose type
                            // is not "single". Answered questions show states without selection.
                            if (!checkIsAnswered(item.getLocalAnswer())) {
                                if (isSingleAnswer(item.getDetail().getType())) {
                                    answerListOptionAdapter.setMultiSelect(false);
                                } else {
                                    answerListOptionAdapter.setMultiSelect(true);
                                }
                            } else {
                                answerListOptionAdapter.setMultiSelect(false);
                            }
                            answerListOptionAdapter.setList(optionsList);
                            // Options are laid out vertically with the project's own linear layout
                            // manager.
                            RecyclerViewLinearlayoutManager recyclerViewLinearlayoutManager = new RecyclerViewLinearlayoutManager(usedContext);
                            recyclerViewLinearlayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                            optRecyclerView.setLayoutManager(recyclerViewLinearlayoutManager);
                            optRecyclerView.setAdapter(answerListOptionAdapter);
                            optRecyclerView.setVisibility(View.VISIBLE);
                        } else {
                            optRecyclerView.setVisibility(View.GONE);
                        }
                    } else {
                        optRecyclerView.setVisibility(View.GONE);
                    }
                    //未作答的多选才显示
                    if (checkIsAnswered(item.getLocalAnswer()) || isSingleAnswer(item.getDetail().getType())){
                        // The submit button appears only for unanswered questions that are not
                        // single choice, that is, multiple or indefinite choice still in progress.
                        submitAnswerTextView.setVisibility(View.GONE);
                    }else {
                        submitAnswerTextView.setVisibility(View.VISIBLE);
                    }
                    AppCompatTextView submitView = submitAnswerTextView;
                    // The host is called 300 ms after the tap. The selection string is read when
                    // the delay ends, so it is the sorted comma string current at that moment,
                    // together with the holder and row position.
                    submitAnswerTextView.setOnClickListener(v -> {
                        if(onSubmitAnswerClickCallBackAll != null){
                            submitView.postDelayed(() -> {
                                onSubmitAnswerClickCallBackAll.onClick(item.getDetail().getLocalMultiSelectValue(),item,pos);
                            },300);
                        }
                    });
                    //解析
                    analysisImageView.setVisibility(View.VISIBLE);
                    // The analysis label and icon are always shown for objective rows. Whether the
                    // area containing them is visible depends on the answered check below.
                    analysisTextView.setVisibility(View.VISIBLE);
                    //已作答
                    if (checkIsAnswered(item.getLocalAnswer())) {
                        // Answered objective rows show the analysis area, the correct-answer line
                        // and, in practice pattern, the personal-answer line.
                        answerLayout.setVisibility(View.VISIBLE);
                        examAnswerLayout.setVisibility(View.VISIBLE);
                        //有解析
                        if (!TextUtils.isEmpty(item.getDetail().getParse())) {

                            // As for subjective rows, a parse containing "<table" is loaded into
                            // the WebView, and any other parse is rendered as rich text.
                            parseTopLayout.setVisibility(View.VISIBLE);
                            parseTextView.setVisibility(View.GONE);
                            parseWebView.setVisibility(View.GONE);
                            //表格用WebView显示
                            if (item.getDetail().getParse().contains("<table")) {
                                parseWebView.setVisibility(View.VISIBLE);
                                parseWebView.loadDataWithBaseURL(null, item.getDetail().getParse(), "text/html", "utf-8", null);
                            } else {
                                parseTextView.setVisibility(View.VISIBLE);
                                setTitleTextViewValue(item.getDetail().getParse(), parseTextView, false);
                            }
                            //无解析
                        } else {
                            // Without a parse, the analysis header and both displays are hidden
                            // and cleared, so a recycled row keeps nothing stale.
                            parseTopLayout.setVisibility(View.GONE);
                            parseTextView.setVisibility(View.GONE);
                            parseWebView.setVisibility(View.GONE);
                            parseTextView.setText("");
                            parseWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
                        }

                        //有考点
                        if (!TextUtils.isEmpty(item.getDetail().getPoints())) {
                            // Points are shown only when non-empty and are rendered through
                            // RichText; otherwise their header and text are hidden and emptied.
                            pointsTopLayout.setVisibility(View.VISIBLE);
                            pointsTextView.setVisibility(View.VISIBLE);
                            setTitleTextViewValue(item.getDetail().getPoints(), pointsTextView, false);
                        //无考点
                        } else {
                            pointsTopLayout.setVisibility(View.GONE);
                            pointsTextView.setVisibility(View.GONE);
                            pointsTextView.setText("");
                        }

                        //单选显示对或者错
                        if (isSingleAnswer(item.getDetail().getType())) {
                            //有答案，显示正确还是错误
                            if (!TextUtils.isEmpty(item.getAns())) {
                                // The correct answer is printed in the success colour, a darker
                                // shade when isDark. The personal answer uses the success colour
                                // when it equals the answer, the error colour when it differs, and
                                // a "not answered" text when empty. With answer B and local A, B
                                // appears as success and A as error.
                                String ansStr = "";
                                if(isDark){
                                    ansStr = "正确答案 <font color='#25926B'><b>" + item.getAns() + "<b></font>";
                                }else {
                                    ansStr = "正确答案 <font color='#1AC185'><b>" + item.getAns() + "<b></font>";
                                }
                                examAnswerTextView.setText(HtmlUtils.getHtmlText(ansStr));

                                //作答正确
                                if (!TextUtils.isEmpty(item.getAns()) && TextUtils.equals(item.getLocalAnswer(), item.getAns())) {
                                    String yourAnswer = "";
                                    if(isDark){
                                        yourAnswer = "你的答案 <font color='#25926B'><b>"+item.getLocalAnswer()+"<b></font>";
                                    }else {
                                        yourAnswer = "你的答案 <font color='#1AC185'><b>"+item.getLocalAnswer()+"<b></font>";
                                    }
                                    yourAnswerTextView.setText(HtmlUtils.getHtmlText(yourAnswer));
                                //用户答案不为空，但是作答错误
                                } else if(!TextUtils.isEmpty(item.getLocalAnswer())){
                                    String yourAnswer = "";
                                    if(isDark){
                                        yourAnswer = "你的答案 <font color='#C44445'><b>"+item.getLocalAnswer()+"<b></font>";
                                    }else {
                                        yourAnswer = "你的答案 <font color='#FF4B4D'><b>"+item.getLocalAnswer()+"<b></font>";
                                    }
                                    yourAnswerTextView.setText(HtmlUtils.getHtmlText(yourAnswer));
                                    //用户答案为空，显示未做答
                                } else {
                                    String yourAnswer = "你的答案 <font color='#333333'><b>未做答<b></font>";
                                    yourAnswerTextView.setText(HtmlUtils.getHtmlText(yourAnswer));
                                }


                            //无答案全按照错题处理
                            } else {
                                // With no correct answer, the answer line reads as none and any
                                // personal answer is shown in the error colour.
                                examAnswerTextView.setText("正确答案 "+"无");
                                //用户选择答案了
                                if (!TextUtils.isEmpty(item.getLocalAnswer())) {
                                    String yourAnswer = "";
                                    if(isDark){
                                        yourAnswer = "你的答案 <font color='#C44445'><b>"+item.getLocalAnswer()+"<b></font>";
                                    }else {
                                        yourAnswer = "你的答案 <font color='#FF4B4D'><b>"+item.getLocalAnswer()+"<b></font>";
                                    }
                                    yourAnswerTextView.setText( HtmlUtils.getHtmlText(yourAnswer));
                                } else {
                                    String yourAnswer = "你的答案 <font color='#333333'><b>未做答<b></font>";
                                    yourAnswerTextView.setText(HtmlUtils.getHtmlText(yourAnswer));
                                }
                            }
                            //多选显示对或者错
                        } else {
                            if (!TextUtils.isEmpty(item.getAns())) {
                                // Commas become two spaces for display, so "A,C" reads "A  C".
                                // Correctness is an exact string comparison of the comma strings,
                                // so "A,C" and "C,A" count as different.
                                String answer = item.getAns().replaceAll(",", "  ");
                                String ansStr = "";
                                if(isDark){
                                    ansStr = "正确答案 <font color='#25926B'><b>"+answer+"<b></font>";
                                }else {
                                    ansStr = "正确答案 <font color='#1AC185'><b>"+answer+"<b></font>";
                                }
                                examAnswerTextView.setText(HtmlUtils.getHtmlText(ansStr));

                                //作答正确
                                if (TextUtils.equals(item.getLocalAnswer(),item.getAns())) {
                                    String yourAnswer = "";
                                    if(!TextUtils.isEmpty(item.getLocalAnswer())){
                                        String yourAnswerTemp = item.getLocalAnswer().replaceAll(",", "  ");
                                        if(isDark){
                                            yourAnswer = "你的答案 <font color='#25926B'><b>"+yourAnswerTemp+"<b></font>";
                                        }else {
                                            yourAnswer = "你的答案 <font color='#1AC185'><b>"+yourAnswerTemp+"<b></font>";
                                        }
                                        yourAnswerTextView.setText(HtmlUtils.getHtmlText(yourAnswer));

                                    }else {
                                        // The two answers are equal here, so an empty personal
                                        // answer can only occur when the correct answer is empty
                                        // too. That is excluded by the enclosing check, but this
                                        // branch still falls back to the not-answered text.
                                        yourAnswer = "你的答案 <font color='#333333'><b>未做答<b></font>";
                                        yourAnswerTextView.setText(HtmlUtils.getHtmlText(yourAnswer));
                                    }

                                    //用户答案不为空，但是作答错误
                                } else if(!TextUtils.isEmpty(item.getLocalAnswer())){
                                    String yourAnswerTemp = item.getLocalAnswer().replaceAll(",", "  ");
                                    String yourAnswer = "";
                                    if(isDark){
                                        yourAnswer = "你的答案 <font color='#C44445'><b>"+yourAnswerTemp+"<b></font>";
                                    }else {
                                        yourAnswer = "你的答案 <font color='#FF4B4D'><b>"+yourAnswerTemp+"<b></font>";
                                    }
                                    yourAnswerTextView.setText(HtmlUtils.getHtmlText(yourAnswer));

                                    //用户答案为空，显示未做答
                                } else {
                                    String yourAnswer = "你的答案 <font color='#333333'><b>未做答<b></font>";
                                    yourAnswerTextView.setText(HtmlUtils.getHtmlText(yourAnswer));
                                }

                            } else {
                                examAnswerTextView.setText("正确答案 "+"无");
                                //无答案时用户答案按正确颜色显示
                                if (!TextUtils.isEmpty(item.getLocalAnswer())) {
                                    String answer = item.getLocalAnswer().replaceAll(",", "  ");
                                    String yourAnswer;
                                    if(isDark){
                                        yourAnswer = "你的答案 <font color='#25926B'><b>"+answer+"<b></font>";
                                    }else {
                                        yourAnswer = "你的答案 <font color='#1AC185'><b>"+answer+"<b></font>";
                                    }
                                    yourAnswerTextView.setText(HtmlUtils.getHtmlText(yourAnswer));
                                } else {
                                    String yourAnswer = "你的答案 <font color='#333333'><b>未做答<b></font>";
                                    yourAnswerTextView.setText(HtmlUtils.getHtmlText(yourAnswer));
                                }
                            }
                        }
                        //未作答
                    } else {
                        // Unanswered objective rows hide the whole analysis area, including the
                        // result lines.
                        answerLayout.setVisibility(View.GONE);
                    }
                }

                //设置图片和视频资源
                if (!TextUtils.isEmpty(item.getDetail().getShow_title())) {
                    //捕捉视频和图片然后处理
                    ArrayList<String> imagesList = new ArrayList<>();
                    // Non-gif image sources are pulled out of the title HTML and listed in a
                    // horizontal strip. Taps go to the shared picture callback.
                    ArrayList<String> imgSrcList = GetImgSrc.getImgSrcWithoutGif(item.getDetail().getShow_title());
                    if (imgSrcList != null && imgSrcList.size() > 0) {
                        imagesList.addAll(imgSrcList);
                    }
                    if (imagesList.size() > 0) {
                        ShowTitlePicsAdapter picsAdapter = new ShowTitlePicsAdapter(usedContext);
                        picsAdapter.setOnPicsItemClickCallBack(onPicsItemClickCallBack);
                        picsAdapter.setList(imagesList);
                        RecyclerViewLinearlayoutManager recyclerViewLinearlayoutManager = new RecyclerViewLinearlayoutManager(usedContext);
                        recyclerViewLinearlayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                        picsRecyclerView.setLayoutManager(recyclerViewLinearlayoutManager);
                        picsRecyclerView.setAdapter(picsAdapter);
                        picsRecyclerView.setVisibility(View.VISIBLE);
                    } else {
                        picsRecyclerView.setVisibility(View.GONE);
                    }
                    ArrayList<String> videosList = new ArrayList<>();
                    // Video sources found in the title get their own horizontal strip. It follows
                    // the theming flag, and its taps go to the video callback.
                    ArrayList<String> videoSrcList = GetImgSrc.getVideoSrc(item.getDetail().getShow_title());
                    if (videoSrcList != null && videoSrcList.size() > 0) {
                        videosList.addAll(videoSrcList);
                    }
                    if (videosList.size() > 0) {
                        VideoTextAdapter videoTextAdapter = new VideoTextAdapter(usedContext);
                        videoTextAdapter.setChangeDarkMode(changeDarkMode);
                        videoTextAdapter.setOnVideoTextItemClickCallBack(onVideoTextItemClickCallBack);
                        videoTextAdapter.setList(videosList);
                        RecyclerViewLinearlayoutManager recyclerViewLinearlayoutManager = new RecyclerViewLinearlayoutManager(usedContext);
                        recyclerViewLinearlayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                        videoRecyclerView.setLayoutManager(recyclerViewLinearlayoutManager);
                        videoRecyclerView.setAdapter(videoTextAdapter);
                        videoRecyclerView.setVisibility(View.VISIBLE);
                    } else {
                        videoRecyclerView.setVisibility(View.GONE);
                    }

                } else {
                    // With no title, neither strip can have content, so both are hidden for this
                    // recycled row.
                    picsRecyclerView.setVisibility(View.GONE);
                    videoRecyclerView.setVisibility(View.GONE);
                }


                // The title is assembled as: optional row number, bracketed label, type tag, then
                // the title body, and rendered through RichText. For example, pos 2 with label L
                // on a single-choice question gives "3、[L](单选题)" followed by the body.
                String showTitle = "";
                //考频
                String label = "";
                if (!TextUtils.isEmpty(item.getDetail().getLabel()))
                    label = "<font color='#478EFF'>[" + item.getDetail().getLabel() + "]</font>";
                if (!TextUtils.isEmpty(item.getDetail().getShow_title())) {
                    // Raw newlines are turned into <br/> because the HTML rendering would
                    // otherwise collapse them into spaces.
                    showTitle = item.getDetail().getShow_title().replace("\n", "<br/>");
                    //主观题
                    if(isSubjectiveTopic){
                        // Fill-in subjective titles contain #@...@# spans. Once answered or
                        // checked, those spans are shown as underlined bold text; before that,
                        // each span becomes a blank line.
                        if(isAnsweredChecked || item.isLocalCheckedAnswer()){
                            if(isFillSubjectiveTopicTitle){
                                showTitle = changeShowTitleFillAnswered(showTitle);
                            }
                        }else {
                            if(isFillSubjectiveTopicTitle){
                                showTitle = changeShowTitleFill(showTitle);
                            }
                        }
                        LogDebug.d("showTitle1:"+showTitle);
                    }
                    //单选
                    if (isSingleAnswer(item.getDetail().getType())) {
                        // Subjective questions get no type tag but still pass through this
                        // numbering code, as do any other "single" types.
                        String topicKey = "";
                        if(isSubjectiveTopic){
                            topicKey = "";
                        }else {
                            topicKey = "<font color='#478EFF'>(单选题)</font>";
                        }

                        //设置排序号
                        if (showPosition) {
                            //设置字符串
                            if (changeDarkMode) {
                                if (AppSettingUtils.isSettingDarkMode()) {
                                    showTitle = "<font color='#999999'>" + (pos + 1) + "、</font>" + label + topicKey + showTitle;
                                } else {
                                    showTitle = "<font color='#333333'>" + (pos + 1) + "、</font>" + label + topicKey + showTitle;
                                }
                            } else {
                                showTitle = "<font color='#333333'>" + (pos + 1) + "、</font>" + label + topicKey + showTitle;
                            }
                            setTitleTextViewValue(showTitle, showTitleTextView, true);
                        } else {
                            showTitle = label + topicKey + showTitle;
                            setTitleTextViewValue(showTitle, showTitleTextView, true);
                        }
                        //多选或不定向
                    } else {
                        String topicKey = "";
                        // Notsure_ans "1" tags the question as indefinite choice; any other value
                        // tags it as multiple choice.
                        if ("1".equals(item.getDetail().getNotsure_ans())) {
                            topicKey = "<font color='#478EFF'>(不定向选择题)</font>";
                        } else {
                            topicKey = "<font color='#478EFF'>(多选题)</font>";
                        }

                        if(isSubjectiveTopic){
                            topicKey = "";
                        }

                        if (showPosition) {
                            //设置字符串
                            if (changeDarkMode) {
                                if (AppSettingUtils.isSettingDarkMode()) {
                                    showTitle = "<font color='#999999'>" + (pos + 1) + "、</font>" + label + topicKey + showTitle;
                                } else {
                                    showTitle = "<font color='#333333'>" + (pos + 1) + "、</font>" + label + topicKey + showTitle;
                                }
                            } else {
                                showTitle = "<font color='#333333'>" + (pos + 1) + "、</font>" + label + topicKey + showTitle;
                            }
                            setTitleTextViewValue(showTitle, showTitleTextView, true);
                        } else {
                            showTitle = label + topicKey + showTitle;
                            setTitleTextViewValue(showTitle, showTitleTextView, true);
                        }
                    }
                } else {
                    // With no title, the text is cleared so a recycled row does not keep the
                    // previous question.
                    showTitleTextView.setText("");
                }

                //设置黑夜和白天
                if (changeDarkMode) {
                    // The theme pass covers the backgrounds, text colours and icons of every view
                    // fetched above. It runs only when theming is on; otherwise the layout's own
                    // styling remains, whatever an earlier bind applied.
                    if (AppSettingUtils.isSettingDarkMode()) {
                        examAnswerRootLayout.setBackgroundColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.colorBlack000000));
                        top1View.setBackgroundColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.colorBlack000000));
                        top2View.setBackgroundColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.colorBlack000000));

                        stemNestedScrollView.setBackground(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_corner_5_black1a));
                        stemTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.greyColour999999));

                        showTitleTextViewLayout.setBackground(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_corner_5_black1a));
                        showTitleTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.greyColour999999));
                        submitAnswerTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext,com.fenbevex.baseresmodule.R.drawable.shape_corner_25_blue3e5373));
                        submitAnswerTextView.setTextColor(ContextCompat.getColor(usedContext,com.fenbevex.baseresmodule.R.color.whiteColour));

                        answerLayout.setBackground(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_corner_5_black1a));
                        examAnswerTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.greyColour999999));
                        yourAnswerTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.greyColour999999));

                        errorCorrectionTextView.setTextColor(ContextCompat.getColor(usedContext,com.fenbevex.baseresmodule.R.color.greyColour999999));
                        // setCompoundDrawables draws with the drawable's bounds, so the bounds are
                        // set to its intrinsic minimum size first. Without them the icon would
                        // have zero size.
                        Drawable jcDrawable = ContextCompat.getDrawable(usedContext,com.fenbevex.baseresmodule.R.mipmap.iconnt_jc);
                        jcDrawable.setBounds(0, 0, jcDrawable.getMinimumWidth(), jcDrawable.getMinimumHeight());
                        errorCorrectionTextView.setCompoundDrawables(jcDrawable, null, null, null);

                        parseErrorCorrectionTextView.setTextColor(ContextCompat.getColor(usedContext,com.fenbevex.baseresmodule.R.color.greyColour999999));
                        Drawable jcDrawable2 = ContextCompat.getDrawable(usedContext,com.fenbevex.baseresmodule.R.mipmap.iconnt_jc);
                        jcDrawable2.setBounds(0, 0, jcDrawable2.getMinimumWidth(), jcDrawable2.getMinimumHeight());
                        parseErrorCorrectionTextView.setCompoundDrawables(jcDrawable2, null, null, null);

                        analysisTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.greyColour999999));
                        analysisImageView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext,com.fenbevex.baseresmodule.R.drawable.shape_circle_blue3878dd_3));
                        parseTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.greyColour999999));

                        pointTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.greyColour999999));
                        pointImageView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext,com.fenbevex.baseresmodule.R.drawable.shape_circle_blue3878dd_3));
                        pointsTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.greyColour999999));
                        checkAnswerTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext,com.fenbevex.baseresmodule.R.drawable.shape_corner_25_blue3878dd));
                        checkAnswerTextView.setTextColor(ContextCompat.getColor(usedContext,com.fenbevex.baseresmodule.R.color.colorBlack1A1A1A));
                    } else {
                        examAnswerRootLayout.setBackgroundColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.greyColourF7F7F7));
                        top1View.setBackgroundColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.greyColourF7F7F7));
                        top2View.setBackgroundColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.greyColourF7F7F7));

                        stemNestedScrollView.setBackground(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_corner_5_white));
                        stemTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.blackColor333333));

                        showTitleTextViewLayout.setBackground(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_corner_5_white));
                        showTitleTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.blackColor333333));
                        submitAnswerTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext,com.fenbevex.baseresmodule.R.drawable.shape_corner_25_blue3878dd));
                        submitAnswerTextView.setTextColor(ContextCompat.getColor(usedContext,com.fenbevex.baseresmodule.R.color.whiteColour));

                        answerLayout.setBackground(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_corner_5_white));
                        examAnswerTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.blackColor333333));
                        yourAnswerTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.blackColor333333));

                        errorCorrectionTextView.setTextColor(ContextCompat.getColor(usedContext,com.fenbevex.baseresmodule.R.color.blackColor333333));
                        Drawable jcDrawable = ContextCompat.getDrawable(usedContext,com.fenbevex.baseresmodule.R.mipmap.icon_jc);
                        jcDrawable.setBounds(0, 0, jcDrawable.getMinimumWidth(), jcDrawable.getMinimumHeight());
                        errorCorrectionTextView.setCompoundDrawables(jcDrawable, null, null, null);

                        parseErrorCorrectionTextView.setTextColor(ContextCompat.getColor(usedContext,com.fenbevex.baseresmodule.R.color.blackColor333333));
                        Drawable jcDrawable2 = ContextCompat.getDrawable(usedContext,com.fenbevex.baseresmodule.R.mipmap.icon_jc);
                        jcDrawable2.setBounds(0, 0, jcDrawable2.getMinimumWidth(), jcDrawable2.getMinimumHeight());
                        parseErrorCorrectionTextView.setCompoundDrawables(jcDrawable2, null, null, null);

                        analysisTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.blackColor333333));
                        analysisImageView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext,com.fenbevex.baseresmodule.R.drawable.shape_circle_blue_3));
                        parseTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.blackColor333333));

                        pointTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.blackColor333333));
                        pointImageView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext,com.fenbevex.baseresmodule.R.drawable.shape_circle_blue_3));
                        pointsTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.blackColor333333));
                        checkAnswerTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext,com.fenbevex.baseresmodule.R.drawable.shape_corner_25_blue478eff));
                        checkAnswerTextView.setTextColor(ContextCompat.getColor(usedContext,com.fenbevex.baseresmodule.R.color.whiteColour));
                    }
                    // Runs after the generic submit styling, so the enabled or disabled look
                    // replaces it. Like the rest of this block, it only runs when theming is on.
                    checkSubmitAnswerClickAble(item.getDetail(),submitAnswerTextView);
                }
            } else {
                //试题是空的情况下
                topicLayout.setVisibility(View.GONE);
            }
        }
    }

    private String changeShowTitleFillAnswered(String showTitle) {
        try {
            LinkedHashMap<String, String> fillSubjective = getFillSubjectiveTopicTitleAnswered(showTitle);
            if(fillSubjective != null && fillSubjective.size() > 0){
                for (Map.Entry<String, String> entry : fillSubjective.entrySet()) {
                    if( !TextUtils.isEmpty(entry.getKey()) && !TextUtils.isEmpty(entry.getValue())){
                        // Each key is matched as literal text, and the value is inserted as it
                        // is.
                        showTitle = showTitle.replace(entry.getKey(),entry.getValue());
                    }
                }
            }
        } catch (Exception e){
            e.printStackTrace();
        }
        return showTitle;
    }


    private LinkedHashMap<String,String> getFillSubjectiveTopicTitleAnswered(String showTitle){
        LinkedHashMap<String,String> resultList = new LinkedHashMap<>();
        try {
            if(!TextUtils.isEmpty(showTitle)){
                // 要查找的字符串范围
                String regex = "#@(.*?)@#";

                // 创建一个模式(Pattern)对象
                Pattern pattern = Pattern.compile(regex);

                // 创建一个匹配器(Matcher)对象
                Matcher matcher = pattern.matcher(showTitle);

                // 查找与模式匹配的所有子字符串
                while (matcher.find()) {
                    // 获取匹配到的字符串，包括#@和@#
                    String found = matcher.group();
                    if (!TextUtils.isEmpty(found)){
                        // Neither marker contains a regex metacharacter, so replaceAll swaps them
                        // literally for two spaces. This happens after the span is wrapped, so
                        // only the markers change.
                        resultList.put(found,("<font><u><b>"+found+"</b></u></font>").replaceAll("#@","  ").replaceAll("@#", "  "));
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return resultList;
    }

    private String changeShowTitleFill(String showTitle) {
        String tempTitle = showTitle;
        try {
            ArrayList<String> fillSubjective = getFillSubjectiveTopicTitle(showTitle);
            tempTitle = showTitle;
            if(fillSubjective != null && fillSubjective.size() > 0){
                for (String entry : fillSubjective) {
                    if( !TextUtils.isEmpty(entry)){
                        tempTitle = tempTitle.replace(entry," ____ ");
                    }
                }
            }
            LogDebug.d("showTitle2:"+showTitle);
        } catch (Exception e){
            e.printStackTrace();
            LogDebug.d("showTitle3:"+showTitle);
        }
        LogDebug.d("showTitle4:"+showTitle);
        return tempTitle;
    }

    private boolean isFillSubjectiveTopicTitle(String showTitle){
        boolean isFillSubjectiveTopicTitle = false;
        try {
            if(!TextUtils.isEmpty(showTitle)){
                // 要查找的字符串范围
                String regex = "#@(.*?)@#";

                // 创建一个模式(Pattern)对象
                Pattern pattern = Pattern.compile(regex);

                // 创建一个匹配器(Matcher)对象
                Matcher matcher = pattern.matcher(showTitle);

                // 查找与模式匹配的子字符串
                while (matcher.find()) {
                    isFillSubjectiveTopicTitle = true;
                    break;
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return isFillSubjectiveTopicTitle;
    }

    /**
     * Collects every span, markers included, in order of appearance, keeping duplicates. A title
     * without spans yields an empty list, never null.
     */
    private ArrayList<String> getFillSubjectiveTopicTitle(String showTitle){
        ArrayList<String> resultList = new ArrayList<>();
        try {
            if(!TextUtils.isEmpty(showTitle)){
                // 要查找的字符串范围
                String regex = "#@(.*?)@#";

                // 创建一个模式(Pattern)对象
                Pattern pattern = Pattern.compile(regex);

                // 创建一个匹配器(Matcher)对象
                Matcher matcher = pattern.matcher(showTitle);

                // 查找与模式匹配的所有子字符串
                while (matcher.find()) {
                    // 获取匹配到的字符串，包括#@和@#
                    String found = matcher.group();
                    if (!TextUtils.isEmpty(found)){
                        resultList.add(found);
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return resultList;
    }

    /**
     * Walks every child view. On the first visit it stores each text view's size in px as a Float
     * tag, then on each bind sets the size to that original plus the step, in px. A 42px original
     * with a step of 6 stays at 48 on every rebind instead of reaching 54.
     */
    private void changeFontSize(NestedScrollView nestedScrollView) {
        try {
            if(nestedScrollView != null){
                for (View v : AppSettingUtils.getAllChildViews(nestedScrollView)) {
                    if (v instanceof AppCompatTextView) {
                        if (null == v.getTag()) {
                            //首次记录原始字号
                            v.setTag(((AppCompatTextView) v).getTextSize());
                        }
                        ((AppCompatTextView) v).setTextSize(TypedValue.COMPLEX_UNIT_PX, getTagSize(v.getTag())+AppSettingUtils.getSettingFontSizeStep());
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Falls back to 15.0f when the tag is not a Float, for example when another part of the code
     * set a different tag on the view. The ClassCastException is caught.
     */
    private float getTagSize(Object tag) {
        float size = 15.0f;
        try {
            size =  (float) tag;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * Indefinite-choice questions need at least one selected key, and multiple choice needs at
     * least two. So a selection of "A" enables submit for an indefinite question but not for a
     * multi-choice one. A disabled button also stops taking focus and clicks and gets the pale
     * disabled background.
     */
    private void checkSubmitAnswerClickAble(ExamContentItem examContentItem,AppCompatTextView submitAnswerTextView){
        try {
            if(examContentItem != null){
                if(submitAnswerTextView != null){
                    ArrayList<String> answerList = getMultiAnswerList(examContentItem.getLocalMultiSelectValue());
                    //不定向
                    if("1".equals(examContentItem.getNotsure_ans())){
                        if(answerList != null && answerList.size() >= 1){
                            submitAnswerTextView.setEnabled(true);
                            submitAnswerTextView.setFocusable(true);
                            submitAnswerTextView.setClickable(true);
                            if (changeDarkMode) {
                                if (AppSettingUtils.isSettingDarkMode()) {
                                    submitAnswerTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_corner_25_blue3e5373));
                                    submitAnswerTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.whiteColour));
                                }else {
                                    submitAnswerTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_corner_25_blue478eff));
                                    submitAnswerTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.whiteColour));
                                }
                            }else {
                                submitAnswerTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_corner_25_blue478eff));
                                submitAnswerTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.whiteColour));
                            }
                        }else {
                            submitAnswerTextView.setEnabled(false);
                            submitAnswerTextView.setFocusable(false);
                            submitAnswerTextView.setClickable(false);
                            if (changeDarkMode) {
                                if (AppSettingUtils.isSettingDarkMode()) {
                                    submitAnswerTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.greyColour999999));
                                }else {
                                    submitAnswerTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.whiteColour));
                                }
                            }else {
                                submitAnswerTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.whiteColour));
                            }
                            submitAnswerTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_corner_25_bluec2daff));
                        }
                    //多选
                    }else {
                        if(answerList != null && answerList.size() >= 2){
                            submitAnswerTextView.setEnabled(true);
                            submitAnswerTextView.setFocusable(true);
                            submitAnswerTextView.setClickable(true);
                            if (changeDarkMode) {
                                if (AppSettingUtils.isSettingDarkMode()) {
                                    submitAnswerTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_corner_25_blue3e5373));
                                    submitAnswerTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.whiteColour));
                                }else {
                                    submitAnswerTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_corner_25_blue478eff));
                                    submitAnswerTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.whiteColour));
                                }
                            }else {
                                submitAnswerTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_corner_25_blue478eff));
                                submitAnswerTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.whiteColour));
                            }

                        }else {
                            submitAnswerTextView.setEnabled(false);
                            submitAnswerTextView.setFocusable(false);
                            submitAnswerTextView.setClickable(false);
                            if (changeDarkMode) {
                                if (AppSettingUtils.isSettingDarkMode()) {
                                    submitAnswerTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.greyColour999999));
                                }else {
                                    submitAnswerTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.whiteColour));
                                }
                            }else {
                                submitAnswerTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.whiteColour));
                            }
                            submitAnswerTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_corner_25_bluec2daff));
                        }
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Splits a comma string into keys and drops empty pieces. For example, "A,,C" gives [A, C],
     * "B" gives [B], and an empty or null string gives an empty list, never null.
     */
    private ArrayList<String> getMultiAnswerList(String localMultiSelectValue){
        ArrayList<String> answerList = new ArrayList<>();
        if(!TextUtils.isEmpty(localMultiSelectValue)) {
            if (!localMultiSelectValue.contains(",")) {
                answerList.add(localMultiSelectValue);
            } else {
                String[] strings = localMultiSelectValue.split(",");
                if(strings != null && strings.length > 0){
                    for (String string : strings) {
                        if(!TextUtils.isEmpty(string)){
                            answerList.add(string);
                        }
                    }
                }
            }

        }
        return answerList;
    }

    /**
     * Removes every entry equal to the key through the iterator, so duplicates go too. Any
     * exception, such as one raised on a null entry, is caught and stops the removal.
     */
    private void removeLocalMultiSelect(ExamContentItem localMultiSelect, String key) {
        try {
            if(localMultiSelect != null && localMultiSelect.getLocalMultiSelect() != null){
                if(localMultiSelect.getLocalMultiSelect() != null && localMultiSelect.getLocalMultiSelect().size() > 0 && !TextUtils.isEmpty(key)){
                    Iterator<String> iterator = localMultiSelect.getLocalMultiSelect().iterator();
                    while (iterator.hasNext()) {
                        String value = iterator.next();
                        if(value.equals(key)){
                            iterator.remove();
                        }
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Sorts the detail's own list in place and joins it with commas, so [C, A] becomes "A,C". An
     * empty or null list stores "", which later counts as no selection when the submit button is
     * checked.
     */
    private void setLocalMultiSelectValue(ExamContentItem localMultiSelect) {
        String value = "";
        try {
            if (localMultiSelect != null && localMultiSelect.getLocalMultiSelect() != null && localMultiSelect.getLocalMultiSelect().size() > 0) {
                Collections.sort(localMultiSelect.getLocalMultiSelect());
                for (int i = 0; i < localMultiSelect.getLocalMultiSelect().size(); i++) {
                    if(i == localMultiSelect.getLocalMultiSelect().size() - 1){
                        value = value + localMultiSelect.getLocalMultiSelect().get(i);
                    }else {
                        value = value + localMultiSelect.getLocalMultiSelect().get(i) + ",";
                    }
                }
            }
            if(!TextUtils.isEmpty(value)){
                localMultiSelect.setLocalMultiSelectValue(value);
            }else {
                localMultiSelect.setLocalMultiSelectValue("");
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        LogDebug.d("getLocalMultiSelectValue未答题多选-setLocalMultiSelectValue-" + value);
    }

    /**
     * Only the exact type "single" counts as single choice; null and any other type take the
     * multi-choice paths.
     */
    private boolean isSingleAnswer(String type) {
        //single:单选
        if ("single".equals(type)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Used throughout convert to mean answered; the "KEY_HAS" marker counts as answered as well.
     */
    private boolean checkIsAnswered(String localAnswer) {
        if (TextUtils.isEmpty(localAnswer)) {
            return false;
        } else {
            return true;
        }
    }


    /**
     * Rendering is skipped for empty text or a null view, which leaves the view's earlier text in
     * place. autoFix is off, so only the fix callback adjusts image sizes. Image taps are routed
     * to showParseInner with the list of image URLs and the tapped index.
     */
    private void setTitleTextViewValue(String titleValue, AppCompatTextView textView,boolean isQuestionField) {
        try {
            if (!TextUtils.isEmpty(titleValue) && textView != null) {
                RichText.from(titleValue)
                        .autoFix(false)
                        .loadGifOnly(false)
                        .imageClick((imageUrls, position) -> {
                            showParseInner(imageUrls,position);
                        })
                        .fix(new ImageFixCallback() {
                            @Override
                            public void onInit(ImageHolder holder) {
                            }

                            @Override
                            public void onLoading(ImageHolder holder) {
                            }

                            @Override
                            public void onSizeReady(ImageHolder holder, int imageWidth, int imageHeight, ImageHolder.SizeHolder sizeHolder) {
                                try {
                                    //如果实在太小，放大2.3倍
                                    if(imageWidth < 25){
                                        // Tiny images are stretched 2.3 times in both directions,
                                        // so 20x16 becomes 46x36 after truncation. Images wider or
                                        // taller than 250 are placed in a 250x250 box with
                                        // center_inside. Sizes between these limits are left as
                                        // they are.
                                        holder.setScaleType(ImageHolder.ScaleType.fit_xy);
                                        holder.setWidth((int)(imageWidth*2.3));
                                        //根据宽度设置高度
                                        if(imageWidth < 45){
                                            holder.setHeight((int)(imageHeight*2.3));
                                        }
                                    //设置图片缩放大小
                                    }else if(imageWidth > 250 || imageHeight > 250){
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
                        })
                        .into(textView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //imageUrls：图片URL列表；position：用户点击的图片索引，
    //通过回调将点击的图片URL传递给外部
    private void showParseInner(List<String> imageUrls, int position) {
        // Works only when the global flag is on. It hands the tapped URL to the picture callback
        // with 0 as the position. An index outside the list throws, and the exception is caught
        // here.
        try {
            if (ConstantValue.IS_TEXT_IMAGE_SHOW){
                if(imageUrls != null && imageUrls.size() > 0){
                    String imageUrl = imageUrls.get(position);
                    if(!TextUtils.isEmpty(imageUrl)){
                        if(onPicsItemClickCallBack != null){
                            onPicsItemClickCallBack.onClick(imageUrl,0);
                        }
                    }
                }
            }
        } catch (Exception e){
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

    public interface OnItemClickCallBack {
        void onClick(ExamContentItem examContentItem,int position);
    }

    /**
     * Receives the sorted comma string of selected keys, the holder and the row position,
     * delivered 300 ms after the submit tap.
     */
    public interface OnSubmitAnswerClickCallBackAll {
        void onClick(String selectAnswerList,ExamTopicContentItemHolder examContentItem,int position);
    }

    /**
     * Called from the subjective check-answer button after the holder's checked flag has been set.
     */
    public interface OnCheckAnswerClickCallBackAll {
        void onClick(ExamTopicContentItemHolder examContentItem,int position);
    }
    /**
     * onClick serves single-choice objective options while unanswered; onClickSubjective serves
     * the subjective option grid. Both receive the tapped option, its index, the nested adapter,
     * the holder and the row position.
     */
    public interface OnOptionItemClickCallBackAll {
        //单选的点击事件
        void onClick(ListOption listOption, int position, AnswerListOptionAdapter answerListOptionAdapter,ExamTopicContentItemHolder examContentItem,int positionAll);
        //主观题选项的点击事件
        void onClickSubjective(ListOption listOption, int position, SubjectiveListOptionAdapter answerListOptionAdapter, ExamTopicContentItemHolder examContentItem, int positionAll);
    }

    public OnSubmitAnswerClickCallBackAll getOnSubmitAnswerClickCallBackAll() {
        return onSubmitAnswerClickCallBackAll;
    }

    public void setOnSubmitAnswerClickCallBackAll(OnSubmitAnswerClickCallBackAll onSubmitAnswerClickCallBackAll) {
        this.onSubmitAnswerClickCallBackAll = onSubmitAnswerClickCallBackAll;
    }

    /**
     * Shared by the objective top correction button and the subjective correction button in the
     * analysis area.
     */
    public interface OnErrorCorrectionCallBack {
        void onClick(ExamTopicContentItemHolder examContentItem,int position);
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
}
