/*
 * Binds each ExamContentItem into one row of a read-only review of an answered question. The row
 * shows the stem, the title with its type tag, the pictures and videos found in the title HTML,
 * the options marked against the correct answer, the parse and points text, the correct answer
 * beside the user's answer, and an action bar for comment, note and collect. convert rebuilds the
 * whole row on every bind, so recycled views never keep an earlier item's state. convert reads the
 * flags and callback fields set through the setters at bind time, so changes only show on rows
 * bound afterwards. Rich text goes through setTitleTextViewValue, which sizes images; a tapped
 * image goes to showParseInner.
 */
package com.fenbevex.answerpracticemodule.ui.dailypractice.answer;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbevex.answerpracticemodule.R;
import com.fenbevex.answerpracticemodule.javabeen.ListOption;
import com.fenbevex.answerpracticemodule.ui.practice.adapter.ListOptionAdapter;
import com.fenbevex.answerpracticemodule.ui.practice.adapter.ShowTitlePicsAdapter;
import com.fenbevex.answerpracticemodule.ui.practice.adapter.VideoTextAdapter;
import com.fenbevex.baselibmodule.javabeen.exam.ExamContentItem;
import com.fenbevex.baselibmodule.utils.AppSettingUtils;
import com.fenbevex.baselibmodule.utils.ConstantValue;
import com.fenbevex.baselibmodule.utils.LogDebug;
import com.fenbevex.baselibmodule.utils.html.GetImgSrc;
import com.fenbevex.baselibmodule.utils.html.HtmlUtils;
import com.fenbevex.baselibmodule.widget.dialog.showpic.ShowOnePicDialog;
import com.fenbevex.baselibmodule.widget.layoutmanager.RecyclerViewLinearlayoutManager;
import com.zzhoujay.richtext.ImageHolder;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.callback.ImageFixCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Uses one row layout for every item, so all the show-or-hide work happens in convert by changing
 * visibility rather than by choosing a view type.
 */
public class AnalystDailyPracticeAnswerAdapter extends BaseQuickAdapter<ExamContentItem,BaseViewHolder> {

    /**
     * Context used for every drawable and colour lookup, for the child adapters and layout
     * managers built per row, and for the picture dialog opened from rich text.
     */
    private Context usedContext;

    /**
     * When true, convert picks the "iconnt_" icon variants and forces text and background colours
     * based on AppSettingUtils.isSettingDarkMode(). When false, the default icons are used and the
     * layout's own colours stay. The flag is read only while binding, so the list must be rebound
     * after changing it.
     */
    private boolean changeDarkMode;

    public boolean isChangeDarkMode() {
        return changeDarkMode;
    }

    /**
     * Only stores the flag; already bound rows keep their look until they are bound again.
     */
    public void setChangeDarkMode(boolean changeDarkMode) {
        this.changeDarkMode = changeDarkMode;
    }

    /**
     * 是否显示纠错
     */
    private boolean showErrorCorrection;

    public boolean isShowErrorCorrection() {
        return showErrorCorrection;
    }

    /**
     * Only stores the flag; convert applies it the next time each row is bound.
     */
    public void setShowErrorCorrection(boolean showErrorCorrection) {
        this.showErrorCorrection = showErrorCorrection;
    }

    /**
     * The context is kept for resource lookups in convert; the layout id passed to super is the
     * single row layout.
     */
    public AnalystDailyPracticeAnswerAdapter(Context context){
        super(R.layout.list_item_exam_answer_analyst_daily);
        usedContext = context;
    }

    /**
     * 是否显示评论和笔记
     */
    private boolean isCommentNoteShow = true;

    public boolean isCommentNoteShow() {
        return isCommentNoteShow;
    }

    /**
     * 是否无任何涉及用户操作的布局
     */
    private boolean isNoneActionLayout = false;

    public boolean isNoneActionLayout() {
        return isNoneActionLayout;
    }

    /**
     * When true, convert hides the whole action bar (comment, note and collect together), whatever
     * isCommentNoteShow says.
     */
    public void setNoneActionLayout(boolean noneActionLayout) {
        isNoneActionLayout = noneActionLayout;
    }

    /**
     * Only hides the comment and note entries; the collect entry stays whenever the action bar is
     * shown.
     */
    public void setCommentNoteShow(boolean commentNoteShow) {
        isCommentNoteShow = commentNoteShow;
    }

