/*
 * Binds one exam question per row for reviewing answers after an exam. convert reads an
 * ExamTopicContentItemHolder and its detail, then fills in the material stem, the rich-text title
 * with its images and video links, the option list with a correctness state for each option, the
 * parse and key-point text, the time used, the accuracy rate, and the correct answer next to the
 * submitted one. The display flags and dark mode are read on every bind, so a change shows only on
 * rows bound after it. Rich text goes through setTitleTextViewValue and
 * setTitleTextViewValueAutoFix, and image clicks there go through showParseInner to the pictures
 * callback. Fill-in subjective questions have their #@...@# answer markers rewritten, and their
 * option and answer views hidden.
 */
package com.fenbevex.answerpracticemodule.ui.exam.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbevex.answerpracticemodule.R;
import com.fenbevex.answerpracticemodule.javabeen.ListOption;
import com.fenbevex.answerpracticemodule.ui.practice.adapter.AnswerListOptionAdapter;
import com.fenbevex.answerpracticemodule.ui.practice.adapter.ListOptionAdapter;
import com.fenbevex.answerpracticemodule.ui.practice.adapter.ShowTitlePicsAdapter;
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
import com.zzhoujay.richtext.callback.OnImageClickListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Every row uses the one layout passed to the super constructor. The item is the holder: getAns
 * and getSub_ans give the correct and submitted answers, and getDetail carries the question
 * content that convert renders.
 */
public class AnalystAnswerTopicExamAdapter extends BaseQuickAdapter<ExamTopicContentItemHolder, BaseViewHolder> {
    /**
     * Kept for resource lookups, dp conversion, and building the child adapters and layout
     * managers inside convert.
     */
    private Context usedContext;
    /**
     * Starts true, so the correct-answer and your-answer lines show unless a caller turns them
     * off. Fill-in subjective questions hide them whatever this flag says.
     */
    private boolean showAnswer = true;
    /**
     * Only showIdNumber gets the initializer, so showPosition starts false and showIdNumber starts
     * true. By default a title is therefore prefixed with idx_num rather than the row position.
     */
    private boolean showPosition, showIdNumber = true;
    /**
     * Starts true. convert reads it to show or hide the time-used and accuracy block.
     */
    private boolean showUsedTimeLayout = true;
    /**
     * Starts false. When true, the error correction entry is shown, except on fill-in subjective
     * questions, where a later step hides it.
     */
    private boolean showErrorCorrection;
    /**
     * When false, convert applies no theme colors at all and the layout's own colors remain. When
     * true, AppSettingUtils.isSettingDarkMode chooses between the dark and light resource sets on
     * each bind.
     */
    private boolean changeDarkMode;
    private OnItemClickCallBack onItemClickCallBack;
    /**
     * Handed to each pictures adapter built in convert. It is also where clicks on images inside
     * rich text end up, via showParseInner.
     */
    private ShowTitlePicsAdapter.OnPicsItemClickCallBack onPicsItemClickCallBack;
    private VideoTextAdapter.OnVideoTextItemClickCallBack onVideoTextItemClickCallBack;
    private OnOptionItemClickCallBackAll onOptionItemClickCallBackAll;
    private OnSubmitAnswerClickCallBackAll onSubmitAnswerClickCallBackAll;
    /**
     * Read when the error correction view is clicked, not when the row is bound.
     */
    private OnErrorCorrectionCallBack onErrorCorrectionCallBack;

    /**
     * The context has to stay usable for as long as rows are bound, because convert resolves
     * colors, drawables and dp sizes through it.
     */
    public AnalystAnswerTopicExamAdapter(Context context) {
        super(R.layout.list_item_exam_answer_topic_analyst);
        this.usedContext = context;
    }

    public boolean isShowAnswer() {
        return showAnswer;
    }

    /**
     * Flags are read only inside convert. After changing one, rows already on screen keep their
     * old look until they are rebound, for example through notifyDataSetChanged.
     */
    public void setShowAnswer(boolean showAnswer) {
        this.showAnswer = showAnswer;
    }

    public boolean isShowPosition() {
        return showPosition;
    }

    /**
     * When on, the title prefix is position + 1, so the first row reads 1、 before its title.
     */
    public void setShowPosition(boolean showPosition) {
        this.showPosition = showPosition;
    }

    public boolean isShowIdNumber() {
        return showIdNumber;
    }

    public void setShowIdNumber(boolean showIdNumber) {
        this.showIdNumber = showIdNumber;
    }

    public boolean isShowUsedTimeLayout() {
        return showUsedTimeLayout;
    }

    public void setShowUsedTimeLayout(boolean showUsedTimeLayout) {
        this.showUsedTimeLayout = showUsedTimeLayout;
    }

    public boolean isShowErrorCorrection() {
        return showErrorCorrection;
    }

    public void setShowErrorCorrection(boolean showErrorCorrection) {
        this.showErrorCorrection = showErrorCorrection;
    }

    public boolean isChangeDarkMode() {
        return changeDarkMode;
    }

    public void setChangeDarkMode(boolean changeDarkMode) {
        this.changeDarkMode = changeDarkMode;
    }

