/*
 * Binds one row per exam question on a screen that shows the user's answers next to the correct
 * ones: the stem, the numbered title with its type tag, the options marked right or wrong, both
 * answers, the explanation, the exam points, and a bar for comments, notes and bookmarking.
 * Boolean flags set through the setters decide which parts show and whether a dark or light
 * palette is applied, and convert reads them on every bind. HTML text goes through
 * setTitleTextViewValue, which renders it with RichText and resizes its images; taps on those
 * images can reach the same picture callback the stem's picture strip uses. Options become
 * ListOption objects carrying an answer state and go to a new ListOptionAdapter per row. User
 * actions leave through the callback interfaces held in fields.
 */
package com.fenbevex.answerpracticemodule.ui.estimatescore.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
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
import com.fenbevex.answerpracticemodule.ui.practice.adapter.ShowTitlePicsAdapter.OnPicsItemClickCallBack;
import com.fenbevex.answerpracticemodule.ui.practice.adapter.VideoTextAdapter;
import com.fenbevex.answerpracticemodule.ui.practice.adapter.VideoTextAdapter.OnVideoTextItemClickCallBack;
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
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 估分解析题目列表的adapter
 */
public class AnalystEstimateScoreTopicAdapter extends BaseQuickAdapter<ExamTopicContentItemHolder, BaseViewHolder> {

    /**
     * Context used for every colour and drawable lookup in convert and for building the nested
     * adapters and layout managers.
     */
    private Context usedContext;
    /**
     * When true, the explanation highlights the item's hit string inside it; when false the
     * explanation is rendered as-is. Defaults to false.
     */
    private boolean isParse = false;
    /**
     * When true the title gets a 1-based number prefix, so position 0 shows "1、".
     */
    private boolean showPosition;
    /**
     * Gates every palette change in convert. When false, colours and backgrounds stay as the
     * layout set them and the unfilled note and bookmark icons use the light variant. When true,
     * colours follow AppSettingUtils.isSettingDarkMode() and the unfilled note and bookmark icons
     * use the iconnt variants. It is also passed to the option and video adapters.
     */
    private boolean changeDarkMode;//是否改变背景
    /**
     * Toggles only the visibility of the error-correction text; its click listener is set whether
     * it is shown or not.
     */
    private boolean showErrorCorrection;//是否显示纠错

    /**
     * The path line shows only when this is true and the item has a non-empty path.
     */
    private boolean isShowPathText;//是否显示路径
    private boolean isCommentNoteShow = true;//是否显示评论笔记
    private boolean isShowYourAnswer = true;//是否显示你的答案
    /**
     * Hides the whole action bar, independent of isCommentNoteShow, which only hides the comment
     * and note layouts.
     */
    private boolean isNoneActionLayout = false;//是否不展示评论笔记区域

    /**
     * Handed to every picture-strip adapter built in convert, and also called from showParseInner
     * when an image inside rendered HTML is tapped.
     */
    private OnPicsItemClickCallBack onPicsItemClickCallBack;
    /**
     * Handed to each video-strip adapter built in convert.
     */
    private OnVideoTextItemClickCallBack onVideoTextItemClickCallBack;
    private OnItemClickCallBack onItemClickCallBack;
    private OnOtherActionClick onOtherActionClick;
    /**
     * Called with the item and its bind-time position when the error-correction text is tapped.
     */
    private OnErrorCorrectionCallBack onErrorCorrectionCallBack;

    /**
     * 点击选项回调
     */
    private OnOptionItemClickCallBackAll onOptionItemClickCallBackAll;

    /**
     * 提交答案回调
     */
    private OnSubmitAnswerClickCallBackAll onSubmitAnswerClickCallBackAll;

    /**
     * Every row inflates list_item_estimatescore_analyst_topic; the context is kept in usedContext
     * for all resource lookups and nested adapters.
     */
    public AnalystEstimateScoreTopicAdapter(Context context) {
        super(R.layout.list_item_estimatescore_analyst_topic);
        this.usedContext = context;
    }

    public boolean isParse() {
        return isParse;
    }

