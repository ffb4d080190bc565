/*
 * Binds each exam question item into a list row that shows an optional reading-material stem, a
 * rich-text title with its images and video links, an options list, and a submit button for
 * multi-answer questions. convert reads item.getDetail(), builds fresh nested adapters for
 * pictures, videos and options, and restores option state from the submitted answer (getSub_ans)
 * or from the comma-joined local selection string. For multi-answer questions, an option click
 * toggles its key in the detail's localMultiSelect list. setLocalMultiSelectValue then sorts and
 * joins that list back into localMultiSelectValue, and checkSubmitAnswerClickAble enables the
 * submit button once enough keys are chosen. Single-answer clicks, submits and image or video
 * clicks go to callbacks set by the host, and the font, dark-mode and position flags are read on
 * each bind.
 */
package com.fenbevex.answerpracticemodule.ui.exam.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbevex.answerpracticemodule.R;
import com.fenbevex.answerpracticemodule.javabeen.ListOption;
import com.fenbevex.answerpracticemodule.ui.practice.adapter.ListOptionAdapter;
import com.fenbevex.answerpracticemodule.ui.practice.adapter.ShowTitlePicsAdapter;
import com.fenbevex.answerpracticemodule.ui.practice.adapter.VideoTextAdapter;
import com.fenbevex.baselibmodule.javabeen.exam.ExamTopicContentItemHolder;
import com.fenbevex.baselibmodule.utils.AppSettingUtils;
import com.fenbevex.baselibmodule.utils.ConstantValue;
import com.fenbevex.baselibmodule.utils.DpAndPxUtils;
import com.fenbevex.baselibmodule.utils.LogDebug;
import com.fenbevex.baselibmodule.utils.html.GetImgSrc;
import com.fenbevex.baselibmodule.widget.layoutmanager.RecyclerViewLinearlayoutManager;
import com.zzhoujay.richtext.ImageHolder;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.callback.ImageFixCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Rows are recycled, so most view states in convert are set in both branches of each check; a
 * visibility, text or height set in only one branch would carry over to the next item bound to the
 * same row.
 */
public class AnswerTopicExamAdapter extends BaseQuickAdapter<ExamTopicContentItemHolder, BaseViewHolder> {
    /**
     * Context used for colors, drawables, dp conversion and for creating the nested adapters and
     * layout managers on every bind.
     */
    private Context usedContext;
    /**
     * When true, each bind rescales every AppCompatTextView under the answer root by the app's
     * font size step; see changeFontSize(LinearLayout).
     */
    private boolean changeFontSize;

    public boolean isChangeFontSize() {
        return changeFontSize;
    }

    public void setChangeFontSize(boolean changeFontSize) {
        this.changeFontSize = changeFontSize;
    }

    /**
     * When true, bind-time colors follow AppSettingUtils.isSettingDarkMode(); when false the color
     * block near the end of convert is skipped and the layout's own colors stay.
     */
    private boolean changeDarkMode;

    public boolean isChangeDarkMode() {
        return changeDarkMode;
    }

    public void setChangeDarkMode(boolean changeDarkMode) {
        this.changeDarkMode = changeDarkMode;
    }

    /**
     * When true, the title is prefixed with the 1-based row number, for example itemPosition 4
     * shows "5、".
     */
    private boolean showPosition;

    public boolean isShowPosition() {
        return showPosition;
    }

    public void setShowPosition(boolean showPosition) {
        this.showPosition = showPosition;
    }

