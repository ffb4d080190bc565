/*
 * Binds one exam question per list row: a reading-material stem, a rich-text title with a
 * question-type label, horizontal strips of title images and videos, a vertical option list and,
 * for questions that are not single choice, a submit button. Each call to convert builds fresh
 * child adapters for options, pictures and videos and wires them to callbacks the host sets on
 * this adapter. Multi-choice selection is kept on the ExamContentItem itself, as a key list and a
 * sorted comma-joined string, so it survives row recycling. That string is also what the submit
 * callback receives. The font-size and dark-mode flags are read only while binding, so a change
 * shows once the rows are bound again.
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
import com.fenbevex.baselibmodule.javabeen.exam.ExamContentItem;
import com.fenbevex.baselibmodule.utils.AppSettingUtils;
import com.fenbevex.baselibmodule.utils.ConstantValue;
import com.fenbevex.baselibmodule.utils.DpAndPxUtils;
import com.fenbevex.baselibmodule.utils.LogDebug;
import com.fenbevex.baselibmodule.utils.html.GetImgSrc;
import com.fenbevex.baselibmodule.widget.dialog.showpic.ShowOnePicDialog;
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
 * 练习题目
 */
public class AnswerExamAdapter extends BaseQuickAdapter<ExamContentItem, BaseViewHolder> {

    private OnItemClickCallBack onItemClickCallBack;
    private Context usedContext;
    /**
     * Handed to each ShowTitlePicsAdapter created in convert, so it must be set before rows are
     * bound to reach their picture strips.
     */
    private ShowTitlePicsAdapter.OnPicsItemClickCallBack onPicsItemClickCallBack;
    /**
     * Handed to each VideoTextAdapter created in convert; like the picture callback, rows bound
     * earlier keep whatever value this held at their bind.
     */
    private VideoTextAdapter.OnVideoTextItemClickCallBack onVideoTextItemClickCallBack;
    /**
     * Looked up inside the option tap lambda, not at bind time, so setting it later still applies
     * to rows already bound; while null, single-choice taps are ignored.
     */
    private OnOptionItemClickCallBackAll onOptionItemClickCallBackAll;
    /**
     * Looked up when the submit button is tapped; while null, a tap does nothing.
     */
    private OnSubmitAnswerClickCallBackAll onSubmitAnswerClickCallBackAll;
    /**
     * When true, each bind rescales every AppCompatTextView in the row, and the flag is also
     * passed to the option adapter.
     */
    private boolean changeFontSize;
    /**
     * Gates all theme colouring in convert; when false, convert leaves the row's layout colours
     * untouched and checkSubmitAnswerClickAble uses the same drawables as light mode.
     */
    private boolean changeDarkMode;

    public boolean isChangeFontSize() {
        return changeFontSize;
    }

    /**
     * Takes effect only the next time each row is bound.
     */
    public void setChangeFontSize(boolean changeFontSize) {
        this.changeFontSize = changeFontSize;
    }

    public boolean isChangeDarkMode() {
        return changeDarkMode;
    }

    /**
     * Takes effect on the next bind, where it is also handed to the option and video adapters
     * created for the row.
     */
    public void setChangeDarkMode(boolean changeDarkMode) {
        this.changeDarkMode = changeDarkMode;
    }

    /**
     * The context is kept for resource lookups, child adapters, layout managers and the image
     * dialog; every row inflates list_item_exam_answer.
     */
    public AnswerExamAdapter(Context context) {
        super(R.layout.list_item_exam_answer);
        this.usedContext = context;
    }

