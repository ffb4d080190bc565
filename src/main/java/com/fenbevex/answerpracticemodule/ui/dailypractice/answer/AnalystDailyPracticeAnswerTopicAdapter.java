/*
 * Binds each exam question row of an answer-analysis list. From an ExamTopicContentItemHolder it
 * fills the stem, numbered title, pictures, videos, option list, correct and submitted answers,
 * explanation and key points into one row layout. convert reads the display flags set through the
 * setters, so a change only shows on rows bound after it. Rich HTML fields go through
 * setTitleTextViewValue, which sizes inline images and sends image taps through showParseInner to
 * the same picture callback the title thumbnails use. Option states are worked out here from ans
 * and sub_ans and handed to a fresh ListOptionAdapter on each bind, while comment, note, collect
 * and error-correction taps go to the callbacks registered on this adapter.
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
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbevex.answerpracticemodule.R;
import com.fenbevex.answerpracticemodule.javabeen.ListOption;
import com.fenbevex.answerpracticemodule.ui.practice.adapter.ListOptionAdapter;
import com.fenbevex.answerpracticemodule.ui.practice.adapter.ShowTitlePicsAdapter;
import com.fenbevex.answerpracticemodule.ui.practice.adapter.VideoTextAdapter;
import com.fenbevex.baselibmodule.javabeen.exam.ExamContentItem;
import com.fenbevex.baselibmodule.javabeen.exam.ExamTopicContentItemHolder;
import com.fenbevex.baselibmodule.utils.AppSettingUtils;
import com.fenbevex.baselibmodule.utils.ConstantValue;
import com.fenbevex.baselibmodule.utils.LogDebug;
import com.fenbevex.baselibmodule.utils.html.GetImgSrc;
import com.fenbevex.baselibmodule.utils.html.HtmlUtils;
import com.fenbevex.baselibmodule.widget.layoutmanager.RecyclerViewLinearlayoutManager;
import com.zzhoujay.richtext.ImageHolder;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.callback.ImageFixCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 解析题目 adapter
 */
public class AnalystDailyPracticeAnswerTopicAdapter extends BaseQuickAdapter<ExamTopicContentItemHolder, BaseViewHolder> {
    /**
     * Context given to the constructor. Every color and drawable lookup in convert uses it, and so
     * does each child adapter built there, so it must stay valid for as long as rows can be bound.
     */
    private Context usedContext;
    /**
     * When false, the theming block in convert sets no colors at all and the layout's own colors
     * remain. When true, AppSettingUtils.isSettingDarkMode() chooses between the dark and light
     * palettes on each bind. The flag is also passed to the option and video adapters and picks
     * the default note and collect icons.
     */
    private boolean changeDarkMode;
    /**
     * When true, the error-correction text is shown in each row. Its click listener is attached
     * either way, but a view set to GONE receives no taps.
     */
    private boolean showErrorCorrection;
    /**
     * When true, the title starts with the 1-based row number, so position 0 is shown as 1、.
     */
    private boolean showPosition;

    /**
     * Controls the comment and note entries of the action bar together, so the two cannot be shown
     * separately through this adapter. Defaults to shown.
     */
    private boolean isCommentNoteShow = true;

    /**
     * Controls only the visibility of the 'your answer' line. Its text is still filled in convert
     * while the line is hidden.
     */
    private boolean isShowYourAnswer = true;
    /**
     * When true, hides the whole actionBarLayout. Defaults to false, so the bar is shown.
     */
    private boolean isNoneActionLayout = false;

    /**
     * When true, item.getPath() is shown above the question, provided the path is non-empty.
     * convert reads this flag only for items that have a detail.
     */
    private boolean isShowPathText;

    public boolean isShowPosition() {
        return showPosition;
    }

    /**
     * Like every flag here, the change takes effect the next time convert runs for a row, so rows
     * already on screen keep their old title until they are rebound.
     */
    public void setShowPosition(boolean showPosition) {
        this.showPosition = showPosition;
    }

    public boolean isChangeDarkMode() {
        return changeDarkMode;
    }

    /**
     * Rows are not recolored by this call alone; the list has to be rebound before the new palette
     * and icons appear.
     */
    public void setChangeDarkMode(boolean changeDarkMode) {
        this.changeDarkMode = changeDarkMode;
    }

