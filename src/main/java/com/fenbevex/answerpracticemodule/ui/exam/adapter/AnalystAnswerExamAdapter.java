/*
 * Binds one ExamContentItem per list row for reviewing answered questions. It fills in the reading
 * material, the numbered title with its type tag, the images and videos found in the title, the
 * options coloured by correctness, the correct answer, the user's answer, the parse, the points,
 * the time used and the accuracy. convert reads the item together with boolean flags that the host
 * sets through setters. Its if/else pairs reset both visibility and text, so a recycled row does
 * not keep the previous item's content. HTML goes through RichText or a WebView, and picture,
 * video and correction clicks are passed to listener fields the host assigns.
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
import com.fenbevex.answerpracticemodule.ui.practice.adapter.AnswerAdapter;
import com.fenbevex.answerpracticemodule.ui.practice.adapter.ListOptionAdapter;
import com.fenbevex.answerpracticemodule.ui.practice.adapter.ShowTitlePicsAdapter;
import com.fenbevex.answerpracticemodule.ui.practice.adapter.VideoTextAdapter;
import com.fenbevex.baselibmodule.javabeen.exam.ExamContentItem;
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
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 简答题答题卡解析adapter
 */
public class AnalystAnswerExamAdapter extends BaseQuickAdapter<ExamContentItem, BaseViewHolder> {
    /**
     * Java's default leaves this false, so the error-correction button stays hidden until
     * setShowErrorCorrection(true) is called. Items with quest_type "1" hide it whatever this flag
     * holds.
     */
    private boolean showErrorCorrection;//简答题是否显示纠错按钮标识
    /**
     * When false, convert skips the whole theming block at its end, and the colour for an
     * unanswered item ignores AppSettingUtils. The image and video child adapters receive the same
     * flag.
     */
    private boolean changeDarkMode;//是否切换暗黑模式
    //单选判断改用type字段
    private boolean changeSingle = false;
    //简答题解析纠错新版交互是否显示
    private boolean showParseErrorCorrection = true;
    /**
     * Context kept for dp-to-px conversion, colour and drawable lookups, and the layout managers
     * and child adapters created on each bind.
     */
    private Context usedContext;
    private boolean showIdNumber = true;//是否显示题号，默认true


    public boolean isChangeSingle() {
        return changeSingle;
    }

    /**
     * None of these setters refresh rows. A new value applies only when convert runs again, for
     * example after the host calls notifyDataSetChanged. This flag changes the title's type tag
     * and the answer lines, which test type == "single" instead of single_ans == "1". Option
     * colouring still reads single_ans in every case.
     */
    public void setChangeSingle(boolean changeSingle) {
        this.changeSingle = changeSingle;
    }

    public boolean isShowParseErrorCorrection() {
        return showParseErrorCorrection;
    }

    /**
     * One of two gates on the parse-correction button. That button appears only for quest_type "1"
     * items, and only while this flag and showParseErrorCorrectionTextView are both true.
     */
    public void setShowParseErrorCorrection(boolean showParseErrorCorrection) {
        this.showParseErrorCorrection = showParseErrorCorrection;
    }
    /**
     * 是否显示题号，默认true
     */
    public boolean isShowIdNumber() {
        return showIdNumber;
    }

    /**
     * When false, the "N、" prefix built from idx_num is left off the title, even when idx_num is
     * present.
     */
    public void setShowIdNumber(boolean showIdNumber) {
        this.showIdNumber = showIdNumber;
    }

    /**
     * 是否显示用时布局，默认显示
     */
    private boolean showUsedTimeLayout = true;

    public boolean isShowUsedTimeLayout() {
        return showUsedTimeLayout;
    }

    /**
     * Toggles the row's time-used and accuracy block on each bind. The two values inside it are
     * still written either way.
     */
    public void setShowUsedTimeLayout(boolean showUsedTimeLayout) {
        this.showUsedTimeLayout = showUsedTimeLayout;
    }



    /**
     * 是否显示纠错按钮
     */
    public boolean isShowErrorCorrection() {
        return showErrorCorrection;
    }

    /**
     * Controls the general correction button. convert then forces that button hidden for
     * subjective (quest_type "1") items.
     */
    public void setShowErrorCorrection(boolean showErrorCorrection) {
        this.showErrorCorrection = showErrorCorrection;
    }
    /**
     * 是否切换暗黑模式
     */
    public boolean isChangeDarkMode() {
        return changeDarkMode;
    }

    /**
     * Turning this on makes every bind read AppSettingUtils.isSettingDarkMode() and restyle the
     * row's backgrounds, text colours and icons to match.
     */
    public void setChangeDarkMode(boolean changeDarkMode) {
        this.changeDarkMode = changeDarkMode;
    }

    //是否显示你的答案
    private boolean showYourAnswer = true;

    public boolean isShowYourAnswer() {
        return showYourAnswer;
    }

    /**
     * Only the visibility of the "你的答案" line depends on this. Its text is still computed and set,
     * and subjective items hide the line anyway.
     */
    public void setShowYourAnswer(boolean showYourAnswer) {
        this.showYourAnswer = showYourAnswer;
    }

    //是否显示解析纠错
    private boolean showParseErrorCorrectionTextView = true;

    public boolean isShowParseErrorCorrectionTextView() {
        return showParseErrorCorrectionTextView;
    }

    /**
     * Second gate on the parse-correction button, checked after showParseErrorCorrection. Either
     * flag alone can hide the button.
     */
    public void setShowParseErrorCorrectionTextView(boolean showParseErrorCorrectionTextView) {
        this.showParseErrorCorrectionTextView = showParseErrorCorrectionTextView;
    }
    /**
     * Passes the row layout to BaseQuickAdapter, which inflates it for each row holder, and keeps
     * the context for later binds.
     */
    public AnalystAnswerExamAdapter(Context mContext) {
        super(R.layout.list_item_exam_answer_analyst);
        this.usedContext = mContext;
    }