    /**
     * Every section of the row is set or hidden on each call, including clearing text for empty
     * fields, because a recycled view keeps whatever the previous question put into it.
     */
    @Override
    protected void convert(BaseViewHolder holder, ExamContentItem itemData, int position) {
        // A null item leaves the recycled row exactly as its previous binding left it.
        if (itemData != null) {
            /**
             * 内容布局
             */
            LinearLayout examAnswerRootLayout = holder.findView(R.id.examAnswerRootLayout);
            //设置字体大小
            if (isChangeFontSize()) {
                // Runs before content is set. Sizes are derived from each view's first recorded
                // size, so repeated binds of the same view do not keep growing the text.
                changeFontSize(examAnswerRootLayout);
            }
            // The root is forced to full width and content height on every bind.
            ViewGroup.LayoutParams examAnswerRootLayoutParams = examAnswerRootLayout.getLayoutParams();
            examAnswerRootLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            examAnswerRootLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            examAnswerRootLayout.setLayoutParams(examAnswerRootLayoutParams);
            /**
             * stem
             */
            LinearLayout stemLayout = holder.findView(R.id.stemLayout);
            AppCompatTextView stemTextView = holder.findView(R.id.stemTextView);
            NestedScrollView stemNestedScrollView = holder.findView(R.id.stemNestedScrollView);
            // The stem section is shown only for a non-empty stem; otherwise it is hidden and its
            // text cleared so a recycled row shows no old material.
            if (!TextUtils.isEmpty(itemData.getStem())) {
                stemLayout.setVisibility(View.VISIBLE);
                // A coloured HTML label is prepended before rendering; unlike the title, newlines
                // in the stem are not converted to line breaks.
                String fenbeVexDataTestStemText = "<font color='#478EFF'>(请阅读材料并作答)</font>" + itemData.getStem();
                setTitleTextViewValue(fenbeVexDataTestStemText, stemTextView, false);
                // The threshold counts only the raw stem, not the prepended label: a 200-character
                // stem gets the fixed-height scroller, while a 160-character stem wraps to its
                // content.
                int stemTextContentLength = itemData.getStem().length();
                if (stemTextContentLength > 160) {
                    ViewGroup.LayoutParams fenbeVexDataTestStemTextScrollViewParams = stemNestedScrollView.getLayoutParams();
                    fenbeVexDataTestStemTextScrollViewParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    // A long stem is confined to a 211 dp scroll box with its scrollbar kept
                    // visible instead of growing the row.
                    fenbeVexDataTestStemTextScrollViewParams.height = (int) DpAndPxUtils.dp2px(usedContext, 211);
                    stemNestedScrollView.setLayoutParams(fenbeVexDataTestStemTextScrollViewParams);
                    stemNestedScrollView.setScrollbarFadingEnabled(false);
                } else {
                    // Both branches set the height explicitly because a recycled scroller may
                    // still carry the fixed height left by a long stem.
                    ViewGroup.LayoutParams fenbeVexDataTestStemTextScrollViewParams = stemNestedScrollView.getLayoutParams();
                    fenbeVexDataTestStemTextScrollViewParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    fenbeVexDataTestStemTextScrollViewParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    stemNestedScrollView.setLayoutParams(fenbeVexDataTestStemTextScrollViewParams);
                    stemNestedScrollView.setScrollbarFadingEnabled(true);
                }
            } else {
                stemLayout.setVisibility(View.GONE);
                stemTextView.setText("");
            }
            /**
             * 提取show_title的图片和视频兴奋到RecyclerView
             */
            AppCompatTextView showTitleTextView = holder.findView(R.id.showTitleTextView);
            RecyclerView videoRecyclerView = holder.findView(R.id.videoRecyclerView);
            RecyclerView picsRecyclerView = holder.findView(R.id.picsRecyclerView);
            // Image and video URLs are pulled from the title HTML, with GIFs left out of the
            // picture strip; each strip is shown only when its list is non-empty.
            if (!TextUtils.isEmpty(itemData.getShow_title())) {
                //图片内容
                ArrayList<String> picsList = new ArrayList<>();
                // A null or empty extraction result leaves picsList empty, which hides the strip.
                ArrayList<String> picsArrayList = GetImgSrc.getImgSrcWithoutGif(itemData.getShow_title());
                if (picsArrayList != null && picsArrayList.size() > 0) {
                    picsList.addAll(picsArrayList);
                }
                if (picsList.size() > 0) {
                    // A new adapter and horizontal layout manager are created on every bind, so
                    // the click callback handed over is whatever the field held at this moment.
                    ShowTitlePicsAdapter showTitlePicsAdapter = new ShowTitlePicsAdapter(usedContext);
                    showTitlePicsAdapter.setOnPicsItemClickCallBack(onPicsItemClickCallBack);
                    showTitlePicsAdapter.setList(picsList);
                    RecyclerViewLinearlayoutManager showTitlePicsLayoutManager = new RecyclerViewLinearlayoutManager(usedContext);
                    showTitlePicsLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
                    picsRecyclerView.setLayoutManager(showTitlePicsLayoutManager);
                    picsRecyclerView.setAdapter(showTitlePicsAdapter);
                    picsRecyclerView.setVisibility(View.VISIBLE);
                } else {
                    picsRecyclerView.setVisibility(View.GONE);
                }
                //视频内容
                ArrayList<String> videoList = new ArrayList<>();
                ArrayList<String> videoArrayList = GetImgSrc.getVideoSrc(itemData.getShow_title());
                if (videoArrayList != null && videoArrayList.size() > 0) {
                    videoList.addAll(videoArrayList);
                }
                if (videoList.size() > 0) {
                    // The video adapter also receives the current dark-mode flag and the video
                    // click callback before its list is set.
                    VideoTextAdapter videoTextAdapter = new VideoTextAdapter(usedContext);
                    videoTextAdapter.setChangeDarkMode(changeDarkMode);
                    videoTextAdapter.setOnVideoTextItemClickCallBack(onVideoTextItemClickCallBack);
                    videoTextAdapter.setList(videoList);
                    RecyclerViewLinearlayoutManager showTitlePicsLayoutManager = new RecyclerViewLinearlayoutManager(usedContext);
                    showTitlePicsLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
                    videoRecyclerView.setLayoutManager(showTitlePicsLayoutManager);
                    videoRecyclerView.setAdapter(videoTextAdapter);
                    videoRecyclerView.setVisibility(View.VISIBLE);
                } else {
                    videoRecyclerView.setVisibility(View.GONE);
                }
            } else {
                // Without a title both media strips are hidden.
                picsRecyclerView.setVisibility(View.GONE);
                videoRecyclerView.setVisibility(View.GONE);
            }
            /**
             * setTitleTextViewValue-详情内容
             */
            if (!TextUtils.isEmpty(itemData.getShow_title())) {
                // Newlines become <br/> so they survive HTML rendering before a type label is
                // prepended.
                String show_title = itemData.getShow_title().replace("\n", "<br/>");
                // single_ans equal to "1" gives the single-choice label. Otherwise notsure_ans
                // equal to "1" gives the indefinite-choice label, and any other value, including
                // null, gives the multi-choice label.
                if (isSingleAnswer(itemData.getSingle_ans())) {
                    //单选题
                    setTitleTextViewValue("<font color='#478EFF'>(单选题)</font>" + show_title, showTitleTextView, true);
                } else {
                    if ("1".equals(itemData.getNotsure_ans())) {
                        //不定向选择题
                        setTitleTextViewValue("<font color='#478EFF'>(不定向选择题)</font>" + show_title, showTitleTextView, true);
                    } else {
                        //2个或以上就是多选
                        setTitleTextViewValue("<font color='#478EFF'>(多选题)</font>" + show_title, showTitleTextView, true);
                    }
                }
            } else {
                // An empty title clears the text so a recycled row does not show the previous
                // question.
                showTitleTextView.setText("");
            }
            /**
             * 选项列表
             */
            AppCompatTextView submitAnswerTextView = holder.findView(R.id.submitAnswerTextView);
            // Becomes true only when checkSubmitAnswerClickAble styles the button during this
            // bind, and is read by the theme block at the end.
            boolean submitStateApplied = false;
            RecyclerView optRecyclerView = holder.findView(R.id.optRecyclerView);
            // Options come from a key-to-text map; entries with an empty key are dropped, and list
            // order follows the map's iteration order.
            if (itemData.getOpts() != null && itemData.getOpts().size() > 0) {
                ArrayList<ListOption> list = new ArrayList<>();
                for (Map.Entry<String, String> entry : itemData.getOpts().entrySet()) {
                    if (!TextUtils.isEmpty(entry.getKey())) {
                        ListOption tmpItem = new ListOption();
                        tmpItem.setKey(entry.getKey());
                        tmpItem.setValue(entry.getValue());
                        // Each option carries the question's idx_num as its pid, tying option taps
                        // back to their question.
                        tmpItem.setPid(itemData.getIdx_num());
                        list.add(tmpItem);
                    }
                }
                if (list.size() > 0) {
                    ListOptionAdapter listOptionAdapter = new ListOptionAdapter(usedContext);
                    listOptionAdapter.setChangeDarkMode(changeDarkMode);
                    listOptionAdapter.setChangeFontSize(changeFontSize);
                    // A non-empty stored answer means the question was already answered; the four
                    // branches below cover answered or unanswered, single or multi choice.
                    if (checkIsAnswered(itemData.getAnswer())) {
                        //处理已经为题的数据
                        if (isSingleAnswer(itemData.getSingle_ans())) {
                            //单选
                            LogDebug.d("getLocalMultiSelectValue已答题单选:" + itemData.getLocalMultiSelectValue() + "-id" + itemData.getIdx_num());
                            for (ListOption subItemL : list) {
                                if (subItemL != null) {
                                    // Answered single choice: the option whose key equals the
                                    // stored answer gets state "3" and all others "0"; for answer
                                    // "B" with options A to D, only B is "3".
                                    if (!TextUtils.isEmpty(itemData.getAnswer()) && TextUtils.equals(itemData.getAnswer(), subItemL.getKey())) {
                                        subItemL.setAnswerState("3");
                                    } else {
                                        subItemL.setAnswerState("0");
                                    }
                                }
                            }
                        } else {
                            //多选
                            LogDebug.d("getLocalMultiSelectValue已答题多选:" + itemData.getLocalMultiSelectValue() + "-id" + itemData.getIdx_num());
                            // For an answered multi-choice question the stored answer replaces any
                            // in-progress selection string, and the key list is rebuilt from it,
                            // so later taps start from the submitted answer.
                            itemData.setLocalMultiSelectValue(itemData.getAnswer());
                            ArrayList<String> localMultiSelect = getMultiAnswerList(itemData.getAnswer());
                            //删除所有记录保存最新的
                            if (itemData.getLocalMultiSelect() != null) {
                                itemData.getLocalMultiSelect().clear();
                            }
                            if (localMultiSelect != null && localMultiSelect.size() > 0) {
                                for (String key : localMultiSelect) {
                                    if (!TextUtils.isEmpty(key) && itemData.getLocalMultiSelect() != null) {
                                        itemData.getLocalMultiSelect().add(key);
                                    }
                                }
                            }
                            // The nested loop only ever sets the multiSelect flag to true: an
                            // option becomes selected when any parsed key matches it, so answer
                            // "A,C" marks A and C.
                            if (localMultiSelect != null && localMultiSelect.size() > 0) {
                                for (ListOption subItemL : list) {
                                    for (String key : localMultiSelect) {
                                        if (subItemL != null) {
                                            if (!TextUtils.isEmpty(key) && TextUtils.equals(key, subItemL.getKey())) {
                                                subItemL.setMultiSelect(true);
                                                LogDebug.d("getLocalMultiSelectValue未答题多选--选中1" + subItemL.getKey() + subItemL.isMultiSelect());
                                            } else {
                                                if (!subItemL.isMultiSelect()) {
                                                    subItemL.setMultiSelect(false);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        //处理未答题
                        if (isSingleAnswer(itemData.getSingle_ans())) {
                            //单选
                            LogDebug.d("getLocalMultiSelectValue未答题单选：" + itemData.getLocalMultiSelectValue() + "-id" + itemData.getIdx_num());
                            // Unanswered single choice: every option is reset to state "0".
                            for (ListOption subItemL : list) {
                                if (subItemL != null) {
                                    subItemL.setAnswerState("0");
                                }
                            }
                        } else {
                            //多选
                            LogDebug.d("getLocalMultiSelectValue未答题多选：" + itemData.getLocalMultiSelectValue() + "-id" + itemData.getIdx_num());
                            //判断是否存在本地选中项-设置选中项
                            ArrayList<String> localMultiSelect = getMultiAnswerList(itemData.getLocalMultiSelectValue());
                            if (localMultiSelect != null && localMultiSelect.size() > 0) {
                                for (String key : localMultiSelect) {
                                    for (ListOption subItemL : list) {
                                        if (subItemL != null) {
                                            if (!TextUtils.isEmpty(key) && TextUtils.equals(key, subItemL.getKey())) {
                                                subItemL.setMultiSelect(true);
                                                LogDebug.d("getLocalMultiSelectValue未答题多选--选中1" + subItemL.getKey() + subItemL.isMultiSelect());
                                            } else {
                                                if (!subItemL.isMultiSelect()) {
                                                    subItemL.setMultiSelect(false);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            //判断是否可点击
                            checkSubmitAnswerClickAble(itemData, submitAnswerTextView);
                            submitStateApplied = true;
                        }
                    }
                    // Fired by the option adapter on a tap. The lambda captures this bind's item
                    // and row position; a new option adapter is made per bind, so earlier closures
                    // go with the adapters they were attached to.
                    listOptionAdapter.setOnOptionItemClickCallBack((itemData12, position1) -> {
                        if (isSingleAnswer(itemData.getSingle_ans())) {
                            //单选
                            if (onOptionItemClickCallBackAll != null) {
                                // Single choice passes the option, the option adapter, the
                                // question and its row position to the host; this adapter changes
                                // no option state here.
                                onOptionItemClickCallBackAll.onClick(itemData12, position1, listOptionAdapter, itemData, position);
                            }
                        } else {
                            //多选，改变选中状态，提交答题按钮是否可点击
                            try {
                                // Redraws the tapped option row; any exception is caught so the
                                // selection bookkeeping below still runs.
                                listOptionAdapter.notifyItemChanged(position1);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Nothing is recorded when the item has no localMultiSelect list or
                            // the tapped option has an empty key.
                            if (itemData.getLocalMultiSelect() != null && itemData12 != null && !TextUtils.isEmpty(itemData12.getKey())) {
                                LogDebug.d("getLocalMultiSelect-0-:" + itemData.getLocalMultiSelect());
                                LogDebug.d("getLocalMultiSelect-1-:" + itemData12.getKey());
                                // A tap toggles the key: if present, every copy is removed,
                                // otherwise it is appended; then the joined string is rebuilt and
                                // the button re-evaluated. Example: selection [A], tap C, value
                                // becomes "A,C", which enables submit for a multi-choice question.
                                boolean difObj = itemData.getLocalMultiSelect().contains(itemData12.getKey());
                                if (difObj) {
                                    //如果存在
                                    removeLocalMultiSelect(itemData, itemData12.getKey());
                                } else {
                                    //如果不存在
                                    itemData.getLocalMultiSelect().add(itemData12.getKey());
                                }
                                LogDebug.d("getLocalMultiSelect-2-:" + difObj);
                                //重新拼接答案
                                setLocalMultiSelectValue(itemData);
                                //判断是否可点击
                                checkSubmitAnswerClickAble(itemData, submitAnswerTextView);
                            }
                        }
                    });
                    // The mode flag and the list are given to the option adapter before it is
                    // attached to the RecyclerView.
                    if (!isSingleAnswer(itemData.getSingle_ans())) {
                        //多选
                        listOptionAdapter.setMultiSelect(true);
                    } else {
                        //单选
                        listOptionAdapter.setMultiSelect(false);
                    }
                    listOptionAdapter.setList(list);
                    RecyclerViewLinearlayoutManager optRecyclerViewLinearlayoutManager = new RecyclerViewLinearlayoutManager(usedContext);
                    optRecyclerViewLinearlayoutManager.setOrientation(RecyclerView.VERTICAL);
                    optRecyclerView.setLayoutManager(optRecyclerViewLinearlayoutManager);
                    optRecyclerView.setAdapter(listOptionAdapter);
                    optRecyclerView.setVisibility(View.VISIBLE);
                } else {
                    // Options with only empty keys leave nothing to show, so the list is hidden;
                    // the submit button's visibility is still decided below from single_ans alone.
                    optRecyclerView.setVisibility(View.GONE);
                }
            } else {
                // A null or empty option map hides the list the same way.
                optRecyclerView.setVisibility(View.GONE);
            }
            /**
             * 是否多选-切换状态
             */
            if (!isSingleAnswer(itemData.getSingle_ans())) {
                //多选
                submitAnswerTextView.setVisibility(View.VISIBLE);
            } else {
                //单选
                submitAnswerTextView.setVisibility(View.GONE);
            }
            /**
             * 确定按钮
             */
            submitAnswerTextView.setOnClickListener(v -> {
                // The callback runs 300 ms after the tap and reads localMultiSelectValue at that
                // point, so it receives the sorted comma-joined selection current then, together
                // with the item and the position captured at bind time.
                if (onSubmitAnswerClickCallBackAll != null) {
                    submitAnswerTextView.postDelayed(() -> onSubmitAnswerClickCallBackAll.onClick(itemData.getLocalMultiSelectValue(),
                            itemData, position), 300);
                }
            });
            /**
             * 设置深色模式
             */
            LinearLayout fenbeVexDataTestStemTextViewLayout = holder.findView(R.id.stemLayout);
            LinearLayout showTitleTextViewLayout = holder.findView(R.id.showTitleTextViewLayout);
            // Theme colours are applied only when changeDarkMode is set;
            // AppSettingUtils.isSettingDarkMode then chooses between the dark and light resources.
            if (changeDarkMode) {
                if (AppSettingUtils.isSettingDarkMode()) {
                    //深色模式
                    examAnswerRootLayout.setBackgroundColor(ContextCompat.getColor(usedContext,
                            com.fenbevex.baseresmodule.R.color.colorBlack1A1A1A));
                    fenbeVexDataTestStemTextViewLayout.setBackground(
                            ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_corner_5_black1a));
                    stemTextView.setTextColor(ContextCompat.getColor(usedContext,
                            com.fenbevex.baseresmodule.R.color.greyColour999999));
                    showTitleTextViewLayout.setBackground(
                            ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_corner_5_black1a));
                    showTitleTextView.setTextColor(ContextCompat.getColor(usedContext,
                            com.fenbevex.baseresmodule.R.color.greyColour999999));
                    // The submit background is set here only when checkSubmitAnswerClickAble has
                    // not already set it earlier in the bind, which happens only for unanswered
                    // multi-choice questions. That method runs again later whenever an option
                    // is tapped.
                    if (!submitStateApplied) {
                        submitAnswerTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext,
                                com.fenbevex.baseresmodule.R.drawable.shape_corner_25_blue3e5373));
                    }
                } else {
                    //浅色模式
                    examAnswerRootLayout.setBackgroundColor(ContextCompat.getColor(usedContext,
                            com.fenbevex.baseresmodule.R.color.whiteColour));
                    fenbeVexDataTestStemTextViewLayout.setBackground(
                            ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_corner_5_white));
                    stemTextView.setTextColor(ContextCompat.getColor(usedContext,
                            com.fenbevex.baseresmodule.R.color.blackColor333333));
                    showTitleTextViewLayout.setBackground(
                            ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_corner_5_white));
                    showTitleTextView.setTextColor(ContextCompat.getColor(usedContext,
                            com.fenbevex.baseresmodule.R.color.blackColor333333));
                    // As in the dark branch, the default light background is used only when no
                    // selection-based state was set earlier in this bind.
                    if (!submitStateApplied) {
                        submitAnswerTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext,
                                com.fenbevex.baseresmodule.R.drawable.shape_corner_25_blue3878dd));
                    }
                }
            }
        }
    }

    /**
     * 设置字体大小
     */
    private void changeFontSize(LinearLayout parent) {
        // Walks the views returned by AppSettingUtils.getAllChildViews and resizes each
        // AppCompatTextView, skipping other view types; any exception ends the walk with its stack
        // trace printed.
        if (parent != null) {
            try {
                List<View> totalView = AppSettingUtils.getAllChildViews(parent);
                for (View childView : totalView) {
                    if (childView instanceof AppCompatTextView) {
                        // The first size seen is stored in the view's tag as a Float in pixels,
                        // and each bind adds the step to that stored size. Example: 42 px original
                        // and step 6 give 48 px on every bind rather than 48, then 54, then 60.
                        if (childView.getTag() == null) {
                            //记录初始字体大小
                            childView.setTag(((AppCompatTextView) childView).getTextSize());
                        }
                        ((AppCompatTextView) childView).setTextSize(TypedValue.COMPLEX_UNIT_PX, getTagSize(childView.getTag()) + AppSettingUtils.getSettingFontSizeStep());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Unboxes the stored Float tag; a tag of any other type throws ClassCastException, which is
     * caught, and 15 is returned instead.
     */
    private float getTagSize(Object sizeTag) {
        float backSize = 15;
        try {
            backSize = (float) sizeTag;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return backSize;
    }

    /**
     * Enables or disables the submit button from the number of keys in localMultiSelectValue: an
     * indefinite-choice question (notsure_ans "1") needs at least one key, any other at least two.
     * Example: "B" enables it only for indefinite choice, "A,C" for both. convert calls this only
     * for questions that are not single choice.
     */
    private void checkSubmitAnswerClickAble(ExamContentItem itemData, AppCompatTextView submitAnswerTextView) {
        if (itemData != null && submitAnswerTextView != null) {
            ArrayList<String> localMultiSelect = getMultiAnswerList(itemData.getLocalMultiSelectValue());
            if ("1".equals(itemData.getNotsure_ans())) {
                //不定向选择题
                if (localMultiSelect != null && localMultiSelect.size() >= 1) {
                    // Enabled backgrounds: blue3878dd in dark mode, blue478eff in light mode or
                    // when theming is off.
                    submitAnswerTextView.setEnabled(true);
                    submitAnswerTextView.setFocusable(true);
                    submitAnswerTextView.setClickable(true);
                    if(changeDarkMode){
                        if(AppSettingUtils.isSettingDarkMode()){
                            //深色模式
                            submitAnswerTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext,
                                    com.fenbevex.baseresmodule.R.drawable.shape_corner_25_blue3878dd));
                        }else{
                            //浅色模式
                            submitAnswerTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext,
                                    com.fenbevex.baseresmodule.R.drawable.shape_corner_25_blue478eff));
                        }
                    }else{
                        submitAnswerTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext,
                                com.fenbevex.baseresmodule.R.drawable.shape_corner_25_blue478eff));
                    }
                } else {
                    // Disabled state: enabled, focusable and clickable are cleared together, with
                    // bluec2daff in light mode or when theming is off and blue3e5373 in dark mode.
                    submitAnswerTextView.setEnabled(false);
                    submitAnswerTextView.setFocusable(false);
                    submitAnswerTextView.setClickable(false);
                    if(changeDarkMode){
                        if(AppSettingUtils.isSettingDarkMode()){
                            //深色模式
                            submitAnswerTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext,
                                    com.fenbevex.baseresmodule.R.drawable.shape_corner_25_blue3e5373));
                        }else{
                            //浅色模式
                            submitAnswerTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext,
                                    com.fenbevex.baseresmodule.R.drawable.shape_corner_25_bluec2daff));
                        }
                    }else{
                        submitAnswerTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext,
                                com.fenbevex.baseresmodule.R.drawable.shape_corner_25_bluec2daff));
                    }
                }
            } else {
                //多选
                if (localMultiSelect != null && localMultiSelect.size() >= 2) {
                    // Same drawables and switches as the indefinite-choice branch; only the
                    // minimum key count differs.
                    submitAnswerTextView.setEnabled(true);
                    submitAnswerTextView.setFocusable(true);
                    submitAnswerTextView.setClickable(true);
                    if(changeDarkMode){
                        if(AppSettingUtils.isSettingDarkMode()){
                            //深色模式
                            submitAnswerTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext,
                                    com.fenbevex.baseresmodule.R.drawable.shape_corner_25_blue3878dd));
                        }else{
                            //浅色模式
                            submitAnswerTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext,
                                    com.fenbevex.baseresmodule.R.drawable.shape_corner_25_blue478eff));
                        }
                    }else{
                        submitAnswerTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext,
                                com.fenbevex.baseresmodule.R.drawable.shape_corner_25_blue478eff));
                    }
                } else {
                    submitAnswerTextView.setEnabled(false);
                    submitAnswerTextView.setFocusable(false);
                    submitAnswerTextView.setClickable(false);
                    if(changeDarkMode){
                        if(AppSettingUtils.isSettingDarkMode()){
                            //深色模式
                            submitAnswerTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext,
                                    com.fenbevex.baseresmodule.R.drawable.shape_corner_25_blue3e5373));
                        }else{
                            //浅色模式
                            submitAnswerTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext,
                                    com.fenbevex.baseresmodule.R.drawable.shape_corner_25_bluec2daff));
                        }
                    }else{
                        submitAnswerTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext,
                                com.fenbevex.baseresmodule.R.drawable.shape_corner_25_bluec2daff));
                    }
                }
            }
        }
    }

    /**
     * Splits on commas and drops empty pieces, so "A,,C" gives [A, C]; a value with no comma
     * becomes a one-element list, and null or empty gives an empty list, never null. Pieces are
     * not trimmed, so "A, C" yields " C".
     */
    private ArrayList<String> getMultiAnswerList(String multiAnswerValue) {
        ArrayList<String> multiAnswer = new ArrayList<>();
        if (!TextUtils.isEmpty(multiAnswerValue)) {
            if (!multiAnswerValue.contains(",")) {
                //存在其中一个则表示没有","
                multiAnswer.add(multiAnswerValue);
            } else {
                //拆分
                String[] multiAnswerArray = multiAnswerValue.split(",");
                if (multiAnswerArray != null && multiAnswerArray.length > 0) {
                    for (String s : multiAnswerArray) {
                        if (!TextUtils.isEmpty(s)) {
                            multiAnswer.add(s);
                        }
                    }
                }
            }
        }
        return multiAnswer;
    }

    /**
     * Removes every occurrence of key through the iterator, which allows removal while walking the
     * list; a null element would throw on equals, and that is caught along with any other
     * exception.
     */
    private void removeLocalMultiSelect(ExamContentItem itemData, String key) {
        try {
            if (itemData != null && itemData.getLocalMultiSelect() != null && itemData.getLocalMultiSelect().size() > 0 && !TextUtils.isEmpty(key)) {
                Iterator<String> iterator = itemData.getLocalMultiSelect().iterator();
                while (iterator.hasNext()) {
                    String value = iterator.next();
                    if (value.equals(key)) {
                        iterator.remove();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sorts the item's own key list in place, then joins it with commas, so the stored value does
     * not depend on tap order: tapping C then A gives "A,C". An empty or missing list stores the
     * empty string.
     */
    private void setLocalMultiSelectValue(ExamContentItem itemData) {
        String multiAnswerValue = "";
        try {
            if (itemData != null && itemData.getLocalMultiSelect() != null && itemData.getLocalMultiSelect().size() > 0) {
                Collections.sort(itemData.getLocalMultiSelect());
                for (int i = 0; i < itemData.getLocalMultiSelect().size(); i++) {
                    if (i == itemData.getLocalMultiSelect().size() - 1) {
                        multiAnswerValue = multiAnswerValue + itemData.getLocalMultiSelect().get(i);
                    } else {
                        multiAnswerValue = multiAnswerValue + itemData.getLocalMultiSelect().get(i) + ",";
                    }
                }
            }
            if (!TextUtils.isEmpty(multiAnswerValue)) {
                itemData.setLocalMultiSelectValue(multiAnswerValue);
            } else {
                itemData.setLocalMultiSelectValue("");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogDebug.d("getLocalMultiSelect-3-:" + multiAnswerValue);
    }

    /**
     * Only the exact string "1" counts as single choice; null or any other value makes the
     * question behave as multi or indefinite choice, with the submit button shown.
     */
    private boolean isSingleAnswer(String singleAnswer) {
        if ("1".equals(singleAnswer)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Any non-empty stored answer counts as answered, even one that matches no option key.
     */
    private boolean checkIsAnswered(String userAnswer) {
        if (!TextUtils.isEmpty(userAnswer)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Renders the HTML into the text view with RichText; autoFix is off so the fix callback below
     * decides image sizes, and tapping an image goes to showParseInner. Empty content or a null
     * view renders nothing and leaves the view's current text.
     */
    private void setTitleTextViewValue(String titleContent, AppCompatTextView titleTextView, boolean isPicCenter) {
        try {
            if (!TextUtils.isEmpty(titleContent) && titleTextView != null) {
                RichText.from(titleContent).autoFix(false).loadGifOnly(false).imageClick((imageUrls, position)
                        -> showParseInner(imageUrls, position)).fix(new ImageFixCallback() {
                    @Override
                    public void onInit(ImageHolder holder) {
                    }

                    @Override
                    public void onLoading(ImageHolder holder) {

                    }

                    // Sizes as reported by RichText: images narrower than 25 are stretched by 2.3
                    // in both dimensions, so 20 x 16 becomes 46 x 36; images with either side over
                    // 250 are boxed to 250 x 250 with center_inside; all others keep their size.
                    @Override
                    public void onSizeReady(ImageHolder holder, int imageWidth, int imageHeight, ImageHolder.SizeHolder sizeHolder) {
                        try {
                            if (imageWidth < 25) {
                                holder.setScaleType(ImageHolder.ScaleType.fit_xy);
                                holder.setWidth((int) (imageWidth * 2.3));
                                if (imageWidth < 45) {
                                    holder.setHeight((int) (imageHeight * 2.3));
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
                    public void onImageReady(ImageHolder holder, int imageWidth, int imageHeight) {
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
     * Opens the tapped image in a ShowOnePicDialog, only when ConstantValue.IS_TEXT_IMAGE_SHOW is
     * true; position indexes RichText's image list, and an out-of-range index or empty URL shows
     * nothing.
     */
    private void showParseInner(List<String> imageUrls, int position) {
        try {
            if (ConstantValue.IS_TEXT_IMAGE_SHOW) {
                if (imageUrls != null && imageUrls.size() > 0) {
                    String url = imageUrls.get(position);
                    if (!TextUtils.isEmpty(url)) {
                        ShowOnePicDialog showOnePicDialog = new ShowOnePicDialog(usedContext);
                        showOnePicDialog.setPicImageView(url);
                        showOnePicDialog.show();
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

    /**
     * Read when rows are bound, so rows bound before this call keep the older callback until they
     * are bound again.
     */
    public void setOnPicsItemClickCallBack(ShowTitlePicsAdapter.OnPicsItemClickCallBack onPicsItemClickCallBack) {
        this.onPicsItemClickCallBack = onPicsItemClickCallBack;
    }

    public VideoTextAdapter.OnVideoTextItemClickCallBack getOnVideoTextItemClickCallBack() {
        return onVideoTextItemClickCallBack;
    }

    /**
     * Read when rows are bound, like the picture callback; already bound rows keep the value they
     * were given.
     */
    public void setOnVideoTextItemClickCallBack(VideoTextAdapter.OnVideoTextItemClickCallBack onVideoTextItemClickCallBack) {
        this.onVideoTextItemClickCallBack = onVideoTextItemClickCallBack;
    }

    public OnOptionItemClickCallBackAll getOnOptionItemClickCallBackAll() {
        return onOptionItemClickCallBackAll;
    }

    /**
     * Read at tap time, so it applies to rows that are already bound.
     */
    public void setOnOptionItemClickCallBackAll(OnOptionItemClickCallBackAll onOptionItemClickCallBackAll) {
        this.onOptionItemClickCallBackAll = onOptionItemClickCallBackAll;
    }

    public interface OnItemClickCallBack {
        void onClick(ExamContentItem itemData, int position);
    }

    /**
     * Arguments are the tapped option, its index in the option list, that list's adapter, the
     * question, and the question's row position in this adapter.
     */
    public interface OnOptionItemClickCallBackAll {
        void onClick(ListOption itemData, int itemWholePosition, ListOptionAdapter listOptionAdapter, ExamContentItem examContentItem, int position);
    }

    public OnSubmitAnswerClickCallBackAll getOnSubmitAnswerClickCallBackAll() {
        return onSubmitAnswerClickCallBackAll;
    }

    /**
     * Read when the delayed submit action runs, so it applies to rows that are already bound.
     */
    public void setOnSubmitAnswerClickCallBackAll(OnSubmitAnswerClickCallBackAll onSubmitAnswerClickCallBackAll) {
        this.onSubmitAnswerClickCallBackAll = onSubmitAnswerClickCallBackAll;
    }

    /**
     * currentAnswer is the item's localMultiSelectValue at the moment the delayed click fires,
     * sorted and comma-joined, or empty when nothing is selected.
     */
    public interface OnSubmitAnswerClickCallBackAll {
        void onClick(String currentAnswer, ExamContentItem examContentItem, int position);
    }
}