    /**
     * Every row inflates the same layout, so all views looked up in convert must exist in it.
     */
    public AnswerTopicExamAdapter(Context context) {
        super(R.layout.list_item_exam_answer_topic);
        usedContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamTopicContentItemHolder item, int itemPosition) {
        LogDebug.d("contentPosition:" + itemPosition);
        if (item != null) {
            LogDebug.d("contentPosition:" + itemPosition + "-examTopicContentItemHolder-" + item.getId());
            View view10top1 = helper.findView(R.id.view10top1);
            View view10top2 = helper.findView(R.id.view10top2);
            LinearLayout topicLayout = helper.findView(R.id.topicLayout);
            // Made visible first so a row that was hidden for an item without detail is shown
            // again; it is hidden again below if detail is null.
            topicLayout.setVisibility(View.VISIBLE);
            if (changeDarkMode) {
                AppSettingUtils.isSettingDarkMode();
            }
            if (item.getDetail() != null) {
                topicLayout.setVisibility(View.VISIBLE);
                LinearLayout examAnswerRootLayout = helper.findView(R.id.examAnswerRootLayout);
                // Resizing runs before layout params are set, and only on the views inside
                // examAnswerRootLayout.
                if (isChangeFontSize()) {
                    changeFontSize(examAnswerRootLayout);
                }
                // Resets the root to full width and content height on every bind so a size left
                // from a previous item cannot stick.
                ViewGroup.LayoutParams answerLayoutParams = examAnswerRootLayout.getLayoutParams();
                answerLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                answerLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                examAnswerRootLayout.setLayoutParams(answerLayoutParams);
                LinearLayout stemLayout = helper.findView(R.id.stemLayout);
                AppCompatTextView stemTextView = helper.findView(R.id.stemTextView);
                NestedScrollView stemNestedScrollView = helper.findView(R.id.stemNestedScrollView);
                // An empty or null stem hides the whole stem block; otherwise a colored prefix is
                // joined in front of the stem HTML and rendered without the image-size fix flag.
                if (!TextUtils.isEmpty(item.getDetail().getStem())) {
                    stemLayout.setVisibility(View.VISIBLE);
                    setTitleTextViewValue("<font color='#478EFF'>(请阅读材料并作答)</font>" + item.getDetail().getStem(), stemTextView, false);
                    // Stems over 160 characters get a fixed 211 dp scroll box with always-visible
                    // scrollbars, for example a 200-character stem; a 100-character stem takes the
                    // else branch and wraps its content.
                    if (item.getDetail().getStem().length() > 160) {
                        ViewGroup.LayoutParams stemScrollViewLayoutParams = stemNestedScrollView.getLayoutParams();
                        stemScrollViewLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        stemScrollViewLayoutParams.height = (int) DpAndPxUtils.dp2px(usedContext, 211);
                        stemNestedScrollView.setLayoutParams(stemScrollViewLayoutParams);
                        stemNestedScrollView.setScrollbarFadingEnabled(false);
                    } else {
                        ViewGroup.LayoutParams stemScrollViewLayoutParams = stemNestedScrollView.getLayoutParams();
                        stemScrollViewLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        stemScrollViewLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        stemNestedScrollView.setLayoutParams(stemScrollViewLayoutParams);
                        stemNestedScrollView.setScrollbarFadingEnabled(true);
                    }
                } else {
                    stemLayout.setVisibility(View.GONE);
                    // Clearing the text stops a previous item's stem from remaining in a recycled,
                    // hidden view.
                    stemTextView.setText("");
                }
                AppCompatTextView showTitleTextView = helper.findView(R.id.showTitleTextView);
                RecyclerView videoRecyclerView = helper.findView(R.id.videoRecyclerView);
                RecyclerView picsRecyclerView = helper.findView(R.id.picsRecyclerView);
                // Picture and video links are pulled from the title HTML; with no title both
                // strips are hidden in the else branch.
                if (!TextUtils.isEmpty(item.getDetail().getShow_title())) {
                    ArrayList<String> picsSourceData = new ArrayList<>();
                    // GIF sources are left out of the picture strip; a null or empty result simply
                    // leaves the strip hidden.
                    ArrayList<String> imgSrcList = GetImgSrc.getImgSrcWithoutGif(item.getDetail().getShow_title());
                    if (imgSrcList != null && imgSrcList.size() > 0) {
                        picsSourceData.addAll(imgSrcList);
                    }
                    if (picsSourceData.size() > 0) {
                        // A new adapter is built per bind and its clicks go straight to the host's
                        // picture callback.
                        ShowTitlePicsAdapter picsAdapter = new ShowTitlePicsAdapter(usedContext);
                        picsAdapter.setOnPicsItemClickCallBack(onPicsItemClickCallBack);
                        picsAdapter.setList(picsSourceData);
                        RecyclerViewLinearlayoutManager manager = new RecyclerViewLinearlayoutManager(usedContext);
                        manager.setOrientation(RecyclerView.HORIZONTAL);
                        picsRecyclerView.setLayoutManager(manager);
                        picsRecyclerView.setAdapter(picsAdapter);
                        picsRecyclerView.setVisibility(View.VISIBLE);
                    } else {
                        picsRecyclerView.setVisibility(View.GONE);
                    }
                    ArrayList<String> videoTextSourceData = new ArrayList<>();
                    // Video sources found in the title are shown as a horizontal strip of text
                    // items that use the same dark-mode flag.
                    ArrayList<String> videoSrcList = GetImgSrc.getVideoSrc(item.getDetail().getShow_title());
                    if (videoSrcList != null && videoSrcList.size() > 0) {
                        videoTextSourceData.addAll(videoSrcList);
                    }
                    if (videoTextSourceData.size() > 0) {
                        VideoTextAdapter videoTextAdapter = new VideoTextAdapter(usedContext);
                        videoTextAdapter.setChangeDarkMode(changeDarkMode);
                        videoTextAdapter.setOnVideoTextItemClickCallBack(onVideoTextItemClickCallBack);
                        videoTextAdapter.setList(videoTextSourceData);
                        RecyclerViewLinearlayoutManager manager = new RecyclerViewLinearlayoutManager(usedContext);
                        manager.setOrientation(RecyclerView.HORIZONTAL);
                        videoRecyclerView.setLayoutManager(manager);
                        videoRecyclerView.setAdapter(videoTextAdapter);
                        videoRecyclerView.setVisibility(View.VISIBLE);
                    } else {
                        videoRecyclerView.setVisibility(View.GONE);
                    }
                } else {
                    picsRecyclerView.setVisibility(View.GONE);
                    videoRecyclerView.setVisibility(View.GONE);
                }
                // Both prefixes default to empty, so a missing label adds nothing and the type
                // prefix is set only when a title exists.
                String topicTypeName = "";
                String topicLabelName = "";
                if (!TextUtils.isEmpty(item.getDetail().getLabel())) {
                    topicLabelName = "<font color='#478EFF'>[" + item.getDetail().getLabel() + "]</font>";
                }
                if (!TextUtils.isEmpty(item.getDetail().getShow_title())) {
                    // Newlines become <br/> because the title is rendered as HTML, where a raw
                    // newline would not break the line.
                    String titleValue = item.getDetail().getShow_title().replace("\n", "<br/>");
                    // The title is built as number prefix + label + type label + title; the number
                    // is grey 999999 only when changeDarkMode is on and dark mode is set,
                    // otherwise 333333.
                    if (isSingleAnswer(item.getDetail().getType())) {
                        topicTypeName = "<font color='#478EFF'>(单选题)</font>";
                        if (showPosition) {
                            if (changeDarkMode) {
                                if (AppSettingUtils.isSettingDarkMode()) {
                                    setTitleTextViewValue("<font color='#999999'>" + (itemPosition + 1) + "、</font>" + topicLabelName + topicTypeName + titleValue, showTitleTextView, true);
                                } else {
                                    setTitleTextViewValue("<font color='#333333'>" + (itemPosition + 1) + "、</font>" + topicLabelName + topicTypeName + titleValue, showTitleTextView, true);
                                }
                            } else {
                                setTitleTextViewValue("<font color='#333333'>" + (itemPosition + 1) + "、</font>" + topicLabelName + topicTypeName + titleValue, showTitleTextView, true);
                            }
                        } else {
                            setTitleTextViewValue(topicLabelName + topicTypeName + titleValue, showTitleTextView, true);
                        }
                    } else {
                        // Non-single types use one of two type labels: notsure_ans "1" selects the
                        // indeterminate-choice label, any other value the multiple-choice label.
                        if ("1".equals(item.getDetail().getNotsure_ans())) {
                            topicTypeName = "<font color='#478EFF'>(不定向选择题)</font>";
                        } else {
                            topicTypeName = "<font color='#478EFF'>(多选题)</font>";
                        }
                        if (showPosition) {
                            if (changeDarkMode) {
                                if (AppSettingUtils.isSettingDarkMode()) {
                                    setTitleTextViewValue("<font color='#999999'>" + (itemPosition + 1) + "、</font>" + topicLabelName + topicTypeName + titleValue, showTitleTextView, true);
                                } else {
                                    setTitleTextViewValue("<font color='#333333'>" + (itemPosition + 1) + "、</font>" + topicLabelName + topicTypeName + titleValue, showTitleTextView, true);
                                }
                            } else {
                                setTitleTextViewValue("<font color='#333333'>" + (itemPosition + 1) + "、</font>" + topicLabelName + topicTypeName + titleValue, showTitleTextView, true);
                            }
                        } else {
                            setTitleTextViewValue(topicLabelName + topicTypeName + titleValue, showTitleTextView, true);
                        }
                    }
                } else {
                    showTitleTextView.setText("");
                }
                AppCompatTextView submitAnswerTextView = helper.findView(R.id.submitAnswerTextView);
                RecyclerView optRecyclerView = helper.findView(R.id.optRecyclerView);
                // Each option entry with a non-empty key becomes a ListOption tagged with the
                // question's idx_num; display order follows the map's entry iteration order.
                if (item.getDetail().getOpts() != null && item.getDetail().getOpts().size() > 0) {
                    ArrayList<ListOption> recyclerViewList = new ArrayList<>();
                    // Entries with an empty key are skipped, so a map holding only such entries
                    // ends in the hidden-list branch below.
                    for (Map.Entry<String, String> entry : item.getDetail().getOpts().entrySet()) {
                        if (!TextUtils.isEmpty(entry.getKey())) {
                            ListOption listOption = new ListOption();
                            listOption.setKey(entry.getKey());
                            listOption.setValue(entry.getValue());
                            listOption.setPid(item.getDetail().getIdx_num());
                            recyclerViewList.add(listOption);
                        }
                    }
                    if (recyclerViewList.size() > 0) {
                        ListOptionAdapter listOptionAdapter = new ListOptionAdapter(usedContext);
                        listOptionAdapter.setChangeDarkMode(changeDarkMode);
                        listOptionAdapter.setChangeFontSize(changeFontSize);
                        // A question counts as answered when sub_ans is non-empty; answered
                        // questions show the submitted answer, unanswered ones show the local
                        // selection.
                        if (checkIsAnswered(item.getSub_ans())) {
                            if (isSingleAnswer(item.getDetail().getType())) {
                                LogDebug.d("getLocalMultiSelectValue已答题单选:" + item.getDetail().getLocalMultiSelectValue() + "-id" + item.getDetail().getIdx_num());
                                // Answered single choice: the option whose key equals sub_ans gets
                                // state "3" and every other option gets "0".
                                for (ListOption option : recyclerViewList) {
                                    if (option != null) {
                                        if (!TextUtils.isEmpty(item.getSub_ans()) && TextUtils.equals(item.getSub_ans(), option.getKey())) {
                                            option.setAnswerState("3");
                                        } else {
                                            option.setAnswerState("0");
                                        }
                                    }
                                }
                            } else {
                                LogDebug.d("getLocalMultiSelectValue已答题多选:" + item.getDetail().getLocalMultiSelectValue() + "-id" + item.getDetail().getIdx_num());
                                // Answered multi choice: sub_ans overwrites the local selection
                                // string, and the local list is cleared and refilled from it, so
                                // "A,C" leaves localMultiSelect as [A, C].
                                item.getDetail().setLocalMultiSelectValue(item.getSub_ans());
                                ArrayList<String> localMultiSelectList = getMultiAnswerList(item.getSub_ans());
                                // Clearing before adding keeps repeated binds from duplicating
                                // keys; if the list is null nothing is stored, but the options
                                // below are still marked.
                                if (item.getDetail().getLocalMultiSelect() != null) {
                                    item.getDetail().getLocalMultiSelect().clear();
                                }
                                if (localMultiSelectList != null && localMultiSelectList.size() > 0) {
                                    for (String key : localMultiSelectList) {
                                        if (!TextUtils.isEmpty(key)) {
                                            if (item.getDetail().getLocalMultiSelect() != null) {
                                                item.getDetail().getLocalMultiSelect().add(key);
                                            }
                                        }
                                    }
                                }
                                if (localMultiSelectList != null && localMultiSelectList.size() > 0) {
                                    // Once an option is marked selected it stays selected, since
                                    // the else path only writes false to options that are already
                                    // false; "A,C" marks options A and C.
                                    for (ListOption option : recyclerViewList) {
                                        for (String selectValue : localMultiSelectList) {
                                            if (option != null) {
                                                if (!TextUtils.isEmpty(selectValue) && TextUtils.equals(selectValue, option.getKey())) {
                                                    option.setMultiSelect(true);
                                                    LogDebug.d("getLocalMultiSelectValue未答题多选--选中1" + option.getKey() + option.isMultiSelect());
                                                } else {
                                                    if (!option.isMultiSelect()) {
                                                        option.setMultiSelect(false);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            // Unanswered single choice: every option starts in state "0" and
                            // clicks are left to the host callback.
                            if (isSingleAnswer(item.getDetail().getType())) {
                                LogDebug.d("getLocalMultiSelectValue未答题单选：" + item.getDetail().getLocalMultiSelectValue() + "-id" + item.getDetail().getIdx_num());
                                for (ListOption option : recyclerViewList) {
                                    if (option != null) {
                                        option.setAnswerState("0");
                                    }
                                }
                            } else {
                                LogDebug.d("getLocalMultiSelectValue未答题多选：" + item.getDetail().getLocalMultiSelectValue() + "-id" + item.getDetail().getIdx_num());
                                // Unanswered multi choice restores marks from
                                // localMultiSelectValue, so a selection made before the row was
                                // recycled reappears on rebind.
                                ArrayList<String> localMultiSelectList = getMultiAnswerList(item.getDetail().getLocalMultiSelectValue());
                                if (localMultiSelectList != null && localMultiSelectList.size() > 0) {
                                    for (String selectValue : localMultiSelectList) {
                                        for (ListOption option : recyclerViewList) {
                                            if (option != null) {
                                                if (!TextUtils.isEmpty(selectValue) && TextUtils.equals(selectValue, option.getKey())) {
                                                    option.setMultiSelect(true);
                                                    LogDebug.d("getLocalMultiSelectValue未答题多选--选中1" + option.getKey() + option.isMultiSelect());
                                                } else {
                                                    if (!option.isMultiSelect()) {
                                                        option.setMultiSelect(false);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                // The submit button's state is recomputed from the restored
                                // selection string.
                                checkSubmitAnswerClickAble(item, submitAnswerTextView);
                            }
                        }
                        // Single choice hands the click, this option adapter, the item and the row
                        // position to the host; multi choice toggles the key locally and updates
                        // the submit button.
                        listOptionAdapter.setOnOptionItemClickCallBack((listOption, clickPosition) -> {
                            if (isSingleAnswer(item.getDetail().getType())) {
                                if (onOptionItemClickCallBackAll != null) {
                                    onOptionItemClickCallBackAll.onClick(listOption, clickPosition, listOptionAdapter, item, itemPosition);
                                }
                            } else {
                                try {
                                    // The clicked option is redrawn before the selection list
                                    // changes; a failure here is logged and the toggle still runs.
                                    listOptionAdapter.notifyItemChanged(clickPosition);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                if (item.getDetail().getLocalMultiSelect() != null) {
                                    if (listOption != null && !TextUtils.isEmpty(listOption.getKey())) {
                                        LogDebug.d("getLocalMultiSelect-0-:" + item.getDetail().getLocalMultiSelect());
                                        LogDebug.d("getLocalMultiSelect-1-:" + listOption.getKey());
                                        // A key already present is removed, every occurrence of
                                        // it, otherwise it is appended; a null local list skips
                                        // the toggle entirely.
                                        boolean isMultiSelect = item.getDetail().getLocalMultiSelect().contains(listOption.getKey());
                                        if (isMultiSelect) {
                                            removeLocalMultiSelect(item, listOption.getKey());
                                        } else {
                                            item.getDetail().getLocalMultiSelect().add(listOption.getKey());
                                        }
                                        LogDebug.d("getLocalMultiSelect-2-:" + isMultiSelect);
                                        // Must run before checkSubmitAnswerClickAble, which reads
                                        // the joined string and not the list; in the other order
                                        // the button would reflect the previous selection.
                                        setLocalMultiSelectValue(item);
                                        checkSubmitAnswerClickAble(item, submitAnswerTextView);
                                    }
                                }
                            }
                        });
                        // The mode is set before setList so the options are first drawn in the
                        // right single or multi style.
                        if (isSingleAnswer(item.getDetail().getType())) {
                            listOptionAdapter.setMultiSelect(false);
                        } else {
                            listOptionAdapter.setMultiSelect(true);
                        }
                        listOptionAdapter.setList(recyclerViewList);
                        RecyclerViewLinearlayoutManager manager = new RecyclerViewLinearlayoutManager(usedContext);
                        manager.setOrientation(RecyclerView.VERTICAL);
                        optRecyclerView.setLayoutManager(manager);
                        optRecyclerView.setAdapter(listOptionAdapter);
                        optRecyclerView.setVisibility(View.VISIBLE);
                    } else {
                        optRecyclerView.setVisibility(View.GONE);
                    }
                } else {
                    optRecyclerView.setVisibility(View.GONE);
                }
                // The submit button appears only for non-single types; single choice is answered
                // through the option click callback.
                if (!isSingleAnswer(item.getDetail().getType())) {
                    submitAnswerTextView.setVisibility(View.VISIBLE);
                } else {
                    submitAnswerTextView.setVisibility(View.GONE);
                }
                // The submit callback is posted 300 ms later and reads localMultiSelectValue when
                // it runs, so it receives the selection as it stands at that moment.
                submitAnswerTextView.setOnClickListener(view -> {
                    if (onSubmitAnswerClickCallBackAll != null) {
                        submitAnswerTextView.postDelayed(() -> onSubmitAnswerClickCallBackAll.onClick(item.getDetail().getLocalMultiSelectValue(), item, itemPosition), 300);
                    }
                });
                LinearLayout showTitleTextViewLayout = helper.findView(R.id.showTitleTextViewLayout);
                // Colors are applied only when changeDarkMode is set; the submit button first gets
                // an enabled look here, and that is corrected by the state check that follows.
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
                        submitAnswerTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.whiteColour));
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
                    }
                    // Re-runs the state check so a button with too few selections gets the
                    // disabled look back after the colors above set the enabled one.
                    checkSubmitAnswerClickAble(item, submitAnswerTextView);
                }
            } else {
                // An item with no detail hides the whole topic; a null item leaves the recycled
                // row as it was.
                topicLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The first pass stores each text view's original pixel size in its tag, and later passes add
     * the step to that stored size. A 30 px view with a step of 6 becomes 36 px on every bind
     * instead of growing to 42 and beyond.
     */
    private void changeFontSize(LinearLayout myLayout) {
        if (myLayout != null) {
            try {
                List<View> allViews = AppSettingUtils.getAllChildViews(myLayout);
                for (View view : allViews) {
                    if (view instanceof AppCompatTextView) {
                        if (view.getTag() == null) {
                            float oldTextSize = ((AppCompatTextView) view).getTextSize();
                            view.setTag(oldTextSize);
                        }
                        // A tag that is not a Float falls back to 15 px in getTagSize.
                        float defalutOldTag = getTagSize(view.getTag());
                        ((AppCompatTextView) view).setTextSize(TypedValue.COMPLEX_UNIT_PX, defalutOldTag + AppSettingUtils.getSettingFontSizeStep());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns the Float held in the tag; a tag of another type fails the cast and yields 15. A
     * null tag is never passed from changeFontSize because the tag is set just before.
     */
    private float getTagSize(Object tag) {
        try {
            return (Float) tag;
        } catch (Exception e) {
            e.printStackTrace();
            return 15;
        }
    }

    /**
     * Enables the submit button from the count of keys in localMultiSelectValue. Indeterminate
     * questions (notsure_ans "1") need at least one key, all others at least two: "A" enables only
     * the first kind, while "A,B" enables both. The disabled state uses the light blue background
     * and grey or white text.
     */
    private void checkSubmitAnswerClickAble(ExamTopicContentItemHolder item, AppCompatTextView submitAnswerTextView) {
        try {
            if (item != null && item.getDetail() != null && submitAnswerTextView != null) {
                ArrayList<String> localMultiSelectList = getMultiAnswerList(item.getDetail().getLocalMultiSelectValue());
                if ("1".equals(item.getDetail().getNotsure_ans())) {
                    if (localMultiSelectList != null && localMultiSelectList.size() >= 1) {
                        submitAnswerTextView.setEnabled(true);
                        submitAnswerTextView.setFocusable(true);
                        submitAnswerTextView.setClickable(true);
                        if (changeDarkMode) {
                            if (AppSettingUtils.isSettingDarkMode()) {
                                submitAnswerTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_corner_25_blue3e5373));
                                submitAnswerTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.whiteColour));
                            } else {
                                submitAnswerTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_corner_25_blue478eff));
                                submitAnswerTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.whiteColour));
                            }
                        } else {
                            submitAnswerTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_corner_25_blue478eff));
                            submitAnswerTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.whiteColour));
                        }
                    } else {
                        submitAnswerTextView.setEnabled(false);
                        submitAnswerTextView.setFocusable(false);
                        submitAnswerTextView.setClickable(false);
                        if (changeDarkMode) {
                            if (AppSettingUtils.isSettingDarkMode()) {
                                submitAnswerTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.greyColour999999));
                            } else {
                                submitAnswerTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.whiteColour));
                            }
                        } else {
                            submitAnswerTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.whiteColour));
                        }
                        submitAnswerTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_corner_25_bluec2daff));

                    }
                } else {
                    if (localMultiSelectList != null && localMultiSelectList.size() >= 2) {
                        submitAnswerTextView.setEnabled(true);
                        submitAnswerTextView.setFocusable(true);
                        submitAnswerTextView.setClickable(true);
                        if (changeDarkMode) {
                            if (AppSettingUtils.isSettingDarkMode()) {
                                submitAnswerTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_corner_25_blue3e5373));
                                submitAnswerTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.whiteColour));
                            } else {
                                submitAnswerTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_corner_25_blue478eff));
                                submitAnswerTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.whiteColour));
                            }
                        } else {
                            submitAnswerTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_corner_25_blue478eff));
                            submitAnswerTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.whiteColour));
                        }
                    } else {
                        submitAnswerTextView.setEnabled(false);
                        submitAnswerTextView.setFocusable(false);
                        submitAnswerTextView.setClickable(false);
                        if (changeDarkMode) {
                            if (AppSettingUtils.isSettingDarkMode()) {
                                submitAnswerTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.greyColour999999));
                            } else {
                                submitAnswerTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.whiteColour));
                            }
                        } else {
                            submitAnswerTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.whiteColour));
                        }
                        submitAnswerTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_corner_25_bluec2daff));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Splits a comma-joined key string and never returns null: null or empty gives [], "B" gives
     * [B], and "A,,C" gives [A, C] because empty pieces are dropped.
     */
    private ArrayList<String> getMultiAnswerList(String localMultiSelectValue) {
        ArrayList<String> result = new ArrayList<>();
        if (!TextUtils.isEmpty(localMultiSelectValue)) {
            if (!localMultiSelectValue.contains(",")) {
                result.add(localMultiSelectValue);
            } else {
                String[] localMultiSelectValueArray = localMultiSelectValue.split(",");
                if (localMultiSelectValueArray != null && localMultiSelectValueArray.length > 0) {
                    for (String s : localMultiSelectValueArray) {
                        if (!TextUtils.isEmpty(s)) {
                            result.add(s);
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * Removes every entry equal to key through the iterator, which avoids a
     * ConcurrentModificationException; null item, detail, list or an empty key leaves everything
     * unchanged.
     */
    private void removeLocalMultiSelect(ExamTopicContentItemHolder item, String key) {
        try {
            if (item != null && item.getDetail() != null && item.getDetail().getLocalMultiSelect() != null) {
                if (item.getDetail().getLocalMultiSelect().size() > 0 && !TextUtils.isEmpty(key)) {
                    Iterator<String> iterator = item.getDetail().getLocalMultiSelect().iterator();  //创建迭代器
                    while (iterator.hasNext()) {
                        if (iterator.next().equals(key)) {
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
     * Sorts localMultiSelect in place and joins it with commas, so [C, A] becomes "A,C" and the
     * list order changes too; a null or empty list stores "".
     */
    private void setLocalMultiSelectValue(ExamTopicContentItemHolder item) {
        String result = "";
        try {
            if (item != null && item.getDetail() != null && item.getDetail().getLocalMultiSelect() != null && item.getDetail().getLocalMultiSelect().size() > 0) {
                Collections.sort(item.getDetail().getLocalMultiSelect());
                for (int i = 0; i < item.getDetail().getLocalMultiSelect().size(); i++) {
                    if (i == item.getDetail().getLocalMultiSelect().size() - 1) {
                        result = result + item.getDetail().getLocalMultiSelect().get(i);
                    } else {
                        result = result + item.getDetail().getLocalMultiSelect().get(i) + ",";
                    }
                }
            }
            if (!TextUtils.isEmpty(result)) {
                item.getDetail().setLocalMultiSelectValue(result);
            } else {
                item.getDetail().setLocalMultiSelectValue("");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogDebug.d("getLocalMultiSelect-3-:" + result);
    }

    /**
     * Only the exact type "single" is single choice; null or any other type follows the
     * multi-choice paths.
     */
    private boolean isSingleAnswer(String type) {
        if ("single".equals(type)) {
            return true;
        }
        return false;
    }

    /**
     * Any non-empty submitted answer counts as answered.
     */
    private boolean checkIsAnswered(String answerValue) {
        return !TextUtils.isEmpty(answerValue);
    }

    /**
     * Renders HTML into the view through RichText and routes image taps to showParseInner; empty
     * content or a null view leaves the view untouched.
     */
    private void setTitleTextViewValue(String content, AppCompatTextView contentView, boolean isShowImageLoadError) {
        try {
            if (!TextUtils.isEmpty(content) && contentView != null) {
                RichText.from(content)
                        .autoFix(false)
                        .loadGifOnly(false)
                        .imageClick((imageUrls, position) -> {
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
                                    // Images narrower than 25 px are stretched 2.3 times in both
                                    // width and height, so 20×30 becomes 46×69. Images over 250 px
                                    // in either side are boxed to 250×250 with center_inside, and
                                    // sizes in between are kept.
                                    if (imageWidth < 25) {
                                        holder.setScaleType(ImageHolder.ScaleType.fit_xy);
                                        holder.setWidth((int) ((imageWidth) * 2.3));
                                        if (imageWidth < 45) {
                                            holder.setHeight((int) ((imageHeight) * 2.3));
                                        }
                                    } else {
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
                            public void onFailure(ImageHolder holder, Exception exception) {

                            }
                        })
                        .into(contentView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only when ConstantValue.IS_TEXT_IMAGE_SHOW is set, forwards the tapped URL to the picture
     * callback with position 0. An out-of-range position throws and is caught and logged.
     */
    private void showParseInner(List<String> imageUrls, int position) {
        try {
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
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Callback carrying a question item and its row position.
     */
    public interface OnItemClickCallBack {
        void onClick(ExamTopicContentItemHolder detailItemHolder, int itemPosition);
    }

    private OnItemClickCallBack onItemClickCallBack;

    public OnItemClickCallBack getOnItemClickCallBack() {
        return onItemClickCallBack;
    }

    public void setOnItemClickCallBack(OnItemClickCallBack onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }

    /**
     * Shared by the title picture strip and by taps on images inside rendered rich text.
     */
    private ShowTitlePicsAdapter.OnPicsItemClickCallBack onPicsItemClickCallBack;

    public ShowTitlePicsAdapter.OnPicsItemClickCallBack getOnPicsItemClickCallBack() {
        return onPicsItemClickCallBack;
    }

    public void setOnPicsItemClickCallBack(ShowTitlePicsAdapter.OnPicsItemClickCallBack onPicsItemClickCallBack) {
        this.onPicsItemClickCallBack = onPicsItemClickCallBack;
    }

    /**
     * Passed to each video adapter created in convert.
     */
    private VideoTextAdapter.OnVideoTextItemClickCallBack onVideoTextItemClickCallBack;

    public VideoTextAdapter.OnVideoTextItemClickCallBack getOnVideoTextItemClickCallBack() {
        return onVideoTextItemClickCallBack;
    }

    public void setOnVideoTextItemClickCallBack(VideoTextAdapter.OnVideoTextItemClickCallBack onVideoTextItemClickCallBack) {
        this.onVideoTextItemClickCallBack = onVideoTextItemClickCallBack;
    }

    /**
     * Receives single-choice option clicks along with the option adapter, so the host can update
     * option states itself.
     */
    public interface OnOptionItemClickCallBackAll {
        void onClick(ListOption listOption, int optionPosition, ListOptionAdapter listOptionAdapter, ExamTopicContentItemHolder detailItemHolder, int contentPosition);
    }

    private OnOptionItemClickCallBackAll onOptionItemClickCallBackAll;

    public OnOptionItemClickCallBackAll getOnOptionItemClickCallBackAll() {
        return onOptionItemClickCallBackAll;
    }

    public void setOnOptionItemClickCallBackAll(OnOptionItemClickCallBackAll onOptionItemClickCallBack) {
        this.onOptionItemClickCallBackAll = onOptionItemClickCallBack;
    }

    /**
     * Receives the comma-joined multi-choice selection, read when the delayed submit runs.
     */
    public interface OnSubmitAnswerClickCallBackAll {
        void onClick(String localMultiSelectValue, ExamTopicContentItemHolder detailItemHolder, int contentPosition);
    }

    private OnSubmitAnswerClickCallBackAll onSubmitAnswerClickCallBackAll;

    public OnSubmitAnswerClickCallBackAll getOnSubmitAnswerClickCallBackAll() {
        return onSubmitAnswerClickCallBackAll;
    }

    public void setOnSubmitAnswerClickCallBackAll(OnSubmitAnswerClickCallBackAll onSubmitAnswerClickCallBackAll) {
        this.onSubmitAnswerClickCallBackAll = onSubmitAnswerClickCallBackAll;
    }
}