    /**
     * Runs on every bind, including binds of recycled rows, so each branch both shows and clears
     * its views; a view left untouched would still show the previous question. The steps are
     * mostly independent. Two orderings matter: the fill-in subjective override of answer and
     * error correction visibility comes after those views are first set, and theme colors are
     * applied last.
     */
    @Override
    protected void convert(BaseViewHolder holder, ExamTopicContentItemHolder item, int position) {
        // A null item binds nothing, so the row keeps whatever the recycled view showed before.
        if (item != null) {
            LinearLayout topicLayout = holder.findView(R.id.topicLayout);
            // Set visible here and again below, so that a row hidden earlier for a missing detail
            // is shown again when it is reused.
            topicLayout.setVisibility(View.VISIBLE);
            View view10top1 = holder.findView(R.id.view10top1);
            View view10top2 = holder.findView(R.id.view10top2);
            if (item.getDetail() != null) {
                topicLayout.setVisibility(View.VISIBLE);
                //填空主观题
                boolean isFillSubjectiveTopic = false, isFillSubjectiveTopicTitle = false;
                // Only quest_type "1" counts as a fill-in subjective question. Only then is the
                // title scanned for #@...@# markers, which decide whether the answers inside the
                // title get underlined.
                if ("1".equals(item.getDetail().getQuest_type())) {
                    isFillSubjectiveTopic = true;
                    isFillSubjectiveTopicTitle = isFillSubjectiveTopicTitle(item.getDetail().getShow_title());
                }

                //试卷查错
                AppCompatTextView errorCorrectionTextView = holder.findView(R.id.errorCorrectionTextView);
                if (showErrorCorrection) {
                    errorCorrectionTextView.setVisibility(View.VISIBLE);
                } else {
                    errorCorrectionTextView.setVisibility(View.GONE);
                }
                // The lambda captures the holder and the position at bind time, and passes that
                // position to the callback even if the list shifts later.
                errorCorrectionTextView.setOnClickListener(v -> {
                    if (onErrorCorrectionCallBack != null) {
                        onErrorCorrectionCallBack.onClick(item, position);
                    }
                });
                NestedScrollView examAnswerRootLayout = holder.findView(R.id.examAnswerRootLayout);
                ViewGroup.LayoutParams siteParamterLayoutParams = examAnswerRootLayout.getLayoutParams();
                // Reset to full width and content height on every bind, which overrides any size
                // set by a previous bind.
                siteParamterLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                siteParamterLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                examAnswerRootLayout.setLayoutParams(siteParamterLayoutParams);
                //使用时间布局
                LinearLayout usedTimeLayout = holder.findView(R.id.usedTimeLayout);
                if (showUsedTimeLayout) {
                    usedTimeLayout.setVisibility(View.VISIBLE);
                } else {
                    usedTimeLayout.setVisibility(View.GONE);
                }
                //题干
                LinearLayout stemLayout = holder.findView(R.id.stemLayout);
                AppCompatTextView stemTextView = holder.findView(R.id.stemTextView);
                NestedScrollView stemNestedScrollView = holder.findView(R.id.stemNestedScrollView);
                if (!TextUtils.isEmpty(item.getDetail().getStem())) {
                    stemLayout.setVisibility(View.VISIBLE);
                    setTitleTextViewValue("<font color='#478EFF'>(请阅读材料并作答)</font>" + item.getDetail().getStem(), stemTextView, false);
                    // The length counts characters of the raw stem HTML, tags included. Above 160,
                    // the scroll view is capped at 211dp and its scrollbar stays visible.
                    // Otherwise it wraps its content and the scrollbar fades. Both branches set
                    // the height because the view may come from a row that took the other branch.
                    if (item.getDetail().getStem().length() > 160) {
                        ViewGroup.LayoutParams layoutParams = stemNestedScrollView.getLayoutParams();
                        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        layoutParams.height = (int) DpAndPxUtils.dp2px(usedContext, 211);
                        stemNestedScrollView.setLayoutParams(layoutParams);
                        stemNestedScrollView.setScrollbarFadingEnabled(false);
                    } else {
                        ViewGroup.LayoutParams layoutParams = stemNestedScrollView.getLayoutParams();
                        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        stemNestedScrollView.setLayoutParams(layoutParams);
                        stemNestedScrollView.setScrollbarFadingEnabled(true);
                    }
                } else {
                    // The text is cleared as well as hidden, so a recycled row does not keep the
                    // old stem.
                    stemLayout.setVisibility(View.GONE);
                    stemTextView.setText("");
                }
                //属性标签
                String tagHtmlText;
                //题型
                String questTypeHtmlText;
                //标题-图片
                AppCompatTextView showTitleTextView = holder.findView(R.id.showTitleTextView);
                RecyclerView videoRecyclerView = holder.findView(R.id.videoRecyclerView);
                RecyclerView picsRecyclerView = holder.findView(R.id.picsRecyclerView);
                if (!TextUtils.isEmpty(item.getDetail().getShow_title())) {
                    //图片
                    ArrayList picStrList = new ArrayList();
                    ArrayList<String> imgSrcList = GetImgSrc.getImgSrcWithoutGif(item.getDetail().getShow_title());
                    if (imgSrcList != null && imgSrcList.size() > 0) {
                        picStrList.addAll(imgSrcList);
                    }
                    if (picStrList.size() > 0) {
                        // A new adapter and layout manager are built on each bind, so nothing
                        // carries over from the question this row showed before.
                        ShowTitlePicsAdapter showTitlePicsAdapter = new ShowTitlePicsAdapter(usedContext);
                        showTitlePicsAdapter.setOnPicsItemClickCallBack(onPicsItemClickCallBack);
                        showTitlePicsAdapter.setList(picStrList);
                        RecyclerViewLinearlayoutManager recyclerViewLinearlayoutManager = new RecyclerViewLinearlayoutManager(usedContext);
                        recyclerViewLinearlayoutManager.setOrientation(RecyclerView.HORIZONTAL);
                        picsRecyclerView.setLayoutManager(recyclerViewLinearlayoutManager);
                        picsRecyclerView.setAdapter(showTitlePicsAdapter);
                        picsRecyclerView.setVisibility(View.VISIBLE);
                    } else {
                        picsRecyclerView.setVisibility(View.GONE);
                    }
                    //视频
                    ArrayList videoTextStrList = new ArrayList();
                    ArrayList<String> videoHrefList = GetImgSrc.getVideoSrc(item.getDetail().getShow_title());
                    if (videoHrefList != null && videoHrefList.size() > 0) {
                        videoTextStrList.addAll(videoHrefList);
                    }
                    if (videoTextStrList.size() > 0) {
                        VideoTextAdapter videoTextAdapter = new VideoTextAdapter(usedContext);
                        videoTextAdapter.setChangeDarkMode(changeDarkMode);
                        videoTextAdapter.setOnVideoTextItemClickCallBack(onVideoTextItemClickCallBack);
                        videoTextAdapter.setList(videoTextStrList);
                        RecyclerViewLinearlayoutManager recyclerViewLinearlayoutManager = new RecyclerViewLinearlayoutManager(usedContext);
                        recyclerViewLinearlayoutManager.setOrientation(RecyclerView.HORIZONTAL);
                        videoRecyclerView.setLayoutManager(recyclerViewLinearlayoutManager);
                        videoRecyclerView.setAdapter(videoTextAdapter);
                        videoRecyclerView.setVisibility(View.VISIBLE);
                    } else {
                        videoRecyclerView.setVisibility(View.GONE);
                    }
                } else {
                    // With no title, both media strips are hidden.
                    picsRecyclerView.setVisibility(View.GONE);
                    videoRecyclerView.setVisibility(View.GONE);
                }
                // The label becomes a colored bracketed tag in front of the title; a label X shows
                // as [X]. An empty label adds nothing.
                if (!TextUtils.isEmpty(item.getDetail().getLabel())) {
                    tagHtmlText = "<font color='#478EFF'>" + "[" + item.getDetail().getLabel() + "]</font>";
                } else {
                    tagHtmlText = "";
                }
                //题干
                if (!TextUtils.isEmpty(item.getDetail().getShow_title())) {
                    // Newlines become <br/> so line breaks survive HTML rendering. This also keeps
                    // the #@...@# regex, whose dot does not match a newline, able to find markers
                    // that spanned a line break.
                    String titleStr = item.getDetail().getShow_title().replace("\n", "<br/>");
                    // Both conditions are needed: the question must be fill-in subjective, and its
                    // title must contain at least one #@...@# marker.
                    if (isFillSubjectiveTopic && isFillSubjectiveTopicTitle) {
                        titleStr = changeShowTitleFillAnswered(titleStr);
                    }
                    // The title is assembled as an optional number prefix, then the tag, the type
                    // label and the title. Fill-in subjective questions get no type label in
                    // either branch.
                    if (isSingleAnswer(item.getDetail().getType())) {
                        if (isFillSubjectiveTopic) {
                            questTypeHtmlText = "";
                        } else {
                            questTypeHtmlText = "<font color='#478EFF'>(单选题)</font>";
                        }
                        // This text is replaced by the showPosition branch below when that flag is
                        // on, so when both flags are on, the 1-based position wins over idx_num.
                        if (showIdNumber) {
                            if (!TextUtils.isEmpty(item.getDetail().getIdx_num())) {
                                setTitleTextViewValue("<font color='#333333'>" + item.getDetail().getIdx_num() + "、" + "</font>" + tagHtmlText + questTypeHtmlText + titleStr, showTitleTextView, true);
                            } else {
                                setTitleTextViewValue(tagHtmlText + questTypeHtmlText + titleStr, showTitleTextView, true);
                            }
                        } else {
                            setTitleTextViewValue(tagHtmlText + questTypeHtmlText + titleStr, showTitleTextView, true);
                        }

                        if (showPosition) {
                            setTitleTextViewValue("<font color='#333333'>" + (position + 1) + "、" + "</font>" + tagHtmlText + questTypeHtmlText + titleStr, showTitleTextView, true);
                        } else if (!showIdNumber) {
                            setTitleTextViewValue(tagHtmlText + questTypeHtmlText + titleStr, showTitleTextView, true);
                        }
                    } else {
                        // For any type other than single, notsure_ans "1" selects the
                        // indefinite-choice label; any other value selects the multiple-choice
                        // label.
                        if ("1".equals(item.getDetail().getNotsure_ans())) {
                            questTypeHtmlText = "<font color='#478EFF'>(不定向选择题)</font>";
                        } else {
                            questTypeHtmlText = "<font color='#478EFF'>(多选题)</font>";
                        }
                        if (isFillSubjectiveTopic) {
                            questTypeHtmlText = "";
                        }
                        // The numbering here follows the same rules as the single-choice branch
                        // above.
                        if (showIdNumber) {
                            if (!TextUtils.isEmpty(item.getDetail().getIdx_num())) {
                                setTitleTextViewValue("<font color='#333333'>" + item.getDetail().getIdx_num() + "、" + "</font>" + tagHtmlText + questTypeHtmlText + titleStr, showTitleTextView, true);
                            } else {
                                setTitleTextViewValue(tagHtmlText + questTypeHtmlText + titleStr, showTitleTextView, true);
                            }
                        } else {
                            setTitleTextViewValue(tagHtmlText + questTypeHtmlText + titleStr, showTitleTextView, true);
                        }
                        if (showPosition) {
                            setTitleTextViewValue("<font color='#333333'>" + (position + 1) + "、" + "</font>" + tagHtmlText + questTypeHtmlText + titleStr, showTitleTextView, true);
                        } else if (!showIdNumber) {
                            setTitleTextViewValue(tagHtmlText + questTypeHtmlText + titleStr, showTitleTextView, true);
                        }
                    }
                } else {
                    // A question with no title shows no number, tag or type label either.
                    showTitleTextView.setText("");
                }


                //提交答案
                AppCompatTextView submitAnswerTextView = holder.findView(R.id.submitAnswerTextView);
                //选项
                RecyclerView optRecyclerView = holder.findView(R.id.optRecyclerView);
                // Options come from the opts map, in whatever order its entry set iterates.
                // Entries with empty keys are dropped, and each kept option stores idx_num as its
                // pid.
                if (item.getDetail().getOpts() != null && item.getDetail().getOpts().size() > 0) {
                    ArrayList<ListOption> optionsList = new ArrayList<>();
                    Iterator<Map.Entry<String, String>> entries = item.getDetail().getOpts().entrySet().iterator();
                    while (entries.hasNext()) {
                        Map.Entry<String, String> entry = entries.next();
                        if (!TextUtils.isEmpty(entry.getKey())) {
                            ListOption listOption = new ListOption();
                            listOption.setKey(entry.getKey());
                            listOption.setValue(entry.getValue());
                            listOption.setPid(item.getDetail().getIdx_num());
                            optionsList.add(listOption);
                        }
                    }
                    // Each option gets an answer state. "1" marks a correct option, "2" a wrong
                    // pick and "0" anything else. "3" is used only as a temporary mark during the
                    // multiple-choice passes.
                    if (optionsList.size() > 0) {
                        AnswerListOptionAdapter answerListOptionAdapter = new AnswerListOptionAdapter(usedContext);
                        answerListOptionAdapter.setChangeDarkMode(changeDarkMode);
                        // Single choice compares whole strings. Example with ans "A" and sub_ans
                        // "B": A is not the pick but is the answer, so it gets "1"; B is the pick
                        // and differs from the answer, so it gets "2"; C and D get "0".
                        if (isSingleAnswer(item.getDetail().getType())) {
                            LogDebug.d("getLocalMultiSelectValue已答题单选:" + item.getDetail().getLocalMultiSelectValue() + "-id" + item.getDetail().getIdx_num());
                            for (ListOption listOptionItem : optionsList) {
                                if (listOptionItem != null) {
                                    // The picked option is judged against ans, so with an empty
                                    // ans the pick is always marked "2".
                                    if (!TextUtils.isEmpty(item.getSub_ans()) && TextUtils.equals(item.getSub_ans(), listOptionItem.getKey())) {
                                        if (!TextUtils.isEmpty(item.getAns()) && TextUtils.equals(item.getSub_ans(), item.getAns())) {
                                            //答题正确
                                            listOptionItem.setAnswerState("1");
                                        } else {
                                            //答题错误
                                            listOptionItem.setAnswerState("2");
                                        }
                                    } else {
                                        if (!TextUtils.isEmpty(item.getAns()) && TextUtils.equals(item.getAns(), listOptionItem.getKey())) {
                                            listOptionItem.setAnswerState("1");
                                        } else {
                                            listOptionItem.setAnswerState("0");
                                        }
                                    }
                                }
                            }
                        } else {
                            LogDebug.d("getLocalMultiSelectValue已答题多选:" + item.getDetail().getLocalMultiSelectValue() + "-id" + item.getDetail().getIdx_num());
                            // Both strings are split on commas. Neither result is null; an empty
                            // or missing string gives an empty list.
                            ArrayList<String> ansWrapperList = getMultiAnswerList(item.getAns());
                            ArrayList<String> subWrapperList = getMultiAnswerList(item.getSub_ans());
                            // First pass: every picked option is marked "3" and the rest "0". The
                            // guard stops a later, non-matching pick in the inner loop from
                            // clearing a "3" set by an earlier pick.
                            if (subWrapperList != null && subWrapperList.size() > 0) {
                                for (ListOption listOptionItem : optionsList) {
                                    for (String subItem : subWrapperList) {
                                        if (listOptionItem != null) {
                                            if (!TextUtils.isEmpty(subItem) && TextUtils.equals(listOptionItem.getKey(), subItem)) {
                                                //选中选项
                                                listOptionItem.setAnswerState("3");
                                            } else {
                                                if (!"3".equals(listOptionItem.getAnswerState())) {
                                                    listOptionItem.setAnswerState("0");
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // Second pass: every option in the correct answer is set to "1",
                            // whether it was picked or not. A correct pick therefore ends as "1".
                            if (ansWrapperList != null && ansWrapperList.size() > 0) {
                                for (String itemStr : ansWrapperList) {
                                    for (ListOption listOptionItem : optionsList) {
                                        if (listOptionItem != null && !TextUtils.isEmpty(itemStr) && TextUtils.equals(listOptionItem.getKey(), itemStr)) {
                                            //正确答案项
                                            listOptionItem.setAnswerState("1");
                                        }
                                    }
                                }
                            }
                            // Any "3" still left is a pick not in the answer, and it becomes "2".
                            // Example with ans "A,C" and sub_ans "A,B" on options A to D: after
                            // pass one, A and B are "3" and C and D are "0"; pass two sets A and C
                            // to "1"; this pass turns B into "2".
                            for (ListOption listOptionItem : optionsList) {
                                if (listOptionItem != null) {
                                    if ("3".equals(listOptionItem.getAnswerState())) {
                                        //答错已选中项
                                        listOptionItem.setAnswerState("2");
                                    }
                                }
                            }
                        }
                        answerListOptionAdapter.setList(optionsList);
                        RecyclerViewLinearlayoutManager recyclerViewLinearlayoutManager = new RecyclerViewLinearlayoutManager(usedContext);
                        recyclerViewLinearlayoutManager.setOrientation(RecyclerView.VERTICAL);
                        optRecyclerView.setLayoutManager(recyclerViewLinearlayoutManager);
                        optRecyclerView.setAdapter(answerListOptionAdapter);
                        optRecyclerView.setVisibility(View.VISIBLE);
                    } else {
                        optRecyclerView.setVisibility(View.GONE);
                    }
                } else {
                    optRecyclerView.setVisibility(View.GONE);
                }
                // The submit button is never shown in this review row.
                submitAnswerTextView.setVisibility(View.GONE);
                // Fill-in subjective questions never show options, even when opts has entries.
                // Otherwise, the visibility chosen above is kept.
                if (isFillSubjectiveTopic) {
                    optRecyclerView.setVisibility(View.GONE);
                } else {
                    optRecyclerView.setVisibility(optRecyclerView.getVisibility());
                }
                //答案解析布局
                LinearLayout answerLayout = holder.findView(R.id.answerLayout);
                //解析
                LinearLayout parseTopLayout = holder.findView(R.id.parseTopLayout);
                AppCompatTextView parseTextView = holder.findView(R.id.parseTextView);
                WebView parseWebView = holder.findView(R.id.parseWebView);
                // These WebView settings are reapplied on each bind. The WebView itself is shown
                // only for parse text that contains a table.
                WebSettings webSettings = parseWebView.getSettings();
                webSettings.setJavaScriptEnabled(true);
                webSettings.setSupportZoom(true);
                webSettings.setBuiltInZoomControls(true);// 设置显示缩放按钮
                webSettings.setDisplayZoomControls(false);// 隐藏缩放按钮
                webSettings.setUseWideViewPort(true);
                webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
                webSettings.setLoadWithOverviewMode(true); //自适应屏幕
                //考点
                LinearLayout pointsTopLayout = holder.findView(R.id.pointsTopLayout);
                AppCompatTextView pointsTextView = holder.findView(R.id.pointsTextView);
                //正确答案
                AppCompatTextView examAnswerTextView = holder.findView(R.id.examAnswerTextView);
                AppCompatTextView yourAnswerTextView = holder.findView(R.id.yourAnswerTextView);
                // This visibility is forced to GONE further down for fill-in subjective questions.
                if (showAnswer) {
                    examAnswerTextView.setVisibility(View.VISIBLE);
                    yourAnswerTextView.setVisibility(View.VISIBLE);
                } else {
                    examAnswerTextView.setVisibility(View.GONE);
                    yourAnswerTextView.setVisibility(View.GONE);
                }

                //使用时间
                AppCompatTextView useTimeTextView = holder.findView(R.id.useTimeTextView);
                //正确率
                AppCompatTextView rightRateTextView = holder.findView(R.id.rightRateTextView);
                answerLayout.setVisibility(View.VISIBLE);
                // Parse HTML containing "<table" is loaded into the WebView with no base URL; any
                // other parse text goes through RichText into the text view. Both views are hidden
                // first, so only the chosen one ends up visible.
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
                    // Loading empty content clears the WebView, so a recycled row does not keep
                    // the previous table.
                    parseWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
                }
                // Key points use the auto-fix variant, which applies the same image sizing rules
                // as the title renderer.
                if (!TextUtils.isEmpty(item.getDetail().getPoints())) {
                    pointsTopLayout.setVisibility(View.VISIBLE);
                    pointsTextView.setVisibility(View.VISIBLE);
                    setTitleTextViewValueAutoFix(item.getDetail().getPoints(), pointsTextView, false);
                } else {
                    pointsTopLayout.setVisibility(View.GONE);
                    pointsTextView.setVisibility(View.GONE);
                    pointsTextView.setText("");
                }
                //用时
                if ((!TextUtils.isEmpty(item.getStart_time())) && (!TextUtils.isEmpty(item.getEnd_time()))) {
                    if (!TextUtils.isEmpty(formatLongToTimeStr(item.getStart_time(), item.getEnd_time()))) {
                        useTimeTextView.setText(formatLongToTimeStr(item.getStart_time(), item.getEnd_time()));
                    } else {
                        useTimeTextView.setText("-");
                    }
                } else {
                    useTimeTextView.setText("-");
                }
                //正确率
                if (!TextUtils.isEmpty(item.getDetail().getAll_accu_rate())) {
                    rightRateTextView.setText(item.getDetail().getAll_accu_rate());
                } else {
                    rightRateTextView.setText("-");
                }
                // The answer lines are built as HTML. The correct answer uses one color. The
                // submitted answer uses that same color when it equals the answer and a second
                // color when it differs. When nothing was submitted, the line shows 未做答, and its
                // color follows dark mode only if changeDarkMode is on.
                if (isSingleAnswer(item.getDetail().getType())) {
                    if (!TextUtils.isEmpty(item.getAns())) {
                        examAnswerTextView.setText(HtmlUtils.getHtmlText("正确答案 " + "<font color='#1AC185'><b>" + item.getAns() + "<b></font>"));
                        if (!TextUtils.isEmpty(item.getAns()) && TextUtils.equals(item.getSub_ans(), item.getAns())) {
                            yourAnswerTextView.setText(HtmlUtils.getHtmlText("你的答案 " + "<font color='#1AC185'><b>" + item.getSub_ans() + "<b></font>"));
                        } else if (!TextUtils.isEmpty(item.getSub_ans())) {
                            yourAnswerTextView.setText(HtmlUtils.getHtmlText("你的答案 " + "<font color='#FF4B4D'><b>" + item.getSub_ans() + "<b></font>"));
                        } else {
                            if (changeDarkMode) {
                                if (AppSettingUtils.isSettingDarkMode()) {
                                    yourAnswerTextView.setText(HtmlUtils.getHtmlText("你的答案 " + "<font color='#999999'><b>未做答<b></font>"));
                                } else {
                                    yourAnswerTextView.setText(HtmlUtils.getHtmlText("你的答案 " + "<font color='#333333'><b>未做答<b></font>"));
                                }
                            } else {
                                yourAnswerTextView.setText(HtmlUtils.getHtmlText("你的答案 " + "<font color='#333333'><b>未做答<b></font>"));
                            }
                        }
                    } else {
                        // With no correct answer the line reads 无, and any submitted answer is
                        // shown in the mismatch color.
                        examAnswerTextView.setText("正确答案 " + "无");
                        if (!TextUtils.isEmpty(item.getSub_ans())) {
                            yourAnswerTextView.setText(HtmlUtils.getHtmlText("你的答案 " + "<font color='#FF4B4D'><b>" + item.getSub_ans() + "<b></font>"));
                        } else {
                            if (changeDarkMode) {
                                if (AppSettingUtils.isSettingDarkMode()) {
                                    yourAnswerTextView.setText(HtmlUtils.getHtmlText("你的答案 " + "<font color='#999999'><b>未做答<b></font>"));
                                } else {
                                    yourAnswerTextView.setText(HtmlUtils.getHtmlText("你的答案 " + "<font color='#333333'><b>未做答<b></font>"));
                                }
                            } else {
                                yourAnswerTextView.setText(HtmlUtils.getHtmlText("你的答案 " + "<font color='#333333'><b>未做答<b></font>"));
                            }
                        }
                    }
                } else {
                    if (!TextUtils.isEmpty(item.getAns())) {
                        // Multiple-choice answers are compared as whole strings, so "A,C" and
                        // "C,A" count as different. For display, commas become two spaces, so
                        // "A,C" shows as "A  C".
                        examAnswerTextView.setText(HtmlUtils.getHtmlText("正确答案 " + "<font color='#1AC185'><b>" + item.getAns().replaceAll(",", "  ") + "<b></font>"));
                        if (TextUtils.equals(item.getSub_ans(), item.getAns())) {
                            if (!TextUtils.isEmpty(item.getSub_ans())) {
                                yourAnswerTextView.setText(HtmlUtils.getHtmlText("你的答案 " + "<font color='#1AC185'><b>" + item.getSub_ans().replaceAll(",", "  ") + "<b></font>"));
                            } else {
                                if (changeDarkMode) {
                                    if (AppSettingUtils.isSettingDarkMode()) {
                                        yourAnswerTextView.setText(HtmlUtils.getHtmlText("你的答案 " + "<font color='#999999'><b>未做答<b></font>"));
                                    } else {
                                        yourAnswerTextView.setText(HtmlUtils.getHtmlText("你的答案 " + "<font color='#333333'><b>未做答<b></font>"));
                                    }
                                } else {
                                    yourAnswerTextView.setText(HtmlUtils.getHtmlText("你的答案 " + "<font color='#333333'><b>未做答<b></font>"));
                                }
                            }
                        } else if (!TextUtils.isEmpty(item.getSub_ans())) {
                            yourAnswerTextView.setText(HtmlUtils.getHtmlText("你的答案 " + "<font color='#FF4B4D'><b>" + item.getSub_ans().replaceAll(",", "  ") + "<b></font>"));
                        } else {
                            if (changeDarkMode) {
                                if (AppSettingUtils.isSettingDarkMode()) {
                                    yourAnswerTextView.setText(HtmlUtils.getHtmlText("你的答案 " + "<font color='#999999'><b>未做答<b></font>"));
                                } else {
                                    yourAnswerTextView.setText(HtmlUtils.getHtmlText("你的答案 " + "<font color='#333333'><b>未做答<b></font>"));
                                }
                            } else {
                                yourAnswerTextView.setText(HtmlUtils.getHtmlText("你的答案 " + "<font color='#333333'><b>未做答<b></font>"));
                            }
                        }
                    } else {
                        examAnswerTextView.setText("正确答案 " + "无");
                        if (!TextUtils.isEmpty(item.getSub_ans())) {
                            yourAnswerTextView.setText(HtmlUtils.getHtmlText("你的答案 " + "<font color='#1AC185'><b>" + item.getSub_ans().replaceAll(",", "  ") + "<b></font>"));
                        } else {
                            if (changeDarkMode) {
                                if (AppSettingUtils.isSettingDarkMode()) {
                                    yourAnswerTextView.setText(HtmlUtils.getHtmlText("你的答案 " + "<font color='#999999'><b>未做答<b></font>"));
                                } else {
                                    yourAnswerTextView.setText(HtmlUtils.getHtmlText("你的答案 " + "<font color='#333333'><b>未做答<b></font>"));
                                }
                            } else {
                                yourAnswerTextView.setText(HtmlUtils.getHtmlText("你的答案 " + "<font color='#333333'><b>未做答<b></font>"));
                            }
                        }
                    }
                }
                // Runs after the showAnswer and showErrorCorrection checks, so fill-in subjective
                // questions hide the answer lines and the error correction entry whatever those
                // flags say. For other questions, the visibility set earlier stays as it is.
                if (isFillSubjectiveTopic) {
                    examAnswerTextView.setVisibility(View.GONE);
                    yourAnswerTextView.setVisibility(View.GONE);
                    errorCorrectionTextView.setVisibility(View.GONE);
                } else {
                    examAnswerTextView.setVisibility(examAnswerTextView.getVisibility());
                    yourAnswerTextView.setVisibility(yourAnswerTextView.getVisibility());
                    errorCorrectionTextView.setVisibility(errorCorrectionTextView.getVisibility());
                }


                LinearLayout showTitleTextViewLayout = holder.findView(R.id.showTitleTextViewLayout);
                AppCompatTextView useTimeUpTextView = holder.findView(R.id.useTimeUpTextView);
                AppCompatTextView rightRateUpTextView = holder.findView(R.id.rightRateUpTextView);
                AppCompatImageView analysisImageView = holder.findView(R.id.analysisImageView);
                AppCompatTextView analysisTextView = holder.findView(R.id.analysisTextView);
                AppCompatImageView pointImageView = holder.findView(R.id.pointImageView);
                AppCompatTextView pointTextView = holder.findView(R.id.pointTextView);
                // Theme colors are set only when changeDarkMode is on. Both branches set the same
                // views, so a recycled row is fully repainted when the mode changes between binds.
                if (changeDarkMode) {
                    if (AppSettingUtils.isSettingDarkMode()) {
                        examAnswerRootLayout.setBackgroundColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.colorBlack000000));
                        view10top1.setBackgroundColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.colorBlack000000));
                        view10top2.setBackgroundColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.colorBlack000000));
                        stemNestedScrollView.setBackground(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_corner_5_black1a));
                        stemTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.greyColour999999));
                        showTitleTextViewLayout.setBackground(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_corner_5_black1a));
                        showTitleTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.greyColour999999));
                        submitAnswerTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_corner_25_blue3e5373));
                        answerLayout.setBackground(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_corner_5_black1a));
                        usedTimeLayout.setBackground(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_corner_5_black33));
                        useTimeUpTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.greyColour999999));
                        rightRateUpTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.greyColour999999));
                        useTimeTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.greyColour999999));
                        rightRateTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.greyColour999999));
                        examAnswerTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.greyColour999999));
                        yourAnswerTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.greyColour999999));
                        errorCorrectionTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.greyColour999999));
                        // setCompoundDrawables uses the drawable's bounds exactly as they are, so
                        // the bounds are first set to its minimum width and height; with empty
                        // bounds the icon would take up no space.
                        Drawable leftDrawable = ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.mipmap.iconnt_jc);
                        leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
                        errorCorrectionTextView.setCompoundDrawables(leftDrawable, null, null, null);
                        analysisTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.greyColour999999));
                        analysisImageView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_circle_blue3878dd_3));
                        parseTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.greyColour999999));
                        pointTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.greyColour999999));
                        pointImageView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_circle_blue3878dd_3));
                        pointsTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.greyColour999999));
                    } else {
                        examAnswerRootLayout.setBackgroundColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.greyColourF7F7F7));
                        view10top1.setBackgroundColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.greyColourF7F7F7));
                        view10top2.setBackgroundColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.greyColourF7F7F7));
                        stemNestedScrollView.setBackground(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_corner_5_white));
                        stemTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.blackColor333333));
                        showTitleTextViewLayout.setBackground(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_corner_5_white));
                        showTitleTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.blackColor333333));
                        submitAnswerTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_corner_25_blue3878dd));
                        answerLayout.setBackground(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_corner_5_white));
                        usedTimeLayout.setBackground(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_corner_5_grayf7f7f7));
                        useTimeUpTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.blackColor333333));
                        rightRateUpTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.blackColor333333));
                        useTimeTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.blackColor333333));
                        rightRateTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.blackColor333333));
                        examAnswerTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.blackColor333333));
                        yourAnswerTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.blackColor333333));
                        errorCorrectionTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.blackColor333333));
                        Drawable leftDrawable = ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.mipmap.icon_jc);
                        leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
                        errorCorrectionTextView.setCompoundDrawables(leftDrawable, null, null, null);
                        analysisTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.blackColor333333));
                        analysisImageView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_circle_blue_3));
                        parseTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.blackColor333333));
                        pointTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.blackColor333333));
                        pointImageView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_circle_blue_3));
                        pointsTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.blackColor333333));
                    }
                }
            } else {
                // A missing detail hides the whole question area.
                topicLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Replaces every #@...@# marker in the title with its formatted answer from
     * getFillSubjectiveTopicTitleAnswered. String.replace swaps all occurrences, so a marker
     * repeated in the text is handled by its single map entry. If an exception is thrown, the text
     * is returned as it stood at that point.
     */
    private String changeShowTitleFillAnswered(String originalText) {
        try {
            LinkedHashMap<String, String> getFillAnswerList = getFillSubjectiveTopicTitleAnswered(originalText);
            if (getFillAnswerList != null && getFillAnswerList.size() > 0) {
                Iterator<Map.Entry<String, String>> entries = getFillAnswerList.entrySet().iterator();
                while (entries.hasNext()) {
                    Map.Entry<String, String> entry = entries.next();
                    if (!TextUtils.isEmpty(entry.getKey()) && !TextUtils.isEmpty(entry.getValue())) {
                        originalText = originalText.replace(entry.getKey(), entry.getValue());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return originalText;
    }

    private LinkedHashMap<String, String> getFillSubjectiveTopicTitleAnswered(String text) {
        LinkedHashMap<String, String> resultAnswerMap = new LinkedHashMap();
        try {
            if (!TextUtils.isEmpty(text)) {
                Pattern pattern = Pattern.compile("#@(.*?)@#");
                Matcher matcher = pattern.matcher(text);
                while (matcher.find()) {
                    String answerStr = matcher.group();
                    if (!TextUtils.isEmpty(answerStr)) {
                        resultAnswerMap.put(answerStr, ("<font><u><b>" + answerStr + "</b></u></font>").replaceAll("#@", "  ").replaceAll("@#", "  "));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultAnswerMap;
    }

    /**
     * Splits a comma-separated answer into option keys and drops empty pieces. "A,,C" gives [A,
     * C], "B" gives [B], and null or empty input gives an empty list, never null. Whitespace
     * around keys is not trimmed.
     */
    private ArrayList<String> getMultiAnswerList(String ansStr) {
        ArrayList<String> optionsList = new ArrayList<>();
        if (!TextUtils.isEmpty(ansStr)) {
            if (!ansStr.contains(",")) {
                optionsList.add(ansStr);
            } else {
                String[] optionsStringValues = ansStr.split(",");
                if (optionsStringValues != null && optionsStringValues.length > 0) {
                    for (String option : optionsStringValues) {
                        if (!TextUtils.isEmpty(option)) {
                            optionsList.add(option);
                        }
                    }
                }
            }
        }
        return optionsList;
    }

    /**
     * 是否单选题
     */
    private boolean isSingleAnswer(String topicType) {
        // Only the exact string "single" counts as single choice. Null or any other value,
        // including a different letter case, is handled by convert as multiple choice.
        if ("single".equals(topicType)) {
            return true;
        } else {
            return false;
        }
    }

    //自适应显示
    private void setTitleTextViewValueAutoFix(String titleStr, AppCompatTextView textView, boolean isShowValue) {
        // Renders HTML into the text view through RichText with autoFix off. Image clicks are
        // forwarded to showParseInner, and image sizes are adjusted in onSizeReady. Empty text or
        // a null view does nothing, leaving the view's earlier text, which is why convert clears
        // views itself. Errors while building are caught and printed.
        try {
            if ((!TextUtils.isEmpty(titleStr)) && (textView != null)) {
                RichText.from(titleStr).autoFix(false).loadGifOnly(false).imageClick(new OnImageClickListener() {
                    @Override
                    public void imageClicked(List<String> imageUrls, int position) {
                        showParseInner(imageUrls, position);
                    }
                }).fix(new ImageFixCallback() {
                    @Override
                    public void onInit(ImageHolder imageHolder) {
                    }

                    @Override
                    public void onLoading(ImageHolder imageHolder) {
                    }

                    // Images narrower than 25 pixels are treated as inline icons: both dimensions
                    // are multiplied by 2.3, rounded down, and stretched to fit. A 20 by 16 icon
                    // becomes about 46 by 36. Images larger than 250 in either dimension get a 250
                    // by 250 box and are scaled to fit inside it. Sizes in between are left alone.
                    @Override
                    public void onSizeReady(ImageHolder imageHolder, int imageWidth, int imageHeight, ImageHolder.SizeHolder sizeHolder) {
                        try {
                            if (imageWidth < 25) {
                                //icon
                                imageHolder.setScaleType(ImageHolder.ScaleType.fit_xy);
                                imageHolder.setWidth((int) (imageWidth * 2.3));
                                if (imageWidth < 45) {
                                    imageHolder.setHeight((int) (imageHeight * 2.3));
                                }
                            } else if (imageWidth > 250 || imageHeight > 250) {
                                //图片超大时自适应
                                imageHolder.setScaleType(ImageHolder.ScaleType.center_inside);
                                imageHolder.setWidth(250);
                                imageHolder.setHeight(250);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onImageReady(ImageHolder imageHolder, int width, int height) {
                    }

                    @Override
                    public void onFailure(ImageHolder imageHolder, Exception e) {
                    }
                }).into(textView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 富文本图片点击处理
     */
    private void showParseInner(List<String> imageUrls, int position) {
        // Forwards a clicked rich-text image to the pictures callback only when
        // ConstantValue.IS_TEXT_IMAGE_SHOW is on. The URL at the clicked position is passed along
        // with index 0. An out-of-range position throws inside the try, and the exception is only
        // printed.
        try {
            if ((ConstantValue.IS_TEXT_IMAGE_SHOW) && (imageUrls != null && imageUrls.size() > 0)) {
                String imageUrl = imageUrls.get(position);
                if (!TextUtils.isEmpty(imageUrl)) {
                    if (onPicsItemClickCallBack != null) {
                        onPicsItemClickCallBack.onClick(imageUrl, 0);
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Used for the stem, the title and non-table parse text. It shares its rendering and image
     * sizing with setTitleTextViewValueAutoFix, so a change to the sizing rules has to be made in
     * both methods to keep them matching.
     */
    private void setTitleTextViewValue(String titleStr, AppCompatTextView textView, boolean isShowValue) {
        try {
            if ((!TextUtils.isEmpty(titleStr)) && (textView != null)) {
                RichText.from(titleStr).autoFix(false).loadGifOnly(false).imageClick(new OnImageClickListener() {
                    @Override
                    public void imageClicked(List<String> imageUrls, int position) {
                        showParseInner(imageUrls, position);
                    }
                }).fix(new ImageFixCallback() {
                    @Override
                    public void onInit(ImageHolder imageHolder) {
                    }

                    @Override
                    public void onLoading(ImageHolder imageHolder) {
                    }

                    // Same thresholds as the other renderer. Widths under 25 scale by 2.3, and
                    // anything over 250 in either dimension is boxed to 250. An image from 25 to
                    // 250 wide and no more than 250 high keeps its own size.
                    @Override
                    public void onSizeReady(ImageHolder imageHolder, int imageWidth, int imageHeight, ImageHolder.SizeHolder sizeHolder) {
                        try {
                            if (imageWidth < 25) {
                                //icon
                                imageHolder.setScaleType(ImageHolder.ScaleType.fit_xy);
                                imageHolder.setWidth((int) (imageWidth * 2.3));
                                if (imageWidth < 45) {
                                    imageHolder.setHeight((int) (imageHeight * 2.3));
                                }
                            } else if (imageWidth > 250 || imageHeight > 250) {
                                //图片超大时自适应
                                imageHolder.setScaleType(ImageHolder.ScaleType.center_inside);
                                imageHolder.setWidth(250);
                                imageHolder.setHeight(250);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onImageReady(ImageHolder imageHolder, int width, int height) {
                    }

                    @Override
                    public void onFailure(ImageHolder imageHolder, Exception e) {
                    }
                }).into(textView);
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

    public VideoTextAdapter.OnVideoTextItemClickCallBack getOnVideoTextItemClickCallBack() {
        return onVideoTextItemClickCallBack;
    }

    /**
     * Handed to each video adapter when a row binds, so a later change reaches only rows bound
     * after it.
     */
    public void setOnVideoTextItemClickCallBack(VideoTextAdapter.OnVideoTextItemClickCallBack onVideoTextItemClickCallBack) {
        this.onVideoTextItemClickCallBack = onVideoTextItemClickCallBack;
    }

    public ShowTitlePicsAdapter.OnPicsItemClickCallBack getOnPicsItemClickCallBack() {
        return onPicsItemClickCallBack;
    }

    /**
     * Handed to each new pictures adapter when a row binds, and read at click time by
     * showParseInner. A change therefore reaches rich-text image clicks at once, but thumbnail
     * strips only on rows bound later.
     */
    public void setOnPicsItemClickCallBack(ShowTitlePicsAdapter.OnPicsItemClickCallBack onPicsItemClickCallBack) {
        this.onPicsItemClickCallBack = onPicsItemClickCallBack;
    }

    public OnOptionItemClickCallBackAll getOnOptionItemClickCallBackAll() {
        return onOptionItemClickCallBackAll;
    }

    public void setOnOptionItemClickCallBackAll(OnOptionItemClickCallBackAll onOptionItemClickCallBackAll) {
        this.onOptionItemClickCallBackAll = onOptionItemClickCallBackAll;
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

    /**
     * The click listener reads this field at click time, so a change applies to rows already on
     * screen as well.
     */
    public void setOnErrorCorrectionCallBack(OnErrorCorrectionCallBack onErrorCorrectionCallBack) {
        this.onErrorCorrectionCallBack = onErrorCorrectionCallBack;
    }

    /**
     * Treats the difference of the two parsed longs as seconds and writes it as hours, minutes and
     * seconds with Chinese unit suffixes. Nonzero parts under 10 get a leading zero and zero parts
     * are dropped, except that minutes show as a bare 0 between hours and seconds. Examples: 65
     * gives 01分05秒, 3605 gives 01小时0分05秒, and 7200 gives 02小时. A zero span, a negative span or
     * unparseable input gives "-".
     */
    private String formatLongToTimeStr(String startTimeStr, String endTimeStr) {
        String timeStr = "-";
        try {
            long l = Long.parseLong(endTimeStr) - Long.parseLong(startTimeStr);
            if (l >= 0) {
                long second = 0;
                int minute = 0;
                int hour = 0;
                // Minutes come first and hours second, so an hour appears only once the minutes
                // reach 60, and l keeps the leftover seconds. For 3725: minute becomes 62 and l
                // becomes 5, then hour becomes 1 and minute 2.
                if (l >= 60) {
                    minute = (int) (l / 60);
                    l = l % 60;
                }
                if (minute >= 60) {
                    hour = minute / 60;
                    minute = minute % 60;
                }
                second = l;
                String hStr = "";
                String mStr = "";
                String sStr = "";
                if (hour >= 10) {
                    hStr = "" + hour;
                } else if ((hour > 0) && (hour < 10)) {
                    hStr = "0" + hour;
                }
                if (minute >= 10) {
                    mStr = "" + minute;
                } else if ((minute > 0) && (minute < 10)) {
                    mStr = "0" + minute;
                }
                if (second >= 10) {
                    sStr = "" + second;
                } else if ((second > 0) && (second < 10)) {
                    sStr = "0" + second;
                }
                if (!TextUtils.isEmpty(hStr)) {
                    if (!TextUtils.isEmpty(sStr)) {
                        if (!TextUtils.isEmpty(mStr)) {
                            timeStr = hStr + "小时" + mStr + "分" + sStr + "秒";
                        } else {
                            timeStr = hStr + "小时" + "0" + "分" + sStr + "秒";
                        }
                    } else {
                        if (!TextUtils.isEmpty(mStr)) {
                            timeStr = hStr + "小时" + mStr + "分";
                        } else {
                            timeStr = hStr + "小时";
                        }
                    }
                } else if (!TextUtils.isEmpty(mStr)) {
                    if (!TextUtils.isEmpty(sStr)) {
                        timeStr = mStr + "分" + sStr + "秒";
                    } else {
                        timeStr = mStr + "分";
                    }
                } else if (!TextUtils.isEmpty(sStr)) {
                    timeStr = sStr + "秒";
                } else {
                    timeStr = sStr + "-";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return timeStr;
    }

    /**
     * 是否是填空题
     */
    private boolean isFillSubjectiveTopicTitle(String text) {
        // Returns true when the text has at least one #@...@# marker. The loop keeps scanning to
        // the end, but the result cannot change after the first match. Empty or null text gives
        // false.
        boolean isFillSubjectiveTopicTitle = false;
        try {
            if (!TextUtils.isEmpty(text)) {
                Pattern pattern = Pattern.compile("#@(.*?)@#");
                Matcher matcher = pattern.matcher(text);
                while (matcher.find()) {
                    isFillSubjectiveTopicTitle = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isFillSubjectiveTopicTitle;
    }

    public interface OnItemClickCallBack {
        void onClick(ExamContentItem item, int position);
    }

    public interface OnOptionItemClickCallBackAll {
        void onClick(ListOption item, int position, ListOptionAdapter topicChildAdapter, ExamTopicContentItemHolder examTopicContentItemItem, int topicPosition);
    }

    public interface OnSubmitAnswerClickCallBackAll {
        void onClick(String ansContent, ExamTopicContentItemHolder examTopicContentItemItem, int position);
    }

    /**
     * Receives the holder and the row position captured when the row was bound.
     */
    public interface OnErrorCorrectionCallBack {
        void onClick(ExamTopicContentItemHolder examTopicContentItemItem, int position);
    }

}