    /**
     * Fills every part of the row in a fixed order: action bar icons and listeners, error
     * correction, stem, title media, title text, options, parse, points, answer lines, forced
     * colours, then visibility of the action bar. Each branch either sets or clears its view,
     * because a recycled holder still shows whatever the last item put there. The colour block
     * runs after the icons are chosen and may replace the collect icon again for uncollected
     * items.
     */
    @Override
    protected void convert(BaseViewHolder baseViewHolder, ExamContentItem item,int position) {

        // A null item returns before any view is touched, so a recycled holder keeps showing the
        // previous item's content.
        if(item == null){
           return;
       }

        LinearLayout examAnswerRootLayout = baseViewHolder.findView(R.id.examAnswerRootLayout);

        AppCompatTextView commentNumberTextView = baseViewHolder.findView(R.id.commentNumberTextView);

        AppCompatImageView collectImageView = baseViewHolder.findView(R.id.collectImageView);
        //笔记
        AppCompatImageView noteImageView = baseViewHolder.findView(R.id.noteImageView);
        // isOverZero parses note_total as an int. For example, "3" gives the filled note icon,
        // while "0", an empty string, null or "abc" give the plain icon. The plain icon's variant
        // depends on changeDarkMode.
        if (isOverZero(item.getNote_total())) {
            noteImageView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext,com.fenbevex.baseresmodule.R.mipmap.icon_dt_bj_sd));
        } else {
            if(changeDarkMode){
                noteImageView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext,com.fenbevex.baseresmodule.R.mipmap.iconnt_dt_bj));
            }else{
                noteImageView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext,com.fenbevex.baseresmodule.R.mipmap.icon_dt_bj));
            }
        }
        LinearLayout commentLayout =  baseViewHolder.findView(R.id.commentLayout);
        LinearLayout noteLayout =  baseViewHolder.findView(R.id.noteLayout);
        LinearLayout collectLayout =  baseViewHolder.findView(R.id.collectLayout);
        // The lambdas capture this item and the bind-time position, but look up onOtherActionClick
        // at click time, so a listener set after binding still receives clicks. The views are
        // passed along so the host can update the count and icons in place without rebinding.
        commentLayout.setOnClickListener(view1 -> {
            if(onOtherActionClick!=null){
                onOtherActionClick.onClickComment(item,position,commentNumberTextView,noteImageView,collectImageView);
            }
        });

        // Same pattern as the comment click: the null check at click time makes the entry inert
        // until a listener is set.
        noteLayout.setOnClickListener(view12 -> {
            if(onOtherActionClick!=null){
                onOtherActionClick.onClickNote(item,position,commentNumberTextView,noteImageView,collectImageView);
            }
        });
        // Only the collect icon is handed over, since a collect action changes nothing else in
        // this row.
        collectLayout.setOnClickListener(view13 -> {
            if(onOtherActionClick!=null){
                onOtherActionClick.onClickCollect(item,position,collectImageView);
            }
        });

        // The comment count is hidden for "0" and for empty or null text, and shown as-is
        // otherwise. For example, "12" shows "12". Non-numeric text such as "99+" makes isZero
        // return false, so it is shown too.
        if (isZero(item.getComment_total())) {
            commentNumberTextView.setVisibility(View.GONE);
            commentNumberTextView.setText("");
        } else {
            if (!TextUtils.isEmpty(item.getComment_total())) {
                commentNumberTextView.setVisibility(View.VISIBLE);
                commentNumberTextView.setText(item.getComment_total());
            } else {
                commentNumberTextView.setVisibility(View.GONE);
                commentNumberTextView.setText("");
            }
        }

        // Only the exact string "1" counts as collected; any other value, including "2" or null,
        // gets the uncollected icon.
        if ("1".equals(item.getCollect_total())) {
            collectImageView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext,com.fenbevex.baseresmodule.R.mipmap.icon_dt_sc_sd));
        }else{
            if(changeDarkMode){
                collectImageView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext,com.fenbevex.baseresmodule.R.mipmap.iconnt_dt_sc));
            }else{
                collectImageView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext,com.fenbevex.baseresmodule.R.mipmap.icon_dt_sc));
            }

        }

        AppCompatTextView errorCorrectionTextView = baseViewHolder.findView(R.id.errorCorrectionTextView);
        // The listener below is attached either way, but it can only fire while the view is
        // visible.
        if(showErrorCorrection){
            errorCorrectionTextView.setVisibility(View.VISIBLE);
        }else{
            errorCorrectionTextView.setVisibility(View.GONE);
        }
        // The error-correction callback is looked up at click time and gets the item and bind-time
        // position.
        errorCorrectionTextView.setOnClickListener(view -> {
            if(onErrorCorrectionCallBack!=null){
                onErrorCorrectionCallBack.onClick(item,position);
            }
        });
        AppCompatTextView stemTextView = (AppCompatTextView) baseViewHolder.findView(R.id.stemTextView);
        // A non-empty stem is shown with a blue "(请阅读材料并作答)" label before it, rendered as rich
        // text like the title.
        if (!TextUtils.isEmpty(item.getStem())) {
            stemTextView.setVisibility(View.VISIBLE);
            setTitleTextViewValue("<font color='#478EFF'>(请阅读材料并作答)</font>" + item.getStem(), stemTextView,false);
        } else {
            stemTextView.setText("");
            stemTextView.setVisibility(View.GONE);
        }
        AppCompatTextView showTitleTextView = (AppCompatTextView) baseViewHolder.findView(R.id.showTitleTextView);

        RecyclerView videoRecyclerView = baseViewHolder.findView(R.id.videoRecyclerView);
        RecyclerView picsRecyclerView = baseViewHolder.findView(R.id.picsRecyclerView);
        // Pictures and videos are pulled from the show_title HTML through GetImgSrc. Each kind
        // gets its own horizontal RecyclerView, built fresh on every bind, and is hidden when its
        // list is empty. An empty title hides both lists.
        if (!TextUtils.isEmpty(item.getShow_title())) {
            ArrayList<String> picsList = new ArrayList<>();
            ArrayList<String> picsTemp = GetImgSrc.getImgSrcWithoutGif(item.getShow_title());
            // The returned list is copied into a local list only when it is non-null, so a null
            // result behaves like an empty one.
            if (picsTemp != null && picsTemp.size() > 0) {
                picsList.addAll(picsTemp);
            }
            if (picsList.size() > 0) {
                // The picture callback is passed by value at bind time. Calling
                // setOnPicsItemClickCallBack later only reaches rows bound after that call.
                ShowTitlePicsAdapter allLeftPicsAdapter = new ShowTitlePicsAdapter(usedContext);
                allLeftPicsAdapter.setOnPicsItemClickCallBack(onPicsItemClickCallBack);
                allLeftPicsAdapter.setList(picsList);
                RecyclerViewLinearlayoutManager recyclerViewLinearlayoutManager = new RecyclerViewLinearlayoutManager(usedContext);
                recyclerViewLinearlayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                picsRecyclerView.setLayoutManager(recyclerViewLinearlayoutManager);
                picsRecyclerView.setAdapter(allLeftPicsAdapter);
                picsRecyclerView.setVisibility(View.VISIBLE);
            } else {
                picsRecyclerView.setVisibility(View.GONE);
            }
            ArrayList<String> textVideoTemp = new ArrayList<>();
            ArrayList<String> textVideosListTemp = GetImgSrc.getVideoSrc(item.getShow_title());
            if (textVideosListTemp != null && textVideosListTemp.size() > 0) {
                textVideoTemp.addAll(textVideosListTemp);
            }
            if (textVideoTemp.size() > 0) {
                // The video adapter gets the dark-mode flag and the current video callback at bind
                // time. As with pictures, later changes need a rebind.
                VideoTextAdapter videoTextAdapter = new VideoTextAdapter(usedContext);
                videoTextAdapter.setChangeDarkMode(changeDarkMode);
                videoTextAdapter.setOnVideoTextItemClickCallBack(onVideoTextItemClickCallBack);
                videoTextAdapter.setList(textVideoTemp);
                RecyclerViewLinearlayoutManager recyclerViewLinearlayoutManager = new RecyclerViewLinearlayoutManager(usedContext);
                recyclerViewLinearlayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                videoRecyclerView.setLayoutManager(recyclerViewLinearlayoutManager);
                videoRecyclerView.setAdapter(videoTextAdapter);
                videoRecyclerView.setVisibility(View.VISIBLE);
            } else {
                videoRecyclerView.setVisibility(View.GONE);
            }
        } else {
            picsRecyclerView.setVisibility(View.GONE);
            videoRecyclerView.setVisibility(View.GONE);
        }


        // The optional label is put in square brackets in blue before the type tag. For example,
        // label "X" gives "[X](单选题)..." in front of the title.
        String keyVaule = "";
        if (!TextUtils.isEmpty(item.getLabel())) {
            keyVaule = "<font color='#478EFF'>[" + item.getLabel() + "]</font>";
        }
        if (!TextUtils.isEmpty(item.getShow_title())) {
            String title = "";
            // Newlines become <br/> because the title is rendered as HTML, where a plain newline
            // would not start a new line.
            title = item.getShow_title().replace("\n", "<br/>");

            // The type tag depends on two fields: single_ans "1" gives 单选题. Otherwise notsure_ans
            // "1" gives 不定向选择题, and anything else gives 多选题.
            if (isSingleAnswer(item.getSingle_ans())) {
                setTitleTextViewValue(keyVaule + "<font color='#478EFF'>(单选题)</font>" + title, showTitleTextView,true);
            } else {
                if ("1".equals(item.getNotsure_ans())) {
                    setTitleTextViewValue(keyVaule + "<font color='#478EFF'>(不定向选择题)</font>" + title, showTitleTextView,true);
                } else {
                    setTitleTextViewValue(keyVaule + "<font color='#478EFF'>(多选题)</font>" + title, showTitleTextView,true);
                }
            }
        } else {
            // With no title the text is cleared but the view stays visible.
            showTitleTextView.setText("");
        }

        RecyclerView optRecyclerView = baseViewHolder.findView(R.id.optRecyclerView);
        // Options come from the getOpts map and are listed in that map's iteration order. Entries
        // with an empty key are skipped, and each option gets the item's idx_num as its pid.
        if (item.getOpts() != null && item.getOpts().size() > 0) {
            ArrayList<ListOption> optAllList = new ArrayList<>();
            for (Map.Entry<String, String> entry : item.getOpts().entrySet()) {
                if (!TextUtils.isEmpty(entry.getKey())) {
                    ListOption listOption = new ListOption();
                    listOption.setKey(entry.getKey());
                    listOption.setValue(entry.getValue());
                    listOption.setPid(item.getIdx_num());
                    optAllList.add(listOption);
                }
            }
            // If every key was empty the list is hidden, the same as when there are no options.
            if (optAllList.size() > 0) {
                ListOptionAdapter optionAdapter = new ListOptionAdapter(usedContext);
                optionAdapter.setChangeDarkMode(changeDarkMode);
                // Answer states written here are "1" for the correct option, "2" for the user's
                // wrong choice and "0" for the rest. For example, with ans "B" and answer "C", C
                // gets "2", B gets "1" and the others get "0". With answer "B", B gets "1" through
                // the first branch.
                if (isSingleAnswer(item.getSingle_ans())) {
                    // Debug logging only; it does not affect the marks.
                    LogDebug.d("getLocalMultiSelectValue已答题单选:" + item.getLocalMultiSelectValue() + "-id" + item.getIdx_num());
                    for (ListOption listOption : optAllList) {
                        if (listOption != null) {
                            // An empty answer can never equal a key, so an unanswered
                            // single-choice item marks only the correct option.
                            if (!TextUtils.isEmpty(item.getAnswer()) && TextUtils.equals(item.getAnswer(), listOption.getKey())) {
                                if (!TextUtils.isEmpty(item.getAns()) && TextUtils.equals(item.getAnswer(), item.getAns())) {
                                    listOption.setAnswerState("1");
                                } else {
                                    listOption.setAnswerState("2");
                                }
                            } else {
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
                    // Multi-choice marks are built in three passes over the comma-split lists.
                    // Step 1: mark the user's picks "3". Step 2: set every correct key to "1",
                    // which overrides "3". Step 3: turn any "3" left over into "2". Example: with
                    // ans "A,C" and answer "A,B", step 1 gives A3 B3 C0 D0, step 2 gives A1 C1,
                    // and step 3 gives the final A1 B2 C1 D0.
                    ArrayList<String> trueValueList = getMultiAnswerList(item.getAns());
                    //我的答案
                    ArrayList<String> myAnswerList = getMultiAnswerList(item.getAnswer());
                    //"3" 临时标记我选中的选项
                    if (myAnswerList != null && myAnswerList.size() > 0) {
                        // For each option, the inner loop checks every picked value. The else
                        // branch only writes "0" when the option is not already "3", so a later
                        // non-matching value cannot undo an earlier match.
                        for (ListOption listOption : optAllList) {
                            for (String value : myAnswerList) {
                                if (listOption != null) {
                                    if (!TextUtils.isEmpty(value) && TextUtils.equals(listOption.getKey(), value)) {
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


                    // Runs even when the user answered nothing, so the correct keys are still
                    // marked "1".
                    if (trueValueList != null && trueValueList.size() > 0) {
                        for (String value : trueValueList) {
                            for (ListOption listOption : optAllList) {
                                if (listOption != null) {
                                    if (!TextUtils.isEmpty(value) && TextUtils.equals(listOption.getKey(), value)) {
                                        listOption.setAnswerState("1");
                                    }
                                }
                            }
                        }
                    }

                    //判断（非全对)
                    for (ListOption listOption : optAllList) {
                        // Only options the user picked that are not correct still hold "3" at this
                        // point, so they become the wrong-choice mark "2".
                        if (listOption != null) {
                            if ("3".equals(listOption.getAnswerState())) {
                                listOption.setAnswerState("2");
                            }
                        }
                    }

                }
                // A new adapter and vertical layout manager are made on every bind, so no option
                // state carries over between rows.
                optionAdapter.setList(optAllList);
                RecyclerViewLinearlayoutManager recyclerViewLinearlayoutManager = new RecyclerViewLinearlayoutManager(usedContext);
                recyclerViewLinearlayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                optRecyclerView.setLayoutManager(recyclerViewLinearlayoutManager);
                optRecyclerView.setAdapter(optionAdapter);
                optRecyclerView.setVisibility(View.VISIBLE);
            } else {
                optRecyclerView.setVisibility(View.GONE);
            }
        } else {
            optRecyclerView.setVisibility(View.GONE);
        }
        LinearLayout answerLayout = baseViewHolder.findView(R.id.answerLayout);
        LinearLayout parseTopLayout = baseViewHolder.findView(R.id.parseTopLayout);
        AppCompatTextView parseTextView = baseViewHolder.findView(R.id.parseTextView);
        //解析
        WebView parseWebView = baseViewHolder.findView(R.id.parseWebView);
        // WebView settings are set again on every bind. The WebView is only shown for parse text
        // that contains a table.
        parseWebView.getSettings().setJavaScriptEnabled(true);
        // 设置可以支持缩放
        parseWebView.getSettings().setSupportZoom(true);
        // 设置出现缩放工具
        parseWebView.getSettings().setBuiltInZoomControls(true);
        //隐藏缩放控件
        parseWebView.getSettings().setDisplayZoomControls(false);
        //自适应屏幕
        parseWebView.getSettings().setUseWideViewPort(true);
        // Text autosizing, together with the wide viewport and overview mode below, fits the
        // loaded HTML to the view width.
        parseWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        parseWebView.getSettings().setLoadWithOverviewMode(true);
        LinearLayout pointsTopLayout = baseViewHolder.findView(R.id.pointsTopLayout);
        AppCompatTextView pointsTextView = baseViewHolder.findView(R.id.pointsTextView);
        AppCompatTextView examAnswerTextView = baseViewHolder.findView(R.id.examAnswerTextView);
        AppCompatTextView yourAnswerTextView = baseViewHolder.findView(R.id.yourAnswerTextView);
        // The answer section is always shown; only its parts change below.
        answerLayout.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(item.getParse())) {
            parseTopLayout.setVisibility(View.VISIBLE);
            parseTextView.setVisibility(View.GONE);
            parseWebView.setVisibility(View.GONE);
            // Any parse text containing "<table" is loaded into the WebView. All other parse text
            // goes through RichText into parseTextView, and only one of the two views is made
            // visible.
            if (item.getParse().contains("<table")) {
                //表格数据
                parseWebView.setVisibility(View.VISIBLE);
                parseWebView.loadDataWithBaseURL(null, item.getParse(), "text/html", "utf-8", null);
            } else {
                //普通数据
                parseTextView.setVisibility(View.VISIBLE);
                setTitleTextViewValue(item.getParse(), parseTextView,false);
            }

        } else {
            parseTopLayout.setVisibility(View.GONE);
            parseTextView.setVisibility(View.GONE);
            parseWebView.setVisibility(View.GONE);
            parseTextView.setText("");
            // Loading empty content clears a page the recycled WebView may still show from an
            // earlier item.
            parseWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
        }
        // Points text is rendered like the parse text; when empty, both its header and its text
        // view are hidden and cleared.
        if (!TextUtils.isEmpty(item.getPoints())) {
            pointsTopLayout.setVisibility(View.VISIBLE);
            pointsTextView.setVisibility(View.VISIBLE);
            setTitleTextViewValue(item.getPoints(), pointsTextView,false);
        } else {
            pointsTopLayout.setVisibility(View.GONE);
            pointsTextView.setVisibility(View.GONE);
            pointsTextView.setText("");
        }
        // Single-choice answer lines: the correct answer is shown in green. The user's answer is
        // green when it equals ans and red when it differs. "未做答" is shown when it is empty, in
        // #999999 only when both changeDarkMode and the dark setting are on, and in #333333
        // otherwise.
        if (isSingleAnswer(item.getSingle_ans())) {
            if (!TextUtils.isEmpty(item.getAns())) {
                examAnswerTextView.setText(HtmlUtils.getHtmlText("正确答案 <font color='#1AC185'><b>" + item.getAns()+ "<b></font>"));

                // TextUtils.equals treats two nulls as equal, which is why ans is checked for
                // emptiness first.
                if (!TextUtils.isEmpty(item.getAns()) && TextUtils.equals(item.getAnswer(), item.getAns())) {
                    yourAnswerTextView.setText(HtmlUtils.getHtmlText("你的答案 <font color='#1AC185'><b>" + item.getAnswer()+ "<b></font>"));
                } else {
                    if (!TextUtils.isEmpty(item.getAnswer())) {
                        yourAnswerTextView.setText(HtmlUtils.getHtmlText("你的答案 <font color='#FF4B4D'><b>" + item.getAnswer() + "<b></font>"));
                    } else {
                        if(changeDarkMode){
                            if(AppSettingUtils.isSettingDarkMode()){
                                yourAnswerTextView.setText(HtmlUtils.getHtmlText("你的答案 <font color='#999999'><b>" + "未做答" + "<b></font>"));
                            }else{
                                yourAnswerTextView.setText(HtmlUtils.getHtmlText("你的答案 <font color='#333333'><b>" + "未做答" + "<b></font>"));
                            }
                        }else{
                            yourAnswerTextView.setText(HtmlUtils.getHtmlText("你的答案 <font color='#333333'><b>" + "未做答" + "<b></font>"));
                        }

                    }
                }
            } else {
                // With no correct answer, the line is plain text without HTML, and any non-empty
                // user answer is shown in red.
                examAnswerTextView.setText("正确答案 " + "无");

                if (!TextUtils.isEmpty(item.getAnswer())) {
                    yourAnswerTextView.setText(HtmlUtils.getHtmlText("你的答案 <font color='#FF4B4D'><b>" + item.getAnswer()+ "<b></font>"));
                } else {
                    if(changeDarkMode){
                        if(AppSettingUtils.isSettingDarkMode()){
                            yourAnswerTextView.setText(HtmlUtils.getHtmlText("你的答案 <font color='#999999'><b>" + "未做答" + "<b></font>"));
                        }else{
                            yourAnswerTextView.setText(HtmlUtils.getHtmlText("你的答案 <font color='#333333'><b>" + "未做答" + "<b></font>"));
                        }
                    }else{
                        yourAnswerTextView.setText(HtmlUtils.getHtmlText("你的答案 <font color='#333333'><b>" + "未做答" + "<b></font>"));
                    }
                }
            }

        } else {
            if (!TextUtils.isEmpty(item.getAns())) {
                // Commas become two spaces for display. For example, "A,C" is shown as "A  C".
                examAnswerTextView.setText(HtmlUtils.getHtmlText("正确答案 <font color='#1AC185'><b>" + item.getAns().replaceAll(",", "  ") + "<b></font>"));
                // Compares the whole strings, so order matters: answer "C,A" against ans "A,C"
                // takes the red branch, even though the option marks above treat the same picks as
                // correct.
                if (TextUtils.equals(item.getAnswer(), item.getAns())) {
                    //全对
                    if (!TextUtils.isEmpty(item.getAnswer())) {
                        yourAnswerTextView.setText(HtmlUtils.getHtmlText("你的答案 <font color='#1AC185'><b>" + item.getAnswer().replaceAll(",", "  ") + "<b></font>"));
                    } else {
                        if(changeDarkMode){
                            if(AppSettingUtils.isSettingDarkMode()){
                                yourAnswerTextView.setText(HtmlUtils.getHtmlText("你的答案 <font color='#999999'><b>" + "未做答" + "<b></font>"));
                            }else{
                                yourAnswerTextView.setText(HtmlUtils.getHtmlText("你的答案 <font color='#333333'><b>" + "未做答" + "<b></font>"));
                            }
                        }else{
                            yourAnswerTextView.setText(HtmlUtils.getHtmlText("你的答案 <font color='#333333'><b>" + "未做答" + "<b></font>"));
                        }
                    }
                } else {
                    //非全对
                    if (!TextUtils.isEmpty(item.getAnswer())) {
                        yourAnswerTextView.setText(HtmlUtils.getHtmlText("你的答案 <font color='#FF4B4D'><b>" + item.getAnswer().replaceAll(",", "  ") + "<b></font>"));
                    } else {
                        if(changeDarkMode){
                            if(AppSettingUtils.isSettingDarkMode()){
                                yourAnswerTextView.setText(HtmlUtils.getHtmlText("你的答案 <font color='#999999'><b>" + "未做答" + "<b></font>"));
                            }else{
                                yourAnswerTextView.setText(HtmlUtils.getHtmlText("你的答案 <font color='#333333'><b>" + "未做答" + "<b></font>"));
                            }
                        }else{
                            yourAnswerTextView.setText(HtmlUtils.getHtmlText("你的答案 <font color='#333333'><b>" + "未做答" + "<b></font>"));
                        }
                    }
                }
            } else {
                // When a multi-choice item has no correct answer, a non-empty user answer is shown
                // in the green colour, not the red used in the single-choice case.
                examAnswerTextView.setText("正确答案 " + "无");
                if (!TextUtils.isEmpty(item.getAnswer())) {
                    yourAnswerTextView.setText(HtmlUtils.getHtmlText("你的答案 <font color='#1AC185'><b>" + item.getAnswer().replaceAll(",", "  ") + "<b></font>"));
                } else {
                    if(changeDarkMode){
                        if(AppSettingUtils.isSettingDarkMode()){
                            yourAnswerTextView.setText(HtmlUtils.getHtmlText("你的答案 <font color='#999999'><b>" + "未做答" + "<b></font>"));
                        }else{
                            yourAnswerTextView.setText(HtmlUtils.getHtmlText("你的答案 <font color='#333333'><b>" + "未做答" + "<b></font>"));
                        }
                    }else{
                        yourAnswerTextView.setText(HtmlUtils.getHtmlText("你的答案 <font color='#333333'><b>" + "未做答" + "<b></font>"));
                    }
                }
            }
        }

        // These views are fetched here only so the colour block below can restyle them.
        AppCompatImageView analysisImageView = baseViewHolder.findView(R.id.analysisImageView);
        AppCompatTextView analysisTextView = baseViewHolder.findView(R.id.analysisTextView);
        AppCompatImageView pointImageView = baseViewHolder.findView(R.id.pointImageView);
        AppCompatTextView pointTextView = baseViewHolder.findView(R.id.pointTextView);

        LinearLayout actionBarLayout = baseViewHolder.findView(R.id.actionBarLayout);
        AppCompatImageView commentImageView = baseViewHolder.findView(R.id.commentImageView);
        AppCompatTextView commentTextView = baseViewHolder.findView(R.id.commentTextView);
        AppCompatTextView noteTextView = baseViewHolder.findView(R.id.noteTextView);
        AppCompatTextView collectTextView = baseViewHolder.findView(R.id.collectTextView);
        // Colours are only forced when changeDarkMode is on. Otherwise the colours from the layout
        // stay. This block runs after the collect icon was chosen above, and it sets
        // collectImageView's background again only for uncollected items.
        if(changeDarkMode){
            // Dark branch: the dark background and the "iconnt_" icon variants, with all text set
            // to the grey colour resource. The light branch below sets the same views to the light
            // resources, so every view set here is reset either way.
            if(AppSettingUtils.isSettingDarkMode()){
                examAnswerRootLayout.setBackgroundColor(ContextCompat.getColor(usedContext,com.fenbevex.baseresmodule.R.color.colorBlack1A1A1A));
                    stemTextView.setTextColor(ContextCompat.getColor(usedContext,com.fenbevex.baseresmodule.R.color.greyColour999999));
                    showTitleTextView.setTextColor(ContextCompat.getColor(usedContext,com.fenbevex.baseresmodule.R.color.greyColour999999));
                    examAnswerTextView.setTextColor(ContextCompat.getColor(usedContext,com.fenbevex.baseresmodule.R.color.greyColour999999));
                    yourAnswerTextView.setTextColor(ContextCompat.getColor(usedContext,com.fenbevex.baseresmodule.R.color.greyColour999999));
                    errorCorrectionTextView.setTextColor(ContextCompat.getColor(usedContext,com.fenbevex.baseresmodule.R.color.greyColour999999));
                // setCompoundDrawables draws a drawable only if it has bounds, so the bounds are
                // set to its minimum size first.
                Drawable errorCorrectionDrawable = ContextCompat.getDrawable(usedContext,com.fenbevex.baseresmodule.R.mipmap.iconnt_jc);
                errorCorrectionDrawable.setBounds(0, 0, errorCorrectionDrawable.getMinimumWidth(), errorCorrectionDrawable.getMinimumHeight());
                errorCorrectionTextView.setCompoundDrawables(errorCorrectionDrawable, null, null, null);

                    analysisTextView.setTextColor(ContextCompat.getColor(usedContext,com.fenbevex.baseresmodule.R.color.greyColour999999));
                    analysisImageView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext,com.fenbevex.baseresmodule.R.drawable.shape_circle_blue3878dd_3));
                    parseTextView.setTextColor(ContextCompat.getColor(usedContext,com.fenbevex.baseresmodule.R.color.greyColour999999));
                    pointTextView.setTextColor(ContextCompat.getColor(usedContext,com.fenbevex.baseresmodule.R.color.greyColour999999));
                    pointImageView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext,com.fenbevex.baseresmodule.R.drawable.shape_circle_blue3878dd_3));
                    pointsTextView.setTextColor(ContextCompat.getColor(usedContext,com.fenbevex.baseresmodule.R.color.greyColour999999));

                    actionBarLayout.setBackground(ContextCompat.getDrawable(usedContext,com.fenbevex.baseresmodule.R.drawable.shape_corner_5_black33));
                    commentImageView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext,com.fenbevex.baseresmodule.R.mipmap.iconnt_dt_pl));
                    commentTextView.setTextColor(ContextCompat.getColor(usedContext,com.fenbevex.baseresmodule.R.color.greyColour999999));
                    noteTextView.setTextColor(ContextCompat.getColor(usedContext,com.fenbevex.baseresmodule.R.color.greyColour999999));
                    collectTextView.setTextColor(ContextCompat.getColor(usedContext,com.fenbevex.baseresmodule.R.color.greyColour999999));
                    commentNumberTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext,com.fenbevex.baseresmodule.R.drawable.shape_corner_8_gray999999));
                    // Collected items keep the filled icon chosen earlier; only the uncollected
                    // icon is swapped for the dark variant.
                    if (!"1".equals(item.getCollect_total())) collectImageView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext,com.fenbevex.baseresmodule.R.mipmap.iconnt_dt_sc));
            }else{
                examAnswerRootLayout.setBackgroundColor(ContextCompat.getColor(usedContext,com.fenbevex.baseresmodule.R.color.whiteColour));

                    stemTextView.setTextColor(ContextCompat.getColor(usedContext,com.fenbevex.baseresmodule.R.color.blackColor333333));
                    showTitleTextView.setTextColor(ContextCompat.getColor(usedContext,com.fenbevex.baseresmodule.R.color.blackColor333333));
                    examAnswerTextView.setTextColor(ContextCompat.getColor(usedContext,com.fenbevex.baseresmodule.R.color.blackColor333333));
                    yourAnswerTextView.setTextColor(ContextCompat.getColor(usedContext,com.fenbevex.baseresmodule.R.color.blackColor333333));
                    errorCorrectionTextView.setTextColor(ContextCompat.getColor(usedContext,com.fenbevex.baseresmodule.R.color.blackColor333333));
                // Same bounds step as in the dark branch, with the light error-correction icon.
                Drawable errorCorrectionDrawable = ContextCompat.getDrawable(usedContext,com.fenbevex.baseresmodule.R.mipmap.icon_jc);
                errorCorrectionDrawable.setBounds(0, 0, errorCorrectionDrawable.getMinimumWidth(), errorCorrectionDrawable.getMinimumHeight());
                errorCorrectionTextView.setCompoundDrawables(errorCorrectionDrawable, null, null, null);

                    analysisTextView.setTextColor(ContextCompat.getColor(usedContext,com.fenbevex.baseresmodule.R.color.blackColor333333));
                    analysisImageView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext,com.fenbevex.baseresmodule.R.drawable.shape_circle_blue_3));
                    parseTextView.setTextColor(ContextCompat.getColor(usedContext,com.fenbevex.baseresmodule.R.color.blackColor333333));
                    pointTextView.setTextColor(ContextCompat.getColor(usedContext,com.fenbevex.baseresmodule.R.color.blackColor333333));
                    pointImageView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext,com.fenbevex.baseresmodule.R.drawable.shape_circle_blue_3));
                    pointsTextView.setTextColor(ContextCompat.getColor(usedContext,com.fenbevex.baseresmodule.R.color.blackColor333333));

                    actionBarLayout.setBackground(ContextCompat.getDrawable(usedContext,com.fenbevex.baseresmodule.R.drawable.shape_corner_5_grayf7f7f7));
                    commentImageView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext,com.fenbevex.baseresmodule.R.mipmap.icon_dt_pl));
                    commentTextView.setTextColor(ContextCompat.getColor(usedContext,com.fenbevex.baseresmodule.R.color.blackColor333333));
                    noteTextView.setTextColor(ContextCompat.getColor(usedContext,com.fenbevex.baseresmodule.R.color.blackColor333333));
                    collectTextView.setTextColor(ContextCompat.getColor(usedContext,com.fenbevex.baseresmodule.R.color.blackColor333333));
                    commentNumberTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext,com.fenbevex.baseresmodule.R.drawable.shape_corner_8_graydddddd));
                    // Mirrors the dark branch: only the uncollected collect icon is switched back
                    // to the light one.
                    if (!"1".equals(item.getCollect_total())) collectImageView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext,com.fenbevex.baseresmodule.R.mipmap.icon_dt_sc));
            }
        }

        // Hides only the comment and note entries; collect stays visible inside the action bar.
        if(isCommentNoteShow){
            commentLayout.setVisibility(View.VISIBLE);
            noteLayout.setVisibility(View.VISIBLE);
        }else{
            commentLayout.setVisibility(View.GONE);
            noteLayout.setVisibility(View.GONE);
        }

        // Applied last, so it overrides everything set above by hiding the whole action bar.
        if(isNoneActionLayout){
            actionBarLayout.setVisibility(View.GONE);
        }else{
            actionBarLayout.setVisibility(View.VISIBLE);
        }
    }



    /**
     * Returns true only when the text parses as an int equal to 0; "0" and "-0" both qualify.
     * Null, empty, spaced or non-numeric text throws inside parseInt, and the exception is printed
     * and swallowed, so those cases return false.
     */
    private boolean isZero(String value) {
        try {
            int paramInt = Integer.parseInt(value);
            if (paramInt == 0) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns true only when the text parses to a positive int. Unparsable input, including null,
     * is printed and swallowed and counts as not positive.
     */
    private boolean isOverZero(String value) {
        try {
            int paramInt = Integer.parseInt(value);
            if (paramInt > 0) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Splits on commas and drops empty pieces. Examples: "A" gives [A], "A,,C" gives [A, C], and
     * null or "" give an empty list, never null. Pieces are not trimmed, so "A, C" gives "A" and "
     * C", and " C" will not match an option key "C".
     */
    private ArrayList<String> getMultiAnswerList(String answer) {
        ArrayList<String> answerList = new ArrayList<>();
        if (!TextUtils.isEmpty(answer)) {
            if (!answer.contains(",")) {
                answerList.add(answer);
            } else {
                String[] trueValueTemp = answer.split(",");
                if (trueValueTemp != null && trueValueTemp.length > 0) {
                    for (String value : trueValueTemp) {
                        if (!TextUtils.isEmpty(value)) {
                            answerList.add(value);
                        }
                    }
                }
            }
        }
        return answerList;

    }

    /**
     * 是否是单选，是则返回true
     *
     * @param value
     * @return
     */
    private boolean isSingleAnswer(String value) {
        // Only the exact string "1" means single choice; null or any other value is treated as
        // multi-choice.
        if ("1".equals(value)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Renders HTML into the text view with RichText. It does nothing for empty text or a null
     * view, and any exception while building is printed and swallowed. autoFix is off, so the fix
     * callback below decides each image's size. Tapped images are handed to showParseInner with
     * the list of image URLs and the tapped index.
     */
    private void setTitleTextViewValue(String value, AppCompatTextView appCompatTextView,boolean isTitle) {
        try {
            if (!TextUtils.isEmpty(value) && appCompatTextView != null) {
                RichText.from(value)
                        .autoFix(false)
                        .loadGifOnly(false)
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
                            // Images narrower than 25 are scaled up by 2.3 and stretched with
                            // fit_xy. The result is truncated by intValue. For example, 20x20
                            // becomes 46x46, 24x10 becomes 55x23 (55.2 truncated), and 10x30
                            // becomes 23x69.
                            if (imageWidth < 25) {
                                holder.setScaleType(ImageHolder.ScaleType.fit_xy);
                                holder.setWidth(new Double(imageWidth * 2.3).intValue());
                                if (imageWidth < 45) {
                                    holder.setHeight(new Double(imageHeight * 2.3).intValue());
                                }

                            } else {
                                // Images at least 25 wide are only resized when either side
                                // exceeds 250. They are then fitted into a 250x250 box with
                                // center_inside; for example, 300x100 fits inside 250x250. A
                                // 200x200 image keeps its size.
                                if (imageWidth > 250 || imageHeight > 250) {
                                    holder.setScaleType(ImageHolder.ScaleType.center_inside);
                                    holder.setWidth(250);
                                    holder.setHeight(250);
                                }
                            }
                        } catch (Exception e) {
                            // A failure while sizing is printed and ignored, leaving the image at
                            // RichText's own size.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onImageReady(ImageHolder holder, int width, int height) {

                    }

                    @Override
                    public void onFailure(ImageHolder holder, Exception e) {

                    }
                }).into(appCompatTextView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     *  内嵌解析中的圖片
     * @param imageUrls
     * @param position
     */
    private void showParseInner(List<String> imageUrls,int position){
        try{
            // Pictures open only when ConstantValue.IS_TEXT_IMAGE_SHOW is true; otherwise taps on
            // images do nothing.
            if(ConstantValue.IS_TEXT_IMAGE_SHOW){
                String mediaUrl = "";
                if(imageUrls!=null && imageUrls.size()>0){
                    // The tapped index selects the URL. An index outside the list throws, and the
                    // catch below prints and ignores it, so no dialog opens.
                    mediaUrl = imageUrls.get(position);
                    if(!TextUtils.isEmpty(mediaUrl)){
                        // A new dialog is created per tap, showing the single selected URL.
                        ShowOnePicDialog showOnePicDialog = new ShowOnePicDialog(usedContext);
                        showOnePicDialog.setPicImageView(mediaUrl);
                        showOnePicDialog.show();
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 接口实现
     */
    private OnItemClickCallBack onItemClickCallBack;

    public OnItemClickCallBack getOnItemClickCallBack() {
        return onItemClickCallBack;
    }

    public void setOnItemClickCallBack(OnItemClickCallBack onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }
    /**
     * Handed to each row's ShowTitlePicsAdapter at bind time, not looked up at click time.
     */
    private ShowTitlePicsAdapter.OnPicsItemClickCallBack onPicsItemClickCallBack;
    public ShowTitlePicsAdapter.OnPicsItemClickCallBack getOnPicsItemClickCallBack() {
        return onPicsItemClickCallBack;
    }

    public void setOnPicsItemClickCallBack(ShowTitlePicsAdapter.OnPicsItemClickCallBack onPicsItemClickCallBack) {
        this.onPicsItemClickCallBack = onPicsItemClickCallBack;
    }

    /**
     * Handed to each row's VideoTextAdapter at bind time, so a later change needs a rebind to
     * reach existing rows.
     */
    private VideoTextAdapter.OnVideoTextItemClickCallBack onVideoTextItemClickCallBack;

    public VideoTextAdapter.OnVideoTextItemClickCallBack getOnVideoTextItemClickCallBack() {
        return onVideoTextItemClickCallBack;
    }

    public void setOnVideoTextItemClickCallBack(VideoTextAdapter.OnVideoTextItemClickCallBack onVideoTextItemClickCallBack) {
        this.onVideoTextItemClickCallBack = onVideoTextItemClickCallBack;
    }
    /**
     * 选项内子条目点击处理
     */
    public interface OnOptionItemClickCallBackAll{
        void onClick(ListOption option,int position,ListOptionAdapter listOptionAdapter,ExamContentItem examContentItem,int paramInt);
    }

    private OnOptionItemClickCallBackAll onOptionItemClickCallBackAll;

    public OnOptionItemClickCallBackAll getOnOptionItemClickCallBackAll() {
        return onOptionItemClickCallBackAll;
    }

    public void setOnOptionItemClickCallBackAll(OnOptionItemClickCallBackAll onOptionItemClickCallBackAll) {
        this.onOptionItemClickCallBackAll = onOptionItemClickCallBackAll;
    }

    /**
     * 提交答案接口实现
     */
    public interface OnSubmitAnswerClickCallBackAll{
        void onClick(String submitVale,ExamContentItem examContentItem,int paramInt);
    }

    private OnSubmitAnswerClickCallBackAll onSubmitAnswerClickCallBackAll;

    public OnSubmitAnswerClickCallBackAll getOnSubmitAnswerClickCallBackAll() {
        return onSubmitAnswerClickCallBackAll;
    }

    public void setOnSubmitAnswerClickCallBackAll(OnSubmitAnswerClickCallBackAll onSubmitAnswerClickCallBackAll) {
        this.onSubmitAnswerClickCallBackAll = onSubmitAnswerClickCallBackAll;
    }

    public interface OnItemClickCallBack{
        void onClick(ExamContentItem examContentItem, int paramInt);
    }

    public interface OnErrorCorrectionCallBack {
        /**
         * Receives the item and the position captured when its row was bound.
         */
        void onClick(ExamContentItem examContentItem, int paramInt);
    }
    /**
     * Read when the error-correction text is tapped, so it may be set after rows are bound.
     */
    private OnErrorCorrectionCallBack onErrorCorrectionCallBack;

    public OnErrorCorrectionCallBack getOnErrorCorrectionCallBack() {
        return onErrorCorrectionCallBack;
    }

    public void setOnErrorCorrectionCallBack(OnErrorCorrectionCallBack onErrorCorrectionCallBack) {
        this.onErrorCorrectionCallBack = onErrorCorrectionCallBack;
    }

    /**
     * 评论、笔记、收藏接口
     */
    public interface OnOtherActionClick{
        /**
         * 评论
         * @param examContentItem
         * @param paramInt
         * @param commentNumberTextView
         * @param noteImageView
         * @param collectImageView
         */
        void onClickComment(ExamContentItem examContentItem,int paramInt,AppCompatTextView commentNumberTextView,AppCompatImageView noteImageView,AppCompatImageView collectImageView);
        /**
         * 笔记
         * @param examContentItem
         * @param paramInt
         * @param commentNumberTextView
         * @param noteImageView
         * @param collectImageView
         */
        void onClickNote(ExamContentItem examContentItem,int paramInt,AppCompatTextView commentNumberTextView,AppCompatImageView noteImageView,AppCompatImageView collectImageView);
        /**
         *收藏
         * @param examContentItem
         * @param paramInt
         * @param collectImageView
         */
        void onClickCollect(ExamContentItem examContentItem,int paramInt,AppCompatImageView collectImageView);
    }

    /**
     * Read on each comment, note or collect tap, so setting or replacing it takes effect without a
     * rebind.
     */
    private OnOtherActionClick onOtherActionClick;

    public OnOtherActionClick getOnOtherActionClick() {
        return onOtherActionClick;
    }

    /**
     * Setting null makes the comment, note and collect entries ignore taps, because every click
     * checks for null first.
     */
    public void setOnOtherActionClick(OnOtherActionClick onOtherActionClick) {
        this.onOtherActionClick = onOtherActionClick;
    }
}