    /**
     * The flag setters only change fields that convert reads while binding. Rows already on screen
     * keep their old look until they are bound again, for example after the adapter is notified of
     * a change.
     */
    public void setParse(boolean isParse) {
        this.isParse = isParse;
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

    public boolean isShowPathText() {
        return isShowPathText;
    }

    public void setShowPathText(boolean showPathText) {
        isShowPathText = showPathText;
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

    public void setNoneActionLayout(boolean noneActionLayout) {
        isNoneActionLayout = noneActionLayout;
    }

    public void setCommentNoteShow(boolean commentNoteShow) {
        isCommentNoteShow = commentNoteShow;
    }


    /**
     * Binds one row in a fixed order. It looks up the views, configures the WebView, then sets
     * path, comment/note and action-bar visibility and applies the palette. Only when the item has
     * detail does it go on to the counters, stem, media strips, title, options, explanation, exam
     * points and answers. The position is used both to number the title and as the value passed to
     * callbacks.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void convert(BaseViewHolder holder, ExamTopicContentItemHolder item, int position) {
        // A null item leaves the recycled row exactly as it was.
        if (item == null) {
            return;
        }

        LinearLayout examAnswerRootLayout = holder.findView(R.id.examAnswerRootLayout);
        AppCompatImageView analysisImageView = holder.findView(R.id.analysisImageView);
        AppCompatTextView analysisTextView = holder.findView(R.id.analysisTextView);
        AppCompatImageView pointImageView = holder.findView(R.id.pointImageView);
        AppCompatTextView pointTextView = holder.findView(R.id.pointTextView);
        LinearLayout actionBarLayout = holder.findView(R.id.actionBarLayout);
        AppCompatImageView commentImageView = holder.findView(R.id.commentImageView);
        AppCompatTextView commentTextView = holder.findView(R.id.commentTextView);
        AppCompatTextView noteTextView = holder.findView(R.id.noteTextView);
        AppCompatTextView collectTextView = holder.findView(R.id.collectTextView);
        AppCompatTextView stemTextView = holder.findView(R.id.stemTextView);
        AppCompatTextView showTitleTextView = holder.findView(R.id.showTitleTextView);
        LinearLayout answerLayout = holder.findView(R.id.answerLayout);
        LinearLayout parseTopLayout = holder.findView(R.id.parseTopLayout);
        AppCompatTextView parseTextView = holder.findView(R.id.parseTextView);
        WebView parseWebView = holder.findView(R.id.parseWebView);
        // These WebView settings are re-applied on every bind. JavaScript is enabled for the
        // table-bearing explanation HTML, which is the only content loaded here besides the empty
        // page used to clear it.
        parseWebView.getSettings().setJavaScriptEnabled(true);
        parseWebView.getSettings().setSupportZoom(true); // 设置可以支持缩放
        parseWebView.getSettings().setBuiltInZoomControls(true); // 设置出现缩放工具
        parseWebView.getSettings().setDisplayZoomControls(false); // 隐藏缩放按钮, 设置此值为 false, 点击按钮放大缩小会失效
        parseWebView.getSettings().setUseWideViewPort(true); // 扩大比例的缩放
        parseWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING); // 自适应屏幕
        parseWebView.getSettings().setLoadWithOverviewMode(true); // 自适应屏幕
        LinearLayout pointsTopLayout = holder.findView(R.id.pointsTopLayout);
        AppCompatTextView pointsTextView = holder.findView(R.id.pointsTextView);
        AppCompatTextView examAnswerTextView = holder.findView(R.id.examAnswerTextView);
        AppCompatTextView yourAnswerTextView = holder.findView(R.id.yourAnswerTextView);
        AppCompatTextView errorCorrectionTextView = holder.findView(R.id.errorCorrectionTextView);

        LinearLayout commentLayout = holder.findView(R.id.commentLayout);
        LinearLayout noteLayout = holder.findView(R.id.noteLayout);
        LinearLayout collectLayout = holder.findView(R.id.collectLayout);
        AppCompatTextView commentNumberTextView = holder.findView(R.id.commentNumberTextView);
        AppCompatImageView collectImageView = holder.findView(R.id.collectImageView);
        AppCompatImageView noteImageView = holder.findView(R.id.noteImageView);
        AppCompatTextView pathTextView = holder.findView(R.id.pathTextView);

        // Path visibility is updated only when detail is present; with a null detail the rest of
        // the detail-driven binding below is skipped too.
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

        //评论，笔记
        if (isCommentNoteShow) {
            commentLayout.setVisibility(View.VISIBLE);
            noteLayout.setVisibility(View.VISIBLE);
        } else {
            commentLayout.setVisibility(View.GONE);
            noteLayout.setVisibility(View.GONE);
        }

        // Action-bar visibility is applied on every bind, separately from the comment/note switch
        // above, so a recycled row always gets the current flag values.
        if (isNoneActionLayout) {
            actionBarLayout.setVisibility(View.GONE);
        } else {
            actionBarLayout.setVisibility(View.VISIBLE);
        }

        //默认不会改变背景色
        if (changeDarkMode) {
            // Dark palette: grey text on a near-black root, plus dark variants of the correction,
            // comment and bookmark icons and of the badge and bar backgrounds. The correction icon
            // needs explicit bounds because setCompoundDrawables, unlike the WithIntrinsicBounds
            // variant, draws nothing without them.
            if (AppSettingUtils.isSettingDarkMode()) {
                examAnswerRootLayout.setBackgroundColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.colorBlack1A1A1A));
                stemTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.greyColour999999));
                showTitleTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.greyColour999999));
                examAnswerTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.greyColour999999));
                yourAnswerTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.greyColour999999));
                errorCorrectionTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.greyColour999999));
                //为 图片 设置 大小
                Drawable jcDrawable = ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.mipmap.iconnt_jc);
                jcDrawable.setBounds(0, 0, jcDrawable.getMinimumWidth(), jcDrawable.getMinimumHeight());
                errorCorrectionTextView.setCompoundDrawables(jcDrawable, null, null, null);
                analysisTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.greyColour999999));
                analysisImageView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_circle_blue3878dd_3));
                parseTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.greyColour999999));
                pointTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.greyColour999999));
                pointImageView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_circle_blue3878dd_3));
                pointsTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.greyColour999999));
                actionBarLayout.setBackground(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_corner_5_black33));
                commentImageView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.mipmap.iconnt_dt_pl));
                commentTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.greyColour999999));
                noteTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.greyColour999999));
                collectTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.greyColour999999));
                commentNumberTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_corner_8_gray999999));
                collectImageView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.mipmap.iconnt_dt_sc));
            } else {
                // The light palette is set explicitly as well, so a recycled row that was drawn
                // dark is reset when dark mode is off.
                examAnswerRootLayout.setBackgroundColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.whiteColour));
                stemTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.blackColor333333));
                showTitleTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.blackColor333333));
                examAnswerTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.blackColor333333));
                yourAnswerTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.blackColor333333));
                errorCorrectionTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.blackColor333333));
                //为 图片 设置 大小
                Drawable jcDrawable = ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.mipmap.icon_jc);
                jcDrawable.setBounds(0, 0, jcDrawable.getMinimumWidth(), jcDrawable.getMinimumHeight());
                errorCorrectionTextView.setCompoundDrawables(jcDrawable, null, null, null);

                analysisTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.blackColor333333));
                analysisImageView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_circle_blue_3));
                parseTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.blackColor333333));
                pointTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.blackColor333333));
                pointImageView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_circle_blue_3));
                pointsTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.blackColor333333));
                actionBarLayout.setBackground(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_corner_5_grayf7f7f7));
                commentImageView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.mipmap.icon_dt_pl));
                commentTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.blackColor333333));
                noteTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.blackColor333333));
                collectTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.blackColor333333));
                commentNumberTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_corner_8_graydddddd));
                collectImageView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.mipmap.icon_dt_sc));
            }

        }

        // 统一处理 用户评论、笔记、收藏
        if (item.getDetail() != null) {
            // The filled note icon is used when note_total parses to an int above 0, such as "2".
            // Null, "0" or non-numeric text picks the unfilled icon, whose variant follows
            // changeDarkMode, not the current dark setting.
            if (isOverZero(item.getDetail().getNote_total())) {
                noteImageView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.mipmap.icon_dt_bj_sd));
            } else {
                if (changeDarkMode) {
                    noteImageView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.mipmap.iconnt_dt_bj));
                } else {
                    noteImageView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.mipmap.icon_dt_bj));
                }
            }

            // The listeners are re-set on every bind and capture this bind's item and position.
            // The comment and note callbacks also receive the badge and icon views so the receiver
            // can update them in place.
            commentLayout.setOnClickListener(v -> {
                //详情 点击-->键盘评论
                if (onOtherActionClick != null) {
                    onOtherActionClick.onClickComment(item, position, commentNumberTextView,
                            noteImageView, collectImageView);
                }
            });

            noteLayout.setOnClickListener(v -> {
                //详情 笔记-->加入我的笔记
                if (onOtherActionClick != null) {
                    onOtherActionClick.onClickNote(item, position, commentNumberTextView,
                            noteImageView, collectImageView);
                }
            });

            // Bookmarking passes only its icon, which the receiver can swap after the action.
            collectLayout.setOnClickListener(v -> {
                //详情 收藏
                if (onOtherActionClick != null) {
                    onOtherActionClick.onClickCollect(item, position, collectImageView);
                }
            });

            //设置 评论、收藏 的数量和状态
            if (isZero(item.getDetail().getComment_total())) {
                // Badge rules. "0" hides the badge. Null or empty text also hides it, through the
                // second check, because isZero returns false for them. Any other text, numeric or
                // not, is shown as-is, so "12" shows "12".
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
            // Only the exact string "1" counts as bookmarked; every other value, null included,
            // shows the unfilled icon.
            if ("1".equals(item.getDetail().getCollect_total())) {//已收藏
                collectImageView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.mipmap.icon_dt_sc_sd));
            } else {
                if (changeDarkMode) {
                    collectImageView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.mipmap.iconnt_dt_sc));
                } else {
                    collectImageView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.mipmap.icon_dt_sc));
                }
            }


            //你的答案的是否显示
            if (isShowYourAnswer) {
                // Only visibility is decided here; the answer text itself is set further down
                // whether or not the view is shown.
                yourAnswerTextView.setVisibility(View.VISIBLE);
            } else {
                yourAnswerTextView.setVisibility(View.GONE);
            }

            //错误纠正的是否展示
            if (showErrorCorrection) {
                errorCorrectionTextView.setVisibility(View.VISIBLE);
            } else {
                errorCorrectionTextView.setVisibility(View.GONE);
            }

            //点击 纠错
            errorCorrectionTextView.setOnClickListener(v -> {
                // The null check runs at click time, so a callback set after binding still
                // receives clicks.
                if (onErrorCorrectionCallBack != null) {
                    onErrorCorrectionCallBack.onClick(item, position);
                }
            });

            //题干内容
            if (!TextUtils.isEmpty(item.getDetail().getStem())) {
                // The stem is prefixed with a blue notice and rendered as HTML. An empty stem is
                // cleared and hidden so the recycled text does not stay behind.
                stemTextView.setVisibility(View.VISIBLE);
                setTitleTextViewValue("<font color='#478EFF'>(请阅读材料并作答)</font>" + item.getDetail().getStem(), stemTextView, false);
            } else {
                stemTextView.setText("");
                stemTextView.setVisibility(View.GONE);
            }

            // Both strips are filled from the show_title HTML, not from the stem.
            RecyclerView videoRecyclerView = holder.findView(R.id.videoRecyclerView);//html 中的视频item
            RecyclerView picsRecyclerView = holder.findView(R.id.picsRecyclerView);//题干 中 图片item
            //题干中 图片 和 视频等处理
            if (!TextUtils.isEmpty(item.getDetail().getShow_title())) {
                //获取所有pics集合
                ArrayList<String> mPicsList = new ArrayList<>();
                // Collects the non-GIF image URLs found in the title; a null or empty result hides
                // the strip.
                ArrayList<String> imgSrc = GetImgSrc.getImgSrcWithoutGif(item.getDetail().getShow_title());
                if (imgSrc != null && imgSrc.size() > 0) {
                    mPicsList.addAll(imgSrc);
                }
                //设置item集合
                if (mPicsList.size() > 0) {
                    // A fresh adapter and horizontal layout manager are created on every bind
                    // rather than reusing the ones already attached to the recycled view.
                    ShowTitlePicsAdapter picsAdapter = new ShowTitlePicsAdapter(usedContext);
                    picsAdapter.setOnPicsItemClickCallBack(onPicsItemClickCallBack);
                    picsAdapter.setList(mPicsList);
                    RecyclerViewLinearlayoutManager linearlayoutManager = new RecyclerViewLinearlayoutManager(usedContext);
                    linearlayoutManager.setOrientation(RecyclerView.HORIZONTAL);
                    picsRecyclerView.setLayoutManager(linearlayoutManager);
                    picsRecyclerView.setAdapter(picsAdapter);
                    picsRecyclerView.setVisibility(View.VISIBLE);
                } else {
                    picsRecyclerView.setVisibility(View.GONE);
                }
                //获取所有 视频集合
                ArrayList<String> mVideoList = new ArrayList<>();
                // Video URLs are extracted the same way, and each one is shown by VideoTextAdapter
                // using the current dark-mode flag.
                ArrayList<String> videoSrc = GetImgSrc.getVideoSrc(item.getDetail().getShow_title());
                if (videoSrc != null && videoSrc.size() > 0) {
                    mVideoList.addAll(videoSrc);
                }
                //设置item集合
                if (mVideoList.size() > 0) {
                    VideoTextAdapter videoTextAdapter = new VideoTextAdapter(usedContext);
                    videoTextAdapter.setChangeDarkMode(changeDarkMode);
                    videoTextAdapter.setOnVideoTextItemClickCallBack(onVideoTextItemClickCallBack);
                    videoTextAdapter.setList(mVideoList);
                    RecyclerViewLinearlayoutManager linearlayoutManager = new RecyclerViewLinearlayoutManager(usedContext);
                    linearlayoutManager.setOrientation(RecyclerView.HORIZONTAL);
                    videoRecyclerView.setLayoutManager(linearlayoutManager);
                    videoRecyclerView.setAdapter(videoTextAdapter);
                    videoRecyclerView.setVisibility(View.VISIBLE);
                } else {
                    videoRecyclerView.setVisibility(View.GONE);
                }
            } else {
                picsRecyclerView.setVisibility(View.GONE);
                videoRecyclerView.setVisibility(View.GONE);
            }

            //处理题干内容
            String labelFirst = "";
            // The optional label becomes a blue "[label]" placed after the number and before the
            // type tag.
            if (!TextUtils.isEmpty(item.getDetail().getLabel())) {
                labelFirst = "<font color='#478EFF'>[" + item.getDetail().getLabel() + "]</font>";
            }
            if (!TextUtils.isEmpty(item.getDetail().getShow_title())) {
                // Raw newlines would collapse when rendered as HTML, so each "\n" becomes "<br/>"
                // before the title is assembled.
                String htmlStr = item.getDetail().getShow_title().replace("\n", "<br/>");
                // The title is assembled as number, label, blue type tag, then the title HTML. For
                // position 2, label "X", a "single" type and showPosition on, the text starts
                // "3、[X](单选题)". Any type other than "single" takes the multiple-choice branch.
                if (isSingleAnswer(item.getDetail().getType())) {//单选
                    //单选 位置
                    if (showPosition) {
                        //判断是否是暗黑模式来决定字体颜色
                        if (changeDarkMode) {
                            if (AppSettingUtils.isSettingDarkMode()) {
                                // The number is grey #999999 only when changeDarkMode is on and
                                // dark mode is set; every other case uses #333333.
                                setTitleTextViewValue("<font color='#999999'>" + (position + 1) + "、</font>" + labelFirst +
                                        "<font color='#478EFF'>(单选题)</font>" + htmlStr, showTitleTextView, true);
                            } else {
                                setTitleTextViewValue("<font color='#333333'>" + (position + 1) + "、</font>" + labelFirst +
                                        "<font color='#478EFF'>(单选题)</font>" + htmlStr, showTitleTextView, true);
                            }
                        } else {
                            setTitleTextViewValue("<font color='#333333'>" + (position + 1) + "、</font>" + labelFirst +
                                    "<font color='#478EFF'>(单选题)</font>" + htmlStr, showTitleTextView, true);
                        }
                    } else {
                        setTitleTextViewValue(labelFirst + "<font color='#478EFF'>(单选题)</font>" + htmlStr, showTitleTextView, true);
                    }
                } else {//多选
                    //多选 位置
                    if (showPosition) {
                        //判断是否是暗黑模式来决定字体颜色
                        if (changeDarkMode) {
                            // In the multiple-choice branch, notsure_ans equal to "1" switches the
                            // tag to "(不定向选择题)"; any other value, null included, gives "(多选题)".
                            if (AppSettingUtils.isSettingDarkMode()) {//做夜晚字体处理
                                //不定项选择
                                if ("1".equals(item.getDetail().getNotsure_ans())) {
                                    setTitleTextViewValue("<font color='#999999'>" + (position + 1) + "、</font>" + labelFirst +
                                            "<font color='#478EFF'>(不定向选择题)</font>" + htmlStr, showTitleTextView, true);
                                } else {
                                    setTitleTextViewValue("<font color='#999999'>" + (position + 1) + "、</font>" + labelFirst +
                                            "<font color='#478EFF'>(多选题)</font>" + htmlStr, showTitleTextView, true);
                                }
                            } else {//做白天字体处理
                                if ("1".equals(item.getDetail().getNotsure_ans())) {
                                    setTitleTextViewValue("<font color='#333333'>" + (position + 1) + "、</font>" + labelFirst +
                                            "<font color='#478EFF'>(不定向选择题)</font>" + htmlStr, showTitleTextView, true);
                                } else {
                                    setTitleTextViewValue("<font color='#333333'>" + (position + 1) + "、</font>" + labelFirst +
                                            "<font color='#478EFF'>(多选题)</font>" + htmlStr, showTitleTextView, true);
                                }
                            }
                        } else {
                            if ("1".equals(item.getDetail().getNotsure_ans())) {
                                setTitleTextViewValue("<font color='#333333'>" + (position + 1) + "、</font>" + labelFirst +
                                        "<font color='#478EFF'>(不定向选择题)</font>" + htmlStr, showTitleTextView, true);
                            } else {
                                setTitleTextViewValue("<font color='#333333'>" + (position + 1) + "、</font>" + labelFirst +
                                        "<font color='#478EFF'>(多选题)</font>" + htmlStr, showTitleTextView, true);
                            }
                        }
                    } else {
                        if ("1".equals(item.getDetail().getNotsure_ans())) {
                            setTitleTextViewValue(labelFirst + "<font color='#478EFF'>(不定向选择题)</font>" + htmlStr, showTitleTextView, true);
                        } else {
                            setTitleTextViewValue(labelFirst + "<font color='#478EFF'>(多选题)</font>" + htmlStr, showTitleTextView, true);
                        }
                    }
                }
            } else {
                // An empty title only clears the text; the view itself stays visible.
                showTitleTextView.setText("");
            }

            //选项
            RecyclerView optRecyclerView = holder.findView(R.id.optRecyclerView);
            // Options come from the detail's key/value map, and rows appear in the map's iteration
            // order.
            if (item.getDetail().getOpts() != null && item.getDetail().getOpts().size() > 0) {
                //设置 选项item集合
                ArrayList<ListOption> optionArrayList = new ArrayList<>();
                for (Map.Entry<String, String> entry : item.getDetail().getOpts().entrySet()) {
                    //选项key为空时不展示
                    if (!TextUtils.isEmpty(entry.getKey())) {
                        // Entries with an empty key are dropped, so a map holding only empty keys
                        // hides the list just as an empty map does.
                        ListOption listOption = new ListOption();
                        listOption.setKey(entry.getKey());
                        listOption.setValue(entry.getValue());
                        // pid ties each option to the question's idx_num.
                        listOption.setPid(item.getDetail().getIdx_num());
                        optionArrayList.add(listOption);
                    }
                }
                if (optionArrayList.size() > 0) {
                    ListOptionAdapter listOptionAdapter = new ListOptionAdapter(usedContext);
                    listOptionAdapter.setChangeDarkMode(changeDarkMode);
                    // Single-choice states. The option the user chose becomes "1" if it equals the
                    // correct answer, otherwise "2". Any other option becomes "1" if it is the
                    // correct one, otherwise "0". For ans "B" and sub_ans "A" over options A, B, C
                    // this gives A "2", B "1", C "0". For ans "B" and sub_ans "B" it gives A "0",
                    // B "1", C "0".
                    if (isSingleAnswer(item.getDetail().getType())) {
                        LogDebug.d("getLocalMultiSelectValue已答题单选:" + item.getDetail().getLocalMultiSelectValue() + "-id" + item.getDetail().getIdx_num());
                        for (ListOption listOption : optionArrayList) {
                            if (listOption == null) continue;
                            if (!TextUtils.isEmpty(item.getSub_ans()) && TextUtils.equals(item.getSub_ans(), listOption.getKey())) {
                                if (!TextUtils.isEmpty(item.getDetail().getAns()) && TextUtils.equals(item.getSub_ans(), item.getDetail().getAns())) {
                                    //判断 是否做对
                                    listOption.setAnswerState("1");
                                } else {
                                    listOption.setAnswerState("2");
                                }
                            } else {
                                if (!TextUtils.isEmpty(item.getDetail().getAns()) && TextUtils.equals(item.getDetail().getAns(), listOption.getKey())) {
                                    //判断 是否做对
                                    listOption.setAnswerState("1");
                                } else {
                                    listOption.setAnswerState("0");
                                }
                            }
                        }
                    } else {
                        LogDebug.d("getLocalMultiSelectValue已答题多选:" + item.getDetail().getLocalMultiSelectValue() + "-id" + item.getDetail().getIdx_num());
                        // Both answers are comma-separated key strings; getMultiAnswerList turns
                        // null or empty input into an empty list.
                        ArrayList<String> mAnswer = getMultiAnswerList(item.getDetail().getAns());
                        ArrayList<String> mSubAnswer = getMultiAnswerList(item.getSub_ans());
                        if (mSubAnswer != null && mSubAnswer.size() > 0) {
                            // Pass one marks every option the user picked as "3" and the rest as
                            // "0". The check against "3" stops a later, non-matching key from
                            // resetting an option an earlier key already matched. This pass runs
                            // only when the user picked something; otherwise options keep the
                            // state ListOption starts with, except correct ones set in the next
                            // pass.
                            for (ListOption listOption : optionArrayList) {
                                for (String subAnswerKey : mSubAnswer) {
                                    if (listOption == null) continue;
                                    if (!TextUtils.isEmpty(subAnswerKey) && TextUtils.equals(listOption.getKey(), subAnswerKey)) {
                                        //设置多选的你的答案为"3"
                                        listOption.setAnswerState("3");
                                    } else {
                                        if (!"3".equals(listOption.getAnswerState())) {
                                            listOption.setAnswerState("0");
                                        }
                                    }
                                }
                            }
                        }
                        // Pass two overwrites every correct option with "1", picked or not, so a
                        // picked correct option loses its "3" here.
                        if (mAnswer != null && mAnswer.size() > 0) {
                            for (String answerKey : mAnswer) {
                                for (ListOption listOption : optionArrayList) {
                                    if (listOption == null || TextUtils.isEmpty(answerKey))
                                        continue;
                                    if (TextUtils.equals(listOption.getKey(), answerKey)) {
                                        //多选也是会 设置你的答案为 1，直接在上面设置3时会被覆盖
                                        listOption.setAnswerState("1");
                                    }
                                }
                            }
                        }

                        //多选时为了得到都做哪些选项对了哪些选项错了，第一次遍历设置3，第二次遍历设置3为2，即3为错
                        for (ListOption listOption : optionArrayList) {
                            // Pass three turns each remaining "3" (picked but not correct) into
                            // "2". For ans "A,C", sub_ans "A,B" and options A to D: pass one gives
                            // A "3", B "3", C "0", D "0"; pass two sets A and C to "1"; pass three
                            // sets B to "2". The result is A "1", B "2", C "1", D "0".
                            if (listOption == null) continue;
                            if ("3".equals(listOption.getAnswerState())) {
                                //为3设置为2,表示你的答案但是选择错了
                                listOption.setAnswerState("2");
                            }
                        }
                    }

                    // A new vertical list is attached on every bind, and the option adapter gets
                    // changeDarkMode before its data.
                    listOptionAdapter.setList(optionArrayList);
                    RecyclerViewLinearlayoutManager linearlayoutManager = new RecyclerViewLinearlayoutManager(usedContext);
                    linearlayoutManager.setOrientation(RecyclerView.VERTICAL);
                    optRecyclerView.setLayoutManager(linearlayoutManager);
                    optRecyclerView.setAdapter(listOptionAdapter);
                    optRecyclerView.setVisibility(View.VISIBLE);
                } else {
                    optRecyclerView.setVisibility(View.GONE);
                }
            } else {
                optRecyclerView.setVisibility(View.GONE);
            }

            //答案
            answerLayout.setVisibility(View.VISIBLE);

            //解析
            if (!TextUtils.isEmpty(item.getDetail().getParse())) {
                // Both renderers are hidden first and only the one chosen below is shown, so a
                // recycled row never shows both.
                parseTopLayout.setVisibility(View.VISIBLE);
                parseTextView.setVisibility(View.GONE);
                parseWebView.setVisibility(View.GONE);
                // An explanation containing "<table" is loaded into the WebView as UTF-8 HTML with
                // no base URL; everything else goes to the text view.
                if (item.getDetail().getParse().contains("<table")) {//解析中是否带表格
                    parseWebView.setVisibility(View.VISIBLE);
                    parseWebView.loadDataWithBaseURL(null, item.getDetail().getParse(), "text/html", "utf-8", null);
                } else {
                    parseTextView.setVisibility(View.VISIBLE);
                    // Hit highlighting runs only when isParse is true.
                    if (isParse) {//是否是在看解析界面
                        String detailParse = item.getDetail().getParse();
                        String currentAnswerHit = item.getHits();
                        // There are two highlight modes. Without any "<img" tag, the hit gets a
                        // background span over the plain string. With an image tag, the hit is
                        // wrapped in an orange font tag and the whole text still goes through
                        // RichText. With no hit, both paths end in plain rich-text rendering.
                        if (!TextUtils.isEmpty(currentAnswerHit) && !detailParse.contains("<img")) {
                            //中英文括号统一替换后，以hit切割字符串并设置背景高亮
                            if (detailParse.contains(currentAnswerHit)) {
                                // The flag records a failure inside the try block so the finally
                                // block can fall back to the unhighlighted explanation. The
                                // containment check above uses the original brackets, before the
                                // replacement below.
                                AtomicBoolean atomicBoolean = new AtomicBoolean();
                                atomicBoolean.set(false);
                                try {
                                    // ASCII parentheses in both the explanation and the hit become
                                    // full-width ones, so the two are compared and split with the
                                    // same bracket style.
                                    String replaceEnStr = detailParse.replace("(", "（").replace(")", "）");
                                    String replaceEnHitStr = currentAnswerHit.replace("(", "（").replace(")", "）");
                                    //包含括号(...)的处理
                                    if (!TextUtils.isEmpty(replaceEnStr) && TextUtils.equals(replaceEnStr, replaceEnHitStr)) {
                                        // When the whole explanation equals the hit, the entire
                                        // text gets the orange background. This path puts the
                                        // string in as plain characters: any tags in it are not
                                        // interpreted, and brackets appear full-width.
                                        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                                        spannableStringBuilder.append(replaceEnStr);
                                        spannableStringBuilder.setSpan(new BackgroundColorSpan(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.orangeColourFF9632)), 0, replaceEnStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        parseTextView.setText(spannableStringBuilder);
                                    } else {
                                        // split treats the hit as a regular expression and drops
                                        // trailing empty pieces, so one or two pieces mean a
                                        // single occurrence. "abcXYdef" split on "XY" gives
                                        // ["abc","def"], and the span covers 3 to 5. "abcXY" gives
                                        // ["abc"], with the same span. "XYdef" gives ["","def"],
                                        // and the span covers 0 to 2.
                                        String[] parts = replaceEnStr.split(replaceEnHitStr);
                                        if (parts.length == 1 || parts.length == 2) {//字符串中有1-2个hit（replaceEnHitStr）
                                            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                                            spannableStringBuilder.append(replaceEnStr);
                                            spannableStringBuilder.setSpan(new BackgroundColorSpan(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.orangeColourFF9632)), parts[0].length(), parts[0].length() + replaceEnHitStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                            parseTextView.setText(spannableStringBuilder);
                                        } else {
                                            // Three or more pieces, as with "aXYbXYc", where the
                                            // hit occurs twice, show the explanation without
                                            // highlighting.
                                            setTitleTextViewValue(item.getDetail().getParse(), parseTextView, false);
                                        }

                                    }


                                } catch (Exception e) {
                                    // Any exception, such as split rejecting a hit that is not a
                                    // valid pattern, is printed and flagged so the finally block
                                    // renders the explanation normally.
                                    e.printStackTrace();
                                    atomicBoolean.set(true);
                                } finally {
                                    if (atomicBoolean.get()) {
                                        setTitleTextViewValue(item.getDetail().getParse(), parseTextView, false);
                                    }
                                }
                            } else {
                                // The hit does not occur in the original text, so nothing is
                                // highlighted.
                                setTitleTextViewValue(item.getDetail().getParse(), parseTextView, false);
                            }
                        } else {
                            // Reached when the hit is empty or the explanation holds an image.
                            // With a hit, every occurrence is wrapped in the font tag, not just
                            // the first.
                            if (!TextUtils.isEmpty(currentAnswerHit)) {
                                //直接将hit替换为高亮字体
                                String replacedStr = detailParse.replace(currentAnswerHit, "<font color='#FF9632'>" + currentAnswerHit + "</font>");
                                setTitleTextViewValue(replacedStr, parseTextView, false);
                            } else {
                                setTitleTextViewValue(item.getDetail().getParse(), parseTextView, false);
                            }
                        }
                    } else {
                        // With isParse false the explanation is rendered as-is through RichText.
                        setTitleTextViewValue(item.getDetail().getParse(), parseTextView, false);
                    }
                }
            } else {
                // An empty explanation hides the section and clears both views; loading an empty
                // page keeps a recycled WebView from showing the previous row's table.
                parseTopLayout.setVisibility(View.GONE);
                parseTextView.setVisibility(View.GONE);
                parseWebView.setVisibility(View.GONE);
                parseTextView.setText("");
                parseWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            }

            //考点
            if (!TextUtils.isEmpty(item.getDetail().getPoints())) {
                // Exam points use the same rich-text path; an empty value hides both the header
                // and the text.
                pointsTopLayout.setVisibility(View.VISIBLE);
                pointsTextView.setVisibility(View.VISIBLE);
                setTitleTextViewValue(item.getDetail().getPoints(), pointsTextView, false);
            } else {
                pointsTopLayout.setVisibility(View.GONE);
                pointsTextView.setVisibility(View.GONE);
                pointsTextView.setText("");
            }

            //正确答案
            if (isSingleAnswer(item.getDetail().getType())) {//单选
                //是否回答正确都显示正确答案
                if (!TextUtils.isEmpty(item.getDetail().getAns())) {
                    // Single choice: the correct answer is always green and bold. The user's
                    // answer is green when it equals the correct answer, red when it differs, and
                    // "未做答" when it is empty.
                    examAnswerTextView.setText(HtmlUtils.getHtmlText("正确答案 <font color='#1AC185'><b>" + item.getDetail().getAns() + "<b></font>"));
                    if (!TextUtils.isEmpty(item.getDetail().getAns()) && TextUtils.equals(item.getSub_ans(), item.getDetail().getAns())) {
                        yourAnswerTextView.setText(HtmlUtils.getHtmlText("你的答案 <font color='#1AC185'><b>" + item.getSub_ans() + "<b></font>"));
                    } else {
                        if (!TextUtils.isEmpty(item.getSub_ans())) {
                            yourAnswerTextView.setText(HtmlUtils.getHtmlText("你的答案 <font color='#FF4B4D'><b>" + item.getSub_ans() + "<b></font>"));
                        } else {
                            // "未做答" is #999999 only with changeDarkMode on and dark mode set,
                            // otherwise #333333; the same three-way choice repeats in every
                            // unanswered branch below.
                            if (changeDarkMode) {
                                if (AppSettingUtils.isSettingDarkMode()) {//做夜晚字体处理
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
                    // With no correct answer, any non-empty user answer is shown red.
                    examAnswerTextView.setText("正确答案 无");
                    if (!TextUtils.isEmpty(item.getSub_ans())) {
                        yourAnswerTextView.setText(HtmlUtils.getHtmlText("你的答案 <font color='#FF4B4D'><b>" + item.getSub_ans() + "<b></font>"));
                    } else {
                        if (changeDarkMode) {
                            if (AppSettingUtils.isSettingDarkMode()) {//做夜晚字体处理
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
                if (!TextUtils.isEmpty(item.getDetail().getAns())) {
                    //做题答案表中
                    examAnswerTextView.setText(HtmlUtils.getHtmlText("正确答案 <font color='#1AC185'><b>" + item.getDetail().getAns().replaceAll(",", "  ") + "<b></font>"));
                    // Multiple choice compares the raw strings exactly, so "A,C" against "C,A"
                    // counts as different and is shown red. For display, each comma becomes two
                    // spaces, so "A,C" shows as "A  C".
                    if (TextUtils.equals(item.getSub_ans(), item.getDetail().getAns())) {
                        if (!TextUtils.isEmpty(item.getSub_ans())) {
                            //如果你的答案和正确答案一样设置绿色
                            yourAnswerTextView.setText(HtmlUtils.getHtmlText("你的答案 <font color='#1AC185'><b>" + item.getSub_ans().replaceAll(",", "  ") + "<b></font>"));
                        } else {
                            if (changeDarkMode) {
                                if (AppSettingUtils.isSettingDarkMode()) {//做夜晚字体处理
                                    yourAnswerTextView.setText(HtmlUtils.getHtmlText("你的答案 <font color='#999999'><b>未做答<b></font>"));
                                } else {
                                    yourAnswerTextView.setText(HtmlUtils.getHtmlText("你的答案 <font color='#333333'><b>未做答<b></font>"));
                                }
                            } else {
                                yourAnswerTextView.setText(HtmlUtils.getHtmlText("你的答案 <font color='#333333'><b>未做答<b></font>"));
                            }
                        }
                    } else {
                        if (!TextUtils.isEmpty(item.getSub_ans())) {
                            //如果你的答案和正确答案不一样，设置红色
                            yourAnswerTextView.setText(HtmlUtils.getHtmlText("你的答案 <font color='#FF4B4D'><b>" + item.getSub_ans().replaceAll(",", "  ") + "<b></font>"));
                        } else {
                            if (changeDarkMode) {
                                if (AppSettingUtils.isSettingDarkMode()) {//做夜晚字体处理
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
                        // Here, unlike the single-choice case, a user answer with no known correct
                        // answer is shown green.
                        yourAnswerTextView.setText(HtmlUtils.getHtmlText("你的答案 <font color='#1AC185'><b>" + item.getSub_ans().replaceAll(",", "  ") + "<b></font>"));
                    } else {
                        if (changeDarkMode) {
                            if (AppSettingUtils.isSettingDarkMode()) {//做夜晚字体处理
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

    /**
     * 判断 是否是0
     *
     * @param value
     * @return
     */
    private boolean isZero(String value) {
        // Returns true only when the text parses as an int equal to 0, such as "0" or "00". Null,
        // empty, "abc" and values beyond int range make parseInt throw; the exception is swallowed
        // and the result is false.
        try {
            if (Integer.parseInt(value) == 0) {
                return true;
            }
        } catch (Exception e) {

        }
        return false;
    }

    /**
     * 判断 是否是>0
     *
     * @param value
     * @return
     */
    private boolean isOverZero(String value) {
        // Returns true only for a parsable int above 0, such as "5"; "0", negatives, and null or
        // unparsable text give false.
        try {
            if (Integer.parseInt(value) > 0) {
                return true;
            }
        } catch (Exception e) {

        }
        return false;
    }

    /**
     * 获取 多选题的答案list
     *
     * @param key
     * @return
     */
    private ArrayList<String> getMultiAnswerList(String key) {
        // Splits on commas and drops empty pieces: "A,,C" gives [A, C], "B" gives [B], and null or
        // "" gives an empty list, never null. Spaces are kept, so "A, C" gives [A, " C"].
        ArrayList<String> mAnswer = new ArrayList<>();
        if (!TextUtils.isEmpty(key)) {
            if (!key.contains(",")) {
                mAnswer.add(key);
            } else {
                String[] keys = key.split(",");
                if (keys != null && keys.length > 0) {
                    for (String mKey : keys) {
                        if (!TextUtils.isEmpty(mKey)) {
                            mAnswer.add(mKey);
                        }
                    }
                }
            }
        }
        return mAnswer;
    }

    /**
     * 是否是单选题
     *
     * @param type
     * @return
     */
    private boolean isSingleAnswer(String type) {
        // Only the exact string "single" is single choice; null and every other value, including
        // differently cased text, count as multiple choice.
        if ("single".equals(type)) {
            //单选
            return true;
        }
        return false;
    }

    /**
     * 设置 带图片的自动调整大小的文字
     *
     * @param htmlStr
     * @param textView
     * @param isTitle
     */
    private void setTitleTextViewValue(String htmlStr, AppCompatTextView textView, boolean isTitle) {
        // Renders HTML into the text view with RichText. Empty text or a null view does nothing,
        // so the view keeps its previous text; any exception while setting up rendering is printed
        // and swallowed.
        try {
            if (!TextUtils.isEmpty(htmlStr) && textView != null) {
                // Image taps inside the rendered text go to showParseInner with the URL list and
                // tapped index supplied by RichText; resizing happens only in onSizeReady below.
                RichText.from(htmlStr)//autoFix(false) 不自动修改html文本中img标签的宽高
                        .autoFix(false)
                        .loadGifOnly(false)
                        .imageClick((imageUrls, position4) -> {
                            //展示 解析内部图片
                            showParseInner(imageUrls, position4);
                        })// 图片被点击后回调
                        .fix(new ImageFixCallback() {
                            @Override
                            public void onInit(ImageHolder holder) {

                            }

                            @Override
                            public void onLoading(ImageHolder holder) {

                            }

                            @Override
                            public void onSizeReady(ImageHolder holder, int imageWidth, int imageHeight, ImageHolder.SizeHolder sizeHolder) {
                                //小图放大，大图限制在250以内
                                try {
                                    // Images narrower than 25 are stretched by 2.3 in both
                                    // directions with fit_xy, truncated to int, so 12x18 becomes
                                    // 27x41. Images over 250 in either dimension go into a 250x250
                                    // box. Sizes in between keep what the library computed.
                                    if (imageWidth < 25) {
                                        holder.setScaleType(ImageHolder.ScaleType.fit_xy);
                                        holder.setWidth((int) (imageWidth * 2.3));
                                        if (imageWidth < 45) {
                                            holder.setHeight((int) (imageHeight * 2.3));
                                        }
                                    } else if (imageWidth > 250 || imageHeight > 250) {
                                        // For example, a 400x100 image gets width and height 250
                                        // and is scaled to fit inside that box.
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
                                //图片加载完成时回调
                            }

                            @Override
                            public void onFailure(ImageHolder holder, Exception e) {
                                //图片加载失败时回调
                            }
                        })
                        .into(textView);
            }
        } catch (Exception e) {
            // A failure here is printed and the text view keeps what it had before.
            e.printStackTrace();
        }

    }

    /**
     * 解析内部图片
     *
     * @param imageUrls
     * @param position
     */
    private void showParseInner(List<String> imageUrls, int position) {
        // Runs only when ConstantValue.IS_TEXT_IMAGE_SHOW is on. The tapped URL is picked by index
        // from the list RichText supplied; an out-of-range index throws inside the try and is
        // printed.
        try {
            if (ConstantValue.IS_TEXT_IMAGE_SHOW && imageUrls != null && imageUrls.size() > 0) {
                String clickurl = imageUrls.get(position);
                if (!TextUtils.isEmpty(clickurl)) {
                    //复用点击题干中图片事件
                    if (onPicsItemClickCallBack != null) {
                        // The tap is routed to the stem picture strip's callback, always with
                        // index 0, not the tapped position.
                        onPicsItemClickCallBack.onClick(clickurl, 0);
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

    public OnPicsItemClickCallBack getOnPicsItemClickCallBack() {
        return onPicsItemClickCallBack;
    }

    public void setOnPicsItemClickCallBack(OnPicsItemClickCallBack onPicsItemClickCallBack) {
        this.onPicsItemClickCallBack = onPicsItemClickCallBack;
    }

    public OnVideoTextItemClickCallBack getOnVideoTextItemClickCallBack() {
        return onVideoTextItemClickCallBack;
    }

    public void setOnVideoTextItemClickCallBack(OnVideoTextItemClickCallBack onVideoTextItemClickCallBack) {
        this.onVideoTextItemClickCallBack = onVideoTextItemClickCallBack;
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

    public void setOnErrorCorrectionCallBack(OnErrorCorrectionCallBack onErrorCorrectionCallBack) {
        this.onErrorCorrectionCallBack = onErrorCorrectionCallBack;
    }

    public OnOtherActionClick getOnOtherActionClick() {
        return onOtherActionClick;
    }

    public void setOnOtherActionClick(OnOtherActionClick onOtherActionClick) {
        this.onOtherActionClick = onOtherActionClick;
    }

    /**
     * Action-bar callbacks, fired only for items with detail. They receive the row's badge and
     * icon views so the receiver can change counts and icons without a rebind.
     */
    public interface OnOtherActionClick {
        void onClickCollect(ExamTopicContentItemHolder item, int position, AppCompatImageView collectImageView);

        void onClickComment(ExamTopicContentItemHolder item, int position,
                            AppCompatTextView commentNumberTextView, AppCompatImageView noteImageView, AppCompatImageView collectImageView);

        void onClickNote(ExamTopicContentItemHolder item, int position,
                         AppCompatTextView commentNumberTextView, AppCompatImageView noteImageView, AppCompatImageView collectImageView);
    }

    /**
     * Fired from the error-correction text with the bind-time position.
     */
    public interface OnErrorCorrectionCallBack {
        void onClick(ExamTopicContentItemHolder item, int position);
    }

    public interface OnItemClickCallBack {
        void onClick(ExamContentItem item, int position);
    }

    /**
     * 全部整合回调
     */
    public interface OnOptionItemClickCallBackAll {
        /**
         * Receives the tapped option, its index, the option adapter, the question and the
         * question's position.
         */
        void onClick(ListOption listOption, int position, ListOptionAdapter listOptionAdapter, ExamTopicContentItemHolder item, int examPosition);
    }

    public interface OnSubmitAnswerClickCallBackAll {
        /**
         * Receives the submitted text together with the question and its position.
         */
        void onClick(String content, ExamTopicContentItemHolder item, int position);
    }
}