    /**
     * Runs for every bound row. It first derives two facts from the item, whether it is subjective
     * and whether it is single-answer, and every later section reads them. It then fills the views
     * top to bottom: stem, media, title, options, parse, points, statistics and answer lines.
     * Visibility overrides and theming come last, so they win over anything set earlier.
     */
    @Override
    protected void convert(BaseViewHolder helper, ExamContentItem item, int position) {
        // A null item leaves the recycled views exactly as the previous binding left them.
        if (item != null) {
            // Set to 1 only when quest_type is "1". A non-zero value blanks the type tag and hides
            // the options, the two answer lines and the general correction button.
            int fillSubjectiveTopic = 0;//是否是主观题的判断，0,不是，1是
            boolean isFillSubjectiveTopicTitle = false;//是否是填空主观题的判断
            String questType = item.getQuest_type();
            boolean isSingleAnswer;//单选题为true，多选题为false
            // The fill-in check runs on the raw show_title, before newlines are turned into <br/>,
            // so a #@…@# pair split by a newline is not detected.
            if ("1".equals(questType)) {
                isFillSubjectiveTopicTitle = isFillSubjectiveTopicTitle(item.getShow_title());
                fillSubjectiveTopic = 1;
            }
            // The choice made here drives the title tag and the answer lines. Option colouring
            // further down calls isSingleAnswer(single_ans) directly.
            if (changeSingle){
                isSingleAnswer = isSingleAnswerKey(item.getType());
            }else {
                isSingleAnswer = isSingleAnswer(item.getSingle_ans());
            }
            //纠错
            AppCompatTextView errorCorrectionTextView = helper.findView(R.id.errorCorrectionTextView);
            // This visibility can still be overridden further down, where subjective items hide
            // the button.
            if (showErrorCorrection) {
                errorCorrectionTextView.setVisibility(View.VISIBLE);
            } else {
                errorCorrectionTextView.setVisibility(View.GONE);
            }
            // The listener is replaced on every bind, so the lambda captures this bind's item and
            // position rather than those of a row previously shown in this holder.
            errorCorrectionTextView.setOnClickListener(v -> {
                if (onErrorCorrectionCallBack != null) {
                    onErrorCorrectionCallBack.onClick(item, position);
                }
            });
            //解析纠错按钮
            AppCompatTextView parseErrorCorrectionTextView = helper.findView(R.id.parseErrorCorrectionTextView);
            // Both correction buttons report to the same onErrorCorrectionCallBack with the same
            // item and position, so the host cannot tell them apart through this callback.
            parseErrorCorrectionTextView.setOnClickListener(v -> {
                if (onErrorCorrectionCallBack != null) {
                    onErrorCorrectionCallBack.onClick(item, position);
                }
            });
            //答题卡根布局
            LinearLayout examAnswerRootLayout = helper.findView(R.id.examAnswerRootLayout);
            // Reapplied on each bind so the row fills the parent's width and wraps its content,
            // whatever the inflated layout params were.
            ViewGroup.LayoutParams layoutParams = examAnswerRootLayout.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            examAnswerRootLayout.setLayoutParams(layoutParams);
            //用时布局
            LinearLayout usedTimeLayout = helper.findView(R.id.usedTimeLayout);
            // Only the container is toggled here. useTimeTextView and rightRateTextView are filled
            // further down regardless.
            if (showUsedTimeLayout){
                usedTimeLayout.setVisibility(View.VISIBLE);
            }else {
                usedTimeLayout.setVisibility(View.GONE);
            }
            LinearLayout stemLayout = helper.findView(R.id.stemLayout);
            AppCompatTextView stemTextView = helper.findView(R.id.stemTextView);
            NestedScrollView stemNestedScrollView = helper.findView(R.id.stemNestedScrollView);
            // Reading material shows only when getStem() is non-empty. Otherwise the layout is
            // hidden and its text cleared, so a recycled row does not show another item's
            // material.
            if (!TextUtils.isEmpty(item.getStem())){
                stemLayout.setVisibility(View.VISIBLE);
                // The prefix "(请阅读材料并作答)" ("please read the material and answer") is prepended as
                // HTML and rendered by RichText along with the stem.
                String textViewValue = "<font color='#478EFF'>(请阅读材料并作答)</font>" + item.getStem();
                setTitleTextViewValue(textViewValue, stemTextView, false);
                // Length is counted in characters of the raw stem, including any HTML tags. A stem
                // of 161 characters gets a scroll box fixed at 211dp, while 160 or fewer lets the
                // box wrap its content.
                if (item.getStem().length() > 160) {
                    ViewGroup.LayoutParams layoutParams1 = stemNestedScrollView.getLayoutParams();
                    layoutParams1.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    layoutParams1.height = (int) DpAndPxUtils.dp2px(usedContext, 211);
                    stemNestedScrollView.setLayoutParams(layoutParams1);
                    // With fading disabled, the scrollbar stays drawn, which shows that the
                    // fixed-height material box can be scrolled.
                    stemNestedScrollView.setScrollbarFadingEnabled(false);
                } else {
                    ViewGroup.LayoutParams layoutParams1 = stemNestedScrollView.getLayoutParams();
                    layoutParams1.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    layoutParams1.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    stemNestedScrollView.setLayoutParams(layoutParams1);
                    stemNestedScrollView.setScrollbarFadingEnabled(true);
                }
            }else {
                // Clearing the text, not just hiding the layout, drops the previous row's RichText
                // content from this recycled view.
                stemLayout.setVisibility(View.GONE);
                stemTextView.setText("");
            }
            AppCompatTextView showTitleTextView = helper.findView(R.id.showTitleTextView);
            //图片和视频
            RecyclerView videoRecyclerView = helper.findView(R.id.videoRecyclerView);
            RecyclerView picsRecyclerView = helper.findView(R.id.picsRecyclerView);
            // Images and videos are pulled out of show_title's HTML by GetImgSrc. Each list gets
            // its own horizontal RecyclerView, shown only when something was found.
            if (!TextUtils.isEmpty(item.getShow_title())) {
                //获取题干图片
                ArrayList<String> picsArrayList = new ArrayList<>();
                // A null result is treated the same as an empty list, which hides
                // picsRecyclerView.
                ArrayList<String> picsSrcList = GetImgSrc.getImgSrcWithoutGif(item.getShow_title());
                if (picsSrcList!=null&&picsSrcList.size()>0){
                    picsArrayList.addAll(picsSrcList);
                }
                if (picsArrayList.size() > 0) {
                    // A new adapter and layout manager are built on every bind. Picture taps go to
                    // the same onPicsItemClickCallBack that the host set on this adapter.
                    ShowTitlePicsAdapter mShowTitlePicsAdapter = new ShowTitlePicsAdapter(usedContext);
                    mShowTitlePicsAdapter.setOnPicsItemClickCallBack(onPicsItemClickCallBack);
                    mShowTitlePicsAdapter.setList(picsArrayList);
                    RecyclerViewLinearlayoutManager lm = new RecyclerViewLinearlayoutManager(usedContext);
                    lm.setOrientation(RecyclerView.HORIZONTAL);
                    picsRecyclerView.setLayoutManager(lm);
                    picsRecyclerView.setAdapter(mShowTitlePicsAdapter);
                    picsRecyclerView.setVisibility(View.VISIBLE);
                } else {
                    picsRecyclerView.setVisibility(View.GONE);
                }
                //处理题干视频
                ArrayList<String> videoArrayList = new ArrayList<>();
                // Video sources follow the same pattern: null or empty hides videoRecyclerView,
                // and otherwise a VideoTextAdapter gets the dark-mode flag and the video click
                // callback.
                ArrayList<String> videoSrcList = GetImgSrc.getVideoSrc(item.getShow_title());
                if (videoSrcList!=null &&videoSrcList.size()>0){
                    videoArrayList.addAll(videoSrcList);
                }
                if (videoArrayList.size() > 0){
                    VideoTextAdapter mVideoTextAdapter = new VideoTextAdapter(usedContext);
                    mVideoTextAdapter.setChangeDarkMode(changeDarkMode);
                    mVideoTextAdapter.setOnVideoTextItemClickCallBack(onVideoTextItemClickCallBack);
                    mVideoTextAdapter.setList(videoArrayList);
                    RecyclerViewLinearlayoutManager lm = new RecyclerViewLinearlayoutManager(usedContext);
                    lm.setOrientation(RecyclerView.HORIZONTAL);
                    videoRecyclerView.setLayoutManager(lm);
                    videoRecyclerView.setAdapter(mVideoTextAdapter);
                    videoRecyclerView.setVisibility(View.VISIBLE);
                }else {
                    videoRecyclerView.setVisibility(View.GONE);
                }
            }else{
                // With no show_title, both media lists are hidden so a recycled row drops its
                // earlier images and videos.
                picsRecyclerView.setVisibility(View.GONE);
                videoRecyclerView.setVisibility(View.GONE);
            }
            //题干文本
            String lableValue = "";
            // An empty label adds nothing. Otherwise it becomes "[label]" in a font tag, placed
            // after the number and before the type tag.
            if (!TextUtils.isEmpty(item.getLabel())) {
                lableValue = "<font color='#478EFF'>[" + item.getLabel() + "]</font>";
            }
            if (!TextUtils.isEmpty(item.getShow_title())) {
                String questionTitle;
                // Newlines become <br/> because RichText renders HTML, where a bare newline would
                // collapse into a space.
                questionTitle = item.getShow_title().replace("\n", "<br/>");
                //填空主观题,把#@@#中的答案替换为下划线粗体
                if (0!=fillSubjectiveTopic&& isFillSubjectiveTopicTitle){
                    questionTitle = changeShowTitleFillAnswered(questionTitle);
                }
                // Title layout: optional "N、" number, then label, then type tag, then the question
                // text. For example, idx_num "3", label "L" and a non-subjective single-answer
                // item give "3、[L](单选题)text".
                if (isSingleAnswer) {
                    String answerType = "";
                    if (fillSubjectiveTopic!=0){
                        answerType = "";
                    }else {
                        answerType = "<font color='#478EFF'>(单选题)</font>";
                    }
                    // The number prefix needs showIdNumber and a non-empty idx_num. Without
                    // either, the title starts at the label.
                    if (showIdNumber) {
                        if (!TextUtils.isEmpty(item.getIdx_num())) {
                            String textViewValue = "<font color='#333333'>" + item.getIdx_num() + "、</font>"
                                    + lableValue
                                    + answerType
                                    + questionTitle;
                            setTitleTextViewValue(textViewValue, showTitleTextView, true);
                        } else {
                            String textViewValue = lableValue
                                    + answerType
                                    + questionTitle;
                            setTitleTextViewValue(textViewValue, showTitleTextView, true);
                        }
                    } else {
                        String textViewValue = lableValue
                                + answerType
                                + questionTitle;
                        setTitleTextViewValue(textViewValue, showTitleTextView, true);
                    }
                } else {
                    String answerType = "";
                    // Non-single items are tagged "(不定向选择题)" when notsure_ans is "1", and "(多选题)"
                    // otherwise.
                    if ("1".equals(item.getNotsure_ans())) {
                        answerType = "<font color='#478EFF'>(不定向选择题)</font>";
                    } else {
                        answerType = "<font color='#478EFF'>(多选题)</font>";
                    }
                    // The tag is computed first and then blanked for subjective items, matching
                    // the single-answer branch, where subjective items get "".
                    if (0!=fillSubjectiveTopic){
                        answerType = "";
                    }
                    if (showIdNumber) {
                        if (!TextUtils.isEmpty(item.getIdx_num())) {
                            String textViewValue = "<font color='#333333'>" + item.getIdx_num() + "、</font>"
                                    + lableValue
                                    + answerType
                                    + questionTitle;
                            setTitleTextViewValue(textViewValue, showTitleTextView, true);
                        } else {
                            String textViewValue = lableValue
                                    + answerType
                                    + questionTitle;
                            setTitleTextViewValue(textViewValue, showTitleTextView, true);
                        }
                    } else {
                        String textViewValue = lableValue
                                + answerType
                                + questionTitle;
                        setTitleTextViewValue(textViewValue, showTitleTextView, true);
                    }
                }
            } else {
                // An empty show_title clears the title so a recycled row shows nothing stale.
                showTitleTextView.setText("");
            }
            AppCompatTextView submitAnswerTextView = helper.findView(R.id.submitAnswerTextView);
            RecyclerView optRecyclerView = helper.findView(R.id.optRecyclerView);
            //选项
            if (item.getOpts() != null && item.getOpts().size() > 0) {
                ArrayList<ListOption> optArrayList = new ArrayList<>();
                LinkedHashMap<String, String> optionsHashMap = item.getOpts();
                Set<Map.Entry<String, String>> entries = optionsHashMap.entrySet();
                // Entries with an empty key are skipped. A map holding only such entries leaves
                // optArrayList empty, and the option list is hidden.
                for (Map.Entry<String, String> entry : entries) {
                    if (!TextUtils.isEmpty(entry.getKey())) {
                        ListOption option = new ListOption();
                        option.setKey(entry.getKey());
                        option.setValue(entry.getValue());
                        // pid is set to the item's idx_num, so each ListOption carries the number
                        // of the question it belongs to.
                        option.setPid(item.getIdx_num());
                        optArrayList.add(option);
                    }
                }
                if (optArrayList.size() > 0) {
                    ListOptionAdapter mListOptionAdapter = new ListOptionAdapter(usedContext);
                    mListOptionAdapter.setChangeDarkMode(changeDarkMode);
                    // Single-answer colouring gives each option a state. "1" means the correct
                    // answer, "2" means picked but wrong, and "0" means neither.
                    if (isSingleAnswer(item.getSingle_ans())) {//单选
                        LogDebug.d("getLocalMultiSelectValue已答题单选:" + item.getLocalMultiSelectValue()
                                + "-id" + item.getIdx_num());
                        for (ListOption option : optArrayList) {
                            if (option != null) {
                                // Example: ans "B" and answer "A" give A = "2", B = "1", C = D =
                                // "0". When answer equals ans, for example both "B", B gets "1"
                                // and the rest get "0".
                                if (!TextUtils.isEmpty(item.getAnswer())
                                        && TextUtils.equals(item.getAnswer(), option.getKey())) {
                                    //如果选择答案和正确答案一致，并且正确的话选中的就是绿色
                                    if (!TextUtils.isEmpty(item.getAns()) && TextUtils.equals(item.getAnswer(), item.getAns())) {
                                        option.setAnswerState("1");//答案选项选中，正确
                                    } else {
                                        option.setAnswerState("2");//选中但错误
                                    }
                                } else if (!TextUtils.isEmpty(item.getAns()) && TextUtils.equals(item.getAns(), option.getKey())) {
                                    option.setAnswerState("1");//答案选项未中，但是给出正确答案，显示绿色 //正确答案选项
                                } else {
                                    option.setAnswerState("0");//正常
                                }
                            }
                        }
                    } else {//多选
                        LogDebug.d("getLocalMultiSelectValue已答题多选:" + item.getLocalMultiSelectValue()
                                + "-id" + item.getIdx_num());
                        //多选时候，按照a,b,c,d的顺序轮训看有没有答案
                        ArrayList<String> ansArrayList = getMultiAnswerList(item.getAns());
                        ArrayList<String> answerArrayList = getMultiAnswerList(item.getAnswer());
                        // With no recorded answer, this pass is skipped. Options outside ans then
                        // keep the state a new ListOption starts with, since nothing here sets "0"
                        // for them.
                        if (answerArrayList != null && answerArrayList.size() > 0) {
                            for (ListOption option : optArrayList) {
                                for (String answerStr : answerArrayList) {//你选择的答案
                                    if (option != null) {
                                        // Trace with options A–D and answer "A,B": option A
                                        // matches on the first key and becomes "3", B matches on
                                        // the second key, and C and D match neither key and become
                                        // "0".
                                        if (!TextUtils.isEmpty(answerStr) && TextUtils.equals(option.getKey(), answerStr)) {
                                            option.setAnswerState("3");//临时做个标记
                                        } else {//其他的选项状态都是没有
                                            // The inner loop tries every picked key against one
                                            // option. Without this guard, a later non-matching key
                                            // would reset an option already marked "3" back to
                                            // "0".
                                            if (!"3".equals(option.getAnswerState())) {
                                                option.setAnswerState("0");//正常
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Correct keys take priority: an option that was both picked and correct
                        // ends as "1". With ans "A,C" after the trace above, A and C become "1".
                        if (ansArrayList != null && ansArrayList.size() > 0) {//正确答案为绿色
                            for (String ansStr : ansArrayList) {
                                for (ListOption option : optArrayList) {
                                    if (option != null) {
                                        if (!TextUtils.isEmpty(ansStr) && TextUtils.equals(option.getKey(), ansStr)) {
                                            option.setAnswerState("1");//正确的答案
                                        }
                                    }
                                }
                            }
                        }
                        // What remains as "3" was picked but is not correct. Finishing the
                        // example: A = "1", B = "2", C = "1", D = "0".
                        for (ListOption option : optArrayList) {
                            if (option != null) {
                                if ("3".equals(option.getAnswerState())) {
                                    option.setAnswerState("2");//答案选中并且不是正确答案//错误答案
                                }
                            }
                        }
                    }
                    // States are written onto the ListOption objects before setList, so
                    // ListOptionAdapter receives them already decided.
                    mListOptionAdapter.setList(optArrayList);
                    RecyclerViewLinearlayoutManager lm = new RecyclerViewLinearlayoutManager(usedContext);
                    lm.setOrientation(RecyclerView.VERTICAL);
                    optRecyclerView.setLayoutManager(lm);
                    optRecyclerView.setAdapter(mListOptionAdapter);
                    optRecyclerView.setVisibility(View.VISIBLE);
                } else {
                    optRecyclerView.setVisibility(View.GONE);
                }
            } else {
                optRecyclerView.setVisibility(View.GONE);
            }
            //简单主观题隐藏选项布局,
            if (fillSubjectiveTopic!=0) {
                optRecyclerView.setVisibility(View.GONE);
            }else {
                // Setting the current visibility again changes nothing, so non-subjective rows
                // keep the state decided in the options section above.
                optRecyclerView.setVisibility(optRecyclerView.getVisibility());
            }
            //简答题底部布局
            submitAnswerTextView.setVisibility(View.GONE);
            LinearLayout answerLayout = helper.findView(R.id.answerLayout);
            //新版解析
            LinearLayout parseTopLayout = helper.findView(R.id.parseTopLayout);
            AppCompatTextView parseTextView = helper.findView(R.id.parseTextView);
            WebView parseWebView = helper.findView(R.id.parseWebView);
            // WebView settings are applied on each bind. JavaScript, built-in pinch zoom without
            // on-screen controls, a wide viewport, overview mode and text autosizing let parse
            // tables fit the row.
            parseWebView.getSettings().setJavaScriptEnabled(true); //是否支持js
            parseWebView.getSettings().setSupportZoom(true); //是否支持缩放
            parseWebView.getSettings().setBuiltInZoomControls(true); // 使用内置缩放机制
            parseWebView.getSettings().setDisplayZoomControls(false);
            parseWebView.getSettings().setUseWideViewPort(true);
            parseWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
            parseWebView.getSettings().setLoadWithOverviewMode(true);
            //分值布局
            LinearLayout pointsTopLayout = helper.findView(R.id.pointsTopLayout);
            AppCompatTextView pointsTextView = helper.findView(R.id.pointsTextView);
            AppCompatTextView examAnswerTextView = helper.findView(R.id.examAnswerTextView);//显示考试答案
            AppCompatTextView yourAnswerTextView = helper.findView(R.id.yourAnswerTextView);//你的答案
            // Only visibility depends on showYourAnswer. The line's text is still set further
            // down.
            if (showYourAnswer){
                yourAnswerTextView.setVisibility(View.VISIBLE);
            }else {
                yourAnswerTextView.setVisibility(View.GONE);
            }
            AppCompatTextView useTimeTextView = helper.findView(R.id.useTimeTextView);//用时
            AppCompatTextView rightRateTextView = helper.findView(R.id.rightRateTextView);//正确率
            answerLayout.setVisibility(View.VISIBLE);
            //显示解析合理解析
            if (!TextUtils.isEmpty(item.getParse())) {
                parseTopLayout.setVisibility(View.VISIBLE);
                parseTextView.setVisibility(View.GONE);
                parseWebView.setVisibility(View.GONE);
                if (item.getParse().contains("<table")) {
                    parseWebView.setVisibility(View.VISIBLE);
                    // A null base URL means the HTML is loaded as plain data, with no base URL for
                    // resolving relative links or images.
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
                // Loading an empty page clears a recycled WebView that may still hold a previous
                // row's table.
                parseWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            }
            //分值布局
            if (!TextUtils.isEmpty(item.getPoints())) {
                pointsTopLayout.setVisibility(View.VISIBLE);
                pointsTextView.setVisibility(View.VISIBLE);
                setTitleTextViewValueAutoFix(item.getPoints(), pointsTextView, false);
            }else {
                pointsTopLayout.setVisibility(View.GONE);
                pointsTextView.setVisibility(View.GONE);
                pointsTextView.setText("");
            }
            //用时
            if (!TextUtils.isEmpty(item.getUse_time())) {
                useTimeTextView.setText(item.getUse_time());
            } else {
                useTimeTextView.setText("-");
            }
            if (!TextUtils.isEmpty(item.getRight_rate())) {//正确率
                rightRateTextView.setText(item.getRight_rate());
            } else {
                rightRateTextView.setText("-");
            }

            //设置考试答案，你的答案
            if (isSingleAnswer) {//单选
                if (!TextUtils.isEmpty(item.getAns())) {
                    examAnswerTextView.setText(HtmlUtils.getHtmlText("正确答案 <font color='#1AC185'><b>" + item.getAns() + "<b></font>"));
                    // A non-empty ans equal to answer means the user's answer is also non-empty,
                    // so the first branch never shows a blank answer.
                    if (!TextUtils.isEmpty(item.getAns()) && TextUtils.equals(item.getAnswer(), item.getAns())) {
                        yourAnswerTextView.setText(HtmlUtils.getHtmlText("你的答案 <font color='#1AC185'><b>" + item.getAnswer() + "<b></font>"));
                    } else if (!TextUtils.isEmpty(item.getAnswer())) {
                        yourAnswerTextView.setText(HtmlUtils.getHtmlText("你的答案 <font color='#FF4B4D'><b>" + item.getAnswer() + "<b></font>"));
                    } else {
                        // The "未做答" colour is #999999 only when changeDarkMode is on and the app
                        // setting is dark. In every other case it is #333333.
                        if (changeDarkMode) {
                            if (AppSettingUtils.isSettingDarkMode()) {
                                yourAnswerTextView.setText(HtmlUtils.getHtmlText("你的答案 <font color='#999999'><b>未做答<b></font>"));
                            } else {
                                yourAnswerTextView.setText(HtmlUtils.getHtmlText("你的答案 <font color='#333333'><b>未做答<b></font>"));
                            }
                        } else {
                            yourAnswerTextView.setText(HtmlUtils.getHtmlText("你的答案 <font color='#333333'><b>未做答<b></font>"));
                        }
                    }
                } else {
                    // With no correct answer on record, the line reads "正确答案 无" ("correct answer:
                    // none"), and any non-empty user answer is shown in #FF4B4D.
                    examAnswerTextView.setText("正确答案 无");
                    if (!TextUtils.isEmpty(item.getAnswer())) {
                        yourAnswerTextView.setText(HtmlUtils.getHtmlText("你的答案 <font color='#FF4B4D'><b>" + item.getAnswer() + "<b></font>"));
                    } else {
                        if (changeDarkMode) {
                            if (AppSettingUtils.isSettingDarkMode()) {
                                yourAnswerTextView.setText(HtmlUtils.getHtmlText("你的答案 <font color='#999999'><b>未做答<b></font>"));
                            } else {
                                yourAnswerTextView.setText(HtmlUtils.getHtmlText("你的答案 <font color='#333333'><b>未做答<b></font>"));
                            }
                        } else {
                            yourAnswerTextView.setText(HtmlUtils.getHtmlText("你的答案 <font color='#333333'><b>未做答<b></font>"));
                        }
                    }
                }
            } else {//多选
                if (!TextUtils.isEmpty(item.getAns())) {
                    // Commas become two spaces for display, so "A,C" shows as "A  C".
                    examAnswerTextView.setText(HtmlUtils.getHtmlText("正确答案 <font color='#1AC185'><b>" + item.getAns().replaceAll(",", "  ") + "<b></font>"));
                    // Strings are compared as they are, so order and spacing matter. For example,
                    // answer "C,A" against ans "A,C" takes the #FF4B4D branch.
                    if (TextUtils.equals(item.getAnswer(), item.getAns())) {
                        if (!TextUtils.isEmpty(item.getAnswer())) {
                            yourAnswerTextView.setText(HtmlUtils.getHtmlText("你的答案 <font color='#1AC185'><b>" + item.getAnswer().replaceAll(",", "  ") + "<b></font>"));
                        } else {
                            if (changeDarkMode) {
                                if (AppSettingUtils.isSettingDarkMode()) {
                                    yourAnswerTextView.setText(HtmlUtils.getHtmlText("你的答案 <font color='#999999'><b>未做答<b></font>"));
                                } else {
                                    yourAnswerTextView.setText(HtmlUtils.getHtmlText("你的答案 <font color='#333333'><b>未做答<b></font>"));
                                }
                            } else {
                                yourAnswerTextView.setText(HtmlUtils.getHtmlText("你的答案 <font color='#333333'><b>未做答<b></font>"));
                            }
                        }
                    } else {
                        if (!TextUtils.isEmpty(item.getAnswer())) {
                            yourAnswerTextView.setText(HtmlUtils.getHtmlText("你的答案 <font color='#FF4B4D'><b>" + item.getAnswer().replaceAll(",", "  ") + "<b></font>"));
                        } else {
                            if (changeDarkMode) {
                                if (AppSettingUtils.isSettingDarkMode()) {
                                    yourAnswerTextView.setText(HtmlUtils.getHtmlText("你的答案 <font color='#999999'><b>未做答<b></font>"));
                                } else {
                                    yourAnswerTextView.setText(HtmlUtils.getHtmlText("你的答案 <font color='#333333'><b>未做答<b></font>"));
                                }
                            } else {
                                yourAnswerTextView.setText(HtmlUtils.getHtmlText("你的答案 <font color='#333333'><b>未做答<b></font>"));
                            }
                        }
                    }
                } else {
                    examAnswerTextView.setText("正确答案 无");
                    // In the multi-answer path with no ans, a non-empty answer is printed in
                    // #1AC185, the colour used for a correct answer.
                    if (!TextUtils.isEmpty(item.getAnswer())) {
                        yourAnswerTextView.setText(HtmlUtils.getHtmlText("你的答案 <font color='#1AC185'><b>" + item.getAnswer().replaceAll(",", "  ") + "<b></font>"));
                    } else {
                        if (changeDarkMode) {
                            if (AppSettingUtils.isSettingDarkMode()) {
                                yourAnswerTextView.setText(HtmlUtils.getHtmlText("你的答案 <font color='#999999'><b>未做答<b></font>"));
                            } else {
                                yourAnswerTextView.setText(HtmlUtils.getHtmlText("你的答案 <font color='#333333'><b>未做答<b></font>"));
                            }
                        } else {
                            yourAnswerTextView.setText(HtmlUtils.getHtmlText("你的答案 <font color='#333333'><b>未做答<b></font>"));
                        }
                    }
                }
            }
            //主观题-隐藏/显示正确答案和你的答案
            if (0!=fillSubjectiveTopic) {
                examAnswerTextView.setVisibility(View.GONE);
                yourAnswerTextView.setVisibility(View.GONE);
                errorCorrectionTextView.setVisibility(View.GONE);
                parseErrorCorrectionTextView.setVisibility(View.VISIBLE);
            } else {
                // Setting the current visibilities again keeps the states chosen earlier for
                // non-subjective rows, including showYourAnswer and showErrorCorrection.
                examAnswerTextView.setVisibility(examAnswerTextView.getVisibility());
                yourAnswerTextView.setVisibility(yourAnswerTextView.getVisibility());
                errorCorrectionTextView.setVisibility(errorCorrectionTextView.getVisibility());
                parseErrorCorrectionTextView.setVisibility(View.GONE);
            }
            //题干上方是否显示“解析纠错”,默认显示
            if (showParseErrorCorrection){//简答题解析纠错新版
                parseErrorCorrectionTextView.setVisibility(parseErrorCorrectionTextView.getVisibility());
            }else {
                parseErrorCorrectionTextView.setVisibility(View.GONE);
            }
            //是否显示“解析纠错”,默认显示
            if (showParseErrorCorrectionTextView){//简答题解析纠错新版
                parseErrorCorrectionTextView.setVisibility(parseErrorCorrectionTextView.getVisibility());
            }else {
                parseErrorCorrectionTextView.setVisibility(View.GONE);
            }
            //用时/解析/分值/纠错/分析 切换主题色
            LinearLayout showTitleTextViewLayout = helper.findView(R.id.showTitleTextViewLayout);
            //分值布局和用时布局的切换字体颜色
            AppCompatTextView useTimeUpTextView = helper.findView(R.id.useTimeUpTextView);
            AppCompatTextView rightRateUpTextView = helper.findView(R.id.rightRateUpTextView);
            AppCompatImageView analysisImageView = helper.findView(R.id.analysisImageView);
            AppCompatTextView analysisTextView = helper.findView(R.id.analysisTextView);
            AppCompatImageView pointImageView = helper.findView(R.id.pointImageView);
            AppCompatTextView analysisTextView2 = helper.findView(R.id.analysisTextView);
            // Theming runs only with changeDarkMode on. Each call then picks dark or light from
            // AppSettingUtils at bind time, so rows bound before a setting change keep their old
            // colours until rebound.
            if (changeDarkMode){//暗黑模式切换
                if (AppSettingUtils.isSettingDarkMode()){
                    examAnswerRootLayout.setBackgroundColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.colorBlack1A1A1A));
                    stemLayout.setBackground(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_corner_5_black1a));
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
                    // setCompoundDrawables draws a drawable only within its bounds, so the bounds
                    // are set to the intrinsic minimum size first. Without them, the icon would
                    // not show.
                    Drawable drawable = ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.mipmap.iconnt_jc);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    errorCorrectionTextView.setCompoundDrawables(drawable, null, null, null);
                    parseErrorCorrectionTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.greyColour999999));
                    Drawable drawables = ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.mipmap.iconnt_jc);
                    drawables.setBounds(0, 0, drawables.getMinimumWidth(), drawables.getMinimumHeight());
                    parseErrorCorrectionTextView.setCompoundDrawables(drawables, null, null, null);
                    analysisTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.greyColour999999));
                    analysisImageView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_circle_blue3878dd_3));
                    parseTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.greyColour999999));
                    analysisTextView2.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.greyColour999999));
                    pointImageView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_circle_blue3878dd_3));
                    pointsTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.greyColour999999));
                }else {
                    // The light branch sets the same views as the dark branch, so a recycled row
                    // that was dark turns fully light when bound again.
                    examAnswerRootLayout.setBackgroundColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.whiteColour));
                    stemLayout.setBackground(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_corner_5_white));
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
                    Drawable drawable = ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.mipmap.icon_jc);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    errorCorrectionTextView.setCompoundDrawables(drawable, null, null, null);
                    parseErrorCorrectionTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.blackColor333333));
                    Drawable drawables = ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.mipmap.icon_jc);
                    drawables.setBounds(0, 0, drawables.getMinimumWidth(), drawables.getMinimumHeight());
                    parseErrorCorrectionTextView.setCompoundDrawables(drawables, null, null, null);
                    analysisTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.blackColor333333));
                    analysisImageView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_circle_blue_3));
                    parseTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.blackColor333333));
                    analysisTextView2.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.blackColor333333));
                    pointImageView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_circle_blue_3));
                    pointsTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.blackColor333333));
                }
            }
        }
    }
    /**
     * 把填空主观题答案切换为下划线粗体样式
     */
    private String changeShowTitleFillAnswered(String questionTitle) {
        // Replaces each distinct #@…@# match with its styled HTML. String.replace changes every
        // occurrence of that match. Any exception is printed, and the title is returned as it was
        // when the exception happened.
        try {
            LinkedHashMap<String,String> fillSubjectiveTopicTitleAnswered = getFillSubjectiveTopicTitleAnswered(questionTitle);
            if (fillSubjectiveTopicTitleAnswered!=null&&fillSubjectiveTopicTitleAnswered.size()>0){
                Set<Map.Entry<String, String>> entries = fillSubjectiveTopicTitleAnswered.entrySet();
                for (Map.Entry<String, String> entry : entries){
                    if (!TextUtils.isEmpty(entry.getKey())&&!TextUtils.isEmpty(entry.getValue())){
                        String key = entry.getKey();
                        String value = entry.getValue();
                        // Keys come from a LinkedHashMap, so repeated identical blanks give one
                        // entry, and that single replace covers all of their occurrences.
                        questionTitle = questionTitle.replace(key, value);
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return questionTitle;
    }

    /**
     * 获取填空主观题中#@...@#标记的答案及其替换后的文本
     * key：整个匹配，如"#@[梅]@#"
     * value：下划线粗体的html，#@和@#替换为空格
     */
    private LinkedHashMap<String,String> getFillSubjectiveTopicTitleAnswered(String questionTitle) {
        // Returns an empty map for an empty title or no matches, so the caller's loop does nothing
        // in those cases.
        LinkedHashMap<String, String> fillSubjectiveTopicTitleAnswered = new LinkedHashMap<>();
        try {
            if (!TextUtils.isEmpty(questionTitle)) {
                // The non-greedy group stops at the first "@#", so "#@a@# and #@b@#" yields two
                // matches instead of one match spanning both.
                Pattern p = Pattern.compile("#@(.*?)@#");//匹配#@和@#包围的内容
                Matcher m = p.matcher(questionTitle);
                while (m.find()) {
                    // The key is the whole match, markers included, which is the exact substring
                    // that changeShowTitleFillAnswered later replaces.
                    String key = m.group();//key = #@[梅]@#
                    if (!TextUtils.isEmpty(key)) {
                        String value = "<font><u><b>" + key + "</b></u></font>";
                        // For the key "#@梅@#", the value becomes "<font><u><b>  梅
                        // </b></u></font>": the markers turn into two spaces each, inside
                        // underline and bold.
                        value = value.replaceAll("#@", "  ").replaceAll("@#", "  ");
                        fillSubjectiveTopicTitleAnswered.put(key,value);
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return fillSubjectiveTopicTitleAnswered;
    }

    /**
     * 是否是填空主观题的试题文本判断
     */
    private boolean isFillSubjectiveTopicTitle(String questionTitle) {
        // True as soon as one #@…@# pair is found. The loop breaks on the first match, so this
        // works like a single find() check.
        boolean isFillSubjectiveTopicTitle = false;
        try {
            if (!TextUtils.isEmpty(questionTitle)) {
                Pattern p = Pattern.compile("#@(.*?)@#");//匹配#@和@#包围的内容
                Matcher m = p.matcher(questionTitle);
                while (m.find()) {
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
     * 根据“,”拆分多选答案
     */
    private  ArrayList<String> getMultiAnswerList(String optionKey) {
        // Splits on commas and drops empty parts. "A,C" gives [A, C], "A,,C" gives [A, C], "A"
        // gives [A], and null or "" give an empty list.
        ArrayList<String> arrayList = new ArrayList<>();
        if (!TextUtils.isEmpty(optionKey)){
            if (!optionKey.contains(",")) {//只有一个答案
                arrayList.add(optionKey);
            }else {
                String[] split = optionKey.split(",");
                if (split != null && split.length > 0) {
                    for (String optionStr : split) {
                        if (!TextUtils.isEmpty(optionStr)) {
                            arrayList.add(optionStr);
                        }
                    }
                }
            }
        }
        return arrayList;
    }
    /**
     * Only the exact string "1" counts as single-answer. Null, "0" or any other value count as
     * multi-answer.
     */
    private  boolean isSingleAnswer(String singleAns){
        if ("1".equals(singleAns)) {
            return true;
        } else {
            return false;
        }
    }
    /**
     * Only the exact string "single" counts as single-answer. This test is used only when
     * changeSingle is on.
     */
    private  boolean isSingleAnswerKey(String types) {
        if("single".equals(types)){
            return true;
        }else {
            return false;
        }
    }
    //设置题干或试题数据给textView,有图片等单图点击显示大图
    private void setTitleTextViewValueAutoFix(String textViewValue, AppCompatTextView titleTextView, boolean showAll){
        // Renders HTML into the TextView with RichText and routes image taps to showParseInner.
        // Each loaded image is resized in onSizeReady. Empty text or a null view leaves the view
        // as it was, and exceptions are printed.
        try {
            if (!TextUtils.isEmpty(textViewValue) && titleTextView!=null){
                RichText.from(textViewValue)
                        .autoFix(false)
                        .loadGifOnly(false)
                        .imageClick((imageUrls, position) -> {
                            //图片点击设置
                            showParseInner(imageUrls, position);
                        })
                        .fix(new ImageFixCallback() {
                            @Override
                            public void onInit(ImageHolder holder) {
                            }

                            @Override
                            public void onLoading(ImageHolder holder) {
                            }

                            // Only onSizeReady changes anything. The other callbacks are left
                            // empty, so a failed image load is silently ignored.
                            @Override
                            public void onSizeReady(ImageHolder holder, int imageWidth, int imageHeight, ImageHolder.SizeHolder sizeHolder) {
                                try {
                                    //按最宽的动态计算图高 宽
                                    if (imageWidth < 25) {//<25小图放大
                                        // Images narrower than 25 are stretched to 2.3 times their
                                        // size. Any width under 25 is also under 45, so the height
                                        // is scaled as well. For example, 20×30 becomes 46×69.
                                        holder.setScaleType(ImageHolder.ScaleType.fit_xy);
                                        holder.setWidth((int) (imageWidth * 2.3));
                                        if (imageWidth < 45) {
                                            holder.setHeight((int) (imageHeight * 2.3));
                                        }
                                    } else if (imageWidth <= 250 && imageHeight <= 250) {
                                    } else {
                                        // Images wider or taller than 250 are boxed to 250×250
                                        // with center_inside. For example, 300×100 keeps its
                                        // aspect ratio inside that box. Sizes from 25 up to 250 on
                                        // both sides stay as loaded.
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
                        .into(titleTextView);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    //设置题干或试题数据给textView,有图片等单图点击显示大图
    private void setTitleTextViewValue(String textViewValue, AppCompatTextView titleTextView, boolean showAll){
        // Same RichText pipeline as setTitleTextViewValueAutoFix. It is used for the stem, the
        // title and the non-table parse, and taps on inline images go to showParseInner.
        try {
            if (!TextUtils.isEmpty(textViewValue) && titleTextView!=null){
                RichText.from(textViewValue)
                        .autoFix(false)
                        .loadGifOnly(false)
                        .imageClick((imageUrls, position) -> {
                            //图片点击设置
                            showParseInner(imageUrls, position);
                        })
                        .fix(new ImageFixCallback() {
                            @Override
                            public void onInit(ImageHolder holder) {
                            }

                            @Override
                            public void onLoading(ImageHolder holder) {
                            }

                            // Same size rules as above: width under 25 is scaled by 2.3, more than
                            // 250 on either side is fitted into 250×250, and anything else is left
                            // alone.
                            @Override
                            public void onSizeReady(ImageHolder holder, int imageWidth, int imageHeight, ImageHolder.SizeHolder sizeHolder) {
                                try {
                                    //按最宽的动态计算图高 宽
                                    if (imageWidth < 25) {//<25小图放大
                                        holder.setScaleType(ImageHolder.ScaleType.fit_xy);
                                        holder.setWidth((int) (imageWidth * 2.3));
                                        if (imageWidth < 45) {
                                            holder.setHeight((int) (imageHeight * 2.3));
                                        }
                                    } else if (imageWidth <= 250 && imageHeight <= 250) {
                                    } else {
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
                        .into(titleTextView);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    //图片点击处理
    private void showParseInner(List<String> imageUrls, int position) {
        // Image taps inside RichText text reach the picture callback only while
        // ConstantValue.IS_TEXT_IMAGE_SHOW is true. An index out of range throws, and the
        // exception is caught and printed.
        try {
            if (ConstantValue.IS_TEXT_IMAGE_SHOW){//判断当前文本是否可以展示题头图片
                if (imageUrls!=null&&imageUrls.size()>0&&imageUrls.get(position)!=null) {
                    String imgUrl = imageUrls.get(position);
                    if (!TextUtils.isEmpty(imgUrl)) {
                        if (onPicsItemClickCallBack != null) {
                            // The callback receives the tapped URL with index 0, not the tapped
                            // position within imageUrls.
                            onPicsItemClickCallBack.onClick(imgUrl, 0);
                        }
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * 简答题item点击callback
     */
    private OnItemClickCallBack onItemClickCallBack;

    public OnItemClickCallBack getOnItemClickCallBack() {
        return onItemClickCallBack;
    }

    public void setOnItemClickCallBack(OnItemClickCallBack onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }

    /**
     * Receives an item and a position.
     */
    public interface OnItemClickCallBack {
        void onClick(ExamContentItem mExamContentItem, int position);
    }

    /**
     * 图片点击
     */
    private ShowTitlePicsAdapter.OnPicsItemClickCallBack onPicsItemClickCallBack;

    /**
     * The same listener serves both the ShowTitlePicsAdapter lists and the image taps inside
     * RichText text.
     */
    public ShowTitlePicsAdapter.OnPicsItemClickCallBack getOnPicsItemClickCallBack() {
        return onPicsItemClickCallBack;
    }

    public void setOnPicsItemClickCallBack(ShowTitlePicsAdapter.OnPicsItemClickCallBack onPicsItemClickCallBack) {
        this.onPicsItemClickCallBack = onPicsItemClickCallBack;
    }
    /**
     * 视频点击
     */
    private VideoTextAdapter.OnVideoTextItemClickCallBack onVideoTextItemClickCallBack;

    /**
     * Passed to each VideoTextAdapter created during convert. A listener set after binding reaches
     * existing rows only once they are bound again.
     */
    public VideoTextAdapter.OnVideoTextItemClickCallBack getOnVideoTextItemClickCallBack() {
        return onVideoTextItemClickCallBack;
    }

    public void setOnVideoTextItemClickCallBack(VideoTextAdapter.OnVideoTextItemClickCallBack onVideoTextItemClickCallBack) {
        this.onVideoTextItemClickCallBack = onVideoTextItemClickCallBack;
    }

    /***
     * 处理item里面的选项的交互
     */
    private OnOptionItemClickCallBackAll onOptionItemClickCallBackAll;

    /**
     * Receives the tapped option, its index, the option adapter, the item and a sub-position.
     */
    public interface OnOptionItemClickCallBackAll {
        void onClick(ListOption mListOption, int mPosition, ListOptionAdapter mListOptionAdapter, ExamContentItem mExamContentItem, int currentSubPosition);
    }

    public OnOptionItemClickCallBackAll getOnOptionItemClickCallBackAll() {
        return onOptionItemClickCallBackAll;
    }

    public void setOnOptionItemClickCallBackAll(OnOptionItemClickCallBackAll onOptionItemClickCallBackAll) {
        this.onOptionItemClickCallBackAll = onOptionItemClickCallBackAll;
    }

    //提交答案按钮item点击 交互
    private OnSubmitAnswerClickCallBackAll onSubmitAnswerClickCallBackAll;

    /**
     * Receives a selected option value, the item and a sub-position.
     */
    public interface OnSubmitAnswerClickCallBackAll {
        void onClick(String selectOptionValue, ExamContentItem mExamContentItem, int currentSubPosition);
    }

    public OnSubmitAnswerClickCallBackAll getOnSubmitAnswerClickCallBackAll() {
        return onSubmitAnswerClickCallBackAll;
    }

    public void setOnSubmitAnswerClickCallBackAll(OnSubmitAnswerClickCallBackAll onSubmitAnswerClickCallBackAll) {
        this.onSubmitAnswerClickCallBackAll = onSubmitAnswerClickCallBackAll;
    }
    /**
     * 纠错按钮item点击 交互
     */
   private AnswerAdapter.OnErrorCorrectionCallBack onErrorCorrectionCallBack;

    /**
     * The field and its accessors below use AnswerAdapter.OnErrorCorrectionCallBack, not this
     * nested interface with the same signature.
     */
    public interface OnErrorCorrectionCallBack {
        void onClick(ExamContentItem mExamContentItem, int position);
    }

    public AnswerAdapter.OnErrorCorrectionCallBack getOnErrorCorrectionCallBack() {
        return onErrorCorrectionCallBack;
    }

    /**
     * Both correction buttons call this listener, with no null check needed by the host, since
     * convert skips the call when the field is null.
     */
    public void setOnErrorCorrectionCallBack(AnswerAdapter.OnErrorCorrectionCallBack onErrorCorrectionCallBack) {
        this.onErrorCorrectionCallBack = onErrorCorrectionCallBack;
    }
}