    /**
     * Fills one row from item. position serves both as the visible question number and as the
     * index handed to every click callback. A null item leaves the row untouched. When
     * item.getDetail() is null, only the path line, the comment/note/action-bar visibility and the
     * theme colors are set, and the row keeps whatever content the recycled view last held.
     */
    @Override
    protected void convert(BaseViewHolder helper, ExamTopicContentItemHolder item, int position) {
        if (item != null) {

            LinearLayout examAnswerRootLayout = helper.findView(R.id.examAnswerRootLayout);
            // 解析
            AppCompatImageView analysisImageView = helper.findView(R.id.analysisImageView);
            AppCompatTextView analysisTextView = helper.findView(R.id.analysisTextView);
            // 要点
            AppCompatImageView pointImageView = helper.findView(R.id.pointImageView);
            AppCompatTextView pointTextView = helper.findView(R.id.pointTextView);

            // 一键操作
            LinearLayout actionBarLayout = helper.findView(R.id.actionBarLayout);
            AppCompatImageView commentImageView = helper.findView(R.id.commentImageView);
            AppCompatTextView commentTextView = helper.findView(R.id.commentTextView);
            AppCompatTextView noteTextView = helper.findView(R.id.noteTextView);
            AppCompatTextView collectTextView = helper.findView(R.id.collectTextView);

            //题干
            AppCompatTextView stemTextView = helper.findView(R.id.stemTextView);
            //题目
            AppCompatTextView showTitleTextView = helper.findView(R.id.showTitleTextView);
            //正确答案
            LinearLayout answerLayout = helper.findView(R.id.answerLayout);

            LinearLayout parseTopLayout = helper.findView(R.id.parseTopLayout);

            // 解析
            AppCompatTextView parseTextView = helper.findView(R.id.parseTextView);
            // These settings are applied on every bind, before it is known whether the WebView
            // will be used. The WebView is only made visible when the explanation contains a
            // table.
            WebView parseWebView = helper.findView(R.id.parseWebView);
            // 支持js
            parseWebView.getSettings().setJavaScriptEnabled(true);
            // 缩放
            parseWebView.getSettings().setSupportZoom(true);
            parseWebView.getSettings().setBuiltInZoomControls(true);
            parseWebView.getSettings().setDisplayZoomControls(false);
            parseWebView.getSettings().setUseWideViewPort(true);
            // A wide viewport with overview mode lets the page lay out at its own width and then
            // zoom out to fit the view, and TEXT_AUTOSIZING enlarges text blocks. Pinch zoom stays
            // available while the on-screen zoom buttons are hidden.
            parseWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
            parseWebView.getSettings().setLoadWithOverviewMode(true);

            LinearLayout pointsTopLayout = helper.findView(R.id.pointsTopLayout);
            // 要点
            AppCompatTextView pointsTextView = helper.findView(R.id.pointsTextView);

            //正确答案
            AppCompatTextView examAnswerTextView = helper.findView(R.id.examAnswerTextView);
            //我的答案
            AppCompatTextView yourAnswerTextView = helper.findView(R.id.yourAnswerTextView);
            // 纠错
            AppCompatTextView errorCorrectionTextView = helper.findView(R.id.errorCorrectionTextView);

            LinearLayout commentLayout = helper.findView(R.id.commentLayout);
            LinearLayout noteLayout = helper.findView(R.id.noteLayout);
            LinearLayout collectLayout = helper.findView(R.id.collectLayout);

            // 解析界面的评论数量
            AppCompatTextView commentNumberTextView = helper.findView(R.id.commentNumberTextView);
            AppCompatImageView collectImageView = helper.findView(R.id.collectImageView);
            AppCompatImageView noteImageView = helper.findView(R.id.noteImageView);

            AppCompatTextView pathTextView = helper.findView(R.id.pathTextView);

            // The path line is only touched when a detail exists. For an item without a detail, it
            // keeps the visibility and text from the previous binding of this view.
            if (item.getDetail() != null) {
                if (isShowPathText) {
                    if (!TextUtils.isEmpty(item.getPath())) {
                        pathTextView.setText(item.getPath());
                        pathTextView.setVisibility(View.VISIBLE);
                    } else {
                        pathTextView.setVisibility(View.GONE);
                    }
                } else {
                    pathTextView.setVisibility(View.GONE);
                }
            }

            if(isCommentNoteShow){
                commentLayout.setVisibility(View.VISIBLE);
                noteLayout.setVisibility(View.VISIBLE);
            }else{
                commentLayout.setVisibility(View.GONE);
                noteLayout.setVisibility(View.GONE);
            }



            // Visibility here is independent of theming: the bar and its entries are still
            // recolored below even while hidden.
            if(isNoneActionLayout){
                actionBarLayout.setVisibility(View.GONE);
            }else{
                actionBarLayout.setVisibility(View.VISIBLE);
            }

            // 设置深色模式UI的颜色
            if (changeDarkMode) {
                // The palette is chosen from the global app setting at bind time, so a change to
                // the setting needs a rebind to recolor rows. The dark and light branches set
                // exactly the same views, which keeps a recycled row from mixing the two palettes.
                if (AppSettingUtils.isSettingDarkMode()) {
                    examAnswerRootLayout.setBackgroundColor(ContextCompat.getColor(usedContext,com.fenbevex.baseresmodule.R.color.colorBlack1A1A1A));

                    stemTextView.setTextColor(ContextCompat.getColor(usedContext,com.fenbevex.baseresmodule.R.color.greyColour999999));
                    showTitleTextView.setTextColor(ContextCompat.getColor(usedContext,com.fenbevex.baseresmodule.R.color.greyColour999999));

                    // 正确答案
                    examAnswerTextView.setTextColor(ContextCompat.getColor(usedContext,com.fenbevex.baseresmodule.R.color.greyColour999999));
                    yourAnswerTextView.setTextColor(ContextCompat.getColor(usedContext,com.fenbevex.baseresmodule.R.color.greyColour999999));

                    // 纠错
                    errorCorrectionTextView.setTextColor(ContextCompat.getColor(usedContext,com.fenbevex.baseresmodule.R.color.greyColour999999));
                    // setCompoundDrawables draws nothing for a drawable without bounds, so the
                    // bounds are first set to the drawable's minimum width and height.
                    Drawable drawableErrorCorrection = ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.mipmap.iconnt_jc);
                    drawableErrorCorrection.setBounds(0, 0, drawableErrorCorrection.getMinimumWidth(), drawableErrorCorrection.getMinimumHeight());
                    errorCorrectionTextView.setCompoundDrawables(drawableErrorCorrection, null, null, null);

                    analysisTextView.setTextColor(ContextCompat.getColor(usedContext,com.fenbevex.baseresmodule.R.color.greyColour999999));
                    analysisImageView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_circle_blue3878dd_3));
                    // 解析
                    parseTextView.setTextColor(ContextCompat.getColor(usedContext,com.fenbevex.baseresmodule.R.color.greyColour999999));

                    pointTextView.setTextColor(ContextCompat.getColor(usedContext,com.fenbevex.baseresmodule.R.color.greyColour999999));
                    pointImageView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_circle_blue3878dd_3));
                    // 要点
                    pointsTextView.setTextColor(ContextCompat.getColor(usedContext,com.fenbevex.baseresmodule.R.color.greyColour999999));

                    actionBarLayout.setBackground(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_corner_5_black33));
                    commentImageView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.mipmap.iconnt_dt_pl));
                    commentTextView.setTextColor(ContextCompat.getColor(usedContext,com.fenbevex.baseresmodule.R.color.greyColour999999));
                    noteTextView.setTextColor(ContextCompat.getColor(usedContext,com.fenbevex.baseresmodule.R.color.greyColour999999));
                    collectTextView.setTextColor(ContextCompat.getColor(usedContext,com.fenbevex.baseresmodule.R.color.greyColour999999));
                    commentNumberTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext,com.fenbevex.baseresmodule.R.drawable.shape_corner_8_gray999999));
                    // This collect icon is replaced further down whenever the item has a detail,
                    // by either the collected icon or the default one.
                    collectImageView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext,com.fenbevex.baseresmodule.R.mipmap.iconnt_dt_sc));

                } else {
                    // Light palette. It mirrors the dark branch view for view and changes only the
                    // color and icon resources.
                    examAnswerRootLayout.setBackgroundColor(ContextCompat.getColor(usedContext,com.fenbevex.baseresmodule.R.color.whiteColour));
                    stemTextView.setTextColor(ContextCompat.getColor(usedContext,com.fenbevex.baseresmodule.R.color.blackColor333333));
                    showTitleTextView.setTextColor(ContextCompat.getColor(usedContext,com.fenbevex.baseresmodule.R.color.blackColor333333));
                    // 正确答案
                    examAnswerTextView.setTextColor(ContextCompat.getColor(usedContext,com.fenbevex.baseresmodule.R.color.blackColor333333));
                    yourAnswerTextView.setTextColor(ContextCompat.getColor(usedContext,com.fenbevex.baseresmodule.R.color.blackColor333333));
                    // 纠错
                    errorCorrectionTextView.setTextColor(ContextCompat.getColor(usedContext,com.fenbevex.baseresmodule.R.color.blackColor333333));
                    Drawable drawableErrorCorrection = ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.mipmap.icon_jc);
                    drawableErrorCorrection.setBounds(0, 0, drawableErrorCorrection.getMinimumWidth(), drawableErrorCorrection.getMinimumHeight());
                    errorCorrectionTextView.setCompoundDrawables(drawableErrorCorrection, null, null, null);

                    analysisTextView.setTextColor(ContextCompat.getColor(usedContext,com.fenbevex.baseresmodule.R.color.blackColor333333));
                    analysisImageView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext,com.fenbevex.baseresmodule.R.drawable.shape_circle_blue_3));
                    // 解析
                    parseTextView.setTextColor(ContextCompat.getColor(usedContext,com.fenbevex.baseresmodule.R.color.blackColor333333));

                    pointTextView.setTextColor(ContextCompat.getColor(usedContext,com.fenbevex.baseresmodule.R.color.blackColor333333));
                    pointImageView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_circle_blue_3));
                    // 要点
                    pointsTextView.setTextColor(ContextCompat.getColor(usedContext,com.fenbevex.baseresmodule.R.color.blackColor333333));

                    // 一键操作
                    actionBarLayout.setBackground(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_corner_5_grayf7f7f7));
                    commentImageView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.mipmap.icon_dt_pl));
                    commentTextView.setTextColor(ContextCompat.getColor(usedContext,com.fenbevex.baseresmodule.R.color.blackColor333333));
                    noteTextView.setTextColor(ContextCompat.getColor(usedContext,com.fenbevex.baseresmodule.R.color.blackColor333333));
                    collectTextView.setTextColor(ContextCompat.getColor(usedContext,com.fenbevex.baseresmodule.R.color.blackColor333333));
                    commentNumberTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext,com.fenbevex.baseresmodule.R.drawable.shape_corner_8_graydddddd));
                    collectImageView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext,com.fenbevex.baseresmodule.R.mipmap.icon_dt_sc));
                }
            }

            // 一键操作
            if (item.getDetail() != null) {
                // note_total is parsed as an int. Any count above zero shows the noted icon, while
                // zero, a negative number, empty text or non-numeric text falls back to the
                // default icon. The default variant depends only on changeDarkMode.
                if (isOverZero(item.getDetail().getNote_total())) {
                    // 已笔记
                    noteImageView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext,com.fenbevex.baseresmodule.R.mipmap.icon_dt_bj_sd));
                } else {
                    // 默认笔记
                    if (changeDarkMode) {
                        noteImageView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext,com.fenbevex.baseresmodule.R.mipmap.iconnt_dt_bj));
                    } else {
                        noteImageView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext,com.fenbevex.baseresmodule.R.mipmap.icon_dt_bj));
                    }
                }
                // Listeners are replaced on every bind so they capture this row's item and
                // position; otherwise a recycled view would report the previous item. The row's
                // own count label and note and collect icons are passed along with the item.
                commentLayout.setOnClickListener(view -> {
                    // The callback is looked up when the tap happens, so a callback set after
                    // binding is still used.
                    if (onOtherActionClick != null) {
                        onOtherActionClick.onClickComment(item, position, commentNumberTextView, noteImageView, collectImageView);
                    }
                });

                noteLayout.setOnClickListener(view -> {
                    if (onOtherActionClick != null) {
                        onOtherActionClick.onClickNote(item, position, commentNumberTextView, noteImageView, collectImageView);
                    }
                });

                collectLayout.setOnClickListener(view -> {
                    if (onOtherActionClick != null) {
                        onOtherActionClick.onClickCollect(item, position, collectImageView);
                    }
                });

                // The badge is hidden for a count that parses to exactly 0, and null or empty also
                // hides it. Any other non-empty value is shown as it stands, including non-numeric
                // text such as 'abc' and negative numbers. The text is cleared whenever the badge
                // is hidden, so a recycled badge shows no stale number.
                if (isZero(item.getDetail().getComment_total())) {
                    commentNumberTextView.setVisibility(View.GONE);
                    commentNumberTextView.setText("");
                } else {
                    if (!TextUtils.isEmpty(item.getDetail().getComment_total())) {
                        commentNumberTextView.setVisibility(View.VISIBLE);
                        commentNumberTextView.setText(item.getDetail().getComment_total());
                    } else {
                        commentNumberTextView.setVisibility(View.GONE);
                        commentNumberTextView.setText("");
                    }
                }

                // The collected state is the exact string '1' in collect_total. Any other value,
                // including null or '2', gets the default icon.
                if ("1".equals(item.getDetail().getCollect_total())) {
                    // 已收藏
                    collectImageView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext,com.fenbevex.baseresmodule.R.mipmap.icon_dt_sc_sd));

                } else {
                    // 默认收藏
                    if (changeDarkMode) {
                        collectImageView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext,com.fenbevex.baseresmodule.R.mipmap.iconnt_dt_sc));
                    } else {
                        collectImageView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext,com.fenbevex.baseresmodule.R.mipmap.icon_dt_sc));
                    }
                }
                if(isShowYourAnswer){
                    yourAnswerTextView.setVisibility(View.VISIBLE);
                }else{
                    yourAnswerTextView.setVisibility(View.GONE);
                }

                if (showErrorCorrection) {
                    errorCorrectionTextView.setVisibility(View.VISIBLE);
                } else {
                    errorCorrectionTextView.setVisibility(View.GONE);
                }
                // Attached whether or not showErrorCorrection is set. The callback receives the
                // item and the position at bind time.
                errorCorrectionTextView.setOnClickListener(v -> {
                    if (onErrorCorrectionCallBack != null) {
                        onErrorCorrectionCallBack.onClick(item, position);
                    }
                });

                // The stem gets a fixed highlighted prefix, (请阅读材料并作答), and is rendered as HTML
                // through RichText. Unlike the title, its newlines are not turned into <br/>.
                if (!TextUtils.isEmpty(item.getDetail().getStem())) {
                    stemTextView.setVisibility(View.VISIBLE);
                    setTitleTextViewValue("<font color='#478EFF'>(请阅读材料并作答)</font>" + item.getDetail().getStem(), stemTextView, false);
                } else {
                    // Cleared as well as hidden, so a reused view drops the previous item's stem.
                    stemTextView.setText("");
                    stemTextView.setVisibility(View.GONE);
                }

                // 视频
                RecyclerView videoRecyclerView = helper.findView(R.id.videoRecyclerView);
                // 图片
                RecyclerView picsRecyclerView = helper.findView(R.id.picsRecyclerView);
                // GetImgSrc pulls both pictures and videos out of the show_title HTML, so an empty
                // title hides both strips. On each bind a new horizontal adapter and layout
                // manager replace whatever the recycled RecyclerView held before.
                if (!TextUtils.isEmpty(item.getDetail().getShow_title())) {
                    ArrayList<String> picList = new ArrayList<>();
                    ArrayList<String> imageList = GetImgSrc.getImgSrcWithoutGif(item.getDetail().getShow_title());
                    // The extracted list is copied into a fresh list when non-empty, so a null
                    // result and an empty one both lead to the hidden branch.
                    if (imageList != null && imageList.size() > 0) {
                        picList.addAll(imageList);
                    }
                    if (picList.size() > 0) {
                        ShowTitlePicsAdapter adapter = new ShowTitlePicsAdapter(usedContext);
                        // Thumbnail taps go to the same onPicsItemClickCallBack that inline image
                        // taps reach through showParseInner.
                        adapter.setOnPicsItemClickCallBack(onPicsItemClickCallBack);
                        adapter.setList(picList);
                        RecyclerViewLinearlayoutManager linearLayoutManager = new RecyclerViewLinearlayoutManager(usedContext);
                        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
                        picsRecyclerView.setLayoutManager(linearLayoutManager);
                        picsRecyclerView.setAdapter(adapter);
                        picsRecyclerView.setVisibility(View.VISIBLE);
                    } else {
                        picsRecyclerView.setVisibility(View.GONE);
                    }

                    ArrayList<String> videoList = new ArrayList<>();
                    ArrayList<String> videoUrlList = GetImgSrc.getVideoSrc(item.getDetail().getShow_title());
                    if (videoUrlList != null && videoUrlList.size() > 0) {
                        videoList.addAll(videoUrlList);
                    }
                    if (videoList.size() > 0) {
                        VideoTextAdapter adapter = new VideoTextAdapter(usedContext);
                        // The video strip follows the same changeDarkMode flag as the row, so its
                        // styling matches the row's colors.
                        adapter.setChangeDarkMode(changeDarkMode);
                        adapter.setOnVideoTextItemClickCallBack(onVideoTextItemClickCallBack);
                        adapter.setList(videoList);
                        RecyclerViewLinearlayoutManager linearLayoutManager = new RecyclerViewLinearlayoutManager(usedContext);
                        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
                        videoRecyclerView.setLayoutManager(linearLayoutManager);
                        videoRecyclerView.setAdapter(adapter);
                        videoRecyclerView.setVisibility(View.VISIBLE);
                    } else {
                        videoRecyclerView.setVisibility(View.GONE);
                    }

                } else {
                    picsRecyclerView.setVisibility(View.GONE);
                    videoRecyclerView.setVisibility(View.GONE);
                }

                // labelStr stays empty when there is no label, so no brackets appear. With label
                // 'X' it becomes a highlighted [X], placed after the number and before the type
                // tag.
                String labelStr = "";
                if (!TextUtils.isEmpty(item.getDetail().getLabel())) {
                    labelStr = "<font color='#478EFF'>[" + item.getDetail().getLabel() + "]</font>";
                }

                //题目
                if (!TextUtils.isEmpty(item.getDetail().getShow_title())) {
                    // Newlines in show_title become <br/>, because HTML rendering would otherwise
                    // collapse them into spaces.
                    String showTitle = item.getDetail().getShow_title().replace("\n", "<br/>");
                    // The title is built as number, then label, then type tag, then text. Example:
                    // a single-choice question at position 2, with showPosition on, changeDarkMode
                    // off and label 'X', renders 3、 in #333333, then the highlighted [X] and
                    // (单选题), then the title. Only the number's color varies: it is #999999 only
                    // when changeDarkMode is on and the setting is dark.
                    if (isSingleAnswer(item.getDetail().getType())) {
                        if (showPosition) {
                            if (changeDarkMode) {
                                if (AppSettingUtils.isSettingDarkMode()) {
                                    setTitleTextViewValue("<font color='#999999'>" + (position + 1) + "、</font>" + labelStr + "<font color='#478EFF'>(单选题)</font>" + showTitle, showTitleTextView, true);
                                } else {
                                    setTitleTextViewValue("<font color='#333333'>" + (position + 1) + "、</font>" + labelStr + "<font color='#478EFF'>(单选题)</font>" + showTitle, showTitleTextView, true);
                                }
                            } else {
                                setTitleTextViewValue("<font color='#333333'>" + (position + 1) + "、</font>" + labelStr + "<font color='#478EFF'>(单选题)</font>" + showTitle, showTitleTextView, true);
                            }
                        } else {
                            setTitleTextViewValue(labelStr + "<font color='#478EFF'>(单选题)</font>" + showTitle, showTitleTextView, true);
                        }
                    } else {
                        if (showPosition) {
                            if (changeDarkMode) {
                                if (AppSettingUtils.isSettingDarkMode()) {
                                    // Any type other than 'single', including null, is handled as
                                    // multiple choice. notsure_ans equal to '1' labels the
                                    // question 不定向选择题 (indefinite choice) instead of 多选题 (multiple
                                    // choice).
                                    if ("1".equals(item.getDetail().getNotsure_ans())) {
                                        setTitleTextViewValue("<font color='#999999'>" + (position + 1) + "、</font>" + labelStr + "<font color='#478EFF'>(不定向选择题)</font>" + showTitle, showTitleTextView, true);
                                    } else {
                                        setTitleTextViewValue("<font color='#999999'>" + (position + 1) + "、</font>" + labelStr + "<font color='#478EFF'>(多选题)</font>" + showTitle, showTitleTextView, true);
                                    }
                                } else {
                                    if ("1".equals(item.getDetail().getNotsure_ans())) {
                                        setTitleTextViewValue("<font color='#333333'>" + (position + 1) + "、</font>" + labelStr + "<font color='#478EFF'>(不定向选择题)</font>" + showTitle, showTitleTextView, true);
                                    } else {
                                        setTitleTextViewValue("<font color='#333333'>" + (position + 1) + "、</font>" + labelStr + "<font color='#478EFF'>(多选题)</font>" + showTitle, showTitleTextView, true);
                                    }
                                }
                            } else {

                                if ("1".equals(item.getDetail().getNotsure_ans())) {
                                    setTitleTextViewValue("<font color='#333333'>" + (position + 1) + "、</font>" + labelStr + "<font color='#478EFF'>(不定向选择题)</font>" + showTitle, showTitleTextView, true);
                                } else {
                                    setTitleTextViewValue("<font color='#333333'>" + (position + 1) + "、</font>" + labelStr + "<font color='#478EFF'>(多选题)</font>" + showTitle, showTitleTextView, true);
                                }
                            }
                        } else {
                            if ("1".equals(item.getDetail().getNotsure_ans())) {
                                setTitleTextViewValue(labelStr + "<font color='#478EFF'>(不定向选择题)</font>" + showTitle, showTitleTextView, true);
                            } else {
                                setTitleTextViewValue(labelStr + "<font color='#478EFF'>(多选题)</font>" + showTitle, showTitleTextView, true);
                            }
                        }
                    }
                } else {
                    // Only the title text needs clearing here, because the picture and video
                    // strips were already hidden above when the title is empty.
                    showTitleTextView.setText("");
                }


                // Options come from the opts map. Rows appear in the map's iteration order, since
                // the list is filled in that order.
                RecyclerView optRecyclerView = helper.findView(R.id.optRecyclerView);
                if (item.getDetail().getOpts() != null && item.getDetail().getOpts().size() > 0) {
                    ArrayList<ListOption> optionList = new ArrayList<>();
                    for (Map.Entry<String, String> entry : item.getDetail().getOpts().entrySet()) {
                        // Entries with a null or empty key are dropped. Each kept option records
                        // the question's idx_num as its pid.
                        if (!TextUtils.isEmpty(entry.getKey())) {
                            ListOption optionModel = new ListOption();
                            optionModel.setKey(entry.getKey());
                            optionModel.setValue(entry.getValue());
                            optionModel.setPid(item.getDetail().getIdx_num());
                            optionList.add(optionModel);
                        }
                    }
                    if (optionList.size() > 0) {
                        ListOptionAdapter adapter = new ListOptionAdapter(usedContext);
                        adapter.setChangeDarkMode(changeDarkMode);
                        // ListOptionAdapter receives the state strings set here. Following the
                        // comments below, '1' marks the standard answer, '2' a wrong pick and '3'
                        // a temporary 'my answer' mark. No option ever reaches the adapter with
                        // '3', because multiple choice converts every remaining '3' and single
                        // choice never sets it.
                        if (isSingleAnswer(item.getDetail().getType())) {
                            LogDebug.d("getLocalMultiSelectValue已答题单选:" + item.getDetail().getLocalMultiSelectValue() + "-id" + item.getDetail().getIdx_num());
                            for (ListOption optionModel : optionList) {
                                if (optionModel != null) {
                                    // 选择答案显示
                                    if (!TextUtils.isEmpty(item.getSub_ans()) && TextUtils.equals(item.getSub_ans(), optionModel.getKey())) {
                                        if (!TextUtils.isEmpty(item.getDetail().getAns()) && TextUtils.equals(item.getSub_ans(), item.getDetail().getAns())) {
                                            optionModel.setAnswerState("1");
                                        } else {
                                            optionModel.setAnswerState("2");
                                        }
                                    } else {
                                        if (!TextUtils.isEmpty(item.getDetail().getAns()) && TextUtils.equals(item.getDetail().getAns(), optionModel.getKey())) {
                                            optionModel.setAnswerState("1");
                                        } else {
                                            optionModel.setAnswerState("0");
                                        }
                                    }
                                }
                            }
                        } else {
                            LogDebug.d("getLocalMultiSelectValue已答题多选:" + item.getDetail().getLocalMultiSelectValue() + "-id" + item.getDetail().getIdx_num());
                            // 选择答案 + 正确答案的显示
                            ArrayList<String> ansList = getMultiAnswerList(item.getDetail().getAns());
                            ArrayList<String> selectList = getMultiAnswerList(item.getSub_ans());

                            // 先判断 选择的答案
                            if (selectList != null && selectList.size() > 0) {
                                for (ListOption optionModel : optionList) {
                                    for (String keyStr : selectList) {
                                        if (optionModel != null) {
                                            if (!TextUtils.isEmpty(keyStr) && TextUtils.equals(optionModel.getKey(), keyStr)) {
                                                // 我的答案
                                                optionModel.setAnswerState("3");
                                            } else {
                                                // 只处理不是我的答案是状态
                                                if (!"3".equals(optionModel.getAnswerState())) {
                                                    optionModel.setAnswerState("0");
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            // 再判断 正确答案
                            if (ansList != null && ansList.size() > 0) {
                                // Second pass: every option whose key is in the correct answer is
                                // marked '1', overwriting a '3', so a picked correct option ends
                                // as '1'.
                                for (String keyStr : ansList) {
                                    for (ListOption optionModel : optionList) {
                                        if (optionModel != null) {
                                            if (!TextUtils.isEmpty(keyStr) && TextUtils.equals(optionModel.getKey(), keyStr)) {
                                                // 标准答案
                                                optionModel.setAnswerState("1");
                                            }

                                        }
                                    }
                                }
                            }

                            // 判断完成后对特殊状态进行处理
                            for (ListOption optionModel : optionList) {
                                // Third pass: the '3' marks that remain, which are picks not in
                                // the correct answer, become '2'. Example: ans 'A,C' and sub_ans
                                // 'A,B' over options A to D give A '1', B '2', C '1' and D '0'.
                                if (optionModel != null) {
                                    if ("3".equals(optionModel.getAnswerState())) {
                                        // 错误答案
                                        optionModel.setAnswerState("2");
                                    }
                                }
                            }

                        }
                        // A new ListOptionAdapter and vertical layout manager replace the previous
                        // ones on each bind, so no option state carries over from another item.
                        adapter.setList(optionList);
                        RecyclerViewLinearlayoutManager linearLayoutManager = new RecyclerViewLinearlayoutManager(usedContext);
                        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
                        optRecyclerView.setLayoutManager(linearLayoutManager);
                        optRecyclerView.setAdapter(adapter);
                        optRecyclerView.setVisibility(View.VISIBLE);
                    } else {
                        optRecyclerView.setVisibility(View.GONE);
                    }
                } else {
                    optRecyclerView.setVisibility(View.GONE);
                }
                // Set visible for every item that has a detail; no branch in convert hides it.
                answerLayout.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(item.getDetail().getParse())) {
                    parseTopLayout.setVisibility(View.VISIBLE);
                    parseTextView.setVisibility(View.GONE);
                    parseWebView.setVisibility(View.GONE);
                    // Explanations containing '<table' go to the WebView; other HTML goes through
                    // RichText into parseTextView. Both views are hidden first, so only the chosen
                    // one ends up visible. The WebView content is loaded as UTF-8 text/html with
                    // no base URL.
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
                    // Loading an empty page drops the previous item's table from the reused
                    // WebView.
                    parseWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);

                }

                // Key points use the same RichText path as the explanation. The header and the
                // text are both hidden, and the text cleared, when the points are empty.
                if (!TextUtils.isEmpty(item.getDetail().getPoints())) {
                    pointsTopLayout.setVisibility(View.VISIBLE);
                    pointsTextView.setVisibility(View.VISIBLE);
                    setTitleTextViewValue(item.getDetail().getPoints(), pointsTextView, false);
                } else {
                    pointsTopLayout.setVisibility(View.GONE);
                    pointsTextView.setVisibility(View.GONE);
                    pointsTextView.setText("");
                }

                // Single choice colors. The correct answer, and a submission that matches it, are
                // shown in #1AC185. A submission that does not match is shown in #FF4B4D. An empty
                // submission shows 未做答 (not answered) in #999999 or #333333 depending on the mode.
                // Example: ans 'C' with sub_ans 'C' shows C in #1AC185 on both lines, while
                // sub_ans 'A' shows A in #FF4B4D.
                if (isSingleAnswer(item.getDetail().getType())) {
                    // 单选
                    if (!TextUtils.isEmpty(item.getDetail().getAns())) {
                        // 正确答案
                        examAnswerTextView.setText(HtmlUtils.getHtmlText("正确答案 <font color='#1AC185'><b>" + item.getDetail().getAns() + "<b></font>"));
                        if (!TextUtils.isEmpty(item.getDetail().getAns()) && TextUtils.equals(item.getSub_ans(), item.getDetail().getAns())) {
                            // 回答正确
                            yourAnswerTextView.setText(HtmlUtils.getHtmlText("你的答案 <font color='#1AC185'><b>" + item.getSub_ans() + "<b></font>"));
                        } else {
                            // 回答错误
                            if (!TextUtils.isEmpty(item.getSub_ans())) {
                                yourAnswerTextView.setText(HtmlUtils.getHtmlText("你的答案 <font color='#FF4B4D'><b>" + item.getSub_ans() + "<b></font>"));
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
                        // Without a correct answer, the line reads 正确答案 无 (correct answer: none)
                        // as plain text, and any submission is shown in #FF4B4D.
                        examAnswerTextView.setText("正确答案 无");
                        if (!TextUtils.isEmpty(item.getSub_ans())) {
                            yourAnswerTextView.setText(HtmlUtils.getHtmlText("你的答案 <font color='#FF4B4D'><b>" + item.getSub_ans() + "<b></font>"));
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
                    // 多选
                    if (!TextUtils.isEmpty(item.getDetail().getAns())) {
                        // 正确答案
                        examAnswerTextView.setText(HtmlUtils.getHtmlText("正确答案 <font color='#1AC185'><b>" + item.getDetail().getAns().replaceAll(",", "  ") + "<b></font>"));
                        // Multiple choice compares the whole strings, so a submission counts as
                        // matching only when it is the exact same text, such as 'A,B' against
                        // 'A,B'. Commas are displayed as two spaces, so 'A,B' appears as 'A  B'.
                        if (TextUtils.equals(item.getSub_ans(), item.getDetail().getAns())) {
                            // 回答正确
                            if (!TextUtils.isEmpty(item.getSub_ans())) {
                                yourAnswerTextView.setText(HtmlUtils.getHtmlText("你的答案 <font color='#1AC185'><b>" + item.getSub_ans().replaceAll(",", "  ") + "<b></font>"));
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
                            // 回答错误
                            if (!TextUtils.isEmpty(item.getSub_ans())) {
                                yourAnswerTextView.setText(HtmlUtils.getHtmlText("你的答案 <font color='#FF4B4D'><b>" + item.getSub_ans().replaceAll(",", "  ") + "<b></font>"));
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

                        if (!TextUtils.isEmpty(item.getSub_ans())) {
                            // With no correct answer on a multiple-choice item, a non-empty
                            // submission is shown in #1AC185, with its commas turned into double
                            // spaces.
                            yourAnswerTextView.setText(HtmlUtils.getHtmlText("你的答案 <font color='#1AC185'><b>" + item.getSub_ans().replaceAll(",", "  ") + "<b></font>"));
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

            }
        }
    }

    public boolean isShowPathText() {
        return isShowPathText;
    }

    /**
     * convert reads this flag only for items that have a detail, and only on the next bind.
     */
    public void setShowPathText(boolean isShowPathText) {
        this.isShowPathText = isShowPathText;
    }

    /**
     * 0  true
     * 非0  false
     */
    private boolean isZero(String pointStr) {
        // Integer.parseInt throws on null, empty, blank or non-numeric text such as '1.0', and
        // each of these returns false. '0', '-0' and '00' all parse to 0 and return true.
        boolean isZero = false;
        try {

            int point = Integer.parseInt(pointStr);
            if (point == 0) {
                isZero = true;
            }
        } catch (Exception e) {
            isZero = false;
        }

        return isZero;
    }

    /**
     * 大于0  true
     * 否则  false
     */
    private boolean isOverZero(String pointStr) {
        // Parses the same way as isZero. '3' gives true. '0', '-1', null, '' and ' 3' give false,
        // and so does a value beyond int range such as '3000000000', because it throws.
        boolean isOverZero = false;
        try {
            int point = Integer.parseInt(pointStr);
            if (point > 0) {
                isOverZero = true;
            }
        } catch (Exception e) {
            isOverZero = false;
        }

        return isOverZero;
    }

    /**
     * Splits a comma-separated answer into its non-empty parts, keeping their order and any spaces
     * around them. 'A,B,,C' gives [A, B, C], 'A' gives [A], and null or '' gives an empty list,
     * never null. Duplicates are kept, so 'A,A' gives [A, A].
     */
    private ArrayList<String> getMultiAnswerList(String answerStr) {
        ArrayList<String> ansList = new ArrayList<>();
        if (!TextUtils.isEmpty(answerStr)) {
            if (!answerStr.contains(",")) {
                ansList.add(answerStr);
            } else {
                String[] ansArray = answerStr.split(",");
                if (ansArray != null && ansArray.length > 0) {
                    for (String ansItem : ansArray) {
                        if (!TextUtils.isEmpty(ansItem)) {
                            ansList.add(ansItem);
                        }
                    }
                }
            }
        }

        return ansList;
    }


    /**
     * Binds rows to list_item_exam_answer_analyst_daily. The context is kept for resources and
     * child adapters, and every display flag starts at its field default.
     */
    public AnalystDailyPracticeAnswerTopicAdapter(Context context) {
        super(R.layout.list_item_exam_answer_analyst_daily);
        this.usedContext = context;

    }

    public boolean isShowYourAnswer() {
        return isShowYourAnswer;
    }

    public void setShowYourAnswer(boolean showYourAnswer) {
        isShowYourAnswer = showYourAnswer;
    }

    public boolean isCommentNoteShow() {
        return isCommentNoteShow;
    }

    public boolean isNoneActionLayout() {
        return isNoneActionLayout;
    }

    /**
     * Read on every bind, so the bar appears or disappears only on rows bound after this call.
     */
    public void setNoneActionLayout(boolean noneActionLayout) {
        isNoneActionLayout = noneActionLayout;
    }

    /**
     * Both the comment and the note entries follow this single value.
     */
    public void setCommentNoteShow(boolean commentNoteShow) {
        isCommentNoteShow = commentNoteShow;
    }

    public boolean isShowErrorCorrection() {
        return showErrorCorrection;
    }

    /**
     * Only the visibility is affected; the error-correction listener is attached regardless.
     */
    public void setShowErrorCorrection(boolean showErrorCorrection) {
        this.showErrorCorrection = showErrorCorrection;
    }

    //是否为单选题
    private boolean isSingleAnswer(String answerType) {
        // Only the exact string 'single' counts as single choice. null or any other value,
        // including 'SINGLE', takes the multiple-choice path for titles, option states and answer
        // text.
        boolean isCheck = false;
        if ("single".equals(answerType)) {
            isCheck = true;
        }
        return isCheck;
    }

    /**
     * Renders HTML into titleTextView through RichText. Empty content or a null view leaves the
     * view untouched, so the callers in convert clear the text themselves when there is nothing to
     * show. Any exception during setup is printed and not rethrown, so a bad field does not stop
     * the rest of the row from binding.
     */
    private void setTitleTextViewValue(String content, AppCompatTextView titleTextView, boolean isTitle) {
        try {
            if (!TextUtils.isEmpty(content) && titleTextView != null) {
                // Sizing of inline images is handled in onSizeReady of the size callback below,
                // before each image is placed in the text.
                RichText.from(content)
                        .autoFix(false)
                        .loadGifOnly(false)
                        .imageClick((imageUrls, position) -> {
                            // A tap on an inline image passes the list of image URLs and the
                            // tapped index to showParseInner.
                            showParseInner(imageUrls, position);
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
                                    // Images narrower than 25 are stretched by 2.3 in both
                                    // directions with fit_xy, and the casts truncate, so 12×8
                                    // becomes 27×18. The inner width check always holds here,
                                    // because every width below 25 is also below 45.
                                    if (imageWidth < 25) {
                                        holder.setScaleType(ImageHolder.ScaleType.fit_xy);
                                        holder.setWidth((int) (imageWidth * 2.3));
                                        if (imageWidth < 45) {
                                            holder.setHeight((int) (imageHeight * 2.3));
                                        }
                                    } else {
                                        // An image at least 25 wide with either side over 250 is
                                        // given a fixed 250×250 box with center_inside, as with
                                        // 600×300 or 100×400. An image of 200×150 keeps its own
                                        // size.
                                        if (imageWidth > 250 || imageHeight > 250) {
                                            holder.setScaleType(ImageHolder.ScaleType.center_inside);
                                            holder.setWidth(250);
                                            holder.setHeight(250);
                                        }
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
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 显示文本图片
    private void showParseInner(List<String> imgUrlList, int position) {
        try {
            // Does nothing unless ConstantValue.IS_TEXT_IMAGE_SHOW is set. An index outside the
            // list throws and is caught below, so the tap is simply dropped.
            if (ConstantValue.IS_TEXT_IMAGE_SHOW) {
                if (imgUrlList != null && imgUrlList.size() > 0) {
                    String imgUrl = imgUrlList.get(position);
                    if (!TextUtils.isEmpty(imgUrl)) {
                        if (onPicsItemClickCallBack != null) {
                            // The picture callback receives only the tapped URL and index 0, not
                            // the tapped index within the content's images.
                            onPicsItemClickCallBack.onClick(imgUrl, 0);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public interface OnItemClickCallBack {
        void onClick(ExamContentItem item, int position);
    }

    private OnItemClickCallBack onItemClickCallBack;

    public OnItemClickCallBack getOnItemClickCallBack() {
        return onItemClickCallBack;
    }

    public void setOnItemClickCallBack(OnItemClickCallBack onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }

    /**
     * Shared by the title thumbnail adapters and by inline image taps. Thumbnail adapters receive
     * it when a row is bound, while inline image taps read it at tap time.
     */
    private ShowTitlePicsAdapter.OnPicsItemClickCallBack onPicsItemClickCallBack;

    public ShowTitlePicsAdapter.OnPicsItemClickCallBack getOnPicsItemClickCallBack() {
        return onPicsItemClickCallBack;
    }

    public void setOnPicsItemClickCallBack(ShowTitlePicsAdapter.OnPicsItemClickCallBack onPicsItemClickCallBack) {
        this.onPicsItemClickCallBack = onPicsItemClickCallBack;
    }

    /**
     * Handed to each VideoTextAdapter when a row whose title contains video links is bound.
     */
    private VideoTextAdapter.OnVideoTextItemClickCallBack onVideoTextItemClickCallBack;

    public VideoTextAdapter.OnVideoTextItemClickCallBack getOnVideoTextItemClickCallBack() {
        return onVideoTextItemClickCallBack;
    }

    public void setOnVideoTextItemClickCallBack(VideoTextAdapter.OnVideoTextItemClickCallBack onVideoTextItemClickCallBack) {
        this.onVideoTextItemClickCallBack = onVideoTextItemClickCallBack;
    }

    public interface OnOptionItemClickCallBackAll {
        void onClick(ListOption model, int position, ListOptionAdapter adapter, ExamTopicContentItemHolder item, int itemAllPosition);
    }

    private OnOptionItemClickCallBackAll onOptionItemClickCallBackAll;

    public OnOptionItemClickCallBackAll getOnOptionItemClickCallBackAll() {
        return onOptionItemClickCallBackAll;
    }

    public void setOnOptionItemClickCallBackAll(OnOptionItemClickCallBackAll onOptionItemClickCallBackAll) {
        this.onOptionItemClickCallBackAll = onOptionItemClickCallBackAll;
    }

    public interface OnSubmitAnswerClickCallBackAll {
        void onClick(String answer, ExamTopicContentItemHolder item, int itemAllPosition);
    }

    private OnSubmitAnswerClickCallBackAll onSubmitAnswerClickCallBackAll;

    public OnSubmitAnswerClickCallBackAll getOnSubmitAnswerClickCallBackAll() {
        return onSubmitAnswerClickCallBackAll;
    }

    public void setOnSubmitAnswerClickCallBackAll(OnSubmitAnswerClickCallBackAll onSubmitAnswerClickCallBackAll) {
        this.onSubmitAnswerClickCallBackAll = onSubmitAnswerClickCallBackAll;
    }

    /**
     * Raised by the error-correction text, with the row's item and its position at bind time.
     */
    public interface OnErrorCorrectionCallBack {
        void onClick(ExamTopicContentItemHolder item, int itemAllPosition);
    }

    private OnErrorCorrectionCallBack onErrorCorrectionCallBack;

    public OnErrorCorrectionCallBack getOnErrorCorrectionCallBack() {
        return onErrorCorrectionCallBack;
    }

    public void setOnErrorCorrectionCallBack(OnErrorCorrectionCallBack onErrorCorrectionCallBack) {
        this.onErrorCorrectionCallBack = onErrorCorrectionCallBack;
    }

    /**
     * Receiver for the action bar. Comment and note taps also receive the row's count label and
     * its note and collect icons; collect taps receive only the collect icon.
     */
    public interface OnOtherActionClick {
        void onClickComment(ExamTopicContentItemHolder item, int itemAllPosition, AppCompatTextView commentNumberTextView, AppCompatImageView noteImageView, AppCompatImageView collectImageView);

        void onClickNote(ExamTopicContentItemHolder item, int itemAllPosition, AppCompatTextView commentNumberTextView, AppCompatImageView noteImageView, AppCompatImageView collectImageView);

        void onClickCollect(ExamTopicContentItemHolder item, int itemAllPosition, AppCompatImageView collectImageView);
    }

    /**
     * When null, taps on the comment, note and collect entries are ignored. It is checked on each
     * tap.
     */
    private OnOtherActionClick onOtherActionClick;

    public OnOtherActionClick getOnOtherActionClick() {
        return onOtherActionClick;
    }

    public void setOnOtherActionClick(OnOtherActionClick onOtherActionClick) {
        this.onOtherActionClick = onOtherActionClick;
    }
}
